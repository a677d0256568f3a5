package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;
import java.util.List;
import java.util.concurrent.TimeUnit;

import annotations.KeepAnnotation;

import app.helper.DialogCallbacks;

import app.helper.DialogUtils;

import app.activity.BaseActivity;

import billing.BillingManager;

import mainthread.MainThreadSchedulers;

import reactive.Disposable;

import schedulers.IoSchedulers;

import stream.EventStream;

@KeepAnnotation
public class VideoPlayerActivity extends BaseActivity implements BillingManager.BillingErrorListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener,
        View.OnClickListener {

    public static String lastLaunchSource = "";
    public static String adsEnabledFlag = "";
    public static String categoryName = "";
    public static String mediaUrl = "";
    public static String mediaName = "";
    public static String streamId = "";
    public static String mediaTitle = "";
    public static String episodeId = "";

    /**
     * These static fields outlive any single activity instance, so values from an earlier playback
     * stay until overwritten; firstWatchedDateTime is taken once, when the class is first loaded,
     * not per playback.
     */
    public static String isVlc = "", firstWatchedDateTime = String.valueOf(System.currentTimeMillis());

    public static long connectionId = -1;

    public static long lastSavedPosition = -1;

    public String whatFrom;
    public PlayerModel playerModel;
    public ExoPlayer player;
    public TextView durationText;
    public PlayerView adsPlayerVast;
    public ImageView focusImage;
    public TextView aspectRatioText;

    public Disposable liveDisposable;

    public BillingManager billingHelper;

    public List<WatchedVodSeriesHistoryTimeModel> watchedHistory;

    public int currentPage;
    public boolean isHistoryLoaded;
    public Handler hideHandler2;
    public Runnable hideRunnable2;
    public boolean autoResume;

    @SuppressLint("StaticFieldLeak")
    public final void fetchWatchedHistory(String streamId, String mediaUrl, long connectionId) {
        isHistoryLoaded = false;
        // The url and stream id are checked on the calling thread; if either is null or empty, no
        // query runs.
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
                // Only the first history entry's uid is kept as the resume target.
                if (watchedHistory != null && !watchedHistory.isEmpty()) {
                    VideoPlayerActivity.setLastPlaybackPosition(VideoPlayerActivity.this, watchedHistory.get(0).getUid());
                    VideoPlayerActivity.setAdsPlayerReady(VideoPlayerActivity.this, true);
                    // The order of checks is autoResume, then no saved preference, then the saved
                    // preference; any stored value other than "startover", in any letter case,
                    // resumes.
                    if (autoResume) {
                        VideoPlayerActivity.updateWatchedHistory(VideoPlayerActivity.this, watchedHistory);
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
                                        VideoPlayerActivity.updateWatchedHistory(VideoPlayerActivity.this, watchedHistory);
                                    }

                                    @Override
                                    public void onNegativeClick(Dialog dialog) {
                                        VideoPlayerActivity.updateWatchedHistory(VideoPlayerActivity.this, null);
                                    }
                                });
                    } else {
                        // A saved "startover" choice plays from the beginning
                        VideoPlayerActivity.updateWatchedHistory(VideoPlayerActivity.this,
                                !MyApplication.getInstance().getPrefManager().getResumePreference().equalsIgnoreCase("startover")
                                        ? watchedHistory : null);
                    }

                } else {
                    // With no history, or when the query was skipped, playback starts from the
                    // beginning.
                    VideoPlayerActivity.setAdsPlayerReady(VideoPlayerActivity.this, false);
                    VideoPlayerActivity.updateWatchedHistory(VideoPlayerActivity.this, null);
                }
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final void saveWatchHistory() {
        // Catchup playback is never written to history, and an empty categoryName skips saving
        // too.
        if (whatFrom != null && whatFrom.equalsIgnoreCase("catchup")) {
            Log.e("VideoPlayerActivity123_", "collectAndStoreInfo: its catchup so not saving");
            return;
        }
        if (categoryName == null || categoryName.equalsIgnoreCase("")) return;
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... args) {
                // A ready flag means a history entry was found on load, so only its position is
                // updated, keyed by categoryName; a position of -1 is not stored. Otherwise a new
                // row is built from the static fields.
                if (VideoPlayerActivity.getAdsPlayerReady(VideoPlayerActivity.this)) {
                    long timeMs = VideoPlayerActivity.getPlaybackPositionMs(VideoPlayerActivity.this);
                    if (timeMs != -1)
                        PlaylistRepository.initInstance(VideoPlayerActivity.this).insertWatchedEpisodeByUid(categoryName, timeMs);

                } else {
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
            // ExoPlayer reports C.TIME_UNSET until the duration is known, and that value is shown
            // and saved as is.
            durationText.setText(getFormattedTime(player.getDuration()));
            savePosition(getFormattedTime(player.getDuration()), player.getDuration(), false);
        }

    }

    @Override
    public void onPurchasesError(int billingResponseCode, Throwable throwable) {
        // Only code 5 leaves the purchase status unchanged; every other code clears it.
        if (billingResponseCode != 5)
            MyApplication.getInstance().getPrefManager().setPurchaseStatus(false, "VideoPlayerActivity123_onPurchasesError ");

    }


    @SuppressLint("LongLogTag")
    public void startStatusPolling(Context context) {
        // Disposing any running poll keeps just one active; ticks come every 3 s on the io
        // scheduler and are handled on the main thread.
        if (liveDisposable != null) {
            liveDisposable.dispose();
            liveDisposable = null;
        }

        long INTERVAL_MS = 3000L;
        liveDisposable = EventStream.interval(INTERVAL_MS, TimeUnit.MILLISECONDS)
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(i -> logCurrentFocus(context, i));
    }

    public final void onControlFocusChange(View v, boolean hasFocus) {
        // Only gaining focus restarts the controls timer; losing focus leaves it running.
        if (hasFocus) {
            resetControlsTimer();
        }
    }

    public final void startCountdown() {
        // This is a one-shot tick after 1 s. countdownSeconds must be at least 1 on entry, because
        // only an exact 0 hides the buffering view.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                countdownSeconds--;
                VideoPlayerActivity.getWatchedPercentageText(VideoPlayerActivity.this).setText("" + countdownSeconds);
                // The progress drops 25 per tick, e.g. 100 goes to 75, 50, 25, 0; it is only
                // pushed while it is not negative.
                countdownMax = countdownMax - 25;
                if (countdownMax >= 0)
                    VideoPlayerActivity.getCircularProgressBar(VideoPlayerActivity.this).setProgressWithAnimation(countdownMax);

                if (countdownSeconds == 0) {
                    VideoPlayerActivity.getBufferingView(VideoPlayerActivity.this).setVisibility(View.GONE);
                } else {
                    VideoPlayerActivity.invokeUpdatePlayback(VideoPlayerActivity.this);
                }
            }
        }, 1000L);
    }

    public Disposable disposable4;

    public void startProgressSaving(String from) {
        // The old subscription is disposed first so only one timer feeds the tick handlers.
        if (disposable4 != null) disposable4.dispose();
        if (lastSavedPosition != -1) {
            // The period is a quarter of the saved position, e.g. 20000 ms gives a tick every 5000
            // ms; saved values of 1 to 3 give a zero period.
            final long INTERVAL_MS = lastSavedPosition / 4L;
            disposable4 = EventStream.interval(INTERVAL_MS, TimeUnit.MILLISECONDS)
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(i -> onCountdownTick(i));

        } else {
            final long INTERVAL_SECONDS = 5L;
            disposable4 = EventStream.interval(INTERVAL_SECONDS, TimeUnit.SECONDS)
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(i -> initAdsObservable(i));

        }
    }

    public int countdownSeconds, countdownMax;

    public final void cycleResizeMode(View view) {
        resetControlsTimer();
        // Removing the pending hide before posting it again leaves at most one hide, due 3 s from
        // the latest tap.
        hideHandler2.removeCallbacks(hideRunnable2);
        hideHandler2.postDelayed(hideRunnable2, 3000);
        // The modes cycle 1, 2, 3, 1 as Fill, Fit, Zoom. Any other currentPage value, including
        // the default 0, changes nothing. player must be non-null here, while adsPlayerVast may be
        // null.
        if (currentPage == 1) {
            aspectRatioText.setVisibility(View.VISIBLE);
            aspectRatioText.setText("Fill");
            if (adsPlayerVast != null)
                adsPlayerVast.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            currentPage = 2;
        } else if (currentPage == 2) {
            aspectRatioText.setVisibility(View.VISIBLE);
            aspectRatioText.setText("Fit");
            if (adsPlayerVast != null)
                adsPlayerVast.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            currentPage = 3;
        } else if (currentPage == 3) {
            aspectRatioText.setVisibility(View.VISIBLE);
            aspectRatioText.setText("Zoom");
            if (adsPlayerVast != null)
                adsPlayerVast.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            currentPage = 1;
        }
    }
}
