package com.zalnotec.androidx.videoplayer.activities;

import android.view.View;
import com.zalnotec.androidx.videoplayer.models.PremiumModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import base.BaseActivity;
import app.common.RequestNames;

/**
 * Splash screen activity that turns the remote configuration JSON into settings on remoteConfig,
 * and derives the main config URL and encryption level from it.
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener {
    public RemoteConfigModel remoteConfig;
    public SplashActivity activity;
    public JSONObject config;
    /**
     * Stays -1 until parseConfig finishes without an exception, so -1 means no configuration was
     * fully applied.
     */
    public long encLevel = -1L;
    /**
     * Stays empty until parseConfig reaches its last steps, so any failure earlier in the parse
     * leaves it empty.
     */
    public String mainConfigUrl = "";
    public String defaultPluginList = "";

    // Reads the remote configuration JSON and copies each value into the remote config model.
    public final void parseConfig(String result) {
        // A null result returns before anything changes, so config, encLevel and mainConfigUrl
        // keep their earlier values.
        if (result == null) return;
        // Every read below can throw: malformed JSON, a value of the wrong type, a required nested
        // key that is missing, a bad number, or remoteConfig or activity being null. The catch
        // stops the parse at that point. Setters that already ran stay applied, and the ones after
        // it are skipped, so a failure gives a partial update.
        try {
            // The config field is replaced as soon as the text parses, even if a later step fails.
            config = new JSONObject(result);

            // Remote API key
            if (config.has("api_key")) {
                // Writes a static field, so the key is shared beyond this activity.
                RequestNames.apiKey = config.getString("api_key");
            }

            if (config.has("mqtt_server")) {
                remoteConfig.setMqtt_server(config.getString("mqtt_server"));
            }

            // This runs after mqtt_server, so when both keys are present the endpoint wins. The
            // package name is appended, for example "x/" becomes "x/com.bigsmoke.main.player".
            if (config.has("mqtt_endpoint")) {
                remoteConfig.setMqtt_server(config.getString("mqtt_endpoint") + "com.bigsmoke.main.player");
            }
            if (config.has("cloud_recent_fav_url")) {
                remoteConfig.setCloud_recent_fav_url(config.getString("cloud_recent_fav_url"));
            }

            if (config.has("cloud_recent_fav")) {
                remoteConfig.setCloud_recent_fav(config.getString("cloud_recent_fav"));
            }

            if (config.has("remind_me")) {
                // getBoolean throws on a value it cannot read as a boolean, which aborts the rest
                // of the parse. The flags read with Boolean.parseBoolean instead become false.
                remoteConfig.setRemind_me(config.getBoolean("remind_me"));
            }

            if (config.has("cloud_recording")) {
                remoteConfig.setCloud_recording(config.getBoolean("cloud_recording"));
            }

            if (config.has("plugin_list")) {
                // Also kept in this activity's own field, so it outlives this call separately from
                // remoteConfig.
                defaultPluginList = config.getString("plugin_list");
                remoteConfig.setPluginlist(defaultPluginList);
            }

            // api_end is reused below as scratch space for unrelated strings. It only holds the
            // endpoint right after this block.
            String api_end = "";
            if (config.has("app_api_endpoint")) {
                api_end = config.getString("app_api_endpoint");
                remoteConfig.setApp_api_endpoint(api_end);
            }

            if (config.has("content")) {
                // Throws if "content" is present but is not a JSON object.
                JSONObject contentConfig = config.getJSONObject("content");

                if (contentConfig.has("legal_msg")) {
                    api_end = contentConfig.getString("legal_msg");
                    remoteConfig.setLegal_msg(api_end);
                }
                if (contentConfig.has("qr_step")) {
                    api_end = contentConfig.getString("qr_step");
                    remoteConfig.setQr_step(api_end);
                }
                if (contentConfig.has("activation_step")) {
                    api_end = contentConfig.getString("activation_step");
                    remoteConfig.setActivation_step(api_end);
                }
                if (contentConfig.has("mackey_step")) {
                    api_end = contentConfig.getString("mackey_step");
                    remoteConfig.setMackey_step(api_end);
                }
            }

            if (config.has("login_id_pin")) {
                api_end = config.getString("login_id_pin");
                remoteConfig.setLogin_id_pin(api_end);
            }

            if (config.has("sport_guide")) {
                api_end = config.getString("sport_guide");
                remoteConfig.setSport_guide(api_end);
            }
            if (config.has("login_activate")) {
                api_end = config.getString("login_activate");
                remoteConfig.setLogin_activate(api_end);
            }
            if (config.has("login_qr")) {
                api_end = config.getString("login_qr");
                remoteConfig.setLogin_qr(api_end);
            }
            if (config.has("login_code_universal")) {
                api_end = config.getString("login_code_universal");
                remoteConfig.setLogin_code_universal(api_end);
            }

            if (config.has("login_mac_key")) {
                api_end = config.getString("login_mac_key");
                remoteConfig.setLogin_mac_key(api_end);
            }

            if (config.has("verifyDevice")) {
                api_end = config.getString("verifyDevice");
                remoteConfig.setVerifyDevice(api_end);
            }

            if (config.has("mackey")) {
                api_end = config.getString("mackey");
                remoteConfig.setMackey(api_end);
            }

            if (config.has("playlist")) {
                api_end = config.getString("playlist");
                remoteConfig.setPlaylist(api_end);
            }

            if (config.has("qr_data")) {
                api_end = config.getString("qr_data");
                remoteConfig.setQr_data(api_end);
            }

            if (config.has("startup_plugin_install")) {
                // parseBoolean gives true only for "true" in any letter case. Any other text, such
                // as "1" or "yes", gives false and does not throw.
                remoteConfig.setStartup_plugin_install(Boolean.parseBoolean(config.getString("startup_plugin_install")));
            }

            if (config.has("app_external_plugin")) {
                remoteConfig.setApp_external_plugin(Boolean.parseBoolean(config.getString("app_external_plugin")));
            }

            if (config.has("m3u_parse")) {
                remoteConfig.setBase_m3u_to_json_converter(config.getString("m3u_parse"));
            }

            if (config.has("private_video_url")) {
                remoteConfig.setPrivate_domain_url(config.getString("private_video_url"));
            }

            // Online list endpoints
            if (config.has("register")) {
                remoteConfig.setOnlineRegister(config.getString("register"));
            }

            if (config.has("login")) {
                remoteConfig.setOnlineLogin(config.getString("login"));
            }

            if (config.has("list_m3u_update")) {
                remoteConfig.setOnlineAddM3uList(config.getString("list_m3u_update"));
            }

            if (config.has("list_xstream_update")) {
                remoteConfig.setOnlineAddXstreamList(config.getString("list_xstream_update"));
            }

            if (config.has("list_update_epg")) {
                remoteConfig.setOnlineUpdateM3uEpgUrl(config.getString("list_update_epg"));
            }

            if (config.has("list_get")) {
                remoteConfig.setOnlineGetList(config.getString("list_get"));
            }

            if (config.has("deleteurl")) {
                remoteConfig.setOnlineDeleteListItem(config.getString("deleteurl"));
            }

            if (config.has("yandex_key")) {
                remoteConfig.setYandexKey(config.getString("yandex_key"));
            }

            if (config.has("imdb_api")) {
                remoteConfig.setImdb_api(config.getString("imdb_api"));
            }

            if (config.has("image_imdb")) {
                remoteConfig.setImdb_image_api(config.getString("image_imdb"));
            }
            if (config.has("trakt_api_key")) {
                remoteConfig.setTrakt_api_key(config.getString("trakt_api_key"));
            }
            if (config.has("slack_token")) {
                remoteConfig.setSlack_token(config.getString("slack_token"));
            }
            if (config.has("version_code")) {
                // A string of digits such as "42" gives 42. A value like "4.2" or "" throws and
                // stops the parse here.
                remoteConfig.setVersion_code(Long.parseLong(config.getString("version_code")));
            }
            if (config.has("version_name")) {
                remoteConfig.setVersion_name(config.getString("version_name"));
            }
            if (config.has("version_update_msg")) {
                remoteConfig.setVersion_message(config.getString("version_update_msg"));
            }
            if (config.has("version_download_url")) {
                remoteConfig.setVersion_url(config.getString("version_download_url"));
            }

            if (config.has("version_download_url_apk")) {
                remoteConfig.setVersion_url_apk(config.getString("version_download_url_apk"));
            }

            if (config.has("version_force_update")) {
                remoteConfig.setVersion_force_update(Boolean.parseBoolean(config.getString("version_force_update")));
            }
            if (config.has("privacy_policy")) {
                remoteConfig.setWeb_privacy_policy(config.getString("privacy_policy"));
            }
            if (config.has("startup_msg")) {
                remoteConfig.setStartupMsg(config.getString("startup_msg"));
            }

            // Remote Config Ads
            if (config.has("ads_status")) {
                remoteConfig.setShowAds(Boolean.parseBoolean(config.getString("ads_status")));
            }

            if (config.has("ads_app_id")) {
                remoteConfig.setGoogleAppAdId(config.getString("ads_app_id"));
            }
            if (config.has("ads_banner")) {
                remoteConfig.setGoogleBannerAdId(config.getString("ads_banner"));
            }
            if (config.has("ads_intrestial")) {
                remoteConfig.setGoogleInterstitialAdID(config.getString("ads_intrestial"));
            }
            if (config.has("ads_rewarded")) {
                remoteConfig.setGoogleRewardedAdId(config.getString("ads_rewarded"));
            }

            //Remote Config Features Allow 4K
            if (config.has("allow_4k")) {
                remoteConfig.setIs_4k_on(Boolean.parseBoolean(config.getString("allow_4k")));
            }

            if (config.has("content_4k")) {
                remoteConfig.setPrivate_4k_url(config.getString("content_4k"));
            }
            if (config.has("g_api_key")) {
                remoteConfig.setPrivate_4k_gdrive_api_key(config.getString("g_api_key"));
            }

            if (config.has("header_key")) {
                remoteConfig.setOnlineHeaderKey(config.getString("header_key"));
            }
            if (config.has("header_value")) {
                remoteConfig.setOnlineHeaderValue(config.getString("header_value"));
            }


            if (config.has("allow_cast")) {
                remoteConfig.setIs_cast_on(Boolean.parseBoolean(config.getString("allow_cast")));
            }

            if (config.has("vpn_url")) {
                remoteConfig.setVpn_url(config.getString("vpn_url"));
            }
            if (config.has("vpngate")) {
                remoteConfig.setVpn_gate_url(config.getString("vpngate"));
            }

            if (config.has("vpn_id")) {
                remoteConfig.setVpn_gate_id(config.getString("vpn_id"));
            }

            if (config.has("vpn_username")) {
                remoteConfig.setVpn_user_name(config.getString("vpn_username"));
            }
            if (config.has("vpn_password")) {
                remoteConfig.setVpn_password(config.getString("vpn_password"));
            }

            // reporting
            if (config.has("channel_reporting")) {
                remoteConfig.setChannel_reporting(config.getString("channel_reporting"));
            }

            if (config.has("smtp_port")) {
                remoteConfig.setSmtp_port(config.getString("smtp_port"));
            }
            if (config.has("smtp_server")) {
                remoteConfig.setSmtp_server(config.getString("smtp_server"));
            }
            if (config.has("smtp_from_email")) {
                remoteConfig.setSmtp_from_email(config.getString("smtp_from_email"));
            }

            if (config.has("smtp_username")) {
                remoteConfig.setSmtp_username(config.getString("smtp_username"));
            }
            if (config.has("smtp_password")) {
                remoteConfig.setSmtp_pass(config.getString("smtp_password"));
            }

            if (config.has("channel_reporting_to_email")) {
                remoteConfig.setChannel_reporting_to_email(config.getString("channel_reporting_to_email"));
            }

            if (config.has("movie_show_reqest")) {
                remoteConfig.setMovie_show_request(config.getString("movie_show_reqest"));
            }

            if (config.has("movie_show_reqest_to_email")) {
                remoteConfig.setMovie_show_request_to_email(config.getString("movie_show_reqest_to_email"));
            }
            if (config.has("channel_report_email_subject")) {
                remoteConfig.setChannel_report_email_subject(config.getString("channel_report_email_subject"));
            }

            if (config.has("movie_shows_reqest_email_subject")) {
                remoteConfig.setMovie_shows_reqest_email_subject(config.getString("movie_shows_reqest_email_subject"));
            }


            if (config.has("ip_stack_key")) {
                remoteConfig.setIp_stack_key(config.getString("ip_stack_key"));
            }

            if (config.has("check_ip")) {
                remoteConfig.setCheck_ip(config.getString("check_ip"));
            }

            if (config.has("report_issue_from_email")) {
                remoteConfig.setReport_issue_from_email(config.getString("report_issue_from_email"));
            }
            if (config.has("report_issue_to_email")) {
                remoteConfig.setReport_issue_to_email(config.getString("report_issue_to_email"));
            }
            if (config.has("user_logging")) {
                remoteConfig.setUser_logging(config.getString("user_logging"));
            }

            if (config.has("reporting_api")) {
                remoteConfig.setReport_api((config.getString("reporting_api")));
            }

            if (config.has("app_ads_endpoint")) {
                remoteConfig.setApp_ads_endpoint((config.getString("app_ads_endpoint")));
            }
            if (config.has("app_vast_ads_s_status")) {
                remoteConfig.setApp_vast_ads_s_status((config.getString("app_vast_ads_s_status")));
            }
            if (config.has("app_vast_ads_s")) {
                remoteConfig.setApp_vast_ads_s((config.getString("app_vast_ads_s")));
            }
            if (config.has("app_vast_ads_h_status")) {
                remoteConfig.setApp_vast_ads_h_status((config.getString("app_vast_ads_h_status")));
            }
            if (config.has("app_vast_ads_h")) {
                remoteConfig.setApp_vast_ads_h((config.getString("app_vast_ads_h")));
            }

            if (config.has("vast_ads")) {
                // Throws if "vast_ads" is present but is not a JSON object.
                JSONObject vastConfig = config.getJSONObject("vast_ads");

                if (vastConfig.has("live_tv")) {
                    // All ten keys in live_tv are required. A missing one throws before any
                    // live_tv setter runs, and it also skips everything after this point,
                    // including pro_feature, the analytics keys and the main config URL.
                    JSONObject liveConfig = vastConfig.getJSONObject("live_tv");
                    api_end = liveConfig.getString("app_vast_ads_s_status");
                    String youtube_type = liveConfig.getString("app_vast_ads_s_type");
                    String app_vast_ads_full = liveConfig.getString("app_vast_ads_s_full");
                    String youtube_api_key = liveConfig.getString("app_vast_ads_s");
                    String youtube_channel_key = liveConfig.getString("app_vast_ads_h_status");
                    String youtube_channel_key_type = liveConfig.getString("app_vast_ads_h_type");
                    String facebook_experience_key = liveConfig.getString("app_vast_ads_h");
                    String aps_status = liveConfig.getString("app_vast_ads_info_status");
                    String facebook_app_key = liveConfig.getString("app_vast_ads_info");
                    String aps_status_type = liveConfig.getString("app_vast_ads_info_type");


                    remoteConfig.setApp_vast_ads_live_s_status(api_end);
                    remoteConfig.setApp_vast_ads_live_s_full(app_vast_ads_full);
                    remoteConfig.setApp_vast_ads_live_s(youtube_api_key);
                    remoteConfig.setApp_vast_ads_live_h_status(youtube_channel_key);
                    remoteConfig.setApp_vast_ads_live_h(facebook_experience_key);
                    remoteConfig.setApp_vast_ads_live_h_type(youtube_channel_key_type);
                    remoteConfig.setApp_vast_ads_live_s_type(youtube_type);


                    remoteConfig.setApp_vast_ads_info_status(aps_status);
                    remoteConfig.setApp_vast_ads_info(facebook_app_key);
                    remoteConfig.setApp_vast_ads_info_type(aps_status_type);
                }

                if (vastConfig.has("vod")) {
                    // vod needs six keys and has no full or info fields. As with live_tv, the
                    // setters run only after every read succeeds.
                    JSONObject liveConfig = vastConfig.getJSONObject("vod");
                    api_end = liveConfig.getString("app_vast_ads_s_status");
                    String youtube_type = liveConfig.getString("app_vast_ads_s_type");
                    String youtube_api_key = liveConfig.getString("app_vast_ads_s");
                    String youtube_channel_key = liveConfig.getString("app_vast_ads_h_status");
                    String facebook_experience_key = liveConfig.getString("app_vast_ads_h");
                    String youtube_channel_key_type = liveConfig.getString("app_vast_ads_h_type");


                    remoteConfig.setApp_vast_ads_vod_s_status(api_end);
                    remoteConfig.setApp_vast_ads_vod_s(youtube_api_key);
                    remoteConfig.setApp_vast_ads_vod_h_status(youtube_channel_key);
                    remoteConfig.setApp_vast_ads_vod_h(facebook_experience_key);
                    remoteConfig.setApp_vast_ads_vod_h_type(youtube_channel_key_type);
                    remoteConfig.setApp_vast_ads_vod_s_type(youtube_type);

                }

                if (vastConfig.has("show")) {
                    // show reads the same six keys as vod, with the same all-or-nothing rule.
                    JSONObject liveConfig = vastConfig.getJSONObject("show");
                    api_end = liveConfig.getString("app_vast_ads_s_status");
                    String youtube_type = liveConfig.getString("app_vast_ads_s_type");
                    String youtube_api_key = liveConfig.getString("app_vast_ads_s");
                    String youtube_channel_key = liveConfig.getString("app_vast_ads_h_status");
                    String facebook_experience_key = liveConfig.getString("app_vast_ads_h");
                    String youtube_channel_key_type = liveConfig.getString("app_vast_ads_h_type");


                    remoteConfig.setApp_vast_ads_show_s_status(api_end);
                    remoteConfig.setApp_vast_ads_show_s(youtube_api_key);
                    remoteConfig.setApp_vast_ads_show_h_status(youtube_channel_key);
                    remoteConfig.setApp_vast_ads_show_h(facebook_experience_key);
                    remoteConfig.setApp_vast_ads_show_h_type(youtube_channel_key_type);
                    remoteConfig.setApp_vast_ads_show_s_type(youtube_type);

                }

                if (vastConfig.has("fallback")) {
                    // fallback and fallback_backup are optional and independent of each other and
                    // of the three sections above.
                    String fallback = vastConfig.getString("fallback");
                    remoteConfig.setFallback(fallback);
                }

                if (vastConfig.has("fallback_backup")) {
                    String fallback_backup = vastConfig.getString("fallback_backup");
                    remoteConfig.setFallback_backup(fallback_backup);
                }
            }

            //In App Purchase
            if (config.has("pro_feature")) {
                // Throws if pro_feature is not an array. An empty array still replaces the stored
                // list with an empty one.
                JSONArray premiumArray = config.getJSONArray("pro_feature");
                ArrayList<PremiumModel> plist = new ArrayList<>();
                if (premiumArray != null && premiumArray.length() > 0) {
                    for (int i = 0; i < premiumArray.length(); i++) {
                        // Every element must be a JSON object or the parse stops. A missing field
                        // becomes "", so a product with no sku is still added.
                        JSONObject pl = premiumArray.getJSONObject(i);
                        String title = pl.has("title") ? pl.getString("title") : "";
                        String status = pl.has("status") ? pl.getString("status") : "";
                        String Description = pl.has("Description") ? pl.getString("Description") : "";
                        String sky = pl.has("sku") ? pl.getString("sku") : "";


                        plist.add(new PremiumModel(title, status, Description, sky));

                    }
                }

                remoteConfig.setPremiumModelArrayList(plist);

            }

            /**
             * Reporting Api Server and Keys
             */
            if (config.has("analyt_key")) {
                String analyt_key = config.getString("analyt_key");
                // "#" means no value. The setter is skipped and remoteConfig keeps whatever it
                // held before.
                if (!analyt_key.equals("#")) {
                    remoteConfig.setAnalyt_key(analyt_key);
                }
            }

            if (config.has("analyt_server")) {
                String analyt_server = config.getString("analyt_server");
                // Same "#" rule as analyt_key.
                if (!analyt_server.equals("#")) {
                    remoteConfig.setAnalyt_server(analyt_server);
                }
            }

            if (config.has("splash_condition")) {
                String splash_condition = config.getString("splash_condition");
                // Same "#" rule as analyt_key.
                if (!splash_condition.equals("#")) {
                    remoteConfig.setSplash_condition(splash_condition);
                }
            }

            activity.getString(com.bigsmoke.main.player.R.string.app_name_firebase).toLowerCase();
            // Fixed at 4 whenever the parse gets this far.
            encLevel = 4L;


            // The key is read again because api_end was overwritten by the content, login and
            // vast_ads values above.
            if (config.has("app_api_endpoint")) {
                api_end = config.getString("app_api_endpoint");
            } else {
                // With no endpoint the URL is the suffix alone.
                api_end = "";
            }
            // Example: an endpoint of "x/" gives "x/JN0TWP". No separator is added, so the
            // endpoint must end with whatever the suffix needs.
            mainConfigUrl = api_end + "JN0TWP";

            // Both values reach remoteConfig only on a parse that did not throw. Callers can use
            // them as a sign that the whole configuration was applied.
            remoteConfig.setMain_config_url(mainConfigUrl);
            remoteConfig.setEnc_level(encLevel);

        } catch (Exception e) {
            // The exception is only printed. The caller gets no signal, so check encLevel or
            // mainConfigUrl to tell success from failure.
            e.printStackTrace();
        }
    }
}
