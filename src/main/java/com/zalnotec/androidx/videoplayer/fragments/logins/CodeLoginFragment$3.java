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
 * Callback for the DNS refresh request from CodeLoginFragment. onResponse rebuilds the DNS list in
 * the fragment's remote config, and onSuccess persists it and refreshes the fragment's remote
 * data.
 */
public class CodeLoginFragment$3 implements ApiCallback {
    public final CodeLoginFragment fragment;
    public final View myView;
    public CodeLoginFragment$3(final CodeLoginFragment fragment,  final View myView) {
        this.fragment=fragment;
        this.myView=myView;
    }


    @Override
    public void onSuccess() {
        Toast.makeText(CodeLoginFragment.getLoginActivity(fragment),"DNS Refreshed Successfully",Toast.LENGTH_SHORT).show();
        myView.setClickable(true);
        myView.setFocusable(true);
        myView.setAlpha(1f);
        // The fragment's config, including any DNS list set in onResponse, is saved as JSON before
        // it is replaced with MyApplication's copy.
        MyApplication.getInstance().getPrefManager().saveRemoteJson(new Gson().toJson(CodeLoginFragment.getRemoteConfig(fragment)));
        CodeLoginFragment.setRemoteConfig(fragment,MyApplication.getRemoteConfig());
        CodeLoginFragment.refreshRemoteDataOf(fragment);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResponse(@Nullable String body) {
        // Parsing is skipped when there is no remote config, when the body is null or empty, or
        // when enc_level is -1.
        if(CodeLoginFragment.getRemoteConfig(fragment)!=null) {
            long enc_ress = CodeLoginFragment.getRemoteConfig(fragment).getEnc_level();

            if (body != null && !body.equalsIgnoreCase("") && (enc_ress != -1)) {
                // The body is saved before any decoding takes place.
                SplashActivity.saveRemoteConfig(body, fragment.requireContext());
                try {

                    // the body is Base64 encoded enc_ress times
                    String decodedBody= body;
                    // For example, enc_level 3 means three Base64 decodes, while 0 means the body
                    // is already JSON.
                    for (long i = 0; i < enc_ress; i++) {
                        byte[] data = Base64.decode(decodedBody, Base64.DEFAULT);
                        decodedBody = new String(data, StandardCharsets.UTF_8);
                    }
                    body=decodedBody;

                    UtilMethods.logValue("config123_ssss", body);


                    JSONObject jsonObject = new JSONObject(body);

                    // If app_dns is missing or is not an array, the current DNS list stays as it
                    // is.
                    if (jsonObject.has("app_dns")&& jsonObject.get("app_dns") instanceof JSONArray){
                        JSONArray jsonArray = jsonObject.getJSONArray("app_dns");
                        ArrayList<DnsModel> dnsArray = new ArrayList<>();
                        if(jsonArray!= null){
                            for(int index = 0; index < jsonArray.length(); index++){
                                JSONObject jsonObjecti = jsonArray.getJSONObject(index);

                                // Entries lacking "url" are skipped. A missing dns_title or dns_id
                                // defaults to "".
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
                        // The list is replaced wholesale, so an empty array yields an empty list.
                        CodeLoginFragment.getRemoteConfig(fragment).setDnsArray(dnsArray);
                    }
                } catch (Exception e) {
                    // Failures are only logged. Since the list is set last, a failure partway
                    // through leaves the old list in place.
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
        Toast.makeText(CodeLoginFragment.getLoginActivity(fragment), "Something went wrong", Toast.LENGTH_SHORT).show();
    }
}
