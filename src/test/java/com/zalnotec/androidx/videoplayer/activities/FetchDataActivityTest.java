package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * FetchDataActivity as the logins start it: an Xtream panel's categories, channels, movies and series
 * go into the database and the dashboard opens; an M3U playlist becomes channels by group; a refused
 * login or an unreachable server is reported to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class FetchDataActivityTest {
    private static final long UID = 1;
    private MockWebServer server;

    /** A small Xtream panel: answers player_api.php by action (query or form field), streams by category. */
    private static final class XtreamPanel extends Dispatcher {
        private static String param(RecordedRequest request, String name) {
            String value = request.getRequestUrl().queryParameter(name);
            if (value != null) return value;
            Matcher m = Pattern.compile("name=\"" + name + "\"[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n([^\\r\\n]*)")
                    .matcher(request.getBody().clone().readUtf8());
            return m.find() ? m.group(1) : null;
        }

        private static String streams(String categoryId, String idKey, String[][] rows) {
            StringBuilder out = new StringBuilder("[");
            for (String[] row : rows) {
                if (categoryId != null && !categoryId.equals(row[2])) continue;
                if (out.length() > 1) out.append(',');
                out.append("{\"num\":").append(row[0]).append(",\"name\":\"").append(row[1])
                        .append("\",\"stream_type\":\"live\",\"").append(idKey).append("\":").append(row[0])
                        .append(",\"category_id\":\"").append(row[2]).append("\",\"added\":\"1700000000\"")
                        .append(",\"stream_icon\":\"\",\"epg_channel_id\":\"\",\"tv_archive\":0,\"direct_source\":\"\"")
                        .append(",\"container_extension\":\"mp4\",\"cover\":\"\",\"last_modified\":\"1700000000\"}");
            }
            return out.append(']').toString();
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            if (!request.getPath().contains("player_api.php")) return new MockResponse().setResponseCode(404);
            String action = param(request, "action");
            String category = param(request, "category_id");
            String body;
            if (action == null) {
                body = "{\"user_info\":{\"auth\":1,\"status\":\"Active\",\"username\":\"demo\"},\"server_info\":{}}";
            } else switch (action) {
                case "get_live_categories":
                    body = "[{\"category_id\":\"1\",\"category_name\":\"News\",\"parent_id\":0},"
                            + "{\"category_id\":\"2\",\"category_name\":\"Sports\",\"parent_id\":0}]";
                    break;
                case "get_live_streams":
                    body = streams(category, "stream_id",
                            new String[][]{{"101", "News 24", "1"}, {"102", "World News", "1"}, {"201", "Sport 1", "2"}});
                    break;
                case "get_vod_categories":
                    body = "[{\"category_id\":\"10\",\"category_name\":\"Films\",\"parent_id\":0}]";
                    break;
                case "get_vod_streams":
                    body = streams(category, "stream_id", new String[][]{{"301", "Film One", "10"}, {"302", "Film Two", "10"}});
                    break;
                case "get_series_categories":
                    body = "[{\"category_id\":\"20\",\"category_name\":\"Drama\",\"parent_id\":0}]";
                    break;
                case "get_series":
                    body = streams(category, "series_id", new String[][]{{"401", "Show One", "20"}});
                    break;
                default:
                    body = "[]";
            }
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // the database object is static: start from this test's own file
        AppDatabase.clearInstance();
        FetchDataActivity.is247 = false; // static, as in a freshly started process
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson("{\"app_mode\":\"Xtream\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static ConnectionInfoModel connection(String type, String url) {
        ConnectionInfoModel model = new ConnectionInfoModel();
        model.setUid(UID);
        model.setFriendly_name("Home");
        model.setType(type);
        model.setDomain_url(url);
        model.setUsername("demo");
        model.setPassword("demo123");
        // the login saves the connection before it starts FetchDataActivity
        PlaylistRepository.initInstance(RuntimeEnvironment.getApplication()).saveConnectionModel(model);
        return model;
    }

    private static FetchDataActivity start(ConnectionInfoModel connection) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FetchDataActivity.class)
                .putExtra("connectionInfoModel", connection);
        return Robolectric.buildActivity(FetchDataActivity.class, intent).setup().get();
    }

    /** As a dashboard starts it when movies or series are opened before they were ever loaded. */
    private static FetchDataActivity startFromDashboard(ConnectionInfoModel connection, String mediaType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FetchDataActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("fromMain", true)
                .putExtra("isjumptodashboard", true).putExtra("media_type", mediaType);
        return Robolectric.buildActivity(FetchDataActivity.class, intent).setup().get();
    }

    /** Runs the main looper while the request tasks work, until the condition holds or 20 s pass. */
    private static <T> T await(Supplier<T> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        T value;
        while ((value = condition.get()) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return value;
    }

    private static String baseUrl(MockWebServer server) {
        String url = server.url("/").toString();
        return url.substring(0, url.length() - 1);
    }

    @Test
    public void xtreamConnectionFillsTheDatabaseAndOpensTheDashboard() throws Exception {
        server.setDispatcher(new XtreamPanel());
        ConnectionInfoModel connection = connection("portal", baseUrl(server));
        FetchDataActivity activity = start(connection);

        Intent next = await(() -> shadowOf(activity).getNextStartedActivity());

        assertNotNull("the dashboard is opened", next);
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        // the first fetch loads live TV; the dashboard fetches movies and series when they are opened
        for (String mediaType : new String[]{"movie", "series"}) {
            FetchDataActivity fetch = startFromDashboard(connection, mediaType);
            Intent back = await(() -> shadowOf(fetch).getNextStartedActivity());
            assertNotNull("the dashboard is opened after " + mediaType, back);
            assertEquals(DashBoardActivity.class.getName(), back.getComponent().getClassName());
        }
        PlaylistRepository db = AppDatabase.initInstance(activity);
        assertEquals(3, db.getLiveChannelCount(UID));
        assertEquals(2, db.getLiveChannelsByGroup(UID, "News").size());
        assertEquals(2, db.getVodCount(UID));
        assertEquals(1, db.getSeriesCount(UID));
    }

    @Test
    public void m3uPlaylistBecomesChannelsByGroup() throws Exception {
        String playlist = "#EXTM3U\n"
                + "#EXTINF:-1 tvg-id=\"n1\" tvg-name=\"News 24\" group-title=\"News\",News 24\n"
                + "http://127.0.0.1/live/n1.ts\n"
                + "#EXTINF:-1 tvg-id=\"n2\" tvg-name=\"World News\" group-title=\"News\",World News\n"
                + "http://127.0.0.1/live/n2.ts\n"
                + "#EXTINF:-1 tvg-id=\"s1\" tvg-name=\"Sport 1\" group-title=\"Sports\",Sport 1\n"
                + "http://127.0.0.1/live/s1.ts\n";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(playlist);
            }
        });
        FetchDataActivity activity = start(connection("playlist", server.url("/get.php").toString()));

        Intent next = await(() -> shadowOf(activity).getNextStartedActivity());

        assertNotNull("the dashboard is opened", next);
        PlaylistRepository db = AppDatabase.initInstance(activity);
        assertEquals(3, db.getLiveChannelCount(UID));
        assertEquals(2, db.getLiveChannelsByGroup(UID, "News").size());
    }

    @Test
    public void refusedLoginAndUnreachableServerAreReported() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(401);
            }
        });
        start(connection("portal", baseUrl(server)));
        assertNotNull("a refused login is shown", await(ShadowToast::getTextOfLatestToast));

        ShadowToast.reset();
        String down = baseUrl(server);
        server.shutdown();
        start(connection("portal", down));
        assertNotNull("an unreachable server is shown", await(ShadowToast::getTextOfLatestToast));
    }

    /** The guide fetch's statuses, in the order it broadcasts them. */
    private static java.util.List<String> guideStatuses() {
        java.util.List<String> statuses = new java.util.concurrent.CopyOnWriteArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                statuses.add(intent.getStringExtra("status"));
            }
        }, new android.content.IntentFilter("EPGSERVICE"));
        return statuses;
    }

    /** A playlist's gzip guide that cannot be downloaded is reported as failed. */
    @Test
    public void aGzipGuideThatFailsToDownloadIsReportedAsFailed() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().startsWith("/get.php")) return new MockResponse().setResponseCode(404);
                return new MockResponse().setBody("#EXTM3U\n#EXTINF:-1 group-title=\"News\",News 24\nhttp://127.0.0.1/live/n1.ts\n");
            }
        });
        ConnectionInfoModel connection = connection("playlist", server.url("/get.php").toString());
        connection.setEpg_url(server.url("/guide.xml.gz").toString());
        java.util.List<String> statuses = guideStatuses();
        start(connection);

        assertNotNull("the failure is reported", await(() -> statuses.stream().filter(s -> s.startsWith("failed")).findFirst().orElse(null)));
    }

    /** Fetching a playlist's gzip guide again replaces its programmes instead of adding them a second time. */
    @Test
    public void aGzipGuideFetchedAgainKeepsOneCopyOfEachProgramme() throws Exception {
        String guide = "<tv><programme start=\"20261220080000 +0000\" stop=\"20261220090000 +0000\" channel=\"n1\">"
                + "<title>Morning News</title></programme></tv>";
        java.io.ByteArrayOutputStream gzipped = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream out = new java.util.zip.GZIPOutputStream(gzipped)) {
            out.write(guide.getBytes("UTF-8"));
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/guide.xml.gz")) return new MockResponse().setBody(new okio.Buffer().write(gzipped.toByteArray()));
                return new MockResponse().setBody("#EXTM3U\n#EXTINF:-1 tvg-id=\"n1\" group-title=\"News\",News 24\nhttp://127.0.0.1/live/n1.ts\n");
            }
        });
        ConnectionInfoModel connection = connection("playlist", server.url("/get.php").toString());
        connection.setEpg_url(server.url("/guide.xml.gz").toString());
        java.util.List<String> statuses = guideStatuses();
        PlaylistRepository db = PlaylistRepository.initInstance(RuntimeEnvironment.getApplication());

        for (int fetch = 1; fetch <= 2; fetch++) {
            statuses.clear();
            start(connection);
            assertNotNull("fetch " + fetch + " ends", await(() -> statuses.contains("completed") ? "" : null));
            assertEquals("programmes after fetch " + fetch, 1, db.getEpgModels().size());
        }
    }

    /** Channel names outside ASCII are stored as the panel sends them in UTF-8. */
    @Test
    public void nonAsciiChannelNamesAreStoredIntact() throws Exception {
        XtreamPanel panel = new XtreamPanel();
        String name = "T\u00e9l\u00e9 Z\u00fcrich";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!"get_live_streams".equals(XtreamPanel.param(request, "action"))) return panel.dispatch(request);
                return new MockResponse().setBody(XtreamPanel.streams(null, "stream_id", new String[][]{{"101", name, "1"}}));
            }
        });
        FetchDataActivity activity = start(connection("portal", baseUrl(server)));

        assertNotNull("the dashboard is opened", await(() -> shadowOf(activity).getNextStartedActivity()));
        assertEquals(name, AppDatabase.initInstance(activity).getLiveChannelsByGroup(UID, "News").get(0).getName());
    }

    /** A panel that answers the channel, movie or series list with something else than a list gets one retry, then the fetch ends. */
    @Test
    public void anAnswerThatIsNoListEndsTheFetchAfterOneRetry() throws Exception {
        XtreamPanel panel = new XtreamPanel();
        java.util.Map<String, Integer> asked = new java.util.concurrent.ConcurrentHashMap<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String action = String.valueOf(XtreamPanel.param(request, "action"));
                asked.merge(action, 1, Integer::sum);
                if (action.equals("get_live_streams")) return new MockResponse().setBody("{\"user_info\":{\"auth\":0}}");
                if (action.equals("get_vod_streams") || action.equals("get_series")) return new MockResponse().setBody("[{\"num\":301,");
                return panel.dispatch(request);
            }
        });
        ConnectionInfoModel connection = connection("portal", baseUrl(server));
        FetchDataActivity live = start(connection);
        assertNotNull("the live fetch ends", await(() -> shadowOf(live).getNextStartedActivity()));
        FetchDataActivity movies = startFromDashboard(connection, "movie");
        assertNotNull("the movie fetch ends", await(() -> shadowOf(movies).getNextStartedActivity()));
        FetchDataActivity series = startFromDashboard(connection, "series");
        assertNotNull("the series fetch ends", await(() -> shadowOf(series).getNextStartedActivity()));

        assertEquals("live streams: the request and one retry", 2, (int) asked.get("get_live_streams"));
        assertEquals("movies: the request and one retry", 2, (int) asked.get("get_vod_streams"));
        assertEquals("series: the request and one retry", 2, (int) asked.get("get_series"));
    }

    /** A code login's 24/7 source fills the 24/7 table, and the 24/7 screen plays a group's channel in its own player. */
    @Test
    public void codeLoginTwentyFourSevenSourceIsLoadedAndPlayed() throws Exception {
        server.setDispatcher(new XtreamPanel());
        ConnectionInfoModel connection = connection("portal", baseUrl(server));
        String source = "{\"type\":\"Xtream\",\"status\":true,\"url\":\"" + baseUrl(server) + "\",\"username\":\"demo\",\"password\":\"demo123\"}";
        connection.setIscodemode("true");
        connection.setCodelogindata("{\"status\":\"success\",\"server_info\":{\"livetv\":" + source + ",\"247\":" + source + "}}");
        FetchDataActivity fetch = startFromDashboard(connection, "24_7");
        assertNotNull("the 24/7 fetch finishes", await(() -> shadowOf(fetch).getNextStartedActivity()));

        // as the 24/7 category list opens a group
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LiveTVActivity247.class).putExtra("connectionInfoModel", connection)
                .putExtra("media_type", "24_7").putExtra("currentlySelectedGroupName", "News");
        LiveTVActivity247 screen = Robolectric.buildActivity(LiveTVActivity247.class, open).setup().get();
        RecordedRequest played = await(() -> {
            try {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the screen starts a channel 100 ms after it is chosen
                RecordedRequest request;
                while ((request = server.takeRequest(10, java.util.concurrent.TimeUnit.MILLISECONDS)) != null) {
                    if (request.getPath().startsWith("/live/demo/demo123/101.")) return request;
                }
                return null;
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        assertNotNull("the group's first channel is requested", played);
        assertNull("it plays on the 24/7 screen, not in another player", shadowOf(screen).getNextStartedActivity());
    }
}
