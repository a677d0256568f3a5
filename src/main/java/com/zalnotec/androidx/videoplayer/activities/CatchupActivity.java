/*
 * Hosts the catch-up screens in a single fragment container. initData reads the connection and
 * group name from the intent, then checks the LiveChannelWithEpgModel held by MyApplication. If
 * none is set it shows the channel fragment; otherwise it shows the view-pager fragment. Key
 * presses are offered to the current fragment first. Back clears the shared model, so the next
 * launch starts from the channel list unless something sets the model again.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.activity.BaseActivity;
import app.common.Analytics2;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.CatchupChannelFragment;
import com.zalnotec.androidx.videoplayer.fragments.CatchupShowsFragment;
import com.zalnotec.androidx.videoplayer.fragments.CatchupViewpagerFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

public class CatchupActivity extends BaseActivity {


    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    public ConnectionInfoModel connectionInfo;
    public String currentGroupName;
    private CatchupActivity catchupActivity;
    public LiveChannelWithEpgModel liveChannelWithEpg;

    private void initData(){
        fragmentManager = getSupportFragmentManager();
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        currentGroupName = getIntent().getStringExtra("currentlySelectedGroupName");

        liveChannelWithEpg=MyApplication.getInstance().getLiveChannelWithEpgModel();
        // Example: when arriving with a channel already stored in MyApplication, the channel list
        // is skipped and the view pager opens directly.
        if(liveChannelWithEpg==null){
            showFragment(FRAGMENT_CHANNEL);
        }else{
            showFragment(FRAGMENT_VIEWPAGER);
        }
    }

    /**
     * These values equal the literal case labels 1 and 2 in showFragment, so changing one without
     * the other breaks the match.
     */
    private final int FRAGMENT_CHANNEL=1;
    private final int FRAGMENT_VIEWPAGER=2;

    private void prepare(){

    }

    @Override
    public void onBackPressed() {
        MyApplication.getInstance().setLiveChannelWithEpgModel(null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catchup);
        UtilMethods.setupWindow(this);

        catchupActivity=this;
        prepare();
        // Runs after setContentView because showFragment replaces into fragment_container, which
        // must already exist in the layout.
        initData();
        Analytics2.getInstance().logEvent("ACTIVITY ", "Catchup");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each fragment handler returns true when it consumed the key. Otherwise the default
        // activity handling runs.
        if(currentFragment instanceof CatchupChannelFragment){
            if(((CatchupChannelFragment)currentFragment).handleKey(keyCode,event)){
                return true;
            }
        }

        if(currentFragment instanceof CatchupShowsFragment){
            if(((CatchupShowsFragment)currentFragment).handleUpKey(keyCode,event)){
                return true;
            }
        }



        return super.onKeyDown(keyCode, event);
    }

    /**
     * For any other number, currentFragment keeps its earlier value. Before the first call that
     * value is null, so nothing is committed.
     */
    public void showFragment(int fragments_no) {
        switch (fragments_no){
            case 1:
                currentFragment=CatchupChannelFragment.newInstance(connectionInfo,currentGroupName,null);
                break;
            case 2:
                currentFragment= CatchupViewpagerFragment.newInstance("","");
                break;
        }

        if (currentFragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes whatever fragment the container holds and tags the new one with its
            // class name.
            fragmentTransaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
            fragmentTransaction.commit();

        }
    }
}
