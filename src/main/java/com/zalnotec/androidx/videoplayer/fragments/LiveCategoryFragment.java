/*
 * Loads the category rows for the media type given in the fragment arguments from
 * PlaylistRepository in a background task, then hands the rows to DisplayItemsTask on the UI
 * thread, which creates or refills the ItemAdapter and restores the selected row. A click goes
 * through ItemClickListener to checkParentalControl and goNext, which opens the matching screen or
 * calls the static listener. A long press opens a popup whose move and archive actions write to
 * the repository and then patch or reload the list. Search filters the loaded list in memory, and
 * sort choices are saved to preferences before a reload. An EPG broadcast receiver and an EventBus
 * subscription keep the progress bar and the list in step with changes made elsewhere. Without the
 * arguments that newInstance sets, bindData returns early and nothing loads.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CatchupActivity;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity247;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesActivity;
import com.zalnotec.androidx.videoplayer.activities.SportsPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.helper.DialogUtils;
import app.helper.DialogCallbacks;

import app.events.RefreshEvent;

import adapters.PopupMenuAdapter;
import adapters.ItemAdapter;

import app.common.RequestNames;
import androidx.recyclerview.widget.GridLayoutManager;
import app.helper.CommonMethods;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;

/**
 * Shows the category list of live, 24/7, movie, series, EPG and catch-up content
 * and opens the matching player or browser screen for the selected category.
 */
public class LiveCategoryFragment extends Fragment implements View.OnClickListener {

    /**
     * Log tag for this class; DisplayItemsTask writes the same text as a literal because it is a
     * static nested class that logs by string.
     */
    public static final String TAG = "LiveCategoryFragment";

    // ── Views ─────────────────────────────────────────────────────────────────
    public LiveVerticalGridView      categoryRecycler;
    /**
     * Shown and hidden together with categoryRecycler by DisplayItemsTask, so the grid and its
     * frame are always visible or gone as a pair.
     */
    public BrowseFrameLayout         browseFrameLayout;
    public ProgressBar               progressBar;
    /**
     * Hidden when any load starts and again by both branches of DisplayItemsTask, so it ends up
     * gone whatever the result is.
     */
    public LinearLayout              noArrangementLayout;
    /**
     * Its click reaches onClick, which switches the list to all categories through
     * showAllCategories.
     */
    public TextView                  exploreAllButton;
    /**
     * Hidden when the view is bound, shown by showSnackbar when the EPG service reports "running",
     * and hidden again one second after a "completed" or "failed" broadcast.
     */
    public View                      horizontalProgress;
    public PageHeaderView            pageHeaderView;
    /**
     * Made visible only in the empty-list branch of DisplayItemsTask when the list does not fall
     * back to all categories.
     */
    public TextView                  noDataText;

    // ── Adapter ───────────────────────────────────────────────────────────────
    public ItemAdapter adapter;
    /**
     * Holds the full result of the last load task. Search results are never stored here, so
     * filterByKeyword always starts from the complete list. A task replaces it with a new
     * ArrayList only when its repository call returns non-null; otherwise the list keeps whatever
     * state onStart left it in.
     */
    public List<BaseModel> itemList;

    // ── State ─────────────────────────────────────────────────────────────────
    public Dialog loadingDialog;
    /**
     * Copied from RequestNames.isMultiScreen once in onCreate; in ChannelLoadTask it selects the
     * multi-screen query pair for live and all-category loads.
     */
    public boolean isMultiScreenMode = false;
    /**
     * Set by bindData to the loaded type, to "All" by showAllCategories and to "seasons" by
     * updateHeader. The popup uses it to build its move entries, and the move tasks use it to pick
     * their repository call.
     */
    public String selectedCategory   = null;
    /**
     * Becomes "multi_screen" only in bindData's multi-screen branch and is never reset, so after
     * that ItemSelectedListener keeps pulling focus onto row 0 whenever that row is selected.
     */
    public String subMediaType       = "";
    /**
     * The row view of the last click; onResume requests focus on it so that coming back from the
     * opened screen lands on the same row.
     */
    public View   focusView          = null;
    /**
     * Position of the last clicked row. It is applied only when the adapter is first created, and
     * -1 means no saved row. bindViews and a failed findCategoryIndex reset it to -1.
     */
    public int    selectedCategoryIndex = -1;
    public boolean isRefreshing      = false;
    public int    lastClickedIndex   = -1;
    /**
     * Lowercased search text while a filter is active, null otherwise; setArchive2 reapplies it
     * after patching a row so the filtered view stays filtered.
     */
    public String searchKeyword      = null;
    /**
     * Category name of the last opened row. After a reload, findCategoryIndex looks for a row with
     * this name to restore the selection. Opening a season sets it to null.
     */
    public String selectedGroupName  = null;
    /**
     * True while a filtered list is on screen. setArchive2 reads it to choose between patching the
     * shown row and doing a full reload.
     */
    public boolean isSearching       = false;
    /**
     * Keeps repeated "running" broadcasts from re-showing the progress bar; the completed and
     * failed statuses clear it.
     */
    public boolean isEpgRunning      = false;
    /**
     * The list currently given to the adapter, read by item clicks.
     */
    private List shownItems;
    /**
     * Last row reported by ItemSelectedListener; handleUpKey treats values 0 and 1 as the top row
     * of the two-column grid.
     */
    public int selectedPosition;

    // ── Data & Prefs ──────────────────────────────────────────────────────────
    public Activity                      activity;
    /**
     * Read from the arguments. Its uid keys every repository query. Its type "playlist" turns on
     * the move entries in the popup and the all-categories fallback for an empty list.
     */
    public ConnectionInfoModel           connectionInfo;
    /**
     * Application-wide remote settings, read for the sports guide icon and URL and for the choice
     * between the two 24/7 query sets.
     */
    public RemoteConfigModel             remoteConfig;
    /**
     * A new instance is registered on each onStart. The previous one is unregistered at the next
     * onStart and at onDestroy.
     */
    public EpgStatusReceiver             epgStatusReceiver;
    /**
     * Created anew by each showInstallDialog call; the EPG hide methods and onDestroy dismiss
     * whichever dialog the field currently holds.
     */
    public ProgressDialog                installDialog;
    public HashMap<String, String>       idNameMap;
    /**
     * Static, so every instance shares it and each newInstance call overwrites it, including with
     * null. When it is non-null, live and 24/7 category clicks call it instead of starting a
     * player activity.
     */
    public static DialogCallbacks.OnChannelSelectedListener categoryListener;

    // ── Live / 24-7 ───────────────────────────────────────────────────────────
    public String                        mediaType;
    public static boolean                is247Enabled;
    /**
     * These keys serve both as bundle keys for the fragment arguments and as intent extras for the
     * screens this fragment starts, so the receiving screens read the same names.
     */
    public static final String MEDIA_TYPE_KEY       = "media_type";
    public static final String IS_24_7_SELECTED_KEY = "is24_7selected";
    public static final String CONNECTION_INFO_KEY  = "connectionInfoModel";
    /**
     * Static tag naming the kind of row that was last long-pressed. showItemPopup sets it;
     * showCategoryPopup and setArchive2 read it later to choose the archive label and the
     * repository call.
     */
    public static String originTag = "";

    // ── UI refs ───────────────────────────────────────────────────────────────
    public PopupWindow popupWindow;
    public Dialog      optionsDialog;

    // ── Factory ───────────────────────────────────────────────────────────────

    public static LiveCategoryFragment newInstance(ConnectionInfoModel connectionInfoModel,
                                                   String mediaType,
                                                   DialogCallbacks.OnChannelSelectedListener listener,
                                                   boolean is24_7selected) {
        // The listener goes into the static categoryListener instead of the bundle, so it is not
        // restored with the arguments, and the last call wins across all instances. The connection
        // model and media type travel in the arguments for onCreate to read.
        LiveCategoryFragment fragment = new LiveCategoryFragment();
        Bundle args = new Bundle();
        args.putParcelable(CONNECTION_INFO_KEY,  connectionInfoModel);
        args.putString(MEDIA_TYPE_KEY,           mediaType);
        args.putBoolean(IS_24_7_SELECTED_KEY,    is24_7selected);
        fragment.setArguments(args);
        categoryListener = listener;
        return fragment;
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because the background tasks and the receiver use it after this call,
        // without going back to getActivity.
        activity     = getActivity();
        remoteConfig = MyApplication.getRemoteConfig();
        // Without arguments, connectionInfo and mediaType stay null, and bindData then returns
        // before starting any load.
        if (getArguments() != null) {
            connectionInfo   = getArguments().getParcelable(CONNECTION_INFO_KEY);
            mediaType        = getArguments().getString(MEDIA_TYPE_KEY);
            isMultiScreenMode = RequestNames.isMultiScreen;
        }
    }

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id that bindViews looks up; a missing one returns null and
        // the first use of that field throws.
        View view = inflater.inflate(R.layout.fragment_live_category, container, false);
        bindViews(view);
        // EventBus throws when a subscriber is registered twice, so the check keeps a view
        // recreated after onDestroyView from registering again; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Registers a fresh EPG status receiver on every start. The previous receiver is removed
     * first, so repeated start calls leave only one registered.
     */
    @Override
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public void onStart() {
        super.onStart();
        // Drop the receiver of an earlier start so only one stays registered
        if (activity != null && epgStatusReceiver != null) activity.unregisterReceiver(epgStatusReceiver);
        epgStatusReceiver = new EpgStatusReceiver();
        IntentFilter filter = new IntentFilter();
        // The receiver rechecks this same action string in onReceive before reading any extras.
        filter.addAction("EPGSERVICE");
        // Newer platform levels require an explicit export flag for receivers registered at
        // runtime. Only the app's own EPG download sends this action, so it is not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(epgStatusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(epgStatusReceiver, filter);
        }
    }

    /**
     * bindData runs on every resume, so each return from a player or browse screen re-queries the
     * repository and rebuilds the list for the current mediaType.
     */
    @Override public void onResume() {
        super.onResume();
        bindData();
        // The focus request is made right after the reload starts, before its result reaches the
        // adapter.
        if (focusView != null) focusView.requestFocus();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The field is not cleared, so the next onStart would try to unregister this receiver
        // again.
        if (activity != null && epgStatusReceiver != null) activity.unregisterReceiver(epgStatusReceiver);
        // Closes the loading and install dialogs if they were ever created, so neither stays on
        // screen after the fragment is gone.
        dismissLoadingDialog();
        dismissInstallDialog();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; after this no RefreshEvent reaches
        // updateFavorite until the view is recreated.
        EventBus.getDefault().unregister(this);
    }

    // ── View binding ──────────────────────────────────────────────────────────

    private void bindViews(View view) {
        categoryRecycler    = view.findViewById(R.id.live_category_recycler);
        browseFrameLayout   = view.findViewById(R.id.browse_frame);
        progressBar         = view.findViewById(R.id.progressBar);
        noArrangementLayout = view.findViewById(R.id.ll_no_arrangement);
        exploreAllButton    = view.findViewById(R.id.btn_explore_all);
        pageHeaderView      = view.findViewById(R.id.page_header_view);
        noDataText          = view.findViewById(R.id.text_no_data_found);
        horizontalProgress  = view.findViewById(R.id.progress_horizontal);
        // Starts hidden; only the EPG receiver shows it.
        horizontalProgress.setVisibility(View.GONE);
        exploreAllButton.setOnClickListener(this);
        // A freshly bound view selects row 0 when the adapter is first created, unless a click
        // sets another index before the first display.
        selectedCategoryIndex = -1;
    }

    @Override public void onClick(View view) {
        // Only the explore-all button uses this listener; the header icons get their own listeners
        // in updateHeader.
        if (view.getId() == R.id.btn_explore_all) showAllCategories();
    }

    // ── Data loading ──────────────────────────────────────────────────────────

    private void bindData() {
        // Stops any fling in progress before the list is replaced, so the grid does not keep
        // scrolling over items that are about to change.
        if (categoryRecycler != null && categoryRecycler.getAdapter() != null)
            categoryRecycler.stopScroll();
        Log.e(TAG, "bindData: called");
        // Both values come from the arguments; without them there is nothing to query.
        if (connectionInfo == null || mediaType == null) return;

        // Refreshed on each load from the current connection.
        is247Enabled = FetchDataActivity.isCodeMode(connectionInfo);

        // Each known media type starts one load task. "multi_screen" loads the "live" set and
        // marks subMediaType. "seasons" and "Unknown" match no branch: seasons are filled by
        // updateHeader through loadSeasons, and after showAllCategories a later bindData starts no
        // load, so resume or clearing the search keeps the list as it is.
        if (mediaType.equals("live")) {
            // The sports guide icon appears only for live and EPG lists, and only when the remote
            // config enables it.
            if (remoteConfig.hasSportguide()) pageHeaderView.showSportsIcon();
            selectedCategory = "live";
            new ChannelLoadTask("live").execute();
        } else if (mediaType.equals("24_7")) {
            selectedCategory = "24_7";
            new ChannelLoadTask("24_7").execute();
        } else if (mediaType.equals("series")) {
            selectedCategory = "series";
            new SeriesLoadTask().execute();
        } else if (mediaType.equals("movie")) {
            selectedCategory = "movie";
            new MovieLoadTask().execute();
        } else if (mediaType.equals("epg")) {
            if (remoteConfig.hasSportguide()) pageHeaderView.showSportsIcon();
            selectedCategory = "epg";
            Log.e(TAG, "bindData: epg called");
            new ChannelLoadTask("epg").execute();
        } else if (mediaType.equals("catch_up")) {
            selectedCategory = "catch_up";
            new ChannelLoadTask("catch_up").execute();
        } else if (mediaType.equals("multi_screen")) {
            Log.e(TAG, "bindData: MEDIA_TYPE_MULTI_SCREEN called");
            subMediaType     = "multi_screen";
            selectedCategory = "multi_screen";
            new ChannelLoadTask("live").execute();
        }
        // Runs as soon as the task has started, not after it finishes, because the load is
        // asynchronous; the header is therefore set before the rows arrive.
        updateHeader();
    }

    // ── Header / Sort ─────────────────────────────────────────────────────────

    public final void updateHeader() {
        // The header is filled only inside CategoryListActivity; any other host hides it. Because
        // bindData calls this on every load, the listeners below are set again each time.
        if (activity instanceof CategoryListActivity) {
            pageHeaderView.preTitleText.setVisibility(View.GONE);
            pageHeaderView.helperView.setVisibility(View.GONE);
            pageHeaderView.dateText.setVisibility(View.GONE);
            pageHeaderView.timeText.setVisibility(View.GONE);

            // The title follows mediaType. "Unknown" and "multi_screen" match none of these, so
            // the "All" title set by showAllCategories stays.
            if (mediaType.equals("live"))
                pageHeaderView.titleText.setText(activity.getString(R.string.str_dashboard_live_tv));
            else if (mediaType.equals("24_7"))
                pageHeaderView.titleText.setText("24x7");
            else if (mediaType.equals("series"))
                pageHeaderView.titleText.setText(activity.getString(R.string.str_dashboard_series));
            else if (mediaType.equals("movie"))
                pageHeaderView.titleText.setText(activity.getString(R.string.str_dashboard_movie));
            else if (mediaType.equals("epg"))
                pageHeaderView.titleText.setText(activity.getString(R.string.str_dashboard_epg));
            else if (mediaType.equals("catch_up"))
                pageHeaderView.titleText.setText(activity.getString(R.string.str_dashboard_catch_up));
            else if (mediaType.equals("seasons")) {
                // Seasons mode marks selectedCategory as "seasons" and hides search, because the
                // season rows have no category name to match against.
                selectedCategory = mediaType;
                pageHeaderView.titleText.setText(activity.getString(R.string.fragment_info_seasons));
                pageHeaderView.searchIcon.setVisibility(View.GONE);
                if (activity instanceof CategoryListActivity) {
                    CategoryListActivity cla = (CategoryListActivity) activity;
                    // Without a series model the seasons header and list are never filled, and the
                    // screen keeps whatever it showed before.
                    if (cla.seriesInfoModel != null) {
                        pageHeaderView.preTitleText.setVisibility(View.VISIBLE);
                        pageHeaderView.helperView.setVisibility(View.VISIBLE);
                        pageHeaderView.preTitleText.setText(
                                ((SeriesInfoModel) cla.seriesInfoModel).getName());
                        pageHeaderView.preTitleText.setSelected(true);
                        // The seasons come from the in-memory series model, not from a repository
                        // task.
                        loadSeasons();
                    }
                }
            }

            // Each text change in the header search field goes to onSearchTextChanged.
            pageHeaderView.searchEditText.setSearchListener(text -> onSearchTextChanged(text));
            // The menu icon opens the sort and refresh menu for the current category.
            pageHeaderView.headerMenuIcon.setOnClickListener(this::showSortDialog);
        } else {
            pageHeaderView.setVisibility(View.GONE);
        }
        // Set even when the header is hidden; the icon is only shown by bindData for live and EPG
        // lists.
        pageHeaderView.sportsIcon.setOnClickListener(this::openSportsGuide);
    }

    public final void onSearchTextChanged(CharSequence text) {
        // Empty text ends the search and reloads the full list through bindData. Any other text
        // filters the loaded list in memory with no new query; for example, "spo" keeps rows whose
        // category name contains "spo" in any letter case.
        if (text.toString().isEmpty()) {
            isSearching   = false;
            searchKeyword = null;
            bindData();
        } else {
            filterByKeyword(text.toString());
            // Focus goes back to the search field so typing can continue.
            if (pageHeaderView.searchEditText.getVisibility() == View.VISIBLE)
                pageHeaderView.searchEditText.requestFocus();
        }
    }

    // ── Sort helpers ──────────────────────────────────────────────────────────

    private void applySortType(final int sort_type) {
        // Stores the choice under the key for the current media type, empties the loaded list and
        // reloads; the new order is whatever the reload's repository queries return.
        saveSortPreference(sort_type);
        if (itemList != null && !itemList.isEmpty()) itemList.clear();
        bindData();
    }

    public final void showSortDialog(View view) {
        // Passes the current category so the menu matches the list on screen, then three
        // callbacks: a sort choice goes to onSortSelected, a plain reload to bindData, and a
        // server refresh to refreshFromServer.
        pageHeaderView.showArchivePopupMenu(
                selectedCategory,
                pageHeaderView.headerMenuIcon,
                new DialogCallbacks.SortListener() { @Override public void onSort(Dialog d, int sortType) { onSortSelected(d, sortType); } },
                this::bindData,
                this::refreshFromServer,
                activity);
    }

    public final void onSortSelected(Dialog dialog, int sort_type) {
        applySortType(sort_type);
    }

    private void saveSortPreference(int sort_type) {
        // Live, EPG and catch-up share the live sort key, while movie, series and 24/7 each have
        // their own. "Unknown", "seasons" and "multi_screen" store nothing. Comparison ignores
        // letter case.
        Log.e(TAG, "savesorttopref:sort_type: " + sort_type);
        Log.e(TAG, "savesorttopref:media_type: " + mediaType);
        if (mediaType != null) {
            if (mediaType.equalsIgnoreCase("movie"))
                MyApplication.getInstance().getPrefManager().setMovieSortType(sort_type);
            else if (mediaType.equalsIgnoreCase("series"))
                MyApplication.getInstance().getPrefManager().setSeriesSortType(sort_type);
            else if (mediaType.equalsIgnoreCase("live")
                    || mediaType.equalsIgnoreCase("epg")
                    || mediaType.equalsIgnoreCase("catch_up"))
                MyApplication.getInstance().getPrefManager().setLiveSortType(sort_type);
            else if (mediaType.equalsIgnoreCase("24_7"))
                MyApplication.getInstance().getPrefManager().set247SortType(sort_type);
        }
    }

    public final void refreshFromServer(String mediaType) {
        // The switch below takes no action for any value. The parameter appears only in the log;
        // the intent carries this fragment's own mediaType field.
        Log.e(TAG, "OnRefresh: called:" + mediaType);
        switch (mediaType) {
            case "live": case "epg": break;
            case "movie": break;
            case "series": break;
        }
        // Hands control to FetchDataActivity with the refresh flags set, then finishes the host so
        // that the refreshed data opens in a new screen instead of the old one.
        Intent intent = new Intent(activity, FetchDataActivity.class);
        intent.putExtra(CONNECTION_INFO_KEY, connectionInfo);
        intent.putExtra("fromMain",   true);
        intent.putExtra("isrefresh",  true);
        intent.putExtra("media_type", this.mediaType);
        activity.startActivity(intent);
        activity.finish();
    }

    // ── Loading dialogs ───────────────────────────────────────────────────────

    public void showLoadingDialog(Context context, String msg) {
        // Each call builds a new dialog and keeps only the latest one in loadingDialog, which is
        // the dialog that dismissLoadingDialog closes.
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(R.layout.dialog_loading);
        LottieAnimationView lav = loadingDialog.findViewById(R.id.lav_loading);
        // In Lottie, a repeat count of -1 loops forever and repeat mode 1 restarts from the first
        // frame, so the animation runs until the dialog is dismissed.
        lav.setRepeatCount(-1);
        lav.setRepeatMode(1);
        lav.playAnimation();
        TextView txt = loadingDialog.findViewById(R.id.txt_loading);
        txt.setText(msg);
        // Not cancelable, so the back key cannot close it; only dismissLoadingDialog can.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public final void showInstallDialog() {
        // A non-cancelable spinner dialog; the EPG hide methods or onDestroy dismiss it.
        installDialog = new ProgressDialog(activity);
        installDialog.setMessage("Please wait Installing EPG ...");
        installDialog.setIndeterminate(false);
        installDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        installDialog.setCancelable(false);
        installDialog.show();
    }

    public final void dismissInstallDialog() {
        if (installDialog != null) installDialog.dismiss();
    }

    private void showSnackbar() {
        Log.e(TAG, "showsnackbar: called");
        // Only the horizontal progress bar is shown here; no other view changes.
        horizontalProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Follows the EPG install service and shows or hides the progress bar accordingly.
     */
    public class EpgStatusReceiver extends BroadcastReceiver {
        /**
         * Runs on the main thread, because the receiver is registered without a handler. That is
         * why the Handler instances created in the hide methods can post to view code.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops intents with a null action or a different action, even though the filter
            // already limits delivery to this one.
            if (intent == null || !intent.getAction().equals("EPGSERVICE")) return;
            Log.e(TAG, "onReceive: getAction:" + intent.getAction());
            String status = intent.getStringExtra("status");
            // "from" names the sender; hideSnackbar uses it to decide whether to restart the
            // screen in EPG mode.
            String from   = intent.getStringExtra("from");
            // A broadcast without a status changes nothing.
            if (status == null) return;
            Log.e(TAG, "onReceive: status:" + status);

            if (status.equals("running")) {
                // isEpgRunning is reset when the install completes or fails, so the bar is shown
                // once per install run.
                if (!isEpgRunning) { showSnackbar(); isEpgRunning = true; }
            } else if (status.equals("completed")) {
                isEpgRunning = false;
                // Passes the sender tag so that a completion from the live TV screen does not
                // restart this one.
                hideSnackbar(from);
            } else if (status.equals("failed")) {
                isEpgRunning = false;
                hideFailedSnackbar();
            }
        }
    }

    private void hideFailedSnackbar() {
        // Closes the install dialog at once, while the progress bar stays visible for one more
        // second.
        dismissInstallDialog();
        Log.e(TAG, "hidefialedsnackbar: called");
        // The 1000 ms delay keeps the bar on screen briefly after the failure before hiding it.
        new Handler().postDelayed(() -> {
            horizontalProgress.setVisibility(View.GONE);
        }, 1000);
    }

    /**
     * After one second, hides the bar. Inside CategoryListActivity it also reopens that activity
     * in "epg" mode and finishes the current one, so the list is rebuilt with the installed guide.
     * It skips the restart when the sender tag is null or equals "Livetvact" in any letter case.
     */
    private void hideSnackbar(String mediaType) {
        Log.e(TAG, "hidesnackbar: called");
        dismissInstallDialog();
        new Handler().postDelayed(() -> {
            horizontalProgress.setVisibility(View.GONE);
            if (activity instanceof CategoryListActivity
                    && mediaType != null && !mediaType.equalsIgnoreCase("Livetvact")) {
                Log.e(TAG, "run: hidesnackbar from LiveCategoryFragment");
                Intent intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra(CONNECTION_INFO_KEY, connectionInfo);
                intent.putExtra(MEDIA_TYPE_KEY, "epg");
                activity.startActivity(intent);
                activity.finish();
            }
        }, 1000);
    }

    // ── Async tasks ───────────────────────────────────────────────────────────

    @SuppressLint("StaticFieldLeak")
    public class ChannelLoadTask extends BackgroundTask<Void, Void> {
        /**
         * Chooses which query set process uses; "live", "epg", "catch_up" and "24_7" have their
         * own branches, and any other value, such as "Unknown", takes the final live branch.
         */
        public String requestedMediaType;

        public ChannelLoadTask(String media_type) { this.requestedMediaType = media_type; }

        @Override public void onStart() {
            super.onStart();
            // Empties the previous rows before loading, so a null repository result ends as an
            // empty list and DisplayItemsTask shows the empty state.
            if (itemList != null && !itemList.isEmpty()) itemList.clear();
            progressBar.setVisibility(View.VISIBLE);
            noArrangementLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.GONE);
        }

        @Override public void onResult(Void r) {
            super.onResult(r);
            progressBar.setVisibility(View.GONE);
            // itemList is filled by process and read here, so the two steps share the outer field
            // instead of passing a value.
            displayItems(itemList);
        }

        /**
         * Picks one repository query from the requested media type and preference flags. Every
         * branch checks two flags and chooses one of two calls in each, and every query is keyed
         * by the connection uid. For example, an "epg" load in a non-Xtream mode that is grouped
         * and sorted by name uses getEpgCategoriesWithStatic with type "epg".
         */
        @Override public Void process(Void... p) {
            List<LiveChannelModel>    liveChannelViewModelList   = null;
            List<LiveChannelModel247> live247ChannelViewModelList = null;

            // In the unsorted EPG queries the type passed is "live", not the requested "epg",
            // while the sorted ones pass "epg".
            if (requestedMediaType.equals("epg")) {
                if (!MyApplication.getInstance().getPrefManager().isXtreamMode()) {
                    if (MyApplication.getInstance().getPrefManager().isGroupedMode()) {
                        liveChannelViewModelList = MyApplication.getInstance().getPrefManager().isSortedByName()
                                ? PlaylistRepository.initInstance(activity).getEpgCategoriesWithStatic(connectionInfo.getUid(), requestedMediaType)
                                : PlaylistRepository.initInstance(activity).getLiveChannelsByTypeAll(connectionInfo.getUid(), true, "live");
                    } else {
                        liveChannelViewModelList = MyApplication.getInstance().getPrefManager().isSortedByName()
                                ? PlaylistRepository.initInstance(activity).getFilteredTvArchiveCategoriesWithStatic(connectionInfo.getUid(), requestedMediaType)
                                : PlaylistRepository.initInstance(activity).getLiveChannelsForView(connectionInfo.getUid(), true, "live");
                    }
                } else {
                    if (MyApplication.getInstance().getPrefManager().isGroupedMode()) {
                        liveChannelViewModelList = MyApplication.getInstance().getPrefManager().isSortedByName()
                                ? PlaylistRepository.initInstance(activity).getLiveChannelsByStream(connectionInfo.getUid(), requestedMediaType)
                                : PlaylistRepository.initInstance(activity).getLiveChannelsWithStatic4(connectionInfo.getUid(), true, "live");
                    } else {
                        liveChannelViewModelList = MyApplication.getInstance().getPrefManager().isSortedByName()
                                ? PlaylistRepository.initInstance(activity).getTvArchiveCategoriesWithStatic(connectionInfo.getUid(), requestedMediaType)
                                : PlaylistRepository.initInstance(activity).getUnarchivedLiveCategoriesWithStatic(connectionInfo.getUid(), true, "live");
                    }
                }
            } else if (requestedMediaType.equals("catch_up")) {
                // Catch-up switches only on the Xtream and EPG mode flags, and every call passes
                // "catch_up" as the type.
                if (!MyApplication.getInstance().getPrefManager().isXtreamMode()) {
                    liveChannelViewModelList = MyApplication.getInstance().getPrefManager().isEpgMode()
                            ? PlaylistRepository.initInstance(activity).getLiveChannelsForType(connectionInfo.getUid(), requestedMediaType)
                            : PlaylistRepository.initInstance(activity).getLiveChannelsWithCategories(connectionInfo.getUid(), requestedMediaType);
                } else {
                    liveChannelViewModelList = MyApplication.getInstance().getPrefManager().isEpgMode()
                            ? PlaylistRepository.initInstance(activity).getUnlockedTvArchiveCategoriesWithStatic(connectionInfo.getUid(), requestedMediaType)
                            : PlaylistRepository.initInstance(activity).getLiveChannelsByGroupTypes(connectionInfo.getUid(), requestedMediaType);
                }
            } else if (requestedMediaType.equals("24_7")) {
                // With the remote config enabled, 24/7 reads LiveChannelModel rows of type "live".
                // Otherwise it reads LiveChannelModel247 rows of type "24_7", chosen by the
                // static-mode and favourites-only flags.
                if (UtilMethods.isRemoteConfigEnabled(remoteConfig)) {
                    if (!MyApplication.getInstance().getPrefManager().isXtreamMode()) {
                        liveChannelViewModelList = MyApplication.getInstance().getPrefManager().isSortedByDate()
                                ? PlaylistRepository.initInstance(activity).getLiveChannelsStatic(connectionInfo.getUid(), true, "live")
                                : PlaylistRepository.initInstance(activity).getLiveChannelsWithStatic(connectionInfo.getUid(), true, "live");
                    } else {
                        liveChannelViewModelList = MyApplication.getInstance().getPrefManager().isSortedByDate()
                                ? PlaylistRepository.initInstance(activity).getLiveChannelsByType(connectionInfo.getUid(), true, "live")
                                : PlaylistRepository.initInstance(activity).getLiveChannelsWithStatic3(connectionInfo.getUid(), true, "live");
                    }
                } else {
                    if (!MyApplication.getInstance().getPrefManager().isStaticMode()) {
                        live247ChannelViewModelList = MyApplication.getInstance().getPrefManager().isFavouritesOnly()
                                ? PlaylistRepository.initInstance(activity).getLive247ChannelsByType(connectionInfo.getUid(), true, requestedMediaType)
                                : PlaylistRepository.initInstance(activity).getLive247ChannelsWithCategories(connectionInfo.getUid(), true, requestedMediaType);
                    } else {
                        live247ChannelViewModelList = MyApplication.getInstance().getPrefManager().isFavouritesOnly()
                                ? PlaylistRepository.initInstance(activity).getLive247ChannelsWithStatic(connectionInfo.getUid(), true, requestedMediaType)
                                : PlaylistRepository.initInstance(activity).getLive247Channels(connectionInfo.getUid(), true, requestedMediaType);
                    }
                    // Only the 24/7 list is filled on this path, so only it can be copied below.
                    liveChannelViewModelList = null;
                }
            } else {
                // Covers "live", the "live" load used by multi-screen mode and the "Unknown" load
                // from showAllCategories; the requested type is passed through unchanged to the
                // query.
                if (isMultiScreenMode) {
                    if (!MyApplication.getInstance().getPrefManager().isXtreamMode()) {
                        liveChannelViewModelList = MyApplication.getInstance().getPrefManager().isSortedByDate()
                                ? PlaylistRepository.initInstance(activity).getLiveChannelsStatic(connectionInfo.getUid(), true, requestedMediaType)
                                : PlaylistRepository.initInstance(activity).getLiveChannelsWithStatic(connectionInfo.getUid(), true, requestedMediaType);
                    } else {
                        liveChannelViewModelList = MyApplication.getInstance().getPrefManager().isSortedByDate()
                                ? PlaylistRepository.initInstance(activity).getLiveChannelsByType(connectionInfo.getUid(), true, requestedMediaType)
                                : PlaylistRepository.initInstance(activity).getLiveChannelsWithStatic3(connectionInfo.getUid(), true, requestedMediaType);
                    }
                } else {
                    if (!MyApplication.getInstance().getPrefManager().isXtreamMode()) {
                        liveChannelViewModelList = MyApplication.getInstance().getPrefManager().isSortedByDate()
                                ? PlaylistRepository.initInstance(activity).getLiveChannelsByTypeAll(connectionInfo.getUid(), true, requestedMediaType)
                                : PlaylistRepository.initInstance(activity).getLiveChannelsForView(connectionInfo.getUid(), true, requestedMediaType);
                    } else {
                        liveChannelViewModelList = MyApplication.getInstance().getPrefManager().isSortedByDate()
                                ? PlaylistRepository.initInstance(activity).getLiveChannelsWithStatic4(connectionInfo.getUid(), true, requestedMediaType)
                                : PlaylistRepository.initInstance(activity).getUnarchivedLiveCategoriesWithStatic(connectionInfo.getUid(), true, requestedMediaType);
                    }
                }
            }

            // For 24/7, the list copied is chosen by the app mode string from remote config. If
            // the chosen list is null, nothing is copied and itemList stays as onStart left it.
            if (requestedMediaType.equals("24_7")) {
                UtilMethods.debugLog("live123_", String.valueOf(live247ChannelViewModelList));
                if (remoteConfig.getApp_mode() != null && remoteConfig.getApp_mode().equalsIgnoreCase("Xstream")) {
                    if (liveChannelViewModelList != null) {
                        UtilMethods.debugLog("live123_", String.valueOf(liveChannelViewModelList.size()));
                        // A new list each time, so the adapter gets a fresh object and not the one
                        // that was cleared in onStart.
                        itemList = new ArrayList<>();
                        itemList.addAll(liveChannelViewModelList);
                    }
                } else if (live247ChannelViewModelList != null) {
                    UtilMethods.debugLog("live123_", String.valueOf(live247ChannelViewModelList.size()));
                    itemList = new ArrayList<>();
                    itemList.addAll(live247ChannelViewModelList);
                }
            } else {
                UtilMethods.debugLog("live123_", String.valueOf(liveChannelViewModelList));
                // A null result leaves itemList empty or null; DisplayItemsTask treats both as no
                // data.
                if (liveChannelViewModelList != null) {
                    UtilMethods.debugLog("live123_", String.valueOf(liveChannelViewModelList.size()));
                    itemList = new ArrayList<>();
                    itemList.addAll(liveChannelViewModelList);
                }
            }
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class SeriesLoadTask extends BackgroundTask<Void, Void> {
        /**
         * Unlike the channel task, this does not clear itemList, so a null result keeps the rows
         * from the previous load on screen.
         */
        @Override public void onStart() {
            super.onStart();
            progressBar.setVisibility(View.VISIBLE);
            noArrangementLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.GONE);
        }
        @Override public void onResult(Void r) {
            super.onResult(r);
            progressBar.setVisibility(View.GONE);
            displayItems(itemList);
        }
        @Override public Void process(Void... p) {
            List<SeriesModel> seriesModelList;
            // The hidden and static series flags pick one of four series queries, each keyed by
            // the connection uid.
            if (!MyApplication.getInstance().getPrefManager().isSeriesHidden())
                seriesModelList = MyApplication.getInstance().getPrefManager().isSeriesStatic()
                        ? PlaylistRepository.initInstance(activity).getSeriesStatic(connectionInfo.getUid(), true)
                        : PlaylistRepository.initInstance(activity).getSeriesWithStatic2(connectionInfo.getUid(), true);
            else
                seriesModelList = MyApplication.getInstance().getPrefManager().isSeriesStatic()
                        ? PlaylistRepository.initInstance(activity).getSeriesWithStatic(connectionInfo.getUid(), true)
                        : PlaylistRepository.initInstance(activity).getSeriesStatic2(connectionInfo.getUid(), true);
            // Only a non-null result replaces itemList.
            if (seriesModelList != null) { itemList = new ArrayList<>(); itemList.addAll(seriesModelList); }
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class MovieLoadTask extends BackgroundTask<Void, Void> {
        /**
         * Like the series task, it does not clear itemList before loading.
         */
        @Override public void onStart() {
            super.onStart();
            progressBar.setVisibility(View.VISIBLE);
            noArrangementLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.GONE);
        }
        @Override public void onResult(Void r) {
            super.onResult(r);
            progressBar.setVisibility(View.GONE);
            displayItems(itemList);
        }
        @Override public Void process(Void... p) {
            List<VodModel> vodViewModelList;
            // The hidden and static movie flags pick one of four movie category queries.
            if (!MyApplication.getInstance().getPrefManager().isMovieHidden())
                vodViewModelList = MyApplication.getInstance().getPrefManager().isMovieStatic()
                        ? PlaylistRepository.initInstance(activity).getVodsWithStatic3(connectionInfo.getUid(), true)
                        : PlaylistRepository.initInstance(activity).getUnarchivedVodCategoriesWithStatic(connectionInfo.getUid(), true);
            else
                vodViewModelList = MyApplication.getInstance().getPrefManager().isMovieStatic()
                        ? PlaylistRepository.initInstance(activity).getVodsWithStatic4(connectionInfo.getUid(), true)
                        : PlaylistRepository.initInstance(activity).getVodsStatic(connectionInfo.getUid(), true);
            // Only a non-null result replaces itemList.
            if (vodViewModelList != null) { itemList = new ArrayList<>(); itemList.addAll(vodViewModelList); }
            return null;
        }
    }

    /** Orders seasons by their numeric season number. */
    public static class SeasonComparator implements Comparator<BaseModel> {
        /**
         * Compares parsed integers, not strings. Seasons "10" and "2" give 10 - 2 = 8, so season 2
         * sorts first, where string order would put "10" first. A non-numeric number or a
         * non-season item throws, and sortChannels catches it.
         */
        @Override public int compare(BaseModel m1, BaseModel m2) {
            return Integer.parseInt(((SeriesInfoModel.Seasons) m1).getSeason_number())
                    - Integer.parseInt(((SeriesInfoModel.Seasons) m2).getSeason_number());
        }
    }

    // ── Display ───────────────────────────────────────────────────────────────

    private void displayItems(final List<BaseModel> channel_list) {
        // Called from background task callbacks and from search filtering, so the UI is updated
        // on the main thread.
        activity.runOnUiThread(new DisplayItemsTask(this, channel_list));
    }

    // ── Category / series helpers ─────────────────────────────────────────────

    public final int findCategoryIndex(List<BaseModel> channel_list) {
        // Returns the first position whose category name equals selectedGroupName ignoring letter
        // case. It returns -1 for a null or empty list, for no saved name, for no match, and when
        // a row that is not one of the four category models is reached before a match. For
        // example, the saved name "Sports" with rows News, sports, Movies gives 1.
        if (channel_list != null && !channel_list.isEmpty()) {
            if (selectedGroupName != null && !selectedGroupName.isEmpty()) {
                int index = 0;
                for (BaseModel baseModel : channel_list) {
                    if (baseModel instanceof LiveChannelModel) {
                        if (selectedGroupName.toLowerCase(Locale.ROOT)
                                .equalsIgnoreCase(((LiveChannelModel) baseModel)
                                        .getCategory_name())) return index;
                    } else if (baseModel instanceof LiveChannelModel247) {
                        if (selectedGroupName.toLowerCase(Locale.ROOT)
                                .equalsIgnoreCase(((LiveChannelModel247) baseModel)
                                        .getCategory_name())) return index;
                    } else if (baseModel instanceof VodModel) {
                        if (selectedGroupName.toLowerCase(Locale.ROOT)
                                .equalsIgnoreCase(((VodModel) baseModel)
                                        .getCategory_name())) return index;
                    } else if (baseModel instanceof SeriesModel) {
                        if (selectedGroupName.toLowerCase(Locale.ROOT)
                                .equalsIgnoreCase(((SeriesModel) baseModel)
                                        .getCategory_name())) return index;
                    } else return -1;
                    index++;
                }
                return -1;
            }
        }
        return -1;
    }

    public final void openSportsGuide(View view) {
        // Opens the sports guide screen at the URL held in remote config.
        activity.startActivity(new Intent(activity, SportsPlayerActivity.class)
                .putExtra("weburl", remoteConfig.getSport_guide()));
    }

    public final void showAllCategories() {
        // The load starts first, and the state below changes in the same call. The "Unknown" type
        // takes the final live query branch. After this, "All" turns on the full set of move
        // entries in the popup, and "Unknown" stops DisplayItemsTask from falling back here again
        // on an empty result.
        new ChannelLoadTask("Unknown").execute();
        pageHeaderView.titleText.setText(activity.getString(R.string.str_all));
        selectedCategory = "All";
        mediaType        = "Unknown";
    }

    public final void filterByKeyword(final String key_word) {
        // Stored lowercased so that setArchive2 can reapply the same filter later.
        searchKeyword = key_word.toLowerCase();
        isSearching   = true;
        // Matches on category name only. Rows of other kinds, such as seasons, have no name here
        // and are dropped. itemList itself is not changed, so a later filter or a cleared search
        // starts again from the full list. A null itemList shows nothing new.
        if (itemList != null) {
            ArrayList<BaseModel> dataSet = new ArrayList<>();
            for (int i = 0; i < itemList.size(); i++) {
                String categoryName = null;
                if (itemList.get(i) instanceof LiveChannelModel)
                    categoryName = ((LiveChannelModel) itemList.get(i)).getCategory_name();
                else if (itemList.get(i) instanceof LiveChannelModel247)
                    categoryName = ((LiveChannelModel247) itemList.get(i)).getCategory_name();
                else if (itemList.get(i) instanceof VodModel)
                    categoryName = ((VodModel) itemList.get(i)).getCategory_name();
                else if (itemList.get(i) instanceof SeriesModel)
                    categoryName = ((SeriesModel) itemList.get(i)).getCategory_name();
                // A substring match in any letter case; for example, "new" keeps both "News" and
                // "Renewed".
                if (categoryName != null
                        && categoryName.toLowerCase().contains(key_word.toLowerCase()))
                    dataSet.add(itemList.get(i));
            }
            displayItems(dataSet);
        }
    }

    public final void checkParentalControl(final BaseModel baseModel) {
        // Reads the lock flag from the four category models; any other row, such as a season,
        // counts as unlocked.
        Log.e(TAG, "checkParentalControl: called");
        boolean isLocked;
        if (baseModel instanceof LiveChannelModel)
            isLocked = ((LiveChannelModel) baseModel).isParental_control();
        else if (baseModel instanceof LiveChannelModel247)
            isLocked = ((LiveChannelModel247) baseModel).isParental_control();
        else if (baseModel instanceof VodModel)
            isLocked = ((VodModel) baseModel).isParental_control();
        else if (baseModel instanceof SeriesModel)
            isLocked = ((SeriesModel) baseModel).isParental_control();
        else
            isLocked = false;

        // Passing the password check continues to goNext; cancelling leaves the list as it was.
        if (isLocked) {
            // Ask for the parental password before opening the category
            DialogUtils.showParentalControlDialog(activity, new DialogCallbacks.ParentalControlListener() {
                @Override
                public void onCancel(Dialog dialog) {}

                @Override
                public void onSuccess(Dialog dialog) {
                    goNext(baseModel);
                }
            });
        } else {
            goNext(baseModel);
        }
    }

    public final void goNext(BaseModel baseModel) {
        // Dispatches on the row's model type and records selectedGroupName first, so the row can
        // be reselected when the list reloads after returning. A live or 24/7 row without a
        // category name opens nothing.
        Intent intent;
        if (baseModel instanceof LiveChannelModel) {
            String channel_name = ((LiveChannelModel) baseModel).getCategory_name();
            if (channel_name != null) {
                selectedGroupName = channel_name;
                // Catch-up always opens CatchupActivity, even when a listener is set, and clears
                // the shared EPG model so that the new screen starts without a leftover channel.
                if (mediaType.equals("catch_up")) {
                    intent = new Intent(activity, CatchupActivity.class);
                    intent.putExtra(MEDIA_TYPE_KEY,       mediaType);
                    intent.putExtra(CONNECTION_INFO_KEY,  connectionInfo);
                    intent.putExtra("currentlySelectedGroupName", channel_name);
                    MyApplication.getInstance().setLiveChannelWithEpgModel(null);
                    startActivity(intent);
                } else {
                    // With a listener from newInstance, only the category name is reported and no
                    // activity starts.
                    if (categoryListener != null) {
                        categoryListener.onChannelName(channel_name);
                    } else {
                        intent = new Intent(activity, LiveTVActivity.class);
                        intent.putExtra(MEDIA_TYPE_KEY,      mediaType);
                        intent.putExtra(CONNECTION_INFO_KEY, connectionInfo);
                        intent.putExtra("currentlySelectedGroupName", channel_name);
                        startActivity(intent);
                    }
                }
            }
        } else if (baseModel instanceof LiveChannelModel247) {
            String channel_name = ((LiveChannelModel247) baseModel).getCategory_name();
            if (channel_name != null) {
                selectedGroupName = channel_name;
                // The 24/7 path mirrors the live one, except that the player is LiveTVActivity247.
                if (mediaType.equals("catch_up")) {
                    intent = new Intent(activity, CatchupActivity.class);
                    intent.putExtra(MEDIA_TYPE_KEY,      mediaType);
                    intent.putExtra(CONNECTION_INFO_KEY, connectionInfo);
                    intent.putExtra("currentlySelectedGroupName", channel_name);
                    MyApplication.getInstance().setLiveChannelWithEpgModel(null);
                    startActivity(intent);
                } else {
                    if (categoryListener != null) {
                        categoryListener.onChannelName(channel_name);
                    } else {
                        intent = new Intent(activity, LiveTVActivity247.class);
                        intent.putExtra(MEDIA_TYPE_KEY,      mediaType);
                        intent.putExtra(CONNECTION_INFO_KEY, connectionInfo);
                        intent.putExtra("currentlySelectedGroupName", channel_name);
                        startActivity(intent);
                    }
                }
            }
        } else if (baseModel instanceof VodModel || baseModel instanceof SeriesModel) {
            // Movie and series rows open MovieSeriesActivity with the whole model, and not just
            // its name.
            if (baseModel instanceof VodModel)
                selectedGroupName = ((VodModel) baseModel).getCategory_name();
            else
                selectedGroupName = ((SeriesModel) baseModel).getCategory_name();
            intent = new Intent(activity, MovieSeriesActivity.class);
            intent.putExtra(MEDIA_TYPE_KEY,      mediaType);
            intent.putExtra(CONNECTION_INFO_KEY, connectionInfo);
            intent.putExtra("currentlySelectedGroupModel", baseModel);
            startActivity(intent);
        } else if (baseModel instanceof SeriesInfoModel.Seasons) {
            Log.e(TAG, "goNext:SeriesInfoModel.Seasons: ");
            // Seasons are not matched by findCategoryIndex, so the saved name is cleared.
            selectedGroupName = null;
            SeriesInfoModel.Seasons season = (SeriesInfoModel.Seasons) baseModel;
            intent = new Intent(activity, MovieSeriesActivity.class);
            intent.putExtra(MEDIA_TYPE_KEY,      mediaType);
            intent.putExtra(CONNECTION_INFO_KEY, connectionInfo);
            // The series model is handed over through the application object rather than the
            // intent. The cast assumes the host is CategoryListActivity, which is the only host
            // that shows seasons.
            MyApplication.getInstance().setSeriesInfoModel(
                    (SeriesInfoModel) ((CategoryListActivity) activity).seriesInfoModel);
            intent.putExtra("season_number", season.getSeason_number());
            startActivity(intent);
        }
    }

    public final void loadSeasons() {
        // Builds the season rows straight from the host's series model, with no background task. A
        // null season list shows the empty state, and DisplayItemsTask then sorts and prunes the
        // rows because mediaType is "seasons".
        if (activity instanceof CategoryListActivity) {
            CategoryListActivity cla = (CategoryListActivity) activity;
            if (cla.seriesInfoModel != null) {
                List<BaseModel> seasonModels      = new ArrayList<>();
                List<SeriesInfoModel.Seasons> seasonsList =
                        ((SeriesInfoModel) cla.seriesInfoModel).getSeasonList();
                if (seasonsList != null) seasonModels.addAll(seasonsList);
                displayItems(seasonModels);
            }
        }
    }

    /** Removes duplicate seasons and seasons without episodes, then sorts the rest. */
    private void removeEmptySeasons(List<BaseModel> seasonModels,
                                    BaseModel seriesInfoModel) {
        // Removing duplicates relies on the seasons' equals and hashCode. The HashSet loses the
        // order, which is why sortChannels runs at the end.
        if (seasonModels != null && !seasonModels.isEmpty()) {
            HashSet<BaseModel> hashSet = new HashSet<>(seasonModels);
            seasonModels.clear();
            seasonModels.addAll(hashSet);
        }
        // A season is kept only if at least one episode's season string equals its season number
        // exactly. For example, with episodes in seasons "1", "1" and "3", season "2" counts 0 and
        // is removed. The season string "01" would not match "1". Rows are removed from a copy
        // while the original is walked, so the indexes stay valid.
        if (seasonModels != null && !seasonModels.isEmpty() && seriesInfoModel != null) {
            List<BaseModel> removeSet = new ArrayList<>(seasonModels);
            for (int i = 0; i < seasonModels.size(); i++) {
                BaseModel base = seasonModels.get(i);
                if (base instanceof SeriesInfoModel.Seasons) {
                    SeriesInfoModel.Seasons season = (SeriesInfoModel.Seasons) base;
                    ArrayList<?> episodeList =
                            ((SeriesInfoModel) seriesInfoModel).getEpisodesList();
                    // A null episode list removes nothing, and every season stays.
                    if (episodeList != null) {
                        Log.e(TAG, "setcorrectnumber: episodeList:" + episodeList.size());
                        int count = 0;
                        for (int j = 0; j < episodeList.size(); j++) {
                            if (((SeriesInfoModel.Episodes) episodeList.get(j))
                                    .getSeason().equals(season.getSeason_number())) {
                                Log.e(TAG, "setcorrectnumber: aaaaaaaaaaa:" + j);
                                count++;
                            }
                        }
                        Log.e(TAG, "setcorrectnumber: dsdsdsd:" + count + " pos:" + i);
                        if (count == 0) removeSet.remove(base);
                    } else {
                        Log.e(TAG, "setcorrectnumber: episodeList: is null or empty");
                    }
                }
            }
            seasonModels.clear();
            seasonModels.addAll(removeSet);
            // Restores numeric order after the HashSet pass shuffled it.
            sortChannels(seasonModels);
        }
    }

    private void sortChannels(List<BaseModel> itemList) {
        // Sorts in place. If parsing or casting fails, the exception is printed and the list keeps
        // whatever order it has at that point.
        if (itemList != null && !itemList.isEmpty()) {
            try {
                Collections.sort(itemList, new SeasonComparator());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ── Archive / move ────────────────────────────────────────────────────────

    @SuppressLint("StaticFieldLeak")
    public final void setArchive2(final boolean value, final String categoryId,
                                  List<BaseModel> items, int pos) {
        // Writes the archive flag on an AsyncTask, with the repository call chosen by originTag
        // from the last long press; tags other than the four listed write nothing. The toast below
        // appears as soon as the task starts, not after the write.
        new AsyncTask<String, String, String>() {
            @Override public String doInBackground(String... strings) {
                switch (originTag) {
                    case "fromlivetv":
                        PlaylistRepository.initInstance(activity)
                                .setLiveCategoryArchive(connectionInfo.getUid(), categoryId, value);
                        break;
                    case "fromseries":
                        PlaylistRepository.initInstance(activity)
                                .setSeriesArchive(connectionInfo.getUid(), categoryId, value);
                        break;
                    case "frommovie":
                        PlaylistRepository.initInstance(activity)
                                .setVodArchive(connectionInfo.getUid(), categoryId, value);
                        break;
                    case "fromlivetv247":
                        PlaylistRepository.initInstance(activity)
                                .setVodFavourite(connectionInfo.getUid(), categoryId, value);
                        break;
                }
                return null;
            }
            @Override public void onPostExecute(String s) {
                super.onPostExecute(s);
                // During a search, the shown row is patched in place and the filter is run again;
                // without a search, the whole list is reloaded from the repository.
                if (isSearching && searchKeyword != null) {
                    // Cleared here, but filterByKeyword below sets it back to true, so the search
                    // stays active.
                    isSearching = false;
                    // items is the list the popup was built from, which during a search is the
                    // filtered list on screen, so pos indexes that list.
                    BaseModel base = items.get(pos);
                    if (base instanceof LiveChannelModel
                            && mediaType.equals("live")
                            || mediaType.equals("Unknown")
                            || selectedCategory.equals("epg")
                            || selectedCategory.equals("catch_up")) {
                        ((LiveChannelModel) base).setArchive(value);
                        adapter.notifyItemChanged(pos);
                    } else if (base instanceof LiveChannelModel247
                            && mediaType.equals("24_7")) {
                        ((LiveChannelModel247) base).setArchive(value);
                        adapter.notifyItemChanged(pos);
                    } else if (base instanceof VodModel) {
                        ((VodModel) base).setArchive(value);
                        adapter.notifyItemChanged(pos);
                    } else if (base instanceof SeriesModel) {
                        ((SeriesModel) base).setArchive(value);
                        adapter.notifyItemChanged(pos);
                    }
                    filterByKeyword(searchKeyword);
                } else {
                    bindData();
                }
            }
        }.execute();
        // The message follows the requested value, not the result of the write.
        if (value)
            Toast.makeText(activity, "Archived Successfully", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(activity, "Archive Removed Successfully", Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("StaticFieldLeak")
    public final void moveToLive(final String categoryId, final List<BaseModel> items, final int pos) {
        // Changes the category in the repository according to selectedCategory. From "All" it
        // calls deleteLiveByCategory with type "live"; from movie or series it copies into live;
        // any other value makes no call. onResult removes the row either way.
        new BackgroundTask<Void, Void>() {
            @Override public void onStart() { super.onStart(); progressBar.setVisibility(View.VISIBLE); }
            @Override public Void process(Void... p) {
                if (selectedCategory != null) {
                    if (selectedCategory.equalsIgnoreCase("All"))
                        PlaylistRepository.initInstance(activity)
                                .deleteLiveByCategory(connectionInfo.getUid(), "live", categoryId);
                    else if (!selectedCategory.equalsIgnoreCase("live")) {
                        if (selectedCategory.equalsIgnoreCase("movie"))
                            PlaylistRepository.initInstance(activity)
                                    .copyVodToLive(connectionInfo.getUid(), "live", categoryId);
                        else if (selectedCategory.equalsIgnoreCase("series"))
                            PlaylistRepository.initInstance(activity)
                                    .copySeriesToLive(connectionInfo.getUid(), "live", categoryId);
                    }
                }
                return null;
            }
            @Override public void onResult(Void r) {
                super.onResult(r);
                progressBar.setVisibility(View.GONE);
                // Removes the row from the list the popup was given and redraws the whole adapter.
                // During a search that is the filtered copy, so itemList keeps the row until the
                // next reload.
                items.remove(pos);
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final void moveToMovie(final String categoryId, final List<BaseModel> items, final int pos) {
        // Copies toward movies by source: "All" and live use copyLiveToVod, 24/7 uses
        // copyLive247ToVod, series uses copySeriesToVod. Any other value makes no call, but the
        // row is still removed.
        new BackgroundTask<Void, Void>() {
            @Override public void onStart() { super.onStart(); progressBar.setVisibility(View.VISIBLE); }
            @Override public Void process(Void... p) {
                if (selectedCategory != null) {
                    if (selectedCategory.equalsIgnoreCase("All"))
                        PlaylistRepository.initInstance(activity)
                                .copyLiveToVod(connectionInfo.getUid(), categoryId);
                    else if (selectedCategory.equalsIgnoreCase("live"))
                        PlaylistRepository.initInstance(activity)
                                .copyLiveToVod(connectionInfo.getUid(), categoryId);
                    else if (selectedCategory.equalsIgnoreCase("24_7"))
                        PlaylistRepository.initInstance(activity)
                                .copyLive247ToVod(connectionInfo.getUid(), categoryId);
                    else if (selectedCategory.equalsIgnoreCase("series"))
                        PlaylistRepository.initInstance(activity)
                                .copySeriesToVod(connectionInfo.getUid(), categoryId);
                }
                return null;
            }
            @Override public void onResult(Void r) {
                super.onResult(r);
                progressBar.setVisibility(View.GONE);
                items.remove(pos);
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final void moveToSeries(final String categoryId, final List<BaseModel> items, final int pos) {
        // Copies toward series by source: "All" and live use copyLiveToSeriesFromCategory, 24/7
        // uses copyLive247ToSeries, movie uses copyVodToSeries.
        new BackgroundTask<Void, Void>() {
            @Override public void onStart() { super.onStart(); progressBar.setVisibility(View.VISIBLE); }
            @Override public Void process(Void... p) {
                if (selectedCategory != null) {
                    if (selectedCategory.equalsIgnoreCase("All"))
                        PlaylistRepository.initInstance(activity)
                                .copyLiveToSeriesFromCategory(connectionInfo.getUid(), categoryId);
                    else if (selectedCategory.equalsIgnoreCase("24_7"))
                        PlaylistRepository.initInstance(activity)
                                .copyLive247ToSeries(connectionInfo.getUid(), categoryId);
                    else if (selectedCategory.equalsIgnoreCase("live"))
                        PlaylistRepository.initInstance(activity)
                                .copyLiveToSeriesFromCategory(connectionInfo.getUid(), categoryId);
                    else if (selectedCategory.equalsIgnoreCase("movie"))
                        PlaylistRepository.initInstance(activity)
                                .copyVodToSeries(connectionInfo.getUid(), categoryId);
                }
                return null;
            }
            @Override public void onResult(Void r) {
                super.onResult(r);
                progressBar.setVisibility(View.GONE);
                items.remove(pos);
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final void moveToAll(final String categoryId, final List<BaseModel> items, final int pos) {
        // Sends the category to the type named by the str_unknown resource, which is the type the
        // all-categories list loads from. When the current list is already "All", no call is made.
        new BackgroundTask<Void, Void>() {
            @Override public void onStart() { super.onStart(); progressBar.setVisibility(View.VISIBLE); }
            @Override public Void process(Void... p) {
                if (selectedCategory != null && !selectedCategory.equalsIgnoreCase("All")) {
                    if (selectedCategory.equalsIgnoreCase("24_7"))
                        PlaylistRepository.initInstance(activity)
                                .updateLive247Stream(connectionInfo.getUid(),
                                        activity.getString(R.string.str_unknown), categoryId);
                    else if (selectedCategory.equalsIgnoreCase("live"))
                        PlaylistRepository.initInstance(activity)
                                .deleteLiveByCategory(connectionInfo.getUid(),
                                        activity.getString(R.string.str_unknown), categoryId);
                    else if (selectedCategory.equalsIgnoreCase("movie"))
                        PlaylistRepository.initInstance(activity)
                                .copyVodToLive(connectionInfo.getUid(),
                                        activity.getString(R.string.str_unknown), categoryId);
                    else if (selectedCategory.equalsIgnoreCase("series"))
                        PlaylistRepository.initInstance(activity)
                                .copySeriesToLive(connectionInfo.getUid(),
                                        activity.getString(R.string.str_unknown), categoryId);
                }
                return null;
            }
            @Override public void onResult(Void r) {
                super.onResult(r);
                progressBar.setVisibility(View.GONE);
                items.remove(pos);
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    /**
     * EventBus delivers this on the main thread. It closes an open search header, clears its text
     * and reloads, so the list reflects a change made on another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavorite(RefreshEvent event) {
        Log.e(TAG, "updateFavorite: called currentSelectedPosition:" + selectedPosition);
        // Before the first display there is no adapter or loaded list, and the event is ignored.
        if (adapter != null && itemList != null) {
            if (pageHeaderView.searchHeader.getVisibility() == View.VISIBLE) {
                pageHeaderView.searchHeader.setVisibility(View.GONE);
                pageHeaderView.normalHeader.setVisibility(View.VISIBLE);
                pageHeaderView.searchEditText.setText("");
            }
            bindData();
        }
    }

    // ── Popup menu ────────────────────────────────────────────────────────────

    public final void showItemPopup(List<BaseModel> list, int position,
                                    ItemAdapter.ItemViewHolder viewHolder) {
        // Each branch sets originTag, which showCategoryPopup and setArchive2 read later, and
        // passes the row's category id along with the list and position for the chosen action.
        BaseModel baseModel = list.get(position);
        if (baseModel instanceof LiveChannelModel && mediaType.equals("live")
                || mediaType.equals("Unknown")
                || selectedCategory.equals("epg")
                || selectedCategory.equals("catch_up")) {
            LiveChannelModel livetv = (LiveChannelModel) baseModel;
            originTag = "fromlivetv";
            showCategoryPopup(viewHolder.itemView, livetv.getCategory_id(), list, position, originTag);
        } else if (baseModel instanceof LiveChannelModel247
                && mediaType.equals("24_7")) {
            LiveChannelModel247 livetv247 = (LiveChannelModel247) baseModel;
            originTag = "fromlivetv247";
            showCategoryPopup(viewHolder.itemView, livetv247.getCategory_id(), list, position, originTag);
        } else if (baseModel instanceof VodModel) {
            originTag = "frommovie";
            VodModel vodModel = (VodModel) baseModel;
            showCategoryPopup(viewHolder.itemView, vodModel.getCategory_id(), list, position, originTag);
        } else if (baseModel instanceof SeriesModel) {
            originTag = "fromseries";
            SeriesModel sModel = (SeriesModel) baseModel;
            showCategoryPopup(viewHolder.itemView, sModel.getCategory_id(), list, position, originTag);
        } else if (baseModel instanceof LiveChannelWithEpgModel) {
            LiveChannelWithEpgModel epgModel = (LiveChannelWithEpgModel) baseModel;
            originTag = "fromepg";
            showCategoryPopup(viewHolder.itemView, epgModel.getLiveTVModel().getCategory_id(),
                    list, position, originTag);
        }
    }

    public final void showCategoryPopup(View view, final String category_id,
                                        final List<BaseModel> list, final int pos, String from) {
        // Only one popup is open at a time.
        if (popupWindow != null) popupWindow.dismiss();

        View popupView = ((LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Focusable, so D-pad keys go to the popup's list while it is open.
        popupWindow = new PopupWindow(popupView,
                (int) activity.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        final List<String> items = new ArrayList<>();
        // Move entries exist only for playlist connections, and each category lists the other
        // targets. The archive toggle is then added with its label taken from the row's current
        // flag. For example, a playlist in "movie" with an unarchived VodModel row gets: move to
        // live, move to series, move to all, add archive, then close.
        if (connectionInfo.getType().equals("playlist")) {
            if (selectedCategory != null) {
                if (selectedCategory.equalsIgnoreCase("All")) {
                    items.add(activity.getString(R.string.popup_move_to_live));
                    items.add(activity.getString(R.string.popup_move_to_movie));
                    items.add(activity.getString(R.string.popup_move_to_series));
                } else if (selectedCategory.equalsIgnoreCase("live")) {
                    items.add(activity.getString(R.string.popup_move_to_movie));
                    items.add(activity.getString(R.string.popup_move_to_series));
                    items.add(activity.getString(R.string.popup_move_to_all));
                } else if (selectedCategory.equalsIgnoreCase("24_7")) {
                    items.add(activity.getString(R.string.popup_move_to_movie));
                    items.add(activity.getString(R.string.popup_move_to_series));
                    items.add(activity.getString(R.string.popup_move_to_all));
                } else if (selectedCategory.equalsIgnoreCase("movie")) {
                    items.add(activity.getString(R.string.popup_move_to_live));
                    items.add(activity.getString(R.string.popup_move_to_series));
                    items.add(activity.getString(R.string.popup_move_to_all));
                } else if (selectedCategory.equalsIgnoreCase("series")) {
                    items.add(activity.getString(R.string.popup_move_to_live));
                    items.add(activity.getString(R.string.popup_move_to_movie));
                    items.add(activity.getString(R.string.popup_move_to_all));
                }
                // The cast in each case assumes the row matches the tag set by showItemPopup.
                if (list != null) {
                    switch (originTag) {
                        case "fromlivetv":
                        case "fromepg":
                        case "fromlivetv247":
                            if (list.get(pos) instanceof LiveChannelModel) {
                                if (((LiveChannelModel) list.get(pos)).isArchive())
                                    items.add(activity.getString(R.string.str_removearchive));
                                else
                                    items.add(activity.getString(R.string.str_addarchive));
                            } else if (list.get(pos) instanceof LiveChannelModel247) {
                                if (((LiveChannelModel247) list.get(pos)).isArchive())
                                    items.add(activity.getString(R.string.str_removearchive));
                                else
                                    items.add(activity.getString(R.string.str_addarchive));
                            }
                            break;
                        case "frommovie":
                            if (((VodModel) list.get(pos)).isArchive())
                                items.add(activity.getString(R.string.str_removearchive));
                            else
                                items.add(activity.getString(R.string.str_addarchive));
                            break;
                        case "fromseries":
                            if (((SeriesModel) list.get(pos)).isArchive())
                                items.add(activity.getString(R.string.str_removearchive));
                            else
                                items.add(activity.getString(R.string.str_addarchive));
                            break;
                    }
                }
            }
        } else {
            // For other connection types, only the archive toggle is offered.
            if (list != null) {
                switch (originTag) {
                    case "fromlivetv":
                    case "fromepg":
                    case "fromlivetv247":
                        if (list.get(pos) instanceof LiveChannelModel) {
                            if (((LiveChannelModel) list.get(pos)).isArchive())
                                items.add(activity.getString(R.string.str_removearchive));
                            else
                                items.add(activity.getString(R.string.str_addarchive));
                        } else if (list.get(pos) instanceof LiveChannelModel247) {
                            if (((LiveChannelModel247) list.get(pos)).isArchive())
                                items.add(activity.getString(R.string.str_removearchive));
                            else
                                items.add(activity.getString(R.string.str_addarchive));
                        }
                        break;
                    case "frommovie":
                        if (((VodModel) list.get(pos)).isArchive())
                            items.add(activity.getString(R.string.str_removearchive));
                        else
                            items.add(activity.getString(R.string.str_addarchive));
                        break;
                    case "fromseries":
                        if (((SeriesModel) list.get(pos)).isArchive())
                            items.add(activity.getString(R.string.str_removearchive));
                        else
                            items.add(activity.getString(R.string.str_addarchive));
                        break;
                }
            }
        }

        // With no entries nothing is shown; otherwise a close entry is added at the end.
        if (items.size() > 0) {
            items.add(activity.getString(R.string.popup_close));
            recyclerView.setAdapter(
                    new PopupMenuAdapter(activity, items, (holder, position) -> {
                        // Actions are matched by the label text against string resources, so the
                        // move and archive labels must stay distinct from one another. The close
                        // entry matches none and only dismisses the popup.
                        String str = items.get(position);
                        if (str.equals(activity.getString(R.string.popup_move_to_all))) {
                            moveToAll(category_id, list, pos);
                        } else if (str.equals(activity.getString(R.string.popup_move_to_live))) {
                            moveToLive(category_id, list, pos);
                        } else if (str.equals(activity.getString(R.string.popup_move_to_movie))) {
                            moveToMovie(category_id, list, pos);
                        } else if (str.equals(activity.getString(R.string.popup_move_to_series))) {
                            moveToSeries(category_id, list, pos);
                        } else if (str.equals(activity.getString(R.string.recording_add_schedule_recording))) {
                            // Scheduling a recording has no action here
                        } else if (str.equals(activity.getString(R.string.str_addarchive))) {
                            setArchive2(true, category_id, list, pos);
                        } else if (str.equals(activity.getString(R.string.str_removearchive))) {
                            setArchive2(false, category_id, list, pos);
                        }
                        // Dismisses after any entry, including close, and after an entry starts
                        // its background task.
                        popupWindow.dismiss();
                    })
            );
            // No popup is shown for category ids listed in PlaylistRepository.vodCategoryNames.
            if (popupWindow != null && view != null
                    && !Arrays.asList(PlaylistRepository.vodCategoryNames).contains(category_id)) {
                // For the last row, the popup is lifted by the row's height so that it opens over
                // the row instead of below the list. A row 120 pixels tall gives a vertical offset
                // of -120.
                if (list != null && !list.isEmpty() && pos == list.size() - 1)
                    popupWindow.showAsDropDown(view, 0, -view.getMeasuredHeight());
                else
                    popupWindow.showAsDropDown(view, 0, 0);
            }
        }
    }

    // ── Misc helpers ──────────────────────────────────────────────────────────

    /** Moves focus from the first rows of the list up to the page header. */
    public boolean handleUpKey(int keyCode, KeyEvent event) {
        // Acts only on the key-down of D-pad up while a category cell has focus and the selected
        // row is 0 or 1, which is the top row of the two-column grid. Focus then goes to the
        // search field if the search header is visible, otherwise to the back icon. Returning true
        // consumes the key; every other case returns false so that normal focus movement applies.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (activity.getCurrentFocus() != null
                        && activity.getCurrentFocus().getId() == R.id.frame_category_item
                        && selectedPosition < 2) {
                    if (pageHeaderView.searchHeader.getVisibility() == View.VISIBLE)
                        pageHeaderView.searchEditText.requestFocus();
                    else
                        pageHeaderView.backIcon.requestFocus();
                    return true;
                }
            }
        }
        return false;
    }

    // Fills the category list, or shows the empty state when there is nothing to show.
    public static class DisplayItemsTask implements Runnable {

        /**
         * The list this task displays. The click listener created together with the adapter keeps
         * this task, and so keeps its list, for long presses.
         */
        public final LiveCategoryFragment liveCategoryFragment;
        public final List channel_list;

        public DisplayItemsTask(final LiveCategoryFragment liveCategoryFragment, final List channel_list) {
            this.liveCategoryFragment = liveCategoryFragment;
            this.channel_list = channel_list;
        }

        @Override
        public void run() {


            // A null or empty list goes to the empty-state branch below.
            if (channel_list != null && channel_list.size() > 0) {
                Log.e("LiveCategoryFragment", "setRecycler: channel_list is not empty:" + channel_list.size());
                liveCategoryFragment.noArrangementLayout.setVisibility(View.VISIBLE);

                // Season rows are sorted, stripped of duplicates and of seasons without episodes,
                // then sorted again before being shown. The cast assumes the host is
                // CategoryListActivity.
                if (liveCategoryFragment.mediaType.equals("seasons")){

                    liveCategoryFragment.noArrangementLayout.setVisibility(View.GONE);

                    liveCategoryFragment.sortChannels(channel_list);
                    liveCategoryFragment.removeEmptySeasons(channel_list,
                            ((CategoryListActivity) liveCategoryFragment.activity).seriesInfoModel);
                }
                liveCategoryFragment.browseFrameLayout.setVisibility(View.VISIBLE);
                liveCategoryFragment.categoryRecycler.setVisibility(View.VISIBLE);
                liveCategoryFragment.noDataText.setVisibility(View.GONE);
                liveCategoryFragment.noArrangementLayout.setVisibility(View.GONE);


                // Updated before the adapter, so that clicks index exactly the rows now on screen,
                // including a search result.
                liveCategoryFragment.shownItems = channel_list;
                // Later displays reuse the adapter and only swap its rows, then restore the row
                // whose category was last opened.
                if (liveCategoryFragment.adapter != null) {
                    liveCategoryFragment.adapter.setItems(channel_list);
                    int index = liveCategoryFragment.findCategoryIndex(channel_list);
                    // A restored index must be found and below size. With 5 items, indexes 0 to 4
                    // are restored, while -1 clears the stored selection.
                    if (!channel_list.isEmpty() && index < channel_list.size() && index != -1) {

                        liveCategoryFragment.categoryRecycler.setSelectedPosition(index);
                        liveCategoryFragment.categoryRecycler.scrollToPosition(index);
                    }else {
                        Log.e("LiveCategoryFragment", "setRecycler: findSelectedChannelCategoryPosition: inside else");
                        liveCategoryFragment.selectedCategoryIndex = -1;
                    }

                } else {

                    // The first display creates the adapter with a click listener bound to this
                    // task; only CategoryListActivity passes a series model.
                    liveCategoryFragment.adapter = new ItemAdapter(liveCategoryFragment.activity,
                            channel_list, false, new ItemClickListener(this),
                            liveCategoryFragment.activity instanceof CategoryListActivity
                                    ? ((CategoryListActivity) liveCategoryFragment.activity).seriesInfoModel : null);

                    // Large screens use the leanback grid with two columns and no looping; other
                    // screens use a two-column GridLayoutManager. Either way there are two
                    // columns, which is what handleUpKey relies on when it treats positions 0 and
                    // 1 as the top row.
                    if (CommonMethods.isLargeScreen(liveCategoryFragment.activity)) {
                        liveCategoryFragment.categoryRecycler.setNumColumns(2);
                        liveCategoryFragment.categoryRecycler.setLoop(false);
                    } else {
                        liveCategoryFragment.categoryRecycler
                                .setLayoutManager(new GridLayoutManager(liveCategoryFragment.activity, 2));
                    }
                    liveCategoryFragment.categoryRecycler.setAdapter(liveCategoryFragment.adapter);

                    // A click made before the adapter existed is restored here; otherwise the
                    // first row is selected.
                    if (liveCategoryFragment.selectedCategoryIndex != -1) {
                        liveCategoryFragment.categoryRecycler.setSelectedPosition(liveCategoryFragment.selectedCategoryIndex);
                        liveCategoryFragment.categoryRecycler.scrollToPosition(liveCategoryFragment.selectedCategoryIndex);
                    } else {
                        liveCategoryFragment.categoryRecycler.setSelectedPosition(0);
                    }
                }

                // Reattached on every non-empty display, so selection tracking follows the current
                // task.
                liveCategoryFragment.categoryRecycler
                        .setOnChildViewHolderSelectedListener(new ItemSelectedListener(this));
            }
            else {
                // For a null or empty list, a playlist connection not already showing all categories
                // hides every view, including the no-data text, and shows all categories. Otherwise
                // only the no-data text is shown. The connection type must be non-null.
                if (liveCategoryFragment.connectionInfo.getType().equals("playlist")
                        && !liveCategoryFragment.mediaType.equals("Unknown")) {
                    liveCategoryFragment.noArrangementLayout.setVisibility(View.GONE);
                    liveCategoryFragment.browseFrameLayout.setVisibility(View.GONE);
                    liveCategoryFragment.categoryRecycler.setVisibility(View.GONE);
                    liveCategoryFragment.noDataText.setVisibility(View.GONE);
                    liveCategoryFragment.noArrangementLayout.setVisibility(View.GONE);
                    // showAllCategories sets mediaType to "Unknown". If the all-categories load is
                    // empty too, the next pass takes the else branch and shows the no-data text
                    // instead of falling back again.
                    liveCategoryFragment.showAllCategories();
                }
                else {
                    Log.e("LiveCategoryFragment", "setRecycler: channel_list is   empty:");
                    // Hides the grid and its frame and leaves only the no-data text visible.
                    liveCategoryFragment.categoryRecycler.setVisibility(View.GONE);
                    liveCategoryFragment.noArrangementLayout.setVisibility(View.GONE);
                    liveCategoryFragment.browseFrameLayout.setVisibility(View.GONE);
                    liveCategoryFragment.noDataText.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    // Bind and click callbacks for the category adapter.
    public static class ItemClickListener implements ItemAdapter.OnItemClickListener  {

        /**
         * The task that created the adapter; it gives access to the fragment and to the list shown
         * at creation.
         */
        public final DisplayItemsTask runnable;

        public ItemClickListener(final DisplayItemsTask runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onItemLongClick(ItemAdapter.ItemViewHolder vh, int position) {

            // Opens the move and archive popup for the pressed position, using the list held by
            // the creating task.
            runnable.liveCategoryFragment.showItemPopup(runnable.channel_list, position, vh);
        }

        @Override
        public void onItemClick(ItemAdapter.ItemViewHolder item, int position, View v) {
            // Saves the row view for refocusing in onResume, and the position for restoring the
            // selection if the adapter is created again.
            runnable.liveCategoryFragment.focusView = v;
            runnable.liveCategoryFragment.selectedCategoryIndex = position;
            // Reads shownItems instead of the task's own list, so a later filtered or reloaded
            // list is indexed correctly. A null or empty list ignores the click.
            List channelList = runnable.liveCategoryFragment.shownItems;
            if (channelList!= null && !channelList.isEmpty())
                runnable.liveCategoryFragment.checkParentalControl((BaseModel) channelList.get(position));

        }
    }

    // Tracks the selected row of the category list.
    public static class ItemSelectedListener extends OnChildViewHolderSelectedListener {

        /**
         * The task that attached this listener; through it the listener reaches the fragment's
         * state.
         */
        public final DisplayItemsTask runnable;

        public ItemSelectedListener(final DisplayItemsTask runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
            super.onChildViewHolderSelected(parent, child, position, subposition);

            UtilMethods.logDebug("adaad123_position", String.valueOf(position));
            UtilMethods.logDebug("adaad123_media_type", String.valueOf(runnable.liveCategoryFragment.selectedCategory));

            // In multi-screen mode, selecting the first row requests focus on its item view. The
            // cast assumes the grid holds ItemAdapter view holders.
            if (runnable.liveCategoryFragment.subMediaType.equals("multi_screen") && position == 0){
                UtilMethods.logDebug("adaad123_position", "iffff");
                ((ItemAdapter.ItemViewHolder) child).itemView.requestFocus();

            }

            // Records the selection for handleUpKey's top-row check.
            runnable.liveCategoryFragment.selectedPosition = position;
        }
    }
}
