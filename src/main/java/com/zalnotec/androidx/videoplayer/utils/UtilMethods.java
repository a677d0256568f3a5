package com.zalnotec.androidx.videoplayer.utils;

import android.util.Log;

/**
 * Small helpers shared across the app.
 */
public class UtilMethods {

    /**
     * Writes a debug line to the log under the given tag.
     */
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
