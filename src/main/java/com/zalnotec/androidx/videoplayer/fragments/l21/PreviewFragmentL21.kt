/*
 * Builds a dashboard preview for one connection: a menu list plus live TV, VOD and series rows,
 * each loaded from the local database on a BackgroundTask and then posted to an activity-scoped
 * ContentBrowserViewModel. The connection comes in through the fragment arguments and is read in
 * onCreate. onActivityCreated must set mContext before any loader runs, because every task's
 * process reads it. After the dashboard menu is seeded and posted, the rows load in a fixed chain:
 * live, then VOD after 1.5 s, then series after 1.5 s. View-model flags (navReady, playerReady,
 * homeReady, isMenuReady) later trigger reloads of single rows or of the menu list.
 */
package com.zalnotec.androidx.videoplayer.fragments.l21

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
import animations.BaseAnimator
import app.common.AnimatorFactory
import viewmodel.ViewModelFactory
import app.databinding.PreviewLayoutBinding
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

class PreviewFragmentL21 : Fragment() {

    companion object {
        const val TAG = "PreviewFragment21"
        /**
         * Bundle key under which newInstance stores the ConnectionInfoModel parcel and onCreate
         * reads it back.
         */
        const val ARG_SECTION_NUMBER = "section_number"

        @JvmStatic
        fun newInstance(connectionInfoModel: ConnectionInfoModel): PreviewFragmentL21 {
            val fragment = PreviewFragmentL21()
            val bundle = Bundle()
            bundle.putParcelable(ARG_SECTION_NUMBER, connectionInfoModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: PreviewLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window `_binding` is null
     * and `!!` throws.
     */
    private val binding get() = _binding!!
    /**
     * Null if the arguments lack the parcel. Most queries skip work through `?.let`, but the live
     * fallback and both VOD queries use `!!` and throw in that case.
     */
    private var connectionInfo: ConnectionInfoModel? = null
    private var fragmentManager: FragmentManager? = null
    private lateinit var mBrowserViewModel: ContentBrowserViewModel
    /**
     * Each row field is replaced by a new list in its loader's onResult, not changed in place, so
     * a list read earlier keeps its old contents.
     */
    var liveTvItems = ArrayList<BaseModel>()
    var vodItems = ArrayList<BaseModel>()
    var seriesItems = ArrayList<BaseModel>()
    var selectedPosition = -1

    /**
     * lateinit: reading it before onActivityCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    private lateinit var animator: BaseAnimator
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
    }

    /**
     * The order matters: context and animator first, then the observers, whose callbacks can start
     * loaders, and last the dashboard menu load, which starts the row chain.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.e(TAG, "onActivityCreated: called")
        mContext = requireContext()
        animator = AnimatorFactory.getInstance()
        // The second argument `true` also delivers callbacks for child fragments nested at any
        // depth under this activity's fragment manager.
        this.activity?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
            animator,
            true
        )

        setupObservers()
        loadDashboardMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the fragment was not created through newInstance.
        connectionInfo = arguments?.getParcelable(ARG_SECTION_NUMBER)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = PreviewLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onDestroyView can run without onActivityCreated having assigned the animator, and
        // reading an unset lateinit would throw.
        if (::animator.isInitialized) {
            this.activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(animator)
        }
        // Drops the view reference so the binding does not outlive the view; later `binding` reads
        // throw.
        _binding = null
    }


    private fun onPositionChanged(position: Int, rowSize: Int) {
    }

    /**
     * Fills the series row. `reload` only chooses which view-model method receives the list. The
     * series load ends the initial chain and does not start another loader.
     */
    private fun loadSeries(reload: Boolean) {
        var category = ""
        Log.e(TAG, "loadSeries   category=$category")
        // The list and `category` are captured by the task: process fills them and onResult reads
        // them.
        val items = ArrayList<BaseModel>()
        object : BackgroundTask<Void?, Void?>() {
            override fun onResult(result: Void?) {
                super.onResult(result)
                // When process runs to its end, the list holds at least the trailing "+" entry, so
                // the non-empty checks below pass.
                seriesItems = items
                Log.e(TAG, "loadSeries   category size=${seriesItems.size}")

                // On reload the list goes to postSeriesSection, on the first load to
                // postSeriesSectionAlt.
                if (reload && seriesItems.isNotEmpty()) {
                    mBrowserViewModel.postSeriesSection(seriesItems, category)
                } else if (seriesItems.isNotEmpty()) {
                    mBrowserViewModel.postSeriesSectionAlt(seriesItems, category)
                }

            }

            override fun process(vararg params: Void?): Void? {

                // The connection is looked up again in the database by uid so that a default
                // category saved after the arguments were built is picked up.
                var storedConnection = connectionInfo?.let {
                    AppDatabase.initInstance(mContext).getConnectionByUid(it.uid)
                }

                if (storedConnection != null) {
                    var categoryExt = storedConnection?.defaultSeriesCategoryL19
                    if (!categoryExt.isNullOrEmpty()) {
                        // The chosen category is also written to the preference manager as the
                        // default series category.
                        category = storedConnection.defaultSeriesCategoryL19.toString()
                        MyApplication.getInstance().prefManager.defaultSeriesCategory = category
                    }
                }

                // Each load fills its own list, so a reload replaces the row instead of appending
                // to it.
                items.clear()

                // A default category selects that category. Without one, the row shows
                // PlaylistRepository.recentlyAddedCategoryName.
                if (category.isNotEmpty()) {
                    connectionInfo?.let {
                        val catList = AppDatabase.initInstance(mContext)
                            .getSeriesByCategory2(it.uid, category)

                        if (catList != null) {
                            items.addAll(catList)
                        }
                    }
                } else {

                    connectionInfo?.let {
                        val catList = AppDatabase.initInstance(mContext).getSeriesByCategory2(
                            it.uid,
                            PlaylistRepository.recentlyAddedCategoryName
                        )
                        if (catList != null) {
                            items.addAll(catList)
                        }

                    }
                }


                // A "+" placeholder always ends the row, after any real items.
                items.add(SeriesModel().apply {
                    name = "+"
                })
                return null
            }
        }.execute2()
    }


    /**
     * Fills the live TV row. `from` only tags the log line. The initial load (reload false) chains
     * on to the VOD row, and the VOD row then chains on to series.
     */
    private fun loadLiveTv(reload: Boolean, from: String) {
        Log.e(TAG, "loadLiveTV: $from")
        var category = ""
        val items = ArrayList<BaseModel>()

        object : BackgroundTask<Void?, Void?>() {
            override fun onResult(result: Void?) {
                super.onResult(result)
                // On reload the list goes to postChannelsSection, otherwise to postChannelSection.
                liveTvItems = items
                if (reload && liveTvItems.isNotEmpty()) {
                    mBrowserViewModel.postChannelsSection(liveTvItems, category)
                } else if (liveTvItems.isNotEmpty()) {
                    mBrowserViewModel.postChannelSection(liveTvItems, category)
                }

                // On the initial load, continue with the VOD row after a short delay
                if (!reload) {
                    // Handler() binds to the Looper of the thread running onResult, so the delayed
                    // VOD load runs on that thread after 1500 ms.
                    Handler().postDelayed({
                        loadVodTv(false)
                    }, 1500)
                }

            }

            override fun process(vararg params: Void?): Void? {
                // Same lookup as the other loaders. Here a non-empty defaultLiveCategoryL19 is
                // also saved as the live default in preferences.
                var storedConnection = connectionInfo?.let {
                    AppDatabase.initInstance(mContext).getConnectionByUid(it.uid)
                }

                if (storedConnection != null) {
                    var categoryExt = storedConnection?.defaultLiveCategoryL19
                    if (!categoryExt.isNullOrEmpty()) {
                        category = storedConnection.defaultLiveCategoryL19.toString()
                        MyApplication.getInstance().prefManager.defaultLiveCategory = category
                    }
                }

                items.clear()

                if (category.isNotEmpty()) {
                    connectionInfo?.let {
                        val catList = AppDatabase.initInstance(mContext)
                            .getLiveChannelWithEpgByGroup(it.uid, category)

                        if (catList != null) {
                            items.addAll(catList)
                        }
                    }
                } else {
                    // No default category: fall back to the first live channel's category
                    val catList = AppDatabase.initInstance(mContext).getLiveChannelsWithStatic4(
                        connectionInfo!!.uid, false,
                        "live"
                    )


                    // With no channels, `category` stays empty and the row holds only the "+"
                    // placeholder.
                    if (catList != null && catList.isNotEmpty()) {

                        // The first channel's category_name becomes the row category and is also
                        // what onResult posts, for example the group of whichever channel
                        // getLiveChannelsWithStatic4 returns first.
                        category = catList[0]!!.category_name

                        connectionInfo?.let {
                            val liveCatList =
                                AppDatabase.initInstance(mContext).getLiveChannelWithEpgByGroup(
                                    it.uid,
                                    category
                                )

                            if (liveCatList != null) {
                                items.addAll(liveCatList)
                            }
                        }
                    }
                }



                // The live placeholder wraps a LiveChannelModel named "+" in a
                // LiveChannelWithEpgModel so the row holds one item type throughout.
                items.add(LiveChannelWithEpgModel().apply {
                    this.liveTVModel =
                        LiveChannelModel().apply { this.name = "+" }
                })
                return null
            }
        }.execute2()
    }

    /**
     * Throws if the fragment has no activity. The view model is scoped to the activity, so other
     * users of that activity's provider share this instance.
     */
    private fun setupObservers() {
        Log.e(TAG, "setupObservers: ")
        val activity = this.activity ?: throw Exception("Invalid Activity")


        // ViewModelFactory.getInstance(activity) supplies the factory that ViewModelProvider uses
        // to build ContentBrowserViewModel.
        mBrowserViewModel = ViewModelProvider(activity, ViewModelFactory.getInstance(activity))
            .get(ContentBrowserViewModel::class.java)

        // Like the observers below, this observer is bound to the fragment's view lifecycle.
        mBrowserViewModel.currentPosition.observe(
            viewLifecycleOwner
        ) { onPositionChanged(it.first.toInt(), it.second.toInt()) }


        // Any emitted value, true or false, reloads the menu list.
        mBrowserViewModel.isMenuReady.observe(viewLifecycleOwner) {
            loadMenus()
        }

        // Only a true value triggers a live reload, and reload is true, so the VOD and series rows
        // are not chained.
        mBrowserViewModel.navReady.observe(viewLifecycleOwner) {
            if (it) {
                loadLiveTv(true, "ob")
            }
        }


        // Only a true value reloads the VOD row. The reload does not chain on to series.
        mBrowserViewModel.playerReady.observe(viewLifecycleOwner) {
            if (it) {
                loadVodTv(true)
            }
        }

        // Only a true value reloads the series row.
        mBrowserViewModel.homeReady.observe(viewLifecycleOwner) {
            if (it) {
                loadSeries(true)
            }
        }
    }

    /**
     * Fills the VOD row. The initial load chains on to loadSeries(false) after 1500 ms.
     */
    private fun loadVodTv(reload: Boolean) {
        var category = ""

        Log.e(TAG, "loadVodTV   category=$category")
        val items = ArrayList<BaseModel>()

        object : BackgroundTask<Void?, Void?>() {
            override fun onResult(result: Void?) {
                super.onResult(result)
                vodItems = items
                Log.e(TAG, "loadVodTV   category size=${vodItems.size}")

                if (reload && vodItems.isNotEmpty()) {
                    // The pairing is the opposite of the live row: reload uses postVodSectionAlt
                    // and the first load uses postVodSection.
                    mBrowserViewModel.postVodSectionAlt(vodItems, category)
                } else if (vodItems.isNotEmpty()) {
                    mBrowserViewModel.postVodSection(vodItems, category)
                }

                // On the initial load, continue with the series row after a short delay
                if (!reload) {
                    Handler().postDelayed({
                        loadSeries(false)
                    }, 1500)
                }

            }

            override fun process(vararg params: Void?): Void? {

                var storedConnection = connectionInfo?.let {
                    AppDatabase.initInstance(mContext).getConnectionByUid(it.uid)
                }

                if (storedConnection != null) {
                    var categoryExt = storedConnection?.defaultVodCategoryL19
                    if (!categoryExt.isNullOrEmpty()) {
                        category = storedConnection.defaultVodCategoryL19.toString()
                        MyApplication.getInstance().prefManager.defaultVodCategory = category
                    }
                }

                items.clear()

                if (category.isNotEmpty()) {
                    // `!!` throws if connectionInfo is null or the query returns null. The
                    // category fallback matches the series loader.
                    items.addAll(
                        connectionInfo?.let {
                            AppDatabase.initInstance(mContext).getVodsByCategory(it.uid, category)
                        }!!
                    )
                } else {
                    items.addAll(
                        connectionInfo?.let {
                            AppDatabase.initInstance(mContext).getVodsByCategory(
                                it.uid,
                                PlaylistRepository.recentlyAddedCategoryName
                            )
                        }!!
                    )
                }


                // The "+" placeholder ends the VOD row, as it does in the other rows.
                items.add(VodModel().apply { this.name = "+" })
                return null
            }
        }.execute2()
    }

    /**
     * Reloads the menu list from the database and posts it with postMenuItems, without seeding
     * defaults.
     */
    private fun loadMenus() {
        val list = ArrayList<MenuModel>()
        object : BackgroundTask<Void?, Void?>() {
            override fun onResult(result: Void?) {
                super.onResult(result)
                mBrowserViewModel.postMenuItems(list)
            }

            override fun process(vararg params: Void?): Void? {
                try {
                    // The list is new for each call, so the clear has no effect here.
                    if (!list.isEmpty()) {
                        list.clear()
                    }

                    // Any exception in process is caught and ignored, so onResult posts whatever
                    // the list holds, possibly an empty list.
                    list.addAll(AppDatabase.initInstance(mContext).menuModelsShown)

                    // Constant 101 marks the "+" entry, which is always shown and always last.
                    list.add(MenuModel().apply {
                        this.menuName = "+"
                        this.menuConstant = 101
                        this.isMenuShown = true
                    })

                } catch (e: Exception) {
                }

                return null
            }
        }.execute2()
    }

    /**
     * Seeds the default menu into the database the first time, then reads the menu list back,
     * posts it as featured content and starts the live, VOD, series chain.
     */
    private fun loadDashboardMenu() {
        val list = ArrayList<MenuModel>()
        object : BackgroundTask<Void?, Void?>() {
            override fun onResult(result: Void?) {
                super.onResult(result)
                // The live load starts only here, after the menu has been posted.
                mBrowserViewModel.postFeaturedContent(list)
                loadLiveTv(false, "onPostExecute")
            }

            override fun process(vararg params: Void?): Void? {
                // Seed the default dashboard menu only once
                if (!MyApplication.getInstance().prefManager.isDashboardMenuAdded) {
                    // getString needs the fragment to be attached. An exception anywhere in this
                    // block skips saveMenus and the flag update, so seeding is tried again on the
                    // next load.
                    try {

                        // Twelve entries are seeded. Six are shown: live TV 2, movies 4, series 5,
                        // EPG 3, multi-screen 13 and settings 10.
                        list.add(MenuModel().apply {
                            this.menuName = getString(R.string.str_dashboard_live_tv)
                            this.menuConstant = 2
                            this.isMenuShown = true
                        })

                        list.add(MenuModel().apply {
                            this.menuName = getString(R.string.str_dashboard_movie)
                            this.menuConstant = 4
                            this.isMenuShown = true
                        })

                        list.add(MenuModel().apply {
                            this.menuName = getString(R.string.str_dashboard_series)
                            this.menuConstant = 5
                            this.isMenuShown = true
                        })

                        list.add(MenuModel().apply {
                            this.menuName = getString(R.string.str_dashboard_epg)
                            this.menuConstant = 3
                            this.isMenuShown = true
                        })

                        list.add(MenuModel().apply {
                            this.menuName = getString(R.string.str_dashboard_multi_screen)
                            this.menuConstant = 13
                            this.isMenuShown = true
                        })

                        list.add(MenuModel().apply {
                            this.menuName = getString(R.string.str_dashboard_settings)
                            this.menuConstant = 10
                            this.isMenuShown = true
                        })

                        // Asks for the connection's live channels of type "catch_up". The result
                        // is null when connectionInfo is null.
                        val catList =
                            connectionInfo?.let {
                                AppDatabase.initInstance(mContext).getLiveChannelsForType(
                                    it.uid,
                                    "catch_up"
                                )
                            }

                        // The catch-up entry (constant 11) is added hidden in both branches.
                        if (catList != null && catList.isNotEmpty()) {
                            list.add(MenuModel().apply {
                                this.menuName = getString(R.string.str_dashboard_catch_up)
                                this.menuConstant = 11
                                this.isMenuShown = false
                            })
                        } else {
                            list.add(MenuModel().apply {
                                this.menuName = getString(R.string.str_dashboard_catch_up)
                                this.menuConstant = 11
                                this.isMenuShown = false
                            })
                        }

                        // Search 1, VPN 7, favourites 9, recents 8 and recording 12 are also added
                        // hidden.
                        list.add(MenuModel().apply {
                            this.menuName = getString(R.string.str_search)
                            this.menuConstant = 1
                            this.isMenuShown = false
                        })

                        list.add(MenuModel().apply {
                            this.menuName = getString(R.string.str_dashboard_vpn)
                            this.menuConstant = 7
                            this.isMenuShown = false
                        })

                        list.add(MenuModel().apply {
                            this.menuName = getString(R.string.str_dashboard_favourites)
                            this.menuConstant = 9
                            this.isMenuShown = false
                        })

                        list.add(MenuModel().apply {
                            this.menuName = getString(R.string.str_dashboard_recents)
                            this.menuConstant = 8
                            this.isMenuShown = false
                        })

                        list.add(MenuModel().apply {
                            this.menuName = getString(R.string.str_dashboard_recording)
                            this.menuConstant = 12
                            this.isMenuShown = false
                        })

                        // The menus are saved before the flag is set, so a failed save leaves the
                        // flag false.
                        AppDatabase.initInstance(mContext).saveMenus(list)
                        MyApplication.getInstance().prefManager.isDashboardMenuAdded = true

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


                // This read runs on every load, seeded or not, so the posted list always comes
                // from the database.
                try {

                    // Removes the seed entries so the posted list reflects the database rather
                    // than the list built above.
                    if (!list.isEmpty()) {
                        list.clear()
                    }

                    list.addAll(AppDatabase.initInstance(mContext).menuModelsShown)

                    // The "+" entry (constant 101, shown) is appended after the stored menus, as
                    // loadMenus also does.
                    list.add(MenuModel().apply {
                        this.menuName = "+"
                        this.menuConstant = 101
                        this.isMenuShown = true
                    })

                } catch (e: Exception) {
                }

                return null
            }
        }.execute2()
    }


}
