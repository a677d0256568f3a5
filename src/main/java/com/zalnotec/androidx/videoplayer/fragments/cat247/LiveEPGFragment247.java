/*
 * Shows a programme guide for the group selected in the host LiveTVActivity247 and turns guide
 * gestures into playback, recording, reminder, favourite and external-player actions. The
 * channel-with-guide rows for that group come from PlaylistRepository into channelList, and every
 * channel position the guide reports is used as an index into that list. A click on a different
 * channel switches playback in the host activity. A double click, or a click on the channel
 * already playing, runs loadExternalPlayers, then checkRecordingStatus, then showLongPressPopup,
 * each step handing its results to the next. Casting state is kept in the static isCasting and the
 * cast fields, and onResume and onPause attach and detach the cast and network-speed listeners.
 */
package com.zalnotec.androidx.videoplayer.fragments.cat247;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quavetia.epg.EPGAdapter;
import com.quavetia.epg.EPGView;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DialogMessageActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity247;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveEPGFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.services.MyIntentService;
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

import app.common.Analytics2;
import app.common.NetworkMonitor;
import app.common.AppConstants;
import app.common.RequestNames;
import app.common.SpeedListener;

import androidx.annotation.NonNull;
import app.epg.EpgDownloader;

import app.helper.CommonMethods;
import app.helper.DialogUtils;

import adapters.PopupMenuAdapter;
import adapters.ClassicChannelAdapter;

/**
 * Handles clicks on the views registered in bindViews. onCreate must run before onCreateView,
 * because bindViews and the database load read the activity and connectionInfo that onCreate
 * stores.
 */
public class LiveEPGFragment247 extends Fragment implements View.OnClickListener {
    public static final String TAG = "LiveEPGFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Replaced as a whole by loadChannelsFromDb rather than edited in place. Every channelIndex
     * arriving from the guide or the popup is used directly with get(), so it has to match the
     * order of this list.
     */
    public List<LiveChannel247WithEpgModel> channelList = new ArrayList<>();

    public ConnectionInfoModel connectionInfo;
    /**
     * Read once when the fragment object is built. Every use in the popup checks it for null
     * first, so a missing config only hides the reminder and recording options.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public String fragmentParam1;
    public String fragmentParam2;
    public LiveTVActivity247 activity;
    /**
     * Created in onCreate with the time zone from preferences. updateProgramInfo sets the zone
     * again before each format, so a changed preference takes effect on the next selection.
     */
    public SimpleDateFormat timeFormat;

    public EPGView epgView;
    public TextView noInformationText;
    public ProgressBar progressBar;
    public ImageView backIcon;
    public TextView groupNameText;
    public TextView currentProgrammeName;
    public TextView currentProgrammeTime;
    public TextView currentProgrammeDescription;
    public TextView topGroupName;
    public RelativeLayout detailLayout;
    public LinearLayout groupLayout;
    public LiveVerticalGridView groupGrid;
    public View playerView;
    public ImageView aspectButton;

    public TextView downloadSpeedText;
    /**
     * A NetworkMonitor watching all traffic types. It is started in initEpgData and stopped in
     * onDestroy, while speedListener is attached in onResume and removed in onPause.
     */
    public NetworkMonitor epgDataManager;
    public MediaRouteButton castButton;
    public CastSession castSession;
    public CastContext castContext;
    /**
     * Built only inside playOnCast. loadRemoteMedia returns without loading anything while this is
     * still null, so a session that starts before any playOnCast call plays nothing.
     */
    public MediaInfo mediaInfo;
    /**
     * Written by the background step of playOnCast (the .m3u8 rewrite and the redirect result) and
     * read in its onResult when the MediaInfo is built.
     */
    public String streamUrl = "";
    public SessionManagerListener<CastSession> sessionListener;
    public PopupWindow popupWindow;
    /**
     * Static, so its value is shared by every instance and outlives a single fragment. It is set
     * true after a cast queue is loaded and reset only when a session ends or fails to start or
     * resume. While it is true, a tap on the player preview is ignored and the popup's play
     * options restart the current channel instead of opening full screen.
     */
    public static boolean isCasting;

    /**
     * Updates arrive through NetworkMonitor and are posted with runOnUiThread because they touch a
     * TextView. Both values are formatted on every update, but the text changes only while the
     * speed preference is on, so switching it off leaves the last value shown.
     */
    public SpeedListener speedListener = new SpeedListener() {
        @Override
        public void onSpeedUpdate(double download, double upload) {
            activity.runOnUiThread(() -> {
                String formattedDownload = UtilMethods.formatSpeed(download, false);
                String formattedUpload = UtilMethods.formatSpeed(upload, false);
                if (MyApplication.getInstance().getPrefManager().isSpeedEnabled()) {
                    downloadSpeedText.setText(UtilMethods.buildSpeedText(formattedDownload, formattedUpload));
                }
            });
        }
    };

    public EPGView.ActionListener epgActionListener = new EPGView.ActionListener() {
        // A double click always opens the action popup for the programme, whether or not its
        // channel is the one playing. A null programme is ignored.
        @Override
        public void onDoubleClick(int channelIndex, EPGModel program, Object listItem) {
            UtilMethods.logEvent("epgClick3211_","onDoubleClick");
            if (program != null) {
                UtilMethods.logEvent("epgClick3211_onDoubleClick",program.getProgramme_title());
                loadExternalPlayers(channelIndex, program, listItem);
            }
        }
        // Selection only fills the detail panel with the programme's title, description and time
        // range. It never changes playback.
        @Override
        public void onSelected(int position, EPGModel selected) {
            UtilMethods.logEvent("epgClick3211_","onSelected");
            UtilMethods.logEvent("epgClick3211_onClick",String.valueOf(selected));
            if (selected != null) {
                updateProgramInfo(selected);
            }
        }

        // currentModel is compared by reference with the list entry. Example: with channel 2
        // playing, a click on channel 5 makes entry 5 current and starts it, and a second click on
        // channel 5 opens the popup.
        @Override
        public void onClick(int channelIndex, EPGModel selected, Object listItem) {
            UtilMethods.logEvent("epgClick3211_","onClick");
            UtilMethods.logEvent("epgClick3211_onClick",String.valueOf(selected));
            if (selected != null) {
                if (activity.currentModel != channelList.get(channelIndex)) {
                    activity.currentModel = channelList.get(channelIndex);
                    // currentModel may be the wrapper with guide data or a bare
                    // LiveChannelModel247. isEpgChannel decides which case applies, and the
                    // wrapper is unwrapped before playChannel.
                    if (LiveTVActivity247.isEpgChannel(activity.currentModel)) {
                        activity.playChannel(((LiveChannel247WithEpgModel) activity.currentModel).getLiveTVModel());
                    } else {
                        activity.playChannel((LiveChannelModel247) activity.currentModel);
                    }
                    updateProgramInfo(selected);
                } else {
                    loadExternalPlayers(channelIndex, selected, listItem);
                }
            }
        }
    };

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     * Arguments go through newInstance instead.
     */
    public LiveEPGFragment247() {

    }

    public boolean isExternalPlaybackActive() {
     return false;
    }

    /**
     * The two strings are stored in the arguments Bundle so they survive recreation. onCreate
     * reads them back into fragmentParam1 and fragmentParam2.
     */
    public static LiveEPGFragment247 newInstance(String param1, String param2) {
        LiveEPGFragment247 fragment = new LiveEPGFragment247();

        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a LiveTVActivity247. Any other activity makes this cast throw, and
        // almost every method here depends on fields of that activity.
        activity = (LiveTVActivity247) getActivity();
        timeFormat = CommonMethods.createTimeFormat(activity);
        timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));

        connectionInfo = activity.connectionInfo;

        // getArguments is null when the fragment was built with the bare constructor rather than
        // newInstance, and the two param fields then stay null.
        if (getArguments() != null) {
            fragmentParam1 = getArguments().getString(ARG_PARAM1);
            fragmentParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_live_epg, container, false);

        Log.e(TAG, "onCreateView: called");

        // bindViews must run first, because setChannelList writes groupNameText and the database
        // load toggles progressBar, epgView and noInformationText.
        bindViews(rootView);
        initEpgData();
        setupAspectButton();

        Analytics2.getInstance().eventForActivity("FRAGMENT ", "LiveEPGFragment247");
        return rootView;
    }

    /**
     * Starts the channel load for the activity's current group and then starts the network
     * monitor. A new monitor is created on every onCreateView.
     */
    private void initEpgData() {
        setChannelList(activity.selectedGroupName);

        epgDataManager = new NetworkMonitor(NetworkMonitor.Type.ALL);
        epgDataManager.start();

    }

    /**
     * Looks up the views, wires the click and guide listeners, and prepares casting. On a TV
     * device, or when cast setup throws, the cast button is hidden and castContext stays null, so
     * onResume and onPause skip listener registration.
     */
    private void bindViews(View rootView) {
        backIcon = rootView.findViewById(R.id.epg_back_icon1);
        aspectButton = rootView.findViewById(R.id.mAspect);
        groupNameText = rootView.findViewById(R.id.epg_group_name1);
        noInformationText = rootView.findViewById(R.id.epg_text_no_information);
        detailLayout = rootView.findViewById(R.id.rl_epg_detail);
        currentProgrammeTime = rootView.findViewById(R.id.epg_current_programme_time);
        currentProgrammeName = rootView.findViewById(R.id.epg_current_programme_name);
        currentProgrammeDescription = rootView.findViewById(R.id.live_current_epg_description);
        groupLayout = rootView.findViewById(R.id.ll_group);
        topGroupName = rootView.findViewById(R.id.text_top_group_name);
        groupGrid = rootView.findViewById(R.id.recycler_group);
        epgView = rootView.findViewById(R.id.epg_view);
        progressBar = rootView.findViewById(R.id.epg_progressBar);
        playerView = rootView.findViewById(R.id.player_view);

        playerView.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        groupNameText.setOnClickListener(this);

        epgView.setOnActionListener(epgActionListener);
        downloadSpeedText = rootView.findViewById(R.id.text_downloadspeed);
        castButton = rootView.findViewById(R.id.mediaRouteButton);
        CastButtonFactory.setUpMediaRouteButton(activity, castButton);
        // TV devices hide the cast button and skip setupCastListener altogether, which leaves
        // sessionListener and castContext null.
        if (CommonMethods.isTvDevice(activity)) {
            castButton.setVisibility(View.GONE);
        } else {
            castButton.setVisibility(View.VISIBLE);
            // setupCastListener only builds the listener object. It is registered later, in
            // onResume. Any exception from obtaining the shared CastContext hides the button
            // instead of failing the view.
            try {
                setupCastListener();
                castContext = CastContext.getSharedInstance(activity);
                castSession = castContext.getSessionManager().getCurrentCastSession();
            } catch (Exception e) {
                e.printStackTrace();
                castButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The back icon finishes the host activity. The player preview opens full screen or an
     * external player. No other view id has a branch here, so other clicks only log.
     */
    @Override
    public void onClick(View view) {
        UtilMethods.logEvent("onclick1232_",String.valueOf(view));
        int viewId = view.getId();
        if (viewId == R.id.epg_back_icon1) {
            UtilMethods.logEvent("onclick1232_","epg_back_icon1");
            activity.finish();
        } else if (viewId == R.id.player_view) {
            // While a cast is running the preview tap does nothing, because local playback has
            // been handed to the cast device.
            if (isCasting) {
                return;
            }
            String playerType = MyApplication.getInstance().getPrefManager().getPlayerType();
            // The three built-in player types switch the activity to fragment 1, with isFromEpg
            // marking where the switch came from. Any other stored value is passed on as an
            // external player package name.
            if (playerType.equals(RequestNames.PLAYER_EXO) || playerType.equals(RequestNames.PLAYER_VLC)  || playerType.equals(RequestNames.PLAYER_BLUE) ) {
                activity.isFromEpg = true;
                activity.showFragment(1);
            } else {
                // findCurrentChannelIndex receives a copy of channelList, and the index it returns
                // is used against channelList itself, so both must hold the same order.
                playInExternalPlayer(null, activity.findCurrentChannelIndex(new ArrayList<LiveChannel247WithEpgModel>(channelList)), playerType);
            }
        }
    }

    /**
     * Writes the group name into the header and marks it selected, which TextView uses for marquee
     * scrolling. A null group name leaves the list and header untouched. Channels are read from
     * the database only when the activity's groupMap is null or empty; otherwise this method only
     * logs.
     */
    private void setChannelList(String selectedGroupName) {
        Log.e(TAG, "setChannelList: called");
        UtilMethods.logEvent("key123_currentlyPlayingModel",String.valueOf(selectedGroupName));
        if (selectedGroupName != null) {
            Log.e(TAG, "setChannelList: called if");
            groupNameText.setText(selectedGroupName);
            groupNameText.setSelected(true);
            if (activity.groupMap != null && activity.groupMap.size() > 0) {

                Log.e(TAG, "setChannelList: from if");
            } else {
                Log.e(TAG, "setChannelList: from else");
                loadChannelsFromDb(selectedGroupName);
            }
        }
    }

    /**
     * Shows the progress bar and hides the guide and message before the query, then replaces
     * channelList and lets onResult choose between the guide and a message.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannelsFromDb(String selectedGroupName) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onStart2() {
                super.onStart2();
                progressBar.setVisibility(View.VISIBLE);
                epgView.setVisibility(View.GONE);
                noInformationText.setVisibility(View.GONE);

            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                progressBar.setVisibility(View.GONE);
                // An empty result shows the loading text while the guide is still downloading.
                // Otherwise it shows the no-data text.
                if (channelList != null && channelList.size() > 0) {
                    Log.e(TAG, "onPostExecute: called channelList :" + channelList);
                } else {
                    Log.e(TAG, "onPostExecute: called channelList : is null or data not available");
                    if (EpgDownloader.isDownloading) {
                        noInformationText.setText(activity.getResources().getString(R.string.str_error_epg_loading));
                    } else {
                        noInformationText.setText(activity.getResources().getString(R.string.str_error_no_data_found));
                    }

                    noInformationText.setVisibility(View.VISIBLE);
                    epgView.setVisibility(View.GONE);
                }
            }

            // The query depends on the stored mode. Group mode uses getLive247WithEpgByGroup3,
            // category mode uses getLive247WithEpgByGroup4 with false, and any other mode uses
            // getLive247WithEpgByCategory, all keyed by the connection uid and group name. With no
            // connectionInfo, channelList keeps its previous contents.
            @Override
            public Void process(Void... voids) {
                Log.e(TAG, "doInBackground: getChannelDataFromDatabase called");
                if (connectionInfo != null) {
                    if (MyApplication.getInstance().getPrefManager().isGroupMode()) {
                        channelList = PlaylistRepository.getInstance(activity).getLive247WithEpgByGroup3(connectionInfo.getUid(), selectedGroupName);
                    } else if (MyApplication.getInstance().getPrefManager().isCategoryMode()) {
                        channelList = PlaylistRepository.getInstance(activity).getLive247WithEpgByGroup4(connectionInfo.getUid(), selectedGroupName, false);
                    } else {
                        channelList = PlaylistRepository.getInstance(activity).getLive247WithEpgByCategory(connectionInfo.getUid(), selectedGroupName);
                    }
                    Log.e(TAG, "doInBackground: channelList:" + channelList.size());

                    UtilMethods.logEvent("channelEPG123_",String.valueOf(channelList));
                }
                return null;
            }
        }.execute2();
    }

    /**
     * First step of the popup chain. It reads the saved external players in process and passes
     * them to checkRecordingStatus, with the same channel, programme and list item.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExternalPlayers (int channelIndex, EPGModel epgModel, Object listItem) {
        new BackgroundTask<Void,Void> () {

            private List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                checkRecordingStatus(channelIndex, epgModel, externalPlayers, listItem);
            }

            @Override
            public Void process(Void... voids) {
                externalPlayers = PlaylistRepository.getInstance(activity).getExternalPlayerList();


                return null;
            }
        }.execute2();
    }

    /**
     * Second step of the popup chain. It looks up the channel's favourite flag and whether this
     * programme is already scheduled, then opens the popup. With a null channelList, the popup
     * still opens with a null channel model and both flags false.
     */
    @SuppressLint("StaticFieldLeak")
    private void checkRecordingStatus(int channelIndex, EPGModel epgModel, List<ExternalPlayerModel> externalPlayers, Object listItem) {
        new BackgroundTask<Void, Void>() {

            private LiveChannelModel247 liveChannelModel;
            private boolean isScheduled = false;
            private boolean isFavourite = false;

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                showLongPressPopup(channelIndex, epgModel, externalPlayers, isScheduled, isFavourite, liveChannelModel, listItem);
            }

            @Override
            public Void process(Void... voids) {
                if (channelList != null) {
                    LiveChannelModel247 model = channelList.get(channelIndex).getLiveTVModel();
                    liveChannelModel = model;
                    isFavourite = model.isFavourite();
                    UtilMethods.logEvent("recording12345_liveChannelModel", String.valueOf(model));
                    UtilMethods.logEvent("recording12345_event", String.valueOf(epgModel));
                    // A schedule is matched by connection id, channel name, programme title and
                    // start time. removeRecording uses the same four values to find the row to
                    // delete.
                    isScheduled = PlaylistRepository.getInstance(activity).isScheduledForRecording(model.getConnection_id(), model.getName(), epgModel.getProgramme_title(), epgModel.getStart_time());
                    UtilMethods.logEvent("recording12345_result", String.valueOf(isScheduled));
                }
                return null;
            }
        }.execute2();
    }

    /**
     * Builds the option list from the programme's times, the recording state, remote config,
     * installed external players and the favourite flag, then routes the tapped entry to the
     * matching action.
     */
    public final void showLongPressPopup(int channelIndex, EPGModel epgModel, List<ExternalPlayerModel> externalPlayerList, boolean isScheduleRecordingOfChannel, boolean isFavourite, LiveChannelModel247 liveChannelModel, Object listItem) {
        // Any earlier popup is dismissed first, so at most one popup from this fragment is open at
        // a time.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerPopup = popupView.findViewById(R.id.recycler_popup);
        recyclerPopup.setLayoutManager(new LinearLayoutManager(activity));
        int popupDialogWidth = (int) activity.getResources().getDimension(R.dimen.popup_dialog_width);
        // The width comes from a dimension resource, the height wraps the list, and focusable true
        // lets the popup take D-pad and touch input.
        popupWindow = new PopupWindow(popupView, popupDialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ArrayList<String> options = new ArrayList<>();
        options.add(activity.getString(R.string.longpressed_popup_play));
        // Examples with now at 20:30. Programme 21:00 to 22:00, not scheduled: Fullscreen, plus
        // the reminder and schedule-recording options when enabled. Programme 20:00 to 21:00, not
        // scheduled: Play, plus start-recording when enabled. Programme 19:00 to 20:00: Play only.
        // A scheduled programme that has not ended gets Fullscreen and remove-schedule.
        if (epgModel.getEnd_time() > System.currentTimeMillis()) {
            if (isScheduleRecordingOfChannel) {
                options.remove(activity.getString(R.string.longpressed_popup_play));
                options.add(activity.getString(R.string.fullscreen));
                options.add(activity.getString(R.string.recording_remove_schedule_recording));
            } else if (epgModel.getStart_time() > System.currentTimeMillis()) {
                options.remove(activity.getString(R.string.longpressed_popup_play));
                options.add(activity.getString(R.string.fullscreen));
                if (epgModel.getStart_time() > System.currentTimeMillis() && remoteConfig != null && remoteConfig.getRemind_me()) {
                    options.add(activity.getString(R.string.add_to_remainder));
                }
                if (remoteConfig != null && remoteConfig.getRecording() != null && remoteConfig.getRecording().equalsIgnoreCase("true")) {
                    options.add(activity.getString(R.string.recording_add_schedule_recording));
                }
            } else if (epgModel.getEnd_time() >= System.currentTimeMillis()) {
                if (remoteConfig != null && remoteConfig.getRecording() != null && remoteConfig.getRecording().equalsIgnoreCase("true")) {
                    options.add(activity.getString(R.string.recording_startnow));
                }
            }

        }
        // Every saved player except the one already set as the preferred external player is added
        // by its package name. onItemClick relies on that text form.
        if (externalPlayerList != null) {
            String playerPackage = MyApplication.getInstance().getPrefManager().getExternalPlayerPackage();
            for (int i = 0; i < externalPlayerList.size(); i++) {
                ExternalPlayerModel externalPlayerModel = externalPlayerList.get(i);
                if (!playerPackage.equals(externalPlayerModel.getPlayer_package_name())) {
                    options.add(externalPlayerModel.getPlayer_package_name());
                }
            }

        }
        // Exactly one favourite entry is added, chosen by the flag read in checkRecordingStatus.
        // Close is always the last option.
        if (isFavourite) {
            options.add(activity.getString(R.string.str_remove_from_favourite));
        } else {
            options.add(activity.getString(R.string.str_add_to_favourite));
        }
        options.add(activity.getString(R.string.popup_close));

        recyclerPopup.setAdapter(new PopupMenuAdapter(activity, options, new PopupMenuAdapter.PopupMenuListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupMenuViewHolder holder, int position) {
                // Options are matched by their display text. Any entry that matches no label and
                // contains a dot is treated as an external player package name.
                String selectedOption = options.get(position);
                if (selectedOption.equals(activity.getString(R.string.longpressed_popup_play))) {
                    String playerPackage2 = MyApplication.getInstance().getPrefManager().getExternalPlayerPackage();
                    // Play looks at the stored external player package. If it names one of the
                    // built-in players, the activity switches to full screen. Otherwise the stream
                    // opens in that package.
                    if (playerPackage2.equals(RequestNames.PLAYER_EXO) || playerPackage2.equals(RequestNames.PLAYER_VLC)  || playerPackage2.equals(RequestNames.PLAYER_BLUE) ) {
                        if (isCasting) {
                            if (LiveTVActivity247.isEpgChannel(activity.currentModel)) {
                                activity.playChannel(((LiveChannel247WithEpgModel) activity.currentModel).getLiveTVModel());
                            } else {
                                activity.playChannel((LiveChannelModel247) activity.currentModel);
                            }
                            popupWindow.dismiss();
                            return;
                        }
                        activity.isFromEpg = true;
                        activity.showFragment(1);
                    } else {
                        playInExternalPlayer(epgModel, channelIndex, playerPackage2);
                    }
                } else if (selectedOption.equals(activity.getString(R.string.fullscreen))) {
                    if (isCasting){
                        if (LiveTVActivity247.isEpgChannel(activity.currentModel)) {
                            activity.playChannel(((LiveChannel247WithEpgModel) activity.currentModel).getLiveTVModel());
                        } else {
                            activity.playChannel((LiveChannelModel247) activity.currentModel);
                        }
                        popupWindow.dismiss();
                        return;
                    }

                    activity.isFromEpg = true;
                    activity.showFragment(1);
                } else if (selectedOption.equals(activity.getString(R.string.recording_add_schedule_recording)) || selectedOption.equals(activity.getString(R.string.recording_startnow))) {
                    scheduleRecording(epgModel, channelIndex, connectionInfo);
                } else if (selectedOption.equals(RequestNames.PLAYER_EXO) || selectedOption.contains(".") || selectedOption.equals(RequestNames.PLAYER_VLC)  || selectedOption.equals(RequestNames.PLAYER_BLUE) ) {
                    if (selectedOption.equals(RequestNames.PLAYER_EXO) || selectedOption.equals(RequestNames.PLAYER_VLC)  || selectedOption.equals(RequestNames.PLAYER_BLUE) ) {
                        activity.isFromEpg = true;
                        activity.showFragment(1);
                    } else {
                        playInExternalPlayer(epgModel, channelIndex, selectedOption);
                    }
                } else if (selectedOption.equals(activity.getString(R.string.recording_remove_schedule_recording))) {
                    removeRecording(epgModel, channelIndex);

                } else if (selectedOption.equals(activity.getString(R.string.add_to_remainder))) {
                    // A reminder is added only when exact alarms may be scheduled. Otherwise the
                    // user is sent to the system screen that grants that permission, whose action
                    // exists from API level S.
                    if (LiveEPGFragment.canScheduleExactAlarms(activity)) {

                        addReminder(epgModel, channelIndex);
                    } else {
                        Intent intent = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            intent = new Intent().setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                        }
                        activity.startActivity(intent);
                    }


                } else if (selectedOption.equals(activity.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add", liveChannelModel, position, listItem);
                } else if (selectedOption.equals(activity.getString(R.string.str_remove_from_favourite))) {
                    updateFavourite("remove", liveChannelModel, position, listItem);
                }
                // Each branch that does not return early ends here, so the popup closes after any
                // choice. The casting branches dismiss it themselves before returning.
                popupWindow.dismiss();
            }
        }));


        // getView is null once the fragment's view is destroyed, which can happen while the
        // asynchronous chain is still running. The popup is then built but never shown.
        if (popupWindow != null && getView() != null) {
            popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        }
    }



    /**
     * With the recording plugin installed, this shows the share chooser and then schedules or
     * starts a recording. Without it, the settings screen opens on the recording-plugin request,
     * carrying the connection.
     */
    @SuppressLint("StaticFieldLeak")
    private void scheduleRecording(EPGModel epgModel, int channelIndex, ConnectionInfoModel connectionInfoModel) {
        if (CommonMethods.isPluginInstalled(activity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {
            ClassicChannelAdapter.showShareChooser(activity);
            // One-element arrays let the AsyncTask's background and UI-thread methods share values
            // with this method, since locals captured by an anonymous class must be effectively
            // final.
            final String[] url = new String[1];
            final boolean[] isInstant = {false};
            final long[] timeStamp = new long[1];
            final LiveChannelModel247[] liveChannelModel = new LiveChannelModel247[1];


            AsyncTask<String, String, String> loadRecordingTask = new AsyncTask<String, String, String>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                // Runs on the AsyncTask worker thread. It resolves the stream URL and decides
                // whether the recording starts now or at the programme start.
                @Override
                protected String doInBackground(String... strings) {
                    liveChannelModel[0] = channelList.get(channelIndex).getLiveTVModel();
                    // A stream_id that already contains http is used as the URL. Otherwise the
                    // live URL is built from the connection and stream id with the ts extension
                    // and the channel's ts and m3u8 links.
                    if (liveChannelModel[0] != null && liveChannelModel[0].getStream_id().contains("http")) {
                        url[0] = liveChannelModel[0].getStream_id();
                    } else {
                        url[0] = CommonMethods.buildStreamUrl(activity, connectionInfo, "live", liveChannelModel[0].getStream_id(), "ts", liveChannelModel[0].getLinkTS(), liveChannelModel[0].getLinkM3u8());
                    }
                    // A programme that has already started records from now, while a future one is
                    // stamped with its own start time.
                    if (epgModel.getStart_time() < System.currentTimeMillis()) {
                        timeStamp[0] = System.currentTimeMillis();
                        isInstant[0] = true;
                    } else {
                        timeStamp[0] = epgModel.getStart_time();
                        isInstant[0] = false;
                    }

                    return "";
                }

                // Runs on the UI thread after doInBackground and uses the values it stored in the
                // shared arrays.
                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);


                    if (isInstant[0]) {
                        long endTime = epgModel.getEnd_time();
                        long startTime = timeStamp[0];
                        long durationInMilli = endTime - startTime;

                        UtilMethods.logEvent("schedule123_startTime", String.valueOf(startTime));
                        UtilMethods.logEvent("schedule123_endTime", String.valueOf(endTime));
                        UtilMethods.logEvent("schedule123_durationInMilli", String.valueOf(durationInMilli));
                        // Integer division truncates to whole minutes. Example: now 20:02:30 and
                        // end 20:30:00 give 1,650,000 ms, which is 27 minutes.
                        int durationInMinutes = (int) (durationInMilli / (60 * 1000));
                        String sanitizedTitle = CommonMethods.sanitizeTitle(epgModel.getProgramme_title().trim());

                        CommonMethods.showRecordingDialog(activity, sanitizedTitle, url[0], durationInMinutes, connectionInfo, false);
                    } else {
                        String dateLabel = String.format("%s", DialogMessageActivity.createDateFormat().format(timeStamp[0]));
                        // Each run of characters other than letters, digits, & and dot becomes an
                        // underscore. Example: the title News at 9! with date label D becomes
                        // News_at_9__D.mp4.
                        String strTimerName = epgModel.getProgramme_title().trim().replaceAll("[^a-zA-Z0-9&.]+", "_") + "_" + dateLabel + ".mp4";
                        Format timeFormat = CommonMethods.createTimeFormat(activity);
                        Log.e(TAG, "onPostExecute: before time:" + timeFormat.format(epgModel.getEnd_time()));
                        Log.e(TAG, "onPostExecute: after time:" + timeFormat.format(getReminderStartTime(epgModel.getEnd_time())));

                        RecordingScheduleModel model = new RecordingScheduleModel();

                        model.setConnection_id(connectionInfo.getUid());
                        model.setShowName(strTimerName);
                        model.setChannelName(liveChannelModel[0].getName());
                        model.setStartTime(timeStamp[0]);
                        // Example: a programme ending at 21:00 is stored with an end time of
                        // 20:59.
                        model.setEndTime(getReminderStartTime(epgModel.getEnd_time()));
                        model.setUrl(url[0]);
                        model.setRecordpath(MyApplication.getInstance().getPrefManager().getRecordPath());
                        model.setChannelName(liveChannelModel[0].getName());
                        model.setStatus(activity.getString(R.string.recording_panding));
                        model.setPkgname(MyApplication.getContext().getPackageName());
                        // The saved schedule carries the pending status text, the record path from
                        // preferences and this app's package name.
                        CommonMethods.saveRecordingSchedule(activity, model, connectionInfo, false);
                    }
                }
            };
            // isInstant is set here on the calling thread before the task starts, so the toast
            // decision below does not wait for doInBackground, which sets the same value again.
            isInstant[0] = epgModel.getStart_time() < System.currentTimeMillis();
            loadRecordingTask.execute();

            // For an instant recording the started toast is posted to the UI thread right away,
            // without waiting for the task's onPostExecute.
            if (isInstant[0]) {
                new Thread() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(() -> {
                            Toast.makeText(activity, activity.getString(R.string.recording_started), Toast.LENGTH_LONG).show();
                        });
                    }
                }.start();
            }
        } else {


            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.REQUEST_NAME_RECORDING);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("reqfor", "Recording Plugin");
            activity.startActivity(intent);
        }
    }

    /**
     * Finds the saved schedule for this channel and programme, deletes it, and then cancels its
     * alarm.
     */
    @SuppressLint("StaticFieldLeak")
    private void removeRecording(EPGModel epgModel, int channelIndex) {
        new BackgroundTask<Void, Void>() {

            private RecordingScheduleModel scheduleModel = null;

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                // The alarm is cancelled only when a schedule row was found in process.
                if (scheduleModel != null) {
                    AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                    Intent intent = new Intent(activity, MyIntentService.class);
                    PendingIntent pendingIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        Log.e(TAG, "newNotification if....: ");
                        // The request code is the schedule uid cast to int. It and the
                        // MyIntentService intent must match the ones used when the alarm was
                        // registered, or cancel has nothing to act on. On S and later,
                        // FLAG_NO_CREATE returns null instead of creating a new PendingIntent.
                        pendingIntent = PendingIntent.getBroadcast(activity, (int) scheduleModel.getUid(), intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getBroadcast(activity, (int) scheduleModel.getUid(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    // FLAG_NO_CREATE yields null when no alarm was registered
                    if (pendingIntent != null) {
                        alarmManager.cancel(pendingIntent);
                    }

                }
                // The confirmation toast appears whether or not a matching schedule existed.
                Toast.makeText(activity, "Removed successfully.", Toast.LENGTH_LONG).show();
            }

            @Override
            public Void process(Void... voids) {
                if (channelList != null) {
                    LiveChannelModel247 liveChannelModel = channelList.get(channelIndex).getLiveTVModel();
                    // Uses the same key as the check in checkRecordingStatus: connection id,
                    // channel name, programme title and start time.
                    scheduleModel = PlaylistRepository.getInstance(activity).getRecordingSchedule(liveChannelModel.getConnection_id(), liveChannelModel.getName(), epgModel.getProgramme_title(), epgModel.getStart_time());
                    if (scheduleModel != null) {
                        // Rows are cleared by the found schedule's uid, which is also the alarm
                        // request code used in onResult.
                        PlaylistRepository.getInstance(activity).clearRecordingSchedules(scheduleModel.getUid());
                    }
                }
                return null;
            }
        }.execute2();
    }

    // Scheduled recordings stop one minute before the programme ends.
    public static long getReminderStartTime(long endTime) {return (endTime - TimeUnit.MINUTES.toMillis(1));}

    /**
     * The aspect button is shown only when the aspect preference is on.
     */
    private void setupAspectButton() {
        aspectButton.setVisibility(MyApplication.getInstance().getPrefManager().isAspectEnabled() ? View.VISIBLE : View.GONE);
        aspectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ExoPlayer path toggles the activity's aspect ratio, and any other player
                // goes through the activity's VLC player.
                if (activity.isExoPlayer()){
                    activity.toggleAspectRatio();
                }else {
                    activity.vlcPlayer.autochnageaspectratio();
                }

            }
        });
    }

    /**
     * Creates the session listener. Start and resume call loadRemoteMedia from position 0 with
     * autoplay. End, start failure and resume failure clear isCasting and restart local playback.
     * The other callbacks do nothing.
     */
    private void setupCastListener() {
        sessionListener = new SessionManagerListener<CastSession>() {
            // Keeps the new session in castSession so loadRemoteMedia and playOnCast use it.
            private void handleSessionStarted(CastSession session) {
                castSession = session;
                Log.e(TAG, "onApplicationConnected: called");
                loadRemoteMedia(0, true);
            }

            // Clears the static isCasting flag before asking the activity to resume local playback
            // after the cast.
            private void handleSessionEnded() {
                Log.e(TAG, "onApplicationDisconnected: called");
                isCasting = false;
                activity.startPlaybackAfterCast();
            }

            @Override
            public void onSessionResumed(CastSession castSession, boolean b) {
                handleSessionStarted(castSession);
            }

            @Override
            public void onSessionResuming(CastSession castSession, String s) {
            }

            @Override
            public void onSessionEnding(CastSession castSession) {

            }

            @Override
            public void onSessionEnded(CastSession castSession, int i) {
                handleSessionEnded();
            }

            @Override
            public void onSessionResumeFailed(CastSession castSession, int i) {
                handleSessionEnded();
            }

            @Override
            public void onSessionSuspended(CastSession castSession, int i) {

            }

            @Override
            public void onSessionStarting(CastSession castSession) {

            }

            @Override
            public void onSessionStartFailed(CastSession castSession, int i) {
                handleSessionEnded();
            }

            @Override
            public void onSessionStarted(CastSession castSession, String s) {
                handleSessionStarted(castSession);
            }
        };
    }

    /**
     * Sends the prepared mediaInfo to the receiver. It returns early when there is no session, no
     * remote media client or no MediaInfo yet.
     */
    private void loadRemoteMedia(int position, boolean autoPlay) {
        Log.e(TAG, "loadRemoteMedia: called 1");
        if (castSession == null) {
            return;
        }
        Log.e(TAG, "loadRemoteMedia: called 2");
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        if (mediaInfo == null) {
            Log.e(TAG, "loadRemoteMedia: mediaInfo is null");
            return;
        }
        Log.e(TAG, "loadRemoteMedia: called 3");
        // The callback removes itself on its first status update, so each call leaves no callback
        // registered once the receiver reports.
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                Log.e(TAG, "loadRemoteMedia: called 4");
                remoteMediaClient.unregisterCallback(this);
            }
        });
        Log.e(TAG, "loadRemoteMedia: called 5");
        // position is used as the start time in milliseconds. The session listener passes 0, so
        // playback starts at the beginning.
        remoteMediaClient.load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(autoPlay).setCurrentTime(position).build());
    }

    /**
     * Casts the current channel. The background step rewrites the URL and follows redirects, and
     * the result step builds a MediaInfo and loads it as a one-item queue. Nothing happens unless
     * the session is connected or connecting.
     */
    @SuppressLint("StaticFieldLeak")
    public void playOnCast(String uri) {
        Log.e(TAG, "playoncast: called" + "");
        if (castSession != null && (castSession.isConnected() || castSession.isConnecting())) {
            Log.e(TAG, "playoncast: 1");
            new BackgroundTask<Void, Void>() {
                // Runs after process has stored streamUrl. Only a currentModel that is the guide
                // wrapper builds a MediaInfo, so a bare channel model reaches no cast call here.
                @Override
                public void onResult(Void unused) {
                    super.onResult(unused);
                    Log.e(TAG, "playoncast: 3");
                    if (LiveTVActivity247.isEpgChannel(activity.currentModel)) {
                        LiveChannelModel247 model = ((LiveChannel247WithEpgModel) activity.currentModel).getLiveTVModel();
                        // The content type is HLS, which matches the .m3u8 form that process
                        // rewrites the URL into.
                        mediaInfo = UtilMethods.buildMediaInfo(model.getName(),
                                model.getCategory_name(),
                                "",
                                333,
                                streamUrl,
                                "application/x-mpegurl", model.getStream_icon(),
                                model.getStream_icon(),
                                null);
                        if (mediaInfo != null) {
                            if (castSession != null && castSession.isConnected()) {
                                Log.e(TAG, "playoncast: 4");

                                if (castSession != null && !castSession.isConnected()) {
                                    castSession.isConnecting();
                                }
                                MediaQueueItem[] queueItems = new MediaQueueItem[1];
                                queueItems[0] = new MediaQueueItem.Builder(mediaInfo)
                                        .setAutoplay(true)
                                        .setPreloadTime(20)
                                        .build();
                                // The current session is fetched again from the shared CastContext
                                // into a local that shadows the field, and the load is abandoned
                                // if it is missing or not connected.
                                CastContext castContext = CastContext.getSharedInstance(activity);
                                CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
                                if (castSession == null || !castSession.isConnected()) {
                                    Log.e(TAG, "playoncast: 5");
                                    Log.w(TAG, "showQueuePopup(): not connected to a cast device");
                                    return;
                                }
                                RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                                // A single-item queue starting at index 0 with repeat off. Its
                                // item autoplays and has a preload time of 20 seconds.
                                remoteMediaClient.queueLoad(queueItems, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                                // isCasting is set only after the queue load is sent, and local
                                // VLC playback is then stopped through the activity.
                                isCasting = true;
                                activity.stopVlcForCast();
                            } else {
                                Log.e(TAG, "playoncast: 6");
                            }
                        } else {
                            Log.e(TAG, "playoncast onPostExecute: meadiainfo is null");
                        }

                    }
                }

                @Override
                public Void process(Void... voids) {
                    streamUrl = uri.replaceFirst("\\.ts(?=\\?|$)", ".m3u8");
                    Log.e(TAG, "playoncast: 2 beforeurl" + "");
                    try {
                        // A malformed URL leaves streamUrl as the rewritten text, without redirect
                        // resolution.
                        streamUrl = resolveRedirect(new URL(streamUrl)).toString();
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

    /**
     * Follows 301, 302 and 303 responses by calling itself on the Location target until another
     * status is returned. Any other status, including 307 and 308, and any exception return the
     * URL that was being tried.
     */
    public static URL resolveRedirect(URL url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            // Automatic redirects are turned off so the Location header can be inspected and
            // rewritten before the next hop.
            conn.setInstanceFollowRedirects(false);
            // Each hop sends a fixed browser-style User-Agent and an Accept-Language header.
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/62.0.3202.94 Safari/537.36");
            conn.addRequestProperty("Accept-Language", "en-US,en;q=0.8");
            conn.connect();
            switch (conn.getResponseCode()) {
                case HttpURLConnection.HTTP_SEE_OTHER:
                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP:
                    String location = conn.getHeaderField("Location");
                    // A Location containing google. stops the chain and returns the URL that
                    // produced it, not the redirect target.
                    if (location != null && location.contains("google.")) return url;
                    location = location.startsWith("/") ? url.getProtocol() + "://" + url.getHost() + location : location;
                    return resolveRedirect(new URL(location));
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            if (conn != null) {
                // The connection is closed in every case, including before the recursive call's
                // result is returned.
                conn.disconnect();
            }
        }
        return url;
    }

    /**
     * Builds the channel's stream URL the same way scheduleRecording does and opens it in the
     * given package. A null channelList does nothing.
     */
    private void playInExternalPlayer(EPGModel epgModel, int channelIndex, String playerPackage2) {
        if (channelList != null) {
            LiveChannelModel247 liveChannelModel = channelList.get(channelIndex).getLiveTVModel();
            String url = "";
            if (liveChannelModel != null && liveChannelModel.getStream_id().contains("http")) {
                url = liveChannelModel.getStream_id();
            } else {
                url = CommonMethods.buildStreamUrl(activity, connectionInfo, "live", liveChannelModel.getStream_id(), "ts", liveChannelModel.getLinkTS(), liveChannelModel.getLinkM3u8());
            }
            // buildStreamUrl's result is passed on only when it is not null.
            if (url != null) {
                CommonMethods.openInExternalPlayer(activity, playerPackage2, url);
            }
        }
    }

    /**
     * Inserts a schedule row for the programme and reports the outcome with a toast.
     */
    @SuppressLint("StaticFieldLeak")
    private void addReminder(EPGModel epgModel, int channelIndex) {
        final long[] uid = {-1};
        // The channel model is read from channelList on the calling thread, before the task runs,
        // so a later list replacement does not change which channel is used.
        final LiveChannelModel247 liveChannelModel = channelList.get(channelIndex).getLiveTVModel();
        new BackgroundTask<Void, Void>() {
            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                // A returned id of 0 is reported as newly added, and any other value, including
                // the initial -1, as already present.
                if (uid[0] == 0) {
                    Toast.makeText(activity, "Program added to Reminder ", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, "This program is already added in Reminder", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public Void process(Void... voids) {
                // This row is keyed by stream_id, while the recording lookups use the channel
                // name.
                uid[0] = PlaylistRepository.getInstance(activity).insertRecordingSchedule(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), epgModel.getProgramme_title(), epgModel.getStart_time(), epgModel.getEnd_time());
                Log.e(TAG, "doInBackground:  uid[0]  " + uid[0]);

                return null;
            }
        }.execute2();
    }


    /**
     * A null programme leaves the panel unchanged.
     */
    private void updateProgramInfo(EPGModel epgModel) {
        if (epgModel != null) {
            currentProgrammeName.setText(epgModel.getProgramme_title());
            currentProgrammeDescription.setText(epgModel.getProgramme_desc());
            timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
            // Start and end are shown as a range in the chosen zone. Example: 20:00 - 21:00 with a
            // 24-hour format.
            currentProgrammeTime.setText(String.format("%s - %s", timeFormat.format(epgModel.getStart_time()), timeFormat.format(epgModel.getEnd_time())));
        }
    }

    /**
     * Writes the favourite flag to the repository and the channel model in process, then shows or
     * hides the clicked channel holder's view in onResult.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(String action, LiveChannelModel247 liveChannelModel, int position, Object listItem) {

        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... voids) {

                // Any action other than add, compared case-insensitively, is handled as a removal.
                if (action.equalsIgnoreCase("add")) {

                    Log.e(TAG, "doInBackground: liveChannelModel" + liveChannelModel);
                    PlaylistRepository.getInstance(activity).setLiveChannelFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true, liveChannelModel.getName());
                    // The flag is also set on the model held in channelList, so the next popup for
                    // this channel offers the opposite favourite option.
                    liveChannelModel.setFavourite(true);
                } else {
                    PlaylistRepository.getInstance(activity).setLiveChannelFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false, liveChannelModel.getName());
                    liveChannelModel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                if (action.equalsIgnoreCase("add")) {
                    // Only an EPGAdapter.ChannelHolder list item gets its view shown or hidden.
                    // Any other object, or null, is left as it is.
                    if (listItem != null && listItem instanceof EPGAdapter.ChannelHolder) {
                        ((EPGAdapter.ChannelHolder) listItem).view.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (listItem != null && listItem instanceof EPGAdapter.ChannelHolder) {
                        ((EPGAdapter.ChannelHolder) listItem).view.setVisibility(View.GONE);
                    }
                }
            }
        }.execute2();
        if (remoteConfig != null && "true".equals(remoteConfig.getCloud_recent_fav())) {
            if (action.equalsIgnoreCase("add")) {

            }
        }
    }


    /**
     * Handles key-down events only. Up and down are not consumed except at the top row, while left
     * and right go to the guide, and its answer tells the caller whether the key was used.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Up on the guide's first row moves focus to the back icon, which is made
                // focusable just for this, and the key is consumed.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && epgView != null && epgView.currentRow == 0) {
                    backIcon.setFocusable(true);
                    backIcon.requestFocus();
                    return true;
                }
                // When moving up or down while the back icon holds focus, the icon becomes
                // non-focusable again so later navigation stays inside the guide.
                if (backIcon != null && backIcon.isFocused()) {
                    backIcon.setFocusable(false);
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                return epgView != null && epgView.onKeyDown(keyCode, event);
            }
        }
        return false;
    }

    /**
     * For request code 1, a granted and a refused result both reload the channel list for the
     * current group.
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
     * Stops the network monitor started in initEpgData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        epgDataManager.stop();

    }

    /**
     * Registers the cast listener only when cast setup succeeded in bindViews, and attaches the
     * speed listener to the running monitor.
     */
    @Override
    public void onResume() {
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        }
        super.onResume();
        if (epgDataManager != null) {
            epgDataManager.addListener(speedListener);
        }
    }

    /**
     * Removes the speed and cast listeners that onResume added, so no callbacks reach the fragment
     * while it is paused.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (epgDataManager != null) {
            epgDataManager.removeListener(speedListener);
        }
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        }
    }
}
