/*
 * Hosts the settings list screen. onCreate binds the grid and the header, sets the header title,
 * then reads the "connectionInfoModel" extra; only when that extra is present is a
 * SettingListFragmentNew placed into fragment_container. Key presses are offered to that fragment
 * before the activity's default handling.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.VerticalGridView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.fragments.SettingListFragmentNew;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.util.HashMap;

import app.activity.BaseActivity;
import app.common.Analytics2;

public class SettingListActivity extends BaseActivity
{
    public SettingListActivity activity;
    public VerticalGridView settingList;
    public HashMap<String, Integer> settingsMap;
    public ConnectionInfoModel connectionInfo;
    public PageHeaderView headerView;

    public Fragment currentFragment;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_list);
        UtilMethods.setupWindow(this);
        activity = this;
        findViews();
        loadSettings();

        Analytics2.getInstance().logEvent("ACTIVITY ","SettingList");

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The fragment's handleKeyDown returns true when it uses the key; otherwise, or when no
        // fragment has been shown, the key falls through to BaseActivity.
        if (currentFragment != null && currentFragment instanceof SettingListFragmentNew) {
            // Check if the fragment can handle key down
            SettingListFragmentNew fragment = (SettingListFragmentNew) currentFragment;
            if (fragment.handleKeyDown(keyCode, keyEvent)) {
                return true; // Event consumed by fragment
            }
        }
        return super.onKeyDown(keyCode, keyEvent); // Event not consumed, pass to super
    }

    private void loadSettings() {
        // The header is set before the null check, so the title shows even when the extra is
        // missing and no fragment is loaded.
        setupHeader();
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        if(connectionInfo == null)
        {
            return;
        }
        showFragment();
    }
    private void findViews()
    {
        settingList = findViewById(R.id.recycler_setting_list);
        headerView = findViewById(R.id.header_view);
    }

    public void setupHeader()
    {
        headerView.titleText.setText(activity.getString(R.string.str_dashboard_settings));
        headerView.preTitleText.setVisibility(View.GONE);
        headerView.helperView.setVisibility(View.GONE);
        headerView.searchIcon.setVisibility(View.GONE);
        headerView.headerMenuIcon.setVisibility(View.GONE);
    }

    public void showFragment(){
        // Kept in currentFragment so that onKeyDown can forward key events to it.
        currentFragment = SettingListFragmentNew.newInstance("","");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
        // The fragment is tagged with its class name. commitAllowingStateLoss does not throw if
        // the state has already been saved, but the change can then be lost when the activity is
        // restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
