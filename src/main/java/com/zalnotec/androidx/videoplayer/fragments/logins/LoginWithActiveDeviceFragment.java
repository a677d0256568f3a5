/*
 * Runs the activation-code login screen. The user enters a code, and the app resolves its public
 * IP. It posts the code with device details to the verify endpoint from the remote config, then
 * posts the code again to the playlist endpoint and stores each playlist returned. Control passes
 * along chained callbacks: the submit click starts a BackgroundTask, its onResult starts the
 * verify request with verifyCallback, and verifyCallback.onSuccess starts the playlist request
 * with playlistCallback, whose onSuccess opens MainActivity or restores the form. The fields
 * activeCode, publicIp, codeVerified and playlistDataValid carry state between these steps, and
 * each onSuccess reads a flag that its onResponse sets.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.common.base.Strings;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.AppUtils;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MainActivity;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.Analytics2;
import app.common.AnalyticsTracker;

import callbacks.ApiCallback;

import app.player.PlayerUtils;

/**
 * The hosting activity must be a CustomLoginActivity, because onCreate casts requireActivity() to
 * it and the callbacks use it as their context and finish it after a login.
 */
public class LoginWithActiveDeviceFragment extends Fragment {
    
    // Constants
    public static final String logTag = "LoginWithActiveDevicFrg";
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    public static final String param1Key = "param1";
    public static final String param2Key = "param2";
    /**
     * Form-field names for the multipart request bodies. They are non-final statics, so any
     * assignment to one changes the field name in every request built after it.
     */
    public static String deviceCodeKey = "device_code";
    /**
     * The mac_address field is filled with deviceInfo, not a hardware address: "35" followed by
     * twelve digits, each a Build property length mod 10. For example, a BRAND of length 6
     * contributes the digit 6.
     */
    public static String macAddressKey = "mac_address";
    public static String ipAddressKey = "ip_address";
    public static String appNameKey = "app_name";
    public static String deviceTypeKey = "device_type";
    public static String macTypeKey = "mac_type";
    public static String platformKey = "platform";
    public static String macIdKey = "mac_id";
    public static String macKeyKey = "mac_key";
    // Pseudo device identifier built from the lengths of the build properties
    public static final String deviceInfo = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
            + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
            + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
            + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
            + Build.USER.length() % 10;

        
    // Fields
    public String param1Value;
    public String param2Value;
    public TextView stepsText;
    public ImageView qrCodeImage;
    public TextInputEditText activeCodeInput;
    public TextView submitButton;
    public ProgressBar progressBar;
    public TextView addPlaylistButton;
    public CustomLoginActivity activity;
    /**
     * Taken from the input at click time and sent as device_code in both the verify and playlist
     * requests, then stored on each saved connection.
     */
    public String activeCode = "";
    /**
     * Replaced by the background lookup's result before the verify request body is built. The
     * loopback default is what that lookup returns when it cannot resolve an address.
     */
    public String publicIp = "127.0.0.1";
    /**
     * Written by verifyCallback.onStart and onResponse, and read by verifyCallback.onSuccess to
     * choose between fetching playlists and resetting the form.
     */
    public boolean codeVerified = false;
    /**
     * Read once when the fragment is constructed. It supplies the verify and playlist endpoints,
     * the IP-check URL, the lookup key and the instruction texts.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Set true once the playlist response reports success, even when its data list is empty.
     * playlistCallback.onSuccess reads it to decide whether to enter MainActivity.
     */
    public boolean playlistDataValid = false;
    public AnalyticsTracker loginTracker;

    
    // Callbacks
    public ApiCallback playlistCallback = new ApiCallback() {
        @Nullable
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Nullable
        @Override
        public RequestBody getRequestBody() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(deviceCodeKey, activeCode)
                    .build();
        }

        @Override
        public void onResponse(@Nullable String response) {
            Log.e(logTag, "dataInterfaceForPlayList parseJson: " + response);
            try {
                if (!PlayerUtils.isNullOrEmpty(response)) {
                    JSONObject data_object = new JSONObject(response);
                    // The success field is read with getString, so a JSON boolean true and the
                    // text "true" both pass, in any letter case.
                    if (data_object.has("success") && data_object.getString("success").equalsIgnoreCase("true")) {
                        // Validity is set before the data array is checked, so a successful
                        // response with no playlists still leads to MainActivity.
                        playlistDataValid = true;
                        if (data_object.has("data") && data_object.get("data") instanceof JSONArray) {
                            // Set true for any array. The length check below clears it again for
                            // an empty array, so the flag ends true only when at least one entry
                            // exists.
                            MyApplication.getInstance().getPrefManager().setPlaylistAvailable(true);
                            JSONArray jsonArray = data_object.getJSONArray("data");
                            if (jsonArray.length() > 0) {
                                MyApplication.getInstance().getPrefManager().setPlaylistAvailable(true);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // These reads keep no value, but each throws JSONException
                                    // when its key is missing. That jumps to the catch and marks
                                    // the whole response invalid, while playlists saved from
                                    // earlier entries stay stored.
                                    jsonObject.getString("id");
                                    jsonObject.getString("user_id");
                                    jsonObject.getString("playlist_id");
                                    jsonObject.getString("device_id");
                                    jsonObject.getString("created_at");
                                    jsonObject.getString("updated_at");
                                    jsonObject.getString("deleted_at");

                                    // Entries without a playlist object are skipped without error.
                                    if (jsonObject.has("playlist") && jsonObject.get("playlist") instanceof JSONObject) {
                                        JSONObject playlistObject = jsonObject.getJSONObject("playlist");
                                        savePlaylist(playlistObject);
                                    }
                                }
                            } else {
                                MyApplication.getInstance().getPrefManager().setPlaylistAvailable(false);
                            }
                        } else {
                            MyApplication.getInstance().getPrefManager().setPlaylistAvailable(false);
                        }
                    } else {
                        // A false or missing success field clears playlist availability.
                        MyApplication.getInstance().getPrefManager().setPlaylistAvailable(false);
                        if (data_object.has("error")) {
                            data_object.getString("error");
                            playlistDataValid = false;
                        }
                    }
                } else {
                    playlistDataValid = false;
                    MyApplication.getInstance().getPrefManager().setPlaylistAvailable(false);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // A parse failure marks the data invalid but leaves the availability flag as it
                // was last set.
                playlistDataValid = false;
            }
        }

        @Override
        public void onStream(@Nullable InputStream response) {
        }

        @Override
        public void onError(@Nullable String error, int errorcode) {
        }

        @Override
        public void onSuccess() {
            // On valid data the user is marked logged in and the login activity is finished, so
            // Back does not return to this screen.
            if (playlistDataValid) {
                MyApplication.getInstance().getPrefManager().setLoggedIn(true);
                MyApplication.getInstance().getPrefManager().setLoginActive(true);
                Intent intent = new Intent(activity, MainActivity.class);
                startActivity(intent);
                activity.finish();
            } else {
                // Restores the submit button so another code can be tried, and clears both login
                // preferences.
                submitButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                MyApplication.getInstance().getPrefManager().setLoggedIn(false);
                MyApplication.getInstance().getPrefManager().setLoginActive(false);
                Toast.makeText(activity, "Code is Expired or Invalid!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onStart() {
        }
    };
    
    /**
     * Builds one ConnectionInfoModel from a playlist object and passes it to
     * PlaylistRepository.updateConnectionInfo. A usable dns value gives a portal entry with the
     * username and password. Otherwise m3u_url becomes both the domain URL and the EPG URL of a
     * playlist entry. Every key read here must be present; if one is missing, the JSONException is
     * caught and only this playlist is skipped.
     */
    private void savePlaylist(JSONObject playlistObject) {
        try {
            String xstreamDNSID = playlistObject.getString("id");
            playlistObject.getString("user_id");
            String xstreamDnsTitle = playlistObject.getString("playlist_name");
            playlistObject.getString("type");
            String xstreamDnsUrl = playlistObject.getString("dns");
            String xstreamDnsUsername = playlistObject.getString("username");
            String xstreamDnsPassword = playlistObject.getString("password");
            String xstreamDnsM3uUrl = playlistObject.getString("m3u_url");
            playlistObject.getString("epg");
            playlistObject.getString("user_agent");
            playlistObject.getString("status");
            playlistObject.getString("created_at");
            playlistObject.getString("updated_at");
            playlistObject.getString("deleted_at");

            // The literal text "null" counts as absent, because a JSON null read through getString
            // comes back as that text.
            if (xstreamDnsUrl != null && !xstreamDnsUrl.isEmpty() && !xstreamDnsUrl.equalsIgnoreCase("null")) {
                ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
                connectionInfoModel.setFriendly_name(xstreamDnsTitle);
                connectionInfoModel.setDomain_url(UtilMethods.formatDomainUrl(xstreamDnsUrl));
                connectionInfoModel.setUsername(xstreamDnsUsername);
                connectionInfoModel.setPassword(xstreamDnsPassword);
                connectionInfoModel.setType("portal");
                connectionInfoModel.setEpg_mode("Normal");
                connectionInfoModel.setEpg_offset("0");
                connectionInfoModel.setGroup_channel_numbering("Yes");
                connectionInfoModel.setOnline(false);
                // The expiry of -1, the offline flag and the EPG defaults are fixed values,
                // whatever the server sent.
                connectionInfoModel.setExpire_date(-1L);
                connectionInfoModel.setDeviceActiveCode(activeCode);
                connectionInfoModel.setXstreamDNSID(xstreamDNSID);
                connectionInfoModel.setXstreamDNSTitle(xstreamDnsTitle);
                PlaylistRepository.initInstance(activity).updateConnectionInfo(connectionInfoModel);
            } else {
                ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
                connectionInfoModel.setFriendly_name(xstreamDnsTitle);
                // Without a DNS host, the m3u URL serves as both the domain URL and the EPG URL,
                // and the VOD URL is left empty.
                connectionInfoModel.setDomain_url(UtilMethods.formatDomainUrl(xstreamDnsM3uUrl));
                connectionInfoModel.setEpg_url(xstreamDnsM3uUrl);
                connectionInfoModel.setVod_url("");
                connectionInfoModel.setType("playlist");
                connectionInfoModel.setEpg_mode("Normal");
                connectionInfoModel.setEpg_offset("0");
                connectionInfoModel.setGroup_channel_numbering("Yes");
                connectionInfoModel.setOnline(false);
                connectionInfoModel.setExpire_date(-1L);
                connectionInfoModel.setDeviceActiveCode(activeCode);
                connectionInfoModel.setXstreamDNSID(xstreamDNSID);
                connectionInfoModel.setXstreamDNSTitle(xstreamDnsTitle);
                PlaylistRepository.initInstance(activity).updateConnectionInfo(connectionInfoModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Arguments go through a Bundle so the framework can restore them when it recreates the
     * fragment.
     */
    public static LoginWithActiveDeviceFragment newInstance(String param1, String param2) {
        LoginWithActiveDeviceFragment fragment = new LoginWithActiveDeviceFragment();
        Bundle args = new Bundle();
        args.putString(param1Key, param1);
        args.putString(param2Key, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws if the fragment is not attached, and the cast throws
        // ClassCastException unless the host is a CustomLoginActivity.
        loginTracker = AnalyticsTracker.Companion.getInstance();
        activity = (CustomLoginActivity)requireActivity();
        if (getArguments() != null) {
            param1Value = getArguments().getString(param1Key);
            param2Value = getArguments().getString(param2Key);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login_with_activate_device, container, false);
        bindViews(rootView);
        Analytics2.getInstance().trackSegment("LOGIN ", "Login With Activate device");
        
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Looks up the views, fills the instruction text from the remote config and wires both
     * buttons. It runs from onCreateView, so every new view gets fresh listeners.
     */
    private void bindViews(View view) {
        stepsText = view.findViewById(R.id.txtSteps);
        submitButton = view.findViewById(R.id.btnLoginCodeSubmit);
        addPlaylistButton = view.findViewById(R.id.btnLoginAddPlaylist);
        progressBar = view.findViewById(R.id.progressBar);
        qrCodeImage = view.findViewById(R.id.imgQrCode);
        activeCodeInput = view.findViewById(R.id.edtLoginActiveCode);

        // In activation mode the startup message, or a fixed fallback, replaces the activation
        // steps.
        if (UtilMethods.isActivationMode(remoteConfig)) {
            Log.e(logTag, "bindView: " + remoteConfig.getStartupMsg());
            if (!PlayerUtils.isNullOrEmpty(remoteConfig.getStartupMsg())) {
                stepsText.setText(String.format("%s", remoteConfig.getStartupMsg()));
            } else
                stepsText.setText("Contact Administrator For Activation Code");
        } else {
            // Formatting with %s turns a null step text into the word "null" instead of passing
            // null to setText.
            stepsText.setText(String.format("%s", remoteConfig.getActivation_step()));
        }

        // The legal text is shown only when it is present and UtilMethods allows it for this
        // activity. It is rendered as HTML.
        if (!Strings.isNullOrEmpty(remoteConfig.getLegal_msg()) && UtilMethods.isLegalMsgAllowed(activity)) {
            TextView txtLegalMsg = view.findViewById(R.id.txtLegalMsg);
            txtLegalMsg.setText(Html.fromHtml(remoteConfig.getLegal_msg()));
        }
        
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateActiveCode()) {
                    Analytics2.getInstance().trackFragmentClick(LoginWithActiveDeviceFragment.this, "code submit");
                    submitButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    // The code is captured before the background task starts, so both request
                    // bodies use the text as it was at click time.
                    activeCode = activeCodeInput.getText().toString();

                    // Resolves the public IP in the background, then verifies the code
                    BackgroundTask<String, String> backgroundTask = new BackgroundTask<String, String>() {
                        @Override
                        public String process(String... args) {
                            // Starts as loopback and is returned unchanged when the check URL is
                            // empty, is "#", lacks "http", or the lookup key is empty.
                            String ip = "127.0.0.1";
                            try {
                                AppUtils mAppUtils = new AppUtils();
                                if (!remoteConfig.getCheck_ip().equals("") && !remoteConfig.getCheck_ip().equals("#")
                                        && remoteConfig.getCheck_ip().contains("http")
                                        && !remoteConfig.getIp_stack_key().isEmpty()) {
                                    // The check URL is expected to answer with a JSON object that
                                    // has an ip field.
                                    String resp = mAppUtils.fetchContent(remoteConfig.getCheck_ip());

                                    JSONObject jsonObject = new JSONObject(resp);
                                    if (jsonObject.has("ip")) {
                                        ip = jsonObject.getString("ip");
                                    }
                                    if (ip != null && !ip.equals("")) {
                                        // The first address and the configured access key are
                                        // URL-encoded into an ipstack query, and that response's
                                        // ip field, when present, replaces the first result.
                                        String resp_ipstack = mAppUtils.fetchContent("http://api.ipstack.com/" + URLEncoder.encode(ip, "UTF-8") + "?access_key=" + URLEncoder.encode(remoteConfig.getIp_stack_key(), "UTF-8"));
                                        JSONObject jsonObject1 = new JSONObject(resp_ipstack);
                                        if (jsonObject1.has("ip")) {
                                            ip = jsonObject1.getString("ip");
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any fetch or parse error lands here. If the second lookup fails,
                                // the address from the first one is still returned, because ip was
                                // already assigned.
                                Log.e(logTag, "doInBackground: catch:" + e.getMessage());
                            }

                            return ip;
                        }

                        @Override
                        public void onResult(@Nullable String result) {
                            super.onResult(result);

                            // Must be set here, before the request starts, because verifyCallback
                            // builds its body from publicIp.
                            publicIp = result;

                            String url = remoteConfig.getVerifyDevice();
                            ApiRequestTask apiTask = new ApiRequestTask(activity,
                                    ApiRequestTask.REQUEST_TYPE_POST, url, null, verifyCallback);
                            apiTask.execute2();
                        }
                    };
                    backgroundTask.execute2(new String[0]);
                }
            }
        });
        
        addPlaylistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics2.getInstance().trackFragmentClick(LoginWithActiveDeviceFragment.this, "Add pl");
                // Bypasses code entry by marking the user logged in and opening MainActivity
                // directly. In activation mode this button is hidden below.
                MyApplication.getInstance().getPrefManager().setLoggedIn(true);
                MyApplication.getInstance().getPrefManager().setLoginActive(true);
                Intent intent = new Intent(activity, MainActivity.class);
                startActivity(intent);
                activity.finish();
            }
        });

        // Unlike the earlier uses of remoteConfig, this check tolerates a null config.
        if (remoteConfig != null && UtilMethods.isActivationMode(remoteConfig)) {
            addPlaylistButton.setVisibility(View.GONE);
        }
    }
    
    /**
     * Rejects only an empty field. Whitespace passes, and the code is not trimmed before it is
     * sent.
     */
    public final boolean validateActiveCode() {
        String activeCode = activeCodeInput.getText().toString();
        if (activeCode.length() <= 0) {
            activeCodeInput.setError("Code can't be empty!");
            activeCodeInput.requestFocus();
            return false;
        }
        return true;
    }
    
    /**
     * Sends the code with the device digit string, public IP, device type, connection type,
     * platform and app name. Its onSuccess either starts the playlist request or resets the form.
     */
    public ApiCallback verifyCallback = new ApiCallback() {
        @Nullable
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Nullable
        @Override
        public RequestBody getRequestBody() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(deviceCodeKey, activeCode)
                    .addFormDataPart(macAddressKey, deviceInfo)
                    .addFormDataPart(ipAddressKey, publicIp)
                    .addFormDataPart(deviceTypeKey, Analytics2.getDeviceType())
                    .addFormDataPart(macTypeKey, Analytics2.getConnectionType(activity))
                    .addFormDataPart(platformKey, "Android")
                    .addFormDataPart(appNameKey, activity.getResources().getString(R.string.app_name))
                    .build();
        }

        @Override
        public void onResponse(@Nullable String response) {
            Log.e(logTag, "parseJson: called string:" + response);
            try {
                if (!PlayerUtils.isNullOrEmpty(response)) {
                    JSONObject data_object = new JSONObject(response);
                    if (data_object.has("success") && data_object.getString("success").equalsIgnoreCase("true")) {
                        codeVerified = true;
                    } else
                        codeVerified = false;
                } else {
                    codeVerified = false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                codeVerified = false;
            }
        }

        @Override
        public void onStream(@Nullable InputStream response) {
            Log.e(logTag, "parseJson: called InputStream:" + response);
        }

        @Override
        public void onError(@Nullable String error, int errorcode) {
        }

        @Override
        public void onSuccess() {
            // The flag is false unless onResponse saw success, because onStart clears it before
            // each request.
            if (codeVerified) {
                Toast.makeText(activity, "Code verified successfully", Toast.LENGTH_SHORT).show();
                Analytics2.trackScreen("Login With ACTIVATE DEVICE", activity);
                loginTracker.trackLogin("Activate");
                // Only a verified code reaches the playlist request, which reuses activeCode as
                // its sole form field.
                String url = remoteConfig.getPlaylist();
                ApiRequestTask apiTask = new ApiRequestTask(activity,
                        ApiRequestTask.REQUEST_TYPE_POST, url, null, playlistCallback);
                apiTask.execute2();
            } else {
                // Same reset as a failed playlist fetch: the form is restored and both login
                // preferences are cleared.
                submitButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                MyApplication.getInstance().getPrefManager().setLoggedIn(false);
                MyApplication.getInstance().getPrefManager().setLoginActive(false);
                Toast.makeText(activity, "Code is Expired or Invalid!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onStart() {
            // Clearing the flag stops a result from an earlier attempt from carrying into this
            // one. The button stays hidden until onSuccess decides.
            codeVerified = false;
            submitButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    };
}
