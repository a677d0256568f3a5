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

import annotations.Nullable;

import callbacks.ApiCallback;

/**
 * Callback for the DNS refresh request from ActivationLoginFragment. onResponse rebuilds the DNS
 * list in the fragment's remote config, and onSuccess persists that config and runs auto-login.
 */
public class ActivationLoginFragment$2 implements ApiCallback {
    public final ActivationLoginFragment fragment;
    public final View myView;
    public ActivationLoginFragment$2(final ActivationLoginFragment fragment,  final View myView) {
        this.fragment=fragment;
        this.myView=myView;
    }

    @Override
    public void onSuccess() {
         Toast.makeText(ActivationLoginFragment.getActivity7(fragment), "DNS Refreshed Successfully", Toast.LENGTH_SHORT).show();
        myView.setClickable(true);
        myView.setFocusable(true);
        myView.setAlpha(1f);
   // The fragment's config, including any DNS list set in onResponse, is saved as JSON before the
   // fragment's config is replaced with MyApplication's copy.
   MyApplication.getInstance().getPrefManager().saveRemoteJson(new Gson().toJson(ActivationLoginFragment.getRemoteConfig(fragment)));
      ActivationLoginFragment.setRemoteConfig(fragment,MyApplication.getRemoteConfig());
       ActivationLoginFragment.runAutoLogin(fragment);

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResponse(@Nullable String body) {
        // Nothing is parsed when the fragment has no remote config, when the body is null or
        // empty, or when enc_level is -1.
        if(ActivationLoginFragment.getRemoteConfig(fragment)!=null) {
            long enc_ress = ActivationLoginFragment.getRemoteConfig(fragment).getEnc_level();

            if (body != null && !body.equalsIgnoreCase("") && (enc_ress != -1)) {
                // The raw body is saved while it is still encoded.
                SplashActivity.saveRemoteConfig(body, fragment.requireContext());
                try {
                    // the body is Base64 encoded enc_ress times
                    String decodedBody= body;
                    // With enc_level 2 the body is decoded twice. With 0 or any negative value
                    // other than -1 it is parsed as-is.
                    for (long i = 0; i < enc_ress; i++) {
                        byte[] data = Base64.decode(decodedBody, Base64.DEFAULT);
                        decodedBody = new String(data, StandardCharsets.UTF_8);
                    }
                    body=decodedBody;

                    UtilMethods.logValue("config123_ssss", body);


                    JSONObject jsonObject = new JSONObject(body);

                    // If app_dns is missing or is not an array, the existing DNS list is left
                    // untouched.
                    if (jsonObject.has("app_dns")&& jsonObject.get("app_dns") instanceof JSONArray){
                        JSONArray jsonArray = jsonObject.getJSONArray("app_dns");
                        ArrayList<DnsModel> dnsArray = new ArrayList<>();
                        if(jsonArray!= null){
                            for(int index = 0; index < jsonArray.length(); index++){
                                JSONObject jsonObjecti = jsonArray.getJSONObject(index);

                                // Entries without "url" are dropped. A missing dns_title or dns_id
                                // becomes "".
                                if (jsonObjecti.has("url")) {

                                    String dns_title;
                                    if (jsonObjecti.has("dns_title"))
                                        dns_title = jsonObjecti.getString("dns_title");
                                    else
                                        dns_title = "";

                                    dnsArray.add(new DnsModel.Builder()
                                            .withDnsTitle(dns_title)
                                            .withUrl(jsonObjecti.getString("url"))
                                            .withDnsID(jsonObjecti.has("dns_id") ? jsonObjecti.getString("dns_id"):"")
                                            .build());
                                }

                            }
                        }
                        // The whole list is replaced at once, so an empty array clears it.
                        ActivationLoginFragment.getRemoteConfig(fragment).setDnsArray(dnsArray);
                    }
                } catch (Exception e) {
                    // A decode or parse failure is only logged. Because setDnsArray runs last, the
                    // DNS list keeps its previous value.
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onStream(@Nullable InputStream stream) {

    }

    @Nullable
    @Override
    public HashMap<String, String> getHeaders() {
        return null;
    }

    @Nullable
    @Override
    public RequestBody getRequestBody() {
        return null;
    }

    @Override
    public void onError(@Nullable String errorResult, int statusCode) {
        myView.setClickable(true);
        myView.setAlpha(1f);
        Toast.makeText(ActivationLoginFragment.getActivity7(fragment), "Something went wrong", Toast.LENGTH_SHORT).show();
    }
}
