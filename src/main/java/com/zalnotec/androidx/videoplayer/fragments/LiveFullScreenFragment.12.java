package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerView;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.Analytics2;
import epg.SessionState;

import annotations.NonNull;
import annotations.Nullable;

import keep.KeepAnnotation;

import app.player.PlayerUtils;

@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {

    public PlayerView playerView;

    public TextView timeText;

    public TextView positionText;

    public ImageView playPauseButton;


    public AppCompatSeekBar seekBar;

    public View channelListView;
    public LinearLayout epgDetailsLayout;

    public TextView noEpgText;

    public RemoteConfigModel remoteConfig;
    public ConnectionInfoModel connectionInfo;
    public RelativeLayout channelLayout;


    public boolean adPreLoaded;

    public Handler progressHandler = new Handler();

    public TextView accountView;
    public TextView nextEpgTime;
    public TextView countView;

    public SimpleDateFormat dateFormat;

    public AdsPlayerVast adsPlayer;


    public LiveTVActivity liveTvActivity;

    public Runnable hideControlsTask2;

    public Runnable channelSyncTask;

    public Handler infoHandler;

    public int channelIndex;


    @Override
    public void onAdsStatusChanged(@Nullable String s) {

    }

    @Override
    public void onAdsApiCall(@Nullable String s) {

    }

    @Override
    public void onNaBenCompletion() {

    }

    @Override
    public void receiveLogs(String tag, String message) {

    }

    @Override
    public void onAdsLoadedJson(@Nullable String json) {

    }


    @Override
    public void onAdType(@NonNull AdEvent event) {

    }


    public List<BaseModel> channelList = new ArrayList<>();
    public int currentIndex = 0;
    public View lastFocusedView = null;


    /**
     * Only key-down events are handled, so key-up and other keys return false for the caller to
     * process. Every key code is logged, including key-ups.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        UtilMethods.logKeyEvent("channel_by_num", String.valueOf(keyCode));
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // ENTER is checked before the switch, so it behaves the same as DPAD_CENTER.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                return handleEnterKey();
            }
            switch (keyCode) {
                case KeyEvent.KEYCODE_0:
                case KeyEvent.KEYCODE_1:
                case KeyEvent.KEYCODE_2:
                case KeyEvent.KEYCODE_3:
                case KeyEvent.KEYCODE_4:
                case KeyEvent.KEYCODE_5:
                case KeyEvent.KEYCODE_6:
                case KeyEvent.KEYCODE_7:
                case KeyEvent.KEYCODE_8:
                case KeyEvent.KEYCODE_9:
                    return handleChannelNumberKey(keyCode);

                case KeyEvent.KEYCODE_DPAD_UP:
                    // While isActivityAvailable() is true, the arrow keys are consumed without
                    // acting, so they do not reach other views.
                    if (isActivityAvailable()) {
                        return true;
                    }

                    return handleDpadUp();

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (isActivityAvailable()) {
                        return true;
                    }

                    return handleDpadDown();

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (isActivityAvailable()) {
                        return true;
                    }

                    return handleBackKey();

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (isActivityAvailable()) {
                        return true;
                    }

                    return performFocusedChannelClick();

                case KeyEvent.KEYCODE_DPAD_CENTER:
                    return handleEnterKey();
            }
        }
        return false;
    }

    /**
     * Removes the pending hide task, so it cannot run again after the overlay is already hidden.
     */
    public final void clearChannelOverlay() {
        lastFocusedView = null;
        channelLayout.setVisibility(View.GONE);
        progressHandler.removeCallbacks(hideControlsTask2);
    }


    /**
     * A null or empty list returns before the sort type is saved. Otherwise the type is saved
     * before sorting, so it stays saved even if the sort throws.
     */
    public final void sortChannels(final int sort_type, List<BaseModel> channelList) {
        if (channelList == null || channelList.size() <= 0) return;
        saveSortType(sort_type);
        // Sorts the given list in place. Exceptions from the comparator are printed and not
        // rethrown.
        try {
            Collections.sort(channelList, (first, second) -> compareChannels(sort_type, first, second));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void updateEpgInfo() {
        EPGModel epg = liveTvActivity.getCurrentEpg();
        // Shows the current programme's start and end joined by " - ", each formatted with
        // dateFormat.
        timeText.setText(String.format("%s - %s", dateFormat.format(epg.getStart_time()), dateFormat.format(epg.getEnd_time())));
        if (PlayerUtils.isNullOrEmpty(epg.getProgramme_title())) {
            noEpgText.setVisibility(View.VISIBLE);
            epgDetailsLayout.setVisibility(View.GONE);
        } else {
            epgDetailsLayout.setVisibility(View.VISIBLE);
            accountView.setText(epg.getProgramme_title());
        }
        // The next-programme time and the count are cleared on every call.
        nextEpgTime.setText("");
        countView.setText("");
    }


    public final void hideChannelInfo() {

        Log.e("LiveFullScreenFragment", "hideChannelInfo: called");
        channelListView.setVisibility(View.GONE);
        lastFocusedView = null;
        if (channelList != null) {
            // Brings currentIndex back to the playing channel's position. A result of -1 keeps the
            // previous index.
            int newIndex = liveTvActivity.findChannelIndex(channelList);
            Log.e("LiveFullScreenFragment", "hideChannelInfo: 0:" + newIndex);
            Log.e("LiveFullScreenFragment", "hideChannelInfo: 1:" + currentIndex);
            if (newIndex != -1) {
                currentIndex = newIndex;
            }
        }
    }


    public final void updateProgress(Long deltaTime) throws Exception {
        // Updates only while a player exists, is set to play and is active, so a paused or stalled
        // stream keeps its last shown position.
        if (liveTvActivity.player != null && liveTvActivity.player.getPlayWhenReady() && liveTvActivity.isPlaybackActive()) {
            playPauseButton.setImageResource(com.bigsmoke.main.player.R.drawable.ic_pause);
            // The position in milliseconds is narrowed to int for the seek bar.
            seekBar.setProgress((int) liveTvActivity.player.getCurrentPosition());
            positionText.setText(VideoPlayerActivity.getFormattedTime(liveTvActivity.player.getCurrentPosition()));
        }
    }


    public final void scheduleChannelSync() {
        // Removing before posting keeps only one sync pending. Repeated calls within 2 s push the
        // sync back each time.
        infoHandler.removeCallbacks(channelSyncTask);
        infoHandler.postDelayed(channelSyncTask, 2000L);
    }


    public final void handleVastAdsNew() {
        if (liveTvActivity.isAdShowing()) return;
        adPreLoaded = false;
        // The counter advances on every call unless an ad is showing, even when a later check
        // skips the ad. Ads are attempted on calls 1, 5, 10, 15 and so on.
        channelIndex++;
        // Ads are tried on the first call and on every fifth call after that
        if (channelIndex == 1 || channelIndex % 5 == 0) {
            if (SessionState.loading) return;

            // A missing WebView is only logged and does not stop the attempt.
            if (!AdsPlayerVast.webViewHelper.webViewEnabled()) {
                Analytics2.getInstance().logEvent("VIDEO_PLAYER_ADS", "LIVE webview not found");
                Log.e("LiveFullScreenFragment", "handleVastAdsNew: ads can't play webview not found");
            }

            if (adsPlayer != null && !MyApplication.getInstance().getPrefManager().isPremiumUser()) {
                if (MyApplication.getInstance().getPrefManager().isSubscribed()) return;

                // Ads need a non-empty app mode and a connection with neither a device active code
                // nor a MAC key.
                if (remoteConfig != null && !PlayerUtils.isNullOrEmpty(remoteConfig.getApp_mode()) && !connectionInfo.hasDeviceActiveCode() && !connectionInfo.isMacKey()) {
                    if (liveTvActivity.vastPlayer != null && liveTvActivity.vastPlayer.isHaBenPlaying()) return;
                    adsPlayer.muteAds(true);
                    if (playerView.getVideoSurfaceView() != null) {
                        ((SurfaceView) playerView.getVideoSurfaceView()).setZOrderOnTop(true);
                    }

                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because an ad may have started during the 2 s delay.
                            if (accessLiveTvActivity(LiveFullScreenFragment.this).isAdShowing()) return;
                            adsPlayer.playHaNaBen(false, "true", "true", false, "info", "info"
                                    , "lv", "hd", "fullscreen 1.0", UtilMethods.getStreamInfo(accessLiveTvActivity(LiveFullScreenFragment.this)));
                        }
                    }, 2000L);

                }
            }
        }
    }


}
