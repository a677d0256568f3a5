/*
 * Hosts a full-screen live stream player. onCreate inflates the layout, builds a VLCPlayer inside
 * the player frame, then reads the launch extras and starts the passed channel, if any.
 * playChannel works out a stream URL and request header and hands them to setupPlayer, which sets
 * the source and installs a listener that replays the channel when its stream ends. Pausing stops
 * playback and resuming replays the current channel. GroupListTask loads channel groups in the
 * background, picks a default group and then shows the full-screen fragment through showFragment,
 * which is also the fragment that sees back presses first.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.activity.BaseActivity;
import app.common.Analytics2;
import app.helper.CommonMethods;

import com.bigsmoke.main.player.R;
import com.fof.android.vlcplayer.VLCPlayer;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveFullScreenFragmentForsc;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemainderTVActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "RemainderTVActivity";
    public static boolean isRunning = false;
    /**
     * Values passed to showFragment; only fragmentOne selects a fragment there.
     */
    public final int fragmentOne = 1;
    public final int fragmentTwo = 2;
    public final int fragmentThree = 3;
    /**
     * Set to this in onCreate before initViews runs, because initViews and playChannel use it as
     * the context; it is null until then.
     */
    public RemainderTVActivity activity;
    public ConstraintLayout mainConstraintLayout;
    public ProgressBar progressBar;
    /**
     * Taken from the launch extras; it decides dataType and is the channel replayed on resume and
     * at end of stream.
     */
    public LiveChannelModelforsc currentChannel = null;
    public FrameLayout playerFrame;
    public TextView noDataView;
    public ConnectionInfoModel connectionInfo;
    public FragmentManager fragmentManager;
    /**
     * Stream type passed to the repository as the query filter in GroupListTask.
     */
    public String dataType;
    public VLCPlayer vlcPlayer;
    
    /**
     * Cloned from the inflated layout in initViews, so applying it later restores the constraints
     * the layout started with.
     */
    public ConstraintSet mainConstraintSet = new ConstraintSet();
    public ConstraintSet classicConstraintSet = new ConstraintSet();
    public ConstraintSet epgConstraintSet = new ConstraintSet();
    public String currentUrl = "";
    public List<LiveChannelModel> groupList;
    public Fragment currentFragment;
    public String currentGroupName = null;
    public HashMap<String, List<LiveChannelWithEpgModel>> epgMap;
    public String mediaType;
    public String streamUrl;
    /**
     * Lets onResume tell a return from onPause apart from the first resume after onCreate, when
     * readIntent has already started playback, so the channel is not started twice.
     */
    private boolean wasPaused = false;

    /**
     * Static accessors let the inner GroupListTask read the outer instance's fields through
     * RemainderTVActivity.this.
     */
    public static VLCPlayer getPlayer(RemainderTVActivity remainderTVActivity) {
        return remainderTVActivity.vlcPlayer;
    }

    public static String getDataType(RemainderTVActivity remainderTVActivity) {
        return remainderTVActivity.dataType;
    }

    public static RemainderTVActivity getActivity(RemainderTVActivity remainderTVActivity) {
        return remainderTVActivity.activity;
    }

    /**
     * Must run after initViews: it applies mainConstraintSet to mainConstraintLayout and may call
     * playChannel, which needs vlcPlayer and connectionInfo to be set.
     */
    private void readIntent() {
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        currentGroupName = getIntent().getStringExtra("currentlySelectedGroupName");
        currentChannel = getIntent().getParcelableExtra("currentPlayingChannel");
        mediaType = getIntent().getStringExtra("media_type");

        UtilMethods.log("groupList123_media_type", String.valueOf(mediaType));
        UtilMethods.log("groupList123_connectionInfoModel", String.valueOf(connectionInfo));
        UtilMethods.log("groupList123_currentlySelectedGroupName", String.valueOf(currentGroupName));

        // A passed channel supplies its own stream type; otherwise the media type is used, with
        // "epg" in any case (for example "EPG") mapped to "live", other values kept as they are
        // and null staying null.
        if (currentChannel != null) {
            dataType = currentChannel.getStream_type();
        } else {
            dataType = mediaType;
            if ("epg".equalsIgnoreCase(dataType)) {
                dataType = "live";
            }
        }

        UtilMethods.log("groupList123_dataTypeForDatabase", String.valueOf(dataType));
        fragmentManager = getSupportFragmentManager();

        if (mediaType != null) {
            mainConstraintSet.applyTo(mainConstraintLayout);
        }
        if (currentChannel != null) {
            playChannel(currentChannel);
        }

    }

    /**
     * The player is built in code and added to playerFrame rather than found in the layout; the
     * constraint set is cloned only after the layout views are looked up.
     */
    private void initViews() {
        playerFrame = findViewById(R.id.fl_player);
        noDataView = findViewById(R.id.live_activity_no_data);
        mainConstraintLayout = findViewById(R.id.main_constrain);

        // Uses activity as the context, so onCreate has to set activity before calling this
        // method.
        vlcPlayer = new VLCPlayer(activity);
        mainConstraintSet.clone(mainConstraintLayout);
        classicConstraintSet.load(activity, R.layout.activity_live_tv_classic);
        epgConstraintSet.load(activity, R.layout.activity_live_tv_epg);
        progressBar = findViewById(R.id.progressBar1);


        vlcPlayer.initPlayer(vlcPlayer, null, false);
        vlcPlayer.setLiveContent(true);
        vlcPlayer.setOnClickListener(this);
        playerFrame.addView(vlcPlayer);

    }

    @Override
    public void onBackPressed() {
        // When the full-screen fragment reports it handled the press, nothing else happens;
        // otherwise, with a media type present, the activity finishes directly and skips the
        // default back handling.
        if (currentFragment instanceof LiveFullScreenFragmentForsc) {
            boolean isPortrate = ((LiveFullScreenFragmentForsc) currentFragment).handleBackPress();
            if (isPortrate) return;
            if (mediaType != null) {
                finish();
                return;
            }
        }

        super.onBackPressed();
    }

    @SuppressLint("StaticFieldLeak")
    public class GroupListTask extends BackgroundTask<Void, Void> {
        @Override
        public void onStart2() {
            super.onStart2();
            UtilMethods.log("progressBar123_groupList", String.valueOf(progressBar));
            progressBar.setVisibility(View.VISIBLE);
            getPlayer(RemainderTVActivity.this).setVisibility(View.GONE);
        }

        @Override
        public Void process(Void... voids) {
            // epgMap is replaced with an empty map on every run of the task.
            epgMap = new HashMap<>();
            // Not being in playlist login selects getLiveChannelsWithStatic4, being in it selects
            // getLiveChannelsStatic2; both read connectionInfo's uid, so connectionInfo must be
            // non-null.
            if (!MyApplication.getInstance().getPrefManager().isPlaylistLogin()) {
                groupList = PlaylistRepository.initInstance(getActivity(RemainderTVActivity.this)).getLiveChannelsWithStatic4(connectionInfo.getUid(), true, getDataType(RemainderTVActivity.this));
            } else {
                groupList = PlaylistRepository.initInstance(getActivity(RemainderTVActivity.this)).getLiveChannelsStatic2(connectionInfo.getUid(), true, getDataType(RemainderTVActivity.this));
            }
            UtilMethods.log("groupList123_groupList", String.valueOf(groupList));
            if (groupList != null) {


                UtilMethods.log("groupList123_map", String.valueOf(epgMap));

                // The first group's category becomes the default only when no group name came from
                // the intent; a null or empty list leaves currentGroupName null.
                if (currentGroupName == null && !groupList.isEmpty()) {
                    currentGroupName = groupList.get(0).getCategory_name();
                }

            }
            return null;
        }

        @Override
        public void onResult(Void aVoid) {
            super.onResult(aVoid);

            progressBar.setVisibility(View.GONE);
            getNoDataView(RemainderTVActivity.this).setVisibility(View.GONE);
            getPlayer(RemainderTVActivity.this).setVisibility(View.VISIBLE);
            UtilMethods.log("key123_", "onPostExecute");
            // 1 equals fragmentOne, so this selects the full-screen live fragment.
            showFragment(1);
        }
    }

    public static TextView getNoDataView(RemainderTVActivity remainderTVActivity) {
        return remainderTVActivity.noDataView;
    }

    public static ProgressBar getProgressBar(RemainderTVActivity remainderTVActivity) {
        return remainderTVActivity.progressBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv);
        UtilMethods.setupFullScreen(this);
        activity = this;
        Analytics2.getInstance().logEvent("ACTIVITY ","RemainderTV");
        initViews();
        readIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player's resources once the activity is gone.
        if (vlcPlayer != null) vlcPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here is why onResume has to restart the stream; the flag records that the pause
        // happened.
        if (vlcPlayer != null) vlcPlayer.stop();
        wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback stopped in onPause is restarted from the channel's stream each time the
        // activity resumes after a pause.
        if (wasPaused && currentChannel != null) playChannel(currentChannel);
        wasPaused = false;
    }

    /**
     * Any value other than fragmentOne leaves currentFragment as it is, and it is committed again
     * if set; the fragment is tagged with its class name.
     */
    public void showFragment(int i) {
        UtilMethods.log("key123_fragments_no", String.valueOf(i));
        if (i == fragmentOne) {
            Analytics.trackEvent("Live Full Screen");
            mainConstraintSet.applyTo(mainConstraintLayout);
            currentFragment = LiveFullScreenFragmentForsc.newInstance("", "");
        }


        if (currentFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
            transaction.commit();

        }

    }

    /**
     * A stream id containing "http" is used as the URL itself; anything else is turned into a live
     * "ts" URL built from connectionInfo and the channel's links. The header carries the channel's
     * trimmed user agent when it has one, else the remoteConfig key and value when that value is
     * present, else nothing.
     */
    public void playChannel(LiveChannelModelforsc liveTVModel) {
        if (liveTVModel != null) {
            if (liveTVModel.getStream_id().contains("http")) {
                streamUrl = liveTVModel.getStream_id();

            } else {
                streamUrl = CommonMethods.buildStreamUrl(activity, connectionInfo, "live", liveTVModel.getStream_id(), "ts", liveTVModel.getLinkTS(), liveTVModel.getLinkM3u8());
            }
            Map<String, String> header = new HashMap<>();
            if (!TextUtils.isEmpty(liveTVModel.getUser_agent())) {
                header.put("User-Agent", liveTVModel.getUser_agent().trim());
            } else if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
                header.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
            }

            UtilMethods.log("play123_useragent", String.valueOf(header));
            UtilMethods.log("play123_url", String.valueOf(streamUrl));

            // Nothing is played when no URL was produced or no player exists; currentUrl records
            // the last URL handed to the player.
            if (streamUrl != null && vlcPlayer != null) {
                currentUrl = streamUrl;
                // A running stream is stopped and reset before the new source is set; an idle
                // player goes straight to setup.
                if (vlcPlayer.isPlaying()) {
                    vlcPlayer.stop();
                    vlcPlayer.reset();
                }
                setupPlayer(header, liveTVModel);
            }
        }
    }

    /**
     * Falls back to a player found in the layout if none exists, then sets the source and replaces
     * the event listener, so each call leaves one listener in place. The playback is recorded
     * after the source is set.
     */
    public final void setupPlayer(Map<String, String> header, LiveChannelModelforsc liveTVModel) {
        if (vlcPlayer == null) {
            vlcPlayer = findViewById(R.id.vlc_player);
            vlcPlayer.initPlayer(vlcPlayer, null, false);
            vlcPlayer.setLiveContent(true);

        }
        vlcPlayer.setVisibility(View.VISIBLE);

        vlcPlayer.setSource(Uri.parse(streamUrl), header, null);

        vlcPlayer.vlcEventChangeListener = new VLCPlayer.VlcEventChangeListener() {
            @Override
            public void TotalTime(String format, long l) {
            }

            @Override
            public void RunningTime(String format, long l) {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onStopped() {

            }

            @Override
            public void onExit() {

            }

            // Restart the current channel when its stream ends.
            @Override
            public void onEndReached() {
                // The destroyed check keeps a late end-of-stream event from restarting playback
                // after teardown; the replay uses the currentChannel field, not the channel passed
                // to setupPlayer.
                if (!isDestroyed()) {
                    if (currentChannel != null) playChannel(currentChannel);
                }
            }

            @Override
            public void onSwitchPlayer() {

            }

            @Override
            public void onVOut() {

            }

            @Override
            public void onPlaying(Object... args) {

            }
        };
        CommonMethods.recordPlayback(activity, connectionInfo, liveTVModel);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The activity is registered as the player's click listener in initViews; a click on the
        // view with the player id is only logged.
        if (id == R.id.vlc_player) {
            UtilMethods.log("vlc123_", "vlc_click");
        }
    }
}
