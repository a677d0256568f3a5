/*
 * Drives the classic live-TV screen hosted by LiveTVActivity: a channel grid for one category,
 * arrows and D-pad keys that step between categories, a search filter, a header menu, programme
 * details for the focused channel, and cast controls. Creating the view binds the widgets and
 * calls selectGroup. That loads the group's channels off the main thread, from the activity's
 * channelCache or the playlist database, sorts them by the saved sort type and passes them to
 * updateChannelList to build the grid adapter. Focus on a grid item goes through showChannelInfo,
 * which debounces loadLiveTvInfo for the programme lookup. Clicks end in onChannelClick or
 * handleChannelClick, which play through the activity, show the player fragment, open an external
 * player with a built stream URL, or hand the URL to playOnCast. Most state is shared with the
 * activity (currentChannel, selectedGroupName, categoryList, channelCache), and the static
 * isCastPlaying flag is shared by every instance.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;

import com.bigsmoke.main.player.R;
import com.castsdk.device.CastDeviceConnectionListener;
import com.castsdk.service.command.ServiceCommandError;
import com.evlador.ads.vsdk.nativeAds.PurpleNativeAds;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.activities.SportsPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.dialogs.CardListDialog;
import com.zalnotec.androidx.videoplayer.interfaces.AsyncOperationListener;
import com.zalnotec.androidx.videoplayer.interfaces.OptionMenuListener;
import com.zalnotec.androidx.videoplayer.interfaces.RefreshListener;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.CastListModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.CastUtils;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.SearchEditTextView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

import app.common.Analytics2;
import app.common.AppConstants;
import app.common.NetworkMonitor;
import app.common.RequestNames;
import app.common.SpeedListener;

import androidx.annotation.NonNull;

import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;

import app.player.ReportUtils;

import adapters.ClassicLiveChannelAdapter;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import androidx.recyclerview.widget.GridLayoutManager;
import adapters.ChannelAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;

/**
 * Implements View.OnClickListener for the header buttons, and CastDeviceConnectionListener so that
 * the cast device list can report connection, disconnection and playback results back to this
 * fragment. It must be hosted by LiveTVActivity, because onCreate casts getActivity() to that
 * class and most methods read or write its fields.
 */
public class LiveClassicFragment extends Fragment implements View.OnClickListener, CastDeviceConnectionListener {
    public static final String TAG = "LiveClassicFragment";
    /**
     * Keys for the two optional string arguments that newInstance stores. onCreate copies them
     * into param1 and param2 when arguments exist; nothing in this class reads those two fields
     * afterwards.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String param1;
    public String param2;

    /**
     * Host activity, assigned in onCreate. Nearly every method dereferences it, so calling them
     * before onCreate has run fails.
     */
    public LiveTVActivity activity;
    public RelativeLayout channelLayout, channelTopLayout, searchHeaderLayout;
    public LinearLayout liveLayout, epgDetailsLayout;
    public TextView categoryNameView, channelNameView, downloadSpeedView, epgTimeView, epgNameView, epgDescriptionView, nextEpgTimeView, nextEpgNameView, secondNextEpgTimeView, secondNextEpgNameView, noChannelView, noEpgView, p2pIndicator;
    public ImageView leftCategoryButton, rightCategoryButton, searchButton, aspectButton, sportsButton, menuButton, castOnButton, castOffButton, searchBackButton, searchCancelButton;
    public LiveVerticalGridView channelGrid;
    /**
     * Replaced on every updateChannelList call and by ChannelGridTask. sortChannels only notifies
     * whichever adapter is current, so that adapter shows the new order only when it was built
     * from the same channelList object.
     */
    public RecyclerView.Adapter channelAdapter;
    public SearchEditTextView searchView;
    public ProgressBar epgProgressBar, channelProgressBar;
    public View playerView, p2pView;
    /**
     * Created and started by startNetworkMonitor. speedListener is attached in onResume, detached
     * in onPause, and the monitor is stopped in onDestroy, so speed updates reach the label only
     * while the fragment is resumed.
     */
    public NetworkMonitor networkMonitor;

    public FrameLayout castFrame;
    public WDate dateView;
    public WDigitalClock liveClock;

    /**
     * Shared formatter for programme times. onCreate sets its zone from getTimeZone(), while
     * EpgInfoTask later resets it from getTimeZoneId(). After that task runs, every later format
     * uses the second zone, including the ones in loadLiveTvInfo.
     */
    public SimpleDateFormat dateFormat;

    /**
     * One timestamp debounces both the arrow buttons and the D-pad left and right keys. A press
     * within 1000 ms of the last accepted one is dropped without updating the timestamp. Example:
     * a press accepted at 5000 ms, a press at 5600 ms ignored, and a press at 6100 ms accepted
     * because 6100 - 5000 = 1100.
     */
    public long lastClickTime = 0L;
    /** The category a press of the arrows started from, while its walk skips categories; null otherwise. */
    private String categoryWalkStart;
    public ConnectionInfoModel connectionInfo;
    /**
     * The current group's full list as loaded by loadChannels; sortChannels reorders it in place.
     * On a cache hit it is the same list object stored in activity.channelCache, so sorting also
     * reorders that cache entry. Search results are always new lists and never this object.
     */
    public List<BaseModel> channelList = new ArrayList<>();

    /**
     * Static, so the cast state is shared by every instance and outlives fragment recreation.
     * onConnected sets it and onDisConnected clears it. Playback errors and the cast start in
     * playOnCast also change it.
     */
    public static boolean isCastPlaying = false;
    /**
     * Written on the background thread of playOnCast's task and read in that task's onResult,
     * which hands it to castVideo.
     */
    public String streamUrl = "";
    /**
     * Keeps one header menu at a time: showPopupMenu dismisses the previous window before creating
     * a new one, and most menu actions dismiss it before they act.
     */
    public PopupWindow popupWindow;

    public RemoteConfigModel remoteConfig;
    public HashMap<String, String> categoryMap;
    /**
     * Static; onCreate sets it from FetchDataActivity.isCodeMode for the current connection.
     * Nothing in this class reads it.
     */
    public static boolean codeMode = false;
    /**
     * Set true when a parental dialog reports onEnable and false on onDisable. onChannelClick
     * reads it when deciding whether to show the parental dialog for a protected channel in
     * FAVOURITES.
     */
    public boolean parentalPending = false;

    /**
     * Container that loadNativeAds passes to the native ad view.
     */
    public FrameLayout adPlaceHolder;

    /**
     * Receives throughput readings from networkMonitor, possibly off the main thread, so the text
     * update is posted with runOnUiThread. Both values are formatted with UtilMethods.formatSpeed.
     * The label changes only while the date-visible preference is on; otherwise each reading is
     * dropped.
     */
    public SpeedListener speedListener = new SpeedListener() {
        @Override
        public void onSpeedUpdate(double downloadSpeedBps, double uploadSpeedBps) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String download_speed = UtilMethods.formatSpeed(downloadSpeedBps, false);
                    String upload_speed = UtilMethods.formatSpeed(uploadSpeedBps, false);
                    if (MyApplication.getInstance().getPrefManager().isDateVisible()) {
                        downloadSpeedView.setText(UtilMethods.buildSpeedText(download_speed, upload_speed));
                    }
                }
            });
        }
    };

    /**
     * Main-thread handler for the P2P indicator timer. setP2pVisible(true) removes any pending
     * hideP2pRunnable and posts a new one 15000 ms later, so repeated calls restart the full 15
     * seconds each time.
     */
    public android.os.Handler p2pHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * When the timer expires, switches the P2P strip to the bg_p2p_alpha background. The view
     * itself stays visible.
     */
    public Runnable hideP2pRunnable = new Runnable() {

        @Override
        public void run() {
            p2pView.setBackground(activity.getResources().getDrawable(R.drawable.bg_p2p_alpha));
        }
    };

    public MediaRouteButton mediaRouteButton;
    public CastContext castContext;
    public SessionManagerListener<CastSession> castSessionListener;
    public CastSession castSession;
    public MediaInfo mediaInfo;
    public ProgressDialog progressDialog;

    public LiveClassicFragment() {
        // Required empty public constructor
    }

    public PurpleNativeAds nativeAds;
    /**
     * Set to 0 whenever a grid item gains focus. onKeyDown moves focus up to the search controls
     * only while it is 0, and no code in this class assigns any other value.
     */
    public int focusState;
    /** Grid position of the channel the selection listener last showed. */
    public int selectedPosition;
    /**
     * The model whose programme data the delayed refreshRunnable will load. showChannelInfo
     * overwrites it on every focus change, so only the latest selection is queried.
     */
    public BaseModel lastSelectedModel = null;

    /**
     * Stores both strings in the argument Bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static LiveClassicFragment newInstance(String param1, String param2) {
        LiveClassicFragment fragment = new LiveClassicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true only when rc is non-null and each of the sender address, recipient address,
     * SMTP server, port, username and password is non-null and not the empty string. A single
     * missing value makes showPopupMenu hide the report item.
     */
    public static boolean isEmailConfigComplete(RemoteConfigModel rc) {
        return rc != null && rc.getReport_issue_from_email() != null && !rc.getReport_issue_from_email().equals("")
                && rc.getReport_issue_to_email() != null && !rc.getReport_issue_to_email().equals("")
                && rc.getSmtp_server() != null && !rc.getSmtp_server().equals("") && rc.getSmtp_port() != null
                && !rc.getSmtp_port().equals("") && rc.getSmtp_username() != null && !rc.getSmtp_username().equals("")
                && rc.getSmtp_pass() != null && !rc.getSmtp_pass().equals("") && rc.getSmtp_port() != null
                && !rc.getSmtp_port().equals("");
    }

    /**
     * Runs before onCreateView, so activity, connectionInfo, remoteConfig and dateFormat are ready
     * when bindViews and the first selectGroup use them. The cast to LiveTVActivity throws
     * ClassCastException in any other host.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = (LiveTVActivity) getActivity();
        connectionInfo = activity.connectionInfo;
        codeMode = FetchDataActivity.isCodeMode(connectionInfo);
        remoteConfig = MyApplication.getRemoteConfig();
        dateFormat = CommonMethods.getDateFormat(activity);
        // The formatter's zone comes from the saved time zone preference, so programme times
        // appear in that zone rather than the device default.
        dateFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZone()));

        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * bindViews must run before startNetworkMonitor. That method calls selectGroup, which writes
     * categoryNameView and starts loadChannels, whose task shows channelProgressBar.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_classic, container, false);
        Analytics2.getInstance().logEvent("FRAGMENT ", "LIVE TV CLASSIC");
        bindViews(view);
        startNetworkMonitor();

        return view;
    }

    /**
     * Looks up every widget, wires the click handlers, and sets the initial cast, date, ad and
     * sports-guide state from remoteConfig and the preferences. remoteConfig must be non-null
     * here, because hasSportguide and loadNativeAds dereference it without a check.
     */
    private void bindViews(View view) {
        Log.e(TAG, "bindViews: ");
        channelLayout = view.findViewById(R.id.ll_channel);
        liveLayout = view.findViewById(R.id.ll_live);
        channelTopLayout = view.findViewById(R.id.rl_channel_top);
        categoryNameView = view.findViewById(R.id.text_channel_category_name);
        leftCategoryButton = view.findViewById(R.id.iv_left_category);
        rightCategoryButton = view.findViewById(R.id.iv_right_category);
        channelGrid = view.findViewById(R.id.recycler_channels);
        channelProgressBar = view.findViewById(R.id.channel_progressBar);
        noChannelView = view.findViewById(R.id.live_classic_no_channel);
        dateView = view.findViewById(R.id.live_date);
        liveClock = view.findViewById(R.id.live_clock);
        channelNameView = view.findViewById(R.id.live_classic_channel_name);
        p2pIndicator = view.findViewById(R.id.p2pindicator);
        p2pView = view.findViewById(R.id.view_p2p);
        epgDetailsLayout = view.findViewById(R.id.ll_epg_details);
        epgTimeView = view.findViewById(R.id.live_classic_current_epg_time);
        epgNameView = view.findViewById(R.id.live_classic_current_epg_name);
        epgDescriptionView = view.findViewById(R.id.live_classic_current_epg_description);
        epgProgressBar = view.findViewById(R.id.live_classic_epg_progress);
        playerView = view.findViewById(R.id.player_view);
        downloadSpeedView = view.findViewById(R.id.text_downloadspeed);
        nextEpgTimeView = view.findViewById(R.id.live_classic_next_epg_time);
        nextEpgNameView = view.findViewById(R.id.live_classic_next_epg_name);
        secondNextEpgTimeView = view.findViewById(R.id.live_classic_sec_next_epg_time);
        secondNextEpgNameView = view.findViewById(R.id.live_classic_sec_next_epg_name);
        noEpgView = view.findViewById(R.id.live_classic_no_epg);
        castFrame = view.findViewById(R.id.frame_cast);
        castOnButton = view.findViewById(R.id.btn_cast_on);
        castOffButton = view.findViewById(R.id.btn_cast_off);
        searchButton = view.findViewById(R.id.live_search);
        aspectButton = view.findViewById(R.id.mAspect);
        sportsButton = view.findViewById(R.id.header_sports);
        menuButton = view.findViewById(R.id.live_menu);
        searchHeaderLayout = view.findViewById(R.id.rl_search_header);
        searchBackButton = view.findViewById(R.id.iv_search_back);
        searchView = view.findViewById(R.id.et_search);
        searchCancelButton = view.findViewById(R.id.btn_search_cancel);
        adPlaceHolder = view.findViewById(R.id.flAdPlaceHolder);

        // Most header buttons route to onClick, which switches on the view id.
        leftCategoryButton.setOnClickListener(this::onClick);
        rightCategoryButton.setOnClickListener(this::onClick);
        searchButton.setOnClickListener(this::onClick);
        menuButton.setOnClickListener(this::onClick);
        castOnButton.setOnClickListener(this::onClick);
        searchBackButton.setOnClickListener(this::onClick);
        searchCancelButton.setOnClickListener(this::onClick);
        playerView.setOnClickListener(this::onClick);
        mediaRouteButton = view.findViewById(R.id.mediaRouteButton);

        // Opens the cast device list with this fragment as the connection listener, so
        // onConnected, onDisConnected and the video callbacks below are invoked on it. castUtils
        // is created lazily and stored on the activity, so later taps reuse that instance.
        castOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.castUtils == null) {
                    activity.castUtils = new CastUtils();
                }

                activity.castUtils.showCastDeviceList(activity, LiveClassicFragment.this);
            }
        });

        if (activity.castUtils != null) {
            Log.e(TAG, "bindViews playoncast: called castUtils is isCastConnected:" + activity.castUtils.isDeviceConnected());
        }

        // The initial cast button state mirrors whether castUtils already reports a connected
        // device: the "on" button when connected, the "off" button otherwise, including when
        // castUtils is still null.
        if (activity.castUtils != null && activity.castUtils.isDeviceConnected()) {
            castOnButton.setVisibility(View.VISIBLE);
            castOffButton.setVisibility(View.GONE);
        } else {
            castOnButton.setVisibility(View.GONE);
            castOffButton.setVisibility(View.VISIBLE);
        }

        // On TV devices, or when the remote config fails isRemoteValid, both cast buttons are
        // hidden regardless of the connection state set just above.
        if (CommonMethods.isTvDevice(activity) || !UtilMethods.isRemoteValid(remoteConfig)) {
            castOnButton.setVisibility(View.GONE);
            castOffButton.setVisibility(View.GONE);
        }

        // Replaces the this::onClick listener set earlier, because a view keeps only its last
        // click listener. Tapping the "on" button therefore opens the same device list as the
        // "off" button.
        castOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.castUtils == null) {
                    activity.castUtils = new CastUtils();
                }

                activity.castUtils.showCastDeviceList(activity, LiveClassicFragment.this);
            }
        });


        // Each query change filters the full channelList; see filterChannels.
        searchView.setSearchListener(new SearchEditTextView.SearchListener() {
            @Override
            public void onQueryChanged(CharSequence searchText) {
                filterChannels(searchText.toString());
            }
        });
        setupAspectButton();

        // Uses the same preference that gates the speed text in speedListener.
        if (MyApplication.getInstance().getPrefManager().isDateVisible()) {
            view.findViewById(R.id.live_date).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.live_date).setVisibility(View.GONE);
        }
        loadNativeAds();

        // When the remote config has no guide, the sports button keeps its layout default. When it
        // has one, a tap opens SportsPlayerActivity with the guide address in the weburl extra.
        if (remoteConfig.hasSportguide()) {
            sportsButton.setVisibility(View.VISIBLE);
            sportsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, SportsPlayerActivity.class).putExtra("weburl", remoteConfig.getSport_guide()));
                }
            });
        }

    }


    /**
     * Creates the native ad only when ads are enabled, a native ad id is present and non-empty,
     * and the user is not premium. Otherwise nativeAds stays null and adPlaceHolder is left empty.
     */
    public final void loadNativeAds() {
        if (remoteConfig.isShowAds() && remoteConfig.getAds_native() != null && !remoteConfig.getAds_native().isEmpty() && !MyApplication.getInstance().getPrefManager().isPremium()) {
            nativeAds = new PurpleNativeAds(activity, adPlaceHolder, remoteConfig.getAds_native());
        }
    }

    /**
     * Dispatches header clicks by view id. The two category arrows share the lastClickTime
     * debounce with the D-pad handling in onKeyDown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_category:
                if (System.currentTimeMillis() - lastClickTime < 1000L) return;
                lastClickTime = System.currentTimeMillis();
                moveToPreviousCategory();
                break;

            case R.id.iv_right_category:
                if (System.currentTimeMillis() - lastClickTime < 1000L) return;
                lastClickTime = System.currentTimeMillis();
                moveToNextCategory();
                break;

            // Opening search swaps the top row for the search header. INVISIBLE, unlike GONE,
            // keeps the top row's space in the layout.
            case R.id.live_search:
                channelTopLayout.setVisibility(View.INVISIBLE);

                searchHeaderLayout.setVisibility(View.VISIBLE);

                searchView.requestFocus();

                break;

            // Opens the header menu. Its sort choice goes to sortChannels, which reorders
            // channelList and saves the type, and the sort dialog starts from activity.sortKey.
            case R.id.live_menu:
                showPopupMenu(v, new DialogCallbacks.SortListener() {
                    @Override
                    public void onSort(Dialog dialog, int sortType) {
                        sortChannels(sortType);
                    }
                }, activity.sortKey);
                break;

            // Leaving search clears the query and rebuilds the grid from the full channelList,
            // then shows the normal top row again.
            case R.id.iv_search_back:
                searchView.setText("");
                updateChannelList(channelList);
                channelTopLayout.setVisibility(View.VISIBLE);
                searchHeaderLayout.setVisibility(View.GONE);
                break;

            // Clears the query and restores the full list, but keeps the search header open.
            case R.id.btn_search_cancel:
                searchView.setText("");
                updateChannelList(channelList);
                break;

            case R.id.btn_cast_on:
                noopStub();
                break;

            // Offers the rewarded-unlock dialog only when the user is not subscribed, a rewarded
            // ad exists, sub_in_app_status is on and the ad is ready. Otherwise nothing happens,
            // because noopStub has an empty body.
            case R.id.btn_cast_off:
                if (!activity.remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardedReady(activity.rewardedAd)) {
                    CommonMethods.showRewardDialog(activity,
                            activity.getString(R.string.str_rewarded_unlock_cast_header),
                            activity.getString(R.string.str_rewarded_unlock_cast_text), activity.rewardedAd);
                } else {
                    noopStub();
                }
                break;

            // Tapping the preview replays the current channel through onChannelClick with the
            // inbuilt player id. Because that channel is already current, onChannelClick takes its
            // same-channel branch. The tap is ignored entirely while casting.
            case R.id.player_view:
                if (isCastPlaying) return;
                if (activity.currentChannel != null && (LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : (LiveChannelModel) activity.currentChannel) != null) {
                    onChannelClick(channelList, LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : (LiveChannelModel) activity.currentChannel, activity.getChannelIndex(channelList), RequestNames.PLAYER_DEFAULT);

                }
                break;
        }
    }

    /**
     * Called by the cast device list once a device connects. It flips the buttons, marks casting
     * active, then asks the activity to play the current channel (unwrapped from its programme
     * wrapper when needed) and to refresh its cast UI.
     */
    @Override
    public void onConnected(Object o) {
        Log.e(TAG, "onConnected: called");
        castOffButton.setVisibility(View.GONE);
        castOnButton.setVisibility(View.VISIBLE);
        isCastPlaying = true;

        activity.playChannel(LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : (LiveChannelModel) activity.currentChannel);
        activity.refreshCastUi();

    }

    /**
     * Reverses onConnected: the "off" button returns, casting is marked stopped, and the activity
     * resets its playback.
     */
    @Override
    public void onDisConnected(Object o) {
        Log.e(TAG, "onDisConnected: called");
        castOffButton.setVisibility(View.VISIBLE);
        castOnButton.setVisibility(View.GONE);
        isCastPlaying = false;
        activity.resetPlayback();

    }

    /**
     * A ServiceCommandError also logs its code and shows a toast; any other error object skips
     * both. In every case casting is marked stopped and the activity resets playback.
     */
    @Override
    public void onVideoPlayedError(Object error) {
        if (error instanceof ServiceCommandError) {
            Log.e(TAG, "onVideoPlayedError: code" + ((ServiceCommandError) error).getCode());
            Toast.makeText(activity, "Couldn't load video on this device, Might be device doesn't support this video codec.", Toast.LENGTH_LONG).show();
        }
        isCastPlaying = false;
        activity.resetPlayback();
    }

    /**
     * Left empty; a successful cast changes no state here.
     */
    @Override
    public void onVideoPlayedSuccess(Object error) {
    }

    /**
     * Request code 1 reloads the current group whether or not the permission was granted, so the
     * grid is refreshed after the prompt closes either way. Other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "onRequestPermissionsResult: permission done");
                selectGroup(activity.selectedGroupName);
            } else {
                Log.e(TAG, "onRequestPermissionsResult: permission not  done");
                selectGroup(activity.selectedGroupName);
            }
        }
    }

    /**
     * Reloads the selected group, then creates and starts a new NetworkMonitor covering all types.
     * The speed listener is attached separately in onResume.
     */
    private void startNetworkMonitor() {
        selectGroup(activity.selectedGroupName);

        networkMonitor = new NetworkMonitor(NetworkMonitor.Type.ALL);
        networkMonitor.start();
    }

    /**
     * Attaches the speed listener only while resumed. The monitor already exists here, because
     * onCreateView, which calls startNetworkMonitor, runs before onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (networkMonitor != null) {
            networkMonitor.addListener(speedListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (networkMonitor != null) {
            networkMonitor.removeListener(speedListener);
        }
    }

    /**
     * Detaches the listener and stops the monitor, so no further speed callbacks reach this
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkMonitor != null) {
            networkMonitor.removeListener(speedListener);
            networkMonitor.stop();
        }
    }

    /**
     * Not a Fragment callback; the host activity must forward key events here. Returns true to
     * consume a key it handled and false otherwise. Left and right, on a channel item or the
     * no-channel label, step categories under the shared 1000 ms debounce. Up moves focus to the
     * search field or the search button.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        UtilMethods.debugLog("keycode12as3_", String.valueOf(keyCode));

        // The cases have no break. A key that fails its own test falls into the later cases, whose
        // tests check the same focused view ids. Those fail as well, so the key ends at return
        // false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    if (activity != null && activity.getCurrentFocus() != null) {
                        if ((activity.getCurrentFocus().getId() == R.id.ll_live_channel_item) || (activity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
                            if (System.currentTimeMillis() - lastClickTime < 1000L) return true;
                            lastClickTime = System.currentTimeMillis();
                            moveToPreviousCategory();
                            return true;
                        }
                    }
                }

                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    if (activity != null && activity.getCurrentFocus() != null) {
                        if ((activity.getCurrentFocus().getId() == R.id.ll_live_channel_item) || (activity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
                            if (System.currentTimeMillis() - lastClickTime < 1000L) return true;
                            lastClickTime = System.currentTimeMillis();
                            moveToNextCategory();
                            return true;
                        }
                    }
                }

                case KeyEvent.KEYCODE_DPAD_UP: {
                    if (activity != null && activity.getCurrentFocus() != null) {
                        // focusState 0 means a grid item was the last view to gain focus. The
                        // search field receives focus when the search header is open; otherwise
                        // the search button does.
                        if (focusState == 0 && ((activity.getCurrentFocus().getId() == R.id.ll_live_channel_item) || (activity.getCurrentFocus().getId() == R.id.live_classic_no_channel))) {
                            if (searchHeaderLayout.getVisibility() == View.VISIBLE) {
                                searchView.requestFocus();
                            } else {
                                searchButton.requestFocus();
                            }
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Closes the search header, restores the top row and the full channel list, and returns true.
     * It returns false and changes nothing when search is not open or the views are not bound yet.
     */
    public boolean hideSearchIfVisible() {
        if (searchHeaderLayout != null && searchHeaderLayout.getVisibility() == View.VISIBLE) {
            searchHeaderLayout.setVisibility(View.GONE);
            channelTopLayout.setVisibility(View.VISIBLE);
            searchView.setText("");
            updateChannelList(channelList);
            return true;
        }
        return false;
    }

    /**
     * Builds the stream URL and opens it in the named external player. A stream_id containing http
     * is used as the full URL. Any other stream_id goes to buildStreamUrl with the live type, the
     * ts extension and the channel's TS and m3u8 links. A null URL opens nothing.
     */
    public final void playStream(LiveChannelModel channel, String package_name) {
        String url;
        if (channel.getStream_id().contains("http")) {
            url = channel.getStream_id();
        } else {
            url = CommonMethods.buildStreamUrl(activity, connectionInfo, "live", channel.getStream_id(), "ts", channel.getLinkTS(), channel.getLinkM3u8());
        }
        if (url != null) {
            CommonMethods.openWithPlayer(activity, package_name, url);
        }
    }


    /**
     * Inflates the header menu into a focusable PopupWindow anchored below view. Items are shown
     * or hidden from the remote config and the preferences, and each handler uses rc and
     * connectionModel as they were when the menu opened.
     */
    public final void showPopupMenu(View view, DialogCallbacks.SortListener sortListener, String sortKey) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(infService);
        @SuppressLint("InflateParams") View popView = layoutInflater.inflate(R.layout.layout_popup_header, null);
        LinearLayout homeLayout = popView.findViewById(R.id.linear_home);
        LinearLayout sortingLayout = popView.findViewById(R.id.linear_sorting);
        LinearLayout refreshDataLayout = popView.findViewById(R.id.linear_refresh_data);
        LinearLayout refreshEpgLayout = popView.findViewById(R.id.linear_refresh_epg_data);
        LinearLayout settingsLayout = popView.findViewById(R.id.linear_settings);
        LinearLayout sportsGuideLayout = popView.findViewById(R.id.linear_sports_guide);
        LinearLayout logoutLayout = popView.findViewById(R.id.linear_logout);
        LinearLayout closeLayout = popView.findViewById(R.id.linear_close);
        LinearLayout archiveLayout = popView.findViewById(R.id.linear_archive);
        LinearLayout refresh = popView.findViewById(R.id.linear_refresh);
        TextView refresh_text = popView.findViewById(R.id.txtrefrshwhat);
        LinearLayout reportAppLayout = popView.findViewById(R.id.linear_report_app);

        // rc must be non-null: isEmailConfigComplete accepts null, but hasSportguide below
        // dereferences rc directly.
        final RemoteConfigModel rc = MyApplication.getRemoteConfig();
        if (isEmailConfigComplete(rc)) {
            reportAppLayout.setVisibility(View.VISIBLE);
        } else {
            reportAppLayout.setVisibility(View.GONE);
        }
        reportAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                new ReportUtils().showReportIssueDialog(activity, connectionInfo, "openPopup live clasic");
            }
        });
        refresh_text.setText(activity.getString(R.string.refresh_channels));
        archiveLayout.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.VISIBLE);

        // Flips the refreshRequired preference and reloads through startNetworkMonitor.
        // loadChannels reads that flag to choose between its two sets of queries, so each tap
        // switches the grid between them, unless the group is found in channelCache, which is
        // checked first.
        archiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (MyApplication.getInstance().getPrefManager().isRefreshRequired()) {
                    MyApplication.getInstance().getPrefManager().setRefreshRequired(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setRefreshRequired(true);
                }
                startNetworkMonitor();
            }
        });

        // Restarts FetchDataActivity in refresh mode for live media with the current connection,
        // then finishes the host activity.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                Intent refresh = new Intent(activity, FetchDataActivity.class);
                refresh.putExtra("connectionInfoModel", connectionInfo);
                refresh.putExtra("fromMain", true);
                refresh.putExtra("isrefresh", true);
                refresh.putExtra("media_type", "live");
                activity.startActivity(refresh);
                activity.finish();
            }
        });

        // Sorting is always offered; the sports guide item appears only when the remote config has
        // a guide.
        sortingLayout.setVisibility(View.VISIBLE);
        if (rc.hasSportguide()) {
            sportsGuideLayout.setVisibility(View.VISIBLE);
        }
        sportsGuideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, SportsPlayerActivity.class).putExtra("weburl", rc.getSport_guide()));
            }
        });
        // The last constructor argument makes the popup focusable, so input goes to the menu while
        // it is open.
        popupWindow = new PopupWindow(popView, (int) activity.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final ConnectionInfoModel connectionModel = connectionInfo;
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (connectionModel != null) {
                    Intent intent = new Intent(activity, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", connectionModel);
                    activity.startActivity(intent);
                }
            }
        });
        // The sort dialog reports back through sortListener, which onClick wires to sortChannels.
        // A null listener makes this item only close the menu.
        sortingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (sortListener != null) {
                    DialogUtils.showSortDialog(activity, sortListener, sortKey);
                }
            }
        });
        if (MyApplication.getInstance().getPrefManager().isSettingsHidden()) {
            settingsLayout.setVisibility(View.GONE);
        } else {
            settingsLayout.setVisibility(View.VISIBLE);
        }
        // Opens settings directly when canOpenSettings allows it. Otherwise, when a PIN is
        // required, settings open only after the PIN dialog reports onDisable. In every other case
        // a no-permission toast is shown.
        settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (UtilMethods.canOpenSettings(rc)) {
                    Intent intent = new Intent(activity, SettingListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionModel);
                    activity.startActivity(intent);
                } else if (UtilMethods.isPinRequired(rc)) {
                    DialogUtils.showPinDialog(activity, new DialogCallbacks.OnDialogToggleListener() {
                        @Override
                        public void onEnable(Dialog dialog) {
                        }

                        @Override
                        public void onDisable(Dialog dialog) {
                            Intent intent = new Intent(activity, SettingListActivity.class);
                            intent.putExtra("connectionInfoModel", connectionModel);
                            activity.startActivity(intent);
                        }
                    });
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Shown as a drop-down directly under the anchor with no offset. A null anchor leaves the
        // popup created but not shown.
        if (popupWindow != null && view != null) {
            popupWindow.showAsDropDown(view, 0, 0);
        }
    }

    /**
     * The button is visible only when the aspect preference is on. Each tap calls resetAspectRatio
     * when the activity reports the aspect as fixed, and toggleAspectRatio otherwise.
     */
    public final void setupAspectButton() {
        aspectButton.setVisibility(MyApplication.getInstance().getPrefManager().isAspectEnabled() ? View.VISIBLE : View.GONE);
        aspectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.isAspectFixed()) {
                    activity.resetAspectRatio();
                } else {
                    activity.toggleAspectRatio();
                }
            }
        });
    }


    /**
     * Shows the group name and starts loading its channels. A null name does nothing, so the
     * previous label and grid stay in place.
     */
    public final void selectGroup(String groupName) {
        UtilMethods.debugLog("key123_currentlyPlayingModel", String.valueOf(groupName));
        if (groupName != null) {
            categoryNameView.setText(groupName);
            loadChannels(groupName);
        }
    }


    /**
     * Loads the group's channels in a BackgroundTask. onStart2 shows the spinner and hides the
     * no-channel label. process fills channelList away from the UI. onResult sorts the list, makes
     * the first channel current if none is, and rebuilds the grid.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadChannels(final String groupName) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onStart2() {
                super.onStart2();
                channelProgressBar.setVisibility(View.VISIBLE);
                noChannelView.setVisibility(View.GONE);
            }

            @Override
            public Void process(Void... voids) {
                if (connectionInfo != null) {
                    // A cached group is used as is: its list object becomes channelList, and all
                    // database queries and both preference flags are skipped.
                    if (activity.channelCache != null && activity.channelCache.containsKey(groupName)) {
                        Log.e(TAG, "doInBackground: from map");
                        channelList = activity.channelCache.get(groupName);

                    } else {
                        Log.e(TAG, "doInBackground: from db.........0:" + MyApplication.getInstance().getPrefManager().isRefreshRequired());
                        // With no cache hit, the query depends on three switches: refreshRequired,
                        // cacheDisabled and whether the device is online. That gives eight paths.
                        // Each one fills a new channelList for this group, so neither a cached
                        // group's list nor the list the adapter still shows is changed here.
                        channelList = new ArrayList<>();
                        // In each pair below, the online branch uses the query whose name contains
                        // WithEpg and the offline branch the one without it. Every query is
                        // filtered by the connection uid and groupName.
                        if (!MyApplication.getInstance().getPrefManager().isRefreshRequired()) {
                            Log.e(TAG, "doInBackground: from db...........1:" + MyApplication.getInstance().getPrefManager().isCacheDisabled());
                            // When cacheDisabled is on, the variants that take a third boolean
                            // argument run, with false passed. When it is off, the two-argument
                            // queries run.
                            if (!MyApplication.getInstance().getPrefManager().isCacheDisabled()) {
                                Log.e(TAG, "doInBackground: from db...........2:" + groupName);
                                if (UtilMethods.isOnline()) {
                                    if (channelList == null) {
                                        channelList = new ArrayList<>();
                                    }
                                    if (!channelList.isEmpty()) {
                                        channelList.clear();
                                    }
                                    channelList.addAll(PlaylistRepository.initInstance(activity).getUnarchivedLiveWithEpgByGroup(connectionInfo.getUid(), groupName));
                                } else {
                                    if (channelList == null) {
                                        channelList = new ArrayList<>();
                                    }
                                    if (!channelList.isEmpty()) {
                                        channelList.clear();
                                    }
                                    channelList.addAll(PlaylistRepository.initInstance(activity).getLiveChannelsByGroup(connectionInfo.getUid(), groupName));
                                }
                                Log.e(TAG, "doInBackground: channelList :" + channelList.size());
                            } else {
                                Log.e(TAG, "doInBackground: from db...........3:" + groupName);

                                if (UtilMethods.isOnline()) {
                                    if (channelList == null) {
                                        channelList = new ArrayList<>();
                                    }
                                    if (!channelList.isEmpty()) {
                                        channelList.clear();
                                    }
                                    channelList.addAll(PlaylistRepository.initInstance(activity).getLiveWithEpgByGroupParent(connectionInfo.getUid(), groupName, false));
                                } else {
                                    if (channelList == null) {
                                        channelList = new ArrayList<>();
                                    }
                                    if (!channelList.isEmpty()) {
                                        channelList.clear();
                                    }
                                    channelList.addAll(PlaylistRepository.initInstance(activity).getLiveChannelsByParent(connectionInfo.getUid(), groupName, false));
                                }
                            }
                        } else {
                            Log.e(TAG, "doInBackground: from db...........4:" + MyApplication.getInstance().getPrefManager().isCacheDisabled());
                            if (!MyApplication.getInstance().getPrefManager().isCacheDisabled()) {
                                Log.e(TAG, "doInBackground: from db...........5:" + groupName);
                                if (UtilMethods.isOnline()) {
                                    if (channelList == null) {
                                        channelList = new ArrayList<>();
                                    }
                                    if (!channelList.isEmpty()) {
                                        channelList.clear();
                                    }
                                    channelList.addAll(PlaylistRepository.initInstance(activity).getLiveWithEpgByUnarchivedGroup(connectionInfo.getUid(), groupName));
                                } else {
                                    if (channelList == null) {
                                        channelList = new ArrayList<>();
                                    }
                                    if (!channelList.isEmpty()) {
                                        channelList.clear();
                                    }
                                    channelList.addAll(PlaylistRepository.initInstance(activity).getUnarchivedLiveChannelsByGroup(connectionInfo.getUid(), groupName));
                                }
                            } else {
                                Log.e(TAG, "doInBackground: from db...........6:" + groupName);

                                if (UtilMethods.isOnline()) {
                                    if (channelList == null) {
                                        channelList = new ArrayList<>();
                                    }
                                    if (!channelList.isEmpty()) {
                                        channelList.clear();
                                    }
                                    channelList.addAll(PlaylistRepository.initInstance(activity).getLiveWithEpgByParent(connectionInfo.getUid(), groupName, false));
                                } else {
                                    if (channelList == null) {
                                        channelList = new ArrayList<>();
                                    }
                                    if (!channelList.isEmpty()) {
                                        channelList.clear();
                                    }
                                    channelList.addAll(PlaylistRepository.initInstance(activity).getLiveChannelsByGroupParent(connectionInfo.getUid(), groupName, false));
                                }
                            }
                        }
                    }
                }
                return null;
            }

            // sortChannels re-applies the saved sort type, and saves it again, before the list is
            // shown.
            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                channelProgressBar.setVisibility(View.GONE);
                sortChannels(MyApplication.getInstance().getPrefManager().getSortType());

                if (channelList != null && !channelList.isEmpty()) {

                    // The first loaded channel becomes current only when the activity has none
                    // yet. On a TV with auto-play on, the player view is only unhidden. Elsewhere
                    // the channel plays at once, except a parental-controlled channel in
                    // FAVOURITES, which plays only after the dialog reports onDisable; onEnable
                    // records parentalPending instead of playing. selectedGroupName must be
                    // non-null for that comparison.
                    if (activity.currentChannel == null) {
                        Log.e(TAG, "onPostExecute: play auto first default");
                        activity.currentChannel = channelList.get(0);

                        if (CommonMethods.isTvDevice(MyApplication.getContext()) && MyApplication.getInstance().getPrefManager().isAutoPlayEnabled()) {
                            activity.hideShowPlayerForAds(false);

                        } else {
                            boolean parentalControl = (LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : (LiveChannelModel) activity.currentChannel).isParental_control();
                            if (parentalControl && activity.selectedGroupName.equalsIgnoreCase("FAVOURITES")) {
                                DialogUtils.showParentalDialog(activity, new DialogCallbacks.OnDialogToggleListener() {
                                    @Override
                                    public void onEnable(Dialog dialog) {
                                        parentalPending = true;
                                    }

                                    @Override
                                    public void onDisable(Dialog dialog) {
                                        parentalPending = false;
                                        activity.playChannel(LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : (LiveChannelModel) activity.currentChannel);
                                    }
                                });
                            } else {
                                activity.playChannel(LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : (LiveChannelModel) activity.currentChannel);
                            }

                        }

                    }
                }
                // Runs for an empty list too, so the no-channel state is shown.
                updateChannelList(channelList);
            }
        }.execute();
    }

    /**
     * Sorts channelList in place and persists the type, but only when the list has elements; a
     * null or empty list leaves the saved type unchanged. The comparator takes the element kind
     * from o1 and casts o2 to the same kind, so the list must hold a single kind. Names compare
     * ignoring case: ABC sorts before bbc for A-Z and after it for Z-A. Numbers subtract: 5 sorts
     * before 12 because 5 - 12 = -7. Any exception is swallowed, and the adapter is still
     * notified.
     */
    private void sortChannels(final int sortType) {
        if (channelList != null && channelList.size() > 0) {
            saveSortType(sortType);
            try {
                Collections.sort(channelList, new Comparator<BaseModel>() {
                    @Override
                    public int compare(BaseModel o1, BaseModel o2) {
                        // 1: by number, 3: by name A-Z, 4: by name Z-A, anything else keeps the order
                        switch (sortType) {
                            case DialogUtils.SORT_A_Z:
                                if (LiveTVActivity.isEpgChannel(o1)) {
                                    return ((LiveChannelWithEpgModel) o1).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) o2).getLiveTVModel().getName());
                                } else {
                                    return ((LiveChannelModel) o1).getName().compareToIgnoreCase(((LiveChannelModel) o2).getName());
                                }

                            case DialogUtils.SORT_Z_A:
                                if (LiveTVActivity.isEpgChannel(o1)) {
                                    return ((LiveChannelWithEpgModel) o2).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) o1).getLiveTVModel().getName());
                                } else {
                                    return ((LiveChannelModel) o2).getName().compareToIgnoreCase(((LiveChannelModel) o1).getName());
                                }

                            case DialogUtils.SORT_NUMBER:
                                if (LiveTVActivity.isEpgChannel(o1)) {
                                    return (int) (((LiveChannelWithEpgModel) o1).getLiveTVModel().getNum() - ((LiveChannelWithEpgModel) o2).getLiveTVModel().getNum());
                                } else {
                                    return (int) (((LiveChannelModel) o1).getNum() - ((LiveChannelModel) o2).getNum());
                                }
                            default:
                                return 0;
                        }
                    }
                });
            } catch (Exception ignore) {
            }

            if (channelAdapter != null) {
                channelAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Persisted so that the next loadChannels call applies the same order.
     */
    private void saveSortType(int sort_type) {
        MyApplication.getInstance().getPrefManager().setSortType(sort_type);
    }

    /**
     * Rebuilds the grid on the UI thread from postList, which is either the full channelList or a
     * filtered copy. Focus callbacks read postList, while the player-choice paths look positions
     * up in the field channelList.
     */
    private void updateChannelList(final List<BaseModel> postList) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty list gets a full adapter with item callbacks. A null or empty list
                // gets an adapter with no listener, plus the no-channel and no-programme messages,
                // a stopped programme spinner and hidden details.
                if (postList != null && !postList.isEmpty()) {
                    channelAdapter = new ClassicLiveChannelAdapter(postList, false, connectionInfo, RequestNames.LIVE_CLASSIC_CHANNEL, CommonMethods.getPlayerPackage(activity), new ClassicLiveChannelAdapter.OnItemListener() {


                        // Positions beyond postList are ignored. Focus shows the channel's info
                        // and sets focusState to 0 for onKeyDown.
                        @Override
                        public void onFocusChange(View view, boolean hasFocus, int position) {

                            if (hasFocus && postList.size() > position) {
                                showChannelInfo(postList.get(position));
                                focusState = 0;
                            }
                        }

                        // Unwraps a programme wrapper to its LiveChannelModel and routes it to
                        // handleChannelClick with the inbuilt player id and isExternal false.
                        // Other model types are ignored.
                        @Override
                        public void onItemClick(List<BaseModel> models, BaseModel model, int position) {
                            if (model instanceof LiveChannelModel || LiveTVActivity.isEpgChannel(model)) {
                                LiveChannelModel channel = LiveTVActivity.isEpgChannel(model) ? ((LiveChannelWithEpgModel) model).getLiveTVModel() : (LiveChannelModel) model;
                                handleChannelClick(models, channel, position, RequestNames.PLAYER_DEFAULT, false);
                            }
                        }

                        @Override
                        public void onItemLongClick(View view, BaseModel model) {

                        }

                        // Only a plain LiveChannelModel opens the player chooser; a programme
                        // wrapper does nothing here. Each fixed choice maps to a player id for
                        // handleChannelClick, with the position looked up in the field channelList
                        // rather than postList.
                        @Override
                        public void onPlay(final View view, final BaseModel model) {
                            if (model instanceof LiveChannelModel) {
                                final LiveChannelModel channel = (LiveChannelModel) model;
                                int currentPlayerPackage = 0;

                                DialogUtils.showCardListDialog(activity,
                                        currentPlayerPackage,
                                        false,
                                        new AsyncOperationListener<String>() {
                                            @Override
                                            public void onSuccess(int action, String result) {

                                                if (result.equalsIgnoreCase(activity.getString(R.string.play_with_mxmaisplayer))) {

                                                    handleChannelClick(channelList, channel, channelList.indexOf(channel), RequestNames.PLAYER_MAIS, false);

                                                } else if (result.equalsIgnoreCase(activity.getString(R.string.play_with_vlcplayer))) {

                                                    handleChannelClick(channelList, channel, channelList.indexOf(channel), RequestNames.PLAYER_ALT2, false);

                                                } else if (result.equalsIgnoreCase(activity.getString(R.string.play_with_mx_pro_player))) {

                                                    handleChannelClick(channelList, channel, channelList.indexOf(channel), RequestNames.PLAYER_MX_PRO, false);

                                                } else if (result.equalsIgnoreCase(activity.getString(R.string.play_with_inbuilt_player))) {

                                                    handleChannelClick(channelList, channel, channelList.indexOf(channel), RequestNames.PLAYER_DEFAULT, false);

                                                } else if (result.equalsIgnoreCase(activity.getString(R.string.advanced))) {
                                                    handleChannelClick(channelList, channel, channelList.indexOf(channel), "advance", false);

                                                } else if (result.equalsIgnoreCase(activity.getString(R.string.str_play_with))) {


                                                    // The str_play_with choice opens a second list of
                                                    // players. Its result is either the literal Play on
                                                    // Cast or a value that is passed straight to
                                                    // handleChannelClick as the player package.
                                                    List<CastListModel> castListModels = CommonMethods.getPlayerList(activity);

                                                    CardListDialog dialog2 = new CardListDialog(activity, "select player", true, castListModels, new ArrayList<>(), new AsyncOperationListener<String>() {

                                                        @Override
                                                        public void onSuccess(int action, String result) {


                                                            // Casting is refused while a cast is already
                                                            // playing. Otherwise the URL is built the same way
                                                            // as in playStream and handed to playOnCast.
                                                            if (result.equals("Play on Cast")) {
                                                                String url = (channel.getStream_id().contains("http")) ? channel.getStream_id() : CommonMethods.buildStreamUrl(activity, connectionInfo, "live", channel.getStream_id(), "ts", channel.getLinkTS(), channel.getLinkM3u8());
                                                                if (isCastPlaying) {
                                                                    Toast.makeText(activity, "Stream already playing on Cast, Stop cast to View Fullscreen Stream.", Toast.LENGTH_SHORT).show();
                                                                    return;
                                                                }
                                                                playOnCast(url);
                                                            } else {
                                                                handleChannelClick(channelList, channel, channelList.indexOf(channel), result, false);

                                                            }


                                                        }

                                                        @Override
                                                        public void onFailure(int action, String response) {

                                                        }

                                                        @Override
                                                        public void onStart(int action) {

                                                        }
                                                    });
                                                    // Clearing the window background leaves only the
                                                    // dialog's own layout drawn.
                                                    dialog2.getWindow().setBackgroundDrawable(null);
                                                    dialog2.show();

                                                }
                                            }

                                            @Override
                                            public void onFailure(int action, String response) {

                                            }

                                            @Override
                                            public void onStart(int action) {

                                            }
                                        });
                            }
                        }

                        // After the favourite change, the helper returns a fresh channel cache.
                        // That cache replaces the activity's, and the current group is reloaded
                        // from it, since loadChannels checks the cache first.
                        @Override
                        public void onFavClick(View view, BaseModel model) {
                            CommonMethods.addRemoveFav(activity, model, activity.fragmentType, new RefreshListener() {
                                @Override
                                public void onRefreshListener(String videoType, boolean isAll, LinkedHashMap<String, List<BaseModel>> channelCache) {
                                    activity.channelCache = channelCache;
                                    refreshCurrentGroup();
                                }
                            });
                        }

                        // Chooses the initial highlight for the player dialog by testing players
                        // in order from 8 down to 1, keeping 9 when none match; for example, when
                        // only isVlcPlayerInstalled is true the value is 6. Every named player
                        // choice opens the recording dialog for this stream; only str_play_with
                        // goes on to playback.
                        @Override
                        public void onRecordClick(View view, final BaseModel model) {

                            if (model instanceof LiveChannelModel) {
                                LiveChannelModel stream = (LiveChannelModel) model;

                                int currentPlayerPackage = 9;
                                if (activity.isMediaProPlayerInstalled(activity)) {
                                    currentPlayerPackage = 8;
                                } else if (activity.isMediaPlayerInstalled(activity)) {
                                    currentPlayerPackage = 7;
                                } else if (activity.isVlcPlayerInstalled(activity)) {
                                    currentPlayerPackage = 6;
                                } else if (activity.isMxPlayerInstalled(activity)) {
                                    currentPlayerPackage = 5;
                                } else if (activity.isMXPlayerProSelected(activity)) {
                                    currentPlayerPackage = 4;
                                } else if (activity.isMXPlayerFreeSelected(activity)) {
                                    currentPlayerPackage = 3;
                                } else if (activity.isMediaPlayerCoreInstalled(activity)) {
                                    currentPlayerPackage = 2;
                                } else if (activity.isPlayerSelected(activity)) {
                                    currentPlayerPackage = 1;
                                }

                                DialogUtils.showCardListDialog(activity,
                                        currentPlayerPackage,
                                        false,
                                        new AsyncOperationListener<String>() {
                                            @Override
                                            public void onSuccess(int action, String result) {

                                                if (result.equalsIgnoreCase(activity.getString(R.string.play_with_mxmaisplayer))) {

                                                    CommonMethods.showRecordingDialog(activity, connectionInfo, stream);

                                                } else if (result.equalsIgnoreCase(activity.getString(R.string.play_with_vlcplayer))) {

                                                    CommonMethods.showRecordingDialog(activity, connectionInfo, stream);

                                                } else if (result.equalsIgnoreCase(activity.getString(R.string.play_with_mx_pro_player))) {

                                                    CommonMethods.showRecordingDialog(activity, connectionInfo, stream);

                                                } else if (result.equalsIgnoreCase(activity.getString(R.string.play_with_inbuilt_player))) {

                                                    CommonMethods.showRecordingDialog(activity, connectionInfo, stream);

                                                } else if (result.equalsIgnoreCase(activity.getString(R.string.advanced))) {

                                                    CommonMethods.showRecordingDialog(activity, connectionInfo, stream);

                                                } else if (result.equalsIgnoreCase(activity.getString(R.string.str_play_with))) {


                                                    List<CastListModel> castListModels = CommonMethods.getPlayerList(activity);

                                                    // Here a non-cast choice opens the stream directly
                                                    // with openWithPlayer under that package. It does
                                                    // not go through handleChannelClick, so neither
                                                    // recent-channel saving nor the current-channel
                                                    // checks run.
                                                    CardListDialog dialog2 = new CardListDialog(activity, "select player", true, castListModels, new ArrayList<>(), new AsyncOperationListener<String>() {
                                                        @Override
                                                        public void onSuccess(int o, String s) {

                                                            if (s.equals("Play on Cast")) {


                                                                String url = (stream.getStream_id().contains("http")) ? stream.getStream_id() : CommonMethods.buildStreamUrl(activity, connectionInfo, "live", stream.getStream_id(), "ts", stream.getLinkTS(), stream.getLinkM3u8());
                                                                if (isCastPlaying) {
                                                                    Toast.makeText(activity, "Stream already playing on Cast, Stop cast to View Fullscreen Stream.", Toast.LENGTH_SHORT).show();
                                                                    return;
                                                                }
                                                                playOnCast(url);
                                                            } else {


                                                                String url = (stream.getStream_id().contains("http")) ? stream.getStream_id() : CommonMethods.buildStreamUrl(activity, connectionInfo, "live", stream.getStream_id(), "ts", stream.getLinkTS(), stream.getLinkM3u8());
                                                                if (url != null) {
                                                                    CommonMethods.openWithPlayer(activity, s, url);
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(int o, String s) {

                                                        }

                                                        @Override
                                                        public void onStart(int o) {

                                                        }
                                                    });
                                                    dialog2.getWindow().setBackgroundDrawable(null);
                                                    dialog2.show();

                                                }

                                            }

                                            @Override
                                            public void onFailure(int action, String response) {

                                            }

                                            @Override
                                            public void onStart(int action) {

                                            }
                                        });
                            }
                        }

                        @Override
                        public void onDownloadClick(View view, BaseModel model) {

                        }

                        // Only a plain LiveChannelModel gets the options dialog, which offers
                        // favourite removal, recording and a programme-data refresh. The flag
                        // passed last is the negation of the channel's parental control.
                        @Override
                        public void onOptionClick(View view, BaseModel model) {
                            if (model instanceof LiveChannelModel) {
                                LiveChannelModel channel = (LiveChannelModel) model;
                                DialogUtils.showOptionListDialog(activity, new OptionMenuListener() {
                                    @Override
                                    public void onFavClick(Dialog dialog) {
                                        activity.removeFromFavourites(channel);
                                    }

                                    @Override
                                    public void onRecordClick(Dialog dialog) {
                                        // A saved sel_player value other than 0 takes precedence
                                        // and must parse as an integer. Otherwise players are
                                        // tested in the opposite order to onRecordClick, from 1 up
                                        // to 8, with 0 when none match.
                                        int currentPlayerPackage = 0;
                                        if (UtilMethods.isValueExist("sel_player", activity) && !UtilMethods.getValue("sel_player", activity).equals("0")) {
                                            currentPlayerPackage = Integer.parseInt(UtilMethods.getValue("sel_player", activity));
                                        } else if (activity.isPlayerSelected(activity)) {
                                            currentPlayerPackage = 1;
                                        } else if (activity.isMediaPlayerCoreInstalled(activity)) {
                                            currentPlayerPackage = 2;
                                        } else if (activity.isMXPlayerFreeSelected(activity)) {
                                            currentPlayerPackage = 3;
                                        } else if (activity.isMXPlayerProSelected(activity)) {
                                            currentPlayerPackage = 4;
                                        } else if (activity.isMxPlayerInstalled(activity)) {
                                            currentPlayerPackage = 5;
                                        } else if (activity.isVlcPlayerInstalled(activity)) {
                                            currentPlayerPackage = 6;
                                        } else if (activity.isMediaPlayerInstalled(activity)) {
                                            currentPlayerPackage = 7;
                                        } else if (activity.isMediaProPlayerInstalled(activity)) {
                                            currentPlayerPackage = 8;
                                        }

                                        DialogUtils.showCardListDialog(activity,
                                                currentPlayerPackage,
                                                false,
                                                new AsyncOperationListener<String>() {
                                                    @Override
                                                    public void onSuccess(int action, String result) {

                                                        if (result.equalsIgnoreCase(activity.getString(R.string.play_with_mxmaisplayer))) {

                                                            CommonMethods.showRecordingDialog(activity, connectionInfo, channel);

                                                        } else if (result.equalsIgnoreCase(activity.getString(R.string.play_with_vlcplayer))) {

                                                            CommonMethods.showRecordingDialog(activity, connectionInfo, channel);

                                                        } else if (result.equalsIgnoreCase(activity.getString(R.string.play_with_mx_pro_player))) {

                                                            CommonMethods.showRecordingDialog(activity, connectionInfo, channel);

                                                        } else if (result.equalsIgnoreCase(activity.getString(R.string.play_with_inbuilt_player))) {

                                                            CommonMethods.showRecordingDialog(activity, connectionInfo, channel);

                                                        } else if (result.equalsIgnoreCase(activity.getString(R.string.advanced))) {

                                                            CommonMethods.showRecordingDialog(activity, connectionInfo, channel);

                                                        } else if (result.equalsIgnoreCase(activity.getString(R.string.str_play_with))) {


                                                            List<CastListModel> castListModels = CommonMethods.getPlayerList(activity);

                                                            CardListDialog dialog2 = new CardListDialog(activity, "select player", true, castListModels, new ArrayList<>(), new AsyncOperationListener<String>() {
                                                                @Override
                                                                public void onSuccess(int action, String result) {


                                                                    if (result.equals("Play on Cast")) {


                                                                        String url = (channel.getStream_id().contains("http")) ? channel.getStream_id() : CommonMethods.buildStreamUrl(activity, connectionInfo, "live", channel.getStream_id(), "ts", channel.getLinkTS(), channel.getLinkM3u8());
                                                                        if (isCastPlaying) {
                                                                            Toast.makeText(activity, "Stream already playing on Cast, Stop cast to View Fullscreen Stream.", Toast.LENGTH_SHORT).show();
                                                                            return;
                                                                        }
                                                                        playOnCast(url);
                                                                    } else {


                                                                        String url = (channel.getStream_id().contains("http")) ? channel.getStream_id() : CommonMethods.buildStreamUrl(activity, connectionInfo, "live", channel.getStream_id(), "ts", channel.getLinkTS(), channel.getLinkM3u8());
                                                                        if (url != null) {
                                                                            CommonMethods.openWithPlayer(activity, result, url);
                                                                        }
                                                                    }

                                                                }

                                                                @Override
                                                                public void onFailure(int action, String response) {

                                                                }

                                                                @Override
                                                                public void onStart(int action) {

                                                                }
                                                            });
                                                            dialog2.getWindow().setBackgroundDrawable(null);
                                                            dialog2.show();

                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(int action, String response) {

                                                    }

                                                    @Override
                                                    public void onStart(int action) {

                                                    }
                                                });
                                    }

                                    // Restarts FetchDataActivity to fetch programme data for this
                                    // channel only when the device is online and the activity's
                                    // structure is 2; otherwise the click does nothing.
                                    @Override
                                    public void onEpgClick(Dialog dialog) {
                                        if (UtilMethods.isOnline() && activity.structure == 2) {
                                            Intent intent = new Intent(activity, FetchDataActivity.class);
                                            intent.putExtra("connectionInfoModel", connectionInfo);
                                            intent.putExtra("fromMain", true);
                                            intent.putExtra("is_epg", true);
                                            intent.putExtra("epg_channel", channel);
                                            intent.putExtra("isFromLiveTv", true);
                                            activity.startActivity(intent);
                                        }
                                    }
                                }, !channel.isParental_control());
                            }
                        }

                    });
                    // The grid becomes focusable, and once the current UI work has finished the
                    // posted runnable selects the first row.
                    channelGrid.setAdapter(channelAdapter);
                    channelGrid.setFocusable(true);
                    channelGrid.setFocusableInTouchMode(true);
                    channelGrid.post(new Runnable() {
                        @Override
                        public void run() {
                            channelGrid.setSelectedPosition(0);
                        }
                    });
                } else {
                    channelAdapter = new ClassicLiveChannelAdapter(postList, false, connectionInfo, RequestNames.PLAYLIST_RECYCLER_RELOAD_DATA, CommonMethods.getPlayerPackage(activity), null);
                    channelGrid.setAdapter(channelAdapter);
                    noChannelView.setVisibility(View.VISIBLE);
                    noEpgView.setVisibility(View.VISIBLE);
                    epgProgressBar.setVisibility(View.GONE);
                    epgDetailsLayout.setVisibility(View.INVISIBLE);
                    noChannelView.setText(activity.getString(R.string.no_channel_available));
                }
            }
        });
    }


    /**
     * Shows the channel name at once and schedules the programme lookup 500 ms later on handler,
     * cancelling any lookup still pending. Example: focus passing over three channels 200 ms apart
     * queries only the last one, 500 ms after it gained focus. A null model leaves the name
     * unchanged, and the delayed lookup then does nothing.
     */
    @SuppressLint("StaticFieldLeak")
    private void showChannelInfo(BaseModel model) {
        LiveChannelModel channel = null;
        if (model != null) {
            channel = LiveTVActivity.isEpgChannel(model) ? ((LiveChannelWithEpgModel) model).getLiveTVModel() : (LiveChannelModel) model;
            channelNameView.setText(channel.getName());
            // Selected state is what starts a marquee TextView scrolling, if the layout sets
            // marquee ellipsizing.
            channelNameView.setSelected(true);
        }
        lastSelectedModel = model;
        epgDetailsLayout.setVisibility(View.INVISIBLE);
        noEpgView.setVisibility(View.INVISIBLE);
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 500);
    }


    /**
     * Case-insensitive substring match on channel names. The kind of the first element decides
     * which branch runs, and elements of the other kind are skipped. Example: the query nEws keeps
     * "BBC News" and drops "Sky Sports"; an empty query keeps every channel with a non-null name.
     * Results go to updateChannelList as a new list, and focus returns to the search field after
     * the rebuild.
     */
    private void filterChannels(String s) {
        if (channelList != null && !channelList.isEmpty()) {
            if (LiveTVActivity.isEpgChannel(channelList.get(0))) {
                List<BaseModel> baseModels = new ArrayList<>();
                for (int i = 0; i < channelList.size(); i++) {
                    if (channelList.get(i) instanceof LiveChannelWithEpgModel) {
                        LiveChannelWithEpgModel channel = (LiveChannelWithEpgModel) channelList.get(i);
                        String stream_id = channel.getLiveTVModel().getName();
                        if (stream_id != null && stream_id.toLowerCase().contains(s.toLowerCase())) {
                            baseModels.add(channel);
                        }
                    }
                }
                updateChannelList(new ArrayList<>(baseModels));
                if (searchHeaderLayout.getVisibility() == View.VISIBLE) {
                    searchView.requestFocus();
                }
            } else {
                List<BaseModel> baseModels = new ArrayList<>();
                for (int i = 0; i < channelList.size(); i++) {
                    if (channelList.get(i) instanceof LiveChannelModel) {
                        LiveChannelModel channel = (LiveChannelModel) channelList.get(i);
                        String stream_id = channel.getName();
                        if (stream_id != null && stream_id.toLowerCase().contains(s.toLowerCase())) {
                            baseModels.add(channel);
                        }
                    }
                }
                updateChannelList(new ArrayList<>(baseModels));
                if (searchHeaderLayout.getVisibility() == View.VISIBLE) {
                    searchView.requestFocus();
                }
            }
        }
    }


    /**
     * Stores the channel's connection id and stream id as the default live channel on a background
     * thread; the result is not used.
     */
    @SuppressLint("StaticFieldLeak")
    private void saveRecentChannel(final LiveChannelModel channel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
            }

            @Override
            public Void process(Void... voids) {
                PlaylistRepository.initInstance(activity).setDefaultLiveChannel(channel.getConnection_id(), channel.getStream_id());
                return null;
            }
        }.execute();
    }

    /**
     * First, when the remote config has recent_play on and default_play off, the channel is saved
     * as recent. If the channel is already current, a plugin opens it when one is set; otherwise
     * inbuilt players go through the parental checks, and other players receive the stream URL. A
     * different channel with the default player becomes current and plays; any other player id
     * receives the URL.
     */
    private void onChannelClick(final List<BaseModel> channelList, LiveChannelModel channel, int position, String playerPackage) {
        Log.e(TAG, "onChannelClick: package_name:" + playerPackage);
        Log.e(TAG, "onChannelClick: remoteConfigModel:" + remoteConfig);


        if (channel != null) {
            Log.e(TAG, "onChannelClick: package_name 1");
            if (remoteConfig != null) {
                Log.e(TAG, "onChannelClick: package_name 2");
                Log.e(TAG, "onChannelClick: rm is not null");
                System.out.print("onChannelClick: remoteConfigModel" + remoteConfig);
                if (remoteConfig.isRecent_play() && !remoteConfig.isDefault_play()) {
                    Log.e(TAG, "onChannelClick: set  recent");
                    saveRecentChannel(channel);
                } else {
                    Log.e(TAG, "onChannelClick: set not recent");
                }

            } else {
                Log.e(TAG, "onChannelClick: rm is  null");
            }

            // A re-click is detected by an equal stream_id against the current channel, unwrapped
            // first when it is a programme wrapper.
            if (activity.currentChannel != null && channel.getStream_id().equals((LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : (LiveChannelModel) activity.currentChannel).getStream_id())) {

                Log.e(TAG, "onChannelClick: package_name 3");
                String selPlayer = MyApplication.getInstance().getPrefManager().getPlayerPackage();

                // A non-null pluginHandle sends every re-click to openChannel, bypassing the
                // player and parental choices.
                if (AppConstants.pluginHandle != null) {
                    Log.e(TAG, "onChannelClick: package_name 4");

                    CommonMethods.openChannel(activity, connectionInfo, channel);
                } else {

                    // Inbuilt handling covers two cases: the saved player is PLAYER_DEFAULT and
                    // the request is also default, or the saved player is ALT1 or ALT2, whatever
                    // was requested.
                    if (((selPlayer.equals(RequestNames.PLAYER_DEFAULT) && playerPackage.equals(RequestNames.PLAYER_DEFAULT)
                    ) || selPlayer.equals(RequestNames.PLAYER_ALT1))
                            || selPlayer.equals(RequestNames.PLAYER_ALT2)
                    ) {
                        Log.e(TAG, "onChannelClick: package_name 5");
                        boolean parentalControl = channel.isParental_control();
                        // Both checks act only in FAVOURITES. There, a parental-controlled channel
                        // always needs the dialog, because the second block catches what the first
                        // block (which also needs parentalPending) lets through. Outside
                        // FAVOURITES no dialog appears and playback continues.
                        if (parentalPending && parentalControl) {

                            if (activity.selectedGroupName != null && activity.selectedGroupName.equalsIgnoreCase("FAVOURITES")) {
                                DialogUtils.showParentalDialog(activity, new DialogCallbacks.OnDialogToggleListener() {
                                    @Override
                                    public void onEnable(Dialog dialog) {
                                        parentalPending = true;
                                    }

                                    @Override
                                    public void onDisable(Dialog dialog) {
                                        parentalPending = false;
                                        activity.playChannel(channel);
                                        activity.showFragment(1);
                                    }
                                });
                                return;
                            }
                        }
                        if (parentalControl) {
                            if (activity.selectedGroupName != null && activity.selectedGroupName.equalsIgnoreCase("FAVOURITES")) {
                                DialogUtils.showParentalDialog(activity, new DialogCallbacks.OnDialogToggleListener() {
                                    @Override
                                    public void onEnable(Dialog dialog) {
                                        parentalPending = true;
                                    }

                                    @Override
                                    public void onDisable(Dialog dialog) {
                                        parentalPending = false;
                                        activity.playChannel(channel);
                                        activity.showFragment(1);
                                    }
                                });
                                return;
                            }
                        }

                        Log.e(TAG, "onChannelClick: package_name 5.1");
                        // When the player is already active, the channel plays in place; otherwise
                        // showFragment(1) is called.
                        if (activity.isPlayerActive()) {
                            activity.playChannel(channel);
                        } else {
                            activity.showFragment(1);
                        }

                    } else {
                        // Any other saved player receives the stream URL through playStream, under
                        // the saved package.
                        Log.e(TAG, "onChannelClick: package_name 6");
                        playStream(channel, selPlayer);
                    }

                }

            } else {
                Log.e(TAG, "onChannelClick: package_name 7");
                if (playerPackage.equals(RequestNames.PLAYER_DEFAULT)) {
                    Log.e(TAG, "onChannelClick: package_name 8");
                    // position must index channelList. The element there, which may be a programme
                    // wrapper, becomes current, while channel is the unwrapped model that was
                    // clicked.
                    activity.currentChannel = channelList.get(position);
                    // Outside FAVOURITES, the selected group follows the channel's own category
                    // and the channel plays at once. In FAVOURITES, a parental channel shows the
                    // dialog only when parentalPending is set. A null group name also lands in the
                    // later branches.
                    if (activity.selectedGroupName != null && !activity.selectedGroupName.equalsIgnoreCase("FAVOURITES")) {
                        Log.e(TAG, "onChannelClick: package_name 9");
                        activity.selectedGroupName = channel.getCategory_name();
                        activity.playChannel(LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : (LiveChannelModel) activity.currentChannel);
                    } else if (parentalPending && channel.isParental_control()) {
                        DialogUtils.showParentalDialog(activity, new DialogCallbacks.OnDialogToggleListener() {
                            @Override
                            public void onEnable(Dialog dialog) {
                                parentalPending = true;
                            }

                            @Override
                            public void onDisable(Dialog dialog) {
                                parentalPending = false;
                                activity.playChannel(LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : (LiveChannelModel) activity.currentChannel);
                            }
                        });
                    } else {
                        activity.playChannel(LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : (LiveChannelModel) activity.currentChannel);
                    }
                } else {
                    Log.e(TAG, "onChannelClick: package_name 10");
                    playStream(channel, playerPackage);
                }
            }
        }
    }

    /**
     * Serves the grid adapter and the player chooser. Compared with onChannelClick it runs no
     * parental checks, lets isExternal force the requested player on a re-click, and refuses to
     * show the player fragment while casting.
     */
    public final void handleChannelClick(List<BaseModel> channelList, LiveChannelModel channel, int position, String playerPackage, boolean isExternal) {
        Log.e(TAG, "onChannelClick: package_name:" + playerPackage);
        Log.e(TAG, "onChannelClick: remoteConfigModel:" + remoteConfig);

        if (channel != null) {
            Log.e(TAG, "onChannelClick: package_name 1");
            if (remoteConfig != null) {
                Log.e(TAG, "onChannelClick: package_name 2");
                Log.e(TAG, "onChannelClick: rm is not null");
                System.out.print("onChannelClick: remoteConfigModel" + remoteConfig);
                if (remoteConfig.isRecent_play() && !remoteConfig.isDefault_play()) {
                    Log.e(TAG, "onChannelClick: set  recent");
                    saveRecentChannel(channel);
                } else {
                    Log.e(TAG, "onChannelClick: set not recent");
                }
            } else {
                Log.e(TAG, "onChannelClick: rm is  null");
            }

            if (activity.currentChannel != null && channel.getStream_id().equals((LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : (LiveChannelModel) activity.currentChannel).getStream_id())) {
                Log.e(TAG, "onChannelClick: package_name 3");
                String selPlayer = MyApplication.getInstance().getPrefManager().getPlayerPackage();
                if (AppConstants.pluginHandle != null) {
                    Log.e(TAG, "onChannelClick: package_name 4");
                    CommonMethods.openChannel(activity, connectionInfo, channel);
                } else if (!selPlayer.equals(RequestNames.PLAYER_DEFAULT)
                        && !selPlayer.equals(RequestNames.PLAYER_ALT1)
                        && !selPlayer.equals(RequestNames.PLAYER_ALT2) || isExternal) {
                    // This branch runs when the saved player is none of DEFAULT, ALT1 or ALT2, or
                    // when isExternal is true, because && binds tighter than ||. Example: saved
                    // DEFAULT with isExternal true lands here and uses playerPackage.
                    if (isExternal) {
                        playStream(channel, playerPackage);
                    } else {
                        Log.e(TAG, "onChannelClick: package_name 6");
                        playStream(channel, selPlayer);
                    }
                } else {
                    Log.e(TAG, "onChannelClick: package_name 5");
                    if (isCastPlaying) {
                        Toast.makeText(activity, "Stream already playing on Cast, Stop cast to View Fullscreen Stream.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    activity.showFragment(1);
                }
            } else {
                Log.e(TAG, "onChannelClick: package_name 7");
                // Any request id other than the three inbuilt ones goes to an external player. For
                // the inbuilt ones, selectedGroupName must be non-null, since it is compared
                // without a check.
                if (!playerPackage.equals(RequestNames.PLAYER_DEFAULT)
                        && !playerPackage.equals(RequestNames.PLAYER_ALT1)
                        && !playerPackage.equals(RequestNames.PLAYER_ALT2)) {
                    Log.e(TAG, "onChannelClick: package_name 10");
                    playStream(channel, playerPackage);
                } else {
                    Log.e(TAG, "onChannelClick: package_name 8");
                    activity.currentChannel = channelList.get(position);
                    if (!activity.selectedGroupName.equalsIgnoreCase("FAVOURITES")) {
                        Log.e(TAG, "onChannelClick: package_name 9");
                        activity.selectedGroupName = channel.getCategory_name();
                    }
                    activity.playChannel(LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : (LiveChannelModel) activity.currentChannel);
                }
            }
        }
    }

    /**
     * Main-looper handler; in this class it only carries the 500 ms programme-lookup debounce.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posted by showChannelInfo; runs loadLiveTvInfo on the main thread, which then starts the
     * background lookup.
     */
    @SuppressLint("StaticFieldLeak")
    public Runnable refreshRunnable = () -> loadLiveTvInfo();

    /**
     * Looks up the current and next programme for lastSelectedModel in a BackgroundTask and shows
     * them. The model is copied to a final local first, so later focus changes do not alter what
     * this task queries.
     */
    private void loadLiveTvInfo() {
        Log.e(TAG, "......................setlivetvinfo............: ");
        final BaseModel model = lastSelectedModel;
        if (model != null) {
            new BackgroundTask<Void, Void>() {

                EPGModel currentProgram = null;
                EPGModel nextProgram = null;

                @Override
                public void onStart2() {
                    super.onStart2();
                    epgDetailsLayout.setVisibility(View.INVISIBLE);
                    epgProgressBar.setVisibility(View.VISIBLE);
                    noEpgView.setVisibility(View.INVISIBLE);
                }

                @Override
                public Void process(Void... voids) {
                    if (model != null) {
                        LiveChannelModel stream = LiveTVActivity.isEpgChannel(model) ? ((LiveChannelWithEpgModel) model).getLiveTVModel() : (LiveChannelModel) model;
                        Log.e(TAG, "......................setlivetvinfo............connectionInfo: " + connectionInfo);
                        if (connectionInfo != null) {
                            AppDatabase db = AppDatabase.getInstance(activity);
                            assert db != null;
                            String epg_name = stream.getName();

                            // With name_filter on, the lookup title is the second |-separated part
                            // of the name, with double quotes removed, trimmed and lower-cased;
                            // for example, "UK| BBC One" becomes "bbc one". A name without | keeps
                            // the full name.
                            if (MyApplication.getRemoteConfig() != null && MyApplication.getRemoteConfig().isName_filter()) {
                                String[] split = stream.getName().split("\\|");
                                if (split.length >= 2) {
                                    epg_name = split[1].replace("\"", "").trim().toLowerCase();
                                }
                            }

                            // The first lookup finds a programme on the channel's programme id
                            // that is airing now with that title. Failing that, the second finds
                            // the next programme after the current time.
                            EPGModel epg = db.epgModelDao().getCurrentEpgProgramWithTitle(stream.getEpg_channel_id(), epg_name, System.currentTimeMillis());
                            if (epg == null)
                                epg = db.epgModelDao().getEpgNextOne(stream.getEpg_channel_id(), System.currentTimeMillis());
                            currentProgram = epg;
                            nextProgram = null;
                            if (epg != null) {
                                // nextProgram is the first program that starts once
                                // currentProgram has ended, or null when none follows.
                                nextProgram = db.epgModelDao().getEpgNextOne(stream.getEpg_channel_id(), epg.getEnd_time());
                            }

                            if (currentProgram == null) { // no EPG by id, search by channel name

                                // Asks the activity to look the programme up another way. This
                                // call runs on the background thread, and its outcome is not read
                                // here.
                                activity.UpdateCurrentProgram(stream, connectionInfo);

                            }

                            // When only_xmsp is on and nothing was found, the activity also
                            // requests the short programme list.
                            if (currentProgram == null && MyApplication.getRemoteConfig().isOnly_xmsp()) {

                                activity.getShortEpg(stream, connectionInfo);

                            }


                        }
                        if (isCancelled()) return null;
                    }
                    return null;
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onResult(Void result) {
                    // A cancelled task leaves the panel untouched.
                    if (isCancelled()) return;
                    epgProgressBar.setVisibility(View.GONE);
                    epgDetailsLayout.setVisibility(View.VISIBLE);
                    if (currentProgram != null) {
                        nextEpgTimeView.setVisibility(View.VISIBLE);
                        nextEpgNameView.setVisibility(View.VISIBLE);
                        secondNextEpgTimeView.setVisibility(View.VISIBLE);
                        secondNextEpgNameView.setVisibility(View.VISIBLE);
                        noEpgView.setVisibility(View.GONE);
                        try {
                            // The time line is the start time followed by the length from getSpace
                            // in parentheses. If getSpace throws ArithmeticException, the line
                            // becomes 00m.
                            epgTimeView.setText(String.format(dateFormat.format(currentProgram.getStart_time()).concat(" (%s)"), CommonMethods.getSpace(currentProgram.getStart_time(), currentProgram.getEnd_time())));
                        } catch (ArithmeticException e) {
                            epgTimeView.setText("00m");
                        }
                        // The guide stores titles and descriptions as plain text.
                        epgNameView.setText(currentProgram.getProgramme_title());
                        epgDescriptionView.setText(currentProgram.getProgramme_desc());
                        epgDescriptionView.setMovementMethod(new ScrollingMovementMethod());

                        // The second row shows the current programme's end time beside the next
                        // title. With no next programme, that row is hidden.
                        if (nextProgram != null) {

                            if (currentProgram != null) {
                                secondNextEpgTimeView.setVisibility(View.VISIBLE);
                                try {
                                    secondNextEpgTimeView.setText(dateFormat.format(currentProgram.getEnd_time()));
                                } catch (ArithmeticException e) {
                                    secondNextEpgTimeView.setText("00m");
                                }
                                secondNextEpgNameView.setVisibility(View.VISIBLE);
                                secondNextEpgNameView.setText(nextProgram.getProgramme_title());
                            }
                        } else {
                            secondNextEpgTimeView.setVisibility(View.INVISIBLE);
                            secondNextEpgNameView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // Nothing was found: the details are hidden and the no-programme label is
                        // shown.
                        epgDetailsLayout.setVisibility(View.INVISIBLE);
                        noEpgView.setVisibility(View.VISIBLE);
                    }
                }
            }.execute();
        }

    }

    /**
     * Does nothing unless castUtils reports a connected device and no video error. Otherwise a
     * background step rewrites and resolves the URL, and onResult casts it and marks casting
     * active.
     */
    @SuppressLint("StaticFieldLeak")
    public void playOnCast(String url) {
        if (activity == null) {
            return;
        }

        Log.e(TAG, "playoncast: called url is:");

        if (activity.castUtils != null) {
            Log.e(TAG, "playoncast: called castUtils is isCastConnected:" + activity.castUtils.isDeviceConnected());
        }

        if (activity.castUtils != null && activity.castUtils.isDeviceConnected() && !activity.castUtils.isVideoError()) {
            Log.e(TAG, "playoncast: 1");

            new BackgroundTask<Void, Void>() {

                @Override
                @SuppressLint("StaticFieldLeak")
                public void onResult(Void aVoid) {
                    super.onResult(aVoid);
                    Log.e(TAG, "playoncast: 3");
                    // The title and icon come from activity.currentChannel, not from the channel
                    // whose URL was passed in.
                    LiveChannelModel channelModel = LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : (LiveChannelModel) activity.currentChannel;
                    activity.castUtils.castVideo(streamUrl, channelModel.getName(), channelModel.getStream_icon());
                    isCastPlaying = true;

                    activity.refreshCastUi();


                }

                @Override
                public Void process(Void... voids) {
                    // Swaps .ts for .m3u8 only when it sits just before a query string or at the
                    // end: a/1.ts?x=1 becomes a/1.m3u8?x=1, a/1.ts becomes a/1.m3u8, and a/1.tsx
                    // is unchanged.
                    streamUrl = url.replaceFirst("\\.ts(?=\\?|$)", ".m3u8");

                    Log.e(TAG, "playoncast: 2 beforeurl");
                    try {

                        // Redirects are followed over the network here, on the background thread.
                        // A malformed URL leaves streamUrl as the rewritten string.
                        streamUrl = resolveRedirects(new URL(streamUrl)).toString();
                        Log.e(TAG, "playoncast onCreate: after url resolved");

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }.execute();


        } else {
            Log.e(TAG, "playoncast: cast not connected or error while playing");
        }
    }

    /**
     * Follows 303, 301 and 302 responses by calling itself on the Location target, and returns the
     * final URL. Any other status, including 200, returns the URL unchanged. An exception ends the
     * chain, and that call returns the URL it was given.
     */
    public static URL resolveRedirects(URL url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            // Automatic following is turned off, so each hop's Location header can be read here.
            conn.setInstanceFollowRedirects(false);
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/62.0.3202.94 Safari/537.36");
            conn.addRequestProperty("Accept-Language", "en-US,en;q=0.8");
            conn.connect();
            final int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_SEE_OTHER
                    || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                String location = conn.getHeaderField("Location");
                // A Location containing the host fragment checked here ends the chain and returns
                // the URL that answered, not the redirect target.
                if (location != null && location.contains("google.")) {
                    return url;
                }
                if (location.startsWith("/")) {
                    location = url.getProtocol() + "://" + url.getHost() + location;
                    url = resolveRedirects(new URL(location));

                } else {
                    url = resolveRedirects(new URL(location));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            // The connection is closed whether the call ended normally, with a redirect or with an
            // exception.
            if (conn != null) {
                conn.disconnect();
            }
        }

        return url;
    }

    /**
     * Reloads the activity's selected group; used after a favourite change so that the replaced
     * cache is shown.
     */
    public void refreshCurrentGroup() {
        selectGroup(activity.selectedGroupName);
    }


    /**
     * Toggles only the visibility of playerView; playback itself is not touched.
     */
    public void hideShowPlayerForAds(boolean isHide) {

        Log.e(TAG, "hideShowPlayerForAds: called isHide:" + isHide);
        if (isHide) {
            playerView.setVisibility(View.GONE);
        } else {
            playerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Steps to the following category, wrapping from the last to the first (index 4 of 5 goes to
     * 0). Archive categories are skipped by recursing, and so is any name lacking 24 when
     * ENABLE_24_FILTER is on. A parental category goes through the parental dialog; any other
     * category is loaded. Nothing happens unless categoryList is non-null and the current index is
     * not -1.
     */
    public final void moveToNextCategory() {
        // Stops any fling in progress before the grid changes group.
        channelGrid.stopScroll();
        UtilMethods.debugLog("right123_", "onRightClick");
        UtilMethods.debugLog("right123_", String.valueOf(activity.categoryList));
        if (activity.categoryList != null && activity.getCurrentCategoryIndex() != -1) {
            int nextIndex = activity.getCurrentCategoryIndex();
            // Only the outermost call records the start and clears it at the end, so every
            // recursive skip compares against the category the press began from. Example: starting
            // at A with B archived, pressing right reaches B, recurses and loads C. If every
            // category except A is skipped, the walk returns to A and loads it; it stops without
            // loading only when A would also be skipped.
            boolean walkStarted = categoryWalkStart == null;
            if (walkStarted) categoryWalkStart = activity.selectedGroupName;
            LiveChannelModel nextCategoryModel;
            if (nextIndex == (activity.categoryList.size() - 1)) {
                nextCategoryModel = activity.categoryList.get(0);
                // selectedGroupName is updated before the checks, so a recursive call reads the
                // current index after this step.
                activity.selectedGroupName = nextCategoryModel.getCategory_name();
            } else {
                nextIndex++;
                nextCategoryModel = activity.categoryList.get(nextIndex);
                activity.selectedGroupName = nextCategoryModel.getCategory_name();
            }
            // A skip walk that comes back to the category it started from stops there.
            if (nextCategoryModel.isArchive()) {
                if (!nextCategoryModel.getCategory_name().equals(categoryWalkStart)) moveToNextCategory();
            } else if (!nextCategoryModel.getCategory_name().contains("24") && RequestNames.ENABLE_24_FILTER) {
                if (!nextCategoryModel.getCategory_name().equals(categoryWalkStart)) moveToNextCategory();
            } else if (nextCategoryModel.isParental_control()) {
                switchCategoryWithParental("right", nextCategoryModel);
            } else {
                selectGroup(nextCategoryModel.getCategory_name());
            }
            if (walkStarted) categoryWalkStart = null;
        }
    }

    /**
     * Mirror of moveToNextCategory: index 0 wraps to the last category, and the same skip,
     * parental and walk rules apply in the other direction.
     */
    public final void moveToPreviousCategory() {
        channelGrid.stopScroll();
        if (activity.categoryList != null && activity.getCurrentCategoryIndex() != -1) {
            int previousIndex = activity.getCurrentCategoryIndex();
            boolean walkStarted = categoryWalkStart == null;
            if (walkStarted) categoryWalkStart = activity.selectedGroupName;
            LiveChannelModel previousCategoryModel;
            if (previousIndex == 0) {
                previousCategoryModel = activity.categoryList.get(activity.categoryList.size() - 1);
                activity.selectedGroupName = previousCategoryModel.getCategory_name();
            } else {
                previousCategoryModel = activity.categoryList.get(previousIndex - 1);
                activity.selectedGroupName = previousCategoryModel.getCategory_name();
            }
            if (previousCategoryModel.isArchive()) {
                if (!previousCategoryModel.getCategory_name().equals(categoryWalkStart)) moveToPreviousCategory();
            } else if (!previousCategoryModel.getCategory_name().contains("24") && RequestNames.ENABLE_24_FILTER) {
                if (!previousCategoryModel.getCategory_name().equals(categoryWalkStart)) moveToPreviousCategory();
            } else if (previousCategoryModel.isParental_control()) {
                switchCategoryWithParental("left", previousCategoryModel);
            } else {
                selectGroup(previousCategoryModel.getCategory_name());
            }
            if (walkStarted) categoryWalkStart = null;
        }
    }

    /**
     * For a parental category, the dialog decides: onDisable loads the category and onEnable moves
     * on in the same direction. If the callback runs after the triggering move has returned,
     * categoryWalkStart is already null, so that move starts a new walk. A category without
     * parental control just moves on again.
     */
    private void switchCategoryWithParental(final String side, final LiveChannelModel model) {
        if (model != null && model.isParental_control()) {
            DialogUtils.showParentalDialog(activity, new DialogCallbacks.OnDialogToggleListener() {
                @Override
                public void onEnable(Dialog dialog) {
                    // pin not accepted: skip this category in the same direction
                    if (side.equals("left")) {
                        moveToPreviousCategory();
                    } else if (side.equals("right")) {
                        moveToNextCategory();
                    }
                }

                @Override
                public void onDisable(Dialog dialog) {
                    selectGroup(model.getCategory_name());
                }
            });
        } else {
            if (side.equals("left")) {
                moveToPreviousCategory();
            } else if (side.equals("right")) {
                moveToNextCategory();
            }
        }
    }

    /**
     * Both noop and noopStub have empty bodies, so the calls to them from onNoEpgData and the cast
     * cases in onClick have no effect.
     */
    public final void noop() {
    }

    public final void noopStub() {
    }

    // The EPG panel's no-data state is already shown by the caller; nothing more is done.
    public static void onNoEpgData(LiveClassicFragment fragment) {
        fragment.noop();
    }

    /**
     * Static wrappers used by ChannelClickListener; they pass their arguments unchanged to
     * onChannelClick and handleChannelClick.
     */
    public static void playChannel(LiveClassicFragment fragment, List channelList, LiveChannelModel channel, int position, String playerPackage) {
        fragment.onChannelClick(channelList, channel, position, playerPackage);
    }

    public static void launchExternalApp(LiveClassicFragment fragment, List channelList, LiveChannelModel channel, int position, String playerPackage, boolean isExternal) {
        fragment.handleChannelClick(channelList, channel, position, playerPackage, isExternal);
    }

    /**
     * Shows or hides both the P2P label and the strip. Showing also resets the strip to bg_p2p and
     * restarts the 15000 ms timer, after which hideP2pRunnable switches it to bg_p2p_alpha.
     */
    public void setP2pVisible(boolean show) {
        p2pIndicator.setVisibility(!show ? View.INVISIBLE : View.VISIBLE);
        p2pView.setVisibility(!show ? View.INVISIBLE : View.VISIBLE);
        if (show) {
            p2pView.setBackground(activity.getResources().getDrawable(R.drawable.bg_p2p));
            p2pHandler.removeCallbacks(hideP2pRunnable);
            p2pHandler.postDelayed(hideP2pRunnable, 15000);
        }
    }

    /**
     * Loads a channel's full programme list in process, passing -1 for both ends of the range, and
     * fills the current and next two programmes in onResult. A plain LiveChannelModel gets a new
     * wrapper only to hold the list; a programme wrapper has its own list replaced.
     */
    public static class EpgInfoTask extends BackgroundTask<Void, Void> {
        public final LiveClassicFragment fragment;
        public final BaseModel channel;
        public LiveChannelWithEpgModel epgChannel = null;

        public EpgInfoTask(final LiveClassicFragment fragment, final BaseModel channel) {
            this.fragment = fragment;
            this.channel = channel;
        }

        @Override
        public void onResult(Void param) {
            super.onResult(param);

            // Resets the shared dateFormat zone from getTimeZoneId before formatting. The change
            // persists for the fragment's other programme text.
            fragment.dateFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
            if (epgChannel != null && epgChannel.getEpgDes_list() != null && epgChannel.getEpgDes_list().size() > 0) {
                fragment.noEpgView.setVisibility(View.GONE);
                fragment.epgDetailsLayout.setVisibility(View.VISIBLE);
                try {
                    // Sorted by start time so the loop meets programmes in airing order. If the
                    // sort fails, the error is printed and the list is used in its existing order.
                    Collections.sort(epgChannel.getEpgDes_list(), (a, b) -> compareByStartTime(a, b));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Fills the current programme and the next two that have not ended yet
                int counter = 0;
                boolean available = false;

                for (int i = 0; i < epgChannel.getEpgDes_list().size(); i++) {
                    EPGModelDescription model = epgChannel.getEpgDes_list().get(i);
                    // Programmes that have already ended are skipped. Example: at 10:15, with
                    // slots 9-10, 10-11, 11-12 and 12-13, the 10-11 slot is current, 11-12 is next
                    // and 12-13 is second next.
                    if (model.getEnd_time() > System.currentTimeMillis()) {
                        if (counter == 0) {
                            counter++;
                            fragment.epgNameView.setText(model.getProgramme_title());
                            fragment.epgDescriptionView.setText(model.getProgramme_desc());
                            fragment.epgTimeView.setText(String.format("%s - %s",
                                    fragment.dateFormat.format(model.getStart_time()),
                                    fragment.dateFormat.format(model.getEnd_time())));

                            // The bar's max is the programme length and its progress the time
                            // elapsed. A 10:00-11:00 slot read at 10:15 gives max 3,600,000 ms and
                            // progress 900,000 ms, a quarter full. A slot that has not started yet
                            // gives negative progress, which ProgressBar clamps to 0.
                            long startTime = model.getStart_time();
                            long duration = model.getEnd_time() - startTime;
                            long progress = System.currentTimeMillis() - startTime;

                            fragment.epgProgressBar.setMax((int) duration);
                            fragment.epgProgressBar.setProgress((int) progress);

                        } else if (counter == 1) {
                            counter++;
                            fragment.nextEpgNameView.setText(model.getProgramme_title());
                            fragment.nextEpgTimeView.setText(String.format("%s - %s",
                                    fragment.dateFormat.format(model.getStart_time()),
                                    fragment.dateFormat.format(model.getEnd_time())));
                        } else if (counter == 2) {
                            fragment.secondNextEpgNameView.setText(model.getProgramme_title());
                            fragment.secondNextEpgTimeView.setText(String.format("%s - %s",
                                    fragment.dateFormat.format(model.getStart_time()),
                                    fragment.dateFormat.format(model.getEnd_time())));
                            available = true;
                            break;
                        }
                        // Reached for the first two rows; it records that at least one unended
                        // programme was shown.
                        available = true;
                    }
                }
                // No unended programme: every row is blanked, and the label says either that
                // programme data is still downloading or that no data was found, depending on
                // EpgDownloader.isDownloading.
                if (!available) {
                    fragment.epgNameView.setText("");
                    fragment.epgDescriptionView.setText("");
                    fragment.epgTimeView.setText("");

                    fragment.nextEpgNameView.setText("");
                    fragment.nextEpgTimeView.setText("");
                    fragment.secondNextEpgNameView.setText("");
                    fragment.secondNextEpgTimeView.setText("");
                    if (app.epg.EpgDownloader.isDownloading) {
                        fragment.noEpgView.setText(fragment.activity.getResources().getString(R.string.str_error_epg_loading));
                    } else {
                        fragment.noEpgView.setText(fragment.activity.getResources().getString(R.string.str_error_no_data_found));
                    }
                    fragment.noEpgView.setVisibility(View.VISIBLE);
                    fragment.epgDetailsLayout.setVisibility(View.GONE);
                    LiveClassicFragment.onNoEpgData(fragment);
                }
            } else {
                // With no list at all, the same message is chosen, but the rows are not blanked
                // and keep their earlier text.
                if (app.epg.EpgDownloader.isDownloading) {
                    fragment.noEpgView.setText(fragment.activity.getResources().getString(R.string.str_error_epg_loading));
                } else {
                    fragment.noEpgView.setText(fragment.activity.getResources().getString(R.string.str_error_no_data_found));
                }
                fragment.noEpgView.setVisibility(View.VISIBLE);
                fragment.epgDetailsLayout.setVisibility(View.GONE);
                LiveClassicFragment.onNoEpgData(fragment);
            }

        }

        @Override
        public Void process(Void... params) {
            // A programme wrapper reads its programme id from its liveTVModel field; a plain
            // channel reads it from its own getEpg_channel_id.
            if (LiveTVActivity.isEpgChannel(channel)) {
                epgChannel = ((LiveChannelWithEpgModel) channel);
                epgChannel.setEpgDes_list(AppDatabase.initInstance(fragment.activity).getEpgDescriptionsInRange(epgChannel.liveTVModel.getEpg_channel_id(), -1L, -1L));
            } else {
                LiveChannelModel liveTVModel = (LiveChannelModel) channel;
                Log.e("LiveClassicFragment", "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                epgChannel = new LiveChannelWithEpgModel();
                epgChannel.setEpgDes_list(AppDatabase.initInstance(fragment.activity).getEpgDescriptionsInRange(liveTVModel.getEpg_channel_id(), -1L, -1L));
            }
            return null;
        }

        // Orders programmes by start time; entries without a start time compare as equal
        public static int compareByStartTime(EPGModelDescription a, EPGModelDescription b) {
            if (a.getStart_time() == -1 || b.getStart_time() == -1)
                return 0;
            return (int) (a.getStart_time() - b.getStart_time());
        }
    }

    /**
     * An alternative grid setup built on ChannelAdapter, ChannelClickListener and
     * ChannelSelectedListener; it must run on the UI thread because it touches views. It
     * preselects and scrolls to the current channel's index, takes focus and shows that channel's
     * info. A null or empty list hides the grid and focuses the no-channel label instead.
     */
    public static class ChannelGridTask implements Runnable {
        public final LiveClassicFragment fragment;
        public final List channelList;

        public ChannelGridTask(final LiveClassicFragment fragment, final List channelList) {
            this.fragment = fragment;
            this.channelList = channelList;
        }

        @Override
        public void run() {
            // A one-element array, so ChannelSelectedListener can change which row is marked
            // selected across callbacks while sharing the same holder.
            final View[] previousSelectedView = {null};

            if (channelList != null && channelList.size() > 0) {
                fragment.channelGrid.setVisibility(View.VISIBLE);
                fragment.noChannelView.setVisibility(View.GONE);
                fragment.channelAdapter = new ChannelAdapter(fragment.activity,
                        channelList,
                        fragment.activity.currentChannel,
                        true,
                        new ChannelClickListener(this),
                        fragment.connectionInfo
                );
                // Tablets keep the grid's own single-column, non-looping mode; other devices get a
                // one-column GridLayoutManager.
                if (CommonMethods.isTablet(fragment.activity)) {
                    fragment.channelGrid.setNumColumns(1);
                    fragment.channelGrid.setLoop(false);
                } else {
                    fragment.channelGrid.setLayoutManager(new GridLayoutManager(fragment.activity, 1));
                }
                fragment.channelGrid.setPreserveFocusAfterLayout(true);
                fragment.channelGrid.setAdapter(fragment.channelAdapter);

                // When getChannelIndex returns -1, no row is preselected or scrolled to.
                int position = fragment.activity.getChannelIndex(channelList);
                if (position != -1) {
                    fragment.channelGrid.setSelectedPosition(position);
                    fragment.channelGrid.scrollToPosition(position);
                }

                fragment.channelGrid.setOnChildViewHolderSelectedListener(new ChannelSelectedListener(this,
                        previousSelectedView));
                fragment.channelGrid.requestFocus();
                fragment.showChannelInfo(LiveTVActivity.isEpgChannel(fragment.activity.currentChannel) ?
                        ((LiveChannelWithEpgModel) fragment.activity.currentChannel).getLiveTVModel() : (LiveChannelModel) fragment.activity.currentChannel);
            } else {
                fragment.channelGrid.setVisibility(View.GONE);
                fragment.noChannelView.setVisibility(View.VISIBLE);
                fragment.noChannelView.requestFocus();
            }
        }
    }

    /**
     * Adapter callbacks for ChannelGridTask's grid. Only the channel click and the menu selection
     * do anything; the favourite and recent callbacks are empty.
     */
    public static class ChannelClickListener implements ChannelAdapter.ChannelActionListener {
        public final ChannelGridTask runnable;

        public ChannelClickListener(final ChannelGridTask runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onFavouriteChanged(int position) {
        }

        @Override
        public void onRecentAdded(int position) {
        }


        @Override
        public void onFavouriteRemoved(int position) {

        }

        @Override
        public void onChannelClick(RecyclerView.ViewHolder itemViewHolder, LiveChannelModel item, int pos) {
            // A locked activity shows its lock message instead, and an empty list ignores the
            // click. Otherwise prepareChange runs first, then onChannelClick is reached with the
            // LIVE request id, and the clicked row's info is shown.
            if (!runnable.fragment.activity.isLocked()) {
                if (runnable.channelList.isEmpty())
                    return;

                runnable.fragment.activity.prepareChange();
                LiveClassicFragment.playChannel(runnable.fragment, runnable.channelList, item, pos, RequestNames.LIVE);
                runnable.fragment.showChannelInfo((BaseModel) runnable.channelList.get(pos));
            } else {
                runnable.fragment.activity.showLockMessage();
            }
        }

        /**
         * Passes the chosen package and the external flag unchanged to handleChannelClick.
         */
        @Override
        public void onMenuItemSelected(RecyclerView.ViewHolder itemViewHolder, LiveChannelModel item, int pos, String package_name, boolean isext) {
            LiveClassicFragment.launchExternalApp(runnable.fragment, runnable.channelList, item, pos, package_name, isext);
        }
    }

    /**
     * Keeps at most one row marked selected as the grid selection moves: it clears the previous
     * item view, marks the new one, shows its info and records selectedPosition. Any exception,
     * such as a holder of another type, is printed, and the rest of that update is skipped.
     */
    public static class ChannelSelectedListener extends OnChildViewHolderSelectedListener {
        public final ChannelGridTask runnable;
        public final View[] previousSelectedView;

        public ChannelSelectedListener(final ChannelGridTask runnable, final View[] previousSelectedView) {
            this.runnable = runnable;
            this.previousSelectedView = previousSelectedView;
        }

        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
            super.onChildViewHolderSelected(parent, child, position, subposition);
            try {
                if (previousSelectedView[0] != null) {
                    previousSelectedView[0].setSelected(false);
                }
                if (child != null && ((ChannelAdapter.ChannelViewHolder) child).itemView != null) {
                    previousSelectedView[0] = ((ChannelAdapter.ChannelViewHolder) child).itemView;
                    previousSelectedView[0].setSelected(true);
                }
                if (!runnable.channelList.isEmpty()) {
                    runnable.fragment.showChannelInfo((BaseModel) runnable.channelList.get(position));
                }

                runnable.fragment.selectedPosition = position;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
