/*
 * Stand-in for the two outside servers the app talks to, for runs and tests on this machine:
 * the vendor's config server (SplashActivity's two config requests) and a user's IPTV server
 * (Xtream player_api.php / xmltv.php / get.php, OneStream /play/b2c/v1/..., stream, catch-up and
 * image URLs). Every answer is computed from the request and the JSON files in the data folder.
 *
 * Start (from the repository root): java stubs/server/IptvStubServer.java <port> [data dir]
 * It listens on 127.0.0.1; port 0 picks a free port. The first line printed names the base URL.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.*;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class IptvStubServer {
    /** SplashActivity.parseConfig sets encLevel to 4, and parseJson Base64-decodes config #2 that many times. */
    static final int ENC_LEVEL = 4;
    /** How many bytes the speed test downloads from /. */
    static final int SPEED_TEST_BYTES = 2 * 1024 * 1024;
    /** Length of data/media/sample.ts, the segment every HLS playlist repeats. */
    static final int SEGMENT_SECONDS = 2;
    static final DateTimeFormatter XMLTV_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter EPG_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter ONESTREAM_EXP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.000000'Z'").withZone(ZoneOffset.UTC);
    static final String B2C = "/play/b2c/v1/";
    /** How a panel refuses a playlist, guide or stream to wrong or expired credentials. */
    static final Res REFUSED = new Res(401, "text/plain", new byte[0]);

    final Path data;

    IptvStubServer(Path data) { this.data = data; }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java stubs/server/IptvStubServer.java <port> [data dir]");
            System.exit(2);
        }
        IptvStubServer stub = new IptvStubServer(Paths.get(args.length > 1 ? args[1] : "stubs/server/data"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", stub::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("IptvStubServer listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
        System.out.flush();
    }

    void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            res = route(new Req(ex));
        } catch (Exception e) {
            res = new Res(500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + res.status());
        ex.getResponseHeaders().set("Content-Type", res.type());
        ex.sendResponseHeaders(res.status(), res.body().length == 0 ? -1 : res.body().length);
        if (res.body().length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body());
            }
        }
        ex.close();
    }

    Res route(Req r) throws Exception {
        String p = r.path;
        String[] seg = p.substring(1).split("/");
        if (p.equals("/config.json")) return config1(r);
        if (p.startsWith("/api/")) return config2(r);
        if (p.equals("/activate")) return activate(r);
        if (p.equals("/player_api.php")) return playerApi(r);
        if (p.startsWith(B2C)) return oneStream(r, p.substring(B2C.length()).split("/"));
        if (p.equals("/xmltv.php")) return withUser(r, r.param("username"), r.param("password"), u -> xmltv(r));
        if (p.equals("/get.php")) return withUser(r, r.param("username"), r.param("password"), u -> m3u(r, u, r.param("output")));
        // The M3U login screen builds <dns>/live/maxx-<user>-<pass>.m3u and <dns>/live/xml/maxx-<user>-<pass>.xml.
        Matcher maxx = Pattern.compile("/live/(xml/)?maxx-(.+)\\.(m3u|xml)").matcher(p);
        if (maxx.matches()) {
            Map<String, Object> u = maxxUser(r, maxx.group(2));
            if (u == null || !active(u)) return REFUSED;
            return maxx.group(1) != null ? xmltv(r) : m3u(r, u, "ts");
        }
        if (p.equals("/streaming/timeshift.php")) {
            return withUser(r, r.param("username"), r.param("password"),
                    u -> archived(r, r.param("stream")) ? media(r, "ts", false) : notFound(p));
        }
        if (seg.length >= 4 && List.of("live", "movie", "series", "timeshift").contains(seg[0])) return stream(r, seg);
        if (seg.length == 2 && (seg[0].equals("images") || seg[0].equals("media"))) return file(seg[0] + "/" + seg[1]);
        if (seg.length == 2 && seg[0].equals("apk") && seg[1].endsWith(".apk")) return apk(seg[1]);
        // The speed test's server: HEAD for the ping, a body to download, a sink for the upload (Req read it)
        if (p.equals("/")) return new Res(200, "application/octet-stream", new byte[r.method.equals("GET") ? SPEED_TEST_BYTES : 0]);
        return notFound(p);
    }

    // ---- config server ----

    /** Config #1: the flat JSON SplashActivity.parseConfig reads. ?case=NAME picks an entry of cases.json for config #2. */
    Res config1(Req r) throws IOException {
        String c = r.param("case");
        if (!c.isEmpty() && !load(r, "cases.json").containsKey(c)) return notFound("case " + c);
        Map<String, Object> cfg = load(r, "config1.json");
        cfg.put("app_api_endpoint", cfg.get("app_api_endpoint") + (c.isEmpty() ? "" : c + "/"));
        return json(cfg);
    }

    /**
     * Config #2 at <app_api_endpoint>JN0TWP (or <app_api_endpoint><login code> from the splash login dialog),
     * Base64-encoded ENC_LEVEL times. An endpoint of /api/NAME/ or ?case=NAME merges cases.json's NAME entry in.
     */
    Res config2(Req r) throws IOException {
        String[] seg = r.path.substring("/api/".length()).split("/");
        String c = seg.length > 1 ? seg[0] : r.param("case");
        String code = seg[seg.length - 1];
        if (!code.equals("JN0TWP")) {
            // a login code: a known one gets the config (without the case's overlay), another is refused
            Object codes = load(r, "users.json").get("login_codes");
            if (codes == null || !((List<?>) codes).contains(code)) return REFUSED;
            c = "";
        }
        Map<String, Object> cfg = load(r, "config2.json");
        if (!c.isEmpty()) {
            Object overlay = load(r, "cases.json").get(c);
            if (overlay == null) return notFound("case " + c);
            merge(cfg, map(overlay));
        }
        String body = Json.write(cfg);
        for (int i = 0; i < ENC_LEVEL; i++) body = Base64.getEncoder().encodeToString(body.getBytes(UTF_8));
        return new Res(200, "text/plain", body.getBytes(UTF_8));
    }

    /**
     * The code login (ActivationLoginFragment posts form field "code" to config #2's endpoint.login):
     * a code listed in users.json's login_codes opens the first account there, and the answer's
     * server_info points each source (live TV, movies, shows, 24/7) at this server's player_api.php
     * with that account. Any other code is refused.
     */
    Res activate(Req r) throws IOException {
        Map<String, Object> users = load(r, "users.json");
        Object codes = users.get("login_codes");
        String code = r.param("code").trim();
        if (codes == null || !((List<?>) codes).contains(code)) return json(obj("status", "error", "message", "Invalid code"));
        Map<String, Object> u = maps(users.get("users")).get(0);
        Map<String, Object> sources = new LinkedHashMap<>();
        for (String source : List.of("livetv", "movie", "show", "247")) {
            sources.put(source, obj("type", "Xtream", "status", true, "url", r.base, "username", u.get("username"),
                    "password", u.get("password"), "epgurl", r.base + "/xmltv.php?username=" + enc(u.get("username")) + "&password=" + enc(u.get("password"))));
        }
        return json(obj("status", "success",
                "user_info", obj("username", u.get("username"), "password", u.get("password"),
                        "status", active(u) ? "Active" : "Expired", "exp_date", String.valueOf(expiry(u)), "token", code),
                "server_info", sources));
    }

    /** A small zip standing in for the update APK; the app only checks that the download is over 100 bytes. */
    Res apk(String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("stub.txt"));
            zip.write(("Stand-in update package " + name + " from IptvStubServer.\n").getBytes(UTF_8));
        }
        return new Res(200, "application/vnd.android.package-archive", bytes.toByteArray());
    }

    static void merge(Map<String, Object> into, Map<String, Object> overlay) {
        for (Map.Entry<String, Object> e : overlay.entrySet()) {
            Object old = into.get(e.getKey());
            if (old instanceof Map && e.getValue() instanceof Map) merge(map(old), map(e.getValue()));
            else into.put(e.getKey(), e.getValue());
        }
    }

    // ---- Xtream ----

    Res playerApi(Req r) throws IOException {
        Map<String, Object> user = user(r, r.param("username"), r.param("password"));
        if (user == null) return json(obj("user_info", obj("auth", 0)));
        String action = r.param("action");
        if (action.isEmpty() || !active(user)) return json(login(r, user));
        String cat = r.param("category_id");
        switch (action) {
            case "get_live_categories":
            case "get_vod_categories":
            case "get_series_categories": return json(categories(load(r, action.split("_")[1] + ".json")));
            case "get_live_streams": return json(list(r, "live", cat, false));
            case "get_vod_streams": return json(list(r, "vod", cat, false));
            case "get_series": return json(list(r, "series", cat, false));
            case "get_vod_info": {
                Map<String, Object> m = find(items(r, "vod"), "stream_id", r.param("vod_id"));
                return json(m == null ? obj("info", List.of(), "movie_data", List.of()) : vodInfo(m, null));
            }
            case "get_series_info": {
                Map<String, Object> s = find(items(r, "series"), "series_id", r.param("series_id"));
                return json(s == null ? obj("seasons", List.of(), "info", List.of(), "episodes", List.of()) : seriesInfo(r, s, null));
            }
            case "get_short_epg":
            case "get_simple_data_table": {
                boolean table = action.equals("get_simple_data_table");
                int limit = table || r.param("limit").isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(r.param("limit"));
                return json(Map.of("epg_listings", epgListings(r, r.param("stream_id"), !table, limit)));
            }
            default: return json(List.of());
        }
    }

    Map<String, Object> login(Req r, Map<String, Object> user) {
        long now = now();
        int colon = r.host.lastIndexOf(':');
        String host = colon < 0 ? r.host : r.host.substring(0, colon), port = colon < 0 ? "80" : r.host.substring(colon + 1);
        return obj("user_info", obj("username", user.get("username"), "password", user.get("password"), "message", "", "auth", 1,
                        "status", active(user) ? "Active" : "Expired", "exp_date", String.valueOf(expiry(user)),
                        "is_trial", user.get("is_trial"), "active_cons", "0",
                        "created_at", String.valueOf(today() - num(user.get("created_days_ago")) * 86400),
                        "max_connections", user.get("max_connections"), "allowed_output_formats", List.of("m3u8", "ts")),
                "server_info", obj("url", host, "port", port, "https_port", port, "server_protocol", "http", "rtmp_port", "0",
                        "timezone", "UTC", "timestamp_now", now, "time_now", EPG_TIME.format(Instant.ofEpochSecond(now))));
    }

    static List<Map<String, Object>> categories(Map<String, Object> file) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : maps(file.get("categories"))) out.add(obj("category_id", c.get("category_id"),
                "category_name", c.get("category_name"), "parent_id", 0));
        return out;
    }

    static final Map<String, String[]> LIST_KEYS = Map.of(
            "live", new String[] {"num", "name", "stream_type", "stream_id", "stream_icon", "epg_channel_id", "added", "category_id",
                    "custom_sid", "tv_archive", "direct_source", "tv_archive_duration"},
            "vod", new String[] {"num", "name", "stream_type", "stream_id", "stream_icon", "rating", "rating_5based", "added",
                    "category_id", "container_extension", "custom_sid", "direct_source"},
            "series", new String[] {"num", "name", "series_id", "cover", "plot", "cast", "director", "genre", "releaseDate",
                    "last_modified", "rating", "rating_5based", "backdrop_path", "youtube_trailer", "episode_run_time", "category_id"});

    /**
     * get_live_streams / get_vod_streams / get_series, filtered by category ("" keeps all). num is the position in the
     * whole list, as a panel numbers its streams. OneStream's /content/... adds "categories", and "links" for live.
     */
    List<Map<String, Object>> list(Req r, String kind, String category, boolean oneStream) throws IOException {
        List<Map<String, Object>> all = items(r, kind), out = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            Map<String, Object> src = new LinkedHashMap<>(all.get(i));
            if (!category.isEmpty() && !is(src.get("category_id"), category)) continue;
            src.putAll(obj("num", i + 1, "stream_type", src.getOrDefault("stream_type", kind.equals("vod") ? "movie" : kind)));
            src.putIfAbsent("custom_sid", "");
            src.putIfAbsent("direct_source", "");
            Map<String, Object> m = pick(src, LIST_KEYS.get(kind));
            if (oneStream) m.put("categories", List.of(src.get("category_id")));
            if (oneStream && kind.equals("live")) m.put("links", obj("ts", streamUrl(r, r.user, "live", m.get("stream_id"), "ts"),
                    "m3u8", streamUrl(r, r.user, "live", m.get("stream_id"), "m3u8")));
            out.add(m);
        }
        return out;
    }

    /** get_vod_info; with a OneStream user the "vod" part carries the playback link. */
    Map<String, Object> vodInfo(Map<String, Object> m, String link) {
        Map<String, Object> info = pick(m, "name", "plot", "cast", "director", "genre", "releasedate", "rating", "duration_secs");
        info.putAll(obj("o_name", m.get("name"), "movie_image", m.get("stream_icon"), "backdrop_path", List.of(m.get("stream_icon")),
                "tmdb_id", "", "youtube_trailer", m.getOrDefault("youtube_trailer", ""), "duration", duration(num(m.get("duration_secs"))), "bitrate", 0));
        Map<String, Object> movie = pick(m, "stream_id", "name", "added", "category_id", "container_extension");
        movie.putAll(obj("custom_sid", "", "direct_source", ""));
        Map<String, Object> out = obj("info", info, "movie_data", movie);
        if (link != null) out.put("vod", Map.of("links", Map.of(ext(m), link)));
        return out;
    }

    /**
     * get_series_info: episodes keyed by season number. For a OneStream user (user != null) episodes are an array
     * of per-season arrays and each episode carries its link, as SeriesInfoLoader reads them.
     */
    Map<String, Object> seriesInfo(Req r, Map<String, Object> s, Map<String, Object> user) {
        List<Object> seasons = new ArrayList<>();
        Map<String, Object> byKey = new LinkedHashMap<>();
        List<Object> byIndex = new ArrayList<>();
        for (Map<String, Object> season : maps(s.get("seasons"))) {
            Object n = season.get("season_number");
            List<Map<String, Object>> eps = maps(season.get("episodes"));
            seasons.add(obj("air_date", season.get("air_date"), "episode_count", eps.size(), "id", n, "name", "Season " + n,
                    "overview", "", "season_number", n, "cover", s.get("cover"), "cover_big", s.get("cover")));
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < eps.size(); i++) {
                Map<String, Object> e = eps.get(i);
                Map<String, Object> em = obj("id", e.get("id"), "episode_num", i + 1, "title", e.get("title"),
                        "container_extension", e.get("container_extension"),
                        "info", obj("movie_image", s.get("cover"), "plot", e.get("plot"), "releasedate", season.get("air_date"),
                                "rating", s.get("rating"), "name", e.get("title"), "duration_secs", e.get("duration_secs"),
                                "duration", duration(num(e.get("duration_secs")))),
                        "custom_sid", "", "added", s.get("last_modified"), "season", n, "direct_source", "");
                if (user != null) em.put("links", Map.of(ext(e),
                        streamUrl(r, user, "series", e.get("id"), ext(e))));
                list.add(em);
            }
            byKey.put(String.valueOf(n), list);
            byIndex.add(list);
        }
        return obj("seasons", seasons, "info", pick(s, "name", "cover", "plot", "cast", "director", "genre", "releaseDate",
                "last_modified", "rating", "rating_5based", "backdrop_path", "youtube_trailer", "episode_run_time", "category_id"),
                "episodes", user != null ? byIndex : byKey);
    }

    // ---- EPG ----

    /** The data set's programmes with start/stop in epoch seconds, placed around the current hour, by channel then time. */
    List<Map<String, Object>> programmes(Req r) throws IOException {
        long hour = now() / 3600 * 3600;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : maps(load(r, "epg.json").get("programmes"))) {
            long start = hour + num(p.get("start")) * 60;
            out.add(obj("channel", p.get("channel"), "start", start, "stop", start + num(p.get("minutes")) * 60,
                    "title", p.get("title"), "desc", p.get("desc")));
        }
        out.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("channel")).thenComparing(m -> num(m.get("start"))));
        return out;
    }

    /** get_simple_data_table (all of the channel's programmes) and get_short_epg (current and coming ones, up to limit). */
    List<Map<String, Object>> epgListings(Req r, String streamId, boolean fromNow, int limit) throws IOException {
        Map<String, Object> ch = find(items(r, "live"), "stream_id", streamId);
        List<Map<String, Object>> out = new ArrayList<>();
        if (ch == null) return out;
        long now = now();
        long archiveFrom = now - num(ch.get("tv_archive_duration")) * 86400;
        List<Map<String, Object>> all = programmes(r);
        for (int i = 0; i < all.size() && out.size() < limit; i++) {
            Map<String, Object> p = all.get(i);
            long start = num(p.get("start")), stop = num(p.get("stop"));
            if (!is(p.get("channel"), String.valueOf(ch.get("epg_channel_id"))) || (fromNow && stop <= now)) continue;
            out.add(obj("id", String.valueOf(i + 1), "epg_id", String.valueOf(i + 1), "title", b64(p.get("title")), "lang", "en",
                    "start", EPG_TIME.format(Instant.ofEpochSecond(start)), "end", EPG_TIME.format(Instant.ofEpochSecond(stop)),
                    "description", b64(p.get("desc")), "channel_id", p.get("channel"),
                    "start_timestamp", String.valueOf(start), "stop_timestamp", String.valueOf(stop),
                    "now_playing", start <= now && now < stop ? 1 : 0,
                    "has_archive", num(ch.get("tv_archive")) == 1 && stop <= now && start >= archiveFrom ? 1 : 0));
        }
        return out;
    }

    Res xmltv(Req r) throws IOException {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"IptvStubServer\">\n");
        for (Map<String, Object> ch : items(r, "live")) {
            x.append("  <channel id=\"").append(xml(ch.get("epg_channel_id"))).append("\"><display-name>").append(xml(ch.get("name")))
                    .append("</display-name><icon src=\"").append(xml(ch.get("stream_icon"))).append("\"/></channel>\n");
        }
        for (Map<String, Object> p : programmes(r)) {
            x.append("  <programme start=\"").append(XMLTV_TIME.format(Instant.ofEpochSecond(num(p.get("start")))))
                    .append("\" stop=\"").append(XMLTV_TIME.format(Instant.ofEpochSecond(num(p.get("stop")))))
                    .append("\" channel=\"").append(xml(p.get("channel"))).append("\"><title>").append(xml(p.get("title")))
                    .append("</title><desc>").append(xml(p.get("desc"))).append("</desc></programme>\n");
        }
        return new Res(200, "application/xml", x.append("</tv>\n").toString().getBytes(UTF_8));
    }

    // ---- M3U ----

    /** An m3u_plus playlist of the live channels, movies and series episodes; output m3u8 or hls gives HLS live links. */
    Res m3u(Req r, Map<String, Object> u, String output) throws IOException {
        String ext = output.equals("m3u8") || output.equals("hls") ? "m3u8" : "ts";
        Map<String, Object> live = load(r, "live.json"), vod = load(r, "vod.json"), series = load(r, "series.json");
        StringBuilder m = new StringBuilder("#EXTM3U url-tvg=\"" + r.base + "/xmltv.php?username=" + enc(u.get("username"))
                + "&password=" + enc(u.get("password")) + "\"\n");
        for (Map<String, Object> ch : maps(live.get("channels"))) {
            extinf(m, ch.get("epg_channel_id"), ch.get("name"), ch.get("stream_icon"), categoryName(live, ch),
                    streamUrl(r, u, "live", ch.get("stream_id"), ext));
        }
        for (Map<String, Object> mv : maps(vod.get("movies"))) {
            extinf(m, "", mv.get("name"), mv.get("stream_icon"), categoryName(vod, mv),
                    streamUrl(r, u, "movie", mv.get("stream_id"), ext(mv)));
        }
        for (Map<String, Object> s : maps(series.get("series"))) {
            for (Map<String, Object> season : maps(s.get("seasons"))) {
                List<Map<String, Object>> eps = maps(season.get("episodes"));
                for (int i = 0; i < eps.size(); i++) {
                    String title = String.format("%s S%02d E%02d", s.get("name"), num(season.get("season_number")), i + 1);
                    extinf(m, "", title, s.get("cover"), categoryName(series, s),
                            streamUrl(r, u, "series", eps.get(i).get("id"), ext(eps.get(i))));
                }
            }
        }
        return new Res(200, "audio/x-mpegurl", m.toString().getBytes(UTF_8));
    }

    static void extinf(StringBuilder m, Object id, Object name, Object logo, Object group, String url) {
        m.append("#EXTINF:-1 tvg-id=\"").append(id).append("\" tvg-name=\"").append(name).append("\" tvg-logo=\"").append(logo)
                .append("\" group-title=\"").append(group).append("\",").append(name).append('\n').append(url).append('\n');
    }

    static Object categoryName(Map<String, Object> file, Map<String, Object> item) {
        Map<String, Object> c = find(maps(file.get("categories")), "category_id", String.valueOf(item.get("category_id")));
        return c == null ? "" : c.get("category_name");
    }

    Map<String, Object> maxxUser(Req r, String userDashPass) throws IOException {
        for (int i = userDashPass.indexOf('-'); i > 0; i = userDashPass.indexOf('-', i + 1)) {
            Map<String, Object> u = user(r, userDashPass.substring(0, i), userDashPass.substring(i + 1));
            if (u != null) return u;
        }
        return null;
    }

    // ---- OneStream ----

    Res oneStream(Req r, String[] seg) throws IOException {
        if (seg[0].equals("auth")) {
            Map<String, Object> u = user(r, r.param("username"), r.param("password"));
            if (u == null) return json(401, Map.of("error", "Invalid username or password"));
            return json(obj("auth_token", token(u), "exp", ONESTREAM_EXP.format(Instant.ofEpochSecond(expiry(u)))));
        }
        Map<String, Object> u = null;
        for (Map<String, Object> candidate : maps(load(r, "users.json").get("users"))) {
            if (token(candidate).equals(r.param("token")) && active(candidate)) u = candidate;
        }
        if (u == null) return json(401, Map.of("error", "Invalid or expired token"));
        r.user = u;
        String kind = seg.length > 1 ? seg[1] : "";
        if (seg[0].equals("xml-epg")) return xmltv(r);
        if (seg[0].equals("categories") && List.of("live", "vod", "series").contains(kind)) {
            return json(Map.of("content", categories(load(r, kind + ".json"))));
        }
        if (seg[0].equals("content") && seg.length == 2 && LIST_KEYS.containsKey(kind)) {
            return json(Map.of("content", list(r, kind, "", true)));
        }
        if (seg[0].equals("content") && seg.length == 3 && kind.equals("vod")) {
            Map<String, Object> m = find(items(r, "vod"), "stream_id", seg[2]);
            if (m != null) return json(vodInfo(m, streamUrl(r, u, "movie", m.get("stream_id"), ext(m))));
        }
        if (seg[0].equals("content") && seg.length == 3 && kind.equals("series")) {
            Map<String, Object> s = find(items(r, "series"), "series_id", seg[2]);
            if (s != null) return json(seriesInfo(r, s, u));
        }
        return notFound(r.path);
    }

    /** The OneStream auth token: derived from the account, so a token names one user and needs no session store. */
    static String token(Map<String, Object> u) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((u.get("username") + ":" + u.get("password")).getBytes(UTF_8));
            return HexFormat.of().formatHex(d, 0, 16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- streams ----

    /** /live|movie|series/<user>/<pass>/<id>.<ext> and /timeshift/<user>/<pass>/<minutes>/<start>/<id>.<ext>. */
    Res stream(Req r, String[] seg) throws IOException {
        Map<String, Object> u = user(r, seg[1], seg[2]);
        if (u == null || !active(u)) return REFUSED;
        String last = seg[seg.length - 1];
        int dot = last.lastIndexOf('.');
        String id = dot < 0 ? last : last.substring(0, dot), ext = dot < 0 ? "ts" : last.substring(dot + 1);
        boolean known;
        switch (seg[0]) {
            case "live": known = seg.length == 4 && find(items(r, "live"), "stream_id", id) != null; break;
            case "movie": known = seg.length == 4 && find(items(r, "vod"), "stream_id", id) != null; break;
            case "series": known = seg.length == 4 && episodeExists(r, id); break;
            default: known = seg.length == 6 && archived(r, id);
        }
        return known ? media(r, ext, seg[0].equals("live")) : notFound(r.path);
    }

    boolean episodeExists(Req r, String id) throws IOException {
        for (Map<String, Object> s : items(r, "series")) {
            for (Map<String, Object> season : maps(s.get("seasons"))) {
                if (find(maps(season.get("episodes")), "id", id) != null) return true;
            }
        }
        return false;
    }

    boolean archived(Req r, String streamId) throws IOException {
        Map<String, Object> ch = find(items(r, "live"), "stream_id", streamId);
        return ch != null && num(ch.get("tv_archive")) == 1;
    }

    /** m3u8 gets an HLS playlist of sample.ts segments (a sliding window for live), ts gets sample.ts, anything else sample.mp4. */
    Res media(Req r, String ext, boolean live) throws IOException {
        if (ext.equals("m3u8")) {
            long seq = live ? now() / SEGMENT_SECONDS : 0;
            StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n");
            m.append("#EXT-X-MEDIA-SEQUENCE:").append(seq).append("\n#EXT-X-DISCONTINUITY-SEQUENCE:").append(seq).append('\n');
            for (int i = 0; i < 3; i++) {
                m.append("#EXT-X-DISCONTINUITY\n#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n")
                        .append(r.base).append("/media/sample.ts?seq=").append(seq + i).append('\n');
            }
            if (!live) m.append("#EXT-X-ENDLIST\n");
            return new Res(200, "application/vnd.apple.mpegurl", m.toString().getBytes(UTF_8));
        }
        return file(ext.equals("ts") ? "media/sample.ts" : "media/sample.mp4");
    }

    String streamUrl(Req r, Map<String, Object> u, String kind, Object id, String ext) {
        return r.base + "/" + kind + "/" + u.get("username") + "/" + u.get("password") + "/" + id + "." + ext;
    }

    Res file(String name) throws IOException {
        Path f = data.resolve(name);
        if (!Files.isRegularFile(f)) return notFound(name);
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".ts") ? "video/mp2t" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".html") ? "text/html" : "application/octet-stream";
        return new Res(200, type, Files.readAllBytes(f));
    }

    // ---- users ----

    Map<String, Object> user(Req r, String username, String password) throws IOException {
        for (Map<String, Object> u : maps(load(r, "users.json").get("users"))) {
            if (is(u.get("username"), username) && is(u.get("password"), password)) return r.user = u;
        }
        return null;
    }

    interface UserAnswer {
        Res answer(Map<String, Object> user) throws IOException;
    }

    Res withUser(Req r, String username, String password, UserAnswer answer) throws IOException {
        Map<String, Object> u = user(r, username, password);
        return u == null || !active(u) ? REFUSED : answer.answer(u);
    }

    /** Expiry as epoch seconds: expires_in_days counted from the start of today (UTC). */
    static long expiry(Map<String, Object> u) { return today() + num(u.get("expires_in_days")) * 86400; }
    static boolean active(Map<String, Object> u) { return expiry(u) > now(); }

    // ---- helpers ----

    /** Reads a data file with {base} replaced by this server's base URL as the request named it. */
    Map<String, Object> load(Req r, String name) throws IOException {
        return map(Json.parse(Files.readString(data.resolve(name)).replace("{base}", r.base)));
    }

    /** The channels, movies or series of live.json, vod.json or series.json. */
    List<Map<String, Object>> items(Req r, String kind) throws IOException {
        return maps(load(r, kind + ".json").get(kind.equals("live") ? "channels" : kind.equals("vod") ? "movies" : "series"));
    }

    static Res json(Object body) { return json(200, body); }
    static Res json(int status, Object body) { return new Res(status, "application/json", Json.write(body).getBytes(UTF_8)); }
    static Res notFound(String what) { return new Res(404, "text/plain", ("not found: " + what).getBytes(UTF_8)); }

    static Map<String, Object> find(List<Map<String, Object>> items, String key, String value) {
        for (Map<String, Object> m : items) if (is(m.get(key), value)) return m;
        return null;
    }

    static Map<String, Object> pick(Map<String, Object> src, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) if (src.containsKey(k)) m.put(k, src.get(k));
        return m;
    }

    /** A JSON object from key, value, key, value, ... in that order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static boolean is(Object value, String s) { return value != null && String.valueOf(value).equals(s); }

    static String ext(Map<String, Object> item) { return String.valueOf(item.get("container_extension")); }

    static long num(Object o) {
        return o == null ? 0 : o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o));
    }

    static long now() { return System.currentTimeMillis() / 1000; }
    static long today() { return now() / 86400 * 86400; }
    static String duration(long s) { return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60); }
    static String b64(Object s) { return Base64.getEncoder().encodeToString(String.valueOf(s).getBytes(UTF_8)); }
    static String enc(Object s) { return URLEncoder.encode(String.valueOf(s), UTF_8); }

    static String xml(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object o) { return o == null ? List.of() : (List<Map<String, Object>>) o; }

    record Res(int status, String type, byte[] body) { }

    /** One request: its path, the base URL from its Host header, and its query and form values (urlencoded or multipart). */
    static final class Req {
        static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
        final String path, host, base, method;
        final Map<String, String> params = new HashMap<>();
        Map<String, Object> user;

        Req(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath();
            method = ex.getRequestMethod();
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
            base = "http://" + host;
            form(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            if (type == null || !type.startsWith("multipart/form-data")) form(body);
            else multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }

        String param(String name) {
            return params.getOrDefault(name, "");
        }

        void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
            }
        }

        void multipart(String body, String boundary) {
            for (String part : body.split(Pattern.quote("--" + boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                Matcher name = PART_NAME.matcher(part.substring(0, split));
                if (!name.find()) continue;
                String value = part.substring(split + 4);
                params.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }
    }

    /** Minimal JSON reader and writer: objects become LinkedHashMaps, arrays Lists, integers Longs, other numbers Doubles. */
    static final class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != text.length()) throw j.error();
            return v;
        }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                if (skip('}')) return m;
                do {
                    String k = string();
                    expect(':');
                    m.put(k, value());
                } while (skip(','));
                expect('}');
                return m;
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                if (skip(']')) return l;
                do l.add(value()); while (skip(','));
                expect(']');
                return l;
            }
            if (c == '"') return string();
            for (Object word : new Object[] {true, false, null}) {
                if (s.startsWith(String.valueOf(word), i)) {
                    i += String.valueOf(word).length();
                    return word;
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw error();
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c != '\\') {
                    b.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                if (e == 'u') {
                    b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                    i += 4;
                } else {
                    b.append("bfnrt".indexOf(e) < 0 ? e : "\b\f\n\r\t".charAt("bfnrt".indexOf(e)));
                }
            }
            return b.toString();
        }

        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        boolean skip(char c) {
            ws();
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        void expect(char c) { if (!skip(c)) throw error(); }

        IllegalArgumentException error() { return new IllegalArgumentException("bad JSON at offset " + i); }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        static void write(StringBuilder b, Object v) {
            if (v instanceof Map) {
                String sep = "{";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    quote(b.append(sep), String.valueOf(e.getKey()));
                    write(b.append(':'), e.getValue());
                    sep = ",";
                }
                b.append(sep.equals("{") ? "{}" : "}");
            } else if (v instanceof List) {
                String sep = "[";
                for (Object o : (List<?>) v) {
                    write(b.append(sep), o);
                    sep = ",";
                }
                b.append(sep.equals("[") ? "[]" : "]");
            } else if (v instanceof String) {
                quote(b, (String) v);
            } else {
                b.append(v);
            }
        }

        static void quote(StringBuilder b, String s) {
            b.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
