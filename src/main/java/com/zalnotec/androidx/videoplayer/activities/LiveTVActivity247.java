/*
 * Hosts live 24/7 channel playback with one player backend, ExoPlayer, VLCPlayer or
 * PurpleVideoView, chosen from the saved player type and the player-switch intent extras; that
 * choice also picks the layout files. On creation it reads the connection and starting channel,
 * loads the channel list in the background, then shows the classic, full-screen or guide fragment
 * named by the media_type extra, swapping the screen arrangement with prepared ConstraintSets.
 * onResume, the VLC end-of-stream callback and startPlaybackAfterCast call playChannel, which
 * debounces into playRunnable. playRunnable builds the stream URL, stops the running player, may
 * route the URL through the P2P engine, and ends in playMedia for the chosen backend. P2P
 * statistics flow to the visible fragment through FragmentRefreshListener and into byte totals in
 * preferences, while an EPG broadcast receiver and a daily date check drive guide downloads and
 * restart the screen when one completes.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.bigsmoke.main.player.R;
import com.cdnbye.core.p2p.P2pStatisticsListener;
import com.cdnbye.sdk.P2pEngine;
import com.fof.android.vlcplayer.VLCPlayer;
import com.evlador.ads.vsdk.BluePlayer;
import com.google.android.material.snackbar.Snackbar;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.common.TrackSelectionDialog;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveFullScreenFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveRadioFragment;
import com.zalnotec.androidx.videoplayer.fragments.cat247.LiveClassicFragment247;
import com.zalnotec.androidx.videoplayer.fragments.cat247.LiveEPGFragment247;
import com.zalnotec.androidx.videoplayer.fragments.cat247.LiveFullScreenFragment247;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.microsoft.appcenter.analytics.Analytics;
import com.purple.player.media.PurpleVideoView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

import app.analytics.AnalyticsManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;

import app.activity.BaseActivity;

import app.common.Analytics2;
import common.PlayerFactory;
import app.common.RequestNames;

import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import app.helper.PrefManager;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;

import app.epg.EpgDownloader;

/**
 * Opts in to Media3's unstable APIs for the whole class. The click listener only logs taps on the
 * VLC view, and the controller-visibility callback has an empty body.
 */
@OptIn(markerClass = UnstableApi.class)
public class LiveTVActivity247 extends BaseActivity implements View.OnClickListener,
        androidx.media3.ui.PlayerView.ControllerVisibilityListener {

    public static final String TAG = "LiveTVActivity247";
    public static final String EPG_ACTION = "EPGSERVICE";
    /**
     * Binary units that formatSpeed uses as dividers; each is 1024 times the one before, so
     * BYTES_MB is 1,048,576 and BYTES_GB is 1,073,741,824.
     */
    public static final long BYTES_KB = 1024L;
    public static final long BYTES_MB = 1024L * BYTES_KB;
    public static final long BYTES_GB = 1024L * BYTES_MB;
    public static final long BYTES_TB = 1024L * BYTES_GB;
    /**
     * Delay in milliseconds before hideAspectRunnable clears the overlay text. toggleAspectRatio
     * sets it to 2000 and showPlayerTitle to 5000 just before scheduling, so each message keeps
     * its own duration. Being static, the last value written is shared by every instance.
     */
    public static long hideOverlayDelay = 2000L;
    public static boolean isRunning;

    public PlayerView exoPlayerView;
    public Calendar calendar;
    public Dialog dialog;
    public PurpleVideoView purplePlayerView;
    public ConnectionInfoModel connectionInfo;
    /**
     * Self-reference set first in onCreate; the anonymous tasks and listeners use it as their
     * Context and to reach connectionInfo.
     */
    public LiveTVActivity247 liveTvActivity;
    /**
     * Keeps showTrackSelectionDialog from opening a second dialog; onTrackDialogDismissed clears
     * it.
     */
    public boolean trackDialogShowing;
    public BluePlayerView bluePlayerView;
    public EpgServiceReceiver epgReceiver;
    public TextView noDataView;
    public PrefManager prefManager;
    public FragmentManager fragmentManager;
    /**
     * Set by the visible fragment through setFragmentRefreshListener. The P2P statistics callbacks
     * read it on every report and skip the update while it is null.
     */
    public FragmentRefreshListener fragmentRefreshListener;
    public Runnable mainHandlerRunnable;
    /**
     * Channels that GroupLoadTask loaded for dataType. getCurrentChannelIndex searches it by
     * category name, and it stays null until that task has run.
     */
    public List<LiveChannelModel247> categoryList;
    public Snackbar snackbar;
    public List<EPGModel> epgModels;
    public TextView aspectTextView;
    /**
     * Channel that playRunnable plays. playChannel sets it just before posting the runnable, and
     * the runnable dereferences it without a null check.
     */
    public LiveChannelModel247 currentChannel;
    /**
     * Screen mode from the media_type extra: "live", "Unknown" and "24_7" use the classic screen,
     * "epg" the guide, "live_fullscreen" the full-screen fragment and "radio_streams" the classic
     * constraint set.
     */
    public String mediaType;
    public String streamUrl;
    public MediaSource mediaSource;
    public DefaultTrackSelector.Parameters trackParameters;
    /**
     * Stream type passed to the repository queries. It comes from the current model's stream type,
     * or from mediaType with "epg" mapped to "live" when no model was given.
     */
    public String dataType;
    public View playInstructionView;
    public BluePlayer bluePlayer;
    public Fragment currentFragment;
    public VLCPlayer vlcPlayer;
    public ConstraintLayout mainConstraintLayout;
    public DefaultTrackSelector trackSelector;
    public FrameLayout playerContainer;
    public ProgressBar progressBar;
    public ExoPlayer exoPlayer;
    public HashMap<String, List<BaseModel>> groupMap;
    public XstreamUserInfoModel userInfo;
    /**
     * Numbers passed to showFragment and onBackPressed to name a screen; showFragment only builds
     * fragments for the first three.
     */
    public final int FRAGMENT_FULLSCREEN_NO = 1;
    public final int FRAGMENT_CLASSIC_NO = 2;
    public final int FRAGMENT_EPG_NO = 3;
    public final int FRAGMENT_RADIO_NO = 4;
    /**
     * Category chosen in the intent. When the extra is absent, GroupLoadTask fills it with the
     * first loaded channel's category.
     */
    public String selectedGroupName = null;
    /**
     * Holds either a LiveChannel247WithEpgModel or a LiveChannelModel247. Every play path unwraps
     * it with isEpgChannel before calling playChannel.
     */
    public BaseModel currentModel = null;

    /**
     * One layout arrangement per screen mode. findViews clones the full-screen set from the
     * inflated layout and the other three from layout resources, so applying a set rearranges the
     * existing views without inflating again.
     */
    public ConstraintSet fullScreenConstraints = new ConstraintSet();
    public ConstraintSet liveConstraints = new ConstraintSet();
    public ConstraintSet classicConstraints = new ConstraintSet();
    public ConstraintSet epgConstraints = new ConstraintSet();
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean isInitialized = false;
    public boolean isFromEpg = false;
    /**
     * Reset by resetFragmentOrder to index 0 and the list 0..4.
     */
    public int selectedFragmentIndex = 0;
    public ArrayList<Integer> fragmentOrder = new ArrayList<>();
    // 1: Fill next, 2: Fit next, 3: Zoom next
    public int aspectMode = 1;
    public boolean isSwitchPlayer = false;
    public boolean isSwitchToVlc = false;
    public boolean isFromSearch = false;
    /**
     * A default that readPlayerFlags replaces with the saved type or the switchedPlayer extra.
     * isVlcPlayer and isPurplePlayer read this field.
     */
    public String playerType = RequestNames.VLC_PLAYER;
    /**
     * Cleared by loadUserInfo when the account allows a single connection. When false,
     * playRunnable skips the P2P route and plays the plain URL.
     */
    public boolean isConnectionAllowed = true;
    /** The P2P engine that this screen's statistics listener was added to. */
    public P2pEngine statisticsEngine;
    /**
     * Starts the BluePlayer ten seconds after each onResume. onResume removes any pending post
     * before adding a new one, and onStop cancels it, so it runs only if the screen is not stopped
     * within that time.
     */
    public Handler initHandler = new Handler(Looper.getMainLooper());
    public Runnable initPlayerRunnable = () -> initBluePlayer();

    /**
     * Created with the activity on the main thread. Only the overlay timer uses it, and
     * scheduleHideAspect removes a pending hide before posting so the timers do not stack.
     */
    public final Handler overlayHandler = new Handler();
    /**
     * Clears and hides the overlay that aspect-mode and player-title messages share. It re-finds
     * the view when the field is still null.
     */
    public final Runnable hideAspectRunnable = new Runnable() {
        @Override
        public void run() {
            if (aspectTextView == null) aspectTextView = findViewById(R.id.text_aspect);
            aspectTextView.setText("");
            aspectTextView.setVisibility(View.GONE);
        }
    };
    /**
     * URL of the last channel started, recorded before any P2P rewrite. refreshCurrentFragment
     * passes it to the classic and guide fragments, and the P2P branch restores it when the
     * rewrite throws.
     */
    public String lastPlayedUrl = "";
    /**
     * Debounces playback. playChannel removes any pending playRunnable before posting a new one,
     * so a fast series of channel changes starts only the last channel.
     */
    public Handler playHandler = new Handler();

    @SuppressLint("StaticFieldLeak")
    public Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            // A stream id that contains "http" is already a full URL. Otherwise CommonMethods
            // builds one from the connection, the "247" kind, the id, the "ts" extension and the
            // channel's TS and M3U8 links.
            if (currentChannel.getStream_id().contains("http")) {
                streamUrl = currentChannel.getStream_id();
            } else {
                streamUrl = CommonMethods.buildStreamUrl(liveTvActivity, connectionInfo, "247", currentChannel.getStream_id(), "ts", currentChannel.getLinkTS(),
                        currentChannel.getLinkM3u8());
            }
            MyApplication.getInstance().getPrefManager().resetPlayerState();
            Map<String, String> header = new HashMap<>();

            // A channel's own user agent takes priority and is trimmed. Otherwise the
            // remote-config header is used when its value is set, so the map can stay empty and
            // playback still goes ahead.
            if (!TextUtils.isEmpty(currentChannel.getUser_agent())) {
                header.put("User-Agent", currentChannel.getUser_agent().trim());
            } else {
                if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
                    header.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
                }
            }
            UtilMethods.logEvent("play123_useragent", String.valueOf(header));
            UtilMethods.logEvent("play123_url", String.valueOf(streamUrl));

            // Nothing plays when the URL is null. lastPlayedUrl is recorded here, before any P2P
            // rewrite, so it keeps the unmodified URL.
            if (streamUrl != null) {
                lastPlayedUrl = streamUrl;
                // Only players that report playing are stopped here. Any ExoPlayer instance is
                // released so that playMedia can build a fresh one for the new channel.
                if (vlcPlayer != null && vlcPlayer.isPlaying()) {
                    vlcPlayer.stop();
                    vlcPlayer.reset();
                }
                if (purplePlayerView != null && purplePlayerView.isPlaying()) {
                    purplePlayerView.pause();
                }

                releaseExoPlayer();

                Log.e(TAG, "run: is p2p enable from local--->" + MyApplication.getInstance().getPrefManager().isP2pEnabled());
                Log.e(TAG, "run: is lower device--->" + UtilMethods.isLowDevice());

                // All four conditions must hold for P2P: the remote flag is present, the local
                // preference is on, the device is not low-end and connections are allowed.
                // Otherwise playback starts directly with the plain URL.
                if (MyApplication.getRemoteConfig().getIsp2penabled() != null &&
                        MyApplication.getInstance().getPrefManager().isP2pEnabled() && !UtilMethods.isLowDevice() && isConnectionAllowed) {
                    // The remote flag must equal "true", ignoring case, and EpgDownloader must not
                    // report a connection. Any other value plays the plain URL.
                    if (MyApplication.getRemoteConfig().getIsp2penabled().equalsIgnoreCase("true") && !EpgDownloader.isConnected) {
                        Log.e(TAG, "playMedia: p2p connected before url" + "");
                        // The ".ts" to ".m3u8" swap runs in doInBackground. Engine setup and
                        // playback wait for onPostExecute, so playMedia never sees a
                        // half-rewritten URL.
                        new BackgroundTask<Void, Void>() {

                            @Override
                            public Void doInBackground(Void... voids) {
                                try {
                                    // Only a trailing ".ts" extension (before any query) is swapped,
                                    // as in the fragments: ".../1.ts" becomes ".../1.m3u8".
                                    streamUrl = streamUrl.replaceFirst("\\.ts(?=\\?|$)", ".m3u8");
                                    Log.e(TAG, "before resolve url:  " + "");
                                    Log.e(TAG, "after resolve url : " + streamUrl);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            public void onPostExecute(Void unused) {
                                super.onPostExecute(unused);
                                try {
                                    // The channel prefix is the last path segment without its
                                    // extension, for example ".../live/123.m3u8" gives "123". The
                                    // engine is initialised after the prefix is set and before
                                    // parseStreamUrl is called.
                                    MyApplication.CHANNELIDPREFIX = extractChannelId(streamUrl);
                                    MyApplication.Initcdnbyte();
                                    P2pEngine engine = P2pEngine.getInstance();

                                    Log.e(TAG, "onPostExecute: given p2p url before:" + "");
                                    // Replaces streamUrl with the URL the engine hands back. The
                                    // player opens that URL while lastPlayedUrl keeps the
                                    // original.
                                    streamUrl = engine.parseStreamUrl(streamUrl);
                                    Log.e(TAG, "onPostExecute: given p2p url after:" + "");

                                    P2pStatisticsListener statisticsListener = new P2pStatisticsListener() {
                                        @Override
                                        public void onHttpDownloaded(long httpDownloadSpeed) {
                                            // Every HTTP report is added to the running HTTP byte
                                            // total in preferences.
                                            fragmentRefreshListener = getFragmentRefreshListener();

                                            addHttpDownloadBytes(httpDownloadSpeed);
                                            Log.e(TAG, "onHttpDownloaded:called " + httpDownloadSpeed);
                                        }

                                        @Override
                                        public void onPeers(List<String> peers) {
                                            // Empty peer lists are ignored, so the fragment keeps
                                            // showing the last non-empty count.
                                            if (!peers.isEmpty()) {
                                                if (getFragmentRefreshListener() != null)
                                                    getFragmentRefreshListener().updatePeerCount(peers.size());

                                                for (String s : peers) {
                                                    Log.e(TAG, "onPeers: s:" + s);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onServerConnected(boolean isConnected) {
                                            Log.e(TAG, "onServerConnected: called:" + isConnected);
                                        }

                                        @Override
                                        public void onP2pDownloaded(long p2pDownloadSpeed, int speedInPercentage) {
                                            // Any P2P download or upload report turns on the P2P
                                            // indicator of a classic or full-screen 247 fragment.
                                            notifyFragmentPlaying();
                                            // formatSpeed throws for a speed below 1, so a zero
                                            // report from the engine raises inside this callback.
                                            if (getFragmentRefreshListener() != null)
                                                getFragmentRefreshListener().updateDownloadSpeed(formatSpeed(p2pDownloadSpeed));

                                            addDownloadBytes(p2pDownloadSpeed);
                                            Log.e(TAG, "onP2pDownloaded:called " + p2pDownloadSpeed);
                                            Log.e(TAG, "onP2pDownloaded:speed: " + formatSpeed(p2pDownloadSpeed).replace("KB", "MB"));
                                        }

                                        @Override
                                        public void onP2pUploaded(long p2pUploadSpeed, int speedInPercentage) {
                                            notifyFragmentPlaying();

                                            if (getFragmentRefreshListener() != null)
                                                getFragmentRefreshListener().updateUploadSpeed(formatSpeed(p2pUploadSpeed));
                                            addUploadBytes(p2pUploadSpeed);
                                            Log.e(TAG, "onP2pUploaded:called " + p2pUploadSpeed);
                                            Log.e(TAG, "onP2pUploaded:speed: " + formatSpeed(p2pUploadSpeed).replace("KB", "MB"));
                                        }
                                    };
                                    // One listener per engine: a channel change on the same engine keeps the one already added.
                                    if (engine != statisticsEngine) engine.addP2pStatisticsListener(statisticsListener);
                                    statisticsEngine = engine;
                                    Log.e(TAG, "playMedia: p2p url:" + "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any failure during engine setup puts back the unmodified
                                    // URL. The playMedia call after the catch still runs, so the
                                    // channel plays without P2P.
                                    streamUrl = lastPlayedUrl;
                                    Log.e(TAG, "onPostExecute: given p2p url is on exception old url is :" + "");
                                }
                                playMedia(header, currentChannel);
                            }
                        }.execute();
                    } else {
                        playMedia(header, currentChannel);
                    }
                } else {
                    Log.e(TAG, "playMedia: remoteConfigModel.getIsp2penabled()  is null:" + "");
                    playMedia(header, currentChannel);
                }

            }
        }
    };

    /**
     * Set the first time a "running" EPG broadcast arrives while a fragment is shown. After that,
     * later "running" broadcasts do not call showSnackbar again.
     */
    public boolean epgRunning = false;

    /**
     * Order matters here. Player flags must be read before setContentView because
     * generateLayoutIds picks the layout from them. findViews must clone the constraint sets
     * before readIntentExtras applies one and starts loading channels.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefManager = new PrefManager(this);
        liveTvActivity = this;
        readPlayerFlags();
        isSwitchPlayer = getIntent().getBooleanExtra("isSwitchPlayer", false);

        setContentView(generateLayoutIds());
        Analytics2.getInstance().logEvent("ACTIVITY ", "LiveTV247");

        showPlayerTypeMessage();

        UtilMethods.initAnalytics(this);
        registerEpgReceiver();

        // permitAll removes every StrictMode check from the main thread's policy from here on.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy =
                    new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        Log.e(TAG, "onCreate: called");
        findViews();
        readIntentExtras();
        resetFragmentOrder();

    }


    /**
     * Reads the search, guide and switch flags. After a player switch the switchedPlayer extra
     * names the backend; when it is null or empty, the saved preference is used, as it is without
     * a switch.
     */
    public final void readPlayerFlags() {
        isFromSearch = getIntent().getBooleanExtra("isFromSearch", false);

        isFromEpg = getIntent().getBooleanExtra("isFromEpg", false);
        isSwitchPlayer = getIntent().getBooleanExtra("isSwitchPlayer", false);

        playerType = MyApplication.getInstance().getPrefManager().getSavedPlayerType();
        if (isSwitchPlayer) {
            playerType = getIntent().getStringExtra("switchedPlayer");
            if (playerType == null || playerType.isEmpty()) {
                playerType = MyApplication.getInstance().getPrefManager().getSavedPlayerType();
            }
        }


    }

    /**
     * A title shows only after a player switch. isExoPlayer is checked first, so it wins whenever
     * it is true. The title uses showPlayerTitle's five-second delay.
     */
    public final void showPlayerTypeMessage() {
        if (isSwitchPlayer) {
            if (isExoPlayer()) {
                showPlayerTitle("Playing with Exo Player");
            } else if (isVlcPlayer()) {
                showPlayerTitle("Playing with VLC Player");
            } else if (isPurplePlayer()) {
                showPlayerTitle("Playing with Purple Player");
            }
        }
    }

    /**
     * Opens an analytics session that onStop closes with endSession.
     */
    @Override
    public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance().registerActivity(this);
        Analytics2.getInstance().startSession();
    }

    /**
     * Called from the P2P download and upload callbacks. A guide fragment, or no fragment at all,
     * is left unchanged.
     */
    public void notifyFragmentPlaying() {
        if (currentFragment instanceof LiveClassicFragment247) {
            ((LiveClassicFragment247) currentFragment).showP2pIndicator(true);
        } else if (currentFragment instanceof LiveFullScreenFragment247) {
            ((LiveFullScreenFragment247) currentFragment).setP2pIndicatorEnabled(true);
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public final void registerEpgReceiver() {
        epgReceiver = new EpgServiceReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(EPG_ACTION);
        // RECEIVER_NOT_EXPORTED exists only from API 33, so earlier versions use the overload without
        // flags. The receiver stays registered until onDestroy unregisters it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(epgReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(epgReceiver, intentFilter);
        }
    }

    /**
     * Builds the BluePlayer on bluePlayerView using the app name, an app id from CommonMethods and
     * the device id. Only initPlayerRunnable reaches this, ten seconds after a resume.
     */
    private void initBluePlayer() {
        bluePlayerView = findViewById(R.id.bluePlayerView);

        bluePlayer = new BluePlayer(liveTvActivity, true, null, "purple", liveTvActivity.getResources().getString(R.string.app_name), CommonMethods.getBlueAppId(liveTvActivity), false, UtilMethods.getDeviceId(liveTvActivity)).initPlayer(bluePlayerView);
    }

    /**
     * Builds a fresh ExoPlayer through PlayerFactory, attaches the event listener, audio focus and
     * the view, and prepares it. playMedia calls this just before playOnExo, after playRunnable
     * has released the previous instance.
     */
    private void initExoPlayer() {
        boolean preferExtensions = true;
        VideoPlayerActivity.createRenderersFactory(this, preferExtensions);

        // Prepare HTTP headers (User-Agent)
        Map<String, String> httpHeaders = new HashMap<>();
        if (currentChannel != null && currentChannel.getUser_agent() != null && !TextUtils.isEmpty(currentChannel.getUser_agent())) {
            httpHeaders.put("User-Agent", currentChannel.getUser_agent().trim());
        } else {
            if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
                httpHeaders.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
            }
        }
        // Only a header stored under the exact key "User-Agent" becomes the agent; a remote-config
        // header under another key is not used here, and the fixed default applies.
        String userAgent = httpHeaders.containsKey("User-Agent") ? httpHeaders.get("User-Agent") : "Purple EXO Player";

        PlayerFactory playerFactory = new PlayerFactory();
        exoPlayer = playerFactory.createPlayer(liveTvActivity, exoPlayerView, userAgent);
        // Kept so that showTrackSelectionDialog can offer the factory's track choices.
        trackSelector = playerFactory.getTrackSelector();

        // Add listener
        exoPlayer.addListener(new PlayerEventListener());

        // Audio attributes
        exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
        exoPlayer.setVolume(1F);

        // Attach player to view
        if (exoPlayerView != null) {
            exoPlayerView.setPlayer(exoPlayer);
            exoPlayerView.hideController();
        }
        exoPlayer.prepare();
    }

    /**
     * Adds one player view to playerContainer for the chosen backend, and any unmatched type falls
     * back to VLC. isExoPlayer reads preferences and the switch extras, while the other two checks
     * read playerType.
     */
    private void createPlayerView() {
        if (isExoPlayer()) {
            exoPlayerView = new PlayerView(liveTvActivity);
            playerContainer.addView(exoPlayerView);
            exoPlayerView.setBackgroundColor(Color.parseColor("#000000"));
            exoPlayerView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING);
            exoPlayerView.setUseController(false);
        } else if (isVlcPlayer()) {
            vlcPlayer = new VLCPlayer(liveTvActivity);
            playerContainer.addView(vlcPlayer);
        } else if (isPurplePlayer()) {
            purplePlayerView = new PurpleVideoView(liveTvActivity);
            playerContainer.addView(purplePlayerView);
            // Live mode, with the info and navigation bars hidden, leaves the Purple view as a
            // bare video surface under the fragment's own controls.
            purplePlayerView.setLiveContent(true);
            purplePlayerView.rl_info_vlc_player.setVisibility(View.GONE);
            purplePlayerView.cl_navigation_control.setVisibility(View.GONE);
            purplePlayerView.setPlayerListener(new PurpleVideoView.PurpleListener() {


                @Override
                public void onPlaying(Object... objects) {

                }

                @Override
                public void RunningTime(String time, long inmili) {

                }

                @Override
                public void TotalTime(String length, long inmili) {

                }

                // When the stream is prepared, only a LiveFullScreenFragment receives playback
                // state 3. Other fragment classes get nothing from this callback.
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                    Fragment fragment = currentFragment;
                    if (fragment != null && fragment instanceof LiveFullScreenFragment) {
                        ((LiveFullScreenFragment) fragment).handlePlaybackState(3);
                    }
                }

                // Returning false leaves info and error events to the view's own handling.
                @Override
                public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                    return false;
                }

                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                    return false;
                }

                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {

                }

                @Override
                public void onSeekComplete(IMediaPlayer iMediaPlayer) {

                }

                @Override
                public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {

                }

                @Override
                public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {

                }

                @Override
                public void onExit() {

                }

                @Override
                public void onSwitchPlayer() {

                }

                @Override
                public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {

                }
            });

        } else {
            vlcPlayer = new VLCPlayer(liveTvActivity);
            playerContainer.addView(vlcPlayer);
        }
    }

    /**
     * Releases and nulls the player and its media source, so a second call finds null and does
     * nothing. initExoPlayer relies on this having run before it builds a new player.
     */
    private void releaseExoPlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();

            exoPlayer = null;
            mediaSource = null;
        }
    }

    /**
     * Reads the connection and starting channel, derives dataType, applies the constraint set for
     * mediaType and starts GroupLoadTask when a connection is present. The channel extra may hold
     * either model type, with the application-level data object as the fallback.
     */
    private void readIntentExtras() {
        connectionInfo = (ConnectionInfoModel) getIntent().getParcelableExtra("connectionInfoModel");
        // Runs in the background, so isConnectionAllowed can still be true when the first channel
        // starts.
        loadUserInfo();


        selectedGroupName = getIntent().getStringExtra("currentlySelectedGroupName");
        if (getIntent().getParcelableExtra("currentPlayingChannel") instanceof LiveChannel247WithEpgModel) {
            currentModel = (LiveChannel247WithEpgModel) getIntent().getParcelableExtra("currentPlayingChannel");
        } else if (getIntent().getParcelableExtra("currentPlayingChannel") instanceof LiveChannelModel247) {
            currentModel = (LiveChannelModel247) getIntent().getParcelableExtra("currentPlayingChannel");
        }
        // Fall back to the channel kept at application level
        if (currentModel == null && MyApplication.getInstance().getDataObject() != null) {
            if (MyApplication.getInstance().getDataObject() instanceof LiveChannel247WithEpgModel) {
                currentModel = (LiveChannel247WithEpgModel) MyApplication.getInstance().getDataObject();
            } else if (MyApplication.getInstance().getDataObject() instanceof LiveChannelModel247) {
                currentModel = (LiveChannelModel247) MyApplication.getInstance().getDataObject();
            }
        }
        mediaType = getIntent().getStringExtra("media_type");

        UtilMethods.logEvent("groupList123_media_type", String.valueOf(mediaType));
        UtilMethods.logEvent("groupList123_connectionInfoModel", String.valueOf(connectionInfo));
        UtilMethods.logEvent("groupList123_currentlySelectedGroupName", String.valueOf(selectedGroupName));

        // An EPG model is unwrapped to its inner LiveChannelModel247 for the stream type. With no
        // model, mediaType is dereferenced, so the media_type extra is required in that case.
        if (currentModel != null) {
            dataType = (isEpgChannel(currentModel) ? ((LiveChannel247WithEpgModel) currentModel).getLiveTVModel() : (LiveChannelModel247) currentModel).getStream_type();
        } else {
            dataType = mediaType;
            // The guide lists live channels, so "epg" maps to "live" for the database queries.
            if (dataType.equalsIgnoreCase("epg")) {
                dataType = "live";
            }
        }
        UtilMethods.logEvent("groupList123_dataTypeForDatabase", String.valueOf(dataType));

        fragmentManager = getSupportFragmentManager();
        // Applies the starting arrangement before any fragment exists. An unknown or null
        // mediaType keeps the inflated layout.
        if (mediaType != null) {
            if (mediaType.equals("live") || mediaType.equals("Unknown") || mediaType.equals("24_7")) {
                liveConstraints.applyTo(mainConstraintLayout);
            } else if (mediaType.equals("epg")) {
                epgConstraints.applyTo(mainConstraintLayout);
            } else if (mediaType.equals("live_fullscreen")) {
                fullScreenConstraints.applyTo(mainConstraintLayout);
            } else if (mediaType.equals("radio_streams")) {
                classicConstraints.applyTo(mainConstraintLayout);
            }
        }

        // Without a connection no channels load and no fragment is shown.
        if (connectionInfo != null) {
            new GroupLoadTask().execute();
        }
    }


    /**
     * Collects the views and creates the player view first. It then clones the constraint sets:
     * the full-screen set from the inflated layout, and the classic, radio and guide sets from
     * layout files that match the player type.
     */
    private void findViews() {
        playerContainer = findViewById(R.id.fl_player);
        noDataView = findViewById(R.id.live_activity_no_data);
        aspectTextView = findViewById(R.id.text_aspect);
        playInstructionView = findViewById(R.id.flPlayInstruction);
        mainConstraintLayout = findViewById(R.id.main_constrain);
        createPlayerView();

        fullScreenConstraints.clone(mainConstraintLayout);

        if (isVlcPlayer()) {
            if (purplePlayerView != null)
                purplePlayerView.setVisibility(View.GONE);
            if (vlcPlayer != null)
                vlcPlayer.setVisibility(View.VISIBLE);

        } else if (isPurplePlayer()) {
            if (purplePlayerView != null)
                purplePlayerView.setVisibility(View.VISIBLE);
            if (vlcPlayer != null)
                vlcPlayer.setVisibility(View.GONE);

        }

        liveConstraints.clone(liveTvActivity, generateClassicLayoutId());
        classicConstraints.clone(liveTvActivity, R.layout.activity_live_tv_classic);
        epgConstraints.clone(liveTvActivity, generateEpgLayoutId());
        progressBar = findViewById(R.id.progressBar1);


        // VLCPlayer is initialised in live mode whenever it exists, including when it is the
        // fallback for an unmatched type. Its click listener only logs.
        if (vlcPlayer != null) {
            vlcPlayer.initPlayer(vlcPlayer, null, false);
            vlcPlayer.setLiveContent(true);
            vlcPlayer.setOnClickListener(this);
        }
        if (isVlcPlayer()) {
            if (purplePlayerView != null)
                purplePlayerView.setVisibility(View.GONE);
            if (vlcPlayer != null)
                vlcPlayer.setVisibility(View.VISIBLE);

        } else if (isPurplePlayer()) {
            if (purplePlayerView != null)
                purplePlayerView.setVisibility(View.VISIBLE);
            if (vlcPlayer != null)
                vlcPlayer.setVisibility(View.GONE);

        }

        // The ExoPlayer view starts hidden; playOnExo shows it when a stream starts.
        if (exoPlayerView != null) {
            exoPlayerView.setVisibility(View.GONE);
        }

        // Starts with the play-instruction overlay hidden; playChannel hides it again on every
        // channel start.
        setPlayInstructionHidden(true);
    }

    public final String extractChannelId(String streamUrl) {
        String tempSub = streamUrl.substring(streamUrl.lastIndexOf('/') + 1, streamUrl.length());
        Log.e(TAG, "getchid: " + tempSub.substring(0, tempSub.lastIndexOf(".")));

        return tempSub.substring(0, tempSub.lastIndexOf("."));
    }

    /**
     * Each fragment gets the first chance to consume back through its own handler. Leaving the
     * full-screen fragment opens the screen that matches mediaType. Only when nothing consumes the
     * press are P2P and ExoPlayer released and the shared channel cleared before the default back.
     */
    @Override
    public void onBackPressed() {
        if (currentFragment instanceof LiveFullScreenFragment247) {
            boolean handled = ((LiveFullScreenFragment247) currentFragment).handleBackPressed();
            if (handled) {
                return;
            }

            if (mediaType != null) {
                if (mediaType.equals("live") || mediaType.equals("Unknown") || mediaType.equals("24_7")) {
                    showFragment(FRAGMENT_CLASSIC_NO);
                    return;

                } else if (mediaType.equals("epg")) {
                    showFragment(FRAGMENT_EPG_NO);
                    return;

                } else if (mediaType.equals("live_fullscreen")) {
                    // For live_fullscreen: outside search, back goes to the guide if the screen
                    // came from it, otherwise to the classic screen. From search, it goes to the
                    // guide if opened from it, otherwise the activity finishes.
                    if (!isFromSearch) {
                        if (isFromEpg) {
                            showFragment(FRAGMENT_EPG_NO);
                        } else {
                            showFragment(FRAGMENT_CLASSIC_NO);
                        }
                    } else {
                        if (isFromEpg) {
                            showFragment(FRAGMENT_EPG_NO);
                        } else {
                            finish();
                        }
                    }
                    return;

                } else if (mediaType.equals("radio_streams")) {
                    showFragment(FRAGMENT_RADIO_NO);
                    return;

                }
            }
        } else if (currentFragment instanceof LiveClassicFragment247) {
            if (((LiveClassicFragment247) currentFragment).closeSearchIfOpen()) {
                return;
            }
        } else if (currentFragment instanceof LiveEPGFragment247) {
            if (((LiveEPGFragment247) currentFragment).isExternalPlaybackActive()) {
                return;
            }
        } else if (currentFragment instanceof LiveRadioFragment) {
            if (((LiveRadioFragment) currentFragment).closeSearch()) {
                return;
            }
        }
        releaseP2p();
        releaseExoPlayer();
        // Clears the application-level channel so that a later launch does not fall back to it in
        // readIntentExtras.
        MyApplication.getInstance().setDataobject(null);
        super.onBackPressed();
    }

    /**
     * Restores the list to 0..4 and the index to 0. Clearing first keeps repeated calls from
     * growing the list.
     */
    public final void resetFragmentOrder() {
        if (!fragmentOrder.isEmpty()) {
            fragmentOrder.clear();
        }
        selectedFragmentIndex = 0;
        fragmentOrder.add(0);
        fragmentOrder.add(1);
        fragmentOrder.add(2);
        fragmentOrder.add(3);
        fragmentOrder.add(4);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.vlc_player) {
            UtilMethods.logEvent("vlc123_", "vlc_click");
        }
    }

    /**
     * The visible fragment sees each key first, and only keys it does not consume reach the
     * default activity handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        UtilMethods.logEvent("center123_onKeyDown", "onKeyDown_Activity");
        if (currentFragment != null) {
            if (currentFragment instanceof LiveClassicFragment247) {
                if (((LiveClassicFragment247) currentFragment).handleKeyEvent(keyCode, event)) {
                    return true;
                }
            } else if (currentFragment instanceof LiveFullScreenFragment247) {
                if (((LiveFullScreenFragment247) currentFragment).handleKeyDown(keyCode, event)) {
                    return true;
                }
            } else if (currentFragment instanceof LiveEPGFragment247) {
                if (((LiveEPGFragment247) currentFragment).handleKeyEvent(keyCode, event)) {
                    return true;
                }
            } else if (currentFragment instanceof LiveRadioFragment) {
                if (((LiveRadioFragment) currentFragment).handleKeyEvent(keyCode, event)) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dismisses the dialog, releases VLC, cancels pending play and overlay callbacks, stops P2P,
     * releases ExoPlayer and unregisters the EPG receiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: called");
        if (dialog != null) {
            dialog.dismiss();
        }

        if (vlcPlayer != null) {
            vlcPlayer.release();
            vlcPlayer = null;
        }

        if (playRunnable != null) {
            playHandler.removeCallbacks(playRunnable);
        }
        overlayHandler.removeCallbacks(hideAspectRunnable);

        releaseP2p();

        releaseExoPlayer();

        if (mainHandlerRunnable != null) {
            mainHandler.removeCallbacks(mainHandlerRunnable);
        }
        // unregisterReceiver throws for a receiver that is not registered, so this relies on
        // registerEpgReceiver having run once in onCreate.
        liveTvActivity.unregisterReceiver(epgReceiver);

    }

    public void showNoInternetDialog(final Context mContext, String text, final DialogCallbacks.OnDialogConfirmListener dialogWarningNoInternet) {
    }

    public FragmentRefreshListener getFragmentRefreshListener() {
        return fragmentRefreshListener;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener listener) {
        fragmentRefreshListener = listener;
    }

    /**
     * Carries P2P statistics to the visible fragment: formatted download and upload speeds and the
     * peer count, each passed as varargs.
     */
    public interface FragmentRefreshListener {
        void updateDownloadSpeed(Object... obj);

        void updateUploadSpeed(Object... obj);

        void updatePeerCount(Object... obj);
    }

    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.e("TAG", "onNetworkConnectionChanged: " + isConnected);
    }

    @Override
    public void onVisibilityChanged(int visibility) {
    }

    /**
     * Scans the dividers from BYTES_TB down to 1, takes the first one the value reaches and
     * formats with the unit at the same index. For 3072, the first match is 1024, so the number
     * shown is 3.
     */
    public static String formatSpeed(final long bytes) {

        final long[] dividers = new long[]{BYTES_TB, BYTES_GB, BYTES_MB, BYTES_KB, 1};
        final String[] units = new String[]{"PB", "TB", "GB", "MB", "KB"};
        String result = null;
        if (bytes < 1) {
            throw new IllegalArgumentException("Invalid file size: " + bytes);
        }
        for (int i = 0; i < dividers.length; i++) {
            final long divider = dividers[i];
            if (bytes >= divider) {
                result = format(bytes, divider, units[i]);
                break;
            }
        }
        return result + "/s";
    }

    /**
     * Divides unless the divider is 1 and keeps at most one decimal with digit grouping. In an
     * English locale, 1536 over 1024 gives "1.5", and 1500000 with divider 1 gives "1,500,000".
     */
    public static String format(final long value, final long divider, final String unit) {
        final double result = divider > 1 ? (double) value / (double) divider : (double) value;
        return new DecimalFormat("#,##0.#").format(result) + " " + unit;
    }

    /**
     * Cycles Fill, Fit and Zoom in turn, setting the view's resize mode and the player's scaling
     * mode, then shows the mode name for two seconds. exoPlayer is used without a null check, so
     * this needs a live ExoPlayer.
     */
    public void toggleAspectRatio() {
        if (aspectTextView == null) {
            aspectTextView = findViewById(R.id.text_aspect);
        }
        hideOverlayDelay = 2000;

        if (aspectMode == 1) {
            aspectTextView.setVisibility(View.VISIBLE);
            aspectTextView.setText("Fill");
            if (exoPlayerView != null)
                exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            aspectMode = 2;

        } else if (aspectMode == 2) {
            aspectTextView.setVisibility(View.VISIBLE);
            aspectTextView.setText("Fit");
            if (exoPlayerView != null)
                exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            aspectMode = 3;
        } else if (aspectMode == 3) {
            aspectTextView.setVisibility(View.VISIBLE);
            aspectTextView.setText("Zoom");
            if (exoPlayerView != null)
                exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            aspectMode = 1;
        }

        scheduleHideAspect();
    }

    /**
     * Codes 0 to 4 each get a label. Any other code keeps the previous text but still shows the
     * overlay and restarts the timer with the current delay.
     */
    public final void showAspectRatio(int exoaspect) {
        aspectTextView.setVisibility(View.VISIBLE);
        if (exoaspect == 0) {
            aspectTextView.setText("ORIGINAL");
        } else if (exoaspect == 1) {
            aspectTextView.setText("FILL SCREEN");
        } else if (exoaspect == 2) {
            aspectTextView.setText("4:3");
        } else if (exoaspect == 3) {
            aspectTextView.setText("BEST FIT SCREEN");
        } else if (exoaspect == 4) {
            aspectTextView.setText("FIT SCREEN");
        }
        scheduleHideAspect();
    }

    /**
     * Removing the pending hide first restarts the timer, so only the most recent message's delay
     * counts.
     */
    public final void scheduleHideAspect() {
        overlayHandler.removeCallbacks(hideAspectRunnable);
        overlayHandler.postDelayed(hideAspectRunnable, hideOverlayDelay);
    }

    /**
     * The argument is not used; the snackbar is dismissed only while it is shown.
     */
    public final void hideSnackbarForFullscreen(String s) {
        Log.e(TAG, "hidesnackbarforfullscreen: called");
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * Clears the application flag that gives playChannel its 2000 ms delay, then stops the engine.
     * Exceptions are only logged, so back and destroy continue their cleanup.
     */
    public final void releaseP2p() {
        try {
            if (P2pEngine.getInstance() != null) {
                Log.e(TAG, "releasep2p: p2p released ");
                MyApplication.iscdnbyteint = false;
                P2pEngine.getInstance().stopP2p();
            } else {
                Log.e(TAG, "releasep2p: instance is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts an EPG fetch for the current connection through EpgDownloader. It is called when the
     * user accepts the guide prompt in onEpgFinished.
     */
    private void startP2pSession() {
        new EpgDownloader().startEpgFetch(connectionInfo, liveTvActivity);
    }

    /**
     * Applies the arrangement and builds a new fragment for numbers 1 to 3, then replaces the
     * container's content, tagged with the class name. Other numbers, such as FRAGMENT_RADIO_NO,
     * build nothing, and the commit reuses whatever currentFragment already holds.
     */
    public void showFragment(int fragmentNo) {
        UtilMethods.logEvent("key123_fragments_no", String.valueOf(fragmentNo));
        if (fragmentNo == FRAGMENT_FULLSCREEN_NO) {
            hideSnackbarForFullscreen("");
            Analytics.trackEvent("Live Full Screen");
            fullScreenConstraints.applyTo(mainConstraintLayout);
            currentFragment = LiveFullScreenFragment247.newInstance("", "");
        } else if (fragmentNo == FRAGMENT_CLASSIC_NO) {
            Analytics.trackEvent("Live Classic Screen");
            liveConstraints.applyTo(mainConstraintLayout);
            currentFragment = LiveClassicFragment247.newInstance("", "");
        } else if (fragmentNo == FRAGMENT_EPG_NO) {
            Analytics.trackEvent("Live EPG Screen");
            epgConstraints.applyTo(mainConstraintLayout);
            currentFragment = LiveEPGFragment247.newInstance("", "");
        }
        if (currentFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
            transaction.commit();
        }
    }

    /**
     * Chooses the activity layout for the backend. isExoPlayer is checked first, and any unmatched
     * type gets the VLC layout.
     */
    public final int generateLayoutIds() {
        Log.e(TAG, "generateLayoutIds: ....1");
        if (isExoPlayer()) {
            Log.e(TAG, "generateLayoutIds: ....2 Exo");
            return R.layout.activity_live_tv_withexo;
        }
        if (isVlcPlayer()) {
            Log.e(TAG, "generateLayoutIds: ....3 vlc");
            return R.layout.activity_live_tv;
        }
        if (isPurplePlayer()) {
            Log.e(TAG, "generateLayoutIds: ....4 purple");
            return R.layout.activity_live_tv_with_purple;
        }
        Log.e(TAG, "generateLayoutIds: ....5 vlc");
        return R.layout.activity_live_tv;
    }

    /**
     * Same selection order as generateLayoutIds, for the layout the classic constraint set is
     * cloned from.
     */
    public final int generateClassicLayoutId() {
        Log.e(TAG, "generateLayoutOnClassicClone: ....1");
        if (isExoPlayer()) {
            Log.e(TAG, "generateLayoutOnClassicClone: ....2 Exo");
            return R.layout.activity_live_tv_classic_withexo;
        }
        if (isVlcPlayer()) {
            Log.e(TAG, "generateLayoutOnClassicClone: ....3 vlc");
            return R.layout.activity_live_tv_classic;
        }
        if (isPurplePlayer()) {
            Log.e(TAG, "generateLayoutOnClassicClone: ....4 purple");
            return R.layout.activity_live_tv_classic_with_purple;
        }
        Log.e(TAG, "generateLayoutOnClassicClone: ....5 vlc");
        return R.layout.activity_live_tv_classic;
    }

    /**
     * Same selection order again, for the layout the guide constraint set is cloned from.
     */
    public final int generateEpgLayoutId() {
        Log.e(TAG, "generateLayoutOnGuideClone: ....1");
        if (isExoPlayer()) {
            Log.e(TAG, "generateLayoutOnGuideClone: ....2 Exo");
            return R.layout.activity_live_tv_epg_withexo;
        }
        if (isVlcPlayer()) {
            Log.e(TAG, "generateLayoutOnGuideClone: ....3 vlc");
            return R.layout.activity_live_tv_epg;
        }
        if (isPurplePlayer()) {
            Log.e(TAG, "generateLayoutOnGuideClone: ....4 purple");
            return R.layout.activity_live_tv_epg_with_purple;
        }
        Log.e(TAG, "generateLayoutOnGuideClone: ....5 vlc");
        return R.layout.activity_live_tv_epg;
    }

    /**
     * Loads the channels for dataType, then shows the fragment for mediaType and, for the classic
     * and guide screens, starts the EPG check. One of four repository queries is picked by the
     * filter preference and by whether dataType is radio_streams.
     */
    @SuppressLint("StaticFieldLeak")
    public class GroupLoadTask extends BackgroundTask<Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Log.e(TAG, "onPreExecute: called");
            UtilMethods.logEvent("progressBar123_groupList", String.valueOf(progressBar));

            // The VLC view is hidden while loading and shown again in onPostExecute.
            progressBar.setVisibility(View.VISIBLE);
            if (vlcPlayer != null) vlcPlayer.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // groupMap is recreated empty on each run.
            groupMap = new HashMap<>();
            if (!MyApplication.getInstance().getPrefManager().isFilterActive()) {
                if (!dataType.equals("radio_streams")) {
                    categoryList = PlaylistRepository.initInstance(liveTvActivity).getLive247AllChannelsByType(connectionInfo.getUid(), true, dataType);
                } else {
                    categoryList = PlaylistRepository.initInstance(liveTvActivity).getLive247ChannelsAll(connectionInfo.getUid(), false, dataType);
                }
            } else {
                if (!dataType.equals("radio_streams")) {
                    categoryList = PlaylistRepository.initInstance(liveTvActivity).getLive247ChannelsStatic(connectionInfo.getUid(), true, dataType);
                } else {
                    categoryList = PlaylistRepository.initInstance(liveTvActivity).getLive247AllChannels(connectionInfo.getUid(), false, dataType);
                }
            }

            UtilMethods.logEvent("groupList123_groupList", String.valueOf(categoryList));

            if (categoryList != null) {

                UtilMethods.logEvent("groupList123_map", String.valueOf(groupMap));

                // With no group from the intent, the first loaded channel's category becomes the
                // selected group; an empty list leaves it null.
                if (selectedGroupName == null && !categoryList.isEmpty()) {
                    selectedGroupName = categoryList.get(0).getCategory_name();
                }
                if (currentModel == null) {
                    if (selectedGroupName != null && groupMap.get(selectedGroupName) != null) {
                        currentModel = groupMap.get(selectedGroupName).get(0);
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e(TAG, "onPostExecute: called");
            progressBar.setVisibility(View.GONE);
            noDataView.setVisibility(View.GONE);
            if (vlcPlayer != null) vlcPlayer.setVisibility(View.VISIBLE);
            UtilMethods.logEvent("key123_", "onPostExecute");

            // mediaType is dereferenced here, so this screen needs the media_type extra before the
            // fragment can be chosen.
            if (mediaType.equals("live") || mediaType.equals("Unknown") || mediaType.equals("24_7")) {
                showFragment(FRAGMENT_CLASSIC_NO);
                loadEpgData();
            } else if (mediaType.equals("live_fullscreen")) {
                showFragment(FRAGMENT_FULLSCREEN_NO);
            } else if (mediaType.equals("epg")) {
                showFragment(FRAGMENT_EPG_NO);
                loadEpgData();
            } else if (mediaType.equals("radio_streams")) {
                showFragment(FRAGMENT_RADIO_NO);
            }


        }
    }

    /**
     * Reads the stored EPG entries in the background. When there are none and the saved EPG date
     * is not today's "dd-MMM-yyyy" date, onEpgFinished prompts for a download. A non-empty result
     * is cleared and dropped, because only emptiness is checked.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadEpgData() {

        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                epgModels = new ArrayList<>();
                epgModels = PlaylistRepository.initInstance(liveTvActivity).getEpgModels();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (epgModels != null) {
                    if (epgModels.isEmpty()) {
                        Log.e(TAG, "onPostExecute: epg is empty");
                        if (calendar == null) {
                            calendar = Calendar.getInstance();
                        }
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
                        // An EPG date equal to today means the prompt was already shown today, so
                        // nothing happens. An empty stored date never matches.
                        if (!MyApplication.getInstance().getPrefManager().getEpgDate().equals("")
                                && MyApplication.getInstance().getPrefManager().getEpgDate().equals(date)) {
                        } else {
                            MyApplication.getInstance().getPrefManager().setEpgUpdated(false);
                            if (!MyApplication.getInstance().getPrefManager().isEpgUpdated()) {
                                onEpgFinished();
                            }
                        }
                    } else {
                        epgModels.clear();
                        epgModels = null;
                        Log.e(TAG, "onPostExecute: epg is not empty");
                    }
                } else {
                    Log.e(TAG, "onPostExecute: epgModels is null");
                }
            }
        }.execute();


    }

    /**
     * True only for the EPG wrapper; callers then take getLiveTVModel, or otherwise cast to
     * LiveChannelModel247.
     */
    public static boolean isEpgChannel(BaseModel m) {
        return m instanceof LiveChannel247WithEpgModel;
    }

    /**
     * Keeps the controller hidden during loading and errors, and retries a failed item by
     * preparing it again.
     */
    public class PlayerEventListener implements Player.Listener {

        /**
         * Counts failures since playback last became ready with play-when-ready set. Each listener
         * instance has its own count.
         */
        private int retryCount = 0;

        @Override
        public void onLoadingChanged(boolean isLoading) {
            if (exoPlayerView != null) {
                exoPlayerView.hideController();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            if (exoPlayerView != null) {
                exoPlayerView.hideController();
            }
            // An error re-prepares the current item up to 11 times until it plays again, then
            // shows the error. exoPlayer must still be set when this fires.
            if (retryCount++ < 11) {
                exoPlayer.prepare();
            } else {
                Toast.makeText(LiveTVActivity247.this, error.getErrorCodeName(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Reaching ready while set to play resets the retry budget, so a stream that recovers
            // gets 11 fresh retries for its next failure.
            if (playbackState == Player.STATE_READY && playWhenReady)
                retryCount = 0;
        }
    }

    /**
     * Starts streamUrl on the chosen backend, points the classic or guide fragment at
     * lastPlayedUrl and records the play through CommonMethods. Exo builds a new player, Purple
     * gets the path, and VLC is created when missing and gets the request headers.
     */
    public final void playMedia(Map<String, String> header, LiveChannelModel247 model) {
        if (isExoPlayer()) {
            initExoPlayer();
            playOnExo(header, model);
            CommonMethods.recordChannelPlay(liveTvActivity, connectionInfo, model);
        } else if (isPurplePlayer()) {
            if (purplePlayerView != null) {
                purplePlayerView.setVisibility(View.VISIBLE);
            }
            if (vlcPlayer != null)
                vlcPlayer.setVisibility(View.GONE);
            if (purplePlayerView != null)
                purplePlayerView.setVideoPath(streamUrl);

            refreshCurrentFragment();

            CommonMethods.recordChannelPlay(liveTvActivity, connectionInfo, model);

        } else {
            if (vlcPlayer == null) {
                vlcPlayer = new VLCPlayer(liveTvActivity);
                vlcPlayer.initPlayer(vlcPlayer, null, false);
                vlcPlayer.setLiveContent(true);
            }
            if (vlcPlayer != null) {
                vlcPlayer.setVisibility(View.VISIBLE);
            }
            if (exoPlayerView != null) {
                exoPlayerView.setVisibility(View.GONE);
            }
            // Only the VLC path passes the header map; the Exo path sets its user agent in
            // initExoPlayer.
            if (vlcPlayer != null)
                vlcPlayer.setSource(Uri.parse(streamUrl), header, null);
            refreshCurrentFragment();
            if (vlcPlayer != null)
                vlcPlayer.vlcEventChangeListener = new VLCPlayer.VlcEventChangeListener() {
                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onSwitchPlayer() {
                    }

                    @Override
                    public void onStopped() {

                    }

                    @Override
                    public void onExit() {

                    }

                    @Override
                    public void onVOut() {

                    }

                    @Override
                    public void onPlaying(Object... objects) {

                    }

                    @Override
                    public void RunningTime(String time, long inmili) {

                    }

                    @Override
                    public void TotalTime(String length, long inmili) {

                    }

                    // When a VLC stream ends, the current model is started again through
                    // playChannel unless the activity is destroyed.
                    @Override
                    public void onEndReached() {
                        if (!isDestroyed()) {
                            if (currentModel != null)
                                playChannel(isEpgChannel(currentModel) ? ((LiveChannel247WithEpgModel) currentModel).getLiveTVModel() : (LiveChannelModel247) currentModel);
                        }

                    }
                };
            CommonMethods.recordChannelPlay(liveTvActivity, connectionInfo, model);

        }


    }


    /**
     * Shows the Exo view, hides VLC, and loads streamUrl as the only item with a MIME type
     * inferred from the URL. A path ending in ".m3u8" infers HLS and becomes
     * "application/x-mpegURL", while a ".ts" path infers no adaptive type and leaves detection to
     * the player.
     */
    public final void playOnExo(Map<String, String> header, LiveChannelModel247 model) {
        Log.e(TAG, "playonexo: called");
        if (exoPlayerView != null) {
            exoPlayerView.setVisibility(View.VISIBLE);
        }
        if (vlcPlayer != null) {
            vlcPlayer.setVisibility(View.INVISIBLE);
        }
        if (exoPlayer != null) {
            exoPlayer.addListener(new PlayerEventListener());
            refreshCurrentFragment();

            Uri uri = Uri.parse(streamUrl);
            String extension = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(uri, null));
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.setUri(uri).setMediaMetadata(new MediaMetadata.Builder().setTitle("tesss").build()).setMimeType(extension);

            // Passing true resets playback to the item's default position instead of keeping any
            // earlier position.
            exoPlayer.setMediaItem(mediaItemBuilder.build(), true);
            exoPlayer.setPlayWhenReady(true);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            exoPlayer.prepare();

            if (exoPlayerView != null) {
                exoPlayerView.hideController();
            }
        }
    }

    /**
     * Hands the classic or guide fragment the URL as it was before the P2P rewrite.
     */
    public final void refreshCurrentFragment() {
        if (currentFragment instanceof LiveClassicFragment247) {
            ((LiveClassicFragment247) currentFragment).streamUrl = lastPlayedUrl;
        } else if (currentFragment instanceof LiveEPGFragment247) {
            ((LiveEPGFragment247) currentFragment).streamUrl = lastPlayedUrl;
        }
    }

    /**
     * Shows a message in the shared overlay for five seconds, reusing scheduleHideAspect.
     */
    public void showPlayerTitle(@NonNull String mediaTitle) {
        if (aspectTextView == null) {
            aspectTextView = findViewById(R.id.text_aspect);
        }
        hideOverlayDelay = 5000;
        Log.e(TAG, "showPlayerTitle: called" + mediaTitle);
        aspectTextView.setVisibility(View.VISIBLE);
        aspectTextView.setText(mediaTitle);
        scheduleHideAspect();
    }

    public final void hideFailedSnackbar() {
        Log.e(TAG, "hidefialedsnackbar: called");
    }

    /**
     * Restarts the current model after casting ends. The Exo path clears any custom error first.
     * Other backends need an existing VLC instance, and without one nothing is played.
     */
    public void startPlaybackAfterCast() {
        Log.e(TAG, "startrvlcandstopcastmsg: called");
        if (currentModel != null) {
            if (isExoPlayer()) {
                if (exoPlayerView != null)
                    exoPlayerView.setCustomErrorMessage(null);
                playChannel(isEpgChannel(currentModel) ? ((LiveChannel247WithEpgModel) currentModel).getLiveTVModel() : (LiveChannelModel247) currentModel);
            } else {
                if (vlcPlayer != null) {
                    vlcPlayer.playingoncast(false);
                    playChannel(isEpgChannel(currentModel) ? ((LiveChannel247WithEpgModel) currentModel).getLiveTVModel() : (LiveChannelModel247) currentModel);
                }

            }
        }
    }

    /**
     * The view comes from findViews, so this must not run before onCreate has found it.
     */
    public void setPlayInstructionHidden(boolean hidden) {
        playInstructionView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public boolean isVlcPlayer() {
        return playerType != null && playerType.equalsIgnoreCase(RequestNames.VLC_PLAYER);
    }

    public boolean isPurplePlayer() {
        return playerType != null && playerType.equalsIgnoreCase(RequestNames.PURPLE_PLAYER);
    }

    /**
     * Unlike the other two checks, this reads preferences and the isSwitchToVlc extra, writing
     * that flag on every call. After a player switch, a false isSwitchToVlc makes this true
     * whatever switchedPlayer holds; without a switch, the saved type decides.
     */
    public boolean isExoPlayer() {
        isSwitchToVlc = getIntent().getBooleanExtra("isSwitchToVlc", false);
        boolean isExoPlayer = MyApplication.getInstance().getPrefManager().getSavedPlayerType().equalsIgnoreCase(RequestNames.EXO_PLAYER);
        if (isSwitchPlayer) {
            return !isSwitchToVlc;
        } else {
            return isExoPlayer;
        }
    }

    /**
     * A null model is ignored. Otherwise the instruction overlay is hidden, the channel stored,
     * and playRunnable re-posted after 2000 ms while the P2P engine flag is set, or after 100 ms
     * when it is not.
     */
    public void playChannel(LiveChannelModel247 model) {
        if (model != null) {

            setPlayInstructionHidden(true);
            currentChannel = model;

            playHandler.removeCallbacks(playRunnable);
            playHandler.postDelayed(playRunnable, MyApplication.iscdnbyteint ? 2000 : 100);

        }
    }

    /**
     * Stops VLC and marks it as playing on cast; startPlaybackAfterCast clears that mark.
     */
    public void stopVlcForCast() {
        Log.e(TAG, "stoprvlcandshowcastmsg: called");
        if (vlcPlayer != null) {
            vlcPlayer.stop();
            vlcPlayer.playingoncast(true);
        } else {
            Log.e(TAG, "stoprvlcandshowcastmsg: vlcPlayer is null");
        }
    }

    public boolean isPlayInstructionVisible() {
        return playInstructionView.getVisibility() == View.VISIBLE;
    }

    public final void onEpgFinished() {

        // Marks the EPG as handled and stores today's date before asking. A positive answer starts
        // a session through EpgDownloader.
        MyApplication.getInstance().getPrefManager().setEpgUpdated(true);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Stored in the same "dd-MMM-yyyy" format that loadEpgData compares against, so the prompt
        // is not repeated until the date changes.
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        Log.e(TAG, "onFinish: date:" + date);
        MyApplication.getInstance().getPrefManager().setEpgDate(date);

        DialogUtils.showConfirmDialog(liveTvActivity, liveTvActivity.getResources().getString(R.string.tv_guideNotfound), new DialogCallbacks.OnDialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                startP2pSession();
            }

            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });
    }

    /**
     * Read-modify-write on the upload total in preferences. Callers pass the speed reported by
     * each callback, so the total is the sum of those reports.
     */
    public final void addUploadBytes(long uploadData) {
        long uploadSpeed = MyApplication.getInstance().getPrefManager().getUploadBytes();
        Log.e(TAG, "insertappendtosharedprefupload: " + uploadSpeed);
        MyApplication.getInstance().getPrefManager().setUploadBytes(uploadSpeed + uploadData);
    }

    /**
     * Same accumulation as addUploadBytes, for the P2P download total.
     */
    public final void addDownloadBytes(long downloadData) {
        long downloadSpeed = MyApplication.getInstance().getPrefManager().getDownloadBytes();
        Log.e(TAG, "insertappendtosharedprefdownload: " + downloadSpeed);
        MyApplication.getInstance().getPrefManager().setDownloadBytes(downloadSpeed + downloadData);
    }

    /**
     * Same accumulation, for the HTTP download total.
     */
    public final void addHttpDownloadBytes(long httpDownloadData) {
        long httpDownloadSpeed = MyApplication.getInstance().getPrefManager().getHttpDownloadBytes();
        Log.e(TAG, "insertappendtosharedprefhttpdownload: " + httpDownloadSpeed);
        MyApplication.getInstance().getPrefManager().setHttpDownloadBytes(httpDownloadSpeed + httpDownloadData);
    }

    /**
     * After one second, and only when from is "Livetvact", relaunches this screen with the
     * connection, media type and group, then finishes this instance. No channel extra is passed,
     * so the new instance falls back to the application-level channel.
     */
    public final void scheduleRestart(String from) {
        Log.e(TAG, "hidesnackbar: called");

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (from != null && from.equalsIgnoreCase("Livetvact")) {
                    Intent intent = new Intent(liveTvActivity, LiveTVActivity247.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", mediaType);
                    intent.putExtra("currentlySelectedGroupName", selectedGroupName);
                    startActivity(intent);
                    finish();
                }
            }
        }, 1000);

    }

    /**
     * Acts on EPG_ACTION broadcasts by their status extra. "running" triggers showSnackbar once,
     * "completed" schedules a restart using the from extra, and "failed" calls hideFailedSnackbar;
     * a missing or other status is ignored.
     */
    public class EpgServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getAction().equals(EPG_ACTION)) {
                    Log.e(TAG, "onReceive: getAction:" + intent.getAction());
                    String status = intent.getStringExtra("status");
                    String from = intent.getStringExtra("from");
                    if (status != null && status.equals("running")) {
                        if (!epgRunning) {
                            // A "running" broadcast that arrives before any fragment is shown
                            // leaves epgRunning false, so a later one can still trigger.
                            if (currentFragment != null) {
                                showSnackbar();
                                epgRunning = true;
                            }
                        }

                    } else if (status != null && status.equals("completed")) {
                        scheduleRestart(from);

                    } else if (status != null && status.equals("failed")) {
                        hideFailedSnackbar();
                    }
                }
            }
        }
    }

    public final void showSnackbar() {
        Log.e(TAG, "showsnackbar: called");
    }

    /**
     * Loads the stored account info, except in code mode, using the parent profile id when remote
     * config is enabled and the uid otherwise. It then allows P2P unless max connections is
     * exactly "1"; until it finishes, the field keeps its default of true.
     */
    public final void loadUserInfo() {
        new BackgroundTask<Objects, Objects>() {
            @Override
            public Objects doInBackground(Objects... objects) {
                if (connectionInfo != null) {
                    if (!FetchDataActivity.isCodeMode(connectionInfo)) {
                        if (CommonMethods.isRemoteConfigEnabled(remoteConfig)) {
                            userInfo = PlaylistRepository.initInstance(liveTvActivity).getXstreamUser(connectionInfo.getParent_profile_id());
                        } else {
                            userInfo = PlaylistRepository.initInstance(liveTvActivity).getXstreamUser(connectionInfo.getUid());
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(@Nullable Objects objects) {
                super.onPostExecute(objects);
                isConnectionAllowed = !(userInfo != null && userInfo.getMax_connection() != null && userInfo.getMax_connection().equalsIgnoreCase("1"));

            }
        }.execute();


    }

    /**
     * Plays, on VLC, the first programme in the channel's guide that has not yet ended, through a
     * timeshift URL with encoded credentials, stream id, start time formatted in the account's
     * time zone, and length in whole minutes. For example, 20:00 to 21:30 gives a duration of 90.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupProgram(final LiveChannel247WithEpgModel programme) {
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel userInfoModel;
            public String catchupUrl = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                userInfoModel = PlaylistRepository.initInstance(liveTvActivity).getXstreamUser(connectionInfo.getUid());
                UtilMethods.logEvent("catchplay12_xstreamUserInfoModel", String.valueOf(userInfoModel));
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (programme != null && userInfoModel != null) {
                    LiveChannelModel247 live = programme.getLiveTVModel();
                    if (programme.getEpg_list() != null && programme.getEpg_list().size() > 0) {
                        // counter keeps only the first unfinished programme; the loop continues
                        // but ignores later ones.
                        int counter = 0;
                        for (int i = 0; i < programme.getEpg_list().size(); i++) {
                            EPGModel epgModel = programme.getEpg_list().get(i);
                            if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                if (counter == 0) {
                                    ++counter;
                                    long startMillis = epgModel.getStart_time();
                                    long endMillis = epgModel.getEnd_time();
                                    // A start or end of -1 marks an unknown time, and such a
                                    // programme builds no URL.
                                    if (startMillis != -1 && endMillis != -1) {
                                        long durationInMillis = endMillis - startMillis;
                                        long durationInMinutes = durationInMillis / (1000 * 60);
                                        String startTime = UtilMethods.formatTime(startMillis, userInfoModel.getTimezone());
                                        UtilMethods.logEvent("catchplay12_start_milli", String.valueOf(startMillis));
                                        UtilMethods.logEvent("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                        UtilMethods.logEvent("catchplay12_duration", String.valueOf(durationInMinutes));
                                        UtilMethods.logEvent("catchplay12_startTime", String.valueOf(startTime));
                                        if (liveTvActivity.connectionInfo != null) {
                                            catchupUrl = liveTvActivity.connectionInfo.getDomain_url() + "/streaming/timeshift.php?username=" + Uri.encode(liveTvActivity.connectionInfo.getUsername()) + "&password=" + Uri.encode(liveTvActivity.connectionInfo.getPassword()) + "&stream=" + live.getStream_id() + "&start=" + startTime + "&duration=" + durationInMinutes;
                                            UtilMethods.logEvent("catchplay12_url", String.valueOf(live.getStream_id()));
                                            if (catchupUrl != null) {
                                                // With no VLC instance nothing is played. The P2P
                                                // rewrite here depends on the remote flag alone.
                                                if (vlcPlayer != null) {
                                                    if (MyApplication.getRemoteConfig() != null && MyApplication.getRemoteConfig().getIsp2penabled() != null && MyApplication.getRemoteConfig().getIsp2penabled().equalsIgnoreCase("true")) {
                                                        catchupUrl = P2pEngine.getInstance().parseStreamUrl(catchupUrl);
                                                    }
                                                    vlcPlayer.setSource(Uri.parse(catchupUrl), null, null);
                                                }
                                            }
                                        }


                                    }
                                }

                            }
                        }
                    }
                }

            }
        }.execute();

    }

    /**
     * Returns the index of the first channel in categoryList whose category name equals
     * selectedGroupName. Returns -1 when nothing is loaded, no group is selected or no name
     * matches.
     */
    public int getCurrentChannelIndex() {
        int currentIndex = -1;
        if (categoryList != null && selectedGroupName != null) {
            for (int j = 0; j < categoryList.size(); j++) {
                if ((categoryList.get(j)).getCategory_name().equals(selectedGroupName)) {
                    currentIndex = j;
                    break;
                }
            }
        }
        return currentIndex;
    }

    /**
     * Finds currentModel in a list by channel number, unwrapping EPG wrappers on either side. The
     * branch depends on the types of the first element and of currentModel. Returns -1 for a null
     * or empty list, a null model, mixed types with no match, or no equal number; with duplicate
     * numbers the first match wins.
     */
    public int findCurrentChannelIndex(List<? extends BaseModel> channelList) {
        int currentIndex = -1;
        if (channelList == null || channelList.isEmpty() || currentModel == null) {
            return currentIndex;
        }

        for (int i = 0; i < channelList.size(); i++) {
            if (channelList.get(0) instanceof LiveChannel247WithEpgModel && currentModel instanceof LiveChannel247WithEpgModel) {
                // Both items are LiveChannel247WithEpgModel
                LiveChannel247WithEpgModel currentChannel247WithEpg = (LiveChannel247WithEpgModel) channelList.get(i);
                if (currentChannel247WithEpg.getLiveTVModel().getNum() == ((LiveChannel247WithEpgModel) currentModel).getLiveTVModel().getNum()) {
                    currentIndex = i;
                    break;
                }
            } else if (channelList.get(0) instanceof LiveChannelModel247 && currentModel instanceof LiveChannelModel247) {
                // Both items are LiveChannelModel247
                LiveChannelModel247 currentChannel = (LiveChannelModel247) channelList.get(i);
                if (currentChannel.getNum() == ((LiveChannelModel247) currentModel).getNum()) {
                    currentIndex = i;
                    break;
                }
            } else if (channelList.get(0) instanceof LiveChannel247WithEpgModel && currentModel instanceof LiveChannelModel247) {
                // List holds LiveChannel247WithEpgModel, current is LiveChannelModel247
                LiveChannel247WithEpgModel currentChannel247WithEpg = (LiveChannel247WithEpgModel) channelList.get(i);
                Log.e(TAG, "getCurrentChannelIndex: ...........4");
                if (currentChannel247WithEpg.getLiveTVModel().getNum() == ((LiveChannelModel) currentModel).getNum()) {
                    currentIndex = i;
                    break;
                }
            } else if (channelList.get(0) instanceof LiveChannelModel247 && currentModel instanceof LiveChannel247WithEpgModel) {
                // List holds LiveChannelModel247, current is LiveChannel247WithEpgModel
                LiveChannelModel247 currentChannel = (LiveChannelModel247) channelList.get(i);
                Log.e(TAG, "getCurrentChannelIndex: ...........4");
                if (currentChannel.getNum() == ((LiveChannel247WithEpgModel) currentModel).getLiveTVModel().getNum()) {
                    currentIndex = i;
                    break;
                }
            }
        }
        return currentIndex;


    }

    /**
     * Re-arms the BluePlayer timer and replays the current model, so returning to the screen
     * restarts the stream that onPause stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        initHandler.removeCallbacks(initPlayerRunnable);
        initHandler.postDelayed(initPlayerRunnable, 10000);
        Log.e(TAG, "onResume: called");
        if (currentModel != null) {
            playChannel(isEpgChannel(currentModel) ? ((LiveChannel247WithEpgModel) currentModel).getLiveTVModel() : (LiveChannelModel247) currentModel);
        }

    }

    @Override
    public void onPause() {
        // VLC is stopped outright, while ExoPlayer is only paused; onStop then releases it.
        super.onPause();
        if (vlcPlayer != null) {
            vlcPlayer.stop();
        }
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Cancels the BluePlayer timer, releases BluePlayer and ExoPlayer, clears the track selector
     * with the player, stops the Purple view and closes the analytics session opened in onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        // cancel init timeout if still pending
        initHandler.removeCallbacks(initPlayerRunnable);
        if (bluePlayer != null) {
            bluePlayer.onRelease();
        }
        if (purplePlayerView != null) {
            purplePlayerView.stopPlayback();
        }
        if (exoPlayerView != null) {
            exoPlayerView.onPause();
            if (exoPlayer != null) {
                exoPlayer.release();
            }
            exoPlayer = null;
            trackSelector = null;
        }
        releaseExoPlayer();
        Analytics2.getInstance().endSession("Livetv247", playerType);
        AnalyticsManager.getInstance().unregisterActivity();
    }

    // ── Track selection ───────────────────────────────────────────────────────

    public final void onTrackDialogDismissed(DialogInterface di) {
        trackDialogShowing = false;
    }

    /**
     * Shows at most one dialog at a time. The flag is set before showing and cleared by the
     * dismiss callback, and the dialog works on the selector built in initExoPlayer.
     */
    public void showTrackSelectionDialog() {
        if (!trackDialogShowing && TrackSelectionDialog.canBeShown(trackSelector)) {
            trackDialogShowing = true;
            TrackSelectionDialog trackSelectionDialog =
                    TrackSelectionDialog.newInstance(trackSelector, this::onTrackDialogDismissed);
            trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
        }
    }

}
