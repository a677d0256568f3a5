package com.zalnotec.androidx.videoplayer.fragments.logins;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.ApiCallback;

import helper.DialogCallbacks;

import adapters.PopupMenuAdapter;

import annotations.NotNullable;

import app.player.PlayerUtils;

public class XstreamAutoLoginFragment extends Fragment
        implements View.OnClickListener {
    public CustomLoginActivity activity;
    public PopupWindow dnsPopup;
    public boolean autoLoginEnabled = true;
    public static boolean loginInProgress;

    /**
     * Any open popup is dismissed first, so only one list is ever shown. The new popup takes the
     * anchor view's width and is focusable.
     */
    public final void showDnsPopup(final ArrayList<String> items, final View selected_text_view,
            DialogCallbacks.OnIntSelectedListener listener) {
        if (dnsPopup != null) {
            dnsPopup.dismiss();
        }
        LayoutInflater layoutInflater
                = (LayoutInflater) activity.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popupView = layoutInflater.inflate(R.layout.layout_popup, null);
        RecyclerView popup_menu = popupView.findViewById(R.id.recycler_popup);
        popup_menu.setLayoutManager(new LinearLayoutManager(activity));
        dnsPopup = new PopupWindow(popupView, selected_text_view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Picking a row stores its index, shows its text, notifies the listener and then closes
        // the popup.
        popup_menu.setAdapter(new PopupMenuAdapter(activity, items, (holder, position) -> {
            setDnsIndex(XstreamAutoLoginFragment.this, position);
            String string = items.get(position);
            getLoadingText(XstreamAutoLoginFragment.this).setText(string);
            if (listener != null) {
                listener.onIntSelected(position);
            }
            getDnsPopup(XstreamAutoLoginFragment.this).dismiss();
        }));
        if (dnsPopup != null)
            dnsPopup.showAsDropDown(selected_text_view, 0, 0);
    }

    public final ApiCallback createLoginCallback(final String url, final String origurl) {
        return new ApiCallback() {
            public String errorMessage = null;
            public String accountStatus = null;
            public boolean accountActive = false;

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public RequestBody getRequestBody() {
                return new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("username", getXstreamUserName(XstreamAutoLoginFragment.this))
                        .addFormDataPart("password", getLastDnsName(XstreamAutoLoginFragment.this))
                        .build();
            }

            @Override
            public void onStream(@NotNullable InputStream ins) {

            }

            // Every failure path sets the same errorMessage: a null body, no auth_token, a JSON
            // error, an expired account or an empty token. onSuccess tells success from failure
            // only by errorMessage still being null.
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        JSONObject account = new JSONObject(response);
                        if (account.has("auth_token")) {
                            String auth_token = account.getString("auth_token");
                            String exp = account.getString("exp");
                            // The literal text "null" counts as no expiry, because getString
                            // returns "null" for a JSON null value. A missing "exp" key throws
                            // instead and ends in the catch below.
                            if (exp != null && (!exp.contains("null"))) {
                                long expiryTime = UtilMethods.parseDateToMillis(exp, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'");
                                setLastDnsRefreshTime(XstreamAutoLoginFragment.this, expiryTime / 1000L);
                            } else {
                                setLastDnsRefreshTime(XstreamAutoLoginFragment.this, -1L);
                            }
                            // The expiry is kept in seconds, with -1 meaning the response carried
                            // no usable expiry. Only a real expiry that is at or before the
                            // current time in seconds marks the account as expired. For example, a
                            // parsed 90,500 ms is stored as 90 s.
                            if ((getLastDnsRefreshTime(XstreamAutoLoginFragment.this) != -1L) && (getLastDnsRefreshTime(XstreamAutoLoginFragment.this) <= (System.currentTimeMillis() / 1000L))) {
                                errorMessage = getCustomLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);
                            } else {
                                //User's account is active, we will add profile then
                                if (!PlayerUtils.isNullOrEmpty(auth_token)) {
                                    setDnsAddress(XstreamAutoLoginFragment.this, auth_token);
                                    XstreamUserInfoModel xstreamConnectionModel = new XstreamUserInfoModel();
                                    //Save user info in xstream table
                                    xstreamConnectionModel.setUser_name(getXstreamUserName(XstreamAutoLoginFragment.this));
                                    // The response gives only the token and expiry. Apart from the
                                    // user name, url and expiry, the fields are filled with fixed
                                    // placeholders.
                                    xstreamConnectionModel.setAccount_status("N/A");
                                    xstreamConnectionModel.setIs_trial("No");
                                    xstreamConnectionModel.setActive_connection("1");
                                    xstreamConnectionModel.setCreated_at("N/A");
                                    xstreamConnectionModel.setTimezone("N/A");
                                    xstreamConnectionModel.setUrl(url);
                                    xstreamConnectionModel.setPort("N/A");
                                    xstreamConnectionModel.setHttps_port("N/A");
                                    xstreamConnectionModel.setServer_protocol("N/A");
                                    xstreamConnectionModel.setRtmp_port("N/A");
                                    xstreamConnectionModel.setTimestamp_now("N/A");
                                    xstreamConnectionModel.setTime_now("N/A");
                                    // This is stored as a string of seconds, or "-1" when there is
                                    // no expiry.
                                    xstreamConnectionModel.setExpiry_date(String.valueOf(getLastDnsRefreshTime(XstreamAutoLoginFragment.this)));
                                    accountActive = true;
                                    // When multi-profile auto login is on and the DNS selector is
                                    // selected, each stored connection is passed to
                                    // setConnectionAdd with false before this user is saved.
                                    if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginFragment.this)) && getDnsSelectLayout(XstreamAutoLoginFragment.this).isSelected()) {
                                        List<ConnectionInfoModel> connectionInfoModelList = AppDatabase.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).getConnectionList();
                                        if (connectionInfoModelList != null && !connectionInfoModelList.isEmpty()) {
                                            for (ConnectionInfoModel connectionInfoModel : connectionInfoModelList) {
                                                AppDatabase.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).setConnectionAdd(connectionInfoModel, false);
                                            }
                                        }
                                    }
                                    // The saved user is tied to the default profile's uid. That
                                    // profile is the one onSuccess later applies.
                                    xstreamConnectionModel.setConnection_id(getDefaultLoginProfile(XstreamAutoLoginFragment.this).getUid());
                                    AppDatabase.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).saveXstreamUser(xstreamConnectionModel);
                                } else {
                                    errorMessage = getCustomLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);
                                }
                            }
                        } else {
                            errorMessage = getCustomLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        errorMessage = getCustomLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);
                    }
                } else {
                    errorMessage = getCustomLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);
                }
            }

            @Override
            public void onSuccess() {
                try {
                    // This check only guards the log line. The calls below use the default profile
                    // without it.
                    if (getDefaultLoginProfile(XstreamAutoLoginFragment.this) != null)
                        Log.e("XstreamAutoLoginFrag", "check_default_AccountStatusMethod onSuccess: currentlySelectedConnectionModel:" + getDefaultLoginProfile(XstreamAutoLoginFragment.this).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.log("XstreamAutoLoginFragonSuccess", "onSuccess");
                UtilMethods.log("XstreamAutoLoginFragjson_error", String.valueOf(errorMessage));
                // A null errorMessage means parseResponse found an active account and saved it.
                if (errorMessage == null) {
                    //User's account is active
                    UtilMethods.log("XstreamAutoLoginFragcurrentlySelectedConnectionModel", String.valueOf(getDefaultLoginProfile(XstreamAutoLoginFragment.this)));
                    callApplyProfile(XstreamAutoLoginFragment.this, getDefaultLoginProfile(XstreamAutoLoginFragment.this));
                } else {
                    //User's account is not active
                    if (isServerSelectEnabled(XstreamAutoLoginFragment.this)) {
                        getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(getCustomLoginActivity(XstreamAutoLoginFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                        if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                            setDnsLoading(XstreamAutoLoginFragment.this, true);
                        }
                        // Clearing the message here lets a later pass through this callback start
                        // without the old error.
                        errorMessage = null;
                    } else {
                        // This static flag is shared by all instances. This is the only branch
                        // that clears it; onError leaves it unchanged.
                        loginInProgress = false;
                        setDnsIndex(XstreamAutoLoginFragment.this, getSelectedServerIndex(XstreamAutoLoginFragment.this) + 1);
                        UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number", String.valueOf(getSelectedServerIndex(XstreamAutoLoginFragment.this)));
                        UtilMethods.log("XstreamAutoLoginFragtotal_dns_count", String.valueOf(getSelectedPosition(XstreamAutoLoginFragment.this)));
                        // The index was just advanced past the DNS that failed. Once it equals the
                        // count logged as total_dns_count, every entry has been tried, so the
                        // index wraps to 0 and the form is shown again instead of retrying.
                        if (getSelectedServerIndex(XstreamAutoLoginFragment.this) == getSelectedPosition(XstreamAutoLoginFragment.this)) {
                            // we've got profile and account is inactive, we tried all DNS, and none was active
                            setDnsIndex(XstreamAutoLoginFragment.this, 0);
                            getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                            Toast.makeText(getCustomLoginActivity(XstreamAutoLoginFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                            errorMessage = null;
                            if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                setDnsLoading(XstreamAutoLoginFragment.this, true);
                            }
                        } else {
                            if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                setDnsLoading(XstreamAutoLoginFragment.this, true);
                            }
                            // we've got profile and account is inactive, we still have other DNS to try
                            callLoadDefaultProfile(XstreamAutoLoginFragment.this);
                        }
                    }
                }
            }

            // This follows the same rules as the failure branch of onSuccess, but shows the error
            // text passed in.
            @Override
            public void onError(String error, int errorcode) {
                UtilMethods.log("XstreamAutoLoginFragonSuccess", "onError");
                UtilMethods.log("XstreamAutoLoginFragerror", String.valueOf(error));
                if (isServerSelectEnabled(XstreamAutoLoginFragment.this)) {
                    getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                    Toast.makeText(getCustomLoginActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                    if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                        setDnsLoading(XstreamAutoLoginFragment.this, true);
                    }
                } else {
                    // Each failed request moves to the next DNS. The comparison below decides
                    // whether any are left.
                    setDnsIndex(XstreamAutoLoginFragment.this, getSelectedServerIndex(XstreamAutoLoginFragment.this) + 1);
                    UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number", String.valueOf(getSelectedServerIndex(XstreamAutoLoginFragment.this)));
                    UtilMethods.log("XstreamAutoLoginFragtotal_dns_count", String.valueOf(getSelectedPosition(XstreamAutoLoginFragment.this)));
                    if (getSelectedServerIndex(XstreamAutoLoginFragment.this) == getSelectedPosition(XstreamAutoLoginFragment.this)) {
                        // the request failed on every DNS
                        setDnsIndex(XstreamAutoLoginFragment.this, 0);
                        getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(getCustomLoginActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                        if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                            setDnsLoading(XstreamAutoLoginFragment.this, true);
                        }
                    } else {
                        if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                            setDnsLoading(XstreamAutoLoginFragment.this, true);
                        }
                        // the request failed, we still have other DNS to try
                        callLoadDefaultProfile(XstreamAutoLoginFragment.this);
                    }
                }
            }

            // The login button is hidden here. Progress is shown and focused only if it is not
            // already visible, so focus is not requested twice.
            @Override
            public void onStart() {
                Log.e("XstreamAutoLoginFrag", "onPreExecute: check_default_AccountStatusMethod called");
                getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                if (!(getLoginProgress(XstreamAutoLoginFragment.this).getVisibility() == View.VISIBLE)) {
                    getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginFragment.this).requestFocus();
                }
            }
        };
    }
}
