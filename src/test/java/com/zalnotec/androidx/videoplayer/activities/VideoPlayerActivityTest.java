package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import org.robolectric.RuntimeEnvironment;

import app.common.RequestNames;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppDatabase.clearInstance();
    }

    @After
    public void tearDown() throws Exception {
        AppDatabase.getInstance(context).close();
        AppDatabase.clearInstance();
        if (server != null) server.shutdown();
    }

    private MockWebServer server;
    private ConnectionInfoModel connection;

    /** Serves the stand-in's two-second clip for every stream path, and a connection to it. */
    private void serveClip() throws Exception {
        byte[] clip = Files.readAllBytes(Paths.get("stubs/server/data/media/sample.mp4"));
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("Content-Type", "video/mp4").setBody(new Buffer().write(clip));
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getPort();
        connection = new ConnectionInfoModel();
        connection.setUid(AppDatabase.initInstance(context).insertConnectionSimple("Home", base));
        connection.setDomain_url(base);
        connection.setType("xstream");
        connection.setUsername("user");
        connection.setPassword("pass");
    }

    /** The player as the movie and episode screens start it, with the player the settings name. */
    private Intent playerIntent(String streamId, String whatFrom) {
        PlayerModel model = new PlayerModel();
        model.setMedia_url(connection.getDomain_url() + "/" + ("movie".equals(whatFrom) ? "movie" : "series") + "/user/pass/" + streamId + ".mp4");
        model.setMedia_name("Clip " + streamId);
        model.setWhat(RequestNames.EXTERNAL_PLAYER_ONE);
        Bundle bundle = new Bundle();
        bundle.putString("connectionInfoModel1", new Gson().toJson(connection));
        return new Intent(context, VideoPlayerActivity.class)
                .putExtra("player_model", model)
                .putExtra("whatfrom", whatFrom)
                .putExtra("Stream_ids", streamId)
                .putExtra("bundledata", bundle);
    }

    /** Runs the main looper, its clock going with real time, until the condition holds or 10 s pass. */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    private static boolean playing(VideoPlayerActivity activity) {
        ExoPlayer player = VideoPlayerActivity.getExoPlayer(activity);
        return player != null && player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
    }

    /**
     * Started as the movie screens start it (the connection as JSON in "bundledata"), the player
     * looks up the watch history and, with none stored, hands ExoPlayer the model's stream URL.
     */
    @Test
    public void playerPreparesTheGivenUrl() throws Exception {
        PlaylistRepository repository = AppDatabase.initInstance(context);
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setUid(repository.insertConnectionSimple("Home", "http://127.0.0.1:8080"));
        connection.setDomain_url("http://127.0.0.1:8080");
        PlayerModel model = new PlayerModel();
        model.setMedia_url("http://127.0.0.1:8080/movie/user/pass/42.mp4");
        model.setMedia_name("Movie 42");
        model.setWhat(RequestNames.EXTERNAL_PLAYER_ONE);
        Bundle bundle = new Bundle();
        bundle.putString("connectionInfoModel1", new Gson().toJson(connection));
        Intent intent = new Intent(context, VideoPlayerActivity.class)
                .putExtra("player_model", model)
                .putExtra("whatfrom", "movie")
                .putExtra("Stream_ids", "42")
                .putExtra("bundledata", bundle);

        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity activity = controller.get();
        // the history lookup runs in the background; playback starts from its result
        long end = System.currentTimeMillis() + 10_000;
        while (VideoPlayerActivity.getExoPlayer(activity).getCurrentMediaItem() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        MediaItem item = VideoPlayerActivity.getExoPlayer(activity).getCurrentMediaItem();
        assertNotNull(item);
        assertEquals("http://127.0.0.1:8080/movie/user/pass/42.mp4", item.localConfiguration.uri.toString());
        controller.pause().stop().destroy();
    }

    /** A movie's play/pause button pauses and resumes it, and the fast-forward key seeks ahead. */
    @Test
    public void movieControlsPauseResumeAndSeek() throws Exception {
        serveClip();
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, playerIntent("42", "movie")).setup();
        VideoPlayerActivity activity = controller.get();
        assertTrue(await(() -> playing(activity)));
        ExoPlayer player = VideoPlayerActivity.getExoPlayer(activity);

        activity.findViewById(R.id.btn_playPause_player_extra).performClick();
        assertFalse(player.getPlayWhenReady());
        activity.findViewById(R.id.btn_playPause_player_extra).performClick();
        assertTrue(player.getPlayWhenReady());
        long before = player.getCurrentPosition();
        activity.onKeyDown(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD));
        assertTrue(player.getCurrentPosition() > before);
        controller.pause().stop().destroy();
    }

    /** Leaving the player after watching saves the position; playing the movie again asks whether to resume. */
    @Test
    public void secondPlayOffersToResumeWhereTheFirstLeftOff() throws Exception {
        serveClip();
        ActivityController<VideoPlayerActivity> first = Robolectric.buildActivity(VideoPlayerActivity.class, playerIntent("42", "movie")).setup();
        assertTrue(await(() -> playing(first.get())));
        assertTrue(await(() -> VideoPlayerActivity.getExoPlayer(first.get()).getCurrentPosition() >= 1000));
        first.get().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        PlaylistRepository repository = AppDatabase.initInstance(context);
        assertTrue(await(() -> !repository.getWatchedVodHistoryByStream(connection.getUid(), "42").isEmpty()));
        WatchedVodSeriesHistoryTimeModel saved = repository.getWatchedVodHistoryByStream(connection.getUid(), "42").get(0);
        assertTrue(Long.parseLong(saved.getCurrentlyplayedlength()) > 0);
        first.pause().stop().destroy();

        ActivityController<VideoPlayerActivity> second = Robolectric.buildActivity(VideoPlayerActivity.class, playerIntent("42", "movie")).setup();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(context.getString(R.string.resume_instruction), message.getText().toString());
        second.pause().stop().destroy();
    }

    /** At the end of an episode the player starts the next one of the season's list. */
    @Test
    public void episodeEndStartsTheNextEpisode() throws Exception {
        serveClip();
        List<SeriesInfoModel.Episodes> episodes = seasonOne();
        // the episode screens hand the season's list over through the application
        MyApplication.getInstance().setMediaList(new Gson().toJson(episodes));
        MyApplication.getInstance().getPrefManager().setSeriesPlayer(RequestNames.EXTERNAL_PLAYER_ONE);
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class,
                playerIntent("50011", "seriesseasons").putExtra("position", 0)).setup();
        VideoPlayerActivity activity = controller.get();

        assertTrue(await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("50012", next.getStringExtra("Stream_ids"));
        assertEquals(1, next.getIntExtra("position", -1));
        PlayerModel model = next.getParcelableExtra("player_model");
        assertEquals(connection.getDomain_url() + "/series/user/pass/50012.mp4", model.getMedia_url());
        controller.pause().stop().destroy();
    }

    /** The switch button reopens a movie playing on ExoPlayer on the other player, VLC. */
    @Test
    public void switchButtonReopensTheMovieOnVlc() throws Exception {
        serveClip();
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, playerIntent("42", "movie")).setup();
        assertTrue(await(() -> playing(controller.get())));
        controller.get().findViewById(R.id.btn_switch_to_player_exo).performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        ActivityController<VideoPlayerActivity> switched = Robolectric.buildActivity(VideoPlayerActivity.class, next).setup();
        assertTrue(switched.get().isVlcPlayerType());
        switched.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    /** A stream that never plays is retried a limited number of times, then the error is shown. */
    @Test
    public void unplayableStreamStopsRetryingAndShowsTheError() throws Exception {
        serveClip();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("not a video");
            }
        });
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, playerIntent("42", "movie")).setup();
        assertTrue(await(() -> ShadowToast.getTextOfLatestToast() != null));
        controller.pause().stop().destroy();
    }

    /** Season 1 of series 5001 as the series screens load it: episodes 50011 and 50012. */
    public static List<SeriesInfoModel.Episodes> seasonOne() {
        List<SeriesInfoModel.Episodes> episodes = new ArrayList<>();
        for (String id : new String[]{"50011", "50012"}) {
            SeriesInfoModel.Episodes episode = new SeriesInfoModel.Episodes();
            episode.setId(id);
            episode.setSeries_id("5001");
            episode.setName("Episode " + id);
            episode.setTitle("Episode " + id);
            episode.setSeason("1");
            episode.setContainer_extension("mp4");
            episodes.add(episode);
        }
        return episodes;
    }

    /** Times on the seek bar round to the nearest second and drop the hours under one hour. */
    @Test
    public void formattedTimeRoundsToSeconds() {
        assertEquals("00:59", VideoPlayerActivity.getFormattedTime(59_499));
        assertEquals("01:00", VideoPlayerActivity.getFormattedTime(59_500));
        assertEquals("1:02:06", VideoPlayerActivity.getFormattedTime(3_725_600));
    }
}
