/*
 * Runs the login screen that turns a username and password into a stored M3U playlist connection
 * and then opens the next screen. The server base comes from the first entry of a DNS list copied
 * out of the remote config; a refresh button reloads that config and rebuilds the list. When the
 * preferences ask for a sync, the stored connections are loaded first, and a matching one is
 * checked and reopened without user input. The tasks and callbacks share fragment fields (dnsList,
 * currentConnection, username, password, dnsIndex, dnsCount), and goNext picks between the
 * data-fetch screen and the dashboard from the connection's online flag.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bigsmoke.main.player.R;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.Analytics2;
import app.common.AnalyticsTracker;

import player.RemoteConfigLoader;

import callbacks.ApiCallback;

import app.helper.CommonMethods;

import androidx.annotation.Nullable;

/**
 * Used as the fragment's click listener so that onClick can handle the login button, which
 * bindViews wires to this instance.
 */
public class M3uLoginFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = M3uLoginFragment.class.getSimpleName();

    /**
     * Keys under which newInstance stores its two arguments; onCreate reads them back into mParam1
     * and mParam2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String mParam1;
    public String mParam2;
    public FragmentActivity activity;
    public EditText userNameField;
    public ProgressBar mainProgressBar;
    public TextView loginButton, rememberText;
    public ProgressBar loginProgress;
    public EditText passwordField;
    public LinearLayout dataLayout;
    public AppCompatCheckBox rememberCheckBox;
    public LinearLayout rememberLayout;
    /**
     * Starts as true, but bindViews overwrites it from whether a username is saved. goNext checks
     * the selection state of rememberLayout, not this flag.
     */
    public boolean rememberMe = true;
    public AnalyticsTracker tracker;

    /**
     * username and password are set by a login click or taken from a stored connection, and the
     * URL builders read them. The other defaults are copied into each M3U connection that
     * addM3uConnection builds.
     */
    public String username, password, caption, hint, subtitle, vodUrl = "", epgMode = "Normal", epgOffset = "0", groupNumberingValue = "Yes";
    /**
     * Copied into both kinds of connection built here; as a long field it starts at 0.
     */
    public long expireDate;
    
    public OnlineUserModel onlineUser;
    /**
     * The connection that goNext opens. A login click clears it, and it is filled either by
     * addM3uConnection or by the auto-resume path in LoadConnectionsTask.
     */
    public ConnectionInfoModel currentConnection;
    public ImageView appLogo;
    public ArrayList<DnsModel> dnsList;
    public RemoteConfigModel remoteConfig;
    /**
     * dnsIndex counts failed checks in the portal callback and dnsCount is the number of tries
     * allowed; when the two are equal the login form is shown again.
     */
    public int dnsIndex = 0, dnsCount;
    /**
     * Cancelled in onPause when it is still running.
     */
    public AsyncTask<Void, Void, Integer> runningTask;

    public M3uLoginFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go in a Bundle so that Android can restore them if it re-creates the fragment.
     */
    public static M3uLoginFragment newInstance(String param1, String param2) {
        M3uLoginFragment fragment = new M3uLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        tracker = AnalyticsTracker.Companion.getInstance();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindViews must run before loadConfig: loadConfig draws into appLogo and may start
        // LoadConnectionsTask, whose onStart touches mainProgressBar and dataLayout.
        View view = inflater.inflate(R.layout.fragment_xstream_login, container, false);
        bindViews(view);
        loadConfig();
        // Bound after loadConfig, because refreshDns reads the remoteConfig field that loadConfig
        // sets.
        bindRefreshButton(view);
        Analytics2.getInstance().trackSegment("LOGIN ", "Login With M3U");

        return view;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Cancels only a task that is still running; finished or pending tasks are left alone.
        if (runningTask != null && runningTask.getStatus() == AsyncTask.Status.RUNNING) {
            runningTask.cancel(true);
        }
    }

    private void bindViews(View view) {
        userNameField = view.findViewById(R.id.et_user_name);
        passwordField = view.findViewById(R.id.et_password);
        loginButton = view.findViewById(R.id.btn_login);
        rememberText = view.findViewById(R.id.txt_remember);
        loginProgress = view.findViewById(R.id.progress_login);
        mainProgressBar = view.findViewById(R.id.progress_main);
        dataLayout = view.findViewById(R.id.ll_main_data);
        appLogo = view.findViewById(R.id.app_logo);
        rememberLayout = view.findViewById(R.id.sf_linear);
        rememberCheckBox = view.findViewById(R.id.cb_rememberme);

        // Fills the fields with saved credentials. These are empty strings after a login where
        // remember was off, because goNext writes empty values in that case.
        userNameField.setText(MyApplication.getInstance().getPrefManager().getSavedUsername());
        passwordField.setText(MyApplication.getInstance().getPrefManager().getSavedPassword());

        onlineUser = MyApplication.getInstance().getPrefManager().getOnlineUser();

        // This local variable hides the remoteConfig field. The legal message is rendered as HTML
        // and shown only when it is non-empty and the device has a network connection.
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
            if (!Strings.isNullOrEmpty(remoteConfig.getLegal_msg())
                    && UtilMethods.isNetworkConnected(activity)) {
                TextView txtLegalMsg = view.findViewById(R.id.txtLegalMsg);
                txtLegalMsg.setText(Html.fromHtml(remoteConfig.getLegal_msg()));
            }
        // Tapping the text flips the flag and keeps both the checkbox and the layout selection in
        // step with it.
        rememberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rememberMe = !rememberMe;
                rememberCheckBox.setChecked(rememberMe);
                rememberLayout.setSelected(rememberMe);
            }
        });
        loginButton.setOnClickListener(this);
        // Tapping the layout flips its selection and the flag, but leaves the checkbox state as it
        // was.
        rememberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rememberLayout.isSelected()) {
                    rememberLayout.setSelected(false);
                    rememberMe = false;
                } else {
                    rememberLayout.setSelected(true);
                    rememberMe = true;
                }
            }
        });
        // A saved username means the user chose remember last time, so the option starts selected;
        // with no saved username it starts cleared.
        if (!MyApplication.getInstance().getPrefManager().getSavedUsername().equals("")) {
            rememberLayout.setSelected(true);
            rememberMe = true;
        } else {
            rememberLayout.setSelected(false);
            rememberMe = false;
        }
    }
    private void bindRefreshButton(View view) {
        if (view != null) {
            View refreshBtn = view.findViewById(R.id.btnRefreshDns);
            // findViewById on a view returns that view itself when its id matches, so the listener
            // is attached to refreshBtn.
            refreshBtn.findViewById(R.id.btnRefreshDns).setOnClickListener(v -> {
                refreshDns(refreshBtn, v);
            });
        }
    }

    private void refreshDns(View refreshBtn, View v) {
        Analytics2.getInstance().trackFragmentClick(this, "refresh dns");
        // Disables and dims the button for the length of the request; both onSuccess and onError
        // restore it.
        refreshBtn.setClickable(false);
        refreshBtn.setFocusable(false);
        refreshBtn.setAlpha(0.5f);
        RemoteConfigLoader configRefresher =
                new RemoteConfigLoader();
        configRefresher.load(
                requireContext(),
                remoteConfig.getMain_config_url(),
                new ApiCallback() {
                    @Override
                    public void onStream(@Nullable InputStream stream){}
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess() {
                        Toast.makeText(requireContext(), "DNS Refreshed Successfully", Toast.LENGTH_SHORT).show();
                        refreshBtn.setClickable(true);
                        refreshBtn.setFocusable(true);
                        refreshBtn.setAlpha(1.0f);
                        // Writes the fragment's config as Gson JSON, including any DNS array that
                        // onResponse set. It then re-reads the config and calls loadConfig to
                        // rebuild dnsList from it.
                        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(remoteConfig));
                        remoteConfig = MyApplication.getRemoteConfig();
                        loadConfig();
                    }

                    @Override
                    public void onResponse(@Nullable String response) {
                        // enc_level is the number of Base64 layers on the response. A null config
                        // stops here, before anything is saved.
                        long enc_level = 0;
                        if(remoteConfig != null) {
                            enc_level = remoteConfig.getEnc_level();
                        } else {
                            return;
                        }

                        // An empty response or an enc_level of -1 skips the save and the parse, so
                        // the current DNS list stays as it is.
                        if (response != null && !response.equalsIgnoreCase("") && enc_level != -1) {
                            String enc_text = response;
                            // The raw response is saved before any decoding.
                            SplashActivity.saveRemoteConfig(response, requireContext());
                            try {
                                // The config is Base64-encoded enc_level times
                                for (int i = 0; i < enc_level; i++) {
                                    byte[] data = Base64.decode(enc_text, Base64.DEFAULT);
                                    String text = new String(data, StandardCharsets.UTF_8);
                                    enc_text = text;
                                }
                                UtilMethods.debugLog("config123_ssss", enc_text);
                                JSONObject mainObject = new JSONObject(enc_text);

                                // Extract the 'app_dns' array from the JSON object
                                if (mainObject.has("app_dns") &&  mainObject.get("app_dns") instanceof JSONArray) {

                                    JSONArray dnsArray = mainObject.getJSONArray("app_dns");
                                    ArrayList<DnsModel> dnsList = new ArrayList<>();
                                    if (dnsArray != null) {
                                        for (int i = 0; i < dnsArray.length(); i++) {
                                            JSONObject dnsObject = dnsArray.getJSONObject(i);
                                            // Entries without a url are skipped. A missing dns_id
                                            // or dns_title becomes an empty string.
                                            if (dnsObject.has("url")) {
                                                DnsModel dnsModel = new DnsModel.Builder().withDnsID(dnsObject.has("dns_id") ? dnsObject.getString("dns_id") : "")
                                                        .withDnsTitle(dnsObject.has("dns_title") ? dnsObject.getString("dns_title") : "")
                                                        .withUrl(dnsObject.getString("url")).build();
                                                dnsList.add(dnsModel);
                                            }
                                        }

                                    }
                                    // Replaces the config's DNS array with the parsed list, in
                                    // which every entry has a url; the list can be empty.
                                    remoteConfig.setDnsArray(dnsList);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Nullable
                    @Override
                    public RequestBody getRequestBody() {
                        return null;
                    }

                    @Override
                    public void onError(@Nullable String error, int errorcode) {
                        // Re-enables the button and restores full opacity before the toast.
                        refreshBtn.setClickable(true);
                        refreshBtn.setFocusable(true);
                        refreshBtn.setAlpha(1.0f);
                        Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }

                    @Nullable
                    @Override
                    public HashMap<String, String> getHeaders() {
                        return null;
                    }
                }, null

        );

    }

    private void loadConfig() {
        // With no remote config, the logo, the DNS list and the sync check are all skipped, and
        // dnsList keeps its previous value.
        remoteConfig = MyApplication.getRemoteConfig();
        if (remoteConfig != null) {
            CommonMethods.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
            dnsList = new ArrayList<>();
            // dnsList is a separate list, so a later refresh that replaces the config's array does
            // not change it until loadConfig runs again.
            dnsList.addAll(remoteConfig.getDnsArray());
            UtilMethods.debugLog("dnsarray123_", String.valueOf(remoteConfig.getDnsArray()));

            // Auto-resume runs only when the preferences report that a sync is required.
            if (MyApplication.getInstance().getPrefManager().isSyncRequired())
                new LoadConnectionsTask().execute();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            if (validateInput()) {
                Analytics2.getInstance().trackFragmentClick(
                        this,
                        "login"
                );

                Analytics2.trackScreen("M3U Login", activity);
                // Cleared so that goNext opens the connection AuthTask is about to build, not one
                // left over from auto-resume.
                currentConnection = null;

                username = userNameField.getText().toString();
                password = passwordField.getText().toString();
                // Only the first DNS entry is used as the base. dnsCount records the list size,
                // and with an empty list the click does nothing after validation.
                if(dnsList != null && dnsList.size()>0){
                    dnsCount = dnsList.size();
                    String auth_url = dnsList.get(0).getmUrl();
                    UtilMethods.debugLog("M3uLoginFragment_auth1234_", auth_url);
                    new AuthTask(auth_url).execute();
                }

            }
        }
    }

    private boolean validateInput() {
        boolean isValid = true;
        // The checks run in order and stop at the first failure, so only one field shows an error.
        // Example: an empty username with a password containing a space flags only the username.
        if (userNameField.getText().toString().length() <= 0) {
            userNameField.setError(activity.getString(R.string.login_enter_user_name));
            isValid = false;
        } else if (passwordField.getText().toString().length() <= 0) {
            passwordField.setError(activity.getString(R.string.login_enter_password));
            isValid = false;
        } else if (userNameField.getText().toString().contains(" ")) {
            userNameField.setError(activity.getString(R.string.login_enter_user_namevalid));
            isValid = false;
        } else if (passwordField.getText().toString().contains(" ")) {
            passwordField.setError(activity.getString(R.string.login_enter_pass_valid));
            isValid = false;
        }
        return isValid;
    }

    private void goNext(ConnectionInfoModel model) {
        // Credentials are saved trimmed when the remember layout is selected and cleared
        // otherwise, so the next visit to this screen pre-fills or empties the fields to match.
        if (rememberLayout.isSelected()) {
            MyApplication.getInstance().getPrefManager().setSavedUsername(userNameField.getText().toString().trim());
            MyApplication.getInstance().getPrefManager().setSavedPassword(passwordField.getText().toString().trim());
        } else {
            MyApplication.getInstance().getPrefManager().setSavedUsername("");
            MyApplication.getInstance().getPrefManager().setSavedPassword("");
        }
        MyApplication.getInstance().getPrefManager().setLoggedIn(true);
        UtilMethods.debugLog("M3uLoginFragmentgoNext", "goNext");
        UtilMethods.debugLog("M3uLoginFragmentgoNext_model", String.valueOf(model));
        // An offline connection goes to the data-fetch screen after its EPG is cleared. An online
        // one opens the dashboard directly, and this activity is finished either way.
        if (model != null) {
            // Records this connection as the last playlist used, separately from the screen change
            // that follows.
            saveConnectionInBackground(model);
            if (!model.isOnline()) {
                openFetchDataActivity(model);
            } else {
                // Go to dashboard
                Intent activity = new Intent(this.activity, DashBoardActivity.class);
                activity.putExtra("connectionInfoModel", model);
                startActivity(activity);
                this.activity.finish();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void saveConnectionInBackground(final ConnectionInfoModel model) {
        new com.quavetia.networking.BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                PlaylistRepository database = AppDatabase.initInstance(activity);
                database.updateLastLoginPlaylist(model);
                return null;
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void openFetchDataActivity(final ConnectionInfoModel model) {
        new com.quavetia.networking.BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                PlaylistRepository database = AppDatabase.initInstance(activity);
                // The EPG is cleared first; onResult then starts the fetch screen, so the fetch
                // begins without the old EPG for this connection.
                database.clearEpgByUid(model);
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);

                Intent activity = new Intent(M3uLoginFragment.this.activity, FetchDataActivity.class);
                activity.putExtra("connectionInfoModel", model);
                startActivity(activity);
                M3uLoginFragment.this.activity.finish();
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadConnectionsTask extends com.quavetia.networking.BackgroundTask<Void, Void> {
        /**
         * Left holding the last connection in the stored list; onResult decides whether to resume
         * that one.
         */
        public ConnectionInfoModel model = null;

        @Override
        public void onStart() {
            super.onStart();
            mainProgressBar.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        }

        @Override
        public void onResult(Void aVoid) {
            super.onResult(aVoid);
            UtilMethods.debugLog("M3uLoginFragmentmodel", String.valueOf(model));
            if (model != null) {
                UtilMethods.debugLog("M3uLoginFragmentdnsArray", String.valueOf(dnsList));
                // Resumes only when the stored domain URL contains the first DNS entry's URL.
                // Otherwise the form is shown again for a manual login.
                if(dnsList != null && !dnsList.isEmpty() && model.getDomain_url().contains(dnsList.get(0).getmUrl())) {
                    currentConnection = model;
                    username = model.getUsername();
                    password = model.getPassword();
                    // With a single try allowed, the first failure in the portal callback raises
                    // dnsIndex from 0 to 1 and brings the form back.
                    dnsCount = 1;
                    final String auth_url = model.getDomain_url();
                    UtilMethods.debugLog("M3uLoginFragmentauth1234_", auth_url);
                    new ApiRequestTask(
                            activity, ApiRequestTask.REQUEST_TYPE_GET, auth_url, null,
                            createPortalCallback(model.getDomain_url())
                    ).execute();
                } else {
                    UtilMethods.debugLog("M3uLoginFragmentreturn", "return");
                    dataLayout.setVisibility(View.VISIBLE);
                    mainProgressBar.setVisibility(View.GONE);
                }
            } else {
                UtilMethods.debugLog("M3uLoginFragmentreturn", "return");
                dataLayout.setVisibility(View.VISIBLE);
                mainProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public Void process(Void... voids) {
            List<ConnectionInfoModel> mConnectionsList = new ArrayList<>();
            PlaylistRepository database = AppDatabase.initInstance(activity);
            mConnectionsList = database.getConnectionList();
            UtilMethods.debugLog("M3uLoginFragmentmConnectionsList", String.valueOf(mConnectionsList));
            if (mConnectionsList != null && mConnectionsList.size() > 0) {
                UtilMethods.debugLog("M3uLoginFragmentsize", String.valueOf(mConnectionsList.size()));
                for (int i = 0; i < mConnectionsList.size(); i++) {
                    model = mConnectionsList.get(i);
                    // Online when live data was updated within the last 12 hours
                    if(model.getLast_live_updated_time() != -1 && (System.currentTimeMillis() - model.getLast_live_updated_time()) < 12 * 60 * 60 * 1000L) {
                        model.setOnline(true);
                    } else {
                        model.setOnline(false);
                    }
                }
            }
            return null;
        }
    }

    public final ApiCallback createPortalCallback(final String portal_url) {
        return new ApiCallback() {
            public boolean handled = false;
            @Override
            public void onStream(@Nullable InputStream stream){}
            public String jsonError = null;
            public String pendingMessage = null;
            @Override
            public void onStart() {
                loginButton.setVisibility(View.GONE);
                loginProgress.setVisibility(View.VISIBLE);
                loginProgress.requestFocus();
            }

            @Override
            public void onSuccess() {
                UtilMethods.debugLog("M3uLoginFragmentonSuccess", "onSuccess");
                UtilMethods.debugLog("M3uLoginFragmentjson_error", String.valueOf(jsonError));
                // A null jsonError counts as success and opens currentConnection. Otherwise it
                // counts as one failed try against dnsCount.
                if (jsonError == null) {
                    UtilMethods.debugLog("M3uLoginFragmentcurrentlySelectedConnectionModel", String.valueOf(currentConnection));
                    goNext(currentConnection);

                } else {
                    dnsIndex+=1;
                    UtilMethods.debugLog("M3uLoginFragmentcurrent_dns_number", String.valueOf(dnsIndex));
                    UtilMethods.debugLog("M3uLoginFragmenttotal_dns_count", String.valueOf(dnsCount));
                    // Example: with dnsCount 1 and dnsIndex 0, a failure makes dnsIndex 1, so the
                    // form, the login button and the error toast come back. Earlier failures keep
                    // the spinner on screen.
                    if (dnsIndex == dnsCount) {
                        dataLayout.setVisibility(View.VISIBLE);
                        mainProgressBar.setVisibility(View.GONE);
                        loginButton.setVisibility(View.VISIBLE);
                        loginProgress.setVisibility(View.GONE);
                        loginButton.requestFocus();
                        Toast.makeText(activity, jsonError, Toast.LENGTH_LONG).show();
                        jsonError = null;
                    }
                }
            }

            @Override
            public void onResponse(String response) {}

            @Override
            public RequestBody getRequestBody() {
                return null;
            }

            @Override
            public void onError(String error, int errorcode) {
                UtilMethods.debugLog("M3uLoginFragmentonSuccess", "onError");
                UtilMethods.debugLog("M3uLoginFragmenterror", String.valueOf(error));

                dnsIndex+=1;
                UtilMethods.debugLog("M3uLoginFragmentcurrent_dns_number", String.valueOf(dnsIndex));
                UtilMethods.debugLog("M3uLoginFragmenttotal_dns_count", String.valueOf(dnsCount));
                // Follows the same counting as onSuccess, but shows the transport error text in
                // the toast.
                if(dnsIndex == dnsCount) {
                    dataLayout.setVisibility(View.VISIBLE);
                    mainProgressBar.setVisibility(View.GONE);
                    loginButton.setVisibility(View.VISIBLE);
                    loginProgress.setVisibility(View.GONE);
                    loginButton.requestFocus();
                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }
        };
    }

    @SuppressLint("StaticFieldLeak")
    public class AuthTask extends com.quavetia.networking.BackgroundTask<Void, Void> {

        public String authUrl;

        public AuthTask(String auth_url) {
            authUrl = auth_url;
        }

        @Override
        public void onStart() {
            super.onStart();
            loginButton.setVisibility(View.GONE);
            loginProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResult(Void aVoid) {
            super.onResult(aVoid);
            tracker.trackLogin("M3U");
            // currentConnection was set by addM3uConnection during process, so goNext receives the
            // newly stored M3U connection.
            goNext(currentConnection);
        }

        @Override
        public Void process(Void... voids) {
            PlaylistRepository database = AppDatabase.initInstance(activity);
            // Every stored connection is deleted before the new one is added, so only this M3U
            // connection remains afterwards.
            database.deleteAllConnections();
            addM3uConnection(authUrl);
            return null;
        }
    }

    public final void addM3uConnection(String auth_url) {
        ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
        connectionInfoModel.setFriendly_name("M3U");

        // Only the playlist URL goes through UtilMethods.formatUrl; the EPG URL is stored as it
        // was built.
        connectionInfoModel.setDomain_url(UtilMethods.formatUrl(buildM3uUrl(auth_url)));
        connectionInfoModel.setEpg_url(buildEpgUrl(auth_url));
        connectionInfoModel.setVod_url(vodUrl);

        connectionInfoModel.setType("playlist");
        connectionInfoModel.setEpg_mode(epgMode);
        connectionInfoModel.setEpg_offset(epgOffset);
        connectionInfoModel.setGroup_channel_numbering(groupNumberingValue);
        connectionInfoModel.setOnline(false);
        connectionInfoModel.setExpire_date(expireDate);
        currentConnection = connectionInfoModel;
        PlaylistRepository database = AppDatabase.initInstance(activity);
        database.updateConnectionInfo(connectionInfoModel);

       // Looks up the stored row by the name "M3U" and the formatted domain URL, then sets its id
       // on currentConnection so the model passed to goNext carries it.
       long uid = AppDatabase.initInstance(activity).findConnectionId("M3U", connectionInfoModel.getDomain_url());
       currentConnection.setUid(uid);

        
    }

    /**
     * Builds a portal-type connection that keeps the current username and password, stores it, and
     * returns the same model.
     */
    public final ConnectionInfoModel createPortalConnection(String portal_url) {
        ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
        connectionInfoModel.setFriendly_name(activity.getString(R.string.app_name));
        connectionInfoModel.setDomain_url(UtilMethods.formatUrl(portal_url));
        connectionInfoModel.setUsername(username);
        connectionInfoModel.setPassword(password);
        connectionInfoModel.setType("portal");
        connectionInfoModel.setEpg_mode("0");
        connectionInfoModel.setEpg_offset("0");
        connectionInfoModel.setGroup_channel_numbering("0");
        connectionInfoModel.setOnline(false);
        connectionInfoModel.setExpire_date(expireDate);
        PlaylistRepository database = AppDatabase.initInstance(activity);
         database.updateConnectionInfo(connectionInfoModel);
        return connectionInfoModel;
    }

    public final String buildEpgUrl(String auth_url) {
        // Example: base B with user u and password p gives B/live/xml/maxx-u-p.xml.
        return auth_url + "/live/xml/maxx-" + username + "-" + password + ".xml";
    }

    public final String buildM3uUrl(String auth_url) {
        // Example: base B with user u and password p gives B/live/maxx-u-p.m3u, which
        // addM3uConnection then formats.
        return auth_url + "/live/maxx-" + username + "-" + password + ".m3u";
    }

}
