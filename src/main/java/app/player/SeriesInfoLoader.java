/*
 * Fetches series or movie details from a remote API and turns the JSON reply into MediaInfoModel
 * and SeriesInfoModel objects for an InfoLoadCallback listener. loadSeriesInfo and loadVodInfo store
 * the request state in fields and then start an ApiRequestTask whose callback is seriesCallback or
 * vodCallback. When the reply arrives, those callbacks read the stored fields. The static
 * retryPending flag ties the callbacks' onResponse, onSuccess and onError together: a reply
 * without usable data, a parse failure, or error code 5 with authUrl set leads to another request
 * built from authUrl with username, password, action and id parameters. fetchUrl is a separate
 * path that relays every event of an arbitrary URL request to a caller-supplied ApiCallback.
 */
package app.player;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.ApiRequestTask;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.MediaInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.Nullable;
import callbacks.ApiCallback;
import callbacks.InfoLoadCallback;

/**
 * An instance holds the state for one request at a time. Each load call overwrites the listener,
 * view, id, models and authUrl. The callbacks read these fields when replies arrive, not when the
 * request starts.
 */
public class SeriesInfoLoader {
    /**
     * Log tag used for every parse and request log line in this class, in both callbacks.
     */
    public static final String PARSE_TAG = "ParseUtils";

    public static final int TIMEOUT_MS = 5000;
    public static final int BUFFER_SIZE = 8192;

    public static final int LOAD_TIMEOUT_MS = 5000;

    /**
     * Action value put into the query-string retry for series. seriesCallback.buildRequestBody
     * writes the same text as a literal instead of using this constant.
     */
    public static final String ACTION_GET_SERIES_INFO = "get_series_info";

    /**
     * Receives start, data, result and error events. Every call to it is guarded against null, so
     * a loader without a listener still sends requests and parses replies but reports nothing.
     */
    public InfoLoadCallback infoCallback;

    /**
     * Optional view whose visibility the callbacks change. vodCallback shows it on start and hides
     * it after delivering results, and both callbacks hide it on every error. It may be null.
     */
    public View anyView;
    /**
     * Server account used to pick the request URL and to supply username and password for form
     * bodies and retry queries. Both load methods read it without a null check.
     */
    public ConnectionInfoModel connectionInfo;
    public Context context;

    /**
     * Id of the series or movie being loaded. It is sent as series_id or vod_id in both the form
     * body and the retry query. It starts as an empty string, not null.
     */
    public String mediaId = "";
    /**
     * Base URL for the query-string retry. onError retries only when this is non-null and
     * non-empty. The onSuccess retry builds its URL from it without that check.
     */
    public String authUrl = "";

    public static final int RETRY_DELAY_MS = 5000;

    /**
     * Static, so it is shared by every instance and by both callbacks. Each load and each
     * onResponse clear it first. It is set when a reply lacks usable data or fails to parse, and
     * onSuccess reads it to choose between re-requesting and delivering results. In onError it
     * lets a first code-5 error retry, while a code 5 arriving with the flag still set is reported
     * instead.
     */
    public static boolean retryPending = false;

    /**
     * Set when onSuccess has sent its query-string retry for the current load, so that a second
     * unusable reply is delivered instead of requested again. Each load clears it.
     */
    private boolean retrySent = false;

    /**
     * Starts as the model passed to loadSeriesInfo and is replaced by a new instance when a series
     * reply is parsed. onSeriesInfoLoaded receives whatever is held here when onSuccess runs.
     */
    public SeriesInfoModel seriesInfoModel = null;

    /**
     * Cast to SeriesModel while building episodes, to copy the series id, name and category id
     * into each one. A series reply with episodes therefore needs a non-null SeriesModel here.
     */
    public BaseModel baseModel;

    /**
     * Target of forwardingCallback. It is set only by fetchUrl.
     */
    public ApiCallback apiCallback;

    /**
     * Creates a loader with no context or connection. fetchUrl takes its own Context, so it needs
     * no other setup on such an instance.
     */
    public SeriesInfoLoader(){

    }
    /**
     * The Context stored here is what the retry requests and the parse-error string lookup use
     * later. The load methods use their own context parameter only for the first request.
     */
    public SeriesInfoLoader(Context context ,ConnectionInfoModel connectionInfoModel) {
        this.context = context;
        this.connectionInfo = connectionInfoModel;

    }

    /**
     * Records the state that vodCallback will read, clears the shared flag and starts the first
     * request. A one-stream connection gets a URL built around this id, with request type REQUEST_TYPE_GET.
     * Other connections get the URL from getMovieSeriesUrl(true, ...) with REQUEST_TYPE_POST. That URL
     * does not contain the id, while vodCallback.buildRequestBody supplies vod_id and the
     * credentials as form fields.
     */
    public void loadVodInfo(Context context, ConnectionInfoModel connectionInfo, InfoLoadCallback infoCallback, View anyView,String mId, SeriesInfoModel seriesInfoModel,BaseModel baseModel,String authurlforgetmethod) {
        this.infoCallback = infoCallback;
        this.anyView = anyView;
        this.connectionInfo = connectionInfo;
        this.mediaId = mId;
        this.seriesInfoModel = seriesInfoModel;
        this.baseModel = baseModel;
        // Cleared because the flag is static. A value left over from an earlier load, in any
        // instance, would otherwise turn this load's first onSuccess or onError into a retry.
        retryPending = false;
        retrySent = false;
        this.authUrl=authurlforgetmethod;
        // This one test decides both the URL and the request code. The true passed to
        // getMovieSeriesUrl matches the true given to the credential getters in vodCallback.
        if (connectionInfo.isOneStream()) {
            new ApiRequestTask(
                    context,
                    ApiRequestTask.REQUEST_TYPE_GET,
                    FetchDataActivity.getVodStreamUrl(connectionInfo, mediaId),
                    null,
                    vodCallback
            ).execute();
        } else {
            new ApiRequestTask(
                    context,
                    ApiRequestTask.REQUEST_TYPE_POST,
                    FetchDataActivity.getMovieSeriesUrl(true, connectionInfo),
                    null,
                    vodCallback
            ).execute();
        }
    }

    /**
     * Same sequence as loadVodInfo, but for series: buildSeriesUrl for one-stream connections, and
     * getMovieSeriesUrl(false, ...) otherwise. The reply goes to seriesCallback, which also
     * receives any retries, so the fields set here must stay unchanged until that chain ends.
     */
    public void loadSeriesInfo(Context context, ConnectionInfoModel connectionInfo, InfoLoadCallback infoCallback, View anyView, String mId, SeriesInfoModel seriesInfoModel, BaseModel baseModel, String authurlforgetmethod) {
        this.infoCallback = infoCallback;
        this.anyView = anyView;
        this.connectionInfo = connectionInfo;
        this.mediaId = mId;
        this.seriesInfoModel = seriesInfoModel;
        this.baseModel = baseModel;
        // Cleared for the same reason as in loadVodInfo: the flag is shared with every other
        // loader and with the VOD callback.
        retryPending = false;
        retrySent = false;
        this.authUrl=authurlforgetmethod;
        if (connectionInfo.isOneStream()) {
            // Request type REQUEST_TYPE_GET is also used for every retry request in this class, whichever
            // branch started the load.
            new ApiRequestTask(
                    context,
                    ApiRequestTask.REQUEST_TYPE_GET,
                    FetchDataActivity.buildSeriesUrl(connectionInfo, mediaId),
                    null,
                    seriesCallback
            ).execute();
        } else {
            new ApiRequestTask(
                    context,
                    ApiRequestTask.REQUEST_TYPE_POST,
                    FetchDataActivity.getMovieSeriesUrl(false, connectionInfo),
                    null,
                    seriesCallback
            ).execute();
        }
    }

    /**
     * Handles replies for series loads and for their retries, which all reuse this same callback.
     * Parsed metadata stays in mediaInfo here and in the outer seriesInfoModel, and is delivered
     * only from onSuccess.
     */
    public final ApiCallback seriesCallback = new ApiCallback() {

        // Metadata from the reply's info object. It lives as long as the loader, so a reply with
        // no info keeps the previous value unless a later branch creates an empty one.
        public MediaInfoModel mediaInfo;

        // Set to the localized unknown string when a reply fails to parse.
        public String errorMessage = null;

        @Override
        public void onStart() {
            if (infoCallback != null) infoCallback.showLoading();
        }

        @Override
        public void onSuccess() {
            // Set by onResponse (info missing, user_info present, or a JSON error) or by onError
            // before a code-5 retry. In those cases the loader asks again once through authUrl instead
            // of reporting. The flag is cleared before the new request so that the retry's own
            // outcome decides the next step.
            if (retryPending && !retrySent) {
                retryPending = false;
                retrySent = true;
                // LinkedHashMap keeps insertion order, so buildUrl receives username, password,
                // action and series_id in that order. The credential getters are called with
                // false, as in the series URL branch.
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", FetchDataActivity.getAccountUsername(false, connectionInfo));
                params.put("password", FetchDataActivity.getPassword(false, connectionInfo));
                params.put("action", ACTION_GET_SERIES_INFO);
                params.put("series_id", mediaId);

                new ApiRequestTask(
                        context,
                        ApiRequestTask.REQUEST_TYPE_GET,
                        UtilMethods.buildUrl(authUrl, params),
                        null,
                        seriesCallback
                ).execute();
            } else {
                // No retry pending, or one was already sent, so the listener gets both models as
                // onResponse last left them.
                if (infoCallback != null) infoCallback.onSeriesInfo(mediaInfo, seriesInfoModel);
            }
        }

        @Override
        public void onResponse(String responseBody) {
            Log.e(PARSE_TAG, "parseJson: hello.............1");
            // The listener is told that a body arrived before any parsing starts. It receives an
            // empty string, not the body.
            if (infoCallback != null) infoCallback.onTextResponse("");

            try {
                // Cleared so that only this reply decides. It is set again below when user_info is
                // present or info is missing, and in the catch when parsing throws.
                retryPending = false;
                JSONObject startingObject = new JSONObject(responseBody);

                // Checking if user_info exists triggers a retry if true
                retryPending = startingObject.has("user_info");

                // --- INFO PROCESSOR ---
                if (startingObject.has("info")) {
                    Log.e(PARSE_TAG, "parseJson: hello.............2");
                    // A fresh model for each reply, so fields missing from this reply stay at
                    // their defaults instead of carrying over from an earlier one.
                    mediaInfo = new MediaInfoModel();
                    JSONObject info = startingObject.getJSONObject("info");

                    if (info.has("name")) mediaInfo.setName(info.getString("name"));
                    if (info.has("cover")) mediaInfo.setPoster_image(info.getString("cover"));
                    if (info.has("plot")) mediaInfo.setPlot(info.getString("plot"));
                    if (info.has("cast")) mediaInfo.setCasts(info.getString("cast"));
                    if (info.has("director")) mediaInfo.setDirector(info.getString("director"));
                    if (info.has("genre")) mediaInfo.setGenre(info.getString("genre"));
                    if (info.has("releaseDate")) mediaInfo.setRelease_date(info.getString("releaseDate"));
                    // getDouble accepts a number or a numeric string. Any other rating value
                    // throws JSONException, which abandons the rest of the reply and marks a
                    // retry.
                    if (info.has("rating")) mediaInfo.setRating(info.getDouble("rating"));
                    if (info.has("youtube_trailer")) mediaInfo.setYoutube_id(info.getString("youtube_trailer"));

                    // Only the first backdrop entry is kept, turned into text with String.valueOf
                    // so that non-string entries are accepted too. A backdrop_path that is not an
                    // array is ignored.
                    if (info.has("backdrop_path") && info.get("backdrop_path") instanceof JSONArray) {
                        JSONArray backdropArray = info.getJSONArray("backdrop_path");
                        if (backdropArray.length() > 0) {
                            mediaInfo.setBack_image(String.valueOf(backdropArray.get(0)));
                        }
                    }
                } else {
                    // A reply without info counts as unusable, so onSuccess will retry through
                    // authUrl. Parsing still continues below and may fill seriesInfoModel.
                    retryPending = true;
                }

                // --- SEASONS & EPISODES PROCESSOR ---
                if (startingObject.has("seasons") && startingObject.getString("seasons") != null &&
                        !startingObject.getString("seasons").equalsIgnoreCase("null") &&
                        (startingObject.get("seasons") instanceof JSONArray) &&
                        startingObject.getJSONArray("seasons").length() > 0) {

                    Log.e(PARSE_TAG, "parseJson: hello.............3");
                    // Reached only when seasons is a non-empty JSON array. The checks above also
                    // exclude a seasons value whose text is "null". The model takes its name from
                    // the info parsed above.
                    seriesInfoModel = new SeriesInfoModel();
                    if (mediaInfo == null) mediaInfo = new MediaInfoModel();
                    seriesInfoModel.setName(mediaInfo.getName());
                    ArrayList<SeriesInfoModel.Seasons> seasonList = new ArrayList<>();

                    JSONArray seasonArray = startingObject.getJSONArray("seasons");
                    Log.e(PARSE_TAG, "parseJson: seasonArray:" + seasonArray.length());

                    // Every season entry is parsed. The test below keeps only entries whose
                    // season_number is "0". Other seasons come back in from the episodes data as
                    // generated "Season N" entries.
                    for (int i = 0; i < seasonArray.length(); i++) {
                        JSONObject season = seasonArray.getJSONObject(i);
                        SeriesInfoModel.Seasons mSeason = new SeriesInfoModel.Seasons();

                        if (season.has("air_date")) mSeason.setAir_date(season.getString("air_date"));
                        if (season.has("episode_count")) mSeason.setEpisode_count(season.getString("episode_count"));
                        if (season.has("id")) mSeason.setId(season.getString("id"));
                        if (season.has("name")) mSeason.setName(season.getString("name"));
                        if (season.has("overview")) mSeason.setOverview(season.getString("overview"));
                        if (season.has("season_number")) mSeason.setSeason_number(season.getString("season_number"));
                        if (season.has("cover")) mSeason.setCover(season.getString("cover"));
                        if (season.has("cover_big")) mSeason.setCover_big(season.getString("cover_big"));

                        if (mSeason.getSeason_number().equalsIgnoreCase("0")) {
                            seasonList.add(mSeason);
                        }
                    }

                    if (startingObject.has("episodes")) {
                        // episodesKeys holds the names of the seasons kept so far. An episodes
                        // group whose generated name equals one of them is skipped, so a kept
                        // season is not listed twice.
                        ArrayList<SeriesInfoModel.Seasons> tempSeasonList = new ArrayList<>(seasonList);
                        ArrayList<String> episodesKeys = new ArrayList<>();

                        for (SeriesInfoModel.Seasons s : tempSeasonList) {
                            episodesKeys.add(s.getName());
                        }

                        // episodes can take two shapes. One is an object keyed by season number
                        // whose values are arrays of episodes. The other is an array of arrays of
                        // episode objects. Each shape has its own branch, and any other value is
                        // ignored.
                        Object itemforepisode = startingObject.get("episodes");

                        if (itemforepisode instanceof JSONObject) {
                            JSONObject jObject = startingObject.getJSONObject("episodes");
                            ArrayList<String> seasons = new ArrayList<>();
                            // The keys are copied into a list first so the loop below can index
                            // them. Their order is whatever jObject.keys() yields.
                            Iterator<String> objectList = jObject.keys();
                            while (objectList.hasNext()) {
                                String key = objectList.next();
                                seasons.add(key);
                                Log.e(PARSE_TAG, "parseJson: key -->" + key);
                            }

                            for (int i = 0; i < seasons.size(); i++) {
                                String season_number = seasons.get(i);
                                // Example: key "2" gives "Season 2". If a kept season already has
                                // that name, the whole group is skipped. Otherwise a season is
                                // built whose episode_count is the length of the group's array.
                                String season_name = "Season " + season_number;

                                if (!episodesKeys.contains(season_name)) {
                                    Log.e(PARSE_TAG, "parseJson:its not contain");
                                    // getJSONArray throws when a key's value is not an array. That
                                    // aborts the rest of the parse and marks a retry.
                                    JSONArray itemArray = jObject.getJSONArray(seasons.get(i));

                                    SeriesInfoModel.Seasons season = new SeriesInfoModel.Seasons();
                                    season.setEpisode_count(String.valueOf(itemArray.length()));
                                    season.setSeason_number(season_number);
                                    season.setName(season_name);

                                    for (int j = 0; j < itemArray.length(); j++) {
                                        JSONObject itemObject = itemArray.getJSONObject(j);
                                        SeriesInfoModel.Episodes episodes = new SeriesInfoModel.Episodes();
                                        if (itemObject.has("episode_num")) episodes.setEpisode_num(itemObject.getString("episode_num"));
                                        if (itemObject.has("info") && itemObject.get("info") instanceof JSONObject) {
                                            JSONObject episodeInfo = itemObject.getJSONObject("info");
                                            if (episodeInfo.has("movie_image")) episodes.setMovie_image(episodeInfo.getString("movie_image"));
                                            // Only the first episode's releasedate (j == 0)
                                            // becomes the season's air date. Later episodes in the
                                            // group never change it.
                                            if (episodeInfo.has("releasedate") && j == 0) {
                                                Log.e(PARSE_TAG, "parseJson: releasedate:" + episodeInfo.getString("releasedate"));
                                                season.setAir_date(episodeInfo.getString("releasedate"));
                                            }
                                        }
                                    }
                                    seasonList.add(season);
                                }
                            }
                        } else if (itemforepisode instanceof JSONArray) {
                            Log.e(PARSE_TAG, "parseJson: itemforepisode instanceof JSONArray ");
                            ArrayList<SeriesInfoModel.Episodes> episodesList = new ArrayList<>();
                            JSONArray jsonArray = startingObject.getJSONArray("episodes");
                            // The known season numbers start from the kept seasons. Each episode
                            // whose season field is new adds one season named "Season N" with no
                            // episode count. Example: with only season "0" kept, episodes with
                            // season 1, 1, 2 add "Season 1" and "Season 2" once each.
                            ArrayList<SeriesInfoModel.Seasons> seasonsList = new ArrayList<>(seasonList);
                            ArrayList<String> seasons = new ArrayList<>();

                            for (SeriesInfoModel.Seasons s : seasonsList) seasons.add(s.getSeason_number());

                            for (int k = 0; k < jsonArray.length(); k++) {
                                Object object = jsonArray.get(k);
                                // Only nested arrays are read. An episode object placed directly
                                // in the outer array is skipped, as is any non-object inside an
                                // inner array.
                                if (object instanceof JSONArray) {
                                    JSONArray episodeArray = jsonArray.getJSONArray(k);
                                    for (int l = 0; l < episodeArray.length(); l++) {
                                        Object episodeItem = episodeArray.get(l);
                                        if (episodeItem instanceof JSONObject) {
                                            JSONObject episodeObject = episodeArray.getJSONObject(l);
                                            SeriesInfoModel.Episodes episodes = new SeriesInfoModel.Episodes();
                                            // baseModel must be a non-null SeriesModel. A
                                            // different type throws ClassCastException, which is
                                            // not a JSONException, so the catch below does not
                                            // handle it.
                                            episodes.setSeries_id(((SeriesModel) baseModel).getSeries_id());
                                            episodes.setSeries_name(((SeriesModel) baseModel).getName());
                                            episodes.setCategory_id(((SeriesModel) baseModel).getCategory_id());
                                            if (episodeObject.has("id")) episodes.setId(episodeObject.getString("id"));
                                            if (episodeObject.has("episode_num")) episodes.setEpisode_num(episodeObject.getString("episode_num"));
                                            if (episodeObject.has("title")) episodes.setTitle(episodeObject.getString("title"));
                                            if (episodeObject.has("container_extension")) episodes.setContainer_extension(episodeObject.getString("container_extension"));
                                            if (episodeObject.has("custom_sid")) episodes.setCustom_sid(episodeObject.getString("custom_sid"));
                                            if (episodeObject.has("added")) episodes.setAdded(episodeObject.getString("added"));
                                            if (episodeObject.has("season")) {
                                                episodes.setSeason(episodeObject.getString("season"));
                                                // The comparison is on exact strings, so "1" and
                                                // "01" count as two different seasons.
                                                if (!seasons.contains(episodeObject.getString("season"))) {
                                                    seasons.add(episodeObject.getString("season"));
                                                    SeriesInfoModel.Seasons newSeason = new SeriesInfoModel.Seasons();
                                                    newSeason.setSeason_number(episodeObject.getString("season"));
                                                    newSeason.setName("Season " + episodeObject.getString("season"));
                                                    seasonList.add(newSeason);
                                                }
                                            }
                                            if (episodeObject.has("direct_source")) episodes.setDirect_source(episodeObject.getString("direct_source"));
                                            if (episodeObject.has("info") && episodeObject.get("info") instanceof JSONObject) {
                                                JSONObject episodeInfo = episodeObject.getJSONObject("info");
                                                if (episodeInfo.has("movie_image")) episodes.setMovie_image(episodeInfo.getString("movie_image"));
                                                if (episodeInfo.has("plot")) episodes.setPlot(episodeInfo.getString("plot"));
                                                if (episodeInfo.has("releasedate")) episodes.setReleasedate(episodeInfo.getString("releasedate"));
                                                if (episodeInfo.has("rating")) episodes.setRating(episodeInfo.getString("rating"));
                                                if (episodeInfo.has("name")) episodes.setName(episodeInfo.getString("name"));
                                                if (episodeInfo.has("duration_secs")) episodes.setDuration_secs(episodeInfo.getString("duration_secs"));
                                                if (episodeInfo.has("duration")) episodes.setDuration(episodeInfo.getString("duration"));
                                                if (episodeInfo.has("bitrate")) episodes.setBitrate(episodeInfo.getString("bitrate"));
                                            }
                                            episodesList.add(episodes);
                                        }
                                        Log.e(PARSE_TAG, "parseJson: oooooooppppp" + episodeItem.getClass());
                                    }
                                }
                                Log.e(PARSE_TAG, "parseJson: oooooo:" + object.getClass());
                            }
                            // The episode list set here does not last. The pass after these
                            // branches runs whenever episodes exists and stores its own list in
                            // its place.
                            if (!episodesList.isEmpty()) seriesInfoModel.setEpisodesList(episodesList);
                        }
                    }
                    Log.e(PARSE_TAG, "parseJson: 000000000000000--mSeasonList:" + seasonList.size());
                    // Stored only after both episode shapes have added their generated seasons, so
                    // the list already includes them.
                    seriesInfoModel.setSeasonList(seasonList);
                } else {
                    Log.e(PARSE_TAG, "parseJson: hello.............4");
                    // No usable seasons array, so seasons come from the episodes data alone.
                    // mediaInfo is created empty when the reply had no info, so getName can be
                    // called, and it returns whatever an empty model holds.
                    seriesInfoModel = new SeriesInfoModel();
                    if (mediaInfo == null) mediaInfo = new MediaInfoModel();
                    seriesInfoModel.setName(mediaInfo.getName());
                    ArrayList<SeriesInfoModel.Seasons> seasonList = new ArrayList<>();

                    if (startingObject.has("episodes")) {
                        // seasonList is still empty here, so episodesKeys is empty and every key
                        // in an episodes object yields a season.
                        ArrayList<SeriesInfoModel.Seasons> tempSeasonList = new ArrayList<>(seasonList);
                        ArrayList<String> episodesKeys = new ArrayList<>();
                        for (SeriesInfoModel.Seasons s : tempSeasonList) episodesKeys.add(s.getName());

                        Object itemforepisode = startingObject.get("episodes");

                        if (itemforepisode instanceof JSONObject) {
                            JSONObject jObject = startingObject.getJSONObject("episodes");
                            ArrayList<String> seasons = new ArrayList<>();
                            Iterator<String> objectList = jObject.keys();
                            while (objectList.hasNext()) {
                                String key = objectList.next();
                                seasons.add(key);
                                Log.e(PARSE_TAG, "parseJson: key -->" + key);
                            }

                            for (int i = 0; i < seasons.size(); i++) {
                                String season_number = seasons.get(i);
                                String season_name = "Season " + season_number;

                                if (!episodesKeys.contains(season_name)) {
                                    Log.e(PARSE_TAG, "parseJson:its not contain");
                                    JSONArray itemArray = jObject.getJSONArray(seasons.get(i));
                                    SeriesInfoModel.Seasons season = new SeriesInfoModel.Seasons();
                                    season.setEpisode_count(String.valueOf(itemArray.length()));
                                    season.setSeason_number(season_number);
                                    season.setName(season_name);

                                    for (int j = 0; j < itemArray.length(); j++) {
                                        JSONObject itemObject = itemArray.getJSONObject(j);
                                        SeriesInfoModel.Episodes episodes = new SeriesInfoModel.Episodes();
                                        if (itemObject.has("episode_num")) episodes.setEpisode_num(itemObject.getString("episode_num"));
                                        if (itemObject.has("info") && itemObject.get("info") instanceof JSONObject) {
                                            JSONObject episodeInfo = itemObject.getJSONObject("info");
                                            if (episodeInfo.has("movie_image")) episodes.setMovie_image(episodeInfo.getString("movie_image"));
                                            if (episodeInfo.has("releasedate") && j == 0) {
                                                Log.e(PARSE_TAG, "parseJson: releasedate:" + episodeInfo.getString("releasedate"));
                                                season.setAir_date(episodeInfo.getString("releasedate"));
                                            }
                                        }
                                    }
                                    seasonList.add(season);
                                }
                            }
                            // The same list is stored again after these branches, so both stores
                            // leave the same value.
                            seriesInfoModel.setSeasonList(seasonList);
                        } else if (itemforepisode instanceof JSONArray) {
                            Log.e(PARSE_TAG, "parseJson: itemforepisode instanceof JSONArray........1 ");
                            ArrayList<SeriesInfoModel.Episodes> episodesList = new ArrayList<>();
                            JSONArray jsonArray = startingObject.getJSONArray("episodes");
                            ArrayList<SeriesInfoModel.Seasons> seasonsList = new ArrayList<>(seasonList);
                            ArrayList<String> seasons = new ArrayList<>();

                            // Starts empty in this branch, so every distinct season field among
                            // the episodes becomes its own season, in the order first seen.
                            for (SeriesInfoModel.Seasons s : seasonsList) seasons.add(s.getSeason_number());
                            Log.e(PARSE_TAG, "parseJson: itemforepisode instanceof JSONArray........2 ");

                            for (int k = 0; k < jsonArray.length(); k++) {
                                Log.e(PARSE_TAG, "parseJson: itemforepisode instanceof JSONArray........3 ");
                                Object object = jsonArray.get(k);
                                if (object instanceof JSONArray) {
                                    Log.e(PARSE_TAG, "parseJson: itemforepisode instanceof JSONArray........4 ");
                                    JSONArray episodeArray = jsonArray.getJSONArray(k);
                                    for (int l = 0; l < episodeArray.length(); l++) {
                                        Log.e(PARSE_TAG, "parseJson: itemforepisode instanceof JSONArray........5 ");
                                        Object episodeItem = episodeArray.get(l);
                                        if (episodeItem instanceof JSONObject) {
                                            Log.e(PARSE_TAG, "parseJson: itemforepisode instanceof JSONArray........6 ");
                                            JSONObject episodeObject = episodeArray.getJSONObject(l);
                                            SeriesInfoModel.Episodes episodes = new SeriesInfoModel.Episodes();
                                            episodes.setSeries_id(((SeriesModel) baseModel).getSeries_id());
                                            episodes.setSeries_name(((SeriesModel) baseModel).getName());
                                            episodes.setCategory_id(((SeriesModel) baseModel).getCategory_id());
                                            if (episodeObject.has("id")) episodes.setId(episodeObject.getString("id"));
                                            if (episodeObject.has("episode_num")) episodes.setEpisode_num(episodeObject.getString("episode_num"));
                                            if (episodeObject.has("title")) episodes.setTitle(episodeObject.getString("title"));
                                            if (episodeObject.has("container_extension")) episodes.setContainer_extension(episodeObject.getString("container_extension"));
                                            if (episodeObject.has("custom_sid")) episodes.setCustom_sid(episodeObject.getString("custom_sid"));
                                            if (episodeObject.has("added")) episodes.setAdded(episodeObject.getString("added"));
                                            if (episodeObject.has("season")) {
                                                episodes.setSeason(episodeObject.getString("season"));
                                                if (!seasons.contains(episodeObject.getString("season"))) {
                                                    seasons.add(episodeObject.getString("season"));
                                                    SeriesInfoModel.Seasons newSeason = new SeriesInfoModel.Seasons();
                                                    newSeason.setSeason_number(episodeObject.getString("season"));
                                                    newSeason.setName("Season " + episodeObject.getString("season"));
                                                    seasonList.add(newSeason);
                                                }
                                            }
                                            if (episodeObject.has("direct_source")) episodes.setDirect_source(episodeObject.getString("direct_source"));
                                            if (episodeObject.has("info") && episodeObject.get("info") instanceof JSONObject) {
                                                JSONObject episodeInfo = episodeObject.getJSONObject("info");
                                                if (episodeInfo.has("movie_image")) episodes.setMovie_image(episodeInfo.getString("movie_image"));
                                                if (episodeInfo.has("plot")) episodes.setPlot(episodeInfo.getString("plot"));
                                                if (episodeInfo.has("releasedate")) episodes.setReleasedate(episodeInfo.getString("releasedate"));
                                                if (episodeInfo.has("rating")) episodes.setRating(episodeInfo.getString("rating"));
                                                if (episodeInfo.has("name")) episodes.setName(episodeInfo.getString("name"));
                                                if (episodeInfo.has("duration_secs")) episodes.setDuration_secs(episodeInfo.getString("duration_secs"));
                                                if (episodeInfo.has("duration")) episodes.setDuration(episodeInfo.getString("duration"));
                                                if (episodeInfo.has("bitrate")) episodes.setBitrate(episodeInfo.getString("bitrate"));
                                            }
                                            // Links are only logged here. The episode link itself
                                            // is read in the final pass, and only for the array
                                            // shape.
                                            if (episodeObject.has("links")) {
                                                Log.e(PARSE_TAG, "parseJson: links found");
                                            }
                                            episodesList.add(episodes);
                                        }
                                        Log.e(PARSE_TAG, "parseJson: oooooooppppp" + episodeItem.getClass());
                                    }
                                }
                                Log.e(PARSE_TAG, "parseJson: oooooo:" + object.getClass());
                            }
                            if (!episodesList.isEmpty()) seriesInfoModel.setEpisodesList(episodesList);
                        }
                    }
                    seriesInfoModel.setSeasonList(seasonList);
                }

                // Builds one flat episode list for both reply shapes, separate from the season
                // handling above. Every episode of every group is included, and each keeps the
                // season field exactly as the reply gave it. For the object shape, the group's key
                // is not copied into the episode.
                if (startingObject.has("episodes")) {
                    Log.e(PARSE_TAG, "parseJson: hello.............5");
                    if (mediaInfo == null) mediaInfo = new MediaInfoModel();
                    // When no seasons were found, the model is replaced by a new one carrying only
                    // the series name. That way a reply with episodes but no seasons still
                    // produces a model.
                    if (seriesInfoModel == null || seriesInfoModel.getSeasonList() == null || seriesInfoModel.getSeasonList().isEmpty()) {
                        seriesInfoModel = new SeriesInfoModel();
                        seriesInfoModel.setName(mediaInfo.getName());
                    }
                    Log.e(PARSE_TAG, "parseJson:startingObject.has(\"episodes\") ");
                    Object itemforepisode = startingObject.get("episodes");
                    ArrayList<SeriesInfoModel.Episodes> episodeslist = new ArrayList<>();

                    if (itemforepisode instanceof JSONObject) {
                        JSONObject jObject = startingObject.getJSONObject("episodes");
                        ArrayList<String> seasons = new ArrayList<>();
                        Iterator<String> objectList = jObject.keys();
                        while (objectList.hasNext()) seasons.add(objectList.next());

                        for (int i = 0; i < seasons.size(); i++) {
                            // Unlike the season pass, no group is skipped here. Episodes are read
                            // under every key, including keys whose season was already listed.
                            JSONArray itemArray = jObject.getJSONArray(seasons.get(i));
                            for (int j = 0; j < itemArray.length(); j++) {
                                JSONObject itemObject = itemArray.getJSONObject(j);
                                SeriesInfoModel.Episodes episodes = new SeriesInfoModel.Episodes();
                                episodes.setSeries_id(((SeriesModel) baseModel).getSeries_id());
                                episodes.setSeries_name(((SeriesModel) baseModel).getName());
                                episodes.setCategory_id(((SeriesModel) baseModel).getCategory_id());
                                if (itemObject.has("id")) episodes.setId(itemObject.getString("id"));
                                if (itemObject.has("episode_num")) episodes.setEpisode_num(itemObject.getString("episode_num"));
                                if (itemObject.has("title")) episodes.setTitle(itemObject.getString("title"));
                                if (itemObject.has("container_extension")) episodes.setContainer_extension(itemObject.getString("container_extension"));
                                if (itemObject.has("custom_sid")) episodes.setCustom_sid(itemObject.getString("custom_sid"));
                                if (itemObject.has("added")) episodes.setAdded(itemObject.getString("added"));
                                if (itemObject.has("season")) episodes.setSeason(itemObject.getString("season"));
                                if (itemObject.has("direct_source")) episodes.setDirect_source(itemObject.getString("direct_source"));
                                if (itemObject.has("info") && itemObject.get("info") instanceof JSONObject) {
                                    JSONObject episodeInfo = itemObject.getJSONObject("info");
                                    if (episodeInfo.has("movie_image")) episodes.setMovie_image(episodeInfo.getString("movie_image"));
                                    if (episodeInfo.has("plot")) episodes.setPlot(episodeInfo.getString("plot"));
                                    if (episodeInfo.has("releasedate")) episodes.setReleasedate(episodeInfo.getString("releasedate"));
                                    if (episodeInfo.has("rating")) episodes.setRating(episodeInfo.getString("rating"));
                                    if (episodeInfo.has("name")) episodes.setName(episodeInfo.getString("name"));
                                    if (episodeInfo.has("duration_secs")) episodes.setDuration_secs(episodeInfo.getString("duration_secs"));
                                    if (episodeInfo.has("duration")) episodes.setDuration(episodeInfo.getString("duration"));
                                    if (episodeInfo.has("bitrate")) episodes.setBitrate(episodeInfo.getString("bitrate"));
                                }
                                // For the object shape, links are only logged. The link is read
                                // only in the array shape below.
                                if (itemObject.has("links")) {
                                    Log.e(PARSE_TAG, "parseJson: links found jo 1");
                                }
                                episodeslist.add(episodes);
                            }
                        }
                    } else if (itemforepisode instanceof JSONArray) {
                        JSONArray jsonArray = startingObject.getJSONArray("episodes");
                        Log.e(PARSE_TAG, "parseJson: jsonArray len:" + jsonArray.length());
                        for (int k = 0; k < jsonArray.length(); k++) {
                            Object object = jsonArray.get(k);
                            if (object instanceof JSONArray) {
                                JSONArray episodeArray = jsonArray.getJSONArray(k);
                                for (int l = 0; l < episodeArray.length(); l++) {
                                    Object episodeItem = episodeArray.get(l);
                                    if (episodeItem instanceof JSONObject) {
                                        JSONObject episodeObject = episodeArray.getJSONObject(l);
                                        SeriesInfoModel.Episodes episodes = new SeriesInfoModel.Episodes();
                                        episodes.setSeries_id(((SeriesModel) baseModel).getSeries_id());
                                        episodes.setSeries_name(((SeriesModel) baseModel).getName());
                                        episodes.setCategory_id(((SeriesModel) baseModel).getCategory_id());
                                        if (episodeObject.has("id")) episodes.setId(episodeObject.getString("id"));
                                        if (episodeObject.has("episode_num")) episodes.setEpisode_num(episodeObject.getString("episode_num"));
                                        if (episodeObject.has("title")) episodes.setTitle(episodeObject.getString("title"));
                                        if (episodeObject.has("container_extension")) episodes.setContainer_extension(episodeObject.getString("container_extension"));
                                        if (episodeObject.has("custom_sid")) episodes.setCustom_sid(episodeObject.getString("custom_sid"));
                                        if (episodeObject.has("added")) episodes.setAdded(episodeObject.getString("added"));
                                        if (episodeObject.has("season")) episodes.setSeason(episodeObject.getString("season"));
                                        if (episodeObject.has("direct_source")) episodes.setDirect_source(episodeObject.getString("direct_source"));
                                        if (episodeObject.has("info") && episodeObject.get("info") instanceof JSONObject) {
                                            JSONObject episodeInfo = episodeObject.getJSONObject("info");
                                            if (episodeInfo.has("movie_image")) episodes.setMovie_image(episodeInfo.getString("movie_image"));
                                            if (episodeInfo.has("plot")) episodes.setPlot(episodeInfo.getString("plot"));
                                            if (episodeInfo.has("releasedate")) episodes.setReleasedate(episodeInfo.getString("releasedate"));
                                            if (episodeInfo.has("rating")) episodes.setRating(episodeInfo.getString("rating"));
                                            if (episodeInfo.has("name")) episodes.setName(episodeInfo.getString("name"));
                                            if (episodeInfo.has("duration_secs")) episodes.setDuration_secs(episodeInfo.getString("duration_secs"));
                                            if (episodeInfo.has("duration")) episodes.setDuration(episodeInfo.getString("duration"));
                                            if (episodeInfo.has("bitrate")) episodes.setBitrate(episodeInfo.getString("bitrate"));
                                        }
                                        // When links is an object, the value under the first key
                                        // from keys() becomes the episode link. Any other keys are
                                        // ignored, and a non-object links value sets nothing.
                                        if (episodeObject.has("links") && episodeObject.get("links") instanceof JSONObject) {
                                            JSONObject linksObject = episodeObject.getJSONObject("links");
                                            Iterator<String> keys = linksObject.keys();
                                            if (keys.hasNext()) episodes.setEpisodeLink(linksObject.getString(keys.next()));
                                            Log.e(PARSE_TAG, "parseJson: links found jo 2");
                                        }
                                        episodeslist.add(episodes);
                                    }
                                    Log.e(PARSE_TAG, "parseJson: oooooooppppp" + episodeItem.getClass());
                                }
                            }
                            Log.e(PARSE_TAG, "parseJson: oooooo:" + object.getClass());
                        }
                    }

                    if (seriesInfoModel != null) {
                        Log.e(PARSE_TAG, "parseJson:seriesInfoModel not null ");
                        // The flat list is stored even when empty, replacing any list set by the
                        // branches above.
                        seriesInfoModel.setEpisodesList(episodeslist);
                        Log.e(PARSE_TAG, "parseJson: seriesInfoModel episode:" + seriesInfoModel.getEpisodesList().size());
                        for (SeriesInfoModel.Episodes episodes : seriesInfoModel.getEpisodesList()) {
                            Log.e(PARSE_TAG, "parseJson: episodes :" + episodes.toString());
                        }
                    } else {
                        Log.e(PARSE_TAG, "parseJson:seriesInfoModel null ");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Any JSON error abandons the rest of the reply. Models already assigned keep
                // whatever was parsed before the error, and the flag makes onSuccess retry. The
                // message lookup uses the Context stored by the two-argument constructor.
                errorMessage = context.getString(R.string.unknown);
                retryPending = true;
            }
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public RequestBody getRequestBody() {
            // Form body with the credentials (getters called with false, as in the series URL
            // branch), the action get_series_info and the current mediaId. It is built when the
            // task asks for it, so it reflects the fields at that moment.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getAccountUsername(false, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getPassword(false, connectionInfo))
                    .addFormDataPart("action", "get_series_info")
                    .addFormDataPart("series_id", mediaId)
                    .build();
        }

        @Override
        public void onError(String message, int errorCode) {
            // The view is hidden on every error, whether or not a retry follows.
            if (anyView != null) anyView.setVisibility(View.GONE);
            // Retries only for error code 5, when the flag is clear and authUrl is non-empty.
            // Example: a first code 5 with the flag clear sends the retry. If that retry also
            // fails with 5 before any onResponse clears the flag, the error is reported.
            if (errorCode == 5 && !retryPending && authUrl != null && !authUrl.equalsIgnoreCase("")) {
                retryPending = true;
                // Same parameters and order as the onSuccess retry, so both retry paths send an
                // identical query.
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", FetchDataActivity.getAccountUsername(false, connectionInfo));
                params.put("password", FetchDataActivity.getPassword(false, connectionInfo));
                params.put("action", ACTION_GET_SERIES_INFO);
                params.put("series_id", mediaId);

                new ApiRequestTask(
                        context,
                        ApiRequestTask.REQUEST_TYPE_GET,
                        UtilMethods.buildUrl(authUrl, params),
                        null,
                        seriesCallback
                ).execute();
            } else {
                // The third argument tells the listener whether a retry was pending when the
                // failure was reported.
                if (infoCallback != null) infoCallback.onFailure(message, errorCode, retryPending);
            }
        }

        // No extra headers are sent for series requests.
        @Override
        public HashMap<String, String> getHeaders() { return null; }
    };

    // --- VOD CALLBACK ---
    public ApiCallback vodCallback = new ApiCallback() {

        // Movie metadata from the last reply that had an info key. Each such reply replaces it,
        // and other replies leave it unchanged.
        public MediaInfoModel mediaInfo;

        public String errorMessage = null;

        @Override
        public void onStart() {
            if (infoCallback != null) infoCallback.showLoading();
            // Unlike seriesCallback, this also makes anyView visible. onSuccess and onError hide
            // it again.
            if (anyView != null) anyView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess() {
            // Same retry scheme as for series, but with action get_vod_info, parameter vod_id and
            // credential getters called with true.
            if (retryPending && !retrySent) {
                retryPending = false;
                retrySent = true;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", FetchDataActivity.getAccountUsername(true, connectionInfo));
                params.put("password", FetchDataActivity.getPassword(true, connectionInfo));
                params.put("action", "get_vod_info");
                params.put("vod_id", mediaId);

                new ApiRequestTask(
                        context,
                        ApiRequestTask.REQUEST_TYPE_GET,
                        UtilMethods.buildUrl(authUrl, params),
                        null,
                        vodCallback
                ).execute();
            } else {
                // Delivers the movie metadata and then hides the view. The view stays visible
                // while a retry runs.
                if (infoCallback != null) infoCallback.onMovieInfo(mediaInfo);
                if (anyView != null) anyView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onResponse(String responseBody) {
            if (infoCallback != null) infoCallback.onTextResponse("");

            try {
                // Cleared so this reply alone decides. It is set again when info is missing or
                // parsing throws.
                retryPending = false;
                JSONObject mainObject = new JSONObject(responseBody);

                // A reply counts as usable only when it has an info key. Even then, info must be
                // an object for its fields to be read; otherwise only the vod link is kept.
                if (mainObject.has("info")) {
                    mediaInfo = new MediaInfoModel();

                    // The value under the first key that vod.links yields becomes the playback
                    // link. A links value that is not an object, or an empty one, leaves the link
                    // unset.
                    if (mainObject.has("vod") && mainObject.get("vod") instanceof JSONObject) {
                        JSONObject vodObject = mainObject.getJSONObject("vod");
                        if (vodObject.has("links") && vodObject.get("links") instanceof JSONObject) {
                            JSONObject linksObject = vodObject.getJSONObject("links");
                            Iterator<String> keys = linksObject.keys();
                            if (keys.hasNext()) {
                                mediaInfo.setVodLink(linksObject.getString(keys.next()));
                            }
                        }
                    }

                    if (mainObject.get("info") instanceof JSONObject) {
                        JSONObject info = mainObject.getJSONObject("info");

                        // The name comes from o_name and the poster from movie_image. A plain name
                        // key in info is not read.
                        if (info.has("o_name")) mediaInfo.setName(info.getString("o_name"));
                        if (info.has("movie_image")) mediaInfo.setPoster_image(info.getString("movie_image"));

                        if (info.has("backdrop_path") && info.get("backdrop_path") instanceof JSONArray) {
                            JSONArray backdropArray = info.getJSONArray("backdrop_path");
                            // Unlike series parsing, only a string first entry is accepted. Any
                            // other type leaves the back image unset.
                            if (backdropArray.length() > 0 && backdropArray.get(0) instanceof String) {
                                mediaInfo.setBack_image((String) backdropArray.get(0));
                            }
                        }

                        if (info.has("youtube_trailer")) mediaInfo.setYoutube_id(info.getString("youtube_trailer"));
                        if (info.has("genre")) mediaInfo.setGenre(info.getString("genre"));
                        if (info.has("plot")) mediaInfo.setPlot(info.getString("plot"));
                        if (info.has("cast")) mediaInfo.setCasts(info.getString("cast"));

                        // A rating may arrive as a number or a string. A non-empty string is
                        // parsed as a number, and non-numeric text becomes 0.0. Anything else,
                        // such as an empty string, also becomes 0.0.
                        if (info.has("rating")) {
                            if (info.get("rating") instanceof Number) {
                                mediaInfo.setRating(info.getDouble("rating"));
                            } else if (info.get("rating") instanceof String && info.get("rating") != null && !((String) info.get("rating")).equalsIgnoreCase("")) {
                                mediaInfo.setRating(info.optDouble("rating", 0.0D));
                            } else {
                                mediaInfo.setRating(0.0D);
                            }
                        }

                        if (info.has("director")) mediaInfo.setDirector(info.getString("director"));
                        if (info.has("releasedate")) mediaInfo.setRelease_date(info.getString("releasedate"));
                        if (info.has("tmdb_id")) mediaInfo.setTmdb_id(info.getString("tmdb_id"));

                        // The duration is always stored as text. The numeric copy is set only when
                        // org.json parsed the value as a Long.
                        if (info.has("duration_secs")) mediaInfo.setDuration(info.getString("duration_secs"));
                        if (info.has("duration_secs") && info.get("duration_secs") instanceof Long) {
                            mediaInfo.setDuration_sec(info.getLong("duration_secs"));
                        }
                    }
                } else {
                    // No info key, so onSuccess will retry through authUrl.
                    retryPending = true;
                }
            } catch (JSONException e) {
                // A JSON error leaves mediaInfo as far as it was filled and marks a retry, in the
                // same way as the series parser.
                e.printStackTrace();
                errorMessage = context.getString(R.string.unknown);
                retryPending = true;
            }
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
            // A streamed reply only notifies the listener. Nothing is parsed from the stream.
            if (infoCallback != null) infoCallback.onTextResponse("");
        }

        @Override
        public RequestBody getRequestBody() {
            Log.e(PARSE_TAG, "setParams: username :" + FetchDataActivity.getAccountUsername(true, connectionInfo));
            // Form body with the credentials (getters called with true), the action get_vod_info
            // and the current mediaId.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getAccountUsername(true, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getPassword(true, connectionInfo))
                    .addFormDataPart("action", "get_vod_info")
                    .addFormDataPart("vod_id", mediaId)
                    .build();
        }

        @Override
        public void onError(String message, int errorCode) {
            if (anyView != null) anyView.setVisibility(View.GONE);
            // Same retry condition as for series: code 5, flag clear and a non-empty authUrl.
            if (errorCode == 5 && !retryPending && authUrl != null && !authUrl.equalsIgnoreCase("")) {
                retryPending = true;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", FetchDataActivity.getAccountUsername(true, connectionInfo));
                params.put("password", FetchDataActivity.getPassword(true, connectionInfo));
                params.put("action", "get_vod_info");
                params.put("vod_id", mediaId);

                new ApiRequestTask(
                        context,
                        ApiRequestTask.REQUEST_TYPE_GET,
                        UtilMethods.buildUrl(authUrl, params),
                        null,
                        vodCallback
                ).execute();
            } else {
                // Reports the error together with the flag, as seriesCallback does.
                if (infoCallback != null) infoCallback.onFailure(message, errorCode, retryPending);
            }
        }

        // No extra headers are sent for movie requests.
        @Override
        public HashMap<String, String> getHeaders() { return null; }
    };

    /**
     * Sends a request to any URL and relays all of its events to the given ApiCallback through
     * forwardingCallback. This is the only path here that sets the task's skip-JSON-check flag;
     * the load methods leave it at its default. apiCallback and anyView are stored before the URL
     * is checked.
     */
    public void fetchUrl(Context context, String url, ApiCallback apiCallback, View anyView) {
        this.apiCallback = apiCallback;
        this.anyView = anyView;
        if (url != null && !url.equalsIgnoreCase("")) {
            ApiRequestTask apiRequestTask = new ApiRequestTask(
                    context,
                    ApiRequestTask.REQUEST_TYPE_GET,
                    url,
                    null,
                    forwardingCallback
            );
            apiRequestTask.setSkipJsonCheck(true);
            apiRequestTask.execute();
        } else {
            // A null or empty URL sends no request and shows a short toast. The caller's callback
            // receives no event in that case.
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Relays each event unchanged to apiCallback. The field is read when each event fires, so
     * calling fetchUrl again redirects the events of a request that is still running to the newer
     * callback.
     */
    public final ApiCallback forwardingCallback = new ApiCallback() {
        @Override
        public void onStart() {
            if (apiCallback != null) apiCallback.onStart();
        }

        @Override
        public void onSuccess() {
            if (apiCallback != null) apiCallback.onSuccess();
        }

        @Override
        public void onResponse(@Nullable String responseBody) throws JSONException {
            if (apiCallback != null) apiCallback.onResponse(responseBody);
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
            if (apiCallback != null) apiCallback.onStream(inputStream);
        }

        // Forwarded requests supply no body and no extra headers. Anything a request needs must
        // therefore be in the URL.
        @Override
        @Nullable
        public RequestBody getRequestBody() { return null; }

        @Override
        public void onError(@Nullable String message, int errorCode) {
            if (apiCallback != null) apiCallback.onError(message, errorCode);
        }

        @Override
        @Nullable
        public HashMap<String, String> getHeaders() { return null; }
    };
}
