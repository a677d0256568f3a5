package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cdnbye.sdk.P2pEngine;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.EpgFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveCategoryFragmentTest;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveEPGFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The live TV screen as the dashboard opens it: the chosen view, and playing a chosen channel. */
@RunWith(RobolectricTestRunner.class)
public class LiveTVActivityTest {

    @Before
    public void setUp() {
        // the database object is static: start from this test's own file
        AppDatabase.clearInstance();
        // Splash stores the remote config before any screen opens
        RemoteConfigModel config = new RemoteConfigModel();
        config.setApp_mode("Xstream");
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(config));
    }

    private static ConnectionInfoModel connection() {
        ConnectionInfoModel model = new ConnectionInfoModel();
        model.setUid(1);
        model.setType("xstream");
        model.setDomain_url("http://127.0.0.1:8080");
        model.setUsername("user");
        model.setPassword("pass");
        return model;
    }

    private static LiveChannelModel channel(String streamId, String name) {
        LiveChannelModel model = new LiveChannelModel();
        model.setConnection_id(1);
        model.setStream_id(streamId);
        model.setName(name);
        model.setCategory_name("News");
        model.setStream_type("live");
        return model;
    }

    private static LiveTVActivity open(String mediaType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTVActivity.class)
                .putExtra("connectionInfoModel", connection())
                .putExtra("media_type", mediaType)
                .putExtra("currentlySelectedGroupName", "News");
        LiveTVActivity activity = Robolectric.buildActivity(LiveTVActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The multi-screen's full-screen choice opens a channel in StandaloneActivity (its layout names the player views). */
    @Test
    public void standaloneOpensTheMultiScreenChannelFullScreen() {
        LiveChannelWithEpgModel channel = new LiveChannelWithEpgModel();
        channel.setLiveTVModel(channel("101", "News One"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StandaloneActivity.class)
                .putExtra("liveChannelWithEpgModel", channel)
                .putExtra("connectionInfoModel", connection());
        StandaloneActivity standalone = Robolectric.buildActivity(StandaloneActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("101", standalone.channelWithEpg.getLiveTVModel().getStream_id());
        assertTrue(standalone.findViewById(com.bigsmoke.main.player.R.id.purpleVideoView) != null);
    }

    @Test
    public void opensTheScreenThatTheMediaTypeNames() {
        LiveTVActivity live = open("live");
        assertTrue(live.currentFragment instanceof LiveClassicFragment);
        assertEquals("News", live.selectedGroupName);
        assertTrue(open("epg").currentFragment instanceof LiveEPGFragment);
    }

    @Test
    public void choosingAChannelPlaysItsStreamFromTheConnection() {
        LiveTVActivity live = open("live");
        LiveChannelModel news = channel("1001", "News 24");
        live.playChannel(news);
        assertSame(news, live.currentChannel);
        String url = live.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
        // the default stream format plays as MPEG-TS
        assertEquals("http://127.0.0.1:8080/live/user/pass/1001.ts", url);
    }

    @Test
    public void findsThePlayingChannelInAListWithAndWithoutEpg() {
        LiveTVActivity live = open("live");
        LiveChannelModel sport = channel("2002", "Sport");
        live.currentChannel = sport;
        LiveChannelWithEpgModel withEpg = new LiveChannelWithEpgModel();
        withEpg.setLiveTVModel(channel("1001", "News 24"));
        List<BaseModel> list = new ArrayList<>();
        list.add(withEpg);
        list.add(channel("2002", "Sport"));
        assertEquals(1, live.getChannelIndex(list));
        assertTrue(LiveTVActivity.isEpgChannel(withEpg));
    }

    /** The new guide layout survives a rotation, which recreates the guide through the framework. */
    @Test
    public void theGuideComesBackAfterARotation() throws InterruptedException {
        PlaylistRepository db = PlaylistRepository.initInstance(RuntimeEnvironment.getApplication());
        db.saveConnectionModel(connection());
        db.insertLiveChannels(Collections.singletonList(channel("1001", "News 24")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTVActivity.class)
                .putExtra("connectionInfoModel", connection())
                .putExtra("media_type", "epg")
                .putExtra("currentlySelectedGroupName", "News");
        ActivityController<LiveTVActivity> controller = Robolectric.buildActivity(LiveTVActivity.class, intent).setup();
        EpgFragment guide = awaitGuide(controller.get());
        assertNotNull(guide);

        controller.recreate();

        EpgFragment restored = awaitGuide(controller.get());
        assertNotNull(restored);
        assertEquals("1001", restored.getChannels().get(0).getLiveTVModel().getStream_id());
    }

    /** Runs the main looper while the guide's channels load, until the guide is shown or 10 s pass. */
    private static EpgFragment awaitGuide(LiveTVActivity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            for (androidx.fragment.app.Fragment live : activity.getSupportFragmentManager().getFragments()) {
                androidx.fragment.app.Fragment guide = live.getChildFragmentManager().findFragmentById(com.bigsmoke.main.player.R.id.flEPG);
                if (guide instanceof EpgFragment && !((EpgFragment) guide).getChannels().isEmpty()) return (EpgFragment) guide;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** With P2P on, each channel change on the 24/7 screen goes through the engine; its statistics stay counted once. */
    @Test
    public void changingChannelsWithP2pKeepsOneStatisticsListenerOnTheEngine() throws Exception {
        RemoteConfigModel config = new RemoteConfigModel();
        config.setApp_mode("Xstream");
        config.setIsp2penabled("true");
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(config));
        MyApplication.getInstance().getPrefManager().setP2pEnabled(true);
        MyApplication.iscdnbyteint = false; // static, as in a freshly started process
        ConnectionInfoModel connection = connection(); // stored, as each play is kept in its history
        connection.setUid(PlaylistRepository.initInstance(RuntimeEnvironment.getApplication()).insertConnectionSimple("Home", "http://127.0.0.1:8080"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTVActivity247.class)
                .putExtra("connectionInfoModel", connection).putExtra("media_type", "24_7").putExtra("currentlySelectedGroupName", "News");
        org.robolectric.android.controller.ActivityController<LiveTVActivity247> controller = Robolectric.buildActivity(LiveTVActivity247.class, intent).setup();
        LiveTVActivity247 screen = controller.get();
        int[] listeners = new int[3];
        for (int i = 0; i < listeners.length; i++) {
            LiveChannelModel247 channel = new LiveChannelModel247();
            channel.setStream_id(String.valueOf(101 + i));
            screen.playChannel(channel);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the screen starts a channel up to 2 s after it is chosen
            LiveCategoryFragmentTest.idleUntil(() -> screen.exoPlayer != null); // the engine has given the stream's address
            listeners[i] = P2pEngine.getInstance().listeners.size();
        }
        controller.destroy(); // leaving the screen stops the engine
        assertEquals(listeners[0], listeners[2]);
    }
}
