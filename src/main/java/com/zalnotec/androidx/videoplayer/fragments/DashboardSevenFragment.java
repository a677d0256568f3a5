/*
 * Builds a dashboard screen with tiles and icons that open the app's other screens, plus a small
 * preview that plays one live channel. onCreateView binds the views and click handlers. bindData
 * then fills in the account name, expiry date, icon visibility and ticker from the remote config
 * and the stored connection, and loadRadioChannels decides whether the radio icon appears.
 * Playback starts in onResume: loadChannelAt picks a channel and builds its URL, and playMedia
 * prepares the shared MediaPlayer on the TextureView surface. Each player error calls
 * loadChannelAt again with the next index, until logoutRequested is set or the channel group runs
 * out.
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
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;
import app.helper.FocusScaleListener;

import app.epg.EpgDownloader;

/**
 * Handles every click itself through onClick, which switches on the view id, so one listener
 * instance serves all the dashboard views.
 */
public class DashboardSevenFragment extends Fragment implements View.OnClickListener {

    public static final String LOG_TAG = "DashboardFourFragment";
    /**
     * Bundle keys that newInstance writes and onCreate reads back; the two must stay the same
     * string or the values arrive as null.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate; they stay null when the fragment was created without
     * arguments.
     */
    public String param1Value;
    public String param2Value;

    /**
     * Set in onCreate by casting the host, so this fragment can only be hosted by a
     * DashBoardActivity; any other host throws ClassCastException.
     */
    public DashBoardActivity activity;
    /**
     * Null until bindData reads it from MyApplication. playMedia and several onClick branches read
     * it afterwards.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Snapshot of the static DashBoardActivity.connectionInfo taken in onCreate; later changes to
     * that static field are not seen here.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * All view fields stay null until bindViews runs from onCreateView, so nothing may touch them
     * earlier.
     */
    public TextView accountNameView, expireDateView, noContentView, tickerTitle;
    public ImageView switchAccountIcon, logoutIcon, searchIcon, notificationIcon, appLogoIcon, reminderIcon;
    public ImageView settingIcon, wifiIcon, refreshIcon, appListIcon, lockAppListIcon;
    public SevenDashboardTextView liveTvView, moviesView, seriesView, epgView, recentView, catchUpView,
            recordingView, multiScreenView, favouriteView, settingsView, searchView;
    public LinearLayout accountLayout, playlistLayout;

    /**
     * Puts both strings into the arguments Bundle rather than into fields, so the platform can
     * hand them back in onCreate when it recreates the fragment.
     */
    public static DashboardSevenFragment newInstance(String param1, String param2) {
        DashboardSevenFragment fragment = new DashboardSevenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs before onCreateView, so activity and connectionInfo are ready by the time bindViews and
     * bindData use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is attached at this point; the result is kept for the whole life of the
        // fragment.
        activity = (DashBoardActivity) getActivity();
        connectionInfo = DashBoardActivity.connectionInfo;
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The order matters: bindViews must run first, because bindData and loadRadioChannels write
     * into the views it looks up. Playback is not started here; onResume starts it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_dashboard_seven, container, false);
        Analytics2.logScreen("Dashboard 7 layout", activity);
        Analytics2.getInstance().logLayout("7 layout");
        bindViews(rootView);
        // apply configuration
        bindData();
        // Runs after bindViews because its result handler makes radioIcon visible.
        loadRadioChannels();
        return rootView;
    }


    /**
     * Looks up every view, sets the focus-scale and click listeners, fills the dashboard tiles,
     * creates the MediaPlayer and wires it to the TextureView. It must run before anything that
     * plays media, because mediaPlayer is created here.
     */
    private void bindViews(View view) {
        liveTvView = view.findViewById(R.id.ll_livetv);
        moviesView = view.findViewById(R.id.ll_movies);
        seriesView = view.findViewById(R.id.ll_series);
        epgView = view.findViewById(R.id.ll_epg);
        recentView = view.findViewById(R.id.ll_recent);
        favouriteView = view.findViewById(R.id.ll_favourite);
        settingsView = view.findViewById(R.id.ll_settings);
        catchUpView = view.findViewById(R.id.ll_catch_up);
        recordingView = view.findViewById(R.id.ll_recording);
        multiScreenView = view.findViewById(R.id.ll_multi_screen);
        searchView = view.findViewById(R.id.ll_search);
        accountLayout = view.findViewById(R.id.ll_account);
        playlistLayout = view.findViewById(R.id.llplaylist);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        appListIcon = view.findViewById(R.id.iv_app_list);
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameView = view.findViewById(R.id.tv_account_name);
        tickerTitle = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        expireDateView = view.findViewById(R.id.tv_expire_date);
        appLogoIcon = view.findViewById(R.id.app_logo);
        playerContainer = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);
        noContentView = view.findViewById(R.id.txt_no_content);
        // Hidden at start; playMedia shows it again when no stream URL is found or the player
        // cannot be set up.
        noContentView.setVisibility(View.GONE);
        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);
        progressBar = view.findViewById(R.id.progressBar_player);
        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        // The notification icon is shown only on devices that UtilMethods.isTelevision does not
        // report as a television.
        if (!UtilMethods.isTelevision(activity)) {

            notificationIcon.setVisibility(View.VISIBLE);

        } else {
            notificationIcon.setVisibility(View.GONE);
        }

        // Created once per view inflation and reused for every channel; playMedia resets it rather
        // than making a new one, and onDestroy releases it.
        mediaPlayer = new MediaPlayer();

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            // The surface may become available before or after playback is prepared. Either way,
            // the player renders into the Surface once it is set here. previewSurface keeps a
            // reference so the destroyed callback can release it.
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (mediaPlayer != null) {
                    Surface videoSurface = new Surface(surface);
                    mediaPlayer.setSurface(videoSurface);
                    previewSurface = videoSurface;
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            // Releases the Surface wrapper made in onSurfaceTextureAvailable and clears it, so a
            // later onSurfaceTextureAvailable starts fresh.
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (previewSurface != null) {
                    previewSurface.release();
                    previewSurface = null;
                }
                // Returning true tells TextureView to release the SurfaceTexture itself once this
                // callback returns.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        radioIcon = view.findViewById(R.id.iv_radio);
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        // Each tile gets its label, centred gravity, icon and the same icon size from one
        // dimension resource; only the string and drawable differ between the lines.
        liveTvView.setDashboardContent(activity.getString(R.string.str_dashboard_live_tv), Gravity.CENTER, R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesView.setDashboardContent(activity.getString(R.string.str_dashboard_movie), Gravity.CENTER, R.drawable.new_ic_movies, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        seriesView.setDashboardContent(activity.getString(R.string.str_dashboard_series), Gravity.CENTER, R.drawable.new_ic_series, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        epgView.setDashboardContent(activity.getString(R.string.str_dashboard_epg), Gravity.CENTER, R.drawable.new_ic_epg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentView.setDashboardContent(activity.getString(R.string.str_dashboard_recents), Gravity.CENTER, R.drawable.new_ic_history, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        favouriteView.setDashboardContent(activity.getString(R.string.str_dashboard_favourites), Gravity.CENTER, R.drawable.new_ic_favourites, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsView.setDashboardContent(activity.getString(R.string.str_dashboard_settings), Gravity.CENTER, R.drawable.new_ic_settings, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpView.setDashboardContent(activity.getString(R.string.str_dashboard_catch_up), Gravity.CENTER, R.drawable.new_ic_catch_up, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingView.setDashboardContent(activity.getString(R.string.str_dashboard_recording), Gravity.CENTER, R.drawable.new_ic_recording, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenView.setDashboardContent(activity.getString(R.string.str_dashboard_multi_screen), Gravity.CENTER, R.drawable.new_ic_multi_screen, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchView.setDashboardContent(activity.getString(R.string.str_search), Gravity.CENTER, R.drawable.ic_search_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        // Every toolbar icon uses the same 1.7f focus factor as the reminder, notification and
        // radio icons above.
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));

        accountLayout.setOnClickListener(this);
        playlistLayout.setOnClickListener(this);
        searchView.setOnClickListener(this);
        liveTvView.setOnClickListener(this);
        moviesView.setOnClickListener(this);
        seriesView.setOnClickListener(this);
        epgView.setOnClickListener(this);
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
        // The preview container is clickable here. playMedia later removes this listener when
        // there is no URL and restores it when a URL is found.
        playerContainer.setOnClickListener(this);
        radioIcon.setOnClickListener(this);

        // Gives initial focus to the Live TV tile so D-pad navigation on TV starts there.
        liveTvView.requestFocus();
    }

    /**
     * When a package matching SHARE_PACKAGE_FILTER is installed, opens a chooser limited to its
     * ACTION_SEND activities and passes the remote config, colours and storage path as extras.
     * Otherwise it opens the recordings page of SettingsFragmentActivity.
     */
    private void shareRecordings() {

        if (CommonMethods.isPackageAvailable(activity, AppConstants.SHARE_PACKAGE_FILTER)) {
            final List<Intent> targets = new ArrayList<>();
            PackageManager packageManager = activity.getPackageManager();
            Intent mainIntent = new Intent(Intent.ACTION_SEND);
            mainIntent.setType("*/*");
            List<ResolveInfo> activityList = packageManager.queryIntentActivities(mainIntent, 0);
            for (int num = 0; num < activityList.size(); num++) {
                ResolveInfo info = activityList.get(num);
                String packageName = info.activityInfo.packageName;
                Log.e("Package Name", packageName);
                // Keeps only activities whose package name contains the filter string. Each one
                // gets an explicit component, so the chooser can only launch those targets.
                if (packageName.contains(AppConstants.SHARE_PACKAGE_FILTER)) {
                    Intent shareIntent = new Intent();
                    shareIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("*/*");
                    // The remote config and a ColorModel built from this app's colour resources
                    // are passed as JSON strings inside a Bundle under the showrecordinglist
                    // extra, so the receiving app can show the recording list with these colours.
                    Gson gson = new Gson();
                    String remoteConfigModelJson = gson.toJson(remoteConfig);
                    Bundle bundle = new Bundle();
                    ColorModel colorModelforrecording = new ColorModel();
                    colorModelforrecording.setUnselected_btn_color(activity.getResources().getColor(R.color.unselected_btn_color));
                    colorModelforrecording.setUnselected_categoryList(activity.getResources().getColor(R.color.unselected_categoryList));
                    colorModelforrecording.setSelected_color(activity.getResources().getColor(R.color.selected_color));
                    colorModelforrecording.setFocused_selected_color(activity.getResources().getColor(R.color.focused_selected_color));
                    colorModelforrecording.setSelected_categoryList(activity.getResources().getColor(R.color.selected_categoryList));
                    colorModelforrecording.setSecondary_text_color(activity.getResources().getColor(R.color.secondary_text_color));
                    colorModelforrecording.setColor_dialog_bg(activity.getResources().getColor(R.color.color_dialog_bg));
                    colorModelforrecording.setTab_selected(activity.getResources().getColor(R.color.tab_selected));
                    colorModelforrecording.setFocused_color(activity.getResources().getColor(R.color.focused_color));
                    String colorModeljson = gson.toJson(colorModelforrecording);
                    bundle.putString("colorModelforrecording", colorModeljson);
                    bundle.putString("remoteConfigModelforrecording", remoteConfigModelJson);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants.DEFAULT_BACKGROUND_IMAGE);
                    shareIntent.putExtra("showrecordinglist", bundle);
                    shareIntent.putExtra("pkgname", activity.getPackageName());
                    // Tells the receiver which storage-path mode is selected and which stored path
                    // to use for recordings.
                    shareIntent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                    shareIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getStoredPath());
                    shareIntent.setPackage(packageName);
                    targets.add(shareIntent);

                }
            }

            Intent chooser;
            // Nothing is launched when no activity matched, even though the package check passed;
            // only a console line is printed.
            if (targets.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first target becomes the chooser's base intent and the rest are added as
                // EXTRA_INITIAL_INTENTS. For example, with three matches the chooser shows target
                // 0 plus two extra entries.
                chooser = Intent.createChooser(targets.remove(0), "Choose app to share");
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targets.toArray(new Parcelable[]{}));
                activity.startActivity(chooser);
            }
        } else {
            // Fallback when no matching package is installed: the recordings page is opened in
            // this app, with the connection passed along.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.SHOW_RECORDINGS);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);
        }
    }


    /**
     * Loads the radio categories for the playlist and shows radioIcon only when the list is not
     * empty; otherwise the icon keeps its layout visibility and hasRadioChannels stays false.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onResult(final Void object) {
                super.onResult(object);
                if (radioChannels != null) {
                    if (!radioChannels.isEmpty()) {
                        hasRadioChannels = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasRadioChannels = false;
                        Log.e(LOG_TAG, "onPostExecute: getradiochannel is   empty:");
                    }
                } else {
                    hasRadioChannels = false;
                    Log.e(LOG_TAG, "onPostExecute: getradiochannel is null");
                }
            }

            @Override
            public Void process(Void... voids) {
                // Replaces the field's initial empty list with whatever the repository returns,
                // which may be null.
                radioChannels = PlaylistRepository.initInstance(activity).getRadioCategories();
                return null;
            }
        }.execute2();
    }


    /**
     * Picks which live channel to preview and resolves its stream URL, then hands that URL to
     * playMedia. Index 0 prefers the saved channel with EPG; any higher index, passed in after
     * errors, selects that position in the group of the first live channel's category.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannelAt(final int currentLiveChannelIndex) {
        new BackgroundTask<Void, Void>() {
            // Stays null when no channel or no LiveChannelModel is found, and playMedia then shows
            // the no-content text.
            public String streamUrl;

            @Override
            public void onStart2() {
                super.onStart2();
                progressBar.setVisibility(View.VISIBLE);
                isPlaying = false;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                playMedia(streamUrl);
            }

            @Override
            public Void process(Void... voids) {

                // The group used for fallback comes from the category of the first entry in this
                // list, so an empty list leaves currentChannel null.
                List<LiveChannelModel> allLiveChannelList = PlaylistRepository.initInstance(activity).getLiveChannelsAll(connectionInfo.getUid(), true, "live");

                LiveChannelWithEpgModel channelWithEpgModel = PlaylistRepository.initInstance(activity).getLiveChannelWithEpg(connectionInfo.getUid());
                // Example: a saved channel exists and index is 0, so it plays. After one error
                // index is 1, which skips the saved channel and takes groupList.get(1). With a
                // group of size 1, index 1 is past the end and nothing plays.
                if (channelWithEpgModel == null || currentLiveChannelIndex > 0) {
                    currentChannel = null;
                    if (allLiveChannelList != null && !allLiveChannelList.isEmpty()) {
                        List<LiveChannelWithEpgModel> groupList = PlaylistRepository.initInstance(activity).getLiveChannelWithEpgGroup(connectionInfo.getUid(), allLiveChannelList.get(0).getCategory_name());
                        UtilMethods.logDebug("groupList123_liveChannelList", String.valueOf(groupList));
                        // A saved channel with EPG wins on the first attempt (index 0); after a
                        // failure the index into the group counts. Past the end of the group,
                        // currentChannel stays null and nothing is played.
                        if (groupList != null && groupList.size() > currentLiveChannelIndex) {
                            currentChannel = groupList.get(currentLiveChannelIndex);
                        }
                    }
                } else {
                    currentChannel = channelWithEpgModel;
                }
                if (currentChannel != null) {
                    LiveChannelModel liveTVModel = currentChannel.getLiveTVModel();
                    if (liveTVModel != null) {

                        // A stream_id that already contains "http" is treated as a full URL;
                        // otherwise the URL is built from the connection with the "live" type and
                        // "ts" extension plus the TS and M3U8 links.
                        if (liveTVModel.getStream_id().contains("http")) {
                            streamUrl = liveTVModel.getStream_id();
                        } else {
                            streamUrl = CommonMethods.buildStreamUrl(activity, connectionInfo, "live", liveTVModel.getStream_id(), "ts", liveTVModel.getLinkTS(), liveTVModel.getLinkM3u8());
                        }


                    }

                }
                return null;
            }
        }.execute2();

    }

    /**
     * Preview player state. progressBar, mediaPlayer, textureView and playerContainer are set in
     * bindViews, and previewSurface by the surface callbacks.
     */
    public ProgressBar progressBar;
    public MediaPlayer mediaPlayer;
    private Surface previewSurface;
    public TextureView textureView;
    public FrameLayout playerContainer;
    /**
     * The channel last chosen by loadChannelAt; the fl_player click opens it full screen. It is
     * reset to null at the start of each fallback lookup.
     */
    public LiveChannelWithEpgModel currentChannel;
    /**
     * False while a channel is loading, and true once onPrepared has started playback.
     */
    public boolean isPlaying = false;
    /**
     * Set by onPause and cleared by onResume. onPrepared checks it so a stream that finishes
     * preparing in the background does not start playing.
     */
    public boolean paused = false;
    /**
     * Doubles as the group index passed to loadChannelAt: each player error adds one, and onResume
     * reloads at the current value rather than at 0.
     */
    public int retryCount = 0;
    public ImageView radioIcon;
    /**
     * Set only by loadRadioChannels' result; true just when at least one radio category came back.
     */
    public boolean hasRadioChannels = false;
    /**
     * Resets the shared player and prepares the URL asynchronously with one header pair from the
     * remote config. A null or empty URL, or any exception during setup, shows the no-content text
     * and hides the spinner instead of playing.
     */
    private void playMedia(String url) {
        UtilMethods.logDebug("groupList123_url",String.valueOf(url));
        if (url != null && !url.equalsIgnoreCase("")) {
            noContentView.setVisibility(View.GONE);
            // Re-enables the preview click, which an earlier call may have removed when its URL
            // was empty.
            playerContainer.setOnClickListener(this);
            try {
                // setDataSource is only allowed in the MediaPlayer's idle state, so the player
                // must be reset from whatever state the previous channel left it in.
                mediaPlayer.reset();



                Map<String, String> headers = new HashMap<>();
                // If remoteConfig is null, this call throws, and the catch below shows the
                // no-content text instead.
                headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());

                mediaPlayer.setDataSource(activity, Uri.parse(url), headers);
                mediaPlayer.prepareAsync();
                progressBar.setVisibility(View.VISIBLE);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Playback starts only when the fragment is not paused. A stream that
                        // finishes preparing while paused stays prepared but silent until onResume
                        // reloads it.
                        if (!paused) {
                            progressBar.setVisibility(View.GONE);
                            mediaPlayer.start();
                            isPlaying = true;
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    // Each error moves to the next index. The chain ends once loadChannelAt finds
                    // no channel at that index, because playMedia then gets a null URL and nothing
                    // is prepared.
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        UtilMethods.logDebug("groupList123_error",String.valueOf(what));
                        // move on to the next channel of the group unless a logout is in progress
                        retryCount++;
                        if (!logoutRequested)
                            loadChannelAt(retryCount);


                        // Returning true marks the error as handled, so the MediaPlayer does not
                        // go on to call an OnCompletionListener.
                        return true;
                    }
                });


                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        UtilMethods.logDebug("groupList123_onInfo",String.valueOf(what));

                        // Buffering start and end toggle the spinner; other info codes are only
                        // logged.
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            progressBar.setVisibility(View.VISIBLE);
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // False means the info event is not consumed.
                        return false;
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
                noContentView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            // Clearing the container's click listener stops fl_player from opening a full-screen
            // channel when nothing is playing.
            Log.e(LOG_TAG, "playMedia: url is null");
            noContentView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            playerContainer.setOnClickListener(null);
        }
    }

    /**
     * Set by logout before the logout call so the player's error handler stops loading further
     * channels while the session ends.
     */
    public boolean logoutRequested = false;

    /**
     * Logs the click, then switches on the view id: it opens an activity, shows a dialog, or logs
     * out. Ids with no case do nothing.
     */
    @Override
    public void onClick(View v) {
        Analytics2.getInstance().logClick(v, this);
        switch (v.getId()) {
            // Ignored until loadChannelAt has chosen a channel. Otherwise it opens LiveTVActivity
            // full screen with the channel and its category as the selected group.
            case R.id.fl_player: {
                if (currentChannel == null) {
                    break;
                }
                Intent intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("currentPlayingChannel", currentChannel);
                // currentChannel is checked above; this click only stays reachable while a
                // stream URL was found for it.
                intent.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                activity.startActivity(intent);
                break;
            }
            case R.id.ivNotification: {
                Intent intent = new Intent(activity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            }
            case R.id.ll_vpn: {
                // Free users with a loaded rewarded ad and in-app subscription status enabled get
                // the unlock dialog, and the branch ends there. Everyone else falls through to the
                // VPN check below.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null) {
                    if (activity.remoteConfig.getSub_in_app_status() && CommonMethods.isAdLoaded(activity.rewardedAd)) {

                        CommonMethods.showRewardedUnlockDialog(activity,
                                activity.getString(R.string.str_rewarded_unlock_vpn_header),
                                activity.getString(R.string.str_rewarded_unlock_vpn_text),
                                activity.rewardedAd);
                        break;
                    }
                }
                // The VPN page opens only when the remote config turns it on; otherwise the user
                // gets a no-permission toast.
                if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_name", RequestNames.VPN);
                    intent.putExtra("req_tag", 19);
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case R.id.llplaylist: {
                // The question changes with isLogoutMode, but both answers lead to the same logout
                // call once confirmed.
                DialogUtils.showChoiceDialog(activity, UtilMethods.isLogoutMode(remoteConfig) ? "Are you sure want to Logout?" : "Are you sure want to switch profile?", new DialogCallbacks.OnDialogButtonListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {


                        // Turns off EpgDownloader.isActive before logging out; the direct logout
                        // icon branch further down does not change this flag.
                        EpgDownloader.isActive = false;
                        logout();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                });
            }
            break;
            case R.id.ll_account: {
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.ACCOUNT);
                intent.putExtra("req_tag", 1);
                startActivity(intent);
                break;
            }
            // Movies, Live TV and Series differ only in the media type string passed on to
            // UtilMethods.openStreamList.
            case R.id.ll_movies: {
                openChannelList("movie");
                break;
            }
            case R.id.ll_livetv: {
                openChannelList("live");
                break;
            }
            case R.id.ll_series: {
                openChannelList("series");
                break;
            }
            case R.id.ll_epg: {
                Intent intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            }

            case R.id.ll_recent: {
                Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            }
            case R.id.ll_favourite: {
                Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            }
            case R.id.ll_catch_up: {
                // Catch-up opens only when UtilMethods.isCatchUpAllowed accepts the remote config;
                // otherwise the same no-permission toast as the VPN branch is shown.
                if (UtilMethods.isCatchUpAllowed(remoteConfig)) {
                    Intent intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            }

            case R.id.ll_recording: {
                // See shareRecordings: it opens either the filtered share chooser or the in-app
                // recordings page.
                shareRecordings();
                break;
            }
            case R.id.ll_multi_screen: {
                Intent intent = new Intent(activity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            }
            case R.id.ll_upgrade_to_premium: {
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            }
            case R.id.ll_settings: {
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;
            }
            case R.id.iv_reminder_list: {
                Log.e(LOG_TAG, "onClick: iv_reminder_list");
                Intent intent = new Intent(activity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                // The reminder list is opened with the catch_up media type.
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            }
            // The icon and the list-row id share one branch, so both open the same app list page.
            case R.id.iv_app_list:
            case R.id.ll_app_list: {
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            }
            case R.id.iv_lock_app_list: {
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;
            }

            // Logs out at once, without a confirmation dialog, after turning off
            // EpgDownloader.isActive.
            case R.id.iv_switch_account: {

                EpgDownloader.isActive = false;
                logout();
            }
            break;
            case R.id.iv_setting: {
                // Asks for confirmation before leaving the app for system settings.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            // On TV devices the TV settings main screen is opened by its explicit
                            // component. Without that package, the generic ACTION_SETTINGS screen
                            // is used.
                            if (UtilMethods.isPackageInstalled(activity, "com.android.tv.settings")) {
                                Intent subPref = new Intent();
                                subPref.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                ComponentName componentName = new ComponentName("com.android.tv.settings",
                                        "com.android.tv.settings.MainSettings");
                                subPref.setComponent(componentName);
                                startActivity(subPref);
                            } else {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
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
            }
            break;
            // Opens the system Wi-Fi settings with no confirmation.
            case R.id.iv_wifi: {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
            break;
            case R.id.iv_refresh: {
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
            }
            break;
            // Unlike the playlist and switch-account branches, this one does not touch
            // EpgDownloader.isActive before logout.
            case R.id.iv_logout: {

                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        logout();
                    }

                    @Override
                    public void onReject(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
            break;
            // The toolbar icon and the search tile share one branch, so both open universal
            // search.
            case R.id.iv_search:
            case R.id.ll_search: {
                Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
            }
            break;
            // Opens LiveTVActivity with the radio_streams media type; the icon is only visible
            // once radio categories were found.
            case R.id.iv_radio: {
                Intent intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    //////////////////////////////Ticker & expire date/////////////////////////////////
    public RelativeLayout tickerLayout;
    /**
     * Parsed from the stored notification JSON in bindTicker; null when nothing is stored or the
     * JSON parses to null.
     */
    public ModelNotifications notifications;
    public MarqueeView tickerText;

    /**
     * Fills the logo, account name, expiry date, ticker and icon visibility. It also reads
     * remoteConfig here, which later code such as playMedia and onClick depend on, so it must run
     * before playback starts.
     */
    private void bindData() {
        // The logo is loaded under the "app_logo" key, with logo_wide as the fallback drawable.
        CommonMethods.loadImage(activity, "app_logo", appLogoIcon, R.drawable.logo_wide);

        remoteConfig = MyApplication.getRemoteConfig();
        String platformName = MyApplication.getInstance().getPrefManager().getPlatformName();

        // This platform-name check only decides the account icons when remoteConfig is null,
        // because the remoteConfig block below sets both icons again.
        if (platformName != null && platformName.equalsIgnoreCase("Purple IPTV")){
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        }else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        // The name is read from the static field again rather than from the connectionInfo copy;
        // "unknown" is shown when it is null.
        ConnectionInfoModel currentConnection = DashBoardActivity.connectionInfo;
        if (currentConnection != null) {
            accountNameView.setText(currentConnection.getFriendly_name());
        } else {
            accountNameView.setText(activity.getString(R.string.unknown));
        }

        // The flags below only apply when a remote config exists; otherwise the icons keep their
        // layout visibility.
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
            // Multi-profile runs last, so it shows switch-account even when logout mode chose the
            // logout icon.
            if (CustomLoginActivity.isMultiProfile(remoteConfig.getMulti_profile())) {

                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);

            }
        }

        if (connectionInfo != null) {
            // Code-mode logins keep the server info as JSON inside the connection, so the expiry
            // date is parsed right here. Other logins read the stored user record through
            // loadExpiryDate.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    Gson gson = new Gson();
                    ModelServerinfo serverInfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);

                    if (serverInfo != null) {
                        if (serverInfo.getUserInfo() != null && serverInfo.getUserInfo().getExpDate() != null) {

                            // The stored value counts seconds, and formatDate takes milliseconds.
                            // For example, "1700000000" becomes 1700000000000 and is formatted as
                            // "dd MMM yyyy".
                            String exp_date = UtilMethods.formatDate(Long.parseLong(serverInfo.getUserInfo().getExpDate()) * 1000L, "dd MMM yyyy");
                            expireDateView.setText(exp_date);
                            Log.e(LOG_TAG, "bindData: exp date: " + exp_date);
                        } else {
                            expireDateView.setText("N/A");
                        }
                    } else {
                        expireDateView.setText("N/A");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    expireDateView.setText("N/A");
                }
            } else {
                loadExpiryDate();
            }

        }
        // The ticker is bound even when connectionInfo is null.
        bindTicker();

    }


    /**
     * Loads the user record for the profile in process and writes the formatted expiry date in
     * onResult. When no record is found the expiry view is left unchanged.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel userInfo;
            public String expiryText;

            @Override
            public void onResult(final Void object) {
                super.onResult(object);
                if (userInfo != null) {
                    // A missing or empty expiry is shown as unlimited rather than "N/A", unlike
                    // the code-mode path in bindData.
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        expiryText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000L, "dd MMM yyyy");
                    } else {
                        expiryText = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.logDebug("expire123_", String.valueOf(expiryText));
                    // formatDate could return an empty string; that case also falls back to the
                    // unlimited text.
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateView.setText(expiryText);
                    } else {
                        expireDateView.setText(activity.getString(R.string.str_unlimited));
                    }

                }
            }

            @Override
            public Void process(Void... voids) {

                // Child profiles use their parent profile's id, so they show the parent account's
                // expiry date.
                if (CommonMethods.isChildProfile(remoteConfig)) {
                    userInfo = PlaylistRepository.initInstance(activity).getXstreamUser(connectionInfo.getParent_profile_id());

                } else {
                    userInfo = PlaylistRepository.initInstance(activity).getXstreamUser(connectionInfo.getUid());

                }


                return null;
            }
        }.execute2();
    }


    /**
     * The ticker shows only when both conditions hold: a notification parses from the stored JSON
     * and the remote config turns on the dashboard ticker. In every other case the ticker layout
     * is hidden.
     */
    private void bindTicker() {
        Gson gson = new Gson();
        notifications = gson.fromJson(MyApplication.getInstance().getPrefManager().getNotificationJson(), ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // The marquee is started explicitly after its text is set.
                tickerText.start();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }


    /**
     * The flag is set before CommonMethods.logoutMe so a player error during logout does not start
     * another channel load.
     */
    @SuppressLint("StaticFieldLeak")
    private void logout() {
        logoutRequested = true;
        CommonMethods.logoutMe(activity, connectionInfo, remoteConfig);
    }

    /**
     * Starts empty and is replaced by loadRadioChannels' result, which may be null.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();



    /**
     * Hands the media type ("live", "movie" or "series" in onClick) to UtilMethods.openStreamList
     * with the current connection.
     */
    @SuppressLint("StaticFieldLeak")
    private void openChannelList(final String mediaType) {
        UtilMethods.openStreamList(activity, connectionInfo, mediaType);
    }


    /**
     * Releases the player that bindViews created. The field still points to the released player
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Sets paused before pausing the player so that an onPrepared callback still in flight does
     * not restart playback.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Reloads the preview at the current retryCount index, so after errors it resumes at the
     * channel reached rather than at the saved channel. Any exception thrown while starting the
     * load is swallowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the reload so the next onPrepared is allowed to start playback.
        paused = false;
        try {
            loadChannelAt(retryCount);
        } catch (Exception ignored) {

        }
    }
}
