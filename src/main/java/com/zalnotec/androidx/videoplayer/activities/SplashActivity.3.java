package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bigsmoke.main.player.R;
import com.quavetia.networking.ApiRequestTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.FullScreenVideoView;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;

import de.blinkt.openvpn.core.VpnStatus;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import common.Analytics2;
import app.common.AppConstants;
import app.common.RequestNames;
import helpers.ApkDownloader;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;

public class SplashActivity extends BaseActivity implements View.OnClickListener{
    public static int marketRequestCode = 1101;
    public BroadcastReceiver vpnStatusReceiver;
    public FullScreenVideoView videoView;
    public SplashSubBtnTextView contactUsButton;
    public SplashActivity activity;
    public MarqueeView marqueeView;
    public SplashSubBtnTextView systemSettingButton;
    public ImageView logoImage;
    public RelativeLayout extraScreenLayout;
    public ImageView appSplash;
    public SplashSubBtnTextView appListButton;
    public ApkDownloader apkDownloader;
    public TextView errorText;
    public ImageView extraLogo;
    public TextView tickerTitleText;
    public SplashSubBtnTextView retryLoginButton;
    public TextView retryText;
    public LinearLayout errorLayout;
    public ProgressBar progressBar;
    public SplashSubBtnTextView vpnConnectButton;
    public TextView changeWifiText;
    public TextView extraErrorText;
    public SplashSubBtnTextView remoteSupportButton;
    public SplashSubBtnTextView networkSettingButton;
    public RelativeLayout tickerLayout;
    public boolean debugEnabled = false;
    public boolean firstLaunch = true;
    public boolean canNavigate = true;

    /*** Connection info for auto connect ***/
    public ConnectionInfoModel autoConnectInfo = null;



    public final void checkVersionUpdate() {
        Log.e("SplashActivity", "checkVersionUpdate: called......1");
        if (canNavigate) {
            Log.e("SplashActivity", "checkVersionUpdate: called......2");
            UtilMethods.logDebug("version1234_default", "2.0" + "__-__" + 2);
            RemoteConfigModel config = MyApplication.getRemoteConfig();

            UtilMethods.logDebug("version1234_config", config.getVersion_name() + "__-__" + config.getVersion_code());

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
                            SplashActivity.loadUrl(SplashActivity.this, config.getVersion_url_apk());
                        else if (config != null && (config.getVersion_url_apk() == null || config.getVersion_url_apk().equalsIgnoreCase(""))) {
                            try {
                                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.bigsmoke.main.player")), marketRequestCode);
                            } catch (ActivityNotFoundException anfe) {
                                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(config.getVersion_url())), marketRequestCode);
                            }
                        } else {
                            SplashActivity.openUpdateOptions(SplashActivity.this);
                        }
                    }

                    @Override
                    public void onPrevious(Dialog dialog) {
                        SplashActivity.scheduleNext(SplashActivity.this);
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

            if (apkFile.exists() && isValidApk(apkFile)) {
                DialogUtils.showUpdateDialog(activity, new DialogCallbacks.OnDialogFlowListener() {
                    @Override
                    public void onNext(Dialog dialog) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            boolean canInstall = SplashActivity.accessActivity(SplashActivity.this).getPackageManager().canRequestPackageInstalls();
                            if (canInstall) {
                                SplashActivity.installApk(SplashActivity.this, apkFile);
                            } else {
                                DialogUtils.showConfirmDialog(SplashActivity.accessActivity(SplashActivity.this), "App needs permission to install apps, click yes to continue.", new DialogCallbacks.OnDialogButtonListener() {
                                    @Override
                                    public void onPositiveClick(Dialog dialog) {
                                        SplashActivity.accessActivity(SplashActivity.this).startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(Uri.parse(String.format("package:%s", SplashActivity.accessActivity(SplashActivity.this).getPackageName()))), 1234);
                                    }

                                    @Override
                                    public void onNegativeClick(Dialog dialog) {
                                        SplashActivity.scheduleNext(SplashActivity.this);
                                    }
                                });
                            }
                        } else {
                            SplashActivity.installApk(SplashActivity.this, apkFile);
                        }
                    }

                    @Override
                    public void onPrevious(Dialog dialog) {
                        SplashActivity.scheduleNext(SplashActivity.this);
                    }
                });
            } else {
                apkDownloader = new ApkDownloader(activity, config.getVersion_url_apk(), apkFileName, 0, () -> doNothing(), false);
                showDeviceLayoutDialog();
            }
        } else {
            Log.e("SplashActivity", "checkVersionUpdate: called......5");
            showDeviceLayoutDialog();
        }
    }

    public final void checkForceUpdate(RemoteConfigModel config) {
        if (config.isVersion_force_update() == true) {
            checkVersionUpdate();
        } else {
            showDeviceLayoutDialog();
        }
    }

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

    public final void showLoginDialog() {
        progressBar.setVisibility(View.GONE);
        DialogUtils.showInputDialog(activity, new DialogCallbacks.OnDialogInputListener() {
            @Override
            public void onInputSubmitted(Dialog dialog, String userId) {
                String serverUrl = SplashActivity.getServerUrl(SplashActivity.this);
                String url = serverUrl.replace("JN0TWP", "") + userId;
                UtilMethods.logDebug("data123_", url);
                if (url.equalsIgnoreCase("") == false) {
                    MyApplication.getInstance().getPrefManager().setLoginCode(userId);
                    ApiRequestTask ApiRequestTask = new ApiRequestTask(SplashActivity.accessActivity(SplashActivity.this), 11011, url, null, SplashActivity.getConfigCallback(SplashActivity.this));
                    ApiRequestTask.setSkipJsonCheck(true);
                    ApiRequestTask.startRequest();
                }
            }

            @Override
            public void onInputCancelled(Dialog dialog) {
                finishAffinity();
            }
        });
    }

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
        errorLayout = (LinearLayout) findViewById(R.id.linear_no_internet);
        retryText = (TextView) findViewById(R.id.text_retry);
        errorText = (TextView) findViewById(R.id.text_error);
        changeWifiText = (TextView) findViewById(R.id.text_change_wifi);
        appSplash = (ImageView) findViewById(R.id.app_splash);
        logoImage = (ImageView) findViewById(R.id.app_logo);
        videoView = (FullScreenVideoView) findViewById(R.id.videoView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        extraScreenLayout = (RelativeLayout) findViewById(R.id.rl_extra_screen);
        extraLogo = (ImageView) findViewById(R.id.img_logo_extra);
        extraErrorText = (TextView) findViewById(R.id.text_error_extra);
        retryLoginButton = (SplashSubBtnTextView) findViewById(R.id.text_retry_login);
        vpnConnectButton = (SplashSubBtnTextView) findViewById(R.id.text_vpn_connect);
        appListButton = (SplashSubBtnTextView) findViewById(R.id.text_app_list);
        networkSettingButton = (SplashSubBtnTextView) findViewById(R.id.text_network_setting);
        remoteSupportButton = (SplashSubBtnTextView) findViewById(R.id.text_remotesupport);
        systemSettingButton = (SplashSubBtnTextView) findViewById(R.id.text_system_setting);
        contactUsButton = (SplashSubBtnTextView) findViewById(R.id.text_contactus);
        tickerLayout = (RelativeLayout) findViewById(R.id.rl_tickerinfo);
        tickerTitleText = (TextView) findViewById(R.id.txt_tickertitle);
        marqueeView = (MarqueeView) findViewById(R.id.txttickertext);

        vpnConnectButton.setContent(activity.getString(R.string.str_dashboard_vpn), 17,
                R.drawable.ic_settings_vpn_white_svg,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        retryLoginButton.setContent(activity.getString(R.string.str_retry), 17,
                R.drawable.reset,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        appListButton.setContent(activity.getString(R.string.str_dashboard_app_list), 17,
                R.drawable.ic_settings_app,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        networkSettingButton.setContent(activity.getString(R.string.str_network_setting), 17,
                R.drawable.ic_wifi_svg,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        systemSettingButton.setContent(activity.getString(R.string.str_system_settings), 17,
                R.drawable.ic_settings_main_svg,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        contactUsButton.setContent(activity.getString(R.string.settings_support_us), 17,
                R.drawable.ic_settings_support_svgwhite,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        remoteSupportButton.setContent(activity.getString(R.string.str_dashboard_remotesupport), 17,
                R.drawable.ic_share_screen_white_svg,
                (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));

        retryLoginButton.setOnClickListener(this);
        appListButton.setOnClickListener(this);
        networkSettingButton.setOnClickListener(this);
        systemSettingButton.setOnClickListener(this);
        contactUsButton.setOnClickListener(this);
        remoteSupportButton.setOnClickListener(this);

        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashActivity.retryConnection(SplashActivity.this);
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
                SplashActivity.handleVpnStatus(SplashActivity.this, context, intent);
            }
        };
        vpnStatusReceiver = receiver;
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(receiver, new IntentFilter("de.blinkt.openvpn.VPN_STATUS"), 2);
        } else {
            activity.registerReceiver(receiver, new IntentFilter("de.blinkt.openvpn.VPN_STATUS"));
        }
        playVideoIfAvailable();
    }

    public final void openSettings() {
        Intent settingsIntent = new Intent(activity, SettingsFragmentActivity.class);
        settingsIntent.putExtra("req_tag", RequestNames.SETTINGS);
        startActivity(settingsIntent);
        finish();
    }

    public final void playVideoIfAvailable() {
        try {
            if(MyApplication.getInstance().getPrefManager().isIntroVideoEnabled()
                && firstLaunch) {
                Log.e("SplashActivity", "playvideoifavailable: intro video play available");
                videoView.setVisibility(View.VISIBLE);
                Uri path = Uri.parse("android.resource://" + getPackageName() + "/2131886095");
                videoView.setVideoURI(path);
                videoView.start();

                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.e("SplashActivity", "videoView onCompletion: called");
                        SplashActivity.accessVideoView(SplashActivity.this).setVisibility(View.INVISIBLE);
                        SplashActivity.startSplash(SplashActivity.this);
                    }
                });

                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Log.e("SplashActivity", "videoView onError: called ");
                        SplashActivity.accessVideoView(SplashActivity.this).setVisibility(View.INVISIBLE);
                        SplashActivity.startSplash(SplashActivity.this);
                        return false;
                    }
                });
            } else {
                Log.e("SplashActivity", "playvideoifavailable: intro video play not available");
                showSplashScreen();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SplashActivity", "playvideoifavailable: catch:" + e.getMessage());
            videoView.setVisibility(View.GONE);
            showSplashScreen();
        }
    }
}
