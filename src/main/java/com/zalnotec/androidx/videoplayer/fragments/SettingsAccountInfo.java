/*
 * Shows the signed-in account's details (username, status, expiry, trial flag, connection counts,
 * creation date) and offers back and logout buttons. onCreate takes the host activity, then
 * onCreateView runs initViews before bindData, since bindData writes into the views initViews
 * looks up. In code mode the details are parsed from JSON held on the connection and bound at
 * once, and four rows are hidden. Otherwise fetchUserInfo loads a stored XstreamUserInfoModel in a
 * BackgroundTask, and its onResult hands the model to bindUserInfo.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.Objects;

import app.helper.CommonMethods;

import app.callback.BackgroundAdapter;

public class SettingsAccountInfo extends Fragment implements View.OnClickListener {
    public static final String TAG = "SettingsAccountInfo";
    /**
     * Bundle key for the single argument newInstance stores; onCreate reads it back into
     * requestTag.
     */
    public static final String REQ_TAG = "req_tag";
    public String requestTag;
    public SettingsFragmentActivity activity;
    public TextView logoutButton, accountStatusText, usernameText, expiryDateText, isTrialText, activeConnectionText, maxConnectionText, createdAtText, backButton;

    public View maxConnectionLayout, createdAtLayout, activeConnectionLayout, trialLayout;

    public ConnectionInfoModel connectionInfo;
    public RemoteConfigModel remoteConfig;
    /**
     * Static field of type BackgroundAdapter.
     */
    public static BackgroundAdapter userInfoLoader;


    public SettingsAccountInfo() {
        // Required empty public constructor
    }

    private void initViews(View view) {
        // Read from the host activity that onCreate stored, so onCreate must have run first;
        // bindData and fetchUserInfo both depend on this value.
        connectionInfo = activity.connectionInfo;
        remoteConfig = MyApplication.getRemoteConfig();
        usernameText = view.findViewById(R.id.xi_tv_username);
        accountStatusText = view.findViewById(R.id.xi_tv_account_status);
        expiryDateText = view.findViewById(R.id.xi_tv_expiry_date);
        isTrialText = view.findViewById(R.id.xi_tv_is_trial);
        createdAtText = view.findViewById(R.id.xi_tv_created_at);
        activeConnectionText = view.findViewById(R.id.xi_tv_active_connection);
        maxConnectionText = view.findViewById(R.id.xi_tv_max_connection);
        logoutButton = view.findViewById(R.id.tv_btn_logout);
        backButton = view.findViewById(R.id.tv_btn_back);
        maxConnectionLayout = view.findViewById(R.id.ll_maxx_conn);
        createdAtLayout = view.findViewById(R.id.ll_created_at);
        activeConnectionLayout = view.findViewById(R.id.ll_active_conn);
        trialLayout = view.findViewById(R.id.ll_trial);


        backButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        // Only the button's label changes here; a click still goes through logout, which passes
        // remoteConfig on to CommonMethods.logoutUser.
        if (CommonMethods.isSwitchProfileEnabled(remoteConfig)) {
            logoutButton.setText(activity.getResources().getString(R.string.switch_profile));
        }
    }

    private void bindData() {

        // With no connection info nothing is bound, and the views keep their layout defaults.
        if (connectionInfo != null) {
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                // Fallback values: if the JSON is missing, unparsable or has no expiry, the expiry
                // reads as the unlimited string and the name and status as N/A.
                String exp_date = activity.getString(R.string.str_unlimited);
                String userName = "N/A";
                String userStatus = "N/A";
                try {
                    ModelServerinfo serverinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (serverinfo != null) {
                        if (serverinfo.getUserInfo() != null && serverinfo.getUserInfo().getExpDate() != null) {
                            // The expiry is a count of seconds as text, so it is scaled to
                            // milliseconds for formatting, e.g. "1700000000" becomes
                            // 1700000000000.
                            long milliSeconds = Long.parseLong(serverinfo.getUserInfo().getExpDate()) * 1000L;
                            exp_date = UtilMethods.formatDate(milliSeconds, "dd MMM yyyy");
                            expiryDateText.setText(exp_date);
                            Log.e(TAG, "bindData: exp date: " + exp_date);
                            userName = serverinfo.getUserInfo().getUsername();
                            userStatus = serverinfo.getUserInfo().getStatus();
                        } else {
                            expiryDateText.setText(exp_date);
                            usernameText.setText("N/A");
                            usernameText.setSelected(true);
                        }
                    } else {
                        expiryDateText.setText(exp_date);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    expiryDateText.setText(exp_date);

                }

                // Both null and empty values fall back to N/A. This runs on every code-mode path,
                // including after the catch.
                if (userName != null && !userName.equalsIgnoreCase("")) {
                    usernameText.setText(userName);
                } else {
                    usernameText.setText("N/A");
                }
                if (userStatus != null && !userStatus.equalsIgnoreCase("")) {
                    accountStatusText.setText(userStatus);
                } else {
                    accountStatusText.setText("N/A");
                }
                // Selecting the TextView lets a marquee ellipsize setting scroll long names.
                usernameText.setSelected(true);
                isTrialText.setText("N/A");
                activeConnectionText.setText("N/A");
                maxConnectionText.setText("N/A");
                createdAtText.setText("N/A");
                // Code-mode data fills only username, status and expiry, so the trial, connection
                // and created-at rows are hidden.
                activeConnectionLayout.setVisibility(View.GONE);
                createdAtLayout.setVisibility(View.GONE);
                maxConnectionLayout.setVisibility(View.GONE);
                trialLayout.setVisibility(View.GONE);
            } else {
                // Non-code connections load their details asynchronously; the views are filled
                // later by bindUserInfo.
                fetchUserInfo();
            }
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment SettingsAccountInfo.
     */
    public static SettingsAccountInfo newInstance(String param1) {
        SettingsAccountInfo fragment = new SettingsAccountInfo();
        Bundle args = new Bundle();
        args.putString(REQ_TAG, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives the result of fetchUserInfo, which may be null. A null model, or a null field,
     * shows N/A, except for expiry, which shows the unlimited string.
     */
    private void bindUserInfo(XstreamUserInfoModel userInfo) {
        String expDate, createdAt, username, status, isTrial, activeConnection, maxConnection;
        // An empty or null expiry means no end date; otherwise the value is seconds, multiplied by
        // 1000 before formatting as "dd MMM yyyy".
        expDate = userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("") ? UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000L, "dd MMM yyyy") : activity.getString(R.string.str_unlimited);
        createdAt = userInfo != null && userInfo.getCreated_at() != null && !userInfo.getCreated_at().equalsIgnoreCase("") ? UtilMethods.formatDate(Long.parseLong(userInfo.getCreated_at()) * 1000L, "dd MMM yyyy") : "N/A";
        username = userInfo != null && userInfo.getUser_name() != null ? userInfo.getUser_name() : "N/A";
        status = userInfo != null && userInfo.getAccount_status() != null ? userInfo.getAccount_status() : "N/A";
        isTrial = userInfo != null && userInfo.getIs_trial() != null ? userInfo.getIs_trial() : "N/A";
        // Also rejects the literal text "null", so the row never shows that word.
        activeConnection = userInfo != null && userInfo.getActive_connection() != null && !userInfo.getActive_connection().equalsIgnoreCase("null") && !userInfo.getActive_connection().equalsIgnoreCase("") ? userInfo.getActive_connection() : "N/A";
        maxConnection = userInfo != null && userInfo.getMax_connection() != null ? userInfo.getMax_connection() : "N/A";

        usernameText.setText(username);
        usernameText.setSelected(true);
        accountStatusText.setText(status);
        expiryDateText.setText(expDate);
        isTrialText.setText(isTrial);
        activeConnectionText.setText(activeConnection);
        maxConnectionText.setText(maxConnection);
        createdAtText.setText(createdAt);
        // Gives D-pad focus a starting point once the data is shown.
        backButton.requestFocus();
    }

    @SuppressLint("StaticFieldLeak")
    private void fetchUserInfo() {
        // The result type is Void, so the loaded model travels from process to onResult through
        // the output field.
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel output;

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                updateUserInfo(SettingsAccountInfo.this, output);
            }

            @Override
            public Void process(Void... strings) {
                // The lookup key depends on the remote config: the parent profile id when profile
                // switching is on, otherwise the connection's uid.
                if (CommonMethods.isSwitchProfileEnabled(getRemoteConfig(SettingsAccountInfo.this))) {
                    output = PlaylistRepository.initInstance(getSettingsActivity(SettingsAccountInfo.this)).getXstreamUser(connectionInfo.getParent_profile_id());
                } else {
                    output = PlaylistRepository.initInstance(getSettingsActivity(SettingsAccountInfo.this)).getXstreamUser(connectionInfo.getUid());
                }
                return null;
            }

        }.execute();
    }

    /**
     * Static accessors take the fragment as a parameter; the anonymous task uses them to reach its
     * fields and methods.
     */
    public static SettingsFragmentActivity getSettingsActivity(SettingsAccountInfo settingsAccountInfo) {
        return settingsAccountInfo.activity;
    }

    public static RemoteConfigModel getRemoteConfig(SettingsAccountInfo settingsAccountInfo) {
        return settingsAccountInfo.remoteConfig;
    }

    public static void updateUserInfo(SettingsAccountInfo settingsAccountInfo, XstreamUserInfoModel output) {
        settingsAccountInfo.bindUserInfo(output);
    }

    @Override
    public void onClick(View v) {
        // Ids come from the two buttons registered in initViews.
        switch (v.getId()) {
            case R.id.tv_btn_logout:
                logout();
                break;
            case R.id.tv_btn_back:
                // Closes the whole host activity, not just this fragment.
                Objects.requireNonNull(getActivity()).finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQ_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_account_info, container, false);
        initViews(view);
        bindData();
        return view;
    }

    @SuppressLint("StaticFieldLeak")
    public void logout() {
        CommonMethods.logoutUser(activity, connectionInfo, remoteConfig);
    }


}
