package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import app.player.PlayerUtils;
import callbacks.ApiCallback;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Auto-login screen for a single profile. It posts the code value to the account endpoint and, on
 * failure, can cycle through the configured DNS entries before showing the error.
 */
public class XstreamAutoLoginSingleProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Static, so it is shared by all instances. It is cleared when a failed attempt moves on to
     * the next DNS.
     */
    public static boolean loginRetryInProgress;
    public String password;
    public CustomLoginActivity activity;
    public FrameLayout frameLayout;
    public ProgressBar loadingBar;
    public String friendlyName;
    public String username;
    public EditText subDomainInput;
    public String dnsId;
    public LinearLayoutCompat footerLayout;
    public long expireDate;
    public String dnsTitle;
    public String epgMode = "Normal";
    public String groupChannelNumbering = "Yes";
    public String extraValue = "";
    public String oneStreamToken = "";
    public boolean b2cAuthEnabled = false;
    public boolean dnsFetched = false;

    /**
     * Runs the database write for the last login playlist on the background task instead of the
     * calling thread.
     */
    @SuppressLint("StaticFieldLeak")
    private void saveConnectionInBackground(final ConnectionInfoModel connectionInfoModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).updateLastLoginPlaylist(connectionInfoModel);
                return null;
            }
        }.execute();
    }

    /**
     * Static accessor that reads the loading bar of the given fragment.
     */
    public static ProgressBar getLoadingBar(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.loadingBar;
    }

    private ApiCallback createAccountCallback(final String url, final String origurl) {
        return new ApiCallback() {
            // Set by onResponse and read by onSuccess, where null means the login succeeded. It is
            // cleared after the error toast so a later pass through this callback is not read as
            // another failure.
            String json_error = null;
            String account_status = null;
            boolean isActivePortal = false;

            @Override
            public void onStart() {
                Log.e("XAutoLoginSinglePrflFrg", "onPreExecute: check_default_AccountStatusMethod called");

                // The progress view only takes focus when it first becomes visible, so later
                // retries through this callback do not request focus again.
                getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                if (getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).getVisibility() != View.VISIBLE) {
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                }
            }

            @Override
            public void onSuccess() {
                try {
                    if (getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) != null) {
                        Log.e("XAutoLoginSinglePrflFrg", "check_default_AccountStatusMethod onSuccess: currentlySelectedConnectionModel:" + getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgonSuccess", "onSuccess");
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgjson_error", String.valueOf(json_error));
                // Success passes the current connection info on to the next step.
                if (json_error == null) {
                    UtilMethods.logDebug("XAutoLoginSinglePrflFrgcurrentlySelectedConnectionModel", String.valueOf(getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this)));
                    invokeGoNext(XstreamAutoLoginSingleProfileFragment.this, getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this));
                }
                else {
                    // With server selection off, a failure moves on to the next DNS. The counter
                    // compared against acts as the number of entries: with 3 entries the index
                    // goes 0→1→2→3, and at 3 it wraps to 0 and the form and error are shown
                    // instead of another attempt.
                    if (!isServerSelectionEnabled(XstreamAutoLoginSingleProfileFragment.this)) {
                        loginRetryInProgress = false;

                        // move on to the next DNS
                        setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) + 1);

                        UtilMethods.logDebug("XAutoLoginSinglePrflFrgcurrent_dns_number", String.valueOf(getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                        UtilMethods.logDebug("XAutoLoginSinglePrflFrgtotal_dns_count", String.valueOf(getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                        // Reset to 0 so the next login round starts from the first DNS again.
                        if (getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) == getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)) {
                            setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 0);
                            getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            loadingBar.setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                            Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), json_error, Toast.LENGTH_LONG).show();
                            json_error = null;
                            if(LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))){
                                setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                            }
                        } else {
                            if(LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))){
                                setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                            }
                            // The index has already been advanced, so the form state is reset for
                            // the next entry.
                            resetFormState(XstreamAutoLoginSingleProfileFragment.this);
                        }
                    } else {
                        // With server selection on there is no rotation: the error is shown at
                        // once for the chosen server.
                        getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        loadingBar.setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                        Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), json_error, Toast.LENGTH_LONG).show();
                        json_error = null;
                        if(LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))){
                            setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                        }
                    }
                }

            }

            @Override
            public void onError(String error, int errorcode) {
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgonSuccess", "onError");
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgerror", String.valueOf(error));
                // Same DNS rotation as the failure branch of onSuccess, but the message comes from
                // the request error and json_error is not touched.
                if (!isServerSelectionEnabled(XstreamAutoLoginSingleProfileFragment.this)) {
                    setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) + 1);
                    UtilMethods.logDebug("XAutoLoginSinglePrflFrgcurrent_dns_number", String.valueOf(getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                    UtilMethods.logDebug("XAutoLoginSinglePrflFrgtotal_dns_count", String.valueOf(getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                    if (getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) == getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)) {
                        setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 0);
                        getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        loadingBar.setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                        Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), error, Toast.LENGTH_LONG).show();
                        if(LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))){
                            setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                        }
                    } else {
                        if(LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))){
                            setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                        }
                        resetFormState(XstreamAutoLoginSingleProfileFragment.this);
                    }

                } else {
                    getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    loadingBar.setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                    Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), error, Toast.LENGTH_LONG).show();
                    if(LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))){
                        setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                // A null response sets no error, so json_error keeps whatever value it already
                // had.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("auth_token")) {
                            String token = jsonObject.getString("auth_token");
                            // getString throws JSONException when "exp" is absent, so a token
                            // without an expiry lands in the catch below.
                            String exp = jsonObject.getString("exp");
                            // With org.json a JSON null comes back from getString as the text
                            // "null", so that case and a missing date both map to -1 (no expiry).
                            if (exp != null && !exp.contains("null")) {
                                long time = UtilMethods.
                                        parseExpiryDate(exp, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'");

                                // Dividing by 1000 stores seconds, matching the seconds comparison
                                // below. For example, 1700000000000 becomes 1700000000.
                                setLastLoginTime(XstreamAutoLoginSingleProfileFragment.this, time / 1000);
                            } else {
                                setLastLoginTime(XstreamAutoLoginSingleProfileFragment.this, -1);
                            }

                            // -1 is never treated as expired. Otherwise the account is rejected
                            // once the expiry is at or before the current time in seconds.
                            if (getLastLoginTime(XstreamAutoLoginSingleProfileFragment.this) != -1 && getLastLoginTime(XstreamAutoLoginSingleProfileFragment.this) <= System.currentTimeMillis() / 1000) {
                                json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(com.bigsmoke.main.player.R.string.str_error_account_no_longer_active);
                            } else {
                                if (!PlayerUtils.isNullOrEmpty(token)) {

                                    // The token is stored on the fragment before the user record
                                    // is built and saved.
                                    setPendingValue(XstreamAutoLoginSingleProfileFragment.this, token);
                                    // Only the token and expiry are taken from the response. The
                                    // other fields get fixed placeholder values.
                                    XstreamUserInfoModel userInfo = new XstreamUserInfoModel();
                                    userInfo.setUser_name(getCodeValue(XstreamAutoLoginSingleProfileFragment.this));
                                    userInfo.setAccount_status("N/A");
                                    userInfo.setIs_trial("No");
                                    userInfo.setActive_connection("1");
                                    userInfo.setCreated_at("N/A");
                                    userInfo.setTimezone("N/A");
                                    userInfo.setUrl(url);
                                    userInfo.setPort("N/A");
                                    userInfo.setHttps_port("N/A");
                                    userInfo.setServer_protocol("N/A");
                                    userInfo.setRtmp_port("N/A");
                                    userInfo.setTimestamp_now("N/A");
                                    userInfo.setTime_now("N/A");

                                    // Saved as a seconds string, or "-1" when the account has no
                                    // expiry.
                                    userInfo.setExpiry_date(String.valueOf(getLastLoginTime(XstreamAutoLoginSingleProfileFragment.this)));

                                    isActivePortal = true;
                                    // In multi-profile auto-login with remember selected, every
                                    // stored connection is passed to setConnectionAdd with false
                                    // before the user is saved.
                                    if(LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                                        if (getRememberLayout(XstreamAutoLoginSingleProfileFragment.this).isSelected()) {
                                            List<ConnectionInfoModel> connectionInfoModelList = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).getConnectionList();
                                            if (connectionInfoModelList != null && !connectionInfoModelList.isEmpty()) {
                                                for (ConnectionInfoModel connectionInfoModel : connectionInfoModelList) {
                                                    AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).setConnectionAdd(connectionInfoModel,false);
                                                }
                                            }
                                        }
                                    }

                                    // The current connection info must already be set here, or
                                    // this dereference throws.
                                    userInfo.setConnection_id(getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).getUid());
                                    AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).saveXstreamUser(userInfo);

                                } else {
                                    json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(com.bigsmoke.main.player.R.string.str_error_account_no_longer_active);
                                }
                            }
                        } else {
                            json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(com.bigsmoke.main.player.R.string.str_error_account_no_longer_active);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public RequestBody getRequestBody() {
                // Form fields are sent as shown: "username" carries the code value and "password"
                // carries the selected domain.
                return new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("username", getCodeValue(XstreamAutoLoginSingleProfileFragment.this))
                        .addFormDataPart("password", getSelectedDomain(XstreamAutoLoginSingleProfileFragment.this))
                        .build();
            }

            @Override
            public void onStream(@NonNull InputStream inputStream) {

            }
        };
    }

    /**
     * Builds a connection from the fragment's fields, persists it through updateConnectionModel
     * and returns the same object. resolveDns is reduced to its domain, while newDns is kept as-is
     * as the resolve-before domain.
     */
    private ConnectionInfoModel buildConnectionInfo(String resolveDns, String newDns) {
        Log.e("XAutoLoginSinglePrflFrg", "addPlaylistToLocalDatabase: called.........portal_url:" + resolveDns);
        Log.e("XAutoLoginSinglePrflFrg", "addPlaylistToLocalDatabase: called.........orgurl:" + newDns);

        ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
        connectionInfoModel.setFriendly_name(friendlyName);

        connectionInfoModel.setDomain_url(UtilMethods.getDomainUrl(resolveDns));
        connectionInfoModel.setUsername(username);
        connectionInfoModel.setPassword(password);

        // b2cAuthEnabled decides both the stored type and the one-stream flag, so the two always
        // agree.
        if(b2cAuthEnabled) {
            connectionInfoModel.setType("onestream");
        } else {
            connectionInfoModel.setType("portal");
        }

        connectionInfoModel.setEpg_mode(epgMode);
        connectionInfoModel.setEpg_offset("0");
        connectionInfoModel.setGroup_channel_numbering(groupChannelNumbering);
        connectionInfoModel.setOnline(false);
        connectionInfoModel.setExpire_date(expireDate);
        connectionInfoModel.setResolvebeforedomain(newDns);
        connectionInfoModel.setIs_main_profile(true);
        connectionInfoModel.setOneStream(b2cAuthEnabled);
        connectionInfoModel.setXstreamTimeZone(extraValue);
        connectionInfoModel.setOneStreamToken(oneStreamToken);
        connectionInfoModel.setXstreamDNSID(dnsId);
        connectionInfoModel.setXstreamDNSTitle(dnsTitle);

        // The sub-domain input is only read when dnsFetched is true. Otherwise an empty string is
        // stored and the input is never touched.
        if (dnsFetched) {
            connectionInfoModel.setSubDomainUrl(subDomainInput.getText().toString());
        } else {
            connectionInfoModel.setSubDomainUrl("");
        }


        // Uses the activity field, which must be set before this runs.
        AppDatabase.initInstance(activity).updateConnectionModel(connectionInfoModel);
        return connectionInfoModel;
    }
}
