/* Part of the VLC player wrapper stand-in (see VLCPlayer): its time formatting helper. */
package com.fof.android.vlcplayer.utils;

import java.util.Locale;

public class UtilMethods {
    /** Milliseconds as h:mm:ss, or mm:ss under an hour. */
    public static String convertMiliToTime(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds / 60) % 60;
        long seconds = totalSeconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** A debug line under the caller's tag. */
    public static void LogMethod(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
