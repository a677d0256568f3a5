package com.zalnotec.androidx.videoplayer.activities;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import com.quavetia.networking.ApiRequestTask;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import optin.OptInUsage;

import marker.KeepAnnotation;

import session.SessionState;

import callbacks.ApiCallback;

import app.activity.BaseActivity;

/**
 * Loads one connection's data. The M3U callback parses a playlist stream into the database. The
 * live and series callbacks build a category id to name map and pass it to a fetch or download
 * task.
 */
public class FetchDataActivity extends BaseActivity {
    public String baseUrl = "";
    public HashMap<String, String> categoryMap;
    /**
     * Static, so the value is shared by every instance of this activity.
     */
    public static boolean is247;
    /**
     * Static and shared by all callbacks here. It is set when a live category request should be
     * sent once more, and cleared by any response that reaches onStringResponse.
     */
    public static boolean authRetry;
    public ApiCallback m3uCallback = new ApiCallback() {
        public String errorMessage = null;

        @Override
        public void onSuccess() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            if (errorMessage == null) {
                forwardResult(FetchDataActivity.this, true);
                Log.e("FetchDataActivity123_", "onSuccess: connectionInfoModel:" + getConnectionInfo(FetchDataActivity.this));
                // The pending refresh runs only when the EPG URL contains "http". A null or any
                // other value ends loading here.
                if (getConnectionInfo(FetchDataActivity.this).getEpg_url() != null && getConnectionInfo(FetchDataActivity.this).getEpg_url().contains("http")) {
                    runPendingRefresh(FetchDataActivity.this);
                } else {
                    SessionState.notifyLoadComplete();
                }
            } else {
                Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                forwardResult(FetchDataActivity.this, false);
            }
        }

        @Override
        public void onResponse(@annotation.ParamAnnotation String response) {

        }

        @Override
        public void onStream(InputStream response) {
            try {
                // These ids are read before the delete below removes the connection's live rows,
                // and are then handed to the parser.
                ArrayList<String> favChannelIds = getFavouriteNames(getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> favCategoryIds = getFavouriteNames2("", getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> recentlyWatchedIds = getArchiveCategoryNames("", getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> archiveCatIds = getChannelArchiveNames("", getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                AppDatabase.initInstance(getActivityRef(FetchDataActivity.this)).deleteConnectionLive(getConnectionInfo(FetchDataActivity.this));
                // Reset to 0 both before and after parsing, so neither this parse nor the next one
                // starts from a leftover value.
                m3u.M3uParser.status = 0;
                // The parse runs inside this log call. Removing the log line also removes the
                // parse.
                Log.e("FetchDataActivity123_", "doInBackground: m3UPlayList =:" + m3u.M3uParser.parse(response, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this).getUid(), favChannelIds, favCategoryIds, recentlyWatchedIds, archiveCatIds));
                // Reached only when parsing did not throw, so a failed parse keeps the previous
                // update time.
                AppDatabase.initInstance(getActivityRef(FetchDataActivity.this)).updateLastUpdateTimeLog(System.currentTimeMillis(), getConnectionInfo(FetchDataActivity.this).getUid());
                m3u.M3uParser.status = 0;

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("FetchDataActivity123_", "parseJson: catch called" + e.getMessage());
                // Any exception above, including one from the delete, becomes a generic message.
                // onSuccess then shows it instead of reporting success.
                errorMessage = getActivityRef(FetchDataActivity.this).getString(com.bigsmoke.main.player.R.string.str_error_unknown);
            }
        }

        @Override
        public RequestBody getRequestBody() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("url", getStatusMessage(FetchDataActivity.this))
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String errMsg, int responseCode) {
            Toast.makeText(getActivityRef(FetchDataActivity.this), errMsg, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);

            forwardResult(FetchDataActivity.this, false);
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }
    };
    public ApiCallback liveCategoryCallback = new ApiCallback() {
        @Override
        @OptInUsage(markerClass = KeepAnnotation.class)
        public void onSuccess() {
            // A retry was requested by onFailure or by an auth error in onStringResponse. The flag
            // is cleared before the request is sent again.
            if (authRetry) {
                authRetry = false;
                // LinkedHashMap keeps username, password and action in insertion order.
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", getLiveTvUsername(is247, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", getLiveTvPassword(is247, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_live_categories");
                new ApiRequestTask(
                        getActivityRef(FetchDataActivity.this),
                        11011,
                        UtilMethods.buildUrl(baseUrl, params),
                        null,
                        liveCategoryCallback
                ).executeRequest();

            } else {
                getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
                getProgressBar(FetchDataActivity.this).setIndeterminate(false);
                // baseUrl is replaced with the live API URL here, so a later retry in onFailure
                // targets this URL.
                baseUrl = getLiveTvApiUrl(is247, getConnectionInfo(FetchDataActivity.this));
                UtilMethods.log("FetchDataActivity123_hashMap", String.valueOf(categoryMap));
                // categoryMap may be empty, or only partly filled if parsing stopped partway.
                new FetchDataTask(categoryMap, false).execute(baseUrl);
                UtilMethods.log("FetchDataActivity123_live_category_success", String.valueOf(baseUrl));
            }
        }

        @Override
        public void onResponse(String response) {
            // Each response gets a fresh map, so categories from an earlier response never carry
            // over.
            categoryMap = new HashMap<>();
            try {
                // Any parsed response clears a pending retry. An auth error below sets it again.
                authRetry = false;
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    String catid =
                            jsonObject.getString("category_id");
                    String catName =
                            jsonObject.getString("category_name") + "_" + i;
                    categoryMap.put(catid, catName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                UtilMethods.log("FetchDataActivity123_live_category_ee", String.valueOf(e));
                // Only an auth-related parse error asks for another attempt. onSuccess then sends
                // the request again instead of starting the fetch.
                if (isAuthError(e)) {
                    authRetry = true;
                }
            }
        }

        @Override
        public void onStream(@annotation.ParamAnnotation InputStream response) {

        }

        @Override
        public RequestBody getRequestBody() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", getLiveTvUsername(is247, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("password", getLiveTvPassword(is247, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("action", "get_live_categories")
                    .build();

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String errMsg, int responseCode) {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            // Retry once against the stored base URL
            if ((responseCode == 5 || responseCode == 0) && !authRetry && baseUrl != null && !baseUrl.equalsIgnoreCase("")) {
                authRetry = true;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", getLiveTvUsername(is247, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", getLiveTvPassword(is247, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_live_categories");
                new ApiRequestTask(
                        getActivityRef(FetchDataActivity.this),
                        11011,
                        UtilMethods.buildUrl(baseUrl, params),
                        null,
                        liveCategoryCallback
                ).executeRequest();
            } else {
                Toast.makeText(getActivityRef(FetchDataActivity.this), errMsg, Toast.LENGTH_LONG).show();
                getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);

                forwardResult(FetchDataActivity.this, false);
            }
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }
    };
    /**
     * Unlike the live callback, onSuccess here ignores authRetry. An auth error therefore only
     * leaves the map empty or partial.
     */
    public ApiCallback seriesCategoryCallback = new ApiCallback() {
        @Override
        public void onSuccess() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(false);
            baseUrl = getSeriesCategoryUrl(getConnectionInfo(FetchDataActivity.this));
            UtilMethods.log("FetchDataActivity123_hashMap", String.valueOf(categoryMap));
            new DownloadTask(categoryMap, true).execute(baseUrl);
            UtilMethods.log("FetchDataActivity123_live_category_success", String.valueOf(baseUrl));
        }

        @Override
        public void onResponse(String response) {
            categoryMap = new HashMap<>();
            try {
                authRetry = false;
                JSONObject object = new JSONObject(response);
                // Categories are read from a "content" array. A response without one yields an
                // empty map.
                if (object.has("content")) {
                    JSONArray array = object.getJSONArray("content");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String catid =
                                jsonObject.getString("category_id");
                        String catName =
                                jsonObject.getString("category_name") + "_" + i;
                        categoryMap.put(catid, catName);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                UtilMethods.log("FetchDataActivity123_live_category_ee", String.valueOf(e));
                if (isAuthError(e)) {
                    authRetry = true;
                }
            }
        }

        @Override
        public void onStream(@annotation.ParamAnnotation InputStream response) {

        }

        @Override
        public RequestBody getRequestBody() {
            return null;
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String errMsg, int responseCode) {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            Toast.makeText(getActivityRef(FetchDataActivity.this), errMsg, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);

            forwardResult(FetchDataActivity.this, false);
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }
    };
}
