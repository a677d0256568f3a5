/*
 * Shows one category of search, history or favourite results in a single leanback grid: live,
 * 24/7, movie, series or other channels. It hands a chosen item to playback or to a detail screen.
 * onCreate captures the host activity and its connection info. onCreateView then reads the media
 * type, inflates the layout and calls bindData, which takes the result lists straight from the
 * host and builds the adapter for that type. Adapter callbacks remove entries from those shared
 * lists and restart the host when a list empties. EventBus events update favourite flags and the
 * static selected position that handleKeyDown reads to move focus from the grid's first row to the
 * host's tabs.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity247;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesDetailActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


import app.common.AppConstants;
import app.common.Analytics2;
import app.common.RequestNames;

import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;

import events.FavoriteUpdateEvent;
import events.ChannelFocusEvent;

import adapters.SeriesAdapter;
import adapters.ChannelAdapter;
import adapters.MovieAdapter;

/**
 * Lifecycle order matters here: onCreate must run before onCreateView, because bindData, the
 * adapters and the relaunch intents all read hostActivity and connectionInfo.
 */
public class UniversalSearchHistoryLiveFragment extends Fragment {


    /**
     * Argument keys for the result lists. newInstance puts only MEDIA_TYPE_KEY into the bundle,
     * and bindData replaces whatever these keys yield with the host activity's own lists.
     */
    public static final String VOD_LIST_KEY = "mVodList";
    public static final String UNKNOWN_LIST_KEY = "mUnknownList";
    public static final String LIVE_LIST_KEY = "mLiveList";
    public static final String LIVE_LIST_247_KEY = "mLiveList247";
    public static final String SERIES_LIST_KEY = "mSeriesList";
    public static final String LOG_TAG = "UniversalSearchHistfrag";
    /**
     * The one grid shared by every media type. Each bind method sets its column count, adapter and
     * selection listener, and hides it when its list is empty.
     */
    public VerticalGridView recyclerView;
    /**
     * At most one of these adapters is built per bind. The static getters below return them to the
     * removal callbacks.
     */
    public ChannelAdapter liveChannelAdapter;
    public MovieAdapter movieAdapter;
    public livetv.adapter.ChannelAdapter live247Adapter;
    public SeriesAdapter seriesAdapter;
    public static final String MEDIA_TYPE_KEY = "media_type";
    /**
     * Result category. bindData compares it case-sensitively against live, 24_7, movie, series and
     * Unknown; any other value binds nothing.
     */
    public String mediaType = "";
    /**
     * After bindData these list fields refer to the host activity's lists, not copies, so removing
     * from them also changes the host's data.
     */
    public ArrayList<BaseModel> liveList;
    public ArrayList<VodModel> vodList;
    /**
     * Copy of vodList made in bindData and handed to the movie adapter. Removals must be applied
     * to both lists so their indices stay aligned.
     */
    public List<BaseModel> movieList;
    /**
     * Copy of seriesModelList made in bindData for the series adapter, kept index-aligned with it
     * in the same way as movieList.
     */
    public List<BaseModel> seriesList;
    public ArrayList<SeriesModel> seriesModelList;
    public String searchText;
    public ArrayList<BaseModel> liveList247;
    public ArrayList<BaseModel> unknownList;
    /**
     * Static, so every instance shares one value. It is written by newInstance and again in
     * onCreate, and the last write wins.
     */
    public static UniversalSearchHistoryLiveActivity hostActivity;
    /**
     * Static copy of the media type from the most recent newInstance call; instance code reads
     * mediaType instead.
     */
    public static String currentMediaType;
    /**
     * Taken from the host in onCreate and passed to every adapter and to the intents that restart
     * the host.
     */
    public ConnectionInfoModel connectionInfo;
    public String query;


    /**
     * Unlike newInstance, sets no arguments and does not touch the static host or media type.
     * hostActivity then comes only from onCreate.
     */
    public static Fragment createFragment() {
        return new UniversalSearchHistoryLiveFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        // connectionInfo is read right after, so the host must already hold it.
        hostActivity=(UniversalSearchHistoryLiveActivity) getActivity();
        connectionInfo=hostActivity.connectionInfo;

    }

    /**
     * Only the media type goes into the arguments bundle. The host is kept in the static
     * hostActivity, which onCreate later overwrites with getActivity().
     */
    public static UniversalSearchHistoryLiveFragment newInstance(
            String media_type,
            ArrayList<LiveChannelWithEpgModel> mLiveList,
            ArrayList<VodModel> mVodList,
            ArrayList<SeriesModel> mSeriesList,
            ArrayList<LiveChannelWithEpgModel> mUnknownList,
            UniversalSearchHistoryLiveActivity universalSearchHistoryLiveActivity) {

        UniversalSearchHistoryLiveFragment fragment = new UniversalSearchHistoryLiveFragment();
        Bundle args = new Bundle();
        hostActivity = universalSearchHistoryLiveActivity;
        currentMediaType = media_type;

        Log.e(LOG_TAG, "newInstance: media_type " + media_type);

        args.putString(MEDIA_TYPE_KEY, media_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        UtilMethods.logDebug("search123_onCreateView","onCreateView");

        UtilMethods.logDebug("search123_getArguments",String.valueOf(getArguments()));
        if (getArguments() != null) {
            // A fragment created without arguments keeps a blank mediaType, for which bindData
            // binds nothing.
            mediaType = getArguments().getString(MEDIA_TYPE_KEY);
            // newInstance does not store these keys, so the lists read here come out null unless
            // the arguments were filled some other way.
            liveList = getArguments().getParcelableArrayList(LIVE_LIST_KEY);
            vodList = getArguments().getParcelableArrayList(VOD_LIST_KEY);
            seriesModelList = getArguments().getParcelableArrayList(SERIES_LIST_KEY);
            unknownList = getArguments().getParcelableArrayList(UNKNOWN_LIST_KEY);
            liveList247 = getArguments().getParcelableArrayList(LIVE_LIST_247_KEY);
        }

        view =
                inflater.inflate(R.layout.fragment_universal_search_history_live, container, false);
        // Logged on each view creation, so a recreated view counts again.
        Analytics2.logEvent("SEARCH SCREEN COUNT",hostActivity);

        initViews(view);
        // Binding runs before EventBus registration, so a non-sticky event posted during binding
        // is not delivered to this fragment.
        bindData();
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so register and unregister must follow the view lifecycle one to one.
        EventBus.getDefault().register(this);
        return view;
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleposition(ChannelFocusEvent event) {
        if (event != null) {
            AppConstants.selectedLivePosition = event.getPosition();

            Log.e(LOG_TAG, "handleposition: :currentlySelectedlivePosition: " + AppConstants.selectedLivePosition);

        }

    }

    /**
     * Must run before bindData, since every bind method configures recyclerView.
     */
    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_list);

    }

    /**
     * These static accessors let the anonymous listeners reach this instance's current fields.
     * They return the field as it is at call time, so a later rebind is reflected.
     */
    public static ArrayList getVodList(UniversalSearchHistoryLiveFragment universalSearchHistoryLiveFragment) {
        return universalSearchHistoryLiveFragment.vodList;
    }

    public static MovieAdapter getMovieAdapter(UniversalSearchHistoryLiveFragment universalSearchHistoryLiveFragment) {
        return universalSearchHistoryLiveFragment.movieAdapter;
    }

    public static ArrayList getSeriesModelList(UniversalSearchHistoryLiveFragment universalSearchHistoryLiveFragment) {
        return universalSearchHistoryLiveFragment.seriesModelList;
    }

    public static ChannelAdapter getLiveChannelAdapter(UniversalSearchHistoryLiveFragment universalSearchHistoryLiveFragment) {
        return universalSearchHistoryLiveFragment.liveChannelAdapter;
    }

    public static livetv.adapter.ChannelAdapter getLive247Adapter(UniversalSearchHistoryLiveFragment universalSearchHistoryLiveFragment) {
        return universalSearchHistoryLiveFragment.live247Adapter;
    }

    // Reloads the result lists from the host activity and shows the one matching the media type.
    private void bindData() {

        // clear() empties the list objects themselves, so any other holder of the same object,
        // such as the host, sees them empty as well.
        if (vodList != null) {
            vodList.clear();
        }
        if (liveList != null) {
            liveList.clear();
        }
        if (seriesModelList != null) {
            seriesModelList.clear();
        }
        if (unknownList != null) {
            unknownList.clear();
        }
        if (liveList247 != null) {
            liveList247.clear();
        }

        // From here these fields are the host activity's live lists. Edits made through the
        // adapters below reach the host directly.
        liveList =hostActivity.liveChannels;
        vodList =hostActivity.vodList;
        seriesModelList = hostActivity.seriesList;
        unknownList = hostActivity.otherList;
        liveList247 = hostActivity.liveChannel247s;

        // Each branch needs a non-null, non-empty list for its type. An empty list falls to the
        // final else, and the grid keeps whatever visibility the layout gave it.
        if (mediaType.equals("live") && (liveList != null && liveList.size() > 0)) {
            bindLiveList(liveList);
        }
        else if (mediaType.equals("24_7") && (liveList247 != null && liveList247.size() > 0)) {
            bindLive247List(liveList247);
        } else if (mediaType.equals("movie") && (vodList != null && vodList.size() > 0)) {
            // vodList holds VodModel, and Java generics do not let ArrayList<VodModel> pass as
            // List<BaseModel>. It is therefore copied into a BaseModel list that the adapter
            // accepts.
            movieList = new ArrayList<>();
            movieList.addAll(vodList);
            setMovieAdapter();
        } else if (mediaType.equals("series") && (seriesModelList != null && seriesModelList.size() > 0)) {
            seriesList = new ArrayList<>();
            seriesList.addAll(seriesModelList);
            setSeriesAdapter();
        } else if (mediaType.equals("Unknown") && (unknownList != null && unknownList.size() > 0)) {
            // Other-type results reuse the live channel adapter and the live click path.
            bindLiveList(unknownList);
        } else {
            Log.e(LOG_TAG, "bindData: mtype blank");
        }


    }

    public final void setSeriesAdapter() {
        // A one-element array lets the anonymous selection listener swap the remembered view,
        // because captured locals must be effectively final.
        final View[] selectedView = {null};


        if (seriesList != null && seriesList.size() > 0) {
            Log.e(LOG_TAG, "setSeriesVodAdapter: called seriesList:" + seriesList.size());
            recyclerView.setVisibility(View.VISIBLE);

            seriesAdapter = new SeriesAdapter(hostActivity,seriesList, new SeriesAdapter.SeriesActionListener() {
                @Override
                public void onFavouriteRemoved(int position) {
                    // Removal only happens while the host shows favourites; in other modes this
                    // callback leaves the list untouched.
                    if (hostActivity.mediaType.equalsIgnoreCase("universal_favourite")) {
                        // Remove from both the adapter's copy and the host's seriesList so the two
                        // keep the same order and indices.
                        seriesList.remove(position);
                        getSeriesModelList(UniversalSearchHistoryLiveFragment.this).remove(position);
                        // Example: removing position 1 of 4 leaves 3 items and reports the range
                        // (1, 3). notifyDataSetChanged then rebinds every row so each holder sees
                        // its new position.
                        seriesAdapter.notifyItemRemoved(position);
                        seriesAdapter.notifyItemRangeRemoved(position, seriesList.size());
                        seriesAdapter.notifyDataSetChanged();

                        // Once the last entry is gone, the host restarts itself in favourite mode
                        // with the same connection info and finishes the current instance.
                        if (seriesList.isEmpty()) {
                            Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra("media_type", "universal_favourite");
                            hostActivity.startActivity(intent);
                            hostActivity.finish();
                        }
                    }
                }

                @Override
                public void onHistoryRemoved(int position) {
                    // Mirrors onFavouriteRemoved for the history mode, restarting the host in
                    // history mode when the list empties.
                    if (hostActivity.mediaType.equalsIgnoreCase("universal_history")) {

                        seriesList.remove(position);
                        getSeriesModelList(UniversalSearchHistoryLiveFragment.this).remove(position);

                        seriesAdapter.notifyItemRemoved(position);
                        seriesAdapter.notifyItemRangeRemoved(position, seriesList.size());
                        seriesAdapter.notifyDataSetChanged();

                        if (seriesList.isEmpty()) {
                            Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra("media_type", "universal_history");
                            hostActivity.startActivity(intent);
                            hostActivity.finish();
                        }
                    }
                }

                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, BaseModel baseModel, int position) {

                    // A SeriesModel keeps the empty package name. openMediaItem uses the package
                    // name only for episodes.
                    String package_name = "";
                    if (baseModel instanceof VodModel) {
                        package_name = MyApplication.getInstance().getPrefManager().getVodPackageName();
                    } else if (baseModel instanceof SeriesInfoModel.Episodes) {
                        package_name = MyApplication.getInstance().getPrefManager().getEpisodePackageName();
                    }


                    openMediaItem(hostActivity,hostActivity.connectionInfo, seriesList, position, package_name);

                }


            }, connectionInfo);

            recyclerView.setVerticalSpacing(10);
            recyclerView.setHorizontalSpacing(10);
            recyclerView.setPreserveFocusAfterLayout(true);

            // On tablets the VerticalGridView keeps its own layout manager and only its column
            // count changes. Elsewhere a vertical GridLayoutManager with the same span replaces
            // it.
            if (CommonMethods.isTablet(hostActivity)) {
                recyclerView.setNumColumns(MovieSeriesListFragment.spanCount);

            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, MovieSeriesListFragment.spanCount, GridLayoutManager.VERTICAL, false));
            }
            recyclerView.setAdapter(seriesAdapter);

            seriesAdapter.notifyDataSetChanged();
            recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    // The selected position goes into the shared static that handleKeyDown
                    // compares with spanCount.
                    AppConstants.selectedLivePosition = position;
                    if (selectedView[0] != null) {
                        selectedView[0].setSelected(false);
                    }

                    // If the holder is not a SeriesViewHolder, the cast throws and the exception
                    // is printed. No view is then highlighted, because the previous one was
                    // already cleared above.
                    try {
                        SeriesAdapter.SeriesViewHolder viewHolder = (SeriesAdapter.SeriesViewHolder) child;
                        View itemView = viewHolder.selectableView;
                        selectedView[0] = itemView;
                        selectedView[0].setSelected(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {

            recyclerView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavorite(FavoriteUpdateEvent event) {

        try {


            if (event != null) {
                Log.e(LOG_TAG, "updateFavorite: adapterpos:" + event.getPosition());
                // A position of -1 or a missing model means there is nothing to update.
                if (event.getPosition() != -1 && event.getModel() != null) {
                    if (event.getModel() instanceof VodModel) {
                        if (movieList!=null && !movieList.isEmpty() && movieAdapter!=null) {
                            // The position indexes this fragment's copy. An out-of-range position
                            // throws, and the catch below prints the exception.
                            VodModel vodModel = (VodModel) movieList.get(event.getPosition());
                            vodModel.setFavourite(event.isFavourite());
                            movieList.set(event.getPosition(), vodModel);
                            movieAdapter.notifyItemChanged(event.getPosition());
                        }
                    } else if (event.getModel() instanceof SeriesModel) {
                        if (seriesList!=null && !seriesList.isEmpty() && seriesAdapter!=null) {
                            SeriesModel seriesModel = (SeriesModel) seriesList.get(event.getPosition());
                            seriesModel.setFavourite(event.isFavourite());
                            seriesList.set(event.getPosition(), seriesModel);
                            seriesAdapter.notifyItemChanged(event.getPosition());
                        }
                    } else if (event.getModel() instanceof LiveChannelModel) {

                        // Live favourites are not patched row by row; the host reruns its current
                        // search instead. A destroyed host or a null query skips the refresh.
                        if (hostActivity != null && !hostActivity.isDestroyed()) {
                            String currentQuery = hostActivity.searchQuery;
                            if (currentQuery != null) {
                                hostActivity.runSearch(currentQuery);
                            }

                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment object can outlive its view, so unregistering here keeps events from
        // reaching a fragment whose grid is gone.
        EventBus.getDefault().unregister(this);
    }


    /**
     * The adapter works on the given list itself, not a copy. Removals therefore edit the host's
     * liveChannels or otherList directly.
     */
    private void bindLiveList(final List<BaseModel> list) {

        if (list!= null && list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);

            liveChannelAdapter = new ChannelAdapter(
                    hostActivity,
                    list,
                    null,
                    true,
                    new ChannelAdapter.ChannelActionListener() {
                        @Override
                        public void onChannelClick(RecyclerView.ViewHolder holder, LiveChannelModel liveChannelModel, int pos) {

                            // A plain click uses the saved live player package; the menu path
                            // below uses the package chosen from the menu.
                            String packageName = MyApplication.getInstance().getPrefManager().getLivePackageName();
                            onLiveChannelClick(list, pos,packageName);

                        }

                        @Override
                        public void onMenuItemSelected(RecyclerView.ViewHolder holder, LiveChannelModel liveChannelModel, int pos, String package_name, boolean isext) {

                            onLiveChannelClick(list, pos,package_name);

                        }

                        @Override
                        public void onFavouriteRemoved(int position) {
                            Log.e(LOG_TAG, "notifyitemaddedremoved: called frag "+hostActivity.mediaType);

                            // This check is case-sensitive, unlike the equalsIgnoreCase checks in
                            // the movie and series callbacks.
                            if (hostActivity.mediaType.equals("universal_favourite")) {
                            list.remove(position);
                            getLiveChannelAdapter(UniversalSearchHistoryLiveFragment.this).notifyItemRemoved(position);
                            getLiveChannelAdapter(UniversalSearchHistoryLiveFragment.this).notifyItemRangeRemoved(position, list.size());
                            getLiveChannelAdapter(UniversalSearchHistoryLiveFragment.this).notifyDataSetChanged();

                            if (list.isEmpty()) {
                                Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                                intent.putExtra("connectionInfoModel", connectionInfo);
                                intent.putExtra("media_type", "universal_favourite");
                                hostActivity.startActivity(intent);
                                hostActivity.finish();
                            }
                            }
                        }

                        @Override
                        public void onRecentAdded(int position) {
                            // This callback serves as the history removal. It removes an entry
                            // only while the host shows history.
                            if (hostActivity.mediaType.equals("universal_history")) {
                                list.remove(position);
                                getLiveChannelAdapter(UniversalSearchHistoryLiveFragment.this).notifyItemRemoved(position);
                                getLiveChannelAdapter(UniversalSearchHistoryLiveFragment.this).notifyItemRangeRemoved(position, list.size());
                                getLiveChannelAdapter(UniversalSearchHistoryLiveFragment.this).notifyDataSetChanged();

                                if (list.isEmpty()) {
                                    Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                                    intent.putExtra("connectionInfoModel", connectionInfo);
                                    intent.putExtra("media_type", "universal_history");
                                    hostActivity.startActivity(intent);
                                    hostActivity.finish();
                                }
                            }
                        }

                        // Nothing to do here; live favourite changes arrive through
                        // FavoriteUpdateEvent, which reruns the host search.
                        @Override
                        public void onFavouriteChanged(int pos) {
                        }
                    },
                    connectionInfo

            );

            // Live grids use two columns on every device, with the same tablet and phone split as
            // the movie grid.
            if (CommonMethods.isTablet(hostActivity)) {
                recyclerView.setNumColumns(2);

            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 2));
            }

            recyclerView.setVerticalSpacing(10);
            recyclerView.setHorizontalSpacing(10);
            recyclerView.setPreserveFocusAfterLayout(true);
            recyclerView.setAdapter(liveChannelAdapter);


            recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    // Unlike the movie and series listeners, this one only records the position
                    // and highlights nothing.
                    AppConstants.selectedLivePosition = position;
                }
            });
        } else {

            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Unwraps EPG entries to their LiveChannelModel, then plays at once or after the parental
     * dialog reports onDisable. onEnable does nothing, so the channel does not start on that path.
     */
    public final void onLiveChannelClick(List<BaseModel> channelList, int position,String packageName) {
        Log.e(LOG_TAG, "onLiveChannelClick:position: " + position);
        BaseModel data;
        LiveChannelModel liveChannelModel;
        // A position past the end of channelList throws IndexOutOfBoundsException.
        data = channelList.get(position);

        if (LiveTVActivity.isEpgChannel(data)) {
            LiveChannelWithEpgModel channelWithEpgModel = (LiveChannelWithEpgModel) data;
            liveChannelModel = channelWithEpgModel.getLiveTVModel();
        } else {
            // An item that is neither an EPG wrapper nor a LiveChannelModel throws
            // ClassCastException here.
            liveChannelModel = (LiveChannelModel) data;
        }

        Log.e(LOG_TAG, "onLiveChannelClick: liveChannelModel:" + liveChannelModel.toString());

        if (liveChannelModel.isParental_control()) {
            Log.e(LOG_TAG, "onLiveChannelClick: its parent");
            LiveChannelModel liveModel = liveChannelModel;
            DialogUtils.showParentalDialog(hostActivity, new DialogCallbacks.OnDialogToggleListener() {
                @Override
                public void onEnable(Dialog dialog) {

                }

                @Override
                public void onDisable(Dialog dialog) {

                    playLiveChannel(packageName, liveModel);

                }
            });
        } else {
            Log.e(LOG_TAG, "onLiveChannelClick: its not parent");
            playLiveChannel(packageName, liveChannelModel);
        }
    }

    /**
     * The three PLAYER_PACKAGE constants select the in-app LiveTVActivity. Any other package name
     * is treated as an external player app that receives a stream URL.
     */
    public final void playLiveChannel(String package_name, LiveChannelModel channelModel) {
        String finalUrl = null;
        if (!package_name.equals(RequestNames.PLAYER_PACKAGE_ONE) && !package_name.equals(RequestNames.PLAYER_PACKAGE_TWO) && !package_name.equals(RequestNames.PLAYER_PACKAGE_THREE)) {

            // A stream id containing http is used as the full URL. Otherwise the URL is built from
            // the connection info as a live ts stream, with the model's TS and m3u8 links passed
            // along.
            if (channelModel.getStream_id().contains("http")) {
                finalUrl = channelModel.getStream_id();
            } else {
                finalUrl = CommonMethods.buildStreamUrl(hostActivity, hostActivity.connectionInfo, "live", channelModel.getStream_id(),"ts",channelModel.getLinkTS(),channelModel.getLinkM3u8());
            }

            // If no URL could be built, nothing is launched and the click has no visible effect.
            if (finalUrl != null) {
                CommonMethods.launchExternalPlayer(hostActivity, package_name, finalUrl);
            }
        } else {
            // The channel reaches LiveTVActivity through the application-wide data object rather
            // than the intent, so it must be stored before startActivity.
            MyApplication.getInstance().setDataobject(channelModel);
            Intent liveTvIntent = new Intent(hostActivity, LiveTVActivity.class);
            liveTvIntent.putExtra("media_type", "live_fullscreen");
            liveTvIntent.putExtra("connectionInfoModel", hostActivity.connectionInfo);
            liveTvIntent.putExtra("isFromSearch", true);
            liveTvIntent.putExtra("currentlySelectedGroupName", channelModel.getCategory_name());

            hostActivity.startActivity(liveTvIntent);
        }
    }


    /**
     * Same flow as onLiveChannelClick for 24/7 channels, using LiveTVActivity247's EPG check and
     * the 247 model types.
     */
    public final void onLive247ChannelClick(List<BaseModel> list, int position, String packageName) {
        BaseModel data = list.get(position);

        LiveChannelModel247 liveChannelModel;
        if (LiveTVActivity247.isEpgChannel(data)) {
            LiveChannel247WithEpgModel channelWithEpgModel = (LiveChannel247WithEpgModel) data;
            liveChannelModel = channelWithEpgModel.getLiveTVModel();
        } else {
            liveChannelModel = (LiveChannelModel247) data;
        }


        if (liveChannelModel.isParental_control()) {
            Log.e(LOG_TAG, "onLiveChannelClick: its parent");
            LiveChannelModel247 liveModel = liveChannelModel;
            DialogUtils.showParentalDialog(hostActivity, new DialogCallbacks.OnDialogToggleListener() {
                @Override
                public void onEnable(Dialog dialog) {

                }

                @Override
                public void onDisable(Dialog dialog) {

                    playLive247Channel(packageName, liveModel);

                }
            });
        } else {
            Log.e(LOG_TAG, "onLiveChannelClick: its not parent");
            playLive247Channel(packageName, liveChannelModel);
        }
    }

    /**
     * One onItemRemoved callback handles both favourite and history modes by branching on the
     * host's media type; other modes leave the list unchanged.
     */
    public final void bindLive247List(final List<BaseModel> list) {


        if (list != null && list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);

            live247Adapter = new livetv.adapter.ChannelAdapter(hostActivity, list, null, true, new livetv.adapter.ChannelAdapter.ChannelClickListener() {
                @Override
                public void onItemRemoved(int position) {
                    Log.e(LOG_TAG, "notifyitemaddedremoved: called frag");

                    if (hostActivity.mediaType.equals("universal_favourite")) {
                        list.remove(position);
                        getLive247Adapter(UniversalSearchHistoryLiveFragment.this).notifyItemRemoved(position);
                        getLive247Adapter(UniversalSearchHistoryLiveFragment.this).notifyItemRangeRemoved(position, list.size());
                        getLive247Adapter(UniversalSearchHistoryLiveFragment.this).notifyDataSetChanged();

                        if (list.isEmpty()) {
                            Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra("media_type", "universal_favourite");
                            hostActivity.startActivity(intent);
                            hostActivity.finish();
                        }
                    } else if (hostActivity.mediaType.equals("universal_history")) {
                        list.remove(position);
                        getLive247Adapter(UniversalSearchHistoryLiveFragment.this).notifyItemRemoved(position);
                        getLive247Adapter(UniversalSearchHistoryLiveFragment.this).notifyItemRangeRemoved(position, list.size());
                        getLive247Adapter(UniversalSearchHistoryLiveFragment.this).notifyDataSetChanged();

                        if (list.isEmpty()) {
                            Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra("media_type", "universal_history");
                            hostActivity.startActivity(intent);
                            hostActivity.finish();
                        }
                    }
                }

                @Override
                public void onPopupOptionClicked(RecyclerView.ViewHolder holder, LiveChannelModel247 liveChannelModel, int pos, String package_name, boolean isext) {

                    // The popup path plays with the package chosen in the menu; a plain click
                    // below uses the saved 24/7 player package.
                    onLive247ChannelClick(list, pos,package_name);


                }

                @Override
                public void onItemClicked(RecyclerView.ViewHolder holder, LiveChannelModel247 liveChannelModel, int pos) {

                    String packageName = MyApplication.getInstance().getPrefManager().getLive247PackageName();

                    onLive247ChannelClick(list, pos, packageName);


                }
            },connectionInfo);

            if (CommonMethods.isTablet(hostActivity)) {
                recyclerView.setNumColumns(2);

            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 2));
            }

            recyclerView.setVerticalSpacing(10);
            recyclerView.setHorizontalSpacing(10);
            recyclerView.setPreserveFocusAfterLayout(true);
            recyclerView.setAdapter(live247Adapter);


            recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    AppConstants.selectedLivePosition = position;
                }
            });
        } else {

            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Episodes play directly with package_name and skip the parental check. VodModel and
     * SeriesModel open the detail screen, behind the parental dialog when flagged. Any other type
     * does nothing.
     */
    public void openMediaItem(Context mContext,  ConnectionInfoModel connectionInfoModel,
                              List<BaseModel> mediaList, int pos, String package_name) {
        final BaseModel baseModel = mediaList.get(pos);

        if (baseModel instanceof SeriesInfoModel.Episodes) {

            CommonMethods.playEpisode(mContext, connectionInfoModel, baseModel, package_name, null, false);
            return;
        }


        UtilMethods.logDebug("pac123_",String.valueOf(mContext));
    UtilMethods.logDebug("pac123_connectionInfoModel",String.valueOf(connectionInfoModel));

        if (baseModel instanceof VodModel) {
            if (((VodModel) baseModel).isParental_control()) {

                // The detail screen opens only from onDisable; onEnable leaves the dialog's
                // outcome without any action.
                DialogUtils.showParentalDialog(mContext, new DialogCallbacks.OnDialogToggleListener() {
                    @Override
                    public void onEnable(Dialog dialog) {

                    }

                    @Override
                    public void onDisable(Dialog dialog) {
                        openMovieSeriesDetail(baseModel, pos, connectionInfoModel);

                    }
                });
            } else {

                openMovieSeriesDetail(baseModel, pos, connectionInfoModel);


            }
        } else if (baseModel instanceof SeriesModel) {
            if (((SeriesModel) baseModel).isParental_control()) {


                DialogUtils.showParentalDialog(mContext, new DialogCallbacks.OnDialogToggleListener() {
                    @Override
                    public void onEnable(Dialog dialog) {

                    }

                    @Override
                    public void onDisable(Dialog dialog) {
                        openMovieSeriesDetail(baseModel, pos, connectionInfoModel);

                    }
                });

            } else {

                openMovieSeriesDetail(baseModel, pos, connectionInfoModel);


            }


        }

    }

    /**
     * Sends the model and its adapter position. The intent carries the connectionInfoModelx
     * parameter, not the connectionInfo field.
     */
    public final void openMovieSeriesDetail(BaseModel baseModel, int pos, ConnectionInfoModel connectionInfoModelx) {
        Intent intent = new Intent(hostActivity, MovieSeriesDetailActivity.class);
        intent.putExtra("connectionInfoModel", connectionInfoModelx);
        intent.putExtra("media_model", baseModel);
        intent.putExtra("adapterpos", pos);
        hostActivity.startActivity(intent);

    }

    public final void setMovieAdapter() {
        final View[] selectedView = {null};


        // Built the same way as setSeriesAdapter, with the movie list and MovieViewHolder.
        if (movieList != null && movieList.size() > 0) {

            Log.e(LOG_TAG, "setSeriesVodAdapter: called seriesList:" + movieList.size());
            recyclerView.setVisibility(View.VISIBLE);

            movieAdapter = new MovieAdapter(hostActivity,movieList, new MovieAdapter.MovieActionListener() {
                @Override
                public void onFavouriteRemoved(int position) {
                    if (hostActivity.mediaType.equalsIgnoreCase("universal_favourite")) {
                        movieList.remove(position);
                        // getVodList returns the host's vodList, so this removal also shrinks the
                        // host activity's data and keeps it aligned with movieList.
                        getVodList(UniversalSearchHistoryLiveFragment.this).remove(position);
                        getMovieAdapter(UniversalSearchHistoryLiveFragment.this).notifyItemRemoved(position);
                        getMovieAdapter(UniversalSearchHistoryLiveFragment.this).notifyItemRangeRemoved(position, movieList.size());
                        getMovieAdapter(UniversalSearchHistoryLiveFragment.this).notifyDataSetChanged();

                        if (movieList.isEmpty()) {
                            Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra("media_type", "universal_favourite");
                            hostActivity.startActivity(intent);
                            hostActivity.finish();
                        }

                    }
                }

                @Override
                public void onHistoryRemoved(int position) {
                    if (hostActivity.mediaType.equalsIgnoreCase("universal_history")) {

                        movieList.remove(position);
                        getVodList(UniversalSearchHistoryLiveFragment.this).remove(position);
                        getMovieAdapter(UniversalSearchHistoryLiveFragment.this).notifyItemRemoved(position);
                        getMovieAdapter(UniversalSearchHistoryLiveFragment.this).notifyItemRangeRemoved(position, movieList.size());
                        getMovieAdapter(UniversalSearchHistoryLiveFragment.this).notifyDataSetChanged();

                        if (movieList.isEmpty()) {
                            Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra("media_type", "universal_history");
                            hostActivity.startActivity(intent);
                            hostActivity.finish();
                        }
                    }
                }

                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, BaseModel baseModel, int position) {
                    String package_name = "";
                    if (baseModel instanceof VodModel) {
                        package_name = MyApplication.getInstance().getPrefManager().getVodPackageName();
                    } else if (baseModel instanceof SeriesInfoModel.Episodes) {
                        package_name = MyApplication.getInstance().getPrefManager().getEpisodePackageName();
                    }

                    // Clicks resolve against movieList, the same list the adapter shows, so the
                    // position indexes match.
                    openMediaItem(hostActivity,hostActivity.connectionInfo, movieList, position, package_name);

                }
            },connectionInfo,null,false,"");

            recyclerView.setVerticalSpacing(10);
            recyclerView.setHorizontalSpacing(10);
            recyclerView.setPreserveFocusAfterLayout(true);

            // Same split as the series grid: tablets set the column count on the VerticalGridView,
            // while other devices get a GridLayoutManager with spanCount columns.
            if (CommonMethods.isTablet(hostActivity)) {
                recyclerView.setNumColumns(MovieSeriesListFragment.spanCount);

            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, MovieSeriesListFragment.spanCount, GridLayoutManager.VERTICAL, false));
            }
            recyclerView.setAdapter(movieAdapter);

            movieAdapter.notifyDataSetChanged();
            recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    AppConstants.selectedLivePosition = position;
                    if (selectedView[0] != null) {
                        selectedView[0].setSelected(false);
                    }

                    // A holder of another type makes the cast fail. The exception is printed and
                    // no view stays highlighted.
                    try {
                        MovieAdapter.MovieViewHolder viewHolder = (MovieAdapter.MovieViewHolder) child;
                        View itemView = viewHolder.selectableView;
                        selectedView[0] = itemView;
                        selectedView[0].setSelected(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {


            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors playLiveChannel, using the 247 stream type in the built URL and LiveTVActivity247
     * for in-app playback.
     */
    public final void playLive247Channel(String package_name, LiveChannelModel247 channelModel) {
        String finalUrl = null;
        if (!package_name.equals(RequestNames.PLAYER_PACKAGE_ONE) && !package_name.equals(RequestNames.PLAYER_PACKAGE_TWO) && !package_name.equals(RequestNames.PLAYER_PACKAGE_THREE)) {

            if (channelModel.getStream_id().contains("http")) {
                finalUrl = channelModel.getStream_id();
            } else {
                finalUrl = CommonMethods.buildStreamUrl(hostActivity, hostActivity.connectionInfo, "247", channelModel.getStream_id(),"ts",channelModel.getLinkTS(),channelModel.getLinkM3u8());
            }

            if (finalUrl != null) {
                CommonMethods.launchExternalPlayer(hostActivity, package_name, finalUrl);
            }
        } else {
            // The channel is handed over through the application data object before the activity
            // starts, the same way as for regular live channels.
            MyApplication.getInstance().setDataobject(channelModel);
            Intent liveTvIntent = new Intent(hostActivity, LiveTVActivity247.class);
            liveTvIntent.putExtra("media_type", "live_fullscreen");
            liveTvIntent.putExtra("connectionInfoModel", hostActivity.connectionInfo);
            liveTvIntent.putExtra("isFromSearch", true);
            liveTvIntent.putExtra("currentlySelectedGroupName", channelModel.getCategory_name());
            hostActivity.startActivity(liveTvIntent);
        }
    }

    /**
     * Moves focus back to the selected tab when DPAD_UP is pressed on the first row of the list.
     */
    public boolean handleKeyDown(final int keyCode, KeyEvent event) {
        // Only the press of DPAD_UP is checked. Key releases and every other key return false, so
        // normal handling continues.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.e(LOG_TAG, "onKeyDown: currentlySelectedlivePosition:" + AppConstants.selectedLivePosition);
            if (hostActivity != null && hostActivity.getCurrentFocus() != null) {
                // With two columns, positions 0 and 1 form the first row, so DPAD_UP from either
                // jumps to the tab instead of moving inside the grid. selectedLivePosition is
                // written by the selection listeners and by ChannelFocusEvent.
                if (hostActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item && AppConstants.selectedLivePosition < 2) {

                    // Objects.requireNonNull throws NullPointerException if the tab at
                    // selectedPosition or its custom view is absent.
                    Objects.requireNonNull(Objects.requireNonNull(hostActivity.tabLayout.getTabAt(hostActivity.selectedPosition)).getCustomView()).requestFocus();
                    return true;
                } else if (hostActivity.getCurrentFocus().getId() == R.id.frame_vod && AppConstants.selectedLivePosition < MovieSeriesListFragment.spanCount) {

                    Objects.requireNonNull(Objects.requireNonNull(hostActivity.tabLayout.getTabAt(hostActivity.selectedPosition)).getCustomView()).requestFocus();
                    return true;
                }
            }
        }
        // Returning false leaves the key to the host's default handling.
        return false;
    }

}
