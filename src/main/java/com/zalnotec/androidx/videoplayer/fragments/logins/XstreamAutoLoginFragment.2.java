package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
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

import callbacks.ApiCallback;

public class XstreamAutoLoginFragment extends u1824u1820u1836_2 implements View.OnClickListener {
    public boolean autoLoginEnabled = true;
    public PopupWindow dnsPopup;
    public boolean isLegalShown = false;
    /**
     * Static, so it is shared by all instances. Both fallback paths build their URL from it.
     */
    public static String currentUrl="";
    public static boolean loginInProgress;

    /**
     * Builds the callback for one login request. Parsing stores the connection and user info, then
     * onSuccess and onError either apply the profile, retry once through currentUrl, move to the
     * next server, or show the form again. accountStatus, accountActive and errorMessage are kept
     * per callback.
     */
    private ApiCallback createLoginCallback2(final String requestType, final String requestUrl) {
        return new ApiCallback() {
            public String accountStatus = null;
            public boolean accountActive = false;
            public String errorMessage = null;

            @Override
            public void onResponse(String json) {
                String str = json;
                // A null body leaves errorMessage null, so onSuccess takes the success path and
                // applies the default profile.
                if (str != null) {
                    try {
                        JSONObject jSONObject = new JSONObject(str);
                        if (jSONObject.has("user_info")) {
                            JSONObject jSONObject2 = jSONObject.getJSONObject("user_info");
                            if (jSONObject2.has("status")) {
                                XstreamUserInfoModel xstreamUserInfoModel = new XstreamUserInfoModel();
                                if (jSONObject2.has("username")) {
                                    xstreamUserInfoModel.setUser_name(jSONObject2.getString("username"));
                                }
                                // Status is recorded only when it is a JSON string; any other type
                                // leaves accountStatus at null.
                                if (jSONObject2.has("status") && (jSONObject2.get("status") instanceof String)) {
                                    accountStatus = jSONObject2.getString("status");
                                    xstreamUserInfoModel.setAccount_status(jSONObject2.getString("status"));
                                }
                                // Only a string exp_date is used, and getLong parses it, so
                                // "86400" gives 86400L. A non-numeric string throws JSONException
                                // and ends in the unknown-error message.
                                if (jSONObject2.has("exp_date") && (jSONObject2.get("exp_date") instanceof String)) {
                                    setLastDnsRefreshTime(XstreamAutoLoginFragment.this,jSONObject2.getLong("exp_date"));
                                    xstreamUserInfoModel.setExpiry_date(jSONObject2.getString("exp_date"));
                                }
                                if (jSONObject2.has("is_trial")) {
                                    String isTrial = jSONObject2.getString("is_trial");
                                    // Any value other than "0" (ignoring case) counts as a trial:
                                    // "1" gives "Yes", and a numeric 0 read through getString
                                    // gives "No".
                                    if (isTrial == null || !isTrial.equalsIgnoreCase("0")) {
                                        xstreamUserInfoModel.setIs_trial("Yes");
                                    } else {
                                        xstreamUserInfoModel.setIs_trial("No");
                                    }
                                }
                                if (jSONObject2.has("active_cons")) {
                                    xstreamUserInfoModel.setActive_connection(jSONObject2.getString("active_cons"));
                                }
                                if (jSONObject2.has("created_at")) {
                                    xstreamUserInfoModel.setCreated_at(jSONObject2.getString("created_at"));
                                }
                                if (jSONObject2.has("max_connections")) {
                                    xstreamUserInfoModel.setMax_connection(jSONObject2.getString("max_connections"));
                                }
                                if (!jSONObject2.has("allowed_output_formats") || !(jSONObject2.get("allowed_output_formats") instanceof JSONArray)) {
                                } else {
                                    ArrayList<String> xstreamUserAllowedOutputFormatsModel = new ArrayList<>();
                                    JSONArray jSONArray = jSONObject2.getJSONArray("allowed_output_formats");
                                    for (int i = 0; i < jSONArray.length(); i++) {
                                        String token = String.valueOf(jSONArray.get(i));
                                        // rtmp entries are left out, ignoring case.
                                        if (!token.equalsIgnoreCase("rtmp")) {
                                            xstreamUserAllowedOutputFormatsModel.add(token);
                                        }
                                    }
                                }
                                if (jSONObject.has("server_info")) {
                                    JSONObject jSONObject3 = jSONObject.getJSONObject("server_info");
                                    if (jSONObject3.has("timezone")) {
                                        setSelectedServerName(XstreamAutoLoginFragment.this, jSONObject3.getString("timezone"));
                                        xstreamUserInfoModel.setTimezone(jSONObject3.getString("timezone"));
                                    }
                                    if (jSONObject3.has("url")) {
                                        xstreamUserInfoModel.setUrl(jSONObject3.getString("url"));
                                    }
                                    if (jSONObject3.has("port")) {
                                        xstreamUserInfoModel.setPort(jSONObject3.getString("port"));
                                    }
                                    if (jSONObject3.has("https_port")) {
                                        xstreamUserInfoModel.setHttps_port(jSONObject3.getString("https_port"));
                                    }
                                    if (jSONObject3.has("server_protocol")) {
                                        xstreamUserInfoModel.setServer_protocol(jSONObject3.getString("server_protocol"));
                                    }
                                    if (jSONObject3.has("rtmp_port")) {
                                        xstreamUserInfoModel.setRtmp_port(jSONObject3.getString("rtmp_port"));
                                    }
                                    if (jSONObject3.has("timestamp_now")) {
                                        xstreamUserInfoModel.setTimestamp_now(jSONObject3.getString("timestamp_now"));
                                    }
                                    if (jSONObject3.has("time_now")) {
                                        xstreamUserInfoModel.setTime_now(jSONObject3.getString("time_now"));
                                    }
                                }
                                if (accountStatus.equalsIgnoreCase("Active")) {
                                    UtilMethods.logDebug("XstreamAutoLoginFrag"+"portal_url", String.valueOf(requestType));
                                    accountActive = true;

                                    // In multi-profile auto-login, when the server list is
                                    // selected, every stored connection is saved again with
                                    // setConnectionAdd(..., false) before the new login is
                                    // written.
                                    if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                        if (getDnsSelectLayout(XstreamAutoLoginFragment.this).isSelected()) {
                                            List<ConnectionInfoModel> connectionsList = AppDatabase.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).getConnectionList();
                                            if (connectionsList != null && !connectionsList.isEmpty()) {
                                                for (ConnectionInfoModel connectionInfoModel : connectionsList) {
                                                    AppDatabase.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).setConnectionAdd(connectionInfoModel, false);
                                                }
                                            }
                                        }
                                    }

                                    // For a locked connection on a wildcard URL, the existing
                                    // default profile is updated in place with the resolved URL
                                    // and the typed subdomain. A new connection row is still
                                    // inserted to own the user info, but it is not made the
                                    // selection.
                                    if(isConnectionLocked(XstreamAutoLoginFragment.this) &&
                                            isWildcardUrl(XstreamAutoLoginFragment.this) && getDefaultLoginProfile(XstreamAutoLoginFragment.this) != null){
                                        getDefaultLoginProfile(XstreamAutoLoginFragment.this).setResolvebeforedomain(requestUrl);
                                        getDefaultLoginProfile(XstreamAutoLoginFragment.this).setSubDomainUrl(getSubDomainInput(XstreamAutoLoginFragment.this).getText().toString());
                                        Log.e("XstreamAutoLoginFrag", "parseJson: currentlySelectedConnectionModel:"+getDefaultLoginProfile(XstreamAutoLoginFragment.this) );
                                        AppDatabase.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).updateConnectionSubDomain(getDefaultLoginProfile(XstreamAutoLoginFragment.this));
                                        long connectionId = AppDatabase.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).insertConnectionSimple(getXstreamName(XstreamAutoLoginFragment.this), UtilMethods.getProviderId(requestType));
                                        xstreamUserInfoModel.setConnection_id(connectionId);
                                        AppDatabase.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).saveXstreamUser(xstreamUserInfoModel);
                                    }else{
                                        // Otherwise a fresh connection is stored. The user info is
                                        // saved under the new row id, and the model receives that
                                        // same id.
                                        ConnectionInfoModel connectionInfoModel = buildConnectionInfo(XstreamAutoLoginFragment.this, requestType, requestUrl);

                                        long connectionId = AppDatabase.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).insertConnectionSimple(getXstreamName(XstreamAutoLoginFragment.this), UtilMethods.getProviderId(requestType));
                                        Log.e("XstreamAutoLoginFrag", "parseJson: connectionId:"+ connectionId);
                                        xstreamUserInfoModel.setConnection_id(connectionId);
                                        AppDatabase.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).saveXstreamUser(xstreamUserInfoModel);
                                        connectionInfoModel.setUid(connectionId);

                                        // The new connection is selected only when there is no
                                        // default profile yet; an existing default is kept and is
                                        // the profile applied in onSuccess.
                                        if(getDefaultLoginProfile(XstreamAutoLoginFragment.this) == null) {
                                            setSelectedConnection(XstreamAutoLoginFragment.this, connectionInfoModel);
                                        }
                                    }
                                } else {
                                    // An inactive account does not set isLegalShown, so onSuccess
                                    // skips the fallback and shows the form or moves to the next
                                    // server.
                                    errorMessage = getCustomLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);
                                }
                            } else {
                                // Reply without a status: flag it for the one-time fallback
                                // through currentUrl.
                                isLegalShown = true;
                                errorMessage = getCustomLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_unknown);
                            }
                        } else {
                            // Reply without user_info: flag it for the one-time fallback through
                            // currentUrl.
                            isLegalShown = true;
                            errorMessage = getCustomLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_unknown);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure sets an error but no fallback flag, so onSuccess shows
                        // the form or moves to the next server.
                        errorMessage = getCustomLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_unknown);
                    }
                }
            }


            @Override
            public RequestBody getRequestBody() {
                // Credentials are sent as multipart form fields named username and password.
                return new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("username", getXstreamUserName(XstreamAutoLoginFragment.this))
                        .addFormDataPart("password", getLastDnsName(XstreamAutoLoginFragment.this))
                        .build();
            }


            @Override
            public HashMap<String, String> getHeaders() {
                // No extra headers are sent with this request.
                return null;
            }

            @Override
            public void onStream(@annotations.NullnessHint InputStream stream) {

            }

            @Override
            public void onSuccess() {
                // The try block only guards the debug log, so a failure in toString cannot stop
                // the login flow.
                try {
                    if (getDefaultLoginProfile(XstreamAutoLoginFragment.this) != null) {
                        Log.e("XstreamAutoLoginFrag", "onSuccess: currentlySelectedConnectionModel:" + getDefaultLoginProfile(XstreamAutoLoginFragment.this).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.logDebug("XstreamAutoLoginFrag"+"onSuccess", "onSuccess");
                UtilMethods.logDebug("XstreamAutoLoginFrag"+"json_error", String.valueOf(errorMessage));
                // errorMessage stays null only for an active account or a null body.
                if (errorMessage == null) {
                    UtilMethods.logDebug("XstreamAutoLoginFrag"+"currentlySelectedConnectionModel", String.valueOf(getDefaultLoginProfile(XstreamAutoLoginFragment.this)));
                    getTracker(XstreamAutoLoginFragment.this).track("Xstream");
                    callApplyProfile(XstreamAutoLoginFragment.this, getDefaultLoginProfile(XstreamAutoLoginFragment.this));
                } else {
                    // Retry once through the fallback URL before giving up on this server
                    if (isLegalShown && !loginInProgress) {
                        // Retry only when parseResponse flagged a malformed reply (missing
                        // user_info or status), and only while no fallback is already running.
                        // loginInProgress is static, so the guard holds across every instance of
                        // this fragment.
                        isLegalShown = false;
                        loginInProgress = true;
                        // Clear this callback's error before the fallback so it does not carry
                        // over.
                        errorMessage = null;
                        // LinkedHashMap keeps username ahead of password in the built query
                        // string.
                        HashMap<String, String> params = new LinkedHashMap<>();
                        params.put("username", getXstreamUserName(XstreamAutoLoginFragment.this));
                        params.put("password", getLastDnsName(XstreamAutoLoginFragment.this));

                        // The fallback reply is handled by the createPlayerApiTask callback, not
                        // by this one, so this callback's state no longer matters once this
                        // request is sent.
                        ApiRequestTask apiRequestTask = new ApiRequestTask(getCustomLoginActivity(XstreamAutoLoginFragment.this), 11011,
                                UtilMethods.buildUrl(currentUrl, params),
                                null,
                                createPlayerApiTask(XstreamAutoLoginFragment.this, requestType, requestUrl));
                        apiRequestTask.execute2();
                        return;
                    }

                    // With server selection enabled the list is not rotated; the form comes back
                    // with the parse error.
                    if (isServerSelectEnabled(XstreamAutoLoginFragment.this)) {
                        getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(getCustomLoginActivity(XstreamAutoLoginFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                        errorMessage = null;
                    } else {
                        // Move on to the next server; stop once all of them were tried
                        loginInProgress = false;
                        // Advance to the next server. getSelectedPosition is the total server
                        // count, so with 3 servers a failure on index 2 gives 3, which equals the
                        // count and wraps back to 0.
                        setDnsIndex(XstreamAutoLoginFragment.this, getSelectedServerIndex(XstreamAutoLoginFragment.this) + 1);
                        UtilMethods.logDebug( "XstreamAutoLoginFrag"+"current_dns_number", String.valueOf(getSelectedServerIndex(XstreamAutoLoginFragment.this)));
                        UtilMethods.logDebug( "XstreamAutoLoginFrag"+"total_dns_count", String.valueOf(getSelectedPosition(XstreamAutoLoginFragment.this)));
                        // Every server failed: reset to the first one and show the form with the
                        // last error.
                        if (getSelectedServerIndex(XstreamAutoLoginFragment.this) == getSelectedPosition(XstreamAutoLoginFragment.this)) {
                            setDnsIndex(XstreamAutoLoginFragment.this, 0);
                            getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                            Toast.makeText(getCustomLoginActivity(XstreamAutoLoginFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                            errorMessage = null;
                        } else {
                            // Try the next server by loading its profile again.
                            callLoadDefaultProfile(XstreamAutoLoginFragment.this);
                        }
                    }
                }
            }

            @Override
            public void onStart() {

                getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                // Focus is requested only when the progress view first becomes visible, not on
                // every finish.
                if (getLoginProgress(XstreamAutoLoginFragment.this).getVisibility() != View.VISIBLE) {
                    getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginFragment.this).requestFocus();
                }
            }

            @Override
            public void onError(String msg, int errorCode) {
                Log.e("XstreamAutoLoginFrag", "onError:error: " + msg);
                Log.e("XstreamAutoLoginFrag", "onError: errorcode:" + errorCode);
                UtilMethods.logDebug("XstreamAutoLoginFrag"+"onSuccess", "onError");
                UtilMethods.logDebug("XstreamAutoLoginFrag"+"error", String.valueOf(msg));
                // Error codes 5 and 0 get one retry through currentUrl. isLegalShown is a fragment
                // field set before the request, so later errors skip the retry and go straight to
                // the form or to the next server.
                if (errorCode == 5 || errorCode == 0) {
                    if (!isLegalShown) {
                        // The fallback runs only when currentUrl is set; its initial empty value
                        // turns it off.
                        if (currentUrl!=null && !currentUrl.equalsIgnoreCase("")){
                            isLegalShown = true;

                            HashMap<String, String> params = new LinkedHashMap<>();
                            params.put("username", getXstreamUserName(XstreamAutoLoginFragment.this));
                            params.put("password", getLastDnsName(XstreamAutoLoginFragment.this));

                            ApiRequestTask apiRequestTask = new ApiRequestTask(
                                    getCustomLoginActivity(XstreamAutoLoginFragment.this),
                                    11011,
                                    UtilMethods.buildUrl(currentUrl, params),
                                    null,
                                    createPlayerApiTask(XstreamAutoLoginFragment.this, requestType, requestUrl)
                            );
                            apiRequestTask.execute2();
                            return;
                        }
                    }
                }

                // Here the message comes from the network layer, not from parsing.
                if (isServerSelectEnabled(XstreamAutoLoginFragment.this)) {
                    getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                    Toast.makeText(getCustomLoginActivity(XstreamAutoLoginFragment.this), msg, Toast.LENGTH_LONG).show();
                } else {
                    setDnsIndex(XstreamAutoLoginFragment.this, getSelectedServerIndex(XstreamAutoLoginFragment.this) + 1);
                    UtilMethods.logDebug("XstreamAutoLoginFrag"+"current_dns_number", String.valueOf(getSelectedServerIndex(XstreamAutoLoginFragment.this)));
                    UtilMethods.logDebug("XstreamAutoLoginFrag"+"total_dns_count", String.valueOf(getSelectedPosition(XstreamAutoLoginFragment.this)));
                    // Every server failed: reset to the first one and show the form with the
                    // network message.
                    if (getSelectedServerIndex(XstreamAutoLoginFragment.this) == getSelectedPosition(XstreamAutoLoginFragment.this)) {
                        setDnsIndex(XstreamAutoLoginFragment.this, 0);
                        getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(getCustomLoginActivity(XstreamAutoLoginFragment.this), msg, Toast.LENGTH_LONG).show();

                    } else {
                        callLoadDefaultProfile(XstreamAutoLoginFragment.this);
                    }
                }
            }
        };
    }
}
