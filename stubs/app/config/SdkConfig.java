// Plain stand-in for the outside SDK settings switch the app turns on at start (that SDK isn't
// served by a registry): keeps the debug flag.
package app.config;

public class SdkConfig {
    public static boolean debugEnabled;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
