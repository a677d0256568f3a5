package com.zalnotec.androidx.videoplayer.fragments;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.u1824u1820u1836_2;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.common.NetworkMonitor;

import annotation.KeepAnnotation;

/**
 * Full-screen live TV fragment that receives view clicks and AdsPlayerVast ad and player events
 * itself.
 */
@KeepAnnotation
public class LiveFullScreenFragment extends u1824u1820u1836_2 implements View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {
    public View rootView;
    public RelativeLayout channelLoadingLayout;
    public ProgressBar bufferBar;
    public TextView channelNotFoundText;
    public TextView clockText;
    public LiveTVActivity liveTvActivity;
    public SimpleDateFormat dateFormat;
    public NetworkMonitor adsManager;
    public TextView epgText;
    /**
     * Null until a view is stored through accessSetLastFocusedView.
     */
    public View lastFocusedView = null;
    public List<BaseModel> channelList = new ArrayList<>();
    /**
     * Both indexes start at the first channel.
     */
    public int currentIndex = 0;
    public int lastIndex = 0;

    /**
     * Static accessors let other classes read fields and call private methods; each takes the
     * fragment explicitly.
     */
    public static void accessSetLastFocusedView(LiveFullScreenFragment fragment, View view) {
        fragment.lastFocusedView = view;
    }

    public static int accessCurrentIndex(LiveFullScreenFragment fragment) {
        return fragment.currentIndex;
    }

    public static View accessLastFocusedView(LiveFullScreenFragment fragment) {
        return fragment.lastFocusedView;
    }

    public static String accessDisplayText(LiveFullScreenFragment fragment) {
        return fragment.getDisplayText();
    }

    public static void accessUpdateVisibility(LiveFullScreenFragment fragment, boolean visible) {
        fragment.updateVisibility(visible);
    }

    public static void accessShowChannelEpg(LiveFullScreenFragment fragment, BaseModel model) {
        fragment.showChannelEpg(model);
    }

    public static SimpleDateFormat accessDateFormat(LiveFullScreenFragment fragment) {
        return fragment.dateFormat;
    }

    public static void accessRefreshViews(LiveFullScreenFragment fragment) {
        fragment.refreshViews();
    }

    public static List accessChannelList(LiveFullScreenFragment fragment) {
        return fragment.channelList;
    }

    public static RelativeLayout accessChannelLoadingLayout(LiveFullScreenFragment fragment) {
        return fragment.channelLoadingLayout;
    }

    public static void accessLoadChannels(LiveFullScreenFragment fragment, String groupName, boolean isLeftRight, boolean isFromRefill) {
        fragment.loadChannels(groupName, isLeftRight, isFromRefill);
    }

    public static ProgressBar accessBufferBar(LiveFullScreenFragment fragment) {
        return fragment.bufferBar;
    }

    public static void accessHandleRefresh(LiveFullScreenFragment fragment) {
        fragment.handleRefresh();
    }

    public static TextView accessChannelNotFoundText(LiveFullScreenFragment fragment) {
        return fragment.channelNotFoundText;
    }

    public static TextView accessClockText(LiveFullScreenFragment fragment) {
        return fragment.clockText;
    }

    // Loads the activity's selected group, optionally starts playback and starts monitoring.
    private void initChannels() {
        // Both flags are false because this first load is neither a left/right channel switch nor
        // a refill.
        loadChannels(liveTvActivity.selectedGroupName, false, false);
        // Playback starts here only when the static LiveTVActivity.playOnStart flag is set.
        if (LiveTVActivity.playOnStart) {
            startPlayback();
        }
        (adsManager = new NetworkMonitor(NetworkMonitor.ConnectionType.ALL)).start();
    }

    public static View accessRootView(LiveFullScreenFragment fragment) {
        return fragment.rootView;
    }

    public static TextView accessEpgText(LiveFullScreenFragment fragment) {
        return fragment.epgText;
    }

    public static boolean accessIsPlaying(LiveFullScreenFragment fragment) {
        return fragment.isPlaying();
    }

    public static int accessLastIndex(LiveFullScreenFragment fragment) {
        return fragment.lastIndex;
    }

    /**
     * The ad callbacks only log, except onAdPreLoaded, which also records the preload.
     */
    @Override
    public void onAdLoaded() {
        Log.e("LiveFullScreenFragment", "onAdLoaded: ");
    }

    @Override
    public void onAdCompletion() {
        Log.e("LiveFullScreenFragment", "onAdCompletion: ");
    }

    @Override
    public void onAdError(String message) {
        Log.e("LiveFullScreenFragment", "onAdError: ");
    }

    @Override
    public void onAdPreLoaded() {
        Log.e("LiveFullScreenFragment", "onAdPreLoaded: ");
        // This flag lets other code tell that an ad is ready before it is shown.
        adPreLoaded = true;
    }

    @Override
    public void onAdBufferingOrProgress(boolean isPause) {
        Log.e("LiveFullScreenFragment", "onAdBufferingOrProgress: ");
    }

    /**
     * The null check comes first so that isReady() is never called on a missing activity.
     */
    private boolean isActivityAvailable() {
        return liveTvActivity != null && liveTvActivity.isReady();
    }

    /**
     * Stays false until onAdPreLoaded runs.
     */
    public boolean adPreLoaded;

}
