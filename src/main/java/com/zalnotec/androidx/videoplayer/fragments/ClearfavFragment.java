/*
 * Lets the user clear or sync stored favourites or watch history for the connection of a
 * UniversalSearchHistoryLiveActivity host, one category at a time or all at once. The host's media
 * type picks favourite or history mode, and the host's lists decide which clear buttons appear. A
 * clear button opens a confirm dialog; clearCategory then sets streamType, a BackgroundTask
 * deletes the local rows, and clearCloudRecent posts a matching clear request, after which the
 * host is relaunched and finished. The sync button posts a select request, syncCallback parses the
 * JSON reply into seven field lists, and its onSuccess writes them to AppDatabase in queued
 * AsyncTasks before relaunching the host.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.favhistorymodels.ModelfavoritefromServer;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.Analytics2;

import androidx.annotation.NonNull;

import callbacks.ApiCallback;

/**
 * Handles the clicks of all six buttons itself, and onClick routes each one by view id. It needs a
 * UniversalSearchHistoryLiveActivity host, because onCreate casts getActivity() to that class and
 * most methods read the host's fields.
 */
public class ClearfavFragment extends Fragment implements View.OnClickListener {
    public static final String VOD_LIST_KEY = "mVodList";
    public static final String LIVE_LIST_KEY = "mLiveList";
    public static final String SERIES_LIST_KEY = "mSeriesList";
    public static final String UNKNOWN_LIST_KEY = "mUnknownList";
    /**
     * The one key newInstance puts into the argument bundle.
     */
    public static final String MEDIA_TYPE_KEY = "media_type";
    public static final String TAG = "ClearfavFragment";
    /**
     * Static, so every instance shares it. newInstance sets it from its argument, and setupViews
     * then overwrites it with the host's own mediaType, which is the value that decides the mode.
     */
    public static String mediaType = "";
    /**
     * Static reference to the host. newInstance sets it, and onCreate replaces it with the
     * attached activity. Labels, dialogs, toasts, database calls and relaunch intents all go
     * through it.
     */
    public static UniversalSearchHistoryLiveActivity hostActivity;
    /**
     * True for favourites and false for watch history. It is set in setupViews and then picks
     * which local tables are cleared, the type part of every request body, and the media_type
     * passed to the relaunched host.
     */
    public boolean favouriteMode;
    public SplashSubBtnTextView clearAllButton;
    public SplashSubBtnTextView liveButton;
    public SplashSubBtnTextView movieButton;
    public SplashSubBtnTextView seriesButton;
    public TextView noDataText;
    public SplashSubBtnTextView live247Button;
    /**
     * Copied from the host in onCreateView. Its username, password, friendly name, domain url and
     * uid go into the request bodies, and it is handed back to the host in every relaunch intent.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * The seven lists below are filled by syncCallback.onResponse and read by its onSuccess. For
     * example, items of the reply's live.favorite array land here.
     */
    public ArrayList<ModelfavoritefromServer> liveFavorites = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> liveHistory = new ArrayList<>();
    /**
     * Holds the items of live.defaultplay; onSuccess passes each one to setDefaultLiveChannel.
     */
    public ArrayList<ModelfavoritefromServer> defaultPlayList = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> movieFavorites = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> movieHistory = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> seriesFavorites = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> seriesHistory = new ArrayList<>();
    /**
     * Holds movie, series, live, 24_7, or the empty string for all. clearCategory writes it and
     * cloudRecentCallback.getRequestBody reads it.
     */
    public String streamType = "";
    /**
     * Kept in a field so the button lambdas in showClearConfirm can dismiss the same dialog. Each
     * call replaces it with a new Dialog.
     */
    public Dialog confirmDialog;
    /**
     * Read once, when the instance is constructed. It may be null, and both cloud methods check
     * for that before sending anything.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Created in syncCallback.onStart. It is dismissed by onError, by onSuccess, or by a parse
     * failure in onResponse.
     */
    public ProgressDialog progressDialog;
    public SplashSubBtnTextView syncButton;

    /**
     * Builds the fragment with the media type as its only argument. It also sets the static
     * mediaType and hostActivity, so both hold a value before onCreate runs.
     */
    public static ClearfavFragment newInstance(String media_typ, ArrayList<LiveChannelWithEpgModel> mLiveList, ArrayList<VodModel> mVodList, ArrayList<SeriesModel> mSeriesList, ArrayList<LiveChannelWithEpgModel> mUnknownList, UniversalSearchHistoryLiveActivity activity) {
        ClearfavFragment fragment = new ClearfavFragment();
        Bundle args = new Bundle();
        hostActivity = activity;
        mediaType = media_typ;
        args.putString(MEDIA_TYPE_KEY, media_typ);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Replaces the static host with the activity this fragment is attached to. A fragment that the
     * system recreates skips newInstance, so this still gives it a host. The cast throws
     * ClassCastException under any other activity class.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = (UniversalSearchHistoryLiveActivity) getActivity();
    }

    /**
     * Inflates fragment_fav_clear and wires its buttons. hostActivity must already be set, because
     * connectionInfo is read from it before setupViews, which reads it again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UtilMethods.log("search123_onCreateView", "onCreateView");

        // The arguments are only logged here. The media type actually used is read from the host
        // in setupViews.
        Bundle args = getArguments();
        UtilMethods.log("search123_getArguments", args + "");
        // The connection is read once per view creation. Later clears and syncs use this copy, not
        // the host field.
        connectionInfo = hostActivity.connectionInfo;

        View view = inflater.inflate(R.layout.fragment_fav_clear, container, false);

        setupViews(view);
        // Records an analytics event each time the view is created, so returning to the fragment
        // logs it again.
        Analytics2.getInstance().logEvent("FRAGMENT ", "Clear fav");
        return view;
    }

    /**
     * Finds the buttons, queues their labels, and shows a clear button only for the categories the
     * host has items for. Example: a host with 10 live channels, a null 24/7 list, an empty series
     * list and 3 movies shows Live and Movie, hides 24/7 and Series, and keeps Clear all visible
     * with the no-data text hidden.
     */
    private void setupViews(View view) {

        // The host's value replaces the one given to newInstance.
        mediaType = hostActivity.mediaType;

        // Only the exact string universal_history selects history mode. Null, universal_favourite
        // or any other value selects favourites.
        if (mediaType != null && mediaType.equals("universal_history")) {
            favouriteMode = false;
        } else {
            favouriteMode = true;
        }
        noDataText = view.findViewById(R.id.text_no_data);
        clearAllButton = view.findViewById(R.id.text_clearallfav);
        liveButton = view.findViewById(R.id.text_clearlivefav);
        live247Button = view.findViewById(R.id.text_clearlive247fav);
        movieButton = view.findViewById(R.id.text_clearmoviefav);
        seriesButton = view.findViewById(R.id.text_clearseriesfav);
        syncButton = view.findViewById(R.id.text_syncfav);

        // The labels are set from posted runnables, so setDashboardContent runs later from the UI
        // thread queue, after this method returns and the view is attached, rather than during
        // inflation.
        clearAllButton.post(this::setClearAllText);

        liveButton.post(this::setLiveText);

        live247Button.post(this::setLive247Text);
        movieButton.post(this::setMovieText);
        seriesButton.post(this::setSeriesText);
        syncButton.post(this::setSyncText);

        boolean live = false;
        boolean movie = false;
        boolean series = false;
        boolean live247 = false;

        // Live, series and movie each need a non-null, non-empty host list. The flags record which
        // buttons end up visible.
        if (hostActivity.liveChannels != null && hostActivity.liveChannels.size() > 0) {
            liveButton.setVisibility(View.VISIBLE);
            // Posts the same label again. Each refresh method builds the same text, icon and size
            // as its matching set method.
            liveButton.post(this::refreshLiveText);
            live = true;
        } else {
            liveButton.setVisibility(View.GONE);

        }

        // The 24/7 button also needs FetchDataActivity.isCodeMode for this connection. With 24/7
        // items but no code mode, the button stays hidden and live247 stays false.
        if (hostActivity.liveChannel247s != null && hostActivity.liveChannel247s.size() > 0 && FetchDataActivity.isCodeMode(connectionInfo)) {
            live247Button.setVisibility(View.VISIBLE);
            live247Button.post(this::refreshLive247Text);
            live247 = true;

        } else {
            live247Button.setVisibility(View.GONE);
        }
        // A null series list and an empty one are treated the same: the button is hidden.
        if (hostActivity.seriesList != null && hostActivity.seriesList.size() > 0) {
            seriesButton.setVisibility(View.VISIBLE);
            seriesButton.post(this::refreshSeriesText);
            series = true;
        } else {
            seriesButton.setVisibility(View.GONE);

        }
        if (hostActivity.vodList != null && hostActivity.vodList.size() > 0) {
            movieButton.setVisibility(View.VISIBLE);
            movieButton.post(this::refreshMovieText);
            movie = true;
        } else {
            movieButton.setVisibility(View.GONE);

        }
        // When no category shows, the no-data text appears and Clear all is hidden. The sync
        // button is never hidden here.
        if (live || movie || series || live247) {
            noDataText.setVisibility(View.GONE);

        } else {
            noDataText.setVisibility(View.VISIBLE);
            clearAllButton.setVisibility(View.GONE);
        }
        // All six buttons share onClick. Listeners are set on hidden buttons too, but a GONE view
        // receives no clicks.
        clearAllButton.setOnClickListener(this);
        movieButton.setOnClickListener(this);
        seriesButton.setOnClickListener(this);
        liveButton.setOnClickListener(this);
        syncButton.setOnClickListener(this);
        live247Button.setOnClickListener(this);
    }

    /**
     * The label is Sync plus the favourites or recents string, chosen by favouriteMode. setupViews
     * sets that flag before it posts this method.
     */
    public final void setSyncText() {
        syncButton.setDashboardContent("Sync " + ((favouriteMode) ? hostActivity.getResources().getString(R.string.str_dashboard_favourites) :
                hostActivity.getResources().getString(R.string.str_dashboard_recents)), Gravity.CENTER,
                R.drawable.ic_refresh_white_svg, (int) hostActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));
    }


    /**
     * Every label method passes centred gravity and the splash_sub_btn_size dimension.
     * getDimension returns float pixels, which the cast truncates; 48.75 becomes 48.
     */
    public final void setMovieText() {
        movieButton.setDashboardContent("Clear " + hostActivity.getResources().getString(R.string.str_dashboard_movie), Gravity.CENTER,
                R.drawable.new_ic_movies, (int) hostActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));

    }

    public final void setSeriesText() {
        seriesButton.setDashboardContent("Clear " + hostActivity.getResources().getString(R.string.str_dashboard_series), Gravity.CENTER,
                R.drawable.new_ic_series, (int) hostActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));
    }

    /**
     * The live label pairs the live TV string with the tv icon and the shared Clear prefix.
     */
    public final void setLiveText() {
        liveButton.setDashboardContent("Clear " + hostActivity.getResources().getString(R.string.str_dashboard_live_tv), Gravity.CENTER,
                R.drawable.new_ic_tv, (int) hostActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));

    }

    /**
     * The 24/7 label uses its own string and icon. The button is only shown in code mode.
     */
    public final void setLive247Text() {
        live247Button.setDashboardContent("Clear " + hostActivity.getResources().getString(R.string.str_dashboard_247_channel), Gravity.CENTER,
                R.drawable.ic_247_video_white_24dp, (int) hostActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));

    }

    /**
     * Clear all uses the clearall string on its own, without the Clear prefix the category buttons
     * use.
     */
    public final void setClearAllText() {

        clearAllButton.setDashboardContent(hostActivity.getResources().getString(R.string.clearall), Gravity.CENTER,
                R.drawable.ic_close_svg, (int) hostActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));

    }

    /**
     * Same content as setMovieText. It is posted from the visible branch in setupViews.
     */
    public final void refreshMovieText() {
        movieButton.setDashboardContent("Clear " + hostActivity.getResources().getString(R.string.str_dashboard_movie), Gravity.CENTER,
                R.drawable.new_ic_movies, (int) hostActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));

    }

    /**
     * Same content as setSeriesText.
     */
    public final void refreshSeriesText() {
        seriesButton.setDashboardContent("Clear " + hostActivity.getResources().getString(R.string.str_dashboard_series), Gravity.CENTER,
                R.drawable.new_ic_series, (int) hostActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));
    }

    /**
     * Same content as setLiveText.
     */
    public final void refreshLiveText() {

        liveButton.setDashboardContent("Clear " + hostActivity.getResources().getString(R.string.str_dashboard_live_tv), Gravity.CENTER,
                R.drawable.new_ic_tv, (int) hostActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));
    }

    /**
     * Same content as setLive247Text.
     */
    public final void refreshLive247Text() {
        live247Button.setDashboardContent("Clear " + hostActivity.getResources().getString(R.string.str_dashboard_247_channel), Gravity.CENTER,
                R.drawable.ic_247_video_white_24dp, (int) hostActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));
    }

    /**
     * Maps each button id to a category code for showClearConfirm: all is 0, movies 1, series 2,
     * live 3 and 24/7 4. Sync skips the dialog and sends its request at once. Any other id matches
     * no case and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.text_clearallfav: {
                showClearConfirm(0);
                break;
            }
            case R.id.text_clearmoviefav: {
                showClearConfirm(1);
                break;
            }
            case R.id.text_clearseriesfav: {
                showClearConfirm(2);
                break;
            }
            case R.id.text_clearlivefav: {
                showClearConfirm(3);
                break;
            }
            case R.id.text_clearlive247fav: {
                showClearConfirm(4);
                break;
            }
            // The sync needs no confirmation, because it adds downloaded entries rather than
            // removing local ones.
            case R.id.text_syncfav: {
                syncCloudFavorites();
                break;
            }
        }
    }


    // 0 = all, 1 = movies, 2 = series, 3 = live, 4 = 24/7
    public final void clearCategory(int category) {
        // A code outside 0 to 4 matches no case, so nothing is cleared and streamType keeps its
        // previous value.
        switch (category) {
            case 1:
                // streamType must be set before the clear method runs. clearCloudRecent reads the
                // field when building the request body, and an empty value means every type.
                streamType = "movie";
                clearMovieFavorites();
                break;
            case 2:
                streamType = "series";
                clearSeriesFavorites();
                break;
            case 3:
                streamType = "live";
                clearLiveFavorites();
                break;
            case 4: {
                streamType = "24_7";
                clear247Favorites();
                break;
            }
            // Clear all sends an empty stream_type and deletes all four local categories in one
            // task.
            case 0:
                streamType = "";
                clearAllFavorites();
                break;
        }

    }

    /**
     * Deletes movie favourites or movie history locally, chosen by favouriteMode, and then
     * relaunches the host. clearCloudRecent is called right after execute, so the server request
     * does not wait for the local delete to end.
     */
    @SuppressLint("StaticFieldLeak")
    public final void clearMovieFavorites() {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... params) {
                // Favourites mode clears the favourite marks; history mode deletes the history
                // rows of type movie. clearAllFavorites uses the same type string.
                if (favouriteMode) {
                    AppDatabase.initInstance(getContext()).clearVodFavourites();
                } else {
                    AppDatabase.initInstance(getContext()).deleteHistoryByType("movie");
                }
                return null;
            }

            // Receives the null result of process. It shows a toast, relaunches the host with the
            // same connection and a media_type that maps back to this mode, and finishes the
            // current host so its lists are built again.
            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                Toast.makeText(hostActivity, "Cleared Successfully", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);

                intent.putExtra("connectionInfoModel", connectionInfo);
                // Round trip example: favouriteMode false becomes universal_history, which
                // setupViews turns back into false. A host first opened with some other type comes
                // back as universal_favourite.
                intent.putExtra("media_type", !favouriteMode ? "universal_history" : "universal_favourite");
                startActivity(intent);
                hostActivity.finish();
            }
        }.execute();
        // streamType was already set to movie by clearCategory, so this request carries
        // stream_type movie.
        clearCloudRecent();
    }

    /**
     * Same flow as clearMovieFavorites, applied to series favourites and history rows of type
     * series.
     */
    @SuppressLint("StaticFieldLeak")
    public final void clearSeriesFavorites() {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... params) {
                if (favouriteMode) {
                    AppDatabase.initInstance(getContext()).clearSeriesFavourites();
                } else {
                    AppDatabase.initInstance(getContext()).deleteHistoryByType("series");

                }
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                // The toast appears once the local step ends. The cloud request has no effect on
                // it.
                Toast.makeText(hostActivity, "Cleared Successfully", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", !favouriteMode ? "universal_history" : "universal_favourite");
                startActivity(intent);
                hostActivity.finish();
            }
        }.execute();
        clearCloudRecent();

    }

    /**
     * Same flow, applied to live channel favourites and history rows of type live.
     */
    @SuppressLint("StaticFieldLeak")
    public final void clearLiveFavorites() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {

                if (favouriteMode) {
                    AppDatabase.initInstance(getContext()).clearLiveChannelFavourites();
                } else {
                    AppDatabase.initInstance(getContext()).deleteHistoryByType("live");
                }
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                Toast.makeText(hostActivity, "Cleared Successfully", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);

                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", !favouriteMode ? "universal_history" : "universal_favourite");
                startActivity(intent);
                hostActivity.finish();
            }
        }.execute();
        clearCloudRecent();
    }

    /**
     * Same flow for 24/7 channels. The history type string is 24_7, the same value sent as
     * stream_type to the server.
     */
    @SuppressLint("StaticFieldLeak")
    public final void clear247Favorites() {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... params) {
                if (favouriteMode) {
                    AppDatabase.initInstance(getContext()).clearLive247Favourites();
                } else {
                    AppDatabase.initInstance(getContext()).deleteHistoryByType("24_7");

                }
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                Toast.makeText(hostActivity, "Cleared Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", !favouriteMode ? "universal_history" : "universal_favourite");
                startActivity(intent);
                hostActivity.finish();
            }
        }.execute();
        clearCloudRecent();
    }

    /**
     * Clears all four categories in one process step, in the order live, 24/7, series, movies, and
     * relaunches the host once. clearCloudRecent sends an empty stream_type for this case.
     */
    @SuppressLint("StaticFieldLeak")
    public final void clearAllFavorites() {
        new BackgroundTask<Void, Void>() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public Void process(Void... params) {
                // The four calls run one after another in this single step. If one of them throws,
                // the later ones are not reached.
                if (favouriteMode) {
                    AppDatabase.initInstance(getContext()).clearLiveChannelFavourites();
                    AppDatabase.initInstance(getContext()).clearLive247Favourites();
                    AppDatabase.initInstance(getContext()).clearSeriesFavourites();
                    AppDatabase.initInstance(getContext()).clearVodFavourites();

                } else {
                    AppDatabase.initInstance(getContext()).deleteHistoryByType("live");
                    AppDatabase.initInstance(getContext()).deleteHistoryByType("24_7");
                    AppDatabase.initInstance(getContext()).deleteHistoryByType("series");
                    AppDatabase.initInstance(getContext()).deleteHistoryByType("movie");
                }
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                Toast.makeText(hostActivity, "Cleared Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", !favouriteMode ? "universal_history" : "universal_favourite");
                startActivity(intent);
                hostActivity.finish();
            }
        }.execute();
        clearCloudRecent();
    }

    /**
     * Shows a confirm dialog over the full screen. Only Yes goes on to clearCategory with the code
     * chosen in onClick; No only dismisses it.
     */
    public final void showClearConfirm(final int type) {
        confirmDialog = new Dialog(hostActivity, R.style.ThemeDialog);
        confirmDialog.setContentView(R.layout.dialog_refreshdatawarning);
        TextView msgTv = confirmDialog.findViewById(R.id.text_msg);

        TextView btnNo = confirmDialog.findViewById(R.id.btn_no);
        TextView btnYes = confirmDialog.findViewById(R.id.btn_yes);

        // The same fixed message is shown for every category, including Clear all.
        msgTv.setText(" Are you sure want to clear data?");

        btnNo.setOnClickListener(v -> confirmDialog.dismiss());

        // The dialog is dismissed before clearing starts, so it is already closed when the task
        // later finishes the host.
        btnYes.setOnClickListener(v -> {
            confirmDialog.dismiss();
            clearCategory(type);
        });
        // The window size is set before show, and MATCH_PARENT in both directions fills the
        // screen.
        confirmDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        confirmDialog.show();
    }


    /**
     * Posts a clear request to the cloud url only if all of these hold: remote config is present,
     * cloud_recent_fav_url is non-empty, the connection has a non-null username and password, and
     * cloud_recent_fav equals the string true. If any fails, it returns without a request. The
     * body comes from cloudRecentCallback.
     */
    public final void clearCloudRecent() {
        String recentFavUrl = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;

        if (recentFavUrl != null && !recentFavUrl.equals("") && remoteConfig != null && connectionInfo != null
                && connectionInfo.getUsername() != null && connectionInfo.getPassword() != null) {
            // Only the exact lowercase text true turns this on; True or 1 does not.
            if (remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true")) {
                new ApiRequestTask(hostActivity, ApiRequestTask.REQUEST_TYPE_POST, recentFavUrl, null, cloudRecentCallback).execute2();
            }
        }

    }


    /**
     * Only getRequestBody does any work here. The response, stream and error handlers are empty,
     * so the result of a clear request is never shown and does not affect the local clear.
     */
    public ApiCallback cloudRecentCallback = new ApiCallback() {
        @Override
        public void onResponse(String response) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess() {

        }

        @Override
        public void onStream(@NonNull InputStream inputStream) {


        }

        // Builds a multipart form when the request asks for it, so stream_type carries whatever
        // streamType holds at that moment. Example: Clear series in favourites mode sends type
        // favorite, stream_type series and reqtype clear, along with the account name, url, user
        // and pass.
        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {

            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", (favouriteMode) ? "favorite" : "history")
                    .addFormDataPart("stream_type", streamType)
                    .addFormDataPart("reqtype", "clear")
                    .build();
        }

        // Returns null rather than a header map.
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String errorMessage, int code) {


        }

    };

    /**
     * Sends the select request that downloads stored favourites and history. It needs remote
     * config with cloud_recent_fav equal to true, a non-empty url and a connection. The reply goes
     * to syncCallback.
     */
    private void syncCloudFavorites() {
        if (remoteConfig != null) {
            if (remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true")) {
                // Stored in a field, and the request is sent to this value.
                cloudRecentUrl = remoteConfig.getCloud_recent_fav_url();

                // Unlike clearCloudRecent, this check does not look at the username or password
                // before sending them.
                if (cloudRecentUrl != null && !cloudRecentUrl.equals("") && connectionInfo != null) {
                    // Set before execute because syncCallback.getRequestBody reads it when the
                    // body is built. Only live is requested here, yet onResponse parses the live,
                    // series and movie sections.
                    requestStreamType = "live";
                    new ApiRequestTask(hostActivity, ApiRequestTask.REQUEST_TYPE_POST, cloudRecentUrl, null, syncCallback)
                            .execute2();
                }
            }
        }
    }

    public String cloudRecentUrl = "";
    /**
     * The stream_type of a sync request. syncCloudFavorites sets it.
     */
    public String requestStreamType = "";
    /**
     * Drives the sync request. onStart shows a spinner, onResponse parses the reply into the seven
     * lists, and onSuccess writes them into the local database. onError dismisses the spinner and
     * refreshes the host without writing anything.
     */
    public ApiCallback syncCallback = new ApiCallback() {
        @Override
        public void onResponse(String response) {

            // Expects an object with optional live, series and movie objects, each holding
            // optional arrays such as history and favorite; live also has defaultplay. Each item
            // is read key by key, and a missing key leaves the empty string or 0.
            try {
                JSONObject jsonObjectOuter = new JSONObject(response);
                if (jsonObjectOuter.has("live")) {
                    JSONObject livejsonObject = jsonObjectOuter.getJSONObject("live");
                    if (livejsonObject.has("defaultplay")) {
                        JSONArray jsonArray_live = livejsonObject.getJSONArray("defaultplay");
                        // Example item {stream_id: defaultplay_57, connectionId: 3} gives stream
                        // id 57 and connection id 3, with every other field empty.
                        for (int i = 0; i < jsonArray_live.length(); i++) {
                            JSONObject itemObject = jsonArray_live.getJSONObject(i);
                            Log.e(TAG, "parseJson:jSONObject1: " + itemObject);

                            String fbname = "";
                            String friendlyname = "";
                            String url = "";
                            String user = "";
                            String pass = "";
                            String type = "";
                            String fav = "";
                            String streamtype = "";
                            String sid = "";
                            String connectionId = "";
                            long current_time = 0;
                            if (itemObject.has("fbname")) {
                                fbname = itemObject.getString("fbname");
                            }
                            if (itemObject.has("friendlyname")) {
                                friendlyname = itemObject.getString("friendlyname");
                            }
                            if (itemObject.has("url")) {
                                url = itemObject.getString("url");
                            }
                            if (itemObject.has("user")) {
                                user = itemObject.getString("user");
                            }
                            if (itemObject.has("pass")) {
                                pass = itemObject.getString("pass");
                            }
                            if (itemObject.has("type")) {
                                type = itemObject.getString("type");
                            }
                            if (itemObject.has("fav")) {

                                fav = itemObject.getString("fav");
                            }
                            if (itemObject.has("stream_type")) {
                                streamtype = itemObject.getString("stream_type");
                            }
                            // getString also accepts a number and returns its text, so a numeric
                            // connectionId such as 3 is read as the string 3.
                            if (itemObject.has("connectionId")) {
                                connectionId = itemObject.getString("connectionId");
                            }
                            if (itemObject.has("stream_id")) {
                                // String.replace removes every occurrence, not only a leading one:
                                // defaultplay_57 becomes 57, and defaultplay_defaultplay_57 also
                                // becomes 57.
                                sid = itemObject.getString("stream_id").replace("defaultplay_", "");
                            }
                            // getLong accepts a number or a numeric string. Anything else throws,
                            // which ends parsing in the catch below.
                            if (itemObject.has("current_time")) {

                                current_time = itemObject.getLong("current_time");
                            }
                            // One model is built per item, and it is added without any check on
                            // its fields.
                            ModelfavoritefromServer favouriteModel = new ModelfavoritefromServer.Builder()
                                    .withConnectionId(connectionId).withCurrentTime(current_time)
                                    .withFav(fav).withFbname(fbname).withFriendlyname(friendlyname)
                                    .withPass(pass).withStreamType(streamtype)
                                    .withStreamId(sid).withType(type).withUrl(url)
                                    .withUser(user)
                                    .build();
                            // Appended to the field list that onSuccess reads later.
                            defaultPlayList.add(favouriteModel);

                        }
                    }
                    // History items strip history_ from stream_id, and favourite items strip
                    // favorite_.
                    if (livejsonObject.has("history")) {
                        JSONArray jsonArray_live = livejsonObject.getJSONArray("history");
                        for (int i = 0; i < jsonArray_live.length(); i++) {
                            JSONObject itemObject = jsonArray_live.getJSONObject(i);
                            String fbname = "";
                            String friendlyname = "";
                            String url = "";
                            String user = "";
                            String pass = "";
                            String type = "";
                            String fav = "";
                            String streamtype = "";
                            String sid = "";
                            String connectionId = "";
                            long current_time = 0;
                            if (itemObject.has("fbname")) {
                                fbname = itemObject.getString("fbname");
                            }
                            if (itemObject.has("friendlyname")) {
                                friendlyname = itemObject.getString("friendlyname");
                            }
                            if (itemObject.has("url")) {
                                url = itemObject.getString("url");
                            }
                            if (itemObject.has("user")) {
                                user = itemObject.getString("user");
                            }
                            if (itemObject.has("pass")) {
                                pass = itemObject.getString("pass");
                            }
                            if (itemObject.has("type")) {
                                type = itemObject.getString("type");
                            }
                            if (itemObject.has("fav")) {

                                fav = itemObject.getString("fav");
                            }
                            if (itemObject.has("stream_type")) {
                                streamtype = itemObject.getString("stream_type");
                            }
                            if (itemObject.has("connectionId")) {
                                connectionId = itemObject.getString("connectionId");
                            }
                            if (itemObject.has("stream_id")) {
                                sid = itemObject.getString("stream_id").replace("history_", "");
                            }
                            if (itemObject.has("current_time")) {

                                current_time = itemObject.getLong("current_time");
                            }
                            ModelfavoritefromServer favouriteModel = new ModelfavoritefromServer.Builder()
                                    .withConnectionId(connectionId).withCurrentTime(current_time)
                                    .withFav(fav).withFbname(fbname).withFriendlyname(friendlyname)
                                    .withPass(pass).withStreamType(streamtype)
                                    .withStreamId(sid).withType(type).withUrl(url)
                                    .withUser(user)
                                    .build();
                            liveHistory.add(favouriteModel);

                        }
                    }

                    // Example: stream_id favorite_812 becomes 812, which onSuccess later passes to
                    // setLiveFavouriteFlag.
                    if (livejsonObject.has("favorite")) {

                        JSONArray livefav = livejsonObject.getJSONArray("favorite");
                        for (int j = 0; j < livefav.length(); j++) {
                            JSONObject itemObject = livefav.getJSONObject(j);
                            String fbname = "";
                            String friendlyname = "";
                            String url = "";
                            String user = "";
                            String pass = "";
                            String type = "";
                            String fav = "";
                            String stream_type = "";
                            String connectionId = "";
                            long current_time = 0;
                            String streamid = "";
                            if (itemObject.has("fbname")) {
                                fbname = itemObject.getString("fbname");
                            }
                            if (itemObject.has("friendlyname")) {
                                friendlyname = itemObject.getString("friendlyname");
                            }
                            if (itemObject.has("url")) {
                                url = itemObject.getString("url");
                            }
                            if (itemObject.has("user")) {
                                user = itemObject.getString("user");
                            }
                            if (itemObject.has("pass")) {
                                pass = itemObject.getString("pass");
                            }
                            if (itemObject.has("type")) {
                                type = itemObject.getString("type");
                            }
                            if (itemObject.has("fav")) {
                                fav = itemObject.getString("fav");
                            }
                            if (itemObject.has("stream_type")) {
                                stream_type = itemObject.getString("stream_type");
                            }
                            if (itemObject.has("connectionId")) {
                                connectionId = itemObject.getString("connectionId");
                            }
                            if (itemObject.has("stream_id")) {
                                streamid = itemObject.getString("stream_id").replace("favorite_", "");
                            }
                            if (itemObject.has("current_time")) {
                                current_time = itemObject.getLong("current_time");
                            }

                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer
                                    .Builder().withConnectionId(connectionId).withCurrentTime(current_time)
                                    .withFav(fav).withFbname(fbname).withFriendlyname(friendlyname).withPass(pass)
                                    .withStreamType(stream_type).withStreamId(streamid)
                                    .withType(type).withUrl(url).withUser(user).build();
                            liveFavorites.add(modelfavoritefromServer);
                        }

                    }

                }

                // Series items also carry series_id, which is stored on the model with
                // withSeriesId.
                if (jsonObjectOuter.has("series")) {
                    JSONObject seriesjsonObject = jsonObjectOuter.getJSONObject("series");

                    if (seriesjsonObject.has("history")) {
                        JSONArray jsonArray_series = seriesjsonObject.getJSONArray("history");
                        for (int i = 0; i < jsonArray_series.length(); i++) {
                            JSONObject itemObject = jsonArray_series.getJSONObject(i);
                            String fbname = "";
                            String friendlyname = "";
                            String url = "";
                            String user = "";
                            String pass = "";
                            String type = "";
                            String fav = "";
                            String streamtype = "";
                            String sid = "";
                            String seriesid = "";
                            String connectionId = "";
                            long current_time = 0;
                            if (itemObject.has("fbname")) {
                                fbname = itemObject.getString("fbname");
                            }
                            if (itemObject.has("friendlyname")) {
                                friendlyname = itemObject.getString("friendlyname");
                            }
                            if (itemObject.has("url")) {
                                url = itemObject.getString("url");
                            }
                            if (itemObject.has("user")) {
                                user = itemObject.getString("user");
                            }
                            if (itemObject.has("pass")) {
                                pass = itemObject.getString("pass");
                            }
                            if (itemObject.has("type")) {
                                type = itemObject.getString("type");
                            }
                            if (itemObject.has("fav")) {

                                fav = itemObject.getString("fav");
                            }
                            if (itemObject.has("stream_type")) {
                                streamtype = itemObject.getString("stream_type");
                            }
                            if (itemObject.has("connectionId")) {
                                connectionId = itemObject.getString("connectionId");
                            }
                            // In series history, history_ is removed from both series_id and
                            // stream_id.
                            if (itemObject.has("series_id")) {
                                seriesid = itemObject.getString("series_id").replace("history_", "");
                            }
                            if (itemObject.has("stream_id")) {
                                sid = itemObject.getString("stream_id").replace("history_", "");
                            }
                            if (itemObject.has("current_time")) {

                                current_time = itemObject.getLong("current_time");
                            }
                            ModelfavoritefromServer favouriteModel = new ModelfavoritefromServer.Builder()
                                    .withSeriesId(seriesid).withConnectionId(connectionId)
                                    .withCurrentTime(current_time).withFav(fav).withFbname(fbname)
                                    .withFriendlyname(friendlyname).withPass(pass)
                                    .withStreamType(streamtype)
                                    .withStreamId(sid).withType(type).withUrl(url)
                                    .withUser(user)
                                    .build();
                            seriesHistory.add(favouriteModel);

                        }
                    }
                    if (seriesjsonObject.has("favorite")) {
                        JSONArray jsonArray_series = seriesjsonObject.getJSONArray("favorite");
                        for (int i = 0; i < jsonArray_series.length(); i++) {
                            JSONObject itemObject = jsonArray_series.getJSONObject(i);
                            String fbname = "";
                            String friendlyname = "";
                            String url = "";
                            String user = "";
                            String pass = "";
                            String type = "";
                            String fav = "";
                            String seriesid = "";
                            String streamtype = "";
                            String connectionId = "";
                            String streamid = "";
                            long current_time = 0;
                            if (itemObject.has("fbname")) {
                                fbname = itemObject.getString("fbname");
                            }
                            if (itemObject.has("friendlyname")) {
                                friendlyname = itemObject.getString("friendlyname");
                            }
                            if (itemObject.has("url")) {
                                url = itemObject.getString("url");
                            }
                            if (itemObject.has("user")) {
                                user = itemObject.getString("user");
                            }
                            if (itemObject.has("pass")) {
                                pass = itemObject.getString("pass");
                            }
                            if (itemObject.has("type")) {
                                type = itemObject.getString("type");
                            }
                            if (itemObject.has("fav")) {
                                fav = itemObject.getString("fav");
                            }
                            // In series favourites, favorite_ is removed from series_id, while
                            // stream_id below is kept exactly as the server sent it.
                            if (itemObject.has("series_id")) {
                                seriesid = itemObject.getString("series_id").replace("favorite_", "");
                            }
                            if (itemObject.has("stream_type")) {
                                streamtype = itemObject.getString("stream_type");
                            }
                            if (itemObject.has("connectionId")) {
                                connectionId = itemObject.getString("connectionId");
                            }
                            if (itemObject.has("stream_id")) {
                                streamid = itemObject.getString("stream_id");
                            }
                            if (itemObject.has("current_time")) {
                                current_time = itemObject.getLong("current_time");
                            }

                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer
                                    .Builder().withSeriesId(seriesid).withConnectionId(connectionId)
                                    .withCurrentTime(current_time).withFav(fav).withFbname(fbname)
                                    .withFriendlyname(friendlyname).withPass(pass).withStreamType(streamtype)
                                    .withStreamId(streamid).withType(type).withUrl(url).withUser(user)
                                    .build();
                            seriesFavorites.add(modelfavoritefromServer);
                        }
                    }
                }

                // Movie history and favourites follow the live pattern, stripping history_ and
                // favorite_ from stream_id.
                if (jsonObjectOuter.has("movie")) {
                    JSONObject moviejsonObject = jsonObjectOuter.getJSONObject("movie");
                    if (moviejsonObject.has("history")) {
                        JSONArray jsonArray_movie = moviejsonObject.getJSONArray("history");
                        for (int i = 0; i < jsonArray_movie.length(); i++) {
                            JSONObject itemObject = jsonArray_movie.getJSONObject(i);
                            String fbname = "";
                            String friendlyname = "";
                            String url = "";
                            String user = "";
                            String pass = "";
                            String type = "";
                            String fav = "";
                            String streamtype = "";
                            String sid = "";
                            String connectionId = "";
                            long current_time = 0;
                            if (itemObject.has("fbname")) {
                                fbname = itemObject.getString("fbname");
                            }
                            if (itemObject.has("friendlyname")) {
                                friendlyname = itemObject.getString("friendlyname");
                            }
                            if (itemObject.has("url")) {
                                url = itemObject.getString("url");
                            }
                            if (itemObject.has("user")) {
                                user = itemObject.getString("user");
                            }
                            if (itemObject.has("pass")) {
                                pass = itemObject.getString("pass");
                            }
                            if (itemObject.has("type")) {
                                type = itemObject.getString("type");
                            }
                            if (itemObject.has("fav")) {

                                fav = itemObject.getString("fav");
                            }
                            if (itemObject.has("stream_type")) {
                                streamtype = itemObject.getString("stream_type");
                            }
                            if (itemObject.has("connectionId")) {
                                connectionId = itemObject.getString("connectionId");
                            }
                            if (itemObject.has("stream_id")) {
                                sid = itemObject.getString("stream_id").replace("history_", "");
                            }
                            if (itemObject.has("current_time")) {

                                current_time = itemObject.getLong("current_time");
                            }
                            ModelfavoritefromServer favouriteModel = new ModelfavoritefromServer.Builder()
                                    .withConnectionId(connectionId).withCurrentTime(current_time)
                                    .withFav(fav).withFbname(fbname).withFriendlyname(friendlyname)
                                    .withPass(pass).withStreamType(streamtype)
                                    .withStreamId(sid).withType(type).withUrl(url)
                                    .withUser(user)
                                    .build();
                            movieHistory.add(favouriteModel);

                        }

                    }

                    if (moviejsonObject.has("favorite")) {
                        JSONArray jsonArray_movie = moviejsonObject.getJSONArray("favorite");
                        for (int i = 0; i < jsonArray_movie.length(); i++) {
                            JSONObject itemObject = jsonArray_movie.getJSONObject(i);
                            String fbname = "";
                            String friendlyname = "";
                            String url = "";
                            String user = "";
                            String pass = "";
                            String type = "";
                            String fav = "";
                            String stream_type = "";
                            String streamid = "";
                            String connectionId = "";
                            long current_time = 0;

                            if (itemObject.has("fbname")) {
                                fbname = itemObject.getString("fbname");
                            }
                            if (itemObject.has("friendlyname")) {
                                friendlyname = itemObject.getString("friendlyname");
                            }
                            if (itemObject.has("url")) {
                                url = itemObject.getString("url");
                            }
                            if (itemObject.has("user")) {
                                user = itemObject.getString("user");
                            }
                            if (itemObject.has("pass")) {
                                pass = itemObject.getString("pass");
                            }
                            if (itemObject.has("type")) {
                                type = itemObject.getString("type");
                            }
                            if (itemObject.has("fav")) {
                                fav = itemObject.getString("fav");
                            }
                            if (itemObject.has("stream_type")) {
                                stream_type = itemObject.getString("stream_type");
                            }
                            if (itemObject.has("connectionId")) {
                                connectionId = itemObject.getString("connectionId");
                            }
                            if (itemObject.has("stream_id")) {
                                streamid = itemObject.getString("stream_id").replace("favorite_", "");
                            }
                            if (itemObject.has("current_time")) {
                                current_time = itemObject.getLong("current_time");
                            }

                            ModelfavoritefromServer favouriteModel = new ModelfavoritefromServer
                                    .Builder().withConnectionId(connectionId).withCurrentTime(current_time)
                                    .withFav(fav).withFbname(fbname).withFriendlyname(friendlyname).withPass(pass)
                                    .withStreamType(stream_type).withStreamId(streamid).withType(type)
                                    .withUrl(url).withUser(user).build();
                            movieFavorites.add(favouriteModel);
                        }

                    }
                }

            } catch (Exception e) {
                // Every parse failure lands here: the spinner is dismissed and the message logged.
                // Items added before the failure stay in the lists, and no later section is read.
                progressDialog.dismiss();
                Log.e(TAG, "parseJson: catch" + e.getMessage());

            }

        }


        @Override
        public void onStream(@NonNull InputStream inputStream) {

        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {

            // Same account fields as the clear request, plus connectionId, the connection's uid as
            // decimal text, and reqtype select. stream_type is requestStreamType, which
            // syncCloudFavorites sets to live.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", (favouriteMode) ? "favorite" : "history")
                    .addFormDataPart("stream_type", requestStreamType)
                    .addFormDataPart("connectionId", String.valueOf(connectionInfo.getUid()))
                    .addFormDataPart("reqtype", "select")
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Dismisses the spinner, shows a no-content toast, and asks the host to configure itself
        // for its media type again. Nothing is written locally on this path.
        @Override
        public void onError(String errorMessage, int code) {
            progressDialog.dismiss();

            Log.e(TAG, "onError: called");

            Toast.makeText(hostActivity, "No content Available", Toast.LENGTH_SHORT).show();
            hostActivity.configureForMediaType();
        }

        // Queues one AsyncTask for each non-empty list, then a final task that relaunches the
        // host. Each execute uses AsyncTask's default serial executor, so they run one at a time
        // in this order: live, movie and series favourites, then live, movie and series history,
        // then default play.
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onSuccess() {
            progressDialog.dismiss();

            Log.e(TAG, "onSuccess: called");
            // Only this live-favourites task has an onPostExecute. The Sync Successfully toast and
            // the host refresh therefore appear only when the reply held live favourites.
            if (liveFavorites != null && !liveFavorites.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    public String doInBackground(String... strings) {
                        try {
                            Log.e(TAG, "doInBackground: 1");
                            for (ModelfavoritefromServer model : liveFavorites) {
                                Log.e(TAG, "doInBackground: 2");

                                // Long.parseLong throws on an empty or non-numeric connectionId,
                                // for example "" when the key was missing. Such an entry is logged
                                // and skipped, and later live favourites are still flagged.
                                try {
                                    // Uses the connectionId from the server, not the uid of the
                                    // current connection, and the stream id with its prefix
                                    // removed. Example: connectionId 3 and stream id 812 flag
                                    // stream 812 of connection 3 as a favourite.
                                    AppDatabase.initInstance(hostActivity).setLiveFavouriteFlag(Long.parseLong(model.getConnectionId()), model.getStreamId(), true);
                                } catch (Exception e) {
                                    Log.e(TAG, "doInBackground: catch in sucess" + e.getMessage());
                                }
                            }

                        } catch (Exception e) {
                            Log.e(TAG, "doInBackground: catch in sucess" + e.getMessage());

                        }
                        return null;
                    }

                    @Override
                    public void onPostExecute(String s) {
                        super.onPostExecute(s);
                        Toast.makeText(hostActivity, "Sync Successfully", Toast.LENGTH_SHORT).show();

                        hostActivity.configureForMediaType();
                    }
                }.execute();
            }

            if (movieFavorites != null && !movieFavorites.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    public String doInBackground(String... strings) {
                        try {
                            Log.e(TAG, "doInBackground: 1");
                            for (ModelfavoritefromServer model : movieFavorites) {
                                Log.e(TAG, "doInBackground: 2");

                                try {
                                    // Movie favourites follow the live pattern with
                                    // setVodFavouriteFlag, and a bad connectionId skips only that
                                    // entry.
                                    AppDatabase.initInstance(hostActivity).setVodFavouriteFlag(Long.parseLong(model.getConnectionId()), model.getStreamId(), true);
                                } catch (Exception e) {
                                    Log.e(TAG, "doInBackground: catch in sucess" + e.getMessage());
                                }

                            }

                        } catch (Exception e) {
                            Log.e(TAG, "doInBackground: catch in sucess" + e.getMessage());

                        }
                        return null;
                    }
                }.execute();

            }
            if (seriesFavorites != null && !seriesFavorites.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    public String doInBackground(String... strings) {
                        try {
                            Log.e(TAG, "doInBackground: 1");
                            for (ModelfavoritefromServer model : seriesFavorites) {
                                Log.e(TAG, "doInBackground: 2");

                                try {
                                    // Series favourites call setSeriesFavourite with the stream id
                                    // as parsed.
                                    AppDatabase.initInstance(hostActivity).setSeriesFavourite(Long.parseLong(model.getConnectionId()), model.getStreamId(), true);
                                } catch (Exception e) {
                                    Log.e(TAG, "doInBackground: catch in sucess" + e.getMessage());
                                }
                            }

                        } catch (Exception e) {
                            Log.e(TAG, "doInBackground: catch in sucess" + e.getMessage());

                        }
                        return null;
                    }
                }.execute();

            }
            if (liveHistory != null && !liveHistory.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    public String doInBackground(String... strings) {
                        try {
                            Log.e(TAG, "doInBackground: 1");
                            for (ModelfavoritefromServer model : liveHistory) {
                                Log.e(TAG, "doInBackground: 2");
                                // Each history entry becomes a new HistoryModel holding the parsed
                                // connection id, stream id and stream type.
                                HistoryModel historyModel = new HistoryModel();
                                // The same parse rule applies here: an entry with an empty
                                // connectionId is logged and skipped.
                                try {
                                    historyModel.setConnection_id(Long.parseLong(model.getConnectionId()));
                                } catch (Exception e) {
                                    Log.e(TAG, "doInBackground: catch in sucess" + e.getMessage());
                                    continue;
                                }
                                historyModel.setStream_id(model.getStreamId());
                                historyModel.setStream_type(model.getStreamType());
                                // Stores the moment of this sync in epoch milliseconds as decimal
                                // text. The parsed current_time is not used here.
                                historyModel.setTimedate(String.valueOf(System.currentTimeMillis()));

                                // insertHistory receives the current connection's uid as well as
                                // the server connection id already set on the model.
                                AppDatabase.initInstance(hostActivity).insertHistory(connectionInfo.getUid(), historyModel);
                            }

                        } catch (Exception e) {
                            Log.e(TAG, "doInBackground: catch in sucess" + e.getMessage());

                        }
                        return null;
                    }
                }.execute();

            }
            if (movieHistory != null && !movieHistory.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    public String doInBackground(String... strings) {
                        try {
                            Log.e(TAG, "doInBackground: 1");
                            // Same steps as live history, including skipping an entry whose
                            // connectionId does not parse.
                            for (ModelfavoritefromServer model : movieHistory) {
                                Log.e(TAG, "doInBackground: 2");
                                HistoryModel historyModel = new HistoryModel();
                                try {
                                    historyModel.setConnection_id(Long.parseLong(model.getConnectionId()));
                                } catch (Exception e) {
                                    Log.e(TAG, "doInBackground: catch in sucess" + e.getMessage());
                                    continue;
                                }
                                historyModel.setStream_id(model.getStreamId());
                                historyModel.setStream_type(model.getStreamType());
                                historyModel.setTimedate(String.valueOf(System.currentTimeMillis()));

                                AppDatabase.initInstance(hostActivity).insertHistory(connectionInfo.getUid(), historyModel);

                            }

                        } catch (Exception e) {
                            Log.e(TAG, "doInBackground: catch in sucess" + e.getMessage());

                        }
                        return null;
                    }
                }.execute();

            }
            if (seriesHistory != null && !seriesHistory.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    public String doInBackground(String... strings) {
                        try {
                            Log.e(TAG, "doInBackground: 1");
                            for (ModelfavoritefromServer model : seriesHistory) {
                                Log.e(TAG, "doInBackground: 2");
                                // The whole entry sits inside one try here. A failure in the parse
                                // or in insertHistory skips that entry and the loop goes on,
                                // whereas the live and movie loops wrap only the parse.
                                try {
                                    HistoryModel historyModel = new HistoryModel();
                                    historyModel.setConnection_id(Long.parseLong(model.getConnectionId()));
                                    historyModel.setStream_id(model.getStreamId());
                                    historyModel.setStream_type(model.getStreamType());
                                    historyModel.setTimedate(String.valueOf(System.currentTimeMillis()));

                                    AppDatabase.initInstance(hostActivity).insertHistory(connectionInfo.getUid(), historyModel);
                                } catch (Exception e) {
                                    Log.e(TAG, "doInBackground: catch in sucess" + e.getMessage());
                                }

                            }

                        } catch (Exception e) {
                            Log.e(TAG, "doInBackground: catch in sucess" + e.getMessage());
                        }
                        return null;
                    }
                }.execute();

            }
            if (defaultPlayList != null && !defaultPlayList.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    public String doInBackground(String... strings) {
                        try {
                            Log.e(TAG, "doInBackground:modelsetasdefault 1");
                            for (ModelfavoritefromServer model : defaultPlayList) {
                                Log.e(TAG, "doInBackground: modelsetasdefault 2");
                                try {
                                    // Each default-play entry calls setDefaultLiveChannel, in the
                                    // order of the reply.
                                    AppDatabase.initInstance(hostActivity).setDefaultLiveChannel(Long.parseLong(model.getConnectionId()), model.getStreamId());
                                } catch (Exception e) {
                                    Log.e(TAG, "doInBackground: modelsetasdefault catch" + e.getMessage());
                                }

                            }

                        } catch (Exception e) {
                            Log.e(TAG, "doInBackground: modelsetasdefault catch" + e.getMessage());
                        }
                        return null;
                    }
                }.execute();

            } else {
                // Logged when the reply held no defaultplay items.
                Log.e(TAG, "onSuccess: doInBackground modelsetasdefault is null");

            }
            // The host is restarted from a task queued after the writes above. AsyncTask.execute
            // runs tasks in order, so the new screen appears once those writes have finished.
            new AsyncTask<String, String, String>() {
                @Override
                public String doInBackground(String... strings) {
                    return null;
                }

                @Override
                public void onPostExecute(String s) {
                    super.onPostExecute(s);
                    // Builds the same relaunch intent as the clear paths, started through the host
                    // activity.
                    Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);

                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", !favouriteMode ? "universal_history" : "universal_favourite");
                    hostActivity.startActivity(intent);
                    hostActivity.finish();
                }
            }.execute();
        }

        // Creates a fresh indeterminate spinner on the host each time it is called. It is
        // cancelable, so back closes the dialog, but nothing here stops the request, and later
        // callbacks still call dismiss on it.
        @Override
        public void onStart() {

            progressDialog = new ProgressDialog(hostActivity);
            progressDialog.setMessage("Please wait sync in progress...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

    };
}
