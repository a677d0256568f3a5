/*
 * Picks and hosts the sign-in screen for the app. On creation it reads two intent extras, then
 * chooseLoginScreen maps the app mode and the auto-login, multi-profile and server-selection flags
 * from remoteConfig onto an int screen code. showFragment turns that code into a fragment and
 * swaps it into the single container. checkConnectionsThenShow first loads stored connections and
 * skips to PlaylistLoginActivity when any exist. onBackPressed moves between these screens by the
 * type of the fragment shown, or offers the exit dialog.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.activity.BaseActivity;
import app.helper.DialogUtils;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.logins.ActivationLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.CodeLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.CustomLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.CustomLoginSelectionFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.CustomRegisterFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginWithActiveDeviceFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginWithMacKeyFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginWithQrFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginWithWinLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.M3uLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.XstreamAutoLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.XstreamAutoLoginSingleProfileFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.XstreamLoginFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

public class CustomLoginActivity extends BaseActivity {
    /**
     * Screen codes passed to showFragment. Its switch matches the literal numbers, not these
     * names, so a changed value must also be changed in that switch. Codes 9 and 12 both open the
     * same selection fragment.
     */
    public static final int ACTIVATION_LOGIN = 5;
    public static final int XSTREAM_AUTO_LOGIN = 6;
    public static final int XSTREAM_AUTO_LOGIN_MULTI = 7;
    public static final int XSTREAM_LOGIN_SERVER_SELECTION = 8;
    public static final String TAG = "CustomLoginActivity";
    public static final int LOGIN_SELECTION = 9;
    public static final int QR_LOGIN = 10;
    public static final int ACTIVE_DEVICE_LOGIN = 11;
    public static final int LOGIN_SELECTION_ALT = 12;
    public static final int MAC_KEY_LOGIN = 13;
    public static final int CODE_LOGIN = 14;
    public static final int XSTREAM_SINGLE_PROFILE = 15;
    public static final int WIN_LOGIN = 16;
    public static final int CUSTOM_REGISTER = 2;
    public static final int CUSTOM_LOGIN = 1;
    public static final int XSTREAM_LOGIN = 3;
    public static final int M3U_LOGIN = 4;
    /**
     * Defaults to empty so that, without an "action" extra, the "add" checks in chooseLoginScreen
     * fail and the saved-login paths apply.
     */
    public String action="";
    /**
     * The fragment last committed by showFragment; onBackPressed reads its type to pick the
     * previous screen.
     */
    public Fragment currentFragment;
    public FragmentManager fragmentManager;

    public List<ConnectionInfoModel> connectionList;
    /**
     * Forwarded unchanged to PlaylistLoginActivity when stored connections are found.
     */
    public boolean isLogoutOrSwitch = false;
    public Context context;

    public FrameLayout adContainer;

    private void readIntentExtras() {
        if (getIntent() != null) {
            isLogoutOrSwitch = getIntent().getBooleanExtra("is_logout_or_switch_p", false);
            if (getIntent().hasExtra("action")) {
                action = getIntent().getStringExtra("action");
            }
        }
    }

    /**
     * Returns null until onCreate has assigned the context field.
     */
    public static Context getContextOf(CustomLoginActivity customLoginActivity) {
        return customLoginActivity.context;
    }

    private void bindAdView() {
        adContainer = findViewById(R.id.ad_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: extras are read before chooseLoginScreen uses action, the layout is set
        // before the ad view and fragment container are looked up, and context is assigned before
        // chooseLoginScreen may start an activity with it.
        readIntentExtras();
        setContentView(R.layout.activity_custom_login);

        UtilMethods.initWindow(this);
        context = this;
        bindAdView();
        chooseLoginScreen();
    }
    /**
     * True only for a non-null value equal to "true" ignoring case, so "TRUE" passes while null,
     * "" or "yes" do not. The two helpers below follow the same rule.
     */
    public static boolean isAutoLogin(String auto_login){
        return (auto_login != null&&auto_login.equalsIgnoreCase("true"));
    }
    public static boolean isMultiProfile(String multi_profile){

        return (multi_profile != null&&multi_profile.equalsIgnoreCase("true"));
    }
    public static boolean isServerSelection(String server_selection){
        return (server_selection != null&&server_selection.equalsIgnoreCase("true"));
    }
    private void chooseLoginScreen() {
        fragmentManager = getSupportFragmentManager();
        // Xstream-style screens are used when the mode equals "Xstream" exactly (case-sensitive
        // here, unlike the other modes) or UtilMethods.isXstreamEnabled says so. The flag branches
        // are tried in order: auto true, multi true, server true matches the second branch and
        // gives XSTREAM_AUTO_LOGIN; auto false, multi true, server false matches none and ends at
        // XSTREAM_LOGIN.
        if (remoteConfig!=null&&(remoteConfig.getApp_mode().equals("Xstream")||UtilMethods.isXstreamEnabled(remoteConfig))) {
            String auto_login  = remoteConfig.getAuto_login();
            String multi_profile  = remoteConfig.getMulti_profile();
            String server_selection  = remoteConfig.getServer_selection();
            if (isAutoLogin(auto_login) && !isMultiProfile(multi_profile) && !isServerSelection(server_selection)) {
                showFragment(XSTREAM_LOGIN);
            } else if (isMultiProfile(multi_profile)&&isAutoLogin(auto_login)) {
                // An "add" action opens the profile screen directly, without looking up stored
                // connections.
                if (action != null && action.equalsIgnoreCase("add")) {
                    showFragment(XSTREAM_AUTO_LOGIN);
                } else {
                    // With a saved login the screen is shown at once. Otherwise stored connections
                    // are checked first, and if any exist the activity moves to
                    // PlaylistLoginActivity instead.
                    if (MyApplication.getInstance().getPrefManager().hasSavedLogin()) {
                        showFragment(XSTREAM_AUTO_LOGIN);
                    } else {
                        checkConnectionsThenShow(XSTREAM_AUTO_LOGIN);
                    }
                }
            } else if (isMultiProfile(multi_profile)&&isServerSelection(server_selection)){
                if (action != null && action.equalsIgnoreCase("add")) {
                    showFragment(XSTREAM_AUTO_LOGIN_MULTI);
                } else {
                    if (MyApplication.getInstance().getPrefManager().hasSavedLogin()) {
                        showFragment(XSTREAM_AUTO_LOGIN_MULTI);
                    } else {
                        checkConnectionsThenShow(XSTREAM_AUTO_LOGIN_MULTI);
                    }
                }

            }else if (isAutoLogin(auto_login) && isServerSelection(server_selection)&& !isMultiProfile(multi_profile)){
                showFragment(XSTREAM_SINGLE_PROFILE);
            } else if(!isAutoLogin(auto_login) && isServerSelection(server_selection)&& !isMultiProfile(multi_profile)){
                showFragment(XSTREAM_LOGIN_SERVER_SELECTION);
            }
            else {
                showFragment(XSTREAM_LOGIN);
            }
        } else if (remoteConfig != null && remoteConfig.getApp_mode().equalsIgnoreCase("M3U")) {
            showFragment(M3U_LOGIN);
        } else if (remoteConfig != null && remoteConfig.getApp_mode().equalsIgnoreCase("CodeLogin")) {
            showFragment(ACTIVATION_LOGIN);
        } else if (remoteConfig != null && remoteConfig.getApp_mode().equalsIgnoreCase("Activate")) {
            // An existing login skips device activation and goes through the stored-connection
            // check instead.
            if (MyApplication.getInstance().getPrefManager().isLoggedIn()) {
                checkConnectionsThenShow(XSTREAM_AUTO_LOGIN);
            } else {
                showFragment(ACTIVE_DEVICE_LOGIN);
            }
        }
        else if (remoteConfig != null && remoteConfig.getApp_mode().equalsIgnoreCase("WinPlusActivate")) {
            if (MyApplication.getInstance().getPrefManager().isLoggedIn()) {
                checkConnectionsThenShow(XSTREAM_AUTO_LOGIN);
            } else {
                showFragment(WIN_LOGIN);
            }
        }
        else if (remoteConfig != null && remoteConfig.getApp_mode().equalsIgnoreCase("MacKey")) {
            showFragment(MAC_KEY_LOGIN);
        } else {
            // Reached when remoteConfig is null or its mode matches none above. The intro and
            // login flags are set and control passes to PlaylistLoginActivity, finishing this
            // activity so back does not return here.
            MyApplication.getInstance().getPrefManager().setIntroShown(true);
            MyApplication.getInstance().getPrefManager().setLoginFlag(true);
            startActivity(new Intent(context, PlaylistLoginActivity.class));
            finish();
        }
    }



    @Override
    public void onBackPressed() {
        // Navigation is by fragment type rather than a back stack, since showFragment never adds
        // its transactions to one. Screens with no mapped predecessor offer the exit dialog.
        if (currentFragment != null) {
            if (currentFragment instanceof CustomRegisterFragment) {
                showFragment(CUSTOM_LOGIN);
            } else if (currentFragment instanceof CustomLoginFragment) {
                showFragment(LOGIN_SELECTION);
            } else if (currentFragment instanceof CodeLoginFragment) {
                showFragment(LOGIN_SELECTION);
            } else if (currentFragment instanceof LoginWithActiveDeviceFragment) {
                // In Activate mode this screen is the first one shown, so back offers exit instead
                // of the selection screen.
                if (remoteConfig != null && remoteConfig.getApp_mode().equalsIgnoreCase("Activate")) {
                    DialogUtils.showExitDialog(context, null);
                } else {
                    showFragment(LOGIN_SELECTION);
                }
            }
            else if (currentFragment instanceof LoginWithWinLoginFragment) {
                // Same rule for WinPlusActivate, where the Win login screen is the one
                // chooseLoginScreen opens.
                if (remoteConfig != null && remoteConfig.getApp_mode().equalsIgnoreCase("WinPlusActivate")) {
                    DialogUtils.showExitDialog(context, null);
                } else {
                    showFragment(LOGIN_SELECTION);
                }
            }
            else {
                DialogUtils.showExitDialog(context, null);
            }
        } else {
            DialogUtils.showExitDialog(context, null);
        }
    }

    public void showFragment(int fragmentCode) {

        // An unmatched code leaves currentFragment as it was, so the previous fragment object is
        // committed again.
        switch (fragmentCode) {
            case 1:
                currentFragment = CustomLoginFragment.newInstance("", "");
                break;
            case 2:
                currentFragment = CustomRegisterFragment.newInstance("", "");
                break;
            case 15:
                currentFragment = XstreamAutoLoginSingleProfileFragment.newInstance("true", "cond3");
                break;
            case 3:
                currentFragment = XstreamLoginFragment.newInstance("false", "cond1");
                break;
            case 4:
                currentFragment = M3uLoginFragment.newInstance("", "");
                break;
            case 5:
                currentFragment = ActivationLoginFragment.newInstance("", "");
                break;
            case 6:
                currentFragment = XstreamAutoLoginFragment.newInstance("false", "cond2");
                break;
            case 7:
                currentFragment = XstreamAutoLoginFragment.newInstance("true", "cond3");
                break;
            case 8:
                currentFragment = XstreamLoginFragment.newInstance("true", "cond4");
                break;
            case 9:
                currentFragment = CustomLoginSelectionFragment.newInstance("", "");
                break;
            case 10:
                currentFragment = LoginWithQrFragment.newInstance("", "");
                break;
            case 11:
                currentFragment = LoginWithActiveDeviceFragment.newInstance("", "");
                break;
            case 12:
                currentFragment = CustomLoginSelectionFragment.newInstance("", "");
                break;
            case 13:
                currentFragment = LoginWithMacKeyFragment.newInstance("", "");
                break;
            case 14:
                currentFragment = CodeLoginFragment.newInstance("", "");
                break;
            case 16:
                currentFragment = LoginWithWinLoginFragment.newInstance("", "");
                break;
        }

        if (currentFragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The class name serves as the tag, so fragments of one type share a tag in
            // fragment_container.
            fragmentTransaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
            fragmentTransaction.commit();
        }
        // The interstitial, when present, is shown on every call, including back navigation.
        if (interstitialAd!=null) {
            interstitialAd.show(this);
        }
    }

    // Opens the playlist screen when saved connections exist, otherwise shows the given login fragment.
    @SuppressLint("StaticFieldLeak")
    public final void checkConnectionsThenShow(int openingInstance) {
        new BackgroundTask<Void,Void>() {
            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                // connectionList is filled by process below. A non-empty list leads to
                // PlaylistLoginActivity with isfromautologin set; an empty or null one shows the
                // requested screen.
                if (connectionList!=null&&!connectionList.isEmpty()) {
                    startActivity(new Intent(getContextOf(CustomLoginActivity.this), PlaylistLoginActivity.class)
                            .putExtra("isfromautologin", true).putExtra("is_logout_or_switch_p", isLogoutOrSwitch));
                    finish();
                }
                else {
                    showFragment(openingInstance);

                }

            }

            @Override
            public Void process(Void... voids) {
                connectionList = new ArrayList<>();
                // The repository is created with the activity's context field, which onCreate has
                // already set.
                connectionList = PlaylistRepository.initInstance(getContextOf(CustomLoginActivity.this)).getConnectionList();
                return null;
            }
        }.execute();
    }
}
