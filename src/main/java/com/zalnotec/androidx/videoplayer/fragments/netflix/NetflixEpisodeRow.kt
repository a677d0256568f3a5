/*
 * Fills a Leanback rows fragment with one row per content group that the ContentBrowserViewModel
 * LiveData emits, and turns card clicks and selections into navigation. onActivityCreated sets the
 * listeners, builds the row adapter around the ListRowContract presenter and then starts the
 * observers. Observer callbacks either insert a single row at a fixed index of mRowsAdapter, or
 * rebuild the whole list through loadContent or setRowsFromGroups; both replace the shared rows
 * field and attach the adapter later, after an animation or a 500 ms delay. ItemSelectedListener
 * reports tab, position and item back to the view model and records currentPosition, which
 * restoreRowPosition uses to put focus back after a rebuild. ItemClickListener dispatches on the
 * item's runtime type: menu constants open screens, cards named "+" open category picking, and
 * other cards open a player or a detail screen, mostly through the connection of a
 * DashBoardActivity host.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.PlaybackControlsRow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigsmoke.main.player.R
import com.google.gson.Gson
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity
import com.zalnotec.androidx.videoplayer.activities.NetflixMovieSeriesDetailActivity
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesListFragment
import com.zalnotec.androidx.videoplayer.fragments.l19.CategoryAddFragment
import com.zalnotec.androidx.videoplayer.fragments.l19.MenuAddRemoveFragment
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.ColorModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.HomeContentGroup
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.models.PlayerModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import app.activity.BaseActivity
import app.callback.ChannelCardView
import presenters.CardPresenter
import presenters.CardPresenterWo
import presenters.ChannelCardPresenter
import presenters.ListRowContract
import presenters.NetFlixStartListRowPresenter
import presenters.CardPresenterWO
import app.common.AnimatorFactory
import viewmodel.ViewModelFactory
import app.common.HomeContentType
import app.common.PageType
import app.common.AppConstants
import app.common.RequestNames
import app.helper.CommonMethods
import app.helper.DialogUtils
import ui.pager.GridObjectAdapter
import animations.BaseAnimator
import viewmodel.ContentBrowserViewModel

/**
 * Leanback rows fragment of the Netflix dashboard's preview page and of
 * NetflixMovieSeriesDetailActivity. It builds one ListRow per
 * HomeContentGroup from the ContentBrowserViewModel LiveData, and routes clicks on menu, live,
 * VOD, series and episode cards.
 */
class NetflixEpisodeRow : RowsSupportFragment(),
    CardPresenterWo.LongClickListener,
    CardPresenter.OnItemLongClickListener,
    ChannelCardPresenter.OnItemLongClickListener, CardPresenterWO.FocusChangeListener, CardPresenterWO.ItemLongClickListener {

    private var loading             : Boolean=false
    /**
     * Chooses which stored pair restoreRowPosition applies: false applies savedPosition, true
     * applies currentPosition when it holds a real selection.
     */
    private var restorePosition = false
    private var selectedIndex = 0

    var leanbackItem: PlaybackControlsRow? = null
    lateinit var connectionInfoModel: ConnectionInfoModel
    private lateinit var remoteConfigModel: RemoteConfigModel
    /**
     * Item view holder of the latest selection, or null when leanback reports none;
     * dispatchSelectedItem reads it together with selectedItem.
     */
    var currentViewHolder: Presenter.ViewHolder? = null
    lateinit var dialog: Dialog
    var previousItem:Any?=null
    /**
     * Assigned on every selection together with currentViewHolder, including null when no item is
     * selected.
     */
    var selectedItem:Any?=null
    /**
     * Registered as fragment lifecycle callbacks on the activity's fragment manager and also used
     * to run the row reveal in scheduleRowAnimation.
     */
    private lateinit var animator: BaseAnimator
    private lateinit var mBrowserViewModel: ContentBrowserViewModel
    /**
     * Becomes true on the first onFocusGained and stays true; every selection then passes it on
     * through setSearching.
     */
    private var hasLoaded   = false
    var isHandled = false

    /**
     * Top-level adapter of ListRows. loadContent replaces it with a new instance, so code that
     * holds the earlier instance keeps seeing the earlier rows.
     */
    private lateinit var mRowsAdapter: GridObjectAdapter
    var pendingItem: Any? = null
    lateinit var mContext: BaseActivity
    var channelCardView: ChannelCardView?=null
    /**
     * Both flags are passed unchanged to every card presenter that makeRowWithHeader creates.
     */
    private var enableFocus: Boolean = true
    private var enableSelection: Boolean = true
    /**
     * Row presenter for every GridObjectAdapter built here; it is cast to Presenter, so a
     * replacement must also extend Presenter, and loadContent calls onRelease on it before each
     * rebuild.
     */
    var presenter: ListRowContract = NetFlixStartListRowPresenter()
    /**
     * The default only reads verticalGridView; onActivityCreated invokes it once, before the
     * adapter is built.
     */
    var refreshAction: () -> Unit = { verticalGridView }

    /**
     * savedPosition is a (row, column) pair and the default focus target; currentPosition starts
     * at (-1, -1), meaning no selection yet, and each selection with a named header fills it.
     */
    private var savedPosition: Pair<Int,Int> = 0 to 0
    private var currentPosition = -1 to -1
    private var currentCategory: String = ""

    private val pageSize = 5
    private var maxRowItems = 9

    private var columnIndex: Int = 1

    /**
     * Index of the selected item inside its row plus one, so the third card gives 3 and an item
     * the row adapter can't find gives 0.
     */
    private var selectedTab = 1
    var handler = Handler(Looper.getMainLooper())
    /**
     * Wraps dispatchSelectedItem so that it can be posted to handler and run later on the main
     * looper.
     */
    var pendingRunnable = Runnable { dispatchSelectedItem() }
    private var homeGroups = arrayListOf<HomeContentGroup>()
    private var objectItems = arrayListOf<Any>()
    private var rowNames = arrayListOf<String>()
    private var pendingObjects = arrayListOf<Any>()
    private var rowTitles = arrayListOf<String>()
    private var rows = arrayListOf<ListRow>()
    /**
     * Grid item holder currently kept out of recycling; null until the first selection finds a
     * holder.
     */
    private var pinnedHolder: RecyclerView.ViewHolder? = null
    companion object{
        const val TAG = "BrowseRowNewFragment"

        /**
         * Time in milliseconds handed to the animator for the row reveal before restoreRowPosition
         * runs.
         */
        const val ANIMATION_DURATION = 400L
    }

    /**
     * The connection is the detail screen's, or on the dashboard the dashboard's. Listeners are
     * set before the observers start, so rows built from the first emissions already dispatch
     * clicks and selections.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContext = requireActivity() as BaseActivity
        // On the detail screen the activity's own connection is used; on any other host the static
        // DashBoardActivity.connectionInfo is read.
        connectionInfoModel=(mContext as? NetflixMovieSeriesDetailActivity)?.connectionInfoModel ?: DashBoardActivity.connectionInfo
        remoteConfigModel=MyApplication.getRemoteConfig()
        clearCallbacks()

        setupPresenters()

        // The provider is scoped to the activity, so this fragment shares one
        // ContentBrowserViewModel instance with the host and with anything else that asks through
        // the same owner.
        val factory = activity?.let {
            ViewModelProvider(it, ViewModelFactory.getInstance(it))
                .get(ContentBrowserViewModel::class.java)
        }


        if (factory != null) {
            mBrowserViewModel=factory
            refreshAction()
            // The adapter has to exist before observeViewModels, because observers that receive a
            // stored value once the view lifecycle starts call mRowsAdapter straight away.
            mRowsAdapter = GridObjectAdapter(presenter as Presenter)
            observeViewModels()

            // The animator of an earlier view is unregistered, so registrations don't pile up.
            if (::animator.isInitialized) activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(animator)
            animator = AnimatorFactory.getInstance()
            activity?.supportFragmentManager?.registerFragmentLifecycleCallbacks(animator, true)
        } else {
            throw Exception("Invalid Activity")
        }

    }

    private fun setupPresenters() {
        onItemViewSelectedListener = ItemSelectedListener()
        onItemViewClickedListener = ItemClickListener()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so subscriptions end with the view and a new
     * view subscribes again. Menu and channel rows are inserted at index 0, VOD at 1 and series at
     * 2; home, featured and shows emissions rebuild all rows through loadContent, and
     * categoryContent feeds setRowsFromGroups.
     */
    private fun observeViewModels() {

        mBrowserViewModel.apply {
            homeContent.observe(viewLifecycleOwner) { onHomeGroupsLoaded(it)}
            featuredContent.observe(viewLifecycleOwner) { onFavoriteGroupsLoaded(it) }
            menuContent.observe(viewLifecycleOwner) { onContinueRowsLoaded(it) }
            channelContent.observe(viewLifecycleOwner) { onSearchRowsLoaded(it) }
            vodContent.observe(viewLifecycleOwner) { onMoviesRowsLoaded(it) }
            seriesContent.observe(viewLifecycleOwner) { onRecentRowsLoaded(it) }
            shows.observe(viewLifecycleOwner) { onLatestGroupsLoaded(it) }
            categoryContent.observe(viewLifecycleOwner) { onEpisodesLoaded(it) }
            launchDone.observe(viewLifecycleOwner) { onScrollToTop(it) }
            controlsVisible.observe(viewLifecycleOwner) { onHomeModeChanged(it) }
            itemCount.observe(viewLifecycleOwner) { onSelectedTabChanged(it) }
            homeIndex.observe(viewLifecycleOwner) { scrollToPosition(it)}
        }
    }

    override fun onResume() {
        super.onResume()
        clearCallbacks()
        // Outside shows mode the view model is asked on each resume to emit its current type
        // again; in shows mode nothing is re-emitted, so the rows stay as they are.
        if (!isShowsMode()) mBrowserViewModel.emitCurrentType()
    }
    override fun onItemLongClick(viewHolder: Presenter.ViewHolder, item: Any) {
    }

    /**
     * A row takes the group's name as its header and the group's payload as its items.
     */
    private fun makeRow(group: HomeContentGroup): ListRow {
        return makeRowWithHeader(
            group.payLoad,
            group.name
        )
    }

    private fun hasPendingRows(): Boolean {
        return ArrayList<Any>().isNotEmpty()
    }

    private fun isShowsMode(): Boolean {
        // A null currentNav value compares unequal, so it counts as not being in shows mode.
        return mBrowserViewModel.currentNav.value == PageType.SHOWS
    }

    private fun clearCallbacks() {
    }

    private fun restoreRowPosition() {
        // loadContent only builds the new adapter, so it is attached here first, after the
        // animation, before focus is moved.
        adapter = mRowsAdapter
        // At most one of the two branches runs: savedPosition when restorePosition is false, and
        // currentPosition only when restorePosition is true and both of its parts are set.
        if (!restorePosition) {
            val (row, pos) = savedPosition
            updateSelectedPosition(row, pos)
        }
        if (currentPosition.first != -1 && currentPosition.second != -1 && restorePosition) {
            val (row, pos) = currentPosition
            updateSelectedPosition(row, pos)
        }
    }
    private fun onScrollToTop(flag: Boolean) {
        if (flag) {
            val gridView = verticalGridView
            // Acts only when the outer grid already has a holder at adapter position 0, so an
            // empty or not yet laid out list is skipped.
            if (gridView != null && gridView.findViewHolderForAdapterPosition(0) != null) {

                val holder = getRowViewHolder(0).view

                (holder as ListRowView).gridView.apply {
                    scrollToPosition(0)
                    setSelectedPosition(0, null)
                    requestFocus()
                }
            }
        }
    }

    private fun scrollToPosition(position: Int) {
        // position is a row index of the outer vertical grid, as posted through homeIndex.
        verticalGridView.smoothScrollToPosition(position)
        verticalGridView.requestFocus()
    }

    private fun onSelectedTabChanged(tab: Int?) {
        // Tab changes are forwarded only when a value is present and the page is in shows mode.
        if (tab != null && isShowsMode()) {
            onSelectedTabIgnored(tab)
        }
    }

    private fun onIndexIgnored(index: Int) {}

    private fun onSelectedTabIgnored(selectedTabNo: Int?) {}

    @SuppressLint("RestrictedApi")
    private fun onRowViewHolderAttached(rowViewHolder: RowPresenter.ViewHolder) {
       
    }

    private fun checkSharePlugins() {
        val pm = mContext.packageManager

        // Lists every activity that accepts ACTION_SEND for any MIME type and logs the package and
        // activity names of each; nothing is opened or changed.
        val shareIntent = Intent(Intent.ACTION_SEND).apply { type = "*/*" }
        val resInfo = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)

        for (info in resInfo) {
            Log.e("ChannelPreviewFragment", "checkplugin: activities:" + info.activityInfo.packageName)
            Log.e("ChannelPreviewFragment", "checkplugin: activityInfo:" + info.activityInfo.name)
        }

    }

    /**
     * Picks the way category selection opens for stream_type: code-mode connections parse
     * codelogindata as ModelServerinfo and run ActiveStatusTask, portal connections run
     * PortalAvailabilityTask, and every other connection shows CategoryAddFragment. Any exception,
     * such as a null connection in code mode or a host that isn't a DashBoardActivity, is caught
     * and only printed.
     */
    fun openCategory(
        mContext: Context,
        connectionInfoModel: ConnectionInfoModel?,
        stream_type: String,
        mediaType: HomeContentType
    ) {
        try {
            if (FetchDataActivity.isCodeMode(connectionInfoModel)) {

                Log.e(TAG, "openCategory: iscodemode:" + FetchDataActivity.isCodeMode(connectionInfoModel))

                val gson = Gson()
                val model = gson.fromJson(
                    connectionInfoModel!!.codelogindata,
                    ModelServerinfo::class.java
                )

                val serverInfo: ServerInfo = model.serverInfo
                ActiveStatusTask(
                    stream_type,
                    serverInfo,
                    mContext,
                    connectionInfoModel,
                    this,
                    mediaType
                ).execute2()

            } else {
                // The type must equal "portal" exactly; a null connection also falls through to
                // the dialog branch.
                if (connectionInfoModel != null && connectionInfoModel.type == "portal") {
                    PortalAvailabilityTask(
                        connectionInfoModel,
                        stream_type, mContext, this, mediaType
                    ).execute2()
                } else {

                    // This branch reads uid and connection from the DashBoardActivity host instead
                    // of the connectionInfoModel argument.
                    CategoryAddFragment(
                        (requireActivity() as DashBoardActivity).connectionInfoModel.uid,
                        mediaType,
                        (requireActivity() as DashBoardActivity).connectionInfoModel
                    ).apply {
                        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.You_Dialog)
                    }.show(
                        requireActivity().supportFragmentManager,
                        "CategoryAddFragment"
                    )

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFocusGained() {
        // Called back by CardPresenterWO; only the first call changes anything.
        if (!hasLoaded) { hasLoaded = true }
    }


    private fun hasPendingItems(): Boolean {
        return ArrayList<Any>().isNotEmpty()
    }
    private fun onSearchRowsLoaded(group: List<HomeContentGroup>) {
        context?.let { CommonMethods.isTv(it) }

        // Only group[0] is read, so an empty list throws; the new row is inserted above all rows
        // already present.
        mBrowserViewModel.markLoading()

        mRowsAdapter.add(0, makeRowWithHeader(group[0].payLoad, group[0].name))

    }

    private fun onContinueRowsLoaded(group: List<HomeContentGroup>) {

        // Also inserted at index 0, so whichever of the menu and channel rows arrives later ends
        // up on top.
        mRowsAdapter.add(0, makeRowWithHeader(group[0].payLoad, group[0].name))

    }

    private fun ignoreItem(item: Any?) {}
    private fun onRecentRowsLoaded(group: List<HomeContentGroup>) {

        // Inserted at index 2, so where it lands depends on how many rows have already been
        // inserted or loaded.
        mRowsAdapter.add(2, makeRowWithHeader(group[0].payLoad, group[0].name))

    }

    private fun onEpisodesLoaded(group: List<HomeContentGroup>) {
        setRowsFromGroups(group)
    }

    /**
     * An empty list gives a single empty row titled "No Data Available", so a header is still
     * shown.
     */
    private fun setRowsFromGroups(group: List<HomeContentGroup>) {
        rows = if (group.isEmpty()) {
            arrayListOf(makeRowWithHeader(emptyList<Any>(), "No Data Available"))
        } else {
            group.map { makeRow(it) }.toCollection(ArrayList())
        }
        // rows is replaced now, but the adapter only takes it 500 ms later on the main looper.
        // refreshRowAdapter reads the field when it runs, so two calls inside that window both
        // apply the later list.
        Handler(Looper.getMainLooper()).postDelayed({
            refreshRowAdapter()
        }, 500)
    }

    private fun refreshRowAdapter() {
        val itemCount = mRowsAdapter.size()
        // The current row list is passed to the existing mRowsAdapter instance, which is then set
        // again as the fragment's adapter.
        mRowsAdapter.setHeaderItems(rows)
        adapter = mRowsAdapter
    }

    private fun onMoviesRowsLoaded(group: List<HomeContentGroup>) {

        // Inserted at index 1, between the rows inserted at 0 and at 2; only group[0] is read.
        mRowsAdapter.add(1, makeRowWithHeader(group[0].payLoad, group[0].name))

    }

    /**
     * The emitted flag isn't read; whenever the current type equals HOME's type, selection jumps
     * to row 0, item 0 with a smooth scroll.
     */
    private fun onHomeModeChanged(mode: Boolean) {
        mBrowserViewModel.markLoading()
        if (mBrowserViewModel.getCurrentType() == PageType.HOME.type) {
            setSelectedPosition(
                0,
                false,
                ListRowPresenter.SelectItemViewHolderTask(0).apply { setSmoothScroll(true) }
            )
        }
    }

    private fun onHomeGroupsLoaded(group: List<HomeContentGroup>?) {
        // Groups are shown only on a TV device; elsewhere, or with no context attached,
        // loadContent gets an empty list and all rows are cleared.
        val isReady = context?.let { CommonMethods.isTv(it) } == true
        mBrowserViewModel.markLoading()
        loadContent(if (isReady) group else emptyList())
    }

    private fun onFavoriteGroupsLoaded(
        group: List<HomeContentGroup>?
    ) {
        // Same TV gate and empty fallback as onHomeGroupsLoaded.
        val isReady = context?.let { CommonMethods.isTv(it) } == true
        mBrowserViewModel.markLoading()
        loadContent(if (isReady) group else emptyList())
    }

    private fun onLatestGroupsLoaded(group: List<HomeContentGroup>?) {
        // Same TV gate and empty fallback as onHomeGroupsLoaded, used for the shows emissions.
        val isReady = context?.let { CommonMethods.isTv(it) } == true
        mBrowserViewModel.markLoading()
        loadContent(if (isReady) group else emptyList())
    }

    private fun loadContent(groups: List<HomeContentGroup>?) {
        Log.e(TAG, "loadContentHome:called ")

        // Groups whose isNotEmpty() is false are dropped. If every group is dropped, one empty "No
        // data found" row remains, while null or empty input gives no rows at all. Example: groups
        // A (empty) and B (3 items) give the single row B; A alone gives the "No data found" row.
        val contentRows = if (groups != null && groups.isNotEmpty()) {
            groups
                .filter { it.isNotEmpty() }
                .map { makeRow(it) }
                .toCollection(ArrayList())
                .ifEmpty { null }
                ?: arrayListOf(makeRowWithHeader(emptyList<Any>(), "No data found"))
        } else {
            arrayListOf()
        }

        rows = contentRows
        // The presenter is released before a new GridObjectAdapter is built on it; the new adapter
        // is attached only when restoreRowPosition runs after the animation.
        presenter.onRelease()
        mRowsAdapter = GridObjectAdapter(presenter as Presenter)
        mRowsAdapter.setItems(rows)
        mBrowserViewModel.markLoading()
        scheduleRowAnimation()
    }

    private fun scheduleRowAnimation() {

        // Passes the fragment's view, restoreRowPosition as the callback and ANIMATION_DURATION to
        // the animator.
        animator.runThenHide(
            view, { restoreRowPosition() },
            ANIMATION_DURATION
        )
    }

    private fun updateSelectedPosition(row: Int, col: Int) {
        // A negative row is ignored, so the unset (-1, -1) never moves focus. Example: (2, 4)
        // selects item 4 of row 2 without scrolling animation, or item 0 when the category is
        // recently viewed.
        if (row < 0) return
        // Recently viewed rows always start at their first item.
        if (currentCategory.isNotBlank() && (currentCategory == "RECENTLY VIEWED" || currentCategory == "Recently Viewed")) {
            setSelectedPosition(
                row,
                false,
                ListRowPresenter.SelectItemViewHolderTask(0).apply { setSmoothScroll(false) }
            )
        } else {
            setSelectedPosition(
                row,
                false,
                ListRowPresenter.SelectItemViewHolderTask(col).apply { setSmoothScroll(false) }
            )
        }
    }

    /**
     * Returns all tracked selection state to its starting values: savedPosition to the top-left
     * and currentPosition to no selection.
     */
    private fun resetState() {
        rowNames.clear()
        rowTitles.clear()
        rows.clear()
        columnIndex = 1
        selectedTab = 1
        currentCategory = ""
        selectedIndex = 0
        savedPosition = (0 to 0)
        currentPosition = (-1 to -1)
    }

    @SuppressLint("StaticFieldLeak")
    private fun openStreamByType(stream_type: String) {
        val context = context
        // The connection comes from the host cast to DashBoardActivity, so the cast throws on any
        // other host.
        val connectionInfoModel=(requireActivity() as DashBoardActivity).connectionInfoModel
        UtilMethods.openStreamList(context, connectionInfoModel,stream_type)
    }

    /**
     * The card presenter is chosen from the first item only, so a row is expected to hold a single
     * type: MenuModel gets CardPresenterWo, live channels get ChannelCardPresenter, episodes get
     * CardPresenterWO with this as extra listener and the true flag, and everything else gets
     * plain CardPresenterWO. An empty list has a null first item, which matches neither menu nor
     * live, so it gets plain CardPresenterWO.
     */
    private fun makeRowWithHeader(items: List<*>, headerName: String): ListRow {
        Log.e(TAG, "makeRowWithHeader episode: " + items.size + "  name:" + headerName)
        val firstItem = items.firstOrNull()
        // Kotlin's toString on a nullable turns a missing navigation value into the text "null".
        val navType = mBrowserViewModel.currentNav.value.toString()
        val cardPresenter: Presenter = if (firstItem is MenuModel) {
            CardPresenterWo(this, enableFocus, verticalGridView, navType, enableSelection)
        } else if (firstItem !is LiveChannelWithEpgModel && firstItem !is LiveChannelModel) {
            if (firstItem is SeriesInfoModel.Episodes) {
                CardPresenterWO(this, enableFocus, verticalGridView, navType, enableSelection, this, true)
            } else {
                CardPresenterWO(this, enableFocus, verticalGridView, navType, enableSelection)
            }
        } else {
            ChannelCardPresenter(this, enableFocus, verticalGridView, navType, enableSelection)
        }
        val listRowAdapter = ArrayObjectAdapter(cardPresenter)
        listRowAdapter.addAll(0, items)
        val header = HeaderItem(headerName)
        return ListRow(header, listRowAdapter)
    }

    // Starts the channel preview for the currently selected live item.
    private fun dispatchSelectedItem() {
        // Without a recorded holder there is nothing to preview.
        val viewHolder = currentViewHolder ?: return
        Log.e(TAG, "onItemSelected:  in runnable check +=" + viewHolder.view)
        val item = selectedItem
        if (viewHolder.view is ChannelCardView && item is LiveChannelWithEpgModel && item.liveTVModel.stream_id != null) {
            channelCardView = viewHolder.view as ChannelCardView
            val streamId = item.liveTVModel.stream_id
            // A stream_id starting with "http" is used as given; any other id is built into a live
            // URL with the ts extension from the DashBoardActivity connection and the model's TS
            // and M3U8 links.
            val streamUrl = if (streamId.startsWith("http")) {
                item.liveTVModel.stream_id
            } else {
                CommonMethods.buildStreamUrl(
                    requireContext(),
                    (requireActivity() as DashBoardActivity).connectionInfoModel,
                    "live",
                    item.liveTVModel.stream_id,
                    "ts",
                    item.liveTVModel.linkTS,
                    item.liveTVModel.linkM3u8
                )
            }
            channelCardView?.loadImageUri(Uri.parse(streamUrl))
            // Return ends the method after the EPG variant; the branch below does the same for
            // plain LiveChannelModel items.
            return
        }
        if (viewHolder.view is ChannelCardView && item is LiveChannelModel && item.stream_id != null) {
            channelCardView = viewHolder.view as ChannelCardView
            val streamId = item.stream_id
            // Same rule as above: a value starting with "http" is used directly, anything else is
            // built from the dashboard connection.
            val streamUrl = if (streamId.startsWith("http")) {
                item.stream_id
            } else {
                CommonMethods.buildStreamUrl(
                    requireContext(),
                    (requireActivity() as DashBoardActivity).connectionInfoModel,
                    "live",
                    item.stream_id,
                    "ts",
                    item.linkTS,
                    item.linkM3u8
                )
            }
            channelCardView?.loadImageUri(Uri.parse(streamUrl))
        }
    }

    private fun setImageDrawableSafe(imageView: ImageView?, drawableRes: Int) {
        imageView?.setImageDrawable(ContextCompat.getDrawable(requireContext(), drawableRes))
    }

    private fun showMenuDialog(mContext: Context) {
        // Builds the dialog and its vertical RecyclerView but doesn't show it here; the empty
        // menuList, the recycler and this fragment go to MenuLoadTask.
        dialog = Dialog(mContext, R.style.ThemeDialog)
        dialog.setContentView(R.layout.dialog_menu_selection)
        val view = dialog.findViewById<View>(R.id.recycler_sf)
        val recyclerView = view as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val menuList = ArrayList<MenuModel>()
        MenuLoadTask(menuList, mContext, recyclerView, this).execute2()
    }

    /**
     * With a connection that has both a username and a password, the detail activity opens, behind
     * the parental dialog when the VOD or series model has parental control on. Otherwise the item
     * plays directly with the stored VOD or series preference, or DEFAULT_OPTION for other models.
     * Example: a VodModel with parental control on reaches the detail screen only after
     * onYesClick.
     */
    fun openMediaDetail(
        mContext: Context,
        connectionInfoModel: ConnectionInfoModel?,
        baseModel: BaseModel
    ) {

        if (connectionInfoModel != null && !TextUtils.isEmpty(connectionInfoModel.username) && !TextUtils.isEmpty(connectionInfoModel.password)) {

            UtilMethods.printLog("pac123_", mContext.toString() + "")
            UtilMethods.printLog("pac123_connectionInfoModel", connectionInfoModel.toString() + "")

            var isParentalControlOn = false

            if (baseModel is VodModel) {
                isParentalControlOn = baseModel.isParental_control
            } else if (baseModel is SeriesModel) {
                isParentalControlOn = baseModel.isParental_control
            }

            if (isParentalControlOn) {
                DialogUtils.showParentalDialog(
                    mContext,
                    object : DialogUtils.OnParentalCheckListener {
                        override fun onYesClick() {
                            val intent = Intent(
                                mContext,
                                NetflixMovieSeriesDetailActivity::class.java
                            )
                            intent.putExtra("connectionInfoModel", connectionInfoModel)
                            intent.putExtra("media_model", baseModel)
                            // The detail screen always starts at adapter position 0.
                            intent.putExtra("adapterpos",0)
                            mContext.startActivity(intent)
                        }
                    }
                )
            } else {

                val intent = Intent(mContext, NetflixMovieSeriesDetailActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfoModel)
                intent.putExtra("media_model", baseModel)
                intent.putExtra("adapterpos",0)
                mContext.startActivity(intent)

            }

        } else {
            // Used when the connection is null or lacks a username or password; playMedia still
            // receives that connection.
            var mediaType: String = RequestNames.DEFAULT_OPTION
            if (baseModel is VodModel) {
                mediaType = MyApplication.getInstance().prefManager.vodPreference
            } else if (baseModel is SeriesModel) {
                mediaType = MyApplication.getInstance().prefManager.seriesPreference
            }


            CommonMethods.playMedia(
                mContext,
                connectionInfoModel,
                baseModel,
                mediaType,
                null,
                false
            )

        }

    }

    /**
     * Collects the episodes of the clicked episode's season from the season groups that the detail
     * screen posts to categoryContent. A group matches when its name equals "Season " + the
     * episode's season, so season "2" matches the group "Season 2". Only the first matching group is
     * used. categoryContent must already hold a value, or the !! throws. Every payload item is cast
     * to BaseModel.
     */
    fun getEpisodesForSeason(episodes: SeriesInfoModel.Episodes): List<BaseModel> {
        val baseModels = ArrayList<BaseModel>()
        val seasonGroups = ArrayList<HomeContentGroup?>()
        val obj = mBrowserViewModel.categoryContent.value!!

        seasonGroups.addAll(obj as Collection<HomeContentGroup?>)

        // No season groups means an empty result, and the caller then gets index 0 from
        // indexOfEpisode.
        if (seasonGroups.isEmpty()) return baseModels

        for (groups in seasonGroups) {

            if (groups!!.name == "Season " + episodes.season) {

                for (objects in groups.payLoad) {
                    baseModels.add(objects as BaseModel)
                }

                // Stopping at the first match keeps a duplicated season name from adding its
                // episodes twice.
                break
            }

        }
        return baseModels
    }

    /**
     * Matches by name, not by identity, and returns the first match; no match also returns 0,
     * which can't be told apart from a match at the first position. Example: names [E1, E2, E3]
     * and E3 give 2.
     */
    fun indexOfEpisode(it: List<BaseModel>, any: SeriesInfoModel.Episodes): Int {
        var index=0
        for (model in it) {
            if (model is SeriesInfoModel.Episodes && model.name==any.name) {
                return index
            }
            index++
        }

        return 0
    }

    /**
     * Dispatches by runtime type in the order menu, live with EPG, live, VOD, series, episode; an
     * item of any other type is only logged.
     */
    inner class ItemClickListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder,
            item: Any,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row
        ) {

            Log.e(TAG, "onItemClicked: $item")

            if (item is MenuModel) {

                // Each menuConstant opens its own screen or dialog; a value with no branch does
                // nothing.
                when (item.menuConstant) {
                    1 -> {
                        val intent = Intent(mContext, UniversalSearchHistoryLiveActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra("media_type", "universal_search")
                        startActivity(intent)
                    }
                    2          -> openStreamByType("live")
                    3          -> {
                        val intent = Intent(mContext, CategoryListActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra("media_type", "epg")
                        startActivity(intent)
                    }
                    4                -> openStreamByType("movie")
                    5              -> openStreamByType("series")
                    101           -> {
                        MenuAddRemoveFragment().apply {
                            setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_FRAME, R.style.You_Dialog)
                        }.show(
                            requireActivity().supportFragmentManager,
                            "MenuAddRemoveFragment"
                        )
                    }
                // An unsubscribed user with a loaded rewarded ad, while in-app subscription status
                // is on, sees the rewarded dialog and nothing else. In every other case VPN
                // settings open if the remote config turns VPN on, otherwise a no-permission toast
                // shows.
                7 -> {
                    if (!remoteConfigModel.isIs_subscribed) {
                        if (mContext.rewardedAd!=null) {
                            if (remoteConfigModel.sub_in_app_status) {
                                if (CommonMethods.isAdLoaded(mContext.rewardedAd)) {
                                    CommonMethods.showRewardedDialog(
                                        mContext, mContext.getString(R.string.str_rewarded_unlock_vpn_header),
                                        mContext.getString(R.string.str_rewarded_unlock_vpn_text), mContext.rewardedAd
                                    )
                                    return
                                }
                            }
                        }
                    }
                    if (remoteConfigModel.isIs_vpn_on) {
                        if (remoteConfigModel.isIs_vpn_on) {
                            val intent =
                                Intent(mContext, SettingsFragmentActivity::class.java)
                            intent.putExtra("connectionInfoModel", connectionInfoModel)
                            intent.putExtra("req_name", RequestNames.VPN_SETTINGS)
                            intent.putExtra("req_tag", 19)
                            startActivity(intent)
                        }
                    }else
                        Toast.makeText(mContext, mContext.resources.getString(R.string.no_permission), Toast.LENGTH_LONG).show()
                }
                    8 -> {
                        val intent = Intent(mContext, UniversalSearchHistoryLiveActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra("media_type", "universal_history")
                        startActivity(intent)
                    }
                    9 -> {
                        val intent = Intent(mContext, UniversalSearchHistoryLiveActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra("media_type", "universal_favourite")
                        startActivity(intent)
                    }
                    10 -> {
                        UtilMethods.openConfiguredPage(remoteConfigModel,
                            mContext,
                            connectionInfoModel
                        )
                    }
                    11 -> {
                        // Catch-up opens only when the remote config allows it; otherwise a
                        // no-permission toast is shown.
                        if (UtilMethods.isCatchupAllowed( remoteConfigModel)) {
                            val intent = Intent(mContext, CategoryListActivity::class.java)
                            intent.putExtra("connectionInfoModel", connectionInfoModel)
                            intent.putExtra("media_type", "catch_up")
                            startActivity(intent)
                        } else
                            Toast.makeText(mContext, mContext.resources.getString(R.string.no_permission), Toast.LENGTH_LONG).show()
                    }

                    12 -> {
                        // Share targets are logged first, then the recording plugin or its
                        // settings page is opened.
                        checkSharePlugins()
                        openRecordingPlugin()
                    }
                    13 -> {
                        val intent = Intent(mContext, MultiScreenActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        startActivity(intent)
                    }
                }
            } else if (item is LiveChannelWithEpgModel) {
                // A card named "+" is the add entry; it opens live category picking instead of
                // playback.
                if (item.liveTVModel.name == "+") {
                    openCategory(requireActivity(),(requireActivity() as DashBoardActivity).connectionInfoModel,
                        "live",
                        HomeContentType.CHANNEL)
                } else {
                    // The full-screen live player starts on this channel, with its category name
                    // as the selected group.
                    val intent = Intent(requireActivity(), LiveTVActivity::class.java)
                    intent.putExtra("media_type", "live_fullscreen")
                    intent.putExtra(
                        "connectionInfoModel",
                        (requireActivity() as DashBoardActivity).connectionInfoModel
                    )
                    intent.putExtra("currentPlayingChannel", item as Parcelable)
                    intent.putExtra(
                        "currentlySelectedGroupName",
                        item.liveTVModel.category_name
                    )
                    requireActivity().startActivity(intent)
                }
            } else if (item is LiveChannelModel) {

                // Same handling as the EPG variant, reading name and category straight from the
                // model.
                if (item.name == "+") {
                    openCategory(requireActivity(),(requireActivity() as DashBoardActivity).connectionInfoModel,
                        "live",
                        HomeContentType.CHANNEL)
                } else {
                    val intent = Intent(requireActivity(), LiveTVActivity::class.java)
                    intent.putExtra("media_type", "live_fullscreen")
                    intent.putExtra(
                        "connectionInfoModel",
                        (requireActivity() as DashBoardActivity).connectionInfoModel
                    )
                    intent.putExtra("currentPlayingChannel", item as Parcelable)
                    intent.putExtra(
                        "currentlySelectedGroupName",
                        item.category_name
                    )
                    requireActivity().startActivity(intent)
                }
            } else if (item is VodModel) {

                Log.e(TAG, "onItemClicked: name  VodModel=" + item.name)
                // A "+" card opens movie category picking; any other VOD card goes through
                // openMediaDetail.
                if (item.name == "+") {
                    openCategory(requireActivity(),(requireActivity() as DashBoardActivity).connectionInfoModel,
                        "movie",
                        HomeContentType.VOD)
                } else {

                    openMediaDetail(
                        requireContext(),
                        (requireActivity() as DashBoardActivity).connectionInfoModel,
                        item
                    )

                }
            } else if (item is SeriesModel) {
                Log.e(TAG, "onItemClicked: name  SeriesModel=" + item.name)

                // A "+" card opens series category picking; any other series card goes through
                // openMediaDetail.
                if (item.name == "+") {
                    openCategory(requireActivity(),(requireActivity() as DashBoardActivity).connectionInfoModel,
                        "series",
                        HomeContentType.SHOW)
                } else {

                    openMediaDetail(
                        requireContext(),
                        (requireActivity() as DashBoardActivity).connectionInfoModel,
                        item
                    )

                }

            } else if (item is SeriesInfoModel.Episodes) {
                // Unlike the other branches, this one uses the fragment's connectionInfoModel with
                // no DashBoardActivity cast, so it also runs on the detail screen. The clicked
                // episode's season list and its index within it go both to playMediaWithAutoNext
                // and to insertWatchedEpisode.
                val mediaType = MyApplication.getInstance().prefManager.seriesPreference
                val episodes = item

                val episodesForSeason = getEpisodesForSeason(episodes)
                val index =
                indexOfEpisode(
                    episodesForSeason,
                    episodes
                )

                CommonMethods.playMediaWithAutoNext(mContext,connectionInfoModel,
                    item,mediaType,
                    episodesForSeason,
                    index, { players -> playerHandler(players) },false
                )


                MovieSeriesListFragment.insertWatchedEpisode(item,
                    connectionInfoModel,
                    episodesForSeason,
                    mContext,
                    index
                )

            }
        }

        private fun playerHandler(players: Array<Any?>?) {
            if (players != null) {
                val isPlayerModel = players[0] is PlayerModel
            }
        }
    }
    /**
     * When the recording package is installed, each ACTION_SEND target whose package name starts
     * with PKGFORRECORDING gets an explicit intent with theme colors, remote config, request type,
     * background image and recording path. Without that package, settings open on the recording
     * plugin page.
     */
    private fun openRecordingPlugin() {
        Log.e("ChannelPreviewFragment", "openRecordingpluginwithlist: called" )
        if(CommonMethods.isAppInstalled(mContext, AppConstants.PKGFORRECORDING)) {
            val targetedShareIntents = ArrayList<Intent>()
            val pm = mContext.packageManager

            val shareIntent = Intent(Intent.ACTION_SEND).apply { type = "*/*" }
            val resInfo = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)

            for (info in resInfo) {
                val packageName = info.activityInfo.packageName
                Log.e("ChannelPreviewFragment", "Package Name:$packageName")
                if (packageName.startsWith(AppConstants.PKGFORRECORDING)) {
                    Log.e("ChannelPreviewFragment", "openRecordingpluginwithlist: app found")
                    val intent = Intent()
                    intent.component = ComponentName(packageName, info.activityInfo.name)
                    intent.action = Intent.ACTION_SEND
                    intent.type = "*/*"

                    // Colors come from this app's resources and are sent as Gson JSON, together
                    // with the remote config, so the receiving activity gets them as plain strings
                    // in the bundle.
                    val colorModel = ColorModel().apply {
                        unselected_btn_color = mContext.resources.getColor(R.color.unselected_btn_color)
                        unselected_categoryList = mContext.resources.getColor(R.color.unselected_categoryList)
                        selected_color = mContext.resources.getColor(R.color.selected_color)
                        focused_selected_color = mContext.resources.getColor(R.color.focused_selected_color)
                        selected_categoryList = mContext.resources.getColor(R.color.selected_categoryList)
                        secondary_text_color = mContext.resources.getColor(R.color.secondary_text_color)
                        color_dialog_bg = mContext.resources.getColor(R.color.color_dialog_bg)
                        tab_selected = mContext.resources.getColor(R.color.tab_selected)
                        focused_color = mContext.resources.getColor(R.color.focused_color)
                    }

                    val gson = Gson()
                    val colorString = gson.toJson(colorModel)
                    val remoteConfigModelString = gson.toJson(remoteConfigModel)
                    val bundle = Bundle()
                    bundle.putString("colorModelforrecording", colorString)
                    bundle.putString("remoteConfigModelforrecording", remoteConfigModelString)
                    bundle.putString("reqtype", "showrecordinglist")
                    bundle.putString("currently_selected_background_image", AppConstants.SELECTED_BACKGROUND_IMAGE)

                    intent.putExtra("showrecordinglist", bundle)
                    intent.putExtra("pkgname",mContext.packageName)
                    intent.putExtra("ispathotgselected",DashBoardActivity.isPathRootOrRelative())
                    intent.putExtra("path",MyApplication.getInstance().prefManager.recordingPath)
                    intent.setPackage(packageName)
                    targetedShareIntents.add(intent)
                }
            }
            // With no matching activity only a console line is printed and nothing opens.
            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent")
            } else {
                // removeAt(0) takes the first intent out of the list, so it becomes the chooser's
                // main target and isn't repeated among the extra initial intents.
                val chooserIntent = Intent.createChooser(targetedShareIntents.removeAt(0), "Choose app to share")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toTypedArray<Parcelable>())
                mContext.startActivity(chooserIntent)
            }
        }else{
            val i = Intent(mContext, SettingsFragmentActivity::class.java)
            i.putExtra("req_name",RequestNames.RECORDING_PLUGIN)
            i.putExtra("req_tag",12)
            i.putExtra("reqfor","Recording Plugin")
            i.putExtra("connectionInfoModel",connectionInfoModel)
            mContext.startActivity(i)
        }
    }

    inner class ItemSelectedListener : OnItemViewSelectedListener {
        @SuppressLint("RestrictedApi")
        override fun onItemSelected(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row
        ) {
            // The title on the previous preview card is cleared before the new selection is
            // recorded.
            if (channelCardView != null) {
                channelCardView?.clearTitle()
            }
            mBrowserViewModel.markLoading()
            currentViewHolder=itemViewHolder
            selectedItem=item
            Log.e(TAG, "onItemSelected: item=$item")
            item?.let {
                Log.e(TAG, "onItemSelected: it=$it")

                // _lastTab is 0 for menu, 1 for live, 2 for VOD and 3 for series; any other type
                // keeps the previous value.
                when (it) {

                    is MenuModel -> {
                        mBrowserViewModel._lastTab = 0
                    }
                    is LiveChannelWithEpgModel,is LiveChannelModel -> {
                        mBrowserViewModel._lastTab = 1
                    }
                    is VodModel -> {
                        mBrowserViewModel._lastTab = 2
                    }
                    is SeriesModel -> {
                        mBrowserViewModel._lastTab = 3
                    }
                }

                verticalGridView?.let {
                    Log.e(TAG, "onItemSelected: called verticalGridView->"+it.selectedPosition )
                    // The outer grid's selected position is the index of the row that holds the
                    // focus.
                    mBrowserViewModel.setHomePosition(it.selectedPosition)

                }

                // pos pairs the item's 1-based index with the row's size, so the third of seven
                // cards gives (3, 7); an item the adapter can't find gives (0, 7).
                val listRow = row as ListRow
                val rowIndex = (listRow.adapter as ArrayObjectAdapter).indexOf(item) + 1
                val rowItemCount = (listRow.adapter as ArrayObjectAdapter).size()
                val pos = rowIndex to rowItemCount

                val adapter = listRow.adapter as ArrayObjectAdapter
                selectedTab = adapter.indexOf(item) + 1


                mBrowserViewModel.emitPosition(pos)

                rowViewHolder.apply {
                // Holds the selected item's grid holder out of recycling and releases the one
                // held before.
                val holder = (view as ListRowView).gridView.findViewHolderForAdapterPosition(pos.first - 1)
                if (holder !== pinnedHolder) {
                    pinnedHolder?.setIsRecyclable(true)
                    holder?.setIsRecyclable(false)
                    pinnedHolder = holder
                }
                }

                // setSearching receives hasLoaded, so it is true on every selection after the
                // first focus gain.
                if (hasLoaded) {
                    mBrowserViewModel.apply { setSearching(true) }
                } else {
                    mBrowserViewModel.apply { setSearching(false) }
                }

                val header = listRow.headerItem
                // currentPosition becomes (header index in mRowsAdapter, item position in the
                // row), which restoreRowPosition applies when restorePosition is true.
                if (header != null && header.name != null) {
                    val headerName = listRow.headerItem.name

                    mRowsAdapter.run {
                        val headerPosition = indexOfHeader(headerName!!)
                        val itemPosition = findPositionInRow(it, row)
                        currentPosition = headerPosition to itemPosition
                    }
                }

                Log.e(TAG, "onItemSelected:   check +=$it")
                // The view model gets the item last, after tab, positions and the pinned holder
                // are updated.
                mBrowserViewModel.selectItem(it)


            }

        }
    }


}
