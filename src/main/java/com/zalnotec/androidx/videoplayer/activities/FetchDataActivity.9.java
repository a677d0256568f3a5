package com.zalnotec.androidx.videoplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.AsyncRequestTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.JsonMember247;
import com.zalnotec.androidx.videoplayer.models.mode_code.Livetv;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Movie;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Show;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import app.activity.BaseActivity;
import app.common.RequestNames;
import app.data.ListCache;
import app.session.SessionState;
import java.util.Calendar;

public class FetchDataActivity extends BaseActivity {
    /**
     * These statics outlive the activity instance and are shared by every FetchDataActivity.
     * serverInfo is replaced only when code-mode data parses successfully.
     */
    public static ServerInfo serverInfo;
    public static boolean is247;
    public static boolean authRetry;
    public static boolean isEpgLoaded;

    public LottieAnimationView loadingAnimation;

    public ConnectionInfoModel connectionInfo;

    public String lastName;
    public boolean fromMain;
    public String lastUrl;
    public FetchDataActivity activityRef;
    public boolean isCancelled = false;
    public boolean isFromSetting = false;
    public boolean isFinished = false;
    public boolean isActive = false;
    public String baseUrl = "";

    // Moves a model without a category into the "Uncategorised" bucket
    public static void setUncategorised(BaseModel baseModel) {
        if (baseModel instanceof LiveChannelModel) {
            LiveChannelModel model = (LiveChannelModel) baseModel;
            model.setCategory_id("Uncategorised");
            model.setCategory_name("Uncategorised");
            model.setDefault_category_index(10000);
        } else if (baseModel instanceof VodModel) {
            VodModel model = (VodModel) baseModel;
            model.setCategory_id("Uncategorised");
            model.setCategory_name("Uncategorised");
            model.setDefault_category_index(10000);
        } else if (baseModel instanceof SeriesModel) {
            SeriesModel model = (SeriesModel) baseModel;
            model.setCategory_id("Uncategorised");
            model.setCategory_name("Uncategorised");
            model.setDefault_category_index(10000);
        }
    }

    /**
     * Joins the domain and token as they are, with no encoding. A domain_url of "D" and a token of
     * "T" give "D/play/b2c/v1/content/live?token=T".
     */
    public static String getOneStreamLiveUrl(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/content/live?" + "token=" + connectionInfoModel.getOneStreamToken();
    }

    public RemoteConfigModel remoteConfig4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_data);
        UtilMethods.setupActivity(this);
        // Every request task and intent here takes activityRef as its context, so it is assigned
        // before initViews and readIntentExtras run.
        activityRef = this;
        initViews();
        readIntentExtras();

    }

    public Calendar calendar;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingAnimation != null) loadingAnimation.ᠲᠲᠷ();
    }

    public final void fetchSeriesStreams() {
        String m3uPlaylist = getStreamUrl("series");
        AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, 11011, m3uPlaylist, null, liveStreamListener);
        requestTask.execute();
    }

    public final void fetchLiveStreams() {
        String m3uPlaylist = getStreamUrl("live");
        AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, 11011, m3uPlaylist, null, epgFetchListener);
        requestTask.execute();
    }

    public final void fetchOneStreamMovieCategories() {
        String movieSeriesUrl = getVodCategoriesUrl(connectionInfo);
        UtilMethods.logValue("FetchDataActivity123_movie_category", String.valueOf(movieSeriesUrl));
        // baseUrl records the URL of the last category request. Stream and playlist fetches leave
        // it unchanged.
        baseUrl = movieSeriesUrl;
        AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, 11011, (movieSeriesUrl), null, contentCategoryListener);
        requestTask.execute();
    }

    /**
     * The date is stored as text in "dd-MMM-yyyy" form: a two-digit day, a short month name in the
     * device locale, and a four-digit year. The refresh-needed flag is cleared only while isActive
     * is true. The stored date is written either way.
     */
    public final void updateLastFetchDate() {
        // One Calendar is created lazily and reused by every update*Date method. It is reset to
        // the current time on each call.
        if (calendar == null) calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        Log.e("FetchDataActivity123_", "onFinish: date:" + date);
        MyApplication.getInstance().getPrefManager().setLastFetchDate(date);
        if (isActive)
            MyApplication.getInstance().getPrefManager().setFetchRefreshNeeded(false);
    }

    public final void updateLastSeriesDate() {
        if (calendar == null) calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        Log.e("FetchDataActivity123_", "onFinish: date:" + date);
        MyApplication.getInstance().getPrefManager().setLastSeriesDate(date);
    }

    public final void updateLastMovieDate() {
        if (calendar == null) calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        Log.e("FetchDataActivity123_", "onFinish: date:" + date);
        MyApplication.getInstance().getPrefManager().setLastMovieDate(date);
    }

    public final void fetchLiveCategories() {
        Log.e("FetchDataActivity123_", "fetchPortalLive: called");
        String API_URL = getLiveTvApiUrl(RequestNames.is247Request, connectionInfo);
        baseUrl = API_URL;
        ApiRequestTask categoryTaskRunner = new ApiRequestTask(activityRef, 11111, (API_URL), null, liveCategoryListener);
        categoryTaskRunner.execute();
        UtilMethods.logValue("FetchDataActivity123_live_category", String.valueOf(API_URL));


    }

    /**
     * Returns "" when there is no code login data, when type is null, or when type matches none of
     * "movie", "series", "live" or "24_7". For example, "epg" gives "". The JSON is parsed again
     * on every call, and before the type check.
     */
    public final String getStreamUrl(String type) {
        if (connectionInfo.getCodelogindata() != null) {
            ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo
                    .class);
            ServerInfo serverInfo = modelServerinfo.getServerInfo();
            Movie movie = serverInfo.getMovie();
            Show show = serverInfo.getShow();
            Livetv livetv = serverInfo.getLivetv();
            JsonMember247 jsonMember247 = serverInfo.getJsonMember247();
            String m3uPlaylist = "";
            if (type == null) {
                return m3uPlaylist;
            }
            switch (type) {
                case "movie":
                    m3uPlaylist = movie.getM3url();
                    break;
                case "series":
                    m3uPlaylist = show.getM3url();
                    break;
                case "live":

                    m3uPlaylist = livetv.getM3url();
                    break;
                case "24_7":

                    m3uPlaylist = jsonMember247.getM3url();
                    break;
            }
            return m3uPlaylist;
        } else {
            Log.e("FetchDataActivity123_", "getmovieseriesurl: Something went wrong");
            String m3uPlaylist = "";
            return m3uPlaylist;
        }
    }

    public final void fetchPlaylist() {
        if (remoteConfig4 != null) {
            lastUrl = connectionInfo.getDomain_url();
            Log.e("FetchDataActivity123_", "fetchPlaylist: m3u_Url:" + (lastUrl));
            UtilMethods.logValue("url1234_1111", String.valueOf(lastUrl));
            AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, 11011, (lastUrl), null, playlistListener);
            requestTask.execute();
        }
    }

    public final void fetchOneStreamLiveCategories() {

        Log.e("FetchDataActivity123_", "fetchPortalLive: called");
        String API_URL = getOneStreamLiveCategoriesUrl(connectionInfo);
        baseUrl = API_URL;
        ApiRequestTask categoryTaskRunner = new ApiRequestTask(activityRef, 11011, (API_URL), null, portalLiveListener);
        categoryTaskRunner.execute();
        UtilMethods.logValue("FetchDataActivity123_live_category", String.valueOf(API_URL));

    }

    public final void fetchOneStreamSeriesCategories() {
        String movieSeriesUrl = getSeriesCategoriesUrl(connectionInfo);
        UtilMethods.logValue("FetchDataActivity123_series_category", String.valueOf(movieSeriesUrl));
        baseUrl = movieSeriesUrl;
        AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, 11011, (movieSeriesUrl), null, vodCategoryListener);
        requestTask.execute();
    }

    public final void fetchSeriesCategories() {
        String movieSeriesUrl = getMovieSeriesUrl(false, connectionInfo);
        UtilMethods.logValue("FetchDataActivity123_series_category", String.valueOf(movieSeriesUrl));
        baseUrl = movieSeriesUrl;
        AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, 11111, (movieSeriesUrl), null, seriesCategoryListener);
        requestTask.execute();
    }

    public final void clearCachedLists() {
        // listsLoaded is lowered even when some of the lists are null. Null lists are skipped
        // rather than created.
        ListCache.listsLoaded = false;
        if (ListCache.recentItems != null)
            ListCache.recentItems.clear();
        if (ListCache.categoryItems != null)
            ListCache.categoryItems.clear();
        if (ListCache.channelItems != null)
            ListCache.channelItems.clear();
    }

    public final void fetch247Streams() {
        String m3uPlaylist = getStreamUrl("24_7");
        AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, 11011, m3uPlaylist, null, categoriesListener);
        requestTask.execute();
    }

    public final void startSessionState() {
        new SessionState().start(connectionInfo, activityRef);
    }

    // Picks the request to run from the connection type and the requested media type
    public final void fetchData() {
        try {
            System.loadLibrary("ijkjni");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // authRetry is reset at the start of each fetch, so a retry flag from an earlier run does
        // not leak into this one.
        authRetry = false;
        // isEpgLoaded holds the result of isCodeMode and selects the code-login branch below, not
        // the connection-type branch.
        isEpgLoaded = isCodeMode(connectionInfo);
        if (isEpgLoaded) {
            // In code mode with no code login data, no request is started and finishWithResult is
            // not called from this method.
            if (connectionInfo.getCodelogindata() != null) {
                ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                if (modelServerinfo != null && modelServerinfo.getServerInfo() != null) {
                    serverInfo = modelServerinfo.getServerInfo();
                    // The 24/7 section is only considered when lastName is "24_7"; for any other
                    // lastName, is247 is reset to false so a stale true from an earlier run does
                    // not carry over.
                    if (serverInfo.getJsonMember247() != null && serverInfo.getJsonMember247().getType() != null && lastName != null && lastName.equals("24_7")) {
                        // An Xtream 24/7 source is loaded through the live TV URL with is247 set,
                        // and only when fromMain is true. A non-Xtream source goes through
                        // fetch247Streams whether or not fromMain is set.
                        if (serverInfo.getJsonMember247().getType().equalsIgnoreCase("Xtream")) {
                            if (fromMain) {
                                if (lastName != null && lastName.equals("24_7")) {
                                    is247 = true;
                                    fetchLiveTvStreams();
                                } else {
                                    is247 = false;
                                }
                            }
                        } else {
                            if (fromMain) {
                                if (lastName != null && lastName.equals("24_7")) {
                                    fetch247Streams();
                                }
                            } else {
                                if (lastName != null) {
                                    fetch247Streams();
                                }
                            }
                        }
                    } else {
                        is247 = false;
                    }
                    // These sections are checked independently rather than as an else-chain, so
                    // one call can start more than one request. For example, with fromMain false
                    // and lastName "24_7" on a non-Xtream source, both the 24/7 and the live list
                    // are fetched.
                    if (serverInfo.getLivetv() != null && serverInfo.getLivetv().getType() != null) {
                        if (serverInfo.getLivetv().getType().equalsIgnoreCase("Xtream")) {
                            // With fromMain, live data is fetched only for "live" or "epg".
                            // Without it, any non-null lastName triggers the live fetch.
                            if (fromMain) {
                                if (lastName != null && (lastName.equals("live") || lastName.equals("epg"))) {
                                    fetchLiveCategories();
                                }
                            } else {
                                if (lastName != null) {
                                    fetchLiveCategories();
                                }
                            }
                        } else {
                            if (fromMain) {
                                if (lastName != null && (lastName.equals("live") || lastName.equals("epg"))) {
                                    fetchLiveStreams();
                                }
                            } else {
                                if (lastName != null) {
                                    fetchLiveStreams();
                                }
                            }
                        }
                    }

                    // Movies and series are only fetched when fromMain is true and lastName names
                    // that type. Without fromMain, code mode never requests them here.
                    if (serverInfo.getMovie() != null && serverInfo.getMovie().getType() != null) {
                        if (serverInfo.getMovie().getType().equalsIgnoreCase("Xtream")) {
                            if (lastName != null && lastName.equals("movie")) {

                                if (fromMain) {
                                    if (lastName != null && lastName.equals("movie")) {
                                        fetchMovieCategories();
                                    }
                                }
                            }
                        } else {
                            if (lastName != null && lastName.equals("movie")) {

                                if (fromMain) {
                                    if (lastName != null && lastName.equals("movie")) {
                                        fetchMovieStreams();
                                    }
                                }
                            }
                        }
                    }
                    if (serverInfo.getShow() != null && serverInfo.getShow().getType() != null) {
                        if (serverInfo.getShow().getType().equalsIgnoreCase("Xtream")) {
                            if (lastName != null && lastName.equals("series")) {
                                if (fromMain) {
                                    if (lastName != null && lastName.equals("series")) {
                                        fetchSeriesCategories();
                                    }
                                }
                            }
                        } else {

                            if (lastName != null && lastName.equals("series")) {
                                if (fromMain) {
                                    if (lastName != null && lastName.equals("series")) {
                                        fetchSeriesStreams();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(activityRef, "Something Went wrong, Please try again", Toast.LENGTH_LONG).show();
                    finishWithResult(false);
                }
            }
        } else {
            // Connection types other than "portal", "onestream" or "playlist" start no request and
            // do not finish the activity.
            if (connectionInfo.getType().equals("portal")) {
                Log.e("FetchDataActivity123_", "fetchData: if portal");
                if (fromMain && lastName != null) {
                    // "24_7" counts as a live request only when the remote config enables it.
                    // Otherwise it falls through to the failure toast and finishWithResult(false).
                    if (lastName.equals("live") || lastName.equals("epg") || (lastName.equals("24_7") && UtilMethods.isLive247Enabled(remoteConfig4))) {
                        fetchLiveCategories();
                    } else if (lastName.equals("movie")) {
                        fetchMovieCategories();
                    } else if (lastName.equals("series")) {
                        fetchSeriesCategories();
                    } else {
                        Toast.makeText(activityRef, "Something Went wrong, Please try again", Toast.LENGTH_LONG).show();
                        finishWithResult(false);
                    }
                } else {
                    Log.e("FetchDataActivity123_", "fetchData: poratllive");
                    fetchLiveCategories();

                }
            } else if (connectionInfo.getType().equals("onestream")) {
                Log.e("FetchDataActivity123_", "fetchData: if portal");
                if (fromMain && lastName != null) {
                    if (lastName.equals("live") || lastName.equals("epg") || (lastName.equals("24_7") && UtilMethods.isLive247Enabled(remoteConfig4))) {
                        fetchOneStreamLiveCategories();
                    } else if (lastName.equals("movie")) {
                        fetchOneStreamMovieCategories();
                    } else if (lastName.equals("series")) {
                        fetchOneStreamSeriesCategories();
                    } else {
                        Toast.makeText(activityRef, "Something Went wrong, Please try again", Toast.LENGTH_LONG).show();
                        finishWithResult(false);
                    }
                } else {
                    Log.e("FetchDataActivity123_", "fetchData: poratllive");
                    fetchOneStreamLiveCategories();

                }
            } else if (connectionInfo.getType().equals("playlist")) {
                Log.e("FetchDataActivity123_", "fetchData: playlist");
                // A playlist connection does nothing here unless remoteConfig4 is set, because
                // fetchPlaylist checks it first.
                fetchPlaylist();
            }

        }

    }

    public final void fetchMovieStreams() {
        String m3uPlaylist = getStreamUrl("movie");
        AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, 11011, m3uPlaylist, null, m3uPlaylistListener);
        requestTask.execute();
    }


    public final void fetchMovieCategories() {
        String movieSeriesUrl = getMovieSeriesUrl(true, connectionInfo);
        UtilMethods.logValue("FetchDataActivity123_movie_category", String.valueOf(movieSeriesUrl));
        baseUrl = movieSeriesUrl;
        AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, 11111, (movieSeriesUrl), null, movieCategoryListener);
        requestTask.execute();
    }


    /**
     * The result decides where the user goes next. Only a successful run started from main can
     * reach the category list or a settings return. Every other case opens the dashboard.
     */
    public final void finishWithResult(boolean success) {

        if (fromMain && success) {
            // Coming from settings, the activity just closes, with no new screen. The completion
            // toast is shown only when isCancelled is set.
            if (isFromSetting) {
                if (isCancelled)
                    Toast.makeText(activityRef, activityRef.getResources().getString(R.string.refresh_complated), Toast.LENGTH_SHORT).show();
                finish();
                return;
            } else {
                // isFinished sends the user to the dashboard with isjumptodashboard true instead
                // of to the category list.
                if (isFinished) {
                    startActivity(new Intent(activityRef, DashBoardActivity.class)
                            .putExtra("connectionInfoModel", connectionInfo).putExtra("isjumptodashboard", true));
                    finish();
                    return;
                } else {
                    // The category list receives lastName as media_type, so it carries the same
                    // string that chose the fetch path.
                    Intent intent = new Intent(activityRef, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", lastName);
                    startActivity(intent);
                    if (isCancelled)
                        Toast.makeText(activityRef, activityRef.getResources().getString(R.string.refresh_complated), Toast.LENGTH_SHORT).show();
                }

            }
        } else {
            Intent intent = new Intent(activityRef, DashBoardActivity.class).putExtra("connectionInfoModel", connectionInfo);
            // isjumptodashboard is passed on as false only when the incoming intent carried that
            // extra. Otherwise the extra is left out.
            if (getIntent().hasExtra("isjumptodashboard")) {
                intent.putExtra("isjumptodashboard", false);
            }
            startActivity(intent);
        }
        finish();
    }


    public final void fetchLiveTvStreams() {
        Log.e("FetchDataActivity123_", "fetchPortalLive: called");
        baseUrl = getLiveTvUrl(connectionInfo);
        String API_URL = baseUrl;
        ApiRequestTask categoryTaskRunner = new ApiRequestTask(activityRef, 11111, (API_URL), null, liveCategoryListener);
        categoryTaskRunner.execute();
    }

    /**
     * Same rule as updateLastFetchDate: the date is always saved, but the category refresh flag is
     * cleared only while isActive is true.
     */
    public final void updateLastCategoryDate() {
        if (calendar == null) calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        Log.e("FetchDataActivity123_", "onFinish: date:" + date);
        MyApplication.getInstance().getPrefManager().setLastCategoryDate(date);
        if (isActive)
            MyApplication.getInstance().getPrefManager().setCategoryRefreshNeeded(false);
    }
}
