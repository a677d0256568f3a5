package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.CommonMethods;
import com.bigsmoke.main.player.R;

import com.squareup.picasso.PicassoProvider;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesDetailFragment;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesListFragment;
import com.zalnotec.androidx.videoplayer.fragments.UniversalSearchHistoryLiveFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/** The movie screens on stored data: the grid of a category, the detail screen's play, search. */
@RunWith(RobolectricTestRunner.class)
public class MovieSeriesScreensTest {

    private Context context;
    private PlaylistRepository repository;
    private long uid;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers at process start; Robolectric only on first use
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppDatabase.clearInstance();
        repository = AppDatabase.initInstance(context);
        uid = repository.insertConnectionSimple("Home", "http://127.0.0.1:8080");
        List<VodModel> movies = new ArrayList<>();
        movies.add(movie("41", "The Matrix", "5", "Action"));
        movies.add(movie("42", "Heat", "5", "Action"));
        movies.add(movie("43", "Cars", "6", "Family"));
        repository.insertVods(movies);
    }

    @After
    public void tearDown() {
        AppDatabase.getInstance(context).close();
        AppDatabase.clearInstance();
    }

    private VodModel movie(String streamId, String name, String categoryId, String categoryName) {
        VodModel model = new VodModel();
        model.setConnection_id(uid);
        model.setStream_id(streamId);
        model.setName(name);
        model.setCategory_id(categoryId);
        model.setCategory_name(categoryName);
        model.setContainer_extension("mp4");
        model.setAdded("1700000000");
        return model;
    }

    private ConnectionInfoModel connection() {
        ConnectionInfoModel model = new ConnectionInfoModel();
        model.setUid(uid);
        model.setFriendly_name("Home");
        model.setType("xstream");
        model.setDomain_url("http://127.0.0.1:8080");
        model.setUsername("user");
        model.setPassword("pass");
        return model;
    }

    /** Runs the main looper while background tasks work, until the condition holds or 10 s pass. */
    private static <T> T await(Supplier<T> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        T value;
        while ((value = condition.get()) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return value;
    }

    private static List<String> names(List<? extends BaseModel> models) {
        List<String> names = new ArrayList<>();
        for (BaseModel model : models) {
            if (model instanceof VodModel) names.add(((VodModel) model).getName());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void movieGridShowsTheStoredMoviesOfTheChosenCategory() throws Exception {
        VodModel group = new VodModel();
        group.setCategory_id("5");
        group.setCategory_name("Action");
        Intent intent = new Intent(context, MovieSeriesActivity.class)
                .putExtra("connectionInfoModel", connection())
                .putExtra("media_type", "movie")
                .putExtra("currentlySelectedGroupModel", group);
        MovieSeriesActivity activity = Robolectric.buildActivity(MovieSeriesActivity.class, intent).setup().get();

        MovieSeriesListFragment grid = (MovieSeriesListFragment) activity.currentFragment;
        assertNotNull(await(() -> grid.listAdapter));
        assertEquals(2, grid.gridView.getAdapter().getItemCount());
        List<String> expected = new ArrayList<>();
        expected.add("Heat");
        expected.add("The Matrix");
        assertEquals(expected, names(grid.mediaList));
    }

    @Test
    public void closeEntryOfAMoviesLongPressMenuOnlyClosesTheMenu() throws Exception {
        VodModel group = new VodModel();
        group.setCategory_id("5");
        group.setCategory_name("Action");
        Intent intent = new Intent(context, MovieSeriesActivity.class)
                .putExtra("connectionInfoModel", connection())
                .putExtra("media_type", "movie")
                .putExtra("currentlySelectedGroupModel", group);
        MovieSeriesActivity activity = Robolectric.buildActivity(MovieSeriesActivity.class, intent).setup().get();
        MovieSeriesListFragment grid = (MovieSeriesListFragment) activity.currentFragment;
        View card = await(() -> grid.gridView.getChildCount() > 0 ? grid.gridView.getChildAt(0) : null);
        assertNotNull(card);

        card.performLongClick();
        RecyclerView menu = await(() -> grid.listAdapter.popupWindow != null && grid.listAdapter.popupWindow.isShowing()
                ? (RecyclerView) grid.listAdapter.popupWindow.getContentView().findViewById(R.id.recycler_popup) : null);
        assertNotNull(menu);
        View close = await(() -> menu.getChildCount() > 0 ? menu.getChildAt(menu.getChildCount() - 1) : null);
        assertEquals(context.getString(R.string.popup_close), ((TextView) close.findViewById(R.id.text_popup_item)).getText().toString());
        close.performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(grid.listAdapter.popupWindow.isShowing());
    }

    @Test
    public void detailPlayButtonStartsThePlayerWithTheMoviesStreamUrl() {
        Intent intent = new Intent(context, MovieSeriesDetailActivity.class)
                .putExtra("connectionInfoModel", connection())
                .putExtra("media_model", movie("42", "Heat", "5", "Action"));
        MovieSeriesDetailActivity activity = Robolectric.buildActivity(MovieSeriesDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        MovieSeriesDetailFragment detail = (MovieSeriesDetailFragment) activity.detailFragment;

        detail.playButton.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        PlayerModel playerModel = started.getParcelableExtra("player_model");
        assertEquals("http://127.0.0.1:8080/movie/user/pass/42.mp4", playerModel.getMedia_url());
        assertEquals("Heat", playerModel.getMedia_name());
    }

    @Test
    public void detailTrailerButtonHandsTheServedTrailerToTheYouTubeApp() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"info\":{\"o_name\":\"Heat\",\"youtube_trailer\":\"HeatTrailer\"},\"movie_data\":{\"stream_id\":42}}"));
        server.start();
        ConnectionInfoModel connection = connection();
        connection.setDomain_url("http://127.0.0.1:" + server.getPort());
        PackageInfo youTube = new PackageInfo();
        youTube.packageName = "com.google.android.youtube";
        shadowOf(context.getPackageManager()).installPackage(youTube);
        Intent intent = new Intent(context, MovieSeriesDetailActivity.class)
                .putExtra("connectionInfoModel", connection)
                .putExtra("media_model", movie("42", "Heat", "5", "Action"));
        MovieSeriesDetailActivity activity = Robolectric.buildActivity(MovieSeriesDetailActivity.class, intent).setup().get();
        MovieSeriesDetailFragment detail = (MovieSeriesDetailFragment) activity.detailFragment;
        assertNotNull(await(() -> "HeatTrailer".equals(detail.youtubeId) ? detail.youtubeId : null));
        server.shutdown();

        assertEquals(View.VISIBLE, detail.trailerButton.getVisibility());
        detail.trailerButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("com.google.android.youtube", started.getPackage());
        assertEquals("https://www.youtube.com/watch?v=HeatTrailer", started.getDataString());
    }

    /** Opens the detail screen of the movie "Heat" on a server that answers each info request with body. */
    private MovieSeriesDetailFragment detailServedBy(MockWebServer server, String body) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(body);
            }
        });
        server.start();
        ConnectionInfoModel connection = connection();
        connection.setDomain_url("http://127.0.0.1:" + server.getPort());
        Intent intent = new Intent(context, MovieSeriesDetailActivity.class)
                .putExtra("connectionInfoModel", connection)
                .putExtra("media_model", movie("42", "Heat", "5", "Action"));
        return (MovieSeriesDetailFragment) Robolectric.buildActivity(MovieSeriesDetailActivity.class, intent).setup().get().detailFragment;
    }

    @Test
    public void detailShowsAWholeNumberRatingOnItsBar() throws Exception {
        MockWebServer server = new MockWebServer();
        MovieSeriesDetailFragment detail = detailServedBy(server, "{\"info\":{\"o_name\":\"Heat\",\"rating\":8,\"youtube_trailer\":\"HeatTrailer\"}}");
        assertNotNull(await(() -> "HeatTrailer".equals(detail.youtubeId) ? detail : null));
        server.shutdown();
        assertEquals(4.0f, detail.ratingBar.getRating(), 0.01f);
    }

    @Test
    public void detailAsksOnceMoreWhenTheServerSendsNoInfoAndThenStopsLoading() throws Exception {
        MockWebServer server = new MockWebServer();
        MovieSeriesDetailFragment detail = detailServedBy(server, "{\"movie_data\":{\"stream_id\":42}}");
        assertNotNull(await(() -> server.getRequestCount() >= 2 && detail.progressBar.getVisibility() == View.GONE ? detail : null));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(2, server.getRequestCount());
        server.shutdown();
    }

    @Test
    public void playMediaGivesASeriesAndAOneStreamMovieTheirAddresses() {
        List<String> played = new ArrayList<>();
        CommonMethods.PlayCallback cast = args -> played.add(((PlayerModel) args[0]).getMedia_url());
        SeriesModel series = new SeriesModel();
        series.setSeries_id("51");
        series.setName("Rivers");
        CommonMethods.playMedia(context, connection(), series, "", cast, true);
        ConnectionInfoModel oneStream = connection();
        oneStream.setOneStream(true);
        CommonMethods.playMedia(context, oneStream, movie("http://127.0.0.1:8080/vod/heat.mp4", "Heat", "5", "Action"), "", cast, true);
        assertEquals(Arrays.asList("http://127.0.0.1:8080/movie/user/pass/51.mp4", "http://127.0.0.1:8080/vod/heat.mp4"), played);
    }

    @Test
    public void searchFindsAStoredMovieByName() throws Exception {
        Intent intent = new Intent(context, UniversalSearchHistoryLiveActivity.class)
                .putExtra("connectionInfoModel", connection())
                .putExtra("media_type", "universal_search");
        UniversalSearchHistoryLiveActivity activity = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();

        activity.runSearch("Matrix");

        List<VodModel> found = await(() -> activity.tabTypes.isEmpty() ? null : activity.vodList);
        assertNotNull(found);
        List<String> expected = new ArrayList<>();
        expected.add("The Matrix");
        assertEquals(expected, names(found));
        assertEquals("movie", activity.tabTypes.get(0));
    }

    @Test
    public void aNewSearchShowsItsSeriesPageAndOpensTheSeriesDetail() throws Exception {
        SeriesModel series = new SeriesModel();
        series.setConnection_id(uid);
        series.setSeries_id("51");
        series.setName("Rivers");
        series.setCategory_id("7");
        series.setCategory_name("Documentary");
        repository.insertSeries(Collections.singletonList(series));
        Intent intent = new Intent(context, UniversalSearchHistoryLiveActivity.class)
                .putExtra("connectionInfoModel", connection())
                .putExtra("media_type", "universal_search");
        UniversalSearchHistoryLiveActivity activity = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();
        activity.runSearch("Matrix");
        assertNotNull(await(() -> activity.tabTypes.contains("movie") ? activity.vodList : null));

        activity.runSearch("Rivers");
        assertNotNull(await(() -> activity.tabTypes.contains("series") ? activity.seriesList : null));
        // the page the pager shows now: the one attached fragment with a row in its grid
        View row = await(() -> {
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                if (!page.isDetached() && page.getView() != null && page.getView().findViewById(R.id.frame_vod) != null) {
                    return page.getView().findViewById(R.id.frame_vod);
                }
            }
            return null;
        });
        assertNotNull(row);
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieSeriesDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Rivers", ((SeriesModel) started.getParcelableExtra("media_model")).getName());
    }

    /** Opens the history screen, picks "Remove from recent" on its first card and waits until the card is gone. */
    private void removeFirstCardFromRecent(Function<UniversalSearchHistoryLiveFragment, PopupWindow> popup,
                                           Function<UniversalSearchHistoryLiveFragment, List<BaseModel>> shown) throws Exception {
        Intent intent = new Intent(context, UniversalSearchHistoryLiveActivity.class)
                .putExtra("connectionInfoModel", connection())
                .putExtra("media_type", "universal_history");
        UniversalSearchHistoryLiveActivity activity = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();
        UniversalSearchHistoryLiveFragment page = await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof UniversalSearchHistoryLiveFragment && fragment.getView() != null
                        && ((UniversalSearchHistoryLiveFragment) fragment).recyclerView.getChildCount() > 0) {
                    return (UniversalSearchHistoryLiveFragment) fragment;
                }
            }
            return null;
        });
        assertNotNull(page);

        page.recyclerView.getChildAt(0).performLongClick();
        RecyclerView menu = await(() -> popup.apply(page) != null && popup.apply(page).isShowing()
                ? (RecyclerView) popup.apply(page).getContentView().findViewById(R.id.recycler_popup) : null);
        assertNotNull(menu);
        String remove = context.getString(R.string.longpressed_popup_remove_from_recent);
        View entry = await(() -> {
            for (int i = 0; i < menu.getChildCount(); i++) {
                if (remove.equals(((TextView) menu.getChildAt(i).findViewById(R.id.text_popup_item)).getText().toString())) return menu.getChildAt(i);
            }
            return null;
        });
        assertNotNull(entry);
        entry.performClick();
        assertNotNull(await(() -> shown.apply(page).isEmpty() ? page : null));
    }

    @Test
    public void removeFromRecentTakesAMovieOutOfTheHistory() throws Exception {
        repository.insertHistoryStream(uid, "42", "movie");
        removeFirstCardFromRecent(page -> page.movieAdapter.popupWindow, page -> page.movieList);
        assertEquals(Collections.emptyList(), repository.getBaseModels(uid));
    }

    @Test
    public void removeFromRecentTakesASeriesOutOfTheHistory() throws Exception {
        SeriesModel series = new SeriesModel();
        series.setConnection_id(uid);
        series.setSeries_id("51");
        series.setName("Rivers");
        repository.insertSeries(Collections.singletonList(series));
        repository.insertHistoryStream(uid, "51", "series");
        removeFirstCardFromRecent(page -> page.seriesAdapter.popupWindow, page -> page.seriesList);
        assertEquals(Collections.emptyList(), repository.getBaseModels(uid));
    }

    @Test
    public void aSearchPageMadeByTheFactoryWithoutArgumentsShowsItsView() {
        Intent intent = new Intent(context, UniversalSearchHistoryLiveActivity.class)
                .putExtra("connectionInfoModel", connection())
                .putExtra("media_type", "universal_search");
        UniversalSearchHistoryLiveActivity activity = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();
        Fragment page = UniversalSearchHistoryLiveFragment.createFragment();

        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertNotNull(page.getView());
    }
}
