package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import disposables.Disposable;

import app.common.NetworkMonitor;
import app.common.SpeedListener;

import annotations.KeepAnnotation;

import adapters.RecordingManager;

import callbacks.ApiCallback;

/**
 * Fragment for full-screen live playback; it also receives ad playback events and log callbacks
 * from AdsPlayerVast. Most fields are public so other classes can reach the views and state
 * directly.
 */
@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs,
        AdsPlayerVast.OnPlayerEventChangeListener {
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "LiveFullScreenFragment";
    /**
     * Static flags are shared by every instance and outlive a single fragment, so they keep their
     * value when the fragment is recreated within the same process.
     */
    public static boolean epgRequestSent;
    public static boolean adPreLoaded;
    /**
     * A compile-time constant false, so any branch guarded by it is removed at compile time.
     */
    public static final boolean DEBUG = false;
    public static final String ARG_PARAM1 = "param1";
    public View rootView;
    public WDigitalClock clock;
    public BaseAnimator infoAdapter;
    public TextView accountView;
    public RecordingManager channelAdapter;
    public ImageView aspectButton;
    public ImageView favButton;
    public TextView clockText;
    public AppCompatSeekBar seekBar;
    public TextView channelNameText;
    public View contentView;
    public RemoteConfigModel remoteConfig;
    public RelativeLayout bottomLayout;
    public ImageView exoOptionsButton;
    public TextView channelNameText2;
    public ProgressBar bufferBar;
    public ProgressBar channelProgressBar;
    public ImageView favouriteButton;
    public TextView channelNameText3;
    public Disposable adController;
    public ImageView channelLogo;
    public ImageView rightCategoryButton;
    public LiveVerticalGridView channelGrid;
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
    public ImageView channelIconOne;
    public TextView categoryText;
    public AdsPlayerVast adsPlayer;
    public LiveTVActivity liveTvActivity;
    public TextView channelCategoryName;
    public TextView channelByNumberText;
    public TextView catchUpNoChannelText;
    public TextView epgText;
    public SimpleDateFormat dateFormat;
    public ConnectionInfoModel connectionInfo;
    public LinearLayout epgDetailsLayout;
    public LiveVerticalGridView channelGrid2;
    public View bottomController;
    public View dividerView;
    public TextView catchUpChannelName;
    public TextView bitrateText;
    public NetworkMonitor adsManager;
    public RelativeLayout catchUpChannelTop;
    public ImageView channelIconTwo;
    public TextView downloadSpeedText;
    public View channelListView;
    public WDate date;
    public TextView textP2pDownload;
    public ImageView leftCategoryButton;
    public TextView p2pPeersText;
    public TextView nextEpgTimeTxt;
    public View channelByNumberView;
    public TextView secondNextEpgTimeTxt;
    public View controlsView;
    public ImageView playPauseButton;
    public TextView epgDetails;
    public ImageView forwardIcon;
    public TextView channelByNumberText2;
    public View gestureView;
    public View overlayView;
    public ImageView lockedIcon;
    public TextView channelNotFoundText;
    public ImageView backButton;
    /**
     * Stays null until a view is recorded; read it with a null check.
     */
    public View lastFocusedView = null;
    /**
     * These lists start empty rather than null, so they can be iterated before any data arrives.
     */
    public List<BaseModel> channelList = new ArrayList<>();
    public List<BaseModel> programList = new ArrayList<>();
    public int currentIndex = 0;
    public int lastIndex = 0;
    /**
     * A delay of 250 ms.
     */
    public int categoryDelayMs = 250;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment.
     * Construction must therefore happen on a thread with a Looper, usually the main thread, or it
     * throws.
     */
    public Handler hideHandler = new Handler();
    public String lastGroupName = "";
    public String castUrl = "";
    public String lastGenre = "";
    public String currentGroupName = "";
    public String currentGroupName2 = "";
    public Handler progressHandler = new Handler();
    public final Handler handler = new Handler();
    public final Handler errorHandler = new Handler();
    /**
     * These blank finals have no initializer here, so every constructor must assign each one
     * exactly once.
     */
    public final Runnable hideControlsTask;
    public final Runnable channelUpdater;
    public String baseUrl;
    public int channelIndex;
    public final int maxRetries;
    public boolean isControlsVisible;
    public SpeedListener speedListener;
    public Handler adHandler;
    public Runnable adTask;
    public Handler channelHandler;
    public Runnable channelRunnable;
    public BaseModel currentModel;
    public Handler epgHandler;
    /**
     * This only silences the lint warning; it does not change how the Runnable holds references.
     */
    @SuppressLint("StaticFieldLeak")
    public Runnable epgRefreshTask;
    public Handler categoryHandler;
    public Runnable categoryTask;
    public Runnable channelSyncTask;
    public ApiCallback apiCallback;
}
