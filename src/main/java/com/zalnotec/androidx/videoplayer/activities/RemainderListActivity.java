/*
 * Shows the list screen from RemainderListFragment. onCreate sets the layout, logs the screen
 * event and goes full screen, then adds the fragment only when the intent carries a connection
 * model. Key presses go to that fragment first.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.fragments.RemainderListFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import app.activity.BaseActivity;
import app.common.Analytics2;

public class RemainderListActivity extends BaseActivity {

    public ConnectionInfoModel connectionInfoModel;
    public Fragment listFragment;
    public FragmentManager fragmentManager;


    private void readIntentData() {


        // Set before the null check, so it exists even when no fragment is added.
        fragmentManager = getSupportFragmentManager();

        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");

        // Without a connection model, the container stays empty and listFragment stays null.
        if (connectionInfoModel != null) {
            showListFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remainderlist);
        Analytics2.getInstance().logEvent("ACTIVITY ", "Remainder");
        UtilMethods.setupFullScreen(RemainderListActivity.this);

        readIntentData();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // False while listFragment is null, so in that case every key goes to the default
        // handling. A true result from the fragment consumes the key.
        if ((listFragment instanceof RemainderListFragment)) {
            if (((RemainderListFragment) listFragment).handleKeyEvent(keyCode, event)) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    public void showListFragment() {

        listFragment = RemainderListFragment.newInstance("", "");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, listFragment, listFragment.getClass().getName());
        fragmentTransaction.commit();
    }


}
