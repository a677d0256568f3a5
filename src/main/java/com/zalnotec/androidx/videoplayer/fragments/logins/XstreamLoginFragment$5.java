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
 * Callback for the DNS refresh request from the login screen. It re-enables the triggering view
 * when the request succeeds or fails.
 */
public class XstreamLoginFragment$5 implements ApiCallback
{
    public final XstreamLoginFragment fragment;
    public final View view;

    public XstreamLoginFragment$5(
            final XstreamLoginFragment fragment, final View val$view) {
        this.fragment = fragment;
        this.view = val$view;
    }

    @Override
    public void onSuccess() {
        Toast.makeText(XstreamLoginFragment.getLoginActivity(this.fragment), "DNS Refreshed Successfully", 0).show();
        this.view.setClickable(true);
        this.view.setFocusable(true);
        this.view.setAlpha(1.0f);
        // Saves the fragment's config, with any DNS list from onResponse, before replacing it with
        // the application config. Then reloadRemoteConfig runs on the new one.
        MyApplication.getInstance().getPrefManager().saveRemoteConfigJson(new Gson().toJson(XstreamLoginFragment.getRemoteConfig(this.fragment)));
        XstreamLoginFragment.setRemoteConfig(this.fragment, MyApplication.getRemoteConfig());
        XstreamLoginFragment.reloadRemoteConfig(this.fragment);
    }

    @Override
    public void onResponse(@Nullable String decryptedData) {
        // The encoding level comes from this config, so without one the response is ignored.
        if (XstreamLoginFragment.getRemoteConfig(this.fragment) == null) {
            return;
        }
        final long encLevel = XstreamLoginFragment.getRemoteConfig(this.fragment).getEnc_level();
        // A null or empty payload, or an encoding level of -1, means nothing is saved or parsed.
        if (decryptedData != null && !decryptedData.equalsIgnoreCase("") && encLevel != -1L) {
            // Stores the payload still encoded, exactly as received.
            SplashActivity.saveRemoteConfig(decryptedData, this.fragment.requireContext());
            try {
                // The payload is Base64-encoded encLevel times
                for (int n = 0; n < encLevel; ++n) {
                    // With encLevel 3 the text is decoded three times. With 0 it is used as-is.
                    decryptedData = new String(Base64.decode(decryptedData, 0), StandardCharsets.UTF_8);
                }

                UtilMethods.logConfig("config123_ssss", decryptedData);
                final JSONObject jsonObject = new JSONObject(decryptedData);
                // If app_dns is absent or not a JSON array, the previous DNS list stays.
                if (jsonObject.has("app_dns") && jsonObject.get("app_dns") instanceof JSONArray) {
                    final JSONArray jsonArray = jsonObject.getJSONArray("app_dns");
                    final ArrayList<DnsModel> list = new ArrayList<>();
                    if (jsonArray != null) {
                        for (int n = 0; n < jsonArray.length(); ++n) {
                            final JSONObject jsonObject2 = jsonArray.getJSONObject(n);
                            // Items lacking a url are skipped. A missing dns_id or dns_title
                            // defaults to "".
                            if (jsonObject2.has("url")) {
                                list.add(new DnsModel.Builder().withDnsID(jsonObject2.has("dns_id") ? jsonObject2.getString("dns_id") : "").withDnsTitle(jsonObject2.has("dns_title") ? jsonObject2.getString("dns_title") : "").withUrl(jsonObject2.getString("url")).build());
                            }
                        }
                    }
                    // Replaces the list wholesale. An empty app_dns array clears it.
                    XstreamLoginFragment.getRemoteConfig(this.fragment).setDnsArray(list);
                }
            } catch (Exception e) {
                // Any failure before this point leaves the old DNS list in place.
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
