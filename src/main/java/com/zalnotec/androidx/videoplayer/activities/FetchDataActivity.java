/*
 * Downloads one connection's catalogue and rewrites it into the local playlist database, showing a
 * loading screen until the next screen opens. fetchData picks a request chain from the connection
 * kind (code-login sections, "portal", "onestream" or "playlist") and the requested media type. A
 * category listener fills categoryMap. Its onSuccess then starts a stream request or an AsyncTask,
 * whose static parser turns each entry into a database row and carries favourite, parental-lock
 * and archive flags over by name. The chains end in finishWithResult, which closes this activity
 * and opens the next screen. The static authRetry flag is shared by every listener and parser:
 * parsers clear it on entry and set it on failure, onError sets it before sending a request again
 * as a GET with the credentials in the URL, and onSuccess reads it to choose between that GET and
 * the final result. baseUrl and categoryMap are instance state that each step overwrites before
 * the next request.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;

import app.activity.BaseActivity;
import app.common.RequestNames;
import app.data.ListCache;
import app.epg.EpgDownloader;
import app.player.PlayerUtils;
import callbacks.ApiCallback;
import com.airbnb.lottie.LottieAnimationView;
import com.bigsmoke.main.player.R;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.AsyncRequestTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelDummy;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveLinkOneStreamModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModelDummy;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.VodModelDummy;
import com.zalnotec.androidx.videoplayer.models.mode_code.JsonMember247;
import com.zalnotec.androidx.videoplayer.models.mode_code.Livetv;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Movie;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Show;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.M3uParser;

/**
 * Hosts four ApiCallback listeners. Each parses a streamed response into AppDatabase for the
 * current connection and reports the outcome through callFinishWithResult: true on success, false on any
 * error.
 * <p>
 * Loads one connection's data. The M3U callback parses a playlist stream into the database. The
 * live and series callbacks build a category id to name map and pass it to a fetch or download
 * task.
 * <p>
 * Screen that loads VOD and series data. The static authRetry flag is shared by every instance and
 * by the static parsers below.
 * <p>
 * Static helpers that turn server catalogue responses into database rows for one connection,
 * carrying existing favourite, parental and archive flags over by name.
 */
// Listeners that load the VOD categories and streams, parse the responses and retry failed requests.
public class FetchDataActivity extends BaseActivity {
    /**
     * Set by fetchData from the code-login JSON of the current connection. Because it is static, a
     * later instance sees the last parsed value until fetchData parses again.
     */
    public static ServerInfo serverInfo;
    /**
     * Static and shared by all callbacks here. It is set when a live category request should be
     * sent once more, and cleared by any response that reaches onResponse.
     * Set while a request is retried once with the credentials added to the URL.
     * Set when the series category request is to be sent again with its parameters in the URL.
     * Set when parsing failed or a fallback series request against baseUrl is pending.
     * Shared by every caller and by both the VOD and series imports: each import sets it false on
     * entry and true on failure, so two imports running at once overwrite each other's result.
     * Static, so every task instance shares this flag, and each reads it when it finishes.
     */
    public static boolean authRetry = false;
    public static boolean forceReload;
    public static boolean reloadPending;
    /**
     * Chooses the 24/7 branch in parseLiveTv and the 24/7 credentials in the live category and
     * stream requests, and it makes DownloadTask and FetchDataTask skip the EPG start. Only
     * fetchData writes it, and only on some code-mode branches. Because it is static, the value
     * from an earlier load stays in force when a later load takes a branch that leaves it alone.
     */
    public static boolean is247 = false;
    /**
     * Holds the result of isCodeMode for the current connection. fetchData uses it to choose
     * between the code-login branch and the "portal", "onestream" and "playlist" branches.
     */
    public static boolean isEpgLoaded;
    /**
     * TAG and LOG_TAG hold the same text, so a log filter on either one catches the output of the
     * whole class.
     */
    private static final String TAG = "FetchDataActivity123_";
    public static final String LOG_TAG = "FetchDataActivity123_";

    /**
     * Started in initViews and cancelled in onDestroy, so the animation does not outlive the
     * screen.
     */
    public LottieAnimationView loadingAnimation;
    /**
     * Each listener's onStart shows it as indeterminate, and onError or onSuccess hides it again.
     * The two AsyncTasks also push percentage values into it while they download.
     */
    public ProgressBar progressBar;
    /**
     * readIntentExtras fills it with either the refresh text or the connecting text with the
     * connection's friendly name.
     */
    public TextView connectingText;
    /**
     * DownloadTask and FetchDataTask write the download percentage into it and hide it.
     */
    public TextView messageView;

    /**
     * Maps a category id to "<name>_<position>". A category listener replaces it with a new map on
     * each response, and the stream parser reads it to name each item. Until the first category
     * response it is null, and the parsers then keep the category id but leave the category name
     * and index unset.
     */
    public HashMap<String, String> categoryMap = null;
    /**
     * Set to this in onCreate before anything else runs. Every listener, task and static helper
     * reaches the activity, its context and its resources through getActivityRef.
     */
    public FetchDataActivity activityRef;
    /**
     * The "connectionInfoModel" parcelable extra read in readIntentExtras. Every URL and
     * credential helper, and every database write here, works from it, mostly from its uid.
     */
    public ConnectionInfoModel connectionInfo;

    public RemoteConfigModel remoteConfig;
    /**
     * Taken from MyApplication in readIntentExtras. fetchPlaylist does nothing while it is null,
     * and the "portal" and "onestream" branches pass it to isLive247Enabled.
     */
    public RemoteConfigModel remoteConfigModel;
    /**
     * The "media_type" extra. fetchData tests it for "live", "epg", "24_7", "movie" and "series",
     * and finishWithResult forwards it to CategoryListActivity.
     */
    public String lastName;
    /**
     * fetchPlaylist sets it to the connection's domain URL before creating the request, and
     * m3uCallback.getRequestBody sends it as the "url" form field.
     */
    public String lastUrl;
    /**
     * The updateLast*Date methods create it on first use and reuse it, resetting it to the current
     * time on each call.
     */
    public Calendar calendar;
    /**
     * The URL of the current step. The retries build their query-string URL from it. The listeners
     * overwrite it with the stream URL before they start the stream request, so a retry raised by
     * the stream request goes to the stream URL, not the category URL. When it is null or empty,
     * the onError retries are skipped and the load fails.
     */
    public String baseUrl = "";

    /**
     * The "isfromsetting" extra. On a successful load from main, finishWithResult just closes the
     * screen.
     */
    public boolean isFromSetting = false;
    /**
     * The "isjumptodashboard" extra. On a successful load from main it sends the user to
     * DashBoardActivity instead of CategoryListActivity.
     */
    public boolean isFinished = false;
    /**
     * The "isrefreshall" extra. When it is set, updateLastFetchDate and updateLastCategoryDate
     * also clear the matching refresh-needed preference.
     */
    public boolean isActive = false;
    /**
     * The "isrefresh" extra. It selects the refresh text in readIntentExtras and adds the
     * refresh-complete toast in finishWithResult.
     */
    public boolean isCancelled = false;

    /**
     * The "fromMain" extra. In code mode, fetchData starts movie and series loads only when it is
     * set. finishWithResult opens a category or dashboard screen for a successful load only when
     * it is set, and otherwise returns to DashBoardActivity.
     */
    public boolean fromMain;


    // Callback listeners for the different data loads

    public ApiCallback liveStreamListener = new ApiCallback() {
        // Null means the parse in onStream finished. The catch sets it and onSuccess reads it. It
        // belongs to this listener object, which lives as long as the activity.
        public String errorMessage = null;

        @Override
        public void onStart() {
            // Shows the bar as indeterminate while the series M3U request runs. onError and
            // onSuccess hide it again.
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // fetchSeriesStreams sends this listener's request as a GET to the series M3U URL, so
            // there are no headers and no body to add.
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            return null;
        }

        @Override
        public void onError(String msg, int code) {
            Log.e(LOG_TAG, "onError: called:" + msg);
            // The message from the request task is shown unchanged. The false result then takes
            // finishWithResult back to DashBoardActivity.
            Toast.makeText(getActivityRef(FetchDataActivity.this), msg, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            callFinishWithResult(FetchDataActivity.this, false);
        }

        @Override
        public void onResponse(@NonNull String response) {
        }

        @Override
        public void onStream(InputStream inputStream) {
            try {
                // M3uParser.parsedCount is a static counter shared by every parse. Zeroing it
                // before and after keeps one parse from starting with another's count.
                M3uParser.parsedCount = 0;
                // The parse runs as an argument of the log call, so it runs even when log output
                // is discarded. The trailing false is the flag that m3uPlaylistListener passes as
                // true.
                Log.e(LOG_TAG, "doInBackground: m3UPlayList =:" + M3uParser.parsePlaylist(
                        inputStream, getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this).getUid(),
                        getConnectionInfo(FetchDataActivity.this), false));

                // The connection time is written only after parsePlaylist returned without
                // throwing. An exception skips it and goes straight to the catch.
                PlaylistRepository.initInstance(getActivityRef(FetchDataActivity.this))
                        .updateConnectionTime(System.currentTimeMillis(),
                                getConnectionInfo(FetchDataActivity.this).getUid());

                M3uParser.parsedCount = 0;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(LOG_TAG, "parseJson: catch called" + e.getMessage());
                // The exception text is replaced by the generic unknown-error string, which
                // onSuccess shows in its toast.
                errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.str_error_unknown);
            }
        }

        @Override
        public void onSuccess() {
            Log.e(LOG_TAG, "onSuccess: called 1");
            // The bar is hidden before the branch, so both outcomes leave it hidden.
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            // Success and failure both end in callFinishWithResult. On success, callClearCachedLists and
            // callUpdateLastSeriesDate run first.
            if (errorMessage == null) {
                // Resets ListCache (listsLoaded false, the recent, category and channel lists
                // emptied) now that the database holds the new rows.
                callClearCachedLists(FetchDataActivity.this);
                callUpdateLastSeriesDate(FetchDataActivity.this);
                Log.e(LOG_TAG, "onSuccess: called 2");
                callFinishWithResult(FetchDataActivity.this, true);
            } else {
                Log.e(LOG_TAG, "onSuccess: called 4");
                // The toast shows the unknown-error string set in onStream, not the server's text.
                Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                callFinishWithResult(FetchDataActivity.this, false);
            }

        }
    };

    public ApiCallback m3uPlaylistListener = new ApiCallback() {
        // Plays the same role as liveStreamListener's errorMessage, for the movie M3U load that
        // fetchMovieStreams starts.
        public String errorMessage = null;

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            return null;
        }

        @Override
        public void onError(String msg, int code) {
            Log.e(LOG_TAG, "onError: called:" + msg);
            Toast.makeText(getActivityRef(FetchDataActivity.this), msg, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            callFinishWithResult(FetchDataActivity.this, false);
        }

        @Override
        public void onResponse(@NonNull String response) {
        }

        @Override
        public void onStream(InputStream inputStream) {
            try {
                M3uParser.parsedCount = 0;
                // Same parse as in liveStreamListener but with the last argument true. The stamp
                // written afterwards is updateConnectionRemote, not updateConnectionTime.
                Log.e(LOG_TAG, "doInBackground: m3UPlayList =:" + M3uParser.parsePlaylist(
                        inputStream, getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this).getUid(),
                        getConnectionInfo(FetchDataActivity.this), true));

                // updateConnectionRemote is the same stamp that saveVodStreams and parseVodStream
                // write after a VOD import.
                PlaylistRepository.initInstance(getActivityRef(FetchDataActivity.this))
                        .updateConnectionRemote(System.currentTimeMillis(),
                                getConnectionInfo(FetchDataActivity.this).getUid());

                M3uParser.parsedCount = 0;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(LOG_TAG, "parseJson: catch called" + e.getMessage());
                errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.str_error_unknown);
            }
        }

        @Override
        public void onSuccess() {
            Log.e(LOG_TAG, "onSuccess: called 1");
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            if (errorMessage == null) {
                // ListCache is reset here as in liveStreamListener, before the movie date and the
                // success result.
                callClearCachedLists(FetchDataActivity.this);
                // callUpdateLastMovieDate is started before callFinishWithResult is called, so the follow-up load is
                // already under way when the result is passed on.
                callUpdateLastMovieDate(FetchDataActivity.this);
                Log.e(LOG_TAG, "onSuccess: called 2");
                callFinishWithResult(FetchDataActivity.this, true);
            } else {
                Log.e(LOG_TAG, "onSuccess: called 4");
                Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                callFinishWithResult(FetchDataActivity.this, false);
            }

        }
    };

    public ApiCallback epgFetchListener = new ApiCallback() {
        // Error flag for the live M3U load that fetchLiveStreams starts. Null means onStream
        // finished without an exception.
        public String errorMessage = null;

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            return null;
        }

        @Override
        public void onError(String msg, int code) {
            Log.e(LOG_TAG, "onError: called:" + msg);
            Toast.makeText(getActivityRef(FetchDataActivity.this), msg, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            callFinishWithResult(FetchDataActivity.this, false);
        }

        @Override
        public void onResponse(@NonNull String response) {
        }

        @Override
        public void onStream(InputStream inputStream) {
            try {
                // The favourite, parental-lock and archive name lists are read before
                // deleteConnectionLive below, so they reflect the rows this import replaces.
                // parseChannels receives them so it can set the same flags on the new rows by
                // name.
                ArrayList favouriteNames = FetchDataActivity.getFavouriteNames(getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this));
                ArrayList parentalNames = FetchDataActivity.getParentalLockedNames("", getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this));
                ArrayList archiveNames = FetchDataActivity.getArchiveCategoryNames("", getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this));
                ArrayList channelArchiveNames = FetchDataActivity.getChannelArchiveNames("", getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this));

                // This connection's live rows are deleted before the parse starts. If
                // parseChannels throws, the delete has already happened, and errorMessage makes
                // onSuccess report failure.
                PlaylistRepository.initInstance(getActivityRef(FetchDataActivity.this))
                        .deleteConnectionLive(getConnectionInfo(FetchDataActivity.this));
                M3uParser.parsedCount = 0;

                Log.e(LOG_TAG, "doInBackground: m3UPlayList =:" + M3uParser.parseChannels(inputStream,
                        getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this).getUid(),
                        favouriteNames, parentalNames, archiveNames, channelArchiveNames));

                // updateLastUpdateTimeLog is the same stamp that parseLiveTv and parseLiveTvJson
                // write after a live import.
                PlaylistRepository.initInstance(getActivityRef(FetchDataActivity.this))
                        .updateLastUpdateTimeLog(System.currentTimeMillis(),
                                getConnectionInfo(FetchDataActivity.this).getUid());

                M3uParser.parsedCount = 0;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(LOG_TAG, "parseJson: catch called" + e.getMessage());
                errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.str_error_unknown);
            }
        }

        @Override
        public void onSuccess() {
            Log.e(LOG_TAG, "onSuccess: called 1");
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            if (errorMessage == null) {
                Log.e(LOG_TAG, "onSuccess: called 2");
                // callUpdateLastFetchDate is called before the success result is forwarded.
                callUpdateLastFetchDate(FetchDataActivity.this);
                // The finish is requested before the EPG download starts, so the download is
                // started on the way out of this screen, through activityRef.
                callFinishWithResult(FetchDataActivity.this, true);

                Log.e(LOG_TAG, "onSuccess: connectionInfoModel:" + getConnectionInfo(FetchDataActivity.this));

                // An EPG URL counts only when it contains "http". A null or other value skips the
                // download and only records the update date through
                // EpgDownloader.saveLastUpdateDate.
                if (getConnectionInfo(FetchDataActivity.this).getEpg_url() != null
                        && getConnectionInfo(FetchDataActivity.this).getEpg_url().contains("http")) {
                    Log.e(LOG_TAG, "onSuccess: called 3");
                    callStartEpgFetch(FetchDataActivity.this);
                } else {
                    EpgDownloader.saveLastUpdateDate();
                }

            } else {
                Log.e(LOG_TAG, "onSuccess: called 4");
                Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                callFinishWithResult(FetchDataActivity.this, false);
            }

        }
    };

    public ApiCallback categoriesListener = new ApiCallback() {
        // Error flag for the 24/7 M3U load that fetch247Streams starts.
        public String errorMessage = null;

        @Override
        public void onStart() {

            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            return null;
        }

        @Override
        public void onError(String msg, int code) {
            Log.e(LOG_TAG, "onError: called:" + msg);
            // A message containing "N/A" is replaced by a fixed 24/7-unavailable text before the
            // toast. Any other message is shown unchanged.
            if (msg.contains("N/A")) {
                msg = "24/7 currently not available please try again";
            }
            Toast.makeText(getActivityRef(FetchDataActivity.this), msg, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            callFinishWithResult(FetchDataActivity.this, false);

        }

        @Override
        public void onResponse(@NonNull String response) {
        }

        @Override
        public void onStream(InputStream inputStream) {
            try {
                // Same steps as epgFetchListener.onStream, but with the 24/7 variants of the name
                // lists and of the delete, parse and timestamp calls.
                ArrayList favourite247Names = FetchDataActivity.getFavourite247Names(getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this));
                ArrayList parental247Names = FetchDataActivity.getParentalLocked247Names("", getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this));

                ArrayList archiveCategory247Names = FetchDataActivity.getArchiveCategory247Names("", getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this));
                ArrayList channelArchive247Names = FetchDataActivity.getChannelArchive247Names("", getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this));
                // The 24/7 rows of this connection are removed after the flag lists were read and
                // before parse247Channels writes the new ones.
                PlaylistRepository.initInstance(getActivityRef(FetchDataActivity.this))
                        .deleteLive247ByUid(getConnectionInfo(FetchDataActivity.this));


                M3uParser.parsedCount = 0;
                Log.e(LOG_TAG, "doInBackground: m3UPlayList =:" + M3uParser.parse247Channels(inputStream,
                        getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this).getUid(),
                        favourite247Names, parental247Names, archiveCategory247Names, channelArchive247Names));
                PlaylistRepository.initInstance(getActivityRef(FetchDataActivity.this))
                        .updateConnectionTimeByUid(System.currentTimeMillis(),
                                getConnectionInfo(FetchDataActivity.this).getUid());
                M3uParser.parsedCount = 0;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(LOG_TAG, "parseJson: catch called" + e.getMessage());
                errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.str_error_unknown);
            }
        }

        @Override
        public void onSuccess() {
            Log.e(LOG_TAG, "onSuccess: called 1");
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            if (errorMessage == null) {
                Log.e(LOG_TAG, "onSuccess: called 2");
                // Mirrors epgFetchListener.onSuccess. The EPG URL check and the saveLastUpdateDate fallback are the same.
                callUpdateLastFetchDate(FetchDataActivity.this);
                callFinishWithResult(FetchDataActivity.this, true);

                Log.e(LOG_TAG, "onSuccess: connectionInfoModel:" + getConnectionInfo(FetchDataActivity.this));

                if (getConnectionInfo(FetchDataActivity.this).getEpg_url() != null
                        && getConnectionInfo(FetchDataActivity.this).getEpg_url().contains("http")) {
                    Log.e(LOG_TAG, "onSuccess: called 3");
                    callStartEpgFetch(FetchDataActivity.this);
                } else {
                    EpgDownloader.saveLastUpdateDate();
                }

            } else {
                Log.e(LOG_TAG, "onSuccess: called 4");
                Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                callFinishWithResult(FetchDataActivity.this, false);
            }

        }
    };


    public ApiCallback m3uCallback = new ApiCallback() {
        // Error flag for the "playlist" load that fetchPlaylist starts.
        public String errorMessage = null;

        @Override
        public void onSuccess() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            // No fetch date is recorded before finishing, unlike epgFetchListener. The EPG
            // decision that follows is the same.
            if (errorMessage == null) {
                callFinishWithResult(FetchDataActivity.this, true);
                Log.e("FetchDataActivity123_", "onSuccess: connectionInfoModel:" + getConnectionInfo(FetchDataActivity.this));
                if (getConnectionInfo(FetchDataActivity.this).getEpg_url() != null && getConnectionInfo(FetchDataActivity.this).getEpg_url().contains("http")) {
                    callStartEpgFetch(FetchDataActivity.this);
                } else {
                    EpgDownloader.saveLastUpdateDate();
                }
            } else {
                Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                callFinishWithResult(FetchDataActivity.this, false);
            }
        }

        @Override
        public void onResponse(@NonNull String response) {

        }

        @Override
        public void onStream(InputStream response) {
            try {
                // These are the same four lists that epgFetchListener reads, and they are read
                // before deleteConnectionLive for the same reason.
                ArrayList<String> favouriteNames = getFavouriteNames(getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> parentalNames = getParentalLockedNames("", getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> archiveCategoryNames = getArchiveCategoryNames("", getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                ArrayList<String> channelArchiveNames = getChannelArchiveNames("", getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this));
                PlaylistRepository.initInstance(getActivityRef(FetchDataActivity.this)).deleteConnectionLive(getConnectionInfo(FetchDataActivity.this));
                M3uParser.parsedCount = 0;
                Log.e("FetchDataActivity123_", "doInBackground: m3UPlayList =:" + M3uParser.parseChannels(response, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this).getUid(), favouriteNames, parentalNames, archiveCategoryNames, channelArchiveNames));
                PlaylistRepository.initInstance(getActivityRef(FetchDataActivity.this)).updateLastUpdateTimeLog(System.currentTimeMillis(), getConnectionInfo(FetchDataActivity.this).getUid());
                M3uParser.parsedCount = 0;

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("FetchDataActivity123_", "parseJson: catch called" + e.getMessage());
                errorMessage = getActivityRef(FetchDataActivity.this).getString(com.bigsmoke.main.player.R.string.str_error_unknown);
            }
        }

        @Override
        public RequestBody getRequestBody() {
            // The body carries lastUrl as the form field "url". fetchPlaylist sets lastUrl before
            // it creates the request, so the field is filled when the body is built.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("url", getLastUrl(FetchDataActivity.this))
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String errMsg, int responseCode) {
            Toast.makeText(getActivityRef(FetchDataActivity.this), errMsg, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);

            callFinishWithResult(FetchDataActivity.this, false);
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }
    };
    /**
     * Handles get_live_categories for "portal" connections and for code-login live or 24/7
     * sections of type "Xtream". onResponse fills categoryMap. onSuccess either repeats the
     * request as a GET or hands the map to FetchDataTask, and onError repeats it as a GET before
     * giving up.
     */
    public ApiCallback liveCategoryCallback = new ApiCallback() {
        @Override
        @OptIn(markerClass = UnstableApi.class)
        public void onSuccess() {
            // A retry was requested by onError or by an auth error in onResponse. The flag
            // is cleared before the request is sent again.
            if (authRetry) {
                authRetry = false;
                // The GET repeat moves username, password and action into the query string of
                // baseUrl through UtilMethods.buildUrl. The LinkedHashMap keeps them in that
                // order. is247 selects the 24/7 credentials in code mode.
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", getLiveTvUsername(is247, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", getLiveTvPassword(is247, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_live_categories");
                // The same listener receives the repeated request, so its onResponse rebuilds
                // categoryMap and its onSuccess runs again for it.
                new ApiRequestTask(
                        getActivityRef(FetchDataActivity.this),
                        ApiRequestTask.REQUEST_TYPE_GET,
                        UtilMethods.buildUrl(baseUrl, params),
                        null,
                        liveCategoryCallback
                ).executeRequest();

            } else {
                // The bar is hidden and made determinate before FetchDataTask's onPreExecute shows
                // it again.
                getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
                getProgressBar(FetchDataActivity.this).setIndeterminate(false);
                // baseUrl is replaced with the live API URL here, so a later retry in onError
                // targets this URL.
                baseUrl = getLiveTvApiUrl(is247, getConnectionInfo(FetchDataActivity.this));
                UtilMethods.log("FetchDataActivity123_hashMap", String.valueOf(categoryMap));
                // getRequest is false, so the task first POSTs get_live_streams. If that run ends
                // with authRetry set, its onPostExecute starts a second task with getRequest true.
                new FetchDataTask(categoryMap, false).execute(baseUrl);
                UtilMethods.log("FetchDataActivity123_live_category_success", String.valueOf(baseUrl));
            }
        }

        @Override
        public void onResponse(String response) {
            // Each response gets a fresh map, so categories from an earlier response never mix
            // with this one. A response that throws before the first entry leaves the map empty.
            categoryMap = new HashMap<>();
            try {
                authRetry = false;
                // The response must be a top-level JSON array. For example,
                // [{"category_id":"7","category_name":"News"},{"category_id":"9","category_name":"Kids_TV"}]
                // gives "7" → "News_0" and "9" → "Kids_TV_1". The suffix is the array position,
                // which the stream parser later splits off at the last "_" to get the default
                // category index.
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    String catid =
                            jsonObject.getString("category_id");
                    String catName =
                            jsonObject.getString("category_name") + "_" + i;
                    // A repeated category_id overwrites the earlier entry, keeping the later name
                    // and position.
                    categoryMap.put(catid, catName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                UtilMethods.log("FetchDataActivity123_live_category_ee", String.valueOf(e));
                // isAuthError is true for every JSONException, so any parse failure here sets the
                // flag, and onSuccess then repeats the request as a GET.
                if (isAuthError(e)) {
                    authRetry = true;
                }
            }
        }

        @Override
        public void onStream(@NonNull InputStream response) {

        }

        @Override
        public RequestBody getRequestBody() {
            // The form body of the first POST has the same three fields that the GET repeats move
            // into the URL.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", getLiveTvUsername(is247, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("password", getLiveTvPassword(is247, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("action", "get_live_categories")
                    .build();

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String errMsg, int responseCode) {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            // Retry once against the stored base URL
            if ((responseCode == 5 || responseCode == 0) && !authRetry && baseUrl != null && !baseUrl.equalsIgnoreCase("")) {
                // The flag is set before the request is sent, so a second onError with the same
                // codes fails instead of repeating again. A response that reaches onResponse
                // clears it.
                authRetry = true;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", getLiveTvUsername(is247, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", getLiveTvPassword(is247, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_live_categories");
                new ApiRequestTask(
                        getActivityRef(FetchDataActivity.this),
                        ApiRequestTask.REQUEST_TYPE_GET,
                        UtilMethods.buildUrl(baseUrl, params),
                        null,
                        liveCategoryCallback
                ).executeRequest();
            } else {
                // Any other code, a repeat already under way, or no baseUrl: the message is shown
                // and the load ends with false.
                Toast.makeText(getActivityRef(FetchDataActivity.this), errMsg, Toast.LENGTH_LONG).show();
                getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);

                callFinishWithResult(FetchDataActivity.this, false);
            }
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }
    };
    /**
     * Used by fetchOneStreamLiveCategories for the "onestream" live categories. onResponse reads
     * the "content" array into categoryMap, and onSuccess always goes on to DownloadTask, even
     * with an empty map.
     */
    public ApiCallback seriesCategoryCallback = new ApiCallback() {
        @Override
        public void onSuccess() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(false);
            // baseUrl becomes the live content URL
            // "<domain>/play/b2c/v1/content/live?token=<token>". DownloadTask fetches it with a
            // GET and parses it in parseLiveTvJson.
            baseUrl = getOneStreamLiveUrl(getConnectionInfo(FetchDataActivity.this));
            UtilMethods.log("FetchDataActivity123_hashMap", String.valueOf(categoryMap));
            // The map passed in is the one onResponse just built. If it is empty, every category
            // lookup in parseLiveTvJson misses and the channel goes to setUncategorised.
            new DownloadTask(categoryMap, true).execute(baseUrl);
            UtilMethods.log("FetchDataActivity123_live_category_success", String.valueOf(baseUrl));
        }

        @Override
        public void onResponse(String response) {
            categoryMap = new HashMap<>();
            try {
                authRetry = false;
                // Expects an object with a "content" array. Without that key the map stays empty
                // and no error is raised.
                JSONObject object = new JSONObject(response);
                if (object.has("content")) {
                    JSONArray array = object.getJSONArray("content");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String catid =
                                jsonObject.getString("category_id");
                        String catName =
                                jsonObject.getString("category_name") + "_" + i;
                        categoryMap.put(catid, catName);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                UtilMethods.log("FetchDataActivity123_live_category_ee", String.valueOf(e));
                // This listener's onSuccess does not read the flag. parseLiveTvJson clears it
                // again when DownloadTask hands it the live list.
                if (isAuthError(e)) {
                    authRetry = true;
                }
            }
        }

        @Override
        public void onStream(@NonNull InputStream response) {

        }

        @Override
        public RequestBody getRequestBody() {
            return null;
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String errMsg, int responseCode) {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            Toast.makeText(getActivityRef(FetchDataActivity.this), errMsg, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);

            callFinishWithResult(FetchDataActivity.this, false);
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }
    };

    /**
     * Handles get_vod_categories, which fetchMovieCategories POSTs to the player_api URL.
     * onResponse or onStream builds categoryMap. onSuccess then starts get_vod_streams through
     * movieStreamListener, repeats the request as a GET, or ends the load.
     */
    public ApiCallback movieCategoryListener = new ApiCallback() {

        // Stays null unless onResponse or onStream failed. onSuccess clears it only on the repeat
        // path, because this same listener object receives the repeated response.
        public String errorMessage = null;

        @Override
        public void onSuccess() {
            if (errorMessage != null) {
                // A failed parse with authRetry set resends the category request as a GET, with
                // the credentials in baseUrl's query string. Every JSONException in onResponse
                // sets the flag.
                if (authRetry) {
                    authRetry = false;
                    // Cleared because this listener receives the repeated response, and a leftover
                    // message would make the repeat look failed too.
                    errorMessage = null;

                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", getAccountUsername(true, getConnectionInfo(FetchDataActivity.this)));
                    params.put("password", getPassword(true, getConnectionInfo(FetchDataActivity.this)));
                    params.put("action", "get_vod_categories");

                    AsyncRequestTask categoryTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), AsyncRequestTask.REQUEST_TYPE_GET, UtilMethods.buildUrl(baseUrl, params), null, movieCategoryListener);
                    // The repeat and the stream requests use execute2, while fetchMovieCategories
                    // started the first category request with execute.
                    categoryTask.execute2();

                } else {
                    // A failure with no repeat pending still records the movie date before the
                    // toast and the false result.
                    callUpdateLastMovieDate(FetchDataActivity.this);
                    Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                    callFinishWithResult(FetchDataActivity.this, false);
                }
            } else {
                UtilMethods.log(TAG + "_movieCategoryListener", "movieCategoryListener");

                // In this listener the map is empty with no error only when onStream got a null
                // stream. Both parsers otherwise add at least the placeholder entry. An empty map
                // ends the load as a success with nothing imported.
                if (categoryMap != null && categoryMap.size() > 0) {
                    String url = getMovieSeriesUrl(true, getConnectionInfo(FetchDataActivity.this));
                    UtilMethods.log("FetchDataActivity123_movie_url", String.valueOf(url));

                    // baseUrl now points at the stream URL, so movieStreamListener's GET repeats
                    // build on it.
                    baseUrl = url;

                    // The URL carries no credentials. movieStreamListener.getRequestBody builds
                    // username, password and action=get_vod_streams as a form body for this POST.
                    AsyncRequestTask streamTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), AsyncRequestTask.REQUEST_TYPE_POST, url, null, movieStreamListener);
                    streamTask.execute2();
                } else {
                    callFinishWithResult(FetchDataActivity.this, true);
                }
            }
        }

        @Override
        public void onResponse(String result) {
            categoryMap = new HashMap<>();
            try {

                authRetry = false;
                // Same array shape and "_<position>" naming as liveCategoryCallback. An empty
                // array still gives a one-entry map, "10000" → "Uncategorised", so onSuccess goes
                // on to the streams. That value has no "_", so an item whose category_id is
                // "10000" is sent to setUncategorised by the stream parser.
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String category_id = jsonObject.getString("category_id");
                        String category_name = jsonObject.getString("category_name") + "_" + i;
                        categoryMap.put(category_id, category_name);
                    }
                } else {
                    categoryMap.put("10000", "Uncategorised");
                    Log.e(TAG, "parseJson: vod cat is empty");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.unknown);
                if (isAuthError(e))
                    authRetry = true;
            }
        }

        @Override
        public void onStream(@NonNull InputStream inputStream) {

            // Reset first, so a null stream leaves an empty map rather than the previous one.
            categoryMap = new HashMap<>();

            if (inputStream == null) {
                return;
            }

            try {
                authRetry = false;
                // Reads the array token by token with Jackson instead of loading the whole text as
                // a JSONArray.
                JsonFactory jsonfactory = new ObjectMapper().getFactory();
                try (JsonParser parser = jsonfactory.createParser(inputStream)) {
                    if (parser.nextToken() == JsonToken.START_ARRAY) {
                        int i = 0;
                        while (parser.nextToken() == JsonToken.START_OBJECT) {
                            String categoryId = null;
                            String categoryName = null;

                            // Inside an object each FIELD_NAME token is followed by its value.
                            // skipChildren jumps over the nested object or array of any other
                            // field and does nothing for a plain value, so the loop stops on this
                            // object's own END_OBJECT.
                            while (parser.nextToken() != JsonToken.END_OBJECT) {
                                String fieldName = parser.getCurrentName();
                                parser.nextToken(); // move to value

                                if ("category_id".equals(fieldName)) {
                                    categoryId = parser.getValueAsString();
                                } else if ("category_name".equals(fieldName)) {
                                    categoryName = parser.getValueAsString();
                                } else {
                                    parser.skipChildren();
                                }
                            }

                            // An entry missing either field is dropped, but i still advances, so
                            // suffixes match array positions. Example: if entries 0 and 2 are
                            // complete and entry 1 lacks a name, the suffixes are _0 and _2.
                            if (categoryId != null && categoryName != null) {
                                String key = categoryName + "_" + i;
                                categoryMap.put(categoryId, key);
                            }
                            i++;
                        }
                    }
                }

                // Same placeholder as an empty array in onResponse.
                if (categoryMap.isEmpty()) {
                    categoryMap.put("10000", "Uncategorised");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure here sets errorMessage but not authRetry, so onSuccess reports failure
                // without the GET repeat.
                errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.unknown);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            // Credentials come from the code-login movie section in code mode, or from the
            // connection's own username and password otherwise.
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", getAccountUsername(true, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("password", getPassword(true, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("action", "get_vod_categories")
                    .build();

            return body;
        }

        @Override
        public void onError(String error, int errorcode) {

            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);

            // Only codes 5 and 0 lead to a repeat, and only with no repeat already pending and a
            // non-empty baseUrl.
            if (errorcode == 5 || errorcode == 0) {
                if (!authRetry && !(baseUrl == null || baseUrl.equalsIgnoreCase(""))) {
                    authRetry = true;

                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", getAccountUsername(true, getConnectionInfo(FetchDataActivity.this)));
                    params.put("password", getPassword(true, getConnectionInfo(FetchDataActivity.this)));
                    params.put("action", "get_vod_categories");

                    AsyncRequestTask categoryTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), AsyncRequestTask.REQUEST_TYPE_GET, UtilMethods.buildUrl(baseUrl, params), null, movieCategoryListener);
                    categoryTask.execute2();
                    // The return keeps the failure path below from running while the repeat is
                    // under way.
                    return;
                }
            }

            Toast.makeText(getActivityRef(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            // The movie date is recorded on failure too, before the false result.
            callUpdateLastMovieDate(FetchDataActivity.this);
            callFinishWithResult(FetchDataActivity.this, false);
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }
    };

    /**
     * Counterpart of movieCategoryListener for "onestream" connections, started by
     * fetchOneStreamMovieCategories with a GET to categories/vod. It never repeats a request: any
     * error ends the load, and success starts the VOD content request through mainDataListener.
     */
    public ApiCallback contentCategoryListener = new ApiCallback() {

        public String errorMessage = null;

        @Override
        public void onSuccess() {

            // Any error ends the load here, whatever authRetry holds.
            if (errorMessage != null) {
                callUpdateLastMovieDate(FetchDataActivity.this);
                Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                callFinishWithResult(FetchDataActivity.this, false);
            } else {
                UtilMethods.log(TAG + "_movieCategoryListener", "movieCategoryListener");

                if (categoryMap != null && categoryMap.size() > 0) {
                    // getVodUrl builds "<domain>/play/b2c/v1/content/vod?token=<token>". It is
                    // fetched with a GET, so mainDataListener supplies no body.
                    String url = getVodUrl(getConnectionInfo(FetchDataActivity.this));
                    UtilMethods.log("FetchDataActivity123_movie_url", String.valueOf(url));

                    baseUrl = url;

                    AsyncRequestTask streamTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), AsyncRequestTask.REQUEST_TYPE_GET, url, null, mainDataListener);
                    streamTask.execute2();
                } else {
                    callFinishWithResult(FetchDataActivity.this, true);
                }
            }
        }

        @Override
        public void onResponse(String result) {

            categoryMap = new HashMap<>();
            try {

                authRetry = false;
                // Expects {"content":[...]}. Without a "content" key the map stays empty, and
                // onSuccess ends the load as a success without requesting any VOD.
                JSONObject jsonResponse = new JSONObject(result);

                if (jsonResponse.has("content")) {
                    JSONArray jsonArray = jsonResponse.getJSONArray("content");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String category_id = jsonObject.getString("category_id");
                            String category_name = jsonObject.getString("category_name") + "_" + i;
                            categoryMap.put(category_id, category_name);
                        }
                    } else {
                        // An empty "content" array gives the placeholder entry, so the content
                        // request still goes out.
                        categoryMap.put("10000", "Uncategorised");
                        Log.e(TAG, "parseJson: vod cat is empty");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.unknown);
                if (isAuthError(e))
                    authRetry = true;
            }
        }

        @Override
        public void onStream(@NonNull InputStream inputStream) {

            categoryMap = new HashMap<>();

            if (inputStream == null) {
                return;
            }

            try {
                authRetry = false;
                JsonFactory jsonfactory = new ObjectMapper().getFactory();

                try (JsonParser parser = jsonfactory.createParser(inputStream)) {

                    // Walks every token to the end of the input and stops at the first token named
                    // "content", at any depth. The next token must open an array, or nothing is
                    // read.
                    while (parser.nextToken() != null) {

                        if ("content".equals(parser.getCurrentName())) {
                            if (parser.nextToken() == JsonToken.START_ARRAY) {

                                int i = 0;
                                while (parser.nextToken() == JsonToken.START_OBJECT) {
                                    String categoryId = null;
                                    String categoryName = null;

                                    while (parser.nextToken() != JsonToken.END_OBJECT) {
                                        String fieldName = parser.getCurrentName();
                                        parser.nextToken(); // move to value

                                        if ("category_id".equals(fieldName)) {
                                            categoryId = parser.getValueAsString();
                                        } else if ("category_name".equals(fieldName)) {
                                            categoryName = parser.getValueAsString();
                                        } else {
                                            parser.skipChildren();
                                        }
                                    }

                                    if (categoryId != null && categoryName != null) {
                                        String newName = categoryName + "_" + i;
                                        categoryMap.put(categoryId, newName);
                                    }
                                    i++;
                                }
                            }
                            // Only the first "content" field is read.
                            break;
                        }
                    }
                }

                // Unlike onResponse, a missing "content" key also ends with the placeholder here,
                // so onSuccess goes on to the content request.
                if (categoryMap.isEmpty()) {
                    categoryMap.put("10000", "Uncategorised");
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.unknown); // Set specific error
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            return null;
        }

        @Override
        public void onError(String error, int errorcode) {

            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);

            Toast.makeText(getActivityRef(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            // The movie date is recorded on failure too.
            callUpdateLastMovieDate(FetchDataActivity.this);
            callFinishWithResult(FetchDataActivity.this, false);
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }
    };

    /**
     * Imports the VOD list returned for get_vod_streams. onResponse and onStream both write rows
     * through parseVodStream, which clears authRetry on entry and sets it on failure. onSuccess
     * turns a set flag into one query-string request.
     */
    public ApiCallback movieStreamListener = new ApiCallback() {

        public String errorMessage = null;

        // Belongs to this listener object and is never reset, so the query-string request is sent
        // at most once for the life of the activity. Once it is set, onSuccess takes the other
        // branch and reports true whatever authRetry holds.
        private boolean urlRetried = false;

        @Override
        public void onSuccess() {
            // A flag still set at success triggers one more request with the credentials in the
            // URL. It is cleared first, and this request is sent at most once.
            if (authRetry && !urlRetried) {
                authRetry = false;
                urlRetried = true;

                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", getAccountUsername(true, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", getPassword(true, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_vod_streams");

                AsyncRequestTask streamTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), AsyncRequestTask.REQUEST_TYPE_GET, UtilMethods.buildUrl(baseUrl, params), null, movieStreamListener);
                streamTask.execute2();

            } else {
                UtilMethods.log(TAG + "onSuccess", "onSuccess");
                callUpdateLastMovieDate(FetchDataActivity.this);
                callFinishWithResult(FetchDataActivity.this, true);
            }
        }

        @Override
        public void onResponse(String result) {
            // parseChannelString wraps the text in a ByteArrayInputStream and hands it to
            // parseVodStream, so both delivery paths share one parser.
            parseChannelString(result, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, TAG, categoryMap);
        }

        @Override
        public void onStream(@NonNull InputStream inputStream) {
            // A null stream imports nothing and leaves authRetry as it was.
            if (inputStream != null) {
                parseVodStream(inputStream, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, TAG, categoryMap);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", getAccountUsername(true, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("password", getPassword(true, getConnectionInfo(FetchDataActivity.this)))
                    .addFormDataPart("action", "get_vod_streams")
                    .build();

            return body;
        }

        @Override
        public void onError(String error, int errorcode) {
            // Same rule as in movieCategoryListener.onError: codes 5 or 0, no repeat pending, and
            // a non-empty baseUrl.
            if (errorcode == 5 || errorcode == 0) {
                if (!authRetry && !(baseUrl == null || baseUrl.equalsIgnoreCase(""))) {
                    // The flag stays set while the GET runs, so a second error fails. A parse of
                    // the GET's response clears it on entry to parseVodStream.
                    authRetry = true;

                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", getAccountUsername(true, getConnectionInfo(FetchDataActivity.this)));
                    params.put("password", getPassword(true, getConnectionInfo(FetchDataActivity.this)));
                    params.put("action", "get_vod_streams");

                    AsyncRequestTask streamTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), AsyncRequestTask.REQUEST_TYPE_GET, UtilMethods.buildUrl(baseUrl, params), null, movieStreamListener);
                    streamTask.execute2();
                    return;
                }
            }

            UtilMethods.log(TAG + "onError", "onError");
            UtilMethods.log(TAG + "error", String.valueOf(error));
            Toast.makeText(getActivityRef(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
            callUpdateLastMovieDate(FetchDataActivity.this);
            callFinishWithResult(FetchDataActivity.this, false);
        }

        // The progress bar is left as the category request left it.
        @Override
        public void onStart() {}
    };


  /**
   * Imports the "onestream" VOD content list. Both delivery paths go to saveVodStreams, which sets
   * authRetry on failure. onSuccess turns that flag into the result instead of sending another
   * request.
   */
  public ApiCallback mainDataListener = new ApiCallback() {

    public String errorMessage = null;

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
      UtilMethods.log("FetchDataActivity123_onSuccess","onSuccess");
      callUpdateLastMovieDate(FetchDataActivity.this);
      // saveVodStreams clears the flag on entry and sets it when the import throws or runs out of
      // memory, so a set flag here means a failed import: an unknown-error toast and a false
      // result.
      if (authRetry) {
        Toast.makeText(getActivityRef(FetchDataActivity.this), getActivityRef(FetchDataActivity.this).getString(R.string.unknown), Toast.LENGTH_LONG).show();
      }
      // The result is true only when authRetry is clear, as left by the last import run or by the
      // category parse if no import ran.
      callFinishWithResult(FetchDataActivity.this, !authRetry);
    }

    @Override
    public void onResponse(String body) {
      // parseJsonString wraps the text and calls saveVodStreams. Null text imports nothing.
      parseJsonString(body, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
    }

    @Override
    public void onStream(@NonNull InputStream inputStream) {
      if (inputStream != null) {
        saveVodStreams(inputStream, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
      }
    }

    @Override
    public RequestBody getRequestBody() {
      return null;
    }

    @Override
    public HashMap<String, String> getHeaders() {
      return null;
    }

    @Override
    public void onError(String error, int errorcode) {
      UtilMethods.log("FetchDataActivity123_onError", "onError");
      UtilMethods.log("FetchDataActivity123_error", String.valueOf(error));
      Toast.makeText(getActivityRef(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();

      callUpdateLastMovieDate(FetchDataActivity.this);
      callFinishWithResult(FetchDataActivity.this, false);
    }
  };
  /**
   * Loads the "onestream" series categories for fetchOneStreamSeriesCategories, then the series
   * content through vodCallback. It never repeats a request, and a flag set by a failed parse is
   * not acted on here.
   */
  public ApiCallback vodCategoryListener = new ApiCallback() {

    public String errorMessage = null;

    @Override
    public void onStart() {
      getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
      getProgressBar(FetchDataActivity.this).setIndeterminate(true);
    }

    @Override
    public void onSuccess() {
      if (errorMessage == null) {
        UtilMethods.log("FetchDataActivity123__seriesCategoryListener", "seriesCategoryListener");
        if (categoryMap != null && categoryMap.size() > 0) {
          // getSeriesContentUrl builds "<domain>/play/b2c/v1/content/series?token=<token>", which
          // becomes baseUrl.
          String vodUrl = getSeriesContentUrl(getConnectionInfo(FetchDataActivity.this));
          UtilMethods.log("FetchDataActivity123_movie_url", String.valueOf(vodUrl));
          baseUrl = vodUrl;
          // Cleared before the content request starts. parseSeries clears it again on entry and
          // sets it only if the import fails.
          authRetry = false;
          AsyncRequestTask vodAsyncTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), AsyncRequestTask.REQUEST_TYPE_GET, vodUrl, null, vodCallback);
          // This request is started with execute, not execute2.
          vodAsyncTask.execute();
        } else {
          callFinishWithResult(FetchDataActivity.this, true);
        }
      } else {
        Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
        callUpdateLastSeriesDate(FetchDataActivity.this);
        callFinishWithResult(FetchDataActivity.this, false);
      }
    }

    @Override
    public void onResponse(String body) {
      categoryMap = new HashMap<>();
      JSONArray jsonArray = null;
      try {
        authRetry = false;
        JSONObject jsonObject = new JSONObject(body);
        if (jsonObject.has("content")) {
          jsonArray = jsonObject.getJSONArray("content");

          if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
              JSONObject category = jsonArray.getJSONObject(i);
              String categoryid = category.getString("category_id");
              String categoryname = category.getString("category_name") + "_" + i;
              categoryMap.put(categoryid, categoryname);
            }
          } else {
            Log.e("FetchDataActivity123_", "parseJson: series cat is empty");
            // An empty "content" array is an error here, not the placeholder: onSuccess shows "No
            // data Found" and ends with false.
            errorMessage = "No data Found";
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
        errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.unknown);
        // Every JSONException sets the flag directly here. isAuthError would give the same answer
        // for a JSONException.
        authRetry = true;
      }
    }

    @Override
    public void onStream(@NonNull InputStream inputStream) {
      String fieldName = null;
      categoryMap = new HashMap<>();

      if (inputStream == null) {
        return;
      }

      try {
        authRetry = false;
        try (JsonParser parser = new ObjectMapper().getFactory().createParser(inputStream)) {

          // Scan the input for the "content" field
          while (parser.nextToken() != null) {
            // At a FIELD_NAME token this is the field's own name, so the check matches the
            // "content" key before its value is read.
            fieldName = parser.getCurrentName();
            if ("content".equals(fieldName)) {
              parser.nextToken(); // Move to START_ARRAY
              if (parser.currentToken() == JsonToken.START_ARRAY) {
                int count = 0;
                // Iterate through the array elements
                while (parser.nextToken() == JsonToken.START_OBJECT) {
                  // Parse each JSON object inside the array
                  String categoryId = null;
                  String categoryName = null;
                  while (parser.nextToken() != JsonToken.END_OBJECT) {
                    String name = parser.getCurrentName();
                    parser.nextToken(); // Move to value
                    if ("category_id".equals(name)) {
                      categoryId = parser.getValueAsString();
                    } else if ("category_name".equals(name)) {
                      categoryName = parser.getValueAsString();
                    } else {
                      parser.skipChildren(); // Skip unknown fields
                    }
                  }
                  // Handle parsed data
                  if (categoryId != null && categoryName != null) {
                    categoryName = categoryName + "_" + count;
                    categoryMap.put(categoryId, categoryName);
                  }
                  count++;
                }
              }
              break; // Exit after handling the "content" array
            }
          }
        }

        // An empty or absent "content" still ends with the placeholder here, unlike onResponse,
        // which reports "No data Found".
        if (categoryMap.isEmpty()) {
          categoryMap.put("10000", "Uncategorised");
        }

      } catch (Exception e) {
        e.printStackTrace();
        errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.unknown);
      }
    }

    @Override
    public RequestBody getRequestBody() {
      return null;
    }

    @Override
    public HashMap<String, String> getHeaders() {
      return null;
    }

    @Override
    public void onError(String error, int errorcode) {
      getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
      Toast.makeText(getActivityRef(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
      getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
      callUpdateLastSeriesDate(FetchDataActivity.this);
      callFinishWithResult(FetchDataActivity.this, false);
    }
  };
  // Set when the series category request is to be sent again with its parameters in the URL
  public ApiCallback seriesCategoryListener = new ApiCallback() {

    // Set by a failed or empty parse. It is cleared on the repeat path because this listener
    // receives the repeated response.
    public String errorMessage = null;

    @Override
    public void onStart() {
      getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
      getProgressBar(FetchDataActivity.this).setIndeterminate(true);
    }

    @Override
    public void onSuccess() {
      if (errorMessage == null) {
        UtilMethods.log("FetchDataActivity123__seriesCategoryListener", "seriesCategoryListener");
        if (categoryMap != null && categoryMap.size() > 0) {
          // getMovieSeriesUrl(false, …) gives the series section's player_api URL in code mode, or
          // the domain's player_api URL otherwise. It becomes baseUrl for seriesCallback's
          // repeats.
          String movieUrl = getMovieSeriesUrl(false, getConnectionInfo(FetchDataActivity.this));
          UtilMethods.log("FetchDataActivity123_movie_url", String.valueOf(movieUrl));
          baseUrl = movieUrl;
          authRetry = false;
          // POST whose body, with get_series, comes from seriesCallback.getRequestBody.
          AsyncRequestTask asyncRequestTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), AsyncRequestTask.REQUEST_TYPE_POST, movieUrl, null, seriesCallback);
          asyncRequestTask.execute();
        } else {
          callFinishWithResult(FetchDataActivity.this, true);
        }
      } else {
        // Here the flag comes from a JSONException in onResponse. baseUrl still holds the category
        // URL set by fetchSeriesCategories, so the GET repeats get_series_categories with the
        // credentials in the query string.
        if (authRetry) {
          errorMessage = null;
          authRetry = false;
          LinkedHashMap<String, String> params = new LinkedHashMap<>();
          params.put("username", getAccountUsername(false, getConnectionInfo(FetchDataActivity.this)));
          params.put("password", getPassword(false, getConnectionInfo(FetchDataActivity.this)));
          params.put("action", "get_series_categories");
          String catUrl = UtilMethods.buildUrl(baseUrl, params);
          AsyncRequestTask asyncRequestTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), AsyncRequestTask.REQUEST_TYPE_GET, catUrl, null, seriesCategoryListener);
          asyncRequestTask.execute();
        } else {
          Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
          callUpdateLastSeriesDate(FetchDataActivity.this);
          callFinishWithResult(FetchDataActivity.this, false);
        }
      }
    }

    @Override
    public void onResponse(String body) {
      categoryMap = new HashMap<>();
      JSONArray jsonArray = null;
      try {
        // The response must be a top-level array. An object or any other text throws
        // JSONException.
        jsonArray = new JSONArray(body);
        authRetry = false;
        if (jsonArray.length() > 0) {
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject category = jsonArray.getJSONObject(i);
            String categoryid = category.getString("category_id");
            String categoryname = category.getString("category_name") + "_" + i;
            categoryMap.put(categoryid, categoryname);
          }
        } else {
          Log.e("FetchDataActivity123_", "parseJson: series cat is empty");
          // An empty array is an error with authRetry clear, so onSuccess shows "No data Found"
          // and ends with false.
          errorMessage = "No data Found";
        }
      } catch (JSONException e) {
        e.printStackTrace();
        errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.unknown);
        authRetry = true;
      }
    }

    @Override
    public void onStream(@NonNull InputStream inputStream) {
      categoryMap = new HashMap<>();

      if (inputStream == null) {
        return;
      }

      try {
        authRetry = false;
        try (JsonParser parser = new ObjectMapper().getFactory().createParser(inputStream)) {
          int count = 0;
          // The response is a top-level array of category objects
          if (parser.nextToken() == JsonToken.START_ARRAY) {
            // Iterate through the array elements
            while (parser.nextToken() == JsonToken.START_OBJECT) {
              // Parse each JSON object inside the array
              String categoryId = null;
              String categoryName = null;
              while (parser.nextToken() != JsonToken.END_OBJECT) {
                String name = parser.getCurrentName();
                parser.nextToken(); // Move to value
                if ("category_id".equals(name)) {
                  categoryId = parser.getValueAsString();
                } else if ("category_name".equals(name)) {
                  categoryName = parser.getValueAsString();
                } else {
                  parser.skipChildren(); // Skip unknown fields
                }
              }
              // Handle parsed data
              if (categoryId != null && categoryName != null) {
                categoryName = categoryName + "_" + count;
                categoryMap.put(categoryId, categoryName);
              }
              count++;
            }
          }
        }

        // The streaming path gives the placeholder for an empty or non-array response instead of
        // an error.
        if (categoryMap.isEmpty()) {
          categoryMap.put("10000", "Uncategorised");
        }

      } catch (Exception e) {
        e.printStackTrace();
        errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.unknown);
      }
    }

    @Override
    public RequestBody getRequestBody() {
      // Form body with the series section's credentials, or the connection's own credentials
      // outside code mode.
      return new MultipartBody.Builder()
              .setType(MultipartBody.FORM)
              .addFormDataPart("username", getAccountUsername(false, getConnectionInfo(FetchDataActivity.this)))
              .addFormDataPart("password", getPassword(false, getConnectionInfo(FetchDataActivity.this)))
              .addFormDataPart("action", "get_series_categories")
              .build();
    }

    @Override
    public HashMap<String, String> getHeaders() {
      return null;
    }

    @Override
    public void onError(String error, int errorcode) {

      getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);

      // Retry once with the parameters in the URL
      if ((errorcode == 5 || errorcode == 0) && !authRetry && baseUrl != null && !baseUrl.equalsIgnoreCase("")) {
        // The flag stays set while the GET runs. onResponse clears it for a parsable response, and
        // a second error finds it set and fails.
        authRetry = true;
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("username", getAccountUsername(false, getConnectionInfo(FetchDataActivity.this)));
        params.put("password", getPassword(false, getConnectionInfo(FetchDataActivity.this)));
        params.put("action", "get_series_categories");
        String catUrl = UtilMethods.buildUrl(baseUrl, params);
        AsyncRequestTask asyncRequestTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), AsyncRequestTask.REQUEST_TYPE_GET, catUrl, null, seriesCategoryListener);
        asyncRequestTask.execute();
      } else {
        Toast.makeText(getActivityRef(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
        getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
        callUpdateLastSeriesDate(FetchDataActivity.this);
        callFinishWithResult(FetchDataActivity.this, false);
      }
    }
  };

    /**
     * Returns the live username. In code mode it parses the code-login JSON with Gson on every
     * call and takes the 24/7 section's username when isLive247 is true, otherwise the live-TV
     * section's. Outside code mode it returns the connection's own username. A null username
     * becomes "", so the result can go straight into form fields and query strings.
     */
    public static String getLiveTvUsername(boolean isLive247, ConnectionInfoModel codeLoginModel) {
        Log.e("FetchDataActivity123_", "getlivetvUsername:1 ");
        if (isCodeMode(codeLoginModel)) {
            Log.e("FetchDataActivity123_", "getlivetvUsername:2 ");
            String userName = null;

            if (codeLoginModel.getCodelogindata() != null) {
                Gson gson = new Gson();
                ModelServerinfo modelServerinfo = gson.fromJson(codeLoginModel.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = modelServerinfo.getServerInfo();

                JsonMember247 jsonMember247 = serverInfo.getJsonMember247();

                Livetv livetv = serverInfo.getLivetv();

                if (isLive247) {
                    userName = jsonMember247.getUsername();
                } else {
                    userName = livetv.getUsername();
                }

                return userName != null ? userName : "";
            } else {
                Log.e("FetchDataActivity123_", "getlivetvUsername: " + "Something went wrong");
                return "";
            }
        } else {
            Log.e("FetchDataActivity123_", "getlivetvUsername:3 ");
            String userName = codeLoginModel.getUsername();


            return userName != null ? userName : "";
        }
    }

    /**
     * Returns the password of the movie section (isMovie true) or the show section from the
     * code-login JSON, or the connection's own password outside code mode. A null model or a null
     * password gives "".
     */
    public static String getPassword(boolean isMovie, ConnectionInfoModel codeLoginModel) {
        if (codeLoginModel == null) return "";
        if (isCodeMode(codeLoginModel)) {
            String password = null;

            if (codeLoginModel.getCodelogindata() != null) {
                Gson gson = new Gson();
                ModelServerinfo modelServerinfo = gson.fromJson(codeLoginModel.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = modelServerinfo.getServerInfo();

                Movie movie = serverInfo.getMovie();
                Show show = serverInfo.getShow();

                if (isMovie) {
                    password = movie.getPassowrd();
                } else {
                    password = show.getPassowrd();
                }

                return password != null ? password : "";
            } else {
                Log.e("FetchDataActivity123_", "getusername: " + "Something went wrong");
                return "";
            }
        } else {
            String password = codeLoginModel.getPassword();

            return password != null ? password : "";
        }

    }

    /**
     * Builds "<domain>/play/b2c/v1/content/vod?token=<token>", with the token appended as it is
     * stored.
     */
    public static String getVodUrl(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/content/vod" + "?token=" + connectionInfoModel.getOneStreamToken();
    }

    // Streams the VOD JSON array into the database, inserting in batches of 5000
    public static void parseVodStream(InputStream stream, Context mContext, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> categoryMap) {
        try {
            // Cleared on entry and set again only by the catch, so afterwards the flag tells the
            // caller whether this import finished.
            authRetry = false;
            ArrayList<VodModel> vodModelArrayList = new ArrayList<>();

            // Read before the delete below, so they describe the rows being replaced. New rows get
            // favourite and parental flags by exact item name, and the archive flag by category
            // name.
            ArrayList<String> favourites = getFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> parentRatingStream = getParentalLockedNames("", mContext, connectionInfoModel);
            ArrayList<String> archiveCategories = getArchiveCategoryNames("", mContext, connectionInfoModel);


            // Every VOD row of this connection is removed before the stream is read. If the stream
            // then fails, only the batches already inserted remain.
            PlaylistRepository.initInstance(mContext).deleteVodsForConnection(connectionInfoModel);

            ObjectMapper objectMapper = new ObjectMapper();
            // Only a top-level array is read. Any other first token skips the loop, and the empty
            // final insert and the timestamp still run.
            try (JsonParser jsonParser = objectMapper.getFactory().createParser(stream)) {
                // Start reading the JSON array
                if (jsonParser.nextToken() == JsonToken.START_ARRAY) {
                    // Read each object within the array
                    while (jsonParser.nextToken() == JsonToken.START_OBJECT) {
                        // Parse each object as a VodModelDummy
                        VodModelDummy dummy = objectMapper.readValue(jsonParser, VodModelDummy.class);


                        // readValue binds one whole object and leaves the parser on its
                        // END_OBJECT, so the next nextToken lands on the next element's
                        // START_OBJECT or on END_ARRAY, which ends the loop.
                        VodModel model = new VodModel();

                        model.setConnection_id(connectionInfoModel.getUid());


                        // toInt and toSafeString accept either number or string forms. For
                        // example, num "12" and num 12 both give 12.
                        model.setNum(toInt(dummy.getNum()));
                        model.setName(toSafeString(dummy.getName()));
                        model.setStream_type((String) dummy.getStream_type());
                        model.setStream_id(String.valueOf(dummy.getStream_id()));
                        model.setStream_icon((String) dummy.getStream_icon());
                        model.setRating(toInt(dummy.getRating()));
                        model.setRating_5based(toInt(dummy.getRating_5based()));
                        // toTimestamp receives "" when "added" is missing, because toSafeString
                        // maps null to "".
                        model.setAdded(UtilMethods.toTimestamp(toSafeString(dummy.getAdded())));

                        // Only a String or Integer category_id is used. Any other type, or none,
                        // sends the item to setUncategorised. With a null categoryMap the id is
                        // kept but the name and index stay unset.
                        if (dummy.getCategory_id() != null && (dummy.getCategory_id() instanceof String || dummy.getCategory_id() instanceof Integer)) {
                            model.setCategory_id(toSafeString(dummy.getCategory_id()));

                            if (categoryMap != null) {
                                String catName = categoryMap.get(model.getCategory_id());

                                // Example: the map entry "7" → "Kids_TV_1" gives category name
                                // "Kids_TV" and default index 1, because the split is at the last
                                // "_".
                                if (catName != null && catName.contains("_")) {
                                    String categoryName = catName.substring(0, catName.lastIndexOf("_"));
                                    String valueString = catName.substring(catName.lastIndexOf("_") + 1);

                                    int defaultCategoryIndex = Integer.parseInt(valueString);

                                    model.setCategory_name(categoryName);
                                    model.setDefault_category_index(defaultCategoryIndex);
                                } else {
                                    setUncategorised(model);
                                }
                            }
                        } else {
                            setUncategorised(model);
                        }
                        model.setCustom_sid((String) dummy.getCustom_sid());
                        model.setContainer_extension((String) dummy.getContainer_extension());
                        model.setDirect_source((String) dummy.getDirect_source());
                        // contains compares with equals, so an item whose name changed on the
                        // server does not get its old favourite or parental flag back.
                        if (favourites != null && favourites.contains(model.getName())) {
                            model.setFavourite(true);
                        } else {
                            model.setFavourite(false);
                        }
                        if (parentRatingStream != null && parentRatingStream.contains(model.getName())) {
                            model.setParental_control(true);
                        } else {
                            model.setParental_control(false);
                        }

                        // The archive flag is matched on the category name, not the item name.
                        if (archiveCategories != null && archiveCategories.contains(model.getCategory_name())) {
                            model.setArchive(true);
                        } else {
                            model.setArchive(false);
                        }


                        vodModelArrayList.add(model);
                        // Flushes every 5000 rows, so at most 5000 models are held at once. For
                        // example, 12,345 items are written as 5000, then 5000, then the remaining
                        // 2,345 in the insert after the loop.
                        if (vodModelArrayList.size() == 5000) {
                            PlaylistRepository.initInstance(mContext).insertVods(vodModelArrayList);
                            vodModelArrayList.clear();
                        }
                    }
                }
            }
            PlaylistRepository.initInstance(mContext).insertVods(vodModelArrayList);
            // The remote timestamp is written only after the last batch. An exception skips it.
            PlaylistRepository.initInstance(mContext).updateConnectionRemote(System.currentTimeMillis(), connectionInfoModel.getUid());
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            authRetry = true;
        }
    }

    /**
     * These static wrappers let the anonymous listeners and the static helpers call instance
     * methods through an explicit activity argument.
     */
    public static void callUpdateLastMovieDate(FetchDataActivity fetchDataActivity) {
        fetchDataActivity.updateLastMovieDate();
    }

    public static void callUpdateLastSeriesDate(FetchDataActivity fetchDataActivity) {
        fetchDataActivity.updateLastSeriesDate();
    }

    /**
     * Wraps the whole response text in a ByteArrayInputStream, using getBytes with the platform
     * default charset, so string responses take the same streaming path through saveVodStreams.
     * Null text does nothing.
     */
    public static void parseJsonString(String resultData, Context mContext, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> categories) {
        if (resultData != null) {

            try (InputStream inputStream = new ByteArrayInputStream(resultData.getBytes())) {

                saveVodStreams(inputStream, mContext, connectionInfoModel, jError, TAG, categories);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts a JSON scalar to int. Null, blank text and anything that fails to convert give 0.
     * Examples: " 7.6 " gives 8 (a "." sends it through Double and Math.round), "42" gives 42,
     * 3.5f gives 4, 9L gives 9, and "abc" gives 0 after the NumberFormatException is caught.
     */
    public static int toInt(Object object) {
        if (object != null) {
            try {

                if (object instanceof String) {
                    String trimmedStr = ((String) object).trim();

                    if (trimmedStr.equalsIgnoreCase("")) {
                        return 0;
                    }
                    // Decimal text is rounded the way Math.round rounds, so "4.5" gives 5 and
                    // "-4.5" gives -4.
                    if (trimmedStr.contains(".")) {
                        return (int) Math.round(Double.parseDouble(trimmedStr));
                    }

                    if (trimmedStr.isEmpty()) {
                        return 0;
                    }
                    return Integer.parseInt(((String) object).trim());
                } else if (object instanceof Float) {
                    return Math.round((Float) object);
                } else if (object instanceof Double) {
                    return (int) Math.round((Double) object);
                } else if (object instanceof Long) {
                    // intValue narrows the Long, so a value above Integer.MAX_VALUE wraps around.
                    return ((Long) object).intValue();
                } else if (object instanceof Number) {
                    // Other numbers and non-numbers are cast to Integer. Any value that is not an
                    // Integer throws ClassCastException, and the catch turns that into 0.
                    return (Integer) object;
                } else {
                    return (Integer) object;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    /**
     * Collects names from getBaseModelsByRequest for reqfor. It keeps 24/7 channels, VOD and
     * series rows of this connection only. The 24/7 imports use the list to restore the
     * channel-archive flag by name.
     */
    public static ArrayList<String> getChannelArchive247Names(String reqfor, Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> previouslyFavourite = new ArrayList<>();
        List<BaseModel> favouriteList = PlaylistRepository.initInstance(mContext).getBaseModelsByRequest(connectionInfoModel.getUid(), reqfor);
        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", String.valueOf(connectionInfoModel));
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", String.valueOf(favouriteList.size()));
        for (int i = 0; i < favouriteList.size(); i++) {
            BaseModel baseModel = favouriteList.get(i);
            UtilMethods.logDebug("previouslyFavourite123_baseModel", String.valueOf(baseModel));
            if (baseModel instanceof LiveChannelModel247) {
                LiveChannelModel247 liveChannelModel247 = (LiveChannelModel247) baseModel;
                // Rows of another connection are skipped even when the query returned them.
                if (liveChannelModel247.getConnection_id() == connectionInfoModel.getUid()) {
                    previouslyFavourite.add(liveChannelModel247.getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    previouslyFavourite.add(vodModel.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    previouslyFavourite.add(seriesModel.getName());
                }
            }
        }
        return previouslyFavourite;
    }

    /**
     * Must run before readIntentExtras, which writes connectingText and may start a load that uses
     * the progress bar and message view.
     */
    private void initViews() {
        connectingText = findViewById(R.id.text_connecting_to);
        progressBar = findViewById(R.id.progressBar);
        messageView = findViewById(R.id.text_percent);
        loadingAnimation = findViewById(R.id.lottieanimation);
        loadingAnimation.playAnimation();
    }


    /**
     * Imports the series list returned for get_series. Both delivery paths go to
     * saveSeriesStreams, which clears authRetry on entry and sets it on any failure. onSuccess and
     * onError use the flag and urlRetried the same way movieStreamListener does.
     */
    public ApiCallback seriesCallback = new ApiCallback() {
        public String errorMessage = null;

        // Never reset, so this listener sends at most one query-string request for the life of the
        // activity. After that, onSuccess reports true whatever authRetry holds.
        private boolean urlRetried = false;

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }


        @Override
        public void onSuccess() {


            // authRetry is true here either after a failed parse or while the fallback is pending,
            // and either way the query-string request is sent, at most once. It is cleared first,
            // so that request's own onError may start the fallback again.
            if (authRetry && !urlRetried) {
                authRetry = false;
                urlRetried = true;

                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", getAccountUsername(false, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", getPassword(false, getConnectionInfo(FetchDataActivity.this)));

                params.put("action", "get_series");

                AsyncRequestTask asyncRequestTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), AsyncRequestTask.REQUEST_TYPE_GET, UtilMethods.buildUrl(baseUrl, params), null, seriesCallback);

                asyncRequestTask.execute2();
            } else {
                UtilMethods.logDebug("FetchDataActivity123_onSuccess", "onSuccess");
                FetchDataActivity.callUpdateLastSeriesDate(FetchDataActivity.this);
                callFinishWithResult(FetchDataActivity.this, true);

            }
        }

        @Override
        public void onResponse(String message) {
            // parseVodString2 wraps the text in a stream and passes it to saveSeriesStreams.
            parseVodString2(message, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
            if (inputStream != null) {
                saveSeriesStreams(inputStream, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
            }
        }


        @Override
        public RequestBody getRequestBody() {

            // Form body with the show section's credentials, or the connection's own credentials
            // outside code mode.
            return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", getAccountUsername(false, getConnectionInfo(FetchDataActivity.this))).addFormDataPart("password", getPassword(false, getConnectionInfo(FetchDataActivity.this))).addFormDataPart("action", "get_series").build();
        }

        @Override
        public void onError(String error, int errorCode) {


            // The GET is sent only for codes 5 or 0 with no request already pending. The flag
            // stays set while it runs, so a second error ends the load.
            if ((errorCode == 5 || errorCode == 0) && !authRetry) {
                if (baseUrl != null && !baseUrl.equalsIgnoreCase("")) {
                    authRetry = true;

                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", getAccountUsername(false, getConnectionInfo(FetchDataActivity.this)));
                    params.put("password", getPassword(false, getConnectionInfo(FetchDataActivity.this)));

                    params.put("action", "get_series");

                    AsyncRequestTask asyncRequestTask = new AsyncRequestTask(getActivityRef(FetchDataActivity.this), AsyncRequestTask.REQUEST_TYPE_GET, UtilMethods.buildUrl(baseUrl, params), null, seriesCallback);

                    asyncRequestTask.execute2();
                    return;
                }
            }

            UtilMethods.logDebug("FetchDataActivity123_onError", "onError");
            UtilMethods.logDebug("FetchDataActivity123_error", String.valueOf(error));
            Toast.makeText(getActivityRef(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
            FetchDataActivity.callUpdateLastSeriesDate(FetchDataActivity.this);
            callFinishWithResult(FetchDataActivity.this, false);
        }

        @Override
        public void onStart() {

        }
    };
    /**
     * Imports the "onestream" series content through parseSeries. It never repeats a request, and
     * onSuccess does not read authRetry: any request that completes records the series date and
     * reports true.
     */
    public ApiCallback vodCallback = new ApiCallback() {
        public String errorMessage = null;

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }


        @Override
        public void onSuccess() {
            UtilMethods.logDebug("FetchDataActivity123_onSuccess", "onSuccess");


            // The series date is written on both outcomes, before the result.
            FetchDataActivity.callUpdateLastSeriesDate(FetchDataActivity.this);
            callFinishWithResult(FetchDataActivity.this, true);
        }

        @Override
        public void onResponse(String message) {
            // parseVodString wraps the text in a stream and calls parseSeries.
            parseVodString(message, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
            if (inputStream != null) {

                parseSeries(inputStream, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
            }
        }


        @Override
        public RequestBody getRequestBody() {

            return null;
        }

        @Override
        public void onError(String error, int errorCode) {
            UtilMethods.logDebug("FetchDataActivity123_onError", "onError");
            UtilMethods.logDebug("FetchDataActivity123_error", String.valueOf(error));
            Toast.makeText(getActivityRef(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
            FetchDataActivity.callUpdateLastSeriesDate(FetchDataActivity.this);
            callFinishWithResult(FetchDataActivity.this, false);
        }

        @Override
        public void onStart() {

        }
    };

    /**
     * Copies the intent extras into fields, sets the status text and starts fetchData. Without a
     * connection extra nothing is requested, and the screen stays on its loading view.
     */
    @SuppressLint("StringFormatInvalid")
    private void readIntentExtras() {
        remoteConfigModel = MyApplication.getRemoteConfig();

        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        fromMain = getIntent().getBooleanExtra("fromMain", false);
        isCancelled = getIntent().getBooleanExtra("isrefresh", false);
        isFromSetting = getIntent().getBooleanExtra("isfromsetting", false);
        isActive = getIntent().getBooleanExtra("isrefreshall", false);
        isFinished = getIntent().getBooleanExtra("isjumptodashboard", false);
        lastName = getIntent().getStringExtra("media_type");
        UtilMethods.logDebug("FetchDataActivity123__stream_type", "" + lastName);
        if (connectionInfo != null) {
            if (isCancelled) {
                // The text comes from activityRef, which onCreate sets before this method runs.
                connectingText.setText(activityRef.getString(R.string.refreshinprogress));
            } else {
                // connecting_to is a format string, filled here with the connection's friendly
                // name.
                connectingText.setText(String.format(activityRef.getString(R.string.connecting_to), connectionInfo.getFriendly_name()));
            }
            fetchData();
        }
    }

    /**
     * True only with a non-null model, non-null code-login JSON and an iscodemode value equal to
     * "true", ignoring case. The helpers here test it to choose between the code-login sections
     * and the connection's own fields.
     */
    public static boolean isCodeMode(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel != null && connectionInfoModel.getCodelogindata() != null
                && connectionInfoModel.getIscodemode() != null && connectionInfoModel.getIscodemode().equalsIgnoreCase("true");
    }

    /**
     * Static accessors used by the anonymous listeners and the inner tasks. Each one reads the
     * instance field directly.
     */
    public static TextView getMessageView(FetchDataActivity activity) {
        return activity.messageView;
    }

    public static ConnectionInfoModel getConnectionInfo(FetchDataActivity activity) {
        return activity.connectionInfo;
    }

    public static FetchDataActivity getActivityRef(FetchDataActivity activity) {
        return activity.activityRef;
    }

    public static void invokeFetchData(FetchDataActivity activity) {
        activity.fetchData();
    }

    /**
     * True only in code mode when the show section's type is "m3u", ignoring case. A null section
     * or null type gives false through the checks, and any exception gives false through the
     * catch.
     */
    public static boolean isSeriesM3u(ConnectionInfoModel connectionInfoModel) {
        try {
            if (isCodeMode(connectionInfoModel)) {
                if (connectionInfoModel.getCodelogindata() != null) {
                    Gson gson = new Gson();
                    ModelServerinfo jsonvalue =
                            gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);

                    if (jsonvalue != null) {
                        ServerInfo serverInfo = jsonvalue.getServerInfo();
                        return serverInfo.getShow() != null && serverInfo.getShow().getType() != null
                                && serverInfo.getShow().getType().equalsIgnoreCase("m3u");
                    }
                } else {
                    Log.e("FetchDataActivity123_", "isSeriesM3u: Something went wrong");
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * In code mode, returns the movie or show section's url plus "/player_api.php" when that
     * section's type is "Xtream" in any case, and "" otherwise. For example, a section of type
     * "XTREAM" with url "<host>" gives "<host>/player_api.php". An empty result later makes the
     * onError repeats skip, because they need a non-empty baseUrl.
     */
    public static String getMovieSeriesUrl(boolean ismovie, ConnectionInfoModel connectionInfoModel) {
        if (isCodeMode(connectionInfoModel)) {
            if (connectionInfoModel.getCodelogindata() != null) {
                Gson gson = new Gson();
                ModelServerinfo jsonvalue =
                        gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = jsonvalue.getServerInfo();
                Movie movie = serverInfo.getMovie();
                Show show = serverInfo.getShow();
                if (ismovie) {
                    return movie.getType().equalsIgnoreCase("Xtream") ? movie.getUrl() + "/player_api.php" : "";
                } else {
                    return show.getType().equalsIgnoreCase("Xtream") ? show.getUrl() + "/player_api.php" : "";
                }
            } else {
                Log.e("FetchDataActivity123_", "getmovieseriesurl: Something went wrong");
                return "";
            }
        } else {

            // Outside code mode, the same path is appended to the connection's domain, with no
            // type check.
            return connectionInfoModel.getDomain_url() + "/player_api.php";
        }
    }


    public static String getLiveTvUrl(ConnectionInfoModel connectionInfoModel) {
        Log.e("FetchDataActivity123_", "getlivetvurl:1 ");
        if (isCodeMode(connectionInfoModel)) {
            Log.e("FetchDataActivity123_", "getlivetvurl:2 ");


            if (connectionInfoModel.getCodelogindata() != null) {
                Gson gson = new Gson();
                ModelServerinfo jsonvalue =
                        gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = jsonvalue.getServerInfo();
                JsonMember247 livetv = serverInfo.getJsonMember247();
                return livetv.getType().equalsIgnoreCase("Xtream") ? livetv.getUrl() + "/player_api.php" : "";
            } else {
                Log.e("FetchDataActivity123_", "getmovieseriesurl: Something went wrong");
                return "";
            }
        } else {
            Log.e("FetchDataActivity123_", "getlivetvurl:3 ");
            return connectionInfoModel.getDomain_url() + "/player_api.php";

        }
    }

    /**
     * Three cases, in order. Code mode picks the 24/7 or the live-TV section by is247, with the
     * same "Xtream" rule as getMovieSeriesUrl. Otherwise a connection with isOneStream set gets
     * its categories/live URL. Any other connection gets "<domain>/player_api.php".
     * liveCategoryCallback also uses this for the stream URL it hands to FetchDataTask.
     */
    public static String getLiveTvApiUrl(boolean is247, ConnectionInfoModel connectionInfoModel) {
        Log.e("FetchDataActivity123_", "getlivetvurl:1 ");
        if (isCodeMode(connectionInfoModel)) {
            Log.e("FetchDataActivity123_", "getlivetvurl:2 ");


            if (connectionInfoModel.getCodelogindata() != null) {
                Gson gson = new Gson();
                ModelServerinfo jsonvalue =
                        gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = jsonvalue.getServerInfo();
                JsonMember247 livetv247 = serverInfo.getJsonMember247();
                Livetv livetv = serverInfo.getLivetv();
                if (is247) {

                    return livetv247.getType().equalsIgnoreCase("Xtream") ? livetv247.getUrl() + "/player_api.php" : "";
                } else {
                    return livetv.getType().equalsIgnoreCase("Xtream") ? livetv.getUrl() + "/player_api.php" : "";
                }
            } else {
                Log.e("FetchDataActivity123_", "getlivetvurl: Something went wrong");
                return "";
            }
        } else if (isOneStreamEnabled(connectionInfoModel)) {
            // For a connection with isOneStream set, the result is the live category list URL with
            // the token as a query parameter.
            return connectionInfoModel.getDomain_url() + "/play/b2c/v1/categories/live?token="
                    + connectionInfoModel.getOneStreamToken();
        } else {
            Log.e("FetchDataActivity123_", "getlivetvurl:3 ");
            return connectionInfoModel.getDomain_url() + "/player_api.php";

        }
    }

    /**
     * Builds "<domain>/play/b2c/v1/content/series?token=<token>" for vodCategoryListener's content
     * request.
     */
    public static String getSeriesContentUrl(ConnectionInfoModel info) {

        return info.getDomain_url() + "/play/b2c/v1/content/series?token=" + info.getOneStreamToken();
    }

    /**
     * Same as getChannelArchive247Names but keeps regular live channels. The regular live imports
     * use it to restore the channel-archive flag by name.
     */
    public static ArrayList<String> getChannelArchiveNames(String reqfor, Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> favouriteList = new ArrayList<>();
        List<BaseModel> baseModelsList = PlaylistRepository.initInstance(mContext).getBaseModelsByRequest(connectionInfoModel.getUid(), reqfor);
        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", baseModelsList.size() + "");
        for (int i = 0; i < baseModelsList.size(); i++) {
            BaseModel baseModel = baseModelsList.get(i);
            UtilMethods.logDebug("previouslyFavourite123_baseModel", baseModel + "");
            if (baseModel instanceof LiveChannelModel) {
                LiveChannelModel liveChannelModel = (LiveChannelModel) baseModel;
                if (liveChannelModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(liveChannelModel.getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(vodModel.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(seriesModel.getName());
                }
            }
        }
        return favouriteList;
    }

    /**
     * Names of this connection's live, VOD and series rows from getBaseModelsFromSearch. The
     * imports use the list to restore the parental flag by name.
     */
    public static ArrayList<String> getParentalLockedNames(String reqfor, Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> favouriteList = new ArrayList<>();
        List<BaseModel> baseModelsList = PlaylistRepository.initInstance(mContext).getBaseModelsFromSearch(connectionInfoModel.getUid(), reqfor);
        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", baseModelsList.size() + "");
        for (int i = 0; i < baseModelsList.size(); i++) {
            BaseModel baseModel = baseModelsList.get(i);
            UtilMethods.logDebug("previouslyFavourite123_baseModel", baseModel + "");
            if (baseModel instanceof LiveChannelModel) {
                LiveChannelModel liveChannelModel = (LiveChannelModel) baseModel;
                if (liveChannelModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(liveChannelModel.getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(vodModel.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(seriesModel.getName());
                }
            }
        }
        return favouriteList;
    }

    /**
     * Imports the "onestream" live list that DownloadTask downloaded: {"content":[...]}, with each
     * channel's category ids in a "categories" array. The connection's old live rows are deleted
     * first, flags are restored by name, and rows go in through updateLiveChannels in batches of
     * 5000.
     */
    public static void parseLiveTvJson(String jsonresp, Context mContext, ConnectionInfoModel connectionInfoModel,
                                       String jError, String TAG, HashMap<String, String> category_map) {
        try {
            // Cleared on entry. Only an exception that isAuthError accepts sets it again, so other
            // failures leave it false.
            authRetry = false;
            ArrayList<LiveChannelModel> liveChannelModelArrayList = new ArrayList<>();
            // All eight name lists are read and cleared, but only the regular live lists set flags
            // on these rows.
            ArrayList<String> livetv_favourite = FetchDataActivity.getFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> favourite247Names = FetchDataActivity.getFavourite247Names(mContext, connectionInfoModel);
            ArrayList<String> live_parental = FetchDataActivity.getParentalLockedNames("", mContext, connectionInfoModel);
            ArrayList<String> parental247Names = FetchDataActivity.getParentalLocked247Names("", mContext, connectionInfoModel);
            ArrayList<String> archivecategories_name = FetchDataActivity.getArchiveCategoryNames("", mContext, connectionInfoModel);
            ArrayList<String> archiveCategory247Names = FetchDataActivity.getArchiveCategory247Names("", mContext, connectionInfoModel);
            ArrayList<String> archivechannel_name = FetchDataActivity.getChannelArchiveNames("", mContext, connectionInfoModel);
            ArrayList<String> channelArchive247Names = FetchDataActivity.getChannelArchive247Names("", mContext, connectionInfoModel);
            Log.e(TAG, "parseLivetv: called...........2");
            // The rows are deleted before the JSON is parsed. A response without "content" leaves
            // the connection with no live rows, and DownloadTask still sets resultCode 1.
            PlaylistRepository.initInstance(mContext).deleteLiveByConnection(connectionInfoModel.getUid());
            JSONObject jsonObj = new JSONObject(jsonresp);
            if (jsonObj.has("content")) {
                JSONArray jsonArrayContent = jsonObj.getJSONArray("content");
                ObjectMapper mapper = new ObjectMapper();
                // The array is turned back into text with toString and bound by Jackson in one
                // call, so the whole list is in memory at once, unlike the streaming VOD and
                // series parsers.
                LiveChannelModelDummy[] liveChannelModelDummy = mapper.readValue(jsonArrayContent.toString(), LiveChannelModelDummy[].class);
                Log.e(TAG, "parseLivetv: called...........3");

                for (int i = 0; i < liveChannelModelDummy.length; i++) {
                    LiveChannelModel liveChannelModel = new LiveChannelModel();
                    LiveChannelModelDummy modelDummy = liveChannelModelDummy[i];

                    // Stream links are stored only when they are non-empty. A missing links object
                    // leaves both unset.
                    if (modelDummy.getLinks() != null) {
                        LiveLinkOneStreamModel links = modelDummy.getLinks();
                        if (!PlayerUtils.isNullOrEmpty(links.getTs())) {
                            liveChannelModel.setLinkTS(links.getTs());
                        }

                        if (!PlayerUtils.isNullOrEmpty(links.getM3u8())) {
                            liveChannelModel.setLinkM3u8(links.getM3u8());
                        }
                    }
                    liveChannelModel.setConnection_id(connectionInfoModel.getUid());
                    liveChannelModel.setNum(((Number) modelDummy.getNum()).longValue());
                    liveChannelModel.setName(FetchDataActivity.toSafeString(modelDummy.getName()));

                    if (FetchDataActivity.toSafeString(modelDummy.getStream_type()) != null) {
                        // "created_live" is stored as "live". Other stream types are kept as
                        // given.
                        liveChannelModel.setStream_type(FetchDataActivity.toSafeString(modelDummy.getStream_type()).equals("created_live") ? "live" : FetchDataActivity.toSafeString(modelDummy.getStream_type()));
                    }
                    liveChannelModel.setStream_id(FetchDataActivity.toSafeString(modelDummy.getStream_id()));
                    liveChannelModel.setStream_icon(FetchDataActivity.toSafeString(modelDummy.getStream_icon()));
                    liveChannelModel.setEpg_channel_id(FetchDataActivity.toSafeString(modelDummy.getEpg_channel_id()));
                    liveChannelModel.setAdded(FetchDataActivity.toSafeString(liveChannelModel.getAdded()));
                    // Only the first id in "categories" is used. A channel with no categories gets
                    // no category fields at all, and an id of another type goes to
                    // setUncategorised.
                    if (modelDummy.getCategories() != null && modelDummy.getCategories().length > 0) {
                        Object categoryObj = modelDummy.getCategories()[0];

                        // category map values have the form "<name>_<default index>"
                        if (categoryObj instanceof String) {
                            liveChannelModel.setCategory_id(FetchDataActivity.toSafeString(categoryObj));
                            if (category_map != null) {
                                String categoryEntry = category_map.get(liveChannelModel.getCategory_id());
                                if (categoryEntry != null && categoryEntry.contains("_")) {
                                    String category_name = categoryEntry.substring(0, categoryEntry.lastIndexOf("_"));
                                    int default_index = Integer.parseInt(categoryEntry.substring(categoryEntry.lastIndexOf("_") + 1));
                                    liveChannelModel.setCategory_name(category_name);
                                    liveChannelModel.setDefault_category_index(default_index);
                                } else FetchDataActivity.setUncategorised(liveChannelModel);
                            }
                        } else if (categoryObj instanceof Integer) {
                            liveChannelModel.setCategory_id(FetchDataActivity.toSafeString(categoryObj));
                            if (category_map != null) {
                                String categoryEntry = category_map.get(liveChannelModel.getCategory_id());
                                if (categoryEntry != null && categoryEntry.contains("_")) {
                                    String category_name = categoryEntry.substring(0, categoryEntry.lastIndexOf("_"));
                                    int default_index = Integer.parseInt(categoryEntry.substring(categoryEntry.lastIndexOf("_") + 1));
                                    liveChannelModel.setCategory_name(category_name);
                                    liveChannelModel.setDefault_category_index(default_index);
                                } else FetchDataActivity.setUncategorised(liveChannelModel);
                            }

                        } else {
                            FetchDataActivity.setUncategorised(liveChannelModel);
                        }
                    }

                    if (modelDummy.getCustom_sid() != null) {
                        liveChannelModel.setCustom_sid(FetchDataActivity.toSafeString(modelDummy.getCustom_sid()));
                    }
                    if (modelDummy.getTv_archive() != null) {
                        liveChannelModel.setTv_archive(FetchDataActivity.toSafeString(modelDummy.getTv_archive()));
                    }
                    if (modelDummy.getDirect_source() != null) {
                        liveChannelModel.setDirect_source(FetchDataActivity.toSafeString(modelDummy.getDirect_source()));
                    }
                    if (modelDummy.getTv_archive_duration() != null) {
                        liveChannelModel.setTv_archive_duration(FetchDataActivity.toSafeString(modelDummy.getTv_archive_duration()));
                    }

                    // Favourite, channel-archive and parental flags match on the exact channel
                    // name. The archive flag matches on the category name.
                    if (livetv_favourite != null && livetv_favourite.size() > 0 && livetv_favourite.contains(liveChannelModel.getName())) {
                        liveChannelModel.setFavourite(true);
                    } else liveChannelModel.setFavourite(false);

                    if (archivecategories_name != null && archivecategories_name.size() > 0 && archivecategories_name.contains(liveChannelModel.getCategory_name()))
                        liveChannelModel.setArchive(true);
                    else liveChannelModel.setArchive(false);

                    if (archivechannel_name != null && archivechannel_name.size() > 0 && archivechannel_name.contains(liveChannelModel.getName()))
                        liveChannelModel.setChannelarchive(true);
                    else liveChannelModel.setChannelarchive(false);

                    if (live_parental != null && live_parental.size() > 0 && live_parental.contains(liveChannelModel.getName()))
                        liveChannelModel.setParental_control(true);
                    else liveChannelModel.setParental_control(false);


                    liveChannelModelArrayList.add(liveChannelModel);
                    // write channels to the database in batches of 5000
                    if (liveChannelModelArrayList.size() == 5000) {
                        PlaylistRepository.initInstance(mContext).updateLiveChannels(liveChannelModelArrayList);
                        liveChannelModelArrayList.clear();
                    }
                }
                Log.e(TAG, "parseLivetv: called...........4 liveChannelModelArrayList size:" + liveChannelModelArrayList.size());
                // Writes the last partial batch, then the live update time.
                PlaylistRepository.initInstance(mContext).updateLiveChannels(liveChannelModelArrayList);
                PlaylistRepository.initInstance(mContext).updateLastUpdateTimeLog(System.currentTimeMillis(), connectionInfoModel.getUid());
                Log.e(TAG, "parseLivetv: called...........5");

                if (archivecategories_name != null) archivecategories_name.clear();
                if (archiveCategory247Names != null) archiveCategory247Names.clear();
                if (archivechannel_name != null) archivechannel_name.clear();
                if (channelArchive247Names != null) channelArchive247Names.clear();
                if (livetv_favourite != null) livetv_favourite.clear();
                if (favourite247Names != null) favourite247Names.clear();
                if (live_parental != null) live_parental.clear();
                if (parental247Names != null) parental247Names.clear();
                Log.e(TAG, "parseLivetv: called...........6");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (isAuthError(e)) authRetry = true;
        }
    }

    /**
     * Collects category names, not item names, of this connection's rows from
     * getBaseModelsForRequest. The parsers set the archive flag on each new row whose category
     * name is in the list.
     */
    public static ArrayList<String> getArchiveCategoryNames(String reqfor, Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> favouriteList = new ArrayList<>();
        List<BaseModel> baseModelsList = PlaylistRepository.initInstance(mContext).getBaseModelsForRequest(connectionInfoModel.getUid(), reqfor);
        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", baseModelsList.size() + "");
        for (int i = 0; i < baseModelsList.size(); i++) {
            BaseModel baseModel = baseModelsList.get(i);
            UtilMethods.logDebug("previouslyFavourite123_baseModel", baseModel + "");
            if (baseModel instanceof LiveChannelModel) {
                LiveChannelModel liveChannelModel = (LiveChannelModel) baseModel;
                if (liveChannelModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(liveChannelModel.getCategory_name());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(vodModel.getCategory_name());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(seriesModel.getCategory_name());
                }
            }
        }
        return favouriteList;
    }


    /**
     * Names of favourites returned by getMenuBaseModels for this connection. Live favourites
     * arrive wrapped in LiveChannelWithEpgModel and their name is read from the inner model. VOD
     * and series rows are read directly.
     */
    public static ArrayList<String> getFavouriteNames(Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> list = new ArrayList<>();
        List<BaseModel> favouriteList = PlaylistRepository.initInstance(mContext).getMenuBaseModels(connectionInfoModel.getUid());
        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", favouriteList.size() + "");
        for (int i = 0; i < favouriteList.size(); i++) {
            BaseModel baseModel = favouriteList.get(i);
            UtilMethods.logDebug("previouslyFavourite123_baseModel", baseModel + "");
            // A live entry counts only in its wrapped form. A bare LiveChannelModel in the list is
            // not collected.
            if (baseModel instanceof LiveChannelWithEpgModel) {
                LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) baseModel;
                if (liveChannelWithEpgModel.getLiveTVModel().getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(liveChannelWithEpgModel.getLiveTVModel().getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(vodModel.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(seriesModel.getName());
                }
            }
        }
        return list;
    }

    /**
     * Same as getFavouriteNames, but the live entries looked for are LiveChannel247WithEpgModel,
     * for the 24/7 imports.
     */
    public static ArrayList<String> getFavourite247Names(Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> list = new ArrayList<>();
        List<BaseModel> favouriteList = PlaylistRepository.initInstance(mContext).getMenuBaseModels(connectionInfoModel.getUid());
        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", favouriteList.size() + "");
        for (int i = 0; i < favouriteList.size(); i++) {
            BaseModel baseModel = favouriteList.get(i);
            UtilMethods.logDebug("previouslyFavourite123_baseModel", baseModel + "");
            if (baseModel instanceof LiveChannel247WithEpgModel) {
                LiveChannel247WithEpgModel liveChannel247WithEpgModel = (LiveChannel247WithEpgModel) baseModel;
                if (liveChannel247WithEpgModel.getLiveTVModel().getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(liveChannel247WithEpgModel.getLiveTVModel().getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(vodModel.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(seriesModel.getName());
                }
            }
        }
        return list;
    }

    /**
     * Wraps the text in a stream and calls parseSeries. Null text does nothing.
     */
    public static void parseVodString(String result, Context mContext, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> vodCategoryIdsToDefaultMap) {
        if (result == null) return;

        try (InputStream stream = new ByteArrayInputStream(result.getBytes())) {
            FetchDataActivity.parseSeries(stream, mContext, connectionInfoModel, jError, TAG, vodCategoryIdsToDefaultMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Imports the "onestream" VOD content. It reads the first "content" array one object at a
     * time, takes the category from the first id of each entry's "categories" array, and writes
     * rows in batches of 5000 as parseVodStream does.
     */
    public static void saveVodStreams(InputStream inputStream, Context mContext, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> vodCategoryIdsToDefaultMap) {
        try {
            // Cleared on entry and set only by the catch, which mainDataListener.onSuccess turns
            // into the result.
            authRetry = false;
            ArrayList<VodModel> vodList = new ArrayList<>();
            ArrayList<String> favouriteList = getFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> parentalList = getParentalLockedNames("", mContext, connectionInfoModel);
            ArrayList<String> archiveList = getArchiveCategoryNames("", mContext, connectionInfoModel);

            // The old VOD rows go after the flag lists were read and before any new row is built.
            PlaylistRepository.initInstance(mContext).deleteVodsForConnection(connectionInfoModel);

            ObjectMapper mapper = new ObjectMapper();

            // Scans tokens until the first one named "content", at any depth.
            try (JsonParser parser = mapper.getFactory().createParser(inputStream)) {
                // Only the first "content" field is read; its array holds the VOD entries
                while (parser.nextToken() != null) {
                    String currentFieldName = parser.getCurrentName();

                    if ("content".equals(currentFieldName)) {
                        if (parser.nextToken() == JsonToken.START_ARRAY) {
                            while (parser.nextToken() == JsonToken.START_OBJECT) {
                                // Binds one entry and leaves the parser on its END_OBJECT, ready
                                // for the next element.
                                VodModelDummy dummy = mapper.readValue(parser, VodModelDummy.class);
                                VodModel vodModel = new VodModel();

                                vodModel.setConnection_id(connectionInfoModel.getUid());
                                vodModel.setNum(toInt(dummy.getNum()));
                                vodModel.setName(toSafeString(dummy.getName()));
                                vodModel.setStream_type((String) dummy.getStream_type());
                                vodModel.setStream_id(String.valueOf(dummy.getStream_id()));
                                vodModel.setStream_icon((String) dummy.getStream_icon());
                                vodModel.setRating(toInt(dummy.getRating()));
                                vodModel.setRating_5based(toInt(dummy.getRating_5based()));
                                vodModel.setAdded(UtilMethods.toTimestamp(toSafeString(dummy.getAdded())));

                                // With no "categories" array, or an empty one, the category fields
                                // stay unset. A first id of another type goes to setUncategorised.
                                if (dummy.getCategories() != null && dummy.getCategories().length > 0) {
                                    Object catId = dummy.getCategories()[0];
                                    if (catId instanceof String || catId instanceof Integer) {
                                        vodModel.setCategory_id(toSafeString(catId));
                                        if (vodCategoryIdsToDefaultMap != null) {
                                            String defaultCategoryNames = vodCategoryIdsToDefaultMap.get(vodModel.getCategory_id());
                                            if (defaultCategoryNames != null && defaultCategoryNames.contains("_")) {
                                                String categoryName = defaultCategoryNames.substring(0, defaultCategoryNames.lastIndexOf("_"));
                                                int defaultIndex = Integer.parseInt(defaultCategoryNames.substring(defaultCategoryNames.lastIndexOf("_") + 1));
                                                vodModel.setCategory_name(categoryName);
                                                vodModel.setDefault_category_index(defaultIndex);
                                            } else {
                                                setUncategorised(vodModel);
                                            }
                                        }
                                    } else {
                                        setUncategorised(vodModel);
                                    }
                                }
                                vodModel.setCustom_sid((String) dummy.getCustom_sid());
                                vodModel.setContainer_extension((String) dummy.getContainer_extension());
                                vodModel.setDirect_source((String) dummy.getDirect_source());

                                if (favouriteList != null && favouriteList.contains(vodModel.getName())) {
                                    vodModel.setFavourite(true);
                                } else {
                                    vodModel.setFavourite(false);
                                }

                                if (parentalList != null && parentalList.contains(vodModel.getName())) {
                                    vodModel.setParental_control(true);
                                } else {
                                    vodModel.setParental_control(false);
                                }

                                if (archiveList != null && archiveList.contains(vodModel.getCategory_name())) {
                                    vodModel.setArchive(true);
                                } else {
                                    vodModel.setArchive(false);
                                }

                                vodList.add(vodModel);

                                if (vodList.size() == 5000) {
                                    PlaylistRepository.initInstance(mContext).insertVods(vodList);
                                    vodList.clear();
                                }
                            }
                        }
                        // Stops after the first "content" field even when its value was not an
                        // array, so nothing is read in that case.
                        break;
                    }
                }
            }
            // The last partial batch, then the remote timestamp, run only when the scan finished
            // without an exception.
            PlaylistRepository.initInstance(mContext).insertVods(vodList);

            PlaylistRepository.initInstance(mContext).updateConnectionRemote(System.currentTimeMillis(), connectionInfoModel.getUid());
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            authRetry = true;
        }
    }

    /**
     * Returns the 24/7 section's password when isSpecialCategory is true and the live-TV section's
     * otherwise, or the connection's own password outside code mode. A null password becomes "".
     */
    public static String getLiveTvPassword(boolean isSpecialCategory, ConnectionInfoModel connectionInfoModel) {
        Log.e("FetchDataActivity123_", "getlivetvurl:1 " + isSpecialCategory);
        if (isCodeMode(connectionInfoModel)) {
            Log.e("FetchDataActivity123_", "getlivetvurl:2 " + isSpecialCategory);
            if (connectionInfoModel.getCodelogindata() != null) {
                Gson gson = new Gson();
                ModelServerinfo modelServerinfo = gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                JsonMember247 jsonMember247 = serverInfo.getJsonMember247();
                Livetv livetv = serverInfo.getLivetv();
                String pass = isSpecialCategory ? jsonMember247.getPassowrd() : livetv.getPassowrd();
                if (pass == null) {
                    pass = "";
                }
                return pass;
            } else {
                Log.e("FetchDataActivity123_", "getlivetvPassword: Something went wrong");
                return "";
            }
        } else {
            Log.e("FetchDataActivity123_", "getlivetvurl:3 ");
            String pass = connectionInfoModel.getPassword();
            if (pass == null) {
                pass = "";
            }
            return pass;
        }
    }

    /**
     * null gives "", Double 4.0 gives "4.0", Integer 12 gives "12", a Long gives its digits, and a
     * String is returned as is. Boolean, list or object values give "". The result is never null.
     */
    public static String toSafeString(Object val) {
        if (val == null) return "";
        if (val instanceof Double) return String.valueOf((Double) val);
        if (val instanceof Integer) return ((Integer) val).toString();
        if (val instanceof Long) return Long.toString((Long) val);
        if (val instanceof Number) return ((Integer) val).toString();
        return val instanceof String ? String.valueOf(val) : "";
    }


    /**
     * Same as getArchiveCategoryNames, but keeps 24/7 channels instead of regular live channels.
     */
    public static ArrayList<String> getArchiveCategory247Names(String requestFor, Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> list = new ArrayList<>();
        List<BaseModel> favouriteList = PlaylistRepository.initInstance(mContext).getBaseModelsForRequest(connectionInfoModel.getUid(), requestFor);
        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", favouriteList.size() + "");
        for (int i = 0; i < favouriteList.size(); i++) {
            BaseModel baseModel = favouriteList.get(i);
            UtilMethods.logDebug("previouslyFavourite123_baseModel", baseModel + "");
            if (baseModel instanceof LiveChannelModel247) {
                LiveChannelModel247 liveChannelModel247 = (LiveChannelModel247) baseModel;
                if (liveChannelModel247.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(liveChannelModel247.getCategory_name());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(vodModel.getCategory_name());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(seriesModel.getCategory_name());
                }
            }
        }
        return list;
    }

    /**
     * Reads isOneStream from the connection. getLiveTvApiUrl checks it only outside code mode.
     */
    public static boolean isOneStreamEnabled(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.isOneStream();
    }

    /**
     * Category-list URL for series, with the token appended as a query parameter.
     */
    public static String getSeriesCategoriesUrl(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/categories/series?token=" + connectionInfoModel.getOneStreamToken();
    }

    /**
     * Category-list URL for VOD, used by fetchOneStreamMovieCategories.
     */
    public static String getVodCategoriesUrl(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/categories/vod?token=" + connectionInfoModel.getOneStreamToken();
    }

    /**
     * Content URL for a single VOD item, with vodId put into the path as given.
     */
    public static String getVodStreamUrl(ConnectionInfoModel connectionInfoModel, String vodId) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/content/vod/" + vodId + "?token=" + connectionInfoModel.getOneStreamToken();
    }
    /**
     * True for any JSONException, for Jackson's MismatchedInputException (for example an object
     * where an array was expected), or for any exception whose message contains "auth",
     * case-sensitively. If getMessage itself throws, the result is false.
     */
    public static boolean isAuthError(Exception e) {
        try {
            return e instanceof JSONException || e instanceof com.fasterxml.jackson.databind.exc.MismatchedInputException || (e.getMessage() != null && !e.getMessage().isEmpty() && e.getMessage().contains("auth"));
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Static accessor for lastUrl, used by m3uCallback.getRequestBody.
     */
    public static String getLastUrl(FetchDataActivity fetchDataActivity) {
        return fetchDataActivity.lastUrl;
    }


    /**
     * Imports the series list: a top-level array of series objects, each bound to
     * SeriesModelDummy. The category comes from category_id, flags are restored by name, rows are
     * written through updateSeries in batches of 5000, and updateConnectionTime runs at the end.
     */
    public static void saveSeriesStreams(InputStream is, Context mContext, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> seriesCategoryIdsToDefaultMap) {
        try {
            authRetry = false;
            ArrayList<SeriesModel> seriesList = new ArrayList<>();
            ArrayList<String> favouriteList = getFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> parentalList = getParentalLockedNames("", mContext, connectionInfoModel);
            ArrayList<String> archiveList = getArchiveCategoryNames("", mContext, connectionInfoModel);

            // The old series rows are removed after the flag lists were read, so the new rows can
            // get the same flags back.
            PlaylistRepository.initInstance(mContext).deleteSeriesByUid(connectionInfoModel);
            ObjectMapper mapper = new ObjectMapper();

            try (JsonParser parser = mapper.getFactory().createParser(is)) {
                if (parser.nextToken() == JsonToken.START_ARRAY) {
                    while (parser.nextToken() == JsonToken.START_OBJECT) {
                        SeriesModelDummy dummy = mapper.readValue(parser, SeriesModelDummy.class);
                        SeriesModel seriesModel = new SeriesModel();

                        seriesModel.setConnection_id(connectionInfoModel.getUid());
                        seriesModel.setNum(((Number) dummy.getNum()).longValue());
                        seriesModel.setName(toSafeString(dummy.getName()));

                        // A missing category_id, or one that is not a String or Integer, sends the
                        // series to setUncategorised. A null map keeps the id but leaves the name
                        // and index unset.
                        if (dummy.getCategory_id() != null) {
                            Object catId = dummy.getCategory_id();
                            if (catId instanceof String || catId instanceof Integer) {
                                seriesModel.setCategory_id(toSafeString(dummy.getCategory_id()));
                                if (seriesCategoryIdsToDefaultMap != null) {
                                    String defaultCategoryNames = seriesCategoryIdsToDefaultMap.get(seriesModel.getCategory_id());
                                    if (defaultCategoryNames != null && defaultCategoryNames.contains("_")) {
                                        String name = defaultCategoryNames.substring(0, defaultCategoryNames.lastIndexOf("_"));
                                        int defaultIndex = Integer.parseInt(defaultCategoryNames.substring(defaultCategoryNames.lastIndexOf("_") + 1));
                                        seriesModel.setCategory_name(name);
                                        seriesModel.setDefault_category_index(defaultIndex);
                                    } else {
                                        setUncategorised(seriesModel);
                                    }
                                }
                            } else {
                                setUncategorised(seriesModel);
                            }
                        } else {
                            setUncategorised(seriesModel);
                        }

                        seriesModel.setSeries_id(toSafeString(dummy.getSeries_id()));
                        // The cover image is stored as the stream icon.
                        seriesModel.setStream_icon(toSafeString(dummy.getCover()));
                        seriesModel.setPlot(toSafeString(dummy.getPlot()));
                        seriesModel.setCast(toSafeString(dummy.getCast()));
                        seriesModel.setDirector(toSafeString(dummy.getDirector()));
                        seriesModel.setGenre(toSafeString(dummy.getGenre()));
                        seriesModel.setRating(toInt(dummy.getRating()));
                        seriesModel.setRating_5based(toInt(dummy.getRating_5based()));
                        seriesModel.setReleaseDate(toSafeString(dummy.getReleaseDate()));
                        seriesModel.setLast_modified(UtilMethods.toTimestamp(toSafeString(dummy.getLast_modified())));
                        seriesModel.setYoutube_trailer(toSafeString(dummy.getYoutube_trailer()));
                        seriesModel.setEpisode_run_time(toSafeString(dummy.getEpisode_run_time()));

                        // Only a list value is read, and only its first element. Any other
                        // type leaves the backdrop unset.
                        if (dummy.getBackdrop_path() instanceof List) {
                            List<?> backdropArray = (List<?>) dummy.getBackdrop_path();
                            if (backdropArray.size() > 0) {
                                try {
                                    seriesModel.setBackdrop_path(String.valueOf(backdropArray.get(0)));
                                } catch (Exception ignored) {
                                }
                            }
                        }

                        if (favouriteList != null && favouriteList.contains(seriesModel.getName())) {
                            seriesModel.setFavourite(true);
                        } else {
                            seriesModel.setFavourite(false);
                        }

                        if (parentalList != null && parentalList.contains(seriesModel.getName())) {
                            seriesModel.setParental_control(true);
                        } else {
                            seriesModel.setParental_control(false);
                        }

                        if (archiveList != null && archiveList.contains(seriesModel.getCategory_name())) {
                            seriesModel.setArchive(true);
                        } else {
                            seriesModel.setArchive(false);
                        }

                        seriesList.add(seriesModel);

                        // Flushes every 5000 rows, as the VOD parsers do.
                        if (seriesList.size() == 5000) {
                            PlaylistRepository.initInstance(mContext).updateSeries(seriesList);
                            seriesList.clear();
                        }
                    }
                }
            }

            PlaylistRepository.initInstance(mContext).updateSeries(seriesList);
            PlaylistRepository.initInstance(mContext).updateConnectionTime(System.currentTimeMillis(), connectionInfoModel.getUid());

        } catch (Exception e) {
            e.printStackTrace();
            // Only Exception is caught here, so an OutOfMemoryError is not turned into the
            // authRetry flag the way the VOD importers turn it.
            authRetry = true;
        }
    }

    /**
     * Static wrappers for the instance methods that record dates, start the EPG download and clear
     * the caches.
     */
    public static void callUpdateLastFetchDate(FetchDataActivity activity) {
        activity.updateLastFetchDate();
    }

    public static void callStartEpgFetch(FetchDataActivity activity) {
        activity.startEpgFetch();
    }

    public static ProgressBar getProgressBar(FetchDataActivity activity) {
        return activity.progressBar;
    }

    /**
     * Same URL as getLiveTvApiUrl's isOneStream case, built without the code-mode check.
     */
    public static String buildLiveCategoriesUrl(ConnectionInfoModel conn) {

        return conn.getDomain_url() + "/play/b2c/v1/categories/live?token=" + conn.getOneStreamToken();
    }


    /**
     * Content URL for a single series, with seriesId put into the path as given.
     */
    public static String buildSeriesUrl(ConnectionInfoModel conn, String seriesId) {

        return conn.getDomain_url() + "/play/b2c/v1/content/series/" + seriesId + "?token=" + conn.getOneStreamToken();
    }

    /**
     * Returns the username of the movie section (ismovie true) or the show section in code mode,
     * or the connection's own username otherwise. A null model or a null username gives "".
     */
    public static String getAccountUsername(boolean ismovie, ConnectionInfoModel connectionInfoModel) {
String accountUserName =  "";
        if (connectionInfoModel == null) {
            return  accountUserName;
        }
        Log.e("FetchDataActivity123_", "getusername:1 ");
        if (isCodeMode(connectionInfoModel)) {
            Log.e("FetchDataActivity123_", "getusername:2 ");
            if (connectionInfoModel.getCodelogindata() != null){
                ModelServerinfo server = new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = server.getServerInfo();
                Movie movie = serverInfo.getMovie();
                Show show = serverInfo.getShow();
                String username = "";
                if (ismovie) {
                    username = movie.getUsername();
                } else {
                    username = show.getUsername();
                }
                accountUserName = username!=null?username:"";
                return accountUserName;
            }else {
                Log.e("FetchDataActivity123_", "getusername: Something went wrong");
                return  "";
            }
        } else {
            Log.e("FetchDataActivity123_", "getusername:3 ");
            accountUserName = connectionInfoModel.getUsername()!=null?connectionInfoModel.getUsername():"";
            return  accountUserName;

        }
    }

    public static void callClearCachedLists(FetchDataActivity activity) {
        activity.clearCachedLists();
    }

    /**
     * Each chain that runs to its end calls finishWithResult through this method. Some branches of
     * fetchData can start two chains, and each of them calls it.
     */
    public static void callFinishWithResult(FetchDataActivity activity, boolean isSuccess) {
        activity.finishWithResult(isSuccess);
    }

    /**
     * Same as getParentalLockedNames, but keeps 24/7 channels instead of regular live channels.
     */
    public static ArrayList<String> getParentalLocked247Names(String reqfor, Context mContext, ConnectionInfoModel connectionInfoModel) {

        ArrayList<String> arrayList = new ArrayList<>();
        List<BaseModel> favouriteList = PlaylistRepository.initInstance(mContext).getBaseModelsFromSearch(connectionInfoModel.getUid(), reqfor);
        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel",String.valueOf(connectionInfoModel));
        UtilMethods.logDebug("previouslyFavourite123_favouriteList",String.valueOf(favouriteList.size()));
        for (int i = 0; i < favouriteList.size(); i++) {
            BaseModel baseModel = favouriteList.get(i);
            UtilMethods.logDebug("previouslyFavourite123_baseModel",String.valueOf(baseModel));
            if (baseModel instanceof LiveChannelModel247) {
                LiveChannelModel247 model = (LiveChannelModel247) baseModel;
                if (model.getConnection_id() == connectionInfoModel.getUid()) {
                    arrayList.add(model.getName());
                }

            } else if (baseModel instanceof VodModel) {
                VodModel model = (VodModel) baseModel;
                if (model.getConnection_id() == connectionInfoModel.getUid()) {
                    arrayList.add(model.getName());

                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel model = (SeriesModel) baseModel;
                if (model.getConnection_id() == connectionInfoModel.getUid()) {
                    arrayList.add(model.getName());

                }
            }


        }
        return arrayList;
    }


    /**
     * Imports the "onestream" series content. It works like saveSeriesStreams but reads the first
     * "content" array and takes the category from the first id of each entry's "categories" array.
     */
    public static void parseSeries(
            InputStream stream, Context mContext, ConnectionInfoModel connectionInfoModel, String requestType, String lastUpdatedServer, HashMap<String, String> categoryHashMap
    ) {
        try {
            authRetry = false;
            ArrayList<SeriesModel> seriesModels = new ArrayList<>();

            ArrayList<String> previouslyFavourite = getFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> previouslyParentalControl = getParentalLockedNames("", mContext, connectionInfoModel);
            ArrayList<String> previouslyArchive = getArchiveCategoryNames("", mContext, connectionInfoModel);
            PlaylistRepository.initInstance(mContext).deleteSeriesByUid(connectionInfoModel);

            ObjectMapper mapper = new ObjectMapper();
            // The parser is created outside a try-with-resources, so the finally block below is
            // what closes it, on both the normal and the failing path, before the catch runs.
            com.fasterxml.jackson.core.JsonParser parser = mapper.getFactory().createParser(stream);

            try {
                while (parser.nextToken() != null) {
                    if ("content".equals(parser.getCurrentName())) {
                        if (parser.nextToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
                            while (parser.nextToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
                                SeriesModelDummy seriesModelDummy =
                                        mapper.readValue(parser, SeriesModelDummy.class);

                                SeriesModel seriesModel = new SeriesModel();
                                seriesModel.setConnection_id(connectionInfoModel.getUid());
                                seriesModel.setNum(((Number) seriesModelDummy.getNum()).longValue());
                                seriesModel.setName(toSafeString(seriesModelDummy.getName()));

                                // With no "categories" array, or an empty one, the category fields
                                // stay unset. A first id of another type goes to setUncategorised.
                                if (seriesModelDummy.getCategories() != null && seriesModelDummy.getCategories().length > 0) {
                                    Object cObj = seriesModelDummy.getCategories()[0];
                                    if (cObj instanceof String || cObj instanceof Integer) {
                                        seriesModel.setCategory_id(toSafeString(cObj));

                                        if (categoryHashMap != null) {
                                            String mapCategory =
                                                    categoryHashMap.get(seriesModel.getCategory_id());
                                            if (mapCategory != null && mapCategory.contains("_")) {
                                                String cName = mapCategory.substring(0, mapCategory.lastIndexOf("_"));
                                                int cIndex = Integer.parseInt(
                                                        mapCategory.substring(mapCategory.lastIndexOf("_") + 1)
                                                );
                                                seriesModel.setCategory_name(cName);
                                                seriesModel.setDefault_category_index(cIndex);
                                            } else {
                                                setUncategorised(seriesModel);
                                            }
                                        }
                                    } else {
                                        setUncategorised(seriesModel);
                                    }
                                }

                                seriesModel.setSeries_id(toSafeString(seriesModelDummy.getSeries_id()));
                                seriesModel.setStream_icon(toSafeString(seriesModelDummy.getCover()));
                                seriesModel.setPlot(toSafeString(seriesModelDummy.getPlot()));
                                seriesModel.setCast(toSafeString(seriesModelDummy.getCast()));
                                seriesModel.setDirector(toSafeString(seriesModelDummy.getDirector()));
                                seriesModel.setGenre(toSafeString(seriesModelDummy.getGenre()));
                                seriesModel.setRating(toInt(seriesModelDummy.getRating()));
                                seriesModel.setRating_5based(toInt(seriesModelDummy.getRating_5based()));
                                seriesModel.setReleaseDate(toSafeString(seriesModelDummy.getReleaseDate()));
                                seriesModel.setLast_modified(UtilMethods.toTimestamp(toSafeString(seriesModelDummy.getLast_modified())));
                                seriesModel.setYoutube_trailer(toSafeString(seriesModelDummy.getYoutube_trailer()));
                                seriesModel.setEpisode_run_time(toSafeString(seriesModelDummy.getEpisode_run_time()));

                                // The backdrop is taken only when it is a JSON array (a List), and
                                // then only its first element. Any other form leaves it unset.
                                Object backdrop = seriesModelDummy.getBackdrop_path();
                                if (backdrop instanceof List) {
                                    List<?> arr = (List<?>) backdrop;
                                    if (arr.size() > 0) {
                                        try {
                                            seriesModel.setBackdrop_path(String.valueOf(arr.get(0)));
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }

                                if (previouslyFavourite != null && previouslyFavourite.contains(seriesModel.getName())) {
                                    seriesModel.setFavourite(true);
                                } else {
                                    seriesModel.setFavourite(false);
                                }
                                if (previouslyParentalControl != null && previouslyParentalControl.contains(seriesModel.getName())) {
                                    seriesModel.setParental_control(true);
                                } else {
                                    seriesModel.setParental_control(false);
                                }
                                if (previouslyArchive != null && previouslyArchive.contains(seriesModel.getCategory_name())) {
                                    seriesModel.setArchive(true);
                                } else {
                                    seriesModel.setArchive(false);
                                }

                                seriesModels.add(seriesModel);

                                if (seriesModels.size() == 5000) {
                                    PlaylistRepository.initInstance(mContext).updateSeries(seriesModels);
                                    seriesModels.clear();
                                }
                            }
                        }
                        // only the first "content" field is read
                        break;
                    }
                }
            } finally {
                // Closing here also runs when the scan throws, before the outer catch sets
                // authRetry.
                parser.close();
            }

            PlaylistRepository.initInstance(mContext).updateSeries(seriesModels);
            PlaylistRepository.initInstance(mContext).updateConnectionTime(
                    System.currentTimeMillis(), connectionInfoModel.getUid()
            );

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a failure to close the parser, marks the import as failed.
            authRetry = true;
        }
    }


    /**
     * Imports the live stream list that FetchDataTask downloaded, a top-level array. The static
     * is247 flag chooses the branch: 24/7 channels are saved one row at a time with stream type
     * "24_7", and regular channels go through updateLiveChannels in batches of 5000. Each branch
     * deletes its own old rows first and restores its own flags by name.
     */
    public static void parseLiveTv(
            String responseString,
            Context mContext,
            ConnectionInfoModel connectionInfoModel,
            String playlistType,
            String TAG,
            HashMap<String, String> stringStringHashMap) {

        Log.e(TAG, "parseLivetv: called...........1" + "");

        try {
            authRetry = false;
            ArrayList<LiveChannelModel> liveChannelModelArrayList = new ArrayList<>();

            ArrayList<String> previouslyFavourite = getFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> previouslyFavourite247 = getFavourite247Names(mContext, connectionInfoModel);
            ArrayList<String> previouslyParentalControl = getParentalLockedNames("", mContext, connectionInfoModel);
            ArrayList<String> previouslyParentalControl247 = getParentalLocked247Names("", mContext, connectionInfoModel);
            ArrayList<String> arrayListArchive = getArchiveCategoryNames("", mContext, connectionInfoModel);
            ArrayList<String> arrayListArchive247 = getArchiveCategory247Names("", mContext, connectionInfoModel);
            ArrayList<String> arrayListChannelArchive = getChannelArchiveNames("", mContext, connectionInfoModel);
            ArrayList<String> arrayListChannelArchive247 = getChannelArchive247Names("", mContext, connectionInfoModel);
            // is247 is read at parse time, so the value fetchData set must not change before the
            // download finishes.
            if (is247) {
                PlaylistRepository.initInstance(mContext).deleteLive247Connection(connectionInfoModel.getUid());

                // getBytes uses the platform default charset, and the whole array is bound in one
                // readValue call. A non-array response throws MismatchedInputException, which
                // isAuthError accepts, so the catch sets authRetry and FetchDataTask's
                // onPostExecute can run a POST again as a GET.
                byte[] byteslive = responseString.getBytes();
                ObjectMapper mapper = new ObjectMapper();

                LiveChannelModelDummy[] modelDummyList =
                        mapper.readValue(byteslive, LiveChannelModelDummy[].class);

                for (LiveChannelModelDummy channelModelDummy : modelDummyList) {

                    LiveChannelModel247 liveChannelModel = new LiveChannelModel247();

                    liveChannelModel.setConnection_id(connectionInfoModel.getUid());
                    liveChannelModel.setNum(((Number) channelModelDummy.getNum()).longValue());
                    liveChannelModel.setName(toSafeString(channelModelDummy.getName()));

                    // Every 24/7 row gets stream type "24_7", whatever the server sent.
                    liveChannelModel.setStream_type("24_7");
                    liveChannelModel.setStream_id(toSafeString(channelModelDummy.getStream_id()));
                    liveChannelModel.setStream_icon(toSafeString(channelModelDummy.getStream_icon()));
                    liveChannelModel.setEpg_channel_id(toSafeString(channelModelDummy.getEpg_channel_id()));
                    liveChannelModel.setAdded(toSafeString(liveChannelModel.getAdded()));
                    if (channelModelDummy.getCategory_id() != null) {
                        Object cat = channelModelDummy.getCategory_id();
                        if (cat instanceof String || cat instanceof Integer) {
                            liveChannelModel.setCategory_id(toSafeString(channelModelDummy.getCategory_id()));
                            if (stringStringHashMap != null) {
                                String mapCategory =
                                        stringStringHashMap.get(liveChannelModel.getCategory_id());
                                if (mapCategory != null && mapCategory.contains("_")) {
                                    String cName = mapCategory.substring(0, mapCategory.lastIndexOf("_"));
                                    int cIndex = Integer.parseInt(
                                            mapCategory.substring(mapCategory.lastIndexOf("_") + 1)
                                    );
                                    liveChannelModel.setCategory_name(cName);
                                    liveChannelModel.setDefault_category_index(cIndex);
                                } else {
                                    setUncategorised(liveChannelModel);
                                }
                            }
                        } else {
                            setUncategorised(liveChannelModel);
                        }
                    } else {
                        setUncategorised(liveChannelModel);
                    }

                    // Optional fields
                    if (channelModelDummy.getCustom_sid() != null) {
                        liveChannelModel.setCustom_sid(toSafeString(channelModelDummy.getCustom_sid()));
                    }
                    if (channelModelDummy.getTv_archive() != null) {
                        liveChannelModel.setTv_archive(toSafeString(channelModelDummy.getTv_archive()));
                    }
                    if (channelModelDummy.getDirect_source() != null) {
                        liveChannelModel.setDirect_source(toSafeString(channelModelDummy.getDirect_source()));
                    }
                    if (channelModelDummy.getTv_archive_duration() != null) {
                        liveChannelModel.setTv_archive_duration(toSafeString(channelModelDummy.getTv_archive_duration()));
                    }
                    UtilMethods.logDebug("previouslyFavourite123_getName", String.valueOf(liveChannelModel.getName()));
                    if (previouslyFavourite247 != null && previouslyFavourite247.size() > 0 && previouslyFavourite247.contains(liveChannelModel.getName())) {
                        liveChannelModel.setFavourite(true);
                    } else {
                        liveChannelModel.setFavourite(false);
                    }
                    if (arrayListArchive247 != null && arrayListArchive247.size() > 0 && arrayListArchive247.contains(liveChannelModel.getCategory_name())) {
                        UtilMethods.logDebug("previouslyFavourite123_getName", "iffff");
                        liveChannelModel.setArchive(true);
                    } else {
                        liveChannelModel.setArchive(false);
                    }
                    if (arrayListChannelArchive247 != null && arrayListChannelArchive247.size() > 0 && arrayListChannelArchive247.contains(liveChannelModel.getName())) {
                        liveChannelModel.setChannelarchive(true);
                    } else {
                        liveChannelModel.setChannelarchive(false);
                    }
                    if (previouslyParentalControl247 != null && previouslyParentalControl247.size() > 0 && previouslyParentalControl247.contains(liveChannelModel.getName())) {
                        liveChannelModel.setParental_control(true);
                    } else {
                        liveChannelModel.setParental_control(false);
                    }

                    // Each 24/7 channel is written with its own call, with no batching.
                    PlaylistRepository.initInstance(mContext).saveLive247Channel(liveChannelModel);
                }

                // The 24/7 branch stamps updateConnectionTimeByUid, the same stamp
                // categoriesListener writes after an M3U 24/7 import.
                PlaylistRepository.initInstance(mContext).updateConnectionTimeByUid(
                        System.currentTimeMillis(), connectionInfoModel.getUid()
                );

                if (arrayListArchive != null) arrayListArchive.clear();
                if (arrayListChannelArchive != null) arrayListChannelArchive.clear();
                if (arrayListChannelArchive247 != null) arrayListChannelArchive247.clear();
                if (previouslyFavourite != null) previouslyFavourite.clear();
                if (previouslyFavourite247 != null) previouslyFavourite247.clear();
                if (previouslyParentalControl != null) previouslyParentalControl.clear();
                if (previouslyParentalControl247 != null) previouslyParentalControl247.clear();

            } else {
                // ---------------- NON-247 PATH ----------------
                Log.e(TAG, "parseLivetv: called...........2");
                // Only regular live rows are deleted in this branch. The 24/7 rows stay.
                PlaylistRepository.initInstance(mContext).deleteLiveByConnection(connectionInfoModel.getUid());

                byte[] byteslive = responseString.getBytes();
                ObjectMapper mapper = new ObjectMapper();

                LiveChannelModelDummy[] modelDummyList =
                        mapper.readValue(byteslive, LiveChannelModelDummy[].class);
                Log.e(TAG, "parseLivetv: called...........3");
                for (LiveChannelModelDummy channelModelDummy : modelDummyList) {
                    LiveChannelModel liveChannelModel = new LiveChannelModel();

                    liveChannelModel.setConnection_id(connectionInfoModel.getUid());
                    // toInt also accepts a numeric string here, while the 24/7 branch casts num to
                    // Number.
                    liveChannelModel.setNum(toInt(channelModelDummy.getNum()));
                    liveChannelModel.setName(toSafeString(channelModelDummy.getName()));
                    // "created_live" streams are stored as "live"
                    String originalType = toSafeString(channelModelDummy.getStream_type());
                    if (originalType != null) {
                        originalType = originalType.equals("created_live") ? "live" : toSafeString(channelModelDummy.getStream_type());
                        liveChannelModel.setStream_type(originalType);
                    }
                    liveChannelModel.setStream_id(toSafeString(channelModelDummy.getStream_id()));
                    liveChannelModel.setStream_icon(toSafeString(channelModelDummy.getStream_icon()));
                    liveChannelModel.setEpg_channel_id(toSafeString(channelModelDummy.getEpg_channel_id()));
                    liveChannelModel.setAdded(toSafeString(liveChannelModel.getAdded()));

                    if (channelModelDummy.getCategory_id() != null) {
                        Object cat = channelModelDummy.getCategory_id();
                        if (cat instanceof String || cat instanceof Integer) {
                            liveChannelModel.setCategory_id(toSafeString(channelModelDummy.getCategory_id()));
                            if (stringStringHashMap != null) {
                                String mapCategory =
                                        stringStringHashMap.get(liveChannelModel.getCategory_id());
                                if (mapCategory != null && mapCategory.contains("_")) {
                                    String cName = mapCategory.substring(0, mapCategory.lastIndexOf("_"));
                                    int cIndex = Integer.parseInt(
                                            mapCategory.substring(mapCategory.lastIndexOf("_") + 1)
                                    );
                                    liveChannelModel.setCategory_name(cName);
                                    liveChannelModel.setDefault_category_index(cIndex);
                                } else {
                                    setUncategorised(liveChannelModel);
                                }
                            }
                        } else {
                            setUncategorised(liveChannelModel);
                        }

                    } else {
                        setUncategorised(liveChannelModel);
                    }

                    // Optional fields
                    if (channelModelDummy.getCustom_sid() != null) {
                        liveChannelModel.setCustom_sid(toSafeString(channelModelDummy.getCustom_sid()));
                    }
                    if (channelModelDummy.getTv_archive() != null) {
                        liveChannelModel.setTv_archive(toSafeString(channelModelDummy.getTv_archive()));
                    }
                    if (channelModelDummy.getDirect_source() != null) {
                        liveChannelModel.setDirect_source(toSafeString(channelModelDummy.getDirect_source()));
                    }
                    if (channelModelDummy.getTv_archive_duration() != null) {
                        liveChannelModel.setTv_archive_duration(toSafeString(channelModelDummy.getTv_archive_duration()));
                    }

                    if (previouslyFavourite != null && previouslyFavourite.size() > 0 && previouslyFavourite.contains(liveChannelModel.getName())) {
                        liveChannelModel.setFavourite(true);
                    } else {
                        liveChannelModel.setFavourite(false);
                    }
                    if (arrayListArchive != null && arrayListArchive.size() > 0 && arrayListArchive.contains(liveChannelModel.getCategory_name())) {
                        liveChannelModel.setArchive(true);
                    } else {
                        liveChannelModel.setArchive(false);
                    }
                    if (arrayListChannelArchive != null && arrayListChannelArchive.size() > 0 && arrayListChannelArchive.contains(liveChannelModel.getName())) {
                        liveChannelModel.setChannelarchive(true);
                    } else {
                        liveChannelModel.setChannelarchive(false);
                    }
                    if (previouslyParentalControl != null && previouslyParentalControl.size() > 0 && previouslyParentalControl.contains(liveChannelModel.getName())) {
                        liveChannelModel.setParental_control(true);
                    } else {
                        liveChannelModel.setParental_control(false);
                    }

                    liveChannelModelArrayList.add(liveChannelModel);

                    // Flushes every 5000 rows. The remainder goes in after the loop.
                    if (liveChannelModelArrayList.size() == 5000) {
                        PlaylistRepository.initInstance(mContext).updateLiveChannels(liveChannelModelArrayList);
                        liveChannelModelArrayList.clear();
                    }
                }
                Log.e(TAG, "parseLivetv: called...........4 liveChannelModelArrayList size:" + liveChannelModelArrayList.size());
                PlaylistRepository.initInstance(mContext).updateLiveChannels(liveChannelModelArrayList);
                PlaylistRepository.initInstance(mContext).updateLastUpdateTimeLog(
                        System.currentTimeMillis(), connectionInfoModel.getUid()
                );
                Log.e(TAG, "parseLivetv: called...........5");
                if (arrayListArchive != null) arrayListArchive.clear();
                if (arrayListArchive247 != null) arrayListArchive247.clear();
                if (arrayListChannelArchive != null) arrayListChannelArchive.clear();
                if (arrayListChannelArchive247 != null) arrayListChannelArchive247.clear();
                if (previouslyFavourite != null) previouslyFavourite.clear();
                if (previouslyFavourite247 != null) previouslyFavourite247.clear();
                if (previouslyParentalControl != null) previouslyParentalControl.clear();
                if (previouslyParentalControl247 != null) previouslyParentalControl247.clear();
                Log.e(TAG, "parseLivetv: called...........6");
            }

        } catch (Exception e) {
              e.printStackTrace();
            // Only exceptions that isAuthError accepts set the flag. Other exceptions end the
            // parse with authRetry false.
            if (isAuthError(e)) {
                authRetry = true;
            }
        }
    }

    /**
     * Wraps the text in a stream and calls parseVodStream. Null text does nothing.
     */
    public static void parseChannelString(
            String responseString, Context mContext, ConnectionInfoModel connectionInfoModel, String playlistType, String type, HashMap<String, String> stringStringHashMap) {
        if (responseString == null) return;

        try (InputStream is = new ByteArrayInputStream(responseString.getBytes())) {
            parseVodStream(is, mContext, connectionInfoModel, playlistType, type, stringStringHashMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the text in a stream and calls saveSeriesStreams. Null text does nothing.
     */
    public static void parseVodString2(
            String responseString, Context mContext, ConnectionInfoModel connectionInfoModel, String playlistType, String type, HashMap<String, String> stringStringHashMap
    ) {
        if (responseString == null) return;

        try (InputStream is = new ByteArrayInputStream(responseString.getBytes())) {
            saveSeriesStreams(is, mContext, connectionInfoModel, playlistType, type, stringStringHashMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    // Moves a model without a category into the "Uncategorised" bucket
    public static void setUncategorised(BaseModel baseModel) {
        // Sets the placeholder values: id and name "Uncategorised" and default index 10000. Models
        // of any other class are left unchanged.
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
     * Builds the "onestream" live content URL that seriesCategoryCallback hands to DownloadTask.
     */
    public static String getOneStreamLiveUrl(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/content/live?" + "token=" + connectionInfoModel.getOneStreamToken();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_data);
        UtilMethods.setupWindow(this);
        // Must come before initViews and readIntentExtras, because the status text and every
        // request started by fetchData use activityRef.
        activityRef = this;
        initViews();
        readIntentExtras();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animation started in initViews is cancelled when the screen is destroyed.
        if (loadingAnimation != null) loadingAnimation.cancelAnimation();
    }

    public final void fetchSeriesStreams() {
        // For a code-login show section whose type is not "Xtream": a GET of the section's M3U
        // URL, parsed by liveStreamListener.
        String m3uPlaylist = getStreamUrl("series");
        AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, AsyncRequestTask.REQUEST_TYPE_GET, m3uPlaylist, null, liveStreamListener);
        requestTask.execute();
    }

    public final void fetchLiveStreams() {
        // For a code-login live-TV section whose type is not "Xtream": a GET of its M3U URL,
        // parsed by epgFetchListener.
        String m3uPlaylist = getStreamUrl("live");
        AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, AsyncRequestTask.REQUEST_TYPE_GET, m3uPlaylist, null, epgFetchListener);
        requestTask.execute();
    }

    public final void fetchOneStreamMovieCategories() {
        // baseUrl is set before the request. contentCategoryListener replaces it with the VOD
        // content URL on success.
        String movieSeriesUrl = getVodCategoriesUrl(connectionInfo);
        UtilMethods.logDebug("FetchDataActivity123_movie_category", String.valueOf(movieSeriesUrl));
        baseUrl = movieSeriesUrl;
        AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, AsyncRequestTask.REQUEST_TYPE_GET, (movieSeriesUrl), null, contentCategoryListener);
        requestTask.execute();
    }

    public final void updateLastFetchDate() {
        // Records the date with the pattern "dd-MMM-yyyy" (two-digit day, short month name,
        // four-digit year) in the preferences.
        if (calendar == null) calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        Log.e("FetchDataActivity123_", "onFinish: date:" + date);
        MyApplication.getInstance().getPrefManager().setLastFetchDate(date);
        // The refresh-needed preference is cleared only for the "isrefreshall" case.
        if (isActive)
            MyApplication.getInstance().getPrefManager().setFetchRefreshNeeded(false);
    }

    /**
     * Same date format as updateLastFetchDate, stored as the last series date.
     */
    public final void updateLastSeriesDate() {
        if (calendar == null) calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        Log.e("FetchDataActivity123_", "onFinish: date:" + date);
        MyApplication.getInstance().getPrefManager().setLastSeriesDate(date);
    }

    /**
     * Same date format, stored as the last movie date.
     */
    public final void updateLastMovieDate() {
        if (calendar == null) calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        Log.e("FetchDataActivity123_", "onFinish: date:" + date);
        MyApplication.getInstance().getPrefManager().setLastMovieDate(date);
    }

    public final void fetchLiveCategories() {
        Log.e("FetchDataActivity123_", "fetchPortalLive: called");
        // The section is chosen by RequestNames.is247Request, not by the is247 field. Outside code
        // mode the choice makes no difference.
        String API_URL = getLiveTvApiUrl(RequestNames.is247Request, connectionInfo);
        baseUrl = API_URL;
        // POST with liveCategoryCallback, whose getRequestBody supplies the credentials and
        // action=get_live_categories.
        ApiRequestTask categoryTaskRunner = new ApiRequestTask(activityRef, ApiRequestTask.REQUEST_TYPE_POST, (API_URL), null, liveCategoryCallback);
        categoryTaskRunner.execute();
        UtilMethods.logDebug("FetchDataActivity123_live_category", String.valueOf(API_URL));


    }

    public final String getStreamUrl(String type) {
        // Needs connectionInfo to be set. Without code-login data the result is "".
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
            // Maps "movie", "series", "live" and "24_7" to the matching section's M3U URL. A null
            // type or any other value gives "".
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
            return "";
        }
    }

    public final void fetchPlaylist() {
        // Without a remote config nothing is requested, and no finishWithResult follows.
        if (remoteConfigModel != null) {
            lastUrl = connectionInfo.getDomain_url();
            Log.e("FetchDataActivity123_", "fetchPlaylist: m3u_Url:" + (lastUrl));
            UtilMethods.logDebug("url1234_1111", String.valueOf(lastUrl));
            // A GET of the connection's domain URL itself, parsed by m3uCallback.
            AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, AsyncRequestTask.REQUEST_TYPE_GET, (lastUrl), null, m3uCallback);
            requestTask.execute();
        }
    }

    public final void fetchOneStreamLiveCategories() {

        Log.e("FetchDataActivity123_", "fetchPortalLive: called");
        // baseUrl holds the category URL only until seriesCategoryCallback.onSuccess replaces it
        // with the live content URL.
        String API_URL = buildLiveCategoriesUrl(connectionInfo);
        baseUrl = API_URL;
        ApiRequestTask categoryTaskRunner = new ApiRequestTask(activityRef, ApiRequestTask.REQUEST_TYPE_GET, (API_URL), null, seriesCategoryCallback);
        categoryTaskRunner.execute();
        UtilMethods.logDebug("FetchDataActivity123_live_category", String.valueOf(API_URL));

    }

    public final void fetchOneStreamSeriesCategories() {
        // baseUrl is set before the request. vodCategoryListener replaces it with the series
        // content URL on success.
        String movieSeriesUrl = getSeriesCategoriesUrl(connectionInfo);
        UtilMethods.logDebug("FetchDataActivity123_series_category", String.valueOf(movieSeriesUrl));
        baseUrl = movieSeriesUrl;
        AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, AsyncRequestTask.REQUEST_TYPE_GET, (movieSeriesUrl), null, vodCategoryListener);
        requestTask.execute();
    }

    public final void fetchSeriesCategories() {
        // The series section's player_api URL, POSTed with the credentials that
        // seriesCategoryListener.getRequestBody builds.
        String movieSeriesUrl = getMovieSeriesUrl(false, connectionInfo);
        UtilMethods.logDebug("FetchDataActivity123_series_category", String.valueOf(movieSeriesUrl));
        baseUrl = movieSeriesUrl;
        AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, AsyncRequestTask.REQUEST_TYPE_POST, (movieSeriesUrl), null, seriesCategoryListener);
        requestTask.execute();
    }

    public final void clearCachedLists() {
        // Clears the flag first, then each list that exists. Null lists are left null.
        ListCache.listsLoaded = false;
        if (ListCache.recentItems != null)
            ListCache.recentItems.clear();
        if (ListCache.categoryItems != null)
            ListCache.categoryItems.clear();
        if (ListCache.channelItems != null)
            ListCache.channelItems.clear();
    }

    public final void fetch247Streams() {
        // For a code-login 24/7 section whose type is not "Xtream": a GET of its M3U URL, parsed
        // by categoriesListener.
        String m3uPlaylist = getStreamUrl("24_7");
        AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, AsyncRequestTask.REQUEST_TYPE_GET, m3uPlaylist, null, categoriesListener);
        requestTask.execute();
    }

    public final void startEpgFetch() {
        // A new EpgDownloader is created for each call, with this connection and activityRef.
        new EpgDownloader().startEpgFetch(connectionInfo, activityRef);
    }

    // Picks the request to run from the connection type and the requested media type
    public final void fetchData() {
        try {
            // Loads the native library named "ijkjni". A failure is printed and the load carries
            // on.
            System.loadLibrary("ijkjni");
        } catch (Exception | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        // Reset, so a flag left by an earlier load cannot trigger a repeat in this one.
        authRetry = false;
        // Code mode reads each section's type from the code-login JSON. The other branches use the
        // connection's own type.
        isEpgLoaded = isCodeMode(connectionInfo);
        if (isEpgLoaded) {
            if (connectionInfo.getCodelogindata() != null) {
                ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                if (modelServerinfo != null && modelServerinfo.getServerInfo() != null) {
                    serverInfo = modelServerinfo.getServerInfo();
                    // The 24/7 branch runs only when the requested media type is "24_7" and the
                    // 24/7 section has a type. Otherwise is247 becomes false.
                    if (serverInfo.getJsonMember247() != null && serverInfo.getJsonMember247().getType() != null && lastName != null && lastName.equals("24_7")) {
                        if (serverInfo.getJsonMember247().getType().equalsIgnoreCase("Xtream")) {
                            if (fromMain) {
                                if (lastName != null && lastName.equals("24_7")) {
                                    // A 24/7 section of type "Xtream" from main: is247 makes the
                                    // credentials and parser take the 24/7 path, then the live
                                    // category chain starts through fetchLiveTvStreams.
                                    is247 = true;
                                    fetchLiveTvStreams();
                                } else {
                                    is247 = false;
                                }
                            }
                        } else {
                            // A 24/7 section of another type gets the M3U import. Outside main,
                            // lastName is already "24_7" here, so the null check passes.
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
                    // The live-TV section is checked independently of the 24/7 section. With
                    // fromMain false and lastName "24_7", a non-"Xtream" 24/7 section and an
                    // "Xtream" live section start both fetch247Streams and fetchLiveCategories,
                    // and each chain ends in finishWithResult.
                    if (serverInfo.getLivetv() != null && serverInfo.getLivetv().getType() != null) {
                        if (serverInfo.getLivetv().getType().equalsIgnoreCase("Xtream")) {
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

                    // Movie and series loads start only from main with the matching media type.
                    // Outside main these sections are not loaded here.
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
                    // Unparsable code-login data or no server info: a fixed toast and a false
                    // result.
                    Toast.makeText(activityRef, "Something Went wrong, Please try again", Toast.LENGTH_LONG).show();
                    finishWithResult(false);
                }
            }
        } else {
            // Outside code mode the connection type string chooses the chain. A type other than
            // "portal", "onestream" or "playlist" starts nothing.
            if (connectionInfo.getType().equals("portal")) {
                Log.e("FetchDataActivity123_", "fetchData: if portal");
                if (fromMain && lastName != null) {
                    // "24_7" counts as live only when the remote config enables it. Otherwise it
                    // falls through to the error toast.
                    if (lastName.equals("live") || lastName.equals("epg") || (lastName.equals("24_7") && UtilMethods.isLive247Enabled(remoteConfigModel))) {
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
                    // Not from main, or no media type: the live category chain is the default.
                    fetchLiveCategories();

                }
            } else if (connectionInfo.getType().equals("onestream")) {
                Log.e("FetchDataActivity123_", "fetchData: if portal");
                if (fromMain && lastName != null) {
                    if (lastName.equals("live") || lastName.equals("epg") || (lastName.equals("24_7") && UtilMethods.isLive247Enabled(remoteConfigModel))) {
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
                    // Not from main, or no media type: the live categories are the default here
                    // too.
                    fetchOneStreamLiveCategories();

                }
            } else if (connectionInfo.getType().equals("playlist")) {
                Log.e("FetchDataActivity123_", "fetchData: playlist");
                // A playlist connection does nothing here unless remoteConfigModel is set, because
                // fetchPlaylist checks it first.
                fetchPlaylist();
            }

        }

    }

    public final void fetchMovieStreams() {
        // For a code-login movie section whose type is not "Xtream": a GET of its M3U URL, parsed
        // by m3uPlaylistListener.
        String m3uPlaylist = getStreamUrl("movie");
        AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, AsyncRequestTask.REQUEST_TYPE_GET, m3uPlaylist, null, m3uPlaylistListener);
        requestTask.execute();
    }


    public final void fetchMovieCategories() {
        // baseUrl is set before the POST so movieCategoryListener's repeats have a URL to build
        // on.
        String movieSeriesUrl = getMovieSeriesUrl(true, connectionInfo);
        UtilMethods.logDebug("FetchDataActivity123_movie_category", String.valueOf(movieSeriesUrl));
        baseUrl = movieSeriesUrl;
        AsyncRequestTask requestTask = new AsyncRequestTask(activityRef, AsyncRequestTask.REQUEST_TYPE_POST, (movieSeriesUrl), null, movieCategoryListener);
        requestTask.execute();
    }


    public final void finishWithResult(boolean success) {

        // Every path ends in finish. Only a successful load started from main goes anywhere other
        // than DashBoardActivity.
        if (fromMain && success) {
            // Opened from settings: just close, with a toast only for a refresh.
            if (isFromSetting) {
                if (isCancelled)
                    Toast.makeText(activityRef, activityRef.getResources().getString(R.string.refresh_complated), Toast.LENGTH_SHORT).show();
                finish();
                return;
            } else {
                if (isFinished) {
                    // DashBoardActivity is told to jump, and the method returns after finish.
                    startActivity(new Intent(activityRef, DashBoardActivity.class)
                            .putExtra("connectionInfoModel", connectionInfo).putExtra("isjumptodashboard", true));
                    finish();
                    return;
                } else {
                    // This path falls through to the finish at the end of the method after
                    // starting CategoryListActivity.
                    Intent intent = new Intent(activityRef, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", lastName);
                    startActivity(intent);
                    if (isCancelled)
                        Toast.makeText(activityRef, activityRef.getResources().getString(R.string.refresh_complated), Toast.LENGTH_SHORT).show();
                }

            }
        } else {
            // Failure, or a load not started from main, returns to DashBoardActivity with the
            // connection.
            Intent intent = new Intent(activityRef, DashBoardActivity.class).putExtra("connectionInfoModel", connectionInfo);
            // The jump extra is passed on as false only when the original intent carried it.
            if (getIntent().hasExtra("isjumptodashboard")) {
                intent.putExtra("isjumptodashboard", false);
            }
            startActivity(intent);
        }
        // Reached by the CategoryListActivity path and the failure path. The other two paths call
        // finish and return earlier.
        finish();
    }


    public final void fetchLiveTvStreams() {
        Log.e("FetchDataActivity123_", "fetchPortalLive: called");
        // Uses the 24/7 section's URL in code mode, and baseUrl keeps it for
        // liveCategoryCallback's GET repeat.
        baseUrl = getLiveTvUrl(connectionInfo);
        String API_URL = baseUrl;
        // Same POST and callback as fetchLiveCategories, so the same category-then-streams chain
        // follows.
        ApiRequestTask categoryTaskRunner = new ApiRequestTask(activityRef, ApiRequestTask.REQUEST_TYPE_POST, (API_URL), null, liveCategoryCallback);
        categoryTaskRunner.execute();
    }

    public final void updateLastCategoryDate() {
        if (calendar == null) calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        Log.e("FetchDataActivity123_", "onFinish: date:" + date);
        MyApplication.getInstance().getPrefManager().setLastCategoryDate(date);
        // The category refresh-needed preference is cleared only for the "isrefreshall" case.
        if (isActive)
            MyApplication.getInstance().getPrefManager().setCategoryRefreshNeeded(false);
    }

    /**
     * AsyncTask that seriesCategoryCallback starts. It downloads the "onestream" live content with
     * a GET, buffers the whole body, and parses it through saveResponse on the background thread.
     * onPostExecute turns resultCode into the final result.
     */
    public class DownloadTask extends AsyncTask<String, String, Void> {
        /**
         * Byte count of the last read call. It is -1 when the loop ends.
         */
        public long lastRead;
        public String errorMessage = "";

        public boolean getRequest = false;
        /**
         * Set to 1 only after a non-empty body was handed to the parser and the stream closed.
         * Every error path leaves or sets 0.
         */
        public int resultCode = 0;

        /**
         * The constructor stores a reference to the map. A later category response replaces the
         * activity's field with a new map, not this one.
         */
        public HashMap<String, String> categoryMap;

        /**
         * isGet is stored in getRequest. The download below always sends a GET.
         */
        public DownloadTask(HashMap<String, String> category_map, boolean isGet) {
            categoryMap = category_map;
            getRequest = isGet;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The percent text is reset to "0%" and then hidden. The bar shows indeterminate until
            // progress arrives.
            getMessageView(FetchDataActivity.this).setText(0 + "%");
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
            getMessageView(FetchDataActivity.this).setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(String... URL) {
            // isCancelled() here is the AsyncTask method, not the activity's isCancelled field.
            if (!isCancelled()) {
                // The URL must contain "http". Otherwise resultCode stays 0 with the invalid-URL
                // message.
                if (URL[0] != null && URL[0].contains("http")) {


                    // The parameter map is empty, and the token is already part of the URL from
                    // getOneStreamLiveUrl.
                    LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
                    Request request = new Request.Builder().url(UtilMethods.buildUrl(URL[0], urlParams)).get().build();

                    List<ConnectionSpec> listOfProtocols = new ArrayList<>();
                    // Custom spec: TLS 1.2, 1.1 and 1.0 with these six cipher suites.
                    listOfProtocols.add(new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS).supportsTlsExtensions(true).tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0).cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA).build());
                    // COMPATIBLE_TLS follows as a wider fallback. CLEARTEXT lets plain http URLs
                    // through, which OkHttp refuses without it.
                    listOfProtocols.addAll(Arrays.asList(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));

                    /* client with the default hostname check,
                     * the connection specs above and timeouts
                     */

                    OkHttpClient mClient = new OkHttpClient.Builder().hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            // Delegates to HttpsURLConnection's default hostname verifier.
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }
                    }).connectionSpecs(listOfProtocols).connectTimeout(5, TimeUnit.SECONDS).writeTimeout(3, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES).build();
                    // try-with-resources closes the response and its body even when reading or
                    // parsing throws.
                    try (Response response = mClient.newCall(request).execute()) {

                        // networkResponse is null when the response did not come over the network.
                        // That case is reported as an internal server error.
                        if (response.networkResponse() != null) {
                            final int responseCode = response.networkResponse().code();
                            // A 401 response is read like a 200, so its body goes to the parser
                            // too.
                            if (responseCode == 200 || responseCode == 401) {


                                if (response.body() != null) {
                                    InputStream is = response.body().byteStream();
                                    final long fileLength = response.body().contentLength();
                                    long total = 0;
                                    int percentage = 0;
                                    // Reads 8 KB at a time into an in-memory buffer of the whole
                                    // body.
                                    final byte[] buffer = new byte[8 * 1024];
                                    ByteArrayOutputStream responseBytes = new ByteArrayOutputStream();
                                    while ((lastRead = is.read(buffer)) != -1) {
                                        total += lastRead;
                                        responseBytes.write(buffer, 0, (int) lastRead);
                                        if (fileLength != -1) {
                                            // Example: 8192 of 32768 bytes read gives 25. With an
                                            // unknown length (-1), "" is published instead.
                                            percentage = (int) ((total * 100) / fileLength);
                                            publishProgress("" + percentage);
                                        } else {
                                            publishProgress("");
                                        }
                                    }
                                    // The whole body is held in memory as UTF-8 text before
                                    // parsing.
                                    String finalResponse = responseBytes.toString("UTF-8");
                                    if (!finalResponse.isEmpty()) {
                                        // saveResponse runs parseLiveTvJson on this background
                                        // thread. It catches its own errors, so resultCode becomes
                                        // 1 even when the parse failed.
                                        saveResponse(finalResponse);

                                        is.close();
                                        resultCode = 1;
                                    } else {
                                        resultCode = 0;
                                        errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                                    }
                                } else {
                                    resultCode = 0;
                                    errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                                }
                            } else {
                                resultCode = 0;
                                errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                            }

                        } else {
                            // No network response at all: internal server error, resultCode 0.
                            resultCode = 0;
                            errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                        }
                    } catch (Exception e) {

                        // The catch leaves resultCode as it was. It is still 0 unless the failure
                        // came after it was set.
                        e.printStackTrace();
                        errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                    }
                } else {
                    resultCode = 0;
                    errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.str_error_invalid_url);
                }
            }
            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            // "" means an unknown length: the bar stays indeterminate and the text stays hidden.
            if (!progress[0].equalsIgnoreCase("")) {
                getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                // The message view is set GONE on every update, so the percent text written below
                // stays hidden unless other code shows it.
                getMessageView(FetchDataActivity.this).setVisibility(View.GONE);
                if (getProgressBar(FetchDataActivity.this) != null) {
                    getProgressBar(FetchDataActivity.this).setProgress(Integer.parseInt(progress[0]));
                }
                if (getMessageView(FetchDataActivity.this) != null) {
                    try {
                        getMessageView(FetchDataActivity.this).setText(Integer.parseInt(progress[0]) + "%");
                        // At "100" the bar stays visible and indeterminate while the parse on the
                        // background thread finishes.
                        if (progress[0].equalsIgnoreCase("100")) {
                            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
                            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                            getMessageView(FetchDataActivity.this).setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }
                }
            } else {
                getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                getMessageView(FetchDataActivity.this).setVisibility(View.GONE);
            }
        }

        @Override
        public void onCancelled(Void result) {
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            Log.e("FetchDataActivity123_", "onPostExecute: hello.........1");
            // The EPG download starts for any non-24/7 run, before resultCode is checked, so it
            // also starts after a failed download.
            if (!is247) {
                Log.e("FetchDataActivity123_", "onPostExecute: hello.........2");
                callStartEpgFetch(FetchDataActivity.this);
            }
            // resultCode 0 covers every failure path: invalid URL, bad status, empty body and
            // exceptions.
            if (resultCode == 0) {
                Log.e("FetchDataActivity123_", "onPostExecute: hello.........3");
                Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                callFinishWithResult(FetchDataActivity.this, false);
            } else {
                Log.e("FetchDataActivity123_", "onPostExecute: hello.........4");
                // Both branches record the fetch date before the success result.
                if (!is247) {
                    Log.e("FetchDataActivity123_", "onPostExecute: hello.........5");
                    callUpdateLastFetchDate(FetchDataActivity.this);
                } else callUpdateLastFetchDate(FetchDataActivity.this);
                Log.e("FetchDataActivity123_", "onPostExecute: hello.........6");
                callFinishWithResult(FetchDataActivity.this, true);

            }

        }

        public void saveResponse(String result) {
            // Parses with this task's map. The "" and tag arguments fill the jError and TAG
            // parameters.
            parseLiveTvJson(result, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), "", "FetchDataActivity123_", categoryMap);
        }
    }

    // Downloads the live stream list and hands the raw response text to fetchData.
    @SuppressLint("StaticFieldLeak")
    public class FetchDataTask extends AsyncTask<String, String, Void> {
        /**
         * 1 when a non-empty body was handed to parseLiveTv, 0 otherwise. onPostExecute treats 0
         * as failure.
         */
        public int errorCount = 0;
        public long lastRead;
        public String errorMessage = "";
        public HashMap<String, String> categoryMap;
        /**
         * True sends get_live_streams as a GET with query parameters. False sends a multipart
         * POST, with GET fallbacks for an empty body and for 403 or 5xx.
         */
        public boolean getRequest = false;

        /**
         * liveCategoryCallback creates it with isGet false. onPostExecute creates the follow-up
         * with isGet true.
         */
        public FetchDataTask(HashMap<String, String> category_map, boolean isGet) {
            categoryMap = category_map;
            getRequest = isGet;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            getMessageView(FetchDataActivity.this).setText(0 + "%");
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
            getMessageView(FetchDataActivity.this).setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(String... strings) {

            // isCancelled() is the AsyncTask method. When the task is cancelled, errorCount stays
            // 0 and the message stays "".
            if (!isCancelled()) {

                if (strings[0] != null && strings[0].contains("http")) {
                    // GET mode: credentials and action go into the query string of strings[0].
                    if (getRequest) {
                        LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
                        urlParams.put("username", getLiveTvUsername(is247, getConnectionInfo(FetchDataActivity.this)));
                        urlParams.put("password", getLiveTvPassword(is247, getConnectionInfo(FetchDataActivity.this)));
                        urlParams.put("action", "get_live_streams");

                        Request.Builder request = new Request.Builder();
                        request.url(UtilMethods.buildUrl(strings[0], urlParams));
                        request.get();

                        Request asyncRequest = request.build();
                        // Same TLS specs as DownloadTask: the custom spec, then COMPATIBLE_TLS,
                        // then CLEARTEXT for http URLs.
                        List<ConnectionSpec> specs = new ArrayList<>();
                        specs.add(new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                                .supportsTlsExtensions(true)
                                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                                .cipherSuites(
                                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA)
                                .build());
                        specs.addAll(Arrays.asList(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));

                        // The builder is kept, so the GET repeats below can build a client with
                        // the same specs and timeouts.
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                                .hostnameVerifier(new HostnameVerifier() {
                                    @Override
                                    public boolean verify(String hostname, SSLSession sslSession) {
                                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
                                    }
                                }).connectionSpecs(specs)
                                .connectTimeout(5, TimeUnit.SECONDS)
                                .writeTimeout(3, TimeUnit.MINUTES)
                                .readTimeout(5, TimeUnit.MINUTES);


                        OkHttpClient client = clientBuilder.build();
                        // try-with-resources closes this response when the block ends, including
                        // after the early close below.
                        try (Response response = client.newCall(asyncRequest).execute()) {

                            if (response.networkResponse() != null) {

                                int status = response.networkResponse().code();
                                // 200 and 401 both have their body read and parsed.
                                if (status == 200 || status == 401) {
                                    if (response.body() != null) {
                                        InputStream inputStream = response.body().byteStream();
                                        long fileLength = response.body().contentLength();

                                        byte[] buffer = new byte[8192];
                                        long bytesRead = 0;
                                        ByteArrayOutputStream stringBuilder = new ByteArrayOutputStream();


                                        while ((lastRead = inputStream.read(buffer)) != -1) {
                                            bytesRead += lastRead;
                                            stringBuilder.write(buffer, 0, (int) lastRead);
                                            if (fileLength != -1) {
                                                publishProgress("" + (int) (bytesRead * 100 / fileLength));
                                            } else {
                                                publishProgress("");
                                            }
                                        }
                                        String result = stringBuilder.toString("UTF-8");
                                        if (!result.isEmpty()) {
                                            // This is the task's own fetchData(String), not the
                                            // activity's: it runs parseLiveTv on the background
                                            // thread with the response text.
                                            fetchData(result);
                                            inputStream.close();
                                            errorCount = 1;
                                        } else {
                                            errorCount = 0;
                                            errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                                        }

                                    } else {
                                        errorCount = 0;
                                        errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                    }
                                } else if (status == 403 || status >= 500) {
                                    // Retry once with a freshly built client
                                    urlParams = new LinkedHashMap<>();
                                    urlParams.put("username", getLiveTvUsername(is247, getConnectionInfo(FetchDataActivity.this)));
                                    urlParams.put("password", getLiveTvPassword(is247, getConnectionInfo(FetchDataActivity.this)));
                                    urlParams.put("action", "get_live_streams");

                                    Request.Builder request1 = new Request.Builder();
                                    request1.url(UtilMethods.buildUrl(strings[0], urlParams));
                                    request1.get();

                                    Request asyncRequest1 = request1.build();
                                    // The first response is closed before the second call so its
                                    // connection is released.
                                    response.close();
                                    // A new client from the same builder sends the identical GET
                                    // once more.
                                    try (Response response1 = clientBuilder.build().newCall(asyncRequest1).execute()) {
                                    if (response1.networkResponse() != null) {
                                        int status1 = response1.networkResponse().code();
                                        if (status1 == 200 || status1 == 401) {

                                            if (response1.body() != null) {
                                                ResponseBody responseBody = response1.body();
                                                InputStream inputStream = responseBody.byteStream();
                                                long fileLength = responseBody.contentLength();


                                                inputStream = response1.body().byteStream();
                                                fileLength = response1.body().contentLength();

                                                byte[] buffer = new byte[8192];
                                                long bytesRead = 0;
                                                ByteArrayOutputStream stringBuilder = new ByteArrayOutputStream();


                                                while ((lastRead = inputStream.read(buffer)) != -1) {
                                                    bytesRead += lastRead;
                                                    stringBuilder.write(buffer, 0, (int) lastRead);
                                                    if (fileLength != -1) {
                                                        publishProgress("" + (int) (bytesRead * 100 / fileLength));
                                                    } else {
                                                        publishProgress("");
                                                    }
                                                }
                                                String result = stringBuilder.toString("UTF-8");
                                                if (!result.isEmpty()) {
                                                    fetchData(result);
                                                    inputStream.close();
                                                    errorCount = 1;
                                                } else {
                                                    errorCount = 0;
                                                    errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                                                }
                                            } else {
                                                errorCount = 0;
                                                errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                            }


                                        } else {
                                            errorCount = 0;
                                            errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                        }
                                    } else {
                                        errorCount = 0;
                                        errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                                    }
                                    }
                                } else {
                                    // Any other status fails at once in GET mode, with no repeat.
                                    errorCount = 0;
                                    errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                }


                            } else {
                                errorCount = 0;
                                errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                        }


                    } else {
                        // POST mode: the same three fields go in a multipart form body instead of
                        // the URL.
                        MultipartBody.Builder formBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("username", getLiveTvUsername(is247, getConnectionInfo(FetchDataActivity.this)))
                                .addFormDataPart("password", getLiveTvPassword(is247, getConnectionInfo(FetchDataActivity.this)))
                                .addFormDataPart("action", "get_live_streams");

                        Request.Builder request = new Request.Builder();
                        // The URL is used as given, with no query parameters.
                        request.url(strings[0]);
                        request.post(formBody.build());

                        Request asyncRequest = request.build();
                        List<ConnectionSpec> specs = new ArrayList<>();
                        specs.add(new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                                .supportsTlsExtensions(true)
                                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                                .cipherSuites(
                                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA)
                                .build());
                        specs.addAll(Arrays.asList(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));

                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                                .hostnameVerifier(new HostnameVerifier() {
                                    @Override
                                    public boolean verify(String hostname, SSLSession sslSession) {
                                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
                                    }
                                }).connectionSpecs(specs)
                                .connectTimeout(5, TimeUnit.SECONDS)
                                .writeTimeout(3, TimeUnit.MINUTES)
                                .readTimeout(5, TimeUnit.MINUTES);


                        OkHttpClient client = clientBuilder.build();
                        try (Response response = client.newCall(asyncRequest).execute()) {

                            if (response.networkResponse() != null) {

                                int status = response.networkResponse().code();
                                UtilMethods.logDebug("FetchDataActivity123_fetch1231_status", String.valueOf(status));
                                // 200 and 401 are read. An empty body falls back to a GET with the
                                // credentials in the query string.
                                if (status == 200 || status == 401) {

                                    if (response.body() != null) {
                                        InputStream inputStream = response.body().byteStream();
                                        long fileLength = response.body().contentLength();

                                        UtilMethods.logDebug("FetchDataActivity123_fetch1231_lengthoffile", String.valueOf(fileLength));

                                        byte[] buffer = new byte[8192];
                                        long bytesRead = 0;
                                        ByteArrayOutputStream stringBuilder = new ByteArrayOutputStream();


                                        while ((lastRead = inputStream.read(buffer)) != -1) {
                                            bytesRead += lastRead;
                                            stringBuilder.write(buffer, 0, (int) lastRead);
                                            if (fileLength != -1) {
                                                publishProgress("" + (int) (bytesRead * 100 / fileLength));
                                            } else {
                                                publishProgress("");
                                            }
                                        }
                                        UtilMethods.logDebug("FetchDataActivity123_fetch1231_stringBuilder", String.valueOf(stringBuilder.toString("UTF-8")));
                                        String result = stringBuilder.toString("UTF-8");
                                        if (!result.isEmpty()) {
                                            // A non-empty POST body is parsed as it is. If
                                            // parseLiveTv flags an auth-type failure,
                                            // onPostExecute runs the whole task again in GET mode.
                                            fetchData(result);
                                            inputStream.close();
                                            errorCount = 1;
                                        } else {
                                            // Empty POST response: fall back to a GET request with the credentials in the query
                                            LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
                                            urlParams.put("username", getLiveTvUsername(is247, getConnectionInfo(FetchDataActivity.this)));
                                            urlParams.put("password", getLiveTvPassword(is247, getConnectionInfo(FetchDataActivity.this)));
                                            urlParams.put("action", "get_live_streams");

                                            Request.Builder request1 = new Request.Builder();
                                            request1.url(UtilMethods.buildUrl(strings[0], urlParams));
                                            request1.get();

                                            Request asyncRequest1 = request1.build();
                                            // The POST response is closed before the fallback GET.
                                            response.close();
                                            // The fallback reuses the builder, so it gets the same
                                            // TLS specs and timeouts.
                                            try (Response response1 = clientBuilder.build().newCall(asyncRequest1).execute()) {

                                            if (response1.networkResponse() != null) {
                                                int status1 = response1.networkResponse().code();
                                                if (status1 == 200 || status1 == 401) {

                                                    if (response1.body() != null) {
                                                        inputStream = response1.body().byteStream();
                                                        fileLength = response1.body().contentLength();

                                                        buffer = new byte[8192];
                                                        bytesRead = 0;
                                                        stringBuilder = new ByteArrayOutputStream();


                                                        while ((lastRead = inputStream.read(buffer)) != -1) {
                                                            bytesRead += lastRead;
                                                            stringBuilder.write(buffer, 0, (int) lastRead);
                                                            if (fileLength != -1) {
                                                                publishProgress("" + (int) (bytesRead * 100 / fileLength));
                                                            } else {
                                                                publishProgress("");
                                                            }
                                                        }
                                                        result = stringBuilder.toString("UTF-8");
                                                        if (!result.isEmpty()) {
                                                            fetchData(result);
                                                            inputStream.close();
                                                            errorCount = 1;
                                                        } else {
                                                            errorCount = 0;
                                                            errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                                                        }
                                                    } else {
                                                        errorCount = 0;
                                                        errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                                    }
                                                } else {
                                                    errorCount = 0;
                                                    errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                                }
                                            } else {
                                                errorCount = 0;
                                                errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                                            }
                                            }


                                        }

                                    } else {
                                        errorCount = 0;
                                        errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                    }
                                } else if (status == 403 || status >= 500) {
                                    // Retry as a GET request with the credentials in the query
                                    LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
                                    urlParams.put("username", getLiveTvUsername(is247, getConnectionInfo(FetchDataActivity.this)));
                                    urlParams.put("password", getLiveTvPassword(is247, getConnectionInfo(FetchDataActivity.this)));
                                    urlParams.put("action", "get_live_streams");

                                    Request.Builder request1 = new Request.Builder();
                                    request1.url(UtilMethods.buildUrl(strings[0], urlParams));
                                    request1.get();

                                    Request asyncRequest1 = request1.build();
                                    response.close();
                                    try (Response response1 = clientBuilder.build().newCall(asyncRequest1).execute()) {
                                    if (response1.networkResponse() != null) {
                                        int status1 = response1.networkResponse().code();
                                        if (status1 == 200 || status1 == 401) {

                                            if (response1.body() != null) {
                                                ResponseBody responseBody = response1.body();
                                                InputStream inputStream = responseBody.byteStream();
                                                long fileLength = responseBody.contentLength();


                                                inputStream = response1.body().byteStream();
                                                fileLength = response1.body().contentLength();

                                                byte[] buffer = new byte[8192];
                                                long bytesRead = 0;
                                                ByteArrayOutputStream stringBuilder = new ByteArrayOutputStream();


                                                while ((lastRead = inputStream.read(buffer)) != -1) {
                                                    bytesRead += lastRead;
                                                    stringBuilder.write(buffer, 0, (int) lastRead);
                                                    if (fileLength != -1) {
                                                        publishProgress("" + (int) (bytesRead * 100 / fileLength));
                                                    } else {
                                                        publishProgress("");
                                                    }
                                                }
                                                String result = stringBuilder.toString("UTF-8");
                                                if (!result.isEmpty()) {
                                                    fetchData(result);
                                                    inputStream.close();
                                                    errorCount = 1;
                                                } else {
                                                    errorCount = 0;
                                                    errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                                                }
                                            } else {
                                                errorCount = 0;
                                                errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                            }


                                        } else {
                                            errorCount = 0;
                                            errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                        }
                                    } else {
                                        errorCount = 0;
                                        errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                                    }
                                    }
                                } else {
                                    // In POST mode an unexpected status (not 200, 401, 403 or 5xx)
                                    // sets authRetry, so onPostExecute starts a second task in GET
                                    // mode.
                                    authRetry = true;
                                    errorCount = 0;
                                    errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                }


                            } else {
                                errorCount = 0;
                                errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                            }
                        } catch (Exception e) {
                            // Any exception in POST mode is a failure with the
                            // internal-server-error message.
                            errorCount = 0;
                            e.printStackTrace();
                            UtilMethods.logDebug("FetchDataActivity123_fetch1231_eeeee", String.valueOf(e));
                            errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                        }

                    }
                } else {
                    // A URL without "http" fails with the invalid-URL message.
                    errorCount = 0;
                    errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_invalid_url));
                }
            }

            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            // Same handling as DownloadTask.onProgressUpdate: "" keeps the bar indeterminate, and
            // numbers set the progress and the hidden percent text.
            if(!progress[0].equalsIgnoreCase("")) {
                getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                getMessageView(FetchDataActivity.this).setVisibility(View.GONE);
                if (getProgressBar(FetchDataActivity.this) != null) {
                    getProgressBar(FetchDataActivity.this).setProgress(Integer.parseInt(progress[0]));
                }
                if (getMessageView(FetchDataActivity.this) != null) {
                    try {
                        getMessageView(FetchDataActivity.this).setText(Integer.parseInt(progress[0]) + "%");
                        if (progress[0].equalsIgnoreCase("100")) {
                            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
                            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                            getMessageView(FetchDataActivity.this).setVisibility(View.GONE);
                        }
                    }catch (Exception e){}
                }
            }else{
                getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                getMessageView(FetchDataActivity.this).setVisibility(View.GONE);
            }
        }

        /**
         * The argument is the downloaded response text, not a URL. It is parsed with this task's
         * category map.
         */
        public void fetchData(String playlist_url) {
            parseLiveTv(playlist_url,getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this),"","FetchDataActivity123_",categoryMap);
        }

        @Override
        public void onCancelled(Void result) {
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Only a POST run can start the follow-up. authRetry may come from parseLiveTv (an
            // auth-type parse failure) or from an unexpected status. The GET run cannot start
            // another one because getRequest is true.
            if(authRetry && !getRequest){
                // Run the fetch once more with the activity's category map as a GET request
                authRetry = false;
                // The follow-up takes the activity's current categoryMap and baseUrl, which still
                // hold what liveCategoryCallback set unless another step changed them.
                new FetchDataTask(FetchDataActivity.this.categoryMap, true).execute(FetchDataActivity.this.baseUrl);
            }else{
                // The EPG download starts for non-24/7 runs before errorCount is checked, so it
                // also starts after a failed download.
                if(!is247) {
                    callStartEpgFetch(FetchDataActivity.this);
                }
                // errorCount 0 covers every failure path, and the toast shows the last message set
                // in doInBackground.
                if (errorCount == 0) {
                    Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                    callFinishWithResult(FetchDataActivity.this, false);
                } else {
                    // When is247 is set, callUpdateLastFetchDate runs, and
                    // callStartEpgFetch above is skipped.
                    if(!is247) {
                        callUpdateLastFetchDate(FetchDataActivity.this);
                    }else{
                        callUpdateLastFetchDate(FetchDataActivity.this);
                    }
                    callFinishWithResult(FetchDataActivity.this, true);
                }
            }
        }
    }
}
