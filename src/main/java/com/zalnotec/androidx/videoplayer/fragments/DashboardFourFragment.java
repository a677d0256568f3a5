/*
 * Builds a home dashboard screen: it inflates the layout, points every menu tile and header icon
 * at one click handler, and fills in the account name, expiry date, feature toggles and a
 * notification ticker from stored preferences and the remote configuration. Repository lookups run
 * as background tasks. One decides whether the radio icon shows, one finds the expiry date, and
 * one picks a live channel whose stream plays in a small embedded preview. Clicks mostly start
 * other activities and pass the connection info as an extra, with some destinations gated by
 * remote configuration flags. onCreate must run before onCreateView, because it sets
 * dashboardActivity and connectionInfo, which all binding code reads. Each resume loads a channel
 * and builds a fresh player, pause and stop halt it, and destroy releases it.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.fof.android.vlcplayer.VLCPlayer;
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
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.MastermindDashboardTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.RequestNames;
import app.common.AppConstants;
import app.common.Analytics2;

import androidx.annotation.OptIn;

import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;
import app.helper.FocusScaleListener;

import androidx.media3.common.util.UnstableApi;

import app.epg.EpgDownloader;

/**
 * Opts the whole class in to APIs carrying the Media3 UnstableApi marker, and the class acts as
 * the click listener for all of its own views.
 */
@OptIn(markerClass = UnstableApi.class)
public class DashboardFourFragment extends Fragment implements View.OnClickListener {

    /**
     * Log tag for every Log.e call in this class.
     */
    public static final String TAG = "DashboardFourFragment";

    // UI References — Header
    public TextView accountNameText, expireDateText, tickerTitleText;
    /**
     * Visibility of most of these header icons is decided later in bindViews and bindData, from
     * the device type and the remote configuration flags.
     */
    public ImageView appLogo, notificationIcon, radioIcon;
    public ImageView lockAppListIcon, searchIcon, appListIcon, settingsIcon, switchAccountIcon, logoutIcon;
    public ImageView wifiIcon, refreshIcon, reminderIcon;

    // UI References — Player
    public FrameLayout playerContainer;
    public FrameLayout textureView;
    public ProgressBar progressBar;
    public TextView noContentText;

    // UI References — Menu
    public MastermindDashboardTextView liveTvView, moviesView, seriesView, epgView, vpnView;
    public MastermindDashboardTextView recentView, favouriteView, settingsView, catchUpView;
    public MastermindDashboardTextView recordingView, multiScreenView, searchView, accountView, appListView;

    // UI References — Ticker
    public RelativeLayout tickerLayout;
    public MarqueeView tickerText;

    // Data
    public RemoteConfigModel remoteConfig;
    public ConnectionInfoModel connectionInfo;
    public DashBoardActivity dashboardActivity;
    public ModelNotifications notifications;

    /**
     * Copied from the fragment arguments in onCreate, and left null when the fragment was made
     * without arguments.
     */
    public String mParam1;
    public String mParam2;
    /**
     * Reset to false each time loadCurrentChannel starts a load.
     */
    public boolean loading = false;
    /**
     * True from onPause until the next onResume.
     */
    public boolean paused = false;
    /**
     * Passed to loadCurrentChannel on every resume. It is used only when no EPG channel is stored,
     * as the position in the first live category's channel list.
     */
    public int selectedChannelIndex = 0;
    /**
     * Derived from radioChannels once the background radio lookup completes.
     */
    public boolean hasRadioChannels = false;
    /**
     * Replaced wholesale by the repository result in loadRadioChannels, so it can become null
     * after that task runs.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();

    /**
     * Set during the background step of loadCurrentChannel. While it is null, a click on the
     * player container does nothing.
     */
    public LiveChannelWithEpgModel currentChannel;
    /**
     * Set to true just before the logout helper is called in switchAccount.
     */
    public boolean accountSwitching = false;
    /**
     * The player currently attached to playerContainer. playWithVlc releases and replaces it on
     * each load.
     */
    public VLCPlayer vlcPlayer;

    /**
     * Stores both strings in the arguments bundle under ARG_PARAM1 and ARG_PARAM2, which the
     * framework restores when it recreates the fragment, so onCreate can read them back.
     */
    public static DashboardFourFragment newInstance(String param1, String param2) {
        DashboardFourFragment fragment = new DashboardFourFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs before onCreateView and caches the host activity and connection info that all later
     * binding and click code reads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // DashBoardActivity.
        dashboardActivity = (DashBoardActivity) getActivity();
        // Copies the static reference once. A later reassignment of
        // DashBoardActivity.connectionInfo is not seen through this field, although bindData and
        // the player click read the static field directly.
        connectionInfo = DashBoardActivity.connectionInfo;
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * bindViews must run before bindData, which sets text and visibility on the views it finds.
     * The radio lookup starts last, so radioIcon already exists when its result arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_four, container, false);
        // Screen and event analytics are logged on every view creation, including recreations
        // after the view was destroyed.
        Analytics2.logScreen("Dashboard 4 layout", dashboardActivity);
        Analytics2.getInstance().logEvent("4 layout");
        bindViews(view);
        bindData();
        loadRadioChannels();
        return view;
    }

    // ================================================================================
    // VIEW BINDING
    // ================================================================================

    private void bindViews(View v) {
        // Menu items
        liveTvView = v.findViewById(R.id.ll_livetv);
        // Each menu tile is a custom dashboard text view that gets its label, icon and size in the
        // setDashboardContent calls below.
        moviesView = v.findViewById(R.id.ll_movies);
        seriesView = v.findViewById(R.id.ll_series);
        epgView = v.findViewById(R.id.ll_epg);
        vpnView = v.findViewById(R.id.ll_vpn);
        recentView = v.findViewById(R.id.ll_recent);
        favouriteView = v.findViewById(R.id.ll_favourite);
        settingsView = v.findViewById(R.id.ll_settings);
        catchUpView = v.findViewById(R.id.ll_catch_up);
        recordingView = v.findViewById(R.id.ll_recording);
        multiScreenView = v.findViewById(R.id.ll_multi_screen);
        searchView = v.findViewById(R.id.ll_search);
        appListView = v.findViewById(R.id.ll_app_list);
        accountView = v.findViewById(R.id.ll_account);

        // Ticker and header icons
        tickerLayout = v.findViewById(R.id.rl_tickerinfo);
        lockAppListIcon = v.findViewById(R.id.iv_lock_app_list);
        appListIcon = v.findViewById(R.id.iv_app_list);
        switchAccountIcon = v.findViewById(R.id.iv_switch_account);
        logoutIcon = v.findViewById(R.id.iv_logout);
        searchIcon = v.findViewById(R.id.iv_search);
        settingsIcon = v.findViewById(R.id.iv_setting);
        refreshIcon = v.findViewById(R.id.iv_refresh);
        wifiIcon = v.findViewById(R.id.iv_wifi);
        accountNameText = v.findViewById(R.id.tv_account_name);
        tickerTitleText = v.findViewById(R.id.txt_tickertitle);
        noContentText = v.findViewById(R.id.txt_no_content);
        // Hidden at start. playMedia shows it when there is no stream URL or playback fails to
        // start.
        noContentText.setVisibility(View.GONE);
        tickerText = v.findViewById(R.id.txttickertext);
        expireDateText = v.findViewById(R.id.tv_expire_date);
        appLogo = v.findViewById(R.id.app_logo);
        notificationIcon = v.findViewById(R.id.ivNotification);
        // Each header icon gets a FocusScaleListener with the same factor, 1.7f.
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        // The notification icon shows only on non-TV devices, so TV users cannot reach the
        // announcement screen from here.
        if (!UtilMethods.isTvDevice(dashboardActivity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }

        // Player
        playerContainer = v.findViewById(R.id.fl_player);
        textureView = v.findViewById(R.id.texture_view);
        progressBar = v.findViewById(R.id.progressBar_player);

        // Radio
        radioIcon = v.findViewById(R.id.iv_radio);
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        // The second argument is 17 for most tiles and 15 for favourites and recording.
        // getDimension returns a float pixel value that the cast truncates, so 30.75 becomes 30.
        liveTvView.setDashboardContent(
                dashboardActivity.getString(R.string.str_dashboard_live_tv), 17,
                R.drawable.new_ic_tv,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesView.setDashboardContent(
                dashboardActivity.getString(R.string.str_dashboard_movie), 17,
                R.drawable.new_ic_movies,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        seriesView.setDashboardContent(
                dashboardActivity.getString(R.string.str_dashboard_series), 17,
                R.drawable.new_ic_series,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        vpnView.setDashboardContent(
                dashboardActivity.getString(R.string.str_dashboard_vpn), 17,
                R.drawable.ic_settings_vpn_svg,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        appListView.setDashboardContent(
                dashboardActivity.getString(R.string.str_dashboard_app_list), 17,
                R.drawable.ic_settings_app,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        epgView.setDashboardContent(
                dashboardActivity.getString(R.string.str_dashboard_epg), 17,
                R.drawable.new_ic_epg,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        // Recents, favourites and search pass 0 as the last argument instead of a dimension
        // resource.
        recentView.setDashboardContent(
                dashboardActivity.getString(R.string.str_dashboard_recents), 17,
                R.drawable.new_ic_history, 0);
        favouriteView.setDashboardContent(
                dashboardActivity.getString(R.string.str_dashboard_favourites), 15,
                R.drawable.new_ic_favourites, 0);
        settingsView.setDashboardContent(
                dashboardActivity.getString(R.string.str_dashboard_settings), 17,
                R.drawable.new_ic_settings,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        catchUpView.setDashboardContent(
                dashboardActivity.getString(R.string.str_dashboard_catch_up), 17,
                R.drawable.new_ic_catch_up,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingView.setDashboardContent(
                dashboardActivity.getString(R.string.str_dashboard_recording), 15,
                R.drawable.new_ic_recording,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        multiScreenView.setDashboardContent(
                dashboardActivity.getString(R.string.str_dashboard_multi_screen), 17,
                R.drawable.new_ic_multi_screen,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchView.setDashboardContent(
                dashboardActivity.getString(R.string.str_search), 17,
                R.drawable.ic_search_svg, 0);
        accountView.setDashboardContent(
                dashboardActivity.getString(R.string.settings_acc), 17,
                R.drawable.ic_dashboard_acc_info,
                (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        // Reminder
        reminderIcon = v.findViewById(R.id.iv_reminder_list);
        // The reminder icon is focusable and clickable here, but bindData hides it unless the
        // remote config enables reminders.
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);

        // Focus listeners on action icons
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));

        // Click listeners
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
        // The player container is clickable from the start. playMedia later removes this listener
        // when there is no stream URL and restores it when there is one.
        playerContainer.setOnClickListener(this);
        // Tapping the radio icon opens the live TV screen in radio mode. The tap only does
        // something once loadRadioChannels has made the icon visible.
        radioIcon.setOnClickListener(this);

        // Focus first item
        liveTvView.requestFocus();
    }

    // ================================================================================
    // DATA BINDING
    // ================================================================================

    private void bindData() {
        // Load app logo
        CommonMethods.loadImage(dashboardActivity,
                "app_logo", appLogo, R.drawable.logo_wide);

        // The first assignment of remoteConfig. The null checks below, the click handlers and the
        // player header logic all read it after this point.
        remoteConfig = MyApplication.getRemoteConfig();

        // The switch-account and logout icons are set by three rules in order, and each later rule
        // overrides the earlier ones: platform name, then logout allowance, then multi-profile.
        // For example, a matching platform name shows the switch icon, isLogoutAllowed then swaps
        // to logout, and a multi-profile config swaps back to switch. With a null remoteConfig
        // only the platform rule applies.
        String platName = MyApplication.getInstance().getPrefManager().getPlatformName();
        // The name is compared without regard to case. The null check keeps the comparison from
        // throwing when no platform name is stored.
        if (platName != null && platName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        // Account name
        if (DashBoardActivity.connectionInfo != null) {
            // Falls back to the "unknown" string when the static connection info is missing.
            accountNameText.setText(DashBoardActivity.connectionInfo.getFriendly_name());
        } else {
            accountNameText.setText(dashboardActivity.getString(R.string.unknown));
        }

        // Remote config toggles
        if (remoteConfig != null) {
            // Each remote flag maps to a show-or-hide pair for one icon. When remoteConfig is
            // null, none of these run and the layout defaults stay.
            if (remoteConfig.getRemind_me()) {
                reminderIcon.setVisibility(View.VISIBLE);
            } else {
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
            // This flag controls the app-list menu tile. The header appListIcon is not toggled
            // here.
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
            if (UtilMethods.isLogoutAllowed(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
            // Checked last, so a multi-profile config always shows the switch icon and hides
            // logout, whatever the logout allowance says.
            if (CustomLoginActivity.isMultiProfile(remoteConfig.getMulti_profile())) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }

        // Expire date
        if (connectionInfo != null) {
            // In code mode the expiry comes from stored login JSON parsed with Gson. The expiry
            // field is read as seconds and multiplied by 1000 to get milliseconds, so "86400"
            // becomes 86400000 before it is formatted as day, short month, year.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    // A malformed JSON string throws and is caught below, which shows "N/A".
                    ModelServerinfo modelServerinfo = new Gson().fromJson(
                            connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        String expDate;
                        if (modelServerinfo.getUserInfo() != null
                                && modelServerinfo.getUserInfo().getExpDate() != null) {
                            // Long.parseLong throws NumberFormatException on a non-numeric expiry.
                            // The surrounding catch turns that into "N/A".
                            expDate = UtilMethods.formatDate(
                                    Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expireDateText.setText(expDate);
                            Log.e(TAG, "bindData: exp date: " + expDate);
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
                // Accounts not in code mode look up the expiry in the local database
                // asynchronously. The text keeps its layout value until that lookup finishes, and
                // stays untouched if connectionInfo was null.
                loadExpiryDate();
            }
        }

        // The ticker is refreshed last, after remoteConfig has been assigned, because it reads the
        // dashboard ticker flag.
        updateTicker();
    }

    /**
     * The lookup runs in the task's process step and its result reaches onResult through the
     * anonymous task's fields. The lint suppression covers the task holding a reference to this
     * fragment.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {
            // Filled by process and read by onResult. If it stays null, for example when no user
            // row exists, the expiry text is left as it was.
            public XstreamUserInfoModel userInfo;
            public String expiryText;

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if (userInfo != null) {
                    // A null or empty expiry is shown as unlimited. Otherwise the value is in
                    // seconds and is scaled by 1000L to milliseconds before formatting. A
                    // non-numeric value is shown as "N/A", as on the code-mode path.
                    if (userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            expiryText = UtilMethods.formatDate(
                                    Long.parseLong(userInfo.getExpiry_date()) * 1000L, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            expiryText = "N/A";
                        }
                    } else {
                        expiryText = dashboardActivity.getString(R.string.str_unlimited);
                    }
                    // Logs the final expiry text under a debug tag, including "N/A" and the
                    // unlimited string.
                    UtilMethods.debugLog("expire123_", String.valueOf(expiryText));
                    // If formatting produced an empty string, the screen shows the unlimited label
                    // instead of blank text.
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(dashboardActivity.getString(R.string.str_unlimited));
                    }
                }
            }

            @Override
            public Void process(Void... params) {
                // Sub-profiles read the expiry of their parent profile
                if (CommonMethods.usesParentProfile(remoteConfig)) {
                    // When the config marks the account as a sub-profile, the user row is looked
                    // up by the parent profile id instead of this account's uid.
                    userInfo = PlaylistRepository.initInstance(dashboardActivity)
                            .getXstreamUser(connectionInfo.getParent_profile_id());
                } else {
                    userInfo = PlaylistRepository.initInstance(dashboardActivity)
                            .getXstreamUser(connectionInfo.getUid());
                }
                return null;
            }
        }.execute(new Void[0]);
    }

    /**
     * Rebuilds the ticker from the notification JSON stored in preferences. Gson returns null for
     * a null or empty JSON string, and that hides the ticker. The ticker shows only when a
     * notification exists and the remote config enables the dashboard ticker. start() is called
     * after both texts are set, so the marquee scrolls the current message.
     */
    private void updateTicker() {
        notifications = new Gson().fromJson(
                MyApplication.getInstance().getPrefManager().getNotificationJson(), ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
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
     * Loads the radio categories from the repository and reveals radioIcon only when at least one
     * exists. A null or empty result only logs and clears hasRadioChannels; it never hides an icon
     * that is already visible.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if (radioChannels != null) {
                    if (!radioChannels.isEmpty()) {
                        hasRadioChannels = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasRadioChannels = false;
                        Log.e(TAG, "onPostExecute: getradiochannel is   empty:");
                    }
                } else {
                    hasRadioChannels = false;
                    Log.e(TAG, "onPostExecute: getradiochannel is null");
                }
            }

            @Override
            public Void process(Void... params) {
                // The result may be null, so onResult checks for null before it checks for an
                // empty list.
                radioChannels = PlaylistRepository.initInstance(dashboardActivity)
                        .getRadioCategories();
                return null;
            }
        }.execute(new Void[0]);
    }

    // ================================================================================
    // CLICK HANDLERS
    // ================================================================================

    @Override
    public void onClick(View v) {
        // Every click is logged to analytics before dispatch. Most cases start an activity with
        // the "connectionInfoModel" extra, and a "media_type" string chooses which mode the target
        // screen opens in.
        Analytics2.getInstance().logClick(v, this);
        switch (v.getId()) {
            case R.id.iv_radio: {
                Intent intent = new Intent(dashboardActivity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                // "radio_streams" makes the live TV screen list radio channels rather than video
                // channels.
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                break;
            }
            case R.id.iv_reminder_list: {
                Log.e(TAG, "onClick: iv_reminder_list");
                // Opens the reminder list with the "catch_up" media type and the current
                // connection info.
                Intent intent = new Intent(dashboardActivity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            }
            case R.id.ll_multi_screen: {
                Intent intent = new Intent(dashboardActivity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            }
            // The recording tile opens no screen directly. shareRecordings decides whether to hand
            // off to an installed companion app or show a settings screen.
            case R.id.ll_recording: {
                shareRecordings();
                break;
            }
            // The search tile and the header search icon lead to the same universal search screen.
            case R.id.ll_search:
            case R.id.iv_search: {
                Intent intent = new Intent(dashboardActivity,
                        UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            }
            case R.id.ll_account: {
                Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                // Settings screen requests pair a RequestNames constant with a fixed integer
                // "req_tag": ACCOUNT uses 1, VPN 19, REFRESH 17, APP_LIST 22, LOCK_APP_LIST 23,
                // UPGRADE_PREMIUM 20 and SHARE_RECORDINGS 12. Keep each pair together when
                // changing either value.
                intent.putExtra("req_name", RequestNames.ACCOUNT);
                intent.putExtra("req_tag", 1);
                startActivity(intent);
                break;
            }
            case R.id.ll_favourite: {
                Intent intent = new Intent(dashboardActivity,
                        UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                // Favourites and recents reuse the universal search screen and differ only in the
                // media_type string.
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            }
            case R.id.ll_recent: {
                Intent intent = new Intent(dashboardActivity,
                        UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            }
            case R.id.ll_epg: {
                // The EPG tile opens the category list in "epg" mode rather than a dedicated guide
                // screen.
                Intent intent = new Intent(dashboardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            }
            case R.id.ll_livetv: {
                // Live TV, movies and series differ only in the stream type string passed to
                // openStreamList.
                openStreamList("live");
                break;
            }
            case R.id.ll_movies: {
                openStreamList("movie");
                break;
            }
            case R.id.ll_series: {
                openStreamList("series");
                break;
            }
            case R.id.ll_vpn: {
                // The rewarded-ad offer is shown only to unsubscribed users, and only when the
                // activity's rewarded ad object exists, the activity's own remote config has
                // in-app subscription status on, and the ad has loaded. Trace: unsubscribed, ad
                // loaded, status on leads to the rewarded dialog and then break, so the VPN screen
                // does not open. If any of those conditions fails, control falls through to the
                // VPN flag check below.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed()) {
                    if (dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfig.getSub_in_app_status()) {
                        if (CommonMethods.isAdLoaded(dashboardActivity.rewardedAd)) {
                            CommonMethods.showRewardedDialog(dashboardActivity,
                                    dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header),
                                    dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text),
                                    dashboardActivity.rewardedAd);
                            // This break leaves the whole switch and skips the VPN flag check.
                            break;
                        }
                    }
                }
                // Without the VPN flag, or with no remote config, the user gets a no-permission
                // toast instead of the VPN settings screen.
                if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_name", RequestNames.VPN);
                    intent.putExtra("req_tag", 19);
                    startActivity(intent);
                } else {
                    Toast.makeText(dashboardActivity,
                            dashboardActivity.getResources().getString(R.string.no_permission),
                            Toast.LENGTH_LONG).show();
                }
                break;
            }
            case R.id.ll_settings: {
                // Which settings screen opens is decided by the helper from the remote config, not
                // here.
                UtilMethods.openSettingsScreen(remoteConfig, dashboardActivity, connectionInfo);
                break;
            }
            case R.id.iv_refresh: {
                Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;
            }
            case R.id.ll_app_list:
            case R.id.iv_app_list: {
                Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            }
            case R.id.iv_lock_app_list: {
                Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;
            }
            case R.id.iv_setting: {
                // Opening system settings asks for confirmation first. Rejecting only closes the
                // dialog.
                DialogUtils.showConfirmDialog(dashboardActivity,
                        dashboardActivity.getResources().getString(R.string.str_system_setting_warning),
                        new DialogCallbacks.OnDialogChoiceListener() {
                            @Override
                            public void onAccept(Dialog dialog) {
                                dialog.dismiss();
                                try {
                                    // When the TV settings package is installed, its main settings
                                    // activity is launched by explicit component. Otherwise the
                                    // generic settings action is used. Any failure shows a toast
                                    // instead of crashing.
                                    if (UtilMethods.isPackageInstalled(dashboardActivity, "com.android.tv.settings")) {
                                        Intent intent = new Intent();
                                        // The explicit component belongs to another package, so
                                        // the intent asks for a new task.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setComponent(new ComponentName(
                                                "com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(dashboardActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onReject(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                break;
            }
            case R.id.ivNotification: {
                Intent intent = new Intent(dashboardActivity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            }
            case R.id.iv_wifi: {
                // Opens the system Wi‑Fi settings directly, without the confirmation used for the
                // general settings icon.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            }
            case R.id.iv_switch_account: {
                // The switch-account icon logs out at once without confirmation. The logout icon
                // below first asks for confirmation. Both clear EpgDownloader.isActive before
                // calling switchAccount.
                EpgDownloader.isActive = false;
                switchAccount();
                break;
            }
            case R.id.iv_logout: {
                DialogUtils.showConfirmDialog(dashboardActivity,
                        dashboardActivity.getResources().getString(R.string.str_logout_warning),
                        new DialogCallbacks.OnDialogChoiceListener() {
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
            }
            // This case is reached only if a view with this id has this fragment as its click
            // listener. bindViews registers none.
            case R.id.ll_upgrade_to_premium: {
                Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            }
            case R.id.ll_catch_up: {
                // Catch-up opens only when the helper approves the remote config. Otherwise the
                // same no-permission toast as the VPN case is shown.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    Intent intent = new Intent(dashboardActivity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(dashboardActivity,
                            dashboardActivity.getResources().getString(R.string.no_permission),
                            Toast.LENGTH_LONG).show();
                }
                break;
            }
            case R.id.fl_player: {
                // With no channel chosen yet, for example before loadCurrentChannel finishes or
                // when no channels exist, a tap on the preview does nothing.
                if (currentChannel == null) {
                    break;
                }
                // Open full-screen live player
                Intent intent = new Intent(dashboardActivity, LiveTVActivity.class);
                intent.putExtra("media_type", "live_fullscreen");
                // Reads the static connection info rather than the field copied in onCreate, and
                // passes the channel's category name so the full-screen player can open within
                // that group.
                intent.putExtra("connectionInfoModel", DashBoardActivity.connectionInfo);
                intent.putExtra("currentPlayingChannel", currentChannel);
                intent.putExtra("currentlySelectedGroupName",
                        currentChannel.getLiveTVModel().getCategory_name());
                dashboardActivity.startActivity(intent);
                break;
            }
        }
    }

    // ================================================================================
    // STREAM LIST NAVIGATION
    // ================================================================================

    @SuppressLint("StaticFieldLeak")
    private void openStreamList(final String stream_type) {
        // stream_type is "live", "movie" or "series". Choosing and launching the screen is left to
        // the helper.
        UtilMethods.launchStreamList(dashboardActivity, connectionInfo, stream_type);
    }

    // ================================================================================
    // ACCOUNT SWITCH
    // ================================================================================

    @SuppressLint("StaticFieldLeak")
    private void switchAccount() {
        // The flag is set before the logout helper runs, so code checking accountSwitching sees
        // the switch as already under way.
        accountSwitching = true;
        CommonMethods.logoutMe(dashboardActivity, connectionInfo, remoteConfig);
    }

    // ================================================================================
    // RECORDINGS SHARE
    // ================================================================================

    private void shareRecordings() {
        // When the companion app is installed, every activity that accepts ACTION_SEND with any
        // MIME type is queried, and those whose package name contains the companion package string
        // get an explicit intent carrying theme colours, the remote config as JSON and recording
        // path settings. Otherwise the settings screen opens on its share-recordings request.
        if (CommonMethods.isAppInstalled(dashboardActivity, AppConstants.SHARE_APP_PACKAGE)) {
            List<Intent> targetShareIntents = new ArrayList<Intent>();
            PackageManager pm = dashboardActivity.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");

            List<ResolveInfo> resolvedInfoList = pm.queryIntentActivities(shareIntent, 0);

            for (int i = 0; i < resolvedInfoList.size(); i++) {
                ResolveInfo resolveInfo = resolvedInfoList.get(i);

                String packageName = resolveInfo.activityInfo.packageName;
                Log.e("Package Name", packageName);
                // contains is used rather than equals, so any package name that includes the
                // constant string matches, and more than one activity can qualify.
                if (packageName.contains(AppConstants.SHARE_APP_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");

                    // The remote config is serialised once per matching activity. A null config
                    // serialises to the JSON literal null.
                    Gson gson = new Gson();
                    String remoteConfigJson = gson.toJson(remoteConfig);

                    Bundle bundle = new Bundle();
                    ColorModel colorModel = new ColorModel();
                    // The colour resources are resolved into ARGB integers here, so the receiving
                    // app gets concrete values rather than resource ids that exist only in this
                    // package.
                    colorModel.setUnselected_btn_color(dashboardActivity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(dashboardActivity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(dashboardActivity.getResources().getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(dashboardActivity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(dashboardActivity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(dashboardActivity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(dashboardActivity.getResources().getColor(R.color.color_dialog_bg));
                    colorModel.setTab_selected(dashboardActivity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(dashboardActivity.getResources().getColor(R.color.focused_color));
                    // These bundle keys and the "showrecordinglist" extra name must match what the
                    // receiving app reads. Renaming any of them on one side alone breaks the
                    // hand-off.
                    bundle.putString("colorModelforrecording", gson.toJson(colorModel));
                    bundle.putString("remoteConfigModelforrecording", remoteConfigJson);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);
                    intent.putExtra("showrecordinglist", bundle);
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                    intent.putExtra("pkgname", dashboardActivity.getPackageName());
                    // Passes the stored recording path, the root-or-relative flag and this app's
                    // package name alongside the bundle.
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getStoredPath());
                    intent.setPackage(packageName);
                    targetShareIntents.add(intent);
                }
            }
            if (!targetShareIntents.isEmpty()) {
                // The first matching intent becomes the chooser target and the rest go in
                // EXTRA_INITIAL_INTENTS. With three matches, one is the target and two are offered
                // as extra choices; with one match, the extra list is empty.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                dashboardActivity.startActivity(chooserIntent);
            } else {
                // No match opens nothing, and the message goes only to standard output.
                System.out.println("Do not Have Intent");
            }
        } else {
            // Without the companion app, the settings screen handles the share-recordings request
            // with tag 12.
            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.SHARE_RECORDINGS);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            dashboardActivity.startActivity(intent);
        }
    }

    // ================================================================================
    // LIVE TV PLAYER
    // ================================================================================

    @SuppressLint("StaticFieldLeak")
    private void loadCurrentChannel(final int index) {
        // onStart shows the spinner, process picks a channel and works out its stream URL, and
        // onResult passes that URL to playMedia. If no channel or model is found, streamUrl stays
        // null and playMedia shows the no-content text.
        new BackgroundTask<Void, Void>() {
            public String streamUrl;

            @Override
            public void onStart() {
                super.onStart();
                progressBar.setVisibility(View.VISIBLE);
                loading = false;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                playMedia(streamUrl);
            }

            @Override
            public Void process(Void... params) {
                // The full live list is read only to find the first category's name for the
                // fallback below.
                List<LiveChannelModel> liveList = PlaylistRepository.initInstance(dashboardActivity)
                        .getLiveChannelsAll(connectionInfo.getUid(), true, "live");
                // A stored channel-with-EPG for this account takes priority over the index-based
                // fallback.
                LiveChannelWithEpgModel epgModel = PlaylistRepository.initInstance(dashboardActivity)
                        .getLiveChannelWithEpg(connectionInfo.getUid());
                if (epgModel == null) {
                    // Fall back to the channel at the given index in the first live category
                    if (liveList != null && !liveList.isEmpty()) {
                        List<LiveChannelWithEpgModel> liveChannelList = PlaylistRepository.initInstance(dashboardActivity)
                                .getLiveChannelWithEpgGroup(connectionInfo.getUid(),
                                        liveList.get(0).getCategory_name());
                        UtilMethods.debugLog("groupList123_liveChannelList", String.valueOf(liveChannelList));
                        if (liveChannelList != null) {
                            // The index must be below the list size. With three channels, index 0
                            // picks the first one, while index 3 only logs and leaves
                            // currentChannel as it was.
                            if (liveChannelList.size() > index) {
                                currentChannel = liveChannelList.get(index);
                            } else {
                                Log.e(TAG, "doInBackground: no data available liveChannelList");
                            }
                        } else {
                            Log.e(TAG, "doInBackground: no data available liveChannelList");
                        }
                    } else {
                        Log.e(TAG, "doInBackground: no data available live_list");
                    }

                } else {
                    currentChannel = epgModel;
                }

                if (currentChannel != null) {
                    LiveChannelModel channelModel = currentChannel.getLiveTVModel();
                    if (channelModel != null) {
                        // A stream id that already contains "http" is used as the URL unchanged.
                        // Any other id is turned into a live URL by the helper, using the "ts"
                        // extension and the channel's TS and M3U8 link fields.
                        if (channelModel.getStream_id().contains("http")) {
                            streamUrl = channelModel.getStream_id();
                        } else {
                            streamUrl = CommonMethods.buildLiveUrl(dashboardActivity,
                                    connectionInfo, "live", channelModel.getStream_id(),
                                    "ts", channelModel.getLinkTS(), channelModel.getLinkM3u8());
                        }
                    }
                } else {
                    Log.e(TAG, "doInBackground: liveChannelWithEpgModel is null");
                }
                return null;
            }
        }.execute(new Void[0]);
    }

    /**
     * Called from the task's result step with the chosen URL. A null or empty URL shows the
     * no-content text, hides the spinner and removes the click listener, so tapping the preview
     * does nothing. A usable URL restores the listener and starts playback. Any exception while
     * starting, including from reading the header value, shows the no-content text and hides the
     * spinner.
     */
    private void playMedia(final String url) {
        UtilMethods.debugLog("groupList123_url", String.valueOf(url));
        if (url == null || url.equalsIgnoreCase("")) {
            Log.e(TAG, "playMedia: url is null");
            noContentText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            playerContainer.setOnClickListener(null);
        } else {
            noContentText.setVisibility(View.GONE);
            playerContainer.setOnClickListener(this);
            try {
                // The configured online header value is passed as the ua argument of playWithVlc.
                playWithVlc(url, remoteConfig.getOnlineHeaderValue());
            } catch (Exception e) {
                e.printStackTrace();
                noContentText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a fresh player for each URL. The previous player is released and the container
     * cleared first, so only one player view exists at a time. Headers: a non-empty ua becomes the
     * User-Agent. Otherwise the configured header key and value are used when the value is
     * non-null, and no header is sent when the config is missing.
     */
    private void playWithVlc(String url, String ua) {
        if (vlcPlayer != null) {
            vlcPlayer.release();
        }
        playerContainer.removeAllViews();
        vlcPlayer = new VLCPlayer(dashboardActivity);
        playerContainer.addView(vlcPlayer);
        // Initialisation and marking the content as live must happen before setSource hands over
        // the stream.
        vlcPlayer.initPlayer(vlcPlayer, null, false);
        vlcPlayer.setLiveContent(true);
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(ua)) {
            headers.put("User-Agent", ua);
        } else if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
            headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
        }
        // Only onPlaying reacts, hiding the progress bar; the other callbacks are no-ops.
        vlcPlayer.setSource(Uri.parse(url), headers, new VLCPlayer.VlcEventChangeListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onPlaying(Object... args) {
                // post queues the change on the UI thread, whichever thread delivers the playing
                // event.
                progressBar.post(() -> progressBar.setVisibility(View.GONE));
            }

            @Override
            public void onVOut() {
            }

            @Override
            public void RunningTime(final String time, final long inmili) {
            }

            @Override
            public void TotalTime(final String length, final long inmili) {
            }

            @Override
            public void onStopped() {
            }

            @Override
            public void onExit() {
            }

            @Override
            public void onEndReached() {
            }

            @Override
            public void onSwitchPlayer() {
            }
        });
    }

    // ================================================================================
    // LIFECYCLE
    // ================================================================================

    @Override
    public void onResume() {
        // Every resume, including the first one after onCreateView, reloads the channel and builds
        // a new player. Any exception thrown while starting the load is ignored, so the screen
        // stays up without a preview.
        super.onResume();
        paused = false;
        try {
            loadCurrentChannel(selectedChannelIndex);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        // Playback stops when the fragment leaves the foreground, and onStop stops it again. A new
        // load releases the previous player, and onDestroy releases the last one.
        super.onPause();
        // Marks the fragment as paused before stopping the player.
        paused = true;
        if (vlcPlayer != null) {
            vlcPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released here but the field keeps its reference.
        if (vlcPlayer != null) {
            vlcPlayer.release();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops playback again when the fragment stops. A player already stopped in onPause gets a
        // second stop call.
        if (vlcPlayer != null) {
            vlcPlayer.stop();
        }
    }

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
}
