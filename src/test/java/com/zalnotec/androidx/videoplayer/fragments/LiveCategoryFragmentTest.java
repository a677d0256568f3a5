package com.zalnotec.androidx.videoplayer.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.SportsPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The live category list: the stored categories, and the channels of the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class LiveCategoryFragmentTest {
    private long uid;

    @Before
    public void setUp() {
        // the database object is static: start from this test's own file
        AppDatabase.clearInstance();
        // Splash stores the remote config before any screen opens
        RemoteConfigModel config = new RemoteConfigModel();
        config.setApp_mode("Xstream");
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(config));
        // the login saves the connection that the channels belong to
        uid = PlaylistRepository.initInstance(RuntimeEnvironment.getApplication())
                .insertConnectionSimple("Home", "http://127.0.0.1:8080");
    }

    /** The Xtream connection the login saves, as the screens get it. */
    static ConnectionInfoModel connection(long uid) {
        ConnectionInfoModel model = new ConnectionInfoModel();
        model.setUid(uid);
        model.setType("xstream");
        model.setDomain_url("http://127.0.0.1:8080");
        model.setUsername("user");
        model.setPassword("pass");
        return model;
    }

    private LiveChannelModel channel(String streamId, String name, String categoryId, String category) {
        LiveChannelModel model = new LiveChannelModel();
        model.setConnection_id(uid);
        model.setStream_id(streamId);
        model.setName(name);
        model.setCategory_id(categoryId);
        model.setCategory_name(category);
        model.setStream_type("live");
        return model;
    }

    // the lists load on a background thread and show on the main looper: let both sides finish
    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheStoredCategoriesAndChoosingOneListsItsChannels() throws Exception {
        List<LiveChannelModel> stored = new ArrayList<>();
        stored.add(channel("1001", "News 24", "1", "News"));
        stored.add(channel("1002", "World News", "1", "News"));
        stored.add(channel("2001", "Sport 1", "2", "Sport"));
        PlaylistRepository.initInstance(RuntimeEnvironment.getApplication()).insertLiveChannels(stored);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveCategoryFragment fragment = LiveCategoryFragment.newInstance(connection(uid), "live", null, false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleUntil(() -> fragment.adapter != null);

        Set<String> categories = new HashSet<>();
        for (BaseModel item : fragment.itemList) {
            categories.add(((LiveChannelModel) item).getCategory_name());
        }
        assertTrue(categories.contains("News"));
        assertTrue(categories.contains("Sport"));

        BaseModel news = null;
        for (BaseModel item : fragment.itemList) {
            if ("News".equals(((LiveChannelModel) item).getCategory_name())) news = item;
        }
        fragment.goNext(news);
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(LiveTVActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("News", opened.getStringExtra("currentlySelectedGroupName"));

        LiveTVActivity live = Robolectric.buildActivity(LiveTVActivity.class, opened).setup().get();
        idleUntil(() -> live.currentChannel != null);
        LiveClassicFragment classic = (LiveClassicFragment) live.currentFragment;
        Set<String> names = new HashSet<>();
        for (BaseModel item : classic.channelList) {
            names.add(LiveTVActivity.isEpgChannel(item)
                    ? ((com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel) item).getLiveTVModel().getName()
                    : ((LiveChannelModel) item).getName());
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("News 24", "World News")), names);
    }

    @Test
    public void theConfigsSportsGuideOpensFromTheHeaderInTheSportsPlayer() throws Exception {
        RemoteConfigModel config = new RemoteConfigModel();
        config.setApp_mode("Xstream");
        config.setSport_guide("http://127.0.0.1:8080/media/sports.html");
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(config));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveCategoryFragment fragment = LiveCategoryFragment.newInstance(connection(uid), "live", null, false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleUntil(() -> fragment.adapter != null);

        assertEquals(android.view.View.VISIBLE, fragment.pageHeaderView.sportsIcon.getVisibility());
        fragment.pageHeaderView.sportsIcon.performClick();
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(SportsPlayerActivity.class.getName(), opened.getComponent().getClassName());
        SportsPlayerActivity sports = Robolectric.buildActivity(SportsPlayerActivity.class, opened).setup().get();
        android.webkit.WebView page = sports.findViewById(com.bigsmoke.main.player.R.id.wv);
        assertEquals("http://127.0.0.1:8080/media/sports.html", Shadows.shadowOf(page).getLastLoadedUrl());
    }
}
