/*
 * Runs a TV-style home dashboard with a menu row, a movie row and a series row filled from the
 * local playlist database, a background and info panel for the focused item, and icons that open
 * other screens. On view creation, bindViews wires the listeners, and bindData fills the account
 * details and menu, then calls fetchVodList("movie"), which checks the database and loads the
 * movie row; once movies are shown, the series row goes through the same path a second later.
 * Selecting an item in either row records its position and row flags, and after a 500 ms debounce
 * backgroundRunnable asks SeriesInfoLoader for details, which return through onMovieInfo or
 * onSeriesInfo into showMediaInfo. Database work runs in BackgroundTask subclasses whose onResult
 * updates the views, and the shared fields selectedPosition, focusOnVod, focusOnSeries and
 * mediaType link these steps.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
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

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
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
import java.text.DecimalFormat;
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

import app.common.AppConstants;
import app.common.Analytics2;
import app.common.RequestNames;

import app.player.SeriesInfoLoader;

import callbacks.ApiCallback;
import callbacks.InfoLoadCallback;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestOptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.FavoriteUpdateEvent;

import app.epg.EpgDownloader;

import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import app.helper.FocusScaleListener;

import adapters.VodSeriesListAdapter4;
import adapters.MenuAdapter;

public class DashboardSixTeenFragment extends Fragment implements View.OnClickListener, InfoLoadCallback {

    public static final String TAG = "DashboardSixTeenFrag";

    public ImageView notificationIcon;

    /**
     * Static, so every instance of this fragment shares it. Both info callbacks set it when they
     * start their GET retry, and while it is true onError starts no further retry; only onResponse
     * clears it.
     */
    public static boolean infoRequestInProgress = false;

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String param1Value;
    public String param2Value;
    /**
     * Copied from the static DashBoardActivity.connectionInfo in onCreateView. Nearly every method
     * reads it, and in code mode its code login JSON is parsed again by Gson each time a section's
     * server details are needed.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Refreshed from MyApplication in bindData. A null value leaves the remote-config-driven icons
     * as the layout or earlier branches set them, and it hides the ticker.
     */
    public RemoteConfigModel remoteConfig;

    /**
     * Set by loadRadioChannels once the radio categories have been read; true only when that list
     * is non-empty.
     */
    public boolean radioAvailable = false;
    /**
     * The host activity, cast in onCreate, so the fragment can only be hosted by a
     * DashBoardActivity. It is used as the context for intents, toasts, resources and database
     * access.
     */
    public DashBoardActivity dashboardActivity;
    public ImageView backgroundImage, playButton, trailerButton, favButton, wifiIcon, refreshIcon, settingsIcon, switchAccountIcon, logoutIcon, appListIcon, lockAppListIcon, reminderIcon, radioIcon, searchIcon;
    public View roundCornerView, imdbView, vodProgress, seriesProgress, vodContainer, mainLayout, menuLayout;
    public TextView titleText, ratingText, vodNoDataText, seriesNoDataText, accountNameText, tickerTitle, expireDateText, searchLabel, epgLabel, liveTvLabel, vodLabel, seriesLabel, favLabel, historyLabel, catchUpLabel, settingsLabel, recordingLabel, vpnLabel, multiScreenLabel;
    public LinearLayout layoutLiveTv, moviesLayout, seriesLayout, epgLayout, vpnLayout, recentLayout, favouriteLayout, settingsLayout, catchUpLayout, recordingLayout, upgradeLayout, multiScreenLayout, searchLayout;
    public RelativeLayout tickerLayout;
    public MarqueeView tickerText;
    public ImageView appLogo;
    public HorizontalGridView vodGrid, seriesGrid, connectionsGrid;
    /**
     * Trailer id from the last media info shown. The trailer button treats null, an empty string
     * and the literal text null as having no trailer.
     */
    public String youtubeId = "";
    /**
     * Record which row the last selection came from. The selection listeners set one flag and
     * clear the other; backgroundRunnable, the play button and the favourite button then act on
     * the matching list at selectedPosition, and do nothing when both flags are false.
     */
    public boolean focusOnVod = false;
    public boolean focusOnSeries = false;

    // While true, the next selection on the series row is ignored
    public boolean seriesBackgroundEnabled = true;

    /**
     * vodList and seriesList are the same list objects the row adapters display. setVodAdapter and
     * setSeriesAdapter clear and refill them when they already hold items, and create new lists
     * otherwise.
     */
    public List<BaseModel> mediaList, seriesList, vodList;
    public VodSeriesListAdapter4 vodAdapter;
    public List<MenuModel> menuItems;
    public MenuAdapter menuAdapter;
    public VodSeriesListAdapter4 seriesAdapter;
    /**
     * Season and episode data for the focused series, stored by onSeriesInfo and handed to
     * MyApplication when play is pressed on the series row.
     */
    public SeriesInfoModel seriesInfo;
    /**
     * Endpoint chosen by backgroundRunnable for the latest info request. The info callbacks retry
     * against it with a GET only when it is non-empty.
     */
    public String playerApiUrl = "";
    /**
     * Media type of the latest fetchVodList call. The background tasks, checkDailyRefresh and the
     * adapters' episode flag read this field rather than an argument, so its value when they run
     * decides which row a load targets.
     */
    public String mediaType;
    /**
     * Stream id of the focused movie or series id of the focused series, sent as vod_id or
     * series_id with the info requests.
     */
    public String selectedItemId;
    /**
     * Index into vodList or seriesList, depending on the row flags. At -1, before any selection,
     * backgroundRunnable requests nothing.
     */
    public int selectedPosition = -1;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last menu item that gained focus, recorded by onMenuItemFocus.
     */
    public MenuModel selectedMenu = null;
    public ModelNotifications notifications;
    /**
     * Bound to the main looper so that backgroundRunnable can update views directly.
     * scheduleBackgroundUpdate removes and reposts the runnable on it.
     */
    public Handler backgroundHandler = new Handler(Looper.getMainLooper());
    // Shows the focused VOD or series item and requests its details for the background
    public Runnable backgroundRunnable = () -> {
        Log.e(TAG, "run: isFocusOnVod: " + focusOnVod);
        Log.e(TAG, "run: isFocusOnSeries: " + focusOnSeries);
        if (focusOnVod) {
            // selectedPosition indexes vodList directly, so it must come from the movie row's
            // selection listener or from the initial scheduleBackgroundUpdate(0) in setVodAdapter.
            if (vodList != null && !vodList.isEmpty() && selectedPosition != -1) {
                // Base endpoint for accounts that are not in code mode: the domain URL with
                // /player_api.php appended. It becomes playerApiUrl when the connection has a
                // username and password.
                String posterUrl = connectionInfo.getDomain_url() + "/player_api.php";
                BaseModel baseModel = vodList.get(selectedPosition);
                if (baseModel instanceof VodModel) {
                    VodModel item = (VodModel) baseModel;
                    // A favourite item gets the dashunfav drawable and any other item gets
                    // dashfav. updateFavourite uses the same mapping after a change.
                    if (item.isFavourite()) {
                        favButton.setImageResource(R.drawable.dashboard_menu_16_dashunfav);
                    } else {
                        favButton.setImageResource(R.drawable.dashboard_menu_16_dashfav);
                    }
                    titleText.setText(item.getName());
                    selectedItemId = item.getStream_id();
                    UtilMethods.logDebug("DashboardSixTeenFragurl", String.valueOf(posterUrl + "_" + selectedItemId));
                    // In code mode, the movie section of the code login JSON decides the request.
                    // Details are fetched only when that section is of Xtream type and has both a
                    // username and a password; otherwise the title and favourite icon still
                    // update, but the background and rating keep their previous values.
                    if (FetchDataActivity.isCodeMode(connectionInfo)) {
                        Log.e(TAG, "bindData: ________1");
                        Movie movie = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class).getServerInfo().getMovie();
                        if (!TextUtils.isEmpty(movie.getUsername()) && !TextUtils.isEmpty(movie.getPassowrd()) && movie.getType().equalsIgnoreCase("Xtream")) {
                            Log.e(TAG, "bindData: ________2");
                            // The true flag selects the movie section's URL. The series branch
                            // below passes false for the show section.
                            playerApiUrl = FetchDataActivity.getMovieSeriesUrl(true, connectionInfo);
                            SeriesInfoLoader vodInfoLoader = new SeriesInfoLoader();
                            // The fragment passes itself as the InfoLoadCallback, so the result
                            // arrives in onMovieInfo. A fresh SeriesInfoLoader and an empty
                            // SeriesInfoModel are created for each request.
                            vodInfoLoader.loadVodInfo(dashboardActivity, connectionInfo, this, null, selectedItemId, new SeriesInfoModel(), baseModel, playerApiUrl);
                        } else {
                            Log.e(TAG, "bindData: ________3");
                        }
                    } else {
                        // Outside code mode, both credentials on the connection must be non-empty;
                        // otherwise no details are requested.
                        if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {
                            playerApiUrl = posterUrl;
                            SeriesInfoLoader vodInfoLoader = new SeriesInfoLoader();
                            vodInfoLoader.loadVodInfo(dashboardActivity, connectionInfo, this, null, selectedItemId, new SeriesInfoModel(), baseModel, playerApiUrl);
                        }
                    }
                }
            } else {
                Log.e(TAG, "run: something wrong in bg manager");
            }
        } else if (focusOnSeries) {
            // Mirrors the movie branch for the series row. The loader reports back through
            // onSeriesInfo, which also stores the season data used by the play button.
            if (seriesList != null && !seriesList.isEmpty() && selectedPosition != -1) {
                String posterUrl = connectionInfo.getDomain_url() + "/player_api.php";
                BaseModel baseModel = seriesList.get(selectedPosition);
                if (baseModel instanceof SeriesModel) {
                    SeriesModel item = (SeriesModel) baseModel;
                    titleText.setText(item.getName());
                    if (item.isFavourite()) {
                        favButton.setImageResource(R.drawable.dashboard_menu_16_dashunfav);
                    } else {
                        favButton.setImageResource(R.drawable.dashboard_menu_16_dashfav);
                    }
                    selectedItemId = item.getSeries_id();
                    if (FetchDataActivity.isCodeMode(connectionInfo)) {
                        Show show = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class).getServerInfo().getShow();
                        // The show section of the code login JSON must be of Xtream type with both
                        // credentials set before a series info request is made.
                        if (!TextUtils.isEmpty(show.getUsername()) && !TextUtils.isEmpty(show.getPassowrd()) && show.getType().equalsIgnoreCase("Xtream")) {
                            playerApiUrl = FetchDataActivity.getMovieSeriesUrl(false, connectionInfo);
                            SeriesInfoLoader vodInfoLoader = new SeriesInfoLoader();
                            vodInfoLoader.loadSeriesInfo(dashboardActivity, connectionInfo, this, null, selectedItemId, new SeriesInfoModel(), baseModel, playerApiUrl);
                        }
                    } else {
                        if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {
                            playerApiUrl = posterUrl;
                            SeriesInfoLoader vodInfoLoader = new SeriesInfoLoader();
                            vodInfoLoader.loadSeriesInfo(dashboardActivity, connectionInfo, this, null, selectedItemId, new SeriesInfoModel(), baseModel, playerApiUrl);

                        }
                    }
                }
            } else {
                Log.e(TAG, "run: something wrong in bg manager");
            }
        }
    };

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardSixTeenFragment.
     */
    public static DashboardSixTeenFragment newInstance(String param1, String param2) {
        DashboardSixTeenFragment fragment = new DashboardSixTeenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the static parts of the dashboard from preferences, remote config and the connection,
     * then starts the data chain: ticker, menu, the movie fetch, and finally loadBackground(null),
     * which clears the background until a selection brings an image. It must run after bindViews,
     * because every step writes to views found there.
     */
    private void bindData() {
        CommonMethods.loadImage(dashboardActivity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();

        // Switch-account and logout visibility is decided in up to three passes, each later one
        // overriding the earlier: platform name, then Xstream mode from remote config, then
        // multi-profile. For example, with the matching platform name, a remote config in Xstream
        // mode and no multi-profile, logout ends up visible and switch-account hidden.
        String superPlatformName = MyApplication.getInstance().getPrefManager().getPlatformName();
        if (superPlatformName !=null && superPlatformName.equalsIgnoreCase("Example Player")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        // The upgrade entry shows only when the platform name matches, the activity's remote
        // config has in-app subscription on and reports the user as unsubscribed. The later
        // subscribed check on the fragment's own remoteConfig can hide it again, and the two
        // configs come from different sources.
        if (superPlatformName !=null && dashboardActivity.remoteConfig != null && dashboardActivity.remoteConfig.getSub_in_app_status() && superPlatformName.equalsIgnoreCase("Example Player") && !dashboardActivity.remoteConfig.isIs_subscribed()) {
            upgradeLayout.setVisibility(View.VISIBLE);
        } else {
            upgradeLayout.setVisibility(View.GONE);
        }
        // Falls back to the unknown string when no connection is set.
        if (connectionInfo != null) {
            accountNameText.setText(connectionInfo.getFriendly_name());
        } else {
            accountNameText.setText(dashboardActivity.getString(R.string.unknown));
        }
        // Each optional icon follows one remote config flag. When remoteConfig is null, none of
        // these lines run, and the icons keep their layout visibility and the platform-based
        // choice made above.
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
                settingsIcon.setVisibility(View.VISIBLE);
            } else {
                settingsIcon.setVisibility(View.GONE);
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
            // In code mode, expiry comes from the user info in the code login JSON as epoch
            // seconds. Multiplying by 1000 gives the milliseconds formatDate expects, so
            // 1700000000 becomes 1700000000000. A missing value, a parse failure or any other
            // exception shows N/A.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {

                        if (modelServerinfo.getUserInfo() != null&&modelServerinfo.getUserInfo().getExpDate()!=null) {
                            String expDateStr = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expireDateText.setText(expDateStr);
                            Log.e(TAG, "bindData: exp date: " + expDateStr);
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
                // Other modes read the stored Xstream user from the database in the background
                // instead.
                loadExpiryDate();
            }
        }

        // The ticker and menu do not depend on the media counts, so they are bound before
        // fetchVodList starts the asynchronous movie load.
        bindTicker();
        bindMenu();
        fetchVodList("movie");

        // Makes the background view visible at reduced opacity with no image, until the first
        // selection loads one.
        loadBackground(null);
    }

    @SuppressLint("StaticFieldLeak")
    private void bindViews(View rootView) {
        layoutLiveTv = rootView.findViewById(R.id.ll_livetv);
        moviesLayout = rootView.findViewById(R.id.ll_movies);
        seriesLayout = rootView.findViewById(R.id.ll_series);
        epgLayout = rootView.findViewById(R.id.ll_epg);
        vpnLayout = rootView.findViewById(R.id.ll_vpn);
        recentLayout = rootView.findViewById(R.id.ll_recent);
        favouriteLayout = rootView.findViewById(R.id.ll_favourite);
        settingsLayout = rootView.findViewById(R.id.ll_settings);
        catchUpLayout = rootView.findViewById(R.id.ll_catch_up);
        recordingLayout = rootView.findViewById(R.id.ll_recording);
        upgradeLayout = rootView.findViewById(R.id.ll_upgrade_to_premium);
        multiScreenLayout = rootView.findViewById(R.id.ll_multi_screen);
        searchLayout = rootView.findViewById(R.id.ll_search);

        appListIcon = rootView.findViewById(R.id.iv_app_list);
        switchAccountIcon = rootView.findViewById(R.id.iv_switch_account);
        logoutIcon = rootView.findViewById(R.id.iv_logout);
        searchIcon = rootView.findViewById(R.id.iv_search);
        settingsIcon = rootView.findViewById(R.id.iv_setting);
        refreshIcon = rootView.findViewById(R.id.iv_refresh);
        wifiIcon = rootView.findViewById(R.id.iv_wifi);

        accountNameText = rootView.findViewById(R.id.tv_account_name);
        expireDateText = rootView.findViewById(R.id.tv_expire_date);

        titleText = rootView.findViewById(R.id.txtName);
        appLogo = rootView.findViewById(R.id.app_logo);
        backgroundImage = rootView.findViewById(R.id.iv_backgroundmanager);
        trailerButton = rootView.findViewById(R.id.txtTrailer);
        playButton = rootView.findViewById(R.id.txtPlay);
        favButton = rootView.findViewById(R.id.txtFav);
        ratingText = rootView.findViewById(R.id.txtRating);
        roundCornerView = rootView.findViewById(R.id.skyRoundCorner);
        vodProgress = rootView.findViewById(R.id.progressLoadingVodSeries);
        seriesProgress = rootView.findViewById(R.id.progressLoadingSeries);

        tickerLayout = rootView.findViewById(R.id.rl_tickerinfo);
        tickerTitle = rootView.findViewById(R.id.txt_tickertitle);
        tickerText = rootView.findViewById(R.id.txttickertext);

        lockAppListIcon = rootView.findViewById(R.id.iv_lock_app_list);
        reminderIcon = rootView.findViewById(R.id.iv_reminder_list);
        radioIcon = rootView.findViewById(R.id.iv_radio);

        searchLabel = rootView.findViewById(R.id.txt_lable_search);
        epgLabel = rootView.findViewById(R.id.txt_lable_epg);
        liveTvLabel = rootView.findViewById(R.id.txt_lable_livetv);
        vodLabel = rootView.findViewById(R.id.txt_lable_vod);
        seriesLabel = rootView.findViewById(R.id.txt_lable_series);
        vpnLabel = rootView.findViewById(R.id.txt_lable_vpn);
        favLabel = rootView.findViewById(R.id.txt_lable_fav);
        historyLabel = rootView.findViewById(R.id.txt_lable_his);
        catchUpLabel = rootView.findViewById(R.id.txt_lable_catchup);
        settingsLabel = rootView.findViewById(R.id.txt_lable_setting);
        recordingLabel = rootView.findViewById(R.id.txt_lable_recording);
        multiScreenLabel = rootView.findViewById(R.id.txt_lable_multiscreen);


        vodNoDataText = rootView.findViewById(R.id.txtVodNoData);
        seriesNoDataText = rootView.findViewById(R.id.txtSeriesNoData);
        connectionsGrid = rootView.findViewById(R.id.recycler_connections);
        vodGrid = rootView.findViewById(R.id.vodserieshg);
        seriesGrid = rootView.findViewById(R.id.seriesHG);
        vodContainer = rootView.findViewById(R.id.clVod);


        mainLayout = rootView.findViewById(R.id.fl_mainlayout);
        menuLayout = rootView.findViewById(R.id.fl_menulayout);

        imdbView = rootView.findViewById(R.id.txtImdb);


        notificationIcon = rootView.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);

        // The notification icon appears only on devices that are not TVs.
        if (!UtilMethods.isTvDevice(dashboardActivity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }

        searchLabel.setSelected(true);
        epgLabel.setSelected(true);
        liveTvLabel.setSelected(true);
        vodLabel.setSelected(true);
        vpnLabel.setSelected(true);
        favLabel.setSelected(true);
        historyLabel.setSelected(true);
        catchUpLabel.setSelected(true);
        settingsLabel.setSelected(true);
        recordingLabel.setSelected(true);
        multiScreenLabel.setSelected(true);

        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        searchLayout.setOnClickListener(this);
        layoutLiveTv.setOnClickListener(this);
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
        settingsIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        reminderIcon.setOnClickListener(this);
        radioIcon.setOnClickListener(this);

        trailerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A trailer opens only when youtubeId is set and is neither empty nor the text
                // null. The first package in AppConstants.YOUTUBE_PACKAGES that is installed
                // receives a watch URL built from the id. If none is installed, or the launch
                // finds no activity, a toast asks the user to install the app.
                if (youtubeId != null && !youtubeId.equalsIgnoreCase("") && !youtubeId.equalsIgnoreCase("null")) {
                    String youTubePackage = null;
                    for (String packageName : AppConstants.YOUTUBE_PACKAGES) {
                        if (UtilMethods.isAppInstalled(requireContext(), packageName)) {
                            youTubePackage = packageName;
                            break;
                        }
                    }
                    if (youTubePackage != null) {
                        Intent youtubeintent = new Intent(Intent.ACTION_VIEW);
                        youtubeintent.setPackage(youTubePackage);
                        youtubeintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        youtubeintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        youtubeintent.setData(Uri.parse("https://www.youtube.com/watch?v=" + youtubeId));
                        try {
                            startActivity(youtubeintent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(dashboardActivity, "Please install youtube from Store", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(dashboardActivity, "Please install youtube from Store", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(dashboardActivity, "" + dashboardActivity.getResources().getString(R.string.str_trailer_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick:isFocusOnVod:  " + focusOnVod);
                Log.e(TAG, "onClick:isFocusOnSeries:  " + focusOnSeries);
                // For a movie, playback starts at once with the preferred movie player. For a
                // series, the season list opens, reading the SeriesInfoModel that onSeriesInfo
                // stored, which is put into MyApplication just before the activity starts.
                if (focusOnVod) {
                    BaseModel baseModel = vodList.get(selectedPosition);
                    Log.e(TAG, "isFocusOnVod onClick: " + ((VodModel) baseModel).toString());
                    CommonMethods.playMedia(dashboardActivity, connectionInfo, baseModel, MyApplication.getInstance().getPrefManager().getMoviePlayer(), null, false);
                } else if (focusOnSeries) {
                    Intent intent = new Intent(dashboardActivity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "seasons");
                    MyApplication.getInstance().setSeriesInfoModel(seriesInfo);
                    dashboardActivity.startActivity(intent);
                }
            }
        });

        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles using the model's current flag: a non-favourite item is added and a
                // favourite one is removed. updateFavourite then writes the database, updates the
                // list slot and swaps the icon.
                if (focusOnVod) {
                    BaseModel baseModel = vodList.get(selectedPosition);
                    if (!((VodModel) baseModel).isFavourite()) {
                        updateFavourite("add", baseModel);
                    } else {
                        updateFavourite("remove", baseModel);
                    }
                } else if (focusOnSeries) {
                    BaseModel baseModel = seriesList.get(selectedPosition);
                    if (!((SeriesModel) baseModel).isFavourite()) {
                        updateFavourite("add", baseModel);
                    } else {
                        updateFavourite("remove", baseModel);
                    }
                }
            }
        });

        // Initial focus goes to the live TV entry once all listeners are attached.
        layoutLiveTv.requestFocus();
    }

    @Override
    public void onClick(View view) {
        Analytics2.getInstance().logClick(view, this);
        switch (view.getId()) {
            case R.id.ivNotification:
                Intent notificationIntent = new Intent(dashboardActivity, AnnouncementActivity.class);
                notificationIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(notificationIntent);
                break;
            case R.id.ll_search:
            case R.id.iv_search:
                Intent searchIntent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
                break;
            case R.id.ll_multi_screen:
                Intent intent = new Intent(dashboardActivity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.ll_livetv:
                openStreamType("live");
                break;
            case R.id.ll_epg:
                Intent epgIntent = new Intent(dashboardActivity, CategoryListActivity.class);
                epgIntent.putExtra("connectionInfoModel", connectionInfo);
                epgIntent.putExtra("media_type", "epg");
                startActivity(epgIntent);
                break;
            case R.id.ll_movies:
                openStreamType("movie");
                break;
            case R.id.ll_series:
                openStreamType("series");
                break;
            case R.id.ll_settings:
                // openSettings receives the remote config, which may be null here.
                UtilMethods.openSettings(remoteConfig, dashboardActivity, connectionInfo);
                break;
            case R.id.ll_recent:
                Intent historyIntent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                historyIntent.putExtra("connectionInfoModel", connectionInfo);
                historyIntent.putExtra("media_type", "universal_history");
                startActivity(historyIntent);
                break;
            case R.id.ll_favourite:
                Intent favouritesIntent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                favouritesIntent.putExtra("connectionInfoModel", connectionInfo);
                favouritesIntent.putExtra("media_type", "universal_favourite");
                startActivity(favouritesIntent);
                break;
            case R.id.ll_upgrade_to_premium:
                Intent premiumIntent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                premiumIntent.putExtra("connectionInfoModel", connectionInfo);
                premiumIntent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                premiumIntent.putExtra("req_tag", 20);
                startActivity(premiumIntent);
                break;
            case R.id.ll_catch_up:
                // Catch-up opens only when UtilMethods.isCatchUpEnabled approves the remote
                // config; otherwise a no-permission toast is shown.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    Intent catchUpIntent = new Intent(dashboardActivity, CategoryListActivity.class);
                    catchUpIntent.putExtra("connectionInfoModel", connectionInfo);
                    catchUpIntent.putExtra("media_type", "catch_up");
                    startActivity(catchUpIntent);
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_recording:
                // checkRecordingPlugins only logs the share handlers it finds; openRecordingPlugin
                // does the real work.
                checkRecordingPlugins();
                openRecordingPlugin();
                break;
            case R.id.ll_vpn:
                // Three outcomes in order. An unsubscribed user with in-app subscription on and a
                // loaded rewarded ad sees an unlock dialog; otherwise, if remote config turns VPN
                // on, the VPN settings screen opens; otherwise a no-permission toast appears.
                // Subscription is read from the fragment's remoteConfig, but sub_in_app_status
                // from the activity's.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardedAdLoaded(dashboardActivity.rewardedAd)) {
                    CommonMethods.showRewardedUnlockDialog(dashboardActivity, dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header), dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashboardActivity.rewardedAd);
                } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    Intent vpnIntent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                    vpnIntent.putExtra("connectionInfoModel", connectionInfo);
                    vpnIntent.putExtra("req_name", RequestNames.VPN);
                    vpnIntent.putExtra("req_tag", 19);
                    startActivity(vpnIntent);
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            // Logout asks for confirmation, while switch account below logs out at once. Both
            // clear EpgDownloader.isActive (stopping an EPG download) before logoutMe.
            case R.id.iv_logout:
                DialogUtils.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        EpgDownloader.isActive = false;
                        performLogout();
                    }

                    @Override
                    public void onReject(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.iv_switch_account:
                EpgDownloader.isActive = false;
                performLogout();
                break;
            case R.id.iv_wifi:
                Intent wifiIntent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiIntent);
                break;
            case R.id.iv_setting:
                Intent settingIntent;
                // On devices with the TV settings package installed, its main settings activity is
                // started by explicit component; elsewhere the generic system settings action is
                // used.
                if (UtilMethods.isAppInstalled(dashboardActivity, "com.android.tv.settings")) {
                    settingIntent = new Intent();
                    settingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName componentName = new ComponentName(
                            "com.android.tv.settings",
                            "com.android.tv.settings.MainSettings"
                    );
                    settingIntent.setComponent(componentName);
                } else {
                    settingIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                }

                startActivity(settingIntent);
                break;
            case R.id.iv_reminder_list:
                Log.e(TAG, "onClick: iv_reminder_list");
                Intent reminderIntent = new Intent(dashboardActivity, RemainderListActivity.class);
                reminderIntent.putExtra("connectionInfoModel", connectionInfo);
                // The reminder list receives the same catch_up media type as the catch-up screen.
                reminderIntent.putExtra("media_type", "catch_up");
                startActivity(reminderIntent);
                break;
            case R.id.iv_app_list:
                Intent appListIntent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                appListIntent.putExtra("connectionInfoModel", connectionInfo);
                appListIntent.putExtra("req_name", RequestNames.APP_LIST);
                appListIntent.putExtra("req_tag", 22);
                startActivity(appListIntent);
                break;
            case R.id.iv_lock_app_list:
                Intent lockListIntent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                lockListIntent.putExtra("connectionInfoModel", connectionInfo);
                lockListIntent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                lockListIntent.putExtra("req_tag", 23);
                startActivity(lockListIntent);
                break;

            case R.id.iv_radio:
                Intent radioIntent = new Intent(dashboardActivity, LiveTVActivity.class);
                radioIntent.putExtra("connectionInfoModel", connectionInfo);
                // Radio reuses the live TV screen with the radio_streams media type. The icon is
                // only made visible when loadRadioChannels finds categories.
                radioIntent.putExtra("media_type", "radio_streams");
                startActivity(radioIntent);
                Log.e(TAG, "onClick: iv_radio");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashboardActivity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        connectionInfo = DashBoardActivity.connectionInfo;
        Analytics2.logScreen("Dashboard 16 layout", dashboardActivity);
        Analytics2.getInstance().logLayout("16 layout");
        View rootView = inflater.inflate(R.layout.fragment_sixteen_dashboard, container, false);
        bindViews(rootView);
        bindData();
        loadRadioChannels();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavorite(FavoriteUpdateEvent event) {
        if (!dashboardActivity.isDestroyed()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchVodList("movie");
                }
            }, 1000);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void fetchVodList(final String media_type) {
        Log.e(TAG, "fetchvodlist: called................1");
        mediaType = media_type;
        try {
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                Log.e(TAG, "openCategory: iscodemode:" + FetchDataActivity.isCodeMode(connectionInfo));
                // The server info is parsed once, when the call is made, and captured by the task
                // below.
                ServerInfo serverData = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class).getServerInfo();
                new BackgroundTask<Void, Void>() {
                    // An account counts as active and empty until process finds otherwise.
                    public boolean isAccountActive = true, hasContent = false;

                    @Override
                    public void onStart2() {
                        super.onStart2();
                        vodProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResult(Void aVoid) {
                        super.onResult(aVoid);
                        vodProgress.setVisibility(View.GONE);
                        // An inactive section only shows a toast and loads nothing. An active one
                        // with no local rows goes through checkDailyRefresh, which may start a
                        // fresh fetch.
                        if (isAccountActive) {
                            if (hasContent) {
                                loadMedia(mediaType);
                            } else {
                                checkDailyRefresh();
                            }
                        } else {
                            Toast.makeText(dashboardActivity, "This account is no longer Active", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public Void process(Void... voids) {
                        // For each section, an Xtream type is active when its status flag is true,
                        // and any other type when it has an M3U URL; an absent section is
                        // inactive. Only an active section has its local row count checked. For
                        // example, an Xtream movie section with status true and 250 stored VOD
                        // rows yields active with content, so loadMedia("movie") follows. A type
                        // outside these four keeps the defaults and ends in checkDailyRefresh.
                        if (mediaType.equalsIgnoreCase("live") || mediaType.equalsIgnoreCase("epg")) {
                            if (serverData.getLivetv() != null) {
                                if (serverData.getLivetv().getType().equalsIgnoreCase("Xtream")) {
                                    isAccountActive = serverData.getLivetv().getStatus();
                                    if (isAccountActive) {
                                        long count = PlaylistRepository.initInstance(dashboardActivity).getLiveChannelCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasContent = true;
                                        }
                                    }
                                } else {
                                    isAccountActive = serverData.getLivetv().getM3url() != null;
                                    if (isAccountActive) {
                                        long count = PlaylistRepository.initInstance(dashboardActivity).getLiveChannelCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasContent = true;
                                        }
                                    }
                                }
                            } else {
                                isAccountActive = false;
                            }
                        } else if (mediaType.equalsIgnoreCase("movie")) {
                            if (serverData.getMovie() != null) {
                                if (serverData.getMovie().getType().equalsIgnoreCase("Xtream")) {
                                    isAccountActive = serverData.getMovie().getStatus();
                                    if (isAccountActive) {
                                        long count = PlaylistRepository.initInstance(dashboardActivity).getVodCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasContent = true;
                                        }
                                    }
                                } else {
                                    isAccountActive = serverData.getMovie().getM3url() != null;
                                    if (isAccountActive) {
                                        long count = PlaylistRepository.initInstance(dashboardActivity).getVodCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasContent = true;
                                        }
                                    }
                                }
                            } else {
                                isAccountActive = false;
                            }
                        } else if (mediaType.equalsIgnoreCase("series")) {
                            if (serverData.getShow() != null) {
                                if (serverData.getShow().getType().equalsIgnoreCase("Xtream")) {
                                    isAccountActive = serverData.getShow().getStatus();
                                    if (isAccountActive) {
                                        long count = PlaylistRepository.initInstance(dashboardActivity).getSeriesCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasContent = true;
                                        }
                                    }
                                } else {
                                    isAccountActive = serverData.getShow().getM3url() != null;
                                    if (isAccountActive) {
                                        long count = PlaylistRepository.initInstance(dashboardActivity).getSeriesCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasContent = true;
                                        }
                                    }
                                }
                            } else {
                                isAccountActive = false;
                            }
                        }
                        return null;
                    }
                }.execute2();
            } else {
                Log.e(TAG, "fetchvodlist: called................2");
                // Portal accounts skip the status checks and only test whether rows for the
                // section are already stored locally.
                if (connectionInfo != null && connectionInfo.getType().equals("portal")) {
                    Log.e(TAG, "fetchvodlist: called................3");
                    new BackgroundTask<Void, Void>() {
                        public boolean hasContent = false;

                        @Override
                        public void onStart2() {
                            super.onStart2();
                            // Any type other than movie shows the series spinner, including live
                            // and epg.
                            if (mediaType.equalsIgnoreCase("movie")) {
                                vodProgress.setVisibility(View.VISIBLE);
                            } else {
                                seriesProgress.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onResult(Void aVoid) {
                            super.onResult(aVoid);
                            if (mediaType.equalsIgnoreCase("movie")) {
                                vodProgress.setVisibility(View.GONE);
                            } else {
                                seriesProgress.setVisibility(View.GONE);
                            }
                            if (hasContent) {
                                Log.e(TAG, "fetchvodlist: called................5");
                                loadMedia(mediaType);
                            } else {
                                checkDailyRefresh();
                            }
                        }

                        @Override
                        public Void process(Void... voids) {
                            if (connectionInfo.getType().equals("portal")) {
                                Log.e(TAG, "fetchvodlist: called................4");
                                // Live and epg share the live channel count. Other types leave
                                // hasContent false and end in checkDailyRefresh.
                                switch (mediaType) {
                                    case "movie":
                                        long count = PlaylistRepository.initInstance(dashboardActivity).getVodCount(connectionInfo.getUid());
                                        if (count > 0) {
                                            hasContent = true;
                                        }
                                        break;
                                    case "series":
                                        long seriesCount = PlaylistRepository.initInstance(dashboardActivity).getSeriesCount(connectionInfo.getUid());
                                        if (seriesCount > 0) {
                                            hasContent = true;
                                        }
                                        break;
                                    case "live":
                                    case "epg":
                                        long liveCount = PlaylistRepository.initInstance(dashboardActivity).getLiveChannelCount(connectionInfo.getUid());
                                        if (liveCount > 0) {
                                            hasContent = true;
                                        }
                                        break;
                                }
                            }
                            return null;
                        }
                    }.execute2();
                } else {
                    // Accounts that are neither in code mode nor of portal type load straight from
                    // the database without a count check.
                    loadMedia(mediaType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles get_series_info for selectedItemId. The first attempt posts a multipart form. On
     * error code 5 or 0 it retries as a GET with the same fields in the query string against
     * playerApiUrl, and the static infoRequestInProgress flag keeps at most one retry pending.
     * onSuccess shows whatever mediaInfo holds; until a response with an info object is parsed
     * that is null, and showMediaInfo then clears the background and shows the default rating.
     */
    public final ApiCallback seriesInfoCallback = new ApiCallback() {
        public MediaInfoModel mediaInfo;
        public String error = null;

        @Override
        public void onSuccess() {
            showMediaInfo("series", mediaInfo);
        }

        @Override
        public void onResponse(String response) {
            try {
                // The flag is cleared before parsing, so a malformed response still allows a later
                // retry.
                infoRequestInProgress = false;
                JSONObject jsonObject = new JSONObject(response);
                // Takes the name, the cover as poster image and the first backdrop entry as
                // background. A response without an info object leaves mediaInfo unchanged.
                if (jsonObject.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    JSONObject movieObj = jsonObject.getJSONObject("info");
                    if (movieObj.has("name")) {
                        mediaInfo.setName(movieObj.getString("name"));
                    }

                    if (movieObj.has("cover")) {
                        mediaInfo.setPoster_image(movieObj.getString("cover"));
                    }
                    // backdrop_path is used only when it is a JSON array; a string value or an
                    // empty array leaves the back image unset.
                    if (movieObj.has("backdrop_path") && movieObj.get("backdrop_path") instanceof JSONArray) {
                        final JSONArray bArray = movieObj.getJSONArray("backdrop_path");
                        if (bArray.length() > 0) {
                            mediaInfo.setBack_image(String.valueOf(bArray.get(0)));
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
                error = dashboardActivity.getString(R.string.unknown);
            }
        }

        @Override
        public void onStream(@Nullable InputStream stream) {

        }

        @Override
        public RequestBody getRequestBody() {
            // The false flag picks the series section's credentials in code mode, as in the series
            // branch of backgroundRunnable; the movie callback passes true.
            Log.e(TAG, "setParams: username :" + FetchDataActivity.getAccountUsername(false, connectionInfo));
            MultipartBody.Builder formBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getAccountUsername(false, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getPassword(false, connectionInfo))
                    .addFormDataPart("action", "get_series_info")
                    .addFormDataPart("series_id", selectedItemId);
            return formBody.build();
        }

        @Override
        public void onError(String error, int code) {
            // Only error codes 5 and 0 lead to a retry, and only when no retry is already pending
            // and an endpoint is known. Other codes are ignored.
            if (code == 5 || code == 0) {
                if (!infoRequestInProgress) {
                    if (playerApiUrl != null && !playerApiUrl.equalsIgnoreCase("")) {
                        infoRequestInProgress = true;
                        // A LinkedHashMap keeps insertion order, so the query string lists
                        // username, password, action and series_id in that order.
                        HashMap<String, String> data = new LinkedHashMap<>();
                        data.put("username", FetchDataActivity.getAccountUsername(false, connectionInfo));
                        data.put("password", FetchDataActivity.getPassword(false, connectionInfo));
                        data.put("action", "get_series_info");
                        data.put("series_id", selectedItemId);
                        new ApiRequestTask(dashboardActivity, ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildRequestUrl(playerApiUrl, data), null, seriesInfoCallback).execute2();
                    }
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
     * Same flow as seriesInfoCallback for get_vod_info and vod_id, with the movie section's
     * credentials. It reads o_name, movie_image, backdrop_path and rating from the info object,
     * and shows the result on the movie panel.
     */
    public final ApiCallback vodInfoCallback = new ApiCallback() {
        public MediaInfoModel mediaInfo;
        public String error = null;

        @Override
        public void onSuccess() {
            showMediaInfo("movie", mediaInfo);
        }

        @Override
        public void onResponse(String response) {
            try {
                infoRequestInProgress = false;
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    JSONObject movieObj = jsonObject.getJSONObject("info");
                    if (movieObj.has("o_name")) {
                        mediaInfo.setName(movieObj.getString("o_name"));
                    }

                    if (movieObj.has("movie_image")) {
                        mediaInfo.setPoster_image(movieObj.getString("movie_image"));
                    }
                    // The rating is read only when backdrop_path is a JSON array, because the
                    // rating check sits inside that block.
                    if (movieObj.has("backdrop_path") && movieObj.get("backdrop_path") instanceof JSONArray) {
                        final JSONArray bArray = movieObj.getJSONArray("backdrop_path");
                        if (bArray.length() > 0) {
                            mediaInfo.setBack_image((String) bArray.get(0));
                        }
                        if (movieObj.has("rating")) {
                            // A Double rating is used as is, and a non-empty string is parsed, so
                            // the string 7.5 gives 7.5. Any other value, including an integer JSON
                            // number such as 7 or an empty string, gives 0.0.
                            if (movieObj.get("rating") instanceof Double) {
                                mediaInfo.setRating(movieObj.getDouble("rating"));
                            } else if (movieObj.get("rating") instanceof String && movieObj.get("rating") != null && !((String) movieObj.get("rating")).equalsIgnoreCase("")) {
                                mediaInfo.setRating(Double.valueOf(movieObj.getString("rating")));
                            } else {
                                mediaInfo.setRating(0.0);
                            }
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
                error = dashboardActivity.getString(R.string.unknown);
            }
        }

        @Override
        public void onStream(@Nullable InputStream stream) {

        }

        @Override
        public RequestBody getRequestBody() {
            Log.e(TAG, "setParams: username :" + FetchDataActivity.getAccountUsername(true, connectionInfo));
            MultipartBody.Builder formBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getAccountUsername(true, connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getPassword(true, connectionInfo))
                    .addFormDataPart("action", "get_vod_info")
                    .addFormDataPart("vod_id", selectedItemId);
            return formBody.build();
        }

        @Override
        public void onError(String error, int code) {
            // Mirrors the series retry: codes 5 and 0 only, guarded by the shared static flag,
            // with the vod_id in the query string.
            if (code == 5 || code == 0) {
                if (!infoRequestInProgress) {
                    if (playerApiUrl != null && !playerApiUrl.equalsIgnoreCase("")) {
                        infoRequestInProgress = true;
                        HashMap<String, String> data = new LinkedHashMap<>();
                        data.put("username", FetchDataActivity.getAccountUsername(true, connectionInfo));
                        data.put("password", FetchDataActivity.getPassword(true, connectionInfo));
                        data.put("action", "get_vod_info");
                        data.put("vod_id", selectedItemId);
                        new ApiRequestTask(dashboardActivity, ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildRequestUrl(playerApiUrl, data), null, vodInfoCallback).execute2();
                    }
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

    @Override
    public void onTextResponse(@Nullable String response) {

    }

    @Override
    public void onStreamResponse(@Nullable InputStream stream) {

    }

    @SuppressLint("StaticFieldLeak")
    public void performLogout() {
        CommonMethods.logoutMe(dashboardActivity, connectionInfo, remoteConfig);
    }

    /**
     * Set in updateFavourite's background step to record whether the last changed item was a
     * movie.
     */
    public boolean isVodItem = false;

    /**
     * Record the last add or remove per media type, written from updateFavourite's background
     * step.
     */
    public boolean vodFavouriteAdded = false;
    public boolean seriesFavouriteAdded = false;

    /**
     * Maps the menu constant of the clicked item, as assigned in buildMenuItems, to an action. The
     * home item's constant 14 has no case, so clicking it does nothing. A null or empty list
     * ignores the click.
     */
    public final void onMenuItemClick(List<MenuModel> menuItems, int position) {
        if (menuItems != null && !menuItems.isEmpty()) {
            MenuModel menuModel = menuItems.get(position);
            switch (menuModel.getMenuConstant()) {
                case 1: {
                    Intent searchIntent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                    searchIntent.putExtra("connectionInfoModel", connectionInfo);
                    searchIntent.putExtra("media_type", "universal_search");
                    startActivity(searchIntent);
                    break;
                }
                case 2: {
                    openStreamType("live");
                    break;
                }
                case 3: {
                    Intent epgIntent = new Intent(dashboardActivity, CategoryListActivity.class);
                    epgIntent.putExtra("connectionInfoModel", connectionInfo);
                    epgIntent.putExtra("media_type", "epg");
                    startActivity(epgIntent);
                    break;
                }
                case 4: {
                    openStreamType("movie");
                    break;
                }
                case 5: {
                    openStreamType("series");
                    break;
                }
                case 6: {
                    // The 24/7 entry, added by buildMenuItems only in code mode, opens the stream
                    // list with the 24_7 type.
                    openStreamType("24_7");
                    break;
                }
                case 7: {
                    // Same three-way VPN decision as the VPN click in onClick: rewarded unlock
                    // dialog, VPN settings screen, or a no-permission toast.
                    if (remoteConfig != null && !remoteConfig.isIs_subscribed() && dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardedAdLoaded(dashboardActivity.rewardedAd)) {
                        CommonMethods.showRewardedUnlockDialog(dashboardActivity, dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header), dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashboardActivity.rewardedAd);
                    } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        Intent vpnIntent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                        vpnIntent.putExtra("connectionInfoModel", connectionInfo);
                        vpnIntent.putExtra("req_name", RequestNames.VPN);
                        vpnIntent.putExtra("req_tag", 19);
                        startActivity(vpnIntent);
                    } else {
                        Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                    break;
                }

                case 8: {
                    Intent historyIntent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                    historyIntent.putExtra("connectionInfoModel", connectionInfo);
                    historyIntent.putExtra("media_type", "universal_history");
                    startActivity(historyIntent);
                    break;
                }
                case 9: {
                    Intent favouritesIntent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                    favouritesIntent.putExtra("connectionInfoModel", connectionInfo);
                    favouritesIntent.putExtra("media_type", "universal_favourite");
                    startActivity(favouritesIntent);
                    break;
                }
                case 10: {
                    UtilMethods.openSettings(remoteConfig, dashboardActivity, connectionInfo);
                    break;
                }
                case 11: {
                    if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                        Intent catchUpIntent = new Intent(dashboardActivity, CategoryListActivity.class);
                        catchUpIntent.putExtra("connectionInfoModel", connectionInfo);
                        catchUpIntent.putExtra("media_type", "catch_up");
                        startActivity(catchUpIntent);
                    } else {
                        Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                    break;
                }

                case 12:{
                    checkRecordingPlugins();
                    openRecordingPlugin();

                    break;}

                case 13: {
                    Intent intent = new Intent(dashboardActivity, MultiScreenActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    startActivity(intent);
                    break;
                }
            }
        }
    }

    public final void openRecordingPlugin() {
        // When the recording package is installed, every activity that accepts a generic
        // ACTION_SEND and whose package name contains that package id gets an explicit intent
        // carrying the app's colours, remote config and recording path. The first match becomes
        // the chooser's target and the rest are passed as initial intents; for example, two
        // matches give one target and one extra entry. With no match only a console message is
        // printed. Without the package, the plugin's settings screen opens.
        Log.e(TAG, "openRecordingpluginwithlist: called");
        if (CommonMethods.isPackageInstalled(dashboardActivity, AppConstants.RECORDING_PACKAGE)) {
            List<Intent> targetedShareIntents = new ArrayList<Intent>();
            PackageManager pm = dashboardActivity.getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("*/*");
            List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                Log.e(TAG, "Package Name:" + packageName);
                if (packageName.contains(AppConstants.RECORDING_PACKAGE)) {
                    Log.e(TAG, "openRecordingpluginwithlist: app found");
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");

                    // The colour values and remote config are serialised with Gson into the
                    // showrecordinglist bundle, together with the request type and the selected
                    // background image.
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(dashboardActivity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(dashboardActivity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(dashboardActivity.getResources().getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(dashboardActivity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(dashboardActivity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(dashboardActivity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(dashboardActivity.getResources().getColor(R.color.color_dialog_bg));
                    colorModel.setTab_selected(dashboardActivity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(dashboardActivity.getResources().getColor(R.color.focused_color));
                    Gson gson = new Gson();
                    String colorModelString = gson.toJson(colorModel);
                    String remoteConfigModelString = gson.toJson(remoteConfig);
                    Bundle args = new Bundle();
                    args.putString("colorModelforrecording", colorModelString);
                    args.putString("remoteConfigModelforrecording", remoteConfigModelString);
                    args.putString("reqtype", "showrecordinglist");
                    args.putString("currently_selected_background_image", AppConstants.SELECTED_BACKGROUND_IMAGE);

                    intent.putExtra("showrecordinglist", args);
                    intent.putExtra("pkgname", dashboardActivity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    intent.setPackage(packageName);

                    targetedShareIntents.add(intent);
                }
            }
            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // remove(0) takes the first intent out of the list, so it is not repeated among
                // the initial intents.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        targetedShareIntents.toArray(new Parcelable[]{}));
                dashboardActivity.startActivity(chooserIntent);
            }
        } else {
            // The plugin settings screen receives the RECORDING_PLUGIN request name, its tag and
            // the connection.
            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            dashboardActivity.startActivity(intent);
        }
    }

    public final void checkRecordingPlugins() {
        // Lists the package and activity name of every ACTION_SEND handler for any MIME type, for
        // the log only; it changes no state.
        PackageManager pm = dashboardActivity.getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("*/*");
        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo ri = resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            Log.e(TAG, "checkplugin: activities:" + packageName);
            Log.e(TAG, "checkplugin: activityInfo:" + ri.activityInfo.name);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void openStreamType(String stream_type) {
        UtilMethods.openStreamList(dashboardActivity, connectionInfo, stream_type);
    }

    /**
     * When a menu item other than live TV, EPG, movies or series (constants 2 to 5) gains focus,
     * the movie spinner is hidden. The focused item is kept in selectedMenu. Focus loss changes
     * nothing.
     */
    public final void onMenuItemFocus(final MenuAdapter.MenuViewHolder holder, final int adapterPosition, boolean hasFocus) {
        if (menuItems != null && !menuItems.isEmpty()) {
            if (hasFocus) {
                MenuModel menuModel = menuItems.get(adapterPosition);
                int menuId = menuModel.getMenuConstant();
                if (menuId != 2 && menuId != 3 && menuId != 4 && menuId != 5) {
                    vodProgress.setVisibility(View.GONE);
                }
                selectedMenu = menuItems.get(adapterPosition);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(String action, BaseModel baseModel) {
        // The index is read on the caller's thread before the task starts, which is why onResult
        // can rely on it even if the selection moves meanwhile.
        final int position = selectedPosition;
        // The database write runs off the main thread. The list update and the icon change
        // happen in onResult.
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                // The model's own favourite flag changes in the same step as the database row, so
                // the object already in the list reflects the change before onResult puts it back.
                if (baseModel instanceof VodModel) {
                    isVodItem = true;
                    VodModel vodModel = (VodModel) baseModel;
                    if (action.equalsIgnoreCase("add")) {
                        vodFavouriteAdded = true;
                        PlaylistRepository.initInstance(dashboardActivity).setVodFavouriteFlag(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        vodModel.setFavourite(true);
                    } else {
                        vodFavouriteAdded = false;
                        UtilMethods.logDebug("favo1234_eee", "elseee");
                        PlaylistRepository.initInstance(dashboardActivity).setVodFavouriteFlag(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                } else if (baseModel instanceof SeriesModel) {
                    isVodItem = false;
                    SeriesModel seriesModel = (SeriesModel) baseModel;
                    if (action.equalsIgnoreCase("add")) {
                        seriesFavouriteAdded = true;
                        PlaylistRepository.initInstance(dashboardActivity).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                        seriesModel.setFavourite(true);
                    } else {
                        seriesFavouriteAdded = false;
                        PlaylistRepository.initInstance(dashboardActivity).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                        seriesModel.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);

                // The updated model goes back into the slot that was selected when the change
                // was requested.
                if (baseModel instanceof VodModel) {
                    vodList.set(position, baseModel);
                } else if (baseModel instanceof SeriesModel) {
                    seriesList.set(position, baseModel);
                }

                // The icon follows the requested action, not a fresh read of the model: add shows
                // dashunfav and remove shows dashfav.
                if (action.equalsIgnoreCase("add")) {
                    favButton.setImageResource(R.drawable.dashboard_menu_16_dashunfav);
                } else {
                    favButton.setImageResource(R.drawable.dashboard_menu_16_dashfav);
                }
            }
        }.execute2();
    }

    /**
     * Opens a movie or series from a row. With credentials on the connection, the detail screen
     * opens, behind a parental check when the item is flagged. Without credentials, the item plays
     * directly with the preferred movie or series player. The detail screen receives the item as a
     * Parcelable together with its position.
     */
    public void openMediaDetail(final Context context, final ConnectionInfoModel connectionInfoModel, final List<BaseModel> mediaList, final int position, String player_name) {
        final BaseModel item = mediaList.get(position);
        boolean isParentalControlOn = false;
        if (connectionInfoModel != null && !TextUtils.isEmpty(connectionInfoModel.getUsername()) && !TextUtils.isEmpty(connectionInfoModel.getPassword())) {
            UtilMethods.logDebug("pac123_", String.valueOf(context));
            UtilMethods.logDebug("pac123_connectionInfoModel", String.valueOf(connectionInfoModel));
            if (item instanceof VodModel) {
                isParentalControlOn = ((VodModel) item).isParental_control();
            } else if (item instanceof SeriesModel) {
                isParentalControlOn = ((SeriesModel) item).isParental_control();
            }
            if (isParentalControlOn) {
                // Only onDisable opens the detail screen; onEnable does nothing, so the screen
                // stays closed on that outcome.
                DialogUtils.showParentalCheck(context, new DialogCallbacks.OnDialogToggleListener() {
                    @Override
                    public void onEnable(Dialog dialog) {

                    }

                    @Override
                    public void onDisable(Dialog dialog) {
                        Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfoModel);
                        intent.putExtra("media_model", (Parcelable) mediaList.get(position));
                        intent.putExtra("adapterpos", position);
                        context.startActivity(intent);
                    }
                });
            } else {
                Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_model", (Parcelable) mediaList.get(position));
                intent.putExtra("adapterpos", position);
                context.startActivity(intent);
            }

        } else {
            // Items that are neither movies nor series play with the default request name as
            // player.
            String player_name1 = RequestNames.DEFAULT_REQUEST_NAME;
            if (item instanceof VodModel) {
                player_name1 = MyApplication.getInstance().getPrefManager().getMoviePlayer();
            } else if (item instanceof SeriesModel) {
                player_name1 = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
            }
            CommonMethods.playMedia(context, connectionInfoModel, item, player_name1, null, false);
        }
    }

    /**
     * Shows the background view at 80 percent opacity. A null URL clears the image; otherwise
     * Glide loads the URL into the view. Nothing is loaded once the host activity is destroyed.
     */
    public final void loadBackground(String imageUrl) {
        Log.e(TAG, "setBackground: called");
        backgroundImage.setVisibility(View.VISIBLE);
        backgroundImage.setAlpha(0.8f);
        if (!dashboardActivity.isDestroyed()) {
            if (imageUrl != null) {
                Glide.with(dashboardActivity)
                        .load(imageUrl)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                                // Returning false from both listener methods lets Glide carry on
                                // with its normal handling of the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           com.bumptech.glide.request.target.Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                backgroundImage.setImageDrawable(resource);
                                return false;
                            }
                        })
                        .apply(new RequestOptions())
                        .into(backgroundImage);
            } else {
                backgroundImage.setImageDrawable(null);
            }
        }
    }

    @Override
    public void onMovieInfo(@NonNull Object movieInfoModel) {
        if (movieInfoModel instanceof MediaInfoModel) {
            showMediaInfo("movie", (MediaInfoModel) movieInfoModel);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSeriesInfo(@NonNull Object seriesInfo, @NonNull Object mediaInfo) {
        if (seriesInfo instanceof MediaInfoModel) {
            this.seriesInfo = (SeriesInfoModel) mediaInfo;
            showMediaInfo("series", (MediaInfoModel) seriesInfo);

        }
    }

    @Override
    public void onFailure(@Nullable String error, int errorcode, boolean istrywithgetmethod) {

    }

    /**
     * Applies fetched details to the panel: the trailer id and its button, the background image
     * and the rating. A null mediaInfo clears the background and shows the fixed default rating.
     * The trailer button keeps its previous state in that case.
     */
    private void showMediaInfo(String media_type, MediaInfoModel mediaInfo) {
        String backgroundUrl = null;
        if (mediaInfo != null && dashboardActivity != null) {
            youtubeId = mediaInfo.getYoutube_id();
            backgroundUrl = mediaInfo.getBack_image();
            // Only a null id hides the trailer button; an empty id still shows it, and the click
            // handler then shows the trailer error toast.
            if (youtubeId != null) {
                trailerButton.setVisibility(View.VISIBLE);
            } else {
                trailerButton.setVisibility(View.GONE);
            }
        }
        loadBackground(backgroundUrl);
        // The rating is halved and formatted with at most one decimal, so 9.0 shows as 4.5 and 8.0
        // as 4. A parse failure or a missing mediaInfo shows the fixed default instead.
        String rating = mediaInfo != null ? String.valueOf(mediaInfo.getRating()) : "";
        if (!rating.equalsIgnoreCase("")) {
            try {
                float ratingValue = Float.parseFloat(rating);
                float ratingnew = ratingValue / 2;
                DecimalFormat formartter = new DecimalFormat("##.#");
                ratingText.setText(String.format("%s", formartter.format(ratingnew)));

            } catch (Exception e) {
                e.printStackTrace();
                DecimalFormat formartter = new DecimalFormat("##.#");
                ratingText.setText(String.format("%s", formartter.format(4.7)));
            }
        } else {
            DecimalFormat formartter = new DecimalFormat("##.#");
            ratingText.setText(String.format("%s", formartter.format(4.7)));
        }
    }

    /**
     * D-pad up from the series row shows the movie row again and moves focus to it. The return
     * value is true when the focus request succeeded, marking the key as handled. From anywhere
     * else it returns false.
     */
    public final boolean moveFocusUp() {
        Log.e(TAG, "onUp: called seriesHG.hasFocus():" + seriesGrid.hasFocus());
        if (seriesGrid.hasFocus()) {
            vodContainer.setVisibility(View.VISIBLE);
            return vodGrid.requestFocus();
        }
        return false;
    }

    /**
     * D-pad down from the movie row hides the movie container so the series row takes its place,
     * and focuses the series row. The return value follows the focus request; from anywhere else
     * it returns false.
     */
    public final boolean moveFocusDown() {
        Log.e(TAG, "onDown: called vodHG.hasFocus():" + vodGrid.hasFocus());
        if (vodGrid.hasFocus()) {
            vodContainer.setVisibility(View.GONE);
            return seriesGrid.requestFocus();
        }
        return false;
    }

    /**
     * Builds the menu in display order. Each item gets a constant that onMenuItemClick and
     * onMenuItemFocus switch on: search 1, 24/7 6, home 14, live 2, EPG 3, movies 4, series 5,
     * favourites 9, catch-up 11, VPN 7, recents 8, multi-screen 13 and settings 10. Code mode adds
     * the 24/7 item, giving 13 items instead of 12.
     */
    public final List<MenuModel> buildMenuItems(List<MenuModel> menuItems) {
        List<MenuModel> menu = new ArrayList<>();
        MenuModel searchItem = new MenuModel();
        searchItem.setMenuName(dashboardActivity.getResources().getString(R.string.str_search));
        searchItem.setMenuIcon(R.drawable.dashboard_menu_16_search);
        searchItem.setMenuConstant(1);
        menu.add(searchItem);

        if (FetchDataActivity.isCodeMode(connectionInfo)) {
            MenuModel channels247Item = new MenuModel();
            channels247Item.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_247));
            channels247Item.setMenuIcon(R.drawable.ic_247_video_white_24dp);
            channels247Item.setMenuConstant(6);
            menu.add(channels247Item);
        }
        MenuModel homeItem = new MenuModel();
        homeItem.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_home));
        homeItem.setMenuIcon(R.drawable.dashboard_menu_16_home);
        homeItem.setMenuConstant(14);
        menu.add(homeItem);

        MenuModel liveTvItem = new MenuModel();
        liveTvItem.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_live_tv));
        liveTvItem.setMenuIcon(R.drawable.dashboard_menu_16_livetv);
        liveTvItem.setMenuConstant(2);
        menu.add(liveTvItem);

        MenuModel epgItem = new MenuModel();
        epgItem.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_epg));
        epgItem.setMenuIcon(R.drawable.dashboard_menu_16_tvguide);
        epgItem.setMenuConstant(3);
        menu.add(epgItem);


        MenuModel moviesItem = new MenuModel();
        moviesItem.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_movie));
        moviesItem.setMenuIcon(R.drawable.dashboard_menu_16_movies);
        moviesItem.setMenuConstant(4);
        menu.add(moviesItem);

        MenuModel seriesItem = new MenuModel();
        seriesItem.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_series));
        seriesItem.setMenuIcon(R.drawable.dashboard_menu_16_series);
        seriesItem.setMenuConstant(5);
        menu.add(seriesItem);

        MenuModel favouritesItem = new MenuModel();
        favouritesItem.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_favourites));
        favouritesItem.setMenuIcon(R.drawable.dashboard_menu_16_favorites);
        favouritesItem.setMenuConstant(9);
        menu.add(favouritesItem);

        MenuModel catchUpItem = new MenuModel();
        catchUpItem.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_catch_up));
        catchUpItem.setMenuIcon(R.drawable.dashboard_menu_16_catchup);
        catchUpItem.setMenuConstant(11);
        menu.add(catchUpItem);

        MenuModel vpnItem = new MenuModel();
        vpnItem.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_vpn));
        vpnItem.setMenuIcon(R.drawable.dashboard_menu_16_vpn);
        vpnItem.setMenuConstant(7);
        menu.add(vpnItem);

        MenuModel recentsItem = new MenuModel();
        recentsItem.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_recents));
        recentsItem.setMenuIcon(R.drawable.dashboard_menu_16_recents);
        recentsItem.setMenuConstant(8);
        menu.add(recentsItem);

        MenuModel multiScreenItem = new MenuModel();
        multiScreenItem.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_multi_screen));
        multiScreenItem.setMenuIcon(R.drawable.dashboard_menu_16_muti);
        multiScreenItem.setMenuConstant(13);
        menu.add(multiScreenItem);

        MenuModel settingsItem = new MenuModel();
        settingsItem.setMenuName(dashboardActivity.getResources().getString(R.string.str_dashboard_settings));
        settingsItem.setMenuIcon(R.drawable.dashboard_menu_16_settings);
        settingsItem.setMenuConstant(10);
        menu.add(settingsItem);

        return menu;
    }

    /**
     * Reads a whole row from the database in the background and hands it to the matching adapter
     * setter on completion. A movie load then fetches the series row after one second, so both
     * rows load one after the other from a single fetchVodList("movie").
     */
    @SuppressLint("StaticFieldLeak")
    public class MediaListLoadTask extends BackgroundTask<Void, Void> {
        public String mediaType;
        public List<BaseModel> mediaList;

        public MediaListLoadTask(String mediaType, List<BaseModel> mediaList) {
            this.mediaType = mediaType;
            this.mediaList = mediaList;
        }

        @Override
        public void onStart2() {
            super.onStart2();
            if (mediaType.equalsIgnoreCase("movie")) {
                vodProgress.setVisibility(View.VISIBLE);
            } else {
                seriesProgress.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onResult(Void v) {
            super.onResult(v);
            if (mediaType.equalsIgnoreCase("movie")) {
                vodProgress.setVisibility(View.GONE);
                setVodAdapter(mediaList);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchVodList("series");
                    }
                }, 1000);
            } else {
                seriesProgress.setVisibility(View.GONE);
                setSeriesAdapter(mediaList);

            }
        }

        @Override
        public Void process(Void... voids) {
            // The list given to the constructor is replaced here, so the adapter setters always
            // receive a new list built by this task.
            mediaList = new ArrayList<>();
            if (mediaType.equalsIgnoreCase("movie")) {
                // Movie list mode reads getVodsByCategory2 and grid mode getVodsByCategory, both
                // for the All category. For series the pairing is the other way round: grid mode
                // uses getSeriesByCategory2.
                if (!MyApplication.getInstance().getPrefManager().isMovieListMode()) {
                    List<? extends BaseModel> vodModels = PlaylistRepository.initInstance(dashboardActivity).getVodsByCategory(connectionInfo.getUid(), "All");
                    Log.e(TAG, "doInBackground: total movies:" + vodModels.size());
                    mediaList.addAll(vodModels);
                } else {
                    mediaList.addAll(PlaylistRepository.initInstance(dashboardActivity).getVodsByCategory2(connectionInfo.getUid(), "All"));
                }
            } else if (mediaType.equalsIgnoreCase("series")) {
                if (!MyApplication.getInstance().getPrefManager().isSeriesListMode()) {
                    List<? extends BaseModel> seriesModelList = PlaylistRepository.initInstance(dashboardActivity).getSeriesByCategory2(connectionInfo.getUid(), "All");
                    Log.e(TAG, "doInBackground: total movies:" + seriesModelList.size());
                    mediaList.addAll(seriesModelList);
                } else {
                    mediaList.addAll(PlaylistRepository.initInstance(dashboardActivity).getSeriesByCategory(connectionInfo.getUid(), "All"));
                }
            }
            return null;
        }

    }

    /**
     * Copies the loaded items into vodList and builds a new adapter over it. Item clicks go to
     * openMediaDetail. On large screens the row waits for a selection before showing details;
     * elsewhere it selects position 0 at once. An empty or null list hides the row, hides the
     * background and focuses the no-data text.
     */
    public final void setVodAdapter(final List<BaseModel> mediaList) {

        vodProgress.setVisibility(View.GONE);
        if (mediaList != null && mediaList.size() > 0) {
            if (vodList != null && !vodList.isEmpty()) {
                vodList.clear();
            } else {
                vodList = new ArrayList<>();
            }
            vodList.addAll(mediaList);

            vodGrid.setVisibility(View.VISIBLE);
            vodNoDataText.setVisibility(View.GONE);
            vodAdapter = new VodSeriesListAdapter4(dashboardActivity, vodList, new VodSeriesListAdapter4.OnItemActionListener() {
                @Override
                public void onItemSelected(int position) {
                }

                @Override
                public void onFavouriteRemoved(int position) {

                }

                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, BaseModel media, int position) {
                    String playername = "";
                    if (media instanceof VodModel) {
                        playername = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                    } else if (media instanceof SeriesInfoModel.Episodes) {
                        playername = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                    }
                    openMediaDetail(dashboardActivity, connectionInfo, vodList, position, playername);
                }
            }, connectionInfo, null, mediaType.equalsIgnoreCase("episodes") || mediaType.equalsIgnoreCase("seasons"), null, vodGrid);
            // The large-screen path only sets a single row; the other path uses a one-row
            // horizontal GridLayoutManager and schedules details for position 0.
            if (CommonMethods.isLargeScreen(dashboardActivity)) {
                vodGrid.setNumRows(1);
                vodGrid.setPreserveFocusAfterLayout(true);
            } else {
                vodGrid.setLayoutManager(new GridLayoutManager(dashboardActivity, 1, GridLayoutManager.HORIZONTAL, false));
                focusOnVod = true;
                focusOnSeries = false;
                scheduleBackgroundUpdate(0);
            }
            vodGrid.setPreserveFocusAfterLayout(true);
            vodGrid.setHasFixedSize(true);
            vodGrid.setAdapter(vodAdapter);
            // Each selection marks the movie row as active and debounces a detail request for that
            // position.
            vodGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subpositon) {
                    super.onChildViewHolderSelected(parent, child, position, subpositon);
                    Log.e(TAG, "onChildViewHolderSelected: called: vodHG" + position);
                    focusOnVod = true;
                    focusOnSeries = false;
                    scheduleBackgroundUpdate(position);

                }
            });
        } else {
            vodGrid.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.INVISIBLE);
            vodNoDataText.setVisibility(View.VISIBLE);
            vodNoDataText.requestFocus();
        }
    }

    /**
     * Same steps as setVodAdapter for the series row, except that no item is selected at start and
     * the no-data text is not focused. The argument must be non-null, as MediaListLoadTask always
     * passes.
     */
    public final void setSeriesAdapter(final List<BaseModel> mediaList) {
        Log.e(TAG, "setSeriesAdapter: called:" + mediaList.size());
        seriesProgress.setVisibility(View.GONE);
        if (mediaList.size() > 0) {
            Log.e(TAG, "setSeriesAdapter: called.......1:");
            if (seriesList != null && !seriesList.isEmpty()) {
                seriesList.clear();
            } else {
                seriesList = new ArrayList<>();
            }
            seriesList.addAll(mediaList);
            Log.e(TAG, "setSeriesAdapter: called.......2:");


            seriesGrid.setVisibility(View.VISIBLE);


            seriesNoDataText.setVisibility(View.GONE);
            seriesAdapter = new VodSeriesListAdapter4(dashboardActivity, seriesList, new VodSeriesListAdapter4.OnItemActionListener() {
                @Override
                public void onItemSelected(int position) {

                }

                @Override
                public void onFavouriteRemoved(int position) {

                }

                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, BaseModel media, int position) {
                    String playername = "";
                    if (media instanceof VodModel) {
                        playername = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                    } else if (media instanceof SeriesInfoModel.Episodes) {
                        playername = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                    }
                    openMediaDetail(dashboardActivity, connectionInfo, seriesList, position, playername);

                }
            }, connectionInfo, null, mediaType.equalsIgnoreCase("episodes") || mediaType.equalsIgnoreCase("seasons"), null, seriesGrid);

            if (CommonMethods.isLargeScreen(dashboardActivity)) {
                seriesGrid.setNumRows(1);
                seriesGrid.setPreserveFocusAfterLayout(true);
            } else {
                seriesGrid.setLayoutManager(new GridLayoutManager(dashboardActivity, 1, GridLayoutManager.HORIZONTAL, false));
            }
            seriesGrid.setPreserveFocusAfterLayout(true);
            seriesGrid.setHasFixedSize(true);
            seriesGrid.setAdapter(seriesAdapter);
            seriesGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    Log.e(TAG, "onChildViewHolderSelected: called:seriesHG" + position);
                    focusOnVod = false;
                    // focusOnVod is cleared even on the skipped selection, so neither flag is true
                    // until the next move; after that each selection sets focusOnSeries and
                    // schedules an update.
                    if (!seriesBackgroundEnabled) {
                        focusOnSeries = true;
                        scheduleBackgroundUpdate(position);
                    } else {
                        seriesBackgroundEnabled = false;
                    }
                }
            });
        } else {
            seriesGrid.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.INVISIBLE);
            seriesNoDataText.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Only key-down events for D-pad up and down are handled, by moving focus between the rows.
     * Any other key or action returns false so the caller can handle it.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        Log.e(TAG, "onKeyDown: called: keyCode:" + keyCode);
        Log.e(TAG, "onKeyDown: called: event:" + event);

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                return moveFocusUp();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                return moveFocusDown();
            }
        }
        return false;
    }

    // Debounces background updates while the selection moves
    public final void scheduleBackgroundUpdate(int position) {
        Log.e(TAG, "handleBackgroundManager: called:" + position);
        selectedPosition = position;
        // The position is stored at once, but the runnable reads it only when it runs. So for
        // moves to positions 3, 4 and 5 within 500 ms, only one request is made, for position 5.
        backgroundHandler.removeCallbacks(backgroundRunnable);
        backgroundHandler.postDelayed(backgroundRunnable, 500);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {
            public String expiryText;
            public XstreamUserInfoModel userInfo;

            @Override
            public void onResult(Void v) {
                super.onResult(v);
                if (userInfo != null) {
                    if (userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        long expDateMillis = Long.parseLong(userInfo.getExpiry_date()) * 1000;
                        expiryText = UtilMethods.formatDate(expDateMillis, "dd MMM yyyy");
                    } else {
                        expiryText = dashboardActivity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.logDebug("expire123_", String.valueOf(expiryText));
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(dashboardActivity.getString(R.string.str_unlimited));
                    }
                } else {
                    expireDateText.setText(dashboardActivity.getString(R.string.str_unlimited));
                }
            }

            @Override
            public Void process(Void... voids) {
                if (CommonMethods.isParentProfileEnabled(remoteConfig)) {
                    userInfo = PlaylistRepository.initInstance(dashboardActivity).getXstreamUser(connectionInfo.getParent_profile_id());
                } else {
                    userInfo = PlaylistRepository.initInstance(dashboardActivity).getXstreamUser(connectionInfo.getUid());
                }
                return null;
            }
        }.execute2();
    }

    private void bindTicker() {
        Gson gson = new Gson();
        // The ticker shows only when the stored notifications parse to non-null and remote config
        // enables it. A null remoteConfig hides it.
        notifications = gson.fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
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

    public final void bindMenu() {
        // Builds the menu list now and sets up the adapter in a post to menuLayout, so it runs on
        // the main thread after the current layout pass. Clicks and focus changes are forwarded to
        // onMenuItemClick and onMenuItemFocus. The menu is shown in connectionsGrid as a single
        // horizontal row.
        menuItems = buildMenuItems(menuItems);
        menuLayout.post(new Runnable() {
            @Override
            public void run() {
                if (menuItems != null && !menuItems.isEmpty()) {
                    menuAdapter = new MenuAdapter(dashboardActivity, menuItems, new MenuAdapter.MenuListener() {
                        @Override
                        public void onItemClick(MenuAdapter.MenuViewHolder holder, int position) {
                            onMenuItemClick(menuItems, position);
                        }

                        @Override
                        public void onItemFocusChange(MenuAdapter.MenuViewHolder holder, int position, boolean hasFocus) {
                            onMenuItemFocus(holder, position, hasFocus);
                        }

                        @Override
                        public void onItemSelected(MenuAdapter.MenuViewHolder holder, int position) {
                        }
                    }, false, menuLayout);
                    if (CommonMethods.isLargeScreen(dashboardActivity)) {
                        connectionsGrid.setNumRows(1);
                        connectionsGrid.setPreserveFocusAfterLayout(true);
                    } else {
                        connectionsGrid.setLayoutManager(new GridLayoutManager(dashboardActivity, 1, GridLayoutManager.HORIZONTAL, false));
                    }
                    connectionsGrid.setAdapter(menuAdapter);
                }
            }
        });
    }

    /**
     * Used when a section has no local rows. If that section's last refresh date matches today's
     * date, formatted as day, short month and year, the row loads from the database. Otherwise,
     * when the activity's jumpToDashboard flag is set, FetchDataActivity starts to refresh that
     * section, and if not, the row loads anyway. An empty stored date never matches. Types other
     * than movie and series go straight to loadMedia.
     */
    public final void checkDailyRefresh() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        String currentDateTime = String.valueOf(DateFormat.format("dd-MMM-yyyy", c));
        if (mediaType.equalsIgnoreCase("movie")) {
            if (!MyApplication.getInstance().getPrefManager().getLastMovieRefreshDate().equals("") && MyApplication.getInstance().getPrefManager().getLastMovieRefreshDate().equals(currentDateTime)) {
                loadMedia(mediaType);
            } else {
                Log.e(TAG, "onPostExecute: ..................5");
                if (dashboardActivity.jumpToDashboard && mediaType.equalsIgnoreCase("movie")) {
                    Log.e(TAG, "onPostExecute: ..................6");
                    Intent fintent = new Intent(dashboardActivity, FetchDataActivity.class);
                    fintent.putExtra("connectionInfoModel", connectionInfo);
                    fintent.putExtra("fromMain", true);
                    fintent.putExtra("isjumptodashboard", true);
                    fintent.putExtra("media_type", mediaType);
                    dashboardActivity.startActivity(fintent);
                } else {
                    loadMedia(mediaType);
                }
            }

        } else if (mediaType.equalsIgnoreCase("series")) {
            if (!MyApplication.getInstance().getPrefManager().getLastSeriesRefreshDate().equals("") && MyApplication.getInstance().getPrefManager().getLastSeriesRefreshDate().equals(currentDateTime)) {
                loadMedia(mediaType);
            } else {
                if (dashboardActivity.jumpToDashboard && mediaType.equalsIgnoreCase("series")) {
                    Intent fintent = new Intent(dashboardActivity, FetchDataActivity.class);
                    fintent.putExtra("connectionInfoModel", connectionInfo);
                    fintent.putExtra("fromMain", true);
                    fintent.putExtra("isjumptodashboard", true);
                    fintent.putExtra("media_type", mediaType);
                    dashboardActivity.startActivity(fintent);
                } else {
                    loadMedia(mediaType);
                }
            }
        } else {
            loadMedia(mediaType);
        }
    }

    /**
     * Only movie and series start a MediaListLoadTask; any other type does nothing. The current
     * row list is passed in, but the task replaces it with a new one.
     */
    public final void loadMedia(String media_type) {
        Log.e(TAG, "setData: .........1" + media_type);
        if (media_type.equalsIgnoreCase("movie")) {
            Log.e(TAG, "setData: .........2");
            Log.e(TAG, "setData: .........4");
            new MediaListLoadTask(media_type, vodList).execute2();
        } else if (media_type.equalsIgnoreCase("series")) {
            Log.e(TAG, "setData: .........5");
            Log.e(TAG, "setData: .........7");
            new MediaListLoadTask(media_type, seriesList).execute2();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadRadioChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                radioChannels = PlaylistRepository.initInstance(dashboardActivity).getRadioCategories();
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                if (radioChannels != null) {
                    if (!radioChannels.isEmpty()) {
                        radioAvailable = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        radioAvailable = false;
                        Log.e(TAG, "onPostExecute: getradiochannel is   empty:");
                    }
                } else {
                    radioAvailable = false;
                    Log.e(TAG, "onPostExecute: getradiochannel is null");
                }
            }
        }.execute2();
    }

    /**
     * Starts as an empty list and is replaced by the categories read in loadRadioChannels; it may
     * become null if the repository returns null.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();
}
