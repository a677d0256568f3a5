package com.zalnotec.androidx.videoplayer.activities;

import android.util.Base64;
import android.util.Log;
import android.view.View;
import app.base.BaseActivity;
import app.common.AppConstants;
import app.common.RequestNames;
import app.helper.CommonMethods;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.AppAnnouncementModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash screen that decodes the remote configuration and copies it into RemoteConfigModel, the
 * app preferences and the database. The public fields below carry results of that parse for later
 * steps.
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to true only by a "licence" value of exactly "Expired". Any other licence value leaves
     * it as it was, and only a payload with no "licence" key resets it to false.
     */
    public boolean dbLoadRunning = false;
    /**
     * Holds the "Msg" text from the last payload that had one. A payload without "Msg" keeps the
     * older text.
     */
    public String blockMessage = "";

    /**
     * Starts true and is replaced by version.version_check when that key is present.
     */
    public boolean canNavigate = true;
    /**
     * Stays false until app_conf.startup_device_select is read. Unlike most app_conf flags, it
     * lives here rather than in remoteConfig.
     */
    public boolean startupDeviceSelect;

    /**
     * Must be set before parseJson runs, because it is passed to prepareUi and to
     * AppDatabase.initInstance.
     */
    public SplashActivity activity;
    /**
     * Must be non-null before parseJson runs. Nearly every branch writes into it, and a
     * NullPointerException is not handled by the JSONException catch.
     */
    public RemoteConfigModel remoteConfig;

    /**
     * Filled from app_mode_universal and stays "" if the payload lacks that key.
     */
    public String baseUrl = "";

    /**
     * Given to savePlugins when plugin_list is missing or "#", so it should be set before parsing.
     */
    public String defaultPluginList = "";

    // Decodes the remote configuration (Base64, enc_level times) and applies its values
    // to the config model and the app preferences.
    public final void parseJson(String input, long enc_level) {
        // A null input or an enc_level of -1 skips the whole parse and leaves every field and
        // preference as it was. Throughout the method, a string value of "#" means "keep the
        // current value" and is never written.
        if (input != null && enc_level != -1L) {
            try {
                String decoded = input;
                // Each pass removes one Base64 layer, so enc_level is the number of times the JSON
                // was encoded. A level of 0 parses input as given, and a level of 2 turns
                // Base64-of-Base64-of-JSON back into JSON. Base64.decode throws
                // IllegalArgumentException on malformed input, and that is not handled by the
                // JSONException catch.
                for (int i = 0; i < enc_level; i++) {
                    byte[] decode = Base64.decode(decoded, Base64.DEFAULT);
                    decoded = new String(decode, StandardCharsets.UTF_8);
                }
                UtilMethods.logValue("config123_ssss", decoded);
                // From here keys are applied top to bottom. A JSONException at any key stops the
                // rest, but every setter already called keeps its new value, so a partly applied
                // config can result.
                JSONObject object = new JSONObject(decoded);

                if (object.has("licence")) {
                    String licence = object.getString("licence");
                    if (licence.equals("Expired")) {
                        this.dbLoadRunning = true;
                    }
                } else {
                    // Reached only when the key is absent; a licence other than "Expired" does not
                    // reset the flag.
                    this.dbLoadRunning = false;
                }
                if (object.has("Msg")) {
                    this.blockMessage = object.getString("Msg");
                }
                if (object.has("app_mode")) {
                    remoteConfig.setApp_mode(object.getString("app_mode"));
                }
                // Unlike most string keys, app_mode and app_mode_universal are stored as given,
                // "#" included.
                if (object.has("app_mode_universal")) {
                    this.baseUrl = object.getString("app_mode_universal");
                }

                if (object.has("language")) {
                    JSONObject langObject = object.getJSONObject("language");

                    if (langObject.has("defult_language")) {
                        // Set language only if not already saved by user preference
                        String language = langObject.getString("defult_language");
                        // Both "#" and "" mean that no remote language is supplied.
                        if (!language.equals("#") && !language.equals("")) {
                            // Only apply remote language if user hasn't saved a preference
                            if (!MyApplication.getInstance().getPrefManager().isLanguageSaved()) {
                                // Remote language codes can be like "en-US" – keep the first 2 chars
                                String lang = language.length() > 2 ? language.substring(0, 2) : language;
                                // Lowercasing makes the stored code uniform, e.g. "EN-us" is cut
                                // to "EN" and stored as "en".
                                MyApplication.getInstance().getPrefManager().setLanguage(lang.toLowerCase());
                                // Runs only when this parse actually replaced the language, after
                                // the new code has been stored.
                                CommonMethods.prepareUi(activity);
                            }
                        }
                    }
                    // Flag for showing the language selection screen
                    if (langObject.has("firstime_select_language")) {
                        // getBoolean accepts a JSON boolean or the text "true"/"false". Any other
                        // value throws JSONException and ends the parse here.
                        boolean show = langObject.getBoolean("firstime_select_language");
                        Log.e("SplashActivity", "parseJson: setShow_language_selection:" + show);
                        remoteConfig.setShow_language_selection(show);
                    }
                }

                if (object.has("in_app_purchase")) {
                    JSONObject purchaseObject = object.getJSONObject("in_app_purchase");
                    if (purchaseObject.has("in_app_purchase_id")) {
                        String id = purchaseObject.getString("in_app_purchase_id");
                        if (!id.equals("#")) {
                            remoteConfig.setSub_product_id(id);
                        }
                    }
                    if (purchaseObject.has("lic_key")) {
                        String key = purchaseObject.getString("lic_key");
                        if (!key.equals("#")) {
                            remoteConfig.setSub_licence_key(key);
                        }
                    }
                    if (purchaseObject.has("in_app_status")) {
                        // Boolean keys have no "#" sentinel, so when present they always overwrite
                        // the stored value.
                        boolean status = purchaseObject.getBoolean("in_app_status");
                        remoteConfig.setSub_in_app_status(status);
                    }
                }

                if (object.has("ads")) {
                    JSONObject adsObject = object.getJSONObject("ads");
                    if (adsObject.has("ads_app_id")) {
                        String id = adsObject.getString("ads_app_id");
                        if (!id.equals("#"))
                            remoteConfig.setGoogleAppAdId(id);
                    }
                    if (adsObject.has("ads_banner")) {
                        String id = adsObject.getString("ads_banner");
                        if (!id.equals("#")) {
                            remoteConfig.setGoogleBannerAdId(id);
                        }
                    }
                    if (adsObject.has("ads_intrestial")) {
                        String id = adsObject.getString("ads_intrestial");
                        if (!id.equals("#")) {
                            remoteConfig.setGoogleInterstitialAdID(id);
                        }
                    }
                    if (adsObject.has("ads_rewarded")) {
                        String id = adsObject.getString("ads_rewarded");
                        if (!id.equals("#")) {
                            remoteConfig.setGoogleRewardedAdId(id);
                        }
                    }
                    if (adsObject.has("ads_native")) {
                        String id = adsObject.getString("ads_native");
                        if (!id.equals("#")) {
                            remoteConfig.setAds_native(id);
                        }
                    }
                    if (adsObject.has("ads_status")) {
                        boolean status = adsObject.getBoolean("ads_status");

                        remoteConfig.setShowAds(status);
                    }
                }

                // Parse plugin list from remote config
                if (object.has("plugin_list")) {
                    String pluginList = object.getString("plugin_list");
                    // A "#" value and a missing key both fall back to defaultPluginList, so
                    // savePlugins runs on every parse that gets this far.
                    if (!pluginList.equals("#")) {
                        savePlugins(pluginList);
                    } else {
                        savePlugins(defaultPluginList);
                    }
                } else {
                    savePlugins(defaultPluginList);
                }
                if (object.has("app_conf")) {
                    JSONObject appConfObj = object.getJSONObject("app_conf");

                    // The instanceof guard skips a sportsguide value that is not an object instead
                    // of throwing.
                    if (appConfObj.has("sportsguide") && appConfObj.get("sportsguide") instanceof JSONObject) {
                        JSONObject sportsGuideObj = appConfObj.getJSONObject("sportsguide");
                        if (sportsGuideObj.has("sports_guide")) {
                            String status = sportsGuideObj.getString("sports_guide");
                            // Once sports_guide is present, sports_guide_url is required, because
                            // getString throws JSONException when the key is missing.
                            String url = sportsGuideObj.getString("sports_guide_url");
                            if (status != null && !status.isEmpty()) {
                                status.equalsIgnoreCase("true");
                            }

                            // The URL is stored as given, with no "#" check and whatever the
                            // status text.
                            remoteConfig.setSport_guide(url);
                        }
                    }

                    if (appConfObj.has("allow_4k")) {
                        boolean status = appConfObj.getBoolean("allow_4k");
                        remoteConfig.setIs_4k_on(status);
                    }

                    if (appConfObj.has("content_4k")) {
                        String video_url = appConfObj.getString("content_4k");
                        if (!video_url.equals("#")) {
                            remoteConfig.setPrivate_4k_url(video_url);
                        }
                    }

                    if (appConfObj.has("domain_url")) {
                        String access = appConfObj.getString("domain_url");
                        if (!access.equals("#")) {
                            remoteConfig.setDomain_url(access);
                        }
                    }

                    if (appConfObj.has("login_url")) {
                        appConfObj.getString("login_url").equals("#");
                    }

                    if (appConfObj.has("privacy_policy")) {
                        String access = appConfObj.getString("privacy_policy");
                        if (!access.equals("#")) {
                            remoteConfig.setWeb_privacy_policy(access);
                        }
                    }

                    if (appConfObj.has("private_access")) {
                        boolean status = appConfObj.getBoolean("private_access");
                        remoteConfig.setIs_private_access_on(status);
                    }

                    if (appConfObj.has("private_video_url")) {
                        String access = appConfObj.getString("private_video_url");
                        if (!access.equals("#")) {
                            remoteConfig.setPrivate_domain_url(access);
                        }
                    }

                    if (appConfObj.has("startup_msg")) {
                        String msg = appConfObj.getString("startup_msg");
                        if (!msg.equals("#")) {
                            remoteConfig.setStartupMsg(msg);
                        }
                    }
                    if (appConfObj.has("vpn")) {
                        boolean access = appConfObj.getBoolean("vpn");
                        remoteConfig.setIs_vpn_on(access);
                    }

                    if (appConfObj.has("allow_cast")) {
                        boolean status = appConfObj.getBoolean("allow_cast");
                        remoteConfig.setIs_cast_on(status);
                    }

                    if (appConfObj.has("remote_support")) {
                        boolean status = appConfObj.getBoolean("remote_support");
                        remoteConfig.setIs_remote_support(status);
                    }

                    if (appConfObj.has("wifi_option")) {
                        boolean status = appConfObj.getBoolean("wifi_option");
                        remoteConfig.setShowWIFI(status);
                    }

                    if (appConfObj.has("setting_option")) {
                        boolean status = appConfObj.getBoolean("setting_option");
                        remoteConfig.setShowSettings(status);
                    }

                    if (appConfObj.has("startup_device_select")) {
                        // This flag is kept on the activity rather than in remoteConfig.
                        this.startupDeviceSelect = appConfObj.getBoolean("startup_device_select");
                    }

                    if (appConfObj.has("manual_device_select")) {
                        boolean type = appConfObj.getBoolean("manual_device_select");
                        remoteConfig.setShow_device_type(type);
                    }
                    if (appConfObj.has("app_external_plugin")) {
                        boolean type = appConfObj.getBoolean("app_external_plugin");
                        remoteConfig.setApp_external_plugin(type);
                    }
                    if (appConfObj.has("startup_plugin_install")) {
                        boolean type = appConfObj.getBoolean("startup_plugin_install");
                        remoteConfig.setStartup_plugin_install(type);
                    }
                    if (appConfObj.has("startup_auto_boot")) {
                        boolean type = appConfObj.getBoolean("startup_auto_boot");
                        Log.e("SplashActivity", "parseJson: startup_auto_boot:" + type);
                        // Written straight to preferences, so the value persists across launches
                        // even if a later payload omits the key.
                        MyApplication.getInstance().getPrefManager().setStartupAutoBoot(type);
                    }

                    if (appConfObj.has("app_list_status")) {
                        boolean access = appConfObj.getBoolean("app_list_status");
                        remoteConfig.setShowAppList(access);
                    }

                    if (appConfObj.has("private_menu")) {
                        boolean access = appConfObj.getBoolean("private_menu");
                        remoteConfig.setPrivate_menu(access);
                    }

                    if (appConfObj.has("epg_timeshift")) {
                        boolean access = appConfObj.getBoolean("epg_timeshift");
                        remoteConfig.setCloudTimeShift(access);
                    }

                    if (appConfObj.has("epg_catchup")) {
                        boolean access = appConfObj.getBoolean("epg_catchup");
                        remoteConfig.setCloudcatchup(access);
                    }

                    if (appConfObj.has("dashbord_ticker")) {
                        boolean access = appConfObj.getBoolean("dashbord_ticker");
                        remoteConfig.setDashbord_ticker(access);
                    }

                    if (appConfObj.has("login_ticker")) {
                        boolean access = appConfObj.getBoolean("login_ticker");
                        remoteConfig.setLogin_ticker(access);
                    }

                    if (appConfObj.has("set_default_play")) {
                        boolean access = appConfObj.getBoolean("set_default_play");
                        remoteConfig.setDefault_play(access);
                    }

                    if (appConfObj.has("set_recent_play")) {
                        boolean access = appConfObj.getBoolean("set_recent_play");
                        remoteConfig.setRecent_play(access);
                    }


                    if (appConfObj.has("cloud_recent_fav_url")) {
                        String access = appConfObj.getString("cloud_recent_fav_url");
                        if (!access.equals("#")) {
                            remoteConfig.setCloud_recent_fav_url(access);
                        }
                    }

                    if (appConfObj.has("cloud_recent_fav")) {
                        String access = appConfObj.getString("cloud_recent_fav");
                        if (!access.equals("#")) {
                            remoteConfig.setCloud_recent_fav(access);
                        }
                    }

                    if (appConfObj.has("remind_me")) {
                        String access = appConfObj.getString("remind_me");
                        if (!access.equals("#")) {
                            // Boolean.parseBoolean gives true only for "true" in any letter case.
                            // Values such as "yes" or "1" give false.
                            remoteConfig.setRemind_me(Boolean.parseBoolean(access));
                        }
                    }

                    if (appConfObj.has("cloud_recording")) {
                        String access = appConfObj.getString("cloud_recording");
                        if (!access.equals("#")) {
                            remoteConfig.setCloud_recording(Boolean.parseBoolean(access));
                        }
                    }

                    if (appConfObj.has("chat_url")) {
                        String chaturl = appConfObj.getString("chat_url");
                        Log.e("SplashActivity", "parseJson: chat_url:" + chaturl);
                        if (!chaturl.equals("#")) {
                            remoteConfig.setChat_url(chaturl);
                        }
                    }

                    if (appConfObj.has("default_device_select")) {
                        JSONObject jsonObject12 = appConfObj.getJSONObject("default_device_select");
                        // detect must be the exact lowercase text "true", so "True" skips device
                        // selection. When it matches, "device" must exist, or getString throws.
                        if (jsonObject12.has("detect")) {
                            String isChecked = jsonObject12.getString("detect");
                            if (isChecked.equals("true")) {
                                // "tv" in any case selects TV, and every other device value
                                // selects non-TV. Neither branch overrides a device the user has
                                // already selected.
                                if (jsonObject12.getString("device").equalsIgnoreCase("TV")) {
                                    if (!MyApplication.getInstance().getPrefManager().isDeviceSelected()) {
                                        MyApplication.getInstance().getPrefManager().setTv(true);
                                        MyApplication.getInstance().getPrefManager().setDeviceName("splash TV");
                                    }
                                } else {
                                    if (!MyApplication.getInstance().getPrefManager().isDeviceSelected()) {
                                        MyApplication.getInstance().getPrefManager().setTv(false);
                                        MyApplication.getInstance().getPrefManager().setDeviceName("splash !TV");
                                    }
                                }
                                UtilMethods.logValue("tv123_want_123", String.valueOf(MyApplication.getInstance().getPrefManager().isTv()));
                            }


                        }
                    }

                    if (appConfObj.has("header_key")) {
                        String key = appConfObj.getString("header_key");

                        if (!key.equals("#")) {
                            remoteConfig.setOnlineHeaderKey(key);
                        }
                    }

                    if (appConfObj.has("header_value")) {
                        String value = appConfObj.getString("header_value");

                        if (!value.equals("#")) {
                            remoteConfig.setOnlineHeaderValue(value);
                        }
                    }


                    if (appConfObj.has("channel_reporting")) {
                        String url = appConfObj.getString("channel_reporting");

                        if (!url.equals("#")) {
                            remoteConfig.setChannel_reporting(url);
                        }
                    }

                    if (appConfObj.has("smtp_port")) {
                        String url = appConfObj.getString("smtp_port");

                        if (!url.equals("#")) {
                            remoteConfig.setSmtp_port(url);
                        }
                    }

                    if (appConfObj.has("reporting_api")) {
                        String url = appConfObj.getString("reporting_api");

                        if (!url.equals("#")) {
                            remoteConfig.setReport_api(url);
                        }
                    }


                    if (appConfObj.has("smtp_username")) {
                        String url = appConfObj.getString("smtp_username");

                        if (!url.equals("#")) {
                            remoteConfig.setSmtp_username(url);
                        }
                    }


                    if (appConfObj.has("smtp_server")) {
                        String url = appConfObj.getString("smtp_server");

                        if (!url.equals("#")) {
                            remoteConfig.setSmtp_server(url);
                        }
                    }

                    if (appConfObj.has("smtp_password")) {
                        String url = appConfObj.getString("smtp_password");

                        if (!url.equals("#")) {
                            remoteConfig.setSmtp_pass(url);
                        }
                    }


                    if (appConfObj.has("smtp_from_email")) {
                        String url = appConfObj.getString("smtp_from_email");

                        if (!url.equals("#")) {
                            remoteConfig.setSmtp_from_email(url);
                        }
                    }


                    if (appConfObj.has("channel_reporting_to_email")) {
                        String url = appConfObj.getString("channel_reporting_to_email");

                        if (!url.equals("#")) {
                            remoteConfig.setChannel_reporting_to_email(url);
                        }
                    }

                    if (appConfObj.has("movie_show_reqest")) {
                        String url = appConfObj.getString("movie_show_reqest");

                        if (!url.equals("#")) {
                            remoteConfig.setMovie_show_request(url);
                        }
                    }
                    if (appConfObj.has("movie_show_reqest_to_email")) {
                        String url = appConfObj.getString("movie_show_reqest_to_email");

                        if (!url.equals("#")) {
                            remoteConfig.setMovie_show_request_to_email(url);
                        }
                    }

                    if (appConfObj.has("channel_report_email_subject")) {
                        String url = appConfObj.getString("channel_report_email_subject");

                        if (!url.equals("#")) {
                            remoteConfig.setChannel_report_email_subject(url);
                        }
                    }

                    if (appConfObj.has("movie_shows_reqest_email_subject")) {
                        String url = appConfObj.getString("movie_shows_reqest_email_subject");

                        if (!url.equals("#")) {
                            remoteConfig.setMovie_shows_reqest_email_subject(url);
                        }
                    }


                    if (appConfObj.has("report_issue_to_email")) {
                        String url = appConfObj.getString("report_issue_to_email");

                        // There are three outcomes: "" clears the address to null, "#" keeps the
                        // current address, and any other text replaces it. A missing key also
                        // clears it to null.
                        if (!url.equals("")) {
                            if (!url.equals("#")) {
                                remoteConfig.setReport_issue_to_email(url);
                            }
                        } else {
                            remoteConfig.setReport_issue_to_email(null);
                        }

                    } else {
                        remoteConfig.setReport_issue_to_email(null);
                    }


                    if (appConfObj.has("report_issue_from_email")) {
                        String url = appConfObj.getString("report_issue_from_email");

                        if (!url.equals("")) {
                            if (!url.equals("#")) {
                                remoteConfig.setReport_issue_from_email(url);
                            }
                        } else {
                            remoteConfig.setReport_issue_from_email(null);
                        }

                    } else {
                        remoteConfig.setReport_issue_from_email(null);
                    }

                    if (appConfObj.has("p2p")) {
                        String url = appConfObj.getString("p2p");

                        if (!url.equals("#")) {
                            remoteConfig.setIsp2penabled(url);
                        }
                    }

                    if (appConfObj.has("p2p_signal")) {
                        String url = appConfObj.getString("p2p_signal");

                        if (!url.equals("#")) {
                            remoteConfig.setP2p_signal(url);
                     }
                    }

                    // Parse p2p_setting_default - set only if not already configured by user
                    if (appConfObj.has("p2p_setting_default")) {
                        // When this key is absent, p2p is switched off on every parse regardless
                        // of isP2pSettingSet. The user-preference guard applies only when the key
                        // is present.
                        String val = appConfObj.getString("p2p_setting_default");
                        if (!val.equals("#")) {
                            // remoteConfig always receives the remote value, while preferences
                            // change only if the user has not set p2p.
                            remoteConfig.setP2p_setting_default(val);
                            // Only apply remote default if user hasn't already set it
                            if (!MyApplication.getInstance().getPrefManager().isP2pSettingSet()) {
                                // Only "true" in any case enables p2p. Enabled and flag are always
                                // written with the same value.
                                boolean enabled = val.equalsIgnoreCase("true");
                                MyApplication.getInstance().getPrefManager().setP2pEnabled(enabled);
                                MyApplication.getInstance().getPrefManager().setP2pFlag(enabled);
                                // Enabling p2p also selects the Exo player for live TV
                                if (enabled) {
                                    MyApplication.getInstance().getPrefManager().setLiveTvPlayer(RequestNames.PLAYER_EXO);
                                }
                                MyApplication.getInstance().getPrefManager().setP2pInitialized(true);
                            }
                        }
                    } else {
                        // If key not present, p2p is disabled
                        MyApplication.getInstance().getPrefManager().setP2pEnabled(false);
                    }

                    if (appConfObj.has("intro_video")) {
                        String url = appConfObj.getString("intro_video");
                        if (!url.equals("#")) {
                            MyApplication.getInstance().getPrefManager().setIntroVideo(
                                    url.equalsIgnoreCase("true"));
                        }
                    }

                    if (appConfObj.has("mqtt_endpoint")) {
                        String url = appConfObj.getString("mqtt_endpoint");

                        if (!url.equals("")) {
                            if (url.equals("#")) {
                                if (object.has("mqtt_endpoint")) {
                                    remoteConfig.setMqtt_endpoint(object.getString("mqtt_endpoint") + "com.example.main.player");
                                }

                            } else {
                                remoteConfig.setMqtt_endpoint(url + "com.example.main.player");
                            }
                        } else {
                            remoteConfig.setMqtt_endpoint(null);
                        }

                    } else {
                        remoteConfig.setMqtt_endpoint(null);
                    }

                    if (appConfObj.has("mqtt_server")) {
                        String url = appConfObj.getString("mqtt_server");

                        if (!url.equals("#")) {
                            remoteConfig.setMqtt_server(url);
                        }
                    }

                    if (appConfObj.has("startup_archive_category")) {
                        String url = appConfObj.getString("startup_archive_category");

                        if (!url.equals("#")) {
                            remoteConfig.setStartup_archive_category(url);
                        }
                    }

                    if (appConfObj.has("sub_splash")) {
                        String url = appConfObj.getString("sub_splash");

                        if (!url.equals("#")) {
                            remoteConfig.setSub_splash(url);
                        }
                    }

                    if (appConfObj.has("clear_catch")) {
                        String url = appConfObj.getString("clear_catch");

                        if (!url.equals("#")) {
                            remoteConfig.setClear_catch(url);
                        }
                    }
                    if (appConfObj.has("recording")) {
                        String url = appConfObj.getString("recording");

                        if (!url.equals("#")) {
                            remoteConfig.setRecording(url);
                        }
                    }

                    if (appConfObj.has("auto_login")) {
                        Log.e("SplashActivity", "parsejsonstring: has KEY_AUTO_LOGIN ");
                        String url = appConfObj.getString("auto_login");

                        if (!url.equals("#")) {
                            remoteConfig.setAuto_login(url);
                        }
                    } else {
                        Log.e("SplashActivity", "parsejsonstring: has not KEY_AUTO_LOGIN ");
                    }
                    if (appConfObj.has("multi_profile")) {
                        Log.e("SplashActivity", "parsejsonstring: has   KEY_MULTI_PROFILE ");
                        String url = appConfObj.getString("multi_profile");

                        if (!url.equals("#")) {
                            remoteConfig.setMulti_profile(url);
                        }
                    } else {
                        Log.e("SplashActivity", "parsejsonstring: has not KEY_MULTI_PROFILE ");
                    }


                    if (appConfObj.has("server_selection")) {
                        Log.e("SplashActivity", "parsejsonstring:   has KEY_SERVER_SELECTION ");
                        String url = appConfObj.getString("server_selection");

                        if (!url.equals("#")) {
                            remoteConfig.setServer_selection(url);
                        }
                    } else {
                        Log.e("SplashActivity", "parsejsonstring:   has not  KEY_SERVER_SELECTION ");
                    }


                    if (appConfObj.has("stream_format")) {
                        Log.e("SplashActivity", "parsejsonstring:   has KEY_STREAM_FORMAT ");
                        String format = appConfObj.getString("stream_format");

                        // Set as remote default - only apply if no user preference
                        if (!format.equals("#")) {
                            remoteConfig.setStream_format(format);
                            // Skipped once the user has set or changed the format, but
                            // remoteConfig still receives the remote value above.
                            if (!MyApplication.getInstance().getPrefManager().isStreamFormatSet()
                                    && !MyApplication.getInstance().getPrefManager().isStreamFormatChanged()) {
                                // This is a substring test: "m3u8", "ts" and any text containing
                                // them, such as "mpegts", are stored as given. Other values, e.g.
                                // "mp4", are replaced by STREAM_FORMAT_DEFAULT. The backup always
                                // equals the chosen format.
                                if (format.contains("m3u8") || format.contains("ts")) {
                                    MyApplication.getInstance().getPrefManager().setStreamFormat(format);
                                    MyApplication.getInstance().getPrefManager().setStreamFormatBackup(format);
                                } else {
                                    MyApplication.getInstance().getPrefManager().setStreamFormat(RequestNames.STREAM_FORMAT_DEFAULT);
                                    MyApplication.getInstance().getPrefManager().setStreamFormatBackup(RequestNames.STREAM_FORMAT_DEFAULT);
                                }
                                MyApplication.getInstance().getPrefManager().setStreamFormatEnabled(true);
                            }
                        }
                    } else {
                        // A missing key disables the stream format on every parse, whereas a "#"
                        // value leaves the enabled flag untouched.
                        MyApplication.getInstance().getPrefManager().setStreamFormatEnabled(false);
                        Log.e("SplashActivity", "parsejsonstring:   has not  KEY_STREAM_FORMAT ");
                    }


                    if (appConfObj.has("theme_change_allow")) {
                        String url = appConfObj.getString("theme_change_allow");

                        if (!url.equals("#")) {
                            remoteConfig.setTheme_change_allow(url);
                        }
                    }

                    if (appConfObj.has("theme_change_layout")) {
                        String url = appConfObj.getString("theme_change_layout");

                        if (!url.equals("#")) {
                            remoteConfig.setTheme_change_layout(url);
                        }
                    }

                    if (appConfObj.has("app_settings")) {
                        String url = appConfObj.getString("app_settings");

                        if (!url.equals("#")) {
                            remoteConfig.setApp_settings(url);
                        }
                    }

                    if (appConfObj.has("app_settings_passcode")) {
                        String url = appConfObj.getString("app_settings_passcode");

                        if (!url.equals("#")) {
                            remoteConfig.setApp_settings_passcode(url);
                        }
                    }

                    if (appConfObj.has("multi_profile_auto_login")) {
                        String url = appConfObj.getString("multi_profile_auto_login");

                        if (!url.equals("#")) {
                            remoteConfig.setMulti_profile_auto_login(url);
                        }
                    }

                    if (appConfObj.has("sub_user_profile")) {
                        String url = appConfObj.getString("sub_user_profile");

                        if (!url.equals("#")) {
                            remoteConfig.setSub_user_profile(url);
                        }
                    }

                    if (appConfObj.has("sub_user_profile_allow")) {
                        String url = appConfObj.getString("sub_user_profile_allow");

                        if (!url.equals("#")) {
                            // The sub_user_profile_allow key feeds the max-limit setter.
                            remoteConfig.setSub_user_profile_max_limit(url);
                        }
                    }

                    if (appConfObj.has("sub_user_profile_default")) {
                        String url = appConfObj.getString("sub_user_profile_default");

                        if (!url.equals("#")) {
                            remoteConfig.setSub_user_profile_default(url);
                        }
                    }


                    if (appConfObj.has("catchup")) {
                        String url = appConfObj.getString("catchup");

                        if (!url.equals("#")) {
                            remoteConfig.setCatchup(url.equalsIgnoreCase("true"));
                        }
                    }

                    if (appConfObj.has("vpn_subsplash")) {
                        String url = appConfObj.getString("vpn_subsplash");

                        if (!url.equals("#")) {
                            remoteConfig.setVpn_subsplash(url);
                        }
                    }

                    if (appConfObj.has("vpn_login_screen")) {
                        String url = appConfObj.getString("vpn_login_screen");

                        if (!url.equals("#")) {
                            remoteConfig.setVpn_login(url);
                        }
                    }

                    if (appConfObj.has("app_general_settings")) {
                        String url = appConfObj.getString("app_general_settings");

                        if (!url.equals("#")) {
                            remoteConfig.setApp_general_settings(url);
                        }
                    }

                    if (appConfObj.has("sub_user_profile_setting")) {
                        String url = appConfObj.getString("sub_user_profile_setting");

                        if (!url.equals("#")) {
                            remoteConfig.setSub_user_profile_setting(url);
                        }
                    }

                    if (appConfObj.has("sub_user_profile_select_on_start")) {
                        String url = appConfObj.getString("sub_user_profile_select_on_start");

                        if (!url.equals("#")) {
                            remoteConfig.setSub_user_profile_select_on_start(url);
                        }
                    }


                    if (appConfObj.has("user_logging")) {
                        String url = appConfObj.getString("user_logging");

                        if (!url.equals("#")) {
                            remoteConfig.setUser_logging(url);
                        }
                    }

                }

                // The instanceof guard ignores a non-array app_announce and keeps the earlier
                // list. An empty array stores an empty list.
                if (object.has("app_announce") && object.get("app_announce") instanceof JSONArray) {
                    JSONArray usersJsonArray = object.getJSONArray("app_announce");

                    ArrayList<AppAnnouncementModel> arrayList = new ArrayList<>();

                    if (usersJsonArray != null) {
                        for (int i = 0; i < usersJsonArray.length(); i++) {
                            JSONObject jsonObject = usersJsonArray.getJSONObject(i);

                            String short_description = getJsonString(jsonObject, "short_description");
                            String image = getJsonString(jsonObject, "image");
                            String created_at = getJsonString(jsonObject, "created_at");
                            String title = getJsonString(jsonObject, "title");

                            AppAnnouncementModel ann = new AppAnnouncementModel(short_description, image, created_at, title);
                            arrayList.add(ann);
                        }
                    }
                    remoteConfig.setApp_announcement(arrayList);
                }

                if (object.has("app_dns") && object.get("app_dns") instanceof JSONArray) {
                    JSONArray usersJsonArray = object.getJSONArray("app_dns");
                    ArrayList<DnsModel> arrayList = new ArrayList<>();

                    if (usersJsonArray != null) {
                        for (int i = 0; i < usersJsonArray.length(); i++) {
                            JSONObject jsonObject = usersJsonArray.getJSONObject(i);
                            // Entries without "url" are dropped, and a missing dns_title or dns_id
                            // becomes "".
                            if (jsonObject.has("url")) {
                                DnsModel dns = new DnsModel.Builder().withDnsTitle(jsonObject.has("dns_title") ? jsonObject.getString("dns_title") : "")
                                        .withUrl(jsonObject.getString("url"))
                                        .withDnsID(jsonObject.has("dns_id") ? jsonObject.getString("dns_id") : "").build();
                                arrayList.add(dns);

                            }

                        }

                    }
                    // The new list replaces the earlier one even when it is empty.
                    remoteConfig.setDnsArray(arrayList);


                }

                if (object.has("app_image")) {

                    JSONObject jsonObject = object.getJSONObject("app_image");

                    if (jsonObject.has("app_img")) {
                        boolean status = jsonObject.getBoolean("app_img");
                        UtilMethods.logValue("appdesign123_value", String.valueOf(status));
                        remoteConfig.setApp_img(status);
                    }

                    if (jsonObject.has("app_logo")) {
                        String access = jsonObject.getString("app_logo");
                        if (!access.equals("#")) {
                            remoteConfig.setApp_logo(access);
                        }
                    }

                    if (jsonObject.has("app_mobile_icon")) {
                        String access = jsonObject.getString("app_mobile_icon");
                        if (!access.equals("#")) {
                            remoteConfig.setApp_mobile_icon(access);
                        }
                    }

                    if (jsonObject.has("app_tv_banner")) {
                        String access = jsonObject.getString("app_tv_banner");
                        if (!access.equals("#")) {
                            remoteConfig.setApp_tv_banner(access);
                        }
                    }


                    if (jsonObject.has("splash_image")) {
                        String image = jsonObject.getString("splash_image");
                        if (!image.equals("#")) {
                            remoteConfig.setSplash_image(image);
                        }
                    }

                    if (jsonObject.has("back_image")) {
                        String image = jsonObject.getString("back_image");
                        if (!image.equals("#")) {
                            remoteConfig.setBack_image(image);
                        }
                    }

                }

                if (object.has("about")) {
                    JSONObject jsonObject = object.getJSONObject("about");
                    if (jsonObject.has("description")) {
                        String access = jsonObject.getString("description");
                        if (!access.equals("#")) {
                            remoteConfig.setAbout_description(access);
                        }
                    }
                    if (jsonObject.has("developed")) {
                        String access = jsonObject.getString("developed");
                        if (!access.equals("#")) {
                            remoteConfig.setAbout_developed(access);
                        }
                    }
                    if (jsonObject.has("name")) {
                        String access = jsonObject.getString("name");
                        if (!access.equals("#")) {
                            remoteConfig.setAbout_name(access);
                        }
                    }
                    if (jsonObject.has("skype")) {
                        String access = jsonObject.getString("skype");
                        if (!access.equals("#")) {
                            remoteConfig.setAbout_skype(access);
                        }
                    }
                    if (jsonObject.has("telegram")) {
                        String access = jsonObject.getString("telegram");
                        if (!access.equals("#")) {
                            remoteConfig.setAbout_telegram(access);
                        }
                    }
                    if (jsonObject.has("whatsapp")) {
                        String access = jsonObject.getString("whatsapp");
                        if (!access.equals("#")) {
                            remoteConfig.setAbout_whatsapp(access);
                        }
                    }
                }

                if (object.has("support")) {
                    JSONObject jsonObject = object.getJSONObject("support");
                    if (jsonObject.has("email")) {
                        String access = jsonObject.getString("email");
                        if (!access.equals("#")) {
                            remoteConfig.setSupport_email(access);
                        }
                    }
                    if (jsonObject.has("skype")) {
                        String access = jsonObject.getString("skype");
                        if (!access.equals("#")) {
                            remoteConfig.setSupport_skype(access);
                        }
                    }
                    if (jsonObject.has("telegram")) {
                        String access = jsonObject.getString("telegram");
                        if (!access.equals("#")) {
                            remoteConfig.setSupport_telegram(access);
                        }
                    }

                    if (jsonObject.has("web")) {
                        String access = jsonObject.getString("web");
                        if (!access.equals("#")) {
                            remoteConfig.setSupport_web(access);
                        }
                    }

                    if (jsonObject.has("whatsapp")) {
                        String access = jsonObject.getString("whatsapp");
                        if (!access.equals("#")) {
                            remoteConfig.setSupport_whatsapp(access);
                        }
                    }
                }

                UtilMethods.logValue("config123_has", String.valueOf(object.has("version")));
                if (object.has("version")) {
                    UtilMethods.logValue("version123_version_code", "version");
                    JSONObject jsonObject = object.getJSONObject("version");
                    if (jsonObject.has("version_check")) {
                        // A false value here clears canNavigate for the rest of the startup flow.
                        canNavigate = jsonObject.getBoolean("version_check");
                    }
                    if (jsonObject.has("version_code")) {
                        String code = jsonObject.getString("version_code");
                        UtilMethods.logValue("version123_version_code", String.valueOf(code));
                        // The code must be decimal digits that fit in a long, e.g. "42", and "#"
                        // or "" are skipped. Text such as "1.2" makes Long.parseLong throw
                        // NumberFormatException, which is not handled by the JSONException catch.
                        if (!code.equals("#") && !code.isEmpty()) {
                            remoteConfig.setVersion_code(Long.parseLong(code));
                        }
                    }
                    if (jsonObject.has("version_name")) {
                        String name = jsonObject.getString("version_name");
                        if (!name.equals("#")) {
                            remoteConfig.setVersion_name(name);
                        }
                    }
                    if (jsonObject.has("version_download_url")) {
                        String url = jsonObject.getString("version_download_url");
                        if (!url.equals("#")) {
                            remoteConfig.setVersion_url(url);
                        }
                    }

                    if (jsonObject.has("version_download_url_apk")) {
                        String url = jsonObject.getString("version_download_url_apk");
                        if (!url.equals("#")) {
                            remoteConfig.setVersion_url_apk(url);
                        }
                    }
                    if (jsonObject.has("version_update_msg")) {
                        String msg = jsonObject.getString("version_update_msg");
                        if (!msg.equals("#")) {
                            remoteConfig.setVersion_message(msg);
                        }
                    }
                    if (jsonObject.has("version_force_update")) {
                        boolean force = jsonObject.getBoolean("version_force_update");
                        // Stored as given, with no "#" check, like every other boolean key.
                        remoteConfig.setVersion_force_update(force);
                    }
                }

                if (object.has("endpoint")) {
                    JSONObject jsonObject = object.getJSONObject("endpoint");

                    if (jsonObject.has("m3u_parse")) {
                        String url = jsonObject.getString("m3u_parse");
                        if (!url.equals("#")) {
                            remoteConfig.setBase_m3u_to_json_converter(url);
                        }
                    }

                    if (jsonObject.has("login")) {
                        String url = jsonObject.getString("login");
                        if (!url.equals("#")) {
                            remoteConfig.setOnlineLogin(url);
                        }
                    }

                    if (jsonObject.has("register")) {
                        String url = jsonObject.getString("register");
                        if (!url.equals("#")) {
                            remoteConfig.setOnlineRegister(url);
                        }
                    }

                    if (jsonObject.has("list_get")) {
                        String url = jsonObject.getString("list_get");
                        if (!url.equals("#")) {
                            remoteConfig.setOnlineGetList(url);
                        }
                    }

                    if (jsonObject.has("list_xstream_update")) {
                        String url = jsonObject.getString("list_xstream_update");
                        if (!url.equals("#")) {
                            remoteConfig.setOnlineAddXstreamList(url);
                        }
                    }

                    if (jsonObject.has("deleteurl")) {
                        String url = jsonObject.getString("deleteurl");
                        if (!url.equals("#")) {
                            remoteConfig.setOnlineDeleteListItem(url);
                        }
                    }

                    if (jsonObject.has("list_m3u_update")) {
                        String url = jsonObject.getString("list_m3u_update");
                        if (!url.equals("#")) {
                            remoteConfig.setOnlineAddM3uList(url);
                        }
                    }

                    if (jsonObject.has("list_update_epg")) {
                        String url = jsonObject.getString("list_update_epg");
                        if (!url.equals("#")) {
                            remoteConfig.setOnlineUpdateM3uEpgUrl(url);
                        }
                    }
                }

                if (object.has("api_key")) {
                    JSONObject jsonObject = object.getJSONObject("api_key");

                    if (jsonObject.has("imdb_api")) {
                        String tmdb = jsonObject.getString("imdb_api");
                        if (!tmdb.equals("#")) {
                            remoteConfig.setImdb_api(tmdb);
                        }
                    }
                    if (jsonObject.has("g_api_key")) {
                        String tmdb = jsonObject.getString("g_api_key");
                        if (!tmdb.equals("#")) {
                            remoteConfig.setPrivate_4k_gdrive_api_key(tmdb);
                        }
                    }


                    if (jsonObject.has("image_imdb")) {
                        String tmdb = jsonObject.getString("image_imdb");
                        if (!tmdb.equals("#")) {
                            remoteConfig.setImdb_image_api(tmdb);
                        }
                    }

                    if (jsonObject.has("trakt_api_key")) {
                        String tmdb = jsonObject.getString("trakt_api_key");
                        if (!tmdb.equals("#")) {
                            remoteConfig.setTrakt_api_key(tmdb);
                        }
                    }


                    if (jsonObject.has("vpn_url")) {
                        String tmdb = jsonObject.getString("vpn_url");
                        if (!tmdb.equals("#")) {
                            remoteConfig.setVpn_url(tmdb);
                        }
                    }

                    if (jsonObject.has("vpn_username")) {
                        String tmdb = jsonObject.getString("vpn_username");
                        if (!tmdb.equals("#")) {
                            remoteConfig.setVpn_user_name(tmdb);
                        }
                    }

                    if (jsonObject.has("vpn_password")) {
                        String tmdb = jsonObject.getString("vpn_password");
                        if (!tmdb.equals("#")) {
                            remoteConfig.setVpn_password(tmdb);
                        }
                    }

                    if (jsonObject.has("ip_stack_key")) {
                        String tmdb = jsonObject.getString("ip_stack_key");
                        if (!tmdb.equals("#")) {
                            remoteConfig.setIp_stack_key(tmdb);
                        }
                    }

                    if (jsonObject.has("check_ip")) {
                        String tmdb = jsonObject.getString("check_ip");
                        // Unlike most keys, "" is also rejected here, so an empty check_ip never
                        // replaces the stored one.
                        if (!tmdb.equals("#") && !tmdb.isEmpty()) {
                            remoteConfig.setCheck_ip(tmdb);
                        }
                    }

                }

                if (object.has("background")) {
                    JSONObject background_obj = object.getJSONObject("background");
                    // Both mode flags are read before background_url, so the selection below uses
                    // this payload's values. If either flag is absent, the value already in
                    // remoteConfig applies.
                    if (background_obj.has("background_auto_change")) {
                        boolean auto_change = background_obj.getBoolean("background_auto_change");
                        remoteConfig.setBackground_auto_change(auto_change);
                    }
                    if (background_obj.has("background_mannual_change")) {
                        boolean manually_change = background_obj.getBoolean("background_mannual_change");
                        remoteConfig.setBackground_mannual_change(manually_change);
                    }
                    if (background_obj.has("background_orverlay_color_code")) {
                        String color = background_obj.getString("background_orverlay_color_code");
                        if (!color.equals("#")) {
                            remoteConfig.setBackground_orverlay_color_code(color);
                        }
                    }

                    if (background_obj.has("background_url") && background_obj.get("background_url") instanceof JSONArray) {

                        JSONArray imageArray = background_obj.getJSONArray("background_url");
                        // The HashSet drops duplicate URLs, and its iteration order is not list
                        // order, so get(0) below need not be the first URL listed.
                        Set<String> imageAr = new HashSet<>();

                        for (int i = 0; i < imageArray.length(); i++) {
                            JSONObject img = imageArray.getJSONObject(i);
                            // Entries without "url" are skipped, while non-object entries make
                            // getJSONObject throw.
                            if (img.has("url")) {
                                imageAr.add(img.getString("url"));
                            }
                        }
                        // With no usable URL the current selection is left alone, yet the empty
                        // set is still stored below.
                        if (imageAr.size() > 0) {
                            ArrayList<String> imageAra = new ArrayList<>();
                            imageAra.addAll(imageAr);
                            // Manual mode takes priority when both flags are true. A saved
                            // non-empty choice is kept; otherwise the first element of the set is
                            // used and saved.
                            if (remoteConfig.isBackground_mannual_change()) {
                                if (MyApplication.getInstance().getPrefManager().getSelectedBackground() != null && !MyApplication.getInstance().getPrefManager().getSelectedBackground().equalsIgnoreCase("")) {
                                    AppConstants.selectedBackground = MyApplication.getInstance().getPrefManager().getSelectedBackground();
                                } else {
                                    AppConstants.selectedBackground = imageAra.get(0);
                                }
                                MyApplication.getInstance().getPrefManager().setSelectedBackground(AppConstants.selectedBackground);
                            } else if (remoteConfig.isBackground_auto_change()) {
                                Random rd = new Random();
                                // nextInt(size) returns 0..size-1, e.g. 0 to 2 for three images,
                                // so a new random background is picked on every parse.
                                AppConstants.selectedBackground = imageAra.get(rd.nextInt(imageAra.size()));
                                MyApplication.getInstance().getPrefManager().setSelectedBackground(AppConstants.selectedBackground);
                            } else {
                                // With neither mode on, the selection is cleared both in memory
                                // and in preferences.
                                AppConstants.selectedBackground = null;
                                MyApplication.getInstance().getPrefManager().setSelectedBackground(AppConstants.selectedBackground);
                            }
                        }
                        remoteConfig.setImageBackArray(imageAr);
                    }
                }

                if (object.has("themes")) {
                    JSONObject theme_obj = object.getJSONObject("themes");
                    if (theme_obj.has("theme_defult_layout")) {
                        String theme_defult_layout = theme_obj.getString("theme_defult_layout");
                        // Theme values are stored as given; no "#" filtering is done in this
                        // block.
                        remoteConfig.setTheme_default_layout(theme_defult_layout);
                    }
                    if (theme_obj.has("theme_layout_menu_img")) {
                        // theme_obj now refers to the nested object, so any key of "themes" itself
                        // must be read before this line.
                        theme_obj = theme_obj.getJSONObject("theme_layout_menu_img");
                        if (theme_obj.has("menu_image_status")) {
                            String menu_image_status = theme_obj.getString("menu_image_status");
                            remoteConfig.setTheme_menu_image_status(menu_image_status);
                        }
                        if (theme_obj.has("live_tv")) {
                            String value = theme_obj.getString("live_tv");
                            remoteConfig.setTheme_live_tv(value);
                        }
                        if (theme_obj.has("epg_guide")) {
                            String value = theme_obj.getString("epg_guide");
                            remoteConfig.setTheme_epg_guide(value);
                        }
                        if (theme_obj.has("movies")) {
                            String value = theme_obj.getString("movies");
                            remoteConfig.setTheme_movies(value);
                        }
                        if (theme_obj.has("series")) {
                            String value = theme_obj.getString("series");
                            remoteConfig.setTheme_series(value);
                        }
                        if (theme_obj.has("vpn")) {
                            String value = theme_obj.getString("vpn");
                            remoteConfig.setTheme_vpn(value);
                        }
                        if (theme_obj.has("favorite")) {
                            String value = theme_obj.getString("favorite");
                            remoteConfig.setTheme_favorite(value);
                        }
                        if (theme_obj.has("recording")) {
                            String value = theme_obj.getString("recording");
                            remoteConfig.setTheme_recording(value);
                        }
                        if (theme_obj.has("multi_screen")) {
                            String value = theme_obj.getString("multi_screen");
                            remoteConfig.setTheme_multi_screen(value);
                        }
                        if (theme_obj.has("catchup")) {
                            String value = theme_obj.getString("catchup");
                            remoteConfig.setTheme_catchup(value);
                        }
                        if (theme_obj.has("app_settings")) {
                            String value = theme_obj.getString("app_settings");
                            remoteConfig.setTheme_app_settings(value);
                        }
                        if (theme_obj.has("system_settings")) {
                            String value = theme_obj.getString("system_settings");
                            remoteConfig.setTheme_system_settings(value);
                        }
                        if (theme_obj.has("search")) {
                            String value = theme_obj.getString("search");
                            remoteConfig.setTheme_search(value);
                        }
                        if (theme_obj.has("recent")) {
                            String value = theme_obj.getString("recent");
                            remoteConfig.setTheme_recent(value);
                        }
                        if (theme_obj.has("account_info")) {
                            String value = theme_obj.getString("account_info");
                            remoteConfig.setTheme_account_info(value);
                        }
                        if (theme_obj.has("stream_format")) {
                            String value = theme_obj.getString("stream_format");
                            remoteConfig.setTheme_stream_format(value);
                        }
                        if (theme_obj.has("parent_control")) {
                            String value = theme_obj.getString("parent_control");
                            remoteConfig.setTheme_parent_control(value);
                        }
                        if (theme_obj.has("player_selection")) {
                            String value = theme_obj.getString("player_selection");
                            remoteConfig.setTheme_player_selection(value);
                        }
                        if (theme_obj.has("external_player")) {
                            String value = theme_obj.getString("external_player");
                            remoteConfig.setTheme_external_player(value);
                        }
                        if (theme_obj.has("share_screen")) {
                            String value = theme_obj.getString("share_screen");
                            remoteConfig.setTheme_share_screen(value);
                        }
                        if (theme_obj.has("time_format")) {
                            String value = theme_obj.getString("time_format");
                            remoteConfig.setTheme_time_format(value);
                        }
                        if (theme_obj.has("clear_cache")) {
                            String value = theme_obj.getString("clear_cache");
                            remoteConfig.setTheme_clear_cache(value);
                        }
                        if (theme_obj.has("change_language")) {
                            String value = theme_obj.getString("change_language");
                            remoteConfig.setTheme_change_language(value);
                        }
                        if (theme_obj.has("privacy_policy")) {
                            String value = theme_obj.getString("privacy_policy");
                            remoteConfig.setTheme_privacy_policy(value);
                        }
                        if (theme_obj.has("support")) {
                            String value = theme_obj.getString("support");
                            remoteConfig.setTheme_support(value);
                        }
                        if (theme_obj.has("check_update")) {
                            String value = theme_obj.getString("check_update");
                            remoteConfig.setTheme_check_update(value);
                        }
                        if (theme_obj.has("speed_test")) {
                            String value = theme_obj.getString("speed_test");
                            remoteConfig.setTheme_speed_test(value);
                        }
                        if (theme_obj.has("genral_setting")) {
                            String value = theme_obj.getString("genral_setting");
                            remoteConfig.setTheme_general_setting(value);
                        }
                        if (theme_obj.has("device_type")) {
                            String value = theme_obj.getString("device_type");
                            remoteConfig.setTheme_device_type(value);
                        }

                    }

                }

                // The instanceof guard ignores a non-object "player" value.
                if (object.has("player") && object.get("player") instanceof JSONObject) {
                    JSONObject usersJsonArray = object.getJSONObject("player");

                    if (usersJsonArray.has("live_tv")) {
                        String playerName = usersJsonArray.getString("live_tv");

                        // Only apply remote default if user hasn't saved their own selection yet
                        if (!MyApplication.getInstance().getPrefManager().isLiveTvPlayerSet()) {
                            // Names are compared ignoring case, so "EXO PLAYER" also matches.
                            // Anything else, including "", maps to PLAYER_DEFAULT. Only live TV
                            // also writes a backup value.
                            if (playerName.equalsIgnoreCase("Exo Player") || playerName.equalsIgnoreCase("exo player")) {
                                MyApplication.getInstance().getPrefManager().setLiveTvPlayer(RequestNames.PLAYER_EXO);
                                MyApplication.getInstance().getPrefManager().setLiveTvPlayerBackup(RequestNames.PLAYER_EXO);
                            } else if (playerName.equalsIgnoreCase("IJK Player") || playerName.equalsIgnoreCase("ijk player")) {
                                MyApplication.getInstance().getPrefManager().setLiveTvPlayer(RequestNames.PLAYER_IJK);
                                MyApplication.getInstance().getPrefManager().setLiveTvPlayerBackup(RequestNames.PLAYER_IJK);
                            } else {
                                MyApplication.getInstance().getPrefManager().setLiveTvPlayer(RequestNames.PLAYER_DEFAULT);
                                MyApplication.getInstance().getPrefManager().setLiveTvPlayerBackup(RequestNames.PLAYER_DEFAULT);
                            }
                        }
                    }

                    if (usersJsonArray.has("vod")) {
                        String playerName = usersJsonArray.getString("vod");

                        // As with live TV, a player the user already chose is never overridden by
                        // the remote value.
                        if (!MyApplication.getInstance().getPrefManager().isVodPlayerSet()) {
                            if (playerName.equalsIgnoreCase("Exo Player") || playerName.equalsIgnoreCase("exo player")) {
                                MyApplication.getInstance().getPrefManager().setVodPlayer(RequestNames.PLAYER_EXO);
                            } else if (playerName.equalsIgnoreCase("IJK Player") || playerName.equalsIgnoreCase("ijk player")) {
                                MyApplication.getInstance().getPrefManager().setVodPlayer(RequestNames.PLAYER_IJK);
                            } else {
                                MyApplication.getInstance().getPrefManager().setVodPlayer(RequestNames.PLAYER_DEFAULT);
                            }
                        }
                    }

                    if (usersJsonArray.has("series")) {
                        String playerName = usersJsonArray.getString("series");

                        if (!MyApplication.getInstance().getPrefManager().isSeriesPlayerSet()) {
                            if (playerName.equalsIgnoreCase("Exo Player") || playerName.equalsIgnoreCase("exo player")) {
                                MyApplication.getInstance().getPrefManager().setSeriesPlayer(RequestNames.PLAYER_EXO);
                            } else if (playerName.equalsIgnoreCase("IJK Player") || playerName.equalsIgnoreCase("ijk player")) {
                                MyApplication.getInstance().getPrefManager().setSeriesPlayer(RequestNames.PLAYER_IJK);
                            } else {
                                MyApplication.getInstance().getPrefManager().setSeriesPlayer(RequestNames.PLAYER_DEFAULT);
                            }
                        }
                    }

                    if (usersJsonArray.has("catch_up")) {
                        String playerName = usersJsonArray.getString("catch_up");

                        if (!MyApplication.getInstance().getPrefManager().isCatchUpPlayerSet()) {
                            if (playerName.equalsIgnoreCase("Exo Player") || playerName.equalsIgnoreCase("exo player")) {
                                MyApplication.getInstance().getPrefManager().setCatchUpPlayer(RequestNames.PLAYER_EXO);
                            } else if (playerName.equalsIgnoreCase("IJK Player") || playerName.equalsIgnoreCase("ijk player")) {
                                MyApplication.getInstance().getPrefManager().setCatchUpPlayer(RequestNames.PLAYER_IJK);
                            } else {
                                MyApplication.getInstance().getPrefManager().setCatchUpPlayer(RequestNames.PLAYER_DEFAULT);
                            }
                        }
                    }
                }

                // The top-level private_menu is an array of entries, separate from the boolean
                // app_conf.private_menu. A missing or non-array value clears the stored list
                // through clearConnectionsList.
                if (object.has("private_menu") && object.get("private_menu") instanceof JSONArray) {

                    JSONArray privateMenuArray = object.getJSONArray("private_menu");

                    List<PrivateMenuModel> itemList = new ArrayList<>();

                    for (int i = 0; i < privateMenuArray.length(); i++) {
                        // Each element must be an object, or getJSONObject throws. Fields missing
                        // from an entry stay at the model's defaults.
                        JSONObject appMenuObj = privateMenuArray.getJSONObject(i);

                        PrivateMenuModel webLink = new PrivateMenuModel();

                        if (appMenuObj.has("addtion_app_icon")) {
                            webLink.setAddition_app_icon(appMenuObj.getString("addtion_app_icon"));
                        }
                        if (appMenuObj.has("addtion_app_name")) {
                            webLink.setAddition_app_name(appMenuObj.getString("addtion_app_name"));
                        }
                        if (appMenuObj.has("addtion_app_pkg")) {
                            webLink.setAddition_app_pkg(appMenuObj.getString("addtion_app_pkg"));
                        }
                        if (appMenuObj.has("addtion_app_url")) {
                            webLink.setAddition_app_url(appMenuObj.getString("addtion_app_url"));
                        }
                        if (appMenuObj.has("addtion_app_status")) {
                            webLink.setAddition_app_status(appMenuObj.getString("addtion_app_status"));
                        }


                        itemList.add(webLink);
                    }
                    // Saves the list built from this payload; an empty array gives an empty list.
                    AppDatabase.initInstance(activity).savePrivateMenus(itemList);
                } else {
                    AppDatabase.initInstance(activity).clearConnectionsList();
                }

            } catch (JSONException e) {
                // Only JSONException is handled here. The parse stops at the failing key and
                // nothing applied before it is rolled back.
                e.printStackTrace();
            }
        }
    }

}
