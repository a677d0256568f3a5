package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.purple.player.media.ConssKt;
import com.quavetia.networking.ApiRequestTask;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.RequestNames;
import app.common.SpeedListener;

import annotations.KeepAnnotation;

import adapters.LiveChannelAdapter;

import callbacks.ApiCallback;

@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {
    public View fragmentView;
    public String channelTitle;
    public TextView categoryText;
    public TextView accountView;
    public TextView channelNameText3;
    public String baseUrl = "";
    public TextView aspectRatioText;
    public int channelIndex = 0;
    public final int maxRetries = 5;
    public LiveChannelAdapter channelAdapter;
    public boolean adPreLoaded = false;
    public SpeedListener epgHelper = new SpeedListener() {
        @Override
        public void onSpeedUpdate(final double downloadSpeed, final double uploadSpeed) {
            // The speed callback may fire off the main thread, so the TextView update is posted to
            // the UI thread.
            LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String downloadSpeedString = UtilMethods.formatSpeed(downloadSpeed, false);
                    String uploadSpeedString = UtilMethods.formatSpeed(uploadSpeed, false);
                    LiveFullScreenFragment.getSpeedTextView(LiveFullScreenFragment.this).setText(UtilMethods.formatSpeedText(downloadSpeedString, uploadSpeedString));
                }
            });
        }
    };
    /**
     * Uses the looper of the thread that constructs the fragment.
     */
    public final Handler handler = new Handler();

    public final Runnable channelUpdater = () -> reloadCurrentGroup();
    public final Runnable hideControlsTask = () -> reopenLastGroup();
    /**
     * Bound to the main looper so posted runnables can touch views, whatever thread posts them.
     */
    public Handler channelHandler = new Handler(Looper.getMainLooper());
    public Runnable channelRunnable = new Runnable() {
        @Override
        public void run() {
            getRootView(LiveFullScreenFragment.this).setBackground(getLiveTvActivity(LiveFullScreenFragment.this).getResources().getDrawable(com.bigsmoke.main.player.R.drawable.bg_p2p_alpha));
        }
    };

    public Handler adHandler = new Handler(Looper.getMainLooper());
    public Runnable adTask = new Runnable() {
        @Override
        public void run() {
            // Updates the time label from whichever player backend is active. Each branch checks
            // its own player instance for null, because the flag can be set before the player
            // exists.
            if (getLiveTvActivity(LiveFullScreenFragment.this).isPlayerActive()) {
                if (getLiveTvActivity(LiveFullScreenFragment.this).isExoPlayer()) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer != null) {
                        LiveFullScreenFragment.getTimeTextView(LiveFullScreenFragment.this).setText(VideoPlayerActivity.getFormattedTime(getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.getContentPosition()));
                    }
                } else if (getLiveTvActivity(LiveFullScreenFragment.this).isPurplePlayer()) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).purplePlayer != null) {
                        LiveFullScreenFragment.getTimeTextView(LiveFullScreenFragment.this).setText(ConssKt.getFormattedTime(getLiveTvActivity(LiveFullScreenFragment.this).purplePlayer.getCurrentPosition()));
                    }
                } else if (getLiveTvActivity(LiveFullScreenFragment.this).isVlcPlayer()) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer != null) {
                        LiveFullScreenFragment.getTimeTextView(LiveFullScreenFragment.this).setText(com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime((int) getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.mMediaPlayer.getTime()));
                    }
                }
            }
        }
    };

    public BaseModel currentModel = null;

    public Handler errorHandler = new Handler(Looper.getMainLooper());

    /**
     * Static, so the one-retry guard is shared by every instance of this fragment.
     */
    public static boolean epgRequestSent;

    public Handler infoHandler = new Handler(Looper.getMainLooper());

    public RemoteConfigModel remoteConfig;

    public Runnable channelSyncTask = new Runnable() {
        @Override
        public void run() {
            if (getChannelList(LiveFullScreenFragment.this) != null) {
                int globalIndex = LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).getPlayingChannelIndex(getChannelList(LiveFullScreenFragment.this));
                // Reopens only when the activity's playing index is known (not -1) and differs
                // from this fragment's index. The channel at this fragment's index is the one
                // reopened.
                if (globalIndex != getCurrentIndex(LiveFullScreenFragment.this) && globalIndex != -1) {
                    // Guards get(currentIndex) against an index past the end of the list.
                    if ((getChannelList(LiveFullScreenFragment.this).size() > getCurrentIndex(LiveFullScreenFragment.this)) && (!getChannelList(LiveFullScreenFragment.this).isEmpty())) {
                        // EPG-wrapped entries are unwrapped so openChannelFromFragment always
                        // receives a LiveChannelModel.
                        LiveFullScreenFragment.openChannelFromFragment(LiveFullScreenFragment.this, getChannelList(LiveFullScreenFragment.this), (LiveTVActivity.isChannelWithEpg((BaseModel) getChannelList(LiveFullScreenFragment.this).get(getCurrentIndex(LiveFullScreenFragment.this)))) ? ((LiveChannelWithEpgModel) getChannelList(LiveFullScreenFragment.this).get(getCurrentIndex(LiveFullScreenFragment.this))).getLiveTVModel() : (LiveChannelModel) (getChannelList(LiveFullScreenFragment.this).get(getCurrentIndex(LiveFullScreenFragment.this))), getCurrentIndex(LiveFullScreenFragment.this), RequestNames.LIVE_STREAM_TYPE);
                    }
                }
            }
        }
    };
    @SuppressLint("StaticFieldLeak")
    public Runnable epgRefreshTask = () -> refreshEpg();

    public Runnable hideControlsTask2 = new Runnable() {
        @Override
        public void run() {
            // Controls stay up for the whole ad, so this task does nothing until the ad finishes.
            if (isAdPlaying()) return; // Skip hiding controls while ad is playing
            if (getSelectedView(LiveFullScreenFragment.this) != null) {
                getSelectedView(LiveFullScreenFragment.this).setVisibility(View.GONE);
                getControlsLayout(LiveFullScreenFragment.this).setVisibility(View.GONE);
            }
            // The EPG divider belongs to the controls layout, so it is hidden only when that
            // layout was the selected view.
            if ((getSelectedView(LiveFullScreenFragment.this) != null) && (getControlsLayout(LiveFullScreenFragment.this) == getSelectedView(LiveFullScreenFragment.this)))
                getEpgDividerView(LiveFullScreenFragment.this).setVisibility(View.GONE);
            // Lets the adapter react once the controls are gone, for example to drop its focus
            // state.
            if (channelAdapter != null) channelAdapter.onControlsHidden();

        }
    };

    public ApiCallback bridgeHelper = new ApiCallback() {
        public ArrayList<CatchupShowModel> catchupShows;

        // Hides both loading and error indicators before the parsed shows are shown. The list may
        // be empty.
        @Override
        public void onSuccess() {
            getLoadingProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
            getEpgErrorView(LiveFullScreenFragment.this).setVisibility(View.GONE);
            applyCatchupShows(LiveFullScreenFragment.this, catchupShows);
        }

        @Override
        public void onStart() {
            getLoadingProgressBar(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
        }

        @Override
        public void onResponse(String xml) {
            // A fresh list per response, so shows from an earlier request never mix in.
            catchupShows = new ArrayList<>();
            try {
                // Cleared on every result so that a later failure can again fall back to the
                // query-string request once.
                epgRequestSent = false;
                JSONObject jsonObject = new JSONObject(xml);
                if (jsonObject.has("epg_listings")) {
                    JSONArray epgArray = jsonObject.getJSONArray("epg_listings");
                    for (int i = 0; i < epgArray.length(); i++) {
                        JSONObject epgObject = epgArray.getJSONObject(i);
                        if (epgObject.has("has_archive")) {
                            Object hasArchiveObj = epgObject.get("has_archive");
                            // Only an integer has_archive of 1 counts. Any other value type, such
                            // as the string "1", is skipped without being added.
                            if (hasArchiveObj instanceof Integer) {
                                if (epgObject.getInt("has_archive") == 1) {
                                    CatchupShowModel epgShowModel = new CatchupShowModel();
                                    BaseModel model = getLiveTvActivity(LiveFullScreenFragment.this).currentChannel;
                                    // currentChannel may be either the EPG wrapper or a plain
                                    // channel. The wrapper is unwrapped to its LiveChannelModel to
                                    // read the stream id.
                                    String streamId = (LiveTVActivity.isChannelWithEpg(model)) ? ((LiveChannelWithEpgModel) model).getLiveTVModel().getStream_id() : ((LiveChannelModel) model).getStream_id();
                                    epgShowModel.setStream_id(streamId);

                                    if (epgObject.has("id"))
                                        epgShowModel.setId(epgObject.getString("id"));
                                    if (epgObject.has("epg_id"))
                                        epgShowModel.setEpg_id(epgObject.getString("epg_id"));
                                    if (epgObject.has("title")) {
                                        String titleString = epgObject.getString("title");
                                        // Title and description arrive Base64-encoded and are
                                        // decoded as UTF-8 text before being stored.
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
                                        long timestamp = Long.parseLong(timeStr);
                                        // The server sends seconds, and getDateString takes
                                        // milliseconds. For example, 1700000000 becomes
                                        // 1700000000000.
                                        timestamp = timestamp * 1000;
                                        String catch121_date_string = UtilMethods.getDateString(timestamp);
                                        // Overwritten for each archived show, so the stored value
                                        // ends up as the start date of the last one parsed.
                                        UtilMethods.putValue("catch121_date_string", String.valueOf(catch121_date_string));
                                        String date_string = UtilMethods.getDateString(System.currentTimeMillis());
                                        if (catch121_date_string != null && catch121_date_string.equals(date_string)) {
                                            catchupShows.add(epgShowModel);
                                        }
                                    }

                                }
                            }
                        }
                        Collections.reverse(catchupShows);

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStream(@nullness.NonNullArg InputStream inputStream) {

        }

        @Override
        public void onError(String error, int errorcode) {
            getLoadingProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);

            // Error codes 5 and 0 get one retry as a GET to baseUrl with the credentials and
            // stream_id in the query string. The static epgRequestSent flag stops a second retry
            // until a result arrives, so failures cannot loop. An empty or null baseUrl skips the
            // retry and goes straight to the error UI.
            if ((errorcode == 5 || errorcode == 0) && !epgRequestSent) {
                if ((baseUrl != null) && !baseUrl.equalsIgnoreCase("")) {
                    epgRequestSent = true;
                    LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
                    hashMap.put("username", FetchDataActivity.getUserName(false, getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo));
                    hashMap.put("password", FetchDataActivity.getPassword(false, getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo));
                    hashMap.put("action", "get_simple_data_table");
                    BaseModel model = getLiveTvActivity(LiveFullScreenFragment.this).currentChannel;
                    String streamId = (LiveTVActivity.isChannelWithEpg(model)) ? ((LiveChannelWithEpgModel) model).getLiveTVModel().getStream_id() : ((LiveChannelModel) model).getStream_id();
                    hashMap.put("stream_id", streamId);
                    new ApiRequestTask(getLiveTvActivity(LiveFullScreenFragment.this), 11011, UtilMethods.buildUrl(baseUrl, hashMap), null, bridgeHelper).execute2();
                    // Returning here keeps the error view hidden while the retry is in flight.
                    return;
                }
            }
            getLoadingProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
            getEpgErrorView(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
            setSelectedView(LiveFullScreenFragment.this, getOverlayLayout(LiveFullScreenFragment.this));
            showFallbackUi(LiveFullScreenFragment.this);
        }

        @Override
        public HashMap<String, String> getHeaders() {

            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            // The form body carries the same credentials and action as the GET retry built in
            // onError.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getUserName(false, getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getPassword(false, getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo))
                    .addFormDataPart("action", "get_simple_data_table")
                    .addFormDataPart("stream_id", getSelectedGroupName(LiveFullScreenFragment.this)).build();
        }

    };

    public static TextView getCategoryText(LiveFullScreenFragment fragment) {
        return fragment.categoryText;
    }
}
