package parser;

import android.content.Context;

import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an M3U / m3u_plus playlist ("#EXTINF:-1 tvg-id=.. tvg-name=.. tvg-logo=.. group-title=..,Name"
 * followed by the stream URL) into the database rows of one connection. A group-title becomes the
 * category (its index is the order of first appearance); entries without one are "Uncategorised".
 * Favourite, parental and archive flags are carried over by name, as the JSON parsers do.
 */
public class M3uParser {
    /** Entries read by the parse running now (callers reset it before and after). */
    public static int parsedCount = 0;

    private static final Pattern ATTRIBUTE = Pattern.compile("([a-zA-Z-]+)=\"([^\"]*)\"");

    /** One playlist entry: its #EXTINF attributes, display name and URL. */
    public static class Entry {
        public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
        public String name = "";
        public String url = "";

        public String attribute(String key) {
            String value = attributes.get(key);
            return value == null ? "" : value;
        }
    }

    /** The entries of a playlist, in order. Lines that are neither #EXTINF nor a URL are skipped. */
    public static List<Entry> readEntries(InputStream inputStream) throws IOException {
        List<Entry> entries = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        Entry current = null;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.startsWith("#EXTINF")) {
                current = new Entry();
                // The display name follows the first comma outside the quoted attribute values.
                int comma = -1;
                boolean quoted = false;
                for (int i = 0; i < line.length(); i++) {
                    char c = line.charAt(i);
                    if (c == '"') quoted = !quoted;
                    else if (c == ',' && !quoted) {
                        comma = i;
                        break;
                    }
                }
                String head = comma >= 0 ? line.substring(0, comma) : line;
                Matcher matcher = ATTRIBUTE.matcher(head);
                while (matcher.find()) {
                    current.attributes.put(matcher.group(1).toLowerCase(), matcher.group(2));
                }
                current.name = comma >= 0 ? line.substring(comma + 1).trim() : "";
                if (current.name.isEmpty()) current.name = current.attribute("tvg-name");
            } else if (!line.startsWith("#") && current != null) {
                current.url = line;
                entries.add(current);
                current = null;
            }
        }
        return entries;
    }

    /** Category index by group-title, in order of first appearance; "" maps to 10000. */
    private static int categoryIndex(LinkedHashMap<String, Integer> categories, String group) {
        if (group.isEmpty()) return 10000;
        Integer index = categories.get(group);
        if (index == null) {
            index = categories.size();
            categories.put(group, index);
        }
        return index;
    }

    private static boolean contains(ArrayList<String> names, String name) {
        return names != null && names.contains(name);
    }

    /**
     * Stores the playlist's entries as live channels of connection uid (the caller has removed the
     * old ones). Returns the number stored.
     */
    public static int parseChannels(InputStream inputStream, Context context, long uid, ArrayList<String> favourites,
                                    ArrayList<String> parental, ArrayList<String> archiveCategories,
                                    ArrayList<String> archiveChannels) throws IOException {
        LinkedHashMap<String, Integer> categories = new LinkedHashMap<>();
        ArrayList<LiveChannelModel> batch = new ArrayList<>();
        for (Entry entry : readEntries(inputStream)) {
            parsedCount++;
            String group = entry.attribute("group-title");
            LiveChannelModel model = new LiveChannelModel();
            model.setConnection_id(uid);
            model.setNum(parsedCount);
            model.setName(entry.name);
            model.setStream_type("live");
            model.setStream_id(entry.url);
            model.setDirect_source(entry.url);
            model.setStream_icon(entry.attribute("tvg-logo"));
            model.setEpg_channel_id(entry.attribute("tvg-id"));
            model.setCategory_id(group.isEmpty() ? "Uncategorised" : group);
            model.setCategory_name(group.isEmpty() ? "Uncategorised" : group);
            model.setDefault_category_index(categoryIndex(categories, group));
            model.setFavourite(contains(favourites, model.getName()));
            model.setParental_control(contains(parental, model.getName()));
            model.setArchive(contains(archiveCategories, model.getCategory_name()));
            model.setChannelarchive(contains(archiveChannels, model.getName()));
            batch.add(model);
            if (batch.size() == 5000) {
                PlaylistRepository.initInstance(context).updateLiveChannels(batch);
                batch.clear();
            }
        }
        PlaylistRepository.initInstance(context).updateLiveChannels(batch);
        return parsedCount;
    }

    /** As parseChannels, for the 24/7 channels (stream type "24_7"). */
    public static int parse247Channels(InputStream inputStream, Context context, long uid, ArrayList<String> favourites,
                                       ArrayList<String> parental, ArrayList<String> archiveCategories,
                                       ArrayList<String> archiveChannels) throws IOException {
        LinkedHashMap<String, Integer> categories = new LinkedHashMap<>();
        for (Entry entry : readEntries(inputStream)) {
            parsedCount++;
            String group = entry.attribute("group-title");
            LiveChannelModel247 model = new LiveChannelModel247();
            model.setConnection_id(uid);
            model.setNum(parsedCount);
            model.setName(entry.name);
            model.setStream_type("24_7");
            model.setStream_id(entry.url);
            model.setDirect_source(entry.url);
            model.setStream_icon(entry.attribute("tvg-logo"));
            model.setEpg_channel_id(entry.attribute("tvg-id"));
            model.setCategory_id(group.isEmpty() ? "Uncategorised" : group);
            model.setCategory_name(group.isEmpty() ? "Uncategorised" : group);
            model.setDefault_category_index(categoryIndex(categories, group));
            model.setFavourite(contains(favourites, model.getName()));
            model.setParental_control(contains(parental, model.getName()));
            model.setArchive(contains(archiveCategories, model.getCategory_name()));
            model.setChannelarchive(contains(archiveChannels, model.getName()));
            PlaylistRepository.initInstance(context).saveLive247Channel(model);
        }
        return parsedCount;
    }

    /**
     * Replaces the connection's movies (isMovie) or series with the playlist's entries. Returns
     * the number stored.
     */
    public static int parsePlaylist(InputStream inputStream, Context context, long uid,
                                    ConnectionInfoModel connectionInfoModel, boolean isMovie) throws IOException {
        List<Entry> entries = readEntries(inputStream);
        LinkedHashMap<String, Integer> categories = new LinkedHashMap<>();
        PlaylistRepository repository = PlaylistRepository.initInstance(context);
        if (isMovie) {
            repository.deleteVodsForConnection(connectionInfoModel);
            ArrayList<VodModel> movies = new ArrayList<>();
            for (Entry entry : entries) {
                parsedCount++;
                String group = entry.attribute("group-title");
                VodModel model = new VodModel();
                model.setConnection_id(uid);
                model.setNum(parsedCount);
                model.setName(entry.name);
                model.setStream_type("movie");
                model.setStream_id(entry.url);
                model.setDirect_source(entry.url);
                model.setStream_icon(entry.attribute("tvg-logo"));
                int dot = entry.url.lastIndexOf('.');
                model.setContainer_extension(dot > entry.url.lastIndexOf('/') ? entry.url.substring(dot + 1) : "");
                model.setCategory_id(group.isEmpty() ? "Uncategorised" : group);
                model.setCategory_name(group.isEmpty() ? "Uncategorised" : group);
                model.setDefault_category_index(categoryIndex(categories, group));
                movies.add(model);
            }
            repository.insertVods(movies);
        } else {
            repository.deleteSeriesByUid(connectionInfoModel);
            ArrayList<SeriesModel> series = new ArrayList<>();
            for (Entry entry : entries) {
                parsedCount++;
                String group = entry.attribute("group-title");
                SeriesModel model = new SeriesModel();
                model.setConnection_id(uid);
                model.setNum(parsedCount);
                model.setName(entry.name);
                model.setSeries_id(entry.url);
                model.setStream_icon(entry.attribute("tvg-logo"));
                model.setCategory_id(group.isEmpty() ? "Uncategorised" : group);
                model.setCategory_name(group.isEmpty() ? "Uncategorised" : group);
                model.setDefault_category_index(categoryIndex(categories, group));
                series.add(model);
            }
            repository.updateSeries(series);
        }
        return parsedCount;
    }
}
