package com.zalnotec.androidx.videoplayer.activities;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.bigsmoke.main.player.R;
import com.fof.android.vlcplayer.VLCPlayer;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.evlador.ads.vsdk.BluePlayer;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;
import com.zalnotec.androidx.videoplayer.views.CircularProgressBar;
import com.purple.player.media.PurpleVideoView;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import billing.BillingManager;

import app.player.control.AdjustInfo;
import app.player.control.AdjustProvider;
import app.player.control.BrightnessHelper;
import app.player.control.ControlsCallback;
import app.player.control.TouchController;

import app.helper.PlaybackCallback;

import app.common.RequestNames;

import viewmodel.SettingsRepository;

import adapter.EpisodesAdapter;

import app.activity.BaseActivity;

import annotations.NonNull;

import keep.KeepAnnotation;

@KeepAnnotation
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener, AdsPlayerVast.OnPlayerEventChangeListener, BillingManager.BillingManagerListener, AdsPlayerVast.RecordLogs {

    /**
     * These static fields are shared by every instance and outlive the activity, so values from an
     * earlier playback stay until overwritten.
     */
    public static String isVlc = "";
    public static String adsEnabledFlag = "";
    public static final int TEN_SECONDS_MS = 10000;
    public static final int THIRTY_SECONDS_MS = 30000;
    public static String mediaTitle = "", lastLaunchSource = "", episodeId = "";
    public static long lastSavedPosition = -1;
    public static String streamId = "", categoryName = "", mediaUrl = "", mediaName = "";
    /**
     * Evaluated once, when the class is first loaded, so it does not change for later playbacks in
     * the same process.
     */
    public static String firstWatchedDateTime = String.valueOf(System.currentTimeMillis());
    public static long connectionId = -1;

    public List<WatchedVodSeriesHistoryTimeModel> watchedHistory;
    public SettingsRepository eventObservable;
    public BluePlayerView bluePlayerView;
    public BillingManager billingHelper;
    public View loadingView;
    public View adsTimerLayout;
    public ImageView adjustIcon;
    public ExoPlayer exoPlayer;
    public TextView currentTextView;
    public ProgressBar adjustProgressBar;
    public PlayerView adPlayerView;
    public DefaultTrackSelector trackSelector;
    public PlayerView playerView;
    public View topBar;
    public EpisodesAdapter listAdapter;
    public ImageView backButton;
    public ImageView exitPlayer;
    public FrameLayout playerContainer;
    public TextView currentTimeText;
    public VideoPlayerActivity activity;
    public boolean dialogShowing;
    public Handler handler;
    public ImageView rewindButton;
    public SeekBar seekBar;
    public BluePlayer bluePlayer;
    public EpisodesAdapter moreListAdapter;
    public PurpleVideoView purpleVideoView;
    public VLCPlayer vlcPlayer;
    public ImageView fastForwardButton;
    public ImageView focusImg;
    public ImageView loadingImgView;
    public PowerManager.WakeLock wakeLock;
    public PlayerModel playerModel;
    public PlaybackCallback helper;
    public RemoteConfigModel remoteConfig;
    public View controlsView;
    public View dummyView;
    public ImageView aspectButton;
    public ConnectionInfoModel connectionInfo;
    public int playlistPosition;
    public String whatFrom;
    public TextView aspectRatioText;
    public MediaSource mediaSource;
    public CircularProgressBar circularProgress;
    public TextView videoTitle;
    public TextView durationText;
    public EpisodesAdapter episodesAdapter;
    public LinearLayout adjustIndicatorWrapper;
    public ImageView fullscreenButton;
    public AdsPlayerVast adsPlayer;
    public ArrayList<CatchupShowModel> catchupShows;
    public final String logPrefix;
    public final int maxRetryCount;
    public String playerType;
    public int currentPage;
    public List<SeriesInfoModel.Episodes> episodeList;
    public boolean adsPlayerReady;
    public boolean isCasting;
    public long lastPlaybackPosition;
    public int errorCount;
    public Handler hideHandler2;
    public Handler hideHandler;
    public Runnable hideRunnable2;
    public Runnable hideRunnable;
    public TouchController controlsOverlay;
    public boolean adBuffering;
    public boolean autoResume;
    public boolean isLiveStream;
    public int countdownSeconds;
    public int countdownMax;
    public String lastErrorMessage;
    public boolean isPaused;
    public int catchUpPosition;
    public Handler hideControlsHandler;
    public Runnable hideControlsRunnable;
    public ControlsCallback controlsCallback;
    public AdjustProvider adjustProvider;
    public boolean isDragging;
    public Handler handler2;
    public Runnable hideControlsRunnable2;
    public Runnable progressUpdateRunnable;

    public VideoPlayerActivity() {
        logPrefix = "VideoPlayerActivity123_";
        maxRetryCount = 11;
        playerType = RequestNames.METHOD_IN_APP_PLAYER;
        currentPage = 1;
        episodeList = new ArrayList<>();
        adsPlayerReady = false;
        isCasting = false;
        lastPlaybackPosition = -1;
        errorCount = 1001;
        hideHandler2 = new Handler(Looper.getMainLooper());
        hideHandler = new Handler(Looper.getMainLooper());
        hideRunnable2 = new Runnable() {
            @Override
            public void run() {
                // INVISIBLE rather than GONE, so the label keeps its layout space and the views
                // around it don't shift.
                aspectRatioText.setText("");
                aspectRatioText.setVisibility(View.INVISIBLE);
            }
        };
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                hideControls(VideoPlayerActivity.this);
            }
        };
        controlsOverlay = null;
        adBuffering = false;
        autoResume = false;
        isLiveStream = false;
        countdownSeconds = 5;
        countdownMax = 100;
        lastErrorMessage = "";
        isPaused = false;
        catchUpPosition = -1;
        hideControlsHandler = new Handler(Looper.getMainLooper());
        hideControlsRunnable = () -> autoHideControls();
        controlsCallback = new ControlsCallback() {
            @Override
            public void changeBrightnessImpl(float newBrightness) {
                adjustProvider.changeBrightnessImpl(newBrightness);
            }

            @Override
            public void changeSystemVolumeImpl(float newVolume) {
                adjustProvider.changeSystemVolumeImpl(newVolume);
            }

            @Override
            @NonNull
            public AdjustInfo getBrightnessInfo() {
                return adjustProvider.getBrightnessInfo();
            }

            @Override
            @NonNull
            public AdjustInfo getVolumeInfo() {
                return adjustProvider.getVolumeInfo();
            }

            @Override
            public void onSingleTap() {
                // Only the VLC path toggles the controls. With any other player, a single tap does
                // nothing here.
                if (isUsingVlc()) {
                    // Taps are ignored while the VLC brightness/volume indicator is shown
                    View view = vlcPlayer.rl_info_vlc_player.findViewById(R.id.llAdjustIndicatorWrapper);
                    if (view != null && view.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    toggleControls();
                }
            }

            @Override
            public void onAfterDropSeek() {
            }

            @Override
            public void onBeforeDropSeek() {
            }

            @Override
            public void onDoubleTap() {
            }

            @Override
            public void onDroppingSeek(long progress) {
            }
        };
        adjustProvider = new AdjustProvider() {
            @Override
            public void changeBrightnessImpl(float newBrightness) {
                BrightnessHelper.setBrightness(newBrightness, getActivity(VideoPlayerActivity.this));
            }

            @Override
            public void changeSystemVolumeImpl(float newVolume) {
                AudioManager audioManager = (AudioManager) getActivity(VideoPlayerActivity.this).getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    // The cast truncates toward zero, so 7.9 sets volume step 7.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) newVolume, 16);
                }
            }

            @Override
            @NonNull
            public AdjustInfo getBrightnessInfo() {
                // Brightness is reported on a 0.0 to 1.0 scale.
                return new AdjustInfo(0.0F, 1.0F, BrightnessHelper.getBrightness(getActivity(VideoPlayerActivity.this)));
            }

            @Override
            @NonNull
            public AdjustInfo getVolumeInfo() {
                AudioManager audioManager = (AudioManager) getActivity(VideoPlayerActivity.this).getSystemService(Context.AUDIO_SERVICE);
                // getStreamMinVolume exists only from API 28; older devices use 0 as the minimum.
                // With no AudioManager, min, max and current are all 0.
                float min = Build.VERSION.SDK_INT >= 28 && audioManager != null ? audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC) : 0.0F;
                float max = audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0.0F;
                float current = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0.0F;
                return new AdjustInfo(min, max, current);
            }
        };
        isDragging = false;
        // Unlike the other handlers, this one binds to the looper of the thread that builds the
        // activity, not explicitly to the main looper.
        handler2 = new Handler();
        // Fades out the controls and gives focus back to the loading view
        hideControlsRunnable2 = new Runnable() {
            @Override
            public void run() {
                // This does nothing if the controls are already hidden, so running it twice is
                // harmless.
                if (controlsView != null && controlsView.getVisibility() == View.VISIBLE) {
                    ViewPropertyAnimator animator = controlsView.animate();
                    if (animator != null) {
                        ViewPropertyAnimator fadeAnimator = animator.alpha(0.0F);
                        if (fadeAnimator != null) {
                            // The view becomes GONE only after the 400 ms fade ends. Until then it
                            // still takes up layout space and can be seen.
                            ViewPropertyAnimator timedAnimator = fadeAnimator.setDuration(400L);
                            if (timedAnimator != null) {
                                timedAnimator.withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        controlsView.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    }
                    // Focus moves right away, while the fade is still running. That way D-pad
                    // input doesn't land on controls that are about to disappear.
                    loadingView.requestFocus();
                }
            }
        };
        progressUpdateRunnable = new Runnable() {
            @Override
            public void run() {
                // Ticks are skipped once the player is released. getCurrentPosition is read three
                // times, so the text and the reported position can differ by a few milliseconds.
                if (exoPlayer != null) {
                    currentTimeText.setText(getFormattedTime(exoPlayer.getCurrentPosition()));
                    updatePlaybackTime(getFormattedTime(exoPlayer.getCurrentPosition()), exoPlayer.getCurrentPosition(), false);
                    // Each tick restarts the controls hide timer.
                    resetControlsTimer();
                }
            }
        };
    }

    /**
     * Formats milliseconds to h:mm:ss or mm:ss
     *
     * @param durationMs Duration in milliseconds
     * @return Formatted time string
     */
    public static String getFormattedTime(long durationMs) {
        // An unknown duration (C.TIME_UNSET) is shown as zero rather than as a large negative
        // time.
        if (durationMs == C.TIME_UNSET) durationMs = 0;

        // Adding 500 before dividing rounds to the nearest second. For example, 3,725,600 ms
        // becomes 3726 s, shown as "1:02:06"; 59,499 ms shows "00:59" but 59,500 ms shows "01:00".
        long totalSeconds = (durationMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        // Under one hour the hours field is dropped and mm:ss is used. Digits follow the device's
        // default locale.
        return hours > 0 ? new Formatter(new StringBuilder(), Locale.getDefault()).format("%d:%02d:%02d", hours, minutes, seconds).toString() : new Formatter(new StringBuilder(), Locale.getDefault()).format("%02d:%02d", minutes, seconds).toString();
    }

    public static void refreshOverlay(VideoPlayerActivity activity) {
        // Delegates to saveWatchHistory.
        activity.saveWatchHistory();
    }

    private void releasePlayer() {
        if (exoPlayer != null) {
            // Setting the player to null after release makes a second call a no-op. Clearing the
            // media source keeps it from being reused with a released player.
            exoPlayer.release();
            exoPlayer = null;
            mediaSource = null;
        }
    }

    public static long getPlaybackPositionMs(VideoPlayerActivity activity) {
        // Starts at -1 until some other code stores a position.
        return activity.lastPlaybackPosition;
    }

    public static VLCPlayer getVlcPlayer(VideoPlayerActivity activity) {
        return activity.vlcPlayer;
    }

    public static void runOverlayAction(VideoPlayerActivity activity) {
        // Delegates to updateDurationDisplay.
        activity.updateDurationDisplay();
    }

    public static Runnable getProgressUpdateRunnable(VideoPlayerActivity activity) {
        return activity.progressUpdateRunnable;
    }

    public static void setSelectedEpisodeIndex(VideoPlayerActivity activity, int i) {
        activity.playlistPosition = i;
    }

    public static List getEpisodes(VideoPlayerActivity activity) {
        return activity.episodeList;
    }

    public static View getBufferingView(VideoPlayerActivity activity) {
        // Hands out adsTimerLayout.
        return activity.adsTimerLayout;
    }

    public static ConnectionInfoModel getConnectionInfo(VideoPlayerActivity activity) {
        return activity.connectionInfo;
    }

    public static void updateWatchedHistory(VideoPlayerActivity activity, List list) {
        // Starts playback of the given list through playMedia.
        activity.playMedia(list);
    }

    public static ExoPlayer getExoPlayer(VideoPlayerActivity activity) {
        return activity.exoPlayer;
    }

    public static void toggleControls(VideoPlayerActivity activity) {
        activity.toggleControls();
    }

    public static String getSeriesTitle(VideoPlayerActivity activity) {
        // Returns whatFrom.
        return activity.whatFrom;
    }

    public static EpisodesAdapter getEpisodesAdapter(VideoPlayerActivity activity) {
        return activity.episodesAdapter;
    }

    public static PlayerView getExoPlayerView(VideoPlayerActivity activity) {
        return activity.playerView;
    }

    private void saveWatchHistory2() {
        // Nothing is fetched when there is no connection info. playerModel must already be set, or
        // this throws.
        if (connectionInfo != null)
            fetchWatchedHistory(streamId, playerModel.getMedia_url(), connectionInfo.getUid());
    }

    public static View getControlsOverlay(VideoPlayerActivity activity) {
        // Returns loadingView, the same view that takes focus when the controls fade out.
        return activity.loadingView;
    }

    public static int getSelectedEpisodeIndex(VideoPlayerActivity activity) {
        return activity.playlistPosition;
    }

    public static void refreshProgress(VideoPlayerActivity activity) {
        // Delegates to resetControlsTimer.
        activity.resetControlsTimer();
    }

    public static void resetPlayback(VideoPlayerActivity activity) {
        // Delegates to updateDurationUi and does not touch the player.
        activity.updateDurationUi();
    }

    public static void startPlaybackFrom(VideoPlayerActivity activity, String s) {
        // Delegates to onVideoStartedPlaying with the given string.
        activity.onVideoStartedPlaying(s);
    }
}
