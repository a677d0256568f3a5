package com.zalnotec.androidx.videoplayer.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;
import com.bigsmoke.main.player.R;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.CatchupShowsFragment;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesListFragment;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.CircularProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.AdsEvents;
import annotations.KeepAnnotation;
import app.activity.BaseActivity;
import app.common.NavigationUtil;
import common.PlayerFactory;
import app.common.RequestNames;
import app.helper.CommonMethods;
import rx.Disposable;
import viewmodel.SettingsRepository;
import viewmodel.ViewModelFactory;

/**
 * Player screen built on a Media3 ExoPlayer. When an item ends it chains to the next series
 * episode or catch-up show by starting a new instance of itself and finishing this one.
 */
@KeepAnnotation
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener, AdsPlayerVast.OnPlayerEventChangeListener, AdsEvents.AdsEventListener, AdsPlayerVast.RecordLogs {

    public VideoPlayerActivity activity;
    public SettingsRepository eventObservable;
    /**
     * Static, so it outlives this activity and is shared by every instance. It is only overwritten
     * by a non-empty launch source.
     */
    public static String lastLaunchSource = "";
    public PlayerView playerView;
    public String whatFrom;
    public static String mediaName = "";
    public ArrayList<CatchupShowModel> catchupShows;
    public int catchUpPosition;
    public PlayerModel playerModel;
    public boolean autoResume;
    public static String mediaTitle = "", streamId = "";
    /**
     * -1 means no position has been saved. Because it is static, the next player instance still
     * sees the last saved value.
     */
    public static long lastSavedPosition = -1;
    public Disposable disposable;
    public int playlistPosition;
    public TextView currentTimeText;
    public ExoPlayer exoPlayer;
    public DefaultTrackSelector trackSelector;
    public View loadingView;

    public View adsTimerLayout;
    public TextView countdownText;
    public CircularProgressBar circularProgress;
    public int countdownSeconds;
    public int countdownMax;
    public Handler handler2;
    public ImageView rewindButton, focusImage, fastForwardButton;
    public SeekBar seekBar;
    public String playerType;
    public List<SeriesInfoModel.Episodes> episodeList;
    public ConnectionInfoModel connectionInfo;

    /**
     * Fills the fields that playback and chaining rely on. It must run before setupObservable,
     * which branches on whatFrom.
     */
    public final void readIntentData() {
        final Intent intent = getIntent();
        if (intent != null) {
            // Defaults to -1 when absent, so advancing after playback ends moves to index 0.
            catchUpPosition = intent.getIntExtra("catchUpPosition", -1);
            Log.e("VideoPlayerActivity123_", "getIntentData: currentCatchUpPosition:" + catchUpPosition);
            autoResume = intent.getBooleanExtra("isSwitchPlayer", false);
            // Get model
            playerModel = intent.getParcelableExtra("player_model");
            if (playerModel != null) {
                playerType = playerModel.getWhat();
                mediaName = playerModel.getMedia_name();
            }
            // A switched player passes its own type, which overrides the model's type. If that
            // type is missing or empty, the model's type is used.
            if (autoResume) {
                playerType = getIntent().getStringExtra("switchedPlayer");
                if (playerType == null || playerType.isEmpty())
                    playerType = playerModel.getWhat();
            }
            // Any failure here, such as a missing "bundledata" bundle making getBundleExtra return
            // null, is only logged. Fields assigned after the failing line keep their previous
            // values.
            try {
                // An absent extra becomes "" rather than null.
                whatFrom = intent.hasExtra("whatfrom") ? intent.getStringExtra("whatfrom") : "";
                playlistPosition = intent.getIntExtra("position", -1);
                streamId = intent.getStringExtra("Stream_ids");
                Bundle bundle = intent.getBundleExtra("bundledata");
                Gson gson = new Gson();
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
                        // For catch-up, the stream id passed in "Stream_ids" is replaced by the
                        // model's media URL.
                        streamId = playerModel.getMedia_url();
                    }
                }

            } catch (Exception e) {
                Log.e("VideoPlayerActivity123_", "bindData: catch:" + e);
            }
        }
    }

    public final void initializePlayer() {
        loadingView.setVisibility(View.VISIBLE); // Show loading

        // Get remote config
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

        // Use the "User-Agent" from the online header config, if there is one
        Map<String, String> headers = new HashMap<>();
        // The configured header is only added when its value is non-null, and its key can be
        // anything.
        if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
            headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
        }

        String userAgent;
        // HashMap keys are case-sensitive, so only a key spelled exactly "User-Agent" replaces the
        // fixed default agent.
        if (headers.containsKey("User-Agent")) {
            userAgent = headers.get("User-Agent");
        } else {
            userAgent = "Purple Exo Player";
        }

        PlayerFactory factory = new PlayerFactory();
        exoPlayer = factory.createPlayer(activity, playerView, userAgent);
        // The track selector is read from the same factory after createPlayer, so it belongs to
        // this player.
        trackSelector = factory.getTrackSelector();
        exoPlayer.addListener(new PlayerListener());

        // Passing true lets the player manage audio focus, pausing or ducking when another app
        // takes it.
        exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
        exoPlayer.setPlayWhenReady(true); // auto play

        if (playerView != null) {
            playerView.setPlayer(exoPlayer);
            playerView.ᠧᠮᠩ();
        }

        exoPlayer.prepare();
        handler2 = new Handler(); // call after prepare()
    }

    public final void startCountdown2() {
        countdownSeconds = 5;
        countdownMax = 100;
        adsTimerLayout.setVisibility(View.VISIBLE);
        // Shows the starting count before the first tick arrives.
        countdownText.setText("" + countdownSeconds);

        circularProgress.setProgressMax(100f);
        circularProgress.setRoundBorder(true);
        circularProgress.setStartAngle(360f);

        circularProgress.animateProgress(100f, 1000L);
        startCountdown();
    }

    /**
     * Runs on each ticker tick. It does nothing while playback is paused, so the seek bar freezes
     * and end detection stops.
     */
    public final void updateProgressAndAdvance(Long l) throws Exception {
        try {
            if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                focusImage.setImageResource(R.drawable.ic_pause);
                // The position is in milliseconds and is cast to int, which holds positions up to
                // about 24.8 days.
                seekBar.setProgress((int) exoPlayer.getCurrentPosition());
                currentTimeText.setText(getFormattedTime(exoPlayer.getCurrentPosition()));
                handleCurrentTime(getFormattedTime(exoPlayer.getCurrentPosition()), exoPlayer.getCurrentPosition(), false);
                String currentTime = getFormattedTime(exoPlayer.getCurrentPosition());
                String duration = getFormattedTime(exoPlayer.getDuration());

                // The end is detected when position and duration format to the same string, so it
                // fires within the last formatting unit before the real end. A duration that
                // formats to "00:00" never counts as ended.
                if (duration != null && currentTime != null && !duration.equalsIgnoreCase("00:00") && duration.equalsIgnoreCase(currentTime)) {
                    // Stops the ticker first so the end is handled only once.
                    if (disposable != null) disposable.dispose();
                    if (exoPlayer != null) {
                        // playWhenReady is true here, so this pauses and clears keep-screen-on.
                        togglePlayPause();
                        if (whatFrom.equalsIgnoreCase("seriesseasons")) {
                            // The index is advanced before the bounds check. After the last
                            // episode, the activity just finishes.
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

                                // Records the next episode as watched before it is launched.
                                MovieSeriesListFragment.insertWatchedEpisode(episode, connectionInfo, null, activity, playlistPosition);
                                String title = episode.getTitle();
                                PlayerModel playerModel = new PlayerModel();
                                playerModel.setMedia_name(title);
                                playerModel.setMedia_url(streamUrl);
                                playerModel.setUser_agent(null);
                                playerModel.setWhat(MyApplication.getInstance().getPrefManager().getWhat());

                                // play next video.
                                Intent intent1 = new Intent(activity, VideoPlayerActivity.class);
                                intent1.putExtra("player_model", playerModel);
                                intent1.putExtra("whatfrom", "seriesseasons");
                                intent1.putExtra("Stream_ids", streamid);
                                // Carries the switch flag and the current player type, so the next
                                // instance keeps using the same player.
                                intent1.putExtra("isSwitchPlayer", autoResume);
                                intent1.putExtra("isSwitchToVlc", false);
                                intent1.putExtra("switchedPlayer", getPlayerType());
                                intent1.putExtra("catchUpPosition", catchUpPosition);

                                Bundle bundle = new Bundle();
                                Gson gson = new Gson();
                                // Null entries are dropped before the list is stored.
                                List<SeriesInfoModel.Episodes> filterItems = new ArrayList<>();
                                for (int i = 0; i < episodeList.size(); i++) {
                                    if (episodeList.get(i) != null) {
                                        filterItems.add(episodeList.get(i));
                                    }
                                }

                                String mediaListString = gson.toJson(filterItems);
                                String connectionInfoModelString = gson.toJson(connectionInfo);
                                // The episode list travels through MyApplication rather than the
                                // intent. readIntentData reads it back when "whatfrom" is
                                // "seriesseasons".
                                MyApplication.getInstance().setMediaList(mediaListString);
                                bundle.putString("connectionInfoModel1", connectionInfoModelString);
                                intent1.putExtra("bundledata", bundle);
                                intent1.putExtra("position", playlistPosition);
                                startActivity(intent1);
                                finish();
                                // close current activity smoothly.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.finish();
                                    }
                                }, 1000L);
                            } else {
                                finish();
                            }
                        } else if (whatFrom.equalsIgnoreCase("catchup")) {
                            // catchupShows is only filled by setupObservable for catch-up
                            // launches. When it is null or empty, nothing happens here and the
                            // activity stays open.
                            if (catchupShows != null && !catchupShows.isEmpty()) {
                                catchUpPosition++;
                                Log.e("VideoPlayerActivity123_", "getIntentData: currentCatchUpPosition from exo:" + catchUpPosition);
                                if (catchupShows.size() > catchUpPosition) {
                                    CatchupShowModel movie = catchupShows.get(catchUpPosition);
                                    // A non-numeric timestamp throws here, and the outer catch
                                    // only prints it.
                                    long n1 = Long.parseLong(movie.getStart_timestamp());
                                    long n2 = Long.parseLong(movie.getStop_timestamp());
                                    // For example, start 1000 and stop 4600 give (4600 - 1000) /
                                    // 60 = 60.
                                    long duration1 = (n2 - n1) / 60;
                                    String fileName = UtilMethods.convertDate(movie.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm");
                                    String url = CatchupShowsFragment.buildCatchupUrl(activity.connectionInfo, movie, fileName, duration1);
                                    PlayerModel playerModel = new PlayerModel();
                                    playerModel.setMedia_name(movie.getProgramTitle());
                                    playerModel.setMedia_url(url);
                                    // The next show keeps the player type of this activity's
                                    // model.
                                    playerModel.setWhat(this.playerModel.getWhat());
                                    // play next video.
                                    Intent intent1 = new Intent(activity, VideoPlayerActivity.class);
                                    intent1.putExtra("player_model", playerModel);
                                    intent1.putExtra("whatfrom", "catchup");
                                    Bundle bundle = new Bundle();
                                    Gson gson = new Gson();
                                    String connectionInfoModelString = gson.toJson(activity.connectionInfo);
                                    bundle.putString("connectionInfoModel1", connectionInfoModelString);
                                    intent1.putExtra("bundledata", bundle);
                                    intent1.putExtra("Stream_ids", movie.getStream_id());
                                    intent1.putExtra("catchUpPosition", catchUpPosition);
                                    activity.startActivity(intent1);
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
     * Ad handling errors are printed and swallowed so they don't reach the ticker.
     */
    public final void onCountdownTick(Long l) throws Exception {
        try {
            handleVastAdsNew();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pausing clears keep-screen-on and stops the ticker. Resuming sets the flag again but does
     * not restart the ticker.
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

    public final void seekBackward() {
        // Rewinding is skipped while the duration is 0.
        if (exoPlayer != null && exoPlayer.getDuration() != 0) {
            int skip = (int) exoPlayer.getCurrentPosition() - 10000; // Rewind 10 sec
            exoPlayer.seekTo(skip);
            rewindButton.requestFocus();
        }
    }

    public final void seekForward() {
        if (exoPlayer != null) {
            exoPlayer.seekTo((int) exoPlayer.getCurrentPosition() + 30000); // skip 30 sec
            fastForwardButton.requestFocus();
        }
    }

    /**
     * The context must be an Activity. Any other type throws inside the try and is only printed.
     */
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

    /**
     * Any control that gains focus restarts the hide timer. Losing focus does nothing.
     */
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
     * whatFrom must already be set, or the catch-up list is never loaded.
     */
    public final void setupObservable() {
        Log.e("VideoPlayerActivity123_", "setupObservable: called...1");
        ViewModelProvider.Factory factory = new ViewModelFactory();
        ViewModelProvider provider = new ViewModelProvider(this, factory);
        eventObservable = provider.get(SettingsRepository.class);

        Log.e("VideoPlayerActivity123_", "setupObservable: called...2" + whatFrom);
        if (whatFrom != null && !whatFrom.isEmpty()) {
            if (whatFrom.equalsIgnoreCase("catchup")) {
                Log.e("VideoPlayerActivity123_", "setupObservable: called...3");
                if (MyApplication.getInstance().getCatchupList() != null) {
                    // The shared catch-up list is copied into a new list, so later changes to the
                    // shared list's contents don't alter this one.
                    catchupShows = new ArrayList<>();
                    catchupShows.addAll(MyApplication.getInstance().getCatchupList());
                    Log.e("VideoPlayerActivity123_", "setupObservable: mList:" + catchupShows.size());
                }
            }
        }
    }

    public void showExitDialog() {
        final Dialog dialog = new Dialog(activity, R.style.ThemeDialog);
        dialog.setContentView(R.layout.vlc_dialog_exit);
        TextView text = dialog.findViewById(R.id.text_exit);
        TextView btnYes = dialog.findViewById(R.id.btn_yes);
        TextView btnNo = dialog.findViewById(R.id.btn_no);
        btnNo.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The overlay is refreshed before the activity is finished.
        btnYes.setOnClickListener(v -> {
            dialog.dismiss();
            refreshOverlay(VideoPlayerActivity.this);
            getActivity(VideoPlayerActivity.this).finish();
        });
        // Stretches the dialog window to the full screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    public void savePosition(String formattedTime, long millis, boolean isVlcElements) {
        // Only positive positions are saved. Zero or negative values keep the previous save, and
        // mediaTitle receives the milliseconds as text.
        if (millis > 0) {
            lastSavedPosition = millis;
            mediaTitle = String.valueOf(millis);
        }
    }

    public boolean isLivePlayer() {
        // The comparison ignores case, and a null type is never live.
        return playerType != null && playerType.equalsIgnoreCase(RequestNames.LIVE);
    }
}
