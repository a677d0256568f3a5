package com.zalnotec.androidx.videoplayer.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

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

    /**
     * url with each parameter appended as an encoded query value, in the map's order (e.g.
     * player_api.php?username=..&password=..&action=..).
     */
    public static String buildUrl(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    /**
     * A catalogue date as epoch seconds text: digits are kept as they are, a
     * "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") date is converted, anything else gives "".
     */
    public static String toTimestamp(String value) {
        if (value == null) return "";
        value = value.trim();
        if (value.matches("\\d+")) return value;
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return String.valueOf(new SimpleDateFormat(pattern, Locale.US).parse(value).getTime() / 1000L);
            } catch (Exception ignored) {
            }
        }
        return "";
    }
}
