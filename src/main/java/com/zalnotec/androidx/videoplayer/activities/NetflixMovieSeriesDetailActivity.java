/*
 * Shows another detail screen for one movie or series, built the same way as
 * MovieSeriesDetailActivity. onCreate sets the shared detail layout and full screen, then passes
 * the intent's media model to a NetflixMovieSeriesDetailFragment placed in the fragment container.
 * Key presses go to that fragment first, and only the keys it declines reach the default handling.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.fragments.NetflixMovieSeriesDetailFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.microsoft.appcenter.analytics.Analytics;

import app.activity.BaseActivity;
import app.common.Analytics2;

public class NetflixMovieSeriesDetailActivity extends BaseActivity {
    public static final String TAG = "NFMovieSeriesDetailActi";
    public ConnectionInfoModel connectionInfoModel;
    public BaseModel mediaModel;
    public Fragment detailFragment;
    public FragmentManager fragmentManager;
    public int adapterPosition;
    public NetflixMovieSeriesDetailActivity instance;


    private void readIntentData() {

        // Must be set before showDetailFragment runs at the end of this method.
        fragmentManager = getSupportFragmentManager();

        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        mediaModel = getIntent().getParcelableExtra("media_model");
        // -1 when no position was passed.
        adapterPosition = getIntent().getIntExtra("adapterpos", -1);

        showDetailFragment();
    }

    private void showDetailFragment() {
        Analytics.trackEvent("Movie Series Screen");
        detailFragment = NetflixMovieSeriesDetailFragment.newInstance(mediaModel, "");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, detailFragment, detailFragment.getClass().getName());
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as MovieSeriesDetailActivity, so both depend on
        // R.id.fragment_container existing in it.
        setContentView(R.layout.activity_movie_series_detail);
        UtilMethods.setupFullScreen(NetflixMovieSeriesDetailActivity.this);
        instance = this;
        initEmpty();
        readIntentData();

        Analytics2.getInstance().logEvent("ACTIVITY ", "NetflixMovieSeriesDetail");
    }

    private void initEmpty() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e(TAG, "onKeyDown: called");
        // detailFragment is set during onCreate, so this check only matters for keys that arrive
        // before that. A true result from the fragment consumes the key.
        if (detailFragment != null) {
            if ((detailFragment instanceof NetflixMovieSeriesDetailFragment)) {
                if (((NetflixMovieSeriesDetailFragment) detailFragment).handleKeyDown(keyCode, event)) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
