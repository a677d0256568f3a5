package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.fragments.MultiScreenFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Multi-screen: the dashboard's tile opens it, a chosen layout builds its screens, and each screen plays the channel put into it. */
@RunWith(RobolectricTestRunner.class)
public class MultiScreenActivityTest {

    /** Opens multi-screen from the dashboard's tile for a playlist on the given server, confirms, and checks the layouts offered. */
    private static MultiScreenActivity openAndChooseLayout(String server, int layout) {
        DashBoardActivity dashboard = DashBoardActivityTest.open("L1");
        dashboard.findViewById(R.id.ll_multi_screen).performClick();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        ConnectionInfoModel connection = started.getParcelableExtra("connectionInfoModel");
        connection.setType("playlist");
        connection.setDomain_url(server);
        connection.setUsername("demo");
        connection.setPassword("demo123");
        started.putExtra("connectionInfoModel", connection);
        MultiScreenActivity activity = Robolectric.buildActivity(MultiScreenActivity.class, started).setup().get();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog layouts = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("the six layouts are offered", 6, layouts.getListView().getAdapter().getCount());
        shadowOf(layouts.getListView()).performItemClick(layout);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Puts a channel into a tile as the channel picker does. */
    private static void putChannel(MultiScreenActivity activity, int tile, String streamId) {
        LiveChannelModel channel = new LiveChannelModel();
        channel.setName("Channel " + streamId);
        channel.setStream_id(streamId);
        LiveChannelWithEpgModel withEpg = new LiveChannelWithEpgModel();
        withEpg.setLiveTVModel(channel);
        activity.openLiveChannelList(tile);
        activity.channelSelectedListener.onChannelSelected(withEpg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChosenLayoutShowsItsScreens() {
        MultiScreenActivity activity = openAndChooseLayout("http://127.0.0.1:8080", 0);

        assertEquals("two screens side by side", 2, activity.flowLayout.getChildCount());
        assertTrue(activity.fragmentManager.findFragmentById(2) instanceof MultiScreenFragment);
    }

    /** With the default multi-screen player, both screens request their channel's stream from the server. */
    @Test
    public void twoScreensPlayTogether() throws Exception {
        byte[] clip = Files.readAllBytes(Paths.get("stubs/server/data/media/sample.ts"));
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("Content-Type", "video/mp2t").setBody(new Buffer().write(clip));
            }
        });
        server.start();
        MultiScreenActivity activity = openAndChooseLayout("http://127.0.0.1:" + server.getPort(), 0);

        putChannel(activity, 1, "101");
        putChannel(activity, 2, "102");
        Set<String> requested = new HashSet<>();
        RecordedRequest request;
        while (requested.size() < 2 && (request = server.takeRequest(10, TimeUnit.SECONDS)) != null) {
            requested.add(request.getPath());
        }
        assertEquals(new HashSet<>(Arrays.asList("/live/demo/demo123/101.ts", "/live/demo/demo123/102.ts")), requested);
        server.shutdown();
    }
}
