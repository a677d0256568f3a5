package com.zalnotec.androidx.videoplayer.activities;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelDummy;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModelDummy;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Movie;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Show;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class FetchDataActivity extends BaseActivities.BaseActivity {

    public static boolean is247;

    public static boolean authRetry;

    /**
     * Builds the live-category URL as the domain, a fixed path, then the stream token as the only
     * query parameter.
     */
    public static String buildLiveCategoriesUrl(ConnectionInfoModel conn) {

        return conn.getDomain_url() + "/play/b2c/v1/categories/live?token=" + conn.getOneStreamToken();
    }


    /**
     * The series id goes into the path as given and the token into the query, so the caller
     * supplies an id ready for use in a URL.
     */
    public static String buildSeriesUrl(ConnectionInfoModel conn, String seriesId) {

        return conn.getDomain_url() + "/play/b2c/v1/content/series/" + seriesId + "?token=" + conn.getOneStreamToken();
    }

    /**
     * Returns "" rather than null whenever the connection is null, code-mode login data is absent,
     * or the chosen username is null. In code mode, ismovie picks between the movie and show
     * credentials stored as JSON in the connection.
     */
    public static String getAccountUsername(boolean ismovie, ConnectionInfoModel connectionInfoModel) {
String accountUserName =  "";
        if (connectionInfoModel == null) {
            return  accountUserName;
        }
        Log.e("FetchDataActivity123_", "getusername:1 ");
        if (isCodeMode(connectionInfoModel)) {
            Log.e("FetchDataActivity123_", "getusername:2 ");
            if (connectionInfoModel.getCodelogindata() != null){
                ModelServerinfo server = new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = server.getServerInfo();
                Movie movie = serverInfo.getMovie();
                Show show = serverInfo.getShow();
                String username = "";
                if (ismovie) {
                    username = movie.getUsername();
                } else {
                    username = show.getUsername();
                }
                accountUserName = username!=null?username:"";
                return accountUserName;
            }else {
                Log.e("FetchDataActivity123_", "getusername: Something went wrong");
                return  "";
            }
        } else {
            Log.e("FetchDataActivity123_", "getusername:3 ");
            accountUserName = connectionInfoModel.getUsername()!=null?connectionInfoModel.getUsername():"";
            return  accountUserName;

        }
    }

    /**
     * Static bridges so static parsing code can hand control back to a given activity instance.
     */
    public static void callContinueFetching(FetchDataActivity activity) {
        activity.continueFetching();
    }

    public static void callOnFetchResult(FetchDataActivity activity, boolean isSuccess) {
        activity.onFetchResult(isSuccess);
    }

    /**
     * Collects names rather than ids, so flags are later matched to fresh rows by name. Only 247
     * live channels, VOD and series entries are kept; other BaseModel types are skipped. Entries
     * from another connection are dropped even if the query returns them. Duplicates are kept.
     * connectionInfoModel must not be null.
     */
    public static ArrayList<String> getFavouriteNames3(String reqfor, Context mContext, ConnectionInfoModel connectionInfoModel) {

        ArrayList<String> arrayList = new ArrayList<>();
        List<BaseModel> favouriteList = AppDatabase.initInstance(mContext).getBaseModelsFromSearch(connectionInfoModel.getUid(), reqfor);
        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel",String.valueOf(connectionInfoModel));
        UtilMethods.logDebug("previouslyFavourite123_favouriteList",String.valueOf(favouriteList.size()));
        for (int i = 0; i < favouriteList.size(); i++) {
            BaseModel baseModel = favouriteList.get(i);
            UtilMethods.logDebug("previouslyFavourite123_baseModel",String.valueOf(baseModel));
            if (baseModel instanceof LiveChannelModel247) {
                LiveChannelModel247 model = (LiveChannelModel247) baseModel;
                if (model.getConnection_id() == connectionInfoModel.getUid()) {
                    arrayList.add(model.getName());
                }

            } else if (baseModel instanceof VodModel) {
                VodModel model = (VodModel) baseModel;
                if (model.getConnection_id() == connectionInfoModel.getUid()) {
                    arrayList.add(model.getName());

                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel model = (SeriesModel) baseModel;
                if (model.getConnection_id() == connectionInfoModel.getUid()) {
                    arrayList.add(model.getName());

                }
            }


        }
        return arrayList;
    }


    /**
     * Replaces every series of this connection with those in the "content" array of the stream.
     * Any exception, including one after the delete below, leaves whatever was written so far and
     * sets authRetry.
     */
    public static void parseSeries(
            InputStream stream, Context mContext, ConnectionInfoModel connectionInfoModel, String requestType, String lastUpdatedServer, HashMap<String, String> categoryHashMap
    ) {
        try {
            // authRetry is static and shared, so it reflects only the last parse that ran.
            authRetry = false;
            ArrayList<SeriesModel> seriesModels = new ArrayList<>();

            // These lists are read before the delete below. The new rows get favourite and
            // parental flags by matching name, and the archive flag by matching category name.
            ArrayList<String> previouslyFavourite = getFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> previouslyParentalControl = getFavouriteNames2("", mContext, connectionInfoModel);
            ArrayList<String> previouslyArchive = getArchiveCategoryNames("", mContext, connectionInfoModel);
            AppDatabase.initInstance(mContext).deleteSeriesByUid(connectionInfoModel);

            ObjectMapper mapper = new ObjectMapper();
            // The stream is read token by token, so the whole response never has to be held as a
            // tree.
            com.fasterxml.jackson.core.JsonParser parser = mapper.ᠷ᠗ᠦ().ᠲᠲᠷ(stream);

            try {
                while (parser.nextToken() != null) {
                    // Only the field named "content" matters. Its value must be an array, and
                    // reading stops at the first element that is not an object.
                    if ("content".equals(parser.ᠱᠬ᠘())) {
                        if (parser.nextToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
                            while (parser.nextToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
                                SeriesModelDummy seriesModelDummy =
                                        mapper.readValue(parser, SeriesModelDummy.class);

                                SeriesModel seriesModel = new SeriesModel();
                                seriesModel.setConnection_id(connectionInfoModel.getUid());
                                // num must be a JSON number. A null or a string throws here and
                                // aborts the whole parse.
                                seriesModel.setNum(((Number) seriesModelDummy.getNum()).longValue());
                                seriesModel.setName(toSafeString(seriesModelDummy.getName()));

                                // Only the first category is used. With no categories the row
                                // keeps no category id or name and is not marked uncategorized.
                                if (seriesModelDummy.getCategories() != null && seriesModelDummy.getCategories().length > 0) {
                                    Object cObj = seriesModelDummy.getCategories()[0];
                                    // Ids of any other JSON type, such as a decimal, make the
                                    // series uncategorized.
                                    if (cObj instanceof String || cObj instanceof Integer) {
                                        seriesModel.setCategory_id(toSafeString(cObj));

                                        // With a null map the category id is kept but no name or
                                        // index is set.
                                        if (categoryHashMap != null) {
                                            String mapCategory =
                                                    categoryHashMap.get(seriesModel.getCategory_id());
                                            // Map values hold "name_index", split at the last
                                            // underscore, so names may contain underscores. For
                                            // example "Kids_Shows_3" gives name "Kids_Shows" and
                                            // index 3. A suffix that is not an integer throws from
                                            // parseInt and ends the parse.
                                            if (mapCategory != null && mapCategory.contains("_")) {
                                                String cName = mapCategory.substring(0, mapCategory.lastIndexOf("_"));
                                                int cIndex = Integer.parseInt(
                                                        mapCategory.substring(mapCategory.lastIndexOf("_") + 1)
                                                );
                                                seriesModel.setCategory_name(cName);
                                                seriesModel.setDefault_category_index(cIndex);
                                            } else {
                                                assignUncategorized(seriesModel);
                                            }
                                        }
                                    } else {
                                        assignUncategorized(seriesModel);
                                    }
                                }

                                seriesModel.setSeries_id(toSafeString(seriesModelDummy.getSeries_id()));
                                seriesModel.setStream_icon(toSafeString(seriesModelDummy.getCover()));
                                seriesModel.setPlot(toSafeString(seriesModelDummy.getPlot()));
                                seriesModel.setCast(toSafeString(seriesModelDummy.getCast()));
                                seriesModel.setDirector(toSafeString(seriesModelDummy.getDirector()));
                                seriesModel.setGenre(toSafeString(seriesModelDummy.getGenre()));
                                seriesModel.setRating(toInt(seriesModelDummy.getRating()));
                                seriesModel.setRating_5based(toInt(seriesModelDummy.getRating_5based()));
                                seriesModel.setReleaseDate(toSafeString(seriesModelDummy.getReleaseDate()));
                                seriesModel.setLast_modified(UtilMethods.toTimestamp(toSafeString(seriesModelDummy.getLast_modified())));
                                seriesModel.setYoutube_trailer(toSafeString(seriesModelDummy.getYoutube_trailer()));
                                seriesModel.setEpisode_run_time(toSafeString(seriesModelDummy.getEpisode_run_time()));

                                // The backdrop is taken only when it is an org.json JSONArray, and
                                // then only its first element. Any other form leaves it unset.
                                Object backdrop = seriesModelDummy.getBackdrop_path();
                                if (backdrop instanceof JSONArray) {
                                    JSONArray arr = (JSONArray) backdrop;
                                    if (arr.length() > 0) {
                                        try {
                                            seriesModel.setBackdrop_path(String.valueOf(arr.get(0)));
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }

                                if (previouslyFavourite != null && previouslyFavourite.contains(seriesModel.getName())) {
                                    seriesModel.setFavourite(true);
                                } else {
                                    seriesModel.setFavourite(false);
                                }
                                if (previouslyParentalControl != null && previouslyParentalControl.contains(seriesModel.getName())) {
                                    seriesModel.setParental_control(true);
                                } else {
                                    seriesModel.setParental_control(false);
                                }
                                if (previouslyArchive != null && previouslyArchive.contains(seriesModel.getCategory_name())) {
                                    seriesModel.setArchive(true);
                                } else {
                                    seriesModel.setArchive(false);
                                }

                                seriesModels.add(seriesModel);

                                // Rows are written in batches of 5000 and the list is reused,
                                // which keeps memory bounded on large catalogs.
                                if (seriesModels.size() == 5000) {
                                    AppDatabase.initInstance(mContext).updateSeries(seriesModels);
                                    seriesModels.clear();
                                }
                            }
                        }
                        // only the first "content" field is read
                        break;
                    }
                }
            } finally {
                parser.close();
            }

            // Writes the remainder of under 5000 rows, possibly none, then stamps the refresh
            // time. The time is set only if no exception occurred.
            AppDatabase.initInstance(mContext).updateSeries(seriesModels);
            AppDatabase.initInstance(mContext).updateConnectionTime(
                    System.currentTimeMillis(), connectionInfoModel.getUid()
            );

        } catch (Exception e) {
            e.printStackTrace();
            authRetry = true;
        }
    }


    /**
     * is247 selects between the 24/7 tables and the regular live tables. Each path first deletes
     * that table's rows for this connection. Here authRetry is set only for errors isAuthError
     * accepts, unlike parseSeries.
     */
    public static void parseLiveTv(
            String responseString,
            Context mContext,
            ConnectionInfoModel connectionInfoModel,
            String playlistType,
            String TAG,
            HashMap<String, String> stringStringHashMap) {

        Log.e(TAG, "parseLivetv: called...........1" + "");

        try {
            authRetry = false;
            ArrayList<LiveChannelModel> liveChannelModelArrayList = new ArrayList<>();

            ArrayList<String> previouslyFavourite = getFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> previouslyFavourite247 = getFavourite247Names(mContext, connectionInfoModel);
            ArrayList<String> previouslyParentalControl = getFavouriteNames2("", mContext, connectionInfoModel);
            ArrayList<String> previouslyParentalControl247 = getFavouriteNames3("", mContext, connectionInfoModel);
            ArrayList<String> arrayListArchive = getArchiveCategoryNames("", mContext, connectionInfoModel);
            ArrayList<String> arrayListArchive247 = getCategoryNames("", mContext, connectionInfoModel);
            ArrayList<String> arrayListArchive3 = getChannelArchiveNames("", mContext, connectionInfoModel);
            ArrayList<String> arrayListChannelArchive247 = getChannelArchiveNames247("", mContext, connectionInfoModel);
            // Flag lists are gathered before this delete so restored flags can be matched by name
            // or category name.
            if (is247) {
                AppDatabase.initInstance(mContext).deleteLive247Connection(connectionInfoModel.getUid());

                // getBytes() uses the platform default charset, which is UTF-8 on Android.
                byte[] byteslive = responseString.getBytes();
                ObjectMapper mapper = new ObjectMapper();

                LiveChannelModelDummy[] modelDummyList =
                        mapper.readValue(byteslive, LiveChannelModelDummy[].class);

                // Each 24/7 channel is saved on its own, without the 5000-row batching of the
                // regular path.
                for (LiveChannelModelDummy channelModelDummy : modelDummyList) {

                    LiveChannelModel247 liveChannelModel = new LiveChannelModel247();

                    liveChannelModel.setConnection_id(connectionInfoModel.getUid());
                    // num is stored as a long here but through toInt in the regular path, and must
                    // be a JSON number in this path.
                    liveChannelModel.setNum(((Number) channelModelDummy.getNum()).longValue());
                    liveChannelModel.setName(toSafeString(channelModelDummy.getName()));

                    // The server's stream type is ignored; every row in this table is typed
                    // "24_7".
                    liveChannelModel.setStream_type("24_7");
                    liveChannelModel.setStream_id(toSafeString(channelModelDummy.getStream_id()));
                    liveChannelModel.setStream_icon(toSafeString(channelModelDummy.getStream_icon()));
                    liveChannelModel.setEpg_channel_id(toSafeString(channelModelDummy.getEpg_channel_id()));
                    liveChannelModel.setAdded(toSafeString(liveChannelModel.getAdded()));
                    // Unlike parseSeries, a missing or non-String, non-Integer category id marks
                    // the channel uncategorized.
                    if (channelModelDummy.getCategory_id() != null) {
                        Object cat = channelModelDummy.getCategory_id();
                        if (cat instanceof String || cat instanceof Integer) {
                            liveChannelModel.setCategory_id(toSafeString(channelModelDummy.getCategory_id()));
                            if (stringStringHashMap != null) {
                                String mapCategory =
                                        stringStringHashMap.get(liveChannelModel.getCategory_id());
                                // Same "name_index" split at the last underscore as in
                                // parseSeries. For example "News_Local_12" gives "News_Local" and
                                // 12.
                                if (mapCategory != null && mapCategory.contains("_")) {
                                    String cName = mapCategory.substring(0, mapCategory.lastIndexOf("_"));
                                    int cIndex = Integer.parseInt(
                                            mapCategory.substring(mapCategory.lastIndexOf("_") + 1)
                                    );
                                    liveChannelModel.setCategory_name(cName);
                                    liveChannelModel.setDefault_category_index(cIndex);
                                } else {
                                    assignUncategorized(liveChannelModel);
                                }
                            }
                        } else {
                            assignUncategorized(liveChannelModel);
                        }
                    } else {
                        assignUncategorized(liveChannelModel);
                    }

                    // Optional fields
                    if (channelModelDummy.getCustom_sid() != null) {
                        liveChannelModel.setCustom_sid(toSafeString(channelModelDummy.getCustom_sid()));
                    }
                    if (channelModelDummy.getTv_archive() != null) {
                        liveChannelModel.setTv_archive(toSafeString(channelModelDummy.getTv_archive()));
                    }
                    if (channelModelDummy.getDirect_source() != null) {
                        liveChannelModel.setDirect_source(toSafeString(channelModelDummy.getDirect_source()));
                    }
                    if (channelModelDummy.getTv_archive_duration() != null) {
                        liveChannelModel.setTv_archive_duration(toSafeString(channelModelDummy.getTv_archive_duration()));
                    }
                    UtilMethods.logDebug("previouslyFavourite123_getName", String.valueOf(liveChannelModel.getName()));
                    // Flags use the 24/7 lists. Favourite, channel-archive and parental flags
                    // match channel name; the archive flag matches category name.
                    if (previouslyFavourite247 != null && previouslyFavourite247.size() > 0 && previouslyFavourite247.contains(liveChannelModel.getName())) {
                        liveChannelModel.setFavourite(true);
                    } else {
                        liveChannelModel.setFavourite(false);
                    }
                    if (arrayListArchive247 != null && arrayListArchive247.size() > 0 && arrayListArchive247.contains(liveChannelModel.getCategory_name())) {
                        UtilMethods.logDebug("previouslyFavourite123_getName", "iffff");
                        liveChannelModel.setArchive(true);
                    } else {
                        liveChannelModel.setArchive(false);
                    }
                    if (arrayListChannelArchive247 != null && arrayListChannelArchive247.size() > 0 && arrayListChannelArchive247.contains(liveChannelModel.getName())) {
                        liveChannelModel.setChannelarchive(true);
                    } else {
                        liveChannelModel.setChannelarchive(false);
                    }
                    if (previouslyParentalControl247 != null && previouslyParentalControl247.size() > 0 && previouslyParentalControl247.contains(liveChannelModel.getName())) {
                        liveChannelModel.setParental_control(true);
                    } else {
                        liveChannelModel.setParental_control(false);
                    }

                    AppDatabase.initInstance(mContext).saveLive247Channel(liveChannelModel);
                }

                // Only reached if every channel parsed and saved. A failure part way leaves the
                // earlier rows in place and the time unchanged.
                AppDatabase.initInstance(mContext).updateConnectionTimeByUid(
                        System.currentTimeMillis(), connectionInfoModel.getUid()
                );

                if (arrayListArchive != null) arrayListArchive.clear();
                if (arrayListArchive3 != null) arrayListArchive3.clear();
                if (arrayListChannelArchive247 != null) arrayListChannelArchive247.clear();
                if (previouslyFavourite != null) previouslyFavourite.clear();
                if (previouslyFavourite247 != null) previouslyFavourite247.clear();
                if (previouslyParentalControl != null) previouslyParentalControl.clear();
                if (previouslyParentalControl247 != null) previouslyParentalControl247.clear();

            } else {
                // ---------------- NON-247 PATH ----------------
                Log.e(TAG, "parseLivetv: called...........2");
                // Removes only regular live rows for this connection; 24/7 rows are left
                // untouched.
                AppDatabase.initInstance(mContext).deleteLiveByConnection(connectionInfoModel.getUid());

                byte[] byteslive = responseString.getBytes();
                ObjectMapper mapper = new ObjectMapper();

                LiveChannelModelDummy[] modelDummyList =
                        mapper.readValue(byteslive, LiveChannelModelDummy[].class);
                Log.e(TAG, "parseLivetv: called...........3");
                for (LiveChannelModelDummy channelModelDummy : modelDummyList) {
                    LiveChannelModel liveChannelModel = new LiveChannelModel();

                    liveChannelModel.setConnection_id(connectionInfoModel.getUid());
                    liveChannelModel.setNum(toInt(channelModelDummy.getNum()));
                    liveChannelModel.setName(toSafeString(channelModelDummy.getName()));
                    // "created_live" streams are stored as "live"
                    String originalType = toSafeString(channelModelDummy.getStream_type());
                    if (originalType != null) {
                        originalType = originalType.equals("created_live") ? "live" : toSafeString(channelModelDummy.getStream_type());
                        liveChannelModel.setStream_type(originalType);
                    }
                    liveChannelModel.setStream_id(toSafeString(channelModelDummy.getStream_id()));
                    liveChannelModel.setStream_icon(toSafeString(channelModelDummy.getStream_icon()));
                    liveChannelModel.setEpg_channel_id(toSafeString(channelModelDummy.getEpg_channel_id()));
                    liveChannelModel.setAdded(toSafeString(liveChannelModel.getAdded()));

                    if (channelModelDummy.getCategory_id() != null) {
                        Object cat = channelModelDummy.getCategory_id();
                        if (cat instanceof String || cat instanceof Integer) {
                            liveChannelModel.setCategory_id(toSafeString(channelModelDummy.getCategory_id()));
                            if (stringStringHashMap != null) {
                                String mapCategory =
                                        stringStringHashMap.get(liveChannelModel.getCategory_id());
                                if (mapCategory != null && mapCategory.contains("_")) {
                                    String cName = mapCategory.substring(0, mapCategory.lastIndexOf("_"));
                                    int cIndex = Integer.parseInt(
                                            mapCategory.substring(mapCategory.lastIndexOf("_") + 1)
                                    );
                                    liveChannelModel.setCategory_name(cName);
                                    liveChannelModel.setDefault_category_index(cIndex);
                                } else {
                                    assignUncategorized(liveChannelModel);
                                }
                            }
                        } else {
                            assignUncategorized(liveChannelModel);
                        }

                    } else {
                        assignUncategorized(liveChannelModel);
                    }

                    // Optional fields
                    if (channelModelDummy.getCustom_sid() != null) {
                        liveChannelModel.setCustom_sid(toSafeString(channelModelDummy.getCustom_sid()));
                    }
                    if (channelModelDummy.getTv_archive() != null) {
                        liveChannelModel.setTv_archive(toSafeString(channelModelDummy.getTv_archive()));
                    }
                    if (channelModelDummy.getDirect_source() != null) {
                        liveChannelModel.setDirect_source(toSafeString(channelModelDummy.getDirect_source()));
                    }
                    if (channelModelDummy.getTv_archive_duration() != null) {
                        liveChannelModel.setTv_archive_duration(toSafeString(channelModelDummy.getTv_archive_duration()));
                    }

                    // Flags here use the non-24/7 lists, matched the same way as in the 24/7 path.
                    if (previouslyFavourite != null && previouslyFavourite.size() > 0 && previouslyFavourite.contains(liveChannelModel.getName())) {
                        liveChannelModel.setFavourite(true);
                    } else {
                        liveChannelModel.setFavourite(false);
                    }
                    if (arrayListArchive != null && arrayListArchive.size() > 0 && arrayListArchive.contains(liveChannelModel.getCategory_name())) {
                        liveChannelModel.setArchive(true);
                    } else {
                        liveChannelModel.setArchive(false);
                    }
                    if (arrayListArchive3 != null && arrayListArchive3.size() > 0 && arrayListArchive3.contains(liveChannelModel.getName())) {
                        liveChannelModel.setChannelarchive(true);
                    } else {
                        liveChannelModel.setChannelarchive(false);
                    }
                    if (previouslyParentalControl != null && previouslyParentalControl.size() > 0 && previouslyParentalControl.contains(liveChannelModel.getName())) {
                        liveChannelModel.setParental_control(true);
                    } else {
                        liveChannelModel.setParental_control(false);
                    }

                    liveChannelModelArrayList.add(liveChannelModel);

                    // Batches of 5000 keep memory bounded; the write after the loop stores the
                    // remainder, possibly none.
                    if (liveChannelModelArrayList.size() == 5000) {
                        AppDatabase.initInstance(mContext).updateLiveChannels(liveChannelModelArrayList);
                        liveChannelModelArrayList.clear();
                    }
                }
                Log.e(TAG, "parseLivetv: called...........4 liveChannelModelArrayList size:" + liveChannelModelArrayList.size());
                AppDatabase.initInstance(mContext).updateLiveChannels(liveChannelModelArrayList);
                AppDatabase.initInstance(mContext).updateLastUpdateTimeLog(
                        System.currentTimeMillis(), connectionInfoModel.getUid()
                );
                Log.e(TAG, "parseLivetv: called...........5");
                if (arrayListArchive != null) arrayListArchive.clear();
                if (arrayListArchive247 != null) arrayListArchive247.clear();
                if (arrayListArchive3 != null) arrayListArchive3.clear();
                if (arrayListChannelArchive247 != null) arrayListChannelArchive247.clear();
                if (previouslyFavourite != null) previouslyFavourite.clear();
                if (previouslyFavourite247 != null) previouslyFavourite247.clear();
                if (previouslyParentalControl != null) previouslyParentalControl.clear();
                if (previouslyParentalControl247 != null) previouslyParentalControl247.clear();
                Log.e(TAG, "parseLivetv: called...........6");
            }

        } catch (Exception e) {
              e.printStackTrace();
            if (isAuthError(e)) {
                authRetry = true;
            }
        }
    }

    /**
     * A null response is ignored without error. The string is parsed as a stream with
     * parseVodStream using the default charset.
     */
    public static void parseChannelString(
            String responseString, Context mContext, ConnectionInfoModel connectionInfoModel, String playlistType, String type, HashMap<String, String> stringStringHashMap) {
        if (responseString == null) return;

        try (InputStream is = new ByteArrayInputStream(responseString.getBytes())) {
            parseVodStream(is, mContext, connectionInfoModel, playlistType, type, stringStringHashMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same wrapping as parseChannelString but routed to saveSeriesStreams; a null response does
     * nothing.
     */
    public static void parseVodString2(
            String responseString, Context mContext, ConnectionInfoModel connectionInfoModel, String playlistType, String type, HashMap<String, String> stringStringHashMap
    ) {
        if (responseString == null) return;

        try (InputStream is = new ByteArrayInputStream(responseString.getBytes())) {
            saveSeriesStreams(is, mContext, connectionInfoModel, playlistType, type, stringStringHashMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
