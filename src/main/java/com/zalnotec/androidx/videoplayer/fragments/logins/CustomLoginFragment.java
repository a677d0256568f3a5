/*
 * Shows a user-ID and numeric PIN login form inside a CustomLoginActivity, posts the credentials
 * to a URL from the activity's remote config, and on success opens MainActivity and finishes the
 * host. onCreate first checks stored preferences and may skip the form by going straight to the
 * main screen. The loginCallback object drives the request: getRequestBody reads the userId and
 * password fields that onClick fills just before executing, and onResponse parses the JSON reply
 * into hasError, statusMessage and the shared userModel field. onSuccess then stores or clears the
 * remembered credentials and passes userModel to openMainScreen. The remember-me choice lives both
 * in the rememberMe flag and in the selected state of rememberMeLayout.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.google.common.base.Strings;
import com.quavetia.networking.ApiRequestTask;
import com.zalnotec.androidx.videoplayer.MainActivity;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Analytics2;
import app.common.AnalyticsTracker;

import callbacks.ApiCallback;

import androidx.annotation.Nullable;

public class CustomLoginFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "CustomLoginFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public EditText userIdInput;
    public EditText passwordInput;
    public TextView loginButton;
    public TextView registerButton;
    public TextView skipButton;
    public ProgressBar progressBar;
    public String userId;
    public String password;
    public String param1;
    public String param2;

    public AnalyticsTracker analytics;
    // this is for Remember Me Layout
    public LinearLayout rememberMeLayout;
    /**
     * Starting value only; bindViews overwrites it from whether a saved user ID exists.
     */
    public boolean rememberMe = true;
    public AppCompatCheckBox rememberMeCheckBox;
    public TextView rememberText;
    /**
     * Written by loginCallback.onResponse and read by onSuccess, so it holds the result of the
     * latest reply.
     */
    public OnlineUserModel userModel = null;

    /**
     * Cast in onCreate, so hosting this fragment in any other activity throws ClassCastException
     * there.
     */
    public CustomLoginActivity activity;


    /**
     * The params go into the arguments bundle so they survive fragment recreation; onCreate reads
     * them back.
     */
    public static CustomLoginFragment newInstance(String param1, String param2) {
        CustomLoginFragment fragment = new CustomLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = AnalyticsTracker.Companion.getInstance();
        activity = (CustomLoginActivity) getActivity();

        // Runs before any view exists; if it opens the main screen, the host activity is finished
        // and the form is never used.
        checkRememberedUser();

        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_custom_login, container, false);
        bindViews(view);
        Analytics2.getInstance().trackSegment("LOGIN ", "CustomLoginFragment");


        return view;
    }

    private void bindViews(View view) {
        userIdInput = (EditText) view.findViewById(R.id.et_login_userid);
        passwordInput = (EditText) view.findViewById(R.id.et_login_passcode);
        rememberText = (TextView) view.findViewById(R.id.txt_remember);
        loginButton = (TextView) view.findViewById(R.id.btn_login_login);
        registerButton = (TextView) view.findViewById(R.id.btn_login_register);
        skipButton = (TextView) view.findViewById(R.id.btn_login_skip);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_login);
        rememberMeCheckBox = (AppCompatCheckBox) view.findViewById(R.id.cb_rememberme);
        // Prefills from preferences; these are empty strings after a successful login with
        // remember-me off, because onSuccess saves "" in that case.
        userIdInput.setText(MyApplication.getInstance().getPrefManager().getSavedUserId());
        passwordInput.setText(MyApplication.getInstance().getPrefManager().getSavedPassword());

        rememberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag and mirrors it onto both the checkbox and the layout;
                // rememberMeLayout is assigned further down, but this listener cannot fire until
                // bindViews has returned.
                rememberMe = !rememberMe;
                rememberMeCheckBox.setChecked(rememberMe);
                rememberMeLayout.setSelected(rememberMe);

            }
        });
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        rememberMeLayout = (LinearLayout) view.findViewById(R.id.sf_linear);
        // Keeps rememberMe in step with the layout's selected state, which onSuccess also checks.
        rememberMeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rememberMeLayout.isSelected()) {
                    rememberMeLayout.setSelected(false);
                    rememberMe = false;
                } else {
                    rememberMeLayout.setSelected(true);
                    rememberMe = true;
                }
            }
        });

        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        // The legal text is rendered as HTML, and only when the config value is non-empty and a
        // network connection is present.
        if (!Strings.isNullOrEmpty(remoteConfig.getLegal_msg()) && UtilMethods.isNetworkConnected(activity)) {
            ((TextView) view.findViewById(R.id.txtLegalMsg)).setText(Html.fromHtml(remoteConfig.getLegal_msg()));
        }

        // Remember-me starts selected only when a user ID was saved earlier, for example "1234"
        // after a remembered login; getSavedUserId must not return null for this equals call.
        if (!MyApplication.getInstance().getPrefManager().getSavedUserId().equals("")) {
            rememberMeLayout.setSelected(true);
            rememberMe = true;
        } else {
            rememberMeLayout.setSelected(false);
            rememberMe = false;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_login:
                if (validateInput()) {
                    Analytics2.getInstance().trackFragmentClick(this, "Custom Login");
                    Analytics2.trackActivityClick("Custom Login", activity);
                    // Captured here because getRequestBody and onResponse read these fields later.
                    // They are not trimmed, while onSuccess saves trimmed copies.
                    userId = userIdInput.getText().toString();
                    password = passwordInput.getText().toString();
                    UtilMethods.log("fetch1231_status", String.valueOf(activity.remoteConfig.onlineLogin));
                    // Skipping the JSON check leaves parsing of the reply to
                    // loginCallback.onResponse.
                    ApiRequestTask apiRequestTask = new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, activity.remoteConfig.onlineLogin, null, loginCallback);
                    apiRequestTask.setSkipJsonCheck(true);
                    apiRequestTask.execute();
                }
                break;
            case R.id.btn_login_register:
                Analytics2.getInstance().trackFragmentClick(this, "Custom register");
                // Asks the host activity to switch to its fragment at index 2.
                activity.showFragment(2);
                break;
            case R.id.btn_login_skip:
                Analytics2.getInstance().trackFragmentClick(this, "SKIP");
                // A null model leaves the remote config flags as they are, but the logged-in flag
                // is still set.
                openMainScreen(null);
                break;
        }
    }

    /**
     * Checks run in order: empty ID, space in ID, space in PIN, empty PIN, then numeric. Each of
     * the first four sets an error on the field, while the numeric check shows a toast; the first
     * failure returns false.
     */
    private boolean validateInput() {
        if (userIdInput.getText().toString().length() <= 0) {
            userIdInput.setError(activity.getString(R.string.login_enter_user_id));
            return false;
        } else if (userIdInput.getText().toString().contains(" ")) {
            userIdInput.setError(activity.getString(R.string.login_enter_user_namevalid));

            return false;
        } else if (passwordInput.getText().toString().contains(" ")) {
            passwordInput.setError(activity.getString(R.string.login_enter_pass_valid));
            return false;
        } else if (passwordInput.getText().toString().length() <= 0) {
            passwordInput.setError(activity.getString(R.string.login_enter_password));
            return false;
        }

        String password = passwordInput.getText().toString();
        // Only strings Integer.parseInt accepts pass, so "0042" passes and "12a4" fails.
        try {
            Integer.parseInt(password);
        } catch (NumberFormatException e) {
            Toast.makeText(activity, activity.getString(R.string.str_error_password_4_digit), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Private access follows the model. Ads are only switched off for premium users, and only when
     * the config already shows them; if ads are off, they stay off. The host is finished so back
     * navigation does not return to login.
     */
    public final void openMainScreen(OnlineUserModel userModel) {

        if (userModel != null) {
            if (userModel.isPrivateAccess()) {
                activity.remoteConfig.setIs_private_access_on(true);
            } else {
                activity.remoteConfig.setIs_private_access_on(false);
            }
            if (activity.remoteConfig.isShowAds()) {
                if (userModel.isPremium()) {

                    activity.remoteConfig.setShowAds(false);
                } else {
                    activity.remoteConfig.setShowAds(true);
                }
            }

        }
        MyApplication.getInstance().getPrefManager().setLoggedIn(true);
        MyApplication.getInstance().getPrefManager().setIntroShown(true);
        Intent intent = new Intent(activity, MainActivity.class);
        startActivity(intent);
        activity.finish();
    }

    /**
     * The auto-login preference wins and may open the main screen with a null model. Otherwise, a
     * stored model with a non-empty user ID is enough to skip the form.
     */
    public final void checkRememberedUser() {
        OnlineUserModel model = MyApplication.getInstance().getPrefManager().loadUserModel();

        // just for check auto login
        if (MyApplication.getInstance().getPrefManager().isAutoLogin()) {
            UtilMethods.log("login123_iffff", "else iffff");
            openMainScreen(model);
        } else if (model != null) {
            UtilMethods.log("login123_iffff", String.valueOf(model));
            if (model.getUserId() != null && !model.getUserId().equalsIgnoreCase("")) {
                openMainScreen(model);
            }
        }


    }

    private void doNothing() {
    }

    /**
     * hasError and statusMessage persist across requests. hasError is reset on every parsed reply,
     * but statusMessage only changes when "status" is present, so an earlier message can be shown
     * again.
     */
    public ApiCallback loginCallback = new ApiCallback() {
        public boolean hasError;
        public String statusMessage;

        @Override
        public void onStart() {
            // Hiding the button while the request is in flight stops it from being pressed again.
            progressBar.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            progressBar.requestFocus();
        }

        @Override
        public void onSuccess() {
            progressBar.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            if (!hasError) {
                analytics.trackLogin("UserID-PIN_Login");
                // Credentials are kept only when both the layout selection and the flag say so;
                // otherwise they are overwritten with empty strings, which turns off the prefill
                // and the preselection next time.
                if (rememberMeLayout.isSelected() && rememberMe) {
                    MyApplication.getInstance().getPrefManager().saveUserId(userIdInput.getText().toString().trim());
                    MyApplication.getInstance().getPrefManager().savePassword(passwordInput.getText().toString().trim());

                } else {
                    MyApplication.getInstance().getPrefManager().saveUserId("");
                    MyApplication.getInstance().getPrefManager().savePassword("");
                }
                openMainScreen(userModel);

            } else {
                Toast.makeText(activity, statusMessage, Toast.LENGTH_LONG).show();

            }
        }

        @Override
        public void onResponse(String results) {
            try {
                JSONObject jsonObj = new JSONObject(results);
                // Counts as an error only when the key exists and is boolean true; a missing key
                // means success.
                hasError = jsonObj.has("error") && jsonObj.getBoolean("error");
                if (jsonObj.has("status")) {
                    statusMessage = jsonObj.getString("status");
                }
                userModel = new OnlineUserModel();
                if (jsonObj.has("private_access")) {
                    // Only 1 means true, so a value of 2 or 0 gives false; getInt throws
                    // JSONException for a non-numeric value.
                    int is_private = jsonObj.getInt("private_access");
                    if (is_private == 1) {
                        userModel.setPrivateAccess(true);
                    } else {
                        userModel.setPrivateAccess(false);
                    }
                }
                // The key is checked with this exact spelling.
                if (jsonObj.has("premuim")) {
                    int is_premium = jsonObj.getInt("premuim");
                    if (is_premium == 1) {
                        userModel.setPremium(true);
                    } else {
                        userModel.setPremium(false);
                    }
                }
                // Uses the ID captured in onClick, not the trimmed text saved later.
                userModel.setUserId(userId);

                // The model is persisted only when http_code reads "200" case-insensitively;
                // getString coerces a numeric 200 too. Otherwise the model is still used in memory
                // by onSuccess.
                if (jsonObj.has("http_code") && jsonObj.getString("http_code").equalsIgnoreCase("200")) {
                    MyApplication.getInstance().getPrefManager().saveUserModel(userModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                hasError = true;
                statusMessage = activity.getString(R.string.str_error_unknown);
            }
        }

        @Override
        public void onError(String error, int code) {
            // Restores the login button so the user can retry.
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStream(@Nullable InputStream is) {

        }

        @Override
        public RequestBody getRequestBody() {
            // The credentials are sent as multipart form fields named "userid" and "pwd".
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userid", userId)
                    .addFormDataPart("pwd", password)
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }


    };
}
