/*
 * Dashboard screen that shows a grid of menu tiles, a horizontal strip of movies, series or live
 * channels, and a backdrop image taken from the strip item under focus. onCreateView binds the
 * views, then fills the account name, expiry date, icon visibility and ticker from remote config,
 * builds the menu and loads the movie strip. Focusing a tile or a strip item starts a 500 ms
 * debounce before strip content or backdrop info is fetched. Strip contents come from the local
 * playlist repository and are cached per type, with currentMediaList holding what is on screen.
 * Clicks open other activities with the connection model attached as an extra.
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
import android.graphics.drawable.BitmapDrawable;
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
import android.view.KeyEvent;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.ConnectionsAdapter;
import adapters.ClassicChannelAdapter;
import adapters.VodSeriesListAdapter4;
import callbacks.ApiCallback;
import app.common.Analytics2;
import app.common.AppConstants;
import app.common.RequestNames;
import events.FavouriteEvent;
import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import app.helper.FocusScaleListener;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import app.epg.EpgDownloader;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DashboardEightTeenFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DashboardEightTeenFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "DashboardPurpleFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Media type keys. They are sent as the media_type intent extra and are also the values
     * compared in fetchVodList, loadMediaByType, checkDailyLoad and LoadMediaTask, so changing one
     * changes both routing and caching.
     */
    private static final String STREAM_TYPE_VOD = "movie";
    private static final String STREAM_TYPE_SERIES = "series";
    private static final String STREAM_TYPE_LIVE = "live";
    private static final String STREAM_TYPE_EPG = "epg";
    private static final String STREAM_TYPE_247 = "24_7";
    /**
     * Menu constants identify tiles by meaning rather than by grid position. Positions cannot be
     * used because buildMenu inserts the 24/7 tile only in code mode, which shifts every later
     * tile by one.
     */
    private static final int MENU_ITEM_SEARCH = 1;
    private static final int MENU_ITEM_LIVE_TV = 2;
    private static final int MENU_ITEM_EPG = 3;
    private static final int MENU_ITEM_MOVIES = 4;
    private static final int MENU_ITEM_SERIES = 5;
    private static final int MENU_ITEM_VOD_24_7 = 6;
    private static final int MENU_ITEM_VPN = 7;
    private static final int MENU_ITEM_RECENTS = 8;
    private static final int MENU_ITEM_FAVOURITES = 9;
    private static final int MENU_ITEM_SETTINGS = 10;
    private static final int MENU_ITEM_CATCH_UP = 11;
    private static final int MENU_ITEM_RECORDING = 12;
    private static final int MENU_ITEM_MULTI_SCREEN = 13;
    /**
     * Static, so one flag is shared by both info callbacks and by every instance of this fragment.
     * onError sets it before its single GET retry and onResponse clears it. A retry that fails
     * again therefore cannot start another retry, and until some response arrives no later error
     * from either callback retries either.
     */
    public static boolean isRequesting;
    /**
     * Debounces menu focus. onMenuItemFocusChanged removes any pending menuRefresher and reposts
     * it, so when focus passes over several tiles within 500 ms only the last one loads content.
     */
    public final Handler menuHandler = new Handler(Looper.getMainLooper());
    public LinearLayout catchUpLayout;
    public TextView catchUpLabel;
    public TextView settingLabel;
    public TextView recordingLabel;
    public View loadingProgress;
    public VerticalGridView connectionsGrid;
    public ConnectionsAdapter menuAdapter;
    public DashBoardActivity activity;
    public RemoteConfigModel remoteConfig;
    public ModelNotifications notifications;
    public ConnectionInfoModel connectionInfo;
    public View menuLayout;
    public View tempTopView;
    public View tempBottomView;
    public View mainLayout;
    public ImageView backgroundImage;
    public ImageView logoutIcon;
    public ImageView searchIcon;
    public ImageView settingIcon;
    public ImageView wifiIcon;
    public ImageView appListIcon;
    public ImageView switchAccountIcon;
    public ImageView refreshIcon;
    public ImageView lockAppListIcon;
    public ImageView appLogo;
    public ImageView reminderListIcon;
    public ImageView radioIcon;
    public TextView accountNameView;
    public TextView expireDateView;
    public TextView epgLabel;
    public TextView liveTvLabel;
    public TextView vodLabel;
    public TextView seriesLabel;
    public TextView vpnLabel;
    public TextView searchLabel;
    public TextView favouriteLabel;
    public TextView historyLabel;
    public ImageView notificationIcon;
    public TextView liveTvText;
    public TextView moviesText;
    public TextView seriesText;
    public TextView favouriteText;
    public TextView multiScreenLabel;
    public TextView noDataText;
    public TextView tickerTitle;
    public ClassicChannelAdapter liveAdapter;
    public View vodLayout;
    public View roundCornerView;
    public VodSeriesListAdapter4 mediaAdapter;
    public boolean hasRadioChannels = false;
    public HorizontalGridView vodSeriesGrid;
    public HorizontalGridView horizontalGrid;
    public TextView historyText;
    public TextView searchText;
    public List<BaseModel> currentMediaList;
    public List<BaseModel> movieMediaList;
    public List<BaseModel> seriesMediaList;
    public List<BaseModel> liveMediaList;
    public String currentMediaType;
    public LinearLayout liveTvLayout;
    public LinearLayout moviesLayout;
    public LinearLayout seriesLayout;
    public LinearLayout recentLayout;
    public LinearLayout favouriteLayout;
    public LinearLayout settingsLayout;
    public LinearLayout epgLayout;
    public LinearLayout searchLayout;
    public LinearLayout vpnLayout;
    public LinearLayout recordingLayout;
    public LinearLayout upgradeLayout;
    public LinearLayout multiScreenLayout;
    public RelativeLayout tickerLayout;
    /**
     * Tile that menuRefresher acts on. It is replaced on every focus gain, so the delayed refresh
     * always uses the tile focused most recently.
     */
    public MenuModel selectedMenu = null;
    /**
     * Adapter position of the selected menu tile. Only the TV grid's selection listener updates
     * it, so on other layouts it stays -1. moveFocusDown and focusVodGrid compare it with 5 to
     * tell the first row of six tiles from the rows below.
     */
    public int selectedPosition = -1;
    public List<MenuModel> menuModels;
    public List<LiveChannelModel> radioChannels;
    public String arg1;
    public String arg2;
    public MarqueeView tickerText;
    /**
     * Created once and kept in a field so that removeCallbacks is given the same Runnable instance
     * that postDelayed queued; a new method reference on each call would not match, and the
     * earlier post would still run.
     */
    public final Runnable menuRefresher = this::refreshMenuContent;
    /**
     * Base URL of the last info request. onError builds the GET retry on it, and while it is still
     * empty, before any request has been sent, no retry is made.
     */
    public String streamUrl = "";
    /**
     * Id of the focused movie or series. It is sent as vod_id or series_id, both in the POST body
     * and in the retry URL.
     */
    public String selectedStreamId;
    /**
     * Index into currentMediaList of the strip item selected last. It is -1 until the first
     * selection, and at -1 delayedSelection requests nothing.
     */
    public int selectedIndex = -1;
    /**
     * Runs delayedSelection 500 ms after the most recent strip selection; scheduleMenuSelection
     * removes and reposts it on each selection.
     */
    public Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * Fetches info for the focused strip item so that its backdrop can replace the background.
     * Movies use vodInfoCallback and series use seriesInfoCallback. Live channels match neither
     * instanceof test, so selecting one requests nothing and the background stays as it is.
     */
    public Runnable delayedSelection = new Runnable() {
        @Override
        public void run() {
            // The index is applied to whichever list is current when the timer fires. If the strip
            // was refilled with another type in between, the index refers to an item of the new
            // list.
            if (currentMediaList != null && !currentMediaList.isEmpty() && selectedIndex != -1) {
                final String url = connectionInfo.getDomain_url() + "/player_api.php";
                BaseModel focusedItem = currentMediaList.get(selectedIndex);
                if (focusedItem instanceof VodModel) {
                    selectedStreamId = ((VodModel) focusedItem).getStream_id();
                    UtilMethods.logDebug(TAG + "url", String.valueOf(url + "_" + selectedStreamId));
                    // In code mode the credentials come from the JSON stored in codelogindata. A
                    // request is sent only when the movie section has a non-empty username, a
                    // non-empty password and a type matching the expected string (case ignored).
                    // Otherwise the else branch only logs.
                    if (FetchDataActivity.isCodeMode(connectionInfo)) {
                        Log.e(TAG, "bindData: ________1");
                        Gson gson = new Gson();
                        ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                        ServerInfo serverInfo = modelServerinfo.getServerInfo();
                        Movie movie = serverInfo.getMovie();
                        if (!TextUtils.isEmpty(movie.getUsername()) && !TextUtils.isEmpty(movie.getPassowrd()) && movie.getType().equalsIgnoreCase("Xtream")) {
                            Log.e(TAG, "bindData: ________2");

                            // Saved so that onError can rebuild the request as a GET against the
                            // same URL.
                            streamUrl = FetchDataActivity.getMovieSeriesUrl(true, connectionInfo);
                            // Request code REQUEST_TYPE_POST marks the first attempt, sent with the multipart
                            // body from getRequestBody(). The retry in onError() uses REQUEST_TYPE_GET and
                            // puts the parameters in the URL instead.
                            new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, FetchDataActivity.getMovieSeriesUrl(true, connectionInfo), null, vodInfoCallback).execute2();
                        } else {
                            Log.e(TAG, "bindData: ________3");
                        }
                    } else {
                        // Without a stored username and password no request is sent, so the
                        // background keeps its current image.
                        if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {
                            streamUrl = url;
                            new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, url, null, vodInfoCallback).execute2();
                        }
                    }
                } else if (focusedItem instanceof SeriesModel) {
                    // Series follow the same steps as movies, but they use the show section of the
                    // code login data and the false flag for getMovieSeriesUrl.
                    selectedStreamId = ((SeriesModel) focusedItem).getSeries_id();
                    if (FetchDataActivity.isCodeMode(connectionInfo)) {
                        Gson gson = new Gson();
                        ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                        ServerInfo serverInfo = modelServerinfo.getServerInfo();
                        Show show = serverInfo.getShow();
                        if (!TextUtils.isEmpty(show.getUsername()) && !TextUtils.isEmpty(show.getPassowrd()) && show.getType().equalsIgnoreCase("Xtream")) {
                            streamUrl = FetchDataActivity.getMovieSeriesUrl(false, connectionInfo);
                            new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, FetchDataActivity.getMovieSeriesUrl(false, connectionInfo), null, seriesInfoCallback).execute2();
                        }
                    } else {
                        if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {
                            streamUrl = url;
                            new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, url, null, seriesInfoCallback).execute2();
                        }
                    }
                }
            } else {
                Log.e(TAG, "run: something wrong in bg manager");
            }

        }
    };
    /**
     * Callback for the get_vod_info request. It is a single instance kept in a field, so mediaInfo
     * holds the last parsed result across requests. A response without an info object leaves the
     * earlier value in place, and onSuccess then passes that earlier value on.
     */
    public final ApiCallback vodInfoCallback = new ApiCallback() {
        public MediaInfoModel mediaInfo;
        public String errorMessage = null;

        @Override
        public void onSuccess() {
            onMediaInfoLoadedOf(DashboardEightTeenFragment.this, STREAM_TYPE_VOD, mediaInfo);
        }

        @Override
        public void onResponse(String json) {
            try {
                // Cleared first so that the next error on either callback may retry again, even if
                // this body then fails to parse.
                isRequesting = false;
                // Movie info reads o_name and movie_image, whereas the series parser reads name
                // and cover. If the JSON is malformed, this constructor throws before mediaInfo is
                // replaced, so the previous result is kept.
                JSONObject response = new JSONObject(json);
                if (response.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    JSONObject jsonObject = response.getJSONObject("info");
                    if (jsonObject.has("o_name")) {
                        mediaInfo.setName(jsonObject.getString("o_name"));
                    }
                    if (jsonObject.has("movie_image")) {
                        mediaInfo.setPoster_image(jsonObject.getString("movie_image"));
                    }
                    // Only the first entry of backdrop_path is kept, and only when the field is a
                    // JSON array. A plain string value or an empty array leaves back_image unset,
                    // and onMediaInfoLoaded then passes that unset value to setBackgroundUrl.
                    if (jsonObject.has("backdrop_path") && jsonObject.get("backdrop_path") instanceof
                            JSONArray){
                        JSONArray bgImageArray = jsonObject.getJSONArray("backdrop_path");
                        if (bgImageArray.length() > 0) {
                            mediaInfo.setBack_image((String) bgImageArray.get(0));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = getDashActivity(DashboardEightTeenFragment.this).getString(R.string.unknown);
            }
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public RequestBody getRequestBody() {
            // Builds the multipart form for the first POST attempt. It uses the same true flag
            // that delayedSelection passes to getMovieSeriesUrl for movies, so the credentials and
            // the URL come from the same account section.
            Log.e(TAG, "setParams: username :" + FetchDataActivity.getAccountUsername(true, connectionInfo));
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getAccountUsername(true, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getPassword(true, connectionInfo))
                    .addFormDataPart("action", "get_vod_info")
                    .addFormDataPart("vod_id", selectedStreamId)
                    .build();
        }

        @Override
        public void onError(String msg, int errorCode) {
            // Only error codes 5 and 0 lead to a retry. Any other code ends the attempt without
            // changing the background.
            if (errorCode == 5 || errorCode == 0) {
                // Three conditions must hold: no retry is already pending from either callback,
                // and a URL was recorded. Before any request, streamUrl is empty, so an error then
                // does nothing.
                if (!isRequesting && streamUrl != null && !streamUrl.equalsIgnoreCase("")) {
                    isRequesting = true;
                    // The parameters are the same as in getRequestBody, but they go into the query
                    // string, and LinkedHashMap keeps them in insertion order for buildUrl.
                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", FetchDataActivity.getAccountUsername(true, connectionInfo));
                    params.put("password", FetchDataActivity.getPassword(true, connectionInfo));
                    params.put("action", "get_vod_info");
                    params.put("vod_id", selectedStreamId);
                    String retryUrl = UtilMethods.buildUrl(streamUrl, params);
                    // The retry uses this same callback, so a success goes through onResponse and
                    // onSuccess as usual. A second failure comes back here while isRequesting is
                    // still true and stops.
                    new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, retryUrl,
                            null, vodInfoCallback).execute2();
                }
            }
        }

        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Callback for get_series_info, with the same flow as vodInfoCallback but using series_id and
     * the false account flag. It keeps its own mediaInfo, so series and movie results never
     * overwrite each other, while the static isRequesting flag is shared between the two.
     */
    public final ApiCallback seriesInfoCallback = new ApiCallback() {
        public MediaInfoModel mediaInfo;
        public String errorMessage = null;

        @Override
        public void onSuccess() {
            onMediaInfoLoadedOf(DashboardEightTeenFragment.this, STREAM_TYPE_SERIES, mediaInfo);
        }

        @Override
        public void onResponse(String json) {
            try {
                isRequesting = false;
                JSONObject response = new JSONObject(json);
                if (response.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    JSONObject jsonObject = response.getJSONObject("info");
                    if (jsonObject.has("name")) {
                        mediaInfo.setName(jsonObject.getString("name"));
                    }
                    if (jsonObject.has("cover")) {
                        mediaInfo.setPoster_image(jsonObject.getString("cover"));
                    }
                    if (jsonObject.has("backdrop_path") && jsonObject.get("backdrop_path") instanceof
                            JSONArray) {
                        JSONArray bgImageArray = jsonObject.getJSONArray("backdrop_path");
                        if (bgImageArray.length() > 0) {
                            // String.valueOf turns a first element that is not a string into its
                            // text form, while the movie parser casts it instead.
                            mediaInfo.setBack_image(String.valueOf(bgImageArray.get(0)));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = getDashActivity(DashboardEightTeenFragment.this).getString(R.string.unknown);
            }
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public RequestBody getRequestBody() {
            Log.e(TAG, "setParams: username :" + FetchDataActivity.getAccountUsername(false, connectionInfo));
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getAccountUsername(false, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getPassword(false, connectionInfo))
                    .addFormDataPart("action", "get_series_info")
                    .addFormDataPart("series_id", selectedStreamId)
                    .build();
        }

        @Override
        public void onError(String msg, int errorCode) {
            if (errorCode == 5 || errorCode == 0) {
                // isRequesting is shared with vodInfoCallback, so a movie retry that is still
                // pending also suppresses this series retry.
                if (!isRequesting && streamUrl != null && !streamUrl.equalsIgnoreCase("")) {
                    isRequesting = true;
                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", FetchDataActivity.getAccountUsername(false, connectionInfo));
                    params.put("password", FetchDataActivity.getPassword(false, connectionInfo));
                    params.put("action", "get_series_info");
                    params.put("series_id", selectedStreamId);
                    String retryUrl = UtilMethods.buildUrl(streamUrl, params);
                    new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, retryUrl,
                            null, seriesInfoCallback).execute2();
                }
            }
        }

        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    // Required public no-argument constructor
    public DashboardEightTeenFragment() {
        // Starts non-null, so getRadioChannels() returns an empty list until loadRadioChannels()
        // replaces it.
        radioChannels = new ArrayList<>();
    }

    /**
     * The static accessors from here on are what the anonymous listeners and tasks in this class
     * call with DashboardEightTeenFragment.this. Each one reads or writes a single field, or
     * forwards to a single instance method.
     */
    public static TextView getExpireDateView(DashboardEightTeenFragment fragment) {
        return fragment.expireDateView;
    }

    public static ApiCallback getVodInfoCallback(DashboardEightTeenFragment fragment) {
        return fragment.vodInfoCallback;
    }

    public static void showMediaListOf(DashboardEightTeenFragment fragment, List<BaseModel> list) {
        fragment.showMediaList(list);
    }

    public static List<BaseModel> getCurrentMediaList(DashboardEightTeenFragment fragment) {
        return fragment.currentMediaList;
    }

    public static TextView getNoDataText(DashboardEightTeenFragment fragment) {
        return fragment.noDataText;
    }

    public static ConnectionInfoModel getConnectionInfo(DashboardEightTeenFragment fragment) {
        return fragment.connectionInfo;
    }

    public static void checkDailyLoadOf(DashboardEightTeenFragment fragment) {
        fragment.checkDailyLoad();
    }

    public static VerticalGridView getConnectionsGrid(DashboardEightTeenFragment fragment) {
        return fragment.connectionsGrid;
    }

    public static void onMenuItemClickedOf(DashboardEightTeenFragment fragment, List<MenuModel> list, int position) {
        fragment.onMenuItemClicked(list, position);
    }

    public static View getLoadingProgress(DashboardEightTeenFragment fragment) {
        return fragment.loadingProgress;
    }

    public static View getMenuLayout(DashboardEightTeenFragment fragment) {
        return fragment.menuLayout;
    }

    public static ImageView getRadioIcon(DashboardEightTeenFragment fragment) {
        return fragment.radioIcon;
    }

    public static void showLiveListOf(DashboardEightTeenFragment fragment, List<BaseModel> list) {
        fragment.showLiveList(list);
    }

    public static DashBoardActivity getDashActivity(DashboardEightTeenFragment fragment) {
        return fragment.activity;
    }

    public static List<LiveChannelModel> getRadioChannels(DashboardEightTeenFragment fragment) {
        return fragment.radioChannels;
    }

    public static HorizontalGridView getVodSeriesGridView(DashboardEightTeenFragment fragment) {
        return fragment.vodSeriesGrid;
    }

    public static void loadCategoryOf(DashboardEightTeenFragment fragment, String mediaType) {
        fragment.fetchVodList(mediaType);
    }

    public static void scheduleSelectionOf(DashboardEightTeenFragment fragment, int position) {
        fragment.scheduleMenuSelection(position);
    }

    public static void setRadioChannels(DashboardEightTeenFragment fragment, List<LiveChannelModel> list) {
        fragment.radioChannels = list;
    }

    public static void loadMediaByTypeOf(DashboardEightTeenFragment fragment, String mediaType) {
        fragment.loadMediaByType(mediaType);
    }

    public static String getMediaType(DashboardEightTeenFragment fragment) {
        return fragment.currentMediaType;
    }

    public static View getRoundCornerView(DashboardEightTeenFragment fragment) {
        return fragment.roundCornerView;
    }

    public static RemoteConfigModel getRemoteConfig(DashboardEightTeenFragment fragment) {
        return fragment.remoteConfig;
    }

    public static void onMediaInfoLoadedOf(DashboardEightTeenFragment fragment, String mediaType, MediaInfoModel mediaInfoModel) {
        fragment.onMediaInfoLoaded(mediaType, mediaInfoModel);
    }

    public static List<MenuModel> getMenuModels(DashboardEightTeenFragment fragment) {
        return fragment.menuModels;
    }

    public static void onMenuItemFocusChangedOf(DashboardEightTeenFragment fragment,
                                                ConnectionsAdapter.MenuViewHolder menuViewHolder, int position, boolean isFocused) {
        fragment.onMenuItemFocusChanged(menuViewHolder, position, isFocused);
    }

    public static ImageView getBackgroundImage(DashboardEightTeenFragment fragment) {
        return fragment.backgroundImage;
    }

    public static ApiCallback getSeriesInfoCallback(DashboardEightTeenFragment fragment) {
        return fragment.seriesInfoCallback;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardEightTeenFragment.
     */
    public static DashboardEightTeenFragment newInstance(String param1, String param2) {
        DashboardEightTeenFragment fragment = new DashboardEightTeenFragment();
        // The two strings are stored in the arguments Bundle, which the framework keeps when the
        // fragment is re-created; onCreate copies them into arg1 and arg2.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size with each corner clipped to its own radius.
     * The source bitmap is only read. With a 200x100 source and all radii 20, the four 20 px
     * quarter-circle corners come out transparent and every other pixel matches the source.
     */
    public static Bitmap roundCornerBitmap(@NonNull Bitmap bitmap, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        Path path = new Path();
        // Path.addRoundRect takes x and y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left. Each corner repeats its radius, so corners are circular
        // rather than elliptical.
        float[] corners = new float[]{
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
        };
        paint.setAntiAlias(true);
        // Starts from a fully transparent canvas so that the pixels outside the rounded path stay
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        path.addRoundRect(rectF, corners, Path.Direction.CW);
        // The white rounded shape acts only as a mask, and its colour does not reach the result.
        canvas.drawPath(path, paint);
        // SRC_IN keeps source pixels only where the destination is already opaque. Drawing the
        // bitmap after the mask therefore copies it inside the rounded shape alone. Setting this
        // mode before drawPath would clip the mask itself to the empty canvas.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return result;
    }

    /**
     * Shrinks the image to 40% before blurring, so a 1000x600 bitmap becomes 400x240. The radius-5
     * blur then spans what would be 12.5 pixels of the original (5 / 0.4) for a fraction of the
     * work. The RenderScript objects are destroyed after the result has been copied out, and the
     * returned bitmap has the reduced size.
     */
    public static Bitmap blurBitmap(Bitmap image, Context context) {
        // Scale down for blurring
        Bitmap resizedImage = Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * 0.4f), Math.round(image.getHeight() * 0.4f), false);
        // The output bitmap has the reduced size, matching the dimensions of the input Allocation
        // that forEach reads.
        Bitmap blurredBitmap = Bitmap.createBitmap(resizedImage);
        // Initialize RenderScript
        RenderScript rs = RenderScript.create(context);
        // Create a RenderScript script for blur
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // Create an Allocation for the original bitmap
        Allocation input = Allocation.createFromBitmap(rs, resizedImage);
        // Create an Allocation for the output of the blur
        Allocation output = Allocation.createFromBitmap(rs, blurredBitmap);
        // Set the blur radius
        blurScript.setRadius(5f);
        blurScript.setInput(input);
        // Execute the blur script
        blurScript.forEach(output);
        // Copy the output allocation into the blurred bitmap
        output.copyTo(blurredBitmap);    // Apply rounded corners to the blurred bitmap
        input.destroy();
        output.destroy();
        blurScript.destroy();
        rs.destroy();
        // The 20 px radius is measured on the reduced bitmap, so on a 400x240 result it takes 5%
        // of the width. The corners Glide rounds in setBackgroundImage were already applied to the
        // full-size image that came in.
        blurredBitmap = roundCornerBitmap(blurredBitmap, 20.0f, 20.0f, 20.0f, 20.0f);
        return blurredBitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a DashBoardActivity, and any other host throws ClassCastException here.
        // Almost every method reads activity, so this has to run before onCreateView.
        activity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            arg1 = getArguments().getString(ARG_PARAM1);
            arg2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Analytics2.trackScreen("Dashboard 18 layout",activity);
        Analytics2.getInstance().trackLayout("18 layout");
        // Read from the activity's static field before bindViews and bindData, because bindData
        // and buildMenu use it for the account name, the expiry date and the code-mode checks.
        connectionInfo = DashBoardActivity.connectionInfo;
        View v;
        v = inflater.inflate(R.layout.fragment_eightteen_dashboard, container, false);
        bindViews(v);
        bindData();
        // Radio channels are loaded last; the radio icon becomes visible only once that task finds
        // channels.
        loadRadioChannels();

        // EventBus throws if the same subscriber is registered twice, hence the check.
        // Registration follows the view's lifetime and is undone in onDestroyView, so events never
        // reach a fragment whose views are gone.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Runs on the main thread for every FavouriteEvent. It always reloads the movie strip,
     * whatever type is showing, and switches currentMediaType to movie. Because fetchVodList
     * serves a non-empty movieMediaList from memory, the strip is redrawn from that cache rather
     * than read again from the repository.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavorite(FavouriteEvent event) {
        if (!activity.isDestroyed()) {
            fetchVodList(STREAM_TYPE_VOD);
        }
    }

    /**
     * Public hook for key events. Only key-down events of DPAD up and DPAD down are handled, and
     * the result is true only when the requestFocus call succeeded. Any other key, or a move that
     * could not happen, returns false so the caller can handle it.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    return focusVodGrid();
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    return moveFocusDown();
            }
        }
        return false;
    }

    /**
     * Must run after bindData has assigned remoteConfig, because the dashboard ticker flag is read
     * from it. The notification title and message come from JSON kept in preferences. If that JSON
     * yields null, or the config is null or has the flag off, the ticker layout is hidden.
     */
    private void updateTicker() {
        notifications = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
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
     * Shows the background image and sizes the rounded overlay relative to mainLayout. It reads
     * mainLayout.getHeight(), so it must run after layout, which is why setBackgroundUrl posts it.
     * Nothing is loaded once the activity is destroyed, since Glide.with cannot be used with a
     * destroyed activity.
     */
    public final void setBackgroundImage(String imgUrl) {
        backgroundImage.setVisibility(View.VISIBLE);
        // Half of the main layout's height plus a fixed amount: 75 on TV, 90 elsewhere. With a
        // 1080 px main layout on TV the overlay becomes 540 + 75 = 615 px tall.
        roundCornerView.getLayoutParams().height = mainLayout.getHeight() / 2 + (CommonMethods.isTv(activity) ? 75 : 90);
        backgroundImage.setAlpha(0.8f);
        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(imgUrl == null ? R.drawable.testimgvod : imgUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The placeholder is shown as it is. A remote image is blurred first,
                            // at 40% of its size.
                            if (imgUrl == null) {
                                backgroundImage.setImageDrawable(resource);
                            } else {
                                // Apply blur to the bitmap
                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                // Returning false lets Glide show the unblurred resource itself.
                                if (bitmap == null) return false;
                                Bitmap blurredBitmap = blurBitmap(bitmap, activity);
                                // Set the blurred bitmap to an ImageView
                                backgroundImage.setImageBitmap(blurredBitmap);
                            }
                            // Returning true tells Glide that this listener has already set the
                            // image, so Glide does not put the resource into the view itself and
                            // the cross-fade is not run for it.
                            return true;
                        }
                    })
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(backgroundImage);
        }
    }

    /**
     * Moves focus down from the menu grid to the top bar only when the selected tile is past the
     * first row of six. For example, position 7 moves focus to the switch-account icon if it is
     * visible, or else to the wifi icon, while position 3 returns false.
     */
    private boolean moveFocusDown() {
        if (connectionsGrid.hasFocus() && selectedPosition > 5) {
            return switchAccountIcon.getVisibility() == View.VISIBLE ? switchAccountIcon.requestFocus() : wifiIcon.requestFocus();
        }
        return false;
    }
    /**
     * DPAD up from a first-row tile (position 5 or lower, including -1 on non-TV layouts) moves
     * focus into the media strip. From a lower row the key is left unhandled, so the grid itself
     * moves up a row.
     */
    private boolean focusVodGrid() {
        if (connectionsGrid.hasFocus() && selectedPosition <= 5) {
            return vodSeriesGrid.requestFocus();
        }
        return false;
    }
    /**
     * Looks up every view by id and attaches the listeners. It must run before bindData, which
     * writes into these fields, and before any strip or background method, since they use them
     * without null checks.
     */
    @SuppressLint("StaticFieldLeak")
    private void bindViews(View v) {
        liveTvLayout = v.findViewById(R.id.ll_livetv);
        moviesLayout = v.findViewById(R.id.ll_movies);
        seriesLayout = v.findViewById(R.id.ll_series);
        epgLayout = v.findViewById(R.id.ll_epg);
        vpnLayout = v.findViewById(R.id.ll_vpn);
        recentLayout = v.findViewById(R.id.ll_recent);
        favouriteLayout = v.findViewById(R.id.ll_favourite);
        settingsLayout = v.findViewById(R.id.ll_settings);
        catchUpLayout = v.findViewById(R.id.ll_catch_up);
        recordingLayout = v.findViewById(R.id.ll_recording);
        upgradeLayout = v.findViewById(R.id.ll_upgrade_to_premium);
        multiScreenLayout = v.findViewById(R.id.ll_multi_screen);
        searchLayout = v.findViewById(R.id.ll_search);
        appListIcon = v.findViewById(R.id.iv_app_list);
        switchAccountIcon = v.findViewById(R.id.iv_switch_account);
        logoutIcon = v.findViewById(R.id.iv_logout);
        searchIcon = v.findViewById(R.id.iv_search);
        settingIcon = v.findViewById(R.id.iv_setting);
        refreshIcon = v.findViewById(R.id.iv_refresh);
        wifiIcon = v.findViewById(R.id.iv_wifi);
        accountNameView = v.findViewById(R.id.tv_account_name);
        liveTvText = v.findViewById(R.id.txtLiveTV);
        moviesText = v.findViewById(R.id.txtMovies);
        seriesText = v.findViewById(R.id.txtSeries);
        searchText = v.findViewById(R.id.txtSearch);
        historyText = v.findViewById(R.id.txtHistory);
        favouriteText = v.findViewById(R.id.txtFavorite);
        // The text links above the strip reload the strip in place for series, movies and live,
        // whereas history, favourites and search open the universal screen with the matching
        // media_type.
        seriesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCategoryOf(DashboardEightTeenFragment.this, STREAM_TYPE_SERIES);
            }
        });

        historyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getDashActivity(DashboardEightTeenFragment.this), UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", getConnectionInfo(DashboardEightTeenFragment.this));
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
            }
        });
        // The favourites link is shown only on TV; on other devices it is hidden, though it keeps
        // its click listener.
        if (CommonMethods.isTv(activity)) {
            favouriteText.setVisibility(View.VISIBLE);
        } else {
            favouriteText.setVisibility(View.GONE);
        }

        favouriteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getDashActivity(DashboardEightTeenFragment.this), UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", getConnectionInfo(DashboardEightTeenFragment.this));
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
            }
        });

        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getDashActivity(DashboardEightTeenFragment.this), UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", getConnectionInfo(DashboardEightTeenFragment.this));
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
            }
        });

        moviesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCategoryOf(DashboardEightTeenFragment.this, STREAM_TYPE_VOD);

            }
        });

        liveTvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCategoryOf(DashboardEightTeenFragment.this, STREAM_TYPE_LIVE);
            }
        });
        expireDateView = v.findViewById(R.id.tv_expire_date);
        appLogo = v.findViewById(R.id.app_logo);
        backgroundImage = v.findViewById(R.id.iv_backgroundmanager);
        roundCornerView = v.findViewById(R.id.skyRoundCorner);
        loadingProgress = v.findViewById(R.id.progressLoadingVodSeries);
        tickerLayout = v.findViewById(R.id.rl_tickerinfo);
        tickerTitle = v.findViewById(R.id.txt_tickertitle);
        tickerText = v.findViewById(R.id.txttickertext);
        lockAppListIcon = v.findViewById(R.id.iv_lock_app_list);
        reminderListIcon = v.findViewById(R.id.iv_reminder_list);
        radioIcon = v.findViewById(R.id.iv_radio);
        searchLabel = v.findViewById(R.id.txt_lable_search);
        epgLabel = v.findViewById(R.id.txt_lable_epg);
        liveTvLabel = v.findViewById(R.id.txt_lable_livetv);
        vodLabel = v.findViewById(R.id.txt_lable_vod);
        seriesLabel = v.findViewById(R.id.txt_lable_series);
        vpnLabel = v.findViewById(R.id.txt_lable_vpn);
        favouriteLabel = v.findViewById(R.id.txt_lable_fav);
        historyLabel = v.findViewById(R.id.txt_lable_his);
        catchUpLabel = v.findViewById(R.id.txt_lable_catchup);
        settingLabel = v.findViewById(R.id.txt_lable_setting);
        recordingLabel = v.findViewById(R.id.txt_lable_recording);
        multiScreenLabel = v.findViewById(R.id.txt_lable_multiscreen);
        noDataText = v.findViewById(R.id.text_no_data_found);
        connectionsGrid = v.findViewById(R.id.recycler_connections);
        vodSeriesGrid = v.findViewById(R.id.vodserieshg);
        vodLayout = v.findViewById(R.id.llvod);
        tempTopView = v.findViewById(R.id.viewTempTop);
        tempBottomView = v.findViewById(R.id.viewTempBottom);
        mainLayout = v.findViewById(R.id.fl_mainlayout);
        menuLayout = v.findViewById(R.id.fl_menulayout);
        notificationIcon = v.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        // The notification icon is shown only on devices that UtilMethods.isTvDevice reports as
        // non-TV. This check is separate from the CommonMethods.isTv test used elsewhere in this
        // class.
        if (!UtilMethods.isTvDevice(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }
        // A TextView runs its marquee only while it is selected, so these calls let long labels
        // scroll without focus, provided the layout gives them marquee ellipsizing.
        searchLabel.setSelected(true);
        epgLabel.setSelected(true);
        liveTvLabel.setSelected(true);
        vodLabel.setSelected(true);
        vpnLabel.setSelected(true);
        favouriteLabel.setSelected(true);
        historyLabel.setSelected(true);
        catchUpLabel.setSelected(true);
        settingLabel.setSelected(true);
        recordingLabel.setSelected(true);
        multiScreenLabel.setSelected(true);
        // Each top-bar icon grows by a factor of 1.7 while it has focus.
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        reminderListIcon.setOnFocusChangeListener(new FocusScaleListener(reminderListIcon, 1.7f));
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));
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
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentLayout.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        reminderListIcon.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        // Gives the search link the initial focus when the screen opens.
        searchText.requestFocus();
    }

    /**
     * Fills the screen once the views are bound. Visibility is decided in several passes, and each
     * later pass overrides the earlier ones. The order at the end matters: the ticker needs
     * remoteConfig, the menu needs connectionInfo, and the strip and background need the bound
     * views.
     */
    private void bindData() {
        CommonMethods.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        // First pass, by app name: one specific name shows switch-account and hides logout, and
        // any other name does the opposite. The remote-config checks below override this whenever
        // remoteConfig is non-null.
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        // The upgrade entry is shown only when all of these hold: the app name matches, the
        // activity's config exists with in-app subscription status on, and the user is not
        // subscribed. This reads activity.remoteConfig, while the check below reads the
        // application-level config, so either one can hide it.
        if (appName != null && activity.remoteConfig != null && activity.remoteConfig.getSub_in_app_status() && appName.equalsIgnoreCase("Purple IPTV") && !activity.remoteConfig.isIs_subscribed()) {
            upgradeLayout.setVisibility(View.VISIBLE);
        } else {
            upgradeLayout.setVisibility(View.GONE);
        }
        if (connectionInfo != null) {
            accountNameView.setText(connectionInfo.getFriendly_name());
        } else {
            accountNameView.setText(activity.getString(R.string.unknown));
        }
        // Each icon flag turns its icon on or off. Then the account mode decides again: Xtream
        // mode shows logout and any other mode shows switch-account. Multi-profile forces
        // switch-account in either mode, so with Xtream mode and multi-profile both on,
        // switch-account is visible and logout hidden.
        if (remoteConfig != null) {
            if (remoteConfig.isIs_subscribed()) {
                upgradeLayout.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowWIFI()) {
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                wifiIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowSettings()) {
                settingIcon.setVisibility(View.VISIBLE);
            } else {
                settingIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowAppList()) {
                appListIcon.setVisibility(View.VISIBLE);
            } else {
                appListIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.getRemind_me()) {
                reminderListIcon.setVisibility(View.VISIBLE);
            } else {
                reminderListIcon.setVisibility(View.GONE);
            }

            Log.e(TAG, "bindData: getmodexstreamorm3u(remoteConfigModel) " + UtilMethods.isXstreamMode(remoteConfig));
            if (UtilMethods.isXstreamMode(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
            if (CustomLoginActivity.isMultiProfile(remoteConfig.getMulti_profile())) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }
        if (connectionInfo != null) {
            // Code-mode accounts read the expiry from the stored login JSON. Other accounts look
            // it up in the repository in loadExpireDate. With a null connectionInfo neither runs,
            // and the expiry view keeps its layout text.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    Gson gson = new Gson();
                    ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null) {
                            if (modelServerinfo.getUserInfo().getExpDate() != null) {
                                // The expiry is in seconds and formatDate takes milliseconds, so
                                // it is multiplied by 1000; an expDate of 86400 becomes 86,400,000
                                // ms. A value that is not numeric throws inside the try, and the
                                // catch shows N/A.
                                String formattedDate = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                                expireDateView.setText(formattedDate);
                                Log.e(TAG, "bindData: exp date: " + formattedDate);
                            } else {
                                expireDateView.setText("N/A");
                            }
                        } else {
                            expireDateView.setText("N/A");
                        }
                    } else {
                        expireDateView.setText("N/A");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    expireDateView.setText("N/A");
                }

            } else {
                loadExpireDate();
            }

        }
        // The movie strip is loaded first because currentMediaType starts null, and the strip
        // methods compare it. The null URL sets the placeholder background until a strip item's
        // backdrop arrives.
        updateTicker();
        setupMenuList();
        fetchVodList(STREAM_TYPE_VOD);
        setBackgroundUrl(null);
    }

    /**
     * Builds the tiles in display order. Without code mode that is 12 tiles, which fill two rows
     * of six (positions 0 to 5 and 6 to 11). Code mode inserts 24/7 at position 1, making 13 tiles
     * and a third row, and pushing live TV from position 1 to position 2. The list is always new,
     * and the argument is not read.
     */
    private List<MenuModel> buildMenu(List<MenuModel> menu) {
        List<MenuModel> menuModels = new ArrayList<>();
        MenuModel searchModel = new MenuModel();
        searchModel.setMenuName(activity.getResources().getString(R.string.str_search));
        searchModel.setMenuIcon(R.drawable.ic_search_svg);
        searchModel.setMenuConstant(MENU_ITEM_SEARCH);
        menuModels.add(searchModel);
        if (FetchDataActivity.isCodeMode(connectionInfo)) {
            MenuModel vod247Model = new MenuModel();
            vod247Model.setMenuName(activity.getResources().getString(R.string.str_dashboard_247));
            vod247Model.setMenuIcon(R.drawable.ic_247_video_white_24dp);
            vod247Model.setMenuConstant(MENU_ITEM_VOD_24_7);
            menuModels.add(vod247Model);
        }
        MenuModel liveTVModel = new MenuModel();
        liveTVModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_live_tv));
        liveTVModel.setMenuIcon(R.drawable.new_ic_tv);
        liveTVModel.setMenuConstant(MENU_ITEM_LIVE_TV);
        menuModels.add(liveTVModel);
        MenuModel epgModel = new MenuModel();
        epgModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_epg));
        epgModel.setMenuIcon(R.drawable.new_ic_epg);
        epgModel.setMenuConstant(MENU_ITEM_EPG);
        menuModels.add(epgModel);
        MenuModel moviesModel = new MenuModel();
        moviesModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_movie));
        moviesModel.setMenuIcon(R.drawable.new_ic_movies);
        moviesModel.setMenuConstant(MENU_ITEM_MOVIES);
        menuModels.add(moviesModel);
        MenuModel seriesModel = new MenuModel();
        seriesModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_series));
        seriesModel.setMenuIcon(R.drawable.new_ic_series);
        seriesModel.setMenuConstant(MENU_ITEM_SERIES);
        menuModels.add(seriesModel);
        MenuModel vpnModel = new MenuModel();
        vpnModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_vpn));
        vpnModel.setMenuIcon(R.drawable.ic_settings_vpn_svg);
        vpnModel.setMenuConstant(MENU_ITEM_VPN);
        menuModels.add(vpnModel);
        MenuModel favouritesModel = new MenuModel();
        favouritesModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_favourites));
        favouritesModel.setMenuIcon(R.drawable.new_ic_favourites);
        favouritesModel.setMenuConstant(MENU_ITEM_FAVOURITES);
        menuModels.add(favouritesModel);
        MenuModel recentModel = new MenuModel();
        recentModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_recents));
        recentModel.setMenuIcon(R.drawable.new_ic_history);
        recentModel.setMenuConstant(MENU_ITEM_RECENTS);
        menuModels.add(recentModel);
        MenuModel catchUpModel = new MenuModel();
        catchUpModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_catch_up));
        catchUpModel.setMenuIcon(R.drawable.new_ic_catch_up);
        catchUpModel.setMenuConstant(MENU_ITEM_CATCH_UP);
        menuModels.add(catchUpModel);
        MenuModel catchRecordingModel = new MenuModel();
        catchRecordingModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_recording));
        catchRecordingModel.setMenuIcon(R.drawable.new_ic_recording);
        catchRecordingModel.setMenuConstant(MENU_ITEM_RECORDING);
        menuModels.add(catchRecordingModel);
        MenuModel mosModel = new MenuModel();
        mosModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_multi_screen));
        mosModel.setMenuIcon(R.drawable.new_ic_multi_screen);
        mosModel.setMenuConstant(MENU_ITEM_MULTI_SCREEN);
        menuModels.add(mosModel);
        MenuModel settingsModel = new MenuModel();
        settingsModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_settings));
        settingsModel.setMenuIcon(R.drawable.new_ic_settings);
        settingsModel.setMenuConstant(MENU_ITEM_SETTINGS);
        menuModels.add(settingsModel);
        return menuModels;
    }

    /**
     * The adapter is created inside a post on menuLayout, so it runs after the current layout
     * pass; menuLayout is also passed to the adapter. Clicks and focus changes are forwarded with
     * the same menuModels list that the handlers index into.
     */
    private void setupMenuList() {
        menuModels = buildMenu(menuModels);
        menuLayout.post(new Runnable() {
            @Override
            public void run() {
                if (menuModels != null && !menuModels.isEmpty()) {
                    menuAdapter = new ConnectionsAdapter(getDashActivity(DashboardEightTeenFragment.this), menuModels, new ConnectionsAdapter.ItemListener() {
                        @Override
                        public void onItemClick(ConnectionsAdapter.MenuViewHolder menuViewHolder, int position) {
                            onMenuItemClickedOf(DashboardEightTeenFragment.this, menuModels, position);
                        }

                        @Override
                        public void onItemLongClick(ConnectionsAdapter.MenuViewHolder menuViewHolder,
                                                    int position) {

                        }

                        @Override
                        public void onItemFocusChange(ConnectionsAdapter.MenuViewHolder menuViewHolder, int position, boolean isFoused) {
                            onMenuItemFocusChangedOf(DashboardEightTeenFragment.this, menuViewHolder, position, isFoused);
                        }
                    }, false, menuLayout);
                    // Both branches show six columns. Only the TV branch, a leanback grid, records
                    // selection into selectedPosition, so the DPAD row checks in moveFocusDown and
                    // focusVodGrid work only there.
                    if (CommonMethods.isTv(activity)) {
                        connectionsGrid.setNumColumns(6);
                        connectionsGrid.setPreserveFocusAfterLayout(true);
                        connectionsGrid.setHorizontalSpacing(5);
                        connectionsGrid.setVerticalSpacing(10);
                        connectionsGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }
                        });
                    } else {
                        connectionsGrid.setLayoutManager(new GridLayoutManager(getDashActivity(DashboardEightTeenFragment.this), 6, RecyclerView.VERTICAL, false));
                    }
                    connectionsGrid.setAdapter(menuAdapter);
                }
            }
        });
    }

    /**
     * Dispatches on the tile's constant rather than its position, so the extra 24/7 tile in code
     * mode does not shift the actions. pos must be a valid index into menuModels, and an empty or
     * null list is ignored.
     */
    private void onMenuItemClicked(List<MenuModel> menuModels, int pos) {
        if (menuModels == null || menuModels.isEmpty()) return;
        switch (menuModels.get(pos).getMenuConstant()) {
            case MENU_ITEM_LIVE_TV:
                openStreamCategory(STREAM_TYPE_LIVE);
                break;
            case MENU_ITEM_MOVIES:
                openStreamCategory(STREAM_TYPE_VOD);
                break;
            case MENU_ITEM_SERIES:
                openStreamCategory(STREAM_TYPE_SERIES);
                break;
            case MENU_ITEM_EPG:
                Intent iEPG = new Intent(activity, CategoryListActivity.class);
                iEPG.putExtra("connectionInfoModel", connectionInfo);
                iEPG.putExtra("media_type", STREAM_TYPE_EPG);
                startActivity(iEPG);
                break;
            case MENU_ITEM_VPN:
                // The rewarded-ad dialog is shown only when the user is not subscribed, the
                // activity has a rewarded ad that isLoaded reports as loaded, and the activity's
                // config has in-app subscription status on. In every other case the VPN settings
                // screen opens if the app config has VPN on, and a no-permission toast appears if
                // it does not.
                if ((remoteConfig != null && remoteConfig.isIs_subscribed()) || activity.rewardedAd == null || activity.remoteConfig == null || !activity.remoteConfig.getSub_in_app_status() || !CommonMethods.isAdLoaded(activity.rewardedAd)) {
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("req_name", RequestNames.VPN);
                        intent.putExtra("req_tag", 19);
                        startActivity(intent);
                    } else
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                } else {
                    CommonMethods.showRewardedDialog(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                }
                break;
            case MENU_ITEM_FAVOURITES:
                Intent iFavourite = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                iFavourite.putExtra("connectionInfoModel", connectionInfo);
                iFavourite.putExtra("media_type", "universal_favourite");
                startActivity(iFavourite);
                break;
            case MENU_ITEM_RECENTS:
                Intent iRecent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                iRecent.putExtra("connectionInfoModel", connectionInfo);
                iRecent.putExtra("media_type", "universal_history");
                startActivity(iRecent);
                break;
            case MENU_ITEM_SETTINGS:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;
            case MENU_ITEM_SEARCH:
                Intent iSearch = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                iSearch.putExtra("connectionInfoModel", connectionInfo);
                iSearch.putExtra("media_type", "universal_search");
                startActivity(iSearch);
                break;
            case MENU_ITEM_RECORDING:
                // The handler list is logged before the plugin is opened.
                logPluginActivities();
                openRecordingPlugin();
                break;
            case MENU_ITEM_CATCH_UP:
                // Catch-up opens the category list with media_type catch_up only when remote
                // config allows it; otherwise a no-permission toast is shown.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    Intent iCatchUp = new Intent(activity, CategoryListActivity.class);
                    iCatchUp.putExtra("connectionInfoModel", connectionInfo);
                    iCatchUp.putExtra("media_type", "catch_up");
                    startActivity(iCatchUp);
                } else
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                break;
            case MENU_ITEM_MULTI_SCREEN:
                Intent intent = new Intent(activity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case MENU_ITEM_VOD_24_7:
                openStreamCategory(STREAM_TYPE_247);
                break;
        }
    }

    /**
     * If the recording plugin is installed, an explicit ACTION_SEND intent is built for each share
     * target whose package name contains the plugin package. Each one carries the theme colours
     * and the remote config as JSON, plus the recording path. A chooser then lists those targets.
     * If the plugin is not installed, the settings screen opens on its recording-plugin page.
     */
    private void openRecordingPlugin() {
        Log.e(TAG, "openRecordingpluginwithlist: called");
        if (CommonMethods.isPluginInstalled(activity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {
            List<Intent> intentList = new ArrayList<Intent>();
            PackageManager pm = activity.getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("*/*");
            // Only activities that declare ACTION_SEND for any MIME type with the default category
            // are returned, so a plugin activity without that filter is not found.
            List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                Log.e(TAG, "Package Name:" + packageName);
                // This is a substring match, so any package whose name contains the plugin package
                // name also matches.
                if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                    Log.e(TAG, "openRecordingpluginwithlist: app found");
                    Intent intent = new Intent();

                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    intent.setPackage(packageName);
                    // Colours are read from this app's resources and sent as JSON, so the plugin
                    // can draw its list in the same theme.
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
                    String colorModelforrecording = gson.toJson(colorModel);
                    String remoteConfigModelforrecording = gson.toJson(remoteConfig);
                    Bundle bundle = new Bundle();
                    bundle.putString("colorModelforrecording", colorModelforrecording);
                    bundle.putString("remoteConfigModelforrecording", remoteConfigModelforrecording);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);
                    intent.putExtra("showrecordinglist", bundle);
                    intent.putExtra("pkgname", activity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    intentList.add(intent);
                }
            }
            // If no target matched, the chooser is not shown and nothing happens for the user.
            if (intentList.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // createChooser takes the first intent as its target, and EXTRA_INITIAL_INTENTS
                // adds the rest ahead of it. remove(0) keeps the first one from appearing twice,
                // so with three matches the chooser lists the other two plus the target.
                Intent chooserIntent = Intent.createChooser(intentList.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }
        } else {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);
        }
    }

    /**
     * Logs the package and activity name of every ACTION_SEND handler, covering the same set that
     * openRecordingPlugin filters.
     */
    private void logPluginActivities() {
        PackageManager pm = activity.getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("*/*");
        for (ResolveInfo info : pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
            Log.e(TAG, "checkplugin: activities:" + info.activityInfo.packageName);
            Log.e(TAG, "checkplugin: activityInfo:" + info.activityInfo.name);
        }
    }

    /**
     * The spinner is shown at once for the four tiles that fill the strip (live TV, EPG, movies
     * and series) and hidden for the others; the content itself loads 500 ms later. Moving focus
     * from movies to series within 300 ms cancels the movie refresh, and only series loads.
     */
    public final void onMenuItemFocusChanged(ConnectionsAdapter.MenuViewHolder menuViewHolder, int pos, boolean isFocused) {
        if (menuModels == null || menuModels.isEmpty()) return;
        if (!isFocused) return;
        if (menuModels.get(pos).getMenuConstant() == MENU_ITEM_LIVE_TV || menuModels.get(pos).getMenuConstant() == MENU_ITEM_EPG || menuModels.get(pos).getMenuConstant() == MENU_ITEM_MOVIES || menuModels.get(pos).getMenuConstant() == MENU_ITEM_SERIES) {
            loadingProgress.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.GONE);
        }
        selectedMenu = menuModels.get(pos);
        menuHandler.removeCallbacks(menuRefresher);
        menuHandler.postDelayed(menuRefresher, 500);
    }

    /**
     * Runs 500 ms after the last focus gain. Both live TV and EPG fill the strip with live
     * channels. Any other tile only hides the spinner and leaves the current strip.
     */
    public final void refreshMenuContent() {
        if (selectedMenu != null) {
            switch (selectedMenu.getMenuConstant()) {
                case MENU_ITEM_MOVIES:
                    fetchVodList(STREAM_TYPE_VOD);
                    break;
                case MENU_ITEM_SERIES:
                    fetchVodList(STREAM_TYPE_SERIES);
                    break;
                case MENU_ITEM_LIVE_TV:
                case MENU_ITEM_EPG:
                    fetchVodList(STREAM_TYPE_LIVE);
                    break;
                default:
                    loadingProgress.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Restarts the 500 ms timer on each strip selection. Scrolling across items 3, 4 and 5 within
     * that time fetches info for item 5 alone.
     */
    private void scheduleMenuSelection(int position) {
        selectedIndex = position;
        delayHandler.removeCallbacks(delayedSelection);
        delayHandler.postDelayed(delayedSelection, 500);
    }

    /**
     * Routes clicks on the layouts and icons that bindViews wired to this fragment. The menu-grid
     * tiles do not come here; they go through onMenuItemClicked. The tile layouts repeat the
     * matching menu actions, including the VPN, catch-up and recording rules.
     */
    @Override
    public void onClick(View view) {
        Analytics2.getInstance().trackClick(view,this);
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_livetv:
                openStreamCategory(STREAM_TYPE_LIVE);
                break;
            case R.id.ll_movies:
                openStreamCategory(STREAM_TYPE_VOD);
                break;
            case R.id.ll_series:
                openStreamCategory(STREAM_TYPE_SERIES);
                break;
            case R.id.ll_epg:
                intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", STREAM_TYPE_EPG);
                startActivity(intent);
                break;
            case R.id.ll_favourite:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            case R.id.ll_recent:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case R.id.ll_search:
            case R.id.iv_search:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            case R.id.ll_vpn:
                // Same rule as the VPN tile in onMenuItemClicked: the rewarded-ad dialog appears
                // only for a non-subscribed user with a loaded ad and in-app subscription status
                // on.
                if ((remoteConfig != null && remoteConfig.isIs_subscribed()) || activity.rewardedAd == null || activity.remoteConfig == null || !activity.remoteConfig.getSub_in_app_status() || !CommonMethods.isAdLoaded(activity.rewardedAd)) {
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        intent = new Intent(activity, SettingsFragmentActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("req_name", RequestNames.VPN);
                        intent.putExtra("req_tag", 19);
                        startActivity(intent);
                    } else
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                } else {
                    CommonMethods.showRewardedDialog(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                }
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;
            case R.id.ll_multi_screen:
                intent = new Intent(activity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.iv_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            // Switching account logs out immediately, with no confirmation; iv_logout asks first.
            // Both clear EpgDownloader.isActive (stopping an EPG download) before calling logout().
            case R.id.iv_switch_account:
                EpgDownloader.isActive = false;
                logout();
                break;
            case R.id.iv_refresh:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.UPGRADE);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            case R.id.iv_logout:
                // Logout asks for confirmation first. Rejecting only closes the dialog, and the
                // EPG flag is left untouched.
                DialogUtils.showConfirmDialog(activity,
                        activity.getResources().getString(R.string.str_logout_warning),
                        new DialogCallbacks.OnDialogChoiceListener() {
                            @Override
                            public void onAccept(Dialog mDialog) {
                                mDialog.dismiss();
                                EpgDownloader.isActive = false;
                                logout();
                            }

                            @Override
                            public void onReject(Dialog mDialog) {
                                mDialog.dismiss();
                            }
                        });
                break;
            // Leaving the app for the system settings needs confirmation. Failures are caught, for
            // example when no activity handles the settings intent, and are shown as a short
            // toast.
            case R.id.iv_setting: {
                DialogUtils.showConfirmDialog(activity,
                        activity.getResources().getString(R.string.str_system_setting_warning),
                        new DialogCallbacks.OnDialogChoiceListener() {
                            @Override
                            public void onAccept(Dialog mDialog) {
                                mDialog.dismiss();
                                try {
                                    // Prefer the Android TV settings app when it is installed
                                    if (UtilMethods.isPackageInstalled(getDashActivity(DashboardEightTeenFragment.this), "com.android.tv.settings")) {
                                        Intent settingsIntent = new Intent();
                                        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        settingsIntent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                        startActivity(settingsIntent);
                                    } else {
                                        Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(settingsIntent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(getDashActivity(DashboardEightTeenFragment.this), "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onReject(Dialog mDialog) {
                                mDialog.dismiss();
                            }
                        });
                break;
            }
            case R.id.iv_wifi:
                // Not wrapped in a try, unlike the settings action above.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.iv_reminder_list:
                Log.e(TAG, "onClick: iv_reminder_list");
                intent = new Intent(activity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                // The reminder list is opened with media_type catch_up.
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            case R.id.iv_radio:
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                Log.e(TAG, "onClick: iv_radio");
                break;
            case R.id.ll_catch_up:
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                break;
            case R.id.ivNotification:
                intent = new Intent(activity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            // Same as the recording tile: log the handlers, then open the plugin or its settings
            // page.
            case R.id.ll_recording:
                logPluginActivities();
                openRecordingPlugin();
                break;
            case R.id.iv_lock_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opening a category screen for a stream type is left to UtilMethods, which is given the
     * activity and the connection.
     */
    @SuppressLint("StaticFieldLeak")
    private void openStreamCategory(final String stream_type) {
        UtilMethods.openStreamType(activity, connectionInfo, stream_type);
    }

    /**
     * Public so that other code can sign out through this fragment. The logout itself happens in
     * CommonMethods.logoutMe with the current connection and config.
     */
    @SuppressLint("StaticFieldLeak")
    public void logout() {
        CommonMethods.logoutMe(activity, connectionInfo, remoteConfig);
    }

    /**
     * Looks up the account's stored user info and shows its expiry. With profiles enabled the
     * parent profile id is used, and otherwise the connection's own uid. A missing user record, a
     * null or empty expiry, or an empty formatted date all show the unlimited text.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpireDate() {
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel userInfo;
            public String expireText;

            @Override
            public void onResult(Void integer) {
                super.onResult(integer);
                if (userInfo != null) {
                    if (userInfo.getExpiry_date() == null || userInfo.getExpiry_date().equalsIgnoreCase(""))
                        expireText = getDashActivity(DashboardEightTeenFragment.this).getString(R.string.str_unlimited);
                    else
                        expireText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000L, "dd MMM yyyy");
                    UtilMethods.logDebug("expire123_", String.valueOf(expireText));
                    if (!TextUtils.isEmpty(expireText))
                        expireDateView.setText(expireText);
                    else
                        expireDateView.setText(getDashActivity(DashboardEightTeenFragment.this).getString(R.string.str_unlimited));
                } else
                    expireDateView.setText(getDashActivity(DashboardEightTeenFragment.this).getString(R.string.str_unlimited));
            }

            @Override
            public Void process(Void... voids) {
                if (CommonMethods.isProfileEnabled(getRemoteConfig(DashboardEightTeenFragment.this)))
                    userInfo = PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getXstreamUser(getConnectionInfo(DashboardEightTeenFragment.this).getParent_profile_id());
                else
                    userInfo = PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getXstreamUser(getConnectionInfo(DashboardEightTeenFragment.this).getUid());
                return null;
            }
        }.execute2();
    }

    /**
     * Posting to mainLayout defers setBackgroundImage until the view has been laid out, so the
     * overlay-height calculation reads a real height and not 0 as it would during onCreateView.
     */
    private void setBackgroundUrl(String imgUrl) {
        Log.e(TAG, "setBackground: called");
        mainLayout.post(() -> setBackgroundImage(imgUrl));
    }

    /**
     * The same backdrop handling serves both movies and series. A null model, a missing activity
     * or a missing back_image all reach setBackgroundImage as null, which shows the placeholder.
     */
    private void onMediaInfoLoaded(String media_type, MediaInfoModel mediaInfoModel) {
        setBackgroundUrl(mediaInfoModel != null && activity != null ? mediaInfoModel.getBack_image() : null);
    }

    /**
     * Fills radioChannels from the repository and shows the radio icon when any channels exist. An
     * empty or null result leaves the icon as the layout set it.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                // radioChannels now holds the repository result. The icon is made visible only
                // when it is non-empty; an empty or null result just logs.
                if (radioChannels != null) {
                    if (!radioChannels.isEmpty()) {
                        hasRadioChannels = true;
                        radioIcon.setVisibility(View.VISIBLE);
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
            public Void process(Void... voids) {
                radioChannels = PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getRadioCategories();
                return null;
            }
        }.execute2();

    }
    /**
     * Shows a cached list at once when one exists and otherwise starts a LoadMediaTask. EPG shares
     * the live cache. Any other type does nothing, which leaves the spinner as it was.
     */
    private void loadMediaByType(String media_type) {
        if (media_type.equalsIgnoreCase(STREAM_TYPE_VOD)) {
            if (movieMediaList != null && !movieMediaList.isEmpty()) {
                showMediaList(movieMediaList);
            } else {
                // The task builds its own list in process and shows that one in onResult, so the
                // list passed in here is not what gets displayed.
                new LoadMediaTask(media_type, movieMediaList).execute2();
            }
        } else if (media_type.equalsIgnoreCase(STREAM_TYPE_SERIES)) {
            if (seriesMediaList != null && !seriesMediaList.isEmpty()) {
                showMediaList(seriesMediaList);
            } else {
                new LoadMediaTask(media_type, seriesMediaList).execute2();
            }
        } else if (media_type.equalsIgnoreCase(STREAM_TYPE_LIVE) || media_type.equalsIgnoreCase(STREAM_TYPE_EPG)) {
            if (liveMediaList != null && !liveMediaList.isEmpty()) {
                showLiveList(liveMediaList);
            } else {
                new LoadMediaTask(media_type, liveMediaList).execute2();
            }
        }
    }
    /**
     * Chooses how to fill the strip for a type. A non-empty cache is shown right away. Otherwise
     * code-mode accounts check the section status and count first, portal accounts check the
     * count, and all other accounts load directly. Any exception thrown while this method runs is
     * logged and the strip is left as it is.
     */
    @SuppressLint("StaticFieldLeak")
    private void fetchVodList(String mType) {
        Log.e(TAG, "fetchvodlist: called................1");
        // Set before anything else because every later step reads it, including the tasks' process
        // and onResult through getMediaType. The tasks read it when they run, not when they start,
        // so a later call changes what an earlier task loads.
        currentMediaType = mType;
        // Only movies, series and live are looked up in the cache here. EPG goes on to the
        // account-type checks and may reach the live cache later, in loadMediaByType.
        if (currentMediaType.equalsIgnoreCase(STREAM_TYPE_VOD)) {
            if (movieMediaList != null && !movieMediaList.isEmpty()) {
                showMediaList(movieMediaList);
                return;
            }
        } else if (currentMediaType.equalsIgnoreCase(STREAM_TYPE_SERIES)) {
            if (seriesMediaList != null && !seriesMediaList.isEmpty()) {
                showMediaList(seriesMediaList);
                return;
            }
        } else if (currentMediaType.equalsIgnoreCase(STREAM_TYPE_LIVE)) {
            if (liveMediaList != null && !liveMediaList.isEmpty()) {
                showLiveList(liveMediaList);
                return;
            }
        }
        try {
            // The code login JSON is parsed here, before the task starts, and process reads the
            // serverInfo captured at that point.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                Log.e(TAG, "openCategory: iscodemode:" + FetchDataActivity.isCodeMode(connectionInfo));
                Gson gson = new Gson();
                ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                new BackgroundTask<Void, Void>() {
                    // hasContent is set once the repository holds at least one item of the current
                    // type. isActive is cleared when the matching section is missing or switched
                    // off.
                    public boolean hasContent = false;
                    public boolean isActive = true;

                    @Override
                    public void onStart2() {
                        super.onStart2();
                        loadingProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResult(Void res) {
                        super.onResult(res);
                        loadingProgress.setVisibility(View.GONE);
                        // An inactive section shows a toast and leaves the strip unchanged. When
                        // the section is active, existing content is loaded, and with no content
                        // checkDailyLoad decides whether a fresh fetch is needed.
                        if (isActive) {
                            if (hasContent) {
                                loadMediaByTypeOf(DashboardEightTeenFragment.this, getMediaType(DashboardEightTeenFragment.this));
                            } else {
                                checkDailyLoadOf(DashboardEightTeenFragment.this);
                            }
                        } else {
                            Toast.makeText(getDashActivity(DashboardEightTeenFragment.this), "This account is no longer Active", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public Void process(Void... voids) {
                        if (getMediaType(DashboardEightTeenFragment.this).equalsIgnoreCase(STREAM_TYPE_VOD)) {
                            // Per section, a section whose type matches the expected string is
                            // active when its status flag is set, and any other type counts as
                            // active when it has an M3U URL. For example, a movie section of
                            // another type with a null URL makes isActive false, and the toast is
                            // shown.
                            if (serverInfo.getMovie() != null) {
                                if (serverInfo.getMovie().getType().equalsIgnoreCase("Xtream")) {
                                    isActive = serverInfo.getMovie().getStatus();
                                    if (isActive) {
                                        if (PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getVodCount(getConnectionInfo(DashboardEightTeenFragment.this).getUid()) > 0) {
                                            hasContent = true;
                                        }
                                    }
                                } else {
                                    isActive = serverInfo.getMovie().getM3url() != null;
                                    if (isActive) {
                                        if (PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getVodCount(getConnectionInfo(DashboardEightTeenFragment.this).getUid()) > 0) {
                                            hasContent = true;
                                        }
                                    }
                                }
                            } else {
                                isActive = false;
                            }
                        } else if (getMediaType(DashboardEightTeenFragment.this).equalsIgnoreCase(STREAM_TYPE_SERIES)) {
                            if (serverInfo.getShow() != null) {
                                if (serverInfo.getShow().getType().equalsIgnoreCase("Xtream")) {
                                    isActive = serverInfo.getShow().getStatus();
                                    if (isActive) {
                                        if (PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getSeriesCount(getConnectionInfo(DashboardEightTeenFragment.this).getUid()) > 0) {
                                            hasContent = true;
                                        }
                                    }
                                } else {
                                    isActive = serverInfo.getShow().getM3url() != null;
                                    if (isActive) {
                                        if (PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getSeriesCount(getConnectionInfo(DashboardEightTeenFragment.this).getUid()) > 0) {
                                            hasContent = true;
                                        }
                                    }
                                }
                            } else {
                                isActive = false;
                            }

                        } else if (getMediaType(DashboardEightTeenFragment.this).equalsIgnoreCase(STREAM_TYPE_LIVE) || getMediaType(DashboardEightTeenFragment.this).equalsIgnoreCase(STREAM_TYPE_EPG)) {
                            if (serverInfo.getLivetv() != null) {
                                if (serverInfo.getLivetv().getType().equalsIgnoreCase("Xtream")) {
                                    isActive = serverInfo.getLivetv().getStatus();
                                    if (isActive) {
                                        if (PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getLiveChannelCount(getConnectionInfo(DashboardEightTeenFragment.this).getUid()) > 0) {
                                            hasContent = true;
                                        }
                                    }
                                } else {
                                    isActive = serverInfo.getLivetv().getM3url() != null;
                                    if (isActive) {
                                        if (PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getLiveChannelCount(getConnectionInfo(DashboardEightTeenFragment.this).getUid()) > 0) {
                                            hasContent = true;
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
                // Portal accounts only check whether the repository already holds items of the
                // current type. They have no status check, so there is no inactive toast.
                if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
                    Log.e(TAG, "fetchvodlist: called................3");

                    new BackgroundTask<Void, Void>() {
                        public boolean hasContent = false;

                        @Override
                        public void onStart2() {
                            super.onStart2();
                            loadingProgress.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onResult(Void res) {
                            super.onResult(res);
                            loadingProgress.setVisibility(View.GONE);
                            if (hasContent) {
                                Log.e(TAG, "fetchvodlist: called................5");
                                loadMediaByTypeOf(DashboardEightTeenFragment.this, getMediaType(DashboardEightTeenFragment.this));
                            } else {
                                checkDailyLoadOf(DashboardEightTeenFragment.this);
                            }
                        }

                        @Override
                        public Void process(Void... voids) {
                            if (getConnectionInfo(DashboardEightTeenFragment.this).getType().equals("portal")) {
                                Log.e(TAG, "fetchvodlist: called................4");
                                // Switching on the type string works here because the case labels
                                // are compile-time constants. The match is case-sensitive, unlike
                                // the equalsIgnoreCase tests elsewhere.
                                switch (getMediaType(DashboardEightTeenFragment.this)) {
                                    case STREAM_TYPE_VOD:
                                        if (PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getVodCount(getConnectionInfo(DashboardEightTeenFragment.this).getUid()) > 0) {
                                            hasContent = true;
                                        }
                                        break;
                                    case STREAM_TYPE_SERIES:
                                        if (PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getSeriesCount(getConnectionInfo(DashboardEightTeenFragment.this).getUid()) > 0) {
                                            hasContent = true;
                                        }
                                        break;
                                    case STREAM_TYPE_EPG:
                                    case STREAM_TYPE_LIVE:
                                        if (PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getLiveChannelCount(getConnectionInfo(DashboardEightTeenFragment.this).getUid()) > 0) {
                                            hasContent = true;
                                        }
                                        break;
                                }
                            }

                            return null;
                        }
                    }.execute2();
                } else {
                    // All other account types skip the count check and load straight from the
                    // repository.
                    loadMediaByType(currentMediaType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether to refetch from the server. If the stored fetch date for movies or series
     * equals today's date as formatted with dd-MMM-yyyy, the repository data is used. Otherwise
     * FetchDataActivity starts when the activity's jumpToDashboard flag is set, and the repository
     * is used when it is not. The comparison is a plain string compare, so only a stored value in
     * the same form matches.
     */
    private void checkDailyLoad() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", c));
        if (currentMediaType.equalsIgnoreCase(STREAM_TYPE_VOD)) {
            if (!MyApplication.getInstance().getPrefManager().getMovieFetchDate().equals("") && MyApplication.getInstance().getPrefManager().getMovieFetchDate().equals(date)) {
                loadMediaByType(currentMediaType);
            } else {
                Log.e(TAG, "onPostExecute: ..................5");
                if (activity.jumpToDashboard && currentMediaType.equalsIgnoreCase(STREAM_TYPE_VOD)) {
                    Log.e(TAG, "onPostExecute: ..................6");
                    Intent intent = new Intent(activity, FetchDataActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("fromMain", true);
                    intent.putExtra("isjumptodashboard", true);
                    intent.putExtra("media_type", currentMediaType);
                    activity.startActivity(intent);
                } else {
                    loadMediaByType(currentMediaType);
                }
            }
        } else if (currentMediaType.equalsIgnoreCase(STREAM_TYPE_SERIES)) {
            if (!MyApplication.getInstance().getPrefManager().getSeriesFetchDate().equals("") && MyApplication.getInstance().getPrefManager().getSeriesFetchDate().equals(date)) {
                loadMediaByType(currentMediaType);
            } else {
                if (activity.jumpToDashboard && currentMediaType.equalsIgnoreCase(STREAM_TYPE_SERIES)) {
                    Intent intent = new Intent(activity, FetchDataActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("fromMain", true);
                    intent.putExtra("isjumptodashboard", true);
                    intent.putExtra("media_type", currentMediaType);
                    activity.startActivity(intent);
                } else {
                    loadMediaByType(currentMediaType);
                }
            }
        } else {
            // Live, EPG and any other type never start a fetch here; they always load from the
            // repository.
            loadMediaByType(currentMediaType);
        }
    }
    /**
     * Fills the strip with live channels. The live background and the two spacer views tell this
     * mode apart from the movie and series mode in showMediaList. mediaList must not be null,
     * since its size is read without a check.
     */
    public final void showLiveList(final List<BaseModel> mediaList) {
        vodSeriesGrid.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_dashboard_live_line18));
        tempTopView.setVisibility(View.VISIBLE);
        tempBottomView.setVisibility(View.VISIBLE);
        Log.e(TAG, "setLiveChannelAdapter: mediaList size:" + mediaList.size());
        loadingProgress.setVisibility(View.GONE);
        // currentMediaList is copied first and the live cache refilled from that copy. When
        // mediaList is the live cache itself, clearing it first would lose the items.
        if (mediaList.size() > 0) {
            if (currentMediaList != null && !currentMediaList.isEmpty()) {
                currentMediaList.clear();
                currentMediaList.addAll(mediaList);
            } else {
                currentMediaList = new ArrayList<>();
                currentMediaList.addAll(mediaList);
            }
            if (currentMediaType.equalsIgnoreCase(STREAM_TYPE_LIVE)) {
                if (liveMediaList != null && !liveMediaList.isEmpty()) {
                    liveMediaList.clear();
                } else {
                    liveMediaList = new ArrayList<>();
                }
                liveMediaList.addAll(currentMediaList);
            }
            // The adapter is built inside a post on the grid, and it is given the mediaList
            // argument rather than the copy held in currentMediaList.
            vodSeriesGrid.post(new Runnable() {
                @Override
                public void run() {
                    vodSeriesGrid.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    liveAdapter = new ClassicChannelAdapter(getDashActivity(DashboardEightTeenFragment.this), mediaList, null, true, new ClassicChannelAdapter.ChannelActionListener() {
                        @Override
                        public void onRecentRemoved(int position) {

                        }

                        @Override
                        public void onFavouriteChanged(int pos) {

                        }

                        @Override
                        public void onChannelSelected(RecyclerView.ViewHolder itemHolder, LiveChannelModel mediaItem, int position) {

                        }

                        @Override
                        public void onOptionSelected(RecyclerView.ViewHolder itemHolder, LiveChannelModel mediaItem, int position, String player, boolean isAsk) {

                        }

                        @Override
                        public void onFavouriteRemoved(int position) {

                        }
                    }, getConnectionInfo(DashboardEightTeenFragment.this), vodSeriesGrid);
                    if (CommonMethods.isTv(getDashActivity(DashboardEightTeenFragment.this))) {
                        vodSeriesGrid.setNumRows(1);
                        vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    } else {
                        vodSeriesGrid.setLayoutManager(new GridLayoutManager(getDashActivity(DashboardEightTeenFragment.this), 1, GridLayoutManager.HORIZONTAL, false));
                    }
                    vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    vodSeriesGrid.setHasFixedSize(true);
                    vodSeriesGrid.setAdapter(liveAdapter);


                    // Selecting a live channel only logs; it does not schedule an info fetch, so
                    // the backdrop stays as it was.
                    vodSeriesGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            Log.e(TAG, "onChildViewHolderSelected: called:" + position);

                        }
                    });
                }
            });
        } else {
            // An empty list hides the strip and the background and moves focus to the no-data
            // text, so focus is not left on a hidden view.
            vodSeriesGrid.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.INVISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.requestFocus();
        }
    }
    /**
     * Fills the strip with movies or series and caches the list under the current type. A null or
     * empty list shows the no-data state. Each selection in the strip schedules the backdrop fetch
     * through scheduleSelectionOf.
     */
    private void showMediaList(final List<BaseModel> mediaList) {

        vodSeriesGrid.setBackground(null);
        tempTopView.setVisibility(View.GONE);
        tempBottomView.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
        if (mediaList != null && mediaList.size() > 0) {
            // The order matters here: currentMediaList is copied before the type cache is cleared.
            // fetchVodList can pass movieMediaList itself as mediaList, and clearing it first
            // would empty both the cache and the list given to the adapter.
            if (currentMediaList != null && !currentMediaList.isEmpty()) {
                currentMediaList.clear();
                currentMediaList.addAll(mediaList);
            } else {
                currentMediaList = new ArrayList<>();
                currentMediaList.addAll(mediaList);
            }
            if (currentMediaType.equalsIgnoreCase(STREAM_TYPE_VOD)) {
                if (movieMediaList != null && !movieMediaList.isEmpty()) {
                    movieMediaList.clear();
                } else {
                    movieMediaList = new ArrayList<>();
                }
                movieMediaList.addAll(currentMediaList);
            } else if (currentMediaType.equalsIgnoreCase(STREAM_TYPE_SERIES)) {
                if (seriesMediaList != null && !seriesMediaList.isEmpty()) {
                    seriesMediaList.clear();
                } else {
                    seriesMediaList = new ArrayList<>();
                }
                seriesMediaList.addAll(currentMediaList);
            } else if (currentMediaType.equalsIgnoreCase(STREAM_TYPE_LIVE)) {
                if (liveMediaList != null && !liveMediaList.isEmpty()) {
                    liveMediaList.clear();
                } else {
                    liveMediaList = new ArrayList<>();
                }
                liveMediaList.addAll(currentMediaList);
            }
            vodSeriesGrid.post(new Runnable() {
                @Override
                public void run() {
                    vodSeriesGrid.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    mediaAdapter = new VodSeriesListAdapter4(getDashActivity(DashboardEightTeenFragment.this), mediaList, new VodSeriesListAdapter4.OnItemActionListener() {
                        @Override
                        public void onItemSelected(int position) {

                        }

                        @Override
                        public void onFavouriteRemoved(int position) {

                        }

                        @Override
                        public void onItemClick(RecyclerView.ViewHolder itemHolder, BaseModel mediaItem,
                                                int position) {
                            // The preferred player is looked up for movies and episodes, and the
                            // empty string is passed for any other item type.
                            String player = "";

                            if (mediaItem instanceof VodModel) {
                                player = MyApplication.getInstance().getPrefManager().getVodPlayer();
                            } else if (mediaItem instanceof SeriesInfoModel.Episodes) {
                                player = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                            }
                            openMediaDetail(getDashActivity(DashboardEightTeenFragment.this), getConnectionInfo(DashboardEightTeenFragment.this), mediaList, position, player);
                        }
                    }, getConnectionInfo(DashboardEightTeenFragment.this), null, getMediaType(DashboardEightTeenFragment.this).equalsIgnoreCase("episodes") || getMediaType(DashboardEightTeenFragment.this).equalsIgnoreCase("seasons"), null, getVodSeriesGridView(DashboardEightTeenFragment.this));
                    if (CommonMethods.isTv(getDashActivity(DashboardEightTeenFragment.this))) {
                        vodSeriesGrid.setNumRows(1);
                        vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    } else {
                        vodSeriesGrid.setLayoutManager(new GridLayoutManager(getDashActivity(DashboardEightTeenFragment.this), 1, GridLayoutManager.HORIZONTAL, false));
                    }
                    vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    vodSeriesGrid.setHasFixedSize(true);
                    vodSeriesGrid.setAdapter(mediaAdapter);


                    vodSeriesGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            Log.e(TAG, "onChildViewHolderSelected: called:" + position);
                            // Every selection restarts the 500 ms timer, which then requests info
                            // for the item at this position.
                            scheduleSelectionOf(DashboardEightTeenFragment.this,position);

                        }
                    });
                }
            });
        } else {
            vodSeriesGrid.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.INVISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.requestFocus();
        }
    }

    /**
     * Opens a movie or series from the strip. With a stored username and password, the detail
     * screen opens with the model and its adapter position, behind a toggle dialog when the item
     * has parental control. Without credentials the item goes straight to the player preferred for
     * its type.
     */
    public void openMediaDetail(Context context, ConnectionInfoModel
            connectionInfoModel, List<BaseModel> mediaModels, int
                                        position, String player_package_name) {
        BaseModel mediaModel = mediaModels.get(position);
        if (connectionInfoModel != null && !TextUtils.isEmpty(connectionInfoModel.getUsername()) && !TextUtils.isEmpty(connectionInfoModel.getPassword())) {
            UtilMethods.logDebug("pac123_", String.valueOf(context));
            UtilMethods.logDebug("pac123_connectionInfoModel", String.valueOf(connectionInfoModel));
            boolean isparentalcontrol = false;
            if (mediaModel instanceof VodModel)
                isparentalcontrol = ((VodModel) mediaModel).isParental_control();
            else if (mediaModel instanceof SeriesModel)
                isparentalcontrol = ((SeriesModel) mediaModel).isParental_control();
            if (isparentalcontrol) {
                // Only onDisable opens the detail screen; onEnable does nothing, so the item stays
                // closed.
                DialogUtils.showToggleDialog(context, new DialogCallbacks.OnDialogToggleListener() {
                    @Override
                    public void onEnable(Dialog mDialog) {
                    }

                    @Override
                    public void onDisable(Dialog mDialog) {
                        Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfoModel);
                        intent.putExtra("media_model", (Parcelable) mediaModels.get(position));
                        intent.putExtra("adapterpos", position);
                        context.startActivity(intent);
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
            // The default player is used unless the item is a VodModel or a SeriesModel, in which
            // case the preferred player for that type replaces it.
            String player = RequestNames.DEFAULT;
            if (mediaModel instanceof VodModel)
                player = MyApplication.getInstance().getPrefManager().getVodPlayer();
            else if (mediaModel instanceof SeriesModel)
                player = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
            CommonMethods.openMediaPlayer(context, connectionInfoModel, mediaModel, player, null, false);

        }
    }




    /**
     * Loads all items of one type, using the All category, from the repository. Once the result
     * arrives, onResult shows the list it built, and that display also refills the type cache. It
     * reads currentMediaType only through the show methods, so the type given to the constructor
     * decides what is queried.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadMediaTask extends BackgroundTask<Void, Void> {
        public String mediaType;
        public List<BaseModel> mediaList;

        public LoadMediaTask(String type, List<BaseModel> list) {
            this.mediaType = type;
            this.mediaList = list;
        }

        @Override
        public void onStart2() {
            super.onStart2();
            loadingProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResult(Void aVoid) {
            super.onResult(aVoid);
            loadingProgress.setVisibility(View.GONE);
            // Every type other than live, including EPG, is shown with the movie and series
            // adapter.
            if (!mediaType.equalsIgnoreCase(STREAM_TYPE_LIVE)) {
                showMediaListOf(DashboardEightTeenFragment.this, mediaList);
            } else {

                showLiveListOf(DashboardEightTeenFragment.this, mediaList);

            }
        }

        @Override
        public Void process(Void... voids) {
            // Replaces whatever list the constructor received, so each run starts empty, and a
            // type that matches no branch leads to the no-data view.
            mediaList = new ArrayList<>();
            if (mediaType.equalsIgnoreCase(STREAM_TYPE_VOD)) {
                // The preference flags pick between two repository queries. For movies the
                // non-static query is getVodsByCategory and the static one getVodsByCategory2. For
                // series the pairing is the other way round, with getSeriesByCategory2 when not
                // static. Live uses getLiveWithEpgByCategory when not static.
                if (!MyApplication.getInstance().getPrefManager().isStaticMovies()) {
                    List<? extends BaseModel> media = PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getVodsByCategory(getConnectionInfo(DashboardEightTeenFragment.this).getUid(), "All");
                    Log.e(TAG, "doInBackground: total movies:" + media.size());
                    mediaList.addAll(media);
                } else {
                    mediaList.addAll(PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getVodsByCategory2(getConnectionInfo(DashboardEightTeenFragment.this).getUid(), "All"));
                }
            } else if (mediaType.equalsIgnoreCase(STREAM_TYPE_SERIES)) {
                if (!MyApplication.getInstance().getPrefManager().isStaticSeries()) {
                    List<? extends BaseModel> media = PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getSeriesByCategory2(getConnectionInfo(DashboardEightTeenFragment.this).getUid(), "All");
                    Log.e(TAG, "doInBackground: total movies:" + media.size());
                    mediaList.addAll(media);
                } else {
                    mediaList.addAll(PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getSeriesByCategory(getConnectionInfo(DashboardEightTeenFragment.this).getUid(), "All"));
                }

            } else if (mediaType.equalsIgnoreCase(STREAM_TYPE_LIVE)) {
                if (!MyApplication.getInstance().getPrefManager().isStaticLive()) {
                    List<? extends BaseModel> media = PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getLiveWithEpgByCategory(getConnectionInfo(DashboardEightTeenFragment.this).getUid(), "All");
                    Log.e(TAG, "doInBackground: total movies:" + media.size());
                    mediaList.addAll(media);
                } else {
                    mediaList.addAll(PlaylistRepository.initInstance(getDashActivity(DashboardEightTeenFragment.this)).getLiveWithEpgByCategory2(getConnectionInfo(DashboardEightTeenFragment.this).getUid(), "All"));
                }
            }
            return null;
        }
    }


}
