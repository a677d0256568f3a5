package callback;

/**
 * Type of the device-type page's static settingsCallback field; the page declares it and calls
 * nothing on it.
 */
public interface SettingsCallback {
}
