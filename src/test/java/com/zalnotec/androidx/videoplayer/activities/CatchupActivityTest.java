package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.CatchupViewpagerFragment;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Catch-up for a chosen channel: the server's listings for its stream, archived ones only, by day. */
@RunWith(RobolectricTestRunner.class)
public class CatchupActivityTest {

    private static String listing(String id, String title, long startSeconds, int hasArchive) {
        String encoded = Base64.encodeToString(title.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return "{\"id\":\"" + id + "\",\"title\":\"" + encoded + "\",\"description\":\"\",\"has_archive\":" + hasArchive
                + ",\"start_timestamp\":\"" + startSeconds + "\",\"stop_timestamp\":\"" + (startSeconds + 3600) + "\"}";
    }

    /** Opens catch-up for the channel "Sport 1" (stream 101) on an Xtream connection to the given panel. */
    private static CatchupActivity openCatchup(MockWebServer server) {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setUid(1);
        connection.setType("xstream");
        connection.setDomain_url("http://127.0.0.1:" + server.getPort());
        connection.setUsername("user");
        connection.setPassword("pass");
        LiveChannelModel channel = new LiveChannelModel();
        channel.setStream_id("101");
        channel.setName("Sport 1");
        LiveChannelWithEpgModel withEpg = new LiveChannelWithEpgModel();
        withEpg.setLiveTVModel(channel);
        MyApplication.getInstance().setLiveChannelWithEpgModel(withEpg);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatchupActivity.class)
                .putExtra("connectionInfoModel", connection)
                .putExtra("currentlySelectedGroupName", "Sports");
        return Robolectric.buildActivity(CatchupActivity.class, intent).setup().get();
    }

    @Test
    public void catchupListsTheChannelsArchivedProgrammes() throws Exception {
        long start = 1_700_000_000L;
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"epg_listings\":[" + listing("1", "Morning news", start, 1) + ","
                + listing("2", "Not kept", start + 3600, 0) + "," + listing("3", "Evening film", start + 7200, 1) + "]}"));
        server.start();
        try {
            CatchupActivity activity = openCatchup(server);
            ShadowLooper.idleMainLooper();
            CatchupViewpagerFragment fragment = (CatchupViewpagerFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(CatchupViewpagerFragment.class.getName());
            assertNotNull(fragment);

            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(request);
            String form = request.getBody().readUtf8();
            assertTrue(form.contains("get_simple_data_table") && form.contains("101"));
            long deadline = System.currentTimeMillis() + 10_000;
            // the reply is parsed off the main thread; the list is complete once onSuccess hides the progress
            while ((fragment.showsByDate == null || fragment.progressBar.getVisibility() != View.GONE)
                    && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }

            List<String> titles = new ArrayList<>();
            for (List<CatchupShowModel> day : fragment.showsByDate.values()) {
                for (CatchupShowModel show : day) {
                    assertEquals("101", show.getStream_id());
                    titles.add(show.getProgramTitle());
                }
            }
            Collections.sort(titles);
            assertEquals(List.of("Evening film", "Morning news"), titles);
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void anEmptyArrayReplyStopsAfterTheOneFollowUpRequest() throws Exception {
        // a panel that answers [] for the stream: valid JSON, but no object with listings
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("[]");
            }
        });
        server.start();
        try {
            openCatchup(server);
            for (long end = System.currentTimeMillis() + 3_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                ShadowLooper.idleMainLooper();
            }
            // the form post, then the same request with its fields in the address, and no more
            assertEquals(2, server.getRequestCount());
        } finally {
            server.shutdown();
        }
    }
}
