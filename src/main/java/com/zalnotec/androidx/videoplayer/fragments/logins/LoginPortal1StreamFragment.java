/*
 * Adds a playlist account for a portal of type onestream by collecting a playlist name, username,
 * password and server URL and logging in. A login tap runs validateInputs, then
 * checkPlaylistExists, which rejects a name already stored, then startAuth, which resolves
 * redirects on the URL and posts the credentials through loginCallback. loginCallback saves the
 * token, expiry and connection to AppDatabase and then, for a known online user, hands off to
 * playlistCallback; every successful path ends in showPlaylistScreen. The fragment's fields carry
 * form values, serverUrl, token and expiry between these asynchronous steps, so each step reads
 * what the step before it wrote. A separate button reloads the remote config and rebuilds its DNS
 * list.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import callbacks.ApiCallback;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import app.common.Analytics2;
import app.common.AnalyticsTracker;
import player.RemoteConfigLoader;
import app.player.PlayerUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPortal1StreamFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument keys that newInstance writes into the Bundle and onCreate reads back into mParam1
     * and mParam2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static boolean sSkipLogin = false;
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "LoginPortalFragment";
    public EditText etUsername, etPassword, etUrl, friendlyNameInput;
    public String password, friendlyName, username;
    public String mParam1;
    public String mParam2;
    /**
     * Filled from the auth_token field of a successful login response and then copied into the
     * saved connection by saveConnectionInfo.
     */
    public String oneStreamToken = "";
    public String xstreamTimeZone = "";
    /**
     * These defaults are reset again in startAuth's onResult before each login, so every saved
     * connection gets Normal, 0 and Yes.
     */
    public String epgMode = "Normal", epgOffset = "0";
    public String groupChannelNumbering = "Yes";
    public LinearLayout selectionLayout;
    public TextView btnLogin, btnShowPlaylist;
    public ProgressBar progressBar;
    public TextView headerTitle, txtRemember;
    public PlaylistLoginActivity activity;
    public LinearLayout defaultProfileLayout;
    public LinearLayout topScrollLayout;
    public String serverUrl;
    /**
     * Expiry in epoch seconds, where -1 means the server sent no expiry; loginCallback sets it and
     * saveConnectionInfo and the user info model read it.
     */
    public long expireDate = -1;
    /**
     * Captured when the fragment is constructed, replaced in initViews, and replaced again after a
     * DNS refresh.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public boolean isLoading = false;
    public OnlineUserModel onlineUser;
    public AnalyticsTracker analytics;
    /**
     * The full auth endpoint for the current attempt, built in startAuth's onResult, while
     * serverUrl keeps the base address without the auth path.
     */
    public String authUrl = "";

    /**
     * These static helpers read or write fields of the given fragment; the anonymous callbacks
     * below use them to reach the enclosing instance's state.
     */
    public static String getUsername(LoginPortal1StreamFragment fragment) {
        return fragment.username;
    }

    public static OnlineUserModel getOnlineUser(LoginPortal1StreamFragment fragment) {
        return fragment.onlineUser;
    }

    public static void setPassword(LoginPortal1StreamFragment fragment, final String password) {
        fragment.password = password;
    }

    public static long getExpireDate(LoginPortal1StreamFragment fragment) {
        return fragment.expireDate;
    }

    public static void navigateToPlaylist(LoginPortal1StreamFragment fragment) {
        fragment.showPlaylistScreen();
    }

    public static LinearLayout getSelectionLayout(LoginPortal1StreamFragment fragment) {
        return fragment.selectionLayout;
    }

    public static String getPassword(LoginPortal1StreamFragment fragment) {
        return fragment.password;
    }

    public static String getFriendlyName(LoginPortal1StreamFragment fragment) {
        return fragment.friendlyName;
    }

    public static String getServerUrl(LoginPortal1StreamFragment fragment) {
        return fragment.serverUrl;
    }

    public static RemoteConfigModel getRemoteConfig(LoginPortal1StreamFragment fragment) {
        return fragment.remoteConfig;
    }

    public static void setRemoteConfig(LoginPortal1StreamFragment fragment, RemoteConfigModel model) {
        fragment.remoteConfig = model;
    }

    public static void reloadOnlineUser(LoginPortal1StreamFragment fragment) {
        fragment.loadOnlineUser();
    }

    /**
     * This is true only when the config exists and its flag is the text true in any letter case,
     * so TRUE passes while yes, null or a missing config give false.
     */
    public static boolean isMultiProfileAutoLogin(RemoteConfigModel remoteConfigModel) {
        return remoteConfigModel != null && remoteConfigModel.getMulti_profile_auto_login() != null
                && remoteConfigModel.getMulti_profile_auto_login().equalsIgnoreCase("true");
    }

    /**
     * The two strings go into the fragment's arguments so they come back in onCreate, including
     * after the system recreates the fragment.
     */
    public static LoginPortal1StreamFragment newInstance(String param1, String param2) {
        LoginPortal1StreamFragment fragment = new LoginPortal1StreamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This builds the stored connection from the fields left by startAuth and loginCallback, so it
     * must run only after both have filled them. The connection is marked as the default login
     * profile only when multi-profile auto login is on and the selection layout is selected.
     */
    private void saveConnectionInfo() {
        ConnectionInfoModel connectionInfo = new ConnectionInfoModel();
        connectionInfo.setFriendly_name(friendlyName);
        // serverUrl here is the base address, because startAuth's onResult has already stripped
        // the auth path off it.
        connectionInfo.setDomain_url(UtilMethods.formatUrl(serverUrl));
        connectionInfo.setUsername(username);
        connectionInfo.setPassword(password);
        connectionInfo.setType("onestream");
        connectionInfo.setEpg_mode(epgMode);
        connectionInfo.setEpg_offset(epgOffset);
        connectionInfo.setGroup_channel_numbering(groupChannelNumbering);
        connectionInfo.setOnline(false);
        connectionInfo.setExpire_date(expireDate);
        connectionInfo.setOneStream(true);
        connectionInfo.setXstreamTimeZone(xstreamTimeZone);
        connectionInfo.setOneStreamToken(oneStreamToken);
        connectionInfo.setIs_default_login_profile(isMultiProfileAutoLogin(remoteConfig) && selectionLayout.isSelected());
        AppDatabase.initInstance(activity).updateConnectionInfo(connectionInfo);
    }

    /**
     * Flips the selected state of the selection layout; that state later decides whether this
     * login becomes the default profile and whether other stored connections are passed to
     * setConnectionAdd with false.
     */
    private void toggleProfileSelection(View v) {
        selectionLayout.setSelected(!selectionLayout.isSelected());
    }

    /**
     * Loads the stored connections in process and compares their friendly names in onResult,
     * calling startAuth only when there is no clash. An empty or null list goes straight to
     * startAuth.
     */
    @SuppressLint("StaticFieldLeak")
    private void checkPlaylistExists() {
        new BackgroundTask<Void, Void>() {
            List<ConnectionInfoModel> connectionInfoModels;
            ArrayList<String> playlistName;

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if (connectionInfoModels != null && !connectionInfoModels.isEmpty()) {
                    playlistName = new ArrayList<>();
                    for (ConnectionInfoModel cp : connectionInfoModels)
                        playlistName.add(cp.getFriendly_name());

                    if (playlistName != null && !playlistName.isEmpty()) {
                        // A name that matches a stored name, ignoring letter case, is rejected.
                        for (String list : playlistName){
                            // For example, a stored name Home blocks a new name home or HOME; the
                            // error is shown on the field and as a toast, and no login request is
                            // sent.
                            if (list.equalsIgnoreCase(friendlyNameInput.getText().toString())){
                                friendlyNameInput.setError(activity.getString(R.string.already_playlist_exist_error));
                                friendlyNameInput.requestFocus();
                                Toast.makeText(activity, ""+activity.getString(R.string.already_playlist_exist_error), Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                    }
                    startAuth();
                } else {
                    // No playlist, proceed as normal
                    startAuth();
                }
            }

            @Override
            public Void process(Void... params) {
                connectionInfoModels = AppDatabase.initInstance(activity).getConnectionList();
                return null;
            }
        }.execute();
    }

    /**
     * Binds the form views, sets the header text, wires both buttons to onClick, and refreshes
     * remoteConfig from MyApplication. The default-profile row and its toggles appear only when
     * isMultiProfileAutoLogin is true; otherwise the row is hidden and the selection layout is
     * never toggled.
     */
    private void initViews(View view) {
        remoteConfig = MyApplication.getRemoteConfig();
        friendlyNameInput = view.findViewById(R.id.et_xstream_name);
        etUsername = view.findViewById(R.id.et_xstream_username);
        etPassword = view.findViewById(R.id.et_xstream_password);
        etUrl = view.findViewById(R.id.et_xstream_url);
        btnLogin = view.findViewById(R.id.btn_xstream_login);
        btnShowPlaylist = view.findViewById(R.id.btn_xstream_show_playlist);
        progressBar = view.findViewById(R.id.progress_xstream);
        defaultProfileLayout = view.findViewById(R.id.ll_default_profile_selection);
        selectionLayout = view.findViewById(R.id.sf_linear);
        topScrollLayout = view.findViewById(R.id.ll_top_scroll);
        txtRemember = view.findViewById(R.id.txt_remember);
        headerTitle = view.findViewById(R.id.txt_header_title);
        headerTitle.setText("One Stream API");
        btnLogin.setOnClickListener(this);
        btnShowPlaylist.setOnClickListener(this);
        if (isMultiProfileAutoLogin(remoteConfig)) {
            defaultProfileLayout.setVisibility(View.VISIBLE);
            txtRemember.setOnClickListener(this::toggleRememberSelection);
            selectionLayout.setOnClickListener(this::toggleProfileSelection);
        } else {
            defaultProfileLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the auth URL from the URL field, resolves any redirects in process, and then posts
     * the login from onResult. The fields that process and onResult share are serverUrl and
     * originalUrl, the copy taken when the task is created.
     */
    @SuppressLint("StaticFieldLeak")
    private void startAuth() {
        serverUrl = UtilMethods.formatUrl(etUrl.getText().toString());
        if (!serverUrl.contains("http")) {
            serverUrl = "http://" + serverUrl;
        }
        serverUrl = serverUrl + "/play/b2c/v1/auth";
        new BackgroundTask<Void, Void>() {
            // Holds the URL with the auth path as it stood before redirect resolution, so process
            // can restore it if resolution throws.
            String originalUrl = serverUrl;

            @Override
            public void onStart() {
                super.onStart();
                btnLogin.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.requestFocus();
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                friendlyName = friendlyNameInput.getText().toString();
                username = etUsername.getText().toString();
                password = etPassword.getText().toString();
                epgMode = "Normal";
                epgOffset = "0";
                groupChannelNumbering = "Yes";
                if (serverUrl.contains("/play/b2c/v1/auth")) {
                    authUrl = serverUrl;
                    serverUrl = serverUrl.replace("/play/b2c/v1/auth", "");
                } else
                    authUrl = serverUrl + "/play/b2c/v1/auth";
                UtilMethods.log("auth1234_", authUrl);
                new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, authUrl, null, loginCallback).execute();
            }

            @Override
            public Void process(Void... voids) {
                String resolveUrl = "";
                try {
                    // On success serverUrl becomes the final address after redirects. On any
                    // exception it falls back to originalUrl, so onResult always has a URL to work
                    // with.
                    resolveUrl = LiveClassicFragment.resolveRedirects(new URL(serverUrl)).toString();
                    serverUrl = resolveUrl;
                } catch (Exception e) {
                    e.printStackTrace();
                    serverUrl = originalUrl;
                }
                return null;
            }
        }.execute();
    }

    /**
     * Handles the login POST. onResponse parses the reply and saves the account, leaving
     * errorMessage null on success, and onSuccess reads errorMessage to choose between going on
     * and showing the error. errorMessage lives on the callback object, which is reused for every
     * attempt.
     */
    public ApiCallback loginCallback = new ApiCallback() {
        String errorMessage = null;
        String lastMessage = null;
        private boolean accountAdded = false;

        @Override
        public RequestBody getRequestBody() {
            // The server receives the username and password as multipart form fields taken from
            // the fragment's fields, which startAuth's onResult sets before the request starts.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", username)
                    .addFormDataPart("password", password)
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Shows the progress bar while the request runs.
        @Override
        public void onStart() {
            btnLogin.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }

        // A null response leaves errorMessage unchanged, so onSuccess treats it as a success. A
        // reply without auth_token, or JSON that fails to parse, sets the unknown-error message.
        @Override
        public void onResponse(String responseJson) {
            if (responseJson != null) {
                try {
                    JSONObject data = new JSONObject(responseJson);
                    if (data.has("auth_token")) {
                        String authToken = data.getString("auth_token");
                        // getString throws JSONException when exp is missing, which lands in the
                        // catch below as an unknown error. A JSON null comes back as the text null
                        // and is treated as no expiry.
                        String exp = data.getString("exp");
                        if (exp != null && !exp.contains("null")) {

                            // The parsed time is in milliseconds and is stored in seconds, so 5000
                            // ms becomes 5.
                            long millis = UtilMethods.parseDateToMillis(exp, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'");
                            expireDate = millis / 1000;
                        } else {
                            expireDate = -1;
                        }


                        // With expiry in seconds, an account whose expiry is at or before the
                        // current second is refused as no longer active, and nothing is saved. An
                        // expireDate of -1 skips this check.
                        if (expireDate != -1 && expireDate <= System.currentTimeMillis() / 1000) {

                            errorMessage = activity.getString(R.string.str_error_account_no_longer_active);
                            return;
                        }

                        // An empty or null token is treated the same as an inactive account.
                        if (!PlayerUtils.isNullOrEmpty(authToken)) {
                            oneStreamToken = authToken;
                            // Placeholder values fill the fields this portal's reply does not
                            // supply; only the name, URL and expiry come from the login.
                            XstreamUserInfoModel userInfoModel = new XstreamUserInfoModel();
                            userInfoModel.setUser_name(username);
                            userInfoModel.setAccount_status("N/A");
                            userInfoModel.setIs_trial("No");
                            userInfoModel.setActive_connection("1");
                            userInfoModel.setCreated_at("N/A");
                            userInfoModel.setTimezone("N/A");
                            userInfoModel.setUrl(serverUrl);
                            userInfoModel.setPort("N/A");
                            userInfoModel.setHttps_port("N/A");
                            userInfoModel.setServer_protocol("N/A");
                            userInfoModel.setRtmp_port("N/A");
                            userInfoModel.setTimestamp_now("N/A");
                            userInfoModel.setTime_now("N/A");
                            userInfoModel.setExpiry_date(String.valueOf(expireDate));
                            accountAdded = true;
                            // When this login is to become the default profile, each stored
                            // connection is first passed to setConnectionAdd with false. The new
                            // connection is saved after this loop, so the loop never touches it.
                            if (isMultiProfileAutoLogin(remoteConfig)) {
                                if (selectionLayout.isSelected()) {
                                    List<ConnectionInfoModel> connectionInfoModels = AppDatabase.initInstance(activity).getConnectionList();
                                    if (connectionInfoModels != null && !connectionInfoModels.isEmpty()) {
                                        for (ConnectionInfoModel cp : connectionInfoModels) {
                                            AppDatabase.initInstance(activity).setConnectionAdd(cp, false);
                                        }
                                    }
                                }
                            }
                            saveConnectionInfo();
                            // The id returned for the new connection links the saved user info to
                            // it, so the user info has to be saved after insertConnectionSimple
                            // returns.
                            userInfoModel.setConnection_id(AppDatabase.initInstance(activity).insertConnectionSimple(friendlyName, serverUrl));
                            AppDatabase.initInstance(activity).saveXstreamUser(userInfoModel);
                        } else {

                            errorMessage = activity.getString(R.string.str_error_account_no_longer_active);
                        }
                    } else {

                        errorMessage = activity.getString(R.string.str_error_unknown);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    errorMessage = activity.getString(R.string.str_error_unknown);
                }

            }
        }

        @Override
        public void onError(String responseJson, int responseCode) {
            progressBar.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
            btnLogin.requestFocus();
            Toast.makeText(activity, responseJson, Toast.LENGTH_LONG).show();

        }

        @Override
        public void onSuccess() {
            // A null errorMessage means onResponse saved the account.
            UtilMethods.log("test123_", String.valueOf(errorMessage));
            if (errorMessage == null) {

                analytics.trackLogin("OneStream");
                // The online list is updated only for a signed-in online user with an id, and only
                // when the activity has remoteConfigModel. Either path ends on the playlist screen.
                if (onlineUser != null && onlineUser.getUserId() != null && activity.remoteConfigModel != null) {
                    UtilMethods.log("online123_add_xstream", String.valueOf(activity.remoteConfigModel.getOnlineAddXstreamList()));
                    new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, activity.remoteConfigModel.getOnlineAddXstreamList(), null, playlistCallback).execute();
                } else {
                    Toast.makeText(activity, "Playlist added successfully.", Toast.LENGTH_SHORT).show();
                    navigateToPlaylist(LoginPortal1StreamFragment.this);
                }
            } else {

                btnLogin.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                btnLogin.requestFocus();
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                // Cleared after it is shown so the next login attempt on this reused callback
                // starts without a stale error.
                errorMessage = null;
            }
        }
    };

    /**
     * Sets the activity's isLogoutOrSwitch flag before asking it to show fragment 2, so the flag
     * is already set when that fragment comes up.
     */
    private void showPlaylistScreen() {
        activity.isLogoutOrSwitch = true;
        activity.showFragment(2);
    }

    /**
     * Reads the online user from preferences; it is null when none is stored, and then
     * loginCallback skips the online list update.
     */
    private void loadOnlineUser() {
        onlineUser = MyApplication.getInstance().getPrefManager().getOnlineUser();
    }

    /**
     * Flips the same selection layout as toggleProfileSelection, so tapping the remember text acts
     * like tapping the layout itself.
     */
    private void toggleRememberSelection(View v) {
        selectionLayout.setSelected(!selectionLayout.isSelected());
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View v) {
        // The login button runs validation first and starts the name check and login chain only
        // when every check passes; the show-playlist button switches screens without logging in.
        switch (v.getId()) {
            case R.id.btn_xstream_login:
                if (validateInputs()) {
                    Analytics2.getInstance().trackFragmentClick(this, "login");
                    Analytics2.trackClick("Login With OneStream Portal", activity);
                    checkPlaylistExists();
                }
                break;
            case R.id.btn_xstream_show_playlist:
                showPlaylistScreen();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = AnalyticsTracker.Companion.getInstance();
        activity = (PlaylistLoginActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initViews runs before loadOnlineUser and the refresh button setup, so remoteConfig and
        // the views are in place before anything can use them.
        final View view = inflater.inflate(R.layout.fragment_login_portal_fragment, container, false);
        initViews(view);
        loadOnlineUser();
        initRefreshDnsButton(view);
        Analytics2.getInstance().trackSegment(
                "LOGIN ",
                "Login With One stream Portal");
        return view;
    }

    private void initRefreshDnsButton(View view) {
        if (view != null) {
            View btnRefreshDns = view.findViewById(R.id.btnRefreshDns);
            btnRefreshDns.findViewById(R.id.btnRefreshDns).setOnClickListener(v -> refreshDns(btnRefreshDns, v));
        }
    }

    public final boolean validateInputs() {
        if (friendlyNameInput.getText().toString().length() <= 0) {
            friendlyNameInput.setError(activity.getString(R.string.login_enter_friendly_name));
            friendlyNameInput.requestFocus();
            return false;
        } else if (etUsername.getText().toString().length() <= 0) {
            etUsername.setError(activity.getString(R.string.login_enter_user_name));
            etUsername.requestFocus();
            return false;
        } else if (etUsername.getText().toString().contains(" ")) {
            etUsername.setError(activity.getString(R.string.login_enter_user_namevalid));
            etUsername.requestFocus();
            return false;
        } else if (etPassword.getText().toString().contains(" ")) {
            etPassword.setError(activity.getString(R.string.login_enter_pass_valid));
            etPassword.requestFocus();
            return false;
        } else if (etPassword.getText().toString().length() <= 0) {
            etPassword.setError(activity.getString(R.string.login_enter_password));
            etPassword.requestFocus();
            return false;
        } else if (etUrl.getText().toString().contains(" ")) {
            etUrl.setError(activity.getString(R.string.login_enter_valid_url));
            etUrl.requestFocus();
            return false;
        } else if (etUrl.getText().toString().length() <= 0) {
            etUrl.setError(activity.getString(R.string.login_enter_valid_url));
            etUrl.requestFocus();
            return false;
        } else if (!etUrl.getText().toString().contains("http")) {
            etUrl.setError(activity.getString(R.string.str_error_url_contain_http));
            etUrl.requestFocus();
            return false;
        } else if (!etUrl.getText().toString().contains(":")) {
            etUrl.setError(activity.getString(R.string.login_enter_valid_url));
            etUrl.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The button is disabled and dimmed while the config reloads, and onSuccess and onError each
     * restore it. Callbacks that arrive after the fragment is detached are ignored through
     * isAdded, except that onError still restores the button first.
     */
    public final void refreshDns(View btn, View v) {
        btn.setClickable(false);
        btn.setFocusable(false);
        btn.setAlpha(0.5f);

        RemoteConfigLoader refresher = new RemoteConfigLoader();
        refresher.load(requireContext(), remoteConfig.getMain_config_url(), new ApiCallback() {
            @Override
            public void onSuccess() {
                if (!isAdded()) return;
                Toast.makeText(requireContext(), "DNS Refreshed Successfully", Toast.LENGTH_SHORT).show();
                btn.setClickable(true);
                btn.setFocusable(true);
                btn.setAlpha(1f);

                // This saves the fragment's current config object, which includes any DNS list
                // written by onResponse if that ran first, and then replaces the field with the
                // application's config.
                MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(getRemoteConfig(LoginPortal1StreamFragment.this)));

                setRemoteConfig(LoginPortal1StreamFragment.this, MyApplication.getRemoteConfig());
                reloadOnlineUser(LoginPortal1StreamFragment.this);
            }

            @Override
            public void onResponse(@Nullable String response) {
                if (!isAdded()) return;
                if (getRemoteConfig(LoginPortal1StreamFragment.this) != null) {
                    // An enc_level of -1, or an empty or null response, stops processing here, so
                    // the raw response is neither saved nor decoded.
                    long enc_level = getRemoteConfig(LoginPortal1StreamFragment.this).getEnc_level();
                    if (response == null || response.equalsIgnoreCase("") || enc_level == -1)
                        return;

                    // The response is passed on as received, before any decoding below.
                    SplashActivity.saveRemoteConfig(response, requireContext());
                    String decodedData = null;
                    try {
                        // The config is Base64-encoded enc_level times.
                        for (int i = 0; i < enc_level; i++) {
                            byte[] bytes = Base64.decode(response, Base64.DEFAULT);
                            decodedData = new String(bytes, StandardCharsets.UTF_8);
                            response = decodedData;
                        }
                        UtilMethods.log("config123_ssss", response);
                        JSONObject object = new JSONObject(response);
                        // The DNS list is replaced only when app_dns is present as an array;
                        // otherwise the existing list is kept.
                        if (object.has("app_dns") && object.get("app_dns") instanceof JSONArray) {
                            JSONArray array = object.getJSONArray("app_dns");
                            ArrayList<DnsModel> dnsModels = new ArrayList<>();
                            if (array != null) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject dnsObject = array.getJSONObject(i);
                                    // Entries without url are skipped; a missing dns_title or
                                    // dns_id becomes an empty string. Any parsing error stops the
                                    // loop, and the config keeps its old DNS list because
                                    // setDnsArray is not reached.
                                    if (dnsObject.has("url"))
                                        dnsModels.add(new DnsModel.Builder()
                                                .withDnsTitle(dnsObject.has("dns_title") ? dnsObject.getString("dns_title") : "")
                                                .withUrl(dnsObject.getString("url"))
                                                .withDnsID(dnsObject.has("dns_id") ? dnsObject.getString("dns_id") : "")
                                                .build());
                                }
                            }
                            getRemoteConfig(LoginPortal1StreamFragment.this).setDnsArray(dnsModels);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStream(@Nullable InputStream inputStream) {

            }

            @Override
            public @Nullable RequestBody getRequestBody() {
                return null;
            }

            @Override
            public void onError(@Nullable String response, int responseCode) {
                btn.setClickable(true);
                btn.setFocusable(true);
                btn.setAlpha(1f);
                if (!isAdded()) return;
                Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {
            }

            @Override
            public @Nullable HashMap<String, String> getHeaders() {
                return null;
            }
        }, null);
    }

    /**
     * Posts the new playlist to the online list after a successful login. onResponse records the
     * server's error flag and onSuccess reads it, and every outcome, including a transport error,
     * ends on the playlist screen.
     */
    public ApiCallback playlistCallback = new ApiCallback() {
        private String status = "";
        private boolean hasError;

        @Override
        public RequestBody getRequestBody() {
            // This reads the online user's id, so it relies on loginCallback having started this
            // request only when that user and id were present.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userid", getOnlineUser(LoginPortal1StreamFragment.this).getUserId())
                    .addFormDataPart("url", getServerUrl(LoginPortal1StreamFragment.this))
                    .addFormDataPart("name", getFriendlyName(LoginPortal1StreamFragment.this))
                    .addFormDataPart("pwd", getPassword(LoginPortal1StreamFragment.this))
                    .addFormDataPart("username", getUsername(LoginPortal1StreamFragment.this))
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }

        @Override
        public void onResponse(String responseJson) {
            try {
                JSONObject object = new JSONObject(responseJson);
                // The fields keep their previous values when the keys are missing or the JSON
                // fails to parse, so a reply without error counts as success.
                if (object.has("error"))
                    hasError = object.getBoolean("error");
                if (object.has("status"))
                    status = object.getString("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String s, int code) {
            navigateToPlaylist(LoginPortal1StreamFragment.this);
            Toast.makeText(activity, activity.getString(R.string.str_can_not_add_to_online_server), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSuccess() {
            if (hasError) {
                // Reset so a later request through this same callback object does not inherit the
                // error flag.
                hasError = false;
                navigateToPlaylist(LoginPortal1StreamFragment.this);
                Toast.makeText(activity, activity.getString(R.string.str_can_not_add_to_online_server), Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(activity, "Playlist added successfully.", Toast.LENGTH_SHORT).show();
            navigateToPlaylist(LoginPortal1StreamFragment.this);
        }

        @Override
        public void onStart() {
        }
    };
}
