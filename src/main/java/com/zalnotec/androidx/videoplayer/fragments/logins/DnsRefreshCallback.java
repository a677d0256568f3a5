/*
 * Refreshes the DNS list held in XstreamAutoLoginFragment's remote config after a request started
 * from a clicked view. onResponse decodes the returned body, parses its "app_dns" array into
 * DnsModel objects and stores them on the fragment's current config. onSuccess then saves that
 * config as JSON, swaps in the application's config and calls callLoginWithDnsList. onSuccess and
 * onError both make the clicked view clickable, focusable and fully opaque again, so it can be
 * pressed once more.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.Nullable;

import callbacks.ApiCallback;

/**
 * Holds the fragment whose remote config is read and updated, and the view to restore when the
 * request ends.
 */
public class DnsRefreshCallback implements ApiCallback {
    public final XstreamAutoLoginFragment fragment;
    public final View clickedView;

    public DnsRefreshCallback(final XstreamAutoLoginFragment fragment, final View clickedView) {
        this.fragment = fragment;
        this.clickedView = clickedView;
    }

    @Override
    public void onSuccess() {
        Toast.makeText(fragment.requireContext(), "DNS Refreshed Successfully", Toast.LENGTH_SHORT).show();
        clickedView.setClickable(true);
        clickedView.setFocusable(true);
        clickedView.setAlpha(1.0f);
        // The fragment's config is serialized first, including any DNS list that onResponse set.
        // Only then is it replaced by MyApplication.getRemoteConfig(). Swapping these two lines
        // would save the application's config instead.
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(XstreamAutoLoginFragment.getRemoteConfig(fragment)));
        XstreamAutoLoginFragment.setRemoteConfig(fragment, MyApplication.getRemoteConfig());
        XstreamAutoLoginFragment.callLoginWithDnsList(fragment);
    }

    @Override
    public void onResponse(@Nullable String dataResult) {
        // Nothing is parsed when the fragment has no config, when the body is null or empty, or
        // when enc_level is -1.
        if (XstreamAutoLoginFragment.getRemoteConfig(fragment) != null) {
            final long dataEncLevel = XstreamAutoLoginFragment.getRemoteConfig(fragment).getEnc_level();
            String data = dataResult;
            if (data != null && !data.equalsIgnoreCase("")) {
                if (dataEncLevel != -1) {
                    // The raw, still-encoded body is saved here, before the decoding loop below
                    // changes data.
                    SplashActivity.saveRemoteConfig(data, fragment.requireContext());
                    try {
                        // The payload is Base64-encoded once per encryption level
                        for (long i = 0; i < dataEncLevel; i++) {
                            // With enc_level 2 the body is decoded twice; with 0 the loop is
                            // skipped and the body is parsed as plain JSON. Invalid Base64 or JSON
                            // throws and is caught below.
                            byte[] decodeByteArray = Base64.decode(data, Base64.DEFAULT);
                            data = new String(decodeByteArray, StandardCharsets.UTF_8);
                        }
                        UtilMethods.logConfig("config123_ssss", data);
                        JSONObject jsonObject = new JSONObject(data);
                        // If app_dns is missing or is not an array, the config's current DNS list
                        // is left as it was.
                        if (jsonObject.has("app_dns") && jsonObject.get("app_dns") instanceof JSONArray) {
                            JSONArray dns = jsonObject.getJSONArray("app_dns");
                            ArrayList<DnsModel> dnsList = new ArrayList<>();
                            if (dns != null) {
                                for (int i = 0; i < dns.length(); i++) {
                                    JSONObject dnsObject = dns.getJSONObject(i);
                                    // Entries without url are skipped; a missing dns_id or
                                    // dns_title becomes an empty string.
                                    if (dnsObject.has("url")) {
                                        DnsModel dnsModel = new DnsModel.Builder()
                                                .withDnsID(dnsObject.has("dns_id") ? dnsObject.getString("dns_id") : "")
                                                .withDnsTitle(dnsObject.has("dns_title") ? dnsObject.getString("dns_title") : "")
                                                .withUrl(dnsObject.getString("url"))
                                                .build();
                                        dnsList.add(dnsModel);
                                    }
                                }
                            }
                            XstreamAutoLoginFragment.getRemoteConfig(fragment).setDnsArray(dnsList);
                        }
                    } catch (Exception e) {
                        // Any decode or parse failure is only printed, so the DNS list keeps its
                        // previous value.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onStream(@Nullable InputStream inputStream) {
    }

    @Nullable
    @Override
    public RequestBody getRequestBody() {
        return null;
    }

    @Override
    public void onError(@Nullable String error, int errorCode) {
        clickedView.setClickable(true);
        clickedView.setFocusable(true);
        clickedView.setAlpha(1.0f);
        Toast.makeText(fragment.requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
    }

    @Override
    public HashMap<String, String> getHeaders() {
        return null;
    }
}
