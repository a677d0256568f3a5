/*
 * Runs the app's startup screen: it binds views, may play an intro video, then fetches a first
 * remote configuration whose fields fill a RemoteConfigModel and name a second, Base64-layered
 * configuration that parseJson decodes and applies. handleRemoteConfig or goToNext then store the
 * model, buildAppDesignArray downloads design images, and checkVersionUpdate,
 * showDeviceLayoutDialog and gotoNext pass through update, onboarding and consent screens toward
 * login. VPN auto-connect runs from checkAutoVpn and returns to goToNext through onActivityResult
 * or the status broadcast. Fields carry the shared state: encLevel and mainConfigUrl link the two
 * requests, and connectionOnline, dbLoadRunning and canNavigate pick later branches.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.activity.BaseActivity;
import callbacks.ApiCallback;
import com.bigsmoke.main.player.R;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginPortalFragment;
import com.zalnotec.androidx.videoplayer.models.AppAnnouncementModel;
import com.zalnotec.androidx.videoplayer.models.AppDesignModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.CurrentDNSModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.PremiumModel;
import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModelFordb;
import com.zalnotec.androidx.videoplayer.models.ResponseModelFordb;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;
import com.zalnotec.androidx.videoplayer.services.DNSServices;
import com.zalnotec.androidx.videoplayer.services.MqttMessageService;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.FullScreenVideoView;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;
import common.NetworkUtils;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;
import app.common.Analytics2;
import app.common.AppConstants;
import app.common.NavigationUtil;
import app.common.RequestNames;
import app.helper.ApkDownloader;
import app.helper.CommonMethods;
import helper.ConfigHelper;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import app.helper.InAppPurchaseHelper;
import app.player.PlayerUtils;
import presenters.ServerConfig;
import vpn.VpnConnector;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Startup screen. It loads the remote config in two requests, shows status and retry controls, and
 * routes the results of the onboarding, SDK, DNS, VPN and install screens it launches.
 * Splash screen that decodes the remote configuration and copies it into RemoteConfigModel, the
 * app preferences and the database. The public fields below carry results of that parse for later
 * steps.
 * Splash screen: startup checks, remote configuration handling, VPN auto-connect,
 * app design loading and plugin saving.
 * Splash screen activity that turns the remote configuration JSON into settings on remoteConfig,
 * and derives the main config URL and encryption level from it.
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener {
    // ===================== FIELDS =====================
    public static final int vpnRequestCode = 70;
    /**
     * Request code for the package installer started by installApk. onActivityResult restarts this
     * activity when that request returns, whatever its result code, so startup runs again from the
     * beginning after an install attempt.
     */
    public static int installRequestCode = 1102;
    /**
     * findViews registers the status receiver with this same action written out as a literal, so
     * the two strings have to stay equal for the receiver to hear the VPN service.
     */
    public static final String vpnStatusAction = "de.blinkt.openvpn.VPN_STATUS";
    /**
     * Static, so it outlives a single activity instance. It is set to true only in
     * receiveVpnStatus on an authentication failure, just before the VPN server list opens;
     * onResume then reruns retrySplash when the user comes back. A connected, no-network or
     * inactive status sets it back to false.
     */
    public static boolean sessionStarted;
    public static final String TAG = "SplashActivity";
    /**
     * Request code for the store page or the web update page opened from the update dialogs; like
     * installRequestCode, any result from it restarts the activity.
     */
    public static int marketRequestCode = 1101;
    public static String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Holds the receiver that findViews registered, so a later findViews call can unregister it
     * before registering a new one, and onDestroy can unregister it.
     */
    public BroadcastReceiver vpnStatusReceiver;
    public FullScreenVideoView videoView;
    /**
     * Bound in findViews. loginButton is the same view as retryLoginButton, and skipButton the
     * same view as vpnConnectButton, so a label or listener set through one name shows on the
     * other.
     */
    public SplashSubBtnTextView contactUsButton, networkSettingButton, systemSettingButton, appListButton, skipButton, loginButton, remoteSupportButton;
    public SplashSubBtnTextView retryLoginButton;
    public SplashSubBtnTextView vpnConnectButton;
    /**
     * Set to this in onCreate before anything else reads it; the static getActivity helper returns
     * this field, so inner and anonymous classes get the activity through it.
     */
    public SplashActivity activity;
    /**
     * Downloader started by checkVersionUpdate when no valid APK is on disk yet; startup continues
     * without waiting for it.
     */
    public ApkDownloader apkDownloader;
    /**
     * Downloader created by downloadUpdateApk; onRequestPermissionsResult forwards every
     * permission result to it first when it is set.
     */
    public ApkDownloader updateApkDownloader;
    /**
     * Created and shown by VpnConfigTask.onPrepare. goToNext, the authentication-failure branch of
     * receiveVpnStatus and an empty VPN download dismiss it when it is set.
     */
    public ProgressDialog progressDialog;
    public MarqueeView marqueeView;
    public JSONObject appConfigJson;
    /**
     * The first-stage configuration JSON, kept by parseConfig after it parses the response text.
     */
    public JSONObject config;
    public ImageView extraLogo;
    public RelativeLayout extraScreenLayout;
    public ImageView appSplash;
    public ConfigHelper configHelper;
    /**
     * findViews points descriptionText at the same view as extraErrorText; fetchAppConfig shows it
     * only on the retry path.
     */
    public TextView errorText, descriptionText, retryText, changeWifiText, versionText;
    public TextView tickerTitleText;
    public TextView extraErrorText;
    public RelativeLayout tickerLayout;
    public ImageView logoImage;
    /**
     * Filled from app_conf.startup_device_select by parseJson. When true and the device layout was
     * not shown before, showDeviceLayoutDialog opens the onboarding screen and passes this value
     * along.
     */
    public boolean startupDeviceSelect;
    public LinearLayout errorLayout;
    public ProgressBar progressBar;
    /**
     * Filled on a worker thread in fetchAppConfig from the repository and read in that task's
     * onResult to look for a default login profile.
     */
    public List<ConnectionInfoModel> connectionList;
    /**
     * Set by loadSplashScreen on a worker thread: true when a stored connection has a live update
     * time other than -1. gotoNext goes straight to login when it is true, and otherwise walks the
     * consent and config screens.
     */
    public boolean connectionOnline;
    /**
     * Image key to URL, rebuilt by each buildAppDesignArray call. Its size is the number of
     * finished AppDesignImageTask runs needed before saveOnlinePackage runs.
     */
    public LinkedHashMap<String, String> appDesignMap;
    /**
     * The current model. mainCallback.onStart replaces it with an empty one and
     * loadRemoteConfigFromDb with a stored one; parseConfig and parseJson write into whichever
     * instance is current at the time they run.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Loaded from the JSON kept in preferences each time handleRemoteConfig runs.
     */
    public ModelNotifications notifications;
    public RelativeLayout rootLayout;
    /**
     * Only guards extra logging in mainCallback and checkVersionUpdate.
     */
    public boolean debugEnabled = false;
    /**
     * Read from the isPlayVideo extra and true when the extra is absent; playVideoIfAvailable
     * plays the intro video only while it is true.
     */
    public boolean firstLaunch = true;
    public boolean dataLoaded = false;
    /**
     * Counts finished design downloads. buildAppDesignArray resets it to 0 before starting tasks,
     * and each AppDesignImageTask.onPostExecute adds one, whether its download worked or not.
     */
    public int appDesignCount = 0;
    /**
     * Set from version.version_check in parseJson. When false, checkVersionUpdate skips every
     * update check and goes to showDeviceLayoutDialog.
     */
    public boolean canNavigate = true;
    /**
     * Passed unchanged to parseJson when the config response arrives. It stays -1 unless
     * something assigns it.
     * Stays -1 until parseConfig finishes without an exception, so -1 means no configuration was
     * fully applied.
     */
    public long encLevel = -1L;
    public int retryCount = 0;
    public boolean isConnected = false;
    /**
     * Prefix for the saved request path used in Universal mode.
     * Filled from app_mode_universal and stays "" if the payload lacks that key.
     */
    public String baseUrl = "";
    /**
     * Set by parseConfig to the endpoint plus a fixed suffix. mainCallback.onSuccess requests it
     * when it is non-empty, and showLoginDialog strips the suffix and appends the typed user id.
     */
    public String mainConfigUrl = "";
    /**
     * Regenerated on every applyRemoteConfig call as "mqtt" followed by a random UUID and the
     * current time in milliseconds, then used as the MQTT username.
     */
    public String mqttClientId = "";
    /**
     * Plugin JSON used by parseJson when the second stage has no plugin_list or has "#" there. It
     * comes from parseConfig or from the stored model in loadRemoteConfigFromDb.
     */
    public String defaultPluginList = "";
    /*** Connection info for auto connect ***/
    public ConnectionInfoModel autoConnectInfo = null;
    /**
     * Used by loadRemoteConfigFromDb as its found flag: the worker sets it when a stored model
     * exists, and onResult reads it to choose between refetching and showing the retry screen.
     */
    public boolean isDnsSet = false;
    /**
     * Plugins parsed by savePlugins; the database write takes a copy of this list.
     */
    public ArrayList<PluginsModel> plugins = new ArrayList<>();
    /**
     * checkAutoVpn stores the VPN user name here and the password in configVersion; startVpn
     * refuses to connect when either is empty and passes both to VpnConnector.
     */
    public String lastDns = "";
    public String configVersion = "";

    /**
     * Callback for the first request from fetchRemoteConfig. Its response goes to parseConfig, and
     * on success it starts the second request to mainConfigUrl through configCallback.
     */
    public final ApiCallback mainCallback = new ApiCallback() {

        @Override
        public void onSuccess() {
            if (isDebugEnabled(SplashActivity.this)) {
                Log.e(TAG, "onSuccess: main_json_url:" + mainConfigUrl);
            }
            // MQTT starts with the first-stage values before the second request begins.
            callApplyRemoteConfig(SplashActivity.this, getRemoteConfig(SplashActivity.this));
            // parseConfig always appends a suffix when it reaches its end, so this is non-empty
            // after a full parse; if parseConfig threw earlier, mainConfigUrl keeps its previous
            // value and may stay "".
            if (!(mainConfigUrl.equalsIgnoreCase(""))) {
                ApiRequestTask apiRequestTask = new ApiRequestTask(getActivity(SplashActivity.this), ApiRequestTask.REQUEST_TYPE_GET, mainConfigUrl, null, getConfigCallback(SplashActivity.this));
                // The second response is Base64 text that parseJson decodes, not plain JSON.
                apiRequestTask.setSkipJsonCheck(true);
                apiRequestTask.execute();
            }
        }

        @Override
        public void onResponse(@Nullable String response) {
            callParseConfig(SplashActivity.this, response);
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Nullable
        @Override
        public okhttp3.RequestBody getRequestBody() {
            return null;
        }

        @Override
        public void onError(@Nullable String response, int responseCode) {
            // On failure the stored model is loaded and the retry screen is shown;
            // loadRemoteConfigFromDb may still start the second request if a stored model is
            // found.
            getErrorText(SplashActivity.this).setText(getActivity(SplashActivity.this).getString(R.string.str_error_unknown));
            callLoadRemoteConfigFromDb(SplashActivity.this);
            callFetchAppConfig(SplashActivity.this, true);
        }

        @Override
        public void onStart() {
            // Replaces the model with an empty one, so values from any earlier attempt are
            // dropped.
            setRemoteConfig(SplashActivity.this, new RemoteConfigModel());
        }

        @Nullable
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Callback for the second-stage request. Besides the first request, showLoginDialog,
     * handleRemoteConfig, goToNext and loadRemoteConfigFromDb reuse it, so each of them ends in
     * parseJson and handleRemoteConfig.
     */
    public final ApiCallback configCallback = new ApiCallback() {

        @Override
        public void onSuccess() {
            UtilMethods.logDebug("config123_model", String.valueOf(getRemoteConfig(SplashActivity.this)));
            // The parsed model is stored before handleRemoteConfig runs, so loadRemoteConfigFromDb
            // can restore it on a later failed start.
            if (getRemoteConfig(SplashActivity.this) != null) {
                callSaveRemoteConfig(SplashActivity.this);
                callHandleRemoteConfig(SplashActivity.this);
            }
        }

        @Override
        public void onResponse(String response) {
            // The raw text is written to the database before parsing, so it can be parsed again
            // later when a request fails.
            saveRemoteConfig(response, SplashActivity.this);
            // encLevel comes from the first stage, so parseJson removes as many Base64 layers as
            // parseConfig recorded.
            callParseJson(SplashActivity.this, response, encLevel);
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public okhttp3.RequestBody getRequestBody() {
            return null;
        }

        @Override
        public void onError(String response, int responseCode) {
            // The retry screen and the stored-response path run together; if a stored response
            // exists, loadfromdb ends in handleRemoteConfig.
            getProgressBar(SplashActivity.this).setVisibility(View.GONE);
            getErrorText(SplashActivity.this).setText(response);
            callFetchAppConfig(SplashActivity.this, true);
            callLoadfromdb(SplashActivity.this);
        }

        @Override
        public void onStart() {
            // Clears the block state of the previous response; parseJson sets it again only when
            // the new payload asks for it.
            dbLoadRunning = false;
            blockMessage = "";
            UtilMethods.logDebug("config123_onPreExecute", "onPreExecute");
            getErrorText(SplashActivity.this).setText(getActivity(SplashActivity.this).getString(R.string.str_error_unknown));
            getErrorLayout(SplashActivity.this).setVisibility(View.GONE);
            getProgressBar(SplashActivity.this).setVisibility(View.VISIBLE);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    public boolean permissionRequested = false;
    public String pendingUrl = null;
    /**
     * Set to true only by a "licence" value of exactly "Expired". Any other licence value leaves
     * it as it was, and only a payload with no "licence" key resets it to false.
     * When true, handleRemoteConfig takes the blocking login path.
     */
    public boolean dbLoadRunning = false;
    /**
     * Text from the payload's "Msg" key, shown as a toast when login is blocked.
     */
    public String blockMessage = "";
    /**
     * Request code for OnBoardingActivity; onActivityResult calls gotoNext whether it returns OK
     * or cancelled.
     */
    public int onBoardingRequestCode = 121;
    /**
     * Used for PrivacyActivity from gotoNext. OK leads on to MassiveSDKActivity; cancel finishes
     * this activity.
     */
    public int massiveRequestCode = 125;
    /**
     * MassiveSDKActivity request; either result leads to gotoNext.
     */
    public int massiveSdkRequestCode = 126;
    /**
     * DNS prompt request. OK enables DNS and starts DNSServices, cancel disables it, and both
     * continue with fetchAppConfig(false).
     */
    public int dnsRequestCode = 1236;

    /**
     * These static helpers take the activity and read or call one of its members, so inner and
     * anonymous classes reach fields and methods through them.
     */
    public static TextView getErrorText(SplashActivity activity) {
        return activity.errorText;
    }

    public static void callCheckStoragePermission(SplashActivity activity) {
        activity.checkStoragePermission();
    }

    public static FullScreenVideoView getVideoView(SplashActivity activity) {
        return activity.videoView;
    }

    public static void callLoadfromdb(SplashActivity activity) {
        activity.loadfromdb();
    }

    public static void callCheckAppUpdate(SplashActivity activity) {
        activity.checkAppUpdate();
    }

    public static void callReceiveVpnStatus(SplashActivity activity, Context context, Intent intent) {
        activity.receiveVpnStatus(context, intent);
    }

    public static void callSaveOnlinePackage(SplashActivity activity, String onlinePackage) {
        activity.saveOnlinePackage(onlinePackage);
    }

    public static void setProgressDialog(SplashActivity activity, ProgressDialog dialog) {
        activity.progressDialog = dialog;
    }

    public static void setDefaultPluginList(SplashActivity activity, String pluginList) {
        activity.defaultPluginList = pluginList;
    }

    public static void callInstallApk(SplashActivity activity, File apkFile) {
        activity.installApk(apkFile);
    }

    public static SplashActivity getActivity(SplashActivity activity) {
        return activity.activity;
    }

    public static void callSaveRemoteConfig(SplashActivity activity) {
        activity.saveRemoteConfig(activity.remoteConfig);
    }

    public static ApiCallback getConfigCallback(SplashActivity activity) {
        return activity.configCallback;
    }

    public static void callCheckVersionUpdate(SplashActivity activity) {
        activity.checkVersionUpdate();
    }

    public static void callLoadSplashScreen(SplashActivity activity) {
        activity.loadSplashScreen();
    }

    public static boolean isDebugEnabled(SplashActivity activity) {
        return activity.debugEnabled;
    }

    /**
     * Gives "" when the key is missing or reading it throws; for {"title":"A"}, key "title" gives
     * "A" and key "image" gives "".
     */
    public static String getJsonString(JSONObject dnsObject, String key) {
        try {
            return dnsObject.has(key) ? dnsObject.getString(key) : "";
        } catch (Exception e) {
            return "";
        }
    }

    public static ArrayList<PluginsModel> getPlugins(SplashActivity activity) {
        return activity.plugins;
    }

    public static boolean callSelectDefaultConnection(SplashActivity activity, List<ConnectionInfoModel> connections) {
        return activity.selectDefaultConnection(connections);
    }

    public static void callGoToNext(SplashActivity activity, RemoteConfigModel remoteConfig, int code) {
        activity.goToNext(remoteConfig, code);
    }

    public static void callContinueStartup(SplashActivity activity) {
        activity.continueStartup();
    }

    // The default login profile was found: its data is loaded straight away, without the login screen.
    public final void continueStartup() {
        // Reached only when fetchAppConfig found a default login profile.
        Intent intent = new Intent(activity, FetchDataActivity.class);
        intent.putExtra("connectionInfoModel", autoConnectInfo);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the data screen does not
        // run startup again.
        finish();
    }

    // Replaces any stored remote config with the given response.
    public static void saveRemoteConfig(String response, Context context) {
        // Existing rows are deleted first, then the new response is inserted; with none stored,
        // only the insert runs. The read-back at the end only logs.
        List<ResponseModelFordb> list = PlaylistRepository.getInstance(context).getRemoteConfigs();
        if (list != null && !list.isEmpty()) {
            PlaylistRepository.getInstance(context).deleteRemoteConfigs();
            ResponseModelFordb fordb = new ResponseModelFordb();
            fordb.setRemoteconfig(response);
            PlaylistRepository.getInstance(context).insertRemoteConfig(fordb);
        } else {
            ResponseModelFordb fordb = new ResponseModelFordb();
            fordb.setRemoteconfig(response);
            PlaylistRepository.getInstance(context).insertRemoteConfig(fordb);
        }
        List<ResponseModelFordb> savedList = PlaylistRepository.getInstance(context).getRemoteConfigs();
        if (savedList != null && !savedList.isEmpty()) {
            Log.e(TAG, "doInBackground: remoteConfigModel: after" + savedList.get(0).getRemoteconfig());
        }
    }

    public static void callShowDeviceLayoutDialog(SplashActivity activity) {
        activity.showDeviceLayoutDialog();
    }

    public static void callStartVpn(SplashActivity activity, String config) {
        activity.startVpn(config);
    }

    public static void callDownloadUpdateApk(SplashActivity activity, String url) {
        activity.downloadUpdateApk(url);
    }

    /**
     * No-op completion passed to ApkDownloader by checkVersionUpdate.
     */
    public static void doNothing() {}

    public static void setRemoteConfig(SplashActivity activity, RemoteConfigModel model) {
        activity.remoteConfig = model;
    }

    public static void callOpenSettings(SplashActivity activity) {
        activity.openSettings();
    }

    public static void callApplyRemoteConfig(SplashActivity activity, RemoteConfigModel model) {
        activity.applyRemoteConfig(model);
    }

    public static ImageView getLogoImage(SplashActivity activity) {
        return activity.logoImage;
    }

    public static RelativeLayout getExtraScreenLayout(SplashActivity activity) {
        return activity.extraScreenLayout;
    }

    public static ProgressDialog getProgressDialog(SplashActivity activity) {
        return activity.progressDialog;
    }

    public static void callParseJson(SplashActivity activity, String response, long encLevel) {
        activity.parseJson(response, encLevel);
    }

    public static LinearLayout getErrorLayout(SplashActivity activity) {
        return activity.errorLayout;
    }

    public static void callFetchAppConfig(SplashActivity activity, boolean isRetry) {
        activity.fetchAppConfig(isRetry);
    }

    private void showSplash() {
        progressBar.setVisibility(View.VISIBLE);
        // Sets a fixed app name; handleSubButtonClick later writes another name before login.
        MyApplication.getInstance().getPrefManager().setAppName("Sample TV");
        // Uses the "app_splash" image key, the same key AppDesignImageTask saves a downloaded
        // splash image under.
        CommonMethods.loadImage(activity, "app_splash", appSplash, R.drawable.bg_transparent_drawable);
        // Runs on the main looper after 300 ms. Each showSplash call schedules a full startup
        // pass, and it is reached from the video listeners, the retry text and
        // playVideoIfAvailable.
        new Handler(Looper.getMainLooper()).postDelayed(() -> startSplashFlow(), 300L);
    }

    public static void callLoadRemoteConfigFromDb(SplashActivity activity) {
        activity.loadRemoteConfigFromDb();
    }

    public static RemoteConfigModel getRemoteConfig(SplashActivity activity) {
        return activity.remoteConfig;
    }

    public static void callShowSplash(SplashActivity activity) {
        activity.showSplash();
    }

    public static ProgressBar getProgressBar(SplashActivity activity) {
        return activity.progressBar;
    }

    public static LinkedHashMap<String, String> getAppDesignMap(SplashActivity activity) {
        return activity.appDesignMap;
    }

    public static String getBaseUrl(SplashActivity activity) {
        return activity.baseUrl;
    }

    public static void callHandleRemoteConfig(SplashActivity activity) {
        activity.handleRemoteConfig();
    }

    public static void setConnectionOnline(SplashActivity activity, boolean online) {
        activity.connectionOnline = online;
    }

    public static void callParseConfig(SplashActivity activity, String response) {
        activity.parseConfig(response);
    }

    /**
     * Routes the results of the screens this activity launches: the unknown-sources setting, store
     * and installer, onboarding, privacy and SDK consent, DNS prompt, and VPN permission.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: called: requestCode:" + requestCode);
        Log.e(TAG, "onActivityResult: called: resultCode:" + resultCode);

        // 1234 is the unknown-app-sources settings page opened from checkVersionUpdate. Only OK
        // restarts; any other result matches none of the checks below and does nothing.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            restartActivity();
            return;
        }

        // After a store visit or install attempt, startup runs again in a fresh instance.
        if (requestCode == marketRequestCode || requestCode == installRequestCode) {
            restartActivity();
            return;
        }
        // For these four codes, OK and cancel are handled separately; results other than OK or
        // cancelled do nothing.
        if (requestCode == onBoardingRequestCode || requestCode == massiveRequestCode || requestCode == massiveSdkRequestCode || requestCode == dnsRequestCode) {
            if (resultCode == RESULT_OK) {
                // Accepting privacy leads directly to the SDK consent screen, which reports back
                // with massiveSdkRequestCode.
                if (requestCode == massiveRequestCode) {
                    Intent intent = new Intent(SplashActivity.this, MassiveSDKActivity.class);
                    startActivityForResult(intent, massiveSdkRequestCode);
                } else if (requestCode == massiveSdkRequestCode) {
                    gotoNext();
                } else if (requestCode == dnsRequestCode) {
                    // Fixed primary and secondary addresses are marked public and unsubscribed,
                    // and the device's own address comes from NetworkUtils; the model goes to
                    // DNSServices as an intent extra.
                    MyApplication.getInstance().getPrefManager().setDnsEnabled(true);
                    CurrentDNSModel currentDNSModel = new CurrentDNSModel();
                    currentDNSModel.setDnsPrimaryIp("1.1.1.1");
                    currentDNSModel.setDnsSecondaryIp("1.0.0.1");
                    currentDNSModel.setPublic(true);
                    currentDNSModel.setDnsIpAddress(NetworkUtils.getIpAddress(activity));
                    currentDNSModel.setDnsPublicIpAddress("");
                    currentDNSModel.setSubScribed(false);
                    currentDNSModel.setSubScribedPlan("");
                    Intent intent = new Intent(activity, DNSServices.class);
                    intent.putExtra("DNSModelIntent", currentDNSModel);
                    startService(intent);
                    fetchAppConfig(false);
                } else {
                    gotoNext();
                }
            }
            if (resultCode == RESULT_CANCELED) {
                // Declining the privacy screen ends startup by finishing this activity.
                if (requestCode == massiveRequestCode) {
                    finish();
                } else if (requestCode == massiveSdkRequestCode) {
                    gotoNext();
                } else if (requestCode == dnsRequestCode) {
                    MyApplication.getInstance().getPrefManager().setDnsEnabled(false);
                    fetchAppConfig(false);
                } else {
                    gotoNext();
                }
            }
        } else if (requestCode == vpnRequestCode) {
            // Also reached from startVpnConnection with RESULT_OK when no permission prompt was
            // needed.
            if (resultCode == RESULT_OK) {
                String filepath = MyApplication.getInstance().getPrefManager().getVpnUrl();
                UtilMethods.logDebug("filepath123_", String.valueOf(filepath));
                // A missing or empty VPN URL continues startup with status 5 instead of
                // downloading.
                if (filepath != null && !(filepath.equalsIgnoreCase(""))) {
                    new VpnConfigTask(filepath)
                            .execute();
                } else {
                    Log.e(TAG, "onActivityResult: vpn url is missing or null");
                    goToNext(remoteConfig, 5);
                }
            } else {
                // Denied VPN permission continues startup with status 6.
                goToNext(remoteConfig, 6);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back shows an exit dialog instead of finishing the activity directly.
        DialogUtils.showExitDialog(activity, null);
    }


    @Override
    public void onClick(View v) {
        // Only the views given this listener in findViews reach here; the VPN button gets its own
        // listener in updateVpnButton.
        switch (v.getId()) {
            case R.id.text_network_setting:
                Analytics2.getInstance().logEvent(this, "NS");
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.text_remotesupport:
                Analytics2.getInstance().logEvent(this, "Remote support");
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("req_name", RequestNames.REMOTE_SUPPORT);
                intent.putExtra("req_tag", 6);
                startActivity(intent);
                break;
            case R.id.text_app_list:
                Intent appListIntent = new Intent(activity, SettingsFragmentActivity.class);
                appListIntent.putExtra("req_name", RequestNames.APP_LIST);
                appListIntent.putExtra("req_tag", 22);
                startActivity(appListIntent);
                break;
            case R.id.text_contactus:
                Intent contactUsIntent = new Intent(activity, SettingsFragmentActivity.class);
                contactUsIntent.putExtra("req_name", RequestNames.CONTACT_US);
                contactUsIntent.putExtra("req_tag", 11);
                contactUsIntent.putExtra("reqfor", "Recording Plugin");
                activity.startActivity(contactUsIntent);
                break;
            case R.id.text_retry_login:
                Analytics2.getInstance().logEvent(this, "Retry login");
                // Uses the same logic as the button label: Retry reloads the config, Login opens a
                // login path.
                handleSubButtonClick();
                break;

            case R.id.text_system_setting:
                Analytics2.getInstance().logEvent(this, "SYS Set");

                try {
                    Intent mIntent = null;
                    String defaultSettings = "com.android.tv.settings";

                    // Prefers the TV settings app when it is installed, and otherwise the generic
                    // settings screen; any exception falls back to the generic screen.
                    if (UtilMethods.isPackageInstalled(activity, defaultSettings)) {
                        mIntent = new Intent();
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mIntent.setComponent(new ComponentName(defaultSettings, defaultSettings + ".MainSettings"));
                    } else {
                        mIntent = new Intent(Settings.ACTION_SETTINGS);
                    }

                    startActivity(mIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                    startActivity(new Intent(Settings.ACTION_SETTINGS));

                }
                break;


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first, so firstLaunch is set before retrySplash decides on the intro video.
        readIntentExtras();
        activity = this;
        // The locale is applied before the layout is inflated, so inflated strings use it.
        NavigationUtil.applyLocale(this);
        setContentView(R.layout.activity_splash);
        UtilMethods.configureWindow(this);
        // Starts the whole startup pass: view binding, receiver registration and intro video or
        // splash.
        retrySplash();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws when nothing is registered; the exception is caught and
        // logged.
        try {
            activity.unregisterReceiver(vpnStatusReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded first, so the update downloader sees results for its own request codes.
        if (updateApkDownloader != null) {
            updateApkDownloader.handlePermissionResult(
                    requestCode,
                    permissions,
                    grantResults
            );
        }
        // Request code 1 comes from checkStoragePermission.
        switch (requestCode) {
            case 1: {
                // Continue either way; only the log differs.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("SplashActivity", "onRequestPermissionsResult: permission done");

                    gotoNext();
                } else {
                    Log.e("SplashActivity", "onRequestPermissionsResult: permission not  done");
                    gotoNext();
                }
            }
            break;

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Set only by the VPN authentication-failure path, so coming back from the VPN server list
        // reruns startup.
        if (sessionStarted) {
            retrySplash();
        }
    }

    public final void installApk(File appFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", appFile);
            intent.setDataAndType(apkURI, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(appFile), "application/vnd.android.package-archive");
        }
        try {
            // The result returns with installRequestCode, which restarts the activity.
            startActivityForResult(intent, installRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something went wrong while updating Apk.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offers update choices from the stored model: 1 opens the store page, with the version URL as
     * fallback when no store app handles it, and 2 downloads the APK. Cancelling continues with
     * VPN auto-connect when a forced update is set, and with the device layout step otherwise.
     */
    public final void checkAppUpdate() {

        final RemoteConfigModel config = MyApplication.getRemoteConfig();

        if (config != null) {

            DialogUtils.showUpdateDialog(activity, new DialogCallbacks.OnDialogIndexListener() {
                @Override
                public void onIndexSelected(Dialog dialog, int update_type) {

                    if (update_type == 1) {

                        try {
                            startActivityForResult(
                                    new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=" + "com.example.player")),
                                    marketRequestCode);

                        } catch (ActivityNotFoundException anfe) {

                            startActivityForResult(

                                    new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(config.getVersion_url())), marketRequestCode);

                        }
                    } else if (update_type == 2) {
                        callDownloadUpdateApk(activity, config.getVersion_url_apk());

                    }
                }

                @Override
                public void onIndexCancelled(Dialog dialog) {

                    if (MyApplication.getRemoteConfig().isVersion_force_update())
                        activity.checkAutoVpn();
                    else
                        callShowDeviceLayoutDialog(activity);


                }
            });
        }
    }


    /**
     * Hides the error layout and starts the first config request; startSplashFlow and the Retry
     * branch of handleSubButtonClick use it.
     */
    public final void hideProgress() {
        this.errorLayout.setVisibility(View.GONE);
        fetchRemoteConfig();
    }


    /**
     * Points the MQTT settings at the model's server and topic and starts MqttMessageService.
     */
    public final void applyRemoteConfig(RemoteConfigModel remoteModel) {

        try {
            Random random = new Random();
            mqttClientId = "mqtt" + UUID.randomUUID() + System.currentTimeMillis();
            Log.e("SplashActivity", "SetmqttClient: clientid" + mqttClientId);
            Log.e("SplashActivity", "SetmqttClient: remoteModel" + remoteModel);
            // Without a server, no ServerConfig value changes and no service starts.
            if (remoteModel.getMqtt_server() == null || remoteModel.getMqtt_server().equals(""))
                return;

            // The static ServerConfig fields are set before the service is started.
            ServerConfig.brokerUrl = remoteModel.getMqtt_server();
            ServerConfig.username = mqttClientId;
            ServerConfig.topic = remoteModel.getMqtt_endpoint();
            remoteModel.getMqtt_endpoint();
            startService(new Intent(this, MqttMessageService.class));
        } catch (Exception e) {

        }
    }


    /**
     * The completion action runs checkForceUpdate, so a forced update asks again and otherwise
     * startup moves to the device layout step.
     */
    public final void downloadUpdateApk(String apkPath) {
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        if (config != null) {
            updateApkDownloader = new ApkDownloader(
                    activity,
                    apkPath,
                    false,
                    null,
                    0,
                    () -> checkForceUpdate(config), false
            );
        }
    }

    /**
     * Treats only an existing regular file larger than 100 bytes as usable; a null file, a folder
     * or an exception gives false.
     */
    public final boolean isValidApk(File apkFile) {
        try {

            return apkFile != null && apkFile.exists() && apkFile.isFile() && apkFile.length() > 100;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Before Android M the permission is granted at install, so gotoNext runs at once. Otherwise a
     * missing permission is requested with code 1, and onRequestPermissionsResult calls gotoNext
     * either way.
     */
    public void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                gotoNext();
                Log.e("tester", "permission granted");
            } else {
                Log.e("tester", "permission not granted");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        } else {
            gotoNext();
        }
    }

    /**
     * With connectionOnline true and a model present, billing is set up and login opens.
     * Otherwise, once onboarding is done, privacy and then SDK consent are asked before
     * fetchAppConfig. On a first run neither is asked: onboarding is marked done and
     * fetchAppConfig(false) runs, so the consent screens appear on later runs.
     */
    public void gotoNext() {
        Log.e("SplashActivity", "gotoNext: called.........1");
        if (connectionOnline) {
            Log.e("SplashActivity", "gotoNext: called.........2");
            if (remoteConfig != null) {
                Log.e("SplashActivity", "gotoNext: called.........3");
                progressBar.setVisibility(View.GONE);
                InAppPurchaseHelper.initBilling(activity, remoteConfig.getSub_licence_key());
                MyApplication.getInstance().getPrefManager().setAppType("Demo Player");
                MyApplication.getInstance().getPrefManager().commit();
                startActivity(new Intent(activity, CustomLoginActivity.class));
                finish();
            } else {
                // With no model nothing else happens, so startup stays on this screen.
                Log.e("SplashActivity", "gotoNext: called.........4--> remote config is null");
            }
        } else {
            Log.e("SplashActivity", "gotoNext: called.........5");

            if (UtilMethods.isOnboardingDone(this) && !MyApplication.getInstance().getPrefManager().isPrivacyAccepted()) {
                startActivityForResult(new Intent(this, PrivacyActivity.class), massiveRequestCode);
            } else if (UtilMethods.isOnboardingDone(this) && !MyApplication.getInstance().getPrefManager().isMassiveSdkAccepted()) {
                startActivityForResult(new Intent(this, MassiveSDKActivity.class), massiveSdkRequestCode);
            } else {
                if (!UtilMethods.isOnboardingDone(this)) {
                    UtilMethods.setOnboardingDone(this, true);
                }

                // The returned value is discarded; this call has no effect on the branch.
                UtilMethods.isOnboardingDone(this);
                fetchAppConfig(false);
            }
        }
    }

    /**
     * loadfromdb sets this when a stored response row exists; its onResult then runs
     * handleRemoteConfig instead of showing the retry screen.
     */
    public boolean dbConfigFound = false;
    /**
     * loadfromdb puts the stored response text here before parsing it.
     */
    public String lastError = null;

    @SuppressLint("StaticFieldLeak")
    public final void loadfromdb() {
        Log.e("SplashActivity", "loadfromdbresponse: called");
        dbLoadRunning = false;
        blockMessage = "";
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                // parseJson runs here on the worker thread, not on the main thread.
                PlaylistRepository playlistRepository = PlaylistRepository.initInstance(getActivity(SplashActivity.this));
                List<ResponseModelFordb> modelList = playlistRepository.getResponses();
                if (modelList != null && !modelList.isEmpty()) {
                    //found
                    ResponseModelFordb remoteConfigModelFordb = modelList.get(0);
                    lastError = remoteConfigModelFordb.getRemoteconfig();
                    dbConfigFound = true;
                }
                if (dbConfigFound && lastError != null) {
                    Log.e("SplashActivity", "loadfromdbresponse doInBackground: string found:" + lastError);
                    callParseJson(
                            SplashActivity.this,
                            lastError,
                            encLevel
                    );
                } else {
                    Log.e("SplashActivity", "loadfromdbresponse doInBackground: string not found or null: ");
                }

                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);

                // Nothing found: the progress bar hides and the retry screen opens with an
                // unknown-error message.
                if (!dbConfigFound) {
                    getProgressBar(SplashActivity.this).setVisibility(View.GONE);
                    getErrorText(SplashActivity.this).setText(getActivity(SplashActivity.this).getString(R.string.str_error_unknown));
                    callFetchAppConfig(SplashActivity.this, true);
                } else {
                    callHandleRemoteConfig(SplashActivity.this);

                }
            }
        }.execute();
    }

    /**
     * The URL comes from the system property app.config.url when set, otherwise from the fixed
     * default; the response goes to mainCallback.
     */
    public final void fetchRemoteConfig() {
        progressBar.setVisibility(View.VISIBLE);
        new ApiRequestTask(
                activity,
                ApiRequestTask.REQUEST_TYPE_GET,
                System.getProperty("app.config.url", "https://cdn.example/config/rb/v7.json"),
                null,
                mainCallback
        ).execute();
    }

    /**
     * Handles broadcasts from the VPN service. Connected continues with status 10, authentication
     * failure opens the VPN server list, and no network continues with 12; other statuses are
     * ignored and later broadcasts decide. When isVpnActive is false, startup continues with 11.
     */
    public final void receiveVpnStatus(Context context, Intent intent) {
        if (isVpnActive()) {
            UtilMethods.logMessage("vpn12345_", String.valueOf(ConnectionStatus.valueOf(intent.getStringExtra("status"))));
            Log.e("SplashActivity", "receiveStatus: ................1 :" + ConnectionStatus.valueOf(intent.getStringExtra("status")));
            Log.e("SplashActivity", "receiveStatus: ................2 : " + VpnStatus.getLastCleanLogMessage(activity));

            if (ConnectionStatus.valueOf(intent.getStringExtra("status")) == ConnectionStatus.LEVEL_CONNECTED) {
                sessionStarted = false;
                Toast.makeText(context, "VPN Connected Successfully", Toast.LENGTH_LONG).show();
                goToNext(remoteConfig, 10);
            } else if (ConnectionStatus.valueOf(intent.getStringExtra("status")) == ConnectionStatus.LEVEL_AUTH_FAILED) {

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                Toast.makeText(context, "VPN Authentication failed, Please select another server...", Toast.LENGTH_LONG).show();
                // Marks the session so onResume reruns startup after the user returns from the
                // server list.
                sessionStarted = true;
                Intent vpnServersIntent = new Intent(activity, SettingsFragmentActivity.class);
                vpnServersIntent.putExtra("req_name", RequestNames.VPN_SERVERS);
                vpnServersIntent.putExtra("req_tag", 19);
                startActivity(vpnServersIntent);
            } else if (ConnectionStatus.valueOf(intent.getStringExtra("status")) == ConnectionStatus.LEVEL_NONETWORK) {
                sessionStarted = false;
                Toast.makeText(context, "No Internet Connection, Make sure you have Active internet connection", Toast.LENGTH_LONG).show();
                goToNext(remoteConfig, 12);
            }
        } else {
            sessionStarted = false;
            Toast.makeText(context, "Looks like VPN is already connected,\nPlease disconnect vpn first and relaunch the app.", Toast.LENGTH_LONG).show();
            goToNext(remoteConfig, 11);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadRemoteConfigFromDb() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                PlaylistRepository playlistRepository = PlaylistRepository.initInstance(getActivity(SplashActivity.this));
                List<RemoteConfigModelFordb> modelList = playlistRepository.getRemoteConfigsFromDb();

                if (modelList != null && !modelList.isEmpty()) {
                    //found remote config
                    RemoteConfigModelFordb remoteConfigModelFordb = modelList.get(0);
                    Gson gson = new Gson();
                    // The JSON text was written by Gson from a RemoteConfigModel, so it reads back
                    // into the same type.
                    setRemoteConfig(SplashActivity.this, gson.fromJson(remoteConfigModelFordb.getRemoteconfig(), RemoteConfigModel.class));
                    Log.e("SplashActivity", "doInBackground: obj :" + getRemoteConfig(SplashActivity.this).getMain_config_url());
                    isDnsSet = true;
                }
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                if (isDnsSet) {
                    setDefaultPluginList(SplashActivity.this, getRemoteConfig(SplashActivity.this).getPluginlist());
                    // Restores the layer count, so parseJson decodes the refetched response the
                    // same way as before.
                    encLevel = getRemoteConfig(SplashActivity.this).getEnc_level();
                    final String config_url = getRemoteConfig(SplashActivity.this).getMain_config_url();
                    // MQTT starts from the stored values before the new second-stage request goes
                    // out.
                    callApplyRemoteConfig(SplashActivity.this, getRemoteConfig(SplashActivity.this));
                    if (!config_url.equalsIgnoreCase("")) {
                        ApiRequestTask configRequest = new ApiRequestTask(getActivity(SplashActivity.this),
                                ApiRequestTask.REQUEST_TYPE_GET,
                                config_url,
                                null,
                                getConfigCallback(SplashActivity.this));
                        configRequest.setSkipJsonCheck(true);
                        configRequest.execute();
                    }
                } else {
                    // No stored model: the error text is set and the retry screen opens.
                    getErrorText(SplashActivity.this).setText(getActivity(SplashActivity.this).getString(R.string.str_error_unknown));
                    callFetchAppConfig(SplashActivity.this, true);
                }
            }
        }.execute();
    }



    /**
     * Decides whether to offer an update. With both links empty, or when the remote version counts
     * as current, it moves on to the device layout step. A web link, or no APK link, opens a
     * choice dialog; with only an APK link, a file already on disk is offered for install,
     * otherwise a download starts and startup continues.
     */
    public final void checkVersionUpdate() {
        Log.e("SplashActivity", "checkVersionUpdate: called......1");
        if (canNavigate) {
            Log.e("SplashActivity", "checkVersionUpdate: called......2");
            UtilMethods.logDebug("version1234_default", "2.0" + "__-__" + 2);
            RemoteConfigModel config = MyApplication.getRemoteConfig();

            UtilMethods.logDebug("version1234_config", config.getVersion_name() + "__-__" + config.getVersion_code());

            // For example, code 2 with name "2.0" counts as no update; code 3, or code 1 named
            // "1.9", goes on to the link checks.
            if (config.getVersion_code() <= 2 && config.getVersion_name().equalsIgnoreCase("2.0")) {
                Log.e("SplashActivity", "checkVersionUpdate: called......3");
                showDeviceLayoutDialog();
                return;
            }

            Log.e("SplashActivity", "checkVersionUpdate: called......4");

            if ((config.getVersion_url() == null || config.getVersion_url().equalsIgnoreCase(""))
                && (config.getVersion_url_apk() == null || config.getVersion_url_apk().equalsIgnoreCase(""))) {
                showDeviceLayoutDialog();
                return;
            }

            // A web link is configured (or no APK link): let the user pick how to update
            if (!(config.getVersion_url() == null || config.getVersion_url().equalsIgnoreCase(""))
                || (config.getVersion_url_apk() == null || config.getVersion_url_apk().equalsIgnoreCase(""))) {
                DialogUtils.showUpdateDialog(activity, new DialogCallbacks.OnDialogFlowListener() {
                    @Override
                    public void onNext(Dialog dialog) {
                        if (config != null && (config.getVersion_url() == null || config.getVersion_url().equalsIgnoreCase("")))
                            SplashActivity.callDownloadUpdateApk(SplashActivity.this, config.getVersion_url_apk());
                        else if (config != null && (config.getVersion_url_apk() == null || config.getVersion_url_apk().equalsIgnoreCase(""))) {
                            try {
                                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.bigsmoke.main.player")), marketRequestCode);
                            } catch (ActivityNotFoundException anfe) {
                                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(config.getVersion_url())), marketRequestCode);
                            }
                        } else {
                            SplashActivity.callCheckAppUpdate(SplashActivity.this);
                        }
                    }

                    @Override
                    public void onPrevious(Dialog dialog) {
                        // Declining a forced update runs this check again, so the dialog comes
                        // back; without force, startup continues.
                        checkForceUpdate(config);
                    }
                });
                return;
            }

            // Only an APK link is configured: install an already downloaded copy or start the download
            String fileName = activity.getString(R.string.app_name);
            fileName = "/" + fileName;
            String apkFileName = getPackageName() + config.getVersion_name() + "_" + config.getVersion_code() + ".apk";
            if (debugEnabled) {
                Log.e("SplashActivity", "checkVersionUpdate:filename==> " + apkFileName);
            }
            String extradir = UtilMethods.getStorageDirectory(activity, fileName);
            File folder = new File(extradir);
            File apkFile = new File(folder + "/" + apkFileName);

            // A valid file on disk is offered for install; otherwise the download starts in the
            // background and startup moves on.
            if (apkFile.exists() && isValidApk(apkFile)) {
                DialogUtils.showUpdateDialog(activity, new DialogCallbacks.OnDialogFlowListener() {
                    @Override
                    public void onNext(Dialog dialog) {
                        // From Android O each app needs the unknown-sources permission to launch
                        // an install. Without it the settings page opens with code 1234, and
                        // onActivityResult restarts on OK.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            boolean canInstall = SplashActivity.getActivity(SplashActivity.this).getPackageManager().canRequestPackageInstalls();
                            if (canInstall) {
                                SplashActivity.callInstallApk(SplashActivity.this, apkFile);
                            } else {
                                DialogUtils.showConfirmDialog(SplashActivity.getActivity(SplashActivity.this), "App needs permission to install apps, click yes to continue.", new DialogCallbacks.OnDialogButtonListener() {
                                    @Override
                                    public void onPositiveClick(Dialog dialog) {
                                        SplashActivity.getActivity(SplashActivity.this).startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(Uri.parse(String.format("package:%s", SplashActivity.getActivity(SplashActivity.this).getPackageName()))), 1234);
                                    }

                                    @Override
                                    public void onNegativeClick(Dialog dialog) {
                                        SplashActivity.callShowDeviceLayoutDialog(SplashActivity.this);
                                    }
                                });
                            }
                        } else {
                            SplashActivity.callInstallApk(SplashActivity.this, apkFile);
                        }
                    }

                    @Override
                    public void onPrevious(Dialog dialog) {
                        checkForceUpdate(config);
                    }
                });
            } else {
                // doNothing is the completion action, so the finished download does not change the
                // flow.
                apkDownloader = new ApkDownloader(activity, config.getVersion_url_apk(), apkFileName, 0, () -> doNothing(), false);
                showDeviceLayoutDialog();
            }
        } else {
            Log.e("SplashActivity", "checkVersionUpdate: called......5");
            showDeviceLayoutDialog();
        }
    }

    /**
     * A forced update repeats checkVersionUpdate; otherwise startup continues to the device layout
     * step.
     */
    public final void checkForceUpdate(RemoteConfigModel config) {
        if (config.isVersion_force_update() == true) {
            checkVersionUpdate();
        } else {
            showDeviceLayoutDialog();
        }
    }

    /**
     * Walks a copy of the list. The first profile marked as default wins and is kept in
     * autoConnectInfo; with none marked, it returns false and leaves autoConnectInfo as it was.
     */
    public final boolean selectDefaultConnection(List<ConnectionInfoModel> mConnectionsList) {
        List<ConnectionInfoModel> connectionsList = new ArrayList<>(mConnectionsList);
        for (ConnectionInfoModel connection : connectionsList) {
            if (connection.isIs_default_login_profile()) {
                autoConnectInfo = connection;
                return true;
            }
        }

        return false;
    }

    /**
     * Records analytics values, binds views and logs device details; because findViews runs here,
     * each retrySplash also re-registers the receiver and restarts the video or splash.
     */
    public final void logSplashInfo() {
        Analytics2.getInstance().putValue("ACTIVITY ", "SPLASH");
        Analytics2.getInstance().putValue("PKG NAME", getPackageName());

        findViews();
        UtilMethods.logDebug("scrren_density", String.valueOf(getResources().getDisplayMetrics().density));
        UtilMethods.logDebug("hdmi123_touch", String.valueOf(getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)));
        UtilMethods.logDebug("hdmi123_telephone", String.valueOf(getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)));
        UtilMethods.logDebug("hdmi123_camera", String.valueOf(getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)));
        UtilMethods.logDebug("hdmi123_getLanguageCode", String.valueOf(MyApplication.getInstance().getPrefManager().getLanguageCode()));

        logDisplayLanguage();
    }

    public final void dismissLoading() {}

    /**
     * Asks for a user id and requests that id's config through configCallback. Cancelling closes
     * the app.
     */
    public final void showLoginDialog() {
        progressBar.setVisibility(View.GONE);
        DialogUtils.showInputDialog(activity, new DialogCallbacks.OnDialogInputListener() {
            @Override
            public void onInputSubmitted(Dialog dialog, String userId) {
                String serverUrl = mainConfigUrl;
                String url = serverUrl.replace("JN0TWP", "") + userId;
                UtilMethods.logDebug("data123_", url);
                if (url.equalsIgnoreCase("") == false) {
                    // The typed id is saved as the login code before the request is sent.
                    MyApplication.getInstance().getPrefManager().setLoginCode(userId);
                    ApiRequestTask configRequest = new ApiRequestTask(SplashActivity.getActivity(SplashActivity.this), ApiRequestTask.REQUEST_TYPE_GET, url, null, SplashActivity.getConfigCallback(SplashActivity.this));
                    configRequest.setSkipJsonCheck(true);
                    configRequest.execute();
                }
            }

            @Override
            public void onInputCancelled(Dialog dialog) {
                // finishAffinity finishes this activity and every activity below it in the same
                // task.
                finishAffinity();
            }
        });
    }

    /**
     * True only when the active profile name equals the saved profile name and VpnStatus reports
     * an active VPN; any other state, including a null active profile, gives false.
     */
    public final boolean isVpnActive() {
        UtilMethods.logDebug("vpn1234_", "checkStatus");
        if (AppConstants.activeVpnProfile != null && AppConstants.activeVpnProfile.equals(MyApplication.getInstance().getPrefManager().getVpnProfileName())) {
            UtilMethods.logDebug("vpn12345_isVPNActive", String.valueOf(VpnStatus.isVPNActive()));
            return VpnStatus.isVPNActive();
        } else {
            return false;
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public final void findViews() {
        errorLayout = findViewById(R.id.linear_no_internet);
        retryText = findViewById(R.id.text_retry);
        errorText = findViewById(R.id.text_error);
        changeWifiText = findViewById(R.id.text_change_wifi);
        appSplash = findViewById(R.id.app_splash);
        logoImage = findViewById(R.id.app_logo);
        videoView = findViewById(R.id.videoView);
        progressBar = findViewById(R.id.progressBar);
        extraScreenLayout = findViewById(R.id.rl_extra_screen);
        extraLogo = findViewById(R.id.img_logo_extra);
        extraErrorText = findViewById(R.id.text_error_extra);
        // Alias: the description and the extra error text are one view.
        descriptionText = extraErrorText;
        retryLoginButton = findViewById(R.id.text_retry_login);
        // Alias: loginButton is the retry button, and its label decides the action in
        // handleSubButtonClick.
        loginButton = retryLoginButton;
        vpnConnectButton = findViewById(R.id.text_vpn_connect);
        // Alias: skipButton is the VPN button that updateVpnButton shows or hides.
        skipButton = vpnConnectButton;
        appListButton = findViewById(R.id.text_app_list);
        networkSettingButton = findViewById(R.id.text_network_setting);
        remoteSupportButton = findViewById(R.id.text_remotesupport);
        systemSettingButton = findViewById(R.id.text_system_setting);
        contactUsButton = findViewById(R.id.text_contactus);
        tickerLayout = findViewById(R.id.rl_tickerinfo);
        tickerTitleText = findViewById(R.id.txt_tickertitle);
        marqueeView = findViewById(R.id.txttickertext);

        // 17 is the value of Gravity.CENTER, which fetchAppConfig passes by name for the same
        // call.
        vpnConnectButton.setDashboardContent(activity.getString(R.string.str_dashboard_vpn), 17,
                R.drawable.ic_settings_vpn_white_svg,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        retryLoginButton.setDashboardContent(activity.getString(R.string.str_retry), 17,
                R.drawable.reset,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        appListButton.setDashboardContent(activity.getString(R.string.str_dashboard_app_list), 17,
                R.drawable.ic_settings_app,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        networkSettingButton.setDashboardContent(activity.getString(R.string.str_network_setting), 17,
                R.drawable.ic_wifi_svg,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        systemSettingButton.setDashboardContent(activity.getString(R.string.str_system_settings), 17,
                R.drawable.ic_settings_main_svg,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        contactUsButton.setDashboardContent(activity.getString(R.string.settings_support_us), 17,
                R.drawable.ic_settings_support_svgwhite,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        remoteSupportButton.setDashboardContent(activity.getString(R.string.str_dashboard_remotesupport), 17,
                R.drawable.ic_share_screen_white_svg,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));

        retryLoginButton.setOnClickListener(this);
        appListButton.setOnClickListener(this);
        networkSettingButton.setOnClickListener(this);
        systemSettingButton.setOnClickListener(this);
        contactUsButton.setOnClickListener(this);
        remoteSupportButton.setOnClickListener(this);

        // Tapping retry runs showSplash, which schedules a full startup pass.
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashActivity.callShowSplash(SplashActivity.this);
            }
        });
        changeWifiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                SplashActivity.this.startActivity(intent);
            }
        });

        // Listens for status updates from the VPN service
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                SplashActivity.callReceiveVpnStatus(SplashActivity.this, context, intent);
            }
        };
        // Unregisters a receiver left by an earlier findViews, so repeated calls do not stack
        // receivers.
        if (vpnStatusReceiver != null) {
            try {
                activity.unregisterReceiver(vpnStatusReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        vpnStatusReceiver = receiver;
        // From Android 13 the not-exported flag is passed, so only broadcasts from this app reach
        // the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, new IntentFilter("de.blinkt.openvpn.VPN_STATUS"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, new IntentFilter("de.blinkt.openvpn.VPN_STATUS"));
        }
        // Runs last, after every view it uses is bound.
        playVideoIfAvailable();
    }

    /**
     * Opens the settings screen and finishes, so Back does not return to the splash.
     */
    public final void openSettings() {
        Intent settingsIntent = new Intent(activity, SettingsFragmentActivity.class);
        settingsIntent.putExtra("req_tag", RequestNames.SETTINGS);
        startActivity(settingsIntent);
        finish();
    }

    /**
     * Plays the bundled intro video when the preference allows and this is a first launch.
     * Completion, a player error or an exception all hide the video and call showSplash; without
     * the video, showSplash runs at once.
     */
    public final void playVideoIfAvailable() {
        try {
            if(MyApplication.getInstance().getPrefManager().isIntroVideoEnabled()
                && firstLaunch) {
                Log.e("SplashActivity", "playvideoifavailable: intro video play available");
                videoView.setVisibility(View.VISIBLE);
                // The video is a raw resource of this package, addressed through an
                // android.resource URI.
                Uri path = Uri.parse("android.resource://" + getPackageName() + "/2131886095");
                videoView.setVideoURI(path);
                videoView.start();

                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.e("SplashActivity", "videoView onCompletion: called");
                        SplashActivity.getVideoView(SplashActivity.this).setVisibility(View.INVISIBLE);
                        SplashActivity.callShowSplash(SplashActivity.this);
                    }
                });

                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Log.e("SplashActivity", "videoView onError: called ");
                        SplashActivity.getVideoView(SplashActivity.this).setVisibility(View.INVISIBLE);
                        SplashActivity.callShowSplash(SplashActivity.this);
                        return false;
                    }
                });
            } else {
                Log.e("SplashActivity", "playvideoifavailable: intro video play not available");
                showSplash();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SplashActivity", "playvideoifavailable: catch:" + e.getMessage());
            videoView.setVisibility(View.GONE);
            showSplash();
        }
    }

    // Decodes the remote configuration (Base64, enc_level times) and applies its values
    // to the config model and the app preferences.
    public final void parseJson(String input, long enc_level) {
        // Nothing happens for null input or when encLevel is still -1, that is, when no first
        // stage was fully parsed.
        if (input != null && enc_level != -1L) {
            try {
                String decoded = input;
                // Each pass removes one Base64 layer: with enc_level 4 the text is decoded four
                // times before JSON parsing, and with 0 it is parsed as it came.
                for (int i = 0; i < enc_level; i++) {
                    byte[] decode = Base64.decode(decoded, Base64.DEFAULT);
                    decoded = new String(decode, StandardCharsets.UTF_8);
                }
                UtilMethods.logValue("config123_ssss", decoded);
                JSONObject object = new JSONObject(decoded);

                if (object.has("licence")) {
                    String licence = object.getString("licence");
                    if (licence.equals("Expired")) {
                        this.dbLoadRunning = true;
                    }
                } else {
                    this.dbLoadRunning = false;
                }
                // Kept for the toast that handleRemoteConfig and goToNext show when login is
                // blocked.
                if (object.has("Msg")) {
                    this.blockMessage = object.getString("Msg");
                }
                // "Universal" here changes handleRemoteConfig, goToNext and handleSubButtonClick
                // to the saved-path or login-dialog flow.
                if (object.has("app_mode")) {
                    remoteConfig.setApp_mode(object.getString("app_mode"));
                }
                if (object.has("app_mode_universal")) {
                    this.baseUrl = object.getString("app_mode_universal");
                }

                if (object.has("language")) {
                    JSONObject langObject = object.getJSONObject("language");

                    if (langObject.has("defult_language")) {
                        // Set language only if not already saved by user preference
                        String language = langObject.getString("defult_language");
                        // "#" and "" mean no default language.
                        if (!language.equals("#") && !language.equals("")) {
                            // Only apply remote language if user hasn't saved a preference
                            if (!MyApplication.getInstance().getPrefManager().isLanguageSaved()) {
                                // Remote language codes can be like "en-US" – keep the first 2 chars
                                String lang = language.length() > 2 ? language.substring(0, 2) : language;
                                MyApplication.getInstance().getPrefManager().setLanguage(lang.toLowerCase());
                                CommonMethods.prepareUi(activity);
                            }
                        }
                    }
                    // Flag for showing the language selection screen
                    if (langObject.has("firstime_select_language")) {
                        // getBoolean also accepts the strings "true" and "false", ignoring case,
                        // and throws on anything else.
                        boolean show = langObject.getBoolean("firstime_select_language");
                        Log.e("SplashActivity", "parseJson: setShow_language_selection:" + show);
                        remoteConfig.setShow_language_selection(show);
                    }
                }

                if (object.has("in_app_purchase")) {
                    JSONObject purchaseObject = object.getJSONObject("in_app_purchase");
                    if (purchaseObject.has("in_app_purchase_id")) {
                        String id = purchaseObject.getString("in_app_purchase_id");
                        // Throughout this parser a string value of exactly "#" means no value: the
                        // setter is skipped and the model keeps what it had.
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
                    // "#" falls back to the plugin list from the first stage.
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

                    // Only an object value is read. When sports_guide is present, sports_guide_url
                    // has to be present too, or getString throws and ends the parse here.
                    if (appConfObj.has("sportsguide") && appConfObj.get("sportsguide") instanceof JSONObject) {
                        JSONObject sportsGuideObj = appConfObj.getJSONObject("sportsguide");
                        if (sportsGuideObj.has("sports_guide")) {
                            String status = sportsGuideObj.getString("sports_guide");
                            String url = sportsGuideObj.getString("sports_guide_url");
                            if (status != null && !status.isEmpty()) {
                                status.equalsIgnoreCase("true");
                            }

                            // The guide URL is stored whatever the status value is.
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
                        // Stored on the activity instead of the model; showDeviceLayoutDialog
                        // reads it.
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
                        // Written straight into preferences rather than the model.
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
                            // Parsed with Boolean.parseBoolean: "true" in any case gives true, and
                            // "yes" or "1" give false.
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
                        JSONObject defaultDeviceSelect = appConfObj.getJSONObject("default_device_select");
                        // Applies only when detect is exactly "true". Device "TV" in any case
                        // marks a TV, any other device marks a non-TV, and nothing changes if the
                        // user already chose a device.
                        if (defaultDeviceSelect.has("detect")) {
                            String isChecked = defaultDeviceSelect.getString("detect");
                            if (isChecked.equals("true")) {
                                if (defaultDeviceSelect.getString("device").equalsIgnoreCase("TV")) {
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

                        // "" clears the address to null, "#" keeps the old value, and a missing
                        // key also clears it.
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

                    // Stored as the raw string, not as a boolean.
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
                        String val = appConfObj.getString("p2p_setting_default");
                        if (!val.equals("#")) {
                            remoteConfig.setP2p_setting_default(val);
                            // Only apply remote default if user hasn't already set it
                            if (!MyApplication.getInstance().getPrefManager().isP2pSettingSet()) {
                                // "TRUE" enables p2p; any other text, such as "yes", disables it.
                                // Once applied, the initialized flag is set.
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
                        // Enables the intro video only when the value is "true" in any case;
                        // playVideoIfAvailable reads this preference on later starts.
                        if (!url.equals("#")) {
                            MyApplication.getInstance().getPrefManager().setIntroVideo(
                                    url.equalsIgnoreCase("true"));
                        }
                    }

                    if (appConfObj.has("mqtt_endpoint")) {
                        String url = appConfObj.getString("mqtt_endpoint");

                        // "" clears the topic. "#" uses the top-level mqtt_endpoint plus the
                        // package suffix when present and otherwise keeps the old value; any other
                        // value gets the suffix, so "t/" becomes "t/" plus the package id. A
                        // missing key clears it.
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
                            if (!MyApplication.getInstance().getPrefManager().isStreamFormatSet()
                                    && !MyApplication.getInstance().getPrefManager().isStreamFormatChanged()) {
                                // Substring checks: "m3u8" and "mpegts" are kept, while "mp4"
                                // becomes STREAM_FORMAT_DEFAULT; the backup value gets the same
                                // result.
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
                        // Without the key the stream format option is turned off.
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
                            // Only "true" in any case turns catch-up on; other values except "#"
                            // turn it off.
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

                // Each entry becomes an announcement; missing fields read as "" through
                // getJsonString.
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

                // Entries without "url" are skipped; a missing title or id becomes "".
                if (object.has("app_dns") && object.get("app_dns") instanceof JSONArray) {
                    JSONArray usersJsonArray = object.getJSONArray("app_dns");
                    ArrayList<DnsModel> arrayList = new ArrayList<>();

                    if (usersJsonArray != null) {
                        for (int i = 0; i < usersJsonArray.length(); i++) {
                            JSONObject jsonObject = usersJsonArray.getJSONObject(i);
                            if (jsonObject.has("url")) {
                                DnsModel dns = new DnsModel.Builder().withDnsTitle(jsonObject.has("dns_title") ? jsonObject.getString("dns_title") : "")
                                        .withUrl(jsonObject.getString("url"))
                                        .withDnsID(jsonObject.has("dns_id") ? jsonObject.getString("dns_id") : "").build();
                                arrayList.add(dns);

                            }

                        }

                    }
                    remoteConfig.setDnsArray(arrayList);


                }

                if (object.has("app_image")) {

                    JSONObject jsonObject = object.getJSONObject("app_image");

                    // app_img decides whether buildAppDesignArray downloads the image URLs set
                    // below.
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
                        // false here makes checkVersionUpdate skip the whole update check.
                        canNavigate = jsonObject.getBoolean("version_check");
                    }
                    if (jsonObject.has("version_code")) {
                        String code = jsonObject.getString("version_code");
                        UtilMethods.logValue("version123_version_code", String.valueOf(code));
                        // "#" and "" are skipped; "12" becomes 12.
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
                        remoteConfig.setVersion_force_update(force);
                    }
                }

                // These endpoints overwrite the values parseConfig set from the first stage.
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
                    // Here api_key is an object of keys, unlike the first stage, where it is a
                    // single string.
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
                        // Unlike the other keys, an empty value is also skipped here.
                        if (!tmdb.equals("#") && !tmdb.isEmpty()) {
                            remoteConfig.setCheck_ip(tmdb);
                        }
                    }

                }

                if (object.has("background")) {
                    JSONObject background_obj = object.getJSONObject("background");
                    // Both flags are set before background_url is read, because the choice below
                    // depends on them.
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
                        // The HashSet drops duplicate URLs but does not keep array order, so the
                        // first URL taken below is the first in the set's iteration order.
                        Set<String> imageAr = new HashSet<>();

                        for (int i = 0; i < imageArray.length(); i++) {
                            JSONObject img = imageArray.getJSONObject(i);
                            if (img.has("url")) {
                                imageAr.add(img.getString("url"));
                            }
                        }
                        if (imageAr.size() > 0) {
                            ArrayList<String> imageAra = new ArrayList<>();
                            imageAra.addAll(imageAr);
                            // Manual change keeps the user's saved background or takes the first
                            // URL; otherwise auto change picks one at random; with neither, the
                            // background is cleared. Nothing changes when the array has no URLs.
                            if (remoteConfig.isBackground_mannual_change()) {
                                if (MyApplication.getInstance().getPrefManager().getSelectedBackground() != null && !MyApplication.getInstance().getPrefManager().getSelectedBackground().equalsIgnoreCase("")) {
                                    AppConstants.selectedBackground = MyApplication.getInstance().getPrefManager().getSelectedBackground();
                                } else {
                                    AppConstants.selectedBackground = imageAra.get(0);
                                }
                                MyApplication.getInstance().getPrefManager().setSelectedBackground(AppConstants.selectedBackground);
                            } else if (remoteConfig.isBackground_auto_change()) {
                                Random rd = new Random();
                                AppConstants.selectedBackground = imageAra.get(rd.nextInt(imageAra.size()));
                                MyApplication.getInstance().getPrefManager().setSelectedBackground(AppConstants.selectedBackground);
                            } else {
                                AppConstants.selectedBackground = null;
                                MyApplication.getInstance().getPrefManager().setSelectedBackground(AppConstants.selectedBackground);
                            }
                        }
                        // The URL set is stored even when it is empty.
                        remoteConfig.setImageBackArray(imageAr);
                    }
                }

                if (object.has("themes")) {
                    JSONObject theme_obj = object.getJSONObject("themes");
                    if (theme_obj.has("theme_defult_layout")) {
                        String theme_defult_layout = theme_obj.getString("theme_defult_layout");
                        remoteConfig.setTheme_default_layout(theme_defult_layout);
                    }
                    if (theme_obj.has("theme_layout_menu_img")) {
                        // theme_obj now points at the nested menu-image object, and every key
                        // below is read from it.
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

                if (object.has("player") && object.get("player") instanceof JSONObject) {
                    JSONObject usersJsonArray = object.getJSONObject("player");

                    if (usersJsonArray.has("live_tv")) {
                        String playerName = usersJsonArray.getString("live_tv");

                        // Only apply remote default if user hasn't saved their own selection yet
                        if (!MyApplication.getInstance().getPrefManager().isLiveTvPlayerSet()) {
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
                // through clearPrivateMenus.
                if (object.has("private_menu") && object.get("private_menu") instanceof JSONArray) {

                    JSONArray privateMenuArray = object.getJSONArray("private_menu");

                    List<PrivateMenuModel> itemList = new ArrayList<>();

                    for (int i = 0; i < privateMenuArray.length(); i++) {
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
                    // The stored menu list is replaced with these entries.
                    AppDatabase.initInstance(activity).savePrivateMenus(itemList);
                } else {
                    AppDatabase.initInstance(activity).clearPrivateMenus();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void checkSplashCondition(){
        if (remoteConfig != null &&
                !PlayerUtils.isNullOrEmpty(remoteConfig.getSplash_condition()) &&
                !remoteConfig.getSplash_condition().equalsIgnoreCase("null")){
            remoteConfig.getSplash_condition().equalsIgnoreCase("true");
        }
    }

    /**
     * The package name is only logged; the real step is checkVersionUpdate, which runs once the
     * design images are done.
     */
    public final void saveOnlinePackage(String onlinePackage){
        checkVersionUpdate();
        UtilMethods.debugLog("app_id123_", "com.bigsmoke.main.player");
        UtilMethods.debugLog("app_id123_onlinePackage", String.valueOf(onlinePackage));

    }

    public final void buildAppDesignArray() {
        Log.e("SplashActivity", "buildAppDesignArray: called...........1");
        // Starts the analytics SDK before the image downloads.
        MyApplication.getInstance().countlySdkInitialize();
        checkSplashCondition();
        appDesignMap = Maps.newLinkedHashMap();

        UtilMethods.debugLog("appdesign123_", String.valueOf(remoteConfig.isApp_img()));

        // Only non-empty image URLs enter the map. The LinkedHashMap keeps the fixed key order,
        // and one AppDesignImageTask starts per entry. When every URL is empty, no task starts and
        // the package step runs at once.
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

            // Reset before any task starts, so counts from an earlier pass do not end this pass
            // early.
            appDesignCount = 0;
            AppDesignImageTask countTask;
            ArrayList<String> keys = new ArrayList<String>(appDesignMap.keySet());
            UtilMethods.debugLog("appdesign123_keys.size", String.valueOf(keys.size()));


            for (int i = 0; i < keys.size(); ++i) {
                countTask = new AppDesignImageTask(keys.get(i));
                // Each task gets its map key as design type and the URL as its input.
                countTask.execute(appDesignMap.get(keys.get(i)));
            }
            // With no URLs no task starts, so no onPostExecute would reach saveOnlinePackage; it
            // is called here instead.
            if (keys.isEmpty()) {
                saveOnlinePackage(remoteConfig.getPackage_name());
            }
        } else {
            Log.e("SplashActivity", "buildAppDesignArray: called...........3");

            UtilMethods.debugLog("appdesign123_elseee","elseee");
            // With design images turned off, stored designs are cleared and startup continues.
            PlaylistRepository.initInstance(activity).clearAppDesignsAsync();
            saveOnlinePackage(remoteConfig.getPackage_name());
        }
    }

    public final void startVpn(String config) {

        // Empty credentials stop the connection attempt and continue startup with status 8.
        if (lastDns.equalsIgnoreCase("") || configVersion.equalsIgnoreCase("")){
            Toast.makeText(activity, "Something went wrong, Couldn't Connect Vpn... ", Toast.LENGTH_LONG).show();
            goToNext(remoteConfig, 8);
            return;
        }

        // The auto-connect key is copied from preferences into the static AppConstants field
        // before connecting.
        AppConstants.autoConnectVpnKey = MyApplication.getInstance().getPrefManager().getAutoConnectVpnKey();
        Log.e("SplashActivity", "startVpn: getAutoConnectVpnCurrentKey :" + AppConstants.autoConnectVpnKey);

        try {
            UtilMethods.debugLog("vpn1234_config", String.valueOf(config));

            Log.e("SplashActivity", "startVpn: manual mode");
            UtilMethods.debugLog("vpn1234_getVpn_user_name manual:", String.valueOf(MyApplication.getInstance().getPrefManager().getVpnUserName()));
            // the password itself is not written to the log
            UtilMethods.debugLog("vpn1234_getVpn_password manual:", "****");

            // The outcome arrives later as a VPN_STATUS broadcast handled by receiveVpnStatus.
            VpnConnector.connect(activity, config, lastDns, configVersion);
        } catch (Exception e) {
            Toast.makeText(activity, "Error occurred connecting vpn", Toast.LENGTH_LONG).show();
            // A failed connect call continues startup with status 9.
            goToNext(remoteConfig, 9);
        }
    }

    /**
     * Shows the VPN button only when a model exists, VPN is on and UtilMethods agrees; every other
     * case hides it.
     */
    public final void updateVpnButton() {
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


    /**
     * Reruns the startup pass from onCreate or onResume.
     */
    public final void retrySplash() {
        logSplashInfo();
    }

    /**
     * Starts a fresh instance without the isPlayVideo extra, so firstLaunch is true again and the
     * intro video plays when enabled.
     */
    public final void restartActivity() {
        Intent intent = new Intent(activity, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Auto-connect off continues with status 1 and mode 0 with 2. Mode 1 takes the remote
     * credentials, replaced by the manual ones when both are set; mode 2 takes the saved VPN
     * credentials; both then connect. Any other mode continues with 3.
     */
    public final void checkAutoVpn() {
        if (MyApplication.getInstance().getPrefManager().isAutoConnectEnabled()) {
            if (MyApplication.getInstance().getPrefManager().getAutoConnectMode() == 0) {
                goToNext(remoteConfig, 2);
            } else if (MyApplication.getInstance().getPrefManager().getAutoConnectMode() == 1) {

                lastDns = remoteConfig.getVpn_user_name();
                configVersion = remoteConfig.getVpn_password();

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

        // A null or empty list leaves plugins and the database unchanged.
        if (plugin_list != null && !plugin_list.equals("")) {
            plugins.clear();
            try {
                // Each entry needs name, version, playstore_url, apk_url, status and pkg_name; a
                // missing key or a non-numeric version stops the loop, and the entries parsed
                // before it are still saved.
                JSONArray jsonArray = new JSONArray(plugin_list);
                Log.e("SplashActivity", "sendPluginintodb: jsonArray:" + jsonArray.length());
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
                    // "true" in any case gives true; anything else gives false.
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
                            // Stored plugins are replaced with a copy of the new list.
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
        // Runs on a background task; the model is written as Gson JSON, which
        // loadRemoteConfigFromDb reads back.
        BackgroundTask<Void, Void> task = new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... input) {
                Log.e("SplashActivity", "doInBackground: remoteConfigModel: before" + remoteConfigModel.getMain_config_url());

                // When a config row already exists, the stored config is cleared before the
                // new config is written. With no stored row, the config is only added.
                List<RemoteConfigModelFordb> remoteConfigs = PlaylistRepository.initInstance(getActivity(SplashActivity.this)).getRemoteConfigsFromDb();
                if (remoteConfigs == null || remoteConfigs.isEmpty()) {
                    String remoteString = new Gson().toJson(remoteConfigModel);
                    RemoteConfigModelFordb remoteConfigModelFordb = new RemoteConfigModelFordb();
                    remoteConfigModelFordb.setRemoteconfig(remoteString);
                    PlaylistRepository.initInstance(getActivity(SplashActivity.this)).saveRemoteConfig(remoteConfigModelFordb);
                } else {
                    PlaylistRepository.initInstance(getActivity(SplashActivity.this)).clearRemoteConfigs();

                    String remoteString = new Gson().toJson(remoteConfigModel);
                    RemoteConfigModelFordb remoteConfigModelFordb = new RemoteConfigModelFordb();
                    remoteConfigModelFordb.setRemoteconfig(remoteString);
                    PlaylistRepository.initInstance(getActivity(SplashActivity.this)).saveRemoteConfig(remoteConfigModelFordb);
                }

                // Reads the row back only to log its main config URL.
                List<RemoteConfigModelFordb> savedConfigs = PlaylistRepository.initInstance(getActivity(SplashActivity.this)).getRemoteConfigsFromDb();
                if (savedConfigs != null && !savedConfigs.isEmpty()) {
                    RemoteConfigModelFordb remoteConfigModelFordb = savedConfigs.get(0);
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

        progressBar.setVisibility(View.GONE);
        if (isRetry) {
            // This label is what handleSubButtonClick compares later to decide between reloading
            // and logging in.
            loginButton.setDashboardContent(activity.getString(R.string.str_retry), Gravity.CENTER, R.drawable.reset, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
            descriptionText.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
        } else {
            loginButton.setDashboardContent(activity.getString(R.string.str_login_login), Gravity.CENTER, R.drawable.ic_person_black_24dp, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
            descriptionText.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);
        }

        // Focus goes to the button for D-pad navigation.
        loginButton.requestFocus();

        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();

        try {

            if (remoteConfigModel!=null){
                Log.e("SplashActivity", "openSubSplashScreen: remoteConfigModel.getSub_splash() :" + remoteConfigModel.getSub_splash());
            }

            // For example, sub_splash "false" on a non-retry call skips the screen; "true" or null
            // shows it.
            if (remoteConfigModel != null && remoteConfigModel.getSub_splash() != null && !remoteConfigModel.getSub_splash().equalsIgnoreCase("true") && !isRetry) {
                extraScreenLayout.setVisibility(View.GONE);
                handleSubButtonClick();
                return;
            } else {
                if (remoteConfigModel != null) {
                    // Contact is shown only when all four support fields are non-empty; a null
                    // field throws, and the catch below leaves the visibility as it was.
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

                    // No stored profiles, or none marked default, shows the extra screen instead.
                    if (connectionList == null || connectionList.isEmpty()){
                        Log.e("SplashActivity", "onPostExecute: isenableautologin .........4");
                        getExtraScreenLayout(SplashActivity.this).setVisibility(View.VISIBLE);
                        updateVpnButton();
                    } else {
                        Log.e("SplashActivity", "onPostExecute: isenableautologin .........1");
                        if (callSelectDefaultConnection(SplashActivity.this, connectionList) && autoConnectInfo != null) {
                            Log.e("SplashActivity", "onPostExecute: isenableautologin .........2");
                            callContinueStartup(SplashActivity.this);
                        } else {
                            Log.e("SplashActivity", "onPostExecute: isenableautologin .........3");
                            getExtraScreenLayout(SplashActivity.this).setVisibility(View.VISIBLE);
                            updateVpnButton();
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

    /**
     * Applies a parsed model. A blocked licence clears the auth token and asks for a login code.
     * Universal mode follows the saved request path, or shows the extra screen when there is none;
     * otherwise the model is stored and the design images load.
     */
    public final void handleRemoteConfig() {
        if (remoteConfig != null) {
            loadNotifications();
            applyRemoteConfig(remoteConfig);
            if (dbLoadRunning) {
                    MyApplication.getInstance().getPrefManager().setAuthToken(null);
                    showLoginDialog();

                    Toast.makeText(activity, blockMessage, Toast.LENGTH_LONG).show();

            } else {
                    dismissLoading();
                    if (remoteConfig.getApp_mode() !=null &&
                            remoteConfig.getApp_mode().equalsIgnoreCase("Universal")) {
                        String savedurl = MyApplication.getInstance().getPrefManager().getSavedRequestUrl();
                        if (savedurl == null) {
                            fetchAppConfig(false);
                        } else {
                            String requestUrl = baseUrl + savedurl;
                            ApiRequestTask task = new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, requestUrl, null, configCallback);
                            task.setSkipJsonCheck(true);
                            task.executeRequest();
                        }
                    } else {
                        // The model is saved in preferences both as an object and as Gson JSON.
                        MyApplication.getInstance().getPrefManager().setRemoteConfig(remoteConfig);
                        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(remoteConfig));
                        buildAppDesignArray();
                    }
                }
        }
    }

    /**
     * Opens the settings screen with tag 19 and keeps the splash on the back stack.
     */
    public final void openSettingsPage(View view){
        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
        intent.putExtra("req_name", RequestNames.SETTINGS_REQUEST_NAME);
        intent.putExtra("req_tag", 19);
        startActivity(intent);
    }


    @SuppressLint("StaticFieldLeak")
    public final void logDisplayLanguage() {

        new com.quavetia.networking.BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... input) {
                UtilMethods.debugLog("hdmi123_getLanguageCode", "doInBackground");
                NavigationUtil.setLocale(getActivity(SplashActivity.this));
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                UtilMethods.debugLog("hdmi123_getDisplayLanguageCode", String.valueOf(Locale.getDefault().getDisplayLanguage()));
            }
        }.executeTask();
    }


    public final void startVpnConnection() {
        UtilMethods.log("vpn1234_", "startVpn");
        // A non-null intent means the user still has to grant VPN permission.
        Intent intent = VpnService.prepare(activity);
        // A non-null intent means the system still has to ask for VPN permission.
        if (intent != null) {
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission, ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            try {
                startActivityForResult(intent, 70);
            } catch (ActivityNotFoundException ane) {
                VpnStatus.logError(R.string.no_vpn_support_image);
                // No activity can handle the request: startup continues with status 4.
                goToNext(remoteConfig, 4);
            }
        } else {
            // Already permitted: the RESULT_OK branch of onActivityResult runs directly, so both
            // paths share one handler.
            onActivityResult(70, Activity.RESULT_OK, null);
        }
    }

    /**
     * The local database read in loadSplashScreen and the first network request run at the same
     * time.
     */
    public final void startSplashFlow() {
        loadSplashScreen();
        hideProgress();
    }


    // Reads the remote configuration JSON and copies each value into the remote config model.
    public final void parseConfig(String result) {
        // A null response leaves the model and every field unchanged.
        if (result == null) return;
        try {
            config = new JSONObject(result);

            // Remote API key
            if (config.has("api_key")) {
                // Stored in a static field, so every user of RequestNames sees the new key.
                RequestNames.apiKey = config.getString("api_key");
            }

            if (config.has("mqtt_server")) {
                remoteConfig.setMqtt_server(config.getString("mqtt_server"));
            }

            // The package name is appended to the endpoint, for example "x/" becomes
            // "x/com.bigsmoke.main.player".
            if (config.has("mqtt_endpoint")) {
                remoteConfig.setMqtt_endpoint(config.getString("mqtt_endpoint") + "com.bigsmoke.main.player");
            }
            if (config.has("cloud_recent_fav_url")) {
                remoteConfig.setCloud_recent_fav_url(config.getString("cloud_recent_fav_url"));
            }

            if (config.has("cloud_recent_fav")) {
                remoteConfig.setCloud_recent_fav(config.getString("cloud_recent_fav"));
            }

            if (config.has("remind_me")) {
                remoteConfig.setRemind_me(config.getBoolean("remind_me"));
            }

            if (config.has("cloud_recording")) {
                remoteConfig.setCloud_recording(config.getBoolean("cloud_recording"));
            }

            if (config.has("plugin_list")) {
                // Also kept as the fallback that parseJson uses when the second stage has no
                // plugin list.
                defaultPluginList = config.getString("plugin_list");
                remoteConfig.setPluginlist(defaultPluginList);
            }

            // api_end is reused as a scratch holder for many strings below and is read again from
            // app_api_endpoint at the end.
            String api_end = "";
            if (config.has("app_api_endpoint")) {
                api_end = config.getString("app_api_endpoint");
                remoteConfig.setApp_api_endpoint(api_end);
            }

            if (config.has("content")) {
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
                // The value is read as a string, so JSON true or "true" in any case gives true;
                // anything else gives false.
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
                // "7" becomes 7.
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
                JSONObject vastConfig = config.getJSONObject("vast_ads");

                if (vastConfig.has("live_tv")) {
                    // live_tv has to contain all ten keys; a missing one throws and ends the parse
                    // before encLevel and mainConfigUrl are set, so no second request follows.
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
                // Must be an array; each item's missing fields become "".
                JSONArray premiumArray = config.getJSONArray("pro_feature");
                ArrayList<PremiumModel> plist = new ArrayList<>();
                if (premiumArray != null && premiumArray.length() > 0) {
                    for (int i = 0; i < premiumArray.length(); i++) {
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
                // "#" leaves the stored value as it was.
                if (!analyt_key.equals("#")) {
                    remoteConfig.setAnalyt_key(analyt_key);
                }
            }

            if (config.has("analyt_server")) {
                String analyt_server = config.getString("analyt_server");
                if (!analyt_server.equals("#")) {
                    remoteConfig.setAnalyt_server(analyt_server);
                }
            }

            if (config.has("splash_condition")) {
                String splash_condition = config.getString("splash_condition");
                if (!splash_condition.equals("#")) {
                    remoteConfig.setSplash_condition(splash_condition);
                }
            }

            activity.getString(com.bigsmoke.main.player.R.string.app_name_firebase).toLowerCase();
            // configCallback passes this to parseJson, which then removes four Base64 layers from
            // the second-stage response.
            encLevel = 4L;


            if (config.has("app_api_endpoint")) {
                api_end = config.getString("app_api_endpoint");
            } else {
                api_end = "";
            }
            mainConfigUrl = api_end + "JN0TWP";

            remoteConfig.setMain_config_url(mainConfigUrl);
            remoteConfig.setEnc_level(encLevel);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadSplashScreen() {
        BackgroundTask<Void, Void> mIconLoader = new BackgroundTask<Void, Void>() {
            public byte[] bytes;

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if(bytes == null){
                    SplashActivity.getLogoImage(SplashActivity.this).setVisibility(View.VISIBLE);
                }else {
                    SplashActivity.getLogoImage(SplashActivity.this).setVisibility(View.GONE);
                }
            }

            @Override
            public Void process(Void... params) {
                bytes = AppDatabase.initInstance(SplashActivity.getActivity(SplashActivity.this)).getPlayerIcon("app_splash");
                List<ConnectionInfoModel> mConnectionsList = AppDatabase.initInstance(SplashActivity.getActivity(SplashActivity.this)).getConnectionList();
                UtilMethods.logDebug("Splash123_mConnectionsList",String.valueOf(mConnectionsList));
                if (mConnectionsList != null && mConnectionsList.size()>0) {
                    UtilMethods.logDebug("Splash123_size",String.valueOf(mConnectionsList.size()));
                    for (int i = 0 ; i < mConnectionsList.size(); i++){
                        ConnectionInfoModel mModel = mConnectionsList.get(i);
                        UtilMethods.logDebug("Splash123_getLast_live_updated_time",String.valueOf(mModel.getLast_live_updated_time()));
                        UtilMethods.logDebug("Splash123_getFriendly_name",String.valueOf(mModel.getFriendly_name()));
                       // Stops at the first connection with a live time other than -1: times [-1,
                       // 500] set false and then true. An empty list leaves connectionOnline as it
                       // was.
                       if (mModel.getLast_live_updated_time() != -1){
                           SplashActivity.setConnectionOnline(SplashActivity.this, true);
                           break;
                       }else{
                           SplashActivity.setConnectionOnline(SplashActivity.this, false);
                       }
                    }
                }
                return null;
            }
        };
        mIconLoader.execute2();
    }

    /**
     * The stored JSON becomes a ModelNotifications; Gson gives null for null text.
     */
    public final void loadNotifications() {
        Gson gson = new Gson();
        notifications = gson.fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
    }

    /**
     * Accepting goes through the storage permission check and declining goes straight on; both
     * paths end in gotoNext.
     */
    public final void showAgreementDialog() {
         DialogUtils.showConfirmDialog(activity, new DialogCallbacks.OnDialogResultListener() {
             @Override
             public void onSuccess(Dialog dialog) {
                 SplashActivity.this.checkStoragePermission();

             }

             @Override
             public void onFailure(Dialog dialog) {
                 SplashActivity.this.gotoNext();
             }
         });
    }

    /**
     * Opens onboarding when the remote config asks for a startup device choice that has not been
     * shown yet, or when onboarding was never shown; otherwise gotoNext runs after one second.
     */
    public final void showDeviceLayoutDialog() {
        Log.e("SplashActivity", "showDeviceLayoutDialog: called.......1");
        if (startupDeviceSelect && !MyApplication.getInstance().getPrefManager().isDeviceLayoutShown()) {
            Log.e("SplashActivity", "showDeviceLayoutDialog: called.......2");
            Intent intent = new Intent(this, OnBoardingActivity.class);
            //to OnBoard
            intent.putExtra("startup_device_select", startupDeviceSelect);
            intent.putExtra("reqfrom","splash");
            intent.putExtra("isConnectionOnline",connectionOnline);
            startActivityForResult(intent,onBoardingRequestCode);
        } else {
            Log.e("SplashActivity", "showDeviceLayoutDialog: called.......3");

            // to check first time onboard screen visit
            if (!MyApplication.getInstance().getPrefManager().isOnBoardingShown()){
                Intent intent = new Intent(this, OnBoardingActivity.class);
                //to OnBoard
                intent.putExtra("startup_device_select", startupDeviceSelect);
                intent.putExtra("reqfrom","splash");
                intent.putExtra("isConnectionOnline",connectionOnline);
                startActivityForResult(intent,onBoardingRequestCode);
            }else{
                // Handler() uses the calling thread's looper, here the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("SplashActivity", "showDeviceLayoutDialog: called.......4");
                        SplashActivity.this.gotoNext();
                    }
                }, 1000L);
            }

        }


    }

    /**
     * Continues startup after a VPN step; statusCode is only logged. Codes: 1 auto-connect off, 2
     * mode 0, 3 unknown mode, 4 no VPN support, 5 no VPN URL, 6 permission denied, 7 empty
     * download, 8 missing credentials, 9 connect error, 10 connected, 11 VPN inactive, 12 no
     * network.
     */
    public final void goToNext(RemoteConfigModel model,int statusCode) {
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        Log.e("SplashActivity", "gotonextfun: called"+statusCode );
        applyRemoteConfig(model);
        if (dbLoadRunning) {
            // A blocked licence clears the current user here, where handleRemoteConfig clears the
            // auth token.
            MyApplication.getInstance().getPrefManager().setCurrentUser(null);

            showLoginDialog();
            Toast.makeText(activity, blockMessage, Toast.LENGTH_LONG).show();
        } else {
            Log.e("SplashActivity", "gotonextfun: called.........1" );
            dismissLoading();
            if (model.getApp_mode() != null && model.getApp_mode().equalsIgnoreCase("Universal")) {
                Log.e("SplashActivity", "gotonextfun: called.........2" );
                // Reads the universal path preference, not the saved request URL that
                // handleRemoteConfig uses.
                String apk_name = MyApplication.getInstance().getPrefManager().getUniversalPath();
                if(apk_name ==null){
                    Log.e("SplashActivity", "gotonextfun: called.........3" );

                    fetchAppConfig(false);
                }else {
                    Log.e("SplashActivity", "gotonextfun: called.........4"  );

                    apk_name  = baseUrl +apk_name ;
                    ApiRequestTask apiRequestTask = new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, apk_name, null, configCallback);
                    apiRequestTask.setSkipJsonCheck(true);
                    apiRequestTask.execute2();
                }

            } else {
                Log.e("SplashActivity", "gotonextfun: called.........5" );
                MyApplication.getInstance().getPrefManager().setRemoteConfig(model);
                MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(model));

                buildAppDesignArray();
            }
        }
    }

    public final void readIntentExtras(){
        // A missing extra counts as true.
        firstLaunch = getIntent().getBooleanExtra("isPlayVideo",true);
    }


    public final void handleSubButtonClick() {
        // Compares the button label: Retry reloads the configuration, anything else logs in.
        // Universal mode asks for a code; otherwise billing starts when a model exists and login
        // opens.
        if (loginButton.textView.getText().equals(activity.getString(R.string.str_retry))) {
            extraScreenLayout.setVisibility(View.GONE);
            hideProgress();
        } else {
            if(remoteConfig!=null && remoteConfig.getApp_mode()!=null && remoteConfig.getApp_mode().equalsIgnoreCase("Universal")){
                showLoginDialog();
            }else if (remoteConfig != null) {
                progressBar.setVisibility(View.GONE);
                InAppPurchaseHelper.initBilling(activity,remoteConfig.getSub_licence_key());
                MyApplication.getInstance().getPrefManager().setAppName("Purple IPTV");
                startActivity(new Intent(activity, CustomLoginActivity.class));
                finish();
            }else{
                startActivity(new Intent(activity, CustomLoginActivity.class));
                finish();
            }

        }
    }

    // Downloads the text found at the given URL and hands it on for the VPN connection.
    @SuppressLint("StaticFieldLeak")
    public class VpnConfigTask extends BackgroundTask<Void, Void> {
        public int status = 0;
        /**
         * Receives the downloaded text; it stays "" when the request fails or does not return 200.
         */
        public String configText = "";
        public String fileUrl;

        public VpnConfigTask(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        @Override
        public void onPrepare() {
            super.onPrepare();
            // The dialog is created here and kept on the activity, so goToNext can dismiss it
            // later.
            SplashActivity.setProgressDialog(SplashActivity.this, new ProgressDialog(SplashActivity.getActivity(SplashActivity.this)));
            SplashActivity.getProgressDialog(SplashActivity.this).setIndeterminate(true);
            SplashActivity.getProgressDialog(SplashActivity.this).setMessage("Please Wait Connecting VPN");
            SplashActivity.getProgressDialog(SplashActivity.this).show();
        }

        @Override
        public void onResult(Void result) {
            super.onResult(result);
            // Text that is not empty starts the VPN; otherwise the dialog closes and startup
            // continues with status 7.
            if (!TextUtils.isEmpty(configText)) {
                SplashActivity.callStartVpn(SplashActivity.this, configText);
            } else {
                if (SplashActivity.getProgressDialog(SplashActivity.this) != null) {
                    SplashActivity.getProgressDialog(SplashActivity.this).dismiss();
                }
                Toast.makeText(SplashActivity.getActivity(SplashActivity.this), "Something went wrong ,Couldn't Connect Vpn...", Toast.LENGTH_LONG).show();
                SplashActivity.callGoToNext(SplashActivity.this, SplashActivity.getRemoteConfig(SplashActivity.this), 7);
            }
        }

        @Override
        public Void process(Void... params) {
            UtilMethods.logDebug("filter123_doInBackground","doInBackground");
            HttpURLConnection connection = null;
            try {
                URL url = new URL(fileUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                int responseCode = connection.getResponseCode();
                UtilMethods.logDebug("app1234_status",String.valueOf(responseCode));
                // Any other response code leaves configText empty.
                if (responseCode == 200) {
                    connection.getContentLength();
                    BufferedInputStream input = new BufferedInputStream(connection.getInputStream(), 8192);
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(input))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // Every line gets a newline appended: lines "a" and "b" become
                            // "a\nb\n".
                            configText = configText + line + "\n";
                        }
                    }
                }
            } catch (IOException e) {
                // I/O errors are logged and leave configText as it was.
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class AppDesignImageTask extends AsyncTask<String, String, Void> {

        public int downloadStatus;
        public String errorMessage = "";
        /**
         * Holds the URL for this design, saved with the image.
         */
        public String urls = "";
        /**
         * Map key such as "app_splash", saved as the design type so it can be looked up by key
         * later.
         */
        public String designType;

        public AppDesignImageTask(String designType) {
            this.designType = designType;
        }
        /**
         * Delegates to the platform's default hostname verifier.
         */
        public static boolean verifyHostname(String hostName, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session);
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shows the progress bar; nothing in this task hides it again.
            SplashActivity.getProgressBar(SplashActivity.this).setVisibility(View.VISIBLE);
            UtilMethods.logDebug("appdesign123_strings","onPreExecute");
        }

        @Override
        public Void doInBackground(String... strings) {
            UtilMethods.logDebug("appdesign123_doInBackground","doInBackground");
            UtilMethods.logDebug("appdesign123_isCancelled",String.valueOf(isCancelled()));
            if (!isCancelled()) {
                urls = strings[0];
                // A URL that contains the name of an external player is skipped without a
                // download, but onPostExecute still counts it.
                String[] mPackageNameList = AppDatabase.initInstance(SplashActivity.getActivity(SplashActivity.this)).getExternalPlayerNames();
                for (String mName : mPackageNameList){
                    if (urls.contains(mName)){
                        return null;
                    }
                }
                UtilMethods.logDebug("appdesign123_strings",String.valueOf(strings[0]));
                // A null URL, or one without "http", is rejected; "https" also passes this check.
                if ((strings[0]== null) || (strings[0]!=null && !strings[0].contains("http"))) {
                    downloadStatus = 0;
                    errorMessage = SplashActivity.getActivity(SplashActivity.this).getString(R.string.str_error_invalid_url);
                    return null;
                }
                Request.Builder builder = new Request.Builder();
                builder.url(strings[0]);
                builder.get();
                Request request = builder.build();
                // The custom spec allows TLS 1.0 to 1.2 with six suites, and COMPATIBLE_TLS and
                // CLEARTEXT come after it as fallbacks, so plain http URLs also work.
                List<ConnectionSpec> specList = new ArrayList<>();
                specList.add(new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS).
                        supportsTlsExtensions(true).
                        tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0).
                        cipherSuites(
                                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
                                CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256,
                                CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256).
                        build());
                specList.addAll(Arrays.asList(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
                UtilMethods.logDebug("appdesign123_strings",String.valueOf(strings[0]));
                // Connect, write and read each allow up to three minutes.
                OkHttpClient client = new OkHttpClient.Builder()
                        .hostnameVerifier((hostName, session) -> verifyHostname(hostName,session))
                        .connectionSpecs(specList)
                        .connectTimeout(3L, TimeUnit.MINUTES)
                        .writeTimeout(3L, TimeUnit.MINUTES)
                        .readTimeout(3L, TimeUnit.MINUTES).build();
                try (Response response = client.newCall(request).execute()) {
                    // A response with no network part, such as one served only from cache, falls
                    // through to the server-error message below.
                    if (response != null && response.networkResponse() != null) {
                        int statusCode = response.networkResponse().code();
                        UtilMethods.logDebug("appdesign123_status",String.valueOf(statusCode));
                        if (statusCode != 200) {
                            downloadStatus = 0;
                            errorMessage = SplashActivity.getActivity(SplashActivity.this).getString(R.string.str_error_no_internet_connection);
                            return null;
                        }
                        if (response.body() != null) {
                            InputStream is = response.body().byteStream();
                            ByteArrayOutputStream bao = new ByteArrayOutputStream();
                            response.body().contentLength();
                            // Reads the body in 8 KiB chunks into memory.
                            byte[] data = new byte[1024 * 8];
                            int current = 0;
                            while ((current = is.read(data)) != -1) {
                                bao.write(data, 0, current);
                            }
                            byte[] bytes = bao.toByteArray();
                            UtilMethods.logDebug("appdesign123_status",String.valueOf(statusCode));

                            // The image is saved under designType before the streams close.
                            saveDesign( bytes);
                            bao.close();
                            is.close();
                            downloadStatus = 1;
                            return null;
                        }
                    }
                    downloadStatus = 0;
                    errorMessage = SplashActivity.getActivity(SplashActivity.this).getString(R.string.str_error_internal_server_error);
                } catch (Exception x) {
                    downloadStatus = 0;
                    x.printStackTrace();
                    UtilMethods.logDebug("appdesign123_eeeee",String.valueOf(x));
                    errorMessage = SplashActivity.getActivity(SplashActivity.this).getString(R.string.str_error_unknown);
                }
            }
            return null;
        }

        /**
         * A null array saves nothing.
         */
        public void saveDesign( byte[] asset) {
            if (asset != null) {
                AppDesignModel model = new AppDesignModel();
                model.setType(designType);
                model.setUrls(urls);
                model.setByteArray(asset);
                AppDatabase.initInstance(SplashActivity.getActivity(SplashActivity.this)).saveAppDesign(model);
            }
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Every task counts, failed ones included; for a map of three entries, the third
            // completion runs saveOnlinePackage.
            appDesignCount++;
            if (appDesignCount == SplashActivity.getAppDesignMap(SplashActivity.this).size()){
                UtilMethods.logDebug("remotepackge_get_post",SplashActivity.getRemoteConfig(SplashActivity.this).getPackage_name());
                SplashActivity.callSaveOnlinePackage(SplashActivity.this, SplashActivity.getRemoteConfig(SplashActivity.this).getPackage_name());

            }
        }
    }
}
