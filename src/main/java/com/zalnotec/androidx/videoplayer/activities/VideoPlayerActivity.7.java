package com.zalnotec.androidx.videoplayer.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.bigsmoke.main.player.R;
import com.fof.android.vlcplayer.VLCPlayer;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.purple.player.media.PurpleVideoView;
import events.AdsEvents;

import app.player.control.BrightnessHelper;
import common.Analytics2;

import app.helper.PlaybackCallback;

import annotations.KeepAnnotation;
import app.common.RequestNames;
import compat.RequiresApi;
import app.activity.BaseActivity;
import logging.AppLogger;

/**
 * Hosts one content player, either ExoPlayer, VLCPlayer or PurpleVideoView as chosen by
 * playerType, and pauses or resumes it around VAST ads from adsPlayer.
 */
@KeepAnnotation
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener, AdsPlayerVast.OnPlayerEventChangeListener, AdsEvents.AdsEventListener, AdsPlayerVast.RecordLogs {
    public ExoPlayer exoPlayer;
    public PlayerView playerView,adPlayerView;
    public PurpleVideoView purpleVideoView;
    public VLCPlayer vlcPlayer;

    public ConnectionInfoModel connectionInfo;
    public boolean isLiveStream;
    public Handler handler;
    public Runnable hideControlsRunnable;
    public ImageView focusImage;
    public View controlsView;
    public String lastErrorMessage;
    public String playerType;
    public PlaybackCallback helper;
    public VideoPlayerActivity activity;
    public RemoteConfigModel remoteConfig;
    public AdsPlayerVast adsPlayer;
    public static String adsEnabledFlag="";
    public static String categoryName="";
    public FrameLayout playerContainer;
    /**
     * On M and later WRITE_SETTINGS cannot be granted from a runtime dialog, so the system
     * settings screen for this package is opened and the outcome comes back to onActivityResult
     * with the given code.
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
        // These match View.GONE and View.VISIBLE.
        int goneStatus = 8;
        int visibleStatus = 0;

        if (!okShow) {
            // On resume the ad player is stopped, released and then detached, so adPlayerView
            // never keeps a released player.
            try {
                if (adPlayerView != null) {
                    adPlayerView.setVisibility(goneStatus);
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
        if (isExoPlayerType()) {
            if (exoPlayer != null) {
                // Volume 0 mutes content while the ad plays, and 1 restores full volume.
                float vol = okShow ? 0 : 1;
                exoPlayer.setVolume(vol);
                if (playerView != null) {
                    playerView.setVisibility(okShow ? goneStatus : visibleStatus);
                }



                exoPlayer.setPlayWhenReady(okShow ? false : true);
                    if (!okShow) {
                        // Every resume path sets isLiveStream to true, including the paths where
                        // the content player is null.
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
                    // The pause runs later on the view's queue, so vlcPlayer is checked for null
                    // again inside the runnable because the field may be cleared before it runs.
                    vlcPlayer.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (vlcPlayer != null) {
                                    vlcPlayer.hideShowPlayer(true);
                                    vlcPlayer.setVisibility(goneStatus);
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
                    // This resume path expects adPlayerView and dummy_viewNew to exist and does
                    // not check them for null.
                    isLiveStream = true;
                    adPlayerView.setVisibility(View.GONE);
                    findViewById(R.id.dummy_viewNew).setVisibility(View.GONE);
                    Log.e("VideoPlayerActivity123_", "isVlc pauseLivePlayer: called  ........3:" + okShow);

                    if (vlcPlayer != null) {
                        vlcPlayer.setVisibility(visibleStatus);
                        vlcPlayer.bringToFront();
                        vlcPlayer.hideShowPlayer(false);
                    }
                    // Checked before start so a destroyed activity does not restart playback or
                    // audio.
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
        if (purpleVideoView != null) {
            if (okShow) {
                purpleVideoView.post(new Runnable() {
                    @Override
                    public void run() {
                        purpleVideoView.setVisibility(goneStatus);
                        purpleVideoView.disableVolume();

                        purpleVideoView.pause();

                    }
                });
            } else {
                // As in the VLC branch, the view is shown and brought to the front before start,
                // and volume is enabled last.
                isLiveStream = true;
                adPlayerView.setVisibility(View.GONE);
                findViewById(R.id.dummy_viewNew).setVisibility(View.GONE);
                purpleVideoView.setVisibility(visibleStatus);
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
     * Removing before posting keeps at most one pending hide, so the controls hide 5000 ms after
     * the latest reset, not after the first one. Needs handler and hideControlsRunnable set.
     */
    public final void resetControlsTimer() {
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, 5000);
    }

    public final void onControlsFocusChange(View v, boolean hasFocus) {
        // Losing focus does not touch the timer, so an already pending hide still fires.
        if (hasFocus)
            resetControlsTimer();
    }

    /**
     * Needs activity and playerContainer set. Any playerType that matches none of the three checks
     * gets a VLCPlayer.
     */
    public final void createPlayerView() {
        if (isExoPlayerType()) {
            playerView = new PlayerView(activity);
            playerContainer.addView(playerView);
            playerView.setBackgroundColor(Color.parseColor("#000000"));
            // The built-in controller is off and the buffering spinner shows only while playback
            // is wanted.
            playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING);
            playerView.setUseController(false);
        } else if (isVlcPlayerType()) {
            vlcPlayer = new VLCPlayer(activity);
            playerContainer.addView(vlcPlayer);
        } else if (isLivePlayer()) {
            purpleVideoView = new PurpleVideoView(activity);
            playerContainer.addView(purpleVideoView);
        } else {
            vlcPlayer = new VLCPlayer(activity);
            playerContainer.addView(vlcPlayer);
        }
    }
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
        String previouslyStoredTime=timeInMinutes;
        // Calls with a total duration of zero or less change nothing.
        if (totalDurationInMilli > 0) {
            if (!lastErrorMessage.isEmpty()) {
                // For example, calls with "3", "3" and then "4" raise the helper duration by 2:
                // once for the first "3" and once for "4".
                if (!lastErrorMessage.equalsIgnoreCase(previouslyStoredTime)) {
                    lastErrorMessage=previouslyStoredTime;
                    AppLogger.debug("VideoPlayerActivity123_", "handleCurrentTime: ------------------:");
                    AppLogger.debug("VideoPlayerActivity123_", "handleCurrentTime: inminutes:" + timeInMinutes);
                    AppLogger.debug("VideoPlayerActivity123_", "handleCurrentTime: inmili:" + totalDurationInMilli);
                    AppLogger.debug("VideoPlayerActivity123_", "handleCurrentTime: isvlc:" + isVlcPlayerType);
                    int dur = helper.getDuration();
                    AppLogger.debug("VideoPlayerActivity123_", "handleCurrentTime: dur:" + dur);
                    dur = dur + 1;
                    AppLogger.debug("VideoPlayerActivity123_", "handleCurrentTime: dur+1:" + dur);
                    helper.setDuration(dur);
                    AppLogger.debug("VideoPlayerActivity123_", "handleCurrentTime: ------------------:");
                } else {
                    AppLogger.debug("VideoPlayerActivity123_", "handleCurrentTime: ------------------:");
                    AppLogger.debug("VideoPlayerActivity123_", "handleCurrentTime: previouslyStoredTime is matched with current:" + previouslyStoredTime + "--- previouslyStoredTime:" + lastErrorMessage);
                    AppLogger.debug("VideoPlayerActivity123_", "handleCurrentTime: ------------------:");
                }

            } else {
                lastErrorMessage=previouslyStoredTime;
               AppLogger.debug("VideoPlayerActivity123_", "handleCurrentTime: ------------------:");
                AppLogger.debug("VideoPlayerActivity123_", "handleCurrentTime: inminutes:" + timeInMinutes);
                AppLogger.debug("VideoPlayerActivity123_", "handleCurrentTime: inmili:" + totalDurationInMilli);
                AppLogger.debug("VideoPlayerActivity123_", "handleCurrentTime: isvlc:" + isVlcPlayerType);
                int dur = helper.getDuration();
                AppLogger.debug("VideoPlayerActivity123_", "handleCurrentTime: dur:" + dur);
                dur = dur + 1;
                AppLogger.debug("VideoPlayerActivity123_", "handleCurrentTime: dur+1:" + dur);
                helper.setDuration(dur);
               AppLogger.debug("VideoPlayerActivity123_", "handleCurrentTime: ------------------:");
            }

            // categoryName is overwritten with the total duration in milliseconds as text on every
            // call that passes the check.
            categoryName= String.valueOf(totalDurationInMilli);
        }
    }
    public boolean isVlcPlayerType() {
        // The comparison ignores case, and a null playerType counts as not VLC.
        return (playerType != null && playerType.equalsIgnoreCase(RequestNames.PLAYER_VLC));
    }
    @Override
    public void onPlayerEventChange() {

    }
    public final void initAdsObservable(Long startPlayerAfterMillis) throws Exception {

        try {

            // Any failure here is printed and not passed on to the caller.
            startProgressSaving("initAdsObservable -1 duration");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public final void handleVastAdsNew() {
        // A missing WebView is only logged and reported. The ad flow below still runs.
        if(!AdsPlayerVast.vastHelper.webViewEnabled()){
            Analytics2.getInstance().logEvent("VIDEO_PLAYER_ADS", "VOD/SERIES webview not found");
            Log.e("VideoPlayerActivity123_", "handleVastAdsNew: ads can't play webview not found" );
        }
        // Premium users and a null adsPlayer never get an ad.
        if (adsPlayer != null && !MyApplication.getInstance().getPrefManager().isPremiumUser()) {


            if (!MyApplication.getInstance().getPrefManager().isTrialUser()) {
                // Nothing plays and nothing is logged unless the remote config has an app mode and
                // adsPlayer is initialized.
                if (remoteConfig != null && remoteConfig.getApp_mode() != null) {
                    if (adsPlayer.isInitialized()) {


                        // adsEnabledFlag is static and compared ignoring case. It starts as an
                        // empty string, which takes the else branch.
                        if (adsEnabledFlag.equalsIgnoreCase("true")) {
                            // This branch needs connectionInfo to be non-null.
                            if (connectionInfo.hasDeviceActiveCode() || connectionInfo.isMacKey()) {
                                if (MyApplication.getInstance().getPrefManager().isSubscribed()) {
                                    if (MyApplication.getInstance().getPrefManager().isHdEnabled()) {
                                        // The calls differ only in the second argument, the two
                                        // "hd" or "lv" arguments and the "Videoplayer 1.x" label.
                                        // Each label marks which branch made the call.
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
                // Trial users skip the activation and subscription checks. Both of their branches
                // pass the same arguments except for the label.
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
    public final void showFocusView() {
        // The controls must be visible first, because a gone view cannot take focus.
        controlsView.setVisibility(View.VISIBLE);


        focusImage.requestFocus();


    }

    /**
     * The partial wake lock keeps the CPU running only. It is not reference counted, so repeated
     * calls do not stack and one release frees it. It releases itself after 60 seconds.
     */
    public final void acquireWakeLock() {
        keepScreenOn();
        try {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

            if (powerManager != null) {

                // Each call replaces wakeLock with a new lock, and an earlier lock is left to its
                // own timeout.
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "My :Tag");
                wakeLock.setReferenceCounted(false);
                wakeLock.acquire(60 * 1000L);
            }

        } catch (Exception e) {
            Log.e("VideoPlayerActivity123_", "setwakeLock: catch:" + e.getMessage());
        }
    }
    public PowerManager.WakeLock wakeLock;
    public boolean dialogShowing = false;
    /**
     * Only clears the flag. The dialog itself is not used.
     */
    public final void onDialogDismissed(DialogInterface dialog) {
        dialogShowing = false;
    }

}
