/*
 * Shows the radio channels of one category inside LiveTVActivity, with EPG details for the
 * selected channel, a search filter, sorting, a menu popup and cast buttons. onCreateView binds
 * the views and calls selectCategory. That loads channels from the activity's cache or the
 * database in a BackgroundTask and passes them to updateChannelList, which builds a fresh
 * ChannelAdapter whose selection and click callbacks drive updateEpgInfo and the channel-click
 * handlers. channelList is the list that loading replaces and that search, sort and closeSearch
 * read. The refresh menu item runs categoryCallback, whose category map feeds ChannelFetchTask;
 * that task downloads the streams, stores them in the database and may reopen the category list.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.SearchEditTextView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

import adapters.ChannelAdapter;
import androidx.annotation.NonNull;
import callbacks.ApiCallback;
import app.common.Analytics2;
import app.common.AppConstants;
import app.common.NetworkMonitor;
import app.common.RequestNames;
import app.common.SpeedListener;
import app.epg.EpgDownloader;
import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import androidx.annotation.Nullable;
import app.player.ReportUtils;

import java.util.TimeZone;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.TlsVersion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveRadioFragment extends Fragment implements View.OnClickListener {
    /**
     * Tag for this fragment's Log.e calls; the UtilMethods.log calls use their own literal tags
     * instead.
     */
    public static final String TAG = "LiveClassicFragment";
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * param1 and param2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Filled by locationListener with formatted download and upload speeds; it keeps its last text
     * while the speed preference is off.
     */
    public TextView downloadSpeedView;
    public String param1;
    public String param2;
    public NetworkMonitor networkMonitor;
    public TextView channelName;
    public TextView channelCategoryName;
    public TextView currentEpgTime, currentEpgName, currentEpgDescription;
    public TextView nextEpgTime, nextEpgName, secondNextEpgTime, secondNextEpgName;
    public TextView noEpg;
    public TextView noChannelText;
    public LiveTVActivity activity;
    /**
     * Formatter for programme start and end times, set up in onCreate with the timezone from
     * preferences so EPG times follow that setting rather than the device zone.
     */
    public SimpleDateFormat timeFormat;
    public View playerView;
    public WDate liveDate;
    public WDigitalClock liveClock;
    public ProgressBar epgProgress;
    /**
     * Set by fetchPortalLive; ChannelFetchTask.onPostExecute reads it after a successful download
     * to decide whether to show a toast and reopen the category list.
     */
    public boolean showRefreshResult;
    public LiveVerticalGridView channelGrid;
    /**
     * Full list of channels for the current category. loadChannelsForGroup replaces it with
     * another list object rather than editing it, search cancel and closeSearch show it again, and
     * sortChannels sorts it in place.
     */
    public List<BaseModel> channelList = new ArrayList<>();
    /**
     * Adapter position last reported by the grid's selection listener; handleKeyEvent treats 0 as
     * the top row when DPAD_UP is pressed.
     */
    public int selectedPosition;
    /**
     * Receives speed samples from networkMonitor. It is attached in onResume and detached in
     * onPause, so samples arrive only while the fragment is resumed.
     */
    public SpeedListener locationListener = new SpeedListener() {
        @Override
        public void onSpeedUpdate(final double download, final double upload) {
            // The text view is updated through runOnUiThread, so it does not matter which thread
            // delivers the sample.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String download_Speed = UtilMethods.formatSpeed(download, false);
                    String upload_Speed = UtilMethods.formatSpeed(upload, false);
                    // The preference is read on every sample, so switching it takes effect without
                    // re-registering the listener.
                    if (MyApplication.getInstance().getPrefManager().isSpeedVisible()) {
                        downloadSpeedView.setText(UtilMethods.formatSpeedPair(download_Speed, upload_Speed));
                    }
                }
            });
        }
    };
    public ConnectionInfoModel connectionInfo;

    public PopupWindow popupWindow;
    public ProgressDialog progressDialog;
    /**
     * Callback for the category request started by fetchPortalLive. onStart shows a blocking
     * progress dialog, onResponse builds categoryMap from the JSON, and onSuccess starts the
     * stream download with that map and an EPG fetch. onSuccess reads categoryMap, so it depends
     * on onResponse having already run for the same request.
     */
    public ApiCallback categoryCallback = new ApiCallback() {
        @Override
        public void onSuccess() {
            // The stream request goes to the live API URL built for the current connection;
            // ChannelFetchTask adds its own form body with the streams action.
            String url = FetchDataActivity.getLiveTvApiUrl(RequestNames.IS_LIVE_TV, connectionInfo);
            UtilMethods.log("LiveClassicFragmenthashMap", String.valueOf(categoryMap));
            // The task keeps its own reference to the current map object. A later refresh assigns
            // a new map to the field and does not change this one.
            new ChannelFetchTask(categoryMap).execute(url);
            UtilMethods.log("LiveClassicFragmentlive_category_success", String.valueOf(url));
            // The EPG fetch starts alongside the stream download, and the two run independently.
            fetchCategories();
        }

        @Override
        public void onResponse(String response) {
            // category id -> "name_index"
            categoryMap = new HashMap<>();
            // Each entry joins the category name and its position in the array, so a first element
            // of {"category_id":"7","category_name":"Talk"} maps "7" to "Talk_0". parseChannels
            // later splits at the last underscore to recover both parts.
            try {
                JSONArray categories = new JSONArray(response);
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = categories.getJSONObject(i);
                    String category_id = category.getString("category_id");
                    String category_info = category.getString("category_name") + "_" + i;
                    categoryMap.put(category_id, category_info);
                }
            } catch (JSONException e) {
                // Entries parsed before a malformed element stay in the map; later categories are
                // missing from it.
                e.printStackTrace();
                UtilMethods.log("LiveClassicFragmentlive_category_ee", String.valueOf(e));
            }
        }

        @Override
        public void onStream(@Nullable InputStream stream) {
        }

        // Credentials come from the FetchDataActivity helpers keyed by RequestNames.IS_LIVE_TV,
        // the same ones ChannelFetchTask uses, so both requests send the same username and
        // password.
        @Override
        public RequestBody getRequestBody() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getLiveTvUsername(RequestNames.IS_LIVE_TV, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getLiveTvPassword(RequestNames.IS_LIVE_TV, connectionInfo))
                    .addFormDataPart("action", "get_live_categories")
                    .build();
        }

        @Override
        public void onError(String error, int errorcode) {
            // On failure the dialog from onStart is dismissed and the error text from the request
            // is shown as a long toast.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart() {
            // A new non-cancelable dialog is created for each request and kept in progressDialog,
            // so onError and ChannelFetchTask.onPostExecute can dismiss it.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please wait Refreshing now...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Maps a category id to a "name_index" string. It is rebuilt by categoryCallback.onResponse
     * and stays null until the first refresh response.
     */
    public HashMap<String, String> categoryMap;
    public ProgressBar channelProgressBar;
    public ImageView menuButton;
    public RelativeLayout channelLayout;
    public LinearLayout castLayout;
    public LinearLayout epgDetails;
    public ImageView searchButton;
    public RelativeLayout searchHeader;
    public ImageView searchBackButton, castOnButton, castOffButton;
    public SearchEditTextView searchEditText;
    public ImageView searchCancelButton;
    public FrameLayout castFrame;
    public RelativeLayout channelTopLayout;
    public ImageView leftCategoryArrow, rightCategoryArrow;
    public ChannelAdapter channelAdapter;
    public RemoteConfigModel remoteConfig;

    /**
     * The two strings travel in the arguments Bundle, which survives fragment recreation, and
     * onCreate copies them back into the fields.
     */
    public static LiveRadioFragment newInstance(String param1, String param2) {
        LiveRadioFragment fragment = new LiveRadioFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a LiveTVActivity, or this cast fails. Later code reads and writes the
        // activity's shared fields such as selectedGroupName, currentChannel, categoryList and
        // channelCache.
        activity = (LiveTVActivity) getActivity();
        connectionInfo = activity.connectionInfo;
        // Remote config is loaded once here; the channel-click handlers use it to decide whether
        // to record a recent play.
        remoteConfig = MyApplication.getInstance().getPrefManager().loadRemoteConfig();
        timeFormat = CommonMethods.getTimeFormat(activity);
        timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimezone()));
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before startChannelLoading because selectCategory writes to the header
        // and grid views straight away.
        View view = inflater.inflate(R.layout.fragment_live_radio, container, false);
        Analytics2.getInstance().logEvent("FRAGMENT ", "LIVE TV RADIO");

        bindViews(view);

        startChannelLoading();
        return view;
    }

    /**
     * Looks up every view the fragment uses and sends the arrow, search, menu, cast and player
     * clicks to onClick. The search field reports each query change to filterChannels. The cast
     * buttons are then set to match the current cast session.
     */
    private void bindViews(View view) {
        Log.e(TAG, "bindViews: ");
        channelLayout = view.findViewById(R.id.ll_channel);
        castLayout = view.findViewById(R.id.ll_live);
        channelTopLayout = view.findViewById(R.id.rl_channel_top);

        channelCategoryName = view.findViewById(R.id.text_channel_category_name);
        leftCategoryArrow = view.findViewById(R.id.iv_left_category);
        rightCategoryArrow = view.findViewById(R.id.iv_right_category);
        channelGrid = view.findViewById(R.id.recycler_channels);
        channelProgressBar = view.findViewById(R.id.channel_progressBar);
        noChannelText = view.findViewById(R.id.live_classic_no_channel);
        liveDate = view.findViewById(R.id.live_date);
        liveClock = view.findViewById(R.id.live_clock);
        channelName = view.findViewById(R.id.live_classic_channel_name);
        epgDetails = view.findViewById(R.id.ll_epg_details);
        currentEpgTime = view.findViewById(R.id.live_classic_current_epg_time);
        currentEpgName = view.findViewById(R.id.live_classic_current_epg_name);
        currentEpgDescription = view.findViewById(R.id.live_classic_current_epg_description);
        epgProgress = view.findViewById(R.id.live_classic_epg_progress);
        playerView = view.findViewById(R.id.player_view);
        downloadSpeedView = view.findViewById(R.id.text_downloadspeed);
        nextEpgTime = view.findViewById(R.id.live_classic_next_epg_time);
        nextEpgName = view.findViewById(R.id.live_classic_next_epg_name);
        secondNextEpgTime = view.findViewById(R.id.live_classic_sec_next_epg_time);
        secondNextEpgName = view.findViewById(R.id.live_classic_sec_next_epg_name);
        noEpg = view.findViewById(R.id.live_classic_no_epg);
        castFrame = view.findViewById(R.id.frame_cast);
        castOnButton = view.findViewById(R.id.btn_cast_on);
        castOffButton = view.findViewById(R.id.btn_cast_off);
        searchButton = view.findViewById(R.id.live_search);
        menuButton = view.findViewById(R.id.live_menu);
        searchHeader = view.findViewById(R.id.rl_search_header);
        searchBackButton = view.findViewById(R.id.iv_search_back);
        searchEditText = view.findViewById(R.id.et_search);
        searchCancelButton = view.findViewById(R.id.btn_search_cancel);
        leftCategoryArrow.setOnClickListener(this);
        rightCategoryArrow.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        castOnButton.setOnClickListener(this);
        castOffButton.setOnClickListener(this);
        searchBackButton.setOnClickListener(this);
        searchCancelButton.setOnClickListener(this);
        playerView.setOnClickListener(this);

        searchEditText.setSearchListener(new SearchEditTextView.SearchListener() {
            @Override
            public void onQueryChanged(CharSequence query) {
                filterChannels(query.toString());
            }
        });
        updateCastVisibility();

    }

    /**
     * Keeps the channels whose name contains the keyword, ignoring case, and shows them through a
     * new adapter; channelList itself is not changed, so cancel can restore it. The first element
     * decides whether every element is read as an EPG wrapper or as a plain channel, so the list
     * must not mix the two. An empty keyword matches every channel with a non-null name. Example:
     * "fm" keeps "Jazz FM" and "fmRock" but not "Radio One".
     */
    private void filterChannels(String keyWord) {
        if (channelList != null && !channelList.isEmpty()) {
            if (LiveTVActivity.isEpgChannel(channelList.get(0))) {
                List<LiveChannelWithEpgModel> filteredList = new ArrayList<>();
                for (int i = 0; i < channelList.size(); i++) {
                    LiveChannelWithEpgModel item = (LiveChannelWithEpgModel) channelList.get(i);
                    String name = item.getLiveTVModel().getName();
                    if (name != null && name.toLowerCase().contains(keyWord.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
                List<BaseModel> baseModelList = new ArrayList<>(filteredList);
                updateChannelList(baseModelList);
                // updateChannelList ends by focusing the grid, so focus goes back to the search
                // field while the search header is open and typing can continue.
                if (searchHeader.getVisibility() == View.VISIBLE) {
                    searchEditText.requestFocus();
                }
            } else {
                List<LiveChannelModel> filteredList = new ArrayList<>();
                for (int i = 0; i < channelList.size(); i++) {
                    LiveChannelModel item = (LiveChannelModel) channelList.get(i);
                    String name = item.getName();
                    if (name != null && name.toLowerCase().contains(keyWord.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
                List<BaseModel> baseModelList = new ArrayList<>(filteredList);
                updateChannelList(baseModelList);
                if (searchHeader.getVisibility() == View.VISIBLE) {
                    searchEditText.requestFocus();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cast_off:
                // For users without a subscription, the cast-off button offers a rewarded-ad
                // unlock only when an ad is loaded, in-app subscription is on and CommonMethods
                // allows the ad. In every other case the click does nothing here.
                if (!activity.remoteConfig.isIs_subscribed()) {
                    if (activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status()
                            && CommonMethods.canShowRewarded(activity.rewardedAd)) {
                        CommonMethods.showRewardedDialog(activity, activity.getString(R.string.str_rewarded_unlock_cast_header),
                                activity.getString(R.string.str_rewarded_unlock_cast_text), activity.rewardedAd);
                    }
                }
                break;
            case R.id.btn_search_cancel:
                // Clearing the text shows the full, unfiltered channelList in the grid again.
                searchEditText.setText("");
                updateChannelList(channelList);
                break;
            case R.id.iv_left_category:
                selectPreviousCategory();
                break;
            case R.id.iv_right_category:
                selectNextCategory();
                break;
            case R.id.iv_search_back:
                searchEditText.setText("");
                updateChannelList(channelList);
                // Back leaves search mode: the category header returns and the search bar hides,
                // the reverse of the live_search case.
                channelTopLayout.setVisibility(View.VISIBLE);
                searchHeader.setVisibility(View.GONE);
                break;
            case R.id.live_menu:
                // The sort choice made in the popup's sort dialog comes back here and reorders the
                // current list.
                showPopupMenu(v, new DialogCallbacks.SortListener() {
                    @Override
                    public void onSortSelected(Dialog dialog, int sort_type) {
                        sortChannels(sort_type);
                    }
                });
                break;
            case R.id.live_search:
                // INVISIBLE keeps the header's space in the layout while the search bar is shown.
                channelTopLayout.setVisibility(View.INVISIBLE);
                searchHeader.setVisibility(View.VISIBLE);
                searchEditText.requestFocus();
                break;
            case R.id.player_view:
                // The flag is set first, so it is already true when showFragment(1) runs.
                activity.fullScreenRequested = true;
                activity.showFragment(1);
                break;
            default:
                break;
        }
    }

    /**
     * Sorts channelList in place by the chosen sort type and refreshes the current adapter;
     * nothing happens before an adapter exists. Only EPG-wrapped channels are compared. For plain
     * channels every comparison returns 0, and because Collections.sort is stable their order
     * stays the same.
     */
    private void sortChannels(final int sortType) {
        if (channelAdapter != null) {
            try {
                Collections.sort(channelList, new Comparator<BaseModel>() {
                    @Override
                    public int compare(BaseModel o1, BaseModel o2) {
                        switch (sortType) {
                            case DialogUtils.SORT_NUMBER:
                                if (LiveTVActivity.isEpgChannel(o1)) {
                                    // Number order subtracts the two channel numbers and casts the
                                    // result to int. For channels 12 and 5 the result is 7, so 5
                                    // comes first.
                                    return (int) (((LiveChannelWithEpgModel) o1).getLiveTVModel().getNum() - ((LiveChannelWithEpgModel) o2).getLiveTVModel().getNum());
                                } else {
                                    return 0;
                                }
                            case DialogUtils.SORT_A_Z:
                                if (LiveTVActivity.isEpgChannel(o1)) {
                                    return ((LiveChannelWithEpgModel) o1).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) o2).getLiveTVModel().getName());
                                } else {
                                    return 0;
                                }
                            case DialogUtils.SORT_Z_A:
                                if (LiveTVActivity.isEpgChannel(o1)) {
                                    // Z to A reuses the A to Z comparison with the two operands
                                    // swapped.
                                    return ((LiveChannelWithEpgModel) o2).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) o1).getLiveTVModel().getName());
                                } else {
                                    return 0;
                                }
                            default:
                                break;
                        }
                        return 0;
                    }
                });
            } catch (Exception e) {
            }
            // The adapter is notified so the grid redraws its rows in the new order.
            channelAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Fills the EPG panel for one channel: its name, then the first three programmes whose end
     * time is still ahead, as current, next and second next. Only EPG-wrapped items change the
     * panel; a null item or a plain channel leaves it as it was. The programme list is walked in
     * stored order, so it must be in time order for the labels to be right.
     */
    private void updateEpgInfo(BaseModel item) {
        if (item != null) {
            boolean epgFound = false;
            if (LiveTVActivity.isEpgChannel(item)) {
                LiveChannelWithEpgModel model = (LiveChannelWithEpgModel) item;
                LiveChannelModel channelModel = model.getLiveTVModel();
                channelName.setText(channelModel.getName());
                channelName.setSelected(true);
                if (model.getEpg_list() != null && model.getEpg_list().size() > 0) {
                    noEpg.setVisibility(View.GONE);
                    epgDetails.setVisibility(View.VISIBLE);
                    int count = 0;
                    for (int i = 0; i < model.getEpg_list().size(); i++) {
                        EPGModel epgModel = (EPGModel) model.getEpg_list().get(i);
                        // Programmes that have already ended are skipped. The first match is
                        // therefore the one on air now or, in a gap, the next one to start.
                        if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                            epgFound = true;
                            if (count == 0) {
                                count++;
                                currentEpgName.setText(epgModel.getProgramme_title());
                                currentEpgDescription.setText(epgModel.getProgramme_desc());
                                currentEpgTime.setText(String.format("%s - %s", timeFormat.format(epgModel.getStart_time()), timeFormat.format(epgModel.getEnd_time())));
                                // The progress bar's max is the programme length and its progress
                                // the time elapsed, both in milliseconds. Example: start 10:00,
                                // end 11:00, now 10:15 gives max 3,600,000 and progress 900,000, a
                                // quarter full. The int casts hold for lengths below about 24.8
                                // days, and before the start the negative progress shows as an
                                // empty bar.
                                long epgStart = epgModel.getStart_time();
                                long epgMax = epgModel.getEnd_time() - epgStart;
                                long epgProgressLong = System.currentTimeMillis() - epgStart;
                                epgProgress.setMax((int) epgMax);
                                epgProgress.setProgress((int) epgProgressLong);
                            } else if (count == 1) {
                                count++;
                                nextEpgName.setText(epgModel.getProgramme_title());
                                nextEpgTime.setText(String.format("%s - %s", timeFormat.format(epgModel.getStart_time()), timeFormat.format(epgModel.getEnd_time())));
                            } else if (count == 2) {
                                secondNextEpgName.setText(epgModel.getProgramme_title());
                                secondNextEpgTime.setText(String.format("%s - %s", timeFormat.format(epgModel.getStart_time()), timeFormat.format(epgModel.getEnd_time())));
                                // The third match fills the last slot and ends the loop; count is
                                // not raised because nothing comes after it.
                                break;
                            }
                        }
                    }
                    // Every programme has already ended, so all texts are cleared and a message
                    // replaces the panel. The message reads as loading while the EPG downloader is
                    // still running and as no data otherwise.
                    if (!epgFound) {
                        currentEpgName.setText("");
                        currentEpgDescription.setText("");
                        currentEpgTime.setText("");
                        nextEpgName.setText("");
                        nextEpgTime.setText("");
                        secondNextEpgName.setText("");
                        secondNextEpgTime.setText("");
                        if (EpgDownloader.isDownloading) {
                            noEpg.setText(activity.getResources().getString(R.string.str_error_epg_loading));
                        } else {
                            noEpg.setText(activity.getResources().getString(R.string.str_error_no_data_found));
                        }
                        noEpg.setVisibility(View.VISIBLE);
                        epgDetails.setVisibility(View.GONE);
                    }
                } else {
                    // A channel with no programme list at all gets the same loading or no-data
                    // message as one whose programmes have all ended.
                    if (EpgDownloader.isDownloading) {
                        noEpg.setText(activity.getResources().getString(R.string.str_error_epg_loading));
                    } else {
                        noEpg.setText(activity.getResources().getString(R.string.str_error_no_data_found));
                    }
                    noEpg.setVisibility(View.VISIBLE);
                    epgDetails.setVisibility(View.GONE);
                }
            }
        }
    }

    /** The category a press of the arrows started from, while its walk skips categories; null otherwise. */
    private String categoryWalkStart;

    /**
     * Moves to the previous category, wrapping from the first to the last. It skips archive
     * categories and, when RequestNames.IS_LIVE_TV is set, any category whose name lacks "24";
     * each skip recurses to step again in the same direction, starting from the index the activity
     * reports at that point. A parental-control category opens the parental dialog instead of
     * loading.
     */
    private void selectPreviousCategory() {
        // Any scroll in progress is stopped before the list behind the grid is replaced.
        channelGrid.stopScroll();
        List<LiveChannelModel> categoryList = activity.categoryList;
        if (categoryList != null && activity.getCurrentCategoryIndex() != -1) {
            int i = activity.getCurrentCategoryIndex();
            // Only the outermost call records the starting category and clears it at the end, so
            // every nested call compares against the same start.
            boolean walkStarted = categoryWalkStart == null;
            if (walkStarted) categoryWalkStart = activity.selectedGroupName;
            LiveChannelModel currentlySelectedGroupName;
            if (i == 0) {
                // Index 0 wraps around to the last category.
                currentlySelectedGroupName = categoryList.get(categoryList.size() - 1);
                // selectedGroupName changes before the checks below, so any recursive step works
                // from the category just looked at.
                activity.selectedGroupName = currentlySelectedGroupName.getCategory_name();
            } else {
                currentlySelectedGroupName = categoryList.get(i - 1);
                activity.selectedGroupName = currentlySelectedGroupName.getCategory_name();
            }
            if(currentlySelectedGroupName.isArchive()){
                // Recursion stops when the walk returns to the category it started from. A list in
                // which every category is skipped therefore ends after one full turn instead of
                // recursing forever.
                if (!currentlySelectedGroupName.getCategory_name().equals(categoryWalkStart)) selectPreviousCategory();
            }else if(!currentlySelectedGroupName.getCategory_name().contains("24") && RequestNames.IS_LIVE_TV) {
                if (!currentlySelectedGroupName.getCategory_name().equals(categoryWalkStart)) selectPreviousCategory();
            }else if(currentlySelectedGroupName.isParental_control()){
                // The direction is passed as "left" so that the dialog's onEnable path goes on to
                // the left. By then categoryWalkStart has been cleared, so that step starts a new
                // walk.
                checkParentalControl("left",currentlySelectedGroupName);
            }else{

                selectCategory(currentlySelectedGroupName.getCategory_name());
            }
            // Cleared only by the call that set it, once all nested calls have returned.
            if (walkStarted) categoryWalkStart = null;
        }

    }

    /**
     * Mirror of selectPreviousCategory: steps to the next category and wraps from the last to the
     * first, with the same skip rules, start guard and parental check.
     */
    private void selectNextCategory() {
        channelGrid.stopScroll();
        List<LiveChannelModel> categoryList = activity.categoryList;
        UtilMethods.log("right123_","onRightClick");
        UtilMethods.log("right123_", String.valueOf(categoryList));
        if (categoryList != null && activity.getCurrentCategoryIndex() != -1) {
            int i = activity.getCurrentCategoryIndex();
            boolean walkStarted = categoryWalkStart == null;
            if (walkStarted) categoryWalkStart = activity.selectedGroupName;
            LiveChannelModel currentlySelectedGroupName;
            // The last index wraps around to the first category.
            if (i == categoryList.size() - 1) {
                currentlySelectedGroupName = categoryList.get(0);
                activity.selectedGroupName = currentlySelectedGroupName.getCategory_name();
            } else {
                currentlySelectedGroupName = categoryList.get(i + 1);
                activity.selectedGroupName = currentlySelectedGroupName.getCategory_name();
            }
            if(currentlySelectedGroupName.isArchive()){
                if (!currentlySelectedGroupName.getCategory_name().equals(categoryWalkStart)) selectNextCategory();
            }else if(!currentlySelectedGroupName.getCategory_name().contains("24") && RequestNames.IS_LIVE_TV) {
                if (!currentlySelectedGroupName.getCategory_name().equals(categoryWalkStart)) selectNextCategory();
            }else if(currentlySelectedGroupName.isParental_control()){

                // "right" makes the dialog's onEnable path continue the walk to the right.
                checkParentalControl("right",currentlySelectedGroupName);
            }else{
                selectCategory(currentlySelectedGroupName.getCategory_name());
            }
            if (walkStarted) categoryWalkStart = null;
        }


    }

    /**
     * Loads the channels of the activity's current group and starts a new NetworkMonitor for the
     * speed display; locationListener is attached to it in onResume, not here.
     */
    private void startChannelLoading() {
        selectCategory(activity.selectedGroupName);
        networkMonitor = new NetworkMonitor(NetworkMonitor.Type.ALL);
        networkMonitor.start();
    }

    /**
     * Speed updates are attached only while the fragment is resumed, and each add is matched by
     * the remove in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (networkMonitor != null) {
            networkMonitor.addListener(locationListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (networkMonitor != null) {
            networkMonitor.removeListener(locationListener);
        }
    }

    /**
     * Request code 1 reloads the current category whether or not the permission was granted; other
     * codes are ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "onRequestPermissionsResult: permission done");
                selectCategory(activity.selectedGroupName);
            } else {
                Log.e(TAG, "onRequestPermissionsResult: permission not  done");
                selectCategory(activity.selectedGroupName);
            }
        }
    }

    /**
     * Loads the group's channels into channelList in the task's process step and shows them in
     * onResult. A group present in the activity's channelCache is taken from there. Otherwise the
     * database is queried by connection uid and group, using getUnlockedLiveWithEpgByGroup when
     * the archive preference is on. If nothing is playing yet, the first loaded channel starts
     * playing.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannelsForGroup(final String groupName) {
        new BackgroundTask<Void, Void>() {


            @Override
            public void onStart2() {
                super.onStart2();
                // The progress bar shows and the empty message hides before loading; onResult
                // hides the progress bar again.
                channelProgressBar.setVisibility(View.VISIBLE);
                noChannelText.setVisibility(View.GONE);
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                channelProgressBar.setVisibility(View.GONE);
                // Auto-play happens only when the activity has no current channel, so moving
                // between categories keeps the channel that is already playing.
                if (channelList != null && channelList.size() > 0 && activity.currentChannel == null) {
                    activity.currentChannel = channelList.get(0);
                    activity.playChannel(LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : (LiveChannelModel) activity.currentChannel);
                }
                updateChannelList(channelList);

            }

            @Override
            public Void process(Void... params) {
                // Without a connection, channelList keeps its previous contents and onResult shows
                // them.
                if (connectionInfo != null) {
                    if (activity.channelCache != null && activity.channelCache.containsKey(groupName)) {
                        Log.e(TAG, "doInBackground: from map");
                        // The cached list object itself becomes channelList, so in-place sorting
                        // in sortChannels also reorders the cached list.
                        channelList = activity.channelCache.get(groupName);
                    } else {
                        Log.e(TAG, "doInBackground: from db");
                        // A new list is filled, so neither a cached group's list nor the one the
                        // adapter still shows is emptied and refilled here, off the UI thread.
                        channelList = new ArrayList<>();
                        // The archive preference picks which database query fills the list; both
                        // queries take the connection uid and the group name.
                        if (!MyApplication.getInstance().getPrefManager().isArchiveEnabled()) {
                            if (channelList != null && !channelList.isEmpty()) {
                                channelList.clear();
                            }


                            channelList.addAll(AppDatabase.initInstance(activity).getLiveChannelWithEpgByCategory(connectionInfo.getUid(), groupName));

                        } else {
                            if (channelList != null && !channelList.isEmpty()) {
                                channelList.clear();
                            }
                            channelList.addAll(AppDatabase.initInstance(activity).getUnlockedLiveWithEpgByGroup(connectionInfo.getUid(), groupName));
                        }
                    }
                }
                return null;
            }
        }.execute();
    }

    private void noOp() {

    }

    /**
     * Sets the header and loads a group; a null name does nothing. The header always shows the
     * radio channels string and both category arrows are hidden, whatever the group. Callers
     * include startChannelLoading, refreshSelectedCategory, the permission result, the category
     * walk and the parental dialog.
     */
    private void selectCategory(String currentlySelectedGroupName) {

        UtilMethods.log("key123_currentlyPlayingModel", String.valueOf(currentlySelectedGroupName));
        if (currentlySelectedGroupName != null) {
            channelCategoryName.setText(activity.getResources().getString(R.string.radiochannels));
            rightCategoryArrow.setVisibility(View.GONE);
            leftCategoryArrow.setVisibility(View.GONE);
            loadChannelsForGroup(currentlySelectedGroupName);
        }

    }


    /**
     * Shows a list in the grid through a new ChannelAdapter, or the empty message when the list is
     * null or empty. The adapter and the click and selection callbacks all capture this exact
     * list. Positions they receive therefore index into it, and it may be a filtered list rather
     * than channelList.
     */
    private void updateChannelList(final List<BaseModel> channels) {
        // A one-element array lets the selection listener remember the last highlighted row across
        // calls, because the anonymous class can only capture final locals.
        final View[] selectedViewUnder = {null};
        if (channels != null && channels.size() > 0) {
            channelGrid.setVisibility(View.VISIBLE);
            noChannelText.setVisibility(View.GONE);
            // The favourite, recent and favourite-removed callbacks are empty, so those actions
            // change nothing in this fragment.
            channelAdapter = new ChannelAdapter(activity, channels, activity.currentChannel, true, new ChannelAdapter.ChannelActionListener() {
                @Override
                public void onFavouriteChanged(int pos) {

                }

                @Override
                public void onRecentAdded(int pos) {

                }

                @Override
                public void onChannelClick(RecyclerView.ViewHolder vh, LiveChannelModel channel, int position) {
                    // Row clicks always take the internal-player path, and the EPG panel then
                    // shows the clicked channel.
                    handleChannelClick(channels, channel, position, RequestNames.INTERNAL_PLAYER);

                    updateEpgInfo(channels.get(position));
                }

                @Override
                public void onMenuItemSelected(RecyclerView.ViewHolder vh, LiveChannelModel channel, int position, String packageName, boolean is_popup) {
                    handleChannelClickExt(channels, channel, position, packageName, is_popup);
                }

                @Override
                public void onFavouriteRemoved(int pos) {

                }

            }, connectionInfo);
            // Tablets use the grid's own single-column setting with looping turned off; other
            // devices get a one-column GridLayoutManager.
            if (CommonMethods.isTablet(activity)) {
                channelGrid.setNumColumns(1);
                channelGrid.setLoop(false);
            } else {
                channelGrid.setLayoutManager(new GridLayoutManager(activity, 1));
            }
            channelGrid.setPreserveFocusAfterLayout(true);
            channelGrid.setAdapter(channelAdapter);
            // The playing channel's row is selected when it is in this list; -1 means it is not,
            // and the grid keeps its default position.
            int currentPosition = activity.getChannelIndex(channels);
            if (currentPosition != -1) {
                channelGrid.setSelectedPosition(currentPosition);
            }
            channelGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    try {

                        // Only one row is marked selected at a time: the previous row's flag is
                        // cleared before the new row's is set.
                        if (selectedViewUnder[0] != null) {
                            selectedViewUnder[0].setSelected(false);
                        }

                        View view = ((ChannelAdapter.ChannelViewHolder) child).itemView;
                        selectedViewUnder[0] = view;
                        view.setSelected(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // This runs in finally, so the EPG panel and selectedPosition follow the
                        // selection even if the view holder cast fails.
                        updateEpgInfo(channels.get(position));

                        selectedPosition = position;
                    }
                }
            });
            channelGrid.requestFocus();

            // After the list is built, the panel shows the playing channel, not the selected row;
            // the next selection event replaces it.
            updateEpgInfo(activity.currentChannel);
        } else {
            // The empty message takes focus, so handleKeyEvent still recognises the area by its
            // view id and the arrow keys keep switching categories.
            channelGrid.setVisibility(View.GONE);
            noChannelText.setVisibility(View.VISIBLE);
            noChannelText.requestFocus();
        }

    }

    /**
     * Starts an EPG download for the current connection; categoryCallback.onSuccess calls it after
     * starting the stream download.
     */
    private void fetchCategories() {

        new EpgDownloader().startEpgFetch(connectionInfo, activity);


    }

    /**
     * Starts a category refresh at the domain URL plus "/player_api.php" through categoryCallback.
     * show_result decides whether a successful stream download shows a toast and reopens the
     * category list.
     */
    public final void fetchPortalLive(boolean show_result) {
        showRefreshResult = show_result;
        Log.e(TAG, "fetchPortalLive: called");
        String url = connectionInfo.getDomain_url() + "/player_api.php";
        new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, url, null, categoryCallback).execute();
        UtilMethods.log("LiveClassicFragmentlive_category", String.valueOf(url));
    }

    /**
     * Builds the overflow popup and shows it under v, first dismissing any earlier popup so at
     * most one is open. Its rows open the dashboard, the sort dialog, settings or the issue
     * report, toggle the archive preference, refresh data, or close the popup. The last
     * constructor argument makes the popup focusable.
     */
    public final void showPopupMenu(View v, final DialogCallbacks.SortListener sortlistener) {
        if (popupWindow != null)
            popupWindow.dismiss();
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_popup_header, null);
        LinearLayout linear_home = view.findViewById(R.id.linear_home);
        LinearLayout linear_sorting = view.findViewById(R.id.linear_sorting);
        LinearLayout linear_data = view.findViewById(R.id.linear_refresh_data);
        LinearLayout linear_data_epg = view.findViewById(R.id.linear_refresh_epg_data);
        LinearLayout linear_setting = view.findViewById(R.id.linear_settings);
        LinearLayout linear_logout = view.findViewById(R.id.linear_logout);
        LinearLayout linear_close = view.findViewById(R.id.linear_close);
        LinearLayout linear_archive = view.findViewById(R.id.linear_archive);
        LinearLayout linear_refresh = view.findViewById(R.id.linear_refresh);
        TextView refreshText = view.findViewById(R.id.txtrefrshwhat);
        refreshText.setText(R.string.refresh_channels);
        linear_archive.setVisibility(View.VISIBLE);
        linear_refresh.setVisibility(View.VISIBLE);
        LinearLayout linear_report_app = view.findViewById(R.id.linear_report_app);

        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();

        // The report row is shown only when LiveClassicFragment.isEmailConfigComplete accepts the
        // remote config.
        if (LiveClassicFragment.isEmailConfigComplete(remoteConfigModel)) {
            linear_report_app.setVisibility(View.VISIBLE);
        } else {
            linear_report_app.setVisibility(View.GONE);
        }
        linear_report_app.setOnClickListener(v1 -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            ReportUtils reportUtils = new ReportUtils();
            reportUtils.showReportIssueDialog(activity, connectionInfo, "openPopup live radio");
        });

        linear_archive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                // Flips the archive preference and reloads the current category, which then uses
                // the other database query in loadChannelsForGroup. startChannelLoading also
                // creates a new network monitor.
                if (MyApplication.getInstance().getPrefManager().isArchiveEnabled()) {
                    MyApplication.getInstance().getPrefManager().setArchiveEnabled(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setArchiveEnabled(true);
                }
                startChannelLoading();
            }
        });

        linear_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passing true makes a successful download show a toast and reopen the category
                // list; this row does not dismiss the popup.
                fetchPortalLive(true);
            }
        });

        linear_sorting.setVisibility(View.VISIBLE);
        popupWindow = new PopupWindow(
                view,
                (int) activity.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        // A final copy of connectionInfo that the anonymous listeners can capture.
        final ConnectionInfoModel connection = connectionInfo;
        linear_home.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Without a connection the click only closes the popup, because the dashboard
                // receives the connection as an extra.
                if (connection != null) {
                    Intent intent = new Intent(activity, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", connection);
                    activity.startActivity(intent);
                }
            }
        });

        linear_sorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (sortlistener != null) {
                    DialogUtils.showSortDialog(activity, sortlistener, activity.mediaType);
                }
            }
        });
        // The settings row is hidden when the preference says so; the remote config checks run
        // only when the row is clicked.
        if (MyApplication.getInstance().getPrefManager().isSettingsHidden())
            linear_setting.setVisibility(View.GONE);
        else
            linear_setting.setVisibility(View.VISIBLE);
        linear_setting.setOnClickListener(v1 -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // There are three outcomes: open settings directly, ask for confirmation first, or
            // refuse with a toast. In the confirmation dialog, settings open from onDisable, and
            // onEnable does nothing.
            if (UtilMethods.isSettingsAllowed(remoteConfigModel)) {
                Intent intent = new Intent(activity, SettingListActivity.class);
                intent.putExtra("connectionInfoModel", connection);
                activity.startActivity(intent);
            } else if (UtilMethods.isSettingsConfirmRequired(remoteConfigModel)) {
                DialogUtils.showConfirmDialog(activity, new DialogCallbacks.OnDialogToggleListener() {
                    @Override
                    public void onEnable(Dialog dialog) {

                    }

                    @Override
                    public void onDisable(Dialog dialog) {
                        Intent intent = new Intent(activity, SettingListActivity.class);
                        intent.putExtra("connectionInfoModel", connection);
                        activity.startActivity(intent);
                    }
                });
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
            }

        });
        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // The popup is shown only when an anchor view is given, directly below it with no offset.
        if (popupWindow != null && v != null)
            popupWindow.showAsDropDown(v, 0, 0);
    }


    /**
     * Handles a category reached by the arrow walk. A parental-control category opens the parental
     * dialog: its onDisable loads that category and its onEnable keeps walking in the given
     * direction. Any other category, or a null one, continues the walk straight away, and a
     * direction other than "left" or "right" does nothing.
     */
    private void checkParentalControl(final String direction, final LiveChannelModel channelModel){
        if (channelModel != null && channelModel.isParental_control()) {
            DialogUtils.showParentalDialog(activity, new DialogCallbacks.OnDialogToggleListener() {
                @Override
                public void onDisable(Dialog dialog) {
                    selectCategory(channelModel.getCategory_name());
                }

                @Override
                public void onEnable(Dialog dialog) {
                    if(direction.equals("left")) {
                        selectPreviousCategory();
                    }else if(direction.equals("right")){
                        selectNextCategory();
                    }
                }
            });

        }else if(direction.equals("left")){
            selectPreviousCategory();
        }else if(direction.equals("right")){
            selectNextCategory();
        }
    }

    /**
     * Handles a tap on a row. A recent play is recorded when the remote config has recent_play on
     * and default_play off. Tapping the channel already playing (same stream_id) casts it if a
     * cast session exists, goes full screen when both the default player and packageName are
     * internal, and otherwise plays it in the default player. Any other channel becomes
     * currentChannel and plays in the activity when packageName is internal, or is handed to that
     * package.
     */
    private void handleChannelClick(List<BaseModel> channelList, LiveChannelModel channel, int position, String packageName) {
        Log.e(TAG, "onChannelClick: package_name:" + packageName);
        Log.e(TAG, "onChannelClick: remoteConfigModel:" + remoteConfig);
        if (channel != null) {
            Log.e(TAG, "onChannelClick: package_name 1");

            if (remoteConfig != null) {
                Log.e(TAG, "onChannelClick: package_name 2");

                Log.e(TAG, "onChannelClick: rm is not null");
                System.out.print("onChannelClick: remoteConfigModel" + remoteConfig);
                if (remoteConfig.isRecent_play() && !remoteConfig.isDefault_play()) {
                    Log.e(TAG, "onChannelClick: set  recent");

                    saveRecentPlay(channel);
                } else {
                    Log.e(TAG, "onChannelClick: set not recent");

                }
            } else {
                Log.e(TAG, "onChannelClick: rm is  null");
            }
            // The current channel's stream id is read from the inner model when it is EPG-wrapped,
            // so the comparison works for both list types.
            if (activity.currentChannel != null && channel.getStream_id().equals((LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : ((LiveChannelModel) activity.currentChannel)).getStream_id())) {
                Log.e(TAG, "onChannelClick: package_name 3");

                String default_player = MyApplication.getInstance().getPrefManager().getDefaultPlayer();
                if (AppConstants.castSession != null) {
                    Log.e(TAG, "onChannelClick: package_name 4");

                    CommonMethods.openLiveChannel(activity, connectionInfo, channel);

                } else {
                    if (default_player.equals(RequestNames.INTERNAL_PLAYER) && packageName.equals(RequestNames.INTERNAL_PLAYER)) {
                        Log.e(TAG, "onChannelClick: package_name 5");
                        activity.fullScreenRequested = true;
                        activity.showFragment(1);
                    } else {
                        Log.e(TAG, "onChannelClick: package_name 6");
                        playChannel(channel, default_player);
                    }
                }
            } else {
                Log.e(TAG, "onChannelClick: package_name 7");

                if (packageName.equals(RequestNames.INTERNAL_PLAYER)) {
                    Log.e(TAG, "onChannelClick: package_name 8");
                    // currentChannel is taken from the list by position, so it keeps the EPG
                    // wrapper when there is one, while the activity's playChannel gets the bare
                    // channel model.
                    activity.currentChannel = channelList.get(position);
                    // In the favourites group the group name is kept, so later category moves
                    // still start from favourites; in any other group it follows the channel's own
                    // category.
                    if (!activity.selectedGroupName.equalsIgnoreCase("FAVOURITES")) {
                        Log.e(TAG, "onChannelClick: package_name 9");

                        activity.selectedGroupName = channel.getCategory_name();
                    }
                    activity.playChannel(LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : (LiveChannelModel) activity.currentChannel);
                } else {
                    Log.e(TAG, "onChannelClick: package_name 10");

                    playChannel(channel, packageName);
                }
            }
        }
    }

    /**
     * Variant used by the row's player menu. For the channel already playing: a cast session casts
     * it, a non-popup choice with an internal default player goes full screen, a popup choice
     * plays in the chosen package, and otherwise the default player is used. For any other channel
     * the flow matches handleChannelClick.
     */
    private void handleChannelClickExt(List<BaseModel> channelList, LiveChannelModel channel, int position, String packageName, boolean is_popup) {
        Log.e(TAG, "onChannelClick: package_name:" + packageName);
        Log.e(TAG, "onChannelClick: remoteConfigModel:" + remoteConfig);
        if (channel != null) {
            Log.e(TAG, "onChannelClick: package_name 1");

            if (remoteConfig != null) {
                Log.e(TAG, "onChannelClick: package_name 2");

                Log.e(TAG, "onChannelClick: rm is not null");
                System.out.print("onChannelClick: remoteConfigModel" + remoteConfig);
                if (remoteConfig.isRecent_play() && !remoteConfig.isDefault_play()) {
                    Log.e(TAG, "onChannelClick: set  recent");

                    saveRecentPlay(channel);
                } else {
                    Log.e(TAG, "onChannelClick: set not recent");

                }
            } else {
                Log.e(TAG, "onChannelClick: rm is  null");
            }
            if (activity.currentChannel != null && channel.getStream_id().equals((LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : ((LiveChannelModel) activity.currentChannel)).getStream_id())) {
                Log.e(TAG, "onChannelClick: package_name 3");

                String default_player = MyApplication.getInstance().getPrefManager().getDefaultPlayer();
                if (AppConstants.castSession != null) {
                    Log.e(TAG, "onChannelClick: package_name 4");

                    CommonMethods.openLiveChannel(activity, connectionInfo, channel);

                } else if (default_player.equals(RequestNames.INTERNAL_PLAYER) && !is_popup) {
                    Log.e(TAG, "onChannelClick: package_name 5");
                    activity.fullScreenRequested = true;
                    activity.showFragment(1);
                } else if (is_popup) {
                    playChannel(channel, packageName);
                } else {
                    Log.e(TAG, "onChannelClick: package_name 6");
                    playChannel(channel, default_player);
                }
            } else {
                Log.e(TAG, "onChannelClick: package_name 7");

                if (packageName.equals(RequestNames.INTERNAL_PLAYER)) {
                    Log.e(TAG, "onChannelClick: package_name 8");
                    activity.currentChannel = channelList.get(position);
                    if (!activity.selectedGroupName.equalsIgnoreCase("FAVOURITES")) {
                        Log.e(TAG, "onChannelClick: package_name 9");

                        activity.selectedGroupName = channel.getCategory_name();
                    }
                    activity.playChannel(LiveTVActivity.isEpgChannel(activity.currentChannel) ? ((LiveChannelWithEpgModel) activity.currentChannel).getLiveTVModel() : (LiveChannelModel) activity.currentChannel);
                } else {
                    Log.e(TAG, "onChannelClick: package_name 10");

                    playChannel(channel, packageName);
                }
            }
        }
    }

    /**
     * Plays a channel in the named player. A stream_id containing "http" is used as the URL
     * unchanged; otherwise CommonMethods.buildStreamUrl builds a live URL from the connection, the
     * stream id, the "ts" extension and the channel's own ts and m3u8 links. A null URL plays
     * nothing.
     */
    private void playChannel(LiveChannelModel channel, String player) {
        String curUrl;
        if (channel.getStream_id().contains("http")) {
            curUrl = channel.getStream_id();
        } else {
            curUrl = CommonMethods.buildStreamUrl(activity, connectionInfo, "live", channel.getStream_id(), "ts", channel.getLinkTS(), channel.getLinkM3u8());
        }
        if (curUrl != null) {
            CommonMethods.playStream(activity, player, curUrl);
        }
    }

    /**
     * In television UI mode the whole cast frame is hidden. On other devices exactly one cast
     * button shows: on while a cast session exists, off otherwise.
     */
    public void updateCastVisibility() {
        UiModeManager uiModeManager = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            UtilMethods.log("yiMode123_", String.valueOf(uiModeManager.getCurrentModeType()));
            castFrame.setVisibility(View.GONE);
        } else {
            if (AppConstants.castSession != null) {
                castOnButton.setVisibility(View.VISIBLE);
                castOffButton.setVisibility(View.GONE);
            } else {
                castOffButton.setVisibility(View.VISIBLE);
                castOnButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores this channel as the connection's default live channel in the database during the
     * task's process step; onResult does nothing more.
     */
    @SuppressLint("StaticFieldLeak")
    private void saveRecentPlay(final LiveChannelModel channel) {

        new BackgroundTask<Void, Void>() {
            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
            }

            @Override
            public Void process(Void... params) {
                AppDatabase.initInstance(activity).setDefaultLiveChannel(channel.getConnection_id(), channel.getStream_id());
                return null;
            }
        }.execute();

    }


    /**
     * Collects the names of this connection's favourites from the database across live, VOD and
     * series models; other model types are ignored. The query runs on the calling thread, and
     * ChannelFetchTask.parseChannels calls this inside doInBackground. Matching later uses names
     * only, so two channels with the same name are both marked as favourites.
     */
    public final ArrayList<String> getFavouriteChannelNames() {
        ArrayList<String> favouriteNames = new ArrayList<>();
        List<BaseModel> favouriteList = AppDatabase.initInstance(activity).getMenuBaseModels(connectionInfo.getUid());
        UtilMethods.log("previouslyFavourite123_connectionInfoModel", String.valueOf(connectionInfo));
        UtilMethods.log("previouslyFavourite123_favouriteList", String.valueOf(favouriteList.size()));
        for (int i = 0; i < favouriteList.size(); i++) {
            BaseModel baseModel = favouriteList.get(i);
            UtilMethods.log("previouslyFavourite123_baseModel", String.valueOf(baseModel));
            if (baseModel instanceof LiveChannelWithEpgModel) {
                LiveChannelWithEpgModel model = (LiveChannelWithEpgModel) baseModel;
                // The connection id is checked again for each item, so only this connection's
                // entries add names even if the query returns others.
                if (model.getLiveTVModel().getConnection_id() == connectionInfo.getUid()) {
                    favouriteNames.add(model.getLiveTVModel().getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel model = (VodModel) baseModel;
                if (model.getConnection_id() == connectionInfo.getUid()) {
                    favouriteNames.add(model.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel model = (SeriesModel) baseModel;
                if (model.getConnection_id() == connectionInfo.getUid()) {
                    favouriteNames.add(model.getName());
                }
            }
        }
        return favouriteNames;
    }

    public void refreshSelectedCategory() {
        selectCategory(activity.selectedGroupName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the monitor created in startChannelLoading.
        networkMonitor.stop();
    }

    /**
     * Moves a live, VOD or series model into the "Uncategorised" category: its id and name become
     * that string and its default index 10000. Models of other types are left unchanged.
     */
    private void markUncategorised(BaseModel item) {
        if (item instanceof LiveChannelModel) {
            LiveChannelModel model = (LiveChannelModel) item;
            model.setCategory_id("Uncategorised");
            model.setCategory_name("Uncategorised");
            model.setDefault_category_index(10000);
        } else if (item instanceof VodModel) {
            VodModel model = (VodModel) item;
            model.setCategory_id("Uncategorised");
            model.setCategory_name("Uncategorised");
            model.setDefault_category_index(10000);
        } else if (item instanceof SeriesModel) {
            SeriesModel model = (SeriesModel) item;
            model.setCategory_id("Uncategorised");
            model.setCategory_name("Uncategorised");
            model.setDefault_category_index(10000);
        }
    }


    /**
     * Opens the category list for a media type and finishes the activity. For portal connections
     * it first counts the stored items of that type in the task's process step. If any exist it
     * opens CategoryListActivity; otherwise it opens FetchDataActivity with fromMain set. Other
     * connection types go straight to the category list, and a type other than live, movie or
     * series leaves found false.
     */
    @SuppressLint("StaticFieldLeak")
    private void openCategoryList(final String type) {
        if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
            new BackgroundTask<Void, Void>() {
                // Set in process and read in onResult to pick the activity to open.
                public boolean found = false;

                @Override
                public void onResult(Void aVoid) {
                    super.onResult(aVoid);
                    if (found) {
                        Intent intent = new Intent(activity, CategoryListActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("media_type", type);
                        startActivity(intent);
                        activity.finish();
                    } else {
                        Intent intent = new Intent(activity, FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("fromMain", true);
                        intent.putExtra("media_type", type);
                        startActivity(intent);
                        activity.finish();
                    }
                }

                @Override
                public Void process(Void... params) {
                    if (connectionInfo.getType().equals("portal")) {
                        if (type.equals("live")) {
                            if (AppDatabase.initInstance(activity).getLiveChannelCount(connectionInfo.getUid()) > 0)
                                found = true;
                        } else if (type.equals("movie")) {
                            if (AppDatabase.initInstance(activity).getVodCount(connectionInfo.getUid()) > 0)
                                found = true;
                        } else if (type.equals("series")) {
                            if (AppDatabase.initInstance(activity).getSeriesCount(connectionInfo.getUid()) > 0)
                                found = true;
                        }
                    }
                    return null;
                }
            }.execute();
        } else {
            Intent intent = new Intent(activity, CategoryListActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", type);
            startActivity(intent);
            activity.finish();
        }

    }

    /**
     * Handles D-pad keys passed in by the activity and returns true when it uses the key; only
     * key-down events act, so each press counts once. UP on the top row, or on the empty message,
     * moves focus to the search field when search is open and to the search button otherwise. LEFT
     * and RIGHT on a channel row or the empty message switch category.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        UtilMethods.log("keycode12as3_", String.valueOf(keyCode));
        UtilMethods.log("keycode12as3_getCurrentFocus", String.valueOf(activity.getCurrentFocus()));
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // The top-row test uses selectedPosition from the last selection callback, not
                    // the focused view's own position.
                    if (activity.getCurrentFocus() != null && selectedPosition == 0 && (activity.getCurrentFocus().getId() ==
                            R.id.ll_live_channel_item || activity.getCurrentFocus().getId() ==
                            R.id.live_classic_no_channel)) {
                        if (searchHeader.getVisibility() == View.VISIBLE) {
                            searchEditText.requestFocus();
                        } else {
                            searchButton.requestFocus();
                        }
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (activity.getCurrentFocus() != null && (activity.getCurrentFocus().getId() ==
                            R.id.ll_live_channel_item || activity.getCurrentFocus().getId() ==
                            R.id.live_classic_no_channel)) {
                        selectPreviousCategory();
                        return true;
                    }
                    // falls through to the right-key check
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // When reached from LEFT this is the same focus test that just failed, so a
                    // LEFT press that is not on the list ends at break and returns false.
                    if (activity.getCurrentFocus() != null && (activity.getCurrentFocus().getId() ==
                            R.id.ll_live_channel_item || activity.getCurrentFocus().getId() ==
                            R.id.live_classic_no_channel)) {
                        selectNextCategory();
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Returns true after closing an open search and showing the full channelList again, and false
     * when search was not open.
     */
    public boolean closeSearch() {
        if (searchHeader == null || searchHeader.getVisibility() != View.VISIBLE) {
            return false;
        } else {
            searchHeader.setVisibility(View.GONE);
            channelTopLayout.setVisibility(View.VISIBLE);
            searchEditText.setText("");
            updateChannelList(channelList);
            return true;
        }
    }

    /**
     * Downloads the portal's live stream list with a POST and stores it. doInBackground reads the
     * response. parseChannels turns each stream into a LiveChannelModel, using the category map
     * given at construction, and writes the results to the database. onPostExecute shows a toast
     * with the error, or, when showRefreshResult is set, reports success and reopens the category
     * list. resultCode is 1 for success and 0 for failure, and errorMessage holds the text to
     * show.
     */
    @SuppressLint("StaticFieldLeak")
    public class ChannelFetchTask extends AsyncTask<String, String, Void> {
        /**
         * Holds only the byte count of the latest read; the running total lives in a local
         * variable in doInBackground.
         */
        public long bytesRead;
        public int resultCode = 0;
        public String errorMessage = "";
        /**
         * Map passed to the constructor. parseChannels reads this field, which hides the
         * fragment's field of the same name.
         */
        public HashMap<String, String> categoryMap;

        public ChannelFetchTask(HashMap<String, String> category_map) {
            categoryMap = category_map;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(String... strings) {
            // A task already cancelled sends no request and returns with resultCode still 0.
            if (isCancelled()) {
            } else {
                String url = strings[0];
                // The URL must contain "http"; anything else, including null, ends with the
                // invalid-URL message.
                if (url != null && url.contains("http")) {
                    MultipartBody formBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("username", FetchDataActivity.getLiveTvUsername(RequestNames.IS_LIVE_TV, connectionInfo))
                            .addFormDataPart("password", FetchDataActivity.getLiveTvPassword(RequestNames.IS_LIVE_TV, connectionInfo))
                            .addFormDataPart("action", "get_live_streams")
                            .build();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(strings[0]);
                    requestBuilder.post(formBody);
                    Request request = requestBuilder.build();
                    List<ConnectionSpec> spec_list = new ArrayList<>();
                    // Connection specs are offered in order: first a custom TLS spec limited to
                    // TLS 1.2 down to 1.0 and four ECDHE cipher suites, then OkHttp's
                    // COMPATIBLE_TLS, then CLEARTEXT so plain http URLs also connect.
                    spec_list.add(new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                            .supportsTlsExtensions(true)
                            .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                            .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA)
                            .build());
                    spec_list.addAll(Arrays.asList(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
                    // Hostname checks are passed to the platform's default HTTPS hostname
                    // verifier.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .hostnameVerifier(new HostnameVerifier() {
                                @Override
                                public boolean verify(String hostname, SSLSession session) {
                                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                                }
                            })
                            .connectionSpecs(spec_list);
                    // Connect, write and read each get a three-minute timeout.
                    OkHttpClient client = builder.connectTimeout(3, TimeUnit.MINUTES)
                            .writeTimeout(3, TimeUnit.MINUTES)
                            .readTimeout(3, TimeUnit.MINUTES)
                            .build();
                    try {
                        Response response = client.newCall(request).execute();
                        // networkResponse is null for a response that was not received from the
                        // network; that case falls through to the internal-server-error message.
                        if (response.networkResponse() != null) {
                            int code = response.networkResponse().code();
                            UtilMethods.log("LiveClassicFragmentfetch1231_status", String.valueOf(code));
                            // Only 200 and 401 go on to read the body; every other status ends
                            // with the no-internet message.
                            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_UNAUTHORIZED) {
                                resultCode = 0;
                                errorMessage = activity.getString(R.string.str_error_no_internet_connection);
                                return null;
                            }
                            if (response.body() != null) {
                                InputStream inputStream = response.body().byteStream();
                                long fileLength = response.body().contentLength();
                                UtilMethods.log("LiveClassicFragmentfetch1231_lengthoffile", String.valueOf(fileLength));
                                // The body is read in 8192-byte chunks and collected in memory, so
                                // the whole reply must fit in memory before parsing.
                                byte[] buffer = new byte[8192];
                                long totalBytesRead = 0;
                                ByteArrayOutputStream replyBytes = new ByteArrayOutputStream();
                                while ((bytesRead = inputStream.read(buffer)) != -1) {
                                    totalBytesRead += bytesRead;
                                    replyBytes.write(buffer, 0, (int) bytesRead);
                                    // Publish progress if the total length is known
                                    if (fileLength != -1) {
                                        // The percentage is bytes read so far over the declared
                                        // length; for example, 4096 of 16384 bytes publishes "25".
                                        // An unknown length (-1) publishes an empty string
                                        // instead, and onProgressUpdate ignores both.
                                        int progressValue = (int) (totalBytesRead * 100 / fileLength);
                                        publishProgress(progressValue + "");
                                    } else {
                                        publishProgress("");
                                    }
                                }
                                // The reply is decoded as UTF-8 in one step after the loop, so
                                // multi-byte characters split across chunks still decode
                                // correctly.
                                String jsonString = replyBytes.toString("UTF-8");
                                UtilMethods.log("LiveClassicFragmentfetch1231_stringBuilder", jsonString);
                                // parseChannels catches its own JSON errors, so resultCode becomes
                                // 1 even when the body did not parse.
                                parseChannels(jsonString);
                                inputStream.close();
                                resultCode = 1;
                                return null;
                            }
                        }
                        // Reached when there was no network response or no body.
                        resultCode = 0;
                        errorMessage = activity.getString(R.string.str_error_internal_server_error);
                    } catch (Exception e) {
                        resultCode = 0;
                        e.printStackTrace();
                        UtilMethods.log("LiveClassicFragmentfetch1231_eeeee", String.valueOf(e));
                        errorMessage = activity.getString(R.string.str_error_internal_server_error);
                    }
                } else {
                    resultCode = 0;
                    errorMessage = activity.getString(R.string.str_error_invalid_url);
                }
            }
            return null;
        }


        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

        }

        @Override
        public void onCancelled(Void unused) {

        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // On failure the refresh dialog is dismissed and the message shown. On success with
            // showRefreshResult set, a toast is shown and openCategoryList moves to another screen
            // and finishes the activity.
            if (resultCode == 0) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();

            } else {
                if (showRefreshResult) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.refresh_complated), Toast.LENGTH_SHORT).show();
                    openCategoryList("live");
                }

            }

        }

        /**
         * Turns the JSON stream array into LiveChannelModels for the current connection, passes
         * them to insertLiveChannelsForConnection and records the update time. Optional keys are
         * copied only when present. Any JSONException, such as a reply that is not an array or a
         * field of the wrong type, ends the whole batch before anything is stored.
         */
        public void parseChannels(String result) {

            try {
                JSONArray streams = new JSONArray(result);
                List<LiveChannelModel> channelModels = new ArrayList<>();

                // Favourite names are fetched once before the loop and checked against every
                // stream's name.
                ArrayList<String> favouriteNames = getFavouriteChannelNames();
                UtilMethods.log("previouslyFavourite123_", String.valueOf(Arrays.asList(favouriteNames)));

                for (int i = 0; i < streams.length(); i++) {
                    JSONObject stream = streams.getJSONObject(i);
                    String stream_type;
                    String stream_id;
                    LiveChannelModel model = new LiveChannelModel();
                    model.setConnection_id(connectionInfo.getUid());
                    if (stream.has("num")) {
                        model.setNum(stream.getLong("num"));
                    }
                    if (stream.has("name")) {
                        model.setName((stream.getString("name")));
                    }
                    if (stream.has("stream_type")) {
                        stream_type = stream.getString("stream_type");
                        // The "created_live" stream type is stored as plain "live".
                        if (stream_type.equals("created_live")) {
                            stream_type = "live";
                        }
                        model.setStream_type(stream_type);
                    }
                    if (stream.has("stream_id")) {
                        stream_id = stream.getString("stream_id");
                        model.setStream_id(stream_id);
                    }
                    if (stream.has("stream_icon")) {
                        model.setStream_icon(stream.getString("stream_icon"));
                    }
                    if (stream.has("epg_channel_id")) {
                        model.setEpg_channel_id(stream.getString("epg_channel_id"));
                    }
                    if (stream.has("added")) {
                        model.setAdded(stream.getString("added"));
                    }
                    if (stream.has("category_id")) {
                        // Only a string category_id is looked up in the map; any other JSON type
                        // marks the channel uncategorised. A missing key leaves the category
                        // fields untouched.
                        if (stream.get("category_id") instanceof String) {
                            String category_id = stream.getString("category_id");
                            model.setCategory_id(category_id);
                            // Without a map the id is kept, but no category name or index is set.
                            if (categoryMap != null) {
                                // stored as "name_index"
                                String category_info = categoryMap.get(model.getCategory_id());
                                if (category_info != null && category_info.contains("_")) {
                                    // The split is at the last underscore, so names containing
                                    // underscores stay whole: "News_UK_3" gives the name "News_UK"
                                    // and index 3, the category's position in the server's list.
                                    String category_name = category_info.substring(0, category_info.lastIndexOf("_"));
                                    UtilMethods.log("category123_category_name", category_name);
                                    int default_category_index = Integer.parseInt(category_info.substring(category_info.lastIndexOf("_") + 1));
                                    UtilMethods.log("category123_default_category_index", String.valueOf(default_category_index));
                                    model.setCategory_name(category_name);
                                    model.setDefault_category_index(default_category_index);
                                } else {
                                    // An id the map does not know marks the channel uncategorised.
                                    markUncategorised(model);
                                }
                            }


                        } else {
                            markUncategorised(model);
                        }

                    }

                    if (stream.has("custom_sid")) {
                        model.setCustom_sid((stream.getString("custom_sid")));
                    }
                    if (stream.has("tv_archive")) {
                        model.setTv_archive((stream.getString("tv_archive")));
                    }
                    if (stream.has("direct_source")) {
                        model.setDirect_source((stream.getString("direct_source")));
                    }
                    if (stream.has("tv_archive_duration")) {
                        model.setTv_archive_duration((stream.getString("tv_archive_duration")));
                    }
                    UtilMethods.log("previouslyFavourite123_getName", String.valueOf(model.getName()));
                    // Favourite state is set on every model, true only on an exact name match.
                    if (favouriteNames != null && favouriteNames.size() > 0 && favouriteNames.contains(model.getName())) {
                        UtilMethods.log("previouslyFavourite123_getName", "iffff");

                        model.setFavourite(true);
                    } else {
                        model.setFavourite(false);
                    }
                    channelModels.add(model);
                }
                // Both database writes happen only after every stream has parsed.
                AppDatabase.initInstance(activity).insertLiveChannelsForConnection(channelModels, connectionInfo.getUid());
                AppDatabase.initInstance(activity).updateLastUpdateTimeLog(System.currentTimeMillis(), connectionInfo.getUid());

            } catch (JSONException e) {
                e.printStackTrace();
                UtilMethods.log("LiveClassicFragment_eeee", String.valueOf(e));
            }
        }
    }


}
