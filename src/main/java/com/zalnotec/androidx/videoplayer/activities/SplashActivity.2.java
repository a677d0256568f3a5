package com.zalnotec.androidx.videoplayer.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModelFordb;
import com.zalnotec.androidx.videoplayer.models.ResponseModelFordb;
import com.zalnotec.androidx.videoplayer.services.MqttMessageService;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.u1833u183cu1814_2;
import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import app.common.Analytics2;
import app.common.NavigationUtil;
import app.common.RequestNames;

import u1835u1823u1837.u182du1827u1812_2;

import app.helper.ApkDownloader;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import app.helper.InAppPurchaseHelper;
import app.ui.BaseActivity;
import presenters.MqttConfig;
import u1837u1817u183e.u1828u1828u1813_2;
import u1838u1830u1828.u1833u1811u1826_2;

public class SplashActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout errorLayout;
    public int massiveRequestCode = 125;
    public int massiveSdkRequestCode = 126;
    public boolean connectionOnline;
    public static int marketRequestCode = 1101;
    public static int installRequestCode = 1102;
    public SplashActivity activity;
    public RemoteConfigModel remoteConfig;
    public ProgressDialog progressDialog;
    public String dnsUrl = "";
    public boolean isDnsSet = false;
    public String blockMessage = "";
    public ApkDownloader permissionHelper;
    public BroadcastReceiver vpnStatusReceiver;
    public static boolean sessionStarted;
    public long encLevel = -1;


    @Override
    public void onClick(View v) {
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
                Intent intent1 = new Intent(activity, SettingsFragmentActivity.class);
                intent1.putExtra("req_name", RequestNames.APP_LIST);
                intent1.putExtra("req_tag", 22);
                startActivity(intent1);
                break;
            case R.id.text_contactus:
                Intent intent2 = new Intent(activity, SettingsFragmentActivity.class);
                intent2.putExtra("req_name", RequestNames.CONTACT_US);
                intent2.putExtra("req_tag", 11);
                intent2.putExtra("reqfor", "Recording Plugin");
                activity.startActivity(intent2);
                break;
            case R.id.text_retry_login:
                Analytics2.getInstance().logEvent(this, "Retry login");
                handleSubButtonClick();
                break;

            case R.id.text_system_setting:
                Analytics2.getInstance().logEvent(this, "SYS Set");

                try {
                    Intent mIntent = null;
                    String defaultSettings = "com.android.tv.settings";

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
        readIntentExtras();
        activity = this;
        NavigationUtil.applyLocale(this);
        setContentView(R.layout.activity_splash);
        UtilMethods.configureWindow(this);
        retrySplash();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            activity.unregisterReceiver(vpnStatusReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @u182du1827u1812_2 String[] permissions, @u182du1827u1812_2 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.handlePermissionResult(
                    requestCode,
                    permissions,
                    grantResults
            );
        }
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
            startActivityForResult(intent, installRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something went wrong while updating Apk.", Toast.LENGTH_SHORT).show();
        }
    }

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
                        loadUrl(activity, config.getVersion_url_apk());

                    }
                }

                @Override
                public void onIndexCancelled(Dialog dialog) {

                    if (MyApplication.getRemoteConfig().isVersion_force_update())
                        launchVpnCheck(activity);
                    else
                        scheduleNext(activity);


                }
            });
        }
    }


    public final void hideProgress() {
        this.errorLayout.setVisibility(View.GONE);
        fetchRemoteConfig();
    }


    public final void applyRemoteConfig(RemoteConfigModel remoteModel) {

        try {
            Random random = new Random();
            dnsUrl = "mqtt" + UUID.randomUUID() + System.currentTimeMillis();
            Log.e("SplashActivity", "SetmqttClient: clientid" + dnsUrl);
            Log.e("SplashActivity", "SetmqttClient: remoteModel" + remoteModel);
            if (remoteModel.getMqtt_server() == null || remoteModel.getMqtt_server().equals(""))
                return;

            MqttConfig.server = remoteModel.getMqtt_server();
            MqttConfig.clientId = dnsUrl;
            MqttConfig.endpoint = remoteModel.getMqtt_endpoint();
            remoteModel.getMqtt_endpoint();
            startService(new Intent(this, MqttMessageService.class));
        } catch (Exception e) {

        }
    }


    public final void initPermissionHelper(String apkPath) {
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        if (config != null) {
            permissionHelper = new ApkDownloader(
                    activity,
                    apkPath,
                    false,
                    null,
                    0,
                    () -> checkForceUpdate(config), false
            );
        }
    }

    public final boolean isValidApk(File apkFile) {
        try {

            return apkFile != null && apkFile.exists() && apkFile.isFile() && apkFile.length() > 100;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (u1828u1828u1813_2.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                gotoNext();
                Log.e("tester", "permission granted");
            } else {
                Log.e("tester", "permission not granted");
                u1833u1811u1826_2.ᠠ᠕ᠯ(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        } else {
            gotoNext();
        }
    }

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

                UtilMethods.isOnboardingDone(this);
                fetchAppConfig(false);
            }
        }
    }

    public boolean dbConfigFound = false;
    public String lastError = null;
    public boolean dbLoadRunning = false;
    public ProgressBar progressBar;

    @SuppressLint("StaticFieldLeak")
    public final void loadfromdb() {
        Log.e("SplashActivity", "loadfromdbresponse: called");
        dbLoadRunning = false;
        blockMessage = "";
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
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
                    sendRequest(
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

                if (!dbConfigFound) {
                    getProgressBar(SplashActivity.this).setVisibility(View.GONE);
                    getStatusText(SplashActivity.this).setText(getActivity(SplashActivity.this).getString(R.string.str_error_unknown));
                    retryLoad(SplashActivity.this, true);
                } else {
                    resetSplash(SplashActivity.this);

                }
            }
        }.execute();
    }

    public final void fetchRemoteConfig() {
        progressBar.setVisibility(View.VISIBLE);
        new ApiRequestTask(
                activity,
                11011,
                "https://cdn.example/config/rb/v7.json",
                null,
                mainCallback
        ).execute();
    }

    public final void receiveVpnStatus(Context context, Intent intent) {
        if (isVpnActive()) {
            UtilMethods.logMessage("vpn12345_", String.valueOf(ConnectionStatus.valueOf(intent.getStringExtra("status"))));
            Log.e("SplashActivity", "receiveStatus: ................1 :" + ConnectionStatus.valueOf(intent.getStringExtra("status")));
            Log.e("SplashActivity", "receiveStatus: ................2 : " + u1833u183cu1814_2.ᠨᠧᠬ(activity));

            if (ConnectionStatus.valueOf(intent.getStringExtra("status")) == ConnectionStatus.LEVEL_CONNECTED) {
                sessionStarted = false;
                Toast.makeText(context, "VPN Connected Successfully", Toast.LENGTH_LONG).show();
                goToNext(remoteConfig, 10);
            } else if (ConnectionStatus.valueOf(intent.getStringExtra("status")) == ConnectionStatus.LEVEL_AUTH_FAILED) {

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                Toast.makeText(context, "VPN Authentication failed, Please select another server...", Toast.LENGTH_LONG).show();
                sessionStarted = true;
                Intent intent2 = new Intent(activity, SettingsFragmentActivity.class);
                intent2.putExtra("req_name", RequestNames.VPN_SERVERS);
                intent2.putExtra("req_tag", 19);
                startActivity(intent2);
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
                    setFilePath(SplashActivity.this, getRemoteConfig(SplashActivity.this).getPluginlist());
                    encLevel = getRemoteConfig(SplashActivity.this).getEnc_level();
                    final String config_url = getRemoteConfig(SplashActivity.this).getMain_config_url();
                    handleRemoteModel(SplashActivity.this, getRemoteConfig(SplashActivity.this));
                    if (!config_url.equalsIgnoreCase("")) {
                        ApiRequestTask configRequest = new ApiRequestTask(getActivity(SplashActivity.this),
                                11011,
                                config_url,
                                null,
                                getConfigCallback(SplashActivity.this));
                        configRequest.setSkipJsonCheck(true);
                        configRequest.execute();
                    }
                } else {
                    getStatusText(SplashActivity.this).setText(getActivity(SplashActivity.this).getString(R.string.str_error_unknown));
                    retryLoad(SplashActivity.this, true);
                }
            }
        }.execute();
    }
}
