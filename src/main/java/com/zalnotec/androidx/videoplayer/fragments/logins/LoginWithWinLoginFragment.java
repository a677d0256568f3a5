/*
 * Lets the user enter an activation code and trades it for a portal login. On submit, the code is
 * appended to the configured online-login address and sent as a GET request whose results go to
 * the shared callback. The callback's onResponse parses the reply; on a match it stores the host
 * and credentials as connection info and sets loggedIn. onSuccess reads loggedIn to either open
 * MainActivity or show an error. A second button skips the code and marks setup as done directly.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.content.Intent;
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

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.common.base.Strings;
import com.quavetia.networking.ApiRequestTask;
import com.zalnotec.androidx.videoplayer.MainActivity;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.Analytics2;
import app.common.AnalyticsTracker;

import callbacks.ApiCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.PlayerUtils;

public class LoginWithWinLoginFragment extends Fragment {
    public AnalyticsTracker tracker;
    public CustomLoginActivity activity;
    public static final String TAG = "LoginWithWinLoginFrg";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Captured from the input when submit is pressed; onResponse later stores it in the saved
     * connection info.
     */
    public String deviceActiveCode = "";
    public String host = "", username = "", password = "";
    /**
     * Reset by onStart, set by onResponse and read by onSuccess, so it only carries the result of
     * the current request.
     */
    public boolean loggedIn = false;
    /**
     * Read once, when the fragment object is built. bindViews dereferences it in several places
     * without a check, so it must be non-null before the view is created.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public String mParam1;
    public String mParam2;

    public TextView stepsText;

    public TextView submitButton, addPlaylistButton;
    public ProgressBar progressBar;

    public ImageView qrCodeImage;

    public TextInputEditText activeCodeInput;

    public LoginWithWinLoginFragment() {

    }

    /**
     * Returns the activity cached in onCreate, which is null if onCreate has not run yet.
     */
    public static CustomLoginActivity getHostActivity(LoginWithWinLoginFragment fragment) {
        return fragment.activity;
    }

    /**
     * Wires the views and buttons. It must run after onCreate, because the legal-message check and
     * the request both use the cached activity.
     */
    private void bindViews(View view) {
        stepsText = view.findViewById(R.id.txtSteps);
        submitButton = view.findViewById(R.id.btnLoginCodeSubmit);
        addPlaylistButton = view.findViewById(R.id.btnLoginAddPlaylist);
        progressBar = view.findViewById(R.id.progressBar);
        qrCodeImage = view.findViewById(R.id.imgQrCode);
        activeCodeInput = view.findViewById(R.id.edtLoginActiveCode);
        // With the startup message enabled, its text is shown, or a fixed fallback if it is empty.
        // With it disabled, the activation steps are shown instead.
        if (UtilMethods.isStartupMsgEnabled(remoteConfig)) {
            Log.e(TAG, "bindView: " + remoteConfig.getStartupMsg());
            if (!PlayerUtils.isNullOrEmpty(remoteConfig.getStartupMsg())) {
                stepsText.setText(String.format("%s", remoteConfig.getStartupMsg()));
            } else {
                stepsText.setText("Contact Administrator For Activation Code");
            }
        } else {
            stepsText.setText(String.format("%s", remoteConfig.getActivation_step()));
        }
        // The legal message is set only when it is non-empty and allowed; otherwise the view keeps
        // whatever the layout gives it.
        if (!Strings.isNullOrEmpty(remoteConfig.getLegal_msg()) && UtilMethods.canShowLegalMsg(activity)) {
            TextView txtLegalMsg = view.findViewById(R.id.txtLegalMsg);
            txtLegalMsg.setText(Html.fromHtml(remoteConfig.getLegal_msg()));
        }
        submitButton.setOnClickListener(v -> {
            if (validateCode()) {
                Analytics2.getInstance().trackFragmentClick(this, "code submit");
                submitButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                deviceActiveCode = activeCodeInput.getText().toString();
                // The code is appended as-is, with no separator or encoding. For example, an
                // online-login value of "P" and a code of "1234" give "P1234".
                String url = remoteConfig.getOnlineLogin() + deviceActiveCode;
                ApiRequestTask apiRequestTask = new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, url, null, callback);
                apiRequestTask.execute2();
            }
        });

        // Marks the user logged in and setup complete without any request. It finishes the login
        // activity, so going back does not return to it.
        addPlaylistButton.setOnClickListener(v -> {
            Analytics2.getInstance().trackFragmentClick(this, "Add pl");
            MyApplication.getInstance().getPrefManager().setLoggedIn(true);
            MyApplication.getInstance().getPrefManager().setSetupComplete(true);
            Intent intent = new Intent(getHostActivity(this), MainActivity.class);
            startActivity(intent);
            getHostActivity(this).finish();
        });

        // Unlike the lines above, this check allows a null config. The button is hidden when the
        // config asks for it or when the startup message is enabled.
        if (remoteConfig != null && (UtilMethods.shouldHideAddPlaylist(remoteConfig) || UtilMethods.isStartupMsgEnabled(remoteConfig))) {
            addPlaylistButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only an empty field is rejected; a code of only spaces passes and is sent.
     */
    private boolean validateCode() {
        if (activeCodeInput.getText().toString().length() <= 0) {
            activeCodeInput.setError("Code can't be empty!");
            activeCodeInput.requestFocus();
            return false;
        }
        return true;
    }


    public static LoginWithWinLoginFragment newInstance(String param1, String param2) {
        LoginWithWinLoginFragment fragment = new LoginWithWinLoginFragment();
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
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        activity = (CustomLoginActivity) requireActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_with_activate_device, container, false);
        bindViews(view);
        Analytics2.getInstance().trackSegment("LOGIN ", "Login With Win login device");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * One callback instance is shared by every submit. Each outcome handler toggles the same
     * progress bar and submit button.
     */
    public ApiCallback callback = new ApiCallback() {
        @Override
        public void onSuccess() {
            progressBar.setVisibility(View.GONE);
            // The decision rests entirely on loggedIn as left by onResponse. Both preference flags
            // are written either way, so a failed code also clears any earlier logged-in state.
            if (loggedIn) {
                MyApplication.getInstance().getPrefManager().setLoggedIn(true);
                MyApplication.getInstance().getPrefManager().setSetupComplete(true);
                Intent intent = new Intent(getHostActivity(LoginWithWinLoginFragment.this), MainActivity.class);
                startActivity(intent);
                getHostActivity(LoginWithWinLoginFragment.this).finish();
            } else {
                submitButton.setVisibility(View.VISIBLE);
                MyApplication.getInstance().getPrefManager().setLoggedIn(false);
                MyApplication.getInstance().getPrefManager().setSetupComplete(false);
                Toast.makeText(getHostActivity(LoginWithWinLoginFragment.this), "Code is Expired or Invalid!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onResponse(@Nullable String json) {
            try {
                // The expected shape is an object with an "authentification" array whose first
                // element has status "001" plus host, username and password. Every other shape
                // clears the authenticated flag and loggedIn.
                if (!PlayerUtils.isNullOrEmpty(json)) {
                    JSONObject jsonObject1 = new JSONObject(json);
                    if (jsonObject1.has("authentification") && jsonObject1.get("authentification") instanceof JSONArray) {
                        JSONArray authentification = jsonObject1.getJSONArray("authentification");
                        // Only the first element of the array is looked at; any later ones are
                        // ignored.
                        if (authentification.length() > 0) {
                            JSONObject jsonObject = authentification.getJSONObject(0);
                            if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("001")) {
                                MyApplication.getInstance().getPrefManager().setAuthenticated(true);
                                loggedIn = true;
                                // If host, username or password is missing, getString throws here,
                                // after the flags were already set. The catch then resets both
                                // flags to false. For example, a reply with status "001" but no
                                // "host" ends with loggedIn false.
                                host = jsonObject.getString("host");
                                username = jsonObject.getString("username");
                                password = jsonObject.getString("password");
                                ConnectionInfoModel info = new ConnectionInfoModel();

                                {
                                    info.setFriendly_name("WinPlusActivate");
                                    // The raw host is normalized by formatDomainUrl before it is
                                    // stored as the portal address.
                                    info.setDomain_url(UtilMethods.formatDomainUrl(host));
                                    info.setUsername(username);
                                    info.setPassword(password);
                                    info.setType("portal");
                                    info.setEpg_mode("Normal");
                                    info.setEpg_offset("0");
                                    info.setGroup_channel_numbering("Yes");
                                    info.setOnline(false);
                                    info.setExpire_date(-1);
                                    info.setDeviceActiveCode(deviceActiveCode);
                                    // The connection is saved through the repository before
                                    // onSuccess runs, so it is already stored when MainActivity
                                    // opens.
                                    PlaylistRepository.initInstance(getHostActivity(LoginWithWinLoginFragment.this)).updateConnectionInfo(info);
                                }
                            } else {
                                MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                                loggedIn = false;
                            }
                        } else {
                            MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                            loggedIn = false;
                        }
                    } else {
                        MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                        loggedIn = false;
                    }
                } else {
                    MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                    loggedIn = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse errors are treated like a rejected code: the user sees the invalid-code
                // message in onSuccess, not the generic error.
                MyApplication.getInstance().getPrefManager().setAuthenticated(false);
                loggedIn = false;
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
        public void onError(@Nullable String error, int errorCode) {
            // The progress bar is hidden and submit is shown again so the request can be retried.
            progressBar.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            // loggedIn and the stored preferences are left untouched here; only the UI state and
            // the message change.
            Toast.makeText(getHostActivity(LoginWithWinLoginFragment.this), getHostActivity(LoginWithWinLoginFragment.this).getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart() {
            // Clears any result left over from an earlier attempt, so a previous success cannot
            // carry into this request's onSuccess.
            loggedIn = false;
            submitButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Nullable
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
}
