package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.quavetia.networking.ApiRequestTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SubProfileActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import callbacks.ApiCallback;
import app.helper.CommonMethods;
import helper.DialogUtils;

public class XstreamAutoLoginSingleProfileFragment extends Fragment implements View.OnClickListener {

    public CustomLoginActivity activity;
    public FrameLayout adFrame;
    public LinearLayoutCompat buttonRow;
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public boolean isFinished = false;
    public ArrayList<DnsModel> dnsList;
    public boolean isConnecting = false;
    public boolean isDnsSelected = false;
    public PopupWindow dnsPopup;
    public int dnsIndex;
    public String dnsId, dnsTitle;
    public boolean dnsFetched = false;
    public boolean dnsLoading = false;
    public boolean domainFieldsShown = false;
    public int selectedDnsIndex = 0;
    public String extraValue = "";
    public String friendlyName;

    public LinearLayout headerLayout;
    public ImageView logoImage;
    public EditText usernameInput, passwordInput, subDomainInput, passwordEdit;
    public TextView dnsTitleView, dnsSelectorText;

    public ConnectionInfoModel connectionInfo;

    public String username;

    public long expireDate;
    public boolean b2cAuthEnabled = false;

    /**
     * Static, so it is shared by every instance and holds the player_api URL of the most recent
     * login attempt.
     */
    public static String lastApiUrl = "";

    /**
     * The two values are stored in the arguments bundle under "param1" and "param2".
     */
    public static XstreamAutoLoginSingleProfileFragment newInstance(String param1, String param2) {
        XstreamAutoLoginSingleProfileFragment fragment = new XstreamAutoLoginSingleProfileFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupListeners() {
        // remoteConfig is read once when the fragment is constructed. If it was null then, nothing
        // here runs and dnsList stays unset.
        if (remoteConfig != null) {
            CommonMethods.loadImage(activity, "app_logo", logoImage, R.drawable.logo_wide);
            dnsList = new ArrayList<>();
            // The DNS list is rebuilt from the remote config on each call, so repeated calls do
            // not add duplicates.
            dnsList.addAll(remoteConfig.getDnsArray());
            UtilMethods.logDebug("XAutoLoginSinglePrflFrgdnsarray123_", String.valueOf(remoteConfig.getDnsArray()));

            // Connections are fetched when the preferences ask for it. Otherwise they are fetched
            // only for multi-profile setups that have no cached connections.
            if (MyApplication.getInstance().getPrefManager().shouldLoadConnections()) {
                new GetConnectionsTask(null).execute2();
            } else if (CommonMethods.isMultiProfile(remoteConfig) && !MyApplication.getInstance().getPrefManager().isConnectionsCached()) {
                new GetConnectionsTask(null).execute2();
            }
        }
    }

    private boolean validateInput() {
        // While connecting, a server must already be chosen before any field is checked.
        if (isConnecting && dnsSelectorText.getText().toString().length() <= 0) {
            Toast.makeText(activity, "" + activity.getString(R.string.select_server_warning), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (usernameInput.getText().toString().length() <= 0) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_name));
            return false;
        }

        if (dnsFetched) {
            if (subDomainInput.getText().toString().length() == 0) {
                subDomainInput.setError(activity.getString(R.string.login_enter_sub_domain));
                subDomainInput.requestFocus();
                return false;
            }
            if (subDomainInput.getText().toString().contains("http")) {
                subDomainInput.setError(activity.getString(R.string.login_enter_valid_url));
                subDomainInput.requestFocus();
            }
            if (subDomainInput.getText().toString().contains(".")) {
                subDomainInput.setError(activity.getString(R.string.login_enter_valid_url));
                subDomainInput.requestFocus();
            }
        }
        // When isFinished is set, passwordEdit holds a URL. It must be non-empty, contain "http"
        // and ":", and contain no spaces.
        if (isFinished) {
            if (passwordEdit.getText().toString().length() == 0) {
                passwordEdit.setError(activity.getString(R.string.login_enter_valid_url));
                passwordEdit.requestFocus();
                return false;
            } else if (!passwordEdit.getText().toString().contains("http")) {
                passwordEdit.setError(activity.getString(R.string.str_error_url_contain_http));
                passwordEdit.requestFocus();
                return false;
            } else if (passwordEdit.getText().toString().contains(" ")) {
                passwordEdit.setError(activity.getString(R.string.login_enter_valid_url));
                passwordEdit.requestFocus();
                return false;
            } else if (passwordEdit.getText().toString().length() <= 0) {
                passwordEdit.setError(activity.getString(R.string.login_enter_valid_url));
                passwordEdit.requestFocus();
                return false;
            } else if (!passwordEdit.getText().toString().contains(":")) {
                passwordEdit.setError(activity.getString(R.string.login_enter_valid_url));
                passwordEdit.requestFocus();
                return false;
            }

        }
        // The first failing check sets its error and stops, so only one field is flagged at a
        // time. True is returned only when every check passes.
        if (passwordInput.getText().toString().length() <= 0) {
            passwordInput.setError(activity.getString(R.string.login_enter_password));
            passwordInput.requestFocus();
            return false;
        } else if (usernameInput.getText().toString().contains(" ")) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_namevalid));
            usernameInput.requestFocus();
            return false;
        } else if (passwordInput.getText().toString().contains(" ")) {
            passwordInput.setError(activity.getString(R.string.login_enter_pass_valid));
            passwordInput.requestFocus();
            return false;
        }
        return true;
    }


    @SuppressLint("StaticFieldLeak")
    private void checkDnsServer() {
        dnsLoading = false;
        // With no DNS entries there is nothing to contact, so no request is made and the login
        // button is left as it is.
        if (dnsList == null || dnsList.size() <= 0) return;
        dnsIndex = dnsList.size();

        // selectedDnsIndex must be a valid index into dnsList; only an empty or null list is
        // guarded above, so an out-of-range value throws here.
        int index = selectedDnsIndex;

        dnsId = dnsList.get(index).getDnsID();
        dnsTitle = dnsList.get(index).getDnsTitle();

        new BackgroundTask<Void, Void>() {
            // These fields are read when the task is created, so they use the DNS entry at
            // selectedDnsIndex as it was at that moment, not when the task runs.
            public String baseUrl = ((DnsModel) getDnsList(XstreamAutoLoginSingleProfileFragment.this).get(index)).getmUrl();
            public String apiUrl = ((DnsModel) getDnsList(XstreamAutoLoginSingleProfileFragment.this).get(index)).getmUrl() + "/player_api.php";


            @Override
            public void onStart2() {
                super.onStart2();
                getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                String playerApiUrl;
                if (apiUrl.contains("/player_api.php")) {
                    playerApiUrl = apiUrl;
                    apiUrl = playerApiUrl.replace("/player_api.php", "");
                } else {
                    playerApiUrl = apiUrl + "/player_api.php";
                }

                UtilMethods.logDebug("XAutoLoginSinglePrflFrg_auth1234_", playerApiUrl);

                // Both branches record lastApiUrl before sending. They differ only in the callback
                // that handles the response.
                if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))
                        && isLoggingIn(XstreamAutoLoginSingleProfileFragment.this)) {
                    lastApiUrl = playerApiUrl;
                    if (b2cAuthEnabled) {
                        // apiUrl keeps the server base; the auth endpoint is appended to it
                        String credentialAPIUrl = (apiUrl = playerApiUrl.replace("/player_api.php", "")) + "/play/b2c/v1/auth";
                        new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), 11111, credentialAPIUrl, null,
                                authenticate(XstreamAutoLoginSingleProfileFragment.this, apiUrl, baseUrl)).execute2();
                    } else {
                        new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), 11111, playerApiUrl, null,
                                createLoginTask(XstreamAutoLoginSingleProfileFragment.this, apiUrl, baseUrl)).execute2();
                    }
                } else {
                    lastApiUrl = playerApiUrl;
                    if (b2cAuthEnabled) {
                        String credentialAPIUrl = (apiUrl = playerApiUrl.replace("/player_api.php", "")) + "/play/b2c/v1/auth";
                        new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), 11111, credentialAPIUrl, null,
                                createAuthCallback(XstreamAutoLoginSingleProfileFragment.this, apiUrl, baseUrl)).execute2();
                    } else {
                        new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), 11111, playerApiUrl, null,
                                createPlayerApiCallback(XstreamAutoLoginSingleProfileFragment.this, apiUrl, baseUrl)).execute2();
                    }
                }
            }

            @Override
            public Void process(Void... voids) {
                try {
                    // Resolving runs in the background step, so the network lookup stays off the
                    // main thread. Any failure, including a malformed URL, falls back to the plain
                    // server URL rather than aborting the login.
                    apiUrl = LiveClassicFragment.resolveUrl(new URL(apiUrl)).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    apiUrl = baseUrl;
                }
                return null;
            }
        }.execute2();
    }

    private boolean findDefaultProfile(List<ConnectionInfoModel> connectionInfoModels) {
        // The loop runs over a copy, so the caller's list is not iterated directly. A null list
        // throws here.
        ArrayList<ConnectionInfoModel> modelList = new ArrayList<>(connectionInfoModels);
        for (ConnectionInfoModel connectionInfo : modelList) {
            // The first profile marked default wins. If none is marked, false is returned and
            // connectionInfo keeps its previous value.
            if (connectionInfo.isIs_default_login_profile()) {
                this.connectionInfo = connectionInfo;
                return true;
            }
        }
        return false;
    }

    private void goNext(ConnectionInfoModel model) {
        Log.e("XAutoLoginSinglePrflFrg", "goNext: called----------------1" +
                (model == null ? " model is null " : model.toString()));
        // headerLayout's selected state decides whether credentials are remembered. When it is not
        // selected, any saved username and password are cleared.
        if (headerLayout.isSelected()) {
            MyApplication.getInstance().getPrefManager().setSavedUsername(usernameInput.getText().toString().trim());
            MyApplication.getInstance().getPrefManager().setSavedPassword(passwordInput.getText().toString().trim());
        } else {
            MyApplication.getInstance().getPrefManager().setSavedUsername("");
            MyApplication.getInstance().getPrefManager().setSavedPassword("");
        }
        // The logged-in flag is set even when model is null. In that case nothing below runs and
        // no screen is opened.
        MyApplication.getInstance().getPrefManager().setLoggedIn(true);


        if (model != null) {
            if ((CommonMethods.isMultiProfile(remoteConfig))) {
                activity.startActivity(new Intent(activity, SubProfileActivity.class)
                        .putExtra("connectionInfoModel", model)
                        .putExtra("is_logout_or_switch_p", activity.switchProfileFlag).putExtra("iscodemode", false));
                requireActivity().finish();
            } else {

                // The connection is saved before either screen is opened. An offline model first
                // goes through launchFetchData.
                saveConnectionInBackground(model);
                if (!model.isOnline()) {
                    launchFetchData(model);
                } else {
                    Intent intent = new Intent(activity, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", model);
                    startActivity(intent);
                    activity.finish();
                }

            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    private void launchFetchData(ConnectionInfoModel model) {
        new BackgroundTask<Void, Void>() {

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                Intent intent = new Intent(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", model);
                XstreamAutoLoginSingleProfileFragment.this.startActivity(intent);
                getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).finish();
            }

            @Override
            public Void process(Void... voids) {
                // EPG data for this connection is cleared in the background. FetchDataActivity is
                // started only in onResult, after the clear has finished.
                AppDatabase.getInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).clearEpgByUid(model);
                return null;
            }
        }.execute2();
    }

    private void setProgressVisible(boolean visible, int id) {

        buttonRow.setVisibility(visible ? View.VISIBLE : View.GONE);

        // dnsFetched follows the visibility of this row, and validateInput only requires a
        // sub-domain while it is true.
        dnsFetched = visible;
        if (visible) {
            String url = dnsList.get(id).getmUrl();
            dnsTitleView.setText(url.substring(url.indexOf("*") + 1));
        } else {
            // Hiding also clears the sub-domain input, so stale text is not validated or sent with
            // a later login.
            domainFieldsShown = false;
            subDomainInput.setText("");
            dnsTitleView.setText("");
        }

    }

    private void setupVpnButton() {
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        if (remoteConfigModel != null) {
            if (remoteConfigModel.isIs_vpn_on()) {
                // The VPN button is shown only when the config exists, VPN is on and the config
                // allows it. Every other case hides it.
                if (UtilMethods.isVpnAllowed(remoteConfigModel)) {
                    adFrame.setVisibility(View.VISIBLE);
                    adFrame.setOnClickListener(this::openVpnSettings);
                } else {
                    adFrame.setVisibility(View.GONE);
                }
            } else {
                adFrame.setVisibility(View.GONE);
            }
        } else {
            adFrame.setVisibility(View.GONE);
        }
    }

    private void showChangeCodeWarning(View view) {
        DialogUtils.showConfirmDialog(activity,
                activity.getResources().getString(R.string.str_change_code_warning), new CallBack() {
                    @Override
                    public void onPositiveClick() {
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });
    }

    public static void accessSetProgressVisible(XstreamAutoLoginSingleProfileFragment fragment, boolean visible, int id) {
        fragment.setProgressVisible(visible, id);
    }

    public static void setDnsSelected(XstreamAutoLoginSingleProfileFragment fragment, boolean selected) {
        fragment.isDnsSelected = selected;
    }

    public static void setExpireDate(XstreamAutoLoginSingleProfileFragment fragment, long date) {
        fragment.expireDate = date;
    }

    public static PopupWindow getDnsPopup(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.dnsPopup;
    }

    public static void accessSetupListeners(XstreamAutoLoginSingleProfileFragment fragment) {
        fragment.setupListeners();
    }

    public static String getFriendlyName(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.friendlyName;
    }

    public static long getExpireDate(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.expireDate;
    }

    /**
     * Reads selectedDnsIndex, so setSelectedDnsIndex must be called first when a different server
     * is wanted.
     */
    public static void accessCheckDnsServer(XstreamAutoLoginSingleProfileFragment fragment) {
        fragment.checkDnsServer();
    }

    public static void accessUpdateConnection(XstreamAutoLoginSingleProfileFragment fragment, ConnectionInfoModel model) {
        fragment.updateConnection(model);
    }

    public static void setUsername(XstreamAutoLoginSingleProfileFragment fragment, String value) {
        fragment.username = value;
    }

    public static boolean getIsConnecting(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.isConnecting;
    }

    public static void setFriendlyName(XstreamAutoLoginSingleProfileFragment fragment, String value) {
        fragment.friendlyName = value;
    }

    public static boolean getIsFinished(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.isFinished;
    }

    public static void setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment fragment, int index) {
        fragment.selectedDnsIndex = index;
    }

    public static String getUsername(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.username;
    }

    public static void accessUpdateConnectionByDomain(XstreamAutoLoginSingleProfileFragment fragment, DnsModel model, int id) {
        fragment.updateConnectionByDomain(model, id);
    }

    public static void setExtraValue(XstreamAutoLoginSingleProfileFragment fragment, String value) {
        fragment.extraValue = value;
    }

    public static LinearLayout getHeaderLayout(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.headerLayout;
    }

    public static void accessGoNext(XstreamAutoLoginSingleProfileFragment fragment, ConnectionInfoModel model) {
        fragment.goNext(model);
    }

    public static ApiCallback createAuthCallback(XstreamAutoLoginSingleProfileFragment fragment, String apiUrl,
            String baseUrl) {
        return fragment.buildAuthCallback(apiUrl, baseUrl);
    }

    public static int getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.selectedDnsIndex;
    }
}
