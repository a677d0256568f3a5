/*
 * Acts as the process-wide application object. It stores itself in a static field so the static
 * getters can hand out a context, the preference store and the remote config from anywhere.
 * onCreate runs startup in a fixed order: WebView data directory, player, cast helper, crash and
 * analytics reporting, locale, push, the config-driven analytics session, then the security
 * provider. The remote config is not cached: every getRemoteConfig call parses the JSON held by
 * PrefManager. Initcdnbyte and countlySdkInitialize both read that config to decide whether to
 * start, and each uses a flag so it starts at most once. The instance also carries
 * screen-to-screen data in plain fields, and onTrimMemory releases resources under memory
 * pressure.
 */
package com.zalnotec.androidx.videoplayer;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.core.content.ContextCompat;

import com.castsdk.device.ConnectableDevice;
import com.cdnbye.core.p2p.P2pConfig;
import com.cdnbye.core.p2p.P2pStatisticsListener;
import com.cdnbye.core.utils.LogLevel;
import com.cdnbye.sdk.P2pEngine;
import com.evlador.ads.vsdk.BluePlayer;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.talnevex.sdk.MassiveClient;
import com.talnevex.sdk.ResultCompat;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.utils.CastUtils;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.onesignal.OneSignal;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import app.config.SdkConfig;

import kotlin.jvm.functions.Function1;

import app.common.NavigationUtil;
import app.common.AnalyticsTracker;

import app.player.PlayerUtils;

import kotlin.Unit;

import app.helper.PrefManager;
import app.helper.CommonMethods;

import androidx.media3.common.util.UnstableApi;

import app.analytics.AnalyticsManager;
import app.analytics.DialogCallbacks;

/**
 * Keeps the class and its members from being stripped or renamed when the build shrinks code, so
 * lookups by name still find them.
 */
@Keep
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static final String G_NAME = "purple";
    public static   boolean isCastConnected;
    /**
     * Set once the P2P engine has been set up, so later Initcdnbyte calls return at once; it is
     * never reset in this class.
     */
    public static boolean iscdnbyteint = false;
    public static String CHANNELIDPREFIX = "";
    private static MyApplication mInstance;
    private static final String TAG = "MyApplication";

    private ArrayList<CatchupShowModel> catchupList;
    private String mediaList;
    private Object dataObject;

    private PrefManager pref;
    private SeriesInfoModel seriesInfoModel;
    private LiveChannelWithEpgModel liveChannelWithEpgModel;

    /**
     * Starts the P2P engine only when the remote config's isp2penabled value is "true" in any
     * letter case; otherwise nothing happens and the flag stays false, so a later call can try
     * again.
     */
    public static void Initcdnbyte(){
        if (!iscdnbyteint) {
            if (MyApplication.getRemoteConfig().getIsp2penabled() != null && MyApplication.getRemoteConfig().getIsp2penabled().equalsIgnoreCase("true")) {
                // On the first run with P2P on, the preference is turned on and marked as
                // prompted, so later runs keep whatever the user chose since.
                if (!MyApplication.getInstance().getPrefManager().isP2pPrompted()) {
                    MyApplication.getInstance().getPrefManager().setP2pPrompted(true);
                    MyApplication.getInstance().getPrefManager().setP2pEnabled(true);

                }
                // The flag is set before the engine is built, so even if building or init throws,
                // this method will not run the setup again in this process.
                iscdnbyteint = true;

                // These headers are passed to the engine for its HLS HTTP requests.
                Map<String, String> m = new HashMap<>();
                m.put("referer", "Android");
                m.put("User-Agent", "PurpleP2P");
                P2pConfig p2pConfig=null;

                if (MyApplication.getRemoteConfig().getP2p_signal()!=null &&
                        !MyApplication.getRemoteConfig().getP2p_signal().equals("") &&
                        MyApplication.getRemoteConfig().getP2p_signal().contains("/")){
                p2pConfig = new P2pConfig.Builder()
                        .logEnabled(true)
                        .logLevel(LogLevel.DEBUG)
                        .wsSignalerAddr(MyApplication.getRemoteConfig().getP2p_signal())
                        .isSetTopBox(MyApplication.getsettopbox())
                        .waitForPeer(true)
                        .withTag(MyApplication.getContext().getString(com.bigsmoke.main.player.R.string.app_name_firebase))
                        .httpHeadersForHls(m).build();}
                else
                p2pConfig = new P2pConfig.Builder()
                            .logEnabled(true)
                            .logLevel(LogLevel.DEBUG)
                            .wsSignalerAddr("wss://signal.cdnbye.com")
                            .isSetTopBox(MyApplication.getsettopbox())
                            .waitForPeer(true)
                            .withTag(MyApplication.getContext().getString(com.bigsmoke.main.player.R.string.app_name_firebase))
                            .httpHeadersForHls(m).build();

                // The engine must be initialised before getInstance is used on the next line to
                // attach the statistics listener.
                P2pEngine.init(MyApplication.getContext(), "YOUR_CDNBYE_TOKEN", p2pConfig);
                P2pEngine.getInstance().addP2pStatisticsListener(new P2pStatisticsListener() {
                    @Override
                    public void onPeers(List<String> peerId) {
                        if (!peerId.isEmpty()) {
                            for (String peer : peerId) {
                            }
                        }
                    }

                    @Override
                    public void onServerConnected(boolean connected) {
                    }

                    @Override
                    public void onHttpDownloaded(long bytes) {
                    }

                    @Override
                    public void onP2pDownloaded(long bytes, int peers) {
                    }

                    @Override
                    public void onP2pUploaded(long bytes, int peers) {
                    }
                });
            }
        }
    }

    public static Context finishAPP() {
        return mInstance;
    }

    public static Context getContext() {
        // Prefers the application context and falls back to the instance itself; mInstance must
        // already be set, which attachBaseContext ensures.
        return mInstance.getApplicationContext() != null ? mInstance.getApplicationContext() : mInstance;
    }

    @Keep
    public static Context getAppContexts() {
        return mInstance;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public static RemoteConfigModel getRemoteConfig() {
        // Each call parses the stored JSON again and returns a new object, so changes to the
        // returned model are not saved and callers see config updates on their next call.
        return new Gson().fromJson(MyApplication.getInstance().getPrefManager().getRemoteConfigJson(), RemoteConfigModel.class);
    }

    @Keep
    public static String fjaoiigjeusirgn() {
        return "https://cdn.config.example/purplemain/rb/v7.json";
    }

    private static boolean getsettopbox()
    {
       // True only when the device model string does not contain "aft" (case-sensitive) and
       // CommonMethods reports a television; the result feeds the engine's set-top-box option.
       return !Build.MODEL.contains("aft") && CommonMethods.isTelevision(MyApplication.getContext());


    }

    /**
     * Requests a TLSv1.2 SSL context and updates the security provider through Google Play services.
     */
    public static void initializeSSLContext(Context mContext) {
        try {
            // The returned context is not kept; a missing algorithm is only printed, so this
            // method never throws.
            SSLContext.getInstance("TLSv1.2");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            // Updates the security provider through Google Play services; repairable and missing
            // Play services errors are printed and startup continues.
            ProviderInstaller.installIfNeeded(mContext.getApplicationContext());
        } catch (GooglePlayServicesRepairableException
                | GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }
/**
 * Returns the process name, e.g. "com.app:remote". Returns null when no running process matches
 * this pid.
 */
private String getAppProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        // Matches the running processes by pid and returns the first match.
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info != null && info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
    public static void printLog(Context context) {
        // Only the first entry is used, which is the primary external files directory.
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        try {
            String fileLoc = dirs[0].getPath() + File.separator + "my_app.log";
            Log.e(TAG, "printLog: called..." );
            File logFile = new File(fileLoc);
            // recreate the log file from scratch
            if (logFile.exists()) {
                logFile.delete();
            }
            logFile.createNewFile();
            // -d dumps the current log buffer and exits, -f writes it to the file, -v time adds
            // timestamps and *:V includes every tag at verbose level.
            String cmd = "logcat -f " + fileLoc + " -v time -d *:V";

            // The process is started but not waited on, so the file may still be filling when this
            // method returns.
            Runtime.getRuntime().exec(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @OptIn(markerClass = UnstableApi.class)
    private void releaseUnusedResources() {
        // Stops the client with a callback that ignores the result; onTrimMemory calls this while
        // the app is running under memory pressure.
        MassiveClient.stop(new Function1<ResultCompat<Unit>, Unit>() {
            @Override
            public Unit invoke(ResultCompat<Unit> unitResultCompat) {
                return null;
            }
        });
    }

    private void releaseHeavyResources() {

    }
    private void setlanguage(){
        NavigationUtil.setLocale(getApplicationContext());
    }
    public void countlySdkInitialize() {
        if (MyApplication.getRemoteConfig() != null) {
            // Both the server and the key must be non-blank and must not be the literal text
            // "null" in any case, and the session must not already be started; for example server
            // "NULL" skips setup.
            if (!PlayerUtils.isNullOrEmpty(MyApplication.getRemoteConfig().getAnalyt_server()) &&
                    !PlayerUtils.isNullOrEmpty(MyApplication.getRemoteConfig().getAnalyt_key())
                    && !MyApplication.getRemoteConfig().getAnalyt_server().equalsIgnoreCase( "null")
                    && !MyApplication.getRemoteConfig().getAnalyt_key().equalsIgnoreCase( "null") && !isCountlyInit) {
                // Set before setup so a repeated call from anywhere is skipped even if setup fails
                // part way.
                isCountlyInit = true;
                AnalyticsTracker.Companion.getInstance().setAppFlavour(getResources().getString(com.bigsmoke.main.player.R.string.app_name));
                DialogCallbacks config = new DialogCallbacks(this, MyApplication.getRemoteConfig().getAnalyt_key(), MyApplication.getRemoteConfig().getAnalyt_server());
                config.setLogEnabled(false);
                // Device IDs are enabled only when the user has allowed analytics in preferences.
                config.setDeviceIdEnabled(MyApplication.getInstance().getPrefManager().isCountlyEnabled());
                config.setPushEnabled(true);

                config.setViewTracking(true);
                config.setEventTracking(true);
                config.setLocationTracking(true);

                // The config must be passed to init before sessions and views are started.
                AnalyticsManager.getInstance().init(config);
                String[] features = {"sessions", "events", "views", "clicks", "location", "crashes",
                        "attribution", "users", "push", "star-rating", "apm", "feedback", "remote-config"};
                AnalyticsManager.getInstance().startSessions();
                AnalyticsManager.getInstance().startViews();
                // The feature list is recorded only when the user has allowed analytics; sessions
                // and views are started either way.
                if (MyApplication.getInstance().getPrefManager().isCountlyEnabled()) {
                    AnalyticsManager.getInstance().getRecorder().recordEvents(features);
                }

            }
        }
    }
    /**
     * Guards countlySdkInitialize; it lives on the instance, unlike the static P2P flag.
     */
    public boolean isCountlyInit = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // A host may create the manifest's receivers before onCreate (Robolectric does), and
        // OTGReceiver reads getContext() when its class loads.
        mInstance = this;
    }

    @Override
    @OptIn(markerClass = UnstableApi.class)

    public void onCreate() {
        super.onCreate();
        // Set again here so the static getters work even if a host skipped attachBaseContext.
        mInstance = this;
        registerActivityLifecycleCallbacks(this);
        // Must come before any WebView is created in this process, because Android rejects a data
        // directory suffix once a WebView has been used.
        setupWebView();
        // The player is built with the group name and a key from UtilMethods; the local reference
        // is not stored.
        BluePlayer bluePlayer = new BluePlayer(MyApplication.this, G_NAME, UtilMethods.getPlayerKey(MyApplication.this));

        castUtils = new CastUtils();
        SdkConfig.setDebugEnabled(true);
        AppCenter.start(this, "YOUR_APPCENTER_SECRET", Analytics.class, Crashes.class);

        setlanguage();
        // Sends verbose push-SDK logs to logcat and shows no on-screen log alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE,
                OneSignal.LOG_LEVEL.NONE);
        // One Signal Initialization
        OneSignal.initWithContext(this);

        // [Provide your app id here]
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        // Reads the remote config from preferences, so analytics starts here only if a config was
        // saved on an earlier run or before this point.
        countlySdkInitialize();
        AnalyticsManager.initialize();

        // Runs last, after the other SDKs have been started.
        MyApplication.initializeSSLContext(this);
    }
    public CastUtils castUtils;

    public List<ConnectableDevice> deviceList;

    public CastUtils getCastUtils() {
        // Built lazily, so a call after resetCastUtils gets a fresh helper instead of null.
        if (castUtils == null) {
            castUtils = new CastUtils();
        }
        return castUtils;
    }
    public void resetCastUtils() {
        this.castUtils = null;
    }

    public ArrayList<CatchupShowModel> getCatchupList() {
        return catchupList;
    }

    public void setCatchupList(ArrayList<CatchupShowModel> catchupList) {
        this.catchupList = catchupList;
    }

    public AnalyticsTracker getCountly() {
        return AnalyticsTracker.Companion.getInstance();
    }
    public Object getDataObject() {
        return dataObject;
    }
    public void setDataobject(Object dataobject) {
        this.dataObject = dataobject;
    }

    public LiveChannelWithEpgModel getLiveChannelWithEpgModel() {
        return liveChannelWithEpgModel;
    }

    public void setLiveChannelWithEpgModel(LiveChannelWithEpgModel liveChannelWithEpgModel) {
        this.liveChannelWithEpgModel = liveChannelWithEpgModel;
    }

    public String getMediaList() {
        return mediaList;
    }

    public void setMediaList(String mediaList) {
        this.mediaList = mediaList;
    }

    public PrefManager getPrefManager() {
        // Built on first use and then shared, so every caller gets the same preference store.
        if (pref == null) {
            pref = new PrefManager(this);
        }
        return pref;
    }

    public SeriesInfoModel getSeriesInfoModel() {
        return seriesInfoModel;
    }

    public void setSeriesInfoModel(SeriesInfoModel seriesInfoModel) {
        this.seriesInfoModel = seriesInfoModel;
    }

    private void setupWebView() {
        // Per-process data directory suffixes exist only from Android 9 (API 28).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The suffix is the process name, so each process gets its own WebView data
            // directory, which stays the same across launches.
            String processName = getAppProcessName();
            // No suffix is set when no running process matched this pid or the name is empty.
            if (processName != null) {
                if (!processName.isEmpty()) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        }
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Running-state levels release the client through releaseUnusedResources; background
        // levels go to releaseHeavyResources; any other level does nothing.
        switch (level) {
            // App is running while the system is low on memory
            case TRIM_MEMORY_RUNNING_CRITICAL:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_MODERATE:
                releaseUnusedResources();
                break;

            // App is in the background and may be killed
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
            case TRIM_MEMORY_BACKGROUND:
                releaseHeavyResources();
                break;

            default:
                break;
        }
    }
}
