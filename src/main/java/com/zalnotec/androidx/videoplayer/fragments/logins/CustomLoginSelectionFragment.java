/*
 * Shows the login-method picker inside CustomLoginActivity, or leaves it at once when a saved
 * session is found. onCreateView first runs checkSavedLogin, which may hand off to goToMain, and
 * then setupViews binds the option buttons. Each option button logs an analytics event and asks
 * the host activity to show a numbered screen, while the skip button goes straight to the main
 * screen. Remote config decides which options are visible and whether a legal notice is shown.
 * goToMain adjusts the activity's remote config from the user's flags, marks the user as logged
 * in, starts MainActivity and finishes the host.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.Analytics2;

import com.bigsmoke.main.player.R;
import com.google.common.base.Strings;
import com.zalnotec.androidx.videoplayer.MainActivity;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;

public class CustomLoginSelectionFragment extends Fragment {
    public static final String TAG = "CustomLoginSelectionFrg";

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String mParam1;
    public String mParam2;

    /**
     * Set in onCreate and used by setupViews, every click handler and goToMain, so it must be
     * assigned before the view is created.
     */
    public CustomLoginActivity loginActivity;

    public SplashSubBtnTextView idPasswordButton;
    public SplashSubBtnTextView loginWithQrButton,activateDeviceButton,macLoginButton,loginWithCodeButton;
    public TextView skipButton;


    public CustomLoginSelectionFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle, which Android keeps across fragment
     * re-creation; onCreate reads them back into mParam1 and mParam2.
     */
    public static CustomLoginSelectionFragment newInstance(String param1, String param2) {
        CustomLoginSelectionFragment fragment = new CustomLoginSelectionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        loginActivity = (CustomLoginActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view;
        view = inflater.inflate(R.layout.fragment_custom_login_selection, container, false);

        // Runs before the views are bound; even when it starts MainActivity, finish() does not
        // return early here, so setupViews and trackScreen still run on this view.
        checkSavedLogin();
        setupViews(view);
        Analytics2.getInstance().trackScreen( "LOGIN ", "CustomLoginSelectionFragment");
        return view;
    }

    private void setupViews(View view) {
        loginWithQrButton = (SplashSubBtnTextView) view.findViewById(R.id.txtLoginWithQR);
        activateDeviceButton = (SplashSubBtnTextView) view.findViewById(R.id.txtActivateDevice);
        idPasswordButton = (SplashSubBtnTextView) view.findViewById(R.id.txtIDPassword);
        skipButton = (TextView)view.findViewById(R.id.btn_login_skip);
        macLoginButton = (SplashSubBtnTextView)view.findViewById(R.id.txtLoginWithMac);
        loginWithCodeButton = (SplashSubBtnTextView)view.findViewById(R.id.txtLoginWithCode);

        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        // The notice is only filled when the message is non-empty and the network is connected;
        // otherwise the layout's own text for that view stays as inflated.
        if (!Strings.isNullOrEmpty(remoteConfigModel.getLegal_msg()) && (UtilMethods.isNetworkConnected(loginActivity))) {
            TextView text = view.findViewById(R.id.txtLegalMsg);
            text.setText(Html.fromHtml(remoteConfigModel.getLegal_msg()));
        }

        // getDimension returns pixels as a float and the int cast truncates, so 48.7 becomes 48;
        // the 14 is passed through unchanged to every button.
        loginWithQrButton.setDashboardContent(loginActivity.getString(R.string.str_dashboard_login_with_qr), 14, R.drawable.ic_login_with_qr, (int) loginActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        activateDeviceButton.setDashboardContent(loginActivity.getString(R.string.str_dashboard_login_activate_device), 14, R.drawable.ic_login_with_activate_device_ui, (int) loginActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        idPasswordButton.setDashboardContent(loginActivity.getString(R.string.str_dashboard_login_id_password), 14, R.drawable.ic_login_with_id_password, (int) loginActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        macLoginButton.setDashboardContent(loginActivity.getString(R.string.str_dashboard_login_mac_id), 14, R.drawable.ic_login_with_mac, (int) loginActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        loginWithCodeButton.setDashboardContent(loginActivity.getString(R.string.str_dashboard_login_with_code), 14, R.drawable.ic_login_with_code, (int) loginActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));

        loginWithQrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other buttons, this one logs through trackLoginEvent with the
                // activity rather than trackClick with the fragment.
                Analytics2.getInstance().trackLoginEvent(loginActivity, "LoginWithQR");
                // showFragment takes an integer screen code, and each button passes its own: 10
                // here, 14 for code, 11 for activate device, 1 for ID/password and 13 for MAC.
                loginActivity.showFragment(10);
            }
        });

        loginWithCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics2.getInstance().trackClick( CustomLoginSelectionFragment.this, "LoginWithCode");
                loginActivity.showFragment(14);
            }
        });

        activateDeviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics2.getInstance().trackClick( CustomLoginSelectionFragment.this, "ActivateDevice");
                loginActivity.showFragment(11);
            }
        });

        idPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics2.getInstance().trackClick( CustomLoginSelectionFragment.this, "IDPassword");
                loginActivity.showFragment(1);
            }
        });

        macLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics2.getInstance().trackClick( CustomLoginSelectionFragment.this, "LoginWithMac");
                loginActivity.showFragment(13);
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics2.getInstance().trackClick( CustomLoginSelectionFragment.this, "login_skip");
                // Passing null makes goToMain skip all remote-config changes while still marking
                // the user as logged in.
                goToMain(null);
            }
        });

        // GONE removes a hidden option from the layout, so the remaining buttons close the gap
        // instead of leaving empty space.
        if (UtilMethods.isActivateDeviceEnabled(remoteConfigModel))
            activateDeviceButton.setVisibility(View.VISIBLE);
        else
            activateDeviceButton.setVisibility(View.GONE);

        if (UtilMethods.isQrEnabled(remoteConfigModel))
            loginWithQrButton.setVisibility(View.VISIBLE);
        else
            loginWithQrButton.setVisibility(View.GONE);

        if (UtilMethods.isCodeEnabled(remoteConfigModel))
            loginWithCodeButton.setVisibility(View.VISIBLE);
        else
            loginWithCodeButton.setVisibility(View.GONE);

        if (UtilMethods.isMacEnabled(remoteConfigModel))
            macLoginButton.setVisibility(View.VISIBLE);
        else
            macLoginButton.setVisibility(View.GONE);

        if (UtilMethods.isIdPasswordEnabled(remoteConfigModel))
            idPasswordButton.setVisibility(View.VISIBLE);
        else
            idPasswordButton.setVisibility(View.GONE);

        // Focus goes to the first visible login option, preferring ID/password.
        for (View option : new View[]{idPasswordButton, loginWithQrButton, activateDeviceButton, macLoginButton, loginWithCodeButton}) {
            // Hidden views are skipped, and if requestFocus returns false the loop tries the next
            // option; if none is visible, no focus is requested.
            if (option.getVisibility() == View.VISIBLE && option.requestFocus())
                break;
        }
    }

    /**
     * The user goes to the main screen on either of two routes: the logged-in flag is set, in
     * which case the stored user is passed even if it is null, or a stored user exists with a
     * non-empty user id. A stored user whose id is null or "" leaves the picker on screen.
     */
    private void checkSavedLogin() {
        OnlineUserModel onlineUserModel = MyApplication.getInstance().getPrefManager().getOnlineUser();
        if (MyApplication.getInstance().getPrefManager().isLoggedIn()) {
            UtilMethods.logDebug("login123_iffff", "else iffff");
            goToMain(onlineUserModel);
        } else {
            if (onlineUserModel != null) {
                UtilMethods.logDebug("login123_iffff", String.valueOf(onlineUserModel));
                if ((onlineUserModel.getUserId() != null) && (!onlineUserModel.getUserId().equalsIgnoreCase(""))) {
                    goToMain(onlineUserModel);
                }
            }
        }
    }

    /**
     * With a user, private access always mirrors the user's flag. Ads are only changed when the
     * config already has them on: premium turns them off and non-premium keeps them on. If showAds
     * was false, it stays false for every user.
     */
    private void goToMain(OnlineUserModel onlineUserModel) {
        if (onlineUserModel != null) {
            if (onlineUserModel.isPrivateAccess())
                loginActivity.remoteConfig.setIs_private_access_on(true);//force set private access
            else
                loginActivity.remoteConfig.setIs_private_access_on(false);//force set non private
            if (loginActivity.remoteConfig.isShowAds()) {
                if (onlineUserModel.isPremium())
                    loginActivity.remoteConfig.setShowAds(false);//force set no ads for premium user
                else
                    loginActivity.remoteConfig.setShowAds(true);
            }
        }

        // Both flags are set even on skip, so on the next launch checkSavedLogin takes its
        // logged-in branch and goes straight to the main screen.
        MyApplication.getInstance().getPrefManager().setLoggedIn(true);
        MyApplication.getInstance().getPrefManager().setOnlineLoggedIn(true);

        startActivity(new Intent(loginActivity, MainActivity.class));
        // Finishing the host removes the login activity once MainActivity has been started.
        loginActivity.finish();
    }
}
