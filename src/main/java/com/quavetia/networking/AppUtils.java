package com.quavetia.networking;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking GET of a small text resource (the public-IP lookups of the device logins). Call it off
 * the main thread, e.g. from a BackgroundTask's process.
 */
public class AppUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /** The body of the reply to a GET of url; throws on a network error or a non-2xx reply. */
    public String fetchUrl(String url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        }
    }

    public String fetchContent(String url) throws IOException {
        return fetchUrl(url);
    }
}
