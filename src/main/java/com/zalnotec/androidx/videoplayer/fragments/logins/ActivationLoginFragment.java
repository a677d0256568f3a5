/*
 * Signs a user in with an activation code and sends them to the dashboard, the sub-profile picker
 * or the data fetch screen. A click, or an automatic start from a saved token, first follows
 * redirects on the configured online-login URL. It then scans saved connections for one whose
 * stored login data carries the same token, and posts the code through loginCallback. The parsed
 * ModelServerinfo and the liveXtream and liveM3u flags pick one of three branches in gotoNext; the
 * Xtream branch makes a second request built by createLoginCallback before goNext. Shared fields
 * such as selectedConnectionInfoModel, modelServerinfo, onlinelogin and activation_code carry each
 * step's result to the next background task or callback.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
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

import com.bigsmoke.main.player.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SubProfileActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.ApiCallback;

import androidx.annotation.Nullable;

import app.common.Analytics2;
import app.common.AnalyticsTracker;

import player.RemoteConfigLoader;


import app.helper.CommonMethods;
import android.util.Base64;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import java.nio.charset.StandardCharsets;

/**
 * Must be hosted by CustomLoginActivity: onCreate casts the host to that type, and goNext reads
 * its isLogoutOrSwitch flag when it opens the sub-profile screen.
 */
public class ActivationLoginFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = ActivationLoginFragment.class.getSimpleName();
    ImageView app_logo;
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    AppCompatCheckBox sf_checkbox;
    // TODO: Rename and change types of parameters
    private String argParam1;
    private String argParam2;
    private CustomLoginActivity activity;
    private EditText editRemoteCode;
    private TextView txtRemember;
    private TextView btnLogin;
    private ProgressBar progress_login;
    private ProgressBar progress_main;
    private LinearLayout ll_main_data;
    /**
     * Expiry taken from the last login response's exp_date and parsed as a long; it stays -1 when
     * the response carries no expiry, and createPlaylistModel copies it into every model it
     * builds.
     */
    private long expireDate = -1;
    /**
     * Set in loginCallback.onResponse and read by gotoNext: liveXtream is checked before liveM3u,
     * and when both are false the generic branch runs. createPlaylistModel also rewrites
     * liveXtream as a side effect.
     */
    private boolean liveXtream = false;
    private boolean liveM3u = false;
    /**
     * URL the first login request is posted to; gotoNext's M3U and generic branches later
     * overwrite it with the URL they build a connection from.
     */
    private String onlinelogin;
    /**
     * Code sent as the form field "code". onClick sets it from the text box and ConnectionLoadTask
     * from a stored token, and it must be set before loginCallback builds its request body.
     */
    private String activation_code;
    /**
     * Last parsed login response, set through setModelServerinfo; gotoNext treats null as a failed
     * login and resets the form.
     */
    private ModelServerinfo modelServerinfo = null;
    private RemoteConfigModel remoteConfigmodel;
    /**
     * Credentials for the second request in the Xtream branch, copied from the live TV entry in
     * that task's onStart2 before createLoginCallback's getRequestBody reads them.
     */
    private String username = "";
    private String password = "";
    private AsyncTask<Void, Void, Integer> refreshDnsTask;

    /**
     * Tracker to which loginCallback.onSuccess reports each successful code login as "CodeMode".
     */
    private AnalyticsTracker loginMode;
    LinearLayout sf_linear;

    /**
     * Connection chosen for the current login, shared across background tasks. It is a saved match
     * from handleConnectionList or ConnectionLoadTask, or else one created in gotoNext or
     * createLoginCallback. onClick clears it so that a match from an earlier attempt is not
     * reused.
     */
    private ConnectionInfoModel selectedConnectionInfoModel;

    public ActivationLoginFragment() {
        // Required empty public constructor
    }


    /**
     * Builds the fragment with its two string arguments in a Bundle, so they come back through
     * getArguments after the fragment is recreated.
     */
    public static ActivationLoginFragment newInstance(String param1, String param2) {
        ActivationLoginFragment fragment = new ActivationLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the login button is routed here; the remember row, its label and the DNS refresh
        // button get their own listeners in bindViews.
        if (v.getId() == R.id.btn_login) {
            if (!validateInput()) {
                return;
            }
            Analytics2.getInstance().trackFragmentClick(this, "Activation Login");
            Analytics2.trackScreen("Activation Login", requireActivity());

            selectedConnectionInfoModel = null;
            // Captured once here because getRequestBody reads this field, not the text box, when
            // the request is built later.
            activation_code = editRemoteCode.getText().toString();

            try {
                // Without a non-empty online-login URL in the remote config no request is made:
                // the pending code is cleared and a toast is shown.
                if (remoteConfigmodel != null && remoteConfigmodel.getOnlineLogin() != null && !remoteConfigmodel.getOnlineLogin().equals("")) {
                    Log.e(TAG, "onClick: " + remoteConfigmodel.getOnlineLogin());
                    onlinelogin = remoteConfigmodel.getOnlineLogin();
                    new BackgroundTask<Void, Void>() {
                        String content;

                        @Override
                        public Void process(Void... params) {
                            try {
                                // Follows redirects off the main thread. If this throws,
                                // onlinelogin keeps the configured URL and the request still goes
                                // out to it.
                                onlinelogin = LiveClassicFragment.resolveRedirects(new URL(onlinelogin)).toString();
                                content = onlinelogin;
                            } catch (final Exception e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        public void onResult(@Nullable Void result) {
                            super.onResult(result);
                            UtilMethods.logDebug("ActivationLoginFragment_auth1234_", onlinelogin);
                            // Runs once the URL is settled, so handleConnectionList and its
                            // request use the resolved value.
                            handleConnectionList(onlinelogin, activation_code);
                        }
                    }.execute2();


                } else {
                    MyApplication.getInstance().getPrefManager().setPendingCode("");
                    Toast.makeText(activity, "Something Went Wrong, Please try after sometime", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginMode = AnalyticsTracker.Companion.getInstance();
        // Throws ClassCastException if a different activity hosts this fragment; every later use
        // of activity depends on this cast.
        activity = (CustomLoginActivity) getActivity();
        if (getArguments() != null) {
            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_activation_login, container, false);
        // bindViews must run before autoLogin, because autoLogin loads the logo into app_logo and
        // ConnectionLoadTask toggles ll_main_data and progress_main.
        bindViews(view);
        autoLogin();

        Analytics2.getInstance().trackSegment("LOGIN ", "ActivationLoginFragment");
        return view;
    }

    private void bindViews(View view) {
        editRemoteCode = (TextInputEditText) view.findViewById(R.id.et_activation_code);
        // Prefills the box with the code saved by the last successful login, which gotoNext
        // stores.
        editRemoteCode.setText(MyApplication.getInstance().getPrefManager().getSavedCode());
        sf_linear = view.findViewById(R.id.sf_linear);
        txtRemember = view.findViewById(R.id.txt_remember);
        btnLogin = view.findViewById(R.id.btn_login);
        progress_login = view.findViewById(R.id.progress_login);
        progress_main = view.findViewById(R.id.progress_main);
        ll_main_data = view.findViewById(R.id.ll_main_data);
        app_logo = view.findViewById(R.id.app_logo);
        RemoteConfigModel model = MyApplication.getRemoteConfig();
        // The legal message is shown as HTML, and only when it is non-empty and the host activity
        // is still valid.
        if (!Strings.isNullOrEmpty(model.getLegal_msg()) && UtilMethods.isValidActivity(activity)) {
            ((TextView) view.findViewById(R.id.txtLegalMsg)).setText(Html.fromHtml(model.getLegal_msg()));
        }

        btnLogin.setOnClickListener(this);
        // Tapping the label or the row flips the same selection state. gotoNext reads
        // sf_linear.isSelected() to decide whether to remember the code, and rememberChecked
        // mirrors that state.
        txtRemember.setOnClickListener(view12 -> {
            if (sf_linear.isSelected()) {
                sf_linear.setSelected(false);
                rememberChecked = false;
            } else {
                sf_linear.setSelected(true);
                rememberChecked = true;

            }
        });
        sf_linear.setOnClickListener(view1 -> {
            if (sf_linear.isSelected()) {
                sf_linear.setSelected(false);
                rememberChecked = false;
            } else {
                sf_linear.setSelected(true);
                rememberChecked = true;

            }
        });
        // Starts selected exactly when a saved code exists: a saved code selects the row, an empty
        // one leaves it cleared.
        if (!MyApplication.getInstance().getPrefManager().getSavedCode().equals("")) {
            sf_linear.setSelected(true);
            rememberChecked = true;
        } else {
            sf_linear.setSelected(false);
            rememberChecked = false;
        }
        setupRefreshDns(view);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the DNS task only while it is RUNNING; a pending or finished task is left alone.
        if (refreshDnsTask != null && refreshDnsTask.getStatus() == AsyncTask.Status.RUNNING) {
            refreshDnsTask.cancel(true);
        }
    }

    private void setupRefreshDns(View v) {
        if (v == null) {
            return;
        }
        View refreshButton = v.findViewById(R.id.btnRefreshDns);
        // findViewById on the button returns the button itself because its id matches, so the
        // listener sits on refreshButton, which is also passed on as the view to re-enable.
        refreshButton.findViewById(R.id.btnRefreshDns).setOnClickListener(view -> onRefreshDnsClick(refreshButton, view));
    }

    private void onRefreshDnsClick(View controllerView, View dnsClickedView) {
        Analytics2.getInstance().trackFragmentClick(this, "Refresh dns");

        // Disabled and dimmed to half opacity until DnsRefreshCallback restores it on success or
        // on error, which blocks repeated loads while one is in flight.
        controllerView.setClickable(false);
        controllerView.setFocusable(false);
        controllerView.setAlpha(.5f);

        RemoteConfigLoader dnsRefreshTask = new RemoteConfigLoader();
        DnsRefreshCallback callback = new DnsRefreshCallback(this, controllerView);
        // Loads from the current remote config's main config URL. The callback updates
        // remoteConfigmodel, saves it and reruns autoLogin.
        dnsRefreshTask.load(activity, remoteConfigmodel.getMain_config_url(), callback, null);
    }

    /**
     * Routes a finished login. With sub-profiles enabled the model goes to SubProfileActivity in
     * code mode. Otherwise it is saved as the last login and opens the dashboard, or
     * FetchDataActivity when a live check finds it offline and not the last login.
     */
    public void goNext(ConnectionInfoModel connectionInfoModel, boolean ischecklive) {
        // Set before the null check, so login is marked complete even when connectionInfoModel is
        // null and only the log line follows.
        MyApplication.getInstance().getPrefManager().setLoginComplete(true);

        UtilMethods.logDebug("ActivationLoginFragment" + "goNext", "goNext");
        UtilMethods.logDebug("ActivationLoginFragment" + "goNext_model", String.valueOf(connectionInfoModel));

        if (connectionInfoModel != null) {
            if (CommonMethods.isSubProfileEnabled(remoteConfigmodel)) {
                Intent subProfileIntent = new Intent(activity, SubProfileActivity.class);
                subProfileIntent.putExtra("connectionInfoModel", connectionInfoModel);
                subProfileIntent.putExtra("is_logout_or_switch_p", activity.isLogoutOrSwitch);
                subProfileIntent.putExtra("iscodemode", true);

                activity.startActivity(subProfileIntent);
                requireActivity().finish();
            } else {
                // Runs as a background task that is not awaited; the activity switch below does
                // not wait for the update.
                saveConnection(connectionInfoModel);

                // With ischecklive false the online flag is ignored and the dashboard opens
                // directly. With true, an offline model that was the last login still opens the
                // dashboard, while any other offline model goes through FetchDataActivity to
                // reload live data.
                if (!connectionInfoModel.isOnline() && ischecklive) {

                    if (connectionInfoModel.isLast_login()) {
                        Intent dashBoard = new Intent(activity, DashBoardActivity.class);
                        dashBoard.putExtra("connectionInfoModel", connectionInfoModel);
                        startActivity(dashBoard);
                        activity.finish();
                    } else {
                        //If Expire than show fetchable
                        startFetchDataActivity(connectionInfoModel);
                    }
                } else {
                    Intent dashBoard = new Intent(activity, DashBoardActivity.class);
                    dashBoard.putExtra("connectionInfoModel", connectionInfoModel);
                    startActivity(dashBoard);
                    activity.finish();
                }
            }
        } else {
            Log.e(TAG, "goNextDashboard: connection info is null");
        }
    }

    public final void noOp() {
    }

    @SuppressLint("StaticFieldLeak")
    private void saveConnection(ConnectionInfoModel connectionInfoModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                PlaylistRepository.initInstance(ActivationLoginFragment.this.activity).updateLastLoginPlaylist(connectionInfoModel);
                return null;
            }
        }.execute2();
    }

    @SuppressLint("StaticFieldLeak")
    private void startFetchDataActivity(final ConnectionInfoModel connectionInfoModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                PlaylistRepository.initInstance(activity).prepareForFetch(connectionInfoModel);
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                Intent fetchData = new Intent(activity, FetchDataActivity.class);
                fetchData.putExtra("connectionInfoModel", connectionInfoModel);
                fetchData.putExtra("media_type", "live");
                ActivationLoginFragment.this.startActivity(fetchData);
                activity.finish();
            }
        }.execute2();
    }

    /**
     * Rejects an empty code and any code containing a space; for example "AB 12" fails the second
     * test. Only the space character is checked, so a tab passes.
     */
    private boolean validateInput() {
        if (editRemoteCode.getText().toString().length() <= 0) {
            editRemoteCode.setError(activity.getString(R.string.str_enter_code));
            return false;
        } else if (editRemoteCode.getText().toString().contains(" ")) {
            editRemoteCode.setError(activity.getString(R.string.dialog_enter_provider_code));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Filled from server_info.timezone in createLoginCallback's onResponse before
     * createPlaylistModel runs in that same method, so the new model gets it. Other branches use
     * whatever value is left, "" at first.
     */
    private String timezone = "";

    /**
     * True only when the live TV entry's status is true and its type equals "Xtream" ignoring
     * case. A null type gives false, and an exception from a missing server or live TV object is
     * caught and also gives false.
     */
    private boolean isXtreamLive(ModelServerinfo modelServerinfo) {
        try {
            if (modelServerinfo.getServerInfo().getLivetv().getType() != null) {
                return modelServerinfo.getServerInfo().getLivetv().getStatus() && modelServerinfo.getServerInfo().getLivetv().getType().equalsIgnoreCase("Xtream") && modelServerinfo.getServerInfo().getLivetv().getStatus();
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when the live TV type equals "m3u" ignoring case; status is not checked here. A null
     * live TV or type gives false, as does an exception from a null server info.
     */
    private boolean isM3uLive(ModelServerinfo modelServerinfo) {
        try {
            if (modelServerinfo.getServerInfo().getLivetv() != null && modelServerinfo.getServerInfo().getLivetv().getType() != null) {
                return modelServerinfo.getServerInfo().getLivetv().getType().equalsIgnoreCase("m3u");
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds and saves a connection for a code login. portal_url becomes the stored domain and
     * orgurl the pre-redirect URL. A live entry of type "Xtream" makes it a "portal" connection
     * and sets liveXtream; anything else gives a "playlist" connection with the live entry's EPG
     * URL.
     */
    private ConnectionInfoModel createPlaylistModel(String portal_url, String orgurl, ModelServerinfo modelServerinfo) {
        Log.e(TAG, "addPlaylistToLocalDatabase: called:" + expireDate);
        Log.e(TAG, "addPlaylistToLocalDatabase: portal_url:" + portal_url);
        ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
        connectionInfoModel.setFriendly_name(activity.getString(R.string.app_name));
        connectionInfoModel.setDomain_url(UtilMethods.toDomain(portal_url));
        connectionInfoModel.setUsername(modelServerinfo.getUserInfo().getUsername());
        connectionInfoModel.setPassword(modelServerinfo.getUserInfo().getPassword());

        if (modelServerinfo.getServerInfo() != null && modelServerinfo.getServerInfo().getLivetv() != null && modelServerinfo.getServerInfo().getLivetv().getType() != null && modelServerinfo.getServerInfo().getLivetv().getType().equalsIgnoreCase("Xtream")) {

            connectionInfoModel.setType("portal");
            liveXtream = true;
        } else {
            liveXtream = false;
            connectionInfoModel.setType("playlist");
            if (modelServerinfo.getServerInfo() != null && modelServerinfo.getServerInfo().getLivetv() != null && modelServerinfo.getServerInfo().getLivetv().getType() != null) {
                connectionInfoModel.setEpg_url(modelServerinfo.getServerInfo().getLivetv().getEpgurl());
            }
        }

        // EPG mode, offset and channel numbering all start at "0" for code-mode connections.
        connectionInfoModel.setEpg_mode("0");
        connectionInfoModel.setEpg_offset("0");
        connectionInfoModel.setGroup_channel_numbering("0");
        // Starts offline, so goNext with ischecklive true routes a new model by its last-login
        // flag.
        connectionInfoModel.setOnline(false);
        connectionInfoModel.setExpire_date(expireDate);
        connectionInfoModel.setResolvebeforedomain(orgurl);
        connectionInfoModel.setIscodemode("true");

        // The token stored here is what handleConnectionList and ConnectionLoadTask later match
        // against; without one in the response, the trimmed typed code is stored instead.
        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getToken() != null) {
            connectionInfoModel.setCodemodetoken(modelServerinfo.getUserInfo().getToken());
        } else {
            connectionInfoModel.setCodemodetoken(editRemoteCode.getText().toString().trim());
        }

        connectionInfoModel.setIs_main_profile(true);
        // Serializes the fragment's modelServerinfo field rather than the parameter; every shown
        // caller passes that same field.
        connectionInfoModel.setCodelogindata(new Gson().toJson(this.modelServerinfo));
        connectionInfoModel.setXstreamTimeZone(timezone);
        // Saved before returning; callers then set its uid from insertConnectionSimple.
        PlaylistRepository.initInstance(activity).saveConnectionModel(connectionInfoModel);
        return connectionInfoModel;
    }


    @SuppressLint("StaticFieldLeak")
    public void handleConnectionList(final String base_url, final String activation_code) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                List<ConnectionInfoModel> mConnectionsList = PlaylistRepository.initInstance(activity).getConnectionList();
                ModelServerinfo modelServerinfo;

                // Takes the first connection that is marked last login and whose stored login data
                // has a token equal to activation_code ignoring case, and returns at once. A token
                // match that is not the last login is skipped and the scan continues.
                if (mConnectionsList != null && !mConnectionsList.isEmpty()) {
                    for (int i = 0; i < mConnectionsList.size(); i++) {
                        ConnectionInfoModel model = mConnectionsList.get(i);
                        Log.e(TAG, "HandleConnectionList doInBackground: model:-->" + model.toString() + "\n");

                        if (model.getType() != null) {
                            Log.e(TAG, "HandleConnectionList doInBackground: -----------------------1");
                            // Playlist entries need stored login data. In the else-if below, &&
                            // binds tighter than ||, so it skips any type other than "portal" or
                            // "onestream", and those types without login data; "PORTAL" with data
                            // is checked like "portal".
                            if (model.getType().equalsIgnoreCase("playlist") && model.getCodelogindata() != null) {
                                Log.e(TAG, "HandleConnectionList : -----------------------2");
                                modelServerinfo = new Gson().fromJson(model.getCodelogindata(), ModelServerinfo.class);

                                if (modelServerinfo != null && modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getToken() != null && modelServerinfo.getUserInfo().getToken().equalsIgnoreCase(activation_code)) {
                                    Log.e(TAG, "HandleConnectionList doInBackground: -----------------------3");
                                    if (model.isLast_login()) {
                                        Log.e(TAG, "HandleConnectionList doInBackground: -----------------------4");
                                        // online when live data was updated within the last 12 hours
                                        model.setOnline(model.getLast_live_updated_time() != -1 && System.currentTimeMillis() - model.getLast_live_updated_time() < 43200000L);
                                        selectedConnectionInfoModel = model;
                                        return null;
                                    } else {
                                        Log.e(TAG, "HandleConnectionList doInBackground: -----------------------5");
                                    }
                                } else {
                                    Log.e(TAG, "HandleConnectionList doInBackground: -----------------------6");
                                }

                            } else if (!model.getType().equalsIgnoreCase("portal") && !model.getType().equalsIgnoreCase("onestream") || model.getCodelogindata() == null) {
                                Log.e(TAG, "HandleConnectionList doInBackground: -----------------------7.1.1");
                            } else {
                                Log.e(TAG, "HandleConnectionList doInBackground: -----------------------7");
                                modelServerinfo = new Gson().fromJson(model.getCodelogindata(), ModelServerinfo.class);
                                if (modelServerinfo != null && modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getToken() != null && modelServerinfo.getUserInfo().getToken().equalsIgnoreCase(activation_code)) {
                                    Log.e(TAG, "HandleConnectionList : -----------------------7.1");
                                    if (model.isLast_login()) {
                                        Log.e(TAG, "HandleConnectionList doInBackground: -----------------------7.2");
                                        // Same 12 hour rule: a last update 5 hours ago gives
                                        // 18000000 < 43200000 and counts as online, while -1 means
                                        // never updated and is always offline.
                                        model.setOnline(model.getLast_live_updated_time() != -1 && System.currentTimeMillis() - model.getLast_live_updated_time() < 43200000L);
                                        selectedConnectionInfoModel = model;
                                        return null;
                                    } else {
                                        Log.e(TAG, "HandleConnectionList doInBackground: -----------------------7.3");
                                    }
                                } else {
                                    Log.e(TAG, "HandleConnectionList doInBackground: -----------------------7.4");
                                }
                            }
                        } else {
                            Log.e(TAG, "HandleConnectionList doInBackground: -----------------------8");
                        }
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                // The match only decides whether gotoNext reuses a connection or builds one; the
                // request itself is the same.
                new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, onlinelogin, null, loginCallback).execute2();

            }
        }.execute2();
    }

    /**
     * Raw body of the last login response, kept alongside the parsed modelServerinfo.
     */
    private String responseJson = "";
    /**
     * One callback instance serves the click path and ConnectionLoadTask, so success and
     * errorMessage persist across attempts. onResponse assigns success on every path, and
     * onSuccess clears errorMessage once it has been shown.
     */
    ApiCallback loginCallback = new ApiCallback() {
        private boolean success = false;
        private String errorMessage = null;

        @Override
        public void onStart() {
            // The trimmed code is recorded as pending before the request; onError, a failed
            // onSuccess and a null modelServerinfo in gotoNext all reset it to "".
            MyApplication.getInstance().getPrefManager().setPendingCode(editRemoteCode.getText().toString().trim());
            btnLogin.setVisibility(View.GONE);
            progress_login.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStream(@Nullable InputStream stream) {

        }

        @Override
        public void onResponse(String data) {
            try {
                if (data != null) {
                    responseJson = data;
                    ModelServerinfo modelServerinfo = new Gson().fromJson(data, ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        // exp_date is parsed as a long. A non-numeric value throws
                        // NumberFormatException, which the outer catch turns into the
                        // unknown-error message.
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            expireDate = Long.parseLong(modelServerinfo.getUserInfo().getExpDate());
                        }
                        Log.e(TAG, "parseJson: expire_date :" + expireDate);
                        // Stored before the status check, so even an inactive response replaces
                        // modelServerinfo.
                        setModelServerinfo(modelServerinfo);
                        // Needs both the top-level status "success" and the user status "Active".
                        // A null status throws, and the catch turns that into the unknown-error
                        // path.
                        if (modelServerinfo.getStatus().equalsIgnoreCase("success") && modelServerinfo.getUserInfo().getStatus().equalsIgnoreCase("Active")) {
                            success = true;

                            // Without a server or live TV entry both flags are false, which sends
                            // gotoNext to its generic branch.
                            if (modelServerinfo.getServerInfo() != null && modelServerinfo.getServerInfo().getLivetv() != null) {
                                Log.e(TAG, "parseJson: modelServerinfo:" + modelServerinfo);
                                liveXtream = isXtreamLive(modelServerinfo);
                                liveM3u = isM3uLive(modelServerinfo);
                            } else {
                                liveM3u = false;
                                liveXtream = false;
                                Log.e(TAG, "parseJson: live tv not found or null ");
                            }
                        } else {
                            errorMessage = activity.getString(R.string.str_error_account_no_longer_active);
                            success = false;
                        }
                    } else {
                        errorMessage = activity.getString(R.string.str_error_unknown);
                        success = false;
                    }
                } else {
                    errorMessage = activity.getString(R.string.str_error_unknown);
                    success = false;
                }


            } catch (Exception e) {
                success = false;
                errorMessage = activity.getString(R.string.str_error_unknown);
                e.printStackTrace();
            }

        }


        @Override
        public RequestBody getRequestBody() {
            // Multipart form with a single "code" part taken from activation_code at the moment
            // the request is built.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)

                    .addFormDataPart("code", activation_code)
                    .build();

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String error, int code) {
            // A transport failure clears the pending code, brings the form back, empties the code
            // box and shows the error text from the request task.
            MyApplication.getInstance().getPrefManager().setPendingCode("");
            showContent(true);
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            editRemoteCode.setText("");
            btnLogin.setVisibility(View.VISIBLE);
            progress_login.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess() {
            // Proceeds only when onResponse set success and left no message. The button is
            // restored, but showContent(false) keeps the main spinner up while gotoNext works.
            if (success && errorMessage == null) {
                showContent(false);
                btnLogin.setVisibility(View.VISIBLE);
                progress_login.setVisibility(View.GONE);
                errorMessage = null;
                loginMode.trackLogin("CodeMode");
                gotoNext();
            } else {
                // Failure keeps the typed code but clears the pending one, and shows the stored
                // message or a plain "Failed" when none was set.
                MyApplication.getInstance().getPrefManager().setPendingCode("");
                showContent(true);
                btnLogin.setVisibility(View.VISIBLE);
                progress_login.setVisibility(View.GONE);
                if (errorMessage != null) {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                    errorMessage = null;
                } else {
                    Toast.makeText(activity, "Failed", Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    /**
     * Mirror of the remember row's selection. bindViews overwrites this initial true before any
     * click.
     */
    private boolean rememberChecked = true;

    @SuppressLint("StaticFieldLeak")
    private void gotoNext() {
        // Keeps the code as remembered only when the remember row is selected; otherwise the
        // remembered code is cleared.
        if (sf_linear.isSelected()) {
            MyApplication.getInstance().getPrefManager().setRememberedCode(editRemoteCode.getText().toString().trim());
        } else {
            MyApplication.getInstance().getPrefManager().setRememberedCode("");
        }

        // The saved code, which bindViews uses to prefill the box, is overwritten only with a
        // non-empty value.
        if (!TextUtils.isEmpty(editRemoteCode.getText().toString().trim())) {
            MyApplication.getInstance().getPrefManager().setSavedCode(editRemoteCode.getText().toString().trim());
        }
        if (modelServerinfo != null) {
            if (liveXtream) {
                // Xtream branch: follows redirects on the live URL plus "/player_api.php", then
                // posts the live TV credentials there with a callback that creates or updates the
                // connection.
                new BackgroundTask<Void, Void>() {
                    // connection keeps the live URL exactly as given and is later stored as the
                    // pre-redirect URL; apiUrl gets "/player_api.php" appended before redirects
                    // are followed.
                    String connection = modelServerinfo.getServerInfo().getLivetv().getUrl();
                    String apiUrl = modelServerinfo.getServerInfo().getLivetv().getUrl() + "/player_api.php";

                    @Override
                    public void onStart2() {
                        super.onStart2();
                        // Copied in onStart2 so both fields are set before createLoginCallback's
                        // getRequestBody reads them.
                        username = modelServerinfo.getServerInfo().getLivetv().getUsername();
                        password = modelServerinfo.getServerInfo().getLivetv().getPassowrd();
                    }

                    @Override
                    public Void process(Void... voids) {
                        try {
                            apiUrl = LiveClassicFragment.resolveRedirects(new URL(apiUrl)).toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On any failure apiUrl falls back to the bare live URL, and onResult
                            // appends the path again.
                            apiUrl = connection;
                        }
                        return null;
                    }

                    @Override
                    public void onResult(Void aVoid) {
                        super.onResult(aVoid);
                        String apiUrll;
                        // For a live URL U redirected to V/player_api.php, apiUrll stays that full
                        // URL and apiUrl becomes V. If resolving failed, apiUrl is U and apiUrll
                        // becomes U/player_api.php. Either way apiUrl ends up as the base without
                        // the path.
                        if (apiUrl.contains("/player_api.php")) {
                            apiUrll = apiUrl;
                            apiUrl = apiUrll.replace("/player_api.php", "");
                        } else {
                            apiUrll = apiUrl + "/player_api.php";
                        }
                        UtilMethods.logDebug("ActivationLoginFragment_auth1234_", apiUrll);
                        // The base becomes the stored domain and the original live URL the
                        // pre-redirect value.
                        new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, apiUrll, null, createLoginCallback(apiUrl, connection)).execute2();
                    }
                }.execute2();
            } else if (liveM3u) {
                // M3U branch: reuses the match from handleConnectionList when there is one.
                // Otherwise it builds a connection from the M3U URL, inserts it, links a new
                // XstreamUserInfoModel by the returned id and sets that id as the uid.
                Log.e(TAG, "gotonext: live tv xtream expire or not active livem3u is active");
                //opendashboard m3uUrl->onlineLogin m3u name-app name

                new BackgroundTask<Void, Void>() {
                    // Captured when the task object is created, before process runs.
                    ConnectionInfoModel connection = selectedConnectionInfoModel;

                    @Override
                    public Void process(Void... voids) {
                        XstreamUserInfoModel xstreamUserInfoModel = new XstreamUserInfoModel();

                        onlinelogin = modelServerinfo.getServerInfo().getLivetv().getM3url();

                        if (connection == null) {
                            connection = createPlaylistModel(onlinelogin, onlinelogin, modelServerinfo);

                            long l = PlaylistRepository.initInstance(activity).insertConnectionSimple(activity.getString(R.string.app_name), onlinelogin);
                            xstreamUserInfoModel.setConnection_id(l);
                            PlaylistRepository.initInstance(activity).saveXstreamUser(xstreamUserInfoModel);
                            connection.setUid(l);
                        }

                        return null;
                    }

                    @Override
                    public void onResult(Void result) {
                        super.onResult(result);
                        // With ischecklive true, a reused offline model that was the last login
                        // opens the dashboard, and other offline models are refetched.
                        goNext(connection, true);
                    }
                }.execute2();

            } else {
                Log.e(TAG, "gotonext: xtream and m3u not active  ");
                // Generic branch for responses with neither Xtream nor M3U live TV: it reuses a
                // saved match or creates a connection from the live URL, or from an empty URL when
                // there is none.
                new BackgroundTask<Void, Void>() {
                    ConnectionInfoModel connection;

                    @Override
                    public Void process(Void... voids) {
                        // A saved match needs no new record; onResult passes it on unchanged.
                        if (selectedConnectionInfoModel != null) {
                            return null;
                        }
                        try {
                            XstreamUserInfoModel xstreamUserInfoModel = new XstreamUserInfoModel();
                            // With a live URL the connection points there. Without one it is
                            // created with an empty URL, so a successful login still yields a
                            // connection.
                            if (modelServerinfo.getServerInfo() != null && modelServerinfo.getServerInfo().getLivetv() != null && modelServerinfo.getServerInfo().getLivetv().getUrl() != null) {

                                onlinelogin = modelServerinfo.getServerInfo().getLivetv().getUrl();
                                connection = createPlaylistModel(onlinelogin, onlinelogin, modelServerinfo);
                                long l = PlaylistRepository.initInstance(activity).insertConnectionSimple(activity.getString(R.string.app_name), onlinelogin);
                                xstreamUserInfoModel.setConnection_id(l);
                                PlaylistRepository.initInstance(activity).saveXstreamUser(xstreamUserInfoModel);
                                connection.setUid(l);

                            } else {
                                Log.e(TAG, "doInBackground: else getServerInfo is null or getLivetv is null or getLivetv url is null ");
                                onlinelogin = "";
                                connection = createPlaylistModel(onlinelogin, onlinelogin, modelServerinfo);

                                long l = PlaylistRepository.initInstance(activity).insertConnectionSimple(activity.getString(R.string.app_name), onlinelogin);
                                xstreamUserInfoModel.setConnection_id(l);
                                PlaylistRepository.initInstance(activity).saveXstreamUser(xstreamUserInfoModel);
                                connection.setUid(l);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    public void onResult(Void result) {
                        super.onResult(result);
                        // process creates and inserts a connection only without an earlier match,
                        // which takes precedence here. If process threw before assigning, connection is
                        // null and goNext only logs.
                        if (selectedConnectionInfoModel == null) {
                            selectedConnectionInfoModel = connection;
                        }
                        // false skips the online check, so goNext opens the sub-profile screen or
                        // the dashboard directly.
                        goNext(selectedConnectionInfoModel, false);
                    }
                }.execute2();
            }
        } else {
            // No parsed response is available: the pending code is cleared, the form comes back
            // and the code box is emptied.
            MyApplication.getInstance().getPrefManager().setPendingCode("");
            showContent(true);
            Toast.makeText(activity, "Something Went wrong", Toast.LENGTH_LONG).show();
            editRemoteCode.setText("");
            btnLogin.setVisibility(View.VISIBLE);
            progress_login.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for the second, Xtream-style request. portal_url is the resolved base without the
     * path and orgurl the URL before redirects; both go into the connection that is created or
     * updated when the reply's user status is "Active".
     */
    private ApiCallback createLoginCallback(String portal_url, String orgurl) {
        return new ApiCallback() {

            // Per-call state: json_error stays null on success and on a null body, and onSuccess
            // uses it to choose between goNext and an error toast.
            String json_error = null;
            String userStatus = null;
            boolean isActiveUser = false;

            @Override
            public void onStart() {
                btnLogin.setVisibility(View.GONE);
                progress_login.setVisibility(View.VISIBLE);
                progress_login.requestFocus();
            }


            @Override
            public void onStream(@Nullable InputStream stream) {

            }


            @Override
            public void onResponse(String data) {

                // A null body sets nothing, so onSuccess still calls goNext with whatever
                // selectedConnectionInfoModel holds; goNext only logs when that is null.
                if (data != null) {
                    try {
                        JSONObject object = new JSONObject(data);
                        if (object.has("user_info")) {
                            JSONObject user_info_obj = object.getJSONObject("user_info");
                            if (user_info_obj.has("status")) {
                                XstreamUserInfoModel xstreamUserInfoModel = new XstreamUserInfoModel();
                                if (user_info_obj.has("username")) {
                                    xstreamUserInfoModel.setUser_name(user_info_obj.getString("username"));
                                }
                                // status is read only when it is a JSON string; a numeric status
                                // leaves userStatus null, which fails the "Active" test below.
                                if (user_info_obj.has("status") && (user_info_obj.get("status") instanceof String)) {
                                    userStatus = user_info_obj.getString("status");
                                    xstreamUserInfoModel.setAccount_status(user_info_obj.getString("status"));
                                }
                                if (user_info_obj.has("exp_date") && (user_info_obj.get("exp_date") instanceof String)) {
                                    xstreamUserInfoModel.setExpiry_date(user_info_obj.getString("exp_date"));
                                }

                                if (user_info_obj.has("is_trial")) {
                                    // Only the string "0" maps to "No"; any other value, such as
                                    // "1", is stored as "Yes".
                                    String condition = user_info_obj.getString("is_trial");
                                    if (condition != null && condition.equalsIgnoreCase("0")) {
                                        xstreamUserInfoModel.setIs_trial("No");
                                    } else {
                                        xstreamUserInfoModel.setIs_trial("Yes");
                                    }
                                }
                                if (user_info_obj.has("active_cons")) {
                                    xstreamUserInfoModel.setActive_connection(user_info_obj.getString("active_cons"));
                                }
                                if (user_info_obj.has("created_at")) {
                                    xstreamUserInfoModel.setCreated_at(user_info_obj.getString("created_at"));
                                }
                                if (user_info_obj.has("max_connections")) {
                                    xstreamUserInfoModel.setMax_connection(user_info_obj.getString("max_connections"));
                                }
                                if (user_info_obj.has("allowed_output_formats") && (user_info_obj.get("allowed_output_formats") instanceof JSONArray)) {
                                    List<String> list = new ArrayList<>();
                                    JSONArray allowed_output_formats_array = user_info_obj.getJSONArray("allowed_output_formats");
                                    for (int i = 0; i < allowed_output_formats_array.length(); i++) {
                                        String string = String.valueOf(allowed_output_formats_array.get(i));
                                        if (!string.equalsIgnoreCase("rtmp")) {
                                            list.add(string);
                                        }
                                    }

                                }

                                if (object.has("server_info")) {
                                    JSONObject jsonObjectserver_info = object.getJSONObject("server_info");
                                    // The timezone goes into the shared field as well as the user
                                    // model, because createPlaylistModel, called later in this
                                    // method, copies the field into the new connection.
                                    if (jsonObjectserver_info.has("timezone")) {
                                        timezone = jsonObjectserver_info.getString("timezone");
                                        xstreamUserInfoModel.setTimezone(jsonObjectserver_info.getString("timezone"));
                                    }
                                    if (jsonObjectserver_info.has("url")) {
                                        xstreamUserInfoModel.setUrl(jsonObjectserver_info.getString("url"));
                                    }
                                    if (jsonObjectserver_info.has("port")) {
                                        xstreamUserInfoModel.setPort(jsonObjectserver_info.getString("port"));
                                    }
                                    if (jsonObjectserver_info.has("https_port")) {
                                        xstreamUserInfoModel.setHttps_port(jsonObjectserver_info.getString("https_port"));
                                    }
                                    if (jsonObjectserver_info.has("server_protocol")) {
                                        xstreamUserInfoModel.setServer_protocol(jsonObjectserver_info.getString("server_protocol"));
                                    }
                                    if (jsonObjectserver_info.has("rtmp_port")) {
                                        xstreamUserInfoModel.setRtmp_port(jsonObjectserver_info.getString("rtmp_port"));
                                    }
                                    if (jsonObjectserver_info.has("timestamp_now")) {
                                        xstreamUserInfoModel.setTimestamp_now(jsonObjectserver_info.getString("timestamp_now"));
                                    }
                                    if (jsonObjectserver_info.has("time_now")) {
                                        xstreamUserInfoModel.setTime_now(jsonObjectserver_info.getString("time_now"));
                                    }
                                }
                                // Compared ignoring case, so "active" also passes; any other
                                // status ends in the account-inactive message.
                                if ("Active".equalsIgnoreCase(userStatus)) {

                                    UtilMethods.logDebug(TAG + "portal_url", String.valueOf(portal_url));
                                    isActiveUser = true;
                                    // With no earlier match a connection is created; with one, the
                                    // existing record is updated in place and keeps its uid.
                                    if (selectedConnectionInfoModel == null) {
                                        Log.e(TAG, "parseJson: connectionInfoModel is   null ");
                                        // createPlaylistModel saves the model and picks up the
                                        // timezone parsed above. insertConnectionSimple then
                                        // returns the id that links the user record and becomes
                                        // the model's uid.
                                        ConnectionInfoModel model = createPlaylistModel(portal_url, orgurl, modelServerinfo);
                                        //Saving connection--->
                                        long l = PlaylistRepository.initInstance(activity).insertConnectionSimple(activity.getString(R.string.app_name), portal_url);
                                        xstreamUserInfoModel.setConnection_id(l);
                                        PlaylistRepository.initInstance(activity).saveXstreamUser(xstreamUserInfoModel);
                                        model.setUid(l);
                                        if (selectedConnectionInfoModel == null) {
                                            selectedConnectionInfoModel = model;
                                        }
                                    } else {
                                        Log.e(TAG, "parseJson: connectionInfoModel is not null ");
                                        // The stored domain, pre-redirect URL, login data and
                                        // credentials are replaced with this login's values before
                                        // the full record is rewritten.
                                        selectedConnectionInfoModel.setDomain_url(UtilMethods.toDomain(portal_url));
                                        selectedConnectionInfoModel.setResolvebeforedomain(orgurl);

                                        selectedConnectionInfoModel.setCodelogindata(new Gson().toJson(modelServerinfo));
                                        selectedConnectionInfoModel.setUsername(modelServerinfo.getUserInfo().getUsername());
                                        selectedConnectionInfoModel.setPassword(modelServerinfo.getUserInfo().getPassword());

                                        PlaylistRepository.initInstance(activity).updateConnectionFull(selectedConnectionInfoModel);
                                    }

                                } else {
                                    // A user_info with any status other than "Active" yields the
                                    // account-inactive message and no connection changes.
                                    isActiveUser = false;
                                    json_error = activity.getString(R.string.str_error_account_no_longer_active);
                                }
                            } else {
                                json_error = activity.getString(R.string.str_error_unknown);
                            }
                        } else {
                            json_error = activity.getString(R.string.str_error_unknown);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON, or a field of the wrong type read with a getter, ends
                        // here with the unknown-error message.
                        json_error = activity.getString(R.string.str_error_unknown);
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public RequestBody getRequestBody() {
                // Form parts come from the username and password fields that onStart2 filled from
                // the live TV entry.
                return new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("username", username)
                        .addFormDataPart("password", password)
                        .build();
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onError(String error, int code) {
                UtilMethods.logDebug(TAG + "onSuccess", "onError");
                UtilMethods.logDebug(TAG + "error", String.valueOf(error));
                // A transport failure restores both the form and the button and moves focus back
                // to the button.
                ll_main_data.setVisibility(View.VISIBLE);
                progress_main.setVisibility(View.GONE);


                btnLogin.setVisibility(View.VISIBLE);
                progress_login.setVisibility(View.GONE);
                btnLogin.requestFocus();
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess() {
                try {
                    if (selectedConnectionInfoModel != null) {
                        Log.e(TAG, "onSuccess: currentlySelectedConnectionModel:" + selectedConnectionInfoModel.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                UtilMethods.logDebug(TAG + "onSuccess", "onSuccess");
                UtilMethods.logDebug(TAG + "json_error", String.valueOf(json_error));
                // With no error the login continues with ischecklive true, so an offline saved
                // match that is not the last login goes through a data fetch.
                if (json_error == null) {
                    UtilMethods.logDebug(TAG + "currentlySelectedConnectionModel", String.valueOf(selectedConnectionInfoModel));
                    goNext(selectedConnectionInfoModel, true);
                } else {
                    ll_main_data.setVisibility(View.VISIBLE);
                    progress_main.setVisibility(View.GONE);
                    btnLogin.setVisibility(View.VISIBLE);
                    progress_login.setVisibility(View.GONE);
                    btnLogin.requestFocus();
                    Toast.makeText(activity, json_error, Toast.LENGTH_LONG).show();
                    // Reset so the message is not shown again if this callback is reused.
                    json_error = null;
                }
            }
        };
    }

    /**
     * true shows the form and hides the full-screen spinner; false does the opposite.
     */
    private void showContent(boolean visible) {
        ll_main_data.setVisibility(visible ? View.VISIBLE : View.GONE);
        progress_main.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }

    private void setModelServerinfo(ModelServerinfo modelServerinfo) {
        this.modelServerinfo = modelServerinfo;
    }

    @SuppressLint("StaticFieldLeak")
    private class ConnectionLoadTask extends BackgroundTask<Void, Void> {
        ConnectionInfoModel connection = null;

        @Override
        public void onStart2() {
            super.onStart2();

            String savedToken = MyApplication.getInstance().getPrefManager().getCodeModeToken();
            Log.e(TAG, "onPreExecute:getcodemodecodeinprefforreuselogin--> " + (savedToken != null && !savedToken.isEmpty()));

            // Hides the form behind the spinner until onResult decides whether to log in or show
            // it again.
            showContent(false);
        }


        @Override
        public Void process(Void... voids) {
            List<ConnectionInfoModel> mConnectionsList = PlaylistRepository.initInstance(activity).getConnectionList();
            UtilMethods.logDebug(TAG + "mConnectionsList", String.valueOf(mConnectionsList));
            if (mConnectionsList != null && mConnectionsList.size() > 0) {
                // Only the first connection with the saved token is examined; the checks below
                // decide whether it becomes the selected model.
                connection = findConnectionByToken(mConnectionsList);

                if (connection != null && connection.getType() != null) {
                    ModelServerinfo modelServerinfo;

                    // As in handleConnectionList, playlist entries need login data, and the
                    // else-if below only goes on for "portal" or "onestream" entries that carry
                    // login data.
                    if (connection.getType().equalsIgnoreCase("playlist") && connection.getCodelogindata() != null) {
                        modelServerinfo = new Gson().fromJson(connection.getCodelogindata(), ModelServerinfo.class);
                        if (modelServerinfo != null && modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getToken() != null && modelServerinfo.getUserInfo().getToken().equalsIgnoreCase(MyApplication.getInstance().getPrefManager().getCodeModeToken())) {
                            Log.e(TAG, "doInBackground: -----------------------3 model.isLast_login():" + connection.isLast_login());
                            if (connection.isLast_login()) {
                                Log.e(TAG, "doInBackground: -----------------------4");
                                // Last update 13 hours ago gives 46800000, not below 43200000, so
                                // the connection is offline and goNext may route it to a data
                                // fetch.
                                connection.setOnline(connection.getLast_live_updated_time() != -1 && System.currentTimeMillis() - connection.getLast_live_updated_time() < 43200000L);
                                selectedConnectionInfoModel = connection;
                            } else {
                                Log.e(TAG, "doInBackground: -----------------------5");
                            }
                        } else {
                            Log.e(TAG, "doInBackground: -----------------------6");
                        }
                    } else if (!connection.getType().equalsIgnoreCase("portal") && !connection.getType().equalsIgnoreCase("onestream") || connection.getCodelogindata() == null) {
                        Log.e(TAG, "doInBackground: -----------------------7.1.1");
                    } else {
                        modelServerinfo = new Gson().fromJson(connection.getCodelogindata(), ModelServerinfo.class);
                        if (modelServerinfo != null && modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getToken() != null && modelServerinfo.getUserInfo().getToken().equalsIgnoreCase(MyApplication.getInstance().getPrefManager().getCodeModeToken())) {
                            Log.e(TAG, "doInBackground: -----------------------7.1");

                            if (connection.isLast_login()) {
                                Log.e(TAG, "doInBackground: -----------------------7.2");
                                connection.setOnline(connection.getLast_live_updated_time() != -1 && System.currentTimeMillis() - connection.getLast_live_updated_time() < 43200000L);
                                selectedConnectionInfoModel = connection;
                            } else {
                                Log.e(TAG, "doInBackground: -----------------------7.3");
                            }
                        } else {
                            Log.e(TAG, "doInBackground: -----------------------7.4");
                        }
                    }
                }
                UtilMethods.logDebug(TAG + "size", String.valueOf(mConnectionsList.size()));
            }
            return null;
        }

        @Override
        public void onResult(Void aVoid) {
            super.onResult(aVoid);

            try {
                // An exception while logging, such as when no connection was found, is caught so
                // the branch below still runs.
                Log.e(TAG, "onPostExecute:model: " + (connection.getCodelogindata() != null));
                UtilMethods.logDebug(TAG + "model", String.valueOf(connection));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The connection is adopted here even if the token checks in process did not pass, as
            // long as findConnectionByToken returned it.
            if (connection != null) {
                selectedConnectionInfoModel = connection;
                if (remoteConfigmodel != null && remoteConfigmodel.getOnlineLogin() != null && !remoteConfigmodel.getOnlineLogin().equals("") && connection.getCodelogindata() != null) {
                    ModelServerinfo modelServerinfo = new Gson().fromJson(connection.getCodelogindata(), ModelServerinfo.class);
                    // The token in the stored login data becomes the code that getRequestBody
                    // sends.
                    activation_code = modelServerinfo.getUserInfo().getToken();
                    new BackgroundTask<Void, Void>() {
                        String content;

                        @Override
                        public Void process(Void... params) {
                            try {
                                // If fetching throws, content falls back to the configured URL,
                                // as in onClick.
                                content = LiveClassicFragment.resolveRedirects(new URL(remoteConfigmodel.getOnlineLogin())).toString();
                            } catch (final Exception e) {
                                e.printStackTrace();
                                content = remoteConfigmodel.getOnlineLogin();
                            }
                            return null;
                        }

                        @Override
                        public void onResult(@Nullable Void result) {
                            super.onResult(result);
                            // Posts to the resolved URL, or to the configured one when resolving
                            // failed, with the same callback as a manual login.
                            new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, content, null, loginCallback).execute2();
                        }
                    }.execute2();
                } else {
                    UtilMethods.logDebug(TAG + "return", "return");
                    // No usable online-login URL or login data, so the form is shown for manual
                    // entry.
                    showContent(true);
                }

            } else {
                UtilMethods.logDebug(TAG + "return", "return");
                showContent(true);
            }
        }


    }

    /**
     * Loads the remote config and logo, then starts ConnectionLoadTask when auto-login is on, or
     * when sub-profiles are enabled and login was not skipped. With no remote config nothing
     * happens and the form stays as inflated.
     */
    private void autoLogin() {
        remoteConfigmodel = MyApplication.getRemoteConfig();
        if (remoteConfigmodel != null) {
            CommonMethods.loadImage(activity, "app_logo", app_logo, R.drawable.logo_wide);
            Log.e(TAG, "bindData:getgetautologin: " + MyApplication.getInstance().getPrefManager().isAutoLogin());
            // Auto-login returns early so the sub-profile check below cannot start a second task.
            if (MyApplication.getInstance().getPrefManager().isAutoLogin()) {
                new ConnectionLoadTask().execute2();
                return;
            }

            if (CommonMethods.isSubProfileEnabled(remoteConfigmodel) && !MyApplication.getInstance().getPrefManager().isLoginSkipped()) {
                new ConnectionLoadTask().execute2();
            }
        }
    }

    /**
     * Returns the first connection whose codemodetoken equals the saved code-mode token ignoring
     * case, or null for a null or empty list or no match. A null saved token matches nothing,
     * since equalsIgnoreCase returns false for null.
     */
    private ConnectionInfoModel findConnectionByToken(List<ConnectionInfoModel> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        for (ConnectionInfoModel model : list) {
            if (model.getCodemodetoken() != null && model.getCodemodetoken().equalsIgnoreCase(MyApplication.getInstance().getPrefManager().getCodeModeToken())) {
                return model;
            }
        }

        return null;
    }

    /**
     * Handles the remote-config reload from the refresh button. It holds the fragment to update
     * and the button view to re-enable once the load ends.
     */
    public static class DnsRefreshCallback implements ApiCallback {
        public final ActivationLoginFragment fragment;
        public final View myView;
        public DnsRefreshCallback(final ActivationLoginFragment fragment,  final View myView) {
            this.fragment=fragment;
            this.myView=myView;
        }

        @Override
        public void onSuccess() {
             // Re-enables the button and restores full opacity before the config is saved and
             // reloaded.
             Toast.makeText(fragment.activity, "DNS Refreshed Successfully", Toast.LENGTH_SHORT).show();
            myView.setClickable(true);
            myView.setFocusable(true);
            myView.setAlpha(1f);
       // Saves fragment.remoteConfigmodel, which onResponse may have given a new DNS list, then
       // reloads the config through MyApplication and reruns autoLogin so a saved login can
       // proceed with it.
       MyApplication.getInstance().getPrefManager().saveRemoteJson(new Gson().toJson(fragment.remoteConfigmodel));
          fragment.remoteConfigmodel = MyApplication.getRemoteConfig();
           fragment.autoLogin();

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onResponse(@Nullable String body) {
            // Acts only when the fragment has a config and its enc_level is not -1; that level is
            // read from the config held before this refresh.
            if(fragment.remoteConfigmodel!=null) {
                long enc_ress = fragment.remoteConfigmodel.getEnc_level();

                if (body != null && !body.equalsIgnoreCase("") && (enc_ress != -1)) {
                    // The raw body is saved before decoding. For example, enc_level 2 decodes
                    // twice, and 0 leaves the body as it is.
                    SplashActivity.saveRemoteConfig(body, fragment.requireContext());
                    try {
                        // the body is Base64 encoded enc_ress times
                        String decodedBody= body;
                        for (long i = 0; i < enc_ress; i++) {
                            byte[] data = Base64.decode(decodedBody, Base64.DEFAULT);
                            decodedBody = new String(data, StandardCharsets.UTF_8);
                        }
                        body=decodedBody;

                        UtilMethods.logValue("config123_ssss", body);


                        JSONObject jsonObject = new JSONObject(body);

                        // Only an "app_dns" JSON array replaces the DNS list; when it is absent,
                        // the existing list is kept.
                        if (jsonObject.has("app_dns")&& jsonObject.get("app_dns") instanceof JSONArray){
                            JSONArray jsonArray = jsonObject.getJSONArray("app_dns");
                            ArrayList<DnsModel> dnsArray = new ArrayList<>();
                            if(jsonArray!= null){
                                for(int index = 0; index < jsonArray.length(); index++){
                                    JSONObject jsonObjecti = jsonArray.getJSONObject(index);

                                    // Entries without a "url" are skipped, and a missing
                                    // "dns_title" or "dns_id" becomes "".
                                    if (jsonObjecti.has("url")) {

                                        String dns_title;
                                        if (jsonObjecti.has("dns_title"))
                                            dns_title = jsonObjecti.getString("dns_title");
                                        else
                                            dns_title = "";

                                        dnsArray.add(new DnsModel.Builder()
                                                .withDnsTitle(dns_title)
                                                .withUrl(jsonObjecti.getString("url"))
                                                .withDnsID(jsonObjecti.has("dns_id") ? jsonObjecti.getString("dns_id"):"")
                                                .build());
                                    }

                                }
                            }
                            // The new list replaces the old one only after every entry has been
                            // parsed, so a parse error partway through leaves the old list in
                            // place.
                            fragment.remoteConfigmodel.setDnsArray(dnsArray);
                        }
                    } catch (Exception e) {
                        // Bad Base64, invalid JSON or a non-object entry ends here and leaves the
                        // config as it was.
                        e.printStackTrace();
                    }
                }

            }
        }

        @Override
        public void onStream(@Nullable InputStream stream) {

        }

        @Nullable
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Nullable
        @Override
        public RequestBody getRequestBody() {
            return null;
        }

        @Override
        public void onError(@Nullable String errorResult, int statusCode) {
            // The button is re-enabled and undimmed on failure too, so another refresh can be
            // tried.
            myView.setClickable(true);
            myView.setFocusable(true);
            myView.setAlpha(1f);
            Toast.makeText(fragment.activity, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
