/*
 * Registers a new account from a user id and a numeric passcode, then logs straight in with the
 * same credentials. A click on the register button runs validateInputs; if it passes, the inputs
 * are copied into userId and passcode and a POST goes to the activity's register URL through
 * registerCallback. When that reply reports no error, registerCallback starts a second POST to the
 * login URL through loginCallback. That callback builds an OnlineUserModel from the reply, saves
 * it, and opens MainActivity. Both callbacks keep their parsed result in their own fields, which
 * onSuccess reads after onResponse has filled them.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class CustomRegisterFragment extends Fragment implements View.OnClickListener {
    /**
     * Built by loginCallback.onResponse on each login reply and passed to navigateToMain, so it
     * stays null until a login reply has been parsed.
     */
    public OnlineUserModel onlineUser = null;
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String argParam1;
    public String argParam2;
    public EditText userIdInput;
    public EditText passcodeInput;
    public EditText confirmPasscodeInput;
    public TextView loginButton;
    public TextView registerButton;
    public TextView skipButton;
    public ProgressBar progressBar;
    /**
     * Captured from the inputs when register is clicked and read by both callbacks'
     * getRequestBody, so the login request carries exactly the credentials that were just
     * registered.
     */
    public String userId,passcode;
    public CustomLoginActivity activity;
    public AnalyticsTracker analytics;

    public CustomRegisterFragment() {
    }


    /**
     * Stores the two strings in the arguments bundle so that onCreate can restore them, even after
     * the fragment is recreated.
     */
    public static CustomRegisterFragment newInstance(String param1, String param2) {
        CustomRegisterFragment fragment = new CustomRegisterFragment();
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
        // The cast requires the host to be a CustomLoginActivity, otherwise a ClassCastException
        // is thrown here; bindViews and every callback use this field, so it must be set before
        // onCreateView runs.
        activity=(CustomLoginActivity)getActivity();
        if (getArguments() != null) {
            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_custom_register, container, false);
        bindViews(view);
        Analytics2.getInstance().trackSegment("LOGIN ","CustomRegisterFragment");
        return view;
    }

    private void bindViews(View view) {
        userIdInput = view.findViewById(R.id.et_register_userid);
        passcodeInput = view.findViewById(R.id.et_register_passcode);
        confirmPasscodeInput = view.findViewById(R.id.et_register_confirm_passcode);
        loginButton = view.findViewById(R.id.btn_register_login);
        registerButton = view.findViewById(R.id.btn_register_register);
        skipButton = view.findViewById(R.id.btn_register_skip);
        progressBar = view.findViewById(R.id.progress_register);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        // The legal text from remote config, rendered as HTML, replaces the layout's text only
        // when it is non-empty and a network is available; otherwise the view keeps whatever the
        // layout sets.
        if (!Strings.isNullOrEmpty(remoteConfigModel.getLegal_msg()))
        {
            if (UtilMethods.isNetworkAvailable(activity)) {
                TextView customNoteTxt=view.findViewById(R.id.txtLegalMsg);
                customNoteTxt.setText(Html.fromHtml(remoteConfigModel.getLegal_msg()));
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error is shown at a
     * time: empty id, empty passcode, space in id, space in passcode, non-numeric passcode, empty
     * confirmation, then mismatch.
     */
    public final boolean validateInputs() {
        if (userIdInput.getText().toString().length() <= 0) {
            userIdInput
                    .setError(activity.getString(R.string.login_enter_user_id));
            return false;
        } else if (passcodeInput.getText().toString().length() <= 0) {
            passcodeInput
                    .setError(activity.getString(R.string.login_enter_password));
            return false;
        } else if (userIdInput.getText().toString().contains(" ")) {
            userIdInput
                    .setError(activity.getString(R.string.login_enter_user_namevalid));
            return false;
        } else if (passcodeInput.getText().toString().contains(" ")) {
            passcodeInput
                    .setError(activity.getString(R.string.login_enter_pass_valid));
            return false;
        } else {

            // Only parseability as an int is tested, so "0042" and "-5" pass, while "12a4" or a
            // value beyond int range such as "99999999999" throws and returns false with a toast.
            String password=passcodeInput.getText().toString();
            try {
                // The passcode must be numeric
                Integer.parseInt(password);

            }catch (NumberFormatException e){
                Toast.makeText(activity, activity.getResources().getString(R.string.str_error_password_4_digit), Toast.LENGTH_LONG).show();

                return false;

            }
        }
        // Reached only when every earlier check has passed, so the confirmation field is examined
        // last.
        if (confirmPasscodeInput.getText().toString().length() <= 0) {
            confirmPasscodeInput
                    .setError(activity.getString(R.string.login_enter_confirm_password));
            return false;
        }else if(!passcodeInput.getText().toString().equalsIgnoreCase(confirmPasscodeInput.getText().toString()))
        {
            Toast.makeText(activity, activity.getString(R.string.login_confirm_password_same), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register_login: openLoginTab(); break;
            case R.id.btn_register_register:
                // Nothing is sent when validation fails; the error is already shown on the field
                // or as a toast.
                if (validateInputs()) {
                    Analytics2.trackClick("Custom Register",activity);
                    userId=userIdInput.getText().toString();
                    passcode=passcodeInput.getText().toString();
                    UtilMethods.printLog("fetch1231_status", "" + activity.remoteConfig.onlineRegister);
                    // The URL is read from the activity's remoteConfig at click time; the form
                    // body comes from registerCallback.getRequestBody, which reads the userId and
                    // passcode set just above.
                    ApiRequestTask requestTask = new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, activity.remoteConfig.onlineRegister,
                            null, registerCallback);
                    requestTask.setSkipJsonCheck(true);
                    requestTask.execute2();
                }
                break;
            case R.id.btn_register_skip:
                break;
        }
    }

    /**
     * Asks the host activity to switch to the fragment with index 1.
     */
    public final void openLoginTab() {
        activity.showFragment(1);
    }
    /**
     * Handles the register reply; onStart swaps the register button for the spinner, and onSuccess
     * or onError swaps them back.
     */
    public ApiCallback registerCallback = new ApiCallback() {
        public boolean hasError;
        public String statusMessage;

        @Override public void onStart() {
            progressBar.setVisibility(View.VISIBLE);
            registerButton.setVisibility(View.GONE);
            progressBar.requestFocus();
        }

        @Override public void onSuccess() {
            progressBar.setVisibility(View.GONE);
            registerButton.setVisibility(View.VISIBLE);
            // hasError and statusMessage hold what onResponse last parsed. A missing "error" key
            // gives false; unparseable JSON gives true.
            if (!hasError){
                // Registration succeeded, so a login request is chained at once; the spinner was
                // hidden just above and loginCallback.onStart shows it again.
                analytics.trackLogin("UserID-PIN_Register");
                new ApiRequestTask(activity,ApiRequestTask.REQUEST_TYPE_POST,activity.remoteConfig.onlineLogin,null ,loginCallback).execute2();
            } else {
                Toast.makeText(activity, statusMessage, Toast.LENGTH_LONG).show();
            }
        }

        @Override public void onError(String error, int errorCode) {
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.GONE);
            registerButton.setVisibility(View.VISIBLE);
        }

        @Override public void onResponse(String data) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // A missing "error" key counts as success, while an "error" value that is not a
                // boolean throws JSONException and is treated as a failure below.
                hasError = jsonObject.has("error") && jsonObject.getBoolean("error");
                if (jsonObject.has("status")) {
                    // When "status" is absent, statusMessage keeps its earlier value and may be
                    // null on the first reply.
                    statusMessage = jsonObject.getString("status");
                }

            } catch (JSONException e) {
                hasError = true;
                statusMessage = activity.getString(R.string.str_error_unknown);
                e.printStackTrace();
            }

        }



        @Override public void onStream(@NonNull InputStream inputStream) {}

        // Sends userid and pwd as multipart form fields.
        @Override public RequestBody getRequestBody() {
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("userid", userId)
                    .addFormDataPart("pwd",passcode )
                    .build();
        }

        @Override public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Handles the login reply that follows a successful registration.
     */
    public ApiCallback loginCallback = new ApiCallback() {
        public boolean hasError;
        public String statusMessage;

        @Override public void onStart() {
            progressBar.setVisibility(View.VISIBLE);
            registerButton.setVisibility(View.GONE);
            progressBar.requestFocus();
        }

        @Override public void onSuccess() {

            // On success the spinner stays visible because navigateToMain finishes the activity.
            if (!hasError){
                navigateToMain(onlineUser);
            } else {
                progressBar.setVisibility(View.GONE);
                registerButton.setVisibility(View.VISIBLE);
                registerButton.requestFocus();
                Toast.makeText(activity, statusMessage, Toast.LENGTH_LONG).show();
            }
        }

        @Override public void onError(String error, int errorCode) {
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.GONE);
            registerButton.setVisibility(View.VISIBLE);
        }

        @Override public void onResponse(String data) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                hasError = jsonObject.has("error") && jsonObject.getBoolean("error");
                if (jsonObject.has("status")) {
                    statusMessage = jsonObject.getString("status");
                }
                // A fresh model is created for each reply; flags whose keys are absent keep the
                // model's default values.
                onlineUser = new OnlineUserModel();
                if (jsonObject.has("private_access")) {
                    // Only the value 1 means true; 0, 2 or any other integer sets false.
                    if (jsonObject.getInt("private_access") == 1){
                        onlineUser.setPrivateAccess(true);
                    }else {
                        onlineUser.setPrivateAccess(false);
                    }
                }
                if (jsonObject.has("premuim")) {
                    if (jsonObject.getInt("premuim") == 1) {
                        onlineUser.setPremium(true);
                    } else {
                        onlineUser.setPremium(false);
                    }
                }
                // The id comes from the input captured at click time, not from the reply.
                onlineUser.setUserId(userId);

                // The user is saved here only when the login reports no error.
                if (!hasError) {
                    MyApplication.getInstance().getPrefManager().saveOnlineUser(onlineUser);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                hasError = true;
                statusMessage = activity.getString(R.string.str_error_unknown);
            }
        }



        @Override public void onStream(@NonNull InputStream inputStream) {}

        @Override public RequestBody getRequestBody() {
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("userid", userId)
                    .addFormDataPart("pwd",passcode )
                    .build();
        }

        @Override public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    private void navigateToMain(OnlineUserModel onlineUser) {
        // When onlineUser is null the remote config is left as it is, but the user is still marked
        // logged in below.
        if (onlineUser != null){
            if (onlineUser.isPrivateAccess()) {
                activity.remoteConfig.setIs_private_access_on(true);
            } else {
                activity.remoteConfig.setIs_private_access_on(false);
            }
            // Ads are only ever switched off here: a premium user turns them off, and a
            // non-premium user keeps them on. If ads are already off they stay off whatever the
            // user's status.
            if (activity.remoteConfig.isShowAds()) {
                if (onlineUser.isPremium()) {
                    activity.remoteConfig.setShowAds(false);
                } else {
                    activity.remoteConfig.setShowAds(true);
                }
            }
        }

        MyApplication.getInstance().getPrefManager().setLoggedIn(true);
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing the login activity removes it from the back stack, so pressing back from
        // MainActivity does not return here.
        activity.finish();
    }
}
