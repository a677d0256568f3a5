/*
 * Builds a TV dashboard: focusable tiles and icons that open other screens, an account header with
 * an expiry date, a ticker filled from stored notification JSON, a row of user-chosen shortcut
 * apps, and a MediaPlayer preview drawn on a TextureView. onCreateView binds the views, fills them
 * from the remote config and connection info, then starts background loads of radio channels and
 * added apps that update the views when they finish. The shortcut row is edited in a dialog: each
 * toggle writes to the database and rebuilds the dialog grid, and closing the dialog reloads the
 * row. The static helpers forward to a given instance's fields and methods.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ColorModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveHorizontalGridView;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.SevenDashboardTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.Analytics2;
import app.common.AppConstants;
import app.common.RequestNames;

import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import app.helper.FocusScaleListener;

import adapters.ExternalAppAdapter;
import adapters.HorizontalAppAdapter;

import app.epg.EpgDownloader;

public class DashboardnineFragment extends Fragment implements View.OnClickListener {

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Grid inside the app-list dialog. It is assigned in showAppListDialog, and toggleApp reads it
     * to refill the same grid after a change, so it must be set before any toggle happens.
     */
    public VerticalGridView appListGrid;
    public String paramOne;
    public String paramTwo;
    public TextureView textureView;
    public SevenDashboardTextView searchButton, liveTvButton, moviesButton, seriesButton, epgButton, vpnButton, recentButton, favouriteButton, settingsButton, catchUpButton, recordingButton, multiScreenButton, appListButton, refreshDataButton, addAppsButton;
    public LinearLayout accountLayout, playlistLayout;
    public RelativeLayout tickerLayout;
    public ImageView appLogo, reminderIcon, appListIcon, searchIcon, settingIcon, wifiIcon, refreshIcon, logoutIcon, switchAccountIcon, lockAppListIcon, radioIcon;
    public TextView accountNameText, expireDateText, tickerTitle;
    /**
     * installedApps holds one model per launcher activity, flagged with whether it is added.
     * addedApps holds the shortcuts stored in the database. The list reference is replaced on
     * every load, so code must read it through the field rather than keep a copy.
     */
    public List<ExternalAppModel> installedApps, addedApps;
    public DashBoardActivity activity;
    public ExternalAppAdapter appGridAdapter;
    public RemoteConfigModel remoteConfig;
    public ConnectionInfoModel connectionInfo;
    public ProgressBar progressBar;
    /**
     * Set to true only once the prepared listener has started playback, and set back to false when
     * loadChannelAt begins loading a new channel.
     */
    public boolean isVideoPlaying = false;
    /**
     * Mirrors the fragment's pause state. The prepared listener checks it so that a stream which
     * finishes preparing while the screen is paused is not started.
     */
    public boolean isPaused = false;
    /**
     * Counts player errors since the fragment was created. It is never reset here, so each failure
     * asks loadChannelAt for the next index: the first error requests 1, the second 2, and so on.
     */
    public int errorCount = 0;
    /**
     * Filled by fetchRadioChannels from the radio category query. An empty or null result leaves
     * the radio icon at its layout visibility.
     */
    public List<LiveChannelModel> channelList = new ArrayList<>();
    public MediaPlayer mediaPlayer;
    public boolean hasRadioChannels = false;
    /**
     * Channel picked by loadChannelAt. Clicking the player opens it full screen, and that click
     * does nothing while this is null.
     */
    public LiveChannelWithEpgModel currentChannel;
    public MarqueeView tickerText;
    public ModelNotifications notifications;
    public HorizontalAppAdapter appsRowAdapter;
    /**
     * Adapter position of the selected item in the shortcut row. It stays at -1 until the row
     * reports a selection, and handlekeyleft treats anything below 1 as the left edge.
     */
    public int selectedAppPosition = -1;
    /**
     * Set to "apps" once a shortcut in the row is selected. handlekeyleft moves focus back to the
     * add-apps button only while this is "apps".
     */
    public String focusedSection = null;
    public LiveHorizontalGridView appsRow;
    public FrameLayout playerLayout;
    public ImageView notificationIcon;
    public Dialog appListDialog;
    /**
     * Set when a profile switch starts. After that, player errors no longer trigger a reload of
     * the next channel.
     */
    public boolean switchingProfile = false;
    public View notFoundView;
    /**
     * Surface wrapped around the TextureView's SurfaceTexture. It is kept so the destroy callback
     * can release it.
     */
    private Surface playerSurface;

    public static final String TAG="DashboardnineFragment";

    /**
     * Stores both strings in the fragment's arguments Bundle, which the platform keeps across
     * recreation. onCreate reads them back into paramOne and paramTwo.
     */
    public static DashboardnineFragment newInstance(String param1, String param2) {
        DashboardnineFragment fragment = new DashboardnineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Casts the host to DashBoardActivity, so the fragment can only be hosted by that activity;
     * any other host throws ClassCastException here. Arguments are optional, and without them both
     * params stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            paramOne = getArguments().getString(ARG_PARAM1);
            paramTwo = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * connectionInfo is read from DashBoardActivity's static field at each view creation.
     * bindViews must run before bindData because bindData writes into the views it finds. The
     * radio and added-app loads are asynchronous, so their views change after this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        connectionInfo = DashBoardActivity.connectionInfo;
        View rootView = inflater.inflate(R.layout.fragment_dashboard_nine, container, false);

        Analytics2.logScreen("Dashboard 9 layout", activity);
        Analytics2.getInstance().logLayout("9 layout");

        bindViews(rootView);
        bindData();
        fetchRadioChannels();

        loadAddedApps();
        return rootView;
    }

    /**
     * Finds every view, sets initial visibility, creates the MediaPlayer and connects it to the
     * TextureView, sets tile labels and icons, adds focus scaling, and routes all clicks to
     * onClick.
     */
    private void bindViews(View view) {
        liveTvButton = view.findViewById(R.id.ll_livetv);
        moviesButton = view.findViewById(R.id.ll_movies);
        seriesButton = view.findViewById(R.id.ll_series);
        epgButton = view.findViewById(R.id.ll_epg);
        vpnButton = view.findViewById(R.id.ll_vpn);
        recentButton = view.findViewById(R.id.ll_recent);
        favouriteButton = view.findViewById(R.id.ll_favourite);
        settingsButton = view.findViewById(R.id.ll_settings);
        catchUpButton = view.findViewById(R.id.ll_catch_up);
        recordingButton = view.findViewById(R.id.ll_recording);
        multiScreenButton = view.findViewById(R.id.ll_multi_screen);
        searchButton = view.findViewById(R.id.ll_search);
        appListButton = view.findViewById(R.id.ll_app_list);
        refreshDataButton = view.findViewById(R.id.ll_refreshdata);
        accountLayout = view.findViewById(R.id.ll_account);
        playlistLayout = view.findViewById(R.id.llplaylist);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        tickerTitle = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);
        playerLayout = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);
        progressBar = view.findViewById(R.id.progressBar_player);
        appsRow = view.findViewById(R.id.rv_apps);
        addAppsButton = view.findViewById(R.id.ll_addapps1);

        notFoundView = view.findViewById(R.id.viewnotfound);
        // The empty-state view shows until loadAddedApps finds at least one shortcut;
        // showAddedApps then hides it.
        notFoundView.setVisibility(View.VISIBLE);

        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);

        // The notification icon is hidden whenever UtilMethods.shouldHideNotification returns true
        // for this activity.
        if (!UtilMethods.shouldHideNotification(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }

        appsRow.setVisibility(View.GONE);
        // Each view creation makes a new MediaPlayer. The surface listener below attaches it to
        // the TextureView once a SurfaceTexture exists, and onDestroy releases it.
        mediaPlayer = new MediaPlayer();
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // If the texture becomes available after the player was released or is null, no
                // Surface is created, so nothing is left to release later.
                if (mediaPlayer != null) {
                    Surface surfaceObj = new Surface(surface);
                    playerSurface = surfaceObj;
                    mediaPlayer.setSurface(surfaceObj);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets TextureView release the SurfaceTexture itself.
                if (playerSurface != null) {
                    playerSurface.release();
                    playerSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);

        radioIcon = view.findViewById(R.id.iv_radio);
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        // Every tile gets a string resource label, centered gravity, an icon drawable and the same
        // icon size converted from a dimension resource to whole pixels.
        liveTvButton.setDashboardContent(activity.getString(R.string.str_dashboard_live_tv), Gravity.CENTER, com.bigsmoke.main.player.R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesButton.setDashboardContent(activity.getString(R.string.str_dashboard_movie), Gravity.CENTER, com.bigsmoke.main.player.R.drawable.new_ic_movies, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        seriesButton.setDashboardContent(activity.getString(R.string.str_dashboard_series), Gravity.CENTER, com.bigsmoke.main.player.R.drawable.new_ic_series, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        vpnButton.setDashboardContent(activity.getString(R.string.str_dashboard_vpn), Gravity.CENTER, com.bigsmoke.main.player.R.drawable.ic_settings_vpn_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        appListButton.setDashboardContent(activity.getString(R.string.str_dashboard_app_list), Gravity.CENTER, com.bigsmoke.main.player.R.drawable.ic_settings_app, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        refreshDataButton.setDashboardContent(activity.getString(R.string.str_refresh), Gravity.CENTER, com.bigsmoke.main.player.R.drawable.ic_refresh_fullwhite_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        addAppsButton.setDashboardContent(activity.getString(R.string.appsortcut), Gravity.CENTER, R.drawable.ic_round_apps_24, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        epgButton.setDashboardContent(activity.getString(R.string.str_dashboard_epg), Gravity.CENTER, com.bigsmoke.main.player.R.drawable.new_ic_epg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentButton.setDashboardContent(activity.getString(R.string.str_dashboard_recents), Gravity.CENTER, com.bigsmoke.main.player.R.drawable.new_ic_history, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        favouriteButton.setDashboardContent(activity.getString(R.string.str_dashboard_favourites), Gravity.CENTER, com.bigsmoke.main.player.R.drawable.new_ic_favourites, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsButton.setDashboardContent(activity.getString(R.string.str_dashboard_settings), Gravity.CENTER, com.bigsmoke.main.player.R.drawable.new_ic_settings, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpButton.setDashboardContent(activity.getString(R.string.str_dashboard_catch_up), Gravity.CENTER, com.bigsmoke.main.player.R.drawable.new_ic_catch_up, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingButton.setDashboardContent(activity.getString(R.string.str_dashboard_recording), Gravity.CENTER, com.bigsmoke.main.player.R.drawable.new_ic_recording, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenButton.setDashboardContent(activity.getString(R.string.str_dashboard_multi_screen), Gravity.CENTER, com.bigsmoke.main.player.R.drawable.new_ic_multi_screen, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchButton.setDashboardContent(activity.getString(R.string.str_search), Gravity.CENTER, com.bigsmoke.main.player.R.drawable.ic_search_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));

        appListButton.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        playlistLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        liveTvButton.setOnClickListener(this);
        moviesButton.setOnClickListener(this);
        seriesButton.setOnClickListener(this);
        epgButton.setOnClickListener(this);
        vpnButton.setOnClickListener(this);
        favouriteButton.setOnClickListener(this);
        catchUpButton.setOnClickListener(this);
        recordingButton.setOnClickListener(this);
        multiScreenButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);

        searchIcon.setOnClickListener(this);
        recentButton.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        playerLayout.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        refreshDataButton.setOnClickListener(this);
        addAppsButton.setOnClickListener(this);

        // Gives the Live TV tile the first D-pad focus when the dashboard opens.
        liveTvButton.requestFocus();
    }

    /**
     * Fills the header from the remote config, the connection info and stored preferences.
     * Visibility rules run in a fixed order, and later rules override earlier ones.
     */
    private void bindData() {
        CommonMethods.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        String appName = MyApplication.getInstance().getPrefManager().getAppType();
        // A default choice between the switch-account and logout icons, based on a specific
        // app-type string. When remoteConfig is non-null, the checks below replace it.
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        // With no connection info the account name falls back to the "unknown" string, and the
        // expiry-date block further down is skipped entirely.
        if (connectionInfo != null) {
            accountNameText.setText(connectionInfo.getFriendly_name());
        } else {
            accountNameText.setText(activity.getString(R.string.unknown));
        }
        if (remoteConfig != null) {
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
                settingIcon.setVisibility(View.VISIBLE);
            } else {
                settingIcon.setVisibility(View.GONE);
            }
            remoteConfig.isShowAppList();
            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }
            // Precedence for the account icons: multi-profile mode forces switch-account,
            // otherwise logout mode forces logout, otherwise switch-account. The app-type check
            // above decides only when remoteConfig is null.
            if (UtilMethods.isLogoutMode(remoteConfig)) {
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

        if (connectionInfo != null) {
            // In code-login mode, the expiry date is read from server info stored as JSON on the
            // connection. Otherwise it is looked up in the database by fetchExpiryDate.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    Gson gson = new Gson();
                    // A null JSON string gives a null model and "N/A". Malformed JSON or a
                    // non-numeric expiry value throws, and the catch below also shows "N/A".
                    ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            String timestampString = modelServerinfo.getUserInfo().getExpDate();
                            long timestamp = Long.parseLong(timestampString); // Convert the string to long
                            // The stored value counts seconds, so it is multiplied by 1000 for
                            // milliseconds; for example 86400 becomes 86400000. Using a long
                            // literal keeps the product in long arithmetic.
                            String formattedDateOMG = UtilMethods.formatDate(timestamp * 1000L, "dd MMM yyyy"); // Convert to milliseconds
                            expireDateText.setText(formattedDateOMG);
                            Log.e(TAG, "bindData: exp date: "+formattedDateOMG);
                        }else {
                            expireDateText.setText("N/A");
                        }
                    }else {
                        expireDateText.setText("N/A");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    expireDateText.setText("N/A");
                }
            } else {
                fetchExpiryDate();
            }
        }

        // The ticker is refreshed last, after remoteConfig has been loaded, because it depends on
        // the dashboard ticker flag.
        updateTicker();
    }

    /**
     * Parses the notification JSON from preferences. Gson returns null for a null or empty string,
     * so the ticker is hidden when nothing is stored or the remote config flag is off.
     */
    private void updateTicker() {
        String notificationModalString = MyApplication.getInstance().getPrefManager().getNotificationJson();
        Gson gson = new Gson();
        notifications = gson.fromJson(notificationModalString, ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // The marquee only scrolls after start; setting the text alone does not start it.
                tickerText.start();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * process looks up the user record and stores it in userInfo, and onResult then turns its
     * expiry field into display text. When no user record is found, expireDateText is left
     * unchanged.
     */
    @SuppressLint("StaticFieldLeak")
    private void fetchExpiryDate() {
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel userInfo;
            public String expiryText;

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if (userInfo != null) {
                    // An empty or null expiry means no limit, so the "unlimited" string is shown.
                    // Otherwise the seconds value is converted to milliseconds and formatted as
                    // day, short month and year.
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        expiryText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                    } else {
                        expiryText = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.debugLog("expire123_", String.valueOf(expiryText));
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }
                }
            }

            // A child profile reads the parent profile's user record, so children show the parent
            // account's expiry. Any other profile uses its own uid.
            @Override
            public Void process(Void... params) {
                if (CommonMethods.isChildProfile(remoteConfig)) {
                    userInfo = AppDatabase.initInstance(activity).getXstreamUser(connectionInfo.getParent_profile_id());
                } else {
                    userInfo = AppDatabase.initInstance(activity).getXstreamUser(connectionInfo.getUid());
                }
                return null;
            }
        }.execute();
    }

    /**
     * Every click is logged first and then dispatched by view id. Most branches start another
     * activity with the connection info, plus a media_type or a req_name and req_tag pair that
     * picks the target screen. A few branches check remote config permissions or ask for
     * confirmation first.
     */
    @Override
    public void onClick(View view) {
        Analytics2.getInstance().logClick(view,this);
        switch (view.getId()) {
            case R.id.ll_search:
            case R.id.iv_search:
                Intent searchIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
                break;
            case R.id.ll_livetv:
                openStreamList("live");
                break;
            case R.id.ll_movies:
                openStreamList("movie");
                break;
            case R.id.ll_series:
                openStreamList("series");
                break;
            case R.id.ll_epg:
                Intent epgIntent = new Intent(activity, CategoryListActivity.class);
                epgIntent.putExtra("connectionInfoModel", connectionInfo);
                epgIntent.putExtra("media_type", "epg");
                startActivity(epgIntent);
                break;
            case R.id.ll_vpn:
                // An unsubscribed user with a ready rewarded ad, where in-app subscription is
                // enabled in the activity's config, is shown the rewarded-unlock prompt instead.
                // Otherwise the VPN settings open only when the VPN flag is on, and every other
                // case shows a no-permission toast.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardedAdReady(activity.rewardedAd)) {
                    CommonMethods.showRewardedUnlock(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    Intent vpnIntent = new Intent(activity, SettingsFragmentActivity.class);
                    vpnIntent.putExtra("connectionInfoModel", connectionInfo);
                    vpnIntent.putExtra("req_name", RequestNames.VPN);
                    vpnIntent.putExtra("req_tag", 19);
                    startActivity(vpnIntent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_recent:
                Intent recentIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                recentIntent.putExtra("connectionInfoModel", connectionInfo);
                recentIntent.putExtra("media_type", "universal_history");
                startActivity(recentIntent);
                break;
            case R.id.ll_favourite:
                Intent favouriteIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                favouriteIntent.putExtra("connectionInfoModel", connectionInfo);
                favouriteIntent.putExtra("media_type", "universal_favourite");
                startActivity(favouriteIntent);
                break;
            case R.id.ll_catch_up:
                // Catch-up is gated by UtilMethods.canAccessCatchUp; when it denies access, a
                // toast is shown and nothing opens.
                if (UtilMethods.canAccessCatchUp(remoteConfig)) {
                    Intent catchUpIntent = new Intent(activity, CategoryListActivity.class);
                    catchUpIntent.putExtra("connectionInfoModel", connectionInfo);
                    catchUpIntent.putExtra("media_type", "catch_up");
                    startActivity(catchUpIntent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_recording:
                shareRecordings();
                break;
            case R.id.ll_multi_screen:
                Intent multiIntent = new Intent(activity, MultiScreenActivity.class);
                multiIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiIntent);
                break;
            case R.id.llplaylist:
                // The dialog wording depends on logout mode, but accepting always leads to
                // switchProfile, so logout and profile switch take the same path here.
                DialogUtils.showProfileDialog(activity, UtilMethods.isLogoutMode(remoteConfig)?"Are you sure want to Logout?":"Are you sure want to switch profile?", new DialogCallbacks.ProfileConfirmCallback() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        // An EPG download still running is stopped before switching.
                        EpgDownloader.isActive = false;

                        requestSwitchProfile(DashboardnineFragment.this);
                    }

                    @Override
                    public void onReject(Dialog dialog) {

                    }
                });
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);

                break;
            case R.id.iv_switch_account:
                // The account icon switches without confirmation. The EPG download flag is cleared
                // first, as in the confirmed paths.
                EpgDownloader.isActive = false;
                switchProfile();

                break;
            case R.id.iv_lock_app_list:
                Intent settingsIntentLock = new Intent(activity, SettingsFragmentActivity.class);
                settingsIntentLock.putExtra("connectionInfoModel", connectionInfo);
                settingsIntentLock.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                settingsIntentLock.putExtra("req_tag", 23);
                startActivity(settingsIntentLock);
                break;
            case R.id.iv_radio:
                Intent radioListIntent = new Intent(activity, LiveTVActivity.class);
                radioListIntent.putExtra("connectionInfoModel", connectionInfo);
                radioListIntent.putExtra("media_type", "radio_streams");
                startActivity(radioListIntent);
                break;
            case R.id.iv_wifi:
                // Opens the platform Wi-Fi settings through the standard settings action.
                Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiIntent);
                break;
            case R.id.iv_setting:
                // Leaving for system settings needs confirmation. Any failure to start either
                // activity is caught and shown as a short toast instead of crashing the dashboard.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.ConfirmCallback() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            // Prefer the Android TV settings app when it is installed
                            if (UtilMethods.isAppInstalled(activity, "com.android.tv.settings")) {
                                Intent tvSettingsIntent = new Intent();
                                tvSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                tvSettingsIntent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(tvSettingsIntent);
                            } else {
                                Intent systemSettingsIntent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(systemSettingsIntent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onReject(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.iv_logout:
                // Confirmed logout uses the same path as a profile switch: it stops the EPG
                // download and calls switchProfile.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.ConfirmCallback() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        EpgDownloader.isActive = false;
                        requestSwitchProfile(DashboardnineFragment.this);
                    }

                    @Override
                    public void onReject(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.iv_refresh:
                Intent settingsIntentRefresh = new Intent(activity, SettingsFragmentActivity.class);
                settingsIntentRefresh.putExtra("connectionInfoModel", connectionInfo);
                settingsIntentRefresh.putExtra("req_name", RequestNames.REFRESH_DATA);
                settingsIntentRefresh.putExtra("req_tag", 17);
                startActivity(settingsIntentRefresh);
                break;
            // Both the app-list icon and the app-list tile open the same settings page.
            case R.id.iv_app_list:
            case R.id.ll_app_list:
                Intent settingsIntentAppList = new Intent(activity, SettingsFragmentActivity.class);
                settingsIntentAppList.putExtra("connectionInfoModel", connectionInfo);
                settingsIntentAppList.putExtra("req_name", RequestNames.APP_LIST);
                settingsIntentAppList.putExtra("req_tag", 22);
                startActivity(settingsIntentAppList);
                break;
            case R.id.fl_player:
                // Without a chosen preview channel, the click is ignored. Otherwise the channel
                // and its category name go to the full-screen live screen so it can start from the
                // same channel and group.
                if (currentChannel == null) break;
                Intent intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("currentPlayingChannel", currentChannel);
                intent.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                activity.startActivity(intent);
                break;
            case R.id.iv_reminder_list:
                Log.e(TAG, "onClick: iv_reminder_list");
                Intent reminderIntent = new Intent(activity, RemainderListActivity.class);
                reminderIntent.putExtra("connectionInfoModel", connectionInfo);
                reminderIntent.putExtra("media_type", "catch_up");
                startActivity(reminderIntent);
                break;
            case R.id.ivNotification:
                Intent notificationIntent = new Intent(activity, AnnouncementActivity.class);
                notificationIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(notificationIntent);
                break;
            case R.id.ll_account:
                Intent accountIntent = new Intent(activity, SettingsFragmentActivity.class);
                accountIntent.putExtra("connectionInfoModel", connectionInfo);
                accountIntent.putExtra("req_name", RequestNames.ACCOUNT);
                accountIntent.putExtra("req_tag", 1);
                startActivity(accountIntent);
                break;

            // Starts the same refresh-data settings page as the refresh icon, but through the
            // activity rather than the fragment.
            case R.id.ll_refreshdata:
                Intent refreshIntent = new Intent(activity, SettingsFragmentActivity.class);
                refreshIntent.putExtra("req_name", RequestNames.REFRESH_DATA);
                refreshIntent.putExtra("req_tag", 17);
                refreshIntent.putExtra("connectionInfoModel", connectionInfo);
                activity.startActivity(refreshIntent);
                break;
            case R.id.ll_upgrade_to_premium:
                Intent upgradeIntent = new Intent(activity, SettingsFragmentActivity.class);
                upgradeIntent.putExtra("connectionInfoModel", connectionInfo);
                upgradeIntent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                upgradeIntent.putExtra("req_tag", 20);
                startActivity(upgradeIntent);
                break;
            // Opens the dialog where shortcut apps are added to or removed from the dashboard row.
            case R.id.ll_addapps1:
                showAppListDialog();
                break;
        }
    }

    /**
     * Loads the radio categories, stores them through setChannelList, and on result makes the
     * radio icon visible only when the list is non-empty. Nothing here hides the icon again.
     */
    @SuppressLint("StaticFieldLeak")
    private void fetchRadioChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if (getChannelList(DashboardnineFragment.this)!=null) {
                    if (!getChannelList(DashboardnineFragment.this).isEmpty()) {
                        hasRadioChannels=true;
                        getRadioIcon(DashboardnineFragment.this).setVisibility(View.VISIBLE);
                    }else {
                        hasRadioChannels=false;
                        Log.e(TAG, "onPostExecute: getradiochannel is   empty:");
                    }


                } else {
                    hasRadioChannels=false;
                    Log.e(TAG, "onPostExecute: getradiochannel is null");
                }

            }

            @Override
            public Void process(Void... params) {
                // Fields written here are read in onResult, so channelList is set before the check
                // there runs.
                List<LiveChannelModel> liveTVModelList = AppDatabase.initInstance(activity).getRadioCategories();
                setChannelList(DashboardnineFragment.this, liveTVModelList);
                return null;
            }
        }.execute();
    }

    /**
     * Rebuilds the dialog grid. It reloads the added apps on a worker thread, then builds the
     * installed list on the UI thread with each app flagged against them, and scrolls to the given
     * position so the grid stays where the user toggled.
     */
    @SuppressLint("StaticFieldLeak")
    public final void fillAppGrid(VerticalGridView appGrid, int position) {
        addedApps = new ArrayList<>();

        // Initialize app loading
        new AsyncTask<ExternalAppModel, Void, Void>() {

            // Runs on the UI thread before the background load. The list is cleared and replaced
            // with an empty one, so code that reads it during the load sees no apps.
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (getAddedApps(DashboardnineFragment.this) != null) {
                    getAddedApps(DashboardnineFragment.this).clear();
                }
                setAddedApps(DashboardnineFragment.this, new ArrayList<>());
            }

            @Override
            protected Void doInBackground(ExternalAppModel... externalAppModels) {
                // Runs off the UI thread; the database result replaces the field.
                setAddedApps(DashboardnineFragment.this, AppDatabase.initInstance(activity).getExternalAppList());
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                Log.e(TAG, "onPostExecute: alreadyaddedlist:" + getAddedApps(DashboardnineFragment.this).size());

                // Installed apps are matched against the freshly loaded added list, so the flags
                // reflect the toggle that was just saved.
                setInstalledApps(DashboardnineFragment.this, fetchInstalledApps(DashboardnineFragment.this));
                appGridAdapter = new ExternalAppAdapter(activity, getInstalledApps(DashboardnineFragment.this), new ExternalAppAdapter.ExternalAppClickListener() {
                    @Override
                    public void onItemLongClick(ExternalAppAdapter.ExternalAppViewHolder holder, int position) {
                    }

                    @Override
                    public void onItemClick(ExternalAppAdapter.ExternalAppViewHolder holder, int position) {
                        Log.e(TAG, "onClick: position" + position);
                        // The click position indexes installedApps, which this adapter displays.
                        toggleAppAt(DashboardnineFragment.this, position);
                    }
                }, position);

                // On TV layouts the leanback grid is set to one column; on other layouts a
                // single-column GridLayoutManager is set instead.
                if (CommonMethods.isTvLayout(activity)) {
                    appGrid.setNumColumns(1);
                } else {
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);

                    appGrid.setLayoutManager(layoutManager);
                }

                appGrid.setAdapter(appGridAdapter);

                appGridAdapter.notifyDataSetChanged();
                // Scrolling to the toggled position keeps the focused item in view after the
                // adapter is replaced.
                appGrid.scrollToPosition(position);

            }
        }.execute();

    }

    /**
     * Releases the player created in bindViews. A released MediaPlayer cannot be used again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    /**
     * Pauses preview playback and raises isPaused, so a stream that finishes preparing while
     * paused does not start.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Only clears isPaused; playback is not restarted here.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        Log.e(TAG, "onResume: called");
    }

    /**
     * If the app named by AppConstants.SHARE_PACKAGE is installed, sends it explicit intents that
     * ask it to show its recording list. Otherwise it opens the built-in recording list settings
     * page.
     */
    private void shareRecordings() {
        if (CommonMethods.isPackageAvailable(activity, AppConstants.SHARE_PACKAGE)) {
            // checking the app present in the device

            List<Intent> targetedShareIntents = new ArrayList<>();

            // Get all applications present in the device that support sending messages.

            PackageManager packageManager = activity.getPackageManager();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            shareIntent.setType("*/*");    // Set the type of the Intent.

            // Lists every activity that accepts ACTION_SEND for any MIME type, then keeps only
            // those whose package name contains the share package string.
            List<ResolveInfo> resInfos = packageManager.queryIntentActivities(shareIntent, 0);


            for (int i = 0; i < resInfos.size(); i++) {

                // Extract the package name of the application.

                ResolveInfo resInfo = resInfos.get(i);

                String packageName = resInfo.activityInfo.packageName;

                Log.e("Package Name", packageName);

                // Each matching activity gets an explicit intent carrying the theme colors and
                // remote config as JSON, a request type, this app's package name, and the storage
                // path settings.
                if (packageName.contains(AppConstants.SHARE_PACKAGE)) {


                    // Only the recording app's share targets are added.

                    Intent intent = new Intent();

                    intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));

                    intent.setAction(Intent.ACTION_SEND);

                    intent.setType("*/*");

                    // The remote config is serialized anew for each match. A null remoteConfig
                    // becomes the JSON literal null.
                    Gson gson = new Gson();
                    String remote_json = gson.toJson(remoteConfig);

                    Bundle recordingArgs = new Bundle();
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

                    recordingArgs.putString("colorModelforrecording", gson.toJson(colorModel));
                    recordingArgs.putString("remoteConfigModelforrecording", remote_json);
                    recordingArgs.putString("reqtype", "showrecordinglist");
                    recordingArgs.putString("currently_selected_background_image", AppConstants.SELECTED_BACKGROUND_IMAGE);

                    intent.putExtra("showrecordinglist", recordingArgs);
                    intent.putExtra("pkgname", activity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getPath());
                    intent.setPackage(packageName);

                    // Add the new Intent to the list.

                    targetedShareIntents.add(intent);
                }
            }

            // With no matching activity, nothing opens. Otherwise the first intent becomes the
            // chooser target and the rest are offered as extra choices; for example, three matches
            // give one target plus two initial intents.
            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // then pick one of the custom intent from he list and pass to createChooser().

                shareIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                shareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[0]));
                activity.startActivity(shareIntent);
            }
        } else {
            // Without the share package, recordings are shown through the settings page with the
            // recording-list request.
            Intent settingsIntentRecording = new Intent(activity, SettingsFragmentActivity.class);
            settingsIntentRecording.putExtra("req_name", RequestNames.RECORDING_LIST);
            settingsIntentRecording.putExtra("req_tag", 12);
            settingsIntentRecording.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(settingsIntentRecording);
        }
    }

    /**
     * Sets switchingProfile before switching, so player errors that arrive during the switch no
     * longer trigger channel reloads.
     */
    @SuppressLint("StaticFieldLeak")
    private void switchProfile() {
        switchingProfile = true;
        CommonMethods.switchToProfile(activity, connectionInfo, remoteConfig);
    }

    /**
     * Hands the stream type ("live", "movie" or "series") to UtilMethods.openStreams along with
     * the connection info.
     */
    @SuppressLint("StaticFieldLeak")
    private void openStreamList(final String stream_type) {
        UtilMethods.openStreams(activity, connectionInfo,stream_type);
    }


    /**
     * Loads a URL into the preview player with one HTTP header built from the remote config's key
     * and value. A null URL only hides the spinner. Any exception, including one from a null
     * remoteConfig, is caught and also hides the spinner.
     */
    private void playUrl(String url) {
        UtilMethods.debugLog("groupList123_url",String.valueOf(url));
        if (url != null) {
            try {
                // reset returns the player to the idle state from any state, which setDataSource
                // requires, so a new channel can be loaded over a playing or failed one.
                mediaPlayer.reset();
                Map<String, String> headers = new HashMap<>();
                headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
                mediaPlayer.setDataSource(activity, Uri.parse(url), headers);
                // Preparation is asynchronous, so the spinner stays visible until the prepared or
                // buffering-end callback hides it.
                mediaPlayer.prepareAsync();
                progressBar.setVisibility(View.VISIBLE);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // When the fragment is paused, the prepared stream is not started and the
                        // spinner stays visible.
                        if (!isPaused) {
                            progressBar.setVisibility(View.GONE);
                            mediaPlayer.start();
                            isVideoPlaying = true;
                        }
                    }
                });
                // Each error increments errorCount and loads the channel at that index. Once a
                // profile switch has started, errors are counted but nothing is reloaded.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        UtilMethods.debugLog("groupList123_error", String.valueOf(what));

                        // Each failure moves on to the next channel of the group
                        errorCount++;
                        if (!switchingProfile) {
                            retryChannelAt(DashboardnineFragment.this, errorCount);
                        }

                        // Returning true marks the error as handled, so the player does not also
                        // call a completion listener.
                        return true;
                    }
                });
                // Buffering start and end toggle the spinner. Returning false tells the player the
                // info was not consumed.
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        UtilMethods.debugLog("groupList123_onInfo",String.valueOf(what));
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            progressBar.setVisibility(View.VISIBLE);
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            progressBar.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
            } catch (Exception e) {

                e.printStackTrace();
                progressBar.setVisibility(View.GONE);

            }
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Picks a live channel for the preview and resolves its stream URL, then plays it. onStart2
     * shows the spinner and clears isVideoPlaying, process chooses the channel and URL, and
     * onResult passes the URL (possibly null) to playUrl.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannelAt(final int position) {
        new BackgroundTask<Void, Void>() {
            public String streamUrl;

            @Override
            public void onStart2() {
                super.onStart2();
                progressBar.setVisibility(View.VISIBLE);

                isVideoPlaying = false;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);

                // A null streamUrl makes playUrl only hide the spinner shown in onStart2.
                playUrl(streamUrl);
            }

            @Override
            public Void process(Void... params) {
                // Both database reads use the connection's uid. The flag true and the type "live"
                // select the live channels whose first entry names the fallback group.
                List<LiveChannelModel> liveChannelList = AppDatabase.initInstance(activity).getLiveChannelsAll(connectionInfo.getUid(), true, "live");
                LiveChannelWithEpgModel savedChannel = AppDatabase.initInstance(activity).getLiveChannelWithEpg(connectionInfo.getUid());
                    // A channel returned by getLiveChannelWithEpg is used only at position 0, so a
                    // failing one is not reloaded. Only when that lookup is null is position used,
                    // as an index into the group named by the category of the first live channel.
                    boolean picked = false;
                    if (savedChannel==null){
                        List<LiveChannelWithEpgModel> groupChannels = liveChannelList == null || liveChannelList.isEmpty() ? null : AppDatabase.initInstance(activity).getLiveChannelWithEpgGroup(connectionInfo.getUid(),liveChannelList.get(0).getCategory_name());
                        UtilMethods.debugLog("groupList123_liveChannelList",String.valueOf(groupChannels));
                        // If position is past the end of the group, nothing is loaded, so the
                        // previous channel is not played again.
                        if (groupChannels!=null&&groupChannels.size()>position){
                            setCurrentChannel(DashboardnineFragment.this, groupChannels.get(position));
                            picked = true;
                        }
                    }else if (position == 0) {
                        setCurrentChannel(DashboardnineFragment.this, savedChannel);
                        picked = true;
                    }
                    if (picked && getCurrentChannel(DashboardnineFragment.this)!=null) {
                        LiveChannelModel liveTVModel = getCurrentChannel(DashboardnineFragment.this).getLiveTVModel();
                        if (liveTVModel != null) {
                            // A stream id that already contains "http" is used as the full URL.
                            // Otherwise a URL is built for the "live" type with the "ts" extension
                            // and the channel's stored TS and M3U8 links.
                            if (liveTVModel.getStream_id().contains("http")){
                                streamUrl=liveTVModel.getStream_id();
                            }else {
                                streamUrl = CommonMethods.buildStreamUrl(activity, connectionInfo, "live", liveTVModel.getStream_id(),"ts",liveTVModel.getLinkTS(),liveTVModel.getLinkM3u8());
                            }
                        }
                    }

                return null;
            }
        }.execute();
    }

    /**
     * Static forwarders below take an explicit instance and touch only that instance's fields or
     * methods. The anonymous tasks and listeners in this class call them with
     * DashboardnineFragment.this.
     */
    public static void fillAppGridStatic(DashboardnineFragment instance, VerticalGridView appListGrid, int position) {
        instance.fillAppGrid(appListGrid, position);
    }

    public static void reloadAddedApps(DashboardnineFragment instance) {
        instance.loadAddedApps();
    }

    public static ProgressBar getProgressBar(DashboardnineFragment instance) {
        return instance.progressBar;
    }

    public static void setVideoPlaying(DashboardnineFragment instance, boolean b) {
        instance.isVideoPlaying=b;
    }

    /**
     * The index passed from the error listener is errorCount, so each failure asks for one channel
     * further along the group.
     */
    public static void retryChannelAt(DashboardnineFragment instance, int index) {
        instance.loadChannelAt(index);
    }

    public static int getErrorCount(DashboardnineFragment instance) {
        return instance.errorCount;
    }

    /**
     * Lets other code reset the retry index; the next error then continues counting from the new
     * value.
     */
    public static void setErrorCount(DashboardnineFragment instance, int errorCount) {
        instance.errorCount=errorCount;
    }

    public static MediaPlayer getMediaPlayer(DashboardnineFragment instance) {
        return instance.mediaPlayer;
    }

    public static void playStream(DashboardnineFragment instance, String streamUrl) {
        instance.playUrl(streamUrl);
    }

    public static boolean isPaused(DashboardnineFragment instance) {
        return instance.isPaused;
    }

    public static String getFocusedSection(DashboardnineFragment instance) {
        return instance.focusedSection;
    }

    public static void setFocusedSection(DashboardnineFragment instance,String section) {
        instance.focusedSection=section;
    }

    public static void requestSwitchProfile(DashboardnineFragment instance) {
        instance.switchProfile();
    }

    public static void setCurrentChannel(DashboardnineFragment instance, LiveChannelWithEpgModel liveChannelWithEpgModel) {
        instance.currentChannel=liveChannelWithEpgModel;
    }

    public static LiveChannelWithEpgModel getCurrentChannel(DashboardnineFragment instance) {
        return instance.currentChannel;
    }

    /**
     * Raw List types are used, so callers must cast elements; this class fills the list with
     * LiveChannelModel entries.
     */
    public static void setChannelList(DashboardnineFragment instance, List liveChannelModelList) {
        instance.channelList=liveChannelModelList;
    }

    public static List getChannelList(DashboardnineFragment instance) {
        return instance.channelList;
    }

    public static ImageView getRadioIcon(DashboardnineFragment instance) {
        return instance.radioIcon;
    }

    public static RemoteConfigModel getRemoteConfig(DashboardnineFragment instance) {
        return instance.remoteConfig;
    }

    public static ConnectionInfoModel getConnectionInfo(DashboardnineFragment instance) {
        return instance.connectionInfo;
    }

    public static DashBoardActivity getDashBoardActivity(DashboardnineFragment instance) {
        return instance.activity;
    }

    public static List getInstalledApps(DashboardnineFragment instance) {
        return instance.installedApps;
    }

    /**
     * Position indexes installedApps as shown in the dialog grid.
     */
    public static void toggleAppAt(DashboardnineFragment instance, int position) {
        instance.toggleApp(position);
    }

    public static void showAddedAppsStatic(DashboardnineFragment instance) {
        instance.showAddedApps();
    }

    public static List fetchInstalledApps(DashboardnineFragment instance) {
        return instance.loadInstalledApps();
    }

    public static TextView getExpireDateText(DashboardnineFragment instance) {
        return instance.expireDateText;
    }

    public static List getAddedApps(DashboardnineFragment instance) {
        return instance.addedApps;
    }

    /**
     * Replaces the list reference rather than its contents, so references obtained earlier keep
     * pointing at the old list.
     */
    public static void setAddedApps(DashboardnineFragment instance,List apps) {
        instance.addedApps=apps;
    }
    public static void setInstalledApps(DashboardnineFragment instance,List apps) {
        instance.installedApps=apps;
    }

    /**
     * Shows the shortcut row when the added list has entries and the empty-state view otherwise.
     * The row setup is posted so it runs later on the UI thread, after the row has been made
     * visible, and the adapter takes the row's height and width as read at that time.
     */
    public final void showAddedApps() {
        if (addedApps != null && !addedApps.isEmpty()) {
            appsRow.setVisibility(View.VISIBLE);
            notFoundView.setVisibility(View.GONE);

            appsRow.post(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "setupappliastonmainscreen: alreadyaddedlist is not null:"+getAddedApps(DashboardnineFragment.this).size());
                    appsRow.setNumRows(1);
                    appsRow.setLoop(false);
                    appsRow.setPreserveFocusAfterLayout(true);
                    // Reverses the shared list in place, so the row shows the database order
                    // backwards, and click positions index the same reversed list. For example,
                    // stored A, B, C are shown as C, B, A, and a click at position 0 launches C.
                    Collections.reverse(getAddedApps(DashboardnineFragment.this));
                    appsRowAdapter = new HorizontalAppAdapter(activity, getAddedApps(DashboardnineFragment.this), new HorizontalAppAdapter.HorizontalAppListener() {
                        @Override
                        public void onItemClick(HorizontalAppAdapter.HorizontalAppViewHolder holder, int position) {
                            ExternalAppModel externalAppModel = (ExternalAppModel) getAddedApps(DashboardnineFragment.this).get(position);

                            // Packages without a launch intent return null and are ignored, so
                            // clicking a shortcut for an app that has no launcher entry does
                            // nothing.
                            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(externalAppModel.getPlayer_package_name());
                            if (intent != null) {
                                activity.startActivity(intent);
                            }
                        }

                        @Override
                        public void onItemLongClick(HorizontalAppAdapter.HorizontalAppViewHolder holder, int position) {
                        }

                        @Override
                        public void onItemFocus(HorizontalAppAdapter.HorizontalAppViewHolder holder, int position) {
                            Log.e(TAG, "onFocused: position:" + position);
                        }

                    }, appsRow.getHeight(), appsRow.getWidth());
                    appsRow.setAdapter(appsRowAdapter);

                    // A one-element array lets the listener replace the remembered view. Each new
                    // selection unmarks the previous item before marking the new one, so at most
                    // one item is marked selected.
                    final View[] selectedView = {null};

                    appsRow.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            // The section is cleared and then set to "apps" on every selection, so
                            // after any selection in the row it stays "apps".
                            if (getFocusedSection(DashboardnineFragment.this) != null) {
                                setFocusedSection(DashboardnineFragment.this, null);
                            }

                            setFocusedSection(DashboardnineFragment.this, "apps");
                            if (selectedView[0] != null) {
                                selectedView[0].setSelected(false);
                            }
                            View v = ((HorizontalAppAdapter.HorizontalAppViewHolder) child).itemView;
                            selectedView[0] = v;
                            v.setSelected(true);
                            // Recorded for handlekeyleft; position 0 marks the left edge of the
                            // row.
                            selectedAppPosition = position;
                            Log.e(TAG, "onChildViewHolderSelected: currentlySelectedPosition:" + selectedAppPosition);

                        }
                    });

                    appsRowAdapter.notifyDataSetChanged();
                }
            });


        } else {
            // An empty or null list hides the row and shows the empty-state view instead.
            appsRow.setVisibility(View.GONE);
            notFoundView.setVisibility(View.VISIBLE);
            Log.e(TAG, "setupappliastonmainscreen: alreadyaddedlist is null or empty");
        }
    }

    // Moves focus back to the add-apps button when leaving the first app of the row
    public final boolean handlekeyleft() {
        if (focusedSection!=null && focusedSection.equals("apps")) {
            // Focus moves only when the focused view has the app-list id and the selected position
            // is 0 or -1. Returning true tells the caller the key was consumed.
            if ((activity.getCurrentFocus()!=null && activity.getCurrentFocus().getId() == R.id.parent_app_list) && selectedAppPosition < 1) {
                Log.e(TAG, "onKeyLeft: matched ");
                addAppsButton.requestFocus();
                return true;
            } else {
                Log.e(TAG, "onKeyLeft:mContext.getCurrentFocus() is null or not matched ");
            }
        }else {
            Log.e(TAG, "onKeyLeft: _currentfocus null or not set");

        }
        return false;
    }

    /**
     * Reloads the stored shortcuts on a worker thread and, back on the UI thread, rebuilds the row
     * through showAddedApps. onCreateView calls it, and so does closing the dialog.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadAddedApps() {

        // The field is replaced with an empty list right away, so until the load finishes, any
        // reader sees no added apps.
        addedApps = new ArrayList<>();

        // Initialize app loading
        new AsyncTask<ExternalAppModel, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                if (getAddedApps(DashboardnineFragment.this) != null) {
                    getAddedApps(DashboardnineFragment.this).clear();
                }
                setAddedApps(DashboardnineFragment.this, new ArrayList<>());
            }

            @Override
            protected Void doInBackground(ExternalAppModel... externalAppModels) {
                // Runs off the UI thread; the query result replaces the field that showAddedApps
                // reads.
                setAddedApps(DashboardnineFragment.this, AppDatabase.initInstance(activity).getExternalAppList());
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                // Runs on the UI thread, where the row views may be changed.
                showAddedAppsStatic(DashboardnineFragment.this);
            }
        }.execute();
    }

    /**
     * Adds or removes the installed app at the position in the shortcut database, then refills the
     * dialog grid at that position so the flags and scroll position reflect the change.
     */
    @SuppressLint("StaticFieldLeak")
    public final void toggleApp(int position) {
        new BackgroundTask<Void, Void>() {

            @Override
            public void onResult(Void result) {
                super.onResult(result);

                fillAppGridStatic(DashboardnineFragment.this, appListGrid, position);
            }

            @Override
            public Void process(Void... params) {
                // The position must be valid in installedApps as the dialog last built it.
                ExternalAppModel model = (ExternalAppModel) getInstalledApps(DashboardnineFragment.this).get(position);
                if (model.getIsadded().equalsIgnoreCase("true")) {
                    // Removes every added entry whose package matches ignoring case, so duplicates
                    // of the same package are removed together.
                    for (ExternalAppModel model1 : (List<ExternalAppModel>) getAddedApps(DashboardnineFragment.this)) {
                        if (model1.getPlayer_package_name().equalsIgnoreCase(model.getPlayer_package_name())) {
                            AppDatabase.initInstance(activity).removeExternalApp(model1.getUid());
                        }
                    }
                } else {
                    // A non-added app is saved as is; its isadded flag comes from
                    // loadInstalledApps.
                    AppDatabase.initInstance(activity).saveExternalApp(model);
                }

                return null;
            }
        }.execute();
    }

    /**
     * Only a D-pad left press is handled here. It returns true when handlekeyleft moved focus, and
     * false otherwise so the caller can handle the key.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {


            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (handlekeyleft()) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    public final List<ExternalAppModel> loadInstalledApps() {
        installedApps = new ArrayList<>();
        final PackageManager pm = activity.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Lists activities with the launcher category. An app with several launcher activities
        // appears once per activity.
        List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);

        // Sorted by the label the package manager shows, so the dialog lists apps alphabetically
        // by display name.
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
        for (int i = 0; i < apps.size(); i++) {
            ResolveInfo ri = apps.get(i);
            UtilMethods.debugLog("field1234_", String.valueOf(ri.activityInfo.packageName));

            ExternalAppModel model = new ExternalAppModel();
            String applicationName = ri.loadLabel(pm).toString();
            model.setPlayer_name(applicationName);
            model.setPlayer_package_name(ri.activityInfo.packageName);

            // A package is flagged added if any stored shortcut has the same package name ignoring
            // case. The loop stops at the first match, so a false from an earlier entry is
            // overwritten by the true.
            if (addedApps != null && !addedApps.isEmpty()) {
                Log.e(TAG, "loadinstalledapps: alreadyaddedlist not null");
                for (ExternalAppModel model1 : addedApps) {
                    if (model1.getPlayer_package_name().equalsIgnoreCase(ri.activityInfo.packageName)) {
                        Log.e(TAG, "loadinstalledapps: found matched to added");
                        model.setIsadded("true");
                        break;
                    } else {
                        model.setIsadded("false");

                    }
                }
            } else {
                Log.e(TAG, "loadinstalledapps: alreadyaddedlist  null");
                model.setIsadded("false");
            }
            installedApps.add(model);
        }

        return installedApps;
    }

    /**
     * Opens a full-screen dialog listing installed apps, starting at position 0. Both the OK
     * button and Back dismiss it and reload the dashboard shortcut row.
     */
    public final void showAppListDialog() {
        // Back is overridden so that leaving the dialog without OK still refreshes the row with
        // the toggles made.
        appListDialog = new Dialog(activity, R.style.ThemeDialog) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                Log.e(TAG, "onBackPressed: called from dialog");
                appListDialog.dismiss();

                reloadAddedApps(DashboardnineFragment.this);
            }
        };

        appListDialog.setContentView(R.layout.dialog_app_list);
        TextView ok = appListDialog.findViewById(R.id.btn_ok);

        appListGrid = appListDialog.findViewById(R.id.rv_appsdialog);

        // appListGrid is set just before this call, so toggleApp refills the same grid later.
        fillAppGrid(appListGrid, 0);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appListDialog.dismiss();
                reloadAddedApps(DashboardnineFragment.this);
            }
        });
        // The window is made to fill the screen in both dimensions after the content is set.
        appListDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        appListDialog.show();
    }
}
