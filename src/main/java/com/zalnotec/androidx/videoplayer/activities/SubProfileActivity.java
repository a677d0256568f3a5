/*
 * Runs the sub-profile screen, which shows a profile list, an add form or an edit form one at a
 * time in a single fragment container and always starts on the list. On creation it reads the
 * connection and mode flags from the intent, clears the stored sub-profile-selected flag and
 * slides the window in from the end edge on newer Android versions. showFragment swaps the pages
 * and records the visible one in currentFragment. Back and key handling read currentFragment: back
 * from the add or edit form returns to the list, back from the list asks about exiting, and key
 * events go to the list page first.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;
import android.transition.Visibility;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.activity.BaseActivity;
import app.common.Analytics2;
import app.helper.DialogUtils;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.AddSubProfileFragment;
import com.zalnotec.androidx.videoplayer.fragments.EditSubProfileFragment;
import com.zalnotec.androidx.videoplayer.fragments.SubProfileListFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

public class SubProfileActivity extends BaseActivity {
    public static final String TAG13 = "SubProfileActivity";
    /**
     * These values are the tags that showFragment understands.
     */
    public static final int SUB_PROFILE_ADD = 1;
    public static final int SUB_PROFILE_LIST = 2;
    public static final int SUB_PROFILE_EDIT = 3;
    public SubProfileActivity subProfileActivity;
    public RemoteConfigModel remoteConfigModel;
    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    public ConnectionInfoModel connectionInfo;
    public boolean isLogoutOrSwitch = false;
    public boolean isCodeMode = false;
    public boolean isLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before init, because init calls showFragment, which passes
        // connectionInfo to the list page.
        readIntentExtras();
        setContentView(R.layout.activity_sub_profile);
        UtilMethods.setupActivity(SubProfileActivity.this);

        Visibility visibility = createEnterTransition();
        if (visibility != null) {
            getWindow().setEnterTransition(visibility);
        }
        init();

        Analytics2.getInstance().logEvent("ACTIVITY ", "SubProfile");
    }

    private void init() {
        // The sub-profile-selected flag is reset each time this screen is created.
        MyApplication.getInstance().getPrefManager().setSubProfileSelected(false);
        subProfileActivity = SubProfileActivity.this;

        remoteConfigModel = MyApplication.getRemoteConfig();

        fragmentManager = getSupportFragmentManager();

        showFragment(SUB_PROFILE_LIST, null);
    }

    private void readIntentExtras() {

        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        isLogoutOrSwitch = getIntent().getBooleanExtra("is_logout_or_switch_p", false);
        isCodeMode = getIntent().getBooleanExtra("iscodemode", false);

    }

    @Override
    public void onBackPressed() {
        // If no page is set, back is ignored and the activity stays open.
        if (currentFragment != null) {
            if (currentFragment instanceof AddSubProfileFragment) {
                showFragment(SUB_PROFILE_LIST, null);
                return;
            } else if (currentFragment instanceof EditSubProfileFragment) {
                showFragment(SUB_PROFILE_LIST, null);
                return;
            }
            // From the list page, back shows an exit dialog instead of finishing the activity.
            DialogUtils.showExitDialog(subProfileActivity, null);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (currentFragment != null && currentFragment instanceof SubProfileListFragment) {
            if (((SubProfileListFragment) currentFragment).handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public final Visibility createEnterTransition() {
        Slide slide = null;
        // The slide is built only on versions above M, and below that null is returned so onCreate
        // keeps the default transition.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            slide = new Slide();
            slide.setDuration(500);
            slide.setSlideEdge(Gravity.END);
        }
        return slide;
    }


    /**
     * The add and list pages use the activity's connectionInfo, while the edit page uses the model
     * passed in, which the other tags ignore.
     */
    public void showFragment(int tag, ConnectionInfoModel connectionInfoModel) {
        switch (tag) {
            case SUB_PROFILE_ADD:
                currentFragment = AddSubProfileFragment.newInstance(connectionInfo);
                break;
            case SUB_PROFILE_LIST:
                currentFragment = SubProfileListFragment.newInstance(connectionInfo);
                break;
            case SUB_PROFILE_EDIT:
                currentFragment = EditSubProfileFragment.newInstance(connectionInfoModel);
                break;
        }
        // Nothing is placed while the activity is finishing or when fragmentManager.isStateSaved() returns
        // true.
        if (currentFragment != null && !fragmentManager.isStateSaved() && !isFinishing()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Each page is tagged with its class name.
            transaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
            transaction.commit();
        }
    }

}
