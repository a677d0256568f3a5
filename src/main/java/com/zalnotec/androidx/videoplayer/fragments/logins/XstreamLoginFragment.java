/*
 * Signs a user in against the DNS server URLs listed in the remote config, then stores the
 * resulting connection and opens the next screen. A login click resolves redirects for a server
 * URL on a BackgroundTask, then posts the credentials to that server's player_api.php, or to a
 * token endpoint when the config marks a OneStream portal. Two ApiCallback factories parse the
 * reply, save connection and user rows through PlaylistRepository and set currentConnection.
 * Outside code mode a failure moves dnsIndex on to the next server until dnsCount is reached; in
 * code mode the user picks one server from a dialog. LoadConnectionTask can reuse a stored
 * connection at startup, and DnsRefreshCallback reloads the server list.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.google.common.base.Strings;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.SubProfileActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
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

import app.common.Analytics2;
import app.common.AnalyticsTracker;
import app.common.RequestNames;

import app.player.PlayerUtils;
import player.RemoteConfigLoader;

import callbacks.ApiCallback;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import android.util.Base64;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import java.nio.charset.StandardCharsets;

/**
 * The host must be a CustomLoginActivity, because onCreate casts getActivity() to that type and
 * any other host fails there with a ClassCastException. The fragment itself is the click listener,
 * but onClick only reacts to the login button; every other view gets its own listener in bindViews
 * or bindRefreshButton.
 */
public class XstreamLoginFragment extends Fragment implements View.OnClickListener {
    /**
     * Used both as the logcat tag and as a prefix on the UtilMethods.logDebug keys, so every debug
     * line from this screen shares it.
     */
    public static final String TAG = "XstreamLoginFragment123";
    /**
     * The ARG_PARAM1 argument turns on code mode when onCreateView reads it and it equals "true",
     * ignoring case; ARG_PARAM2 is only copied into argParam2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public CustomLoginActivity activity;
    /**
     * The initial true is overwritten in bindViews, which sets it from whether a saved username
     * exists. saveLoginAndGoNext reads rememberLayout.isSelected() rather than this field, so both
     * have to stay in step, and each toggle listener updates both.
     */
    public boolean rememberMe = true;
    public String lastMessage = "";
    public String statusMessage = "";
    public String errorMessage = "";
    public String argParam1;
    public String argParam2;
    public EditText userNameInput;
    public EditText passwordInput;
    public TextView loginButton;
    public TextView rememberText;
    public ProgressBar loginProgress;
    public AppCompatCheckBox rememberCheckBox;
    public ProgressBar mainProgress;
    public LinearLayout mainDataLayout;
    public ImageView logoView;
    /**
     * Cleared on every login click. The login and token callbacks fill it with the new model only
     * while it is still null, and LoadConnectionTask sets it to a stored connection first.
     * onSuccess hands whatever it holds to proceedWithLogin.
     */
    public ConnectionInfoModel currentConnection;
    public RemoteConfigModel remoteConfig;
    public LinearLayout rememberLayout;
    /**
     * Captured from the input field on each click, or copied from a stored connection by
     * LoadConnectionTask. getUsername feeds the POST body, the GET retry query, the
     * duplicate-connection lookup and createConnectionModel.
     */
    public String username;
    public String password;
    /**
     * Expiry in seconds. The login callback takes it from a string exp_date in user_info; the
     * token callback parses the exp timestamp to milliseconds and divides by 1000, or uses -1 when
     * there is none. createConnectionModel copies it into the model.
     */
    public long expiryDate;
    /**
     * Filled from server_info.timezone by the login callback before createConnectionModel runs, so
     * the model built in the same onResponse gets the server's zone.
     */
    public String timeZone = "";
    /**
     * Number of servers in the current automatic cycle. The click path and tryAutoDns set it to
     * dnsList.size(); LoadConnectionTask sets it to 1, so one failure ends the attempt instead of
     * walking the whole list.
     */
    public int dnsCount;
    /**
     * Index of the server tried next in automatic mode. Each failure adds one and either retries
     * or, once it equals dnsCount, resets to 0. With 3 servers, failures at indexes 0 and 1 retry
     * servers 1 and 2, and the third failure makes it 3 and shows the error.
     */
    public int dnsIndex = 0;
    /**
     * A fresh copy of the remote config's DNS array, rebuilt on each loadRemoteConfig call, so a
     * DNS refresh replaces the list seen by later clicks.
     */
    public ArrayList<DnsModel> dnsList;
    /**
     * True when the fragment argument asked for code mode. In code mode the server comes from a
     * dialog and a failure restores the form instead of moving to the next server.
     */
    public boolean isCodeMode = false;
    public String pendingUrl;
    /**
     * Id and title of the server being tried; createConnectionModel writes both into the model so
     * a later start can find the server again by id.
     */
    public String dnsId;
    public String dnsTitle;
    public FrameLayout vpnContainer;
    public TextView vpnButton;
    public View refreshDnsButton;

    /**
     * Static, so it is shared by every instance and every callback. It is set when a POST fails
     * with code 0 or 5, or when a reply lacks user_info or status, and it lets one GET retry run.
     * tryAutoDns clears it before each new server.
     */
    public static boolean tryWithGetMethod;
    /**
     * Static guard that stops onSuccess from starting a second GET retry while one started there
     * is still running; it is cleared on success and on the final failure paths.
     */
    public static boolean isGetRetryRunning;
    /**
     * Full player_api.php URL of the server being tried. The GET retries build their query string
     * on it, and onError only retries when it is not empty.
     */
    public String portalApiUrl = "";
    /**
     * Read from the remote config in onCreateView. It picks the token request instead of the
     * player_api.php login, and the "onestream" type in createConnectionModel.
     */
    public boolean isOneStream = false;
    /**
     * Set by the token callback before createConnectionModel runs, so the saved model carries the
     * token; it stays empty for player_api.php logins.
     */
    public String oneStreamToken = "";

    // Analytic Service tracker
    public AnalyticsTracker sessionStore;

    /**
     * The framework re-creates fragments with this constructor, so the values passed in travel
     * through the arguments Bundle set by newInstance.
     */
    public XstreamLoginFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both values into the arguments Bundle; onCreate reads them back, and a param1 of
     * "true" later turns on code mode.
     */
    public static XstreamLoginFragment newInstance(String param1, String param2) {
        XstreamLoginFragment fragment = new XstreamLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker and the host activity are fetched here, before any view exists, because
        // bindViews, the callbacks and validateInput all use activity.
        sessionStore = AnalyticsTracker.Companion.getInstance();
        activity = (CustomLoginActivity) getActivity();
        if (getArguments() != null) {
            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }

    }


    /**
     * Method to initialize the ui
     */
    private void bindViews(View view) {

        vpnContainer = view.findViewById(R.id.fl_vpn);
        vpnButton = view.findViewById(R.id.btn_vpn);

        userNameInput = view.findViewById(R.id.et_user_name);
        passwordInput = view.findViewById(R.id.et_password);
        loginButton = view.findViewById(R.id.btn_login);
        rememberText = view.findViewById(R.id.txt_remember);
        loginProgress = view.findViewById(R.id.progress_login);
        mainProgress = view.findViewById(R.id.progress_main);
        mainDataLayout = view.findViewById(R.id.ll_main_data);
        logoView = view.findViewById(R.id.app_logo);
        rememberLayout = view.findViewById(R.id.sf_linear);
        rememberCheckBox = view.findViewById(R.id.cb_rememberme);
        refreshDnsButton = view.findViewById(R.id.btnRefreshDns);

        // Prefills the fields from preferences; saveLoginAndGoNext stores trimmed text there only
        // when remember is selected, and blanks otherwise.
        userNameInput.setText(MyApplication.getInstance().getPrefManager().getSavedUsername());
        passwordInput.setText(MyApplication.getInstance().getPrefManager().getSavedPassword());

        // Tapping the label flips rememberMe and mirrors it into both the checkbox and the
        // layout's selected state. The layout's own listener below flips only the layout and the
        // field, not the checkbox.
        rememberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rememberMe = !rememberMe;
                rememberCheckBox.setChecked(rememberMe);
                rememberLayout.setSelected(rememberMe);
            }
        });

        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();

        // The legal text is shown only when the config has one and the app uses code login.
        // Html.fromHtml renders its markup into the TextView.
        if (!Strings.isNullOrEmpty(remoteConfigModel.getLegal_msg())) {
            if (UtilMethods.isAppCodeLogin(activity)) {
                TextView legal_msg_text = view.findViewById(R.id.txtLegalMsg);
                legal_msg_text.setText(Html.fromHtml(remoteConfigModel.getLegal_msg()));
            }
        }

        loginButton.setOnClickListener(this);
        // Toggles from the layout's current selected state, which is what saveLoginAndGoNext
        // finally reads.
        rememberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rememberLayout.isSelected()) {
                    rememberLayout.setSelected(false);
                    rememberMe = false;
                } else {
                    rememberLayout.setSelected(true);
                    rememberMe = true;
                }
            }
        });

        // Remember starts selected exactly when a username was saved before, so a user who saved
        // credentials keeps them unless they untick.
        if (!MyApplication.getInstance().getPrefManager().getSavedUsername().equals("")) {
            rememberLayout.setSelected(true);
            rememberMe = true;
        } else {
            rememberLayout.setSelected(false);
            rememberMe = false;
        }

        // Opens SettingsFragmentActivity with the VPN request name and tag 19, the same extras
        // openVpnSettings sends when the container is tapped.
        vpnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Analytics2.getInstance().trackClick(XstreamLoginFragment.this, "vpn");

                Log.e(TAG, "onClick: called");
                Intent intent = new Intent(getLoginActivity(), SettingsFragmentActivity.class);
                intent.putExtra("req_name", RequestNames.VPN);
                intent.putExtra("req_tag", 19);
                getContext().startActivity(intent);
            }
        });
        // Runs last, after vpnContainer has been bound, because it sets that container's
        // visibility and click listener.
        checkVpnAvailability();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        isOneStream = UtilMethods.isOneStream(MyApplication.getRemoteConfig());
        // A null argument, or any text other than "true" in any case, leaves the fragment in
        // automatic mode.
        if (argParam1 != null && argParam1.equalsIgnoreCase("true")) {
            isCodeMode = true;
        } else {
            isCodeMode = false;
        }
        // Order matters: bindViews needs the inflated view, loadRemoteConfig needs the bound views
        // and may start LoadConnectionTask, and bindRefreshButton needs refreshDnsButton, which
        // bindViews found.
        View view = inflater.inflate(R.layout.fragment_xstream_login, container, false);
        bindViews(view);
        loadRemoteConfig();
        bindRefreshButton(refreshDnsButton);
        Analytics2.getInstance().trackEvent("LOGIN ", "Login With Xstream Login");
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Drives a login attempt. It validates input, clears currentConnection, captures the
     * credentials and then starts one server attempt, taken from dnsIndex in automatic mode or
     * from a dialog in code mode. Results arrive in the callbacks from getLoginCallback or
     * getTokenCallback.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_login) {

            // A failed check has already put an error on the field, so returning here sends no
            // request and leaves the button visible.
            if (!validateInput()) {
                return;
            }
            Analytics2.getInstance().trackClick(this, "login");
            Analytics2.trackLoginMethod("Xstream Login", activity);

            // Cleared so that the callbacks, which only fill currentConnection while it is null,
            // store the model from this attempt.
            currentConnection = null;

            username = userNameInput.getText().toString();
            password = passwordInput.getText().toString();

            // Automatic mode starts with the server at dnsIndex; failures move on through the rest
            // of the list from there.
            if (!isCodeMode) {
                if (dnsList != null && dnsList.size() > 0) {
                    // Recorded here because the failure branches compare the advanced dnsIndex
                    // against it to know when every server has been tried.
                    dnsCount = dnsList.size();
                    // A local copy fixes which entry the task's field initialisers read, whatever
                    // later happens to dnsIndex.
                    int finalDnsNumber = dnsIndex;
                    dnsId = dnsList.get(finalDnsNumber).getDnsID();
                    dnsTitle = dnsList.get(finalDnsNumber).getDnsTitle();
                    // The task hides the button in onStart2, resolves redirects off the main
                    // thread in doInBackground, and sends the login request from onPostExecute.
                    new BackgroundTask<Void, Void>() {
                        // baseUrl is the server URL exactly as configured and is later saved as
                        // resolvebeforedomain; apiUrl starts as that URL plus /player_api.php and
                        // is replaced by the redirect target.
                        private String baseUrl = dnsList.get(finalDnsNumber).getmUrl();
                        private String apiUrl = dnsList.get(finalDnsNumber).getmUrl() + "/player_api.php";

                        @Override
                        public void onStart2() {
                            super.onStart2();

                            // The button is hidden and the refresh button dimmed and disabled so
                            // no second attempt or refresh can start mid-login; the failure
                            // branches in the callbacks restore them.
                            loginButton.setVisibility(View.GONE);
                            loginProgress.setVisibility(View.VISIBLE);
                            loginProgress.requestFocus();
                            refreshDnsButton.setAlpha(0.5f);
                            refreshDnsButton.setFocusable(false);
                            refreshDnsButton.setClickable(false);
                        }

                        @Override
                        public void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);

                            // The URL is split into the endpoint and the host part. If the
                            // resolved URL still has the path, say H/player_api.php, then newUrl
                            // is that and apiUrl becomes H. If resolution failed, apiUrl holds the
                            // bare baseUrl H and newUrl becomes H/player_api.php, while apiUrl
                            // stays H.
                            String newUrl;
                            // Update the portal url to the field
                            if (apiUrl.contains("/player_api.php")) {
                                newUrl = apiUrl;
                                apiUrl = newUrl.replace("/player_api.php", "");
                            } else {
                                newUrl = apiUrl + "/player_api.php";
                            }

                            UtilMethods.logDebug(TAG + "_auth1234_", newUrl);
                            // Stored so a GET retry can be built on the same endpoint.
                            portalApiUrl = newUrl;

                            // For OneStream the path is stripped and the token endpoint is called
                            // on that host. apiUrl is passed on as domain_url, and baseUrl as
                            // resolvebeforedomain.
                            if (isOneStream) {
                                apiUrl = newUrl.replace("/player_api.php", "");
                                // Fetch the OneStream token

                                new ApiRequestTask(getLoginActivity(), ApiRequestTask.REQUEST_TYPE_POST, apiUrl + "/play/b2c/v1/auth", null, getTokenCallback(apiUrl, baseUrl)).execute2();
                            } else {

                                // POSTs to player_api.php; the callback supplies the multipart
                                // body with the username and password.
                                new ApiRequestTask(getLoginActivity(), ApiRequestTask.REQUEST_TYPE_POST, newUrl, null, getLoginCallback(apiUrl, baseUrl)).execute2();
                            }
                        }

                        @Override
                        public Void doInBackground(Void... voids) {
                            // Resolves redirects off the main thread. Any exception, such as a
                            // malformed URL or a network failure, falls back to the configured URL
                            // without the path, and onPostExecute then appends the path again.
                            try {
                                apiUrl = LiveClassicFragment.resolveRedirects(new java.net.URL(apiUrl)).toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                                apiUrl = baseUrl;
                            }
                            return null;
                        }
                    }.execute2();
                } else {
                    // Reached when the remote config supplied no servers; nothing is sent and the
                    // form stays as it is.
                    Toast.makeText(activity, "Something went wrong, Please try again..", Toast.LENGTH_LONG).show();
                }
            } else {
                // In code mode the user picks the DNS server from a dialog.
                if (dnsList != null && !dnsList.isEmpty()) {
                    // In code mode the dialog returns a position into dnsList. dnsIndex and
                    // dnsCount are left alone, since failures in this mode never move to another
                    // server.
                    XstreamAutoLoginFragment.showDnsServerDialog(activity, new DialogCallbacks.OnCountSelectedListener() {

                        @Override
                        public void onCountSelected(int position) {
                            dnsId = dnsList.get(position).getDnsID();
                            dnsTitle = dnsList.get(position).getDnsTitle();
                            // The same resolve-then-request pipeline as the automatic path, fed by
                            // the server picked in the dialog.
                            new BackgroundTask<Void, Void>() {
                                private String baseUrl = dnsList.get(position).getmUrl();
                                private String apiUrl = dnsList.get(position).getmUrl() + "/player_api.php";

                                @Override
                                public void onStart2() {
                                    super.onStart2();

                                    loginButton.setVisibility(View.GONE);
                                    loginProgress.setVisibility(View.VISIBLE);
                                    loginProgress.requestFocus();
                                    refreshDnsButton.setAlpha(0.5f);
                                    refreshDnsButton.setFocusable(false);
                                    refreshDnsButton.setClickable(false);
                                }

                                @Override
                                public void onPostExecute(Void aVoid) {
                                    super.onPostExecute(aVoid);

                                    String newUrl;
                                    // Update the portal url to the field
                                    if (apiUrl.contains("/player_api.php")) {
                                        newUrl = apiUrl;
                                        apiUrl = newUrl.replace("/player_api.php", "");
                                    } else {
                                        newUrl = apiUrl + "/player_api.php";
                                    }

                                    UtilMethods.logDebug(TAG + "_auth1234_", newUrl);
                                    portalApiUrl = newUrl;

                                    if (isOneStream) {
                                        apiUrl = newUrl.replace("/player_api.php", "");
                                        // Fetch the OneStream token

                                        new ApiRequestTask(getLoginActivity(), ApiRequestTask.REQUEST_TYPE_POST, apiUrl + "/play/b2c/v1/auth", null, getTokenCallback(apiUrl, baseUrl)).execute2();
                                    } else {

                                        new ApiRequestTask(getLoginActivity(), ApiRequestTask.REQUEST_TYPE_POST, newUrl, null, getLoginCallback(apiUrl, baseUrl)).execute2();
                                    }
                                }

                                @Override
                                public Void doInBackground(Void... voids) {
                                    try {
                                        // On any failure the bare configured URL is used, and
                                        // onPostExecute appends /player_api.php to it.
                                        apiUrl = LiveClassicFragment.resolveRedirects(new java.net.URL(apiUrl)).toString();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        apiUrl = baseUrl;
                                    }
                                    return null;
                                }
                            }.execute2();
                        }
                    }, dnsList);
                } else {
                    // The code-mode dialog is not shown when there are no servers to choose from.
                    Toast.makeText(activity, "Something went wrong, Please try again..", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Method to validate the user input
     *
     * @return true if both fields are valid, false otherwise
     */
    private boolean validateInput() {
        if (userNameInput.getText().toString().length() <= 0) {
            userNameInput.setError(activity.getString(R.string.login_enter_user_name));
            return false;
        } else if (passwordInput.getText().toString().length() <= 0) {
            passwordInput.setError(activity.getString(R.string.login_enter_password));
            return false;
        } else if (userNameInput.getText().toString().contains(" ")) {
            userNameInput.setError(activity.getString(R.string.login_enter_user_namevalid));
            return false;
        } else if (passwordInput.getText().toString().contains(" ")) {
            passwordInput.setError(activity.getString(R.string.login_enter_pass_valid));
            return false;
        }
        return true;
    }

    /**
     * Callback for the player_api login request
     */
    private ApiCallback createLoginCallback(final String domain_url,final String resolvebeforedomain ) {

        return new ApiCallback() {
            // Per-request state: onResponse sets json_error and status, and onSuccess branches on
            // json_error. A null json_error means the login goes ahead.
            String json_error = null;
            String status = null;
            boolean isActiveExist = false;

            @Override
            public void onSuccess() {

                try {
                    currentConnection = getCurrentConnection();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                UtilMethods.logDebug(TAG+ "onSuccess", "onSuccess");
                UtilMethods.logDebug(TAG+ "json_error", String.valueOf(json_error));

                // No error recorded, so the login goes ahead with currentConnection, which
                // onResponse filled unless LoadConnectionTask had already set a stored connection.
                if (json_error == null) {

                    UtilMethods.logDebug(TAG+ "currentlySelectedConnectionModel", String.valueOf(getCurrentConnection()));

                    // Cleared so a later attempt can make its own GET retry.
                    isGetRetryRunning = false;
                    proceedWithLogin(getCurrentConnection());

                    sessionStore.trackLogin("Xstream_DNS");

                } else {

                    // One GET retry is allowed when onResponse flagged a reply without user_info
                    // or status and no retry is already running. tryWithGetMethod is cleared so
                    // the retry's own failure cannot start another.
                    if (tryWithGetMethod && !isGetRetryRunning) {

                        isGetRetryRunning = true;
                        tryWithGetMethod = false;  // Reset to avoid infinite retry

                        // Only this callback's error is cleared; the retry gets a fresh callback
                        // from getLoginCallback with its own json_error.
                        json_error = null;

                        // LinkedHashMap keeps username before password in the query string that
                        // buildQueryUrl appends to portalApiUrl.
                        HashMap<String, String> loginQuery = new LinkedHashMap<>();
                        loginQuery.put("username", getUsername());
                        loginQuery.put("password", getPassword());

                        new ApiRequestTask(getLoginActivity(), ApiRequestTask.REQUEST_TYPE_GET,
                                UtilMethods.buildQueryUrl(portalApiUrl, loginQuery),
                                null,
                                getLoginCallback(domain_url,resolvebeforedomain)).execute2();

                    } else {

                        // Both flags are reset so the next server or the next click starts with no
                        // retry pending.
                        tryWithGetMethod = false;
                        isGetRetryRunning = false;

                        // In code mode one failed server ends the attempt: the form, the button
                        // and the refresh button come back and the error text is shown.
                        if (isCodeMode) {
                            mainDataLayout.setVisibility(View.VISIBLE);
                            mainProgress.setVisibility(View.GONE);
                            loginButton.setVisibility(View.VISIBLE);
                            loginProgress.setVisibility(View.GONE);
                            loginButton.requestFocus();
                            refreshDnsButton.setAlpha(1f);
                            refreshDnsButton.setFocusable(true);
                            refreshDnsButton.setClickable(true);
                            Toast.makeText(getLoginActivity(), json_error, Toast.LENGTH_LONG).show();
                            json_error = null;
                        } else {

                            // Automatic mode moves to the next server. When the new index equals
                            // dnsCount every server has failed, so it wraps to 0 and shows the
                            // error; otherwise tryAutoDns tries the server at the new index.
                            dnsIndex++;
                            UtilMethods.logDebug(TAG + "current_dns_number", String.valueOf(dnsIndex));
                            UtilMethods.logDebug(TAG + "total_dns_count", String.valueOf(dnsCount));

                            // With dnsCount 2, a failure at index 1 raises it to 2, which equals
                            // the count, so the cycle stops and the form returns.
                            if (dnsIndex == dnsCount) {
                                dnsIndex = 0;
                                mainDataLayout.setVisibility(View.VISIBLE);
                                mainProgress.setVisibility(View.GONE);
                                loginButton.setVisibility(View.VISIBLE);
                                loginProgress.setVisibility(View.GONE);
                                loginButton.requestFocus();
                                refreshDnsButton.setAlpha(1f);
                                refreshDnsButton.setFocusable(true);
                                refreshDnsButton.setClickable(true);
                                Toast.makeText(getLoginActivity(), json_error, Toast.LENGTH_LONG).show();
                                json_error = null;
                            } else {
                                retryAutoDns();
                                Log.e(TAG, "onError: ------------ else1 ");
                            }
                        }
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                // A null response leaves json_error null, and onSuccess then treats the attempt as
                // successful with whatever currentConnection holds.
                if (response != null) {
                    try {
                        // Cleared before parsing so that only the two missing-field branches below
                        // can request a GET retry.
                        tryWithGetMethod = false;
                        JSONObject jsonObject = new JSONObject(response);
                        // The reply counts as a login response only with a user_info object that
                        // has a status key; anything else is treated as an unknown error that may
                        // be retried with GET.
                        if (jsonObject.has("user_info")) {
                            JSONObject user_info_object = jsonObject.getJSONObject("user_info");
                            if (user_info_object.has("status")) {
                                XstreamUserInfoModel xstreamUserInfoModel = new XstreamUserInfoModel();

                                if (user_info_object.has("username")) {
                                    xstreamUserInfoModel.setUser_name(user_info_object.getString("username"));
                                }
                                if (user_info_object.has("status")) {
                                    // status is taken only when it is a JSON string. A number or a
                                    // null leaves it null, and the later Active check then fails
                                    // with the inactive-account error.
                                    if (user_info_object.get("status") instanceof String) {
                                        status = user_info_object.getString("status");
                                        xstreamUserInfoModel.setAccount_status(user_info_object.getString("status"));
                                    }
                                }
                                if (user_info_object.has("exp_date")) {
                                    // exp_date is read only when it is a JSON string; getLong
                                    // parses the numeric text, and text that is not a number
                                    // throws JSONException and ends in the unknown error.
                                    if (user_info_object.get("exp_date") instanceof String) {
                                        expiryDate = user_info_object.getLong("exp_date");
                                        xstreamUserInfoModel.setExpiry_date(user_info_object.getString("exp_date"));
                                    }
                                }
                                // "0" in any case maps to "No"; any other value maps to "Yes".
                                if (user_info_object.has("is_trial")) {
                                    String is_trial = user_info_object.getString("is_trial");
                                    if (is_trial != null && is_trial.equalsIgnoreCase("0")) {
                                        xstreamUserInfoModel.setIs_trial("No");
                                    } else {
                                        xstreamUserInfoModel.setIs_trial("Yes");
                                    }
                                }
                                if (user_info_object.has("active_cons")) {
                                    xstreamUserInfoModel.setActive_connection(user_info_object.getString("active_cons"));
                                }
                                if (user_info_object.has("created_at")) {
                                    xstreamUserInfoModel.setCreated_at(user_info_object.getString("created_at"));
                                }
                                if (user_info_object.has("max_connections")) {
                                    xstreamUserInfoModel.setMax_connection(user_info_object.getString("max_connections"));
                                }
                                if (user_info_object.has("allowed_output_formats")) {
                                    if (user_info_object.get("allowed_output_formats") instanceof JSONArray) {
                                        ArrayList<String> output_array = new ArrayList<>();
                                        JSONArray jsonArray = user_info_object.getJSONArray("allowed_output_formats");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            String output = String.valueOf(jsonArray.get(i));
                                            if (!output.equalsIgnoreCase("rtmp")) {
                                                output_array.add(output);
                                            }
                                        }
                                    }
                                }

                                // The server_info values are copied into the user model as
                                // strings; timezone is also kept in timeZone so
                                // createConnectionModel can copy it into the model built below.
                                if (jsonObject.has("server_info")) {
                                    JSONObject server_info_object = jsonObject.getJSONObject("server_info");
                                    if (server_info_object.has("timezone")) {
                                        timeZone = server_info_object.getString("timezone");
                                        xstreamUserInfoModel.setTimezone(server_info_object.getString("timezone"));
                                    }
                                    if (server_info_object.has("url")) {
                                        xstreamUserInfoModel.setUrl(server_info_object.getString("url"));
                                    }
                                    if (server_info_object.has("port")) {
                                        xstreamUserInfoModel.setPort(server_info_object.getString("port"));
                                    }
                                    if (server_info_object.has("https_port")) {
                                        xstreamUserInfoModel.setHttps_port(server_info_object.getString("https_port"));
                                    }
                                    if (server_info_object.has("server_protocol")) {
                                        xstreamUserInfoModel.setServer_protocol(server_info_object.getString("server_protocol"));
                                    }
                                    if (server_info_object.has("rtmp_port")) {
                                        xstreamUserInfoModel.setRtmp_port(server_info_object.getString("rtmp_port"));
                                    }
                                    if (server_info_object.has("timestamp_now")) {
                                        xstreamUserInfoModel.setTimestamp_now(server_info_object.getString("timestamp_now"));
                                    }
                                    if (server_info_object.has("time_now")) {
                                        xstreamUserInfoModel.setTime_now(server_info_object.getString("time_now"));
                                    }
                                }
                                // The comparison ignores case, and a null status fails it. Only an
                                // active account gets stored connection and user rows.
                                if ("Active".equalsIgnoreCase(status)) {
                                    UtilMethods.logDebug(TAG+ "portal_url",  String.valueOf(domain_url));
                                    isActiveExist = true;
                                    // createConnectionModel builds the model and already passes it
                                    // to updateConnectionModel; its uid is set below, once the
                                    // stored row is found or inserted.
                                    ConnectionInfoModel connectionInfoModel = createConnectionModel(domain_url,resolvebeforedomain);

                                    // The uid of an existing row is reused when its friendly name
                                    // equals the app name and its domain and username match this
                                    // login, ignoring case. An empty table gets a new row at once,
                                    // and a table with no match leaves -1, which the next check
                                    // turns into a new row.
                                    long connection_id = -1L;
                                    List<ConnectionInfoModel> connectionInfoModelList = PlaylistRepository.initInstance(getLoginActivity()).getConnections();
                                    if (connectionInfoModelList != null && !connectionInfoModelList.isEmpty()) {
                                        for (ConnectionInfoModel connectionInfo : connectionInfoModelList) {
                                            if (connectionInfo.getFriendly_name().equalsIgnoreCase(getLoginActivity().getString(R.string.app_name)) && connectionInfo.getDomain_url().equalsIgnoreCase(domain_url) && connectionInfo.getUsername().equalsIgnoreCase(getUsername())) {
                                                connection_id = connectionInfo.getUid();
                                                break;
                                            }
                                        }
                                    } else {
                                        connection_id = PlaylistRepository.initInstance(getLoginActivity()).insertConnectionSimple(getLoginActivity().getString(R.string.app_name), domain_url);
                                    }

                                    if (connection_id == -1) {
                                        connection_id = PlaylistRepository.initInstance(getLoginActivity()).insertConnectionSimple(getLoginActivity().getString(R.string.app_name), domain_url);
                                    }

                                    // The user row is tied to the connection uid before saving,
                                    // and the model gets the same uid, so the stored connection
                                    // and user row refer to each other.
                                    xstreamUserInfoModel.setConnection_id(connection_id);
                                    PlaylistRepository.initInstance(getLoginActivity()).saveXstreamUser(xstreamUserInfoModel);
                                    connectionInfoModel.setUid(connection_id);
                                    PlaylistRepository.initInstance(getLoginActivity()).updateConnectionModel(connectionInfoModel);

                                    // A connection already set by LoadConnectionTask is kept, so
                                    // an automatic login goes on with the stored model rather than
                                    // this freshly built one.
                                    if (getCurrentConnection() == null) {
                                        currentConnection = connectionInfoModel;
                                    }
                                } else {
                                    // The account was found but its status is not Active, so
                                    // onSuccess treats the attempt as failed.
                                    json_error = getLoginActivity().getString(R.string.str_error_account_no_longer_active);
                                }
                            } else {
                                // user_info had no status, so the GET retry is requested and the
                                // unknown-error text is recorded.
                                tryWithGetMethod = true;
                                json_error = getLoginActivity().getString(R.string.str_error_unknown);
                            }
                        } else {
                            // No user_info at all: the same GET retry request and unknown-error
                            // text.
                            tryWithGetMethod = true;
                            json_error = getLoginActivity().getString(R.string.str_error_unknown);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        json_error = getLoginActivity().getString(R.string.str_error_unknown);
                    }
                }
            }

            @Override
            public void onStream(@NonNull InputStream stream) {
            }

            // No extra headers are sent with the request.
            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            // Add POST body
            @Override
            public RequestBody getRequestBody() {
                return new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("username", getUsername())
                        .addFormDataPart("password", getPassword()).build();
            }

            @Override
            public void onError(String msg, int responseCode) {

                UtilMethods.logDebug(TAG+ "--------------------", "--------------------");
                UtilMethods.logDebug(TAG, "onSuccess:" + "onError");
                UtilMethods.logDebug(TAG, "error:" + msg);
                UtilMethods.logDebug(TAG, "errorcode:" + String.valueOf(responseCode));
                UtilMethods.logDebug(TAG, "istrywithgetmethod:" + String.valueOf(tryWithGetMethod));
                UtilMethods.logDebug(TAG, "current_dns_number:" + String.valueOf(dnsIndex));
                UtilMethods.logDebug(TAG+ "--------------------", "--------------------");

                // The startup progress is hidden in every case, since a failed request ends the
                // automatic login that showed it.
                mainProgress.setVisibility(View.GONE);

                // A GET retry starts only for codes 0 and 5, only when no GET has been tried yet,
                // and only when portalApiUrl is known. Setting tryWithGetMethod first means a
                // failure of that GET falls through to the failover below.
                if (responseCode == 5 || responseCode == 0) {
                    if (!tryWithGetMethod) {
                        if (portalApiUrl != null && !portalApiUrl.equalsIgnoreCase("")) {

                            tryWithGetMethod = true;

                            HashMap<String, String> loginQuery = new LinkedHashMap<>();
                            loginQuery.put("username", getUsername());
                            loginQuery.put("password", getPassword());

                            new ApiRequestTask(getLoginActivity(), ApiRequestTask.REQUEST_TYPE_GET,
                                    UtilMethods.buildQueryUrl(portalApiUrl, loginQuery), null,
                                    getLoginCallback(domain_url, resolvebeforedomain)).execute2();
                            // Returning here keeps dnsIndex where it is, so the GET retry targets
                            // the same server.
                            return;
                        }
                    }
                }

                // tryWithGetMethod is left as it is; tryAutoDns clears it before the next server
                // is tried.
                isGetRetryRunning = false;
                if (isCodeMode) {
                    mainDataLayout.setVisibility(View.VISIBLE);
                    mainProgress.setVisibility(View.GONE);
                    loginButton.setVisibility(View.VISIBLE);
                    loginProgress.setVisibility(View.GONE);
                    loginButton.requestFocus();
                    refreshDnsButton.setAlpha(1f);
                    refreshDnsButton.setFocusable(true);
                    refreshDnsButton.setClickable(true);
                    Toast.makeText(getLoginActivity(), msg, Toast.LENGTH_LONG).show();
                } else {

                    dnsIndex++;
                    UtilMethods.logDebug(TAG + "current_dns_number", String.valueOf(dnsIndex));
                    UtilMethods.logDebug(TAG + "total_dns_count", String.valueOf(dnsCount));

                    if (dnsIndex == dnsCount) {
                        dnsIndex = 0;
                        mainDataLayout.setVisibility(View.VISIBLE);
                        mainProgress.setVisibility(View.GONE);
                        loginButton.setVisibility(View.VISIBLE);
                        loginProgress.setVisibility(View.GONE);
                        loginButton.requestFocus();
                        refreshDnsButton.setAlpha(1f);
                        refreshDnsButton.setFocusable(true);
                        refreshDnsButton.setClickable(true);
                        Toast.makeText(getLoginActivity(), msg, Toast.LENGTH_LONG).show();
                    } else {
                        retryAutoDns();
                        Log.e(TAG, "onError: ------------ else2 ");
                    }
                }
            }

            @Override
            public void onStart() {
                loginButton.setVisibility(View.GONE);
                refreshDnsButton.setAlpha(0.5f);
                refreshDnsButton.setFocusable(false);
                refreshDnsButton.setClickable(false);
                if (loginProgress.getVisibility() != View.VISIBLE) {
                    loginProgress.setVisibility(View.VISIBLE);
                    loginProgress.requestFocus();
                }
            }
        };
    }

    @SuppressLint("StaticFieldLeak")
    private void saveConnection(final ConnectionInfoModel model) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                PlaylistRepository.initInstance(getLoginActivity()).updateLastLoginPlaylist(model);
                return null;
            }
        }.execute2();
    }

    /**
     * Builds the model stored for this login from the fields set during the attempt: credentials,
     * expiry, time zone, token and DNS id and title. The domain goes through
     * UtilMethods.normalizeUrl, and the configured URL is kept unchanged as resolvebeforedomain.
     * The model is passed to updateConnectionModel before its uid is set; the callers set the uid
     * and update it again.
     */
    private ConnectionInfoModel createConnectionModel(String url, String resolveDomain) {
        ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
        connectionInfoModel.setFriendly_name(activity.getString(R.string.app_name));

        connectionInfoModel.setDomain_url(UtilMethods.normalizeUrl(url));
        connectionInfoModel.setUsername(username);
        connectionInfoModel.setPassword(password);
        // The type records whether this connection came from the OneStream token flow or the
        // player_api.php login.
        if (isOneStream) {
            connectionInfoModel.setType("onestream");
        } else {
            connectionInfoModel.setType("portal");
        }
        // A new connection starts offline with zeroed EPG and numbering settings; offline makes
        // saveLoginAndGoNext open FetchDataActivity to load data first.
        connectionInfoModel.setEpg_mode("0");
        connectionInfoModel.setEpg_offset("0");

        connectionInfoModel.setGroup_channel_numbering("0");
        connectionInfoModel.setOnline(false);
        connectionInfoModel.setExpire_date(expiryDate);
        connectionInfoModel.setResolvebeforedomain(resolveDomain);
        connectionInfoModel.setIs_main_profile(true);
        connectionInfoModel.setXstreamTimeZone(timeZone);


        // Add extra fields for the OneStream portals
        connectionInfoModel.setOneStream(isOneStream);
        connectionInfoModel.setOneStreamToken(oneStreamToken);

        // Add dns info to connectInfoModel
        connectionInfoModel.setXstreamDNSID(dnsId);
        connectionInfoModel.setXstreamDNSTitle(dnsTitle);

        PlaylistRepository.initInstance(activity).updateConnectionModel(connectionInfoModel);

        return connectionInfoModel;
    }

    /**
     * Automatic retry of the server at dnsIndex, used after a failure. It matches the click path,
     * except it does not dim the refresh button, which is still dimmed from that attempt. Clearing
     * tryWithGetMethod gives each new server its own chance at a GET retry.
     */
    private void tryAutoDns() {
        tryWithGetMethod = false;
        if (dnsList != null && dnsList.size() > 0) {
            dnsCount = dnsList.size();
            int finalDnsNumber = dnsIndex;
            new BackgroundTask<Void, Void>() {
                private String baseUrl = dnsList.get(finalDnsNumber).getmUrl();
                // The configured URL plus /player_api.php; doInBackground replaces it with the
                // redirect target, or with the bare URL on failure.
                private String apiUrl = dnsList.get(finalDnsNumber).getmUrl() + "/player_api.php";

                @Override
                public void onStart2() {
                    super.onStart2();

                    loginButton.setVisibility(View.GONE);
                    loginProgress.setVisibility(View.VISIBLE);
                    loginProgress.requestFocus();
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    String newUrl;
                    // Update the portal url to the field
                    if (apiUrl.contains("/player_api.php")) {
                        newUrl = apiUrl;
                        apiUrl = newUrl.replace("/player_api.php", "");
                    } else {
                        newUrl = apiUrl + "/player_api.php";
                    }

                    UtilMethods.logDebug(TAG + "_auth1234_", newUrl);
                    portalApiUrl = newUrl;

                    if (isOneStream) {
                        apiUrl = newUrl.replace("/player_api.php", "");
                        // Fetch the OneStream token

                        new ApiRequestTask(getLoginActivity(), ApiRequestTask.REQUEST_TYPE_POST, apiUrl + "/play/b2c/v1/auth", null, getTokenCallback(apiUrl, baseUrl)).execute2();
                    } else {

                        new ApiRequestTask(getLoginActivity(), ApiRequestTask.REQUEST_TYPE_POST, newUrl, null, getLoginCallback(apiUrl, baseUrl)).execute2();
                    }
                }

                @Override
                public Void doInBackground(Void... voids) {
                    try {
                        // A failed resolution falls back to the configured URL without the path,
                        // and onPostExecute then re-appends the endpoint.
                        apiUrl = LiveClassicFragment.resolveRedirects(new java.net.URL(apiUrl)).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        apiUrl = baseUrl;
                    }
                    return null;
                }
            }.execute2();
        } else {

            // With no servers there is nothing to retry, so the attempt ends here with only a log
            // line.
            Log.e(TAG, "HandleAutoDns: called 1");

        }
    }

    /**
     * The failure branches call this to move on, so all retries go through tryAutoDns.
     */
    private void retryAutoDns() {
        tryAutoDns();
    }

    /**
     * Copies the config's DNS list and loads the logo. It starts LoadConnectionTask when
     * auto-login is enabled, or when sub-profiles are enabled and no profile has been chosen yet.
     * Nothing happens when the config is null.
     */
    private void loadRemoteConfig() {
        remoteConfig = MyApplication.getRemoteConfig();
        if (remoteConfig != null) {

            // The image is looked up by the "app_logo" key, with logo_wide as the fallback
            // drawable.
            CommonMethods.loadImageByKey(activity, "app_logo", logoView, R.drawable.logo_wide);

            // A new list is made each call so a refreshed config replaces the old servers instead
            // of adding to them.
            dnsList = new ArrayList<>();
            dnsList.addAll(remoteConfig.getDnsArray());

            // FOR logging purpose
            UtilMethods.logDebug(TAG+ "dnsarray123_", String.valueOf(remoteConfig.getDnsArray()));

            if (MyApplication.getInstance().getPrefManager().isAutoLoginEnabled()) {
                new XstreamLoginFragment.LoadConnectionTask().execute2();
            } else if (CommonMethods.isSubProfileEnabled(remoteConfig)) {
                if (!MyApplication.getInstance().getPrefManager().isProfileSelected()) {
                    new XstreamLoginFragment.LoadConnectionTask().execute2();
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void openFetchDataActivity(final ConnectionInfoModel model) {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                PlaylistRepository.initInstance(getLoginActivity()).clearEpgByUid(model);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Intent mainIntent = new Intent(getLoginActivity(), FetchDataActivity.class);
                mainIntent.putExtra("connectionInfoModel", model);

                getLoginActivity().startActivity(mainIntent);
                getLoginActivity().finish();
            }
        }.execute2();

    }

    /**
     * Saves or clears the credentials according to the remember selection, marks the user logged
     * in, then picks the next screen. With sub-profiles enabled it opens SubProfileActivity;
     * otherwise it saves the last-login playlist and opens FetchDataActivity for an offline model
     * or DashBoardActivity for an online one. A null model stops after the preferences are
     * written.
     */
    private void saveLoginAndGoNext(ConnectionInfoModel model) {
        if (rememberLayout.isSelected()) {
            MyApplication.getInstance().getPrefManager().setSavedUsername(userNameInput.getText().toString().trim());
            MyApplication.getInstance().getPrefManager().setSavedPassword(passwordInput.getText().toString().trim());
        } else {
            MyApplication.getInstance().getPrefManager().setSavedUsername("");
            MyApplication.getInstance().getPrefManager().setSavedPassword("");
        }
        // Marked logged in before the model check, so it is set even when there is no model to
        // open.
        MyApplication.getInstance().getPrefManager().setLoggedIn(true);

        UtilMethods.logDebug(TAG+ "goNext", "goNext");
        UtilMethods.logDebug(TAG+ "goNext_model", String.valueOf(model));

        if (model != null) {
            if (CommonMethods.isSubProfileEnabled(remoteConfig)) {
                // Passes the host activity's logout-or-switch flag through and sets iscodemode to
                // false, whatever isCodeMode holds.
                Intent intent = new Intent(activity, SubProfileActivity.class);
                intent.putExtra("connectionInfoModel", model);
                intent.putExtra("is_logout_or_switch_p", activity.isLogoutOrSwitch);
                intent.putExtra("iscodemode", false);
                activity.startActivity(intent);
                activity.finish();
            } else {
                saveConnection(model);
                // Only stored connections whose live data was updated within the last twelve hours
                // are online (see LoadConnectionTask); a freshly built model is offline and so
                // goes to FetchDataActivity.
                if (!model.isOnline()) {
                    openFetchDataActivity(model);
                } else {

                    Intent intent = new Intent(activity, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", model);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        }
    }

    /**
     * The single entry point that both callbacks use after a successful login.
     */
    private void proceedWithLogin(ConnectionInfoModel connectionInfoModel) {
        saveLoginAndGoNext(connectionInfoModel);
    }

    /*
     *   Get Set Methods
     * */

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the activity cached in onCreate; callbacks use it as the context for requests,
     * strings and the repository.
     */
    public CustomLoginActivity getLoginActivity() {
        return activity;
    }

    public ConnectionInfoModel getCurrentConnection() {
        return currentConnection;
    }

    public void setCurrentConnection(ConnectionInfoModel currentConnection) {
        this.currentConnection = currentConnection;
    }

    public TextView getLoginButton() {
        return loginButton;
    }

    public ProgressBar getMainProgress() {
        return mainProgress;
    }

    public ProgressBar getProgressBar() {
        return loginProgress;
    }

    public LinearLayout getMainDataLayout() {
        return mainDataLayout;
    }

    public RemoteConfigModel getRemoteConfig() {
        return remoteConfig;
    }

    public void setRemoteConfig(RemoteConfigModel remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public int getDnsCount() {
        return dnsCount;
    }

    public void setDnsCount(int dnsCount) {
        this.dnsCount = dnsCount;
    }

    public int getDnsIndex() {
        return dnsIndex;
    }

    public void setDnsIndex(int dnsIndex) {
        this.dnsIndex = dnsIndex;
    }

    public ArrayList<DnsModel> getDnsList() {
        return dnsList;
    }

    /**
     * Public entry that LoadConnectionTask uses to point the current connection at a server found
     * by its DNS id.
     */
    public void applyDns(DnsModel dnsModel) {
        selectDns(dnsModel);
    }

    /**
     * Called by DnsRefreshCallback after a refresh so dnsList is rebuilt from the application's
     * config.
     */
    public void reloadRemoteConfig() {
        loadRemoteConfig();
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getDnsId() {
        return dnsId;
    }

    public void setDnsId(String dnsId) {
        this.dnsId = dnsId;
    }

    public void setDnsTitle(String dnsTitle) {
        this.dnsTitle = dnsTitle;
    }

    public AppCompatCheckBox getRememberCheckBox() {
        return rememberCheckBox;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public boolean isCodeMode() {
        return isCodeMode;
    }

    // OneStream Handling
    public String getOneStreamToken() {
        return oneStreamToken;
    }

    public void setOneStreamToken(String oneStreamToken) {
        this.oneStreamToken = oneStreamToken;
    }

    // Callback for the OneStream token request
    private ApiCallback createGetAuthCallback(final String domain_url,final String resolvebeforedomain ) {

        return new ApiCallback() {
            String json_error = null;
            String status = null;
            boolean isActiveExist = false;

            @Override
            public void onSuccess() {

                try {

                    currentConnection = getCurrentConnection();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                UtilMethods.logDebug(TAG+ "onSuccess", "onSuccess");
                UtilMethods.logDebug(TAG+ "json_error", String.valueOf(json_error));

                // A null json_error means a token was accepted, or the response was null; either
                // way the login goes ahead with currentConnection.
                if (json_error == null) {

                    UtilMethods.logDebug(TAG+ "currentlySelectedConnectionModel", String.valueOf(getCurrentConnection()));

                    proceedWithLogin(getCurrentConnection());

                    sessionStore.trackLogin("Xstream_DNS");

                } else {

                    // The flag is cleared so the next server's login starts without a pending GET
                    // retry.
                    tryWithGetMethod = false;

                    if (isCodeMode) {
                        mainDataLayout.setVisibility(View.VISIBLE);
                        mainProgress.setVisibility(View.GONE);
                        loginButton.setVisibility(View.VISIBLE);
                        loginProgress.setVisibility(View.GONE);
                        loginButton.requestFocus();
                        refreshDnsButton.setAlpha(1f);
                        refreshDnsButton.setFocusable(true);
                        refreshDnsButton.setClickable(true);

                        Toast.makeText(getLoginActivity(), json_error, Toast.LENGTH_LONG).show();

                        json_error = null;
                    } else {
                        // Same failover as the login callback: advance dnsIndex, then either wrap
                        // to 0 and show the error or try the next server.
                        dnsIndex++;
                        UtilMethods.logDebug(TAG + "current_dns_number", String.valueOf(dnsIndex));
                        UtilMethods.logDebug(TAG + "total_dns_count", String.valueOf(dnsCount));

                        if (dnsIndex == dnsCount) {
                            dnsIndex = 0;
                            mainDataLayout.setVisibility(View.VISIBLE);
                            mainProgress.setVisibility(View.GONE);
                            loginButton.setVisibility(View.VISIBLE);
                            loginProgress.setVisibility(View.GONE);
                            loginButton.requestFocus();
                            refreshDnsButton.setAlpha(1f);
                            refreshDnsButton.setFocusable(true);
                            refreshDnsButton.setClickable(true);
                            Toast.makeText(getLoginActivity(), json_error, Toast.LENGTH_LONG).show();
                            json_error = null;
                        } else {

                            retryAutoDns();
                            Log.e(TAG, "onError: ------------ else1 ");
                        }
                    }
                }
            }

            @Override
            public void onResponse(String response) {

                if (response != null) {
                    try {
                        tryWithGetMethod = false;
                        JSONObject jsonObject = new JSONObject(response);
                        // Only a reply with auth_token is parsed; exp is read with getString, so a
                        // missing exp throws JSONException and ends in the unknown error.
                        if (jsonObject.has("auth_token")) {

                            String oneStreamToken = jsonObject.getString("auth_token");
                            String expiryTime = jsonObject.getString("exp");

                            // A null exp, or the text "null", gives -1, meaning no expiry.
                            // Otherwise the timestamp is parsed with the fixed pattern of six
                            // literal zeros after the seconds and a literal Z, and the
                            // milliseconds are divided by 1000 into seconds.
                            if (expiryTime != null && !expiryTime.contains("null")) {
                                long timeInMlSec = UtilMethods.parseDateToMillis(expiryTime, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'");
                                setExpiryDate(timeInMlSec / 1000);
                            } else {
                                setExpiryDate(-1);
                            }

                            // The token is refused only when an expiry exists and is not after the
                            // current time in seconds. An expiry of 1000 with the clock at 2000
                            // fails, while -1 always passes.
                            if (!(getExpiryDate() != -1 && getExpiryDate() <= (System.currentTimeMillis() / 1000))) {
                                // An empty or null token counts as an inactive account, like an
                                // expired one.
                                if (!PlayerUtils.isNullOrEmpty(oneStreamToken)) {
                                    setOneStreamToken(oneStreamToken);
                                    // The token reply has no account details, so the user row gets
                                    // placeholders. Only the username, the domain and the expiry,
                                    // in seconds or -1, come from this login.
                                    XstreamUserInfoModel xstreamUserInfoModel = new XstreamUserInfoModel();


                                    xstreamUserInfoModel.setUser_name(getUsername());
                                    xstreamUserInfoModel.setAccount_status("N/A");

                                    xstreamUserInfoModel.setIs_trial("No");

                                    xstreamUserInfoModel.setActive_connection("1");


                                    xstreamUserInfoModel.setCreated_at("N/A");

                                    xstreamUserInfoModel.setTimezone("N/A");
                                    xstreamUserInfoModel.setUrl(domain_url);
                                    xstreamUserInfoModel.setPort("N/A");
                                    xstreamUserInfoModel.setHttps_port("N/A");
                                    xstreamUserInfoModel.setServer_protocol("N/A");
                                    xstreamUserInfoModel.setRtmp_port("N/A");
                                    xstreamUserInfoModel.setTimestamp_now("N/A");
                                    xstreamUserInfoModel.setTime_now("N/A");

                                    xstreamUserInfoModel.setExpiry_date(String.valueOf(getExpiryDate()));

                                    isActiveExist = true;
                                    // Built after setOneStreamToken, so the token lands in the
                                    // model.
                                    ConnectionInfoModel connectionInfoModel = createConnectionModel(domain_url, resolvebeforedomain);

                                    // The same reuse-or-insert lookup as the login callback: match
                                    // on app name, domain and username, and otherwise insert a new
                                    // row.
                                    long connection_id = -1L;
                                    List<ConnectionInfoModel> connectionInfoModelList = PlaylistRepository.initInstance(getLoginActivity()).getConnections();
                                    if (connectionInfoModelList != null && !connectionInfoModelList.isEmpty()) {
                                        for (ConnectionInfoModel connectionInfo : connectionInfoModelList) {
                                            if (connectionInfo.getFriendly_name().equalsIgnoreCase(getLoginActivity().getString(R.string.app_name)) && connectionInfo.getDomain_url().equalsIgnoreCase(domain_url) && connectionInfo.getUsername().equalsIgnoreCase(getUsername())) {
                                                connection_id = connectionInfo.getUid();
                                                break;
                                            }
                                        }
                                    } else {
                                        connection_id = PlaylistRepository.initInstance(getLoginActivity()).insertConnectionSimple(getLoginActivity().getString(R.string.app_name), domain_url);
                                    }

                                    if (connection_id == -1) {
                                        connection_id = PlaylistRepository.initInstance(getLoginActivity()).insertConnectionSimple(getLoginActivity().getString(R.string.app_name), domain_url);
                                    }

                                    Log.e(TAG, "parseJson: " + "connectionId:" + connection_id);

                                    xstreamUserInfoModel.setConnection_id(connection_id);
                                    PlaylistRepository.initInstance(getLoginActivity()).saveXstreamUser(xstreamUserInfoModel);
                                    connectionInfoModel.setUid(connection_id);
                                    PlaylistRepository.initInstance(getLoginActivity()).updateConnectionModel(connectionInfoModel);

                                    // An already-set connection, from LoadConnectionTask, is kept
                                    // in preference to the newly built model.
                                    if (getCurrentConnection() == null) {
                                        currentConnection = connectionInfoModel;
                                    }

                                } else {
                                    // The token was empty, which is treated as an inactive
                                    // account.
                                    json_error = getLoginActivity().getString(R.string.str_error_account_no_longer_active);
                                }
                            } else {
                                // The token had already expired, so the same inactive-account
                                // error is shown.
                                json_error = getLoginActivity().getString(R.string.str_error_account_no_longer_active);
                            }
                        } else {

                            // A reply without auth_token is recorded as an unknown error; no GET
                            // retry is requested in this flow.
                            json_error = getLoginActivity().getString(R.string.str_error_unknown);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        json_error = getLoginActivity().getString(R.string.str_error_unknown);
                    }
                }
            }

            @Override
            public void onStream(@NonNull InputStream stream) {
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            // Add POST body
            @Override
            public RequestBody getRequestBody() {
                return new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("username", getUsername())
                        .addFormDataPart("password", getPassword()).build();
            }

            @Override
            public void onError(String msg, int responseCode) {
                UtilMethods.logDebug(TAG+ "onSuccess", "onError");
                UtilMethods.logDebug(TAG+ "error", String.valueOf(msg));
                mainProgress.setVisibility(View.GONE);

                if (isCodeMode) {
                    mainDataLayout.setVisibility(View.VISIBLE);
                    mainProgress.setVisibility(View.GONE);
                    loginButton.setVisibility(View.VISIBLE);
                    loginProgress.setVisibility(View.GONE);
                    loginButton.requestFocus();
                    refreshDnsButton.setAlpha(1f);
                    refreshDnsButton.setFocusable(true);
                    refreshDnsButton.setClickable(true);

                    Toast.makeText(getLoginActivity(), msg, Toast.LENGTH_LONG).show();
                } else {

                    dnsIndex++;
                    UtilMethods.logDebug(TAG + "current_dns_number", String.valueOf(dnsIndex));
                    UtilMethods.logDebug(TAG + "total_dns_count", String.valueOf(dnsCount));

                    if (dnsIndex == dnsCount) {
                        dnsIndex = 0;
                        mainDataLayout.setVisibility(View.VISIBLE);
                        mainProgress.setVisibility(View.GONE);
                        loginButton.setVisibility(View.VISIBLE);
                        loginProgress.setVisibility(View.GONE);
                        loginButton.requestFocus();
                        refreshDnsButton.setAlpha(1f);
                        refreshDnsButton.setFocusable(true);
                        refreshDnsButton.setClickable(true);
                        Toast.makeText(getLoginActivity(), msg, Toast.LENGTH_LONG).show();
                    } else {

                        retryAutoDns();
                        Log.e(TAG, "onError: ------------ else2 ");

                    }
                }
            }

            @Override
            public void onStart() {
                loginButton.setVisibility(View.GONE);
                refreshDnsButton.setAlpha(0.5f);
                refreshDnsButton.setFocusable(false);
                refreshDnsButton.setClickable(false);

                if (loginProgress.getVisibility() != View.VISIBLE) {
                    loginProgress.setVisibility(View.VISIBLE);
                    loginProgress.requestFocus();
                }
            }
        };
    }

    /**
     * The first argument becomes the callback's domain_url, the resolved host, and the second its
     * resolvebeforedomain, the configured URL, despite the parameter names.
     */
    private ApiCallback getTokenCallback(String baseUrl, String resolve_domain) {
        return createGetAuthCallback(baseUrl, resolve_domain);
    }

    /**
     * Same argument order as getTokenCallback. Each call builds a new callback, which is why GET
     * retries start with a clear json_error.
     */
    ApiCallback getLoginCallback(String baseUrl, String resolve_domain) {
        return createLoginCallback(baseUrl, resolve_domain);
    }

    /**
     * Startup auto-login. doInBackground loads the stored connections and marks each one online or
     * offline. onPostExecute then tries to tie the connection to a configured server, by URL first
     * and by DNS id second, and logs in with it. When nothing matches, the form is shown.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadConnectionTask extends BackgroundTask<Void, Void> {
        public ConnectionInfoModel connection = null;

        @Override
        public void onStart2() {
            super.onStart2();

            // The form is hidden behind the main progress bar while stored connections are
            // checked; every path that gives up on auto-login shows it again.
            getMainProgress().setVisibility(View.VISIBLE);
            getMainDataLayout().setVisibility(View.GONE);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            UtilMethods.logDebug(TAG+ "model", String.valueOf(connection));

            // connection is the last entry that doInBackground looped over, or null when no
            // connections are stored.
            if (connection != null) {

                UtilMethods.logDebug(TAG+ "dnsArray", String.valueOf(getDnsList()));

                ArrayList<String> dnsUrlArray = new ArrayList<>();
                ArrayList<String> dnsIdsArray = new ArrayList<>();

                for (DnsModel model : getDnsList()) {
                    dnsUrlArray.add(model.getmUrl());
                }

                for (DnsModel dnsModel : getDnsList()) {
                    dnsIdsArray.add(dnsModel.getDnsID());
                }

                // A stored configured URL still in the list means the stored domain can be used as
                // it is, with no redirect resolution, so verifyConnection is called directly.
                if (dnsUrlArray.contains(connection.getResolvebeforedomain())) {
                    setCurrentConnection(connection);
                    setUsername(connection.getUsername());
                    setPassword(connection.getPassword());
                    // A count of 1 limits failover to this one server: a failure raises dnsIndex
                    // from 0 to 1, which equals the count, so the form returns instead of other
                    // servers being tried.
                    setDnsCount(1);

                    DnsModel mPortal = null;
                    for (DnsModel model : getDnsList()) {
                        // The search ignores case, unlike the contains check above, and only
                        // refreshes the DNS id and title on the model.
                        if (model.getmUrl().equalsIgnoreCase(connection.getResolvebeforedomain())) {
                            mPortal = model;
                            break;
                        }
                    }
                    if (mPortal != null) {
                        getCurrentConnection().setXstreamDNSID(mPortal.getDnsID());
                        getCurrentConnection().setXstreamDNSTitle(mPortal.getDnsTitle());
                    }

                    verifyConnection(getCurrentConnection());

                    return;
                }

                // Reached when the stored URL is no longer configured. A matching DNS id lets
                // selectDns resolve that server's current URL and update the connection before it
                // is verified.
                if (!dnsIdsArray.isEmpty()) {
                    if (!Strings.isNullOrEmpty(connection.getXstreamDNSID())) {
                        if (dnsIdsArray.contains(connection.getXstreamDNSID())) {
                            DnsModel mPortal = null;
                            for (DnsModel dnsModel : getDnsList()) {
                                if (dnsModel.getDnsID().equalsIgnoreCase(connection.getXstreamDNSID())) {
                                    mPortal = dnsModel;
                                    break;
                                }
                            }
                            if (mPortal != null) {
                                setCurrentConnection(connection);
                                setDnsCount(1);
                                setUsername(connection.getUsername());
                                setPassword(connection.getPassword());

                                applyDns(mPortal);
                            }
                            // Returns whenever the id was found, leaving the progress shown while
                            // the selectDns request runs.
                            return;
                        }
                    }
                }
            }

            // No usable stored connection, so the login form is shown.
            UtilMethods.logDebug(TAG+ "return", "return");

            getMainDataLayout().setVisibility(View.VISIBLE);
            mainProgress.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void ... voids) {
            ArrayList<ConnectionInfoModel> dbConnections = new ArrayList<>();

            // Falls back to a second repository query when the first returns nothing.
            List<ConnectionInfoModel> connectionInfoModelList = PlaylistRepository.initInstance(getLoginActivity()).getConnectionsList();

            if (connectionInfoModelList == null || connectionInfoModelList.isEmpty()) {
                connectionInfoModelList = PlaylistRepository.initInstance(getLoginActivity()).getConnectionList();
            }

            UtilMethods.logDebug(TAG+ "mConnectionsList", String.valueOf(connectionInfoModelList));

            if (connectionInfoModelList != null && connectionInfoModelList.size() > 0) {
                UtilMethods.logDebug(TAG+ "size", String.valueOf(connectionInfoModelList.size()));

                for (int i = 0; i < connectionInfoModelList.size(); i++) {
                    connection = connectionInfoModelList.get(i);
                    // A connection is online when its last live update is not -1 and is less than
                    // twelve hours old, that is 43,200,000 ms. An update six hours ago is online;
                    // one thirteen hours ago is offline.
                    if (connection.getLast_live_updated_time() != -1 && (System.currentTimeMillis() - connection.getLast_live_updated_time()) < 12 * 60 * 60 * 1000) {
                        connection.setOnline(true);
                    } else {
                        connection.setOnline(false);
                    }
                }
            }
            return null;
        }
    }

    /**
     * Selecting the Dns server from the list of dns
     *
     */
    public final void selectDns(final DnsModel dnsModel) {
        new BackgroundTask<String, String>() {
            private String baseUrl = dnsModel.getmUrl();
            // The configured URL with the endpoint appended, so that the redirect target keeps the
            // path that onPostExecute strips.
            private String apiUrl = dnsModel.getmUrl() + "/player_api.php";

            @Override
            public void onPostExecute(@Nullable String status) {
                super.onPostExecute(status);
                // Only the host part is stored as the domain; verifyConnection appends
                // /player_api.php again.
                if (apiUrl.contains("/player_api.php")) {
                    apiUrl = apiUrl.replace("/player_api.php", "");
                }
                // The connection is pointed at the resolved host, its configured URL and the
                // server's id and title, and only then verified.
                getCurrentConnection().setDomain_url(apiUrl);
                getCurrentConnection().setResolvebeforedomain(dnsModel.getmUrl());
                getCurrentConnection().setXstreamDNSID(dnsModel.getDnsID());
                getCurrentConnection().setXstreamDNSTitle(dnsModel.getDnsTitle());

                verifyConnection(getCurrentConnection());
            }

            @Override
            public String doInBackground(String... strings) {
                try {
                    // On failure the configured URL is used unchanged, and onPostExecute finds no
                    // path to strip.
                    apiUrl = LiveClassicFragment.resolveRedirects(new java.net.URL(apiUrl)).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    apiUrl = baseUrl;
                }
                return null;
            }
        }.execute2("");
    }

    /**
     * Writes the connection's domain to the repository off the main thread, then sends the token
     * or login request built from that domain. The callback receives the stored domain and
     * configured URL, so a successful login reuses the existing row.
     */
    private void verifyConnection(ConnectionInfoModel model) {
        new BackgroundTask<String, String>() {

            @Override
            public String doInBackground(String... strings) {
                PlaylistRepository.initInstance(getLoginActivity()).updateConnectionDomain(model);
                return null;
            }

            @Override
            public void onPostExecute(@Nullable String status) {
                super.onPostExecute(status);


                // portalApiUrl is rebuilt from the stored domain so that a GET retry for this
                // connection hits the same endpoint.
                String portalUrl = model.getDomain_url() + "/player_api.php";
                portalApiUrl = portalUrl;

                if (isOneStream) {

                    // Host plus the token path; the endpoint suffix is removed first so the token
                    // path is not appended after it.
                    String updatedUrl = portalUrl.replace("/player_api.php", "") + "/play/b2c/v1/auth";

                    // Fetch the OneStream token
                    new ApiRequestTask(getLoginActivity(), ApiRequestTask.REQUEST_TYPE_POST, updatedUrl
                            , null, getTokenCallback(model.getDomain_url(), model.getResolvebeforedomain())).execute2();

                } else {

                    // Non-OneStream connections POST the credentials to the endpoint, as a manual
                    // login does.
                    new ApiRequestTask(getLoginActivity(), ApiRequestTask.REQUEST_TYPE_POST, portalUrl, null,
                            getLoginCallback(model.getDomain_url(), model.getResolvebeforedomain())).execute2();

                }
            }
        }.execute2();
    }

    // Wires the refresh DNS button
    private void bindRefreshButton(View button) {
        // Tolerates a layout without the refresh button by skipping the listener.
        if (button != null) {
            button.setOnClickListener(view -> refreshDns(button, view));
        }
    }

    /**
     * The button stays disabled and dimmed until DnsRefreshCallback's onSuccess or onError turns
     * it back on. Code-login apps load the config from the endpoint plus the saved app code; the
     * others use the main config URL.
     */
    public final void refreshDns(View button, View view) {

        Analytics2.getInstance().trackClick(this, "refresh dns");

        button.setClickable(false);
        button.setFocusable(false);
        button.setAlpha(0.5f);

        String config_url = UtilMethods.isAppCodeLogin(activity)
                ? remoteConfig.getApp_api_endpoint() + MyApplication.getInstance().getPrefManager().getAppCode()
                : remoteConfig.getMain_config_url();

        RemoteConfigLoader parserAsync = new RemoteConfigLoader();
        // The callback holds this fragment and the button, and writes the new DNS list into the
        // fragment's remote config.
        parserAsync.load(activity, config_url, new DnsRefreshCallback(this, button), null);
    }

    /**
     * The container is shown and made clickable only when the config turns VPN on and
     * UtilMethods.isVpnSupported accepts it; otherwise it is hidden. The config is also written to
     * logcat first.
     */
    private void checkVpnAvailability() {
        RemoteConfigModel rc = MyApplication.getRemoteConfig();
        String rcString = rc.toString();
        // Logged in 2048-character slices: a 5000-character config prints as 0–2048, 2048–4096 and
        // 4096–5000.
        int chunkSize = 2048;
        // Log the config in chunks to stay under the logcat line limit
        for (int i = 0; i < rcString.length(); i += chunkSize) {
            int end = Math.min(rcString.length(), i + chunkSize);
            Log.e(TAG, "rc:" + rcString.substring(i, end));
        }
        Log.e(TAG, "checkvpn: "+rc.toString() );
        if (!rc.isIs_vpn_on()) {
            vpnContainer.setVisibility(View.GONE);
        } else {
            if (UtilMethods.isVpnSupported(rc)) {
                vpnContainer.setVisibility(View.VISIBLE);
                vpnContainer.setOnClickListener(this::openVpnSettings);
            } else {
                vpnContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the same VPN settings screen as the VPN button, using the fragment's own
     * startActivity.
     */
    public final void openVpnSettings(View view) {
        Analytics2.getInstance().trackClick(this, "vpn");
        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
        intent.putExtra("req_name", RequestNames.VPN);
        intent.putExtra("req_tag", 19);
        startActivity(intent);
    }

    /**
     * Static, so it reaches the fragment only through the explicit reference. onResponse swaps the
     * DNS list in the fragment's config, and onSuccess re-enables the button, persists the config
     * and reloads the fragment.
     */
    public static class DnsRefreshCallback implements ApiCallback
    {
        public final XstreamLoginFragment fragment;
        public final View view;

        public DnsRefreshCallback(
                final XstreamLoginFragment fragment, final View val$view) {
            this.fragment = fragment;
            this.view = val$view;
        }

        @Override
        public void onSuccess() {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.fragment.getLoginActivity(), "DNS Refreshed Successfully", 0).show();
            this.view.setClickable(true);
            this.view.setFocusable(true);
            this.view.setAlpha(1.0f);
            // The fragment's config, whose DNS array onResponse may have replaced, is saved to
            // preferences as JSON with Gson. The fragment then takes the application's config and
            // rebuilds dnsList through reloadRemoteConfig.
            MyApplication.getInstance().getPrefManager().saveRemoteConfigJson(new Gson().toJson(this.fragment.getRemoteConfig()));
            this.fragment.setRemoteConfig(MyApplication.getRemoteConfig());
            this.fragment.reloadRemoteConfig();
        }

        @Override
        public void onResponse(@Nullable String payload) {
            // Without a current config there is no enc_level to decode with and nowhere to put the
            // list.
            if (this.fragment.getRemoteConfig() == null) {
                return;
            }
            // enc_level says how many Base64 rounds wrap the payload; -1 skips parsing entirely.
            final long encLevel = this.fragment.getRemoteConfig().getEnc_level();
            if (payload != null && !payload.equalsIgnoreCase("") && encLevel != -1L) {
                // The raw payload is handed to SplashActivity.saveRemoteConfig before any
                // decoding.
                SplashActivity.saveRemoteConfig(payload, this.fragment.requireContext());
                try {
                    // The payload is Base64-encoded encLevel times
                    for (int n = 0; n < encLevel; ++n) {
                        payload = new String(Base64.decode(payload, Base64.DEFAULT), StandardCharsets.UTF_8);
                    }

                    UtilMethods.logConfig("config123_ssss", payload);
                    final JSONObject jsonObject = new JSONObject(payload);
                    // Only an app_dns array is used. Entries without url are skipped, and a
                    // missing dns_id or dns_title becomes an empty string.
                    if (jsonObject.has("app_dns") && jsonObject.get("app_dns") instanceof JSONArray) {
                        final JSONArray jsonArray = jsonObject.getJSONArray("app_dns");
                        final ArrayList<DnsModel> list = new ArrayList<>();
                        if (jsonArray != null) {
                            for (int n = 0; n < jsonArray.length(); ++n) {
                                final JSONObject dnsObject = jsonArray.getJSONObject(n);
                                if (dnsObject.has("url")) {
                                    list.add(new DnsModel.Builder().withDnsID(dnsObject.has("dns_id") ? dnsObject.getString("dns_id") : "").withDnsTitle(dnsObject.has("dns_title") ? dnsObject.getString("dns_title") : "").withUrl(dnsObject.getString("url")).build());
                                }
                            }
                        }
                        // The whole list is replaced; when app_dns is missing or not an array, the
                        // old servers stay.
                        this.fragment.getRemoteConfig().setDnsArray(list);
                    }
                } catch (Exception e) {
                    // Bad Base64 or JSON leaves the previous DNS list in place; onSuccess still
                    // runs its reload afterwards.
                    e.printStackTrace();
                }
            }
        }

        @Override
        @Nullable
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }

        @Nullable
        @Override
        public RequestBody getRequestBody() {
            return null;
        }

        @Override
        public void onError(@Nullable final String s, final int n) {
            this.view.setClickable(true);
            this.view.setFocusable(true);
            this.view.setAlpha(1.0f);
            Toast.makeText(this.fragment.requireContext(), "Something went wrong", 0).show();
        }

        @Override
        public void onStart() {
        }
    }
}
