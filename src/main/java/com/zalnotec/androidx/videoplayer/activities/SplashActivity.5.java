package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigsmoke.main.player.R;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginPortalFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModelFordb;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import base.BaseActivity;
import app.common.AppConstants;
import app.common.NavigationUtil;
import app.common.RequestNames;
import app.player.PlayerUtils;
import vpn.VpnConnector;

/*
 * Splash screen: startup checks, remote configuration handling, VPN auto-connect,
 * app design loading and plugin saving.
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener {
    // ===================== FIELDS =====================
    public RemoteConfigModel remoteConfig;

    public SplashActivity activity;

    public boolean dataLoaded = false;
    public int appDesignCount = 0;
    /**
     * Prefix for the saved request path used in Universal mode.
     */
    public String baseUrl = "";
    public ConnectionInfoModel autoConnectInfo = null;
    /**
     * savePlugins appends parsed models here.
     */
    public ArrayList<PluginsModel> plugins = new ArrayList<>();
    /**
     * Set by checkAutoVpn to a VPN user name. An empty value makes startVpn give up.
     */
    public String lastDns = "";
    /**
     * Set by checkAutoVpn to a VPN password. An empty value makes startVpn give up.
     */
    public String configVersion = "";

    public LinkedHashMap<String,String> appDesignMap;
    public SplashSubBtnTextView loginButton;
    public SplashSubBtnTextView skipButton;
    public SplashSubBtnTextView contactUsButton;
    public ProgressBar progressBar;
    public TextView descriptionText;
    public ImageView logoImage;
    public RelativeLayout extraScreenLayout;

    public List<ConnectionInfoModel> connectionList;
    /**
     * When true, handleRemoteConfig takes the blocking login path.
     */
    public boolean dbLoadRunning=false;
    public String blockMessage = "";

    public void checkSplashCondition(){
        if (remoteConfig != null &&
                !PlayerUtils.isNullOrEmpty(remoteConfig.getSplash_condition()) &&
                !remoteConfig.getSplash_condition().equalsIgnoreCase("null")){
            remoteConfig.getSplash_condition().equalsIgnoreCase("true");
        }
    }

    public final void saveOnlinePackage(String onlinePackage){
        checkVersionUpdate();
        UtilMethods.debugLog("app_id123_", "com.bigsmoke.main.player");
        UtilMethods.debugLog("app_id123_onlinePackage", String.valueOf(onlinePackage));

    }

    public final void buildAppDesignArray() {
        Log.e("SplashActivity", "buildAppDesignArray: called...........1");
        MyApplication.getInstance().countlySdkInitialize();
        checkSplashCondition();
        appDesignMap = Maps.newLinkedHashMap();

        UtilMethods.debugLog("appdesign123_", String.valueOf(remoteConfig.isApp_img()));

        // Only non-empty image URLs enter the map. The LinkedHashMap keeps the fixed key order,
        // and one AppDesignImageTask starts per entry. When every URL is empty, no task starts.
        if (remoteConfig.isApp_img()) {
            Log.e("SplashActivity", "buildAppDesignArray: called...........2");

            if (!TextUtils.isEmpty(remoteConfig.getApp_logo()))
                appDesignMap.put("app_logo", remoteConfig.getApp_logo());
            if (!TextUtils.isEmpty(remoteConfig.getApp_mobile_icon()))
                appDesignMap.put("app_mobile_icon", remoteConfig.getApp_mobile_icon());
            if (!TextUtils.isEmpty(remoteConfig.getApp_tv_banner()))
                appDesignMap.put("app_tv_banner", remoteConfig.getApp_tv_banner());
            if (!TextUtils.isEmpty(remoteConfig.getSplash_image()))
                appDesignMap.put("app_splash", remoteConfig.getSplash_image());
            if (!TextUtils.isEmpty(remoteConfig.getBack_image()))
                appDesignMap.put("app_back_image", remoteConfig.getBack_image());

            // The counter is reset before any image task starts, so counts from an earlier run do
            // not carry over.
            appDesignCount = 0;
            AppDesignImageTask countTask;
            // The keys are copied into a list so each one can be fetched by index.
            ArrayList<String> keys = new ArrayList<String>(appDesignMap.keySet());
            UtilMethods.debugLog("appdesign123_keys.size", String.valueOf(keys.size()));


            for (int i = 0; i < keys.size(); ++i) {
                countTask = new AppDesignImageTask(keys.get(i));
                countTask.execute(appDesignMap.get(keys.get(i)));
            }
        } else {
            Log.e("SplashActivity", "buildAppDesignArray: called...........3");

            UtilMethods.debugLog("appdesign123_elseee","elseee");
            // With app images off, stored designs are cleared and the package step runs at once,
            // without waiting for image tasks.
            PlaylistRepository.initInstance(activity).clearAppDesignsAsync();
            saveOnlinePackage(remoteConfig.getPackage_name());
        }
    }

    public final void startVpn(String config) {

        // Both values must be non-empty before a connection is tried. Otherwise the user sees a
        // toast and startup continues through goToNext with code 8; an exception from connect
        // continues with code 9 instead.
        if (lastDns.equalsIgnoreCase("") || configVersion.equalsIgnoreCase("")){
            Toast.makeText(activity, "Something went wrong, Couldn't Connect Vpn... ", Toast.LENGTH_LONG).show();
            goToNext(remoteConfig, 8);
            return;
        }

        // The stored auto-connect key is copied into the shared constant before connecting.
        AppConstants.autoConnectVpnKey = MyApplication.getInstance().getPrefManager().getAutoConnectVpnKey();
        Log.e("SplashActivity", "startVpn: getAutoConnectVpnCurrentKey :" + AppConstants.autoConnectVpnKey);

        try {
            UtilMethods.debugLog("vpn1234_config", String.valueOf(config));

            Log.e("SplashActivity", "startVpn: manual mode");
            UtilMethods.debugLog("vpn1234_getVpn_user_name manual:", String.valueOf(MyApplication.getInstance().getPrefManager().getVpnUserName()));
            // the password itself is not written to the log
            UtilMethods.debugLog("vpn1234_getVpn_password manual:", "****");

            VpnConnector.connect(activity, config, lastDns, configVersion);
        } catch (Exception e) {
            Toast.makeText(activity, "Error occurred connecting vpn", Toast.LENGTH_LONG).show();
            goToNext(remoteConfig, 9);
        }
    }

    public final void updateVpnButton() {
        // This reads the application-wide config, not the remoteConfig field. The skip button
        // becomes the VPN settings entry only when the config exists, VPN is on, and
        // shouldShowVpnButton agrees.
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        if (remoteConfig != null) {
            if (remoteConfig.isIs_vpn_on()) {
                if (UtilMethods.shouldShowVpnButton(remoteConfig)) {
                    skipButton.setVisibility(View.VISIBLE);
                    skipButton.setOnClickListener(v -> openSettingsPage(v));
                } else {
                    skipButton.setVisibility(View.GONE);
                }
            } else {
                skipButton.setVisibility(View.GONE);
            }
        } else {
            skipButton.setVisibility(View.GONE);
        }
    }


    public final void retrySplash() {
        logSplashInfo();
    }

    public final void restartActivity() {
        // A fresh splash instance is started and this one is finished, so two splash screens do
        // not remain stacked.
        Intent intent = new Intent(activity, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    public final void checkAutoVpn() {
        if (MyApplication.getInstance().getPrefManager().isAutoConnectEnabled()) {
            // Mode 0 skips the VPN (code 2). Mode 1 uses remote-config or manual credentials, and
            // mode 2 uses credentials stored in preferences. Any other mode continues with code 3.
            // With auto-connect off, startup continues with code 1.
            if (MyApplication.getInstance().getPrefManager().getAutoConnectMode() == 0) {
                goToNext(remoteConfig, 2);
            } else if (MyApplication.getInstance().getPrefManager().getAutoConnectMode() == 1) {

                // In this method lastDns and configVersion hold the VPN user name and password,
                // which startVpn later checks and passes on.
                lastDns = remoteConfig.getVpn_user_name();
                configVersion = remoteConfig.getVpn_password();

                // The manual pair replaces the remote-config credentials only when both user name
                // and password are stored. If only one of them is set, the remote-config values
                // stay.
                if (!PlayerUtils.isNullOrEmpty(MyApplication.getInstance().getPrefManager().getManualUserName()) &&
                        !PlayerUtils.isNullOrEmpty(MyApplication.getInstance().getPrefManager().getManualPassword())) {
                    lastDns = MyApplication.getInstance().getPrefManager().getManualUserName();
                    configVersion = MyApplication.getInstance().getPrefManager().getManualPassword();
                }

                startVpnConnection();

            } else if (MyApplication.getInstance().getPrefManager().getAutoConnectMode() == 2) {
                lastDns = MyApplication.getInstance().getPrefManager().getVpnUserName();
                configVersion = MyApplication.getInstance().getPrefManager().getVpnPassword();
                startVpnConnection();
            } else {
                Log.e("SplashActivity", "checkautovpn: could not connect vpn  something went wrong");
                goToNext(remoteConfig, 3);
            }
        } else {
            goToNext(remoteConfig, 1);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void savePlugins(String plugin_list) {
        Log.e("SplashActivity", "sendPluginintodb: called");

        // A null or empty list leaves plugins untouched and starts no database work.
        if (plugin_list != null && !plugin_list.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(plugin_list);
                Log.e("SplashActivity", "sendPluginintodb: jsonArray:" + jsonArray.length());
                // Every field is required. A missing key, or a version that Long.valueOf cannot
                // parse, throws and ends the loop. Models added before the failure stay in plugins
                // and are still saved below.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String name = jsonObject.getString("name");
                    String version = jsonObject.getString("version");
                    String playstore_url = jsonObject.getString("playstore_url");
                    String apk_url = jsonObject.getString("apk_url");
                    String status = jsonObject.getString("status");
                    String package_name = jsonObject.getString("pkg_name");

                    PluginsModel model = new PluginsModel();
                    model.setApk_url(apk_url);
                    model.setName(name);
                    model.setPlaystore_url(playstore_url);
                    model.setVersion(Long.valueOf(version));
                    // parseBoolean yields true only for "true" in any letter case. Every other
                    // status string becomes false.
                    model.setStatus(Boolean.parseBoolean(status));
                    model.setPkg_name(package_name);

                    plugins.add(model);
                }
            } catch (Exception e) {
                Log.e("SplashActivity", "sendPluginintodb: catch:" + e.getMessage());
            }

            if (plugins != null && !plugins.isEmpty()) {
                new com.quavetia.networking.BackgroundTask<Void, Void>() {
                    @Override
                    public Void process(Void... input) {
                        try {
                            // Both branches end by saving the same list, so the stored plugins are
                            // always replaced as a whole rather than merged.
                            if (PlaylistRepository.initInstance(SplashActivity.this).getPlugins().isEmpty()) {
                                PlaylistRepository.initInstance(SplashActivity.this).savePlugins(new ArrayList<>(getPlugins(SplashActivity.this)));
                            } else {
                                PlaylistRepository.initInstance(SplashActivity.this).clearPlugins();
                                PlaylistRepository.initInstance(SplashActivity.this).savePlugins(new ArrayList<>(getPlugins(SplashActivity.this)));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;

                    }
                }.executeTask();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void saveRemoteConfig(RemoteConfigModel remoteConfigModel) {
        BackgroundTask<Void, Void> task = new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... input) {
                Log.e("SplashActivity", "doInBackground: remoteConfigModel: before" + remoteConfigModel.getMain_config_url());

                // When a config row already exists, the connections table is cleared before the
                // new config is written. With no stored row, the config is only added.
                List<RemoteConfigModelFordb> remoteConfigs = PlaylistRepository.initInstance(getActivity(SplashActivity.this)).getRemoteConfigsFromDb();
                if (remoteConfigs == null || remoteConfigs.isEmpty()) {
                    String remoteString = new Gson().toJson(remoteConfigModel);
                    RemoteConfigModelFordb remoteConfigModelFordb = new RemoteConfigModelFordb();
                    remoteConfigModelFordb.setRemoteconfig(remoteString);
                    PlaylistRepository.initInstance(getActivity(SplashActivity.this)).saveRemoteConfig(remoteConfigModelFordb);
                } else {
                    PlaylistRepository.initInstance(getActivity(SplashActivity.this)).clearConnectionsTable();

                    String remoteString = new Gson().toJson(remoteConfigModel);
                    RemoteConfigModelFordb remoteConfigModelFordb = new RemoteConfigModelFordb();
                    remoteConfigModelFordb.setRemoteconfig(remoteString);
                    PlaylistRepository.initInstance(getActivity(SplashActivity.this)).saveRemoteConfig(remoteConfigModelFordb);
                }

                // The first stored row is read back only so its main_config_url can be logged next
                // to the value before the write.
                List<RemoteConfigModelFordb> remoteConfigs2 = PlaylistRepository.initInstance(getActivity(SplashActivity.this)).getRemoteConfigsFromDb();
                if (remoteConfigs2 != null && !remoteConfigs2.isEmpty()) {
                    RemoteConfigModelFordb remoteConfigModelFordb = remoteConfigs2.get(0);
                    RemoteConfigModel model = new Gson().fromJson(remoteConfigModelFordb.getRemoteconfig(), RemoteConfigModel.class);
                    Log.e("SplashActivity", "doInBackground: remoteConfigModel: after" + model.getMain_config_url());
                }

                return null;
            }

        };
        task.executeTask();
    }

    @SuppressLint("StaticFieldLeak")
    public final void fetchAppConfig(boolean isRetry) {

        // Both modes hide the progress bar and logo. Only retry mode shows the retry label and the
        // description text.
        progressBar.setVisibility(View.GONE);
        if (isRetry) {
            loginButton.setDashboardContent(activity.getString(R.string.str_retry), Gravity.CENTER, R.drawable.reset, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
            descriptionText.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
        } else {
            loginButton.setDashboardContent(activity.getString(R.string.str_login_login), Gravity.CENTER, R.drawable.ic_person_black_24dp, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
            descriptionText.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);
        }

        loginButton.requestFocus();

        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();

        try {

            if (remoteConfigModel!=null){
                Log.e("SplashActivity", "openSubSplashScreen: remoteConfigModel.getSub_splash() :" + remoteConfigModel.getSub_splash());
            }

            // The sub-splash is skipped only when sub_splash is present, is not "true", and this
            // is not a retry. A null value, "true", or a retry keeps the screen.
            if (remoteConfigModel != null && remoteConfigModel.getSub_splash() != null && !remoteConfigModel.getSub_splash().equalsIgnoreCase("true") && !isRetry) {
                extraScreenLayout.setVisibility(View.GONE);
                handleSubButtonClick();
                return;
            } else {
                if (remoteConfigModel != null) {
                    // The contact button shows only when all four support channels are non-empty.
                    // One empty channel hides it.
                    if (remoteConfigModel.getSupport_email().equals("") || remoteConfigModel.getSupport_whatsapp().equals("") ||
                            remoteConfigModel.getSupport_skype().equals("") || remoteConfigModel.getSupport_telegram().equals("")) {
                        contactUsButton.setVisibility(View.GONE);
                    } else {
                        contactUsButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    contactUsButton.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The connection list is loaded off the main thread and checked in onResult. Setup
        // finishes only when connections exist and autoConnectInfo is set. Every other case shows
        // the retry layout and restarts DNS setup.
        if (LoginPortalFragment.isMultiProfileAutoLogin(remoteConfigModel)) {
            new com.quavetia.networking.BackgroundTask<Void, Void>() {
                @Override
                public Void process(Void... input) {
                    connectionList = PlaylistRepository.initInstance(getActivity(SplashActivity.this)).getConnectionList();
                    return null;
                }

                @Override
                public void onResult(Void result) {
                    super.onResult(result);

                    if (connectionList == null || connectionList.isEmpty()){
                        Log.e("SplashActivity", "onPostExecute: isenableautologin .........4");
                        getRetryLayout(SplashActivity.this).setVisibility(View.VISIBLE);
                        startDnsSetup(SplashActivity.this);
                    } else {
                        Log.e("SplashActivity", "onPostExecute: isenableautologin .........1");
                        if (hasConnections(SplashActivity.this, connectionList) && autoConnectInfo != null) {
                            Log.e("SplashActivity", "onPostExecute: isenableautologin .........2");
                            finishSetup(SplashActivity.this);
                        } else {
                            Log.e("SplashActivity", "onPostExecute: isenableautologin .........3");
                            getRetryLayout(SplashActivity.this).setVisibility(View.VISIBLE);
                            startDnsSetup(SplashActivity.this);
                        }
                    }
                }
            }.executeTask();

        } else {
            Log.e("SplashActivity", "onPostExecute: isenableautologin .........5");
            extraScreenLayout.setVisibility(View.VISIBLE);
            updateVpnButton();
        }
    }

    public final void handleRemoteConfig() {
        if (remoteConfig != null) {
            loadNotifications();
            applyRemoteConfig(remoteConfig);
            // While dbLoadRunning is set, the auth token is cleared, the login dialog opens and
            // blockMessage is shown. The normal startup path below is not taken.
            if (dbLoadRunning) {
                    MyApplication.getInstance().getPrefManager().setAuthToken(null);
                    showLoginDialog();

                    Toast.makeText(activity, blockMessage, Toast.LENGTH_LONG).show();

            } else {
                    dismissLoading();
                    // In Universal mode with no saved request path, the login screen is built
                    // directly. Otherwise the saved path is appended to baseUrl and requested, and
                    // the response goes to configCallback.
                    if (remoteConfig.getApp_mode() !=null &&
                            remoteConfig.getApp_mode().equalsIgnoreCase("Universal")) {
                        String savedurl = MyApplication.getInstance().getPrefManager().getSavedRequestUrl();
                        if (savedurl == null) {
                            fetchAppConfig(false);
                        } else {
                            String requestUrl = baseUrl + savedurl;
                            ApiRequestTask task = new ApiRequestTask(activity, 11011, requestUrl, null, configCallback);
                            task.setSkipJsonCheck(true);
                            task.executeRequest();
                        }
                    } else {
                        // Other modes store the config both as an object and as JSON before
                        // building the app design.
                        MyApplication.getInstance().getPrefManager().setRemoteConfig(remoteConfig);
                        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(remoteConfig));
                        buildAppDesignArray();
                    }
                }
        }
    }

    public final void openSettingsPage(View view){
        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
        intent.putExtra("req_name", RequestNames.SETTINGS_REQUEST_NAME);
        intent.putExtra("req_tag", 19);
        startActivity(intent);
    }


    @SuppressLint("StaticFieldLeak")
    public final void logDisplayLanguage() {

        // The locale is initialised off the main thread. The display language is logged only in
        // onResult, after that work has finished.
        new com.quavetia.networking.BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... input) {
                UtilMethods.debugLog("hdmi123_getLanguageCode", "doInBackground");
                NavigationUtil.initLocale(getActivity(SplashActivity.this));
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                UtilMethods.debugLog("hdmi123_getDisplayLanguageCode", String.valueOf(Locale.getDefault().getDisplayLanguage()));
            }
        }.executeTask();
    }

    }
