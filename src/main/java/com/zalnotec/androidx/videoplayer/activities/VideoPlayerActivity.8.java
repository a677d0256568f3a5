package com.zalnotec.androidx.videoplayer.activities;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.fof.android.vlcplayer.VLCPlayer;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.purple.player.media.PurpleVideoView;

import app.activity.BaseActivity;

import billing.BillingHelper;
import billing.PurchaseDetails;

import app.common.RequestNames;

import entrypoint.ActivityEntryPoint;

import nullness.NonNull;
import nullness.Nullable;

@ActivityEntryPoint
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener,
        AdsPlayerVast.OnPlayerEventChangeListener, BillingHelper.BillingListener, AdsPlayerVast.RecordLogs {


    public PlayerView playerView;
    public ImageView aspectButton, audioTrackButton, fullscreenButton, forwardButton, rewindButton,
            fastForwardButton, backButton, focusImage;
    public BillingHelper billingHelper;
    public Handler handler;
    public ExoPlayer exoPlayer;
    public PurpleVideoView purpleVideoView;
    public VLCPlayer vlcPlayer;
    public SeekBar seekBar;
    public TextView durationText;
    public View controlsView;
    public Handler hideHandler;
    public Runnable hideRunnable;
    public boolean isCasting;
    public AdsPlayerVast adsPlayer;
    /**
     * This is static, so the saved position is shared by every instance of this activity and
     * outlives any one of them.
     */
    public static String categoryName = "";
    public String playerType;

    @Override
    public void onPurchaseDetails(String purchasedProductIds, PurchaseDetails purchase) {
    }

    /**
     * Premium status is cleared only when no purchases come back. If purchases are available but
     * both lists are empty, the stored status is left unchanged.
     */
    @Override
    public void restorePurchases() {
        billingHelper.setPurchaseListener(new BillingHelper.PurchaseListener() {
            @Override
            public void onPurchasesEmpty() {
                MyApplication.getInstance().getPrefManager().savePremiumStatus(false, "VideoPlayerActivity123_onPurchasesError ");
            }

            @Override
            public void onPurchasesAvailable() {
                if (!billingHelper.getActiveSubscriptions().isEmpty()) {
                    MyApplication.getInstance().getPrefManager().savePremiumStatus(true, "");
                }
                if (!billingHelper.getActivePurchases().isEmpty()) {
                    MyApplication.getInstance().getPrefManager().savePremiumStatus(true, "");
                }
            }
        });
    }

    public final void resumePlayback() {
        Log.e("VideoPlayerActivity123_", "onResume: called");
        if (purpleVideoView != null) {
            purpleVideoView.resume();
        }
        if (adsPlayer != null) {
            adsPlayer.resumeAds();
        }
        if (vlcPlayer != null && vlcPlayer.onResume()) {
            if (categoryName != null &&
                    !categoryName.isEmpty()) {
                // categoryName holds a playback position in milliseconds as text, and resume
                // starts 2000 ms before it, so "65000" seeks to 63000. A value that is not numeric
                // makes Long.parseLong throw NumberFormatException.
                vlcPlayer.mMediaPlayer.setTime(Long.parseLong(categoryName) - 2000);

            }

        }
        // Returning from casting rebuilds the ExoPlayer and replays the media. The else branch
        // only restarts the player that already exists.
        if (isCasting) {
            isCasting = false;
            // The VLC and live players manage their own playback, so only the ExoPlayer path is
            // rebuilt here.
            if (!isVlcPlayerType() && !isLivePlayer()) {
                initializePlayer();
                exoPlayer.setPlayWhenReady(true);
                playMedia(null);
                if (categoryName != null &&
                        !categoryName.isEmpty()) {
                    exoPlayer.seekTo(Long.parseLong(categoryName) - 2000);

                }
            }
            // Removing the pending hide first leaves a single timer, so the controls hide 10 s
            // after this call.
            hideHandler.removeCallbacks(hideRunnable);
            hideHandler.postDelayed(hideRunnable, 10000);
        } else {
            if (playerView != null && exoPlayer != null) {
                playerView.ᠣᠴᠦ();
                exoPlayer.setPlayWhenReady(true);
                if (categoryName != null &&
                        !categoryName.isEmpty()) {
                    exoPlayer.seekTo(Long.parseLong(categoryName) - 2000);

                }
            }
        }
    }

    /**
     * Focus landing on this control restarts the hide timer, so the controls stay visible while
     * the user moves between them.
     */
    public final void onPlayPauseFocusChanged(View view, boolean z) {
        if (z) {
            resetControlsTimer();
        }
    }


    public final void keepScreenOn() {
        try {
            // From API 27 the activity method turns the screen on instead of the window flag.
            // FLAG_KEEP_SCREEN_ON is still set on every version.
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

    public final void initBilling() {
        String myKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

        billingHelper = new BillingHelper(this, myKey, this);
        billingHelper.initialize();
    }

    public final void setupFocusListeners() {
        focusImage.setOnFocusChangeListener((view, z) -> onNextFocusChanged(view, z));
        backButton.setOnFocusChangeListener(((view, hasFocus) -> onTopControlFocus(view, hasFocus)));
        fullscreenButton.setOnFocusChangeListener((view, z) -> onSideControlFocus(view, z));
        forwardButton.setOnFocusChangeListener((view, z) -> onPlayPauseFocusChanged(view, z));
        aspectButton.setOnFocusChangeListener((view, z) -> onBottomControlFocus(view, z));
        audioTrackButton.setOnFocusChangeListener((view, z) -> onMiddleControlFocus(view, z));
        fastForwardButton.setOnFocusChangeListener((view, z) -> onControlFocusChange(view, z));
        rewindButton.setOnFocusChangeListener((view, z) -> onControlsFocusChange(view, z));
    }

    /**
     * Duration is in milliseconds and is cast to int for the SeekBar maximum. It is also passed to
     * savePosition with false.
     */
    public final void updateDurationUi() {
        if (exoPlayer != null) {
            seekBar.setMax((int) exoPlayer.getDuration());
            durationText.setText(getFormattedTime(exoPlayer.getDuration()));
            savePosition(getFormattedTime(exoPlayer.getDuration()),exoPlayer.getDuration(),false);
            // Only live streams start progressUpdate from here.
            if (isLiveStream()) {
                progressUpdate();
            }
        }
    }

    public boolean isLiveStream() {
        return playerType != null && playerType.equalsIgnoreCase(RequestNames.LIVE_TYPE);
    }

    /**
     * VLC and live players toggle their own controls. Only the ExoPlayer overlay is animated here.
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
                            // The view is set GONE only after the 400 ms fade ends. Focus then
                            // moves to the overlay so it does not stay on a hidden control.
                            duration.withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    controlsView.setVisibility(View.GONE);
                                    getControlsOverlay(VideoPlayerActivity.this).requestFocus();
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
                        // Showing is nearly instant (10 ms) and restarts the hide timer. Hiding
                        // fades out slowly.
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
        // The aspect button goes to cycleResizeMode directly instead of through onClick.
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

    public final void onNextFocusChanged(View view, boolean z) {
        if (z) {
            resetControlsTimer();
        }
    }

    @Override
    public void onNaBenCompletion() {


    }

    /**
     * Player events are forwarded to the activity through its static helpers, each given this
     * activity instance.
     */
    public class PlayerListener implements Player.Listener {

        public PlayerListener() {
        }

        @Override
        public void onCues(CueGroup cueGroup) {
            Player.Listener.super.onCues(cueGroup);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            if (getExoPlayerView(VideoPlayerActivity.this) != null) {
                getExoPlayerView(VideoPlayerActivity.this).ᠧᠮᠩ();
            }

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Log.e("VideoPlayerActivity123_", "onPlayerStateChanged playWhenReady: " + playWhenReady);
            Boolean isPlaying = (playbackState == 3);
            Log.e("VideoPlayerActivity123_", "onPlayerStateChanged state: " + isPlaying);
            // State 3 is Player.STATE_READY, so this runs only when media is ready and is meant to
            // play, not while buffering or paused.
            if (playbackState == 3 && playWhenReady) {
                startPlaybackFrom(VideoPlayerActivity.this, "EXO ");
                resetPlayback(VideoPlayerActivity.this);
            }
            runOverlayAction(VideoPlayerActivity.this);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            if (getExoPlayerView(VideoPlayerActivity.this) != null) {
                getExoPlayerView(VideoPlayerActivity.this).ᠧᠮᠩ();
            }
            if (getExoPlayer(VideoPlayerActivity.this) != null) {
                getExoPlayer(VideoPlayerActivity.this).prepare();
            }

        }
    }
}
