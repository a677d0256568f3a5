package app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import app.common.RequestNames;

/**
 * The app's preferences (MyApplication.getPrefManager()): one SharedPreferences file, each value under
 * one key. Where callers set a value under one name and read it under another, those names share the
 * key (listed together below). Unset: "" for text, 0 for numbers, false for flags, unless a getter names
 * another default. Models (remote config, online user) are stored as their Gson JSON. Setters apply at
 * once; commit() writes what is pending to disk before returning.
 */
public class PrefManager {
    public static final String PREF_NAME = "app_prefs";

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;
    private final Gson gson = new Gson();

    public PrefManager(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    private String str(String key) { return prefs.getString(key, ""); }
    private void put(String key, String value) { editor.putString(key, value).apply(); }
    private boolean bool(String key, boolean def) { return prefs.getBoolean(key, def); }
    private void put(String key, boolean value) { editor.putBoolean(key, value).apply(); }
    private int num(String key) { return prefs.getInt(key, 0); }
    private void put(String key, int value) { editor.putInt(key, value).apply(); }
    private void put(String key, long value) { editor.putLong(key, value).apply(); }

    public boolean commit() { return editor.commit(); }
    public void saveState() { editor.commit(); }
    /** Reads always see the stored values; nothing is cached to reload. */
    public void loadPreferences() { }
    public void refreshPrefs() { }
    public void clearAll() { editor.clear().apply(); }
    public void clearLoginData() {
        for (String key : new String[]{"logged_in", "username", "password", "auth_token", "activation_code", "online_user", "mac_key_login"}) editor.remove(key);
        editor.apply();
    }

    // remote config (one JSON of RemoteConfigModel; the model and JSON forms share it) and notifications
    public void setRemoteConfig(RemoteConfigModel value) { put("remote_config", value == null ? null : gson.toJson(value)); }
    public void setRemoteConfigModel(RemoteConfigModel value) { put("remote_config", value == null ? null : gson.toJson(value)); }
    public void saveRemoteConfig(RemoteConfigModel value) { put("remote_config", value == null ? null : gson.toJson(value)); }
    public RemoteConfigModel getRemoteConfig() { return gson.fromJson(prefs.getString("remote_config", null), RemoteConfigModel.class); }
    public RemoteConfigModel getRemoteConfigModel() { return gson.fromJson(prefs.getString("remote_config", null), RemoteConfigModel.class); }
    public RemoteConfigModel loadRemoteConfig() { return gson.fromJson(prefs.getString("remote_config", null), RemoteConfigModel.class); }
    public RemoteConfigModel getSavedRemoteConfig() { return gson.fromJson(prefs.getString("remote_config", null), RemoteConfigModel.class); }
    public void setRemoteConfigJson(String value) { put("remote_config", value); }
    public void saveRemoteConfigJson(String value) { put("remote_config", value); }
    public void saveRemoteJson(String value) { put("remote_config", value); }
    public String getRemoteConfigJson() { return str("remote_config"); }
    public void saveNotificationJson(String value) { put("notifications_json", value); }
    public String getNotificationJson() { return str("notifications_json"); }
    public String getNotificationsJson() { return str("notifications_json"); }
    public String getNotificationsData() { return str("notifications_json"); }
    public void saveNotificationId(String value) { put("notification_id", value); }
    public String getSavedRequestUrl() { return str("saved_request_url"); }

    // app name (the app type and platform, playlist, provider and brand names read the same value)
    public void setAppName(String value) { put("app_name", value); }
    public void setAppType(String value) { put("app_name", value); }
    public String getAppName() { return str("app_name"); }
    public String getAppType() { return str("app_name"); }
    public String getPlatformName() { return str("app_name"); }
    public String getPlaylistName() { return str("app_name"); }
    public String getActivePlaylistType() { return str("app_name"); }
    public String getProviderName() { return str("app_name"); }
    public String getBrandName() { return str("app_name"); }
    public String getAppCode() { return str("app_code"); }

    // start screens, intro and consent
    public void setStartupAutoBoot(boolean value) { put("startup_auto_boot", value); }
    public boolean getStartOnBoot() { return bool("startup_auto_boot", false); }
    public boolean isBootOptionSupported() { return bool("startup_auto_boot", false); }
    public void setBootOptionChosen(boolean value) { put("boot_option_chosen", value); }
    public boolean isBootOptionChosen() { return bool("boot_option_chosen", false); }
    public boolean isBootOptionShown() { return bool("boot_option_chosen", false); }
    public void setBootEnabled(boolean value) { put("auto_start", value); }
    public void setBootOnStartup(boolean value) { put("auto_start", value); }
    public void setAutoStart(boolean value) { put("auto_start", value); }
    public boolean isAutoStart() { return bool("auto_start", false); }
    public void setAutoStartEnabled(boolean value) { put("auto_start", value); }
    public boolean isAutoStartEnabled() { return bool("auto_start", false); }
    public void setIntroVideo(boolean value) { put("intro_video", value); }
    public boolean isIntroVideoEnabled() { return bool("intro_video", false); }
    public void setIntroShown(boolean value) { put("intro_complete", value); }
    public void setIntroComplete(boolean value) { put("intro_complete", value); }
    public void setIntroCompleted(boolean value) { put("intro_complete", value); }
    public void setFirstRunDone(boolean value) { put("intro_complete", value); }
    public boolean isIntroComplete() { return bool("intro_complete", false); }
    public void setOnboardingShown(boolean value) { put("on_boarding_shown", value); }
    public boolean isOnBoardingShown() { return bool("on_boarding_shown", false); }
    public void setOnBoardingDone(boolean value) { put("on_boarding_done", value); }
    public boolean isOnBoardingDone() { return bool("on_boarding_done", false); }
    public boolean isMassiveSdkAccepted() { return bool("on_boarding_done", false); }
    public void setPrivacyAccepted(boolean value) { put("privacy_accepted", value); }
    public boolean isPrivacyAccepted() { return bool("privacy_accepted", false); }
    public boolean isCountlyEnabled() { return bool("countly_enabled", true); }
    public void setUserConsent(boolean value) { put("user_consent", value); }
    public boolean getUserConsent() { return bool("user_consent", false); }
    public void setPermissionAsked(boolean value) { put("permission_asked", value); }
    public boolean isPermissionAsked() { return bool("permission_asked", false); }
    public void setPluginsShown(boolean value) { put("plugins_shown", value); }
    public boolean isPluginsShown() { return bool("plugins_shown", false); }
    public void setPluginWarningShown(boolean value) { put("plugin_warning_shown", value); }
    public boolean isPluginWarningShown() { return bool("plugin_warning_shown", false); }
    public void setCustomSlideEnabled(boolean value) { put("custom_slide_enabled", value); }
    public void setSlideKey(String value) { put("slide_key", value); }
    public void setProfileChoice(boolean value) { put("profile_choice", value); }
    public boolean isSettingsLaunch() { return bool("settings_launch", false); }

    // language
    public void setLanguage(String value) { put("language_code", value); }
    public void setLanguageCode(String value) { put("language_code", value); }
    public String getLanguageCode() { return str("language_code"); }
    public String getLanguage() { return str("language_code"); }
    public void setLanguageSelected(boolean value) { put("language_selected", value); }
    public boolean isLanguageSelected() { return bool("language_selected", false); }
    public boolean isLanguageSaved() { return bool("language_selected", false); }
    public boolean isLanguageSet() { return bool("language_selected", false); }
    public void setLanguageShown(boolean value) { put("language_shown", value); }
    public void setLanguageSelectionShown(boolean value) { put("language_shown", value); }
    public boolean isLanguageShown() { return bool("language_shown", false); }
    public boolean isLanguageConfirmed() { return bool("language_shown", false); }

    // device type and layout (TV or mobile)
    public void setTv(boolean value) { put("tv_mode", value); }
    public void setTvDevice(boolean value) { put("tv_mode", value); }
    public void setTvMode(boolean value) { put("tv_mode", value); }
    public void setTvLayout(boolean value) { put("tv_mode", value); }
    public void setTelevisionMode(boolean value) { put("tv_mode", value); }
    public boolean isTv() { return bool("tv_mode", false); }
    public boolean isTvLayout() { return bool("tv_mode", false); }
    public boolean isTelevisionMode() { return bool("tv_mode", false); }
    public void setDeviceSelectionDone(boolean value) { put("device_type_selected", value); }
    public void setDeviceTypeChosen(boolean value) { put("device_type_selected", value); }
    public void setDeviceTypeConfirmed(boolean value) { put("device_type_selected", value); }
    public void setDeviceTypeSelected(boolean value) { put("device_type_selected", value); }
    public boolean isDeviceTypeSelected() { return bool("device_type_selected", false); }
    public boolean isDeviceSelected() { return bool("device_type_selected", false); }
    public boolean isTvDeviceSet() { return bool("device_type_selected", false); }
    public boolean isDeviceLayoutShown() { return bool("device_type_selected", false); }
    public void setDeviceName(String value) { put("tv_source", value); }
    public void setDeviceSource(String value) { put("tv_source", value); }
    public void setLayoutSource(String value) { put("tv_source", value); }
    public void setTvDetectionReason(String value) { put("tv_source", value); }
    public void setLayoutChanged(boolean value) { put("layout_changed", value); }

    // backgrounds and themes
    public void setSelectedBackground(String value) { put("selected_background", value); }
    public String getSelectedBackground() { return str("selected_background"); }
    public void setBackgroundImage(String value) { put("background_url", value); }
    public void setBackgroundUrl(String value) { put("background_url", value); }
    public String getBackgroundImage() { return str("background_url"); }
    public void setAutoChange(boolean value) { put("auto_change_background", value); }
    public void setAutoChangeBackground(boolean value) { put("auto_change_background", value); }
    public boolean isAutoChange() { return bool("auto_change_background", false); }
    public boolean isAutoChangeBackground() { return bool("auto_change_background", false); }
    public void setThemeApplied(boolean value) { put("theme_applied", value); }
    public boolean isDefaultTheme() { return bool("theme_applied", false); }
    public void setThemeName(String value) { put("theme_name", value); }
    public String getSelectedTheme() { return str("theme_name"); }

    // login and account state
    public void setLoggedIn(boolean value) { put("logged_in", value); }
    public void setLoggedIn(boolean value, String reason) { put("logged_in", value); }
    public boolean isLoggedIn() { return bool("logged_in", false); }
    public void setLoggedOut(boolean value) { put("logged_out", value); }
    public void setLogoutFlag(boolean value) { put("logout_flag", value); }
    public void setLoginFlag(boolean value) { put("login_flag", value); }
    public void setLoginState(boolean value, String reason) { put("login_state", value); }
    public void logStatus(boolean value, String reason) { put("log_status", value); }
    public void setSessionActive(boolean value, String reason) { put("session_active", value); }
    public void setSubProfileState(boolean value, String reason) { put("sub_profile_state", value); }
    public void setLoginComplete(boolean value) { put("login_done", value); }
    public void setLoginDone(boolean value) { put("login_done", value); }
    public boolean isLoginDone() { return bool("login_done", false); }
    public void setLoginActive(boolean value) { put("login_active", value); }
    public void setLoginSuccess(boolean value) { put("login_success", value); }
    public void setOnlineLoggedIn(boolean value) { put("online_logged_in", value); }
    public void setAuthenticated(boolean value) { put("authenticated", value); }
    public void setSetupComplete(boolean value) { put("setup_complete", value); }
    public boolean isLoginSkipped() { return bool("login_skipped", false); }
    public void setRememberLogin(boolean value) { put("remember_login", value); }
    public boolean isRememberLogin() { return bool("remember_login", false); }
    public boolean hasSavedLogin() { return bool("remember_login", false); }
    public void setAutoLogin(boolean value) { put("auto_login", value); }
    public boolean isAutoLogin() { return bool("auto_login", false); }
    public boolean getAutoLogin() { return bool("auto_login", false); }
    public boolean isAutoLoginEnabled() { return bool("auto_login", false); }
    public void setFromAutoLogin(boolean value) { put("from_auto_login", value); }
    public void setCodeLogin(boolean value) { put("code_login", value); }
    public void setPlaylistLogin(boolean value) { put("playlist_login", value); }
    public void setPlaylistLoggedIn(boolean value) { put("playlist_login", value); }
    public boolean isPlaylistLogin() { return bool("playlist_login", false); }
    public void setPlaylistAvailable(boolean value) { put("playlist_added", value); }
    public void setPlaylistAdded(boolean value) { put("playlist_added", value); }
    public boolean isPlaylistAdded() { return bool("playlist_added", false); }
    public boolean isPortalLogin() { return bool("portal_login", false); }
    public void setXstreamLogin(boolean value) { put("xstream_login", value); }
    public boolean isXstreamLogin() { return bool("xstream_login", false); }
    public boolean isXtreamMode() { return bool("xtream_mode", false); }
    public void setMacKeyLogin(boolean value) { put("mac_key_login", value); }
    public boolean isMacKeyLogin() { return bool("mac_key_login", false); }
    public void setMacKeySaved(boolean value) { put("mac_key_saved", value); }
    public boolean isMacKeySaved() { return bool("mac_key_saved", false); }
    public void saveMacId(String value) { put("mac_id", value); }
    public String getMacId() { return str("mac_id"); }
    public void saveCode(String value) { put("code", value); }
    public String getCode() { return str("code"); }
    public void setLoginCode(String value) { put("login_code", value); }
    public void setActivationCode(String value) { put("activation_code", value); }
    public String getActivationCode() { return str("activation_code"); }
    public void setPendingCode(String value) { put("pending_code", value); }
    public void setSavedCode(String value) { put("saved_code", value); }
    public void setRememberedCode(String value) { put("saved_code", value); }
    public String getSavedCode() { return str("saved_code"); }
    public void setAuthToken(String value) { put("auth_token", value); }
    public void setSessionToken(String value) { put("auth_token", value); }
    public String getSessionToken() { return str("auth_token"); }
    public String getCodeModeToken() { return str("auth_token"); }
    public void setEncryptedKey(String value) { put("encrypted_key", value); }
    public void setLicenceKey(String value) { put("licence_key", value); }
    public void setUserName(String value) { put("username", value); }
    public void setUsername(String value) { put("username", value); }
    public String getUsername() { return str("username"); }
    public void setPassword(String value) { put("password", value); }
    public String getPassword() { return str("password"); }
    public void setSavedUsername(String value) { put("saved_username", value); }
    public String getSavedUsername() { return str("saved_username"); }
    public void setSavedPassword(String value) { put("saved_password", value); }
    public void savePassword(String value) { put("saved_password", value); }
    public String getSavedPassword() { return str("saved_password"); }
    public void saveUserId(String value) { put("saved_user_id", value); }
    public String getSavedUserId() { return str("saved_user_id"); }
    public void saveOnlineUser(OnlineUserModel value) { put("online_user", value == null ? null : gson.toJson(value)); }
    public void saveUserModel(OnlineUserModel value) { put("online_user", value == null ? null : gson.toJson(value)); }
    public void setCurrentUser(OnlineUserModel value) { put("online_user", value == null ? null : gson.toJson(value)); }
    public OnlineUserModel getOnlineUser() { return gson.fromJson(prefs.getString("online_user", null), OnlineUserModel.class); }
    public OnlineUserModel getOnlineUserModel() { return gson.fromJson(prefs.getString("online_user", null), OnlineUserModel.class); }
    public OnlineUserModel loadUserModel() { return gson.fromJson(prefs.getString("online_user", null), OnlineUserModel.class); }
    public OnlineUserModel getLoginUser() { return gson.fromJson(prefs.getString("online_user", null), OnlineUserModel.class); }
    public String getDeviceId() { return str("device_id"); }
    public String getDeviceType() { return str("device_type"); }
    public String getClientId() { return str("client_id"); }
    public boolean isConnectionsCached() { return bool("connections_cached", false); }
    public boolean shouldLoadConnections() { return bool("load_connections", false); }
    public boolean isSyncRequired() { return bool("sync_required", false); }
    public boolean isProfileSelected() { return bool("profile_selected", false); }
    public void setSubProfileEnabled(boolean value) { put("sub_profile_enabled", value); }
    public boolean isSubProfileEnabled() { return bool("sub_profile_enabled", false); }
    public void setSubProfileSelected(boolean value) { put("sub_profile_selected", value); }
    public boolean isSubProfileSelected() { return bool("sub_profile_selected", false); }
    public void setSessionStarted(boolean value) { put("session_started", value); }
    public void setSwitchingProfile(boolean value) { put("switching_profile", value); }
    public void setLiveTvPref(String value) { put("live_tv_pref", value); }
    public void setMoviePref(String value) { put("movie_pref", value); }
    public void setShowPref(String value) { put("show_pref", value); }
    public void setJsonMember247Pref(String value) { put("json_member_247_pref", value); }

    // purchase, subscription and trial: stored as the billing result gives them, locked when unset
    public void savePremiumStatus(boolean value, String reason) { put("premium", value); }
    public void setPurchaseStatus(boolean value, String reason) { put("premium", value); }
    public void setBoolean(boolean value, String reason) { put("premium", value); }
    public boolean isPremium() { return bool("premium", false); }
    public boolean isPremiumUser() { return bool("premium", false); }
    public boolean isSubscribed() { return bool("subscribed", false); }
    public boolean isTrialUser() { return bool("trial_user", false); }
    public boolean isHdEnabled() { return bool("hd_enabled", false); }

    // parental control
    public void setParentalPassword(String value) { put("parental_password", value); }
    public String getParentalPassword() { return prefs.getString("parental_password", null); }
    public String getParentalControlPassword() { return prefs.getString("parental_password", null); }
    public void setLiveEnabled(boolean value) { put("live_tv_enabled", value); }
    public void setLiveTvEnabled(boolean value) { put("live_tv_enabled", value); }
    public boolean isLiveTvEnabled() { return bool("live_tv_enabled", false); }
    public void setLiveTv247Enabled(boolean value) { put("live_tv_247_enabled", value); }
    public boolean isLiveTv247Enabled() { return bool("live_tv_247_enabled", false); }
    public void setMovieEnabled(boolean value) { put("movies_enabled", value); }
    public void setMoviesEnabled(boolean value) { put("movies_enabled", value); }
    public boolean isMoviesEnabled() { return bool("movies_enabled", false); }
    public void setSeriesEnabled(boolean value) { put("series_enabled", value); }
    public boolean isSeriesEnabled() { return bool("series_enabled", false); }
    public void setCatchupEnabled(boolean value) { put("catchup_enabled", value); }

    // players: one choice per kind of media (a built-in player name or an external player's package)
    public void setLiveTvPlayer(String value) { put("live_player", value); }
    public void setLiveTvPlayerName(String value) { put("live_player", value); }
    public void setLivePlayer(String value) { put("live_player", value); }
    public void setLiveName(String value) { put("live_player", value); }
    public String getLivePlayer() { return prefs.getString("live_player", RequestNames.DEFAULT_PLAYER); }
    public String getLiveName() { return prefs.getString("live_player", RequestNames.DEFAULT_PLAYER); }
    public String getDefaultPlayer() { return prefs.getString("live_player", RequestNames.DEFAULT_PLAYER); }
    public String getPlayerPackage() { return prefs.getString("live_player", RequestNames.DEFAULT_PLAYER); }
    public String getPreferredPlayerPackage() { return prefs.getString("live_player", RequestNames.DEFAULT_PLAYER); }
    public String getDefaultPlayerPackage() { return prefs.getString("live_player", RequestNames.DEFAULT_PLAYER); }
    public String getLivePackageName() { return prefs.getString("live_player", RequestNames.DEFAULT_PLAYER); }
    public void setLiveTvPlayerBackup(String value) { put("live_tv_player_backup", value); }
    public void set247Name(String value) { put("live_247_player", value); }
    public String get247Name() { return prefs.getString("live_247_player", RequestNames.DEFAULT_PLAYER); }
    public String getLive247PackageName() { return prefs.getString("live_247_player", RequestNames.DEFAULT_PLAYER); }
    public String getMediaType() { return prefs.getString("live_247_player", RequestNames.DEFAULT_PLAYER); }
    public String getSavedPlayerType() { return prefs.getString("live_247_player", RequestNames.DEFAULT_PLAYER); }
    public String getExternalPlayerPackage() { return prefs.getString("live_247_player", RequestNames.DEFAULT_PLAYER); }
    public void setEpgPlayer(String value) { put("epg_player", value); }
    public void setEpgName(String value) { put("epg_player", value); }
    public String getEpgPlayer() { return prefs.getString("epg_player", RequestNames.DEFAULT_PLAYER); }
    public String getEpgName() { return prefs.getString("epg_player", RequestNames.DEFAULT_PLAYER); }
    public String getSelectedPlayer() { return prefs.getString("epg_player", RequestNames.DEFAULT_PLAYER); }
    public void setCatchUpPlayer(String value) { put("catchup_player", value); }
    public void setCatchupPlayer(String value) { put("catchup_player", value); }
    public void setCatchupName(String value) { put("catchup_player", value); }
    public String getCatchupPlayer() { return prefs.getString("catchup_player", RequestNames.DEFAULT_PLAYER); }
    public String getCatchupName() { return prefs.getString("catchup_player", RequestNames.DEFAULT_PLAYER); }
    public String getPlayerType() { return prefs.getString("catchup_player", RequestNames.DEFAULT_PLAYER); }
    public String getPlayerTypeSetting() { return prefs.getString("catchup_player", RequestNames.DEFAULT_PLAYER); }
    public void setVodPlayer(String value) { put("movie_player", value); }
    public void setMoviePlayer(String value) { put("movie_player", value); }
    public void setMovieName(String value) { put("movie_player", value); }
    public String getMoviePlayer() { return prefs.getString("movie_player", RequestNames.DEFAULT_PLAYER); }
    public String getVodPlayer() { return prefs.getString("movie_player", RequestNames.DEFAULT_PLAYER); }
    public String getMovieName() { return prefs.getString("movie_player", RequestNames.DEFAULT_PLAYER); }
    public String getVodPlayerPackage() { return prefs.getString("movie_player", RequestNames.DEFAULT_PLAYER); }
    public String getVodPackageName() { return prefs.getString("movie_player", RequestNames.DEFAULT_PLAYER); }
    public String getVodPreference() { return prefs.getString("movie_player", RequestNames.DEFAULT_PLAYER); }
    public String getMovieStreamType() { return prefs.getString("movie_player", RequestNames.DEFAULT_PLAYER); }
    public String getMovieSourceKey() { return prefs.getString("movie_player", RequestNames.DEFAULT_PLAYER); }
    public String getVodCategoryKey() { return prefs.getString("movie_player", RequestNames.DEFAULT_PLAYER); }
    public void setSeriesPlayer(String value) { put("series_player", value); }
    public void setSeriesName(String value) { put("series_player", value); }
    public String getSeriesPlayer() { return prefs.getString("series_player", RequestNames.DEFAULT_PLAYER); }
    public String getSeriesName() { return prefs.getString("series_player", RequestNames.DEFAULT_PLAYER); }
    public String getSeriesPlayerPackage() { return prefs.getString("series_player", RequestNames.DEFAULT_PLAYER); }
    public String getEpisodePlayerPackage() { return prefs.getString("series_player", RequestNames.DEFAULT_PLAYER); }
    public String getEpisodePackageName() { return prefs.getString("series_player", RequestNames.DEFAULT_PLAYER); }
    public String getSeriesPreference() { return prefs.getString("series_player", RequestNames.DEFAULT_PLAYER); }
    public String getSeriesStreamType() { return prefs.getString("series_player", RequestNames.DEFAULT_PLAYER); }
    public String getEpisodeSourceKey() { return prefs.getString("series_player", RequestNames.DEFAULT_PLAYER); }
    public String getSeriesCategoryKey() { return prefs.getString("series_player", RequestNames.DEFAULT_PLAYER); }
    public String getPlayerWhat() { return prefs.getString("series_player", RequestNames.DEFAULT_PLAYER); }
    public String getWhat() { return prefs.getString("series_player", RequestNames.DEFAULT_PLAYER); }
    public void setRecordingPlayer(String value) { put("recording_player", value); }
    public String getRecordingPlayer() { return prefs.getString("recording_player", RequestNames.DEFAULT_PLAYER); }
    public void setMultiScreenPlayer(String value) { put("multi_screen_player", value); }
    public String getMultiScreenPlayer() { return prefs.getString("multi_screen_player", RequestNames.DEFAULT_PLAYER); }
    public void setPrimeVideoName(String value) { put("prime_video_player", value); }
    public String getPrimeVideoName() { return prefs.getString("prime_video_player", RequestNames.DEFAULT_PLAYER); }
    public void setCloudTimeShiftName(String value) { put("cloud_time_shift_player", value); }
    public String getCloudTimeShiftName() { return prefs.getString("cloud_time_shift_player", RequestNames.DEFAULT_PLAYER); }
    public void setPlaybackMode(String value) { put("playback_mode", value); }
    public String getPlaybackMode() { return str("playback_mode"); }
    public String getResumePreference() { return str("playback_mode"); }
    public void setResumeEnabled(boolean value) { put("resume_enabled", value); }
    public boolean isResumeEnabled() { return bool("resume_enabled", false); }
    public void setDuration(int value) { put("duration", value); }
    public int getDuration() { return num("duration"); }
    public void setCastActive(boolean value) { put("cast_active", value); }

    // stream format, time format and time zone
    public void setStreamFormat(String value) { put("stream_format", value); }
    public String getStreamFormat() { return prefs.getString("stream_format", RequestNames.STREAM_FORMAT_DEFAULT); }
    public String getSelectedFormat() { return prefs.getString("stream_format", RequestNames.STREAM_FORMAT_DEFAULT); }
    public void setStreamFormatBackup(String value) { put("stream_format_backup", value); }
    public void setStreamFormatEnabled(boolean value) { put("stream_format_enabled", value); }
    public void setStreamFormatSet(boolean value) { put("stream_format_set", value); }
    public void setFormatSelected(boolean value) { put("stream_format_set", value); }
    public boolean isStreamFormatSet() { return bool("stream_format_set", false); }
    public boolean isFormatSelected() { return bool("stream_format_set", false); }
    public boolean isStreamFormatChanged() { return bool("stream_format_changed", false); }
    public boolean isStreamFormatUpdated() { return bool("stream_format_changed", false); }
    public void setTimeFormat(String value) { put("time_format", value); }
    public String getTimeFormat() { return str("time_format"); }
    public String getSelectedTimeFormat() { return str("time_format"); }
    public String getTimeFormatPref() { return str("time_format"); }
    public void setTimeZone(String value) { put("time_zone", value); }
    public String getTimeZone() { return prefs.getString("time_zone", TimeZone.getDefault().getID()); }
    public String getTimeZoneId() { return prefs.getString("time_zone", TimeZone.getDefault().getID()); }
    public String getTimezone() { return prefs.getString("time_zone", TimeZone.getDefault().getID()); }
    public String timeZoneId() { return prefs.getString("time_zone", TimeZone.getDefault().getID()); }

    // P2P
    public void setP2pPrompted(boolean value) { put("p2p_prompted", value); }
    public boolean isP2pPrompted() { return bool("p2p_prompted", false); }
    public void setP2pEnabled(boolean value) { put("p2p_enabled", value); }
    public void setP2pActive(boolean value) { put("p2p_enabled", value); }
    public boolean isP2pEnabled() { return bool("p2p_enabled", false); }
    public void setP2pFlag(boolean value) { put("p2p_setting_default", value); }
    public void setP2pSignalEnabled(boolean value) { put("p2p_setting_default", value); }
    public boolean isP2pSettingDefault() { return bool("p2p_setting_default", false); }
    public void setP2pInitialized(boolean value) { put("p2p_setting_set", value); }
    public void setP2pConfigured(boolean value) { put("p2p_setting_set", value); }
    public boolean isP2pSettingSet() { return bool("p2p_setting_set", false); }
    public void setP2pSettingSaved(boolean value) { put("p2p_setting_saved", value); }
    public boolean isP2pSettingSaved() { return bool("p2p_setting_saved", false); }
    public void setP2pMode(String value) { put("p2p_mode", value); }
    public void setDownloadBytes(long value) { put("download_bytes", value); }
    public long getDownloadBytes() { return prefs.getLong("download_bytes", 0L); }
    public long getDownloadTotal() { return prefs.getLong("download_bytes", 0L); }
    public void setHttpDownloadBytes(long value) { put("http_download_bytes", value); }
    public long getHttpDownloadBytes() { return prefs.getLong("http_download_bytes", 0L); }
    public long getHttpTotal() { return prefs.getLong("http_download_bytes", 0L); }
    public void setUploadBytes(long value) { put("upload_bytes", value); }
    public long getUploadBytes() { return prefs.getLong("upload_bytes", 0L); }
    public long getUploadTotal() { return prefs.getLong("upload_bytes", 0L); }

    // VPN and DNS (mode 1: auto, with the connected server's credentials; mode 2: manual)
    public void setVpnAutoConnect(boolean value) { put("vpn_auto_connect", value); }
    public boolean isVpnAutoConnect() { return bool("vpn_auto_connect", false); }
    public boolean isAutoConnectEnabled() { return bool("vpn_auto_connect", false); }
    public void setVpnMode(int value) { put("vpn_mode", value); }
    public int getVpnMode() { return num("vpn_mode"); }
    public int getAutoConnectMode() { return num("vpn_mode"); }
    public void setCurrentVpnServer(String value) { put("vpn_server_key", value); }
    public String getAutoConnectVpnKey() { return str("vpn_server_key"); }
    public void setVpnFileUrl(String value) { put("vpn_file_url", value); }
    public String getVpnUrl() { return str("vpn_file_url"); }
    public void setVpnUserName(String value) { put("vpn_user_name", value); }
    public String getVpnUserName() { return str("vpn_user_name"); }
    public void setVpnPassword(String value) { put("vpn_password", value); }
    public String getVpnPassword() { return str("vpn_password"); }
    public void setConnectedVpnUserName(String value) { put("connected_vpn_user_name", value); }
    public String getManualUserName() { return str("connected_vpn_user_name"); }
    public void setConnectedVpnPassword(String value) { put("connected_vpn_password", value); }
    public String getManualPassword() { return str("connected_vpn_password"); }
    public String getVpnProfileName() { return str("vpn_profile_name"); }
    public void setDnsEnabled(boolean value) { put("dns_enabled", value); }

    // recordings and storage
    public void setRecordPath(String value) { put("recording_path", value); }
    public void setRecordingPath(String value) { put("recording_path", value); }
    public void setStoragePath(String value) { put("recording_path", value); }
    public String getRecordPath() { return str("recording_path"); }
    public String getRecordingPath() { return str("recording_path"); }
    public String getStoragePath() { return str("recording_path"); }
    public String getStoredPath() { return str("recording_path"); }
    public String getSavedPath() { return str("recording_path"); }
    public String getSelectedPath() { return str("recording_path"); }
    public String getPlaylistPath() { return str("recording_path"); }
    public String getPath() { return str("recording_path"); }
    public Set<String> getRecordingNames() { return new HashSet<>(prefs.getStringSet("recording_names", Collections.emptySet())); }
    public Set<String> getCurrentRecordings() { return new HashSet<>(prefs.getStringSet("recording_names", Collections.emptySet())); }
    public void setTreeUri(String value) { put("tree_uri", value); }
    public String getUniversalPath() { return str("universal_path"); }
    public String getExternalUrl() { return str("external_url"); }

    // content loading: dates of the last fetch (dd-MMM-yyyy) and refresh flags
    public void setLastFetchDate(String value) { put("last_fetch_date", value); }
    public String getLastLiveRefreshDate() { return str("last_fetch_date"); }
    public void setLastCategoryDate(String value) { put("last_category_date", value); }
    public String getLast247RefreshDate() { return str("last_247_refresh_date"); }
    public void setLastUpdateDate(String value) { put("last_epg_date", value); }
    public String getLastEpgRefreshDate() { return str("last_epg_date"); }
    public void setLastMovieDate(String value) { put("last_movie_date", value); }
    public String getLastMovieDate() { return str("last_movie_date"); }
    public String getLastMovieRefreshDate() { return str("last_movie_date"); }
    public String getMovieFetchDate() { return str("last_movie_date"); }
    public String getMovieLoadDate() { return str("last_movie_date"); }
    public void setLastSeriesDate(String value) { put("last_series_date", value); }
    public String getLastSeriesDate() { return str("last_series_date"); }
    public String getLastSeriesRefreshDate() { return str("last_series_date"); }
    public String getSeriesFetchDate() { return str("last_series_date"); }
    public String getSeriesLoadDate() { return str("last_series_date"); }
    public void setEpgDate(String value) { put("epg_date", value); }
    public String getEpgDate() { return str("epg_date"); }
    public void setEpgUpdated(boolean value) { put("epg_updated", value); }
    public boolean isEpgUpdated() { return bool("epg_updated", false); }
    public void setFetchRefreshNeeded(boolean value) { put("fetch_refresh_needed", value); }
    public void setCategoryRefreshNeeded(boolean value) { put("category_refresh_needed", value); }
    public void setRefreshPending(boolean value) { put("refresh_pending", value); }
    public void setLiveRefreshPending(boolean value) { put("live_refresh_pending", value); }
    public void setRefreshRequired(boolean value) { put("refresh_required", value); }
    public boolean isRefreshRequired() { return bool("refresh_required", false); }
    public boolean isMovieRefreshAll() { return bool("movie_refresh_all", false); }
    public boolean isSeriesRefreshAll() { return bool("series_refresh_all", false); }
    public void setAutoUpdateChannel(boolean value) { put("auto_update_channel", value); }
    public boolean isAutoUpdateChannel() { return bool("auto_update_channel", false); }
    public boolean isLiveAutoRefresh() { return bool("auto_update_channel", false); }
    public void setAutoUpdateChannel247(boolean value) { put("auto_update_channel_247", value); }
    public boolean isAutoUpdateChannel247() { return bool("auto_update_channel_247", false); }
    public boolean is247Refresh() { return bool("auto_update_channel_247", false); }
    public void setAutoUpdateEpg(boolean value) { put("auto_update_epg", value); }
    public boolean isAutoUpdateEpg() { return bool("auto_update_epg", false); }
    public boolean isEpgAutoRefresh() { return bool("auto_update_epg", false); }
    public void setAutoUpdateMovie(boolean value) { put("auto_update_movie", value); }
    public boolean isAutoUpdateMovie() { return bool("auto_update_movie", false); }
    public boolean isMovieAutoRefresh() { return bool("auto_update_movie", false); }
    public void setAutoUpdateShows(boolean value) { put("auto_update_shows", value); }
    public boolean isAutoUpdateShows() { return bool("auto_update_shows", false); }
    public boolean isSeriesAutoRefresh() { return bool("auto_update_shows", false); }
    public void setStartupLiveArchive(boolean value) { put("startup_live_archive", value); }
    public boolean isStartupLiveArchive() { return bool("startup_live_archive", false); }
    public void setStartupMovieArchive(boolean value) { put("startup_movie_archive", value); }
    public boolean isStartupMovieArchive() { return bool("startup_movie_archive", false); }
    public void setStartupSeriesArchive(boolean value) { put("startup_series_archive", value); }
    public boolean isStartupSeriesArchive() { return bool("startup_series_archive", false); }
    public boolean isCacheDisabled() { return bool("cache_disabled", false); }
    public boolean isMovieCacheDisabled() { return bool("movie_cache_disabled", false); }
    public boolean isSeriesCacheDisabled() { return bool("series_cache_disabled", false); }

    // sorting
    public void setLiveSortType(int value) { put("live_sort_type", value); }
    public void setSortType(int value) { put("live_sort_type", value); }
    public int getLiveSortType() { return num("live_sort_type"); }
    public int getSortType() { return num("live_sort_type"); }
    public void set247SortType(int value) { put("live247_sort_type", value); }
    public int getLive247SortType() { return num("live247_sort_type"); }
    public void setMovieSortType(int value) { put("vod_sort_type", value); }
    public int getVodSortType() { return num("vod_sort_type"); }
    public int getMovieSortType() { return num("vod_sort_type"); }
    public int getVodSortMode() { return num("vod_sort_type"); }
    public void setSeriesSortType(int value) { put("series_sort_type", value); }
    public int getSeriesSortType() { return num("series_sort_type"); }
    public int getSeriesSortMode() { return num("series_sort_type"); }
    public boolean isSortedByName() { return bool("sorted_by_name", false); }
    public boolean isSortedByDate() { return bool("sorted_by_date", false); }

    // categories chosen on the home rows (default category ids; names of the selected categories)
    public void saveLiveCategory(String value) { put("live_category", value); }
    public void setDefaultLiveCategory(String value) { put("live_category", value); }
    public String getDefaultLiveCategory() { return str("live_category"); }
    public String getLiveCategory() { return str("live_category"); }
    public void saveVodCategory(String value) { put("vod_category", value); }
    public void setDefaultVodCategory(String value) { put("vod_category", value); }
    public String getDefaultVodCategory() { return str("vod_category"); }
    public String getVodCategory() { return str("vod_category"); }
    public void saveSeriesCategory(String value) { put("series_category", value); }
    public void setDefaultSeriesCategory(String value) { put("series_category", value); }
    public String getDefaultSeriesCategory() { return str("series_category"); }
    public String getSeriesCategory() { return str("series_category"); }
    public void setLiveCategoryName(String value) { put("live_category_name", value); }
    public String getLiveCategoryName() { return str("live_category_name"); }
    public String getSelectedLiveCategory() { return str("live_category_name"); }
    public void setVodCategoryName(String value) { put("vod_category_name", value); }
    public String getVodCategoryName() { return str("vod_category_name"); }
    public String getSelectedVodCategory() { return str("vod_category_name"); }
    public void setSeriesCategoryName(String value) { put("series_category_name", value); }
    public String getSeriesCategoryName() { return str("series_category_name"); }
    public String getSelectedSeriesCategory() { return str("series_category_name"); }
    public void setDashboardSet(boolean value) { put("dashboard_set", value); }
    public boolean getDashboardSet() { return bool("dashboard_set", false); }
    public void setDashboardMenuAdded(boolean value) { put("dashboard_menu_added", value); }
    public boolean isDashboardMenuAdded() { return bool("dashboard_menu_added", false); }

    // menus and screen options
    public void setEpgHidden(boolean value) { put("epg_hidden", value); }
    public boolean isEpgHidden() { return bool("epg_hidden", false); }
    public void setMovieHidden(boolean value) { put("movie_hidden", value); }
    public boolean isMovieHidden() { return bool("movie_hidden", false); }
    public void setSeriesHidden(boolean value) { put("series_hidden", value); }
    public boolean isSeriesHidden() { return bool("series_hidden", false); }
    public void setCatchUpHidden(boolean value) { put("catch_up_hidden", value); }
    public boolean isCatchUpHidden() { return bool("catch_up_hidden", false); }
    public void setArchiveHidden(boolean value) { put("archive_hidden", value); }
    public boolean isArchiveHidden() { return bool("archive_hidden", false); }
    public void set247Hidden(boolean value) { put("hidden_247", value); }
    public boolean is247Hidden() { return bool("hidden_247", false); }
    public boolean isSettingsHidden() { return bool("settings_hidden", false); }
    public boolean isCastHidden() { return bool("cast_hidden", false); }
    public void setShowArchive(boolean value) { put("show_archive", value); }
    public boolean isShowArchive() { return bool("show_archive", false); }
    public void setArchiveEnabled(boolean value) { put("archive_enabled", value); }
    public boolean isArchiveEnabled() { return bool("archive_enabled", false); }
    public void setAspectEnabled(boolean value) { put("aspect_enabled", value); }
    public boolean isAspectEnabled() { return bool("aspect_enabled", false); }
    public boolean isAspectRatioEnabled() { return bool("aspect_enabled", false); }
    public void setOkToPlayEnabled(boolean value) { put("ok_to_play_enabled", value); }
    public boolean isOkToPlayEnabled() { return bool("ok_to_play_enabled", false); }
    public boolean isAutoPlayEnabled() { return bool("auto_play_enabled", false); }
    public void setPreviewEnabled(boolean value) { put("epg_preview", value); }
    public void setShowEpgPreviewPlayer(boolean value) { put("epg_preview", value); }
    public boolean isPreviewEnabled() { return bool("epg_preview", false); }
    public boolean isShowEpgPreviewPlayer() { return bool("epg_preview", false); }
    public void setClassicEpg(boolean value) { put("epg_old_layout", value); }
    public void setShowEpgOldLayout(boolean value) { put("epg_old_layout", value); }
    public boolean isClassicEpg() { return bool("epg_old_layout", false); }
    public boolean isShowEpgOldLayout() { return bool("epg_old_layout", false); }
    public void setShowChannelsWithEpgOnly(boolean value) { put("channels_with_epg_only", value); }
    public boolean isShowChannelsWithEpgOnly() { return bool("channels_with_epg_only", false); }
    public boolean isEpgFilterEnabled() { return bool("channels_with_epg_only", false); }
    public void setShowAllChannels(boolean value) { put("show_all_channels", value); }
    public boolean isShowAllChannels() { return bool("show_all_channels", false); }
    public void setEpgDisplayDays(int value) { put("epg_display_days", value); }
    public int getEpgDisplayDays() { return num("epg_display_days"); }
    public int getEpgDaysAhead() { return num("epg_display_days"); }
    public void setEpgDisplayPastDays(int value) { put("epg_display_past_days", value); }
    public int getEpgDisplayPastDays() { return num("epg_display_past_days"); }
    public int getEpgDaysBack() { return num("epg_display_past_days"); }
    public boolean isEpgMode() { return bool("epg_mode", false); }
    public boolean isEpgGroupMode() { return bool("epg_group_mode", false); }
    public boolean isEpgParentMode() { return bool("epg_parent_mode", false); }
    public boolean isCategoryMode() { return bool("category_mode", false); }
    public boolean isGroupMode() { return bool("group_mode", false); }
    public boolean isGroupedMode() { return bool("grouped_mode", false); }
    public boolean isGroupingEnabled() { return bool("grouping_enabled", false); }
    public boolean isFavouritesOnly() { return bool("favourites_only", false); }
    public boolean isFilterActive() { return bool("filter_active", false); }
    public boolean isFilterEnabled() { return bool("filter_enabled", false); }
    public boolean isMovieFilterEnabled() { return bool("movie_filter_enabled", false); }
    public boolean isSeriesFilterEnabled() { return bool("series_filter_enabled", false); }
    public boolean isStreamSortEnabled() { return bool("stream_sort_enabled", false); }
    public boolean isStaticMode() { return bool("static_mode", false); }
    public boolean isStaticLive() { return bool("static_live", false); }
    public boolean isStaticMovies() { return bool("static_movies", false); }
    public boolean isMovieStatic() { return bool("static_movies", false); }
    public boolean isStaticSeries() { return bool("static_series", false); }
    public boolean isSeriesStatic() { return bool("static_series", false); }
    public boolean isMovieListMode() { return bool("movie_list_mode", false); }
    public boolean isSeriesListMode() { return bool("series_list_mode", false); }
    public boolean isInfoPanelEnabled() { return bool("info_panel_enabled", false); }
    public boolean isDateVisible() { return bool("date_visible", false); }
    public boolean isSpeedEnabled() { return bool("speed_meter", false); }
    public boolean isSpeedMeterEnabled() { return bool("speed_meter", false); }
    public boolean isSpeedVisible() { return bool("speed_meter", false); }
    public int getColumnCount() { return prefs.getInt("column_count", 1); }
    public int getLayoutType() { return num("layout_type"); }
    /** The layout is picked each time the multi-screen opens, unless the user turned that off. */
    public boolean isCustomLayoutEnabled() { return bool("custom_layout_enabled", true); }
    public void setXstream(boolean value) { put("xstream_catchup", value); }
    public boolean isXstream() { return bool("xstream_catchup", false); }
    public boolean isUseAltExtension() { return bool("use_alt_extension", false); }
    public boolean isPrimaryLive() { return bool("primary_live", false); }
    public String getPrimaryExtension() { return prefs.getString("stream_format", RequestNames.STREAM_FORMAT_DEFAULT); }
    public String getSecondaryExtension() { return prefs.getString("stream_format_backup", RequestNames.STREAM_FORMAT_DEFAULT); }

    // derived
    /** A player choice counts as set once one is stored (from the config or by the user). */
    public boolean isLiveTvPlayerSet() { return prefs.contains("live_player"); }
    public boolean isVodPlayerSet() { return prefs.contains("movie_player"); }
    public boolean isSeriesPlayerSet() { return prefs.contains("series_player"); }
    public boolean isCatchUpPlayerSet() { return prefs.contains("catchup_player"); }
    public boolean hasResumePreference() { return !str("playback_mode").isEmpty(); }
    /** The stored playback position (duration) is dropped when another channel starts. */
    public void resetPlayerState() { editor.remove("duration").apply(); }
    /** EPG shows unless the user hid it. */
    public boolean isEpgEnabled() { return !bool("epg_hidden", false); }
}
