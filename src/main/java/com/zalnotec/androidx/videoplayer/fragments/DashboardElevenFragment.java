/*
 * Shows a TV-style dashboard. It fills the header (logo, account name, expiry date, ticker and
 * feature icons) from stored preferences and the remote config, and plays a live channel preview
 * on a TextureView. bindViews wires every tile and icon to the single onClick switch, which mostly
 * launches other screens with the connection info attached. Preview loading starts in onResume:
 * loadChannelAt picks a channel and builds its URL on a background task, then hands it to
 * playStream. A playback error increments the shared retryCount and loads the next channel of the
 * group, until logout sets logoutRequested. onPause sets isPaused so an in-flight prepare does not
 * start playback, and onDestroy releases the player.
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
import android.view.Gravity;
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
import com.zalnotec.androidx.videoplayer.views.SevenDashboardTextView;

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
 * Acts as its own OnClickListener, so one switch on view id serves every view registered in
 * bindViews, plus the player container that playStream registers again.
 */
public class DashboardElevenFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = DashboardElevenFragment.class.getSimpleName();
    /**
     * The host activity, cast in onCreate, so hosting this fragment in any other activity type
     * fails with ClassCastException; it is the Context for the repository, resources and intents.
     */
    public DashBoardActivity activity;
    /**
     * Copied from DashBoardActivity's static field on each onCreateView; when null, onResume loads
     * no preview and bindDashboardData leaves the expiry date untouched.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Re-read from MyApplication on every bindDashboardData; when null, the feature icons keep
     * their layout visibility and playback requests carry no extra header.
     */
    public RemoteConfigModel remoteConfig;
    public ModelNotifications notifications;
    /**
     * Written on the background thread by loadChannelAt and read on a player tap; null makes the
     * tap do nothing.
     */
    public LiveChannelWithEpgModel currentChannel;
    public ImageView appListIcon, searchIcon, settingIcon, wifiIcon, refreshIcon, logoutIcon, switchAccountIcon;
    public LinearLayout accountLayout, playlistLayout;
    public ImageView reminderIcon;
    public SevenDashboardTextView liveTvView, moviesView, seriesView, catchUpView, epgView, vpnView, favouriteView,
            settingsView, recordingView, multiScreenView, recentView, searchView, appListView, channel247View, refreshDataView;
    public TextView accountNameText, tickerTitleText;
    public RelativeLayout tickerLayout;
    public MarqueeView tickerText;
    public TextView noContentText;
    public TextView expireDateText;
    public ImageView appLogo;
    public FrameLayout playerContainer;
    public TextureView textureView;
    public ProgressBar progressBar;
    /**
     * Index into the channel group used for the preview. It starts at 0 and is incremented by each
     * playback error. onResume reuses it, so after two errors a return to the screen loads index 2
     * rather than starting over.
     */
    public int retryCount = 0;
    public ImageView notificationIcon;
    public String mParam1;
    public String mParam2;
    /**
     * Set once by logout, so later playback errors stop triggering further channel loads.
     */
    public boolean logoutRequested = false;
    /**
     * Created once in bindViews, reset before each new source in playStream, and released in
     * onDestroy.
     */
    public MediaPlayer mediaPlayer;
    /**
     * False while a channel is loading, true once onPrepared has started playback.
     */
    public boolean isPlaying = false;
    /**
     * True between onPause and onResume; onPrepared checks it so an asynchronous prepare that
     * finishes while paused does not start sound and video.
     */
    public boolean isPaused = false;
    /**
     * Replaced wholesale by the repository result in loadChannelList, which may be null; a
     * non-empty list makes the radio icon visible.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();
    public ImageView radioIcon;
    public ImageView lockAppListIcon;
    /**
     * Mirrors whether the last radio lookup returned a non-empty list; a null or empty result both
     * give false.
     */
    public boolean hasRadioChannels = false;

    public DashboardElevenFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle, which the framework keeps across fragment
     * recreation, unlike constructor arguments.
     */
    public static DashboardElevenFragment newInstance(String param1, String param2) {
        DashboardElevenFragment fragment = new DashboardElevenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the header after bindViews has found the views. The order of the account-icon checks
     * matters: the playlist-name test sets a default, the logout-mode test overrides it when a
     * remote config exists, and the multi-profile test runs last and forces switch-account on. For
     * example, with logout mode on and multi-profile on, the switch icon ends visible and the
     * logout icon hidden.
     */
    private void bindDashboardData() {
        CommonMethods.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
        // Refreshed here so the click handlers and playback headers later use the config current
        // at bind time.
        remoteConfig = MyApplication.getRemoteConfig();

        String playlistName = MyApplication.getInstance().getPrefManager().getPlaylistName();
        // Case-insensitive match against one fixed playlist name; a null name takes the else
        // branch and shows the logout icon.
        if (playlistName != null && playlistName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        // Reads the activity's static field directly; when it is null the name falls back to the
        // unknown string resource.
        if (DashBoardActivity.connectionInfo != null) {
            accountNameText.setText(DashBoardActivity.connectionInfo.getFriendly_name());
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

            // Logout mode shows the logout icon and hides switch-account; otherwise the reverse.
            if (UtilMethods.isLogoutMode(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

            // Checked after logout mode, so a multi-profile setting always wins and brings
            // switch-account back.
            if (CustomLoginActivity.isMultiProfile(remoteConfig.getMulti_profile())) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

        }

        if (connectionInfo != null) {

            // Code-mode accounts carry their profile as JSON in codelogindata and are parsed on
            // the spot; other accounts read the user record from the database on a background
            // task.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {

                try {
                    ModelServerinfo profileInfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (profileInfo != null) {
                        if (profileInfo.getUserInfo() != null && profileInfo.getUserInfo().getExpDate() != null) {
                            // The expiry is stored in seconds and multiplied by 1000 for the
                            // millisecond formatter, so "86400" becomes 86400000 before formatting
                            // as "dd MMM yyyy".
                            String strDate = UtilMethods.formatDate(Long.parseLong(profileInfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expireDateText.setText(strDate);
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

        setupTicker();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {

        new BackgroundTask<Void, Void>() {

            // Fields of the anonymous task carry the result from process to onResult.
            XstreamUserInfoModel userInfo;
            String expiryText;

            @Override
            public Void process(Void... params) {

                if (CommonMethods.isSubProfile(remoteConfig)) {
                    userInfo = PlaylistRepository.initInstance(activity).getXstreamUser(connectionInfo.getParent_profile_id());
                } else {
                    userInfo = PlaylistRepository.initInstance(activity).getXstreamUser(connectionInfo.getUid());
                }

                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);

                // With no user record the expiry text keeps whatever it showed before.
                if (userInfo != null) {

                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        expiryText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                    } else {
                        expiryText = activity.getString(R.string.str_unlimited);
                    }

                    UtilMethods.logDebug("expire123_", String.valueOf(expiryText));

                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }
                }
            }

        }.execute2();
    }

    /**
     * Gson returns null for a null or empty JSON string, so with no stored notifications the
     * ticker is hidden. The ticker is shown only when the notifications parse and the remote
     * config's dashboard-ticker flag is on; start is called after the text is set so the marquee
     * scrolls the new message.
     */
    private void setupTicker() {

        String strNotification = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        Gson gson = new Gson();
        notifications = gson.fromJson(strNotification, ModelNotifications.class);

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

    @SuppressLint("StaticFieldLeak")
    private void loadChannelAt(final int index) {

        new BackgroundTask<Void, Void>() {

            String streamUrl;

            @Override
            public void onStart2() {
                super.onStart2();

                // Shows the spinner and clears isPlaying before the lookup starts.
                progressBar.setVisibility(View.VISIBLE);
                isPlaying = false;
            }

            @Override
            public Void process(Void... aVoid) {

                List<LiveChannelModel> liveChannelList = PlaylistRepository.initInstance(activity).getLiveChannelsAll(connectionInfo.getUid(), true, "live");
                LiveChannelWithEpgModel liveChannelModelNew = PlaylistRepository.initInstance(activity).getLiveChannelWithEpg(connectionInfo.getUid());

                if (liveChannelModelNew == null || index > 0) {

                    // Cleared first so a failed lookup leaves null rather than the previous
                    // channel, which also disables the player tap.
                    currentChannel = null;
                    if (liveChannelList != null && !liveChannelList.isEmpty()) {
                        List<LiveChannelWithEpgModel> groupList = PlaylistRepository.initInstance(activity).getLiveChannelWithEpgGroup(connectionInfo.getUid(), liveChannelList.get(0).getCategory_name());
                        UtilMethods.logDebug("groupList123_liveChannelList", String.valueOf(groupList));
                        // An index at or past the end of the group leaves no channel, so the
                        // no-content state is shown. With a group of 3, index 3 plays nothing.
                        if (groupList != null && groupList.size() > index) {
                            currentChannel = groupList.get(index);
                        }
                    }
                } else {
                    currentChannel = liveChannelModelNew;
                }

                if (currentChannel != null) {

                    LiveChannelModel liveChannel = currentChannel.getLiveTVModel();

                    if (liveChannel != null) {

                        // A stream id containing "http" is taken as a complete URL. Any other id
                        // is built into a live "ts" URL from the connection info and the channel's
                        // ts and m3u8 links.
                        if (liveChannel.getStream_id().contains("http")) {
                            streamUrl = liveChannel.getStream_id();
                        } else {
                            streamUrl = CommonMethods.buildStreamUrl(activity, connectionInfo, "live", liveChannel.getStream_id(), "ts",liveChannel.getLinkTS(), liveChannel.getLinkM3u8());
                        }
                    }
                }

                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                // streamUrl stays null when no channel was found; playStream turns that into the
                // no-content state.
                playStream(streamUrl);
            }
        }.execute2();
    }

    /**
     * Null or empty URLs show the no-content text, hide the spinner and drop the player's click
     * listener. Otherwise the shared player is reset, given the new source with optional headers,
     * and prepared asynchronously. Each call replaces the prepared, error and info listeners on
     * the same player.
     */
    private void playStream(final String url) {

        UtilMethods.logDebug("groupList123_url", String.valueOf(url));

        if (url != null && !url.equalsIgnoreCase("")) {
            noContentText.setVisibility(View.GONE);
            // Restores the tap-to-fullscreen listener that the empty-URL branch removes.
            playerContainer.setOnClickListener(this);
            try {
                // reset returns the reused player to the idle state, which setDataSource requires
                // when a previous channel was loaded.
                mediaPlayer.reset();
                Map<String, String> headers = new HashMap<>();
                // When a remote config is stored, every request carries its single header pair.
                if (remoteConfig != null) {
                    headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
                }
                mediaPlayer.setDataSource(activity, Uri.parse(url), headers);
                // Preparation completes later on onPrepared, so the spinner stays visible until
                // then.
                mediaPlayer.prepareAsync();
                progressBar.setVisibility(View.VISIBLE);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {

                        // If the fragment was paused during preparation, the player stays prepared
                        // but not started, and the spinner remains.
                        if (!isPaused) {
                            progressBar.setVisibility(View.GONE);
                            mediaPlayer.start();
                            isPlaying = true;
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {

                        UtilMethods.logDebug("groupList123_error", String.valueOf(what));
                        // Shares the counter with onResume, so each failure advances the group
                        // index by one.
                        retryCount++;

                        // try the next channel of the group unless a logout is in progress
                        if (!logoutRequested) {
                            loadChannelAt(retryCount);
                        }

                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call an OnCompletionListener.
                        return true;
                    }
                });
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {

                        UtilMethods.logDebug("groupList123_onInfo", String.valueOf(what));

                        // Buffering start and end toggle the spinner; returning false leaves the
                        // info unhandled.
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
                noContentText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {

            noContentText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            playerContainer.setOnClickListener(null);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void logout() {
        logoutRequested = true;
        CommonMethods.logoutMe(activity, connectionInfo, remoteConfig);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadChannelList() {

        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... aVoid) {

                radioChannels = PlaylistRepository.initInstance(activity).getRadioCategories();

                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);

                if (radioChannels != null) {
                    if (!radioChannels.isEmpty()) {
                        hasRadioChannels = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasRadioChannels = false;
                    }
                } else {
                    hasRadioChannels = false;
                }
            }

        }.execute2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken in onCreate, so activity is set before onCreateView uses it for analytics and
        // binding.
        activity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Analytics2.trackScreen("Dashboard 11 layout",activity);
        Analytics2.getInstance().trackLayout("11 layout");

        // Must come before bindDashboardData, which reads this field for the expiry date.
        connectionInfo = DashBoardActivity.connectionInfo;

        View internalView = inflater.inflate(R.layout.fragment_dashboard_eleven, container, false);
        // Views are found first because bindDashboardData writes straight into them.
        bindViews(internalView);
        bindDashboardData();
        // Only the radio lookup starts here; the channel preview is started from onResume.
        loadChannelList();

        return internalView;
    }

    /**
     * Finds every view, creates the MediaPlayer and connects it to the TextureView surface, labels
     * the dashboard tiles, sets the focus listeners and registers this fragment as the click
     * listener. It ends by giving the live TV tile initial focus for D-pad navigation.
     */
    private void bindViews(View internalView) {

        liveTvView = internalView.findViewById(R.id.ll_livetv);
        moviesView = internalView.findViewById(R.id.ll_movies);
        seriesView = internalView.findViewById(R.id.ll_series);
        epgView = internalView.findViewById(R.id.ll_epg);
        vpnView = internalView.findViewById(R.id.ll_vpn);
        recentView = internalView.findViewById(R.id.ll_recent);
        favouriteView = internalView.findViewById(R.id.ll_favourite);
        settingsView = internalView.findViewById(R.id.ll_settings);
        catchUpView = internalView.findViewById(R.id.ll_catch_up);
        recordingView = internalView.findViewById(R.id.ll_recording);
        multiScreenView = internalView.findViewById(R.id.ll_multi_screen);
        searchView = internalView.findViewById(R.id.ll_search);
        appListView = internalView.findViewById(R.id.ll_app_list);
        refreshDataView = internalView.findViewById(R.id.ll_refreshdata);
        channel247View = internalView.findViewById(R.id.ll_24_7channel);
        accountLayout = internalView.findViewById(R.id.ll_account);
        playlistLayout = internalView.findViewById(R.id.llplaylist);
        tickerLayout = internalView.findViewById(R.id.rl_tickerinfo);
        lockAppListIcon = internalView.findViewById(R.id.iv_lock_app_list);
        appListIcon = internalView.findViewById(R.id.iv_app_list);
        switchAccountIcon = internalView.findViewById(R.id.iv_switch_account);
        logoutIcon = internalView.findViewById(R.id.iv_logout);
        searchIcon = internalView.findViewById(R.id.iv_search);
        settingIcon = internalView.findViewById(R.id.iv_setting);
        refreshIcon = internalView.findViewById(R.id.iv_refresh);
        wifiIcon = internalView.findViewById(R.id.iv_wifi);
        accountNameText = internalView.findViewById(R.id.tv_account_name);
        tickerTitleText = internalView.findViewById(R.id.txt_tickertitle);
        noContentText = internalView.findViewById(R.id.txt_no_content);
        // Hidden until playStream decides whether there is anything to play.
        noContentText.setVisibility(View.GONE);
        tickerText = internalView.findViewById(R.id.txttickertext);
        expireDateText = internalView.findViewById(R.id.tv_expire_date);
        appLogo = internalView.findViewById(R.id.app_logo);
        playerContainer = internalView.findViewById(R.id.fl_player);
        textureView = internalView.findViewById(R.id.texture_view);
        progressBar = internalView.findViewById(R.id.progressBar_player);
        notificationIcon = internalView.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        // The notification icon appears only on devices that isTvDevice does not report as TV.
        if (!UtilMethods.isTvDevice(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }

        // Created before the surface listener is registered, because onSurfaceTextureAvailable
        // hands this player the new Surface; video has no surface until that callback runs.
        mediaPlayer = new MediaPlayer();

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            // Kept so the Surface wrapping the texture can be released when the texture goes away.
            Surface playerSurface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (mediaPlayer != null) {
                    Surface surfaceResult = new Surface(surface);
                    playerSurface = surfaceResult;
                    mediaPlayer.setSurface(surfaceResult);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The Surface made from the texture is released here, and returning true lets
                // the TextureView release the SurfaceTexture.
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

        radioIcon = internalView.findViewById(R.id.iv_radio);
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        // Each tile gets a label, centre gravity, an icon and one shared size; getDimension
        // returns pixels as a float and the cast truncates it.
        channel247View.setDashboardContent(activity.getString(R.string.str_dashboard_247), Gravity.CENTER, R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        liveTvView.setDashboardContent(activity.getString(R.string.str_dashboard_live_tv), Gravity.CENTER, R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesView.setDashboardContent(activity.getString(R.string.str_dashboard_movie), Gravity.CENTER, R.drawable.new_ic_movies, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        seriesView.setDashboardContent(activity.getString(R.string.str_dashboard_series), Gravity.CENTER, R.drawable.new_ic_series, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        vpnView.setDashboardContent(activity.getString(R.string.str_dashboard_vpn), Gravity.CENTER, R.drawable.ic_settings_vpn_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        appListView.setDashboardContent(activity.getString(R.string.str_dashboard_app_list), Gravity.CENTER, R.drawable.ic_settings_app, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        refreshDataView.setDashboardContent(activity.getString(R.string.str_refresh), Gravity.CENTER, R.drawable.ic_refresh_fullwhite_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        epgView.setDashboardContent(activity.getString(R.string.str_dashboard_epg), Gravity.CENTER, R.drawable.new_ic_epg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentView.setDashboardContent(activity.getString(R.string.str_dashboard_recents), Gravity.CENTER, R.drawable.new_ic_history, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        favouriteView.setDashboardContent(activity.getString(R.string.str_dashboard_favourites), Gravity.CENTER, R.drawable.new_ic_favourites, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsView.setDashboardContent(activity.getString(R.string.str_dashboard_settings), Gravity.CENTER, R.drawable.new_ic_settings, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpView.setDashboardContent(activity.getString(R.string.str_dashboard_catch_up), Gravity.CENTER, R.drawable.new_ic_catch_up, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingView.setDashboardContent(activity.getString(R.string.str_dashboard_recording), Gravity.CENTER, R.drawable.new_ic_recording, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenView.setDashboardContent(activity.getString(R.string.str_dashboard_multi_screen), Gravity.CENTER, R.drawable.new_ic_multi_screen, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchView.setDashboardContent(activity.getString(R.string.str_search), Gravity.CENTER, R.drawable.ic_search_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        // Header icons get the same FocusScaleListener factor, 1.7f, as the notification and radio
        // icons.
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));

        // Found here so bindDashboardData, which runs after bindViews, can set its visibility from
        // the remote config.
        reminderIcon = internalView.findViewById(R.id.iv_reminder_list);
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);

        appListView.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        playlistLayout.setOnClickListener(this);
        searchView.setOnClickListener(this);

        liveTvView.setOnClickListener(this);
        channel247View.setOnClickListener(this);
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
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        // Registered up front; playStream removes it when there is no URL and adds it back when
        // one is played.
        playerContainer.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        refreshDataView.setOnClickListener(this);
        // Initial focus for remote and D-pad navigation.
        liveTvView.requestFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPaused is set before pausing so a prepare still in flight will not start playback.
        isPaused = true;
        if (mediaPlayer != null)
            mediaPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;

        try {

            if (connectionInfo != null) {
                loadChannelAt(retryCount);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {

        Analytics2.getInstance().trackClick(v,this);

        switch (v.getId()) {

            case R.id.fl_player:
                // Before a channel is chosen, a tap on the player is ignored.
                if (currentChannel == null) break;
                Intent intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("currentPlayingChannel", currentChannel);
                // Full-screen playback receives the previewed channel and its category name so it
                // opens in the same group.
                intent.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                activity.startActivity(intent);
                break;

            case R.id.iv_search:
            case R.id.ll_search:

                // The search icon and the search tile share this case.
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;

            case R.id.ivNotification:
                Intent announcementIntent = new Intent(activity, AnnouncementActivity.class);
                announcementIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(announcementIntent);
                break;

            case R.id.ll_movies:
                openStreamList("movie");
                break;

            case R.id.ll_livetv:
                openStreamList("live");
                break;

            case R.id.ll_24_7channel:
                openStreamList("24_7");
                break;

            case R.id.iv_radio:
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                break;

            case R.id.ll_series:
                openStreamList("series");
                break;

            case R.id.iv_reminder_list:
                Intent reminderIntent = new Intent(activity, RemainderListActivity.class);
                reminderIntent.putExtra("connectionInfoModel", connectionInfo);
                reminderIntent.putExtra("media_type", "catch_up");
                startActivity(reminderIntent);
                break;

            case R.id.iv_wifi:
                // Opens the system Wi-Fi settings screen.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;

            case R.id.iv_setting:

                // Asks for confirmation before leaving the app. When the TV settings package is
                // installed, its main activity is started by component in a new task; otherwise
                // the generic settings screen opens. Any launch failure shows a toast.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog dlg) {

                        dlg.dismiss();

                        try {

                            if (UtilMethods.isPackageInstalled(activity, "com.android.tv.settings")) {
                                Intent i = new Intent();
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.setComponent(new ComponentName("com.android.tv.settings",
                                        "com.android.tv.settings.MainSettings"));
                                startActivity(i);
                            } else {
                                Intent i = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(i);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onReject(Dialog dlg) {
                        dlg.dismiss();
                    }
                });

                break;

            case R.id.iv_switch_account:
                // Switch-account logs out without a confirmation dialog, clearing the EPG
                // downloader flag first.
                EpgDownloader.isActive = false;
                logout();
                break;

            case R.id.iv_logout:

                // Logout asks for confirmation first, then clears the EPG downloader flag and logs
                // out.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog dlg) {
                        dlg.dismiss();
                        EpgDownloader.isActive = false;
                        logout();
                    }

                    @Override
                    public void onReject(Dialog dlg) {
                        dlg.dismiss();
                    }
                });

                break;

            case R.id.iv_app_list:
            case R.id.ll_app_list:
                // The settings activity takes a request name with a numeric tag, paired per case:
                // APP_LIST 22, LOCK_APP_LIST 23, REFRESH_DATA 17, VPN 19, ACCOUNT 1,
                // UPGRADE_PREMIUM 20, RECORDING_ACCESS 12.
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

            case R.id.iv_refresh:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.REFRESH_DATA);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;

            case R.id.ll_refreshdata:
                // Sends the same request as the refresh icon, started through the host activity.
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("req_name", RequestNames.REFRESH_DATA);
                intent.putExtra("req_tag", 17);
                intent.putExtra("connectionInfoModel", connectionInfo);
                activity.startActivity(intent);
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
                // The settings tile's destination is decided by UtilMethods from the remote
                // config.
                UtilMethods.openSettingsPage(remoteConfig, activity, connectionInfo);
                break;

            case R.id.ll_catch_up:

                // Catch-up opens only when the remote config allows it; otherwise a no-permission
                // toast is shown.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {

                    intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);

                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ll_recording:
                openRecordingShare();
                break;

            case R.id.ll_multi_screen:
                intent = new Intent(activity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;

            case R.id.ll_account:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.ACCOUNT);
                intent.putExtra("req_tag", 1);
                startActivity(intent);
                break;

            case R.id.llplaylist:

                // The dialog text depends on logout mode, but both choices lead to the same
                // logout; the negative button does nothing.
                String message = "Are you sure want to switch profile?";
                if (UtilMethods.isLogoutMode(remoteConfig)) {
                    message = "Are you sure want to Logout?";
                }

                DialogUtils.showButtonDialog(activity, message, new DialogCallbacks.OnDialogButtonListener() {
                    @Override
                    public void onPositiveClick(Dialog dlg) {
                        EpgDownloader.isActive = false;
                        logout();
                    }

                    @Override
                    public void onNegativeClick(Dialog dlg) {

                    }
                });
                break;

            case R.id.ll_vpn:

                // Three-way choice. An unsubscribed user with a ready rewarded ad and in-app
                // subscription status on gets the rewarded unlock dialog. Otherwise, a VPN flag
                // that is on opens VPN settings. Anything else gets a no-permission toast. For
                // example, a subscribed user with the VPN flag on goes straight to VPN settings.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status() && CommonMethods.isAdReady(activity.rewardedAd)) {
                    CommonMethods.showRewardedDialog(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    intent = new Intent(activity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_name", RequestNames.VPN);
                    intent.putExtra("req_tag", 19);
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }

                break;


            case R.id.ll_upgrade_to_premium:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamList(String stream_type) {
        UtilMethods.launchStreamList(activity, connectionInfo, stream_type);
    }

    /**
     * When access is granted for the package filter, builds one explicit ACTION_SEND intent per
     * installed activity whose package matches, each carrying the theme colours, remote config
     * JSON and recording path, and offers them in a chooser. Otherwise it opens the
     * recording-access request screen.
     */
    private void openRecordingShare() {

        if (CommonMethods.isAccessGranted(activity, AppConstants.SHARE_PACKAGE_FILTER)) {

            List<Intent> targetShareIntents = new ArrayList<Intent>();
            PackageManager pm = activity.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            // Lists every activity that accepts a send of any MIME type, then keeps only the
            // filtered packages below.
            List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);

            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo resolveInfo = resInfos.get(i);
                String packageName = resolveInfo.activityInfo.packageName;

                // The match is a substring test on the package name, so any package containing the
                // filter text qualifies.
                if (packageName.contains(AppConstants.SHARE_PACKAGE_FILTER)) {

                    Intent recordingIntent = new Intent();
                    ComponentName cn = new ComponentName(packageName, resolveInfo.activityInfo.name);
                    recordingIntent.setComponent(cn);
                    recordingIntent.setAction(Intent.ACTION_SEND);
                    recordingIntent.setType("*/*");

                    Gson remoteConfigGson = new Gson();
                    String remoteConfigJson = remoteConfigGson.toJson(remoteConfig);

                    Bundle recordingBundle = new Bundle();

                    ColorModel colorModel = new ColorModel();

                    // Colours are resolved from this app's resources and sent as JSON so the
                    // receiving app can draw its recording list in the same theme.
                    colorModel.setUnselected_btn_color(activity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(activity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(activity.getResources().getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(activity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(activity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(activity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(activity.getResources().getColor(R.color.color_dialog_bg));
                    colorModel.setTab_selected(activity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(activity.getResources().getColor(R.color.focused_color));

                    Gson colorGson = new Gson();
                    String colorModelJson = colorGson.toJson(colorModel);
                    recordingBundle.putString("colorModelforrecording", colorModelJson);
                    recordingBundle.putString("remoteConfigModelforrecording", remoteConfigJson);
                    recordingBundle.putString("reqtype", "showrecordinglist");
                    recordingBundle.putString("currently_selected_background_image", AppConstants.DEFAULT_BACKGROUND_IMAGE);
                    recordingIntent.putExtra("showrecordinglist", recordingBundle);
                    recordingIntent.putExtra("pkgname", activity.getPackageName());
                    recordingIntent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                    recordingIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getSavedPath());

                    // Pins the intent to the matched package along with its explicit component.
                    recordingIntent.setPackage(packageName);
                    targetShareIntents.add(recordingIntent);
                }
            }
            // With no matching activity nothing is shown to the user; only a line is printed to
            // standard output.
            if (targetShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first intent becomes the chooser's target and the rest become initial
                // intents; with three matches, the first is removed and the remaining two go into
                // the array.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }

        } else {
            // Without access, the settings screen is opened with the recording-access request, tag
            // 12.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_ACCESS);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);
        }
    }
}
