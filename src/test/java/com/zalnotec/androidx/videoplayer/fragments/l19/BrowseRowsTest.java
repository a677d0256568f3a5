package com.zalnotec.androidx.videoplayer.fragments.l19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.common.HomeContentType;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivityTest;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.NetflixMovieSeriesDetailActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivityTest;
import com.zalnotec.androidx.videoplayer.fragments.netflix.NetflixEpisodeRow;
import com.zalnotec.androidx.videoplayer.fragments.netflix.NetflixPreviewFragment;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.HomeContentGroup;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.MenuModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import viewmodel.ContentBrowserViewModel;
import viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The l19 dashboard's browse rows show what the database holds. */
@RunWith(RobolectricTestRunner.class)
public class BrowseRowsTest {

    @Before
    public void setUp() {
        AppDatabase.clearInstance();
    }

    private static MenuModel menu(String name, int constant) {
        MenuModel model = new MenuModel();
        model.setMenuName(name);
        model.setMenuConstant(constant);
        model.setMenuShown(true);
        return model;
    }

    /** Lets the database reads (background threads) and the delayed row updates (main looper) run. */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
    }

    /** Opens the dashboard of a theme (l19 or the Netflix one) and returns the browse rows of its preview page. */
    private static RowsSupportFragment openRows(String theme, DashBoardActivity[] host) {
        DashBoardActivity activity = DashBoardActivityTest.open(theme);
        host[0] = activity;
        settle();
        for (Fragment page : activity.currentFragment.getChildFragmentManager().getFragments()) {
            if (page instanceof PreviewFragmentL19 || page instanceof NetflixPreviewFragment) {
                return (RowsSupportFragment) page.getChildFragmentManager().findFragmentById(R.id.browse_row_fragment);
            }
        }
        return null;
    }

    @Test
    public void theMenuRowShowsTheStoredMenus() {
        // the dashboard menus a previous start stored
        MyApplication.getInstance().getPrefManager().setDashboardSet(true);
        List<MenuModel> stored = new ArrayList<>();
        stored.add(menu("Live TV", 2));
        stored.add(menu("Movies", 4));
        AppDatabase.initInstance(RuntimeEnvironment.getApplication()).saveMenus(stored);

        RowsSupportFragment rows = openRows("l19", new DashBoardActivity[1]);

        assertNotNull("the preview page holds the browse rows", rows);
        ObjectAdapter adapter = rows.getAdapter();
        assertNotNull(adapter);
        ListRow menuRow = (ListRow) adapter.get(0);
        assertEquals("Favorite Menus", menuRow.getHeaderItem().getName());
        assertEquals("Live TV", ((MenuModel) menuRow.getAdapter().get(0)).getMenuName());
        assertEquals("Movies", ((MenuModel) menuRow.getAdapter().get(1)).getMenuName());
        assertEquals("+", ((MenuModel) menuRow.getAdapter().get(2)).getMenuName());
    }

    @Test
    public void homeGroupsWithNothingInThemShowTheNoDataRow() {
        for (String theme : new String[]{"l19", "NUL"}) {
            DashBoardActivity[] host = new DashBoardActivity[1];
            RowsSupportFragment rows = openRows(theme, host);
            assertNotNull(rows);

            ContentBrowserViewModel viewModel = new ViewModelProvider(host[0], ViewModelFactory.getInstance(host[0]))
                    .get(ContentBrowserViewModel.class);
            viewModel.postHomeContent(Collections.singletonList(
                    new HomeContentGroup(HomeContentType.CHANNEL, "Channels", Collections.emptyList(), 0)));
            settle();

            ListRow row = (ListRow) rows.getAdapter().get(0);
            assertEquals(theme, "No data found", row.getHeaderItem().getName());
            assertEquals(0, row.getAdapter().size());
        }
    }

    /** The Netflix home rows show the stored movies of the saved category; a movie's card opens the Netflix detail. */
    @Test
    public void theNetflixHomeRowsShowTheStoredMoviesOfTheSavedCategory() {
        // the movies the fetch stored and the movie category the user picked before
        long uid = AppDatabase.initInstance(RuntimeEnvironment.getApplication())
                .insertConnectionSimple("Home", "http://127.0.0.1:8080");
        assertEquals("the dashboard below opens connection 1", 1, uid);
        VodModel movie = new VodModel();
        movie.setConnection_id(uid);
        movie.setCategory_id("7");
        movie.setCategory_name("Drama");
        movie.setName("Night Train");
        movie.setStream_id("101");
        AppDatabase.initInstance(RuntimeEnvironment.getApplication())
                .insertVodsForConnection(Collections.singletonList(movie), uid);
        MyApplication.getInstance().getPrefManager().saveVodCategory("7");

        RowsSupportFragment rows = openRows("NUL", new DashBoardActivity[1]);

        assertNotNull("the Netflix preview page holds the browse rows", rows);
        ListRow movies = (ListRow) rows.getAdapter().get(1);
        assertEquals("Vods : 7  (2)", movies.getHeaderItem().getName());
        assertEquals("Night Train", ((VodModel) movies.getAdapter().get(0)).getName());
        assertEquals("+", ((VodModel) movies.getAdapter().get(1)).getName());
        // with an Xtream login's credentials, the movie's card opens the Netflix detail screen for it
        DashBoardActivity.connectionInfo.setUsername("demo");
        DashBoardActivity.connectionInfo.setPassword("demo123");
        ((ListRowPresenter.ViewHolder) rows.getRowViewHolder(1)).getGridView().getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NetflixMovieSeriesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Night Train", ((VodModel) detail.getParcelableExtra("media_model")).getName());
    }

    /** After a movie's Netflix detail screen has closed, the dashboard's menu still changes its rows. */
    @Test
    public void theNetflixMenuStillChangesTheRowsAfterADetailScreenHasClosed() {
        RowsSupportFragment rows = openRows("NUL", new DashBoardActivity[1]);
        VodModel movie = new VodModel();
        movie.setName("Night Train");
        // opened as a movie's card opens it, then closed by BACK
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), NetflixMovieSeriesDetailActivity.class)
                .putExtra("connectionInfoModel", DashBoardActivity.connectionInfo).putExtra("media_model", movie).putExtra("adapterpos", 0);
        Robolectric.buildActivity(NetflixMovieSeriesDetailActivity.class, detail).setup().pause().stop().destroy();

        rows.getActivity().findViewById(R.id.cllShows).performClick();
        for (int i = 0; i < 5 && !((ListRow) rows.getAdapter().get(0)).getHeaderItem().getName().equals("Add Series"); i++) settle();
        assertEquals("Add Series", ((ListRow) rows.getAdapter().get(0)).getHeaderItem().getName());
    }

    /** A view's rectangle on the screen: left, top, right, bottom. */
    private static int[] box(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new int[]{at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()};
    }

    /** Finds the shown channel preview below a home fragment's pager. */
    private static View channelPreview(Fragment home) {
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page.getView() != null && page.getView().findViewById(R.id.preview_image) != null) return page.getView();
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    public void thePreviewSitsAboveTheRowsAndItsTextsBesideItsImageInBothThemes() {
        for (String theme : new String[]{"l19", "NUL"}) {
            RowsSupportFragment rows = openRows(theme, new DashBoardActivity[1]);
            assertNotNull(theme, rows);
            Fragment page = rows.getParentFragment();
            int[] preview = box(page.getView().findViewById(R.id.content_preview_holder));
            int[] rowArea = box(rows.getView());
            assertTrue(theme + ": the preview takes the upper part", preview[3] > preview[1]);
            assertTrue(theme + ": the rows lie below the preview", rowArea[1] >= preview[3] && rowArea[3] > rowArea[1]);

            View channel = channelPreview(page.getChildFragmentManager().findFragmentById(R.id.content_preview_holder));
            assertNotNull(theme + ": the preview page holds a channel preview", channel);
            int[] image = box(channel.findViewById(R.id.preview_image));
            int[] title = box(channel.findViewById(theme.equals("NUL") ? R.id.txtTitle : R.id.preview_channel_name));
            assertTrue(theme + ": the preview image is shown", image[2] > image[0] && image[3] > image[1]);
            assertTrue(theme + ": the title lies left of the image", title[2] <= image[0] && title[2] > title[0]);
        }
    }

    /** Selects a card of the l19 menu row, as the remote's left and right keys do, and returns its view. */
    private static View selectMenuCard(RowsSupportFragment rows, int column) {
        ListRowPresenter.SelectItemViewHolderTask task = new ListRowPresenter.SelectItemViewHolderTask(column);
        task.setSmoothScroll(false);
        rows.setSelectedPosition(0, false, task);
        settle();
        return ((ListRowPresenter.ViewHolder) rows.getRowViewHolder(0)).getGridView().findViewHolderForAdapterPosition(column).itemView;
    }

    @Test
    public void theL19PreviewStillShowsTheSelectedMenuAfterTheMenuDialogCloses() {
        DashBoardActivity[] host = new DashBoardActivity[1];
        RowsSupportFragment rows = openRows("l19", host);
        // the "+" card opens the dialog that adds and removes menus: its title above the list, each entry's check beside its name; BACK closes it
        selectMenuCard(rows, ((ListRow) rows.getAdapter().get(0)).getAdapter().size() - 1).performClick();
        settle();
        android.app.Dialog dialog = ((DialogFragment) host[0].getSupportFragmentManager().findFragmentByTag("MenuAddRemoveFragment")).getDialog();
        int[] title = box(dialog.findViewById(R.id.txtTitleLabel)), list = box(dialog.findViewById(R.id.recycler_sf));
        assertTrue("the dialog's title lies above its list of menus", title[3] > title[1] && title[3] <= list[1] && list[3] > list[1]);
        View entry = ((RecyclerView) dialog.findViewById(R.id.recycler_sf)).getChildAt(0);
        int[] check = box(entry.findViewById(R.id.iv)), name = box(entry.findViewById(R.id.text_popup_item));
        assertTrue("the check lies left of the name", check[0] < check[2] && check[2] <= name[0] && name[0] < name[2]);
        dialog.onBackPressed();
        settle();

        selectMenuCard(rows, 1);
        settle();
        ImageView image = channelPreview(rows.getParentFragment().getChildFragmentManager()
                .findFragmentById(R.id.content_preview_holder)).findViewById(R.id.preview_image);
        assertNotNull("the Movies card's picture is shown above the rows", image.getDrawable());
        assertEquals(1f, image.getAlpha(), 0f);
    }

    /** The Netflix detail shows a season's episode row; a tapped episode plays with its season's list, for the next episode. */
    @Test
    public void theNetflixDetailScreenPlaysATappedEpisodeWithItsSeason() {
        // the config Splash stored
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(new RemoteConfigModel()));
        long uid = AppDatabase.initInstance(RuntimeEnvironment.getApplication())
                .insertConnectionSimple("Home", "http://127.0.0.1:8080");
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setUid(uid);
        connection.setDomain_url("http://127.0.0.1:8080");
        SeriesModel series = new SeriesModel();
        series.setName("Harbour");
        // opened as the Netflix dashboard's detail callback opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetflixMovieSeriesDetailActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("media_model", series).putExtra("adapterpos", 0);
        NetflixMovieSeriesDetailActivity activity = Robolectric.buildActivity(NetflixMovieSeriesDetailActivity.class, intent).setup().get();
        settle();
        List<SeriesInfoModel.Episodes> episodes = VideoPlayerActivityTest.seasonOne();
        // the episodes of a season, as the detail page posts them once loaded
        new ViewModelProvider(activity, ViewModelFactory.getInstance(activity)).get(ContentBrowserViewModel.class)
                .postCategoryGroups(new ArrayList<>(Collections.singletonList(
                        new HomeContentGroup(HomeContentType.EPISODE, "Season 1", new ArrayList<>(episodes), 0))), "category");
        settle();

        Fragment detail = activity.detailFragment;
        NetflixEpisodeRow row = (NetflixEpisodeRow) detail.getChildFragmentManager().findFragmentById(R.id.browse_row_fragment);
        assertEquals("Season 1", ((ListRow) row.getAdapter().get(0)).getHeaderItem().getName());
        ((ListRowPresenter.ViewHolder) row.getRowViewHolder(0)).getGridView().getChildAt(1).performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("50012", player.getStringExtra("Stream_ids"));
        assertEquals(1, player.getIntExtra("position", -1));
        assertEquals(new Gson().toJson(episodes), MyApplication.getInstance().getMediaList());
    }
    @Test
    public void theNetflixLiveTvMenuShowsTheServedTwentyFourSevenCategories() throws Exception {
        // the stand-in server's live channels, stored as the fetch stores them for connection 1
        AppDatabase.initInstance(RuntimeEnvironment.getApplication()).insertConnectionSimple("Home", "http://127.0.0.1:8080");
        java.util.Map<?, ?> live = new Gson().fromJson(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/data/live.json"))), java.util.Map.class);
        java.util.Map<Object, Object> names = new java.util.HashMap<>();
        for (Object category : (List<?>) live.get("categories")) names.put(((java.util.Map<?, ?>) category).get("category_id"), ((java.util.Map<?, ?>) category).get("category_name"));
        List<LiveChannelModel> stored = new ArrayList<>();
        for (Object entry : (List<?>) live.get("channels")) {
            java.util.Map<?, ?> served = (java.util.Map<?, ?>) entry;
            LiveChannelModel channel = new LiveChannelModel();
            channel.setConnection_id(1);
            channel.setStream_id(String.valueOf(served.get("stream_id")));
            channel.setName((String) served.get("name"));
            channel.setStream_icon((String) served.get("stream_icon"));
            channel.setCategory_id((String) served.get("category_id"));
            channel.setCategory_name((String) names.get(served.get("category_id")));
            channel.setStream_type(served.containsKey("stream_type") ? (String) served.get("stream_type") : "live");
            stored.add(channel);
        }
        PlaylistRepository.initInstance(RuntimeEnvironment.getApplication()).insertLiveChannels(stored);

        RowsSupportFragment rows = openRows("NUL", new DashBoardActivity[1]);
        rows.getActivity().findViewById(R.id.cllLivetv).performClick();
        // the menu's choice goes through the view model's debounced streams, then a database read
        for (int i = 0; i < 5 && !((ListRow) rows.getAdapter().get(0)).getHeaderItem().getName().startsWith("24/7"); i++) settle();

        ListRow row = (ListRow) rows.getAdapter().get(0);
        assertEquals("24/7 Movies (1)", row.getHeaderItem().getName());
        // the channel card shows the channel's name and opens it in the live player
        View card = (View) rows.getView().findViewById(R.id.card_view_browse_channel_container).getParent();
        assertEquals("Movie Loop", ((TextView) card.findViewById(R.id.txtShowTitle)).getText().toString());
        card.performClick();
        assertEquals(LiveTVActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The category dialog the l19 rows open survives a rotation, which recreates it through the framework. */
    @Test
    public void theCategoryDialogComesBackAfterARotation() {
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson("{\"theme_default_layout\":\"l19\"}");
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setUid(1);
        connection.setDomain_url("http://127.0.0.1:8080");
        org.robolectric.android.controller.ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class).putExtra("connectionInfoModel", connection)).setup();
        settle();
        // opened as the rows open it
        DialogFragment dialog = new CategoryAddFragment(1, HomeContentType.VOD, connection);
        dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.You_Dialog);
        dialog.show(controller.get().getSupportFragmentManager(), "CategoryAddFragment");
        settle();

        controller.recreate();
        settle();

        DialogFragment restored = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("CategoryAddFragment");
        assertNotNull(restored);
        assertNotNull(restored.getDialog().findViewById(R.id.recycler_sf));
    }
}
