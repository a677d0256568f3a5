/*
 * Hosts the login flow by swapping one of five login fragments into a single container, chosen by
 * the FRAGMENT_ constant passed to showFragment. onCreate reads the auto-login and logout/switch
 * flags, sets the layout, finds the ad view and then opens the connection list. currentFragment
 * records which screen was last chosen, and onBackPressed steps back from it: options returns to
 * the connection list, playlist and portal return to options, and any other screen asks before
 * exiting.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginConnectionListFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginOptionsFragments;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginPlaylistFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginPortal1StreamFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginPortalFragment;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import app.activity.BaseActivity;
import app.common.Analytics2;
import app.helper.DialogUtils;

public class PlaylistLoginActivity extends BaseActivity {

    public static final String TAG = "PlaylistLoginActivity";
    public static final int FRAGMENT_OPTIONS = 1;
    public static final int FRAGMENT_CONNECTION_LIST = 2;
    public static final int FRAGMENT_PLAYLIST = 3;
    public static final int FRAGMENT_PORTAL = 4;
    public static final int FRAGMENT_PORTAL_1_STREAM = 5;
    public FragmentManager fragmentManager;
    public Fragment currentFragment = null;
    public Context context;
    public RemoteConfigModel remoteConfigModel;

    public FrameLayout adContainer;
    public boolean isFromAutoLogin = false;
    public boolean isLogoutOrSwitch = false;

    /**
     * Runs after setContentView and initAdView. The fragment manager must be set here before
     * showFragment uses it.
     */
    private void initState() {

        fragmentManager = getSupportFragmentManager();

        remoteConfigModel = MyApplication.getRemoteConfig();

        showFragment(FRAGMENT_CONNECTION_LIST);
    }

    private void readIntentFlags() {
        // Both flags default to false when the extra is absent.
        if (getIntent() != null) {
            isFromAutoLogin = getIntent().getBooleanExtra("isfromautologin", false);
            isLogoutOrSwitch = getIntent().getBooleanExtra("is_logout_or_switch_p", false);
        }
    }

    private void initAdView() {

        adContainer = findViewById(R.id.ad_view);
    }

    public void showFragment(int fragmentType) {

        // An unknown type leaves currentFragment unchanged, so the previous fragment, if there is
        // one, is committed again.
        switch (fragmentType) {
            case FRAGMENT_OPTIONS:
                currentFragment = LoginOptionsFragments.newInstance("", "");
                break;
            case FRAGMENT_CONNECTION_LIST:
                currentFragment = LoginConnectionListFragment.newInstance("", "");
                break;
            case FRAGMENT_PLAYLIST:
                currentFragment = LoginPlaylistFragment.newInstance("", "");
                break;
            case FRAGMENT_PORTAL:
                currentFragment = LoginPortalFragment.newInstance("", "");
                break;
            case FRAGMENT_PORTAL_1_STREAM:
                currentFragment = LoginPortal1StreamFragment.newInstance("", "");
                break;
        }

        // Committing after the state is saved would throw an IllegalStateException, so the switch
        // is skipped in that case, though currentFragment still takes the new value.
        if (currentFragment != null && !fragmentManager.isStateSaved()) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
            fragmentTransaction.commit();
        }

        // The interstitial ad inherited from BaseActivity is shown on every call, including the
        // connection list opened at startup.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }


    @Override
    public void onBackPressed() {

        // super is not called, so back never closes the activity directly. With no current
        // fragment, a back press does nothing.
        if (currentFragment != null) {
            if (currentFragment instanceof LoginOptionsFragments) {
                showFragment(FRAGMENT_CONNECTION_LIST);
            } else if (currentFragment instanceof LoginPlaylistFragment || currentFragment instanceof LoginPortalFragment) {
                showFragment(FRAGMENT_OPTIONS);
            } else {
                // Reached from the connection list and from LoginPortal1StreamFragment. context is
                // set in onCreate, before any back press can arrive.
                DialogUtils.showExitDialog(context, null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so both flags are set before any fragment is created.
        readIntentFlags();
        setContentView(R.layout.activity_playlist_login);
        UtilMethods.setupFullScreen(PlaylistLoginActivity.this);
        context = PlaylistLoginActivity.this;

        initAdView();
        initState();
        Analytics2.getInstance().logEvent("ACTIVITY ", "PlaylistLoginActivity");
    }
}
