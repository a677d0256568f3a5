package com.zalnotec.androidx.videoplayer.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import annotations.Nullable;
import base.BaseActivity;
import callbacks.ApiCallback;
import com.bigsmoke.main.player.R;
import com.quavetia.networking.ApiRequestTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.CurrentDNSModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.ResponseModelFordb;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;
import com.zalnotec.androidx.videoplayer.services.DNSServices;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.FullScreenVideoView;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;
import common.NetworkUtils;
import app.helper.ApkDownloader;
import app.helper.CommonMethods;
import helper.ConfigHelper;
import app.helper.DialogUtils;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONObject;

/**
 * Startup screen. It loads the remote config in two requests, shows status and retry controls, and
 * routes the results of the onboarding, SDK, DNS, VPN and install screens it launches.
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener {
    public static final int vpnRequestCode = 70;
    /**
     * Any result for this code, or for marketRequestCode, restarts the activity whatever the
     * result code is.
     */
    public static int installRequestCode = 1102;
    public static final String vpnStatusAction = "de.blinkt.openvpn.VPN_STATUS";
    /**
     * Static, so the flag is shared by every instance for the life of the process, not reset per
     * screen.
     */
    public static boolean sessionStarted;
    public static final String TAG = "SplashActivity";
    public static int marketRequestCode = 1101;
    public static String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE"};

    public BroadcastReceiver vpnStatusReceiver;
    public FullScreenVideoView videoView;
    public SplashSubBtnTextView contactUsButton, networkSettingButton, systemSettingButton, appListButton, skipButton, loginButton, remoteSupportButton;
    public SplashActivity activity;
    public ApkDownloader apkDownloader;
    public ProgressDialog progressDialog;
    public MarqueeView marqueeView;
    public JSONObject appConfigJson;
    public ImageView extraLogo;
    public RelativeLayout extraScreenLayout;
    public ImageView appSplash;
    public ConfigHelper configHelper;
    public TextView errorText, descriptionText, retryText, changeWifiText, versionText;
    public ImageView logoImage;
    public boolean startupDeviceSelect;
    public LinearLayout errorLayout;
    public ProgressBar progressBar;
    public List<ConnectionInfoModel> connectionList;
    public boolean connectionOnline;
    public LinkedHashMap<String, String> appDesignMap;
    public RemoteConfigModel remoteConfig;
    public ModelNotifications notifications;
    public RelativeLayout rootLayout;
    public boolean debugEnabled = false;
    public boolean firstLaunch = true;
    public boolean dataLoaded = false;
    public boolean canNavigate = true;
    /**
     * Passed unchanged to parseRemoteConfig when the config response arrives. It stays -1 unless
     * something assigns it.
     */
    public long encLevel = -1L;
    public int retryCount = 0;
    public boolean isConnected = false;
    public String baseUrl = "";
    public String mainConfigUrl = "";
    public String dnsUrl = "";
    public String defaultPluginList = "";
    public ConnectionInfoModel autoConnectInfo = null;
    public boolean isDnsSet = false;
    public ArrayList<PluginsModel> plugins = new ArrayList<>();
    public String lastDns = "";
    public String configVersion = "";

    /**
     * First request. On success it applies the current remote model and then fetches mainConfigUrl
     * through configCallback.
     */
    public final ApiCallback mainCallback = new ApiCallback() {

        @Override
        public void onSuccess() {
            if (isDebugEnabled(SplashActivity.this)) {
                Log.e(TAG, "onSuccess: main_json_url:" + mainConfigUrl);
            }
            applyRemoteModel(SplashActivity.this, getRemoteConfig(SplashActivity.this));
            // With an empty mainConfigUrl no second request is made, so configCallback never runs
            // and the screen stays in its current state.
            if (!(mainConfigUrl.equalsIgnoreCase(""))) {
                // The config body is stored and parsed as raw text in configCallback.onResponse,
                // so the JSON check is turned off for this request.
                ApiRequestTask apiRequestTask = new ApiRequestTask(getActivity(SplashActivity.this), 11011, mainConfigUrl, null, getConfigCallback(SplashActivity.this));
                apiRequestTask.setSkipJsonCheck(true);
                apiRequestTask.execute();
            }
        }

        @Override
        public void onResponse(@Nullable String response) {
            showErrorMessage(SplashActivity.this, response);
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
            getStatusText(SplashActivity.this).setText(getActivity(SplashActivity.this).getString(R.string.str_error_unknown));
            handleFailure(SplashActivity.this);
            // Retries with isRetry true, after the failure handling has updated the UI.
            retryLoad(SplashActivity.this, true);
        }

        @Override
        public void onStart() {
            // Drops any earlier config before the request starts, so onSuccess never applies a
            // model left over from an earlier load.
            setRemoteConfig(SplashActivity.this, new RemoteConfigModel());
        }

        @Nullable
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Second request, for the config at mainConfigUrl.
     */
    public final ApiCallback configCallback = new ApiCallback() {

        @Override
        public void onSuccess() {
            UtilMethods.logDebug("config123_model", String.valueOf(getRemoteConfig(SplashActivity.this)));
            // Loading and showing run only when a model is present. Otherwise success leaves the
            // progress and status views unchanged.
            if (getRemoteConfig(SplashActivity.this) != null) {
                loadConfig(SplashActivity.this);
                showConfig(SplashActivity.this);
            }
        }

        @Override
        public void onResponse(String response) {
            // The raw response is saved before it is parsed, so it is stored even if parsing later
            // fails.
            saveRemoteConfig(response, SplashActivity.this);
            sendRequest(SplashActivity.this, response, encLevel);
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
            getProgressBar(SplashActivity.this).setVisibility(View.GONE);
            // Shows the raw error response as the status text. This may be null or empty.
            getStatusText(SplashActivity.this).setText(response);
            retryLoad(SplashActivity.this, true);
            callShowRetryButtons(SplashActivity.this);
        }

        @Override
        public void onStart() {
            // Resets the per-load state before each attempt, so a retry starts with no block
            // message and no database load marked as running.
            dbLoadRunning = false;
            blockMessage = "";
            UtilMethods.logDebug("config123_onPreExecute", "onPreExecute");
            getStatusText(SplashActivity.this).setText(getActivity(SplashActivity.this).getString(R.string.str_error_unknown));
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
    public boolean dbLoadRunning = false;
    public String blockMessage = "";
    public int onBoardingRequestCode = 121;
    public int massiveRequestCode = 125;
    public int massiveSdkRequestCode = 126;
    public int dnsRequestCode = 1236;

    /**
     * Static pass-through accessors and callers. The callbacks above use these to reach instance
     * members with an explicit activity argument.
     */
    public static TextView getStatusText(SplashActivity activity) {
        return activity.errorText;
    }

    public static void callRequestStoragePermission(SplashActivity activity) {
        activity.requestStoragePermission();
    }

    public static FullScreenVideoView getVideoView(SplashActivity activity) {
        return activity.videoView;
    }

    public static void callShowRetryButtons(SplashActivity activity) {
        activity.showRetryButtons();
    }

    public static void callCheckAppUpdate(SplashActivity activity) {
        activity.checkAppUpdate();
    }

    public static void callOnVpnStatusChanged(SplashActivity activity, Context context, Intent intent) {
        activity.onVpnStatusChanged(context, intent);
    }

    public static void callInstallOnlinePackage(SplashActivity activity, String onlinePackage) {
        activity.installOnlinePackage(onlinePackage);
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

    /**
     * Returns the activity field, not the instance passed in. Requests and strings use whatever
     * that field holds.
     */
    public static SplashActivity getActivity(SplashActivity activity) {
        return activity.activity;
    }

    public static void loadConfig(SplashActivity activity) {
        activity.loadConfigData();
    }

    public static ApiCallback getConfigCallback(SplashActivity activity) {
        return activity.configCallback;
    }

    public static void callStartUpdateDownload(SplashActivity activity) {
        activity.startUpdateDownload();
    }

    public static void callLoadConnections(SplashActivity activity) {
        activity.loadConnections();
    }

    public static boolean isDebugEnabled(SplashActivity activity) {
        return activity.debugEnabled;
    }

    /**
     * A missing key and a getString failure both give "", so callers cannot tell them apart from a
     * real empty value.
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

    public static boolean callHasValidConnections(SplashActivity activity, List<ConnectionInfoModel> connections) {
        return activity.hasValidConnections(connections);
    }

    public static void callGoToNext(SplashActivity activity, RemoteConfigModel remoteConfig, int code) {
        activity.goToNext(remoteConfig, code);
    }

    public static void callContinueStartup(SplashActivity activity) {
        activity.continueStartup();
    }

    // Replaces any stored remote config with the given response.
    public static void saveRemoteConfig(String response, Context context) {
        // Delete then insert leaves one row written by this call. Only an existing non-empty list
        // triggers the delete.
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
        // The stored config is read back only to log it.
        List<ResponseModelFordb> savedList = PlaylistRepository.getInstance(context).getRemoteConfigs();
        if (savedList != null && !savedList.isEmpty()) {
            Log.e(TAG, "doInBackground: remoteConfigModel: after" + savedList.get(0).getRemoteconfig());
        }
    }

    public static void callShowDeviceSelection(SplashActivity activity) {
        activity.showDeviceSelection();
    }

    public static void callApplyConfig(SplashActivity activity, String config) {
        activity.applyConfig(config);
    }

    public static void callOpenUrl(SplashActivity activity, String url) {
        activity.openUrl(url);
    }

    public static void doNothing() {}

    public static void setRemoteConfig(SplashActivity activity, RemoteConfigModel model) {
        activity.remoteConfig = model;
    }

    public static void callOpenSettings(SplashActivity activity) {
        activity.openSettings();
    }

    public static void applyRemoteModel(SplashActivity activity, RemoteConfigModel model) {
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

    public static void sendRequest(SplashActivity activity, String response, long encLevel) {
        activity.parseRemoteConfig(response, encLevel);
    }

    public static LinearLayout getErrorLayout(SplashActivity activity) {
        return activity.errorLayout;
    }

    public static void callHandleRemoteModel(SplashActivity activity, RemoteConfigModel model) {
        activity.handleRemoteModel(model);
    }

    public static void retryLoad(SplashActivity activity, boolean isRetry) {
        activity.fetchAppConfig(isRetry);
    }

    private void showSplash() {
        progressBar.setVisibility(View.VISIBLE);
        MyApplication.getInstance().getPrefManager().setAppName("Sample TV");
        CommonMethods.loadImage(activity, "app_splash", appSplash, R.drawable.bg_transparent_drawable);
        // The splash flow starts 300 ms later on the main thread. The progress bar and splash
        // image are set before that.
        new Handler(Looper.getMainLooper()).postDelayed(() -> startSplashFlow(), 300L);
    }

    public static void handleFailure(SplashActivity activity) {
        activity.onLoadFailed();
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

    public static void showConfig(SplashActivity activity) {
        activity.showConfigViews();
    }

    public static void setConnectionOnline(SplashActivity activity, boolean online) {
        activity.connectionOnline = online;
    }

    public static void showErrorMessage(SplashActivity activity, String response) {
        activity.parseMainResponse(response);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @nullness.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: called: requestCode:" + requestCode);
        Log.e(TAG, "onActivityResult: called: resultCode:" + resultCode);

        // Checked first. A non-OK result for 1234 falls through the later checks, and none of them
        // match it.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            restartActivity();
            return;
        }

        // Returning from the store or installer restarts the activity whatever the result, so
        // startup runs again from the beginning.
        if (requestCode == marketRequestCode || requestCode == installRequestCode) {
            restartActivity();
            return;
        }
        // Only RESULT_OK and RESULT_CANCELED are handled for these codes. Any other result code
        // leaves the screen as it is.
        if (requestCode == onBoardingRequestCode || requestCode == massiveRequestCode || requestCode == massiveSdkRequestCode || requestCode == dnsRequestCode) {
            if (resultCode == RESULT_OK) {
                if (requestCode == massiveRequestCode) {
                    // The massive step chains into the SDK screen. Its own result arrives later
                    // under massiveSdkRequestCode.
                    Intent intent = new Intent(SplashActivity.this, MassiveSDKActivity.class);
                    startActivityForResult(intent, massiveSdkRequestCode);
                } else if (requestCode == massiveSdkRequestCode) {
                    gotoNext();
                } else if (requestCode == dnsRequestCode) {
                    // DNS is turned on and the service starts with fixed primary and secondary
                    // resolvers and the device's local IP. The config is then fetched again as a
                    // fresh load, not a retry.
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
                if (requestCode == massiveRequestCode) {
                    // Cancelling the massive screen closes the splash. Cancelling the SDK screen
                    // still moves on.
                    finish();
                } else if (requestCode == massiveSdkRequestCode) {
                    gotoNext();
                } else if (requestCode == dnsRequestCode) {
                    // Declining DNS stores the choice as disabled and still fetches the config.
                    MyApplication.getInstance().getPrefManager().setDnsEnabled(false);
                    fetchAppConfig(false);
                } else {
                    gotoNext();
                }
            }
        } else if (requestCode == vpnRequestCode) {
            if (resultCode == RESULT_OK) {
                String filepath = MyApplication.getInstance().getPrefManager().getVpnUrl();
                UtilMethods.logDebug("filepath123_", String.valueOf(filepath));
                // Without a stored VPN URL, startup goes on with code 5. A non-OK VPN result goes
                // on with code 6 instead.
                if (filepath != null && !(filepath.equalsIgnoreCase(""))) {
                    new UrlFetchTask(filepath)
                            .execute();
                } else {
                    Log.e(TAG, "onActivityResult: vpn url is missing or null");
                    goToNext(remoteConfig, 5);
                }
            } else {
                goToNext(remoteConfig, 6);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks through the exit dialog and does not finish the activity directly.
        DialogUtils.showExitDialog(activity, null);
    }
}
