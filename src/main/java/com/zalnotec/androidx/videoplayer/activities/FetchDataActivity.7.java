package com.zalnotec.androidx.videoplayer.activities;
import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModelDummy;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.VodModelDummy;
import com.zalnotec.androidx.videoplayer.models.mode_code.JsonMember247;
import com.zalnotec.androidx.videoplayer.models.mode_code.Livetv;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Static helpers that turn server catalogue responses into database rows for one connection,
 * carrying existing favourite, parental and archive flags over by name.
 */
public class FetchDataActivity extends BaseActivities.BaseActivity {

    public ProgressBar progressBar;

    public String lastUrl;

    /**
     * Shared by every caller and by both the VOD and series imports: each import sets it false on
     * entry and true on failure, so two imports running at once overwrite each other's result.
     */
    public static boolean authRetry = false;
    
    /**
     * Collects names of favourite live, VOD and series rows that belong to this connection.
     * Duplicates are kept, and an empty list means nothing matched.
     */
    public static ArrayList<String> getFavouriteNames(Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> list = new ArrayList<>();
        List<BaseModel> favouriteList = AppDatabase.initInstance(mContext).getMenuBaseModels(connectionInfoModel.getUid());
        UtilMethods.print("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.print("previouslyFavourite123_favouriteList", favouriteList.size() + "");
        for (int i = 0; i < favouriteList.size(); i++) {
            BaseModel baseModel = favouriteList.get(i);
            UtilMethods.print("previouslyFavourite123_baseModel", baseModel + "");
            if (baseModel instanceof LiveChannelWithEpgModel) {
                LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) baseModel;
                if (liveChannelWithEpgModel.getLiveTVModel().getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(liveChannelWithEpgModel.getLiveTVModel().getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(vodModel.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(seriesModel.getName());
                }
            }
        }
        return list;
    }

    /**
     * Same as getFavouriteNames, but it matches 24/7 live channels instead of regular live
     * channels.
     */
    public static ArrayList<String> getFavourite247Names(Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> list = new ArrayList<>();
        List<BaseModel> favouriteList = AppDatabase.initInstance(mContext).getMenuBaseModels(connectionInfoModel.getUid());
        UtilMethods.print("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.print("previouslyFavourite123_favouriteList", favouriteList.size() + "");
        for (int i = 0; i < favouriteList.size(); i++) {
            BaseModel baseModel = favouriteList.get(i);
            UtilMethods.print("previouslyFavourite123_baseModel", baseModel + "");
            if (baseModel instanceof LiveChannel247WithEpgModel) {
                LiveChannel247WithEpgModel liveChannel247WithEpgModel = (LiveChannel247WithEpgModel) baseModel;
                if (liveChannel247WithEpgModel.getLiveTVModel().getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(liveChannel247WithEpgModel.getLiveTVModel().getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(vodModel.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(seriesModel.getName());
                }
            }
        }
        return list;
    }

    /**
     * A null result is ignored. The text is turned into bytes with the platform default charset
     * before it is handed on.
     */
    public static void parseVodString(String result, Context mContext, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> vodCategoryIdsToDefaultMap) {
        if (result == null) return;

        try (InputStream stream = new ByteArrayInputStream(result.getBytes())) {
            FetchDataActivity.parseSeries(stream, mContext, connectionInfoModel, jError, TAG, vodCategoryIdsToDefaultMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces every VOD row of this connection with the entries from the first "content" array in
     * the stream. Old rows are deleted before parsing starts, so a failure part way through leaves
     * only the batches already inserted.
     */
    public static void saveVodStreams(InputStream inputStream, Context mContext, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> vodCategoryIdsToDefaultMap) {
        try {
            authRetry = false;
            ArrayList<VodModel> vodList = new ArrayList<>();
            // These lookups run before the delete below. Moving them after it would make any
            // lookup that reads the rows being replaced come back empty.
            ArrayList<String> favouriteList1 = getFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> parentalList = getFavouriteNames2("", mContext, connectionInfoModel);
            ArrayList<String> archiveList = getArchiveCategoryNames("", mContext, connectionInfoModel);

            AppDatabase.initInstance(mContext).deleteVodsForConnection(connectionInfoModel);

            ObjectMapper mapper = new ObjectMapper();

            try (JsonParser parser = mapper.getFactory().createParser(inputStream)) {
                // Only the first "content" field is read; its array holds the VOD entries
                while (parser.nextToken() != null) {
                    String currentFieldName = parser.getCurrentName();

                    // The next token must open an array; any other value skips straight to the
                    // break. The inner loop stops at the first token that is not an object,
                    // normally the closing bracket.
                    if ("content".equals(currentFieldName)) {
                        if (parser.nextToken() == JsonToken.START_ARRAY) {
                            while (parser.nextToken() == JsonToken.START_OBJECT) {
                                // readValue consumes the whole object, so the next nextToken lands
                                // on the following element.
                                VodModelDummy dummy = mapper.readValue(parser, VodModelDummy.class);
                                VodModel vodModel = new VodModel();

                                vodModel.setConnection_id(connectionInfoModel.getUid());
                                vodModel.setNum(toInt(dummy.getNum()));
                                vodModel.setName(toSafeString(dummy.getName()));
                                // A value that is not a String throws ClassCastException here,
                                // which aborts the whole import through the outer catch.
                                vodModel.setStream_type((String) dummy.getStream_type());
                                // A missing stream_id becomes the text "null", not an empty
                                // string.
                                vodModel.setStream_id(String.valueOf(dummy.getStream_id()));
                                vodModel.setStream_icon((String) dummy.getStream_icon());
                                vodModel.setRating(toInt(dummy.getRating()));
                                vodModel.setRating_5based(toInt(dummy.getRating_5based()));
                                vodModel.setAdded(UtilMethods.toTimestamp(toSafeString(dummy.getAdded())));

                                // Only the first category counts. With no categories at all, the
                                // category fields stay unset rather than being marked
                                // uncategorized.
                                if (dummy.getCategories() != null && dummy.getCategories().length > 0) {
                                    Object catId = dummy.getCategories()[0];
                                    if (catId instanceof String || catId instanceof Integer) {
                                        vodModel.setCategory_id(toSafeString(catId));
                                        // With no map, the id is stored but the category name and
                                        // default index stay unset.
                                        if (vodCategoryIdsToDefaultMap != null) {
                                            String defaultCategoryNames = vodCategoryIdsToDefaultMap.get(vodModel.getCategory_id());
                                            // Map values have the form name_index and are split at
                                            // the last underscore, so names may contain
                                            // underscores. For example, "Kids_Action_3" gives the
                                            // name "Kids_Action" and index 3. A non-numeric suffix
                                            // throws NumberFormatException and aborts the import.
                                            if (defaultCategoryNames != null && defaultCategoryNames.contains("_")) {
                                                String categoryName = defaultCategoryNames.substring(0, defaultCategoryNames.lastIndexOf("_"));
                                                int defaultIndex = Integer.parseInt(defaultCategoryNames.substring(defaultCategoryNames.lastIndexOf("_") + 1));
                                                vodModel.setCategory_name(categoryName);
                                                vodModel.setDefault_category_index(defaultIndex);
                                            } else {
                                                markUncategorized(vodModel);
                                            }
                                        }
                                    } else {
                                        markUncategorized(vodModel);
                                    }
                                }
                                vodModel.setCustom_sid((String) dummy.getCustom_sid());
                                vodModel.setContainer_extension((String) dummy.getContainer_extension());
                                vodModel.setDirect_source((String) dummy.getDirect_source());

                                // Flags are matched by name, so every entry sharing a favourite's
                                // name becomes a favourite. Archive is matched by category name
                                // instead.
                                if (favouriteList1 != null && favouriteList1.contains(vodModel.getName())) {
                                    vodModel.setFavourite(true);
                                } else {
                                    vodModel.setFavourite(false);
                                }

                                if (parentalList != null && parentalList.contains(vodModel.getName())) {
                                    vodModel.setParental_control(true);
                                } else {
                                    vodModel.setParental_control(false);
                                }

                                if (archiveList != null && archiveList.contains(vodModel.getCategory_name())) {
                                    vodModel.setArchive(true);
                                } else {
                                    vodModel.setArchive(false);
                                }

                                vodList.add(vodModel);

                                // Rows are flushed every 5000 to bound memory. The remainder,
                                // possibly empty, is inserted after the loop.
                                if (vodList.size() == 5000) {
                                    AppDatabase.initInstance(mContext).insertVods(vodList);
                                    vodList.clear();
                                }
                            }
                        }
                        // Fields after the first "content" are never read.
                        break;
                    }
                }
            }
            AppDatabase.initInstance(mContext).insertVods(vodList);

            // Reached only when parsing finished without an exception, so a failed import keeps
            // the previous timestamp.
            AppDatabase.initInstance(mContext).updateConnectionRemote(System.currentTimeMillis(), connectionInfoModel.getUid());
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            authRetry = true;
        }
    }

    /**
     * In code mode the password comes from the stored login JSON, taken from the 24/7 block when
     * isSpecialCategory is true and from the live block otherwise. Every other case uses the
     * connection password. A missing password is returned as "", never null.
     */
    public static String getLiveTvPassword(boolean isSpecialCategory, ConnectionInfoModel connectionInfoModel) {
        Log.e("FetchDataActivity123_", "getlivetvurl:1 " + isSpecialCategory);
        if (isCodeMode(connectionInfoModel)) {
            Log.e("FetchDataActivity123_", "getlivetvurl:2 " + isSpecialCategory);
            if (connectionInfoModel.getCodelogindata() != null) {
                Gson gson = new Gson();
                ModelServerinfo modelServerinfo = gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                JsonMember247 jsonMember247 = serverInfo.getJsonMember247();
                Livetv livetv = serverInfo.getLivetv();
                String pass = isSpecialCategory ? jsonMember247.getPassowrd() : livetv.getPassowrd();
                if (pass == null) {
                    pass = "";
                }
                return pass;
            } else {
                Log.e("FetchDataActivity123_", "getlivetvPassword: Something went wrong");
                return "";
            }
        } else {
            Log.e("FetchDataActivity123_", "getlivetvurl:3 ");
            String pass = connectionInfoModel.getPassword();
            if (pass == null) {
                pass = "";
            }
            return pass;
        }
    }

    /**
     * Converts loosely typed JSON values to text. For example, null gives "", the Double 4.0 gives
     * "4.0", and 7 gives "7". Anything that is neither a number nor a String, such as a Boolean,
     * gives "".
     */
    public static String toSafeString(Object val) {
        if (val == null) return "";
        if (val instanceof Double) return String.valueOf((Double) val);
        if (val instanceof Integer) return ((Integer) val).toString();
        if (val instanceof Long) return Long.toString((Long) val);
        if (val instanceof Number) return ((Integer) val).toString();
        return val instanceof String ? String.valueOf(val) : "";
    }


    /**
     * Returns the category name of every matching row for this connection and request type, one
     * per row, so names repeat.
     */
    public static ArrayList<String> getCategoryNames(String requestFor, Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> list = new ArrayList<>();
        List<BaseModel> favouriteList = AppDatabase.initInstance(mContext).getBaseModelsForRequest(connectionInfoModel.getUid(), requestFor);
        UtilMethods.print("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.print("previouslyFavourite123_favouriteList", favouriteList.size() + "");
        for (int i = 0; i < favouriteList.size(); i++) {
            BaseModel baseModel = favouriteList.get(i);
            UtilMethods.print("previouslyFavourite123_baseModel", baseModel + "");
            if (baseModel instanceof LiveChannelModel247) {
                LiveChannelModel247 liveChannelModel247 = (LiveChannelModel247) baseModel;
                if (liveChannelModel247.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(liveChannelModel247.getCategory_name());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(vodModel.getCategory_name());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(seriesModel.getCategory_name());
                }
            }
        }
        return list;
    }

    public static boolean isOneStreamEnabled(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.isOneStream();
    }

    /**
     * The domain is used as stored, so a trailing slash on it would produce a double slash in the
     * path.
     */
    public static String getSeriesCategoriesUrl(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/categories/series?token=" + connectionInfoModel.getOneStreamToken();
    }

    public static String getVodCategoriesUrl(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/categories/vod?token=" + connectionInfoModel.getOneStreamToken();
    }

    public static String getVodStreamUrl(ConnectionInfoModel connectionInfoModel, String vodId) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/content/vod/" + vodId + "?token=" + connectionInfoModel.getOneStreamToken();
    }
    /**
     * Treats JSON parse failures, the listed Jackson exception, and any message containing
     * lowercase "auth" as an auth error. The match is case-sensitive and also hits words such as
     * "author". Any failure during the check yields false.
     */
    public static boolean isAuthError(Exception e) {
        try {
            return e instanceof JSONException || e instanceof com.fasterxml.jackson.databind.exc.u1827u1822u182c_2 || (e.getMessage() != null && !e.getMessage().isEmpty() && e.getMessage().contains("auth"));
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Returns the last recorded URL, which is null until something assigns it.
     */
    public static String getStatusMessage(FetchDataActivity fetchDataActivity) {
        return fetchDataActivity.lastUrl;
    }


    /**
     * Replaces every series row of this connection with the entries of a top-level JSON array. If
     * the body is not an array, the old rows are still deleted and nothing is added. Only
     * Exception is caught here, so an OutOfMemoryError propagates.
     */
    public static void saveSeriesStreams(InputStream is, Context mContext, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> seriesCategoryIdsToDefaultMap) {
        try {
            authRetry = false;
            ArrayList<SeriesModel> seriesList = new ArrayList<>();
            ArrayList<String> favouriteList1 = getFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> parentalList = getFavouriteNames2("", mContext, connectionInfoModel);
            ArrayList<String> archiveList = getArchiveCategoryNames("", mContext, connectionInfoModel);

            AppDatabase.initInstance(mContext).deleteSeriesByUid(connectionInfoModel);
            ObjectMapper mapper = new ObjectMapper();

            try (JsonParser parser = mapper.getFactory().createParser(is)) {
                if (parser.nextToken() == JsonToken.START_ARRAY) {
                    while (parser.nextToken() == JsonToken.START_OBJECT) {
                        SeriesModelDummy dummy = mapper.readValue(parser, SeriesModelDummy.class);
                        SeriesModel seriesModel = new SeriesModel();

                        seriesModel.setConnection_id(connectionInfoModel.getUid());
                        // A missing num throws NullPointerException and a non-numeric one throws
                        // ClassCastException. Either aborts the import.
                        seriesModel.setNum(((Number) dummy.getNum()).longValue());
                        seriesModel.setName(toSafeString(dummy.getName()));

                        // Unlike VOD, a missing category id marks the series uncategorized.
                        if (dummy.getCategory_id() != null) {
                            Object catId = dummy.getCategory_id();
                            if (catId instanceof String || catId instanceof Integer) {
                                seriesModel.setCategory_id(toSafeString(dummy.getCategory_id()));
                                if (seriesCategoryIdsToDefaultMap != null) {
                                    String defaultCategoryNames = seriesCategoryIdsToDefaultMap.get(seriesModel.getCategory_id());
                                    if (defaultCategoryNames != null && defaultCategoryNames.contains("_")) {
                                        String name = defaultCategoryNames.substring(0, defaultCategoryNames.lastIndexOf("_"));
                                        int defaultIndex = Integer.parseInt(defaultCategoryNames.substring(defaultCategoryNames.lastIndexOf("_") + 1));
                                        seriesModel.setCategory_name(name);
                                        seriesModel.setDefault_category_index(defaultIndex);
                                    } else {
                                        markUncategorized(seriesModel);
                                    }
                                }
                            } else {
                                markUncategorized(seriesModel);
                            }
                        } else {
                            markUncategorized(seriesModel);
                        }

                        seriesModel.setSeries_id(toSafeString(dummy.getSeries_id()));
                        seriesModel.setStream_icon(toSafeString(dummy.getCover()));
                        seriesModel.setPlot(toSafeString(dummy.getPlot()));
                        seriesModel.setCast(toSafeString(dummy.getCast()));
                        seriesModel.setDirector(toSafeString(dummy.getDirector()));
                        seriesModel.setGenre(toSafeString(dummy.getGenre()));
                        seriesModel.setRating(toInt(dummy.getRating()));
                        seriesModel.setRating_5based(toInt(dummy.getRating_5based()));
                        seriesModel.setReleaseDate(toSafeString(dummy.getReleaseDate()));
                        seriesModel.setLast_modified(UtilMethods.toTimestamp(toSafeString(dummy.getLast_modified())));
                        seriesModel.setYoutube_trailer(toSafeString(dummy.getYoutube_trailer()));
                        seriesModel.setEpisode_run_time(toSafeString(dummy.getEpisode_run_time()));

                        // Only a JSONArray value is read, and only its first element. Any other
                        // type leaves the backdrop unset.
                        if (dummy.getBackdrop_path() instanceof JSONArray) {
                            JSONArray backdropArray = (JSONArray) dummy.getBackdrop_path();
                            if (backdropArray.length() > 0) {
                                try {
                                    seriesModel.setBackdrop_path(String.valueOf(backdropArray.get(0)));
                                } catch (Exception ignored) {
                                }
                            }
                        }

                        if (favouriteList1 != null && favouriteList1.contains(seriesModel.getName())) {
                            seriesModel.setFavourite(true);
                        } else {
                            seriesModel.setFavourite(false);
                        }

                        if (parentalList != null && parentalList.contains(seriesModel.getName())) {
                            seriesModel.setParental_control(true);
                        } else {
                            seriesModel.setParental_control(false);
                        }

                        if (archiveList != null && archiveList.contains(seriesModel.getCategory_name())) {
                            seriesModel.setArchive(true);
                        } else {
                            seriesModel.setArchive(false);
                        }

                        seriesList.add(seriesModel);

                        // Rows are flushed every 5000 to bound memory, and the remainder is
                        // written after the loop.
                        if (seriesList.size() == 5000) {
                            AppDatabase.initInstance(mContext).updateSeries(seriesList);
                            seriesList.clear();
                        }
                    }
                }
            }

            AppDatabase.initInstance(mContext).updateSeries(seriesList);
            // Runs only after a complete parse, so a failed import keeps the previous timestamp.
            AppDatabase.initInstance(mContext).updateConnectionTime(System.currentTimeMillis(), connectionInfoModel.getUid());

        } catch (Exception e) {
            e.printStackTrace();
            authRetry = true;
        }
    }

    public static void runPendingUpdate(FetchDataActivity activity) {
        activity.performUpdate();
    }

    public static void runPendingRefresh(FetchDataActivity activity) {
        activity.performRefresh();
    }

    public static ProgressBar getProgressBar(FetchDataActivity activity) {
        return activity.progressBar;
    }
}
