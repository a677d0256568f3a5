package com.zalnotec.androidx.videoplayer.fragments.logins;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.quavetia.networking.ApiRequestTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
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

import annotations.NonNullArg;
import callbacks.ApiCallback;

public class XstreamAutoLoginFragment extends Fragment implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance of this fragment. It guards the fallback retry in
     * onSuccess.
     */
    public static boolean loginInProgress;

    /**
     * Static fallback login URL. An empty value disables the retry in onError.
     */
    public static String currentUrl = "";
    public FrameLayout vpnButton2;
    public LinearLayout checkboxLayout;
    public boolean autoLoginEnabled = true;
    /**
     * True while a fallback attempt is due or under way. It is set by parseResponse and onError
     * and cleared when the retry starts from onSuccess.
     */
    public boolean useFallbackUrl = false;

    /**
     * Builds the callback for one login attempt against portalUrl. Each callback keeps its own
     * error and status between parseResponse and onSuccess.
     */
    public final ApiCallback createLoginCallback(final String portalUrl, final String portalName) {
        return new ApiCallback() {
            public String jsonError = null;
            public String jsonAccountStatus = null;
            public boolean jsonStatus = false;

            @Override
            public void onSuccess() {

                try {

                    // Logging only. The try keeps a failure while building this log line from
                    // stopping the login flow below.
                    if (XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this) != null) {

                        Log.e("XstreamAutoLoginFrag", "check_default_AccountStatusMethod onSuccess: currentlySelectedConnectionModel:"
                                + XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this).toString());

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                UtilMethods.printLog("XstreamAutoLoginFragonSuccess", "onSuccess");
                UtilMethods.printLog("XstreamAutoLoginFragjson_error", String.valueOf(jsonError));

                // jsonError is filled only by parseResponse. If json is null or fails to parse, it
                // stays null and this success path runs.
                if (jsonError == null) {

                    UtilMethods.printLog("XstreamAutoLoginFragcurrentlySelectedConnectionModel",
                            String.valueOf(XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this)));

                    XstreamAutoLoginFragment.callApplyProfile(XstreamAutoLoginFragment.this,
                            XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this));

                } else {
                    // Retry once against the fallback url
                    if (XstreamAutoLoginFragment.this.useFallbackUrl && !XstreamAutoLoginFragment.loginInProgress) {
                        // Mark the retry as started and clear the flag before sending it, so this
                        // callback cannot start a second fallback request. loginInProgress is
                        // static and is set back to false only in the DNS-advance branch below.
                        XstreamAutoLoginFragment.loginInProgress = true;
                        XstreamAutoLoginFragment.this.useFallbackUrl = false;

                        jsonError = null;

                        HashMap<String, String> dataMap = new LinkedHashMap<>();
                        dataMap.put("username", XstreamAutoLoginFragment.getXstreamUserName(XstreamAutoLoginFragment.this));
                        dataMap.put("password", XstreamAutoLoginFragment.getXstreamPassword(XstreamAutoLoginFragment.this));
                        new ApiRequestTask(XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this), 11011,
                                UtilMethods.buildUrlWithParams(XstreamAutoLoginFragment.currentUrl, dataMap), null,
                                XstreamAutoLoginFragment.callCreateSessionRequest(XstreamAutoLoginFragment.this, portalUrl, portalName))
                                .execute();

                    } else {
                        // When server select is enabled, the failure is shown to the user, and no
                        // other DNS is tried.
                        if (XstreamAutoLoginFragment.isServerSelectEnabled(XstreamAutoLoginFragment.this)) {

                            XstreamAutoLoginFragment.getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);

                            XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);

                            XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                            Toast.makeText(XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this),
                                    jsonError, Toast.LENGTH_LONG).show();


                            // In multi-profile auto-login, the DNS loading state is set back on
                            // before the user is returned to the form.
                            if (LoginPortalFragment.isMultiProfileAutoLogin(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                XstreamAutoLoginFragment.setDnsLoading(XstreamAutoLoginFragment.this, true);
                            }

                            // Clear the error after showing it, so a later onSuccess on this same
                            // callback does not see a stale message.
                            jsonError = null;

                        } else {
                            XstreamAutoLoginFragment.loginInProgress = false;

                            // Move on to the next DNS
                            int currentServerIndex = XstreamAutoLoginFragment.getSelectedServerIndex(XstreamAutoLoginFragment.this) + 1;
                            XstreamAutoLoginFragment.setDnsIndex(XstreamAutoLoginFragment.this, currentServerIndex);
                            UtilMethods.printLog("XstreamAutoLoginFragcurrent_dns_number",
                                    String.valueOf(XstreamAutoLoginFragment.getSelectedServerIndex(XstreamAutoLoginFragment.this)));
                            UtilMethods.printLog("XstreamAutoLoginFragtotal_dns_count",
                                    String.valueOf(XstreamAutoLoginFragment.getTotalDnsCount(XstreamAutoLoginFragment.this)));
                            if (XstreamAutoLoginFragment.getSelectedServerIndex(XstreamAutoLoginFragment.this)
                                    == XstreamAutoLoginFragment.getTotalDnsCount(XstreamAutoLoginFragment.this)) {

                                XstreamAutoLoginFragment.setDnsIndex(XstreamAutoLoginFragment.this, 0);

                                XstreamAutoLoginFragment.getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);

                                XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);

                                XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).requestFocus();

                                Toast.makeText(XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this),
                                        jsonError, Toast.LENGTH_LONG).show();
                                jsonError = null;

                                // The DNS list is exhausted: restore the form, show the last
                                // error, then clear it.
                                if (LoginPortalFragment.isMultiProfileAutoLogin(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                    XstreamAutoLoginFragment.setDnsLoading(XstreamAutoLoginFragment.this, true);
                                }

                            } else {


                                if (LoginPortalFragment.isMultiProfileAutoLogin(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                    XstreamAutoLoginFragment.setDnsLoading(XstreamAutoLoginFragment.this, true);
                                }

                                // Not all DNS entries have been tried, so load the profile at the
                                // new index and try again.
                                XstreamAutoLoginFragment.callLoadDefaultProfile(XstreamAutoLoginFragment.this);
                            }
                        }
                    }
                }
            }

            @Override
            public void onResponse(String json) {


                // A null body leaves every field untouched, so onSuccess treats the call as
                // successful.
                if (json != null) {
                    try {
                        // A JSONException anywhere in this block is only printed. Fields already
                        // parsed stay set, and jsonError keeps whatever value it had.
                        JSONObject obj = new JSONObject(json);
                        if (obj.has("user_info")) {
                            JSONObject user_info = obj.getJSONObject("user_info");
                            if (user_info.has("status")) {
                                XstreamUserInfoModel info = new XstreamUserInfoModel();
                                if (user_info.has("username")) {
                                    info.setUser_name(user_info.getString("username"));
                                }
                                if (user_info.has("status") && user_info.get("status") instanceof String) {
                                    jsonAccountStatus = user_info.getString("status");
                                    info.setAccount_status(user_info.getString("status"));
                                }
                                // exp_date is read only when it arrives as a string. getLong
                                // parses that string, and a non-numeric value throws into the
                                // catch below, which ends parsing with jsonError unchanged.
                                if (user_info.has("exp_date") && user_info.get("exp_date") instanceof String) {
                                    XstreamAutoLoginFragment.setExpiryDate(XstreamAutoLoginFragment.this,
                                            user_info.getLong("exp_date"));
                                    info.setExpiry_date(user_info.getString("exp_date"));
                                }
                                if (user_info.has("is_trial")) {
                                    String isTrial = user_info.getString("is_trial");
                                    // Only the exact value "0" (any case) counts as not a trial.
                                    // Any other value, including "1" or an empty string, is stored
                                    // as "Yes".
                                    if (isTrial != null && isTrial.equalsIgnoreCase("0")) {
                                        info.setIs_trial("No");
                                    } else {
                                        info.setIs_trial("Yes");
                                    }
                                }
                                if (user_info.has("active_cons")) {
                                    info.setActive_connection(user_info.getString("active_cons"));
                                }
                                if (user_info.has("created_at")) {
                                    info.setCreated_at(user_info.getString("created_at"));
                                }
                                if (user_info.has("max_connections")) {
                                    info.setMax_connection(user_info.getString("max_connections"));
                                }
                                if (user_info.has("allowed_output_formats") && user_info.get("allowed_output_formats") instanceof JSONArray) {
                                    ArrayList<String> allowed_output_formats_list = new ArrayList<>();
                                    JSONArray allowed_output_formats = user_info.getJSONArray("allowed_output_formats");
                                    for (int i = 0; i < allowed_output_formats.length(); i++) {
                                        String temp = String.valueOf(allowed_output_formats.get(i));
                                        if (!temp.equalsIgnoreCase("rtmp")) {
                                            allowed_output_formats_list.add(temp);
                                        }
                                    }
                                }
                                if (obj.has("server_info")) {
                                    JSONObject server_info = obj.getJSONObject("server_info");
                                    // The server timezone is stored on the fragment as well as on
                                    // the saved user info.
                                    if (server_info.has("timezone")) {
                                        XstreamAutoLoginFragment.setTimezone(XstreamAutoLoginFragment.this,
                                                server_info.getString("timezone"));
                                        info.setTimezone(server_info.getString("timezone"));
                                    }
                                    if (server_info.has("url")) {
                                        info.setUrl(server_info.getString("url"));
                                    }
                                    if (server_info.has("port")) {
                                        info.setPort(server_info.getString("port"));
                                    }
                                    if (server_info.has("https_port")) {
                                        info.setHttps_port(server_info.getString("https_port"));
                                    }
                                    if (server_info.has("server_protocol")) {
                                        info.setServer_protocol(server_info.getString("server_protocol"));
                                    }
                                    if (server_info.has("rtmp_port")) {
                                        info.setRtmp_port(server_info.getString("rtmp_port"));
                                    }
                                    if (server_info.has("timestamp_now")) {
                                        info.setTimestamp_now(server_info.getString("timestamp_now"));
                                    }
                                    if (server_info.has("time_now")) {
                                        info.setTime_now(server_info.getString("time_now"));
                                    }
                                }
                                // Only an "Active" status, compared case-insensitively, saves the
                                // user. Any other status becomes the "no longer active" error.
                                if (jsonAccountStatus.equalsIgnoreCase("Active")) {

                                    UtilMethods.printLog("XstreamAutoLoginFragportal_url", String.valueOf(portalUrl));

                                    jsonStatus = true;

                                    if (LoginPortalFragment.isMultiProfileAutoLogin(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {

                                        // In multi-profile auto-login with the DNS select layout
                                        // selected, every stored connection is marked as not added
                                        // before the user info is saved.
                                        if (XstreamAutoLoginFragment.getDnsSelectLayout(XstreamAutoLoginFragment.this).isSelected()) {

                                            List<ConnectionInfoModel> connectionInfoModels =
                                                    AppDatabase.initInstance(XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this))
                                                            .getConnectionList();
                                            if (connectionInfoModels != null && !connectionInfoModels.isEmpty()) {
                                                for (ConnectionInfoModel infoModel
                                                        : connectionInfoModels) {
                                                    AppDatabase.initInstance(XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this))
                                                            .setConnectionAdd(infoModel, false);
                                                }
                                            }
                                        }
                                    }

                                    // The saved user info is linked to the default login profile
                                    // by its uid, so that profile must be non-null here.
                                    info.setConnection_id(XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this).getUid());

                                    AppDatabase.initInstance(XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this))
                                            .saveXstreamUser(info);

                                } else {
                                    // An inactive account does not set useFallbackUrl. onSuccess
                                    // therefore skips the retry and goes straight to the
                                    // server-select or DNS-advance handling.
                                    jsonError = XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this)
                                            .getString(com.bigsmoke.main.player.R.string.str_error_account_no_longer_active);
                                }

                            } else {
                                // Setting useFallbackUrl with an error is what makes onSuccess
                                // retry once against currentUrl instead of moving to the next DNS.
                                XstreamAutoLoginFragment.this.useFallbackUrl = true;
                                jsonError = XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this)
                                        .getString(com.bigsmoke.main.player.R.string.str_error_unknown);
                            }
                        } else {

                            // With no user_info at all, the response takes the same path as a
                            // missing status: one fallback retry, then the generic error.
                            XstreamAutoLoginFragment.this.useFallbackUrl = true;
                            jsonError = XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this)
                                    .getString(com.bigsmoke.main.player.R.string.str_error_unknown);

                        }


                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            // Left empty, because this callback reads the response only through parseResponse.
            @Override
            public void onStream(@NonNullArg InputStream responseStream) {

            }

            @Override
            public RequestBody getRequestBody() {
                // The first login attempt posts the credentials as multipart form data. The
                // fallback retries put them in the URL instead.
                return new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("username", XstreamAutoLoginFragment.getXstreamUserName(XstreamAutoLoginFragment.this))
                        .addFormDataPart("password", XstreamAutoLoginFragment.getXstreamPassword(XstreamAutoLoginFragment.this))
                        .build();
            }

            @Override
            public void onError(String error, int errorCode) {

                UtilMethods.printLog("XstreamAutoLoginFragonSuccess", "onError");
                UtilMethods.printLog("XstreamAutoLoginFragerror", String.valueOf(error));

                // On connection errors, retry once against the fallback url if one is set
                if (
                        (errorCode == 5 || errorCode == 0) && !XstreamAutoLoginFragment.this.useFallbackUrl &&
                                XstreamAutoLoginFragment.currentUrl != null && !XstreamAutoLoginFragment.currentUrl.equalsIgnoreCase("")
                ) {
                    XstreamAutoLoginFragment.this.useFallbackUrl = true;

                    // A LinkedHashMap keeps username before password in the query string that
                    // buildUrlWithParams creates. The first attempt sends the same values as
                    // multipart form fields instead.
                    HashMap<String, String> dataMap = new LinkedHashMap<>();
                    dataMap.put("username", XstreamAutoLoginFragment.getXstreamUserName(XstreamAutoLoginFragment.this));
                    dataMap.put("password", XstreamAutoLoginFragment.getXstreamPassword(XstreamAutoLoginFragment.this));
                    new ApiRequestTask(XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this), 11011,
                            UtilMethods.buildUrlWithParams(XstreamAutoLoginFragment.currentUrl, dataMap), null,
                            XstreamAutoLoginFragment.callCreateSessionRequest(XstreamAutoLoginFragment.this, portalUrl, portalName))
                            .execute();
                } else {
                    // With server select enabled, the error is shown on the restored login form
                    // and the DNS index is left as it is.
                    if (XstreamAutoLoginFragment.isServerSelectEnabled(XstreamAutoLoginFragment.this)) {

                        XstreamAutoLoginFragment.getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);

                        XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);

                        XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this),
                                error, Toast.LENGTH_LONG).show();

                        if (LoginPortalFragment.isMultiProfileAutoLogin(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                            XstreamAutoLoginFragment.setDnsLoading(XstreamAutoLoginFragment.this, true);
                        }

                    } else {

                        // Same DNS cycling as in onSuccess: step forward, then wrap to 0 and show
                        // the form once the index reaches the total count.
                        int currentServerIndex = XstreamAutoLoginFragment.getSelectedServerIndex(XstreamAutoLoginFragment.this) + 1;
                        XstreamAutoLoginFragment.setDnsIndex(XstreamAutoLoginFragment.this, currentServerIndex);
                        UtilMethods.printLog("XstreamAutoLoginFragcurrent_dns_number",
                                String.valueOf(XstreamAutoLoginFragment.getSelectedServerIndex(XstreamAutoLoginFragment.this)));
                        UtilMethods.printLog("XstreamAutoLoginFragtotal_dns_count",
                                String.valueOf(XstreamAutoLoginFragment.getTotalDnsCount(XstreamAutoLoginFragment.this)));
                        if (XstreamAutoLoginFragment.getSelectedServerIndex(XstreamAutoLoginFragment.this)
                                == XstreamAutoLoginFragment.getTotalDnsCount(XstreamAutoLoginFragment.this)) {
                            XstreamAutoLoginFragment.setDnsIndex(XstreamAutoLoginFragment.this, 0);

                            XstreamAutoLoginFragment.getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);

                            XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);

                            XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).requestFocus();

                            Toast.makeText(XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this),
                                    error, Toast.LENGTH_LONG).show();

                            if (LoginPortalFragment.isMultiProfileAutoLogin(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                XstreamAutoLoginFragment.setDnsLoading(XstreamAutoLoginFragment.this, true);
                            }
                        } else {

                            if (LoginPortalFragment.isMultiProfileAutoLogin(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                XstreamAutoLoginFragment.setDnsLoading(XstreamAutoLoginFragment.this, true);
                            }

                            // Retry with the profile at the advanced DNS index.
                            XstreamAutoLoginFragment.callLoadDefaultProfile(XstreamAutoLoginFragment.this);
                        }
                    }
                }
            }

            @Override
            public void onStart() {
                Log.e("XstreamAutoLoginFrag", "onPreExecute: check_default_AccountStatusMethod called");

                XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                // Focus is requested only when the progress view first becomes visible, so later
                // requests do not move focus again.
                if (XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).getVisibility() != View.VISIBLE) {
                    XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).requestFocus();
                }
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }
        };
    }

    public final void toggleCheckbox(View view) {
        // The checkbox value is held only in the view's selected state. Toggling it flips that
        // state.
        checkboxLayout.setSelected(!checkboxLayout.isSelected());
    }

    public final void updateVpnButton() {
        // The VPN button is shown only when a remote config exists, VPN is on, and
        // shouldShowVpnButton agrees. Every other case hides it.
        RemoteConfigModel remote = MyApplication.getRemoteConfig();
        if (remote != null) {
            if (remote.isIs_vpn_on()) {
                if (UtilMethods.shouldShowVpnButton(remote)) {
                    vpnButton2.setVisibility(View.VISIBLE);
                    // The click listener is attached only when the button is shown.
                    vpnButton2.setOnClickListener(this::openSettings);
                } else {
                    vpnButton2.setVisibility(View.GONE);
                }
            } else {
                vpnButton2.setVisibility(View.GONE);
            }
        } else {
            vpnButton2.setVisibility(View.GONE);
        }
    }


}
