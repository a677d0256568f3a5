package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.google.common.base.Strings;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.SimpleListAdapter;
import adapters.PopupMenuAdapter;
import app.common.Analytics2;
import app.common.AnalyticsTracker;
import app.common.RequestNames;
import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.player.PlayerUtils;
import callbacks.ApiCallback;
import player.RemoteConfigLoader;

/**
 * Implements View.OnClickListener so that the login button and the server-name row share onClick,
 * which branches on the clicked view's id. The other clicks use their own listeners in initViews.
 */
public class XstreamAutoLoginFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument keys written by newInstance and read back in onCreate. A param1 equal to "true", in
     * any letter case, selects the dropdown layout in onCreateView.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "XstreamAutoLoginFrag";

    /**
     * serverUrlInput is read only while isCustomUrlEnabled is true. subDomainInput is read only
     * while the wildcard panel is visible, and its text replaces "*" in the server URL. The other
     * three fields feed username, password and friendlyName when the login button is pressed.
     */
    public EditText serverUrlInput, usernameInput, passwordInput, subDomainInput, playlistNameInput;

    /**
     * dnsTitleView and serverNameLayout are looked up only when hasDropdown is true, so they stay
     * null on the plain layout. Every use is either guarded by hasDropdown or reached from the
     * server-name click, which exists only on the dropdown layout.
     */
    public TextView loginButton, vpnButton, userListButton, rememberText, dnsTitleView;
    public RelativeLayout serverNameLayout;
    /**
     * vpnButton2 is the frame that updateVpnButton shows or hides and wires to openSettings.
     * vpnButton opens settings with the SETTINGS request name instead.
     */
    public FrameLayout vpnButton2;

    /**
     * loginProgress takes the login button's place while a request runs. progressBar takes
     * formLayout's place while a saved connection is loaded. The give-up paths in the callbacks
     * restore both pairs.
     */
    public ProgressBar loginProgress, progressBar;
    public LinearLayout formLayout, defaultProfileLayout, checkboxLayout;
    public ImageView logoView;
    public LinearLayoutCompat subDomainLayout, xstreamDomainLayout;

    /**
     * Read once at construction and again in initViews, so the checks made while building the view
     * see the current config. loadDnsList returns early while this field is null.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Set in onCreate by casting getActivity(). The cast fails unless the host is a
     * CustomLoginActivity. Every toast, database call and navigation below goes through this
     * reference.
     */
    public CustomLoginActivity activity;
    /**
     * A copy of the remote config's DNS array, built in loadDnsList. dnsIndex points into it, and
     * the popup and dialog list its titles in the same order.
     */
    public ArrayList<DnsModel> dnsList;
    public List<ConnectionInfoModel> connectionList;
    /**
     * The profile being logged in. It is set by selectDefaultProfile, ConnectionLoadTask or the
     * callbacks. onClick clears it when the form is submitted while formShown is false, and the
     * callbacks then build and save a new connection from the form fields.
     */
    public ConnectionInfoModel connectionInfo;
    public AnalyticsTracker dnsManager;
    public PopupWindow dnsPopup;

    /**
     * Static, so it is shared by all instances. It holds the player_api.php URL of the last
     * request that set it. The retry paths reuse it for a GET with username and password as query
     * parameters, and an empty value turns off the onError retries.
     */
    public static String currentUrl = "";
    /**
     * Static guard for the one-shot fallback retry in onSuccess. It is set true when such a retry
     * starts. It is set false on the onSuccess DNS-advance paths of all four callbacks and on
     * createLoginCallback's onSuccess dropdown path.
     */
    public static boolean loginInProgress;

    /**
     * dnsId and dnsTitle copy the chosen DNS entry before a request is sent, so that
     * saveConnectionInfo can store them on the new connection.
     */
    public String param2, dnsId;
    public String dnsServerName;
    public String friendlyName, profileName;
    /**
     * username and password are what getRequestBody and the retry query send. onClick fills them
     * from the form; handleDefaultLogin and ConnectionLoadTask fill them from the saved profile.
     */
    public String username, password, serverName;
    public String defaultProtocol = "Normal";
    public String autoLoginFlag = "Yes";

    /**
     * dnsIndex selects the entry to try next, and dnsCount is how many entries may be tried before
     * the login gives up. loginWithDnsList sets dnsCount to the list size, while the saved-profile
     * paths set it to 1. Reaching dnsIndex == dnsCount resets dnsIndex to 0 and shows the form.
     */
    public int dnsIndex = 0;
    public int dnsCount;

    public boolean autoLoginEnabled = true;
    /**
     * Set in onCreateView from param1. With it, a failure shows the form and a toast and leaves
     * the choice of server to the user. Without it, a failure moves on to the next DNS entry.
     */
    public boolean hasDropdown = false;

    public String param2Value = "";
    /**
     * Set true after a failure when multi-profile auto login is on. loginWithDnsList then takes
     * its first branch, which sets currentUrl on both auth paths and uses createAuthTask or
     * createLoginCallback.
     */
    public boolean isDnsLoading = false;
    /**
     * Works as the retry flag of createLoginCallback2. It is set when a reply lacks user_info or
     * status, and when onError starts its retry. loginWithDnsList and the onSuccess retry clear
     * it.
     */
    public boolean isLegalShown = false;
    /**
     * Read in onCreateView from the remote config. When true, every login posts to the base URL
     * plus "/play/b2c/v1/auth" instead of player_api.php, and saveConnectionInfo marks the
     * connection with the B2C type and flag.
     */
    public boolean isB2cAuth = false;

    /**
     * Receives the auth_token of a successful B2C reply in createAuthTask and
     * createLoginCallback3.
     */
    public String dnsAddress = "";
    public String selectedServerName = "";
    /**
     * True while the wildcard subdomain row is shown. validateInputs then checks the subdomain,
     * and onClick puts it in place of "*" in the server URL.
     */
    public boolean isPanelVisible = false;
    /**
     * True when the chosen DNS entry has an empty URL. The typed serverUrlInput value, or the
     * saved resolvebeforedomain in tryDnsEntry, then takes the place of the entry's URL, and
     * validateInputs checks the typed URL.
     */
    public boolean isCustomUrlEnabled = false;

    /**
     * Read by onClick and createLoginCallback2; showDnsPanel(false) resets it. While it is false,
     * onClick drops connectionInfo and createLoginCallback2 takes its save-new-connection branch.
     */
    public boolean formShown = false;
    /**
     * Expiry written by the callbacks before saveConnectionInfo copies it. B2C replies give
     * seconds, or -1 when exp is null. Player API replies give the exp_date string parsed as a
     * long.
     */
    public long expireDate;
    public String subDomainName;
    public String dnsTitle;
    /**
     * Static so that the adapter click inside showDnsServerDialog can dismiss it. Each call to
     * showDnsServerDialog replaces it.
     */
    public static Dialog dialog;

    /**
     * The static get, set, call and new helpers give the anonymous callbacks and tasks below one
     * route to the fragment's fields. Each reads or writes one field, or forwards to one method,
     * with no other logic.
     */
    public static boolean getHasDropdown(XstreamAutoLoginFragment fragment) {
        return fragment.hasDropdown;
    }

    /**
     * Checks the form in a fixed order and stops at the first problem, setting an error on that
     * field. The wildcard and custom-URL checks also move focus to the field; the name, username
     * and password checks only set the error.
     */
    private boolean validateInputs() {
        // With the dropdown, an empty title means no server was picked from the popup, so a toast
        // is shown instead of a field error.
        if (hasDropdown && dnsTitleView.getText().toString().length() <= 0) {
            Toast.makeText(activity, "" + activity.getString(R.string.select_server_warning), Toast.LENGTH_SHORT).show();
            return false;
        } else if (isPanelVisible) {
            // The subdomain is spliced into the host in place of "*", so a scheme or a dot is
            // rejected: "abc" passes, while "abc.tv" and "http" both fail.
            if (subDomainInput.getText().toString().length() == 0) {
                subDomainInput.setError(activity.getString(R.string.login_enter_sub_domain));
                subDomainInput.requestFocus();
                return false;
            }
            if (subDomainInput.getText().toString().contains("http")) {
                subDomainInput.setError(activity.getString(R.string.login_enter_valid_url));
                subDomainInput.requestFocus();
                return false;
            }
            if (subDomainInput.getText().toString().contains(".")) {
                subDomainInput.setError(activity.getString(R.string.login_enter_valid_url));
                subDomainInput.requestFocus();
                return false;
            }
        }
        if (isCustomUrlEnabled) {
            if (serverUrlInput.getText().toString().length() == 0) {
                serverUrlInput.setError(activity.getString(R.string.login_enter_valid_url));
                serverUrlInput.requestFocus();
                return false;
            }
            if (!serverUrlInput.getText().toString().contains("http")) {
                serverUrlInput.setError(activity.getString(R.string.str_error_url_contain_http));
                serverUrlInput.requestFocus();
                return false;
            }
            if (serverUrlInput.getText().toString().contains(" ")) {
                serverUrlInput.setError(activity.getString(R.string.login_enter_valid_url));
                serverUrlInput.requestFocus();
                return false;
            }
            if (serverUrlInput.getText().toString().length() > 0) {
                if (!serverUrlInput.getText().toString().contains(":")) {
                    serverUrlInput.setError(activity.getString(R.string.login_enter_valid_url));
                    serverUrlInput.requestFocus();
                    return false;
                }
            } else {
                serverUrlInput.setError(activity.getString(R.string.login_enter_valid_url));
                serverUrlInput.requestFocus();
                return false;
            }
        }
        // Credentials must be non-empty, and neither the username nor the password may contain a
        // space. A password with a space is the only case that reaches the final else.
        if (playlistNameInput.getText().toString().length() <= 0) {
            playlistNameInput.setError(activity.getString(R.string.login_enter_friendly_name));
            return false;
        } else if (usernameInput.getText().toString().length() <= 0) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_name));
            return false;
        } else if (passwordInput.getText().toString().length() <= 0) {
            passwordInput.setError(activity.getString(R.string.login_enter_password));
            return false;
        } else if (usernameInput.getText().toString().contains(" ")) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_namevalid));
            return false;
        } else if (!passwordInput.getText().toString().contains(" ")) {
            return true;
        } else {
            passwordInput.setError(activity.getString(R.string.login_enter_pass_valid));
            return false;
        }
    }

    /**
     * Forwards to goNext. A null model sends the user to the playlist login screen.
     */
    public static void callApplyProfile(XstreamAutoLoginFragment fragment, ConnectionInfoModel model) {
        fragment.goNext(model);
    }

    public static long getExpireDate(XstreamAutoLoginFragment fragment) {
        return fragment.expireDate;
    }

    public static LinearLayout getCheckboxLayout(XstreamAutoLoginFragment fragment) {
        return fragment.checkboxLayout;
    }

    public static EditText getSubDomainInput(XstreamAutoLoginFragment fragment) {
        return fragment.subDomainInput;
    }

    public static void setExpireDate(XstreamAutoLoginFragment fragment, long value) {
        fragment.expireDate = value;
    }

    public static boolean getDnsLoading(XstreamAutoLoginFragment fragment) {
        return fragment.isDnsLoading;
    }

    public static void setDnsAddress(XstreamAutoLoginFragment fragment, String value) {
        fragment.dnsAddress = value;
    }

    /**
     * Has the same target as callCreateLoginCallback: both build a createLoginCallback callback
     * for the given URLs.
     */
    public static ApiCallback newLoginCallback(XstreamAutoLoginFragment fragment, String username, String password) {
        return fragment.createLoginCallback(username, password);
    }

    /**
     * Runs updateLastLoginPlaylist for the connection on a background task and returns at once, so
     * goNext does not wait for it before starting the next activity.
     */
    @SuppressLint({"StaticFieldLeak"})
    private void saveConnectionInBackground(final ConnectionInfoModel connectionInfoModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                PlaylistRepository.initInstance(XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this)).updateLastLoginPlaylist(connectionInfoModel);
                return null;
            }
        }.execute2(new Void[0]);
    }

    public static void callLoadDnsList(XstreamAutoLoginFragment fragment) {
        fragment.loadDnsList();
    }

    /**
     * Walks a copy of the list, so changes to the original during the loop cannot disturb the
     * iterator. The first profile flagged as the default login profile becomes connectionInfo. On
     * false, connectionInfo keeps its old value.
     */
    private boolean selectDefaultProfile(List<ConnectionInfoModel> mConnectionsList) {
        Iterator it = new ArrayList(mConnectionsList).iterator();
        while (it.hasNext()) {
            ConnectionInfoModel mConnection = (ConnectionInfoModel) it.next();
            if (mConnection.isIs_default_login_profile()) {
                connectionInfo = mConnection;
                return true;
            }
        }
        return false;
    }

    /**
     * Packs both values as arguments so they survive fragment recreation. onCreate reads them
     * back, and onCreateView turns param1 into hasDropdown.
     */
    public static XstreamAutoLoginFragment newInstance(String param1, String param2) {
        XstreamAutoLoginFragment fragment = new XstreamAutoLoginFragment();
        Bundle bdl = new Bundle();
        bdl.putString(ARG_PARAM1, param1);
        bdl.putString(ARG_PARAM2, param2);
        fragment.setArguments(bdl);
        return fragment;
    }

    public static void setRemoteConfig(XstreamAutoLoginFragment fragment, RemoteConfigModel model) {
        fragment.remoteConfig = model;
    }

    public static void callLoginWithConnection(XstreamAutoLoginFragment fragment, ConnectionInfoModel model) {
        fragment.loginWithConnection(model);
    }

    public static ProgressBar getLoginProgress(XstreamAutoLoginFragment fragment) {
        return fragment.loginProgress;
    }

    public static TextView getLoginButton(XstreamAutoLoginFragment fragment) {
        return fragment.loginButton;
    }

    public static void callLoginWithDnsList(XstreamAutoLoginFragment fragment) {
        fragment.loginWithDnsList();
    }

    public static RemoteConfigModel getRemoteConfig(XstreamAutoLoginFragment fragment) {
        return fragment.remoteConfig;
    }

    public static void setParam2(XstreamAutoLoginFragment fragment, String value) {
        fragment.param2 = value;
    }

    public static String getDnsServerName(XstreamAutoLoginFragment fragment) {
        return fragment.dnsServerName;
    }

    /**
     * Requires the inflated layout to contain btnRefreshDns. The second findViewById on the button
     * itself returns the same view, because View.findViewById matches the view's own id first. A
     * click dims and disables the button through fetchMainConfig.
     */
    private void setupDnsRefreshButton(View v) {
        if (v != null) {
            View refreshButton = v.findViewById(R.id.btnRefreshDns);
            refreshButton.findViewById(R.id.btnRefreshDns).setOnClickListener((View.OnClickListener) (view) -> {
                this.fetchMainConfig(refreshButton, view);
            });
        }
    }

    /**
     * Builds a createLoginCallback3 callback. It is used for B2C logins on the dropdown form,
     * outside the multi-profile branch of loginWithDnsList, and in authenticateConnection.
     */
    public static ApiCallback newLoginCallback3(XstreamAutoLoginFragment fragment, String username, String password) {
        return fragment.createLoginCallback3(username, password);
    }

    public static void setDnsLoading(XstreamAutoLoginFragment fragment, boolean value) {
        fragment.isDnsLoading = value;
    }

    public static int getDnsIndex(XstreamAutoLoginFragment fragment) {
        return fragment.dnsIndex;
    }

    public static String getDnsTitle(XstreamAutoLoginFragment fragment) {
        return fragment.dnsTitle;
    }

    public static ArrayList getDnsList(XstreamAutoLoginFragment fragment) {
        return fragment.dnsList;
    }

    public static ConnectionInfoModel getConnectionInfo(XstreamAutoLoginFragment fragment) {
        return fragment.connectionInfo;
    }

    public static LinearLayout getFormLayout(XstreamAutoLoginFragment fragment) {
        return fragment.formLayout;
    }

    public static String getParam2(XstreamAutoLoginFragment fragment) {
        return fragment.param2;
    }

    /**
     * Binds the views, fills the credentials from the preference store and wires the click
     * handlers. It must run after onCreate, because the handlers and the online check use
     * activity, and before loadDnsList, which loads the logo into logoView.
     */
    private void initViews(View v) {
        // Re-reads the config here, so the multi-profile check below sees the config that is
        // current when the view is built.
        remoteConfig = MyApplication.getRemoteConfig();

        vpnButton2 = v.findViewById(R.id.fl_vpn);
        vpnButton = v.findViewById(R.id.btn_vpn);
        userListButton = v.findViewById(R.id.btn_user_list);

        // Input fields
        usernameInput = v.findViewById(R.id.et_user_name);
        passwordInput = v.findViewById(R.id.et_password);
        loginButton = v.findViewById(R.id.btn_login);
        playlistNameInput = v.findViewById(R.id.et_xstream_name);
        subDomainInput = v.findViewById(R.id.etSubDomainName);
        serverUrlInput = v.findViewById(R.id.etXstreamDomainName);
        subDomainLayout = v.findViewById(R.id.llSubDomain);
        // The DNS panel is the sub-domain row, which a wildcard server shows.
        dnsPanelLayout = v.findViewById(R.id.llSubDomain);
        xstreamDomainLayout = v.findViewById(R.id.llXstreamDomain);
        loginProgress = v.findViewById(R.id.progress_login);
        progressBar = v.findViewById(R.id.progress_main);
        formLayout = v.findViewById(R.id.ll_main_data);
        logoView = v.findViewById(R.id.app_logo);
        defaultProfileLayout = v.findViewById(R.id.ll_default_profile_selection);
        checkboxLayout = v.findViewById(R.id.sf_linear);
        rememberText = v.findViewById(R.id.txt_remember);
        // The last stored username and password appear in the form. The login still sends whatever
        // the fields hold when the button is pressed.
        usernameInput.setText(MyApplication.getInstance().getPrefManager().getUsername());
        passwordInput.setText(MyApplication.getInstance().getPrefManager().getPassword());


        // The legal text is rendered as HTML only when it is non-empty and the device is online.
        // Otherwise the view keeps its layout text.
        RemoteConfigModel model = MyApplication.getRemoteConfig();
        if (!Strings.isNullOrEmpty(model.getLegal_msg()) && UtilMethods.isOnline(activity)) {
            TextView txt_legalmsg = v.findViewById(R.id.txtLegalMsg);
            txt_legalmsg.setText(Html.fromHtml(model.getLegal_msg()));
        }

        // Only the dropdown layout has the server-name row. Its click reaches onClick with the
        // rl_server_name id.
        if (hasDropdown) {
            dnsTitleView = v.findViewById(R.id.tv_vpn_server_name);
            serverNameLayout = v.findViewById(R.id.rl_server_name);
            serverNameLayout.setOnClickListener(this);
        }

        // With multi-profile auto login, both the remember label and the checkbox row flip the
        // row's selected state. saveConnectionInfo and the callbacks later read that state as the
        // default-profile choice.
        if (LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)) {
            defaultProfileLayout.setVisibility(View.VISIBLE);
            rememberText.setOnClickListener((View.OnClickListener) (view) -> {
                this.toggleCheckbox(view);
            });

            checkboxLayout.setOnClickListener((View.OnClickListener) (view) -> {
                this.toggleSelector(view);
            });
        } else {
            defaultProfileLayout.setVisibility(View.GONE);
        }

        loginButton.setOnClickListener(this);
        // The user-list button calls goNext with null, which always leads to the playlist login
        // screen.
        userListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XstreamAutoLoginFragment.callApplyProfile(XstreamAutoLoginFragment.this, null);
            }
        });

        // Opens settings with the SETTINGS request name. openSettings, used by vpnButton2, sends
        // XSTREAM_AUTO_LOGIN instead. Both pass 19 as req_tag.
        vpnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(XstreamAutoLoginFragment.TAG, "onClick: called");
                Intent intent = new Intent(XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this), SettingsFragmentActivity.class);
                intent.putExtra("req_name", RequestNames.SETTINGS);
                intent.putExtra("req_tag", 19);
                XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this).startActivity(intent);
            }
        });

        updateVpnButton();
        setupDnsRefreshButton(v);
    }

    public static PopupWindow getDnsPopup(XstreamAutoLoginFragment fragment) {
        return fragment.dnsPopup;
    }

    public static void callTryDnsEntry(XstreamAutoLoginFragment fragment, DnsModel model, int counter) {
        fragment.tryDnsEntry(model, counter);
    }

    public static boolean callSelectDefaultProfile(XstreamAutoLoginFragment fragment, List list) {
        return fragment.selectDefaultProfile(list);
    }

    /**
     * Callback for the player API on the non-multi-profile DNS walk, the dropdown form and
     * authenticateConnection. portalUrl is the resolved base stored as the connection domain;
     * resolvedDomain is the URL before redirect resolution, stored as resolvebeforedomain. The
     * fragment's isLegalShown serves as its retry flag.
     */
    private ApiCallback createLoginCallback2(final String portalUrl, final String resolvedDomain) {
        return new ApiCallback() {
            // Per-request state. errorMessage stays null unless onResponse finds a problem, and
            // onSuccess reads it to choose between goNext and the failure handling.
            public String accountStatus = null;
            public boolean accountActive = false;
            public String errorMessage = null;

            // Parses the reply into an XstreamUserInfoModel and, for an Active account, stores it
            // with a connection. A null body leaves errorMessage null, so onSuccess takes the
            // success path with whatever connectionInfo holds.
            @Override
            public void onResponse(String json) {
                String str = json;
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
                                // status and exp_date are read only when they arrive as JSON
                                // strings. A numeric status leaves accountStatus null, which later
                                // fails the "Active" check.
                                if (jSONObject2.has("status") && (jSONObject2.get("status") instanceof String)) {
                                    accountStatus = jSONObject2.getString("status");
                                    xstreamUserInfoModel.setAccount_status(jSONObject2.getString("status"));
                                }
                                if (jSONObject2.has("exp_date") && (jSONObject2.get("exp_date") instanceof String)) {
                                    // getLong parses the string value. A non-numeric exp_date
                                    // throws JSONException, which ends parsing with the unknown
                                    // error.
                                    setExpireDate(XstreamAutoLoginFragment.this,jSONObject2.getLong("exp_date"));
                                    xstreamUserInfoModel.setExpiry_date(jSONObject2.getString("exp_date"));
                                }
                                if (jSONObject2.has("is_trial")) {
                                    String isTrial = jSONObject2.getString("is_trial");
                                    // Any value other than "0", ignoring case, marks the account
                                    // as a trial, so "1" and "true" both become "Yes".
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
                                // Collects every format except "rtmp", compared ignoring case,
                                // into a local list.
                                if (!jSONObject2.has("allowed_output_formats") || !(jSONObject2.get("allowed_output_formats") instanceof JSONArray)) {
                                } else {
                                    ArrayList<String> xstreamUserAllowedOutputFormatsModel = new ArrayList<>();
                                    JSONArray jSONArray = jSONObject2.getJSONArray("allowed_output_formats");
                                    for (int i = 0; i < jSONArray.length(); i++) {
                                        String token = String.valueOf(jSONArray.get(i));
                                        if (!token.equalsIgnoreCase("rtmp")) {
                                            xstreamUserAllowedOutputFormatsModel.add(token);
                                        }
                                    }
                                }
                                // server_info is optional. Its timezone also goes to timeZone,
                                // which saveConnectionInfo copies to the connection.
                                if (jSONObject.has("server_info")) {
                                    JSONObject jSONObject3 = jSONObject.getJSONObject("server_info");
                                    if (jSONObject3.has("timezone")) {
                                        setTimezone(XstreamAutoLoginFragment.this, jSONObject3.getString("timezone"));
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
                                // Only an "Active" status, in any letter case, counts as a good
                                // login. Any other status sets the no-longer-active message.
                                if ("Active".equalsIgnoreCase(accountStatus)) {
                                    UtilMethods.logDebug("XstreamAutoLoginFrag"+"portal_url", String.valueOf(portalUrl));
                                    accountActive = true;

                                    // With multi-profile on and the default box ticked,
                                    // setConnectionAdd is called with false on every saved
                                    // connection before this login's connection is stored.
                                    if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                        if (getCheckboxLayout(XstreamAutoLoginFragment.this).isSelected()) {
                                            List<ConnectionInfoModel> connectionsList = AppDatabase.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).getConnectionList();
                                            if (connectionsList != null && !connectionsList.isEmpty()) {
                                                for (ConnectionInfoModel connectionInfoModel : connectionsList) {
                                                    AppDatabase.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).setConnectionAdd(connectionInfoModel, false);
                                                }
                                            }
                                        }
                                    }

                                    // The in-place branch needs the form shown, the wildcard panel
                                    // visible and a selected profile. It writes the subdomain and
                                    // the pre-redirect URL to that profile, inserts a simple
                                    // connection row under friendlyName and the provider id of
                                    // portalUrl, and links the user info to that row's id.
                                    if(getFormShown(XstreamAutoLoginFragment.this) &&
                                            getPanelVisible(XstreamAutoLoginFragment.this) && getConnectionInfo(XstreamAutoLoginFragment.this) != null){
                                        getConnectionInfo(XstreamAutoLoginFragment.this).setResolvebeforedomain(resolvedDomain);
                                        getConnectionInfo(XstreamAutoLoginFragment.this).setSubDomainUrl(getSubDomainInput(XstreamAutoLoginFragment.this).getText().toString());
                                        Log.e("XstreamAutoLoginFrag", "parseJson: currentlySelectedConnectionModel:"+getConnectionInfo(XstreamAutoLoginFragment.this) );
                                        AppDatabase.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).updateConnectionSubDomain(getConnectionInfo(XstreamAutoLoginFragment.this));
                                        long connectionId = AppDatabase.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).insertConnectionSimple(getXstreamName(XstreamAutoLoginFragment.this), UtilMethods.getProviderId(portalUrl));
                                        xstreamUserInfoModel.setConnection_id(connectionId);
                                        AppDatabase.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).saveXstreamUser(xstreamUserInfoModel);
                                    }else{
                                        // Otherwise a new connection is built and stored from the
                                        // fields, its id is looked up by friendly name, domain and
                                        // username, and both the user info and the model's uid get
                                        // that id. connectionInfo is replaced only when it was
                                        // null.
                                        ConnectionInfoModel connectionInfoModel = callSaveConnectionInfo(XstreamAutoLoginFragment.this, portalUrl, resolvedDomain);

                                        long connectionId = AppDatabase.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).findConnectionIdByUser(connectionInfoModel.getFriendly_name(), connectionInfoModel.getDomain_url(), connectionInfoModel.getUsername());
                                        Log.e("XstreamAutoLoginFrag", "parseJson: connectionId:"+ connectionId);
                                        xstreamUserInfoModel.setConnection_id(connectionId);
                                        AppDatabase.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).saveXstreamUser(xstreamUserInfoModel);
                                        connectionInfoModel.setUid(connectionId);

                                        if(getConnectionInfo(XstreamAutoLoginFragment.this) == null) {
                                            setConnectionInfo(XstreamAutoLoginFragment.this, connectionInfoModel);
                                        }
                                    }
                                } else {
                                    errorMessage = getLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);
                                }
                            } else {
                                // A reply without status, or without user_info in the branch
                                // below, marks the fallback retry as due and sets the unknown
                                // error.
                                isLegalShown = true;
                                errorMessage = getLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_unknown);
                            }
                        } else {
                            isLegalShown = true;
                            errorMessage = getLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_unknown);
                        }
                    } catch (JSONException e) {
                        // A parse error sets the unknown error without setting isLegalShown, so
                        // the fallback retry follows only if an earlier step had already set it.
                        e.printStackTrace();
                        errorMessage = getLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_unknown);
                    }
                }
            }


            // Sends the credentials as multipart form fields named username and password, read
            // from the fragment when the request is built.
            @Override
            public RequestBody getRequestBody() {
                return new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("username", getXstreamUserName(XstreamAutoLoginFragment.this))
                        .addFormDataPart("password", getXstreamPassword(XstreamAutoLoginFragment.this))
                        .build();
            }


            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onStream(@NonNull InputStream stream) {

            }

            // Runs after onResponse and decides the outcome. A null errorMessage means success:
            // the login is recorded with the tracker and connectionInfo goes to goNext. Otherwise
            // it tries the one fallback retry, then either shows the form or advances to the next
            // DNS entry.
            @Override
            public void onSuccess() {
                try {
                    if (getConnectionInfo(XstreamAutoLoginFragment.this) != null) {
                        Log.e("XstreamAutoLoginFrag", "onSuccess: currentlySelectedConnectionModel:" + getConnectionInfo(XstreamAutoLoginFragment.this).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.logDebug("XstreamAutoLoginFrag"+"onSuccess", "onSuccess");
                UtilMethods.logDebug("XstreamAutoLoginFrag"+"json_error", String.valueOf(errorMessage));
                if (errorMessage == null) {
                    UtilMethods.logDebug("XstreamAutoLoginFrag"+"currentlySelectedConnectionModel", String.valueOf(getConnectionInfo(XstreamAutoLoginFragment.this)));
                    getDnsManager(XstreamAutoLoginFragment.this).trackLogin("Xstream");
                    callApplyProfile(XstreamAutoLoginFragment.this, getConnectionInfo(XstreamAutoLoginFragment.this));
                } else {
                    // Retry once through the fallback URL before giving up on this server
                    if (isLegalShown && !loginInProgress) {
                        // The retry GETs currentUrl with the credentials as query parameters and
                        // hands the reply to a fresh callback2 with the same URLs. Setting the
                        // static loginInProgress stops that fresh callback from starting another
                        // retry in its own onSuccess.
                        isLegalShown = false;
                        loginInProgress = true;
                        errorMessage = null;
                        HashMap<String, String> params = new LinkedHashMap<>();
                        params.put("username", getXstreamUserName(XstreamAutoLoginFragment.this));
                        params.put("password", getXstreamPassword(XstreamAutoLoginFragment.this));

                        ApiRequestTask apiRequestTask = new ApiRequestTask(getLoginActivity(XstreamAutoLoginFragment.this), ApiRequestTask.REQUEST_TYPE_GET,
                                UtilMethods.buildUrl(currentUrl, params),
                                null,
                                callCreateLoginCallback2(XstreamAutoLoginFragment.this, portalUrl, resolvedDomain));
                        apiRequestTask.execute2();
                        return;
                    }

                    // With the dropdown, the user picks the next server, so the form comes back
                    // with the message and dnsIndex is left unchanged.
                    if (getHasDropdown(XstreamAutoLoginFragment.this)) {
                        getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(getLoginActivity(XstreamAutoLoginFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                        errorMessage = null;
                    } else {
                        // Move on to the next server; stop once all of them were tried
                        loginInProgress = false;
                        // Worked case with three entries: failures move dnsIndex from 0 to 1, 2
                        // and then 3. At 3 it equals dnsCount, so the index resets to 0 and the
                        // form is shown; before that, loginWithDnsList tries the new index.
                        setDnsIndex(XstreamAutoLoginFragment.this, getDnsIndex(XstreamAutoLoginFragment.this) + 1);
                        UtilMethods.logDebug( "XstreamAutoLoginFrag"+"current_dns_number", String.valueOf(getDnsIndex(XstreamAutoLoginFragment.this)));
                        UtilMethods.logDebug( "XstreamAutoLoginFrag"+"total_dns_count", String.valueOf(getDnsCount(XstreamAutoLoginFragment.this)));
                        if (getDnsIndex(XstreamAutoLoginFragment.this) == getDnsCount(XstreamAutoLoginFragment.this)) {
                            setDnsIndex(XstreamAutoLoginFragment.this, 0);
                            getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                            Toast.makeText(getLoginActivity(XstreamAutoLoginFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                            errorMessage = null;
                        } else {
                            callLoginWithDnsList(XstreamAutoLoginFragment.this);
                        }
                    }
                }
            }

            // Hides the login button and shows loginProgress, requesting focus only when the
            // progress was not visible yet, so a retry or the next DNS request does not move focus
            // again.
            @Override
            public void onStart() {

                getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                if (getLoginProgress(XstreamAutoLoginFragment.this).getVisibility() != View.VISIBLE) {
                    getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginFragment.this).requestFocus();
                }
            }

            // Error codes 5 and 0 get one GET retry against currentUrl, guarded by isLegalShown
            // and a non-empty currentUrl. Other codes, or a second failure after the retry has set
            // isLegalShown, go to the dropdown or DNS-advance handling, which shows msg rather
            // than errorMessage.
            @Override
            public void onError(String msg, int errorCode) {
                Log.e("XstreamAutoLoginFrag", "onError:error: " + msg);
                Log.e("XstreamAutoLoginFrag", "onError: errorcode:" + errorCode);
                UtilMethods.logDebug("XstreamAutoLoginFrag"+"onSuccess", "onError");
                UtilMethods.logDebug("XstreamAutoLoginFrag"+"error", String.valueOf(msg));
                if (errorCode == 5 || errorCode == 0) {
                    if (!isLegalShown) {
                        if (currentUrl!=null && !currentUrl.equalsIgnoreCase("")){
                            isLegalShown = true;

                            HashMap<String, String> params = new LinkedHashMap<>();
                            params.put("username", getXstreamUserName(XstreamAutoLoginFragment.this));
                            params.put("password", getXstreamPassword(XstreamAutoLoginFragment.this));

                            ApiRequestTask apiRequestTask = new ApiRequestTask(
                                    getLoginActivity(XstreamAutoLoginFragment.this),
                                    ApiRequestTask.REQUEST_TYPE_GET,
                                    UtilMethods.buildUrl(currentUrl, params),
                                    null,
                                    callCreateLoginCallback2(XstreamAutoLoginFragment.this, portalUrl, resolvedDomain)
                            );
                            apiRequestTask.execute2();
                            return;
                        }
                    }
                }

                if (getHasDropdown(XstreamAutoLoginFragment.this)) {
                    getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                    Toast.makeText(getLoginActivity(XstreamAutoLoginFragment.this), msg, Toast.LENGTH_LONG).show();
                } else {
                    // Unlike the advance path in onSuccess, this path leaves loginInProgress
                    // unchanged.
                    setDnsIndex(XstreamAutoLoginFragment.this, getDnsIndex(XstreamAutoLoginFragment.this) + 1);
                    UtilMethods.logDebug("XstreamAutoLoginFrag"+"current_dns_number", String.valueOf(getDnsIndex(XstreamAutoLoginFragment.this)));
                    UtilMethods.logDebug("XstreamAutoLoginFrag"+"total_dns_count", String.valueOf(getDnsCount(XstreamAutoLoginFragment.this)));
                    if (getDnsIndex(XstreamAutoLoginFragment.this) == getDnsCount(XstreamAutoLoginFragment.this)) {
                        setDnsIndex(XstreamAutoLoginFragment.this, 0);
                        getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(getLoginActivity(XstreamAutoLoginFragment.this), msg, Toast.LENGTH_LONG).show();

                    } else {
                        callLoginWithDnsList(XstreamAutoLoginFragment.this);
                    }
                }
            }
        };
    }

    public static void setFriendlyName(XstreamAutoLoginFragment fragment, String s) {
        fragment.friendlyName = s;
    }

    public static void setDnsIndex(XstreamAutoLoginFragment fragment, int i) {
        fragment.dnsIndex = i;
    }

    /**
     * Returns the activity captured in onCreate, or null if onCreate has not run yet.
     */
    public static CustomLoginActivity getLoginActivity(XstreamAutoLoginFragment fragment) {
        return fragment.activity;
    }

    /**
     * Forwards to saveConnectionInfo, which builds, stores and returns a new connection without an
     * id.
     */
    public static ConnectionInfoModel callSaveConnectionInfo(XstreamAutoLoginFragment fragment, String portalUrl, String originalUrl) {
        return fragment.saveConnectionInfo(portalUrl, originalUrl);
    }

    public static int getDnsCount(XstreamAutoLoginFragment fragment) {
        return fragment.dnsCount;
    }

    public static EditText getServerUrlInput(XstreamAutoLoginFragment fragment) {
        return fragment.serverUrlInput;
    }

    public static void setSelectedServerName(XstreamAutoLoginFragment fragment, String s) {
        fragment.selectedServerName = s;
    }

    public static void callShowDnsPanel(XstreamAutoLoginFragment fragment, boolean show, int dnsIndex) {
        fragment.showDnsPanel(show, dnsIndex);
    }

    public static void setConnectionInfo(XstreamAutoLoginFragment fragment, ConnectionInfoModel model) {
        fragment.connectionInfo = model;
    }

    public static boolean getCustomUrlEnabled(XstreamAutoLoginFragment fragment) {
        return fragment.isCustomUrlEnabled;
    }

    /**
     * Runs resolveAndSelectProfile, which resolves the entry's URL and then logs in with
     * connectionInfo.
     */
    public static void callApplyDns(XstreamAutoLoginFragment fragment, DnsModel model) {
        fragment.resolveAndSelectProfile(model);
    }

    // Stores the connection in the background, then opens the data fetch screen
    @SuppressLint("StaticFieldLeak")
    private void saveConnectionAndFetch(final ConnectionInfoModel model) {
        // The intent starts only in onResult, after saveConnection has run on the background
        // thread; the host activity then finishes.
        new BackgroundTask<Void, Void>() {
            @Override
            public void onResult(Void result) {
                super.onResult(result);
                Intent intent = new Intent(activity, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", model);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public Void process(Void... voids) {
                PlaylistRepository.initInstance(activity).saveConnection(model);
                return null;
            }
        }.execute2();
    }

    /**
     * Final step of every successful login. A logged-in user with a non-null model goes to the
     * dashboard when the model is marked online, or to the data fetch screen when it is not;
     * anyone else goes to the playlist login screen. Every branch finishes the host activity, the
     * offline one after its background save.
     */
    private void goNext(ConnectionInfoModel model) {
        Log.e("XstreamAutoLoginFrag",
                new StringBuilder().append("goNext: called----------------1")
                .append(model == null ? " model is null " : model.toString()).toString());
        if (MyApplication.getInstance().getPrefManager().isLoggedIn() && model != null) {
            Log.e("XstreamAutoLoginFrag", "goNext: called----------------2");
            // Runs for every logged-in navigation, before the online check, and does not wait for
            // the save to finish.
            saveConnectionInBackground(model);
            boolean online = model.isOnline();
            Log.e("XstreamAutoLoginFrag", "goNext: called----------------3");
            // A model built by saveConnectionInfo starts offline, so it goes through
            // FetchDataActivity. Saved profiles are online only when handleDefaultLogin or
            // ConnectionLoadTask found them refreshed within the last 12 hours.
            if (!online) {
                Log.e("XstreamAutoLoginFrag", "goNext: called----------------4");
                saveConnectionAndFetch(model);
            } else {
                // In multi-profile mode, the refresh time is stamped with the current time and
                // passed to a second save before the dashboard opens.
                if (LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)) {
                    model.setLast_live_updated_time(System.currentTimeMillis());
                    saveConnectionInBackground(model);
                }
                Log.e("XstreamAutoLoginFrag", "goNext: called----------------5");
                Intent intent = new Intent(activity, DashBoardActivity.class);
                intent.putExtra("connectionInfoModel", model);
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            Log.e("XstreamAutoLoginFrag", "goNext: called----------------6");
            // The extras tell the next screen that it came from auto login, and whether
            // multi-profile auto login is on.
            activity.startActivity(new Intent(activity, PlaylistLoginActivity.class).putExtra("isfromautologin", true)
                    .putExtra("is_logout_or_switch_p", LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)));
            activity.finish();
        }
    }

    public static void setDnsCount(XstreamAutoLoginFragment fragment, int i) {
        fragment.dnsCount = i;
    }

    /**
     * Has the same target as callLoginWithConnection.
     */
    public static void callHandleConnection(XstreamAutoLoginFragment fragment, ConnectionInfoModel model) {
        fragment.loginWithConnection(model);
    }

    public static boolean getFormShown(XstreamAutoLoginFragment fragment) {
        return fragment.formShown;
    }

    public static TextView getDnsTitleView(XstreamAutoLoginFragment fragment) {
        return fragment.dnsTitleView;
    }

    public static EditText getPlaylistNameInput(XstreamAutoLoginFragment fragment) {
        return fragment.playlistNameInput;
    }

    public static void callSetSubDomainVisible(XstreamAutoLoginFragment fragment, boolean show, int position) {
        fragment.setSubDomainVisible(show, position);
    }

    public static void setUsername(XstreamAutoLoginFragment fragment, String s) {
        fragment.username = s;
    }

    /**
     * username, password and friendlyName are read through these accessors when a request is
     * built, so changes made after a callback is created still reach its body.
     */
    public static String getXstreamUserName(XstreamAutoLoginFragment fragment) {
        return fragment.username;
    }

    public static String getXstreamPassword(XstreamAutoLoginFragment fragment) {
        return fragment.password;
    }

    public static void setXstreamPassword(XstreamAutoLoginFragment fragment, String s) {
        fragment.password = s;
    }

    public static String getXstreamName(XstreamAutoLoginFragment fragment) {
        return fragment.friendlyName;
    }

    /**
     * Writes timeZone, which saveConnectionInfo copies to the connection.
     */
    public static void setTimezone(XstreamAutoLoginFragment fragment, String s) {
        fragment.timeZone = s;
    }

    public static ProgressBar getProgressBar(XstreamAutoLoginFragment fragment) {
        return fragment.progressBar;
    }

    public static ApiCallback callCreateLoginCallback(XstreamAutoLoginFragment fragment, String portalUrl, String portalName) {
        return fragment.createLoginCallback(portalUrl, portalName);
    }

    public static ApiCallback callCreateLoginCallback2(XstreamAutoLoginFragment fragment, String portalUrl, String resolvedDomain) {
        return fragment.createLoginCallback2(portalUrl, resolvedDomain);
    }

    // Full-screen dialog listing the DNS server titles; a tap reports the chosen position
    public static void showDnsServerDialog(final Context mContext, final DialogCallbacks.OnCountSelectedListener listener,
            ArrayList<DnsModel> dnsModels) {
        // Shows a full-screen list of the DNS titles and reports the tapped position to the
        // listener. The static dialog is replaced on each call, and the adapter's click dismisses
        // whichever dialog was shown last.
        dialog = new Dialog(mContext, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_dnsserver);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_sf);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        View okButton = dialog.findViewById(R.id.sp_btn_ok);
        View cancelButton = dialog.findViewById(R.id.sp_btn_cancel);
        ((TextView) dialog.findViewById(R.id.txttitlename)).setText("Choose Server");
        ArrayList<String> titles = new ArrayList<>();
        // Titles are added in DNS order, so the reported position indexes the same dnsModels list.
        for (int i = 0; i < dnsModels.size(); i++) {
            titles.add(dnsModels.get(i).getDnsTitle());
        }
        SimpleListAdapter adapter = new SimpleListAdapter(mContext, titles,
                new SimpleListAdapter.OnItemSelectedListener() {
            @Override
            public void onItemClick(SimpleListAdapter.ViewHolder holder, int position) {
                XstreamAutoLoginFragment.dialog.dismiss();
                // The dialog closes before the listener runs; with a null listener the tap only
                // closes it.
                if (listener != null) {
                    listener.onCountSelected(position);
                }
            }

            @Override
            public void onFocusChange(SimpleListAdapter.ViewHolder holder, int position, boolean hasFocused) {}
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        cancelButton.setVisibility(View.GONE);
        okButton.setVisibility(View.GONE);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, which makes the
        // dialog fill the screen.
        dialog.getWindow().setLayout(-1, -1);
        dialog.show();
    }

    /**
     * Returns analyticsTracker, which onCreate sets. The player API callbacks use it to record
     * successful logins.
     */
    public static AnalyticsTracker getDnsManager(XstreamAutoLoginFragment fragment) {
        return fragment.analyticsTracker;
    }

    /**
     * Starts automatic login. It copies the config's DNS list and, for a logged-in user, picks a
     * saved profile: by the default flag in multi-profile mode, or through ConnectionLoadTask
     * otherwise. A user who is not logged in gets no automatic attempt.
     */
    private void loadDnsList() {
        if (remoteConfig == null)
            return;
        CommonMethods.loadImage(activity,"app_logo",logoView, R.drawable.logo_wide);

        // A fresh list on each call, so a later call does not keep entries from an earlier config.
        dnsList = new ArrayList<>();
        dnsList.addAll(remoteConfig.getDnsArray());
        if (MyApplication.getInstance().getPrefManager().isLoggedIn()) {
            if (LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)) {
                handleDefaultLogin();
            } else {
                new ConnectionLoadTask().execute2();
            }
        }
    }

    public static boolean getPanelVisible(XstreamAutoLoginFragment fragment) {
        return fragment.isPanelVisible;
    }

    /**
     * Handles the login button and the server-name row. The login path validates the form, copies
     * the credentials into the fields the callbacks read, and either logs in with the picked
     * server (dropdown) or walks the whole DNS list from index 0.
     */
    @Override
    @SuppressLint("StaticFieldLeak")
    public void onClick(View v) {
        final int id = v.getId();

        if (id == R.id.btn_login) {
            if (validateInputs()) {
                Analytics2.getInstance().trackFragmentClick(this, "login");
                // Unless formShown is set, a previously selected profile is dropped, so the
                // callbacks save a new connection built from the form.
                if (!formShown) {
                    connectionInfo = null;
                }

                username = usernameInput.getText().toString();
                password = passwordInput.getText().toString();
                friendlyName = playlistNameInput.getText().toString();

                if (hasDropdown) {
                    Analytics2.trackClick("Xstream Auto Login DropDown", activity);
                    // The position is fixed here; a later popup selection does not change the
                    // server this task uses.
                    final int position = dnsIndex;
                    dnsId = dnsList.get(position).getDnsID();
                    dnsTitle = dnsList.get(position).getDnsTitle();

                    // The dropdown login resolves the picked server on a background task, checks
                    // the playlist name against saved playlists, and then sends the request from
                    // onResult.
                    new BackgroundTask<Void, Void>() {
                        public List<ConnectionInfoModel> connections;
                        public ArrayList<String> friendlyNames;
                        public String url;
                        public String apiUrl, fallbackUrl;

                        {
                            // The instance initializer runs at construction, before execute2, so
                            // url and apiUrl start from the entry's URL.
                            url = ((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)
                                    .get(position)).getmUrl();
                            apiUrl = ((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)
                                    .get(position)).getmUrl() + "/player_api.php";
                        }

                        @Override
                        public void onStart2() {
                            super.onStart2();
                            // A typed server URL overrides the entry's URL for both fields before
                            // the wildcard step.
                            if (isCustomUrlEnabled) {
                                url = serverUrlInput.getText().toString();
                                apiUrl = serverUrlInput.getText().toString() + "/player_api.php";
                            }
                            // apiUrl and the fallback used in process get the wildcard value. url
                            // keeps the raw "*".
                            fallbackUrl = url;
                            if (isPanelVisible) {
                                String wildcard = XstreamAutoLoginFragment.getSubDomainInput(XstreamAutoLoginFragment.this)
                                        .getText().toString();
                                // With entry URL "A*B" and subdomain "x", apiUrl becomes
                                // "AxB/player_api.php" and fallbackUrl becomes "AxB", while url
                                // stays "A*B".
                                apiUrl = apiUrl.replace("*", wildcard);
                                fallbackUrl = url.replace("*", wildcard);
                            }
                            XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).requestFocus();
                        }

                        @Override
                        public void onResult(Void result) {
                            super.onResult(result);
                            // connections is null when the database read in process threw, and
                            // then the name check is skipped.
                            if (connections != null && !connections.isEmpty()) {
                                friendlyNames = new ArrayList<String>();

                                for (ConnectionInfoModel connection : connections) {
                                    friendlyNames.add(connection.getFriendly_name());
                                }

                                if (friendlyNames != null && !friendlyNames.isEmpty()) {

                                    // A name that matches a saved one, ignoring letter case,
                                    // is rejected.
                                    for (String recName : friendlyNames) {
                                        if (recName.equalsIgnoreCase(playlistNameInput.getText().toString())) {
                                            playlistNameInput.setError(activity.getString(R.string.already_playlist_exist_error));
                                            playlistNameInput.requestFocus();
                                            Toast.makeText(activity, "" + activity.getString(R.string.already_playlist_exist_error),
                                                    Toast.LENGTH_LONG).show();
                                            XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this)
                                                    .setVisibility(View.VISIBLE);
                                            XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this)
                                                    .setVisibility(View.GONE);
                                            // Returning here skips the request. The button is back
                                            // and the progress hidden, so the user can rename and
                                            // submit again.
                                            return;
                                        }
                                    }
                                }
                            }

                            // playerApiUrl always ends with /player_api.php, apiUrl is the base without it
                            String playerApiUrl;
                            // If redirect resolution failed, apiUrl holds the fallback without the
                            // suffix and the else branch adds it. A resolved "AxB/player_api.php"
                            // keeps the suffix in playerApiUrl, and apiUrl becomes "AxB".
                            if (apiUrl.contains("/player_api.php")) {
                                playerApiUrl = apiUrl;
                                apiUrl = playerApiUrl.replace("/player_api.php", "");
                            } else {
                                playerApiUrl = apiUrl + "/player_api.php";
                            }

                            UtilMethods.logMessage("XstreamAutoLoginFrag_auth1234_", playerApiUrl);

                            // currentUrl is set before either request, which gives the onError GET
                            // retry in createLoginCallback2 a target.
                            currentUrl = playerApiUrl;
                            if (isB2cAuth) {
                                // The B2C path posts to the base URL plus "/play/b2c/v1/auth"
                                // instead of the player API. Both paths use request code REQUEST_TYPE_POST.
                                apiUrl = playerApiUrl.replace("/player_api.php", "");
                                String specialCaseUrl = apiUrl + "/play/b2c/v1/auth";
                                // The callback gets the stripped base and the raw url, which may
                                // still contain "*". They are stored later as the domain and the
                                // pre-resolution URL.
                                ApiRequestTask apiRequestTask = new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, specialCaseUrl, null,
                                        XstreamAutoLoginFragment.newLoginCallback3(XstreamAutoLoginFragment.this, apiUrl, url));
                                apiRequestTask.execute2();
                            } else {
                                ApiRequestTask apiRequestTask2 = new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, playerApiUrl, null, createLoginCallback2(apiUrl, url));
                                apiRequestTask2.execute2();
                            }
                        }

                        @Override
                        public Void process(Void... voids) {

                            try {
                                connections = PlaylistRepository.initInstance(activity).getConnectionList();
                                // Any exception, including MalformedURLException from new URL on a
                                // bad string, makes apiUrl fall back to fallbackUrl, the URL
                                // before resolution.
                                apiUrl = LiveClassicFragment.resolveRedirects(new URL(apiUrl)).toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                                apiUrl = fallbackUrl;
                            }
                            return null;
                        }
                    }
                            .execute2();

                } else {
                    Analytics2.trackClick("Xstream Auto Login Normal", activity);
                    // The plain layout has no server picker, so every login walks the DNS list
                    // from the first entry, and the callbacks advance dnsIndex on each failure.
                    dnsIndex = 0;
                    loginWithDnsList();
                }
            }
        } else if (id == R.id.rl_server_name) {
            // The popup lists entry titles in list order, so the selected index addresses dnsList
            // directly.
            if (dnsList != null && dnsList.size() > 0) {
                ArrayList<String> sList = new ArrayList<>();
                for (int i = 0; i < dnsList.size(); i++
                ) {
                    sList.add(dnsList.get(i).getDnsTitle());

                }
                showDnsPopup(new ArrayList<>(sList), serverNameLayout, new DialogCallbacks.OnIntSelectedListener() {
                    @Override
                    public void onIntSelected(int selectedInt) {
                        // setSubDomainVisible and showDnsPanel both toggle the llSubDomain view,
                        // so the later showDnsPanel call decides its visibility, while
                        // isCustomUrlEnabled keeps the value set here. An entry with an empty URL
                        // turns on the custom URL; one whose URL contains "*" shows the subdomain
                        // panel.
                        setSubDomainVisible(((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)
                                .get(selectedInt)).getmUrl().isEmpty(), selectedInt);
                        showDnsPanel(((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)
                                .get(selectedInt)).getmUrl().contains("*"), selectedInt);
                    }
                });
            } else {
                // With no entries, the panel flag and the subdomain text are cleared, so
                // validation does not ask for a subdomain.
                isPanelVisible = false;
                subDomainInput.setText("");
            }
        }
    }

    public String param1;
    public AnalyticsTracker analyticsTracker;
    /**
     * epgMode, groupChannelNumbering and oneStreamToken are copied unchanged onto each connection
     * by saveConnectionInfo.
     */
    public String epgMode = "Normal";
    public String groupChannelNumbering = "Yes";
    public String oneStreamToken = "";
    public String timeZone = "";
    /**
     * Set together with isPanelVisible by showDnsPanel. When true, saveConnectionInfo stores the
     * typed subdomain; otherwise it stores an empty one.
     */
    public boolean useSubDomain = false;

    /**
     * Captures the tracker, the host activity and the arguments. onCreateView depends on activity
     * and param1 from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsTracker = AnalyticsTracker.Companion.getInstance();
        activity = (CustomLoginActivity) getActivity();

        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Determine Auth Type
        isB2cAuth = UtilMethods.isB2cEnabled(MyApplication.getRemoteConfig());

        // Only "true", in any letter case, turns on the dropdown; a null or any other param1 gives
        // the plain layout.
        hasDropdown = param1 != null && param1.equalsIgnoreCase("true");
        param2Value = param2;

        // Inflates with attachToRoot false, as Fragment.onCreateView requires; the fragment
        // manager attaches the returned view itself.
        View view = inflater.inflate(
                hasDropdown
                        ? R.layout.fragment_xstream_autologin_withdropdown
                        : R.layout.fragment_xstream_autologin,
                container,
                false
        );

        initViews(view);

        // Runs after initViews, because it loads the logo into logoView and may start a login that
        // touches the form views.
        loadDnsList();
        Analytics2.getInstance().trackSegment(
                "LOGIN ",
                "Login With " + (isB2cAuth ? "Onestream" : "Xstream") + " AUTO LOGIN"
        );

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Disables and dims the refresh button to half opacity, then reloads the main config through
     * RemoteConfigLoader, handing the button to DnsRefreshCallback. requireContext throws when the
     * fragment is not attached.
     */
    public final void fetchMainConfig(View remoteConfigs, View primaryDns) {
        remoteConfigs.setClickable(false);
        remoteConfigs.setFocusable(false);
        remoteConfigs.setAlpha(0.5f);

        new RemoteConfigLoader().load(requireContext(), remoteConfig.getMain_config_url(), new DnsRefreshCallback(this, remoteConfigs), null);

    }

    /**
     * Used as vpnButton2's click handler through a method reference in updateVpnButton.
     */
    public final void openSettings(View settingButton) {
        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
        intent.putExtra("req_name", RequestNames.XSTREAM_AUTO_LOGIN);
        intent.putExtra("req_tag", 19);
        activity.startActivity(intent);
    }

    /**
     * Used for a saved profile matched by DNS id. It resolves the entry's URL off the main thread,
     * writes the result and the entry's URL, id and title to connectionInfo, and then logs in.
     * connectionInfo must be set before the call.
     */
    public final void resolveAndSelectProfile(DnsModel dnsModel) {
        new BackgroundTask<String, String>() {
            public String baseUrl;
            public String url;

            {
                this.baseUrl = dnsModel.getmUrl();
                this.url = dnsModel.getmUrl() + "/player_api.php";
            }

            @Override
            public void onResult(@Nullable String s) {
                super.onResult(s);
                // Worked case: a URL that resolves to "C/player_api.php" is stored as domain "C".
                // After a failed resolution, url is already the bare base, so nothing is stripped.
                if (url.contains("/player_api.php"))
                    url = url.replace("/player_api.php", "");

                XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this).setDomain_url(url);
                XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this)
                        .setResolvebeforedomain(dnsModel.getmUrl());
                XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this)
                        .setXstreamDNSID(dnsModel.getDnsID());
                XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this)
                        .setXstreamDNSTitle(dnsModel.getDnsTitle());
                XstreamAutoLoginFragment fragment = XstreamAutoLoginFragment.this;
                XstreamAutoLoginFragment.callLoginWithConnection(fragment,
                        XstreamAutoLoginFragment.getConnectionInfo(fragment));
            }

            @Override
            public String process(String... input) {
                try {
                    URL input_url = new URL(this.url);
                    url = LiveClassicFragment.resolveRedirects(input_url).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    url = baseUrl;
                }
                return null;
            }
        }.execute(new String[]{""});
    }

    /**
     * Builds a connection from the fragment's fields and the given URLs, stores it with
     * updateConnectionInfo and returns it without an id; callers look up or insert the id.
     * portal_url is cleaned into the domain, and orgurl becomes resolvebeforedomain.
     */
    public final ConnectionInfoModel saveConnectionInfo(String portal_url, String orgurl) {
        Log.e("XstreamAutoLoginFrag", "addPlaylistToLocalDatabase: called........." );
        ConnectionInfoModel model = new ConnectionInfoModel();
        model.setFriendly_name(friendlyName);
        model.setDomain_url(UtilMethods.cleanDomain(portal_url));
        model.setUsername(username);
        model.setPassword(password);
        // The type string follows isB2cAuth, as does the one-stream flag set below.
        model.setType(isB2cAuth ? "onestream" : "portal");
        model.setEpg_mode(epgMode);
        model.setEpg_offset("0");
        model.setGroup_channel_numbering(groupChannelNumbering);
        // New connections start offline, which makes goNext send them to FetchDataActivity.
        model.setOnline(false);
        model.setExpire_date(expireDate);
        model.setResolvebeforedomain(orgurl);
        // A connection becomes the default login profile only in multi-profile mode with the box
        // ticked.
        model.setIs_default_login_profile(
                LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig) && checkboxLayout.isSelected()
        );
        model.setXstreamTimeZone(timeZone);
        model.setOneStream(isB2cAuth);
        model.setOneStreamToken(oneStreamToken);
        model.setXstreamDNSID(dnsId);
        model.setXstreamDNSTitle(dnsTitle);
        if (useSubDomain)
            model.setSubDomainUrl(subDomainInput.getText().toString());
        else
            model.setSubDomainUrl("");
        // Persist into local database
        PlaylistRepository.initInstance(activity).updateConnectionInfo(model);
        return model;
    }

    /**
     * Tries the entry at dnsIndex: it resolves the entry's URL off the main thread, then posts the
     * credentials to the resolved endpoint. The four callbacks call it again after advancing
     * dnsIndex, until dnsIndex reaches dnsCount. A null or empty list does nothing, and dnsIndex
     * must be below the list size.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loginWithDnsList() {
        // Clears the retry flag of createLoginCallback2, so each DNS entry gets its own fallback
        // retry.
        isLegalShown = false;
        if (dnsList != null && dnsList.size() > 0) {
            // Overwrites the dnsCount of 1 set by the saved-profile paths, so a login that comes
            // through here walks the whole list.
            dnsCount = dnsList.size();
            int index = dnsIndex;
            dnsId = dnsList.get(index).getDnsID();
            dnsTitle = dnsList.get(index).getDnsTitle();

            // baseUrl keeps the entry's URL as the fallback when redirect resolution throws, and
            // url starts as that URL plus "/player_api.php".
            new BackgroundTask<Void, Void>() {
                public String baseUrl;
                public String url;

                {
                    baseUrl = ((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)
                            .get(index)).getmUrl();
                    url = ((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)
                            .get(index)).getmUrl() + "/player_api.php";
                }

                @Override
                public void onStart() {
                    super.onStart();
                    XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).requestFocus();
                }

                @Override
                public Void process(Void... input) {
                    try {
                        URL input_url = new URL(url);
                        url = LiveClassicFragment.resolveRedirects(input_url).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        url = baseUrl;
                    }
                    return null;
                }

                @Override
                public void onResult(Void aVoid) {
                    super.onResult(aVoid);
                    String pure_url = "";
                    // The same suffix split as in onClick: pure_url always ends with
                    // "/player_api.php", and url becomes the base without it.
                    if (url.contains("/player_api.php")) {
                        pure_url = url;
                        url = url.replace("/player_api.php", "");
                    } else {
                        pure_url = url + "/player_api.php";
                    }

                    UtilMethods.logDebug("XstreamAutoLoginFrag_auth1234_", pure_url);
                    // currentUrl is set on both auth paths in multi-profile DNS loading, but only
                    // on the Xstream path otherwise. Each branch passes its own callback for the
                    // same request code REQUEST_TYPE_POST.
                    if (LoginPortalFragment.isMultiProfileAutoLogin(
                            XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))
                            && XstreamAutoLoginFragment.getDnsLoading(XstreamAutoLoginFragment.this)) {
                        currentUrl = pure_url;
                        if (isB2cAuth) {
                            url = pure_url.replace("/player_api.php", "");
                            String b2cUrl = url + "/play/b2c/v1/auth";
                            // With multi-profile on and isDnsLoading set, B2C goes to
                            // createAuthTask and the player API to createLoginCallback, the same
                            // callbacks that loginWithConnection uses.
                            new ApiRequestTask(XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this),
                                    ApiRequestTask.REQUEST_TYPE_POST, b2cUrl, null,
                                    createAuthTask(url, baseUrl)).execute();
                        } else {
                            new ApiRequestTask(XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this),
                                    ApiRequestTask.REQUEST_TYPE_POST, pure_url, null,
                                    XstreamAutoLoginFragment.newLoginCallback(XstreamAutoLoginFragment.this, url, baseUrl)).execute();
                        }
                    } else {
                        if (isB2cAuth) {
                            url = pure_url.replace("/player_api.php", "");
                            String b2cUrl = url + "/play/b2c/v1/auth";
                            new ApiRequestTask(XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this),
                                    ApiRequestTask.REQUEST_TYPE_POST, b2cUrl, null,
                                    XstreamAutoLoginFragment.newLoginCallback3(XstreamAutoLoginFragment.this, url, baseUrl)).execute();
                        } else {
                            // On this branch only the player API path sets currentUrl;
                            // createLoginCallback3 has no GET retry that would read it.
                            currentUrl = pure_url;
                            new ApiRequestTask(XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this),
                                    ApiRequestTask.REQUEST_TYPE_POST, pure_url, null,
                                    XstreamAutoLoginFragment.callCreateLoginCallback2(XstreamAutoLoginFragment.this, url, baseUrl)).execute();
                        }
                    }
                }
            }.execute(new Void[0]);
        }
    }

    /**
     * Used by ConnectionLoadTask for a saved profile matched by DNS id. When the URL has no "*",
     * or the profile carries a subdomain, it resolves the URL and logs in with connectionInfo;
     * otherwise it shows the form with the wildcard panel so the user can type the subdomain.
     * connectionInfo must be set.
     */
    public final void tryDnsEntry(DnsModel dnsModel, int position) {
        String originalUrl = "";
        // An entry with an empty URL means a custom server: the saved resolvebeforedomain takes
        // its place, and isCustomUrlEnabled stays on for the task below.
        if (dnsModel.getmUrl().isEmpty()) {
            isCustomUrlEnabled = true;
            if(connectionInfo != null) {
                originalUrl = connectionInfo.getResolvebeforedomain() + "/player_api.php";
            }
        } else {
            originalUrl = dnsModel.getmUrl() + "/player_api.php";
        }
        // A wildcard DNS can only be resolved once a subdomain is known
        if (connectionInfo != null && !PlayerUtils.isNullOrEmpty(connectionInfo.getSubDomainUrl()) ||
                !originalUrl.contains("*")) {
            // Reached when the condition above holds. && binds tighter than ||, so either a
            // subdomain on the profile or a URL without "*" is enough.
            new BackgroundTask<String, String>() {
                public String baseUrl;
                public String url;

                {
                    this.baseUrl = dnsModel.getmUrl();
                    this.url = dnsModel.getmUrl() + "/player_api.php";
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // The custom-URL override comes before the subdomain swap, so a saved custom
                    // URL containing "*" also gets the subdomain.
                    if (XstreamAutoLoginFragment.getCustomUrlEnabled(XstreamAutoLoginFragment.this)
                            && XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this) != null) {
                        baseUrl = XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this)
                                .getResolvebeforedomain();
                        url = XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this)
                                .getResolvebeforedomain() + "/player_api.php";
                    }
                    if (XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this) != null
                            && !PlayerUtils.isNullOrEmpty(XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this)
                            .getSubDomainUrl())) {
                        // Worked case: base "A*B" with saved subdomain "x" gives url
                        // "AxB/player_api.php" and baseUrl "AxB".
                        url = url.replace("*",
                                XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this).getSubDomainUrl());
                        baseUrl = baseUrl.replace("*",
                                XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this).getSubDomainUrl());
                    }
                }

                @Override
                public String process(String... input) {
                    try {
                        URL input_url = new URL(url);
                        url = LiveClassicFragment.resolveRedirects(input_url).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        url = baseUrl;
                    }
                    return null;
                }

                @Override
                public void onResult(@Nullable String s) {
                    super.onResult(s);
                    if (url.contains("/player_api.php"))
                        url = url.replace("/player_api.php", "");
                    XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this).setDomain_url(url);
                    // resolvebeforedomain is overwritten only for entries with a URL, so a custom
                    // server keeps its saved value.
                    if (!dnsModel.getmUrl().isEmpty())
                        XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this)
                                .setResolvebeforedomain(dnsModel.getmUrl());
                    XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this)
                            .setXstreamDNSID(dnsModel.getDnsID());
                    XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this)
                            .setXstreamDNSTitle(dnsModel.getDnsTitle());
                    XstreamAutoLoginFragment fragment = XstreamAutoLoginFragment.this;
                    XstreamAutoLoginFragment.callLoginWithConnection(fragment,
                            XstreamAutoLoginFragment.getConnectionInfo(fragment));
                }
            }.execute(new String[]{""});
        } else {
            // The wildcard case without a subdomain stops here: the form is refilled from the
            // profile, dnsIndex points at the entry, and the subdomain field asks for input. The
            // user then submits through onClick.
            isPanelVisible = true;
            formLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            passwordInput.setText(connectionInfo.getPassword());
            usernameInput.setText(connectionInfo.getUsername());
            friendlyName = connectionInfo.getFriendly_name();
            dnsIndex = position;
            String title = dnsList.get(position).getDnsTitle();
            if (hasDropdown)
                dnsTitleView.setText(title);
            showDnsPanel(true, position);
            subDomainInput.setError("Please add subdomain");
            subDomainInput.requestFocus();
            // The server picker is hidden, so the entry shown in the title stays the one being
            // completed.
            if (hasDropdown)
                serverNameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the llSubDomain row and sets isCustomUrlEnabled to match. Hiding also clears
     * the typed subdomain.
     */
    public final void setSubDomainVisible(boolean show, int position) {
        subDomainLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        isCustomUrlEnabled = show;
        if (!show)
            subDomainInput.setText("");
    }

    /**
     * Flips checkboxLayout's selected state, which saveConnectionInfo and the callbacks read as
     * the default-profile choice. toggleCheckbox has the same effect.
     */
    public final void toggleSelector(View v) {
        checkboxLayout.setSelected(!checkboxLayout.isSelected());
    }

    /**
     * Opens a dropdown under selected_text_view, as wide as that view, after dismissing any
     * earlier popup so only one is open. A pick stores the index in dnsIndex and shows the title
     * in dnsTitleView, so the dropdown layout is required.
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
        // The last argument makes the popup focusable, so its list can take key focus.
        dnsPopup = new PopupWindow(popupView, selected_text_view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup_menu.setAdapter(new PopupMenuAdapter(activity, items, (holder, position) -> {
            setDnsIndex(XstreamAutoLoginFragment.this, position);
            String string = items.get(position);
            getDnsTitleView(XstreamAutoLoginFragment.this).setText(string);
            if (listener != null) {
                listener.onIntSelected(position);
            }
            // Dismisses through the field, which holds this popup because showDnsPopup assigned it
            // just before.
            getDnsPopup(XstreamAutoLoginFragment.this).dismiss();
        }));
        if (dnsPopup != null)
            dnsPopup.showAsDropDown(selected_text_view, 0, 0);
    }

    /**
     * Callback for the B2C auth endpoint on the multi-profile DNS branch and on
     * loginWithConnection. Success needs an auth_token and an exp that is null or in the future.
     * The user info is saved with placeholder values and linked to connectionInfo's uid, so
     * connectionInfo must be set. Failures go straight to the form or the next DNS entry, with no
     * fallback retry.
     */
    public final ApiCallback createAuthTask(final String url, final String origurl) {
        return new ApiCallback() {
            // errorMessage decides the outcome in onSuccess; accountStatus and accountActive
            // record the parsed state.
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
                        .addFormDataPart("password", getXstreamPassword(XstreamAutoLoginFragment.this))
                        .build();
            }

            @Override
            public void onStream(@NonNull InputStream ins) {

            }

            // Turns the auth reply into an expiry and a saved user record, setting errorMessage on
            // any problem.
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        JSONObject account = new JSONObject(response);
                        if (account.has("auth_token")) {
                            String auth_token = account.getString("auth_token");
                            // getString throws when exp is missing, which ends in the catch with
                            // the no-longer-active message. A JSON null comes back from getString
                            // as the text "null" and means no expiry.
                            String exp = account.getString("exp");
                            if (exp != null && (!exp.contains("null"))) {
                                // The pattern expects six fractional digits and a literal Z. The
                                // parsed milliseconds are divided by 1000, so 5,000 ms becomes 5
                                // s, which is comparable with currentTimeMillis / 1000 below.
                                long expiryTime = UtilMethods.parseDateToMillis(exp, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'");
                                setExpireDate(XstreamAutoLoginFragment.this, expiryTime / 1000L);
                            } else {
                                setExpireDate(XstreamAutoLoginFragment.this, -1L);
                            }
                            // Expired means a known expiry at or before the current time in
                            // seconds; -1 counts as never expiring.
                            if ((getExpireDate(XstreamAutoLoginFragment.this) != -1L) && (getExpireDate(XstreamAutoLoginFragment.this) <= (System.currentTimeMillis() / 1000L))) {
                                errorMessage = getLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);
                            } else {
                                //User's account is active, we will add profile then
                                if (!PlayerUtils.isNullOrEmpty(auth_token)) {
                                    // The auth token is kept in dnsAddress.
                                    setDnsAddress(XstreamAutoLoginFragment.this, auth_token);
                                    XstreamUserInfoModel xstreamConnectionModel = new XstreamUserInfoModel();
                                    //Save user info in xstream table
                                    xstreamConnectionModel.setUser_name(getXstreamUserName(XstreamAutoLoginFragment.this));
                                    // The B2C reply carries no account details, so fixed
                                    // placeholders fill the user info; only the username, URL and
                                    // expiry come from the login.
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
                                    xstreamConnectionModel.setExpiry_date(String.valueOf(getExpireDate(XstreamAutoLoginFragment.this)));
                                    accountActive = true;
                                    if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginFragment.this)) && getCheckboxLayout(XstreamAutoLoginFragment.this).isSelected()) {
                                        List<ConnectionInfoModel> connectionInfoModelList = AppDatabase.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).getConnectionList();
                                        if (connectionInfoModelList != null && !connectionInfoModelList.isEmpty()) {
                                            for (ConnectionInfoModel connectionInfoModel : connectionInfoModelList) {
                                                AppDatabase.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).setConnectionAdd(connectionInfoModel, false);
                                            }
                                        }
                                    }
                                    // connectionInfo must be non-null here, because its uid links
                                    // the user info to the profile.
                                    xstreamConnectionModel.setConnection_id(getConnectionInfo(XstreamAutoLoginFragment.this).getUid());
                                    AppDatabase.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).saveXstreamUser(xstreamConnectionModel);
                                } else {
                                    errorMessage = getLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);
                                }
                            }
                        } else {
                            errorMessage = getLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        errorMessage = getLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);
                    }
                } else {
                    // Unlike createLoginCallback, createLoginCallback2 and createLoginCallback3,
                    // this callback treats a null body as a failure.
                    errorMessage = getLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);
                }
            }

            // A null errorMessage means success and hands connectionInfo to goNext; otherwise it
            // shows the form or advances the DNS index. In multi-profile mode every failure path
            // sets isDnsLoading, so the next loginWithDnsList takes its multi-profile branch.
            @Override
            public void onSuccess() {
                try {
                    if (getConnectionInfo(XstreamAutoLoginFragment.this) != null)
                        Log.e("XstreamAutoLoginFrag", "check_default_AccountStatusMethod onSuccess: currentlySelectedConnectionModel:" + getConnectionInfo(XstreamAutoLoginFragment.this).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.log("XstreamAutoLoginFragonSuccess", "onSuccess");
                UtilMethods.log("XstreamAutoLoginFragjson_error", String.valueOf(errorMessage));
                if (errorMessage == null) {
                    //User's account is active
                    UtilMethods.log("XstreamAutoLoginFragcurrentlySelectedConnectionModel", String.valueOf(getConnectionInfo(XstreamAutoLoginFragment.this)));
                    callApplyProfile(XstreamAutoLoginFragment.this, getConnectionInfo(XstreamAutoLoginFragment.this));
                } else {
                    //User's account is not active
                    if (getHasDropdown(XstreamAutoLoginFragment.this)) {
                        getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(getLoginActivity(XstreamAutoLoginFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                        // In multi-profile mode the flag is set even on the dropdown path, so a
                        // later loginWithDnsList call takes the multi-profile branch.
                        if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                            setDnsLoading(XstreamAutoLoginFragment.this, true);
                        }
                        errorMessage = null;
                    } else {
                        // Clears the static retry guard before moving on to the next entry.
                        loginInProgress = false;
                        setDnsIndex(XstreamAutoLoginFragment.this, getDnsIndex(XstreamAutoLoginFragment.this) + 1);
                        UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number", String.valueOf(getDnsIndex(XstreamAutoLoginFragment.this)));
                        UtilMethods.log("XstreamAutoLoginFragtotal_dns_count", String.valueOf(getDnsCount(XstreamAutoLoginFragment.this)));
                        if (getDnsIndex(XstreamAutoLoginFragment.this) == getDnsCount(XstreamAutoLoginFragment.this)) {
                            // we've got profile and account is inactive, we tried all DNS, and none was active
                            setDnsIndex(XstreamAutoLoginFragment.this, 0);
                            getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                            Toast.makeText(getLoginActivity(XstreamAutoLoginFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                            errorMessage = null;
                            if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                setDnsLoading(XstreamAutoLoginFragment.this, true);
                            }
                        } else {
                            if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                setDnsLoading(XstreamAutoLoginFragment.this, true);
                            }
                            // we've got profile and account is inactive, we still have other DNS to try
                            callLoginWithDnsList(XstreamAutoLoginFragment.this);
                        }
                    }
                }
            }

            // No retry here: with the dropdown, the error text is shown; otherwise the next DNS
            // entry is tried, with the same isDnsLoading update as onSuccess.
            @Override
            public void onError(String error, int errorcode) {
                UtilMethods.log("XstreamAutoLoginFragonSuccess", "onError");
                UtilMethods.log("XstreamAutoLoginFragerror", String.valueOf(error));
                if (getHasDropdown(XstreamAutoLoginFragment.this)) {
                    getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                    Toast.makeText(getLoginActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                    if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                        setDnsLoading(XstreamAutoLoginFragment.this, true);
                    }
                } else {
                    setDnsIndex(XstreamAutoLoginFragment.this, getDnsIndex(XstreamAutoLoginFragment.this) + 1);
                    UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number", String.valueOf(getDnsIndex(XstreamAutoLoginFragment.this)));
                    UtilMethods.log("XstreamAutoLoginFragtotal_dns_count", String.valueOf(getDnsCount(XstreamAutoLoginFragment.this)));
                    if (getDnsIndex(XstreamAutoLoginFragment.this) == getDnsCount(XstreamAutoLoginFragment.this)) {
                        // the request failed on every DNS
                        setDnsIndex(XstreamAutoLoginFragment.this, 0);
                        getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(getLoginActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                        if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                            setDnsLoading(XstreamAutoLoginFragment.this, true);
                        }
                    } else {
                        if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginFragment.this))) {
                            setDnsLoading(XstreamAutoLoginFragment.this, true);
                        }
                        // the request failed, we still have other DNS to try
                        callLoginWithDnsList(XstreamAutoLoginFragment.this);
                    }
                }
            }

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

    /**
     * Callback for the player API on loginWithConnection and on the multi-profile DNS branch. It
     * parses user_info and server_info and, for an Active account, links the saved user info to
     * connectionInfo's uid, first creating and selecting a connection when none is selected. Its
     * fallback retry is guarded by the fragment's useFallbackUrl and the static loginInProgress.
     */
    public final ApiCallback createLoginCallback(final String portalUrl, final String portalName) {
        return new ApiCallback() {
            // jsonError decides the outcome in onSuccess; jsonAccountStatus and jsonStatus record
            // the parsed state.
            public String jsonError = null;
            public String jsonAccountStatus = null;
            public boolean jsonStatus = false;

            @Override
            public void onSuccess() {

                try {

                    if (XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this) != null) {

                        Log.e("XstreamAutoLoginFrag", "check_default_AccountStatusMethod onSuccess: currentlySelectedConnectionModel:"
                                + XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this).toString());

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                UtilMethods.printLog("XstreamAutoLoginFragonSuccess", "onSuccess");
                UtilMethods.printLog("XstreamAutoLoginFragjson_error", String.valueOf(jsonError));

                // jsonError is filled only by parseResponse. If json is null, it stays null and
                // this success path runs.
                if (jsonError == null) {

                    UtilMethods.printLog("XstreamAutoLoginFragcurrentlySelectedConnectionModel",
                            String.valueOf(XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this)));

                    // Unlike createLoginCallback2 and createLoginCallback3, this success path does
                    // not record the login with the tracker before goNext.
                    XstreamAutoLoginFragment.callApplyProfile(XstreamAutoLoginFragment.this,
                            XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this));

                } else {
                    // Retry once against the fallback url
                    if (XstreamAutoLoginFragment.this.useFallbackUrl && !XstreamAutoLoginFragment.loginInProgress) {
                        // Mark the retry as started and clear the flag before sending it, so this
                        // callback cannot start a second fallback request. loginInProgress is
                        // static and is set back to false in the server-select and DNS-advance
                        // branches below.
                        XstreamAutoLoginFragment.loginInProgress = true;
                        XstreamAutoLoginFragment.this.useFallbackUrl = false;

                        jsonError = null;

                        // The retry is a GET to currentUrl with username and password as query
                        // parameters, in that order, and a fresh createLoginCallback with the same
                        // URLs handles the reply.
                        HashMap<String, String> dataMap = new LinkedHashMap<>();
                        dataMap.put("username", XstreamAutoLoginFragment.getXstreamUserName(XstreamAutoLoginFragment.this));
                        dataMap.put("password", XstreamAutoLoginFragment.getXstreamPassword(XstreamAutoLoginFragment.this));
                        new ApiRequestTask(XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this), ApiRequestTask.REQUEST_TYPE_GET,
                                UtilMethods.buildUrlWithParams(XstreamAutoLoginFragment.currentUrl, dataMap), null,
                                XstreamAutoLoginFragment.newLoginCallback(XstreamAutoLoginFragment.this, portalUrl, portalName))
                                .execute();

                    } else {
                        // The dropdown branch also resets loginInProgress, so a later submit can
                        // use the fallback retry again.
                        if (XstreamAutoLoginFragment.getHasDropdown(XstreamAutoLoginFragment.this)) {

                            XstreamAutoLoginFragment.getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);

                            XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);

                            XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                            Toast.makeText(XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this),
                                    jsonError, Toast.LENGTH_LONG).show();


                            if (LoginPortalFragment.isMultiProfileAutoLogin(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                XstreamAutoLoginFragment.setDnsLoading(XstreamAutoLoginFragment.this, true);
                            }

                            jsonError = null;
                            XstreamAutoLoginFragment.loginInProgress = false;

                        } else {
                            XstreamAutoLoginFragment.loginInProgress = false;

                            // Move on to the next DNS
                            int currentServerIndex = XstreamAutoLoginFragment.getDnsIndex(XstreamAutoLoginFragment.this) + 1;
                            XstreamAutoLoginFragment.setDnsIndex(XstreamAutoLoginFragment.this, currentServerIndex);
                            UtilMethods.printLog("XstreamAutoLoginFragcurrent_dns_number",
                                    String.valueOf(XstreamAutoLoginFragment.getDnsIndex(XstreamAutoLoginFragment.this)));
                            UtilMethods.printLog("XstreamAutoLoginFragtotal_dns_count",
                                    String.valueOf(XstreamAutoLoginFragment.getDnsCount(XstreamAutoLoginFragment.this)));
                            if (XstreamAutoLoginFragment.getDnsIndex(XstreamAutoLoginFragment.this)
                                    == XstreamAutoLoginFragment.getDnsCount(XstreamAutoLoginFragment.this)) {

                                XstreamAutoLoginFragment.setDnsIndex(XstreamAutoLoginFragment.this, 0);

                                XstreamAutoLoginFragment.getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);

                                XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);

                                XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).requestFocus();

                                Toast.makeText(XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this),
                                        jsonError, Toast.LENGTH_LONG).show();
                                jsonError = null;

                                if (LoginPortalFragment.isMultiProfileAutoLogin(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                    XstreamAutoLoginFragment.setDnsLoading(XstreamAutoLoginFragment.this, true);
                                }

                            } else {


                                if (LoginPortalFragment.isMultiProfileAutoLogin(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                    XstreamAutoLoginFragment.setDnsLoading(XstreamAutoLoginFragment.this, true);
                                }

                                XstreamAutoLoginFragment.callLoginWithDnsList(XstreamAutoLoginFragment.this);
                            }
                        }
                    }
                }
            }

            // Builds the user info from the reply and, for an Active account, stores it with the
            // selected or newly saved connection.
            @Override
            public void onResponse(String json) {


                if (json != null) {
                    try {
                        // A JSONException anywhere in this block sets the unknown error. Fields
                        // already parsed stay set.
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
                                // catch below, which ends parsing with the unknown error.
                                if (user_info.has("exp_date") && user_info.get("exp_date") instanceof String) {
                                    XstreamAutoLoginFragment.setExpireDate(XstreamAutoLoginFragment.this,
                                            user_info.getLong("exp_date"));
                                    info.setExpiry_date(user_info.getString("exp_date"));
                                }
                                // Only "0", ignoring case, means not a trial; any other value
                                // counts as a trial.
                                if (user_info.has("is_trial")) {
                                    String isTrial = user_info.getString("is_trial");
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
                                // Collects every format other than "rtmp", compared ignoring case,
                                // into a local list, as createLoginCallback2 does.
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
                                // Only "Active", in any letter case, passes. A numeric status was
                                // skipped above and so fails here.
                                if ("Active".equalsIgnoreCase(jsonAccountStatus)) {

                                    UtilMethods.printLog("XstreamAutoLoginFragportal_url", String.valueOf(portalUrl));

                                    jsonStatus = true;

                                    // With multi-profile on and the box ticked, setConnectionAdd
                                    // is called with false on every saved connection before the
                                    // user info is saved.
                                    if (LoginPortalFragment.isMultiProfileAutoLogin(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {

                                        if (XstreamAutoLoginFragment.getCheckboxLayout(XstreamAutoLoginFragment.this).isSelected()) {

                                            List<ConnectionInfoModel> connectionInfoModels =
                                                    AppDatabase.initInstance(XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this))
                                                            .getConnectionList();
                                            if (connectionInfoModels != null && !connectionInfoModels.isEmpty()) {
                                                for (ConnectionInfoModel infoModel
                                                        : connectionInfoModels) {
                                                    AppDatabase.initInstance(XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this))
                                                            .setConnectionAdd(infoModel, false);
                                                }
                                            }
                                        }
                                    }

                                    // The saved user info is linked to the default login profile
                                    // by its uid. With no profile selected, the new connection is
                                    // saved and selected first.
                                    if (XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this) == null) {
                                        ConnectionInfoModel connectionInfoModel = XstreamAutoLoginFragment.callSaveConnectionInfo(XstreamAutoLoginFragment.this, portalUrl, portalName);
                                        connectionInfoModel.setUid(AppDatabase.initInstance(XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this))
                                                .findConnectionIdByUser(connectionInfoModel.getFriendly_name(), connectionInfoModel.getDomain_url(), connectionInfoModel.getUsername()));
                                        XstreamAutoLoginFragment.setConnectionInfo(XstreamAutoLoginFragment.this, connectionInfoModel);
                                    }
                                    // connectionInfo is non-null here: either it was set before,
                                    // or the branch above has just set it.
                                    info.setConnection_id(XstreamAutoLoginFragment.getConnectionInfo(XstreamAutoLoginFragment.this).getUid());

                                    AppDatabase.initInstance(XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this))
                                            .saveXstreamUser(info);

                                } else {
                                    jsonError = XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this)
                                            .getString(com.bigsmoke.main.player.R.string.str_error_account_no_longer_active);
                                }

                            } else {
                                // A reply without status, or without user_info in the branch
                                // below, arms the fallback retry that onSuccess performs.
                                XstreamAutoLoginFragment.this.useFallbackUrl = true;
                                jsonError = XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this)
                                        .getString(com.bigsmoke.main.player.R.string.str_error_unknown);
                            }
                        } else {

                            XstreamAutoLoginFragment.this.useFallbackUrl = true;
                            jsonError = XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this)
                                    .getString(com.bigsmoke.main.player.R.string.str_error_unknown);

                        }


                    } catch (JSONException e1) {
                        // A parse error does not arm the fallback, so onSuccess goes to the
                        // failure handling unless useFallbackUrl was already set.
                        e1.printStackTrace();
                        jsonError = XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this)
                                .getString(com.bigsmoke.main.player.R.string.str_error_unknown);
                    }
                }
            }

            @Override
            public void onStream(@NonNull InputStream responseStream) {

            }

            @Override
            public RequestBody getRequestBody() {
                return new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("username", XstreamAutoLoginFragment.getXstreamUserName(XstreamAutoLoginFragment.this))
                        .addFormDataPart("password", XstreamAutoLoginFragment.getXstreamPassword(XstreamAutoLoginFragment.this))
                        .build();
            }

            // Codes 5 and 0 get one GET retry while useFallbackUrl is false and currentUrl is set.
            // useFallbackUrl stays true afterwards, so a second error with these codes goes to the
            // failure handling instead.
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

                    HashMap<String, String> dataMap = new LinkedHashMap<>();
                    dataMap.put("username", XstreamAutoLoginFragment.getXstreamUserName(XstreamAutoLoginFragment.this));
                    dataMap.put("password", XstreamAutoLoginFragment.getXstreamPassword(XstreamAutoLoginFragment.this));
                    new ApiRequestTask(XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this), ApiRequestTask.REQUEST_TYPE_GET,
                            UtilMethods.buildUrlWithParams(XstreamAutoLoginFragment.currentUrl, dataMap), null,
                            XstreamAutoLoginFragment.newLoginCallback(XstreamAutoLoginFragment.this, portalUrl, portalName))
                            .execute();
                } else {
                    // This error path leaves loginInProgress unchanged.
                    if (XstreamAutoLoginFragment.getHasDropdown(XstreamAutoLoginFragment.this)) {

                        XstreamAutoLoginFragment.getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);

                        XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);

                        XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this),
                                error, Toast.LENGTH_LONG).show();

                        if (LoginPortalFragment.isMultiProfileAutoLogin(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                            XstreamAutoLoginFragment.setDnsLoading(XstreamAutoLoginFragment.this, true);
                        }

                    } else {

                        int currentServerIndex = XstreamAutoLoginFragment.getDnsIndex(XstreamAutoLoginFragment.this) + 1;
                        XstreamAutoLoginFragment.setDnsIndex(XstreamAutoLoginFragment.this, currentServerIndex);
                        UtilMethods.printLog("XstreamAutoLoginFragcurrent_dns_number",
                                String.valueOf(XstreamAutoLoginFragment.getDnsIndex(XstreamAutoLoginFragment.this)));
                        UtilMethods.printLog("XstreamAutoLoginFragtotal_dns_count",
                                String.valueOf(XstreamAutoLoginFragment.getDnsCount(XstreamAutoLoginFragment.this)));
                        if (XstreamAutoLoginFragment.getDnsIndex(XstreamAutoLoginFragment.this)
                                == XstreamAutoLoginFragment.getDnsCount(XstreamAutoLoginFragment.this)) {
                            XstreamAutoLoginFragment.setDnsIndex(XstreamAutoLoginFragment.this, 0);

                            XstreamAutoLoginFragment.getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);

                            XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);

                            XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).requestFocus();

                            Toast.makeText(XstreamAutoLoginFragment.getLoginActivity(XstreamAutoLoginFragment.this),
                                    error, Toast.LENGTH_LONG).show();

                            if (LoginPortalFragment.isMultiProfileAutoLogin(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                XstreamAutoLoginFragment.setDnsLoading(XstreamAutoLoginFragment.this, true);
                            }
                        } else {

                            if (LoginPortalFragment.isMultiProfileAutoLogin(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                XstreamAutoLoginFragment.setDnsLoading(XstreamAutoLoginFragment.this, true);
                            }

                            XstreamAutoLoginFragment.callLoginWithDnsList(XstreamAutoLoginFragment.this);
                        }
                    }
                }
            }

            @Override
            public void onStart() {
                Log.e("XstreamAutoLoginFrag", "onPreExecute: check_default_AccountStatusMethod called");

                XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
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
    /**
     * Fallback retry flag of createLoginCallback: armed by a reply without user info or by a first
     * connection error, and cleared when onSuccess starts the retry.
     */
    public boolean useFallbackUrl = false;

    /**
     * Same effect as toggleSelector; the remember label uses this one.
     */
    public final void toggleCheckbox(View view) {
        checkboxLayout.setSelected(!checkboxLayout.isSelected());
    }

    /**
     * vpnButton2 is shown only when a config exists, its VPN switch is on and shouldShowVpnButton
     * agrees; in every other case it is hidden.
     */
    public final void updateVpnButton() {
        RemoteConfigModel remote = MyApplication.getRemoteConfig();
        if (remote != null) {
            if (remote.isIs_vpn_on()) {
                if (UtilMethods.shouldShowVpnButton(remote)) {
                    vpnButton2.setVisibility(View.VISIBLE);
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
    /**
     * The same llSubDomain view as subDomainLayout, bound by initViews.
     */
    public LinearLayoutCompat dnsPanelLayout;
    public boolean isFirstLoad = true;

    /**
     * Shows or hides the wildcard subdomain row and keeps isPanelVisible and useSubDomain in step
     * with it. The dnsIndex parameter shadows the field. Hiding also clears formShown and the
     * subdomain text.
     */
    public final void showDnsPanel(boolean show, int dnsIndex) {

        dnsPanelLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        isPanelVisible = show;
        useSubDomain = show;

        if (show) {
            // With show true, the given index must lie within dnsList.
            DnsModel selectedDns = dnsList.get(dnsIndex);
            String dnsName = selectedDns.getmUrl();

                dnsName = dnsName.substring(dnsName.indexOf("*") + 1);

        } else {
            formShown = false;
            subDomainInput.setText("");
        }
    }

    /**
     * Callback for the B2C auth endpoint on the dropdown form, the non-multi-profile DNS walk and
     * authenticateConnection. On a valid token it saves a new connection through
     * saveConnectionInfo, inserts a simple row under friendlyName and the domain taken from
     * baseUrl, and links the placeholder user info to that row's id. It has no fallback retry.
     */
    public final ApiCallback createLoginCallback3(final String baseUrl, final String resolvedDomain) {
        return new ApiCallback() {
            // json_error decides the outcome in onSuccess; account_status and is_auth_success
            // record the parsed state.
            String json_error = null;
            String account_status = null;
            boolean is_auth_success = false;

            @Override
            public void onSuccess() {
                // Handle success
                try {
                    if (getConnectionInfo(XstreamAutoLoginFragment.this) != null)
                        Log.e("XstreamAutoLoginFrag", "onSuccess: currentlySelectedConnectionModel:" + getConnectionInfo(XstreamAutoLoginFragment.this).toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.log("XstreamAutoLoginFragonSuccess", "onSuccess");
                UtilMethods.log("XstreamAutoLoginFragjson_error", String.valueOf(json_error));
                if (json_error == null) {
                    UtilMethods.log("XstreamAutoLoginFragcurrentlySelectedConnectionModel", String.valueOf(getConnectionInfo(XstreamAutoLoginFragment.this)));

                    // Records the login with the tracker before goNext, as createLoginCallback2
                    // does.
                    getDnsManager(XstreamAutoLoginFragment.this).trackLogin("Xstream");
                    callApplyProfile(XstreamAutoLoginFragment.this, getConnectionInfo(XstreamAutoLoginFragment.this));

                } else {
                    if (getHasDropdown(XstreamAutoLoginFragment.this)) {
                        getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(getLoginActivity(XstreamAutoLoginFragment.this), json_error, Toast.LENGTH_LONG).show();
                        json_error = null;

                    } else {
                        loginInProgress = false;
                        setDnsIndex(XstreamAutoLoginFragment.this, getDnsIndex(XstreamAutoLoginFragment.this) + 1);
                        UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number", String.valueOf(getDnsIndex(XstreamAutoLoginFragment.this)));
                        UtilMethods.log("XstreamAutoLoginFragtotal_dns_count", String.valueOf(getDnsCount(XstreamAutoLoginFragment.this)));

                        if (getDnsIndex(XstreamAutoLoginFragment.this) == getDnsCount(XstreamAutoLoginFragment.this)) {
                            setDnsIndex(XstreamAutoLoginFragment.this, 0);
                            getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                            Toast.makeText(getLoginActivity(XstreamAutoLoginFragment.this), json_error, Toast.LENGTH_LONG).show();
                            json_error = null;

                        } else {
                            callLoginWithDnsList(XstreamAutoLoginFragment.this);
                        }
                    }
                }
            }

            @Override
            public void onResponse(String response) {

                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply without auth_token gives the unknown error here, while
                        // createAuthTask reports it as no longer active.
                        if (jsonObject.has("auth_token")) {
                            String authToken = jsonObject.getString("auth_token");
                            String expirationTime = jsonObject.getString("exp");
                            if (expirationTime != null && !expirationTime.contains("null")) {
                                // The same conversion as in createAuthTask, but through
                                // UtilMethods.parseDate: the millisecond value divided by 1000
                                // gives seconds, and a null exp becomes -1, meaning no expiry.
                                long last_refresh_time = UtilMethods.parseDate(expirationTime, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'");


                                setExpireDate(XstreamAutoLoginFragment.this, last_refresh_time / 1000);
                            } else {
                                setExpireDate(XstreamAutoLoginFragment.this, -1);

                            }
                            if (getExpireDate(XstreamAutoLoginFragment.this) != -1 && getExpireDate(XstreamAutoLoginFragment.this) <= System.currentTimeMillis() / 1000) {
                                // show message expired
                                json_error = getLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);
                            } else {
                                // An empty token with a valid expiry counts as no longer active.
                                if (!PlayerUtils.isNullOrEmpty(authToken)) {

                                    setDnsAddress(XstreamAutoLoginFragment.this, authToken);

                                    XstreamUserInfoModel userInfo = new XstreamUserInfoModel();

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
                                    userInfo.setExpiry_date(String.valueOf(getExpireDate(XstreamAutoLoginFragment.this)));
                                    is_auth_success = true;
                                    if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginFragment.this))) {

                                        if (getCheckboxLayout(XstreamAutoLoginFragment.this).isSelected()) {

                                            // This callback reads and updates connections through
                                            // PlaylistRepository, where createAuthTask uses
                                            // AppDatabase.
                                            List<ConnectionInfoModel> connectionList = PlaylistRepository.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).getConnectionList();
                                            if (connectionList != null && !connectionList.isEmpty())
                                                for (ConnectionInfoModel connectionInfoModel : connectionList)
                                                    PlaylistRepository.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).setConnectionAdd(connectionInfoModel, false);

                                        }

                                    }
                                    // Every successful login here saves a new connection. The
                                    // local connectionInfo shadows the field; the field is
                                    // replaced only when it is null, but the new id is set on the
                                    // local model either way.
                                    ConnectionInfoModel connectionInfo = callSaveConnectionInfo(XstreamAutoLoginFragment.this, baseUrl, resolvedDomain);
                                    long connectionId = PlaylistRepository.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).insertConnectionSimple(getXstreamName(XstreamAutoLoginFragment.this), UtilMethods.extractDomain(baseUrl));

                                    Log.e("XstreamAutoLoginFrag", "parseJson: connectionId:" + connectionId);

                                    userInfo.setConnection_id(connectionId);
                                    PlaylistRepository.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).saveXstreamUser(userInfo);

                                    connectionInfo.setUid(connectionId);
                                    if (getConnectionInfo(XstreamAutoLoginFragment.this) == null) {

                                        setConnectionInfo(XstreamAutoLoginFragment.this, connectionInfo);

                                    }

                                } else {
                                    // show message expired
                                    json_error = getLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_account_no_longer_active);

                                }
                            }
                        } else {
                            json_error = getLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_unknown);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        json_error = getLoginActivity(XstreamAutoLoginFragment.this).getString(R.string.str_error_unknown);
                    }
                }
            }

            @Override
            public void onStream(@NonNull InputStream inputStream) {
            }

            @Override
            public RequestBody getRequestBody() {
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                // Add form-data fields
                builder.addFormDataPart("username", getXstreamUserName(XstreamAutoLoginFragment.this));
                    builder.addFormDataPart("password", getXstreamPassword(XstreamAutoLoginFragment.this));

                return builder.build();
            }

            // No retry: with the dropdown, the error is shown; otherwise the DNS index advances.
            // isDnsLoading is not touched here.
            @Override
            public void onError(String error, int errorcode) {
                Log.e("XstreamAutoLoginFrag", "onError:error: " + error);
                Log.e("XstreamAutoLoginFrag", "onError: errorcode:" + errorcode);

                UtilMethods.log("XstreamAutoLoginFragonSuccess", "onError");
                UtilMethods.log("XstreamAutoLoginFragerror", String.valueOf(error));
                // Handle error

                if (getHasDropdown(XstreamAutoLoginFragment.this)) {

                    getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                    Toast.makeText(getLoginActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                } else {
                    setDnsIndex(XstreamAutoLoginFragment.this, getDnsIndex(XstreamAutoLoginFragment.this) + 1);
                    UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number", String.valueOf(getDnsIndex(XstreamAutoLoginFragment.this)));
                    UtilMethods.log("XstreamAutoLoginFragtotal_dns_count", String.valueOf(getDnsCount(XstreamAutoLoginFragment.this)));

                    if (getDnsIndex(XstreamAutoLoginFragment.this) == getDnsCount(XstreamAutoLoginFragment.this)) {
                        setDnsIndex(XstreamAutoLoginFragment.this, 0);
                        getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(getLoginActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                    } else {
                        callLoginWithDnsList(XstreamAutoLoginFragment.this);
                    }
                }
            }

            @Override
            public void onStart() {
                getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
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

    /**
     * Stores the connection's domain on a background task, then sends the login to it: B2C goes to
     * the auth endpoint with createLoginCallback3, and the player API goes to player_api.php with
     * createLoginCallback2. currentUrl is set to the player_api.php URL on both paths.
     */
    public final void authenticateConnection(final ConnectionInfoModel model) {

        new BackgroundTask<String, String>() {
            @Override
            public void onResult(@Nullable String s) {
                super.onResult(s);
                String inputString = model.getDomain_url() + "/player_api.php";
                currentUrl = inputString;

                if (isB2cAuth) {
                    inputString = inputString.replace("/player_api.php", "");
                    inputString = inputString + "/play/b2c/v1/auth";

                    new ApiRequestTask(getLoginActivity(XstreamAutoLoginFragment.this), ApiRequestTask.REQUEST_TYPE_POST, inputString, null,
                            newLoginCallback3(XstreamAutoLoginFragment.this, model.getDomain_url(), model.getResolvebeforedomain())).execute();
                } else {
                    new ApiRequestTask(getLoginActivity(XstreamAutoLoginFragment.this), ApiRequestTask.REQUEST_TYPE_POST, inputString, null,
                            callCreateLoginCallback2(XstreamAutoLoginFragment.this, model.getDomain_url(), model.getResolvebeforedomain())).execute();
                }
            }

            @Override
            public String process(String... strings) {
                // The domain update runs before onResult builds the request.
                PlaylistRepository.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).updateConnectionDomain(model);
                return null;
            }
        }.execute2(new String[0]);
    }
    public ImageView imageView;


    /**
     * Multi-profile start-up: loads the saved connections off the main thread, picks the one
     * flagged as default and, unless the activity came from a logout or switch, logs in with it
     * against the DNS entry matching its URL or id. Without a default profile, or after a logout
     * or switch, ConnectionLoadTask takes over.
     */
    @SuppressLint("StaticFieldLeak")
    public final void handleDefaultLogin() {
        Log.e(TAG, "handledefaultlogin: ..........1");
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                connectionList = new ArrayList<>();
                connectionList = PlaylistRepository.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).getConnectionList();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (connectionList != null && !connectionList.isEmpty()) {
                    // After a logout or profile switch the default profile is not logged in again.
                    if (callSelectDefaultProfile(XstreamAutoLoginFragment.this, connectionList) && !getLoginActivity(XstreamAutoLoginFragment.this).isLogoutOrSwitch && getConnectionInfo(XstreamAutoLoginFragment.this) != null) {

                        Log.e(TAG, "handledefaultlogin: ..........3:" + getConnectionInfo(XstreamAutoLoginFragment.this).getLast_live_updated_time());

                        // the profile counts as online if it was refreshed within the last 12 hours
                        if (getConnectionInfo(XstreamAutoLoginFragment.this).getLast_live_updated_time() != -1 && System.currentTimeMillis() - getConnectionInfo(XstreamAutoLoginFragment.this).getLast_live_updated_time() < (12 * 60 * 60 * 1000L)) {
                            Log.e(TAG, "handledefaultlogin: ..........4");
                            // 12 * 60 * 60 * 1000 is 43,200,000 ms. A stored time of -1 means
                            // never refreshed and always counts as offline.
                            getConnectionInfo(XstreamAutoLoginFragment.this).setOnline(true);

                        } else {
                            Log.e(TAG, "handledefaultlogin: ..........5");
                            getConnectionInfo(XstreamAutoLoginFragment.this).setOnline(false);

                        }


                        ArrayList<String> list = new ArrayList<>();
                        ArrayList<String> listid = new ArrayList<>();

                        // URLs and ids are collected in DNS order. The contains checks below
                        // compare exactly, while the search loops ignore case.
                        for (DnsModel model : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                            list.add(model.getmUrl());
                        }
                        for (DnsModel model : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                            listid.add(model.getDnsID());
                        }


                        // First choice: the DNS entry whose URL equals the profile's
                        // pre-resolution URL. Its id and title are copied, and the saved domain is
                        // used as it is.
                        if (list.contains(getConnectionInfo(XstreamAutoLoginFragment.this).getResolvebeforedomain())) {
                            Log.e(TAG, "handledefaultlogin: ..........6");
                            setUsername(XstreamAutoLoginFragment.this, getConnectionInfo(XstreamAutoLoginFragment.this).getUsername());
                            setXstreamPassword(XstreamAutoLoginFragment.this, getConnectionInfo(XstreamAutoLoginFragment.this).getPassword());
                            setFriendlyName(XstreamAutoLoginFragment.this, getConnectionInfo(XstreamAutoLoginFragment.this).getFriendly_name());


                            // A dnsCount of 1 with dnsIndex at 0 makes the first failure end the
                            // attempt: 0 + 1 equals 1, so the callbacks show the form instead of
                            // walking the list.
                            setDnsCount(XstreamAutoLoginFragment.this, 1);

                            DnsModel selectedModel = null;
                            for (DnsModel model : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                                if (model.getmUrl().equalsIgnoreCase(getConnectionInfo(XstreamAutoLoginFragment.this).getResolvebeforedomain())) {
                                    selectedModel = model;
                                    break;
                                }
                            }

                            if (selectedModel != null) {
                                getConnectionInfo(XstreamAutoLoginFragment.this).setXstreamDNSID(selectedModel.getDnsID());
                                getConnectionInfo(XstreamAutoLoginFragment.this).setXstreamDNSTitle(selectedModel.getDnsTitle());
                            }

                            callLoginWithConnection(XstreamAutoLoginFragment.this, getConnectionInfo(XstreamAutoLoginFragment.this));
                            return;
                        } else if (!listid.isEmpty()) {
                            // Second choice: an entry with the profile's DNS id, whose URL
                            // resolveAndSelectProfile resolves again before logging in.
                            if (!Strings.isNullOrEmpty(getConnectionInfo(XstreamAutoLoginFragment.this).getXstreamDNSID()) && listid.contains(getConnectionInfo(XstreamAutoLoginFragment.this).getXstreamDNSID())) {
                                DnsModel selectedModel = null;
                                for (DnsModel model : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                                    if (model.getDnsID().equalsIgnoreCase(getConnectionInfo(XstreamAutoLoginFragment.this).getXstreamDNSID())) {
                                        selectedModel = model;
                                        break;
                                    }
                                }
                                if (selectedModel != null) {


                                    setConnectionInfo(XstreamAutoLoginFragment.this, getConnectionInfo(XstreamAutoLoginFragment.this));
                                    setDnsCount(XstreamAutoLoginFragment.this, 1);

                                    setUsername(XstreamAutoLoginFragment.this, getConnectionInfo(XstreamAutoLoginFragment.this).getUsername());
                                    setXstreamPassword(XstreamAutoLoginFragment.this, getConnectionInfo(XstreamAutoLoginFragment.this).getPassword());


                                    callApplyDns(XstreamAutoLoginFragment.this, selectedModel);
                                }
                                return;
                            }

                        }

                    } else {
                        // ConnectionLoadTask runs only when no default profile was found or the
                        // activity came from a logout or switch. A default profile that matches no
                        // DNS entry starts nothing.
                        new ConnectionLoadTask().execute2();
                    }
                } else {
                    new ConnectionLoadTask().execute2();
                }
            }
        }.execute2();
    }

    /**
     * Stores the connection's domain on a background task, then sets currentUrl and sends the
     * login: B2C goes to the auth endpoint with createAuthTask, and the player API goes to
     * player_api.php with createLoginCallback. Callers put the resolved domain and DNS details on
     * the connection first.
     */
    public final void loginWithConnection(ConnectionInfoModel connection) {
        new BackgroundTask<String, String>() {
            @Override
            public String doInBackground(String... params) {
                PlaylistRepository.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).updateConnectionDomain(connection);

                return null;
            }

            @Override
            public void onPostExecute(@Nullable String result) {
                super.onPostExecute(result);
                // currentUrl is set on both paths, which gives createLoginCallback's fallback GET
                // a target.
                currentUrl = connection.getDomain_url() + "/player_api.php";
                if (isB2cAuth) {
                    String url = currentUrl.replace("/player_api.php", "") + "/play/b2c/v1/auth";
                    new ApiRequestTask(getLoginActivity(XstreamAutoLoginFragment.this), ApiRequestTask.REQUEST_TYPE_POST, url, null, createAuthTask(connection.getDomain_url(), connection.getResolvebeforedomain())).execute2();
                } else {
                    new ApiRequestTask(getLoginActivity(XstreamAutoLoginFragment.this), ApiRequestTask.REQUEST_TYPE_POST, currentUrl, null, newLoginCallback(XstreamAutoLoginFragment.this, connection.getDomain_url(), connection.getResolvebeforedomain())).execute2();
                }
            }
        }.execute2();
    }

    /**
     * Start-up without a default profile: loads the saved connections, marks each online or
     * offline by the 12-hour rule and keeps the last one, then logs in with it when its URL or DNS
     * id matches an entry. Otherwise the form is shown.
     */
    @SuppressLint("StaticFieldLeak")
    public class ConnectionLoadTask extends BackgroundTask<Void, Void> {

        /**
         * Ends as the last connection in the list, or null when none is stored.
         */
        public ConnectionInfoModel model = null;

        @Override
        public void onStart2() {
            super.onStart2();
            // The form is hidden behind progressBar until onPostExecute decides. Every branch that
            // does not log in shows the form again.
            getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
            getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(final Void... params) {
            List<ConnectionInfoModel> list = new ArrayList<>();

            // getConnectionsList is tried first, and getConnectionList only when it returns
            // nothing.
            list = PlaylistRepository.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).getConnectionsList();
            if (list == null || list.isEmpty()) {
                list = PlaylistRepository.initInstance(getLoginActivity(XstreamAutoLoginFragment.this)).getConnectionList();
            }
            UtilMethods.log("XstreamAutoLoginFragmConnectionsList", String.valueOf(list));
            Log.e(TAG, "doInBackground: fetche connection size:" + list.size());
            if (list.size() > 0) {
                UtilMethods.log("XstreamAutoLoginFragsize", String.valueOf(list.size()));
                for (int i = 0; i < list.size(); i++) {

                    // the last connection in the list stays selected in model
                    model = list.get(i);
                    if (model.getLast_live_updated_time() != -1 && System.currentTimeMillis() - model.getLast_live_updated_time() < (12 * 60 * 60 * 1000L)) {
                        model.setOnline(true);
                    } else {
                        model.setOnline(false);
                    }
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(final Void res) {
            super.onPostExecute(res);
            UtilMethods.log("XstreamAutoLoginFragmodel", String.valueOf(model));

            if (model != null) {


                UtilMethods.log("XstreamAutoLoginFragdnsArray", String.valueOf(getDnsList(XstreamAutoLoginFragment.this)));
                ArrayList<String> list = new ArrayList<>();
                ArrayList<String> listid = new ArrayList<>();

                for (DnsModel dns : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                    list.add(dns.getmUrl());
                }

                for (DnsModel dns : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                    listid.add(dns.getDnsID());
                }

                // An exact URL match logs in directly with the saved domain; a dnsCount of 1
                // limits the attempt to one try.
                if (list.contains(model.getResolvebeforedomain())) {

                    setConnectionInfo(XstreamAutoLoginFragment.this, model);
                    setUsername(XstreamAutoLoginFragment.this, model.getUsername());
                    setXstreamPassword(XstreamAutoLoginFragment.this, model.getPassword());
                    setFriendlyName(XstreamAutoLoginFragment.this, model.getFriendly_name());


                    setDnsCount(XstreamAutoLoginFragment.this, 1);

                    DnsModel selectedModel = null;
                    for (DnsModel dns : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                        if (dns.getmUrl().equalsIgnoreCase(model.getResolvebeforedomain())) {
                            selectedModel = dns;
                            break;
                        }
                    }

                    if (selectedModel != null) {
                        getConnectionInfo(XstreamAutoLoginFragment.this).setXstreamDNSID(selectedModel.getDnsID());
                        getConnectionInfo(XstreamAutoLoginFragment.this).setXstreamDNSTitle(selectedModel.getDnsTitle());
                    }
                    callLoginWithConnection(XstreamAutoLoginFragment.this, getConnectionInfo(XstreamAutoLoginFragment.this));
                    return;
                } else if (!listid.isEmpty()) {
                    // The id check is exact, but the search loop ignores case. count ends as the
                    // matched entry's index: ids [a, b, c] with saved id b give count 1, which
                    // tryDnsEntry uses if the wildcard panel is needed.
                    if (!Strings.isNullOrEmpty(model.getXstreamDNSID()) && listid.contains(model.getXstreamDNSID())) {
                        DnsModel selectedModel = null;
                        int count = 0;
                        for (DnsModel dns : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                            if (dns.getDnsID().equalsIgnoreCase(model.getXstreamDNSID())) {
                                selectedModel = dns;
                                break;
                            }
                            count++;
                        }

                        if (selectedModel != null) {


                            setConnectionInfo(XstreamAutoLoginFragment.this, model);
                            setDnsCount(XstreamAutoLoginFragment.this, 1);
                            setFriendlyName(XstreamAutoLoginFragment.this, model.getFriendly_name());

                            setUsername(XstreamAutoLoginFragment.this, model.getUsername());
                            setXstreamPassword(XstreamAutoLoginFragment.this, model.getPassword());


                            callTryDnsEntry(XstreamAutoLoginFragment.this, selectedModel, count);
                        }
                        return;
                    }
                    // A DNS id that matches nothing brings back the form without a login.
                    getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    return;

                }


            }
            // Reached when no connection is stored, or when the URL did not match and dnsList is
            // empty.
            UtilMethods.log("XstreamAutoLoginFragreturn", "return");
            getFormLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
            getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
        }

    }}
