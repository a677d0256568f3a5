package com.talnevex.sdk

/**
 * Creates a MassiveOptions object specifying the types of sharing mode as well as the notification options.
 * Notification options are required when the service type is foreground.
 *
 * @property notificationOptions Provides details pertaining to a notification.
 * @property serviceType There are 2 service types, foreground and background.
 */
data class MassiveOptions(
    val serviceType: MassiveServiceType = MassiveServiceType.Background,
    val notificationOptions: MassiveNotificationOptions? = null
) {
    /**
     * Initializes SDK options to set whether data sharing is happening in the foreground or background.
     *
     * @param serviceType The types of sharing mode.
     * @param notificationOptions Notification options of the Library.
     */
    init {
        // Only Foreground needs notification options; with Background they may be null or set and
        // are not checked here.
        if (serviceType == MassiveServiceType.Foreground) {
            // require throws IllegalArgumentException, so a Foreground options object without
            // notification options can never be constructed.
            require(notificationOptions != null)
        }
    }
}
