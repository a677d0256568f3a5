/*
 * Builds the content preview screen's data from the local database and publishes it to an
 * activity-scoped ContentBrowserViewModel. The chain starts in onActivityCreated, which registers
 * the animator, subscribes to the view model's trigger flags and calls loadDashboard.
 * loadDashboard stores a default menu once, then reads the menus back, posts them and starts
 * loadLiveTV(false). Live TV then schedules VOD and VOD schedules series, each 1500 ms apart. Each
 * loader runs a BackgroundTask whose process fills a captured local list and whose onResult
 * publishes it. When a view-model flag fires, the matching loader runs again with fromObserve
 * true, which uses a different post method and starts no chain.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.common.AnimatorFactory
import viewmodel.ViewModelFactory
import app.databinding.PreviewLayoutBinding
import animations.BaseAnimator
import com.bigsmoke.main.player.R
import com.quavetia.networking.BackgroundTask
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import viewmodel.ContentBrowserViewModel
import java.util.ArrayList

class PreviewFragmentL19 : Fragment() {
    private var binding: PreviewLayoutBinding? = null
    /**
     * Set once in onCreate from the fragment arguments. Every loader reads its uid. When it is
     * null, the series, VOD-default and dashboard catch-up queries are skipped and only the "+"
     * entry is produced.
     */
    private var connectionInfo: ConnectionInfoModel? = null
    /**
     * Obtained from the activity's ViewModelProvider in setupObservers, so it is shared with other
     * fragments of the same activity. It must be set before any loader's onResult runs.
     */
    private lateinit var browserViewModel: ContentBrowserViewModel
    private lateinit var appContext: Context

    private lateinit var animator: BaseAnimator
    private var fragmentManager: FragmentManager? = null

    /**
     * These three lists are replaced wholesale by the list built in the matching loader's process.
     * Once process completes, each list ends with a "+" placeholder entry.
     */
    var liveTvItems: ArrayList<BaseModel> = ArrayList()
    var vodItems: ArrayList<BaseModel> = ArrayList()
    var seriesItems: ArrayList<BaseModel> = ArrayList()
    var selectedPosition = -1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.e(TAG, "onActivityCreated: called")

        // The loaders' database calls use appContext, so it must be assigned before setupObservers
        // and loadDashboard start any task.
        appContext = requireContext()
        animator = AnimatorFactory.getInstance()

        activity?.let {
            val supportFragmentManager = it.supportFragmentManager
            // The second argument makes the registration recursive, so the animator also receives
            // callbacks for nested fragments. onDestroyView undoes this registration.
            supportFragmentManager.registerFragmentLifecycleCallbacks(animator, true)
        }
        // setupObservers runs first so that browserViewModel exists before loadDashboard's
        // onResult posts to it. It uses viewLifecycleOwner, which is available here because
        // onActivityCreated runs after onCreateView.
        setupObservers()
        loadDashboard()
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
    }


    companion object {
        const val TAG: String = "PreviewFragment"
        const val ARG_SECTION_NUMBER = "section_number"


        @JvmStatic
        fun newInstance(connectionInfoModel: ConnectionInfoModel): PreviewFragmentL19 {
            val fragment = PreviewFragmentL19()
            val args = Bundle()
            args.putParcelable(ARG_SECTION_NUMBER, connectionInfoModel)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Yields null if the fragment was created without newInstance. The loaders then skip their
        // connection-dependent queries.
        connectionInfo = arguments?.getParcelable(ARG_SECTION_NUMBER)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PreviewLayoutBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // The guard avoids an UninitializedPropertyAccessException when the view is destroyed
        // before onActivityCreated assigned animator.
        if (::animator.isInitialized) {
            activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(animator)
        }
        super.onDestroyView()
    }

    private fun setupObservers() {
        Log.e(TAG, "setupObservers: ")
        // Throws if the fragment is not attached to an activity. This aborts onActivityCreated
        // before any observer or loader is set up.
        browserViewModel = activity?.let { activity ->
            ViewModelProvider(activity, ViewModelFactory.getInstance(activity))
                    .get(ContentBrowserViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        requireActivity().let {
            // Like the observers below, this observer is bound to the fragment's view lifecycle.
            browserViewModel.currentPosition.observe(viewLifecycleOwner, { pair ->
                handlePageChange(pair)
            })
        }
        with(browserViewModel) {
            // The emitted value is not checked, so every emission of isMenuReady reloads the menu,
            // including false and null.
            isMenuReady.observe(viewLifecycleOwner, { centerZoom ->
                onMenuRequested(centerZoom)
            })
            navReady.observe(viewLifecycleOwner, { it ->
               onLiveChanged(it)
            })
            playerReady.observe(viewLifecycleOwner, {
                onVodChanged(it)
            })
            homeReady.observe(viewLifecycleOwner, {
                onSeriesChanged(it)
            })
        }

    }

    /**
     * Only a true emission reloads. A false one is ignored, and so are the VOD and live flags
     * below.
     */
    private fun onSeriesChanged(it: Boolean) {
        if (it) loadSeries(true)
    }

    private fun onVodChanged(it: Boolean) {
        if (it) loadVodTV(true)
    }

    private fun onLiveChanged(it: Boolean) {
        // The "ob" argument is used only in loadLiveTV's log line.
        if (it) loadLiveTV(true, "ob")
    }

    private fun onMenuRequested(centerZoom: Boolean?) {
        loadMenu()
    }

    /**
     * Splits the pair into position (first) and rowSize (second) for onPageChanged.
     */
    private fun handlePageChange(pair: Pair<Int, Int>) {
        onPageChanged(pair.first, pair.second)
    }

    fun loadSeries(fromObserve: Boolean) {
        // Starts empty. It is replaced only by a non-empty stored default series category, and it
        // decides which query fills rows.
        var category: String? = ""
        Log.e(TAG, "loadSeries   category=$category")
        val rows = ArrayList<BaseModel>()
        // process fills the captured rows and may reassign the captured category. onResult then
        // reads both, so onResult must only read them after process has finished writing.
        object : BackgroundTask<Void?, Void?>() {

            override fun process(vararg args: Void?): Void? {
                val connectionInfoModel: ConnectionInfoModel? = connectionInfo
                connectionInfoModel?.let {
                    // The connection is re-read from the database by uid rather than taken from
                    // the arguments. The current stored default category is used and also saved to
                    // preferences.
                    val storedConnection: ConnectionInfoModel? = AppDatabase.initInstance(appContext)
                            .getConnectionByUid(it.uid)
                    storedConnection?.let {
                        if (it.defaultSeriesCategoryL19 != null && it.defaultSeriesCategoryL19.isNotEmpty()) {
                            category = it.defaultSeriesCategoryL19
                            MyApplication.getInstance().prefManager.saveSeriesCategory(category)
                        }
                    }
                }

                // Each call fills its own list, which onResult hands to the view model.
                rows.clear()

                // Example: with no stored default, category stays "" and the else branch loads the
                // recently-added category. onResult then posts that list with category "".
                category?.let {
                    if (it.isNotEmpty()) {
                        val connectionInfo = connectionInfoModel
                        connectionInfo?.let {
                            val items = AppDatabase.initInstance(appContext)
                                    .getSeriesByCategory2(it.uid, category)

                            items?.let {
                                rows.addAll(it)
                            }
                        }
                    } else {
                        val connectionInfo = connectionInfoModel
                        connectionInfo?.let {
                            val items: List<SeriesModel>? = AppDatabase.initInstance(appContext)
                                    .getSeriesByCategory2(it.uid, PlaylistRepository.recentlyAddedCategoryName)

                            items?.let {
                                rows.addAll(it)
                            }
                        }
                    }
                }
                // The placeholder is appended after the real rows, so once process completes the
                // list has at least one entry even when every query returned nothing.
                val seriesModel = SeriesModel()
                seriesModel.name = "+"
                rows.add(seriesModel)

                return null
            }

            override fun onResult(args: Void?) {
                super.onResult(args)
                seriesItems = rows
                Log.e(TAG, "loadSeries   category size=" + seriesItems.size)
                // Observer-triggered loads use postSeriesSection. Chained loads use
                // postSeriesSectionAlt. Because of the placeholder, one of the two runs whenever
                // process has finished.
                if (fromObserve && seriesItems.isNotEmpty())
                    browserViewModel.postSeriesSection(seriesItems, category!!)
                else if (seriesItems.isNotEmpty())
                    browserViewModel.postSeriesSectionAlt(seriesItems, category!!)
            }
        }.execute2()
    }

    fun loadLiveTV(fromObserve: Boolean, from: String) {
        Log.e(TAG, "loadLiveTV: $from")
        // Starts empty and is replaced by the stored default live category, or else by the first
        // live channel's category.
        var category: String? = ""
        val rows = ArrayList<BaseModel>()
        object : BackgroundTask<Void?, Void?>() {
            override fun process(vararg params: Void?): Void? {
                val connectionInfoModel: ConnectionInfoModel? = connectionInfo
                connectionInfoModel?.let {
                    val storedConnection: ConnectionInfoModel? = AppDatabase.initInstance(appContext)
                            .getConnectionByUid(it.uid)
                    storedConnection?.let {conn1 ->
                        if (conn1.defaultLiveCategoryL19 != null && conn1.defaultLiveCategoryL19.isNotEmpty()) {
                            category = conn1.defaultLiveCategoryL19
                            MyApplication.getInstance().prefManager.saveLiveCategory(category)
                        }
                    }
                }

                rows.clear()
                // A stored default category selects channels with EPG data for that group
                // directly.
                if (category?.isNotEmpty() == true) {
                    val connectionInfo = connectionInfoModel
                    connectionInfo?.let {
                        val channels: List<LiveChannelWithEpgModel>? = AppDatabase.initInstance(appContext)
                                .getLiveChannelWithEpgByGroup(it.uid, category!!)
                        channels?.let {
                            rows.addAll(it)
                        }
                    }
                } else {
                   // Example: with no default, the first live-type channel's category_name becomes
                   // category. Its group is then loaded with EPG data, and onResult posts it under
                   // that name. When no live channels exist, rows holds only the placeholder.
                   val channels: List<LiveChannelModel>? = AppDatabase.initInstance(appContext)
                                .getLiveChannelsWithStatic4(connectionInfo!!.uid, false, "live")
                    channels?.let { channels1 ->
                        if (channels1.isNotEmpty()) {
                            // Fall back to the first live channel's category
                            category = channels1[0].category_name

                            val connectionInfo = connectionInfoModel
                            connectionInfo?.let {
                               val channels: List<LiveChannelWithEpgModel>? = AppDatabase.initInstance(appContext)
                                        .getLiveChannelWithEpgByGroup(it.uid, category!!)

                                channels?.let {
                                    rows.addAll(it)
                                }
                            }
                        }
                    }
                }
                // The "+" entry is a LiveChannelWithEpgModel wrapping a LiveChannelModel, so it
                // has the same type as the real rows.
                val liveTVModel = LiveChannelWithEpgModel()
                val channelModel = LiveChannelModel()
                channelModel.name = "+"
                liveTVModel.liveTVModel = channelModel
                rows.add(liveTVModel)
                return null
            }

            override fun onResult(result: Void?) {
                super.onResult(result)
                liveTvItems = rows

                if (fromObserve && liveTvItems.isNotEmpty())
                    browserViewModel.postChannelsSection(liveTvItems, category!!)
                else if (liveTvItems.isNotEmpty())
                    browserViewModel.postChannelSection(liveTvItems, category!!)

                // Only chained loads schedule the next step. This keeps an observer-triggered
                // reload from cascading into VOD and series reloads.
                if (!fromObserve) {

                    // Handler() uses the looper of the thread running onResult. The VOD load
                    // therefore starts 1500 ms later on that thread.
                    val handler = Handler()
                    handler.postDelayed({ loadVodTV(false) }, 1500L)
                }
            }
        }.execute2()
    }

    fun loadVodTV(fromObserve: Boolean) {
        // Starts empty and is replaced only by a non-empty stored default VOD category.
        var category: String? = ""
        Log.e(TAG, "loadVodTV   category=$category")
        val rows = ArrayList<BaseModel>()
        object : BackgroundTask<Void?, Void?>() {
            override fun process(vararg params: Void?): Void? {
                val connectionInfoModel: ConnectionInfoModel? =  connectionInfo
                connectionInfoModel?.let {
                    val storedConnection: ConnectionInfoModel? = AppDatabase.initInstance(appContext)
                            .getConnectionByUid(it.uid)
                    storedConnection?.let {
                        if (it.defaultVodCategoryL19 != null && it.defaultVodCategoryL19.isNotEmpty()) {
                            category = it.defaultVodCategoryL19
                            MyApplication.getInstance().prefManager.saveVodCategory(category)
                        }
                    }
                }

                rows.clear()
                // With a default category, rows come from getVodsByCategory. Otherwise they come
                // from getVodsByCategoryName with the recently-added category name, and category
                // stays "".
                category?.let {
                    if (it.isNotEmpty()) {
                        rows.addAll(AppDatabase.initInstance(appContext)
                                .getVodsByCategory(connectionInfoModel!!.uid, category))
                    } else {
                        rows.addAll(AppDatabase.initInstance(appContext)
                                .getVodsByCategoryName(connectionInfoModel!!.uid, PlaylistRepository.recentlyAddedCategoryName))
                    }
                }
                val vodModel = VodModel()
                vodModel.name = "+"
                rows.add(vodModel)
                return null
            }

            override fun onResult(result: Void?) {
                super.onResult(result)
                vodItems = rows
                Log.e(TAG, "loadVodTV   category size=" + vodItems.size)
                // Observer-triggered loads use postVodSectionAlt, and chained loads use
                // postVodCategory.
                if (fromObserve && vodItems.isNotEmpty())
                    browserViewModel.postVodSectionAlt(vodItems, category!!)
                else if (vodItems.isNotEmpty())
                    browserViewModel.postVodCategory(vodItems, category!!)

                // This is the last scheduling step: series loads 1500 ms after VOD, which itself
                // loaded 1500 ms after live TV.
                if (!fromObserve) {
                   val handler = Handler()
                    handler.postDelayed({ loadSeries(false) }, 1500L)
                }
            }
        }.execute2()
    }

    /**
     * Reloads only the stored menus plus the "+" entry. Unlike loadDashboard, it never writes the
     * default menu set and starts no further loads.
     */
    fun loadMenu() {
        val menuList = ArrayList<MenuModel>()
        object : BackgroundTask<Void?, Void?>() {

            override fun process(vararg params: Void?): Void? {
                try {
                    if (menuList.isNotEmpty()) {
                        menuList.clear()
                    }

                    // If the database read throws, the exception is swallowed and the "+" entry is
                    // not added. onResult still posts whatever menuList holds.
                    menuList.addAll(AppDatabase.initInstance(appContext).menuModels)

                    val add = MenuModel()
                    add.menuName = "+"
                    add.menuConstant = 101
                    add.isMenuShown = true

                    menuList.add(add)
                } catch (ignored: Exception) {
                }

                return null
            }

            override fun onResult(result: Void?) {
                super.onResult(result)
                browserViewModel.postMenuItems(menuList)
                   }
        }.execute2()
    }

    /**
     * Runs once from onActivityCreated. It seeds the default menus on the first run, reads the
     * stored menus back, and then starts the live, VOD and series chain.
     */
    fun loadDashboard() {
        val menuModels = ArrayList<MenuModel>()
        object : BackgroundTask<Void?, Void?>() {
            override fun process(vararg params: Void?): Void? {

                // Store the default dashboard menu only once
                if(!MyApplication.getInstance().prefManager.dashboardSet){
                    // The preference flag is set only after saveMenus succeeds. If any step
                    // throws, dashboardSet stays false and the defaults are rebuilt on the next
                    // call.
                    try {
                        val liveTvModel = MenuModel()
                        liveTvModel.menuName = resources.getString(R.string.str_dashboard_live_tv)
                        liveTvModel.menuConstant = 2
                        liveTvModel.isMenuShown = true
                        menuModels.add(liveTvModel)

                        val movieModel = MenuModel()
                        movieModel.menuName = resources.getString(R.string.str_dashboard_movie)
                        movieModel.menuConstant = 4
                        movieModel.isMenuShown = true
                        menuModels.add(movieModel)

                        val seriesModel = MenuModel()
                        seriesModel.menuName = resources.getString(R.string.str_dashboard_series)
                        seriesModel.menuConstant = 5
                        seriesModel.isMenuShown = true
                        menuModels.add(seriesModel)

                        // Catch-up is always added with constant 11. Its isMenuShown depends on
                        // whether this connection has any "catch_up" channels, and it is false
                        // when connectionInfo is null.
                        val catchUp = connectionInfo?.let {
                            AppDatabase.initInstance(appContext)
                                    .getLiveChannelsForType(it.uid, "catch_up")
                        }
                        if (catchUp?.isNotEmpty() == true) {
                            val catchUpModel = MenuModel()
                            catchUpModel.menuName = resources.getString(R.string.str_dashboard_catch_up)
                            catchUpModel.menuConstant = 11
                            catchUpModel.isMenuShown = true
                            menuModels.add(catchUpModel)
                        } else {
                            val catchUpModel = MenuModel()
                            catchUpModel.menuName = resources.getString(R.string.str_dashboard_catch_up)
                            catchUpModel.menuConstant = 11
                            catchUpModel.isMenuShown = false
                            menuModels.add(catchUpModel)
                        }

                        // The entries from here on are stored hidden, except settings (10). Only
                        // live TV (2), movies (4), series (5), settings and possibly catch-up
                        // start visible.
                        val epgModel = MenuModel()
                        epgModel.menuName = resources.getString(R.string.str_dashboard_epg)
                        epgModel.menuConstant = 3
                        epgModel.isMenuShown = false
                        menuModels.add(epgModel)

                        val searchModel = MenuModel()
                        searchModel.menuName =  resources.getString(R.string.str_search)
                        searchModel.menuConstant = 1
                        searchModel.isMenuShown = false
                        menuModels.add(searchModel)

                        val vpnModel = MenuModel()
                        vpnModel.menuName = resources.getString(R.string.str_dashboard_vpn)
                        vpnModel.menuConstant = 7
                        vpnModel.isMenuShown = false
                        menuModels.add(vpnModel)

                        val favouriteModel = MenuModel()
                        favouriteModel.menuName = resources.getString(R.string.str_dashboard_favourites)
                        favouriteModel.menuConstant = 9
                        favouriteModel.isMenuShown = false
                        menuModels.add(favouriteModel)

                        val recentModel = MenuModel()
                        recentModel.menuName = resources.getString(R.string.str_dashboard_recents)
                        recentModel.menuConstant = 8
                        recentModel.isMenuShown = false
                        menuModels.add(recentModel)

                        val settingsModel = MenuModel()
                        settingsModel.menuName = resources.getString(R.string.str_dashboard_settings)
                        settingsModel.menuConstant = 10
                        settingsModel.isMenuShown = true
                        menuModels.add(settingsModel)

                        val recordingModel = MenuModel()
                        recordingModel.menuName = resources.getString(R.string.str_dashboard_recording)
                        recordingModel.menuConstant = 12
                        recordingModel.isMenuShown = false
                        menuModels.add(recordingModel)

                        val multiScreenModel = MenuModel()
                        multiScreenModel.menuName = resources.getString(R.string.str_dashboard_multi_screen)
                        multiScreenModel.menuConstant = 13
                        multiScreenModel.isMenuShown = false
                        menuModels.add(multiScreenModel)


                        // The menus are saved before the flag is set, so a failed save leaves the
                        // flag unset.
                        AppDatabase.initInstance(appContext)
                                .saveMenus(menuModels)
                        MyApplication.getInstance().prefManager.dashboardSet = true

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


                try {

                    // Needed because on the first run menuModels still holds the defaults just
                    // built. Without clearing, they would appear twice next to the rows read back
                    // from the database.
                    if (menuModels.isNotEmpty()) {
                        menuModels.clear()
                    }

                    // The list posted to the view model is what the database returns, not the
                    // defaults built above. Menus saved earlier, including edits, therefore win.
                    menuModels.addAll(AppDatabase.initInstance(appContext)
                            .menuModels)

                    val add = MenuModel()
                    add.menuName = "+"
                    add.menuConstant = 101
                    add.isMenuShown = true

                    menuModels.add(add)
                } catch (ignored: Exception) {
                }
          return null
            }

            override fun onResult(results: Void?) {
                super.onResult(results)
                    // The menu is posted before loadLiveTV starts. The first content section
                    // therefore follows the dashboard, and VOD and series follow at 1500 ms
                    // intervals.
                    browserViewModel.postFeaturedContent(menuModels)
                loadLiveTV(false,"onPostExecute")
            }
        }.execute2()
    }

    fun onPageChanged(position: Int, rowSize: Int) {}


    /**
     * Returns the binding set in onCreateView. Calling it before onCreateView throws a
     * NullPointerException because of the non-null assertion.
     */
    fun getBinding(): PreviewLayoutBinding {
        return binding!!
    }
}
