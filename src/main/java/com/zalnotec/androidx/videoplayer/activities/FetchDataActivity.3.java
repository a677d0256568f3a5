package com.zalnotec.androidx.videoplayer.activities;

import android.util.Log;
import android.view.View;
import android.widget.Toast;
import annotation.NonNull;
import callbacks.ApiCallback;
import app.BaseActivity;
import com.bigsmoke.main.player.R;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.quavetia.networking.AsyncRequestTask;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Listeners that load the VOD categories and streams, parse the responses and retry failed requests.
public class FetchDataActivity extends BaseActivity {
    private static final String TAG = "FetchDataActivity123_";
    public String baseUrl = "";
    // Set while a request is retried once with the credentials added to the URL.
    public static boolean authRetry;

    public HashMap<String, String> categoryMap = null;

    /**
     * Loads the VOD categories into categoryMap, then requests the streams through
     * movieStreamListener. Failures with code 5 or 0 get one retry with the credentials in the
     * URL.
     */
    public ApiCallback movieCategoryListener = new ApiCallback() {

        public String errorMessage = null;

        @Override
        public void onSuccess() {
            // errorMessage is set only by a failed parse. An auth error gets one retry with the
            // credentials in the URL. errorMessage is cleared first so the retried response is not
            // read as a failure.
            if (errorMessage != null) {
                if (authRetry) {
                    authRetry = false;
                    errorMessage = null;

                    // LinkedHashMap keeps the parameters in insertion order: username, password,
                    // action.
                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", getAccountUsername(true, getConnectionInfo(FetchDataActivity.this)));
                    params.put("password", getPassword(true, getConnectionInfo(FetchDataActivity.this)));
                    params.put("action", "get_vod_categories");

                    AsyncRequestTask categoryTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), 11011, UtilMethods.buildUrl(baseUrl, params), null, movieCategoryListener);
                    categoryTask.execute2();

                } else {
                    fetchData(FetchDataActivity.this);
                    Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                    forwardResult(FetchDataActivity.this, false);
                }
            } else {
                UtilMethods.log(TAG + "_movieCategoryListener", "movieCategoryListener");

                // An empty map ends the chain as a success with no stream request.
                if (categoryMap != null && categoryMap.size() > 0) {
                    String url = getMovieSeriesUrl(true, getConnectionInfo(FetchDataActivity.this));
                    UtilMethods.log("FetchDataActivity123_movie_url", String.valueOf(url));

                    // The stream listener's retry builds its URL from this value.
                    baseUrl = url;

                    AsyncRequestTask streamTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), 11111, url, null, movieStreamListener);
                    streamTask.execute2();
                } else {
                    forwardResult(FetchDataActivity.this, true);
                }
            }
        }

        @Override
        public void onResponse(String result) {
            // A fresh map per response means categories from an earlier response never linger.
            categoryMap = new HashMap<>();
            try {

                // Cleared before parsing and set again only when the JSON error is an auth error.
                authRetry = false;
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String category_id = jsonObject.getString("category_id");
                        // The index suffix keeps equal names apart. "Action" at index 2 is stored
                        // as "Action_2".
                        String category_name = jsonObject.getString("category_name") + "_" + i;
                        categoryMap.put(category_id, category_name);
                    }
                } else {
                    // The placeholder keeps the map non-empty, so the stream request still runs
                    // when the server has no categories.
                    categoryMap.put("10000", "Uncategorised");
                    Log.e(TAG, "parseJson: vod cat is empty");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.unknown);
                if (isAuthError(e))
                    authRetry = true;
            }
        }

        @Override
        public void onStream(@NonNull InputStream inputStream) {

            categoryMap = new HashMap<>();

            // A null stream leaves the map empty. onSuccess then forwards success without
            // requesting the streams.
            if (inputStream == null) {
                return;
            }

            try {
                authRetry = false;
                JsonFactory jsonfactory = new ObjectMapper().getFactory();
                try (JsonParser parser = jsonfactory.createParser(inputStream)) {
                    // Only a top-level array is read. Any other shape leaves the map empty, and
                    // the placeholder below fills it.
                    if (parser.nextToken() == JsonToken.START_ARRAY) {
                        int i = 0;
                        while (parser.nextToken() == JsonToken.START_OBJECT) {
                            String categoryId = null;
                            String categoryName = null;

                            while (parser.nextToken() != JsonToken.END_OBJECT) {
                                String fieldName = parser.getCurrentName();
                                parser.nextToken(); // move to value

                                if ("category_id".equals(fieldName)) {
                                    categoryId = parser.getValueAsString();
                                } else if ("category_name".equals(fieldName)) {
                                    categoryName = parser.getValueAsString();
                                } else {
                                    // Nested objects and arrays are skipped whole, so their inner
                                    // END_OBJECT is not taken as the end of this entry.
                                    parser.skipChildren();
                                }
                            }

                            // Entries missing either field are dropped, but i still counts them,
                            // so the suffix stays the array position. With entry 0 lacking an id
                            // and entry 1 named "News", the map gets "News_1".
                            if (categoryId != null && categoryName != null) {
                                String key = categoryName + "_" + i;
                                categoryMap.put(categoryId, key);
                            }
                            i++;
                        }
                    }
                }

                // Same placeholder as an empty array in onResult.
                if (categoryMap.isEmpty()) {
                    categoryMap.put("10000", "Uncategorised");
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.unknown);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            // The first request sends the credentials as multipart form fields. The retry paths
            // put them in the URL instead.
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", getAccountUsername(true, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("password", getPassword(true, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("action", "get_vod_categories")
                    .build();

            return body;
        }

        @Override
        public void onError(String error, int errorcode) {

            // Hidden before a retry too. The retried request's onStart shows it again.
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);

            if (errorcode == 5 || errorcode == 0) {
                // A retry needs a known baseUrl. While it is still empty, the error is reported
                // directly.
                if (!authRetry && !(baseUrl == null || baseUrl.equalsIgnoreCase(""))) {
                    // The flag is set before sending, so a second failure of the retried request
                    // falls through to the toast. A later parse clears it again.
                    authRetry = true;

                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", getAccountUsername(true, getConnectionInfo(FetchDataActivity.this)));
                    params.put("password", getPassword(true, getConnectionInfo(FetchDataActivity.this)));
                    params.put("action", "get_vod_categories");

                    AsyncRequestTask categoryTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), 11011, UtilMethods.buildUrl(baseUrl, params), null, movieCategoryListener);
                    categoryTask.execute2();
                    return;
                }
            }

            Toast.makeText(getActivityRef(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            fetchData(FetchDataActivity.this);
            forwardResult(FetchDataActivity.this, false);
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }
    };

    /**
     * Reads the categories from the "content" field of an object response, then requests the main
     * data through mainDataListener. Errors here are never retried.
     */
    public ApiCallback contentCategoryListener = new ApiCallback() {

        public String errorMessage = null;

        @Override
        public void onSuccess() {

            if (errorMessage != null) {
                fetchData(FetchDataActivity.this);
                Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                forwardResult(FetchDataActivity.this, false);
            } else {
                UtilMethods.log(TAG + "_movieCategoryListener", "movieCategoryListener");

                if (categoryMap != null && categoryMap.size() > 0) {
                    String url = getVodUrl(getConnectionInfo(FetchDataActivity.this));
                    UtilMethods.log("FetchDataActivity123_movie_url", String.valueOf(url));

                    baseUrl = url;

                    AsyncRequestTask streamTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), 11011, url, null, mainDataListener);
                    streamTask.execute2();
                } else {
                    forwardResult(FetchDataActivity.this, true);
                }
            }
        }

        @Override
        public void onResponse(String result) {

            categoryMap = new HashMap<>();
            try {

                authRetry = false;
                JSONObject jsonResponse = new JSONObject(result);

                // Without a "content" key the map stays empty, so onSuccess forwards success
                // without requesting the main data.
                if (jsonResponse.has("content")) {
                    JSONArray jsonArray = jsonResponse.getJSONArray("content");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String category_id = jsonObject.getString("category_id");
                            String category_name = jsonObject.getString("category_name") + "_" + i;
                            categoryMap.put(category_id, category_name);
                        }
                    } else {
                        categoryMap.put("10000", "Uncategorised");
                        Log.e(TAG, "parseJson: vod cat is empty");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.unknown);
                if (isAuthError(e))
                    authRetry = true;
            }
        }

        @Override
        public void onStream(@NonNull InputStream inputStream) {

            categoryMap = new HashMap<>();

            if (inputStream == null) {
                return;
            }

            try {
                authRetry = false;
                JsonFactory jsonfactory = new ObjectMapper().getFactory();

                try (JsonParser parser = jsonfactory.createParser(inputStream)) {

                    while (parser.nextToken() != null) {

                        // This matches the first field named "content" at any depth. If its value
                        // is not an array, the map stays empty and gets the placeholder.
                        if ("content".equals(parser.getCurrentName())) {
                            if (parser.nextToken() == JsonToken.START_ARRAY) {

                                int i = 0;
                                while (parser.nextToken() == JsonToken.START_OBJECT) {
                                    String categoryId = null;
                                    String categoryName = null;

                                    while (parser.nextToken() != JsonToken.END_OBJECT) {
                                        String fieldName = parser.getCurrentName();
                                        parser.nextToken(); // move to value

                                        if ("category_id".equals(fieldName)) {
                                            categoryId = parser.getValueAsString();
                                        } else if ("category_name".equals(fieldName)) {
                                            categoryName = parser.getValueAsString();
                                        } else {
                                            parser.skipChildren();
                                        }
                                    }

                                    if (categoryId != null && categoryName != null) {
                                        String newName = categoryName + "_" + i;
                                        categoryMap.put(categoryId, newName);
                                    }
                                    i++;
                                }
                            }
                            // Only the first "content" field is read.
                            break;
                        }
                    }
                }

                if (categoryMap.isEmpty()) {
                    categoryMap.put("10000", "Uncategorised");
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.unknown); // Set specific error
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            // No body is sent. The request goes to the URL alone.
            return null;
        }

        @Override
        public void onError(String error, int errorcode) {

            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);

            Toast.makeText(getActivityRef(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            fetchData(FetchDataActivity.this);
            forwardResult(FetchDataActivity.this, false);
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }
    };

    /**
     * Parses the VOD streams against the categoryMap filled by the category step, then forwards
     * success.
     */
    public ApiCallback movieStreamListener = new ApiCallback() {

        public String errorMessage = null;

        @Override
        public void onSuccess() {
            // A flag still set at success triggers one more request with the credentials in the
            // URL. It is cleared first so this does not repeat.
            if (authRetry) {
                authRetry = false;

                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", getAccountUsername(true, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", getPassword(true, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_vod_streams");

                AsyncRequestTask streamTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), 11011, UtilMethods.buildUrl(baseUrl, params), null, movieStreamListener);
                streamTask.execute2();

            } else {
                UtilMethods.log(TAG + "onSuccess", "onSuccess");
                fetchData(FetchDataActivity.this);
                forwardResult(FetchDataActivity.this, true);
            }
        }

        @Override
        public void onResponse(String result) {
            parseChannelString(result, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, TAG, categoryMap);
        }

        @Override
        public void onStream(@NonNull InputStream inputStream) {
            if (inputStream != null) {
                parseVodStream(inputStream, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, TAG, categoryMap);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", getAccountUsername(true, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("password", getPassword(true, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("action", "get_vod_streams")
                    .build();

            return body;
        }

        @Override
        public void onError(String error, int errorcode) {
            // Same single-retry rule as the category request: only codes 5 and 0, and only with a
            // known baseUrl.
            if (errorcode == 5 || errorcode == 0) {
                if (!authRetry && !(baseUrl == null || baseUrl.equalsIgnoreCase(""))) {
                    authRetry = true;

                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", getAccountUsername(true, getConnectionInfo(FetchDataActivity.this)));
                    params.put("password", getPassword(true, getConnectionInfo(FetchDataActivity.this)));
                    params.put("action", "get_vod_streams");

                    AsyncRequestTask streamTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), 11011, UtilMethods.buildUrl(baseUrl, params), null, movieStreamListener);
                    streamTask.execute2();
                    return;
                }
            }

            UtilMethods.log(TAG + "onError", "onError");
            UtilMethods.log(TAG + "error", String.valueOf(error));
            Toast.makeText(getActivityRef(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
            fetchData(FetchDataActivity.this);
            forwardResult(FetchDataActivity.this, false);
        }

        // The progress bar stays as the category step left it.
        @Override
        public void onStart() {}
    };

}
