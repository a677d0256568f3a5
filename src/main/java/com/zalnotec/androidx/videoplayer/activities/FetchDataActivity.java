package com.zalnotec.androidx.videoplayer.activities;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import annotation.NonNullParam;
import app.BaseActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import callbacks.ApiCallback;
import okhttp3.RequestBody;
import parser.M3uParser;
import session.SessionState;

/**
 * Hosts four ApiCallback listeners. Each parses a streamed response into AppDatabase for the
 * current connection and reports the outcome through forwardResult: true on success, false on any
 * error.
 */
public class FetchDataActivity extends BaseActivity {
    public static ServerInfo serverInfo;
    public static boolean authRetry;
    public static boolean forceReload;
    public static boolean reloadPending;

    public LottieAnimationView loadingAnimation;
    public ProgressBar progressBar;
    public TextView connectingText;
    public TextView messageView;

    public boolean is247 = false;
    public boolean isEpgLoaded = false;
    public HashMap<String, String> categoryMap;
    public FetchDataActivity activityRef;
    public ConnectionInfoModel connectionInfo;
    public static final String LOG_TAG = "FetchDataActivity123_";

    public RemoteConfigModel remoteConfig;
    public String lastName;
    public String lastUrl;
    public Calendar calendar;
    public String baseUrl = "";

    public boolean isFinished = false;
    public boolean isActive = false;

    public boolean fromMain;

    // Callback listeners for the different data loads

    public ApiCallback liveStreamListener = new ApiCallback() {
        // Set only by doInBackground when parsing or the database update throws. onSuccess reads
        // it, so null there means the whole background step finished. A parse failure arrives
        // through onSuccess, not onError.
        public String errorMessage = null;

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No query parameters or request body are supplied for this load.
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
            // A transport error skips doInBackground entirely. The progress bar must be hidden
            // here because onSuccess will not run to do it.
            forwardResult(FetchDataActivity.this, false);
        }

        @Override
        public void onResponse(@NonNullParam String response) {
        }

        @Override
        public void onStream(InputStream inputStream) {
            try {
                // parsedCount is a static field shared by every listener. It is zeroed before
                // parsing so the count covers only this response, and zeroed again after so the
                // next load also starts from zero.
                M3uParser.parsedCount = 0;
                Log.e(LOG_TAG, "doInBackground: m3UPlayList =:" + M3uParser.parsePlaylist(
                        inputStream, getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this).getUid(),
                        getConnectionInfo(FetchDataActivity.this), false));

                AppDatabase.initInstance(getActivityRef(FetchDataActivity.this))
                        .updateConnectionTime(System.currentTimeMillis(),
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
            // Success and failure both end in forwardResult. On success, restartFetch and
            // hideProgress run first.
            if (errorMessage == null) {
                restartFetch(FetchDataActivity.this);
                hideProgress(FetchDataActivity.this);
                Log.e(LOG_TAG, "onSuccess: called 2");
                forwardResult(FetchDataActivity.this, true);
            } else {
                Log.e(LOG_TAG, "onSuccess: called 4");
                Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                forwardResult(FetchDataActivity.this, false);
            }

        }
    };

    public ApiCallback m3uPlaylistListener = new ApiCallback() {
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
            forwardResult(FetchDataActivity.this, false);
        }

        @Override
        public void onResponse(@NonNullParam String response) {
        }

        @Override
        public void onStream(InputStream inputStream) {
            try {
                M3uParser.parsedCount = 0;
                // Same steps as liveStreamListener, except the last parsePlaylist argument is true
                // and the timestamp is written through updateConnectionRemote instead of
                // updateConnectionTime.
                Log.e(LOG_TAG, "doInBackground: m3UPlayList =:" + M3uParser.parsePlaylist(
                        inputStream, getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this).getUid(),
                        getConnectionInfo(FetchDataActivity.this), true));

                AppDatabase.initInstance(getActivityRef(FetchDataActivity.this))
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
                restartFetch(FetchDataActivity.this);
                // fetchData is started before forwardResult is called, so the follow-up load is
                // already under way when the result is passed on.
                fetchData(FetchDataActivity.this);
                Log.e(LOG_TAG, "onSuccess: called 2");
                forwardResult(FetchDataActivity.this, true);
            } else {
                Log.e(LOG_TAG, "onSuccess: called 4");
                Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                forwardResult(FetchDataActivity.this, false);
            }

        }
    };

    public ApiCallback epgFetchListener = new ApiCallback() {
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
            forwardResult(FetchDataActivity.this, false);
        }

        @Override
        public void onResponse(@NonNullParam String response) {
        }

        @Override
        public void onStream(InputStream inputStream) {
            try {
                // These four name lists are read before deleteConnectionLive runs and are handed
                // to parseChannels. Keep them ahead of the delete so the delete cannot change what
                // they hold.
                ArrayList names = FetchDataActivity.getFavouriteNames(getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this));
                ArrayList names2 = FetchDataActivity.getFavouriteNames2("", getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this));
                ArrayList archiveNames = FetchDataActivity.getArchiveCategoryNames("", getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this));
                ArrayList channelArchiveNames = FetchDataActivity.getChannelArchiveNames("", getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this));

                // Removes this connection's existing live rows before the new ones are parsed in.
                // If parsing throws after this point, the deleted rows are not put back.
                AppDatabase.initInstance(getActivityRef(FetchDataActivity.this))
                        .deleteConnectionLive(getConnectionInfo(FetchDataActivity.this));
                M3uParser.parsedCount = 0;

                Log.e(LOG_TAG, "doInBackground: m3UPlayList =:" + M3uParser.parseChannels(inputStream,
                        getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this).getUid(),
                        names, names2, archiveNames, channelArchiveNames));

                // The last-update time is written only after parseChannels returns. A failed parse
                // leaves the previous timestamp in place.
                AppDatabase.initInstance(getActivityRef(FetchDataActivity.this))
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
                // runPendingUpdate is called before the success result is forwarded.
                runPendingUpdate(FetchDataActivity.this);
                forwardResult(FetchDataActivity.this, true);

                Log.e(LOG_TAG, "onSuccess: connectionInfoModel:" + getConnectionInfo(FetchDataActivity.this));

                // A refresh is triggered only when the EPG URL is present and contains "http",
                // which also matches "https". When it is null or lacks that text, the session is
                // marked done instead.
                if (getConnectionInfo(FetchDataActivity.this).getEpg_url() != null
                        && getConnectionInfo(FetchDataActivity.this).getEpg_url().contains("http")) {
                    Log.e(LOG_TAG, "onSuccess: called 3");
                    runPendingRefresh(FetchDataActivity.this);
                } else {
                    SessionState.markDone();
                }

            } else {
                Log.e(LOG_TAG, "onSuccess: called 4");
                Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                forwardResult(FetchDataActivity.this, false);
            }

        }
    };

    public ApiCallback categoriesListener = new ApiCallback() {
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
            // Any error text containing "N/A" is replaced with a fixed 24/7 message before it is
            // shown. msg must be non-null for contains() to work.
            if (msg.contains("N/A")) {
                msg = "24/7 currently not available please try again";
            }
            Toast.makeText(getActivityRef(FetchDataActivity.this), msg, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            forwardResult(FetchDataActivity.this, false);

        }

        @Override
        public void onResponse(@NonNullParam String response) {
        }

        @Override
        public void onStream(InputStream inputStream) {
            try {
                // As in epgFetchListener, every name list is collected before deleteLive247ByUid
                // below and then passed to parse247Channels.
                ArrayList nameskhas247 = FetchDataActivity.getFavourite247Names(getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this));
                ArrayList names0neDte = FetchDataActivity.getFavouriteNames3("", getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this));

                ArrayList categories = FetchDataActivity.getCategoryNames("", getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this));
                ArrayList names = FetchDataActivity.getChannelArchive247Names("", getActivityRef(FetchDataActivity.this),
                        getConnectionInfo(FetchDataActivity.this));
                // Clears this connection's 24/7 rows so the parse below replaces them rather than
                // adding to them.
                AppDatabase.initInstance(getActivityRef(FetchDataActivity.this))
                        .deleteLive247ByUid(getConnectionInfo(FetchDataActivity.this));


                M3uParser.parsedCount = 0;
                Log.e(LOG_TAG, "doInBackground: m3UPlayList =:" + M3uParser.parse247Channels(inputStream,
                        getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this).getUid(),
                        nameskhas247, names0neDte, categories, names));
                // The timestamp is written only when parse247Channels returns without throwing.
                AppDatabase.initInstance(getActivityRef(FetchDataActivity.this))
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
                // Mirrors epgFetchListener.onSuccess, but runs runPending247Update in place of
                // runPendingUpdate. The EPG URL check and the markDone fallback are the same.
                runPending247Update(FetchDataActivity.this);
                forwardResult(FetchDataActivity.this, true);

                Log.e(LOG_TAG, "onSuccess: connectionInfoModel:" + getConnectionInfo(FetchDataActivity.this));

                if (getConnectionInfo(FetchDataActivity.this).getEpg_url() != null
                        && getConnectionInfo(FetchDataActivity.this).getEpg_url().contains("http")) {
                    Log.e(LOG_TAG, "onSuccess: called 3");
                    runPendingRefresh(FetchDataActivity.this);
                } else {
                    SessionState.markDone();
                }

            } else {
                Log.e(LOG_TAG, "onSuccess: called 4");
                Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                forwardResult(FetchDataActivity.this, false);
            }

        }
    };

}
