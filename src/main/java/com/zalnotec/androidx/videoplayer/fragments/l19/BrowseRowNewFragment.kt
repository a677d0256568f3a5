/*
 * Shows the home screen as Leanback rows inside DashBoardActivity. Grouped content comes from a
 * ContentBrowserViewModel shared with the activity, and each group becomes a ListRow whose card
 * presenter depends on the type of its first item; the rows are shown through a GridObjectAdapter.
 * The selection listener stores the focused item and holder for refreshRunnable, updates the view
 * model's last tab and emitted position, and records the row and column to restore later. The
 * click listener sends menu entries, channels, VOD items and series to activities, dialogs or
 * openCategory. onActivityCreated must run first, because it sets the context, the models, the
 * adapter and the observers that the rest of the code reads.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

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
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesDetailActivity
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.ColorModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.HomeContentGroup
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import app.callback.ChannelCardView
import ui.pager.GridObjectAdapter
import animations.BaseAnimator
import app.common.AnimatorFactory
import viewmodel.ViewModelFactory
import app.common.HomeContentType
import app.common.PageType
import app.common.AppConstants
import app.common.RequestNames
import app.helper.CommonMethods
import app.helper.DialogUtils
import adapters.MenuSelectionPopupAdapter
import presenters.CardPresenter
import presenters.CardPresenterWo
import presenters.ListRowContract
import presenters.StartListRowPresenter
import presenters.VodSeriesCardPresenter
import tasks.WeakAsyncTask
import viewmodel.ContentBrowserViewModel

/**
 * The fragment implements the three long-click interfaces so it can pass itself as the listener to
 * each card presenter that createListRow builds.
 */
class BrowseRowNewFragment : RowsSupportFragment(), CardPresenterWo.LongClickListener, VodSeriesCardPresenter.OnItemLongClickListener,
    CardPresenter.OnItemLongClickListener {
    /**
     * Cast to Presenter when each GridObjectAdapter is built, so any value assigned here must also
     * be a Presenter or that cast throws ClassCastException; updateRows calls onRelease on it
     * before building a new adapter.
     */
    var listPresenter: ListRowContract = StartListRowPresenter()

    // Keeps the focused row near the top of the vertical grid
    var gridSetup: () -> Unit = {
        verticalGridView?.let { gridView ->
            gridView.windowAlignment = 1
            // With the percent set to zero, the offset alone positions the focused row: the header
            // text size dimension in pixels, truncated to an int, plus 190. For example, 30.5 px
            // gives 30 + 190 = 220.
            gridView.windowAlignmentOffsetPercent = 0.0f
            gridView.windowAlignmentOffset =
                gridView.resources.getDimension(R.dimen.lb_browse_header_text_size).toInt() + 190
        }
    }
    private val spanCount: Int = 5
    private var isGridMode = true
    /**
     * Passed unchanged, together with isGridMode, to every card presenter that createListRow
     * creates.
     */
    private var isCompact = true
    private val homeGroups = ArrayList<HomeContentGroup>()
    private val contentItems = ArrayList<Any>()
    private val headerNames = ArrayList<String>()
    private val rowItems = ArrayList<Any>()
    private val rowNames = ArrayList<String>()
    /**
     * Replaced as a whole by updateRows and updateHomeContent; the delayed block in
     * updateHomeContent reads this field when it runs, not when it is posted.
     */
    private var rows = ArrayList<ListRow>()
    /**
     * Assigned in onActivityCreated before any observer is registered, and replaced by a new
     * instance on every updateRows call.
     */
    private lateinit var mRowsAdapter: GridObjectAdapter
    /**
     * Set by the selection listener and read by refreshRunnable when it builds the preview stream.
     */
    var focusedItem: Any? = null
    var viewHolder: Presenter.ViewHolder? = null
    var pendingItem: Any? = null
    private var pageIndex = 0
    /**
     * Row and column that animateRowsIn reselects when not restoring; resetState puts it back to
     * (0, 0).
     */
    private var lastPosition: Pair<Int, Int> = 0 to 0
    /**
     * The pair (-1, -1) means nothing is pending. The selection listener sets it to (header index
     * in mRowsAdapter, position in row), and animateRowsIn uses it only while isRestoring is true.
     */
    private var pendingPosition: Pair<Int, Int> = -1 to -1

    /**
     * When this equals "RECENTLY VIEWED" or "Recently Viewed", selectPosition always selects
     * column 0; resetState clears it to an empty string.
     */
    private var currentCategory: String = ""

    private lateinit var mBrowserViewModel: ContentBrowserViewModel
    private lateinit var animator: BaseAnimator
    private var hasLoaded = false
    private var pageSize = 9
    private var currentPage = 1
    /**
     * 1-based column of the last selected item in its row, so the first item gives 1.
     */
    private var selectedColumn = 1
    lateinit var dialog: Dialog
    var isRefreshing = false
    var channelCard: ChannelCardView? = null
    var playbackItem: PlaybackControlsRow? = null
    var rowTag: Any? = null

    /**
     * Bound to the main looper, so any runnable posted through it runs on the UI thread.
     */
    var mainHandler = Handler(Looper.getMainLooper())

    // Starts the preview of the selected live channel inside its card
    var refreshRunnable = Runnable {
        // The holder is copied into a local so that the null check and the cast both use the same
        // value.
        val holder = viewHolder
        if (holder != null) {
            Log.e("BrowseRowNewFragment", "onItemSelected:  in runnable check +=" + holder.view)
            if (holder.view is ChannelCardView) {
                if (focusedItem is LiveChannelWithEpgModel) {
                    if ((focusedItem as LiveChannelWithEpgModel).liveTVModel.stream_id != null) {
                        channelCard = holder.view as ChannelCardView
                        val streamId = (focusedItem as LiveChannelWithEpgModel).liveTVModel.stream_id
                        // A stream_id that contains "http" anywhere is used as the full address;
                        // any other value is passed with "live", "ts" and the model's linkTS and
                        // linkM3u8 to CommonMethods.buildStreamUrl, which builds the address.
                        val streamUrl = if (streamId.contains("http")) {
                            (focusedItem as LiveChannelWithEpgModel).liveTVModel.stream_id
                        } else {
                            CommonMethods.buildStreamUrl(
                                requireContext(),
                                (requireActivity() as DashBoardActivity).connectionInfoModel,
                                "live",
                                (focusedItem as LiveChannelWithEpgModel).liveTVModel.stream_id,
                                "ts",
                                (focusedItem as LiveChannelWithEpgModel).liveTVModel.linkTS,
                                (focusedItem as LiveChannelWithEpgModel).liveTVModel.linkM3u8
                            )
                        }
                        // The card is kept in channelCard so that the next selection can clear its
                        // title before focus moves on.
                        channelCard?.loadImageUri(Uri.parse(streamUrl))
                    }
                }
            }
        }
    }
    /**
     * Chooses which position animateRowsIn restores: lastPosition while false, pendingPosition
     * while true.
     */
    private var isRestoring = false

    lateinit var connectionInfoModel: ConnectionInfoModel
    lateinit var mContext: DashBoardActivity
    private lateinit var remoteConfigModel: RemoteConfigModel


    /**
     * If the package named by AppConstants.PKGFORRECORDING is installed, this builds one explicit
     * ACTION_SEND intent for each matching activity and opens a chooser. If it is not installed,
     * it opens SettingsFragmentActivity with the RECORDING_PLUGIN request, tag 12, and the
     * connection model.
     */
    private fun openRecordingpluginwithlist() {
        Log.e("ChannelPreviewFragment", "openRecordingpluginwithlist: called")
        val isPluginForRecordingInstalled =
            CommonMethods.isAppInstalled(mContext, AppConstants.PKGFORRECORDING)
        if (isPluginForRecordingInstalled) {
            val intentList = ArrayList<Intent>()
            val pm: PackageManager = mContext.packageManager
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "*/*"
            // MATCH_DEFAULT_ONLY limits the results to activities that accept the default
            // category, which is how implicit ACTION_SEND intents are resolved.
            val resInfo = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY)
            for (i in resInfo.indices) {
                val ri = resInfo[i]
                val packageName = ri.activityInfo.packageName
                Log.e("ChannelPreviewFragment", "Package Name:$packageName")
                // The match uses contains, not equality, so every package whose name contains the
                // constant adds its own intent.
                if (packageName.contains(AppConstants.PKGFORRECORDING)) {
                    Log.e("ChannelPreviewFragment", "openRecordingpluginwithlist: app found")
                    val intent = Intent()
                    intent.component = ComponentName(packageName, ri.activityInfo.name)
                    intent.action = Intent.ACTION_SEND
                    intent.type = "*/*"
                    // Each color resource is resolved to an int from this app's resources, and the
                    // model is then serialized with Gson into the bundle under
                    // "colorModelforrecording".
                    val colorModelforrecording = ColorModel()
                    colorModelforrecording.unselected_btn_color =
                        mContext.resources.getColor(R.color.unselected_btn_color)
                    colorModelforrecording.unselected_categoryList =
                        mContext.resources.getColor(R.color.unselected_categoryList)
                    colorModelforrecording.selected_color =
                        mContext.resources.getColor(R.color.selected_color)
                    colorModelforrecording.focused_selected_color =
                        mContext.resources.getColor(R.color.focused_selected_color)
                    colorModelforrecording.selected_categoryList =
                        mContext.resources.getColor(R.color.selected_categoryList)
                    colorModelforrecording.secondary_text_color =
                        mContext.resources.getColor(R.color.secondary_text_color)
                    colorModelforrecording.color_dialog_bg =
                        mContext.resources.getColor(R.color.color_dialog_bg)
                    colorModelforrecording.tab_selected =
                        mContext.resources.getColor(R.color.tab_selected)
                    colorModelforrecording.focused_color =
                        mContext.resources.getColor(R.color.focused_color)
                    val gson = Gson()
                    val jsonColorModel = gson.toJson(colorModelforrecording)
                    val jsonRemoteConfigModel = gson.toJson(remoteConfigModel)
                    val bundle = Bundle()
                    bundle.putString("colorModelforrecording", jsonColorModel)
                    bundle.putString("remoteConfigModelforrecording", jsonRemoteConfigModel)
                    bundle.putString("reqtype", "showrecordinglist")
                    bundle.putString(
                        "currently_selected_background_image",
                        AppConstants.SELECTED_BACKGROUND
                    )
                    // The bundle is nested under the extra "showrecordinglist", while the package
                    // name, the path-mode flag and the storage path travel as top-level extras.
                    intent.putExtra("showrecordinglist", bundle)

                    intent.putExtra("pkgname", mContext.packageName)
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative())
                    intent.putExtra(
                        "path", MyApplication.getInstance().prefManager.getStoragePath()
                    )
                    intent.setPackage(packageName)
                    intentList.add(intent)
                }
            }
            // If the package is installed but none of its activities answered the ACTION_SEND
            // query, the code only prints a message and opens nothing.
            if (intentList.isEmpty()) {
                println("Do not Have Intent")
            } else {
                // The first intent becomes the chooser target and the rest become initial intents,
                // so each match appears once; with three matches, one is the target and two are
                // initial intents.
                val chooserIntent =
                    Intent.createChooser(intentList.removeAt(0), "Choose app to share")
                chooserIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray()
                )
                mContext.startActivity(chooserIntent)
            }
        } else {
            val intent = Intent(mContext, SettingsFragmentActivity::class.java)
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN)
            intent.putExtra("req_tag", 12)
            intent.putExtra("reqfor", "Recording Plugin")
            intent.putExtra("connectionInfoModel", connectionInfoModel)
            mContext.startActivity(intent)
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops delivering values when the view
     * is destroyed. All of them must be registered after mRowsAdapter exists, which
     * onActivityCreated ensures.
     */
    private fun setupObservers() {
        mBrowserViewModel.homeContent.observe(viewLifecycleOwner) { contentHome ->
            val ctx = context
            // Content is shown only when there is a context and CommonMethods.isTv is true; in
            // every other case updateRows receives an empty list and shows no rows at all.
            val show = ctx != null && CommonMethods.isTv(ctx)
            mBrowserViewModel.stopLoading()
            if (show) {
                updateRows(contentHome)
            } else {
                updateRows(emptyList())
            }
            Log.e("BrowseRowNewFragment", "setupObservers:contentHome-> $contentHome")
        }
        mBrowserViewModel.menuContent.observe(viewLifecycleOwner) {
            // Only the first group of each emitted list is used, so an empty list throws on it[0].
            // The menu, VOD, channel and series rows are inserted at fixed indexes 0 to 3, and
            // each insert shifts the rows after it down by one.
            mRowsAdapter.add(0, createListRow(it[0].payLoad, it[0].name))
        }
        mBrowserViewModel.vodContent.observe(viewLifecycleOwner) {
            mRowsAdapter.add(1, createListRow(it[0].payLoad, it[0].name))
        }
        mBrowserViewModel.channelContent.observe(viewLifecycleOwner) {
            mRowsAdapter.add(2, createListRow(it[0].payLoad, it[0].name))
        }
        mBrowserViewModel.seriesContent.observe(viewLifecycleOwner) {
            mRowsAdapter.add(3, createListRow(it[0].payLoad, it[0].name))
        }
        mBrowserViewModel.featuredContent.observe(viewLifecycleOwner) {
            // The double-bang operator makes a null emission throw a NullPointerException.
            updateHomeContent(it!!)
        }

        // Moves focus to the first item of the first row
        mBrowserViewModel.launchDone.observe(viewLifecycleOwner) { isReady ->
            if (isReady) {
                val gridView = verticalGridView
                // getRowViewHolder(0) is called only after the grid has a holder at adapter
                // position 0, so focus is not forced before the first row is laid out.
                if (gridView != null && gridView.findViewHolderForAdapterPosition(0) != null) {
                    (getRowViewHolder(0).view as ListRowView).gridView.apply {
                        scrollToPosition(0)
                        setSelectedPosition(0, null)
                        requestFocus()
                    }
                }
            }
        }

        mBrowserViewModel.navReady.observe(viewLifecycleOwner) {
            mBrowserViewModel.stopLoading()
            // Only the HOME page type scrolls smoothly back to row 0; other page types just stop
            // the loading state.
            if (mBrowserViewModel.getCurrentType() == PageType.HOME.type) {
                val options = ListRowPresenter.SelectItemViewHolderTask(0)
                options.isSmoothScroll = true
                setSelectedPosition(0, false, options)
            }
        }

        mBrowserViewModel.tabIndex.observe(viewLifecycleOwner) { selectedTabNo ->
            if (selectedTabNo != null && isShowsTab()) {
                setFocusedNav(selectedTabNo)
            }
        }
    }

    /**
     * Removes duplicate groups by name and keeps the first one, so groups named A, B, A produce
     * rows A and B. If no groups remain, a single empty row titled "No Data Available" is shown
     * instead.
     */
    private fun updateHomeContent(newItems: List<HomeContentGroup>) {
        val newRows = ArrayList<ListRow>()
        val names = ArrayList<String>()
        newItems.forEach {
            if (names.isEmpty()) {
                Log.e("BrowseRowNewFragment", "updateHomeContent: empty ${it.name}")
                names.add(it.name)
                newRows.add(it.toRow())
            } else {
                Log.e("BrowseRowNewFragment", "updateHomeContent: not empty ${it.name}")
                if (!names.contains(it.name)) {
                    Log.e(
                        "BrowseRowNewFragment", "updateHomeContent: not empty !contains ${it.name}"
                    )
                    names.add(it.name)
                    newRows.add(it.toRow())
                } else {
                    Log.e("BrowseRowNewFragment", "updateHomeContent: not empty but contains ${it.name}")
                }
            }
        }
        rows = if (newRows.isEmpty()) {
            arrayListOf(createListRow(emptyList(), "No Data Available"))
        } else {
            newRows
        }
        // The rows are applied after 500 ms on the main thread. The block reads the rows field
        // when it runs, so a later update made within that time is the one that is shown.
        Handler(Looper.getMainLooper()).postDelayed({
            val oldSize = mRowsAdapter.size()
            mRowsAdapter.setHeaderItems(rows)
            adapter = mRowsAdapter
        }, 500L)
    }

    @SuppressLint("StaticFieldLeak")
    private fun openStreamType(type: String) {
        // The type strings passed in by the click listener are "live", "movie" and "series", and
        // they are sent with the activity's connection model.
        UtilMethods.openStreamChooser(
            context, (requireActivity() as DashBoardActivity).connectionInfoModel, type
        )
    }

    /**
     * Only logs the package and activity name of every ACTION_SEND handler; it changes no state.
     */
    private fun checkplugin() {
        val pm: PackageManager = mContext.packageManager
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "*/*"
        val resInfo = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfo) {
            Log.e(
                "ChannelPreviewFragment",
                "checkplugin: activities:" + resolveInfo.activityInfo.packageName
            )
            Log.e("ChannelPreviewFragment", "checkplugin: activityInfo:" + resolveInfo.activityInfo.name)
        }
    }


    /**
     * The order of these steps matters. The context and the models are read by the click handlers,
     * the listeners must exist before rows are shown, and mRowsAdapter must be assigned before
     * setupObservers, because the observers write to it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContext = requireActivity() as DashBoardActivity
        connectionInfoModel = mContext.connectionInfoModel
        remoteConfigModel = MyApplication.getRemoteConfig()
        syncState()
        setupPresenters()

        // Scoped to the activity, so other fragments of the same activity share this ViewModel.
        // ViewModelFactory.getInstance is passed as the factory. A fragment without an activity fails
        // fast.
        val viewModel = activity?.let {
            ViewModelProvider(it, ViewModelFactory.getInstance(it)).get(
                ContentBrowserViewModel::class.java
            )
        } ?: throw Exception("Invalid Activity")
        mBrowserViewModel = viewModel
        gridSetup.invoke()
        // This cast throws if listPresenter is not a Presenter.
        mRowsAdapter = GridObjectAdapter(listPresenter as Presenter)
        setupObservers()
        animator = AnimatorFactory.getInstance()
        // Passing true also delivers callbacks for child fragment managers; onDestroyView
        // unregisters the same animator.
        activity?.supportFragmentManager?.registerFragmentLifecycleCallbacks(animator, true)
    }

    override fun onDestroyView() {
        // This check avoids an UninitializedPropertyAccessException when onActivityCreated stopped
        // before assigning animator, for example when the view model lookup threw.
        if (::animator.isInitialized) {
            activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(animator)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        syncState()
        // Outside the SHOWS page, the view model is put back into the refreshing state on every
        // resume.
        if (!isShowsTab()) {
            mBrowserViewModel.setRefreshing(true)
        }
    }

    override fun onItemLongClick(
        viewHolder: Presenter.ViewHolder, item: Any
    ) {
    }

    fun setupPresenters() {
        onItemViewSelectedListener = ItemSelectedListener()
        onItemViewClickedListener = ItemClickedListener()
    }

    /**
     * With no connection, or with an empty username or password, this goes to
     * CommonMethods.openDetail using the saved category key: the VOD key for VodModel, the series
     * key for SeriesModel, and DEFAULT_REQUEST otherwise. With full credentials it opens
     * MovieSeriesDetailActivity, first asking for the parental check when the VOD or series item
     * has isParental_control set.
     */
    fun openItem(
        mContext: Context, connectionInfoModel: ConnectionInfoModel?, baseModel: BaseModel
    ) {
        if (connectionInfoModel == null || TextUtils.isEmpty(
                connectionInfoModel.username
            ) || TextUtils.isEmpty(connectionInfoModel.password)
        ) {
            var categoryId: String = RequestNames.DEFAULT_REQUEST
            if (baseModel is VodModel) {
                categoryId = MyApplication.getInstance().prefManager.getVodCategoryKey()
            } else if (baseModel is SeriesModel) {
                categoryId = MyApplication.getInstance().prefManager.getSeriesCategoryKey()
            }
            CommonMethods.openDetail(
                mContext, connectionInfoModel, baseModel, categoryId, null, false
            )
        } else {
            UtilMethods.logDebug("pac123_", mContext.toString())
            UtilMethods.logDebug("pac123_connectionInfoModel", connectionInfoModel.toString())

            val isParental: Boolean = when (baseModel) {
                is VodModel -> baseModel.isParental_control
                is SeriesModel -> baseModel.isParental_control
                else -> false
            }
            if (isParental) {
                DialogUtils.showParentalCheck(
                    mContext,
                    object : DialogUtils.ParentalCallBack {
                        // The detail screen is opened only from onSuccess, so any other outcome of
                        // the check opens nothing here.
                        override fun onSuccess() {
                            val intent = Intent(mContext, MovieSeriesDetailActivity::class.java)
                            intent.putExtra("connectionInfoModel", connectionInfoModel)
                            intent.putExtra("media_model", baseModel)
                            intent.putExtra("adapterpos", 0)
                            mContext.startActivity(intent)
                        }
                    }
                )
            } else {
                val intent =
                    Intent(mContext, MovieSeriesDetailActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfoModel)
                intent.putExtra("media_model", baseModel)
                intent.putExtra("adapterpos", 0)
                mContext.startActivity(intent)
            }
        }
    }

    /**
     * Resets only the bookkeeping. mRowsAdapter is not touched, so the rows on screen stay until
     * the next updateRows call.
     */
    fun resetState() {
        headerNames.clear()
        rowNames.clear()
        rows.clear()
        currentPage = 1
        selectedColumn = 1
        currentCategory = ""
        pageIndex = 0
        lastPosition = Pair(0, 0)
        pendingPosition = Pair(-1, -1)
    }

    inner class ItemSelectedListener : OnItemViewSelectedListener {
        @SuppressLint("RestrictedApi")
        override fun onItemSelected(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row
        ) {
            // Clears the title on the previously previewed card before the focus and holder are
            // replaced.
            if (channelCard != null) {
                channelCard?.clearTitle()
            }
            mBrowserViewModel.stopLoading()
            viewHolder = itemViewHolder
            focusedItem = item
            Log.e("BrowseRowNewFragment", "onItemSelected: item=${item}")
            item?.let {
                Log.e("BrowseRowNewFragment", "onItemSelected: it=${it}")
                // Maps the item type to the view model's last tab: menu is 0, live is 1, VOD is 2
                // and series is 3. Any other type leaves the value unchanged.
                when (it) {
                    is MenuModel -> {
                        mBrowserViewModel._lastTab = 0
                    }
                    is LiveChannelWithEpgModel, is LiveChannelModel -> {
                        mBrowserViewModel._lastTab = 1
                    }
                    is VodModel -> {
                        mBrowserViewModel._lastTab = 2
                    }
                    is SeriesModel -> {
                        mBrowserViewModel._lastTab = 3
                    }
                }
                // These casts assume that every row is a ListRow backed by an ArrayObjectAdapter;
                // any other row type throws ClassCastException.
                val listRow = row as ListRow
                val rowAdapter = listRow.adapter as ArrayObjectAdapter
                // The pair is (1-based index, row size), so the third of ten items gives (3, 10).
                // An item not found in the row gives (0, size).
                val pos = Pair(rowAdapter.indexOf(item) + 1, rowAdapter.size())
                selectedColumn = (listRow.adapter as ArrayObjectAdapter).indexOf(item) + 1
                mBrowserViewModel.emitPosition(pos)
                val listRowView = rowViewHolder.view as ListRowView
                // pos.first - 1 converts back to the adapter position. Marking the holder
                // non-recyclable keeps RecyclerView from reusing the focused card's view while it
                // is selected.
                val holder = listRowView.gridView.findViewHolderForAdapterPosition(pos.first - 1)
                holder?.setIsRecyclable(false)
                val headerItem = listRow.headerItem
                if (headerItem != null && headerItem.name != null) {
                    val tag = listRow.headerItem.name
                    val indexOfTab = mRowsAdapter.indexOfHeader(tag!!)
                    // Records the tab index of the row's header and the item's position within the
                    // row; animateRowsIn reads this pair when isRestoring is true.
                    pendingPosition = Pair(indexOfTab, mRowsAdapter.findPositionInRow(item, row))
                }
                Log.e("BrowseRowNewFragment", "onItemSelected:   check +=$item")
                mBrowserViewModel.selectItem(item)
            }
        }
    }

    fun hasRowsPending(): Boolean = ArrayList<Any>().isNotEmpty()

    inner class ItemClickedListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder,
            item: Any,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row
        ) {
            Log.e("BrowseRowNewFragment", "onItemClicked: $item")
            // Items of types other than the four handled here are ignored.
            when (item) {
                is MenuModel -> {
                    // Each menu constant opens a fixed target: 1 search, 3 EPG, 8 history, 9
                    // favourites and 13 multi-screen open activities, while 2, 4 and 5 open the
                    // stream chooser. Any constant not listed, such as 6, does nothing.
                    when (item.menuConstant) {
                        1 -> {
                            val intent = Intent(mContext, UniversalSearchHistoryLiveActivity::class.java)
                            intent.putExtra("connectionInfoModel", connectionInfoModel)
                            intent.putExtra("media_type", "universal_search")
                            startActivity(intent)
                        }
                        2 -> {
                            openStreamType("live")
                        }
                        3 -> {
                            val intent = Intent(mContext, CategoryListActivity::class.java)
                            intent.putExtra("connectionInfoModel", connectionInfoModel)
                            intent.putExtra("media_type", "epg")
                            startActivity(intent)
                        }
                        4 -> {
                            openStreamType("movie")
                        }
                        5 -> {
                            openStreamType("series")
                        }
                        7 -> {
                            // The rewarded ad is shown only when the user is not subscribed, an ad
                            // object exists, in-app status is on and the ad is ready. Otherwise
                            // the VPN settings screen opens if the VPN flag is set, and if not, a
                            // no-permission toast is shown.
                            if (!remoteConfigModel.isIs_subscribed && mContext.rewardedAd != null && mContext.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardedReady(mContext.rewardedAd)) {
                                CommonMethods.showRewardAd(
                                    mContext,
                                    mContext.getString(R.string.str_rewarded_unlock_vpn_header),
                                    mContext.getString(R.string.str_rewarded_unlock_vpn_text),
                                    mContext.rewardedAd
                                )
                            } else if (remoteConfigModel.isIs_vpn_on) {
                                val intent = Intent(mContext, SettingsFragmentActivity::class.java)
                                intent.putExtra("connectionInfoModel", connectionInfoModel)
                                intent.putExtra("req_name", RequestNames.VPN_UNLOCK)
                                intent.putExtra("req_tag", 19)
                                startActivity(intent)
                            } else {
                                Toast.makeText(
                                    mContext,
                                    mContext.resources.getString(R.string.no_permission),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                        9 -> {
                            val intent = Intent(
                                mContext, UniversalSearchHistoryLiveActivity::class.java
                            )
                            intent.putExtra("connectionInfoModel", connectionInfoModel)
                            intent.putExtra("media_type", "universal_favourite")
                            startActivity(intent)
                        }
                        8 -> {
                            val intent = Intent(
                                mContext, UniversalSearchHistoryLiveActivity::class.java
                            )
                            intent.putExtra("connectionInfoModel", connectionInfoModel)
                            intent.putExtra("media_type", "universal_history")
                            startActivity(intent)
                        }
                        11 -> {
                            // Catch-up opens only when UtilMethods.hasPermission allows it for the
                            // current remote config.
                            if (UtilMethods.hasPermission(remoteConfigModel)) {
                                val intent = Intent(mContext, CategoryListActivity::class.java)
                                intent.putExtra("connectionInfoModel", connectionInfoModel)
                                intent.putExtra("media_type", "catch_up")
                                startActivity(intent)
                            } else {
                                Toast.makeText(
                                    mContext,
                                    mContext.resources.getString(R.string.no_permission),
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                        }
                        12 -> {
                            // The handlers are logged first, then the same query is run again to
                            // build the chooser.
                            checkplugin()
                            openRecordingpluginwithlist()
                        }
                        10 -> {
                            UtilMethods.openExtraPage(
                                remoteConfigModel, mContext, connectionInfoModel
                            )
                        }
                        13 -> {
                            val intent = Intent(mContext, MultiScreenActivity::class.java)
                            intent.putExtra("connectionInfoModel", connectionInfoModel)
                            startActivity(intent)
                        }
                        101 -> {
                            val dialog: DialogFragment = MenuAddRemoveFragment()
                            dialog.setStyle(
                                DialogFragment.STYLE_NO_FRAME, R.style.You_Dialog
                            )
                            dialog.show(requireActivity().supportFragmentManager, "MenuAddRemoveFragment")
                        }
                    }
                }
                is LiveChannelWithEpgModel -> {
                    val theModel: LiveChannelWithEpgModel = item
                    // A channel whose name is exactly "+" opens the category flow for live content
                    // instead of starting fullscreen playback.
                    if (theModel.liveTVModel.name == "+") {
                        openCategory(
                            requireActivity(),
                            (requireActivity() as DashBoardActivity).connectionInfoModel,
                            "live",
                            HomeContentType.CHANNEL
                        )
                    } else {
                        val i = Intent(requireActivity(), LiveTVActivity::class.java)
                        i.putExtra("media_type", "live_fullscreen")
                        i.putExtra(
                            "connectionInfoModel",
                            (requireActivity() as DashBoardActivity).connectionInfoModel
                        )
                        // The cast requires the channel model to be Parcelable; otherwise it
                        // throws before the activity starts.
                        i.putExtra("currentPlayingChannel", item as Parcelable)
                        i.putExtra("currentlySelectedGroupName", theModel.liveTVModel.category_name)
                        requireActivity().startActivity(i)
                    }
                }

                is VodModel -> {
                    val theModel: VodModel = item
                    Log.e("BrowseRowNewFragment", "onItemClicked: name  VodModel=${theModel.name}")
                    // As with channels, a VOD item named "+" opens the movie category flow rather
                    // than the detail screen.
                    if (theModel.name == "+") {
                        openCategory(
                            requireActivity(),
                            (requireActivity() as DashBoardActivity).connectionInfoModel,
                            "movie",
                            HomeContentType.VOD
                        )
                    } else {
                        openItem(
                            requireContext(),
                            (requireActivity() as DashBoardActivity).connectionInfoModel,
                            item
                        )
                    }
                }
                is SeriesModel -> {
                    val theModel: SeriesModel = item
                    Log.e(
                        "BrowseRowNewFragment", "onItemClicked: name  SeriesModel=${theModel.name}"
                    )
                    if (theModel.name == "+") {
                        openCategory(
                            requireActivity(),
                            (requireActivity() as DashBoardActivity).connectionInfoModel,
                            "series",
                            HomeContentType.SHOW
                        )
                    } else {
                        openItem(
                            requireContext(),
                            (requireActivity() as DashBoardActivity).connectionInfoModel,
                            item
                        )
                    }
                }

            }
        }
    }

    /**
     * The dialog and its RecyclerView are created at once, but the menu list is filled on a
     * background thread and attached, shown and focused only in onPostExecute.
     */
    fun showMenuDialog(mContext: Context) {
        dialog = Dialog(mContext, R.style.ThemeDialog)
        dialog.setContentView(R.layout.dialog_menu_selection)
        val recyclerSF = dialog.findViewById<View>(R.id.recycler_sf) as RecyclerView
        recyclerSF.layoutManager = LinearLayoutManager(mContext)
        val menuArrayList = ArrayList<MenuModel>()
        object : WeakAsyncTask<Void?, Void?, Void?, BrowseRowNewFragment?>(this) {
            override fun doInBackground(owner: BrowseRowNewFragment?, vararg params: Void?): Void? {
                UtilMethods.addSpecialCategories(remoteConfigModel, null, menuArrayList, mContext)
                return null
            }

            override fun onPostExecute(result: Void?) {
                // If the fragment was removed while the list loaded, the dialog is never shown.
                if (isAdded && activity?.isFinishing == false) {
                    recyclerSF.adapter = MenuSelectionPopupAdapter(mContext, menuArrayList, null)
                    dialog.show()
                    recyclerSF.requestFocus()
                }
            }
        }.execute()
    }

    fun HomeContentGroup.toRow(): ListRow {
        return createListRow(this.payLoad, this.name)
    }

    /**
     * A negative row is ignored. In the recently viewed category, any requested column is replaced
     * by 0, so selectPosition(2, 5) selects row 2, column 0. Both paths jump without smooth
     * scrolling.
     */
    fun selectPosition(row: Int, col: Int) {
        if (row < 0) return
        if (!currentCategory.isBlank() && (currentCategory == "RECENTLY VIEWED" || currentCategory == "Recently Viewed")) {
            val options = ListRowPresenter.SelectItemViewHolderTask(0)
            options.isSmoothScroll = false
            setSelectedPosition(row, false, options)
            return
        }
        val options = ListRowPresenter.SelectItemViewHolderTask(col)
        options.isSmoothScroll = false
        setSelectedPosition(row, false, options)
    }

    /**
     * A null ImageView makes this a no-op; the drawable is resolved with requireContext, so it
     * throws if the fragment is detached.
     */
    fun loadDrawable(imageView: ImageView?, res: Int) {
        if (imageView != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), res))
        }
    }

    fun syncState() {
    }

    fun isRowsPending(): Boolean = ArrayList<Any>().isNotEmpty()

    fun onSelectNoop(item: Any?) {

    }

    /**
     * Code mode parses codelogindata into server info and loads items in the background; M3U mode
     * loads playlist items; any other mode shows CategoryAddFragment. In both loading modes, a
     * non-empty result opens only its first item, and an empty or null result shows a toast. The
     * try block catches only setup errors such as a Gson failure, not errors in onPostExecute,
     * which runs later.
     */
    fun openCategory(
        mContext: Context,
        connectionInfoModel: ConnectionInfoModel?,
        streamType: String,
        mediaType: HomeContentType
    ) {
        try {
            if (FetchDataActivity.isCodeMode(connectionInfoModel)) {
                Log.e(
                    "BrowseRowNewFragment",
                    "openCategory: iscodemode:${FetchDataActivity.isCodeMode(connectionInfoModel)}"
                )
                // The double-bang operator requires a non-null connection model in code mode.
                val serverInfo: ServerInfo = Gson().fromJson(
                    connectionInfoModel!!.codelogindata, ModelServerinfo::class.java
                ).serverInfo
                object : WeakAsyncTask<Void?, Void?, List<Any>?, BrowseRowNewFragment?>(this) {
                    override fun doInBackground(owner: BrowseRowNewFragment?, vararg params: Void?): List<Any>? {
                        return UtilMethods.loadCodeModeItems(
                            mContext, connectionInfoModel, serverInfo, streamType, mediaType
                        )
                    }

                    override fun onPostExecute(result: List<Any>?) {
                        // Results that arrive after the fragment was removed or the activity began
                        // finishing are dropped.
                        if (isAdded && activity?.isFinishing == false) {
                            if (result != null && result.isNotEmpty()) {
                                if (mediaType != HomeContentType.CHANNEL) {
                                    openItem(mContext, connectionInfoModel, result[0] as BaseModel)
                                } else {
                                    val intent = Intent(mContext, LiveTVActivity::class.java)
                                    intent.putExtra("media_type", "live_fullscreen")
                                    intent.putExtra("connectionInfoModel", connectionInfoModel)
                                    // In the channel case the first result must be a
                                    // LiveChannelWithEpgModel that is also Parcelable, or these
                                    // casts throw.
                                    intent.putExtra("currentPlayingChannel", result[0] as Parcelable)
                                    intent.putExtra(
                                        "currentlySelectedGroupName",
                                        (result[0] as LiveChannelWithEpgModel).liveTVModel.category_name
                                    )
                                    mContext.startActivity(intent)
                                }
                            } else {
                                Toast.makeText(
                                    mContext,
                                    mContext.getString(R.string.notify_something_went_wrong),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }.execute()
            } else if (connectionInfoModel != null && UtilMethods.isM3uMode(connectionInfoModel)) {
                object : WeakAsyncTask<Void?, Void?, List<Any>?, BrowseRowNewFragment?>(this) {
                    override fun doInBackground(owner: BrowseRowNewFragment?, vararg params: Void?): List<Any>? {
                        return UtilMethods.loadPlaylistItems(
                            mContext, connectionInfoModel, streamType, mediaType
                        )
                    }

                    override fun onPostExecute(result: List<Any>?) {
                        if (isAdded && activity?.isFinishing == false) {
                            if (result != null && result.isNotEmpty()) {
                                if (mediaType != HomeContentType.CHANNEL) {
                                    openItem(mContext, connectionInfoModel, result[0] as BaseModel)
                                } else {
                                    val intent = Intent(mContext, LiveTVActivity::class.java)
                                    intent.putExtra("media_type", "live_fullscreen")
                                    intent.putExtra("connectionInfoModel", connectionInfoModel)
                                    intent.putExtra("currentPlayingChannel", result[0] as Parcelable)
                                    intent.putExtra(
                                        "currentlySelectedGroupName",
                                        (result[0] as LiveChannelWithEpgModel).liveTVModel.category_name
                                    )
                                    mContext.startActivity(intent)
                                }
                            } else {
                                Toast.makeText(
                                    mContext,
                                    mContext.getString(R.string.notify_something_went_wrong),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }.execute()
            } else {
                // The dialog is built from the activity's connection model, not from the
                // connectionInfoModel parameter.
                val uid = (requireActivity() as DashBoardActivity).connectionInfoModel.uid
                val model = (requireActivity() as DashBoardActivity).connectionInfoModel
                val fragment: DialogFragment = CategoryAddFragment(uid, mediaType, model)
                fragment.setStyle(
                    DialogFragment.STYLE_NO_FRAME, R.style.You_Dialog
                )
                fragment.show(requireActivity().supportFragmentManager, "CategoryAddFragment")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onTabSelected(position: Int) {
    }

    @SuppressLint("RestrictedApi")
    fun onRowAttached(rowViewHolder: RowPresenter.ViewHolder) {
    }

    fun setFocusedNav(selectedTabNo: Int?) {
    }

    fun isShowsTab(): Boolean {
        // A null currentNav value compares unequal, so this returns false.
        return mBrowserViewModel.currentNav.value == PageType.SHOWS
    }

    /**
     * A null or empty list leaves no rows at all. A non-empty list keeps only the groups whose
     * isNotEmpty() returns true, and if none remain it shows a single "No data found" row. For
     * example, [A empty, B with three items] gives the one row B.
     */
    fun updateRows(groups: List<HomeContentGroup>?) {
        val newRows: ArrayList<ListRow> = if (!groups.isNullOrEmpty()) {
            groups.filter { it.isNotEmpty() }.mapTo(ArrayList()) { it.toRow() }.takeIf { it.isNotEmpty() }
                ?: arrayListOf(createListRow(emptyList(), "No data found"))
        } else {
            ArrayList()
        }
        this.rows = newRows

        val rowPresenter = ListRowPresenter(2, false)
        rowPresenter.setShadowEnabled(false)
        rowPresenter.setSelectEffectEnabled(false)
        // The old presenter is released before a new adapter is built around the same
        // listPresenter. The fragment's adapter is switched only inside animateRowsIn's action.
        listPresenter.onRelease()
        mRowsAdapter = GridObjectAdapter(listPresenter as Presenter)
        mRowsAdapter.setItems(rows)
        mBrowserViewModel.stopLoading()
        animateRowsIn()
    }

    fun setHostActivity(activity: DashBoardActivity) {
        // Overrides the context that onActivityCreated sets from requireActivity.
        mContext = activity
    }

    /**
     * The two conditions in the action exclude each other, so at most one position is reselected:
     * lastPosition when not restoring, or pendingPosition only when restoring and both of its
     * values are set.
     */
    fun animateRowsIn() {
        val action: () -> Unit = {
            adapter = mRowsAdapter
            if (!isRestoring) {
                val (row, col) = lastPosition
                selectPosition(row, col)
            }
            if (pendingPosition.first != -1 && pendingPosition.second != -1 && isRestoring) {
                val (row, col) = pendingPosition
                selectPosition(row, col)
            }
        }
        animator.runThenHide(view, action, 400L)
    }

    /**
     * The presenter is chosen from the first item only: MenuModel uses CardPresenterWo,
     * LiveChannelWithEpgModel uses CardPresenter, and anything else, including an empty list, uses
     * VodSeriesCardPresenter. A null currentNav value reaches the presenter as the string "null".
     */
    fun createListRow(items: List<Any>, headerName: String?): ListRow {
        val adapter: ArrayObjectAdapter =
            if (items.firstOrNull() is MenuModel) ArrayObjectAdapter(
                CardPresenterWo(
                    this,
                    isGridMode,
                    verticalGridView,
                    mBrowserViewModel.currentNav.value.toString(),
                    isCompact
                )
            ) else if (items.firstOrNull() is LiveChannelWithEpgModel) ArrayObjectAdapter(
                CardPresenter(
                    this,
                    isGridMode,
                    verticalGridView,
                    mBrowserViewModel.currentNav.value.toString(),
                    isCompact
                )
            ) else ArrayObjectAdapter(
                VodSeriesCardPresenter(
                    this,
                    isGridMode,
                    verticalGridView,
                    mBrowserViewModel.currentNav.value.toString(),
                    isCompact
                )
            )
        // Items keep their list order, starting at index 0 of the new adapter.
        adapter.addAll(0, items)
        val header = HeaderItem(headerName)
        return ListRow(header, adapter)
    }

    companion object {
        const val TAG = "BrowseRowNewFragment"
        const val ROW_ANIMATION_DURATION = 400L
    }
}
