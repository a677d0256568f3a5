package com.zalnotec.androidx.videoplayer.activities;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.bigsmoke.main.player.R;
import com.fof.android.vlcplayer.VLCPlayer;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.evlador.ads.vsdk.BluePlayer;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.common.TrackSelectionDialog;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.CircularProgressBar;
import com.purple.player.media.PurpleVideoView;

import common.Analytics2;
import common.LocaleHelper;

import keep.KeepAnnotation;

import ads.AdsEvents;
import annotations.Nullable;
import app.activity.BaseActivity;
import rx.Disposable;
import app.player.control.TouchController;
import app.player.control.ControlsCallback;
import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;

@KeepAnnotation
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener , AdsPlayerVast.OnPlayerEventChangeListener, AdsEvents.AdsEventListener, AdsPlayerVast.RecordLogs {

    /**
     * These statics are shared by every instance of this activity and keep their values after one
     * instance finishes.
     */
    public static String isVlc = "";
    public static String streamId = "";
    public static String mediaName = "";
    /**
     * This is set when the class loads and is reset on each createPlayerView call, so it marks the
     * latest screen start.
     */
    public static String firstWatchedDateTime = String.valueOf(System.currentTimeMillis());

    // Views
    public BluePlayerView bluePlayerView;
    public View loadingView;
    public View adsTimerLayout;
    public ImageView backButton;

    // Media3 Exo
    public ExoPlayer exoPlayer;
    public TextView durationText;
    public ProgressBar adjustProgressBar;
    public PlayerView adPlayerView;
    public DefaultTrackSelector trackSelector;
    public PlayerView playerView;
    public ImageView adjustIcon;
    public ImageView playPauseButton;
    public FrameLayout playerContainer;
    public TextView currentTimeText;
    public VideoPlayerActivity activity;
    public boolean dialogShowing;
    public Handler handler2;
    public ImageView aspectButton;
    public SeekBar seekBar;
    public BluePlayer bluePlayer;

    // Purple
    public PurpleVideoView purpleVideoView;
    public VLCPlayer vlcPlayer;
    public ImageView audioTrackButton;
    public ImageView switchPlayerButton;
    public ImageView rewindButton;

    // Models
    public PlayerModel playerModel;
    public View controlsView;
    public View dummyView;
    public ImageView subtitleButton;
    public ConnectionInfoModel connectionInfo;
    public int playlistPosition;
    public String whatFrom;
    public TextView aspectRatioText;
    public CircularProgressBar circularProgress;
    public TextView mediaNameText;
    public TextView watchedPercentText;
    public Disposable disposable;
    public LinearLayout adjustIndicatorWrapper;
    public ImageView fastForwardButton;
    public AdsPlayerVast adsPlayer;
    public boolean adsPlayerReady;
    public boolean isSwitchPlayer;
    public long lastSavedTime;
    public int activityRequestCode;
    public TouchController controlsOverlay;
    public int catchUpPosition;
    public ControlsCallback controlsCallback;

    /**
     * Looks up every control, then picks which player surface is visible. The loading overlay is
     * shown and the controls are hidden before any player starts, so nothing is tapped early.
     */
    private void createPlayerView() {
        mediaName = "";
        playerContainer = (FrameLayout) findViewById(R.id.fl_player);
        setupPlayerContainer();
        watchedPercentText = (TextView) findViewById(R.id.txtWatchedPercentages);
        circularProgress = (CircularProgressBar) findViewById(R.id.circularProgressBar);
        adsTimerLayout = findViewById(R.id.flAdsTimer);
        backButton = (ImageView) findViewById(R.id.btn_back_vlc_player_extra);
        aspectRatioText = (TextView) findViewById(R.id.txt_aspect_ratio_vlc_player_extra);
        mediaNameText = (TextView) findViewById(R.id.text_media_name_vlc_player_extra);
        currentTimeText = (TextView) findViewById(R.id.seek_position_player_extra);
        seekBar = (SeekBar) findViewById(R.id.seeker_player_extra);
        durationText = (TextView) findViewById(R.id.seek_duration_player_extra);
        rewindButton = (ImageView) findViewById(R.id.btn_rewind_player_extra);
        playPauseButton = (ImageView) findViewById(R.id.btn_playPause_player_extra);
        fastForwardButton = (ImageView) findViewById(R.id.btn_fastForward_player_extra);
        audioTrackButton = (ImageView) findViewById(R.id.btn_audio_track_player_extra);
        aspectButton = (ImageView) findViewById(R.id.btn_aspect_player_extra);
        subtitleButton = (ImageView) findViewById(R.id.btn_subtitle_track_player_extra);
        switchPlayerButton = (ImageView) findViewById(R.id.btn_switch_to_player_exo);
        controlsView = findViewById(R.id.cl_navigation_control1);
        adjustProgressBar = (ProgressBar) findViewById(R.id.adjustProgressBar);
        adjustIndicatorWrapper = (LinearLayout) findViewById(R.id.llAdjustIndicatorWrapper);
        adjustIcon = (ImageView) findViewById(R.id.adjustIcon);
        loadingView = findViewById(R.id.rl_info_vlc_player_extra);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setOnClickListener(this);
        controlsView.setVisibility(View.GONE);
        bluePlayerView = (BluePlayerView) findViewById(R.id.bluePlayerView);
        setupClickListeners();
        setupFocusListeners();
        switchPlayerButton.setVisibility(View.VISIBLE);
        View view = playerView;
        if (view != null) {
            view.setBackgroundColor(Color.BLACK);
        }

        // The Exo player is built only when neither the VLC nor the live player type is active.
        // Otherwise the loading overlay is hidden and stops taking clicks, since another view
        // handles playback.
        if (!isVlcPlayerType() && !isLivePlayer()) {
            initializePlayer();
        } else {
            loadingView.setOnClickListener(null);
            loadingView.setVisibility(View.GONE);
        }

        // The touch controller is bound to the VLC info layout for the VLC type, or to the loading
        // overlay for live streams. In both cases the purple view is hidden first.
        if (isVlcPlayerType()) {
            View purpleView = purpleVideoView;
            if (purpleView != null) {
                purpleView.setVisibility(View.GONE);
            }
            controlsOverlay = new TouchController(controlsCallback, vlcPlayer.rl_info_vlc_player);
            vlcPlayer.showHideSwitchPlayer(true);
        } else if (isLiveStream()) {
            View purpleView = purpleVideoView;
            if (purpleView != null) {
                purpleView.setVisibility(View.GONE);
            }
            controlsOverlay = new TouchController(controlsCallback, loadingView);
        }

        // For the live player the VLC view is hidden and made non-focusable so key focus cannot
        // move onto it.
        if (isLivePlayer()) {
            purpleVideoView.setVisibility(View.VISIBLE);
            purpleVideoView.enableSwitchPlayer(true);
            View vlcView = vlcPlayer;
            if (vlcView != null) {
                vlcView.setVisibility(View.GONE);
                vlcPlayer.setFocusable(false);
            }
        }
        // Write-settings needs a runtime grant only from API 23, so older devices skip the
        // request. 11 is the request code passed along.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !CommonMethods.canWriteSettings(activity)) {
            checkWriteSettingsPermission(activity, 11);
        }

        // Reset here because the static field would otherwise keep the time from an earlier
        // instance.
        firstWatchedDateTime = String.valueOf(System.currentTimeMillis());

        // Stays "false" unless the VLC or live player type is active.
        isVlc = "false";
        if (isVlcPlayerType() || isLivePlayer()) {
            isVlc = "true:";
        }

        adPlayerView = (PlayerView) findViewById(R.id.adPlayerView);
        dummyView = findViewById(R.id.dummy_viewNew);

        activity.getResources().getString(R.string.app_name);
        // Non-premium users get the ad listener registered with showNaBenOnly(false). Premium
        // users go through playNaBen with showNaBenOnly(true). Both branches do nothing while
        // adsPlayer is null.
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

    /**
     * These static accessors expose instance fields to callers that hold only an activity
     * reference.
     */
    public static boolean isAdsPlayerReady(VideoPlayerActivity activity) {
        return activity.adsPlayerReady;
    }

    public static void callFinishAdsTimer(VideoPlayerActivity activity) {
        activity.finishAdsTimer();
    }

    public static Handler getHandler2(VideoPlayerActivity activity) {
        return activity.handler2;
    }

    // The preference flag is ignored: extension renderers are always enabled.
    public static RenderersFactory createRenderersFactory(Context context, boolean preferExtensionRenderer) {
        // Mode 1 places extension renderers after the built-in ones, so built-in decoders are
        // tried first.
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

    public static void callUpdateWatchedProgress(VideoPlayerActivity activity) {
        activity.updateWatchedProgress();
    }

    private void initBluePlayer() {
        bluePlayerView = (BluePlayerView) findViewById(R.id.bluePlayerView);
        // The write-settings state is read once, at the time this player is built.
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
        // Wrapping must happen here, before onCreate, so resources resolve in the chosen locale.
        super.attachBaseContext(LocaleHelper.wrapContext(newBase));
    }

    public void handleSubTitle(View view) {
        // The flag blocks a second dialog from opening on repeated clicks until the dismiss
        // callback runs.
        if (!dialogShowing && TrackSelectionDialog.canBeShown(trackSelector)) {
            dialogShowing = true;
            TrackSelectionDialog trackSelectionDialog = TrackSelectionDialog.newInstance(trackSelector, di -> onDialogDismissed(di));
            trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for the stored request code saves watch history; other results are
        // ignored.
        if (requestCode == activityRequestCode) {
            saveWatchHistory2();
        }
    }

    @Override
    public void onAdBufferingOrProgress(boolean bufferingOrIsProgress) {
        // Playback of the main content follows the ad's buffering state, and the dummy view stays
        // visible over it.
        pauseOrResumePlayer(bufferingOrIsProgress);
        findViewById(R.id.dummy_viewNew).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdCompletion() {
       // Progress saving starts once the ad ends. The tag string records which path started it.
       startProgressSaving("onAdCompletion");
    }

    @Override
    public void onAdError(final String str) {
        // An ad failure starts progress saving just as completion does, so content is not left
        // waiting on the ad.
        startProgressSaving("onAdError-->" + str);
    }

    @Override
    public void onAdLoaded() {
        findViewById(R.id.dummy_viewNew).setVisibility(View.VISIBLE);

        // The VLC view is hidden while a loaded ad is shown.
        View vlcView = vlcPlayer;
        if (vlcView != null) {
            vlcView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdPreLoaded() {
        startCountdown2();
    }

    @Override
    public void onBackPressed() {
        // Back first closes whichever control overlay is open. The exit confirmation appears only
        // when none is visible.
        if (vlcPlayer != null && isVlcPlayerType() && vlcPlayer.isControllerShown()) {
            vlcPlayer.hideControl();
        } else if (purpleVideoView != null && purpleVideoView.isControllerShown() && isLivePlayer()) {
            purpleVideoView.hideControl();
        } else if (controlsView != null && controlsView.getVisibility() == View.VISIBLE) {
            controlsView.setVisibility(View.GONE);
        } else {
            DialogUtils.showConfirmDialog(
                    activity,
                    activity.getResources().getString(R.string.exitplayertext),
                    new DialogCallbacks.OnDialogChoiceListener() {
                        @Override
                        public void onAccept(Dialog dialog) {
                            dialog.dismiss();
                            // The overlay is refreshed before finish so it does not outlive this
                            // screen.
                            refreshOverlay(VideoPlayerActivity.this);
                            finish();
                        }

                        @Override
                        public void onReject(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // Watch history is saved and the subscription disposed before switching, even when no
        // relaunch follows.
        if (v.getId() == R.id.btn_switch_to_player_exo) {
            Analytics2.getInstance().logEvent(this, "SW player");

            saveWatchHistory();
            if (disposable != null) {
                disposable.dispose();
            }

            // The relaunch happens only when an Exo player exists. Otherwise the click stops after
            // the save.
            if (exoPlayer != null) {

                togglePlayPause();

                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                intent.putExtra("player_model", playerModel);
                intent.putExtra("whatfrom", whatFrom);
                intent.putExtra("isSwitchPlayer", true);
                intent.putExtra("Stream_ids", streamId);
                intent.putExtra("isSwitchToVlc", true);
                intent.putExtra("switchedPlayer", getPlayerType());
                intent.putExtra("catchUpPosition", catchUpPosition);

                Gson gson = new Gson();
                Bundle b = new Bundle();

                // The connection info is passed as a JSON string inside a nested bundle, not as a
                // typed extra.
                b.putString("connectionInfoModel1", gson.toJson(connectionInfo));

                intent.putExtra("bundledata", b);
                intent.putExtra("position", playlistPosition);
                startActivity(intent);
                // Finishing after startActivity leaves only the new instance running.
                finish();
            }


        } else if (v.getId() == R.id.btn_playPause_player_extra) {
            Analytics2.getInstance().logEvent(this, "PP");

            // Transport buttons act only for live streams. The controls timer is reset first so
            // the controls stay up while in use.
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

            // A tap on the loading overlay toggles the controls, the same as a container tap for
            // live streams.
            toggleControls();
        } else if (v.getId() == R.id.btn_back_vlc_player_extra) {
            Analytics2.getInstance().logEvent(this, "BACK");

            showExitDialog();
        }
    }

}
