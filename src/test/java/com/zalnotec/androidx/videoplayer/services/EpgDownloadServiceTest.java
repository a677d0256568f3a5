package com.zalnotec.androidx.videoplayer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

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
}
