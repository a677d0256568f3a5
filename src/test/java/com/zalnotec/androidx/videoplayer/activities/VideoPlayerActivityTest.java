package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import org.robolectric.RuntimeEnvironment;

import app.common.RequestNames;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppDatabase.clearInstance();
    }

    @After
    public void tearDown() {
        AppDatabase.getInstance(context).close();
        AppDatabase.clearInstance();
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

    /** Times on the seek bar round to the nearest second and drop the hours under one hour. */
    @Test
    public void formattedTimeRoundsToSeconds() {
        assertEquals("00:59", VideoPlayerActivity.getFormattedTime(59_499));
        assertEquals("01:00", VideoPlayerActivity.getFormattedTime(59_500));
        assertEquals("1:02:06", VideoPlayerActivity.getFormattedTime(3_725_600));
    }
}
