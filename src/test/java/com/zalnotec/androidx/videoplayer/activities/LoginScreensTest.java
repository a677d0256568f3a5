package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.logins.M3uLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.XstreamAutoLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.XstreamLoginFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

/** The login screens that Splash routes to: the fragment per app_mode, and the saved connections. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    private static void storeConfig(String appMode) {
        RemoteConfigModel config = new RemoteConfigModel();
        config.setApp_mode(appMode);
        // a served config names its servers (app_dns); the Xstream screen lists them
        ArrayList<DnsModel> dns = new ArrayList<>();
        dns.add(new DnsModel.Builder().withDnsTitle("Main").withUrl("http://127.0.0.1/").withDnsID("1").build());
        config.setDnsArray(dns);
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(config));
    }

    private static void runUntil(BooleanSupplier condition, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    @Test
    public void appModeChoosesTheLoginFragment() {
        storeConfig("Xstream");
        CustomLoginActivity xstream = Robolectric.buildActivity(CustomLoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(xstream.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof XstreamLoginFragment);

        storeConfig("M3U");
        CustomLoginActivity m3u = Robolectric.buildActivity(CustomLoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(m3u.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof M3uLoginFragment);
    }

    // an M3U login saves one connection, with the playlist and guide URLs it builds, and carries that row's uid
    @Test
    public void m3uLoginSavesOneConnection() {
        storeConfig("M3U");
        CustomLoginActivity activity = Robolectric.buildActivity(CustomLoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        M3uLoginFragment login = (M3uLoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        login.username = "demo";
        login.password = "demo123";

        login.addM3uConnection("http://127.0.0.1:8080");

        java.util.List<ConnectionInfoModel> saved = new ArrayList<>();
        for (ConnectionInfoModel connection : PlaylistRepository.initInstance(activity).getConnectionList()) {
            if ("M3U".equals(connection.getFriendly_name())) saved.add(connection);
        }
        assertEquals(1, saved.size());
        assertEquals("http://127.0.0.1:8080/live/maxx-demo-demo123.m3u", saved.get(0).getDomain_url());
        assertEquals("http://127.0.0.1:8080/live/xml/maxx-demo-demo123.xml", saved.get(0).getEpg_url());
        assertEquals(saved.get(0).getUid(), login.currentConnection.getUid());
    }

    @Test
    public void playlistLoginListsSavedConnections() throws InterruptedException {
        storeConfig("M3U");
        PlaylistRepository repository = PlaylistRepository.initInstance(MyApplication.getContext());
        for (String name : new String[]{"Home", "Office"}) {
            ConnectionInfoModel connection = new ConnectionInfoModel();
            connection.setFriendly_name(name);
            connection.setDomain_url("http://127.0.0.1/" + name);
            connection.setType("playlist");
            repository.saveConnection(connection);
        }

        PlaylistLoginActivity activity = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recycler_connections);
        // the saved connections are read off the main thread
        runUntil(() -> list.getAdapter() != null, 10);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    // the playlist form's "Add user" saves one Xtream connection of type portal, which the list then shows
    @Test
    public void playlistFormAddsOneTypedXtreamConnection() throws Exception {
        storeConfig("Playlist");
        okhttp3.mockwebserver.MockWebServer server = activeAccountServer();
        PlaylistLoginActivity activity = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        activity.showFragment(PlaylistLoginActivity.FRAGMENT_PORTAL);
        ShadowLooper.idleMainLooper();
        ((android.widget.TextView) activity.findViewById(R.id.et_xstream_name)).setText("Xtream home");
        ((android.widget.TextView) activity.findViewById(R.id.et_xstream_url)).setText("http://127.0.0.1:" + server.getPort());
        ((android.widget.TextView) activity.findViewById(R.id.et_xstream_username)).setText("demo");
        ((android.widget.TextView) activity.findViewById(R.id.et_xstream_password)).setText("demo123");

        activity.findViewById(R.id.btn_xstream_login).performClick();
        runUntil(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_connections);
            return list != null && list.getAdapter() != null && list.getChildCount() > 0;
        }, 15);
        server.shutdown();

        java.util.List<ConnectionInfoModel> saved = new ArrayList<>();
        for (ConnectionInfoModel connection : PlaylistRepository.initInstance(activity).getConnectionList()) {
            if ("Xtream home".equals(connection.getFriendly_name())) saved.add(connection);
        }
        PlaylistRepository.initInstance(activity).deleteConnectionByUrl("Xtream home", "http://127.0.0.1:" + server.getPort());
        assertEquals(1, saved.size());
        assertEquals("portal", saved.get(0).getType());
    }

    // opens the server-list login (multi-profile) and picks the second server, a wildcard one
    private static CustomLoginActivity pickWildcardServer(String wildcardUrl) throws InterruptedException {
        // the database object is static: start from this test's own file, without saved profiles
        AppDatabase.clearInstance();
        RemoteConfigModel config = new RemoteConfigModel();
        config.setApp_mode("Xstream");
        config.setMulti_profile("true");
        config.setServer_selection("true");
        ArrayList<DnsModel> dns = new ArrayList<>();
        dns.add(new DnsModel.Builder().withDnsTitle("Main").withUrl("http://127.0.0.1/").withDnsID("1").build());
        dns.add(new DnsModel.Builder().withDnsTitle("Wild").withUrl(wildcardUrl).withDnsID("2").build());
        config.setDnsArray(dns);
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(config));
        CustomLoginActivity activity = Robolectric.buildActivity(CustomLoginActivity.class).setup().get();
        runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null, 10);
        XstreamAutoLoginFragment login = (XstreamAutoLoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        activity.findViewById(R.id.rl_server_name).performClick();
        RecyclerView rows = login.dnsPopup.getContentView().findViewById(R.id.recycler_popup);
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 600, 400);
        rows.getChildAt(1).performClick();
        return activity;
    }

    // picking a wildcard server from the server list shows the sub-domain row that its login asks for
    @Test
    public void serverListWildcardPickShowsSubDomain() throws InterruptedException {
        CustomLoginActivity activity = pickWildcardServer("http://*.example.test");

        assertEquals("Wild", ((TextView) activity.findViewById(R.id.tv_vpn_server_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSubDomain).getVisibility());
    }

    // a login on a wildcard server saves the typed sub-domain with the connection; a later auto-login puts it in for the "*"
    @Test
    public void wildcardServerLoginSavesTheTypedSubDomain() throws Exception {
        okhttp3.mockwebserver.MockWebServer server = activeAccountServer();
        // the "*" stands for the last part of the loopback address, so the sub-domain "1" reaches the server
        CustomLoginActivity activity = pickWildcardServer("http://127.0.0.*:" + server.getPort());
        ((TextView) activity.findViewById(R.id.etSubDomainName)).setText("1");
        ((TextView) activity.findViewById(R.id.et_xstream_name)).setText("Wild home");
        ((TextView) activity.findViewById(R.id.et_user_name)).setText("demo");
        ((TextView) activity.findViewById(R.id.et_password)).setText("demo123");

        activity.findViewById(R.id.btn_login).performClick();
        PlaylistRepository repository = PlaylistRepository.initInstance(activity);
        ConnectionInfoModel[] saved = {null};
        runUntil(() -> {
            for (ConnectionInfoModel connection : repository.getConnectionList()) {
                if ("Wild home".equals(connection.getFriendly_name())) saved[0] = connection;
            }
            return saved[0] != null;
        }, 15);
        server.shutdown();

        assertEquals("1", saved[0].getSubDomainUrl());
    }

    // a panel on loopback that answers every request with an active account
    private static okhttp3.mockwebserver.MockWebServer activeAccountServer() throws java.io.IOException {
        okhttp3.mockwebserver.MockWebServer server = new okhttp3.mockwebserver.MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new okhttp3.mockwebserver.MockResponse().setBody("{\"user_info\":{\"username\":\"demo\",\"status\":\"Active\",\"exp_date\":\"1900000000\",\"auth\":1},\"server_info\":{\"timezone\":\"UTC\"}}");
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return server;
    }
}
