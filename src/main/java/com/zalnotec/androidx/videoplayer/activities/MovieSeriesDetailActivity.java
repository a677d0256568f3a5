/*
 * Shows the detail screen for one movie or series. onCreate sets the layout and full screen and
 * records this instance. It then reads the connection info, media model and adapter position from
 * the intent and fills the fragment container with a MovieSeriesDetailFragment built from the
 * media model. Back presses run the default handling and then finish the activity.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesDetailFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.microsoft.appcenter.analytics.Analytics;

import app.activity.BaseActivity;
import app.common.Analytics2;

public class MovieSeriesDetailActivity extends BaseActivity {
    public static final String TAG = "MovieSeriesDetailActi";
    public ConnectionInfoModel connectionInfoModel;
    public BaseModel mediaModel;
    public Fragment detailFragment;
    public FragmentManager fragmentManager;
    public int adapterPosition;
    public MovieSeriesDetailActivity instance;


    private void readIntentData() {

        // Fetched first because showDetailFragment, called at the end of this method, needs it for
        // the transaction.
        fragmentManager = getSupportFragmentManager();

        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        mediaModel = getIntent().getParcelableExtra("media_model");
        // Defaults to -1 when the caller sent no position.
        adapterPosition = getIntent().getIntExtra("adapterpos", -1);

        showDetailFragment();
    }

    private void showDetailFragment() {
        Analytics.trackEvent("Movie Series Screen");
        // Only the media model is handed to the fragment; the connection info and adapter position
        // stay on the activity's public fields.
        detailFragment = MovieSeriesDetailFragment.newInstance(mediaModel, "");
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
        setContentView(R.layout.activity_movie_series_detail);
        UtilMethods.setupFullScreen(MovieSeriesDetailActivity.this);
        instance = this;
        initEmpty();
        readIntentData();

        Analytics2.getInstance().logEvent("ACTIVITY ", "MovieSeriesDetail");
    }

    private void initEmpty() {

    }


}
