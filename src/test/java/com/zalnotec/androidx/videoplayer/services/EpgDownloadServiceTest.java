package com.zalnotec.androidx.videoplayer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;

import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The EPG download for an Xtream connection, as the service is handed the connection. */
@RunWith(RobolectricTestRunner.class)
public class EpgDownloadServiceTest {

    @Test
    public void theGuideIsRequestedWithTheConnectionsCredentials() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("<tv></tv>"));
        server.start();
        try {
            ConnectionInfoModel connection = new ConnectionInfoModel();
            connection.setUid(1);
            connection.setType("portal");
            connection.setDomain_url(server.url("/").toString().replaceAll("/$", ""));
            connection.setUsername("demo");
            connection.setPassword("demo123");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpgDownloadService.class)
                    .putExtra("connectionInfoModel", connection);
            Robolectric.buildIntentService(EpgDownloadService.class, intent).create().handleIntent();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(request);
            assertEquals("/xmltv.php", request.getRequestUrl().encodedPath());
            assertEquals("demo", request.getRequestUrl().queryParameter("username"));
            assertEquals("demo123", request.getRequestUrl().queryParameter("password"));
        } finally {
            server.shutdown();
        }
    }

    /** A second connection's guide is asked for while the first one's is still arriving: each keeps its own programmes. */
    @Test
    public void twoGuidesFetchedAtOnceKeepTheirOwnConnection() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String user = request.getRequestUrl().queryParameter("username");
                MockResponse guide = new MockResponse().setBody("<tv><programme start=\"20240101100000 +0000\" stop=\"20240101110000 +0000\" channel=\""
                        + user + "\"><title>" + user + " news</title></programme></tv>");
                // the first guide is still on its way when the second one is asked for
                return "one".equals(user) ? guide.setBodyDelay(1, TimeUnit.SECONDS) : guide;
            }
        });
        server.start();
        try {
            AppDatabase.clearInstance();
            PlaylistRepository db = AppDatabase.initInstance(RuntimeEnvironment.getApplication());
            EpgDownloadService service = Robolectric.buildIntentService(EpgDownloadService.class, guideIntent(db, server, 1, "one")).create().handleIntent().get();
            service.onHandleIntent(guideIntent(db, server, 2, "two"));
            long end = System.currentTimeMillis() + 10_000;
            while (db.getEpgModels().size() < 2 && System.currentTimeMillis() < end) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }

            Map<String, Long> connectionOf = new HashMap<>();
            for (EPGModel programme : db.getEpgModels()) connectionOf.put(programme.getProgramme_title(), programme.getConnection_id());
            assertEquals(Map.of("one news", 1L, "two news", 2L), connectionOf);
        } finally {
            server.shutdown();
        }
    }

    /** A saved portal connection handed to the service, as a screen starts it. */
    private static Intent guideIntent(PlaylistRepository db, MockWebServer server, long uid, String username) {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setUid(uid);
        connection.setType("portal");
        connection.setDomain_url(server.url("/").toString().replaceAll("/$", ""));
        connection.setUsername(username);
        connection.setPassword("pass");
        db.saveConnectionModel(connection);
        return new Intent(RuntimeEnvironment.getApplication(), EpgDownloadService.class).putExtra("connectionInfoModel", connection);
    }
}
