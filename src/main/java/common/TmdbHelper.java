package common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.MediaInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Title details from TMDB for the detail screens: the title's logo art, shown in place of the
 * plain title text. The API key is the remote config's imdb_api and the image base its
 * imdb_image_api. Without a key, or when TMDB has no logo, the answer is "no details": the title
 * text stays and the logo view is cleared.
 */
public class TmdbHelper {

    public static String apiBaseUrl = "https://api.themoviedb.org/3";
    public static final String DEFAULT_IMAGE_BASE = "https://image.tmdb.org/t/p/original";

    private static final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The logo of a movie by its tmdb_id; the title text is the given one, else the model's name. */
    public void fetchTmdbDetails(MediaInfoModel mediaInfoModel, Context context, ImageView logoView,
                                 TextView titleView, String givenTitle) {
        String title = isEmpty(givenTitle) && mediaInfoModel != null ? mediaInfoModel.getName() : givenTitle;
        String key = apiKey();
        if (mediaInfoModel == null || isEmpty(mediaInfoModel.getTmdb_id()) || key == null) {
            showTitle(context, logoView, titleView, title);
            return;
        }
        HttpUrl url = HttpUrl.parse(apiBaseUrl + "/movie/" + mediaInfoModel.getTmdb_id());
        if (url == null) {
            showTitle(context, logoView, titleView, title);
            return;
        }
        String imageBase = imageBase();
        new Thread(() -> {
            String logo = null;
            try {
                JSONObject movie = get(url.newBuilder().addQueryParameter("api_key", key)
                        .addQueryParameter("append_to_response", "images").build());
                if (movie != null) {
                    logo = englishLogo(movie.optJSONObject("images"), imageBase);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String found = logo;
            mainHandler.post(() -> show(context, logoView, titleView, title, found));
        }).start();
    }

    /** The logo of a series found by its name: the first TV search result's English logo. */
    public void loadTitleInfo(String name, Context context, ImageView logoView, TextView titleView, String title) {
        String key = apiKey();
        HttpUrl search = HttpUrl.parse(apiBaseUrl + "/search/tv");
        if (isEmpty(name) || key == null || search == null) {
            showTitle(context, logoView, titleView, title);
            return;
        }
        String imageBase = imageBase();
        new Thread(() -> {
            String logo = null;
            try {
                JSONObject found = get(search.newBuilder().addQueryParameter("api_key", key)
                        .addQueryParameter("query", name).build());
                JSONArray results = found == null ? null : found.optJSONArray("results");
                if (results != null && results.length() > 0) {
                    HttpUrl images = HttpUrl.parse(apiBaseUrl + "/tv/" + results.getJSONObject(0).optLong("id") + "/images");
                    if (images != null) {
                        logo = englishLogo(get(images.newBuilder().addQueryParameter("api_key", key).build()), imageBase);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String foundLogo = logo;
            mainHandler.post(() -> show(context, logoView, titleView, title, foundLogo));
        }).start();
    }

    public void hide(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public void show(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    private static String apiKey() {
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        if (config == null || isEmpty(config.getImdb_api())) return null;
        return config.getImdb_api();
    }

    private static String imageBase() {
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        if (config == null || isEmpty(config.getImdb_image_api())) return DEFAULT_IMAGE_BASE;
        return config.getImdb_image_api();
    }

    private static JSONObject get(HttpUrl url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) return null;
            try {
                return new JSONObject(response.body().string());
            } catch (org.json.JSONException e) {
                return null;
            }
        }
    }

    /** The first logo tagged "en" that has a file_path, as a full image URL; null if none. */
    static String englishLogo(JSONObject images, String imageBase) {
        JSONArray logos = images == null ? null : images.optJSONArray("logos");
        if (logos == null) return null;
        for (int i = 0; i < logos.length(); i++) {
            JSONObject logo = logos.optJSONObject(i);
            if (logo != null && "en".equals(logo.optString("iso_639_1")) && !isEmpty(logo.optString("file_path"))) {
                return imageBase + logo.optString("file_path");
            }
        }
        return null;
    }

    private void show(Context context, ImageView logoView, TextView titleView, String title, String logoUrl) {
        if (logoUrl == null) {
            showTitle(context, logoView, titleView, title);
            return;
        }
        if (!isAlive(context) || logoView == null) return;
        logoView.setVisibility(View.VISIBLE);
        Glide.with(context).load(logoUrl).into(logoView);
        if (titleView != null) titleView.setVisibility(View.GONE);
    }

    /** No details: the title text shows (with the given title when there is one), no logo. */
    private void showTitle(Context context, ImageView logoView, TextView titleView, String title) {
        if (logoView != null && isAlive(context)) {
            Glide.with(context).clear(logoView);
            logoView.setVisibility(View.GONE);
        }
        if (titleView != null) {
            if (!isEmpty(title)) titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    private static boolean isAlive(Context context) {
        return context != null && !(context instanceof Activity && ((Activity) context).isDestroyed());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
