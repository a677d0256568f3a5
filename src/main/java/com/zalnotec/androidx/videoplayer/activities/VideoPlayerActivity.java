/*
 * Plays one media item full screen on one of three engines, chosen from the player type in the
 * launch intent: Media3 ExoPlayer with its own overlay controls, a VLCPlayer view, or the
 * IJK-based PurpleVideoView for the live type. onCreate copies the intent into instance fields and
 * several static fields, builds the matching player view, then looks up saved watch history in the
 * background. That result decides whether playMedia starts from zero, resumes at once, or asks the
 * user first. While the item plays, position callbacks raise a watched-time counter and update the
 * static position strings that saveWatchHistory writes to the playlist database on exit or on a
 * player switch. At the end of a series episode or catch-up show, and on an engine switch, the
 * activity starts a new copy of itself with the next item or engine in the intent and finishes;
 * for non-premium users an ad round starts 5 s after playback begins and repeats on a timer,
 * pausing and hiding the content player while an ad shows.
 */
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
import android.widget.Toast;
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
import app.helper.PrefManager;
import app.common.RequestNames;
import viewmodel.PlayerViewModel;
import adapter.EpisodesAdapter;
import app.activity.BaseActivity;
import androidx.annotation.NonNull;
import androidx.media3.common.util.UnstableApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.common.TrackSelectionDialog;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import app.common.Analytics2;
import app.common.NavigationUtil;
import com.evlador.ads.vsdk.AdsEvents;
import androidx.annotation.Nullable;
import io.reactivex.disposables.Disposable;
import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;
import android.util.Log;
import android.view.KeyEvent;
import androidx.media3.common.Player;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.analytics.AnalyticsManager;
import android.net.Uri;
import android.text.TextUtils;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import com.zalnotec.androidx.videoplayer.fragments.CatchupShowsFragment;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesListFragment;
import java.util.HashMap;
import java.util.Map;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;
import androidx.media3.common.util.Util;
import android.annotation.SuppressLint;
import androidx.media3.ui.AspectRatioFrameLayout;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import android.app.Activity;
import android.view.WindowManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.AudioAttributes;
import com.google.gson.reflect.TypeToken;
import common.PlayerFactory;
import viewmodel.ViewModelFactory;
import android.Manifest;
import android.content.DialogInterface;
import android.provider.Settings;
import androidx.annotation.RequiresApi;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.text.CueGroup;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import billing.ProductInfo;

/**
 * Serves as the click listener for the overlay buttons, the receiver of ad player events and log
 * lines, and the billing error listener, so each of those callbacks lands in this class.
 */
@UnstableApi
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener, AdsPlayerVast.OnPlayerEventChangeListener, BillingManager.BillingErrorListener, AdsPlayerVast.RecordLogs, AdsEvents.AdsEventListener {
    public static final int TEN_SECONDS_MS = 10000;
    public static final int THIRTY_SECONDS_MS = 30000;
    /**
     * Holds, as decimal text, the millisecond value from the last savePosition call that had a
     * positive value. Most callers pass a duration, but progressUpdateRunnable passes the current
     * position. saveWatchHistory stores it as the total length of a new row. Being static, it
     * carries over into the next instance started by a switch or an episode change until it is
     * overwritten.
     */
    public static String mediaTitle = "";

    /**
     * Rows loaded by fetchWatchedHistory for the current connection and stream. Only the first row
     * is read: its uid goes into lastPlaybackPosition and its played length drives the resume seek
     * in playMedia. When the lookup is skipped for an empty URL or stream id, the field keeps its
     * earlier value, which is null on first use.
     */
    public List<WatchedVodSeriesHistoryTimeModel> watchedHistory;
    public PlayerViewModel eventObservable;
    /**
     * The rl_info view of the layout. It is shown while ExoPlayer loads, takes focus each time the
     * overlay controls hide, toggles the controls when clicked, and hosts the touch controller on
     * the ExoPlayer path. The VLC and live paths hide it and remove its click listener.
     */
    public View loadingView;
    public ImageView adjustIcon;
    public TextView currentTextView;
    public ProgressBar adjustProgressBar;
    /**
     * Set by initializePlayer from the PlayerFactory that built exoPlayer, and handed to
     * TrackSelectionDialog by handleSubTitle. On the VLC and live paths, where initializePlayer
     * does not run, it stays null.
     */
    public DefaultTrackSelector trackSelector;
    public View topBar;
    public ImageView exitPlayer;
    public FrameLayout playerContainer;
    public TextView currentTimeText;
    public SeekBar seekBar;
    public BluePlayer bluePlayer;
    public VLCPlayer vlcPlayer;
    public ImageView focusImg;
    public ImageView loadingImgView;
    /**
     * Partial wake lock from acquireWakeLock. onDestroy releases it only if it is still held,
     * since it also times out by itself.
     */
    public PowerManager.WakeLock wakeLock;
    public PrefManager prefManager;
    public RemoteConfigModel remoteConfig;
    public View dummyView;
    /**
     * Index of the current episode in episodeList, read from the position extra, or -1 when that
     * extra is absent. The end-of-playback handlers add one and start the next episode only while
     * the list size is greater than the new index. The switch intents pass it on unchanged.
     */
    public int playlistPosition;
    public TextView aspectRatioText;
    public MediaSource mediaSource;
    /**
     * Ring of the ad countdown badge; startCountdown2 sets it to a scale of 100 and startCountdown
     * shrinks it by 25 per second.
     */
    public CircularProgressBar circularProgress;
    public TextView videoTitle;
    public TextView durationText;
    public EpisodesAdapter episodesAdapter;
    public LinearLayout adjustIndicatorWrapper;
    /**
     * Catch-up shows copied from MyApplication by setupObservable when whatFrom is catchup,
     * otherwise null. The end-of-playback handlers step through it with catchUpPosition, and do
     * nothing at all, not even finish, when it is null or empty.
     */
    public ArrayList<CatchupShowModel> catchupShows;
    public final String logPrefix;
    /**
     * Number of extra prepare() calls PlayerListener makes after playback errors before it gives
     * up and shows the error code name. With 11, the first eleven errors each trigger a retry, and
     * the twelfth error without a ready state in between produces the toast.
     */
    public final int maxRetryCount;
    /**
     * Engine selector, compared case-insensitively with RequestNames constants: PLAYER_EXO picks
     * ExoPlayer, PLAYER_VLC picks VLCPlayer and LIVE picks PurpleVideoView. readIntentData
     * replaces the starting value from the player model, or from the switchedPlayer extra when the
     * instance was started by a switch.
     */
    public String playerType;
    /**
     * Episodes of the series being watched, parsed by readIntentData from the JSON list kept in
     * MyApplication when whatFrom is seriesseasons. The next-episode code writes the whole list
     * back there, without null entries, before starting the next instance, so that instance can
     * parse it again.
     */
    public List<SeriesInfoModel.Episodes> episodeList;
    /**
     * True once fetchWatchedHistory has found a saved row for this stream. saveWatchHistory reads
     * it to choose between updating that row by its uid and inserting a new row.
     */
    public boolean adsPlayerReady;
    /**
     * Set by onStop after it releases the players, and cleared by the next resumePlayback, which
     * then rebuilds ExoPlayer and replays the item instead of only resuming it.
     */
    public boolean isCasting;
    /**
     * Holds the uid of the first watch-history row rather than a time, even though its accessor
     * speaks of a position; -1 means no row was found. saveWatchHistory passes it to
     * insertWatchedEpisodeByUid and skips the update when it is -1.
     */
    public long lastPlaybackPosition;
    public int errorCount;
    /**
     * Both handlers run on the main looper. One hides the aspect-ratio label 3 s after the last
     * resize press; the other fades the controls 10 s after a resume that rebuilt the player.
     */
    public Handler aspectLabelHandler;
    public Handler hideHandler;
    public Runnable hideAspectLabelRunnable;
    public Runnable hideRunnable;
    /**
     * Touch gesture controller attached by createPlayerView to the VLC info layout or to
     * loadingView. It reports taps and brightness or volume drags through controlsCallback, and it
     * stays null for the live type.
     */
    public TouchController controlsOverlay;
    /**
     * One-shot latch for the resume seek in playMedia. It is per instance, so each new activity
     * started for a switch or for the next episode can seek once again.
     */
    public boolean resumeSeekDone;
    /**
     * Copied from the isSwitchPlayer extra. When true, fetchWatchedHistory resumes from the saved
     * row without asking the user, and readIntentData takes the engine from the switchedPlayer
     * extra.
     */
    public boolean autoResume;
    /**
     * Field that pauseOrResumePlayer sets to true when content continues after an ad. It is
     * separate from the isLiveStream() method, which only checks the player type.
     */
    public boolean isLiveStream;
    /**
     * Last time string handled by handleCurrentTime. An empty value means no tick has been counted
     * yet, so the first tick with a positive position always raises the stored duration.
     */
    public String lastErrorMessage;
    /**
     * Set in onPause; after that, a resume that keeps the existing ExoPlayer instance seeks back
     * to 2 s before the saved position.
     */
    public boolean isPaused;
    /**
     * Index into catchupShows of the show being played, from the catchUpPosition extra or -1. The
     * end-of-playback handlers add one before reading the list, so -1 leads to index 0, and each
     * next-show or switch intent carries the new value.
     */
    public int catchUpPosition;
    public Runnable hideControlsRunnable;
    public ControlsCallback controlsCallback;
    public AdjustProvider adjustProvider;
    public Handler progressHandler;
    public Runnable fadeOutControlsRunnable;
    public Runnable progressUpdateRunnable;

    /**
     * Runs before onCreate, so only plain values and view-free objects are set here. The runnables
     * and callbacks built below refer to views and players that createPlayerView and
     * initializePlayer assign later, so none of them can run correctly before onCreate has
     * finished.
     */
    public VideoPlayerActivity() {
        logPrefix = "VideoPlayerActivity123_";
        maxRetryCount = 11;
        playerType = RequestNames.METHOD_IN_APP_PLAYER;
        // Starts the resize cycle at Fill: the first aspect button press shows Fill and moves the
        // state to 2.
        currentPage = 1;
        episodeList = new ArrayList<>();
        adsPlayerReady = false;
        isCasting = false;
        lastPlaybackPosition = -1;
        errorCount = 1001;
        aspectLabelHandler = new Handler(Looper.getMainLooper());
        hideHandler = new Handler(Looper.getMainLooper());
        // Clears and hides the aspect label. cycleResizeMode removes any earlier post before
        // posting this 3 s after each press, so the label stays as long as presses keep coming.
        hideAspectLabelRunnable = new Runnable() {
            @Override
            public void run() {
                aspectRatioText.setText("");
                aspectRatioText.setVisibility(View.INVISIBLE);
            }
        };
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                fadeOutControlsRunnable.run();
            }
        };
        controlsOverlay = null;
        resumeSeekDone = false;
        autoResume = false;
        isLiveStream = false;
        // Initial countdown state; startCountdown2 sets the same values again before each ad
        // countdown.
        countdownSeconds = 5;
        countdownMax = 100;
        lastErrorMessage = "";
        isPaused = false;
        catchUpPosition = -1;
        // handler and hideControlsHandler are the same Handler object, so posts and removals made
        // through either name go to one queue.
        handler = hideControlsHandler = new Handler(Looper.getMainLooper());
        // The lambda reads fadeOutControlsRunnable when it runs, not when it is created, so
        // assigning that field further down in this constructor is enough.
        hideControlsRunnable = () -> fadeOutControlsRunnable.run();
        // Bridge the TouchController calls into: brightness and volume requests go straight to
        // adjustProvider, and a single tap toggles the controls only for the VLC type. Seek-drag
        // and double-tap events arrive here but change nothing.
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
                if (isVlcPlayerType()) {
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
        // Reads and writes the window brightness and the music stream volume for the touch
        // controller, which needs each value together with its range to turn a drag into a new
        // level.
        adjustProvider = new AdjustProvider() {
            @Override
            public void changeBrightnessImpl(float newBrightness) {
                BrightnessHelper.setWindowBrightness(newBrightness, getActivity(VideoPlayerActivity.this));
            }

            @Override
            public void changeSystemVolumeImpl(float newVolume) {
                AudioManager audioManager = (AudioManager) getActivity(VideoPlayerActivity.this).getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    // The float volume is cast to a step index, so fractions are dropped: 7.8
                    // becomes step 7.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) newVolume, 16);
                }
            }

            @Override
            @NonNull
            public AdjustInfo getBrightnessInfo() {
                // Window brightness is reported on a 0 to 1 scale.
                return new AdjustInfo(0.0F, 1.0F, BrightnessHelper.getWindowBrightness(getActivity(VideoPlayerActivity.this)));
            }

            @Override
            @NonNull
            public AdjustInfo getVolumeInfo() {
                AudioManager audioManager = (AudioManager) getActivity(VideoPlayerActivity.this).getSystemService(Context.AUDIO_SERVICE);
                // The stream minimum is read only on API 28 and above; older devices use 0.
                // Without an AudioManager the minimum, maximum and current value are all 0.
                float min = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && audioManager != null ? audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC) : 0.0F;
                float max = audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0.0F;
                float current = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0.0F;
                return new AdjustInfo(min, max, current);
            }
        };
        vastAdsScheduled = false;
        // new Handler() binds to the looper of the thread running the constructor.
        // initializePlayer replaces this handler after each prepare, so removeCallbacks on the new
        // one does not reach posts made on the old one.
        progressHandler = new Handler();
        // Fades out the controls and gives focus back to the loading view
        fadeOutControlsRunnable = new Runnable() {
            @Override
            public void run() {
                // Acts only on visible controls. Focus moves to loadingView at once, while the
                // view itself becomes GONE only when the 400 ms fade ends.
                if (controlsView != null && controlsView.getVisibility() == View.VISIBLE) {
                    ViewPropertyAnimator animator = controlsView.animate();
                    if (animator != null) {
                        ViewPropertyAnimator fadeAnimator = animator.alpha(0.0F);
                        if (fadeAnimator != null) {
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
                    loadingView.requestFocus();
                }
            }
        };
        // One-shot refresh posted 200 ms after a seek: it updates the time label, records the new
        // position through savePosition and restarts the 5 s controls timer. It does not repost
        // itself; regular updates come from the progress ticker.
        progressUpdateRunnable = new Runnable() {
            @Override
            public void run() {
                if (exoPlayer != null) {
                    currentTimeText.setText(getFormattedTime(exoPlayer.getCurrentPosition()));
                    // Here savePosition receives the current position, so lastSavedPosition and
                    // mediaTitle hold a position rather than a duration until the next duration
                    // update replaces them.
                    savePosition(getFormattedTime(exoPlayer.getCurrentPosition()), exoPlayer.getCurrentPosition(), false);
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
        // Media3 reports an unknown time as C.TIME_UNSET, which is shown as 00:00.
        if (durationMs == C.TIME_UNSET) durationMs = 0;

        // Rounds to the nearest second: 3,725,400 ms becomes 3725 s, that is 1 h, 2 min and 5 s,
        // shown as 1:02:05. 59,600 ms rounds up to 60 s and shows as 01:00. Without an hour part
        // the minutes keep two digits.
        long totalSeconds = (durationMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        return hours > 0 ? new Formatter(new StringBuilder(), Locale.getDefault()).format("%d:%02d:%02d", hours, minutes, seconds).toString() : new Formatter(new StringBuilder(), Locale.getDefault()).format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Static helper used by the anonymous listeners and dialogs; like the other static accessors
     * in this class it takes the activity as an explicit argument.
     */
    public static void callSaveWatchHistory(VideoPlayerActivity activity) {
        activity.saveWatchHistory();
    }

    /**
     * Releases ExoPlayer and clears both references so a later initializePlayer starts fresh.
     * onStop and onDestroy both call it; a second call finds exoPlayer null and does nothing.
     */
    private void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
            mediaSource = null;
        }
    }

    public static long getPlaybackPositionMs(VideoPlayerActivity activity) {
        return activity.lastPlaybackPosition;
    }

    public static VLCPlayer getVlcPlayer(VideoPlayerActivity activity) {
        return activity.vlcPlayer;
    }

    public static void callUpdateDurationDisplay(VideoPlayerActivity activity) {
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

    public static View getAdsTimerLayout(VideoPlayerActivity activity) {
        return activity.adsTimerLayout;
    }

    public static ConnectionInfoModel getConnectionInfo(VideoPlayerActivity activity) {
        return activity.connectionInfo;
    }

    public static void callPlayMedia(VideoPlayerActivity activity, List list) {
        activity.playMedia(list);
    }

    public static ExoPlayer getExoPlayer(VideoPlayerActivity activity) {
        return activity.exoPlayer;
    }

    public static void toggleControls(VideoPlayerActivity activity) {
        activity.toggleControls();
    }

    public static String getWhatFrom(VideoPlayerActivity activity) {
        return activity.whatFrom;
    }

    public static EpisodesAdapter getEpisodesAdapter(VideoPlayerActivity activity) {
        return activity.episodesAdapter;
    }

    public static PlayerView getExoPlayerView(VideoPlayerActivity activity) {
        return activity.playerView;
    }

    /**
     * Starts the history lookup whose result calls playMedia. While connectionInfo is null nothing
     * is fetched, so nothing is played through this path.
     */
    private void saveWatchHistory2() {
        if (connectionInfo != null)
            fetchWatchedHistory(streamId, playerModel.getMedia_url(), connectionInfo.getUid());
    }

    public static View getLoadingView(VideoPlayerActivity activity) {
        return activity.loadingView;
    }

    public static int getSelectedEpisodeIndex(VideoPlayerActivity activity) {
        return activity.playlistPosition;
    }

    public static void callResetControlsTimer(VideoPlayerActivity activity) {
        activity.resetControlsTimer();
    }

    public static void callUpdateDurationUi(VideoPlayerActivity activity) {
        activity.updateDurationUi();
    }

    public static void callOnVideoStartedPlaying(VideoPlayerActivity activity, String playerName) {
        activity.onVideoStartedPlaying(playerName);
    }

    // Views
    public BluePlayerView bluePlayerView;

    // Media3 Exo
    public ExoPlayer exoPlayer;
    public ImageView playPauseButton;

    // Purple
    public PurpleVideoView purpleVideoView;
    public ImageView switchPlayerButton;

    // Models
    public PlayerModel playerModel;
    public ImageView subtitleButton;
    public TextView mediaNameText;
    public TextView watchedPercentText;
    public boolean isSwitchPlayer;
    public long lastSavedTime;
    public int activityRequestCode;

    /**
     * Binds the layout views, adds the engine's player view, and wires clicks and focus. It must
     * run after readIntentData, because setupPlayerContainer and every branch below depend on
     * playerType, and before saveWatchHistory2, whose result calls playMedia with these views.
     */
    private void createPlayerView() {
        // This also clears the name readIntentData has just set, so mediaName stays empty until
        // playMedia sets it from the model.
        mediaName = "";
        playerContainer = findViewById(R.id.fl_player);
        setupPlayerContainer();
        // Several fields are aliases for one view: countdownText and watchedPercentText share this
        // TextView, and the lines below pair focusImage with playPauseButton, fullscreenButton
        // with subtitleButton, and forwardButton with switchPlayerButton. A listener set through
        // one name replaces one set through the other.
        countdownText = watchedPercentText = findViewById(R.id.txtWatchedPercentages);
        circularProgress = findViewById(R.id.circularProgressBar);
        adsTimerLayout = findViewById(R.id.flAdsTimer);
        backButton = findViewById(R.id.btn_back_vlc_player_extra);
        aspectRatioText = findViewById(R.id.txt_aspect_ratio_vlc_player_extra);
        mediaNameText = findViewById(R.id.text_media_name_vlc_player_extra);
        currentTimeText = findViewById(R.id.seek_position_player_extra);
        seekBar = findViewById(R.id.seeker_player_extra);
        durationText = findViewById(R.id.seek_duration_player_extra);
        rewindButton = findViewById(R.id.btn_rewind_player_extra);
        focusImage = playPauseButton = findViewById(R.id.btn_playPause_player_extra);
        fastForwardButton = findViewById(R.id.btn_fastForward_player_extra);
        audioTrackButton = findViewById(R.id.btn_audio_track_player_extra);
        aspectButton = findViewById(R.id.btn_aspect_player_extra);
        fullscreenButton = subtitleButton = findViewById(R.id.btn_subtitle_track_player_extra);
        forwardButton = switchPlayerButton = findViewById(R.id.btn_switch_to_player_exo);
        controlsView = findViewById(R.id.cl_navigation_control1);
        adjustProgressBar = findViewById(R.id.adjustProgressBar);
        adjustIndicatorWrapper = findViewById(R.id.llAdjustIndicatorWrapper);
        adjustIcon = findViewById(R.id.adjustIcon);
        loadingView = findViewById(R.id.rl_info_vlc_player_extra);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setOnClickListener(this);
        controlsView.setVisibility(View.GONE);
        bluePlayerView = findViewById(R.id.bluePlayerView);
        // Click and focus wiring needs the lookups above and, on the ExoPlayer path, the
        // playerView that setupPlayerContainer created.
        setupClickListeners();
        setupFocusListeners();
        switchPlayerButton.setVisibility(View.VISIBLE);
        View view = playerView;
        if (view != null) {
            view.setBackgroundColor(Color.BLACK);
        }

        // The ExoPlayer path, which also takes any unrecognised player type, builds its player
        // now. VLC and live players are set up later in playMedia, so loadingView is hidden and
        // stops taking clicks.
        if (!isVlcPlayerType() && !isLivePlayer()) {
            initializePlayer();
        } else {
            loadingView.setOnClickListener(null);
            loadingView.setVisibility(View.GONE);
        }

        if (isVlcPlayerType()) {
            View purpleView = purpleVideoView;
            if (purpleView != null) {
                purpleView.setVisibility(View.GONE);
            }
            // For VLC the touch controller sits on the VLC info layout, the same layout whose
            // adjust indicator makes onSingleTap ignore taps.
            controlsOverlay = new TouchController(controlsCallback, vlcPlayer.rl_info_vlc_player);
            vlcPlayer.showHideSwitchPlayer(true);
        } else if (isLiveStream()) {
            View purpleView = purpleVideoView;
            if (purpleView != null) {
                purpleView.setVisibility(View.GONE);
            }
            // For ExoPlayer the controller sits on loadingView; the live type gets no touch
            // controller.
            controlsOverlay = new TouchController(controlsCallback, loadingView);
        }

        // The live type shows PurpleVideoView with switch-player enabled, while any VLC view is
        // hidden and made unfocusable.
        if (isLivePlayer()) {
            purpleVideoView.setVisibility(View.VISIBLE);
            purpleVideoView.enableSwitchPlayer(true);
            View vlcView = vlcPlayer;
            if (vlcView != null) {
                vlcView.setVisibility(View.GONE);
                vlcPlayer.setFocusable(false);
            }
        }
        // On API 23 and above, when write-settings access is missing, the user is sent to the
        // system settings screen with request code 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !CommonMethods.canWriteSettings(activity)) {
            checkWriteSettingsPermission(activity, 11);
        }

        // Static watch start time in epoch milliseconds, reset for each new instance and stored in
        // new history rows.
        firstWatchedDateTime = String.valueOf(System.currentTimeMillis());

        // Marker stored in the isvlc column of a new history row: false for ExoPlayer, and the
        // text set below for the VLC and live types.
        isVlc = "false";
        if (isVlcPlayerType() || isLivePlayer()) {
            isVlc = "true:";
        }

        adPlayerView = findViewById(R.id.adPlayerView);
        dummyView = findViewById(R.id.dummy_viewNew);

        activity.getResources().getString(R.string.app_name);
        // Non-premium users get the ad listener bound to adPlayerView and the dummy view; premium
        // users get playNaBen with showNaBenOnly(true) instead. Both branches skip the ad calls
        // when adsPlayer is null.
        if (!MyApplication.getInstance().getPrefManager().isPremiumUser()) {
            AdsPlayerVast vast = adsPlayer;
            if (vast != null) {
                vast.initListener(adPlayerView, this, "purple", "2.0", activity.getPackageName(), dummyView, this);
                adsPlayer.showNaBenOnly(false);
            }
        } else {
            AdsPlayerVast vast = adsPlayer;
            if (vast != null) {
                vast.playNaBen(false, "true", false, isStringTrue() ? "movie" : "shows", "hd",
                        "Videoplayer bind", UtilMethods.getDeviceInfo(activity));
                adsPlayer.showNaBenOnly(true);
            }
        }
    }

    public static boolean isAdsPlayerReady(VideoPlayerActivity activity) {
        return activity.adsPlayerReady;
    }

    public static void callFinishAdsTimer(VideoPlayerActivity activity) {
        getAdsTimerLayout(activity).setVisibility(View.GONE);
    }

    public static Handler getProgressHandler(VideoPlayerActivity activity) {
        return activity.progressHandler;
    }

    // The preference flag is ignored: extension renderers are always enabled.
    public static RenderersFactory createRenderersFactory(Context context, boolean preferExtensionRenderer) {
        return new DefaultRenderersFactory(context.getApplicationContext()).setExtensionRendererMode(1);
    }

    public static void setSwitchPlayer(VideoPlayerActivity activity, boolean value) {
        activity.isSwitchPlayer = value;
    }

    public static boolean isSwitchPlayer(VideoPlayerActivity activity) {
        return activity.isSwitchPlayer;
    }

    public static void setLastSavedTime(VideoPlayerActivity activity, long time) {
        activity.lastSavedTime = time;
    }

    public static TextView getWatchedPercentText(VideoPlayerActivity activity) {
        return activity.watchedPercentText;
    }

    public static VideoPlayerActivity getActivity(VideoPlayerActivity activity) {
        return activity.activity;
    }

    public static void callStartCountdown(VideoPlayerActivity activity) {
        activity.startCountdown();
    }

    private void initBluePlayer() {
        bluePlayerView = findViewById(R.id.bluePlayerView);
        bluePlayer = new BluePlayer(activity, true, adsPlayer, "purple", activity.getResources().getString(R.string.app_name), CommonMethods.canWriteSettings(activity), false, UtilMethods.getDeviceInfo(activity)).initPlayer(bluePlayerView);
    }

    public static PlayerModel getPlayerModel(VideoPlayerActivity activity) {
        return activity.playerModel;
    }

    public static CircularProgressBar getCircularProgress(VideoPlayerActivity activity) {
        return activity.circularProgress;
    }

    public static void setAdsPlayerReady(VideoPlayerActivity activity, boolean value) {
        activity.adsPlayerReady = value;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context through NavigationUtil.applyLocale before any resources are read,
        // so strings used by this activity follow that locale.
        super.attachBaseContext(NavigationUtil.applyLocale(newBase));
    }

    /**
     * Opens the track selection dialog for ExoPlayer. dialogShowing blocks a second dialog while
     * one is open and is cleared by the dismiss callback; nothing opens when
     * TrackSelectionDialog.canBeShown rejects the selector.
     */
    public void handleSubTitle(View view) {
        if (!dialogShowing && TrackSelectionDialog.canBeShown(trackSelector)) {
            dialogShowing = true;
            TrackSelectionDialog trackSelectionDialog = TrackSelectionDialog.newInstance(trackSelector, di -> onDialogDismissed(di));
            trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for activityRequestCode re-runs the history lookup, which ends in another
        // playMedia call for the current model.
        if (requestCode == activityRequestCode) {
            saveWatchHistory2();
        }
    }

    /**
     * The ad player calls this with true while an ad needs the screen and with false when content
     * may continue; the content player is paused or resumed to match, and the dummy overlay is
     * then made visible.
     */
    @Override
    public void onAdBufferingOrProgress(boolean bufferingOrIsProgress) {
        pauseOrResumePlayer(bufferingOrIsProgress);
        findViewById(R.id.dummy_viewNew).setVisibility(View.VISIBLE);
    }

    /**
     * After an ad completes, or fails in the next callback, startProgressSaving schedules the next
     * ad round.
     */
    @Override
    public void onAdCompletion() {
       startProgressSaving("onAdCompletion");
    }

    @Override
    public void onAdError(final String str) {
        startProgressSaving("onAdError-->" + str);
    }

    /**
     * Shows the dummy overlay and hides the VLC view while an ad is loaded.
     */
    @Override
    public void onAdLoaded() {
        findViewById(R.id.dummy_viewNew).setVisibility(View.VISIBLE);

        View vlcView = vlcPlayer;
        if (vlcView != null) {
            vlcView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the 5 s countdown badge shown before an ad.
     */
    @Override
    public void onAdPreLoaded() {
        startCountdown2();
    }

    /**
     * Back first closes whatever controller is showing for the current engine; only when none is
     * showing does it ask for confirmation, and on accept it saves history and finishes.
     */
    @Override
    public void onBackPressed() {
        if (vlcPlayer != null && isVlcPlayerType() && vlcPlayer.isControllerShown()) {
            vlcPlayer.hideControl();
        } else if (purpleVideoView != null && purpleVideoView.isControllerShown() && isLivePlayer()) {
            purpleVideoView.hideControl();
        } else if (controlsView != null && controlsView.getVisibility() == View.VISIBLE) {
            controlsView.setVisibility(View.GONE);
        } else {
            DialogUtils.showWarningDialog(
                    activity,
                    activity.getResources().getString(R.string.exitplayertext),
                    new DialogCallbacks.OnDialogChoiceListener() {
                        @Override
                        public void onAccept(Dialog dialog) {
                            dialog.dismiss();
                            callSaveWatchHistory(VideoPlayerActivity.this);
                            finish();
                        }

                        @Override
                        public void onReject(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Dispatches clicks on the overlay controls. The play/pause, fast-forward and rewind buttons
     * act only when isLiveStream() is true, that is on the ExoPlayer path.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_switch_to_player_exo) {
            Analytics2.getInstance().logEvent(this, "SW player");

            // History is saved and the progress ticker stopped before leaving, so the new instance
            // can resume from the stored position.
            saveWatchHistory();
            if (disposable != null) {
                disposable.dispose();
            }

            // Without an ExoPlayer instance the switch ends after saving.
            if (exoPlayer != null) {

                // togglePlayPause pauses playback when it is playing; if it was already paused, it
                // starts it again before finish.
                togglePlayPause();

                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                intent.putExtra("player_model", playerModel);
                intent.putExtra("whatfrom", whatFrom);
                // isSwitchPlayer true makes the new instance resume without the resume dialog, and
                // switchedPlayer gives it VLC as its engine.
                intent.putExtra("isSwitchPlayer", true);
                intent.putExtra("Stream_ids", streamId);
                intent.putExtra("isSwitchToVlc", true);
                intent.putExtra("switchedPlayer", RequestNames.PLAYER_VLC);
                intent.putExtra("catchUpPosition", catchUpPosition);

                Gson gson = new Gson();
                Bundle bundleData = new Bundle();

                // The connection travels as Gson JSON inside bundledata; readIntentData parses the
                // same key, and without that bundle it cannot restore the connection.
                bundleData.putString("connectionInfoModel1", gson.toJson(connectionInfo));

                intent.putExtra("bundledata", bundleData);
                // position carries the episode index so the next instance keeps its place in the
                // series.
                intent.putExtra("position", playlistPosition);
                startActivity(intent);
                finish();
            }


        } else if (v.getId() == R.id.btn_playPause_player_extra) {
            Analytics2.getInstance().logEvent(this, "PP");

            if(isLiveStream())
            {
            resetControlsTimer();
            togglePlayPause();
            }
        } else if (v.getId() == R.id.btn_fastForward_player_extra) {
            Analytics2.getInstance().logEvent(this, "FF");

            if(isLiveStream()) {
                resetControlsTimer();
                seekForward();
            }
        } else if (v.getId() == R.id.btn_rewind_player_extra) {
            Analytics2.getInstance().logEvent(this, "RW");

            if(isLiveStream()) {
                resetControlsTimer();
                seekBackward();
            }
        } else if (v.getId() == R.id.fl_player && isLiveStream()) {
            Analytics2.getInstance().logEvent(this, "TGLCNTRL");

            toggleControls();
        } else if (v.getId() == R.id.btn_subtitle_track_player_extra) {
            Analytics2.getInstance().logEvent(this, "SBTTL");

            handleSubTitle(null);
        } else if (v.getId() == R.id.rl_info_vlc_player_extra) {
            Analytics2.getInstance().logEvent(this, "TGLCNTRL");

            toggleControls();
        } else if (v.getId() == R.id.btn_back_vlc_player_extra) {
            Analytics2.getInstance().logEvent(this, "BACK");

            showExitDialog();
        }
    }

    /**
     * Same object as hideControlsHandler (see the constructor); resetControlsTimer uses it for the
     * 5 s controls timeout.
     */
    public Handler handler;

    /**
     * Progress ticker from progressUpdate; it is disposed on pause, on a switch, at the end of an
     * item and in onDestroy.
     */
    public Disposable disposable;
    public Disposable moreListAdapter, listAdapter;

    /**
     * Created in onCreate, paused in onPause, resumed in resumePlayback, and given onDestroy in
     * onStop.
     */
    public AdsPlayerVast adsPlayer;

    /**
     * Cancels the pending UI timers, releases the wake lock if still held, disposes the Rx
     * subscriptions, and releases the VLC, live and Exo players.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (moreListAdapter != null) moreListAdapter.dispose();

        // The hide timers reference this activity's views, so they are removed before the activity
        // goes away.
        handler.removeCallbacks(hideControlsRunnable);
        aspectLabelHandler.removeCallbacks(hideAspectLabelRunnable);
        hideHandler.removeCallbacks(hideRunnable);

        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }

        if (vlcPlayer != null) {
            vlcPlayer.release();
        }

        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        if (listAdapter != null) {
            listAdapter.dispose();
            listAdapter = null;
        }

        if (progressSavingDisposable != null) {
            progressSavingDisposable.dispose();
            progressSavingDisposable = null;
        }




        if (purpleVideoView != null) {
            purpleVideoView.release(true);
        }

        releasePlayer();
    }



    /**
     * The order matters: activity must be set first because the static helpers read it, the layout
     * must exist before createPlayerView turns readIntentData's values into views, and
     * saveWatchHistory2 must follow both because its result calls playMedia.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("VideoPlayerActivity123_", "onCreate: ...........");
        activity = this;
        Analytics2.getInstance().trackScreen("ACTIVITY ", "VideoPlayer");
        initBilling();
        adsPlayer = new AdsPlayerVast();
        adsPlayer.setRecordLogs(this);
        // Remote config is kept for handleVastAdsNew, which needs its app mode before any ad
        // plays.
        remoteConfig = MyApplication.getRemoteConfig();
        prefManager = new PrefManager(this);
        adsPlayer.onDestroy();
        setContentView(R.layout.activity_video_player);
        UtilMethods.setupSystemUi(activity);
        acquireWakeLock();
        readIntentData();
        createPlayerView();
        saveWatchHistory2();
        // Loads the catch-up list, which only the end-of-playback handlers read.
        setupObservable();

    }






    /**
     * Overlay control bar for the ExoPlayer path. It starts GONE, and toggleControls and the fade
     * runnables switch it between visible and GONE.
     */
    public View controlsView;






    public Handler hideControlsHandler;

    /**
     * True when adsEnabledFlag is true, that is when the media URL contained movie; it picks movie
     * or shows as the content type passed to the ad player.
     */
    public boolean isStringTrue() {
        return null != adsEnabledFlag && adsEnabledFlag.equalsIgnoreCase("true");
    }



    /**
     * Handles keys that reach the activity. VLC and live types mostly forward to their view's own
     * onKeyDown, while the ExoPlayer path seeks or shows its overlay. The arrow cases do not fall
     * through: a case that ends without return reaches the super call at the end.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                // Play/pause is forwarded only for VLC and live; on the ExoPlayer path nothing
                // happens here and the key goes on to the super call.
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    if (isVlcPlayerType()) {
                        vlcPlayer.playpauseonclick();
                    } else if (isLivePlayer()) {
                        purpleVideoView.playpauseonclick();
                    }
                }
                // With the controller hidden, VLC and live first jump forward themselves and then
                // also pass the key to the view. ExoPlayer jumps 30 s ahead from the content
                // position.
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                    if (isVlcPlayerType()) {
                        if (!vlcPlayer.isControllerShown()) {
                            vlcPlayer.moveForward();
                        }
                        return vlcPlayer.onKeyDown(keyCode, event);
                    } else if (isLivePlayer()) {
                        if (!purpleVideoView.isControllerShown()) {
                            purpleVideoView.moveForward();
                        }
                        return purpleVideoView.onKeyDown(keyCode, event);
                    } else if (isLiveStream()) {
                        exoPlayer.seekTo(exoPlayer.getContentPosition() + 30 * 1000);
                        break;
                    }
                }
                // ExoPlayer rewinds 30 s here, not the 10 s of the rewind button, and only when
                // the duration is not 0.
                case KeyEvent.KEYCODE_MEDIA_REWIND -> {
                    if (isVlcPlayerType()) {
                        if (!vlcPlayer.isControllerShown()) {
                            vlcPlayer.moveBackward();
                        }
                        return vlcPlayer.onKeyDown(keyCode, event);
                    } else if (isLivePlayer()) {
                        if (!purpleVideoView.isControllerShown()) {
                            purpleVideoView.moveBackward();
                        }
                        return purpleVideoView.onKeyDown(keyCode, event);
                    } else {
                        if (exoPlayer != null && exoPlayer.getDuration() != 0) {
                            exoPlayer.seekTo(exoPlayer.getContentPosition() - 30 * 1000);
                        }
                        break;
                    }
                }
                // On the ExoPlayer path a hidden overlay is shown, focus goes to play/pause and
                // the key is consumed; with the overlay already visible the key goes on. VLC and
                // live show their controller when it is hidden.
                case KeyEvent.KEYCODE_DPAD_CENTER,KeyEvent.KEYCODE_ENTER -> {
                    if (!isVlcPlayerType() && !isLivePlayer()) {
                        if (controlsView != null && (controlsView.getVisibility() == View.INVISIBLE || controlsView.getVisibility() == View.GONE)) {
                            toggleControls();
                            focusImage.requestFocus();
                            return true;
                        }
                    }
                    if (isVlcPlayerType()) {
                        if (!vlcPlayer.isControllerShown()) {
                            vlcPlayer.toggleControls();
                            return true;
                        }
                    } else if (isLivePlayer()) {
                        if (!purpleVideoView.isControllerShown()) {
                            purpleVideoView.toggleControls();
                            return true;
                        }
                    }
                }

                // With the controller hidden, right and left seek the VLC or live view and consume
                // the key; otherwise the view receives the key. ExoPlayer does not seek on these
                // arrows.
                case KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (isVlcPlayerType()) {
                        if (!vlcPlayer.isControllerShown()) {
                            vlcPlayer.moveForward();
                            return true;
                        }
                        return vlcPlayer.onKeyDown(keyCode, event);
                    } else if (isLivePlayer()) {
                        if (!purpleVideoView.isControllerShown()) {
                            purpleVideoView.moveForward();
                            return true;
                        }
                        return purpleVideoView.onKeyDown(keyCode, event);
                    }

                }
                case KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (isVlcPlayerType()) {
                        if (!vlcPlayer.isControllerShown()) {
                            vlcPlayer.moveBackward();
                            return true;
                        }
                        return vlcPlayer.onKeyDown(keyCode, event);
                    } else if (isLivePlayer()) {
                        if (!purpleVideoView.isControllerShown()) {
                            purpleVideoView.moveBackward();
                            return true;
                        }
                        return purpleVideoView.onKeyDown(keyCode, event);
                    }

                }
                // Up and down show the ExoPlayer overlay when it is hidden but still pass the key
                // on; for VLC and the live view the key is forwarded to the view.
                case KeyEvent.KEYCODE_DPAD_UP -> {

                    Log.e("VideoPlayerActivity123_", "onKeyDown: KEYCODE_DPAD_UP...1");
                    if (!isVlcPlayerType() && !isLivePlayer()) {
                        Log.e("VideoPlayerActivity123_", "onKeyDown: KEYCODE_DPAD_UP...2");


                        if (controlsView != null && (controlsView.getVisibility() == View.INVISIBLE ||
                                controlsView.getVisibility() == View.GONE)) {
                            Log.e("VideoPlayerActivity123_", "onKeyDown: KEYCODE_DPAD_UP...3");
                            toggleControls();
                            focusImage.requestFocus();
                        }
                        break;
                    }
                    Log.e("VideoPlayerActivity123_", "onKeyDown: KEYCODE_DPAD_UP...4");
                    if (isVlcPlayerType()) {
                        Log.e("VideoPlayerActivity123_", "onKeyDown: KEYCODE_DPAD_UP...5");
                        return vlcPlayer.onKeyDown(keyCode, event);
                    }
                    Log.e("VideoPlayerActivity123_", "onKeyDown: KEYCODE_DPAD_UP...6");
                    if (purpleVideoView != null) {
                        return purpleVideoView.onKeyDown(keyCode, event);
                    }
                }
                case KeyEvent.KEYCODE_DPAD_DOWN -> {
                    Log.e("VideoPlayerActivity123_", "onKeyDown: KEYCODE_DPAD_DOWN");
                    if (!isVlcPlayerType() && !isLivePlayer()) {


                        if (controlsView != null && (controlsView.getVisibility() == View.INVISIBLE || controlsView.getVisibility() == View.GONE)) {
                            // Raises the overlay above the player views before it fades in.
                            controlsView.bringToFront();
                            toggleControls(); // Show immediately
                            focusImage.requestFocus();
                        }
                        break;
                    }
                    if (isVlcPlayerType()) {
                        return vlcPlayer.onKeyDown(keyCode, event);
                    }
                    if (purpleVideoView != null) {
                        return purpleVideoView.onKeyDown(keyCode, event);
                    }
                }
                default -> {
                    return super.onKeyDown(keyCode, event);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Stops or pauses each engine and the ads when the activity leaves the foreground; isPaused
     * makes a later resume seek back to the saved position.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (purpleVideoView != null) {
            purpleVideoView.pause();
        }

        Log.e("VideoPlayerActivity123_", "onPause: called");
        if (vlcPlayer != null)
            vlcPlayer.stop();

        isPaused = true;
        // ExoPlayer is only paused here; it stays prepared until onStop releases it.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false); // pause playback
        }

        if (adsPlayer != null) {
            adsPlayer.pauseAds();
        }

        if (adsPlayer != null) {
            adsPlayer.callImp();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, final @NonNull String[] permissions, final @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Restarts the 10 s fade of the overlay and lets resumePlayback decide between resuming the
     * player and rebuilding it.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideControlsHandler.removeCallbacks(fadeOutControlsRunnable);
        hideControlsHandler.postDelayed(fadeOutControlsRunnable, 10000);
        resumePlayback();
    }


    @Override
    public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance().registerActivity(this);
        Analytics2.getInstance().flush();

    }

    /**
     * Releases BluePlayer, the ad player and ExoPlayer, and stops VLC and the live view. isCasting
     * is set so the next resume rebuilds ExoPlayer and replays the item from categoryName.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (bluePlayer != null) {
            bluePlayer.onRelease();
        }

        if (adsPlayer != null) {
            adsPlayer.onDestroy();
        }
        isCasting = true;

        if (vlcPlayer != null) {
            vlcPlayer.stop();
        }

        if (purpleVideoView != null) {
            purpleVideoView.stopPlayback();
        }
        // playerView.onPause runs before the player it shows is released and cleared.
        if (playerView != null) {
            playerView.onPause();
            if (exoPlayer != null) {
                exoPlayer.release();
            }
            exoPlayer = null;
        }

        releasePlayer();


        Analytics2.getInstance().trackPlaybackStop(whatFrom, playerType);
        AnalyticsManager.getInstance().unregisterActivity();
    }


    @Override
    public void pauseLivePlayer(boolean pause) {
        pauseOrResumePlayer(pause);
    }

    /**
     * Restarts the progress ticker; any earlier ticker is disposed first so only one runs at a
     * time.
     */
    public final void progressUpdate() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        Player player = exoPlayer;
        // Ticks run only while ExoPlayer exists and is set to play. They are observed on the main
        // thread every 500 ms.
        if (player != null && player.getPlayWhenReady()) {
            disposable = Observable.interval(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(this::updateProgressAndAdvance);
        }
    }


    @Override
    public void receiveLogs(String logs, String level) {
        Analytics2.getInstance().trackLog("VideoPlayer", level, logs);
    }

    public boolean vastAdsScheduled;

    // Runs the VAST ad handling once, 5 seconds after playback first starts
    public final void onVideoStartedPlaying(String playerName) {
        Log.e("VideoPlayerActivity123_", "onVideoStartedPlaying: called:" + playerName);

        // vastAdsScheduled is per instance, so a new instance started by a switch or for the next
        // episode schedules its own first ad round. The VLC onStarted, IJK onPrepared and Exo
        // ready callbacks all call this method, and only the first call in an instance posts.
        if (!vastAdsScheduled) {
            vastAdsScheduled = true;
            final Handler adsHandler = new Handler(Looper.getMainLooper());
            adsHandler.postDelayed(() -> handleVastAdsNew(), 5000);
        }

    }
    /**
     * Static playback details shared across instances: streamId and mediaName come from the
     * intent, and playMedia sets mediaUrl plus two flags, adsEnabledFlag for URLs containing movie
     * and episodeId for URLs containing series. saveWatchHistory writes them into a new history
     * row, and the next instance overwrites them.
     */
    public static String streamId = "", mediaUrl = "", mediaName = "", episodeId = "", adsEnabledFlag = "";

    /**
     * Starts the current player model on the chosen engine. history is the list of saved rows for
     * a resume, or null to start from the beginning. It is called from the history lookup, after a
     * rebuild in resumePlayback, and again by the VLC end handler.
     */
    public final void playMedia(List<WatchedVodSeriesHistoryTimeModel> history) {
        // A resume needs at least one row; the seeks below also need a non-empty played length.
        boolean isHistory = history != null && !history.isEmpty();

        // No model, or a model without a URL, means nothing is played.
        if (playerModel == null) return;

        MyApplication.getInstance().getPrefManager().loadPreferences();
        RemoteConfigModel remote = MyApplication.getRemoteConfig();

        Map<String, String> headers = new HashMap<>();

        // Header choice: the model's own user agent, trimmed, comes first; otherwise the remote
        // config's online header pair is used; with neither the map stays empty.
        if (!TextUtils.isEmpty(playerModel.getUser_agent())) {
            headers.put("User-Agent", playerModel.getUser_agent().trim());
        } else if (remote != null && remote.getOnlineHeaderValue() != null) {
            headers.put(remote.getOnlineHeaderKey(), remote.getOnlineHeaderValue());
        }
        UtilMethods.logDebug("VideoPlayerActivity123__useragent", String.valueOf(headers));


        String media_url = playerModel.getMedia_url();
        UtilMethods.logDebug("VideoPlayerActivity123__url", String.valueOf(playerModel.getMedia_url()));
        if (playerModel.getMedia_url() == null) return;

        mediaUrl = playerModel.getMedia_url();
        // For example, a URL with movie but not series in its path gives adsEnabledFlag true and
        // episodeId false.
        adsEnabledFlag = mediaUrl.contains("movie") ? "true" : "false";
        episodeId = mediaUrl.contains("series") ? "true" : "false";

        // connectionId is static and keeps its previous value when connectionInfo is null.
        if (connectionInfo != null) connectionId = connectionInfo.getUid();

        mediaName = playerModel.getMedia_name();

        // VLC path: the view is initialised, marked as non-live, told whether this is catch-up,
        // and given the URL and headers together with a listener for all its events.
        if (isVlcPlayerType()) {
            vlcPlayer.setVisibility(View.VISIBLE);
            if (purpleVideoView != null) purpleVideoView.setVisibility(View.GONE);
            vlcPlayer.initPlayer(vlcPlayer, null, false);
            vlcPlayer.setLiveContent(false);
            // Catch-up is detected from whatFrom, compared ignoring case.
            vlcPlayer.setIsCatchup(whatFrom.equalsIgnoreCase("catchup"));
            loadingView.setVisibility(View.GONE);

            vlcPlayer.setSource(Uri.parse(media_url), headers, new VLCPlayer.VlcEventChangeListener() {
                @Override
                public void onPlaying(Object... obj) {
                    // Resume from the saved position once, two seconds early
                    if (isHistory && history.get(0).getCurrentlyplayedlength() != null) {
                        if (!history.get(0).getCurrentlyplayedlength().equalsIgnoreCase("")) {
                            if (getVlcPlayer(VideoPlayerActivity.this).mMediaPlayer != null) {
                                // resumeSeekDone works as a one-shot latch for the resume seek. It is
                                // set before seeking, so later onPlaying calls in this instance
                                // never seek again.
                                if (!resumeSeekDone) {
                                    resumeSeekDone = true;
                                    // Example: a saved length of 95000 ms seeks VLC to 93000 ms. A
                                    // played length that does not parse as a long throws here.
                                    getVlcPlayer(VideoPlayerActivity.this).mMediaPlayer.setTime(Long.parseLong(history.get(0).getCurrentlyplayedlength()) - 2000);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onStarted() {
                    // Playback start feeds the one-time ad scheduling of this instance.
                    callOnVideoStartedPlaying(VideoPlayerActivity.this, "VLC ");
                }

                @Override
                public void onStopped() {
                    Log.e("VideoPlayerActivity123_", "OnStopped: called");
                }

                @Override
                public void onExit() {
                    // Saves watch history when the VLC view reports an exit.
                    callSaveWatchHistory(VideoPlayerActivity.this);

                }

                // Switches from VLC by starting a new instance with isSwitchPlayer true and
                // isSwitchToVlc false, then finishing. Here getPlayerType() returns
                // PLAYER_DEFAULT, since VLC is neither the Exo nor the live type, and the next
                // instance takes that as its player type.
                @Override
                public void onSwitchPlayer() {
                    callSaveWatchHistory(VideoPlayerActivity.this);
                    // The episodes adapter, when present, is disposed before this instance
                    // finishes.
                    if (getEpisodesAdapter(VideoPlayerActivity.this) != null)
                        getEpisodesAdapter(VideoPlayerActivity.this).dispose();
                    if (getVlcPlayer(VideoPlayerActivity.this) != null) {
                        Intent switchIntent = new Intent(getActivity(VideoPlayerActivity.this), VideoPlayerActivity.class);
                        switchIntent.putExtra("player_model", getPlayerModel(VideoPlayerActivity.this));
                        switchIntent.putExtra("whatfrom", getWhatFrom(VideoPlayerActivity.this));
                        switchIntent.putExtra("isSwitchPlayer", true);
                        switchIntent.putExtra("Stream_ids", streamId);
                        switchIntent.putExtra("isSwitchToVlc", false);
                        switchIntent.putExtra("switchedPlayer", getPlayerType());
                        switchIntent.putExtra("catchUpPosition", catchUpPosition);
                        Gson gson = new Gson();
                        Bundle bundleData = new Bundle();
                        String modelStrUpdated = gson.toJson(getConnectionInfo(VideoPlayerActivity.this));
                        bundleData.putString("connectionInfoModel1", modelStrUpdated);

                        switchIntent.putExtra("bundledata", bundleData);
                        switchIntent.putExtra("position", getSelectedEpisodeIndex(VideoPlayerActivity.this));

                        startActivity(switchIntent);
                        finish();
                    }
                }

                @Override
                public void RunningTime(String in_minutes, long in_miliis) {
                    // Each running-time report counts watched time and stores the position in
                    // categoryName.
                    handleCurrentTime(in_minutes, in_miliis, true);

                }

                @Override
                public void TotalTime(String in_minutes, long in_miliis) {
                    // The total-time report records the duration in lastSavedPosition and
                    // mediaTitle, which also sets the ad interval used by startProgressSaving.
                    savePosition(in_minutes, in_miliis, true);
                }

                @Override
                public void onVOut() {

                }

                // End of a VLC item: an early end replays the item; otherwise series move to the
                // next episode, catch-up moves to the next show, and anything else finishes.
                @Override
                public void onEndReached() {

                    try {
                        // Ended with at least five seconds left: only store the watched position
                        if (getVlcPlayer(VideoPlayerActivity.this) != null && (getVlcPlayer(VideoPlayerActivity.this).getEndtime() - getVlcPlayer(VideoPlayerActivity.this).getCurrentProgress() >= 5000)) {
                            // Replays through playMedia with the same history. resumeSeekDone is
                            // already set, so the replay does not seek to the saved position
                            // again. Any exception from the remaining-time check is swallowed and
                            // the normal end handling runs instead.
                            callPlayMedia(VideoPlayerActivity.this, history);
                            return;
                        }
                    } catch (Exception e) {
                    }

                    if (getWhatFrom(VideoPlayerActivity.this).equalsIgnoreCase("seriesseasons")) {
                        // The index rises first: index 4 in a list of 6 becomes 5 and episode 5
                        // plays, while index 5 becomes 6 and the activity finishes.
                        setSelectedEpisodeIndex(VideoPlayerActivity.this, getSelectedEpisodeIndex(VideoPlayerActivity.this) + 1);
                        if (getEpisodes(VideoPlayerActivity.this).size() > getSelectedEpisodeIndex(VideoPlayerActivity.this)) {
                            getVlcPlayer(VideoPlayerActivity.this);
                            String videoUrl = "";
                            String showTitle = "";
                            String stream_id = "";
                            SeriesInfoModel.Episodes episodesList = (SeriesInfoModel.Episodes) getEpisodes(VideoPlayerActivity.this).get(getSelectedEpisodeIndex(VideoPlayerActivity.this));
                            // A series id that already contains http is used as both URL and
                            // stream id; otherwise the URL is built from the connection, the
                            // episode id and its container extension.
                            if (episodesList.getSeries_id().contains("http")) {
                                videoUrl = episodesList.getSeries_id();
                                stream_id = videoUrl;
                            } else {
                                stream_id = episodesList.getId();
                                videoUrl = CommonMethods.buildStreamUrl(getActivity(VideoPlayerActivity.this),
                                        getConnectionInfo(VideoPlayerActivity.this), "series",
                                        episodesList.getId(),
                                        episodesList.getContainer_extension(), "", "");
                            }
                            SeriesInfoModel.Episodes episodes =
                                    episodesList;
                            // Records the next episode as watched before it starts.
                            MovieSeriesListFragment.insertWatchedEpisode(episodes, getConnectionInfo(VideoPlayerActivity.this),
                                    null, getActivity(VideoPlayerActivity.this), getSelectedEpisodeIndex(VideoPlayerActivity.this));
                            showTitle = episodesList.getTitle();
                            PlayerModel uiData = new PlayerModel();
                            uiData.setMedia_name(showTitle);
                            uiData.setMedia_url(videoUrl);
                            uiData.setUser_agent(null);
                            // The engine for the next episode comes from the stored player
                            // preference, and its stream id goes with the intent for the next
                            // history lookup.
                            uiData.setWhat(MyApplication.getInstance().getPrefManager().getPlayerWhat());
                            Intent player = new Intent(getActivity(VideoPlayerActivity.this), VideoPlayerActivity.class);
                            player.putExtra("player_model", uiData);
                            player.putExtra("whatfrom", "seriesseasons");
                            player.putExtra("Stream_ids", stream_id);
                            // autoResume is passed on, so an instance that was itself started by a
                            // switch also starts the next episode without the resume dialog.
                            player.putExtra("isSwitchPlayer", autoResume);
                            player.putExtra("isSwitchToVlc", true);
                            player.putExtra("switchedPlayer", getPlayerType());
                            player.putExtra("catchUpPosition", catchUpPosition);
                            Gson gson = new Gson();
                            // The episode list is rebuilt without nulls and stored as JSON in
                            // MyApplication, where the next instance's readIntentData parses it.
                            List<SeriesInfoModel.Episodes> episodesListNew = new ArrayList<>();
                            for (int i = 0; i < getEpisodes(VideoPlayerActivity.this).size(); i++) {
                                if (getEpisodes(VideoPlayerActivity.this).get(i) != null) {
                                    SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) getEpisodes(VideoPlayerActivity.this).get(i);
                                    episodesListNew.add(episode);
                                }
                            }
                            String episodesJson = gson.toJson(episodesListNew);
                            Bundle bundleData = new Bundle();
                            String connectionJson = gson.toJson(getConnectionInfo(VideoPlayerActivity.this));
                            MyApplication.getInstance().setMediaList(episodesJson);
                            bundleData.putString("connectionInfoModel1", connectionJson);

                            player.putExtra("bundledata", bundleData);
                            player.putExtra("position", getSelectedEpisodeIndex(VideoPlayerActivity.this));
                            startActivity(player);
                            finish();
                        } else {
                            finish();
                        }

                    } else if (getWhatFrom(VideoPlayerActivity.this).equalsIgnoreCase("catchup")) {
                        if (catchupShows != null && !catchupShows.isEmpty()) {
                            // Moves to the next show, for example from -1 to 0 on the first end.
                            catchUpPosition++;

                            if (catchupShows.size() > catchUpPosition) {
                                CatchupShowModel catchupShow = catchupShows.get(catchUpPosition);
                                long startTimestamp = Long.parseLong(catchupShow.getStart_timestamp());
                                long stopTimestamp = Long.parseLong(catchupShow.getStop_timestamp());
                                long duration = stopTimestamp - startTimestamp;
                                // The length passed to the URL builder is the timestamp difference
                                // divided by 60: a stop minus start of 3600 gives 60.
                                duration /= 60;
                                String showTitle = catchupShow.getProgramTitle();
                                // The show start is converted from yyyy-MM-dd HH:mm:ss to
                                // yyyy-MM-dd:HH-mm for the catch-up URL.
                                String formattedCurrentTime = UtilMethods.convertDateFormat(catchupShow.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm");
                                String catchupURL = CatchupShowsFragment.buildCatchupUrl(
                                        getConnectionInfo(getActivity(VideoPlayerActivity.this)), catchupShow,
                                        formattedCurrentTime, duration);
                                PlayerModel uiData = new PlayerModel();
                                uiData.setMedia_name(showTitle);
                                uiData.setMedia_url(catchupURL);
                                uiData.setWhat(getPlayerModel(VideoPlayerActivity.this).getWhat());
                                Intent player = new Intent(getActivity(VideoPlayerActivity.this),
                                        VideoPlayerActivity.class);
                                player.putExtra("player_model", uiData);
                                player.putExtra("whatfrom", "catchup");
                                Bundle args = new Bundle();
                                Gson gson = new Gson();
                                String modelStr = gson.toJson(getConnectionInfo(getActivity(VideoPlayerActivity.this)));
                                args.putString("connectionInfoModel1", modelStr);
                                player.putExtra("bundledata", args);
                                player.putExtra("Stream_ids", catchupShow.getStream_id());
                                player.putExtra("catchUpPosition", catchUpPosition);
                                getActivity(VideoPlayerActivity.this).startActivity(player);

                            }
                            // This instance finishes whether or not a next show was started, as
                            // long as the list was not empty.
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
            });
            // The name goes into the VLC view's own label, not into mediaNameText.
            vlcPlayer.getMediaNameTextView().setText(playerModel.getMedia_name());
        } else if (isLivePlayer()) {
            if (vlcPlayer != null) vlcPlayer.setVisibility(View.GONE);
            purpleVideoView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            purpleVideoView.getMediaNameTextView().setText(playerModel.getMedia_name());
            String mUserAgent = headers.containsKey("User-Agent") ? headers.get("User-Agent") : "Purple IJK Player";

            purpleVideoView.setVideoPath(media_url, mUserAgent);
            purpleVideoView.start();
            purpleVideoView.enableSwitchPlayer(true);
            purpleVideoView.enableAudioTracks(false);
            purpleVideoView.enableBackwardButton(true);
            purpleVideoView.enableForwardButton(true);
            purpleVideoView.enableSubTitle(true);

            // This listener mirrors the VLC one: time reports feed the watch accounting, prepare
            // starts the ad schedule and the resume seek, and completion moves to the next episode
            // or show.
            purpleVideoView.setPlayerListener(new PurpleVideoView.PurpleListener() {
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> onPrepared: called");

                    // callOnVideoStartedPlaying runs on every prepare. The resume seek below runs only
                    // once because of the resumeSeekDone latch.
                    callOnVideoStartedPlaying(VideoPlayerActivity.this, "IJK ");
                    // Resume from the saved position once, two seconds early
                    if (isHistory && history.get(0).getCurrentlyplayedlength() != null) {
                        if (!history.get(0).getCurrentlyplayedlength().equalsIgnoreCase("")) {
                            if (!resumeSeekDone) {
                                resumeSeekDone = true;
                                // As with VLC, a saved 95000 seeks to 93000, and a value that does
                                // not parse as a long throws.
                                purpleVideoView.getMediaPLayer().seekTo(Long.parseLong(history.get(0).getCurrentlyplayedlength()) - 2000);
                            }
                        }
                    }
                }

                @Override
                public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> onBufferingUpdate: called");

                }

                // Unlike the VLC handler, completion is not checked against the remaining time;
                // the position and duration comparison below only logs.
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> onCompletion: called");
                    String currentTime = com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime(purpleVideoView.getCurrentPosition());
                    String totalTime = com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime(purpleVideoView.getDuration());

                    Log.e("VideoPlayerActivity123_", "OnEndedReached: getCurrentProgress:" + purpleVideoView.getCurrentPosition());
                    Log.e("VideoPlayerActivity123_", "OnEndedReached: getCurrentProgress====:" + com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime(purpleVideoView.getCurrentPosition()));
                    Log.e("VideoPlayerActivity123_", "OnEndedReached: getEndtime:" + purpleVideoView.getDuration());
                    Log.e("VideoPlayerActivity123_", "OnEndedReached: getEndtime:==" + com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime(purpleVideoView.getDuration()));
                    if (!currentTime.equalsIgnoreCase(totalTime)) {
                        Log.e("VideoPlayerActivity123_", "OnEndedReached: ");
                    }

                    Log.e("VideoPlayerActivity123_", "OnEndedReached: pos before:" + getSelectedEpisodeIndex(VideoPlayerActivity.this));

                    Log.e("VideoPlayerActivity123_", "OnEndedReached: pos after:" + getSelectedEpisodeIndex(VideoPlayerActivity.this));

                    if (getWhatFrom(VideoPlayerActivity.this).equalsIgnoreCase("seriesseasons")) {
                        setSelectedEpisodeIndex(VideoPlayerActivity.this, getSelectedEpisodeIndex(VideoPlayerActivity.this) + 1);
                        if (getEpisodes(VideoPlayerActivity.this).size() > getSelectedEpisodeIndex(VideoPlayerActivity.this)) {
                            Log.e("VideoPlayerActivity123_", "OnEndedReached: if");
                            String videoUrl = "";
                            String showTitle = "";
                            String stream_id = "";
                            Log.e("VideoPlayerActivity123_", "OnEndedReached: .............1");
                            SeriesInfoModel.Episodes episodesList = (SeriesInfoModel.Episodes) getEpisodes(VideoPlayerActivity.this).get(getSelectedEpisodeIndex(VideoPlayerActivity.this));
                            if (episodesList.getSeries_id().contains("http")) {
                                videoUrl = episodesList.getSeries_id();
                                stream_id = videoUrl;
                            } else {
                                stream_id = episodesList.getId();
                                videoUrl = CommonMethods.buildStreamUrl(getActivity(VideoPlayerActivity.this),
                                        getConnectionInfo(VideoPlayerActivity.this), "series",
                                        episodesList.getId(),
                                        episodesList.getContainer_extension(), "", "");

                            }
                            SeriesInfoModel.Episodes episodes =
                                    episodesList;

                            Log.e("VideoPlayerActivity123_", "OnEndedReached: .............2");
                            MovieSeriesListFragment.insertWatchedEpisode(episodes, getConnectionInfo(VideoPlayerActivity.this),
                                    null, getActivity(VideoPlayerActivity.this), getSelectedEpisodeIndex(VideoPlayerActivity.this));
                            showTitle = episodesList.getTitle();


                            PlayerModel uiData = new PlayerModel();
                            uiData.setMedia_name(showTitle);
                            uiData.setMedia_url(videoUrl);
                            uiData.setUser_agent(null);
                            uiData.setWhat(MyApplication.getInstance().getPrefManager().getPlayerWhat());
                            Intent player = new Intent(getActivity(VideoPlayerActivity.this), VideoPlayerActivity.class);
                            player.putExtra("player_model", uiData);
                            player.putExtra("whatfrom", "seriesseasons");
                            player.putExtra("Stream_ids", stream_id);
                            player.putExtra("isSwitchPlayer", autoResume);
                            player.putExtra("isSwitchToVlc", true);
                            player.putExtra("switchedPlayer", getPlayerType());
                            player.putExtra("catchUpPosition", catchUpPosition);
                            Gson gson = new Gson();

                            List<SeriesInfoModel.Episodes> episodesListNew = new ArrayList<>();
                            for (int i = 0; i < getEpisodes(VideoPlayerActivity.this).size(); i++) {
                                if (getEpisodes(VideoPlayerActivity.this).get(i) != null) {
                                    SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) getEpisodes(VideoPlayerActivity.this).get(i);
                                    episodesListNew.add(episode);
                                }
                            }
                            Log.e("VideoPlayerActivity123_", "OnEndedReached: .............3");
                            String episodesJson = gson.toJson(episodesListNew);
                            Bundle bundleData = new Bundle();
                            String connectionJson = gson.toJson(getConnectionInfo(VideoPlayerActivity.this));
                            MyApplication.getInstance().setMediaList(episodesJson);
                            bundleData.putString("connectionInfoModel1", connectionJson);

                            player.putExtra("bundledata", bundleData);
                            player.putExtra("position", getSelectedEpisodeIndex(VideoPlayerActivity.this));
                            startActivity(player);

                        } else {
                            Log.e("VideoPlayerActivity123_", "OnEndedReached: .............5");
                            Log.e("VideoPlayerActivity123_", "OnEndedReached: else");
                        }
                        // The series path finishes here whether or not a next episode was started.
                        finish();
                    } else if (getWhatFrom(VideoPlayerActivity.this).equalsIgnoreCase("catchup")) {
                        if (catchupShows != null && !catchupShows.isEmpty()) {
                            catchUpPosition++;
                            if (catchupShows.size() > catchUpPosition) {
                                CatchupShowModel catchupShow = catchupShows.get(catchUpPosition);
                                long startTimestamp = Long.parseLong(catchupShow.getStart_timestamp());
                                long stopTimestamp = Long.parseLong(catchupShow.getStop_timestamp());
                                long duration = stopTimestamp - startTimestamp;
                                duration /= 60;
                                String showTitle = catchupShow.getProgramTitle();
                                String formattedCurrentTime = UtilMethods.convertDateFormat(catchupShow.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm");
                                String catchupURL = CatchupShowsFragment.buildCatchupUrl(
                                        getConnectionInfo(getActivity(VideoPlayerActivity.this)), catchupShow,
                                        formattedCurrentTime, duration);
                                PlayerModel uiData = new PlayerModel();
                                uiData.setMedia_name(showTitle);
                                uiData.setMedia_url(catchupURL);
                                uiData.setWhat(getPlayerModel(VideoPlayerActivity.this).getWhat());
                                Intent player = new Intent(getActivity(VideoPlayerActivity.this),
                                        VideoPlayerActivity.class);
                                player.putExtra("player_model", uiData);
                                player.putExtra("whatfrom", "catchup");
                                Bundle args = new Bundle();
                                Gson gson = new Gson();
                                String modelStr = gson.toJson(getConnectionInfo(getActivity(VideoPlayerActivity.this)));
                                args.putString("connectionInfoModel1", modelStr);
                                player.putExtra("bundledata", args);
                                player.putExtra("Stream_ids", catchupShow.getStream_id());
                                player.putExtra("catchUpPosition", catchUpPosition);
                                getActivity(VideoPlayerActivity.this).startActivity(player);
                            }
                            finish();
                        }
                    } else finish();
                }

                // Returns false, so the error is not reported as handled by this listener.
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> onError: called");

                    return false;
                }

                @Override
                public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> onInfo: called");
                    return false;
                }

                @Override
                public void RunningTime(String in_minutes, long in_miliis) {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> RunningTime: called");
                    // Running time from the live view feeds handleCurrentTime the same way as VLC.
                    handleCurrentTime(in_minutes, in_miliis, true);
                }

                @Override
                public void TotalTime(String in_minutes, long in_miliis) {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> TotalTime: called");
                    savePosition(in_minutes, in_miliis, true);
                }

                @Override
                public void onExit() {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> onExit: called");
                    callSaveWatchHistory(VideoPlayerActivity.this);

                }

                // Same switch as the VLC listener, but here getPlayerType() returns PLAYER_VLC for
                // the live type, so the next instance plays the item on VLC.
                @Override
                public void onSwitchPlayer() {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> onSwitchPlayer: called");
                    callSaveWatchHistory(VideoPlayerActivity.this);
                    if (getEpisodesAdapter(VideoPlayerActivity.this) != null)
                        getEpisodesAdapter(VideoPlayerActivity.this).dispose();
                    if (purpleVideoView != null) {
                        Intent switchIntent = new Intent(getActivity(VideoPlayerActivity.this), VideoPlayerActivity.class);
                        switchIntent.putExtra("player_model", getPlayerModel(VideoPlayerActivity.this));
                        switchIntent.putExtra("whatfrom", getWhatFrom(VideoPlayerActivity.this));
                        switchIntent.putExtra("isSwitchPlayer", true);
                        switchIntent.putExtra("Stream_ids", streamId);
                        switchIntent.putExtra("isSwitchToVlc", false);
                        switchIntent.putExtra("switchedPlayer", getPlayerType());
                        switchIntent.putExtra("catchUpPosition", catchUpPosition);
                        Gson gson = new Gson();
                        Bundle bundleData = new Bundle();
                        String modelStrUpdated = gson.toJson(getConnectionInfo(VideoPlayerActivity.this));
                        bundleData.putString("connectionInfoModel1", modelStrUpdated);

                        switchIntent.putExtra("bundledata", bundleData);
                        switchIntent.putExtra("position", getSelectedEpisodeIndex(VideoPlayerActivity.this));

                        startActivity(switchIntent);
                        finish();
                    }


                }

                @Override
                public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> onVideoSizeChanged: called");
                }


                @Override
                public void onPlaying(Object... obj) {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> onPlaying: called");
                }

                @Override
                public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> onTimedText: called");


                }

                @Override
                public void onSeekComplete(IMediaPlayer iMediaPlayer) {

                    Log.e("VideoPlayerActivity123_", "MY IJK-> onSeekComplete: called");

                }
            });
        } else {
            // ExoPlayer path, which also serves any unrecognised type: the overlay shows the name
            // and loadingView, and a player is built if none exists yet.
            mediaNameText.setText(playerModel.getMedia_name());
            if (vlcPlayer != null) vlcPlayer.setVisibility(View.GONE);
            if (purpleVideoView != null) purpleVideoView.setVisibility(View.GONE);
            if (playerView != null) playerView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);

            if (exoPlayer == null) {
                initializePlayer();
            }
            exoPlayer.setPlayWhenReady(true);
            focusImage.requestFocus();
            resetControlsTimer();

            // ExoPlayer takes its user agent from initializePlayer; the headers map built above is
            // not passed on this path.
            Uri videoUri = Uri.parse(playerModel.getMedia_url());

            // The MIME type is inferred from the URL's extension: a path ending in .m3u8 maps to
            // HLS and .mpd to DASH, while an unknown type gives null and leaves format detection
            // to the player.
            String mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(videoUri, null));
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.setUri(videoUri)
                    .setMediaMetadata(new MediaMetadata.Builder().setTitle("tesss").build())
            .setMimeType(mimeType);
            // resetPosition true starts the new item from its default position, so the resume seek
            // below has to come after this call.
            exoPlayer.setMediaItem(mediaItemBuilder.build(), true);
            exoPlayer.prepare();
            if (playerView != null) playerView.hideController();
            // Resume from the saved position once, two seconds early
            if (isHistory && history.get(0).getCurrentlyplayedlength() != null) {
                if (!history.get(0).getCurrentlyplayedlength().equalsIgnoreCase("")) {
                    if (exoPlayer != null) {
                        if (!resumeSeekDone) {
                            resumeSeekDone = true;
                            if (exoPlayer != null) {
                                // Resumes 2 s early: a saved 95000 ms seeks to 93000 ms, and the
                                // refresh 200 ms later updates the time label to the new position.
                                exoPlayer.seekTo(Long.parseLong(history.get(0).getCurrentlyplayedlength()) - 2000);
                                progressHandler.removeCallbacks(progressUpdateRunnable);
                                progressHandler.postDelayed(progressUpdateRunnable, 200);
                                resetControlsTimer();
                            }
                        }
                    }
                }
            }

            // The seek bar works in milliseconds, since updateDurationUi sets its maximum to the
            // duration. Only user drags seek, so the ticker's own progress updates do not loop
            // back into seekTo.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        if (getExoPlayer(VideoPlayerActivity.this) != null) {
                            getExoPlayer(VideoPlayerActivity.this).seekTo(progress);
                            getProgressHandler(VideoPlayerActivity.this).removeCallbacks(getProgressUpdateRunnable(VideoPlayerActivity.this));
                            getProgressHandler(VideoPlayerActivity.this).postDelayed(getProgressUpdateRunnable(VideoPlayerActivity.this), 200);
                            callResetControlsTimer(VideoPlayerActivity.this);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    /**
     * isVlc marks the engine in new history rows; firstWatchedDateTime is reset by
     * createPlayerView for each instance.
     */
    public static String isVlc = "", firstWatchedDateTime = String.valueOf(System.currentTimeMillis());

    /**
     * Uid of the current connection, -1 until playMedia sees a connection; stored as the
     * connection id of new history rows.
     */
    public static long connectionId = -1;

    public String whatFrom;
    public ExoPlayer player;
    public PlayerView adsPlayerVast;

    /**
     * Subscription of the focus logger started by startStatusPolling.
     */
    public Disposable liveDisposable;

    public BillingManager billingHelper;

    /**
     * Resize cycle state for cycleResizeMode: 1 means Fill is next, 2 Fit and 3 Zoom.
     */
    public int currentPage;
    public boolean isHistoryLoaded;

    /**
     * Looks up saved progress for this stream in a background task, then chooses in onResult how
     * playMedia starts. It is called with the stream id from the intent, the media URL and the
     * connection uid.
     */
    @SuppressLint("StaticFieldLeak")
    public final void fetchWatchedHistory(String streamId, String mediaUrl, long connectionId) {
        isHistoryLoaded = false;
        // An empty URL or stream id skips the query; watchedHistory then keeps its earlier value,
        // which is null on first use, so playback then starts from the beginning.
        boolean isEmpty = mediaUrl == null || mediaUrl.equalsIgnoreCase("") || streamId == null || streamId.equalsIgnoreCase("");
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                if (!isEmpty)
                    watchedHistory = PlaylistRepository.initInstance(VideoPlayerActivity.this).getWatchedVodHistoryByStream(connectionId, streamId);
                return null;
            }

            @Override
            public void onResult(Void arrived) {
                super.onResult(arrived);
                if (watchedHistory != null && !watchedHistory.isEmpty()) {
                    // The row uid is stored for the later update, and the flag tells
                    // saveWatchHistory that a row exists.
                    lastPlaybackPosition = watchedHistory.get(0).getUid();
                    VideoPlayerActivity.setAdsPlayerReady(VideoPlayerActivity.this, true);
                    // Resume order: a switch resumes at once, a user with no saved preference is
                    // asked, and a saved preference of startover starts from zero while any other
                    // saved value resumes.
                    if (autoResume) {
                        VideoPlayerActivity.callPlayMedia(VideoPlayerActivity.this, watchedHistory);
                    } else if (!MyApplication.getInstance().getPrefManager().hasResumePreference()) {
                        // No saved choice yet: ask whether to resume or start over
                        DialogUtils.showAlertWithDialog(VideoPlayerActivity.getActivity(VideoPlayerActivity.this),
                                mediaName.equalsIgnoreCase("")
                                        ? VideoPlayerActivity.getActivity(VideoPlayerActivity.this).getResources()
                                        .getString(com.bigsmoke.main.player.R.string.str_alert) : mediaName,
                                VideoPlayerActivity.getActivity(VideoPlayerActivity.this).getResources()
                                        .getString(com.bigsmoke.main.player.R.string.resume_instruction),
                                new DialogCallbacks.ButtonListener() {
                                    @Override
                                    public void onPositiveClick(Dialog dialog) {
                                        VideoPlayerActivity.callPlayMedia(VideoPlayerActivity.this, watchedHistory);
                                    }

                                    @Override
                                    public void onNegativeClick(Dialog dialog) {
                                        VideoPlayerActivity.callPlayMedia(VideoPlayerActivity.this, null);
                                    }
                                });
                    } else {
                        // A saved "startover" choice plays from the beginning
                        VideoPlayerActivity.callPlayMedia(VideoPlayerActivity.this,
                                !MyApplication.getInstance().getPrefManager().getResumePreference().equalsIgnoreCase("startover")
                                        ? watchedHistory : null);
                    }

                } else {
                    // No row: saveWatchHistory will insert a new one, and playback starts from the
                    // beginning.
                    VideoPlayerActivity.setAdsPlayerReady(VideoPlayerActivity.this, false);
                    VideoPlayerActivity.callPlayMedia(VideoPlayerActivity.this, null);
                }
            }
        }.execute();
    }

    /**
     * Persists the current position in a background task. Catch-up items are not saved here, and
     * nothing is saved until the first running-time report has set categoryName.
     */
    @SuppressLint("StaticFieldLeak")
    public final void saveWatchHistory() {
        if (whatFrom != null && whatFrom.equalsIgnoreCase("catchup")) {
            Log.e("VideoPlayerActivity123_", "collectAndStoreInfo: its catchup so not saving");
            return;
        }
        if (categoryName == null || categoryName.equalsIgnoreCase("")) return;
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... args) {
                // With an existing row, the row with that uid is updated with the position text in
                // categoryName; a uid of -1 skips the update.
                if (VideoPlayerActivity.isAdsPlayerReady(VideoPlayerActivity.this)) {
                    long timeMs = VideoPlayerActivity.getPlaybackPositionMs(VideoPlayerActivity.this);
                    if (timeMs != -1)
                        PlaylistRepository.initInstance(VideoPlayerActivity.this).insertWatchedEpisodeByUid(categoryName, timeMs);

                } else {
                    // Without a row, a full row is built from the static fields: position from
                    // categoryName, total length from mediaTitle, start time, engine marker,
                    // series and movie flags, URL, name, stream id and launch source.
                    WatchedVodSeriesHistoryTimeModel model = new WatchedVodSeriesHistoryTimeModel();
                    model.setConnection_id(connectionId);
                    model.setCurrentlyplayedlength(categoryName);
                    model.setTotallength(mediaTitle);
                    model.setFirstwatcheddatetime(firstWatchedDateTime);
                    model.setIsvlc(isVlc);
                    model.setIsseriesepisode(episodeId);
                    model.setIsvod(adsEnabledFlag);
                    model.setPlayingurl(mediaUrl);
                    model.setPlayname(mediaName);
                    model.setStream_id(streamId);
                    model.setStream_type(lastLaunchSource);
                    PlaylistRepository.initInstance(VideoPlayerActivity.this).insertWatchedVodHistory(model);
                }
                return null;
            }
        }.execute();
    }

    public final void updateDurationDisplay() {
        if (player != null) {
            durationText.setText(getFormattedTime(player.getDuration()));
            savePosition(getFormattedTime(player.getDuration()), player.getDuration(), false);
        }

    }

    /**
     * Any billing error other than code 5 marks the purchase status as not purchased.
     */
    @Override
    public void onBillingError(int billingResponseCode, Throwable throwable) {
        if (billingResponseCode != 5)
            MyApplication.getInstance().getPrefManager().setPurchaseStatus(false, "VideoPlayerActivity123_onPurchasesError ");

    }


    /**
     * Logs the current focus every 3 s on the main thread; a second call replaces the earlier
     * poll.
     */
    @SuppressLint("LongLogTag")
    public void startStatusPolling(Context context) {
        if (liveDisposable != null) {
            liveDisposable.dispose();
            liveDisposable = null;
        }

        long INTERVAL_MS = 3000L;
        liveDisposable = Observable.interval(INTERVAL_MS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> logCurrentFocus(context, i));
    }

    public final void onControlFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            resetControlsTimer();
        }
    }

    /**
     * One countdown tick, 1 s after the call: the text drops by one and the ring shrinks by 25 of
     * 100. Started at 5 and 100, the ring animates to 75, 50, 25 and 0; the fifth tick reaches
     * -25, skips the animation and, with the seconds at 0, hides the timer. Every earlier tick
     * schedules the next one.
     */
    public final void startCountdown() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                countdownSeconds--;
                VideoPlayerActivity.getWatchedPercentText(VideoPlayerActivity.this).setText("" + countdownSeconds);
                countdownMax = countdownMax - 25;
                if (countdownMax >= 0)
                    VideoPlayerActivity.getCircularProgress(VideoPlayerActivity.this).animateProgress(countdownMax, 1000L);

                if (countdownSeconds == 0) {
                    VideoPlayerActivity.getAdsTimerLayout(VideoPlayerActivity.this).setVisibility(View.GONE);
                } else {
                    callStartCountdown(VideoPlayerActivity.this);
                }
            }
        }, 1000L);
    }

    public Disposable progressSavingDisposable;

    /**
     * Schedules the next ad round. With a known length in lastSavedPosition, rounds come every
     * quarter of it, for example every 900000 ms for a 3600000 ms item, and each emission calls
     * handleVastAdsNew. Any previous schedule is disposed first.
     */
    public void startProgressSaving(String from) {
        if (progressSavingDisposable != null) progressSavingDisposable.dispose();
        if (lastSavedPosition != -1) {
            final long INTERVAL_MS = lastSavedPosition / 4L;
            progressSavingDisposable = Observable.interval(INTERVAL_MS, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(i -> onCountdownTick(i));

        } else {
            // Unknown length: every 5 s initAdsObservable calls this method again, which disposes
            // the current poll and checks lastSavedPosition anew until a length arrives.
            final long INTERVAL_SECONDS = 5L;
            progressSavingDisposable = Observable.interval(INTERVAL_SECONDS, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(i -> initAdsObservable(i));

        }
    }

    /**
     * Ad countdown state: seconds left and the ring value out of 100.
     */
    public int countdownSeconds, countdownMax;

    public final void cycleResizeMode(View view) {
        resetControlsTimer();
        aspectLabelHandler.removeCallbacks(hideAspectLabelRunnable);
        aspectLabelHandler.postDelayed(hideAspectLabelRunnable, 3000);
        // The modes cycle 1, 2, 3, 1 as Fill, Fit, Zoom. Any other currentPage value, including
        // the default 0, changes nothing. exoPlayer must be non-null here, while playerView may be
        // null.
        if (currentPage == 1) {
            aspectRatioText.setVisibility(View.VISIBLE);
            aspectRatioText.setText("Fill");
            if (playerView != null)
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            currentPage = 2;
        } else if (currentPage == 2) {
            aspectRatioText.setVisibility(View.VISIBLE);
            aspectRatioText.setText("Fit");
            if (playerView != null)
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            currentPage = 3;
        } else if (currentPage == 3) {
            aspectRatioText.setVisibility(View.VISIBLE);
            aspectRatioText.setText("Zoom");
            if (playerView != null)
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            currentPage = 1;
        }
    }

    /**
     * This instance, set first in onCreate; the static helpers read it through getActivity.
     */
    public VideoPlayerActivity activity;
    /**
     * Last non-empty whatFrom value, kept static and stored as the stream type of new history
     * rows.
     */
    public static String lastLaunchSource = "";
    /**
     * Static millisecond value from savePosition, -1 until a positive one arrives.
     * startProgressSaving divides it by 4 for the ad interval, and it carries over into later
     * instances until replaced.
     */
    public static long lastSavedPosition = -1;

    /**
     * Ad countdown badge: startCountdown2 shows it and the countdown hides it when it reaches 0.
     */
    public View adsTimerLayout;
    public TextView countdownText;

    /**
     * Copies the launch intent into fields: positions, the switch flag, the player model and type,
     * the origin, the stream id, the connection and, for series, the episode list. A missing
     * bundledata makes the try block throw; the catch logs it and skips the connection, launch
     * source and list steps, while the values read before that stay set.
     */
    public final void readIntentData() {
        final Intent intent = getIntent();
        if (intent != null) {
            catchUpPosition = intent.getIntExtra("catchUpPosition", -1);
            Log.e("VideoPlayerActivity123_", "getIntentData: currentCatchUpPosition:" + catchUpPosition);
            autoResume = intent.getBooleanExtra("isSwitchPlayer", false);
            // Get model
            playerModel = intent.getParcelableExtra("player_model");
            if (playerModel != null) {
                playerType = playerModel.getWhat();
                mediaName = playerModel.getMedia_name();
            }
            // On a switch the engine comes from switchedPlayer, falling back to the model's type
            // when that extra is missing or empty.
            if (autoResume) {
                playerType = getIntent().getStringExtra("switchedPlayer");
                if (playerType == null || playerType.isEmpty())
                    playerType = playerModel.getWhat();
            }
            try {
                whatFrom = intent.hasExtra("whatfrom") ? intent.getStringExtra("whatfrom") : "";
                playlistPosition = intent.getIntExtra("position", -1);
                streamId = intent.getStringExtra("Stream_ids");
                Bundle bundle = intent.getBundleExtra("bundledata");
                Gson gson = new Gson();
                // The connection is parsed from the Gson JSON the starting activity stored under
                // this key.
                if (bundle.containsKey("connectionInfoModel1")) {
                    connectionInfo = gson.fromJson(bundle.getString("connectionInfoModel1"), ConnectionInfoModel.class);
                }
                if (whatFrom != null && !whatFrom.equals("")) {
                    lastLaunchSource = whatFrom;
                    if (whatFrom.equals("seriesseasons")) {
                        String data = MyApplication.getInstance().getMediaList();
                        if (data != null && !data.equals("")) {
                            episodeList = gson.fromJson(data, new TypeToken<ArrayList<SeriesInfoModel.Episodes>>() {
                            }.getType());
                        }
                    } else if (whatFrom.equalsIgnoreCase("catchup")) {
                        // For catch-up the media URL serves as the stream id, replacing the
                        // Stream_ids extra.
                        streamId = playerModel.getMedia_url();
                    }
                }

            } catch (Exception e) {
                Log.e("VideoPlayerActivity123_", "bindData: catch:" + e);
            }
        }
    }

    /**
     * Builds ExoPlayer through PlayerFactory, adds the state and error listener, binds it to
     * playerView when there is one, and prepares it with autoplay on. playMedia sets the media
     * item afterwards.
     */
    public final void initializePlayer() {
        loadingView.setVisibility(View.VISIBLE); // Show loading

        // Get remote config
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

        // Use the "User-Agent" from the online header config, if there is one
        Map<String, String> headers = new HashMap<>();
        // The remote header serves as agent only when its key is exactly User-Agent, compared
        // case-sensitively; otherwise a fixed default agent string is used.
        if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
            headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
        }

        String userAgent;
        if (headers.containsKey("User-Agent")) {
            userAgent = headers.get("User-Agent");
        } else {
            userAgent = "Purple Exo Player";
        }

        PlayerFactory factory = new PlayerFactory();
        exoPlayer = factory.createPlayer(activity, playerView, userAgent);
        // The factory's track selector is kept for the subtitle dialog.
        trackSelector = factory.getTrackSelector();
        exoPlayer.addListener(new PlayerListener());

        // The true flag lets ExoPlayer manage audio focus for the default media attributes.
        exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
        exoPlayer.setPlayWhenReady(true); // auto play

        if (playerView != null) {
            playerView.setPlayer(exoPlayer);
            playerView.hideController();
        }

        exoPlayer.prepare();
        progressHandler = new Handler(); // call after prepare()
    }

    /**
     * Resets and shows the ad countdown: text 5 and a full ring of 100 with rounded ends, then the
     * first tick 1 s later.
     */
    public final void startCountdown2() {
        countdownSeconds = 5;
        countdownMax = 100;
        adsTimerLayout.setVisibility(View.VISIBLE);
        countdownText.setText("" + countdownSeconds);

        circularProgress.setProgressMax(100f);
        circularProgress.setRoundBorder(true);
        circularProgress.setStartAngle(360f);

        circularProgress.animateProgress(100f, 1000L);
        startCountdown();
    }

    /**
     * Runs on each 500 ms tick while ExoPlayer is set to play: it moves the seek bar and time
     * label, counts watched time, and when the item ends starts the next episode or catch-up show.
     * Exceptions are printed and swallowed, so they do not end the ticker subscription.
     */
    public final void updateProgressAndAdvance(Long l) throws Exception {
        try {
            if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                focusImage.setImageResource(R.drawable.ic_pause);
                // The seek bar uses milliseconds cast to int, matching the maximum set in
                // updateDurationUi.
                seekBar.setProgress((int) exoPlayer.getCurrentPosition());
                currentTimeText.setText(getFormattedTime(exoPlayer.getCurrentPosition()));
                handleCurrentTime(getFormattedTime(exoPlayer.getCurrentPosition()), exoPlayer.getCurrentPosition(), false);
                String currentTime = getFormattedTime(exoPlayer.getCurrentPosition());
                String duration = getFormattedTime(exoPlayer.getDuration());

                // The end is detected by equal formatted text, and both values round to the
                // second: with a duration of 5,400,300 ms (1:30:00), a position of 5,399,600 ms
                // also formats as 1:30:00, so the end can fire shortly before the true end. A
                // duration that formats as 00:00, including an unknown one, does not count as an
                // end.
                if (duration != null && currentTime != null && !duration.equalsIgnoreCase("00:00") && duration.equalsIgnoreCase(currentTime)) {
                    if (disposable != null) disposable.dispose();
                    if (exoPlayer != null) {
                        // The ticker is stopped and playback paused before moving on; items that
                        // are neither series nor catch-up stay paused in this instance.
                        togglePlayPause();
                        if (whatFrom.equalsIgnoreCase("seriesseasons")) {
                            // Same index rule as the VLC handler: the index rises first, and the
                            // next episode plays only while the list is longer than the new index.
                            playlistPosition++;
                            if (episodeList.size() > playlistPosition) {
                                SeriesInfoModel.Episodes episode = episodeList.get(playlistPosition);
                                String streamUrl = episode.getSeries_id();
                                String streamid;
                                // A series id that is already a URL is played as it is
                                if (streamUrl.contains("http")) {
                                    streamid = streamUrl;
                                } else {
                                    streamid = episode.getId();
                                    streamUrl = CommonMethods.buildStreamUrl(activity, connectionInfo, "series", episode.getId(), episode.getContainer_extension(), "", "");

                                }

                                MovieSeriesListFragment.insertWatchedEpisode(episode, connectionInfo, null, activity, playlistPosition);
                                String title = episode.getTitle();
                                PlayerModel playerModel = new PlayerModel();
                                playerModel.setMedia_name(title);
                                playerModel.setMedia_url(streamUrl);
                                playerModel.setUser_agent(null);
                                // This path takes the engine from prefManager.getWhat() and sends
                                // isSwitchToVlc false, while the VLC and live handlers use
                                // getPlayerWhat() and true.
                                playerModel.setWhat(MyApplication.getInstance().getPrefManager().getWhat());

                                // play next video.
                                Intent playerIntent = new Intent(activity, VideoPlayerActivity.class);
                                playerIntent.putExtra("player_model", playerModel);
                                playerIntent.putExtra("whatfrom", "seriesseasons");
                                playerIntent.putExtra("Stream_ids", streamid);
                                playerIntent.putExtra("isSwitchPlayer", autoResume);
                                playerIntent.putExtra("isSwitchToVlc", false);
                                playerIntent.putExtra("switchedPlayer", getPlayerType());
                                playerIntent.putExtra("catchUpPosition", catchUpPosition);

                                Bundle bundle = new Bundle();
                                Gson gson = new Gson();
                                List<SeriesInfoModel.Episodes> filterItems = new ArrayList<>();
                                for (int i = 0; i < episodeList.size(); i++) {
                                    if (episodeList.get(i) != null) {
                                        filterItems.add(episodeList.get(i));
                                    }
                                }

                                String mediaListString = gson.toJson(filterItems);
                                String connectionInfoModelString = gson.toJson(connectionInfo);
                                // The next instance reads the episode list back from
                                // MyApplication, not from the intent.
                                MyApplication.getInstance().setMediaList(mediaListString);
                                bundle.putString("connectionInfoModel1", connectionInfoModelString);
                                playerIntent.putExtra("bundledata", bundle);
                                playerIntent.putExtra("position", playlistPosition);
                                startActivity(playerIntent);
                                finish();
                                // close current activity smoothly.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.finish();
                                    }
                                }, 1000L);
                            } else {
                                // No next episode: the activity closes.
                                finish();
                            }
                        } else if (whatFrom.equalsIgnoreCase("catchup")) {
                            if (catchupShows != null && !catchupShows.isEmpty()) {
                                catchUpPosition++;
                                Log.e("VideoPlayerActivity123_", "getIntentData: currentCatchUpPosition from exo:" + catchUpPosition);
                                if (catchupShows.size() > catchUpPosition) {
                                    CatchupShowModel movie = catchupShows.get(catchUpPosition);
                                    long n1 = Long.parseLong(movie.getStart_timestamp());
                                    long n2 = Long.parseLong(movie.getStop_timestamp());
                                    // Show length for the URL is (stop - start) / 60, so a
                                    // difference of 7200 gives 120.
                                    long duration1 = (n2 - n1) / 60;
                                    String fileName = UtilMethods.convertDate(movie.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm");
                                    String url = CatchupShowsFragment.buildCatchupUrl(activity.connectionInfo, movie, fileName, duration1);
                                    PlayerModel playerModel = new PlayerModel();
                                    playerModel.setMedia_name(movie.getProgramTitle());
                                    playerModel.setMedia_url(url);
                                    playerModel.setWhat(this.playerModel.getWhat());
                                    // play next video.
                                    Intent playerIntent = new Intent(activity, VideoPlayerActivity.class);
                                    playerIntent.putExtra("player_model", playerModel);
                                    playerIntent.putExtra("whatfrom", "catchup");
                                    Bundle bundle = new Bundle();
                                    Gson gson = new Gson();
                                    String connectionInfoModelString = gson.toJson(activity.connectionInfo);
                                    bundle.putString("connectionInfoModel1", connectionInfoModelString);
                                    playerIntent.putExtra("bundledata", bundle);
                                    playerIntent.putExtra("Stream_ids", movie.getStream_id());
                                    playerIntent.putExtra("catchUpPosition", catchUpPosition);
                                    activity.startActivity(playerIntent);
                                }
                                // close current activity.
                                finish();
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void disposeTicker() {
        if (disposable != null) disposable.dispose();
    }

    /**
     * Ad timer tick from startProgressSaving; an exception from the ad call is printed and the
     * interval keeps running.
     */
    public final void onCountdownTick(Long l) throws Exception {
        try {
            handleVastAdsNew();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pausing also drops the keep-screen-on flag and stops the progress ticker. Playing restores
     * the flag but leaves the ticker to PlayerListener, which restarts it through updateDurationUi
     * when it reports the ready state with playWhenReady true.
     */
    public final void togglePlayPause() {
        if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
            exoPlayer.setPlayWhenReady(false);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            disposeTicker();
            focusImage.setImageResource(R.drawable.ic_play);
            focusImage.requestFocus();
        } else {
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(true);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                focusImage.setImageResource(R.drawable.ic_pause);
                focusImage.requestFocus();
            }
        }
    }

    public final void attemptExitModeOnEnd() {
        NavigationUtil.attemptExitModeOnEnd(activity);
    }

    /**
     * Rewinds 10 s from the current position, for example from 65000 ms to 55000 ms, and keeps
     * focus on the rewind button.
     */
    public final void seekBackward() {
        if (exoPlayer != null && exoPlayer.getDuration() != 0) {
            int skip = (int) exoPlayer.getCurrentPosition() - 10000; // Rewind 10 sec
            exoPlayer.seekTo(skip);
            rewindButton.requestFocus();
        }
    }

    /**
     * Skips 30 s ahead, for example from 65000 ms to 95000 ms, and keeps focus on the fast-forward
     * button.
     */
    public final void seekForward() {
        if (exoPlayer != null) {
            exoPlayer.seekTo((int) exoPlayer.getCurrentPosition() + 30000); // skip 30 sec
            fastForwardButton.requestFocus();
        }
    }

    public final void logCurrentFocus(Context activity, Long tick) throws Exception {
        try {
            if (activity != null) {
                Log.e("VideoPlayerActivity123_ : " + activity.getClass().getSimpleName(), "checking curr focus: " + ((Activity) activity).getCurrentFocus());
                UtilMethods.logMessage("checking curr focus:", "" + ((Activity) activity).getCurrentFocus());
                UtilMethods.logMessage("checking curr focus:", "" + ((Activity) activity).getTaskId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onTopControlFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            resetControlsTimer();
        }
    }

    public final void onMiddleControlFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            resetControlsTimer();
        }
    }

    public final void onBottomControlFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            resetControlsTimer();
        }
    }

    public final void onSideControlFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            resetControlsTimer();
        }
    }

    /**
     * Gets the PlayerViewModel and, for catch-up, copies MyApplication's catch-up list into
     * catchupShows so the end handlers can step to the next show.
     */
    public final void setupObservable() {
        Log.e("VideoPlayerActivity123_", "setupObservable: called...1");
        ViewModelProvider.Factory factory = new ViewModelFactory();
        ViewModelProvider provider = new ViewModelProvider(this, factory);
        eventObservable = provider.get(PlayerViewModel.class);

        Log.e("VideoPlayerActivity123_", "setupObservable: called...2" + whatFrom);
        if (whatFrom != null && !whatFrom.isEmpty()) {
            if (whatFrom.equalsIgnoreCase("catchup")) {
                Log.e("VideoPlayerActivity123_", "setupObservable: called...3");
                if (MyApplication.getInstance().getCatchupList() != null) {
                    catchupShows = new ArrayList<>();
                    catchupShows.addAll(MyApplication.getInstance().getCatchupList());
                    Log.e("VideoPlayerActivity123_", "setupObservable: mList:" + catchupShows.size());
                }
            }
        }
    }

    /**
     * Full-screen exit confirmation for the overlay back button: yes saves watch history and
     * finishes, no only closes the dialog.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(activity, R.style.ThemeDialog);
        dialog.setContentView(R.layout.vlc_dialog_exit);
        TextView text = dialog.findViewById(R.id.text_exit);
        TextView btnYes = dialog.findViewById(R.id.btn_yes);
        TextView btnNo = dialog.findViewById(R.id.btn_no);
        btnNo.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btnYes.setOnClickListener(v -> {
            dialog.dismiss();
            callSaveWatchHistory(VideoPlayerActivity.this);
            getActivity(VideoPlayerActivity.this).finish();
        });
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Keeps only positive values, so 0 or C.TIME_UNSET leave the last known value in
     * lastSavedPosition and mediaTitle.
     */
    public void savePosition(String formattedTime, long millis, boolean isVlcElements) {
        if (millis > 0) {
            lastSavedPosition = millis;
            mediaTitle = String.valueOf(millis);
        }
    }

    /**
     * The live type plays on the IJK-based PurpleVideoView.
     */
    public boolean isLivePlayer() {
        return playerType != null && playerType.equalsIgnoreCase(RequestNames.LIVE);
    }
    /**
     * playerView is created in code for the ExoPlayer path only; adPlayerView comes from the
     * layout and is bound to the ad listener for non-premium users.
     */
    public PlayerView playerView,adPlayerView;

    /**
     * Connection parsed from the intent JSON. It feeds stream URLs, catch-up URLs, the history key
     * and the ad decision, and each next-item or switch intent passes it on as JSON.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * When write-settings access is missing, sends the user to the system write-settings screen
     * for this package with the given request code; a failure to open it is printed.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void checkWriteSettingsPermission(final Activity activity, int code) {

        if (!BrightnessHelper.INSTANCE.canWriteSettings(activity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_SETTINGS}, code);
            }

        }


    }
    // okShow true pauses and hides the content player while an ad plays; false releases the ad view and resumes content.
    public final void pauseOrResumePlayer(boolean okShow) {
        // Resume path: the ad view is hidden and its player, if any, is stopped, released and
        // detached before content continues.
        if (!okShow) {
            try {
                if (adPlayerView != null) {
                    adPlayerView.setVisibility(View.GONE);
                    adPlayerView.setBackground(null);

                    if (adPlayerView.getPlayer() != null) {
                        adPlayerView.getPlayer().setPlayWhenReady(false);
                        adPlayerView.getPlayer().release();
                        adPlayerView.setPlayer(null);
                    }



                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The player to pause or resume is chosen by type: Exo first, then VLC, then live. For VLC
        // and live, a missing view only sets the isLiveStream field.
        if (isExoPlayerType()) {
            if (exoPlayer != null) {
                // Content is muted and hidden while an ad shows, and its volume goes back to full
                // when it ends.
                float vol = okShow ? 0 : 1;
                exoPlayer.setVolume(vol);
                if (playerView != null) {
                    playerView.setVisibility(okShow ? View.GONE : View.VISIBLE);
                }



                exoPlayer.setPlayWhenReady(okShow ? false : true);
                    if (!okShow) {
                        // Sets the isLiveStream field; the type check of the same name is not
                        // affected.
                        isLiveStream = true;
                        adPlayerView.setVisibility(View.GONE);
                        findViewById(R.id.dummy_viewNew).setVisibility(View.GONE);
                        if (isDestroyed()) {
                            return;
                        }
                    }
            }
        }
        else if (isVlcPlayerType()) {
            if (vlcPlayer != null) {
                if (okShow) {
                    // The VLC changes are posted to the view's queue on the UI thread, where they
                    // hide the view, pause it if it is playing, turn it black and mute it.
                    vlcPlayer.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (vlcPlayer != null) {
                                    vlcPlayer.hideShowPlayer(true);
                                    vlcPlayer.setVisibility(View.GONE);
                                    if (vlcPlayer != null && vlcPlayer.isPlaying())
                                        vlcPlayer.pause();
                                    if (vlcPlayer != null) {
                                        vlcPlayer.setBackgroundColor(Color.BLACK);
                                        vlcPlayer.disableVolume();

                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    });
                } else {
                    // Resuming VLC: the view is shown and raised first, then playback and volume
                    // restart unless the activity has been destroyed in the meantime.
                    isLiveStream = true;
                    adPlayerView.setVisibility(View.GONE);
                    findViewById(R.id.dummy_viewNew).setVisibility(View.GONE);
                    Log.e("VideoPlayerActivity123_", "isVlc pauseLivePlayer: called  ........3:" + okShow);

                    if (vlcPlayer != null) {
                        vlcPlayer.setVisibility(View.VISIBLE);
                        vlcPlayer.bringToFront();
                        vlcPlayer.hideShowPlayer(false);
                    }
                    if (isDestroyed()) {
                        return;
                    }
                    if (vlcPlayer != null) {
                        vlcPlayer.start();
                        vlcPlayer.enableVolume();
                    }


                }
            }else {
                isLiveStream= true;
            }
        }
      else if (isLivePlayer()) {
        // The live view follows the same pattern: hide, mute and pause through a post while an ad
        // shows; show, raise, start and unmute when it ends.
        if (purpleVideoView != null) {
            if (okShow) {
                purpleVideoView.post(new Runnable() {
                    @Override
                    public void run() {
                        purpleVideoView.setVisibility(View.GONE);
                        purpleVideoView.disableVolume();

                        purpleVideoView.pause();

                    }
                });
            } else {
                isLiveStream = true;
                adPlayerView.setVisibility(View.GONE);
                findViewById(R.id.dummy_viewNew).setVisibility(View.GONE);
                purpleVideoView.setVisibility(View.VISIBLE);
                purpleVideoView.bringToFront();
                purpleVideoView.start();
                purpleVideoView.enableVolume();


            }
        }else {
            isLiveStream = true;
        }
    }

    }
    /**
     * Debounced 5 s timeout: each call cancels the pending hide and posts a new one, so the
     * overlay fades 5 s after the last call.
     */
    public final void resetControlsTimer() {
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, 5000);
    }

    public final void onControlsFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            resetControlsTimer();
    }

    /**
     * Adds the engine's view to fl_player: a PlayerView without its built-in controller for
     * ExoPlayer, a VLCPlayer, or a PurpleVideoView for the live type.
     */
    public final void setupPlayerContainer() {
        if (isExoPlayerType()) {
            playerView = new PlayerView(activity);
            playerContainer.addView(playerView);
            playerView.setBackgroundColor(Color.parseColor("#000000"));
            playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING);
            playerView.setUseController(false);
        } else if (isVlcPlayerType()) {
            vlcPlayer = new VLCPlayer(activity);
            playerContainer.addView(vlcPlayer);
        } else if (isLivePlayer()) {
            purpleVideoView = new PurpleVideoView(activity);
            playerContainer.addView(purpleVideoView);
        } else {
            // An unrecognised type also gets a VLCPlayer view here, while the type checks
            // elsewhere send it down the ExoPlayer paths.
            vlcPlayer = new VLCPlayer(activity);
            playerContainer.addView(vlcPlayer);
        }
    }
    /**
     * Engine name handed to the next instance as switchedPlayer: PLAYER_EXO for ExoPlayer,
     * PLAYER_VLC for the live type, and PLAYER_DEFAULT otherwise, which includes the VLC type.
     */
    public String getPlayerType(){
        if(isExoPlayerType()){
            return RequestNames.PLAYER_EXO;
        }
        else if(isLivePlayer()){
            return RequestNames.PLAYER_VLC;
        }
        return RequestNames.PLAYER_DEFAULT;
    }
    // Counts one more watched minute each time the reported minute changes.
    public void handleCurrentTime(String timeInMinutes, long totalDurationInMilli, boolean isVlcPlayerType) {
        // Watched-time accounting: prefManager's duration rises by one each time the time text
        // differs from the text of the previous call. The text is whatever the caller formats;
        // from the ExoPlayer ticker it is getFormattedTime output such as 01:05.
        String previouslyStoredTime=timeInMinutes;
        if (totalDurationInMilli > 0) {
            if (!lastErrorMessage.isEmpty()) {
                // For example, calls with "3", "3" and then "4" raise the prefManager duration by 2:
                // once for the first "3" and once for "4".
                if (!lastErrorMessage.equalsIgnoreCase(previouslyStoredTime)) {
                    lastErrorMessage=previouslyStoredTime;
                    UtilMethods.logDebug("VideoPlayerActivity123_", "handleCurrentTime: ------------------:");
                    UtilMethods.logDebug("VideoPlayerActivity123_", "handleCurrentTime: inminutes:" + timeInMinutes);
                    UtilMethods.logDebug("VideoPlayerActivity123_", "handleCurrentTime: inmili:" + totalDurationInMilli);
                    UtilMethods.logDebug("VideoPlayerActivity123_", "handleCurrentTime: isvlc:" + isVlcPlayerType);
                    int dur = prefManager.getDuration();
                    UtilMethods.logDebug("VideoPlayerActivity123_", "handleCurrentTime: dur:" + dur);
                    dur = dur + 1;
                    UtilMethods.logDebug("VideoPlayerActivity123_", "handleCurrentTime: dur+1:" + dur);
                    prefManager.setDuration(dur);
                    UtilMethods.logDebug("VideoPlayerActivity123_", "handleCurrentTime: ------------------:");
                } else {
                    UtilMethods.logDebug("VideoPlayerActivity123_", "handleCurrentTime: ------------------:");
                    UtilMethods.logDebug("VideoPlayerActivity123_", "handleCurrentTime: previouslyStoredTime is matched with current:" + previouslyStoredTime + "--- previouslyStoredTime:" + lastErrorMessage);
                    UtilMethods.logDebug("VideoPlayerActivity123_", "handleCurrentTime: ------------------:");
                }

            } else {
                lastErrorMessage=previouslyStoredTime;
               UtilMethods.logDebug("VideoPlayerActivity123_", "handleCurrentTime: ------------------:");
                UtilMethods.logDebug("VideoPlayerActivity123_", "handleCurrentTime: inminutes:" + timeInMinutes);
                UtilMethods.logDebug("VideoPlayerActivity123_", "handleCurrentTime: inmili:" + totalDurationInMilli);
                UtilMethods.logDebug("VideoPlayerActivity123_", "handleCurrentTime: isvlc:" + isVlcPlayerType);
                int dur = prefManager.getDuration();
                UtilMethods.logDebug("VideoPlayerActivity123_", "handleCurrentTime: dur:" + dur);
                dur = dur + 1;
                UtilMethods.logDebug("VideoPlayerActivity123_", "handleCurrentTime: dur+1:" + dur);
                prefManager.setDuration(dur);
               UtilMethods.logDebug("VideoPlayerActivity123_", "handleCurrentTime: ------------------:");
            }

            // Stores the reported position in categoryName, the value saveWatchHistory saves and
            // resumePlayback seeks back to. A zero or negative position changes nothing here.
            categoryName= String.valueOf(totalDurationInMilli);
        }
    }
    public boolean isExoPlayerType() {
        return (playerType != null && playerType.equalsIgnoreCase(RequestNames.PLAYER_EXO));
    }

    public boolean isVlcPlayerType() {
        return (playerType != null && playerType.equalsIgnoreCase(RequestNames.PLAYER_VLC));
    }
    @Override
    public void onPlayerEventChange() {

    }
    /**
     * Poll step used while the length is unknown: it re-enters startProgressSaving, which checks
     * lastSavedPosition again.
     */
    public final void initAdsObservable(Long startPlayerAfterMillis) throws Exception {

        try {

            startProgressSaving("initAdsObservable -1 duration");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Starts an ad round through playHaNaBen. Nothing plays for premium users, without a remote
     * config app mode, or before the ad player is initialised; a missing WebView is only logged.
     * The branches below differ only in the flags and quality strings they pass.
     */
    public final void handleVastAdsNew() {
        if(!AdsPlayerVast.vastHelper.webViewEnabled()){
            Analytics2.getInstance().logEvent("VIDEO_PLAYER_ADS", "VOD/SERIES webview not found");
            Log.e("VideoPlayerActivity123_", "handleVastAdsNew: ads can't play webview not found" );
        }
        if (adsPlayer != null && !MyApplication.getInstance().getPrefManager().isPremiumUser()) {


            // Non-trial users: the arguments depend on whether the URL is a movie, whether the
            // connection has an active device code or a MAC key, and the subscription and HD
            // preferences.
            if (!MyApplication.getInstance().getPrefManager().isTrialUser()) {
                if (remoteConfig != null && remoteConfig.getApp_mode() != null) {
                    if (adsPlayer.isInitialized()) {


                        if (adsEnabledFlag.equalsIgnoreCase("true")) {
                            // The second argument is false in two cases: movie with code or MAC
                            // and no subscription, and non-movie with code or MAC, a subscription
                            // and HD off. The seventh argument is lv whenever HD is off; the
                            // eighth is lv only for a non-movie without code or MAC and with HD
                            // off.
                            if (connectionInfo.hasDeviceActiveCode() || connectionInfo.isMacKey()) {
                                if (MyApplication.getInstance().getPrefManager().isSubscribed()) {
                                    if (MyApplication.getInstance().getPrefManager().isHdEnabled()) {
                                        adsPlayer.playHaNaBen(false, "true", "true", false, isStringTrue() ? "movie" : "shows", isStringTrue() ? "movie" : "shows", "hd", "hd", "Videoplayer 1.0", UtilMethods.getDeviceInfo(activity));
                                    } else {
                                        adsPlayer.playHaNaBen(false, "true", "true", false, isStringTrue() ? "movie" : "shows", isStringTrue() ? "movie" : "shows", "lv", "hd", "Videoplayer 1.1", UtilMethods.getDeviceInfo(activity));
                                    }
                                } else {
                                    adsPlayer.playHaNaBen(false, "false", "true", false, isStringTrue() ? "movie" : "shows", isStringTrue() ? "movie" : "shows", "hd", "hd", "Videoplayer 1.2", UtilMethods.getDeviceInfo(activity));

                                }
                            } else {
                                if (MyApplication.getInstance().getPrefManager().isHdEnabled()) {
                                    adsPlayer.playHaNaBen(false, "true", "true", false, isStringTrue() ? "movie" : "shows", isStringTrue() ? "movie" : "shows", "hd", "hd", "Videoplayer 1.3", UtilMethods.getDeviceInfo(activity));
                                } else {
                                    adsPlayer.playHaNaBen(false, "true", "true", false, isStringTrue() ? "movie" : "shows", isStringTrue() ? "movie" : "shows", "lv", "hd", "Videoplayer 1.4", UtilMethods.getDeviceInfo(activity));
                                }
                            }
                        } else {
                            if (connectionInfo.hasDeviceActiveCode() || connectionInfo.isMacKey()) {
                                if (MyApplication.getInstance().getPrefManager().isSubscribed()) {
                                    if (MyApplication.getInstance().getPrefManager().isHdEnabled()) {
                                        adsPlayer.playHaNaBen(false, "true", "true", false, isStringTrue() ? "movie" : "shows", isStringTrue() ? "movie" : "shows", "hd", "hd", "Videoplayer 1.5", UtilMethods.getDeviceInfo(activity));
                                    } else {
                                        adsPlayer.playHaNaBen(false, "false", "true", false, isStringTrue() ? "movie" : "shows", isStringTrue() ? "movie" : "shows", "lv", "hd", "Videoplayer 1.6", UtilMethods.getDeviceInfo(activity));
                                    }
                                } else {
                                    adsPlayer.playHaNaBen(false, "true", "true", false, isStringTrue() ? "movie" : "shows", isStringTrue() ? "movie" : "shows", "hd", "hd", "Videoplayer 1.7", UtilMethods.getDeviceInfo(activity));

                                }
                            } else {
                                if (MyApplication.getInstance().getPrefManager().isHdEnabled()) {
                                    adsPlayer.playHaNaBen(false, "true", "true", false, isStringTrue() ? "movie" : "shows", isStringTrue() ? "movie" : "shows", "hd", "hd", "Videoplayer 1.8", UtilMethods.getDeviceInfo(activity));
                                } else {
                                    adsPlayer.playHaNaBen(false, "true", "true", false, isStringTrue() ? "movie" : "shows", isStringTrue() ? "movie" : "shows", "lv", "lv", "Videoplayer 1.9", UtilMethods.getDeviceInfo(activity));
                                }
                            }
                        }
                    }
                }


            } else {
                // Trial users get the same arguments in both branches, with both quality strings
                // set to hd.
                if (remoteConfig != null && remoteConfig.getApp_mode() != null) {
                    if (adsPlayer.isInitialized()) {
                        if (adsEnabledFlag.equalsIgnoreCase("true")) {
                            adsPlayer.playHaNaBen(false, "true", "true", false, isStringTrue() ? "movie" : "shows", isStringTrue() ? "movie" : "shows", "hd", "hd", "Videoplayer 1.10", UtilMethods.getDeviceInfo(activity));
                        } else {
                            adsPlayer.playHaNaBen(false, "true", "true", false, isStringTrue() ? "movie" : "shows", isStringTrue() ? "movie" : "shows", "hd", "hd", "Videoplayer 1.11", UtilMethods.getDeviceInfo(activity));

                        }
                    }

                }
            }
        }
    }
    /**
     * End action of the fade-in: makes the overlay visible and puts focus on play/pause.
     */
    public final void showFocusView() {
        controlsView.setVisibility(View.VISIBLE);


        focusImage.requestFocus();


    }

    /**
     * Keeps the screen on and holds a partial CPU wake lock. The lock is not reference counted, so
     * one release frees it, and it times out after 60 s by itself.
     */
    public final void acquireWakeLock() {
        keepScreenOn();
        try {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

            if (powerManager != null) {

                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "My :Tag");
                wakeLock.setReferenceCounted(false);
                wakeLock.acquire(60 * 1000L);
            }

        } catch (Exception e) {
            Log.e("VideoPlayerActivity123_", "setwakeLock: catch:" + e.getMessage());
        }
    }
    /**
     * Guards handleSubTitle against a second dialog; cleared when the dialog is dismissed.
     */
    public boolean dialogShowing = false;
    public final void onDialogDismissed(DialogInterface dialog) {
        dialogShowing = false;
    }
    /**
     * Overlay buttons; several of them share a view with the named fields set in createPlayerView.
     */
    public ImageView aspectButton, audioTrackButton, fullscreenButton, forwardButton, rewindButton,
            fastForwardButton, backButton, focusImage;
    /**
     * Last reported playback position in milliseconds as decimal text, written by
     * handleCurrentTime. saveWatchHistory saves it, resumePlayback seeks 2 s before it, and an
     * empty value means there is nothing to save or seek.
     */
    public static String categoryName = "";

    @Override
    public void onProductDetailsLoaded(String purchasedProductIds, ProductInfo purchase) {
    }

    /**
     * Once billing is ready, a failed purchase check clears the premium status, and any owned
     * subscription or product sets it.
     */
    @Override
    public void onBillingReady() {
        billingHelper.setPurchaseListener(new BillingManager.PurchaseListener() {
            @Override
            public void onPurchasesFailed() {
                MyApplication.getInstance().getPrefManager().savePremiumStatus(false, "VideoPlayerActivity123_onPurchasesError ");
            }

            @Override
            public void onPurchasesSuccess() {
                if (!billingHelper.getPurchasedSubscriptions().isEmpty()) {
                    MyApplication.getInstance().getPrefManager().savePremiumStatus(true, "");
                }
                if (!billingHelper.getPurchasedProducts().isEmpty()) {
                    MyApplication.getInstance().getPrefManager().savePremiumStatus(true, "");
                }
            }
        });
    }

    /**
     * Resumes the live view, the ads and VLC, then ExoPlayer. After onStop (isCasting true)
     * ExoPlayer is rebuilt, the item is replayed from 2 s before categoryName and the overlay
     * fades 10 s later; otherwise the existing player continues and, after a pause, seeks to the
     * same point.
     */
    public final void resumePlayback() {
        Log.e("VideoPlayerActivity123_", "onResume: called");
        if (purpleVideoView != null) {
            purpleVideoView.resume();
        }
        if (adsPlayer != null) {
            adsPlayer.resumeAds();
        }
        // When VLC reports a resume, it jumps to 2 s before the saved position, for example from
        // 125000 to 123000.
        if (vlcPlayer != null && vlcPlayer.onResume()) {
            if (categoryName != null &&
                    !categoryName.isEmpty()) {
                vlcPlayer.mMediaPlayer.setTime(Long.parseLong(categoryName) - 2000);

            }

        }
        // Only the ExoPlayer path is rebuilt; the seek comes after playMedia because playMedia
        // resets the item to its start.
        if (isCasting) {
            isCasting = false;
            if (!isVlcPlayerType() && !isLivePlayer()) {
                initializePlayer();
                exoPlayer.setPlayWhenReady(true);
                playMedia(null);
                if (categoryName != null &&
                        !categoryName.isEmpty()) {
                    exoPlayer.seekTo(Long.parseLong(categoryName) - 2000);

                }
            }
            hideHandler.removeCallbacks(hideRunnable);
            hideHandler.postDelayed(hideRunnable, 10000);
        } else {
            if (playerView != null && exoPlayer != null) {
                playerView.onResume();
                exoPlayer.setPlayWhenReady(true);
                if (isPaused && categoryName != null &&
                        !categoryName.isEmpty()) {
                    exoPlayer.seekTo(Long.parseLong(categoryName) - 2000);

                }
            }
        }
    }

    public final void onPlayPauseFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            resetControlsTimer();
        }
    }


    /**
     * API 27 and above use setTurnScreenOn with the keep-screen-on flag; older versions add the
     * turn-on, show-when-locked, dismiss-keyguard and keep-on window flags. Failures are logged.
     */
    public final void keepScreenOn() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setTurnScreenOn(true);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                );
            }

        } catch (Exception e) {

            Log.e("VideoPlayerActivity123_", "keepScreenon: catch:" + e.getMessage());
        }
    }

    /**
     * Creates the billing manager with this activity as its error listener and connects it;
     * onBillingReady and onBillingError receive its results.
     */
    public final void initBilling() {
        String myKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

        billingHelper = new BillingManager(this, myKey, this);
        billingHelper.connect();
    }

    /**
     * Each overlay button restarts the 5 s hide timer when it gains focus, so D-pad movement keeps
     * the overlay up; the handlers differ only in name.
     */
    public final void setupFocusListeners() {
        focusImage.setOnFocusChangeListener((view, hasFocus) -> onNextFocusChanged(view, hasFocus));
        backButton.setOnFocusChangeListener(((view, hasFocus) -> onTopControlFocus(view, hasFocus)));
        fullscreenButton.setOnFocusChangeListener((view, hasFocus) -> onSideControlFocus(view, hasFocus));
        forwardButton.setOnFocusChangeListener((view, hasFocus) -> onPlayPauseFocusChanged(view, hasFocus));
        aspectButton.setOnFocusChangeListener((view, hasFocus) -> onBottomControlFocus(view, hasFocus));
        audioTrackButton.setOnFocusChangeListener((view, hasFocus) -> onMiddleControlFocus(view, hasFocus));
        fastForwardButton.setOnFocusChangeListener((view, hasFocus) -> onControlFocusChange(view, hasFocus));
        rewindButton.setOnFocusChangeListener((view, hasFocus) -> onControlsFocusChange(view, hasFocus));
    }

    /**
     * Called when ExoPlayer is ready and set to play: sets the seek bar range and the duration
     * label, records the duration, and on the ExoPlayer path restarts the progress ticker.
     */
    public final void updateDurationUi() {
        if (exoPlayer != null) {
            seekBar.setMax((int) exoPlayer.getDuration());
            durationText.setText(getFormattedTime(exoPlayer.getDuration()));
            savePosition(getFormattedTime(exoPlayer.getDuration()),exoPlayer.getDuration(),false);
            if (isLiveStream()) {
                progressUpdate();
            }
        }
    }

    /** The content plays on ExoPlayer: neither the VLC nor the live (IJK) player type. */
    public boolean isLiveStream() {
        return !isVlcPlayerType() && !isLivePlayer();
    }

    /**
     * Toggles the overlay for the current engine. On the ExoPlayer path a visible overlay fades
     * out over 400 ms and then focus moves to loadingView; a hidden one fades in over 10 ms,
     * becomes visible and focused at the end, and the 5 s timer restarts.
     */
    public final void toggleControls() {
        if (isVlcPlayerType()) {
            vlcPlayer.toggleControls();
        } else if (isLivePlayer()) {
            purpleVideoView.toggleControls();
        } else {
            if (controlsView != null && controlsView.getVisibility() == View.VISIBLE) {
                ViewPropertyAnimator viewPropertyAnimator = controlsView.animate();
                if (viewPropertyAnimator != null) {
                    ViewPropertyAnimator alpha = viewPropertyAnimator.alpha(0.0f);
                    if (alpha != null) {
                        ViewPropertyAnimator duration = alpha.setDuration(400L);
                        if (duration != null) {
                            duration.withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    controlsView.setVisibility(View.GONE);
                                    getLoadingView(VideoPlayerActivity.this).requestFocus();
                                }
                            });
                        }
                    }
                }
            } else {
                ViewPropertyAnimator viewPropertyAnimator = controlsView.animate();
                if (viewPropertyAnimator != null) {
                    ViewPropertyAnimator alpha = viewPropertyAnimator.alpha(1.0f);
                    if (alpha != null) {
                        ViewPropertyAnimator duration = alpha.setDuration(10L);
                        if (duration != null) {
                            duration.withEndAction(this::showFocusView);
                        }
                    }
                }
                resetControlsTimer();
            }
        }
    }

    /**
     * Routes overlay clicks to onClick; the aspect button goes straight to cycleResizeMode.
     */
    public final void setupClickListeners() {
        if (playerView != null) {
            playerView.setOnClickListener(this);
        }
        rewindButton.setOnClickListener(this);
        focusImage.setOnClickListener(this);
        fastForwardButton.setOnClickListener(this);
        audioTrackButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        aspectButton.setOnClickListener(v -> cycleResizeMode(v));
    }

    @Override
    public void onAdsStatusChanged(@Nullable String status) {
    }

    @Override
    public void onAdsLoadedJson(@Nullable String status) {
    }

    @Override
    public void onAdsApiCall(@Nullable String status) {
    }

    @Override
    public void onAdType(@NonNull AdEvent adEvent) {
    }

    public final void onNextFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            resetControlsTimer();
        }
    }

    @Override
    public void onNaBenCompletion() {


    }

    /**
     * ExoPlayer listener added by initializePlayer: the ready state starts the ad schedule and the
     * duration UI, and errors trigger a bounded number of re-prepares.
     */
    public class PlayerListener implements Player.Listener {

        /**
         * Consecutive retries for this player; reset when the player reports the ready state with
         * playWhenReady true.
         */
        private int retryCount = 0;

        public PlayerListener() {
        }

        @Override
        public void onCues(CueGroup cueGroup) {
            Player.Listener.super.onCues(cueGroup);
        }

        /**
         * Keeps PlayerView's built-in controller hidden whenever loading starts or stops.
         */
        @Override
        public void onLoadingChanged(boolean isLoading) {
            if (getExoPlayerView(VideoPlayerActivity.this) != null) {
                getExoPlayerView(VideoPlayerActivity.this).hideController();
            }

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Log.e("VideoPlayerActivity123_", "onPlayerStateChanged playWhenReady: " + playWhenReady);
            // State 3 is Player.STATE_READY in Media3.
            Boolean isPlaying = (playbackState == 3);
            Log.e("VideoPlayerActivity123_", "onPlayerStateChanged state: " + isPlaying);
            if (playbackState == 3 && playWhenReady) {
                retryCount = 0;
                callOnVideoStartedPlaying(VideoPlayerActivity.this, "EXO ");
                callUpdateDurationUi(VideoPlayerActivity.this);
            }
            callUpdateDurationDisplay(VideoPlayerActivity.this);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            if (getExoPlayerView(VideoPlayerActivity.this) != null) {
                getExoPlayerView(VideoPlayerActivity.this).hideController();
            }
            if (getExoPlayer(VideoPlayerActivity.this) != null) {
                // Each error re-prepares the same item until maxRetryCount retries are used;
                // errors without a ready state in between share that budget.
                if (retryCount < maxRetryCount) {
                    retryCount++;
                    getExoPlayer(VideoPlayerActivity.this).prepare();
                } else {
                    Toast.makeText(VideoPlayerActivity.this, error.getErrorCodeName(), Toast.LENGTH_LONG).show();
                }
            }

        }
    }
}
