package com.zalnotec.androidx.videoplayer.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.helper.PrefManager;

/**
 * Static helpers shared by the screens: logging, URL building, date/time formatting, display sizes,
 * device checks, the remote-config feature switches and the intents that open the app's sections.
 */
public class UtilMethods {
    public static final String TAG = "UtilMethods";
    /** Preferences that only these helpers keep (onboarding, consent, Massive, selected player). */
    public static final String PREFS_NAME = "util_methods";
    /** The date pattern that formatDate(String) writes and the list sorters parse. */
    public static final String ADDED_DATE_PATTERN = "dd-MMM-yyyy HH:mm:ss";
    private static final String ACTIVITIES = "com.zalnotec.androidx.videoplayer.activities.";

    // ------------------------------------------------------------------ the running app

    /**
     * The running application (the app's MyApplication), taken from the framework so that these
     * helpers need none of the app's own classes; null outside an app process.
     */
    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    public static Context getAppContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The app's preferences, as MyApplication.getPrefManager() reads them. */
    private static PrefManager prefManager() {
        return new PrefManager(getAppContext());
    }

    /** The saved remote config, as MyApplication.getRemoteConfig() reads it; null before one is saved. */
    private static RemoteConfigModel remoteConfig() {
        return new Gson().fromJson(prefManager().getRemoteConfigJson(), RemoteConfigModel.class);
    }

    // ------------------------------------------------------------------ logging

    public static void log(String tag, String message) {
        Log.d(tag == null ? TAG : tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) { log(tag, message); }
    public static void debugLog(String tag, String message) { log(tag, message); }
    public static void logValue(String tag, String message) { log(tag, message); }
    public static void logEvent(String tag, String message) { log(tag, message); }
    public static void printLog(String tag, String message) { log(tag, message); }
    public static void writeLog(String tag, String message) { log(tag, message); }
    public static void print(String tag, String message) { log(tag, message); }
    public static void saveLog(String tag, String message) { log(tag, message); }
    public static void saveDebugValue(String tag, String message) { log(tag, message); }
    public static void logMessage(String tag, String message) { log(tag, message); }
    public static void logDebugValue(String tag, String message) { log(tag, message); }
    public static void LogMethod(String tag, String message) { log(tag, message); }
    public static void logConfig(String tag, String message) { log(tag, message); }
    public static void logExpiry(String tag, String message) { log(tag, message); }
    public static void logKeyEvent(String tag, String message) { log(tag, message); }
    public static void savePreference(String tag, String message) { log(tag, message); }
    public static void saveValue(String tag, String message) { log(tag, message); }
    public static void putValue(String tag, String message) { log(tag, message); }
    public static void refreshChannelNumber(String tag, String message) { log(tag, message); }

    public static void LOG_E(String tag, String message) {
        Log.e(tag == null ? TAG : tag, String.valueOf(message));
    }

    // ------------------------------------------------------------------ URLs

    /** base + "?" (or "&" when base has a query) + the params URL-encoded, in the map's order. */
    public static String buildUrl(String baseUrl, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(baseUrl == null ? "" : baseUrl);
        if (params == null || params.isEmpty()) {
            return sb.toString();
        }
        char sep = sb.indexOf("?") >= 0 ? '&' : '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.charAt(sb.length() - 1) != '?' && sb.charAt(sb.length() - 1) != '&') {
                sb.append(sep);
            }
            sep = '&';
            sb.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    public static String buildUrlWithParams(String baseUrl, Map<String, String> params) { return buildUrl(baseUrl, params); }
    public static String buildQueryUrl(String baseUrl, Map<String, String> params) { return buildUrl(baseUrl, params); }
    public static String buildRequestUrl(String baseUrl, Map<String, String> params) { return buildUrl(baseUrl, params); }

    /** The Xtream login request: {domain}/player_api.php?username=..&password=.. */
    public static String buildLoginUrl(String serverUrl, String username, String password) {
        String base = normalizeUrl(serverUrl);
        if (!base.contains("player_api.php")) {
            base = base + "/player_api.php";
        }
        return base + (base.contains("?") ? "&" : "?") + "username=" + encode(username) + "&password=" + encode(password);
    }

    public static String buildApiUrl(String serverUrl, String username, String password) {
        return buildLoginUrl(serverUrl, username, password);
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /** A URL as stored for a connection: no spaces around it and no trailing slash. */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return "";
        }
        String out = url.trim();
        while (out.endsWith("/")) {
            out = out.substring(0, out.length() - 1);
        }
        return out;
    }

    public static String cleanDomain(String url) { return normalizeUrl(url); }
    public static String formatUrl(String url) { return normalizeUrl(url); }
    public static String formatDomainUrl(String url) { return normalizeUrl(url); }
    public static String getDomainUrl(String url) { return normalizeUrl(url); }
    public static String toDomain(String url) { return normalizeUrl(url); }

    /** scheme://host[:port] of a URL (path and query dropped); the trimmed text when it has no host. */
    public static String extractHost(String url) {
        String clean = normalizeUrl(url);
        try {
            URI uri = new URI(clean.contains("://") ? clean : "http://" + clean);
            if (uri.getHost() == null) {
                return clean;
            }
            return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() != -1 ? ":" + uri.getPort() : "");
        } catch (Exception e) {
            return clean;
        }
    }

    public static String extractDomain(String url) { return extractHost(url); }
    public static String getHostFromUrl(String url) { return extractHost(url); }
    public static String getProviderId(String url) { return extractHost(url); }

    // ------------------------------------------------------------------ dates and times

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The calendar day (yyyy-MM-dd) of a moment (ms), to compare days. */
    public static String formatDate(long millis) {
        return formatDate(millis, "yyyy-MM-dd");
    }

    /** Unix seconds (as text) in the dd-MMM-yyyy HH:mm:ss form; other text is returned as it is. */
    public static String formatDate(String seconds) {
        try {
            return formatDate(Long.parseLong(seconds.trim()) * 1000L, ADDED_DATE_PATTERN);
        } catch (Exception e) {
            return seconds;
        }
    }

    public static String normalizeDate(String seconds) { return formatDate(seconds); }
    public static String normalizeDateString(String seconds) { return formatDate(seconds); }

    /**
     * A catalogue date ("added", "last_modified") as epoch seconds text: digits are kept as they
     * are, a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") date is converted, anything else gives "".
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

    public static String toDateString(String value) { return toTimestamp(value); }

    /** Milliseconds of a date in the given pattern, read as UTC; 0 when it doesn't parse. */
    public static long parseDateToMillis(String date, String pattern) {
        if (date == null || pattern == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date parsed = format.parse(date);
            return parsed == null ? 0 : parsed.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long parseDateMillis(String date, String pattern) { return parseDateToMillis(date, pattern); }
    public static long parseDate(String date, String pattern) { return parseDateToMillis(date, pattern); }

    /** A date text re-written from one pattern to another; the input when it doesn't parse. */
    public static String convertDate(String date, String fromPattern, String toPattern) {
        return convertDateWithZone(date, fromPattern, toPattern, null);
    }

    public static String convertDateFormat(String date, String fromPattern, String toPattern) { return convertDate(date, fromPattern, toPattern); }
    public static String reformatDate(String date, String fromPattern, String toPattern) { return convertDate(date, fromPattern, toPattern); }

    public static String convertDateWithZone(String date, String fromPattern, String toPattern, String timeZone) {
        if (date == null) {
            return null;
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat(fromPattern, Locale.US);
            SimpleDateFormat out = new SimpleDateFormat(toPattern, Locale.US);
            if (timeZone != null && !timeZone.isEmpty()) {
                in.setTimeZone(TimeZone.getTimeZone(timeZone));
                out.setTimeZone(TimeZone.getTimeZone(timeZone));
            }
            Date parsed = in.parse(date);
            return parsed == null ? date : out.format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /** A moment (ms) written in the pattern, in the server's time zone when one is given. */
    public static String formatDateInZone(long millis, String pattern, String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        if (timeZone != null && !timeZone.isEmpty()) {
            format.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return format.format(new Date(millis));
    }

    /** The clock time (HH:mm) of a moment (ms) in the user's time zone, the device's when none. */
    public static String formatTime(long millis, String timeZone) {
        return formatDateInZone(millis, "HH:mm", timeZone);
    }

    /** The calendar day (yyyy-MM-dd) of a moment, to compare days. */
    public static String formatMillis(long millis) {
        return formatDate(millis, "yyyy-MM-dd");
    }

    public static String getDateString(long millis) { return formatMillis(millis); }

    /** A play position as H:mm:ss, or mm:ss under an hour. */
    public static String convertMiliToTime(long millis) {
        long total = Math.max(0, millis) / 1000L;
        long h = total / 3600, m = (total % 3600) / 60, s = total % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** A running time as "1h 05m", with " 09s" appended when withSeconds. */
    public static String formatDuration(long millis, boolean withSeconds) {
        long total = Math.max(0, millis) / 1000L;
        long h = total / 3600, m = (total % 3600) / 60, s = total % 60;
        StringBuilder sb = new StringBuilder();
        if (h > 0) {
            sb.append(h).append("h ");
        }
        sb.append(String.format(Locale.US, "%02dm", m));
        if (withSeconds) {
            sb.append(String.format(Locale.US, " %02ds", s));
        }
        return sb.toString();
    }

    /** true when start <= now < end. */
    public static boolean isCurrentlyAiring(long now, long start, long end) {
        return now >= start && now < end;
    }

    public static boolean isTimeBetween(long now, long start, long end) { return isCurrentlyAiring(now, start, end); }

    /** The EPG line: "title (start - stop)" and the description under it. */
    public static String getEpgHeader(String description, String title, String start, String stop) {
        StringBuilder sb = new StringBuilder();
        if (title != null && !title.isEmpty()) {
            sb.append(title);
        }
        if (start != null && stop != null) {
            sb.append(sb.length() > 0 ? " " : "").append('(').append(start).append(" - ").append(stop).append(')');
        }
        if (description != null && !description.isEmpty()) {
            sb.append(sb.length() > 0 ? "\n" : "").append(description);
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ speeds

    /** bytes per second as "1.5 MB/s"; as bits ("12.0 Mbps") when inBits. */
    public static String formatSpeed(double bytesPerSecond, boolean inBits) {
        double v = inBits ? bytesPerSecond * 8 : bytesPerSecond;
        String[] units = inBits ? new String[]{"bps", "Kbps", "Mbps", "Gbps"} : new String[]{"B/s", "KB/s", "MB/s", "GB/s"};
        int i = 0;
        while (v >= 1024 && i < units.length - 1) {
            v /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f %s", v, units[i]);
    }

    /** The download and upload speeds on one line. */
    public static String buildSpeedText(String download, String upload) {
        return "\u2193 " + download + "  \u2191 " + upload;
    }

    public static String formatSpeedPair(String download, String upload) { return buildSpeedText(download, upload); }
    public static String formatSpeedText(String download, String upload) { return buildSpeedText(download, upload); }
    public static String combineSpeeds(String download, String upload) { return buildSpeedText(download, upload); }
    public static String formatDownloadSpeed(String download, String upload) { return buildSpeedText(download, upload); }

    // ------------------------------------------------------------------ display

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int toPx(int dp) { return dpToPx(dp); }
    public static int getMarginPx(int dp) { return dpToPx(dp); }
    public static int getPaddingPx(int dp) { return dpToPx(dp); }
    public static int displayMarginsValue(int dp) { return dpToPx(dp); }

    public static float convertDpToPixel(Context context, float dp) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /** Full screen, no system bars, screen kept on. */
    public static void setupFullScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    public static void setupWindow(Activity activity) { setupFullScreen(activity); }
    public static void setupActivity(Activity activity) { setupFullScreen(activity); }
    public static void initWindow(Activity activity) { setupFullScreen(activity); }
    public static void configureWindow(Activity activity) { setupFullScreen(activity); }
    public static void applyWindowFlags(Activity activity) { setupFullScreen(activity); }
    public static void applyActivityStyle(Activity activity) { setupFullScreen(activity); }
    public static void applyDisplaySettings(Activity activity) { setupFullScreen(activity); }
    public static void applyTheme(Activity activity) { setupFullScreen(activity); }
    public static void setupSystemUi(Activity activity) { setupFullScreen(activity); }
    public static void initialize(Activity activity) { setupFullScreen(activity); }
    public static void initOnBoarding(Activity activity) { setupFullScreen(activity); }

    public static void initAnalytics(Activity activity) {
        log("analytics_screen", activity == null ? "null" : activity.getClass().getSimpleName());
    }

    /** Shows the frame and gives it the focus. */
    public static void showFrame(Activity activity, View frame) {
        if (frame != null) {
            frame.setVisibility(View.VISIBLE);
            frame.requestFocus();
        }
    }

    // ------------------------------------------------------------------ device

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) { return isPackageInstalled(context, packageName); }

    /** A TV: the UI mode is television or the device has the leanback feature. */
    public static boolean isTvDevice(Context context) {
        if (context == null) {
            return false;
        }
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    public static boolean isTelevision(Context context) { return isTvDevice(context); }
    public static boolean isLeanbackDevice(Context context) { return isTvDevice(context); }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) { return isNetworkConnected(context); }
    public static boolean isOnline(Context context) { return isNetworkConnected(context); }

    public static boolean isOnline() {
        return isNetworkConnected(getAppContext());
    }

    /** Less than 2 GB of RAM. */
    public static boolean isLowDevice() {
        ActivityManager am = (ActivityManager) getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem > 0 && info.totalMem < 2L * 1024 * 1024 * 1024;
    }

    /** P2P streaming is kept off on low-end devices. */
    public static boolean isP2pBlocked() {
        return isLowDevice();
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Device make and model, the label that the ad calls pass on. */
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getStreamInfo(Context context) { return getDeviceInfo(context); }

    /** The key the ad player registers the app under: its package name. */
    public static String getPlayerKey(Context context) {
        return context.getPackageName();
    }

    /** The folder (made when missing) that a download named fileName goes to. */
    public static String getStorageDirectory(Context context, String fileName) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, fileName == null ? "" : fileName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** An activity that can still show a dialog or take a result. */
    public static boolean isActivityAlive(Context context) {
        if (!(context instanceof Activity)) {
            return context != null;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isValidActivity(Context context) { return isActivityAlive(context); }
    public static boolean isActivityValid(Context context) { return isActivityAlive(context); }
    public static boolean canShowLegalMsg(Context context) { return isActivityAlive(context); }
    public static boolean isLegalMsgAllowed(Context context) { return isActivityAlive(context); }
    public static boolean shouldShowLegalMsg(Context context) { return isActivityAlive(context); }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean hasValue(String text) { return isNotEmpty(text); }
    public static boolean isTextPresent(String text) { return isNotEmpty(text); }

    // ------------------------------------------------------------------ stored values

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isValueExist(String key, Context context) {
        return prefs(context).contains(key);
    }

    public static String getValue(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static boolean isOnboardingDone(Context context) {
        return prefs(context).getBoolean("onboarding_done", false);
    }

    public static void setOnboardingDone(Context context, boolean done) {
        prefs(context).edit().putBoolean("onboarding_done", done).apply();
    }

    public static void setConsent(Context context, boolean consent) {
        prefs(context).edit().putBoolean("privacy_consent", consent).apply();
    }

    /** The consent entry shows until the user has answered. */
    public static boolean isPrivacyConsentRequired(Context context) {
        return !prefs(context).contains("privacy_consent");
    }

    /** Massive can be offered once the user consented to it. */
    public static boolean isMassiveAvailable(Context context) {
        return prefs(context).getBoolean("privacy_consent", false);
    }

    public static boolean isMassiveActive(Context context) {
        return prefs(context).getBoolean("massive_active", false);
    }

    public static void setMassiveActive(Context context, boolean active) {
        prefs(context).edit().putBoolean("massive_active", active).apply();
    }

    /** A player name for display; the default player's label when none is chosen. */
    public static String getDisplayText(Context context, String name) {
        if (name == null || name.trim().isEmpty()) {
            return context.getString(com.bigsmoke.main.player.R.string.str_default_player);
        }
        return name;
    }

    // ------------------------------------------------------------------ preferences of the app

    public static boolean isEpgEnabled() {
        return prefManager().isEpgEnabled();
    }

    public static boolean isNameSortEnabled() {
        return prefManager().isSortedByName();
    }

    /** The remove-ads icon shows while the config shows ads and the user has not paid. */
    public static boolean isShowRemoveAds() {
        RemoteConfigModel rc = remoteConfig();
        return rc != null && rc.isShowAds() && !prefManager().isPremium();
    }

    // ------------------------------------------------------------------ remote config switches

    private static boolean isTrue(String value) {
        return value != null && value.trim().equalsIgnoreCase("true");
    }

    private static boolean isMode(RemoteConfigModel rc, String... modes) {
        if (rc == null || rc.getApp_mode() == null) {
            return false;
        }
        for (String mode : modes) {
            if (rc.getApp_mode().equalsIgnoreCase(mode)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isXstreamMode(RemoteConfigModel rc) { return isMode(rc, "Xstream"); }
    public static boolean isXtreamMode(RemoteConfigModel rc) { return isXstreamMode(rc); }
    public static boolean isXtreamMode() { return isXstreamMode(remoteConfig()); }
    public static boolean isXstreamEnabled(RemoteConfigModel rc) { return isXstreamMode(rc); }
    public static boolean isPlayerApiMode(RemoteConfigModel rc) { return isXstreamMode(rc); }
    public static boolean isXstreamOrM3u(RemoteConfigModel rc) { return isMode(rc, "Xstream", "M3U"); }
    public static boolean isOneStream(RemoteConfigModel rc) { return isMode(rc, "OneStream"); }
    public static boolean isB2cEnabled(RemoteConfigModel rc) { return isOneStream(rc); }
    public static boolean isActivationMode(RemoteConfigModel rc) { return isMode(rc, "Activate", "WinPlusActivate"); }
    public static boolean isAppCodeLogin(Context context) { return isMode(remoteConfig(), "CodeLogin"); }

    /** Modes whose login is one code or device, so there is one account: logout, no switching. */
    public static boolean hasSingleAccount(RemoteConfigModel rc) { return isMode(rc, "Activate", "WinPlusActivate", "MacKey", "CodeLogin"); }
    public static boolean isSingleAccount(RemoteConfigModel rc) { return hasSingleAccount(rc); }
    public static boolean isSingleProfile(RemoteConfigModel rc) { return hasSingleAccount(rc); }
    public static boolean isSingleUserMode(RemoteConfigModel rc) { return hasSingleAccount(rc); }
    public static boolean isSwitchAccountHidden(RemoteConfigModel rc) { return hasSingleAccount(rc); }
    public static boolean isLimitedAccount(RemoteConfigModel rc) { return hasSingleAccount(rc); }
    public static boolean isLogoutMode(RemoteConfigModel rc) { return hasSingleAccount(rc); }
    public static boolean isLogoutAllowed(RemoteConfigModel rc) { return hasSingleAccount(rc); }
    public static boolean isLoginRestricted(RemoteConfigModel rc) { return hasSingleAccount(rc); }

    public static boolean isCatchUpEnabled(RemoteConfigModel rc) { return rc != null && rc.isCatchup(); }
    public static boolean isCatchUpAllowed(RemoteConfigModel rc) { return isCatchUpEnabled(rc); }
    public static boolean isCatchupAllowed(RemoteConfigModel rc) { return isCatchUpEnabled(rc); }
    public static boolean isCatchupEnabled(RemoteConfigModel rc) { return isCatchUpEnabled(rc); }
    public static boolean canAccessCatchUp(RemoteConfigModel rc) { return isCatchUpEnabled(rc); }
    public static boolean canUseCatchUp(RemoteConfigModel rc) { return isCatchUpEnabled(rc); }
    public static boolean hasCatchUpAccess(RemoteConfigModel rc) { return isCatchUpEnabled(rc); }
    public static boolean hasPermission(RemoteConfigModel rc) { return isCatchUpEnabled(rc); }
    public static boolean isRemoteFeatureOn(RemoteConfigModel rc) { return isCatchUpEnabled(rc); }

    public static boolean isSettingsAllowed(RemoteConfigModel rc) { return rc != null && rc.isShowSettings(); }
    public static boolean isSettingsAccessible(RemoteConfigModel rc) { return isSettingsAllowed(rc); }
    public static boolean isGeneralSettingsEnabled(RemoteConfigModel rc) { return isSettingsAllowed(rc); }

    /** Settings open at once when shown and no passcode guards them. */
    public static boolean canOpenSettings(RemoteConfigModel rc) {
        return isSettingsAllowed(rc) && !isNotEmpty(rc.getApp_settings_passcode());
    }

    /** Settings ask for the passcode first. */
    public static boolean isPinRequired(RemoteConfigModel rc) {
        return isSettingsAllowed(rc) && isNotEmpty(rc.getApp_settings_passcode());
    }

    public static boolean isPinProtected(RemoteConfigModel rc) { return isPinRequired(rc); }
    public static boolean isSettingsPasswordRequired(RemoteConfigModel rc) { return isPinRequired(rc); }
    public static boolean isSettingsConfirmRequired(RemoteConfigModel rc) { return isPinRequired(rc); }
    public static boolean needsParentalCheck(RemoteConfigModel rc) { return isPinRequired(rc); }

    public static boolean isReportEnabled(RemoteConfigModel rc) { return rc != null && isTrue(rc.getChannel_reporting()); }
    public static boolean hasReportPermission(RemoteConfigModel rc) { return isReportEnabled(rc); }
    public static boolean shouldShowReporting(RemoteConfigModel rc) { return isReportEnabled(rc); }

    public static boolean isCastEnabled(RemoteConfigModel rc) { return rc != null && rc.isIs_cast_on(); }
    public static boolean isCastSupported(RemoteConfigModel rc) { return isCastEnabled(rc); }
    public static boolean isRemoteValid(RemoteConfigModel rc) { return isCastEnabled(rc); }

    public static boolean isVpnAllowed(RemoteConfigModel rc) { return rc != null && rc.isIs_vpn_on(); }
    public static boolean isVpnSupported(RemoteConfigModel rc) { return isVpnAllowed(rc); }
    public static boolean shouldShowVpnButton(RemoteConfigModel rc) { return isVpnAllowed(rc); }

    public static boolean isSubProfileEnabled(RemoteConfigModel rc) { return rc != null && isTrue(rc.getSub_user_profile()); }
    public static boolean isSubprofileAllowed(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    public static boolean isSubProfileAllowed(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    public static boolean isFeatureEnabled(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    public static boolean isMultiProfile(RemoteConfigModel rc) { return rc != null && isTrue(rc.getMulti_profile()); }
    public static boolean isRemoteDisabled(RemoteConfigModel rc) { return !isMultiProfile(rc); }
    public static boolean isAutoLoginEnabled(RemoteConfigModel rc) { return rc != null && isTrue(rc.getMulti_profile_auto_login()); }

    public static boolean isLive247Enabled(RemoteConfigModel rc) { return rc != null && isTrue(rc.getStartup_archive_category()); }
    public static boolean isRemoteConfigValid(RemoteConfigModel rc) { return isLive247Enabled(rc); }
    public static boolean isRemoteConfigEnabled(RemoteConfigModel rc) { return isLive247Enabled(rc); }

    public static boolean isStartupMsgEnabled(RemoteConfigModel rc) { return rc != null && isNotEmpty(rc.getStartupMsg()); }
    public static boolean shouldHideAddPlaylist(RemoteConfigModel rc) { return hasSingleAccount(rc); }

    public static boolean isIpCheckEnabled(RemoteConfigModel rc) {
        return rc != null && isNotEmpty(rc.getCheck_ip()) && !rc.getCheck_ip().equals("#");
    }

    public static boolean isDeviceCodeEnabled(RemoteConfigModel rc) { return rc != null && isTrue(rc.getVerifyDevice()); }

    public static boolean isActivateDeviceEnabled(RemoteConfigModel rc) { return rc != null && isTrue(rc.getLogin_activate()); }
    public static boolean isCodeEnabled(RemoteConfigModel rc) { return rc != null && isTrue(rc.getLogin_code_universal()); }
    public static boolean isIdPasswordEnabled(RemoteConfigModel rc) { return rc != null && isTrue(rc.getLogin_id_pin()); }
    public static boolean isMacEnabled(RemoteConfigModel rc) { return rc != null && isTrue(rc.getLogin_mac_key()); }
    public static boolean isQrEnabled(RemoteConfigModel rc) { return rc != null && isTrue(rc.getLogin_qr()); }

    /** The notification icon hides while nothing can deliver notifications (no push server, no announcements). */
    public static boolean isNotificationHidden(Context context) {
        RemoteConfigModel rc = remoteConfig();
        return rc == null || (!isNotEmpty(rc.getMqtt_server()) && (rc.getApp_announcement() == null || rc.getApp_announcement().isEmpty()));
    }

    public static boolean isNotificationsHidden(Context context) { return isNotificationHidden(context); }
    public static boolean isNotificationDisabled(Context context) { return isNotificationHidden(context); }
    public static boolean shouldHideNotification(Context context) { return isNotificationHidden(context); }
    public static boolean shouldHideNotifications(Context context) { return isNotificationHidden(context); }

    // ------------------------------------------------------------------ connections

    public static boolean isM3uMode(ConnectionInfoModel connection) {
        return connection != null && connection.getType() != null
                && (connection.getType().equalsIgnoreCase("m3u") || connection.getType().equalsIgnoreCase("playlist"));
    }

    public static boolean isConnectionValid(ConnectionInfoModel connection) {
        return connection != null && isNotEmpty(connection.getDomain_url());
    }

    // ------------------------------------------------------------------ opening sections

    private static Intent intent(Context context, String activity, ConnectionInfoModel connection) {
        Intent intent = new Intent().setClassName(context, ACTIVITIES + activity);
        intent.putExtra("connectionInfoModel", connection);
        return intent;
    }

    /** Loads (FetchDataActivity) and then shows the live, movie or series section of the connection. */
    public static void openStream(Context context, ConnectionInfoModel connection, String streamType) {
        Intent intent = intent(context, "FetchDataActivity", connection);
        intent.putExtra("fromMain", true);
        intent.putExtra("media_type", streamType);
        context.startActivity(intent);
    }

    public static void openStreamList(Context context, ConnectionInfoModel connection, String streamType) { openStream(context, connection, streamType); }
    public static void launchStreamList(Context context, ConnectionInfoModel connection, String streamType) { openStream(context, connection, streamType); }
    public static void launchStreamType(Context context, ConnectionInfoModel connection, String streamType) { openStream(context, connection, streamType); }
    public static void openMediaList(Context context, ConnectionInfoModel connection, String streamType) { openStream(context, connection, streamType); }
    public static void openStreamActivity(Context context, ConnectionInfoModel connection, String streamType) { openStream(context, connection, streamType); }
    public static void openStreamCategories(Context context, ConnectionInfoModel connection, String streamType) { openStream(context, connection, streamType); }
    public static void openStreamCategory(Context context, ConnectionInfoModel connection, String streamType) { openStream(context, connection, streamType); }
    public static void openStreamChooser(Context context, ConnectionInfoModel connection, String streamType) { openStream(context, connection, streamType); }
    public static void openStreamPlayer(Context context, ConnectionInfoModel connection, String streamType) { openStream(context, connection, streamType); }
    public static void openStreamType(Context context, ConnectionInfoModel connection, String streamType) { openStream(context, connection, streamType); }
    public static void openStreams(Context context, ConnectionInfoModel connection, String streamType) { openStream(context, connection, streamType); }

    /** The settings list for the connection, when the config shows settings. */
    public static void openSettings(RemoteConfigModel rc, Context context, ConnectionInfoModel connection) {
        if (rc != null && !rc.isShowSettings()) {
            return;
        }
        context.startActivity(intent(context, "SettingListActivity", connection));
    }

    public static void openSettingsMenu(RemoteConfigModel rc, Context context, ConnectionInfoModel connection) { openSettings(rc, context, connection); }
    public static void openSettingsPage(RemoteConfigModel rc, Context context, ConnectionInfoModel connection) { openSettings(rc, context, connection); }
    public static void openSettingsScreen(RemoteConfigModel rc, Context context, ConnectionInfoModel connection) { openSettings(rc, context, connection); }
    public static void openConfiguredPage(RemoteConfigModel rc, Context context, ConnectionInfoModel connection) { openSettings(rc, context, connection); }
    public static void openExtraPage(RemoteConfigModel rc, Context context, ConnectionInfoModel connection) { openSettings(rc, context, connection); }

    /** Forget when the config's user last logged in, so the next start asks again. */
    public static void resetLastLogin(RemoteConfigModel rc) {
        if (rc != null) {
            rc.setAuto_login("");
        }
    }

    /**
     * The cast description of one stream: title, subtitle and studio as metadata, the poster and
     * backdrop as images, the duration in seconds. customData is not sent.
     */
    public static MediaInfo buildMediaInfo(String title, String subtitle, String studio, int durationSec, String url,
                                           String mimeType, String imageUrl, String bigImageUrl, Object customData) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, title);
        metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
        metadata.putString(MediaMetadata.KEY_STUDIO, studio);
        if (imageUrl != null && !imageUrl.isEmpty()) metadata.addImage(imageUrl);
        if (bigImageUrl != null && !bigImageUrl.isEmpty()) metadata.addImage(bigImageUrl);
        return new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mimeType)
                .setMetadata(metadata)
                .setStreamDuration(durationSec * 1000L)
                .build();
    }
    /**
     * The menus the menu picker lists: the dashboard menus stored for this install (saved by the l19
     * dashboard on its first start), each with whether it is shown.
     */
    public static void addSpecialCategories(RemoteConfigModel rc, ConnectionInfoModel connection,
                                            java.util.ArrayList<com.zalnotec.androidx.videoplayer.models.MenuModel> menus, Context context) {
        menus.addAll(com.zalnotec.androidx.videoplayer.database.AppDatabase.initInstance(context).getMenuModels());
    }

    /**
     * A code login's stored items of one kind, or an empty list when the code's server info has that
     * section off: an Xtream section counts when its status is on, an M3U one when it names a URL.
     */
    public static java.util.List<Object> loadCodeModeItems(Context context, ConnectionInfoModel connection,
                                                          com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo serverInfo,
                                                          String streamType, app.common.HomeContentType mediaType) {
        com.zalnotec.androidx.videoplayer.models.mode_code.ModeServer section =
                mediaType == app.common.HomeContentType.CHANNEL ? serverInfo.getLivetv()
                        : mediaType == app.common.HomeContentType.VOD ? serverInfo.getMovie() : serverInfo.getShow();
        boolean active = section != null && ("Xtream".equalsIgnoreCase(section.getType())
                ? section.getStatus() : section.getM3url() != null);
        if (!active) return new java.util.ArrayList<>();
        return loadPlaylistItems(context, connection, streamType, mediaType);
    }

    /**
     * The connection's stored items of one kind, as the category screens read them: live channels
     * (with their EPG) of the first category of that stream type, movies, or series.
     */
    public static java.util.List<Object> loadPlaylistItems(Context context, ConnectionInfoModel connection,
                                                          String streamType, app.common.HomeContentType mediaType) {
        com.zalnotec.androidx.videoplayer.database.PlaylistRepository repository =
                com.zalnotec.androidx.videoplayer.database.AppDatabase.initInstance(context);
        java.util.List<Object> items = new java.util.ArrayList<>();
        if (mediaType == app.common.HomeContentType.CHANNEL) {
            java.util.List<com.zalnotec.androidx.videoplayer.models.LiveChannelModel> channels =
                    repository.getLiveChannelsWithStatic4(connection.getUid(), false, streamType);
            if (channels != null && !channels.isEmpty()) {
                items.addAll(repository.getLiveChannelWithEpgByGroup(connection.getUid(), channels.get(0).getCategory_name()));
            }
        } else if (mediaType == app.common.HomeContentType.VOD) {
            items.addAll(repository.getVodsWithStatic(connection.getUid()));
        } else {
            items.addAll(repository.getSeriesWithStatic3(connection.getUid()));
        }
        return items;
    }
}
