/*
 * Shows the live-TV programme guide for the group selected in the hosting LiveTVActivity and turns
 * guide clicks into playback, catch-up, recording, reminder and favourite actions. Channels with
 * their EPG entries come either from the activity's channelCache or from a background database
 * query, and are drawn in the classic EPGView or, in the new layout, in a child EpgFragment. A
 * click either makes a channel the activity's currentChannel and plays it, or opens a popup whose
 * entries depend on the programme's timing, schedule and favourite state, reached through a chain
 * of background tasks. The fragment also shows cast buttons, handles device connect and disconnect
 * callbacks, and resolves stream redirects before casting. Most shared state (currentChannel,
 * castUtils, selectedGroupName, connectionInfo) lives on the activity, which onCreate captures
 * before any view work.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.castsdk.device.CastDeviceConnectionListener;
import com.castsdk.service.command.ServiceCommandError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quavetia.epg.EPGAdapter;
import com.quavetia.epg.EPGView;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.DialogMessageActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.services.MyIntentService;
import com.zalnotec.androidx.videoplayer.utils.CastUtils;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.common.AppConstants;
import app.common.Analytics2;
import app.common.NetworkMonitor;
import app.common.RequestNames;
import app.common.SpeedListener;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;

import com.egeniq.androidtvprogramguide.entity.CyneRenSchedule;

import app.events.RefreshEvent;


import adapters.PopupMenuAdapter;
import adapters.ClassicChannelAdapter;

import static com.zalnotec.androidx.videoplayer.activities.LiveTVActivity.isEpgChannel;

/**
 * Listens to clicks on the back icon and the player view, and receives cast device callbacks
 * because the cast buttons pass this fragment to castUtils.showCastDeviceList.
 */
public class LiveEPGFragment extends Fragment implements View.OnClickListener, CastDeviceConnectionListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate into param1Value and
     * param2Value.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String param1Value;
    public String param2Value;
    public static final String TAG = "LiveEPGFragment";
    public PopupWindow popupWindow;
    /**
     * Channels of the current group. setChannelList and loadChannelData replace the whole list,
     * the second one from a background thread. Positions from EPGView and EpgFragment callbacks
     * index into it, so a position only matches the list that was current when the guide was
     * filled.
     */
    public List<LiveChannelWithEpgModel> channelList = new ArrayList<>();
    public LiveTVActivity activity;
    /**
     * Built in onCreate and given the preferred time zone again on every showProgramDetails call,
     * so a changed time-zone preference shows up on the next programme shown.
     */
    public SimpleDateFormat timeFormat;
    /**
     * These four labels are compared by string equality in the popup click handler, next to labels
     * taken from string resources. Each must differ from every other label or the first matching
     * branch wins.
     */
    public static final String tvGuidePreview = "TV-Guide Preview";
    public static final String playFromBeginning = "Play From Beginning";
    public static final String playFromCatchup = "Play From CatchUp";
    public static final String playLiveChannel = "Play Live Channel";
    public ImageView backIcon, aspectRatioButton;
    public TextView groupNameText;
    public TextView noInformationText;
    public RelativeLayout epgDetailLayout;
    public TextView currentProgrammeTime, currentProgrammeName, currentEpgDescription, topGroupNameText;
    public LinearLayout groupLayout;

    public LiveVerticalGridView groupRecyclerView;
    public EPGView epgView;
    public ProgressBar progressBar;
    public NetworkMonitor networkMonitor;
    public SpeedListener speedListener;
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    public TextView downloadSpeedText;
    public ConnectionInfoModel connectionInfo;
    public View playerView;
    public View playerLayout;
    public MediaRouteButton mediaRouteButton;

    public ImageView castOnButton, castOffButton;
    public CastContext castContext;
    public CastSession castSession;
    /**
     * Static, so it is shared by every instance. Set on connect and after castVideo, cleared on
     * disconnect and on a cast playback error.
     */
    public static boolean isCasting = false;
    public SessionManagerListener<CastSession> sessionListener;
    public MediaInfo mediaInfo;
    /**
     * Chooses between EPGView.setEpgList and updateEpgList in the cache path of setChannelList. It
     * is set to true only in updateFavourite's result on non-TV devices.
     */
    public boolean isEpgAdapterSet = false;

    /**
     * Written by playOnCast's background process and read in its onResult, so the cast call
     * receives the rewritten and redirect-resolved URL rather than the one passed in.
     */
    public String streamUrl = "";
    public ImageView switchEpgButton;
    /**
     * Position in channelList of the channel last chosen in the new-layout guide. loadChannelData
     * resets it to 0 when it is past the end of a freshly loaded list, and handleKeyDown reads it
     * to decide whether DPAD_UP leaves the guide.
     */
    public int currentChannelIndex = 0;

    /**
     * Bound to the main looper so descriptionRunnable touches views on the UI thread.
     * onDestroyView removes any pending run.
     */
    public android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
    public EPGModel currentEpgModel;
    /**
     * Kept as a single instance so removeCallbacks can find and cancel the pending run.
     * showProgramDetails uses this to delay and coalesce description loads.
     */
    public final Runnable descriptionRunnable = this::refreshCurrentDescription;

    /**
     * The speed listener is added to networkMonitor in onResume and removed in onPause. Updates
     * are pushed to the UI thread through runOnUiThread, and the label changes only while the
     * speed-meter preference is on, so turning it off leaves the last value shown.
     */
    public LiveEPGFragment() {
        speedListener = new SpeedListener() {
            @Override
            public void onSpeedUpdate(double downloadSpeed, double uploadSpeed) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String download = UtilMethods.formatSpeed(downloadSpeed, false);
                        String upload = UtilMethods.formatSpeed(uploadSpeed, false);
                        if (MyApplication.getInstance().getPrefManager().isSpeedMeterEnabled()) {
                            downloadSpeedText.setText(UtilMethods.formatDownloadSpeed(download, upload));
                        }
                    }
                });
            }
        };
    }

    /**
     * Attached to EPGView in bindViews. Only the classic layout reports programme events through
     * it; the new layout uses EpgFragment.ScheduleListener in loadChannelData.
     */
    public EPGView.ActionListener epgActionListener = new EPGView.ActionListener() {


        // Opens the popup for the programme through handleEpgItemClick whatever channel is
        // current, without changing the activity's currentChannel.
        @Override
        public void onDoubleClick(int currentChannelPosition, EPGModel event, Object holder) {
            UtilMethods.logDebug("LiveEPGFragment:epgClick3211_", "onDoubleClick");
            UtilMethods.logDebug("epgClick3211_onDoubleClick", event.getProgramme_title());
            handleEpgItemClick(currentChannelPosition, event, holder);
        }

        // Selection, such as focus moving over a programme, only refreshes the detail panel; it
        // does not switch channels. A null event is ignored.
        @Override
        public void onSelected(int currentChannelPosition, EPGModel event) {
            UtilMethods.logDebug("LiveEPGFragment:epgClick3211_", "onSelected");
            UtilMethods.logDebug("epgClick3211_onClick", String.valueOf(event));
            if (event != null)
                showProgramDetails(event);
        }

        // While casting is active, the first click only stops cast playback. After that, a click
        // on a programme of the current channel opens its popup, and a click on another channel
        // makes that channel current, plays it and shows the programme details.
        @Override
        public void onClick(int currentChannelPosition, EPGModel event, Object holder) {
            if (getLiveActivity(LiveEPGFragment.this).isCastingActive()){
                getLiveActivity(LiveEPGFragment.this).stopCastPlayback();
                return;
            }
            UtilMethods.logDebug("LiveEPGFragment:epgClick3211_", "onClick");
            UtilMethods.logDebug("epgClick3211_onClick", String.valueOf(event));
            if (event != null) {
                // This is a reference comparison, so the popup opens only when currentChannel is
                // the very object stored in channelList. An equal but separately loaded model
                // counts as a different channel.
                if (getLiveActivity(LiveEPGFragment.this).currentChannel==channelList
                        .get(currentChannelPosition)){
                    handleEpgItemClick(currentChannelPosition,event,holder);
                }else {
                    getLiveActivity(LiveEPGFragment.this).currentChannel= channelList
                            .get(currentChannelPosition);
                    activity.logEvent("epgListener onClick");
                    // currentChannel can be either a LiveChannelWithEpgModel wrapper or a plain
                    // LiveChannelModel, and playChannel takes the plain model, so wrappers are
                    // unwrapped through getLiveTVModel. The same ternary recurs wherever the
                    // current channel is played.
                    activity.playChannel(isEpgChannel(activity.currentChannel) ?
                            ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() :
                            (LiveChannelModel) activity.currentChannel);
                    showProgramDetails(event);
                }

            }
        }
    };

    /**
     * These static accessors return fields as they are, so they give null before onCreate
     * (activity, connectionInfo) or onCreateView (the views) has run.
     */
    public static LiveTVActivity getLiveActivity(LiveEPGFragment fragment) {
        return fragment.activity;
    }

    public static ConnectionInfoModel getConnectionInfo(LiveEPGFragment fragment) {
        return fragment.connectionInfo;
    }

    public static TextView getNoInformationText(LiveEPGFragment fragment) {
        return fragment.noInformationText;
    }

    public static ProgressBar getProgressBar(LiveEPGFragment fragment) {
        return fragment.progressBar;
    }

    public static TextView getCurrentEpgDescriptionView(LiveEPGFragment fragment) {
        return fragment.currentEpgDescription;
    }

    public static EPGView getEpgView(LiveEPGFragment fragment) {
        return fragment.epgView;
    }

    /**
     * Puts both strings into the arguments bundle so they survive the fragment being recreated.
     */
    public static LiveEPGFragment newInstance(String param1, String param2) {
        LiveEPGFragment fragment = new LiveEPGFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cast requires the host to be a LiveTVActivity. The activity reference must be set here,
     * before onCreateView, because every later step reads layout flags, connection info and the
     * current channel from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (LiveTVActivity) getActivity();
        timeFormat = CommonMethods.createTimeFormat(activity);
        timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        connectionInfo = activity.connectionInfo;
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The layout follows activity.isOldLayout(). bindViews must run before initChannelsAndMonitor
     * because setChannelList writes to groupNameText and epgView, and before setupAspectRatio,
     * which uses the bound aspectRatioButton.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(activity.isOldLayout() ? R.layout.fragment_live_epg_old : R.layout.fragment_live_epg,
                container, false);
        Analytics2.getInstance().logEvent("FRAGMENT ", "LIVE TV CLASSIC" + (activity.isOldLayout() ? "OLD" : "NEW "));
        bindViews(rootView);
        initChannelsAndMonitor();
        setupAspectRatio();
        return rootView;
    }

    /**
     * Loads the activity's selected group first. The network monitor starts here, but the speed
     * listener is attached only in onResume, and the monitor is stopped in onDestroy.
     */
    private void initChannelsAndMonitor() {
        setChannelList(activity.selectedGroupName);
        networkMonitor = new NetworkMonitor(NetworkMonitor.Type.ALL);
        networkMonitor.start();
    }

    /**
     * The button appears only when the aspect-ratio preference is on. A click leaves fullscreen
     * when the activity is in fullscreen; otherwise it cycles the aspect ratio.
     */
    private void setupAspectRatio() {
        aspectRatioButton.setVisibility(MyApplication.getInstance().getPrefManager().isAspectRatioEnabled() ? View.VISIBLE : View.GONE);
        aspectRatioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLiveActivity(LiveEPGFragment.this).isFullscreenMode()) {
                    getLiveActivity(LiveEPGFragment.this).exitFullscreen();
                } else {
                    activity.toggleAspectRatio();
                }

            }
        });

    }

    private void bindViews(View root) {
        backIcon = root.findViewById(R.id.epg_back_icon1);
        aspectRatioButton = root.findViewById(R.id.mAspect);
        groupNameText = root.findViewById(R.id.epg_group_name1);
        noInformationText = root.findViewById(R.id.epg_text_no_information);
        epgDetailLayout = root.findViewById(R.id.rl_epg_detail);
        currentProgrammeTime = root.findViewById(R.id.epg_current_programme_time);
        currentProgrammeName = root.findViewById(R.id.epg_current_programme_name);
        currentEpgDescription = root.findViewById(R.id.live_current_epg_description);
        groupLayout = root.findViewById(R.id.ll_group);
        topGroupNameText = root.findViewById(R.id.text_top_group_name);
        groupRecyclerView = root.findViewById(R.id.recycler_group);
        epgView = root.findViewById(R.id.epg_view);

        // Only the new layout on a TV device hides the classic EPGView from the start; the old
        // layout keeps it visible as inflated.
        if (!activity.isOldLayout()) {
            if (CommonMethods.isTvDevice(activity)) {
                epgView.setVisibility(View.GONE);  // Hide EPG view only for TV
            }
        }
        progressBar = root.findViewById(R.id.epg_progressBar);

        playerView = root.findViewById(R.id.player_view);
        playerView.setOnClickListener(this);

        backIcon.setOnClickListener(this);
        groupNameText.setOnClickListener(this);

        epgView.setOnActionListener(epgActionListener);

        downloadSpeedText = root.findViewById(R.id.text_downloadspeed);
        playerLayout = root.findViewById(R.id.llPlayer);

        // In the new layout, the preview preference decides whether the embedded player is shown,
        // and the activity is told so through setPlayerVisible. The old layout keeps the player
        // views as inflated.
        if (!activity.isOldLayout()) {
            if (MyApplication.getInstance().getPrefManager().isPreviewEnabled()) {
                playerLayout.setVisibility(View.VISIBLE);
                activity.setPlayerVisible(true);
                playerView.setVisibility(View.VISIBLE);
            } else {
                playerLayout.setVisibility(View.GONE);
                activity.setPlayerVisible(false);
                playerView.setVisibility(View.GONE);
            }
        }

        mediaRouteButton = root.findViewById(R.id.mediaRouteButton);
        castOnButton = root.findViewById(R.id.btn_cast_on);
        castOffButton = root.findViewById(R.id.btn_cast_off);

        switchEpgButton = root.findViewById(R.id.btnSwitchEpg);

        // After confirmation, flips the classic-EPG preference and starts a fresh LiveTVActivity
        // with the same media type, connection and group, then finishes this one so the other
        // layout is built from scratch. Cancelling changes nothing.
        switchEpgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = getString(R.string.are_you_sure_want_to_switch,
                        getLiveActivity(LiveEPGFragment.this).isOldLayout() ? getString(R.string.new_epg_layout) : getString(R.string.classic_epg_layout));

                DialogUtils.showConfirmDialog(getLiveActivity(LiveEPGFragment.this), message, new DialogCallbacks.OnDialogButtonListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        MyApplication.getInstance().getPrefManager().setClassicEpg(!MyApplication.getInstance().getPrefManager().isClassicEpg());
                        Intent intent = new Intent(getLiveActivity(LiveEPGFragment.this), LiveTVActivity.class);
                        intent.putExtra("media_type", getLiveActivity(LiveEPGFragment.this).mediaType);
                        intent.putExtra("connectionInfoModel", getConnectionInfo(LiveEPGFragment.this));
                        intent.putExtra("currentlySelectedGroupName", getLiveActivity(LiveEPGFragment.this).selectedGroupName);

                        startActivity(intent);
                        getLiveActivity(LiveEPGFragment.this).finish();

                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                });


            }
        });


        // The "on" button shows only while castUtils exists and reports a connected device; in
        // every other case the "off" button shows.
        if (activity.castUtils != null) {
            if (activity.castUtils.isDeviceConnected()) {
                castOnButton.setVisibility(View.VISIBLE);
                castOffButton.setVisibility(View.GONE);
            } else {
                castOnButton.setVisibility(View.GONE);
                castOffButton.setVisibility(View.VISIBLE);
            }
        } else {
            castOnButton.setVisibility(View.GONE);
            castOffButton.setVisibility(View.VISIBLE);
        }
        // Runs after the connection check on purpose: on TV devices, or when the remote config
        // does not allow casting, both buttons are hidden whatever was set above.
        if (CommonMethods.isTvDevice(activity) || !UtilMethods.isCastSupported(remoteConfig)) {
            castOnButton.setVisibility(View.GONE);
            castOffButton.setVisibility(View.GONE);
        }

        // Both buttons do the same thing: create the activity's CastUtils if there is none yet,
        // then open the device list with this fragment as the listener, so onConnected and
        // onDisConnected arrive here.
        castOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.castUtils == null) {
                    activity.castUtils = new CastUtils();
                }
                activity.castUtils.showCastDeviceList(activity, LiveEPGFragment.this);
            }
        });

        castOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.castUtils == null) {
                    activity.castUtils = new CastUtils();
                }
                activity.castUtils.showCastDeviceList(activity, LiveEPGFragment.this);
            }
        });


    }

    /**
     * Reads currentEpgModel when the delayed run fires, not when it was posted, so after rapid
     * changes only the latest programme's description is loaded.
     */
    private void refreshCurrentDescription(){
        loadProgramDescription(currentEpgModel);
    }

    /**
     * Returns without doing anything unless castSession, its RemoteMediaClient and mediaInfo are
     * all present. The callback removes itself on the first status update, so each load leaves no
     * listener behind. position is passed to setCurrentTime as the start offset.
     */
    private void loadRemoteMedia(int position, boolean autoPlay) {
        Log.e(TAG, "loadRemoteMedia: called 1");
        if (castSession == null) {
            return;
        }
        Log.e(TAG, "loadRemoteMedia: called 2");
        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        if (mediaInfo == null) {
            Log.e(TAG, "loadRemoteMedia: mediaInfo is null");
            return;
        }
        Log.e(TAG, "loadRemoteMedia: called 3");
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                Log.e(TAG, "loadRemoteMedia: called 4");
                remoteMediaClient.unregisterCallback(this);
            }
        });
        Log.e(TAG, "loadRemoteMedia: called 5");
        remoteMediaClient.load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(autoPlay)
                .setCurrentTime(position).build());
    }

    @Override
    public void onVideoPlayedSuccess(Object holder) {

    }

    /**
     * The toast appears only when the holder is a ServiceCommandError. isCasting is cleared and
     * local playback reset for any holder.
     */
    @Override
    public void onVideoPlayedError(Object holder) {
        if (holder instanceof ServiceCommandError) {
            Log.e(TAG, "onVideoPlayedError: code" + ((ServiceCommandError) holder).getCode());
            Toast.makeText(activity, "Couldn't load video on this device, Might be device doesn't support this video codec.", Toast.LENGTH_LONG).show();

        }
        isCasting = false;
        activity.resetPlayback();
    }

    /**
     * Swaps the cast buttons, then sets isCasting before replaying the activity's current channel,
     * so the replay and refreshPlayerState run with the casting flag already true.
     */
    @Override
    public void onConnected(Object obj) {
        Log.e(TAG, "onConnected: called");
        castOffButton.setVisibility(View.GONE);
        castOnButton.setVisibility(View.VISIBLE);
        isCasting = true;
        activity.logEvent("onConnected");
        activity.playChannel(isEpgChannel(activity.currentChannel) ?
                ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : (LiveChannelModel) activity.currentChannel);
        activity.refreshPlayerState();
    }

    /**
     * Restores the "off" button, clears the shared casting flag and resets playback in the
     * activity.
     */
    @Override
    public void onDisConnected(Object obj) {
        Log.e(TAG, "onDisConnected: called");
        castOffButton.setVisibility(View.VISIBLE);
        castOnButton.setVisibility(View.GONE);
        isCasting = false;
        activity.resetPlayback();

    }

    /**
     * Adds the cast session listener and the speed listener each time the fragment resumes.
     * onPause removes both, so each is registered only while the fragment is in the foreground.
     */
    @Override
    public void onResume() {
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        }
        super.onResume();
        if (networkMonitor != null) {
            networkMonitor.addListener(speedListener);
        }
    }

    /**
     * Mirrors onResume so neither listener stays registered while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (networkMonitor != null) {
            networkMonitor.removeListener(speedListener);
        }
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        }
    }

    /**
     * Stops the monitor that initChannelsAndMonitor started in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        networkMonitor.stop();

    }

    /**
     * Cancels a pending description load so it does not write into views of a layout that has been
     * torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(descriptionRunnable);
    }


    /**
     * Only request code 1 is handled. Granted and denied results both reload the selected group's
     * channels; the outcome changes only the log message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "onRequestPermissionsResult: permission done");
                setChannelList(activity.selectedGroupName);

            } else {
                Log.e(TAG, "onRequestPermissionsResult: permission not  done");
                setChannelList(activity.selectedGroupName);
            }
        }
    }

    /**
     * Shows the progress bar and hides the guide and the message before the query. The background
     * step picks the query from the preferences: group mode uses getLiveWithEpgIdByGroup,
     * otherwise parent mode uses getLiveWithEpgByParent with false, and otherwise
     * getLiveChannelWithEpgGroup is used. With no connectionInfo, channelList keeps its previous
     * contents.
     */
    private void loadChannelData(String groupName) {
        new BackgroundTask<Void,Void>(){
            // Wrapper for the activity's current channel, built in process and given to EPGView as
            // the highlighted channel in the classic layout.
            public LiveChannelWithEpgModel channelWithEpg=null;

            @Override
            public void onStart2() {
                super.onStart2();

                getProgressBar(LiveEPGFragment.this).setVisibility(View.VISIBLE);
                getEpgView(LiveEPGFragment.this).setVisibility(View.GONE);
                getNoInformationText(LiveEPGFragment.this ).setVisibility(View.GONE);

            }

            @Override
            public Void process(Void... params) {
                Log.e(TAG, "doInBackground: getChannelDataFromDatabase called..1");
                if (getConnectionInfo(LiveEPGFragment.this) != null) {
                    Log.e(TAG, "doInBackground: getChannelDataFromDatabase called..2");
                    if (MyApplication.getInstance().getPrefManager().isEpgGroupMode()) {
                        Log.e(TAG, "doInBackground: getChannelDataFromDatabase called..3");
                        channelList = AppDatabase.initInstance(getLiveActivity(LiveEPGFragment.this)).getLiveWithEpgIdByGroup(
                                getConnectionInfo(LiveEPGFragment.this).getUid(), groupName);
                    } else {
                        Log.e(TAG, "doInBackground: getChannelDataFromDatabase called..4");
                        if (MyApplication.getInstance().getPrefManager().isEpgParentMode()) {
                            Log.e(TAG, "doInBackground: getChannelDataFromDatabase called..6");
                            channelList = AppDatabase.initInstance(getLiveActivity(LiveEPGFragment.this)).getLiveWithEpgByParent(
                                    getConnectionInfo(LiveEPGFragment.this).getUid(), groupName, false);
                        } else {
                            Log.e(TAG, "doInBackground: getChannelDataFromDatabase called..5");
                            channelList = AppDatabase.initInstance(getLiveActivity(LiveEPGFragment.this)).getLiveChannelWithEpgGroup(
                                    getConnectionInfo(LiveEPGFragment.this).getUid(), groupName);
                        }
                    }
                }

                // A plain LiveChannelModel is wrapped in a new LiveChannelWithEpgModel and given
                // its EPG descriptions, with -1 for both range bounds, so EPGView can highlight
                // it. A wrapper is used as it is. A null currentChannel reaches the else branch
                // and leaves channelWithEpg null.
                if (!isEpgChannel(activity.currentChannel) && activity.currentChannel != null) {
                    LiveChannelModel selectedLiveChannelModel = (LiveChannelModel) activity.currentChannel;
                    channelWithEpg = new LiveChannelWithEpgModel();
                    channelWithEpg.setLiveTVModel(selectedLiveChannelModel);
                    channelWithEpg.setEpgDes_list(AppDatabase.initInstance(getLiveActivity(LiveEPGFragment.this))
                            .getEpgDescriptionsInRange(selectedLiveChannelModel.getEpg_channel_id(), -1, -1));

                } else {
                    channelWithEpg = (LiveChannelWithEpgModel) activity.currentChannel;
                }
                return null;
            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                getProgressBar(LiveEPGFragment.this).setVisibility(View.GONE);
                // A null or empty list shows the loading message while
                // app.epg.EpgDownloader.isDownloading is set, and the no-data message otherwise.
                if (channelList != null && channelList.size() > 0) {
                    // Classic layout: the guide is filled, focused and given the current channel.
                    // When channelWithEpg is null, the entry at currentChannelIndex is highlighted
                    // instead.
                    if (getLiveActivity(LiveEPGFragment.this).isOldLayout()){
                        Log.e(TAG, "fetch onPostExecute: ...........1");
                        getEpgView(LiveEPGFragment.this).setVisibility(View.VISIBLE);
                        getEpgView(LiveEPGFragment.this).setEpgList(channelList);
                        getEpgView(LiveEPGFragment.this).requestFocus();
                        if (channelWithEpg != null) {
                            Log.e(TAG, "fetch onPostExecute: ...........2");
                            getEpgView(LiveEPGFragment.this).setCurrentChannel(channelWithEpg);

                        } else {
                            channelWithEpg = channelList.get(currentChannelIndex);
                            getEpgView(LiveEPGFragment.this).setCurrentChannel(channelWithEpg);
                            Log.e(TAG, "fetch onPostExecute: ...........3");

                        }

                    }else {
                        // The saved index may belong to an earlier, longer list. For example, an
                        // index of 5 with a three-channel list becomes 0, and the first channel
                        // becomes current.
                        if (currentChannelIndex >= channelList.size()) {
                            currentChannelIndex = 0;
                        }
                        getLiveActivity(LiveEPGFragment.this).currentChannel = channelList.get(currentChannelIndex);
                        // getChildFragmentManager throws when the fragment is not attached, so a
                        // result that arrives after detachment stops here, after currentChannel
                        // has already been updated.
                        if (!isAdded()){
                            return;
                        }
                        // Committing after onSaveInstanceState throws IllegalStateException, so in
                        // that state the child guide is not replaced this time.
                        if (!getChildFragmentManager().isStateSaved()){
                            getChildFragmentManager().beginTransaction()
                                    .replace(R.id.flEPG, new EpgFragment(channelList, new EpgFragment.ScheduleListener() {
                                        @Override
                                        public void onScheduleUpdated(@Nullable CyneRenSchedule<EpgFragment.SimpleProgram> cyneRenSchedule) {

                                            if (cyneRenSchedule != null) {
                                                Log.e(TAG, "onScheduleSelected: " + cyneRenSchedule.toString());

                                                currentChannelIndex = cyneRenSchedule.getChannelPosition();
                                                showProgramDetails((EPGModel) cyneRenSchedule.getItem());
                                            }
                                        }

                                        @Override
                                        public void onScheduleLoaded(@NonNull CyneRenSchedule<EpgFragment.SimpleProgram> cyneRenSchedule) {

                                            if (getLiveActivity(LiveEPGFragment.this).isCastingActive()){
                                                getLiveActivity(LiveEPGFragment.this).stopCastPlayback();
                                                return;
                                            }

                                            Log.e(TAG, "onScheduleClicked: .................1");
                                            EPGModel event = (EPGModel) cyneRenSchedule.getItem();
                                            // Handle the schedule click here
                                            UtilMethods.logDebug("LiveEPGFragment:epgClick3211_", "onClick");
                                            UtilMethods.logDebug("epgClick3211_onClick", String.valueOf(event));
                                            if (event != null) {
                                                Log.e(TAG, "onScheduleClicked: .................2");
                                                // Reference comparison again: the same object from
                                                // channelList means "same channel", which opens the
                                                // popup.
                                                if (getLiveActivity(LiveEPGFragment.this).currentChannel==channelList
                                                        .get(cyneRenSchedule.getChannelPosition())){
                                                    Log.e(TAG, "onScheduleClicked: .................4");
                                                    handleEpgItemClick(cyneRenSchedule.getChannelPosition(),event,null);
                                                }else {
                                                    Log.e(TAG, "onScheduleClicked: .................5");
                                                 // With the preview on, the chosen channel starts
                                                 // playing in the embedded player and the details
                                                 // update, without a popup.
                                                 if (MyApplication.getInstance().getPrefManager().isPreviewEnabled()){
                                                     getLiveActivity(LiveEPGFragment.this).currentChannel
                                                             = channelList.get(cyneRenSchedule.getChannelPosition());
                                                     activity.logEvent("epgListener onClick");
                                                     activity.playChannel(isEpgChannel(activity.currentChannel) ?
                                                             ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() :
                                                             (LiveChannelModel) activity.currentChannel);
                                                     showProgramDetails(event);
                                                 }else {
                                                     getLiveActivity(LiveEPGFragment.this).currentChannel =
                                                             channelList.get(cyneRenSchedule.getChannelPosition());
                                                     handleEpgItemClick(cyneRenSchedule.getChannelPosition(), event, null);
                                                     showProgramDetails(event);
                                                 }

                                            }
                                        }


                                    }
                                    })).commit();
                    }

                        // The new layout hides the classic view. With the preview on, the channel
                        // chosen above, at the clamped index, starts playing at once.
                        getEpgView(LiveEPGFragment.this).setVisibility(View.GONE);
                        if (MyApplication.getInstance().getPrefManager().isPreviewEnabled()){
                            getLiveActivity(LiveEPGFragment.this).playChannel(isEpgChannel(getLiveActivity(LiveEPGFragment.this).currentChannel)?
                                    ((LiveChannelWithEpgModel) getLiveActivity(LiveEPGFragment.this).currentChannel).getLiveTVModel()
                                    :( LiveChannelModel) getLiveActivity(LiveEPGFragment.this).currentChannel);
                        }

                    }
                } else {
                    Log.e(TAG, "onPostExecute: called channelList : is null or data not available");
                    if(app.epg.EpgDownloader.isDownloading) {
                        getNoInformationText( LiveEPGFragment.this ) .setText(getLiveActivity(LiveEPGFragment.this)
                                .getResources().getString(R.string.str_error_epg_loading));
                    } else {
                        getNoInformationText(LiveEPGFragment.this).setText(getLiveActivity(LiveEPGFragment.this)
                                .getResources().getString(R.string.str_error_no_data_found));
                    }
                    getNoInformationText(LiveEPGFragment.this).setVisibility(View.VISIBLE);

                    getEpgView(LiveEPGFragment.this).setVisibility(View.GONE);
                }

            }
        }.execute2();

    }

    /**
     * Does nothing for a null group name. When the activity already holds grouped channels, they
     * replace channelList and no database query runs. Otherwise
     * loadChannelData replaces the list.
     */
    public final void setChannelList(String groupName) {
        Log.e(TAG, "setChannelList: called");
        UtilMethods.logDebug("key123_currentlyPlayingModel", String.valueOf(groupName));
        // A null group name leaves the list and the guide untouched. The group title is set and
        // selected, which lets a marquee label scroll.
        if (groupName != null) {
            Log.e(TAG, "setChannelList: called if");
            groupNameText.setText(groupName);
            groupNameText.setSelected(true);
            // Cache path: every cached entry of the group is cast to LiveChannelWithEpgModel, so
            // the cache must hold only wrappers for groups shown here.
            if (activity.channelCache!= null && activity.channelCache.size()>0){
                 Log.e(TAG, "setChannelList: from if");
                channelList = new ArrayList<>();
                for (BaseModel baseModel : activity.channelCache.get(groupName)){
                    channelList.add((LiveChannelWithEpgModel) baseModel);
                }
                UtilMethods.logDebug("key123_channelList", String.valueOf(channelList));
                // The first fill uses setEpgList; after updateFavourite has set isEpgAdapterSet,
                // updateEpgList is used instead.
                if (!isEpgAdapterSet){
                    epgView.setEpgList(channelList);
                }else {
                    epgView.updateEpgList(channelList);
                }


                // On this path activity.currentChannel must be a LiveChannelWithEpgModel or null,
                // because it is cast before being highlighted.
                epgView.setCurrentChannel((LiveChannelWithEpgModel)activity.currentChannel);

            }else {
                Log.e(TAG, "setChannelList: from else");
            loadChannelData(groupName);
            }
        }
    }

    /**
     * Follows 303, 301 and 302 responses one hop at a time by recursion. Automatic redirects are
     * turned off so each Location header can be checked. Any other status, including 307, returns
     * url unchanged, as does any exception, which is only printed. A Location containing "google."
     * ends the walk and returns the URL that produced it.
     */
    public static URL resolveRedirects(URL url) {
        HttpURLConnection c = null;
        try {
            c = ((HttpURLConnection) url.openConnection());
            c.setInstanceFollowRedirects(false);
            // Each hop sends a desktop-browser User-Agent and an English Accept-Language header.
            c.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) " +
                    "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/62.0.3202.94 Safari/537.36");
            c.addRequestProperty("Accept-Language", "en-US,en;q=0.8");
            c.connect();
            int response = c.getResponseCode();
            if (response == HttpURLConnection.HTTP_SEE_OTHER || response == HttpURLConnection.HTTP_MOVED_PERM ||
                    response == HttpURLConnection.HTTP_MOVED_TEMP) {

                String Location = c.getHeaderField("Location");
                if (Location != null && Location.contains("google.")) {
                    return url;
                } else {

                    if (Location.startsWith("/")) {
                        Location = url.getProtocol() + "://" + url.getHost() + Location;
                    }
                    return resolveRedirects(new URL(Location));
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
        return url;
    }

    /**
     * Does something only while castUtils reports a connected device and no video error. The URL
     * work runs in the background step and castVideo runs in onResult; when the current channel is
     * not a wrapper, nothing is cast and only a log line is written.
     */
    @SuppressLint("StaticFieldLeak")
    public void playOnCast(String fullUrl) {
        Log.e(TAG, "playoncast: called" + "");
        if (activity.castUtils != null && activity.castUtils.isDeviceConnected() && !activity.castUtils.isVideoError()) {
            Log.e(TAG, "playoncast: 1");

            new BackgroundTask<Void, Void>() {
                @SuppressLint("StaticFieldLeak")
                @Override
                public void onResult(Void unused) {
                    super.onResult(unused);
                    Log.e(TAG, "playoncast: 3");
                    if (isEpgChannel(activity.currentChannel)) {
                        LiveChannelModel liveTVModel = ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel();

                        // Casts with the title and icon of the wrapped live model, then sets the
                        // shared isCasting flag and refreshes the activity's player state.
                        activity.castUtils.castVideo(streamUrl,
                                liveTVModel.getName(),
                                liveTVModel.getStream_icon());

                        isCasting = true;
                        activity.refreshPlayerState();
                    } else {
                        Log.e(TAG, "onPostExecute: model is null or diffrent model");
                    }
                }

                // Runs off the main thread because resolveRedirects opens network connections.
                // Only a trailing ".ts" extension (before any query) is swapped:
                // ".../1.ts" becomes ".../1.m3u8".
                @Override
                public Void process(Void... params) {
                    streamUrl = fullUrl;
                    streamUrl = streamUrl.replaceFirst("\\.ts(?=\\?|$)", ".m3u8");
                    Log.e(TAG, "playoncast: 2 beforeurl" + "");
                    URL url = null;
                    try {
                        url = new URL(streamUrl);
                        // A malformed URL skips resolution and leaves streamUrl as the rewritten
                        // string. resolveRedirects handles its own failures and returns its input.
                        url = resolveRedirects(url);
                        streamUrl = url.toString();
                        Log.e(TAG, "playoncast onCreate: after url" + streamUrl);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }

                    return null;
                }
            }.execute2();

        } else {
            Log.e(TAG, "playoncast: cast not connected");

        }

    }

    // Click listeners
    @Override
    public void onClick(View v) {
        UtilMethods.logDebug("onclick1232_", String.valueOf(v));
        int i = v.getId();
        if (i == R.id.epg_back_icon1) {
            UtilMethods.logDebug("onclick1232_", "epg_back_icon1");
            activity.finish();

        } else if (i == R.id.player_view) {
            if (isCasting)
                return;

            String selectedPlayer = MyApplication.getInstance().getPrefManager().getSelectedPlayer();
            if (selectedPlayer.equals(RequestNames.INTERNAL_PLAYER) ||
                    selectedPlayer.equals(RequestNames.EXTERNAL_PLAYER_ONE) ||
                    selectedPlayer.equals(RequestNames.EXTERNAL_PLAYER_TWO)) {
                activity.fullScreenRequested = true;
                activity.showFragment(1);
            } else {
                int position = activity.getChannelIndex(new ArrayList<>(channelList));
                launchExternalPlayer(null, position, selectedPlayer);
            }
        }

    }

    /**
     * A stream id containing "http" is taken as a full URL. Any other id goes to
     * CommonMethods.buildStreamUrl as a "live" stream with a "ts" extension and the model's TS and
     * M3U8 links. channelPosition must be a valid index into channelList.
     */
    public final void launchExternalPlayer(EPGModel event, int channelPosition, String selectedPlayerName) {

        String streamUrl = null;
        if (channelList != null) {
            LiveChannelModel liveTVModel = channelList.get(channelPosition).getLiveTVModel();
            if (liveTVModel != null && liveTVModel.getStream_id().contains("http")) {
                streamUrl = liveTVModel.getStream_id();
            } else
                streamUrl = CommonMethods.buildStreamUrl(activity, connectionInfo, "live",
                        liveTVModel.getStream_id(), "ts", liveTVModel.getLinkTS(), liveTVModel.getLinkM3u8());
            if (streamUrl != null)
                CommonMethods.openInExternalPlayer(activity, selectedPlayerName, streamUrl);
        }
    }


    /**
     * Only one popup exists at a time: an open one is dismissed before the new one is built. The
     * entries depend on the programme's timing and state, and the click handler below dispatches
     * on the label text.
     */
    public final void showPopupMenu(int channelPosition, EPGModel event, List<ExternalPlayerModel> exlist, boolean scheduled, boolean isfav,
                               LiveChannelModel liveChannelModel, Object holder) {


        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        // Initialize RecyclerView and other components in your popup layout
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Create the PopupWindow
        popupWindow = new PopupWindow(
                popupView,
                (int) activity.getResources().getDimension(R.dimen.popup_dialog_width), // Width
                WindowManager.LayoutParams.WRAP_CONTENT, // Height
                true // Focusable
        );
        boolean catchup = false;
        ArrayList<String> listItems = new ArrayList<>();
        // Catch-up from the beginning is offered only when the channel's tv_archive field equals
        // "1", ignoring case.
        catchup = liveChannelModel.getTv_archive().equalsIgnoreCase("1");
        listItems.add(activity.getString(R.string.longpressed_popup_play));
        if (!activity.isOldLayout()) {
            listItems.add(tvGuidePreview);
        }
        Log.e(TAG, "openPopup: ................1");
        // The entries are worked out in this order. A programme that has not ended and is
        // scheduled trades Play for fullscreen and "remove schedule". A future one gets
        // fullscreen, preview, then reminder and recording when the config enables them. A current
        // one gets fullscreen, "play from beginning" with catch-up, preview, and "record now". An
        // ended programme gets fullscreen, catch-up unless the connection type is "playlist",
        // "play live", and preview.
        if (event.getEnd_time() > System.currentTimeMillis()) {
            Log.e(TAG, "openPopup: ................2");
            if (scheduled) {
                Log.e(TAG, "openPopup: ................3");
                listItems.remove(activity.getString(R.string.longpressed_popup_play));
                listItems.add(activity.getString(R.string.fullscreen));
                listItems.add(activity.getString(R.string.recording_remove_schedule_recording));
            } else if (event.getStart_time() > System.currentTimeMillis()) {
                Log.e(TAG, "openPopup: ................4");
                listItems.remove(activity.getString(R.string.longpressed_popup_play));
                listItems.remove(tvGuidePreview);
                listItems.add(activity.getString(R.string.fullscreen));
                listItems.add(tvGuidePreview);
                if (event.getStart_time() > System.currentTimeMillis()) {
                    if (remoteConfig != null && remoteConfig.getRemind_me()) {
                        Log.e(TAG, "openPopup: ................5");
                        listItems.add(activity.getString(R.string.add_to_remainder));
                    }
                }
                // Recording entries appear only when the remote config's recording value equals
                // "true", ignoring case; a null value hides them.
                if (remoteConfig != null && remoteConfig.getRecording() != null && remoteConfig.getRecording().equalsIgnoreCase("true")) {
                    Log.e(TAG, "openPopup: ................6");
                    listItems.add(activity.getString(R.string.recording_add_schedule_recording));
                }

            } else {
                if (event.getEnd_time() >= System.currentTimeMillis()) {
                    listItems.remove(activity.getString(R.string.longpressed_popup_play));
                    listItems.add(activity.getString(R.string.fullscreen));
                    listItems.remove(tvGuidePreview);
                    if (catchup) {
                        listItems.add(playFromBeginning);
                    }
                    listItems.add(tvGuidePreview);
                    Log.e(TAG, "openPopup: ................7");
                    if (remoteConfig != null && remoteConfig.getRecording() != null && remoteConfig.getRecording().equalsIgnoreCase("true")) {
                        listItems.add(activity.getString(R.string.recording_startnow));
                    }
                }
            }

        } else {
            listItems.remove(tvGuidePreview);
            listItems.add(activity.getString(R.string.fullscreen));
            if (!connectionInfo.getType().equalsIgnoreCase("playlist"))
                listItems.add(playFromCatchup);
            listItems.add(playLiveChannel);
            listItems.add(tvGuidePreview);

            listItems.remove(activity.getString(R.string.longpressed_popup_play));
        }
        // The favourite toggle and the close entry always end the list, in that order.
        if (isfav) {
            listItems.add(activity.getString(R.string.str_remove_from_favourite));
        } else {
            listItems.add(activity.getString(R.string.str_add_to_favourite));
        }

        listItems.add(activity.getString(R.string.popup_close));

        // Dispatch is by string equality in else-if order, so a label that matches more than one
        // test takes the first branch. Branches that return early skip the final
        // popupWindow.dismiss(); some of them dismiss first themselves.
        PopupMenuAdapter adapter = new PopupMenuAdapter(activity, listItems, (itemHolder, position) -> {
            String s = listItems.get(position);
            if (s.equals(activity.getString(R.string.longpressed_popup_play))) {
                // Play: an active cast is stopped and nothing else happens. While isCasting is
                // set, the current channel is replayed and the popup closes. Otherwise, with the
                // preview off, nothing is playing yet, so playback starts before fullscreen
                // fragment 1 is requested.
                if (activity.isCastingActive()){
                    activity.stopCastPlayback();
                    return;
                }
                String selectedPlayer = MyApplication.getInstance().getPrefManager().getSelectedPlayer();
                if (selectedPlayer.equals(RequestNames.INTERNAL_PLAYER) ||
                        selectedPlayer.equals(RequestNames.EXTERNAL_PLAYER_ONE) ||
                        selectedPlayer.equals(RequestNames.EXTERNAL_PLAYER_TWO)) {
                    if (isCasting) {
                        activity.logEvent("openPopup  longpressed_popup_play");
                        activity.playChannel(isEpgChannel(activity.currentChannel) ?
                                ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() :
                                (LiveChannelModel) activity.currentChannel);
                        popupWindow.dismiss();
                        return;
                    }
                    if (!MyApplication.getInstance().getPrefManager().isPreviewEnabled()) {
                        activity.logEvent("openPopup  longpressed_popup_play");
                        activity.playChannel(isEpgChannel(activity.currentChannel) ?
                                ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() :
                                (LiveChannelModel) activity.currentChannel);
                    }
                    activity.fullScreenRequested = true;
                    activity.showFragment(1);
                } else {
                    launchExternalPlayer(event, channelPosition, selectedPlayer);
                }

            } else if (s.equals(playLiveChannel)) {
                // Play Live Channel: with a built-in player and no casting, the activity's current
                // channel is played in place and the popup closes, without going fullscreen. The
                // rest of this branch runs only while isCasting is set.
                Log.e(TAG, "openPopup: PLAY_LIVE_CHANNEL called........1");
                if (activity.isCastingActive()){
                    activity.stopCastPlayback();
                    return;
                }
                String selectedPlayer = MyApplication.getInstance().getPrefManager().getSelectedPlayer();
                Log.e(TAG, "openPopup: PLAY_LIVE_CHANNEL called........2");
                if (selectedPlayer.equals(RequestNames.INTERNAL_PLAYER) ||
                        selectedPlayer.equals(RequestNames.EXTERNAL_PLAYER_ONE) ||
                        selectedPlayer.equals(RequestNames.EXTERNAL_PLAYER_TWO)) {
                    Log.e(TAG, "openPopup: PLAY_LIVE_CHANNEL called........3");
                    if (!isCasting) {
                        Log.e(TAG, "openPopup: PLAY_LIVE_CHANNEL called........4");
                        activity.logEvent("openPopup  longpressed_popup_play");
                        activity.playChannel(isEpgChannel(activity.currentChannel) ?
                                ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() :
                                (LiveChannelModel) activity.currentChannel);
                        popupWindow.dismiss();
                        return;
                    }
                    Log.e(TAG, "openPopup: PLAY_LIVE_CHANNEL called........5");
                    if (!MyApplication.getInstance().getPrefManager().isPreviewEnabled()) {
                        Log.e(TAG, "openPopup: PLAY_LIVE_CHANNEL called........6");
                        activity.logEvent("openPopup  longpressed_popup_play");
                        activity.playChannel(isEpgChannel(activity.currentChannel) ?
                                ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() :
                                (LiveChannelModel) activity.currentChannel);
                    }
                    Log.e(TAG, "openPopup: PLAY_LIVE_CHANNEL called........7");
                } else {
                    Log.e(TAG, "openPopup: PLAY_LIVE_CHANNEL called........8");
                    launchExternalPlayer(event, channelPosition, selectedPlayer);
                }
                Log.e(TAG, "openPopup: PLAY_LIVE_CHANNEL called........9");

            } else if (s.equals(tvGuidePreview)) {
                // Toggles the preview preference and shows or hides the embedded player to match,
                // pausing the live player when it is hidden and resuming it when it is shown.
                try {
                    if (MyApplication.getInstance().getPrefManager().isPreviewEnabled()) {
                        MyApplication.getInstance().getPrefManager().setPreviewEnabled(false);
                        playerLayout.setVisibility(View.GONE);
                        activity.setPlayerVisible(false);
                        playerView.setVisibility(View.INVISIBLE);
                        activity.pauseLivePlayer(true);
                    } else {
                        MyApplication.getInstance().getPrefManager().setPreviewEnabled(true);
                        playerLayout.setVisibility(View.VISIBLE);
                        activity.setPlayerVisible(true);
                        playerView.setVisibility(View.VISIBLE);
                        activity.pauseLivePlayer(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (s.equals(playFromCatchup)) {
                // Catch-up is built from the programme's own start and length. The length is in
                // whole minutes by integer division: 5400 seconds gives 90, and 5459 seconds also
                // gives 90. The start is formatted in the connection's getXstreamTimeZone zone and
                // reformatted to "yyyy-MM-dd:HH-mm" for CatchupShowsFragment.buildStreamUrl.
                Log.e(TAG, "openPopup: event->" + event.toString());

                long startTime = event.getStart_time() / 1000;
                long endTime = event.getEnd_time() / 1000;
                long diffInSec = (endTime - startTime);
                long diffInMin = diffInSec / 60;

                String utcDate = UtilMethods.formatDateInZone(event.getStart_time(), "yyyy-MM-dd HH:mm:ss", connectionInfo.getXstreamTimeZone());
                String date = UtilMethods.convertDateWithZone(utcDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm", connectionInfo.getXstreamTimeZone());
                String createCatchUPurlFromEPG = CatchupShowsFragment.buildStreamUrl(activity.connectionInfo, liveChannelModel.getStream_id(),
                        date, diffInMin);
                Log.e(TAG, "openPopup createCatchUPurlFromEPG: " + createCatchUPurlFromEPG);
                activity.logEvent("catchup");
                activity.playCatchupUrl(createCatchUPurlFromEPG, isEpgChannel(activity.currentChannel) ?
                        ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() :
                        (LiveChannelModel) activity.currentChannel, event);
                popupWindow.dismiss();

            } else if (s.equals(playFromBeginning)) {
                Log.e(TAG, "openPopup: event->" + event.toString());

                // Same computation as catch-up, used for a programme that is airing now so it
                // plays from its start.
                long startTime = event.getStart_time() / 1000;
                long endTime = event.getEnd_time() / 1000;
                long diffInSec = (endTime - startTime);
                long diffInMin = diffInSec / 60;

                // As in the catch-up branch, the server time zone from connectionInfo is used here.
                String utcDate = UtilMethods.formatDateInZone(event.getStart_time(), "yyyy-MM-dd HH:mm:ss", connectionInfo.getXstreamTimeZone());
                String date = UtilMethods.convertDateWithZone(utcDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm", connectionInfo.getXstreamTimeZone());
                String createCatchUPurlFromEPG = CatchupShowsFragment.buildStreamUrl(activity.connectionInfo, liveChannelModel.getStream_id(),
                        date, diffInMin);
                Log.e(TAG, "openPopup createCatchUPurlFromEPG: " + createCatchUPurlFromEPG);
                activity.logEvent("catchup");
                activity.playCatchupUrl(createCatchUPurlFromEPG, isEpgChannel(activity.currentChannel) ?
                        ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() :
                        (LiveChannelModel) activity.currentChannel, event);
                popupWindow.dismiss();
            } else if (s.equals(activity.getString(R.string.fullscreen))) {
                // Fullscreen: an active cast is stopped and the popup closes. While isCasting is
                // set, the channel is replayed on the player view. With a built-in player,
                // playback starts when the preview is off and fragment 1 opens in fullscreen.
                if (activity.isCastingActive()){
                    activity.stopCastPlayback();
                    popupWindow.dismiss();
                    return;
                }
                String selectedPlayer = MyApplication.getInstance().getPrefManager().getSelectedPlayer();
                // isCasting takes part in this condition, so while casting the inner branch runs
                // even when the selected player is some other app.
                if (isCasting || selectedPlayer.equals(RequestNames.INTERNAL_PLAYER) ||
                        selectedPlayer.equals(RequestNames.EXTERNAL_PLAYER_ONE) ||
                        selectedPlayer.equals(RequestNames.EXTERNAL_PLAYER_TWO)) {
                    if (isCasting) {
                        playerView.setVisibility(View.VISIBLE);
                        activity.logEvent("openPopup  fullscreen");
                        activity.playChannel(isEpgChannel(activity.currentChannel) ?
                                ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() :
                                (LiveChannelModel) activity.currentChannel);
                        popupWindow.dismiss();
                        return;
                    }
                    if (!MyApplication.getInstance().getPrefManager().isPreviewEnabled()) {
                        activity.logEvent("openPopup  longpressed_popup_play");
                        activity.playChannel(isEpgChannel(activity.currentChannel) ?
                                ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() :
                                (LiveChannelModel) activity.currentChannel);
                    }
                    activity.fullScreenRequested = true;
                    activity.showFragment(1);

                } else {
                    // External players receive the channel found by activity.getChannelIndex, not
                    // the popup's channelPosition.
                    launchExternalPlayer(null, activity.getChannelIndex(new ArrayList<>(channelList)), selectedPlayer);
                    popupWindow.dismiss();
                    return;
                }

            } else if (s.equals(activity.getString(R.string.recording_add_schedule_recording)) || s.equals(activity.getString(R.string.recording_startnow))) {
                // Both labels go to scheduleRecording, which decides from the programme's start
                // time whether to record now or store a schedule.
                scheduleRecording(event, channelPosition, connectionInfo);
            } else if (s.equals(RequestNames.INTERNAL_PLAYER) || s.contains(".") ||
                    s.equals(RequestNames.EXTERNAL_PLAYER_ONE) ||
                    s.equals(RequestNames.EXTERNAL_PLAYER_TWO)) {
                if (s.equals(RequestNames.INTERNAL_PLAYER) ||
                        s.equals(RequestNames.EXTERNAL_PLAYER_ONE) ||
                        s.equals(RequestNames.EXTERNAL_PLAYER_TWO)) {
                    activity.fullScreenRequested = true;
                    activity.showFragment(1);
                } else {
                    launchExternalPlayer(event, channelPosition, s);
                }


            } else if (s.equals(activity.getString(R.string.recording_remove_schedule_recording))) {
                removeScheduledRecording(event, channelPosition);
            } else if (s.equals(activity.getString(R.string.add_to_remainder))) {

                // Without the exact-alarm permission, the system settings screen for it is opened
                // instead of adding the reminder.
                if (canScheduleExactAlarms(activity)) {
                    addReminder(event, channelPosition);
                } else {
                    Intent intent = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        intent = new Intent().setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                    }
                    activity.startActivity(intent);
                }

            } else if (s.equals(activity.getString(R.string.str_add_to_favourite))) {
                updateFavourite("add", liveChannelModel, position, holder);
            } else if (s.equals(activity.getString(R.string.str_remove_from_favourite))) {
                updateFavourite("remove", liveChannelModel, position, holder);
            }
            popupWindow.dismiss();
        });
        recyclerView.setAdapter(adapter);


        // Show PopupWindow
        if (popupWindow != null && getView() != null) {
            popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        }


    }

    /**
     * Always returns false, leaving back handling to the caller.
     */
    public boolean handleBackPressed() {
        return false;
    }

    /**
     * Below Android S the answer is always true. From S on, it is false only when an AlarmManager
     * exists and denies exact alarms; a missing AlarmManager counts as allowed.
     */
    public static boolean canScheduleExactAlarms(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = ContextCompat.getSystemService(context, AlarmManager.class);
            if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The database write with setLiveFavouriteNames2 and the model's flag update happen in the
     * background. onResult shows or hides the favourite marker on a classic
     * EPGAdapter.ChannelHolder; other holders, and null, are skipped. It then posts a RefreshEvent
     * and, on non-TV devices, reloads the group so the guide redraws through updateEpgList.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(String action, LiveChannelModel liveChannelModel, int itemPosition, Object holder) {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void[] params) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + String.valueOf(liveChannelModel));
                    AppDatabase.initInstance(getLiveActivity(LiveEPGFragment.this))
                            .setLiveFavouriteNames2(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true, liveChannelModel.getName());
                    liveChannelModel.setFavourite(true);
                } else {
                    AppDatabase.initInstance(activity)
                            .setLiveFavouriteNames2(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false, liveChannelModel.getName());
                    liveChannelModel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                if (action.equalsIgnoreCase("add")) {
                    if (holder!=null && holder instanceof EPGAdapter.ChannelHolder)
                        ((EPGAdapter.ChannelHolder)holder).view.setVisibility(View.VISIBLE);
                } else {
                    if (holder!=null && holder instanceof EPGAdapter.ChannelHolder)
                        ((EPGAdapter.ChannelHolder)holder).view.setVisibility(View.GONE);

                }
                EventBus.getDefault().post(new RefreshEvent());
                if (!CommonMethods.isTvDevice(getLiveActivity(LiveEPGFragment.this))){
                    isEpgAdapterSet=true;
                    updateChannelList(LiveEPGFragment.this, getLiveActivity(LiveEPGFragment.this).selectedGroupName);
                }

            }
        }.execute2();

        if (remoteConfig != null && "true".equals(remoteConfig.getCloud_recent_fav())) {
            action.equalsIgnoreCase("add");
        }
    }

    /**
     * Static entry point that reloads the named group through setChannelList.
     */
    public static void updateChannelList(LiveEPGFragment fragment, String groupName) {
        fragment.setChannelList(groupName);
    }

    /**
     * Displays additional details about a program.
     */
    public final void showProgramDetails(EPGModel program) {
        // A null programme leaves the previous details in place. The title and time range change
        // at once and the description is cleared. The description itself is loaded 200 ms later,
        // so focus passing over five programmes inside that window loads only the last. Exceptions
        // are printed and swallowed.
        if (program != null) {
            try {
                currentProgrammeName.setText(program.getProgramme_title());
                currentEpgDescription.setText("");
                timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
                currentProgrammeTime.setText(String.format("%s - %s", timeFormat.format(program.getStart_time()),
                        timeFormat.format(program.getEnd_time())));
                currentEpgModel=program;
                // Removing before posting means only the newest request survives.
                handler.removeCallbacks(descriptionRunnable);
                handler.postDelayed(descriptionRunnable,200);

            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Reads the favourite flag and whether a recording schedule exists in the background, then
     * builds the popup on the main thread. The schedule lookup uses the connection id, channel
     * name, programme title and start time. When channelList is null, the popup gets false for
     * both flags and a null channel model.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadPopupState(int channelPosition, EPGModel event, List<ExternalPlayerModel> exlist, Object holder) {
        new BackgroundTask<Void,Void>(){
            public boolean scheduled = false;
            public boolean favourite = false;
            public LiveChannelModel channelModel;
            @Override
            public Void process(Void[] params) {
                if (channelList != null) {
                    LiveChannelModel liveChannelModel = channelList.get(channelPosition).getLiveTVModel();
                    channelModel = liveChannelModel;
                    favourite = liveChannelModel.isFavourite();
                    UtilMethods.logDebug("recording12345_liveChannelModel", String.valueOf(liveChannelModel));
                    UtilMethods.logDebug("recording12345_event", String.valueOf(event));
                    boolean result = (AppDatabase.initInstance(getLiveActivity(LiveEPGFragment.this))
                            .hasRecordingSchedule(liveChannelModel.getConnection_id(), liveChannelModel.getName(), event.getProgramme_title(), event.getStart_time()));
                    scheduled = result;
                    UtilMethods.logDebug("recording12345_result", String.valueOf(result));
                }
                return null;
            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                showPopupMenu(channelPosition, event, exlist, scheduled, favourite, channelModel, holder);
            }
        }.execute2();


    }



    /**
     * Moves the end time back by 60,000 ms; for example, 3,600,000 becomes 3,540,000.
     */
    public static long subtractOneMinute(long endtime) {
        return endtime - TimeUnit.MINUTES.toMillis(1); // Subtract 60,000 milliseconds
    }

    /**
     * Needs the recording plugin; without it, the settings screen opens on the recording plugin
     * request. With the plugin, the share chooser is shown first, then a task resolves the stream
     * URL and the start time in the background. A programme already under way starts now, with a
     * recording dialog; a future one is stored as a pending schedule.
     */
    @SuppressLint("StaticFieldLeak")
    public final void scheduleRecording(EPGModel event, int channelPosition, ConnectionInfoModel connectionInfo) {

        if (CommonMethods.isPluginInstalled(activity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {
            ClassicChannelAdapter.showShareChooser(activity);
            // Single-element arrays act as effectively-final holders that doInBackground fills and
            // onPostExecute reads.
            String[] streamUrl = new String[1];
            boolean startsNow[] = {false};
            long startTime[] = new long[1];
            LiveChannelModel[] liveChannelModel = new LiveChannelModel[1];
            new AsyncTask<String, String, String>() {

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                }


                @Override
                public String doInBackground(String... strings) {
                    liveChannelModel[0] = channelList.get(channelPosition).getLiveTVModel();

                    if (liveChannelModel[0] != null && liveChannelModel[0].getStream_id().contains("http")) {
                        streamUrl[0] = liveChannelModel[0].getStream_id();
                    } else
                        streamUrl[0] =
                                CommonMethods.buildStreamUrl(activity, LiveEPGFragment.this.connectionInfo, "live",
                                        liveChannelModel[0].getStream_id(), "ts", liveChannelModel[0].getLinkTS(),
                                        liveChannelModel[0].getLinkM3u8());
                    // A start time in the past is replaced by the current time, which switches to
                    // immediate recording.
                    if (event.getStart_time() < System.currentTimeMillis()) {
                        startTime[0] = System.currentTimeMillis();
                        startsNow[0] = true;
                    } else {
                        startTime[0] = event.getStart_time();
                        startsNow[0] = false;
                    }
                    return "";
                }

                @Override
                public void onPostExecute(String json) {
                    super.onPostExecute(json);


                    if (startsNow[0]) {


                        long endTime = event.getEnd_time();
                        long durationInMilli = endTime - startTime[0];
                        UtilMethods.logDebug("schedule123_startTime", String.valueOf(startTime[0]));
                        UtilMethods.logDebug("schedule123_endTime", String.valueOf(endTime));
                        UtilMethods.logDebug("schedule123_durationInMilli", String.valueOf(durationInMilli));
                        // The duration runs from now to the programme's end and is truncated to
                        // whole minutes: 25 minutes and 59 seconds left gives 25.
                        int durationInMin = (int) (durationInMilli / (1000 * 60));
                        String title = CommonMethods.sanitizeFileName(event.getProgramme_title().trim());

                        CommonMethods.showRecordingDialog(activity, title, streamUrl[0], durationInMin, LiveEPGFragment.this.connectionInfo, false);
                    } else {


                        String dateTimeKey = String.format("%s",
                                DialogMessageActivity.createDateFormat().format(startTime[0]));
                        String fileNametitle = event.getProgramme_title().trim();
                        // Each run of characters other than letters, digits, "&" and "." becomes
                        // one underscore: "News at 9: Live" becomes "News_at_9_Live". The date key
                        // and ".mp4" are appended after it.
                        fileNametitle = fileNametitle.replaceAll("[^a-zA-Z0-9&.]+", "_");
                        String fileName = fileNametitle + "_" + dateTimeKey + ".mp4";
                        RecordingScheduleModel recordingModel = new RecordingScheduleModel();

                        // This local shadows the timeFormat field; it only formats the two log
                        // lines below.
                        Format timeFormat = CommonMethods.createTimeFormat(activity);

                        Log.e(TAG, "onPostExecute: before time:" + timeFormat.format(event.getEnd_time()));
                        Log.e(TAG, "onPostExecute: after time:" + timeFormat.format(subtractOneMinute(event.getEnd_time())));



                        recordingModel.setConnection_id(LiveEPGFragment.this.connectionInfo.getUid());
                        recordingModel.setShowName(fileName);
                        recordingModel.setChannelName(liveChannelModel[0].getName());
                        recordingModel.setStartTime(startTime[0]);
                        // The stored schedule ends one minute before the programme's listed end.
                        recordingModel.setEndTime(subtractOneMinute(event.getEnd_time()));
                        recordingModel.setUrl(streamUrl[0]);
                        recordingModel.setRecordpath(MyApplication.getInstance().getPrefManager().getRecordPath());
                        recordingModel.setChannelName(liveChannelModel[0].getName());

                        recordingModel.setStatus(activity.getString(R.string.recording_panding));
                        recordingModel.setPkgname(MyApplication.getContext().getPackageName());

                        CommonMethods.insertRecording(activity, recordingModel, LiveEPGFragment.this.connectionInfo, DashBoardActivity.isPathRootOrRelative());
                    }

                    if (startsNow[0]) {

                        new Thread() {
                            @Override
                            public void run() {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(activity, activity.getString(R.string.recording_started), Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }.start();
                    }

                }
            }.execute();


        } else {
            Intent settingsIntent = new Intent(activity, SettingsFragmentActivity.class);
            settingsIntent.putExtra("req_name", RequestNames.RECORDING_REQUEST);
            settingsIntent.putExtra("req_tag", 12);
            settingsIntent.putExtra("connectionInfoModel", connectionInfo);
            settingsIntent.putExtra("reqfor", "Recording Plugin");
            activity.startActivity(settingsIntent);
        }

    }


    /**
     * First step of the popup chain: the external player list is loaded here, loadPopupState adds
     * schedule and favourite state, and showPopupMenu draws the menu. holder is passed along
     * unchanged so updateFavourite can update the row's marker.
     */
    @SuppressLint("StaticFieldLeak")
    public final void handleEpgItemClick(int channelPosition, EPGModel event, Object holder) {
        new BackgroundTask<Void,Void>(){
            public List<ExternalPlayerModel> externalPlayers;

            @Override
            public Void process(Void[] params) {
                externalPlayers = AppDatabase.initInstance(getLiveActivity(LiveEPGFragment.this)).getExternalPlayerList();
                return null;
            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                loadPopupState(channelPosition, event, externalPlayers, holder);
            }
        }.execute2();

    }


    /**
     * The channel model is read on the calling thread, before the task starts. Only a returned uid
     * of 0 counts as a new reminder, which sets the alarm; any other value is reported as already
     * added.
     */
    @SuppressLint("StaticFieldLeak")
    public final void addReminder(EPGModel event, int currentChannelPosition) {
        final long[] uid = {-1};
        LiveChannelModel channelModel = channelList.get(currentChannelPosition).getLiveTVModel();
        new BackgroundTask<Void,Void>(){
            @Override
            public Void process(Void[] params) {

                uid[0] = AppDatabase.initInstance(getLiveActivity(LiveEPGFragment.this)).insertRecordingSchedule(channelModel.getConnection_id(), channelModel.getStream_id(),
                        event.getProgramme_title(), event.getStart_time(), event.getEnd_time());
                Log.e(TAG, "doInBackground:  uid[0]  " + uid[0]);
                return null;
            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                if (uid[0] == 0) {
                    CommonMethods.setReminderAlarm(getLiveActivity(LiveEPGFragment.this), channelModel,
                            event, getConnectionInfo(LiveEPGFragment.this));
                    Toast.makeText(getLiveActivity(LiveEPGFragment.this), "Program added to Reminder ", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getLiveActivity(LiveEPGFragment.this), "This program is already added in Reminder", Toast.LENGTH_LONG).show();
                }
            }
        }.execute2();

    }

    /**
     * Finds the schedule with the same key that hasRecordingSchedule uses and deletes it by uid.
     * It then cancels the alarm by rebuilding a matching PendingIntent: a broadcast to
     * MyIntentService with the uid, cast to int, as request code. The success toast appears even
     * when no schedule was found.
     */
    @SuppressLint("StaticFieldLeak")
    public final void removeScheduledRecording(EPGModel event, int currentChannelPosition) {
        new BackgroundTask<Void,Void>(){
            public RecordingScheduleModel scheduled = null;

            @Override
            public Void process(Void[] params) {
                if (channelList != null) {
                    LiveChannelModel liveChannelModel = channelList.get(currentChannelPosition).getLiveTVModel();
                    scheduled = (AppDatabase.initInstance(getLiveActivity(LiveEPGFragment.this))
                            .getRecordingSchedule(liveChannelModel.getConnection_id(), liveChannelModel.getName(), event.getProgramme_title(), event.getStart_time()));

                    if (scheduled != null) {
                        AppDatabase.initInstance(getLiveActivity(LiveEPGFragment.this)).clearRecordingSchedules(scheduled.getUid());
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                if (scheduled != null) {
                    AlarmManager alarmManager = (AlarmManager) getLiveActivity(LiveEPGFragment.this).getSystemService(Context.ALARM_SERVICE);
                    Intent alarmIntent = new Intent(getLiveActivity(LiveEPGFragment.this), MyIntentService.class);
                    PendingIntent pendingIntent;
                    // From Android S on, every PendingIntent must state its mutability, so
                    // FLAG_MUTABLE is passed there. Cancel matches on the request code and the
                    // intent, not on the flags.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        Log.e(TAG, "newNotification if....: ");
                        pendingIntent = PendingIntent.getBroadcast(getLiveActivity(LiveEPGFragment.this), (int) scheduled.getUid(), alarmIntent, PendingIntent.FLAG_MUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getBroadcast(getLiveActivity(LiveEPGFragment.this), (int) scheduled.getUid(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    alarmManager.cancel(pendingIntent);
                }
                Toast.makeText(getLiveActivity(LiveEPGFragment.this), "Removed successfully.", Toast.LENGTH_LONG).show();
            }
        }.execute2();
    }

    /**
     * Only key-down events are handled. In the old layout, left and right go to EPGView. Up from
     * the top row moves focus to the back icon and consumes the key: the top row is EPGView row 0
     * in the old layout and channel index 0 in the new one. Other up presses fall through to the
     * down case, which makes a focused back icon unfocusable so focus can leave it; those return
     * false.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;  // Only process key-down events
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (activity.isOldLayout()) {
                    if (epgView != null) {
                        return epgView.onKeyDown(keyCode, event);  // Delegate horizontal navigation to EPGView
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (activity.isOldLayout()) {
                    if (epgView != null && epgView.currentRow == 0) {
                        backIcon.setFocusable(true);
                        backIcon.requestFocus();
                        return true;
                    }
                } else {
                    if (currentChannelIndex == 0) {
                        backIcon.setFocusable(true);
                        backIcon.requestFocus();
                        return true;
                    }
                }
                // fall through
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (backIcon != null && backIcon.isFocused()) {
                    backIcon.setFocusable(false);
                }

                break;
        }
        return false;  // Event not handled
    }

    /**
     * Loads descriptions for the programme's EPG channel between its start and end times, and
     * shows the first one's text. An empty or null result, or a null programme, shows "No Data
     * Found".
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadProgramDescription(EPGModel program) {
      if (program!=null) {
          new BackgroundTask<Object,Object>(){
              public List<EPGModelDescription> descriptions;
              @Override
              public Object process(Object[] params) {
                  descriptions = AppDatabase.initInstance(getLiveActivity(LiveEPGFragment.this))
                          .getEpgDescriptionsInRange(program.getEpg_channel_id(),program.getStart_time(), program.getEnd_time());


                  return null;
              }

              @Override
              public void onResult(@Nullable Object result) {
                  super.onResult(result);
                  if (descriptions != null && !descriptions.isEmpty()) {
                      Log.e(TAG, "onPostExecute: epgModelDescriptions: " + descriptions.size());
                      getCurrentEpgDescriptionView(LiveEPGFragment.this).setText(descriptions.get(0).getProgramme_desc());
                  } else {
                      getCurrentEpgDescriptionView(LiveEPGFragment.this).setText("No Data Found");
                  }

              }
          }.execute2();

        } else {
            currentEpgDescription.setText("No Data Found");
        }
    }
}
