package com.zalnotec.androidx.videoplayer.utils;

import android.content.Context;
import android.util.Log;

/**
 * Static helpers used across the app (only the members the networking core calls so far).
 */
public class UtilMethods {

    public static void log(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** The key the ad player is registered under: the app's package name. */
    public static String getPlayerKey(Context context) {
        return context.getPackageName();
    }
}
