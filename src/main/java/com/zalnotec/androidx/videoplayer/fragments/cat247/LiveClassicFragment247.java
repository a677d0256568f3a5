/*
 * Shows the live-TV screen for 24/7 channels inside LiveTVActivity247: a category header with
 * arrows, a channel grid, a channel name and EPG panel, a search header, an options popup and
 * Google Cast controls. onCreateView binds the views and calls startPolling, which loads the
 * activity's selectedGroupName. loadChannelsForGroup fetches that group, sorts it, may start the
 * first channel and hands the list to displayChannels. Row selection calls showChannelInfo, which
 * runs EpgInfoTask half a second later to fill the EPG panel. The fragment shares
 * activity.currentModel and activity.selectedGroupName with its host, and its static helpers let
 * anonymous classes and EpgInfoTask reach its fields.
 */
package com.zalnotec.androidx.videoplayer.fragments.cat247;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity247;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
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
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import livetv.adapter.ChannelAdapter;

import app.common.Analytics2;
import app.common.NetworkMonitor;
import app.common.AppConstants;
import app.common.RequestNames;
import app.common.SpeedListener;
import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import app.player.ReportUtils;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import app.epg.EpgDownloader;

/**
 * One onClick switch serves all nine views that bindViews registers with this listener: both
 * category arrows, search, menu, both cast buttons, search back, search cancel and the player
 * view.
 */
public class LiveClassicFragment247 extends Fragment implements View.OnClickListener {


    public static final String ARG_PARAM1 = "param1";
    public static final String TAG = "LiveClassicFragment";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Static, so every instance shares it; each onCreate overwrites it with
     * FetchDataActivity.isCodeMode for the current connection.
     */
    public static boolean shouldRefreshData;
    public MediaRouteButton castButton;
    /**
     * Copied from the host activity in onCreate; every repository query in loadChannelsForGroup is
     * scoped by its uid, and it is passed on to players, settings and FetchDataActivity.
     */
    public ConnectionInfoModel connectionInfo;
    public RelativeLayout channelLayout;
    public LinearLayout liveLayout;
    /**
     * Adapter position of the selected row, written by the grid's selection listener;
     * handleKeyEvent reads 0 to decide that D-pad up should leave the grid for the search
     * controls.
     */
    public int selectedPosition;
    public RelativeLayout channelTopLayout;
    public TextView categoryNameText;
    public ImageView rightCategoryArrow;
    public ImageView leftCategoryArrow;
    public LiveVerticalGridView channelGrid;
    public TextView p2pIndicatorText;
    public View p2pView;
    public ProgressBar channelProgress;
    public ProgressBar epgProgress;
    public TextView downloadSpeedText;
    public PopupWindow popupWindow;
    public TextView noChannelText;
    public WDate dateView;
    public WDigitalClock clockView;
    public TextView channelNameText;
    public TextView currentEpgNameText;
    public TextView currentEpgDescriptionText;
    public LinearLayout epgDetailsLayout;
    public TextView currentEpgTimeText;
    public View playerView;
    /**
     * Host activity cast in onCreate; the fragment only works inside LiveTVActivity247 and reads
     * its connection, category list, group map and current model.
     */
    public LiveTVActivity247 activity;
    public TextView nextEpgTimeText;
    public TextView nextEpgNameText;
    public TextView secondNextEpgTimeText;
    public TextView secondNextEpgNameText;
    public TextView noEpgText;
    public FrameLayout castFrame;
    public ImageView castOnButton, castOffButton;
    public CastContext castContext;

    public CastSession castSession;
    public ProgressDialog progressDialog;
    /**
     * Built by playOnCast from the current channel and read by loadRemoteMedia when a cast session
     * starts or resumes; until playOnCast has run it is null and loadRemoteMedia returns early.
     */
    public MediaInfo mediaInfo;
    public ImageView searchButton, menuButton;
    public RelativeLayout searchHeader;
    public ImageView searchBackButton, searchCancelButton;
    public SearchEditTextView searchEdit;
    /**
     * Written by playOnCast's background step with the rewritten and redirect-resolved address
     * that goes into the MediaInfo.
     */
    public String streamUrl = "";
    /**
     * Replaced on each displayChannels call; sortChannels notifies whichever adapter is current.
     */
    public ChannelAdapter channelAdapter;
    /**
     * The full list of the loaded group; search filtering shows copies and leaves this list whole.
     * When it comes from the activity's groupMap it is that same list object, so sortChannels
     * reorders the cached entry in place.
     */
    public List<BaseModel> channelList = new ArrayList<>();
    public HashMap<String, String> cachedChannelMap;
    public ImageView aspectButton;

    public String firstArgument;

    /**
     * NetworkMonitor callback; it posts to the UI thread through the activity before touching the
     * text view, and writes the formatted rates only while the info panel preference is on.
     * onResume adds it and onPause removes it.
     */
    public SpeedListener speedListener = new SpeedListener() {
        @Override
        public void onSpeedUpdate(final double downloadSpeed, final double uploadSpeed) {

            getLiveActivity(LiveClassicFragment247.this).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String download = UtilMethods.formatSpeed(downloadSpeed, false);
                    String upload = UtilMethods.formatSpeed(uploadSpeed, false);

                    if (MyApplication.getInstance().getPrefManager().isInfoPanelEnabled()) {
                        getDownloadSpeedText(LiveClassicFragment247.this).setText(UtilMethods.buildSpeedText(download, upload));
                    }

                }
            });
        }
    };

    /**
     * Created and started in startPolling; onResume and onPause attach and detach speedListener,
     * and onDestroy stops it.
     */
    public NetworkMonitor networkMonitor;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted by showP2pIndicator 15 seconds after the indicator is shown; it only swaps the
     * indicator view's background to the alpha drawable and leaves the view visible.
     */
    public Runnable p2pHideRunnable = new Runnable() {
        @Override
        public void run() {
            getP2pView(LiveClassicFragment247.this).setBackground(ContextCompat.getDrawable(getLiveActivity(LiveClassicFragment247.this), R.drawable.bg_p2p_alpha));
        }
    };
    /**
     * The model whose name and EPG are on screen, which may differ from activity.currentModel, the
     * one playing; loadCurrentEpg reads it when the delayed runnable fires.
     */
    public BaseModel currentModel = null;
    public Handler epgHandler = new Handler(Looper.getMainLooper());
    /**
     * showChannelInfo removes and reposts this runnable with a 500 ms delay, so moving quickly
     * across rows starts an EpgInfoTask only for the row the selection rests on.
     */
    @SuppressLint("StaticFieldLeak")
    public Runnable epgRunnable = () -> {
        loadCurrentEpg();
    };
    /**
     * Created in onCreate with the preferred time zone; EpgInfoTask uses it for every programme
     * start and end time it shows.
     */
    public SimpleDateFormat dateFormat;
    public String secondArgument;
    /**
     * Saved remote config read once in onCreate; onChannelClick and playSelectedChannel check its
     * recent-play and default-play flags.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Static flag set to true once playOnCast queues media on a cast device and back to false on a
     * failed start, an ended session or a failed resume; while true, clicks on the player view are
     * ignored.
     */
    public static boolean castPlaying;
    /**
     * Created only on non-TV devices in bindViews; onResume registers it with the cast session
     * manager and onPause removes it, so callbacks arrive only while the fragment is resumed.
     */
    public SessionManagerListener<CastSession> sessionListener;

    public LiveClassicFragment247() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the arguments bundle so they survive re-creation; onCreate reads them
     * back into firstArgument and secondArgument.
     */
    public static LiveClassicFragment247 newInstance(String param1, String param2) {
        LiveClassicFragment247 fragment = new LiveClassicFragment247();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This and the static helpers that follow take the fragment explicitly and either return one
     * of its fields or forward to a private method, which is how the anonymous listeners and the
     * static EpgInfoTask reach fragment state.
     */
    public static SimpleDateFormat getDateFormat(LiveClassicFragment247 fragment) {
        return fragment.dateFormat;
    }

    public static TextView getSecondNextEpgNameText(LiveClassicFragment247 fragment) {
        return fragment.secondNextEpgNameText;
    }

    public static void runPreviousCategory(LiveClassicFragment247 fragment) {
        fragment.selectPreviousCategory();
    }

    public static TextView getNextEpgTimeText(LiveClassicFragment247 fragment) {
        return fragment.nextEpgTimeText;
    }

    public static PopupWindow getPopupWindow(LiveClassicFragment247 fragment) {
        return fragment.popupWindow;
    }

    public static void loadRemoteMediaFor(LiveClassicFragment247 fragment, int position, boolean autoPlay) {
        fragment.loadRemoteMedia(position, autoPlay);
    }

    public static TextView getCurrentEpgDescriptionText(LiveClassicFragment247 fragment) {
        return fragment.currentEpgDescriptionText;
    }

    public static void runChannelClick(LiveClassicFragment247 fragment, List list, LiveChannelModel247 model, int position,
                                       String packageName, boolean isExternal) {
        fragment.onChannelClick(list, model, position, packageName, isExternal);
    }

    public static TextView getSecondNextEpgTimeText(LiveClassicFragment247 fragment) {
        return fragment.secondNextEpgTimeText;
    }

    public static ProgressBar getChannelProgress(LiveClassicFragment247 fragment) {
        return fragment.channelProgress;
    }

    public static TextView getCurrentEpgTimeText(LiveClassicFragment247 fragment) {
        return fragment.currentEpgTimeText;
    }

    public static void runShowCategory(LiveClassicFragment247 fragment, String groupName) {
        fragment.showCategory(groupName);
    }

    public static TextView getNextEpgNameText(LiveClassicFragment247 fragment) {
        return fragment.nextEpgNameText;
    }

    public static ProgressBar getEpgProgress(LiveClassicFragment247 fragment) {
        return fragment.epgProgress;
    }

    public static TextView getDownloadSpeedText(LiveClassicFragment247 fragment) {
        return fragment.downloadSpeedText;
    }

    public static void setCastSession(LiveClassicFragment247 fragment, CastSession session) {
        fragment.castSession = session;
    }

    public static void runStartPolling(LiveClassicFragment247 fragment) {
        fragment.startPolling();
    }

    public static void runDisplayChannels(LiveClassicFragment247 fragment, List list) {
        fragment.displayChannels(list);
    }

    public static View getP2pView(LiveClassicFragment247 fragment) {
        return fragment.p2pView;
    }

    public static void runNextCategory(LiveClassicFragment247 fragment) {
        fragment.selectNextCategory();
    }

    public static TextView getNoChannelText(LiveClassicFragment247 fragment) {
        return fragment.noChannelText;
    }

    public static void runShowChannelInfo(LiveClassicFragment247 fragment, BaseModel model) {
        fragment.showChannelInfo(model);
    }

    public static LiveTVActivity247 getLiveActivity(LiveClassicFragment247 fragment) {
        return fragment.activity;
    }

    public static LinearLayout getEpgDetailsLayout(LiveClassicFragment247 fragment) {
        return fragment.epgDetailsLayout;
    }

    public static void runSortChannels(LiveClassicFragment247 fragment, int sortType) {
        fragment.sortChannels(sortType);
    }

    public static TextView getNoEpgText(LiveClassicFragment247 fragment) {
        return fragment.noEpgText;
    }

    public static void runPlaySelectedChannel(LiveClassicFragment247 fragment, List list, LiveChannelModel247 model,
                                              int position, String packageName) {
        fragment.playSelectedChannel(list, model, position, packageName);
    }

    public static TextView getCurrentEpgNameText(LiveClassicFragment247 fragment) {
        return fragment.currentEpgNameText;
    }

    public static CastSession getCastSession(LiveClassicFragment247 fragment) {
        return fragment.castSession;
    }

    // 1: by number, 3: by name ascending, 4: by name descending
    public static int compareChannels(int sortType, BaseModel model1, BaseModel model2) {
        // A sortType other than 1, 3 or 4 returns 0 for every pair, and since Collections.sort is
        // stable the list keeps its order. Only model1 is type-checked and model2 is cast to the
        // same class, so the list must hold a single model type.
        if (sortType != 1) {
            if (sortType != 3) {
                if (sortType != 4) {
                    return 0;
                }
                // Descending order comes from swapping the operands: for "Alpha" and "beta",
                // comparing "beta" with "Alpha" ignoring case is positive, so "Alpha" sorts after
                // "beta".
                if (model1 instanceof LiveChannel247WithEpgModel) {
                    return ((LiveChannel247WithEpgModel) model2).getLiveTVModel().getName()
                            .compareToIgnoreCase(((LiveChannel247WithEpgModel) model1).getLiveTVModel().getName());
                }
                return ((LiveChannelModel247) model2).getName()
                        .compareToIgnoreCase(((LiveChannelModel247) model1).getName());
            }
            // Ascending and case-insensitive: "alpha" and "Beta" compare negative, so "alpha"
            // comes first.
            if (model1 instanceof LiveChannel247WithEpgModel) {
                return ((LiveChannel247WithEpgModel) model1).getLiveTVModel().getName()
                        .compareToIgnoreCase(((LiveChannel247WithEpgModel) model2).getLiveTVModel().getName());
            }
            return ((LiveChannelModel247) model1).getName().compareToIgnoreCase(((LiveChannelModel247) model2).getName());
        }
        long num1;
        long num2;
        if (model1 instanceof LiveChannel247WithEpgModel) {
            num1 = ((LiveChannel247WithEpgModel) model1).getLiveTVModel().getNum();
            num2 = ((LiveChannel247WithEpgModel) model2).getLiveTVModel().getNum();
        } else {
            num1 = ((LiveChannelModel247) model1).getNum();
            num2 = ((LiveChannelModel247) model2).getNum();
        }
        // The sign of the difference decides the order: numbers 5 and 12 give -7, so channel 5
        // comes before channel 12.
        return (int) (num1 - num2);
    }

    /**
     * True only when the config exists and both sender and recipient addresses are non-null and
     * non-empty; showHeaderPopup uses it to show or hide the report item.
     */
    public static boolean isReportIssueConfigured(RemoteConfigModel remoteConfigModel) {
        return remoteConfigModel != null && remoteConfigModel.getReport_issue_from_email() != null
                && !remoteConfigModel.getReport_issue_from_email().equals("")
                && remoteConfigModel.getReport_issue_to_email() != null
                && !remoteConfigModel.getReport_issue_to_email().equals("");
    }

    // Follows HTTP redirects manually; a redirect to a google host is not followed.
    public static URL resolveRedirects(URL url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            // Automatic redirects are off so each 301, 302 or 303 response comes back here and its
            // Location header can be read and checked before it is followed.
            connection.setInstanceFollowRedirects(false);
            // Each hop sends a desktop browser user agent and an English Accept-Language header.
            connection.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/62.0.3202.94 Safari/537.36");
            connection.addRequestProperty("Accept-Language", "en-US,en;q=0.8");
            connection.connect();
            int responseCode = connection.getResponseCode();
            // Only these three codes are followed; any other status, including 200 or 307, ends
            // the walk and returns the URL of this hop.
            if (responseCode == 303 || responseCode == 301 || responseCode == 302) {
                String location = connection.getHeaderField("Location");
                // A target containing "google." stops the walk and returns the URL that produced
                // the redirect, not the Google one.
                if (location != null && location.contains("google.")) {
                    return url;
                }
                String next = location.startsWith("/") ? url.getProtocol() + "://" + url.getHost() + location
                        : location;
                // Recursion follows the chain one hop per call until a non-redirect status, a
                // google target or an exception.
                return resolveRedirects(new URL(next));
            }
        } catch (Exception e) {
            // Any failure, such as a connect error or an unusable Location, is printed and the
            // method falls back to returning the URL of the hop that failed.
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            // Runs on every exit path, so this hop's connection is closed after the recursive call
            // returns or after an exception.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return url;
    }

    /**
     * Runs before any view exists and prepares what the views need later: the host activity, its
     * connection, the saved remote config and a date format in the preferred time zone.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (LiveTVActivity247) getActivity();
        connectionInfo = activity.connectionInfo;
        shouldRefreshData = FetchDataActivity.isCodeMode(connectionInfo);
        remoteConfig = MyApplication.getInstance().getPrefManager().getSavedRemoteConfig();
        dateFormat = CommonMethods.createDateFormat(activity);
        dateFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimezone()));
        if (getArguments() != null) {
            firstArgument = getArguments().getString(ARG_PARAM1);
            secondArgument = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * bindViews must run before startPolling, because loading a group writes the category label
     * and toggles the progress bar that bindViews looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_live_classic, container, false);

        bindViews(view);
        startPolling();

        Analytics2.getInstance().logEvent("FRAGMENT ","LiveClassicFragment247");

        return view;

    }

    /**
     * Stops the monitor that startPolling created and started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        networkMonitor.stop();
    }

    /**
     * Undoes onResume: the speed listener and the cast session listener are detached so neither
     * calls into the fragment while it is paused.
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
     * For request code 1 both grant and denial reload the selected group, so the channel list is
     * shown either way; other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "onRequestPermissionsResult: permission done");
                showCategory(activity.selectedGroupName);
            } else {
                Log.e(TAG, "onRequestPermissionsResult: permission not  done");
                showCategory(activity.selectedGroupName);
            }
        }
    }

    /**
     * Mirrors onPause by attaching the cast session listener, when cast was set up, and the speed
     * listener, when the monitor exists.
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
     * Returns true when it consumes the key. Only ACTION_DOWN is handled, and only while focus is
     * on a channel item or on the no-channel text: left and right switch category, and up on the
     * first row moves focus to the search field if the search header is open, otherwise to the
     * search button.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {


        UtilMethods.debugLog("keycode12as3_", String.valueOf(keyCode));
        UtilMethods.debugLog("keycode12as3_getCurrentFocus", String.valueOf(activity.getCurrentFocus()));

        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (activity.getCurrentFocus() != null && (activity.getCurrentFocus().getId() == R.id.ll_live_channel_item || activity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
                    selectPreviousCategory();
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // selectedPosition 0 means the top row, so the key would otherwise leave the grid;
                // on other rows the method returns false and default focus movement applies.
                if (activity.getCurrentFocus() != null && selectedPosition == 0 && (activity.getCurrentFocus().getId() == R.id.ll_live_channel_item || activity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
                    if (searchHeader.getVisibility() == View.VISIBLE) {
                        searchEdit.requestFocus();
                    } else {
                        searchButton.requestFocus();
                    }
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (activity.getCurrentFocus() != null && (activity.getCurrentFocus().getId() == R.id.ll_live_channel_item || activity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
                    selectNextCategory();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Handles a step onto a parental-locked category. With the lock, the dialog's onDisable opens
     * that category itself, while onEnable takes one more step in the same direction. Without a
     * locked model it simply steps; a direction other than "left" or "right" does nothing.
     */
    public final void navigateCategoryChecked(final String direction, final LiveChannelModel247 model) {
        if (model != null && model.isParental_control()) {
            DialogUtils.showParentalDialog(activity, new DialogCallbacks.OnDialogToggleListener() {
                @Override
                public void onDisable(Dialog dialog) {
                    showCategory(model.getCategory_name());
                }

                @Override
                public void onEnable(Dialog dialog) {
                    if (direction.equals("left")) {
                        runPreviousCategory(LiveClassicFragment247.this);
                    } else if (direction.equals("right")) {
                        runNextCategory(LiveClassicFragment247.this);
                    }
                }
            });
        } else {
            if (direction.equals("left")) {
                selectPreviousCategory();
            } else if (direction.equals("right")) {
                selectNextCategory();
            }
        }
    }

    /**
     * Returns true only when the search header was open; it then hides it, restores the top bar,
     * clears the query and shows the full channelList again, so a caller can treat the key as
     * consumed.
     */
    public boolean closeSearchIfOpen() {
        if (searchHeader != null && searchHeader.getVisibility() == View.VISIBLE) {
            searchHeader.setVisibility(View.GONE);
            channelTopLayout.setVisibility(View.VISIBLE);
            searchEdit.setText("");
            displayChannels(channelList);
            return true;
        }
        return false;
    }

    /**
     * Looks up every view, routes the clickable ones to onClick, and sets up cast only on non-TV
     * devices. If CastContext.getSharedInstance throws, the cast button is hidden and castContext
     * stays null, so onResume and onPause skip the session listener.
     */
    private void bindViews(View v) {
        Log.e(TAG, "bindViews: ");

        channelLayout = v.findViewById(R.id.ll_channel);
        liveLayout = v.findViewById(R.id.ll_live);
        channelTopLayout = v.findViewById(R.id.rl_channel_top);
        categoryNameText = v.findViewById(R.id.text_channel_category_name);
        leftCategoryArrow = v.findViewById(R.id.iv_left_category);
        rightCategoryArrow = v.findViewById(R.id.iv_right_category);
        aspectButton = v.findViewById(R.id.mAspect);
        channelGrid = v.findViewById(R.id.recycler_channels);
        channelProgress = v.findViewById(R.id.channel_progressBar);
        noChannelText = v.findViewById(R.id.live_classic_no_channel);
        dateView = v.findViewById(R.id.live_date);
        clockView = v.findViewById(R.id.live_clock);
        channelNameText = v.findViewById(R.id.live_classic_channel_name);
        p2pIndicatorText = v.findViewById(R.id.p2pindicator);
        p2pView = v.findViewById(R.id.view_p2p);
        epgDetailsLayout = v.findViewById(R.id.ll_epg_details);
        currentEpgTimeText = v.findViewById(R.id.live_classic_current_epg_time);
        currentEpgNameText = v.findViewById(R.id.live_classic_current_epg_name);
        currentEpgDescriptionText = v.findViewById(R.id.live_classic_current_epg_description);
        epgProgress = v.findViewById(R.id.live_classic_epg_progress);
        playerView = v.findViewById(R.id.player_view);
        downloadSpeedText = v.findViewById(R.id.text_downloadspeed);
        nextEpgTimeText = v.findViewById(R.id.live_classic_next_epg_time);
        nextEpgNameText = v.findViewById(R.id.live_classic_next_epg_name);
        secondNextEpgTimeText = v.findViewById(R.id.live_classic_sec_next_epg_time);
        secondNextEpgNameText = v.findViewById(R.id.live_classic_sec_next_epg_name);
        noEpgText = v.findViewById(R.id.live_classic_no_epg);
        castFrame = v.findViewById(R.id.frame_cast);
        castOnButton = v.findViewById(R.id.btn_cast_on);
        castOffButton = v.findViewById(R.id.btn_cast_off);
        searchButton = v.findViewById(R.id.live_search);
        menuButton = v.findViewById(R.id.live_menu);
        searchHeader = v.findViewById(R.id.rl_search_header);
        searchBackButton = v.findViewById(R.id.iv_search_back);
        searchEdit = v.findViewById(R.id.et_search);
        searchCancelButton = v.findViewById(R.id.btn_search_cancel);

        leftCategoryArrow.setOnClickListener(this);
        rightCategoryArrow.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        castOnButton.setOnClickListener(this);
        castOffButton.setOnClickListener(this);
        searchBackButton.setOnClickListener(this);
        searchCancelButton.setOnClickListener(this);
        playerView.setOnClickListener(this);

        castButton = v.findViewById(R.id.mediaRouteButton);
        // The factory wires the route button to the Cast framework before its visibility is
        // decided below.
        CastButtonFactory.setUpMediaRouteButton(activity, castButton);

        if (CommonMethods.isTvDevice(activity)) {
            castButton.setVisibility(View.GONE);
            // Hide Cast button on TV
        } else {
            castButton.setVisibility(View.VISIBLE);
            try {
                // The listener is created before CastContext is fetched, so it exists even when
                // cast setup then fails; it is only registered in onResume.
                setupSessionListener();

                castContext = CastContext.getSharedInstance(activity);
                castSession = castContext.getSessionManager().getCurrentCastSession();
            } catch (Exception e) {
                e.printStackTrace();
                castButton.setVisibility(View.GONE);
            }

        }
        // Every text change runs filterChannels against the full channelList.
        searchEdit.setSearchListener(s -> onSearchTextChanged(s));
        setupAspectButton();

        // The date view follows the same info panel preference that gates the speed text.
        if (MyApplication.getInstance().getPrefManager().isInfoPanelEnabled()) {
            v.findViewById(R.id.live_date).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.live_date).setVisibility(View.GONE);
        }
    }

    /**
     * Loads the selected group once, then assigns a new NetworkMonitor of Type.ALL to
     * networkMonitor and starts it; each call, including the one after an archive toggle, creates
     * another monitor.
     */
    private void startPolling() {
        showCategory(activity.selectedGroupName);
        networkMonitor = new NetworkMonitor(NetworkMonitor.Type.ALL);

        networkMonitor.start();
    }

    /**
     * Builds the options popup anew on each call, after dismissing any popup still showing, so
     * only one is open. Each item dismisses the popup before acting; the sort item opens the sort
     * dialog with the given listener and media type.
     */
    private void showHeaderPopup(final View view, final DialogCallbacks.SortListener sortListener, String mediaType) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup_header, null);
        LinearLayout homeLayout = popupView.findViewById(R.id.linear_home);
        LinearLayout sortingLayout = popupView.findViewById(R.id.linear_sorting);
        LinearLayout refreshDataLayout = popupView.findViewById(R.id.linear_refresh_data);
        LinearLayout refreshEpgLayout = popupView.findViewById(R.id.linear_refresh_epg_data);

        LinearLayout settingsLayout = popupView.findViewById(R.id.linear_settings);
        LinearLayout logoutLayout = popupView.findViewById(R.id.linear_logout);
        LinearLayout closeLayout = popupView.findViewById(R.id.linear_close);
        LinearLayout archiveLayout = popupView.findViewById(R.id.linear_archive);
        LinearLayout refreshLayout = popupView.findViewById(R.id.linear_refresh);
        TextView refrshwhat = popupView.findViewById(R.id.txtrefrshwhat);
        LinearLayout mLLReportApp = popupView.findViewById(R.id.linear_report_app);


        // This config comes from MyApplication.getRemoteConfig(), not the remoteConfig field set
        // in onCreate; it gates both the report item and the settings item below.
        RemoteConfigModel rm = MyApplication.getRemoteConfig();
        if (isReportIssueConfigured(rm)) {
            mLLReportApp.setVisibility(View.VISIBLE);
        } else {
            mLLReportApp.setVisibility(View.GONE);
        }
        mLLReportApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getPopupWindow(LiveClassicFragment247.this) != null) {
                    getPopupWindow(LiveClassicFragment247.this).dismiss();
                }
                new ReportUtils().showReportIssueDialog(getLiveActivity(LiveClassicFragment247.this), connectionInfo, "openPopup live clasic");
            }
        });

        // The refresh row's label is fixed to the refresh channels string, and the archive and
        // refresh rows are always shown here.
        refrshwhat.setText(activity.getString(R.string.refresh_channels));

        archiveLayout.setVisibility(View.VISIBLE);

        refreshLayout.setVisibility(View.VISIBLE);

        archiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(LiveClassicFragment247.this) != null) {
                    getPopupWindow(LiveClassicFragment247.this).dismiss();
                }

                // Flips the archive preference, then startPolling reloads the selected group with
                // it. A group already in the activity's groupMap is taken from the map, which
                // skips the preference-based queries.
                if (MyApplication.getInstance().getPrefManager().isArchiveEnabled()) {
                    MyApplication.getInstance().getPrefManager().setArchiveEnabled(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setArchiveEnabled(true);
                }
                startPolling();
            }
        });


        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // load all data again for this connection
                Intent intent = new Intent(getLiveActivity(LiveClassicFragment247.this), FetchDataActivity.class);
                // These extras start FetchDataActivity as a refresh for this connection with media
                // type "24_7"; the live activity is then finished, so it leaves the back stack.
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("fromMain", true);
                intent.putExtra("isrefresh", true);
                intent.putExtra("media_type", "24_7");
                getLiveActivity(LiveClassicFragment247.this).startActivity(intent);
                getLiveActivity(LiveClassicFragment247.this).finish();
            }
        });

        sortingLayout.setVisibility(View.VISIBLE);
        // The last argument makes the popup focusable, so D-pad keys go to its items while it is
        // shown; its width comes from the popup_dialog_width dimension.
        popupWindow = new PopupWindow(popupView, (int) activity.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Captured in a final local so the home and settings listeners use the connection present
        // when the popup was built.
        final ConnectionInfoModel connection = connectionInfo;


        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(LiveClassicFragment247.this) != null) {
                    getPopupWindow(LiveClassicFragment247.this).dismiss();
                }
                // With no connection, home only closes the popup.
                if (connection != null) {
                    Intent intent = new Intent(getLiveActivity(LiveClassicFragment247.this), DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", connection);
                    getLiveActivity(LiveClassicFragment247.this).startActivity(intent);
                }
            }
        });
        sortingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (getPopupWindow(LiveClassicFragment247.this) != null) {
                    getPopupWindow(LiveClassicFragment247.this).dismiss();
                }
                // Sorting is offered only when a listener was passed; onClick passes one that
                // calls sortChannels.
                if (sortListener != null) {

                    DialogUtils.showSortDialog(getLiveActivity(LiveClassicFragment247.this), sortListener, mediaType);


                }


            }
        });
        // The settings row can be hidden by preference; when shown, its click follows the gate
        // below.
        if (MyApplication.getInstance().getPrefManager().isSettingsHidden()) {
            settingsLayout.setVisibility(View.GONE);
        } else {
            settingsLayout.setVisibility(View.VISIBLE);
        }

        settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (getPopupWindow(LiveClassicFragment247.this) != null) {
                    getPopupWindow(LiveClassicFragment247.this).dismiss();
                }

                // Three outcomes: settings open directly when canOpenSettings allows it; otherwise
                // a PIN dialog is shown when isPinRequired says so, and its onDisable callback
                // opens settings; otherwise a no-permission toast is shown.
                if (UtilMethods.canOpenSettings(rm)) {
                    Intent intent = new Intent(getLiveActivity(LiveClassicFragment247.this), SettingListActivity.class);
                    intent.putExtra("connectionInfoModel", connection);
                    getLiveActivity(LiveClassicFragment247.this).startActivity(intent);
                } else if (UtilMethods.isPinRequired(rm)) {

                    DialogUtils.showPinDialog(getLiveActivity(LiveClassicFragment247.this), new DialogCallbacks.OnDialogToggleListener() {
                        @Override
                        public void onEnable(Dialog dialog) {

                        }

                        @Override
                        public void onDisable(Dialog dialog) {
                            Intent intent = new Intent(getLiveActivity(LiveClassicFragment247.this), SettingListActivity.class);
                            intent.putExtra("connectionInfoModel", connection);
                            getLiveActivity(LiveClassicFragment247.this).startActivity(intent);
                        }
                    });
                } else {
                    Toast.makeText(getLiveActivity(LiveClassicFragment247.this), getLiveActivity(LiveClassicFragment247.this).getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }

            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow(LiveClassicFragment247.this) != null) {
                    getPopupWindow(LiveClassicFragment247.this).dismiss();
                }
            }
        });

        // Shown as a drop-down under the anchor, which is the menu button when called from
        // onClick.
        if (popupWindow != null && view != null) {
            popupWindow.showAsDropDown(view, 0, 0);
        }


    }


    /**
     * A null group name is ignored and the header and list stay as they are; otherwise the label
     * changes at once and the list loads asynchronously.
     */
    private void showCategory(String currentlySelectedGroupName) {
        UtilMethods.debugLog("key123_currentlyPlayingModel", String.valueOf(currentlySelectedGroupName));

        if (currentlySelectedGroupName != null) {
            categoryNameText.setText(currentlySelectedGroupName);
            loadChannelsForGroup(currentlySelectedGroupName);
        }
    }

    /**
     * onStart2 shows the spinner and hides the no-channel text, process picks the list for the
     * group, and onResult sorts it, may start playback and displays it. process writes the
     * channelList field and onResult reads it.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannelsForGroup(final String groupName) {
        new BackgroundTask<Void, Void>() {

            @Override
            public void onStart2() {
                super.onStart2();
                getChannelProgress(LiveClassicFragment247.this).setVisibility(View.VISIBLE);
                getNoChannelText(LiveClassicFragment247.this).setVisibility(View.GONE);
            }

            @Override
            public Void process(Void... voids) {

                // Without a connection nothing is loaded and onResult shows whatever channelList
                // already held.
                if (connectionInfo != null) {
                    // A cached group is reused from the activity's map as the same list object,
                    // with no copy and no database query.
                    if (getLiveActivity(LiveClassicFragment247.this).groupMap != null && getLiveActivity(LiveClassicFragment247.this).groupMap.containsKey(groupName)) {
                        Log.e(TAG, "doInBackground: from map");
                        channelList = getLiveActivity(LiveClassicFragment247.this).groupMap.get(groupName);
                    } else {
                        Log.e(TAG, "doInBackground: from db");
                        // The query is chosen from three preferences: archive, grouping and EPG,
                        // giving eight combinations. Every branch fills a new channelList, so
                        // neither a list from the group map nor the one the adapter still shows
                        // is changed here. With EPG on the list holds LiveChannel247WithEpgModel;
                        // otherwise it holds LiveChannelModel247.
                        channelList = new ArrayList<>();
                        if (!MyApplication.getInstance().getPrefManager().isArchiveEnabled()) {

                            // Archive off, no grouping: EPG on uses getLive247WithEpgByCategory
                            // and EPG off uses getLive247ByGroup3; with grouping,
                            // getLive247WithEpgByGroup and getLive247ByGroupParent are used, both
                            // passed false.
                            if (!MyApplication.getInstance().getPrefManager().isGroupingEnabled()) {
                                if (UtilMethods.isEpgEnabled()) {
                                    if (channelList != null && !channelList.isEmpty()) {
                                        channelList.clear();
                                    }

                                    // with epg
                                    if (channelList != null)
                                        channelList.addAll(PlaylistRepository.initInstance(getLiveActivity(LiveClassicFragment247.this)).
                                                getLive247WithEpgByCategory(connectionInfo.getUid(), groupName));
                                } else {
                                    // without epg
                                    if (channelList != null && !channelList.isEmpty()) {
                                        channelList.clear();
                                    }

                                    if (channelList != null)
                                        channelList.addAll(PlaylistRepository.initInstance(getLiveActivity(LiveClassicFragment247.this)).
                                                getLive247ByGroup3(connectionInfo.getUid(), groupName));
                                }
                            } else {
                                if (UtilMethods.isEpgEnabled()) {
                                    if (channelList != null && !channelList.isEmpty()) {
                                        channelList.clear();
                                    }

                                    // with epg
                                    if (channelList != null)
                                        channelList.addAll(PlaylistRepository.initInstance(getLiveActivity(LiveClassicFragment247.this)).
                                                getLive247WithEpgByGroup(connectionInfo.getUid(), groupName, false));
                                } else {
                                    // without epg
                                    if (channelList != null && !channelList.isEmpty()) {
                                        channelList.clear();
                                    }

                                    if (channelList != null)
                                        channelList.addAll(PlaylistRepository.initInstance(getLiveActivity(LiveClassicFragment247.this)).
                                                getLive247ByGroupParent(connectionInfo.getUid(), groupName, false));
                                }


                            }
                        } else {

                            // Archive on, no grouping: getLive247WithEpgByGroup2 with EPG and
                            // getLive247ChannelsByGroup without; with grouping,
                            // getLive247WithEpgByGroup4 and getLive247ChannelsByGroupParent, both
                            // passed false.
                            if (!MyApplication.getInstance().getPrefManager().isGroupingEnabled()) {
                                if (UtilMethods.isEpgEnabled()) {
                                    if (channelList != null && !channelList.isEmpty()) {
                                        channelList.clear();
                                    }

                                    // with epg
                                    if (channelList != null)
                                        channelList.addAll(PlaylistRepository.initInstance(getLiveActivity(LiveClassicFragment247.this)).
                                                getLive247WithEpgByGroup2(connectionInfo.getUid(), groupName));
                                } else {
                                    // without epg
                                    if (channelList != null && !channelList.isEmpty()) {
                                        channelList.clear();
                                    }

                                    if (channelList != null)
                                        channelList.addAll(PlaylistRepository.initInstance(getLiveActivity(LiveClassicFragment247.this)).
                                                getLive247ChannelsByGroup(connectionInfo.getUid(), groupName));
                                }
                            } else {
                                if (UtilMethods.isEpgEnabled()) {
                                    if (channelList != null && !channelList.isEmpty()) {
                                        channelList.clear();
                                    }

                                    // with epg
                                    if (channelList != null)
                                        channelList.addAll(PlaylistRepository.initInstance(getLiveActivity(LiveClassicFragment247.this)).
                                                getLive247WithEpgByGroup4(connectionInfo.getUid(), groupName, false));
                                } else {
                                    // without epg
                                    if (channelList != null && !channelList.isEmpty()) {
                                        channelList.clear();
                                    }

                                    if (channelList != null)
                                        channelList.addAll(PlaylistRepository.initInstance(getLiveActivity(LiveClassicFragment247.this)).
                                                getLive247ChannelsByGroupParent(connectionInfo.getUid(), groupName, false));
                                }
                            }

                        }
                    }
                }

                return null;
            }

            // The order matters: the list is sorted by the saved sort type before index 0 is
            // picked, so autoplay takes the first channel of the sorted order.
            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                getChannelProgress(LiveClassicFragment247.this).setVisibility(View.GONE);
                int sortVal = MyApplication.getInstance().getPrefManager().getSortType();
                sortChannels(sortVal);
                // Autoplay happens only when the activity has no current model yet, as on first
                // load; later category changes only display the list.
                if (channelList != null && channelList.size() > 0 && getLiveActivity(LiveClassicFragment247.this).currentModel == null) {
                    getLiveActivity(LiveClassicFragment247.this).currentModel = channelList.get(0);
                    // playChannel takes the plain model, so an EPG wrapper is unwrapped with
                    // getLiveTVModel; the same unwrapping recurs wherever activity.currentModel is
                    // read.
                    getLiveActivity(LiveClassicFragment247.this).playChannel(LiveTVActivity247.isEpgChannel(getLiveActivity(LiveClassicFragment247.this).currentModel) ? ((LiveChannel247WithEpgModel) getLiveActivity(LiveClassicFragment247.this).currentModel).getLiveTVModel() : (LiveChannelModel247) getLiveActivity(LiveClassicFragment247.this).currentModel);
                }
                displayChannels(channelList);
            }
        }.execute();
    }


    /**
     * Moves to the next category, wrapping from the last to the first; with five categories and
     * current index 4 the step lands on index 0. Archive categories, and with FILTER_ENABLED any
     * name without "24", are skipped by recursing, and a parental-locked one goes through
     * navigateCategoryChecked.
     */
    private void selectNextCategory() {
        UtilMethods.debugLog("right123_", "onRightClick");
        UtilMethods.debugLog("right123_", String.valueOf(activity.categoryList));
        // No category list, or a current index of -1, leaves everything unchanged.
        if (activity.categoryList == null || activity.getCurrentChannelIndex() == -1) {
            return;
        }

        int index = activity.getCurrentChannelIndex();
        LiveChannelModel247 model;

        if (index == activity.categoryList.size() - 1) {

            // selectedGroupName is set before the checks below, and a recursive call reads
            // activity.getCurrentChannelIndex() again to take the following step.
            model = activity.categoryList.get(0);
            activity.selectedGroupName = model.getCategory_name();
        } else {

            model = activity.categoryList.get(index + 1);
            activity.selectedGroupName = model.getCategory_name();
        }

        if (model.isArchive()) {
            selectNextCategory();
        } else if (!model.getCategory_name().contains("24") && RequestNames.FILTER_ENABLED) {
            selectNextCategory();
        } else if (model.isParental_control()) {
            navigateCategoryChecked("right", model);
        } else {
            showCategory(model.getCategory_name());
        }


    }

    /**
     * Mirror of selectNextCategory: steps back, wrapping from index 0 to the last category, with
     * the same skip rules for archive, filter and parental lock.
     */
    private void selectPreviousCategory() {
        LiveChannelModel247 model;
        if (activity.categoryList == null || activity.getCurrentChannelIndex() == -1) {
            return;
        }

        int index = activity.getCurrentChannelIndex();
        if (index == 0) {
            model = activity.categoryList.get(activity.categoryList.size() - 1);
            activity.selectedGroupName = model.getCategory_name();
        } else {
            model = activity.categoryList.get(index - 1);
            activity.selectedGroupName = model.getCategory_name();
        }

        if (model.isArchive()) {
            selectPreviousCategory();
        } else if (!model.getCategory_name().contains("24") && RequestNames.FILTER_ENABLED) {
            selectPreviousCategory();
        } else if (model.isParental_control()) {
            navigateCategoryChecked("left", model);
        } else {
            showCategory(model.getCategory_name());
        }

    }

    /**
     * Case-insensitive substring search over channel names: "news" matches "BBC News HD". Rows
     * with a null name are skipped, and an empty keyword matches every named row. The first
     * element decides the model type for the whole list; channelList itself is not changed, and a
     * null or empty list leaves the grid as it is.
     */
    private void filterChannels(String key_word) {
        if (channelList == null || channelList.isEmpty()) {
            return;
        }

        if (LiveTVActivity247.isEpgChannel(channelList.get(0))) {
            List<BaseModel> tempFiltered = new ArrayList<>();
            for (int i = 0; i < channelList.size(); i++) {
                LiveChannel247WithEpgModel model = (LiveChannel247WithEpgModel) channelList.get(i);

                String channelName = model.getLiveTVModel().getName();
                if (channelName != null) {
                    String channelNameLower = channelName.toLowerCase();
                    String searchTerm = key_word.toLowerCase();
                    if (channelNameLower.contains(searchTerm)) {
                        tempFiltered.add(model);
                    }
                }
            }
            // displayChannels requests focus for the grid, so focus is handed back to the search
            // field while the header is open, letting typing continue.
            displayChannels(new ArrayList<>(tempFiltered));

            if (searchHeader.getVisibility() == View.VISIBLE) {
                searchEdit.requestFocus();
            }
        } else {

            List<BaseModel> tempFiltered = new ArrayList<>();
            for (int i = 0; i < channelList.size(); i++) {

                LiveChannelModel247 channel = (LiveChannelModel247) channelList.get(i);

                String channelName = channel.getName();
                if (channelName != null) {
                    String channelNameLower = channelName.toLowerCase();
                    String searchTerm = key_word.toLowerCase();
                    if (channelNameLower.contains(searchTerm)) {
                        tempFiltered.add(channel);
                    }
                }
            }
            displayChannels(new ArrayList<>(tempFiltered));

            if (searchHeader.getVisibility() == View.VISIBLE) {
                searchEdit.requestFocus();
            }
        }
    }

    /**
     * Does nothing on a null or empty list. Otherwise it saves the sort type, sorts channelList in
     * place with compareChannels and tells the adapter; an exception while comparing is caught and
     * ignored.
     */
    private void sortChannels(final int sort_type) {
        if (channelList != null && channelList.size() > 0) {
            saveSortType(sort_type);
            try {
                Collections.sort(channelList, (model1, model2) -> compareChannels(sort_type, model1, model2));
            } catch (Exception ex) {
            }

            // The adapter sees the new order only when it was built on channelList itself; while a
            // filtered copy is shown, sorting changes channelList but not the visible rows.
            if (channelAdapter != null) {
                channelAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a new adapter over the given list on every call, sets up the grid for TV or touch,
     * restores the selection to the playing channel and listens for row selection. A null or empty
     * list hides the grid and focuses the no-channel text instead.
     */
    private void displayChannels(final List<BaseModel> channels) {
        // A one-element array so the anonymous selection listener can replace the remembered row
        // view; it clears the selected state of the previous row before marking the new one.
        final View[] views = {null};

        if (channels != null && channels.size() > 0) {
            channelGrid.setVisibility(View.VISIBLE);
            noChannelText.setVisibility(View.GONE);

            channelAdapter = new ChannelAdapter(activity, channels, activity.currentModel, true, new ChannelAdapter.ChannelClickListener() {
                @Override
                public void onItemRemoved(int position) {
                }

                @Override
                public void onPopupOptionClicked(RecyclerView.ViewHolder holder, LiveChannelModel247 data, int position, String link, boolean isexternalPLayer) {

                    // Popup options pass the link and the external-player flag through to
                    // onChannelClick, against the list this adapter shows.
                    onChannelClick(channels, data, position, link, isexternalPLayer);
                }

                @Override
                public void onItemClicked(RecyclerView.ViewHolder holder, LiveChannelModel247 data, int position) {
                    // A plain click asks for the default player and then refreshes the info panel
                    // for the clicked row.
                    playSelectedChannel(channels, data, position, RequestNames.DEFAULT_PLAYER);
                    showChannelInfo(channels.get(position));
                }
            }, connectionInfo);

            // On TV devices the grid uses one column without wrap-around; elsewhere a one-span
            // GridLayoutManager gives the same single column.
            if (CommonMethods.isTvDevice(activity)) {
                channelGrid.setNumColumns(1);
                channelGrid.setLoop(false);
            } else {
                channelGrid.setLayoutManager(new GridLayoutManager(activity, 1));
            }
            channelGrid.setPreserveFocusAfterLayout(true);
            channelGrid.setAdapter(channelAdapter);

            // findCurrentChannelIndex returns -1 when the playing channel is not in this list, and
            // then the selection stays where the grid puts it.
            int savedPosition = activity.findCurrentChannelIndex(channels);
            if (savedPosition != -1) {
                channelGrid.setSelectedPosition(savedPosition);
                channelGrid.scrollToPosition(savedPosition);
            }

            channelGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);

                    try {
                        if (views[0] != null)
                            views[0].setSelected(false);
                        views[0] = ((ChannelAdapter.ChannelViewHolder) child).itemView;
                        views[0].setSelected(true);

                        // Each selection updates the info panel and selectedPosition; any
                        // exception, such as from the view holder cast or the list index, is
                        // printed and ignored.
                        showChannelInfo(channels.get(position));
                        selectedPosition = position;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            channelGrid.requestFocus();
            // After the list is built the panel shows the playing channel, not the selected row,
            // until the selection listener fires.
            showChannelInfo(LiveTVActivity247.isEpgChannel(activity.currentModel) ? ((LiveChannel247WithEpgModel) activity.currentModel).getLiveTVModel() : (LiveChannelModel247) activity.currentModel);
        } else {
            channelGrid.setVisibility(View.GONE);
            noChannelText.setVisibility(View.VISIBLE);
            // The no-channel text takes focus so the D-pad still has a target; handleKeyEvent
            // treats its id like a channel item, so left and right keep switching categories.
            noChannelText.setFocusable(true);
            noChannelText.requestFocus();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_category:
                selectPreviousCategory();
                break;
            case R.id.iv_right_category:
                selectNextCategory();
                break;
            case R.id.live_menu:
                // The sort dialog's choice goes straight to sortChannels, which also saves it; the
                // activity's mediaType is passed on to the sort dialog.
                showHeaderPopup(view, new DialogCallbacks.SortListener() {
                    @Override
                    public void onSortSelected(Dialog dialog, int sort_type) {
                        sortChannels(sort_type);
                    }
                }, activity.mediaType);
                break;
            case R.id.live_search:
                // open internal search
                channelTopLayout.setVisibility(View.INVISIBLE);
                // The top bar becomes INVISIBLE rather than GONE, so its space stays reserved
                // while the search header is shown.
                searchHeader.setVisibility(View.VISIBLE);
                searchEdit.requestFocus();
                break;
            // Both buttons clear the query and show the full channelList; only back also closes
            // the search header, while cancel leaves it open.
            case R.id.iv_search_back:
            case R.id.btn_search_cancel:
                searchEdit.setText("");
                displayChannels(channelList);
                if (view.getId() == R.id.iv_search_back) {
                    channelTopLayout.setVisibility(View.VISIBLE);
                    searchHeader.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_cast_off:

                // The rewarded unlock dialog takes the place of the cast action only when the user
                // is not subscribed, a rewarded ad is loaded and can be shown, and in-app
                // subscription status is on; any other case goes to handleCastClick.
                if (!activity.remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status() && CommonMethods.canShowRewardedAd(activity.rewardedAd)) {

                    CommonMethods.showRewardedUnlockDialog(activity, activity.getString(R.string.str_rewarded_unlock_cast_header),
                            activity.getString(R.string.str_rewarded_unlock_cast_text), activity.rewardedAd);

                } else {

                    handleCastClick();
                }
                break;
            case R.id.btn_cast_on:
                handleCastClick();
                break;
            case R.id.player_view:

                // Ignored while media is playing on a cast device.
                if (castPlaying) {
                    return;
                }

                if (activity.currentModel != null) {
                    LiveChannelModel247 data = LiveTVActivity247.isEpgChannel(activity.currentModel) ? ((LiveChannel247WithEpgModel) activity.currentModel).getLiveTVModel() : (LiveChannelModel247) activity.currentModel;
                    if (data != null) {
                        // The current channel is passed as the clicked one, so playSelectedChannel
                        // takes its same-channel branch, which calls showFragment(1) unless a
                        // plugin handle is set or the player preference sends it to an external
                        // player.
                        playSelectedChannel(channelList, data, activity.findCurrentChannelIndex(channelList), RequestNames.DEFAULT_PLAYER);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void handleCastClick() {
    }

    /**
     * Visibility follows the aspect ratio preference; a click toggles the aspect ratio when the
     * activity uses ExoPlayer and otherwise calls autochnageaspectratio on the activity's
     * vlcPlayer.
     */
    private void setupAspectButton() {
        if (MyApplication.getInstance().getPrefManager().isAspectRatioEnabled()) {
            aspectButton.setVisibility(View.VISIBLE);
        } else {
            aspectButton.setVisibility(View.GONE);
        }

        aspectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLiveActivity(LiveClassicFragment247.this).isExoPlayer()) {
                    getLiveActivity(LiveClassicFragment247.this).toggleAspectRatio();
                } else {
                    getLiveActivity(LiveClassicFragment247.this).vlcPlayer.autochnageaspectratio();
                }
            }
        });
    }

    /**
     * Runs from epgRunnable and reads currentModel at that moment, so only the latest selection is
     * looked up; a null model starts no task.
     */
    private void loadCurrentEpg() {
        Log.e(TAG, "......................setlivetvinfo............: ");
        BaseModel model = currentModel;
        if (model != null) {
            new EpgInfoTask(this, model).execute();
        }
    }

    /**
     * Started or resumed sessions store the session and load mediaInfo from position 0 with
     * autoplay; a failed start, an ended session or a failed resume clear castPlaying and call the
     * activity's startPlaybackAfterCast. The other callbacks do nothing.
     */
    private void setupSessionListener() {
        sessionListener = new SessionManagerListener<CastSession>() {
            private void handleConnected(CastSession session) {
                setCastSession(LiveClassicFragment247.this, session);
                Log.e(TAG, "onApplicationConnected: called");
                loadRemoteMediaFor(LiveClassicFragment247.this, 0, true);
            }

            private void handleDisconnected() {
                Log.e(TAG, "onApplicationDisconnected: called");
                castPlaying = false;
                getLiveActivity(LiveClassicFragment247.this).startPlaybackAfterCast();
            }

            @Override
            public void onSessionStarting(CastSession session) {
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                handleConnected(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                handleDisconnected();
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                handleConnected(session);
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                handleDisconnected();
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                handleDisconnected();
            }
        };
    }

    /**
     * Loads the prepared mediaInfo on the session's receiver, and returns without effect when
     * there is no session, no remote media client or no mediaInfo yet. The callback unregisters
     * itself on the first status update, so each load leaves no listener behind; position is
     * passed as the load's current time.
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

    /**
     * Casts the playing channel: the background step rewrites and resolves url, then onResult
     * builds mediaInfo from activity.currentModel and queues it on the connected session.
     */
    @SuppressLint("StaticFieldLeak")
    public void playOnCast(final String url) {
        Session session = castSession;
        // Proceeds only when a session exists and is connected or still connecting; otherwise it
        // only logs.
        if (session != null && (session.isConnected() || castSession.isConnecting())) {
            Log.e(TAG, "playoncast: 1");

            new BackgroundTask<Void, Void>() {

                @Override
                public Void process(Void... voids) {

                    streamUrl = url.replaceFirst("\\.ts(?=\\?|$)", ".m3u8");
                    Log.e(TAG, "playoncast: 2 beforeurl" + "");
                    try {
                        // Redirects are resolved in the task's process step; if the string is not
                        // a valid URL, streamUrl keeps the rewritten value.
                        streamUrl = resolveRedirects(new URL(streamUrl)).toString();
                        Log.e(TAG, "playoncast onCreate: after url" + streamUrl);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }

                    return null;
                }

                @Override
                public void onResult(Void aVoid) {
                    super.onResult(aVoid);
                    Log.e(TAG, "playoncast: 3");
                    LiveChannelModel247 model1 = LiveTVActivity247.isEpgChannel(getLiveActivity(LiveClassicFragment247.this).currentModel) ? ((LiveChannel247WithEpgModel) getLiveActivity(LiveClassicFragment247.this).currentModel).getLiveTVModel() : (LiveChannelModel247) getLiveActivity(LiveClassicFragment247.this).currentModel;
                    // mediaInfo is assigned before the connection check below, so if the session
                    // was still connecting, the later onSessionStarted callback loads this same
                    // media through loadRemoteMedia.
                    mediaInfo = UtilMethods.buildMediaInfo(model1.getName(), model1.getCategory_name(), "", 333, streamUrl, "application/x-mpegurl", model1.getStream_icon(), model1.getStream_icon(), null);

                    if (mediaInfo == null) {
                        Log.e(TAG, "playoncast onPostExecute: meadiainfo is null");
                    } else {

                        if (getCastSession(LiveClassicFragment247.this) != null && getCastSession(LiveClassicFragment247.this).isConnected()) {
                            Log.e(TAG, "playoncast: 4");

                            if (getCastSession(LiveClassicFragment247.this) != null && !getCastSession(LiveClassicFragment247.this).isConnected()) {
                                getCastSession(LiveClassicFragment247.this).isConnecting();
                            }

                            List<MediaQueueItem> mediaQueueItemList = new ArrayList<>();


                            MediaQueueItem mItem = new MediaQueueItem.Builder(mediaInfo)
                                    .setAutoplay(true).setPreloadTime(20).build();

                            mediaQueueItemList.add(mItem);
                            // The session is read again from CastContext because it may have
                            // changed since playOnCast started; without a connected one nothing is
                            // queued.
                            CastSession castSession = CastContext.getSharedInstance(getLiveActivity(LiveClassicFragment247.this))
                                    .getSessionManager().getCurrentCastSession();
                            if (castSession == null || !castSession.isConnected()) {
                                Log.e(TAG, "playoncast: 5");
                                Log.w(TAG, "showQueuePopup(): not connected to a cast device");
                                return;
                            }

                            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                            MediaQueueItem[] allItems = mediaQueueItemList.toArray(new MediaQueueItem[mediaQueueItemList.size()]);
                            // A single-item queue starting at index 0; once it is loaded,
                            // castPlaying is set and the activity's stopVlcForCast is called.
                            remoteMediaClient.queueLoad(allItems, 0, 0, null);

                            castPlaying = true;
                            getLiveActivity(LiveClassicFragment247.this).stopVlcForCast();

                        } else {
                            // The fragment's stored session was not connected when the background
                            // step finished; mediaInfo is still kept for a later session start.
                            Log.e(TAG, "playoncast: 6");
                        }
                    }
                }
            }.execute();

        } else {
            Log.e(TAG, "playoncast: cast not connected");
        }
    }

    public void onCastDisconnected() {

    }

    public final void onSearchTextChanged(CharSequence s) {


        // Each change filters the full channelList again, so deleting characters widens the result
        // instead of narrowing the last one.
        filterChannels(s.toString());
    }

    /**
     * Persisted so the next loadChannelsForGroup sorts with it in onResult.
     */
    private void saveSortType(int sort_type) {
        MyApplication.getInstance().getPrefManager().setSortType(sort_type);
    }

    /**
     * Updates the name at once, hides both EPG views until EpgInfoTask decides which one to show,
     * and schedules that task half a second later, cancelling any pending one. A null model leaves
     * the name as it was and makes the pending lookup do nothing.
     */
    private void showChannelInfo(BaseModel model) {
        if (model != null) {
            LiveChannelModel247 liveData = LiveTVActivity247.isEpgChannel(model) ? ((LiveChannel247WithEpgModel) model).getLiveTVModel() : (LiveChannelModel247) model;
            channelNameText.setText(liveData.getName());
            channelNameText.setSelected(true);
        }

        currentModel = model;
        epgDetailsLayout.setVisibility(View.INVISIBLE);
        noEpgText.setVisibility(View.INVISIBLE);

        epgHandler.removeCallbacks(epgRunnable);
        epgHandler.postDelayed(epgRunnable, 500);
    }

    /**
     * Showing sets the full indicator background and restarts the 15-second timer that swaps it
     * for the alpha one; hiding makes both views invisible and leaves any pending swap in place.
     */
    public void showP2pIndicator(boolean show) {
        Log.e(TAG, "enabledisablep2pindicator: '" + show);
        p2pIndicatorText.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        p2pView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        if (show) {
            p2pView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_p2p));
            mainHandler.removeCallbacks(p2pHideRunnable);
            mainHandler.postDelayed(p2pHideRunnable, 15 * 1000);
        }
    }

    /**
     * Public entry to reload the group the activity has selected, through the same path as
     * startPolling but without a new monitor.
     */
    public void reloadCurrentCategory() {
        showCategory(activity.selectedGroupName);
    }


    /**
     * Handles popup options from a row. It may save the channel as recent, then branches on
     * whether the row is the playing channel: if so, it uses a plugin, an external player or
     * fragment 1; if not, the three internal player names start it in the activity and any other
     * name opens an external player with package_name.
     */
    public final void onChannelClick(List<BaseModel> channelList, LiveChannelModel247 liveChannelModel, int position, String package_name, boolean isext) {
        Log.e(TAG, "onChannelClick: package_name:" + package_name);
        Log.e(TAG, "onChannelClick: remoteConfigModel:" + remoteConfig);
        if (liveChannelModel != null) {

            Log.e(TAG, "onChannelClick: package_name 1");
            if (remoteConfig != null) {

                Log.e(TAG, "onChannelClick: package_name 2");
                Log.e(TAG, "onChannelClick: rm is not null");
                System.out.print("onChannelClick: remoteConfigModel" + remoteConfig);
                // The recent entry is saved only when recent play is on and default play is off;
                // with a null config nothing is saved.
                if (remoteConfig.isRecent_play() && !remoteConfig.isDefault_play()) {
                    Log.e(TAG, "onChannelClick: set  recent");
                    saveRecentChannel(liveChannelModel);
                } else {
                    Log.e(TAG, "onChannelClick: set not recent");
                }
            } else {
                Log.e(TAG, "onChannelClick: rm is  null");
            }


            // Sameness is decided by stream id, after unwrapping an EPG wrapper on the activity
            // side.
            if (activity.currentModel != null && liveChannelModel.getStream_id().equals((LiveTVActivity247.isEpgChannel(activity.currentModel) ? ((LiveChannel247WithEpgModel) activity.currentModel).getLiveTVModel() : (LiveChannelModel247) activity.currentModel).getStream_id())) {
                Log.e(TAG, "onChannelClick: package_name 3");
                String defaultPlayer = MyApplication.getInstance().getPrefManager().getMediaType();

                // Order of checks: a non-null plugin handle wins; next, isext or a preferred
                // player outside the three internal names opens an external player, with
                // package_name for isext and the preference otherwise; only an internal preference
                // without isext shows fragment 1.
                if (AppConstants.pluginHandle != null) {
                    Log.e(TAG, "onChannelClick: package_name 4");

                    CommonMethods.playInternalChannel(activity, connectionInfo, liveChannelModel);
                } else if (!defaultPlayer.equals(RequestNames.DEFAULT_PLAYER) && !defaultPlayer.equals(RequestNames.ALT_PLAYER_1) && !defaultPlayer.equals(RequestNames.ALT_PLAYER_2) || isext) {
                    if (isext) {
                        playChannel(liveChannelModel, package_name);
                    } else {
                        Log.e(TAG, "onChannelClick: package_name 6");
                        playChannel(liveChannelModel, defaultPlayer);
                    }
                } else {
                    Log.e(TAG, "onChannelClick: package_name 5");
                    activity.showFragment(1);
                }
            } else {
                Log.e(TAG, "onChannelClick: package_name 7");
                if (package_name.equals(RequestNames.DEFAULT_PLAYER) || package_name.equals(RequestNames.ALT_PLAYER_1) || package_name.equals(RequestNames.ALT_PLAYER_2)) {
                    Log.e(TAG, "onChannelClick: package_name 8");
                    // position indexes the list the adapter was built on, which may be a filtered
                    // copy, so the list passed in must be that same list.
                    activity.currentModel = channelList.get(position);
                    // Outside FAVOURITES, compared ignoring case, the selected group follows the
                    // channel's category, so later arrow steps start from there.
                    if (!activity.selectedGroupName.equalsIgnoreCase("FAVOURITES")) {
                        Log.e(TAG, "onChannelClick: package_name 9");
                        activity.selectedGroupName = liveChannelModel.getCategory_name();
                    }

                    activity.playChannel(LiveTVActivity247.isEpgChannel(activity.currentModel) ? ((LiveChannel247WithEpgModel) activity.currentModel).getLiveTVModel() : (LiveChannelModel247) activity.currentModel);
                } else {
                    Log.e(TAG, "onChannelClick: package_name 10");
                    playChannel(liveChannelModel, package_name);
                }
            }
        }
    }

    /**
     * Handles row clicks from the grid and the player view with the same checks as onChannelClick
     * but other player rules: for the playing channel, fragment 1 shows when both preference and
     * package are DEFAULT_PLAYER or the preference is either alternate player; for another channel
     * only DEFAULT_PLAYER plays internally and the alternate names go to playChannel.
     */
    public final void playSelectedChannel(List<BaseModel> channelList, LiveChannelModel247 liveChannelModel, int position, String package_name) {
        Log.e(TAG, "onChannelClick: package_name:" + package_name);
        Log.e(TAG, "onChannelClick: remoteConfigModel:" + remoteConfig);
        if (liveChannelModel != null) {

            Log.e(TAG, "onChannelClick: package_name 1");
            if (remoteConfig != null) {

                Log.e(TAG, "onChannelClick: package_name 2");
                Log.e(TAG, "onChannelClick: rm is not null");
                System.out.print("onChannelClick: remoteConfigModel" + remoteConfig);
                if (remoteConfig.isRecent_play() && !remoteConfig.isDefault_play()) {
                    Log.e(TAG, "onChannelClick: set  recent");
                    saveRecentChannel(liveChannelModel);
                } else {
                    Log.e(TAG, "onChannelClick: set not recent");
                }
            } else {
                Log.e(TAG, "onChannelClick: rm is  null");
            }


            if (activity.currentModel != null && liveChannelModel.getStream_id().equals((LiveTVActivity247.isEpgChannel(activity.currentModel) ? ((LiveChannel247WithEpgModel) activity.currentModel).getLiveTVModel() : (LiveChannelModel247) activity.currentModel).getStream_id())) {
                String defaultPlayer = MyApplication.getInstance().getPrefManager().getMediaType();

                if (AppConstants.pluginHandle != null) {
                    Log.e(TAG, "onChannelClick: package_name 4");

                    CommonMethods.playInternalChannel(activity, connectionInfo, liveChannelModel);
                } else if (defaultPlayer.equals(RequestNames.DEFAULT_PLAYER) && package_name.equals(RequestNames.DEFAULT_PLAYER) || defaultPlayer.equals(RequestNames.ALT_PLAYER_1) || defaultPlayer.equals(RequestNames.ALT_PLAYER_2)) {
                    // && binds tighter than ||: with the preference ALT_PLAYER_1 this branch is
                    // taken whatever package_name is, while a DEFAULT_PLAYER preference needs
                    // package_name to be DEFAULT_PLAYER too.
                    Log.e(TAG, "onChannelClick: package_name 5");
                    activity.showFragment(1);
                } else {
                    // Any other preference, or a DEFAULT_PLAYER preference with another package,
                    // opens the preferred player externally.
                    Log.e(TAG, "onChannelClick: package_name 6");
                    playChannel(liveChannelModel, defaultPlayer);
                }
            } else {
                Log.e(TAG, "onChannelClick: package_name 7");
                if (package_name.equals(RequestNames.DEFAULT_PLAYER)) {
                    Log.e(TAG, "onChannelClick: package_name 8");
                    activity.currentModel = channelList.get(position);
                    if (!activity.selectedGroupName.equalsIgnoreCase("FAVOURITES")) {
                        Log.e(TAG, "onChannelClick: package_name 9");
                        activity.selectedGroupName = liveChannelModel.getCategory_name();
                    }

                    activity.playChannel(LiveTVActivity247.isEpgChannel(activity.currentModel) ? ((LiveChannel247WithEpgModel) activity.currentModel).getLiveTVModel() : (LiveChannelModel247) activity.currentModel);
                } else {
                    Log.e(TAG, "onChannelClick: package_name 10");
                    playChannel(liveChannelModel, package_name);
                }
            }
        }
    }

    /**
     * Writes the channel through PlaylistRepository.setLive247Favourite with its connection id and
     * stream id in the task's process step; onResult adds nothing.
     */
    @SuppressLint("StaticFieldLeak")
    public final void saveRecentChannel(final LiveChannelModel247 channel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {

                PlaylistRepository.initInstance(getLiveActivity(LiveClassicFragment247.this)).setLive247Favourite(
                        channel.getConnection_id(), channel.getStream_id());
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
            }
        }.execute();
    }


    /**
     * A stream id containing "http" is used as the address directly; otherwise
     * CommonMethods.buildChannelUrl builds one from the connection with "247", "ts" and the
     * channel's ts and m3u8 links. A null result opens nothing; defaultPlayer names the player
     * handed to openInExternalPlayer.
     */
    public final void playChannel(LiveChannelModel247 channel, String defaultPlayer) {    // external player


        String streamUrl = null;
        if (channel.getStream_id().contains("http")) {
            streamUrl = channel.getStream_id();
        } else {
            streamUrl = CommonMethods.buildChannelUrl(activity, connectionInfo, "247", channel.getStream_id(), "ts", channel.getLinkTS(), channel.getLinkM3u8());
        }
        if (streamUrl != null) {
            CommonMethods.openInExternalPlayer(activity, defaultPlayer, streamUrl);
        }
    }

    /**
     * Static task that holds its fragment in a field. doInBackground gets an EPG list for the
     * model, from the model itself or from AppDatabase, and onPostExecute writes the current, next
     * and second-next programmes into the fragment's panel or shows a message.
     */
    public static class EpgInfoTask extends BackgroundTask<Void, Void> {
        public final LiveClassicFragment247 fragment;
        public final BaseModel channelModel;
        /**
         * Set in doInBackground and read in onPostExecute.
         */
        public LiveChannel247WithEpgModel liveChannelWithEpg = null;

        public EpgInfoTask(final LiveClassicFragment247 fragment, final BaseModel baseModel) {
            this.fragment = fragment;
            this.channelModel = baseModel;
        }

        /**
         * Ascending start time from the sign of the difference: starts 1000 and 4000 give -3000,
         * so the earlier one comes first.
         */
        public static int compareByStartTime(EPGModel epgModel, EPGModel epgModel2) {
            return (int) (epgModel.getStart_time() - epgModel2.getStart_time());
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // No model, no list or an empty list shows the no-EPG text: a loading message while
            // EpgDownloader.isDownloading is true, otherwise no data found.
            if (liveChannelWithEpg == null || liveChannelWithEpg.getEpg_list() == null || liveChannelWithEpg.getEpg_list().size() <= 0) {
                if (EpgDownloader.isDownloading) {
                    LiveClassicFragment247.getNoEpgText(fragment).setText(LiveClassicFragment247.getLiveActivity(fragment).getResources().getString(R.string.str_error_epg_loading));
                } else {
                    LiveClassicFragment247.getNoEpgText(fragment).setText(LiveClassicFragment247.getLiveActivity(fragment).getResources().getString(R.string.str_error_no_data_found));
                }
                LiveClassicFragment247.getNoEpgText(fragment).setVisibility(View.VISIBLE);
                LiveClassicFragment247.getEpgDetailsLayout(fragment).setVisibility(View.GONE);
                return;
            }
            LiveClassicFragment247.getNoEpgText(fragment).setVisibility(View.GONE);
            LiveClassicFragment247.getEpgDetailsLayout(fragment).setVisibility(View.VISIBLE);
            // Sorts the list in place; for an EPG-wrapped channel this is the model's own list.
            Collections.sort(liveChannelWithEpg.getEpg_list(), (epgModel, epgModel2) -> compareByStartTime(epgModel, epgModel2));
            boolean hasUpcomingEpg = false;
            int currentEpgCount = 0;
            // Fill the current, next and second-next slots with programmes that have not ended yet
            for (int i = 0; i < liveChannelWithEpg.getEpg_list().size(); i++) {
                EPGModel epgModel = liveChannelWithEpg.getEpg_list().get(i);
                // Programmes that already ended are skipped; the first one still running or
                // upcoming fills the current slot, the next fills the next slot, and the third
                // fills the second-next slot and ends the loop.
                if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                    if (currentEpgCount == 0) {
                        currentEpgCount++;
                        LiveClassicFragment247.getCurrentEpgNameText(fragment).setText(epgModel.getProgramme_title());
                        LiveClassicFragment247.getCurrentEpgDescriptionText(fragment).setText(epgModel.getProgramme_desc());
                        LiveClassicFragment247.getCurrentEpgTimeText(fragment).setText(String.format("%s - %s", LiveClassicFragment247.getDateFormat(fragment).format(Long.valueOf(epgModel.getStart_time())), LiveClassicFragment247.getDateFormat(fragment).format(Long.valueOf(epgModel.getEnd_time()))));
                        // Progress is in milliseconds: a programme from 10:00 to 11:00 viewed at
                        // 10:15 gets max 3,600,000 and progress 900,000, a quarter of the bar. If
                        // the programme has not started yet, progress is negative and the bar
                        // clamps it to zero.
                        long startTime = epgModel.getStart_time();
                        long duration = epgModel.getEnd_time() - startTime;
                        long playBackTimeInMSec = System.currentTimeMillis() - startTime;
                        LiveClassicFragment247.getEpgProgress(fragment).setMax((int) duration);
                        LiveClassicFragment247.getEpgProgress(fragment).setProgress((int) playBackTimeInMSec);
                        hasUpcomingEpg = true;
                    } else if (currentEpgCount == 1) {
                        currentEpgCount++;
                        LiveClassicFragment247.getNextEpgNameText(fragment).setText(epgModel.getProgramme_title());
                        LiveClassicFragment247.getNextEpgTimeText(fragment).setText(String.format("%s - %s", LiveClassicFragment247.getDateFormat(fragment).format(Long.valueOf(epgModel.getStart_time())), LiveClassicFragment247.getDateFormat(fragment).format(Long.valueOf(epgModel.getEnd_time()))));
                        hasUpcomingEpg = true;
                    } else if (currentEpgCount == 2) {
                        LiveClassicFragment247.getSecondNextEpgNameText(fragment).setText(epgModel.getProgramme_title());
                        LiveClassicFragment247.getSecondNextEpgTimeText(fragment).setText(String.format("%s - %s", LiveClassicFragment247.getDateFormat(fragment).format(Long.valueOf(epgModel.getStart_time())), LiveClassicFragment247.getDateFormat(fragment).format(Long.valueOf(epgModel.getEnd_time()))));
                        hasUpcomingEpg = true;
                        break;
                    }
                }
            }
            // No programme ends after now, so all slots are cleared and the no-EPG message
            // replaces the panel.
            if (!hasUpcomingEpg) {
                LiveClassicFragment247.getCurrentEpgNameText(fragment).setText("");
                LiveClassicFragment247.getCurrentEpgDescriptionText(fragment).setText("");
                LiveClassicFragment247.getCurrentEpgTimeText(fragment).setText("");
                LiveClassicFragment247.getNextEpgNameText(fragment).setText("");
                LiveClassicFragment247.getNextEpgTimeText(fragment).setText("");
                LiveClassicFragment247.getSecondNextEpgNameText(fragment).setText("");
                LiveClassicFragment247.getSecondNextEpgTimeText(fragment).setText("");
                if (EpgDownloader.isDownloading) {
                    LiveClassicFragment247.getNoEpgText(fragment).setText(LiveClassicFragment247.getLiveActivity(fragment).getResources().getString(R.string.str_error_epg_loading));
                } else {
                    LiveClassicFragment247.getNoEpgText(fragment).setText(LiveClassicFragment247.getLiveActivity(fragment).getResources().getString(R.string.str_error_no_data_found));
                }
                LiveClassicFragment247.getNoEpgText(fragment).setVisibility(View.VISIBLE);
                LiveClassicFragment247.getEpgDetailsLayout(fragment).setVisibility(View.GONE);
            }
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            // A model that already carries EPG is used as is; a plain channel gets a new wrapper
            // whose list AppDatabase loads by its epg_channel_id.
            if (LiveTVActivity247.isEpgChannel(channelModel)) {
                liveChannelWithEpg = (LiveChannel247WithEpgModel) channelModel;
            } else {
                LiveChannelModel247 liveTVModel = (LiveChannelModel247) channelModel;
                Log.e("LiveClassicFragment", "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                liveChannelWithEpg = new LiveChannel247WithEpgModel();
                liveChannelWithEpg.setEpg_list(AppDatabase.initInstance(LiveClassicFragment247.getLiveActivity(fragment)).getCurrentEpgData(liveTVModel.getEpg_channel_id()));
            }
            return null;
        }
    }
}
