/*
 * Settings screen fragment that shows version labels, decides from the remote config saved in
 * preferences whether an update is offered, and sends the update button to a store page, a web
 * page or an in-app APK download. onCreate keeps the host activity and request tag. onCreateView
 * loads the config into remoteConfig and wires the views. onResume re-reads the config to set the
 * button and message. On API 26 and above a click on update first passes connectivity and
 * install-permission checks, then promptUpdate picks a route. The ApkDownloader is kept in a field
 * so permission results can reach it, and a failed download shows the update button again.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.Locale;

import app.common.ApkInstallHelper;

import androidx.annotation.NonNull;

import app.helper.ApkDownloader;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;

import app.callback.BackgroundAdapter;

public class SettingsUpdateFragment extends Fragment implements View.OnClickListener {

    public static final String ARG_REQ_TAG = "req_tag";
    public static final String TAG = "SettingsUpdateFragment";

    /**
     * Fixed number printed after the app-version label in bindVersionInfo; nothing in this class
     * compares it with the remote config.
     */
    public static final int APP_VERSION_CODE = 5040;

    public SettingsFragmentActivity activity;
    public Context context;
    public RemoteConfigModel remoteConfig;

    public TextView btnBack, btnUpdate;
    public TextView currentVersionText, appVersionText;
    public LinearLayout updateLayout;
    public TextView messageText;
    public TextView titleText;


    public String reqTag;
    public static BackgroundAdapter updateCallback;

    /**
     * Set only by updateAppByApk, so it stays null until an APK download is started from the
     * prompt.
     */
    public ApkDownloader apkDownloader;

    public SettingsUpdateFragment() {
        // Required empty public constructor
    }

    private void bindViews(View view) {
        btnBack = view.findViewById(R.id.tv_btn_back);
        btnUpdate = view.findViewById(R.id.tv_btn_update);
        currentVersionText = view.findViewById(R.id.text_current_version);
        appVersionText = view.findViewById(R.id.text_app_version);
        messageText = view.findViewById(R.id.text_msg);
        updateLayout = view.findViewById(R.id.ll_update);

        // Listeners
        btnBack.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
    }

    private void bindVersionInfo() {
        // Each label joins a string resource and an integer with the pattern %s%d and no
        // separator, so the current-version line is the label text followed directly by 2.
        currentVersionText.setText(String.format(Locale.getDefault(), "%s%d", context.getString(R.string.update_current_version), 2));
        appVersionText.setText(String.format(Locale.getDefault(), "%s%d", context.getString(R.string.update_current_app_version), APP_VERSION_CODE));
    }

    /**
     * Reloads the config instead of using the remoteConfig snapshot, so each resume reflects
     * whatever is stored at that moment; a null config leaves the button and message as the layout
     * defined them.
     */
    private void checkUpdateStatus() {
        RemoteConfigModel configModel = MyApplication.getInstance().getPrefManager().loadRemoteConfig();
        if (configModel != null) {
            // Counts as up to date only when the code equals 2 and the name equals 2.0 ignoring
            // case; for example code 2 with name "2.1" falls to the else branch and shows the
            // update button.
            if (configModel.getVersion_code() == 2 &&
                    configModel.getVersion_name().equalsIgnoreCase("2.0")) {
                showUpdateStatus(true);
            } else {
                showUpdateStatus(false);
            }
        }
    }

    /**
     * Show update status
     */
    public final void showUpdateStatus(boolean isInUpdate) {
        // true hides the update button and shows the up-to-date message, false shows the button
        // with the new-version message; called from checkUpdateStatus, onUpdateFailed and when the
        // update chooser is cancelled.
        if (isInUpdate) {
            btnUpdate.setVisibility(View.GONE);
            messageText.setText(context.getString(R.string.update_up_to_date));
        } else {
            btnUpdate.setVisibility(View.VISIBLE);
            messageText.setText(context.getString(R.string.update_latest_version_available));
        }
    }

    /**
     * Finishing activity
     */
    private void finishActivity() {
        ((Activity) context).finish();
    }

    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     */
    public static SettingsUpdateFragment newInstance(String reqTag) {
        SettingsUpdateFragment fragment = new SettingsUpdateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQ_TAG, reqTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // context and activity hold the same host, and the cast ties this fragment to
        // SettingsFragmentActivity (a ClassCastException otherwise); activity is what the
        // install-permission helper and permission dialog receive.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            reqTag = getArguments().getString(ARG_REQ_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings_update, container, false);
        // Read once per view creation; promptUpdate works from this snapshot, while
        // checkUpdateStatus loads its own copy.
        remoteConfig = MyApplication.getInstance().getPrefManager().loadRemoteConfig();
        bindViews(view);
        bindVersionInfo();
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results only once a download has created the downloader; before that the
        // results are dropped.
        if (apkDownloader != null) {
            apkDownloader.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkUpdateStatus();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_back:
                finishActivity();
                break;
            case R.id.tv_btn_update:
                // The connectivity and install-permission checks run only with a non-null context
                // on API 26 or higher, where canRequestPackageInstalls exists; any other case
                // opens the prompt directly.
                if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    final boolean isOnline = UtilMethods.isOnline(context);
                    // Offline, the toast depends on hasInstallPermission: without it a generic
                    // error toast, with it a no-internet toast; no prompt opens in either case.
                    if (!isOnline) {
                        if (!ApkInstallHelper.hasInstallPermission(activity)) {
                            Toast.makeText(context, "Something went wrong for update, Please contact Admin", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Online without hasInstallPermission goes straight to the prompt; with
                        // it, the package manager's grant to install packages is checked first.
                        if (!ApkInstallHelper.hasInstallPermission(activity)) {
                            promptUpdate();
                        } else {
                            final boolean canInstall = context.getPackageManager().canRequestPackageInstalls();
                            if (!canInstall) {
                                // Yes opens the system screen for allowing installs from this
                                // package, and its result goes to the activity with request code
                                // 1234; No does nothing, so the user has to press update again.
                                DialogUtils.showPermissionDialog(activity, "App needs permission to install apps, click yes to continue.", new DialogCallbacks.OnDialogButtonListener() {
                                    @Override
                                    public void onPositiveClick(Dialog dialog) {
                                        Log.e(TAG, "onYes: called..0");
                                        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                                                        .setData(Uri.parse(String.format("package:%s", activity.getPackageName()))),
                                                1234);
                                    }

                                    @Override
                                    public void onNegativeClick(Dialog dialog) {

                                    }
                                });
                            } else {
                                promptUpdate();
                            }
                        }
                    }

                } else {
                    promptUpdate();
                }

                break;
        }
    }

    /**
     * Open update prompt
     */
    private void promptUpdate() {
        // Routes by the two config URLs: both non-null and non-empty shows a chooser; otherwise a
        // non-empty APK URL leads to a direct download; otherwise the store page opens, falling
        // back to the web URL.
        if (remoteConfig.getVersion_url_apk() != null && remoteConfig.getVersion_url() != null &&
                !remoteConfig.getVersion_url_apk().equalsIgnoreCase("") && !remoteConfig.getVersion_url().equalsIgnoreCase("")) {
            DialogUtils.showUpdateDialog(context, new DialogCallbacks.OnDialogIndexListener() {
                @Override
                public void onIndexSelected(Dialog alertDialog, int position) {

                    // Chooser index 1 opens the store listing and falls back to the web URL when
                    // no activity handles the market URI; index 2 downloads the APK; any other
                    // index does nothing.
                    if (position == 1) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.main.player")));
                        } catch (ActivityNotFoundException anfe) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(remoteConfig.getVersion_url())));
                            } catch (Exception ex) {
                                Toast.makeText(context, "You don't have any browser to open web page", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (position == 2) {
                        // apk download
                        try {
                            updateAppByApk(remoteConfig.getVersion_url_apk());
                        } catch (Exception exc) {
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onIndexCancelled(Dialog alertDialog) {
                    // Cancelling the chooser puts the screen back into the update-available state.
                    showUpdateStatus(false);
                }
            });
        } else if (remoteConfig.getVersion_url_apk() != null && !remoteConfig.getVersion_url_apk().equalsIgnoreCase("")) {
            if (remoteConfig.getVersion_url() != null && !remoteConfig.getVersion_url().equalsIgnoreCase("")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.main.player")));
                } catch (ActivityNotFoundException anfe) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(remoteConfig.getVersion_url())));
                    } catch (Exception ex) {
                        Toast.makeText(context, "You don't have any browser to open web page", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // custom download
                try {
                    // Only the APK URL is set, so the download starts without asking.
                    updateAppByApk(remoteConfig.getVersion_url_apk());
                } catch (Exception exc) {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // No usable APK URL: store page first, then the web URL; if that second launch throws
            // for any reason, the toast is shown instead.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.main.player")));
            } catch (ActivityNotFoundException anfe) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(remoteConfig.getVersion_url())));
                } catch (Exception ex) {
                    Toast.makeText(context, "You don't have any browser to open web page", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * Passed to the downloader as its failure callback, so a failed download brings the update
     * button and new-version message back.
     */
    public final void onUpdateFailed() {
        showUpdateStatus(false);
    }

    /**
     * Update app by download apk
     */
    private void updateAppByApk(String url) {
        Log.e(TAG, "updateAppByApk: url:" + url);
        // Only the constructor is called here; keeping the instance in the field lets
        // onRequestPermissionsResult hand results to it.
        apkDownloader = new ApkDownloader(context,
                url,
                false,
                null, 0,
                () -> onUpdateFailed(), false);
    }

}
