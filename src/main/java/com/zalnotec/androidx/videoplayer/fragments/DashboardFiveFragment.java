/*
 * Builds a dashboard screen of menu tiles and icons. Each one opens another activity. It also
 * shows the account name, the expiry date and a notification ticker, and plays a muted-size live
 * channel preview in a TextureView. onCreate captures the host DashBoardActivity and its static
 * connection info. onCreateView then runs bindViews, bindData and loadRadioChannels in that order,
 * because data binding and playback use views and fields the earlier steps set. Each onResume
 * starts the preview through loadFirstPlayingUrl, which picks a channel on a BackgroundTask and
 * hands its URL to playUrl. Player errors bump retryCount, which becomes the index of the next
 * channel tried. onPause pauses the single shared MediaPlayer and onDestroy releases it.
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
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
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

import app.common.AppConstants;
import app.common.Analytics2;
import app.common.RequestNames;

import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import app.helper.FocusScaleListener;

import app.epg.EpgDownloader;

/**
 * Acts as its own click listener, so every clickable view is routed through the single onClick
 * switch on view id.
 */
public class DashboardFiveFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "DashboardFiveFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String param1;
    public String param2;
    /**
     * Snapshot of DashBoardActivity's static connection info taken in onCreate. Its uid keys every
     * repository lookup here, and it is passed to launched screens as the "connectionInfoModel"
     * extra.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Host activity cast in onCreate. Every string, resource and view lookup goes through it, so
     * bindViews and bindData work only after onCreate has run.
     */
    public DashBoardActivity activity;
    public ImageView notificationIcon;

    public RelativeLayout tickerLayout;
    public TextView tickerTitle;
    public MarqueeView tickerText;
    /**
     * Created once per view in bindViews and reused for every stream by calling reset() in
     * playUrl. Released in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Cleared when a channel lookup starts and set once a prepared stream actually starts playing.
     */
    public boolean isLoading = false;
    public TextView noContentText;
    /**
     * Tracks the fragment's paused state so that a stream finishing preparation after onPause is
     * not started.
     */
    public boolean isPaused = false;
    /**
     * Counts player errors and doubles as the channel index for the next lookup. After two failed
     * streams it is 2, so the third channel of the first category is tried, and onResume reuses
     * the same value.
     */
    public int retryCount = 0;
    /**
     * Channel whose stream is being prepared or played. Each lookup clears it first, and a click
     * on the player does nothing while it is null.
     */
    public LiveChannelWithEpgModel currentChannel;
    public FrameLayout playerContainer;
    public TextureView textureView;
    public ProgressBar progressBar;
    public boolean hasRadioChannels = false;
    /**
     * Set just before logout starts. While it is true, player errors no longer trigger another
     * channel lookup.
     */
    public boolean isResettingPlaylist = false;

    /**
     * Replaced on the background thread by loadRadioChannels and read only in that task's result
     * callback.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();
    public ModelNotifications notifications;
    public MastermindDashboardTextView liveTvButton, moviesButton, seriesButton, epgButton, vpnButton,
            recentButton, favouriteButton, settingsButton, catchUpButton, recordingButton,
            multiScreenButton, searchButton, appListButton, accountButton, button247, remoteSupportButton;
    public ImageView radioIcon, lockAppListIcon, appListIcon, switchAccountIcon, logoutIcon,
            searchIcon, settingIcon, wifiIcon, reminderIcon, refreshIcon, appLogo;
    public TextView accountNameText, expireDateText;
    /**
     * Loaded from MyApplication in bindData, so it stays null until then. It supplies visibility
     * flags, the playback header and the permission checks in onClick.
     */
    public RemoteConfigModel remoteConfig;

    /**
     * Packs both strings into the argument bundle so that onCreate can read them back, including
     * when the system recreates the fragment.
     */
    public static DashboardFiveFragment newInstance(String param1, String param2) {
        DashboardFiveFragment fragment = new DashboardFiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @SuppressLint("StaticFieldLeak")
    private void resetLastLoginPlayList() {
        isResettingPlaylist = true;
        Log.e(TAG, "resetLastLoginPlayList: called 1");

        CommonMethods.logoutMe(activity, connectionInfo, remoteConfig);
    }

    /**
     * Looks up every view in the inflated layout and sets labels and icons on the tiles. It
     * attaches FocusScaleListener instances with factor 1.7f to the small icons, registers this
     * fragment as click listener, and creates the MediaPlayer whose surface is attached once the
     * TextureView is ready.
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
        accountButton = view.findViewById(R.id.ll_account);
        button247 = view.findViewById(R.id.ll_247);
        remoteSupportButton = view.findViewById(R.id.ll_remotesupport);
        radioIcon = view.findViewById(R.id.iv_radio);
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);
        noContentText = view.findViewById(R.id.txt_no_content);
        noContentText.setVisibility(View.GONE);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitle = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        playerContainer = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);

        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        // Shows the notification icon unless UtilMethods.shouldHideNotifications says to hide it.
        if (!UtilMethods.shouldHideNotifications(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }
        progressBar = view.findViewById(R.id.progressBar_player);
        // The player exists before it has a surface. The surface is only set when the TextureView
        // reports its SurfaceTexture as available, which may be after a data source is already
        // set.
        mediaPlayer = new MediaPlayer();

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            // The Surface wrapping the texture is kept so that the destroy callback can release
            // the same object it created.
            private Surface surface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // The Surface wraps the texture the view just made available and becomes the
                // player's video output.
                if (mediaPlayer != null) {
                    surface = new Surface(surfaceTexture);
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Releasing the wrapper and clearing the field means a later available-callback
                // builds a fresh Surface instead of reusing a dead one.
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });

        // Each tile gets a label, a second argument of 17 (15 for favourites and recording), a
        // drawable and a pixel size. getDimension returns a float that the int cast truncates, and
        // recents, favourites and search pass 0 instead.
        liveTvButton.setDashboardContent(activity.getString(R.string.str_dashboard_live_tv), 17,
                (R.drawable.new_ic_tv), (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesButton.setDashboardContent(activity.getString(R.string.str_dashboard_movie), 17,
                (R.drawable.new_ic_movies), (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        seriesButton.setDashboardContent(activity.getString(R.string.str_dashboard_series), 17,
                (R.drawable.new_ic_series), (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        vpnButton.setDashboardContent(activity.getString(R.string.str_dashboard_vpn), 17,
                (R.drawable.ic_settings_vpn_svg), (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        appListButton.setDashboardContent(activity.getString(R.string.str_dashboard_app_list), 17,
                (R.drawable.ic_settings_app), (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        epgButton.setDashboardContent(activity.getString(R.string.str_dashboard_epg), 17,
                (R.drawable.new_ic_epg), (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentButton.setDashboardContent(activity.getString(R.string.str_dashboard_recents), 17,
                (R.drawable.new_ic_history), 0);
        favouriteButton.setDashboardContent(activity.getString(R.string.str_dashboard_favourites), 15,
                (R.drawable.new_ic_favourites), 0);
        settingsButton.setDashboardContent(activity.getString(R.string.str_dashboard_settings), 17,
                (R.drawable.new_ic_settings), (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        catchUpButton.setDashboardContent(activity.getString(R.string.str_dashboard_catch_up), 17,
                (R.drawable.new_ic_catch_up), (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingButton.setDashboardContent(activity.getString(R.string.str_dashboard_recording), 15,
                (R.drawable.new_ic_recording), (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        multiScreenButton.setDashboardContent(activity.getString(R.string.str_dashboard_multi_screen), 17,
                (R.drawable.new_ic_multi_screen), (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchButton.setDashboardContent(activity.getString(R.string.str_search), 17,
                (R.drawable.ic_search_svg), 0);
        accountButton.setDashboardContent(activity.getString(R.string.settings_acc), 17,
                (R.drawable.ic_dashboard_acc_info), (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        button247.setDashboardContent(activity.getString(R.string.str_dashboard_247), 17,
                (R.drawable.ic_247_video_white_24dp), (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        remoteSupportButton.setDashboardContent(activity.getString(R.string.str_dashboard_remotesupport), 17,
                (R.drawable.ic_share_screen_white_svg), (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));

        // The remaining top-bar icons get the same FocusScaleListener with factor 1.7f as the
        // radio and notification icons.
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));

        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);
        appListButton.setOnClickListener(this);
        accountButton.setOnClickListener(this);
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

        // The player container starts clickable. playUrl later removes this listener when there is
        // no URL and restores it when there is one.
        playerContainer.setOnClickListener(this);
        button247.setOnClickListener(this);
        remoteSupportButton.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        // Live TV takes initial focus so that D-pad navigation has a starting tile.
        liveTvButton.requestFocus();
    }

    /**
     * Reads remote config and preferences into the header views. Later visibility checks override
     * earlier ones, and updateTicker is called last because it depends on the remoteConfig field
     * assigned here.
     */
    private void bindData() {
        CommonMethods.loadLogo(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();

        String appName = MyApplication.getInstance().getPrefManager().getAppName();


        // Sets the default choice between switch-account and logout for one specific app name.
        // When remote config is present, the profile checks below overwrite this.
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        // Reads the static DashBoardActivity field directly, the same source onCreate copied into
        // connectionInfo.
        if (DashBoardActivity.connectionInfo != null) {
            accountNameText.setText(DashBoardActivity.connectionInfo.getFriendly_name());
        } else {
            accountNameText.setText(activity.getString(R.string.unknown));
        }
        // A selected TextView is what lets marquee ellipsizing scroll, so long names can move if
        // the layout enables it.
        accountNameText.setSelected(true);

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
            if (remoteConfig.isShowAppList()) {
                appListButton.setVisibility(View.VISIBLE);
            } else {
                appListButton.setVisibility(View.GONE);
            }
            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }

            // Precedence: a single profile shows logout, otherwise switch-account is shown, and a
            // multi-profile setting then forces switch-account. For example, with both single and
            // multi profile true, switch-account ends visible and logout hidden.
            if (UtilMethods.isSingleProfile(remoteConfig)) {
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

        // With no connection info, the expiry text keeps whatever the layout gave it.
        if (connectionInfo != null) {
            // In code mode the expiry comes from a JSON blob stored on the connection rather than
            // from the database. The expDate string is in seconds and is multiplied by 1000 into
            // milliseconds, so "1234" becomes 1234000 before formatting as "dd MMM yyyy".
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            String formatedDate = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expireDateText.setText(formatedDate);
                            Log.e(TAG, "bindData: exp date: " + formatedDate);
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
                expireDateText.setSelected(true);
            } else {
                // Every other mode reads the expiry asynchronously from the stored user record.
                loadExpireDate();
            }
        }
        updateTicker();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                radioChannels = PlaylistRepository.initInstance(getHostActivity()).getRadioCategories();
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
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
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpireDate() {
        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel userInfo;
            String expireText;

            @Override
            public Void process(Void... params) {

                if (CommonMethods.isParentProfileEnabled(remoteConfig)) {
                    userInfo = PlaylistRepository.initInstance(getHostActivity()).getXstreamUser(connectionInfo.getParent_profile_id());
                } else {
                    userInfo = PlaylistRepository.initInstance(getHostActivity()).getXstreamUser(connectionInfo.getUid());
                }

                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);

                // A missing user record leaves the expiry text untouched.
                if (userInfo != null) {
                    // A null or empty expiry is shown as unlimited. A numeric value in seconds is
                    // scaled to milliseconds and formatted, and a non-numeric value shows "N/A".
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            Long expiredDate = Long.parseLong(userInfo.getExpiry_date()) * 1000;
                            expireText = UtilMethods.formatDate(expiredDate, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expireText = "N/A";
                        }
                    } else {
                        expireText = getHostActivity().getString(R.string.str_unlimited);
                    }
                    UtilMethods.logDebug("expire123_", String.valueOf(expireText));

                    // If formatting produced an empty string, the unlimited label is used instead.
                    if (!TextUtils.isEmpty(expireText)) {
                        expireDateText.setText(expireText);
                    } else {
                        expireDateText.setText(getHostActivity().getString(R.string.str_unlimited));
                    }

                    expireDateText.setSelected(true);
                }


            }
        }.execute();
    }

    /**
     * Parses the notifications JSON saved in preferences. The ticker is shown only when that parse
     * yields an object and remote config enables the dashboard ticker; in every other case the
     * ticker layout is hidden.
     */
    private void updateTicker() {
        Gson gson = new Gson();
        notifications = gson.fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // The marquee is started only after both title and message are set.
                tickerText.start();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }


    /**
     * When the sharing app is installed, finds every activity accepting ACTION_SEND with any MIME
     * type whose package name contains that app's package constant. It builds one explicit intent
     * per match, carrying remote config and theme colors as JSON plus this app's package and
     * storage path. Otherwise it opens the recording page in settings.
     */
    private void shareRecordingList() {
        if (CommonMethods.isAppInstalled(activity, AppConstants.SHARE_APP_PACKAGE)) {
            List<Intent> targetedShareIntents = new ArrayList<Intent>();
            PackageManager pm = activity.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            // Flag 0 means no filtering by match flags, so every activity that resolves the share
            // intent is returned.
            List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                Log.e("Package Name", packageName);
                // The test is contains, not equals, so any package whose name includes the
                // constant is accepted.
                if (packageName.contains(AppConstants.SHARE_APP_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");


                    // Theme colors are read from this app's resources and sent as JSON, so the
                    // receiving app can match the look. The ColorModel is rebuilt for each
                    // matching activity.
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
                    String colorJSON = gson.toJson(colorModel);
                    String remoteConfigModelforrecording = gson.toJson(remoteConfig);
                    Bundle bundle = new Bundle();
                    bundle.putString("remoteConfigModelforrecording", remoteConfigModelforrecording);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("colorModelforrecording", colorJSON);
                    bundle.putString("currently_selected_background_image", AppConstants.SELECTED_BACKGROUND_IMAGE);
                    intent.putExtra("showrecordinglist", bundle);
                    intent.putExtra("pkgname", activity.getPackageName());
                    // Passes the root-or-relative path flag and the selected recording path so
                    // that the other app can find recordings.
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getSelectedPath());
                    intent.setPackage(packageName);
                    targetedShareIntents.add(intent);

                }
            }
            // The first intent becomes the chooser's main target and the rest are passed as
            // EXTRA_INITIAL_INTENTS. Three matches, for example, give one main target plus two
            // initial ones, while no matches only prints a message.
            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }
        } else {
            // Without the sharing app, the recording page in settings is opened instead.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("reqfor", "Recording Plugin");
            activity.startActivity(intent);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamType(String stream_type) {
        UtilMethods.openStream(activity, connectionInfo, stream_type);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadFirstPlayingUrl(int index) {
        Log.e(TAG, "getFirstPlayingUrl: called 1");
        new BackgroundTask<Void, Void>() {
            String streamUrl = null;

            @Override
            public void onStart2() {
                super.onStart2();
                Log.e(TAG, "getFirstPlayingUrl: called 2");
                progressBar.setVisibility(View.VISIBLE);
                // Cleared again here because a new lookup replaces whatever was playing.
                isLoading = false;
            }

            @Override
            public Void process(Void... aVoid) {
                Log.e(TAG, "getFirstPlayingUrl: called 3");
                // Cleared before the lookup, so a failed lookup leaves it null. playUrl then gets
                // no URL and the player click does nothing.
                currentChannel = null;
                // Only the first element's category name is used from this list, to pick the group
                // to index into.
                List<LiveChannelModel> playlist = PlaylistRepository.initInstance(getHostActivity()).getLiveChannelsAll(connectionInfo.getUid(), true, "live");
                LiveChannelWithEpgModel playlistChannelToPlay = PlaylistRepository.initInstance(getHostActivity()).getLiveChannelWithEpg(connectionInfo.getUid());
                // A stored channel with EPG for this connection takes priority over the
                // index-based pick from the first category on the first try only.
                if (playlistChannelToPlay == null || index > 0) {
                    Log.e(TAG, "getFirstPlayingUrl: called 4");
                    if (playlist != null && !playlist.isEmpty()) {

                        List<LiveChannelWithEpgModel> liveChannelList = PlaylistRepository
                                .initInstance(getHostActivity())
                                .getLiveChannelWithEpgGroup(connectionInfo.getUid(), playlist.get(0).getCategory_name());
                        UtilMethods.logDebug("groupList123_liveChannelList", String.valueOf(liveChannelList));
                        if (liveChannelList != null) {
                            // An index at or past the group size leaves no channel. For example, a
                            // 3-channel group with index 3 results in a null URL and the
                            // no-content message.
                            if (liveChannelList.size() > index) {
                                currentChannel = liveChannelList.get(index);
                            }
                        }


                    }
                } else {
                    Log.e(TAG, "getFirstPlayingUrl: called 5");
                    currentChannel = playlistChannelToPlay;
                }
                if (currentChannel != null) {
                    Log.e(TAG, "getFirstPlayingUrl: called 6");
                    LiveChannelModel liveTVModel = currentChannel.getLiveTVModel();
                    if (liveTVModel != null) {
                        // A stream id containing "http" is already a full URL and is used
                        // verbatim. Otherwise the URL is built from the connection with type
                        // "live", extension "ts" and the channel's TS and M3U8 links.
                        if (liveTVModel.getStream_id().contains("http")) {
                            streamUrl = liveTVModel.getStream_id();
                        } else {
                            streamUrl = CommonMethods.buildStreamUrl(getHostActivity(), connectionInfo, "live", liveTVModel.getStream_id(),
                                    "ts", liveTVModel.getLinkTS(), liveTVModel.getLinkM3u8());
                        }
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                // Whatever the lookup produced, null included, goes to playback, which decides
                // between playing and showing no content.
                startPlayback(streamUrl);
            }
        }.execute();


    }

    private void startPlayback(String url) {
        // Thin pass-through to playUrl.
        playUrl(url);
    }

    /**
     * Prepares the given URL asynchronously on the shared player. A null or empty URL instead
     * shows the no-content text, hides the spinner and makes the player area unclickable.
     */
    private void playUrl(String url) {
        UtilMethods.logDebug("groupList123_url", String.valueOf(url));
        if (url == null || url.equalsIgnoreCase("")) {
            Log.e(TAG, "playMedia: url is null");
            noContentText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            playerContainer.setOnClickListener(null);
        } else {
            noContentText.setVisibility(View.GONE);
            playerContainer.setOnClickListener(this);
            try {
                // reset() returns the reused player to the idle state, which setDataSource
                // requires when a previous stream was set.
                mediaPlayer.reset();
                Map<String, String> header = new HashMap<>();
                // Sends one request header whose name and value come from remote config.
                header.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
                mediaPlayer.setDataSource(getHostActivity(), Uri.parse(url), header);
                mediaPlayer.prepareAsync();
                progressBar.setVisibility(View.VISIBLE);

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // When the fragment paused during preparation, the stream stays prepared
                        // but is not started.
                        if (!isPaused) {
                            progressBar.setVisibility(View.GONE);
                            getMediaPlayer().start();
                            isLoading = true;
                        }
                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                        UtilMethods.logDebug("groupList123_error", String.valueOf(what));
                        // Each error advances the channel index by one. If channel 0 fails,
                        // retryCount becomes 1 and the next lookup skips the stored EPG channel
                        // and takes the second channel of the first category.
                        retryCount += 1;
                        if (!isResettingPlaylist) {
                            setRetryCountAndPlay(retryCount);
                        }
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call its completion listener.
                        return true;
                    }
                });

                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                        UtilMethods.logDebug("groupList123_onInfo", String.valueOf(what));
                        // Buffering start and end toggle the spinner. Returning false leaves the
                        // info event unconsumed.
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
                noContentText.setVisibility(View.VISIBLE);
            }
        }

    }

    private void setRetryCountAndPlay(int count) {
        // The error count becomes the channel index for the next lookup.
        loadFirstPlayingUrl(count);
    }


    public DashboardFiveFragment() {
        // Required empty public constructor
    }

    /**
     * Used from the anonymous listeners to reach the player field.
     */
    MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Used by background tasks and listeners to get the host activity as context.
     */
    DashBoardActivity getHostActivity() {
        return activity;
    }

    RemoteConfigModel getRemoteConfig() {
        return remoteConfig;
    }

    /**
     * Entry point for the confirmed logout in onClick.
     */
    void logout() {
        resetLastLoginPlayList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = (DashBoardActivity) getActivity();
        connectionInfo = DashBoardActivity.connectionInfo;
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard_five, container, false);

        Analytics2.logScreen("Dashboard 5 layout", activity);
        Analytics2.getInstance().logEvent("5 layout");
        bindViews(view);
        bindData();
        loadRadioChannels();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        try {
            loadFirstPlayingUrl(retryCount);
        } catch (Exception ex) {

        }


    }

    @Override
    public void onClick(View view) {
        Analytics2.getInstance().logClick(view, this);
        Intent intent;
        switch (view.getId()) {

            case R.id.ivNotification:
                Intent serverIntent = new Intent(activity, AnnouncementActivity.class);
                serverIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(serverIntent);
                break;


            // Logout asks for confirmation first. On accept it clears EpgDownloader.isActive
            // before logging out.
            case R.id.iv_logout:

                DialogUtils.showConfirmDialog(activity, activity.getResources()
                        .getString(R.string.str_logout_warning), new DialogCallbacks.OnDialogChoiceListener() {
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
            case R.id.ll_livetv:
                // The static is247 flag is set before opening, since live TV and 24/7 both open
                // the "live" stream type and differ only by this flag.
                RequestNames.is247 = false;
                openStreamType("live");
                break;
            case R.id.ll_247:
                RequestNames.is247 = true;
                openStreamType("live");
                break;
            case R.id.ll_movies:
                openStreamType("movie");
                break;
            case R.id.ll_series:
                openStreamType("series");
                break;
            // A non-subscribed user who has a loaded rewarded ad, with in-app subscription status
            // on, gets the rewarded unlock dialog and nothing more. Otherwise the VPN page opens
            // only when remote config turns VPN on, and a no-permission toast shows in every other
            // case.
            case R.id.ll_vpn:
                if (!getRemoteConfig().isIs_subscribed()) {
                    if (activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status()) {
                        if (CommonMethods.isAdLoaded(activity.rewardedAd)) {
                            CommonMethods.showRewardedDialog(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header),
                                    activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                            return;
                        }
                    }
                }
                if (remoteConfig != null) {
                    if (remoteConfig.isIs_vpn_on()) {
                        intent = new Intent(activity, SettingsFragmentActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("req_name", RequestNames.VPN);
                        intent.putExtra("req_tag", 19);
                        startActivity(intent);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_epg:
                intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case R.id.ll_recent:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case R.id.ll_favourite:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            case R.id.ll_settings:
                UtilMethods.openSettingsMenu(remoteConfig, activity, connectionInfo);
                break;
            case R.id.ll_catch_up:
                // Catch-up opens only when UtilMethods.isCatchUpAllowed approves the current
                // remote config.
                if (UtilMethods.isCatchUpAllowed(remoteConfig)) {
                    intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_reminder_list:
                Log.e(TAG, "onClick: iv_reminder_list");
                intent = new Intent(activity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            case R.id.ll_recording:
                shareRecordingList();
                break;
            case R.id.ll_multi_screen:
                intent = new Intent(activity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            // The app-list tile and the app-list icon share the same handler.
            case R.id.ll_app_list:
            case R.id.iv_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            case R.id.iv_lock_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;
            case R.id.ll_account:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.ACCOUNT);
                intent.putExtra("req_tag", 1);
                startActivity(intent);
                break;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;

            // Tile and icon both open universal search.
            case R.id.ll_search:
            case R.id.iv_search:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            // After confirmation, opens the TV settings app directly when its package is
            // installed, otherwise the generic system settings. Any failure to start either shows
            // a toast.
            case R.id.iv_setting:
                DialogUtils.showConfirmDialog(activity, activity.getResources()
                        .getString(R.string.str_system_setting_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            if (UtilMethods.isPackageInstalled(getHostActivity(), "com.android.tv.settings")) {
                                Intent intentSetting = new Intent();
                                // NEW_TASK lets the external settings activity run in its own
                                // task.
                                intentSetting.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentSetting.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(intentSetting);
                            } else {
                                Intent PlaystoreIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                                startActivity(PlaystoreIntent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getHostActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onReject(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_remotesupport:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("req_name", RequestNames.REMOTE_SUPPORT);
                intent.putExtra("req_tag", 6);
                intent.putExtra("connectionInfoModel", DashBoardActivity.connectionInfo);
                startActivity(intent);
                break;
            case R.id.iv_wifi:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            // Switching accounts goes through the same logout path as the logout icon, but without
            // a confirmation dialog.
            case R.id.iv_switch_account:
                EpgDownloader.isActive = false;
                resetLastLoginPlayList();
                break;
            case R.id.iv_refresh:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;
            // Opens the previewed channel fullscreen, passing the channel and its category name.
            // With no channel chosen, the click is ignored.
            case R.id.fl_player:
                if (currentChannel == null) {
                    break;
                }
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("connectionInfoModel", DashBoardActivity.connectionInfo);
                intent.putExtra("currentPlayingChannel", currentChannel);
                intent.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                activity.startActivity(intent);
                break;
            // Opens the live TV screen in radio-stream mode with this connection.
            case R.id.iv_radio:
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                Log.e(TAG, "onClick: iv_radio");
                break;
        }
    }


}
