/*
 * Runs a first-run setup flow as a slide pager and returns RESULT_OK to its caller once the user
 * finishes or skips it. addSliders picks the slides to show from saved preference flags, the
 * intent extras and the remote config. Each slide's callback saves its choice and calls the
 * inherited step and paging helpers. Store visits, APK installs and uninstalls leave the activity;
 * when they return, onActivityResult starts a fresh copy of this activity with the same extras,
 * and that copy rebuilds the slide list from the updated flags. The intent extras and remote
 * config must be read in onCreate before addSliders runs, because the slide choice depends on
 * them.
 */
package com.zalnotec.androidx.videoplayer.activities.intro;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForAppPermission;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForBootoption;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForDevicetype;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForFiniashall;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForLaunguage;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForPlugins;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import app.helper.ApkDownloader;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import pager.PageTransformer;
import app.activity.BaseActivity;

/**
 * Setup flow activity. The pager, slide list, fullscreen mode and the step helpers (markStepDone,
 * showPluginStep, showLanguageStep, showFinalStep, loadNextSlide) all come from BaseActivity.
 */
public class IntroActivity extends BaseActivity {

    public static final String TAG = "IntroActivity";
    /**
     * Set in onCreate and read in onWindowFocusChanged, so it stays 0 until onCreate runs.
     */
    public int sdkVersion=0;
    /**
     * Holds the most recent downloader built by createDownloadDialog; each new download replaces
     * it.
     */
    public ApkDownloader downloadDialog;

    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    public boolean startupDeviceSelect;
    public boolean isConnectionOnline;
    public String requestFrom = "";
    public RemoteConfigModel remoteConfigModel;

    /**
     * Request code for the uninstall screen; onActivityResult matches on it to tell uninstall
     * results apart from store and install results.
     */
    public static int uninstallRequestCode = 1065;

    /**
     * @param link String
     */
    private void createDownloadDialog(String link) {
        // Builds an ApkDownloader for the given link and keeps it in downloadDialog; its cancel
        // callback does nothing.
        downloadDialog =
                new ApkDownloader(
                        IntroActivity.this,
                        link,
                        false,
                        null,
                        0,
                        new DialogCallbacks.OnDialogCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        },
                        true);
    }
    /**
     * A missing boolean extra reads as false, so the device-type slide is only offered when the
     * caller asks for it; a missing "reqfrom" extra makes requestFrom null rather than the empty
     * string it starts with.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        this.startupDeviceSelect = intent.getBooleanExtra("startup_device_select", false);
        this.isConnectionOnline = intent.getBooleanExtra("isConnectionOnline", false);
        this.requestFrom = intent.getStringExtra("reqfrom");

        // Cached here so that addSliders and the slide callbacks read one config object; it may be
        // null, and every use below checks for that first.
        this.remoteConfigModel = MyApplication.getRemoteConfig();
        Log.e("IntroActivity", "getIntentdata: remoteConfigModel:" + this.remoteConfigModel);


    }
    /**
     * Static entry point that lets the anonymous slide and dialog listeners start a download on a
     * given activity instance.
     */
    public static void startDownload(IntroActivity act, String link) {
        act.createDownloadDialog(link);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: called:" + requestCode );

        // After a store visit or an APK install, the activity restarts itself with the same extras
        // so the slide list is rebuilt from current state. FLAG_ACTIVITY_FORWARD_RESULT passes the
        // new copy's result back to whoever started this one.
        if (requestCode == SplashActivity.marketRequestCode || requestCode == SplashActivity.installRequestCode) {
            Log.e(TAG, "onActivityResult: pkg install");
            Intent intent = new Intent(this, IntroActivity.class);
            intent.putExtras(getIntent());
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
        } else if (requestCode == uninstallRequestCode) {
            if (resultCode == RESULT_OK) {
                Log.e(TAG, "onActivityResult: user accepted the (un)install");
                Intent intent = new Intent(this, IntroActivity.class);
                intent.putExtras(getIntent());
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            } else if (resultCode == RESULT_CANCELED) {
                Log.e(TAG, "onActivityResult: user canceled the (un)install");
                Intent intent = new Intent(this, IntroActivity.class);
                intent.putExtras(getIntent());
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            } else if (resultCode == RESULT_FIRST_USER) {
                Log.e(TAG, "onActivityResult: failed to (un)install");
                Intent intent = new Intent(this, IntroActivity.class);
                intent.putExtras(getIntent());
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }
        }


    }

    /**
     * The back key is consumed and super is not called, so back never closes the setup flow;
     * leaving it goes only through the finish slide or the skip action.
     */
    @Override
    public void onBackPressed() {
        Log.e(TAG, "onBackPressed: called");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sdkVersion = Build.VERSION.SDK_INT;
        // These flags are applied again in the listener below and in onWindowFocusChanged so the
        // system cannot keep them cleared.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // A visibility change that clears bit 4 makes the listener put the full flag set
                // back at once.
                if ((visibility & 4) == 0) {
                    decorView.setSystemUiVisibility(5894);
                }
            }
        });

        // Must come before addSliders, which reads startupDeviceSelect and remoteConfigModel.
        readIntentExtras();

        setFullscreenMode(true);
        getSliderPager().setPageTransformer(new PageTransformer() {
            @Override
            public void transformPage(View view, @FloatRange(from = 0.0D, to = 1.0D) float position) {
                // Fades each page by setting its alpha straight to the position value the pager
                // passes in.
                view.setAlpha(position);
            }
        });

        addSliders();
    }

    /**
     * Request code 1 matches the request made by the permission slide's accept button; other codes
     * are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // On grant the step is marked done and the pager advances. On denial, or an empty
                // result array, only the step indicators are updated, so the user stays on the
                // permission slide.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e(TAG, "onRequestPermissionsResult: permission done");
                    markStepDone();
                    showPluginStep();
                    showLanguageStep();
                    loadNextSlide();
                } else {
                    Log.e(TAG, "onRequestPermissionsResult: permission not  done");
                    showPluginStep();
                    showLanguageStep();
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: called");
    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the flags only when focus is gained and the API level is at least 19; losing
        // focus changes nothing.
        if (this.sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Slides are added in a fixed order: device type, boot option, storage permission, plugins,
     * language, then finish. Each optional slide is added only while its saved flag shows it has
     * not been answered, so a restarted activity skips the steps already done.
     */
    public final void addSliders() {
        Log.e(TAG, "AddSlider:called");

        // Added only when the caller asked for device selection and no device type has been saved
        // yet.
        if (this.startupDeviceSelect && !MyApplication.getInstance().getPrefManager().isDeviceTypeSelected()) {
            Log.e(TAG, "AddSlider: 1");
            showLanguageStep();

            addSlide(new CustomSlideForDevicetype(new CustomSlideForDevicetype.OnDeviceTypeSelectedListener() {
                @Override
                public void onSelected() {
                    // Advances first, then saves both device flags so this slide is left out on
                    // later runs.
                    loadNextSlide();
                    MyApplication.getInstance().getPrefManager().setDeviceTypeSelected(true);
                    MyApplication.getInstance().getPrefManager().setDeviceSelectionDone(true);
                    markStepDone();
                    showLanguageStep();
                    showFinalStep();
                }
            }));
        }

        // Shown only when boot options are supported and no choice has been saved; both buttons
        // save the choice and advance, and differ only in the boot-enabled value they store.
        if (MyApplication.getInstance().getPrefManager().isBootOptionSupported() &&
                !MyApplication.getInstance().getPrefManager().isBootOptionChosen()) {
            Log.e(TAG, "AddSlider: 2");
            addSlide(new CustomSlideForBootoption(
                    new CustomSlideForBootoption.OnBootChoiceListener() {
                        @Override
                        public void onYes() {
                            loadNextSlide();
                            MyApplication.getInstance().getPrefManager().setBootOptionChosen(true);
                            MyApplication.getInstance().getPrefManager().setBootEnabled(true);
                            markStepDone();
                            showFinalStep();
                        }

                        @Override
                        public void onNo() {
                            MyApplication.getInstance().getPrefManager().setBootOptionChosen(true);
                            MyApplication.getInstance().getPrefManager().setBootEnabled(false);
                            loadNextSlide();
                            markStepDone();
                            showFinalStep();
                        }
                    }
            ));
        }

        //check for storage permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !MyApplication.getInstance().getPrefManager().isPermissionAsked()) {
            Log.e(TAG, "AddSlider: 3");
            // Skipped when read access is already granted. The accept button leaves the outcome to
            // onRequestPermissionsResult, while "later" advances without asking.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "AddSlider: 4");

                addSlide(new CustomSlideForAppPermission(new CustomSlideForAppPermission.OnPermissionChoiceListener() {
                    @Override
                    public void onAccept() {
                        ActivityCompat.requestPermissions(
                                IntroActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                1);


                    }

                    @Override
                    public void onLater() {
                        markStepDone();
                        showPluginStep();
                        showLanguageStep();
                        loadNextSlide();
                    }
                }));

            }
        }
        Log.e(TAG, "AddSlider: remoteConfigModel.isStartup_plugin_install():" + (remoteConfigModel != null && remoteConfigModel.isStartup_plugin_install()));

        // Needs plugins not yet shown, a loaded remote config and the startup plugin flag; the
        // null check also covers the later uses of remoteConfigModel inside the listeners.
        if (!MyApplication.getInstance().getPrefManager().isPluginsShown() && remoteConfigModel != null && remoteConfigModel.isStartup_plugin_install()) {
            Log.e(TAG, "AddSlider: 5");
            showLanguageStep();
            showPluginStep();
            addSlide(new CustomSlideForPlugins(new CustomSlideForPlugins.NextClickListener() {
                @Override
                public void onNextClicked() {
                    MyApplication.getInstance().getPrefManager().setPluginsShown(true);
                    showPluginStep();
                    markStepDone();

                    //load next slide
                    if (remoteConfigModel.isShow_language_selection()) {
                        showLanguageStep();
                    } else
                        loadNextSlide();
                }
            }, new CustomSlideForPlugins.InstallRequestListener() {
                @Override
                public void requestInstall(int installshow, String pkgname, String downloadlink) {
                    // Mode 1 downloads the APK directly, mode 2 asks the user to choose between
                    // the store and the direct download, and mode 3 opens the store. Any other
                    // value does nothing.
                    switch (installshow) {
                        case 1: {//open apk link
                            startDownload(IntroActivity.this, downloadlink);
                            break;
                        }

                        case 2: {
                            //show index box/popup to chose the index
                            DialogUtils.showIndexDialog(IntroActivity.this, new DialogCallbacks.OnDialogIndexListener() {
                                @Override
                                public void onIndexSelected(Dialog dialog, int index) {
                                    // Index 1 opens the store and index 2 starts the download; any
                                    // other index, and cancelling the dialog, do nothing.
                                    if (index == 1) {
                                        //play store
                                        try {

                                            // Opening the store goes through
                                            // startActivityForResult so that returning from it
                                            // reaches onActivityResult and rebuilds the slides.
                                            startActivityForResult(
                                                    new Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse("market://details?id=" + pkgname)),
                                                    SplashActivity.marketRequestCode);
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            // Used when no app handles the market URI; the same
                                            // store page is opened as a web URL under the same
                                            // request code.
                                            startActivityForResult(
                                                    new Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse(
                                                                    "http://play.google.com/store/apps/details?id="
                                                                            + pkgname)),
                                                    SplashActivity.marketRequestCode);
                                        }
                                    } else if (index == 2) {
                                        // request install of the new apk
                                        startDownload(IntroActivity.this, downloadlink);

                                    }
                                }

                                @Override
                                public void onIndexCancelled(Dialog dialog) {

                                }
                            });

                            break;
                        }
                        //open play store link. If play store is not installed then use web link
                        case 3: {
                            // Same store launch as dialog index 1, with the web URL as fallback
                            // when no app handles the market URI.
                            try {
                                startActivityForResult(
                                        new Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + pkgname)),
                                        SplashActivity.marketRequestCode);
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivityForResult(
                                        new Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(
                                                        "http://play.google.com/store/apps/details?id="
                                                                + pkgname)),
                                        SplashActivity.marketRequestCode);
                            }
                            break;
                        }
                    }

                }
            }, new CustomSlideForPlugins.UninstallRequestListener() {
                @Override
                public void requestUninstall(String pkgname) {
                    Log.e(TAG, "onClick:pkgname:" + pkgname);
                    Intent uninstallIntent = new Intent(Intent.ACTION_DELETE);
                    // The package URI names the app to remove. EXTRA_RETURN_RESULT makes the
                    // system uninstall screen return a result code, which onActivityResult
                    // branches on.
                    uninstallIntent.setData(Uri.parse("package:" + pkgname));
                    uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                    startActivityForResult(uninstallIntent, uninstallRequestCode);
                }
            }));

        }


        if (this.remoteConfigModel != null) {
            boolean languageSelectionShown = MyApplication.getInstance().getPrefManager().isLanguageShown();
            Log.e(TAG, "AddSlider: languageSelectionShown:" + languageSelectionShown);
            Log.e(TAG, "AddSlider: remoteConfigModel.isShow_language_selection():" + remoteConfigModel.isShow_language_selection());
            Log.e(TAG, "AddSlider: remoteConfigModel. 1:" + MyApplication.getInstance().getPrefManager().isLanguageSelected());
            // The language slide needs three things: the slide was never shown, remote config
            // enables it, and no language is saved. Otherwise the slide is not added.
            if (!languageSelectionShown && remoteConfigModel.isShow_language_selection()
                    && !MyApplication.getInstance().getPrefManager().isLanguageSelected()) {
                addSlide(new CustomSlideForLaunguage(new CustomSlideForLaunguage.OnLanguageSelectedListener() {
                    @Override
                    public void onLanguageSelected(String code) {
                        Log.e(TAG, "onClick: AddSlider CustomSlideForLaunguage -->" + code);
                        // Both language flags are saved before advancing; the selected code is
                        // only logged here.
                        MyApplication.getInstance().getPrefManager().setLanguageShown(true);
                        MyApplication.getInstance().getPrefManager().setLanguageSelected(true);
                        loadNextSlide();

                    }
                }));
            }
        }
        // Always added last. Finishing saves the completion flag and returns RESULT_OK with an
        // empty intent.
        addSlide(new CustomSlideForFiniashall(new CustomSlideForFiniashall.OnFinishListener() {
            @Override
            public void onFinished() {
                Log.e(TAG, "AddSlider: 6");
                MyApplication.getInstance().getPrefManager().setIntroComplete(true);
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        }));


        // When the intro is already marked complete, the activity closes right after building the
        // slides. No result is set on this path, so the caller gets the default one.
        if (MyApplication.getInstance().getPrefManager().isIntroComplete())
            finish();
    }

    @Override
    public void onSkipIntro() {
        // The completion flag is saved before the base skip handling runs; this activity then
        // returns RESULT_OK and finishes.
        MyApplication.getInstance().getPrefManager().setIntroComplete(true);
        super.onSkipIntro();
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
}
