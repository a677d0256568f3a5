/*
 * Drives login by activation code. The user's code, or a stored one when auto-login is on, is
 * appended to the remote config's API endpoint and fetched with a GET through ApiRequestTask and
 * loginCallback. The response is saved, Base64-decoded encryptionLevel times and parsed into
 * configModel, preferences and the playlist repository. onSuccess then calls proceedToNext, which
 * either repeats the request against a "universal" URL built from the device id, or saves the
 * config and downloads design images with AppDesignDownloadTask. When the last download finishes,
 * a one-second delay leads to goToNext, which relaunches CustomLoginActivity. Steps pass results
 * through shared fields (configModel, configLoaded, licenceExpired, serverMessage, appDesignMap,
 * completedDesignCount), not through return values.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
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
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.AppAnnouncementModel;
import com.zalnotec.androidx.videoplayer.models.AppDesignModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.RequestBody;
import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppConstants;
import app.common.Analytics2;
import app.common.AnalyticsTracker;
import app.common.RequestNames;

import player.RemoteConfigLoader;

import callbacks.ApiCallback;

import app.helper.CommonMethods;
import androidx.annotation.Nullable;

/**
 * Handles its own clicks only for the login button; the remember, change-login and DNS-refresh
 * controls get separate listeners in bindViews and bindRefreshButton. The host must be a
 * CustomLoginActivity, because onCreate casts getActivity() to that type and a different host
 * throws ClassCastException.
 */
public class CodeLoginFragment extends Fragment implements View.OnClickListener {
    /**
     * Used as the log tag and as the screen name passed to the analytics segment call in
     * onCreateView.
     */
    public static final String TAG = "CodeLoginFragment";
    /**
     * Bundle keys written by newInstance and read back in onCreate, so the two strings survive the
     * fragment being recreated by the framework.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Singleton tracker fetched in onCreate; loginCallback.onSuccess uses it to record a
     * "CodeLogin" event before moving on.
     */
    public AnalyticsTracker tracker;

    /**
     * Filled from the arguments bundle in onCreate; stays null when the fragment was created
     * without arguments.
     */
    public String mParam1;
    public String mParam2;
    public String statusText = "";
    public String previousText = "";
    public String previousMessage = "";
    /**
     * Prefilled in bindViews with the stored activation code and given focus; its text is checked
     * by validateCode and read as the code when the login button is pressed.
     */
    public EditText codeInput;
    public LinearLayout rememberLayout;
    public TextView changeLoginButton;
    public TextView rememberText;
    public TextView loginButton;
    public ProgressBar loginProgress;
    public ProgressBar mainProgress;
    public LinearLayout mainDataLayout;
    public AppCompatCheckBox rememberCheckBox;
    /**
     * Mirrors the selected state of rememberLayout. The remember text and the layout both flip it,
     * and bindViews sets it at start from whether a stored activation code exists.
     */
    public boolean rememberChecked = true;
    /**
     * onPause cancels this task if it is still running, so any task kept here must not outlive the
     * fragment's pause.
     */
    public AsyncTask<Void, Void, Integer> currentTask;
    /**
     * Host activity cast in onCreate; used as the Context for requests, toasts, the repository and
     * activity launches throughout.
     */
    public CustomLoginActivity activity;
    /**
     * Snapshot of the app-wide remote config that supplies the API endpoint for login and the main
     * config URL for DNS refresh. DnsRefreshCallback.onSuccess replaces it with a fresh
     * MyApplication.getRemoteConfig().
     */
    public RemoteConfigModel remoteConfig;
    public ImageView appLogo;
    /**
     * Plugin list JSON taken from the app-wide config in bindViews; parseConfig falls back to it
     * when the login response has no plugin_list or sends "#".
     */
    public String defaultPluginList = "";
    /**
     * Number of Base64 decode passes parseConfig applies to a login response; with 4, a body
     * encoded four times becomes JSON text after four passes. A value of -1 makes parseConfig skip
     * the response.
     */
    public long encryptionLevel = 4L;
    /**
     * Code sent with the latest login request. proceedToNext writes it to preferences, so a code
     * that was accepted becomes the stored code for the next auto-login.
     */
    public String activationCode;
    /**
     * Set on a background thread by loadConnections: true once any stored connection has a last
     * live update time other than -1. It stays false when the list is empty or null.
     */
    public boolean hasConnections;
    /**
     * The inner AppDesignDownloadTask declares its own errorMessage field, which hides this one
     * inside that class.
     */
    public String errorMessage = null;
    /**
     * Both are reset in loginCallback.onStart, set by parseConfig from the "licence" and "Msg"
     * keys, and read by proceedToNext to stop an expired login and show the server's message.
     */
    public boolean licenceExpired = false;
    public String serverMessage = "";

    /**
     * Endpoint and code joined with no separator: an endpoint "E/" and code "AB12" give "E/AB12".
     * Any slash has to be part of the endpoint itself.
     */
    public String loginUrl;
    /**
     * URL prefix taken from the response's app_mode_universal key; proceedToNext appends the
     * device id to it for the second request in universal mode.
     */
    public String appModeUniversal = "";
    /**
     * True only after the decoded response has been turned into a JSONObject.
     * loginCallback.onSuccess refuses the login while it is false.
     */
    public boolean configLoaded = false;
    /**
     * Assigned from MyApplication.getRemoteConfig() in bindViews. parseConfig writes onto this
     * object, and proceedToNext, buildAppDesignArray and goToNext read it.
     */
    public RemoteConfigModel configModel;
    /**
     * Insertion-ordered map from design type key to image URL, rebuilt by each buildAppDesignArray
     * call. Its size is the target that completedDesignCount must reach.
     */
    public LinkedHashMap<String, String> appDesignMap;
    /**
     * Count of AppDesignDownloadTask instances that have reached onPostExecute. It is reset to 0
     * before a batch starts and only touched on the main thread.
     */
    public int completedDesignCount = 0;
    /**
     * Rebuilt by each savePlugins call and then handed to a background task that replaces the
     * stored plugins.
     */
    public ArrayList<PluginsModel> pluginModels = new ArrayList<>();

    /**
     * The framework recreates fragments through this no-argument constructor and restores
     * newInstance's values from the arguments bundle instead.
     */
    public CodeLoginFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the arguments bundle rather than fields, so they survive recreation;
     * onCreate copies them back into mParam1 and mParam2.
     */
    public static CodeLoginFragment newInstance(String param1, String param2) {
        CodeLoginFragment fragment = new CodeLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = AnalyticsTracker.Companion.getInstance();
        // getActivity() is non-null during onCreate, so activity is set before onCreateView runs.
        activity = (CustomLoginActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Order matters here. bindViews sets configModel and defaultPluginList and binds appLogo.
     * refreshRemoteData then needs appLogo to show the logo. loadConnections starts background
     * work. Auto-login fires last, after the views it toggles exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_code_login, container, false);
        bindViews(view);
        refreshRemoteData();
        loadConnections();
        // Auto-login needs both the saved auto-login flag and a non-empty stored code. If either
        // is missing, only an error-level log line is written and the user logs in by hand.
        if (MyApplication.getInstance().getPrefManager().isAutoLogin() && !MyApplication.getInstance().getPrefManager().getActivationCode().isEmpty()) {

            activationCode = MyApplication.getInstance().getPrefManager().getActivationCode();
            // Auto-login is silently skipped when the remote config is missing or its endpoint is
            // null or empty. The manual path shows a toast in that case instead.
            if(remoteConfig!=null) {
                if(remoteConfig.getApp_api_endpoint()!=null && !remoteConfig.getApp_api_endpoint().equals("")) {
                    loginUrl = remoteConfig.getApp_api_endpoint()+activationCode;
                    // Same request shape as the manual login in onClick. The response reaches
                    // loginCallback, so a stored code goes through the same parse and
                    // proceedToNext path.
                    ApiRequestTask task = new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, loginUrl, null, loginCallback);
                    // The body is Base64 text that parseConfig decodes before any JSON parsing.
                    // Every request sent with loginCallback in this fragment sets this flag.
                    task.setSkipJsonCheck(true);
                    task.execute();
                }
            }

        } else {
            Log.e(TAG, "onCreateView: autologin false bcz code not found or auto login not saved");
        }
        Analytics2.getInstance().trackSegment("LOGIN ", TAG);
        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cancelling with interruption only affects a task kept in currentTask; design downloads
        // and API requests are not tracked here and continue after pause.
        if (currentTask != null && currentTask.getStatus() == AsyncTask.Status.RUNNING) {
            currentTask.cancel(true);
        }

    }

    /**
     * Must run before anything reads configModel or defaultPluginList.
     * MyApplication.getRemoteConfig() has to be non-null here, since its plugin list is read at
     * once.
     */
    private void bindViews(View v) {
        configModel = MyApplication.getRemoteConfig();
        defaultPluginList = configModel.getPluginlist();
        // The layout's et_activation_code view must be a TextInputEditText, otherwise this cast
        // throws ClassCastException.
        codeInput = (TextInputEditText) v.findViewById(R.id.et_activation_code);
        // Prefilling the stored code lets the user press login again without retyping; an empty
        // stored code leaves the field blank.
        codeInput.setText(MyApplication.getInstance().getPrefManager().getActivationCode());
        codeInput.requestFocus();
        rememberLayout = v.findViewById(R.id.sf_linear);
        changeLoginButton = v.findViewById(R.id.btnChangeLogin);
        rememberText = v.findViewById(R.id.txt_remember);
        loginButton = v.findViewById(R.id.btn_login);
        loginProgress = v.findViewById(R.id.progress_login);
        mainProgress = v.findViewById(R.id.progress_main);
        mainDataLayout = v.findViewById(R.id.ll_main_data);
        appLogo = v.findViewById(R.id.app_logo);
        RemoteConfigModel tempConfig = MyApplication.getRemoteConfig();

        // The legal text appears only when the config has a non-empty message and the device is
        // online; Html.fromHtml renders any markup in it.
        if (!Strings.isNullOrEmpty(tempConfig.getLegal_msg())) {
            if (UtilMethods.isNetworkConnected(activity)) {
                TextView txtLegal = v.findViewById(R.id.txtLegalMsg);
                txtLegal.setText(Html.fromHtml(tempConfig.getLegal_msg()));
            }
        }

        Log.e(TAG, "bindView: " + tempConfig.getMain_config_url());
        Log.e(TAG, "bindView: app_api_endpoint " + tempConfig.getApp_api_endpoint());

        // Routes the login button to this fragment's onClick, which is the only path that
        // validates user input.
        loginButton.setOnClickListener(this);
        // Does the same toggle as the rememberLayout listener below, so tapping either the label
        // or the row flips the checkbox state.
        rememberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rememberLayout.isSelected()) {
                    rememberLayout.setSelected(false);
                    rememberChecked = false;
                } else {
                    rememberLayout.setSelected(true);
                    rememberChecked = true;
                }
            }
        });

        // Change-login clears the logged-in, code-login, user name, password and auto-login
        // preferences, then restarts at SplashActivity. The stored activation code is left as it
        // is.
        changeLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics2.getInstance().trackFragmentClick(CodeLoginFragment.this, "change login");
                MyApplication.getInstance().getPrefManager().setLoggedIn(false, "codelogin frag btnChangeLogin" + ".setOnClickListene");
                MyApplication.getInstance().getPrefManager().setCodeLogin(false);
                MyApplication.getInstance().getPrefManager().setUserName("");
                MyApplication.getInstance().getPrefManager().setPassword("");
                MyApplication.getInstance().getPrefManager().setAutoLogin(false);

                // Starts SplashActivity with isPlayVideo set to false and finishes the host, so
                // the back button does not return to this login screen.
                activity.startActivity(new Intent(activity, SplashActivity.class).putExtra("isPlayVideo", false));
                activity.finish();
            }
        });

        rememberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rememberLayout.isSelected()) {
                    rememberLayout.setSelected(false);
                    rememberChecked = false;
                } else {
                    rememberLayout.setSelected(true);
                    rememberChecked = true;
                }
            }
        });

        // Starts with "remember" selected only when a stored code exists; an empty stored code
        // starts it unselected.
        if (MyApplication.getInstance().getPrefManager().getActivationCode().equals("")) {
            rememberLayout.setSelected(false);
            rememberChecked = false;
        } else {
            rememberLayout.setSelected(true);
            rememberChecked = true;
        }
        bindRefreshButton(v);
    }

    /**
     * The null guard covers a missing root view only. The layout must contain btnRefreshDns,
     * because a missing button makes the next line throw NullPointerException.
     */
    private void bindRefreshButton(View v) {
        if (v == null) return;
        View btnRefreshDns = v.findViewById(R.id.btnRefreshDns);
        // View.findViewById returns the view itself when its own id matches, so the listener lands
        // on btnRefreshDns. The lambda passes that button along so the handler can disable and
        // later re-enable it.
        btnRefreshDns.findViewById(R.id.btnRefreshDns).setOnClickListener(view -> onRefreshDnsClick(btnRefreshDns, view));
    }


    /**
     * Re-reads the app-wide config into remoteConfig and, when present, loads the "app_logo" image
     * into appLogo with the wide logo drawable as fallback. It is called from onCreateView and
     * again after a DNS refresh.
     */
    private void refreshRemoteData() {
        remoteConfig = MyApplication.getRemoteConfig();
        if (remoteConfig != null) {
            CommonMethods.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
            Log.e(TAG, "bindData:getgetautologin: " + MyApplication.getInstance().getPrefManager().getAutoLogin());
        }
    }

    @Override
    public void onClick(View view) {
        // Only the login button is routed here; other views have their own listeners.
        if (view.getId() == R.id.btn_login) {
            if (validateCode()) {
                Analytics2.getInstance().trackFragmentClick(CodeLoginFragment.this, "login with code");
                Analytics2.trackLoginEvent("Login With Code", activity);
                // The raw text is used without trimming; validateCode has already rejected any
                // space, so the code cannot have spaces at its ends.
                activationCode = codeInput.getText().toString();

                //api request
                try{
                    // The endpoint must be present and non-empty. Otherwise the user sees a
                    // generic toast and no request starts, so the button stays as it was.
                    if(remoteConfig!=null && remoteConfig.getApp_api_endpoint()!=null && !remoteConfig.getApp_api_endpoint().equals("")){
                        Log.e(TAG, "onClick: "+remoteConfig.getApp_api_endpoint() );
                        loginUrl = remoteConfig.getApp_api_endpoint()+activationCode;
                        ApiRequestTask task = new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, loginUrl, null, loginCallback);
                        task.setSkipJsonCheck(true);
                        task.execute();
                    }else {
                        Toast.makeText(activity, "Something Went Wrong, Please try after sometime", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }



            }
        }

    }

    /**
     * Returns false and sets an error on the field for two cases: empty text, with the enter-code
     * message, or text holding a space character, with the provider-code message. For example "AB
     * 12" fails and "AB12" passes. Only the plain space character is checked.
     */
    private boolean validateCode() {
        if (codeInput.getText().toString().length() <= 0) {
            codeInput.setError(activity.getString(R.string.str_enter_code));
            return false;
        } else if (codeInput.getText().toString().contains(" ")) {
            codeInput.setError(activity.getString(R.string.dialog_enter_provider_code));
            return false;
        } else {
            return true;
        }

    }

    /**
     * Shared by the login request and the universal-mode follow-up request. onStart resets the
     * licence state, onResponse fills configModel and configLoaded, and onSuccess relies on those
     * fields, so onResponse must have run for the same request before onSuccess decides.
     */
    public final ApiCallback loginCallback = new ApiCallback() {
        @Override
        public void onStart() {
            UtilMethods.log("config123_onPreExecute", "onPreExecute");
            // Clears the previous result so an earlier expired licence or server message cannot
            // affect this request.
            licenceExpired = false;
            serverMessage = "";
            // Swaps the login button for the progress bar; onSuccess on failure and onError swap
            // them back.
            loginButton.setVisibility(View.GONE);
            loginProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResponse(String response) {

            // Saves the raw, still-encoded body through SplashActivity before parsing.
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the response arrives.
            SplashActivity.saveRemoteConfig(response, requireContext());
            // Parsing fills configModel and sets configLoaded, licenceExpired and serverMessage,
            // which onSuccess and proceedToNext read next.
            parseConfig(response, encryptionLevel);
        }

        // Streaming is not used for this GET; the whole body arrives through onResponse.
        @Override
        public void onStream(@androidx.annotation.NonNull InputStream inputStream) {
        }

        @Override
        public void onSuccess() {
            UtilMethods.log("config123_model", String.valueOf(configModel));
            // A login counts as valid only when the decoded body parsed as a JSON object.
            // Otherwise the button comes back with an "Invalid Code or Expired" toast.
            if (configModel != null && configLoaded) {
                tracker.trackLogin("CodeLogin");
                // Continues the flow; a licence marked expired in the response is handled inside
                // proceedToNext, after the login event has been tracked.
                proceedToNext(configModel, 1);
            } else {
                loginProgress.setVisibility(View.GONE);
                loginButton.setVisibility(View.VISIBLE);
                Toast.makeText(activity, "Invalid Code or Expired", Toast.LENGTH_SHORT).show();

            }

        }

        // Restores the login button and shows the error text from the request task, so the user
        // can try again.
        @Override
        public void onError(String errorString, int errornumber) {
            loginProgress.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            Toast.makeText(activity, errorString, Toast.LENGTH_SHORT).show();
        }

        // A GET with no body and no extra headers.
        @Override
        public RequestBody getRequestBody() {
            return null;
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Marks the user logged in and stores the code before the licence check, so both are saved
     * even when the licence is expired. An expired licence clears the licence key, shows the
     * server message in a long toast and returns before any navigation.
     */
    private void proceedToNext(RemoteConfigModel remoteConfig, int goToNext) {
        MyApplication.getInstance().getPrefManager().setLoggedIn(true, "codelogin frag gotonextfun");
        MyApplication.getInstance().getPrefManager().setActivationCode(activationCode);
        if(licenceExpired){
            MyApplication.getInstance().getPrefManager().setLicenceKey(null);
            Toast.makeText(activity, serverMessage, Toast.LENGTH_LONG).show();
            return;
        }
        Log.e(TAG, "gotonextfun: " + "called.........1");
        // getApp_mode() must be non-null here; it comes from the response's app_mode key or from
        // the config's earlier value.
        String app_mode_universal = remoteConfig.getApp_mode();
        // "Universal", in any letter case, needs a second request. Any other mode saves the config
        // and moves on to the design images.
        if (app_mode_universal.equalsIgnoreCase("Universal")) {
            Log.e(TAG, "gotonextfun: " + "called.........2");
            String device_id = MyApplication.getInstance().getPrefManager().getDeviceId();
            // Without a stored device id, universal mode cannot build its URL and the flow stops
            // here with only a log line.
            if (device_id == null) {
                Log.e(TAG, "gotonextfun: " + "called.........3");
                return;
            } else {
                Log.e(TAG, "gotonextfun: " + "called.........4");
            }
            // Prefix from app_mode_universal plus device id: prefix "P/" and device "D1" give
            // "P/D1". The prefix stays empty if the response did not send one.
            String universalUrl = this.appModeUniversal + device_id;

            // Reuses loginCallback, so this response is parsed again and reaches proceedToNext
            // again. The flow moves past this branch only once a response sets app_mode to
            // something other than Universal.
            ApiRequestTask task = new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, universalUrl, null, loginCallback);
            task.setSkipJsonCheck(true);
            task.execute();

        } else {
            Log.e(TAG, "gotonextfun: " + "called.........5");
            UtilMethods.log(TAG + ": config123_getApp_mode", String.valueOf(remoteConfig.getApp_mode()));
            // Persists the updated config both as a model and as its Gson JSON, before image
            // downloads start.
            MyApplication.getInstance().getPrefManager().setRemoteConfigModel(remoteConfig);
            MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(remoteConfig));
            buildAppDesignArray();
        }
    }

    /**
     * With app_img on, collects each non-empty image URL under a fixed design key and starts one
     * download per key; the last task to finish triggers showDeviceLayout. With app_img off,
     * stored designs are cleared and showDeviceLayout runs at once. Example: a logo and a splash
     * URL give two keys, and the second finished task makes the count 2, equal to the map size.
     */
    private void buildAppDesignArray() {
        Log.e(TAG, "buildAppDesignArray: " + "called...........1");
        appDesignMap = Maps.newLinkedHashMap();

        UtilMethods.log("appdesign123_", String.valueOf(configModel.isApp_img()));
        if (configModel.isApp_img()) {
            Log.e(TAG, "buildAppDesignArray: " + "called...........2");
            if (!android.text.TextUtils.isEmpty(configModel.getApp_logo())) {
                appDesignMap.put("app_logo", configModel.getApp_logo());
            }
            if (!android.text.TextUtils.isEmpty(configModel.getApp_mobile_icon())) {
                appDesignMap.put("app_mobile_icon", configModel.getApp_mobile_icon());
            }
            if (!android.text.TextUtils.isEmpty(configModel.getApp_tv_banner())) {
                appDesignMap.put("app_tv_banner", configModel.getApp_tv_banner());
            }
            if (!android.text.TextUtils.isEmpty(configModel.getSplash_image())) {
                // The splash and back images are stored under "app_splash" and "app_back_image",
                // which differ from the config's field names; loadConnections reads "app_splash"
                // by this key.
                appDesignMap.put("app_splash", configModel.getSplash_image());
            }
            if (!android.text.TextUtils.isEmpty(configModel.getBack_image())) {
                appDesignMap.put("app_back_image", configModel.getBack_image());
            }

            // Must be reset before any task starts, because the count carries over from an earlier
            // login attempt and the completion check compares it with the new map size.
            completedDesignCount = 0;
            // Copies the keys into a list so each one can be passed both as the task's type and as
            // the lookup for its URL.
            ArrayList<String> keys = new ArrayList<>(appDesignMap.keySet());
            UtilMethods.log("appdesign123_keys.size", String.valueOf(keys.size()));
            for (int i = 0; i < keys.size(); i++) {
                // AsyncTask.execute uses a serial executor, so downloads run one after another,
                // and each onPostExecute runs on the main thread, where completedDesignCount is
                // incremented.
                new AppDesignDownloadTask(keys.get(i)).execute(appDesignMap.get(keys.get(i)));
            }
            // With app_img on but no usable URL, no task will ever call showDeviceLayout, so it is
            // called directly here.
            if (keys.isEmpty()) {
                showDeviceLayout(configModel.getPackage_name());
            }
        } else {
            Log.e(TAG, "buildAppDesignArray: " + "called...........3");
            UtilMethods.log("appdesign123_elseee", "elseee");
            // Clears stored design images in the background so images from an earlier config do
            // not stay in use.
            PlaylistRepository.initInstance(activity).clearAppDesignsAsync();
            showDeviceLayout(configModel.getPackage_name());

        }
    }

    /**
     * Waits 1000 ms on the Looper of the calling thread, then calls goToNext.
     */
    private void showDeviceLayout(String package_name) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "showDeviceLayoutDialog: " + "called.......4");
                goToNext();

            }
        }, 1000);
    }

    /**
     * Needs configModel to be non-null. It hides the progress bar, starts billing setup with the
     * licence key parsed from in_app_purchase, stores a fixed app name, saves preference state,
     * then relaunches CustomLoginActivity and finishes the current one.
     */
    @SuppressLint("StaticFieldLeak")
    private void goToNext() {

        Log.e(TAG, "gotoNext: " + "called.........2");
        if (configModel != null) {
            Log.e(TAG, "gotoNext: " + "called.........3:" + configModel.getApp_mode());
            loginProgress.setVisibility(View.GONE);

            // The licence key is null or an earlier value unless the response's
            // in_app_purchase.lic_key set it.
            app.helper.InAppPurchaseHelper.initBilling(activity, configModel.getSub_licence_key());

            MyApplication.getInstance().getPrefManager().setAppName("Demo Player");
            MyApplication.getInstance().getPrefManager().saveState();
            // Starts a new instance of the host activity class itself; the new instance reads the
            // state just saved.
            Intent goToDashboard = new Intent(activity, CustomLoginActivity.class);
            activity.startActivity(goToDashboard);
            activity.finish();
        } else {
            Log.e(TAG, "gotoNext: " + "called.........4" + "--> remote config is null");

        }
    }

    /**
     * Does nothing for a null body or a decode count of -1. Each key is optional, and a "#" value
     * generally means "keep the current value". Most keys write onto configModel. Some write to
     * preferences only when the user has not chosen yet (language, device type, P2P, stream
     * format, players). Plugins and private menus go to the repository. The first JSONException
     * stops parsing, but writes already made stay applied.
     */
    private void parseConfig(String jsonString, long decryptCount) {

        if (jsonString != null && decryptCount != -1) {

            try {
                String code = jsonString;
                // the config arrives base64-encoded decryptCount times
                for (int i = 0; i < decryptCount; i++) {
                    byte[] data = Base64.decode(code, Base64.DEFAULT);
                    // Each pass turns the decoded bytes back into a UTF-8 string for the next
                    // pass. A count of 0 leaves the body as it arrived.
                    code = new String(data, StandardCharsets.UTF_8);
                }
                UtilMethods.log("config123_ssss", String.valueOf(code.length()));

                // An empty decoded string leaves configLoaded false, so onSuccess reports an
                // invalid or expired code.
                if (!code.isEmpty()) {
                    // configLoaded turns true only if the text is a JSON object; a non-JSON body
                    // throws before the flag is set. Once true it stays true even if a later key
                    // throws.
                    configLoaded = false;
                    JSONObject config_obj = new JSONObject(code);
                    configLoaded = true;
                    // An exact "Expired" sets the flag. Any other value leaves it at the false set
                    // by onStart, and a missing key also clears it.
                    if (config_obj.has("licence")) {
                        if (config_obj.getString("licence").equals("Expired")) {
                            licenceExpired = true;
                        }
                    } else {
                        licenceExpired = false;
                    }
                    // Kept for proceedToNext, which shows it as a toast when the licence is
                    // expired.
                    if (config_obj.has("Msg")) {
                        serverMessage = config_obj.getString("Msg");
                    }

                    // Overwrites the mode that proceedToNext checks for "Universal"; without this
                    // key the config's earlier mode is used.
                    if (config_obj.has("app_mode")) {
                        configModel.setApp_mode(config_obj.getString("app_mode"));
                    }
                    if (config_obj.has("app_mode_universal")) {
                        appModeUniversal = config_obj.getString("app_mode_universal");
                    }

                    // The language block is read with getJSONObject, so a non-object value throws
                    // and ends parsing here.
                    if (config_obj.has("language")) {
                        JSONObject jsonObjectLanguage = config_obj.getJSONObject("language");
                        if (jsonObjectLanguage.has("defult_language")) {
                            String defaultLanguage = jsonObjectLanguage.getString("defult_language");

                            // The default language is applied only when it is not "#" or empty and
                            // the user has not chosen one. It is cut to its first two letters and
                            // lowercased, so "English" becomes "en". The host activity is then
                            // restarted while parsing continues.
                            if (!defaultLanguage.equals("#") && !defaultLanguage.equals("") && !MyApplication.getInstance().getPrefManager().isLanguageSet()) {
                                if (defaultLanguage.length() > 2) {
                                    defaultLanguage = defaultLanguage.substring(0, 2);
                                }
                                MyApplication.getInstance().getPrefManager().setLanguage(defaultLanguage.toLowerCase());
                                CommonMethods.restartActivity(activity);
                            }
                        }
                        if (jsonObjectLanguage.has("firstime_select_language")) {
                            boolean firstime_select_language = jsonObjectLanguage.getBoolean("firstime_select_language");
                            Log.e(TAG, "parseJson: " + "setShow_language_selection:" + firstime_select_language);
                            configModel.setShow_language_selection(firstime_select_language);
                        }

                    }
                    // These purchase values feed goToNext, which passes the licence key to billing
                    // setup; "#" leaves the product id and key unchanged.
                    if (config_obj.has("in_app_purchase")) {
                        JSONObject jsonObjectUpdate = config_obj.getJSONObject("in_app_purchase");
                        if (jsonObjectUpdate.has("in_app_purchase_id")) {
                            String product_id = jsonObjectUpdate.getString("in_app_purchase_id");
                            if (!product_id.equals("#"))
                                configModel.setSub_product_id(product_id);
                        }
                        if (jsonObjectUpdate.has("lic_key")) {
                            String active_key = jsonObjectUpdate.getString("lic_key");
                            if (!active_key.equals("#"))
                                configModel.setSub_licence_key(active_key);
                        }
                        if (jsonObjectUpdate.has("in_app_status")) {
                            // org.json getBoolean accepts a boolean or the strings "true"/"false"
                            // in any case; any other value throws JSONException and stops the rest
                            // of the parse.
                            boolean inAppStatus = jsonObjectUpdate.getBoolean("in_app_status");
                            configModel.setSub_in_app_status(inAppStatus);

                        }
                    }
                    // Ad unit ids are stored only when not "#"; ads_status is a boolean and is
                    // always applied when present.
                    if (config_obj.has("ads")) {
                        JSONObject jsonObjectAds = config_obj.getJSONObject("ads");
                        if (jsonObjectAds.has("ads_app_id")) {
                            String googleAppAdId = jsonObjectAds.getString("ads_app_id");
                            if (!googleAppAdId.equals("#"))
                                configModel.setGoogleAppAdId(googleAppAdId);
                        }
                        if (jsonObjectAds.has("ads_banner")) {
                            String googleBannerAdId = jsonObjectAds.getString("ads_banner");
                            if (!googleBannerAdId.equals("#"))
                                configModel.setGoogleBannerAdId(googleBannerAdId);
                        }
                        if (jsonObjectAds.has("ads_intrestial")) {
                            String googleInterstitialAdID = jsonObjectAds.getString("ads_intrestial");
                            if (!googleInterstitialAdID.equals("#"))
                                configModel.setGoogleInterstitialAdID(googleInterstitialAdID);
                        }
                        if (jsonObjectAds.has("ads_rewarded")) {
                            String googleRewardedAdId = jsonObjectAds.getString("ads_rewarded");
                            if (!googleRewardedAdId.equals("#"))
                                configModel.setGoogleRewardedAdId(googleRewardedAdId);
                        }
                        if (jsonObjectAds.has("ads_native")) {
                            String ads_native = jsonObjectAds.getString("ads_native");
                            if (!ads_native.equals("#"))
                                configModel.setAds_native(ads_native);
                        }
                        if (jsonObjectAds.has("ads_status")) {
                            boolean showAds = jsonObjectAds.getBoolean("ads_status");
                            configModel.setShowAds(showAds);
                        }
                    }
                    // org.json getString returns any value as text, so a JSON array under
                    // plugin_list arrives as its JSON text, which savePlugins parses again. "#" or
                    // a missing key falls back to the default list.
                    if (config_obj.has("plugin_list")) {
                        String pluginlistArray = config_obj.getString("plugin_list");
                        if (!pluginlistArray.equals("#"))
                            savePlugins(pluginlistArray);
                        else
                            savePlugins(defaultPluginList);
                    } else {
                        savePlugins(defaultPluginList);
                    }

                    // Application switches and URLs. Booleans are applied whenever present,
                    // strings only when not "#". A few keys also write straight to preferences.
                    if (config_obj.has("app_conf")) {
                        JSONObject jsonObjectAppConf = config_obj.getJSONObject("app_conf");
                        if (jsonObjectAppConf.has("allow_4k")) {
                            boolean is_4k_on = jsonObjectAppConf.getBoolean("allow_4k");
                            configModel.setIs_4k_on(is_4k_on);
                        }

                        if (jsonObjectAppConf.has("content_4k")) {
                            String private_4k_url = jsonObjectAppConf.getString("content_4k");
                            if (!private_4k_url.equals("#"))
                                configModel.setPrivate_4k_url(private_4k_url);
                        }

                        if (jsonObjectAppConf.has("domain_url")) {
                            String c_domain_url = jsonObjectAppConf.getString("domain_url");
                            if (!c_domain_url.equals("#"))
                                configModel.setDomain_url(c_domain_url);
                        }

                        if (jsonObjectAppConf.has("login_url")) {
                            jsonObjectAppConf.getString("login_url").equals("#");
                        }

                        if (jsonObjectAppConf.has("privacy_policy")) {
                            String web_privacy_policy = jsonObjectAppConf.getString("privacy_policy");
                            if (!web_privacy_policy.equals("#"))
                                configModel.setWeb_privacy_policy(web_privacy_policy);
                        }

                        if (jsonObjectAppConf.has("private_access")) {
                            boolean is_private_access_on = jsonObjectAppConf.getBoolean("private_access");
                            configModel.setIs_private_access_on(is_private_access_on);
                        }

                        if (jsonObjectAppConf.has("private_video_url")) {
                            String private_domain_url = jsonObjectAppConf.getString("private_video_url");
                            if (!private_domain_url.equals("#"))
                                configModel.setPrivate_domain_url(private_domain_url);
                        }

                        if (jsonObjectAppConf.has("startup_msg")) {
                            String startupMsg = jsonObjectAppConf.getString("startup_msg");
                            if (!startupMsg.equals("#"))
                                configModel.setStartupMsg(startupMsg);
                        }

                        if (jsonObjectAppConf.has("vpn")) {
                            boolean is_vpn_on = jsonObjectAppConf.getBoolean("vpn");
                            configModel.setIs_vpn_on(is_vpn_on);
                        }
                        if (jsonObjectAppConf.has("allow_cast")) {
                            boolean is_cast_on = jsonObjectAppConf.getBoolean("allow_cast");
                            configModel.setIs_cast_on(is_cast_on);
                        }
                        if (jsonObjectAppConf.has("remote_support")) {
                            boolean is_remote_support = jsonObjectAppConf.getBoolean("remote_support");
                            configModel.setIs_remote_support(is_remote_support);
                        }

                        if (jsonObjectAppConf.has("wifi_option")) {
                            boolean showWIFI = jsonObjectAppConf.getBoolean("wifi_option");
                            configModel.setShowWIFI(showWIFI);
                        }

                        if (jsonObjectAppConf.has("setting_option")) {
                            boolean showSettings = jsonObjectAppConf.getBoolean("setting_option");
                            configModel.setShowSettings(showSettings);
                        }
                        if (jsonObjectAppConf.has("manual_device_select")) {
                            boolean show_device_type = jsonObjectAppConf.getBoolean("manual_device_select");
                            configModel.setShow_device_type(show_device_type);
                        }
                        if (jsonObjectAppConf.has("app_external_plugin")) {
                            boolean app_external_plugin = jsonObjectAppConf.getBoolean("app_external_plugin");
                            configModel.setApp_external_plugin(app_external_plugin);
                        }
                        if (jsonObjectAppConf.has("startup_plugin_install")) {
                            boolean startup_plugin_install = jsonObjectAppConf.getBoolean("startup_plugin_install");
                            configModel.setStartup_plugin_install(startup_plugin_install);
                        }
                        // This setting goes to preferences instead of the model, so it takes
                        // effect without the model being saved.
                        if (jsonObjectAppConf.has("startup_auto_boot")) {
                            boolean startup_auto_boot = jsonObjectAppConf.getBoolean("startup_auto_boot");
                            Log.e("CodeLoginFragment", "parseJson: " + "startup_auto_boot:" + startup_auto_boot);
                            MyApplication.getInstance().getPrefManager().setStartupAutoBoot(startup_auto_boot);
                        }
                        if (jsonObjectAppConf.has("app_list_status")) {
                            boolean showAppList = jsonObjectAppConf.getBoolean("app_list_status");
                            configModel.setShowAppList(showAppList);
                        }
                        if (jsonObjectAppConf.has("private_menu")) {
                            boolean isPrivateMenuActive = jsonObjectAppConf.getBoolean("private_menu");
                            configModel.setPrivate_menu(isPrivateMenuActive);
                        }
                        if (jsonObjectAppConf.has("epg_timeshift")) {
                            boolean isCloudTimeShift = jsonObjectAppConf.getBoolean("epg_timeshift");
                            configModel.setCloudTimeShift(isCloudTimeShift);
                        }
                        if (jsonObjectAppConf.has("epg_catchup")) {
                            boolean isCloudCatchup = jsonObjectAppConf.getBoolean("epg_catchup");
                            configModel.setCloudcatchup(isCloudCatchup);
                        }
                        if (jsonObjectAppConf.has("dashbord_ticker")) {
                            boolean isdashbord_ticker = jsonObjectAppConf.getBoolean("dashbord_ticker");
                            configModel.setDashbord_ticker(isdashbord_ticker);
                        }
                        if (jsonObjectAppConf.has("login_ticker")) {
                            boolean islogin_ticker = jsonObjectAppConf.getBoolean("login_ticker");
                            configModel.setLogin_ticker(islogin_ticker);
                        }
                        if (jsonObjectAppConf.has("set_default_play")) {
                            boolean thisDefault_play = jsonObjectAppConf.getBoolean("set_default_play");
                            configModel.setDefault_play(thisDefault_play);
                        }
                        if (jsonObjectAppConf.has("set_recent_play")) {
                            boolean thisRecent_play = jsonObjectAppConf.getBoolean("set_recent_play");
                            configModel.setRecent_play(thisRecent_play);
                        }
                        if (jsonObjectAppConf.has("cloud_recent_fav_url")) {
                            String cloud_recent_fav_url = jsonObjectAppConf.getString("cloud_recent_fav_url");
                            if (!cloud_recent_fav_url.equals("#"))
                                configModel.setCloud_recent_fav_url(cloud_recent_fav_url);
                        }
                        if (jsonObjectAppConf.has("cloud_recent_fav")) {
                            String cloud_recent_fav = jsonObjectAppConf.getString("cloud_recent_fav");
                            if (!cloud_recent_fav.equals("#"))
                                configModel.setCloud_recent_fav(cloud_recent_fav);
                        }

                        // Boolean.parseBoolean gives true only for "true" in any case; any other
                        // non-"#" value stores false.
                        if (jsonObjectAppConf.has("remind_me")) {
                            String remind_me = jsonObjectAppConf.getString("remind_me");
                            if (!remind_me.equals("#"))
                                configModel.setRemind_me(Boolean.parseBoolean(remind_me));
                        }
                        if (jsonObjectAppConf.has("cloud_recording")) {
                            String cloud_recording = jsonObjectAppConf.getString("cloud_recording");
                            if (!cloud_recording.equals("#"))
                                configModel.setCloud_recording(Boolean.parseBoolean(cloud_recording));
                        }
                        if (jsonObjectAppConf.has("chat_url")) {
                            String cloud_recent_fav = jsonObjectAppConf.getString("chat_url");
                            Log.e(TAG, "parseJson: " + "chat_url:" + cloud_recent_fav);
                            if (!cloud_recent_fav.equals("#"))
                                configModel.setChat_url(cloud_recent_fav);
                        }
                        // The device type is applied only when "detect" reads "true" (a boolean
                        // true also reads as "true" through getString) and the user has not set a
                        // device type. "TV" in any case selects TV and anything else selects
                        // non-TV. A missing "device" key throws and ends parsing.
                        if (jsonObjectAppConf.has("default_device_select")) {
                            JSONObject jsonObjectDeviceTyoe = jsonObjectAppConf.getJSONObject("default_device_select");
                            if (jsonObjectDeviceTyoe.has("detect")) {
                                String detect = jsonObjectDeviceTyoe.getString("detect");
                                if (detect.equals("true")) {
                                    if (jsonObjectDeviceTyoe.getString("device").equalsIgnoreCase("TV")) {
                                        if (!MyApplication.getInstance().getPrefManager().isTvDeviceSet()) {
                                            MyApplication.getInstance().getPrefManager().setTvDevice(true);
                                            MyApplication.getInstance().getPrefManager().setDeviceSource("splash TV");
                                        }
                                    } else {
                                        if (!MyApplication.getInstance().getPrefManager().isTvDeviceSet()) {
                                            MyApplication.getInstance().getPrefManager().setTvDevice(false);
                                            MyApplication.getInstance().getPrefManager().setDeviceSource("splash !TV");
                                        }
                                    }
                                    UtilMethods.log("tv123_want_123", String.valueOf(MyApplication.getInstance().getPrefManager().getDeviceType()));
                                }
                            }
                        }
                        // The header key and value are stored separately, each only when not "#".
                        if (jsonObjectAppConf.has("header_key")) {
                            String header_key = jsonObjectAppConf.getString("header_key");
                            if (!header_key.equals("#"))
                                configModel.setOnlineHeaderKey(header_key);
                        }
                        if (jsonObjectAppConf.has("header_value")) {
                            String header_value = jsonObjectAppConf.getString("header_value");
                            if (!header_value.equals("#"))
                                configModel.setOnlineHeaderValue(header_value);
                        }

                        if (jsonObjectAppConf.has("channel_reporting")) {
                            String channel_reporting = jsonObjectAppConf.getString("channel_reporting");
                            if (!channel_reporting.equals("#"))
                                configModel.setChannel_reporting(channel_reporting);
                        }
                        if (jsonObjectAppConf.has("smtp_port")) {
                            String smtp_port = jsonObjectAppConf.getString("smtp_port");
                            if (!smtp_port.equals("#"))
                                configModel.setSmtp_port(smtp_port);
                        }
                        if (jsonObjectAppConf.has("reporting_api")) {
                            String reporting_api = jsonObjectAppConf.getString("reporting_api");
                            if (!reporting_api.equals("#"))
                                configModel.setReport_api(reporting_api);

                        }
                        if (jsonObjectAppConf.has("smtp_username")) {
                            String smtp_username = jsonObjectAppConf.getString("smtp_username");
                            if (!smtp_username.equals("#"))
                                configModel.setSmtp_username(smtp_username);

                        }
                        if (jsonObjectAppConf.has("smtp_server")) {
                            String smtp_server = jsonObjectAppConf.getString("smtp_server");
                            if (!smtp_server.equals("#"))
                                configModel.setSmtp_server(smtp_server);

                        }
                        if (jsonObjectAppConf.has("smtp_password")) {
                            String smtp_password = jsonObjectAppConf.getString("smtp_password");
                            if (!smtp_password.equals("#"))
                                configModel.setSmtp_pass(smtp_password);
                        }
                        if (jsonObjectAppConf.has("smtp_from_email")) {
                            String smtp_from_email = jsonObjectAppConf.getString("smtp_from_email");
                            if (!smtp_from_email.equals("#"))
                                configModel.setSmtp_from_email(smtp_from_email);

                        }


                        if (jsonObjectAppConf.has("channel_reporting_to_email")) {
                            String channel_reporting_from_email = jsonObjectAppConf.getString("channel_reporting_to_email");
                            if (!channel_reporting_from_email.equals("#"))
                                configModel.setChannel_reporting_to_email(channel_reporting_from_email);

                        }
                        if (jsonObjectAppConf.has("movie_show_reqest")) {
                            String movie_show_request = jsonObjectAppConf.getString("movie_show_reqest");
                            if (!movie_show_request.equals("#"))
                                configModel.setMovie_show_request(movie_show_request);

                        }
                        if (jsonObjectAppConf.has("movie_show_reqest_to_email")) {
                            String movie_show_request_to_email = jsonObjectAppConf.getString("movie_show_reqest_to_email");
                            if (!movie_show_request_to_email.equals("#"))
                                configModel.setMovie_show_request_to_email(movie_show_request_to_email);
                        }
                        if (jsonObjectAppConf.has("channel_report_email_subject")) {
                            String channel_report_email_subject = jsonObjectAppConf.getString("channel_report_email_subject");
                            if (!channel_report_email_subject.equals("#"))
                                configModel.setChannel_report_email_subject(channel_report_email_subject);
                        }
                        if (jsonObjectAppConf.has("movie_shows_reqest_email_subject")) {
                            String movie_shows_reqest_email_subject = jsonObjectAppConf.getString("movie_shows_reqest_email_subject");
                            if (!movie_shows_reqest_email_subject.equals("#"))
                                configModel.setMovie_shows_reqest_email_subject(movie_shows_reqest_email_subject);
                        }

                        // An empty string or a missing key clears the address to null, "#" keeps
                        // the earlier value, and anything else replaces it. The from-address below
                        // follows the same rule.
                        if (jsonObjectAppConf.has("report_issue_to_email")) {
                            String report_issue_to_email = jsonObjectAppConf.getString("report_issue_to_email");
                            if (!report_issue_to_email.equals("")) {
                                if (!report_issue_to_email.equals("#"))
                                    configModel.setReport_issue_to_email(report_issue_to_email);
                            } else
                                configModel.setReport_issue_to_email(null);

                        } else
                            configModel.setReport_issue_to_email(null);
                        if (jsonObjectAppConf.has("report_issue_from_email")) {
                            String report_issue_from_email = jsonObjectAppConf.getString("report_issue_from_email");
                            if (!report_issue_from_email.equals("")) {
                                if (!report_issue_from_email.equals("#"))
                                    configModel.setReport_issue_from_email(report_issue_from_email);
                            } else
                                configModel.setReport_issue_from_email(null);
                        } else
                            configModel.setReport_issue_from_email(null);

                        if (jsonObjectAppConf.has("p2p")) {
                            String isP2p = jsonObjectAppConf.getString("p2p");
                            if (!isP2p.equals("#")) configModel.setIsp2penabled(isP2p);
                        }
                        if (jsonObjectAppConf.has("p2p_signal")) {
                            String p2pSignal = jsonObjectAppConf.getString("p2p_signal");
                            if (!p2pSignal.equals("#")) configModel.setP2p_signal(p2pSignal);
                        }
                        // When the user has not configured P2P, "true" in any case turns on P2P
                        // and its signal and picks the EXO live-TV player; any other value turns
                        // both off. Either way the setting is then marked configured. A missing
                        // key disables P2P in preferences, and a "#" value changes nothing.
                        if (jsonObjectAppConf.has("p2p_setting_default")) {
                            String p2pSettingDefault = jsonObjectAppConf.getString("p2p_setting_default");
                            if (!p2pSettingDefault.equals("#")) {
                                configModel.setP2p_setting_default(p2pSettingDefault);
                                if (!MyApplication.getInstance().getPrefManager().isP2pSettingSet()) {
                                    MyApplication.getInstance().getPrefManager().setP2pEnabled(p2pSettingDefault.equalsIgnoreCase("true"));
                                    MyApplication.getInstance().getPrefManager().setP2pSignalEnabled(p2pSettingDefault.equalsIgnoreCase("true"));
                                    if (p2pSettingDefault.equalsIgnoreCase("true")) {
                                        MyApplication.getInstance().getPrefManager().setLiveTvPlayer(RequestNames.PLAYER_EXO);
                                    }
                                    MyApplication.getInstance().getPrefManager().setP2pConfigured(true);
                                }
                            }
                        } else
                            MyApplication.getInstance().getPrefManager().setP2pEnabled(false);

                        if (jsonObjectAppConf.has("intro_video")) {
                            String isIntroVideo = jsonObjectAppConf.getString("intro_video");
                            if (!isIntroVideo.equals("#")) {
                                MyApplication.getInstance().getPrefManager().setIntroVideo(isIntroVideo.equalsIgnoreCase("true"));
                            }
                        }
                        // A missing or empty endpoint clears it to null. A normal value is stored
                        // with a fixed suffix appended. "#" falls back to a top-level
                        // mqtt_endpoint key with the same suffix, or keeps the earlier value if
                        // that key is also missing.
                        if (jsonObjectAppConf.has("mqtt_endpoint")) {
                            String mqttEndpoint = jsonObjectAppConf.getString("mqtt_endpoint");
                            if (!mqttEndpoint.equals("")) {
                                if (!mqttEndpoint.equals("#")) {
                                    configModel.setMqtt_endpoint(mqttEndpoint + "com.example.player");
                                } else {
                                    if (config_obj.has("mqtt_endpoint")) {
                                        mqttEndpoint = config_obj.getString("mqtt_endpoint");
                                        configModel.setMqtt_endpoint(mqttEndpoint + "com.example.player");


                                    }
                                }
                            } else
                                configModel.setMqtt_endpoint(null);

                        } else
                            configModel.setMqtt_endpoint(null);

                        if (jsonObjectAppConf.has("mqtt_server")) {
                            String isMqttServer = jsonObjectAppConf.getString("mqtt_server");
                            if (!isMqttServer.equals("#")) configModel.setMqtt_server(isMqttServer);
                        }

                        if (jsonObjectAppConf.has("startup_archive_category")) {
                            String startup_archive_category = jsonObjectAppConf.getString("startup_archive_category");
                            if (!startup_archive_category.equals("#"))
                                configModel.setStartup_archive_category(startup_archive_category);
                        }
                        if (jsonObjectAppConf.has("sub_splash")) {
                            String sub_splash = jsonObjectAppConf.getString("sub_splash");
                            if (!sub_splash.equals("#")) configModel.setSub_splash(sub_splash);
                        }
                        if (jsonObjectAppConf.has("clear_catch")) {
                            String clear_catch = jsonObjectAppConf.getString("clear_catch");
                            if (!clear_catch.equals("#")) configModel.setClear_catch(clear_catch);
                        }
                        if (jsonObjectAppConf.has("recording")) {
                            String recording = jsonObjectAppConf.getString("recording");
                            if (!recording.equals("#")) configModel.setRecording(recording);
                        }
                        if (jsonObjectAppConf.has("auto_login")) {
                            Log.e(TAG, "parsejsonstring: " + "has KEY_AUTO_LOGIN ");
                            String auto_login = jsonObjectAppConf.getString("auto_login");
                            if (!auto_login.equals("#")) configModel.setAuto_login(auto_login);
                        } else {
                            Log.e(TAG, "parsejsonstring: " + "has not KEY_AUTO_LOGIN ");
                        }
                        if (jsonObjectAppConf.has("multi_profile")) {
                            Log.e(TAG, "parsejsonstring: " + "has   KEY_MULTI_PROFILE ");
                            String multi_profile = jsonObjectAppConf.getString("multi_profile");
                            if (!multi_profile.equals("#"))
                                configModel.setMulti_profile(multi_profile);
                        } else {
                            Log.e(TAG, "parsejsonstring: " + "has not KEY_MULTI_PROFILE ");
                        }
                        if (jsonObjectAppConf.has("server_selection")) {
                            Log.e(TAG, "parsejsonstring: " + "  has KEY_SERVER_SELECTION ");
                            String server_selection = jsonObjectAppConf.getString("server_selection");
                            if (!server_selection.equals("#"))
                                configModel.setServer_selection(server_selection);
                        } else {
                            Log.e(TAG, "parsejsonstring: " + "  has not  KEY_SERVER_SELECTION ");
                        }
                        // The model always takes a non-"#" format. Preferences take it only when
                        // the user has neither set nor changed the format: a value containing
                        // "m3u8" or "ts" is kept, so "m3u8" stays "m3u8" and "mp4" becomes the
                        // default constant. Primary and backup are written together. A missing key
                        // resets the "set" flag, so a later config can apply a format again.
                        if (jsonObjectAppConf.has("stream_format")) {
                            Log.e(TAG, "parsejsonstring: " + "  has KEY_STREAM_FORMAT ");
                            String stream_format = jsonObjectAppConf.getString("stream_format");
                            if (!stream_format.equals("#")) {
                                configModel.setStream_format(stream_format);

                                if (!MyApplication.getInstance().getPrefManager().isStreamFormatSet()) {
                                    if (!MyApplication.getInstance().getPrefManager().isStreamFormatUpdated()) {
                                        if (stream_format.contains("m3u8") || stream_format.contains("ts")) {
                                            MyApplication.getInstance().getPrefManager().setStreamFormat(stream_format);
                                            MyApplication.getInstance().getPrefManager().setStreamFormatBackup(stream_format);
                                        } else {
                                            MyApplication.getInstance().getPrefManager().setStreamFormat(RequestNames.STREAM_FORMAT_DEFAULT);
                                            MyApplication.getInstance().getPrefManager().setStreamFormatBackup(RequestNames.STREAM_FORMAT_DEFAULT);
                                        }
                                        MyApplication.getInstance().getPrefManager().setStreamFormatSet(true);
                                    }
                                }
                            }
                        } else {
                            MyApplication.getInstance().getPrefManager().setStreamFormatSet(false);
                            Log.e(TAG, "parsejsonstring: " + "  has not  KEY_STREAM_FORMAT ");
                        }
                        if (jsonObjectAppConf.has("theme_change_allow")) {
                            String theme_change_allow = jsonObjectAppConf.getString("theme_change_allow");
                            if (!theme_change_allow.equals("#"))
                                configModel.setTheme_change_allow(theme_change_allow);
                        }
                        if (jsonObjectAppConf.has("theme_change_layout")) {
                            String theme_change_layout = jsonObjectAppConf.getString("theme_change_layout");
                            if (!theme_change_layout.equals("#"))
                                configModel.setTheme_change_layout(theme_change_layout);
                        }
                        if (jsonObjectAppConf.has("app_settings")) {
                            String app_settings = jsonObjectAppConf.getString("app_settings");
                            if (!app_settings.equals("#"))
                                configModel.setApp_settings(app_settings);
                        }
                        if (jsonObjectAppConf.has("app_settings_passcode")) {
                            String app_settings_passcode = jsonObjectAppConf.getString("app_settings_passcode");
                            if (!app_settings_passcode.equals("#"))
                                configModel.setApp_settings_passcode(app_settings_passcode);
                        }
                        if (jsonObjectAppConf.has("multi_profile_auto_login")) {
                            String multi_profile_auto_login = jsonObjectAppConf.getString("multi_profile_auto_login");
                            if (!multi_profile_auto_login.equals("#"))
                                configModel.setMulti_profile_auto_login(multi_profile_auto_login);
                        }
                        if (jsonObjectAppConf.has("sub_user_profile")) {
                            String sub_user_profile = jsonObjectAppConf.getString("sub_user_profile");
                            if (!sub_user_profile.equals("#"))
                                configModel.setSub_user_profile(sub_user_profile);
                        }
                        if (jsonObjectAppConf.has("sub_user_profile_allow")) {
                            String sub_user_profile_max_limit = jsonObjectAppConf.getString("sub_user_profile_allow");
                            if (!sub_user_profile_max_limit.equals("#"))
                                configModel.setSub_user_profile_max_limit(sub_user_profile_max_limit);
                        }
                        if (jsonObjectAppConf.has("sub_user_profile_default")) {
                            String sub_user_profile_default = jsonObjectAppConf.getString("sub_user_profile_default");
                            if (!sub_user_profile_default.equals("#"))
                                configModel.setSub_user_profile_default(sub_user_profile_default);
                        }
                        // Only "true", in any case, turns catch-up on; any other non-"#" value
                        // turns it off.
                        if (jsonObjectAppConf.has("catchup")) {
                            String catchup = jsonObjectAppConf.getString("catchup");
                            if (!catchup.equals("#"))
                                configModel.setCatchup(catchup.equalsIgnoreCase("true"));
                        }
                        if (jsonObjectAppConf.has("vpn_subsplash")) {
                            String vpn_subsplash = jsonObjectAppConf.getString("vpn_subsplash");
                            if (!vpn_subsplash.equals("#"))
                                configModel.setVpn_subsplash(vpn_subsplash);
                        }
                        if (jsonObjectAppConf.has("vpn_login_screen")) {
                            String vpn_login = jsonObjectAppConf.getString("vpn_login_screen");
                            if (!vpn_login.equals("#"))
                                configModel.setVpn_login(vpn_login);
                        }
                        if (jsonObjectAppConf.has("app_general_settings")) {
                            String app_general_settings = jsonObjectAppConf.getString("app_general_settings");
                            if (!app_general_settings.equals("#"))
                                configModel.setApp_general_settings(app_general_settings);
                        }
                        if (jsonObjectAppConf.has("sub_user_profile_setting")) {
                            String sub_user_profile_setting = jsonObjectAppConf.getString("sub_user_profile_setting");
                            if (!sub_user_profile_setting.equals("#"))
                                configModel.setSub_user_profile_setting(sub_user_profile_setting);
                        }
                        if (jsonObjectAppConf.has("sub_user_profile_select_on_start")) {
                            String sub_user_profile_select_on_start = jsonObjectAppConf.getString("sub_user_profile_select_on_start");
                            if (!sub_user_profile_select_on_start.equals("#"))
                                configModel.setSub_user_profile_select_on_start(sub_user_profile_select_on_start);
                        }
                        if (jsonObjectAppConf.has("user_logging")) {
                            String user_logging = jsonObjectAppConf.getString("user_logging");
                            if (!user_logging.equals("#"))
                                configModel.setUser_logging(user_logging);
                        }
                    }
                    // Announcements are replaced only when the value is a JSON array; any other
                    // type leaves the earlier list. Each item's fields are read through
                    // SplashActivity.getJsonString.
                    if (config_obj.has("app_announce")) {
                        if (config_obj.get("app_announce") instanceof JSONArray) {
                            JSONArray jsonArrayAnnounement = config_obj.getJSONArray("app_announce");
                            ArrayList<AppAnnouncementModel> announceList = new ArrayList<>();
                            if (jsonArrayAnnounement != null)
                                for (int i = 0; i < jsonArrayAnnounement.length(); i++) {
                                    JSONObject announceItem = jsonArrayAnnounement.getJSONObject(i);
                                    announceList.add(new AppAnnouncementModel(SplashActivity.getJsonString(announceItem, "short_description"),
                                            SplashActivity.getJsonString(announceItem, "image"),
                                            SplashActivity.getJsonString(announceItem, "created_at"),
                                            SplashActivity.getJsonString(announceItem, "title")));
                                }
                            configModel.setApp_announcement(announceList);
                        }
                    }
                    // Items without a "url" are skipped, and a missing title or id becomes an
                    // empty string. A present array replaces the whole DNS list, even when it ends
                    // up empty.
                    if (config_obj.has("app_dns")) {
                        if (config_obj.get("app_dns") instanceof JSONArray) {
                            JSONArray dnsArray = config_obj.getJSONArray("app_dns");
                            ArrayList<DnsModel> mDnsList = new ArrayList<>();
                            if (dnsArray != null) {
                                for (int i = 0; i < dnsArray.length(); i++) {
                                    JSONObject dnsItem = dnsArray.getJSONObject(i);
                                    if (dnsItem.has("url")) {
                                        DnsModel model = new DnsModel.Builder().withDnsTitle(dnsItem.has("dns_title") ? dnsItem.getString("dns_title") : "")
                                                .withUrl(dnsItem.getString("url"))
                                                .withDnsID(dnsItem.has("dns_id") ? dnsItem.getString("dns_id") : "").build();
                                        mDnsList.add(model);
                                    }
                                }
                            }
                            configModel.setDnsArray(mDnsList);
                        }
                    }


                    // app_img decides whether buildAppDesignArray downloads images. A "#" URL
                    // keeps the earlier URL, which is then downloaded again.
                    if (config_obj.has("app_image")) {
                        JSONObject jsonObjectAppImage = config_obj.getJSONObject("app_image");
                        if (jsonObjectAppImage.has("app_img")) {
                            boolean appImg = jsonObjectAppImage.getBoolean("app_img");
                            UtilMethods.log("appdesign123_value", String.valueOf(appImg));
                            configModel.setApp_img(appImg);
                        }
                        if (jsonObjectAppImage.has("app_logo")) {
                            String app_logo = jsonObjectAppImage.getString("app_logo");
                            if (!app_logo.equals("#"))
                                configModel.setApp_logo(app_logo);
                        }

                        if (jsonObjectAppImage.has("app_mobile_icon")) {
                            String app_logo = jsonObjectAppImage.getString("app_mobile_icon");
                            if (!app_logo.equals("#"))
                                configModel.setApp_mobile_icon(app_logo);
                        }
                        if (jsonObjectAppImage.has("app_tv_banner")) {
                            String app_logo = jsonObjectAppImage.getString("app_tv_banner");
                            if (!app_logo.equals("#"))
                                configModel.setApp_tv_banner(app_logo);
                        }
                        if (jsonObjectAppImage.has("splash_image")) {
                            String splash_image = jsonObjectAppImage.getString("splash_image");
                            if (!splash_image.equals("#"))
                                configModel.setSplash_image(splash_image);
                        }
                        if (jsonObjectAppImage.has("back_image")) {
                            String back_image = jsonObjectAppImage.getString("back_image");
                            if (!back_image.equals("#"))
                                configModel.setBack_image(back_image);
                        }
                    }
                    // About and support contact fields are plain strings stored only when not "#".
                    if (config_obj.has("about")) {
                        JSONObject jsonObjectAbout = config_obj.getJSONObject("about");
                        if (jsonObjectAbout.has("description")) {
                            String description = jsonObjectAbout.getString("description");
                            if (!description.equals("#"))
                                configModel.setAbout_description(description);
                        }
                        if (jsonObjectAbout.has("developed")) {
                            String developed = jsonObjectAbout.getString("developed");
                            if (!developed.equals("#"))
                                configModel.setAbout_developed(developed);
                        }
                        if (jsonObjectAbout.has("name")) {
                            String name = jsonObjectAbout.getString("name");
                            if (!name.equals("#"))
                                configModel.setAbout_name(name);
                        }
                        if (jsonObjectAbout.has("skype")) {
                            String skype = jsonObjectAbout.getString("skype");
                            if (!skype.equals("#"))
                                configModel.setAbout_skype(skype);
                        }
                        if (jsonObjectAbout.has("telegram")) {
                            String telegram = jsonObjectAbout.getString("telegram");
                            if (!telegram.equals("#"))
                                configModel.setAbout_telegram(telegram);
                        }
                        if (jsonObjectAbout.has("whatsapp")) {
                            String whatsapp = jsonObjectAbout.getString("whatsapp");
                            if (!whatsapp.equals("#"))
                                configModel.setAbout_whatsapp(whatsapp);
                        }
                    }
                    if (config_obj.has("support")) {
                        JSONObject jsonObjectSupport = config_obj.getJSONObject("support");
                        if (jsonObjectSupport.has("email")) {
                            String email = jsonObjectSupport.getString("email");
                            if (!email.equals("#"))
                                configModel.setSupport_email(email);
                        }
                        if (jsonObjectSupport.has("skype")) {
                            String skype = jsonObjectSupport.getString("skype");
                            if (!skype.equals("#"))
                                configModel.setSupport_skype(skype);
                        }
                        if (jsonObjectSupport.has("telegram")) {
                            String telegram = jsonObjectSupport.getString("telegram");
                            if (!telegram.equals("#"))
                                configModel.setSupport_telegram(telegram);
                        }
                        if (jsonObjectSupport.has("web")) {
                            String web = jsonObjectSupport.getString("web");
                            if (!web.equals("#"))
                                configModel.setSupport_web(web);
                        }
                        if (jsonObjectSupport.has("whatsapp")) {
                            String whatsapp = jsonObjectSupport.getString("whatsapp");
                            if (!whatsapp.equals("#"))
                                configModel.setSupport_whatsapp(whatsapp);
                        }
                    }
                    UtilMethods.log("config123_has", String.valueOf(config_obj.has("version")));
                    // version_code must be a plain integer string when it is not "#" or empty;
                    // "42" becomes 42L through Long.parseLong.
                    if (config_obj.has("version")) {
                        UtilMethods.log("version123_version_code", "version");
                        JSONObject jsonObjectVersion = config_obj.getJSONObject("version");
                        if (jsonObjectVersion.has("version_code")) {
                            String version_code = jsonObjectVersion.getString("version_code");
                            UtilMethods.log("version123_version_code", String.valueOf(version_code));

                            if (!version_code.equals("#") && !version_code.isEmpty())
                                configModel.setVersion_code(Long.parseLong(version_code));

                        }
                        if (jsonObjectVersion.has("version_name")) {
                            String version_name = jsonObjectVersion.getString("version_name");
                            if (!version_name.equals("#"))
                                configModel.setVersion_name(version_name);
                        }

                        if (jsonObjectVersion.has("version_download_url")) {
                            String updateUrl = jsonObjectVersion.getString("version_download_url");
                            if (!updateUrl.equals("#"))
                                configModel.setVersion_url(updateUrl);
                        }


                        if (jsonObjectVersion.has("version_download_url_apk")) {
                            String apk_url = jsonObjectVersion.getString("version_download_url_apk");
                            if (!apk_url.equals("#"))
                                configModel.setVersion_url_apk(apk_url);
                        }

                        if (jsonObjectVersion.has("version_update_msg")) {
                            String message = jsonObjectVersion.getString("version_update_msg");
                            if (!message.equals("#"))
                                configModel.setVersion_message(message);
                        }

                        if (jsonObjectVersion.has("version_force_update")) {
                            boolean force_update = jsonObjectVersion.getBoolean("version_force_update");
                            configModel.setVersion_force_update(force_update);
                        }
                    }
                    // Service endpoint URLs, each stored only when not "#".
                    if (config_obj.has("endpoint")) {
                        JSONObject jsonObjectEndopints = config_obj.getJSONObject("endpoint");
                        if (jsonObjectEndopints.has("m3u_parse")) {
                            String m3u_parse = jsonObjectEndopints.getString("m3u_parse");
                            if (!m3u_parse.equals("#"))
                                configModel.setBase_m3u_to_json_converter(m3u_parse);
                        }
                        if (jsonObjectEndopints.has("login")) {
                            String login = jsonObjectEndopints.getString("login");
                            if (!login.equals("#"))
                                configModel.setOnlineLogin(login);
                        }
                        if (jsonObjectEndopints.has("register")) {
                            String register = jsonObjectEndopints.getString("register");
                            if (!register.equals("#"))
                                configModel.setOnlineRegister(register);
                        }
                        if (jsonObjectEndopints.has("list_get")) {
                            String get_list = jsonObjectEndopints.getString("list_get");
                            if (!get_list.equals("#"))
                                configModel.setOnlineGetList(get_list);
                        }
                        if (jsonObjectEndopints.has("list_xstream_update")) {
                            String xtream_add = jsonObjectEndopints.getString("list_xstream_update");
                            if (!xtream_add.equals("#"))
                                configModel.setOnlineAddXstreamList(xtream_add);
                        }
                        if (jsonObjectEndopints.has("deleteurl")) {
                            String delete_list_item = jsonObjectEndopints.getString("deleteurl");
                            if (!delete_list_item.equals("#"))
                                configModel.setOnlineDeleteListItem(delete_list_item);
                        }
                        if (jsonObjectEndopints.has("list_m3u_update")) {
                            String m3u_add = jsonObjectEndopints.getString("list_m3u_update");
                            if (!m3u_add.equals("#"))
                                configModel.setOnlineAddM3uList(m3u_add);
                        }
                        if (jsonObjectEndopints.has("list_update_epg")) {
                            String m3u_update_epg_url = jsonObjectEndopints.getString("list_update_epg");
                            if (!m3u_update_epg_url.equals("#"))
                                configModel.setOnlineUpdateM3uEpgUrl(m3u_update_epg_url);
                        }
                    }
                    // Service keys and VPN credentials, each stored only when not "#".
                    if (config_obj.has("api_key")) {
                        JSONObject jsonObjectAPIKEY = config_obj.getJSONObject("api_key");
                        if (jsonObjectAPIKEY.has("imdb_api")) {
                            String imdb_api = jsonObjectAPIKEY.getString("imdb_api");
                            if (!imdb_api.equals("#"))
                                configModel.setImdb_api(imdb_api);
                        }
                        if (jsonObjectAPIKEY.has("g_api_key")) {
                            String private_4k_gdrive_api_key = jsonObjectAPIKEY.getString("g_api_key");
                            if (!private_4k_gdrive_api_key.equals("#"))
                                configModel.setPrivate_4k_gdrive_api_key(private_4k_gdrive_api_key);
                        }
                        if (jsonObjectAPIKEY.has("image_imdb")) {
                            String imdb_image_api = jsonObjectAPIKEY.getString("image_imdb");
                            if (!imdb_image_api.equals("#"))
                                configModel.setImdb_image_api(imdb_image_api);

                        }
                        if (jsonObjectAPIKEY.has("trakt_api_key")) {
                            String trakt_api_key = jsonObjectAPIKEY.getString("trakt_api_key");
                            if (!trakt_api_key.equals("#"))
                                configModel.setTrakt_api_key(trakt_api_key);

                        }
                        if (jsonObjectAPIKEY.has("vpn_url")) {
                            String vpn_url = jsonObjectAPIKEY.getString("vpn_url");
                            if (!vpn_url.equals("#"))
                                configModel.setVpn_url(vpn_url);

                        }
                        if (jsonObjectAPIKEY.has("vpn_username")) {
                            String vpn_user_name = jsonObjectAPIKEY.getString("vpn_username");
                            if (!vpn_user_name.equals("#"))
                                configModel.setVpn_user_name(vpn_user_name);

                        }
                        if (jsonObjectAPIKEY.has("vpn_password")) {
                            String vpn_password = jsonObjectAPIKEY.getString("vpn_password");
                            if (!vpn_password.equals("#"))
                                configModel.setVpn_password(vpn_password);

                        }
                        if (jsonObjectAPIKEY.has("ip_stack_key")) {
                            String ip_stack_key = jsonObjectAPIKEY.getString("ip_stack_key");
                            if (!ip_stack_key.equals("#"))
                                configModel.setIp_stack_key(ip_stack_key);

                        }
                        if (jsonObjectAPIKEY.has("check_ip")) {
                            String check_ip = jsonObjectAPIKEY.getString("check_ip");
                            if (!check_ip.equals("#"))
                                configModel.setCheck_ip(check_ip);

                        }
                    }
                    // The auto and manual background flags are read first in this block, so the
                    // choice below sees this response's values when both keys are present.
                    if (config_obj.has("background")) {
                        JSONObject jsonObjectBackground = config_obj.getJSONObject("background");
                        if (jsonObjectBackground.has("background_auto_change")) {
                            boolean background_auto_change = jsonObjectBackground.getBoolean("background_auto_change");
                            configModel.setBackground_auto_change(background_auto_change);
                        }
                        if (jsonObjectBackground.has("background_mannual_change")) {
                            boolean background_mannual_change = jsonObjectBackground.getBoolean("background_mannual_change");
                            configModel.setBackground_mannual_change(background_mannual_change);
                        }
                        if (jsonObjectBackground.has("background_orverlay_color_code")) {
                            String background_orverlay_color_code = jsonObjectBackground.getString("background_orverlay_color_code");
                            if (!background_orverlay_color_code.equals("#"))
                                configModel.setBackground_orverlay_color_code(background_orverlay_color_code);
                        }
                        if (jsonObjectBackground.has("background_url")) {
                            if (jsonObjectBackground.get("background_url") instanceof JSONArray) {
                                JSONArray jsonArrayWebUrl = jsonObjectBackground.getJSONArray("background_url");

                                // A HashSet removes duplicate URLs but drops their order, so "the
                                // first" image below is whichever the set yields first.
                                Set<String> imagesSet = new HashSet<>();
                                for (int i = 0; i < jsonArrayWebUrl.length(); i++) {
                                    JSONObject backgroundItem = jsonArrayWebUrl.getJSONObject(i);
                                    if (backgroundItem.has("url")) {
                                        imagesSet.add(backgroundItem.getString("url"));
                                    }
                                }
                                if (imagesSet.size() > 0) {
                                    ArrayList<String> imagesList = new ArrayList<>();
                                    imagesList.addAll(imagesSet);
                                    // Manual mode keeps the user's saved background if non-empty,
                                    // else takes the first URL. Auto mode picks a random URL: with
                                    // 3 URLs, nextInt(3) gives an index from 0 to 2. With neither
                                    // flag, the background is cleared to null. The result is
                                    // written to AppConstants and to preferences.
                                    if (configModel.isBackground_mannual_change()) {
                                        if (MyApplication.getInstance().getPrefManager().getBackgroundImage() != null && !MyApplication.getInstance().getPrefManager().getBackgroundImage().equalsIgnoreCase("")) {
                                            AppConstants.backgroundUrl = MyApplication.getInstance().getPrefManager().getBackgroundImage();
                                        } else {
                                            AppConstants.backgroundUrl = imagesList.get(0);
                                        }
                                        MyApplication.getInstance().getPrefManager().setBackgroundImage(AppConstants.backgroundUrl);
                                    } else if (configModel.isBackground_auto_change()) {
                                        AppConstants.backgroundUrl = imagesList.get(new Random().nextInt(imagesList.size()));
                                        MyApplication.getInstance().getPrefManager().setBackgroundImage(AppConstants.backgroundUrl);
                                    } else {
                                        AppConstants.backgroundUrl = null;
                                        MyApplication.getInstance().getPrefManager().setBackgroundImage(AppConstants.backgroundUrl);
                                    }
                                }

                                // Stored even when the set is empty, so a response whose items
                                // lack URLs clears the background list.
                                configModel.setImageBackArray(imagesSet);
                            }
                        }
                    }

                    // Theme strings are stored as sent, with no "#" check, unlike most other keys.
                    if (config_obj.has("themes")) {
                        JSONObject jSONObjectColor = config_obj.getJSONObject("themes");
                        if (jSONObjectColor.has("theme_defult_layout")) {
                            String theme_default_layout = jSONObjectColor.getString("theme_defult_layout");
                            configModel.setTheme_default_layout((theme_default_layout));
                        }
                        if (jSONObjectColor.has("theme_layout_menu_img")) {
                            JSONObject jsonObjectMenuImg = jSONObjectColor.getJSONObject("theme_layout_menu_img");

                            if (jsonObjectMenuImg.has("menu_image_status")) {
                                String menu_image_status = jsonObjectMenuImg.getString("menu_image_status");
                                configModel.setTheme_menu_image_status((menu_image_status));
                            }
                            if (jsonObjectMenuImg.has("live_tv")) {
                                String live_tv = jsonObjectMenuImg.getString("live_tv");
                                configModel.setTheme_live_tv((live_tv));
                            }
                            if (jsonObjectMenuImg.has("epg_guide")) {
                                String epg_guide = jsonObjectMenuImg.getString("epg_guide");
                                configModel.setTheme_epg_guide((epg_guide));
                            }
                            if (jsonObjectMenuImg.has("movies")) {
                                String movies = jsonObjectMenuImg.getString("movies");
                                configModel.setTheme_movies((movies));
                            }
                            if (jsonObjectMenuImg.has("series")) {
                                String series = jsonObjectMenuImg.getString("series");
                                configModel.setTheme_series((series));
                            }
                            if (jsonObjectMenuImg.has("vpn")) {
                                String vpn = jsonObjectMenuImg.getString("vpn");
                                configModel.setTheme_vpn((vpn));
                            }
                            if (jsonObjectMenuImg.has("favorite")) {
                                String favorite = jsonObjectMenuImg.getString("favorite");
                                configModel.setTheme_favorite((favorite));
                            }
                            if (jsonObjectMenuImg.has("recording")) {
                                String ecording = jsonObjectMenuImg.getString("recording");
                                configModel.setTheme_recording((ecording));
                            }
                            if (jsonObjectMenuImg.has("multi_screen")) {
                                String multi_screen = jsonObjectMenuImg.getString("multi_screen");
                                configModel.setTheme_multi_screen((multi_screen));
                            }
                            if (jsonObjectMenuImg.has("catchup")) {
                                String catchup = jsonObjectMenuImg.getString("catchup");
                                configModel.setTheme_catchup((catchup));
                            }
                            if (jsonObjectMenuImg.has("app_settings")) {
                                String app_settings = jsonObjectMenuImg.getString("app_settings");
                                configModel.setTheme_app_settings((app_settings));
                            }
                            if (jsonObjectMenuImg.has("system_settings")) {
                                String system_settings = jsonObjectMenuImg.getString("system_settings");
                                configModel.setTheme_system_settings((system_settings));
                            }
                            if (jsonObjectMenuImg.has("search")) {
                                String search = jsonObjectMenuImg.getString("search");
                                configModel.setTheme_search((search));
                            }
                            if (jsonObjectMenuImg.has("recent")) {
                                String recent = jsonObjectMenuImg.getString("recent");
                                configModel.setTheme_recent((recent));
                            }
                            if (jsonObjectMenuImg.has("account_info")) {
                                String account_info = jsonObjectMenuImg.getString("account_info");
                                configModel.setTheme_account_info((account_info));
                            }
                            if (jsonObjectMenuImg.has("stream_format")) {
                                String stream_format = jsonObjectMenuImg.getString("stream_format");
                                configModel.setTheme_stream_format((stream_format));
                            }
                            if (jsonObjectMenuImg.has("parent_control")) {
                                String parent_control = jsonObjectMenuImg.getString("parent_control");
                                configModel.setTheme_parent_control((parent_control));
                            }
                            if (jsonObjectMenuImg.has("player_selection")) {
                                String player_selection = jsonObjectMenuImg.getString("player_selection");
                                configModel.setTheme_player_selection((player_selection));
                            }
                            if (jsonObjectMenuImg.has("external_player")) {
                                String external_player = jsonObjectMenuImg.getString("external_player");
                                configModel.setTheme_external_player((external_player));
                            }
                            if (jsonObjectMenuImg.has("share_screen")) {
                                String share_screen = jsonObjectMenuImg.getString("share_screen");
                                configModel.setTheme_share_screen((share_screen));
                            }
                            if (jsonObjectMenuImg.has("time_format")) {
                                String time_format = jsonObjectMenuImg.getString("time_format");
                                configModel.setTheme_time_format((time_format));
                            }
                            if (jsonObjectMenuImg.has("clear_cache")) {
                                String clear_cache = jsonObjectMenuImg.getString("clear_cache");
                                configModel.setTheme_clear_cache((clear_cache));
                            }
                            if (jsonObjectMenuImg.has("change_language")) {
                                String change_language = jsonObjectMenuImg.getString("change_language");
                                configModel.setTheme_change_language((change_language));
                            }
                            if (jsonObjectMenuImg.has("privacy_policy")) {
                                String privacy_policy = jsonObjectMenuImg.getString("privacy_policy");
                                configModel.setTheme_privacy_policy((privacy_policy));
                            }
                            if (jsonObjectMenuImg.has("support")) {
                                String support = jsonObjectMenuImg.getString("support");
                                configModel.setTheme_support((support));
                            }
                            if (jsonObjectMenuImg.has("check_update")) {
                                String check_update = jsonObjectMenuImg.getString("check_update");
                                configModel.setTheme_check_update((check_update));
                            }
                            if (jsonObjectMenuImg.has("speed_test")) {
                                String speed_test = jsonObjectMenuImg.getString("speed_test");
                                configModel.setTheme_speed_test((speed_test));
                            }
                            if (jsonObjectMenuImg.has("genral_setting")) {
                                String genral_setting = jsonObjectMenuImg.getString("genral_setting");
                                configModel.setTheme_general_setting((genral_setting));
                            }
                            if (jsonObjectMenuImg.has("device_type")) {
                                String device_type = jsonObjectMenuImg.getString("device_type");
                                configModel.setTheme_device_type((device_type));
                            }
                        }
                    }
                    // Each player choice applies only when the user has not already picked one.
                    // The value maps to the EXO or IJK constant when it matches that name ignoring
                    // case, and to OTHER for anything else. Live TV also stores the player name.
                    if (config_obj.has("player")) {
                        if (config_obj.get("player") instanceof JSONObject) {
                            JSONObject jsonObjectPlayer = config_obj.getJSONObject("player");
                            if (jsonObjectPlayer.has("live_tv")) {
                                String live_tv = jsonObjectPlayer.getString("live_tv");
                                if (!MyApplication.getInstance().getPrefManager().isLiveTvPlayerSet()) {
                                    if (live_tv.equalsIgnoreCase("Exo Player") || live_tv.equalsIgnoreCase("exo player")) {
                                        MyApplication.getInstance().getPrefManager().setLiveTvPlayer(RequestNames.PLAYER_EXO);
                                        MyApplication.getInstance().getPrefManager().setLiveTvPlayerName(RequestNames.PLAYER_EXO);
                                    } else if (live_tv.equalsIgnoreCase("IJK Player") || live_tv.equalsIgnoreCase("ijk player")) {
                                        MyApplication.getInstance().getPrefManager().setLiveTvPlayer(RequestNames.PLAYER_IJK);
                                        MyApplication.getInstance().getPrefManager().setLiveTvPlayerName(RequestNames.PLAYER_IJK);
                                    } else {
                                        MyApplication.getInstance().getPrefManager().setLiveTvPlayer(RequestNames.PLAYER_OTHER);
                                        MyApplication.getInstance().getPrefManager().setLiveTvPlayerName(RequestNames.PLAYER_OTHER);
                                    }
                                }
                            }
                            if (jsonObjectPlayer.has("vod")) {
                                String vod = jsonObjectPlayer.getString("vod");
                                if (!MyApplication.getInstance().getPrefManager().isVodPlayerSet()) {
                                    if (vod.equalsIgnoreCase("Exo Player") || vod.equalsIgnoreCase("exo player"))
                                        MyApplication.getInstance().getPrefManager().setVodPlayer(RequestNames.PLAYER_EXO);
                                    else if (vod.equalsIgnoreCase("IJK Player") || vod.equalsIgnoreCase("ijk player"))
                                        MyApplication.getInstance().getPrefManager().setVodPlayer(RequestNames.PLAYER_IJK);
                                    else
                                        MyApplication.getInstance().getPrefManager().setVodPlayer(RequestNames.PLAYER_OTHER);
                                }
                            }
                            if (jsonObjectPlayer.has("series")) {
                                String series = jsonObjectPlayer.getString("series");
                                if (!MyApplication.getInstance().getPrefManager().isSeriesPlayerSet()) {
                                    if (series.equalsIgnoreCase("Exo Player") || series.equalsIgnoreCase("exo player"))
                                        MyApplication.getInstance().getPrefManager().setSeriesPlayer(RequestNames.PLAYER_EXO);
                                    else if (series.equalsIgnoreCase("IJK Player") || series.equalsIgnoreCase("ijk player"))
                                        MyApplication.getInstance().getPrefManager().setSeriesPlayer(RequestNames.PLAYER_IJK);
                                    else
                                        MyApplication.getInstance().getPrefManager().setSeriesPlayer(RequestNames.PLAYER_OTHER);
                                }
                            }
                            if (jsonObjectPlayer.has("catch_up")) {
                                String catch_up = jsonObjectPlayer.getString("catch_up");
                                if (!MyApplication.getInstance().getPrefManager().isCatchUpPlayerSet()) {
                                    if (catch_up.equalsIgnoreCase("Exo Player") || catch_up.equalsIgnoreCase("exo player"))
                                        MyApplication.getInstance().getPrefManager().setCatchUpPlayer(RequestNames.PLAYER_EXO);
                                    else if (catch_up.equalsIgnoreCase("IJK Player") || catch_up.equalsIgnoreCase("ijk player"))
                                        MyApplication.getInstance().getPrefManager().setCatchUpPlayer(RequestNames.PLAYER_IJK);
                                    else
                                        MyApplication.getInstance().getPrefManager().setCatchUpPlayer(RequestNames.PLAYER_OTHER);
                                }
                            }
                        }
                    }
                    // The top-level private_menu array holds menu entries, unlike the boolean of
                    // the same name inside app_conf. An array replaces the stored menus, and a
                    // missing or non-array value clears them. Item keys use the "addtion_"
                    // spelling, and missing ones leave that model field unset.
                    if (config_obj.has("private_menu") && config_obj.get("private_menu") instanceof JSONArray) {
                        JSONArray jsonArray = config_obj.getJSONArray("private_menu");
                        List<PrivateMenuModel> privateMenusList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject announceObject = jsonArray.getJSONObject(i);
                            PrivateMenuModel privateMenuModel = new PrivateMenuModel();
                            if (announceObject.has("addtion_app_icon"))
                                privateMenuModel.setAddition_app_icon(announceObject.getString("addtion_app_icon"));
                            if (announceObject.has("addtion_app_name"))
                                privateMenuModel.setAddition_app_name(announceObject.getString("addtion_app_name"));
                            if (announceObject.has("addtion_app_pkg"))
                                privateMenuModel.setAddition_app_pkg(announceObject.getString("addtion_app_pkg"));
                            if (announceObject.has("addtion_app_url"))
                                privateMenuModel.setAddition_app_url(announceObject.getString("addtion_app_url"));
                            if (announceObject.has("addtion_app_status"))
                                privateMenuModel.setAddition_app_status(announceObject.getString("addtion_app_status"));
                            privateMenusList.add(privateMenuModel);
                        }
                        PlaylistRepository.initInstance(activity).savePrivateMenus(privateMenusList);
                    } else {
                        PlaylistRepository.initInstance(activity).clearPrivateMenus();
                    }


                } else {
                    configLoaded = false;
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }
        }



    }

    /**
     * Exactly one of the data layout and the main progress bar is visible after a call.
     */
    private void showLoading(boolean showDataLayout) {
        mainDataLayout.setVisibility(showDataLayout ? View.VISIBLE : View.GONE);
        mainProgress.setVisibility(!showDataLayout ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs off the main thread. It reads the stored splash icon bytes and scans saved connections,
     * setting hasConnections true at the first connection whose last live update time is not -1.
     * For times [-1, 5] the flag goes false, then true, and the loop stops.
     */
    private void loadConnections() {
        new com.quavetia.networking.BackgroundTask<Void, Void>() {
            public byte[] playerIcon;

            @Override
            public void onResult(Void aVoid) {
                // Nothing happens on the result; the work only sets fields.
                super.onResult(aVoid);

            }

            @Override
            public Void process(Void... voids) {
                // Loaded under the "app_splash" key that buildAppDesignArray uses for the splash
                // image.
                playerIcon = PlaylistRepository.initInstance(activity).getPlayerIcon("app_splash");
                List<ConnectionInfoModel> mConnectionsList = PlaylistRepository.initInstance(activity).getConnectionList();
                UtilMethods.log("Splash123_mConnectionsList", String.valueOf(mConnectionsList));
                if (mConnectionsList != null && mConnectionsList.size() > 0) {
                    UtilMethods.log("Splash123_size", String.valueOf(mConnectionsList.size()));
                    for (int i = 0; i < mConnectionsList.size(); i++) {

                        ConnectionInfoModel connectionInfoModel = mConnectionsList.get(i);
                        UtilMethods.log("Splash123_getLast_live_updated_time", String.valueOf(connectionInfoModel.getLast_live_updated_time()));
                        UtilMethods.log("Splash123_getFriendly_name", String.valueOf(connectionInfoModel.getFriendly_name()));
                        // A later connection can only set the flag true; a -1 entry resets it to
                        // false only until a valid entry breaks the loop.
                        if (connectionInfoModel.getLast_live_updated_time() != -1) {
                            hasConnections = true;
                            break;
                        } else {
                            hasConnections = false;
                        }

                    }
                }


                return null;
            }
        }.execute2();
    }

    /**
     * Null or empty input does nothing and leaves the stored plugins as they are. Otherwise each
     * array item must have name, version, playstore_url, apk_url, status and pkg_name. version
     * goes through Long.valueOf and status through Boolean.parseBoolean. Stored plugins are
     * replaced in the background only when at least one item was parsed.
     */
    @SuppressLint("StaticFieldLeak")
    private void savePlugins(String plugins_list) {
        Log.e(TAG, "sendPluginintodb: called");
        if (plugins_list != null && !plugins_list.equals("")) {
            pluginModels = new ArrayList<>();
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(plugins_list);

                Log.e(TAG, "sendPluginintodb: jsonArray:" + jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject pluginObject = jsonArray.getJSONObject(i);
                    String name = pluginObject.getString("name");
                    String version = pluginObject.getString("version");
                    String playstore_url = pluginObject.getString("playstore_url");
                    String apk_url = pluginObject.getString("apk_url");
                    String status = pluginObject.getString("status");
                    String pkg_name = pluginObject.getString("pkg_name");
                    PluginsModel pluginModel = new PluginsModel();
                    pluginModel.setApk_url(apk_url);
                    pluginModel.setName(name);
                    pluginModel.setPlaystore_url(playstore_url);
                    pluginModel.setVersion(Long.valueOf(version));
                    pluginModel.setStatus(Boolean.parseBoolean(status));
                    pluginModel.setPkg_name(pkg_name);
                    pluginModels.add(pluginModel);
                }
            } catch (Exception e) {
                Log.e(TAG, "sendPluginintodb: catch:" + e.getMessage());
            }

            if (pluginModels != null && !pluginModels.isEmpty()) {
                new com.quavetia.networking.BackgroundTask<Void, Void>() {
                    @Override
                    public Void process(Void... voids) {
                        // Clears before saving, so the repository ends up holding exactly this
                        // parse's list.
                        PlaylistRepository.initInstance(activity).clearPlugins();
                        PlaylistRepository.initInstance(activity).savePlugins(pluginModels);
                        return null;
                    }
                }.execute2();
            }
        }
    }

    /**
     * Disables and dims the button until DnsRefreshCallback re-enables it in onSuccess or onError,
     * which blocks repeat taps while a load is running. remoteConfig must be non-null for its main
     * config URL.
     */
    private void onRefreshDnsClick(View refreshButton, View clickedView) {
        Analytics2.getInstance().trackFragmentClick(CodeLoginFragment.this, "Refresh dns");
        refreshButton.setClickable(false);
        refreshButton.setFocusable(false);
        refreshButton.setAlpha(0.5f);
        new RemoteConfigLoader().load(activity, remoteConfig.getMain_config_url(), new DnsRefreshCallback(this, refreshButton), null);
    }

    /**
     * An inner, non-static task, so it reads and writes the fragment's progress views, activity,
     * appDesignMap, configModel and completedDesignCount. One instance downloads one design image,
     * saves its bytes under its type key, and reports completion through onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    public class AppDesignDownloadTask extends AsyncTask<String, String, Void> {

        /**
         * Set to 1 after a saved download and 0 on each failure path; errorMessage holds the
         * matching string resource text.
         */
        public int resultCode;
        public String errorMessage = "";
        public String imageUrl = "";
        public String type;

        /**
         * The parameter holds the design type key from appDesignMap, such as "app_logo", which
         * becomes the stored AppDesignModel's type.
         */
        public AppDesignDownloadTask(String splash) {
            this.type = splash;
        }

        /**
         * Delegates to the platform's default HTTPS hostname verifier; the OkHttp client below
         * uses it for every TLS host check.
         */
        public static boolean verifyHostname(String hostname, SSLSession sslSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Each task shows the progress bar and hides the login button again, so the UI stays
            // busy while downloads run one after another.
            loginProgress.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            UtilMethods.log("appdesign123_strings", "onPreExecute");
        }

        /**
         * A null array is ignored. Otherwise the image is stored with its type key, source URL and
         * raw bytes.
         */
        public void saveImage(byte[] data) {
            if (data != null) {
                AppDesignModel appDesignModel = new AppDesignModel();
                appDesignModel.setType(type);
                appDesignModel.setUrls(imageUrl);
                appDesignModel.setByteArray(data);
                PlaylistRepository.initInstance(activity).saveAppDesign(appDesignModel);
            }
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Pre-increments and compares, so only the task that brings the count to the map size
            // triggers navigation: with 3 keys, the third finished task gives 3 == 3. Early
            // returns and failures still count. A cancelled task gets onCancelled instead, so it
            // never counts.
            if (++completedDesignCount == appDesignMap.size()) {
                UtilMethods.log("remotepackge_get_post", configModel.getPackage_name());
                showDeviceLayout(configModel.getPackage_name());
            }
        }

        /**
         * Returns null on every path; results go out through fields and saveImage.
         */
        @Override
        public Void doInBackground(String... strings) {


            UtilMethods.log("appdesign123_doInBackground", "doInBackground");
            UtilMethods.log("appdesign123_isCancelled", String.valueOf(this.isCancelled()));
            if (!this.isCancelled()) {
                imageUrl = strings[0];

                // A URL containing any stored external player name is skipped without saving,
                // though the task still counts as finished in onPostExecute.
                for (String externalPlayer : PlaylistRepository.initInstance(activity).getExternalPlayerNames()) {
                    if (imageUrl.contains(externalPlayer)) return null;
                }
                UtilMethods.log("appdesign123_strings", String.valueOf(strings[0]));

                // Anything without "http" in it is rejected as invalid; the check also matches
                // https URLs.
                if (strings[0] == null || !strings[0].contains("http")) {
                    resultCode = 0;
                    errorMessage = activity.getString(R.string.str_error_invalid_url);
                    return null;
                }

                Request.Builder url_builder = new Request.Builder();
                url_builder.url(strings[0]);
                url_builder.get();
                Request url = url_builder.build();
                // The custom TLS spec is listed first, followed by OkHttp's compatible TLS spec
                // and CLEARTEXT, which allows plain http URLs as well.
                List<ConnectionSpec> connectionSpecs = new ArrayList<>();
                connectionSpecs.add(new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                        .supportsTlsExtensions(true)
                        .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                        .cipherSuites(
                                okhttp3.CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                                okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                okhttp3.CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                                okhttp3.CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                                okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                                okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA)
                        .build());
                connectionSpecs.addAll(Arrays.asList(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
                // Three-minute connect, write and read timeouts, so a slow image server can hold
                // this serial download queue for a long time.
                OkHttpClient client = new OkHttpClient.Builder()
                        .hostnameVerifier((hostname, session) -> verifyHostname(hostname, session))
                        .connectionSpecs(connectionSpecs)
                        .connectTimeout(3, TimeUnit.MINUTES)
                        .writeTimeout(3, TimeUnit.MINUTES)
                        .readTimeout(3, TimeUnit.MINUTES)
                        .build();
                Response response = null;
                try {
                    UtilMethods.log("appdesign123_strings", String.valueOf(strings[0]));
                    response = client.newCall(url).execute();
                    if (response != null && response.networkResponse() != null) {
                        int status = response.networkResponse().code();
                        UtilMethods.log("appdesign123_status", String.valueOf(status));
                        // Status 200 and 401 both go on to read and save the body; any other
                        // network status records a no-connection error.
                        if (status != 200 && status != 401) {
                            resultCode = 0;
                            errorMessage = activity.getString(R.string.str_error_no_internet_connection);
                            return null;
                        }
                        if (response.body() != null) {
                            InputStream urlConnectionInputStream = response.body().byteStream();

                            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                            response.body().contentLength();
                            // The body is copied in 8 KB chunks into memory, so the whole image is
                            // held as one array before it is saved.
                            int bufferSize = 8192;
                            byte[] buffer = new byte[bufferSize];
                            int len;
                            while ((len = urlConnectionInputStream.read(buffer)) != -1) {
                                byteBuffer.write(buffer, 0, len);
                            }
                            byte[] bytes2 = byteBuffer.toByteArray();
                            UtilMethods.log("appdesign123_status", String.valueOf(status));
                            saveImage(bytes2);
                            byteBuffer.close();
                            urlConnectionInputStream.close();
                            resultCode = 1;
                            return null;
                        }
                    }
                    // Reached when there was no response, no network response, or no body.
                    resultCode = 0;
                    errorMessage = activity.getString(R.string.str_error_internal_server_error);
                } catch (Exception e) {
                    resultCode = 0;
                    e.printStackTrace();
                    UtilMethods.log("appdesign123_eeeee", String.valueOf(e));
                    errorMessage = activity.getString(R.string.str_error_unknown);
                } finally {
                    // Closes the body on every path, including errors, so the connection is
                    // released.
                    if (response != null && response.body() != null) {
                        response.body().close();
                    }
                }
            }
            return null;
        }
    }

    /**
     * Static nested callback that keeps explicit references to the fragment and the refresh
     * button. onResponse writes the new DNS list into fragment.remoteConfig, and onSuccess
     * persists it and reloads the fragment's config.
     */
    public static class DnsRefreshCallback implements ApiCallback {
        public final CodeLoginFragment fragment;
        public final View myView;
        public DnsRefreshCallback(final CodeLoginFragment fragment,  final View myView) {
            this.fragment=fragment;
            this.myView=myView;
        }


        /**
         * Re-enables the button, saves fragment.remoteConfig, which holds the DNS list from
         * onResponse, as JSON, and only then replaces the field with
         * MyApplication.getRemoteConfig() and refreshes the logo. Reversing these steps would
         * persist the old config without the new DNS list.
         */
        @Override
        public void onSuccess() {
            Toast.makeText(fragment.activity,"DNS Refreshed Successfully",Toast.LENGTH_SHORT).show();
            myView.setClickable(true);
            myView.setFocusable(true);
            myView.setAlpha(1f);
            MyApplication.getInstance().getPrefManager().saveRemoteJson(new Gson().toJson(fragment.remoteConfig));
            fragment.remoteConfig = MyApplication.getRemoteConfig();
            fragment.refreshRemoteData();
        }

        @Override
        public void onStart() {

        }

        /**
         * Works only with a non-null remoteConfig. The decode count comes from the config's own
         * enc_level, not the fixed login value; -1, a null body or an empty body skips everything.
         * Only the app_dns array is read, and failures are printed and leave the DNS list
         * unchanged.
         */
        @Override
        public void onResponse(@Nullable String body) {
            if(fragment.remoteConfig!=null) {
                long enc_ress = fragment.remoteConfig.getEnc_level();

                if (body != null && !body.equalsIgnoreCase("") && (enc_ress != -1)) {
                    // Saves the raw body before decoding; requireContext throws if the fragment
                    // has been detached meanwhile.
                    SplashActivity.saveRemoteConfig(body, fragment.requireContext());
                    try {

                        // the body is Base64 encoded enc_ress times
                        String decodedBody= body;
                        for (long i = 0; i < enc_ress; i++) {
                            byte[] data = Base64.decode(decodedBody, Base64.DEFAULT);
                            decodedBody = new String(data, StandardCharsets.UTF_8);
                        }
                        // From here the body holds the decoded JSON text.
                        body=decodedBody;

                        UtilMethods.logValue("config123_ssss", body);


                        JSONObject jsonObject = new JSONObject(body);

                        // The DNS list is replaced only when app_dns is a JSON array. Items
                        // without a url are skipped, and a missing title or id becomes an empty
                        // string.
                        if (jsonObject.has("app_dns")&& jsonObject.get("app_dns") instanceof JSONArray){
                            JSONArray jsonArray = jsonObject.getJSONArray("app_dns");
                            ArrayList<DnsModel> dnsArray = new ArrayList<>();
                            if(jsonArray!= null){
                                for(int index = 0; index < jsonArray.length(); index++){
                                    JSONObject jsonObjecti = jsonArray.getJSONObject(index);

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
                            // Changes the fragment's in-memory config only; onSuccess is what
                            // saves it.
                            fragment.remoteConfig.setDnsArray(dnsArray);
                        }
                    } catch (Exception e) {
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

        /**
         * Restores the button to enabled, focusable and full opacity, and shows a generic error
         * toast; remoteConfig is not saved or reloaded.
         */
        @Override
        public void onError(@Nullable String errorResult, int statusCode) {
            myView.setClickable(true);
            myView.setFocusable(true);
            myView.setAlpha(1f);
            Toast.makeText(fragment.activity, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
