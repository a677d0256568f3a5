/*
 * Builds and drives a TV-style home dashboard fragment: onCreate captures the hosting
 * DashBoardActivity and its static connection, then onCreateView inflates the layout, wires every
 * tile and icon in initViews, and fills it in bindData. bindData reads the remote config, decides
 * which header icons show, loads the account's expiry date (parsed from stored code-login JSON or
 * looked up in AppDatabase by loadExpiryDate) and shows the notification ticker. onClick routes
 * each tile or icon id to another activity, a system settings screen, a confirm dialog or the
 * recording plug-in chooser built in openRecordingList. The fields set here (dashBoardActivity,
 * connectionInfo, remoteConfig) are shared by all of these paths, so the lifecycle order matters.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import app.epg.EpgDownloader;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.AnnouncementActivity;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity;
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ColorModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.TeqiqDashboardTextView;

import java.util.ArrayList;
import java.util.List;

import app.common.AppConstants;
import app.common.Analytics2;
import app.common.RequestNames;

import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;
import app.helper.FocusScaleListener;

/**
 * Uses itself as the single click listener for all wired views, so onClick's switch on view ids is
 * the one place that maps taps to actions.
 */
public class DashboardTeqiqFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "DashboardTeqiqFragment";
    /**
     * Dashboard tiles found in initViews and labelled there with setup(); each is wired to
     * onClick.
     */
    public TeqiqDashboardTextView liveTvView, moviesView, seriesView, epgView, settingsView, catchUpView, recordingView, multiScreenView, searchView, appListView, wifiSettingView, androidSettingView;
    public ImageView logoutIcon, reminderListIcon, settingsIcon, switchAccountIcon, refreshIcon, lockAppListIcon, notificationIcon;
    public ImageView wifiIcon, searchIcon;
    public RelativeLayout tickerLayout;
    public TextView tickerTitleText;
    public MarqueeView tickerText;
    public ImageView appListIcon;
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String mParam1;
    public String mParam2;
    /**
     * Set in onCreate by casting getActivity(), so this fragment can only be hosted by a
     * DashBoardActivity; every later method uses it as the Context.
     */
    public DashBoardActivity dashBoardActivity;
    /**
     * Captured from DashBoardActivity's static connectionInfo in onCreate and passed along as the
     * "connectionInfoModel" extra to most screens this fragment opens.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Stays null until bindData assigns it from MyApplication, so any use before onCreateView
     * finishes sees null.
     */
    public RemoteConfigModel remoteConfig;
    public TextView accountNameText, expireDateText;
    /**
     * Last ticker payload parsed by bindTicker from the stored notifications JSON; null when
     * nothing usable was stored.
     */
    public ModelNotifications notifications;
    public ImageView appLogoIcon;

    /**
     * Standard fragment factory: values go into the arguments Bundle so they survive recreation,
     * and onCreate reads them back under the same two keys.
     */
    public static DashboardTeqiqFragment newInstance(String param1, String param2) {
        DashboardTeqiqFragment fragment = new DashboardTeqiqFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamCategory(final String stream_type) {
        // Hands the stream type ("live", "movie" or "series" from onClick) with the current
        // connection to UtilMethods, which opens the matching list.
        UtilMethods.openStreamList(dashBoardActivity, connectionInfo, stream_type);
    }

    /**
     * With the recording plug-in installed, builds one explicit ACTION_SEND intent per matching
     * activity and lets the user pick; without it, opens the recording settings screen so the
     * plug-in can be set up.
     */
    private void openRecordingList() {

        if (CommonMethods.isPluginInstalled(dashBoardActivity, AppConstants.RECORDING_PACKAGE)) {
            List<Intent> targetedShareIntents = new ArrayList<>();
            PackageManager pm = dashBoardActivity.getPackageManager();
            // This generic send intent is only a probe: querying activities for it lists every
            // installed activity that accepts ACTION_SEND with any MIME type, which is then
            // filtered by package name.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);

            for (int i = 0; i < resInfos.size(); ++i) {
                ResolveInfo resInfo = resInfos.get(i);
                String packageName = resInfo.activityInfo.packageName;
                Log.e("Package Name", packageName);
                // A substring match, so any package whose name contains the recording package
                // constant qualifies, and one package can contribute several activities.
                if (packageName.contains(AppConstants.RECORDING_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    // Packs this app's theme colours so the plug-in can draw its recording list to
                    // match; each value is a resolved colour int from this app's resources.
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(dashBoardActivity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(dashBoardActivity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(dashBoardActivity.getResources().getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(dashBoardActivity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(dashBoardActivity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(dashBoardActivity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(dashBoardActivity.getResources().getColor(R.color.color_dialog_bg));
                    colorModel.setTab_selected(dashBoardActivity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(dashBoardActivity.getResources().getColor(R.color.focused_color));
                    // The remote config and colours cross the app boundary as JSON strings inside
                    // a nested Bundle, since the receiving package cannot share these model
                    // classes directly.
                    Gson gson = new Gson();
                    String jsonStringRemoteconfig = gson.toJson(remoteConfig);
                    String jsonStringcolorModel = gson.toJson(colorModel);
                    Bundle b = new Bundle();
                    b.putString("colorModelforrecording", jsonStringcolorModel);
                    b.putString("remoteConfigModelforrecording", jsonStringRemoteconfig);
                    b.putString("reqtype", "showrecordinglist");
                    b.putString("currently_selected_background_image", AppConstants.SELECTED_BACKGROUND_IMAGE);

                    intent.putExtra("showrecordinglist", b);
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                    intent.putExtra("pkgname", dashBoardActivity.getPackageName());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    // Pins the intent to the matched package in addition to the explicit component
                    // set above, so it cannot resolve elsewhere.
                    intent.setPackage(packageName);
                    targetedShareIntents.add(intent);

                }
            }

            // Guards the remove(0) below, which would throw on an empty list; this can happen when
            // the plug-in is installed but exposes no send activity.
            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first intent becomes the chooser's target and the rest are offered as extra
                // choices; with three matches, one is the base intent and two go into
                // EXTRA_INITIAL_INTENTS, and with one match the extra array is empty.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                dashBoardActivity.startActivity(chooserIntent);
            }
        } else {
            // Sends the user to the settings host with the recording request name and tag so that
            // screen shows the plug-in entry instead of the list.
            Intent recordingIntent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
            recordingIntent.putExtra("req_name", RequestNames.RECORDING);
            recordingIntent.putExtra("req_tag", 12);
            recordingIntent.putExtra("connectionInfoModel", connectionInfo);
            recordingIntent.putExtra("reqfor", "Recording Plugin");
            dashBoardActivity.startActivity(recordingIntent);
        }

    }

    /**
     * Must run after initViews, because every view it touches is looked up there, and after
     * onCreate, which sets dashBoardActivity and connectionInfo.
     */
    private void bindData() {
        CommonMethods.loadImage(dashBoardActivity, "app_logo", appLogoIcon, R.drawable.logo_wide);
        // Loaded before the visibility checks below and before bindTicker, which both read this
        // field.
        remoteConfig = MyApplication.getRemoteConfig();
        String platFormName = MyApplication.getInstance().getPrefManager().getPlatformName();
        // Case-insensitive match on one fixed platform name picks switch-account over logout; when
        // remoteConfig is non-null the checks further down overwrite this choice.
        if (platFormName != null && platFormName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        // The account name reads the activity's static connection at this moment, while the expiry
        // lookup below uses the copy captured in onCreate.
        ConnectionInfoModel activeConnection = DashBoardActivity.connectionInfo;
        if (activeConnection != null) accountNameText.setText(activeConnection.getFriendly_name());
        else accountNameText.setText(dashBoardActivity.getString(R.string.unknown));

        // With no remote config, the optional icons keep their layout-defined visibility and the
        // switch/logout choice above stands.
        if (remoteConfig != null) {
            if (remoteConfig.getRemind_me())
                reminderListIcon.setVisibility(View.VISIBLE);
            else
                reminderListIcon.setVisibility(View.GONE);

            if (remoteConfig.isShowWIFI()) {
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                wifiIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowSettings()) {
                settingsIcon.setVisibility(View.VISIBLE);
            } else {
                settingsIcon.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowAppList()) {
                appListView.setVisibility(View.VISIBLE);
            } else {
                appListView.setVisibility(View.GONE);
            }
            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }
            // These checks run in order and the last one to set a visibility wins: a restricted
            // login shows logout, otherwise switch-account, and multi-profile below forces
            // switch-account even when login is restricted.
            if (UtilMethods.isLoginRestricted(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

            if (CustomLoginActivity.isMultiProfile(remoteConfig.getMulti_profile())) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }


        }

        // Without a connection the expiry text is left as inflated; the ticker is still bound
        // below.
        if (connectionInfo != null) {
            // Code-mode accounts carry their server info as JSON on the connection itself, so the
            // expiry is parsed locally instead of read from the database.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    Gson loginGson = new Gson();
                    ModelServerinfo modelServerinfo = loginGson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            // The stored expiry is in epoch seconds and is multiplied by 1000 for
                            // milliseconds: "86400" becomes 86400000, one day after the epoch,
                            // then formatted as day, short month and year.
                            String date = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000L, "dd MMM yyyy");
                            expireDateText.setText(date);
                            Log.e(TAG, "bindData: exp date: " + date);
                        } else {
                            expireDateText.setText("N/A");
                        }
                    } else {
                        expireDateText.setText("N/A");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    expireDateText.setText("N/A");
                }
            } else {
                // Other login types keep the user record in AppDatabase, which loadExpiryDate
                // reads and applies asynchronously.
                loadExpiryDate();
            }
        }
        bindTicker();
    }

    /**
     * Shows the ticker only when stored notifications parse to a non-null model and the remote
     * config enables the dashboard ticker; every other case hides the whole ticker layout.
     */
    private void bindTicker() {
        Gson loginGson = new Gson();
        String jsonString = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        // Gson returns null for null or empty input, which lands in the hide branch below.
        notifications = loginGson.fromJson(jsonString, ModelNotifications.class);
        if (notifications != null) {

            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // Text is set before start() so the marquee scrolls the new message.
                tickerText.start();
            } else
                tickerLayout.setVisibility(View.GONE);
        } else {
            tickerLayout.setVisibility(View.GONE);
        }

    }

    /*
     * Description : This method is used for load expiry date
     * */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        // The lookup is split across the task's two overrides: doInBackground stores the user
        // record in a field, and onPostExecute reads that field to update the view.
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel xstreamUserInfo;
            public String expiryText;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // A null record, when no user is stored for the id, leaves the expiry text
                // unchanged.
                if (xstreamUserInfo != null) {
                    // A missing or empty expiry means no end date, shown as the "unlimited"
                    // string; otherwise the value is epoch seconds turned to milliseconds and
                    // formatted like the code-mode branch in bindData.
                    if (xstreamUserInfo != null && xstreamUserInfo.getExpiry_date() != null && !xstreamUserInfo.getExpiry_date().equalsIgnoreCase("")) {
                        expiryText = UtilMethods.formatDate(Long.parseLong(xstreamUserInfo.getExpiry_date()) * 1000L, "dd MMM yyyy");
                    } else
                        expiryText = dashBoardActivity.getString(R.string.str_unlimited);

                    UtilMethods.logExpiry("expire123_", String.valueOf(expiryText));

                    // The formatted text is normally non-empty here; if it is empty, the
                    // "unlimited" string is shown instead.
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(dashBoardActivity.getString(R.string.str_unlimited));
                    }
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                // Multi-profile accounts store the user record under the parent profile id, so
                // child profiles show the parent's expiry; other accounts use their own uid.
                if (CommonMethods.isMultiProfileEnabled(remoteConfig)) {
                    xstreamUserInfo = AppDatabase.initInstance(dashBoardActivity).getXstreamUser(connectionInfo.getParent_profile_id());
                } else {
                    xstreamUserInfo = AppDatabase.initInstance(dashBoardActivity).getXstreamUser(connectionInfo.getUid());
                }
                return null;
            }
        }.execute2();

    }


    /**
     * Looks up every view, labels the tiles, and attaches focus and click listeners; bindData then
     * adjusts visibility on these same references.
     */
    private void initViews(View view) {
        liveTvView = (TeqiqDashboardTextView) view.findViewById(R.id.ll_livetv);
        moviesView = (TeqiqDashboardTextView) view.findViewById(R.id.ll_movies);
        seriesView = (TeqiqDashboardTextView) view.findViewById(R.id.ll_series);
        epgView = (TeqiqDashboardTextView) view.findViewById(R.id.ll_epg);
        settingsView = (TeqiqDashboardTextView) view.findViewById(R.id.ll_settings);
        catchUpView = (TeqiqDashboardTextView) view.findViewById(R.id.ll_catch_up);
        recordingView = (TeqiqDashboardTextView) view.findViewById(R.id.ll_recording);
        multiScreenView = (TeqiqDashboardTextView) view.findViewById(R.id.ll_multi_screen);
        searchView = (TeqiqDashboardTextView) view.findViewById(R.id.ll_search);
        appListView = (TeqiqDashboardTextView) view.findViewById(R.id.ll_app_list);
        wifiSettingView = (TeqiqDashboardTextView) view.findViewById(R.id.ll_wifi_setting);
        androidSettingView = (TeqiqDashboardTextView) view.findViewById(R.id.ll_android_setting);
        tickerLayout = (RelativeLayout) view.findViewById(R.id.rl_tickerinfo);
        tickerTitleText = (TextView) view.findViewById(R.id.txt_tickertitle);
        tickerText = (MarqueeView) view.findViewById(R.id.txttickertext);
        //imageview
        lockAppListIcon = (ImageView) view.findViewById(R.id.iv_lock_app_list);
        appListIcon = (ImageView) view.findViewById(R.id.iv_app_list);
        switchAccountIcon = (ImageView) view.findViewById(R.id.iv_switch_account);
        logoutIcon = (ImageView) view.findViewById(R.id.iv_logout);
        searchIcon = (ImageView) view.findViewById(R.id.iv_search);
        settingsIcon = (ImageView) view.findViewById(R.id.iv_setting);
        refreshIcon = (ImageView) view.findViewById(R.id.iv_refresh);
        wifiIcon = (ImageView) view.findViewById(R.id.iv_wifi);
        accountNameText = (TextView) view.findViewById(R.id.tv_account_name);
        expireDateText = (TextView) view.findViewById(R.id.tv_expire_date);
        appLogoIcon = view.findViewById(R.id.app_logo);

        reminderListIcon = (ImageView) view.findViewById(R.id.iv_reminder_list);
        // Each header icon gets a FocusScaleListener with factor 1.7, applied only to the icons,
        // not the tiles.
        reminderListIcon.setOnFocusChangeListener(new FocusScaleListener(reminderListIcon, 1.7f));
        reminderListIcon.setOnClickListener(this);


        // Each tile gets its label, the value 15, an icon and an icon size read from a dimension
        // resource and truncated to int.
        liveTvView.setup(dashBoardActivity.getString(R.string.str_teqiq_live_tv), 15, R.drawable.new_ic_tv, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        moviesView.setup(dashBoardActivity.getString(R.string.str_dashboard_movie), 15, R.drawable.new_ic_movies, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        seriesView.setup(dashBoardActivity.getString(R.string.str_dashboard_tvshows), 15, R.drawable.new_ic_series, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        appListView.setup(dashBoardActivity.getString(R.string.str_teqiq_on_demand), 15, R.drawable.ic_settings_app, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        epgView.setup(dashBoardActivity.getString(R.string.str_teqiq_epg), 15, R.drawable.new_ic_epg, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsView.setup(dashBoardActivity.getString(R.string.str_teqiq_app_setting), 15, R.drawable.new_ic_settings, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpView.setup(dashBoardActivity.getString(R.string.str_dashboard_catch_up), 15, R.drawable.new_ic_catch_up, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingView.setup(dashBoardActivity.getString(R.string.str_teqiq_recording), 15, R.drawable.new_ic_recording, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenView.setup(dashBoardActivity.getString(R.string.str_dashboard_multi_screen), 15, R.drawable.new_ic_multi_screen, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchView.setup(dashBoardActivity.getString(R.string.str_search), 15, R.drawable.ic_search_svg, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        wifiSettingView.setup(dashBoardActivity.getString(R.string.str_teqiq_wifi_setting), 15, R.drawable.ic_search_svg, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        androidSettingView.setup(dashBoardActivity.getString(R.string.str_teqiq_android_setting), 15, R.drawable.ic_search_svg, (int) dashBoardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        notificationIcon = (ImageView) view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        // Visibility comes from a UtilMethods check on the activity, not from the remote config as
        // the other header icons do.
        if (!UtilMethods.isNotificationsHidden(dashBoardActivity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));

        // Registered after setup so every tile and icon reports to onClick; the reminder and
        // notification icons were registered above.
        appListView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        liveTvView.setOnClickListener(this);
        moviesView.setOnClickListener(this);
        seriesView.setOnClickListener(this);
        epgView.setOnClickListener(this);
        catchUpView.setOnClickListener(this);
        recordingView.setOnClickListener(this);
        multiScreenView.setOnClickListener(this);
        settingsView.setOnClickListener(this);
        wifiSettingView.setOnClickListener(this);
        androidSettingView.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        // Gives the live TV tile initial focus so remote-control navigation starts on the first
        // tile.
        liveTvView.requestFocus();

    }

    @Override
    public void onClick(View view) {
        Analytics2.getInstance().trackClick(view, this);
        switch (view.getId()) {
            // Settings-host screens are chosen by the req_name and req_tag extras; the tag numbers
            // here must stay paired with the matching request name.
            case R.id.iv_lock_app_list:
                Intent lockAppListIntent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                lockAppListIntent.putExtra("connectionInfoModel", connectionInfo);
                lockAppListIntent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                lockAppListIntent.putExtra("req_tag", 23);
                startActivity(lockAppListIntent);
                break;

            case R.id.iv_app_list:
                Intent appListIntent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                appListIntent.putExtra("connectionInfoModel", connectionInfo);
                appListIntent.putExtra("req_name", RequestNames.APP_LIST);
                appListIntent.putExtra("req_tag", 22);
                startActivity(appListIntent);
                break;

            case R.id.ll_livetv:
                openStreamCategory("live");
                break;

            case R.id.ll_movies:
                openStreamCategory("movie");
                break;

            case R.id.ll_series:
                openStreamCategory("series");
                break;

            // The EPG opens the shared category list with media type "epg"; catch-up below uses
            // the same activity with "catch_up".
            case R.id.ll_epg:
                Intent intent = new Intent(dashBoardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case R.id.ivNotification:
                Intent notificationIntent = new Intent(dashBoardActivity, AnnouncementActivity.class);
                notificationIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(notificationIntent);
                break;

            case R.id.ll_settings:
                UtilMethods.openSettingsScreen(remoteConfig, dashBoardActivity, connectionInfo);
                break;
            case R.id.ll_catch_up:
                // Catch-up opens only when the remote config permits it; otherwise a long "no
                // permission" toast is shown.
                if (UtilMethods.isCatchUpAllowed(remoteConfig)) {
                    Intent catchUpIntent = new Intent(dashBoardActivity, CategoryListActivity.class);
                    catchUpIntent.putExtra("connectionInfoModel", connectionInfo);
                    catchUpIntent.putExtra("media_type", "catch_up");
                    startActivity(catchUpIntent);
                } else {
                    Toast.makeText(dashBoardActivity, dashBoardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_recording:
                openRecordingList();
                break;

            case R.id.ll_multi_screen:
                Intent multiScreenIntent = new Intent(dashBoardActivity, MultiScreenActivity.class);
                multiScreenIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiScreenIntent);
                break;

            // The search tile and the search icon share one case and open the same universal
            // search screen.
            case R.id.ll_search:
            case R.id.iv_search:
                Intent searchIntent = new Intent(dashBoardActivity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
                break;
            case R.id.ll_recent:
                Intent recentIntent = new Intent(dashBoardActivity, UniversalSearchHistoryLiveActivity.class);
                recentIntent.putExtra("connectionInfoModel", connectionInfo);
                recentIntent.putExtra("media_type", "universal_history");
                startActivity(recentIntent);
                break;
            // Both wifi entry points open the system wifi settings directly, with no confirmation.
            case R.id.ll_wifi_setting:
            case R.id.iv_wifi:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;

            case R.id.ll_app_list:
                // Launches a separate on-demand app by a fixed package name; a null launch intent,
                // when the package has no launchable activity, does nothing, and a missing package
                // shows a toast.
                if (UtilMethods.isAppInstalled(dashBoardActivity, "com.teqiq.teqiqondemand")) {
                    Intent ons = dashBoardActivity.getPackageManager().getLaunchIntentForPackage("com.teqiq.teqiqondemand");
                    if (ons != null)
                        dashBoardActivity.startActivity(ons);
                } else {
                    Toast.makeText(dashBoardActivity, dashBoardActivity.getString(R.string.str_error_app_not_installed), Toast.LENGTH_SHORT).show();
                }
                break;

            // System settings sit behind a warning dialog; only onAccept leaves the app.
            case R.id.iv_setting:
            case R.id.ll_android_setting:
                DialogUtils.showConfirmDialog(dashBoardActivity, dashBoardActivity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.ConfirmCallback() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            // Prefers the TV settings main activity as an explicit component when
                            // that package is present, and otherwise falls back to the generic
                            // system settings action.
                            if (UtilMethods.isAppInstalled(dashBoardActivity, "com.android.tv.settings")) {
                                Intent intentSetting = new Intent();
                                intentSetting.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentSetting.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(intentSetting);
                            } else {
                                Intent intentSetting = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intentSetting);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(dashBoardActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onReject(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;

            case R.id.iv_refresh:
                Intent refreshIntent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                refreshIntent.putExtra("connectionInfoModel", connectionInfo);
                refreshIntent.putExtra("req_name", RequestNames.REFRESH);
                refreshIntent.putExtra("req_tag", 17);
                startActivity(refreshIntent);
                break;

            // Logout asks for confirmation, while switch-account below skips it; both clear
            // EpgDownloader.isActive before calling switchAccount.
            case R.id.iv_logout:
                DialogUtils.showConfirmDialog(dashBoardActivity, dashBoardActivity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.ConfirmCallback() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        EpgDownloader.isActive = false;
                        switchAccount();
                    }

                    @Override
                    public void onReject(Dialog dialog) {
                        dialog.dismiss();
                    }
                });

                break;

            case R.id.iv_switch_account:
                EpgDownloader.isActive = false;
                switchAccount();
                break;

            case R.id.iv_reminder_list:
                Log.e(TAG, "onClick: iv_reminder_list");
                Intent remainderListIntent = new Intent(dashBoardActivity, RemainderListActivity.class);
                // Opens the reminder list with the "catch_up" media type extra, the same value
                // used by the catch-up tile.
                remainderListIntent.putExtra("connectionInfoModel", connectionInfo);
                remainderListIntent.putExtra("media_type", "catch_up");
                startActivity(remainderListIntent);
                break;
            case R.id.ll_account:
                Intent accountIntent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                accountIntent.putExtra("connectionInfoModel", connectionInfo);
                accountIntent.putExtra("req_name", RequestNames.ACCOUNT);
                accountIntent.putExtra("req_tag", 1);
                startActivity(accountIntent);
                break;

            case R.id.ll_upgrade_to_premium:
                Intent premiumIntent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                premiumIntent.putExtra("connectionInfoModel", connectionInfo);
                premiumIntent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                premiumIntent.putExtra("req_tag", 20);
                startActivity(premiumIntent);
                break;
            case R.id.ll_vpn:
                // A rewarded-ad prompt is shown in place of the VPN screen only when every check
                // passes: a loaded config, not subscribed, an ad object present, the activity's
                // own remote config allowing in-app subscription, and the ad reported loaded.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && dashBoardActivity.rewardedAd != null && dashBoardActivity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardedAdLoaded(dashBoardActivity.rewardedAd)) {
                    CommonMethods.showRewardedAdDialog(dashBoardActivity, dashBoardActivity.getString(R.string.str_rewarded_unlock_vpn_header), dashBoardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashBoardActivity.rewardedAd);
                } else {
                    // Without the prompt, the VPN screen opens only when the config turns VPN on;
                    // otherwise a "no permission" toast is shown.
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        Intent vpnIntent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                        vpnIntent.putExtra("connectionInfoModel", connectionInfo);
                        vpnIntent.putExtra("req_name", RequestNames.VPN);
                        vpnIntent.putExtra("req_tag", 19);
                        startActivity(vpnIntent);
                    } else {
                        Toast.makeText(dashBoardActivity, dashBoardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                }
                break;

        }
    }

    @SuppressLint("StaticFieldLeak")
    public void switchAccount() {
        CommonMethods.logoutMe(dashBoardActivity, connectionInfo, remoteConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is any other activity, since later code
        // depends on DashBoardActivity members.
        dashBoardActivity = (DashBoardActivity) getActivity();
        // Copied once at creation; later changes to the static field reach this fragment only
        // through the direct read in bindData.
        connectionInfo = DashBoardActivity.connectionInfo;
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard_teqiq, container, false);
        // Screen and event analytics are recorded each time the view is created, before the views
        // are wired.
        Analytics2.trackScreen("Dashboard TeqIQ layout", dashBoardActivity);
        Analytics2.getInstance().trackEvent("TeqIQ layout");
        // initViews must come first, because bindData writes into the views it looks up.
        initViews(view);
        bindData();
        return view;
    }
}
