package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import com.bigsmoke.main.player.R;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.ApiCallback;

import annotations.Nullable;

import app.player.PlayerUtils;

/**
 * Login screen that authenticates a stored connection, either through player_api.php or the b2c
 * auth endpoint. On failure it rotates to the next server or returns to the form.
 */
public class XstreamAutoLoginFragment extends Fragment implements
        View.OnClickListener {
    /**
     * Static, so the flag is shared by every instance of this fragment, not kept per screen.
     */
    public static boolean loginInProgress;
    public static String currentUrl = "";

    public ArrayList<DnsModel> dnsList;
    public LinearLayoutCompat dnsPanelLayout;
    public ImageView logoView;
    public EditText subDomainInput;
    public boolean isFirstLoad = true;
    public boolean isB2cAuth = false;
    public boolean isPanelVisible = false;
    public boolean formShown = false;

    /**
     * Hiding the panel also resets formShown and clears the sub-domain input, so a later show
     * starts empty. When show is true, dnsIndex must be a valid index into dnsList.
     */
    public final void showDnsPanel(boolean show, int dnsIndex) {

        dnsPanelLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        isPanelVisible = show;

        if (show) {
            DnsModel selectedDns = dnsList.get(dnsIndex);
            String dnsName = selectedDns.getmUrl();

                // Keeps the text after the first "*"; with no "*", indexOf gives -1 and the whole
                // name is kept. For example, "ab*cd" becomes "cd".
                dnsName = dnsName.substring(dnsName.indexOf("*") + 1);

        } else {
            formShown = false;
            subDomainInput.setText("");
        }
    }

    /**
     * parseResponse records the outcome in json_error, and onSuccess then acts on it. A null
     * json_error means the login went through.
     */
    public final ApiCallback createLoginCallback3(final String baseUrl, final String resolvedDomain) {
        return new ApiCallback() {
            String json_error = null;
            String account_status = null;
            boolean is_auth_success = false;

            @Override
            public void onSuccess() {
                // Handle success
                try {
                    if (getDefaultLoginProfile(XstreamAutoLoginFragment.this) != null)
                        Log.e("XstreamAutoLoginFrag", "onSuccess: currentlySelectedConnectionModel:" + getDefaultLoginProfile(XstreamAutoLoginFragment.this).toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.log("XstreamAutoLoginFragonSuccess", "onSuccess");
                UtilMethods.log("XstreamAutoLoginFragjson_error", String.valueOf(json_error));
                // A null response leaves json_error unset, so that case is handled as success here
                // too.
                if (json_error == null) {
                    UtilMethods.log("XstreamAutoLoginFragcurrentlySelectedConnectionModel", String.valueOf(getDefaultLoginProfile(XstreamAutoLoginFragment.this)));

                    getTracker(XstreamAutoLoginFragment.this).trackEvent("Xstream");
                    callApplyProfile(XstreamAutoLoginFragment.this, getDefaultLoginProfile(XstreamAutoLoginFragment.this));

                } else {
                    if (isServerSelectEnabled(XstreamAutoLoginFragment.this)) {
                        getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(getCustomLoginActivity(XstreamAutoLoginFragment.this), json_error, Toast.LENGTH_LONG).show();
                        // Cleared so a later onSuccess on this same callback does not show the old
                        // error again.
                        json_error = null;

                    } else {
                        loginInProgress = false;
                        // Moves to the next server. When the index equals getSelectedPosition, the
                        // index is reset to 0 and the form comes back. Otherwise the next server
                        // is tried through callLoadDefaultProfile.
                        setDnsIndex(XstreamAutoLoginFragment.this, getSelectedServerIndex(XstreamAutoLoginFragment.this) + 1);
                        UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number", String.valueOf(getSelectedServerIndex(XstreamAutoLoginFragment.this)));
                        UtilMethods.log("XstreamAutoLoginFragtotal_dns_count", String.valueOf(getSelectedPosition(XstreamAutoLoginFragment.this)));

                        if (getSelectedServerIndex(XstreamAutoLoginFragment.this) == getSelectedPosition(XstreamAutoLoginFragment.this)) {
                            setDnsIndex(XstreamAutoLoginFragment.this, 0);
                            getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                            Toast.makeText(getCustomLoginActivity(XstreamAutoLoginFragment.this), json_error, Toast.LENGTH_LONG).show();
                            json_error = null;

                        } else {
                            callLoadDefaultProfile(XstreamAutoLoginFragment.this);
                        }
                    }
                }
            }

            @Override
            public void onResponse(String response) {

                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("auth_token")) {
                            String authToken = jsonObject.getString("auth_token");
                            String expirationTime = jsonObject.getString("exp");
                            // A missing "exp" throws and ends in the unknown-error branch. A JSON
                            // null reaches this check as text containing "null" and is stored as
                            // -1, meaning no expiry.
                            if (expirationTime != null && !expirationTime.contains("null")) {
                                long last_refresh_time = UtilMethods.parseDate(expirationTime, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'");


                                // The parsed time is in milliseconds and is kept in seconds to
                                // match the check below. For example, 1700000000000 is stored as
                                // 1700000000.
                                setLastDnsRefreshTime(XstreamAutoLoginFragment.this, last_refresh_time / 1000);
                            } else {
                                setLastDnsRefreshTime(XstreamAutoLoginFragment.this, -1);

                            }
                            // -1 never counts as expired. Any other value at or before the current
                            // second rejects the account.
                            if (getLastDnsRefreshTime(XstreamAutoLoginFragment.this) != -1 && getLastDnsRefreshTime(XstreamAutoLoginFragment.this) <= System.currentTimeMillis() / 1000) {
                                // show message expired
                                json_error = getCustomLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);
                            } else {
                                if (!PlayerUtils.isNullOrEmpty(authToken)) {

                                    setDnsAddress(XstreamAutoLoginFragment.this, authToken);

                                    XstreamUserInfoModel userInfo = new XstreamUserInfoModel();

                                    // The token response carries only the token and its expiry, so
                                    // the remaining user fields get fixed placeholders.
                                    userInfo.setUser_name(getXstreamUserName(XstreamAutoLoginFragment.this));

                                    userInfo.setAccount_status("N/A");
                                    userInfo.setIs_trial("No");

                                    userInfo.setActive_connection("1");
                                    userInfo.setCreated_at("N/A");
                                    userInfo.setTimezone("N/A");

                                    userInfo.setUrl(baseUrl);
                                    userInfo.setPort("N/A");
                                    userInfo.setHttps_port("N/A");
                                    userInfo.setServer_protocol("N/A");
                                    userInfo.setRtmp_port("N/A");
                                    userInfo.setTimestamp_now("N/A");
                                    userInfo.setTime_now("N/A");
                                    // Stored as seconds since the epoch, or "-1" when the response
                                    // had no expiry.
                                    userInfo.setExpiry_date(String.valueOf(getLastDnsRefreshTime(XstreamAutoLoginFragment.this)));
                                    is_auth_success = true;
                                    if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfigModel(XstreamAutoLoginFragment.this))) {

                                        if (getDnsSelectLayout(XstreamAutoLoginFragment.this).isSelected()) {

                                            // In multi-profile mode with the server-select layout
                                            // selected, every existing connection is passed to
                                            // setConnectionAdd with false before the new one is
                                            // inserted.
                                            List<ConnectionInfoModel> connectionList = PlaylistRepository.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).getConnectionList();
                                            if (connectionList != null && !connectionList.isEmpty())
                                                for (ConnectionInfoModel connectionInfoModel : connectionList)
                                                    PlaylistRepository.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).setConnectionAdd(connectionInfoModel, false);

                                        }

                                    }
                                    ConnectionInfoModel connectionInfo = buildConnectionInfo(XstreamAutoLoginFragment.this, baseUrl, resolvedDomain);
                                    // The insert must come first, because its id is needed for
                                    // both the saved user and the connection model below.
                                    long connectionId = PlaylistRepository.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).insertConnectionSimple(getXstreamName(XstreamAutoLoginFragment.this), UtilMethods.extractDomain(baseUrl));

                                    Log.e("XstreamAutoLoginFrag", "parseJson: connectionId:" + connectionId);

                                    userInfo.setConnection_id(connectionId);
                                    PlaylistRepository.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).saveXstreamUser(userInfo);

                                    connectionInfo.setUid(connectionId);
                                    // An existing default profile is kept; the new connection
                                    // becomes the selection only when none is set.
                                    if (getDefaultLoginProfile(XstreamAutoLoginFragment.this) == null) {

                                        setSelectedConnection(XstreamAutoLoginFragment.this, connectionInfo);

                                    }

                                } else {
                                    // show message expired
                                    json_error = getCustomLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);

                                }
                            }
                        } else {
                            json_error = getCustomLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_unknown);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        json_error = getCustomLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_unknown);
                    }
                }
            }

            @Override
            public void onStream(@qualifiers.NonNull InputStream inputStream) {
            }

            @Override
            public RequestBody getRequestBody() {
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                // Add form-data fields
                builder.addFormDataPart("username", getXstreamUserName(XstreamAutoLoginFragment.this));
                    // The password field is filled from getLastDnsName, not from a typed value.
                    builder.addFormDataPart("password", getLastDnsName(XstreamAutoLoginFragment.this));

                return builder.build();
            }

            @Override
            public void onError(String error, int errorcode) {
                Log.e("XstreamAutoLoginFrag", "onError:error: " + error);
                Log.e("XstreamAutoLoginFrag", "onError: errorcode:" + errorcode);

                UtilMethods.log("XstreamAutoLoginFragonSuccess", "onError");
                UtilMethods.log("XstreamAutoLoginFragerror", String.valueOf(error));
                // Handle error

                if (isServerSelectEnabled(XstreamAutoLoginFragment.this)) {

                    getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                    Toast.makeText(getCustomLoginActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                } else {
                    // Same rotation as in onSuccess: advance the index, and once it equals
                    // getSelectedPosition, reset to 0 and show the form with the error.
                    setDnsIndex(XstreamAutoLoginFragment.this, getSelectedServerIndex(XstreamAutoLoginFragment.this) + 1);
                    UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number", String.valueOf(getSelectedServerIndex(XstreamAutoLoginFragment.this)));
                    UtilMethods.log("XstreamAutoLoginFragtotal_dns_count", String.valueOf(getSelectedPosition(XstreamAutoLoginFragment.this)));

                    if (getSelectedServerIndex(XstreamAutoLoginFragment.this) == getSelectedPosition(XstreamAutoLoginFragment.this)) {
                        setDnsIndex(XstreamAutoLoginFragment.this, 0);
                        getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(getCustomLoginActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                    } else {
                        callLoadDefaultProfile(XstreamAutoLoginFragment.this);
                    }
                }
            }

            @Override
            public void onStart() {
                getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                // Focus is requested only when the progress view was hidden, so a repeated
                // onFinish does not take focus again.
                if (!(getLoginProgress(XstreamAutoLoginFragment.this).getVisibility() == View.VISIBLE)) {
                    getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginFragment.this).requestFocus();
                }
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }
        };
    }

    public final void authenticateConnection(final ConnectionInfoModel model) {

        new BackgroundTask<String, String>() {
            @Override
            public void onResult(@Nullable String s) {
                super.onResult(s);
                // currentUrl always holds the player_api.php form, even when the b2c path is used
                // below.
                String inputString = model.getDomain_url() + "/player_api.php";
                currentUrl = inputString;

                if (isB2cAuth) {
                    inputString = inputString.replace("/player_api.php", "");
                    inputString = inputString + "/play/b2c/v1/auth";

                    new ApiRequestTask(getCustomLoginActivity(XstreamAutoLoginFragment.this), 11111, inputString, null,
                            callCreateSessionCall(XstreamAutoLoginFragment.this, model.getDomain_url(), model.getResolvebeforedomain())).execute();
                } else {
                    new ApiRequestTask(getCustomLoginActivity(XstreamAutoLoginFragment.this), 11111, inputString, null,
                            createPlayerApiTask(XstreamAutoLoginFragment.this, model.getDomain_url(), model.getResolvebeforedomain())).execute();
                }
            }

            @Override
            public String process(String... strings) {
                // The connection's domain is written here, and the request is sent from onResult
                // using the same model.
                PlaylistRepository.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).updateConnectionDomain(model);
                return null;
            }
        }.execute2(new String[0]);
    }

}
