/*
 * Drives the controls laid over full-screen playback of 24/7 live channels: an info bar for the
 * channel in focus, a channel list for the selected group, a catch-up list of archived shows for
 * the playing channel, and a box for typing a channel number. The host LiveTVActivity247 forwards
 * remote keys and back presses to handleKeyDown and handleBackPressed. These move
 * currentChannelIndex and selectedChannelIndex through channelList and show or hide panels, while
 * playback goes back through the activity's playChannel, currentModel and selectedGroupName.
 * Handlers debounce the work: panels hide 15 s after the last interaction, zapping plays 2 s after
 * the last up or down press, the guide loads 500 ms after the info bar changes, and typed digits
 * are looked up after 3 s. onCreate must run before the views are bound, because bindViews reads
 * the activity that onCreate stores.
 */
package com.zalnotec.androidx.videoplayer.fragments.cat247;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity247;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import livetv.adapter.ChannelAdapter;

import app.common.Analytics2;
import app.common.NetworkMonitor;
import app.common.RequestNames;
import app.common.SpeedListener;

import androidx.core.content.ContextCompat;

import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;

import events.FavouriteEvent;
import app.events.RefreshEvent;

import adapters.CatchUpAdapter;

import callbacks.ApiCallback;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;

import app.player.ReportUtils;

import app.activity.BaseActivity;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import app.epg.EpgDownloader;

public class LiveFullScreenFragment247 extends Fragment implements View.OnClickListener {

    public String mParam1;
    public String mParam2;
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final boolean ENABLE_LOGS = false;
    public static final String TAG = "LiveFullScreenFragment";
    /**
     * Static, so it is shared by every instance of this fragment. The catch-up callback sets it
     * before its single GET retry and clears it on a response or on the next error, which limits
     * each failed request to one retry.
     */
    public static boolean hasRetried;

    public RelativeLayout llChannel;
    public View rlInfo;
    /**
     * Channels of the group currently shown, replaced as a whole by the group, radio and number
     * loaders. Entries are either LiveChannelModel247 or LiveChannel247WithEpgModel, so every
     * reader checks isEpgChannel and unwraps with getLiveTVModel before using channel fields.
     */
    public List<BaseModel> channelList = new ArrayList<>();
    public TextView p2pUploadText;
    public TextView p2pDownloadText;
    public TextView p2pInfoText;
    public TextView p2pPeersText;
    public RelativeLayout rlChannelTop;
    public TextView channelCategoryName;
    public ImageView leftCategoryIcon;
    public ImageView rightCategoryIcon;
    public ImageView favIcon;
    public ImageView lockIcon;
    public ImageView aspectIcon;
    public ImageView recordingIcon;
    public ImageView reportIcon;
    public ImageView switchPlayerIcon;
    public LiveVerticalGridView channelsGrid;
    public ProgressBar channelProgress;
    public TextView classicNoChannel;
    /**
     * Position in channelList that up/down zapping moves and that numberSwitchRunnable and a
     * centre press play. hideInfoOverlay and showChannelList pull it back to the playing channel's
     * position when the activity can find one.
     */
    public int currentChannelIndex = 0;
    /**
     * Row whose details the info bar shows; the favourite, lock, record and report buttons act on
     * this row. A value of -1, set after a number lookup or when the playing channel is not in the
     * list, turns those buttons into no-ops.
     */
    public int selectedChannelIndex = 0;
    public Handler handler = new Handler();
    /**
     * Digits typed so far in the channel-by-number box; the delayed lookup in handleDigitKey
     * empties it, and an empty buffer makes the next digit start a new entry.
     */
    public String digitBuffer = "";
    /**
     * Panel that hideOverlayRunnable will hide when the 15 s timer fires; null means the timer has
     * nothing of its own to hide.
     */
    public View activeOverlay = null;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; it carries only hideOverlayRunnable.
     */
    public Handler overlayHandler = new Handler();
    public WDate liveDate;
    public WDigitalClock liveClock;
    public NetworkMonitor networkMonitor;
    public TextView classicChannelName, p2pIndicator;
    public View viewP2p;
    public TextView downloadSpeedText;
    public SimpleDateFormat timeFormat;
    public TextView fullChannelNo;
    public ImageView channelLogo;
    public LinearLayout epgDetails;
    public TextView currentEpgTime;
    public TextView currentEpgName;
    public TextView currentEpgDescription;
    public ProgressBar epgProgress;
    public View playerView;
    public TextView nextEpgTime;
    public TextView nextEpgName;
    public TextView secNextEpgTime;
    public TextView secNextEpgName;
    public TextView classicNoEpg;
    public ChannelAdapter channelAdapter;
    public LiveTVActivity247 activity;
    public ConnectionInfoModel connectionInfo;
    /**
     * URL of the last catch-up POST, set by showCatchUp; onError retries only when this is
     * non-empty.
     */
    public String lastRequestUrl = "";
    public ImageView openChannelListIcon;
    public RelativeLayout rlChannelByNumber;
    public TextView channelByNumberText;
    public View viewChannelByNumber;
    public TextView channelNotFoundText;
    public ImageView exoOptionsIcon;
    public View spaceRight, spaceLeft;

    public RelativeLayout llCatchUp;
    public RelativeLayout catchUpChannelTop;
    public TextView catchUpChannelName;
    public LiveVerticalGridView catchUpGrid;
    public ProgressBar catchUpProgress;
    public TextView catchUpNoChannel;

    /**
     * Stores both strings in the arguments bundle so they survive fragment recreation; onCreate
     * reads them back with the literal keys "param1" and "param2", which match ARG_PARAM1 and
     * ARG_PARAM2.
     */
    public static LiveFullScreenFragment247 newInstance(String param1, String param2) {
        LiveFullScreenFragment247 fragment = new LiveFullScreenFragment247();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast ties this fragment to LiveTVActivity247; any other host throws
        // ClassCastException here. The connection info is copied from the activity at this point,
        // so later changes to the activity's field are not seen through this reference.
        activity = (LiveTVActivity247) getActivity();
        connectionInfo=activity.connectionInfo;
        timeFormat = CommonMethods.getDateFormat(activity);
        // Guide times are shown in the time zone chosen in preferences rather than the device
        // zone, and the EPG code in this class formats through this instance.
        timeFormat.setTimeZone(TimeZone.getTimeZone((MyApplication.getInstance().getPrefManager().getTimeZone())));
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_live_full_screen, container, false);
        // bindViews has to come first: initChannelAndMonitor immediately touches llChannel, rlInfo
        // and the text views, and the refresh listener writes into the P2P text views.
        bindViews(v);
        initChannelAndMonitor();
        registerRefreshListener();
        Analytics2.getInstance().logEvent("FRAGMENT ","LiveFullScreenFragment247");
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the monitor and drops pending P2P fade, delayed channel switch and overlay hide
        // callbacks so none of them runs against views of a destroyed fragment.
        networkMonitor.stop();
        uiHandler.removeCallbacks(p2pBackgroundRunnable);
        numberHandler.removeCallbacks(numberSwitchRunnable);
        overlayHandler.removeCallbacks(hideOverlayRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The speed listener is attached only between onResume and onPause, so speed text is not
        // updated while the fragment is in the background; the monitor itself keeps running until
        // onDestroy.
        if (networkMonitor != null) {
            networkMonitor.removeListener(speedListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (networkMonitor != null) {
            networkMonitor.addListener(speedListener);
        }
    }

    private void registerRefreshListener() {
        try {
            // The activity pushes P2P statistics through these callbacks. Speed callbacks cast
            // args[0] to String, and the peer callback formats it with %d, which needs an integer
            // type. The try block covers only the registration call, not exceptions thrown later
            // inside a callback.
            activity.setFragmentRefreshListener(new LiveTVActivity247.FragmentRefreshListener() {
                @Override
                public void updateDownloadSpeed(Object... args) {
                    p2pInfoText.setText("  P2P:");
                    p2pDownloadText.setText(" \u2193 "+(String)args[0]);
                }

                @Override
                public void updateUploadSpeed(Object... args) {
                    p2pInfoText.setText("  P2P:");
                    p2pUploadText.setText(" \u2191 "+(String)args[0]);
                }

                @Override
                public void updatePeerCount(Object... args) {
                    // For example args[0] = 3 gives "Peers: 3"; a String argument would make
                    // String.format throw IllegalFormatConversionException.
                    String peerText=String.format("Peers: %d", args[0]);
                    p2pPeersText.setText(peerText);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initChannelAndMonitor() {
        // Loads whatever group the activity has selected; showGroupChannels returns early when
        // that name is null, leaving the lists empty.
        showGroupChannels(activity.selectedGroupName);
        // fullScreenRequested is a static flag on LiveTVActivity; showCatchUp sets it back to
        // false, so the catch-up panel opens once per request.
        if (LiveTVActivity.fullScreenRequested){
            showCatchUp();
        }
        // Monitors all network types; the speed listener is attached separately in onResume.
        networkMonitor = new NetworkMonitor(NetworkMonitor.Type.ALL);
        networkMonitor.start();
    }

    private void showGroupChannels(String currentlySelectedGroupName) {
        UtilMethods.logDebug("key123_currentlyPlayingModel", String.valueOf(currentlySelectedGroupName));
        // A null group returns before any view changes, so the info bar stays as it was.
        if (currentlySelectedGroupName == null) {
            return;
        }
        // The side spacers are shown only while the channel list is hidden.
        setSpacesVisible(llChannel.getVisibility() != View.VISIBLE);
        rlInfo.setVisibility(View.VISIBLE);
        activeOverlay = rlInfo;
        resetHideTimer();

        // When the activity reports isInitialized, the radio path is taken: the title becomes the
        // radio string, the category arrows are hidden, and channels come from loadRadioChannels
        // instead of the database queries.
        if (activity.isInitialized){
            Log.e(TAG, "openChannelList: instance of LiveRadioFragment");
            channelCategoryName.setText(activity.getResources().getString(R.string.radiochannels));
            leftCategoryIcon.setVisibility(View.INVISIBLE);
            rightCategoryIcon.setVisibility(View.INVISIBLE);
            loadRadioChannels(currentlySelectedGroupName);
        }else {
            Log.e(TAG, "openChannelList: not instance of LiveRadioFragment");
            channelCategoryName.setText(currentlySelectedGroupName);
            loadChannelsForGroup(currentlySelectedGroupName);
        }
    }

    private boolean selectNextChannel() {
        // Acts only while both the channel list and catch-up panels are gone; otherwise it returns
        // false so the key reaches the focused grid and moves its selection there.
        if (llChannel.getVisibility() == View.GONE && llCatchUp.getVisibility() == View.GONE) {  // Opens the default current channel info
            // First press with the info bar hidden: show the bar for the current position without
            // moving, so a press never skips a channel before the viewer has seen where they are.
            if (rlInfo.getVisibility() == View.GONE) {
                setSpacesVisible(true);
                rlInfo.setVisibility(View.VISIBLE);
                activeOverlay = rlInfo;
                resetHideTimer();
                try {
                    if (!channelList.isEmpty()){
                        selectedChannelIndex = currentChannelIndex;
                        showChannelInfo(channelList.get(selectedChannelIndex));
                    }

                }catch (Exception exception){
                    exception.printStackTrace();
                }
                return true;
            }
            // Later presses move one row down and wrap: with 5 channels, index 4 goes to 0 and
            // index 2 goes to 3. The info bar updates at once, but playback waits for
            // scheduleNumberSwitch.
            if (rlInfo.getVisibility() == View.VISIBLE) {
                activeOverlay = rlInfo;
                resetHideTimer();
                if (channelList == null) {
                    return false;
                }
                if (currentChannelIndex == channelList.size() - 1) { // wraps around to the first channel
                    selectedChannelIndex = 0;
                    showChannelInfo(channelList.get(selectedChannelIndex));
                    currentChannelIndex = 0;
                } else {
                    // Prevent crash if channelList is empty
                    if (!channelList.isEmpty()) {
                            currentChannelIndex = currentChannelIndex + 1;
                            selectedChannelIndex = currentChannelIndex;
                            showChannelInfo(channelList.get(selectedChannelIndex));


                    }
                }
                // Rapid presses collapse into a single channel change 2 s after the last one.
                scheduleNumberSwitch();
                return true;
            }
        }
        return false;
    }
    private boolean selectPreviousChannel() {
        // Mirror of selectNextChannel for the up key, with the same first-press behaviour when the
        // info bar is hidden.
        if (llChannel.getVisibility() == View.GONE  && llCatchUp.getVisibility() == View.GONE) {   // Opens default current channel info
                if (rlInfo.getVisibility() == View.GONE) {
                    setSpacesVisible(true);
                    rlInfo.setVisibility(View.VISIBLE);
                    activeOverlay = rlInfo;
                    resetHideTimer();
                    if (channelList != null && !channelList.isEmpty()) {
                        selectedChannelIndex = currentChannelIndex;
                        showChannelInfo(channelList.get(selectedChannelIndex));
                    }
                    return true;
                }
                if (rlInfo.getVisibility() == View.VISIBLE) {
                    activeOverlay = rlInfo;
                    resetHideTimer();
                    if (channelList != null) {
                        // Wraps upward: with 5 channels, index 0 goes to 4; index 3 goes to 2.
                        if (currentChannelIndex == 0) {
                            // Prevent crash if channelList is empty
                            if (!channelList.isEmpty()) {
                                    selectedChannelIndex = channelList.size() - 1;
                                    showChannelInfo(channelList.get(selectedChannelIndex));
                                    currentChannelIndex = channelList.size() - 1;

                            }
                        } else if (!channelList.isEmpty()) {
                            currentChannelIndex = currentChannelIndex - 1;
                            selectedChannelIndex = currentChannelIndex;
                            showChannelInfo(channelList.get(selectedChannelIndex));
                        }
                    }
                    scheduleNumberSwitch();
                    return true;
                }
            }
        return false;
    }
    private void showChannelList(final List<BaseModel> liveChannelList) {
     // One-element array so the anonymous selection listener can remember the previously
     // highlighted row between callbacks and clear its selected state.
     final View[] views = {null};
    if (liveChannelList != null && liveChannelList.size() > 0) {
        channelsGrid.setVisibility(View.VISIBLE);
        classicNoChannel.setVisibility(View.GONE);
        channelCategoryName.setText(!activity.isInitialized?activity.selectedGroupName:activity.getResources().getString(R.string.radiochannels));
        // A fresh adapter is built on each call. A popup option passes the package chosen for
        // playback, which may send the stream to an external player, while a plain click plays in
        // the built-in player; removal is ignored.
        channelAdapter = new ChannelAdapter(activity, liveChannelList, activity.currentModel, true, new ChannelAdapter.ChannelClickListener() {
            @Override
            public void onPopupOptionClicked(RecyclerView.ViewHolder holder, LiveChannelModel247 liveChannelModel, int position, String package_name, boolean isext) {
                playChannelAt(liveChannelList, liveChannelModel, position, package_name);
            }

            @Override
            public void onItemClicked(RecyclerView.ViewHolder holder, LiveChannelModel247 liveChannelModel, int position) {
                playChannelAt(liveChannelList, liveChannelModel, position, RequestNames.PACKAGE_INTERNAL);
            }

            @Override
            public void onItemRemoved(int position) {
            }
        }, connectionInfo);
        // On tablets the leanback grid is given one column with looping off; elsewhere a
        // one-column GridLayoutManager is installed instead.
        if (CommonMethods.isTablet(activity)) {
            channelsGrid.setNumColumns(1);
            channelsGrid.setLoop(false);
        } else {
            channelsGrid.setLayoutManager(new GridLayoutManager(activity, 1));
        }
        channelsGrid.setPreserveFocusAfterLayout(true);
        channelsGrid.setAdapter(channelAdapter);
        // A local that shadows the field. Only a found index (not -1) moves the grid and updates
        // the field, so the grid opens on the playing channel.
        int currentChannelIndex = activity.findCurrentChannelIndex(liveChannelList);
        if (currentChannelIndex != -1) {
            channelsGrid.setSelectedPosition(currentChannelIndex);
            channelsGrid.scrollToPosition(currentChannelIndex);
            this.currentChannelIndex = currentChannelIndex;
        }
        // Highlighting a row moves the selected state from the previous row to this one and shows
        // that channel's details without playing it; the hide timer restarts so browsing keeps the
        // panel up.
        channelsGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                try {
                    if (views[0] != null) {
                        views[0].setSelected(false);
                    }
                    views[0] = ((ChannelAdapter.ChannelViewHolder) child).itemView;
                    views[0].setSelected(true);
                    if (position != RecyclerView.NO_POSITION && !liveChannelList.isEmpty()) {
                        selectedChannelIndex = position;
                        showChannelInfo(liveChannelList.get(selectedChannelIndex));
                    }
                    resetHideTimer();
                }catch (Exception exception){
                    exception.printStackTrace();
                }
            }
        });

        channelsGrid.requestFocus();
        // Because of the shadowing local, selectedChannelIndex receives the lookup result, which
        // is -1 when the playing channel is not in this list.
        selectedChannelIndex=currentChannelIndex;
        // The bar shows the playing model, not necessarily the highlighted row.
        showChannelInfo(activity.currentModel);
    } else {
        // With no channels, focus goes to the empty-list text; handleLeft and handleRight accept
        // that view's id, so left and right still change category from here.
        channelsGrid.setVisibility(View.GONE);
        classicNoChannel.setVisibility(View.VISIBLE);
        classicNoChannel.requestFocus();
    }
}

    private void playChannelAt(List<BaseModel> channelList, LiveChannelModel247 liveChannelModel, int position, String package_name) {
        // Ignores a null model. deleteChannelRecord writes the chosen channel as the connection's
        // default live channel before playback starts.
        if (liveChannelModel != null) {
            deleteChannelRecord(liveChannelModel);
            if (!package_name.equals(RequestNames.PACKAGE_INTERNAL)
                    && !package_name.equals(RequestNames.PACKAGE_BUILTIN_PLAYER)
                    && !package_name.equals(RequestNames.PACKAGE_DEFAULT_PLAYER)) {
                // external player
                String stream_id;
                // Any package other than the three internal ones means an external player. A
                // stream id that already contains "http" is used as the URL; otherwise a .ts URL
                // is built from the connection. A null URL skips playback.
                if (liveChannelModel.getStream_id().contains("http")) {
                    stream_id = liveChannelModel.getStream_id();
                } else {
                    stream_id = CommonMethods.buildStreamUrl(activity, connectionInfo, "live", liveChannelModel.getStream_id(), "ts", liveChannelModel.getLinkTS(), liveChannelModel.getLinkM3u8());
                }
                if (stream_id != null) {
                    CommonMethods.playWithExternalPlayer(activity, package_name, stream_id);
                }
            } else {
                // For internal playback the list entry itself, which may be the EPG wrapper,
                // becomes the activity's currentModel, the group follows the channel's category,
                // and the unwrapped channel is played.
                activity.currentModel = channelList.get(position);
                activity.selectedGroupName = liveChannelModel.getCategory_name();
                activity.playChannel(LiveTVActivity247.isEpgChannel(activity.currentModel)?((LiveChannel247WithEpgModel)activity.currentModel).getLiveTVModel():((LiveChannelModel247) activity.currentModel));
            }
        }
    }

    private void bindViews(View v) {
        // Needs the activity set in onCreate, because isExoPlayer is called below.
        llChannel = v.findViewById(R.id.ll_channel);
        rlInfo = v.findViewById(R.id.rl_info);
        p2pUploadText = v.findViewById(R.id.textp2pupload);
        p2pDownloadText = v.findViewById(R.id.textp2pdownload);
        p2pInfoText = v.findViewById(R.id.textp2pinfo);
        p2pPeersText = v.findViewById(R.id.textp2ppeers);
        rlChannelTop = v.findViewById(R.id.rl_channel_top);
        channelCategoryName = v.findViewById(R.id.text_channel_category_name);
        leftCategoryIcon = v.findViewById(R.id.iv_left_category);
        rightCategoryIcon = v.findViewById(R.id.iv_right_category);
        favIcon = v.findViewById(R.id.iv_full_fav);
        lockIcon = v.findViewById(R.id.iv_full_lock);
        aspectIcon = v.findViewById(R.id.iv_full_aspect);
        reportIcon = v.findViewById(R.id.iv_full_report);
        recordingIcon = v.findViewById(R.id.iv_full_recording);
        switchPlayerIcon = v.findViewById(R.id.iv_switch_player);
        spaceRight = v.findViewById(R.id.space_right);
        spaceLeft = v.findViewById(R.id.space_left);
        channelsGrid = v.findViewById(R.id.recycler_channels);
        channelProgress = v.findViewById(R.id.channel_progressBar);
        classicNoChannel = v.findViewById(R.id.live_classic_no_channel);
        liveDate = v.findViewById(R.id.live_date);
        liveClock = v.findViewById(R.id.live_clock);
        classicChannelName = v.findViewById(R.id.live_classic_channel_name);
        p2pIndicator = v.findViewById(R.id.p2pindicator);
        viewP2p = v.findViewById(R.id.view_p2p);
        downloadSpeedText = v.findViewById(R.id.text_downloadspeed);
        fullChannelNo = v.findViewById(R.id.live_full_channel_no);
        channelLogo = v.findViewById(R.id.live_full_channel_logo);
        epgDetails = v.findViewById(R.id.ll_epg_details);
        currentEpgTime = v.findViewById(R.id.live_classic_current_epg_time);
        currentEpgName = v.findViewById(R.id.live_classic_current_epg_name);
        currentEpgDescription = v.findViewById(R.id.live_classic_current_epg_description);
        epgProgress = v.findViewById(R.id.live_classic_epg_progress);
        playerView = v.findViewById(R.id.player_view);
        nextEpgTime = v.findViewById(R.id.live_classic_next_epg_time);
        nextEpgName = v.findViewById(R.id.live_classic_next_epg_name);
        secNextEpgTime = v.findViewById(R.id.live_classic_sec_next_epg_time);
        secNextEpgName = v.findViewById(R.id.live_classic_sec_next_epg_name);
        classicNoEpg = v.findViewById(R.id.live_classic_no_epg);
        openChannelListIcon = v.findViewById(R.id.open_channel_list);

        // by number
        rlChannelByNumber = v.findViewById(R.id.rl_channel_by_number);
        channelByNumberText = v.findViewById(R.id.tv_channel_by_number);
        viewChannelByNumber = v.findViewById(R.id.view_channel_by_number);
        channelNotFoundText = v.findViewById(R.id.text_channel_by_number_not_found);

        // catchup
        llCatchUp=v.findViewById(R.id.ll_catch_up);
        catchUpChannelTop=v.findViewById(R.id.rl_catch_up_channel_top);
        catchUpChannelName=v.findViewById(R.id.text_catch_up_channel_name);
        catchUpGrid=v.findViewById(R.id.recycler_catch_up_channels);
        catchUpProgress=v.findViewById(R.id.catch_up_channel_progressBar);
        catchUpNoChannel=v.findViewById(R.id.live_catch_up_no_channel);


        exoOptionsIcon = v.findViewById(R.id.iv_full_exo_options);
        // The track options icon exists only for the ExoPlayer back end and is removed from layout
        // otherwise.
        if (activity.isExoPlayer()) {
            exoOptionsIcon.setVisibility(View.VISIBLE);
            exoOptionsIcon.setOnClickListener(this::onExoOptionsClick);
        } else {
            exoOptionsIcon.setVisibility(View.GONE);
        }

        // These views route through onClick, which switches on the view id.
        leftCategoryIcon.setOnClickListener(this);
        rightCategoryIcon.setOnClickListener(this);
        playerView.setOnClickListener(this);
        openChannelListIcon.setOnClickListener(this);
        favIcon.setOnClickListener(this);
        lockIcon.setOnClickListener(this);
        aspectIcon.setOnClickListener(this);
        reportIcon.setOnClickListener(this);
        recordingIcon.setOnClickListener(this);
        switchPlayerIcon.setOnClickListener(this);

    }

    @SuppressLint("StaticFieldLeak")
    private void loadChannelsForGroup(String groupName) {
        // onStart2 shows the spinner, process fills channelList, and onResult hides the spinner
        // and builds the list. When connectionInfo is null, process leaves channelList unchanged.
        new BackgroundTask<Void, Void>() {
            @Override
            public void onStart2() {
                super.onStart2();
                channelProgress.setVisibility(View.VISIBLE);
                classicNoChannel.setVisibility(View.GONE);
            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                channelProgress.setVisibility(View.GONE);
                // If nothing is playing yet, the first channel of the loaded group starts
                // automatically.
                if (channelList != null && channelList.size() > 0 && activity.currentModel == null) {
                    activity.currentModel=channelList.get(0);
                    activity.playChannel(LiveTVActivity247.isEpgChannel(activity.currentModel)?((LiveChannel247WithEpgModel)activity.currentModel).getLiveTVModel():((LiveChannelModel247) activity.currentModel));
                }
                showChannelList(channelList);
            }

            @Override
            public Void process(Void... voids) {
                if (connectionInfo != null) {
                    // The activity's groupMap is checked first; only a group missing from it
                    // reaches the database.
                    if (activity.groupMap != null && activity.groupMap.containsKey(groupName)) {
                        channelList = activity.groupMap.get(groupName);
                    } else if (MyApplication.getInstance().getPrefManager().isFilterEnabled()) {
                        if (MyApplication.getInstance().getPrefManager().isStreamSortEnabled()) {
                            if (UtilMethods.isNameSortEnabled()) {
                                channelList = new ArrayList<>(AppDatabase.initInstance(activity).getLive247WithEpgByGroup(connectionInfo.getUid(), groupName, false));
                            } else {
                                channelList = new ArrayList<>(AppDatabase.initInstance(activity).getLive247ByGroupParent(connectionInfo.getUid(), groupName, false));
                            }
                        } else {
                            if (UtilMethods.isNameSortEnabled()) {
                                channelList = new ArrayList<>(AppDatabase.initInstance(activity).getLive247WithEpgByGroup2(connectionInfo.getUid(), groupName));
                            } else {
                                channelList = new ArrayList<>(AppDatabase.initInstance(activity).getLive247ChannelsByGroup(connectionInfo.getUid(), groupName));
                            }
                        }
                    } else {
                        if (MyApplication.getInstance().getPrefManager().isStreamSortEnabled()) {
                            if (UtilMethods.isNameSortEnabled()) {
                                channelList = new ArrayList<>(AppDatabase.initInstance(activity).getLive247WithEpgByGroup4(connectionInfo.getUid(), groupName, false));
                            } else {
                                channelList = new ArrayList<>(AppDatabase.initInstance(activity).getLive247ChannelsByGroupParent(connectionInfo.getUid(), groupName, false));
                            }
                        } else {
                            if (UtilMethods.isNameSortEnabled()) {
                                channelList = new ArrayList<>(AppDatabase.initInstance(activity).getLive247WithEpgByCategory(connectionInfo.getUid(), groupName));
                            } else {
                                channelList = new ArrayList<>(AppDatabase.initInstance(activity).getLive247ByGroup3(connectionInfo.getUid(), groupName));
                            }
                        }
                    }

                }
                return null;
            }
        }.execute2();
    }

    public boolean handleBackPressed() {
        // Pending hides are cancelled first. Panels close one layer per press: channel list back
        // to the info bar, then catch-up, then the info bar, then the number box.
        overlayHandler.removeCallbacks(hideOverlayRunnable);
        if (llChannel.getVisibility() == View.VISIBLE) {
            llChannel.setVisibility(View.GONE);
            setSpacesVisible(true);
            rlInfo.setVisibility(View.VISIBLE);
            activeOverlay = rlInfo;
            resetHideTimer();
            return true;
        }
        if (llCatchUp.getVisibility() == View.VISIBLE) {
            llCatchUp.setVisibility(View.GONE);
            return true;
        }
        if (rlInfo.getVisibility() == View.VISIBLE) {
            hideInfoOverlay();
            return true;
        }
        if (rlChannelByNumber.getVisibility()==View.VISIBLE){
            rlChannelByNumber.setVisibility(View.GONE);
            return true;
        }

        // False tells the host that nothing was open, so it can run its own back handling.
        return false;

    }
    public final void onExoOptionsClick(View v) {
        // Reached only by the options icon, which bindViews wires only when ExoPlayer is in use.
        activity.showTrackSelectionDialog();
    }

    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        UtilMethods.logDebug("channel_by_num", String.valueOf(keyCode));
        // Only ACTION_DOWN is handled. Up moves to the previous row and down to the next, matching
        // the list order on screen; true means the key was consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    return selectPreviousChannel();
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    return selectNextChannel();

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    return handleLeft();

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    return handleRight();
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    return onCenterClick();
                case KeyEvent.KEYCODE_ENTER:
                    return onCenterClick();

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
                    // Digit keys are consumed in every case, since handleDigitKey returns true.
                    return handleDigitKey(keyCode);
                default:
                    break;
            }
        }
        return false;

    }

    public void setP2pIndicatorEnabled(boolean enabled) {
        Log.e(TAG, "enabledisablep2pindicator: '" + enabled);
        // INVISIBLE rather than GONE, so the layout keeps its size when the indicator switches
        // off.
        p2pIndicator.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        viewP2p.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        if (enabled) {
            viewP2p.setBackground(activity.getResources().getDrawable(R.drawable.bg_p2p));
            // Remove previous callback to reset the timer
            uiHandler.removeCallbacks(p2pBackgroundRunnable);
            // Each enable restarts a 15 s timer after which p2pBackgroundRunnable swaps in the
            // faded background, so the indicator fades 15 s after the last activation.
            uiHandler.postDelayed(p2pBackgroundRunnable, 15000);
        }
    }

    public SpeedListener speedListener = new SpeedListener() {
        @Override
        public void onSpeedUpdate(final double downloadSpeed, final double uploadSpeed) {
            // The view update is posted with runOnUiThread before the speeds are formatted into
            // the text view.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String download= UtilMethods.formatSpeed(downloadSpeed,false);
                    String upload= UtilMethods.formatSpeed(uploadSpeed,false);
                    downloadSpeedText.setText(UtilMethods.combineSpeeds(download,upload));
                }
            });
        }
    };
    /**
     * Bound to the main looper; it carries only the P2P background fade.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    public Runnable p2pBackgroundRunnable = new Runnable() {
        @Override
        public void run() {
            viewP2p.setBackground(activity.getResources().getDrawable(R.drawable.bg_p2p_alpha));
        }
    };


    /**
     * Model whose details the info bar last showed. loadCurrentEpg reads it when the delayed
     * runnable fires, so only the latest channel's guide is fetched.
     */
    public BaseModel lastPlayedModel = null;
    /**
     * Together with the 500 ms delay in showChannelInfo, this handler lets fast scrolling trigger
     * one guide lookup instead of one per row.
     */
    public Handler epgHandler = new Handler(Looper.getMainLooper());
    @SuppressLint("StaticFieldLeak")
    public Runnable epgLoadRunnable = () -> loadCurrentEpg();


    @SuppressLint("StaticFieldLeak")
    private void deleteChannelRecord(LiveChannelModel247 channel) {
        // Despite the method name, process stores the channel as the default live channel for its
        // connection id; onResult does nothing further.
        new BackgroundTask<Void, Void>() {

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
            }

            @Override
            public Void process(Void... voids) {
                AppDatabase.initInstance(activity).setDefaultLiveChannel(channel.getConnection_id(), channel.getStream_id());
                return null;
            }
        }.execute2();
    }

    public Handler numberHandler = new Handler(Looper.getMainLooper());
    public Runnable numberSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            // Plays the channel at currentChannelIndex unless the activity already reports that
            // index as playing, which avoids restarting the current stream when zapping returns to
            // it.
            if (channelList != null && activity.findCurrentChannelIndex(channelList) != currentChannelIndex && !channelList.isEmpty()) {
                playChannelAt(channelList,LiveTVActivity247.isEpgChannel(channelList.get(currentChannelIndex))? ((LiveChannel247WithEpgModel)channelList.get(currentChannelIndex)).getLiveTVModel():((LiveChannelModel247) channelList.get(currentChannelIndex)), currentChannelIndex, RequestNames.PACKAGE_INTERNAL);
            }
        }
    };

    /**
     * Debounce for zapping: presses at 0 s, 0.5 s and 1.2 s remove the earlier callbacks and leave
     * a single switch at 3.2 s.
     */
    public final void scheduleNumberSwitch() {
        // Remove previous pending switch and schedule new one
        numberHandler.removeCallbacks(numberSwitchRunnable);
        numberHandler.postDelayed(numberSwitchRunnable, 2000);
    }

    private void hideInfoOverlay() {
        // Hiding the bar drops any browsed position: currentChannelIndex returns to the playing
        // channel when the activity can find it in the list, and keeps its value on -1.
        rlInfo.setVisibility(View.GONE);
        activeOverlay = null;
        if (channelList != null) {
            int currentlyPlayedChannelIndex = activity.findCurrentChannelIndex(channelList);
            if (currentlyPlayedChannelIndex != -1) {
                currentChannelIndex = currentlyPlayedChannelIndex;
            }

        }
    }

    private void hideChannelList() {
        // Cancelling the timer stops it from later hiding a panel the user reopened.
        activeOverlay = null;
        llChannel.setVisibility(View.GONE);
        overlayHandler.removeCallbacks(hideOverlayRunnable);
    }

    public Runnable hideOverlayRunnable = new Runnable() {
        @Override
        public void run() {
            // hide the active panel
            if (activeOverlay != null) activeOverlay.setVisibility(View.GONE);
            // When the list was the active panel, the info bar beside it is hidden too, so the
            // timer clears both at once.
            if (activeOverlay != null && llChannel == activeOverlay) {
                rlInfo.setVisibility(View.GONE);
            }
            // Clears the row highlight so the next time the list opens it starts unselected.
            if (channelAdapter != null) {
                channelAdapter.clearSelection();
            }

        }
    };

    private void resetHideTimer() {
        // Removing before posting keeps a single pending hide, always 15 s after the latest
        // interaction.
        overlayHandler.removeCallbacks(hideOverlayRunnable);
        overlayHandler.postDelayed(hideOverlayRunnable, 15000L);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels(String category_name) {
        // Same start and result steps as loadChannelsForGroup, but process reads the channel list
        // only from the activity's groupMap.
        new BackgroundTask<Void, Void>() {
            @Override
            public void onStart2() {
                super.onStart2();
                channelProgress.setVisibility(View.VISIBLE);
                classicNoChannel.setVisibility(View.GONE);

            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                channelProgress.setVisibility(View.GONE);
                if (channelList != null && channelList.size() > 0 && activity.currentModel == null) {
                    activity.currentModel=channelList.get(0);
                    activity.playChannel(LiveTVActivity247.isEpgChannel(activity.currentModel)?((LiveChannel247WithEpgModel)activity.currentModel).getLiveTVModel():((LiveChannelModel247) activity.currentModel));
                }
                showChannelList(channelList);
            }

            @Override
            public Void process(Void... voids) {

                if (connectionInfo != null) {
                    if (activity.groupMap != null && activity.groupMap.containsKey(category_name)) {
                        Log.e(TAG, "doInBackground: from map");
                        channelList = activity.groupMap.get(category_name);
                    } else {
                        Log.e(TAG, "doInBackground: from db");
                    }
                }
                return null;
            }
        }.execute2();
    }
    private void selectNextCategory() {
        setSpacesVisible(true);
        // The activity's getCurrentChannelIndex value is used as the position in categoryList; -1
        // or a null list does nothing. The last category wraps to the first, e.g. with 6
        // categories index 5 goes to 0.
        if (activity.categoryList!=null && activity.getCurrentChannelIndex()!=-1){
            int index = activity.getCurrentChannelIndex();
            LiveChannelModel247 liveChannelModel;
            if (index == activity.categoryList.size() - 1){
                liveChannelModel=activity.categoryList.get(0);
                activity.selectedGroupName=liveChannelModel.getCategory_name();
            }else {
                liveChannelModel=activity.categoryList.get(index+1);
                activity.selectedGroupName=liveChannelModel.getCategory_name();
            }

            // Archive categories, and, when ENABLE_CATEGORY_FILTER is set, categories whose name
            // lacks "24", are skipped by recursing after selectedGroupName has changed, so the
            // next step starts from the index the activity then reports.
            if (liveChannelModel.isArchive()) {
                selectNextCategory();
            } else if (!liveChannelModel.getCategory_name().contains("24") && RequestNames.ENABLE_CATEGORY_FILTER) {
                selectNextCategory();
            } else if (liveChannelModel.isParental_control()){
                switchCategory("right",liveChannelModel);
            }else {
                showGroupChannels(liveChannelModel.getCategory_name());
            }
        }
    }

    private boolean onCenterClick() {
        // With every panel hidden, centre opens the channel list and starts the hide timer. With
        // the info bar up and a browsed row that is not playing, it plays that row at once instead
        // of waiting for the 2 s switch.
        UtilMethods.logDebug("center123_", "onCenterClick");
        UtilMethods.logDebug("center123_ll_channel", String.valueOf(llChannel.getVisibility()));
        UtilMethods.logDebug("center123_rl_info", String.valueOf(rlInfo.getVisibility()));

        // If channel list is hidden
        if (llChannel.getVisibility() == View.GONE && rlInfo.getVisibility() == View.GONE  && llCatchUp.getVisibility()==View.GONE) {
            UtilMethods.logDebug("center123_", "iffff");
            // The list is rebuilt only when there are channels; the panel opens either way and
            // shows whatever the grid last held.
            if (channelList != null && !channelList.isEmpty()) {
                showChannelList(channelList);
            }
            llChannel.setVisibility(View.VISIBLE);
            activeOverlay = llChannel;
            resetHideTimer();
            return true;
        }
        if (rlInfo.getVisibility()==View.VISIBLE) {
            UtilMethods.logDebug("center123_", "elseeeiffff");
            if (channelList!=null && activity.findCurrentChannelIndex(channelList)!=currentChannelIndex && !channelList.isEmpty()){
                playChannelAt(channelList,LiveTVActivity247.isEpgChannel(channelList.get(currentChannelIndex))? ((LiveChannel247WithEpgModel)channelList.get(currentChannelIndex)).getLiveTVModel():((LiveChannelModel247)channelList.get(currentChannelIndex)),currentChannelIndex,RequestNames.PACKAGE_INTERNAL);
                return true;

            }
        }

        // False in the remaining cases lets the focused view, such as a grid row, receive the
        // click.
        return false;
    }

    private boolean handleRight() {
        // Right changes category only when focus is on a channel row or the empty-list text, i.e.
        // inside the open channel list; elsewhere false lets focus move normally.
        if (activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getId() == R.id.ll_live_channel_item || activity.getCurrentFocus().getId() ==R.id.live_classic_no_channel) {
                selectNextCategory();
                return true;
            }
        }
        return false;
    }

    private boolean handleLeft() {
        // Left counterpart of handleRight, with the same focus test.
        if (activity.getCurrentFocus() !=null) {
            if (activity.getCurrentFocus().getId() == R.id.ll_live_channel_item || activity.getCurrentFocus().getId() == R.id.live_classic_no_channel) {
                selectPreviousCategory();
                return true;
            }
        }
        return false;
    }

    private void selectPreviousCategory() {
        setSpacesVisible(true);
        UtilMethods.logDebug("groupList123_", String.valueOf(activity.categoryList));
        // Mirror of selectNextCategory: index 0 wraps to the last category, and the same skip and
        // lock rules apply.
        if (activity.categoryList != null && activity.getCurrentChannelIndex() != -1) {
            int index = activity.getCurrentChannelIndex();
            LiveChannelModel247 liveChannelModel;
            if (index == 0) {
                liveChannelModel=activity.categoryList.get(activity.categoryList.size()-1);
                activity.selectedGroupName = liveChannelModel.getCategory_name();
            } else {
                liveChannelModel=activity.categoryList.get(index-1);
                activity.selectedGroupName = liveChannelModel.getCategory_name();
            }

            if (liveChannelModel.isArchive()) {
                selectPreviousCategory();
            } else if (!liveChannelModel.getCategory_name().contains("24") && RequestNames.ENABLE_CATEGORY_FILTER) {
                selectPreviousCategory();
            } else if (liveChannelModel.isParental_control()){
                switchCategory("left",liveChannelModel);
            }else {
                showGroupChannels(liveChannelModel.getCategory_name());
            }
        }
    }

    // Returns true if we consumed the digit key
    private boolean handleDigitKey(int keyCode) {
        // Typed digits build a number in digitBuffer. The first digit also clears the other panels
        // and starts a 3 s timer; when it fires, the text shown is looked up as a channel number.
        UtilMethods.logDebug("channel_no123_isEmpty", String.valueOf(TextUtils.isEmpty(digitBuffer)));
        // If it's the first digit, show overlay and start the 3s timer
        if (rlChannelByNumber.getVisibility() == View.GONE || TextUtils.isEmpty(digitBuffer)) {
            // Info bar, channel list and catch-up are closed so the number box is the only panel
            // open, and the previous not-found message is cleared.
            hideInfoOverlay();
            hideChannelList();
            llCatchUp.setVisibility(View.GONE);
            rlChannelByNumber.setVisibility(View.VISIBLE);
            viewChannelByNumber.setVisibility(View.GONE);
            channelNotFoundText.setVisibility(View.GONE);
            // One timer per entry: later digits within the 3 s only extend the text. Typing 1, 2,
            // 3 inside the window looks up channel 123.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UtilMethods.logDebug("channel_no123_mHandler", String.valueOf(handler));
                    // The text view holds the digits typed, so Long.parseLong gets a digit string;
                    // the buffer is emptied afterwards so the next digit opens a new entry.
                    loadChannelByNumber(Long.parseLong(channelByNumberText.getText().toString()));
                    digitBuffer = "";
                }
            }, 3000);
        }

        // Map keyCode to digit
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
        }
        UtilMethods.logDebug("channel_no123_number", String.valueOf(number));
        UtilMethods.logDebug("channel_no123_number_text", String.valueOf(digitBuffer));

        // Digits are appended as text, so "12" plus 3 becomes "123".
        if (number != -1) {
            digitBuffer = (digitBuffer + String.valueOf(number));
            UtilMethods.logDebug("channel_no123_number_text_1111", String.valueOf(digitBuffer));

            // Update UI
            channelByNumberText.setText(digitBuffer);
        }
        return true;
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadCurrentEpg() {
        // The model is captured once, so a later change to lastPlayedModel does not affect this
        // run. The lookup is by connection uid and channel number.
        BaseModel model = lastPlayedModel;
        if (model != null) {
            new BackgroundTask<Void, Void>() {
                private LiveChannel247WithEpgModel epgModel;

                @Override
                public Void process(Void... voids) {
                    // Both model shapes resolve to the plain channel, whose number is the database
                    // key.
                    LiveChannelModel247 channelModel = LiveTVActivity247.isEpgChannel(model)?((LiveChannel247WithEpgModel)model).getLiveTVModel():((LiveChannelModel247)model);
                    epgModel = AppDatabase.initInstance(activity).getLiveChannel247WithEpg(connectionInfo.getUid(), channelModel.getNum());
                    return null;
                }

                @Override
                public void onResult(Void unused) {
                    // The programme on air now, from the guide rows attached to the channel.
                    EPGModel epg = null;
                    // The on-air programme is the first guide row whose start is at or before now
                    // and whose end is after now; a missing channel or guide list shows the no-EPG
                    // text.
                    if (epgModel != null && epgModel.getEpg_list() != null) {
                        long now = System.currentTimeMillis();
                        for (EPGModel programme : epgModel.getEpg_list()) {
                            if (programme.getStart_time() <= now && programme.getEnd_time() > now) {
                                epg = programme;
                                break;
                            }
                        }
                    }
                    if (epg != null) {
                        long streamStart = epg.getStart_time();
                        long streamEnd = epg.getEnd_time();
                        // end > now >= start, so the divisor is positive. For a 10:00–11:00
                        // programme at 10:15, 15 of 60 minutes gives 25.
                        double percent = ((double) (System.currentTimeMillis() - streamStart) / (streamEnd - streamStart)) * 100;
                        int progress = (int) percent;

                        currentEpgTime.setText(timeFormat.format(streamStart) + " - " + timeFormat.format(streamEnd));
                        currentEpgName.setText(epg.getProgramme_title());
                        currentEpgDescription.setText(epg.getProgramme_desc());
                        epgProgress.setProgress(progress);
                        epgDetails.setVisibility(View.VISIBLE);
                        classicNoEpg.setVisibility(View.GONE);
                    } else {
                        classicNoEpg.setVisibility(View.VISIBLE);
                        epgDetails.setVisibility(View.GONE);
                    }
                }
            }.execute2();
        }
    }

    private void showChannelInfo(BaseModel liveChannelWithEpgModel) {
        // A null model is ignored. The plain channel supplies the icons, name, number and logo
        // whichever wrapper was passed.
        if (liveChannelWithEpgModel != null) {
            LiveChannelModel247 channelModel = LiveTVActivity247.isEpgChannel(liveChannelWithEpgModel)?((LiveChannel247WithEpgModel)liveChannelWithEpgModel).getLiveTVModel():((LiveChannelModel247) liveChannelWithEpgModel);
            if (channelModel.isFavourite()) {
                favIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_baseline_favorited));
            } else {
                favIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_baseline_unfavorite));
            }
            if (channelModel.isParental_control()) {
                lockIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_baseline_lock_24));
            } else {
                lockIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_baseline_lock_open_24));
            }
            classicChannelName.setText(channelModel.getName());
            classicChannelName.setSelected(true);  // for marquee effect
            fullChannelNo.setText(String.valueOf((int) channelModel.getNum()));
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.ic_smart_tv_svg);
            requestOptions.error(R.drawable.ic_smart_tv_svg);
            // Glide loads the logo, with the TV drawable as both placeholder and error image, so a
            // missing or broken icon URL still shows a picture.
            Glide.with(activity)
                    .load(channelModel.getStream_icon())
                    .apply(requestOptions)
                    .into(channelLogo);

            // Recorded before the guide load is scheduled, since loadCurrentEpg reads this field
            // when it runs.
            lastPlayedModel = liveChannelWithEpgModel;
            // INVISIBLE keeps the layout size while the guide for the new channel is loading, so
            // the bar does not jump.
            epgDetails.setVisibility(View.INVISIBLE);
            classicNoEpg.setVisibility(View.INVISIBLE);
            epgProgress.setProgress(0);

            // Each call pushes the guide load back 500 ms, so a run of quick changes fetches only
            // the last channel.
            epgHandler.removeCallbacks(epgLoadRunnable);
            epgHandler.postDelayed(epgLoadRunnable, 500);
        }
    }

    private void showCatchUpShows(final ArrayList<CatchupShowModel> liveChannelList) {
        // Each call builds a new adapter; clicking a row plays that show through playCatchupShow.
        if(liveChannelList!=null && liveChannelList.size()>0){
            catchUpGrid.setVisibility(View.VISIBLE);
            catchUpNoChannel.setVisibility(View.GONE);

            CatchUpAdapter catchUpAdapter = new CatchUpAdapter(activity,liveChannelList,true,new CatchUpAdapter.CatchupItemListener() {
                @Override
                public void onItemClick(CatchUpAdapter.CatchupViewHolder holder, int position) {
                    playCatchupShow(liveChannelList.get(position));
                }

                @Override
                public void onItemLongClick(CatchUpAdapter.CatchupViewHolder holder, int position) {

                }
            });
            catchUpGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                }

            });
            if (CommonMethods.isTablet(activity)) {
                catchUpGrid.setNumColumns(1);
            } else {
                catchUpGrid.setLayoutManager(new LinearLayoutManager(activity));
            }
            catchUpGrid.setAdapter(catchUpAdapter);
            // The first row, which after the reversal in onResponse is the last entry the server
            // listed, starts selected.
            catchUpGrid.setSelectedPosition(0);
            catchUpGrid.scrollToPosition(0);
        }else {
            // Reached for both null and empty lists, so a failed parse also ends here.
            catchUpGrid.setVisibility(View.GONE);
            catchUpNoChannel.setVisibility(View.VISIBLE);
            catchUpNoChannel.setText("No Shows Found.");
            catchUpNoChannel.requestFocus();
        }
    }

    public void showCatchUp() {
        // Clears the one-shot request flag even when no channel is playing, in which case nothing
        // else happens.
        LiveTVActivity.fullScreenRequested=false;
        if (activity.currentModel!=null){
            llCatchUp.setVisibility(View.VISIBLE);
            llChannel.setVisibility(View.GONE);
            rlInfo.setVisibility(View.GONE);
            catchUpChannelName.setText(LiveTVActivity247.isEpgChannel(activity.currentModel)?((LiveChannel247WithEpgModel)activity.currentModel).getLiveTVModel().getName():((LiveChannelModel247)activity.currentModel).getName());
            // The request URL is the connection's domain plus /player_api.php; it is stored so
            // onError can rebuild a GET to the same place.
            String url=activity.connectionInfo.getDomain_url()+"/player_api.php";
            UtilMethods.logDebug("catch121_url", String.valueOf(url));
            lastRequestUrl=url;
            // A POST whose form body comes from epgCallback.getRequestBody, evaluated when the
            // request is built, so it carries the channel playing at that time.
            new ApiRequestTask(activity,ApiRequestTask.REQUEST_TYPE_POST,url,null,epgCallback).execute2();
        }
    }
    public ApiCallback epgCallback = new ApiCallback() {
        // Filled by onResponse and read by onSuccess; if onSuccess arrives while it is still null,
        // showCatchUpShows takes the empty branch.
        public ArrayList<CatchupShowModel> catchupShows;

        @Override
        public void onStart() {
            catchUpProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess() {
            catchUpProgress.setVisibility(View.GONE);
            catchUpNoChannel.setVisibility(View.GONE);
            showCatchUpShows(catchupShows);
        }

        @Override
        public void onStream(@NonNull InputStream inputStream) { }

        @Override
        public void onError(String s, int errorCode) {
            catchUpProgress.setVisibility(View.GONE);
            // On error code 5 or 0, and only when no retry has been made yet, the request is
            // repeated once as a GET; any other code, or a second failure, falls through to the
            // empty state.
            if ((errorCode==5|| errorCode==0) && !hasRetried) {
                if (lastRequestUrl!=null && !lastRequestUrl.equalsIgnoreCase("")) {
                    hasRetried = true;
                    HashMap<String, String> linkedHashMap=new LinkedHashMap<>();
                    linkedHashMap.put("username",activity.connectionInfo.getUsername());
                    linkedHashMap.put("password",activity.connectionInfo.getPassword());
                    linkedHashMap.put("action","get_simple_data_table");
                    linkedHashMap.put("stream_id",LiveTVActivity247.isEpgChannel(activity.currentModel)?((LiveChannel247WithEpgModel)activity.currentModel).getLiveTVModel().getStream_id():((LiveChannelModel247)activity.currentModel).getStream_id());
                    // Username, password, action and stream id move into the query string, and the
                    // same callback is reused, so its onStart shows the spinner again.
                    new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildUrlWithParams(lastRequestUrl,linkedHashMap), null, LiveFullScreenFragment247.this.epgCallback).execute2();
                    return;

                }
            }
            // Resetting the shared flag lets the next catch-up request retry once more; the panel
            // then shows its empty text and hides after 15 s.
            hasRetried = false;
            catchUpProgress.setVisibility(View.GONE);
            catchUpNoChannel.setVisibility(View.VISIBLE);
            activeOverlay=llCatchUp;
            resetHideTimer();
        }

        @Override
        public void onResponse(String s) {
            // The list is created before parsing, so a JSON or encoding failure leaves whatever
            // was added before it and skips the reversal.
            catchupShows=new ArrayList<>();
            try {
                hasRetried = false;
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.has("epg_listings")){
                    JSONArray jsonArray = jsonObject.getJSONArray("epg_listings");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // has_archive must be a JSON integer equal to 1; a string "1" or a missing
                        // key drops the entry.
                        if (object.has("has_archive") && object.get("has_archive") instanceof Integer){
                            if(object.getInt("has_archive")==1){
                                CatchupShowModel catchupShowModel =new CatchupShowModel();
                                catchupShowModel.setStream_id(LiveTVActivity247.isEpgChannel(activity.currentModel)?((LiveChannel247WithEpgModel)activity.currentModel).getLiveTVModel().getStream_id():((LiveChannelModel247)activity.currentModel).getStream_id());
                                if (object.has("id")) catchupShowModel.setId(object.getString("id"));
                                if (object.has("epg_id")) catchupShowModel.setEpg_id(object.getString("epg_id"));
                                if (object.has("title")) {
                                    // Title and description arrive Base64 encoded and are decoded
                                    // as UTF-8; a bad encoding name would raise
                                    // UnsupportedEncodingException, caught below.
                                    byte[] programByte = Base64.decode(object.getString("title"), Base64.DEFAULT);
                                    String title = new String(programByte, "UTF-8");
                                    catchupShowModel.setProgramTitle(title);
                                }
                                if (object.has("lang")) catchupShowModel.setLang(object.getString("lang"));
                                if (object.has("description")) {
                                    byte[] programByteDesc = Base64.decode(object.getString("description"), Base64.DEFAULT);
                                    String desc = new String(programByteDesc, "UTF-8");
                                    catchupShowModel.setDescription(desc);
                                }
                                if (object.has("channel_id")) catchupShowModel.setChannel_id(object.getString("channel_id"));
                                if (object.has("now_playing")) catchupShowModel.setNow_playing(object.getInt("now_playing"));
                                if (object.has("has_archive")) catchupShowModel.setHas_archive(object.getInt("has_archive"));
                                if (object.has("end")) catchupShowModel.setEnd(object.getString("end"));
                                if (object.has("start")) catchupShowModel.setStart(object.getString("start"));
                                if (object.has("stop_timestamp")) catchupShowModel.setStop_timestamp(object.getString("stop_timestamp"));
                                if (object.has("start_timestamp")) {
                                    String start_timestamp = object.getString("start_timestamp");
                                    catchupShowModel.setStart_timestamp(start_timestamp);
                                    // start_timestamp is in seconds, so "1700000000" becomes
                                    // 1700000000000 ms. Only entries with this field are kept, and
                                    // only when their formatted date equals the formatted current
                                    // time.
                                    long timestampMillis = Long.parseLong(start_timestamp) * 1000;
                                    String tempDate = UtilMethods.formatDate(timestampMillis);
                                    UtilMethods.logDebug("catch121_date_string", String.valueOf(tempDate));
                                    String yesterday = UtilMethods.formatDate(System.currentTimeMillis());
                                    if (tempDate!=null && tempDate.equals(yesterday)){
                                        catchupShows.add(catchupShowModel);
                                    }
                                }

                            }
                        }
                    }
                    Collections.reverse(catchupShows); // Latest first
                }
            } catch (JSONException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            // Multipart form fields that authenticate the request and name the stream whose
            // archive listing is wanted.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", activity.connectionInfo.getUsername())
                    .addFormDataPart("password", activity.connectionInfo.getPassword())
                    .addFormDataPart("action", "get_simple_data_table")
                    .addFormDataPart("stream_id", LiveTVActivity247.isEpgChannel(activity.currentModel)?((LiveChannel247WithEpgModel)activity.currentModel).getLiveTVModel().getStream_id():((LiveChannelModel247)activity.currentModel).getStream_id())
                    .build();
        }
    };

    private void playCatchupShow(CatchupShowModel catchupModel) {
        if (catchupModel!=null) {
            // Both timestamps must be numeric strings; Long.parseLong throws otherwise, and the -1
            // test only catches the literal value -1.
            long streamStartTimeSeconds=Long.parseLong(catchupModel.getStart_timestamp());
            long streamEndTimeSeconds=Long.parseLong(catchupModel.getStop_timestamp());
            if (streamStartTimeSeconds!=-1 && streamEndTimeSeconds!=-1) {
                // Seconds to whole minutes, truncated: a 3600 s show gives 60, and 3630 s also
                // gives 60.
                long duration = (streamEndTimeSeconds - streamStartTimeSeconds) / 60;
                // The start time is rewritten from the listing's "yyyy-MM-dd HH:mm:ss" pattern
                // into the "yyyy-MM-dd:HH-mm" form used in the timeshift URL.
                String start = UtilMethods.reformatDate(catchupModel.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm");
                UtilMethods.logDebug("catchplay12_duration", String.valueOf(duration));
                UtilMethods.logDebug("catchplay12_startTime", String.valueOf(start));
                // Build Catchup Url
                if (activity.connectionInfo!=null) {
                    // Username and password are URI-encoded; stream id and start are appended as
                    // they are.
                    String streamUrl = activity.connectionInfo.getDomain_url() + "/streaming/timeshift.php?" +
                            "username=" + Uri.encode(activity.connectionInfo.getUsername()) +
                            "&password=" + Uri.encode(activity.connectionInfo.getPassword()) +
                            "&stream=" + catchupModel.getStream_id() +
                            "&start=" + start +
                            "&duration=" + duration;
                    // credentials are left out of the log
                    UtilMethods.logDebug("catchplay12_url", String.valueOf(activity.connectionInfo.getDomain_url() + "/streaming/timeshift.php"));
                    if (streamUrl.contains("http") || streamUrl.contains("https")) {
                        PlayerModel playerModel=new PlayerModel();
                        playerModel.setMedia_name(catchupModel.getProgramTitle());
                        playerModel.setMedia_url(streamUrl);
                        playerModel.setWhat(MyApplication.getInstance().getPrefManager().getPlayerType());
                        // The player receives a PlayerModel with title, URL and the preferred
                        // player type, plus the connection info serialized to JSON with Gson
                        // inside a bundle.
                        Intent intent = new Intent(activity, VideoPlayerActivity.class);
                        intent.putExtra("player_model", playerModel);
                        intent.putExtra("whatfrom","catchup");
                        Bundle bundle = new Bundle();
                        bundle.putString("connectionInfoModel1", new Gson().toJson(activity.connectionInfo));
                        intent.putExtra("bundledata", bundle);
                        intent.putExtra("Stream_ids",catchupModel.getStream_id());
                        activity.startActivity(intent);
                    }
                }
            }
        }
    }
    private void setSpacesVisible(boolean visible) {
        // GONE rather than INVISIBLE, so hidden spacers give up their layout room.
        spaceLeft.setVisibility(visible?View.VISIBLE:View.GONE);
        spaceRight.setVisibility(visible?View.VISIBLE:View.GONE);
    }
    private void switchCategory(String where, LiveChannelModel247 liveChannelModel) {
        // For a locked category the password dialog decides: onEnable repeats the directional
        // step, moving past this category if focus is still in the list, and onDisable opens the
        // category. Unlocked models simply step again.
        if (liveChannelModel !=null && liveChannelModel.isParental_control()){
            DialogUtils.showPasswordDialog(activity, new DialogCallbacks.OnDialogToggleListener() {
                @Override
                public void onEnable(Dialog alertDialog) {
                    if (where.equals("left")){
                        handleLeft();
                    }else if (where.equals("right")){
                        handleRight();
                    }
                }

                @Override
                public void onDisable(Dialog alertDialog) {
                    showGroupChannels(liveChannelModel.getCategory_name());
                }
            });
        }else {
            if (where.equals("left")){
                handleLeft();
            }else if (where.equals("right")){
                handleRight();
            }
        }
    }
    @SuppressLint("StaticFieldLeak")
    private void loadChannelByNumber(long number) {
        // process looks the number up for the current connection; onResult either switches to the
        // found channel or shows the not-found message.
        new BackgroundTask<Void, Void>() {
            public LiveChannel247WithEpgModel liveChannelWithEpg;
            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                UtilMethods.logDebug("channel_no123_", String.valueOf(liveChannelWithEpg));

                if (liveChannelWithEpg!=null) {
                    rlChannelByNumber.setVisibility(View.GONE);
                    activity.currentModel= liveChannelWithEpg;
                    activity.playChannel(liveChannelWithEpg.getLiveTVModel());
                    // -1 disables the favourite, lock, record and report buttons until a list row
                    // is selected, because the new channel's position in channelList is not yet
                    // known.
                    selectedChannelIndex=-1;
                    showChannelInfo(liveChannelWithEpg);
                    rlInfo.setVisibility(View.VISIBLE);
                    setSpacesVisible(true);
                    activeOverlay = rlInfo;
                    resetHideTimer();
                    activity.selectedGroupName=liveChannelWithEpg.getLiveTVModel().getCategory_name();
                    // Reloading the channel's own group makes channelList and the list panel match
                    // the channel that is now playing.
                    loadChannelsForGroup(activity.selectedGroupName);
                }else{
                    // Not found: the message shows and the box closes 2 s later; digitBuffer has
                    // already been emptied by the digit timer.
                    viewChannelByNumber.setVisibility(View.VISIBLE);
                    channelNotFoundText.setVisibility(View.VISIBLE);
                    Handler ha=new Handler();
                    ha.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilMethods.logDebug("channel_no123_", String.valueOf(liveChannelWithEpg));
                            rlChannelByNumber.setVisibility(View.GONE);
                        }
                    }, 2000);
                }
            }

            @Override
            public Void process(Void... voids) {
                liveChannelWithEpg= AppDatabase.initInstance(activity).getLiveChannel247WithEpg(connectionInfo.getUid(),number);
                return null;
            }
        }.execute2();
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onClick(View view) {
        // One handler for every icon wired in bindViews; most branches end by showing the info bar
        // and restarting the hide timer so the controls stay visible after use.
        int id = view.getId();
        switch (id) {
            case R.id.iv_full_aspect:
                // Aspect ratio is changed through the VLC player or the ExoPlayer path, whichever
                // is active.
                if (!activity.isExoPlayer()) {
                    activity.vlcPlayer.autochnageaspectratio();
                } else {
                    activity.toggleAspectRatio();
                }
                rlInfo.setVisibility(View.VISIBLE);
                setSpacesVisible(llChannel.getVisibility() != View.VISIBLE);
                activeOverlay = rlInfo;
                resetHideTimer();
                break;
            case R.id.iv_right_category:
                selectNextCategory();
                resetHideTimer();
                break;
            case R.id.iv_switch_player: {
                // Switching players relaunches LiveTVActivity247 with the current state.
                // isSwitchToVlc carries isExoPlayer(), true when ExoPlayer is in use now. The
                // current activity then finishes with no transition animation.
                Intent intent = new Intent(activity, LiveTVActivity247.class);
                intent.putExtra("isSwitchPlayer", true);
                intent.putExtra("isFromSearch", activity.isFromSearch);
                intent.putExtra("isFromEpg", activity.isFromEpg);
                intent.putExtra("isSwitchToVlc", activity.isExoPlayer());
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("currentlySelectedGroupName", activity.selectedGroupName);
                intent.putExtra("currentPlayingChannel", activity.currentModel);
                intent.putExtra("media_type", "live_fullscreen");
                activity.startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(0, 0);
                break;
            }
            case R.id.open_channel_list:
                // Acts as a toggle: a visible list closes back to the info bar, otherwise the list
                // is rebuilt, spacers are removed, and the list becomes the panel the timer hides.
                if (llChannel.getVisibility() != View.GONE && llChannel.getVisibility() != View.INVISIBLE) {
                    setSpacesVisible(llChannel.getVisibility() != View.VISIBLE);
                    llChannel.setVisibility(View.GONE);
                    rlInfo.setVisibility(View.VISIBLE);
                    activeOverlay = rlInfo;
                    resetHideTimer();
                    break;
                }
                if (channelList != null) {
                    showChannelList(channelList);
                }
                setSpacesVisible(false);
                llChannel.setVisibility(View.VISIBLE);
                activeOverlay = llChannel;
                resetHideTimer();
                break;
            case R.id.player_view:
                // A tap on the video toggles the info bar while the channel list is closed; with
                // the list open the tap does nothing.
                if (llChannel.getVisibility() == View.GONE) {
                    if (rlInfo.getVisibility() == View.GONE) {
                        rlInfo.setVisibility(View.VISIBLE);
                        setSpacesVisible(llChannel.getVisibility() != View.VISIBLE);
                        activeOverlay = rlInfo;
                        resetHideTimer();
                        if (channelList != null) {
                            try {
                                Log.e(TAG, "onClick: local_currentSelectedChannel :" + currentChannelIndex);
                                Log.e(TAG, "onClick: current_channelList :" + channelList.size());
                                selectedChannelIndex = currentChannelIndex;
                                showChannelInfo(channelList.get(selectedChannelIndex));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                    rlInfo.setVisibility(View.GONE);
                    activeOverlay = null;
                }
                break;
            case R.id.iv_full_fav:
                try {
                    // Flips the favourite flag of the row in selectedChannelIndex after
                    // CommonMethods.updateFavourite handles the add or remove. Exceptions, such as
                    // an out-of-range index, are caught and printed.
                    if (channelList != null && selectedChannelIndex != -1) {
                        LiveChannelModel247 liveTVModel;
                        if (LiveTVActivity247.isEpgChannel(channelList.get(selectedChannelIndex))) {
                            liveTVModel = ((LiveChannel247WithEpgModel) channelList.get(selectedChannelIndex)).getLiveTVModel();
                        } else {
                            liveTVModel = (LiveChannelModel247) channelList.get(selectedChannelIndex);
                        }
                        if (!liveTVModel.isFavourite()) {
                            CommonMethods.updateFavourite("add", liveTVModel, activity);
                            liveTVModel.setFavourite(true);
                            if (LiveTVActivity247.isEpgChannel(channelList.get(selectedChannelIndex))) {
                                LiveChannel247WithEpgModel epgModel = (LiveChannel247WithEpgModel) channelList.get(selectedChannelIndex);
                                // The entry is written back to its own position and the bar is
                                // redrawn so the heart icon reflects the new flag.
                                channelList.set(selectedChannelIndex, epgModel);
                                showChannelInfo(epgModel);
                            } else {
                                channelList.set(selectedChannelIndex, liveTVModel);
                                showChannelInfo(liveTVModel);
                            }
                            // Other screens are told through EventBus: a FavouriteEvent carrying
                            // the channel, then a RefreshEvent after the bar is updated.
                            EventBus.getDefault().post(new FavouriteEvent(true, 0, liveTVModel));
                        } else {
                            CommonMethods.updateFavourite("remove", liveTVModel, activity);
                            liveTVModel.setFavourite(false);
                            if (LiveTVActivity247.isEpgChannel(channelList.get(selectedChannelIndex))) {
                                LiveChannel247WithEpgModel epgModel = (LiveChannel247WithEpgModel) channelList.get(selectedChannelIndex);
                                channelList.set(selectedChannelIndex, epgModel);
                                showChannelInfo(epgModel);
                            } else {
                                channelList.set(selectedChannelIndex, liveTVModel);
                                showChannelInfo(liveTVModel);
                            }
                            EventBus.getDefault().post(new FavouriteEvent(true, 0, liveTVModel));
                        }
                        rlInfo.setVisibility(View.VISIBLE);
                        setSpacesVisible(llChannel.getVisibility() != View.VISIBLE);
                        activeOverlay = rlInfo;
                        resetHideTimer();
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_full_lock:
                try {
                    if (channelList != null && selectedChannelIndex != -1) {
                        // With no parental password set, settings open on the parental control
                        // page and the method returns before any overlay change.
                        if (MyApplication.getInstance().getPrefManager().getParentalControlPassword() == null) {
                            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra("req_name", RequestNames.REQ_PARENTAL_CONTROL);
                            intent.putExtra("req_tag", 3);
                            startActivity(intent);
                            return;
                        }
                        LiveChannelModel247 liveTVModel;
                        if (LiveTVActivity247.isEpgChannel(channelList.get(selectedChannelIndex))) {
                            liveTVModel = ((LiveChannel247WithEpgModel) channelList.get(selectedChannelIndex)).getLiveTVModel();
                        } else {
                            liveTVModel = (LiveChannelModel247) channelList.get(selectedChannelIndex);
                        }
                        final LiveChannelModel247 lockedChannel = liveTVModel;
                        // Locking needs no password; the database update is made per category id,
                        // so it applies to the channel's whole category while only this model's
                        // flag changes in memory.
                        if (!liveTVModel.isParental_control()) {
                            liveTVModel.setParental_control(true);
                            new BackgroundTask<Void, Void>() {
                                @Override
                                public Void process(Void... voids) {
                                    AppDatabase.initInstance(activity).updateCategoryParentalControl(activity.connectionInfo.getUid(), lockedChannel.getCategory_id(), true);
                                    return null;
                                }
                            }.execute2();
                        } else {
                            // Unlocking goes through the parental dialog. The shown model is
                            // captured so onDisable can redraw the bar after the flag is cleared.
                            final BaseModel shownModel = channelList.get(selectedChannelIndex);
                            DialogUtils.showParentalDialog(activity, new DialogCallbacks.OnDialogToggleListener() {
                                @Override
                                public void onEnable(Dialog dialog) {
                                }

                                @Override
                                public void onDisable(Dialog dialog) {
                                    lockedChannel.setParental_control(false);
                                    new BackgroundTask<Void, Void>() {
                                        @Override
                                        public Void process(Void... voids) {
                                            AppDatabase.initInstance(activity).updateCategoryParentalControl(activity.connectionInfo.getUid(), lockedChannel.getCategory_id(), false);
                                            return null;
                                        }
                                    }.execute2();
                                    showChannelInfo(shownModel);
                                }
                            });
                        }
                        // This redraw runs right after the dialog opens, before the user answers,
                        // so a locked channel still shows the lock until onDisable redraws it.
                        if (LiveTVActivity247.isEpgChannel(channelList.get(selectedChannelIndex))) {
                            LiveChannel247WithEpgModel epgModel = (LiveChannel247WithEpgModel) channelList.get(selectedChannelIndex);
                            channelList.set(selectedChannelIndex, epgModel);
                            showChannelInfo(epgModel);
                        } else {
                            channelList.set(selectedChannelIndex, liveTVModel);
                            showChannelInfo(liveTVModel);
                        }
                        rlInfo.setVisibility(View.VISIBLE);
                        setSpacesVisible(llChannel.getVisibility() != View.VISIBLE);
                        activeOverlay = rlInfo;
                        resetHideTimer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_full_recording:
                try {
                    if (channelList != null && selectedChannelIndex != -1) {
                        // Recording is allowed only when remote config exists and its recording
                        // value equals "true", ignoring case.
                        if (MyApplication.getRemoteConfig() != null
                                && MyApplication.getRemoteConfig().getRecording() != null
                                && MyApplication.getRemoteConfig().getRecording().equalsIgnoreCase("true")) {
                            LiveChannelModel247 liveTVModel;
                            if (LiveTVActivity247.isEpgChannel(channelList.get(selectedChannelIndex))) {
                                liveTVModel = ((LiveChannel247WithEpgModel) channelList.get(selectedChannelIndex)).getLiveTVModel();
                            } else {
                                liveTVModel = (LiveChannelModel247) channelList.get(selectedChannelIndex);
                            }
                            String url = liveTVModel.getStream_id().contains("http") ? liveTVModel.getStream_id()
                                    : CommonMethods.buildStreamUrl(activity, connectionInfo, "live", liveTVModel.getStream_id(), "m3u8", liveTVModel.getLinkTS(), liveTVModel.getLinkM3u8());
                            // Written fully qualified because the simple name ChannelAdapter is
                            // imported from livetv.adapter and refers to a different class.
                            // Recording uses an m3u8 URL, whereas external playback builds a ts
                            // URL.
                            adapters.ChannelAdapter.recordChannel247(liveTVModel, liveTVModel.getName(), url, connectionInfo, activity);
                        } else {
                            Toast.makeText(activity, "Oops!! This feature is currently unavailable.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setSpacesVisible(llChannel.getVisibility() != View.VISIBLE);
                rlInfo.setVisibility(View.VISIBLE);
                activeOverlay = rlInfo;
                resetHideTimer();
                break;
            case R.id.iv_full_report: {
                // Reporting depends on remote config; without it a no-permission toast is shown
                // and the overlay is left as it is.
                if (UtilMethods.isReportEnabled(MyApplication.getRemoteConfig())) {
                    if (channelList != null && selectedChannelIndex != -1) {
                        LiveChannelModel247 liveTVModel = LiveTVActivity247.isEpgChannel(channelList.get(selectedChannelIndex))
                                ? ((LiveChannel247WithEpgModel) channelList.get(selectedChannelIndex)).getLiveTVModel()
                                : (LiveChannelModel247) channelList.get(selectedChannelIndex);
                        new ReportUtils().showReportDialog(liveTVModel, connectionInfo, activity);
                        rlInfo.setVisibility(View.VISIBLE);
                        setSpacesVisible(llChannel.getVisibility() != View.VISIBLE);
                        activeOverlay = rlInfo;
                        resetHideTimer();
                    }
                    break;
                }
                BaseActivity baseActivity = activity;
                Toast.makeText(baseActivity, baseActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                break;
            }
            case R.id.iv_left_category:
                selectPreviousCategory();
                resetHideTimer();
                break;
            default:
                break;
        }
    }

    /**
     * Fills the current, next and second-next guide slots for one channel. It holds the fragment
     * through an explicit field because a static nested class has no outer reference;
     * doInBackground gathers the guide and onPostExecute writes the fragment's views.
     */
    public static class EpgInfoTask extends BackgroundTask<Void, Void> {

        public final LiveFullScreenFragment247 fragment;

        public final BaseModel channelModel;

        public LiveChannel247WithEpgModel liveChannelWithEpg = null;

        public EpgInfoTask(final LiveFullScreenFragment247 this$0, final BaseModel channelModel) {
            super();
            this.fragment = this$0;
            this.channelModel = channelModel;
        }

        /**
         * Ascending by start time: the millisecond difference is narrowed to int and used as the
         * comparison result.
         */
        private static int compareByStartTime(final EPGModel epgModel, final EPGModel epgModel2) {
            return (int)(epgModel.getStart_time() - epgModel2.getStart_time());
        }

        @Override
        public void onPostExecute(final Void void1) {
            super.onPostExecute(void1);
            // With no guide rows, the message says the guide is still loading while EpgDownloader
            // is downloading, and that no data was found otherwise.
            if (this.liveChannelWithEpg == null || this.liveChannelWithEpg.getEpg_list() == null || this.liveChannelWithEpg.getEpg_list().size() <= 0) {
                if (EpgDownloader.isDownloading) {
                    this.fragment.classicNoEpg.setText(this.fragment.activity.getResources().getString(R.string.str_error_epg_loading));
                } else {
                    this.fragment.classicNoEpg.setText(this.fragment.activity.getResources().getString(R.string.str_error_no_data_found));
                }
                this.fragment.classicNoEpg.setVisibility(View.VISIBLE);
                this.fragment.epgDetails.setVisibility(View.GONE);
                return;
            }
            this.fragment.classicNoEpg.setVisibility(View.GONE);
            this.fragment.epgDetails.setVisibility(View.VISIBLE);
            // Sorting by start lets the loop below take the earliest unfinished programme as
            // current.
            Collections.sort(this.liveChannelWithEpg.getEpg_list(), (epgModel, epgModel2) -> compareByStartTime(epgModel, epgModel2));
            boolean hasUpcomingEpg = false;
            int currentEpgCount = 0;
            // Fill the current, next and second-next slots with programmes that have not ended yet
            for (int i = 0; i < this.liveChannelWithEpg.getEpg_list().size(); i++) {
                final EPGModel epgModel3 = this.liveChannelWithEpg.getEpg_list().get(i);
                // Programmes that have not ended fill the slots in order and the loop stops after
                // the third. For example, rows ending before now, at 10:30, 11:00 and 11:30 put
                // the 10:30 one in current, 11:00 in next and 11:30 in second-next.
                if (epgModel3.getEnd_time() > System.currentTimeMillis()) {
                    if (currentEpgCount == 0) {
                        currentEpgCount++;
                        this.fragment.currentEpgName.setText(epgModel3.getProgramme_title());
                        this.fragment.currentEpgDescription.setText(epgModel3.getProgramme_desc());
                        this.fragment.currentEpgTime.setText(String.format("%s - %s", this.fragment.timeFormat.format(Long.valueOf(epgModel3.getStart_time())), this.fragment.timeFormat.format(Long.valueOf(epgModel3.getEnd_time()))));
                        final long start_time = epgModel3.getStart_time();
                        final long duration = epgModel3.getEnd_time() - start_time;
                        final long playBackTimeInMSec = System.currentTimeMillis() - start_time;
                        // Max and progress are both in milliseconds: a 30-minute programme 10
                        // minutes in gives max 1800000 and progress 600000.
                        this.fragment.epgProgress.setMax((int) duration);
                        this.fragment.epgProgress.setProgress((int) playBackTimeInMSec);
                        hasUpcomingEpg = true;
                    } else if (currentEpgCount == 1) {
                        currentEpgCount++;
                        this.fragment.nextEpgName.setText(epgModel3.getProgramme_title());
                        this.fragment.nextEpgTime.setText(String.format("%s - %s", this.fragment.timeFormat.format(Long.valueOf(epgModel3.getStart_time())), this.fragment.timeFormat.format(Long.valueOf(epgModel3.getEnd_time()))));
                        hasUpcomingEpg = true;
                    } else if (currentEpgCount == 2) {
                        this.fragment.secNextEpgName.setText(epgModel3.getProgramme_title());
                        this.fragment.secNextEpgTime.setText(String.format("%s - %s", this.fragment.timeFormat.format(Long.valueOf(epgModel3.getStart_time())), this.fragment.timeFormat.format(Long.valueOf(epgModel3.getEnd_time()))));
                        hasUpcomingEpg = true;
                        break;
                    }
                }
            }
            // If every programme has ended, the slots are blanked and the same loading or no-data
            // message is shown as for an empty guide.
            if (!hasUpcomingEpg) {
                this.fragment.currentEpgName.setText("");
                this.fragment.currentEpgDescription.setText("");
                this.fragment.currentEpgTime.setText("");
                this.fragment.nextEpgName.setText("");
                this.fragment.nextEpgTime.setText("");
                this.fragment.secNextEpgName.setText("");
                this.fragment.secNextEpgTime.setText("");
                if (EpgDownloader.isDownloading) {
                    this.fragment.classicNoEpg.setText(this.fragment.activity.getResources().getString(R.string.str_error_epg_loading));
                }
                else {
                    this.fragment.classicNoEpg.setText(this.fragment.activity.getResources().getString(R.string.str_error_no_data_found));
                }
                this.fragment.classicNoEpg.setVisibility(View.VISIBLE);
                this.fragment.epgDetails.setVisibility(View.GONE);
            }
        }

        @Override
        public Void doInBackground(final Void... array) {
            // An EPG wrapper already carries its guide list; a plain channel gets one built from
            // getCurrentEpgData with its epg channel id.
            if (LiveTVActivity247.isEpgChannel(this.channelModel)) {
                this.liveChannelWithEpg = (LiveChannel247WithEpgModel) this.channelModel;
            }
            else {
                final LiveChannelModel247 liveChannelModel = (LiveChannelModel247) this.channelModel;
                Log.e("LiveFullScreenFragment", "setLiveTVInfoBar: liveTVModel" + liveChannelModel.toString());
                (this.liveChannelWithEpg = new LiveChannel247WithEpgModel()).setEpg_list(AppDatabase.initInstance(this.fragment.activity).getCurrentEpgData(liveChannelModel.getEpg_channel_id()));
            }
            return null;
        }
    }
}
