/*
 * Shows a grid of movies, series, or a series' episodes (one season or all of them) for the
 * category or series picked in the host MovieSeriesActivity. onCreateView binds the views and cast
 * controls, then loadData reads the host's connection, group model and media type and starts
 * MediaListLoader. The loader refills the shared mediaList from PlaylistRepository and hands it to
 * displayList, which sorts it and builds a MovieAdapter. Clicks go through openMedia, which either
 * plays an episode, optionally sending it to a cast session through playOnCast and recording it as
 * watched, or opens a player or detail screen for movies and series. Header sort and search,
 * EventBus events and the static episodesAdapter then re-sort, filter, reload or redraw that same
 * list.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesActivity;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesDetailActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import common.GridColumns;
import app.common.Analytics2;
import app.common.RequestNames;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.NonNull;

import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;

import events.FavoriteUpdateEvent;
import events.CommonEvent;

import adapters.MovieAdapter;

/**
 * onCreate casts the host activity to MovieSeriesActivity, so the fragment can only be attached
 * there, and every load reads its data from that host's public fields.
 */
public class MovieSeriesListFragment extends Fragment {

    public static final String TAG = "MovieSeriesListFragment";
    /**
     * Read from GridColumns once when the class loads and again in every bindViews call. It sets
     * the grid's column count, and handleKeyEvent uses it to tell whether the selection is in the
     * top row.
     */
    public static int spanCount = GridColumns.getSpanCount();
    public ProgressBar progressBar;
    public MovieAdapter listAdapter;
    /**
     * The list the grid shows. MediaListLoader replaces it with a new ArrayList on every load,
     * sortList and onSortClick reorder it in place, and updateFavorite and insertWatchedEpisode
     * index into it by adapter position, so positions stay valid only until the next load or sort.
     */
    public List<BaseModel> mediaList;
    /**
     * Comes from the host's selectedGroupModel. updateHeader and the loader cast it to VodModel
     * for "movie" and to SeriesModel for "series", so its class must match mediaType or a
     * ClassCastException follows.
     */
    public BaseModel currentModel;
    /**
     * Compared case-insensitively with "movie", "series", "seasons" and "episodes". Any other
     * value makes the loader return an empty list, so the no-data text is shown. updateHeader
     * calls equalsIgnoreCase on it without a null check.
     */
    public String mediaType;
    public ConnectionInfoModel connectionInfo;
    /**
     * -1 means nothing has been selected yet. The grid's selection listener updates it, and
     * displayList scrolls back to it after rebuilding the adapter, so a reload or search keeps the
     * user's place.
     */
    public int selectedPosition = -1;
    public VerticalGridView gridView;
    public TextView noDataText;
    public MovieSeriesActivity activity;
    public String mediaSource;
    public PageHeaderView headerView;
    /**
     * Filled only in "seasons" and "episodes" mode from the host's seriesInfoModel, and passed to
     * the request popup in onHeaderClick.
     */
    public String seriesName = "";
    public ProgressDialog progressDialog;
    /**
     * Written in playOnCast's doInBackground and read in its onResult. It holds the rewritten and
     * redirect-resolved address that is actually cast.
     */
    public String streamUrl = "";
    /**
     * Keys under which newInstance stores its two strings and onCreate reads them back into
     * paramType and argParam2.
     */
    public final static String ARG_PARAM1 = "param1";
    public final static String ARG_PARAM2 = "param2";
    public CastContext castContext;
    public String paramType;
    public CastSession castSession;
    /**
     * Set from the PlayerModel's media name in openMedia's play callback just before playOnCast,
     * which puts it into the MediaInfo title.
     */
    public String castTitle = "";
    public SessionManagerListener<CastSession> sessionListener;
    /**
     * Static, so every instance and any other class reading them share one value. The session
     * listener and playOnCast set these two flags.
     */
    public static boolean isCastPlaying = false;
    public static boolean isCastConnected = false;
    public int fetchCount = 0;
    public boolean isFirstLoad = true;
    /**
     * The last media built by playOnCast. loadCastMediaAt returns early while it is null, so a
     * session that starts before anything has been cast loads nothing.
     */
    public MediaInfo mediaInfo;
    /**
     * Set to true at the end of every displayList run, including one that shows the empty state.
     */
    public boolean isDataLoaded = false;
    /**
     * Holds the item container that is currently highlighted, so the next selection can clear it
     * first and at most one card shows as selected.
     */
    public final View[] selectedView = {null};
    /**
     * Overwritten by sortList from the saved movie or series preference before the comparator
     * runs, so the initial value matters only to code that reads it before any sort.
     */
    public int sortType = DialogUtils.SORT_RECENT;
    public String argParam2;
    /**
     * Static so the static insertWatchedEpisode can notify it without a fragment reference. The
     * most recent displayList that built an episode grid owns it.
     */
    public static MovieAdapter episodesAdapter;


    public MovieSeriesListFragment() {

    }

    /**
     * Putting the values in the arguments Bundle instead of fields lets them survive when the
     * fragment manager re-creates the fragment through the empty constructor.
     */
    public static MovieSeriesListFragment newInstance(String param1, String param2) {
        MovieSeriesListFragment fragment = new MovieSeriesListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host is any other activity. Every later step reads host
        // fields through this reference.
        activity = (MovieSeriesActivity)
        getActivity();
        // A fragment created with the plain constructor has no arguments, and both fields then
        // stay null.
        if (getArguments() != null) {
            paramType = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_series_list, container, false);
        // The poster URL the host was started with; the episode cards and the cast info use it.
        mediaSource = activity.posterImageUrl;
        // Must run before loadData, because updateHeader uses headerView and the loader's onStart
        // uses progressBar.
        bindViews(view);
        loadData();
        // Paired with the unregister in onDestroyView. EventBus rejects registering the same
        // subscriber twice, so the pair must stay balanced across view re-creation.
        EventBus.getDefault().register(this);
        Analytics2.getInstance().logEvent("FRAGMENT ", "MovieSeriesList");
        return view;
    }

    /**
     * On TV devices the route button is hidden and no cast listener or CastContext is created, so
     * castContext stays null and onResume and onPause skip listener registration.
     */
    private void bindViews(View v) {
        progressBar = v.findViewById(R.id.progressBar);
        gridView = v.findViewById(R.id.list_recycler);
        noDataText = v.findViewById(R.id.text_no_data_found);
        headerView = v.findViewById(R.id.page_header_view);
        spanCount = GridColumns.getSpanCount();
        CastButtonFactory.setUpMediaRouteButton(activity, headerView.mediaRouteButton);
        if (UtilMethods.isTvDevice(activity)) {
            headerView.mediaRouteButton.setVisibility(View.GONE);
        } else {
            headerView.mediaRouteButton.setVisibility(View.VISIBLE);
            headerView.castFrame.setVisibility(View.VISIBLE);
            // initCastListener runs first, so sessionListener exists even if getSharedInstance
            // throws. castContext then stays null, the listener is never registered, and both cast
            // controls are hidden.
            try {
                initCastListener();
                castContext = CastContext.getSharedInstance(activity);
                // Picks up a session that is already running, so openMedia can offer casting
                // before the listener reports anything.
                castSession = castContext.getSessionManager().getCurrentCastSession();
            } catch (Exception e) {
                e.printStackTrace();
                headerView.mediaRouteButton.setVisibility(View.GONE);
                headerView.castFrame.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Builds the session listener only. onResume adds it to the session manager and onPause
     * removes it, so callbacks arrive only while the fragment is resumed.
     */
    private void initCastListener() {
        sessionListener = new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                handleSessionStart(session);
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                handleSessionStart(session);
            }

            @Override
            public void onSessionStarting(CastSession session) {
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                handleSessionEnd();
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                handleSessionEnd();
            }

            @Override
            public void onSessionResuming(CastSession session, String s) {
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                handleSessionEnd();
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }

            // A started or resumed session is stored and the last-built mediaInfo is loaded on it
            // from position 0 with autoplay on. If nothing has been cast yet, loadCastMediaAt does
            // nothing.
            private void handleSessionStart(CastSession session) {
                isCastConnected = true;
                castSession = session;
                loadCastMediaAt(0, true);
            }

            // Clears both shared flags but keeps castSession, so later checks rely on its
            // isConnected() result rather than on the field being null.
            private void handleSessionEnd() {
                isCastConnected = false;
                isCastPlaying = false;
            }
        };
    }

    /**
     * Re-reads the host's connection, group and type on every call, so a reload after clearing the
     * search picks up the host's current state. The loader runs only when both connection and type
     * exist, but the header is updated either way.
     */
    private void loadData() {
        connectionInfo = activity.connectionInfoModel;
        currentModel = activity.selectedGroupModel;
        mediaType = activity.mediaType;
        if (connectionInfo != null && mediaType != null) {
            // Stops any scroll in progress before the loader's onStart clears the list the current
            // adapter is bound to.
            if (gridView != null && gridView.getAdapter() != null) {
                gridView.stopScroll();
            }
            new MediaListLoader(mediaType).execute();
        }
        updateHeader();
    }

    /**
     * Header text depends on the type. Movie and series lists show the category name and copy it
     * into the host's pendingText, while seasons and episodes show the series name. The cast frame
     * is shown for every type except "series".
     */
    private void updateHeader() {
        headerView.dateText.setVisibility(View.GONE);
        headerView.timeText.setVisibility(View.GONE);
        if (mediaType.equalsIgnoreCase("movie")) {
            headerView.preTitleText.setText(activity.getString(R.string.str_dashboard_movie));
            VodModel vodModel = (VodModel) currentModel;
            activity.pendingText = vodModel.getCategory_name();
            headerView.titleText.setText(vodModel.getCategory_name());
            headerView.castFrame.setVisibility(View.VISIBLE);
        } else if (mediaType.equalsIgnoreCase("series")) {
            headerView.preTitleText.setText(activity.getString(R.string.str_dashboard_series));
            SeriesModel vodModel = (SeriesModel) currentModel;
            activity.pendingText = vodModel.getCategory_name();
            headerView.titleText.setText(vodModel.getCategory_name());
            headerView.castFrame.setVisibility(View.GONE);
        } else if (mediaType.equalsIgnoreCase("seasons")) {
            // With no seriesInfoModel on the host, the season header keeps its old text and
            // seriesName stays empty.
            if (activity.seriesInfoModel != null) {
                SeriesInfoModel seriesInfoModel = (SeriesInfoModel) activity.seriesInfoModel;
                headerView.preTitleText.setText(seriesInfoModel.getName());
                headerView.preTitleText.setSelected(true);
                seriesName = seriesInfoModel.getName();
                // The title is built from the season_s format resource with the host's
                // seasonNumber as its argument.
                headerView.titleText.setText(String.format(getString(R.string.season_s), activity.seasonNumber));
                headerView.castFrame.setVisibility(View.VISIBLE);
            }
        } else if (mediaType.equalsIgnoreCase("episodes")) {
            if (activity.seriesInfoModel != null) {
                SeriesInfoModel seriesInfoModel = (SeriesInfoModel) activity.seriesInfoModel;
                seriesName = seriesInfoModel.getName();
                headerView.preTitleText.setText(seriesInfoModel.getName());
                headerView.titleText.setText("All Episodes");
                headerView.castFrame.setVisibility(View.VISIBLE);
            }
        }
        // The search and menu listeners are set on every call, which replaces the previous ones
        // rather than adding to them.
        headerView.preTitleText.setSelected(true);
        headerView.searchEditText.setSearchListener(this::onSearchTextChanged);
        headerView.headerMenuIcon.setOnClickListener(this::onHeaderClick);
    }


    @SuppressLint("StaticFieldLeak")
    public class MediaListLoader extends BackgroundTask<Void, Void> {
        public String loaderMediaType;
        /**
         * True when the category id equals PlaylistRepository.recentlyAddedCategoryName. It is
         * computed on each load and passed to displayList as its second argument.
         */
        public boolean isDefaultCategory = false;

        public MediaListLoader(String media_type) {
            loaderMediaType = media_type;
        }

        @Override
        public void onStart() {
            super.onStart();
            UtilMethods.logDebugValue("progressBar123_groupList", String.valueOf(progressBar));
            progressBar.setVisibility(View.VISIBLE);
            // Clears the list the current adapter shows. The new results go into a fresh list
            // created in doInBackground, and a new adapter is built for it in displayList.
            if (mediaList != null) {
                if (!mediaList.isEmpty()) {
                    mediaList.clear();
                }
            }
        }

        @Override
        public Void doInBackground(Void... param) {
            // A new list object on each run, so the mediaList field and the adapter displayList
            // builds refer to this list and no longer to the previous one.
            mediaList = new ArrayList<>();
            if (loaderMediaType.equalsIgnoreCase("movie")) {
                VodModel movieModel = (VodModel) currentModel;
                isDefaultCategory = movieModel.getCategory_id().equalsIgnoreCase(PlaylistRepository.recentlyAddedCategoryName);
                // The movie filter preference picks the repository query. When it is off,
                // getVodsSorted is used; when it is on, getUnlockedVodsSorted is used.
                if (!MyApplication.getInstance().getPrefManager().isMovieFilterEnabled()) {
                    if (MyApplication.getInstance().getPrefManager().getMovieSortType() == 2) {
                        List<VodModel> movieModelList = PlaylistRepository.initInstance(activity).getVodsSorted(connectionInfo.getUid(), movieModel.getCategory_id(), true);
                        mediaList.addAll(movieModelList);
                    } else {
                        List<VodModel> movieModelList = PlaylistRepository.initInstance(activity).getVodsSorted(connectionInfo.getUid(), movieModel.getCategory_id(), true);
                        mediaList.addAll(movieModelList);
                    }
                } else {
                    // The last argument is true only when the saved movie sort type is 2, the
                    // SORT_RECENT value shown in this file's own sort-type comment.
                    if (MyApplication.getInstance().getPrefManager().getMovieSortType() == 2) {
                        mediaList.addAll(PlaylistRepository.initInstance(activity).getUnlockedVodsSorted(connectionInfo.getUid(), movieModel.getCategory_id(), true));
                    } else {
                        mediaList.addAll(PlaylistRepository.initInstance(activity).getUnlockedVodsSorted(connectionInfo.getUid(), movieModel.getCategory_id(), false));
                    }
                }
            } else if (loaderMediaType.equalsIgnoreCase("series")) {
                SeriesModel movieModel = (SeriesModel) currentModel;
                isDefaultCategory = movieModel.getCategory_id().equalsIgnoreCase(PlaylistRepository.recentlyAddedCategoryName);
                // Series use getSeriesSorted2 when the series filter is off and getSeriesSorted
                // when it is on. In both, the last argument is true only when the saved series
                // sort type is 2.
                if (!MyApplication.getInstance().getPrefManager().isSeriesFilterEnabled()) {
                    if (MyApplication.getInstance().getPrefManager().getSeriesSortType() == 2) {
                        mediaList.addAll(PlaylistRepository.initInstance(activity).getSeriesSorted2(connectionInfo.getUid(), movieModel.getCategory_id(), true));
                    } else {
                        mediaList.addAll(PlaylistRepository.initInstance(activity).getSeriesSorted2(connectionInfo.getUid(), movieModel.getCategory_id(), false));
                    }
                } else {
                    if (MyApplication.getInstance().getPrefManager().getSeriesSortType() == 2) {
                        mediaList.addAll(PlaylistRepository.initInstance(activity).getSeriesSorted(connectionInfo.getUid(), movieModel.getCategory_id(), true));
                    } else {
                        mediaList.addAll(PlaylistRepository.initInstance(activity).getSeriesSorted(connectionInfo.getUid(), movieModel.getCategory_id(), false));
                    }
                }
            } else if (loaderMediaType.equalsIgnoreCase("seasons")) {
                // Without seriesInfoModel on the host, the seasons list stays empty and the
                // no-data text is shown.
                if (activity.seriesInfoModel != null) {
                    ArrayList<SeriesInfoModel.Episodes> episodesArrayList = ((SeriesInfoModel) activity.seriesInfoModel).getEpisodesList();
                    List<WatchedEpisodeHistoryModel> watchedEpisodeHistoryModels = PlaylistRepository.initInstance(activity).getWatchedEpisodeHistory(connectionInfo.getUid());
                    List<String> episodesNames = new ArrayList<>();
                    // Watched marks are matched by episode title against this connection's
                    // history, so two episodes with the same title are marked together.
                    for (WatchedEpisodeHistoryModel watched : watchedEpisodeHistoryModels) {
                        episodesNames.add(watched.getEpisodename());
                    }
                    if (episodesArrayList != null) {
                        for (int i = 0; i < episodesArrayList.size(); i++) {
                            SeriesInfoModel.Episodes episodes = episodesArrayList.get(i);
                            // Keeps only the host's current season, in source order. With episodes
                            // from seasons 1 and 2 and seasonNumber matching season 2, only the
                            // season-2 episodes are added, each with a fresh watched flag.
                            if (episodes.getSeason().equals(activity.seasonNumber)) {
                                if (episodesNames.contains(episodes.getTitle())) {
                                    episodes.setWatched(true);
                                } else {
                                    episodes.setWatched(false);
                                }
                                mediaList.add(episodes);
                            }
                        }
                    }
                }
            } else if (loaderMediaType.equalsIgnoreCase("episodes")) {
                // The all-episodes mode adds every episode of every season in source order. It
                // tolerates a null or empty history and a null or empty episode list.
                if (activity.seriesInfoModel != null) {
                    ArrayList<SeriesInfoModel.Episodes> episodesArrayList = ((SeriesInfoModel) activity.seriesInfoModel).getEpisodesList();
                    List<WatchedEpisodeHistoryModel> watchedEpisodeHistoryModels = PlaylistRepository.initInstance(activity).getWatchedEpisodeHistory(connectionInfo.getUid());
                    List<String> episodesNames = new ArrayList<>();
                    if (watchedEpisodeHistoryModels != null && !watchedEpisodeHistoryModels.isEmpty()) {
                        for (WatchedEpisodeHistoryModel watched : watchedEpisodeHistoryModels) {
                            episodesNames.add(watched.getEpisodename());
                        }
                    }
                    if (episodesArrayList != null && !episodesArrayList.isEmpty()) {
                        for (SeriesInfoModel.Episodes episodes : episodesArrayList) {
                            // setWatched changes the episode objects held by the host's
                            // seriesInfoModel, so the flag stays set on those shared objects after
                            // this load.
                            episodes.setWatched(episodesNames.contains(episodes.getTitle()));
                            mediaList.add(episodes);
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public void onResult(Void result) {
            super.onResult(result);
            progressBar.setVisibility(View.GONE);
            // Always gets the list built by this run, even an empty one, so displayList can switch
            // to the no-data view.
            displayList(mediaList, isDefaultCategory);
        }
    }

    /**
     * Builds the grid on the UI thread. Lists whose first item is an episode go to the static
     * episodesAdapter and all others go to listAdapter, so a mixed list is typed by its first element.
     * isDataLoaded is set in every case, including an empty list.
     */
    public final void displayList(final List<BaseModel> list, boolean isFiltered) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty list hides the grid and moves focus to the no-data text, so
                // D-pad focus still has a visible target.
                if (list != null && list.size() > 0) {
                    if (list.get(0) instanceof SeriesInfoModel.Episodes) {
                        gridView.setVisibility(View.VISIBLE);
                        noDataText.setVisibility(View.GONE);
                        // Sorting happens before the adapter is built, so adapter positions match
                        // the sorted order. For "seasons" and "episodes" sortList returns without
                        // reordering.
                        sortList(list, isFiltered);
                        // The boolean argument is true in "episodes" and "seasons" mode. Each
                        // click passes the adapter's list and position to openMedia.
                        episodesAdapter = new MovieAdapter(activity, list, new MovieAdapter.MovieItemListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder item, BaseModel mediaModel, int position) {
                                // The player package follows the item's class: VodModel uses the
                                // VOD player preference, an episode uses the series player
                                // preference, and anything else gets an empty string.
                                String packageName = mediaModel instanceof VodModel ? MyApplication.getInstance().getPrefManager().getVodPlayerPackage()
                                        : mediaModel instanceof SeriesInfoModel.Episodes ? MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage() : "";
                                openMedia(activity, connectionInfo, list, position, packageName);
                            }

                            @Override
                            public void onItemFocused(int position) {

                            }

                            @Override
                            public void onItemHovered(int position) {

                            }

                        }, connectionInfo, activity.posterDrawable, (mediaType.equalsIgnoreCase("episodes") || mediaType.equalsIgnoreCase("seasons")), mediaSource);

                        // On TV the leanback grid sets its own column count. On other devices a
                        // GridLayoutManager with spanCount columns is used, where 1 is
                        // RecyclerView.VERTICAL.
                        if (UtilMethods.isTvDevice(activity)) {
                            gridView.setNumColumns(spanCount);
                        } else {
                            gridView.setLayoutManager(new GridLayoutManager(activity, spanCount, 1, false));
                        }
                        gridView.setVerticalSpacing(10);
                        gridView.setHorizontalSpacing(10);
                        gridView.setPreserveFocusAfterLayout(true);
                        gridView.setHasFixedSize(true);
                        gridView.setAdapter(episodesAdapter);
                        // Restores the last selection. For example, with 5 columns and
                        // selectedPosition 12, the grid scrolls to the third row.
                        if (selectedPosition != -1) {
                            gridView.scrollToPosition(selectedPosition);
                        }
                        // Clears the highlight on the previous card, highlights the new card's
                        // container and records the position. The cast is wrapped in a try because
                        // the holder may not be a MovieViewHolder.
                        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                if (selectedView[0] != null) selectedView[0].setSelected(false);
                                try {
                                    if (child != null) {
                                        if (((MovieAdapter.MovieViewHolder) child).itemContainer != null) {
                                            selectedView[0] = ((MovieAdapter.MovieViewHolder) child).itemContainer;
                                            selectedView[0].setSelected(true);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                selectedPosition = position;
                            }
                        });
                    } else {
                        // Movie and series lists take the same setup as episodes, but they are
                        // kept in listAdapter, which updateFavorite and the non-episode sort and
                        // search paths use.
                        gridView.setVisibility(View.VISIBLE);
                        noDataText.setVisibility(View.GONE);
                        sortList(list, isFiltered);
                        listAdapter = new MovieAdapter(activity, list, new MovieAdapter.MovieItemListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder item, BaseModel mediaModel, int position) {
                                String packageName = mediaModel instanceof VodModel ? MyApplication.getInstance().getPrefManager().getVodPlayerPackage()
                                        : mediaModel instanceof SeriesInfoModel.Episodes ? MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage() : "";
                                openMedia(activity, connectionInfo, list, position, packageName);
                            }

                            @Override
                            public void onItemFocused(int position) {

                            }

                            @Override
                            public void onItemHovered(int position) {

                            }
                        }, connectionInfo, activity.posterDrawable, (mediaType.equalsIgnoreCase("episodes") || mediaType.equalsIgnoreCase("seasons")), mediaSource);
                        if (UtilMethods.isTvDevice(activity)) {
                            gridView.setNumColumns(spanCount);
                        } else {
                            gridView.setLayoutManager(new GridLayoutManager(activity, spanCount, 1, false));
                        }
                        gridView.setVerticalSpacing(10);
                        gridView.setHorizontalSpacing(10);
                        gridView.setPreserveFocusAfterLayout(true);
                        gridView.setHasFixedSize(true);
                        gridView.setAdapter(listAdapter);
                        if (selectedPosition != -1) {
                            gridView.scrollToPosition(selectedPosition);
                        }
                        // Same selection handling as the episode grid. Both grids share
                        // selectedView and selectedPosition.
                        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                if (selectedView[0] != null) selectedView[0].setSelected(false);
                                try {
                                    if (child != null) {
                                        if (((MovieAdapter.MovieViewHolder) child).itemContainer != null) {
                                            selectedView[0] = ((MovieAdapter.MovieViewHolder) child).itemContainer;
                                            selectedView[0].setSelected(true);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                selectedPosition = position;
                            }
                        });
                    }
                } else {
                    gridView.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noDataText.requestFocus();
                }
                // Runs after either branch, so the flag means a load finished, not that items
                // exist.
                isDataLoaded = true;
            }
        });
    }

    /**
     * Only "movie" and "series" lists are reordered, using the saved preference for that type. The
     * second parameter is not read by this method.
     */
    public final void sortList(List<BaseModel> list, boolean isRecent) {
        if (mediaType.equalsIgnoreCase("series")) {
            sortType = MyApplication.getInstance().getPrefManager().getSeriesSortType();
        } else if (mediaType.equalsIgnoreCase("movie")) {
            sortType = MyApplication.getInstance().getPrefManager().getMovieSortType();
        } else {
            return;
        }
        // Any exception thrown while comparing (for example a null name) is logged; ArrayList
        // sorts in place, so the list may be left partly reordered.
        try {
            // Sort types: 1 = number, 2 = date, 3 = name ascending, 4 = name descending
            Collections.sort(list, (o1, o2) -> {
                // Pairs of different model classes, and sort types outside the four handled,
                // compare as 0, so sorting leaves their relative order as it was.
                int result = 0;
                if (sortType == DialogUtils.SORT_NUMBER) {
                    if (o1 instanceof VodModel && o2 instanceof VodModel) {
                        // Orders by number in ascending order. For example, num 5 against 12 gives
                        // -7, so 5 comes first.
                        result = (int) (((VodModel) o1).getNum() - ((VodModel) o2).getNum());
                    } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                        result = (int) (((SeriesModel) o1).getNum() - ((SeriesModel) o2).getNum());
                    }
                } else if (sortType == DialogUtils.SORT_RECENT) {
                    if (o1 instanceof VodModel && o2 instanceof VodModel) {
                        // Both formats use the pattern dd-MMM-yyyy HH:mm:ss in the device locale,
                        // so normalizeDateString's output must use month abbreviations in that
                        // locale. A parse failure leaves result at 0 for that pair.
                        java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                        java.text.DateFormat dateFormat1 = new java.text.SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                        try {
                            Date date1 = dateFormat1.parse(UtilMethods.normalizeDateString(((VodModel) o1).getAdded()));
                            Date date2 = dateFormat.parse(UtilMethods.normalizeDateString(((VodModel) o2).getAdded()));
                            // The arguments are reversed (date2 against date1), so newer movies
                            // come first.
                            result = date2.compareTo(date1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                        java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                        java.text.DateFormat dateFormat1 = new java.text.SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                        try {
                            Date date1 = dateFormat1.parse(UtilMethods.normalizeDateString(((SeriesModel) o1).getLast_modified()));
                            Date date2 = dateFormat.parse(UtilMethods.normalizeDateString(((SeriesModel) o2).getLast_modified()));
                            // Series are ordered by last_modified, newest first, in the same way
                            // movies are ordered by their added date.
                            result = date2.compareTo(date1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (sortType == DialogUtils.SORT_A_Z) {
                    if (o1 instanceof VodModel && o2 instanceof VodModel) {
                        // A case-insensitive name comparison, so "apple" sorts before "Banana". A
                        // null name throws, and the surrounding catch handles it.
                        result = (((VodModel) o1).getName().compareToIgnoreCase(((VodModel) o2).getName()));
                    } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                        result = (((SeriesModel) o1).getName().compareToIgnoreCase(((SeriesModel) o2).getName()));
                    }
                } else if (sortType == DialogUtils.SORT_Z_A) {
                    if (o1 instanceof VodModel && o2 instanceof VodModel) {
                        // The operands are swapped, which gives Z to A order with the same
                        // case-insensitive rule.
                        result = (((VodModel) o2).getName().compareToIgnoreCase(((VodModel) o1).getName()));
                    } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                        result = (((SeriesModel) o2).getName().compareToIgnoreCase(((SeriesModel) o1).getName()));
                    }
                }
                return result;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Episodes go to CommonMethods.playMediaWithAutoNext, with casting enabled only on a connected session,
     * and are recorded as watched. Other items open the external player when credentials are
     * missing. Otherwise they open the detail screen, behind the parental dialog when flagged. An
     * out-of-range position is caught and logged.
     */
    public void openMedia(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> list, int position, String package_name) {
        // A null or empty list is only logged. An out-of-range position throws inside the try and
        // is logged there.
        if (list != null && !list.isEmpty()) {
            try {
                BaseModel media = list.get(position);
                if (media instanceof SeriesInfoModel.Episodes) {
                    Log.e(TAG, "onMediaClick: called position:" + position);
                    // Auto-next and the watched update use the fragment's mediaList, not the list
                    // parameter. The two are the same object only when the click came from the
                    // adapter built on the current mediaList.
                    List<BaseModel> finalMediaList = mediaList;
                    // If playMediaWithAutoNext calls back with a PlayerModel as its first
                    // parameter, its name and URL are sent to the cast device and a toast is
                    // shown.
                    CommonMethods.PlayCallback callback = new CommonMethods.PlayCallback() {
                        @Override
                        public void onPlay(Object... params) {
                            if (params != null) {
                                if (params[0] instanceof PlayerModel) {
                                    PlayerModel model = (PlayerModel) params[0];
                                    castTitle = model.getMedia_name();
                                    playOnCast(model.getMedia_url());
                                    Toast.makeText(context, "Currently playing with Cast", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    };
                    // Casting is offered only when a stored session exists and reports connected
                    // at the moment of the click.
                    boolean cast_enabled = castSession != null && castSession.isConnected();
                    CommonMethods.playMediaWithAutoNext(context, connectionInfoModel, media, package_name, finalMediaList, position, callback, cast_enabled);
                    // Runs right after playback starts and receives mediaList and the clicked
                    // position, so the episode card can be marked watched in place.
                    insertWatchedEpisode(media, connectionInfoModel, mediaList, context, position);
                } else {
                    // Without a connection or with an empty username or password, the item is
                    // played directly instead of opening the detail screen.
                    if (connectionInfoModel == null || TextUtils.isEmpty(connectionInfoModel.getUsername()) || TextUtils.isEmpty(connectionInfoModel.getPassword())) {
                        // The player package falls back to RequestNames.DEFAULT_PLAYER, and
                        // VodModel and SeriesModel items use their own preference. Only a VodModel
                        // passes its stream id.
                        String defaultPackage = RequestNames.DEFAULT_PLAYER;
                        if (media instanceof VodModel) {
                            defaultPackage = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
                        } else if (media instanceof SeriesModel) {
                            defaultPackage = MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage();
                        }
                        CommonMethods.playMediaWithStrings(context, connectionInfoModel, media, defaultPackage, null, false, media instanceof VodModel ? ((VodModel) media).getStream_id() : "");
                    } else {
                        UtilMethods.logDebugValue("pac123_", String.valueOf(context));
                        UtilMethods.logDebugValue("pac123_connectionInfoModel", String.valueOf(connectionInfoModel));
                        boolean isParentalEnabled = false;
                        if (media instanceof VodModel) {
                            isParentalEnabled = ((VodModel) media).isParental_control();
                        } else if (media instanceof SeriesModel) {
                            isParentalEnabled = ((SeriesModel) media).isParental_control();
                        }
                        // Flagged items open the detail screen only from the dialog's onDisable
                        // callback, and onEnable does nothing.
                        if (isParentalEnabled) {
                            DialogUtils.showParentalDialog(context, new DialogCallbacks.OnDialogToggleListener() {
                                @Override
                                public void onEnable(Dialog d) {

                                }

                                @Override
                                public void onDisable(Dialog d) {
                                    // The detail activity receives the connection, the clicked
                                    // model and its position under the keys "connectionInfoModel",
                                    // "media_model" and "adapterpos".
                                    Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                                    intent.putExtra("connectionInfoModel", connectionInfoModel);
                                    intent.putExtra("media_model", list.get(position));
                                    intent.putExtra("adapterpos", position);
                                    context.startActivity(intent);
                                }
                            });
                        } else {
                            // Unflagged items open the detail screen at once, with the same three
                            // extras.
                            Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfoModel);
                            intent.putExtra("media_model", list.get(position));
                            intent.putExtra("adapterpos", position);
                            context.startActivity(intent);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "onMediaClick: Something went wrong array is null or out of bound");
            }
        } else {
            Log.e(TAG, "onMediaClick: Something went wrong array is null");
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void playOnCast(String streamUrl) {
        // doInBackground rewrites and resolves the URL, and onResult builds the MediaInfo and
        // queues it on the current cast session.
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                // Only the suffix is changed, not every occurrence: "a.tsx/b.ts"
                // becomes "a.tsx/b.m3u8".
                MovieSeriesListFragment.this.streamUrl = streamUrl.replaceFirst("\\.ts(?=\\?|$)", ".m3u8");
                try {
                    // Replaces the URL with the address after following redirects. If that fails,
                    // the exception is printed and the rewritten URL from the previous step is
                    // kept.
                    MovieSeriesListFragment.this.streamUrl = LiveEPGFragment.resolveRedirects(
                            new URL(MovieSeriesListFragment.this.streamUrl)).toString();
                    Log.e(TAG, "playoncast onCreate: after url" + MovieSeriesListFragment.this.streamUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public void onResult(Void result) {
                super.onResult(result);
                Log.e(TAG, "playoncast: 3");
                // The content type is HLS when the final URL contains ".m3u8" and video/mp4
                // otherwise. mediaSource is passed for both image arguments.
                mediaInfo = UtilMethods.buildMediaInfo(
                        castTitle,
                        "",
                        "",
                        333,
                        MovieSeriesListFragment.this.streamUrl,
                        MovieSeriesListFragment.this.streamUrl.contains(".m3u8") ? "application/x-mpegURL" : "video/mp4",
                        mediaSource,
                        mediaSource,
                        null
                );
                // If buildMediaInfo gives no media, nothing is queued and the flags are left
                // unchanged.
                if (mediaInfo == null) return;
                if (castSession != null && castSession.isConnected()) {
                    if (castSession != null && !castSession.isConnected()) {
                        castSession.isConnecting();
                    }
                    // A one-item queue with autoplay on and a preload time of 20 seconds, which is
                    // the unit MediaQueueItem uses.
                    MediaQueueItem queueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(20).build();
                    MediaQueueItem[] queueItems = new MediaQueueItem[1];
                    queueItems[0] = queueItem;
                    // The current session is fetched again from the shared CastContext, because
                    // the stored field may no longer be the live one after the background step.
                    CastSession currentCastSession = CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession();
                    if (currentCastSession == null || !currentCastSession.isConnected()) {
                        Log.e(TAG, "playoncast: 5");
                        isCastConnected = false;
                        Log.w(TAG, "showQueuePopup(): not connected to a cast device");
                        return;
                    }
                    RemoteMediaClient remoteMediaClient = currentCastSession.getRemoteMediaClient();
                    // Starts the queue at index 0 with repeat off, then sets both shared flags to
                    // mark casting as active.
                    remoteMediaClient.queueLoad(queueItems, 0,
                            MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    isCastPlaying = true;
                    isCastConnected = true;
                } else {
                    isCastConnected = false;
                    Log.e(TAG, "playoncast: 6");
                }
            }
        }.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the views are gone, because both handlers touch gridView and
        // the adapters.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (castContext != null && sessionListener != null) {
            // Removing the listener while paused means a session that starts in the background
            // does not load cast media from this fragment.
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        }
    }

    @Override
    public void onResume() {
        if (castContext != null && sessionListener != null) {
            // The listener is added again on every resume, paired with its removal in onPause.
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Changes favourite state only in the movie or series grid. The event's position is used
     * directly as an index into mediaList, so it must lie within that list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavorite(FavoriteUpdateEvent event) {
        if (event != null) {
            if (event.getPosition() != -1) {
                if (mediaList != null && !mediaList.isEmpty()) {
                    if (listAdapter != null) {
                        // Episodes and other model classes are ignored. For example, a position of
                        // 3 with isFavourite true marks the fourth movie or series as a favourite
                        // and redraws only that card.
                        if (mediaList.get(event.getPosition()) instanceof VodModel) {
                            VodModel vodModel = (VodModel) mediaList.get(event.getPosition());
                            vodModel.setFavourite(event.isFavourite());
                            mediaList.set(event.getPosition(), vodModel);
                            listAdapter.notifyItemChanged(event.getPosition());
                        } else if (mediaList.get(event.getPosition()) instanceof SeriesModel) {
                            SeriesModel seriesModel = (SeriesModel) mediaList.get(event.getPosition());
                            seriesModel.setFavourite(event.isFavourite());
                            mediaList.set(event.getPosition(), seriesModel);
                            listAdapter.notifyItemChanged(event.getPosition());
                        }
                    }
                }
            }
        }
    }

    /**
     * Any CommonEvent reloads the whole list without touching the header. insertWatchedEpisode
     * posts one when called from VideoPlayerActivity, so the watched marks refresh after playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void watchnotifier(CommonEvent event) {
        if (connectionInfo != null && mediaType != null) {
            if (gridView != null && gridView.getAdapter() != null) {
                gridView.stopScroll();
            }
            new MediaListLoader(mediaType).execute();
        }
    }


    /**
     * D-pad UP from a card in the top row moves focus into the header. For example, with 5 columns
     * and selectedPosition 3, focus goes to the search box if it is showing, or to the back icon,
     * and the key is consumed. At position 7 the method returns false and the grid handles the
     * key.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getId() == R.id.frame_vod) {
                // selectedPosition is -1 before any selection, which also counts as the top row
                // here.
                if (selectedPosition < spanCount) {
                    if (headerView.searchHeader.getVisibility() == View.VISIBLE) {
                        headerView.searchEditText.requestFocus();
                    } else {
                        headerView.backIcon.requestFocus();
                    }
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Static so the player screen can record an episode without a fragment. It needs a non-null
     * connectionInfoModel whenever the model is an episode.
     */
    @SuppressLint("StaticFieldLeak")
    public static void insertWatchedEpisode(BaseModel model, ConnectionInfoModel connectionInfoModel, List<BaseModel> list, Context context, int position) {
        new BackgroundTask<Void, Void>() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public Void doInBackground(Void... params) {
                // Builds a history record with the episode's title and id, the type "episode", the
                // connection uid and the current epoch milliseconds as a string.
                if (model instanceof SeriesInfoModel.Episodes) {
                    Log.e(TAG, "doInBackground: inserttowatchedlist ");
                    SeriesInfoModel.Episodes episodes = (SeriesInfoModel.Episodes) model;
                    WatchedEpisodeHistoryModel watchedEpisodeHistoryModel = new WatchedEpisodeHistoryModel();
                    watchedEpisodeHistoryModel.setEpisodename(episodes.getTitle());
                    watchedEpisodeHistoryModel.setStream_id(episodes.getId());
                    watchedEpisodeHistoryModel.setStream_type("episode");
                    watchedEpisodeHistoryModel.setConnection_id(connectionInfoModel.getUid());
                    watchedEpisodeHistoryModel.setTimedate(String.valueOf(System.currentTimeMillis()));
                    List<WatchedEpisodeHistoryModel> watchedEpisodeHistoryModels = PlaylistRepository.initInstance(context).getWatchedEpisodeHistory(connectionInfoModel.getUid());
                    List<String> episodesNames = new ArrayList<>();
                    for (WatchedEpisodeHistoryModel watched : watchedEpisodeHistoryModels) {
                        episodesNames.add(watched.getEpisodename());
                    }
                    // A title already in this connection's history is not inserted again, so
                    // replaying an episode does not create a second record.
                    if (!episodesNames.contains(episodes.getTitle())) {
                        PlaylistRepository.initInstance(context).insertWatchedEpisodeHistory(watchedEpisodeHistoryModel);
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                Log.e(TAG, "doInBackground: inserttowatchedlist 1");
                // The refresh event is posted only when the caller is the player activity, where
                // the list fragment is not in the foreground.
                if (context instanceof VideoPlayerActivity) {
                    EventBus.getDefault().post(new CommonEvent());
                }
                if (list == null) {
                    return;
                }
                Log.e(TAG, "doInBackground: inserttowatchedlist 2");
                if (model instanceof SeriesInfoModel.Episodes) {
                    Log.e(TAG, "doInBackground: inserttowatchedlist 3");
                    SeriesInfoModel.Episodes episodes = (SeriesInfoModel.Episodes) model;
                    Log.e(TAG, "doInBackground: inserttowatchedlist 4");
                    // The in-memory list is updated only if the episode was not already marked
                    // watched and the position lies within the list. The same object is put back
                    // so the adapter sees the new flag.
                    if (!episodes.isWatched()) {
                        if (!list.isEmpty()) {
                            if (list.size() > position) {
                                episodes.setWatched(true);
                                list.set(position, episodes);
                                Log.e(TAG, "doInBackground: inserttowatchedlist 5");
                                try {
                                    if (episodesAdapter != null) {
                                        Log.e(TAG, "doInBackground: inserttowatchedlist 6");
                                        // Redraws the card one second later on the main looper,
                                        // and only if an episode adapter exists.
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.e(TAG, "doInBackground: inserttowatchedlist 7");
                                                episodesAdapter.notifyItemChanged(position);
                                            }
                                        }, 1000);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }.execute();
    }

    public final void onMediaPositionChanged(List<BaseModel> list, int position) {

    }

    /**
     * Called by the header's search listener on each text change.
     */
    public final void onSearchTextChanged(CharSequence sequence) {
        performSearch(sequence.toString());
    }

    /**
     * An empty key reloads everything through loadData. Any other key filters the adapter matching
     * the first item's class, and an empty list falls back to listAdapter.
     */
    private void performSearch(String key) {
        Log.e(TAG, "onSearchFromList: key_word-->" + key);
        if (key != null && key.equalsIgnoreCase("")) {
            loadData();
        } else if (mediaList != null) {
            Log.e(TAG, "onSearchFromList: search result :" + mediaList.size());
            if (!mediaList.isEmpty()) {
                if (mediaList.get(0) instanceof SeriesInfoModel.Episodes) {
                    if (episodesAdapter != null) {
                        episodesAdapter.filter(key);
                    }
                } else {
                    if (listAdapter != null) {
                        listAdapter.filter(key);
                    }
                }
            } else {
                if (listAdapter != null) {
                    listAdapter.filter(key);
                }
            }
        } else {
            Log.e(TAG, "onSearchFromList: search result is empty or null");
        }
    }

    /**
     * Both popups end up in onSortClick, which receives the selected option unchanged.
     */
    public final void onSortSelected(Dialog dialog, int sortType) {
        onSortClick(sortType);
    }

    public final void onFilterSelected(Dialog dialog, int parentalLevel) {
        onSortClick(parentalLevel);
    }

    @SuppressLint("StaticFieldLeak")
    private void onSortClick(final int sort_type) {
        Log.e(TAG, "onSortClick: called: " + sort_type);
        saveSortType(sort_type);
        if (mediaList != null && !mediaList.isEmpty()) {
            Log.e(TAG, "onSortClick: called: .........1" + sort_type);
            // Episode lists are re-sorted in place with compareBySortType and redrawn through
            // notifyDataSetChanged. The grid is hidden while the sort runs.
            if (mediaList.get(0) instanceof SeriesInfoModel.Episodes) {
                if (episodesAdapter != null) {
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            progressBar.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                        }

                        @Override
                        public Void doInBackground(Void... params) {
                            try {
                                // Any exception thrown during the sort is swallowed, and the list
                                // may be left partly reordered.
                                Collections.sort(mediaList, (o1, o2) -> {
                                    return compareBySortType(sort_type, o1, o2);
                                });
                            } catch (Exception e) {
                            }
                            return null;
                        }

                        @Override
                        public void onResult(Void result) {
                            super.onResult(result);
                            progressBar.setVisibility(View.GONE);
                            gridView.setVisibility(View.VISIBLE);
                            episodesAdapter.notifyDataSetChanged();
                        }
                    }.execute();
                }
            } else {
                Log.e(TAG, "onSortClick: called: .........2" + sort_type);
                // For movies and series, the recent order is rebuilt by reloading from the
                // repository, not by sorting the list in memory.
                if (sort_type == DialogUtils.SORT_RECENT) {
                    new MediaListLoader(mediaType).execute();
                } else {
                    if (listAdapter != null) {
                        Log.e(TAG, "onSortClick: called: .........3" + sort_type);
                        new BackgroundTask<Void, Void>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                progressBar.setVisibility(View.VISIBLE);
                                gridView.setVisibility(View.GONE);
                            }

                            @Override
                            public Void doInBackground(Void... params) {
                                try {
                                    // Number and name sorts reorder mediaList in place, then
                                    // listAdapter is told the whole data set changed. The progress
                                    // bar covers the grid while this runs.
                                    Collections.sort(mediaList, new Comparator<BaseModel>() {
                                        @Override
                                        public int compare(BaseModel o1, BaseModel o2) {
                                            int result = 0;
                                            if (sort_type == DialogUtils.SORT_NUMBER) {
                                                Log.e(TAG, "onSortClick: called: .........5" + sort_type);
                                                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                                    result = (int) (((VodModel) o1).getNum() - ((VodModel) o2).getNum());
                                                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                                    result = (int) (((SeriesModel) o1).getNum() - ((SeriesModel) o2).getNum());
                                                }
                                            } else if (sort_type == DialogUtils.SORT_RECENT) {
                                                Log.e(TAG, "onSortClick: called: .........4" + sort_type);
                                                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                                    java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                                    try {
                                                        Date date1 = dateFormat.parse(UtilMethods.normalizeDateString(((VodModel) o1).getAdded()));
                                                        Date date2 = dateFormat.parse(UtilMethods.normalizeDateString(((VodModel) o2).getAdded()));
                                                        result = date1.compareTo(date2);
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                                    java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                                    try {
                                                        Date date1 = dateFormat.parse(UtilMethods.normalizeDateString(((SeriesModel) o1).getLast_modified()));
                                                        Date date2 = dateFormat.parse(UtilMethods.normalizeDateString(((SeriesModel) o2).getLast_modified()));
                                                        result = date2.compareTo(date1);
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } else if (sort_type == DialogUtils.SORT_A_Z) {
                                                Log.e(TAG, "onSortClick: called: .........6" + sort_type);
                                                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                                    result = (((VodModel) o1).getName().compareToIgnoreCase(((VodModel) o2).getName()));
                                                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                                    result = (((SeriesModel) o1).getName().compareToIgnoreCase(((SeriesModel) o2).getName()));
                                                }
                                            } else if (sort_type == DialogUtils.SORT_Z_A) {
                                                Log.e(TAG, "onSortClick: called: .........7" + sort_type);
                                                if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                                    result = (((VodModel) o2).getName().compareToIgnoreCase(((VodModel) o1).getName()));
                                                } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                                    result = (((SeriesModel) o2).getName().compareToIgnoreCase(((SeriesModel) o1).getName()));
                                                }
                                            }
                                            return result;
                                        }
                                    });
                                } catch (Exception e) {
                                }
                                return null;
                            }

                            @Override
                            public void onResult(Void result) {
                                super.onResult(result);
                                Log.e(TAG, "onSortClick: called: .........8" + sort_type);
                                progressBar.setVisibility(View.GONE);
                                gridView.setVisibility(View.VISIBLE);
                                listAdapter.notifyDataSetChanged();
                            }
                        }.execute();
                    }

                }
            }
        }
    }

    /**
     * In episode or season mode, if the remote config field movie_show_request equals "true"
     * (ignoring case), a request popup is shown and its choice goes through onFilterSelected.
     * Every other case shows the sort popup.
     */
    private void onHeaderClick(View view) {
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        if (mediaType.equalsIgnoreCase("episodes") || mediaType.equalsIgnoreCase("seasons")) {
            if (remoteConfigModel.getMovie_show_request() != null && remoteConfigModel.getMovie_show_request().equalsIgnoreCase("true")) {
                headerView.showRequestPopupMenu(headerView.headerMenuIcon, new DialogCallbacks.SortListener() {
                    @Override
                    public void onSort(Dialog dialog, int selectedOption) {
                        onFilterSelected(dialog, selectedOption);
                    }
                }, mediaType, seriesName, activity.seasonNumber);
            } else {
                headerView.showPopupMenu(headerView.headerMenuIcon, new DialogCallbacks.SortListener() {
                    @Override
                    public void onSort(Dialog dialog, int selectedOption) {
                        onSortSelected(dialog, selectedOption);
                    }
                }, mediaType, requireContext());
            }
        } else {
            headerView.showPopupMenu(headerView.headerMenuIcon, new DialogCallbacks.SortListener() {
                    @Override
                    public void onSort(Dialog dialog, int selectedOption) {
                        onSortSelected(dialog, selectedOption);
                    }
                }, mediaType, requireContext());
        }
    }

    /**
     * The screen width in dp divided by 180, truncated. For example, 1920 px at density 2.0 is 960
     * dp, which gives 5 columns.
     */
    public static int calculateColumnCount(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        return (int) (screenWidthDp / 180);
    }

    /**
     * Needs a stored session, its remote media client and a built mediaInfo, and returns quietly
     * if any one is missing. startPosition is the playback start time in milliseconds.
     */
    private void loadCastMediaAt(int startPosition, boolean autoPlay) {
        if (castSession == null) return;
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) return;
        if (mediaInfo == null) return;
        // The callback unregisters itself on the first status update, so each load leaves no
        // callback behind.
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                remoteMediaClient.unregisterCallback(this);
            }
        });
        MediaLoadRequestData loadRequestData = new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(autoPlay)
                .setCurrentTime(startPosition)
                .build();
        remoteMediaClient.load(loadRequestData);
    }


    // Sort types: 1 = number, 2 = date, 3 = name ascending, 4 = name descending
    private static int compareBySortType(int sort_type, BaseModel o1, BaseModel o2) {
        // Returns 0 for pairs of different model classes, for unknown sort types and for dates
        // that fail to parse, so those pairs keep their relative order.
        if (sort_type == DialogUtils.SORT_NUMBER) {
            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                return (int) (((VodModel) o1).getNum() - ((VodModel) o2).getNum());
            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                return (int) (((SeriesModel) o1).getNum() - ((SeriesModel) o2).getNum());
            }
        } else if (sort_type == DialogUtils.SORT_A_Z) {
            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                return (((VodModel) o1).getName().compareToIgnoreCase(((VodModel) o2).getName()));
            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                return (((SeriesModel) o1).getName().compareToIgnoreCase(((SeriesModel) o2).getName()));
            }
        } else if (sort_type == DialogUtils.SORT_Z_A) {
            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                return (((VodModel) o2).getName().compareToIgnoreCase(((VodModel) o1).getName()));
            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                return (((SeriesModel) o2).getName().compareToIgnoreCase(((SeriesModel) o1).getName()));
            }
        } else if (sort_type == DialogUtils.SORT_RECENT) {
            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                try {
                    Date date1 = dateFormat.parse(UtilMethods.normalizeDateString(((VodModel) o1).getAdded()));
                    Date date2 = dateFormat.parse(UtilMethods.normalizeDateString(((VodModel) o2).getAdded()));
                    // Newest first, as in sortList. For example, a movie added later than another
                    // returns negative and is placed ahead of it.
                    return date2.compareTo(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                try {
                    Date date1 = dateFormat.parse(UtilMethods.normalizeDateString(((SeriesModel) o1).getLast_modified()));
                    Date date2 = dateFormat.parse(UtilMethods.normalizeDateString(((SeriesModel) o2).getLast_modified()));
                    return date2.compareTo(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * Only movie and series sort choices are saved. In "seasons" and "episodes" mode nothing is
     * written.
     */
    private void saveSortType(int sort_type) {
        if (mediaType != null) {
            if (mediaType.equalsIgnoreCase("movie")) {
                MyApplication.getInstance().getPrefManager().setMovieSortType(sort_type);
            } else if (mediaType.equalsIgnoreCase("series")) {
                MyApplication.getInstance().getPrefManager().setSeriesSortType(sort_type);
            }
        }
    }


}
