package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.bigsmoke.main.player.R;
import com.fof.android.vlcplayer.VLCPlayer;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.evlador.ads.vsdk.BluePlayer;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.purple.player.media.PurpleVideoView;
import java.util.concurrent.TimeUnit;
import billing.BillingManager;
import analytics.Analytics2;

import annotation.NonNull;

import app.helper.PlaybackCallback;

import keep.KeepAnnotation;

import reactive.Observable;

import app.activity.BaseActivity;
import disposables.Disposable;
import rxandroid.AndroidSchedulers;
import schedulers.Schedulers;
import tracking.AnalyticsManager;

/**
 * Screen that plays through one of several players (VLC, PurpleVideoView, ExoPlayer). The
 * is...Type helpers choose which one receives key and lifecycle events.
 */
@KeepAnnotation
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener, AdsPlayerVast.OnPlayerEventChangeListener, BillingManager.AdsEventListener, AdsPlayerVast.RecordLogs {

    public ExoPlayer exoPlayer;


    public static String adsEnabledFlag = "";
    public RemoteConfigModel remoteConfig;
    public PlayerView playerView;
    public VLCPlayer vlcPlayer;
    public VideoPlayerActivity activity;
    public Handler hideHandler;
    public PurpleVideoView purpleVideoView;
    public BluePlayer bluePlayer;
    public PlaybackCallback helper;

    public Handler handler;
    public PowerManager.WakeLock wakeLock;

    public Disposable disposable;
    public Disposable moreListAdapter, listAdapter;
    public String whatFrom;

    public AdsPlayerVast adsPlayer;


    public ImageView focusImage;
    public String playerType;

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (moreListAdapter != null) moreListAdapter.dispose();

        // These handlers and runnables are dereferenced with no null check, so they must be set up
        // before the activity can be destroyed.
        handler.removeCallbacks(hideControlsRunnable);
        hideHandler2.removeCallbacks(hideRunnable2);
        hideHandler.removeCallbacks(hideRunnable);

        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }

        if (vlcPlayer != null) {
            vlcPlayer.release();
        }

        if (disposable != null) {
            disposable.dispose();
            // Nulled after disposal so progressUpdate and later checks skip it.
            disposable = null;
        }

        if (listAdapter != null) {
            listAdapter.dispose();
            listAdapter = null;
        }




        if (purpleVideoView != null) {
            purpleVideoView.release(true);
        }

        releasePlayer();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("VideoPlayerActivity123_", "onCreate: ...........");
        activity = this;
        Analytics2.getInstance().trackScreen("ACTIVITY ", "VideoPlayer");
        initBilling();
        adsPlayer = new AdsPlayerVast();
        // This activity is the log sink, so ad logs reach analytics through receiveLogs.
        adsPlayer.setRecordLogs(this);
        remoteConfig = MyApplication.getRemoteConfig();
        helper = new PlaybackCallback(this);
        closeAdsSession();
        setContentView(R.layout.activity_video_player);
        UtilMethods.setupSystemUi(activity);
        acquireWakeLock();
        readIntentData();
        initViews();
        saveWatchHistory2();
        setupObservable();

    }






    public View controlsView;






    public Handler hideControlsHandler;
    public Runnable hideControlsRunnable;
    public Runnable hideControlsRunnable2;
    public boolean isCasting;
    public Handler hideHandler2;
    public Runnable hideRunnable2;
    public Runnable hideRunnable;
    public BillingManager billingHelper;

    public boolean isStringTrue() {
        // Null-safe and case-insensitive: "TRUE" and "true" give true, while "" or null give
        // false.
        return null != adsEnabledFlag && adsEnabledFlag.equalsIgnoreCase("true");
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN events are routed. Every other action goes straight to the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Arrow cases never fall through. A case that neither returns nor breaks ends the
            // switch, and the key then reaches super.onKeyDown at the bottom.
            switch (keyCode) {
                // With ExoPlayer this key is not handled here and goes on to super.
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    if (isVlcPlayerType()) {
                        vlcPlayer.playpauseonclick();
                    } else if (isLivePlayer()) {
                        purpleVideoView.playpauseonclick();
                    }
                }
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                    if (isVlcPlayerType()) {
                        if (!vlcPlayer.isControllerShown()) {
                            vlcPlayer.moveForward();
                        }
                        // When the controller is hidden, the player both seeks and gets the key.
                        // When it is shown, the key only goes to the player.
                        return vlcPlayer.onKeyDown(keyCode, event);
                    } else if (isLivePlayer()) {
                        if (!purpleVideoView.isControllerShown()) {
                            purpleVideoView.moveForward();
                        }
                        return purpleVideoView.onKeyDown(keyCode, event);
                    } else if (isLiveStream()) {
                        // Jumps 30 000 ms ahead, e.g. 45 000 -> 75 000. The break still passes the
                        // key on to super.
                        exoPlayer.seekTo(exoPlayer.getContentPosition() + 30 * 1000);
                        break;
                    }
                }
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
                        // Skipped when exoPlayer was nulled in onStop or its duration is 0. Jumps
                        // 30 000 ms back, e.g. 45 000 -> 15 000.
                        if (exoPlayer != null && exoPlayer.getDuration() != 0) {
                            exoPlayer.seekTo(exoPlayer.getContentPosition() - 30 * 1000);
                        }
                        break;
                    }
                }
                case KeyEvent.KEYCODE_DPAD_CENTER,KeyEvent.KEYCODE_ENTER -> {
                    // On the ExoPlayer path the first press only reveals hidden controls, moves
                    // focus to focusImage and consumes the key.
                    if (!isVlcPlayerType() && !isLivePlayer()) {
                        if (controlsView != null && (controlsView.getVisibility() == View.INVISIBLE || controlsView.getVisibility() == View.GONE)) {
                            toggleControls();
                            focusImage.requestFocus();
                            return true;
                        }
                    }
                    // VLC and Purple toggle their own controller only when it is hidden. Otherwise
                    // the key goes on to super.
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

                case KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (isVlcPlayerType()) {
                        // With the controller hidden, left and right seek and consume the key.
                        // With it shown, the player gets the key so it can move focus among its
                        // controls.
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
                case KeyEvent.KEYCODE_DPAD_UP -> {

                    Log.e("VideoPlayerActivity123_", "onKeyDown: KEYCODE_DPAD_UP...1");
                    // On the ExoPlayer path hidden controls are shown, but the break still hands
                    // the key to super.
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
                    // Null check only here. Other Purple branches rely on isLivePlayer() implying
                    // a non-null purpleVideoView.
                    if (purpleVideoView != null) {
                        return purpleVideoView.onKeyDown(keyCode, event);
                    }
                }
                case KeyEvent.KEYCODE_DPAD_DOWN -> {
                    Log.e("VideoPlayerActivity123_", "onKeyDown: KEYCODE_DPAD_DOWN");
                    if (!isVlcPlayerType() && !isLivePlayer()) {


                        if (controlsView != null && (controlsView.getVisibility() == View.INVISIBLE || controlsView.getVisibility() == View.GONE)) {
                            // Raised above the other views before being shown, so the controls sit
                            // over the video surface.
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


    @Override
    public void onPause() {
        super.onPause();

        if (purpleVideoView != null) {
            purpleVideoView.pause();
        }

        Log.e("VideoPlayerActivity123_", "onPause: called");
        if (vlcPlayer != null)
            vlcPlayer.stop();

        if (exoPlayer != null) {
            // ExoPlayer is only paused here, keeping its state for resumePlayback, while VLC is
            // fully stopped.
            exoPlayer.setPlayWhenReady(false); // pause playback
        }

        if (adsPlayer != null) {
            adsPlayer.pauseAds();
        }

        // The ad is paused first, then callImp runs on the same pause.
        if (adsPlayer != null) {
            adsPlayer.callImp();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, final @NonNull String[] permissions, final @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Any pending hide is removed first, so each resume leaves exactly one hide scheduled 10 s
        // later.
        hideControlsHandler.removeCallbacks(hideControlsRunnable2);
        hideControlsHandler.postDelayed(hideControlsRunnable2, 10000);
        resumePlayback();
    }


    @Override
    public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance().register(this);
        Analytics2.getInstance().flush();

    }

    @Override
    public void onStop() {
        super.onStop();
        if (bluePlayer != null) {
            bluePlayer.onRelease();
        }

        if (adsPlayer != null) {
            adsPlayer.onDestroy();
        }
        // Set on every stop.
        isCasting = true;

        if (vlcPlayer != null) {
            vlcPlayer.stop();
        }

        if (purpleVideoView != null) {
            purpleVideoView.stopPlayback();
        }
        if (playerView != null) {
            playerView.ᠯᠱᠪ();
            if (exoPlayer != null) {
                exoPlayer.release();
            }
            // Nulled after release so the null checks in onPause, onKeyDown and progressUpdate
            // skip the released player.
            exoPlayer = null;
        }

        // Runs after the individual players are stopped. It runs again from onDestroy.
        releasePlayer();


        Analytics2.getInstance().trackPlaybackStop(whatFrom, playerType);
        AnalyticsManager.getInstance().unregister();
    }


    @Override
    public void pauseLivePlayer(boolean b) {
        pauseOrResumePlayer(b);
    }

    public final void progressUpdate() {
        // Cancels any earlier timer, so at most one progress tick is pending.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        Player player = exoPlayer;
        // A tick is scheduled only while ExoPlayer exists and is set to play. The result is
        // observed on the main thread, 500 ms later.
        if (player != null && player.getPlayWhenReady()) {
            disposable = Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(this::updateProgressAndAdvance);
        }
    }


    @Override
    public void receiveLogs(String logs, String level) {
        Analytics2.getInstance().trackLog("VideoPlayer", level, logs);
    }

    public boolean isDragging;

    // Runs the VAST ad handling once, 5 seconds after playback first starts
    public final void onVideoStartedPlaying(String s) {
        Log.e("VideoPlayerActivity123_", "onVideoStartedPlaying: called:" + s);

        // The flag is a one-shot guard; in this class it is only ever set to true. The handler
        // posts to the main looper, so handleVastAdsNew runs on the UI thread.
        if (!isDragging) {
            isDragging = true;
            final Handler handler5 = new Handler(Looper.getMainLooper());
            handler5.postDelayed(() -> handleVastAdsNew(), 5000);
        }

    }
}
