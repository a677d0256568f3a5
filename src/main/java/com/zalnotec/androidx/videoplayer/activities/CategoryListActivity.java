/*
 * Shows the category list for one media type inside a fragment container, using the media type and
 * connection model read from the launching intent. During setup it may open ArchiveActivity once
 * first. That happens when the remote config's startup archive setting is "true" and the stored
 * startup flag for that media type is set; otherwise all startup flags are cleared. One second
 * after creation, a posted check compares today's date with the stored last-refresh date for the
 * media type. If the data is stale, or a refresh-all flag applies, it hands off to
 * FetchDataActivity and finishes.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.activity.BaseActivity;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.LiveCategoryFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.Calendar;
import java.util.HashMap;

import app.common.Analytics2;

import androidx.annotation.Nullable;

public class CategoryListActivity extends BaseActivity {
    public static final String TAG = "CategoryListActivity";
    public Fragment currentFragment;
    public FragmentManager fragmentManager;
    public FrameLayout adView;
    public ProgressDialog progressDialog;
    public ConnectionInfoModel connectionInfo;
    public String mediaType;
    /**
     * Read from MyApplication on each initData call, not from the intent.
     */
    public BaseModel seriesInfoModel;
    public HashMap<String, String> paramMap;

    public Calendar calendar;
    public boolean archiveOpened = false;
    /**
     * Self-reference that launchFetchData uses to start the next activity and to finish this one.
     */
    public CategoryListActivity categoryListActivity;

    /**
     * Set just before launchFetchData when a refresh-all flag triggers the launch, and passed on
     * as the "isrefreshall" extra.
     */
    public boolean isRefreshAll = false;

    /**
     * Created on the thread that builds the activity, so the posted check runs there one second
     * after onCreate.
     */
    private final Handler refreshHandler = new Handler();
    private final Runnable refreshCheckRunnable = () -> startRefreshCheck();

    private void findViews() {
        adView = findViewById(com.bigsmoke.main.player.R.id.ad_view);
    }

    private void initData() {
        fragmentManager = getSupportFragmentManager();

        // A missing extra leaves connectionInfo null, so the rest of initData is skipped and no
        // fragment is added.
        connectionInfo = (ConnectionInfoModel) getIntent().getParcelableExtra("connectionInfoModel");
        mediaType = getIntent().getStringExtra("media_type");
        seriesInfoModel = MyApplication.getInstance().getSeriesInfoModel();

        if (connectionInfo != null) {
            // Sets a static flag that FetchDataActivity reads, taken from isCodeMode for this
            // connection.
            FetchDataActivity.isEpgLoaded = FetchDataActivity.isCodeMode(connectionInfo);

            // Any exception in this block, for example from a missing media_type extra reaching
            // equals, falls to the catch, which clears every startup flag.
            try {
                RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
                if (remoteConfigModel != null) {
                    if (remoteConfigModel.getStartup_archive_category() != null) {
                        // The comparison ignores case, so "TRUE" also enables the startup archive.
                        if (remoteConfigModel.getStartup_archive_category().equalsIgnoreCase("true")) {
                            // Live and epg share the live startup flag. The flag is cleared before
                            // launching, so the archive opens only once. If the live flag is set
                            // but the media type is movie, the movie branch is tried instead and
                            // the live flag stays set.
                            if (MyApplication.getInstance().getPrefManager().isStartupLiveArchive() && (mediaType.equals("live") || mediaType.equals("epg"))) {
                                MyApplication.getInstance().getPrefManager().setStartupLiveArchive(false);
                                archiveOpened = true;
                                startActivity(new Intent(CategoryListActivity.this, ArchiveActivity.class).putExtra("connectionInfoModel", connectionInfo).putExtra("req_tag", mediaType));
                            } else if (mediaType.equals("movie") && MyApplication.getInstance().getPrefManager().isStartupMovieArchive()) {
                                MyApplication.getInstance().getPrefManager().setStartupMovieArchive(false);
                                archiveOpened = true;
                                startActivity(new Intent(CategoryListActivity.this, ArchiveActivity.class).putExtra("connectionInfoModel", connectionInfo).putExtra("req_tag", mediaType));
                            } else if (mediaType.equals("series") && MyApplication.getInstance().getPrefManager().isStartupSeriesArchive()) {
                                MyApplication.getInstance().getPrefManager().setStartupSeriesArchive(false);
                                archiveOpened = true;
                                startActivity(new Intent(CategoryListActivity.this, ArchiveActivity.class).putExtra("connectionInfoModel", connectionInfo).putExtra("req_tag", mediaType));
                            }
                        } else {
                            resetStartupArchive();
                        }
                    } else {
                        resetStartupArchive();
                    }
                } else {
                    resetStartupArchive();
                }
            } catch (Exception e) {
                e.printStackTrace();
                resetStartupArchive();
            }

            showCategoryFragment();
        }
    }

    private void showCategoryFragment() {
        // The new fragment is tagged with its class name and replaces currentFragment as the
        // target for key handling.
        currentFragment = LiveCategoryFragment.newInstance(connectionInfo, mediaType, null, isFirstLoad);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // This uses add rather than replace, so each initData call puts another category fragment
        // into the container.
        fragmentTransaction.add(com.bigsmoke.main.player.R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
        fragmentTransaction.commit();
    }

    public boolean isFirstLoad = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1000, both an OK and a cancelled result rebuild the data and add a new
        // fragment; other results are ignored.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                initData();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryListActivity = CategoryListActivity.this;
        setContentView(com.bigsmoke.main.player.R.layout.activity_category_list);
        UtilMethods.applyWindowFlags(this);
        Analytics2.getInstance().logEvent("ACTIVITY ", "CATEGORIES");
        findViews();
        initData();
        Analytics2.getInstance().logEvent("CATEGORIES ", mediaType);
        // The delay lets setup finish before the refresh check may finish this activity. onDestroy
        // cancels the check if it is still pending.
        refreshHandler.postDelayed(refreshCheckRunnable, 1000L);
    }

    public final void startRefreshCheck() {
        // Without a connection or username there is nothing to refresh, so the check is skipped
        // silently.
        if (connectionInfo != null && connectionInfo.getUsername() != null) {
            checkRefreshNeeded();
        }
    }

    @Override
    public void onDestroy() {
        refreshHandler.removeCallbacks(refreshCheckRunnable);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The category fragment gets first chance at every key. The activity only handles the key
        // when handleUpKey returns false.
        if (currentFragment instanceof LiveCategoryFragment categoryFragment) {
            if (categoryFragment.handleUpKey(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: called");

        // archiveOpened is cleared by the first resume that sees it. That resume reruns initData,
        // which adds a fresh category fragment.
        if (archiveOpened) {
            Log.e(TAG, "onResume: called 1");
            archiveOpened = false;
            initData();
        } else {
            Log.e(TAG, "onResume: called 2");
        }
    }

    /**
     * Starts FetchDataActivity for a refresh of the given media type and then finishes this
     * activity, so returning does not land on stale categories.
     */
    public final void launchFetchData(String media_type) {
        Intent i = new Intent(categoryListActivity, FetchDataActivity.class);
        i.putExtra("connectionInfoModel", connectionInfo);
        i.putExtra("fromMain", true);
        i.putExtra("media_type", media_type);
        i.putExtra("isrefresh", true);
        i.putExtra("isrefreshall", isRefreshAll);
        categoryListActivity.startActivity(i);
        categoryListActivity.finish();
    }

    // Clears the pending "open archive on startup" flags for every media type.
    public final void resetStartupArchive() {
        archiveOpened = false;
        MyApplication.getInstance().getPrefManager().setStartupLiveArchive(false);
        MyApplication.getInstance().getPrefManager().setStartupMovieArchive(false);
        MyApplication.getInstance().getPrefManager().setStartupSeriesArchive(false);
    }

    /**
     * Each block below tests a different mediaType value, so at most one of them can call
     * launchFetchData in a single run.
     */
    public final void checkRefreshNeeded() {
        // The Calendar is created lazily and reused, with its time reset to now on every check.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Dates are compared as formatted "dd-MMM-yyyy" strings. A stored date that is empty, or
        // any other day's string, counts as stale.
        String currentDate = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));

        if (MyApplication.getInstance().getPrefManager().isLiveAutoRefresh()) {
            if (mediaType.equals("live")) {
                if (MyApplication.getInstance().getPrefManager().getLastLiveRefreshDate().equals("") || !MyApplication.getInstance().getPrefManager().getLastLiveRefreshDate().equals(currentDate)) {
                    launchFetchData(mediaType);
                }
            }
        }

        if (MyApplication.getInstance().getPrefManager().is247Refresh()) {
            if (mediaType.equals("24_7")) {
                if (MyApplication.getInstance().getPrefManager().getLast247RefreshDate().equals("") || !MyApplication.getInstance().getPrefManager().getLast247RefreshDate().equals(currentDate)) {
                    // For 24_7, a stale date only triggers the fetch when
                    // UtilMethods.isRemoteConfigValid rejects remoteConfig.
                    if (!UtilMethods.isRemoteConfigValid(remoteConfig)) {
                        launchFetchData(mediaType);
                    }
                }
            }
        }

        if (MyApplication.getInstance().getPrefManager().isMovieAutoRefresh()) {
            if (mediaType.equals("movie")) {
                // Trace for movies with auto refresh on: a stale date fetches normally with
                // isRefreshAll left false. If today's date is already stored, the fetch still
                // happens when the movie refresh-all flag is set, now with isRefreshAll true.
                if (MyApplication.getInstance().getPrefManager().getLastMovieRefreshDate().equals("") || !MyApplication.getInstance().getPrefManager().getLastMovieRefreshDate().equals(currentDate)) {
                    launchFetchData(mediaType);
                } else {
                    if (MyApplication.getInstance().getPrefManager().isMovieRefreshAll()) {
                        isRefreshAll = true;
                        launchFetchData(mediaType);
                    }
                }
            }
        } else {
            // With auto refresh off, the date is not checked at all, and only the refresh-all flag
            // can trigger a fetch.
            if (mediaType.equals("movie")) {
                if (MyApplication.getInstance().getPrefManager().isMovieRefreshAll()) {
                    isRefreshAll = true;
                    launchFetchData(mediaType);
                }
            }
        }

        // Series follows the same rules as movies, using its own auto-refresh, date and
        // refresh-all settings.
        if (MyApplication.getInstance().getPrefManager().isSeriesAutoRefresh()) {
            if (mediaType.equals("series")) {
                if (MyApplication.getInstance().getPrefManager().getLastSeriesRefreshDate().equals("") || !MyApplication.getInstance().getPrefManager().getLastSeriesRefreshDate().equals(currentDate)) {
                    launchFetchData(mediaType);
                } else {
                    if (MyApplication.getInstance().getPrefManager().isSeriesRefreshAll()) {
                        isRefreshAll = true;
                        launchFetchData(mediaType);
                    }
                }
            }
        } else {
            if (mediaType.equals("series")) {
                if (MyApplication.getInstance().getPrefManager().isSeriesRefreshAll()) {
                    isRefreshAll = true;
                    launchFetchData(mediaType);
                }
            }
        }


        // Epg uses its own auto-refresh setting and date, and has no refresh-all path.
        if (MyApplication.getInstance().getPrefManager().isEpgAutoRefresh()) {
            if (mediaType.equals("epg")) {
                if (MyApplication.getInstance().getPrefManager().getLastEpgRefreshDate().equals("") || !MyApplication.getInstance().getPrefManager().getLastEpgRefreshDate().equals(currentDate)) {
                    launchFetchData(mediaType);
                }
            }
        }
    }
}
