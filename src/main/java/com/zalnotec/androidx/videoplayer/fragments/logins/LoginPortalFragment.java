/*
 * Adds an Xtream-style portal playlist from a login form. The login button validates the fields
 * and then checks the stored playlists for a duplicate name. It then resolves redirects for the
 * server's player_api.php URL and POSTs the credentials through one shared callback. That callback
 * parses user_info and server_info and saves the connection and account details when the status is
 * Active, and on some failures it retries once with a GET login URL. If an online user is stored,
 * the playlist is also posted to the online add endpoint before the activity switches to the
 * playlist screen. A separate refresh button reloads the remote config and replaces its DNS list.
 * Fields such as apiUrl, serverApi, username, password and loginFailed carry state between these
 * steps, so verifyPortal must set them before the callbacks read them.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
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

import callbacks.ApiCallback;
import androidx.annotation.Nullable;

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

/**
 * Handles clicks for the login and show-playlist buttons through onClick, while the refresh and
 * remember views get their own listeners.
 */
public class LoginPortalFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "LoginPortalFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Copied from the arguments bundle in onCreate when arguments are present.
     */
    public String mParam1;
    public String mParam2;
    public EditText playlistNameInput;
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText urlInput;
    public TextView loginButton;
    public TextView showPlaylistButton;
    public ProgressBar progressBar;

    /**
     * These four values are filled in verifyPortal's onResult and read later by both request
     * bodies and by addPlaylistToLocalDatabase. After that step, apiUrl holds the base address
     * without the /player_api.php suffix.
     */
    public String playlistName;
    public String username;
    public String password;
    public String apiUrl;
    /**
     * Written unchanged into the saved connection, and verifyPortal resets them to these same
     * defaults on every attempt.
     */
    public String epgMode = "Normal";
    public String epgOffset = "0";
    public String groupChannelNumbering = "Yes";
    public AnalyticsTracker providerManager;
    public PlaylistLoginActivity playlistActivity;
    public OnlineUserModel onlineUser;
    /**
     * Stays -1 unless a login reply carries exp_date as a string, and is then stored on the
     * connection.
     */
    public long expireDate = -1;
    /**
     * Read at construction, reloaded in bindViews, and replaced after a DNS refresh.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public LinearLayout defaultProfileLayout, rememberContainer,topScrollLayout;
    public TextView rememberText,headerTitle;
    /**
     * Marks that one attempt has already failed, so that only a single fallback GET login is
     * tried. verifyPortal clears it before each new login.
     */
    public boolean loginFailed = false;
    /**
     * Filled from server_info.timezone in the login reply and stored on the connection.
     */
    public String timezone="";


    /**
     * Packs both parameters into the arguments bundle so that onCreate can read them back after
     * the fragment is recreated.
     */
    public static LoginPortalFragment newInstance(String param1, String param2 ) {
        LoginPortalFragment fragment = new LoginPortalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        providerManager = AnalyticsTracker.Companion.getInstance();
        // The cast requires the host to be a PlaylistLoginActivity, and any other host makes it
        // throw ClassCastException. Many later steps read strings, the remote config and the
        // repository context through this field.
        playlistActivity = (PlaylistLoginActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // bindViews must run before the other steps because it assigns every view field.
        // loadOnlineUser reads the stored online user, which decides later whether the online add
        // request is made.
        View view = inflater.inflate(R.layout.fragment_login_portal_fragment, container, false);
        bindViews(view);
        loadOnlineUser();
        setupRefreshDnsButton(view);

        Analytics2.getInstance().trackSegment("LOGIN ",
                "Login With xstream Portal");
        return  view;
    }

    /**
     * Looks up every view, wires the two buttons to onClick, and shows or hides the
     * default-profile row according to the remote config.
     */
    private void bindViews(View view) {
        remoteConfig = MyApplication.getRemoteConfig();
        playlistNameInput = view.findViewById(R.id.et_xstream_name);
        usernameInput = view.findViewById(R.id.et_xstream_username);
        passwordInput = view.findViewById(R.id.et_xstream_password);
        urlInput = view.findViewById(R.id.et_xstream_url);
        loginButton = view.findViewById(R.id.btn_xstream_login);
        showPlaylistButton = view.findViewById(R.id.btn_xstream_show_playlist);
        progressBar = view.findViewById(R.id.progress_xstream);
        defaultProfileLayout = view.findViewById(R.id.ll_default_profile_selection);
        rememberContainer = view.findViewById(R.id.sf_linear);
        topScrollLayout = view.findViewById(R.id.ll_top_scroll);

        rememberText = view.findViewById(R.id.txt_remember);
        headerTitle = view.findViewById(R.id.txt_header_title);
        // Gives initial focus to the header instead of one of the input fields.
        headerTitle.requestFocus();

        loginButton.setOnClickListener(this);
        showPlaylistButton.setOnClickListener(this);

        // When multi-profile auto login is on, the text and its container both flip the same
        // selected state of rememberContainer. That state later decides whether existing profiles
        // lose their flag and whether the new playlist is marked as the default.
        if(isMultiProfileAutoLogin(remoteConfig)){
            defaultProfileLayout.setVisibility(View.VISIBLE);
            rememberText.setOnClickListener(this::toggleRememberSelection);
            rememberContainer.setOnClickListener(this::toggleDefaultProfileSelection);
        }else{
            defaultProfileLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Inverts the selected state; a second tap returns it to the original state.
     */
    private void toggleDefaultProfileSelection(View view) {
        rememberContainer.setSelected(!rememberContainer.isSelected());
    }

    /**
     * The null check keeps a missing root view from causing a crash; the listener passes both the
     * root and the tapped button to refreshDns.
     */
    private void setupRefreshDnsButton(View view) {
        if (view != null) {
            view.findViewById(R.id.btnRefreshDns).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshDns(view,v);
                }
            });
        }
    }

    /**
     * Disables the button and dims it to half alpha while the config loads from main_config_url.
     * Every outcome in the callback restores clickability, focusability and full alpha.
     */
    private void refreshDns(View root, View clickedView) {
        Analytics2.getInstance().trackFragmentClick(this, "refresh dns");
        clickedView.setClickable(false);
        clickedView.setFocusable(false);
        clickedView.setAlpha(0.5f);
        new RemoteConfigLoader().load(requireContext(), remoteConfig.getMain_config_url(), new ApiCallback() {
            // Set by onResponse when decoding or parsing throws. onSuccess then takes the error
            // path, so the user sees a failure toast instead of a success toast.
            private boolean configFailed = false;

            @Override
            public void onSuccess() {
                if (configFailed) {
                    onError(null, 0);
                    return;
                }
                // requireContext throws once the fragment is detached, so the toast is only shown
                // while it is still added.
                if (isAdded()) {
                    Toast.makeText(requireContext(), "DNS Refreshed Successfully", Toast.LENGTH_SHORT).show();
                }
                clickedView.setClickable(true);
                clickedView.setFocusable(true);
                clickedView.setAlpha(1.0f);

                // Saves the in-memory config, which onResponse has just given a new DNS list, as
                // JSON. The field is then reloaded from MyApplication and the stored online user
                // is read again.
                MyApplication.getInstance().getPrefManager().saveRemoteConfigJson(new Gson().toJson(remoteConfig));

                remoteConfig = MyApplication.getRemoteConfig();
                loadOnlineUser();
            }

            @Override
            public void onResponse(@Nullable String response) {
                // Nothing is parsed when the config field is null, the response is null or empty,
                // or enc_level is -1.
                if(remoteConfig!=null){
                    long encLevel = remoteConfig.getEnc_level();
                    if (response != null && !response.equalsIgnoreCase("") && encLevel!=-1){
                        if (isAdded()) {
                            // The raw, still-encoded response is saved before the decoding loop
                            // changes the local variable.
                            SplashActivity.saveRemoteConfig(response, requireContext());
                        }
                        // For example, with enc_level 2 the text is Base64-decoded twice: the
                        // first pass yields another Base64 string and the second yields the JSON
                        // text. With enc_level 0 the loop does not run and the response is parsed
                        // as it is.
                        try {
                            // The config is Base64-encoded enc_level times
                            for (int i = 0; i < encLevel; i++)
                            {
                                byte[] data = Base64.decode(response,
                                        Base64.DEFAULT);
                                response = new String(data,
                                        StandardCharsets.UTF_8);
                            }
                            UtilMethods.logValue("config123_ssss",  response);

                            JSONObject jsonObject = new JSONObject(response);

                            // The DNS list is replaced only when app_dns is a JSON array;
                            // otherwise the current list stays.
                            if(jsonObject.has("app_dns") && jsonObject.get("app_dns")instanceof JSONArray){

                                JSONArray dnsArray = jsonObject.getJSONArray("app_dns");
                                ArrayList<DnsModel> dnsModels = new ArrayList<>();
                                if(dnsArray!=null){
                                    for(int j = 0; j < dnsArray.length(); j++){
                                        JSONObject dnsObject = dnsArray.getJSONObject(j);
                                        // Entries without "url" are skipped. A missing title or id
                                        // becomes an empty string, so {"url":"x"} produces a model
                                        // with title "" and id "".
                                        if(dnsObject.has("url")){
                                            DnsModel dnsModel = new DnsModel.Builder()
                                                    .withDnsTitle(dnsObject.has("dns_title") ? dnsObject.getString("dns_title") : "")
                                                    .withUrl(dnsObject.getString("url"))
                                                    .withDnsID(dnsObject.has("dns_id") ? dnsObject.getString("dns_id") : "")
                                                    .build();
                                            dnsModels.add(dnsModel);
                                        }
                                    }
                                }
                                remoteConfig.setDnsArray(dnsModels);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure while decoding or parsing, including a JSONException,
                            // sets configFailed.
                            configFailed = true;
                        }
                    }
                }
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
            public void onError(@Nullable String errorMessage, int errorCode) {
                // Re-enables the refresh button whether the failure came from the loader or was
                // routed here from onSuccess.
                clickedView.setClickable(true);
                clickedView.setFocusable(true);
                clickedView.setAlpha(1.0f);
                if (isAdded()) {
                    Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart() {

            }

            @Nullable
            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }
        }, null);
    }
    /**
     * Reads the online user stored in preferences; a null result later skips the online add
     * request.
     */
    private void loadOnlineUser(){
        onlineUser = MyApplication.getInstance().getPrefManager().getOnlineUserModel();
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_xstream_login:
                // Only valid input continues. The duplicate check then calls verifyPortal itself
                // when no name matches.
                if (validateInputs()) {

                    Analytics2.getInstance().trackFragmentClick(this, "login");
                    Analytics2.trackActivityEvent("Login With Xstream Portal",playlistActivity);
                    checkDuplicatePlaylist();
                }
                break;
            case R.id.btn_xstream_show_playlist:
                Analytics2.getInstance().trackFragmentClick(this, "show pl");
                // Opens the playlist screen directly, with no login.
                openPlaylist();
                break;
        }
    }
    @SuppressLint("StaticFieldLeak")
    private void checkDuplicatePlaylist() {
        // process loads the stored connection list, and onResult compares each friendly name with
        // the entered name, ignoring case. For example, "My List" matches a stored "my list",
        // which sets an error on the name field and stops the login. A null or empty list, or no
        // match, goes on to verifyPortal.
        new BackgroundTask<Void, Void>() {
            public List<ConnectionInfoModel> connections;
            public ArrayList<String> friendlyNames;

            @Override
            public Void process(Void... voids) {
                connections = PlaylistRepository.initInstance(playlistActivity).getConnectionList();
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                if (connections != null && !connections.isEmpty()) {
                    friendlyNames = new ArrayList<>();
                    for (ConnectionInfoModel model : connections) {
                        friendlyNames.add(model.getFriendly_name());
                    }
                    if (friendlyNames != null && !friendlyNames.isEmpty()) {
                        for (String name : friendlyNames) {
                            if (name.equalsIgnoreCase(playlistNameInput.getText().toString())) {
                                playlistNameInput.setError(playlistActivity.getString(R.string.already_playlist_exist_error));
                                playlistNameInput.requestFocus();
                                Toast.makeText(playlistActivity, "" + playlistActivity.getString(R.string.already_playlist_exist_error), Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        verifyPortal();
                    } else {
                        verifyPortal();
                    }
                } else {
                    verifyPortal();
                }
            }
        }.execute();
    }


    @SuppressLint("StaticFieldLeak")
    private void verifyPortal() {
        apiUrl = UtilMethods.normalizeUrl(urlInput.getText().toString());
        if(!apiUrl.contains("http")) {
            apiUrl = "http://"+apiUrl;
        }
        apiUrl = apiUrl +"/player_api.php";
        new BackgroundTask<Void, Void>() {
            // Captures the appended URL when the task is created, so that a failed redirect lookup
            // can restore it.
            public String fallbackUrl = apiUrl;

            @Override
            public Void process(Void... voids) {
                try {
                    // Replaces apiUrl with the URL that LiveClassicFragment.resolveRedirects
                    // returns for it. Any exception puts back the unresolved address.
                    apiUrl =
                            LiveClassicFragment.resolveRedirects(new URL(apiUrl)).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    apiUrl = fallbackUrl;

                }
                return null;
            }

            // Hides the login button and shows the progress bar while the address is being
            // resolved.
            @Override
            public void onStart2() {
                super.onStart2();
                loginButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.requestFocus();
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                // The inputs are read again here, after resolution, because the request bodies and
                // the saved connection take these fields rather than the views.
                playlistName = playlistNameInput.getText().toString();
                username = usernameInput.getText().toString();
                password = passwordInput.getText().toString();
                epgMode = "Normal";
                epgOffset = "0";
                groupChannelNumbering = "Yes";
                if(apiUrl.contains("/player_api.php")){
                    serverApi = apiUrl;
                    apiUrl = apiUrl.replace("/player_api.php","");

                }else{
                    serverApi = apiUrl +"/player_api.php";
                }
                UtilMethods.logValue("auth1234_",serverApi);
                // Both retry guards are cleared so that each login click allows one fallback
                // attempt.
                loginFailed = false;
                onlineAddStarted = false;
                // The POST body comes from xstreamCallback.getRequestBody, which sends username
                // and password as form fields.
                new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_POST, serverApi, null, xstreamCallback).execute();
            }
        }.execute();
    }
   /**
    * Static, so its value is shared by every instance of this fragment. onSuccess sets it to stop
    * a second fallback GET.
    */
   public static boolean onlineAddStarted =false;
   public String serverApi ="";

    /**
     * The same callback object handles the first POST and the fallback GET, so errorMessage,
     * accountStatus and accountActive keep their values between the two requests unless a branch
     * clears them.
     */
    public ApiCallback xstreamCallback = new ApiCallback() {
        public String errorMessage = null;
        public String accountStatus = null;
        public boolean accountActive = false;
        @Override
        public RequestBody getRequestBody() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", username)
                    .addFormDataPart("password", password)
                    .build();
        }

        @Override
        public void onStart() {
            loginButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        public void onSuccess() {
            UtilMethods.logValue("test123_", String.valueOf(errorMessage));
            if (errorMessage == null) {
                providerManager.trackLogin("Xstream");
                // The online add request is made only with a stored user that has an id and with
                // the activity's remote config present. Its body reads onlineUser, which this
                // check guarantees is non-null.
                if (onlineUser != null && onlineUser.getUserId() != null && playlistActivity.remoteConfig != null) {
                    UtilMethods.logValue("online123_add_xstream",
                            String.valueOf(playlistActivity.remoteConfig.getOnlineAddXstreamList()));
                    new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_POST, playlistActivity.remoteConfig.getOnlineAddXstreamList(),
                            null, onlineAddCallback).execute();
                } else {
                    Toast.makeText(playlistActivity, "Playlist added successfully.", Toast.LENGTH_SHORT).show();
                    openPlaylist();
                }
            } else if (loginFailed && !onlineAddStarted) {
                // Retry once with the login URL built from the server API
                onlineAddStarted = true;
                errorMessage = null;
                loginFailed = false;
                new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildLoginUrl(serverApi, username, password), null, xstreamCallback).execute();
            } else {
                loginButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                loginButton.requestFocus();
                Toast.makeText(playlistActivity, errorMessage, Toast.LENGTH_LONG).show();
                errorMessage = null;
            }
        }

        // Turns the reply into an XstreamUserInfoModel and sets errorMessage and loginFailed,
        // which onSuccess then reads. A reply with no user_info, or a user_info with no status,
        // sets loginFailed so that a retry is allowed.
        @Override
        public void onResponse(String response) {
            if (response != null) {
                try {
                    JSONObject rootObject = new JSONObject(response);
                    if (rootObject.has("user_info")) {
                        JSONObject user_info = rootObject.getJSONObject("user_info");
                        if(user_info.has("status")) {
                            XstreamUserInfoModel xstreamUserInfoModel = new XstreamUserInfoModel();
                            if (user_info.has("username")) {
                                xstreamUserInfoModel.setUser_name(user_info.getString("username"));
                            }

                            // The status is recorded only when it is a JSON string; any other type
                            // leaves accountStatus unchanged.
                            if (user_info.has("status") && user_info.get("status") instanceof String) {
                                accountStatus = user_info.getString("status");
                                xstreamUserInfoModel.setAccount_status(user_info.getString("status"));
                            }

                            if (user_info.has("exp_date") && user_info.get("exp_date") instanceof String) {
                                // org.json converts a numeric string with getLong, so "123" gives
                                // 123. A non-numeric string throws JSONException, which ends in
                                // the unknown-error message.
                                expireDate = user_info.getLong("exp_date");
                                xstreamUserInfoModel.setExpiry_date(user_info.getString("exp_date"));
                            }

                            if (user_info.has("is_trial")) {
                                String isTrail = user_info.getString("is_trial");
                                // Only "0", ignoring case, maps to "No"; any other value, such as
                                // "1", maps to "Yes".
                                if (isTrail != null && isTrail.equalsIgnoreCase("0")){
                                    xstreamUserInfoModel.setIs_trial("No");
                                }else{
                                    xstreamUserInfoModel.setIs_trial("Yes");
                                }
                            }

                            if (user_info.has("active_cons")) {
                                xstreamUserInfoModel.setActive_connection(user_info.getString("active_cons"));
                            }

                            if (user_info.has("created_at")) {
                                xstreamUserInfoModel.setCreated_at(user_info.getString("created_at"));
                            }

                            if (user_info.has("max_connections")) {
                                xstreamUserInfoModel.setMax_connection(user_info.getString("max_connections"));
                            }

                            // Collects the format names as strings and leaves out every "rtmp"
                            // entry, ignoring case.
                            if (user_info.has("allowed_output_formats") && user_info.get("allowed_output_formats") instanceof JSONArray) {
                                ArrayList<String> allowedFormats = new ArrayList<>();
                                JSONArray formatsArray = user_info.getJSONArray("allowed_output_formats");
                                for (int i = 0; i < formatsArray.length(); i++) {
                                    String format = String.valueOf(formatsArray.get(i));
                                    if(!format.equalsIgnoreCase("rtmp")) {
                                        allowedFormats.add(format);
                                    }
                                }
                            }

                            if (rootObject.has("server_info")) {
                                JSONObject serverInfoObj = rootObject.getJSONObject("server_info");
                                if (serverInfoObj.has("timezone")) {
                                    timezone = serverInfoObj.getString("timezone");
                                    xstreamUserInfoModel.setTimezone(serverInfoObj.getString("timezone"));
                                }
                                if (serverInfoObj.has("url")) {
                                    xstreamUserInfoModel.setUrl(serverInfoObj.getString("url"));
                                }
                                if (serverInfoObj.has("port")) {
                                    xstreamUserInfoModel.setPort(serverInfoObj.getString("port"));
                                }
                                if (serverInfoObj.has("https_port")) {
                                    xstreamUserInfoModel.setHttps_port(serverInfoObj.getString("https_port"));
                                }
                                if (serverInfoObj.has("server_protocol")) {
                                    xstreamUserInfoModel.setServer_protocol(serverInfoObj.getString("server_protocol"));
                                }
                                if (serverInfoObj.has("rtmp_port")) {
                                    xstreamUserInfoModel.setRtmp_port(serverInfoObj.getString("rtmp_port"));
                                }
                                if (serverInfoObj.has("timestamp_now")) {
                                    xstreamUserInfoModel.setTimestamp_now(serverInfoObj.getString("timestamp_now"));
                                }
                                if (serverInfoObj.has("time_now")) {
                                    xstreamUserInfoModel.setTime_now(serverInfoObj.getString("time_now"));
                                }
                            }
                            // The status must equal "Active", ignoring case. When remember is
                            // selected under multi-profile login, every stored connection first
                            // has setConnectionAdd called with false. The new connection is stored
                            // before findConnectionIdByUser so that the lookup by name, normalized
                            // base URL and username can find it; the user info then gets that id
                            // and is saved.
                            if ("Active".equalsIgnoreCase(accountStatus)) {
                                accountActive = true;
                                if(isMultiProfileAutoLogin(remoteConfig) && rememberContainer.isSelected()){
                                    List<ConnectionInfoModel> connectionInfoModels =PlaylistRepository.initInstance(playlistActivity).getConnectionList();
                                    if(connectionInfoModels!=null && !connectionInfoModels.isEmpty()){
                                        for (ConnectionInfoModel models : connectionInfoModels)
                                        {
                                            PlaylistRepository.initInstance(playlistActivity).setConnectionAdd(models,false);
                                        }
                                    }
                                }
                                addPlaylistToLocalDatabase();
                                xstreamUserInfoModel.setConnection_id(PlaylistRepository.initInstance(playlistActivity).findConnectionIdByUser(playlistName, UtilMethods.normalizeUrl(apiUrl), username));
                                PlaylistRepository.initInstance(playlistActivity).saveXstreamUser(xstreamUserInfoModel);

                            } else {
                                // An inactive account sets only the message, not loginFailed, so
                                // onSuccess shows the error without retrying.
                                errorMessage = playlistActivity.getString(R.string.str_error_account_no_longer_active);
                            }
                        }else{
                            // A user_info with no status is treated as a failed login that may
                            // still be retried with the GET form.
                            loginFailed = true;
                            errorMessage = playlistActivity.getString(R.string.str_error_account_no_longer_active);
                            Log.e(TAG, "parseJson: ------------ user id expired---------");
                        }
                    } else {
                        loginFailed = true;
                        errorMessage = playlistActivity.getString(R.string.str_error_unknown);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    errorMessage = playlistActivity.getString(R.string.str_error_unknown);
                }
            }
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public void onError(String errorMessage, int errorCode) {
            // Error code 5 or 0, with no earlier failure and a non-empty serverApi, triggers one
            // GET retry through buildLoginUrl. Setting loginFailed first means a second error of
            // that kind falls through to restoring the button and showing the message.
            progressBar.setVisibility(View.GONE);
            if((errorCode ==5 || errorCode ==0) && !loginFailed && (serverApi!=null && !serverApi.equalsIgnoreCase(""))) {
                loginFailed = true;
                new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildLoginUrl(serverApi, username, password), null, xstreamCallback).execute();
            }else{
                loginButton.setVisibility(View.VISIBLE);
                loginButton.requestFocus();
                Toast.makeText(playlistActivity, errorMessage, Toast.LENGTH_LONG).show();
            }
        }
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Builds the connection from the fields set in verifyPortal and onResponse, with type "portal"
     * and online false. It is marked as the default login profile only when multi-profile auto
     * login is on and remember is selected, and the result is stored through updateConnectionInfo.
     */
    private void addPlaylistToLocalDatabase() {
        ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
        connectionInfoModel.setFriendly_name(playlistName);
        connectionInfoModel.setDomain_url(UtilMethods.normalizeUrl(apiUrl));
        connectionInfoModel.setUsername(username);
        connectionInfoModel.setPassword(password);
        connectionInfoModel.setType("portal");
        connectionInfoModel.setEpg_mode(epgMode);
        connectionInfoModel.setEpg_offset(epgOffset);
        connectionInfoModel.setGroup_channel_numbering(groupChannelNumbering);
        connectionInfoModel.setOnline(false);
        connectionInfoModel.setXstreamTimeZone(timezone);
        connectionInfoModel.setExpire_date(expireDate);
        Log.e(TAG, "addPlaylistToLocalDatabase: "+(isMultiProfileAutoLogin(remoteConfig) && rememberContainer.isSelected()) );
        connectionInfoModel.setIs_default_login_profile(isMultiProfileAutoLogin(remoteConfig) && rememberContainer.isSelected() ? true : false );

        PlaylistRepository.initInstance(playlistActivity).updateConnectionInfo(connectionInfoModel);
    }

    /**
     * The switch flag is set before the activity is asked to show fragment index 2.
     */
    private void openPlaylist() {
        playlistActivity.isLogoutOrSwitch = true;
        playlistActivity.showFragment(2);
    }
    /**
     * Checks run in a fixed order, and the first failure sets an error, focuses that field and
     * returns false. The order is: empty name, empty or spaced username, spaced or empty password,
     * spaced or empty URL, URL without "http", and URL without ":". For example, "http//host"
     * passes the "http" check but fails the colon check.
     */
    private boolean validateInputs() {
        if (playlistNameInput.getText().toString().length() <= 0) {
            playlistNameInput.setError(playlistActivity.getString(R.string.login_enter_playlist_name));
            playlistNameInput.requestFocus();
            return false;
        } else if (usernameInput.getText().toString().length() <= 0) {
            usernameInput.setError(playlistActivity.getString(R.string.login_enter_user_name));
            usernameInput.requestFocus();
            return false;
        }else if(usernameInput.getText().toString().contains(" "))
        {
            usernameInput.setError(playlistActivity.getString(R.string.login_enter_user_namevalid));
            usernameInput.requestFocus();
            return false;
        }
        else if(passwordInput.getText().toString().contains(" ")) {
            passwordInput.setError(playlistActivity.getString(R.string.login_enter_pass_valid));
            passwordInput.requestFocus();
            return false;
        }
        else if (passwordInput.getText().toString().length() <= 0) {
            passwordInput.setError(playlistActivity.getString(R.string.login_enter_password));
            passwordInput.requestFocus();
            return false;
        }
        else if(urlInput.getText().toString().contains(" ")) {
            urlInput.setError(playlistActivity.getString(R.string.login_enter_valid_url));
            urlInput.requestFocus();
            return false; }
        else if (urlInput.getText().toString().length() <= 0) {
            urlInput.setError(playlistActivity.getString(R.string.login_enter_valid_url));
            urlInput.requestFocus();
            return false;
        } else if (!urlInput.getText().toString().contains("http")) {
            urlInput.setError(playlistActivity.getString(R.string.str_error_url_contain_http));
            urlInput.requestFocus();
            return false;
        } else if (!urlInput.getText().toString().contains(":")) {
            urlInput.setError(playlistActivity.getString(R.string.login_enter_valid_url));
            urlInput.requestFocus();
            return false;
        }

        return true;
    }
    /**
     * True only for a non-null config whose multi_profile_auto_login equals "true", ignoring case,
     * so "TRUE" passes and "1" does not.
     */
    public static boolean isMultiProfileAutoLogin(RemoteConfigModel remoteConfig1){
        return remoteConfig1 != null && remoteConfig1.getMulti_profile_auto_login()!=null && remoteConfig1.getMulti_profile_auto_login().equalsIgnoreCase("true");
    }
    /**
     * Flips the same selected state as toggleDefaultProfileSelection, so taps on the text and on
     * the container act as one toggle.
     */
    private void toggleRememberSelection(View view) {
        rememberContainer.setSelected(!rememberContainer.isSelected());
    }
    /**
     * Posts the new playlist to the online list once the local save has succeeded. The form sends
     * userid, the base apiUrl, the playlist name, pwd and username.
     */
    public ApiCallback onlineAddCallback = new ApiCallback() {
        public boolean hasError;
        public String status = "";
        @Override
        public RequestBody getRequestBody() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userid", onlineUser.getUserId())
                    .addFormDataPart("url", apiUrl)
                    .addFormDataPart("name", playlistName)
                    .addFormDataPart("pwd", password)
                    .addFormDataPart("username", username)
                    .build();
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess() {
            // An "error" value of true in the reply is routed to onError, so the failure toast is
            // shown instead of the success toast.
            if (hasError) {
                onError(null, 0);
                return;
            }
            Toast.makeText(playlistActivity, "Playlist added successfully.", Toast.LENGTH_SHORT).show();
            openPlaylist();
        }

        @Override
        public void onResponse(String response) {
            try {
                // Records the error flag and status when present; a reply that does not parse
                // leaves both at their previous values.
                JSONObject jsonObject =  new JSONObject(response);
                if (jsonObject.has("error")){
                    hasError = jsonObject.getBoolean ("error");
                }
                if (jsonObject.has("status")){
                    status = jsonObject.getString ("status");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public void onError(String errorMessage, int errorCode) {
            // The playlist is opened even when the online add fails, because it was already saved
            // locally; the toast only reports the online failure.
            openPlaylist();
            Toast.makeText(playlistActivity, playlistActivity.getString(R.string.str_can_not_add_to_online_server), Toast.LENGTH_LONG).show();

        }
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

}
