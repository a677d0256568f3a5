package app.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.microsoft.appcenter.analytics.Analytics;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's usage events (screens, clicks, logins, playback), sent to the analytics service
 * (App Center Analytics), and the device facts that the device-login forms send.
 * Members are static, apart from the three that Kotlin callers reach through getInstance()
 * (Kotlin calls no static member through an instance).
 * A source may be a text, a view (its id name), or an activity/fragment (its class name).
 */
public class Analytics2 {
    private static final Analytics2 INSTANCE = new Analytics2();
    /** When the running playback or screen session started (ms), 0 while none runs. */
    private static long sessionStart = 0;

    public static Analytics2 getInstance() {
        return INSTANCE;
    }

    /** The name an event source is reported under. */
    static String nameOf(Object source) {
        if (source == null) {
            return "null";
        }
        if (source instanceof CharSequence) {
            return source.toString();
        }
        if (source instanceof View) {
            View view = (View) source;
            if (view.getId() != View.NO_ID) {
                try {
                    return view.getResources().getResourceEntryName(view.getId());
                } catch (Resources.NotFoundException e) {
                    return String.valueOf(view.getId());
                }
            }
            return view.getClass().getSimpleName();
        }
        return source.getClass().getSimpleName();
    }

    private static void send(String event, Map<String, String> properties) {
        Analytics.trackEvent(event, properties);
    }

    private static void send(String event, String key, Object value) {
        Map<String, String> properties = new HashMap<>();
        properties.put(key, nameOf(value));
        send(event, properties);
    }

    // ---------------------------------------------------------------- plain events

    public static void trackEvent(String event) { send(event, Collections.<String, String>emptyMap()); }
    public static void logEvent(String event) { trackEvent(event); }
    public static void logLayout(String layout) { send("Layout", "name", layout); }
    public static void trackLayout(String layout) { logLayout(layout); }
    public static void logSection(String section) { send("Section", "name", section); }

    /** An event named after the first argument, the second as its "name" (either may be a source). */
    public static void logEvent(Object event, Object name) { send(nameOf(event), "name", name); }
    public void logEvent(String event, String name) { logEvent((Object) event, (Object) name); }
    public static void logSettingClick(String setting) { send("Setting", "name", setting); }
    public static void trackEvent(Object event, Object name) { logEvent(event, name); }
    public static void logActivity(Object event, Object name) { logEvent(event, name); }
    public static void eventForActivity(Object event, Object name) { logEvent(event, name); }
    public static void logEventWithContext(Object event, Object name) { logEvent(event, name); }
    public static void putValue(String key, String value) { send("Value", key, value); }

    public void trackSegment(String segment, String name) {
        AnalyticsTracker.Companion.getInstance().trackSegment(segment, name);
    }

    public static void trackLog(String tag, String level, String message) {
        Map<String, String> properties = new HashMap<>();
        properties.put("level", level);
        properties.put("message", message);
        send(tag, properties);
    }

    // ---------------------------------------------------------------- screens and clicks

    public static void trackScreen(String screen, Object host) {
        Map<String, String> properties = new HashMap<>();
        properties.put("name", screen);
        properties.put("host", nameOf(host));
        send("Screen", properties);
    }

    public static void logScreen(String screen, Object host) { trackScreen(screen, host); }

    /** A click: what was clicked and where, in either order. */
    public static void trackClick(Object first, Object second) {
        Map<String, String> properties = new HashMap<>();
        properties.put("source", nameOf(first));
        properties.put("target", nameOf(second));
        send("Click", properties);
    }

    public static void logClick(Object first, Object second) { trackClick(first, second); }
    public void trackFragmentClick(Object fragment, String name) { trackClick(fragment, name); }
    public static void trackActivityClick(Object name, Object activity) { trackClick(activity, name); }
    public static void trackActivityEvent(Object name, Object activity) { trackClick(activity, name); }
    public static void track(Object name, Object activity) { trackClick(activity, name); }

    public static void trackLoginEvent(Object first, Object second) {
        send("Login", "method", first instanceof Activity ? second : first);
    }

    public static void trackLoginMethod(String method, Object activity) { trackLoginEvent(method, activity); }

    // ---------------------------------------------------------------- sessions

    public static void startSession() { sessionStart = System.currentTimeMillis(); }
    public static void startTracking() { startSession(); }

    /** Ends the running session, sending its length (seconds) with the screen and player names. */
    public static void endSession(String screen, String player) {
        Map<String, String> properties = new HashMap<>();
        properties.put("player", player);
        if (sessionStart > 0) {
            properties.put("seconds", String.valueOf((System.currentTimeMillis() - sessionStart) / 1000));
        }
        sessionStart = 0;
        send(screen, properties);
    }

    public static void logEndEvent(String screen, String player) { endSession(screen, player); }
    public static void trackPlaybackStop(String screen, String player) { endSession(screen, player); }

    /** Drops a session left open (a screen that stopped without ending it) and starts a new one. */
    public static void flush() { startSession(); }

    // ---------------------------------------------------------------- device facts

    public static String getDeviceModel() { return Build.MODEL; }
    public static String getDeviceType() { return getDeviceModel(); }
    public static String getDeviceId() { return getDeviceModel(); }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** How the device is online: "ethernet", "wifi", "mobile", or "none". */
    public static String getConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            default:
                return "mobile";
        }
    }

    public static String getMacType(Context context) { return getConnectionType(context); }

    /** The hardware address of the wired or wireless interface; the Android ID when none is readable. */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.getName().equals("eth0") && !nif.getName().equals("wlan0")) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // no readable interface: fall back below
        }
        return getAndroidId(context);
    }
}
