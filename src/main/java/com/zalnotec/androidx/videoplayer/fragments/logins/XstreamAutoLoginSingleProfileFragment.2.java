package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import callbacks.ApiCallback;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import app.player.PlayerUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

public class XstreamAutoLoginSingleProfileFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "XAutoLoginSinglePrflFrg";
    /**
     * The fraction ".000000" and the 'Z' are matched as literal text, so "exp" must carry exactly
     * six zero fraction digits, e.g. "2030-01-01T00:00:00.000000Z". The time zone used is whatever
     * parseDateToMillis applies, not one read from the string.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.000000'Z'";

    /**
     * Static, so it is shared by every instance of this fragment.
     */
    public static boolean dnsCheckRunning;
    public FrameLayout adFrame;


    /**
     * json_error is the only channel from onResponse to onSuccess, so onResponse must run first
     * for a rejected login to be seen. Each call builds a new callback, so these fields start
     * fresh per request.
     */
    private ApiCallback buildLoginCallback(final String serverurl, final String deviceKey) {
        return new ApiCallback() {

            public String json_error = null;
            public String account_status = null;
            public boolean isPortalActive = false;

            @Override
            public void onSuccess() {
                try {
                    // Logging only; any exception from reading or printing the connection info is
                    // swallowed.
                    if (getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) != null) {
                        Log.e(TAG, "onSuccess: currentlySelectedConnectionModel:"
                                + getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.logDebug(TAG + "onSuccess", "onSuccess");
                UtilMethods.logDebug(TAG + "json_error", String.valueOf(json_error));
                // A null response body leaves json_error null, so it also takes the success path.
                if (json_error == null) {
                    UtilMethods.logDebug(TAG + "currentlySelectedConnectionModel",
                            String.valueOf(getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this)));
                    getDnsTask(XstreamAutoLoginSingleProfileFragment.this).trackLogin("Xstream");
                    invokeGoNext(XstreamAutoLoginSingleProfileFragment.this,
                            getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this));
                } else {
                    // With server selection on, a failure is shown at once; with it off, the next
                    // DNS entry is tried instead.
                    if (!isServerSelectionEnabled(XstreamAutoLoginSingleProfileFragment.this)) {
                        // Try the next DNS entry; once all have failed, show the login form again
                        dnsCheckRunning  = false;
                        setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this,
                                getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) + 1);
                        UtilMethods.logDebug(TAG + "current_dns_number",
                                String.valueOf(getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                        UtilMethods.logDebug(TAG + "total_dns_count",
                                String.valueOf(getTotalDnsCount(XstreamAutoLoginSingleProfileFragment.this)));
                        // The index only wraps on exact equality. With 3 entries, failures at 0, 1
                        // and 2 advance it to 3, which resets it to 0 and shows the form. With a
                        // count of 0 the first increment gives 1, which never matches.
                        if (getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)
                                == getTotalDnsCount(XstreamAutoLoginSingleProfileFragment.this)) {
                            setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 0);
                            getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoadingProgressBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                            Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this),
                                    json_error, Toast.LENGTH_LONG).show();
                            // Cleared so the message is not shown again by this callback.
                            json_error = null;
                        } else {
                            resetFormState(XstreamAutoLoginSingleProfileFragment.this);
                        }

                    } else {
                        getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoadingProgressBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                        Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this),
                                json_error, Toast.LENGTH_LONG).show();
                        json_error = null;
                    }
                }
            }

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    try {
                        JSONObject xstream_response  = new JSONObject(data);

                        // A response without "auth_token" counts as an inactive account, not as a
                        // parse error.
                        if (xstream_response.has("auth_token")) {
                            String auth_token = xstream_response.getString("auth_token");
                            // Android's org.json returns a JSON null as the text "null", so the
                            // contains check treats it as no expiry. A missing "exp" key throws
                            // and is reported as an unknown error.
                            String exp        = xstream_response.getString("exp");
                            if (exp != null && !exp.contains("null")) {
                                // parseDateToMillis yields milliseconds, stored here as whole
                                // seconds, e.g. 1,700,000,000,123 ms becomes 1,700,000,000 s.
                                long diff = UtilMethods.parseDateToMillis(exp, DATE_FORMAT);
                                setLastLoginTime(XstreamAutoLoginSingleProfileFragment.this, diff / 1000L);
                            } else {
                                setLastLoginTime(XstreamAutoLoginSingleProfileFragment.this, -1L);
                            }

                            // -1 means no expiry. An expiry at or before the current second
                            // rejects the login even when a token is present, because this check
                            // runs before the token check.
                            if (getLastLoginTime(XstreamAutoLoginSingleProfileFragment.this) != -1L
                                    && getLastLoginTime(XstreamAutoLoginSingleProfileFragment.this)
                                    <= System.currentTimeMillis() / 1000L) {
                                json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)
                                        .getString(R.string.str_error_account_no_longer_active);
                            } else if (!PlayerUtils.isNullOrEmpty(auth_token)) {
                                setPendingValue(XstreamAutoLoginSingleProfileFragment.this, auth_token);
                                XstreamUserInfoModel model = new XstreamUserInfoModel();
                                model.setUser_name(getCodeValue(XstreamAutoLoginSingleProfileFragment.this));
                                // The response supplies only a token and an expiry, so the
                                // remaining fields get placeholder values.
                                model.setAccount_status("N/A");
                                model.setIs_trial("No");
                                model.setActive_connection("1");
                                model.setCreated_at("N/A");

                                model.setTimezone("N/A");
                                model.setUrl(serverurl);
                                model.setPort("N/A");
                                model.setHttps_port("N/A");
                                model.setServer_protocol("N/A");
                                model.setRtmp_port("N/A");
                                model.setTimestamp_now("N/A");
                                model.setTime_now("N/A");

                                // Stored as seconds since the epoch, or "-1" when there is no
                                // expiry.
                                model.setExpiry_date(String.valueOf(getLastLoginTime(XstreamAutoLoginSingleProfileFragment.this)));

                                isPortalActive = true;

                                // Only in multi-profile mode with "remember" selected: every saved
                                // connection gets setConnectionAdd(false) before the new one is
                                // inserted.
                                if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                                    if (getRememberLayout(XstreamAutoLoginSingleProfileFragment.this).isSelected()) {
                                        List<ConnectionInfoModel> codes_list = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).getConnectionList();
                                        if (codes_list != null && !codes_list.isEmpty()) {
                                            for (ConnectionInfoModel i : codes_list) {
                                                AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).setConnectionAdd(i, false);
                                            }
                                        }
                                    }
                                }

                                ConnectionInfoModel model1  = createConnectionInfo(XstreamAutoLoginSingleProfileFragment.this,
                                        serverurl, deviceKey);
                                // The uid must exist before the user row is saved, so that row can
                                // carry the connection id and model1 can be linked to it.
                                long                  g_uid = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this))
                                        .insertConnectionSimple(getServerUrl(XstreamAutoLoginSingleProfileFragment.this),
                                                UtilMethods.extractHost(serverurl));
                                model.setConnection_id(g_uid);
                                AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).saveXstreamUser(model);
                                model1.setUid(g_uid);

                                // An already selected connection is kept; the new one becomes
                                // current only when none is set.
                                if (getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) == null) {
                                    setConnectionInfo(XstreamAutoLoginSingleProfileFragment.this, model1);
                                }
                            } else {
                                json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)
                                        .getString(R.string.str_error_account_no_longer_active);
                            }
                        } else {
                            json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)
                                    .getString(R.string.str_error_account_no_longer_active);
                        }


                    } catch (JSONException e) {
                        // Only JSON parse errors are turned into the unknown-error message; other
                        // exceptions propagate.
                        e.printStackTrace();
                        json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)
                                .getString(R.string.str_error_unknown);
                    }
                }
            }

            @Override
            public void onStream(@nullness.NonNullValue InputStream inputStream) {

            }

            @Override
            public RequestBody getRequestBody() {
                // The username field carries the code value and the password field carries the
                // selected domain value.
                String cred = getSelectedDomain(XstreamAutoLoginSingleProfileFragment.this);
                return new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("username", getCodeValue(XstreamAutoLoginSingleProfileFragment.this))
                        .addFormDataPart("password", cred).build();
            }

            // Network failures follow the same DNS rotation as a rejected login, but show the
            // transport error text. Unlike the failure branch in onSuccess, this path leaves
            // dnsCheckRunning unchanged.
            @Override
            public void onError(String error, int errorcode) {
                Log.e(TAG, "onError:error: " + error);
                Log.e(TAG, "onError: errorcode:" + errorcode);
                UtilMethods.logDebug(TAG + "onSuccess", "onError");
                UtilMethods.logDebug(TAG + "error", String.valueOf(error));
                if (isServerSelectionEnabled(XstreamAutoLoginSingleProfileFragment.this)) {
                    getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoadingProgressBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                    Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this),
                            error, Toast.LENGTH_LONG).show();
                } else {
                    setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this,
                            getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) + 1);
                    UtilMethods.logDebug(TAG + "current_dns_number",
                            String.valueOf(getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                    UtilMethods.logDebug(TAG + "total_dns_count",
                            String.valueOf(getTotalDnsCount(XstreamAutoLoginSingleProfileFragment.this)));
                    if (getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)
                            == getTotalDnsCount(XstreamAutoLoginSingleProfileFragment.this)) {
                        setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 0);
                        getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoadingProgressBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                        Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this),
                                error, Toast.LENGTH_LONG).show();
                    } else {
                        resetFormState(XstreamAutoLoginSingleProfileFragment.this);
                    }


                }
            }

            @Override
            public void onStart() {
                getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);

                // Retries against the next DNS entry reach onStart again; focus is only requested
                // when the progress view first appears.
                if (getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).getVisibility() != View.VISIBLE) {
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                }
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }
        };
    }


    /**
     * Static entry point that returns a login callback bound to the given fragment, server URL and
     * device key.
     */
    public static ApiCallback createPlayerApiCallback(XstreamAutoLoginSingleProfileFragment xstreamAutoLoginSingleProfileFragment, String serverurl, String deviceKey) {
        return xstreamAutoLoginSingleProfileFragment.createLoginCallback(serverurl, deviceKey);
    }


    /**
     * Does nothing when the root view is null; otherwise btnRefreshDns is expected to be present
     * in the layout.
     */
    private void setupRefreshButton(View main) {
        if (main != null) {
            View refreshButton = main.findViewById(R.id.btnRefreshDns);
            refreshButton.findViewById(R.id.btnRefreshDns).setOnClickListener(v -> {
                refreshDns(refreshButton, v);
            });
        }
    }

}
