package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.u1824u1820u1836_2;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.ApiRequestTask;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single-profile Xstream auto login. It parses the login reply, stores the connection and account
 * info, and on failure falls back to fallbackUrl or rotates through the DNS entries.
 */
public class XstreamAutoLoginSingleProfileFragment extends u1824u1820u1836_2 implements View.OnClickListener {
    /**
     * Shared by every instance. A null or empty value disables the fallback request in onError.
     */
    public static String fallbackUrl = "";
    /**
     * Static, so one retry guard covers all instances of this fragment.
     */
    public static boolean loginRetryInProgress;

    public FrameLayout adFrame;
    public RelativeLayout rootLayout;
    /**
     * Set by onError before a fallback request and by onResult on an unknown reply. onSuccess
     * clears it when it retries.
     */
    public boolean dnsLoading = false;

    // Builds the callback for the Xstream login request: parses the account info, stores the
    // connection and, on failure, retries through the fallback URL or moves on to the next DNS.
    private callbacks.ApiCallback createLoginCallback(final String portal_url, final String resolvebeforedomain) {
        return new callbacks.ApiCallback() {
            // Filled by onResult and read by onSuccess to choose between success, fallback retry
            // and error handling.
            public String json_error = null;
            public String user_status = null;
            public boolean isValidLogin = false;

            @Override
            public void onSuccess() {
                // Logging is wrapped so an exception from the connection's toString cannot stop
                // the success handling.
                try {
                    if (getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) != null) {
                        Log.e("XAutoLoginSinglePrflFrg", "onSuccess: currentlySelectedConnectionModel:" + getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgonSuccess", "onSuccess");
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgjson_error", String.valueOf(json_error));
                // json_error is set only by onResult in this callback. A null value covers an
                // Active account and also a null response, which onResult leaves untouched.
                if (json_error == null) {
                    UtilMethods.logDebug("XAutoLoginSinglePrflFrgcurrentlySelectedConnectionModel", String.valueOf(getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this)));
                    getDnsTask(XstreamAutoLoginSingleProfileFragment.this).setSource("Xstream");
                    invokeGoNext(XstreamAutoLoginSingleProfileFragment.this, getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this));
                } else {
                    // A parse that set dnsLoading (missing user_info or status) gets one retry
                    // through fallbackUrl. loginRetryInProgress is static, so the retry is skipped
                    // while any instance already has one running.
                    if (dnsLoading && !loginRetryInProgress) {
                        dnsLoading = false;
                        loginRetryInProgress = true;
                        // Cleared so this callback holds no stale error; the fallback reply is
                        // handled by a separate callback.
                        json_error = null;
                        // LinkedHashMap keeps username ahead of password in the built query
                        // string. The fallback reply goes to createPlayerApiCallback, not back
                        // into this callback.
                        HashMap<String, String> params = new LinkedHashMap<>();
                        params.put("username", getCodeValue(XstreamAutoLoginSingleProfileFragment.this));
                        params.put("password", getSelectedDomain(XstreamAutoLoginSingleProfileFragment.this));
                        ApiRequestTask apiRequestTask = new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), 11011, UtilMethods.buildQueryUrl(fallbackUrl, params), null, createPlayerApiCallback(XstreamAutoLoginSingleProfileFragment.this, portal_url, resolvebeforedomain));
                        apiRequestTask.execute2();
                    } else {
                        // With server selection enabled, the error is shown on the restored form
                        // and the DNS index is not advanced.
                        if (isServerSelectionEnabled(XstreamAutoLoginSingleProfileFragment.this)) {
                            getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoadingProgressBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                            Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), json_error, Toast.LENGTH_LONG).show();
                            // Reset so a later pass through this callback starts without the old
                            // message.
                            json_error = null;
                        } else {
                            // This is the only place in this class that clears the flag, so the
                            // next DNS entry may use the fallback once more.
                            loginRetryInProgress = false;
                            setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) + 1);
                            UtilMethods.logDebug("XAutoLoginSinglePrflFrgcurrent_dns_number", String.valueOf(getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                            UtilMethods.logDebug("XAutoLoginSinglePrflFrgtotal_dns_count", String.valueOf(getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                            // getDnsIndex is used as the total DNS count. With 3 entries, a
                            // failure at index 2 advances to 3, which equals the count, so the
                            // index wraps to 0 and the form returns with the error instead of
                            // trying again.
                            if (getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) == getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)) {
                                setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 0);
                                getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                                getLoadingProgressBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                                getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                                getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                                getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                                Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), json_error, Toast.LENGTH_LONG).show();
                                json_error = null;
                            } else {
                                resetFormState(XstreamAutoLoginSingleProfileFragment.this);
                            }
                        }


                    }
                }
            }

            @Override
            public void onError(String error, int responseCode) {
                Log.e("XAutoLoginSinglePrflFrg", "onError:error: " + error);
                Log.e("XAutoLoginSinglePrflFrg", "onError: errorcode:" + responseCode);
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgonSuccess", "onError");
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgerror", String.valueOf(error));
                // The fallback is tried at most once per fragment here. Only response codes 5 and
                // 0 qualify, dnsLoading must still be false, and fallbackUrl must be non-null and
                // non-empty. Setting dnsLoading first blocks a second fallback from a repeated
                // error.
                if ((responseCode == 5 || responseCode == 0) && !dnsLoading && fallbackUrl != null && !fallbackUrl.equalsIgnoreCase("")) {
                    dnsLoading = true;
                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", getCodeValue(XstreamAutoLoginSingleProfileFragment.this));
                    params.put("password", getSelectedDomain(XstreamAutoLoginSingleProfileFragment.this));
                    ApiRequestTask apiRequestTask = new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), 11011, UtilMethods.buildQueryUrl(fallbackUrl, params), null, createPlayerApiCallback(XstreamAutoLoginSingleProfileFragment.this, portal_url, resolvebeforedomain));
                    apiRequestTask.execute2();
                } else {
                    if (isServerSelectionEnabled(XstreamAutoLoginSingleProfileFragment.this)) {
                        getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoadingProgressBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                        Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), error, Toast.LENGTH_LONG).show();
                    } else {
                        // Same rotation as onSuccess: when the advanced index reaches the count
                        // from getDnsIndex, it wraps to 0 and the form returns with the error.
                        // This path leaves loginRetryInProgress unchanged.
                        setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) + 1);
                        UtilMethods.logDebug("XAutoLoginSinglePrflFrgcurrent_dns_number", String.valueOf(getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                        UtilMethods.logDebug("XAutoLoginSinglePrflFrgtotal_dns_count", String.valueOf(getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                        if (getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) == getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)) {
                            setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 0);
                            getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoadingProgressBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                            Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), error, Toast.LENGTH_LONG).show();
                        } else {
                            resetFormState(XstreamAutoLoginSingleProfileFragment.this);
                        }

                    }
                }
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("user_info")) {
                            JSONObject objUserInfo = jsonObject.getJSONObject("user_info");

                            if (objUserInfo.has("status")) {
                                XstreamUserInfoModel infoModel = new XstreamUserInfoModel();
                                if (objUserInfo.has("username")) {
                                    String username = objUserInfo.getString("username");
                                    infoModel.setUser_name(username);
                                }
                                // user_status is set only when status is a string; the Active
                                // check below reads it.
                                if (objUserInfo.has("status") && objUserInfo.get("status") instanceof String) {
                                    user_status = objUserInfo.getString("status");
                                    infoModel.setAccount_status(objUserInfo.getString("status"));
                                }
                                if (objUserInfo.has("exp_date") && objUserInfo.get("exp_date") instanceof String) {
                                    // exp_date arrives as a string, which getLong parses. A
                                    // non-numeric value throws JSONException, ending the parse
                                    // with the unknown error below.
                                    setLastLoginTime(XstreamAutoLoginSingleProfileFragment.this, objUserInfo.getLong("exp_date"));
                                    infoModel.setExpiry_date(objUserInfo.getString("exp_date"));
                                }
                                if (objUserInfo.has("is_trial")) {
                                    String is_trial = objUserInfo.getString("is_trial");
                                    // Any value other than "0" is recorded as a trial, including
                                    // JSON null, which getString returns as "null".
                                    if (is_trial != null && is_trial.equalsIgnoreCase("0")) {
                                        infoModel.setIs_trial("No");
                                    } else {
                                        infoModel.setIs_trial("Yes");
                                    }
                                }
                                if (objUserInfo.has("active_cons")) {
                                    infoModel.setActive_connection(objUserInfo.getString("active_cons"));
                                }

                                if (objUserInfo.has("created_at")) {
                                    infoModel.setCreated_at(objUserInfo.getString("created_at"));
                                }
                                if (objUserInfo.has("max_connections")) {
                                    infoModel.setMax_connection(objUserInfo.getString("max_connections"));
                                }
                                if (objUserInfo.has("allowed_output_formats") && objUserInfo.get("allowed_output_formats") instanceof JSONArray) {
                                    ArrayList<String> allowed_output_formats = new ArrayList<>();
                                    JSONArray jsonArray = objUserInfo.getJSONArray("allowed_output_formats");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String format = String.valueOf(jsonArray.get(i));
                                        if (!format.equalsIgnoreCase("rtmp"))
                                            allowed_output_formats.add(format);
                                    }

                                }
                                if (jsonObject.has("server_info")) {
                                    JSONObject objServerInfo = jsonObject.getJSONObject("server_info");
                                    if (objServerInfo.has("timezone")) {
                                        setExtraValue(XstreamAutoLoginSingleProfileFragment.this, objServerInfo.getString("timezone"));
                                        infoModel.setTimezone(objServerInfo.getString("timezone"));
                                    }
                                    if (objServerInfo.has("url")) {
                                        infoModel.setUrl(objServerInfo.getString("url"));
                                    }
                                    if (objServerInfo.has("port")) {
                                        infoModel.setPort(objServerInfo.getString("port"));
                                    }
                                    if (objServerInfo.has("https_port")) {
                                        infoModel.setHttps_port(objServerInfo.getString("https_port"));
                                    }
                                    if (objServerInfo.has("server_protocol")) {
                                        infoModel.setServer_protocol(objServerInfo.getString("server_protocol"));
                                    }
                                    if (objServerInfo.has("rtmp_port")) {
                                        infoModel.setRtmp_port(objServerInfo.getString("rtmp_port"));
                                    }
                                    if (objServerInfo.has("timestamp_now")) {
                                        infoModel.setTimestamp_now(objServerInfo.getString("timestamp_now"));
                                    }
                                    if (objServerInfo.has("time_now")) {
                                        infoModel.setTime_now(objServerInfo.getString("time_now"));
                                    }
                                }
                                if (user_status.equalsIgnoreCase("Active")) {
                                    UtilMethods.logDebug("XAutoLoginSinglePrflFrgportal_url", String.valueOf(portal_url));
                                    isValidLogin = true;
                                    // In multi-profile auto login with the remember option
                                    // selected, every stored connection goes through
                                    // setConnectionAdd with false before this one is saved. A null
                                    // or empty list skips the loop.
                                    if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                                        if (getRememberLayout(XstreamAutoLoginSingleProfileFragment.this).isSelected()) {
                                            List<ConnectionInfoModel> connections = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).getConnectionList();
                                            if (connections != null && !connections.isEmpty()) {
                                                for (ConnectionInfoModel connectionModel1 : connections) {
                                                    AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).setConnectionAdd(connectionModel1, false);
                                                }
                                            }
                                        }
                                    }
                                    // A selected connection with a custom username keeps its
                                    // record: it gets resolvebeforedomain and the typed subdomain.
                                    // A new simple connection row is then inserted for the user
                                    // info to point at.
                                    if (isDnsSelected(XstreamAutoLoginSingleProfileFragment.this) && isCustomUsernameEnabled(XstreamAutoLoginSingleProfileFragment.this) && getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) != null) {
                                        getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).setResolvebeforedomain(resolvebeforedomain);
                                        getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).setSubDomainUrl(getCustomUsernameInput(XstreamAutoLoginSingleProfileFragment.this).getText().toString());
                                        Log.e("XAutoLoginSinglePrflFrg", "parseJson: currentlySelectedConnectionModel:" + getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this));
                                        AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).updateConnectionSubDomain(getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this));
                                        long connectionId = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).insertConnectionSimple(getServerUrl(XstreamAutoLoginSingleProfileFragment.this), UtilMethods.getHostFromUrl(portal_url));
                                        infoModel.setConnection_id(connectionId);
                                        AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).saveXstreamUser(infoModel);
                                    } else {
                                        ConnectionInfoModel connInfo = createConnectionInfo(XstreamAutoLoginSingleProfileFragment.this, portal_url, resolvebeforedomain);
                                        long connectionId = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).insertConnectionSimple(getServerUrl(XstreamAutoLoginSingleProfileFragment.this), UtilMethods.getHostFromUrl(portal_url));
                                        Log.e("XAutoLoginSinglePrflFrg", "parseJson: connectionId:" + connectionId);
                                        infoModel.setConnection_id(connectionId);
                                        AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).saveXstreamUser(infoModel);
                                        // The uid mirrors the inserted row id, so the model and
                                        // the saved user info refer to the same connection.
                                        connInfo.setUid(connectionId);
                                        // A connection already selected is kept; the new one
                                        // becomes current only when none is set.
                                        if (getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) == null) {
                                            setConnectionInfo(XstreamAutoLoginSingleProfileFragment.this, connInfo);
                                        }
                                    }

                                } else {
                                    // An inactive status leaves dnsLoading untouched, so onSuccess
                                    // reports the error without a fallback retry unless an earlier
                                    // error already set it.
                                    json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(R.string.str_error_account_no_longer_active);
                                }
                            } else {
                                // A user_info without status is reported as unknown and marks
                                // dnsLoading so onSuccess may retry through fallbackUrl.
                                dnsLoading = true;
                                json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(R.string.str_error_unknown);
                            }
                        } else {
                            // A response without user_info is handled like a missing status:
                            // unknown error, with a fallback retry allowed.
                            dnsLoading = true;
                            json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(R.string.str_error_unknown);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        // A parse failure sets the error but not dnsLoading, so no fallback retry
                        // follows from it.
                        json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(R.string.str_error_unknown);
                    }
                }
            }

            @Override
            public void onStream(@u182eu1819u183c.u182au183au1823_2 InputStream inputStream) {

            }

            @Override
            public RequestBody getRequestBody() {
                // Credentials are sent as multipart form fields, the same values the fallback
                // request puts in its query string.
                return new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("username", getCodeValue(XstreamAutoLoginSingleProfileFragment.this))
                        .addFormDataPart("password", getSelectedDomain(XstreamAutoLoginSingleProfileFragment.this))
                        .build();
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onStart() {
                getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                // The check avoids requesting focus again when the progress view is already
                // showing.
                if (getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).getVisibility() != View.VISIBLE) {
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                }

            }
        };
    }

}
