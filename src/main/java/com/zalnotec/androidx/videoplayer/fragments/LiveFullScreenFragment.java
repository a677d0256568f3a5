/*
 * Runs the fullscreen live TV screen inside LiveTVActivity: a channel list, an info bar with guide
 * rows and controls, a catch-up overlay, a channel-number box and an ad overlay. Group loads fill
 * channelList on a worker thread from the activity's channelCache or PlaylistRepository, sort it
 * and bind it through setChannelAdapter, whose row selection plays the channel and refreshes the
 * guide via EpgInfoTask. Key, click and timer paths share channelList, currentIndex, lastIndex and
 * lastFocusedView, plus the activity's currentChannel and selectedGroupName. Handler posts
 * debounce hiding (15 s), D-pad zapping (2 s) and guide refresh (500 ms). onCreate must precede
 * onCreateView, since initViews reads liveTvActivity.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerView;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import animations.BaseAnimator;
import io.reactivex.disposables.Disposable;
import app.common.NetworkMonitor;
import app.common.SpeedListener;
import androidx.media3.common.util.UnstableApi;
import callbacks.ApiCallback;
import android.os.Looper;
import android.util.Base64;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.purple.player.media.ConssKt;
import com.quavetia.networking.ApiRequestTask;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.common.RequestNames;
import adapters.ChannelAdapter;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import com.bigsmoke.main.player.R;
import androidx.annotation.NonNull;
import android.os.Bundle;
import android.util.Log;
import android.content.Intent;
import android.widget.Toast;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import androidx.annotation.Nullable;
import app.helper.CommonMethods;
import events.FavouriteEvent;
import app.events.RefreshEvent;
import org.greenrobot.eventbus.EventBus;
import app.player.ReportUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import java.util.TimeZone;
import java.net.MalformedURLException;
import java.net.URL;
import app.common.AnimatorFactory;
import app.common.Analytics2;
import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import java.util.Comparator;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import java.util.concurrent.TimeUnit;
import adapters.CatchUpAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import android.view.SurfaceView;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import app.epg.EpgDownloader;
import app.player.PlayerUtils;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import kotlin.Pair;

/**
 * Every control-button click arrives through onClick, which dispatches by view id, and the ad
 * player's callbacks arrive through the AdsPlayerVast and AdsEvents interfaces, most of which only
 * log here. The UnstableApi annotation opts the class in to media3 APIs that are marked unstable,
 * such as the PlayerView surface access used for ads.
 */
@UnstableApi
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs,
        AdsPlayerVast.OnPlayerEventChangeListener, com.evlador.ads.vsdk.AdsEvents.AdsEventListener {
    /**
     * newInstance and onCreate use the literal keys "param1" and "param2", which hold the same
     * text as these two constants.
     */
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "LiveFullScreenFragment";
    /**
     * Static, so it is shared by every instance of the fragment. bridgeHelper sets it just before
     * its single catch-up retry and clears it on any response and on the final failure, which
     * keeps one failed request from retrying more than once.
     */
    public static boolean epgRequestSent;
    /**
     * Set by onAdPreLoaded. pauseLivePlayer clears it both when playback resumes and when a cast
     * drops the preloaded ad, and each handleVastAdsNew call clears it before deciding on a new
     * ad. isChannelListShowing reports true while it is set.
     */
    public boolean adPreLoaded = false;
    public static final boolean DEBUG = false;
    public static final String ARG_PARAM1 = "param1";
    public View p2pView;
    public WDigitalClock clock;
    public BaseAnimator infoAnimator;
    public TextView currentEpgNameText;
    public ChannelAdapter channelAdapter;
    public ImageView aspectButton;
    public ImageView favButton;
    public TextView clockText;
    public AppCompatSeekBar seekBar;
    public TextView currentEpgTimeText;
    public View rightSpace;
    public RemoteConfigModel remoteConfig;
    public RelativeLayout bottomLayout;
    public ImageView exoOptionsButton;
    public TextView channelNameText;
    public ProgressBar catchUpProgressBar;
    public ProgressBar channelProgressBar;
    public ImageView switchPlayerButton;
    public TextView secondNextEpgNameText;
    /**
     * Holds the RxJava interval subscription made by startPositionUpdates. Only one runs at a time
     * because each start disposes the previous one; disposeProgressUpdates also ends it on a
     * channel switch, on a non-live playback state and in onDestroy.
     */
    public Disposable progressUpdates;
    public ImageView channelLogo;
    public ImageView rightCategoryButton;
    public LiveVerticalGridView catchUpChannelGrid;
    public RelativeLayout channelLayout;
    public PlayerView playerView;
    public View adsLayout;
    public ImageView channelListButton;
    public TextView noEpgText;
    public TextView channelNumberText;
    public TextView nextEpgTime;
    public String channelTitle;
    public RelativeLayout channelByNumberLayout;
    public RelativeLayout overlayLayout;
    public TextView currentEpgEndTime;
    public String param2Value;
    public TextView secondNextEpgTime;
    public ImageView recordingButton;
    public TextView currentEpgDescriptionText;
    public AdsPlayerVast adsPlayer;
    public LiveTVActivity liveTvActivity;
    public TextView channelCategoryName;
    public TextView channelByNumberText;
    public TextView catchUpNoChannelText;
    public TextView p2pUploadText;
    /**
     * Created in onCreate with the time zone stored in preferences, so every guide time shown by
     * EpgInfoTask and updateEpgInfo is formatted in that zone rather than in the device's own
     * zone.
     */
    public SimpleDateFormat dateFormat;
    public ConnectionInfoModel connectionInfo;
    public LinearLayout epgDetailsLayout;
    public LiveVerticalGridView channelGrid;
    public View bottomController;
    public View playerClickView;
    public TextView catchUpChannelName;
    public TextView p2pIndicatorText;
    public NetworkMonitor networkMonitor;
    public RelativeLayout catchUpChannelTop;
    public ImageView lockButton;
    public TextView downloadSpeedText;
    public View infoLayout;
    public WDate date;
    public TextView textP2pDownload;
    public ImageView leftCategoryButton;
    public TextView p2pPeersText;
    public TextView nextEpgTimeTxt;
    public View channelByNumberView;
    public TextView secondNextEpgTimeTxt;
    public View catchupControllerLayout;
    public ImageView playPauseButton;
    public TextView epgDetails;
    public ImageView reportButton;
    public TextView channelByNumberText2;
    public View leftSpace;
    public View overlayView;
    public ImageView rewindButton;
    public TextView channelNotFoundText;
    public ImageView backButton;
    /**
     * The panel that is open now. hideControlsTask2 hides whatever this names, and null means
     * there is nothing to hide. The paths that open a panel store it here and then call
     * resetHideTimer, so the 15 s countdown always closes the panel last opened.
     */
    public View lastFocusedView = null;
    /**
     * Filled in place by the background loaders (clear, then addAll), so anything holding this
     * reference sees the new contents after a load. The D-pad, sync and row-button paths index
     * into it with currentIndex and lastIndex.
     */
    public List<BaseModel> channelList = new ArrayList<>();
    public List<BaseModel> programList = new ArrayList<>();
    /**
     * Position the D-pad walk is on in channelList. handleDpadUp and handleDpadDown move it with
     * wrap-around, setChannelAdapter and hideChannelInfo reset it to the playing channel's index,
     * and channelSyncTask plays whatever entry it points at.
     */
    public int currentIndex = 0;
    /**
     * Position that the favourite, lock, report and recording buttons act on. -1 means no row is
     * known: refreshEpg and loadChannelInfo set it until setChannelAdapter finds the channel
     * again, and those buttons then stop at a log line or a message.
     */
    public int lastIndex = 0;
    /**
     * Delay before a category-arrow press loads its group. Each press removes the pending post
     * first, so a burst of presses less than 250 ms apart loads only the last category reached.
     */
    public int categoryDelayMs = 250;
    public Handler hideHandler = new Handler();
    /**
     * Digits typed so far, appended as text, so leading zeros stay until Long.parseLong drops
     * them: typing 0, 0, 7 loads channel 7. applyChannelNumberInput clears it after each lookup.
     */
    public String typedChannelNumber = "";
    public String castUrl = "";
    /**
     * Group chosen by the right arrow. rightCategoryTask and hideControlsTask load it as a zapping
     * load, so shownGroupName keeps its value.
     */
    public String lastGenre = "";
    /** The category a press of the category arrows started from, while its walk skips categories; null otherwise. */
    private String categoryWalkStart;
    /**
     * Group chosen by the left arrow; channelUpdater loads it as a zapping load once
     * categoryDelayMs has passed.
     */
    public String currentGroupName = "";
    /**
     * Group last opened by a non-zapping showChannelList call. The open-list button, the tap on
     * the video and refill loads return to this group, and a refill load writes it back to the
     * activity's selectedGroupName.
     */
    public String shownGroupName = "";
    /**
     * Runs hideControlsTask2; resetHideTimer, handleBackPressed, clearChannelOverlay and onDestroy
     * post or cancel it here.
     */
    public Handler progressHandler = new Handler();
    /**
     * Runs the updatePosition restart after a user seek and the right arrow's debounced
     * rightCategoryTask.
     */
    public final Handler handler = new Handler();
    /**
     * Runs epgRefreshTask 500 ms after each showChannelInfo(BaseModel); onDestroy cancels it.
     */
    public final Handler errorHandler = new Handler();
    /**
     * Reloads the group the right arrow last chose, as a zapping load.
     */
    public final Runnable hideControlsTask = () -> reopenLastGroup();

    /**
     * Reloads the group the left arrow last chose; the left arrow posts it through
     * leftCategoryHandler.
     */
    public final Runnable channelUpdater = () -> reloadCurrentGroup();
    /**
     * URL of the last catch-up POST made by loadCurrentStreamUrl. bridgeHelper reuses it for the
     * GET retry, and an empty or null value turns that retry off.
     */
    public String baseUrl = "";
    /**
     * Counts handleVastAdsNew calls that got past the ad-showing check; an ad is tried when the
     * count is 1 and on each multiple of 5.
     */
    public int channelIndex = 0;
    public final int maxRetries = 5;
    public boolean isControlsVisible;
    public SpeedListener speedListener;

    public Handler adHandler = new Handler(Looper.getMainLooper());
    /**
     * Writes the active player's position into timeText, picking exoPlayer, purpleVideoView or
     * vlcPlayer by the activity's player type, and doing nothing while no player is active or the
     * chosen player is null.
     */
    public Runnable adTask = new Runnable() {
        @Override
        public void run() {
            if (getLiveTvActivity(LiveFullScreenFragment.this).isPlayerActive()) {
                if (getLiveTvActivity(LiveFullScreenFragment.this).isExoPlayer()) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer != null) {
                        LiveFullScreenFragment.getTimeText(LiveFullScreenFragment.this).setText(VideoPlayerActivity.getFormattedTime(getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.getContentPosition()));
                    }
                } else if (getLiveTvActivity(LiveFullScreenFragment.this).isPurplePlayer()) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView != null) {
                        LiveFullScreenFragment.getTimeText(LiveFullScreenFragment.this).setText(ConssKt.getFormattedTime(getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView.getCurrentPosition()));
                    }
                } else if (getLiveTvActivity(LiveFullScreenFragment.this).isVlcPlayer()) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer != null) {
                        LiveFullScreenFragment.getTimeText(LiveFullScreenFragment.this).setText(com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime((int) getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.mMediaPlayer.getTime()));
                    }
                }
            }
        }
    };
    public Handler channelHandler = new Handler(Looper.getMainLooper());
    /**
     * Swaps the P2P marker to its faded background. setP2pIndicatorEnabled posts it 15 s after
     * setting the bright background, and onDestroy cancels it.
     */
    public Runnable channelRunnable = new Runnable() {
        @Override
        public void run() {
            getP2pView(LiveFullScreenFragment.this).setBackground(getLiveTvActivity(LiveFullScreenFragment.this).getResources().getDrawable(com.bigsmoke.main.player.R.drawable.bg_p2p_alpha));
        }
    };

    /**
     * Model last passed to showChannelInfo(BaseModel). EpgInfoTask loads its guide, and refreshEpg
     * uses it to look the channel up again when the activity has none playing.
     */
    public BaseModel currentModel = null;
    public Handler epgHandler;
    @SuppressLint("StaticFieldLeak")
    public Runnable epgRefreshTask = () -> refreshEpg();
    public Handler categoryHandler;
    public Runnable categoryTask;

    /**
     * Commits D-pad zapping. scheduleChannelSync posts it 2 s after the last step. When
     * getChannelIndex gives a position other than currentIndex and not -1, it opens the entry at
     * currentIndex with RequestNames.LIVE_STREAM_TYPE. Example: row 3 is playing, three down
     * presses move currentIndex to 6, and 2 s after the third press row 6 opens.
     */
    public Runnable channelSyncTask = new Runnable() {
        @Override
        public void run() {
            if (getChannelList(LiveFullScreenFragment.this) != null) {
                int globalIndex = LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).getChannelIndex(getChannelList(LiveFullScreenFragment.this));
                if (globalIndex != accessCurrentIndex(LiveFullScreenFragment.this) && globalIndex != -1) {
                    // The size test keeps get(currentIndex) in range when a reload has shrunk the
                    // list under the walk.
                    if ((getChannelList(LiveFullScreenFragment.this).size() > accessCurrentIndex(LiveFullScreenFragment.this)) && (!getChannelList(LiveFullScreenFragment.this).isEmpty())) {
                        // isEpgChannel chooses the cast: a LiveChannelWithEpgModel entry is
                        // unwrapped to its LiveChannelModel, and any other entry is cast straight
                        // to LiveChannelModel. The same unwrap recurs throughout the class
                        // wherever a channel is played, reported or recorded.
                        LiveFullScreenFragment.callOpenChannel(LiveFullScreenFragment.this, getChannelList(LiveFullScreenFragment.this), (LiveTVActivity.isEpgChannel((BaseModel) getChannelList(LiveFullScreenFragment.this).get(accessCurrentIndex(LiveFullScreenFragment.this)))) ? ((LiveChannelWithEpgModel) getChannelList(LiveFullScreenFragment.this).get(accessCurrentIndex(LiveFullScreenFragment.this))).getLiveTVModel() : (LiveChannelModel) (getChannelList(LiveFullScreenFragment.this).get(accessCurrentIndex(LiveFullScreenFragment.this))), accessCurrentIndex(LiveFullScreenFragment.this), RequestNames.LIVE_STREAM_TYPE);
                    }
                }
            }
        }
    };
    public ApiCallback apiCallback;
    public View fragmentView;
    public TextView aspectRatioText;
    /**
     * Receives speed updates from networkMonitor while the fragment is resumed (onResume adds it,
     * onPause removes it) and moves the text change onto the UI thread, where views must be
     * touched.
     */
    public SpeedListener epgHelper = new SpeedListener() {
        @Override
        public void onSpeedUpdate(final double downloadSpeed, final double uploadSpeed) {
            LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String downloadSpeedString = UtilMethods.formatSpeed(downloadSpeed, false);
                    String uploadSpeedString = UtilMethods.formatSpeed(uploadSpeed, false);
                    LiveFullScreenFragment.getDownloadSpeedText(LiveFullScreenFragment.this).setText(UtilMethods.formatSpeedText(downloadSpeedString, uploadSpeedString));
                }
            });
        }
    };

    public Handler infoHandler = new Handler(Looper.getMainLooper());

    /**
     * Hides the open panel after 15 s without interaction (see resetHideTimer), unless an ad is
     * playing. It hides bottomController along with the panel.
     */
    public Runnable hideControlsTask2 = new Runnable() {
        @Override
        public void run() {
            if (isAdPlaying()) return; // Skip hiding controls while ad is playing
            if (accessLastFocusedView(LiveFullScreenFragment.this) != null) {
                accessLastFocusedView(LiveFullScreenFragment.this).setVisibility(View.GONE);
                getControlsLayout(LiveFullScreenFragment.this).setVisibility(View.GONE);
            }
            // This test reads lastFocusedView after the panel was hidden above, so
            // epgDetailsLayout hides only when the open panel was bottomController itself.
            if ((accessLastFocusedView(LiveFullScreenFragment.this) != null) && (getControlsLayout(LiveFullScreenFragment.this) == accessLastFocusedView(LiveFullScreenFragment.this)))
                getEpgDividerView(LiveFullScreenFragment.this).setVisibility(View.GONE);
            // The adapter's long-press popup closes with the controls.
            if (channelAdapter != null) channelAdapter.dismissPopup();

        }
    };

    /**
     * Handles the catch-up listing request started by loadCurrentStreamUrl. onResponse builds
     * catchupShows and onSuccess hands them to showCatchupShows, so onSuccess relies on onResponse
     * having run first; without it catchupShows is null and the overlay shows "No Shows Found.".
     * onError may retry once as a GET through this same callback.
     */
    public ApiCallback bridgeHelper = new ApiCallback() {
        // Written by onResponse and read by onSuccess.
        public ArrayList<CatchupShowModel> catchupShows;

        @Override
        public void onSuccess() {
            getCatchUpProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
            getCatchUpNoChannelText(LiveFullScreenFragment.this).setVisibility(View.GONE);
            applyCatchupShows(LiveFullScreenFragment.this, catchupShows);
        }

        @Override
        public void onStart() {
            getCatchUpProgressBar(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
        }

        @Override
        public void onResponse(String xml) {
            // A fresh list per response, so shows from an earlier channel never mix into a new
            // listing.
            catchupShows = new ArrayList<>();
            try {
                // Any response ends a retry cycle, so a later failure may retry once again.
                epgRequestSent = false;
                JSONObject jsonObject = new JSONObject(xml);
                if (jsonObject.has("epg_listings")) {
                    JSONArray epgArray = jsonObject.getJSONArray("epg_listings");
                    for (int i = 0; i < epgArray.length(); i++) {
                        JSONObject epgObject = epgArray.getJSONObject(i);
                        if (epgObject.has("has_archive")) {
                            Object hasArchiveObj = epgObject.get("has_archive");
                            // Only an Integer value counts: "has_archive": 1 passes, while
                            // "has_archive": "1" arrives as a String and the entry is skipped.
                            if (hasArchiveObj instanceof Integer) {
                                if (epgObject.getInt("has_archive") == 1) {
                                    CatchupShowModel epgShowModel = new CatchupShowModel();
                                    // Every accepted show takes its stream id from the activity's
                                    // current channel, not from the listing.
                                    BaseModel model = getLiveTvActivity(LiveFullScreenFragment.this).currentChannel;
                                    String streamId = (LiveTVActivity.isEpgChannel(model)) ? ((LiveChannelWithEpgModel) model).getLiveTVModel().getStream_id() : ((LiveChannelModel) model).getStream_id();
                                    epgShowModel.setStream_id(streamId);

                                    if (epgObject.has("id"))
                                        epgShowModel.setId(epgObject.getString("id"));
                                    if (epgObject.has("epg_id"))
                                        epgShowModel.setEpg_id(epgObject.getString("epg_id"));
                                    if (epgObject.has("title")) {
                                        String titleString = epgObject.getString("title");
                                        // title and description arrive Base64-encoded and are
                                        // decoded to UTF-8 text before they are stored.
                                        byte[] bytes = Base64.decode(titleString, Base64.DEFAULT);
                                        titleString = new String(bytes, StandardCharsets.UTF_8);
                                        epgShowModel.setProgramTitle(titleString);
                                    }
                                    if (epgObject.has("lang"))
                                        epgShowModel.setLang(epgObject.getString("lang"));
                                    if (epgObject.has("description")) {
                                        String desString = epgObject.getString("description");
                                        byte[] bytes = Base64.decode(desString, Base64.DEFAULT);
                                        desString = new String(bytes, StandardCharsets.UTF_8);
                                        epgShowModel.setDescription(desString);
                                    }
                                    if (epgObject.has("channel_id"))
                                        epgShowModel.setChannel_id(epgObject.getString("channel_id"));
                                    if (epgObject.has("now_playing"))
                                        epgShowModel.setNow_playing(epgObject.getInt("now_playing"));
                                    if (epgObject.has("has_archive"))
                                        epgShowModel.setHas_archive(epgObject.getInt("has_archive"));
                                    if (epgObject.has("end"))
                                        epgShowModel.setEnd(epgObject.getString("end"));
                                    if (epgObject.has("start"))
                                        epgShowModel.setStart(epgObject.getString("start"));
                                    if (epgObject.has("stop_timestamp"))
                                        epgShowModel.setStop_timestamp(epgObject.getString("stop_timestamp"));

                                    // add only today shows
                                    if (epgObject.has("start_timestamp")) {
                                        String timeStr = epgObject.getString("start_timestamp");
                                        epgShowModel.setStart_timestamp(timeStr);
                                        // start_timestamp is in seconds and is scaled to
                                        // milliseconds, so "1200" becomes 1,200,000 ms, before
                                        // both it and the current time are turned into date
                                        // strings for comparison.
                                        long timestamp = Long.parseLong(timeStr);
                                        timestamp = timestamp * 1000;
                                        String catch121_date_string = UtilMethods.getDateString(timestamp);
                                        // Each accepted entry overwrites this stored value, so
                                        // after the loop it holds the date string of the last
                                        // archived entry that had a start_timestamp.
                                        UtilMethods.putValue("catch121_date_string", String.valueOf(catch121_date_string));
                                        String date_string = UtilMethods.getDateString(System.currentTimeMillis());
                                        // Only shows whose date string equals today's are kept; an
                                        // entry without start_timestamp is never added.
                                        if (catch121_date_string != null && catch121_date_string.equals(date_string)) {
                                            catchupShows.add(epgShowModel);
                                        }
                                    }

                                }
                            }
                        }

                    }
                    // The kept shows end up in the reverse of the listing's order.
                    Collections.reverse(catchupShows);
                }
            } catch (JSONException e) {
                // A malformed listing stops parsing; shows added before the failing entry stay in
                // catchupShows and are still shown by onSuccess.
                e.printStackTrace();
            }
        }

        @Override
        public void onStream(@NonNull InputStream inputStream) {

        }

        @Override
        public void onError(String error, int errorcode) {
            getCatchUpProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);

            // Error codes 5 and 0 get one retry as a GET to baseUrl with the credentials and
            // stream_id in the query string. The static epgRequestSent flag stops a second retry
            // until a result or the final failure arrives, so failures cannot loop. An empty or
            // null baseUrl skips the retry and goes straight to the error UI.
            if ((errorcode == 5 || errorcode == 0) && !epgRequestSent) {
                if ((baseUrl != null) && !baseUrl.equalsIgnoreCase("")) {
                    epgRequestSent = true;
                    LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
                    hashMap.put("username", FetchDataActivity.getLiveTvUsername(false, getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo));
                    hashMap.put("password", FetchDataActivity.getPassword(false, getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo));
                    hashMap.put("action", "get_simple_data_table");
                    BaseModel model = getLiveTvActivity(LiveFullScreenFragment.this).currentChannel;
                    String streamId = (LiveTVActivity.isEpgChannel(model)) ? ((LiveChannelWithEpgModel) model).getLiveTVModel().getStream_id() : ((LiveChannelModel) model).getStream_id();
                    hashMap.put("stream_id", streamId);
                    // LinkedHashMap keeps the four fields in insertion order for buildUrl, and
                    // passing bridgeHelper again routes the retry's result through this same
                    // callback.
                    new ApiRequestTask(getLiveTvActivity(LiveFullScreenFragment.this), ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildUrl(baseUrl, hashMap), null, bridgeHelper).execute2();
                    // Returning here keeps the error text hidden while the retry runs.
                    return;
                }
            }
            // Clearing the flag lets the next catch-up load retry once again.
            epgRequestSent = false;
            getCatchUpProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
            getCatchUpNoChannelText(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
            // Recording the overlay as the open panel lets a pending hideControlsTask2 close it
            // along with the error text.
            setSelectedView(LiveFullScreenFragment.this, getOverlayLayout(LiveFullScreenFragment.this));
            showFallbackUi(LiveFullScreenFragment.this);
        }

        @Override
        public HashMap<String, String> getHeaders() {

            // No extra headers are sent with either request.
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            // The POST carries the same four fields that the GET retry puts in the query string;
            // getStreamId yields "" when the current channel cannot be read.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getLiveTvUsername(false, getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getPassword(false, getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo))
                    .addFormDataPart("action", "get_simple_data_table")
                    .addFormDataPart("stream_id", getStreamId()).build();
        }

    };

    public static TextView getCurrentEpgDescriptionView(LiveFullScreenFragment fragment) {
        return fragment.currentEpgDescriptionText;
    }
    public ImageView fastForwardButton;
    public TextView p2pInfoText, nextEpgNameText, timeText, noChannelText;
    public View p2pInfoLayout;
    public final Handler uiHandler = new Handler();


    /**
     * Looks up each view of fragment_live_full_screen and wires click, focus, scroll and seek
     * listeners. It runs from onCreateView and reads liveTvActivity, so onCreate must already have
     * run.
     */
    private void initViews(View view) {
        channelLayout = view.findViewById(R.id.ll_channel);
        infoLayout = view.findViewById(R.id.rl_info);
        p2pUploadText = view.findViewById(R.id.textp2pupload);
        textP2pDownload = view.findViewById(R.id.textp2pdownload);
        p2pInfoText = view.findViewById(R.id.textp2pinfo);
        p2pPeersText = view.findViewById(R.id.textp2ppeers);

        bottomLayout = view.findViewById(R.id.rl_channel_top);
        channelCategoryName = view.findViewById(R.id.text_channel_category_name);
        leftCategoryButton = view.findViewById(R.id.iv_left_category);
        rightCategoryButton = view.findViewById(R.id.iv_right_category);
        favButton = view.findViewById(R.id.iv_full_fav);
        lockButton = view.findViewById(R.id.iv_full_lock);
        aspectButton = view.findViewById(R.id.iv_full_aspect);
        reportButton = view.findViewById(R.id.iv_full_report);
        switchPlayerButton = view.findViewById(R.id.iv_switch_player);
        recordingButton = view.findViewById(R.id.iv_full_recording);
        exoOptionsButton = view.findViewById(R.id.iv_full_exo_options);
        playPauseButton = view.findViewById(R.id.btn_playPause_player_extra);
        fastForwardButton = view.findViewById(R.id.btn_fastForward_player_extra);
        rewindButton = view.findViewById(R.id.btn_rewind_player_extra);
        rightSpace = view.findViewById(R.id.space_right);
        leftSpace = view.findViewById(R.id.space_left);

        channelGrid = view.findViewById(R.id.rvFullscreenChannel);

        // Every view used right after lookup (channelGrid, seekBar, exoOptionsButton and the
        // buttons given listeners) must exist in the inflated layout, or findViewById returns null
        // and the next call throws.
        channelGrid.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling the channel list counts as interaction and postpones hiding the
                // controls.
                callResetHideTimer(LiveFullScreenFragment.this);
            }
        });

        channelProgressBar = view.findViewById(R.id.channel_progressBar);
        noChannelText = view.findViewById(R.id.live_classic_no_channel);
        date = view.findViewById(R.id.live_date);
        clock = view.findViewById(R.id.live_clock);
        // the focusable clock that shows when the group has no channels
        clockText = clock;
        channelNameText = view.findViewById(R.id.live_classic_channel_name);

        aspectRatioText = view.findViewById(R.id.txt_aspect_ratio);
        timeText = view.findViewById(R.id.txtCurrentEpgStartTime);
        currentEpgEndTime = view.findViewById(R.id.txtCurrentEpgEndTime);

        p2pIndicatorText = view.findViewById(R.id.p2pindicator);
        p2pView = view.findViewById(R.id.view_p2p);
        downloadSpeedText = view.findViewById(R.id.text_downloadspeed);

        channelNumberText = view.findViewById(R.id.live_full_channel_no);
        channelLogo = view.findViewById(R.id.live_full_channel_logo);

        epgDetailsLayout = view.findViewById(R.id.ll_epg_details);
        currentEpgTimeText = view.findViewById(R.id.live_classic_current_epg_time);
        currentEpgNameText = view.findViewById(R.id.live_classic_current_epg_name);
        currentEpgDescriptionText = view.findViewById(R.id.live_classic_current_epg_description);
        seekBar = view.findViewById(R.id.live_classic_epg_progress);
        // The seek bar starts inert; showChannelList enables it only for live TV, and refreshEpg
        // disables it again when no channel plays.
        seekBar.setOnTouchListener(null);

        seekBar.setEnabled(false);

        playerClickView = view.findViewById(R.id.player_view);
        p2pInfoLayout = view.findViewById(R.id.llP2PInfo);
        catchupControllerLayout = view.findViewById(R.id.llCatchupController);
        bottomController = view.findViewById(R.id.clBottomController);

        nextEpgTime = view.findViewById(R.id.live_classic_next_epg_time);
        nextEpgNameText = view.findViewById(R.id.live_classic_next_epg_name);

        secondNextEpgTime = view.findViewById(R.id.live_classic_sec_next_epg_time);
        secondNextEpgNameText = view.findViewById(R.id.live_classic_sec_next_epg_name);
        noEpgText = view.findViewById(R.id.live_classic_no_epg);

        channelListButton = view.findViewById(R.id.open_channel_list);

        channelByNumberLayout = view.findViewById(R.id.rl_channel_by_number);
        channelByNumberText = view.findViewById(R.id.tv_channel_by_number);
        channelByNumberView = view.findViewById(R.id.view_channel_by_number);
        channelNotFoundText = view.findViewById(R.id.text_channel_by_number_not_found);

        overlayLayout = view.findViewById(R.id.ll_catch_up);

        catchUpChannelTop = view.findViewById(R.id.rl_catch_up_channel_top);
        catchUpChannelName = view.findViewById(R.id.text_catch_up_channel_name);
        catchUpChannelGrid = view.findViewById(R.id.recycler_catch_up_channels);
        catchUpProgressBar = view.findViewById(R.id.catch_up_channel_progressBar);

        catchUpNoChannelText = view.findViewById(R.id.live_catch_up_no_channel);

        // The ad player draws into this view; onCreateView passes it to adsPlayer.initListener.
        playerView = view.findViewById(R.id.adPlayerView);
        adsLayout = view.findViewById(R.id.clAds);

        // The options button exists only for exoPlayer. Its click submits a typed channel number,
        // and the emptiness check keeps Long.parseLong in applyChannelNumberInput from seeing an
        // empty string.
        if (liveTvActivity.isExoPlayer()) {
            exoOptionsButton.setVisibility(View.VISIBLE);
            exoOptionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(channelByNumberText.getText())) {
                        applyChannelNumberInput();
                    }
                }
            });

        } else {

            exoOptionsButton.setVisibility(View.GONE);

        }

        // These buttons all go to onClick, which tells them apart by view id.
        leftCategoryButton.setOnClickListener(this);
        rightCategoryButton.setOnClickListener(this);

        playerClickView.setOnClickListener(this);
        channelListButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        aspectButton.setOnClickListener(this);

        reportButton.setOnClickListener(this);
        switchPlayerButton.setOnClickListener(this);
        recordingButton.setOnClickListener(this);


        switchPlayerButton.setVisibility(View.VISIBLE);

        // ✅ SEEKBAR PROGRESS CHANGE
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; progress set by the 500 ms polling ticks arrives
                // with fromUser false and is ignored. Progress is a millisecond position because
                // setupSeekBar and EpgInfoTask set the maximum in milliseconds.
                if (fromUser) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).hasChannel()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).isExoPlayer()) {
                            if (getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer == null || !getLiveTvActivity(LiveFullScreenFragment.this).hasChannel())
                                return;
                            getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.seekTo(progress);

                            // Removing before posting means a drag that fires many changes
                            // restarts the polling once, 200 ms after the last change.
                            getHandler(LiveFullScreenFragment.this).removeCallbacks(getUpdatePosition(LiveFullScreenFragment.this));
                            getHandler(LiveFullScreenFragment.this).postDelayed(getUpdatePosition(LiveFullScreenFragment.this), 200L);
                            // getFocusedView returns catchupControllerLayout, so the controls row
                            // becomes the panel the hide timer closes.
                            setSelectedView(LiveFullScreenFragment.this, getFocusedView(LiveFullScreenFragment.this));
                            callResetHideTimer(LiveFullScreenFragment.this);

                        } else if (getLiveTvActivity(LiveFullScreenFragment.this).isPurplePlayer()) {
                            if (getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView == null || !getLiveTvActivity(LiveFullScreenFragment.this).hasChannel())
                                return;
                            getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView.seekTo(progress);

                            getHandler(LiveFullScreenFragment.this).removeCallbacks(getUpdatePosition(LiveFullScreenFragment.this));
                            getHandler(LiveFullScreenFragment.this).postDelayed(getUpdatePosition(LiveFullScreenFragment.this), 200L);
                            setSelectedView(LiveFullScreenFragment.this, getFocusedView(LiveFullScreenFragment.this));
                            callResetHideTimer(LiveFullScreenFragment.this);


                        } else if (getLiveTvActivity(LiveFullScreenFragment.this).isVlcPlayer()) {
                            if (getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer == null || !getLiveTvActivity(LiveFullScreenFragment.this).hasChannel())
                                return;

                            getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.mMediaPlayer.setTime(progress);

                            getHandler(LiveFullScreenFragment.this).removeCallbacks(getUpdatePosition(LiveFullScreenFragment.this));
                            getHandler(LiveFullScreenFragment.this).postDelayed(getUpdatePosition(LiveFullScreenFragment.this), 200L);
                            setSelectedView(LiveFullScreenFragment.this, getFocusedView(LiveFullScreenFragment.this));
                            callResetHideTimer(LiveFullScreenFragment.this);


                        }
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // ✅ PLAY / PAUSE
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the active player: exoPlayer by its playWhenReady flag, purpleVideoView
                // and vlcPlayer by isPlaying. Pausing hides the buffering indicator and shows the
                // play icon; resuming shows the pause icon, and for purpleVideoView and vlcPlayer
                // restarts the 500 ms polling. Focus stays on the button in every case.
                if (getLiveTvActivity(LiveFullScreenFragment.this).hasChannel()) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).isExoPlayer()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer == null) return;

                        if (getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.getPlayWhenReady()) {
                            getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.setPlayWhenReady(false);
                            hideLoading(LiveFullScreenFragment.this);
                            getPlayPauseButton(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_play);
                            getPlayPauseButton(LiveFullScreenFragment.this).requestFocus();


                        } else {
                            getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.setPlayWhenReady(true);
                            getPlayPauseButton(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_pause);
                            getPlayPauseButton(LiveFullScreenFragment.this).requestFocus();

                        }


                    } else if (getLiveTvActivity(LiveFullScreenFragment.this).isPurplePlayer()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView == null) return;

                        if (getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView.isPlaying()) {
                            getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView.pause();
                            hideLoading(LiveFullScreenFragment.this);
                            getPlayPauseButton(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_play);
                            getPlayPauseButton(LiveFullScreenFragment.this).requestFocus();


                        } else {
                            getLiveTvActivity(LiveFullScreenFragment.this).purpleVideoView.start();
                            getPlayPauseButton(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_pause);
                            getPlayPauseButton(LiveFullScreenFragment.this).requestFocus();
                            callStartPositionUpdates(LiveFullScreenFragment.this);

                        }


                    } else if (getLiveTvActivity(LiveFullScreenFragment.this).isVlcPlayer()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer == null) return;

                        if (getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.isPlaying()) {
                            getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.pause();
                            hideLoading(LiveFullScreenFragment.this);
                            getPlayPauseButton(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_play);
                            getPlayPauseButton(LiveFullScreenFragment.this).requestFocus();


                        } else {
                            getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.start();
                            getPlayPauseButton(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_pause);
                            getPlayPauseButton(LiveFullScreenFragment.this).requestFocus();
                            callStartPositionUpdates(LiveFullScreenFragment.this);

                        }


                    }
                }
            }
        });


        // ✅ BACKWARD
        rewindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callSeekBackward(LiveFullScreenFragment.this);
            }
        });

        // Focus on any seek control (rewind, fast-forward, play/pause, seek bar) marks the
        // controls row as open and postpones hiding.
        rewindButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setSelectedView(LiveFullScreenFragment.this, getFocusedView(LiveFullScreenFragment.this));
                    callResetHideTimer(LiveFullScreenFragment.this);
                }
            }
        });

        fastForwardButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setSelectedView(LiveFullScreenFragment.this, getFocusedView(LiveFullScreenFragment.this));
                    callResetHideTimer(LiveFullScreenFragment.this);
                }
            }
        });

        playPauseButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setSelectedView(LiveFullScreenFragment.this, getFocusedView(LiveFullScreenFragment.this));
                    callResetHideTimer(LiveFullScreenFragment.this);
                }
            }
        });

        fastForwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekForward();
            }
        });

        seekBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setSelectedView(LiveFullScreenFragment.this, getFocusedView(LiveFullScreenFragment.this));
                    callResetHideTimer(LiveFullScreenFragment.this);
                }
            }
        });
    }

    /**
     * Jumps 10 s back on exoPlayer, so a position of 65,000 ms becomes 55,000 ms; purpleVideoView
     * and vlcPlayer use their own moveBackward step. Each branch waits for a non-zero duration, or
     * a non-zero position for vlcPlayer, so nothing happens before the stream reports one.
     */
    private void seekBackward() {
        if (liveTvActivity.hasChannel()) {
            if (liveTvActivity.isExoPlayer()) {
                if (liveTvActivity.exoPlayer != null && liveTvActivity.exoPlayer.getDuration() != 0) {
                    liveTvActivity.exoPlayer.seekTo(liveTvActivity.exoPlayer.getCurrentPosition() - 10000);
                    // Focus moves to rewindButton after a backward seek and to fastForwardButton
                    // after a forward one.
                    rewindButton.requestFocus();
                }
            } else if (liveTvActivity.isPurplePlayer()) {
                if (liveTvActivity.purpleVideoView != null && liveTvActivity.purpleVideoView.getDuration() != 0) {
                    liveTvActivity.purpleVideoView.moveBackward();
                    rewindButton.requestFocus();
                }
            } else if (liveTvActivity.isVlcPlayer()) {
                if (liveTvActivity.vlcPlayer != null && liveTvActivity.vlcPlayer.mMediaPlayer.getTime() != 0) {
                    liveTvActivity.vlcPlayer.moveBackward();
                    rewindButton.requestFocus();
                }
            }


        }
    }
    /**
     * Restarts position polling; posted on handler 200 ms after a user seek.
     */
    public Runnable updatePosition = () -> startPositionUpdates();


    private void disposeProgressUpdates() {
        // Does nothing before a progress subscription exists; the reference is kept after disposal.
        if (progressUpdates != null) {
            progressUpdates.dispose();
        }
    }

    /**
     * Writes the active player's total length, not a guide time, into nextEpgTime.
     */
    private void updateDurationText() {

        if (liveTvActivity.isExoPlayer()) {
            nextEpgTime.setText(VideoPlayerActivity.getFormattedTime(liveTvActivity.exoPlayer.getDuration()));
        } else if (liveTvActivity.isPurplePlayer()) {
            nextEpgTime.setText(ConssKt.getFormattedTime(liveTvActivity.purpleVideoView.getDuration()));
        } else if (liveTvActivity.isVlcPlayer()) {

            nextEpgTime.setText(com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime(liveTvActivity.vlcPlayer.mMediaPlayer.getLength()));
        }

    }

    /**
     * Jumps 10 s ahead on exoPlayer (55,000 ms becomes 65,000 ms) or calls moveForward on the
     * other players; unlike seekBackward it does not wait for a reported duration.
     */
    private void seekForward() {
        if (liveTvActivity.hasChannel()) {

            if (liveTvActivity.isExoPlayer()) {
                if (liveTvActivity.exoPlayer != null) {
                    liveTvActivity.exoPlayer.seekTo(liveTvActivity.exoPlayer.getCurrentPosition() + 10000);
                    fastForwardButton.requestFocus();
                }
            } else if (liveTvActivity.isPurplePlayer()) {
                if (liveTvActivity.purpleVideoView != null) {
                    liveTvActivity.purpleVideoView.moveForward();
                    fastForwardButton.requestFocus();
                }
            } else if (liveTvActivity.isVlcPlayer()) {
                if (liveTvActivity.vlcPlayer != null) {

                    liveTvActivity.vlcPlayer.moveForward();
                    fastForwardButton.requestFocus();
                }
            }
        }


    }

    /**
     * Stores the two strings under "param1" and "param2"; onCreate reads them back into
     * channelTitle and param2Value.
     */
    public static LiveFullScreenFragment newInstance(String param1, String param2) {
        LiveFullScreenFragment fragment = new LiveFullScreenFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any exception, such as a current channel of another model type, and a null stream id both
     * yield "", so the request body is still built.
     */
    private String getStreamId() {
        try {
            LiveChannelModel channel = LiveTVActivity.isEpgChannel(liveTvActivity.currentChannel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannel).getLiveTVModel() : ((LiveChannelModel) liveTvActivity.currentChannel);
            String streamId = channel.getStream_id();
            return streamId != null ? streamId : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Handles ENTER and DPAD_CENTER. With every panel hidden it opens the channel list, rebinding
     * the adapter when channelList has entries. With the info bar open and the D-pad walk away
     * from the playing channel, it opens the walked-to entry at once instead of waiting for
     * channelSyncTask. Otherwise it returns false so the key passes on.
     */
    private boolean handleChannelSelection() {
        if (channelLayout != null && channelLayout.getVisibility() == View.GONE && infoLayout.getVisibility() == View.GONE && overlayLayout.getVisibility() == View.GONE) {
            UtilMethods.log("center123_", "iffff");
            if (channelList != null && !channelList.isEmpty()) {
                setChannelAdapter(channelList);
            }

            channelLayout.setVisibility(View.VISIBLE);
            lastFocusedView = channelLayout;
            resetHideTimer();

            return true;
        } else if (infoLayout != null && infoLayout.getVisibility() == View.VISIBLE) {

            try {
                if (channelList != null) {
                    int index = liveTvActivity.getChannelIndex(channelList);
                    // -1 means no match for the playing channel, and then nothing opens.
                    if (index != currentIndex && index != -1 && !channelList.isEmpty()) {
                        openChannel(channelList, LiveTVActivity.isEpgChannel(channelList.get(currentIndex)) ? ((LiveChannelWithEpgModel) channelList.get(currentIndex)).getLiveTVModel() : (LiveChannelModel) channelList.get(currentIndex), currentIndex, RequestNames.CHANNEL_SWITCH);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

                // A failure to read the entry is reported as not handled.
                return false;
            }
            UtilMethods.log("center123_", "elseeeiffff");
        }

        return false;
    }

    /**
     * Sizes the seek bar in milliseconds to the active player's duration, shows that length in
     * nextEpgTime and starts polling; when the active player is null nothing changes.
     */
    private void setupSeekBar() {


        if (liveTvActivity.isExoPlayer()) {
            if (liveTvActivity.exoPlayer != null) {
                seekBar.setMax((int) liveTvActivity.exoPlayer.getDuration());
                nextEpgTime.setText(VideoPlayerActivity.getFormattedTime(liveTvActivity.exoPlayer.getDuration()));
                startPositionUpdates();
            }

        } else if (liveTvActivity.isPurplePlayer()) {
            if (liveTvActivity.purpleVideoView != null) {
                seekBar.setMax((int) liveTvActivity.purpleVideoView.getDuration());
                nextEpgTime.setText(ConssKt.getFormattedTime(liveTvActivity.purpleVideoView.getDuration()));
                startPositionUpdates();
            }
        } else if (liveTvActivity.isVlcPlayer()) {
            if (liveTvActivity.vlcPlayer != null) {
                seekBar.setMax((int) liveTvActivity.vlcPlayer.mMediaPlayer.getLength());
                nextEpgTime.setText(com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime((int) liveTvActivity.vlcPlayer.mMediaPlayer.getLength()));
                startPositionUpdates();
            }
        }


    }

    /**
     * 5000 * 3 = 15,000 ms. Removing the pending post first means each interaction pushes the
     * deadline to 15 s from now rather than adding a second timer.
     */
    private void resetHideTimer() {
        progressHandler.removeCallbacks(hideControlsTask2);
        progressHandler.postDelayed(hideControlsTask2, 5000 * 3);
    }


    // Sort types: 1 = by number, 3 = by name ascending, 4 = by name descending
    public static int compareChannels(int sort_type, BaseModel model1, BaseModel model2) {

        // model2's type is taken from model1, so both must be the same model type. Number order
        // subtracts: numbers 7 and 12 give -5, placing 7 first. SORT_Z_A swaps the operands of the
        // name compare. Any other sort type returns 0, which keeps the existing order because the
        // sort is stable.
        switch (sort_type) {
            case DialogUtils.SORT_NUMBER: {
                long mNum;
                long rNum;
                if (LiveTVActivity.isEpgChannel(model1)) {
                    mNum = ((LiveChannelWithEpgModel) model1).getLiveTVModel().getNum();
                    rNum = ((LiveChannelWithEpgModel) model2).getLiveTVModel().getNum();
                } else {
                    mNum = ((LiveChannelModel) model1).getNum();
                    rNum = ((LiveChannelModel) model2).getNum();
                }
                return (int) (mNum - rNum);
            }

            case DialogUtils.SORT_A_Z:
                return LiveTVActivity.isEpgChannel(model1) ? ((LiveChannelWithEpgModel) model1).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) model2).getLiveTVModel().getName()) : ((LiveChannelModel) model1).getName().compareToIgnoreCase(((LiveChannelModel) model2).getName());
            case DialogUtils.SORT_Z_A:
                return LiveTVActivity.isEpgChannel(model1) ? ((LiveChannelWithEpgModel) model2).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) model1).getLiveTVModel().getName()) : ((LiveChannelModel) model2).getName().compareToIgnoreCase(((LiveChannelModel) model1).getName());

        }

        return 0;
    }

    // Static accessors for the fragment's state and private helpers

    public static void setLastIndex(LiveFullScreenFragment fragment, int i) {
        fragment.lastIndex = i;
    }

    public static TextView getNextEpgTimeView(LiveFullScreenFragment fragment) {
        return fragment.nextEpgTime;
    }

    /** Plays the channel on the activity's player; a channel with its guide is unwrapped first. */
    public static void playChannel(LiveFullScreenFragment fragment, BaseModel model) {
        fragment.liveTvActivity.playChannel(LiveTVActivity.isEpgChannel(model) ? ((LiveChannelWithEpgModel) model).getLiveTVModel() : (LiveChannelModel) model);
    }

    public static ProgressBar getProgressBar(LiveFullScreenFragment fragment) {
        return fragment.channelProgressBar;
    }

    public static TextView getNextEpgNameView(LiveFullScreenFragment fragment) {
        return fragment.nextEpgNameText;
    }

    public static BaseAnimator getInfoAnimator(LiveFullScreenFragment fragment) {
        return fragment.infoAnimator;
    }

    public static LiveTVActivity getLiveTvActivity(LiveFullScreenFragment fragment) {
        return fragment.liveTvActivity;
    }

    public static TextView getEpgNameView(LiveFullScreenFragment fragment) {
        return fragment.currentEpgNameText;
    }

    public static View getInfoLayout(LiveFullScreenFragment fragment) {
        return fragment.infoLayout;
    }

    public static View getChannelByNumberView(LiveFullScreenFragment fragment) {
        return fragment.channelByNumberView;
    }

    public static boolean callHandleBackPressed(LiveFullScreenFragment fragment) {
        return fragment.handleBackPressed();
    }

    public static TextView getEpgStatusView(LiveFullScreenFragment fragment) {
        return fragment.noEpgText;
    }

    public static void applyCatchupShows(LiveFullScreenFragment fragment, ArrayList<CatchupShowModel> list) {
        fragment.showCatchupShows(list);
    }

    public static void callOpenChannel(LiveFullScreenFragment fragment, List<BaseModel> list, LiveChannelModel model, int i, String s) {
        fragment.openChannel(list, model, i, s);
    }

    public static Runnable getUpdatePosition(LiveFullScreenFragment fragment) {
        return fragment.updatePosition;
    }

    public static void callResetHideTimer(LiveFullScreenFragment fragment) {
        fragment.resetHideTimer();
    }

    public static TextView getCatchUpNoChannelText(LiveFullScreenFragment fragment) {
        return fragment.catchUpNoChannelText;
    }

    public static TextView getP2pLabel(LiveFullScreenFragment fragment) {
        return fragment.p2pInfoText;
    }

    public static TextView getPeersText(LiveFullScreenFragment fragment) {
        return fragment.p2pPeersText;
    }

    public static Handler getHandler(LiveFullScreenFragment fragment) {
        return fragment.handler;
    }

    public static ConnectionInfoModel getConnectionInfo(LiveFullScreenFragment fragment) {
        return fragment.connectionInfo;
    }

    public static void callStartPositionUpdates(LiveFullScreenFragment fragment) {
        fragment.startPositionUpdates();
    }

    public static TextView getTextP2pDownload(LiveFullScreenFragment fragment) {
        return fragment.textP2pDownload;
    }

    public static LiveVerticalGridView getChannelGridView(LiveFullScreenFragment fragment) {
        return fragment.channelGrid;
    }

    public static RelativeLayout channelLayoutView(LiveFullScreenFragment fragment) {
        return fragment.channelLayout;
    }

    public static TextView getDownloadSpeedText(LiveFullScreenFragment fragment) {
        return fragment.downloadSpeedText;
    }

    public static AppCompatSeekBar getSeekBar(LiveFullScreenFragment fragment) {
        return fragment.seekBar;
    }

    public static void callSortChannels(LiveFullScreenFragment fragment, int sortType) {
        fragment.sortChannels(sortType);
    }

    public static TextView getCurrentEpgEndTime(LiveFullScreenFragment fragment) {
        return fragment.currentEpgEndTime;
    }

    /**
     * Bridge to loadChannelsFromDatabase with the same four flags.
     */
    public static void loadChannelsByCategory(LiveFullScreenFragment fragment, String groupName, boolean isRefreshing, boolean isLeftRight, boolean isFromRefill) {
        fragment.loadChannelsFromDatabase(groupName, isRefreshing, isLeftRight, isFromRefill);
    }

    public static void callSeekBackward(LiveFullScreenFragment fragment) {
        fragment.seekBackward();
    }

    public static void openCatchup(LiveFullScreenFragment fragment, CatchupShowModel model) {
        fragment.playCatchup(model);
    }

    public static void setChannelList(LiveFullScreenFragment fragment, List<BaseModel> list) {
        fragment.channelList = list;
    }

    public static void callSortChannelsByType(LiveFullScreenFragment fragment, int i, List<BaseModel> list) {
        fragment.sortChannels(i, list);
    }

    public static RelativeLayout getChannelByNumberLayout(LiveFullScreenFragment fragment) {
        return fragment.channelByNumberLayout;
    }

    public static LinearLayout getEpgContainer(LiveFullScreenFragment fragment) {
        return fragment.epgDetailsLayout;
    }

    public static TextView getEpgTimeView(LiveFullScreenFragment fragment) {
        return fragment.currentEpgTimeText;
    }

    public static TextView getSecondNextEpgTimeView(LiveFullScreenFragment fragment) {
        return fragment.secondNextEpgTime;
    }

    public static TextView getSecondNextEpgNameView(LiveFullScreenFragment fragment) {
        return fragment.secondNextEpgNameText;
    }

    public static ImageView getPlayPauseButton(LiveFullScreenFragment fragment) {
        return fragment.playPauseButton;
    }

    public static void callSetChannelAdapter(LiveFullScreenFragment fragment, List<BaseModel> list) {
        fragment.setChannelAdapter(list);
    }

    public static TextView getTimeText(LiveFullScreenFragment fragment) {
        return fragment.timeText;
    }
    public RelativeLayout channelLoadingLayout;

    /**
     * Records view as the open panel that hideControlsTask2 will close.
     */
    public static void setSelectedView(LiveFullScreenFragment fragment, View view) {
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

    public static SimpleDateFormat getDateFormat(LiveFullScreenFragment fragment) {
        return fragment.dateFormat;
    }

    public static void accessRefreshViews(LiveFullScreenFragment fragment) {
        fragment.refreshViews();
    }

    public static List<BaseModel> getChannelList(LiveFullScreenFragment fragment) {
        return fragment.channelList;
    }

    public static RelativeLayout accessChannelLoadingLayout(LiveFullScreenFragment fragment) {
        return fragment.channelLoadingLayout;
    }

    /**
     * isLeftRight arrives as showChannelList's isZapping, so a true value leaves shownGroupName as
     * it was.
     */
    public static void switchGroup(LiveFullScreenFragment fragment, String groupName, boolean isLeftRight, boolean isFromRefill) {
        fragment.showChannelList(groupName, isLeftRight, isFromRefill);
    }

    public static ProgressBar getCatchUpProgressBar(LiveFullScreenFragment fragment) {
        return fragment.catchUpProgressBar;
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
        // Opens the activity's selected group as a non-zapping load, so it also becomes
        // shownGroupName.
        showChannelList(liveTvActivity.selectedGroupName, false, false);
        if (LiveTVActivity.playOnStart) {
            // playOnStart is a static flag of the activity; when set, the current channel plays as
            // soon as the screen opens.
            startPlayback();
        }
        (networkMonitor = new NetworkMonitor(NetworkMonitor.Type.ALL)).start();
    }

    public static View getP2pView(LiveFullScreenFragment fragment) {
        return fragment.p2pView;
    }

    public static TextView getP2pUploadText(LiveFullScreenFragment fragment) {
        return fragment.p2pUploadText;
    }

    public static boolean accessIsPlaying(LiveFullScreenFragment fragment) {
        return fragment.isPlaying();
    }

    public static int getLastIndex(LiveFullScreenFragment fragment) {
        return fragment.lastIndex;
    }

    /**
     * These ad callbacks only log, except onAdPreLoaded, which records that an ad is ready for
     * pauseLivePlayer and isChannelListShowing.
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
        adPreLoaded = true;
    }

    @Override
    public void onAdBufferingOrProgress(boolean isPause) {
        Log.e("LiveFullScreenFragment", "onAdBufferingOrProgress: ");
    }

    /**
     * When true, handleKeyEvent consumes the four D-pad arrows without running their handlers.
     */
    private boolean isActivityAvailable() {
        return liveTvActivity != null && liveTvActivity.isReady();
    }
    /**
     * The right arrow's debounced load; it shares reopenLastGroup with hideControlsTask.
     */
    public final Runnable rightCategoryTask = () -> reopenLastGroup();
    public final Handler leftCategoryHandler = new Handler();

    /**
     * Called when a control button is clicked
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View v) {
        // Dispatches by view id. The listed buttons refresh the panels and the hide timer
        // themselves, and any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_left_category:
                // Stopping the fling first keeps the old group's list from moving while the next
                // one loads.
                channelGrid.stopScroll();
                resetHideTimer();
                setChannelControlsVisible(false);

                UtilMethods.debugLog("groupList123_", String.valueOf(liveTvActivity.categoryList));

                // A selected group missing from categoryList (-1) leaves the arrow without effect.
                if (liveTvActivity.categoryList != null && liveTvActivity.getCurrentCategoryIndex() != -1) {
                    int currentIndex = liveTvActivity.getCurrentCategoryIndex();
                    // Only the press that starts a walk records categoryWalkStart and clears it at
                    // the end; re-entered passes find it already set and leave it alone.
                    boolean walkStarted = categoryWalkStart == null;
                    if (walkStarted) categoryWalkStart = liveTvActivity.selectedGroupName;
                    LiveChannelModel liveCategoryModel;

                    // Wraps around: from the first category the left arrow goes to the last, so
                    // with five categories index 0 leads to index 4.
                    if (currentIndex == 0) {
                        liveCategoryModel = liveTvActivity.categoryList.get(liveTvActivity.categoryList.size() - 1);
                        // selectedGroupName changes before any skip, which lets a re-entered pass
                        // step on from this category.
                        liveTvActivity.selectedGroupName = liveCategoryModel.getCategory_name();
                    } else {
                        liveCategoryModel = liveTvActivity.categoryList.get(currentIndex - 1);
                        liveTvActivity.selectedGroupName = liveCategoryModel.getCategory_name();
                    }

                    // performClick re-enters this same case rather than stopping here. Each pass
                    // sets selectedGroupName first, so it steps past this category only if
                    // getCurrentCategoryIndex reflects that name. A walk that comes back to the
                    // category it started from stops there.
                    if (liveCategoryModel.isArchive()){
                        if (!liveCategoryModel.getCategory_name().equals(categoryWalkStart)) leftCategoryButton.performClick();
                    }else if (!liveCategoryModel.getCategory_name().contains("24") && RequestNames.isLiveUnlocked) {
                        if (!liveCategoryModel.getCategory_name().equals(categoryWalkStart)) leftCategoryButton.performClick();

                    }else {
                        // A locked category asks for the PIN before opening; see
                        // handleChannelSelection(String, LiveChannelModel).
                        if (liveCategoryModel.isParental_control()) {
                            handleChannelSelection("left", liveCategoryModel);
                        } else {
                            String groupName = liveCategoryModel.getCategory_name();
                            // The load waits categoryDelayMs on leftCategoryHandler; a new press
                            // within that time replaces it.
                            this.currentGroupName = groupName;
                            leftCategoryHandler.removeCallbacks(channelUpdater);
                            leftCategoryHandler.postDelayed(channelUpdater, categoryDelayMs);
                        }
                    }
                    if (walkStarted) categoryWalkStart = null;
                }

                resetHideTimer();
                break;

            case R.id.iv_right_category:
                channelGrid.stopScroll();
                resetHideTimer();
                setChannelControlsVisible(false);


                if (liveTvActivity.categoryList != null && liveTvActivity.getCurrentCategoryIndex() != -1) {
                    int currentNextIndex = liveTvActivity.getCurrentCategoryIndex();
                    boolean walkStarted = categoryWalkStart == null;
                    if (walkStarted) categoryWalkStart = liveTvActivity.selectedGroupName;
                    LiveChannelModel liveCategoryModel2;

                    // Wraps around: from the last category the right arrow goes to the first, so
                    // with five categories index 4 leads to index 0.
                    if (currentNextIndex == liveTvActivity.categoryList.size() - 1) {
                        liveCategoryModel2 = liveTvActivity.categoryList.get(0);
                        liveTvActivity.selectedGroupName = liveCategoryModel2.getCategory_name();
                    } else {
                        liveCategoryModel2 = liveTvActivity.categoryList.get(currentNextIndex + 1);
                        liveTvActivity.selectedGroupName = liveCategoryModel2.getCategory_name();
                    }

                    if (liveCategoryModel2.isArchive()){
                        if (!liveCategoryModel2.getCategory_name().equals(categoryWalkStart)) rightCategoryButton.performClick();
                    }else if (!liveCategoryModel2.getCategory_name().contains("24") && RequestNames.isLiveUnlocked) {
                        if (!liveCategoryModel2.getCategory_name().equals(categoryWalkStart)) rightCategoryButton.performClick();

                    }else {
                        if (liveCategoryModel2.isParental_control()) {
                            handleChannelSelection("right", liveCategoryModel2);
                        } else {
                            String groupName = liveCategoryModel2.getCategory_name();
                            // The right arrow stores its pick in lastGenre and debounces on
                            // handler with rightCategoryTask.
                            this.lastGenre = groupName;
                            handler.removeCallbacks(rightCategoryTask);
                            handler.postDelayed(rightCategoryTask, categoryDelayMs);
                        }
                    }
                    if (walkStarted) categoryWalkStart = null;
                }

                resetHideTimer();
                break;


            case R.id.iv_full_recording:
                try {
                    // The recording button acts on the channel at lastIndex; a null list or -1
                    // shows the error message instead.
                    if (channelList == null || lastIndex == -1) {
                        Toast.makeText(liveTvActivity, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    } else if (!(MyApplication.getRemoteConfig() != null && MyApplication.getRemoteConfig().getRecording() != null && MyApplication.getRemoteConfig().getRecording().equalsIgnoreCase("true"))){
                        Toast.makeText(liveTvActivity, "Oops!! This feature is currently unavailable.", Toast.LENGTH_SHORT).show();
                    } else {
                        LiveChannelModel liveTVModel;

                        if (LiveTVActivity.isEpgChannel(channelList.get(lastIndex))) {
                            LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(lastIndex);
                            liveTVModel = liveChannelWithEpgModel.getLiveTVModel();
                        } else {
                            liveTVModel = (LiveChannelModel) channelList.get(lastIndex);
                        }

                        // A stream id that contains "http" is already a full URL; otherwise an
                        // m3u8 URL is built from the connection and the channel's links.
                        String streamUrl = liveTVModel.getStream_id().contains("http") ? liveTVModel.getStream_id() : CommonMethods.buildStreamUrl(liveTvActivity, connectionInfo, "live", liveTVModel.getStream_id(), "m3u8", liveTVModel.getLinkTS(), liveTVModel.getLinkM3u8());
                        ChannelAdapter.recordChannel(liveTVModel, liveTVModel.getName(), streamUrl, connectionInfo, liveTvActivity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // After the action the info bar reopens, with the side spaces shown only while the
                // channel list is hidden.
                setChannelControlsVisible(!(channelLayout.getVisibility() == View.VISIBLE));

                infoLayout.setVisibility(View.VISIBLE);
                lastFocusedView = infoLayout;

                resetHideTimer();
                break;
            case R.id.iv_full_lock:
                try {
                    if (channelList == null || lastIndex == -1) {
                        Log.e("LiveFullScreenFragment", "onClick:iv_full_lock: current_channelList is null or -1 pos==>" + lastIndex);
                        return;
                    }


                    // Without a logged-in user the lock button opens the parental settings screen
                    // instead of changing any lock.
                    if (MyApplication.getInstance().getPrefManager().getLoginUser() == null) {
                        Intent intent = new Intent(liveTvActivity, SettingsFragmentActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("req_name", RequestNames.reqParentalName);
                        intent.putExtra("req_tag", 3);
                        startActivity(intent);
                    } else {
                        LiveChannelModel liveTVModel;
                        if (LiveTVActivity.isEpgChannel(channelList.get(lastIndex))) {
                            LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(lastIndex);
                            liveTVModel = liveChannelWithEpgModel.getLiveTVModel();
                        } else {
                            liveTVModel = (LiveChannelModel) channelList.get(lastIndex);
                        }

                        // The button toggles: a locked channel needs the PIN to unlock, an
                        // unlocked one is locked at once.
                        if (liveTVModel.isParental_control()) {
                            final LiveChannelModel channel = liveTVModel;
                            // Unlocking asks for the parental PIN first; only the accepted PIN lifts the
                            // lock, and cancelling leaves it set.
                            DialogUtils.showParentalDialog(liveTvActivity, new DialogCallbacks.OnDialogToggleListener() {
                                @Override
                                public void onEnable(Dialog dialog) {
                                }

                                @Override
                                public void onDisable(Dialog dialog) {
                                    // The flag changes on the in-memory model before the write, so
                                    // the replay below already sees the channel unlocked.
                                    channel.setParental_control(false);
                                    new BackgroundTask<Void, Void>() {

                                        @Override
                                        public Void process(Void... voids) {
                                            // The lock is written for the channel's category id,
                                            // off the UI thread.
                                            PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this))
                                                    .setLiveParental(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo
                                                    .getUid(), channel.getCategory_id(), false);
                                            return null;
                                        }

                                        @Override
                                        public void onResult(@Nullable Void result) {
                                            super.onResult(result);
                                            // The entry at lastIndex is put back in place, the
                                            // channel is replayed, and its group reloads as a
                                            // refresh, which redraws the adapter rows; the info
                                            // bar then reopens with the new lock icon.
                                            if (LiveTVActivity.isEpgChannel(LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this)
                                                    .get(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this)))) {
                                                LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this)
                                                        .get(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this));
                                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this)
                                                        .set(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this),
                                                        liveChannelWithEpgModel);
                                                LiveFullScreenFragment.playChannel(LiveFullScreenFragment.this, liveChannelWithEpgModel);
                                            } else {
                                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this)
                                                        .set(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this),
                                                        channel);
                                                LiveFullScreenFragment.playChannel(LiveFullScreenFragment.this, channel);
                                            }
                                            LiveFullScreenFragment.loadChannelsByCategory(LiveFullScreenFragment.this,
                                                    channel.getCategory_name(), true, false, false);

                                            LiveFullScreenFragment fragment = LiveFullScreenFragment.this;
                                            LiveFullScreenFragment.accessUpdateVisibility(fragment,
                                                    LiveFullScreenFragment.channelLayoutView(fragment).getVisibility() != View.VISIBLE);
                                            LiveFullScreenFragment.getInfoLayout(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                                            LiveFullScreenFragment.setSelectedView(fragment,
                                                    LiveFullScreenFragment.getInfoLayout(fragment));
                                            LiveFullScreenFragment.refreshChannelInfo(LiveFullScreenFragment.this);
                                        }
                                    }.execute();
                                }
                            });
                        } else {
                            final LiveChannelModel channel = liveTVModel;
                            // Locking asks for no PIN.
                            channel.setParental_control(true);

                            new BackgroundTask<Void, Void>() {

                                @Override
                                public Void process(Void... voids) {
                                    PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this))
                                            .setLiveParental(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo
                                            .getUid(), channel.getCategory_id(), true);
                                    return null;
                                }

                                @Override
                                public void onResult(@Nullable Void result) {
                                    super.onResult(result);
                                    if (LiveTVActivity.isEpgChannel(LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this)
                                            .get(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this)))) {
                                        LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this)
                                                .get(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this));
                                        LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this)
                                                .set(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this),
                                                liveChannelWithEpgModel);
                                        LiveFullScreenFragment.playChannel(LiveFullScreenFragment.this, liveChannelWithEpgModel);
                                    } else {
                                        LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this)
                                                .set(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this),
                                                channel);
                                        LiveFullScreenFragment.playChannel(LiveFullScreenFragment.this, channel);
                                    }
                                    LiveFullScreenFragment.loadChannelsByCategory(LiveFullScreenFragment.this,
                                            channel.getCategory_name(), true, false, false);

                                    LiveFullScreenFragment fragment = LiveFullScreenFragment.this;
                                    LiveFullScreenFragment.accessUpdateVisibility(fragment,
                                            LiveFullScreenFragment.channelLayoutView(fragment).getVisibility() != View.VISIBLE);
                                    LiveFullScreenFragment.getInfoLayout(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                                    LiveFullScreenFragment.setSelectedView(fragment,
                                            LiveFullScreenFragment.getInfoLayout(fragment));
                                    LiveFullScreenFragment.refreshChannelInfo(LiveFullScreenFragment.this);
                                }
                            }.execute();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.iv_full_report:
                // Reports need permission from the remote config; without it a message shows and
                // the panels stay as they are.
                if (!UtilMethods.isReportEnabled(MyApplication.getRemoteConfig())) {
                    Toast.makeText(liveTvActivity, liveTvActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    return;
                }
                if (channelList == null || lastIndex == -1) {
                    Log.e("LiveFullScreenFragment", "onClick:iv_full_report: current_channelList is null or -1 pos==>" + lastIndex);
                    return;
                }
                LiveChannelModel reportModel;
                if (LiveTVActivity.isEpgChannel(channelList.get(lastIndex))) {
                    LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(lastIndex);
                    reportModel = liveChannelWithEpgModel.getLiveTVModel();
                } else {
                    reportModel = (LiveChannelModel) channelList.get(lastIndex);
                }


                ReportUtils reportUtils = new ReportUtils();
                reportUtils.showChannelReportDialog(reportModel, connectionInfo, liveTvActivity);

                setChannelControlsVisible(!(channelLayout.getVisibility() == View.VISIBLE));
                infoLayout.setVisibility(View.VISIBLE);
                lastFocusedView = infoLayout;
                resetHideTimer();
                break;
            case R.id.iv_full_fav:
                try {
                    if (channelList == null || lastIndex == -1) {
                        Log.e("LiveFullScreenFragment", "onClick:iv_full_fav: current_channelList is null or -1 pos==>" + lastIndex);
                        return;
                    }
                    LiveChannelModel liveTVModel;
                    if (LiveTVActivity.isEpgChannel(channelList.get(lastIndex))) {
                        LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(lastIndex);
                        liveTVModel = liveChannelWithEpgModel.getLiveTVModel();
                    } else {
                        liveTVModel = (LiveChannelModel) channelList.get(lastIndex);
                    }

                    // Toggles the favourite flag: the change is stored through updateFavourite,
                    // set on the model, redrawn in the info bar and in the adapter row, and
                    // announced with a FavouriteEvent and then a RefreshEvent on the EventBus.
                    if (!liveTVModel.isFavourite()) {
                        CommonMethods.updateFavourite("add", liveTVModel, liveTvActivity);
                        liveTVModel.setFavourite(true);
                        if (LiveTVActivity.isEpgChannel(channelList.get(lastIndex))) {
                            LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(lastIndex);
                            channelList.set(lastIndex, liveChannelWithEpgModel);
                            showChannelInfo(liveChannelWithEpgModel);
                        } else {
                            channelList.set(lastIndex, liveTVModel);
                            showChannelInfo(liveTVModel);
                        }

                        FavouriteEvent favouriteEvent = new FavouriteEvent(true, 0, liveTVModel);
                        EventBus.getDefault().post(favouriteEvent);
                        channelAdapter.replaceItem(liveTVModel, lastIndex);
                    } else {
                        CommonMethods.updateFavourite("remove", liveTVModel, liveTvActivity);
                        liveTVModel.setFavourite(false);
                        if (LiveTVActivity.isEpgChannel(channelList.get(lastIndex))) {
                            LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(lastIndex);
                            channelList.set(lastIndex, liveChannelWithEpgModel);
                            showChannelInfo(liveChannelWithEpgModel);
                        } else {
                            channelList.set(lastIndex, liveTVModel);
                            showChannelInfo(liveTVModel);
                        }


                        FavouriteEvent favouriteEvent = new FavouriteEvent(false, 0, liveTVModel);
                        EventBus.getDefault().post(favouriteEvent);
                        channelAdapter.replaceItem(liveTVModel, lastIndex);
                    }

                    setChannelControlsVisible(!(channelLayout.getVisibility() == View.VISIBLE));
                    infoLayout.setVisibility(View.VISIBLE);
                    lastFocusedView = infoLayout;
                    resetHideTimer();
                    EventBus.getDefault().post(new RefreshEvent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_full_aspect:

                // Players other than vlcPlayer toggle the aspect ratio; with vlcPlayer the button
                // switches to exoPlayer instead.
                if (!liveTvActivity.isVlcPlayer()) {
                    if (liveTvActivity.usesAutoAspectRatio()) {
                        liveTvActivity.toggleAspectRatio();
                    } else {
                        liveTvActivity.toggleAspectRatio();
                    }
                } else {
                    liveTvActivity.switchToExoPlayer();
                }

                setChannelControlsVisible(!(channelLayout.getVisibility() == View.VISIBLE));

                infoLayout.setVisibility(View.VISIBLE);
                lastFocusedView = infoLayout;
                resetHideTimer();

                break;

            case R.id.open_channel_list:

                // Show the correct list depending on the current view.
                if (channelLayout.getVisibility() == View.GONE || channelLayout.getVisibility() == View.INVISIBLE) {
                    // The current group is refreshed only when shownGroupName is set and still
                    // maps to a category index.
                    if (channelList != null && shownGroupName != null && !shownGroupName.isEmpty()) {
                        Log.e("LiveFullScreenFragment", "onClick: currentlySelectedChannelCategoryCenter:" + shownGroupName);
                        int currentSelectedCategoryIndex = liveTvActivity.getCategoryIndex(shownGroupName);
                        if (currentSelectedCategoryIndex != -1) {
                            refreshCurrentGroup();
                        }
                    }

                    // Hide the controls
                    setChannelControlsVisible(false);
                    channelLayout.setVisibility(View.VISIBLE);
                    lastFocusedView = channelLayout;
                } else {
                    // Closing the list shows both side spaces and reopens the info bar as the open
                    // panel.
                    rightSpace.setVisibility(View.VISIBLE);
                    leftSpace.setVisibility(View.VISIBLE);
                    channelLayout.setVisibility(View.GONE);

                    setChannelControlsVisible(!(channelLayout.getVisibility() == View.VISIBLE));
                    infoLayout.setVisibility(View.VISIBLE);
                    lastFocusedView = infoLayout;
                }
                resetHideTimer();
                break;
            case R.id.iv_switch_player:
                // Switching player restarts LiveTVActivity with the current channel, group and
                // source flags and finishes this one with no transition animation; isSwitchToVlc
                // tells the new activity which player was in use.
                Intent intent = new Intent(liveTvActivity, LiveTVActivity.class);
                intent.putExtra("isSwitchPlayer", true);
                intent.putExtra("isFromSearch", liveTvActivity.isFromSearch);
                intent.putExtra("isFromEpg", liveTvActivity.isFromEpg);
                intent.putExtra("isSwitchToVlc", liveTvActivity.isVlcPlayer());
                intent.putExtra("LAST_FRAGMENT", liveTvActivity.lastFragment);

                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("currentlySelectedGroupName", liveTvActivity.selectedGroupName);
                intent.putExtra("currentPlayingChannel", liveTvActivity.currentChannel);
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("switchedPlayer", liveTvActivity.isSwitchedPlayer());
                liveTvActivity.startActivity(intent);
                liveTvActivity.finish();
                liveTvActivity.overridePendingTransition(0, 0);
                break;
            case R.id.player_view:


                Log.e("LiveFullScreenFragment", "onClick: player_view......1:");

                // A tap on the video toggles the info bar while the channel list is closed; taps
                // while the list is open do nothing.
                if (channelLayout.getVisibility() == View.GONE) {

                    Log.e("LiveFullScreenFragment", "onClick: player_view......2:");
                    if (infoLayout.getVisibility() == View.GONE) {

                        Log.e("LiveFullScreenFragment", "onClick: player_view......3:");
                        setChannelControlsVisible(!(channelLayout.getVisibility() == View.VISIBLE));
                        infoLayout.setVisibility(View.VISIBLE);
                        lastFocusedView = infoLayout;
                        resetHideTimer();

                        // Opening the info bar by tap also reloads the group the user opened, as a
                        // refill load.
                        if (shownGroupName!=null && !shownGroupName.isEmpty()) {
                            Log.e("LiveFullScreenFragment", "onClick: currentlySelectedChannelCategoryCenter:" + shownGroupName);
                            int currentSelectedCategoryIndex = liveTvActivity.getCategoryIndex(shownGroupName);
                            Log.e("LiveFullScreenFragment", "onClick: currentSelectedCategoryIndex:" + currentSelectedCategoryIndex);
                            if (currentSelectedCategoryIndex != -1) {
                                refreshCurrentGroup();
                            }
                        }



                        if (channelList == null || channelList.isEmpty()) {
                            Log.e("LiveFullScreenFragment", "onClick: player_view......6:");
                        } else {
                            Log.e("LiveFullScreenFragment", "onClick: player_view......4:");
                        }


                    } else {
                        Log.e("LiveFullScreenFragment", "onClick: player_view......7:");
                        // While an ad plays the info bar stays open.
                        if (isAdPlaying()) return;
                        infoLayout.setVisibility(View.GONE);
                        lastFocusedView = null;
                    }
                }
                break;
            default:
                // If an unknown button was clicked, we don't care and ignore it
        }
    }
    /**
     * Static: set by playOnCast once casting starts, and cleared when refreshEpg switches to a
     * channel found in the database.
     */
    public static boolean isCastingVideo = false;
    public TextView txtTitle, txtDate;
    public RelativeLayout ChannelByNumberLayout;

    /**
     * Must run before onCreateView. It takes the host activity as LiveTVActivity (any other host
     * throws ClassCastException on this cast), creates the muted ad player, copies the connection
     * and builds dateFormat in the saved time zone.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveTvActivity = (LiveTVActivity) getActivity();
        remoteConfig = MyApplication.getRemoteConfig();

        adsPlayer = new AdsPlayerVast();
        adsPlayer.setRecordLogs(this);
        adsPlayer.muteAds(true);

        this.infoAnimator = AnimatorFactory.getInstance();

        this.connectionInfo = this.liveTvActivity.connectionInfo;
        this.dateFormat = CommonMethods.createDateFormat(this.liveTvActivity);
        this.dateFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));

        if (getArguments() != null) {
            channelTitle = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    /**
     * Inflates the layout, wires views and listeners, attaches the ad and P2P listeners, and binds
     * the ad player to playerView only for users who are not premium.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_live_full_screen, container, false);

        // Track Analytics Event for LIVE TV FULLSCREEN
        Analytics2.getInstance().logEvent("FRAGMENT ", "LIVE TV FULLSCREEN");

        // Initialize UI Views
        initViews(view);

        initAds();
        registerP2pListener();

        liveTvActivity.getResources().getString(R.string.app_name);
        if (!MyApplication.getInstance().getPrefManager().isPremium()){
            if (adsPlayer != null){
                adsPlayer.initListener(playerView, liveTvActivity, "purple", "2.0", liveTvActivity.getPackageName(), null, LiveFullScreenFragment.this);
                adsPlayer.showNaBenOnly(false);
            }
        }

        return view;
    }

    /**
     * Stops network monitoring, cancels the P2P, sync, hide and guide-refresh posts, and disposes
     * position polling, so none of these touch views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        networkMonitor.stop();
        channelHandler.removeCallbacks(channelRunnable);
        infoHandler.removeCallbacks(channelSyncTask);
        progressHandler.removeCallbacks(hideControlsTask2);
        errorHandler.removeCallbacks(epgRefreshTask);
        disposeProgressUpdates();
    }

    /**
     * The ad player is bound to this view hierarchy, so it is destroyed with the view rather than
     * with the fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adsPlayer != null){
            adsPlayer.onDestroy();
        }
    }

    /**
     * Speed updates stop while paused; onResume adds the same listener back.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (networkMonitor != null) networkMonitor.removeListener(epgHelper);
        if (adsPlayer != null){
            adsPlayer.pauseAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (networkMonitor != null) networkMonitor.addListener(epgHelper);
        if (adsPlayer != null){
            adsPlayer.resumeAds();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (adsPlayer != null){
            adsPlayer.onStop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initChannels();
    }


    /**
     * Receives pause (true) and resume (false) through the ad interface. A pause while casting
     * with an ad preloaded drops that ad and hides the overlay; any other pause shows the overlay;
     * a resume hides it, forgets the preloaded ad and restarts the hide timer.
     */
    @Override
    public void pauseLivePlayer(boolean isPause) {
        Log.e("LiveFullScreenFragment", "pauseLivePlayer: "+isPause );
        if (adPreLoaded && liveTvActivity.isCastingActive() && isPause){
            adPreLoaded = false;
            adsPlayer.pauseAds();
            adsLayout.setVisibility(View.GONE);
        }else if (isPause){
            adsLayout.setVisibility(View.VISIBLE);
        }else {
            adsLayout.setVisibility(View.GONE);
            adPreLoaded = false;
            resetHideTimer();
        }
    }

    /**
     * Sends the stream to the connected cast device. URL rewriting and redirect handling run in
     * the background step; the cast call, the casting flag and the local pause run in onResult.
     * Nothing happens without a connected device or after a cast video error.
     */
    public void playOnCast(String url) {
        try {
            Log.e("LiveFullScreenFragment", "playoncast: called url is:");
            if (liveTvActivity != null && liveTvActivity.castUtils != null) {
                if (!liveTvActivity.castUtils.isDeviceConnected() || liveTvActivity.castUtils.isVideoError()) {
                    Log.e("LiveFullScreenFragment", "playoncast: cast not connected or error while playing");
                } else {
                    Log.e("LiveFullScreenFragment", "playoncast: 1");

                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void process(Void... params) {
                            castUrl = url;
                            // Replaces the first ".ts" that ends the URL or comes right before a
                            // query: ".../42.ts?t=1" becomes ".../42.m3u8?t=1", while ".../42.tsx"
                            // is left unchanged.
                            castUrl = castUrl.replaceFirst("\\.ts(?=\\?|$)", ".m3u8");
                            Log.e("LiveFullScreenFragment", "playoncast: 2 beforeurl");
                            try {
                                URL tmp = new URL(castUrl);
                                // A malformed URL skips this step and leaves the rewritten one in
                                // castUrl.
                                castUrl = LiveClassicFragment.resolveRedirects(tmp).toString();
                                Log.e("LiveFullScreenFragment", "playoncast onCreate: after url" + castUrl);

                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            return null;

                        }

                        @SuppressLint("StaticFieldLeak")
                        @Override
                        public void onResult(Void res) {
                            super.onResult(res);
                            Log.e("LiveFullScreenFragment", "playoncast: 3");

                            LiveChannelModel model;
                            if (LiveTVActivity.isEpgChannel(getLiveTvActivity(LiveFullScreenFragment.this).currentChannel)) {
                                model = ((LiveChannelWithEpgModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannel).getLiveTVModel();
                            } else {
                                model = (LiveChannelModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannel;

                            }
                            // The cast uses the current channel's name and icon, unwrapped from
                            // its guide model when needed.
                            getLiveTvActivity(LiveFullScreenFragment.this).castUtils.castVideo(castUrl, model.getName(), model.getStream_icon());
                            isCastingVideo = true;
                            getLiveTvActivity(LiveFullScreenFragment.this).pauseLivePlayer(true);

                        }
                    }.execute2();
                }
            } else {

                Log.e("LiveFullScreenFragment", "playoncast: cast not connected or error while playing");

            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Runs 500 ms after each showChannelInfo(BaseModel). With a channel playing it reloads the
     * guide through showChannelInfo(). Otherwise it hides the live seek controls and, when
     * currentModel is set, looks that channel up by stream id in the database and, if found, plays
     * it, opens the list and reloads its group.
     */
    public final void refreshEpg() {

        Log.e("LiveFullScreenFragment", "runnableforchannelinfo: ..........1");
        final BaseModel model = currentModel;
        if (model != null) {
            Log.e("LiveFullScreenFragment", "runnableforchannelinfo: ..........2:" + liveTvActivity.hasChannel());
            Log.e("LiveFullScreenFragment", "runnableforchannelinfo: ..........2.1:" + liveTvActivity.currentChannel);
            if (liveTvActivity.hasChannel() && liveTvActivity.currentChannel != null) {
                Log.e("LiveFullScreenFragment", "runnableforchannelinfo: ..........3");
                showChannelInfo();
            } else {
                Log.e("LiveFullScreenFragment", "runnableforchannelinfo: ..........4");

                timeText.setVisibility(View.GONE);
                currentEpgEndTime.setVisibility(View.GONE);
                seekBar.setOnTouchListener(null);
                seekBar.setEnabled(false);
                seekBar.setFocusable(false);
                seekBar.setClickable(false);
                catchupControllerLayout.setVisibility(View.GONE);

                p2pInfoLayout.setVisibility(View.VISIBLE);

                new BackgroundTask<Void, LiveChannelWithEpgModel>() {
                    @Override
                    public LiveChannelWithEpgModel process(Void... voids) {
                        // The lookup runs off the UI thread.
                        LiveChannelWithEpgModel liveData = AppDatabase.initInstance(getLiveTvActivity(LiveFullScreenFragment.this)).
                                getLiveWithEpgByStreamId(connectionInfo.getUid(), (LiveTVActivity.isEpgChannel(model) ? ((LiveChannelWithEpgModel) model).getLiveTVModel() : (LiveChannelModel) model).getStream_id());
                        return liveData;
                    }

                    @SuppressLint("StaticFieldLeak")
                    @Override
                    public void onResult(LiveChannelWithEpgModel liveChannelWithEpgModel) {
                        super.onResult(liveChannelWithEpgModel);
                        p2pInfoLayout.setVisibility(View.GONE);
                        if (liveChannelWithEpgModel != null) {
                            isCastingVideo = false;
                            liveTvActivity.currentChannel = liveChannelWithEpgModel;
                            // The channel's row in the new list is unknown until setChannelAdapter
                            // finds it, so the row buttons wait on -1 meanwhile.
                            setLastIndex(LiveFullScreenFragment.this, -1);
                            playChannel(LiveFullScreenFragment.this, liveChannelWithEpgModel);
                            accessUpdateVisibility(LiveFullScreenFragment.this, true);
                            channelLayoutView(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                            setSelectedView(LiveFullScreenFragment.this, channelLayoutView(LiveFullScreenFragment.this));
                            refreshChannelInfo(LiveFullScreenFragment.this);
                            liveTvActivity.selectedGroupName = liveChannelWithEpgModel.getLiveTVModel().getCategory_name();
                            // A non-refreshing load ends in setChannelAdapter, which selects the
                            // channel in its group.
                            loadChannelsByCategory(LiveFullScreenFragment.this, liveTvActivity.selectedGroupName, false, false, false);
                        }
                    }
                }.execute2();
            }

        } else {

            Log.e("LiveFullScreenFragment", "runnableforchannelinfo: ..........5");
            if (liveTvActivity.hasChannel() && liveTvActivity.currentChannel != null) {
                Log.e("LiveFullScreenFragment", "runnableforchannelinfo: ..........6");
                showChannelInfo();
            } else {


                timeText.setVisibility(View.GONE);
                currentEpgEndTime.setVisibility(View.GONE);
                seekBar.setOnTouchListener(null);
                seekBar.setEnabled(false);
                seekBar.setFocusable(false);
                seekBar.setClickable(false);
                catchupControllerLayout.setVisibility(View.GONE);

                p2pInfoLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Looks up the channel with the typed number in the database off the UI thread. A hit closes
     * the entry box, plays the channel, opens the list and loads its group; a miss shows the
     * not-found text and closes the box 2 s later.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadChannelInfo(final long channelId) {

        new BackgroundTask<Void, Void>() {
            public LiveChannelWithEpgModel channel;

            @Override
            public Void process(Void... voids) {
                channel = AppDatabase.initInstance(getLiveTvActivity(LiveFullScreenFragment.this)).
                        getLiveChannelWithEpgByNo(getConnectionInfo(LiveFullScreenFragment.this).getUid(), channelId);
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                UtilMethods.refreshChannelNumber("channel_no123_", String.valueOf(channel));
                if (channel != null) {
                    getChannelByNumberLayout(LiveFullScreenFragment.this).setVisibility(View.GONE);
                    getLiveTvActivity(LiveFullScreenFragment.this).currentChannel = channel;
                    setLastIndex(LiveFullScreenFragment.this, -1);
                    playChannel(LiveFullScreenFragment.this, channel);
                    accessUpdateVisibility(LiveFullScreenFragment.this, true);
                    channelLayoutView(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                    setSelectedView(LiveFullScreenFragment.this, channelLayoutView(LiveFullScreenFragment.this));
                    refreshChannelInfo(LiveFullScreenFragment.this);
                    getLiveTvActivity(LiveFullScreenFragment.this).selectedGroupName = channel.getLiveTVModel().getCategory_name();
                    loadChannelsByCategory(LiveFullScreenFragment.this, getLiveTvActivity(LiveFullScreenFragment.this).selectedGroupName, false, false, false);
                } else {
                    accessChannelNotFoundText(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                    getChannelByNumberView(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilMethods.refreshChannelNumber("channel_no123_", String.valueOf(channel));
                            getChannelByNumberLayout(LiveFullScreenFragment.this).setVisibility(View.GONE);

                        }
                    }, 2000L);


                }
            }
        }.execute2();

    } // keep track of last focused view

    /**
     * Closes one layer per press in this order: catch-up overlay (returning to the info bar),
     * channel list, info bar, number box. With nothing open it releases the ad player and returns
     * false so the activity handles back.
     */
    public boolean handleBackPressed() {
        // The hide timer is cancelled first; only the overlay branch, which reopens the info bar,
        // starts it again.
        progressHandler.removeCallbacks(hideControlsTask2);

        if (overlayLayout != null && overlayLayout.getVisibility() == View.VISIBLE) {
            overlayLayout.setVisibility(View.GONE);
            setChannelControlsVisible(true);
            infoLayout.setVisibility(View.VISIBLE);
            lastFocusedView = infoLayout;
            resetHideTimer();
            return true; // handled
        } else if (channelLayout != null && channelLayout.getVisibility() == View.VISIBLE) {
            channelLayout.setVisibility(View.GONE);
            return true;
        } else if (infoLayout != null && infoLayout.getVisibility() == View.VISIBLE) {
            // While an ad plays the press is consumed but the info bar stays.
            if (isAdPlaying()) return true;
            hideChannelInfo();
            return true; // handled
        } else if (channelByNumberLayout != null && channelByNumberLayout.getVisibility() == View.VISIBLE) {
            channelByNumberLayout.setVisibility(View.GONE);

            return true;
        } else {
            if (adsPlayer != null) {
                adsPlayer.releaseAdPlayer();
            }
            // nothing else open, not handled here
            return false;
        }

    }

    /**
     * Opens the info bar and loads inputGroupName into the channel list; a null name does nothing.
     * isZapping marks loads from the category arrows, which leave shownGroupName untouched;
     * isFromRefill asks the load to restore the user's group and channel afterwards.
     */
    public final void showChannelList(String inputGroupName, boolean isZapping, boolean isFromRefill) {
        UtilMethods.logDebug("key123_currentlyPlayingModel", String.valueOf(inputGroupName));
        if (inputGroupName != null) {
            setChannelControlsVisible(channelLayout.getVisibility() != View.VISIBLE);
            infoLayout.setVisibility(View.VISIBLE);

            // Live TV gets the seek controls, with focus moved to play/pause 300 ms later once the
            // bar is laid out; other content hides them, shows the P2P row and focuses the list
            // button.
            if (liveTvActivity.isLiveTv()) {
                catchupControllerLayout.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.VISIBLE);
                currentEpgEndTime.setVisibility(View.VISIBLE);
                seekBar.setFocusable(true);
                seekBar.setClickable(true);
                seekBar.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
                seekBar.setEnabled(true);
                p2pInfoLayout.setVisibility(View.GONE);
                new Handler(Looper.getMainLooper()).postDelayed(() -> focusPlayPauseButton(), 300);
            } else {
                timeText.setVisibility(View.GONE);
                currentEpgEndTime.setVisibility(View.GONE);
                seekBar.setOnTouchListener(null);
                seekBar.setEnabled(false);
                seekBar.setFocusable(false);
                seekBar.setClickable(false);
                catchupControllerLayout.setVisibility(View.GONE);
                p2pInfoLayout.setVisibility(View.VISIBLE);
                channelListButton.requestFocus();
            }
            lastFocusedView = infoLayout;


            resetHideTimer();

            // Radio mode shows a fixed title, hides the category arrows and loads through
            // loadChannelGroup.
            if (liveTvActivity.isRadio) {
                Log.e("LiveFullScreenFragment", "openChannelList: instance of LiveRadioFragment");
                channelCategoryName.setText(liveTvActivity.getResources().getString(R.string.radiochannels));
                leftCategoryButton.setVisibility(View.INVISIBLE);
                rightCategoryButton.setVisibility(View.INVISIBLE);
                loadChannelGroup(inputGroupName);

            } else {
                Log.e("LiveFullScreenFragment", "openChannelList: not instance of LiveRadioFragment");
                if (!isZapping)
                    shownGroupName = inputGroupName;
                channelCategoryName.setText(inputGroupName);
                loadChannelsFromDatabase(inputGroupName, false, isZapping, isFromRefill);
            }
        }
    }

    /**
     * Builds a channel number from remote digit keys by appending to typedChannelNumber as text, so
     * pressing 1 then 2 yields "12". Always returns true, so non-digit keys are consumed too; they
     * leave number at -1 and add nothing.
     */
    public final boolean handleChannelNumberKey(int keyCode) {
        UtilMethods.logDebug("channel_no123_isEmpty", String.valueOf(TextUtils.isEmpty(typedChannelNumber)));
        // Only the first digit opens the box and schedules the lookup 3 s later; later digits
        // append without a new schedule. Example: pressing 1 and then 2 within the window loads
        // channel 12 at the 3 s mark.
        if (channelByNumberLayout.getVisibility() == View.GONE || TextUtils.isEmpty(typedChannelNumber)) {
            hideChannelInfo();
            hideChannelInfo();
            overlayLayout.setVisibility(View.GONE);
            channelByNumberLayout.setVisibility(View.VISIBLE);
            channelByNumberView.setVisibility(View.GONE);
            channelNotFoundText.setVisibility(View.GONE);

            new Handler().postDelayed(() -> applyChannelNumberInput(), 3000);
        }
        int number = -1;
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                number = 0;
                break;
            case KeyEvent.KEYCODE_1:
                number = 1;
                break;
            case KeyEvent.KEYCODE_2:
                number = 2;
                break;
            case KeyEvent.KEYCODE_3:
                number = 3;
                break;
            case KeyEvent.KEYCODE_4:
                number = 4;
                break;
            case KeyEvent.KEYCODE_5:
                number = 5;
                break;
            case KeyEvent.KEYCODE_6:
                number = 6;
                break;
            case KeyEvent.KEYCODE_7:
                number = 7;
                break;
            case KeyEvent.KEYCODE_8:
                number = 8;
                break;
            case KeyEvent.KEYCODE_9:
                number = 9;
                break;
            default:
                break;
        }
        UtilMethods.logDebug("channel_no123_number", String.valueOf(number));
        UtilMethods.logDebug("channel_no123_number_text", String.valueOf(typedChannelNumber));
        if (number != -1) {
            typedChannelNumber = typedChannelNumber + number;
            UtilMethods.logDebug("channel_no123_number_text_1111", String.valueOf(typedChannelNumber));
            channelByNumberText.setText(typedChannelNumber);
        }
        return true;
    }

    /**
     * Shows or hides the P2P marker. Enabling sets the bright background and restarts a 15 s
     * countdown to channelRunnable's faded one, so repeated enables keep it bright.
     */
    public void setP2pIndicatorEnabled(boolean isEnabled) {
        Log.e("LiveFullScreenFragment", "enabledisablep2pindicator: '" + isEnabled);
        p2pIndicatorText.setVisibility(isEnabled ? View.VISIBLE : View.INVISIBLE);
        p2pView.setVisibility(isEnabled ? View.VISIBLE : View.INVISIBLE);
        if (isEnabled) {
            p2pView.setBackground(liveTvActivity.getResources().getDrawable(R.drawable.bg_p2p));
            channelHandler.removeCallbacks(channelRunnable);
            channelHandler.postDelayed(channelRunnable, 15 * 1000);
        }
    }

    /**
     * Stored in preferences; loadChannelsFromDatabase reapplies it after every load.
     */
    public final void saveSortType(int i) {
        MyApplication.getInstance().getPrefManager().setSortType(i);
    }

    /**
     * Shows or hides the spaces on both sides of the info bar.
     */
    public final void setChannelControlsVisible(boolean visible) {
        leftSpace.setVisibility(visible ? View.VISIBLE : View.GONE);
        rightSpace.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the catch-up overlay for the activity's current channel and POSTs the listing request,
     * whose results and errors go to bridgeHelper. The request goes to player_api.php on the
     * domain, or to the code-mode URL when the connection is in code mode, and baseUrl keeps it
     * for the GET retry. Nothing happens without a current channel.
     */
    public void loadCurrentStreamUrl() {
        LiveTVActivity.skipAutoPlay = false;
        if (liveTvActivity.currentChannel != null) {
            overlayLayout.setVisibility(View.VISIBLE);
            channelLayout.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
            catchUpChannelName.setText((LiveTVActivity.isEpgChannel(liveTvActivity.currentChannel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannel).getLiveTVModel() : (LiveChannelModel) liveTvActivity.currentChannel).getName());
            String url = liveTvActivity.connectionInfo.getDomain_url() + "/player_api.php";
            if (FetchDataActivity.isCodeMode(liveTvActivity.connectionInfo)) {
                url = FetchDataActivity.getLiveTvApiUrl(false, liveTvActivity.connectionInfo);
            }
            UtilMethods.logDebug("catch121_url", String.valueOf(url));
            baseUrl = url;
            new ApiRequestTask(liveTvActivity, ApiRequestTask.REQUEST_TYPE_POST, url, null, bridgeHelper).execute2();
        }
    }

    /**
     * Shows P2P download, upload and peer counts from the activity's listener; the speed callbacks
     * cast args[0] to String.
     */
    public final void registerP2pListener() {
        try {
            liveTvActivity.setP2pListener(new LiveTVActivity.P2pListener() {
                @Override
                public void onDownloadSpeed(Object... args) {

                    LiveFullScreenFragment.getP2pLabel(LiveFullScreenFragment.this).setText("  P2P:");

                    LiveFullScreenFragment.getDownloadSpeedText(LiveFullScreenFragment.this).setText(" ↓ "+(String) args[0]);

                }

                @Override
                public void onUploadSpeed(Object... args) {
                    LiveFullScreenFragment.getP2pLabel(LiveFullScreenFragment.this).setText("  P2P:");
                    LiveFullScreenFragment.getP2pUploadText(LiveFullScreenFragment.this).setText(" ↑ "+(String) args[0]);
                }

                @Override
                public void onPeersCount(Object... args) {
                    // %d needs an Integer or Long in args[0]; String.format throws
                    // IllegalFormatConversionException for other types.
                    String formattedString = String.format("Peers: %d", args[0]);
                    LiveFullScreenFragment.getPeersText(LiveFullScreenFragment.this).setText(formattedString);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles DPAD_RIGHT: when a channel row or the no-channel text has focus, it moves to the
     * next category through the right arrow's click and reports the key as handled.
     */
    public final boolean performFocusedChannelClick() {

        channelGrid.stopScroll();
        boolean isProcessed = false;
        if (liveTvActivity != null && liveTvActivity.getCurrentFocus() != null && ((liveTvActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item || liveTvActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel))) {
            rightCategoryButton.performClick();
            isProcessed = true;
        }
        return isProcessed;
    }

    /**
     * True while the ad overlay is visible or an ad has been preloaded.
     */
    public boolean isChannelListShowing() {
        return (adsLayout != null && adsLayout.getVisibility() == View.VISIBLE) || adPreLoaded;
    }

    public final void focusPlayPauseButton() {
        playPauseButton.requestFocus();
    }

    /**
     * Loads lastGenre as a zapping load; an empty or null value does nothing.
     */
    public final void reopenLastGroup() {
        if (lastGenre != null && !lastGenre.isEmpty()) {
            showChannelList(lastGenre, true, false);
        }
    }

    /**
     * Premium users never see ads, so this is false for them without asking the ad player.
     */
    public boolean isAdPlaying() {
        if (MyApplication.getInstance().getPrefManager().isPremiumUser()) return false;
        return adsPlayer != null && adsPlayer.isAdsPlaying();
    }

    /**
     * Plays channelx. Position polling stops and the channel is saved as its connection's default
     * first. An empty list or null channel does nothing.
     */
    public final void openChannel(final List<BaseModel> modelList, final LiveChannelModel channelx, final int postion, String gerneName) {
        if (channelx != null && !modelList.isEmpty()) {

            prepareChannelSwitch();
            final LiveChannelModel channel = channelx;

            saveRecentChannel(channel);
            // For a name other than favourites, recent or category, a stream URL is built and
            // handed to CommonMethods.playStream with that name; the adapter's menu passes a
            // package name here.
            if (!gerneName.equals(RequestNames.REQUEST_FAVOURITES) && !gerneName.equals(RequestNames.REQUEST_RECENT) && !gerneName.equals(RequestNames.REQUEST_CATEGORY)) {
                String url = channel.getStream_id().contains("http") ? channel.getStream_id() : CommonMethods.getStreamUrl(liveTvActivity, connectionInfo, "live", channel.getStream_id(), "ts", channel.getLinkTS(), channel.getLinkM3u8());
                if (url != null)
                    CommonMethods.playStream(liveTvActivity, gerneName, url);
            } else {
                // For those three names the entry at postion becomes current, possibly as a
                // wrapped model; the unwrap happens at the playChannel call.
                liveTvActivity.currentChannel = modelList.get(postion);
                liveTvActivity.selectedGroupName = channel.getCategory_name();
                // The PIN is asked only when the shown title reads FAVOURITES (trimmed, any case)
                // and the channel is locked.
                if (channelCategoryName != null && channelCategoryName.getText().toString().trim().equalsIgnoreCase("FAVOURITES") && channel.isParental_control()) {
                    DialogUtils.showParentalDialog(liveTvActivity, new DialogCallbacks.OnDialogToggleListener() {
                        @Override
                        public void onEnable(Dialog dialog) {
                        }

                        @Override
                        public void onDisable(Dialog dialog) {
                            // lastIndex moves only after the PIN is accepted.
                            setLastIndex(LiveFullScreenFragment.this, postion);
                            getLiveTvActivity(LiveFullScreenFragment.this).playChannel(LiveTVActivity.isEpgChannel(getLiveTvActivity(LiveFullScreenFragment.this).currentChannel) ? ((LiveChannelWithEpgModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannel).getLiveTVModel() : (LiveChannelModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannel);
                        }
                    });
                } else {
                    lastIndex = postion;
                    liveTvActivity.playChannel(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannel).getLiveTVModel() : (LiveChannelModel) liveTvActivity.currentChannel);
                }
            }
        }
    }

    /**
     * Polling tick for purpleVideoView; the tick count is not used. It acts only while that player
     * plays and the activity is in live TV mode.
     */
    public final void updatePlaybackProgress(Long l) throws Exception {
        if (liveTvActivity.purpleVideoView != null && liveTvActivity.purpleVideoView.isPlaying() && liveTvActivity.isLiveTv()) {
            playPauseButton.setImageResource(R.drawable.ic_pause);
            seekBar.setProgress((int) liveTvActivity.purpleVideoView.getCurrentPosition());
            timeText.setText(ConssKt.getFormattedTime(liveTvActivity.purpleVideoView.getCurrentPosition()));
        }
    }


    /**
     * State 3 restarts polling; live TV then refreshes the play icon, while other content resets
     * the seek bar and stops polling.
     */
    public void handlePlaybackState(int state) {

        if (liveTvActivity.isLiveTv()) {
            // playback state 3: ready
            if (state == 3) {
                startPositionUpdates();
            }
            updatePlayPauseState();
        } else {
            resetPlaybackUi();
        }
    }
    public BaseAnimator animator;


    /** Loads the selected channel's stored EPG and fills the programme rows (EpgInfoTask). */
    public final void showChannelInfo() {
        new EpgInfoTask(this, currentModel).execute2();
    }

    public static void refreshChannelInfo(LiveFullScreenFragment fragment) {
        fragment.showChannelInfo();
    }

    /**
     * Shows the channel's favourite and lock icons, animates its name and number in and loads its
     * logo; a null model does nothing. The model is then stored for the guide and the 500 ms guide
     * refresh is posted.
     */
    public final void showChannelInfo(BaseModel epgModel) {
        if (epgModel != null) {

            LiveChannelModel liveTVModel = LiveTVActivity.isEpgChannel(epgModel) ? ((LiveChannelWithEpgModel) epgModel).getLiveTVModel() : (LiveChannelModel) epgModel;

            if (liveTVModel.isFavourite()) {
                favButton.setImageDrawable(ContextCompat.getDrawable(liveTvActivity, R.drawable.ic_baseline_favorited));
            } else {
                favButton.setImageDrawable(ContextCompat.getDrawable(liveTvActivity, R.drawable.ic_baseline_unfavorite));
            }

            if (liveTVModel.isParental_control()) {
                lockButton.setImageDrawable(ContextCompat.getDrawable(liveTvActivity, R.drawable.ic_baseline_lock_24));
            } else {
                lockButton.setImageDrawable(ContextCompat.getDrawable(liveTvActivity, R.drawable.ic_baseline_lock_open_24));
            }
            List<Pair<View, Object>> pairList = new ArrayList<>();
            pairList.add(new Pair(channelNameText, liveTVModel.getName()));
            pairList.add(new Pair(channelNumberText, String.valueOf((int) liveTVModel.getNum())));
            infoAnimator.animateChange(pairList, false);
            channelNameText.setSelected(true);
            BaseRequestOptions<RequestOptions> options =
                    new RequestOptions().
                            placeholder(R.drawable.ic_smart_tv_svg).error(R.drawable.ic_smart_tv_svg);
            // No logo load is started once the activity is finishing.
            if (!liveTvActivity.isFinishing())
                Glide.with(liveTvActivity)
                        .load(liveTVModel.getStream_icon())
                        .apply(options).into(channelLogo);
            currentModel = epgModel;

            errorHandler.removeCallbacks(epgRefreshTask);
            errorHandler.postDelayed(epgRefreshTask, 500);
            // Marks the list as the open panel and restarts the hide timer.
            lastFocusedView = channelLayout;
            resetHideTimer();
        }
    }

    /**
     * Handles DPAD_LEFT: when a channel row or the no-channel text has focus, it moves to the
     * previous category through the left arrow's click.
     */
    public final boolean handleBackKey() {
        channelGrid.stopScroll();
        if (liveTvActivity != null && liveTvActivity.getCurrentFocus() != null) {
            if (liveTvActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item || liveTvActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel) {
                leftCategoryButton.performClick();
                return true;
            }
        }
        return false;
    }

    /**
     * Polling tick for vlcPlayer; it acts only while that player plays and the activity uses the
     * TV layout.
     */
    public final void updateVlcProgress(Long t) throws Exception {
        if (liveTvActivity.vlcPlayer != null && liveTvActivity.vlcPlayer.isPlaying() && liveTvActivity.isTvLayout()) {
            playPauseButton.setImageResource(R.drawable.ic_pause);
            seekBar.setProgress((int) liveTvActivity.vlcPlayer.mMediaPlayer.getTime());
            timeText.setText(com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime((int) liveTvActivity.vlcPlayer.mMediaPlayer.getTime()));
        }
    }

    /**
     * Acts only when both the channel info and the overlay are hidden. The first press reveals the
     * channel list without switching channel, and later presses step to the next one, which plays
     * 2 s after the last step. Returns true when the key was consumed.
     */
    public final boolean handleDpadDown() {
        if (channelLayout != null && channelLayout.getVisibility() == View.GONE) {
            if (overlayLayout != null && overlayLayout.getVisibility() == View.GONE) {
                // The first press opens the info bar on the current row without switching channel.
                if (infoLayout.getVisibility() == View.GONE) {
                    setChannelControlsVisible(true);
                    infoLayout.setVisibility(View.VISIBLE);

                    // Focus goes to play/pause in the TV layout when the seek controls are shown,
                    // otherwise to the list button.
                    if (liveTvActivity.isTvLayout() && catchupControllerLayout.getVisibility() == View.VISIBLE) {
                        playPauseButton.requestFocus();
                    } else {
                        channelListButton.requestFocus();
                    }
                    lastFocusedView = infoLayout;
                    resetHideTimer();
                    try {
                        if (!channelList.isEmpty()) {
                            lastIndex = currentIndex;
                            if (currentIndex < channelList.size()) {
                                BaseModel channelWithEpgModel = channelList.get(currentIndex);
                                showChannelInfo(channelWithEpgModel);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (infoLayout.getVisibility() == View.VISIBLE) {
                    if (liveTvActivity.isTvLayout()) {
                        // In the TV layout, down moves focus inside the controls instead of
                        // zapping: from the seek controls to the switch-player button, and from
                        // the seek bar to play/pause.
                        if (catchupControllerLayout.getVisibility() == View.VISIBLE && catchupControllerLayout.hasFocus()) {
                            return switchPlayerButton.requestFocus();
                        } else if (seekBar.hasFocus()) {
                            return playPauseButton.requestFocus();
                        }
                    }
                    lastFocusedView = infoLayout;
                    resetHideTimer();
                    if (channelList == null) return false;
                    // Past the last entry the walk wraps to the first: with 5 entries, index 4
                    // goes to 0.
                    if (currentIndex == channelList.size() - 1) {
                        lastIndex = 0;
                        liveTvActivity.reloadChannelGroup(false);
                        showChannelInfo(channelList.get(0));
                        currentIndex = 0;
                    } else if (!channelList.isEmpty()) {
                        // Both indices move together, so the row buttons act on the entry the walk
                        // shows.
                        lastIndex = currentIndex = currentIndex + 1;
                        if (currentIndex < channelList.size()) {
                            liveTvActivity.reloadChannelGroup(false);
                            showChannelInfo(channelList.get(lastIndex));
                        }
                    }
                    // The actual switch happens 2 s after the last step; see channelSyncTask.
                    scheduleChannelSync();
                } else
                    return false;
                return true;
            }
        }
        return false;
    }

    /**
     * Binds channels to a new ChannelAdapter and selects the playing channel. An empty or null
     * list hides the grid and focuses the clock instead.
     */
    public final void setChannelAdapter(final List<BaseModel> channels) {
        // item view selected last, so its highlight can be cleared
        final View[] lastView = {null};
        if (channels != null && channels.size() > 0) {
            channelGrid.setVisibility(View.VISIBLE);
            clockText.setVisibility(View.GONE);
            channelCategoryName.setText(!liveTvActivity.isRadio ? liveTvActivity.selectedGroupName : liveTvActivity.getResources().getString(R.string.radiochannels));
            channelAdapter = new ChannelAdapter(liveTvActivity, channels, liveTvActivity.currentChannel,
                    true, new ChannelAdapter.ChannelActionListener() {
                @Override
                public void onFavouriteChanged(int pos) {
                }

                @Override
                public void onRecentAdded(int pos) {
                    // Plays the row at pos when pos lies inside the list.
                    if (channels != null && pos <= channels.size() - 1) {
                        LiveFullScreenFragment.playChannel(LiveFullScreenFragment.this, channels.get(pos));
                    }
                }

                @Override
                public void onChannelClick(RecyclerView.ViewHolder viewHolder, LiveChannelModel model, int pos) {
                    // A click both opens the channel with the package name and plays the row.
                    LiveFullScreenFragment.callOpenChannel(LiveFullScreenFragment.this, channels, model, pos, app.common.RequestNames.packageName);
                    LiveFullScreenFragment.playChannel(LiveFullScreenFragment.this, channels.get(pos));
                }

                @Override
                public void onMenuItemSelected(RecyclerView.ViewHolder viewHolder, LiveChannelModel model, int pos, String packageName, boolean isExternalPlayer) {
                    LiveFullScreenFragment.callOpenChannel(LiveFullScreenFragment.this, channels, model, pos, packageName);
                }

                @Override
                public void onFavouriteRemoved(int pos) {
                }
            }, connectionInfo);

            // TV devices use the grid's single column without looping; other devices get a
            // one-column GridLayoutManager.
            if (CommonMethods.isTvDevice(liveTvActivity)) {
                channelGrid.setNumColumns(1);
                channelGrid.setLoop(false);
            } else {
                channelGrid.setLayoutManager(new GridLayoutManager(liveTvActivity, 1));
            }
            channelGrid.setPreserveFocusAfterLayout(true);
            channelGrid.setAdapter(channelAdapter);
            int findLiveChannelId = liveTvActivity.getChannelIndex(channels);
            Log.e("LiveFullScreenFragment", "setChannelAdapter: called 0:" + findLiveChannelId);
            // -1 leaves the selection, scroll and currentIndex as they were, and lastIndex still
            // takes -1 below, so the row buttons wait until a row is selected.
            if (findLiveChannelId != -1) {
                Log.e("LiveFullScreenFragment", "setChannelAdapter: called 1:" + findLiveChannelId);
                channelGrid.setSelectedPosition(findLiveChannelId);
                channelGrid.scrollToPosition(findLiveChannelId);
                currentIndex = findLiveChannelId;

            }
            // Selecting a row plays it at once, so moving focus through the list zaps channels;
            // lastView moves the highlight to the new row.
            channelGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    try {
                        if (lastView[0] != null) {
                            lastView[0].setSelected(false);
                        }
                        // A holder of another type throws on this cast and the error is only
                        // logged.
                        lastView[0] = ((ChannelAdapter.ChannelViewHolder) child).itemView;
                        lastView[0].setSelected(true);
                        if (position != -1 && !channels.isEmpty()) {
                            LiveFullScreenFragment.setLastIndex(LiveFullScreenFragment.this, position);
                            LiveFullScreenFragment.playChannel(LiveFullScreenFragment.this, channels.get(position));
                        }
                        LiveFullScreenFragment.refreshChannelInfo(LiveFullScreenFragment.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            channelGrid.requestFocus();
            lastIndex = findLiveChannelId;

            showChannelInfo(liveTvActivity.currentChannel);
        } else {
            // With no channels the clock takes focus so the D-pad still has a target, and the
            // category keys can move on from it.
            channelGrid.setVisibility(View.GONE);
            clockText.setVisibility(View.VISIBLE);
            clockText.setFocusable(true);
            clockText.requestFocus();
        }
    }

    /**
     * Parses the typed digits and looks the channel up, then clears them so the next digit opens a
     * new 3 s window.
     */
    public final void applyChannelNumberInput() {
        UtilMethods.logValue("channel_no123_mHandler", String.valueOf(hideHandler));
        loadChannelInfo(Long.parseLong(channelByNumberText.getText().toString()));
        typedChannelNumber = "";
    }

    /**
     * Mirror of handleDpadDown for the up key: the first press opens the info bar, later presses
     * step backwards with wrap-around, and the switch happens 2 s after the last step.
     */
    public final boolean handleDpadUp() {
        if (channelLayout != null && channelLayout.getVisibility() == View.GONE) {
            if (overlayLayout != null && overlayLayout.getVisibility() == View.GONE) {
                if (infoLayout.getVisibility() == View.GONE) {
                    setChannelControlsVisible(true);
                    infoLayout.setVisibility(View.VISIBLE);

                    if (liveTvActivity.isTvLayout() && catchupControllerLayout.getVisibility() == View.VISIBLE) {
                        playPauseButton.requestFocus();
                    } else {
                        channelListButton.requestFocus();
                    }
                    lastFocusedView = infoLayout;
                    resetHideTimer();
                    if (channelList != null && !channelList.isEmpty()) {
                        if (channelList.size() > currentIndex) {
                            lastIndex = currentIndex;
                            showChannelInfo(channelList.get(currentIndex));
                        }
                    }
                } else if (infoLayout.getVisibility() == View.VISIBLE) {
                    if (liveTvActivity.isTvLayout()) {
                        if (catchupControllerLayout.getVisibility() == View.VISIBLE
                                && catchupControllerLayout.hasFocus()) {
                            // In the TV layout, up moves focus from the controls row to the seek
                            // bar, and from bottomController to play/pause.
                            return seekBar.requestFocus();
                        } else if (bottomController.hasFocus()) {
                            return playPauseButton.requestFocus();
                        }
                    }
                    lastFocusedView = infoLayout;
                    resetHideTimer();
                    if (channelList != null) {
                        // From the first entry the walk wraps to the last: with 5 entries, index 0
                        // goes to 4.
                        if (currentIndex == 0) {
                            if (!channelList.isEmpty()) {
                                lastIndex = channelList.size() - 1;
                                if (lastIndex < channelList.size()) {
                                    liveTvActivity.reloadChannelGroup(false);
                                    showChannelInfo(channelList.get(lastIndex));
                                    currentIndex = channelList.size() - 1;
                                }
                            }
                        } else if (!channelList.isEmpty()) {
                            // Both indices move back together, so the row buttons act on the entry
                            // the walk shows.
                            lastIndex = currentIndex = currentIndex - 1;
                            if (currentIndex < channelList.size()) {
                                liveTvActivity.reloadChannelGroup(false);
                                showChannelInfo(channelList.get(lastIndex));
                            }
                        }
                    }
                    scheduleChannelSync();
                } else
                    return false;

                return true;
            }
        }
        return false;
    }
    public final Runnable autoPlayRunnable = () -> startPlayback();

    /**
     * Loads group_name into channelList off the UI thread, then sorts and shows it. Data come from
     * the activity's channelCache when it holds the group, otherwise from one of eight
     * PlaylistRepository queries. isRefreshing only redraws the existing adapter and scrolls to
     * lastIndex; otherwise the list is rebound through setChannelAdapter.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadChannelsFromDatabase(final String group_name, boolean isRefreshing, boolean isLeftRight, boolean isFromRefill) {
        Log.e("LiveFullScreenFragment", "getChannelDataFromDatabase: group_name->"+group_name );
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                LiveFullScreenFragment.getProgressBar(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                LiveFullScreenFragment.getTimeText(LiveFullScreenFragment.this).setVisibility(View.GONE);
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this) != null) {
                    LiveTVActivity activity = LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this);
                    if (activity.channelCache != null && LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).channelCache.containsKey(group_name)) {
                        LiveFullScreenFragment fragment = LiveFullScreenFragment.this;
                        // The cached list is copied before channelList is cleared, so the copy
                        // still has the entries even if both names refer to one list.
                        List<BaseModel> cached = new ArrayList<>(LiveFullScreenFragment.getLiveTvActivity(fragment).channelCache.get(group_name));
                        LiveFullScreenFragment.getChannelList(fragment).clear();
                        LiveFullScreenFragment.getChannelList(fragment).addAll(cached);
                    } else {
                        // Three preferences pick the query: static mode, the EPG setting, and
                        // Xtream mode, which selects the variants that return channels wrapped
                        // with their guide.
                        if (!MyApplication.getInstance().getPrefManager().isStaticMode()) {
                            if (!MyApplication.getInstance().getPrefManager().isEpgEnabled()) {
                                if (UtilMethods.isXtreamMode()) {
                                    if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && !LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).isEmpty()) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();
                                    LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelWithEpgGroup(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name));
                                } else {
                                    if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && !LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).isEmpty()) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();
                                    LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroup(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name));
                                }
                            } else {
                                if (UtilMethods.isXtreamMode()) {
                                    if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && !LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).isEmpty()) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();
                                    LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).getLiveWithEpgByGroupParent(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name, false));
                                } else {
                                        if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && !LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).isEmpty()) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();
                                        LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroupParent(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name, false));
                                }
                            }
                        } else {
                            if (!MyApplication.getInstance().getPrefManager().isEpgEnabled()) {
                                if (UtilMethods.isXtreamMode()) {
                                    if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && !LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).isEmpty()) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();
                                    LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).getLiveWithEpgByUnarchivedGroup(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name));
                                } else {
                                        if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && !LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).isEmpty()) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();
                                        LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).getUnarchivedLiveChannelsByGroup(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name));
                                   }
                            } else {
                                if (UtilMethods.isXtreamMode()) {
                                    if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && !LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).isEmpty()) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();
                                    LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).getLiveWithEpgByParent(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name, false));
                                } else {
                                    if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && !LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).isEmpty()) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();
                                    LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByParent(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name, false));
                                }
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void results) {
                super.onPostExecute(results);
                
                Log.e("LiveFullScreenFragment", "onPostExecute: getChannelDataFromDatabase.......1");
                LiveFullScreenFragment.getProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
                // Every load, cached or not, is sorted by the saved sort type before display.
                LiveFullScreenFragment.callSortChannels(LiveFullScreenFragment.this, MyApplication.getInstance().getPrefManager().getSortType());
                Log.e("LiveFullScreenFragment", "onPostExecute: getChannelDataFromDatabase.......2");
                if (!isRefreshing) {
                    Log.e("LiveFullScreenFragment", "onPostExecute: getChannelDataFromDatabase.......3");
                    // With no channel chosen yet, the first entry becomes current;
                    // setCurrentChannel gets the unwrapped model while currentChannel keeps the
                    // entry as listed.
                    if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).size() > 0 && LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).currentChannel == null) {
                        Log.e("LiveFullScreenFragment", "onPostExecute: getChannelDataFromDatabase.......4");
                        LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).currentChannel = (BaseModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).get(0);
                        LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).setCurrentChannel(LiveTVActivity.isEpgChannel( LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).currentChannel )
                                ? ((LiveChannelWithEpgModel) LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).currentChannel).getLiveTVModel()
                                : (LiveChannelModel) LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).currentChannel);
                    }
                    // A refill load sets selectedGroupName back to shownGroupName and swaps
                    // currentChannel for the matching entry of the new list.
                    if (isFromRefill){
                        if (LiveFullScreenFragment.this.shownGroupName != null && !LiveFullScreenFragment.this.shownGroupName.isEmpty()) {
                            LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).selectedGroupName = LiveFullScreenFragment.this.shownGroupName;
                        }
                        int currentSelectedIndex = LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).getChannelIndex(LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this));
                        Log.e("LiveFullScreenFragment", "onPostExecute: currentSelectedIndex"+currentSelectedIndex );
                        if (currentSelectedIndex!=-1){
                            LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).currentChannel = (BaseModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).get(currentSelectedIndex);
                            Log.e("LiveFullScreenFragment", "onPostExecute: currentSelectedIndex"+LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).get(currentSelectedIndex) );
                        }
                    }
                    LiveFullScreenFragment fragment = LiveFullScreenFragment.this;
                    LiveFullScreenFragment.callSetChannelAdapter(fragment, LiveFullScreenFragment.getChannelList(fragment));
                } else {
                    Log.e("LiveFullScreenFragment", "onPostExecute: getChannelDataFromDatabase.......5");
                    // A refresh without an adapter has nothing to redraw and only logs.
                    if (LiveFullScreenFragment.this.channelAdapter != null) {
                        Log.e("LiveFullScreenFragment", "onPostExecute: getChannelDataFromDatabase.......6");
                        LiveFullScreenFragment.this.channelAdapter.notifyDataSetChanged();
                        LiveFullScreenFragment.getChannelGridView(LiveFullScreenFragment.this).smoothScrollToPosition(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this));
                    }else {
                        Log.e("LiveFullScreenFragment", "onPostExecute: getChannelDataFromDatabase.......11" );
                    }
                }
            }
        }.execute();
    }

    /**
     * Does nothing until a non-empty group name has been stored in shownGroupName.
     */
    public final void refreshCurrentGroup() {
        if (shownGroupName != null && !shownGroupName.isEmpty()){
            showChannelList(shownGroupName, false, true);
        }
    }

    /**
     * Saves liveChannelModel as its connection's default channel off the UI thread.
     */
    @SuppressLint("StaticFieldLeak")
    public final void saveRecentChannel(final LiveChannelModel liveChannelModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... numArr) {
                PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this))
                        .setDefaultLiveChannel(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id());
                return null;
            }

            @Override
            public void onPostExecute(Void voidR) {
                super.onPostExecute((Void) voidR);
            }
        }.execute(new Void[0]);
    }


    // Sort types: 1 = by channel number, 3 = by name ascending, 4 = by name descending
    public final void sortChannels(final int sortType) {
        // Sorts channelList in place by the same rules as compareChannels and redraws the adapter.
        // An empty or null list leaves everything, including the saved sort type, unchanged; a
        // failing comparison is swallowed.
        if (channelList != null && channelList.size() > 0) {
            saveSortType(sortType);
            try {
                Collections.sort(this.channelList, new Comparator<BaseModel>() {
                    @Override
                    public int compare(BaseModel baseModel, BaseModel baseModel2) {
                        if (sortType != DialogUtils.SORT_NUMBER) {
                            if (sortType != DialogUtils.SORT_A_Z) {
                                if (sortType != DialogUtils.SORT_Z_A) {
                                    return 0;
                                }
                                if (LiveTVActivity.isEpgChannel(baseModel)) {
                                    return ((LiveChannelWithEpgModel) baseModel2).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) baseModel).getLiveTVModel().getName());
                                }
                                return ((LiveChannelModel) baseModel2).getName().compareToIgnoreCase(((LiveChannelModel) baseModel).getName());
                            } else if (LiveTVActivity.isEpgChannel(baseModel)) {
                                return ((LiveChannelWithEpgModel) baseModel).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) baseModel2).getLiveTVModel().getName());
                            } else {
                                return ((LiveChannelModel) baseModel).getName().compareToIgnoreCase(((LiveChannelModel) baseModel2).getName());
                            }
                        } else if (LiveTVActivity.isEpgChannel(baseModel)) {

                            return (int) (((LiveChannelWithEpgModel) baseModel).getLiveTVModel().getNum() -
                                    ((LiveChannelWithEpgModel) baseModel2).getLiveTVModel().getNum());
                        } else {
                            return (int) (((LiveChannelModel) baseModel).getNum() -
                                    ((LiveChannelModel) baseModel2).getNum());
                        }
                    }
                });
            } catch (Exception unused) {
            }
            RecyclerView.Adapter adapter = channelAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
    public TextView labelText;
    public TextView infoText;
    public TextView statusText;
    public TextView detailText;

    /**
     * Runs when a category arrow reaches a locked category. onDisable opens the category; onEnable
     * goes on in the same direction, skipping it. An unlocked channel goes to handleBackKey or
     * performFocusedChannelClick, which act only when a channel row has focus.
     */
    public final void handleChannelSelection(final String direction, final LiveChannelModel channel) {
        if (channel != null && channel.isParental_control()) {
            DialogUtils.showParentalDialog(liveTvActivity, new DialogCallbacks.OnDialogToggleListener() {
                @Override
                public void onDisable(Dialog dialog) {
                    LiveFullScreenFragment.switchGroup(LiveFullScreenFragment.this, channel.getCategory_name(), false, false);
                }

                @Override
                public void onEnable(Dialog dialog) {
                    if (direction.equals("left")) {
                        leftCategoryButton.performClick();
                    } else if (direction.equals("right")) {
                        rightCategoryButton.performClick();
                    }
                }
            });
        } else if (direction.equals("left")) {
            handleBackKey();
        } else if (direction.equals("right")) {
            performFocusedChannelClick();
        }
    }

    /**
     * Loads currentGroupName as a zapping load; an empty or null value does nothing.
     */
    public final void reloadCurrentGroup() {
        if (currentGroupName != null && !currentGroupName.isEmpty()) {
            showChannelList(currentGroupName, true, false);
        }
    }

    /**
     * Starts catch-up playback of a show in VideoPlayerActivity. The timestamps are in seconds, so
     * duration is in minutes: start 1000 and stop 4600 give 3600 s, then 60.
     */
    public final void playCatchup(CatchupShowModel data) {
        if (data != null) {
            long startTimestamp = Long.parseLong(data.getStart_timestamp());
            long stopTimesTamp = Long.parseLong(data.getStop_timestamp());

            // -1 in either timestamp skips playback.
            if (startTimestamp != -1 && stopTimesTamp != -1) {
                long durationStamp = stopTimesTamp - startTimestamp;

                long duration = durationStamp / 60;
                // The show start is reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd:HH-mm"
                // for the timeshift URL.
                String start = UtilMethods.convertDateFormat(data.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm");
                UtilMethods.savePreference("catchplay12_duration", String.valueOf(duration));
                UtilMethods.savePreference("catchplay12_startTime", String.valueOf(start));

                if (liveTvActivity.connectionInfo != null) {

                    String url;
                    // In code mode the host comes from the server info that Gson parses out of the
                    // stored login data; otherwise from the domain. Credentials are URL-encoded
                    // either way.
                    if (FetchDataActivity.isCodeMode(liveTvActivity.connectionInfo)) {
                        ModelServerinfo serverinfo = new Gson().fromJson(liveTvActivity.connectionInfo.getCodelogindata(), ModelServerinfo.class);
                        url = serverinfo.getServerInfo().getLivetv().getUrl() + "/streaming/timeshift.php?username=" + Uri.encode(FetchDataActivity.getLiveTvUsername(false, liveTvActivity.connectionInfo)) + "&password=" + Uri.encode(FetchDataActivity.getLiveTvPassword(false, liveTvActivity.connectionInfo)) + "&stream=" + data.getStream_id() + "&start=" + start + "&duration=" + duration;
                    } else {
                        url = liveTvActivity.connectionInfo.getDomain_url() + "/streaming/timeshift.php?username=" + Uri.encode(liveTvActivity.connectionInfo.getUsername()) + "&password=" + Uri.encode(liveTvActivity.connectionInfo.getPassword()) + "&stream=" + data.getStream_id() + "&start=" + start + "&duration=" + duration;
                    }
                    UtilMethods.savePreference("catchplay12_url", String.valueOf(url));

                    // "https" contains "http", so one test covers both schemes.
                    if (url.contains("http") || url.contains("https")) {
                        PlayerModel model = new PlayerModel();
                        model.setMedia_name(data.getProgramTitle());
                        model.setMedia_url(url);
                        model.setWhat(MyApplication.getInstance().getPrefManager().getPlayerType());

                        Intent intent = new Intent(liveTvActivity, VideoPlayerActivity.class);
                        intent.putExtra("player_model", model);
                        intent.putExtra("whatfrom", "catchup");

                        Bundle bundle = new Bundle();
                        // The connection info travels as JSON in a nested bundle under
                        // connectionInfoModel1.
                        String input = new Gson().toJson(liveTvActivity.connectionInfo);
                        bundle.putString("connectionInfoModel1", input);
                        intent.putExtra("bundledata", bundle);
                        intent.putExtra("Stream_ids", data.getStream_id());
                        liveTvActivity.startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Radio variant of the group load: the cache or one of four repository queries chosen by the
     * EPG filter and EPG settings, then the column layout, the default channel and
     * setChannelAdapter on the UI thread.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadChannelGroup(final String groupName) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onStart2() {
                super.onStart2();

                LiveFullScreenFragment.getCatchUpProgressBar(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                LiveFullScreenFragment.getTimeText(LiveFullScreenFragment.this).setVisibility(View.GONE);
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                LiveFullScreenFragment.getCatchUpProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
                // The configured column count is applied first, before setChannelAdapter binds the
                // list.
                LiveFullScreenFragment.refreshChannelLayout(LiveFullScreenFragment.this, MyApplication.getInstance().getPrefManager().getColumnCount(), LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this));

                if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).size() > 0) {
                    // With no channel chosen yet, the first entry becomes current and plays at
                    // once.
                    if (LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).currentChannel == null) {
                        LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).currentChannel = (BaseModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).get(0);
                        LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).playChannel(LiveTVActivity.isEpgChannel(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).currentChannel) ? ((LiveChannelWithEpgModel) LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).currentChannel).getLiveTVModel() : (LiveChannelModel) LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).currentChannel);
                    }
                }
                LiveFullScreenFragment.callSetChannelAdapter(LiveFullScreenFragment.this, LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this));
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this) != null) {
                    if (LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).channelCache != null && LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).channelCache.containsKey(groupName)) {
                        Log.e("LiveFullScreenFragment", "doInBackground: from map");
                        List<BaseModel> cached = new ArrayList<>(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).channelCache.get(groupName));
                        LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();
                        LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(cached);
                    } else {
                        Log.e("LiveFullScreenFragment", "doInBackground: from db");
                        LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();

                        if (!MyApplication.getInstance().getPrefManager().isEpgFilterEnabled()) {
                            if (UtilMethods.isEpgEnabled()) {
                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelWithEpgByCategory(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), groupName));
                            } else {
                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroup3(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), groupName));
                            }
                        } else {
                            if (UtilMethods.isEpgEnabled()) {
                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).getUnlockedLiveWithEpgByGroup(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), groupName));
                            } else {
                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroup2(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), groupName));
                            }
                        }
                    }
                }
                return null;
            }
        }.execute2();
    }

    // Polls the active player every 500 ms to refresh the playback progress.
    public final void startPositionUpdates() {

        // Disposing the old subscription first keeps a single 500 ms poll alive.
        if (progressUpdates != null) {
            progressUpdates.dispose();
            progressUpdates = null;
        }

        // Players are checked in order: exoPlayer first, then purplePlayer, then vlcPlayer. Only
        // the first that exists and is playing gets polled. If none qualify, progressUpdates stays
        // null.
        if (liveTvActivity.hasChannel()) {
            if (liveTvActivity.exoPlayer != null && liveTvActivity.exoPlayer.getPlayWhenReady()) {
                if (liveTvActivity.exoPlayer != null && liveTvActivity.exoPlayer.getPlayWhenReady() && liveTvActivity.hasChannel()) {
                    progressUpdates = Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::updateProgress);
                }
            } else if (liveTvActivity.purpleVideoView != null && liveTvActivity.purpleVideoView.isPlaying()) {
                progressUpdates = Observable.interval(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updatePlaybackProgress);
            } else if (liveTvActivity.vlcPlayer != null && liveTvActivity.vlcPlayer.isPlaying()) {
                progressUpdates = Observable.interval(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateVlcProgress);
            }
        }
    }

    /**
     * Fills the catch-up overlay. A click on a show plays it through playCatchup, and the first
     * show starts selected. A null or empty list shows "No Shows Found." with focus on that text.
     */
    public final void showCatchupShows(final ArrayList<CatchupShowModel> catchupShows) {

        if (catchupShows != null && catchupShows.size() > 0) {
            catchUpChannelGrid.setVisibility(View.VISIBLE);
            catchUpNoChannelText.setVisibility(View.GONE);

            CatchUpAdapter catchUpAdapter = new CatchUpAdapter(liveTvActivity, catchupShows, true, new CatchUpAdapter.CatchupItemListener() {
                @Override
                public void onItemClick(CatchUpAdapter.CatchupViewHolder holder, int position) {
                    LiveFullScreenFragment.openCatchup(LiveFullScreenFragment.this, catchupShows.get(position));
                }

                @Override
                public void onItemLongClick(CatchUpAdapter.CatchupViewHolder holder, int position) {

                }
            });

            catchUpChannelGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                }
            });


            // TV devices use the grid's single column; other devices get a vertical
            // LinearLayoutManager.
            if (CommonMethods.isTvDevice(liveTvActivity)) {
                catchUpChannelGrid.setNumColumns(1);
            } else {
                catchUpChannelGrid.setLayoutManager(new LinearLayoutManager(liveTvActivity));
            }

            catchUpChannelGrid.setAdapter(catchUpAdapter);
            catchUpChannelGrid.setSelectedPosition(0);
            catchUpChannelGrid.scrollToPosition(0);
        } else {
            catchUpChannelGrid.setVisibility(View.GONE);
            catchUpNoChannelText.setVisibility(View.VISIBLE);
            catchUpNoChannelText.setText("No Shows Found.");
            catchUpNoChannelText.requestFocus();
        }
    }

    public TextView positionText;


    @Override
    public void onAdsStatusChanged(@Nullable String s) {

    }

    @Override
    public void onAdsApiCall(@Nullable String s) {

    }

    @Override
    public void onNaBenCompletion() {

    }

    @Override
    public void receiveLogs(String tag, String message) {

    }

    @Override
    public void onAdsLoadedJson(@Nullable String json) {

    }


    @Override
    public void onAdType(@NonNull AdEvent event) {

    }


    /**
     * Acts only on ACTION_DOWN. ENTER and DPAD_CENTER go to handleChannelSelection, digits to
     * channel-number entry, and the arrows to the D-pad handlers. Any other key returns false so
     * the activity can handle it.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        UtilMethods.logKeyEvent("channel_by_num", String.valueOf(keyCode));
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                return handleChannelSelection();
            }
            switch (keyCode) {
                case KeyEvent.KEYCODE_0:
                case KeyEvent.KEYCODE_1:
                case KeyEvent.KEYCODE_2:
                case KeyEvent.KEYCODE_3:
                case KeyEvent.KEYCODE_4:
                case KeyEvent.KEYCODE_5:
                case KeyEvent.KEYCODE_6:
                case KeyEvent.KEYCODE_7:
                case KeyEvent.KEYCODE_8:
                case KeyEvent.KEYCODE_9:
                    return handleChannelNumberKey(keyCode);

                case KeyEvent.KEYCODE_DPAD_UP:
                    // The ready check comes first, so while the activity reports ready the arrows
                    // are reported as handled without moving anything.
                    if (isActivityAvailable()) {
                        return true;
                    }

                    return handleDpadUp();

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (isActivityAvailable()) {
                        return true;
                    }

                    return handleDpadDown();

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (isActivityAvailable()) {
                        return true;
                    }

                    return handleBackKey();

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (isActivityAvailable()) {
                        return true;
                    }

                    return performFocusedChannelClick();

                case KeyEvent.KEYCODE_DPAD_CENTER:
                    return handleChannelSelection();
            }
        }
        return false;
    }

    /**
     * Closes the channel list and cancels the hide timer, leaving no panel recorded.
     */
    public final void clearChannelOverlay() {
        lastFocusedView = null;
        channelLayout.setVisibility(View.GONE);
        progressHandler.removeCallbacks(hideControlsTask2);
    }


    /**
     * Sorts the given list in place through compareChannels and saves the sort type; an empty or
     * null list is left alone and the type is not saved.
     */
    public final void sortChannels(final int sort_type, List<BaseModel> channelList) {
        if (channelList == null || channelList.size() <= 0) return;
        saveSortType(sort_type);
        try {
            Collections.sort(channelList, (first, second) -> compareChannels(sort_type, first, second));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the activity's current programme time and title and clears the next-programme row; an
     * empty title shows the no-guide text instead of the details.
     */
    public final void updateEpgInfo() {
        EPGModel epg = liveTvActivity.getCurrentEpg();
        timeText.setText(String.format("%s - %s", dateFormat.format(epg.getStart_time()), dateFormat.format(epg.getEnd_time())));
        if (PlayerUtils.isNullOrEmpty(epg.getProgramme_title())) {
            noEpgText.setVisibility(View.VISIBLE);
            epgDetailsLayout.setVisibility(View.GONE);
        } else {
            epgDetailsLayout.setVisibility(View.VISIBLE);
            currentEpgNameText.setText(epg.getProgramme_title());
        }
        nextEpgTime.setText("");
        nextEpgNameText.setText("");
    }


    /**
     * Hides the info bar and moves currentIndex back to the playing channel, so the next D-pad
     * walk starts from it; -1 keeps the walk's index.
     */
    public final void hideChannelInfo() {

        Log.e("LiveFullScreenFragment", "hideChannelInfo: called");
        infoLayout.setVisibility(View.GONE);
        lastFocusedView = null;
        if (channelList != null) {
            int newIndex = liveTvActivity.getChannelIndex(channelList);
            Log.e("LiveFullScreenFragment", "hideChannelInfo: 0:" + newIndex);
            Log.e("LiveFullScreenFragment", "hideChannelInfo: 1:" + currentIndex);
            if (newIndex != -1) {
                currentIndex = newIndex;
            }
        }
    }


    /**
     * Polling tick for exoPlayer: while it should play and a channel is set, the position is
     * mirrored onto the seek bar and timeText.
     */
    public final void updateProgress(Long deltaTime) throws Exception {
        if (liveTvActivity.exoPlayer != null && liveTvActivity.exoPlayer.getPlayWhenReady() && liveTvActivity.hasChannel()) {
            playPauseButton.setImageResource(com.bigsmoke.main.player.R.drawable.ic_pause);
            seekBar.setProgress((int) liveTvActivity.exoPlayer.getCurrentPosition());
            timeText.setText(VideoPlayerActivity.getFormattedTime(liveTvActivity.exoPlayer.getCurrentPosition()));
        }
    }


    /**
     * Debounces zapping: three steps 1 s apart trigger one channelSyncTask, 2 s after the third.
     */
    public final void scheduleChannelSync() {
        infoHandler.removeCallbacks(channelSyncTask);
        infoHandler.postDelayed(channelSyncTask, 2000L);
    }


    /**
     * Decides whether to try an ad on this switch. Ads are tried on calls 1, 5, 10, 15 and so on,
     * and only when no EPG download runs, the user is neither premium nor subscribed, the remote
     * config has an app mode, the connection has no active device code and no MAC key, and the
     * activity's vastPlayer is not playing.
     */
    public final void handleVastAdsNew() {
        if (liveTvActivity.isAdShowing()) return;
        adPreLoaded = false;
        channelIndex++;
        // Ads are tried on the first call and on every fifth call after that
        if (channelIndex == 1 || channelIndex % 5 == 0) {
            if (EpgDownloader.isDownloading) return;

            // A missing WebView is only logged; the attempt goes on.
            if (!AdsPlayerVast.webViewHelper.webViewEnabled()) {
                Analytics2.getInstance().logEvent("VIDEO_PLAYER_ADS", "LIVE webview not found");
                Log.e("LiveFullScreenFragment", "handleVastAdsNew: ads can't play webview not found");
            }

            if (adsPlayer != null && !MyApplication.getInstance().getPrefManager().isPremiumUser()) {
                if (MyApplication.getInstance().getPrefManager().isSubscribed()) return;

                if (remoteConfig != null && !PlayerUtils.isNullOrEmpty(remoteConfig.getApp_mode()) && !connectionInfo.hasDeviceActiveCode() && !connectionInfo.isMacKey()) {
                    if (liveTvActivity.vastPlayer != null && liveTvActivity.vastPlayer.isHaBenPlaying()) return;
                    adsPlayer.muteAds(true);
                    // The ad surface is drawn on top so it covers the live video.
                    if (playerView.getVideoSurfaceView() != null) {
                        ((SurfaceView) playerView.getVideoSurfaceView()).setZOrderOnTop(true);
                    }

                    // The ad starts 2 s later and is dropped if another ad began meanwhile.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getLiveTvActivity(LiveFullScreenFragment.this).isAdShowing()) return;
                            adsPlayer.playHaNaBen(false, "true", "true", false, "info", "info"
                                    , "lv", "hd", "fullscreen 1.0", UtilMethods.getStreamInfo(getLiveTvActivity(LiveFullScreenFragment.this)));
                        }
                    }, 2000L);

                }
            }
        }
    }

    /**
     * Loads one channel's guide in the background and fills the info bar's now, next and
     * after-next rows on the UI thread. An entry already wrapped with its guide gets the fetched
     * list set on itself; a plain channel gets a new wrapper.
     */
    public static class EpgInfoTask extends BackgroundTask<Void,Void> {

        public final LiveFullScreenFragment fragment;

        public final BaseModel channel;

        /**
         * Result of doInBackground, read by onPostExecute.
         */
        public LiveChannelWithEpgModel liveChannelWithEpg = null;



        // Orders programmes by start time; entries without a start time compare as equal.
        private static int compareByStartTime(EPGModelDescription ePGModel, EPGModelDescription t1) {
            return (ePGModel.getStart_time() == -1 || t1.getStart_time() == -1) ? 0 : (int) (ePGModel.getStart_time() - t1.getStart_time());
        }
        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // The ad overlay is hidden unless an ad is playing.
            if (!fragment.isAdPlaying()) {
                fragment.adsLayout.setVisibility(View.GONE);
            }


            // A null result, a null list and an empty list all show the status view. It shows the
            // loading text while EpgDownloader.isDownloading is set, otherwise the no-data text.
            if (liveChannelWithEpg == null || liveChannelWithEpg.getEpgDes_list() == null || liveChannelWithEpg.getEpgDes_list().size() <= 0) {
                if (EpgDownloader.isDownloading) {
                    LiveFullScreenFragment.getEpgStatusView(fragment).setText(LiveFullScreenFragment.getLiveTvActivity(fragment).getResources().getString(R.string.str_error_epg_loading));
                } else {
                    LiveFullScreenFragment.getEpgStatusView(fragment).setText(LiveFullScreenFragment.getLiveTvActivity(fragment).getResources().getString(R.string.str_error_no_data_found));
                }
                LiveFullScreenFragment.getEpgStatusView(fragment).setVisibility(View.VISIBLE);
                LiveFullScreenFragment.getEpgContainer(fragment).setVisibility(View.GONE);
                return;
            }
            LiveFullScreenFragment.getEpgStatusView(fragment).setVisibility(View.GONE);
            LiveFullScreenFragment.getEpgContainer(fragment).setVisibility(View.VISIBLE);
            try {
                // Sorted by start time, so the first entries that have not ended are the current
                // and following programmes.
                Collections.sort(liveChannelWithEpg.getEpgDes_list(), (ePGModelDescription, ePGModelDescription2) -> {
                            return compareByStartTime(ePGModelDescription, ePGModelDescription2);
                        }
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean programeloaded = false;
            int counter = 0;


            for (int i = 0; i < liveChannelWithEpg.getEpgDes_list().size(); i++) {
                EPGModelDescription ePGModelDescription = liveChannelWithEpg.getEpgDes_list().get(i);
                // Programmes that already ended are skipped; the first three remaining fill the
                // rows in order.
                if (ePGModelDescription.getEnd_time() > System.currentTimeMillis()) {


                    if (counter == 0) {
                        counter++;
                        programeloaded = true;


                        List<Pair<View, Object>> viewsList = new ArrayList<>();

                        viewsList.add(new Pair(LiveFullScreenFragment.getEpgNameView(fragment), ePGModelDescription.getProgramme_title()));
                        viewsList.add(new Pair(LiveFullScreenFragment.getCurrentEpgDescriptionView(fragment), ePGModelDescription.getProgramme_desc()));
                        viewsList.add(new Pair(LiveFullScreenFragment.getEpgTimeView(fragment), String.format("%s - %s", LiveFullScreenFragment.getDateFormat(fragment).format(ePGModelDescription.getStart_time()), LiveFullScreenFragment.getDateFormat(fragment).format(ePGModelDescription.getEnd_time()))));
                        fragment.infoAnimator.animateChange(viewsList,false);
                        long startTime = ePGModelDescription.getStart_time();
                        long endTime = ePGModelDescription.getEnd_time();
                        // remaining_timeStamp is the programme's length and elapsed_timeStamp the
                        // time since it began; outside the TV layout the seek bar shows one out of
                        // the other. Example: start 0, end 3,600,000 and now 900,000 give a
                        // maximum of 3,600,000 and progress of 900,000, a quarter.
                        long remaining_timeStamp = endTime - startTime;
                        long elapsed_timeStamp = System.currentTimeMillis() - startTime;
                        if(!LiveFullScreenFragment.getLiveTvActivity(fragment).isTvLayout())
                        {
                            LiveFullScreenFragment.getSeekBar(fragment).setMax((int) remaining_timeStamp);
                            Log.e("LiveFullScreenFragment", "live_classic_epg_progress: setProgress " + elapsed_timeStamp);
                            LiveFullScreenFragment.getSeekBar(fragment).setProgress((int) elapsed_timeStamp);
                        }

                    } else if (counter == 1) {
                        List<Pair<View, Object>> viewsList = new ArrayList<>();

                        viewsList.add(new Pair(LiveFullScreenFragment.getNextEpgNameView(fragment), ePGModelDescription.getProgramme_title()));
                        viewsList.add(new Pair(LiveFullScreenFragment.getNextEpgTimeView(fragment), String.format("%s - %s", LiveFullScreenFragment.getDateFormat(fragment).format(ePGModelDescription.getStart_time()), LiveFullScreenFragment.getDateFormat(fragment).format(ePGModelDescription.getEnd_time()))));
                        fragment.infoAnimator.animateChange(viewsList,false);

                        counter++;
                        programeloaded = true;
                    } else if (counter == 2) {
                        counter++;
                        programeloaded = true;
                        List<Pair<View, Object>> viewsList = new ArrayList<>();

                        viewsList.add(new Pair(LiveFullScreenFragment.getSecondNextEpgNameView(fragment), ePGModelDescription.getProgramme_title()));
                        viewsList.add(new Pair(LiveFullScreenFragment.getSecondNextEpgTimeView(fragment), String.format("%s - %s", LiveFullScreenFragment.getDateFormat(fragment).format(ePGModelDescription.getStart_time()), LiveFullScreenFragment.getDateFormat(fragment).format(ePGModelDescription.getEnd_time()))));
                        fragment.infoAnimator.animateChange(viewsList,false);
                        // Stops after the third programme that has not ended.
                        break;
                    }

                }

            }

            // When every programme has ended, all rows are blanked and the status text shows
            // instead.
            if(!programeloaded)
            {
                List<Pair<View, Object>> viewsList = new ArrayList<>();
                viewsList.add(new Pair(LiveFullScreenFragment.getProgressBar(fragment), ""));
                viewsList.add(new Pair(LiveFullScreenFragment.getEpgNameView(fragment), ""));
                viewsList.add(new Pair(LiveFullScreenFragment.getCurrentEpgDescriptionView(fragment), ""));
                viewsList.add(new Pair(LiveFullScreenFragment.getEpgTimeView(fragment), ""));
                viewsList.add(new Pair(LiveFullScreenFragment.getNextEpgNameView(fragment), ""));
                viewsList.add(new Pair(LiveFullScreenFragment.getNextEpgTimeView(fragment), ""));
                viewsList.add(new Pair(LiveFullScreenFragment.getSecondNextEpgNameView(fragment), ""));
                viewsList.add(new Pair(LiveFullScreenFragment.getSecondNextEpgTimeView(fragment), ""));
                fragment.infoAnimator.animateChange(viewsList,false);
                // The status text joins the same list and is animated in a second call.
                if (EpgDownloader.isDownloading) {
                    viewsList.add(new Pair(LiveFullScreenFragment.getEpgStatusView(fragment), LiveFullScreenFragment.getLiveTvActivity(fragment).getResources().getString(R.string.str_error_epg_loading)));
                } else {
                    viewsList.add(new Pair(LiveFullScreenFragment.getEpgStatusView(fragment), LiveFullScreenFragment.getLiveTvActivity(fragment).getResources().getString(R.string.str_error_no_data_found)));
                }
                fragment.infoAnimator.animateChange(viewsList,false);
                LiveFullScreenFragment.getEpgStatusView(fragment).setVisibility(View.VISIBLE);
                LiveFullScreenFragment.getEpgContainer(fragment).setVisibility(View.GONE);
            }

        }

        public EpgInfoTask(LiveFullScreenFragment liveFullScreenFragment, BaseModel baseModel) {
            this.fragment = liveFullScreenFragment;
            this.channel = baseModel;
        }

        @Override
        public Void doInBackground(Void... voidArr) {

            // A channel already wrapped with its guide receives the fetched list directly.
            if (LiveTVActivity.isEpgChannel(channel)) {
                liveChannelWithEpg = (LiveChannelWithEpgModel) channel;
                liveChannelWithEpg.setEpgDes_list(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(fragment)).getEpgDescriptionsInRange(liveChannelWithEpg.liveTVModel.getEpg_channel_id(), -1L, -1L));
                return null;
            }
            LiveChannelModel liveTVModel = (LiveChannelModel) channel;
            Log.e("LiveFullScreenFragment", "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
            liveChannelWithEpg = new LiveChannelWithEpgModel();
            liveChannelWithEpg.setEpgDes_list(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(fragment)).getEpgDescriptionsInRange(liveTVModel.getEpg_channel_id(), -1L, -1L));
            return null;
        }


    }

    /**
     * Returns catchupControllerLayout, the view recorded as open when a seek control takes focus.
     */
    public static View getFocusedView(LiveFullScreenFragment fragment) {
        return fragment.catchupControllerLayout;
    }

    /**
     * bottomController is the controls row that hideControlsTask2 hides.
     */
    public static View getControlsLayout(LiveFullScreenFragment fragment) {
        return fragment.bottomController;
    }

    /**
     * Returns epgDetailsLayout, which hideControlsTask2 hides only when the controls row was the
     * open panel.
     */
    public static View getEpgDividerView(LiveFullScreenFragment fragment) {
        return fragment.epgDetailsLayout;
    }

    public static RelativeLayout getOverlayLayout(LiveFullScreenFragment fragment) {
        return fragment.overlayLayout;
    }

    /** Shows the catch-up overlay with its error text when no shows could be loaded. */
    public static void showFallbackUi(LiveFullScreenFragment fragment) {
        fragment.overlayLayout.setVisibility(View.VISIBLE);
    }

    /** Hides the player's buffering indicator. */
    public static void hideLoading(LiveFullScreenFragment fragment) {
        if (fragment.liveTvActivity.progressBar != null) fragment.liveTvActivity.progressBar.setVisibility(View.GONE);
    }

    /** Lays the channel grid out in the configured number of columns (TV: the leanback grid's own count). */
    public static void refreshChannelLayout(LiveFullScreenFragment fragment, int columns, List<BaseModel> channels) {
        if (CommonMethods.isTvDevice(fragment.liveTvActivity)) {
            // A column count of zero or below becomes one.
            fragment.channelGrid.setNumColumns(Math.max(1, columns));
        } else {
            fragment.channelGrid.setLayoutManager(new GridLayoutManager(fragment.liveTvActivity, Math.max(1, columns)));
        }
    }

    /**
     * Returns the param1 text stored by newInstance.
     */
    public String getDisplayText() {
        return channelTitle;
    }

    public void updateVisibility(boolean visible) {
        setChannelControlsVisible(visible);
    }

    public void showChannelEpg(BaseModel model) {
        showChannelInfo(model);
    }

    public void refreshViews() {
        showChannelInfo();
    }

    public void handleRefresh() {
        refreshCurrentGroup();
    }

    /** Plays the activity's current channel. */
    public void startPlayback() {
        if (liveTvActivity.currentChannel != null) {
            playChannel(this, liveTvActivity.currentChannel);
        }
    }

    /**
     * Reports whether the active player plays; exoPlayer counts as playing whenever playWhenReady
     * is set, even while it buffers.
     */
    public boolean isPlaying() {
        if (liveTvActivity.isExoPlayer()) {
            return liveTvActivity.exoPlayer != null && liveTvActivity.exoPlayer.getPlayWhenReady();
        } else if (liveTvActivity.isPurplePlayer()) {
            return liveTvActivity.purpleVideoView != null && liveTvActivity.purpleVideoView.isPlaying();
        } else if (liveTvActivity.isVlcPlayer()) {
            return liveTvActivity.vlcPlayer != null && liveTvActivity.vlcPlayer.isPlaying();
        }
        return false;
    }

    /** Stops the position updates of the channel being left. */
    private void prepareChannelSwitch() {
        disposeProgressUpdates();
    }

    private void updatePlayPauseState() {
        playPauseButton.setImageResource(isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    /**
     * Stops polling, empties the seek bar and shows the play icon.
     */
    private void resetPlaybackUi() {
        disposeProgressUpdates();
        seekBar.setProgress(0);
        playPauseButton.setImageResource(R.drawable.ic_play);
    }

    /** Attaches the fragment as the ad player's listener for player-side events. */
    private void initAds() {
        if (adsPlayer != null) adsPlayer.playerListener = this;
    }

    @Override
    public void onPlayerEventChange() {
        Log.e("LiveFullScreenFragment", "onPlayerEventChange: ");
    }
}
