package com.zalnotec.androidx.videoplayer.fragments.logins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The Xtream login against a loopback player_api.php. */
@RunWith(RobolectricTestRunner.class)
public class XstreamLoginFragmentTest {
    private final MockWebServer server = new MockWebServer();
    private CustomLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // the database object is static: start from this test's own file
        AppDatabase.clearInstance();
        RemoteConfigModel config = new RemoteConfigModel();
        config.setApp_mode("Xstream");
        ArrayList<DnsModel> dns = new ArrayList<>();
        dns.add(new DnsModel.Builder().withDnsID("1").withDnsTitle("Main")
                .withUrl(server.url("/").toString().replaceAll("/$", "")).build());
        config.setDnsArray(dns);
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(config));
        activity = Robolectric.buildActivity(CustomLoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void login() throws Exception {
        ((EditText) activity.findViewById(R.id.et_user_name)).setText("alice");
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret");
        activity.findViewById(R.id.btn_login).performClick();
        // the request runs on a background thread; let both sides finish
        for (int i = 0; i < 50 && Shadows.shadowOf(activity).peekNextStartedActivity() == null
                && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void replyWithoutUserInfoShowsTheError() throws Exception {
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setBody("{\"server_info\":{}}"));
        }
        login();
        assertEquals(activity.getString(R.string.str_error_unknown), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(activity).peekNextStartedActivity());
    }

    /** The whole connection is stored, so the same account logs in again on the next start. */
    @Test
    public void activeAccountIsSavedAndFetchStarts() throws Exception {
        String reply = "{\"user_info\":{\"username\":\"alice\",\"status\":\"Active\",\"exp_date\":\"1999999999\","
                + "\"is_trial\":\"0\"},\"server_info\":{\"url\":\"127.0.0.1\"}}";
        for (int i = 0; i < 6; i++) {
            server.enqueue(new MockResponse().setBody(reply));
        }
        login();
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/player_api.php"));
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(FetchDataActivity.class.getName(), started.getComponent().getClassName());
        ConnectionInfoModel stored = PlaylistRepository.initInstance(activity).getConnections().get(0);
        assertEquals("alice", stored.getUsername());
        assertEquals("portal", stored.getType());
        // the next start shows the login form again; the same account logs in on the stored row
        activity = Robolectric.buildActivity(CustomLoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        login();
        assertNotNull(Shadows.shadowOf(activity).peekNextStartedActivity());
        assertEquals(1, PlaylistRepository.initInstance(activity).getConnections().size());
    }

    /** A POST reply without user info is tried again by GET, on every login and not only the first. */
    @Test
    public void everyLoginTriesTheGetRequestAfterAPostReplyWithoutUserInfo() throws Exception {
        final String active = "{\"user_info\":{\"username\":\"alice\",\"status\":\"Active\",\"exp_date\":\"1999999999\","
                + "\"is_trial\":\"0\"},\"server_info\":{\"url\":\"127.0.0.1\"}}";
        final boolean[] serverAnswersGet = {false};
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                boolean get = "GET".equals(request.getMethod());
                return new MockResponse().setBody(get && serverAnswersGet[0] ? active : "{\"server_info\":{}}");
            }
        });
        login();
        assertEquals(activity.getString(R.string.str_error_unknown), ShadowToast.getTextOfLatestToast());

        // the server now answers the GET request: the next login gets in by it
        serverAnswersGet[0] = true;
        ShadowToast.reset();
        login();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(FetchDataActivity.class.getName(), started.getComponent().getClassName());
    }
}
