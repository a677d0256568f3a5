package com.zalnotec.androidx.videoplayer.activities;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.fof.android.vlcplayer.VLCPlayer;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.CatchupShowsFragment;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesListFragment;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.purple.player.media.PurpleVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;
import billing.BillingManager;

import app.helper.CommonMethods;

import app.activity.BaseActivity;

import mediautil.KeepAnnotation;
import mediautil.MediaUriUtils;

/**
 * Hosts three playback paths in one screen: VLC, the IJK-based PurpleVideoView and ExoPlayer.
 * playMedia picks one per call, and every path relaunches this same activity to move to the next
 * item or to switch player.
 */
@KeepAnnotation
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener, AdsPlayerVast.OnPlayerEventChangeListener, BillingManager.BillingErrorListener, AdsPlayerVast.RecordLogs {
    /**
     * These are static, so they outlive any one instance. Each playMedia call that gets past the
     * null checks overwrites mediaUrl, adsEnabledFlag, episodeId and mediaName for every reader.
     */
    public static String streamId = "", mediaUrl = "", mediaName = "", episodeId = "", adsEnabledFlag = "";
    public static long connectionId = -1;
    public PlayerModel playerModel;
    public Handler handler2;
    public boolean adBuffering;
    public PlayerView playerView;
    public VLCPlayer vlcPlayer;
    public ImageView focusImage;
    public ExoPlayer exoPlayer;
    public ConnectionInfoModel connectionInfo;
    public SeekBar seekBar;
    public View loadingView;
    public String whatFrom;
    public ArrayList<CatchupShowModel> catchupShows;
    public PurpleVideoView purpleVideoView;
    public Runnable progressUpdateRunnable;
    public int catchUpPosition;
    public boolean autoResume;
    public TextView mediaNameText;

    /**
     * Does nothing if playerModel or its media URL is null. Only the first history entry is used.
     * Its played length must be a decimal millisecond string, because Long.parseLong throws on
     * anything else, and the resume target is that value minus 2000, so a saved 90000 seeks to
     * 88000.
     */
    public final void playMedia(List<WatchedVodSeriesHistoryTimeModel> history) {
        // Computed once so each resume check below can call history.get(0) without its own null or
        // empty check.
        boolean isHistory = history != null && !history.isEmpty();

        if (playerModel == null) return;

        MyApplication.getInstance().getPrefManager().loadPreferences();
        RemoteConfigModel remote = MyApplication.getRemoteConfig();

        Map<String, String> headers = new HashMap<>();

        // Header precedence: the model's own user agent (trimmed) wins. Otherwise the remote
        // config header is used only when its value is non-null, under whatever key it gives. With
        // neither, the map stays empty.
        if (!TextUtils.isEmpty(playerModel.getUser_agent())) {
            headers.put("User-Agent", playerModel.getUser_agent().trim());
        } else if (remote != null && remote.getOnlineHeaderValue() != null) {
            headers.put(remote.getOnlineHeaderKey(), remote.getOnlineHeaderValue());
        }
        UtilMethods.logDebug("VideoPlayerActivity123__useragent", String.valueOf(headers));


        // The VLC and IJK paths use this local copy. The ExoPlayer path reads getMedia_url()
        // again.
        String media_url = playerModel.getMedia_url();
        UtilMethods.logDebug("VideoPlayerActivity123__url", String.valueOf(playerModel.getMedia_url()));
        if (playerModel.getMedia_url() == null) return;

        mediaUrl = playerModel.getMedia_url();
        // Plain substring tests anywhere in the URL. A URL containing both "movie" and "series"
        // sets both flags to "true".
        adsEnabledFlag = mediaUrl.contains("movie") ? "true" : "false";
        episodeId = mediaUrl.contains("series") ? "true" : "false";

        // With no connectionInfo, connectionId keeps the value from an earlier call, or -1.
        if (connectionInfo != null) connectionId = connectionInfo.getUid();

        mediaName = playerModel.getMedia_name();

        if (isVlcPlayerType()) {
            vlcPlayer.setVisibility(View.VISIBLE);
            if (purpleVideoView != null) purpleVideoView.setVisibility(View.GONE);
            vlcPlayer.initPlayer(vlcPlayer, null, false);
            vlcPlayer.setLiveContent(false);
            // whatFrom is dereferenced here, so it must be set before this branch runs.
            vlcPlayer.setIsCatchup(whatFrom.equalsIgnoreCase("catchup"));
            loadingView.setVisibility(View.GONE);

            vlcPlayer.setSource(Uri.parse(media_url), headers, new VLCPlayer.VlcEventChangeListener() {
                @Override
                public void onPlaying(Object... obj) {
                    // Resume from the saved position once, two seconds early
                    if (isHistory && history.get(0).getCurrentlyplayedlength() != null) {
                        if (!history.get(0).getCurrentlyplayedlength().equalsIgnoreCase("")) {
                            if (getVlcPlayer(VideoPlayerActivity.this).mMediaPlayer != null) {
                                // adBuffering works as a one-shot latch for the resume seek. It is
                                // set before seeking, so later onPlaying calls in this instance
                                // never seek again.
                                if (!isAdBuffering(VideoPlayerActivity.this)) {
                                    setAdBuffering(VideoPlayerActivity.this, true);
                                    getVlcPlayer(VideoPlayerActivity.this).mMediaPlayer.setTime(Long.parseLong(history.get(0).getCurrentlyplayedlength()) - 2000);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onStarted() {
                    startPlaybackFrom(VideoPlayerActivity.this, "VLC ");
                }

                @Override
                public void onStopped() {
                    Log.e("VideoPlayerActivity123_", "OnStopped: called");
                }

                @Override
                public void onExit() {
                    refreshOverlay(VideoPlayerActivity.this);

                }

                @Override
                public void onSwitchPlayer() {
                    refreshOverlay(VideoPlayerActivity.this);
                    if (getEpisodesAdapter(VideoPlayerActivity.this) != null)
                        getEpisodesAdapter(VideoPlayerActivity.this).dispose();
                    if (getVlcPlayer(VideoPlayerActivity.this) != null) {
                        // Relaunches this activity with the same model, source tag, stream id,
                        // catch-up position and episode index. The connection info travels as JSON
                        // under "connectionInfoModel1". finish() follows so that only the new
                        // instance remains.
                        Intent switchIntent = new Intent(getActivity(VideoPlayerActivity.this), VideoPlayerActivity.class);
                        switchIntent.putExtra("player_model", getPlayerModel(VideoPlayerActivity.this));
                        switchIntent.putExtra("whatfrom", getSeriesTitle(VideoPlayerActivity.this));
                        switchIntent.putExtra("isSwitchPlayer", true);
                        switchIntent.putExtra("Stream_ids", streamId);
                        switchIntent.putExtra("isSwitchToVlc", false);
                        switchIntent.putExtra("switchedPlayer", getPlayerType());
                        switchIntent.putExtra("catchUpPosition", catchUpPosition);
                        Gson gson3 = new Gson();
                        Bundle args1 = new Bundle();
                        String modelStrUpdated = gson3.toJson(getConnectionInfo(VideoPlayerActivity.this));
                        args1.putString("connectionInfoModel1", modelStrUpdated);

                        switchIntent.putExtra("bundledata", args1);
                        switchIntent.putExtra("position", getSelectedEpisodeIndex(VideoPlayerActivity.this));

                        startActivity(switchIntent);
                        finish();
                    }
                }

                @Override
                public void RunningTime(String in_minutes, long in_miliis) {
                    handleCurrentTime(in_minutes, in_miliis, true);

                }

                @Override
                public void TotalTime(String in_minutes, long in_miliis) {
                    savePosition(in_minutes, in_miliis, true);
                }

                @Override
                public void onVOut() {

                }

                @Override
                public void onEndReached() {

                    try {
                        // Ended with at least five seconds left: only store the watched position
                        if (getVlcPlayer(VideoPlayerActivity.this) != null && (getVlcPlayer(VideoPlayerActivity.this).getEndtime() - getVlcPlayer(VideoPlayerActivity.this).getCurrentProgress() >= 5000)) {
                            updateWatchedHistory(VideoPlayerActivity.this, history);
                            return;
                        }
                    } catch (Exception e) {
                    }

                    // The source tag decides what follows the end. "seriesseasons" moves to the
                    // next episode, "catchup" to the next show, and anything else closes the
                    // player.
                    if (getSeriesTitle(VideoPlayerActivity.this).equalsIgnoreCase("seriesseasons")) {
                        // The index is raised before the bounds check. Past the last episode the
                        // activity just finishes, with the index already one beyond the list.
                        setSelectedEpisodeIndex(VideoPlayerActivity.this, getSelectedEpisodeIndex(VideoPlayerActivity.this) + 1);
                        if (getEpisodes(VideoPlayerActivity.this).size() > getSelectedEpisodeIndex(VideoPlayerActivity.this)) {
                            getVlcPlayer(VideoPlayerActivity.this);
                            String videoUrl = "";
                            String showTitle = "";
                            String stream_id = "";
                            SeriesInfoModel.Episodes episodesList = (SeriesInfoModel.Episodes) getEpisodes(VideoPlayerActivity.this).get(getSelectedEpisodeIndex(VideoPlayerActivity.this));
                            // A series id containing "http" is taken as a direct URL and doubles
                            // as the stream id. Otherwise the URL is built from the episode id and
                            // container extension.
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
                            // The next episode is recorded as watched before its player is
                            // launched.
                            MovieSeriesListFragment.insertWatchedEpisode(episodes, getConnectionInfo(VideoPlayerActivity.this),
                                    null, getActivity(VideoPlayerActivity.this), getSelectedEpisodeIndex(VideoPlayerActivity.this));
                            showTitle = episodesList.getTitle();
                            PlayerModel uiData = new PlayerModel();
                            uiData.setMedia_name(showTitle);
                            uiData.setMedia_url(videoUrl);
                            // A null user agent makes the new instance fall back to the remote
                            // config header.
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
                            Gson gson2 = new Gson();
                            // Null entries are dropped. The list reaches the next instance through
                            // MyApplication.setMediaList as JSON, not through the intent.
                            List<SeriesInfoModel.Episodes> episodesListNew = new ArrayList<>();
                            for (int i = 0; i < getEpisodes(VideoPlayerActivity.this).size(); i++) {
                                if (getEpisodes(VideoPlayerActivity.this).get(i) != null) {
                                    SeriesInfoModel.Episodes episodesList2 = (SeriesInfoModel.Episodes) getEpisodes(VideoPlayerActivity.this).get(i);
                                    episodesListNew.add(episodesList2);
                                }
                            }
                            String myJson2 = gson2.toJson(episodesListNew);
                            Bundle args2 = new Bundle();
                            String modelStrUpdated2 = gson2.toJson(getConnectionInfo(VideoPlayerActivity.this));
                            MyApplication.getInstance().setMediaList(myJson2);
                            args2.putString("connectionInfoModel1", modelStrUpdated2);

                            player.putExtra("bundledata", args2);
                            player.putExtra("position", getSelectedEpisodeIndex(VideoPlayerActivity.this));
                            startActivity(player);
                            finish();
                        } else {
                            finish();
                        }

                    } else if (getSeriesTitle(VideoPlayerActivity.this).equalsIgnoreCase("catchup")) {
                        // With a null or empty show list nothing happens here and the activity
                        // stays open.
                        if (catchupShows != null && !catchupShows.isEmpty()) {
                            // The position is raised before the bounds check. Past the last show
                            // the activity finishes without starting anything.
                            catchUpPosition++;

                            if (catchupShows.size() > catchUpPosition) {
                                CatchupShowModel catchupShow = catchupShows.get(catchUpPosition);
                                // Both timestamps must parse as decimal longs, or parseLong throws
                                // inside the callback.
                                long startTimestamp = Long.parseLong(catchupShow.getStart_timestamp());
                                long stopTimestamp = Long.parseLong(catchupShow.getStop_timestamp());
                                long duration = stopTimestamp - startTimestamp;
                                // Integer division truncates: a gap of 3600 gives 60, and a gap of
                                // 3599 gives 59.
                                duration /= 60;
                                String showTitle = catchupShow.getProgramTitle();
                                // The start string must match "yyyy-MM-dd HH:mm:ss". It is
                                // rewritten as "yyyy-MM-dd:HH-mm" for the catch-up URL.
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
                                // The next show is started before finish() below, so the new
                                // player exists before this one closes.
                                getActivity(VideoPlayerActivity.this).startActivity(player);

                            }
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
            });
            // Set after setSource, once the VLC listener is attached.
            vlcPlayer.getMediaNameTextView().setText(playerModel.getMedia_name());
        } else if (isLivePlayer()) {
            if (vlcPlayer != null) vlcPlayer.setVisibility(View.GONE);
            purpleVideoView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            purpleVideoView.getMediaNameTextView().setText(playerModel.getMedia_name());
            // Only a header stored under "User-Agent" reaches IJK. A remote config header under
            // another key is dropped, and the literal default is sent instead.
            String mUserAgent = headers.containsKey("User-Agent") ? headers.get("User-Agent") : "Purple IJK Player";

            purpleVideoView.setVideoPath(media_url, mUserAgent);
            purpleVideoView.start();
            purpleVideoView.enableSwitchPlayer(true);
            purpleVideoView.enableAudioTracks(false);
            purpleVideoView.enableBackwardButton(true);
            purpleVideoView.enableForwardButton(true);
            purpleVideoView.enableSubTitle(true);

            purpleVideoView.setPlayerListener(new PurpleVideoView.PurpleListener() {
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> onPrepared: called");

                    // startPlaybackFrom runs on every prepare. The resume seek below runs only
                    // once because of the adBuffering latch.
                    startPlaybackFrom(VideoPlayerActivity.this, "IJK ");
                    // Resume from the saved position once, two seconds early
                    if (isHistory && history.get(0).getCurrentlyplayedlength() != null) {
                        if (!history.get(0).getCurrentlyplayedlength().equalsIgnoreCase("")) {
                            if (!isAdBuffering(VideoPlayerActivity.this)) {
                                setAdBuffering(VideoPlayerActivity.this, true);
                                purpleVideoView.getMediaPLayer().seekTo(Long.parseLong(history.get(0).getCurrentlyplayedlength()) - 2000);
                            }
                        }
                    }
                }

                @Override
                public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> onBufferingUpdate: called");

                }

                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> onCompletion: called");
                    String currentTime = com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime(purpleVideoView.getCurrentPosition());
                    String totalTime = com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime(purpleVideoView.getDuration());

                    Log.e("VideoPlayerActivity123_", "OnEndedReached: getCurrentProgress:" + purpleVideoView.getCurrentPosition());
                    Log.e("VideoPlayerActivity123_", "OnEndedReached: getCurrentProgress====:" + com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime(purpleVideoView.getCurrentPosition()));
                    Log.e("VideoPlayerActivity123_", "OnEndedReached: getEndtime:" + purpleVideoView.getDuration());
                    Log.e("VideoPlayerActivity123_", "OnEndedReached: getEndtime:==" + com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime(purpleVideoView.getDuration()));
                    // The formatted times are compared only for logging, and the outcome does not
                    // change the flow.
                    if (!currentTime.equalsIgnoreCase(totalTime)) {
                        Log.e("VideoPlayerActivity123_", "OnEndedReached: ");
                    }

                    Log.e("VideoPlayerActivity123_", "OnEndedReached: pos before:" + getSelectedEpisodeIndex(VideoPlayerActivity.this));

                    Log.e("VideoPlayerActivity123_", "OnEndedReached: pos after:" + getSelectedEpisodeIndex(VideoPlayerActivity.this));

                    // Unlike the VLC path, there is no remaining-time check here, so every
                    // completion advances or closes.
                    if (getSeriesTitle(VideoPlayerActivity.this).equalsIgnoreCase("seriesseasons")) {
                        setSelectedEpisodeIndex(VideoPlayerActivity.this, getSelectedEpisodeIndex(VideoPlayerActivity.this) + 1);
                        // When the next index is past the end, only the log lines run, and
                        // finish() below still closes the player.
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
                            player.putExtra("isswitchplayer", autoResume);
                            player.putExtra("isswitchtovlc", true);
                            player.putExtra("switchedPlayer", getPlayerType());
                            player.putExtra("catchUpPosition", catchUpPosition);
                            Gson gson2 = new Gson();

                            List<SeriesInfoModel.Episodes> episodesListNew = new ArrayList<>();
                            for (int i = 0; i < getEpisodes(VideoPlayerActivity.this).size(); i++) {
                                if (getEpisodes(VideoPlayerActivity.this).get(i) != null) {
                                    SeriesInfoModel.Episodes episodesList2 = (SeriesInfoModel.Episodes) getEpisodes(VideoPlayerActivity.this).get(i);
                                    episodesListNew.add(episodesList2);
                                }
                            }
                            Log.e("VideoPlayerActivity123_", "OnEndedReached: .............3");
                            String myJson2 = gson2.toJson(episodesListNew);
                            Bundle args2 = new Bundle();
                            String modelStrUpdated2 = gson2.toJson(getConnectionInfo(VideoPlayerActivity.this));
                            MyApplication.getInstance().setMediaList(myJson2);
                            args2.putString("connectionInfoModel1", modelStrUpdated2);

                            player.putExtra("bundledata", args2);
                            player.putExtra("position", getSelectedEpisodeIndex(VideoPlayerActivity.this));
                            startActivity(player);

                        } else {
                            Log.e("VideoPlayerActivity123_", "OnEndedReached: .............5");
                            Log.e("VideoPlayerActivity123_", "OnEndedReached: else");
                        }
                        // Reached after both the launch and the end-of-list case, so this instance
                        // always closes on a series completion.
                        finish();
                    } else if (getSeriesTitle(VideoPlayerActivity.this).equalsIgnoreCase("catchup")) {
                        // Same catch-up advance as the VLC path. A null or empty list leaves the
                        // activity open.
                        if (catchupShows != null && !catchupShows.isEmpty()) {
                            catchUpPosition++;
                            // The position is raised before the bounds check. Past the last show
                            // the activity finishes without starting anything.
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

                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> onError: called");

                    // Returning false reports the error as not handled by this listener.
                    return false;
                }

                @Override
                public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> onInfo: called");
                    return false;
                }

                @Override
                public void RunningTime(String in_minutes, long in_miliis) {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> RunningTime: called");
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
                    refreshOverlay(VideoPlayerActivity.this);

                }

                @Override
                public void onSwitchPlayer() {
                    Log.e("VideoPlayerActivity123_", "MY IJK-> onSwitchPlayer: called");
                    refreshOverlay(VideoPlayerActivity.this);
                    if (getEpisodesAdapter(VideoPlayerActivity.this) != null)
                        getEpisodesAdapter(VideoPlayerActivity.this).dispose();
                    if (purpleVideoView != null) {
                        Intent switchIntent = new Intent(getActivity(VideoPlayerActivity.this), VideoPlayerActivity.class);
                        switchIntent.putExtra("player_model", getPlayerModel(VideoPlayerActivity.this));
                        switchIntent.putExtra("whatfrom", getSeriesTitle(VideoPlayerActivity.this));
                        switchIntent.putExtra("isSwitchPlayer", true);
                        switchIntent.putExtra("Stream_ids", streamId);
                        switchIntent.putExtra("isSwitchToVlc", false);
                        switchIntent.putExtra("switchedPlayer", getPlayerType());
                        switchIntent.putExtra("catchUpPosition", catchUpPosition);
                        Gson gson3 = new Gson();
                        Bundle args1 = new Bundle();
                        String modelStrUpdated = gson3.toJson(getConnectionInfo(VideoPlayerActivity.this));
                        args1.putString("connectionInfoModel1", modelStrUpdated);

                        switchIntent.putExtra("bundledata", args1);
                        switchIntent.putExtra("position", getSelectedEpisodeIndex(VideoPlayerActivity.this));

                        startActivity(switchIntent);
                        finish();
                    }


                }

                @Override
                public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {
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
            mediaNameText.setText(playerModel.getMedia_name());
            if (vlcPlayer != null) vlcPlayer.setVisibility(View.GONE);
            if (purpleVideoView != null) purpleVideoView.setVisibility(View.GONE);
            if (playerView != null) playerView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);

            // The player is created lazily on first use and then reused by later calls on this
            // instance.
            if (exoPlayer == null) {
                initializePlayer();
            }
            // Play-when-ready is set before prepare, so playback starts as soon as the item is
            // ready.
            exoPlayer.setPlayWhenReady(true);
            focusImage.requestFocus();
            resetControlsTimer();

            Uri videoUri = Uri.parse(playerModel.getMedia_url());

            // The MIME type is inferred from the URI alone, without a separate type hint.
            String mimeType = MediaUriUtils.getMimeType(MediaUriUtils.inferContentType(videoUri, null));
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.ᠻ᠖ᠼ(videoUri)
                    .ᠠᠡᠨ(new MediaMetadata.Builder().ᠳᠳᠰ("tesss").ᠧᠮᠩ())
            .ᠡᠹᠶ(mimeType);
            exoPlayer.setMediaItem(mediaItemBuilder.ᠠᠴᠯ(), true);
            exoPlayer.prepare();
            if (playerView != null) playerView.ᠧᠮᠩ();
            // Resume from the saved position once, two seconds early
            if (isHistory && history.get(0).getCurrentlyplayedlength() != null) {
                if (!history.get(0).getCurrentlyplayedlength().equalsIgnoreCase("")) {
                    if (exoPlayer != null) {
                        if (!adBuffering) {
                            adBuffering = true;
                            if (exoPlayer != null) {
                                exoPlayer.seekTo(Long.parseLong(history.get(0).getCurrentlyplayedlength()) - 2000);
                                // Removing before posting keeps at most one progress update
                                // pending. The 200 ms delay lets the UI pick up the new position
                                // soon after the seek.
                                handler2.removeCallbacks(progressUpdateRunnable);
                                handler2.postDelayed(progressUpdateRunnable, 200);
                                resetControlsTimer();
                            }
                        }
                    }
                }
            }

            // The listener is replaced on every playMedia call that takes this path.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags seek. Programmatic progress updates arrive with fromUser
                    // false, so they do not loop back into seeks.
                    if (fromUser) {
                        if (getExoPlayer(VideoPlayerActivity.this) != null) {
                            // The bar value is passed straight to seekTo as milliseconds, so the
                            // bar's range must be in milliseconds.
                            getExoPlayer(VideoPlayerActivity.this).seekTo(progress);
                            // Same single-pending-update rule as the resume seek: cancel, then
                            // repost 200 ms later.
                            getHandler(VideoPlayerActivity.this).removeCallbacks(getProgressUpdateRunnable(VideoPlayerActivity.this));
                            getHandler(VideoPlayerActivity.this).postDelayed(getProgressUpdateRunnable(VideoPlayerActivity.this), 200);
                            refreshProgress(VideoPlayerActivity.this);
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

}
