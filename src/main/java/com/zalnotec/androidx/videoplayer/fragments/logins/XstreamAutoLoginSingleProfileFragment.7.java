package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import callbacks.ApiCallback;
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

// Handles the login flow: builds the login callback, reads the account status from the server
// reply, and updates the login views. The static accessors called below are declared elsewhere
// in this class.
public class XstreamAutoLoginSingleProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Base URL for the retry request; while empty, onError never retries.
     */
    public static String lastApiUrl = "";

    public boolean dnsLoading = false;
    /**
     * Static, so one retry guard is shared by every instance of this fragment.
     */
    public static boolean dnsCheckRunning;

    public FrameLayout frameLayout;

    private ApiCallback buildLoginTask(final String portalUrl, final String tag) {
        return new ApiCallback() {
            public String errorMessage = null;
            public String accountStatus = null;
            public boolean isPortalActive = false;

            @Override
            public void onStart() {
                Log.e("XAutoLoginSinglePrflFrg", "onPreExecute: check_default_AccountStatusMethod called");
                // Hide the login button during the request; the progress view is shown and focused
                // only if it is not already visible.
                getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                if (getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).getVisibility() != View.VISIBLE) {
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                }
            }

            @Override
            public void onSuccess() {
                // The try guards only the diagnostic log, so a failure there cannot stop the rest
                // of onSuccess.
                try {
                    if (getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) != null)
                        Log.e("XAutoLoginSinglePrflFrg", "check_default_AccountStatusMethod onSuccess: currentlySelectedConnectionModel:" + getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.log("XAutoLoginSinglePrflFrgonSuccess", "onSuccess");
                UtilMethods.log("XAutoLoginSinglePrflFrgjson_error", String.valueOf(errorMessage));
                // errorMessage is the only result onResult passes to this method; null means the
                // reply was parsed as an active account.
                if (errorMessage == null) {
                    UtilMethods.log("XAutoLoginSinglePrflFrgcurrentlySelectedConnectionModel", String.valueOf(getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this)));
                    invokeGoNext(XstreamAutoLoginSingleProfileFragment.this, getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this));
                } else {
                    // Test alternate DNS addresses when the configured one did not work
                    if (dnsLoading && !dnsCheckRunning) {
                        // This retry runs at most once per failed reply: dnsCheckRunning is
                        // static, so it also blocks retries from other instances until the
                        // DNS-advance branch below clears it.
                        dnsCheckRunning = true;
                        dnsLoading = false;
                        // Clear the message before retrying so the new request's outcome is judged
                        // on its own reply rather than this one's error.
                        errorMessage = null;
                        // LinkedHashMap keeps username ahead of password in the built query
                        // string.
                        HashMap<String, String> params = new LinkedHashMap<>();
                        params.put("username", getCodeValue(XstreamAutoLoginSingleProfileFragment.this));
                        params.put("password", getSelectedDomain(XstreamAutoLoginSingleProfileFragment.this));
                        new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), 11011, UtilMethods.buildUrl(lastApiUrl, params), null, createLoginTask(XstreamAutoLoginSingleProfileFragment.this, portalUrl, tag)).executeRequest();
                    } else if (isServerSelectionEnabled(XstreamAutoLoginSingleProfileFragment.this)) {
                        getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoadingProgressBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                        Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                        if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                            setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                        }
                        // Cleared after the toast so a later onSuccess on this callback does not
                        // show the same message again.
                        errorMessage = null;
                    } else {
                        // This is the only place dnsCheckRunning is cleared, which re-arms the
                        // single retry in onSuccess for the next failure.
                        dnsCheckRunning = false;
                        setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) + 1);
                        UtilMethods.log("XAutoLoginSinglePrflFrgcurrent_dns_number", String.valueOf(getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                        UtilMethods.log("XAutoLoginSinglePrflFrgtotal_dns_count", String.valueOf(getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                        // The selected index counts up by one per failure and wraps when it
                        // reaches getDnsIndex; with getDnsIndex at 3, failures move it 0 to 1 to 2
                        // with a form reset each time, and the third brings it to 3, so it goes
                        // back to 0 and the form and error are shown.
                        if (getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) == getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)) {
                            setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 0); //reset dns server count
                            getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoadingProgressBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                            Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                            errorMessage = null;
                            if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                                setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                            }
                        } else {
                            // More DNS entries remain, so the form is reset instead of shown,
                            // leaving the next attempt to use the advanced index.
                            if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                                setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                            }
                            resetFormState(XstreamAutoLoginSingleProfileFragment.this);
                        }
                    }
                }
            }

            @Override
            public void onResponse(String result) {
                try {
                    if (result != null) {
                        JSONObject jsonRootObject = new JSONObject(result);
                        if (jsonRootObject.has("user_info")) {
                            JSONObject jsonObjectUserInfo = jsonRootObject.getJSONObject("user_info");
                            if (jsonObjectUserInfo.has("status")) {
                                XstreamUserInfoModel xstreamUserInfoModel = new XstreamUserInfoModel();
                                if (jsonObjectUserInfo.has("username")) {
                                    xstreamUserInfoModel.setUser_name(jsonObjectUserInfo.getString("username"));
                                }
                                // Only a string status is stored; any other JSON type leaves
                                // accountStatus as it was.
                                if (jsonObjectUserInfo.has("status") && jsonObjectUserInfo.get("status") instanceof String) {
                                    xstreamUserInfoModel.setAccount_status(jsonObjectUserInfo.getString("status"));
                                    accountStatus = jsonObjectUserInfo.getString("status");
                                }

                                // exp_date must be a JSON string; getLong parses its numeric text,
                                // and a non-numeric value throws JSONException, ending the parse
                                // at the catch below.
                                if (jsonObjectUserInfo.has("exp_date") && jsonObjectUserInfo.get("exp_date") instanceof String) {
                                    setLastLoginTime(XstreamAutoLoginSingleProfileFragment.this, jsonObjectUserInfo.getLong("exp_date"));
                                    xstreamUserInfoModel.setExpiry_date(jsonObjectUserInfo.getString("exp_date"));
                                }
                                if (jsonObjectUserInfo.has("is_trial")) {
                                    String isTrial = jsonObjectUserInfo.getString("is_trial");
                                    // Only "0", in any case, maps to "No"; every other value,
                                    // including an empty string, maps to "Yes".
                                    if (isTrial != null && isTrial.equalsIgnoreCase("0"))
                                        xstreamUserInfoModel.setIs_trial("No");
                                    else
                                        xstreamUserInfoModel.setIs_trial("Yes");
                                }
                                if (jsonObjectUserInfo.has("active_cons")) {
                                    xstreamUserInfoModel.setActive_connection(jsonObjectUserInfo.getString("active_cons"));
                                }
                                if (jsonObjectUserInfo.has("created_at")) {
                                    xstreamUserInfoModel.setCreated_at(jsonObjectUserInfo.getString("created_at"));
                                }
                                if (jsonObjectUserInfo.has("max_connections")) {
                                    xstreamUserInfoModel.setMax_connection(jsonObjectUserInfo.getString("max_connections"));
                                }

                                if (jsonObjectUserInfo.has("allowed_output_formats") && jsonObjectUserInfo.get("allowed_output_formats") instanceof JSONArray) {
                                    List<String> arrayListFormatList = new ArrayList<>();
                                    JSONArray jsonArrayFormat = jsonObjectUserInfo.getJSONArray("allowed_output_formats");
                                    for (int i = 0; i < jsonArrayFormat.length(); i++) {
                                        String tmpFormat = String.valueOf(jsonArrayFormat.get(i));
                                        // rtmp entries are left out, compared case-insensitively.
                                        if (!tmpFormat.equalsIgnoreCase("rtmp")) {
                                            arrayListFormatList.add(tmpFormat);
                                        }
                                    }
                                }

                                // server_info is optional; when absent the model keeps its
                                // defaults for these fields.
                                if (jsonRootObject.has("server_info")) {
                                    JSONObject jsonObjectServerInfo = jsonRootObject.getJSONObject("server_info");
                                    if (jsonObjectServerInfo.has("timezone")) {
                                        setExtraValue(XstreamAutoLoginSingleProfileFragment.this, jsonObjectServerInfo.getString("timezone"));
                                        xstreamUserInfoModel.setTimezone(jsonObjectServerInfo.getString("timezone"));
                                    }
                                    if (jsonObjectServerInfo.has("url")) {
                                        xstreamUserInfoModel.setUrl(jsonObjectServerInfo.getString("url"));
                                    }
                                    if (jsonObjectServerInfo.has("port")) {
                                        xstreamUserInfoModel.setPort(jsonObjectServerInfo.getString("port"));
                                    }
                                    if (jsonObjectServerInfo.has("https_port")) {
                                        xstreamUserInfoModel.setHttps_port(jsonObjectServerInfo.getString("https_port"));
                                    }
                                    if (jsonObjectServerInfo.has("server_protocol")) {
                                        xstreamUserInfoModel.setServer_protocol(jsonObjectServerInfo.getString("server_protocol"));
                                    }
                                    if (jsonObjectServerInfo.has("rtmp_port")) {
                                        xstreamUserInfoModel.setRtmp_port(jsonObjectServerInfo.getString("rtmp_port"));
                                    }
                                    if (jsonObjectServerInfo.has("timestamp_now")) {
                                        xstreamUserInfoModel.setTimestamp_now(jsonObjectServerInfo.getString("timestamp_now"));
                                    }
                                    if (jsonObjectServerInfo.has("time_now")) {
                                        xstreamUserInfoModel.setTime_now(jsonObjectServerInfo.getString("time_now"));
                                    }
                                }

                                // The status must read "Active" ignoring case; any other status
                                // becomes the no-longer-active error.
                                if (accountStatus.equalsIgnoreCase("Active")) {
                                    UtilMethods.log("XAutoLoginSinglePrflFrgportal_url", String.valueOf(portalUrl));
                                    isPortalActive = true;


                                    // In multi-profile mode with remember selected, every stored
                                    // connection is passed to setConnectionAdd with false before
                                    // this user is saved.
                                    if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                                        if (getRememberLayout(XstreamAutoLoginSingleProfileFragment.this).isSelected()) {
                                            // Deselect the other profiles, if any
                                            List<ConnectionInfoModel> tempConnectionList = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).getConnectionList();
                                            if (tempConnectionList != null && !tempConnectionList.isEmpty()) {
                                                for (ConnectionInfoModel connectionModel : tempConnectionList) {
                                                    AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).setConnectionAdd(connectionModel, false);
                                                }
                                            }
                                        }
                                    }
                                    // Links the saved user info to the current connection, so
                                    // getConnectionInfo must be non-null at this point.
                                    xstreamUserInfoModel.setConnection_id(getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).getUid());
                                    AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).saveXstreamUser(xstreamUserInfoModel);
                                } else {
                                    errorMessage = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(R.string.str_error_account_no_longer_active);
                                }

                            } else {
                                // A user_info without status counts as an unknown error and flags
                                // the DNS retry for onSuccess.
                                dnsLoading = true;
                                errorMessage = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(R.string.str_error_unknown);
                            }
                        } else {
                            // A reply without user_info is handled the same way as a missing
                            // status.
                            dnsLoading = true;
                            errorMessage = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(R.string.str_error_unknown);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg, int httpCode) {
                UtilMethods.log("XAutoLoginSinglePrflFrgonSuccess", "onError");
                UtilMethods.log("XAutoLoginSinglePrflFrgerror", String.valueOf(errorMsg));
                // If you get an error test another DNS address
                if ((httpCode == 5 || httpCode == 0) && !dnsLoading) {
                    // An empty lastApiUrl means there is no address to retry against, so the
                    // normal error handling runs.
                    if (lastApiUrl != null && !lastApiUrl.equalsIgnoreCase("")) {
                        dnsLoading = true;
                        // Same parameters as the onSuccess retry, built in the same order.
                        HashMap<String, String> params = new LinkedHashMap<>();
                        params.put("username", getCodeValue(XstreamAutoLoginSingleProfileFragment.this));
                        params.put("password", getSelectedDomain(XstreamAutoLoginSingleProfileFragment.this));
                        ApiRequestTask apiRequestTask = new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), 11011, UtilMethods.buildUrl(lastApiUrl, params), null, createLoginTask(XstreamAutoLoginSingleProfileFragment.this, portalUrl, tag));
                        apiRequestTask.executeRequest();
                        // Return so the error views are not shown while the retry is still in
                        // flight.
                        return;
                    }
                }
                // With server selection enabled the user picks the server, so the form comes back
                // at once without stepping through DNS entries.
                if (isServerSelectionEnabled(XstreamAutoLoginSingleProfileFragment.this)) {
                    getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoadingProgressBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                    Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), errorMsg, Toast.LENGTH_LONG).show();
                    if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                        setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                    }
                } else {
                    // Same index cycle as in onSuccess: advance, and once it equals getDnsIndex
                    // wrap to 0 and show the form.
                    setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) + 1);
                    UtilMethods.log("XAutoLoginSinglePrflFrgcurrent_dns_number", String.valueOf(getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                    UtilMethods.log("XAutoLoginSinglePrflFrgtotal_dns_count", String.valueOf(getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                    if (getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) == getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)) {
                        setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 0); //reset dns server count
                        getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoadingProgressBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                        Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), errorMsg, Toast.LENGTH_LONG).show();
                        if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                            setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                        }
                    } else {
                        if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                            setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                        }
                        resetFormState(XstreamAutoLoginSingleProfileFragment.this);
                    }
                }
            }

            @Override
            public RequestBody getRequestBody() {
                // Sends the same username and password values as the query parameters used by the
                // retries.
                return new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("username", getCodeValue(XstreamAutoLoginSingleProfileFragment.this))
                        .addFormDataPart("password", getSelectedDomain(XstreamAutoLoginSingleProfileFragment.this))
                        .build();
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onStream(InputStream stream) {
                // nothing to do
            }
        };
    }
}
