package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerView;
import com.bigsmoke.main.player.R;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import j$.util.DesugarTimeZone;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;

import animations.BaseAnimator;

import common.AnimationHelper;
import app.common.Analytics2;
import app.common.NetworkMonitor;
import app.common.SpeedListener;

import annotation.NonNull;
import annotation.Nullable;

import app.helper.CommonMethods;

import keep.KeepAnnotation;

/**
 * Full-screen live TV screen. It must be hosted by LiveTVActivity, and it receives log and
 * player-event callbacks from its AdsPlayerVast.
 */
@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener ,AdsPlayerVast.RecordLogs,
        AdsPlayerVast.OnPlayerEventChangeListener {
    /**
     * Static, so the value is shared by every instance. It is set to true once a cast has been
     * started and reset to false when refreshEpg loads a channel from the database.
     */
    public static boolean isCastingVideo = false;

    public String castUrl = "";
    public String channelTitle;
    public String param2Value;
    public LiveTVActivity liveTvActivity;
    public RelativeLayout channelLayout;
    public View contentView;
    public TextView txtTitle, txtDate, timeText;
    public TextView currentEpgEndTime;
    public AppCompatSeekBar seekBar;

    public RemoteConfigModel remoteConfig;
    public NetworkMonitor adsManager;

    public SimpleDateFormat dateFormat;

    public View controlsView;
    public View channelListView;
    public RelativeLayout ChannelByNumberLayout;
    public RelativeLayout overlayLayout;
    public View loadingView,adsLayout;
    public PlayerView playerView;
    public AdsPlayerVast adsPlayer;

    public BaseAnimator infoAdapter;

    // Handlers and Runnables
    public Handler channelHandler, infoHandler, progressHandler = new Handler();
    public Runnable channelRunnable, channelSyncTask;
    public final Runnable hideControlsTask;
    public Runnable hideControlsTask2;

    // State variables
    public BaseModel currentModel;
    public ConnectionInfoModel connectionInfo;
    public boolean adPreLoaded;
    public SpeedListener epgHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws if the host is any other activity. The host's connectionInfo is read a
        // few lines below, so it must already be set when this fragment is created.
        liveTvActivity = (LiveTVActivity) getActivity();
        remoteConfig = MyApplication.getRemoteConfig();

        adsPlayer = new AdsPlayerVast();
        adsPlayer.setRecordLogs(this);
        // Ads start muted.
        adsPlayer.muteAds(true);

        this.infoAdapter = AnimationHelper.INSTANCE.getAnimator();

        this.connectionInfo = this.liveTvActivity.connectionInfo;
        this.dateFormat = CommonMethods.createDateFormat(this.liveTvActivity);
        // Times are formatted in the time zone stored in preferences, not the device zone.
        this.dateFormat.setTimeZone(DesugarTimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));

        // Arguments are optional. Without them, channelTitle and param2Value stay null.
        if (getArguments() != null) {
            channelTitle = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_live_full_screen, container, false);

        // Track Analytics Event for LIVE TV FULLSCREEN
        Analytics2.getInstance().logEvent("FRAGMENT ", "LIVE TV FULLSCREEN");

        // Initialize UI Views
        initViews(view);

        initAds();
        registerP2pListener();

        liveTvActivity.getResources().getString(R.string.app_name);
        // Premium users never get the ad listener attached to the player view.
        if (!MyApplication.getInstance().getPrefManager().isPremium()){
            if (adsPlayer != null){
                adsPlayer.initListener(playerView, liveTvActivity, "purple", "2.0", liveTvActivity.getPackageName(), null, LiveFullScreenFragment.this);
                adsPlayer.showNaBenOnly(false);
            }
        }

        return view;
    }

    @Override
    public void onDestroy() {
        // Pending channel and info runnables are removed so they cannot run after the fragment is
        // destroyed.
        super.onDestroy();
        adsManager.release();
        channelHandler.removeCallbacks(channelRunnable);
        infoHandler.removeCallbacks(channelSyncTask);
        progressHandler.removeCallbacks(hideControlsTask2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adsPlayer != null){
            // The ad player is bound to playerView from this fragment's view, so it is torn down
            // together with that view.
            adsPlayer.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This is paired with registration in onResume, so epgHelper only gets callbacks while the
        // fragment is in the foreground.
        if (adsManager != null) adsManager.unregisterListener(epgHelper);
        if (adsPlayer != null){
            adsPlayer.pauseAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adsManager != null) adsManager.registerListener(epgHelper);
        if (adsPlayer != null){
            adsPlayer.resumeAds();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (adsPlayer != null){
            adsPlayer.onStop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so the views set up by initViews already exist.
        loadInitialState();
    }


    @Override
    public void pauseLivePlayer(boolean isPause) {
        Log.e("LiveFullScreenFragment", "pauseLivePlayer: "+isPause );
        // With an ad preloaded and casting active, a pause stops and hides the ad and clears the
        // flag instead of showing it. A plain pause shows the ad layout. A resume hides it, clears
        // the flag and redraws the channel views.
        if (adPreLoaded && liveTvActivity.isCasting() && isPause){
            adPreLoaded = false;
            adsPlayer.pauseAds();
            adsLayout.setVisibility(View.GONE);
        }else if (isPause){
            adsLayout.setVisibility(View.VISIBLE);
        }else {
            adsLayout.setVisibility(View.GONE);
            adPreLoaded = false;
            refreshChannelViews();
        }
    }

    /**
     * Nothing is cast unless a cast device is connected and reports no video error. Every
     * exception thrown while starting the task is swallowed.
     */
    public void playOnCast(String url) {
        try {
            Log.e("LiveFullScreenFragment", "playoncast: called url is:");
            if (liveTvActivity != null && liveTvActivity.castUtils != null) {
                if (!liveTvActivity.castUtils.isDeviceConnected() || liveTvActivity.castUtils.isVideoError()) {
                    Log.e("LiveFullScreenFragment", "playoncast: cast not connected or error while playing");
                } else {
                    Log.e("LiveFullScreenFragment", "playoncast: 1");

                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void process(Void... params) {
                            castUrl = url;
                            castUrl = castUrl.replace(".ts", ".m3u8");
                            Log.e("LiveFullScreenFragment", "playoncast: 2 beforeurl");
                            try {
                                URL tmp = new URL(castUrl);
                                // This runs inside process, off the main thread. If the URL is
                                // malformed, castUrl keeps the rewritten but unresolved value.
                                castUrl = LiveClassicFragment.resolveRedirect(tmp).toString();
                                Log.e("LiveFullScreenFragment", "playoncast onCreate: after url" + castUrl);

                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            return null;

                        }

                        @SuppressLint("StaticFieldLeak")
                        @Override
                        public void onResult(Void res) {
                            super.onResult(res);
                            Log.e("LiveFullScreenFragment", "playoncast: 3");

                            LiveChannelModel model;
                            // currentChannel holds either a LiveChannelWithEpgModel or a plain
                            // LiveChannelModel. The EPG form is unwrapped to reach the name and
                            // icon.
                            if (LiveTVActivity.isEpgChannel(getLiveTvActivity(LiveFullScreenFragment.this).currentChannel)) {
                                model = ((LiveChannelWithEpgModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannel).getLiveTVModel();
                            } else {
                                model = (LiveChannelModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannel;

                            }
                            getLiveTvActivity(LiveFullScreenFragment.this).castUtils.castVideo(castUrl, model.getName(), model.getStream_icon());
                            // The flag is set only after castVideo has been called.
                            isCastingVideo = true;
                            getLiveTvActivity(LiveFullScreenFragment.this).updatePlaybackProgress2();

                        }
                    }.execute2();
                }
            } else {

                Log.e("LiveFullScreenFragment", "playoncast: cast not connected or error while playing");

            }

        } catch (Exception ignored) {
        }
    }

    /**
     * If the activity has a live selection, this shows its info. Otherwise it hides the time and
     * progress controls, disables the seek bar and shows the loading view. When currentModel is
     * set, it also looks the channel up by connection uid and model id.
     */
    public final void refreshEpg() {

        Log.e("LiveFullScreenFragment", "runnableforchannelinfo: ..........1");
        // The model is captured in a final local so the background lookup uses the model that was
        // current when it started.
        final BaseModel model = currentModel;
        if (model != null) {
            Log.e("LiveFullScreenFragment", "runnableforchannelinfo: ..........2:" + liveTvActivity.hasLiveSelection());
            Log.e("LiveFullScreenFragment", "runnableforchannelinfo: ..........2.1:" + liveTvActivity.getSelectedLiveItem());
            if (liveTvActivity.hasLiveSelection() && liveTvActivity.getSelectedLiveItem() != null) {
                Log.e("LiveFullScreenFragment", "runnableforchannelinfo: ..........3");
                showChannelInfo();
            } else {
                Log.e("LiveFullScreenFragment", "runnableforchannelinfo: ..........4");

                timeText.setVisibility(View.GONE);
                currentEpgEndTime.setVisibility(View.GONE);
                seekBar.setOnTouchListener(null);
                seekBar.setEnabled(false);
                seekBar.setFocusable(false);
                seekBar.setClickable(false);
                controlsView.setVisibility(View.GONE);

                loadingView.setVisibility(View.VISIBLE);

                new BackgroundTask<Void, LiveChannelWithEpgModel>() {
                    @Override
                    public LiveChannelWithEpgModel process(Void... voids) {
                        LiveChannelWithEpgModel liveData = AppDatabase.initInstance(getLiveTvActivity(LiveFullScreenFragment.this)).
                                getLiveChannelWithEpgById(connectionInfo.getUid(), model.getId());
                        return liveData;
                    }

                    @SuppressLint("StaticFieldLeak")
                    @Override
                    public void onResult(LiveChannelWithEpgModel liveChannelWithEpgModel) {
                        super.onResult(liveChannelWithEpgModel);
                        loadingView.setVisibility(View.GONE);
                        // When nothing is found, only the loading view is hidden and the screen
                        // stays in its cleared state.
                        if (liveChannelWithEpgModel != null) {
                            isCastingVideo = false;
                            liveTvActivity.currentChannel = liveChannelWithEpgModel;
                            setSelectedIndex(LiveFullScreenFragment.this, -1);
                            playChannel(LiveFullScreenFragment.this, liveChannelWithEpgModel);
                            setChannelVisible(LiveFullScreenFragment.this, true);
                            getChannelContainer(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                            setSelectedView(LiveFullScreenFragment.this, getChannelContainer(LiveFullScreenFragment.this));
                            refreshChannelInfo(LiveFullScreenFragment.this);
                            // The selected category is taken from the loaded channel so the
                            // category label matches it.
                            liveTvActivity.selectedCategory = liveChannelWithEpgModel.getLiveTVModel().getCategory_name();
                            showCategoryName(LiveFullScreenFragment.this, liveTvActivity.selectedCategory, false, false, false);
                        }
                    }
                }.execute2();
            }

        } else {

            Log.e("LiveFullScreenFragment", "runnableforchannelinfo: ..........5");
            if (liveTvActivity.hasLiveSelection() && liveTvActivity.getSelectedLiveItem() != null) {
                Log.e("LiveFullScreenFragment", "runnableforchannelinfo: ..........6");
                showChannelInfo();
            } else {


                timeText.setVisibility(View.GONE);
                currentEpgEndTime.setVisibility(View.GONE);
                seekBar.setOnTouchListener(null);
                seekBar.setEnabled(false);
                seekBar.setFocusable(false);
                seekBar.setClickable(false);
                controlsView.setVisibility(View.GONE);

                loadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Looks up a channel by its number for the current connection. A hit plays it and shows its
     * info. A miss shows the no-channel view and the title, then hides the progress layout after
     * 2000 ms.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadChannelInfo(final long channelId) {

        new BackgroundTask<Void, Void>() {
            public LiveChannelWithEpgModel channel;

            @Override
            public Void process(Void... voids) {
                channel = AppDatabase.initInstance(getLiveTvActivity(LiveFullScreenFragment.this)).
                        getLiveChannelWithEpgByNo(getConnectionModel(LiveFullScreenFragment.this).getUid(), channelId);
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                // String.valueOf gives "null" when no channel was found.
                UtilMethods.refreshChannelNumber("channel_no123_", String.valueOf(channel));
                if (channel != null) {
                    getProgressLayout(LiveFullScreenFragment.this).setVisibility(View.GONE);
                    getLiveTvActivity(LiveFullScreenFragment.this).currentChannel = channel;
                    setSelectedIndex(LiveFullScreenFragment.this, -1);
                    playChannel(LiveFullScreenFragment.this, channel);
                    setChannelVisible(LiveFullScreenFragment.this, true);
                    getChannelContainer(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                    setSelectedView(LiveFullScreenFragment.this, getChannelContainer(LiveFullScreenFragment.this));
                    refreshChannelInfo(LiveFullScreenFragment.this);
                    getLiveTvActivity(LiveFullScreenFragment.this).selectedCategory = channel.getLiveTVModel().getCategory_name();
                    showCategoryName(LiveFullScreenFragment.this, getLiveTvActivity(LiveFullScreenFragment.this).selectedCategory, false, false, false);
                } else {
                    getNoChannelView(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                    getTitleText(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                    // This handler is created here rather than taken from the fields, so onDestroy
                    // does not remove this callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilMethods.refreshChannelNumber("channel_no123_", String.valueOf(channel));
                            getProgressLayout(LiveFullScreenFragment.this).setVisibility(View.GONE);

                        }
                    }, 2000L);


                }
            }
        }.execute2();

    }

    public View lastFocusedView = null; // keep track of last focused view

    /**
     * Returns true when the back press was consumed here, false to let the caller continue. Only
     * one layer closes per press, checked in this order: overlay, channel info, channel list,
     * channel-by-number.
     */
    public boolean handleBackPressed() {
        // A pending hideControlsTask2 is cancelled first so it cannot change visibility while back
        // is handled.
        progressHandler.removeCallbacks(hideControlsTask2);

        if (overlayLayout != null && overlayLayout.getVisibility() == View.VISIBLE) {
            overlayLayout.setVisibility(View.GONE);
            setChannelControlsVisible(true);
            // Closing the overlay brings the controls and channel list back and moves the
            // remembered focus to the list.
            channelListView.setVisibility(View.VISIBLE);
            lastFocusedView = channelListView;
            refreshChannelViews();
            return true; // handled
        } else if (channelLayout != null && channelLayout.getVisibility() == View.VISIBLE) {
            channelLayout.setVisibility(View.GONE);
            return true;
        } else if (channelListView != null && channelListView.getVisibility() == View.VISIBLE) {
            // While an ad plays, back is consumed but the list stays open.
            if (isAdPlaying()) return true;
            hideChannelList();
            return true; // handled
        } else if (ChannelByNumberLayout != null && ChannelByNumberLayout.getVisibility() == View.VISIBLE) {
            ChannelByNumberLayout.setVisibility(View.GONE);

            return true;
        } else {
            // The ad player is released only when nothing in this fragment handled the press.
            if (adsPlayer != null) {
                adsPlayer.releaseAdPlayer();
            }
            // nothing else open, not handled here
            return false;
        }

    }

}
