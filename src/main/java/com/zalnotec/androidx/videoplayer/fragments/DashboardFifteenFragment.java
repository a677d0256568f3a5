/*
 * Builds the home screen: a horizontal menu row, a preview row of movies or series, a notification
 * ticker, account name and expiry, and a large backdrop image behind them. When a menu entry gains
 * focus, the load waits 500 ms. Then fetchVodList picks the matching media type and checks account
 * status or stored row counts. After that it either shows a cached list, loads one from
 * PlaylistRepository in a LoadMediaTask, or hands off to FetchDataActivity when the stored data
 * was not loaded today. Selecting a preview item waits the same way, then sends a vod or series
 * info request; the first backdrop_path in the reply becomes the background. These steps share
 * currentMediaType, mediaList, movieList and seriesList, so fetchVodList sets currentMediaType
 * before any task it starts reports back.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.AnnouncementActivity;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesDetailActivity;
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity;
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ColorModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.MediaInfoModel;
import com.zalnotec.androidx.videoplayer.models.MenuModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Movie;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Show;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.Analytics2;
import app.common.AppConstants;
import app.common.RequestNames;

import callbacks.ApiCallback;

import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import app.helper.FocusScaleListener;

import events.FavouriteEvent;

import app.epg.EpgDownloader;

import adapters.MenuAdapter;
import adapters.VodSeriesListAdapter4;

/**
 * Every view field is filled in bindViews, which must run before bindData and before any callback
 * writes to those views. The activity field is cast to DashBoardActivity, so hosting this fragment
 * in any other activity fails with a ClassCastException in onCreate. Its connectionInfo,
 * remoteConfig, rewardedAd and jumpToDashboard values are read throughout.
 */
public class DashboardFifteenFragment extends Fragment implements View.OnClickListener {
    public View mainLayout, skyRoundCornerView;
    /**
     * Log tag for every Log call in this class, including those inside the anonymous callbacks and
     * tasks.
     */
    public static final String TAG = "DashboardPurpleFragment";
    /**
     * Keys for the two strings newInstance puts in the argument bundle; onCreate reads them back
     * into mediaParam and extraParam under the same keys.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public ImageView appListButton, settingsButton, wifiButton, refreshButton, searchButton, backgroundImage, logoutButton, switchAccountButton, appLogo;
    public ImageView lockAppListButton;
    public ImageView radioButton;
    public ImageView reminderButton;
    public HorizontalGridView connectionsGrid, vodSeriesGrid;
    public LinearLayout liveTvLayout, moviesLayout, seriesLayout, epgLayout, vpnLayout, recentLayout, favouriteLayout, catchUpLayout, settingsLayout, recordingLayout, multiScreenLayout,searchLayout,upgradeLayout;
    public TextView liveTvLabel, vodLabel, seriesLabel, epgLabel, vpnLabel, favouriteLabel, historyLabel, catchUpLabel, settingsLabel, recordingLabel, multiScreenLabel,searchLabel;
    public View menuLayout;
    public View progressView;
    public View vodLayout;
    public String mediaParam;
    public String extraParam;
    public DashBoardActivity activity;
    public ConnectionInfoModel connectionInfo;
    public ModelNotifications notifications;
    public RemoteConfigModel remoteConfig;
    public TextView accountNameText, expireDateText, tickerTitleText;
    public MarqueeView tickerText;
    public RelativeLayout tickerLayout;
    public TextView noDataText;
    public List<MenuModel> menuModels;
    /**
     * The menu entry that most recently gained focus. loadFocusedMenuCategory reads it only when
     * the delayed focusRunnable fires, so moving quickly across several entries loads only the one
     * that still holds focus.
     */
    public MenuModel focusedMenu = null;
    /**
     * movieList and seriesList act as caches: while non-empty, fetchVodList and loadMediaList show
     * them with no database query. mediaList holds the items now in the preview grid, and
     * positionRunnable indexes into it with selectedPosition.
     */
    public List<BaseModel> movieList, seriesList, mediaList, baseModels;
    /**
     * Both the handler and the runnable live on the main looper, so the delayed menu load can
     * touch views directly; removeCallbacks on this pair is what cancels a pending load.
     */
    public final Handler focusHandler = new Handler(Looper.getMainLooper());
    public final Runnable focusRunnable = this::loadFocusedMenuCategory;
    public MenuAdapter menuAdapter;
    public VodSeriesListAdapter4 vodSeriesAdapter;
    /**
     * One of "movie", "series", "live" or "epg", compared without regard to case in most places.
     * LoadMediaTask.onResult compares its own type against it to drop results that arrive after
     * the user has moved on.
     */
    public String currentMediaType;
    public ImageView notificationIcon;
    /**
     * selectedStreamId is read by getRequestBody and by the GET retry, so positionRunnable sets it
     * before starting any request. apiUrl keeps the URL of the last info request so that onError
     * can rebuild it as a GET; while it is still empty, onError skips the retry.
     */
    public String selectedStreamId, apiUrl = "";
    /**
     * Static, so every instance of this fragment and both info callbacks share it. It is true
     * while a GET retry is outstanding; a failure of that retry then finds it set and does not
     * start another. Only onResponse clears it.
     */
    public static boolean isInfoFetching;
    /**
     * -1 means no grid item has been selected yet; positionRunnable returns early in that case,
     * and also when mediaList is null or empty.
     */
    public int selectedPosition = -1;
    /**
     * Main-looper handler used only to delay positionRunnable; selectPosition removes any pending
     * run before posting a new one.
     */
    public Handler positionHandler = new Handler(Looper.getMainLooper());
    // Fetches backdrop info for the selected movie or series item
    public Runnable positionRunnable = new Runnable() {
        // Runs 500 ms after the last selection change. It reads the item at selectedPosition from
        // mediaList and chooses the vod or series request from the item's class. Items that are
        // neither VodModel nor SeriesModel send nothing, and the background stays as it is.
        @Override
        public void run() {
            if (mediaList == null || mediaList.isEmpty() || selectedPosition == -1) {
                Log.e(TAG, "run: something wrong in bg manager");
                return;
            }
            // This URL is used only outside code mode; in code mode
            // FetchDataActivity.getMovieSeriesUrl builds the address instead.
            String api_url = connectionInfo.getDomain_url() + "/player_api.php";
            BaseModel item = mediaList.get(selectedPosition);
            if (item instanceof VodModel) {
                selectedStreamId = ((VodModel) item).getStream_id();
                UtilMethods.logValue("DashboardPurpleFragmenturl", api_url + "_" + selectedStreamId);
                // In code mode the credentials come from the JSON in getCodelogindata, parsed into
                // ModelServerinfo. A request goes out only when the movie section has a username,
                // a password and the type "Xtream". Otherwise nothing is sent, and the previous
                // backdrop remains.
                if (FetchDataActivity.isCodeMode(connectionInfo)) {
                    Log.e(TAG, "bindData: ________1");
                    ServerInfo serverInfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class).getServerInfo();
                    Movie movie = serverInfo.getMovie();
                    if (!TextUtils.isEmpty(movie.getUsername()) && !TextUtils.isEmpty(movie.getPassowrd()) && movie.getType().equalsIgnoreCase("Xtream")) {
                        Log.e(TAG, "bindData: ________2");
                        // apiUrl is stored before the request runs so that vodInfoCallback.onError
                        // can rebuild the same address as a GET with query parameters if the POST
                        // fails.
                        apiUrl = FetchDataActivity.getMovieSeriesUrl(true, connectionInfo);
                        ApiRequestTask apiRequestTask = new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, FetchDataActivity.getMovieSeriesUrl(true, connectionInfo), null, vodInfoCallback);
                        apiRequestTask.execute2();
                    }else{
                        Log.e(TAG, "bindData: ________3");
                    }

                } else if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {
                    apiUrl = api_url;
                    ApiRequestTask apiRequestTask = new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, api_url, null, vodInfoCallback);
                    apiRequestTask.execute2();
                }

            } else if (item instanceof SeriesModel) {
                selectedStreamId = ((SeriesModel) item).getSeries_id();
                if (FetchDataActivity.isCodeMode(connectionInfo)) {
                    ServerInfo serverInfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class).getServerInfo();
                    Show show = serverInfo.getShow();
                    if (!TextUtils.isEmpty(show.getUsername()) && !TextUtils.isEmpty(show.getPassowrd()) && show.getType().equalsIgnoreCase("Xtream")) {
                        apiUrl = FetchDataActivity.getMovieSeriesUrl(false, connectionInfo);
                        ApiRequestTask apiRequestTask = new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, FetchDataActivity.getMovieSeriesUrl(false, connectionInfo), null, seriesInfoCallback);
                        apiRequestTask.execute2();
                    }
                } else if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {
                    apiUrl = api_url;
                    ApiRequestTask apiRequestTask = new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, api_url, null, seriesInfoCallback);
                    apiRequestTask.execute2();
                }
            }
        }
    };
    /**
     * A single callback instance serves every vod info request, including its own GET retry.
     * mediaInfo is a field of this callback so that onResponse can fill it and onSuccess can read
     * it afterwards.
     */
    public final ApiCallback vodInfoCallback = new ApiCallback() {
        public MediaInfoModel mediaInfo;
        public String errorMessage = null;

        @Override
        public void onStart() {
        }


        @Override
        public void onResponse(String resultString) {

            try {
                // The retry flag is cleared before parsing, so a later error can retry again even
                // when this reply turns out not to be valid JSON.
                isInfoFetching = false;
                JSONObject jsonResult = new JSONObject(resultString);
                // Example reply:
                // {"info":{"o_name":"A","movie_image":"p.jpg","backdrop_path":["b1.jpg","b2.jpg"]}}
                // gives name A, poster p.jpg and back image b1.jpg. Only the first backdrop entry
                // is ever used.
                if (jsonResult.has("info")) {
                    // A new MediaInfoModel is created only when the reply has an info object;
                    // without one, mediaInfo keeps whatever it held before.
                    mediaInfo = new MediaInfoModel();
                    JSONObject infoObject = jsonResult.getJSONObject("info");
                    if (infoObject.has("o_name")) {
                        mediaInfo.setName(infoObject.getString("o_name"));
                    }
                    if (infoObject.has("movie_image")) {
                        mediaInfo.setPoster_image(infoObject.getString("movie_image"));
                    }
                    // backdrop_path is used only when it is a JSON array with at least one entry.
                    // A string value or an empty array leaves the back image as the new model
                    // holds it.
                    if (infoObject.has("backdrop_path") && infoObject.get("backdrop_path") instanceof JSONArray) {
                        JSONArray jsonArray = infoObject.getJSONArray("backdrop_path");
                        if (jsonArray.length() > 0) {
                            mediaInfo.setBack_image((String) jsonArray.get(0));
                        }
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = activity.getString(R.string.unknown);
            }
        }

        @Override
        public void onStream(@NonNull InputStream in) {
        }

        // Hands the parsed info to setBackgroundFromMedia. A null mediaInfo there means the
        // default drawable is loaded instead of a backdrop.
        @Override
        public void onSuccess() {
            setBackgroundFromMedia("movie", mediaInfo);
        }

        @Override
        public void onError(String errorMsg, int requestCode) {
            // Only error codes 5 and 0 start the fallback, and only when no retry is already in
            // flight. The first failure sets isInfoFetching and sends a GET to apiUrl. If the GET
            // fails too, it finds the flag set and stops, so each selection gets at most one retry
            // until a response arrives.
            if ((requestCode == 5 || requestCode == 0) && !isInfoFetching) {
                if (apiUrl != null && !apiUrl.equalsIgnoreCase("")) {
                    isInfoFetching = true;
                    // LinkedHashMap keeps the insertion order username, password, action, vod_id
                    // for the query that UtilMethods.buildUrl appends to apiUrl.
                    HashMap<String, String> vParams = new LinkedHashMap<>();
                    vParams.put("username", FetchDataActivity.getAccountUsername(true, connectionInfo));
                    vParams.put("password", FetchDataActivity.getPassword(true, connectionInfo));
                    vParams.put("action","get_vod_info");
                    vParams.put("vod_id",selectedStreamId);
                    // The retry uses request code REQUEST_TYPE_GET; the first attempt uses REQUEST_TYPE_POST.
                    ApiRequestTask apiRequestTask = new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildUrl(apiUrl, vParams), null, vodInfoCallback);
                    apiRequestTask.execute2();
                }
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Builds the POST body as multipart form data with the same four fields as the GET retry.
        // Only the username is logged; the password is replaced by asterisks in the log.
        @Override
        public RequestBody getRequestBody() {
            Log.e(TAG, "setParams: username :" + FetchDataActivity.getAccountUsername(true, connectionInfo));
            Log.e(TAG, "setParams: password : ****");
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getAccountUsername(true, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getPassword(true, connectionInfo))
                    .addFormDataPart("action", "get_vod_info")
                    .addFormDataPart("vod_id",selectedStreamId).build();
        }
    };
    /**
     * Series counterpart of vodInfoCallback. It reads "name" and "cover" instead of "o_name" and
     * "movie_image", sends get_series_info with series_id, and passes false to the
     * FetchDataActivity credential helpers.
     */
    public final ApiCallback seriesInfoCallback = new ApiCallback() {
        public MediaInfoModel mediaInfo;
        public String errorMessage = null;

        @Override
        public void onStart() {
        }


        @Override
        public void onResponse(String resultString) {

            try {
                isInfoFetching = false;
                JSONObject jsonResult = new JSONObject(resultString);
                if (jsonResult.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    JSONObject infoObject = jsonResult.getJSONObject("info");
                    if (infoObject.has("name")) {
                        mediaInfo.setName(infoObject.getString("name"));
                    }
                    if (infoObject.has("cover")) {
                        mediaInfo.setPoster_image(infoObject.getString("cover"));
                    }
                    if (infoObject.has("backdrop_path") && infoObject.get("backdrop_path") instanceof JSONArray) {
                        JSONArray jsonArray = infoObject.getJSONArray("backdrop_path");
                        if (jsonArray.length() > 0) {
                            // String.valueOf turns any first element into text; a numeric entry 5,
                            // for example, becomes "5".
                            mediaInfo.setBack_image(String.valueOf(jsonArray.get(0)));
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = activity.getString(R.string.unknown);
            }
        }

        @Override
        public void onStream(@NonNull InputStream in) {
        }

        @Override
        public void onSuccess() {
            setBackgroundFromMedia("series", mediaInfo);
        }

        @Override
        public void onError(String errorMsg, int requestCode) {

            // Same single-retry rule as the vod callback; the shared static isInfoFetching also
            // blocks a series retry while a vod retry is outstanding, and the reverse.
            if ((requestCode == 5 || requestCode == 0) && !isInfoFetching) {
                if (apiUrl != null && !apiUrl.equalsIgnoreCase("")) {
                    isInfoFetching = true;
                    HashMap<String, String> vParams = new LinkedHashMap<>();
                    vParams.put("username", FetchDataActivity.getAccountUsername(false, connectionInfo));
                    vParams.put("password", FetchDataActivity.getPassword(false, connectionInfo));
                    vParams.put("action","get_series_info");
                    vParams.put("series_id",selectedStreamId);
                    ApiRequestTask apiRequestTask = new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildUrl(apiUrl, vParams), null, seriesInfoCallback);
                    apiRequestTask.execute2();
                }
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Form body for the series request; the series section's username and password are used,
        // and only the username is logged.
        @Override
        public RequestBody getRequestBody() {
            Log.e(TAG, "setParams: username :" + FetchDataActivity.getAccountUsername(false, connectionInfo));
            Log.e(TAG, "setParams: password : ****");
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getAccountUsername(false, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getPassword(false, connectionInfo))
                    .addFormDataPart("action", "get_series_info")
                    .addFormDataPart("series_id",selectedStreamId).build();
        }
    };

    public DashboardFifteenFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle rather than in fields, because arguments are
     * kept when the framework recreates the fragment.
     */
    public static DashboardFifteenFragment newInstance(String param1, String param2) {
        DashboardFifteenFragment fragment = new DashboardFifteenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * activity is set here, before onCreateView, since bindViews, bindData and every callback read
     * it; mediaParam and extraParam stay null when no arguments were set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            mediaParam = getArguments().getString(ARG_PARAM1);
            extraParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Screen and section names are sent to Analytics2 every time the view is created.
        Analytics2.logScreen(
                "Dashboard 15 layout"
                , activity);
        Analytics2.getInstance().logSection("15 layout");
        // connectionInfo is copied from DashBoardActivity's static field on each view creation;
        // all requests and intents in this fragment use this copy.
        connectionInfo = DashBoardActivity.connectionInfo;
        View view = inflater.inflate(R.layout.fragment_fourteen_dashboard, container, false);
        // bindViews must come first: bindData writes to the views it finds and starts the menu,
        // ticker and first movie load.
        bindViews(view);
        bindData();
        loadRadioChannels();
        // The isRegistered guard avoids registering twice, which EventBus rejects with an
        // exception. The matching unregister in onDestroyView stops favourite events from reaching
        // a fragment whose views are gone.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread. It drops the cached movies while the host activity is alive,
     * and reloads them only when movies are the current grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavorite(FavouriteEvent favouriteEvent) {
        if (!activity.isDestroyed()) {
            movieList = null;
            if ("movie".equalsIgnoreCase(currentMediaType)) {
                fetchVodList("movie");
            }
        }

    }

    /**
     * Every id looked up here must exist in fragment_fourteen_dashboard; a missing one leaves its
     * field null, and the listener calls further down would then throw a NullPointerException.
     */
    @SuppressLint("StaticFieldLeak")
    private void bindViews(View view) {

        liveTvLayout = view.findViewById(R.id.ll_livetv);
        moviesLayout = view.findViewById(R.id.ll_movies);
        seriesLayout = view.findViewById(R.id.ll_series);
        epgLayout = view.findViewById(R.id.ll_epg);
        vpnLayout = view.findViewById(R.id.ll_vpn);
        recentLayout = view.findViewById(R.id.ll_recent);
        favouriteLayout = view.findViewById(R.id.ll_favourite);
        settingsLayout = view.findViewById(R.id.ll_settings);
        catchUpLayout = view.findViewById(R.id.ll_catch_up);
        recordingLayout = view.findViewById(R.id.ll_recording);
        upgradeLayout = view.findViewById(R.id.ll_upgrade_to_premium);
        multiScreenLayout = view.findViewById(R.id.ll_multi_screen);
        searchLayout = view.findViewById(R.id.ll_search);
        appListButton = view.findViewById(R.id.iv_app_list);
        switchAccountButton = view.findViewById(R.id.iv_switch_account);
        logoutButton = view.findViewById(R.id.iv_logout);
        searchButton = view.findViewById(R.id.iv_search);
        settingsButton = view.findViewById(R.id.iv_setting);
        refreshButton = view.findViewById(R.id.iv_refresh);
        wifiButton = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);
        backgroundImage = view.findViewById(R.id.iv_backgroundmanager);
        skyRoundCornerView = view.findViewById(R.id.skyRoundCorner);
        progressView = view.findViewById(R.id.progressLoadingVodSeries);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitleText = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        lockAppListButton = view.findViewById(R.id.iv_lock_app_list);
        reminderButton = view.findViewById(R.id.iv_reminder_list);
        radioButton = view.findViewById(R.id.iv_radio);
        searchLabel = view.findViewById(R.id.txt_lable_search);
        epgLabel = view.findViewById(R.id.txt_lable_epg);
        liveTvLabel = view.findViewById(R.id.txt_lable_livetv);
        vodLabel = view.findViewById(R.id.txt_lable_vod);
        seriesLabel = view.findViewById(R.id.txt_lable_series);
        vpnLabel = view.findViewById(R.id.txt_lable_vpn);
        favouriteLabel = view.findViewById(R.id.txt_lable_fav);
        historyLabel = view.findViewById(R.id.txt_lable_his);
        catchUpLabel = view.findViewById(R.id.txt_lable_catchup);
        settingsLabel = view.findViewById(R.id.txt_lable_setting);
        recordingLabel = view.findViewById(R.id.txt_lable_recording);
        multiScreenLabel = view.findViewById(R.id.txt_lable_multiscreen);
        noDataText = view.findViewById(R.id.text_no_data_found);
        connectionsGrid = view.findViewById(R.id.recycler_connections);
        vodSeriesGrid = view.findViewById(R.id.vodserieshg);
        vodLayout = view.findViewById(R.id.llvod);
        mainLayout = view.findViewById(R.id.fl_mainlayout);
        menuLayout = view.findViewById(R.id.fl_menulayout);

        // The notification icon gets its own focus scaling and click handler, and is shown only
        // when UtilMethods.isTvDevice reports a non-TV device.
        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        if (!UtilMethods.isTvDevice(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }

        // A TextView scrolls a marquee only while it is selected, so these labels are marked
        // selected so that long menu names can scroll.
        searchLabel.setSelected(true);
        epgLabel.setSelected(true);
        liveTvLabel.setSelected(true);
        vodLabel.setSelected(true);
        vpnLabel.setSelected(true);
        favouriteLabel.setSelected(true);
        historyLabel.setSelected(true);
        catchUpLabel.setSelected(true);
        settingsLabel.setSelected(true);
        recordingLabel.setSelected(true);
        multiScreenLabel.setSelected(true);

        // Each top-bar button gets a FocusScaleListener with factor 1.7 for its focused state.
        appListButton.setOnFocusChangeListener(new FocusScaleListener(appListButton, 1.7f));
        searchButton.setOnFocusChangeListener(new FocusScaleListener(searchButton, 1.7f));
        settingsButton.setOnFocusChangeListener(new FocusScaleListener(settingsButton, 1.7f));
        wifiButton.setOnFocusChangeListener(new FocusScaleListener(wifiButton, 1.7f));
        refreshButton.setOnFocusChangeListener(new FocusScaleListener(refreshButton, 1.7f));
        logoutButton.setOnFocusChangeListener(new FocusScaleListener(logoutButton, 1.7f));
        switchAccountButton.setOnFocusChangeListener(new FocusScaleListener(switchAccountButton, 1.7f));

        lockAppListButton.setOnFocusChangeListener(new FocusScaleListener(lockAppListButton, 1.7f));
        reminderButton.setOnFocusChangeListener(new FocusScaleListener(reminderButton, 1.7f));
        radioButton.setOnFocusChangeListener(new FocusScaleListener(radioButton, 1.7f));

        // All layouts and buttons share this fragment as their click listener; onClick tells them
        // apart by view id.
        searchLayout.setOnClickListener(this);
        liveTvLayout.setOnClickListener(this);
        moviesLayout.setOnClickListener(this);
        seriesLayout.setOnClickListener(this);
        epgLayout.setOnClickListener(this);
        vpnLayout.setOnClickListener(this);
        favouriteLayout.setOnClickListener(this);
        catchUpLayout.setOnClickListener(this);
        recordingLayout.setOnClickListener(this);
        multiScreenLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        upgradeLayout.setOnClickListener(this);
        switchAccountButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        recentLayout.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        wifiButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        appListButton.setOnClickListener(this);
        lockAppListButton.setOnClickListener(this);
        reminderButton.setOnClickListener(this);
        radioButton.setOnClickListener(this);

        // Gives the live TV entry the initial focus, so a D-pad user starts on it.
        liveTvLayout.requestFocus();
    }

    /**
     * Reads the stored Xtream user in process and writes the expiry text to the view in onResult.
     * With no stored user or no expiry date, the text falls back to the unlimited string.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {

            public XstreamUserInfoModel xstreamUser;
            public String expiryText;

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if (xstreamUser != null) {
                    if (xstreamUser.getExpiry_date() != null && !xstreamUser.getExpiry_date().equalsIgnoreCase("")) {
                        // The stored expiry is in seconds and is multiplied by 1000 for the
                        // millisecond-based formatter. For example, "86400" becomes 86,400,000 ms,
                        // which is then formatted as dd MMM yyyy.
                        expiryText = UtilMethods.formatDate(Long.parseLong(xstreamUser.getExpiry_date()) * 1000, "dd MMM yyyy");
                    } else {
                        expiryText = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.logValue("expire123_", String.valueOf(expiryText));
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }
                } else {
                    expireDateText.setText(activity.getString(R.string.str_unlimited));
                }
            }

            @Override
            public Void process(Void... params) {
                // In multi-profile mode, the user record belongs to the parent profile, so it is
                // looked up by parent profile id instead of by this connection's uid.
                if (CommonMethods.isMultiProfileMode(remoteConfig)) {
                    xstreamUser = PlaylistRepository.initInstance(activity).getXstreamUser(connectionInfo.getParent_profile_id());
                } else {
                    xstreamUser = PlaylistRepository.initInstance(activity).getXstreamUser(connectionInfo.getUid());
                }
                return null;
            }
        }.execute2();

    }

    /**
     * Sets visibility for every optional control and fills the account name and expiry. It then
     * starts the ticker, the menu row, the first movie preview and the default background. Later
     * blocks overwrite earlier visibility choices, so the order of the checks below decides the
     * result.
     */
    private void bindData() {
        CommonMethods.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        // The app name picks switch-account or logout as the first guess; the remote-config checks
        // further down can replace that choice.
        if (appName != null && appName.equalsIgnoreCase("Example Player")) {
            switchAccountButton.setVisibility(View.VISIBLE);
            logoutButton.setVisibility(View.GONE);
        } else {
            switchAccountButton.setVisibility(View.GONE);
            logoutButton.setVisibility(View.VISIBLE);
        }
        // Uses the activity's own remoteConfig, not the application-wide one loaded above. The
        // upgrade entry shows only when in-app subscription is on, the app name matches and that
        // config reports no subscription.
        RemoteConfigModel activityConfig = activity.remoteConfig;
        if (appName != null && activityConfig != null && activityConfig.getSub_in_app_status()
                && appName.equalsIgnoreCase("Example Player")&&!activity.remoteConfig.isIs_subscribed()) {
                upgradeLayout.setVisibility(View.VISIBLE);
            } else {
                upgradeLayout.setVisibility(View.GONE);
        }
        if (connectionInfo != null) {
            accountNameText.setText(connectionInfo.getFriendly_name());
        } else {
            accountNameText.setText(activity.getString(R.string.unknown));
        }
        // The application-wide remote config then decides each optional button. A subscribed flag
        // here hides the upgrade entry even if the previous block showed it.
        if (remoteConfig != null) {
            if(remoteConfig.isIs_subscribed()){
                upgradeLayout.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowWIFI()) {
                wifiButton.setVisibility(View.VISIBLE);
            } else {
                wifiButton.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowSettings()) {
                settingsButton.setVisibility(View.VISIBLE);
            } else {
                settingsButton.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowAppList()) {
                appListButton.setVisibility(View.VISIBLE);
            } else {
                appListButton.setVisibility(View.GONE);
            }
            if (remoteConfig.isPrivate_menu()) {
                lockAppListButton.setVisibility(View.VISIBLE);
            } else {
                lockAppListButton.setVisibility(View.GONE);
            }

            if (remoteConfig.getRemind_me()) {
                reminderButton.setVisibility(View.VISIBLE);
            } else {
                reminderButton.setVisibility(View.GONE);
            }


            Log.e(TAG, "bindData: getmodexstreamorm3u(remoteConfigModel) " + UtilMethods.isXstreamMode(remoteConfig));
            // Xtream mode replaces the app-name choice: it shows logout and hides switch-account,
            // and non-Xtream modes do the opposite.
            if (UtilMethods.isXstreamMode(remoteConfig)) {
                switchAccountButton.setVisibility(View.GONE);
                logoutButton.setVisibility(View.VISIBLE);
            } else {
                switchAccountButton.setVisibility(View.VISIBLE);
                logoutButton.setVisibility(View.GONE);
            }
            // A multi-profile setting is checked last, so it always ends with switch-account
            // visible and logout hidden.
            if (CustomLoginActivity.isMultiProfile(remoteConfig.getMulti_profile())) {
                switchAccountButton.setVisibility(View.VISIBLE);
                logoutButton.setVisibility(View.GONE);
            }
        }


        // In code mode, the expiry comes from the code-login JSON and is converted from seconds as
        // in loadExpiryDate; "3600", for example, becomes 3,600,000 ms. Any failure, such as bad
        // JSON or a non-numeric date, is caught and shows "N/A".
        if (connectionInfo != null) {
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    ModelServerinfo serverInfo = (new Gson()).fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (serverInfo != null) {
                        if (serverInfo.getUserInfo() != null && serverInfo.getUserInfo().getExpDate() != null) {
                            String expiryText = UtilMethods.formatDate(Long.parseLong(serverInfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expireDateText.setText(expiryText);
                            Log.e(TAG, "bindData: exp date: " + expiryText);
                        } else {
                            expireDateText.setText("N/A");
                        }
                    } else {
                        expireDateText.setText("N/A");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    expireDateText.setText("N/A");
                }
            } else {
                // Outside code mode, the expiry is read from the repository by loadExpiryDate.
                // When connectionInfo is null, neither branch runs and the expiry text is left as
                // the layout set it.
                loadExpiryDate();
            }
        }


        // Movies are always the first preview shown. setBackground(null) loads the default
        // drawable until a selected item supplies a backdrop.
        setupTicker();
        setupMenuAdapter();
        fetchVodList("movie");
        setBackground(null);
    }

    /**
     * Only logs the package and activity name of every app that handles a generic ACTION_SEND; it
     * does not change what checkRecordingPlugin does next.
     */
    private void checkRecordingPluginList() {
        final PackageManager packageManager = activity.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        List<ResolveInfo> listApps = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : listApps) {
            Log.e(TAG, "checkplugin: activities:" + resolveInfo.activityInfo.packageName);
            Log.e(TAG, "checkplugin: activityInfo:" + resolveInfo.activityInfo.name);
        }
    }

    /**
     * When the recording plugin is installed, its share targets are offered in a chooser with the
     * theme colours and remote config attached. Otherwise a settings screen for the plugin opens,
     * with req_tag 12.
     */
    private void checkRecordingPlugin() {
        Log.e(TAG, "openRecordingpluginwithlist: called");
        if (CommonMethods.isPluginInstalled(activity, AppConstants.RECORDING_PACKAGE)) {
            List<Intent> targetShareIntents = new ArrayList<Intent>();
            final PackageManager packageManager = activity.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            List<ResolveInfo> listApps = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            for (int i = 0; i < listApps.size(); i++) {
                ResolveInfo rInfo = listApps.get(i);
                String packageName = rInfo.activityInfo.packageName;
                Log.e(TAG, "Package Name:" + packageName);
                // The match is a substring test on the package name, so any package whose name
                // contains AppConstants.RECORDING_PACKAGE is included.
                if (packageName.contains(AppConstants.RECORDING_PACKAGE)) {
                    Log.e(TAG, "openRecordingpluginwithlist: app found");
                    Intent targetedShareIntent = new Intent();
                    targetedShareIntent.setComponent(new ComponentName(packageName, rInfo.activityInfo.name));
                    targetedShareIntent.setAction(Intent.ACTION_SEND);
                    targetedShareIntent.setType("*/*");
                    // Passes this app's resource colours as a JSON-encoded ColorModel, and the
                    // remote config as JSON in the same bundle, under the "showrecordinglist"
                    // extra.
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(activity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(activity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(activity.getResources().getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(activity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(activity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(activity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(activity.getResources().getColor(R.color.color_dialog_bg));
                    colorModel.setTab_selected(activity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(activity.getResources().getColor(R.color.focused_color));
                    Gson gson = new Gson();
                    String colorModelJson = gson.toJson(colorModel);
                    String remoteConfigJson = gson.toJson(remoteConfig);
                    Bundle args = new Bundle();
                    args.putString("colorModelforrecording", colorModelJson);
                    args.putString("remoteConfigModelforrecording", remoteConfigJson);
                    args.putString("reqtype", "showrecordinglist");
                    args.putString("currently_selected_background_image", AppConstants.SELECTED_BG_IMAGE);
                    targetedShareIntent.putExtra("showrecordinglist", args);
                    targetedShareIntent.putExtra("pkgname", activity.getPackageName());
                    // The plugin also gets this app's package name, whether the recording path is
                    // root or relative, and the saved recording path.
                    targetedShareIntent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                    targetedShareIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    // setPackage together with setComponent pins each intent to the one matching
                    // activity found above.
                    targetedShareIntent.setPackage(packageName);
                    targetShareIntents.add(targetedShareIntent);
                }
            }
            if (targetShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first matching intent becomes the chooser's target and the rest become
                // EXTRA_INITIAL_INTENTS. With two matches, for example, one is the target and one
                // is an extra entry; with one match only the target is offered.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }
        } else {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);

        }

    }

    /**
     * Builds the menu models now, but creates the adapter in a post on menuLayout, so it runs
     * after the current layout pass. The row is left empty when there are no models.
     */
    private void setupMenuAdapter() {
        menuModels = buildMenuModels(menuModels);
        menuLayout.post(new Runnable() {
            @Override
            public void run() {
                if (menuModels != null && !menuModels.isEmpty()) {
                    menuAdapter = new MenuAdapter(activity, menuModels, new MenuAdapter.MenuListener() {
                        @Override
                        public void onItemFocusChange(MenuAdapter.MenuViewHolder holder, int pos, boolean isFocused) {
                            onMenuFocusChanged(holder, pos, isFocused);
                        }

                        @Override
                        public void onItemClick(MenuAdapter.MenuViewHolder holder, int pos) {
                            // Clicks go through onMenuItemClick with the same menuModels list,
                            // which switches on each entry's menu constant.
                            onMenuItemClick(menuModels, pos);
                        }

                        @Override
                        public void onItemSelected(MenuAdapter.MenuViewHolder holder, int pos) {

                        }
                    }, false, menuLayout);

                    // On TV the leanback grid is set to one row and keeps focus across layout
                    // changes; elsewhere a horizontal GridLayoutManager with a span of one
                    // replaces the grid's own layout.
                    if (CommonMethods.isTv(activity)) {
                        connectionsGrid.setNumRows(1);
                        connectionsGrid.setPreserveFocusAfterLayout(true);
                    } else {
                        connectionsGrid.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(activity, 1, androidx.recyclerview.widget.GridLayoutManager.HORIZONTAL, false));
                    }
                    connectionsGrid.setAdapter(menuAdapter);

                }
            }
        });

    }

    /**
     * Each entry carries a numeric constant that onMenuItemClick and the focus code switch on: 1
     * search, 2 live TV, 3 EPG, 4 movies, 5 series, 6 the 24/7 entry, 7 VPN, 8 history, 9
     * favourites, 10 settings, 11 catch up, 12 recording, 13 multi screen. The list order differs
     * from the numbers.
     */
    private List<MenuModel> buildMenuModels(List<MenuModel> menuModels) {
        List<MenuModel> menuModelList = new ArrayList<>();
        MenuModel menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_search));
        menuModel.setMenuIcon(R.drawable.ic_search_svg);
        menuModel.setMenuConstant(1);
        menuModelList.add(menuModel);

		// The 24/7 entry is added only in code mode, which shifts every later entry by one
		// position; the handlers switch on the constant, not the position, so they stay correct
		// either way.
		if(FetchDataActivity.isCodeMode(connectionInfo))
        {
       menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_247));
        menuModel.setMenuIcon(R.drawable.ic_247_video_white_24dp);
        menuModel.setMenuConstant(6);
        menuModelList.add(menuModel);
		}

        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_live_tv));
        menuModel.setMenuIcon(R.drawable.new_ic_tv);
        menuModel.setMenuConstant(2);
        menuModelList.add(menuModel);

        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_epg));
        menuModel.setMenuIcon(R.drawable.new_ic_epg);
        menuModel.setMenuConstant(3);
        menuModelList.add(menuModel);

        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_movie));
        menuModel.setMenuIcon(R.drawable.new_ic_movies);
        menuModel.setMenuConstant(4);
        menuModelList.add(menuModel);

        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_series));
        menuModel.setMenuIcon(R.drawable.new_ic_series);
        menuModel.setMenuConstant(5);
        menuModelList.add(menuModel);
		
        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_vpn));
        menuModel.setMenuIcon(R.drawable.ic_settings_vpn_svg);
        menuModel.setMenuConstant(7);
        menuModelList.add(menuModel);

        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_favourites));
        menuModel.setMenuIcon(R.drawable.new_ic_favourites);
        menuModel.setMenuConstant(9);
        menuModelList.add(menuModel);

        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_recents));
        menuModel.setMenuIcon(R.drawable.new_ic_history);
        menuModel.setMenuConstant(8);
        menuModelList.add(menuModel);


        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_catch_up));
        menuModel.setMenuIcon(R.drawable.new_ic_catch_up);
        menuModel.setMenuConstant(11);
        menuModelList.add(menuModel);

        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_recording));
        menuModel.setMenuIcon(R.drawable.new_ic_recording);
        menuModel.setMenuConstant(12);
        menuModelList.add(menuModel);

        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_multi_screen));
        menuModel.setMenuIcon(R.drawable.new_ic_multi_screen);
        menuModel.setMenuConstant(13);
        menuModelList.add(menuModel);


        menuModel = new MenuModel();
        menuModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_settings));
        menuModel.setMenuIcon(R.drawable.new_ic_settings);
        menuModel.setMenuConstant(10);
        menuModelList.add(menuModel);
        return menuModelList;

    }

    /**
     * Parses the saved notifications JSON. The ticker shows the title and scrolling message only
     * when parsing yields an object and the remote config enables the dashboard ticker; in every
     * other case the ticker layout is hidden.
     */
    private void setupTicker() {
        notifications = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                tickerText.start();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every click is logged to Analytics2 first and then dispatched by view id. Most branches
     * start another screen and pass connectionInfo as "connectionInfoModel".
     */
    @Override
    public void onClick(View v) {
        Analytics2.getInstance().logClick(v, this);
        int i = v.getId();
        if (i == R.id.iv_reminder_list) {
            Log.e(TAG, "onClick: iv_reminder_list");
            Intent intent = new Intent(activity, RemainderListActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            // The reminder list is opened with media type "catch_up", and the radio button below
            // opens LiveTVActivity with "radio_streams".
            intent.putExtra("media_type", "catch_up");
            startActivity(intent);

        } else if (i == R.id.iv_radio) {
            Intent intent = new Intent(activity, LiveTVActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", "radio_streams");
            startActivity(intent);

            Log.e(TAG, "onClick: iv_radio");

        } else if (i == R.id.iv_lock_app_list) {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
            intent.putExtra("req_tag", 23);
            startActivity(intent);

        } else if (i == R.id.iv_app_list) {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("req_name", RequestNames.APP_LIST);
            intent.putExtra("req_tag", 22);
            startActivity(intent);

        } else if (i == R.id.iv_switch_account) {
            // EpgDownloader.isActive is cleared before leaving the account, both here and on the
            // confirmed logout path. Switch-account skips the confirmation dialog that logout
            // shows.
            EpgDownloader.isActive = false;
            switchAccount();

        } else if (i == R.id.iv_logout) {
            DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.OnDialogChoiceListener() {
                @Override
                public void onAccept(Dialog dialog) {
                    dialog.dismiss();
                    EpgDownloader.isActive = false;
                    switchAccount();
                }

                @Override
                public void onReject(Dialog dialog) {
                    dialog.dismiss();
                }
            });

        } else if (i == R.id.iv_refresh) {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("req_name", RequestNames.REFRESH);
            intent.putExtra("req_tag", 17);
            startActivity(intent);

        } else if (i == R.id.iv_wifi) {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));

        } else if (i == R.id.iv_setting) {
            // After the user confirms, the TV settings app is opened by explicit component when
            // its package is installed; otherwise the generic system settings open. Any exception
            // from starting either one shows a short toast instead.
            DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.OnDialogChoiceListener() {
                @Override
                public void onAccept(Dialog dialog) {
                    dialog.dismiss();
                    try {
                        if (UtilMethods.isPackageInstalled(activity, "com.android.tv.settings")) {
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onReject(Dialog dialog) {
                    dialog.dismiss();
                }
            });


        } else if (i == R.id.iv_search || i == R.id.ll_search) {
            Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", "universal_search");
            startActivity(intent);

        } else if (i == R.id.ll_livetv) {
            openStreamCategory("live");

        } else if (i == R.id.ll_epg) {
            Intent intent = new Intent(activity, CategoryListActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", "epg");
            startActivity(intent);

        }
        else if (i == R.id.ll_movies) {
			
            openStreamCategory("movie");

        }

        else if (i == R.id.ll_series) {
			
            openStreamCategory("series");

        } 
		 else if (i == R.id.ll_vpn) {
            // VPN access follows three steps. If the user is not subscribed, a rewarded ad is
            // loaded and ready, and in-app subscription is enabled, an unlock prompt is shown. If
            // not, the VPN screen opens when remote config turns VPN on. Otherwise a no-permission
            // toast appears.
            if (!remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status()&& CommonMethods.isAdReady(activity.rewardedAd)) {
                CommonMethods.showRewardedPrompt(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
            } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.VPN);
                intent.putExtra("req_tag", 19);
                startActivity(intent);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
            }

        } else if (i == R.id.ll_favourite) {

            Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", "universal_favourite");
            startActivity(intent);

        } else if (i == R.id.ll_recent) {
            Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("media_type", "universal_history");
            startActivity(intent);

        } else if (i == R.id.ll_catch_up) {
            // Catch up opens only when UtilMethods.isCatchUpEnabled allows it; otherwise a long
            // toast shows the no-permission text.
            if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                Intent intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
            }

        } else if (i == R.id.ll_settings) {
            UtilMethods.openSettings(remoteConfig, activity, connectionInfo);

        } else if (i == R.id.ll_recording) {
            // The package listing only logs, and then checkRecordingPlugin decides between the
            // plugin chooser and the plugin settings screen.
            checkRecordingPluginList();
            checkRecordingPlugin();

        } else if (i == R.id.ll_multi_screen) {
            Intent intent = new Intent(activity, MultiScreenActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            startActivity(intent);

        } else if (i == R.id.ll_upgrade_to_premium) {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("req_name", RequestNames.PREMIUM);
            intent.putExtra("req_tag", 20);
            startActivity(intent);

        } else if (i == R.id.ivNotification) {
            Intent intent = new Intent(activity, AnnouncementActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            startActivity(intent);
        }
    }

    /**
     * Uses the back image only when both the info model and the activity exist; otherwise null
     * goes to setBackground, which loads the default drawable.
     */
    private void setBackgroundFromMedia(String media_type, MediaInfoModel mediaInfoModel) {
        setBackground(mediaInfoModel != null && activity != null ? mediaInfoModel.getBack_image() : null);
    }

    /**
     * A non-empty list is copied into mediaList and into the cache for currentMediaType, and a new
     * adapter is posted to the grid. An empty or null list hides the grid and the background and
     * moves focus to the no-data text.
     */
    private void showMediaGrid(final List<BaseModel> items) {
        progressView.setVisibility(View.GONE);
        if (items != null && items.size() > 0) {
            // mediaList is filled before the cache is cleared because items may be the cache
            // itself. When items is movieList, clearing movieList first would empty both; copying
            // into mediaList first means movieList.addAll(mediaList) restores the same items.
            if (mediaList != null && !mediaList.isEmpty()) {
                mediaList.clear();
                mediaList.addAll(items);
            } else {
                mediaList = new ArrayList<>();
                mediaList.addAll(items);
            }
            if (currentMediaType.equalsIgnoreCase("movie")) {
                if (movieList != null && !movieList.isEmpty()) {
                    movieList.clear();
                } else {
                    movieList = new ArrayList<>();
                }
                movieList.addAll(mediaList);
            } else if (currentMediaType.equalsIgnoreCase("series")) {
                if (seriesList != null && !seriesList.isEmpty()) {
                    seriesList.clear();
                } else {
                    seriesList = new ArrayList<>();
                }
                seriesList.addAll(mediaList);
            }
            // The adapter is built in a post on the grid, so it is attached after the current
            // layout pass; its click handler reads items, the list passed in, not mediaList.
            vodSeriesGrid.post(new Runnable() {
                @Override
                public void run() {
                    vodSeriesGrid.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    vodSeriesAdapter = new VodSeriesListAdapter4(activity, items, new VodSeriesListAdapter4.OnItemActionListener() {
                        @Override
                        public void onFavouriteRemoved(int position) {

                        }

                        @Override
                        public void onItemSelected(int position) {

                        }

                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, BaseModel baseModel, int position) {

                            // The source key comes from preferences for a VodModel or an episode
                            // and stays empty for any other type; openMediaDetail works out its
                            // own key for its fallback path.
                            String key = "";
                            if (baseModel instanceof VodModel) {
                                key = MyApplication.getInstance().getPrefManager().getMovieSourceKey();
                            } else if (baseModel instanceof SeriesInfoModel.Episodes) {
                                key = MyApplication.getInstance().getPrefManager().getEpisodeSourceKey();
                            }
                            openMediaDetail(activity, connectionInfo, items, position, key);
                        }
                    }, connectionInfo, null, currentMediaType.equalsIgnoreCase("episodes") || currentMediaType.equalsIgnoreCase("seasons"), null, vodSeriesGrid);

                    if (CommonMethods.isTv(activity)) {
                        vodSeriesGrid.setNumRows(1);
                        vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    } else {
                        vodSeriesGrid.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(activity, 1, androidx.recyclerview.widget.GridLayoutManager.HORIZONTAL, false));
                    }

                    // Focus is kept across layouts on both TV and non-TV, and the fixed-size flag
                    // lets the grid skip re-measuring itself when adapter content changes.
                    vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    vodSeriesGrid.setHasFixedSize(true);
                    vodSeriesGrid.setAdapter(vodSeriesAdapter);
                    // Every selection change goes to selectPosition, which delays the backdrop
                    // request so that scrolling does not send one request per item.
                    vodSeriesGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {

                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            Log.e(TAG, "onChildViewHolderSelected: called:" + position);
                            selectPosition(position);
                        }
                    });
                }
            });
        } else {
            // The background is made invisible here, and loadBackgroundImage makes it visible
            // again on the next setBackground call.
            vodSeriesGrid.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.INVISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.requestFocus();
        }
    }

    /**
     * Replaces any pending backdrop request with a new one 500 ms later. Scrolling across five
     * items within 300 ms, for example, sends one request, for the last item only.
     */
    private void selectPosition(int position) {

        selectedPosition = position;
        positionHandler.removeCallbacks(positionRunnable);
        positionHandler.postDelayed(positionRunnable, 500);
    }


    /**
     * Loads every movie or series row for the connection's uid under category "All". It reports
     * only if its type still matches currentMediaType when it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadMediaTask extends BackgroundTask<Void, Void> {

        public String mediaType;
        public List<BaseModel> mediaList;

        public LoadMediaTask(String mediaType, List<BaseModel> mediaList) {
            this.mediaType = mediaType;
            this.mediaList = mediaList;
        }

        @Override
        public void onStart2() {
            super.onStart2();
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResult(Void aVoid) {
            super.onResult(aVoid);
            // Hands the freshly loaded list to showMediaGrid, which also caches it as movieList or
            // seriesList, but only while this task's type is still the current one.
            if (mediaType.equalsIgnoreCase(currentMediaType)) {
                progressView.setVisibility(View.GONE);
                showMediaGrid(mediaList);
            }
        }

        @Override
        public Void process(Void... params) {
            mediaList = new ArrayList<>();
            if (mediaType.equalsIgnoreCase("movie")) {
                // For movies, getVodsByCategory is used when the movie filter is off and
                // getVodsByCategory2 when it is on. Series use getSeriesByCategory2 when the
                // series filter is off and getSeriesByCategory when it is on.
                if (!MyApplication.getInstance().getPrefManager().isMovieFilterEnabled()) {

                    List movies = PlaylistRepository.initInstance(activity)
                            .getVodsByCategory(connectionInfo.getUid(), "All");
                    Log.e(TAG, "doInBackground: total movies:" + movies.size());
                    mediaList.addAll(movies);
                } else {
                    mediaList.addAll(PlaylistRepository.initInstance(activity)
                            .getVodsByCategory2(connectionInfo.getUid(), "All"));

                }
            } else if (mediaType.equalsIgnoreCase("series")) {
                if (!MyApplication.getInstance().getPrefManager().isSeriesFilterEnabled()) {
                    List seriesModels = PlaylistRepository.initInstance(activity)
                            .getSeriesByCategory2(connectionInfo.getUid(), "All");
                    Log.e(TAG, "doInBackground: total movies:" + seriesModels.size());
                    mediaList.addAll(seriesModels);
                } else {
                    mediaList.addAll(PlaylistRepository.initInstance(activity)
                            .getSeriesByCategory(connectionInfo.getUid(), "All"));

                }
            }
            return null;
        }


    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamCategory(String media_type) {
        UtilMethods.openStreamList(activity,connectionInfo,media_type);
    }

    /**
     * Compares the saved load date for movies or series with today's date formatted as
     * dd-MMM-yyyy. An empty or different value counts as stale; any other type always loads from
     * local data.
     */
    private void loadCategoryIfStale() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String currentDate = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        if (currentMediaType.equalsIgnoreCase("movie")) {
            if (MyApplication.getInstance().getPrefManager().getMovieLoadDate().equals("") || !MyApplication.getInstance().getPrefManager().getMovieLoadDate().equals(currentDate)) {
                Log.e(TAG, "onPostExecute: ..................5");
                // When the data is stale and the activity has jumpToDashboard set,
                // FetchDataActivity is started to reload this media type, and nothing is shown
                // here. Without that flag the stale local data is loaded as it is.
                if (activity.jumpToDashboard) {
                    if (currentMediaType.equalsIgnoreCase("movie")) {
                        Log.e(TAG, "onPostExecute: ..................6");
                        Intent intent = new Intent(activity, FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("fromMain", true);
                        intent.putExtra("isjumptodashboard", true);
                        intent.putExtra("media_type", currentMediaType);
                        activity.startActivity(intent);
                    }
                } else {
                    loadMediaList(currentMediaType);
                }

            } else {
                loadMediaList(currentMediaType);
            }
        } else if (currentMediaType.equalsIgnoreCase("series")) {
            if (MyApplication.getInstance().getPrefManager().getSeriesLoadDate().equals("") || !MyApplication.getInstance().getPrefManager().getSeriesLoadDate().equals(currentDate)) {

                if (activity.jumpToDashboard) {
                    if (currentMediaType.equalsIgnoreCase("series")) {
                        Intent intent = new Intent(activity, FetchDataActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("fromMain", true);
                        intent.putExtra("isjumptodashboard", true);
                        intent.putExtra("media_type", currentMediaType);
                        activity.startActivity(intent);
                    }
                } else {
                    loadMediaList(currentMediaType);
                }

            } else {
                loadMediaList(currentMediaType);
            }
        } else {
            loadMediaList(currentMediaType);
        }
    }

    /**
     * Sets currentMediaType, then takes the fastest path available. A non-empty cache is shown at
     * once. In code mode the account status is checked first, and portal connections check their
     * stored row count. Every other connection goes straight to loadMediaList.
     */
    @SuppressLint("StaticFieldLeak")
    private void fetchVodList(String mType) {
        Log.e(TAG, "fetchvodlist: called................1");

        // Set first so that LoadMediaTask and the status tasks started below compare against, and
        // load, the type requested last.
        currentMediaType = mType;
        if (currentMediaType.equalsIgnoreCase("movie")) {
            // A non-empty cached list is shown straight away, with no database or status check.
            // updateFavorite therefore clears the movie cache before it re-queries.
            if (movieList != null && !movieList.isEmpty()) {
                showMediaGrid(movieList);
                return;
            }
        } else if (currentMediaType.equalsIgnoreCase("series")) {
            if (seriesList != null && !seriesList.isEmpty()) {
                showMediaGrid(seriesList);
                return;
            }
        }
        try {

            // In code mode, a background task checks whether the matching server section is active
            // and has rows stored. An inactive section shows a toast, stored rows are loaded
            // directly, and no rows lead to the staleness check.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {

                Log.e(TAG, "openCategory: iscodemode:"+FetchDataActivity.isCodeMode(connectionInfo));
                ServerInfo serverInfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class).getServerInfo();
                new BackgroundTask<Void, Void>() {
                    // isActive starts true, so a media type this task does not check counts as
                    // active with no data and goes through loadCategoryIfStale.
                    public boolean isActive = true;
                    public boolean hasData = false;

                    @Override
                    public void onStart2() {
                        super.onStart2();
                        progressView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResult(Void jsonObject) {
                        super.onResult(jsonObject);
                        progressView.setVisibility(View.GONE);
                        if (isActive) {
                            if (hasData) {
                                loadMediaList(currentMediaType);
                            } else {
                                loadCategoryIfStale();
                            }

                        } else {
                            Toast.makeText(activity, "This account is no longer Active", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public Void process(Void... params) {
                        // process reads currentMediaType when it runs, not the mType passed in, so
                        // a focus change before it runs makes it check the newer type.
                        if (currentMediaType.equalsIgnoreCase("movie")) {
                            if (serverInfo.getMovie() != null) {
                                // An "Xtream" section is active when its status flag is set; any
                                // other type is active when it has an M3U URL. Only active
                                // sections are counted, and a count above zero marks data present.
                                if (serverInfo.getMovie().getType().equalsIgnoreCase("Xtream")) {
                                    isActive = serverInfo.getMovie().getStatus();
                                    if (isActive) {
                                        long count = PlaylistRepository.initInstance(activity).getVodCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasData = true;
                                        }
                                    }
                                } else {
                                    isActive = serverInfo.getMovie().getM3url() != null;
                                    if (isActive) {
                                        long count = PlaylistRepository.initInstance(activity).getVodCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasData = true;
                                        }
                                    }
                                }
                            } else {
                                isActive = false;
                            }
                        } else if (currentMediaType.equalsIgnoreCase("series")) {
                            if (serverInfo.getShow() != null) {
                                if (serverInfo.getShow().getType().equalsIgnoreCase("Xtream")) {
                                    isActive = serverInfo.getShow().getStatus();
                                    if (isActive) {
                                        long count = PlaylistRepository.initInstance(activity).getSeriesCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasData = true;
                                        }
                                    }
                                } else {
                                    isActive = serverInfo.getShow().getM3url() != null;
                                    if (isActive) {
                                        long count = PlaylistRepository.initInstance(activity).getSeriesCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasData = true;
                                        }
                                    }
                                }
                            } else {
                                isActive = false;
                            }

                        } else if (currentMediaType.equalsIgnoreCase("live") || currentMediaType.equalsIgnoreCase("epg")) {
                            if (serverInfo.getLivetv() != null) {
                                if (serverInfo.getLivetv().getType().equalsIgnoreCase("Xtream")) {
                                    isActive = serverInfo.getLivetv().getStatus();
                                    if (isActive) {
                                        long count = PlaylistRepository.initInstance(activity).getLiveChannelCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasData = true;
                                        }
                                    }
                                } else {
                                    isActive = serverInfo.getLivetv().getM3url() != null;
                                    if (isActive) {
                                        long count = PlaylistRepository.initInstance(activity).getLiveChannelCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasData = true;
                                        }
                                    }
                                }
                            } else {
                                isActive = false;
                            }
                        }
                        return null;
                    }
                }.execute2();
            } else {
                Log.e(TAG, "fetchvodlist: called................2");
                // Portal connections have no status check; only the stored row count decides
                // between loading directly and the staleness check.
                if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
                    Log.e(TAG, "fetchvodlist: called................3");
                    new BackgroundTask<Void, Void>() {
                        public boolean hasData = false;

                        @Override
                        public void onStart2() {
                            super.onStart2();
                            progressView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onResult(Void jsonObject) {
                            super.onResult(jsonObject);
                            progressView.setVisibility(View.GONE);
                            if (hasData) {
                                Log.e(TAG, "fetchvodlist: called................5");
                                loadMediaList(currentMediaType);
                            } else {
                                loadCategoryIfStale();
                            }
                        }

                        @Override
                        public Void process(Void... params) {
                            if (connectionInfo.getType().equals("portal")) {
                                Log.e(TAG, "fetchvodlist: called................4");
                                // A switch on a String compares exactly, so unlike the
                                // equalsIgnoreCase checks elsewhere, only the lower-case names
                                // match; any other value leaves hasData false.
                                switch (currentMediaType) {
                                    case "movie":
                                        if (PlaylistRepository.initInstance(activity).getVodCount(connectionInfo.getUid()) > 0) {
                                            hasData = true;
                                        }
                                        break;
                                    case "live":
                                    case "epg":
                                        if (PlaylistRepository.initInstance(activity).getLiveChannelCount(connectionInfo.getUid()) > 0) {
                                            hasData = true;
                                        }
                                        break;
                                    case "series":
                                        if (PlaylistRepository.initInstance(activity).getSeriesCount(connectionInfo.getUid()) > 0) {
                                            hasData = true;
                                        }
                                        break;

                                }
                            }

                            return null;
                        }
                    }.execute2();

                } else {
                    // Connections that are neither code mode nor portal skip every check and load
                    // from local data.
                    loadMediaList(currentMediaType);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the cache for movies or series when it has items, otherwise starts a LoadMediaTask.
     * Live and EPG only hide the progress view, so the grid keeps whatever list it showed before.
     */
    private void loadMediaList(String mediaType) {
        if (mediaType.equalsIgnoreCase("movie")) {
            if (movieList != null && !movieList.isEmpty()) {
                showMediaGrid(movieList);
            } else {
                LoadMediaTask loadMediaTask = new LoadMediaTask(mediaType, movieList);
                loadMediaTask.execute2();
            }

        } else if (mediaType.equalsIgnoreCase("series")) {
            if (seriesList != null && !seriesList.isEmpty()) {
                showMediaGrid(seriesList);
            } else {
                LoadMediaTask loadMediaTask = new LoadMediaTask(mediaType, seriesList);
                loadMediaTask.execute2();
            }
        } else if (mediaType.equalsIgnoreCase("live")) {
            progressView.setVisibility(View.GONE);
        } else if (mediaType.equalsIgnoreCase("epg")) {
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the radio categories from the repository and shows the radio button only when at least
     * one exists. An empty or null result leaves the button at its current visibility and clears
     * hasRadioChannels.
     */
    private void loadRadioChannels() {
        @SuppressLint("StaticFieldLeak")
                BackgroundTask<Void, Void> fetchRadio = new BackgroundTask<Void, Void>() {

            @Override
            public void onResult(Void jsonObject) {
                super.onResult(jsonObject);
                if (radioChannels != null) {
                    if (!radioChannels.isEmpty()) {
                        hasRadioChannels = true;
                        radioButton.setVisibility(View.VISIBLE);
                    } else {
                        hasRadioChannels = false;
                        Log.e(TAG, "onPostExecute: getradiochannel is   empty:");
                    }
                } else {
                    hasRadioChannels = false;
                    Log.e(TAG, "onPostExecute: getradiochannel is null");
                }
            }

            @Override
            public Void process(Void... params) {
                radioChannels = PlaylistRepository.initInstance(activity).getRadioCategories();
                return null;
            }
        };
        fetchRadio.execute2();
    }

    /**
     * Set only by loadRadioChannels once its task reports; it is false until then.
     */
    public boolean hasRadioChannels = false;

    /**
     * Maps a menu entry's constant to the same actions as the matching buttons in onClick, so a
     * change to one action usually belongs in both places. Constants with no case do nothing.
     */
    private void onMenuItemClick(List<MenuModel> menuModels, int position) {
        if (menuModels != null && !menuModels.isEmpty()) {
            switch (menuModels.get(position).getMenuConstant()) {
                case 10:
                    UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                    break;

                case 1:
                    Intent intent_search = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                    intent_search.putExtra("connectionInfoModel", connectionInfo);
                    intent_search.putExtra("media_type", "universal_search");
                    startActivity(intent_search);
                    break;
                case 2:
                    openStreamCategory("live");
                    break;
                case 3:
                    Intent intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "epg");
                    startActivity(intent);
                    break;
                case 4:
                    openStreamCategory("movie");
                    break;
                case 5:
                    openStreamCategory("series");
                    break;
                // The 24/7 entry exists only in code mode, as built in buildMenuModels, and opens
                // the stream list for "24_7".
                case 6:
                    openStreamCategory("24_7");
                    break;
                case 11:
                    if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                        Intent catchUpIntent = new Intent(activity, CategoryListActivity.class);
                        catchUpIntent.putExtra("connectionInfoModel", connectionInfo);
                        catchUpIntent.putExtra("media_type", "catch_up");
                        startActivity(catchUpIntent);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                    break;
                case 8:
                    Intent intent_history = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                    intent_history.putExtra("connectionInfoModel", connectionInfo);
                    intent_history.putExtra("media_type", "universal_history");
                    startActivity(intent_history);
                    break;
                case 7:
                    if (!remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status()&& CommonMethods.isAdReady(activity.rewardedAd)) {
                        CommonMethods.showRewardedPrompt(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                    } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        Intent vpnIntent = new Intent(activity, SettingsFragmentActivity.class);
                        vpnIntent.putExtra("connectionInfoModel", connectionInfo);
                        vpnIntent.putExtra("req_name", RequestNames.VPN);
                        vpnIntent.putExtra("req_tag", 19);
                        startActivity(vpnIntent);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                    break;

                case 9:
                    Intent favouriteIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                    favouriteIntent.putExtra("connectionInfoModel", connectionInfo);
                    favouriteIntent.putExtra("media_type", "universal_favourite");
                    startActivity(favouriteIntent);
                    break;
                case 13:
                    Intent multiscreenIntent = new Intent(activity, MultiScreenActivity.class);
                    multiscreenIntent.putExtra("connectionInfoModel", connectionInfo);
                    startActivity(multiscreenIntent);
                    break;
                case 12:
                    checkRecordingPluginList();
                    checkRecordingPlugin();
                    break;


            }
        }
    }

    /**
     * Focus loss is ignored. A newly focused entry shows the progress view when it is one of
     * constants 2 to 5, the entries that load a preview, and resets the delayed load.
     */
    public final void onMenuFocusChanged(MenuAdapter.MenuViewHolder holder, int position, boolean hasFocus) {
        if (menuModels != null && !menuModels.isEmpty()) {
            if (!hasFocus) {
                return;
            }
            int menuName = menuModels.get(position).getMenuConstant();
            if (menuName == 2 || menuName == 3 || menuName == 4 || menuName == 5) {
                progressView.setVisibility(View.VISIBLE);
            } else {
                progressView.setVisibility(View.GONE);
            }
            this.focusedMenu = menuModels.get(position);
            // Each focus change cancels the pending load and starts a new 500 ms wait. Moving from
            // Live TV to Movies within 200 ms, for example, loads only the movie preview.
            focusHandler.removeCallbacks(focusRunnable);
            focusHandler.postDelayed(focusRunnable, 500);
        }


    }

    // Loads the preview list for the menu entry that kept focus
    private void loadFocusedMenuCategory() {
        MenuModel model = focusedMenu;
        if (model != null) {
            int menuConstant = model.getMenuConstant();
            // Live TV and EPG both load "live", which ends with the progress view hidden and the
            // grid left as it was. Any other entry only hides the progress view.
            if (menuConstant == 2 || menuConstant == 3) {
                fetchVodList("live");
            } else if (menuConstant == 4) {
                fetchVodList("movie");
            } else if (menuConstant == 5) {
                fetchVodList("series");
            } else {
                progressView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The load is posted to mainLayout so that it runs after layout, when mainLayout.getHeight()
     * returns the measured height used for the rounded panel.
     */
    private void setBackground(String image) {
        Log.e(TAG, "setBackground: called");
        mainLayout.post(() -> loadBackgroundImage(image));
    }

    private void loadBackgroundImage(String image) {
        backgroundImage.setVisibility(View.VISIBLE);
        // The rounded panel is half the main layout's height plus 75 px on TV or 90 px otherwise.
        // A 1080 px layout on TV, for example, gives 540 + 75 = 615.
        skyRoundCornerView.getLayoutParams().height = (mainLayout.getHeight() / 2) + (CommonMethods.isTv(activity) ? 75 : 90);
        backgroundImage.setAlpha((float) 0.8);
        // Glide.with throws for a destroyed activity, so the load stops here if the host has
        // already gone.
        if (activity.isDestroyed()) {
            return;
        }
        Glide.with(activity)
                .load(image != null ? image : R.drawable.testimgvod)
                .listener(new RequestListener<Drawable>() {
                    // Both listener methods return false, so Glide still sets the image, or
                    // handles the failure, itself.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(backgroundImage);
    }

    /**
     * The whole logout, including what happens to the stored account, is handled by
     * CommonMethods.logoutMe with this connection and remote config.
     */
    @SuppressLint("StaticFieldLeak")
    public void switchAccount() {
        CommonMethods.logoutMe(activity, connectionInfo, remoteConfig);
    }

    /**
     * With a username and password present, this opens MovieSeriesDetailActivity, first through
     * the parental-control dialog when the item is flagged. Without them, it passes the item to
     * CommonMethods.openMediaInfo with a source key from preferences.
     */
    public void openMediaDetail(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> mediaModels, int position,
                                String package_name) {
        BaseModel model = mediaModels.get(position);
        boolean isParentalControl = false;
        if (connectionInfoModel != null && !TextUtils.isEmpty(connectionInfoModel.getUsername())
                && !TextUtils.isEmpty(connectionInfoModel.getPassword())) {
            UtilMethods.logValue("pac123_", String.valueOf(context));
            UtilMethods.logValue("pac123_connectionInfoModel", String.valueOf(connectionInfoModel));
            if (model instanceof VodModel) {
                isParentalControl = ((VodModel) model).isParental_control();
            } else if (model instanceof SeriesModel) {
                isParentalControl = ((SeriesModel) model).isParental_control();
            }
            // The detail screen opens only after the dialog reports a successful check; cancelling
            // does nothing.
            if (isParentalControl) {
                DialogUtils.showParentalControlDialog(context, new DialogCallbacks.ParentalControlListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onVerified(Dialog dialog) {
                        Intent detailIntent = new Intent(context, MovieSeriesDetailActivity.class);
                        detailIntent.putExtra("connectionInfoModel", connectionInfoModel);
                        // The item is cast to Parcelable for the intent extra, so any item type
                        // passed here must implement Parcelable, or the cast throws
                        // ClassCastException.
                        detailIntent.putExtra("media_model", (Parcelable) mediaModels.get(position));
                        detailIntent.putExtra("adapterpos", position);
                        context.startActivity(detailIntent);
                    }
                });
            } else {
                Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_model", (Parcelable) mediaModels.get(position));
                intent.putExtra("adapterpos", position);
                context.startActivity(intent);
            }
        } else {
            // Movies use the movie source key and series the episode key; any other type keeps
            // RequestNames.DEFAULT_TYPE.
            String key = RequestNames.DEFAULT_TYPE;
            if (model instanceof VodModel) {
                key = MyApplication.getInstance().getPrefManager().getMovieSourceKey();
            } else if (model instanceof SeriesModel) {
                key = MyApplication.getInstance().getPrefManager().getEpisodeSourceKey();
            }
            CommonMethods.openMediaInfo(context, connectionInfoModel, model, key, null, false);
        }
    }

    /**
     * Shrinks the bitmap to 40 percent before blurring, which makes the blur cheaper and also
     * widens it relative to the image. A 1920x1080 bitmap, for example, becomes 768x432, since
     * Math.round(1920 * 0.4) = 768.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, Context context) {
        final float BITMAP_SCALE = 0.4f;
        int width = Math.round(bitmap.getWidth() * BITMAP_SCALE);
        int height = Math.round(bitmap.getHeight() * BITMAP_SCALE);

        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // ScriptIntrinsicBlur accepts radii above 0 and up to 25; 5 gives a light blur on the
        // reduced bitmap.
        float radius = 5f;
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.setInput(tmpIn);
        scriptIntrinsicBlur.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        // The RenderScript allocations, the script and the context are destroyed once the result
        // is copied out, releasing their native memory.
        tmpIn.destroy();
        tmpOut.destroy();
        scriptIntrinsicBlur.destroy();
        rs.destroy();

        // The blurred bitmap is returned with every corner rounded to 20 px.
        return roundCornerBitmap(outputBitmap, 20f, 20f, 20f, 20f);
    }

    /**
     * Draws a white rounded rectangle on a transparent ARGB_8888 canvas, then draws the bitmap
     * with SRC_IN. Pixels are kept only where the rectangle is opaque, so everything outside the
     * rounded corners becomes transparent.
     */
    private static Bitmap roundCornerBitmap(@NonNull Bitmap bitmap, float topLeftCorner, float topRightCorner, float bottomRightCorner, float bottomLeftCorner) {
        Bitmap finalBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        Path path = new Path();
        // Path.addRoundRect reads these eight values as x and y radius pairs for the corners; with
        // all four inputs at 20, as blurBitmap passes them, every corner is rounded the same way.
        float[] values = {topLeftCorner, bottomLeftCorner, topRightCorner, topRightCorner, bottomRightCorner, bottomRightCorner, bottomLeftCorner, bottomLeftCorner};

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        path.addRoundRect(rectF, values, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // SRC_IN keeps the bitmap's pixels only where the destination, the white path, already has
        // alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return finalBitmap;
    }


    /**
     * Filled by loadRadioChannels; it starts as an empty list, so it holds the repository's result
     * only after that task has run.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();

    /**
     * Gives other classes access to the backdrop ImageView and the rounded panel; both are null
     * until bindViews has run.
     */
    public ImageView getBackgroundImage() {
        return backgroundImage;
    }

    public View getSkyRoundCornerView() {
        return skyRoundCornerView;
    }
}
