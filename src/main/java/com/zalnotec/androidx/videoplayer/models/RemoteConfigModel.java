package com.zalnotec.androidx.videoplayer.models;

import java.util.ArrayList;
import java.util.Set;

/**
 * The app's remote configuration, filled by SplashActivity from the config JSON and kept as JSON
 * (Gson) in the database between starts. Fields are named as the config and its callers name them.
 */
public class RemoteConfigModel {
    public String about_description = "";
    public String about_developed = "";
    public String about_name = "";
    public String about_skype = "";
    public String about_telegram = "";
    public String about_whatsapp = "";
    public String activation_step = "";
    public String ads_native = "";
    public String analyt_key = "";
    public String analyt_server = "";
    public String app_ads_endpoint = "";
    public ArrayList<AppAnnouncementModel> app_announcement;
    public String app_api_endpoint = "";
    public boolean app_external_plugin;
    public String app_general_settings = "";
    public boolean app_img;
    public String app_logo = "";
    public String app_mobile_icon = "";
    public String app_mode = "";
    public String app_settings = "";
    public String app_settings_passcode = "";
    public String app_tv_banner = "";
    public String app_vast_ads_h = "";
    public String app_vast_ads_h_status = "";
    public String app_vast_ads_info = "";
    public String app_vast_ads_info_status = "";
    public String app_vast_ads_info_type = "";
    public String app_vast_ads_live_h = "";
    public String app_vast_ads_live_h_status = "";
    public String app_vast_ads_live_h_type = "";
    public String app_vast_ads_live_s = "";
    public String app_vast_ads_live_s_full = "";
    public String app_vast_ads_live_s_status = "";
    public String app_vast_ads_live_s_type = "";
    public String app_vast_ads_s = "";
    public String app_vast_ads_s_status = "";
    public String app_vast_ads_show_h = "";
    public String app_vast_ads_show_h_status = "";
    public String app_vast_ads_show_h_type = "";
    public String app_vast_ads_show_s = "";
    public String app_vast_ads_show_s_status = "";
    public String app_vast_ads_show_s_type = "";
    public String app_vast_ads_vod_h = "";
    public String app_vast_ads_vod_h_status = "";
    public String app_vast_ads_vod_h_type = "";
    public String app_vast_ads_vod_s = "";
    public String app_vast_ads_vod_s_status = "";
    public String app_vast_ads_vod_s_type = "";
    public String auto_login = "";
    public String back_image = "";
    public boolean background_auto_change;
    public boolean background_mannual_change;
    public String background_orverlay_color_code = "";
    public String base_m3u_to_json_converter = "";
    public boolean catchup;
    public String channel_report_email_subject = "";
    public String channel_reporting = "";
    public String channel_reporting_to_email = "";
    public String chat_url = "";
    public String check_ip = "";
    public String clear_catch = "";
    public boolean cloudTimeShift;
    public String cloud_recent_fav = "";
    public String cloud_recent_fav_url = "";
    public boolean cloud_recording;
    public boolean cloudcatchup;
    public boolean dashbord_ticker;
    public boolean default_play;
    public ArrayList<DnsModel> dnsArray;
    public String domain_url = "";
    public long enc_level;
    public String fallback = "";
    public String fallback_backup = "";
    public String googleAppAdId = "";
    public String googleBannerAdId = "";
    public String googleInterstitialAdID = "";
    public String googleRewardedAdId = "";
    public Set<String> imageBackArray;
    public String imdb_api = "";
    public String imdb_image_api = "";
    public String ip_stack_key = "";
    public boolean is_4k_on;
    public boolean is_cast_on;
    public boolean is_private_access_on;
    public boolean is_remote_support;
    public boolean is_subscribed;
    public boolean is_vpn_on;
    public String isp2penabled = "";
    public String legal_msg = "";
    public String login_activate = "";
    public String login_code_universal = "";
    public String login_id_pin = "";
    public String login_mac_key = "";
    public String login_qr = "";
    public boolean login_ticker;
    public String mackey = "";
    public String mackey_step = "";
    public String main_config_url = "";
    public String movie_show_request = "";
    public String movie_show_request_to_email = "";
    public String movie_shows_reqest_email_subject = "";
    public String mqtt_endpoint = "";
    public String mqtt_server = "";
    public String multi_profile = "";
    public String multi_profile_auto_login = "";
    public boolean name_filter;
    public String onlineAddM3uList = "";
    public String onlineAddXstreamList = "";
    public String onlineDeleteListItem = "";
    public String onlineGetList = "";
    /** A header the players send with each stream; null until the config names one (the players test for null). */
    public String onlineHeaderKey;
    public String onlineHeaderValue;
    public String onlineLogin = "";
    public String onlineRegister = "";
    public String onlineUpdateM3uEpgUrl = "";
    public boolean only_xmsp;
    public String p2p_setting_default = "";
    public String p2p_signal = "";
    public String package_name = "";
    public String playlist = "";
    public String pluginlist = "";
    public ArrayList<PremiumModel> premiumModelArrayList;
    public String private_4k_gdrive_api_key = "";
    public String private_4k_url = "";
    public String private_domain_url = "";
    public boolean private_menu;
    public String qr_data = "";
    public String qr_step = "";
    public boolean recent_play;
    public String recording = "";
    public boolean remind_me;
    public String report_api = "";
    public String report_issue_from_email = "";
    public String report_issue_to_email = "";
    public String server_selection = "";
    public boolean showAds;
    public boolean showAppList;
    public boolean showSettings;
    public boolean showWIFI;
    public boolean show_device_type;
    public boolean show_language_selection;
    public String slack_token = "";
    public String smtp_from_email = "";
    public String smtp_pass = "";
    public String smtp_port = "";
    public String smtp_server = "";
    public String smtp_username = "";
    public String splash_condition = "";
    public String splash_image = "";
    public String sport_guide = "";
    public String startupMsg = "";
    public String startup_archive_category = "";
    public boolean startup_plugin_install;
    public String stream_format = "";
    public boolean sub_in_app_status;
    public String sub_licence_key = "";
    public String sub_product_id = "";
    public String sub_splash = "";
    public String sub_user_profile = "";
    public String sub_user_profile_default = "";
    public String sub_user_profile_max_limit = "";
    public String sub_user_profile_select_on_start = "";
    public String sub_user_profile_setting = "";
    public String support_email = "";
    public String support_skype = "";
    public String support_telegram = "";
    public String support_web = "";
    public String support_whatsapp = "";
    public String theme_account_info = "";
    public String theme_app_settings = "";
    public String theme_catchup = "";
    public String theme_change_allow = "";
    public String theme_change_language = "";
    public String theme_change_layout = "";
    public String theme_check_update = "";
    public String theme_clear_cache = "";
    public String theme_default_layout = "";
    public String theme_device_type = "";
    public String theme_epg_guide = "";
    public String theme_external_player = "";
    public String theme_favorite = "";
    public String theme_general_setting = "";
    public String theme_live_tv = "";
    public String theme_menu_image_status = "";
    public String theme_movies = "";
    public String theme_multi_screen = "";
    public String theme_parent_control = "";
    public String theme_player_selection = "";
    public String theme_privacy_policy = "";
    public String theme_recent = "";
    public String theme_recording = "";
    public String theme_search = "";
    public String theme_series = "";
    public String theme_share_screen = "";
    public String theme_speed_test = "";
    public String theme_stream_format = "";
    public String theme_support = "";
    public String theme_system_settings = "";
    public String theme_time_format = "";
    public String theme_vpn = "";
    public String trakt_api_key = "";
    public String user_logging = "";
    public String verifyDevice = "";
    public long version_code;
    public boolean version_force_update;
    public String version_message = "";
    public String version_name = "";
    public String version_url = "";
    public String version_url_apk = "";
    public String vpn_gate_id = "";
    public String vpn_gate_url = "";
    public String vpn_login = "";
    public String vpn_password = "";
    public String vpn_subsplash = "";
    public String vpn_url = "";
    public String vpn_user_name = "";
    public String web_privacy_policy = "";
    public String yandexKey = "";

    public String getAbout_description() {
        return about_description;
    }

    public void setAbout_description(String about_description) {
        this.about_description = about_description;
    }

    public String getAbout_developed() {
        return about_developed;
    }

    public void setAbout_developed(String about_developed) {
        this.about_developed = about_developed;
    }

    public String getAbout_name() {
        return about_name;
    }

    public void setAbout_name(String about_name) {
        this.about_name = about_name;
    }

    public String getAbout_skype() {
        return about_skype;
    }

    public void setAbout_skype(String about_skype) {
        this.about_skype = about_skype;
    }

    public String getAbout_telegram() {
        return about_telegram;
    }

    public void setAbout_telegram(String about_telegram) {
        this.about_telegram = about_telegram;
    }

    public String getAbout_whatsapp() {
        return about_whatsapp;
    }

    public void setAbout_whatsapp(String about_whatsapp) {
        this.about_whatsapp = about_whatsapp;
    }

    public String getActivation_step() {
        return activation_step;
    }

    public void setActivation_step(String activation_step) {
        this.activation_step = activation_step;
    }

    public String getAds_native() {
        return ads_native;
    }

    public void setAds_native(String ads_native) {
        this.ads_native = ads_native;
    }

    public String getAnalyt_key() {
        return analyt_key;
    }

    public void setAnalyt_key(String analyt_key) {
        this.analyt_key = analyt_key;
    }

    public String getAnalyt_server() {
        return analyt_server;
    }

    public void setAnalyt_server(String analyt_server) {
        this.analyt_server = analyt_server;
    }

    public String getApp_ads_endpoint() {
        return app_ads_endpoint;
    }

    public void setApp_ads_endpoint(String app_ads_endpoint) {
        this.app_ads_endpoint = app_ads_endpoint;
    }

    public ArrayList<AppAnnouncementModel> getApp_announcement() {
        return app_announcement;
    }

    public void setApp_announcement(ArrayList<AppAnnouncementModel> app_announcement) {
        this.app_announcement = app_announcement;
    }

    public String getApp_api_endpoint() {
        return app_api_endpoint;
    }

    public void setApp_api_endpoint(String app_api_endpoint) {
        this.app_api_endpoint = app_api_endpoint;
    }

    public boolean isApp_external_plugin() {
        return app_external_plugin;
    }

    public void setApp_external_plugin(boolean app_external_plugin) {
        this.app_external_plugin = app_external_plugin;
    }

    public String getApp_general_settings() {
        return app_general_settings;
    }

    public void setApp_general_settings(String app_general_settings) {
        this.app_general_settings = app_general_settings;
    }

    public boolean isApp_img() {
        return app_img;
    }

    public void setApp_img(boolean app_img) {
        this.app_img = app_img;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public String getApp_mobile_icon() {
        return app_mobile_icon;
    }

    public void setApp_mobile_icon(String app_mobile_icon) {
        this.app_mobile_icon = app_mobile_icon;
    }

    public String getApp_mode() {
        return app_mode;
    }

    public void setApp_mode(String app_mode) {
        this.app_mode = app_mode;
    }

    public String getApp_settings() {
        return app_settings;
    }

    public void setApp_settings(String app_settings) {
        this.app_settings = app_settings;
    }

    public String getApp_settings_passcode() {
        return app_settings_passcode;
    }

    public void setApp_settings_passcode(String app_settings_passcode) {
        this.app_settings_passcode = app_settings_passcode;
    }

    public String getApp_tv_banner() {
        return app_tv_banner;
    }

    public void setApp_tv_banner(String app_tv_banner) {
        this.app_tv_banner = app_tv_banner;
    }

    public String getApp_vast_ads_h() {
        return app_vast_ads_h;
    }

    public void setApp_vast_ads_h(String app_vast_ads_h) {
        this.app_vast_ads_h = app_vast_ads_h;
    }

    public String getApp_vast_ads_h_status() {
        return app_vast_ads_h_status;
    }

    public void setApp_vast_ads_h_status(String app_vast_ads_h_status) {
        this.app_vast_ads_h_status = app_vast_ads_h_status;
    }

    public String getApp_vast_ads_info() {
        return app_vast_ads_info;
    }

    public void setApp_vast_ads_info(String app_vast_ads_info) {
        this.app_vast_ads_info = app_vast_ads_info;
    }

    public String getApp_vast_ads_info_status() {
        return app_vast_ads_info_status;
    }

    public void setApp_vast_ads_info_status(String app_vast_ads_info_status) {
        this.app_vast_ads_info_status = app_vast_ads_info_status;
    }

    public String getApp_vast_ads_info_type() {
        return app_vast_ads_info_type;
    }

    public void setApp_vast_ads_info_type(String app_vast_ads_info_type) {
        this.app_vast_ads_info_type = app_vast_ads_info_type;
    }

    public String getApp_vast_ads_live_h() {
        return app_vast_ads_live_h;
    }

    public void setApp_vast_ads_live_h(String app_vast_ads_live_h) {
        this.app_vast_ads_live_h = app_vast_ads_live_h;
    }

    public String getApp_vast_ads_live_h_status() {
        return app_vast_ads_live_h_status;
    }

    public void setApp_vast_ads_live_h_status(String app_vast_ads_live_h_status) {
        this.app_vast_ads_live_h_status = app_vast_ads_live_h_status;
    }

    public String getApp_vast_ads_live_h_type() {
        return app_vast_ads_live_h_type;
    }

    public void setApp_vast_ads_live_h_type(String app_vast_ads_live_h_type) {
        this.app_vast_ads_live_h_type = app_vast_ads_live_h_type;
    }

    public String getApp_vast_ads_live_s() {
        return app_vast_ads_live_s;
    }

    public void setApp_vast_ads_live_s(String app_vast_ads_live_s) {
        this.app_vast_ads_live_s = app_vast_ads_live_s;
    }

    public String getApp_vast_ads_live_s_full() {
        return app_vast_ads_live_s_full;
    }

    public void setApp_vast_ads_live_s_full(String app_vast_ads_live_s_full) {
        this.app_vast_ads_live_s_full = app_vast_ads_live_s_full;
    }

    public String getApp_vast_ads_live_s_status() {
        return app_vast_ads_live_s_status;
    }

    public void setApp_vast_ads_live_s_status(String app_vast_ads_live_s_status) {
        this.app_vast_ads_live_s_status = app_vast_ads_live_s_status;
    }

    public String getApp_vast_ads_live_s_type() {
        return app_vast_ads_live_s_type;
    }

    public void setApp_vast_ads_live_s_type(String app_vast_ads_live_s_type) {
        this.app_vast_ads_live_s_type = app_vast_ads_live_s_type;
    }

    public String getApp_vast_ads_s() {
        return app_vast_ads_s;
    }

    public void setApp_vast_ads_s(String app_vast_ads_s) {
        this.app_vast_ads_s = app_vast_ads_s;
    }

    public String getApp_vast_ads_s_status() {
        return app_vast_ads_s_status;
    }

    public void setApp_vast_ads_s_status(String app_vast_ads_s_status) {
        this.app_vast_ads_s_status = app_vast_ads_s_status;
    }

    public String getApp_vast_ads_show_h() {
        return app_vast_ads_show_h;
    }

    public void setApp_vast_ads_show_h(String app_vast_ads_show_h) {
        this.app_vast_ads_show_h = app_vast_ads_show_h;
    }

    public String getApp_vast_ads_show_h_status() {
        return app_vast_ads_show_h_status;
    }

    public void setApp_vast_ads_show_h_status(String app_vast_ads_show_h_status) {
        this.app_vast_ads_show_h_status = app_vast_ads_show_h_status;
    }

    public String getApp_vast_ads_show_h_type() {
        return app_vast_ads_show_h_type;
    }

    public void setApp_vast_ads_show_h_type(String app_vast_ads_show_h_type) {
        this.app_vast_ads_show_h_type = app_vast_ads_show_h_type;
    }

    public String getApp_vast_ads_show_s() {
        return app_vast_ads_show_s;
    }

    public void setApp_vast_ads_show_s(String app_vast_ads_show_s) {
        this.app_vast_ads_show_s = app_vast_ads_show_s;
    }

    public String getApp_vast_ads_show_s_status() {
        return app_vast_ads_show_s_status;
    }

    public void setApp_vast_ads_show_s_status(String app_vast_ads_show_s_status) {
        this.app_vast_ads_show_s_status = app_vast_ads_show_s_status;
    }

    public String getApp_vast_ads_show_s_type() {
        return app_vast_ads_show_s_type;
    }

    public void setApp_vast_ads_show_s_type(String app_vast_ads_show_s_type) {
        this.app_vast_ads_show_s_type = app_vast_ads_show_s_type;
    }

    public String getApp_vast_ads_vod_h() {
        return app_vast_ads_vod_h;
    }

    public void setApp_vast_ads_vod_h(String app_vast_ads_vod_h) {
        this.app_vast_ads_vod_h = app_vast_ads_vod_h;
    }

    public String getApp_vast_ads_vod_h_status() {
        return app_vast_ads_vod_h_status;
    }

    public void setApp_vast_ads_vod_h_status(String app_vast_ads_vod_h_status) {
        this.app_vast_ads_vod_h_status = app_vast_ads_vod_h_status;
    }

    public String getApp_vast_ads_vod_h_type() {
        return app_vast_ads_vod_h_type;
    }

    public void setApp_vast_ads_vod_h_type(String app_vast_ads_vod_h_type) {
        this.app_vast_ads_vod_h_type = app_vast_ads_vod_h_type;
    }

    public String getApp_vast_ads_vod_s() {
        return app_vast_ads_vod_s;
    }

    public void setApp_vast_ads_vod_s(String app_vast_ads_vod_s) {
        this.app_vast_ads_vod_s = app_vast_ads_vod_s;
    }

    public String getApp_vast_ads_vod_s_status() {
        return app_vast_ads_vod_s_status;
    }

    public void setApp_vast_ads_vod_s_status(String app_vast_ads_vod_s_status) {
        this.app_vast_ads_vod_s_status = app_vast_ads_vod_s_status;
    }

    public String getApp_vast_ads_vod_s_type() {
        return app_vast_ads_vod_s_type;
    }

    public void setApp_vast_ads_vod_s_type(String app_vast_ads_vod_s_type) {
        this.app_vast_ads_vod_s_type = app_vast_ads_vod_s_type;
    }

    public String getAuto_login() {
        return auto_login;
    }

    public void setAuto_login(String auto_login) {
        this.auto_login = auto_login;
    }

    public String getBack_image() {
        return back_image;
    }

    public void setBack_image(String back_image) {
        this.back_image = back_image;
    }

    public boolean isBackground_auto_change() {
        return background_auto_change;
    }

    public void setBackground_auto_change(boolean background_auto_change) {
        this.background_auto_change = background_auto_change;
    }

    public boolean isBackground_mannual_change() {
        return background_mannual_change;
    }

    public void setBackground_mannual_change(boolean background_mannual_change) {
        this.background_mannual_change = background_mannual_change;
    }

    public String getBackground_orverlay_color_code() {
        return background_orverlay_color_code;
    }

    public void setBackground_orverlay_color_code(String background_orverlay_color_code) {
        this.background_orverlay_color_code = background_orverlay_color_code;
    }

    public String getBase_m3u_to_json_converter() {
        return base_m3u_to_json_converter;
    }

    public void setBase_m3u_to_json_converter(String base_m3u_to_json_converter) {
        this.base_m3u_to_json_converter = base_m3u_to_json_converter;
    }

    public boolean isCatchup() {
        return catchup;
    }

    public void setCatchup(boolean catchup) {
        this.catchup = catchup;
    }

    public String getChannel_report_email_subject() {
        return channel_report_email_subject;
    }

    public void setChannel_report_email_subject(String channel_report_email_subject) {
        this.channel_report_email_subject = channel_report_email_subject;
    }

    public String getChannel_reporting() {
        return channel_reporting;
    }

    public void setChannel_reporting(String channel_reporting) {
        this.channel_reporting = channel_reporting;
    }

    public String getChannel_reporting_to_email() {
        return channel_reporting_to_email;
    }

    public void setChannel_reporting_to_email(String channel_reporting_to_email) {
        this.channel_reporting_to_email = channel_reporting_to_email;
    }

    public String getChat_url() {
        return chat_url;
    }

    public void setChat_url(String chat_url) {
        this.chat_url = chat_url;
    }

    public String getCheck_ip() {
        return check_ip;
    }

    public void setCheck_ip(String check_ip) {
        this.check_ip = check_ip;
    }

    public String getClear_catch() {
        return clear_catch;
    }

    public void setClear_catch(String clear_catch) {
        this.clear_catch = clear_catch;
    }

    public boolean isCloudTimeShift() {
        return cloudTimeShift;
    }

    public void setCloudTimeShift(boolean cloudTimeShift) {
        this.cloudTimeShift = cloudTimeShift;
    }

    public String getCloud_recent_fav() {
        return cloud_recent_fav;
    }

    public void setCloud_recent_fav(String cloud_recent_fav) {
        this.cloud_recent_fav = cloud_recent_fav;
    }

    public String getCloud_recent_fav_url() {
        return cloud_recent_fav_url;
    }

    public void setCloud_recent_fav_url(String cloud_recent_fav_url) {
        this.cloud_recent_fav_url = cloud_recent_fav_url;
    }

    public boolean isCloud_recording() {
        return cloud_recording;
    }

    public void setCloud_recording(boolean cloud_recording) {
        this.cloud_recording = cloud_recording;
    }

    public boolean isCloudcatchup() {
        return cloudcatchup;
    }

    public void setCloudcatchup(boolean cloudcatchup) {
        this.cloudcatchup = cloudcatchup;
    }

    public boolean getDashbord_ticker() {
        return dashbord_ticker;
    }

    public void setDashbord_ticker(boolean dashbord_ticker) {
        this.dashbord_ticker = dashbord_ticker;
    }

    public boolean isDefault_play() {
        return default_play;
    }

    public void setDefault_play(boolean default_play) {
        this.default_play = default_play;
    }

    public ArrayList<DnsModel> getDnsArray() {
        return dnsArray;
    }

    public void setDnsArray(ArrayList<DnsModel> dnsArray) {
        this.dnsArray = dnsArray;
    }

    public String getDomain_url() {
        return domain_url;
    }

    public void setDomain_url(String domain_url) {
        this.domain_url = domain_url;
    }

    public long getEnc_level() {
        return enc_level;
    }

    public void setEnc_level(long enc_level) {
        this.enc_level = enc_level;
    }

    public String getFallback() {
        return fallback;
    }

    public void setFallback(String fallback) {
        this.fallback = fallback;
    }

    public String getFallback_backup() {
        return fallback_backup;
    }

    public void setFallback_backup(String fallback_backup) {
        this.fallback_backup = fallback_backup;
    }

    public String getGoogleAppAdId() {
        return googleAppAdId;
    }

    public void setGoogleAppAdId(String googleAppAdId) {
        this.googleAppAdId = googleAppAdId;
    }

    public String getGoogleBannerAdId() {
        return googleBannerAdId;
    }

    public void setGoogleBannerAdId(String googleBannerAdId) {
        this.googleBannerAdId = googleBannerAdId;
    }

    public String getGoogleInterstitialAdID() {
        return googleInterstitialAdID;
    }

    public void setGoogleInterstitialAdID(String googleInterstitialAdID) {
        this.googleInterstitialAdID = googleInterstitialAdID;
    }

    public String getGoogleRewardedAdId() {
        return googleRewardedAdId;
    }

    public void setGoogleRewardedAdId(String googleRewardedAdId) {
        this.googleRewardedAdId = googleRewardedAdId;
    }

    public Set<String> getImageBackArray() {
        return imageBackArray;
    }

    public void setImageBackArray(Set<String> imageBackArray) {
        this.imageBackArray = imageBackArray;
    }

    public String getImdb_api() {
        return imdb_api;
    }

    public void setImdb_api(String imdb_api) {
        this.imdb_api = imdb_api;
    }

    public String getImdb_image_api() {
        return imdb_image_api;
    }

    public void setImdb_image_api(String imdb_image_api) {
        this.imdb_image_api = imdb_image_api;
    }

    public String getIp_stack_key() {
        return ip_stack_key;
    }

    public void setIp_stack_key(String ip_stack_key) {
        this.ip_stack_key = ip_stack_key;
    }

    public boolean isIs_4k_on() {
        return is_4k_on;
    }

    public void setIs_4k_on(boolean is_4k_on) {
        this.is_4k_on = is_4k_on;
    }

    public boolean isIs_cast_on() {
        return is_cast_on;
    }

    public void setIs_cast_on(boolean is_cast_on) {
        this.is_cast_on = is_cast_on;
    }

    public boolean isIs_private_access_on() {
        return is_private_access_on;
    }

    public void setIs_private_access_on(boolean is_private_access_on) {
        this.is_private_access_on = is_private_access_on;
    }

    public boolean isIs_remote_support() {
        return is_remote_support;
    }

    public void setIs_remote_support(boolean is_remote_support) {
        this.is_remote_support = is_remote_support;
    }

    public boolean isIs_subscribed() {
        return is_subscribed;
    }

    public void setIs_subscribed(boolean is_subscribed) {
        this.is_subscribed = is_subscribed;
    }

    public boolean isIs_vpn_on() {
        return is_vpn_on;
    }

    public void setIs_vpn_on(boolean is_vpn_on) {
        this.is_vpn_on = is_vpn_on;
    }

    public String getIsp2penabled() {
        return isp2penabled;
    }

    public void setIsp2penabled(String isp2penabled) {
        this.isp2penabled = isp2penabled;
    }

    public String getLegal_msg() {
        return legal_msg;
    }

    public void setLegal_msg(String legal_msg) {
        this.legal_msg = legal_msg;
    }

    public String getLogin_activate() {
        return login_activate;
    }

    public void setLogin_activate(String login_activate) {
        this.login_activate = login_activate;
    }

    public String getLogin_code_universal() {
        return login_code_universal;
    }

    public void setLogin_code_universal(String login_code_universal) {
        this.login_code_universal = login_code_universal;
    }

    public String getLogin_id_pin() {
        return login_id_pin;
    }

    public void setLogin_id_pin(String login_id_pin) {
        this.login_id_pin = login_id_pin;
    }

    public String getLogin_mac_key() {
        return login_mac_key;
    }

    public void setLogin_mac_key(String login_mac_key) {
        this.login_mac_key = login_mac_key;
    }

    public String getLogin_qr() {
        return login_qr;
    }

    public void setLogin_qr(String login_qr) {
        this.login_qr = login_qr;
    }

    public boolean isLogin_ticker() {
        return login_ticker;
    }

    public void setLogin_ticker(boolean login_ticker) {
        this.login_ticker = login_ticker;
    }

    public String getMackey() {
        return mackey;
    }

    public void setMackey(String mackey) {
        this.mackey = mackey;
    }

    public String getMackey_step() {
        return mackey_step;
    }

    public void setMackey_step(String mackey_step) {
        this.mackey_step = mackey_step;
    }

    public String getMain_config_url() {
        return main_config_url;
    }

    public void setMain_config_url(String main_config_url) {
        this.main_config_url = main_config_url;
    }

    public String getMovie_show_request() {
        return movie_show_request;
    }

    public void setMovie_show_request(String movie_show_request) {
        this.movie_show_request = movie_show_request;
    }

    public String getMovie_show_request_to_email() {
        return movie_show_request_to_email;
    }

    public void setMovie_show_request_to_email(String movie_show_request_to_email) {
        this.movie_show_request_to_email = movie_show_request_to_email;
    }

    public String getMovie_shows_reqest_email_subject() {
        return movie_shows_reqest_email_subject;
    }

    public void setMovie_shows_reqest_email_subject(String movie_shows_reqest_email_subject) {
        this.movie_shows_reqest_email_subject = movie_shows_reqest_email_subject;
    }

    public String getMqtt_endpoint() {
        return mqtt_endpoint;
    }

    public void setMqtt_endpoint(String mqtt_endpoint) {
        this.mqtt_endpoint = mqtt_endpoint;
    }

    public String getMqtt_server() {
        return mqtt_server;
    }

    public void setMqtt_server(String mqtt_server) {
        this.mqtt_server = mqtt_server;
    }

    public String getMulti_profile() {
        return multi_profile;
    }

    public void setMulti_profile(String multi_profile) {
        this.multi_profile = multi_profile;
    }

    public String getMulti_profile_auto_login() {
        return multi_profile_auto_login;
    }

    public void setMulti_profile_auto_login(String multi_profile_auto_login) {
        this.multi_profile_auto_login = multi_profile_auto_login;
    }

    public boolean isName_filter() {
        return name_filter;
    }

    public void setName_filter(boolean name_filter) {
        this.name_filter = name_filter;
    }

    public String getOnlineAddM3uList() {
        return onlineAddM3uList;
    }

    public void setOnlineAddM3uList(String onlineAddM3uList) {
        this.onlineAddM3uList = onlineAddM3uList;
    }

    public String getOnlineAddXstreamList() {
        return onlineAddXstreamList;
    }

    public void setOnlineAddXstreamList(String onlineAddXstreamList) {
        this.onlineAddXstreamList = onlineAddXstreamList;
    }

    public String getOnlineDeleteListItem() {
        return onlineDeleteListItem;
    }

    public void setOnlineDeleteListItem(String onlineDeleteListItem) {
        this.onlineDeleteListItem = onlineDeleteListItem;
    }

    public String getOnlineGetList() {
        return onlineGetList;
    }

    public void setOnlineGetList(String onlineGetList) {
        this.onlineGetList = onlineGetList;
    }

    public String getOnlineHeaderKey() {
        return onlineHeaderKey;
    }

    public void setOnlineHeaderKey(String onlineHeaderKey) {
        this.onlineHeaderKey = onlineHeaderKey;
    }

    public String getOnlineHeaderValue() {
        return onlineHeaderValue;
    }

    public void setOnlineHeaderValue(String onlineHeaderValue) {
        this.onlineHeaderValue = onlineHeaderValue;
    }

    public String getOnlineLogin() {
        return onlineLogin;
    }

    public void setOnlineLogin(String onlineLogin) {
        this.onlineLogin = onlineLogin;
    }

    public String getOnlineRegister() {
        return onlineRegister;
    }

    public void setOnlineRegister(String onlineRegister) {
        this.onlineRegister = onlineRegister;
    }

    public String getOnlineUpdateM3uEpgUrl() {
        return onlineUpdateM3uEpgUrl;
    }

    public void setOnlineUpdateM3uEpgUrl(String onlineUpdateM3uEpgUrl) {
        this.onlineUpdateM3uEpgUrl = onlineUpdateM3uEpgUrl;
    }

    public boolean isOnly_xmsp() {
        return only_xmsp;
    }

    public void setOnly_xmsp(boolean only_xmsp) {
        this.only_xmsp = only_xmsp;
    }

    public String getP2p_setting_default() {
        return p2p_setting_default;
    }

    public void setP2p_setting_default(String p2p_setting_default) {
        this.p2p_setting_default = p2p_setting_default;
    }

    public String getP2p_signal() {
        return p2p_signal;
    }

    public void setP2p_signal(String p2p_signal) {
        this.p2p_signal = p2p_signal;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getPlaylist() {
        return playlist;
    }

    public void setPlaylist(String playlist) {
        this.playlist = playlist;
    }

    public String getPluginlist() {
        return pluginlist;
    }

    public void setPluginlist(String pluginlist) {
        this.pluginlist = pluginlist;
    }

    public ArrayList<PremiumModel> getPremiumModelArrayList() {
        return premiumModelArrayList;
    }

    public void setPremiumModelArrayList(ArrayList<PremiumModel> premiumModelArrayList) {
        this.premiumModelArrayList = premiumModelArrayList;
    }

    public String getPrivate_4k_gdrive_api_key() {
        return private_4k_gdrive_api_key;
    }

    public void setPrivate_4k_gdrive_api_key(String private_4k_gdrive_api_key) {
        this.private_4k_gdrive_api_key = private_4k_gdrive_api_key;
    }

    public String getPrivate_4k_url() {
        return private_4k_url;
    }

    public void setPrivate_4k_url(String private_4k_url) {
        this.private_4k_url = private_4k_url;
    }

    public String getPrivate_domain_url() {
        return private_domain_url;
    }

    public void setPrivate_domain_url(String private_domain_url) {
        this.private_domain_url = private_domain_url;
    }

    public boolean isPrivate_menu() {
        return private_menu;
    }

    public void setPrivate_menu(boolean private_menu) {
        this.private_menu = private_menu;
    }

    public String getQr_data() {
        return qr_data;
    }

    public void setQr_data(String qr_data) {
        this.qr_data = qr_data;
    }

    public String getQr_step() {
        return qr_step;
    }

    public void setQr_step(String qr_step) {
        this.qr_step = qr_step;
    }

    public boolean isRecent_play() {
        return recent_play;
    }

    public void setRecent_play(boolean recent_play) {
        this.recent_play = recent_play;
    }

    public String getRecording() {
        return recording;
    }

    public void setRecording(String recording) {
        this.recording = recording;
    }

    public boolean getRemind_me() {
        return remind_me;
    }

    public void setRemind_me(boolean remind_me) {
        this.remind_me = remind_me;
    }

    public String getReport_api() {
        return report_api;
    }

    public void setReport_api(String report_api) {
        this.report_api = report_api;
    }

    public String getReport_issue_from_email() {
        return report_issue_from_email;
    }

    public void setReport_issue_from_email(String report_issue_from_email) {
        this.report_issue_from_email = report_issue_from_email;
    }

    public String getReport_issue_to_email() {
        return report_issue_to_email;
    }

    public void setReport_issue_to_email(String report_issue_to_email) {
        this.report_issue_to_email = report_issue_to_email;
    }

    public String getServer_selection() {
        return server_selection;
    }

    public void setServer_selection(String server_selection) {
        this.server_selection = server_selection;
    }

    public boolean isShowAds() {
        return showAds;
    }

    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
    }

    public boolean isShowAppList() {
        return showAppList;
    }

    public void setShowAppList(boolean showAppList) {
        this.showAppList = showAppList;
    }

    public boolean isShowSettings() {
        return showSettings;
    }

    public void setShowSettings(boolean showSettings) {
        this.showSettings = showSettings;
    }

    public boolean isShowWIFI() {
        return showWIFI;
    }

    public void setShowWIFI(boolean showWIFI) {
        this.showWIFI = showWIFI;
    }

    public boolean isShow_device_type() {
        return show_device_type;
    }

    public void setShow_device_type(boolean show_device_type) {
        this.show_device_type = show_device_type;
    }

    public boolean isShow_language_selection() {
        return show_language_selection;
    }

    public void setShow_language_selection(boolean show_language_selection) {
        this.show_language_selection = show_language_selection;
    }

    public String getSlack_token() {
        return slack_token;
    }

    public void setSlack_token(String slack_token) {
        this.slack_token = slack_token;
    }

    public String getSmtp_from_email() {
        return smtp_from_email;
    }

    public void setSmtp_from_email(String smtp_from_email) {
        this.smtp_from_email = smtp_from_email;
    }

    public String getSmtp_pass() {
        return smtp_pass;
    }

    public void setSmtp_pass(String smtp_pass) {
        this.smtp_pass = smtp_pass;
    }

    public String getSmtp_port() {
        return smtp_port;
    }

    public void setSmtp_port(String smtp_port) {
        this.smtp_port = smtp_port;
    }

    public String getSmtp_server() {
        return smtp_server;
    }

    public void setSmtp_server(String smtp_server) {
        this.smtp_server = smtp_server;
    }

    public String getSmtp_username() {
        return smtp_username;
    }

    public void setSmtp_username(String smtp_username) {
        this.smtp_username = smtp_username;
    }

    public String getSplash_condition() {
        return splash_condition;
    }

    public void setSplash_condition(String splash_condition) {
        this.splash_condition = splash_condition;
    }

    public String getSplash_image() {
        return splash_image;
    }

    public void setSplash_image(String splash_image) {
        this.splash_image = splash_image;
    }

    public String getSport_guide() {
        return sport_guide;
    }

    public void setSport_guide(String sport_guide) {
        this.sport_guide = sport_guide;
    }

    public String getStartupMsg() {
        return startupMsg;
    }

    public void setStartupMsg(String startupMsg) {
        this.startupMsg = startupMsg;
    }

    public String getStartup_archive_category() {
        return startup_archive_category;
    }

    public void setStartup_archive_category(String startup_archive_category) {
        this.startup_archive_category = startup_archive_category;
    }

    public boolean isStartup_plugin_install() {
        return startup_plugin_install;
    }

    public void setStartup_plugin_install(boolean startup_plugin_install) {
        this.startup_plugin_install = startup_plugin_install;
    }

    public String getStream_format() {
        return stream_format;
    }

    public void setStream_format(String stream_format) {
        this.stream_format = stream_format;
    }

    public boolean getSub_in_app_status() {
        return sub_in_app_status;
    }

    public void setSub_in_app_status(boolean sub_in_app_status) {
        this.sub_in_app_status = sub_in_app_status;
    }

    public String getSub_licence_key() {
        return sub_licence_key;
    }

    public void setSub_licence_key(String sub_licence_key) {
        this.sub_licence_key = sub_licence_key;
    }

    public String getSub_product_id() {
        return sub_product_id;
    }

    public void setSub_product_id(String sub_product_id) {
        this.sub_product_id = sub_product_id;
    }

    public String getSub_splash() {
        return sub_splash;
    }

    public void setSub_splash(String sub_splash) {
        this.sub_splash = sub_splash;
    }

    public String getSub_user_profile() {
        return sub_user_profile;
    }

    public void setSub_user_profile(String sub_user_profile) {
        this.sub_user_profile = sub_user_profile;
    }

    public String getSub_user_profile_default() {
        return sub_user_profile_default;
    }

    public void setSub_user_profile_default(String sub_user_profile_default) {
        this.sub_user_profile_default = sub_user_profile_default;
    }

    public String getSub_user_profile_max_limit() {
        return sub_user_profile_max_limit;
    }

    public void setSub_user_profile_max_limit(String sub_user_profile_max_limit) {
        this.sub_user_profile_max_limit = sub_user_profile_max_limit;
    }

    public String getSub_user_profile_select_on_start() {
        return sub_user_profile_select_on_start;
    }

    public void setSub_user_profile_select_on_start(String sub_user_profile_select_on_start) {
        this.sub_user_profile_select_on_start = sub_user_profile_select_on_start;
    }

    public String getSub_user_profile_setting() {
        return sub_user_profile_setting;
    }

    public void setSub_user_profile_setting(String sub_user_profile_setting) {
        this.sub_user_profile_setting = sub_user_profile_setting;
    }

    public String getSupport_email() {
        return support_email;
    }

    public void setSupport_email(String support_email) {
        this.support_email = support_email;
    }

    public String getSupport_skype() {
        return support_skype;
    }

    public void setSupport_skype(String support_skype) {
        this.support_skype = support_skype;
    }

    public String getSupport_telegram() {
        return support_telegram;
    }

    public void setSupport_telegram(String support_telegram) {
        this.support_telegram = support_telegram;
    }

    public String getSupport_web() {
        return support_web;
    }

    public void setSupport_web(String support_web) {
        this.support_web = support_web;
    }

    public String getSupport_whatsapp() {
        return support_whatsapp;
    }

    public void setSupport_whatsapp(String support_whatsapp) {
        this.support_whatsapp = support_whatsapp;
    }

    public String getTheme_account_info() {
        return theme_account_info;
    }

    public void setTheme_account_info(String theme_account_info) {
        this.theme_account_info = theme_account_info;
    }

    public String getTheme_app_settings() {
        return theme_app_settings;
    }

    public void setTheme_app_settings(String theme_app_settings) {
        this.theme_app_settings = theme_app_settings;
    }

    public String getTheme_catchup() {
        return theme_catchup;
    }

    public void setTheme_catchup(String theme_catchup) {
        this.theme_catchup = theme_catchup;
    }

    public String getTheme_change_allow() {
        return theme_change_allow;
    }

    public void setTheme_change_allow(String theme_change_allow) {
        this.theme_change_allow = theme_change_allow;
    }

    public String getTheme_change_language() {
        return theme_change_language;
    }

    public void setTheme_change_language(String theme_change_language) {
        this.theme_change_language = theme_change_language;
    }

    public String getTheme_change_layout() {
        return theme_change_layout;
    }

    public void setTheme_change_layout(String theme_change_layout) {
        this.theme_change_layout = theme_change_layout;
    }

    public String getTheme_check_update() {
        return theme_check_update;
    }

    public void setTheme_check_update(String theme_check_update) {
        this.theme_check_update = theme_check_update;
    }

    public String getTheme_clear_cache() {
        return theme_clear_cache;
    }

    public void setTheme_clear_cache(String theme_clear_cache) {
        this.theme_clear_cache = theme_clear_cache;
    }

    public String getTheme_default_layout() {
        return theme_default_layout;
    }

    public void setTheme_default_layout(String theme_default_layout) {
        this.theme_default_layout = theme_default_layout;
    }

    public String getTheme_device_type() {
        return theme_device_type;
    }

    public void setTheme_device_type(String theme_device_type) {
        this.theme_device_type = theme_device_type;
    }

    public String getTheme_epg_guide() {
        return theme_epg_guide;
    }

    public void setTheme_epg_guide(String theme_epg_guide) {
        this.theme_epg_guide = theme_epg_guide;
    }

    public String getTheme_external_player() {
        return theme_external_player;
    }

    public void setTheme_external_player(String theme_external_player) {
        this.theme_external_player = theme_external_player;
    }

    public String getTheme_favorite() {
        return theme_favorite;
    }

    public void setTheme_favorite(String theme_favorite) {
        this.theme_favorite = theme_favorite;
    }

    public String getTheme_general_setting() {
        return theme_general_setting;
    }

    public void setTheme_general_setting(String theme_general_setting) {
        this.theme_general_setting = theme_general_setting;
    }

    public String getTheme_live_tv() {
        return theme_live_tv;
    }

    public void setTheme_live_tv(String theme_live_tv) {
        this.theme_live_tv = theme_live_tv;
    }

    public String getTheme_menu_image_status() {
        return theme_menu_image_status;
    }

    public void setTheme_menu_image_status(String theme_menu_image_status) {
        this.theme_menu_image_status = theme_menu_image_status;
    }

    public String getTheme_movies() {
        return theme_movies;
    }

    public void setTheme_movies(String theme_movies) {
        this.theme_movies = theme_movies;
    }

    public String getTheme_multi_screen() {
        return theme_multi_screen;
    }

    public void setTheme_multi_screen(String theme_multi_screen) {
        this.theme_multi_screen = theme_multi_screen;
    }

    public String getTheme_parent_control() {
        return theme_parent_control;
    }

    public void setTheme_parent_control(String theme_parent_control) {
        this.theme_parent_control = theme_parent_control;
    }

    public String getTheme_player_selection() {
        return theme_player_selection;
    }

    public void setTheme_player_selection(String theme_player_selection) {
        this.theme_player_selection = theme_player_selection;
    }

    public String getTheme_privacy_policy() {
        return theme_privacy_policy;
    }

    public void setTheme_privacy_policy(String theme_privacy_policy) {
        this.theme_privacy_policy = theme_privacy_policy;
    }

    public String getTheme_recent() {
        return theme_recent;
    }

    public void setTheme_recent(String theme_recent) {
        this.theme_recent = theme_recent;
    }

    public String getTheme_recording() {
        return theme_recording;
    }

    public void setTheme_recording(String theme_recording) {
        this.theme_recording = theme_recording;
    }

    public String getTheme_search() {
        return theme_search;
    }

    public void setTheme_search(String theme_search) {
        this.theme_search = theme_search;
    }

    public String getTheme_series() {
        return theme_series;
    }

    public void setTheme_series(String theme_series) {
        this.theme_series = theme_series;
    }

    public String getTheme_share_screen() {
        return theme_share_screen;
    }

    public void setTheme_share_screen(String theme_share_screen) {
        this.theme_share_screen = theme_share_screen;
    }

    public String getTheme_speed_test() {
        return theme_speed_test;
    }

    public void setTheme_speed_test(String theme_speed_test) {
        this.theme_speed_test = theme_speed_test;
    }

    public String getTheme_stream_format() {
        return theme_stream_format;
    }

    public void setTheme_stream_format(String theme_stream_format) {
        this.theme_stream_format = theme_stream_format;
    }

    public String getTheme_support() {
        return theme_support;
    }

    public void setTheme_support(String theme_support) {
        this.theme_support = theme_support;
    }

    public String getTheme_system_settings() {
        return theme_system_settings;
    }

    public void setTheme_system_settings(String theme_system_settings) {
        this.theme_system_settings = theme_system_settings;
    }

    public String getTheme_time_format() {
        return theme_time_format;
    }

    public void setTheme_time_format(String theme_time_format) {
        this.theme_time_format = theme_time_format;
    }

    public String getTheme_vpn() {
        return theme_vpn;
    }

    public void setTheme_vpn(String theme_vpn) {
        this.theme_vpn = theme_vpn;
    }

    public String getTrakt_api_key() {
        return trakt_api_key;
    }

    public void setTrakt_api_key(String trakt_api_key) {
        this.trakt_api_key = trakt_api_key;
    }

    public String getUser_logging() {
        return user_logging;
    }

    public void setUser_logging(String user_logging) {
        this.user_logging = user_logging;
    }

    public String getVerifyDevice() {
        return verifyDevice;
    }

    public void setVerifyDevice(String verifyDevice) {
        this.verifyDevice = verifyDevice;
    }

    public long getVersion_code() {
        return version_code;
    }

    public void setVersion_code(long version_code) {
        this.version_code = version_code;
    }

    public boolean isVersion_force_update() {
        return version_force_update;
    }

    public void setVersion_force_update(boolean version_force_update) {
        this.version_force_update = version_force_update;
    }

    public String getVersion_message() {
        return version_message;
    }

    public void setVersion_message(String version_message) {
        this.version_message = version_message;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getVersion_url() {
        return version_url;
    }

    public void setVersion_url(String version_url) {
        this.version_url = version_url;
    }

    public String getVersion_url_apk() {
        return version_url_apk;
    }

    public void setVersion_url_apk(String version_url_apk) {
        this.version_url_apk = version_url_apk;
    }

    public String getVpn_gate_id() {
        return vpn_gate_id;
    }

    public void setVpn_gate_id(String vpn_gate_id) {
        this.vpn_gate_id = vpn_gate_id;
    }

    public String getVpn_gate_url() {
        return vpn_gate_url;
    }

    public void setVpn_gate_url(String vpn_gate_url) {
        this.vpn_gate_url = vpn_gate_url;
    }

    public String getVpn_login() {
        return vpn_login;
    }

    public void setVpn_login(String vpn_login) {
        this.vpn_login = vpn_login;
    }

    public String getVpn_password() {
        return vpn_password;
    }

    public void setVpn_password(String vpn_password) {
        this.vpn_password = vpn_password;
    }

    public String getVpn_subsplash() {
        return vpn_subsplash;
    }

    public void setVpn_subsplash(String vpn_subsplash) {
        this.vpn_subsplash = vpn_subsplash;
    }

    public String getVpn_url() {
        return vpn_url;
    }

    public void setVpn_url(String vpn_url) {
        this.vpn_url = vpn_url;
    }

    public String getVpn_user_name() {
        return vpn_user_name;
    }

    public void setVpn_user_name(String vpn_user_name) {
        this.vpn_user_name = vpn_user_name;
    }

    public String getWeb_privacy_policy() {
        return web_privacy_policy;
    }

    public void setWeb_privacy_policy(String web_privacy_policy) {
        this.web_privacy_policy = web_privacy_policy;
    }

    public String getYandexKey() {
        return yandexKey;
    }

    public void setYandexKey(String yandexKey) {
        this.yandexKey = yandexKey;
    }

    /** The sport guide entry shows when the config names its page. */
    public boolean hasSportguide() {
        return sport_guide != null && !sport_guide.trim().isEmpty();
    }
}
