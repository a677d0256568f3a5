package com.zalnotec.androidx.videoplayer.activities;
import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.bigsmoke.main.player.R;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.quavetia.networking.AsyncRequestTask;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.VodModelDummy;
import com.zalnotec.androidx.videoplayer.models.mode_code.JsonMember247;
import com.zalnotec.androidx.videoplayer.models.mode_code.Livetv;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Movie;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Show;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import annotation.MaybeNull;
import callbacks.ApiCallback;
import app.BaseActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Screen that loads VOD and series data. The static authRetry flag is shared by every instance and
 * by the static parsers below.
 */
public class FetchDataActivity extends BaseActivity {

    // Set when parsing failed or a fallback series request against baseUrl is pending
    public static boolean authRetry = false;
    /**
     * An empty baseUrl turns off the series fallback request in seriesCallback.onError.
     */
    public String baseUrl = "";
    public TextView connectingText;
    public TextView messageView;
    public ProgressBar progressBar;
    public LottieAnimationView loadingAnimation;
    /**
     * Values are expected as "name_index" and are split in parseVodStream; null skips category
     * naming there.
     */
    public HashMap<String, String> categoryMap;

    /**
     * codeLoginModel must not be null here, since both branches dereference it. The result is
     * never null: a missing name gives "".
     */
    public static String getLiveTvUsername(boolean isLive247, ConnectionInfoModel codeLoginModel) {
        Log.e("FetchDataActivity123_", "getlivetvUsername:1 ");
        if (isCodeMode(codeLoginModel)) {
            Log.e("FetchDataActivity123_", "getlivetvUsername:2 ");
            String userName = null;

            if (codeLoginModel.getCodelogindata() != null) {
                Gson gson = new Gson();
                ModelServerinfo modelServerinfo = gson.fromJson(codeLoginModel.getCodelogindata(), ModelServerinfo.class);
                // Assumes the decoded JSON holds server info with both the 24/7 and livetv
                // entries; a missing one throws NullPointerException.
                ServerInfo serverInfo = modelServerinfo.getServerInfo();

                JsonMember247 jsonMember247 = serverInfo.getJsonMember247();

                Livetv livetv = serverInfo.getLivetv();

                if (isLive247) {
                    userName = jsonMember247.getUsername();
                } else {
                    userName = livetv.getUsername();
                }

                return userName != null ? userName : "";
            } else {
                Log.e("FetchDataActivity123_", "getlivetvUsername: " + "Something went wrong");
                return "";
            }
        } else {
            Log.e("FetchDataActivity123_", "getlivetvUsername:3 ");
            String userName = codeLoginModel.getUsername();


            return userName != null ? userName : "";
        }
    }

    /**
     * A null model, missing code-login data or a null password all give "", so callers never
     * receive null.
     */
    public static String getPassword(boolean isMovie, ConnectionInfoModel codeLoginModel) {
        if (codeLoginModel == null) return "";
        if (isCodeMode(codeLoginModel)) {
            String password = null;

            if (codeLoginModel.getCodelogindata() != null) {
                Gson gson = new Gson();
                ModelServerinfo modelServerinfo = gson.fromJson(codeLoginModel.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = modelServerinfo.getServerInfo();

                Movie movie = serverInfo.getMovie();
                Show show = serverInfo.getShow();

                if (isMovie) {
                    password = movie.getPassowrd();
                } else {
                    password = show.getPassowrd();
                }

                return password != null ? password : "";
            } else {
                Log.e("FetchDataActivity123_", "getusername: " + "Something went wrong");
                return "";
            }
        } else {
            String password = codeLoginModel.getPassword();

            return password != null ? password : "";
        }

    }

    public static String getVodUrl(ConnectionInfoModel connectionInfoModel) {
        // The token is appended as-is, without URL encoding.
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/content/vod" + "?token=" + connectionInfoModel.getOneStreamToken();
    }

    // Streams the VOD JSON array into the database, inserting in batches of 5000
    public static void parseVodStream(InputStream stream, Context mContext, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> categoryMap) {
        try {
            // Cleared at the start and set again only in the catch, so after this call authRetry
            // reports whether this parse failed.
            authRetry = false;
            ArrayList<VodModel> vodModelArrayList = new ArrayList<>();

            // These lists are read before the delete below. New rows are matched against them by
            // name, or by category name for archive.
            ArrayList<String> favourites = getAllFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> parentRatingStream = getFavouriteNames2("", mContext, connectionInfoModel);
            ArrayList<String> archiveCategories = getArchiveCategoryNames("", mContext, connectionInfoModel);


            // Old rows go first. If parsing fails part-way, only the batches already inserted
            // remain. A body that is not an array leaves none, yet the refresh time is still
            // stamped.
            AppDatabase.initInstance(mContext).deleteVodsForConnection(connectionInfoModel);

            ObjectMapper objectMapper = new ObjectMapper();
            try (JsonParser jsonParser = objectMapper.getFactory().createParser(stream)) {
                // Start reading the JSON array
                if (jsonParser.nextToken() == JsonToken.START_ARRAY) {
                    // Read each object within the array
                    while (jsonParser.nextToken() == JsonToken.START_OBJECT) {
                        // Parse each object as a VodModelDummy
                        VodModelDummy dummy = objectMapper.readValue(jsonParser, VodModelDummy.class);


                        VodModel model = new VodModel();

                        model.setConnection_id(connectionInfoModel.getUid());


                        model.setNum(toInt(dummy.getNum()));
                        model.setName(toSafeString(dummy.getName()));
                        // These casts throw ClassCastException on non-string values, which aborts
                        // the whole parse into the catch.
                        model.setStream_type((String) dummy.getStream_type());
                        // A missing id becomes the string "null", not null.
                        model.setStream_id(String.valueOf(dummy.getStream_id()));
                        model.setStream_icon((String) dummy.getStream_icon());
                        model.setRating(toInt(dummy.getRating()));
                        model.setRating_5based(toInt(dummy.getRating_5based()));
                        model.setAdded(UtilMethods.toDateString(toSafeString(dummy.getAdded())));

                        // Only String or Integer ids are looked up; any other type gets the
                        // default category.
                        if (dummy.getCategory_id() != null && (dummy.getCategory_id() instanceof String || dummy.getCategory_id() instanceof Integer)) {
                            model.setCategory_id(toSafeString(dummy.getCategory_id()));

                            // With a null map, neither a category name nor the default is set.
                            if (categoryMap != null) {
                                String catName = categoryMap.get(model.getCategory_id());

                                if (catName != null && catName.contains("_")) {
                                    // Splits at the last underscore: "Kids_Drama_3" gives name
                                    // "Kids_Drama" and index 3. A non-numeric suffix throws
                                    // NumberFormatException and aborts the parse.
                                    String categoryName = catName.substring(0, catName.lastIndexOf("_"));
                                    String valueString = catName.substring(catName.lastIndexOf("_") + 1);

                                    int defaultCategoryIndex = Integer.parseInt(valueString);

                                    model.setCategory_name(categoryName);
                                    model.setDefault_category_index(defaultCategoryIndex);
                                } else {
                                    assignDefaultCategory(model);
                                }
                            }
                        } else {
                            assignDefaultCategory(model);
                        }
                        model.setCustom_sid((String) dummy.getCustom_sid());
                        model.setContainer_extension((String) dummy.getContainer_extension());
                        model.setDirect_source((String) dummy.getDirect_source());
                        // Matching is by name, so titles sharing a name share the favourite and
                        // parental flags.
                        if (favourites != null && favourites.contains(model.getName())) {
                            model.setFavourite(true);
                        } else {
                            model.setFavourite(false);
                        }
                        if (parentRatingStream != null && parentRatingStream.contains(model.getName())) {
                            model.setParental_control(true);
                        } else {
                            model.setParental_control(false);
                        }

                        if (archiveCategories != null && archiveCategories.contains(model.getCategory_name())) {
                            model.setArchive(true);
                        } else {
                            model.setArchive(false);
                        }


                        vodModelArrayList.add(model);
                        // Inserting every 5000 rows and clearing the list keeps memory bounded on
                        // large catalogues.
                        if (vodModelArrayList.size() == 5000) {
                            AppDatabase.initInstance(mContext).insertVods(vodModelArrayList);
                            vodModelArrayList.clear();
                        }
                    }
                }
            }
            // Flushes the remainder, which may be empty.
            AppDatabase.initInstance(mContext).insertVods(vodModelArrayList);
            AppDatabase.initInstance(mContext).updateConnectionRemote(System.currentTimeMillis(), connectionInfoModel.getUid());
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            authRetry = true;
        }
    }

    public static void fetchData(FetchDataActivity fetchDataActivity) {
        fetchDataActivity.showLoading();
    }

    public static void hideProgress(FetchDataActivity fetchDataActivity) {
        fetchDataActivity.hideLoading();
    }

    public static void parseJsonString(String resultData, Context mContext, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> categories) {
        // A null string does nothing. getBytes uses the platform default charset.
        if (resultData != null) {

            try (InputStream inputStream = new ByteArrayInputStream(resultData.getBytes())) {

                saveVodStreams(inputStream, mContext, connectionInfoModel, jError, TAG, categories);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Never throws and never returns null-derived values: null, blank or unparsable input gives 0.
     * Decimals round half up, so "4.5" gives 5 and "-4.5" gives -4. Long is narrowed with
     * intValue, so out-of-range values wrap. A Number that is not an Integer fails the cast and
     * falls to 0.
     */
    public static int toInt(Object object) {
        if (object != null) {
            try {

                if (object instanceof String) {
                    String trimmedStr = ((String) object).trim();

                    if (trimmedStr.equalsIgnoreCase("")) {
                        return 0;
                    }
                    if (trimmedStr.contains(".")) {
                        return (int) Math.round(Double.parseDouble(trimmedStr));
                    }

                    if (trimmedStr.isEmpty()) {
                        return 0;
                    }
                    // Integers beyond the int range throw here and end as 0.
                    return Integer.parseInt(((String) object).trim());
                } else if (object instanceof Float) {
                    return Math.round((Float) object);
                } else if (object instanceof Double) {
                    return (int) Math.round((Double) object);
                } else if (object instanceof Long) {
                    return ((Long) object).intValue();
                } else if (object instanceof Number) {
                    return (Integer) object;
                } else {
                    return (Integer) object;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    /**
     * Returns names in query order, duplicates included. Only LiveChannelModel247, VodModel and
     * SeriesModel rows belonging to this connection contribute; other types are skipped.
     */
    public static ArrayList<String> getFavouriteNames(String reqfor, Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> previouslyFavourite = new ArrayList<>();
        List<BaseModel> favouriteList = AppDatabase.initInstance(mContext).getBaseModelsByRequest(connectionInfoModel.getUid(), reqfor);
        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", String.valueOf(connectionInfoModel));
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", String.valueOf(favouriteList.size()));
        for (int i = 0; i < favouriteList.size(); i++) {
            BaseModel baseModel = favouriteList.get(i);
            UtilMethods.logDebug("previouslyFavourite123_baseModel", String.valueOf(baseModel));
            if (baseModel instanceof LiveChannelModel247) {
                LiveChannelModel247 liveChannelModel247 = (LiveChannelModel247) baseModel;
                if (liveChannelModel247.getConnection_id() == connectionInfoModel.getUid()) {
                    previouslyFavourite.add(liveChannelModel247.getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    previouslyFavourite.add(vodModel.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    previouslyFavourite.add(seriesModel.getName());
                }
            }
        }
        return previouslyFavourite;
    }

    /**
     * Needs the layout holding these ids to be set first; otherwise findViewById returns null and
     * the call on loadingAnimation throws.
     */
    private void initViews() {
        connectingText = findViewById(R.id.text_connecting_to);
        progressBar = findViewById(R.id.progressBar);
        messageView = findViewById(R.id.text_percent);
        loadingAnimation = findViewById(R.id.lottieanimation);
        loadingAnimation.ᠡᠹᠶ();
    }


    /**
     * Series load. On error codes 5 or 0 it repeats get_series as a query-string request against
     * baseUrl, at most once while authRetry is false.
     */
    public ApiCallback seriesCallback = new ApiCallback() {
        public String errorMessage = null;

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }


        @Override
        public void onSuccess() {


            // authRetry is true here either after a failed parse or while the fallback is pending,
            // and either way the query-string request is sent. It is cleared first, so that
            // request's own onError may start the fallback again.
            if (authRetry) {
                authRetry = false;

                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", getAccountUsername(false, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", getPassword(false, getConnectionInfo(FetchDataActivity.this)));

                params.put("action", "get_series");

                // Credentials travel in the URL here; the body is null.
                AsyncRequestTask asyncRequestTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), 11011, UtilMethods.buildUrl(baseUrl, params), null, seriesCallback);

                asyncRequestTask.execute2();
            } else {
                UtilMethods.logDebug("FetchDataActivity123_onSuccess", "onSuccess");
                FetchDataActivity.hideProgress(FetchDataActivity.this);
                forwardResult(FetchDataActivity.this, true);

            }
        }

        @Override
        public void onResponse(String message) {
            parseVodString2(message, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
        }

        @Override
        public void onStream(@MaybeNull InputStream inputStream) {
            if (inputStream != null) {
                saveSeriesStreams(inputStream, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
            }
        }


        @Override
        public RequestBody getRequestBody() {

            // The primary request sends the same credentials and action as multipart form fields.
            return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", getAccountUsername(false, getConnectionInfo(FetchDataActivity.this))).addFormDataPart("password", getPassword(false, getConnectionInfo(FetchDataActivity.this))).addFormDataPart("action", "get_series").build();
        }

        @Override
        public void onError(String error, int errorCode) {


            // Any other code, a second failure while authRetry is set, or an empty baseUrl falls
            // through to the toast and a false result.
            if ((errorCode == 5 || errorCode == 0) && !authRetry) {
                if (baseUrl != null && !baseUrl.equalsIgnoreCase("")) {
                    authRetry = true;

                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", getAccountUsername(false, getConnectionInfo(FetchDataActivity.this)));
                    params.put("password", getPassword(false, getConnectionInfo(FetchDataActivity.this)));

                    params.put("action", "get_series");

                    AsyncRequestTask asyncRequestTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), 11011, UtilMethods.buildUrl(baseUrl, params), null, seriesCallback);

                    asyncRequestTask.execute2();
                    // Returning skips the toast and result, so loading stays visible until the
                    // fallback completes.
                    return;
                }
            }

            UtilMethods.logDebug("FetchDataActivity123_onError", "onError");
            UtilMethods.logDebug("FetchDataActivity123_error", String.valueOf(error));
            Toast.makeText(getActivityRef(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
            FetchDataActivity.hideProgress(FetchDataActivity.this);
            forwardResult(FetchDataActivity.this, false);
        }

        @Override
        public void onStart() {

        }
    };
    /**
     * VOD load. It has no request body and no fallback: any error ends with a toast and a false
     * result.
     */
    public ApiCallback vodCallback = new ApiCallback() {
        public String errorMessage = null;

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }


        @Override
        public void onSuccess() {
            UtilMethods.logDebug("FetchDataActivity123_onSuccess", "onSuccess");


            FetchDataActivity.hideProgress(FetchDataActivity.this);
            forwardResult(FetchDataActivity.this, true);
        }

        @Override
        public void onResponse(String message) {
            parseVodString(message, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
        }

        @Override
        public void onStream(@MaybeNull InputStream inputStream) {
            if (inputStream != null) {

                // The stream goes to parseSeries, not parseVodStream.
                parseSeries(inputStream, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
            }
        }


        @Override
        public RequestBody getRequestBody() {

            return null;
        }

        @Override
        public void onError(String error, int errorCode) {
            UtilMethods.logDebug("FetchDataActivity123_onError", "onError");
            UtilMethods.logDebug("FetchDataActivity123_error", String.valueOf(error));
            Toast.makeText(getActivityRef(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
            FetchDataActivity.hideProgress(FetchDataActivity.this);
            forwardResult(FetchDataActivity.this, false);
        }

        @Override
        public void onStart() {

        }
    };
}
