/*
 * Full-screen live channel player. It takes a connection model and a channel-with-EPG model from
 * the launching intent, shows the channel name, number, logo and current/next EPG entries in an
 * info overlay, and plays the stream through a VLCPlayer view. onCreate binds the views. Every
 * onResume runs init, which rebinds the info, shows the overlay, starts a 5-second auto-hide timer
 * and starts playback; it also schedules an ad player (BluePlayer) for 10 seconds later. D-pad
 * keys and a dummy view reopen the overlay, and focus or clicks on its buttons restart the timer.
 * onStop releases the ad player and stops VLC; back and onDestroy release the players.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.fof.android.vlcplayer.VLCPlayer;
import com.evlador.ads.vsdk.BluePlayer;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import app.analytics.AnalyticsManager;
import androidx.media3.common.util.UnstableApi;
import app.activity.BaseActivity;
import app.common.Analytics2;
import app.common.NavigationUtil;
import app.helper.CommonMethods;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import app.player.ReportUtils;

/**
 * The annotation opts this class in to Media3 APIs marked as unstable.
 */
@UnstableApi
public class StandaloneActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "StandaloneActivity";

    /**
     * Overlay root. Its visibility decides whether back closes the overlay or leaves the screen,
     * and whether D-pad keys reopen it or move focus.
     */
    public View infoArea;
    public ImageView backButton;
    public View channelNameLayout;
    public ImageView channelLogo;
    public ImageView aspectButton;
    public ImageView reportButton;
    public TextView channelNumber;
    public TextView channelNameText;
    public TextView aspectRatioText;
    public View channelInfoLayout;
    public ProgressBar epgProgress;
    public View leftSpace;
    public View rightSpace;
    public View epgDetailsContainer;
    public TextView noEpgText;
    public LinearLayout epgDetailsLayout;
    public TextView currentEpgTime;
    public TextView currentEpgName;
    public TextView nextEpgTime;
    public TextView nextEpgName;
    public PlayerView playerView;
    public BluePlayerView bluePlayerView;
    public BluePlayer bluePlayer;
    public ConnectionInfoModel connectionInfo;
    public LiveChannelWithEpgModel channelWithEpg;
    public Context context;
    public SimpleDateFormat timeFormat;
    /**
     * Receives focus when the overlay auto-hides; clicking it reopens the overlay.
     */
    public View dummyView;
    public ExoPlayer exoPlayer;
    /**
     * Starts false, and only the listener's logging reads it.
     */
    public boolean debugEnabled=false;
    public VLCPlayer vlcPlayer;
    public View clPlayerView;
    public  View infoone;
    public View infotwo;
    /**
     * Bound to the main looper. onResume removes loadAdsRunnable before posting it again and
     * onStop removes it, so at most one ad load is pending.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable loadAdsRunnable = () -> initBluePlayer();
    private static final long AUTO_HIDE_DELAY_MS = 5000; // 5 seconds

    /**
     * With no looper argument, this handler uses the looper of the thread that constructs the
     * activity.
     */
    public Handler hideHandler = new Handler();
    /**
     * Runs only after resetHideTimer, which is first called once initViews has set dummyView.
     * Moving focus to dummyView makes the next center press a click that reopens the overlay.
     */
    public Runnable hideInfoTask = new Runnable() {
        @Override
        public void run() {
            if (infoArea != null) {
                infoArea.setVisibility(View.GONE); //  Hide after 5s
            }
            dummyView.requestFocus(); // return focus to the view
        }
    };

    /**
     * The three static accessors let PlayerEventListener read the current field values, so they
     * return null once the fields are cleared.
     */
    public static boolean isDebugEnabled(StandaloneActivity activity) {
        return activity.debugEnabled;
    }

    public static PlayerView getPlayerView(StandaloneActivity activity) {
        return activity.playerView;
    }

    public static ExoPlayer getExoPlayer(StandaloneActivity activity) {
        return activity.exoPlayer;
    }

    /**
     * Runs on every onResume. Because onStop stops VLC, each resume rebinds the channel info and
     * starts playback again from a fresh source.
     */
    private void init() {
        playerView= findViewById(R.id.player_view);
        bindChannelInfo(channelWithEpg);
        infoArea.setVisibility(View.VISIBLE);
        aspectButton.requestFocus();

        resetHideTimer();

        startPlaybackIfAvailable();
    }

    @Override
    public void onBackPressed() {
        if (infoArea.getVisibility() == View.VISIBLE) {
            infoArea.setVisibility(View.GONE);
        } else {
            releasePlayers();
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_go:
                releasePlayers();
                super.onBackPressed();
                break;
            case R.id.iv_full_report:
                // The report dialog needs the remote-config permission. With permission but no
                // channel, nothing happens and no toast is shown.
                if (UtilMethods.hasReportPermission(MyApplication.getRemoteConfig())) {
                    if (channelWithEpg!=null){
                        new ReportUtils().showChannelReportDialog(channelWithEpg.getLiveTVModel(), connectionInfo, context);
                        resetHideTimer();
                    }
                }else {
                    Toast.makeText(context, context.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_full_aspect:
                resetHideTimer();
                // Code to toggle aspect ratio here
                vlcPlayer.autochnageaspectratio();
                break;
            // Hiding here does not cancel the pending hide task, so it still runs later and moves
            // focus to dummyView.
            case R.id.rl_info_area:
                infoArea.setVisibility(View.GONE);
                break;
            case R.id.dummyviews:
                infoArea.setVisibility(View.VISIBLE);
                aspectButton.requestFocus();
                resetHideTimer();
                break;
        }
    }

    /**
     * Consumes the key only when the overlay was hidden. When it is visible, returning false lets
     * onKeyDown pass the key to super so the D-pad moves focus among the overlay buttons, whose
     * focus listeners restart the timer.
     */
    public final boolean onCenterClick() {
        UtilMethods.saveDebugValue("center123_","onCenterClick");
        UtilMethods.saveDebugValue("center123_rl_info_area", String.valueOf(infoArea.getVisibility()));
        if (infoArea.getVisibility() == View.GONE) {
            infoArea.setVisibility(View.VISIBLE);
            aspectButton.requestFocus();
            resetHideTimer();
            return true; // we handled it
        }
        return false; // let the superclass handle it otherwise.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        NavigationUtil.initNavigation(this);
        readIntentExtras();
        setContentView(R.layout.activity_standalone);
        Analytics2.getInstance().logActivity("ACTIVITY ", "MultiScreenFullPlayer");
        UtilMethods.applyDisplaySettings(this);
        initViews();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayers(); // Clean up ExoPlayer/VLC reference
        if (vlcPlayer != null) {
            vlcPlayer.release();
        }
        // Removes the pending hide task so it cannot touch the overlay after destruction.
        hideHandler.removeCallbacks(hideInfoTask);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e(TAG,"onKeyDown: called keyCode:"+keyCode);
        Log.e(TAG,"onKeyDown: called event:"+event.getAction());
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    return onCenterClick();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG,"onPause: called");
    }

    @Override
    public void onResume() {
        super.onResume();
        mainHandler.removeCallbacks(loadAdsRunnable);
        mainHandler.postDelayed(loadAdsRunnable, 10000);
        Log.e(TAG,"onResume: called");
        init();

    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance().registerActivity(this);
        Analytics2.getInstance().startSession();
    }

    @Override
    public void onStop() {
        super.onStop();
        mainHandler.removeCallbacks(loadAdsRunnable);
        if (bluePlayer != null) {
            bluePlayer.onRelease();
            bluePlayer = null;
        }
        Log.e(TAG,"onStop: called");
        if (vlcPlayer != null) {
            vlcPlayer.stop();
        }
        AnalyticsManager.getInstance().unregisterActivity();
        Analytics2.getInstance().logEvent("Full Multiscreen","VLC");
    }


    /**
     * Either model stays null when its extra is missing; channelWithEpg is checked later, while
     * connectionInfo is passed on as is.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            connectionInfo = intent.getParcelableExtra("connectionInfoModel");
            channelWithEpg = intent.getParcelableExtra("liveChannelWithEpgModel");
        }
    }

    /**
     * Any stream id containing "http" is used as the URL unchanged. Otherwise, for example "1234",
     * the URL is built from the connection info with type "live", extension "ts" and the channel's
     * TS and M3U8 links.
     */
    public void playMedia() {
        Log.e(TAG,"playMedia: called");
        if (channelWithEpg!=null){
            Log.e(TAG,"playMedia: called liveChannelWithEpgModel not null");

            LiveChannelModel liveChannelModel=channelWithEpg.getLiveTVModel();
            String url;
            if (liveChannelModel.getStream_id().contains("http")) {
                url=liveChannelModel.getStream_id();
            } else {
                url = CommonMethods.buildStreamUrl(context,
                        connectionInfo,
                        "live",
                        liveChannelModel.getStream_id(),
                        "ts", liveChannelModel.getLinkTS(), liveChannelModel.getLinkM3u8());
            }

            MyApplication.getInstance().getPrefManager().refreshPrefs();

            RemoteConfigModel configModel=MyApplication.getRemoteConfig();
            // This map only goes into saveDebugValue: the channel's User-Agent when it is
            // non-empty, otherwise the config header value. setVlcSource builds the headers VLC
            // actually receives.
            Map<String, String> headers = new HashMap<>();
            // User-Agent from stream model
            if (!TextUtils.isEmpty(liveChannelModel.getUser_agent())) {
                headers.put("User-Agent", liveChannelModel.getUser_agent().trim());
            } else if (configModel != null && configModel.getOnlineHeaderValue() != null) {
                // fallback from config
                headers.put("User-Agent", configModel.getOnlineHeaderValue());
            }
            UtilMethods.saveDebugValue("media123_play123_useragent", String.valueOf(headers));
            UtilMethods.saveDebugValue("media123_play123_url", String.valueOf(url));
            // Playback needs both a URL and the playerView looked up in init, even though the
            // stream goes to VLC. runOnUiThread runs the task at once when already on the UI
            // thread.
            if (url!=null && playerView!=null){
                 String sourceUrl=url;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        setVlcSource(sourceUrl);

                    }
                });

            }else {
                Log.e(TAG,"playMedia: url is null or player is null");
            }
        }else {
            Log.e(TAG,"playMedia: called liveChannelWithEpgModel   null");
        }
    }


    /**
     * Needs the layout from setContentView. It registers this activity as click listener for the
     * overlay, back, aspect, report and dummy views, and gives the time formatter the time zone
     * from preferences.
     */
    public final void initViews() {
        infoArea = findViewById(R.id.rl_info_area);
        backButton = findViewById(R.id.iv_back_go);
        channelNameLayout = findViewById(R.id.cl_channel_name);
        channelInfoLayout = findViewById(R.id.ll_full_channel_info);
        channelLogo = findViewById(R.id.live_full_channel_logo);
        aspectButton = findViewById(R.id.iv_full_aspect);
        reportButton = findViewById(R.id.iv_full_report);
        channelNumber = findViewById(R.id.live_full_channel_no);
        channelNameText = findViewById(R.id.live_classic_channel_name);
        aspectRatioText = findViewById(R.id.txt_aspect_ratio);
        leftSpace = findViewById(R.id.space_left);
        rightSpace = findViewById(R.id.space_right);
        epgProgress = findViewById(R.id.live_classic_epg_progress);
        epgDetailsContainer = findViewById(R.id.cl_epgdetails);
        noEpgText = findViewById(R.id.live_classic_no_epg);
        epgDetailsLayout = findViewById(R.id.ll_epg_details);
        currentEpgTime = findViewById(R.id.live_classic_current_epg_time);
        currentEpgName = findViewById(R.id.live_classic_current_epg_name);
        nextEpgTime = findViewById(R.id.live_classic_next_epg_time);
        nextEpgName = findViewById(R.id.live_classic_next_epg_name);
        infoArea.setOnClickListener(this);
        backButton.setOnClickListener(this);
        aspectButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        bluePlayerView = findViewById(R.id.bluePlayerView);
        timeFormat = CommonMethods.getDateFormatter(context);
        timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance()
                .getPrefManager()
                .getTimeZoneId()));

        dummyView=findViewById(R.id.dummyviews);
        dummyView.setOnClickListener(this);
        // Set up the VLC player
        vlcPlayer = findViewById(R.id.vlc_player);
        clPlayerView=findViewById(R.id.clplayer);

        // Add focus change listeners for buttons
        backButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                resetHideTimer();
            }
        });

        aspectButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                resetHideTimer();
            }
        });

        reportButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                resetHideTimer();
            }
        });
    }

    /**
     * The Media3 part runs only when exoPlayer is set, and only then is playerView cleared.
     * vlcPlayer is released but keeps its reference, so later calls still reach the same view.
     */
    public final void releasePlayers() {
        Log.e(TAG,"releasePlayer: called");
        if (exoPlayer != null) {

            if (playerView != null) {
                playerView.onPause();
                playerView = null;
            }
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if (vlcPlayer!=null){
            vlcPlayer.release();
        }
    }


    /**
     * VLC is set up as live content with volume enabled before the source is given. The remote
     * config header goes in first, and a non-empty channel User-Agent is put after it. For
     * example, config key "User-Agent" with value X and channel agent Y send Y.
     */
    public final void setVlcSource(String url) {
        vlcPlayer.initPlayer(vlcPlayer, null, false);
        // After initPlayer
        vlcPlayer.setLiveContent(true);
        vlcPlayer.enableVolume();
        RemoteConfigModel remoteConfigModel = MyApplication.getInstance().getPrefManager().getRemoteConfigModel();
        // Optional headers from the remote config
        Map<String, String> extraHeaders = new HashMap<>();
        if (remoteConfigModel != null && remoteConfigModel.getOnlineHeaderValue() != null) {
            extraHeaders.put(remoteConfigModel.getOnlineHeaderKey(), remoteConfigModel.getOnlineHeaderValue());
        }
        LiveChannelModel channelModel = channelWithEpg != null ? channelWithEpg.getLiveTVModel() : null;
        if (channelModel != null && !TextUtils.isEmpty(channelModel.getUser_agent())) {
            extraHeaders.put("User-Agent", channelModel.getUser_agent().trim());
        }
        vlcPlayer.setSource(Uri.parse(url),extraHeaders,null);
        Log.e(TAG,"initializeExoPlayer: -->"+vlcPlayer.mMediaPlayer.getVolume());

    }

    /**
     * Runs 10 seconds after onResume. Each run releases any previous BluePlayer and builds a new
     * one on bluePlayerView; onStop also releases it.
     */
    public final void initBluePlayer() {
        bluePlayerView = findViewById(R.id.bluePlayerView);
        if (bluePlayer != null) {
            bluePlayer.onRelease();
        }
        bluePlayer = new BluePlayer(
                context,
                true,
                null,
                "purple",
                context.getResources().getString(R.string.app_name),
                CommonMethods.getUserId(context),
                false,
                UtilMethods.getDeviceId(context)
        )
                .initPlayer(bluePlayerView);
    }

    /**
     * A null model returns early and leaves the previously bound texts and logo as they were.
     */
    public final void bindChannelInfo(LiveChannelWithEpgModel channelWithEpgModel) {
        if(channelWithEpgModel == null) {
            return;
        }
        LiveChannelModel liveChannelModel = channelWithEpgModel.getLiveTVModel();

        channelNameText.setText(liveChannelModel.getName());
        channelNameText.setSelected(true);
        channelNumber.setText(String.valueOf((int)liveChannelModel.getNum()));

        // Glide shows the TV icon while the logo loads and also when loading fails.
        BaseRequestOptions<RequestOptions> requestOptions=new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_smart_tv_svg);
        requestOptions.error(R.drawable.ic_smart_tv_svg);
        Glide.with(context)
                .load(liveChannelModel.getStream_icon())
                .apply(requestOptions)
                .into(channelLogo);

        // Entries are taken in list order. The first whose end time is after now becomes the
        // current program and the second becomes the next; later ones only set hasProgram.
        if(channelWithEpgModel.getEpg_list() != null && channelWithEpgModel.getEpg_list().size() > 0) {

            noEpgText.setVisibility(View.GONE);
            epgDetailsLayout.setVisibility(View.VISIBLE);
            boolean hasProgram=false;
            int oneCount=0;
            for(int i = 0; i<channelWithEpgModel.getEpg_list().size(); i++) {
                EPGModel epgModel=channelWithEpgModel.getEpg_list().get(i);

                if (epgModel.getEnd_time()>System.currentTimeMillis()){
                    if (oneCount==0){
                        oneCount++;
                        currentEpgName.setText(epgModel.getProgramme_title());
                        currentEpgTime.setText(String.format("%s - %s",
                                timeFormat.format(epgModel.getStart_time()),
                                timeFormat.format(epgModel.getEnd_time())));

                        long start_time = epgModel.getStart_time();
                        long end_time = epgModel.getEnd_time();
                        // Example: start 0, end 3600000 and now 900000 give max 3600000 and
                        // progress 900000, so the bar is at 25%. An entry that has not started yet
                        // gives negative progress.
                        long duration = end_time - start_time;
                        long current_time=System.currentTimeMillis();
                        long progress = current_time - start_time;

                        epgProgress.setMax((int)(duration));
                        epgProgress.setProgress((int) (progress));
                    }else if (oneCount==1){
                        oneCount++;
                        nextEpgName.setText(epgModel.getProgramme_title());
                        nextEpgTime.setText(String.format("%s - %s",
                                timeFormat.format(epgModel.getStart_time()),
                                timeFormat.format(epgModel.getEnd_time())));


                    }
                    hasProgram=true;

                }
            }
            // Every entry has already ended, so all four texts are cleared and the no-EPG message
            // replaces the details.
            if (!hasProgram){
                currentEpgName.setText("");
                currentEpgTime.setText("");
                nextEpgName.setText("");
                nextEpgTime.setText("");

                noEpgText.setVisibility(View.VISIBLE);
                epgDetailsLayout.setVisibility(View.GONE);
            }
        } else {
            noEpgText.setVisibility(View.VISIBLE);
            epgDetailsLayout.setVisibility(View.GONE);
        }


    }

    public final void startPlaybackIfAvailable() {
        Log.e(TAG, "initexoplayer: called");
        if (channelWithEpg != null) {
            playMedia();
        } else {
            Log.e(TAG, "initexoplayer: liveChannelWithEpgModel is null");
        }
    }

    /**
     * Removing the pending task before posting keeps exactly one pending, so the overlay hides 5
     * seconds after the latest interaction.
     */
    public final void resetHideTimer() {
        hideHandler.removeCallbacks(hideInfoTask);
        hideHandler.postDelayed(hideInfoTask, AUTO_HIDE_DELAY_MS);
    }
}
