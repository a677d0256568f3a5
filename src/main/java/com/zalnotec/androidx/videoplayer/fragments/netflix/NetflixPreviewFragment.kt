/*
 * Loads rows of live channels, movies and series from the local database on background tasks and
 * publishes them to a ContentBrowserViewModel shared with the host activity. onCreate reads the
 * connection from the arguments, and onActivityCreated gets the view model, registers the animator
 * for fragment lifecycle callbacks and then subscribes the observers. Those observers turn
 * navigation changes into the matching loader, while the navReady, playerReady and homeReady flags
 * each start one row refresh. Every loader queries in process(), then stores its lists and posts
 * them in onResult(). Most queries dereference connectionInfo with !!, so the connection argument
 * must be present before any loader runs.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bigsmoke.main.player.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.HomeContentGroup
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel

import app.common.AnimatorFactory
import app.common.HomeContentType
import app.common.PageType
import viewmodel.ViewModelFactory

import animations.BaseAnimator

import viewmodel.ContentBrowserViewModel

import com.quavetia.networking.BackgroundTask

/**
 * Create instances through newInstance, which puts the connection under ARG_PARAM1; if no
 * arguments bundle is set, connectionInfo stays null and the loaders that use connectionInfo!!
 * throw.
 */
class NetflixPreviewFragment : Fragment() {
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance; it
     * is assigned in onActivityCreated, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var browserViewModel: ContentBrowserViewModel
    /**
     * Set in onActivityCreated from requireContext(); every loader passes it to
     * AppDatabase.initInstance inside its background task.
     */
    private lateinit var appContext: Context

    /**
     * Filled in onCreate from the arguments; its uid is the first parameter of every content query
     * below.
     */
    private var connectionInfo: ConnectionInfoModel? = null

    /**
     * Comes from AnimatorFactory, is registered for fragment lifecycle callbacks in
     * onActivityCreated and is unregistered in onDestroyView.
     */
    private lateinit var animator: BaseAnimator

    /**
     * These three lists hold the rows of the latest load. Each task fills lists of its own in
     * process and stores them here in onResult, so two overlapping loads never share a list.
     */
    var channelList = ArrayList<BaseModel>()
    var vodList = ArrayList<BaseModel>()
    var seriesList = ArrayList<BaseModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    private fun updatePosition(groupIndex: Int, itemIndex: Int) {

    }


    /**
     * Must run after browserViewModel is set and after the view exists, because every observer
     * uses viewLifecycleOwner; onActivityCreated calls it last for this reason.
     */
    private fun observeViewModel() {
        // navItem and currentPosition use the view lifecycle as owner, so these observers are
        // removed when the fragment's view is destroyed.
        browserViewModel.navItem.observe(
            viewLifecycleOwner
        ) {
            Log.e(TAG, "setupObservers:contentMenuUpdate " + it.type)
            // Page types other than these four are ignored. HOME passes isUpdate = false, so
            // loadHome posts only the combined home content and not the separate channel section.
            when (it.type) {
                PageType.HOME.type -> {
                    loadHome(false)
                }

                PageType.LIVE_TV.type -> {
                    loadLiveTV()
                }

                PageType.MOVIES.type -> {
                    loadMovies()
                }

                PageType.SHOWS.type -> {
                    loadShows()
                }
            }

        }

        browserViewModel.currentPosition.observe(viewLifecycleOwner) { item ->
            updatePosition(item.first, item.second)
        }

        // Any emitted value reloads the menu, whatever it is, unlike the three flags below, which
        // act only on true.
        browserViewModel.isMenuReady.observe(viewLifecycleOwner) {
            loadMenu()
        }
        // Each true value starts a fresh background load, and false values are ignored.
        browserViewModel.navReady.observe(viewLifecycleOwner) { it ->
            if (it) updateLiveTV()
        }
        browserViewModel.playerReady.observe(viewLifecycleOwner) { it ->
            if (it) loadVodTV(true)
        }
        browserViewModel.homeReady.observe(viewLifecycleOwner) { it ->
            if (it) loadSeries(true)
        }


    }


    /**
     * Reads the menu entries marked as shown and appends a trailing "+" entry with constant 101,
     * then posts the list on the result callback. A new list is made per call, so overlapping
     * calls never fill the same list.
     */
    private fun loadMenu() {
        var list: ArrayList<MenuModel> = ArrayList<MenuModel>()
        object : BackgroundTask<Void?, Void?>() {

            override fun process(vararg params: Void?): Void? {
                try {
                    if (!list.isEmpty()) {
                        list.clear()
                    }
                    list.addAll(
                        AppDatabase.initInstance(appContext).getMenuModelsShown()
                    )
                    // trailing "+" entry for adding more menu items
                    val moreOptionMM = MenuModel()
                    moreOptionMM.setMenuName("+")
                    moreOptionMM.setMenuConstant(101)
                    moreOptionMM.setMenuShown(true)
                    list.add(moreOptionMM)
                } catch (e: Exception) {
                    Log.e(TAG, "loadMenu: failed to read menu entries", e)
                }
                return null
            }

            // If the query threw, the catch logged it, and this posts whatever the list
            // holds, which may be empty.
            override fun onResult(result: Void?) {
                super.onResult(result)
                browserViewModel.postMenuItems(list)
            }
        }.execute2()
    }


    /**
     * Builds the series row for the saved series category. refresh = true comes from the homeReady
     * observer and posts through postSeriesSection; refresh = false comes from the delayed
     * follow-up in loadVodTV and posts through postShowsSectionAlt.
     */
    private fun loadSeries(refresh: Boolean = false) {
        val category: String? =
            MyApplication.getInstance().prefManager.seriesCategory
        Log.e(TAG, "loadSeries   category=$category")
        object : BackgroundTask<Void, Void?>() {

            // This task-local list shadows the fragment's seriesList field, which is why onResult
            // assigns through this@NetflixPreviewFragment.
            val seriesList = ArrayList<BaseModel>()

            override fun process(vararg params: Void): Void? {
                // Fetch data in background
                seriesList.clear()
                // With no saved category no query runs, so the list holds only the placeholder and
                // its size is 1.
                if (!category.isNullOrEmpty()) {
                    seriesList.addAll(
                        AppDatabase.initInstance(appContext)
                            .getSeriesByCategory2(connectionInfo!!.uid, category)
                    )

                }
                // The placeholder is always appended last, so the list is non-empty when onResult
                // runs.
                val seriesPlaceHolder = SeriesModel()
                seriesPlaceHolder.setName("+")
                seriesList.add(seriesPlaceHolder)

                return null
            }

            override fun onResult(result: Void?) {
                super.onResult(result)
                Log.e(TAG, "loadSeries   category size=" + seriesList.size)
                // Replaces the fragment's field reference with this task's list instead of copying
                // items into it.
                this@NetflixPreviewFragment.seriesList = seriesList
                // The category is non-null here only when one was saved; with no saved category
                // an empty name is posted.
                if (refresh && seriesList.isNotEmpty()) {
                    browserViewModel.postSeriesSection(
                        seriesList, category.orEmpty()
                    )
                } else if (seriesList.isNotEmpty()) {
                    browserViewModel.postShowsSectionAlt(
                        seriesList, category.orEmpty()
                    )
                }
            }
        }.execute2()
    }

    /**
     * Builds the movies row for the saved VOD category. refresh = true, from the playerReady
     * observer, posts through postVodSection; refresh = false posts through postShowsSection and
     * also schedules loadSeries(false), so a first load fills movies and then series.
     */
    fun loadVodTV(refresh: Boolean = false) {
        val category: String? = MyApplication.getInstance().prefManager.vodCategory
        Log.e(TAG, "loadVodTV   category=$category")
        object : BackgroundTask<Void, Void?>() {

            // Shadows the fragment's vodList field; onResult hands this list to the field.
            val vodList = ArrayList<BaseModel>()

            override fun process(vararg params: Void): Void? {
                // Fetch data in background

                vodList.clear()
                if (!category.isNullOrEmpty()) {
                    vodList.addAll(
                        AppDatabase.initInstance(appContext)
                            .getVodsByCategory(
                                connectionInfo!!.uid, category
                            )
                    )

                }
                // Same "+" VodModel that createVodPlaceholder builds, appended last so the list is
                // never empty in onResult.
                val vodPlaceHolder = VodModel()
                vodPlaceHolder.setName("+")
                vodList.add(vodPlaceHolder)


                return null
            }

            override fun onResult(result: Void?) {
                super.onResult(result)

                Log.e(TAG, "loadVodTV   category size=" + vodList.size)
                this@NetflixPreviewFragment.vodList = vodList
                if (refresh && vodList.isNotEmpty()) {
                    browserViewModel.postVodSection(
                        vodList, category.orEmpty()
                    )

                } else if (vodList.isNotEmpty()) {
                    browserViewModel.postShowsSection(
                        vodList, category.orEmpty()
                    )
                }

                // on first load, follow up with the series row shortly after
                if (!refresh) {
                    // Handler() without arguments binds to the looper of the thread running
                    // onResult, and the series load starts 1500 ms after the movies row is posted.
                    val handler = Handler()
                    handler.postDelayed({ loadSeries(false) }, 1500)
                }

            }
        }.execute2()
    }

    /**
     * Builds the live channel row. The category is the saved live category or, if none is saved,
     * the first category name returned by getLiveChannelsWithStatic4. The resolved name is posted
     * with the channels.
     */
    fun updateLiveTV() {
        // A var because process() may replace it with the fallback category name, and onResult
        // reads the replaced value when posting.
        var category: String? = MyApplication.getInstance().prefManager.liveCategory
        object : BackgroundTask<Void, Void?>() {
            val channelList = ArrayList<BaseModel>()

            override fun process(vararg params: Void): Void? {
                // Fetch data in background


                Log.e(
                    TAG,
                    "onPostExecute: item viewmodel cateId:$category  pref=" + MyApplication.getInstance().prefManager.liveCategory
                )
                channelList.clear()
                if (!category.isNullOrEmpty()) {
                    // When a category is saved but there is no connection, no query runs and the
                    // list ends up holding only the placeholder.
                    if (connectionInfo != null) {

                        val listId =
                            AppDatabase.initInstance(appContext)
                                .getLiveChannelWithEpgByGroup(
                                    connectionInfo!!.uid, category!!
                                )
                        if (listId != null) {
                            channelList.addAll(listId)
                        }
                    }
                } else {
                    // no saved category: fall back to the first live category
                    val itemsWithGroup =
                        AppDatabase.initInstance(appContext)
                            .getLiveChannelsWithStatic4(
                                connectionInfo!!.uid,
                                false,
                                "live"
                            )
                    if (itemsWithGroup != null && !itemsWithGroup.isEmpty()) {
                        // Only element 0 is used: if the first category returned is named
                        // "Sports", channels come from "Sports", and onResult posts "Sports" as
                        // the section name.
                        category = itemsWithGroup.get(0)!!.category_name
                        if (connectionInfo != null) {

                            val listId =
                                AppDatabase.initInstance(appContext)
                                    .getLiveChannelWithEpgByGroup(
                                        connectionInfo!!.uid,
                                        category!!
                                    )
                            if (listId != null) {
                                channelList.addAll(listId)
                            }
                        }
                    }
                }
                // Added after the query results in both branches, so the posted list holds at
                // least this one item.
                val liveTvPlaceHolder = createLiveTvPlaceholder()
                channelList.add(liveTvPlaceHolder)

                return null
            }

            override fun onResult(result: Void?) {
                super.onResult(result)

                this@NetflixPreviewFragment.channelList = channelList
                // orEmpty() posts an empty name when nothing was saved and the fallback query
                // returned no categories.
                browserViewModel.postChannelsSection(
                    channelList,
                    category.orEmpty()
                )
            }
        }.execute2()
    }


    /**
     * Builds the three home rows in a single task. Each row falls back when its saved category is
     * empty: live uses the first live category, while movies and series use
     * PlaylistRepository.recentlyAddedCategoryName.
     */
    fun loadHome(isUpdate: Boolean) {
        // A var for the same reason as in updateLiveTV: process() may swap in the first live
        // category, and the channel row title uses the swapped value.
        var category: String? = MyApplication.getInstance().prefManager.liveCategory
        val vodCategory: String? = MyApplication.getInstance().prefManager.vodCategory
        val seriesCategory: String? =
            MyApplication.getInstance().prefManager.seriesCategory

        // One task loads all three rows, so the home screen gets a single postHomeContent call
        // with channels, movies and series in that order.
        object : BackgroundTask<Void, Void?>() {
            val channelList = ArrayList<BaseModel>()
            val vodList = ArrayList<BaseModel>()
            val seriesList = ArrayList<BaseModel>()

            override fun process(vararg params: Void): Void? {
                // Fetch data in background
                Log.e(
                    TAG,
                    "onPostExecute: item viewmodel cateId:$category  pref=" + MyApplication.getInstance().prefManager.liveCategory
                )
                channelList.clear()
                vodList.clear()
                seriesList.clear()
                if (!category.isNullOrEmpty()) {
                    if (connectionInfo != null) {

                        val listId =
                            AppDatabase.initInstance(appContext)
                                .getLiveChannelWithEpgByGroup(
                                    connectionInfo!!.uid, category!!
                                )
                        if (listId != null) {
                            channelList.addAll(listId)
                        }
                    }
                } else {
                    // no saved category: fall back to the first live category
                    val itemsWithGroup =
                        AppDatabase.initInstance(appContext)
                            .getLiveChannelsWithStatic4(
                                connectionInfo!!.uid,
                                false,
                                "live"
                            )
                    if (itemsWithGroup != null && !itemsWithGroup.isEmpty()) {
                        category = itemsWithGroup.get(0)!!.category_name
                        if (connectionInfo != null) {

                            val listId =
                                AppDatabase.initInstance(appContext)
                                    .getLiveChannelWithEpgByGroup(
                                        connectionInfo!!.uid,
                                        category!!
                                    )
                            if (listId != null) {
                                channelList.addAll(listId)
                            }
                        }
                    }
                }


                // A saved VOD category is looked up with getVodsByCategory, while the fallback
                // looks up PlaylistRepository.recentlyAddedCategoryName by name through
                // getVodsByCategoryName.
                if (!vodCategory.isNullOrEmpty()) {
                    vodList.addAll(
                        AppDatabase.initInstance(appContext)
                            .getVodsByCategory(
                                connectionInfo!!.uid,
                                vodCategory
                            )
                    )

                } else {
                    vodList.addAll(
                        AppDatabase.initInstance(appContext)
                            .getVodsByCategoryName(
                                connectionInfo!!.uid,
                                PlaylistRepository.recentlyAddedCategoryName
                            )
                    )
                }


                // Series use getSeriesByCategory2 for both the saved category and the
                // recently-added fallback.
                if (!seriesCategory.isNullOrEmpty()) {
                    seriesList.addAll(
                        AppDatabase.initInstance(appContext)
                            .getSeriesByCategory2(connectionInfo!!.uid, seriesCategory)
                    )

                } else {
                    seriesList.addAll(
                        AppDatabase.initInstance(appContext)
                            .getSeriesByCategory2(
                                connectionInfo!!.uid,
                                PlaylistRepository.recentlyAddedCategoryName
                            )
                    )
                }

                // Placeholders go on after all queries, so every row holds at least one item and
                // the row counts below include the placeholder.
                val liveTvPlaceHolder = createLiveTvPlaceholder()
                channelList.add(liveTvPlaceHolder)
                val vodPlaceHolder = createVodPlaceholder()
                vodList.add(vodPlaceHolder)
                val seriesPlaceHolder = createSeriesPlaceholder()
                seriesList.add(seriesPlaceHolder)


                return null
            }

            override fun onResult(result: Void?) {
                super.onResult(result)

                val groups = ArrayList<HomeContentGroup>()
                // All three fields are replaced together, so they always come from the same home
                // load.
                this@NetflixPreviewFragment.channelList = channelList
                this@NetflixPreviewFragment.vodList = vodList
                this@NetflixPreviewFragment.seriesList = seriesList

                // update live tv
                if (isUpdate && !channelList.isEmpty()) {
                    // Only a call with isUpdate = true also posts the channel row on its own; the
                    // navigation observer passes false, so it gets only the grouped result.
                    browserViewModel.postChannelsSection(
                        channelList,
                        category.orEmpty()
                    )
                } else if (channelList.isEmpty()) {
                }

                //build
                val channelRowTitle = if (category.isNullOrEmpty()) {
                    "Channels"
                } else {
                    "Channels : $category  (${channelList.size})"
                }
                // The channel count includes the placeholder: 12 channels in category "News" give
                // "Channels : News  (13)"; when no category was saved or found the title is just
                // "Channels".
                val channelGroup = HomeContentGroup(
                    type = HomeContentType.CHANNEL,
                    name = channelRowTitle,
                    payLoad = channelList
                )
                groups.add(channelGroup)
                // update vod
                val vodRowTitle = if (vodCategory.isNullOrEmpty() || vodList.size == 1) {
                    "Vods : Recently Added"
                } else {
                    "Vods : $vodCategory  (${vodList.size})"
                }
                // A size of 1 means only the placeholder came back, so a saved category with no
                // movies is titled "Vods : Recently Added"; a saved "Drama" holding 4 movies gives
                // "Vods : Drama  (5)".
                val vodGroup = HomeContentGroup(
                    type = HomeContentType.VOD,
                    name = vodRowTitle,
                    payLoad = vodList
                )
                groups.add(vodGroup)

                //update series
                val seriesRowTitle = if (seriesCategory.isNullOrEmpty() || seriesList.size == 1) {
                    "Series : Recently Added"
                } else {
                    "Series : $seriesCategory  (${seriesList.size})"
                }
                // Uses the same rule as the VOD title: a series list holding only the placeholder,
                // or no saved category, gives "Series : Recently Added".
                val seriesGroup = HomeContentGroup(
                    type = HomeContentType.SHOW,
                    name = seriesRowTitle,
                    payLoad = seriesList
                )
                groups.add(seriesGroup)

                browserViewModel.postHomeContent(groups)
            }
        }.execute2()
    }

    /**
     * Wraps a LiveChannelModel named "+" in a LiveChannelWithEpgModel, so the placeholder has the
     * same type as the rows returned by getLiveChannelWithEpgByGroup.
     */
    private fun createLiveTvPlaceholder(): LiveChannelWithEpgModel {
        val placeholder = LiveChannelWithEpgModel()
        val liveChannelModel = LiveChannelModel()
        liveChannelModel.setName("+")
        placeholder.liveTVModel = liveChannelModel
        return placeholder
    }

    /**
     * Builds one row per live category, found through getLiveChannelsWithStatic4 with true. Each
     * category is queried by name, categories whose name is "all" in any case are skipped, and
     * categories with no channels are dropped. No placeholder row is added, so with no categories
     * an empty list is posted.
     */
    fun loadLiveTV() {
        object : BackgroundTask<Void, Void?>() {
            var channelItems: List<LiveChannelModel>? = null
            val groups = ArrayList<HomeContentGroup>()

            override fun process(vararg params: Void): Void? {
                // Fetch data in background

                val itemsWithGroup =
                    AppDatabase.initInstance(appContext)
                        .getLiveChannelsWithStatic4(
                            connectionInfo!!.uid,
                            true,
                            "live"
                        )

                channelItems = itemsWithGroup

                val categoryCount = itemsWithGroup.size
                // 0..<categoryCount is a half-open range, covering indices 0 to categoryCount - 1.
                for (j in 0..<categoryCount) {
                    Log.e(
                        TAG,
                        "doInBackground: category_name ->" + itemsWithGroup.get(j).category_name
                    )
                    // The name is lowercased before comparing, so "All", "ALL" and "all" are all
                    // skipped.
                    if (itemsWithGroup.get(j).category_name.lowercase() != "all") {
                        val list =
                            AppDatabase.initInstance(appContext).getLiveChannelWithEpgByGroup(
                                connectionInfo!!.uid,
                                itemsWithGroup.get(j).category_name
                            )
                        // Titles count only real channels, with no placeholder: "News" holding 8
                        // channels gives "News (8)". Every group gets order 0, so rows keep the
                        // category query order.
                        if (!list.isEmpty()) {
                            val group = HomeContentGroup(
                                order = 0,
                                name = itemsWithGroup.get(j).category_name + " (" + list.size + ")",
                                type = HomeContentType.CHANNEL,
                                payLoad = list
                            )
                            groups.add(group)
                        }
                    }
                }

                return null
            }

            override fun onResult(result: Void?) {
                super.onResult(result)

                browserViewModel.postHomeContent(
                    groups
                )
            }
        }.execute2()

    }

    /**
     * Creates the "+" series entry used as the last item of the home series row and as the only
     * item of the "Add Series" row.
     */
    private fun createSeriesPlaceholder(): SeriesModel {
        val seriesModel = SeriesModel()
        seriesModel.setName("+")
        return seriesModel
    }

    /**
     * Builds one series row per category from getSeriesStatic, skipping "all" and empty
     * categories. Unlike loadLiveTV, the series in each category are looked up by category_id
     * through getSeriesSorted2, not by name.
     */
    fun loadShows() {
        object : BackgroundTask<Void, Void?>() {
            var seriesItems: List<SeriesModel>? = null
            val groups = ArrayList<HomeContentGroup>()

            override fun process(vararg params: Void): Void? {
                // Fetch data in background

                val itemsWithGroup =
                    AppDatabase.initInstance(appContext)
                        .getSeriesStatic(
                            connectionInfo!!.uid,
                            true
                        )

                seriesItems = itemsWithGroup

                val categoryCount = itemsWithGroup.size
                for (j in 0..<categoryCount) {
                    Log.e(
                        TAG,
                        "doInBackground: category_name ->" + itemsWithGroup.get(j).category_name
                    )
                    if (itemsWithGroup.get(j).category_name.lowercase() != "all") {
                        val list =
                            AppDatabase.initInstance(appContext).getSeriesSorted2(
                                connectionInfo!!.uid,
                                itemsWithGroup.get(j).category_id,
                                true
                            )
                        if (!list.isEmpty()) {
                            val group = HomeContentGroup(
                                order = 0,
                                name = itemsWithGroup.get(j).category_name + " (" + list.size + ")",
                                type = HomeContentType.SHOW,
                                payLoad = list
                            )
                            groups.add(group)
                        }
                    }
                }

                // With no non-empty category, a single "Add Series" row holding only the
                // placeholder is posted, so the screen never gets an empty group list from this
                // loader.
                if (groups.isEmpty()) {
                    val group = HomeContentGroup(
                        order = 0,
                        name = "Add Series",
                        type = HomeContentType.SHOW,
                        payLoad = listOf(createSeriesPlaceholder())
                    )
                    groups.add(group)
                }


                return null
            }

            override fun onResult(result: Void?) {
                super.onResult(result)

                browserViewModel.postHomeContent(
                    groups
                )
            }
        }.execute2()
    }

    /**
     * Creates the "+" movie entry used by loadHome and by the "Add Movies" row in loadMovies.
     */
    private fun createVodPlaceholder(): VodModel {
        val vodModel = VodModel()
        vodModel.setName("+")
        return vodModel
    }

    /**
     * Builds one movie row per category from getVodsWithStatic3, skipping "all" and empty
     * categories, and looks each one up by category_id through getVodsSorted with false.
     */
    fun loadMovies() {
        object : BackgroundTask<Void, Void?>() {
            var vodItems: List<VodModel>? = null
            val groups = ArrayList<HomeContentGroup>()

            override fun process(vararg params: Void): Void? {
                // Fetch data in background

                val itemsWithGroup =
                    AppDatabase.initInstance(appContext)
                        .getVodsWithStatic3(
                            connectionInfo!!.uid,
                            true
                        )

                vodItems = itemsWithGroup

                val categoryCount = itemsWithGroup.size
                for (j in 0..<categoryCount) {
                    Log.e(
                        TAG,
                        "doInBackground: category_name ->" + itemsWithGroup.get(j).category_name
                    )
                    if (itemsWithGroup.get(j).category_name.lowercase() != "all") {
                        val list =
                            AppDatabase.initInstance(appContext).getVodsSorted(
                                connectionInfo!!.uid,
                                itemsWithGroup.get(j).category_id,
                                false
                            )
                        Log.e(
                            TAG,
                            "doInBackground: category_name inside->" + itemsWithGroup.get(j).category_name + "  fd ->" + list.size
                        )
                        if (!list.isEmpty()) {
                            val group = HomeContentGroup(
                                order = 0,
                                name = itemsWithGroup.get(j).category_name + " (" + list.size + ")",
                                type = HomeContentType.VOD,
                                payLoad = list
                            )
                            groups.add(group)
                        }
                    }
                }

                // As in loadShows, an empty result becomes one "Add Movies" row holding only the
                // placeholder.
                if (groups.isEmpty()) {
                    val group = HomeContentGroup(
                        order = 0,
                        name = "Add Movies",
                        type = HomeContentType.VOD,
                        payLoad = listOf(createVodPlaceholder())
                    )
                    groups.add(group)
                }

                Log.e(
                    TAG,
                    "doInBackground: vodlistSize: " + groups.size
                )
                return null
            }

            override fun onResult(result: Void?) {
                super.onResult(result)

                browserViewModel.postHomeContent(
                    groups
                )
            }
        }.execute2()

    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
    }

    /**
     * Sets up state in a fixed order: context, then view model, then animator registration, and
     * observers last, because observers start loaders that read appContext and browserViewModel.
     * With no host activity it throws before any of that state is set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.e(TAG, "onActivityCreated: called")

        appContext = requireContext()
        //init broswer view model
        val activity = activity
        if (activity != null) {
            browserViewModel =
                ViewModelProvider(activity, ViewModelFactory.getInstance(activity)).get(
                    ContentBrowserViewModel::class.java
                )
        } else {
            throw Exception("Invalid Activity")
        }


        animator = AnimatorFactory.getInstance()

        val hostActivity = this.activity
        if (hostActivity != null) {
            val supportFragmentManager = hostActivity.supportFragmentManager
            if (supportFragmentManager != null) {
                // Passing true registers the animator recursively, so it also gets callbacks for
                // child fragments of fragments in that manager.
                supportFragmentManager.registerFragmentLifecycleCallbacks(animator, true)
            }
        }


        observeViewModel()
    }

    /**
     * Reads the connection from ARG_PARAM1, using the class-typed getParcelable on API 33 and
     * newer and the deprecated overload below that. The !! throws if a bundle exists but holds no
     * connection; with no bundle at all connectionInfo stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        arguments?.let {
            // Check the Android version
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On Android 13+ use the new method
                connectionInfo = it.getParcelable(
                    ARG_PARAM1,
                    ConnectionInfoModel::class.java
                )!!
            } else {
                // For older versions just use the standard method
                @Suppress("DEPRECATION")
                connectionInfo = it.getParcelable<ConnectionInfoModel>(ARG_PARAM1)!!
            }
        }
    }

    /**
     * attachToRoot is false because the FragmentManager attaches the returned view to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.netflix_preview_layout, container, false)
    }

    /**
     * The isInitialized check lets the view be destroyed before onActivityCreated assigned the
     * animator, without touching an unset lateinit.
     */
    override fun onDestroyView() {
        if (::animator.isInitialized) {
            activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(animator)
        }
        super.onDestroyView()
    }


    companion object {
        const val TAG: String = "NetflixPreviewFrag"
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Creates a new instance of this fragment with the given arguments.
         *
         * @param param1 Connection to load content for.
         * @param param2 Parameter 2.
         * @return A new instance of NetflixPreviewFragment.
         */
        @JvmStatic
        fun newInstance(param1: ConnectionInfoModel, param2: String): NetflixPreviewFragment {
            // Both values go into the arguments bundle, which survives recreation of the fragment;
            // onCreate reads ARG_PARAM1 back as the connection.
            val fragment = NetflixPreviewFragment()
            val args = Bundle()
            args.putParcelable(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
