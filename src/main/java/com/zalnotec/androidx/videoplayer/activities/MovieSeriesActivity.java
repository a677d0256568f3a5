/*
 * Shows a movie or series list screen: onCreate sets the layout and full screen, then reads the
 * intent extras. Only when both a connection model and a media type are present does it start the
 * poster download and place a MovieSeriesListFragment in the fragment container. The poster URL,
 * season number and series info are kept in public fields, and the series info comes from the
 * application singleton rather than from the intent. Key presses go to the list fragment first and
 * reach the default handling only when it declines them.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesListFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.activity.BaseActivity;
import app.common.Analytics2;

public class MovieSeriesActivity extends BaseActivity {
    public static final String TAG = "MovieSeriesActivity";
    public ConnectionInfoModel connectionInfoModel;
    public String mediaType;
    public BaseModel selectedGroupModel;
    public FragmentManager fragmentManager;
    public BaseModel seriesInfoModel;
    public String seasonNumber;
    public Fragment currentFragment;
    public String posterImageUrl;
    public Drawable posterDrawable;
    public String pendingText = "";

    /**
     * Must run after setContentView, because initUI commits a fragment into
     * R.id.fragment_container. The fragment manager is fetched before the null check, so it is set
     * even when no fragment is shown.
     */
    private void readIntentData() {
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        selectedGroupModel = getIntent().getParcelableExtra("currentlySelectedGroupModel");
        mediaType = getIntent().getStringExtra("media_type");
        seriesInfoModel = MyApplication.getInstance().getSeriesInfoModel();
        seasonNumber = getIntent().getStringExtra("season_number");
        // A missing extra becomes an empty string, while an extra that is present but null stays
        // null, which is why initUI checks for null as well.
        posterImageUrl = getIntent().hasExtra("poster_image") ? getIntent().getStringExtra("poster_image") : "";

        fragmentManager = getSupportFragmentManager();

        UtilMethods.logDebug("conncet1231_connectionInfoModel", String.valueOf(connectionInfoModel));

        // If either value is missing, no fragment is added and the screen stays empty, so
        // onKeyDown falls straight through to the default handling.
        if (connectionInfoModel != null && mediaType != null) {
            initUI();
        }
    }


    private void initUI() {
        // The download is started before the fragment is shown but finishes asynchronously, so
        // posterDrawable can still be null right after this method returns.
        if (posterImageUrl != null && !posterImageUrl.equals("")) {
            Log.e(TAG, "bindData: poster_image is not null :");
            loadPosterImage();
        } else {
            Log.e(TAG, "bindData: poster_image is null or blank");
        }


        showListFragment();
    }

    private void showListFragment() {
        currentFragment = MovieSeriesListFragment.newInstance("", "");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
        fragmentTransaction.commit();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default back handling, so this screen closes on every back press.
        finish();
    }

    // Downloads the poster in the background; falls back to the default cover if loading fails.
    @SuppressLint("StaticFieldLeak")
    public void loadPosterImage() {
        new BackgroundTask<Void, Void>() {
            // Written on the background thread by process and read later in onResult. It stays
            // null when the download throws or when the stream cannot be decoded.
            public Bitmap bitmap;

            @Override
            public Void process(Void... data) {
                HttpURLConnection connection = null;
                InputStream input = null;
                try {
                    Log.e(TAG, "doInBackground:poster_image :" + posterImageUrl);

                    URL urlConnection = new URL(posterImageUrl);
                    connection = (HttpURLConnection) urlConnection.openConnection();
                    connection.connect();
                    input = connection.getInputStream();

                    // BitmapFactory.decodeStream returns null for data it cannot decode and does
                    // not throw, so in that case neither the default cover nor a new drawable is
                    // set.
                    bitmap = BitmapFactory.decodeStream(input);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, "drawable_from_url: e :" + e.getMessage());
                    // The default cover is assigned here on the background thread, and onResult
                    // leaves it in place because bitmap is still null after a failure.
                    posterDrawable = getResources().getDrawable(R.drawable.cover_vod);
                } finally {
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            Log.e(TAG, "drawable_from_url: close e :" + e.getMessage());
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if (bitmap != null) {
                    // Runs after process, so a successful download replaces any earlier
                    // posterDrawable.
                    posterDrawable = new BitmapDrawable(Resources.getSystem(), bitmap);
                }
            }
        }.execute2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_series);
        UtilMethods.setupFullScreen(MovieSeriesActivity.this);

        readIntentData();

        Analytics2.getInstance().logEvent("ACTIVITY ", "MovieSeriesActivity");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // instanceof is false while currentFragment is null, so before a fragment is shown every
        // key goes to the default handling.
        if ((currentFragment instanceof MovieSeriesListFragment)) {
            if (((MovieSeriesListFragment) currentFragment).handleKeyEvent(keyCode, event)) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
