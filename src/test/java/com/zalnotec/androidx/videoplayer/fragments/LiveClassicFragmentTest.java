package com.zalnotec.androidx.videoplayer.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.castsdk.device.ConnectableDevice;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CatchupActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.RemainderTVActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.CastUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;

import adapters.CatchUpAdapter;
import app.common.RequestNames;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The live channel list as the categories open it: names, playing and switching, recents, favourites, catch-up, radio. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassicFragmentTest {
    private long uid;

    @Before
    public void setUp() {
        AppDatabase.clearInstance();
        // the served config: Xtream, the played channel is kept as the recent one
        RemoteConfigModel config = new RemoteConfigModel();
        config.setApp_mode("Xstream");
        config.setRecent_play(true);
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(config));
        uid = PlaylistRepository.initInstance(RuntimeEnvironment.getApplication()).insertConnectionSimple("Home", "http://127.0.0.1:8080");
        List<LiveChannelModel> stored = new ArrayList<>();
        stored.add(channel("1001", "News 24", "News", "live", "1"));
        stored.add(channel("1002", "World News", "News", "live", "0"));
        stored.add(channel("4001", "Radio One", "Radio", "radio_streams", "0"));
        PlaylistRepository.initInstance(RuntimeEnvironment.getApplication()).insertLiveChannels(stored);
    }

    private LiveChannelModel channel(String streamId, String name, String category, String type, String archive) {
        LiveChannelModel model = new LiveChannelModel();
        model.setConnection_id(uid);
        model.setStream_id(streamId);
        model.setName(name);
        model.setCategory_id(category);
        model.setCategory_name(category);
        model.setStream_type(type);
        model.setTv_archive(archive);
        model.setEpg_channel_id(streamId + ".tv");
        return model;
    }

    private LiveTVActivity open(String mediaType, String group) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTVActivity.class)
                .putExtra("connectionInfoModel", LiveCategoryFragmentTest.connection(uid)).putExtra("media_type", mediaType);
        if (group != null) intent.putExtra("currentlySelectedGroupName", group);
        LiveTVActivity live = Robolectric.buildActivity(LiveTVActivity.class, intent).setup().get();
        LiveCategoryFragmentTest.idleUntil(() -> live.currentChannel != null);
        return live;
    }

    /** The classic list that the activity shows, once its channel grid is filled. */
    private static LiveClassicFragment classic(LiveTVActivity live) throws InterruptedException {
        LiveClassicFragment classic = (LiveClassicFragment) live.currentFragment;
        LiveCategoryFragmentTest.idleUntil(() -> classic.channelAdapter != null);
        return classic;
    }

    private static String playing(LiveTVActivity live) {
        return live.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** The remote's BACK key, pressed and released on the activity. */
    private static void back(LiveTVActivity live) {
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) live.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
    }

    /** The card at the given position in the screen's channel grid. */
    private static View item(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1280, 720);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the given position, bound as the list shows it. */
    private static RecyclerView.ViewHolder card(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void theCardsShowTheChannelNames() throws Exception {
        LiveClassicFragment classic = classic(open("live", "News"));
        assertEquals("News 24", ((TextView) item(classic.channelGrid, 0).findViewById(R.id.text_channel_name)).getText().toString());
        assertEquals("World News", ((TextView) item(classic.channelGrid, 1).findViewById(R.id.text_channel_name)).getText().toString());
    }

    @Test
    public void theInfoPanelShowsTheGuidesProgrammeTitleAsStored() throws Exception {
        // the guide as FetchData stores it from xmltv.php: plain titles
        EPGModel programme = new EPGModel();
        programme.setConnection_id(uid);
        programme.setEpg_channel_id("1001.tv");
        programme.setProgramme_title("News at the Hour");
        programme.setStart_time(System.currentTimeMillis() + 60_000);
        programme.setEnd_time(System.currentTimeMillis() + 3_660_000);
        PlaylistRepository.initInstance(RuntimeEnvironment.getApplication()).saveEpgModelList(programme);
        LiveClassicFragment classic = classic(open("live", "News"));
        // the card in focus, as the remote's arrows leave it, loads its programme half a second later
        item(classic.channelGrid, 0).requestFocusFromTouch();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LiveCategoryFragmentTest.idleUntil(() -> classic.epgNameView.length() > 0);
        assertEquals("News at the Hour", classic.epgNameView.getText().toString());
    }

    @Test
    public void aSearchThatMatchesNoChannelEmptiesTheListBesideItsMessage() throws Exception {
        LiveTVActivity live = open("live", "News");
        LiveClassicFragment classic = classic(live);
        live.findViewById(R.id.live_search).performClick();
        classic.searchView.setText("cartoons");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the query goes out once typing pauses
        assertTrue(classic.noChannelView.isShown());
        assertEquals(0, classic.channelGrid.getAdapter().getItemCount());
    }

    @Test
    public void theInfoPanelShowsTheProgrammeThatFollowsTheCurrentOne() throws Exception {
        // three programmes in a row, the first about to start
        long start = System.currentTimeMillis() + 60_000;
        String[] titles = {"Morning News", "Weather", "Sports Desk"};
        for (int i = 0; i < titles.length; i++) {
            EPGModel programme = new EPGModel();
            programme.setConnection_id(uid);
            programme.setEpg_channel_id("1001.tv");
            programme.setProgramme_title(titles[i]);
            programme.setStart_time(start + i * 3_600_000L);
            programme.setEnd_time(start + (i + 1) * 3_600_000L);
            PlaylistRepository.initInstance(RuntimeEnvironment.getApplication()).saveEpgModelList(programme);
        }
        LiveClassicFragment classic = classic(open("live", "News"));
        item(classic.channelGrid, 0).requestFocusFromTouch();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LiveCategoryFragmentTest.idleUntil(() -> classic.epgNameView.length() > 0);
        assertEquals("Morning News", classic.epgNameView.getText().toString());
        assertEquals("Weather", classic.secondNextEpgNameView.getText().toString());
    }

    @Test
    public void theFirstChannelPlaysAndClickingAnotherSwitchesToIt() throws Exception {
        LiveTVActivity live = open("live", "News");
        LiveClassicFragment classic = classic(live);
        assertEquals("http://127.0.0.1:8080/live/user/pass/1001.ts", playing(live));
        // no config header is sent under an empty name (a server refuses such a request)
        assertEquals(null, MyApplication.getRemoteConfig().getOnlineHeaderKey());

        item(classic.channelGrid, 1).performClick();
        assertEquals("http://127.0.0.1:8080/live/user/pass/1002.ts", playing(live));
    }

    @Test
    public void clickingThePlayingCardOpensTheFullScreenPlayerInTheApp() throws Exception {
        LiveTVActivity live = open("live", "News");
        LiveClassicFragment classic = classic(live);
        item(classic.channelGrid, 0).performClick();
        assertNull("no outside player", shadowOf(live).getNextStartedActivity());
        assertTrue(live.currentFragment instanceof LiveFullScreenFragment);
    }

    @Test
    public void backInTheFullScreenPlayerClosesItsChannelPanelThenShowsTheListStillPlaying() throws Exception {
        LiveTVActivity live = fullScreenAfter(); // the playing channel's panel shows on the player
        back(live);
        assertTrue(live.isFullscreenMode() && !live.isFinishing());
        back(live);
        classic(live);
        assertEquals("http://127.0.0.1:8080/live/user/pass/1001.ts", playing(live));
        assertTrue(!live.isFinishing());
    }

    @Test
    public void aLiveChannelPickedInSearchPlaysInTheFullScreenUntilLiveTvIsLeft() throws Exception {
        Intent search = new Intent(RuntimeEnvironment.getApplication(), UniversalSearchHistoryLiveActivity.class)
                .putExtra("connectionInfoModel", LiveCategoryFragmentTest.connection(uid)).putExtra("media_type", "universal_search");
        UniversalSearchHistoryLiveFragment.hostActivity = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, search).setup().get();
        new UniversalSearchHistoryLiveFragment().playLiveChannel(RequestNames.PLAYER_PACKAGE_ONE, channel("1002", "World News", "News", "live", "0"));
        Intent started = shadowOf(UniversalSearchHistoryLiveFragment.hostActivity).getNextStartedActivity();
        LiveTVActivity live = Robolectric.buildActivity(LiveTVActivity.class, started).setup().get();
        LiveCategoryFragmentTest.idleUntil(() -> live.exoPlayer != null);
        assertEquals("http://127.0.0.1:8080/live/user/pass/1002.ts", playing(live));
        back(live);
        back(live);
        assertTrue(live.isFinishing() && MyApplication.getInstance().getDataObject() == null);
    }

    @Test
    public void backFromTheRadiosFullScreenShowsTheRadioListAndLiveTvOpensOnItsListNextTime() throws Exception {
        LiveTVActivity radio = open("radio_streams", null);
        radio.findViewById(R.id.player_view).performClick();
        LiveFullScreenFragment full = (LiveFullScreenFragment) radio.currentFragment;
        LiveCategoryFragmentTest.idleUntil(() -> full.getView() != null && !LiveFullScreenFragment.getChannelList(full).isEmpty());
        back(radio);
        back(radio);
        assertTrue(radio.currentFragment instanceof LiveRadioFragment);
        assertEquals("http://127.0.0.1:8080/live/user/pass/4001.ts", playing(radio));
        assertTrue(open("live", "News").currentFragment instanceof LiveClassicFragment);
    }

    @Test
    public void withStreamFormatHlsTheChannelsPlayTheirM3u8Addresses() throws Exception {
        // Settings → Stream Format → HLS: the player needs media3's HLS module for these addresses
        MyApplication.getInstance().getPrefManager().setStreamFormat("m3u8");
        LiveTVActivity live = open("live", "News");
        LiveClassicFragment classic = classic(live);
        assertEquals("http://127.0.0.1:8080/live/user/pass/1001.m3u8", playing(live));
        item(classic.channelGrid, 1).performClick();
        assertEquals("http://127.0.0.1:8080/live/user/pass/1002.m3u8", playing(live));
    }

    @Test
    public void playingAChannelKeepsItAndMakesItTheRecentOne() throws Exception {
        LiveTVActivity live = open("live", "News");
        LiveClassicFragment classic = classic(live);
        item(classic.channelGrid, 1).performClick();
        PlaylistRepository repository = PlaylistRepository.initInstance(RuntimeEnvironment.getApplication());
        LiveCategoryFragmentTest.idleUntil(() -> repository.getLiveChannelWithEpg(uid) != null);
        assertEquals("1002", repository.getLiveChannelWithEpg(uid).getLiveTVModel().getStream_id());
        assertEquals(2, repository.getLiveChannelWithEpgGroup(uid, "News").size());
    }

    /** The stream ids of the history that the Recents screen lists, latest first. */
    private List<String> history() {
        List<String> ids = new ArrayList<>();
        for (BaseModel model : PlaylistRepository.initInstance(RuntimeEnvironment.getApplication()).getBaseModels(uid)) {
            ids.add(((LiveChannelWithEpgModel) model).getLiveTVModel().getStream_id());
        }
        return ids;
    }

    @Test
    public void eachPlayedChannelLandsInTheHistory() throws Exception {
        LiveClassicFragment classic = classic(open("live", "News"));
        item(classic.channelGrid, 1).performClick();
        LiveCategoryFragmentTest.idleUntil(() -> history().size() == 2);
        assertEquals(Arrays.asList("1002", "1001"), history());
    }

    /** A reminder's "Watch now" opens RemainderTVActivity as DialogMessageActivity does: its play is a live history row. */
    @Test
    public void aRemindersWatchNowLandsInTheHistory() throws Exception {
        LiveChannelModelforsc reminder = new LiveChannelModelforsc();
        reminder.setConnection_id(uid);
        reminder.setStream_id("1001");
        reminder.setStream_type("live");
        Robolectric.buildActivity(RemainderTVActivity.class, new Intent(RuntimeEnvironment.getApplication(), RemainderTVActivity.class)
                .putExtra("connectionInfoModel", LiveCategoryFragmentTest.connection(uid)).putExtra("currentlySelectedGroupName", "all")
                .putExtra("media_type", "live_fullscreen").putExtra("currentPlayingChannel", reminder)).setup();
        LiveCategoryFragmentTest.idleUntil(() -> !history().isEmpty());
        assertEquals(Collections.singletonList("1001"), history());
    }

    @Test
    public void removeFromRecentTakesAChannelOutOfTheHistory() throws Exception {
        PlaylistRepository repository = PlaylistRepository.initInstance(RuntimeEnvironment.getApplication());
        repository.insertHistoryStream(uid, "1001", "live");
        repository.insertHistoryStream(uid, "1002", "live");
        removeFirstRecent(page -> page.liveChannelAdapter != null, () -> adapters.ChannelAdapter.popupWindow);
        LiveCategoryFragmentTest.idleUntil(() -> history().size() == 1);
        assertEquals(Collections.singletonList("1001"), history());
    }

    @Test
    public void removeFromRecentTakesA247ChannelOutOfTheHistory() throws Exception {
        PlaylistRepository repository = PlaylistRepository.initInstance(RuntimeEnvironment.getApplication());
        LiveChannelModel247 movies = new LiveChannelModel247();
        movies.setConnection_id(uid);
        movies.setStream_id("7001");
        movies.setName("Movies 24/7");
        movies.setCategory_name("24/7");
        repository.saveLive247Channel(movies);
        repository.insertHistoryStream(uid, "7001", "24_7");
        removeFirstRecent(page -> page.live247Adapter != null, () -> livetv.adapter.ChannelAdapter.popupWindow);
        LiveCategoryFragmentTest.idleUntil(() -> repository.getBaseModels(uid).isEmpty());
        assertEquals(Collections.emptyList(), repository.getBaseModels(uid));
    }

    /** Opens the recents screen, long-presses its first channel and picks "Remove from recent" in the popup. */
    private void removeFirstRecent(Predicate<UniversalSearchHistoryLiveFragment> loaded, Supplier<PopupWindow> popup) throws Exception {
        UniversalSearchHistoryLiveActivity recents = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UniversalSearchHistoryLiveActivity.class)
                        .putExtra("connectionInfoModel", LiveCategoryFragmentTest.connection(uid)).putExtra("media_type", "universal_history")).setup().get();
        UniversalSearchHistoryLiveFragment[] page = new UniversalSearchHistoryLiveFragment[1];
        LiveCategoryFragmentTest.idleUntil(() -> {
            for (androidx.fragment.app.Fragment fragment : recents.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof UniversalSearchHistoryLiveFragment && loaded.test((UniversalSearchHistoryLiveFragment) fragment)) {
                    page[0] = (UniversalSearchHistoryLiveFragment) fragment;
                }
            }
            return page[0] != null;
        });
        item(page[0].recyclerView, 0).performLongClick();
        LiveCategoryFragmentTest.idleUntil(() -> popup.get() != null && popup.get().isShowing());
        RecyclerView menu = popup.get().getContentView().findViewById(R.id.recycler_popup);
        String remove = RuntimeEnvironment.getApplication().getString(R.string.longpressed_popup_remove_from_recent);
        View entry = null;
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View row = item(menu, i);
            if (remove.equals(((TextView) row.findViewById(R.id.text_popup_item)).getText().toString())) entry = row;
        }
        assertNotNull(entry);
        entry.performClick();
    }

    @Test
    public void theCategoryArrowsStepThroughTheLiveGroups() throws Exception {
        PlaylistRepository.initInstance(RuntimeEnvironment.getApplication()).insertLiveChannels(Collections.singletonList(channel("2001", "Match Day", "Sports", "live", "0")));
        LiveTVActivity live = open("live", "News");
        LiveClassicFragment classic = classic(live);
        live.findViewById(R.id.iv_right_category).performClick();
        assertEquals("Sports", live.selectedGroupName);
        assertEquals("Sports", classic.categoryNameView.getText().toString());
    }

    @Test
    public void theCategoryArrowStaysOnTheGroupWhenEveryGroupIsAnArchive() throws Exception {
        // a playlist whose only live group is an archive group
        uid = PlaylistRepository.initInstance(RuntimeEnvironment.getApplication()).insertConnectionSimple("Replays", "http://127.0.0.1:8080");
        LiveChannelModel replay = channel("3001", "Last Night", "Replay", "live", "1");
        replay.setArchive(true);
        PlaylistRepository.initInstance(RuntimeEnvironment.getApplication()).insertLiveChannels(Collections.singletonList(replay));
        LiveTVActivity live = open("live", "Replay");
        classic(live);
        live.findViewById(R.id.iv_right_category).performClick();
        assertEquals("Replay", live.selectedGroupName);
        // and so does the full-screen player's
        live.showFragment(live.FRAGMENT_FULLSCREEN_NO);
        LiveFullScreenFragment full = (LiveFullScreenFragment) live.currentFragment;
        LiveCategoryFragmentTest.idleUntil(() -> full.getView() != null);
        full.getView().findViewById(R.id.iv_right_category).performClick();
        assertEquals("Replay", live.selectedGroupName);
    }

    @Test
    public void whileTheNextGroupLoadsTheListOnScreenKeepsItsChannels() throws Exception {
        PlaylistRepository.initInstance(RuntimeEnvironment.getApplication()).insertLiveChannels(Collections.singletonList(channel("2001", "Match Day", "Sports", "live", "0")));
        LiveTVActivity live = open("live", "News");
        LiveClassicFragment classic = classic(live);
        RecyclerView.Adapter shown = classic.channelGrid.getAdapter();
        live.findViewById(R.id.iv_right_category).performClick();
        ShadowLooper.idleMainLooper(); // the Sports query starts off the main thread
        for (int i = 0; i < 100 && !(classic.channelList.size() == 1 && "2001".equals(((LiveChannelWithEpgModel) classic.channelList.get(0)).getLiveTVModel().getStream_id())); i++) {
            Thread.sleep(50);
        }
        // the list on screen still holds the News channels it was drawn with until the new one replaces it
        assertEquals(2, shown.getItemCount());
        LiveCategoryFragmentTest.idleUntil(() -> classic.channelGrid.getAdapter() != shown);
        assertEquals("Match Day", ((TextView) item(classic.channelGrid, 0).findViewById(R.id.text_channel_name)).getText().toString());
    }

    @Test
    public void theCardsFavouriteIconAddsAndRemovesTheChannel() throws Exception {
        LiveClassicFragment classic = classic(open("live", "News"));
        PlaylistRepository repository = PlaylistRepository.initInstance(RuntimeEnvironment.getApplication());
        String favourites = PlaylistRepository.favouritesCategoryName;
        View icon = item(classic.channelGrid, 0).findViewById(R.id.img_favourite);
        assertTrue("the icon shows on the card, big enough to tap", icon.isShown() && icon.getWidth() > 0);
        icon.performClick();
        LiveCategoryFragmentTest.idleUntil(() -> repository.getLiveChannelWithEpgGroup(uid, favourites).size() == 1);
        assertEquals("1001", repository.getLiveChannelWithEpgGroup(uid, favourites).get(0).getLiveTVModel().getStream_id());

        LiveCategoryFragmentTest.idleUntil(() -> classic.channelAdapter != null);
        item(classic.channelGrid, 0).findViewById(R.id.img_favourite).performClick();
        LiveCategoryFragmentTest.idleUntil(() -> repository.getLiveChannelWithEpgGroup(uid, favourites).isEmpty());
        assertTrue(repository.getLiveChannelWithEpgGroup(uid, favourites).isEmpty());
    }

    /** The screen of the media type, with casting offered by the config. */
    private LiveTVActivity openWithCast(String mediaType) throws InterruptedException {
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        config.setIs_cast_on(true);
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(config));
        return open(mediaType, "News");
    }

    /** Connects, through the screen's cast button, the device that discovery found, then disconnects it there. */
    private static void castAndDisconnect(LiveTVActivity live) {
        live.castUtils = new CastUtils();
        live.castUtils.devices.add(new ConnectableDevice("Living room", "192.168.1.20", "Chromecast"));
        live.findViewById(R.id.btn_cast_off).performClick();
        item(ShadowDialog.getLatestDialog().findViewById(R.id.rvCastDevice), 0).performClick();
        live.findViewById(R.id.btn_cast_on).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDisconnect).performClick();
    }

    @Test
    public void afterTheCastDeviceDisconnectsATapOnThePlayerOpensTheFullScreen() throws Exception {
        LiveTVActivity live = openWithCast("live");
        classic(live);
        castAndDisconnect(live);
        live.findViewById(R.id.player_view).performClick();
        assertTrue(live.currentFragment instanceof LiveFullScreenFragment);
        // and so does the guide's
        LiveTVActivity guide = openWithCast("epg");
        castAndDisconnect(guide);
        guide.findViewById(R.id.player_view).performClick();
        assertTrue(guide.currentFragment instanceof LiveFullScreenFragment);
        back(guide); // its panel
        back(guide); // the guide again: Live TV opens on its list next time
        assertTrue(guide.currentFragment instanceof LiveEPGFragment);
    }

    @Test
    public void theFullScreenPlayerOpensWithTheGroupsChannels() throws Exception {
        LiveTVActivity live = open("live", "News");
        live.showFragment(live.FRAGMENT_FULLSCREEN_NO);
        LiveFullScreenFragment full = (LiveFullScreenFragment) live.currentFragment;
        LiveCategoryFragmentTest.idleUntil(() -> full.getView() != null && !LiveFullScreenFragment.getChannelList(full).isEmpty());
        assertEquals(2, LiveFullScreenFragment.getChannelList(full).size());
        assertTrue(live.isFullscreenMode());
    }

    @Test
    public void theFullScreenPanelShowsTheProgrammesTimesOnTheSettingsClock() throws Exception {
        MyApplication.getInstance().getPrefManager().setTimeFormat("24 Hour");
        MyApplication.getInstance().getPrefManager().setTimeZone("UTC");
        // the guide's programme as FetchData stores it for the panels
        EPGModelDescription programme = new EPGModelDescription();
        programme.setConnection_id(uid);
        programme.setEpg_channel_id("1001.tv");
        programme.setProgramme_title("New Year");
        programme.setStart_time(4102444800000L); // 2100-01-01 00:00 UTC
        programme.setEnd_time(4102448400000L);
        PlaylistRepository.initInstance(RuntimeEnvironment.getApplication()).saveEpgDescription(programme);
        TextView time = fullScreenAfter().findViewById(R.id.live_classic_current_epg_time);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the panel loads half a second after the channel shows
        LiveCategoryFragmentTest.idleUntil(() -> time.length() > 0);
        assertEquals("00:00 - 01:00", time.getText().toString());
    }

    /** The News group's full-screen player, playing its first channel, after the given keys. */
    private LiveTVActivity fullScreenAfter(int... keys) throws Exception {
        LiveTVActivity live = open("live", "News");
        live.showFragment(live.FRAGMENT_FULLSCREEN_NO);
        LiveFullScreenFragment full = (LiveFullScreenFragment) live.currentFragment;
        LiveCategoryFragmentTest.idleUntil(() -> full.getView() != null && !LiveFullScreenFragment.getChannelList(full).isEmpty());
        assertEquals("http://127.0.0.1:8080/live/user/pass/1001.ts", playing(live));
        // the keys as the activity hands them on when no focused view takes them
        for (int key : keys) {
            assertTrue(live.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
            ShadowLooper.idleMainLooper();
        }
        return live;
    }

    private boolean newsLocked() {
        return PlaylistRepository.initInstance(RuntimeEnvironment.getApplication()).getLiveWithEpgByStreamId(uid, "1001").getLiveTVModel().isParental_control();
    }

    @Test
    public void theFullScreenLockButtonUnlocksALockedGroupOnlyAfterTheParentalPin() throws Exception {
        // a logged-in user who hid the guide, set a parental PIN and locked the News group in the settings
        MyApplication.getInstance().getPrefManager().saveOnlineUser(new OnlineUserModel());
        MyApplication.getInstance().getPrefManager().setEpgHidden(true);
        MyApplication.getInstance().getPrefManager().setParentalPassword("1234");
        PlaylistRepository.initInstance(RuntimeEnvironment.getApplication()).setLiveParental(uid, "News", true);
        LiveTVActivity live = fullScreenAfter();
        live.findViewById(R.id.iv_full_lock).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog pin = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("the PIN is asked", pin != null && pin.isShowing());
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue("still locked while the PIN is asked", newsLocked());

        ((EditText) shadowOf(pin).getView()).setText("1234");
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LiveCategoryFragmentTest.idleUntil(() -> !newsLocked());
        assertTrue("unlocked once the PIN is accepted", !newsLocked());
    }

    @Test
    public void fullScreenDownDownAndCentreSwitchesToTheNextChannel() throws Exception {
        LiveTVActivity live = fullScreenAfter(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("http://127.0.0.1:8080/live/user/pass/1002.ts", playing(live));
    }

    @Test
    public void theFullScreenOptionsButtonWithNoNumberTypedKeepsTheChannelPlaying() throws Exception {
        LiveTVActivity live = fullScreenAfter();
        live.findViewById(R.id.iv_full_exo_options).performClick();
        assertEquals("http://127.0.0.1:8080/live/user/pass/1001.ts", playing(live));
    }

    @Test
    public void fullScreenDownDownAlonePlaysTheNextChannelTwoSecondsLater() throws Exception {
        LiveTVActivity live = fullScreenAfter(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("http://127.0.0.1:8080/live/user/pass/1001.ts", playing(live));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("http://127.0.0.1:8080/live/user/pass/1002.ts", playing(live));
    }

    @Test
    public void catchUpListsOnlyTheArchiveChannelsWithProgrammeTimes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatchupActivity.class)
                .putExtra("connectionInfoModel", LiveCategoryFragmentTest.connection(uid)).putExtra("currentlySelectedGroupName", "News");
        MyApplication.getInstance().setLiveChannelWithEpgModel(null);
        CatchupActivity activity = Robolectric.buildActivity(CatchupActivity.class, intent).setup().get();
        CatchupChannelFragment fragment = (CatchupChannelFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CatchupChannelFragment.class.getName());
        LiveCategoryFragmentTest.idleUntil(() -> fragment.channelsGrid.getAdapter() != null);
        assertEquals(1, fragment.channelsGrid.getAdapter().getItemCount());

        // the settings' 24-hour clock and time zone
        MyApplication.getInstance().getPrefManager().setTimeFormat("24 hours");
        MyApplication.getInstance().getPrefManager().setTimeZone("UTC");
        CatchupShowModel show = new CatchupShowModel();
        show.setProgramTitle("Morning news");
        show.setStart_timestamp("1700000000");
        show.setStop_timestamp("1700003600");
        ArrayList<CatchupShowModel> shows = new ArrayList<>();
        shows.add(show);
        CatchUpAdapter adapter = new CatchUpAdapter(activity, shows, false, null);
        View row = card(adapter, 0).itemView;
        assertEquals("22:13 - 23:13", ((TextView) row.findViewById(R.id.text_show_time)).getText().toString());
    }

    @Test
    public void radioOpensWithTheRadioChannels() throws Exception {
        LiveTVActivity live = open("radio_streams", null);
        assertTrue(live.currentFragment instanceof LiveRadioFragment);
        LiveRadioFragment radio = (LiveRadioFragment) live.currentFragment;
        assertEquals("Radio", live.selectedGroupName);
        assertEquals("http://127.0.0.1:8080/live/user/pass/4001.ts", playing(live));
        assertNotNull(radio.channelList);
        assertEquals(1, radio.channelList.size());
    }

    @Test
    public void theRemotesArrowsOnTheRadioListStayOnItsCategoryWhenEveryCategoryIsArchived() throws Exception {
        // the user archived the only radio category (Settings → Archive)
        PlaylistRepository.initInstance(RuntimeEnvironment.getApplication()).setLiveCategoryArchive(uid, "Radio", true);
        LiveTVActivity live = open("radio_streams", null);
        LiveRadioFragment radio = (LiveRadioFragment) live.currentFragment;
        LiveCategoryFragmentTest.idleUntil(() -> radio.channelAdapter != null);
        // the channel card in focus, as Robolectric's activity reports it
        shadowOf(live).setCurrentFocus(item(radio.channelGrid, 0));
        for (int key : new int[]{KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT}) {
            assertTrue(live.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
            assertEquals("Radio", live.selectedGroupName);
        }
    }

    @Test
    public void refreshingTheRadioChannelsStoresTheirNamesAsTheServerSpellsThem() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("[{\"category_id\":\"Radio\",\"category_name\":\"Radio\"}]"));
        server.enqueue(new MockResponse().setBody("[{\"num\":1,\"name\":\"Radio Zürich – Café\",\"stream_type\":\"radio_streams\",\"stream_id\":\"4001\",\"category_id\":\"Radio\"}]"));
        server.start();
        LiveTVActivity live = open("radio_streams", null);
        LiveRadioFragment radio = (LiveRadioFragment) live.currentFragment;
        radio.connectionInfo.setDomain_url(server.url("").toString().replaceAll("/$", "")); // the connection's server
        // the list's menu → "Refresh channels"
        live.findViewById(R.id.live_menu).performClick();
        radio.popupWindow.getContentView().findViewById(R.id.linear_refresh).performClick();
        PlaylistRepository repository = PlaylistRepository.initInstance(RuntimeEnvironment.getApplication());
        LiveCategoryFragmentTest.idleUntil(() -> server.getRequestCount() == 2 && repository.getLiveWithEpgByStreamId(uid, "4001") != null
                && repository.getLiveChannelCount(uid) == 1);
        assertEquals("Radio Zürich – Café", repository.getLiveWithEpgByStreamId(uid, "4001").getLiveTVModel().getName());
        server.shutdown();
    }
}
