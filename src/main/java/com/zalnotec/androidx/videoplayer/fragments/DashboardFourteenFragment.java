/*
 * Drives a dashboard screen hosted by DashBoardActivity: a horizontal menu, a row of movie or
 * series posters, account and expiry details, a notification ticker and a set of toolbar icons,
 * with clicks routed to other activities. onCreateView binds the views, fills the account data,
 * builds the menu and starts loading movies. Menu focus is debounced through one handler before
 * loadMedia runs. Poster focus is debounced through a second handler before an info request, whose
 * backdrop becomes the blurred background. loadMedia checks database counts in a background task,
 * then shows a cached list, loads one through MediaListLoadTask, or falls back to runDailyCheck.
 * Fields such as mediaType, selectedStreamId, serverUrl and the static isRequestPending are shared
 * by these asynchronous steps, so the most recent call to set them decides what later callbacks
 * see.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import app.epg.EpgDownloader;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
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

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.Analytics2;
import app.common.AppConstants;
import app.common.RequestNames;

import callbacks.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.NonNull;

import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;
import app.helper.FocusScaleListener;

import events.FavouriteEvent;

import adapters.VodSeriesListAdapter4;
import adapters.MenuAdapter;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * One onClick switch handles every tile and icon registered in bindViews. Menu entries coming from
 * the adapter go through onMenuItemClick instead, and both switches open many of the same
 * destinations.
 */
public class DashboardFourteenFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "DashboardPurpleFragment";
    /**
     * Bundle keys written by newInstance and read back in onCreate into argParam1 and argParam2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String argParam1;
    public String argParam2;
    public View vodLayout;
    public HorizontalGridView vodSeriesGrid, connectionsGrid;
    /**
     * Cache of the series rows last shown. showMediaList refills it, and loadMedia rebinds it
     * directly when it is non-empty instead of querying the database again.
     */
    public List<BaseModel> seriesList;
    /**
     * Filled by loadRadioChannels on a background thread. Its emptiness decides whether the radio
     * icon is made visible.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();
    public DashBoardActivity activity;
    public TextView searchLabel, epgLabel, liveTvLabel, vodLabel, seriesLabel, vpnLabel, favouriteLabel,
            historyLabel, catchUpLabel, settingLabel, recordingLabel, multiScreenLabel;
    public MenuAdapter menuAdapter;
    public TextView accountNameText, expireDateText, noDataText;
    public RelativeLayout tickerLayout;
    public TextView tickerTitleText;
    public MarqueeView tickerText;
    public ImageView wifiIcon, settingIcon, refreshIcon, logoutIcon, switchAccountIcon, searchIcon, notificationIcon,appListIcon,lockAppListIcon,reminderIcon,radioIcon;
    public ImageView appLogo;
    /**
     * The menu entry focused most recently. applyMenuFocus sets it and loadSelectedMenu reads it
     * when the delayed runnable fires, so only the entry that keeps focus for the whole delay is
     * loaded.
     */
    public MenuModel selectedMenu = null;
    public ConnectionInfoModel connectionInfo;
    public RemoteConfigModel remoteConfig;
    public List<MenuModel> menuModels;
    /**
     * Cache of the movie rows last shown. It plays the same role for movies that seriesList plays
     * for series.
     */
    public List<BaseModel> movieList;
    /**
     * A copy of the list currently bound to vodSeriesGrid. delayedLoadRunnable indexes it with
     * selectedPosition to find the focused poster.
     */
    public List<BaseModel> displayedItems;
    public List<BaseModel> pendingItems;
    public ImageView backgroundImage;
    public View roundCornerView;
    /**
     * Set only in loadRadioChannels' onResult; it stays false until that query finishes.
     */
    public boolean hasRadioChannels = false;
    public View mainLayout, menuLayout;
    /**
     * Static, so one flag is shared by both info callbacks and by every instance of this fragment.
     * It marks that a GET retry is in flight, so an error from that retry ends the attempt instead
     * of starting another retry.
     */
    public static boolean isRequestPending;

    /**
     * Main-thread handler used only to debounce menu focus. Posting to it runs loadSelectedMenu on
     * the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single final instance so that removeCallbacks in applyMenuFocus can cancel the
     * earlier post of the same runnable.
     */
    public final Runnable menuSelectRunnable = () -> loadSelectedMenu();
    /**
     * URL of the last info request. The error callbacks rebuild a GET retry from it, and an empty
     * value means no retry is attempted.
     */
    public String serverUrl = "";
    /**
     * Id of the focused movie or series. getRequestBody and the retry parameters both read it, so
     * it is set before each request starts.
     */
    public String selectedStreamId;
    /**
     * Index of the focused poster in displayedItems; -1 means nothing has been selected yet, and
     * delayedLoadRunnable skips the request in that case.
     */
    public int selectedPosition = -1;
    /**
     * A separate handler from the menu one, so the poster debounce and the menu debounce can be
     * cancelled independently of each other.
     */
    public Handler delayHandler = new Handler(Looper.getMainLooper());
    public VodSeriesListAdapter4 vodSeriesAdapter;
    /**
     * Media type of the latest loadMedia call. Background tasks read this field again in onResult,
     * so a later loadMedia call changes which type their results are used for.
     */
    public String mediaType;
    public ModelNotifications notifications;

    /**
     * The framework recreates fragments through a public no-argument constructor, so any state has
     * to arrive through the arguments that newInstance sets.
     */
    public DashboardFourteenFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the fragment's arguments bundle, so they survive a recreation of the
     * fragment; onCreate reads them back.
     */
    public static DashboardFourteenFragment newInstance(String param1, String param2) {
        DashboardFourteenFragment fragment = new DashboardFourteenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public LinearLayout liveTvLayout, moviesLayout, seriesLayout, epgLayout, vpnLayout, recentLayout, favouriteLayout, settingsLayout, catchUpLayout, recordingLayout, upgradeLayout, multiScreenLayout, searchLayout;
    public View loadingProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the host to DashBoardActivity. Later methods read its remoteConfig, rewardedAd and
        // jumpToDashboard fields, so this fragment relies on being attached to that activity.
        activity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Runs on the main thread for each FavouriteEvent posted while the fragment is registered,
     * that is between onCreateView and onDestroyView. When movieList is already filled, loadMedia
     * only rebinds the cached list. mediaType switches to movie even if series were being shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavorite(FavouriteEvent event) {
        // Skips the reload once the host activity is destroyed, because showMediaList would touch
        // views and an adapter tied to that activity.
        if (!activity.isDestroyed()) {
            loadMedia("movie");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read from the activity's static field before any binding, because bindViews, bindData
        // and every request builder use connectionInfo.
        connectionInfo = DashBoardActivity.connectionInfo;
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fourteen_dashboard, container, false);
        Analytics2.logScreen("Dashboard 14 layout",activity);
        Analytics2.getInstance().logLayout("14 layout");
        // bindViews has to run before bindData, since bindData writes into the views that
        // bindViews looks up. loadRadioChannels starts last and only changes the radio icon once
        // its query completes.
        bindViews(view);
        bindData();
        loadRadioChannels();
        // EventBus throws if an object registers twice, so registration is guarded. This matters
        // when the view is recreated for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so favourite events stop arriving once the
        // view and its widgets are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The menu entries are built immediately, but adapter setup is posted to menuLayout's queue so
     * that it runs on the UI thread after the current layout pass.
     */
    private void setupMenu() {
        menuModels = buildMenuList(menuModels);
        menuLayout.post(() -> setupMenuAdapter());
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpireDate() {
        // Looks up the stored user record off the main thread. Sub-profiles use the parent profile
        // id and all other profiles use their own uid, then onResult formats the expiry on the UI
        // thread.
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel userInfo;
            public String expireText;

            @Override
            public Void process(Void... args) {
                if (CommonMethods.isSubProfile(remoteConfig)) {
                    userInfo = PlaylistRepository.initInstance(activity).getXstreamUser(connectionInfo.getParent_profile_id());
                } else {
                    userInfo = PlaylistRepository.initInstance(activity).getXstreamUser(connectionInfo.getUid());
                }
                return null;
            }

            @Override
            public void onResult(Void data) {
                super.onResult(data);
                if (userInfo != null) {
                    if (userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        // The expiry is a string of seconds since the epoch, multiplied by 1000
                        // for formatDate. For example "86400" becomes 86400000 ms, which formats
                        // as the day after the epoch.
                        expireText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000L, "dd MMM yyyy");
                    } else {
                        expireText = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.saveLog("expire123_", String.valueOf(expireText));
                    // This is a second guard: if the formatted text comes back empty, the
                    // unlimited label is shown instead of a blank field.
                    if (!TextUtils.isEmpty(expireText)) {
                        expireDateText.setText(expireText);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }
                } else {
                    // A missing user record is treated like a missing expiry, so the field is
                    // never left with stale text from the layout.
                    expireDateText.setText(activity.getString(R.string.str_unlimited));
                }
            }
        }.execute();
    }

    private void postBackgroundLoad(String url) {
        // Posted to mainLayout so that loadBackgroundImage runs after layout, when
        // mainLayout.getHeight() returns a measured value instead of 0.
        mainLayout.post(() -> loadBackgroundImage(url));
    }

    private void updateBackground(String media_type, MediaInfoModel mediaInfoModel) {
        // The media_type argument does not affect the result. A null info model, a null activity
        // or a null backdrop all leave the URL null, which later selects the placeholder drawable.
        String backdropUrl = (mediaInfoModel != null && activity != null) ? mediaInfoModel.getBack_image() : null;
        postBackgroundLoad(backdropUrl);
    }

    private void loadBackgroundImage(String url) {
        backgroundImage.setVisibility(View.VISIBLE);
        // Adjust height based on layout height and device type
        roundCornerView.getLayoutParams().height = mainLayout.getHeight() / 2 + (CommonMethods.isTablet(activity) ? 75 : 90);
        backgroundImage.setAlpha(0.8f);
        // Glide refuses to start a load for a destroyed activity, so the request is skipped once
        // the host is gone.
        if (!activity.isDestroyed()) {
            // A null URL loads the bundled placeholder drawable, so both the first call from
            // bindData and info responses without a backdrop still show an image.
            Glide.with(activity).load((url == null) ? Integer.valueOf(R.drawable.testimgvod) : url).listener(new RequestListener<Drawable>() {
                // Returning false from both listener methods lets Glide go on with its own
                // handling, so the image or error is still set on the target.
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)).transform(new BlurTransformation(7, 3)).into(backgroundImage);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadMedia(String mType) {
        mediaType = mType;

        // Short-circuit: use already-fetched list if available
        if (mediaType.equalsIgnoreCase("movie") && movieList != null && !movieList.isEmpty()) {
            showMediaList(movieList);
            return;
        }
        if (mediaType.equalsIgnoreCase("series") && seriesList != null && !seriesList.isEmpty()) {
            showMediaList(seriesList);
            return;
        }

        try {
            // For code-mode accounts, the stored login JSON is parsed into server info. A parse
            // failure falls to the catch at the end of this method, which only prints it.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                Gson gson = new Gson();
                ModelServerinfo serverInfoModel = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = serverInfoModel.getServerInfo();

                new BackgroundTask<Void, Void>() {
                    // accountActive starts true, so a media type outside movie, series, live and
                    // epg counts as active. With hasContent false, such a type then goes on to
                    // runDailyCheck.
                    public boolean hasContent = false;
                    public boolean accountActive = true;

                    @Override
                    public void onStart2() {
                        super.onStart2();
                        loadingProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResult(Void data) {
                        super.onResult(data);
                        // The progress view is hidden before the branching below; loadMediaItems
                        // may show it again through MediaListLoadTask.
                        loadingProgress.setVisibility(View.GONE);

                        // An inactive section shows a toast and loads nothing. An active one with
                        // rows in the database loads them. An active one with zero rows goes to
                        // runDailyCheck, which may start a fresh fetch.
                        if (accountActive) {
                            if (hasContent) {
                                loadMediaItems(mediaType);
                            } else {
                                runDailyCheck();
                            }
                        } else {
                            Toast.makeText(activity, "This account is no longer Active", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public Void process(Void... args) {
                        // Reads the shared field once at process time, so one consistent type is
                        // used for the whole check even if mediaType changes meanwhile.
                        String type = mediaType;

                        if (type.equalsIgnoreCase("movie")) {
                            if (serverInfo.getMovie() != null) {
                                // When the section is of the named API type, the account is active
                                // only if its status flag is set. Any other section type counts as
                                // active when it has a playlist URL, and only an active section's
                                // row count is queried.
                                if (serverInfo.getMovie().getType().equalsIgnoreCase("Xtream")) {
                                    accountActive = serverInfo.getMovie().getStatus();
                                    if (accountActive) {
                                        long count = PlaylistRepository.initInstance(activity).getVodCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasContent = true;
                                        }
                                    }
                                } else {
                                    accountActive = serverInfo.getMovie().getM3url() != null;
                                    if (accountActive) {
                                        long count = PlaylistRepository.initInstance(activity).getVodCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasContent = true;
                                        }
                                    }
                                }
                            } else {
                                accountActive = false;
                            }
                        } else if (type.equalsIgnoreCase("series")) {
                            if (serverInfo.getShow() != null) {
                                if (serverInfo.getShow().getType().equalsIgnoreCase("Xtream")) {
                                    accountActive = serverInfo.getShow().getStatus();
                                    if (accountActive) {
                                        long count = PlaylistRepository.initInstance(activity).getSeriesCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasContent = true;
                                        }
                                    }
                                } else {
                                    accountActive = serverInfo.getShow().getM3url() != null;
                                    if (accountActive) {
                                        long count = PlaylistRepository.initInstance(activity).getSeriesCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasContent = true;
                                        }
                                    }
                                }
                            } else {
                                accountActive = false;
                            }
                        } else if (type.equalsIgnoreCase("live") || type.equalsIgnoreCase("epg")) {
                            if (serverInfo.getLivetv() != null) {
                                if (serverInfo.getLivetv().getType().equalsIgnoreCase("Xtream")) {
                                    accountActive = serverInfo.getLivetv().getStatus();
                                    if (accountActive) {
                                        long count = PlaylistRepository.initInstance(activity).getLiveChannelCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasContent = true;
                                        }
                                    }
                                } else {
                                    accountActive = serverInfo.getLivetv().getM3url() != null;
                                    if (accountActive) {
                                        long count = PlaylistRepository.initInstance(activity).getLiveChannelCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasContent = true;
                                        }
                                    }
                                }
                            } else {
                                accountActive = false;
                            }
                        }
                        return null;
                    }
                }.execute();
            } else {
                Log.e(TAG, "fetchvodlist: called................2");
                // Portal connections skip the activeness check and only test whether the database
                // already holds rows for the type.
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
                        public void onResult(Void data) {
                            super.onResult(data);
                            loadingProgress.setVisibility(View.GONE);

                            if (hasContent) {
                                loadMediaItems(mediaType);
                            } else {
                                runDailyCheck();
                            }
                        }

                        @Override
                        public Void process(Void... args) {
                            if (connectionInfo.getType().equals("portal")) {
                                Log.e(TAG, "fetchvodlist: called................4");
                                String type = mediaType;

                                // Unlike the code-mode branch, this switch compares strings
                                // case-sensitively. Only the exact lowercase types count; any
                                // other value leaves hasContent false and so leads to
                                // runDailyCheck.
                                switch (type) {
                                    case "movie": {
                                        long count = PlaylistRepository.initInstance(activity).getVodCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasContent = true;
                                        }
                                        break;
                                    }
                                    case "series": {
                                        long count = PlaylistRepository.initInstance(activity).getSeriesCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasContent = true;
                                        }
                                        break;
                                    }
                                    case "epg":
                                    case "live": {
                                        long count = PlaylistRepository.initInstance(activity).getLiveChannelCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasContent = true;
                                        }
                                        break;
                                    }
                                }
                            }
                            return null;
                        }
                    }.execute();

                } else {
                    // Other connection types go straight to loadMediaItems without a count check
                    // or a daily refresh decision.
                    loadMediaItems(mediaType);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class MediaListLoadTask extends BackgroundTask<Void, Void> {

        public List<BaseModel> mediaList;
        public String mediaType;

        public MediaListLoadTask(String media_type, List<BaseModel> list) {
            mediaType = media_type;
            mediaList = list;
        }

        @Override
        public void onStart2() {
            super.onStart2();
            loadingProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResult(Void data) {
            super.onResult(data);
            if (!mediaType.equalsIgnoreCase(DashboardFourteenFragment.this.mediaType)) return;
            loadingProgress.setVisibility(View.GONE);
            showMediaList(mediaList);
        }

        @Override
        public Void process(Void... voids) {
            mediaList = new ArrayList<>();
            if (mediaType.equalsIgnoreCase("movie")) {

                // A preference chooses between two repository queries for the same uid and "All"
                // category. Either way the rows are appended to the new mediaList.
                if (!MyApplication.getInstance().getPrefManager().isMovieCacheDisabled()) {
                    List<VodModel> categorylist = PlaylistRepository.initInstance(activity).getVodsByCategory(connectionInfo.getUid(), "All");
                    Log.e(TAG, "doInBackground: total movies:" + categorylist.size());
                    mediaList.addAll(categorylist);
                } else {
                    mediaList.addAll(
                            PlaylistRepository.initInstance(activity)
                                    .getVodsByCategory2(connectionInfo.getUid(), "All"));

                }
            } else if (mediaType.equalsIgnoreCase("series")) {

                // For series the preference picks between the two series queries in the same way.
                // Any other media type leaves mediaList empty, which showMediaList renders as the
                // no-data state.
                if (!MyApplication.getInstance().getPrefManager().isSeriesCacheDisabled()) {
                    List<SeriesModel> categorylist = PlaylistRepository.initInstance(activity).getSeriesByCategory2(connectionInfo.getUid(), "All");
                    Log.e(TAG, "doInBackground: total movies:" + categorylist.size());
                    mediaList.addAll(categorylist);
                } else {
                    mediaList.addAll(
                            PlaylistRepository.initInstance(activity)
                                    .getSeriesByCategory(connectionInfo.getUid(), "All"));
                }
            }

            return null;
        }
    }

    private void loadMediaItems(String media_type) {
        // Shows the cached list for the type when one exists, otherwise starts a
        // MediaListLoadTask. "live" only hides the progress view and "epg" does nothing, so those
        // types never fill the poster row.
        if (media_type.equalsIgnoreCase("movie")) {
            if (movieList == null || movieList.isEmpty()) {
                new MediaListLoadTask(media_type, movieList).execute();
            } else {
                showMediaList(movieList);
            }

        } else if (media_type.equalsIgnoreCase("series")) {
            if (seriesList == null || seriesList.isEmpty()) {
                new MediaListLoadTask(media_type, seriesList).execute();
            } else {
                showMediaList(seriesList);
            }

        } else if (media_type.equalsIgnoreCase("live")) {
            loadingProgress.setVisibility(View.GONE);
        } else if (media_type.equalsIgnoreCase("epg")) {

        }
    }

    @SuppressLint("StaticFieldLeak")
    private void bindViews(View v) {
        liveTvLayout =  v.findViewById(R.id.ll_livetv);
        moviesLayout =  v.findViewById(R.id.ll_movies);
        seriesLayout =  v.findViewById(R.id.ll_series);
        epgLayout =  v.findViewById(R.id.ll_epg);
        vpnLayout =  v.findViewById(R.id.ll_vpn);
        recentLayout =  v.findViewById(R.id.ll_recent);
        favouriteLayout =  v.findViewById(R.id.ll_favourite);
        settingsLayout =  v.findViewById(R.id.ll_settings);
        catchUpLayout =  v.findViewById(R.id.ll_catch_up);
        recordingLayout =  v.findViewById(R.id.ll_recording);
        upgradeLayout =  v.findViewById(R.id.ll_upgrade_to_premium);
        multiScreenLayout =  v.findViewById(R.id.ll_multi_screen);
        searchLayout =  v.findViewById(R.id.ll_search);
        appListIcon =  v.findViewById(R.id.iv_app_list);
        switchAccountIcon =  v.findViewById(R.id.iv_switch_account);
        logoutIcon =  v.findViewById(R.id.iv_logout);
        searchIcon =  v.findViewById(R.id.iv_search);
        settingIcon =  v.findViewById(R.id.iv_setting);
        refreshIcon =  v.findViewById(R.id.iv_refresh);
        wifiIcon =  v.findViewById(R.id.iv_wifi);
        accountNameText =  v.findViewById(R.id.tv_account_name);
        expireDateText =  v.findViewById(R.id.tv_expire_date);
        appLogo =  v.findViewById(R.id.app_logo);
        backgroundImage =  v.findViewById(R.id.iv_backgroundmanager);
        roundCornerView =  v.findViewById(R.id.skyRoundCorner);
        loadingProgress =  v.findViewById(R.id.progressLoadingVodSeries);
        tickerLayout =  v.findViewById(R.id.rl_tickerinfo);
        tickerTitleText =  v.findViewById(R.id.txt_tickertitle);
        tickerText =  v.findViewById(R.id.txttickertext);
        lockAppListIcon =  v.findViewById(R.id.iv_lock_app_list);
        reminderIcon =  v.findViewById(R.id.iv_reminder_list);
        radioIcon =  v.findViewById(R.id.iv_radio);
        searchLabel =  v.findViewById(R.id.txt_lable_search);
        epgLabel =  v.findViewById(R.id.txt_lable_epg);
        liveTvLabel =  v.findViewById(R.id.txt_lable_livetv);
        vodLabel =  v.findViewById(R.id.txt_lable_vod);
        seriesLabel =  v.findViewById(R.id.txt_lable_series);
        vpnLabel =  v.findViewById(R.id.txt_lable_vpn);
        favouriteLabel =  v.findViewById(R.id.txt_lable_fav);
        historyLabel =  v.findViewById(R.id.txt_lable_his);
        catchUpLabel =  v.findViewById(R.id.txt_lable_catchup);
        settingLabel =  v.findViewById(R.id.txt_lable_setting);
        recordingLabel =  v.findViewById(R.id.txt_lable_recording);
        multiScreenLabel =  v.findViewById(R.id.txt_lable_multiscreen);
        connectionsGrid =  v.findViewById(R.id.recycler_connections);
        vodSeriesGrid =  v.findViewById(R.id.vodserieshg);
        vodLayout =  v.findViewById(R.id.llvod);
        mainLayout =  v.findViewById(R.id.fl_mainlayout);
        menuLayout = v.findViewById(R.id.fl_menulayout);
        noDataText =  v.findViewById(R.id.text_no_data_found);
        notificationIcon =  v.findViewById(R.id.ivNotification);
        // On focus, FocusScaleListener is given a factor of 1.7 to scale the icon up, which serves
        // as the focus indicator for remote navigation.
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        // The notification icon is shown on devices other than TVs and hidden on TVs.
        if (!UtilMethods.isTelevision(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }

        searchLabel.setSelected(true); // enable marquee
        epgLabel.setSelected(true); // enable marquee
        liveTvLabel.setSelected(true); // enable marquee
        vodLabel.setSelected(true); // enable marquee
        vpnLabel.setSelected(true); // enable marquee
        favouriteLabel.setSelected(true); // enable marquee
        historyLabel.setSelected(true); // enable marquee
        catchUpLabel.setSelected(true); // enable marquee
        settingLabel.setSelected(true); // enable marquee
        recordingLabel.setSelected(true); // enable marquee
        multiScreenLabel.setSelected(true); // enable marquee

        // Every toolbar icon gets the same 1.7 focus scaling. Layout tiles get only click
        // listeners.
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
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
        reminderIcon.setOnClickListener(this);
        radioIcon.setOnClickListener(this);

        // Gives the live TV tile initial focus, so a remote or D-pad starts from a known place.
        liveTvLayout.requestFocus();
    }

    /**
     * Fills the account header and visibility rules, then starts ticker, menu, movie loading and
     * the placeholder background in that order. connectionInfo must already be set, because
     * several branches read it.
     */
    private void bindData() {
        CommonMethods.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        String appname = MyApplication.getInstance().getPrefManager().getAppName();

        // The first visibility choice for the account icons depends on the stored app name. The
        // remote-config checks further down overwrite it whenever a config is present.
        if (appname != null && appname.equalsIgnoreCase("Example Player")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        // The upgrade tile appears only when the app name matches, in-app subscription is enabled
        // in the activity's config and the user is not subscribed. A null app name or config hides
        // it.
        if (appname != null && activity.remoteConfig != null) {
            if (activity.remoteConfig.getSub_in_app_status() && appname.equalsIgnoreCase("Example Player")) {
                if (!activity.remoteConfig.isIs_subscribed())
                    upgradeLayout.setVisibility(View.VISIBLE);
                else
                    upgradeLayout.setVisibility(View.GONE);

            } else {
                upgradeLayout.setVisibility(View.GONE);
            }
        } else {
            upgradeLayout.setVisibility(View.GONE);
        }

        if (connectionInfo != null) {
            accountNameText.setText(connectionInfo.getFriendly_name());
        } else {
            accountNameText.setText(activity.getString(R.string.unknown));
        }
        // These checks run after the app-name checks and override them. A subscription hides the
        // upgrade tile, each optional icon follows its config flag, and for the account icons the
        // mode check decides, with multi-profile forcing switch-account last.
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
                reminderIcon.setVisibility(View.VISIBLE);
            } else {
                reminderIcon.setVisibility(View.GONE);
            }
            Log.e(TAG, "bindData: getmodexstreamorm3u(remoteConfigModel) " + UtilMethods.isXtreamMode(remoteConfig));
            if (UtilMethods.isXtreamMode(remoteConfig)) {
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
            // Code-mode accounts carry their expiry inside the stored login JSON. Other accounts
            // read it from the database through loadExpireDate.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {

                try {
                    Gson gson = new Gson();
                    ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            // The expiry is stored as seconds and multiplied by 1000 for
                            // formatDate, the same conversion loadExpireDate uses.
                            String expDate = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000L, "dd MMM yyyy");
                            expireDateText.setText(expDate);

                            Log.e(TAG, "bindData: exp date: " + expDate);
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
                loadExpireDate();
            }
        }


        // This order matters. setupMenu builds menuModels before any focus event can read them,
        // and loadMedia("movie") fills the poster row that the placeholder background sits behind.
        updateTicker();
        setupMenu();
        loadMedia("movie");
        postBackgroundLoad(null);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        // Queries the radio categories off the main thread. onResult only ever makes the radio
        // icon visible; an empty or null result leaves it as the layout set it and clears
        // hasRadioChannels.
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... args) {
                radioChannels = PlaylistRepository.initInstance(activity).getRadioCategories();
                return null;
            }

            @Override
            public void onResult(Void data) {
                super.onResult(data);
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
        }.execute();
    }

    /**
     * Attaches the menu adapter, or returns when no entries exist. Clicks go to onMenuItemClick
     * and focus changes to applyMenuFocus, while onItemSelected does nothing, so loading is driven
     * by focus alone.
     */
    public final void setupMenuAdapter() {
        if (menuModels == null || menuModels.isEmpty()) {
            return;
        }

        menuAdapter = new MenuAdapter(
                activity,
                menuModels,
                new MenuAdapter.MenuListener() {

                    @Override
                    public void onItemSelected(MenuAdapter.MenuViewHolder vh, int pos) {
                    }

                    @Override
                    public void onItemClick(MenuAdapter.MenuViewHolder vh, int pos) {
                        onMenuItemClick(menuModels, pos);
                    }

                    @Override
                    public void onItemFocusChange(MenuAdapter.MenuViewHolder vh, int pos, boolean hasFocus) {
                        applyMenuFocus(vh, pos, hasFocus);
                    }
                },
                true,
                menuLayout
        );

        // On tablets the HorizontalGridView's own single-row layout is used and focus is preserved
        // across layouts. Other devices get a horizontal GridLayoutManager with a span count of 1.
        if (CommonMethods.isTablet(activity)) {
            connectionsGrid.setNumRows(1);
            connectionsGrid.setPreserveFocusAfterLayout(true);
        } else {
            connectionsGrid.setLayoutManager(
                    new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));
        }

        connectionsGrid.setAdapter(menuAdapter);

    }

    private void updateTicker() {
       // The notifications JSON comes from preferences. A null or empty stored string makes Gson
       // return null, which hides the ticker below.
       notifications= new Gson()
               .fromJson(MyApplication.getInstance().getPrefManager().getNotificationsData(),ModelNotifications.class);

        if (notifications != null) {
            // The ticker shows only when notification data exists and the remote config's
            // dashboard-ticker flag is set.
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // The marquee is started after the text is set, so it scrolls the new message.
                tickerText.start();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        }else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    private void applyMenuFocus(MenuAdapter.MenuViewHolder vh, int pos, boolean focused) {
        // Focus loss is ignored; only gaining focus schedules a load. An empty menu returns early
        // before pos is used as an index.
        if (menuModels == null || menuModels.isEmpty()) return;
        if (!focused) return;

        int menuConstant = menuModels.get(pos).getMenuConstant();

        // Constants 2 to 5 (live, EPG, movies, series) lead to a loadMedia call, so progress is
        // shown immediately for the delay. Every other entry hides it.
        if (menuConstant == 2
                || menuConstant == 3
                || menuConstant == 4
                || menuConstant == 5) {
            loadingProgress.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.GONE);
        }

        selectedMenu = menuModels.get(pos);
        // Cancelling and re-posting makes this a 500 ms debounce. If focus passes over three
        // entries within 500 ms, only the last one reaches loadSelectedMenu.
        handler.removeCallbacks(menuSelectRunnable);
        handler.postDelayed(menuSelectRunnable, 500);
    }

    /**
     * Called when the debounce fires. Live and EPG both map to loadMedia("live"), which only hides
     * progress in loadMediaItems. Movies and series refill the poster row, and any other constant
     * hides progress.
     */
    private void loadSelectedMenu() {
        if (selectedMenu == null) return;

        switch (selectedMenu.getMenuConstant()) {

            case 2: // Live TV
            case 3: // EPG
                loadMedia("live");
                break;

            case 4: // Movies
                loadMedia("movie");
                break;

            case 5: // Series
                loadMedia("series");
                break;

            default:
                loadingProgress.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Maps a clicked menu entry to its action by menu constant. The constants are the ones
     * assigned in buildMenuList, and unknown values fall through to default and do nothing.
     */
    private void onMenuItemClick(List<MenuModel> list, int pos) {
        if (list == null || list.isEmpty()) return;

        switch (list.get(pos).getMenuConstant()) {
            case 1:  // Search
                Intent searchIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
                break;

            case 2:  // Live TV
                openStream("live");
                break;

            case 3:  // EPG
                Intent epgIntent = new Intent(activity, CategoryListActivity.class);
                epgIntent.putExtra("connectionInfoModel", connectionInfo);
                epgIntent.putExtra("media_type", "epg");
                startActivity(epgIntent);
                break;

            case 4:  // Movies
                openStream("movie");
                break;

            case 5:  // Series
                openStream("series");
                break;

            case 6:  // 24/7
                openStream("24_7");
                break;

            // Unsubscribed users with a loaded rewarded ad, when in-app subscription is enabled,
            // are shown the ad. Otherwise, a config with the VPN enabled opens the VPN settings
            // screen with request tag 19, and anything else shows the no-permission toast.
            case 7:  // VPN
                if ((remoteConfig != null && !remoteConfig.isIs_subscribed() &&
                        activity.rewardedAd != null &&
                        activity.remoteConfig.getSub_in_app_status() &&
                        CommonMethods.isRewardedAdLoaded(activity.rewardedAd))) {

                    CommonMethods.showRewardedAd(
                            activity,
                            activity.getString(R.string.str_rewarded_unlock_vpn_header),
                            activity.getString(R.string.str_rewarded_unlock_vpn_text),
                            activity.rewardedAd
                    );

                } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {

                    Intent vpnIntent = new Intent(activity, SettingsFragmentActivity.class);
                    vpnIntent.putExtra("connectionInfoModel", connectionInfo);
                    vpnIntent.putExtra("req_name", RequestNames.VPN);
                    vpnIntent.putExtra("req_tag", 19);
                    startActivity(vpnIntent);

                } else {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.no_permission),
                            Toast.LENGTH_LONG).show();
                }
                break;

            case 8: {  // Recent
                Intent historyIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                historyIntent.putExtra("connectionInfoModel", connectionInfo);
                historyIntent.putExtra("media_type", "universal_history");
                startActivity(historyIntent);
            }
            break;

            case 9:  // Favourites
                Intent favIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                favIntent.putExtra("connectionInfoModel", connectionInfo);
                favIntent.putExtra("media_type", "universal_favourite");
                startActivity(favIntent);
                break;

            case 10: // Settings
                UtilMethods.openSettingsMenu(remoteConfig, activity, connectionInfo);
                break;

            case 11: // Catch-up
                if (UtilMethods.canUseCatchUp(remoteConfig)) {
                    Intent catchupIntent = new Intent(activity, CategoryListActivity.class);
                    catchupIntent.putExtra("connectionInfoModel", connectionInfo);
                    catchupIntent.putExtra("media_type", "catch_up");
                    startActivity(catchupIntent);
                } else {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.no_permission),
                            Toast.LENGTH_LONG).show();
                }
                break;

            // Logs the installed ACTION_SEND handlers first, then opens the plugin or the screen
            // offered when it is not installed.
            case 12: // Recording Plugin
                checkRecordingPlugin();
                openRecordingPlugin();
                break;

            case 13: // Multi-screen
                Intent screenIntent = new Intent(activity, MultiScreenActivity.class);
                screenIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(screenIntent);
                break;

            default:
                break;
        }
    }

    /**
     * Records the position and restarts a 1000 ms timer on delayHandler. Scrolling quickly past
     * several posters sends only one info request, for the last position.
     */
    private void scheduleSelectedItemLoad(int pos) {
        selectedPosition = pos;
        delayHandler.removeCallbacks(delayedLoadRunnable);
        delayHandler.postDelayed(delayedLoadRunnable, 1000);
    }

    /**
     * Fires after a poster keeps focus for a full second. It reads the focused item from
     * displayedItems, stores its id in selectedStreamId and serverUrl, and sends a movie or series
     * info request whose callback updates the background.
     */
    public Runnable delayedLoadRunnable = new Runnable() {
        @Override
        public void run() {
            if (displayedItems == null || displayedItems.isEmpty() || selectedPosition == -1) {
                Log.e(TAG, "run: something wrong in bg manager");
            } else {
                // Built for every request, but used only by the branch for accounts that are not
                // in code mode. Code-mode accounts take their URL from getMovieSeriesUrl.
                String vod_url = connectionInfo.getDomain_url() + "/player_api.php";
                BaseModel baseModel = displayedItems.get(selectedPosition);
                if (baseModel instanceof VodModel) {
                    selectedStreamId = ((VodModel) baseModel).getStream_id();
                    UtilMethods.saveLog("DashboardPurpleFragmenturl", String.valueOf(vod_url + "_" + selectedStreamId));
                    if (FetchDataActivity.isCodeMode(connectionInfo)) {
                        Log.e(TAG, "bindData: ________1");

                        Gson gson = new Gson();
                        // The movie section is parsed again from the stored login JSON. A request
                        // goes out only when it has a username, a password and the named API type;
                        // otherwise the log is written and no request is made.
                        Movie movie = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class).getServerInfo().getMovie();
                        if (!TextUtils.isEmpty(movie.getUsername()) && !TextUtils.isEmpty(movie.getPassowrd()) && movie.getType().equalsIgnoreCase("Xtream")) {
                            Log.e(TAG, "bindData: ________2");

                            serverUrl = FetchDataActivity.getMovieSeriesUrl(true, connectionInfo);
                            // Request code REQUEST_TYPE_POST marks the first attempt with a multipart body.
                            // The retry in onError uses REQUEST_TYPE_GET.
                            new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, FetchDataActivity.getMovieSeriesUrl(true, connectionInfo), null, vodInfoCallback).execute2();
                        } else {
                            Log.e(TAG, "bindData: ________3");
                        }
                    } else {
                        // Non-code accounts need both credentials on the connection. Without them
                        // no request is sent and the background stays as it was.
                        if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {

                            serverUrl = vod_url;
                            new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, vod_url, null, vodInfoCallback).execute2();
                        }
                    }

                } else if (baseModel instanceof SeriesModel) {
                    // Series follow the movie flow with the series id, the show section,
                    // getMovieSeriesUrl(false, …) and seriesInfoCallback.
                    selectedStreamId = ((SeriesModel) baseModel).getSeries_id();
                    if (FetchDataActivity.isCodeMode(connectionInfo)) {
                        Gson gson = new Gson();
                        Show show = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class).getServerInfo().getShow();
                        if (!TextUtils.isEmpty(show.getUsername()) && !TextUtils.isEmpty(show.getPassowrd()) && show.getType().equalsIgnoreCase("Xtream")) {

                            serverUrl = FetchDataActivity.getMovieSeriesUrl(false, connectionInfo);
                            new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, FetchDataActivity.getMovieSeriesUrl(false, connectionInfo), null, seriesInfoCallback).execute2();
                        }
                    } else {
                        if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {

                            serverUrl = vod_url;
                            new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, vod_url, null, seriesInfoCallback).execute2();
                        }
                    }

                }
            }
        }
    };

    /**
     * Handles the movie info response. onResponse parses into mediaInfo and onSuccess passes it to
     * updateBackground. onError may retry once as a GET with the parameters in the URL,
     * coordinated through isRequestPending.
     */
    public ApiCallback vodInfoCallback = new ApiCallback() {
        public MediaInfoModel mediaInfo;
        public String errorMessage = null;

        @Override
        public void onSuccess() {
            updateBackground("movie", mediaInfo);
        }

        @Override
        public void onResponse(String response) {
            try {
                // Any response clears the retry flag, so the next failure can retry again.
                isRequestPending = false;
                JSONObject jsonObject = new JSONObject(response);
                // mediaInfo is replaced only when the response has an "info" object. Otherwise the
                // field keeps whatever it held before, and a null value shows the placeholder.
                if (jsonObject.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    JSONObject infoObj = jsonObject.getJSONObject("info");
                    if (infoObj.has("o_name"))
                        mediaInfo.setName(infoObj.getString("o_name"));
                    if (infoObj.has("movie_image"))
                        mediaInfo.setPoster_image(infoObj.getString("movie_image"));
                    // Only the first backdrop URL is used. The remaining fields, from trailer to
                    // duration, are read only when "backdrop_path" is a JSON array, because they
                    // sit inside this block.
                    if (infoObj.has("backdrop_path") && infoObj.get("backdrop_path") instanceof JSONArray) {
                        JSONArray array = infoObj.getJSONArray("backdrop_path");
                        if (array.length() > 0)
                            mediaInfo.setBack_image((String) array.get(0));
                        if (infoObj.has("youtube_trailer"))
                            mediaInfo.setYoutube_id(infoObj.getString("youtube_trailer"));
                        if (infoObj.has("genre"))
                            mediaInfo.setGenre(infoObj.getString("genre"));
                        if (infoObj.has("plot"))
                            mediaInfo.setPlot(infoObj.getString("plot"));
                        if (infoObj.has("cast"))
                            mediaInfo.setCasts(infoObj.getString("cast"));
                        if (infoObj.has("rating"))
                            mediaInfo.setRating(infoObj.getDouble("rating"));
                        if (infoObj.has("director"))
                            mediaInfo.setDirector(infoObj.getString("director"));
                        if (infoObj.has("releasedate"))
                            mediaInfo.setRelease_date(infoObj.getString("releasedate"));
                        if (infoObj.has("tmdb_id"))
                            mediaInfo.setTmdb_id(infoObj.getString("tmdb_id"));
                        // duration_secs is stored twice: once as a string and once as a number.
                        if (infoObj.has("duration_secs"))
                            mediaInfo.setDuration(infoObj.getString("duration_secs"));
                        if (infoObj.has("duration_secs"))
                            mediaInfo.setDuration_sec(infoObj.getLong("duration_secs"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = activity.getString(R.string.unknown);
            }
        }

        @Override
        public void onStream(InputStream inputStream) {

        }

        // Builds the multipart form for the first POST: credentials for the movie side, the
        // get_vod_info action and the focused stream id. The password is masked in the log.
        @Override
        public RequestBody getRequestBody() {
            Log.e(TAG, "setParams: username :" + FetchDataActivity.getAccountUsername(true, connectionInfo));
            Log.e(TAG, "setParams: password :***");
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getAccountUsername(true, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getPassword(true, connectionInfo))
                    .addFormDataPart("action", "get_vod_info")
                    .addFormDataPart("vod_id", selectedStreamId).build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Retries only for response codes 5 or 0 when no retry is pending and serverUrl is set.
        // Trace: the POST fails with 5, the flag is false, the flag is set and a GET starts. If
        // that GET fails with 5, the flag is true, so the else branch clears it and no third
        // attempt is made.
        @Override
        public void onError(String error, int responseCode) {

            if ((responseCode == 5 || responseCode == 0) && !isRequestPending) {
                if (serverUrl != null && !serverUrl.equalsIgnoreCase("")) {
                    isRequestPending = true;
                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", FetchDataActivity.getAccountUsername(true, connectionInfo));
                    params.put("password", FetchDataActivity.getPassword(true, connectionInfo));
                    params.put("action", "get_vod_info");
                    params.put("vod_id", selectedStreamId);
                    new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildUrlWithParams(serverUrl, params), null, vodInfoCallback).execute2();
                }
            } else {
                isRequestPending = false;
            }
        }

        @Override
        public void onStart() {

        }
    };

    /**
     * Handles the series info response the same way, but it parses only name, cover and backdrop,
     * and retries only on response code 5.
     */
    public ApiCallback seriesInfoCallback = new ApiCallback() {
        public MediaInfoModel mediaInfo;
        public String errorMessage = null;

        @Override
        public void onSuccess() {
            updateBackground("series", mediaInfo);
        }

        @Override
        public void onResponse(String response) {
            try {
                isRequestPending = false;
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    JSONObject infoObj = jsonObject.getJSONObject("info");
                    if (infoObj.has("name"))
                        mediaInfo.setName(infoObj.getString("name"));
                    if (infoObj.has("cover"))
                        mediaInfo.setPoster_image(infoObj.getString("cover"));
                    // String.valueOf accepts any element type, so a non-string first backdrop
                    // element becomes its string form instead of failing a cast.
                    if (infoObj.has("backdrop_path") && infoObj.get("backdrop_path") instanceof JSONArray) {
                        JSONArray array = infoObj.getJSONArray("backdrop_path");
                        if (array.length() > 0)
                            mediaInfo.setBack_image(String.valueOf(array.get(0)));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = activity.getString(R.string.unknown);
            }
        }

        @Override
        public void onStream(InputStream inputStream) {

        }

        @Override
        public RequestBody getRequestBody() {
            Log.e(TAG, "setParams: username :" + FetchDataActivity.getAccountUsername(false, connectionInfo));
            Log.e(TAG, "setParams: password :***");
            // The series form uses the series-side credentials, the get_series_info action and
            // series_id instead of vod_id.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getAccountUsername(false, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getPassword(false, connectionInfo))
                    .addFormDataPart("action", "get_series_info")
                    .addFormDataPart("series_id", selectedStreamId).build();
        }


        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Trace: the first failure with 5 and no pending retry sets the flag and sends a GET. A
        // second 5 finds the flag set and clears it without retrying. Any other code also clears
        // the flag.
        @Override
        public void onError(String error, int responseCode) {
            if (responseCode == 5) {
                if (!isRequestPending) {
                    if (serverUrl != null && !serverUrl.equalsIgnoreCase("")) {
                        isRequestPending = true;
                        HashMap<String, String> params = new LinkedHashMap<>();
                        params.put("username", FetchDataActivity.getAccountUsername(false, connectionInfo));
                        params.put("password", FetchDataActivity.getPassword(false, connectionInfo));
                        params.put("action", "get_series_info");
                        params.put("series_id", selectedStreamId);
                        new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildUrlWithParams(serverUrl, params), null, seriesInfoCallback).execute2();
                    }
                } else {
                    isRequestPending = false;
                }
            } else {
                isRequestPending = false;
            }
        }

        @Override
        public void onStart() {

        }
    };

    /**
     * Called when the database holds no rows for the type. If the stored last-fetch date for
     * movies or series equals today, the empty database is loaded as is. Otherwise, when the
     * activity's jumpToDashboard flag is set, a data fetch is started, and when it is not set, the
     * type is loaded anyway.
     */
    private void runDailyCheck() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Today's date is formatted as day, short month name and year so it can be compared as
        // plain text with the value stored in preferences.
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        if (mediaType.equalsIgnoreCase("movie")) {
            // An empty stored date never matches, so a type that has never been fetched goes on to
            // the jumpToDashboard check.
            if (!MyApplication.getInstance().getPrefManager().getLastMovieDate().equals("") && MyApplication.getInstance().getPrefManager().getLastMovieDate().equals(date)) {
                Log.e(TAG, "onPostExecute: ..................8");
                loadMediaItems(mediaType);
            } else {
                Log.e(TAG, "onPostExecute: ..................5");
                if (activity.jumpToDashboard && mediaType.equalsIgnoreCase("movie")) {
                    Log.e(TAG, "onPostExecute: ..................6");
                    // Opens FetchDataActivity for this connection and media type, with flags
                    // saying it came from the main dashboard. This fragment loads nothing further
                    // in this branch.
                    Intent intent = new Intent(activity, FetchDataActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("fromMain", true);
                    intent.putExtra("isjumptodashboard", true);
                    intent.putExtra("media_type", mediaType);
                    activity.startActivity(intent);

                } else {
                    Log.e(TAG, "onPostExecute: ..................7");
                    loadMediaItems(mediaType);
                }
            }
        } else if (mediaType.equalsIgnoreCase("series")) {
            if (!MyApplication.getInstance().getPrefManager().getLastSeriesDate().equals("") && MyApplication.getInstance().getPrefManager().getLastSeriesDate().equals(date)) {
                Log.e(TAG, "onPostExecute: ..................8");
                loadMediaItems(mediaType);
            } else {
                Log.e(TAG, "onPostExecute: ..................5");
                if (activity.jumpToDashboard && mediaType.equalsIgnoreCase("series")) {
                    Log.e(TAG, "onPostExecute: ..................6");
                    Intent intent = new Intent(activity, FetchDataActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("fromMain", true);
                    intent.putExtra("isjumptodashboard", true);
                    intent.putExtra("media_type", mediaType);
                    activity.startActivity(intent);

                } else {
                    Log.e(TAG, "onPostExecute: ..................7");
                    loadMediaItems(mediaType);
                }
            }
        } else {
            // Types other than movie and series skip the date check and go straight to
            // loadMediaItems.
            loadMediaItems(mediaType);
        }
    }

    /**
     * Binds a list to the poster row, or shows the no-data state for a null or empty list. The
     * list is copied into displayedItems and into the type's cache before a new adapter is created
     * on the grid's queue.
     */
    private void showMediaList(final List<BaseModel> models) {
        loadingProgress.setVisibility(View.GONE);

        if (models != null && models.size() > 0) {

            // displayedItems is filled first as a separate copy. This lets the cache below be
            // cleared and refilled even when models is that same cache list, as when loadMedia
            // passes movieList.
            if (displayedItems != null && !displayedItems.isEmpty()) {
                displayedItems.clear();
                displayedItems.addAll(models);
            } else {
                displayedItems = new ArrayList<>();
                displayedItems.addAll(models);
            }

            // Update cache also
            if (mediaType.equalsIgnoreCase("movie")) {
                if (movieList != null && !movieList.isEmpty()) {
                    movieList.clear();
                } else {
                    movieList = new ArrayList<>();
                }
                movieList.addAll(displayedItems);
            } else if (mediaType.equalsIgnoreCase("series")) {
                if (seriesList != null && !seriesList.isEmpty()) {
                    seriesList.clear();
                } else {
                    seriesList = new ArrayList<>();
                }
                seriesList.addAll(displayedItems);
            }
            vodSeriesGrid.post(new Runnable() {
                @Override
                public void run() {
                    vodSeriesGrid.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);

                    // A new adapter is created on each call. Clicking a poster picks the stream
                    // type from preferences by item class and hands off to openMediaDetail with
                    // the full list and position.
                    vodSeriesAdapter = new VodSeriesListAdapter4(activity, models, new VodSeriesListAdapter4.OnItemActionListener() {
                        @Override
                        public void onItemSelected(int pos) {
                        }

                        @Override
                        public void onFavouriteRemoved(int pos) {

                        }

                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, BaseModel baseModel, int pos) {
                            String name = "";

                            if (baseModel instanceof VodModel) {
                                name = MyApplication.getInstance().getPrefManager().getMovieStreamType();

                            } else if (baseModel instanceof SeriesInfoModel.Episodes) {
                                name = MyApplication.getInstance().getPrefManager().getSeriesStreamType();

                            }

                            openMediaDetail(activity, connectionInfo, models, pos, name);
                        }
                    }, connectionInfo, null, mediaType.equalsIgnoreCase("episodes") || mediaType.equalsIgnoreCase("seasons"), null, vodSeriesGrid);

                    if (CommonMethods.isTablet(activity)) {
                        vodSeriesGrid.setNumRows(1);
                        vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    } else {
                        vodSeriesGrid.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));
                    }

                    vodSeriesGrid.setPreserveFocusAfterLayout(true);
                    vodSeriesGrid.setHasFixedSize(true);
                    vodSeriesGrid.setAdapter(vodSeriesAdapter);
                    // Each selection change schedules the delayed info request for that position,
                    // which in turn updates the background.
                    vodSeriesGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);

                            Log.e(TAG, "onChildViewHolderSelected: called:" + position);
                            scheduleSelectedItemLoad(position);
                        }
                    });


                }
            });
        } else {
            // The background is made invisible along with the grid, and focus moves to the no-data
            // text so that remote navigation does not land on an empty row.
            vodSeriesGrid.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.INVISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.requestFocus();
        }
    }

    /**
     * Draws an opaque white rounded path on a transparent ARGB_8888 bitmap, then draws the source
     * with SRC_IN. Only source pixels inside the path are kept, so the corners of the output
     * become transparent.
     */
    private static Bitmap roundCorners(@NonNull Bitmap source,
                                       float topLeft,
                                       float topRight,
                                       float bottomRight,
                                       float bottomLeft) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        RectF rectF = new RectF(rect);
        Path path = new Path();
        float[] corner_radius = new float[]{topLeft, bottomLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFFFFFFFF);

        path.addRoundRect(rectF, corner_radius, Path.Direction.CW);

        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(source, rect, rect, paint);

        return output;
    }

    /**
     * Scales the bitmap to 40 percent, for example 1000×500 to 400×200, and blurs it with a
     * RenderScript intrinsic at radius 5. The allocations, the script and the context are
     * destroyed before the corners are rounded with radius 20 on every side.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, Context context) {

        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 0.4f), Math.round(bitmap.getHeight() * 0.4f), false);
        // A copy of the scaled bitmap serves as the output allocation's backing store, so the blur
        // writes into a separate buffer from its input.
        Bitmap outputBitmap = Bitmap.createBitmap(newBitmap);

        final RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        Allocation tmpIn = Allocation.createFromBitmap(renderScript, newBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);

        intrinsicBlur.setRadius(5f);
        intrinsicBlur.setInput(tmpIn);
        intrinsicBlur.forEach(tmpOut);

        // Copying back is needed because the blur result lives in the allocation until copyTo
        // writes it into the bitmap.
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        intrinsicBlur.destroy();
        renderScript.destroy();

        outputBitmap = roundCorners(outputBitmap, 20, 20, 20, 20);

        return outputBitmap;
    }

    @SuppressLint("StaticFieldLeak")
    private void openStream(final String stream_type) {
        // Delegates to a shared helper that opens the stream screen for the connection and type.
        UtilMethods.openStreamActivity(activity, connectionInfo, stream_type);
    } 

    /**
     * Only logs the package and activity names of every app that accepts ACTION_SEND with any MIME
     * type; it changes no state.
     */
    private void checkRecordingPlugin() {
        PackageManager pm = activity.getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("*/*");
        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (int j = 0; j < resInfo.size(); j++) {
            ResolveInfo ri = resInfo.get(j);
            Log.e(TAG, "checkplugin: activities:" + ri.activityInfo.packageName);
            Log.e(TAG, "checkplugin: activityInfo:" + ri.activityInfo.name);
        }
    }

    /**
     * Builds explicit ACTION_SEND intents for each matching handler whose package contains the
     * plugin package name. If the plugin is not installed, it opens the settings screen for the
     * recording plugin with request tag 12.
     */
    private void openRecordingPlugin() {


        Log.e(TAG, "openRecordingpluginwithlist: called");

        if (CommonMethods.isPluginInstalled(activity, AppConstants.PLUGIN_PACKAGE)) {
            List<Intent> targetedShareIntents = new ArrayList<Intent>();
            PackageManager pm = activity.getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("*/*");
            List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (int j = 0; j < resInfo.size(); j++) {
                ResolveInfo ri = resInfo.get(j);
                String packagename = ri.activityInfo.packageName;
                Log.e(TAG, "Package Name:" + packagename);
                if (packagename.contains(AppConstants.PLUGIN_PACKAGE)) {
                    Log.e(TAG, "openRecordingpluginwithlist: app found");
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packagename, ri.activityInfo.name));

                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");

                    /*send colors for plugin*/
                    ColorModel colorModelforrecording = new ColorModel();
                    colorModelforrecording.setUnselected_btn_color(activity.getResources().getColor(R.color.unselected_btn_color));
                    colorModelforrecording.setUnselected_categoryList(activity.getResources().getColor(R.color.unselected_categoryList));
                    colorModelforrecording.setSelected_color(activity.getResources().getColor(R.color.selected_color));
                    colorModelforrecording.setFocused_selected_color(activity.getResources().getColor(R.color.focused_selected_color));
                    colorModelforrecording.setSelected_categoryList(activity.getResources().getColor(R.color.selected_categoryList));
                    colorModelforrecording.setSecondary_text_color(activity.getResources().getColor(R.color.secondary_text_color));
                    colorModelforrecording.setColor_dialog_bg(activity.getResources().getColor(R.color.color_dialog_bg));
                    colorModelforrecording.setTab_selected(activity.getResources().getColor(R.color.tab_selected));
                    colorModelforrecording.setFocused_color(activity.getResources().getColor(R.color.focused_color));


                    Gson gson = new Gson();
                    String colorModelString = gson.toJson(colorModelforrecording);
                    String remoteConfigstring = gson.toJson(remoteConfig);
                    Bundle recordingBundle = new Bundle();
                    recordingBundle.putString("colorModelforrecording", colorModelString);
                    recordingBundle.putString("remoteConfigModelforrecording", remoteConfigstring);
                    recordingBundle.putString("reqtype", "showrecordinglist");
                    recordingBundle.putString("currently_selected_background_image", AppConstants.SELECTED_BACKGROUND);
                    intent.putExtra("showrecordinglist", recordingBundle);
                    intent.putExtra("pkgname", activity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    intent.setPackage(packagename);
                    targetedShareIntents.add(intent);
                }
            }

            // When no resolved handler matches, only a console line is printed and no activity is
            // started.
            if (targetedShareIntents.isEmpty()) {

                System.out.println("Do not Have Intent");

            } else {
                // The first intent becomes the chooser's main target and the rest are passed as
                // initial intents. With a single match, the chooser lists just that one entry.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }
        } else {
            Intent settingsIntent = new Intent(activity, SettingsFragmentActivity.class);
            settingsIntent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            settingsIntent.putExtra("req_tag", 12);
            settingsIntent.putExtra("reqfor", "Recording Plugin");
            settingsIntent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(settingsIntent);

        }
    }

    /**
     * Logs the click for analytics, then dispatches on the view id. Many destinations mirror
     * onMenuItemClick, and ids with no case do nothing.
     */
    @Override
    public void onClick(View v) {
        Analytics2.getInstance().logClick(v,this);
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            case R.id.iv_lock_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;
            // Logout asks for confirmation. On accept it clears EpgDownloader's active flag before
            // logging out, and a reject only dismisses the dialog.
            case R.id.iv_logout:
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        EpgDownloader.isActive = false;
                        logout();
                    }

                    @Override
                    public void onReject(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;

            case R.id.iv_radio:
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                Log.e(TAG, "onClick: iv_radio");
                // requireActivity throws if the fragment is detached, unlike the stored activity
                // field the other cases use.
                DashboardFourteenFragment.this.requireActivity().startActivity(intent);
                break;
            case R.id.iv_refresh:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;
            case R.id.iv_reminder_list:
                Log.e(TAG, "onClick: iv_reminder_list");
                intent = new Intent(activity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            case R.id.iv_search:
            case R.id.ll_search:
                //Universal search History Activity
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;

            case R.id.iv_setting:
                // After confirmation it opens the TV settings component when that package is
                // installed, otherwise the generic system settings. Any failure to start them
                // shows a toast.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            if (UtilMethods.isPackageInstalled(activity, "com.android.tv.settings")) {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ComponentName comp = new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings");
                                intent.setComponent(comp);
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
                break;
            // Switching account clears the EPG flag and logs out straight away, without the
            // confirmation dialog that the logout icon shows.
            case R.id.iv_switch_account:
                EpgDownloader.isActive = false;
                logout();
                break;
            case R.id.iv_wifi:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.ll_catch_up:
                if (UtilMethods.canUseCatchUp(remoteConfig)) {
                    intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_epg:
                intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case R.id.ll_favourite:
                //Universal search History Activity
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            case R.id.ll_livetv:
                openStream("live");
                break;
            case R.id.ll_movies:
                openStream("movie");
                break;
            case R.id.ll_multi_screen:
                intent = new Intent(activity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.ll_recent:
                //Universal search History Activity
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case R.id.ll_recording:
                checkRecordingPlugin();
                openRecordingPlugin();
                break;
            case R.id.ll_series:
                openStream("series");
                break;
            case R.id.ll_settings:
                UtilMethods.openSettingsMenu(remoteConfig, activity, connectionInfo);
                break;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.UPGRADE);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            // Same three-way VPN choice as menu constant 7: rewarded ad, VPN settings, or the
            // no-permission toast.
            case R.id.ll_vpn:
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() &&
                        activity.rewardedAd != null &&
                        activity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardedAdLoaded(activity.rewardedAd)) {
                    CommonMethods.showRewardedAd(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                } else {
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        intent = new Intent(activity, SettingsFragmentActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("req_name", RequestNames.VPN);
                        intent.putExtra("req_tag", 19);
                        startActivity(intent);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case R.id.ivNotification: {
                intent = new Intent(activity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
            }
            break;

        }
    }

    /**
     * Hands logout to a shared helper with the current connection and remote config.
     */
    @SuppressLint("StaticFieldLeak")
    public void logout() {

        CommonMethods.logoutMe(activity, connectionInfo, remoteConfig);
    }

    /**
     * Builds the menu in display order: search, 24/7 (code mode only), live TV, EPG, movies,
     * series, VPN, favourites, recents, catch-up, recording, multi-screen, settings. That gives 13
     * entries in code mode and 12 otherwise. The argument is not read; a new list is always
     * returned.
     */
    private List<MenuModel> buildMenuList(List<MenuModel> menuModels) {
        List<MenuModel> models = new ArrayList<>();
        MenuModel searchModel = new MenuModel();
        searchModel.setMenuName(activity.getResources().getString(R.string.str_search));
        searchModel.setMenuIcon(R.drawable.ic_search_svg);
        searchModel.setMenuConstant(1);
        models.add(searchModel);
        // The 24/7 entry exists only for code-mode connections, so menu positions after search
        // shift by one between account types, while menu constants stay the same.
        if (FetchDataActivity.isCodeMode(connectionInfo)) {
            MenuModel vod247Model = new MenuModel();
            vod247Model.setMenuName(activity.getResources().getString(R.string.str_dashboard_247));
            vod247Model.setMenuIcon(R.drawable.ic_247_video_white_24dp);
            vod247Model.setMenuConstant(6);
            models.add(vod247Model);
        }
        MenuModel liveTvModel = new MenuModel();
        liveTvModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_live_tv));
        liveTvModel.setMenuIcon(R.drawable.new_ic_tv);
        liveTvModel.setMenuConstant(2);
        models.add(liveTvModel);

        MenuModel epgModel = new MenuModel();
        epgModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_epg));
        epgModel.setMenuIcon(R.drawable.new_ic_epg);
        epgModel.setMenuConstant(3);
        models.add(epgModel);


        MenuModel moviesModel = new MenuModel();
        moviesModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_movie));
        moviesModel.setMenuIcon(R.drawable.new_ic_movies);
        moviesModel.setMenuConstant(4);
        models.add(moviesModel);

        MenuModel seriesModel = new MenuModel();
        seriesModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_series));
        seriesModel.setMenuIcon(R.drawable.new_ic_series);
        seriesModel.setMenuConstant(5);
        models.add(seriesModel);

        MenuModel vpnModel = new MenuModel();
        vpnModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_vpn));
        vpnModel.setMenuIcon(R.drawable.ic_settings_vpn_svg);
        vpnModel.setMenuConstant(7);
        models.add(vpnModel);

        MenuModel favouritesModel = new MenuModel();
        favouritesModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_favourites));
        favouritesModel.setMenuIcon(R.drawable.new_ic_favourites);
        favouritesModel.setMenuConstant(9);
        models.add(favouritesModel);

        MenuModel recentModel = new MenuModel();
        recentModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_recents));
        recentModel.setMenuIcon(R.drawable.new_ic_history);
        recentModel.setMenuConstant(8);
        models.add(recentModel);

        MenuModel catchUpModel = new MenuModel();
        catchUpModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_catch_up));
        catchUpModel.setMenuIcon(R.drawable.new_ic_catch_up);
        catchUpModel.setMenuConstant(11);
        models.add(catchUpModel);

        MenuModel recordingModel = new MenuModel();
        recordingModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_recording));
        recordingModel.setMenuIcon(R.drawable.new_ic_recording);
        recordingModel.setMenuConstant(12);
        models.add(recordingModel);

        MenuModel multiScreenModel = new MenuModel();
        multiScreenModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_multi_screen));
        multiScreenModel.setMenuIcon(R.drawable.new_ic_multi_screen);
        multiScreenModel.setMenuConstant(13);
        models.add(multiScreenModel);

        MenuModel settingsModel = new MenuModel();
        settingsModel.setMenuName(activity.getResources().getString(R.string.str_dashboard_settings));
        settingsModel.setMenuIcon(R.drawable.new_ic_settings);
        settingsModel.setMenuConstant(10);
        models.add(settingsModel);
        return models;
    }

    /**
     * Connections with both username and password open the detail screen, and items under parental
     * control pass through the parental dialog first, which opens the detail screen in onDisable.
     * Connections missing either credential open the player directly, using the stream type from
     * preferences.
     */
    public void openMediaDetail(Context context, ConnectionInfoModel connectionInfoModel, final List<BaseModel> list, final int pos, String streamType) {
        BaseModel baseModel = list.get(pos);
        boolean isLocked = false;
        if (connectionInfoModel != null && !TextUtils.isEmpty(connectionInfoModel.getUsername()) && !TextUtils.isEmpty(connectionInfoModel.getPassword())) {
            UtilMethods.saveLog("pac123_", String.valueOf(context));
            UtilMethods.saveLog("pac123_connectionInfoModel", String.valueOf(connectionInfoModel));
            if (baseModel instanceof VodModel) {
                isLocked = ((VodModel) baseModel).isParental_control();
            } else if (baseModel instanceof SeriesModel) {
                isLocked = ((SeriesModel) baseModel).isParental_control();
            }
            // onEnable does nothing, so the detail screen opens only through onDisable.
            if (isLocked) {
                DialogUtils.showParentalDialog(context, new DialogCallbacks.OnDialogToggleListener() {
                    @Override
                    public void onEnable(Dialog dialog) {
                    }

                    @Override
                    public void onDisable(Dialog dialog) {
                        Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfoModel);
                        intent.putExtra("media_model", (Parcelable) list.get(pos));
                        intent.putExtra("adapterpos", pos);
                        context.startActivity(intent);
                    }
                });
            } else {
                Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_model", (Parcelable) list.get(pos));
                intent.putExtra("adapterpos", pos);
                context.startActivity(intent);
            }
        } else {
            // Starts from the default request name and replaces it with the movie or series stream
            // type from preferences when the item class matches.
            String name = RequestNames.DEFAULT_REQUEST;

            if (baseModel instanceof VodModel) {
                name = MyApplication.getInstance().getPrefManager().getMovieStreamType();

            } else if (baseModel instanceof SeriesModel) {
                name = MyApplication.getInstance().getPrefManager().getSeriesStreamType();

            }
            CommonMethods.openMediaPlayer(context, connectionInfoModel, baseModel, name, null, false);
        }


    }

    /**
     * These accessors return the live fields, which stay null until onCreateView has bound the
     * views and built the menu.
     */
    public ImageView getBackgroundImage() {
        return backgroundImage;
    }

    public View getRoundCornerView() {
        return roundCornerView;
    }

    public List<MenuModel> getMenuModels() {
        return menuModels;
    }

    /**
     * Package-level static entry points that forward to the private menu handlers, so code outside
     * this class can trigger the same click and focus behaviour.
     */
    static void handleMenuClick(DashboardFourteenFragment fragment, List<MenuModel> list, int pos) {
        fragment.onMenuItemClick(list, pos);
    }

    static void onMenuFocusChanged(DashboardFourteenFragment fragment, MenuAdapter.MenuViewHolder vh, int pos, boolean hasFocus) {
        fragment.applyMenuFocus(vh, pos, hasFocus);
    }
}
