/*
 * Runs a TV dashboard screen: a collapsible left menu beside a ViewPager of content previews, with
 * D-pad handling that moves focus between the two. onCreate copies the connection info from its
 * arguments into DashBoardActivity.connectionInfo. onViewCreated binds the views, builds the
 * pager, clicks the home menu item and then observes the activity-scoped ContentBrowserViewModel,
 * whose currentNav drives switchPage. Menu expand, collapse and info-panel changes are posted to
 * the main looper after 100 ms and carried out by companion helpers that animate the menu width
 * between collapsedWidth and expandedWidth. focusOnMenu, focusState, menuExpanding and dimShown
 * together record whether the menu or the pager owns focus, and handleKeyDown and handleBackKey
 * read and update them.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.animation.ValueAnimator
import android.app.Dialog
import android.app.Instrumentation
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import animations.BaseAnimator
import app.common.AnimatorFactory
import app.common.Analytics2
import app.common.PageType
import app.helper.CommonMethods
import app.helper.DialogCallbacks
import app.helper.DialogUtils
import app.epg.EpgDownloader
import com.bigsmoke.main.player.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.utils.LeftMenuView
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import com.zalnotec.androidx.videoplayer.views.TVViewPager
import netflix.pager.NetflixPreviewPagerAdapter
import viewmodel.ContentBrowserViewModel
import viewmodel.ViewModelFactory

class NetFlixFragment : Fragment(), LeftMenuView.MenuItemClickListener, ViewPager.OnPageChangeListener {

    private lateinit var switchAccountView: View
    private lateinit var logoutView: View
    private lateinit var mainFrame: ConstraintLayout
    private lateinit var contentPager: TVViewPager

    private lateinit var accountName: TextView
    private lateinit var progressBar: ProgressBar

    /**
     * True while the menu is taken to own focus. switchPage sets it, and the first right press in
     * handleRightDpad clears it.
     */
    private var focusOnMenu = true
    private lateinit var playbackController: BaseAnimator

    /**
     * Set true as soon as an expand or info-panel animation is scheduled, and false as soon as a
     * collapse is scheduled. handleBackKey branches on it, so it reflects the requested state
     * before the 100 ms animation has run.
     */
    private var menuExpanding = false

    private var source: String? = null

    /**
     * Read once when the fragment is constructed. initViews uses it to override the account button
     * choice made from the provider name.
     */
    private var remoteConfig: RemoteConfigModel? = MyApplication.getRemoteConfig()
    private var extraParam: String? = null
    private lateinit var leftMenu: LeftMenuView

    /**
     * Records that the dim overlay was raised by a back or left press. handleBackKey uses it to
     * decide between focusing the home item and reopening the menu.
     */
    private var dimShown = false

    /**
     * Refreshed from the adapter on page selection and again on every key passed to handleKeyDown.
     */
    private var currentFragment: Fragment? = null;
    private var currentPage = PageType.HOME

    private lateinit var infoLayout: View
    /**
     * Both widths are pixel targets for the menu width animation, converted from dp, so their
     * values depend on screen density (at density 2.0 they are 400 px and 180 px).
     */
    private var expandedWidth = UtilMethods.dpToPx(200)
    private val collapsedWidth = UtilMethods.dpToPx(90)

    /**
     * -1 means the content is not marked as focused, and 1 means a right press moved focus to the
     * pager. handleLeftKey reopens the menu only while this is 1.
     */
    private var focusState = -1

    private lateinit var browserViewModel: ContentBrowserViewModel
    private var pagerAdapter: NetflixPreviewPagerAdapter? = null

    /**
     * Set by a nullable cast in onCreate. The many activity!! uses throw if the fragment is not
     * attached.
     */
    private var activity: DashBoardActivity? = null

    private lateinit var constraintSet: ConstraintSet
    private lateinit var contentConstraintSet: ConstraintSet

    private lateinit var viewDim: View

    /**
     * Set when search or settings is opened from the menu, so that onResume clicks the home item
     * when the user returns.
     */
    private var pendingClick = false  // flag to delay click until resume

    companion object {
        const val TAG = "NetFlixFragment"

        /**
         * The "param1" and "param2" keys must match the keys onCreate reads back.
         */
        @JvmStatic
        fun newInstance(connectionInfoModel: ConnectionInfoModel, source: String): NetFlixFragment {
            return NetFlixFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("param1", connectionInfoModel)
                    putString("param2", source)
                }
            }
        }

        /**
         * sendKeyDownUpSync injects a down and up pair and cannot be called on the main thread,
         * which is why dispatchKeyAsync runs it on a new thread. runCatching drops any exception
         * the injection throws.
         */
        private fun sendKeyEvent(fragment: NetFlixFragment, key: Int) {
            runCatching { Instrumentation().sendKeyDownUpSync(key) }
        }

        /**
         * Runs for each isLoading emission delivered by observeViewModel, and also when the value
         * is null.
         */
        private fun updateLoading(fragment: NetFlixFragment, loading: Boolean?) {
            fragment.progressBar.visibility = if (loading == false) View.VISIBLE else View.GONE
        }

        /**
         * Animates from the menu's current measured width to expandedWidth, then shows the
         * expanded labels. Example at density 2.0: a collapsed menu of 180 px grows to 400 px.
         */
        private fun expandMenu(fragment: NetFlixFragment, menuItem: View) {
            LeftMenuView.startWidthAnimation(
                menuItem,
                ValueAnimator.ofInt(
                    fragment.leftMenu.measuredWidth,
                    fragment.expandedWidth,
                ),
            )
            fragment.leftMenu.setupMenuExpandedUI(View.VISIBLE)
        }

        /**
         * Switch-account logs out at once, while the logout view asks for confirmation first. Both
         * paths clear EpgDownloader.isLoggedIn before calling showLogoutDialog.
         */
        private fun handleInfoClick(fragment: NetFlixFragment, menuItem: View) {
            // initViews always leaves exactly one of the two views visible, so at most one branch
            // runs. The switch-account branch is checked first.
            when {
                fragment.switchAccountView.visibility == View.VISIBLE -> {
                    EpgDownloader.isActive = false
                    fragment.showLogoutDialog()
                }

                fragment.logoutView.visibility == View.VISIBLE -> {
                    // Rejecting the dialog only dismisses it and leaves EpgDownloader untouched.
                    DialogUtils.showConfirmDialog(
                        fragment.activity!!,
                        fragment.activity!!.resources.getString(R.string.str_logout_warning),
                        object : DialogCallbacks.OnDialogChoiceListener {
                            override fun onAccept(dialog: Dialog) {
                                dialog.dismiss()
                                EpgDownloader.isActive = false
                                fragment.showLogoutDialog()
                            }

                            override fun onReject(dialog: Dialog) {
                                dialog.dismiss()
                            }
                        }
                    )
                }
            }
        }

        /**
         * After the animation starts, the menu collapses and highlightSelected keeps the current
         * page's item marked while its labels are hidden.
         */
        private fun collapseMenu(fragment: NetFlixFragment, menuItem: View) {
            LeftMenuView.startWidthAnimation(
                menuItem,
                ValueAnimator.ofInt(
                    fragment.leftMenu.measuredWidth,
                    fragment.collapsedWidth,
                ),
            )
            fragment.leftMenu.collapseMenu()
            fragment.leftMenu.highlightSelected()
        }

        /**
         * Posted 1500 ms after a menu click, so focus returns to the content by the same path as a
         * right D-pad press.
         */
        private fun restoreFocusState(fragment: NetFlixFragment) {
            fragment.handleRightDpad()
        }

        /**
         * Copies the first value of the currentPosition pair into focusState, which then gates
         * handleLeftKey.
         */
        private fun applyFocusState(fragment: NetFlixFragment, state: Pair<Int, Int>) {
            fragment.focusState = state.first
            val leftResource = state.second
        }

        /**
         * The translation cancels the pager's own slide, so pages stack in place and crossfade.
         * Example: at position 0.25 the page shifts by -0.25 × width and has alpha 0.75. At ±1 or
         * beyond it is fully transparent.
         */
        private fun transformPage(page: View, position: Float) {
            page.translationX = page.width * -position
            when {
                position <= -1.0f || position >= 1.0f -> page.alpha = 0.0f
                position == 0.0f -> page.alpha = 1.0f
                else -> page.alpha = 1.0f - kotlin.math.abs(position)
            }
        }

        /**
         * Bridges the currentNav observer to switchPage.
         */
        private fun onPageChanged(fragment: NetFlixFragment, page: PageType) {
            fragment.switchPage(page)
        }

        /**
         * Posted 500 ms after onCreate. The safe calls make it a no-op if the activity or its
         * binding is null.
         */
        private fun notifyActivityReady(fragment: NetFlixFragment) {
            fragment.activity?.binding?.refreshBackground()
        }

        /**
         * Uses the same width animation as expandMenu, but shows the menu through
         * showMenuWithDelay and also reveals the account and logout panel.
         */
        private fun showInfoPanel(fragment: NetFlixFragment, menuItem: View) {
            LeftMenuView.startWidthAnimation(
                menuItem,
                ValueAnimator.ofInt(
                    fragment.leftMenu.measuredWidth,
                    fragment.expandedWidth,
                ),
            )
            fragment.leftMenu.showMenuWithDelay(View.VISIBLE, true)
            fragment.infoLayout.visibility = View.VISIBLE
        }

    }

    /**
     * Runs first in onViewCreated, because setupMenuState and setupConstraintSets use the views
     * bound here.
     */
    private fun initViews(view: View) {
        progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
        mainFrame = view.findViewById<ConstraintLayout>(R.id.main_frame)
        leftMenu = view.findViewById<LeftMenuView>(R.id.rlLeftMenu)
        infoLayout = view.findViewById<View>(R.id.llInfo)
        switchAccountView = view.findViewById<View>(R.id.iv_switch_account)
        logoutView = view.findViewById<View>(R.id.iv_logout)
        accountName = view.findViewById<TextView>(R.id.tv_account_name)

        leftMenu.isFocusable = false
        leftMenu.setAllFocusable(false)
        leftMenu.setMenuListener(this)

        contentPager = view.findViewById<TVViewPager>(R.id.content_description_pager)

        viewDim = view.findViewById(R.id.viewDim)

        // First pass of the account button choice, comparing the provider name ignoring case. A
        // null name shows logout. The remoteConfig block below can override it.
        val srcName: String? = MyApplication.getInstance().getPrefManager().getProviderName()
        if (srcName != null && srcName.equals("Example Player", ignoreCase = true)) {
            switchAccountView.visibility = View.VISIBLE
            logoutView.visibility = View.GONE
        } else {
            switchAccountView.visibility = View.GONE
            logoutView.visibility = View.VISIBLE
        }

        val connectionInfo = DashBoardActivity.connectionInfo;
        if (connectionInfo != null) {
            accountName.setText(DashBoardActivity.connectionInfo!!.getFriendly_name())
        } else {
            // activity!! throws here if the fragment is not attached to a DashBoardActivity.
            accountName.setText(activity!!.getString(R.string.unknown))
        }


        // When a config exists, the limited-account rule replaces the provider-name result. The
        // multi-profile check runs last, so it forces switch-account even for a limited account.
        remoteConfig?.let { rc ->
            if (UtilMethods.isLimitedAccount(rc)) {
                switchAccountView.visibility = View.GONE
                logoutView.visibility = View.VISIBLE
            } else {
                switchAccountView.visibility = View.VISIBLE
                logoutView.visibility = View.GONE
            }

            if (CustomLoginActivity.isMultiProfile(rc.multi_profile)) {
                switchAccountView.visibility = View.VISIBLE
                logoutView.visibility = View.GONE
            }
        }

        infoLayout.setOnClickListener { v -> handleInfoClick(this, v) }
    }


    /**
     * LOGOUT, SEARCH and SETTINGS trigger an action without moving the pager. Every other page
     * resets the pager to item 1 and calls notifyDataSetChanged so the ViewPager rechecks its
     * items for the new page.
     */
    private fun switchPage(page: PageType) {
        Log.e(TAG, "switchPage: called "+page.type)
        currentPage = page
        focusOnMenu = true
        when (page) {
            PageType.LOGOUT -> logout()
            PageType.SEARCH -> openSearch()
            PageType.SETTINGS ->
                UtilMethods.openSettings(
                    MyApplication.getRemoteConfig(),
                    activity,
                    DashBoardActivity.connectionInfo,
                )

            else -> {
                contentPager.setCurrentItem(1)
                contentPager.adapter?.notifyDataSetChanged()
            }
        }
        contentPager.addOnPageChangeListener(this)
    }

    /**
     * Constant false, so handleKeyDown never consumes DOWN or BACK itself.
     */
    private val isDownHandled: Boolean
        get() = false

    /**
     * Clones mainFrame's current constraints and loads a second set from the events layout. It
     * needs initViews to have bound mainFrame first.
     */
    private fun setupConstraintSets() {
        constraintSet = ConstraintSet()
        constraintSet!!.clone(mainFrame)

        contentConstraintSet = ConstraintSet()
        contentConstraintSet!!.load(activity, R.layout.netflix_content_browser_layout_events)
    }

    /**
     * Tied to viewLifecycleOwner, so the observers stop when the view is destroyed. It must run
     * after browserViewModel is assigned.
     */
    private fun observeViewModel() {
        browserViewModel.isLoading.observe(viewLifecycleOwner) { loading -> updateLoading(this, loading) }
        browserViewModel.currentNav.observe(viewLifecycleOwner) { page -> onPageChanged(this, page) }
        browserViewModel.currentPosition.observe(viewLifecycleOwner) { p -> applyFocusState(this, p) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as DashBoardActivity?
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ notifyActivityReady(this) }, 500)
        // The !! throws if "param1" is missing. API 33 and later use the typed getParcelable
        // overload, while older versions cast the untyped result.
        if (getArguments() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                DashBoardActivity.connectionInfo = requireArguments()
                    .getParcelable("param1", ConnectionInfoModel::class.java)!!
            } else {
                DashBoardActivity.connectionInfo = requireArguments()
                    .getParcelable<Parcelable>("param1")!! as ConnectionInfoModel
            }
            extraParam = requireArguments().getString("param2")
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
    }

    /**
     * Keeps currentFragment in step with the page the pager now shows.
     */
    override fun onPageSelected(position: Int) {
        refreshCurrentFragment()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_netflix, container, false)
    }

    /**
     * Clearing the flag before the click ensures the home item is clicked only once per trip to
     * search or settings.
     */
    override fun onResume() {
        super.onResume()
        if (pendingClick) {
            pendingClick = false
            val homeItem = leftMenu.binding.cllhome
            homeItem?.performClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize views that are always needed
        initViews(view);
        Analytics2.getInstance().logEvent("FRAGMENT ", "NETFLIX");
        setupMenuState()
        setupConstraintSets()
        // Initialize ViewModel and animation builder
        val factory = activity?.let { ViewModelFactory.getInstance(it) }
        // Scoped to the activity, so this model is shared with anything else that uses the same
        // owner and factory. factory!! throws if activity is null.
        browserViewModel =
            activity?.let { ViewModelProvider(it, factory!!).get(ContentBrowserViewModel::class.java) }!!

        playbackController = AnimatorFactory.getInstance()

        contentPager.let { cp ->
            pagerAdapter = NetflixPreviewPagerAdapter(childFragmentManager, activity!!.connectionInfoModel)
            cp.adapter = pagerAdapter
            // Item 1 is also the position switchPage returns to for content pages.
            cp.currentItem = 1
            currentFragment = pagerAdapter?.getPrimaryFragment()
            cp.setPageTransformer(true) { page, position -> transformPage(page, position) }

            val params = cp.getLayoutParams() as ViewGroup.MarginLayoutParams
            // The left margin keeps the pager clear of the menu strip on the left.
            params.setMargins(UtilMethods.dpToPx(75), 0, 0, 0)
            cp.setLayoutParams(params)
        }
        val item = leftMenu.binding.cllhome
        // Clicking home here matches a user selecting it. The menu is then made unfocusable again
        // so initial focus stays off the menu.
        item?.performClick()
        leftMenu.setAllFocusable(false)
        leftMenu.setMenuListener(this)

        observeViewModel()
    }

    fun openLeftMenu() {
        expandMenuDelayed(leftMenu)
    }

    /**
     * Returns true only when the key is consumed: A and B are remapped, LEFT may open the menu,
     * and every other key returns false.
     */
    fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        Log.e(TAG, "onKeyDown:KeyCode->" + keyCode)


        // Get the current fragment
        currentFragment = pagerAdapter?.instantiateItem(contentPager, contentPager.currentItem) as Fragment
        // Only ACTION_DOWN is handled, so up events return false.
        if (event.action != KeyEvent.ACTION_DOWN) return false

        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                return isDownHandled
            }

            // Re-injects the key as DPAD_CENTER on a background thread and consumes the original.
            // The B branch below does the same with BACK.
            KeyEvent.KEYCODE_BUTTON_A -> {  // This is the A/Select button
                dispatchKeyAsync(KeyEvent.KEYCODE_DPAD_CENTER)
                return true
            }

            KeyEvent.KEYCODE_BUTTON_B -> {  // The B button acts as BACK
                dispatchKeyAsync(KeyEvent.KEYCODE_BACK)
                return true
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                return isUpHandled
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {

                return isDownHandled
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                return handleLeftKey()
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {

                return handleRightKey()
            }
        }

        return false
    }

    private val isUpHandled: Boolean
        get() = false


    /**
     * Logs out directly through CommonMethods.logoutMe, passing the activity's remoteConfig rather
     * than this fragment's field.
     */
    private fun showLogoutDialog() {
        CommonMethods.logoutMe(
            activity!!,
            DashBoardActivity.connectionInfo,
            activity!!.remoteConfig,
        )
    }

    fun refreshCurrentFragment() {
        if (pagerAdapter != null) {
            currentFragment = pagerAdapter?.getPrimaryFragment()
        }
    }

    /**
     * Starts with the dim hidden and the menu unfocusable.
     */
    private fun setupMenuState() {
        viewDim.visibility = View.GONE
        leftMenu.isFocusable = false
        leftMenu.setAllFocusable(false)
    }

    /**
     * menuExpanding turns true at once, 100 ms before expandMenu runs.
     */
    private fun expandMenuDelayed(menuItem: View) {
        menuExpanding = true
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ expandMenu(this, menuItem) }, 100)
    }

    private fun handleRightKey(): Boolean {
        return if (handleRightDpad()) true else false
    }

    /**
     * The first right press from the menu collapses it, marks focusState 1 and focuses the pager.
     * Later presses only collapse the menu if the shared LeftMenuView.menuExpanded flag says it is
     * open. Both branches return false.
     */
    private fun handleRightDpad(): Boolean {
        Log.e(TAG, "handledRightDpad: isFocusOnMenu:$focusOnMenu")

        if (focusOnMenu) {
            focusOnMenu = false
            collapseLeftMenu(leftMenu)
            focusState = 1
            contentPager.requestFocus()
        } else {
            if (LeftMenuView.menuExpanded) {
                focusOnMenu = false
                collapseLeftMenu(leftMenu)
                focusState = 1
            }
        }
        return false
    }

    /**
     * Starts one new thread per injected key.
     */
    private fun dispatchKeyAsync(keyCode: Int) {
        Thread { sendKeyEvent(this, keyCode) }.start()
    }

    /**
     * The dim and info panel hide immediately, while the width animation runs 100 ms later.
     */
    private fun collapseLeftMenu(menuItem: View) {
        menuExpanding = false
        viewDim.visibility = View.GONE
        infoLayout.visibility = View.GONE
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ collapseMenu(this, menuItem) }, 100)
    }

    /**
     * Returns true for every key code, including codes other than BACK. Traced cases: with
     * menuExpanding false, BACK raises the dim and info panel. With the menu open on a non-HOME
     * page, BACK focuses the home item if the dim is shown, or else reopens the menu. On HOME it
     * finishes the activity.
     */
    fun handleBackKey(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!menuExpanding) {
                leftMenu.isFocusable = true
                leftMenu.setAllFocusable(true)
                viewDim.visibility = View.VISIBLE
                dimShown = true
                showInfoPanelDelayed(leftMenu)
            } else {
                // A null currentNav value counts as not HOME, so it takes the refocus path instead
                // of finishing.
                val page = browserViewModel!!.currentNav.value
                if (page != PageType.HOME) {
                    if (dimShown) {
                        leftMenu.isFocusable = true
                        viewDim.visibility = View.VISIBLE
                        leftMenu.setAllFocusable(true)
                        leftMenu.binding.cllhome.requestFocus()
                    } else {
                        leftMenu.isFocusable = true
                        viewDim.visibility = View.VISIBLE
                        leftMenu.setAllFocusable(true)
                        dimShown = true
                        openLeftMenu()
                    }
                } else {
                    requireActivity().finish()
                }
            }
        }
        return true
    }

    /**
     * The receiving activity reads the "connectionInfoModel" and "media_type" extras.
     */
    fun openSearch() {
        val i = Intent(activity, UniversalSearchHistoryLiveActivity::class.java)
        i.putExtra("connectionInfoModel", DashBoardActivity.connectionInfo)
        i.putExtra("media_type", "universal_search")
        startActivity(i)
    }

    private fun showInfoPanelDelayed(menuItem: View) {
        menuExpanding = true
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ showInfoPanel(this, menuItem) }, 100)
    }

    /**
     * Reopens the menu only when a right press last moved focus to the content and the menu does
     * not already hold focus. It resets focusState to -1 so the next left press is not consumed.
     */
    private fun handleLeftKey(): Boolean {
        if (focusState == 1 && !leftMenu.hasFocus()) {
            viewDim.visibility = View.VISIBLE
            focusState = -1
            leftMenu.setAllFocusable(true)
            dimShown = true
            showInfoPanelDelayed(leftMenu)
            return true
        }
        return false
    }

    private fun logout() {
        showLogoutDialog()
    }

    /**
     * markHomeLoading runs for every id, including search, settings, logout and unknown ids. Ids
     * 11 to 14 select a page through selectMenu, and the 1500 ms focus restore is scheduled for
     * every id.
     */
    override fun onMenuItemClick(id: Int) {
        browserViewModel!!.markHomeLoading()
        when (id) {
            11 -> leftMenu!!.selectMenu(null, true, PageType.HOME)
            12 -> leftMenu!!.selectMenu(null, true, PageType.LIVE_TV)
            13 -> leftMenu!!.selectMenu(null, true, PageType.SHOWS)
            14 -> leftMenu!!.selectMenu(null, true, PageType.MOVIES)

            // pendingClick makes onResume click home after search returns. The settings branch
            // below does the same.
            16 -> {
                pendingClick = true
                openSearch()
            }

            17 -> {
                pendingClick = true
                UtilMethods.openSettings(
                    MyApplication.getRemoteConfig(),
                    activity,
                    DashBoardActivity.connectionInfo,
                )
            }

            18 -> logout()
        }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ restoreFocusState(this) }, 1500)
    }

}
