/*
 * Drives the overlays shown over live playback: a channel list for one category, a channel info
 * bar with now and next programme details, channel entry by number, and a list of catch-up shows
 * for the playing channel. The host LiveTVActivity passes remote keys to handleKeyEvent and back
 * presses to handleBackPress, and shares its state through currentChannel, selectedGroupName,
 * categoryList and channelCache. Channel and EPG loads run in BackgroundTask work; their results
 * replace channelList, which selectedIndex indexes. Each overlay that is opened is recorded in
 * currentVisibleView and hidden by hideRunnable 15 seconds after the last resetHideTimer call.
 * Catch-up shows are fetched with a POST request, retried once as a GET, filtered to shows with an
 * archive that started today, and played in VideoPlayerActivity through a timeshift URL.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EpgListingModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

import java.util.TimeZone;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.request.RequestOptions;

import app.common.Analytics2;
import app.common.RequestNames;

import callbacks.ApiCallback;

import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;

import adapters.CatchUpAdapter;
import adapters.ChannelAdapter;
import android.util.Log;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;

/**
 * Implements View.OnClickListener so that the two category arrows, the player surface and the
 * open-list button, wired in bindViews, all route to one onClick.
 */
public class LiveFullScreenFragmentForsc extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into param1Value and
     * param2Value.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "LiveFullScreenFragment";
    /**
     * Static, so the flag is shared by every instance. It is set just before the single GET retry
     * of the catch-up request and cleared on any response or on the final failure, which caps the
     * retries at one.
     */
    public static boolean isEpgLoading = false;
    public ProgressBar epgProgress;
    /**
     * The overlay that hideRunnable will hide when it fires; null means no overlay is waiting to
     * be hidden.
     */
    public View currentVisibleView = null;
    public RelativeLayout channelLayout;
    public RelativeLayout channelInfoLayout;
    public RelativeLayout channelTopLayout;
    public TextView channelCategoryName;
    public ImageView leftCategoryButton;
    public ImageView rightCategoryButton;
    public LiveVerticalGridView channelGrid;
    public ProgressBar channelProgress;
    public TextView noChannelText;
    public WDate dateView;
    public WDigitalClock clockView;
    public TextView channelNameText;
    public TextView channelNumberLabel;
    public ImageView fullChannelLogo;
    public LinearLayout epgDetailsLayout;
    public TextView currentEpgTime;
    public TextView currentEpgName;
    public TextView currentEpgDescription;
    public View playerView;
    public TextView nextEpgTime;
    public TextView nextEpgName;
    public TextView secondNextEpgTime;
    public TextView secondNextEpgName;
    public TextView noEpgText;
    public ImageView openChannelListButton;
    public RelativeLayout channelByNumberLayout;
    public TextView channelNumberText;
    public View channelNumberView;
    public TextView channelNotFoundText;
    public RelativeLayout catchUpLayout;
    public RelativeLayout catchUpTopLayout;
    public TextView catchUpChannelName;
    public LiveVerticalGridView catchUpGrid;
    public ProgressBar catchUpProgress;
    public TextView catchUpNoChannelText;
    public ConnectionInfoModel connectionInfo;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. It only ever carries hideRunnable.
     */
    public Handler hideHandler = new Handler();
    /**
     * Position in channelList of the channel shown in the info bar. Up and down move it with
     * wrap-around, while hideChannelInfo and showChannelListView move it back to the playing
     * channel.
     */
    public int selectedIndex = 0;
    /**
     * Set in onCreate by casting getActivity(), so the fragment can only be hosted by
     * LiveTVActivity; any other host fails the cast with a ClassCastException.
     */
    public LiveTVActivity liveTvActivity;
    /**
     * Digits typed so far during channel entry by number. An empty value means the next digit
     * starts a new entry and a new 3-second lookup timer.
     */
    public String typedChannelNumber = "";
    /** The category a category switch started from, while its walk skips categories; null otherwise. */
    private String categoryWalkStart;
    /**
     * Holds LiveChannelModel or LiveChannelWithEpgModel entries. setChannelList replaces the whole
     * list from the background thread of loadEpgAndChannels, and the UI reads it once onResult
     * runs.
     */
    public List<BaseModel> channelList = new ArrayList<>();
    /**
     * Returned only by getHandler, which the number-entry timer uses for a debug log.
     */
    public Handler handler = new Handler();
    public String param1Value;
    public String param2Value;
    /**
     * Base URL of the last catch-up request, stored by showCatchUpPlayback. onError builds the GET
     * retry from it and skips the retry when it is null or empty.
     */
    public String epgUrl = "";
    @SuppressLint("StaticFieldLeak")
    public Runnable showPendingRunnable = this::showPendingModel;
    /**
     * Reads currentVisibleView when it runs, not when it is posted, so it hides whichever overlay
     * was recorded last.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentVisibleView != null) {
                currentVisibleView.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Bound to the main looper so the debounced EPG runnable always runs on the UI thread.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * The most recent item passed to showChannelInfo; showPendingModel reads it when the debounce
     * delay ends.
     */
    public BaseModel pendingModel = null;
    /**
     * Formats programme times; onCreate sets its time zone from the stored preference.
     */
    public SimpleDateFormat timeFormat;
    /**
     * Handles the catch-up list request. The same instance is passed to the GET retry, so both the
     * POST and the retry go through the same parsing and error path. catchUpList is rebuilt by
     * onResponse and read later by onSuccess.
     */
    public ApiCallback responseCallback = new ApiCallback() {
        public ArrayList<CatchupShowModel> catchUpList;

        @Override
        public void onStart() {
            // Shows the catch-up spinner while the request runs; onSuccess and onError hide it.
            catchUpProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResponse(String response) {
            // A fresh list for each response, so shows from an earlier channel or request never
            // carry over.
            catchUpList = new ArrayList<>();
            try {
                // Cleared first, so a response that arrives from the GET retry also ends the retry
                // state.
                isEpgLoading = false;
                JSONObject responseObject = new JSONObject(response);
                // When the key is missing the list stays empty, and onSuccess then shows the "No
                // Shows Found." text.
                if (responseObject.has("epg_listings")) {
                    JSONArray epgListingsArray = responseObject.getJSONArray("epg_listings");
                    for (int i = 0; i < epgListingsArray.length(); i++) {
                        JSONObject epgObject = epgListingsArray.getJSONObject(i);
                        // JSONObject.get returns the value in its parsed type, so only an unquoted
                        // number passes the Integer check; a quoted "1" is a String and the entry
                        // is skipped.
                        if (epgObject.has("has_archive") && epgObject.get("has_archive") instanceof Integer) {
                            if (epgObject.getInt("has_archive") == 1) {
                                CatchupShowModel catchupShowModel = new CatchupShowModel();
                                // The stream id comes from the channel that is playing now, not
                                // from the listing entry, unwrapping the EPG wrapper type when
                                // needed.
                                catchupShowModel.setStream_id(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannel) ?
                                        ((LiveChannelWithEpgModel) liveTvActivity.currentChannel).getLiveTVModel().getStream_id() :
                                        ((LiveChannelModel) liveTvActivity.currentChannel).getStream_id());
                                if ((epgObject.has("id")))
                                    catchupShowModel.setId(epgObject.getString("id"));
                                if ((epgObject.has("epg_id")))
                                    catchupShowModel.setEpg_id(epgObject.getString("epg_id"));
                                if ((epgObject.has("title"))) {
                                    // Titles arrive Base64-encoded and are decoded into UTF-8 text
                                    // before they are stored.
                                    byte[] valueDecoded = Base64.decode(epgObject.getString("title"),
                                            Base64.DEFAULT);
                                    String title = new String(valueDecoded, StandardCharsets.UTF_8);
                                    catchupShowModel.setProgramTitle(title);
                                }
                                if ((epgObject.has("lang")))
                                    catchupShowModel.setLang(epgObject.getString("lang"));
                                if ((epgObject.has("description"))) {
                                    // Descriptions are decoded the same way as titles.
                                    byte[] valueDecoded = Base64.decode(epgObject.getString("description"),
                                            Base64.DEFAULT);
                                    String description = new String(valueDecoded, StandardCharsets.UTF_8);
                                    catchupShowModel.setDescription(description);
                                }
                                if ((epgObject.has("channel_id")))
                                    catchupShowModel.setChannel_id(epgObject.getString("channel_id"));
                                if ((epgObject.has("now_playing")))
                                    catchupShowModel.setNow_playing(epgObject.getInt("now_playing"));
                                if ((epgObject.has("has_archive")))
                                    catchupShowModel.setHas_archive(epgObject.getInt("has_archive"));
                                if ((epgObject.has("end")))
                                    catchupShowModel.setEnd(epgObject.getString("end"));
                                if ((epgObject.has("start")))
                                    catchupShowModel.setStart(epgObject.getString("start"));
                                if ((epgObject.has("stop_timestamp")))
                                    catchupShowModel.setStop_timestamp(epgObject.getString("stop_timestamp"));
                                // Entries that have no start_timestamp are never added to the
                                // list, even when they have an archive.
                                if ((epgObject.has("start_timestamp"))) {
                                    String start_timestamp = epgObject.getString("start_timestamp");
                                    catchupShowModel.setStart_timestamp(start_timestamp);
                                    // The timestamp is in seconds and is multiplied by 1000 to get
                                    // milliseconds; for example 3600 becomes 3,600,000. The entry
                                    // is kept only when the formatted start equals the same
                                    // formatting of the current time, and a null result drops it.
                                    String targetTimestamp = UtilMethods.formatMillis(Long.parseLong(start_timestamp) * 1000L);
                                    UtilMethods.logDebug("catch121_date_string", String.valueOf(targetTimestamp));
                                    String todayTimestamp = UtilMethods.formatMillis(System.currentTimeMillis());
                                    // only shows that started today are listed
                                    if (targetTimestamp != null && targetTimestamp.equals(todayTimestamp))
                                        catchUpList.add(catchupShowModel);
                                }
                            }
                        }
                    }
                    // Reverses the filtered list, so the shows appear in the opposite order to the
                    // one the response gave them in.
                    Collections.reverse(catchUpList);
                }
            } catch (JSONException jsonException) {
                // A JSON error is only printed; any shows added before the error stay in
                // catchUpList.
                jsonException.printStackTrace();
            }
        }

        @Override
        public void onStream(@androidx.annotation.NonNull InputStream inputStream) {

        }

        @Override
        public RequestBody getRequestBody() {
            // The POST body is a multipart form with the live TV credentials from
            // FetchDataActivity, the action name and the current channel's stream id.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getLiveTvUsername(false, liveTvActivity.connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getLiveTvPassword(false, liveTvActivity.connectionInfo))
                    .addFormDataPart("action", "get_simple_data_table")
                    .addFormDataPart("stream_id", LiveTVActivity.isEpgChannel(liveTvActivity.currentChannel) ?
                            ((LiveChannelWithEpgModel) liveTvActivity.currentChannel).getLiveTVModel().getStream_id()
                            : ((LiveChannelModel) liveTvActivity.currentChannel).getStream_id())
                    .build();
        }

        @Override
        public void onSuccess() {
            // Hides the spinner and empty text, then hands the parsed list to showCatchUpChannels,
            // which shows its own empty text when the list is empty.
            catchUpProgress.setVisibility(View.GONE);
            catchUpNoChannelText.setVisibility(View.GONE);
            showCatchUpChannels(catchUpList);
        }

        @Override
        public void onError(String response, int apiRequestCode) {
            catchUpProgress.setVisibility(View.GONE);
            // on time out or error, retry once as a GET request with the parameters in the url
            if ((apiRequestCode == 5 || apiRequestCode == 0) && !isEpgLoading) {
                if (epgUrl != null && !epgUrl.equalsIgnoreCase("")) {
                    // Set before the retry, so a second failure with the same codes skips this
                    // branch and shows the empty text instead of retrying again. onResponse or the
                    // final failure clears it.
                    isEpgLoading = true;
                    // LinkedHashMap keeps the same parameter order as the POST form when buildUrl
                    // turns the parameters into a query string.
                    HashMap<String, String> params = new LinkedHashMap<String, String>();
                    params.put("username", FetchDataActivity.getLiveTvUsername(false, liveTvActivity.connectionInfo));
                    params.put("password", FetchDataActivity.getLiveTvPassword(false, liveTvActivity.connectionInfo));
                    params.put("action", "get_simple_data_table");
                    params.put("stream_id", LiveTVActivity.isEpgChannel(liveTvActivity.currentChannel) ?
                            ((LiveChannelWithEpgModel) liveTvActivity.currentChannel).getLiveTVModel().getStream_id()
                            : ((LiveChannelModel) liveTvActivity.currentChannel).getStream_id());
                    // Same callback and same parameters as the POST, sent as a GET with a null
                    // body.
                    ApiRequestTask apiRequestTask = new ApiRequestTask(liveTvActivity,
                            ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildUrl(epgUrl, params), null,
                            responseCallback);
                    apiRequestTask.execute2();
                    // Returns early so the empty text is not shown while the retry is still
                    // pending.
                    return;
                }
            }
            // Final failure: clear the retry flag, show the empty text, and have the catch-up
            // overlay hide itself after the usual delay.
            isEpgLoading = false;
            catchUpNoChannelText.setVisibility(View.VISIBLE);
            currentVisibleView = catchUpLayout;
            resetHideTimer();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No extra headers are sent with either request.
            return null;
        }
    };

    /**
     * Stores the two strings as fragment arguments, so they survive the fragment being rebuilt and
     * are read back in onCreate.
     */
    public static LiveFullScreenFragmentForsc newInstance(String param1, String param2) {
        LiveFullScreenFragmentForsc fragment = new LiveFullScreenFragmentForsc();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveTvActivity = (LiveTVActivity) getActivity();
        // Keeps a reference to the activity's connection info for the channel and EPG queries; the
        // catch-up code reads liveTvActivity.connectionInfo directly instead.
        connectionInfo = liveTvActivity.connectionInfo;
        timeFormat = CommonMethods.getTimeFormat(liveTvActivity);
        // EPG start times are shown in the time zone stored in the preferences rather than the
        // device default.
        timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance()
                .getPrefManager().getTimeZoneId()));
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_full_screen, container, false);
        // Records an analytics event each time the view is created.
        Analytics2.getInstance().logEvent("FRAGMENT ", "LIVE TV FULLSCREEN SC");
        bindViews(view);
        // Must come after bindViews, because it loads the selected category and may open catch-up,
        // and both touch the bound views.
        restoreChannelState();
        return view;
    }

    /**
     * Assigns every view field, so no method that touches these fields may run before
     * onCreateView. Only four views get click listeners; the grids handle their own item clicks.
     */
    private void bindViews(View view) {
        channelLayout = view.findViewById(R.id.ll_channel);
        channelInfoLayout = view.findViewById(R.id.rl_info);
        channelTopLayout = view.findViewById(R.id.rl_channel_top);
        channelCategoryName = view.findViewById(R.id.text_channel_category_name);
        leftCategoryButton = view.findViewById(R.id.iv_left_category);
        rightCategoryButton = view.findViewById(R.id.iv_right_category);
        channelGrid = view.findViewById(R.id.recycler_channels);
        channelProgress = view.findViewById(R.id.channel_progressBar);
        noChannelText = view.findViewById(R.id.live_classic_no_channel);
        dateView = view.findViewById(R.id.live_date);
        clockView = view.findViewById(R.id.live_clock);
        channelNameText = view.findViewById(R.id.live_classic_channel_name);
        channelNumberLabel = view.findViewById(R.id.live_full_channel_no);
        fullChannelLogo = view.findViewById(R.id.live_full_channel_logo);
        epgDetailsLayout = view.findViewById(R.id.ll_epg_details);
        currentEpgTime = view.findViewById(R.id.live_classic_current_epg_time);
        currentEpgName = view.findViewById(R.id.live_classic_current_epg_name);
        currentEpgDescription = view.findViewById(R.id.live_classic_current_epg_description);
        epgProgress = view.findViewById(R.id.live_classic_epg_progress);
        playerView = view.findViewById(R.id.player_view);
        nextEpgTime = view.findViewById(R.id.live_classic_next_epg_time);
        nextEpgName = view.findViewById(R.id.live_classic_next_epg_name);
        secondNextEpgTime = view.findViewById(R.id.live_classic_sec_next_epg_time);
        secondNextEpgName = view.findViewById(R.id.live_classic_sec_next_epg_name);
        noEpgText = view.findViewById(R.id.live_classic_no_epg);
        openChannelListButton = view.findViewById(R.id.open_channel_list);
        channelByNumberLayout = view.findViewById(R.id.rl_channel_by_number);
        channelNumberText = view.findViewById(R.id.tv_channel_by_number);
        channelNumberView = view.findViewById(R.id.view_channel_by_number);
        channelNotFoundText = view.findViewById(R.id.text_channel_by_number_not_found);
        catchUpLayout = view.findViewById(R.id.ll_catch_up);
        catchUpTopLayout = view.findViewById(R.id.rl_catch_up_channel_top);
        catchUpChannelName = view.findViewById(R.id.text_catch_up_channel_name);
        catchUpGrid = view.findViewById(R.id.recycler_catch_up_channels);
        catchUpProgress = view.findViewById(R.id.catch_up_channel_progressBar);
        catchUpNoChannelText = view.findViewById(R.id.live_catch_up_no_channel);
        leftCategoryButton.setOnClickListener(this);
        rightCategoryButton.setOnClickListener(this);
        playerView.setOnClickListener(this);
        openChannelListButton.setOnClickListener(this);
    }

    /**
     * Called by the host activity for each key. Only ACTION_DOWN is handled, so each press acts
     * once. A true result means the key was consumed; false lets the activity or the focused view
     * deal with it. DOWN goes to nextCategoryOrChannel and digit keys go to number entry.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        UtilMethods.logDebug("channel_by_num", String.valueOf(keyCode));
        if (event.getAction() != KeyEvent.ACTION_DOWN)
            return false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return previousCategoryIfFocused();
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return nextCategoryIfFocused();
            case KeyEvent.KEYCODE_DPAD_UP:
                return handleUpKey();
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return nextCategoryOrChannel();
            case KeyEvent.KEYCODE_DPAD_CENTER:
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
                return handleNumberKey(keyCode);
        }
        return false;
    }

    /**
     * With no overlay showing, center opens the channel list. With the info bar showing a channel
     * other than the playing one, center plays the browsed channel. Any other case returns false.
     */
    private boolean onCenterClick() {
        UtilMethods.logDebug("center123_", "onCenterClick");
        UtilMethods.logDebug("center123_ll_channel", String.valueOf(channelLayout.getVisibility()));
        UtilMethods.logDebug("center123_rl_info", String.valueOf(channelInfoLayout.getVisibility()));
        if (channelLayout.getVisibility() == View.GONE && channelInfoLayout.getVisibility() == View.GONE && catchUpLayout.getVisibility() == View.GONE) {
            UtilMethods.logDebug("center123_", "iffff");
            // Rebuilds the grid from the current list before it is shown, so selection and focus
            // start from the playing channel.
            if (channelList != null) {
                showChannelListView(channelList);
            }
            channelLayout.setVisibility(View.VISIBLE);
            currentVisibleView = channelLayout;
            resetHideTimer();
            return true;
        } else if (channelInfoLayout.getVisibility() == View.VISIBLE) {
            UtilMethods.logDebug("center123_", "elseeeiffff");
            if (channelList != null) {
                int index = liveTvActivity.getChannelIndex(channelList);
                // The index of the playing channel is compared with the browsed index. When they
                // match, center does nothing, so pressing it on the playing channel does not
                // restart it; -1 means the playing channel is not in this list.
                if (index != selectedIndex && index != -1) {
                    playChannel(channelList, LiveTVActivity.isEpgChannel(channelList.get(selectedIndex))
                                    ? ((LiveChannelWithEpgModel) channelList.get(selectedIndex)).getLiveTVModel() :
                                    (LiveChannelModel) channelList.get(selectedIndex)
                            , selectedIndex, RequestNames.PACKAGE_INTERNAL);
                    return true;
                }
            }
        }
        return false;
    }

    private boolean handleUpKey() {
        // While the channel list or catch-up overlay is open, up is left to the grid's own focus
        // movement.
        if ((channelLayout.getVisibility() != View.GONE) || catchUpLayout.getVisibility() != View.GONE)
            return false;
        // The first press only reveals the info bar for the current selection; later presses step
        // backwards.
        if (channelInfoLayout.getVisibility() == View.GONE) {
            channelInfoLayout.setVisibility(View.VISIBLE);
            currentVisibleView = channelInfoLayout;
            resetHideTimer();
            if (channelList != null) {
                showChannelInfo(channelList.get(selectedIndex));
            }
            return true;
        } else if (channelInfoLayout.getVisibility() == View.VISIBLE) {
            if (channelList != null) {
                // Wraps from the first channel to the last: with 5 channels, index 0 becomes 4.
                if (selectedIndex == 0) {
                    showChannelInfo(channelList.get(channelList.size() - 1));
                    selectedIndex = channelList.size() - 1;
                } else {
                    selectedIndex--;
                    showChannelInfo(channelList.get(selectedIndex));
                }
            }
            return true;
        }
        return false;
    }

    private boolean nextCategoryOrChannel() {
        // Same guard as for the up key: the open channel list or catch-up overlay gets the key
        // instead.
        if ((channelLayout.getVisibility() != View.GONE) || catchUpLayout.getVisibility() != View.GONE)
            return false;
        if (channelInfoLayout.getVisibility() == View.GONE) {
            channelInfoLayout.setVisibility(View.VISIBLE);
            currentVisibleView = channelInfoLayout;
            resetHideTimer();
            // The size check covers a selectedIndex left over from a longer list before the list
            // was replaced.
            if (channelList != null && selectedIndex < channelList.size()) {
                showChannelInfo(channelList.get(selectedIndex));
            }
        } else if (channelInfoLayout.getVisibility() == View.VISIBLE && channelList != null && !channelList.isEmpty()) {
            // Wraps from the last channel to the first: with 5 channels, index 4 becomes 0. The >=
            // also wraps an index left past the end of a shorter list.
            if (selectedIndex >= channelList.size() - 1) {
                showChannelInfo(channelList.get(0));
                selectedIndex = 0;
            } else {
                selectedIndex++;
                showChannelInfo(channelList.get(selectedIndex));
            }
        } else {
            return false;
        }
        return true;
    }

    private boolean previousCategoryIfFocused() {
        // Left and right change the category only while focus is on a channel row or on the
        // empty-list text, which showChannelListView focuses for an empty category, so an empty
        // category can still be left with the arrows.
        if (liveTvActivity.getCurrentFocus() != null && (liveTvActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item || liveTvActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
            switchToPreviousCategory();
            return true;
        }
        return false;
    }

    private boolean nextCategoryIfFocused() {
        // Mirror of the left-key check, stepping to the next category.
        if (liveTvActivity.getCurrentFocus() != null && (liveTvActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item || liveTvActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel)) {
            switchToNextCategory();
            return true;
        }
        return false;
    }

    /**
     * The first digit of an entry hides the other overlays, shows the number box and starts a
     * 3-second timer; later digits only append. For example, 1, 2 and 5 within the window display
     * "125" and then look up channel 125.
     */
    private boolean handleNumberKey(int keyCode) {
        UtilMethods.logDebug("channel_no123_isEmpty", String.valueOf(TextUtils.isEmpty(typedChannelNumber)));
        // After a lookup clears typedChannelNumber, the next digit starts a new entry and timer
        // even if the number box is still visible.
        if (channelByNumberLayout.getVisibility() == View.GONE || TextUtils.isEmpty(typedChannelNumber)) {
            hideChannelInfo();
            hideChannelLayout();
            catchUpLayout.setVisibility(View.GONE);
            channelByNumberLayout.setVisibility(View.VISIBLE);
            channelNumberView.setVisibility(View.GONE);
            channelNotFoundText.setVisibility(View.GONE);
            // the digits typed within three seconds form the channel number
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UtilMethods.logDebug("channel_no123_mHandler", String.valueOf(getHandler()));
                    // Parses the text shown in the number box rather than typedChannelNumber;
                    // typedChannelNumber is then reset for the next entry.
                    loadChannelById(Long.parseLong(getChannelNumberText().getText().toString()));
                    typedChannelNumber = "";
                }
            }, 3000);
        }
        // -1 means no digit; handleKeyEvent only sends the ten digit codes, so every call appends
        // one digit.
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
        UtilMethods.logDebug("channel_no123_number_text", String.valueOf(typedChannelNumber));
        if (number != -1) {
            typedChannelNumber += String.valueOf(number);
            UtilMethods.logDebug("channel_no123_number_text_1111", String.valueOf(typedChannelNumber));
            channelNumberText.setText(typedChannelNumber);
        }
        return true;
    }

    @SuppressLint("StaticFieldLeak")
    private void loadChannelById(final long channelNo) {
        BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {
            public LiveChannelWithEpgModel channelWithEpg;

            @Override
            public Void process(Void... param) {
                channelWithEpg = AppDatabase.initInstance(liveTvActivity).getLiveChannelWithEpgByNo(connectionInfo.getUid(), channelNo);
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                UtilMethods.logDebug("channel_no123_", String.valueOf(channelWithEpg));
                if (channelWithEpg != null) {
                    getRelativeLayoutOfNumber().setVisibility(View.GONE);
                    // Selects the channel, starts it and opens its category.
                    // loadEpgAndChannels auto-plays only when nothing is selected, so playback
                    // is started here.
                    liveTvActivity.currentChannel = channelWithEpg;
                    liveTvActivity.playChannel(channelWithEpg.getLiveTVModel());
                    showChannelInfo(liveTvActivity.currentChannel);
                    getChannelInfoLayout().setVisibility(View.VISIBLE);
                    currentVisibleView = getChannelInfoLayout();
                    resetHideTimer();
                    // The category of the found channel becomes the selected group, so the list
                    // that loads next contains it.
                    liveTvActivity.selectedGroupName = channelWithEpg.getLiveTVModel().getCategory_name();
                    loadEpgAndChannels(liveTvActivity.selectedGroupName);
                } else {
                    // Not found: shows the divider and message, then hides the whole number box
                    // 2000 ms later.
                    getChannelNumberView().setVisibility(View.VISIBLE);
                    getChannelNotFoundText().setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilMethods.logDebug("channel_no123_", String.valueOf(channelWithEpg));
                            getRelativeLayoutOfNumber().setVisibility(View.GONE);
                        }
                    }, 2000);
                }
            }
        };
        backgroundTask.execute2();
    }

    /**
     * A null name leaves the header and the list as they were; otherwise the header is updated
     * before the load finishes.
     */
    private void showGroupName(String currentlySelectedGroupName) {
        UtilMethods.logDebug("key123_currentlyPlayingModel", String.valueOf(currentlySelectedGroupName));
        if (currentlySelectedGroupName != null) {
            channelCategoryName.setText(currentlySelectedGroupName);
            loadEpgAndChannels(currentlySelectedGroupName);
        }
    }

    /**
     * Moves selectedGroupName to the following category, wrapping from the last one to index 0
     * (with 6 categories, index 5 goes to 0). Categories that should not be shown are skipped by
     * recursion.
     */
    private void switchToNextCategory() {
        if (liveTvActivity.categoryList == null || liveTvActivity.getCurrentCategoryIndex() == -1) {
            return;
        }
        int currentIndex = liveTvActivity.getCurrentCategoryIndex();
        // Only the outermost call records the starting name; recursive calls see it already set
        // and do not overwrite it.
        boolean walkStarted = categoryWalkStart == null;
        if (walkStarted) categoryWalkStart = liveTvActivity.selectedGroupName;
        LiveChannelModel newModel;
        // selectedGroupName is updated before the skip checks, so a skipped category briefly
        // becomes the selected name while the walk continues.
        if (currentIndex == liveTvActivity.categoryList.size() - 1) {
            newModel = liveTvActivity.categoryList.get(0);
            liveTvActivity.selectedGroupName = newModel.getCategory_name();
        } else {
            newModel = liveTvActivity.categoryList.get(currentIndex + 1);
            liveTvActivity.selectedGroupName = newModel.getCategory_name();
        }
        // Archive categories are skipped by recursing to the next entry. When the 24-hour filter
        // is on, so is any category whose name lacks "24". A walk that comes back to the category
        // it started from stops there.
        if (newModel.isArchive()) {
            if (!newModel.getCategory_name().equals(categoryWalkStart)) switchToNextCategory();
        } else if (!newModel.getCategory_name().contains("24") && RequestNames.isLiveUnlocked) {
            if (!newModel.getCategory_name().equals(categoryWalkStart)) switchToNextCategory();
        } else {
            // A category under parental control is shown only through the dialog callbacks in
            // checkParentalAndSwitch.
            if (newModel.isParental_control()) {
                checkParentalAndSwitch("right", newModel);
            } else {
                showGroupName(newModel.getCategory_name());
            }
        }
        // Only the call that started the walk clears the marker, leaving it null for the next key
        // press.
        if (walkStarted) categoryWalkStart = null;
    }

    /**
     * Mirror of switchToNextCategory, stepping backwards and wrapping from index 0 to the last
     * category.
     */
    private void switchToPreviousCategory() {
        UtilMethods.logDebug("groupList123_", String.valueOf(liveTvActivity.categoryList));
        if (liveTvActivity.categoryList == null || liveTvActivity.getCurrentCategoryIndex() == -1) {
            return;
        }
        int currentIndex = liveTvActivity.getCurrentCategoryIndex();
        boolean walkStarted = categoryWalkStart == null;
        if (walkStarted) categoryWalkStart = liveTvActivity.selectedGroupName;
        LiveChannelModel newModel;
        if (currentIndex == 0) {
            newModel = liveTvActivity.categoryList.get(liveTvActivity.categoryList.size() - 1);
            liveTvActivity.selectedGroupName = newModel.getCategory_name();
        } else {
            newModel = liveTvActivity.categoryList.get(currentIndex - 1);
            liveTvActivity.selectedGroupName = newModel.getCategory_name();
        }
        // Skipped with the same rules as the forward walk, recursing backwards until a category
        // qualifies or the walk reaches its starting name again.
        if (newModel.isArchive()) {
            if (!newModel.getCategory_name().equals(categoryWalkStart)) switchToPreviousCategory();
        } else if (!newModel.getCategory_name().contains("24") && RequestNames.isLiveUnlocked) {
            if (!newModel.getCategory_name().equals(categoryWalkStart)) switchToPreviousCategory();
        } else {
            if (newModel.isParental_control()) {
                checkParentalAndSwitch("left", newModel);
            } else {
                showGroupName(newModel.getCategory_name());
            }
        }
        if (walkStarted) categoryWalkStart = null;
    }

    /**
     * Shows the parental dialog for a protected category. onDisable shows that category, while
     * onEnable continues in the same direction through the focus-checking helpers, so the move
     * only happens if focus is still on the channel list.
     */
    private void checkParentalAndSwitch(final String whatFrom, final LiveChannelModel newModel) {
        if (newModel != null && newModel.isParental_control()) {
            DialogUtils.showParentalDialog(liveTvActivity, new DialogCallbacks.OnDialogToggleListener() {
                @Override
                public void onEnable(Dialog dialog) {
                    if (whatFrom.equals("left")) {
                        previousCategoryIfFocused();
                    } else if (whatFrom.equals("right")) {
                        nextCategoryIfFocused();
                    }
                }

                @Override
                public void onDisable(Dialog dialog) {
                    showGroupName(newModel.getCategory_name());
                }
            });
        } else {
            if (whatFrom.equals("left")) {
                previousCategoryIfFocused();
            } else if (whatFrom.equals("right")) {
                nextCategoryIfFocused();
            }
        }
    }

    /**
     * Removing before posting means each interaction restarts a full 15000 ms countdown instead of
     * adding another hide.
     */
    private void resetHideTimer() {
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, 15000);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadEpgAndChannels(final String selectedChannelGroup) {
        BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {
            @Override
            public void onStart() {
                super.onStart();
                channelProgress.setVisibility(View.VISIBLE);
                getNoChannelText().setVisibility(View.GONE);
            }

            @Override
            public Void process(Void... param) {
                if (connectionInfo != null) {
                    if (liveTvActivity.channelCache != null && liveTvActivity.channelCache.containsKey(selectedChannelGroup)) {
                        // The cached list is copied into a new ArrayList, so later changes to
                        // channelList do not change the cached list.
                        setChannelList(new ArrayList<>(liveTvActivity.channelCache.get(selectedChannelGroup)));
                    } else {
                        // When online, channels are loaded together with their EPG rows. When
                        // offline, the plain channel rows are loaded. Either way a new list
                        // replaces the current one, so channels from different categories never mix.
                        if (UtilMethods.isOnline()) {
                            setChannelList(new ArrayList<>(AppDatabase.initInstance(liveTvActivity).getLiveChannelsWithEpgByGroup(connectionInfo.getUid(), selectedChannelGroup)));
                        } else {
                            setChannelList(new ArrayList<>(AppDatabase.initInstance(liveTvActivity).getLiveChannelsByGroup(connectionInfo.getUid(), selectedChannelGroup)));
                        }
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                channelProgress.setVisibility(View.GONE);
                // Auto-play happens only when nothing is playing, for example on first entry;
                // switching category does not interrupt the current channel.
                if (getChannelList() != null && getChannelList().size() > 0 && liveTvActivity.currentChannel == null) {
                    liveTvActivity.currentChannel = getChannelList().get(0);
                    liveTvActivity.playChannel(LiveTVActivity
                            .isEpgChannel(liveTvActivity.currentChannel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannel).getLiveTVModel()
                            : (LiveChannelModel) liveTvActivity.currentChannel);
                }
                // Called even when the list is empty or null, so the empty-state text is shown in
                // that case.
                showChannelListView(getChannelList());
            }
        };
        backgroundTask.execute2();
    }

    private void hideChannelLayout() {
        // Also cancels the pending hide, so an old timer cannot hide an overlay opened later.
        currentVisibleView = null;
        channelLayout.setVisibility(View.GONE);
        hideHandler.removeCallbacks(hideRunnable);
    }

    /**
     * When the info bar closes, selectedIndex goes back to the playing channel, so the next up or
     * down press starts from it; -1 keeps the previous index.
     */
    private void hideChannelInfo() {
        channelInfoLayout.setVisibility(View.GONE);
        currentVisibleView = null;
        if (channelList != null) {
            int index = liveTvActivity.getChannelIndex(channelList);
            if (index != -1) {
                selectedIndex = index;
            }
        }
    }

    /**
     * Builds the channel grid for a list and keeps the info bar in step with the focused row. The
     * one-element array lets the selection listener remember the previously highlighted row across
     * calls.
     */
    private void showChannelListView(final List<BaseModel> channels) {
        final View[] channelsFocusedView = {null};
        if (channels != null && channels.size() > 0) {
            channelGrid.setVisibility(View.VISIBLE);
            noChannelText.setVisibility(View.GONE);
            channelCategoryName.setText(liveTvActivity.selectedGroupName);
            ChannelAdapter liveChannelAdapter = new ChannelAdapter(liveTvActivity,
                    channels, liveTvActivity.currentChannel, true,
                    new ChannelAdapter.ChannelActionListener() {
                        @Override
                        public void onFavouriteChanged(int pos) {
                        }

                        @Override
                        public void onRecentAdded(int pos) {
                        }

                        @Override
                        public void onFavouriteRemoved(int pos) {
                        }

                        @Override
                        public void onChannelClick(RecyclerView.ViewHolder holder, LiveChannelModel liveChannelModel, int position) {
                            playChannel(channels, liveChannelModel, position, RequestNames.PACKAGE_INTERNAL);
                        }

                        @Override
                        public void onMenuItemSelected(RecyclerView.ViewHolder holder, LiveChannelModel liveChannelModel, int position, String extPackage, boolean isForced) {
                            playChannel(channels, liveChannelModel, position, extPackage);
                        }
                    }, connectionInfo);
            // TV devices use the leanback grid with one column and no looping; other devices use a
            // one-column GridLayoutManager.
            if (CommonMethods.isTvDevice(liveTvActivity)) {
                channelGrid.setNumColumns(1);
                channelGrid.setLoop(false);
            } else {
                channelGrid.setLayoutManager(new GridLayoutManager(liveTvActivity, 1));
            }
            channelGrid.setPreserveFocusAfterLayout(true);
            channelGrid.setAdapter(liveChannelAdapter);
            // Selects and remembers the playing channel's row; when it is not in this list the
            // grid keeps its default selection.
            int index = liveTvActivity.getChannelIndex(channels);
            if (index != -1) {
                channelGrid.setSelectedPosition(index);
                selectedIndex = index;
            }
            channelGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    // Each focus move clears the old row's selected state and sets it on the new
                    // one. The finally block updates the info bar and restarts the hide timer even
                    // if the holder cast fails.
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    try {
                        if (channelsFocusedView[0] != null) {
                            channelsFocusedView[0].setSelected(false);
                        }
                        channelsFocusedView[0] = ((ChannelAdapter.ChannelViewHolder) child).itemView;
                        channelsFocusedView[0].setSelected(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        showChannelInfo(channels.get(position));
                        resetHideTimer();
                    }
                }
            });
            channelGrid.requestFocus();
            // The info bar first shows the playing channel, which may differ from the highlighted
            // row when the channel is not in this list.
            showChannelInfo(liveTvActivity.currentChannel);
        } else {
            // With no channels the empty text takes focus, which keeps left and right category
            // switching working.
            channelGrid.setVisibility(View.GONE);
            noChannelText.setVisibility(View.VISIBLE);
            noChannelText.requestFocus();
        }
    }

    /**
     * Marks the channel as watched, then either tunes the built-in player or opens an external
     * app. Internal playback stores the list entry itself, which may be the EPG wrapper, as
     * currentChannel and passes the unwrapped model to the activity.
     */
    private void playChannel(List<BaseModel> channels, LiveChannelModel liveChannelModel, int position, String server) {
        if (liveChannelModel != null) {
            markChannelWatched(liveChannelModel);
            if (server.equals(RequestNames.PACKAGE_INTERNAL)) {
                liveTvActivity.currentChannel = channels.get(position);
                liveTvActivity.selectedGroupName = liveChannelModel.getCategory_name();
                liveTvActivity.playChannel(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannel)
                        ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannel).getLiveTVModel()
                        : (LiveChannelModel) liveTvActivity.currentChannel);
            } else {
                // A stream id that contains "http" is used as a full URL; otherwise a live URL is
                // built from the connection and the channel's ts and m3u8 links. A null URL
                // launches nothing.
                String url = liveChannelModel.getStream_id().contains("http") ? liveChannelModel.getStream_id() :
                        CommonMethods.buildLiveUrl(liveTvActivity,
                                connectionInfo, "live", liveChannelModel.getStream_id(),
                                "ts", liveChannelModel.getLinkTS(), liveChannelModel.getLinkM3u8());
                if (url != null) {
                    CommonMethods.launchExternalPlayer(liveTvActivity, server, url);
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void markChannelWatched(final LiveChannelModel channel) {
        BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... param) {
                AppDatabase.initInstance(liveTvActivity).setDefaultLiveChannel(channel.getConnection_id(), channel.getStream_id());
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
            }
        };
        backgroundTask.execute2();
    }

    /**
     * Fills name, number and logo at once but hides the EPG area until the debounced lookup ends.
     * INVISIBLE keeps the layout space, so the bar does not jump when the EPG arrives.
     */
    private void showChannelInfo(BaseModel item) {
        if (item != null) {
            LiveChannelModel channel = LiveTVActivity.isEpgChannel(item) ? ((LiveChannelWithEpgModel) item).getLiveTVModel() : (LiveChannelModel) item;
            channelNameText.setText(channel.getName());
            channelNameText.setSelected(true);
            channelNumberLabel.setText(String.valueOf((int) channel.getNum()));
            // The same icon serves as placeholder and error image, so a missing or failing logo
            // URL still shows the default icon.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_smart_tv_svg)
                    .error(R.drawable.ic_smart_tv_svg);
            String stream_icon = channel.getStream_icon();
            Glide.with(liveTvActivity).load(stream_icon).apply(options).into(fullChannelLogo);
            pendingModel = item;
            epgDetailsLayout.setVisibility(View.INVISIBLE);
            noEpgText.setVisibility(View.INVISIBLE);
            // the EPG is loaded only once the selection has rested for half a second
            uiHandler.removeCallbacks(showPendingRunnable);
            uiHandler.postDelayed(showPendingRunnable, 500);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void showPendingModel() {
        // Reads pendingModel once, so a later selection cannot change which channel this run fills
        // in.
        final BaseModel model = pendingModel;
        if (model != null) {
            new BackgroundTask<Void, Void>() {
                LiveChannelModel currentLiveTVModel;
                EpgListingModel currentEpgListingModel;
                List<EpgListingModel> nextEpgList;

                @Override
                public Void process(Void... voids) {
                    currentLiveTVModel = null;
                    currentEpgListingModel = null;
                    nextEpgList = null;
                    currentLiveTVModel = LiveTVActivity.isEpgChannel(model)
                            ? ((LiveChannelWithEpgModel) model).getLiveTVModel()
                            : (LiveChannelModel) model;
                    // The next programmes are only queried when a current programme exists;
                    // otherwise nextEpgList stays null.
                    currentEpgListingModel = AppDatabase.initInstance(liveTvActivity)
                            .getCurrentEpg(connectionInfo.getUid(), String.valueOf(currentLiveTVModel.getEpg_channel_id()));
                    if (currentEpgListingModel != null) {
                        nextEpgList = AppDatabase.initInstance(liveTvActivity)
                                .getNextEpgs(connectionInfo.getUid(), String.valueOf(currentLiveTVModel.getEpg_channel_id()));
                    }
                    return null;
                }

                @Override
                public void onResult(Void aVoid) {
                    if (currentEpgListingModel != null) {
                        noEpgText.setVisibility(View.GONE);
                        epgDetailsLayout.setVisibility(View.VISIBLE);
                        currentEpgName.setText(currentEpgListingModel.getTitle());
                        currentEpgTime.setText(timeFormat.format(currentEpgListingModel.getStart()));
                        currentEpgDescription.setText(UtilMethods.getEpgHeader(currentEpgListingModel.getDescription(),
                                currentEpgListingModel.getTitle(), currentEpgListingModel.getStartActualTime(), currentEpgListingModel.getStopActualTime()));
                        // Progress is a percentage of the running programme. For a 3,600,000 ms
                        // programme with 900,000 ms elapsed, it is 900,000 × 100 / 3,600,000 = 25.
                        // Elapsed time past the end is clamped, giving 100, and a duration of zero
                        // or less leaves the bar unchanged.
                        long totalCurrentDuration = currentEpgListingModel.getStop().getTime() -
                                currentEpgListingModel.getStart().getTime();
                        long elapsedDuration = currentEpgListingModel.getNow().getTime() -
                                currentEpgListingModel.getStart().getTime();
                        if (totalCurrentDuration > 0) {
                            if (elapsedDuration > totalCurrentDuration) {
                                elapsedDuration = totalCurrentDuration;
                            }
                            int durationProgress = (int) (elapsedDuration * 100 / totalCurrentDuration);
                            epgProgress.setProgress(durationProgress);
                        }
                        // Up to two upcoming programmes are shown, taken from the first two
                        // entries of the list.
                        if (nextEpgList != null && nextEpgList.size() > 0) {
                            nextEpgTime.setText(timeFormat.format(nextEpgList.get(0).getStart()));
                            nextEpgName.setText(nextEpgList.get(0).getTitle());
                            if (nextEpgList.size() > 1) {
                                secondNextEpgTime.setText(timeFormat.format(nextEpgList.get(1).getStart()));
                                secondNextEpgName.setText(nextEpgList.get(1).getTitle());
                            }
                        }
                    } else {
                        // With no current programme, the details area stays visible with a fixed
                        // message and all time and title fields blanked.
                        epgDetailsLayout.setVisibility(View.VISIBLE);
                        currentEpgName.setText("No EPG Information");
                        currentEpgTime.setText("");
                        currentEpgDescription.setText("");
                        nextEpgTime.setText("");
                        nextEpgName.setText("");
                        secondNextEpgTime.setText("");
                        secondNextEpgName.setText("");
                    }
                }
            }.execute2();
        }
    }

    /**
     * Opens the catch-up overlay for the playing channel and requests its archive list. The resume
     * flag is cleared first, so restoreChannelState opens catch-up only once. Nothing happens
     * while no channel is playing.
     */
    public void showCatchUpPlayback() {
        LiveTVActivity.showCatchUpOnResume = false;
        if (liveTvActivity.currentChannel != null) {
            catchUpLayout.setVisibility(View.VISIBLE);
            channelLayout.setVisibility(View.GONE);
            channelInfoLayout.setVisibility(View.GONE);
            catchUpChannelName.setText(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannel)
                    ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannel).getLiveTVModel().getName()
                    : ((LiveChannelModel) liveTvActivity.currentChannel).getName());
            // The default endpoint is the connection's domain plus /player_api.php; in code mode
            // the live TV API URL from FetchDataActivity replaces it.
            String baseUrl = liveTvActivity.connectionInfo.getDomain_url() + "/player_api.php";
            if (FetchDataActivity.isCodeMode(liveTvActivity.connectionInfo)) {
                baseUrl = FetchDataActivity.getLiveTvApiUrl(false, liveTvActivity.connectionInfo);
            }
            UtilMethods.logDebug("catch121_url", String.valueOf(baseUrl));
            // Kept so onError can repeat the same request as a GET.
            epgUrl = baseUrl;
            ApiRequestTask apiRequestTask = new ApiRequestTask(liveTvActivity,
                    ApiRequestTask.REQUEST_TYPE_POST, baseUrl, null,
                    responseCallback);
            apiRequestTask.execute2();
        }
    }

    /**
     * An empty or null list shows the empty text with focus instead of the grid. Clicking a show
     * starts its playback through playCatchUp.
     */
    private void showCatchUpChannels(final ArrayList<CatchupShowModel> catchUpItems) {
        if (catchUpItems != null && catchUpItems.size() > 0) {
            catchUpGrid.setVisibility(View.VISIBLE);
            catchUpNoChannelText.setVisibility(View.GONE);
            CatchUpAdapter catchUpAdapter = new CatchUpAdapter(liveTvActivity,
                    catchUpItems, true,
                    new CatchUpAdapter.CatchupItemListener() {
                        @Override
                        public void onItemClick(CatchUpAdapter.CatchupViewHolder holder, int position) {
                            CatchupShowModel shows = catchUpItems.get(position);
                            playCatchUp(shows);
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
            // TV devices use the leanback grid with one column; other devices use a plain vertical
            // LinearLayoutManager.
            if (CommonMethods.isTvDevice(liveTvActivity)) {
                catchUpGrid.setNumColumns(1);
            } else {
                catchUpGrid.setLayoutManager(new LinearLayoutManager(liveTvActivity));
            }
            catchUpGrid.setAdapter(catchUpAdapter);
            // Selects the first show so remote navigation starts at the top.
            catchUpGrid.setSelectedPosition(0);
        } else {
            catchUpGrid.setVisibility(View.GONE);
            catchUpNoChannelText.setVisibility(View.VISIBLE);
            catchUpNoChannelText.setText("No Shows Found.");
            catchUpNoChannelText.requestFocus();
        }
    }

    /**
     * Builds a timeshift URL from the show's start and length and opens VideoPlayerActivity. Both
     * timestamps must parse as numbers, and -1 in either one stops playback.
     */
    private void playCatchUp(CatchupShowModel catchupModel) {
        if (catchupModel != null) {
            long start = Long.parseLong(catchupModel.getStart_timestamp());
            long stop = Long.parseLong(catchupModel.getStop_timestamp());
            if (start != -1 && stop != -1) {
                // The duration is in whole minutes by integer division: 5400 seconds give 90, and
                // 5430 seconds also give 90.
                long duration = (stop - start) / 60;
                // The start is reformatted from "yyyy-MM-dd HH:mm:ss" to the "yyyy-MM-dd:HH-mm"
                // pattern used in the URL.
                String startTime = UtilMethods.convertDate(catchupModel.getStart(),
                        "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm");
                UtilMethods.logDebug("catchplay12_duration", String.valueOf(duration));
                UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startTime));
                if (liveTvActivity.connectionInfo != null) {
                    String catchUrl;
                    if (FetchDataActivity.isCodeMode(liveTvActivity.connectionInfo)) {
                        // In code mode the server URL is read from the stored login JSON through
                        // Gson, and the credentials come from FetchDataActivity; otherwise the
                        // connection's own domain and credentials are used.
                        Gson gson = new Gson();
                        ModelServerinfo modelServerinfo = gson.fromJson(liveTvActivity.connectionInfo
                                .getCodelogindata(), ModelServerinfo.class);
                        String url = modelServerinfo.getServerInfo().getLivetv().getUrl();
                        String username = FetchDataActivity.getLiveTvUsername(false, liveTvActivity.connectionInfo);
                        String password = FetchDataActivity.getLiveTvPassword(false, liveTvActivity.connectionInfo);
                        // Uri.encode escapes the username and password, so characters such as & or
                        // spaces cannot break the query string.
                        catchUrl = url + "/streaming/timeshift.php?username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&stream=" + catchupModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;
                    } else {
                        catchUrl = liveTvActivity.connectionInfo.getDomain_url() + "/streaming/timeshift.php?username=" + Uri.encode(liveTvActivity.connectionInfo.getUsername()) + "&password=" + Uri.encode(liveTvActivity.connectionInfo.getPassword()) + "&stream=" + catchupModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;
                    }
                    // Only a URL that contains "http" starts the player; a null domain, for
                    // example, becomes the text "null" and fails this check.
                    if (catchUrl.contains("http") || catchUrl.contains("https")) {
                        PlayerModel playerModel = new PlayerModel();
                        playerModel.setMedia_name(catchupModel.getProgramTitle());
                        playerModel.setMedia_url(catchUrl);
                        playerModel.setWhat(MyApplication.getInstance().getPrefManager().getPlayerTypeSetting());
                        Intent intent = new Intent(liveTvActivity, VideoPlayerActivity.class);
                        // The player receives the media model, the "catchup" source tag, the
                        // connection info as JSON inside a bundle, and the stream id.
                        intent.putExtra("player_model", playerModel);
                        intent.putExtra("whatfrom", "catchup");
                        Bundle bundle = new Bundle();
                        bundle.putString("connectionInfoModel1", new Gson().toJson(liveTvActivity.connectionInfo));
                        intent.putExtra("bundledata", bundle);
                        intent.putExtra("Stream_ids", catchupModel.getStream_id());
                        liveTvActivity.startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_category:
                switchToPreviousCategory();
                resetHideTimer();
                break;
            case R.id.iv_right_category:
                switchToNextCategory();
                resetHideTimer();
                break;
            case R.id.open_channel_list:
                // The info bar is hidden first, so the list and the info bar are never both open
                // after this tap.
                channelInfoLayout.setVisibility(View.GONE);
                if (channelList != null) {
                    showChannelListView(channelList);
                }
                channelLayout.setVisibility(View.VISIBLE);
                currentVisibleView = channelLayout;
                resetHideTimer();
                break;
            case R.id.player_view:
                if (channelLayout.getVisibility() == View.GONE && channelInfoLayout.getVisibility() == View.GONE) {
                    channelInfoLayout.setVisibility(View.VISIBLE);
                    currentVisibleView = channelInfoLayout;
                    resetHideTimer();
                    if (channelList != null) {
                        showChannelInfo(channelList.get(selectedIndex));
                    }
                }
                break;
            default:
                break;
        }
    }

    public boolean handleBackPress() {
        // Cancels the pending hide first, then closes only the first visible overlay, in this
        // order: channel list, catch-up, info bar, number box. A false result lets the activity
        // handle back normally.
        hideHandler.removeCallbacks(hideRunnable);
        if (channelLayout.getVisibility() == View.VISIBLE) {
            channelLayout.setVisibility(View.GONE);
            return true;
        } else if (catchUpLayout.getVisibility() == View.VISIBLE) {
            catchUpLayout.setVisibility(View.GONE);
            return true;
        } else if (channelInfoLayout.getVisibility() == View.VISIBLE) {
            // Going through hideChannelInfo also moves selectedIndex back to the playing channel.
            hideChannelInfo();
            return true;
        } else if (channelByNumberLayout.getVisibility() == View.VISIBLE) {
            channelByNumberLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    private void restoreChannelState() {
        // Loads the activity's selected category; if a catch-up screen was pending when the view
        // was rebuilt, it is reopened.
        showGroupName(liveTvActivity.selectedGroupName);
        if (LiveTVActivity.showCatchUpOnResume) {
            showCatchUpPlayback();
        }
    }

    private TextView getNoChannelText() {
        return noChannelText;
    }

    private List<BaseModel> getChannelList() {
        return channelList;
    }

    /**
     * Takes a raw List, so the compiler does not check the element type; the callers pass lists of
     * channel models.
     */
    private void setChannelList(List list) {
        this.channelList = list;
    }

    private RelativeLayout getChannelInfoLayout() {
        return channelInfoLayout;
    }

    private TextView getChannelNumberText() {
        return channelNumberText;
    }

    private TextView getChannelNotFoundText() {
        return channelNotFoundText;
    }

    private Handler getHandler() {
        return handler;
    }

    private View getChannelNumberView() {
        return channelNumberView;
    }

    private RelativeLayout getRelativeLayoutOfNumber() {
        return channelByNumberLayout;
    }

    /**
     * Static nested task that holds its fragment in an explicit field. It loads all EPG
     * descriptions for a channel in the background and writes the current, next and second-next
     * programmes into the fragment's views.
     */
    public static class EpgInfoTask extends BackgroundTask<Void,Void> {

        public final LiveFullScreenFragmentForsc fragment;

        public final BaseModel channel;

        /**
         * For a wrapper channel this is the channel object itself, so its description list is
         * replaced; for a plain channel it is a new wrapper that holds only the descriptions.
         */
        public LiveChannelWithEpgModel liveChannelWithEpg = null;


        // Orders programmes by start time; entries without a start time compare as equal.
        private static int compareByStartTime(EPGModelDescription first, EPGModelDescription second) {
            // Orders by start time through the difference: 1000 against 4000 gives -3000, so the
            // first one sorts earlier.
            return (first.getStart_time() == -1 || second.getStart_time() == -1) ? 0 : (int) (first.getStart_time() - second.getStart_time());
        }
        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            // No descriptions: only the no-EPG text is shown.
            if (liveChannelWithEpg.getEpgDes_list() == null || liveChannelWithEpg.getEpgDes_list().size() <= 0) {
                fragment.noEpgText.setVisibility(View.VISIBLE);
                fragment.epgDetailsLayout.setVisibility(View.GONE);
                return;
            }
            fragment.noEpgText.setVisibility(View.GONE);
            fragment.epgDetailsLayout.setVisibility(View.VISIBLE);
            try {
                // Sorts in place on the wrapper's list; an exception is printed and the loop then
                // works on the list in whatever order it has.
                Collections.sort(liveChannelWithEpg.getEpgDes_list(), (first, second) -> {
                            return compareByStartTime(first, second);
                        }
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean programeloaded = false;
            int counter = 0;


            // Skips programmes that have already ended and fills the three slots from the first
            // three that end after now, stopping after the third.
            for (int i = 0; i < liveChannelWithEpg.getEpgDes_list().size(); i++) {
                EPGModelDescription ePGModelDescription = liveChannelWithEpg.getEpgDes_list().get(i);
                if (ePGModelDescription.getEnd_time() > System.currentTimeMillis()) {


                    if (counter == 0) {
                        counter++;
                        programeloaded = true;

                        fragment.currentEpgName.setText(ePGModelDescription.getProgramme_title());
                        fragment.currentEpgDescription.setText(ePGModelDescription.getProgramme_desc());
                        fragment.currentEpgTime.setText(String.format("%s - %s", fragment.timeFormat.format(ePGModelDescription.getStart_time()), fragment.timeFormat.format(ePGModelDescription.getEnd_time())));

                        // Progress is set in raw milliseconds with the programme length as the
                        // maximum: a 1,800,000 ms programme with 600,000 ms elapsed fills one
                        // third of the bar.
                        long startTime = ePGModelDescription.getStart_time();
                        long endTime = ePGModelDescription.getEnd_time();
                        long programmeLength = endTime - startTime;
                        long elapsed = System.currentTimeMillis() - startTime;
                        fragment.epgProgress.setMax((int) programmeLength);
                        fragment.epgProgress.setProgress((int) elapsed);
                    } else if (counter == 1) {
                        fragment.nextEpgName.setText(ePGModelDescription.getProgramme_title());
                        fragment.nextEpgTime.setText(String.format("%s - %s", fragment.timeFormat.format(ePGModelDescription.getStart_time()), fragment.timeFormat.format(ePGModelDescription.getEnd_time())));
                        counter++;
                        programeloaded = true;
                    } else if (counter == 2) {
                        counter++;
                        programeloaded = true;
                        fragment.secondNextEpgName.setText(ePGModelDescription.getProgramme_title());
                        fragment.secondNextEpgTime.setText(String.format("%s - %s", fragment.timeFormat.format(ePGModelDescription.getStart_time()), fragment.timeFormat.format(ePGModelDescription.getEnd_time())));
                        break;
                    }

                }

            }

            // When every programme has already ended, all fields are cleared and the no-EPG text
            // replaces the details.
            if(!programeloaded)
            {
                fragment.currentEpgName.setText("");
                fragment.currentEpgDescription.setText("");
                fragment.currentEpgTime.setText("");
                fragment.nextEpgName.setText("");
                fragment.nextEpgTime.setText("");
                fragment.secondNextEpgName.setText("");
                fragment.secondNextEpgTime.setText("");
                fragment.noEpgText.setVisibility(View.VISIBLE);
                fragment.epgDetailsLayout.setVisibility(View.GONE);
            }


        }

        /**
         * Takes the fragment whose views it fills and the channel whose EPG it loads.
         */
        public EpgInfoTask(LiveFullScreenFragmentForsc liveFullScreenFragment, BaseModel baseModel) {
            this.fragment = liveFullScreenFragment;
            this.channel = baseModel;
        }

        @Override
        public Void doInBackground(Void... voidArr) {

            // A range of -1 to -1 is passed to the repository for the channel's EPG id, for both
            // wrapper and plain channels.
            if (LiveTVActivity.isEpgChannel(channel)) {
                liveChannelWithEpg = (LiveChannelWithEpgModel) channel;
                liveChannelWithEpg.setEpgDes_list(PlaylistRepository.initInstance(fragment.liveTvActivity).getEpgDescriptionsInRange(liveChannelWithEpg.liveTVModel.getEpg_channel_id(), -1L, -1L));
                return null;
            }
            LiveChannelModel liveTVModel = (LiveChannelModel) channel;
            // Logs the plain channel model before its descriptions are loaded.
            Log.e("LiveFullScreenFragment", "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
            liveChannelWithEpg = new LiveChannelWithEpgModel();
            liveChannelWithEpg.setEpgDes_list(PlaylistRepository.initInstance(fragment.liveTvActivity).getEpgDescriptionsInRange(liveTVModel.getEpg_channel_id(), -1L, -1L));
            return null;
        }


    }
}
