package com.zalnotec.androidx.videoplayer.activities;

import android.util.Log;
import android.view.View;
import android.widget.Toast;
import annotation.NonNull;
import app.BaseActivity;
import callbacks.ApiCallback;
import com.bigsmoke.main.player.R;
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

public class FetchDataActivity extends BaseActivity {
  public ApiCallback mainDataListener = new ApiCallback() {

    public String errorMessage = null;

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
      UtilMethods.log("FetchDataActivity123_onSuccess","onSuccess");
      fetchData(FetchDataActivity.this);
      forwardResult(FetchDataActivity.this, true);
    }

    @Override
    public void onResponse(String body) {
      parseJsonString(body, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
    }

    @Override
    public void onStream(@NonNull InputStream inputStream) {
      if (inputStream != null) {
        saveVodStreams(inputStream, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
      }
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
    public void onError(String error, int errorcode) {
      UtilMethods.log("FetchDataActivity123_onError", "onError");
      UtilMethods.log("FetchDataActivity123_error", String.valueOf(error));
      Toast.makeText(getActivityRef(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();

      fetchData(FetchDataActivity.this);
      forwardResult(FetchDataActivity.this, false);
    }
  };
  public ApiCallback vodCategoryListener = new ApiCallback() {

    public String errorMessage = null;

    @Override
    public void onStart() {
      getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
      getProgressBar(FetchDataActivity.this).setIndeterminate(true);
    }

    @Override
    public void onSuccess() {
      if (errorMessage == null) {
        UtilMethods.log("FetchDataActivity123__seriesCategoryListener", "seriesCategoryListener");
        if (categoryMap != null && categoryMap.size() > 0) {
          String vodUrl = getSeriesContentUrl(getConnectionInfo(FetchDataActivity.this));
          UtilMethods.log("FetchDataActivity123_movie_url", String.valueOf(vodUrl));
          baseUrl = vodUrl;
          authRetry = false;
          AsyncRequestTask vodAsyncTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), 11011, vodUrl, null, vodCallback);
          vodAsyncTask.execute();
        } else {
          forwardResult(FetchDataActivity.this, true);
        }
      } else {
        Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
        hideProgress(FetchDataActivity.this);
        forwardResult(FetchDataActivity.this, false);
      }
    }

    @Override
    public void onResponse(String body) {
      categoryMap = new HashMap<>();
      JSONArray jsonArray = null;
      try {
        authRetry = false;
        JSONObject jsonObject = new JSONObject(body);
        if (jsonObject.has("content")) {
          jsonArray = jsonObject.getJSONArray("content");

          if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
              JSONObject category = jsonArray.getJSONObject(i);
              String categoryid = category.getString("category_id");
              String categoryname = category.getString("category_name") + "_" + i;
              categoryMap.put(categoryid, categoryname);
            }
          } else {
            Log.e("FetchDataActivity123_", "parseJson: series cat is empty");
            errorMessage = "No data Found";
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
        errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.unknown);
        authRetry = true;
      }
    }

    @Override
    public void onStream(@NonNull InputStream inputStream) {
      String fieldName = null;
      categoryMap = new HashMap<>();

      if (inputStream == null) {
        return;
      }

      try {
        authRetry = false;
        try (JsonParser parser = new ObjectMapper().getFactory().createParser(inputStream)) {

          // Scan the input for the "content" field
          while (parser.nextToken() != null) {
            fieldName = parser.getCurrentName();
            if ("content".equals(fieldName)) {
              parser.nextToken(); // Move to START_ARRAY
              if (parser.currentToken() == JsonToken.START_ARRAY) {
                int count = 0;
                // Iterate through the array elements
                while (parser.nextToken() == JsonToken.START_OBJECT) {
                  // Parse each JSON object inside the array
                  String categoryId = null;
                  String categoryName = null;
                  while (parser.nextToken() != JsonToken.END_OBJECT) {
                    String name = parser.getCurrentName();
                    parser.nextToken(); // Move to value
                    if ("category_id".equals(name)) {
                      categoryId = parser.getValueAsString();
                    } else if ("category_name".equals(name)) {
                      categoryName = parser.getValueAsString();
                    } else {
                      parser.skipChildren(); // Skip unknown fields
                    }
                  }
                  // Handle parsed data
                  if (categoryId != null && categoryName != null) {
                    categoryName = categoryName + "_" + count;
                    categoryMap.put(categoryId, categoryName);
                  }
                  count++;
                }
              }
              break; // Exit after handling the "content" array
            }
          }
        }

        if (categoryMap.isEmpty()) {
          categoryMap.put("10000", "Uncategorised");
        }

      } catch (Exception e) {
        e.printStackTrace();
        errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.unknown);
      }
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
    public void onError(String error, int errorcode) {
      getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
      Toast.makeText(getActivityRef(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
      getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
      hideProgress(FetchDataActivity.this);
      forwardResult(FetchDataActivity.this, false);
    }
  };
  // Set when the series category request is to be sent again with its parameters in the URL
  public static boolean authRetry = false;
  public HashMap<String, String> categoryMap;
  public ApiCallback seriesCategoryListener = new ApiCallback() {

    public String errorMessage = null;

    @Override
    public void onStart() {
      getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
      getProgressBar(FetchDataActivity.this).setIndeterminate(true);
    }

    @Override
    public void onSuccess() {
      if (errorMessage == null) {
        UtilMethods.log("FetchDataActivity123__seriesCategoryListener", "seriesCategoryListener");
        if (categoryMap != null && categoryMap.size() > 0) {
          String movieUrl = getMovieSeriesUrl(false, getConnectionInfo(FetchDataActivity.this));
          UtilMethods.log("FetchDataActivity123_movie_url", String.valueOf(movieUrl));
          baseUrl = movieUrl;
          authRetry = false;
          AsyncRequestTask asyncRequestTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), 11111, movieUrl, null, seriesCallback);
          asyncRequestTask.execute();
        } else {
          forwardResult(FetchDataActivity.this, true);
        }
      } else {
        if (authRetry) {
          errorMessage = null;
          authRetry = false;
          LinkedHashMap<String, String> params = new LinkedHashMap<>();
          params.put("username", getAccountUsername(false, getConnectionInfo(FetchDataActivity.this)));
          params.put("password", getPassword(false, getConnectionInfo(FetchDataActivity.this)));
          params.put("action", "get_series_categories");
          String catUrl = UtilMethods.buildUrl(baseUrl, params);
          AsyncRequestTask asyncRequestTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), 11011, catUrl, null, seriesCategoryListener);
          asyncRequestTask.execute();
        } else {
          Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
          hideProgress(FetchDataActivity.this);
          forwardResult(FetchDataActivity.this, false);
        }
      }
    }

    @Override
    public void onResponse(String body) {
      categoryMap = new HashMap<>();
      JSONArray jsonArray = null;
      try {
        jsonArray = new JSONArray(body);
        authRetry = false;
        if (jsonArray.length() > 0) {
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject category = jsonArray.getJSONObject(i);
            String categoryid = category.getString("category_id");
            String categoryname = category.getString("category_name") + "_" + i;
            categoryMap.put(categoryid, categoryname);
          }
        } else {
          Log.e("FetchDataActivity123_", "parseJson: series cat is empty");
          errorMessage = "No data Found";
        }
      } catch (JSONException e) {
        e.printStackTrace();
        errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.unknown);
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
        try (JsonParser parser = new ObjectMapper().getFactory().createParser(inputStream)) {
          int count = 0;
          // The response is a top-level array of category objects
          if (parser.nextToken() == JsonToken.START_ARRAY) {
            // Iterate through the array elements
            while (parser.nextToken() == JsonToken.START_OBJECT) {
              // Parse each JSON object inside the array
              String categoryId = null;
              String categoryName = null;
              while (parser.nextToken() != JsonToken.END_OBJECT) {
                String name = parser.getCurrentName();
                parser.nextToken(); // Move to value
                if ("category_id".equals(name)) {
                  categoryId = parser.getValueAsString();
                } else if ("category_name".equals(name)) {
                  categoryName = parser.getValueAsString();
                } else {
                  parser.skipChildren(); // Skip unknown fields
                }
              }
              // Handle parsed data
              if (categoryId != null && categoryName != null) {
                categoryName = categoryName + "_" + count;
                categoryMap.put(categoryId, categoryName);
              }
              count++;
            }
          }
        }

        if (categoryMap.isEmpty()) {
          categoryMap.put("10000", "Uncategorised");
        }

      } catch (Exception e) {
        e.printStackTrace();
        errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.unknown);
      }
    }

    @Override
    public RequestBody getRequestBody() {
      return new MultipartBody.Builder()
              .setType(MultipartBody.FORM)
              .addFormDataPart("username", getAccountUsername(false, getConnectionInfo(FetchDataActivity.this)))
              .addFormDataPart("password", getPassword(false, getConnectionInfo(FetchDataActivity.this)))
              .addFormDataPart("action", "get_series_categories")
              .build();
    }

    @Override
    public HashMap<String, String> getHeaders() {
      return null;
    }

    @Override
    public void onError(String error, int errorcode) {

      getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);

      // Retry once with the parameters in the URL
      if ((errorcode == 5 || errorcode == 0) && !authRetry && baseUrl != null && !baseUrl.equalsIgnoreCase("")) {
        authRetry = true;
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("username", getAccountUsername(false, getConnectionInfo(FetchDataActivity.this)));
        params.put("password", getPassword(false, getConnectionInfo(FetchDataActivity.this)));
        params.put("action", "get_series_categories");
        String catUrl = UtilMethods.buildUrl(baseUrl, params);
        AsyncRequestTask asyncRequestTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), 11011, catUrl, null, seriesCategoryListener);
        asyncRequestTask.execute();
      } else {
        Toast.makeText(getActivityRef(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
        getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
        hideProgress(FetchDataActivity.this);
        forwardResult(FetchDataActivity.this, false);
      }
    }
  };
  public String baseUrl = "";
}
