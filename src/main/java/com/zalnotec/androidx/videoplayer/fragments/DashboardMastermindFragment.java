/*
 * Builds and drives a TV dashboard screen hosted by DashBoardActivity. onCreate takes the host
 * activity and its static connection info. onCreateView inflates the layout, wires every tile and
 * icon to this fragment's single click handler, then fills in account data and starts loading
 * radio channels. The visibility of the header icons is decided in turn from the app name, the
 * remote config and the connection profile, and later checks override earlier ones. Two background
 * tasks read the playlist repository, one for the expiry date and one for radio channels, and
 * write back into the views in onResult, while onClick maps each view id to a screen launch,
 * settings request, confirm dialog or toast.
 */
package com.zalnotec.androidx.videoplayer.fragments;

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
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity;
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ColorModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.MastermindDashboardTextView;

import java.util.ArrayList;
import java.util.List;

import app.common.AppConstants;
import app.common.Analytics2;
import app.common.RequestNames;

import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;
import app.helper.FocusScaleListener;

import app.epg.EpgDownloader;

/**
 * Registers itself as the click listener for each tile and icon, so onClick needs a case for every
 * view id wired in bindViews.
 */
public class DashboardMastermindFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "DashboardMastermind";
    /**
     * Copied from the arguments in onCreate; they stay null when no arguments were set.
     */
    public String param1Value;
    public String param2Value;
    /**
     * Dashboard tiles; bindViews gives each one its label, text size, icon and icon size through
     * setDashboardContent.
     */
    public MastermindDashboardTextView liveTvView, moviesView, seriesView, epgView, vpnView, settingsView, multiScreenView, searchView,
            appListView,accountView,favouriteView,recentView,recordingView,catchUpView;
    public RelativeLayout tickerLayout;

    public ImageView notificationIcon, appLogoIcon, reminderIcon, appListIcon, lockAppListIcon, wifiIcon, searchIcon, settingsIcon, switchAccountIcon, logoutIcon, refreshIcon, radioIcon;
    public TextView tickerTitle, accountNameView, expireDateView;
    public MarqueeView tickerText;

    /**
     * Parsed again from the notification JSON in preferences each time updateTicker runs; a null
     * result hides the ticker.
     */
    public ModelNotifications notifications;
    /**
     * Replaced as a whole by loadRadioChannels on its background thread and read back in onResult.
     * It starts as an empty list, so a read before loading sees no channels rather than null.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();
    public RemoteConfigModel remoteConfig;
    /**
     * Host activity captured in onCreate; every intent, string lookup and repository call here
     * goes through it.
     */
    public DashBoardActivity activity;
    /**
     * Copied from DashBoardActivity's static field in onCreate; bindData reads both this copy and
     * the static field directly.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Set true only when loadRadioChannels finds a non-null, non-empty list.
     */
    public boolean radioAvailable = false;

    public DashboardMastermindFragment() {
        // Required empty public constructor
    }


    /**
     * Packs both parameters into the arguments Bundle, which the framework keeps when it
     * re-creates the fragment, so onCreate can read them again.
     */
    public static DashboardMastermindFragment newInstance(String param1, String param2) {
        DashboardMastermindFragment fragment = new DashboardMastermindFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        activity = (DashBoardActivity) getActivity();
        // Taken once, so a later change to the static field is not seen here until the fragment is
        // created again.
        connectionInfo=DashBoardActivity.connectionInfo;
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard_mastermind, container, false);

        // Screen and event tracking run on every view creation, so returning to this fragment
        // counts again.
        Analytics2.trackScreen("Dashboard Mastermind layout",activity);
        Analytics2.getInstance().trackEvent("Mastermind layout");

        // Order matters: bindViews must assign the view fields before bindData and the radio
        // loader touch them, or those calls would hit null views.
        bindViews(view);

        bindData();
        loadRadioChannels();

        return view;
    }

    /**
     * Looks up every view by id, applies tile content and focus scaling, and registers this
     * fragment as the click listener. It ends by focusing the live TV tile, so remote navigation
     * starts there.
     */
    private void bindViews(View view) {
        liveTvView = view.findViewById(R.id.ll_livetv);
        moviesView = view.findViewById(R.id.ll_movies);
        seriesView = view.findViewById(R.id.ll_series);
        epgView = view.findViewById(R.id.ll_epg);
        vpnView = view.findViewById(R.id.ll_vpn);
        recentView = view.findViewById(R.id.ll_recent);
        favouriteView = view.findViewById(R.id.ll_favourite);
        settingsView = view.findViewById(R.id.ll_settings);
        catchUpView = view.findViewById(R.id.ll_catch_up);
        recordingView = view.findViewById(R.id.ll_recording);
        multiScreenView = view.findViewById(R.id.ll_multi_screen);
        searchView = view.findViewById(R.id.ll_search);
        appListView = view.findViewById(R.id.ll_app_list);
        accountView = view.findViewById(R.id.ll_account);
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingsIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameView = view.findViewById(R.id.tv_account_name);
        expireDateView = view.findViewById(R.id.tv_expire_date);
        appLogoIcon = view.findViewById(R.id.app_logo);
        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        // Scales the icon by 1.7 while it holds focus; every header icon below uses the same
        // factor.
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);
        tickerLayout=view.findViewById(R.id.rl_tickerinfo);
        tickerTitle=view.findViewById(R.id.txt_tickertitle);
        tickerText=view.findViewById(R.id.txttickertext);
        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);

        // The notification icon's visibility depends only on the local setting, not on the remote
        // config.
        if (!UtilMethods.isNotificationHidden(activity)){
            notificationIcon.setVisibility(View.VISIBLE);
        }else {
            notificationIcon.setVisibility(View.GONE);
        }

        // The arguments are label, text size, icon and icon size. Live TV uses the 50 size
        // dimension; movies, series, VPN and app list use the 20 one; the rest use the 30 one.
        // Favourites and recording use text size 15 instead of 17.
        liveTvView.setDashboardContent(activity.getString(R.string.str_dashboard_live_tv), 17,R.drawable.new_ic_tv,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_50));
        moviesView.setDashboardContent(activity.getString(R.string.str_dashboard_movie), 17,R.drawable.new_ic_movies,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        seriesView.setDashboardContent(activity.getString(R.string.str_dashboard_series), 17,R.drawable.new_ic_series,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        vpnView.setDashboardContent(activity.getString(R.string.str_dashboard_vpn), 17,R.drawable.ic_settings_vpn_svg,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        appListView.setDashboardContent(activity.getString(R.string.str_dashboard_app_list), 17,R.drawable.ic_settings_app,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        epgView.setDashboardContent(activity.getString(R.string.str_dashboard_epg), 17,R.drawable.new_ic_epg,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentView.setDashboardContent(activity.getString(R.string.str_dashboard_recents), 17,R.drawable.new_ic_history,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        favouriteView.setDashboardContent(activity.getString(R.string.str_dashboard_favourites), 15,R.drawable.new_ic_favourites,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsView.setDashboardContent(activity.getString(R.string.str_dashboard_settings), 17,R.drawable.new_ic_settings,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpView.setDashboardContent(activity.getString(R.string.str_dashboard_catch_up), 17,R.drawable.new_ic_catch_up,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingView.setDashboardContent(activity.getString(R.string.str_dashboard_recording), 15,R.drawable.new_ic_recording,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenView.setDashboardContent(activity.getString(R.string.str_dashboard_multi_screen), 17,R.drawable.new_ic_multi_screen,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchView.setDashboardContent(activity.getString(R.string.str_search), 17,R.drawable.ic_search_svg,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        accountView.setDashboardContent(activity.getString(R.string.settings_acc), 17,R.drawable.ic_dashboard_acc_info,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        // The radio icon gets its listeners here, but only loadRadioChannels sets it visible.
        radioIcon = view.findViewById(R.id.iv_radio);
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));
        radioIcon.setOnClickListener(this);
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));

        // All clicks go to onClick, which switches on the view id.
        appListView.setOnClickListener(this);
        accountView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        liveTvView.setOnClickListener(this);
        moviesView.setOnClickListener(this);
        seriesView.setOnClickListener(this);
        epgView.setOnClickListener(this);
        vpnView.setOnClickListener(this);
        favouriteView.setOnClickListener(this);
        catchUpView.setOnClickListener(this);
        recordingView.setOnClickListener(this);
        multiScreenView.setOnClickListener(this);
        settingsView.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentView.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);

        liveTvView.requestFocus();
    }

    /**
     * Fills in the header: logo, account name, expiry date, ticker and the visibility of the
     * optional icons.
     */
    private void bindData() {

        // Loads the image stored under the app_logo key into the logo view, with logo_wide as the
        // fallback drawable.
        CommonMethods.loadImage(activity, "app_logo", appLogoIcon, R.drawable.logo_wide);

        // Assigned here before updateTicker and the click handlers read it; onClick checks this
        // field, not the activity's copy.
        remoteConfig = MyApplication.getRemoteConfig();
        String app_name=MyApplication.getInstance().getPrefManager().getAppName();
        // First pass at choosing between the switch account and logout icons. At each step below
        // exactly one of the two is left visible, and the last step that runs decides.
        if (app_name != null && app_name.equalsIgnoreCase("Purple IPTV")){
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        }
        else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        // Reads the static field rather than the connectionInfo copy; a null connection shows the
        // unknown string.
        if (DashBoardActivity.connectionInfo != null) {
            accountNameView.setText(DashBoardActivity.connectionInfo.getFriendly_name());
        } else {
            accountNameView.setText(activity.getString(R.string.unknown));
        }
        // Without a remote config, the reminder, wifi, settings, app list and lock icons keep
        // whatever visibility the layout gave them.
        if (remoteConfig != null) {
            if (remoteConfig.getRemind_me()){
                reminderIcon.setVisibility(View.VISIBLE);
            }else {
                reminderIcon.setVisibility(View.GONE);
            }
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
            if (remoteConfig.isPrivate_menu()){
                lockAppListIcon.setVisibility(View.VISIBLE);
            }
            else {
                lockAppListIcon.setVisibility(View.GONE);
            }

            // Overrides the app-name choice above: the switch account icon is hidden when the
            // helper says so, and shown otherwise.
            if (UtilMethods.isSwitchAccountHidden(remoteConfig)){
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            }
            else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

            // Multi-profile mode forces the switch account icon on even after the previous check
            // hid it. Example: the helper hides switch account and multi profile is enabled, so
            // the result is switch shown and logout hidden.
            boolean isEnabled = CustomLoginActivity.isMultiProfile(remoteConfig.getMulti_profile());

            if (isEnabled){
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }

        // The expiry date has two sources. Code-mode connections carry server info as JSON inside
        // the connection itself; other connections are looked up in the repository on a background
        // task.
        if (connectionInfo != null) {
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    Gson gson = new Gson();
                    // Any parse failure here, from Gson or from Long.parseLong, lands in the catch
                    // and shows N/A.
                    ModelServerinfo infoModel = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (infoModel != null) {
                        if (infoModel.getUserInfo()!=null && infoModel.getUserInfo().getExpDate()!=null){
                            // The stored expiry is in seconds, and multiplying by 1000 gives the
                            // milliseconds the formatter takes; for example, 86400 becomes
                            // 86400000.
                            String date = UtilMethods.formatDate(Long.parseLong(infoModel.getUserInfo().getExpDate()) * 1000,"dd MMM yyyy");
                            expireDateView.setText( date);
                            Log.e(TAG, "bindData: exp date: " + date);
                        } else {
                            expireDateView.setText("N/A");
                        }
                    } else {
                        expireDateView.setText("N/A");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    expireDateView.setText("N/A");
                }
            } else {
                // Runs off the main thread, so expireDateView keeps its current text until
                // onResult fills it.
                loadExpiryDate();
            }
        }

        // Runs last among the icon checks, so a sub-profile name overrides all of the above:
        // switch account shown, logout hidden, and the account name replaced by the sub-profile
        // name. It checks the activity's remote config, not this fragment's field.
        if (CommonMethods.isRemoteFeatureEnabled(activity.remoteConfig)) {
            if (connectionInfo != null && connectionInfo.getSub_profile_name() != null) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
                accountNameView.setVisibility(View.VISIBLE);
                accountNameView.setText(connectionInfo.getSub_profile_name());
            }
        }


        accountNameView.setSelected(true);

        // Called last, after remoteConfig was assigned above, because the ticker reads that field.
        updateTicker();
    }



    /**
     * Shows the ticker only when a stored notification parses to non-null and the remote config
     * enables the dashboard ticker; in every other case the whole ticker layout is hidden.
     */
    private void updateTicker() {
        notifications = new Gson().fromJson(
                MyApplication.getInstance().getPrefManager().getNotificationJson(),
                ModelNotifications.class);

        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                tickerText.start();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the account's user record on a background task and writes the formatted expiry into
     * expireDateView in the result callback.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {
            // Written in process and read in onResult, so the two callbacks share state through
            // these fields.
            public XstreamUserInfoModel userInfo;
            public String expiryText;

            @Override
            public Void process(Void... args) {

                // With the remote feature on, the record is keyed by the parent profile id;
                // otherwise it is keyed by the connection's uid.
                if (CommonMethods.isRemoteFeatureEnabled(remoteConfig)) {
                    userInfo = PlaylistRepository.initInstance(activity).getXstreamUser(connectionInfo.getParent_profile_id());
                } else {
                    userInfo = PlaylistRepository.initInstance(activity).getXstreamUser(connectionInfo.getUid());
                }


                return null;
            }

            @Override
            public void onResult(Void res) {
                super.onResult(res);
                // When no record is found, the expiry view is left untouched.
                if (userInfo != null) {
                    // format the expiry timestamp as dd MMM yyyy
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        // Converts seconds to milliseconds by multiplying by 1000 and formats them
                        // as day, short month and year. A missing or empty expiry shows the
                        // unlimited string instead.
                        expiryText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000,"dd MMM yyyy");
                    } else {
                        expiryText = getDashboardActivity(DashboardMastermindFragment.this).getString(R.string.str_unlimited);
                    }
                    UtilMethods.logDebugValue("expire123_", String.valueOf(expiryText));
                    // The fallback to the unlimited string also covers a formatter result that is
                    // empty.
                    if (!TextUtils.isEmpty(expiryText)) {
                        getExpireDateView(DashboardMastermindFragment.this).setText(expiryText);
                    } else {
                        getExpireDateView(DashboardMastermindFragment.this).setText(getDashboardActivity(DashboardMastermindFragment.this).getString(R.string.str_unlimited));
                    }
                }
            }
        }.execute2();
    }


    /**
     * Hands the recording list to an installed plugin app through a chooser, or opens the plugin
     * settings screen when the plugin is not installed.
     */
    private void openRecording() {

        if (CommonMethods.isAppInstalled(activity, AppConstants.PLUGIN_PACKAGE)) {
            List allApps = new ArrayList<>();
            PackageManager packageManager = activity.getPackageManager();

            Intent intent = new Intent(Intent.ACTION_SEND);
            // Finds every activity that accepts ACTION_SEND of any type; the loop then keeps only
            // the plugin packages.
            intent.setType("*/*");

            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            for (int i = 0; i < resolveInfos.size(); i++) {
                ResolveInfo ri = resolveInfos.get(i);
                String packageName = ri.activityInfo.packageName;
                Log.e("Package Name", packageName);
                // Uses contains, not equals, so any package whose name includes the plugin package
                // string matches.
                if (packageName.contains(AppConstants.PLUGIN_PACKAGE)) {
                    Intent pluginIntent = new Intent();
                    pluginIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    pluginIntent.setAction(Intent.ACTION_SEND);
                    pluginIntent.setType("*/*");
                    // Current theme colors are packed into a ColorModel and sent as JSON, together
                    // with the remote config JSON, inside one Bundle extra.
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(activity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(activity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(activity.getResources().getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(activity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(activity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(activity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(activity.getResources().getColor(R.color.color_dialog_bg));
                    colorModel.setTab_selected(activity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(activity.getResources().getColor(R.color.focused_color));
                    Gson gson = new Gson();
                    // A null remote config serializes as the JSON null literal.
                    String remoteConfigJson = gson.toJson(remoteConfig);
                    String colorString = gson.toJson(colorModel);
                    Bundle bundle = new Bundle();
                    bundle.putString("colorModelforrecording", colorString);
                    bundle.putString("remoteConfigModelforrecording", remoteConfigJson);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants.CURRENT_BACKGROUND_IMAGE);
                    // The Bundle travels under the showrecordinglist extra; path mode, package
                    // name and storage path go as separate extras.
                    pluginIntent.putExtra("showrecordinglist", bundle);
                    pluginIntent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                    pluginIntent.putExtra("pkgname", activity.getPackageName());
                    pluginIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getStoragePath());
                    pluginIntent.setPackage(packageName);
                    allApps.add(pluginIntent);
                }
            }
            if (allApps.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first match becomes the chooser's main intent and the rest are offered as
                // initial intents; with two matches, for example, the chooser gets one target plus
                // one extra. With no match, only a message is printed.
                Intent openInChooser = Intent.createChooser((Intent) allApps.remove(0), "Choose app to share");
                openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) allApps.toArray(new Parcelable[0]));
                activity.startActivity(openInChooser);
            }
        } else {
            // Without the plugin, the settings screen opens with the recording plugin request
            // instead.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("reqfor", "Recording Plugin");
            activity.startActivity(intent);
        }


    }

    /**
     * Loads radio categories in the background. onResult sets the radio icon visible only for a
     * non-empty list and records the outcome in radioAvailable.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... args) {
                // Assigns the field directly, so onResult sees the new list through the static
                // accessor.
                radioChannels = PlaylistRepository.initInstance(getDashboardActivity(DashboardMastermindFragment.this)).getRadioCategories();
                return null;
            }

            @Override
            public void onResult(Void res) {
                super.onResult(res);
                // Null and empty results are logged separately, but both leave the icon as it was
                // and radioAvailable false.
                if (getRadioChannels(DashboardMastermindFragment.this) != null) {
                    if (!getRadioChannels(DashboardMastermindFragment.this).isEmpty()) {
                        radioAvailable = true;
                        getRadioIcon(DashboardMastermindFragment.this).setVisibility(View.VISIBLE);
                    } else {
                        radioAvailable = false;
                        Log.e(TAG, "onPostExecute: getradiochannel is   empty:");
                    }
                } else {
                    radioAvailable = false;
                    Log.e(TAG, "onPostExecute: getradiochannel is null");
                }
            }
        }.execute2();
    }

    /**
     * Delegates to the helper with the stream type string of the tapped tile: live, movie or
     * series.
     */
    @SuppressLint("StaticFieldLeak")
    private void openLiveCategory(final String stream_type) {
        UtilMethods.openStreamCategories(activity,connectionInfo,stream_type);
    }


    /**
     * Logs out through the shared helper using this fragment's connection and remote config.
     */
    @SuppressLint("StaticFieldLeak")
    public void logout() {
        CommonMethods.logoutMe(activity, connectionInfo,remoteConfig);
    }

    @Override
    public void onClick(View view) {
        // Every click is tracked before dispatch, including ids that match no case.
        Analytics2.getInstance().trackClick(view,this);
        switch (view.getId()) {
            case R.id.ll_livetv:
                openLiveCategory("live");
                break;
            case R.id.ll_movies:
                openLiveCategory("movie");
                break;
            case R.id.ll_series:
                openLiveCategory("series");
                break;
            case R.id.ll_epg:
                Intent intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case R.id.ll_catch_up:
                // Catch up opens only when the remote config allows it; otherwise a no-permission
                // toast is shown.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)){
                    Intent catchUpIntent = new Intent(activity, CategoryListActivity.class);
                    catchUpIntent.putExtra("connectionInfoModel", connectionInfo);
                    catchUpIntent.putExtra("media_type", "catch_up");
                    startActivity(catchUpIntent);
                }
                else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.iv_reminder_list:
                Log.e(TAG, "onClick: iv_reminder_list");
                Intent intentReminder = new Intent(activity, RemainderListActivity.class);
                intentReminder.putExtra("connectionInfoModel", connectionInfo);
                // The reminder list is opened with the catch_up media type.
                intentReminder.putExtra("media_type", "catch_up");
                startActivity(intentReminder);
                break;
            case R.id.ll_settings:
                UtilMethods.openSettingsPage(remoteConfig,activity,connectionInfo);
                break;
            case R.id.ll_recording:
                openRecording();
                break;
            case R.id.ll_favourite:
                Intent intentFavourite = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intentFavourite.putExtra("connectionInfoModel", connectionInfo);
                intentFavourite.putExtra("media_type", "universal_favourite");
                startActivity(intentFavourite);
                break;
            case R.id.ll_recent:
                Intent intentRecent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intentRecent.putExtra("connectionInfoModel", connectionInfo);
                intentRecent.putExtra("media_type", "universal_history");
                startActivity(intentRecent);
                break;
            case R.id.ll_multi_screen:
                Intent intentMulti = new Intent(activity, MultiScreenActivity.class);
                intentMulti.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intentMulti);
                break;
            case R.id.ll_account:
                Intent intent_acc = new Intent(activity, SettingsFragmentActivity.class);
                intent_acc.putExtra("connectionInfoModel", connectionInfo);
                intent_acc.putExtra("req_name", RequestNames.ACCOUNT);
                intent_acc.putExtra("req_tag", 1);
                startActivity(intent_acc);
                break;
            // The tile and the header icon share one case, so both open the same universal search.
            case R.id.ll_search:
            case R.id.iv_search:
                Intent searchIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
                break;
            case R.id.ll_app_list:
            case R.id.iv_app_list:
                Intent appListIntent = new Intent(activity, SettingsFragmentActivity.class);
                appListIntent.putExtra("connectionInfoModel", connectionInfo);
                appListIntent.putExtra("req_name", RequestNames.APP_LIST);
                appListIntent.putExtra("req_tag", 22);
                startActivity(appListIntent);
                break;
            case R.id.iv_lock_app_list:
                Intent intentPrivate = new Intent(activity, SettingsFragmentActivity.class);
                intentPrivate.putExtra("connectionInfoModel", connectionInfo);
                intentPrivate.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                intentPrivate.putExtra("req_tag", 23);
                startActivity(intentPrivate);
                break;
            case R.id.iv_setting:
                // System settings open only after the user accepts the warning dialog; rejecting
                // it just dismisses the dialog.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            // Prefers the main screen of the TV settings app when that package is
                            // installed, and falls back to the generic settings action otherwise.
                            // A failed launch is caught and shows a toast.
                            boolean isInstalled = UtilMethods.isAppInstalled(getDashboardActivity(DashboardMastermindFragment.this), "com.android.tv.settings");
                            if (isInstalled) {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getDashboardActivity(DashboardMastermindFragment.this), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onReject(Dialog dialog) {
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.iv_wifi:
                Intent intent_wifi = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent_wifi);
                break;
            case R.id.iv_refresh:
                Intent intent_refresh = new Intent(activity, SettingsFragmentActivity.class);
                intent_refresh.putExtra("connectionInfoModel", connectionInfo);
                intent_refresh.putExtra("req_name", RequestNames.REFRESH);
                intent_refresh.putExtra("req_tag", 17);
                startActivity(intent_refresh);
                break;
            case R.id.ll_upgrade_to_premium:
                Intent upgrade_intent = new Intent(activity, SettingsFragmentActivity.class);
                upgrade_intent.putExtra("connectionInfoModel", connectionInfo);
                upgrade_intent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                upgrade_intent.putExtra("req_tag", 20);
                startActivity(upgrade_intent);
                break;
            // Opens live TV with the radio_streams media type; the icon can only be reached after
            // loadRadioChannels has made it visible.
            case R.id.iv_radio:
                Intent radioIntent = new Intent(activity, LiveTVActivity.class);
                radioIntent.putExtra("connectionInfoModel", connectionInfo);
                radioIntent.putExtra("media_type", "radio_streams");
                startActivity(radioIntent);
                Log.e(TAG, "onClick: iv_radio");
                break;

            // Switch account skips the confirm dialog that logout shows; both clear the EPG
            // downloader's active flag before logging out.
            case R.id.iv_switch_account:
                EpgDownloader.isActive = false;
                logout();
                break;
            case R.id.iv_logout:
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        EpgDownloader.isActive = false;
                        logout();
                    }

                    @Override
                    public void onReject(Dialog dialog) {
                        dialog.dismiss();
                    }
                });

                break;

            // The first check offers a rewarded-ad unlock to unsubscribed users when a loaded ad
            // exists and the in-app subscription status is on. Its break leaves early, so the VPN
            // screen does not open in that case.
            case R.id.ll_vpn:
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardedAdLoaded(activity.rewardedAd)) {
                    CommonMethods.showRewardedUnlockDialog(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                    break;
                }
                // Otherwise, the VPN screen opens only when the remote config has VPN on; in every
                // other case a no-permission toast is shown.
                if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    Intent upgrade_intent_vpn = new Intent(activity, SettingsFragmentActivity.class);
                    upgrade_intent_vpn.putExtra("connectionInfoModel", connectionInfo);
                    upgrade_intent_vpn.putExtra("req_name", RequestNames.VPN);
                    upgrade_intent_vpn.putExtra("req_tag", 19);
                    startActivity(upgrade_intent_vpn);

                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;

            // Opens announcements for the current connection.
            case R.id.ivNotification:
                Intent announcementIntent = new Intent(activity, AnnouncementActivity.class);
                announcementIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(announcementIntent);
                break;
        }
    }

    /**
     * The anonymous background tasks and dialog listeners reach the fragment's fields through
     * these static accessors, passing the fragment in explicitly.
     */
    public static TextView getExpireDateView(DashboardMastermindFragment dashboardMastermindFragment) {
        return dashboardMastermindFragment.expireDateView;
    }

    public static ConnectionInfoModel getConnectionInfo(DashboardMastermindFragment dashboardMastermindFragment) {
        return dashboardMastermindFragment.connectionInfo;
    }

    public static RemoteConfigModel getRemoteConfig(DashboardMastermindFragment dashboardMastermindFragment) {
        return dashboardMastermindFragment.remoteConfig;
    }

    public static ImageView getRadioIcon(DashboardMastermindFragment dashboardMastermindFragment) {
        return dashboardMastermindFragment.radioIcon;


    }

    /**
     * Returns the activity captured in onCreate; before onCreate the field is still null.
     */
    public static DashBoardActivity getDashboardActivity(DashboardMastermindFragment dashboardMastermindFragment) {
        return dashboardMastermindFragment.activity;
    }

    /**
     * Raw List type; callers get the same list object the field holds, not a copy.
     */
    public static List getRadioChannels(DashboardMastermindFragment dashboardMastermindFragment) {
        return dashboardMastermindFragment.radioChannels;
    }

    /**
     * Replaces the list object the fragment holds; no copy is made.
     */
    public static void setRadioChannels(DashboardMastermindFragment dashboardMastermindFragment,List liveChannelModelsForStatic){
        dashboardMastermindFragment.radioChannels=liveChannelModelsForStatic;
    }
}
