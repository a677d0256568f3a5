/*
 * Builds a dashboard of tiles and icons that open other screens, shows the account name, expiry
 * date and a news ticker, and plays a live channel preview in a small player. onCreateView
 * inflates the layout. initViews wires the views and connects the texture surface to one
 * MediaPlayer. bindData sets visibility from the remote configuration and account data and starts
 * the first preview load, and loadRadioChannels checks the database for radio entries through a
 * BackgroundTask. A preview load runs from playChannelAt, which picks a channel and builds its
 * URL, to playMedia, which prepares the player; on a player error retryCount grows by one and the
 * next position in the channel group is tried. The isPaused, isPlaying and playlistReset flags,
 * set by the lifecycle methods and the logout path, decide when the player starts, pauses or
 * retries.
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
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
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

import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;
import app.helper.FocusScaleListener;

import app.epg.EpgDownloader;

/**
 * A simple {@link Fragment} subclass.
 */
public class DashboardSixFragment extends Fragment implements View.OnClickListener {

    /**
     * Keys for the arguments bundle that newInstance writes and onCreate reads back; the first
     * holds the connection as a Parcelable, the second a plain string.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "DashboardSixFragment";
    /**
     * Connection of the signed-in account, taken from the arguments in onCreate. Most screens
     * launched from here receive it as the connectionInfoModel extra, and its uid keys the
     * database queries for preview channels and the stored user record.
     */
    public ConnectionInfoModel connectionInfo;
    public String param2Value;
    /**
     * Host activity, cast in onCreate, so the cast fails if the fragment is attached to any other
     * activity type. It serves as the context for strings, resources, intents, toasts and the
     * database, and its rewarded ad and remote config are read in onClick.
     */
    public DashBoardActivity activity;
    public MastermindDashboardTextView liveTvLayout;
    public MastermindDashboardTextView moviesLayout;
    public MastermindDashboardTextView seriesLayout;
    public MastermindDashboardTextView epgLayout;
    public MastermindDashboardTextView vpnLayout;
    public MastermindDashboardTextView recentLayout;
    public MastermindDashboardTextView favouriteLayout;
    public MastermindDashboardTextView settingsLayout;
    public MastermindDashboardTextView catchUpLayout;
    public MastermindDashboardTextView recordingLayout;
    public MastermindDashboardTextView multiScreenLayout;
    public MastermindDashboardTextView searchLayout;
    public MastermindDashboardTextView appListLayout;
    public MastermindDashboardTextView accountLayout;
    public MastermindDashboardTextView refreshDataLayout;

    /**
     * Remote configuration read in bindData. It decides which icons show and which features are
     * allowed, and supplies the single request header sent with the preview stream; many checks
     * here guard against it being null.
     */
    public RemoteConfigModel remoteConfig;

    public TextView noContentText;

    public ImageView lockAppListIcon;
    public ImageView appListIcon;
    public ImageView switchAccountIcon;
    public ImageView logoutIcon;
    public ImageView searchIcon;
    public ImageView settingsIcon;
    public ImageView refreshIcon;
    public ImageView wifiIcon;

    public TextView accountNameText;
    public TextView expireDateText;
    public ImageView appLogo;

    public ModelNotifications notifications;

    public RelativeLayout tickerLayout;
    public TextView tickerTitleText;
    public MarqueeView tickerText;
    /**
     * Position in the preview channel group to try next. It starts at 0, grows by one on each
     * player error, and is reused by bindData and onResume, so after failures the preview resumes
     * at the last position tried rather than the first.
     */
    public int retryCount = 0;

    public FrameLayout playerLayout;
    public TextureView textureView;
    /**
     * The one player for the preview: created in initViews, reset for each new stream in playMedia
     * and released in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Surface wrapping the texture view's SurfaceTexture. It is replaced when a new texture
     * becomes available and released when the texture is destroyed, so at most one is held at a
     * time.
     */
    private Surface playerSurface;
    public ProgressBar progressBar;
    /**
     * True only after onPrepared has started playback, and cleared when the next load begins in
     * onStart2. onPause pauses the player only while this is set, because pausing a MediaPlayer
     * that was never started is not a valid call in its state model.
     */
    public boolean isPlaying = false;
    /**
     * Set in onPause and cleared in onResume. A stream that finishes preparing while this is set
     * is left prepared but not started.
     */
    public boolean isPaused = false;
    /**
     * Set once logout or account switch begins in resetLastLoginPlayList; from then on a player
     * error no longer starts another load.
     */
    public boolean playlistReset = false;
    /**
     * Channel shown in the preview, chosen in playChannelAt. A click on the player frame passes it
     * to the fullscreen live TV screen, together with its category name.
     */
    public LiveChannelWithEpgModel currentChannel;
    public ImageView notificationIcon;
    public ImageView reminderIcon;

    public ImageView radioIcon;
    /**
     * Set when loadRadioChannels finds at least one radio entry; the radio icon is made visible at
     * the same moment.
     */
    public boolean hasRadioChannels = false;
    /**
     * Starts empty and is replaced by the database result in loadRadioChannels.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();

    public String savedText;

    public DashboardSixFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param connectionInfo Parameter 1.
     * @param param2         Parameter 2.
     * @return A new instance of fragment DashboardSixFragment.
     */
    public static DashboardSixFragment newInstance(ConnectionInfoModel connectionInfo, String param2) {
        // The values go into the arguments bundle rather than constructor fields because the
        // system recreates fragments through the empty constructor and restores only the
        // arguments, which onCreate then reads.
        DashboardSixFragment fragment = new DashboardSixFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, connectionInfo);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is captured here, before onCreateView runs, because initViews and bindData
        // need it for strings, resources and the preference and config lookups.
        activity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            // connectionInfo stays null when no arguments were set. bindData then skips the expiry
            // date entirely, and playChannelAt fails inside its try block, which leaves the stream
            // URL null and ends in the no-content state.
            connectionInfo = getArguments().getParcelable(ARG_PARAM1);
            if (connectionInfo != null) {
                Log.e(TAG, "onCreate: connectionInfoModel" + connectionInfo.toString());
            }
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Records the screen view and the layout number before the view is built, so the event is
        // logged even if inflation later fails.
        Analytics2.logScreen("Dashboard 6 layout", activity);
        Analytics2.getInstance().logLayout("6 layout");

        View view = inflater.inflate(R.layout.fragment_dashboard_six, container, false);

        // initViews must run first, because bindData and loadRadioChannels write into the views it
        // looks up; bindData also starts the first preview load at position retryCount.
        initViews(view);
        bindData();
        loadRadioChannels();
        return view;
    }

    private void initViews(View view) {
        liveTvLayout = view.findViewById(R.id.ll_livetv);
        moviesLayout = view.findViewById(R.id.ll_movies);
        seriesLayout = view.findViewById(R.id.ll_series);
        epgLayout = view.findViewById(R.id.ll_epg);
        vpnLayout = view.findViewById(R.id.ll_vpn);
        recentLayout = view.findViewById(R.id.ll_recent);
        favouriteLayout = view.findViewById(R.id.ll_favourite);
        settingsLayout = view.findViewById(R.id.ll_settings);
        catchUpLayout = view.findViewById(R.id.ll_catch_up);
        recordingLayout = view.findViewById(R.id.ll_recording);
        multiScreenLayout = view.findViewById(R.id.ll_multi_screen);
        searchLayout = view.findViewById(R.id.ll_search);
        appListLayout = view.findViewById(R.id.ll_app_list);
        accountLayout = view.findViewById(R.id.ll_account);
        refreshDataLayout = view.findViewById(R.id.ll_refresh_data);

        noContentText = view.findViewById(R.id.txt_no_content);
        // Hidden at start; playMedia shows it whenever no stream URL can be played or the player
        // setup throws.
        noContentText.setVisibility(View.GONE);

        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingsIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);

        accountNameText = view.findViewById(R.id.tv_account_name);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);

        reminderIcon = view.findViewById(R.id.iv_reminder_list);


        // Each icon in this method gets a FocusScaleListener built from the icon itself and the
        // same factor of 1.7, and this fragment as its click listener.
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);


        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitleText = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);

        playerLayout = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);
        progressBar = view.findViewById(R.id.progressBar_player);

        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);

        // The notification icon shows only on devices that UtilMethods does not treat as TV
        // devices, and is removed from layout on TV devices.
        if (!UtilMethods.isTvDevice(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }

        // The player exists before the texture listener is set, so onSurfaceTextureAvailable can
        // attach the surface whenever the texture arrives, whether before or after a stream has
        // been set on the player.
        mediaPlayer = new MediaPlayer();
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Any earlier Surface is released before the new texture is wrapped, so only one
                // Surface is live; setSurface then sends the player's video frames to the texture
                // view.
                if (mediaPlayer != null) {
                    if (playerSurface != null) {
                        playerSurface.release();
                    }
                    Surface videoSurface = new Surface(surface);
                    playerSurface = videoSurface;
                    mediaPlayer.setSurface(videoSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true tells TextureView that it may release the SurfaceTexture itself.
                // The wrapping Surface is released here and the field cleared, so the next
                // available texture does not release it a second time.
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

        // Each tile receives a label, a text size, an icon resource and an icon size. The first
        // three tiles pass an icon size of 0, while the others pass a dimension resource converted
        // to whole pixels.
        liveTvLayout.setDashboardContent(activity.getString(R.string.str_dashboard_live_tv), 15, R.drawable.new_ic_tv,0);
        moviesLayout.setDashboardContent(activity.getString(R.string.str_dashboard_movie), 15, R.drawable.new_ic_movies,0);
        seriesLayout.setDashboardContent(activity.getString(R.string.str_dashboard_series), 15, R.drawable.new_ic_series,0);
        vpnLayout.setDashboardContent(activity.getString(R.string.str_dashboard_vpn), 17, R.drawable.ic_settings_vpn_svg,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        appListLayout.setDashboardContent(activity.getString(R.string.str_dashboard_app_list), 17, R.drawable.ic_settings_app,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        epgLayout.setDashboardContent(activity.getString(R.string.str_dashboard_epg), 17, R.drawable.new_ic_epg,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentLayout.setDashboardContent(activity.getString(R.string.str_dashboard_recents), 15, R.drawable.new_ic_history,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        favouriteLayout.setDashboardContent(activity.getString(R.string.str_dashboard_favourites), 15, R.drawable.new_ic_favourites,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        settingsLayout.setDashboardContent(activity.getString(R.string.str_dashboard_settings), 17, R.drawable.new_ic_settings,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        catchUpLayout.setDashboardContent(activity.getString(R.string.str_dashboard_catch_up), 17, R.drawable.new_ic_catch_up,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingLayout.setDashboardContent(activity.getString(R.string.str_dashboard_recording), 17, R.drawable.new_ic_recording,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenLayout.setDashboardContent(activity.getString(R.string.str_dashboard_multi_screen), 17, R.drawable.new_ic_multi_screen,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchLayout.setDashboardContent(activity.getString(R.string.str_search), 15, R.drawable.ic_search_svg,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        accountLayout.setDashboardContent(activity.getString(R.string.settings_acc), 17, R.drawable.ic_dashboard_acc_info,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        refreshDataLayout.setDashboardContent(activity.getString(R.string.settings_refresh_data), 15, R.drawable.ic_refresh_white_svg,(int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));

        // The radio icon is wired here, but this class changes its visibility only in
        // loadRadioChannels, and only to visible when radio entries exist.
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

        // Every tile and icon shares this fragment as its click listener, and onClick tells them
        // apart by view id.
        appListLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        liveTvLayout.setOnClickListener(this);
        moviesLayout.setOnClickListener(this);
        seriesLayout.setOnClickListener(this);
        epgLayout.setOnClickListener(this);
        vpnLayout.setOnClickListener(this);
        favouriteLayout.setOnClickListener(this);
        catchUpLayout.setOnClickListener(this);
        recordingLayout.setOnClickListener(this);
        refreshDataLayout.setOnClickListener(this);
        multiScreenLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentLayout.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);

        // The player frame is clickable from the start; playMedia later removes this listener when
        // no stream URL is found and restores it when one is.
        playerLayout.setOnClickListener(this);

        // Initial focus goes to the live TV tile, so key navigation starts from there.
        liveTvLayout.requestFocus();
    }

    /**
     * Static accessors that read or write fields of the given fragment. The background tasks and
     * player listeners below call them with DashboardSixFragment.this instead of touching the
     * fields directly.
     */
    public static ImageView getRadioIcon(DashboardSixFragment dashboardSixFragment) {
        return dashboardSixFragment.radioIcon;
    }

    public static List getRadioChannels(DashboardSixFragment dashboardSixFragment) {
        return dashboardSixFragment.radioChannels;
    }

    public static void setRadioChannels(DashboardSixFragment dashboardSixFragment, List radioChannels) {
        dashboardSixFragment.radioChannels = radioChannels;
    }

    public static RemoteConfigModel getRemoteConfig(DashboardSixFragment dashboardSixFragment) {
        return dashboardSixFragment.remoteConfig;
    }

    /**
     * Delegates to resetLastLoginPlayList, which marks the playlist as reset and then logs out.
     */
    public static void resetPlaylist(DashboardSixFragment dashboardSixFragment) {
        dashboardSixFragment.resetLastLoginPlayList();
    }

    public static LiveChannelWithEpgModel getCurrentChannel(DashboardSixFragment dashboardSixFragment) {
        return dashboardSixFragment.currentChannel;
    }

    public static void setCurrentChannel(DashboardSixFragment dashboardSixFragment, LiveChannelWithEpgModel channel) {
        dashboardSixFragment.currentChannel = channel;
    }

    public static MediaPlayer getMediaPlayer(DashboardSixFragment dashboardSixFragment) {
        return dashboardSixFragment.mediaPlayer;
    }

    public static ProgressBar getProgressBar(DashboardSixFragment dashboardSixFragment) {
        return dashboardSixFragment.progressBar;
    }

    public static boolean isFragmentPaused(DashboardSixFragment dashboardSixFragment) {
        return dashboardSixFragment.isPaused;
    }

    public static TextView getExpireDateText(DashboardSixFragment dashboardSixFragment) {
        return dashboardSixFragment.expireDateText;
    }

    public static void playMediaFor(DashboardSixFragment dashboardSixFragment, String streamUrl) {
        dashboardSixFragment.playMedia(streamUrl);
    }

    public static ConnectionInfoModel getConnectionInfo(DashboardSixFragment dashboardSixFragment) {
        return dashboardSixFragment.connectionInfo;
    }

    public static void setPlaying(DashboardSixFragment dashboardSixFragment, boolean playing) {
        dashboardSixFragment.isPlaying = playing;
    }

    public static void setRetryCount(DashboardSixFragment dashboardSixFragment, int count) {
        dashboardSixFragment.retryCount = count;
    }

    public static int getRetryCount(DashboardSixFragment dashboardSixFragment) {
        return dashboardSixFragment.retryCount;
    }

    public static DashBoardActivity getDashboardActivity(DashboardSixFragment dashboardSixFragment) {
        return dashboardSixFragment.activity;
    }

    /**
     * Starts a fresh channel load at the given group position; the player error listener calls it
     * with the increased retryCount.
     */
    public static void retryPlayChannel(DashboardSixFragment dashboardSixFragment, int position) {
        dashboardSixFragment.playChannelAt(position);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        // The database query runs in process and the visibility update in onResult, so the views
        // are touched only in onResult.
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... arg0) {
                // The query result replaces the whole field, so a null from the database makes
                // radioChannels null, a case onResult handles apart from an empty list.
                List<LiveChannelModel> channelModelList = AppDatabase.initInstance(getDashboardActivity(DashboardSixFragment.this)).getRadioCategories();
                setRadioChannels(DashboardSixFragment.this, channelModelList);
                return null;
            }

            @Override
            public void onResult(Void receivedData) {
                super.onResult(receivedData);
                // Three outcomes: a null list, an empty list, or entries. Only the last sets
                // hasRadioChannels and shows the radio icon; the icon is not hidden in the other
                // two cases, so it keeps whatever visibility it already had.
                if (getRadioChannels(DashboardSixFragment.this) != null) {
                    if (!getRadioChannels(DashboardSixFragment.this).isEmpty()) {
                        hasRadioChannels = true;
                        getRadioIcon(DashboardSixFragment.this).setVisibility(View.VISIBLE);
                    } else {
                        hasRadioChannels = false;
                        Log.e(TAG, "onPostExecute: getradiochannel is   empty:");
                    }
                } else {
                    hasRadioChannels = false;
                    Log.e(TAG, "onPostExecute: getradiochannel is null");
                }

            }
        }.execute2();
    }

    private void bindData() {
        CommonMethods.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);

        remoteConfig = MyApplication.getRemoteConfig();

        // Visibility of the switch-account and logout icons is decided in up to four steps, each
        // able to override the one before: playlist type, single-account check, the config's
        // multi-profile flag, then the sub-profile name. For example, an account of the named
        // playlist type whose config reports a single account ends with logout shown and switch
        // hidden, unless a later multi-profile step shows switch again.
        String activePlaylistType = MyApplication.getInstance().getPrefManager().getActivePlaylistType();
        if (activePlaylistType != null && activePlaylistType.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        // The reminder icon needs a non-null config with remind-me turned on; any other case hides
        // it.
        if (remoteConfig != null && remoteConfig.getRemind_me()) {
            reminderIcon.setVisibility(View.VISIBLE);
        } else {
            reminderIcon.setVisibility(View.GONE);
        }

        // The account name comes from the activity's static connection rather than this fragment's
        // argument, and the sub-profile step below may overwrite it.
        if (DashBoardActivity.connectionInfo != null) {
            accountNameText.setText(DashBoardActivity.connectionInfo.getFriendly_name());
        } else {
            accountNameText.setText(activity.getString(R.string.unknown));
        }

        // Without a config none of the icons in this block are changed, so the wifi, settings, app
        // list and lock icons keep the visibility set in the layout.
        if (remoteConfig != null) {
            if (remoteConfig.isShowWIFI())
                wifiIcon.setVisibility(View.VISIBLE);
            else
                wifiIcon.setVisibility(View.GONE);

            if (remoteConfig.isShowSettings())
                settingsIcon.setVisibility(View.VISIBLE);
            else
                settingsIcon.setVisibility(View.GONE);

            if (remoteConfig.isShowAppList()) {
                appListLayout.setVisibility(View.VISIBLE);
            } else {
                appListLayout.setVisibility(View.GONE);
            }

            if (remoteConfig.isPrivate_menu())
                lockAppListIcon.setVisibility(View.VISIBLE);
            else
                lockAppListIcon.setVisibility(View.GONE);

            if (UtilMethods.hasSingleAccount(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

            // A multi-profile setting forces the switch icon on even when the single-account check
            // had hidden it.
            if (CustomLoginActivity.isMultiProfile(remoteConfig.getMulti_profile())) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }

        if (connectionInfo != null) {
            // Code-mode accounts carry their login data as JSON inside the connection, so their
            // expiry is read here directly; all other accounts read it from the stored user record
            // in loadExpiryDate.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    ModelServerinfo modelServerLoginInfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerLoginInfo != null) {
                        if (modelServerLoginInfo.getUserInfo() != null && modelServerLoginInfo.getUserInfo().getExpDate() != null) {
                            String date_server = modelServerLoginInfo.getUserInfo().getExpDate();
                            // The server gives the expiry as whole seconds since the epoch in a
                            // string, and multiplying by 1000 gives milliseconds: 1700000000
                            // becomes 1700000000000 before it is formatted as dd MMM yyyy. A value
                            // that is not a number throws, and the catch below shows N/A.
                            long unixTime = Long.parseLong(date_server) * 1000;

                            String expireDate = UtilMethods.formatDate(unixTime, "dd MMM yyyy");
                            expireDateText.setText(expireDate);
                            Log.e(TAG, "bindData: exp date: " + expireDate);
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

                loadExpiryDate();
            }
        }

        // This multi-profile check reads the activity's config rather than the field read above.
        // When the connection has a sub-profile name, that name replaces the account name and the
        // switch icon replaces logout.
        if (CommonMethods.isMultiProfile(activity.remoteConfig)) {
            if (connectionInfo != null) {
                if (connectionInfo.getSub_profile_name() != null) {
                    switchAccountIcon.setVisibility(View.VISIBLE);
                    logoutIcon.setVisibility(View.GONE);
                    accountNameText.setVisibility(View.VISIBLE);
                    accountNameText.setText(connectionInfo.getSub_profile_name());
                }
            }
        }

        // An Android TextView with marquee ellipsizing scrolls only while it is selected, so this
        // lets a long account name scroll.
        accountNameText.setSelected(true);
        setupTicker();

        // Starts the first preview load at the current retry position, which is 0 for a newly
        // created fragment.
        playChannelAt(retryCount);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {

        // The stored user record is looked up in process and formatted in onResult. Multi-profile
        // setups key the record by the parent profile id, all others by the account uid.
        new BackgroundTask<Void, Void>() {
            String expireText;
            private XstreamUserInfoModel xstreamInfo;

            @Override
            public Void process(Void... params) {
                try {
                    if (CommonMethods.isMultiProfile(getRemoteConfig(DashboardSixFragment.this))) {
                        xstreamInfo = AppDatabase.initInstance(getDashboardActivity(DashboardSixFragment.this)).getXstreamUser(getConnectionInfo(DashboardSixFragment.this).getParent_profile_id());
                    } else {
                        xstreamInfo = AppDatabase.initInstance(getDashboardActivity(DashboardSixFragment.this)).getXstreamUser(getConnectionInfo(DashboardSixFragment.this).getUid());
                    }

                } catch (Exception e) {
                    // Any lookup failure, including a null connection, leaves xstreamInfo null,
                    // and onResult then changes nothing, so the expiry text keeps its earlier
                    // value.
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResult(Void receivedData) {
                super.onResult(receivedData);

                if (xstreamInfo != null) {

                    // A missing or empty expiry is shown as unlimited. Otherwise it is read as
                    // seconds since the epoch and multiplied by 1000 into milliseconds before
                    // formatting, as in bindData.
                    if (xstreamInfo != null && xstreamInfo.getExpiry_date() != null && !xstreamInfo.getExpiry_date().equalsIgnoreCase(""))
                        expireText = UtilMethods.formatDate(Long.parseLong(xstreamInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                    else
                        expireText = getDashboardActivity(DashboardSixFragment.this).getString(R.string.str_unlimited);
                    UtilMethods.logDebug("expire123_", String.valueOf(expireText));

                    // This second check falls back to the unlimited text if the formatted expiry
                    // comes back empty.
                    if (!TextUtils.isEmpty(expireText))
                        getExpireDateText(DashboardSixFragment.this).setText(expireText);
                    else
                        getExpireDateText(DashboardSixFragment.this).setText(getDashboardActivity(DashboardSixFragment.this).getString(R.string.str_unlimited));

                }

            }
        }.execute2();
    }

    private void setupTicker() {

        Gson gson = new Gson();
        // The notifications are stored in preferences as JSON. Gson returns null for a null or
        // empty string, which hides the ticker; it shows only when that JSON yields an object and
        // the config enables the dashboard ticker.
        String json = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        notifications = gson.fromJson(json, ModelNotifications.class);

        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // The marquee is started only on the visible path, after its text has been set.
                tickerText.start();
            } else
                tickerLayout.setVisibility(View.GONE);
        } else
            tickerLayout.setVisibility(View.GONE);
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamList(String type) {
        // Passes the type string, which onClick sets to live, movie or series, together with the
        // connection to UtilMethods.launchStreamType.
        UtilMethods.launchStreamType(activity, connectionInfo, type);
    }

    @SuppressLint("StaticFieldLeak")
    private void openRecordingShare() {

        // When the recording plugin app is installed, one explicit ACTION_SEND intent is built for
        // each of its matching activities and the user picks from a chooser; otherwise the
        // settings screen opens on its recording plugin page.
        if (CommonMethods.isAppInstalled(activity, AppConstants.PLUGIN_PACKAGE)) {
            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            List shareIntentList = new ArrayList();
            PackageManager packageManager = activity.getPackageManager();
            shareIntent.setType("*/*");
            List resolveInfoList = packageManager.queryIntentActivities(shareIntent, 0);
            for (int i = 0; i < resolveInfoList.size(); i++) {
                ResolveInfo resolveInfo = (ResolveInfo) resolveInfoList.get(i);
                String packageName = resolveInfo.activityInfo.packageName;
                Log.e("Package Name", packageName);
                if (packageName.contains(AppConstants.PLUGIN_PACKAGE)) {
                    Intent specificShareIntent = new Intent();
                    specificShareIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                    specificShareIntent.setAction(Intent.ACTION_SEND);
                    specificShareIntent.setType("*/*");

                    // The plugin receives this app's theme colours and the remote config as JSON
                    // strings in a bundle stored under showrecordinglist, along with whether the
                    // recording path is root or relative, this app's package name and the saved
                    // path from preferences.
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
                    String remoteConfigModelforrecording = gson.toJson(remoteConfig);
                    String colorModelforrecording = gson.toJson(colorModel);

                    Bundle bundle = new Bundle();

                    bundle.putString("colorModelforrecording", colorModelforrecording);
                    bundle.putString("remoteConfigModelforrecording", remoteConfigModelforrecording);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);
                    specificShareIntent.putExtra("showrecordinglist", bundle);
                    specificShareIntent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                    specificShareIntent.putExtra("pkgname", activity.getPackageName());
                    specificShareIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getSelectedPath());

                    specificShareIntent.setPackage(packageName);
                    shareIntentList.add(specificShareIntent);
                }
            }

            if (shareIntentList.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first intent becomes the chooser's main target and the rest are offered
                // through EXTRA_INITIAL_INTENTS; removing it from the list first keeps it from
                // being offered twice. With no matching activity nothing is launched.
                Intent chooserIntent = Intent.createChooser((Intent) shareIntentList.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) shareIntentList.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }
        } else {
            // req_name and req_tag together tell SettingsFragmentActivity which page to open;
            // onClick uses the same pairing for account, app list, refresh, VPN and lock pages.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        // Every click is logged before the dispatch, including clicks whose id matches no case.
        Analytics2.getInstance().logClick(view, this);
        // Some ids share a branch or a target: the app list tile and icon share one branch, as do
        // the search tile and icon, while the refresh tile and refresh icon each open the
        // refresh-data page with tag 17.
        switch (view.getId()) {

            case R.id.ll_account:
                Intent accountIntent = new Intent(activity, SettingsFragmentActivity.class);
                accountIntent.putExtra("connectionInfoModel", connectionInfo);
                accountIntent.putExtra("req_name", RequestNames.ACCOUNT);
                accountIntent.putExtra("req_tag", 1);
                startActivity(accountIntent);
                break;
            case R.id.ll_app_list:
            case R.id.iv_app_list:
                Intent appListIntent = new Intent(activity, SettingsFragmentActivity.class);
                appListIntent.putExtra("connectionInfoModel", connectionInfo);
                appListIntent.putExtra("req_name", RequestNames.APP_LIST);
                appListIntent.putExtra("req_tag", 22);
                startActivity(appListIntent);
                break;
            case R.id.ll_catch_up:
                // Catch-up opens only when the config allows it; otherwise a long no-permission
                // toast is shown.
                if (UtilMethods.isCatchUpAllowed(remoteConfig)) {
                    Intent intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_epg:
                Intent epgIntent = new Intent(activity, CategoryListActivity.class);
                epgIntent.putExtra("connectionInfoModel", connectionInfo);
                epgIntent.putExtra("media_type", "epg");
                startActivity(epgIntent);
                break;
            case R.id.ll_favourite:
                Intent favIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                favIntent.putExtra("connectionInfoModel", connectionInfo);
                favIntent.putExtra("media_type", "universal_favourite");
                startActivity(favIntent);
                break;
            case R.id.ll_livetv:
                openStreamList("live");
                break;
            case R.id.ll_movies:
                openStreamList("movie");
                break;
            case R.id.ll_multi_screen:
                Intent intentMultiScreen = new Intent(activity, MultiScreenActivity.class);
                intentMultiScreen.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intentMultiScreen);
                break;
            case R.id.ll_recent:
                Intent recentIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                recentIntent.putExtra("connectionInfoModel", connectionInfo);
                recentIntent.putExtra("media_type", "universal_history");
                startActivity(recentIntent);
                break;
            // The reminder list is opened with the media_type catch_up.
            case R.id.iv_reminder_list:
                Log.e(TAG, "onClick: iv_reminder_list");
                Intent reminderIntent = new Intent(activity, RemainderListActivity.class);
                reminderIntent.putExtra("connectionInfoModel", connectionInfo);
                reminderIntent.putExtra("media_type", "catch_up");
                startActivity(reminderIntent);
                break;
            case R.id.ll_recording:
                openRecordingShare();
                break;
            case R.id.ll_refresh_data:
                Intent intentRefreshData = new Intent(activity, SettingsFragmentActivity.class);
                intentRefreshData.putExtra("connectionInfoModel", connectionInfo);
                intentRefreshData.putExtra("req_name", RequestNames.REFRESH_DATA);
                intentRefreshData.putExtra("req_tag", 17);
                startActivity(intentRefreshData);
                break;
            case R.id.ll_search:
            case R.id.iv_search:
                Intent searchIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
                break;
            case R.id.ll_series:
                openStreamList("series");
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;
            case R.id.iv_setting:

                // System settings open only after the user accepts the warning dialog. Where the
                // TV settings package is installed, its main screen is launched by explicit
                // component; otherwise the generic settings action is used. A launch failure shows
                // a short toast.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            if(UtilMethods.isPackageInstalled(getDashboardActivity(DashboardSixFragment.this),"com.android.tv.settings")) {
                                Intent tvSettings = new Intent();
                                tvSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                tvSettings.setComponent(new ComponentName("com.android.tv.settings",
                                        "com.android.tv.settings" + ".MainSettings"));
                                startActivity(tvSettings);
                            }else{
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            Toast.makeText(getDashboardActivity(DashboardSixFragment.this), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onReject(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_vpn:
                // For a user who is not subscribed, with in-app subscription status on in the
                // activity's config and a rewarded ad ready, the ad dialog is shown and onClick
                // returns before the VPN check. Otherwise the VPN page opens only when the config
                // turns VPN on, and a null config gives the no-permission toast.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardedAdReady(activity.rewardedAd)) {
                    CommonMethods.showRewardedAdDialog(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                    return;
                }
                if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    Intent vpnIntent = new Intent(activity, SettingsFragmentActivity.class);
                    vpnIntent.putExtra("connectionInfoModel", connectionInfo);
                    vpnIntent.putExtra("req_name", RequestNames.VPN);
                    vpnIntent.putExtra("req_tag", 19);
                    startActivity(vpnIntent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_upgrade_to_premium:
                Intent upgradeIntent = new Intent(activity, SettingsFragmentActivity.class);
                upgradeIntent.putExtra("connectionInfoModel", connectionInfo);
                upgradeIntent.putExtra("req_name", RequestNames.UPGRADE_TO_PREMIUM);
                upgradeIntent.putExtra("req_tag", 20);
                startActivity(upgradeIntent);
                break;
            case R.id.iv_lock_app_list:
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;
            case R.id.iv_refresh:
                Intent refreshIntent = new Intent(activity, SettingsFragmentActivity.class);
                refreshIntent.putExtra("connectionInfoModel", connectionInfo);
                refreshIntent.putExtra("req_name", RequestNames.REFRESH_DATA);
                refreshIntent.putExtra("req_tag", 17);
                startActivity(refreshIntent);
                break;

            case R.id.ivNotification:
                Intent announcementIntent = new Intent(activity, AnnouncementActivity.class);
                announcementIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(announcementIntent);
                break;

            case R.id.iv_wifi:
                Intent wifiintent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiintent);
                break;

            // Switching account and a confirmed logout run the same two steps: clear the EPG
            // downloader's active flag, then reset the playlist through logout. Switching runs
            // them without a confirmation dialog.
            case R.id.iv_switch_account:
                EpgDownloader.isActive = false;
                resetLastLoginPlayList();
                break;

            case R.id.iv_logout:
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.OnDialogChoiceListener() {

                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        EpgDownloader.isActive = false;
                        resetLastLoginPlayList();
                    }

                    @Override
                    public void onReject(Dialog dialog) {
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.fl_player:
                // the channel is only known once loading has finished
                if (currentChannel != null) {
                    // The fullscreen screen receives the activity's static connection, the current
                    // channel and its category name as the selected group name.
                    Intent liveTvIntent = new Intent(activity, LiveTVActivity.class);
                    liveTvIntent.putExtra("media_type", "live_fullscreen");
                    liveTvIntent.putExtra("connectionInfoModel", DashBoardActivity.connectionInfo);
                    liveTvIntent.putExtra("currentPlayingChannel", currentChannel);
                    liveTvIntent.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                    activity.startActivity(liveTvIntent);
                }
                break;
            // Radio opens the live TV screen in radio_streams mode without checking
            // hasRadioChannels.
            case R.id.iv_radio:
                Intent radioIntent = new Intent(activity, LiveTVActivity.class);
                radioIntent.putExtra("connectionInfoModel", connectionInfo);
                radioIntent.putExtra("media_type", "radio_streams");
                startActivity(radioIntent);
                Log.e(TAG, "onClick: iv_radio");
                break;

            default:
                break;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void playChannelAt(final int position) {

        // The load runs in three stages: onStart2 shows the spinner and clears isPlaying, process
        // picks the channel and builds its URL, and onResult hands that URL, which may be null, to
        // playMedia.
        new BackgroundTask<Void, Void>() {

            private String streamUrl = null;

            @Override
            public void onStart2() {
                super.onStart2();
                getProgressBar(DashboardSixFragment.this).setVisibility(View.VISIBLE);
                setPlaying(DashboardSixFragment.this, false);
            }

            @Override
            public Void process(Void... params) {
                try {
                    // Both queries are scoped to the account uid. Of the live channel list only
                    // the first entry's category is used, and it names the group searched when no
                    // stored channel-with-EPG record exists.
                    List<LiveChannelModel> liveChannelList = AppDatabase.initInstance(getDashboardActivity(DashboardSixFragment.this)).getLiveChannelsAll(getConnectionInfo(DashboardSixFragment.this).getUid(), true, "live");
                    LiveChannelWithEpgModel channelWithEpgModel = AppDatabase.initInstance(getDashboardActivity(DashboardSixFragment.this)).getLiveChannelWithEpg(getConnectionInfo(DashboardSixFragment.this).getUid());

                    // A stored channel-with-EPG record takes priority and is played only at
                    // position 0. The group fallback applies only when no such record exists for
                    // this account.
                    boolean channelFound = false;
                    if (channelWithEpgModel == null) {
                        if (liveChannelList != null && !liveChannelList.isEmpty()) {
                            LiveChannelModel liveChannelModel = liveChannelList.get(0);

                            List<LiveChannelWithEpgModel> groupChannels = AppDatabase.initInstance(getDashboardActivity(DashboardSixFragment.this)).getLiveChannelWithEpgGroup(getConnectionInfo(DashboardSixFragment.this).getUid(), liveChannelModel.getCategory_name());
                            UtilMethods.logDebug("groupList123_liveChannelList", String.valueOf(groupChannels));

                            // The position is honoured only while it is below the group size. At
                            // or beyond it, currentChannel keeps whatever value it already had,
                            // and no stream is loaded.
                            if (groupChannels != null && groupChannels.size() > position) {
                                setCurrentChannel(DashboardSixFragment.this, groupChannels.get(position));
                                channelFound = true;
                            }
                        }
                    } else if (position == 0) {
                        setCurrentChannel(DashboardSixFragment.this, channelWithEpgModel);
                        channelFound = true;
                    }

                    // Worked example: with no stored record and a group of 3 channels, position 0
                    // plays the first; after two errors retryCount is 2 and the third plays; a
                    // third error makes it 3, which is not below 3, so no channel is found, the
                    // URL stays null and the no-content text appears. With a stored record, the
                    // first error moves to position 1 and ends in no content.
                    if (channelFound && getCurrentChannel(DashboardSixFragment.this) != null) {
                        LiveChannelModel liveTVModel = getCurrentChannel(DashboardSixFragment.this).getLiveTVModel();
                        if (liveTVModel != null) {
                            // A stream id containing http is used as a full URL. Any other id is
                            // turned into a live URL with extension ts, built from the connection,
                            // the id and the channel's TS and M3U8 links.
                            if (liveTVModel.getStream_id().contains("http")) {
                                streamUrl = liveTVModel.getStream_id();
                            } else {
                                streamUrl = CommonMethods.buildStreamUrl(getDashboardActivity(DashboardSixFragment.this), getConnectionInfo(DashboardSixFragment.this), "live", liveTVModel.getStream_id(), "ts", liveTVModel.getLinkTS(), liveTVModel.getLinkM3u8());
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any failure here, including a null connection or a missing stream id, leaves
                    // streamUrl null, so playMedia shows the no-content state.
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResult(Void receivedData) {
                super.onResult(receivedData);
                // Called even when no URL was found, so that playMedia is the one place that
                // switches between the no-content state and playback.
                playMediaFor(DashboardSixFragment.this, streamUrl);
            }
        }.execute2();
    }

    private void playMedia(String streamUrl) {
        UtilMethods.logDebug("groupList123_url", String.valueOf(streamUrl));

        // A null or empty URL, or a missing player, ends in the no-content state. The preview
        // click is also removed, so the fullscreen launch stays off until a later load has a URL.
        if (streamUrl == null || streamUrl.equalsIgnoreCase("") || mediaPlayer == null) {
            Log.e(TAG, "playMedia: url is null");
            noContentText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            playerLayout.setOnClickListener(null);
            return;
        }
        // A usable URL hides the no-content text and restores the preview click that a failed load
        // may have removed.
        noContentText.setVisibility(View.GONE);
        playerLayout.setOnClickListener(this);

        try {
            // reset returns the player to its idle state, so a new data source can be set even
            // after an earlier stream or an error.
            mediaPlayer.reset();
            // The config supplies one header name and value, which are sent with the stream
            // request.
            Map<String, String> header = new HashMap<>();
            header.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
            mediaPlayer.setDataSource(activity, Uri.parse(streamUrl), header);
            // prepareAsync returns at once; playback begins only from the onPrepared callback
            // below.
            mediaPlayer.prepareAsync();

            progressBar.setVisibility(View.VISIBLE);

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // When preparation finishes while the fragment is paused, the stream stays
                    // prepared but not started and the spinner stays visible; onResume then loads
                    // the channel again from retryCount.
                    if (!isFragmentPaused(DashboardSixFragment.this)) {
                        getProgressBar(DashboardSixFragment.this).setVisibility(View.GONE);
                        getMediaPlayer(DashboardSixFragment.this).start();
                        setPlaying(DashboardSixFragment.this, true);
                    }
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    UtilMethods.logDebug("groupList123_error", String.valueOf(what));

                    // Each error moves on to the next group position. Returning true marks the
                    // error as handled, so MediaPlayer does not go on to call a completion
                    // listener.
                    retryCount = retryCount + 1;
                    if (!playlistReset)
                        retryPlayChannel(DashboardSixFragment.this, retryCount);
                    return true;
                }
            });

            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    UtilMethods.logDebug("groupList123_onInfo", String.valueOf(what));

                    // Buffering start and end show and hide the spinner; returning false leaves
                    // every info event unhandled.
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        getProgressBar(DashboardSixFragment.this).setVisibility(View.VISIBLE);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        getProgressBar(DashboardSixFragment.this).setVisibility(View.GONE);
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            // A failure while setting up, such as a bad URL or player state, shows the no-content
            // text and stops the spinner but leaves the preview click in place.
            e.printStackTrace();
            noContentText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPaused is set before the pause, so a preparation that completes afterwards does not
        // start playback.
        isPaused = true;
        if (mediaPlayer != null && isPlaying)
            mediaPlayer.pause();
    }

    @SuppressLint("StaticFieldLeak")
    private void resetLastLoginPlayList() {
        Log.e(TAG, "resetLastLoginPlayList: called.......1");
        // The flag is set before logging out, so a player error during logout no longer starts
        // another load.
        playlistReset = true;
        CommonMethods.logoutMe(activity, connectionInfo, remoteConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing isPaused and loading the channel at retryCount again restarts the preview after
        // every resume, including the first resume that follows onCreateView.
        isPaused = false;
        try {
            // Exceptions thrown while starting the load are caught here, so they do not propagate
            // out of onResume.
            playChannelAt(retryCount);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the player frees its native resources once the fragment is destroyed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

}
