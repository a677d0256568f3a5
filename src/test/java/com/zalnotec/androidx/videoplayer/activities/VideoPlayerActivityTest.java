package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import org.robolectric.RuntimeEnvironment;

import com.zalnotec.androidx.videoplayer.models.PlayerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    /** The player screen hands ExoPlayer the stream URL of the model it is started with. */
    @Test
    public void playerPreparesTheGivenUrl() {
        PlayerModel model = new PlayerModel();
        model.setMedia_url("http://127.0.0.1:8080/movie/user/pass/42.mp4");
        model.setMedia_name("Movie 42");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("player_model", model)
                .putExtra("whatfrom", "movie")
                .putExtra("Stream_ids", "42")
                .putExtra("bundledata", new Bundle());

        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        VideoPlayerActivity activity = controller.get();
        activity.playMedia(null);

        MediaItem item = VideoPlayerActivity.getExoPlayer(activity).getCurrentMediaItem();
        assertNotNull(item);
        assertEquals("http://127.0.0.1:8080/movie/user/pass/42.mp4", item.localConfiguration.uri.toString());
    }

    /** Times on the seek bar round to the nearest second and drop the hours under one hour. */
    @Test
    public void formattedTimeRoundsToSeconds() {
        assertEquals("00:59", VideoPlayerActivity.getFormattedTime(59_499));
        assertEquals("01:00", VideoPlayerActivity.getFormattedTime(59_500));
        assertEquals("1:02:06", VideoPlayerActivity.getFormattedTime(3_725_600));
    }
}
