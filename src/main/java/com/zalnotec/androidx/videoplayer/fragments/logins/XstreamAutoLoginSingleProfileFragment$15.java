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

import nullness.Nullable;

import callbacks.ApiCallback;

/**
 * Callback for the DNS refresh request. It re-enables the triggering view when the request
 * succeeds or fails.
 */
public class XstreamAutoLoginSingleProfileFragment$15 implements ApiCallback
{
    public final XstreamAutoLoginSingleProfileFragment fragment;
    public final View view;

    public XstreamAutoLoginSingleProfileFragment$15(
            final XstreamAutoLoginSingleProfileFragment fragment, final View val$view) {
        this.fragment = fragment;
        this.view = val$view;
    }

    @Override
    public void onSuccess() {
        Toast.makeText(this.fragment.requireContext(), "DNS Refreshed Successfully", 0).show();
        this.view.setClickable(true);
        this.view.setFocusable(true);
        this.view.setAlpha(1.0f);
        // The fragment's config, including any DNS list set in onResponse, is saved first and only
        // then replaced by the application config. Reversing these two steps would save the wrong
        // object.
        MyApplication.getInstance().getPrefManager().saveRemoteConfigJson(new Gson().toJson(XstreamAutoLoginSingleProfileFragment.getRemoteConfig(this.fragment)));
        XstreamAutoLoginSingleProfileFragment.setRemoteConfig(this.fragment, MyApplication.getRemoteConfig());
        XstreamAutoLoginSingleProfileFragment.triggerSetup(this.fragment);
    }

    @Override
    public void onResponse(@Nullable String decryptedData) {
        // The encoding level is read from this config, so without one the response is ignored.
        if (XstreamAutoLoginSingleProfileFragment.getRemoteConfig(this.fragment) == null) {
            return;
        }
        final long encLevel = XstreamAutoLoginSingleProfileFragment.getRemoteConfig(this.fragment).getEnc_level();
        // A null or empty payload, or an encoding level of -1, skips both saving and parsing.
        if (decryptedData != null && !decryptedData.equalsIgnoreCase("") && encLevel != -1L) {
            // The raw payload is saved as received, before any Base64 decoding.
            SplashActivity.saveRemoteConfig(decryptedData, this.fragment.requireContext());
            try {
                // The payload is Base64-encoded encLevel times
                for (int n = 0; n < encLevel; ++n) {
                    // With encLevel 2 the text is decoded twice. With 0 it is parsed as plain
                    // JSON.
                    decryptedData = new String(Base64.decode(decryptedData, 0), StandardCharsets.UTF_8);
                }

                UtilMethods.logConfig("config123_ssss", decryptedData);
                final JSONObject jsonObject = new JSONObject(decryptedData);
                // If app_dns is missing or is not an array, the current DNS list is kept.
                if (jsonObject.has("app_dns") && jsonObject.get("app_dns") instanceof JSONArray) {
                    final JSONArray jsonArray = jsonObject.getJSONArray("app_dns");
                    final ArrayList<DnsModel> list = new ArrayList<>();
                    if (jsonArray != null) {
                        for (int n = 0; n < jsonArray.length(); ++n) {
                            final JSONObject jsonObject2 = jsonArray.getJSONObject(n);
                            // Entries without a url are dropped. A missing dns_id or dns_title
                            // becomes "".
                            if (jsonObject2.has("url")) {
                                list.add(new DnsModel.Builder().withDnsID(jsonObject2.has("dns_id") ? jsonObject2.getString("dns_id") : "").withDnsTitle(jsonObject2.has("dns_title") ? jsonObject2.getString("dns_title") : "").withUrl(jsonObject2.getString("url")).build());
                            }
                        }
                    }
                    // This replaces the whole list, so an empty array gives an empty list.
                    XstreamAutoLoginSingleProfileFragment.getRemoteConfig(this.fragment).setDnsArray(list);
                }
            } catch (Exception e) {
                // A decode or JSON failure leaves the DNS list as it was, because the list is set
                // only after the loop finishes.
                e.printStackTrace();
            }
        }
    }

    @Override
    @Nullable
    public HashMap<String, String> getHeaders() {
        return null;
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
    public void onError(@Nullable final String s, final int n) {
        this.view.setClickable(true);
        this.view.setAlpha(1.0f);
        Toast.makeText(this.fragment.requireContext(), "Something went wrong", 0).show();
    }

    @Override
    public void onStart() {
    }
}
