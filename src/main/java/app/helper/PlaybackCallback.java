package app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

/**
 * The app's preferences (MyApplication.getPrefManager()): one SharedPreferences file, each value under
 * a key named after its getter and setter (unset: "" for text, 0 for numbers). Setters apply at once;
 * commit() writes what is pending to disk before returning.
 */
public class PlaybackCallback {
    public static final String PREF_NAME = "app_prefs";

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    public PlaybackCallback(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    private String str(String key) { return prefs.getString(key, ""); }
    private void put(String key, String value) { editor.putString(key, value).apply(); }
    private boolean bool(String key, boolean def) { return prefs.getBoolean(key, def); }
    private void put(String key, boolean value) { editor.putBoolean(key, value).apply(); }
    private int num(String key) { return prefs.getInt(key, 0); }

    public boolean commit() { return editor.commit(); }

    // remote config
    public String getRemoteConfigJson() { return str("remote_config_json"); }
    public void setRemoteConfigJson(String json) { put("remote_config_json", json); }
    public void setRemoteConfig(RemoteConfigModel model) { put("remote_config", model == null ? null : new Gson().toJson(model)); }
    public String getNotificationsJson() { return str("notifications_json"); }
    public void saveNotificationJson(String json) { put("notifications_json", json); }
    public void saveNotificationId(String id) { put("notification_id", id); }
    public String getClientId() { return str("client_id"); }
    public String getSavedRequestUrl() { return str("saved_request_url"); }
    public void setAppName(String name) { put("app_name", name); }
    public void setAppType(String type) { put("app_type", type); }
    public void setStartupAutoBoot(boolean value) { put("startup_auto_boot", value); }
    public void setIntroVideo(boolean enabled) { put("intro_video", enabled); }
    public boolean isIntroVideoEnabled() { return bool("intro_video", false); }
    public void setSelectedBackground(String background) { put("selected_background", background); }
    public String getSelectedBackground() { return str("selected_background"); }
    public String getUniversalPath() { return str("universal_path"); }
    public void setTreeUri(String uri) { put("tree_uri", uri); }

    // language and device
    public void setLanguage(String code) { put("language_code", code); }
    public String getLanguageCode() { return str("language_code"); }
    public boolean isLanguageSaved() { return bool("language_saved", false); }
    public boolean isTv() { return bool("tv", false); }
    public void setTv(boolean tv) { put("tv", tv); }
    public void setDeviceName(String name) { put("device_name", name); }
    public boolean isDeviceSelected() { return bool("device_selected", false); }
    public boolean isDeviceLayoutShown() { return bool("device_layout_shown", false); }
    public boolean isTelevisionMode() { return bool("television_mode", false); }
    public void setTelevisionMode(boolean value) { put("television_mode", value); }
    public void setTvDetectionReason(String reason) { put("tv_detection_reason", reason); }

    // start screens, consent and login
    public boolean isOnBoardingShown() { return bool("on_boarding_shown", false); }
    public void setIntroShown(boolean shown) { put("intro_shown", shown); }
    public boolean isPrivacyAccepted() { return bool("privacy_accepted", false); }
    public boolean isMassiveSdkAccepted() { return bool("massive_sdk_accepted", false); }
    public boolean isCountlyEnabled() { return bool("countly_enabled", true); }
    public boolean isLoggedIn() { return bool("logged_in", false); }
    public void setLoginFlag(boolean value) { put("login_flag", value); }
    public boolean hasSavedLogin() { return bool("saved_login", false); }
    public void setLoginCode(String code) { put("login_code", code); }
    public void setAuthToken(String token) { put("auth_token", token); }
    public void setCurrentUser(String user) { put("current_user", user); }
    public String getManualUserName() { return str("manual_user_name"); }
    public String getManualPassword() { return str("manual_password"); }

    // players and stream format
    public boolean isLiveTvPlayerSet() { return bool("live_tv_player_set", false); }
    public void setLiveTvPlayer(String player) { put("live_tv_player", player); }
    public void setLiveTvPlayerBackup(String player) { put("live_tv_player_backup", player); }
    public boolean isVodPlayerSet() { return bool("vod_player_set", false); }
    public void setVodPlayer(String player) { put("vod_player", player); }
    public boolean isSeriesPlayerSet() { return bool("series_player_set", false); }
    public void setSeriesPlayer(String player) { put("series_player", player); }
    public boolean isCatchUpPlayerSet() { return bool("catch_up_player_set", false); }
    public void setCatchUpPlayer(String player) { put("catch_up_player", player); }
    public boolean isStreamFormatSet() { return bool("stream_format_set", false); }
    public boolean isStreamFormatChanged() { return bool("stream_format_changed", false); }
    public void setStreamFormat(String format) { put("stream_format", format); }
    public void setStreamFormatBackup(String format) { put("stream_format_backup", format); }
    public void setStreamFormatEnabled(boolean enabled) { put("stream_format_enabled", enabled); }

    // P2P
    public boolean isP2pPrompted() { return bool("p2p_prompted", false); }
    public void setP2pPrompted(boolean value) { put("p2p_prompted", value); }
    public void setP2pEnabled(boolean value) { put("p2p_enabled", value); }
    public boolean isP2pSettingSet() { return bool("p2p_setting_set", false); }
    public void setP2pFlag(boolean value) { put("p2p_flag", value); }
    public void setP2pInitialized(boolean value) { put("p2p_initialized", value); }

    // VPN and DNS
    public boolean isAutoConnectEnabled() { return bool("auto_connect_enabled", false); }
    public int getAutoConnectMode() { return num("auto_connect_mode"); }
    public String getAutoConnectVpnKey() { return str("auto_connect_vpn_key"); }
    public String getVpnUrl() { return str("vpn_url"); }
    public String getVpnUserName() { return str("vpn_user_name"); }
    public String getVpnPassword() { return str("vpn_password"); }
    public String getVpnProfileName() { return str("vpn_profile_name"); }
    public void setDnsEnabled(boolean enabled) { put("dns_enabled", enabled); }

    // content loading and sorting
    public void setLastFetchDate(String date) { put("last_fetch_date", date); }
    public void setLastCategoryDate(String date) { put("last_category_date", date); }
    public void setLastMovieDate(String date) { put("last_movie_date", date); }
    public void setLastSeriesDate(String date) { put("last_series_date", date); }
    public void setFetchRefreshNeeded(boolean value) { put("fetch_refresh_needed", value); }
    public void setCategoryRefreshNeeded(boolean value) { put("category_refresh_needed", value); }
    public int getLiveSortType() { return num("live_sort_type"); }
    public int getLive247SortType() { return num("live247_sort_type"); }
    public int getVodSortType() { return num("vod_sort_type"); }
    public int getSeriesSortType() { return num("series_sort_type"); }
}
