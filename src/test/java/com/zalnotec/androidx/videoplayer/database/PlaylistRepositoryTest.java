package com.zalnotec.androidx.videoplayer.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;



import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.EpgListingModel;
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The Room database as the screens use it, through PlaylistRepository.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistRepositoryTest {

    private Context context;
    private PlaylistRepository repository;
    private long uid;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppDatabase.clearInstance();
        repository = AppDatabase.initInstance(context);
        uid = repository.insertConnectionSimple("Home", "http://127.0.0.1:8080");
    }

    @After
    public void tearDown() {
        AppDatabase.getInstance(context).close();
        AppDatabase.clearInstance();
    }

    private static LiveChannelModel channel(long connectionId, String streamId, String name, String categoryId, String categoryName) {
        LiveChannelModel model = new LiveChannelModel();
        model.setConnection_id(connectionId);
        model.setStream_id(streamId);
        model.setName(name);
        model.setCategory_id(categoryId);
        model.setCategory_name(categoryName);
        model.setStream_type("live");
        return model;
    }

    private void insertChannels() {
        List<LiveChannelModel> channels = new ArrayList<>();
        channels.add(channel(uid, "1", "News One", "10", "News"));
        channels.add(channel(uid, "2", "News Two", "10", "News"));
        channels.add(channel(uid, "3", "Sport One", "20", "Sport"));
        repository.updateLiveChannels(channels);
    }

    // a connection never loaded reads as such (-1) until a live load stamps it, so its first choice fetches
    @Test
    public void newConnectionCountsAsNeverLoadedUntilStamped() {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name("Kids");
        connection.setDomain_url("http://127.0.0.1:8080");
        repository.saveConnection(connection);
        long kids = repository.findConnectionId("Kids", "http://127.0.0.1:8080");
        assertEquals(-1, repository.getConnectionByUid(kids).getLast_live_updated_time());

        repository.updateLastUpdateTimeLog(1234L, kids);
        assertEquals(1234L, repository.getConnectionByUid(kids).getLast_live_updated_time());
    }

    @Test
    public void insertedConnectionIsListedAndFoundByUid() {
        long second = repository.insertConnectionSimple("Work", "http://127.0.0.1:9090");

        List<ConnectionInfoModel> connections = repository.getConnectionList();
        assertEquals(2, connections.size());
        assertTrue(second != uid);
        ConnectionInfoModel home = repository.getConnectionByUid(uid);
        assertEquals("Home", home.getFriendly_name());
        assertEquals("http://127.0.0.1:8080", home.getDomain_url());
    }

    @Test
    public void liveChannelsAreGroupedAndReadPerCategory() {
        insertChannels();

        List<LiveChannelModel> categories = repository.getLiveChannelsStatic(uid, true, "live");
        // "All" and "Favourites" come first, then one row per real category with its count
        assertEquals(4, categories.size());
        assertEquals(PlaylistRepository.allCategoryName, categories.get(0).getCategory_name());
        assertEquals(3, categories.get(0).getChannel_count_per_group());
        assertEquals("News", categories.get(2).getCategory_name());
        assertEquals(2, categories.get(2).getChannel_count_per_group());
        assertEquals(1, categories.get(3).getChannel_count_per_group());

        List<LiveChannelWithEpgModel> news = repository.getLiveWithEpgByGroup11(uid, "News");
        assertEquals(2, news.size());
        assertEquals(3, repository.getLiveWithEpgByGroup11(uid, PlaylistRepository.allCategoryName).size());
        assertEquals(3, repository.getLiveChannelCount(uid));
    }

    @Test
    public void favouriteIsAddedAndRemoved() {
        insertChannels();

        repository.setLiveFavouriteNames(uid, "3", true, "Sport One");
        List<BaseModel> favourites = repository.getMenuBaseModels(uid);
        assertEquals(1, favourites.size());
        assertEquals("3", ((LiveChannelWithEpgModel) favourites.get(0)).getLiveTVModel().getStream_id());
        assertEquals(1, repository.getLiveWithEpgByGroup11(uid, PlaylistRepository.favouritesCategoryName).size());

        repository.setLiveFavouriteNames(uid, "3", false, "Sport One");
        assertTrue(repository.getMenuBaseModels(uid).isEmpty());
    }

    @Test
    public void watchedHistoryKeepsOneEntryPerStreamNewestFirst() {
        insertChannels();

        repository.insertHistoryStream(uid, "1", "live");
        repository.insertHistoryStream(uid, "2", "live");
        repository.insertHistoryStream(uid, "1", "live");

        List<BaseModel> history = repository.getBaseModels(uid);
        assertEquals(2, history.size());
        assertEquals("1", ((LiveChannelWithEpgModel) history.get(0)).getLiveTVModel().getStream_id());

        repository.deleteHistoryByType("live");
        assertTrue(repository.getBaseModels(uid).isEmpty());
    }

    /** The player's watch position: stored once per stream, then updated on its entry's uid. */
    @Test
    public void watchedPositionIsUpdatedOnItsEntry() {
        WatchedVodSeriesHistoryTimeModel model = new WatchedVodSeriesHistoryTimeModel();
        model.setConnection_id(uid);
        model.setStream_id("42");
        model.setCurrentlyplayedlength("1000");
        repository.insertWatchedVodHistory(model);
        long entry = repository.getWatchedVodHistoryByStream(uid, "42").get(0).getUid();

        repository.insertWatchedEpisodeByUid("5000", entry);

        assertEquals("5000", repository.getWatchedVodHistoryByStream(uid, "42").get(0).getCurrentlyplayedlength());
    }

    @Test
    public void deletingConnectionRemovesItsChannels() {
        insertChannels();

        repository.deleteConnectionAll(repository.getConnectionByUid(uid));

        assertTrue(repository.getConnectionList().isEmpty());
        assertEquals(0, repository.getLiveChannelCount(uid));
    }

    // clearing the external apps leaves none listed
    @Test
    public void clearExternalAppsRemovesThem() {
        ExternalAppModel app = new ExternalAppModel();
        app.setPlayer_name("VLC");
        app.setPlayer_package_name("org.videolan.vlc");
        repository.insertExternalApp(app);
        assertEquals(1, repository.getExternalAppList().size());

        repository.clearExternalApps();

        assertTrue(repository.getExternalAppList().isEmpty());
    }

    @Test
    public void connectionSurvivesParcel() {
        ConnectionInfoModel model = repository.getConnectionByUid(uid);
        model.setUsername("user");
        model.setOnline(true);
        model.setMacKey(true);
        model.setXstreamDNSTitle("title");

        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ConnectionInfoModel copy = ConnectionInfoModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(uid, copy.getUid());
        assertEquals("Home", copy.getFriendly_name());
        assertEquals("user", copy.getUsername());
        assertTrue(copy.isOnline());
        assertTrue(copy.isMacKey());
        assertFalse(copy.isOneStream());
        assertEquals("title", copy.getXstreamDNSTitle());
    }

    private static EPGModel programme(long connectionId, String channelId, String title, long start, long end) {
        EPGModel model = new EPGModel();
        model.setConnection_id(connectionId);
        model.setEpg_channel_id(channelId);
        model.setProgramme_title(title);
        model.setStart_time(start);
        model.setEnd_time(end);
        return model;
    }

    /** The channel overlay's now and next: the programme running now, then the later ones in start order. */
    @Test
    public void currentAndNextProgrammesComeFromTheChannelsGuide() {
        long now = System.currentTimeMillis();
        long other = repository.insertConnectionSimple("Work", "http://127.0.0.1:9090");
        List<EPGModel> guide = new ArrayList<>();
        guide.add(programme(uid, "news.id", "Late", now + 7_200_000L, now + 9_000_000L));
        guide.add(programme(uid, "news.id", "Later", now + 3_600_000L, now + 7_200_000L));
        guide.add(programme(uid, "news.id", "Now", now - 600_000L, now + 3_600_000L));
        guide.add(programme(uid, "news.id", "Earlier", now - 3_600_000L, now - 600_000L));
        guide.add(programme(uid, "sport.id", "Other channel", now - 600_000L, now + 600_000L));
        guide.add(programme(other, "news.id", "Other connection", now - 300_000L, now + 300_000L));
        repository.saveEpgList(guide);

        assertEquals("Now", repository.getCurrentEpg(uid, "news.id").getTitle());
        List<EpgListingModel> next = repository.getNextEpgs(uid, "news.id");
        assertEquals(2, next.size());
        assertEquals("Later", next.get(0).getTitle());
        assertEquals("Late", next.get(1).getTitle());
        assertNull(repository.getCurrentEpg(uid, "radio.id"));
    }

    /** The channel list's guide: programmes that start within three days either side of now. */
    @Test
    public void currentEpgDataCoversDaysAroundNow() {
        long now = System.currentTimeMillis();
        List<EPGModel> guide = new ArrayList<>();
        guide.add(programme(uid, "news.id", "Earlier", now - 7_200_000L, now - 3_600_000L));
        guide.add(programme(uid, "news.id", "Tomorrow", now + 86_400_000L, now + 90_000_000L));
        guide.add(programme(uid, "news.id", "Next week", now + 7 * 86_400_000L, now + 7 * 86_400_000L + 3_600_000L));
        repository.saveEpgList(guide);

        List<EPGModel> shown = repository.getCurrentEpgData("news.id");
        assertEquals(2, shown.size());
    }
}
