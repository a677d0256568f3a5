/*
 * Runs a TV dashboard screen: a row of header icons above a three-page content pager for one
 * connection. newInstance packs the arguments, onCreate reads them back, and onCreateView calls
 * bindViews to wire the icons and set their visibility from remote config. onViewCreated then
 * installs the pager adapter and fade transformer, and setupViewModel observes loading state and
 * switches to the HOME page. onResume connects a new billing manager; when it reports ready,
 * initBilling registers a purchase listener that hides the ads icon. Header clicks open other
 * activities, passing the connection model, or show confirm dialogs, and handleKey moves focus to
 * the header row on DPAD up.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.bigsmoke.main.player.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.AnnouncementActivity
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity
import com.zalnotec.androidx.videoplayer.activities.PurchaseActivity
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import com.zalnotec.androidx.videoplayer.views.TVViewPager

import animations.BaseAnimator
import billing.BillingManager
import billing.ProductInfo
import app.common.AnimatorFactory
import app.common.Analytics2
import app.common.DisplayHelper
import app.common.PageType
import app.common.RequestNames
import app.helper.CommonMethods
import app.helper.DialogCallbacks
import app.helper.DialogUtils
import app.helper.FocusScaleListener
import app.epg.EpgDownloader
import ui.pager.ConnectionPagerAdapter
import viewmodel.ContentBrowserViewModel
import viewmodel.ViewModelFactory

import kotlin.math.abs

/**
 * The fragment itself is the click, focus, page-change and billing-error listener, so `this` is
 * passed wherever one of those is needed.
 */
class DashboardNineteenFragment : Fragment(), ViewPager.OnPageChangeListener, View.OnFocusChangeListener,
    View.OnClickListener, BillingManager.BillingErrorListener {

    companion object {
        const val TAG = "DashboardNineteenFrag"

        /**
         * The keys "param1" and "param2" must match the ones onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: ConnectionInfoModel, param2: String) = DashboardNineteenFragment().apply {
            arguments = Bundle().apply {
                putParcelable("param1", param1)
                putString("param2", param2)
            }
        }
    }

    // UI
    private lateinit var mainFrames: ConstraintLayout
    /**
     * Visible only while the view model's isLoading holds exactly true.
     */
    private lateinit var progressBar: ProgressBar
    /**
     * Holds three pages; switchPage maps SEARCH to 0, SETTINGS to 2 and every other type to 1.
     */
    private lateinit var contentPager: TVViewPager
    private lateinit var currentNavItem: AppCompatTextView
    /**
     * focusHeaderRow scans these children in layout order for the first visible one.
     */
    private lateinit var headerLayout: LinearLayout
    private lateinit var appListIcon: ImageView
    private lateinit var searchIcon: ImageView
    private lateinit var settingsIcon: ImageView
    private lateinit var wifiIcon: ImageView
    private lateinit var refreshIcon: ImageView
    private lateinit var logoutIcon: ImageView
    /**
     * When no header child is visible, focusHeaderRow falls back to this icon; its visibility is
     * the opposite of logoutIcon's.
     */
    private lateinit var switchAccountIcon: ImageView
    private lateinit var lockAppListIcon: ImageView
    private lateinit var reminderIcon: ImageView
    private lateinit var radioIcon: ImageView
    /**
     * Shown or hidden by UtilMethods.isShowRemoveAds, and hidden again once a purchase is found.
     */
    private lateinit var adsIcon: ImageView
    private lateinit var notificationIcon: ImageView

    // Core
    private lateinit var remoteConfig: RemoteConfigModel
    /**
     * Set only when arguments exist; with no arguments, the first read in onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connectionInfoModel: ConnectionInfoModel
    private lateinit var viewModel: ContentBrowserViewModel
    private var dashBoardActivity: DashBoardActivity? = null

    private var param2: String? = null

    /**
     * Replaced by a new instance on every onResume.
     */
    var billingManager: BillingManager? = null
    private lateinit var animator: BaseAnimator
    private var pagerAdapter: ConnectionPagerAdapter? = null
    private lateinit var constraintSet: ConstraintSet
    private var currentFragment: Fragment? = null
    /**
     * Becomes true when either purchased products or purchased subscriptions is non-empty.
     */
    private var isPurchased = false
    var pageType: PageType = PageType.HOME

    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Reads pageType when it runs, not when it is created, so it switches to whatever page type is
     * current at that moment.
     */
    var refreshRunnable: Runnable = Runnable { switchPage(pageType) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `as DashBoardActivity?` keeps a null activity as null but throws ClassCastException if
        // the host is another activity type.
        dashBoardActivity = activity as DashBoardActivity?
        Handler(Looper.getMainLooper()).postDelayed({ dashBoardActivity?.binding?.refreshBackground() }, 500)
        arguments?.let {
            // `!!` throws if "param1" is missing from the arguments.
            connectionInfoModel = it.getParcelable("param1")!!
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view.
        val view = inflater.inflate(R.layout.fragment_dashboard_nineteen, container, false)
        bindViews(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        animator = AnimatorFactory.getInstance()
        // The second argument true registers the animator recursively, so it also receives
        // lifecycle callbacks for child fragments.
        activity?.supportFragmentManager?.registerFragmentLifecycleCallbacks(animator, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e(TAG, "SPECI_onViewCreated: called")
        Analytics2.getInstance().logEvent("FRAGMENT ", "L19")

        applyConstraints()
        // The size is converted from 10 dp to pixels first and passed as COMPLEX_UNIT_PX, so it is
        // not scaled a second time.
        currentNavItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayHelper.dpToPx(currentNavItem.context, 10).toFloat())
        currentNavItem.setTextColor(Color.WHITE)

        // Setup ViewPager
        contentPager.adapter = ConnectionPagerAdapter(childFragmentManager, connectionInfoModel).also {
            // Kept in pagerAdapter so onPageSelected can look up the current page without casting
            // contentPager.adapter.
            pagerAdapter = it
        }
        // Starts on index 1, the page switchPage uses for HOME.
        contentPager.currentItem = 1
        currentFragment = pagerAdapter?.getItem(contentPager.currentItem)

        // Content pager transformer: pages fade out as they move away from the center
        contentPager.setPageTransformer(true) { page, position ->
            page.translationX = -position * page.width
            // Alpha is 1 minus |position| inside (-1, 1) and 0 outside it. For example, position
            // 0.25 gives 0.75 and -0.6 gives 0.4; the position == 0 branch gives the same 1 the
            // formula would.
            val alpha = if (position <= -1.0f || position >= 1.0f) 0.0f
            else if (position == 0.0f) 1.0f else 1.0f - abs(position)
            page.alpha = alpha
        }

        // Shift pager right
        val params = contentPager.layoutParams as ViewGroup.MarginLayoutParams
        // Shifts the pager 40 dp to the right. The params are assigned back on the next line so
        // the view lays itself out again with the new margin.
        params.setMargins(UtilMethods.dpToPx(40), 0, 0, 0)
        contentPager.layoutParams = params

        // Must run after the adapter is set, because it calls switchPage, which sets the pager's
        // current item and notifies its adapter.
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        setupBillingManager()
        Handler(Looper.getMainLooper()).postDelayed({ dashBoardActivity?.binding?.refreshBackground() }, 500)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(refreshRunnable)
    }

    private fun setupViewModel() {
        val factory = ViewModelFactory.getInstance(requireActivity())
        // The view model is scoped to the activity, so any other component that asks the same
        // activity for it gets the same instance. requireActivity on the line above already throws
        // IllegalStateException when detached, before the Elvis branch is reached.
        viewModel = activity?.let { ViewModelProvider(it, factory).get(ContentBrowserViewModel::class.java) }
            ?: throw Exception("Invalid Activity")

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // progressBar is never touched after that.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // The bar shows only when the value is exactly true; false and null both hide it.
            progressBar.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        // Order matters: loading is marked, the HOME nav item is selected, and then the pager
        // moves to the HOME page.
        viewModel.markLoading()
        viewModel.selectItemNav(PageType.HOME)
        switchPage(PageType.HOME)
    }

    private fun bindViews(view: View) {
        // Remote config is read first because the visibility rules below depend on it.
        remoteConfig = MyApplication.getRemoteConfig()
        currentNavItem = view.findViewById(R.id.current_nav_item)
        headerLayout = view.findViewById(R.id.llHeaderItem)
        contentPager = view.findViewById(R.id.content_description_pager)
        mainFrames = view.findViewById(R.id.main_frames)
        progressBar = view.findViewById(R.id.progress_bar)
        appListIcon = view.findViewById(R.id.iv_app_list)
        searchIcon = view.findViewById(R.id.iv_search)
        settingsIcon = view.findViewById(R.id.iv_setting)
        wifiIcon = view.findViewById(R.id.iv_wifi)
        refreshIcon = view.findViewById(R.id.iv_refresh)
        logoutIcon = view.findViewById(R.id.iv_logout)
        switchAccountIcon = view.findViewById(R.id.iv_switch_account)
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list)
        reminderIcon = view.findViewById(R.id.iv_reminder_list)
        radioIcon = view.findViewById(R.id.iv_radio)
        adsIcon = view.findViewById(R.id.icAds)
        notificationIcon = view.findViewById(R.id.ivNotification)

        // Focus listeners
        notificationIcon.onFocusChangeListener = FocusScaleListener(notificationIcon, 1.7f)
        adsIcon.onFocusChangeListener = FocusScaleListener(adsIcon, 1.7f)
        appListIcon.onFocusChangeListener = FocusScaleListener(appListIcon, 1.7f)
        searchIcon.onFocusChangeListener = FocusScaleListener(searchIcon, 1.7f)
        settingsIcon.onFocusChangeListener = FocusScaleListener(settingsIcon, 1.7f)
        wifiIcon.onFocusChangeListener = FocusScaleListener(wifiIcon, 1.7f)
        refreshIcon.onFocusChangeListener = FocusScaleListener(refreshIcon, 1.7f)
        logoutIcon.onFocusChangeListener = FocusScaleListener(logoutIcon, 1.7f)
        switchAccountIcon.onFocusChangeListener = FocusScaleListener(switchAccountIcon, 1.7f)
        lockAppListIcon.onFocusChangeListener = FocusScaleListener(lockAppListIcon, 1.7f)
        reminderIcon.onFocusChangeListener = FocusScaleListener(reminderIcon, 1.7f)
        radioIcon.onFocusChangeListener = FocusScaleListener(radioIcon, 1.7f)

        // Click listeners
        notificationIcon.setOnClickListener(this)
        adsIcon.setOnClickListener(this)
        appListIcon.setOnClickListener(this)
        searchIcon.setOnClickListener(this)
        settingsIcon.setOnClickListener(this)
        wifiIcon.setOnClickListener(this)
        refreshIcon.setOnClickListener(this)
        logoutIcon.setOnClickListener(this)
        switchAccountIcon.setOnClickListener(this)
        lockAppListIcon.setOnClickListener(this)
        reminderIcon.setOnClickListener(this)
        radioIcon.setOnClickListener(this)

        // Update visibility based on remote config
        wifiIcon.visibility = if (remoteConfig.isShowWIFI) View.VISIBLE else View.GONE
        settingsIcon.visibility = if (remoteConfig.isShowSettings) View.VISIBLE else View.GONE
        appListIcon.visibility = if (remoteConfig.isShowAppList) View.VISIBLE else View.GONE
        lockAppListIcon.visibility = if (remoteConfig.isPrivate_menu) View.VISIBLE else View.GONE
        reminderIcon.visibility = if (remoteConfig.remind_me) View.VISIBLE else View.GONE

        // A single account shows logout and hides switch account, and otherwise the reverse. The
        // multi-profile check then overrides this: a single-account config with multi-profile
        // still ends up showing switch account and hiding logout.
        if (UtilMethods.isSingleAccount(remoteConfig)) {
            switchAccountIcon.visibility = View.GONE
            logoutIcon.visibility = View.VISIBLE
        } else {
            switchAccountIcon.visibility = View.VISIBLE
            logoutIcon.visibility = View.GONE
        }
        if (CustomLoginActivity.isMultiProfile(remoteConfig.multi_profile)) {
            switchAccountIcon.visibility = View.VISIBLE
            logoutIcon.visibility = View.GONE
        }
        if (UtilMethods.isShowRemoveAds()) {
            adsIcon.visibility = View.VISIBLE
        } else {
            adsIcon.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // `!!` throws on a null view. An id that matches no branch does nothing.
        when (v!!.id) {
            R.id.icAds -> {
                val intent = Intent(dashBoardActivity, PurchaseActivity::class.java)
                requireActivity().startActivity(intent)
            }
            R.id.ivNotification -> {
                val intent = Intent(dashBoardActivity, AnnouncementActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfoModel)
                requireActivity().startActivity(intent)
            }
            R.id.iv_app_list -> {
                val intent = Intent(dashBoardActivity, SettingsFragmentActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfoModel)
                // Sends RequestNames.APP_LIST with tag 22 as extras for SettingsFragmentActivity
                // to read.
                intent.putExtra("req_name", RequestNames.APP_LIST)
                intent.putExtra("req_tag", 22)
                requireActivity().startActivity(intent)
            }
            R.id.iv_lock_app_list -> {
                val intent = Intent(dashBoardActivity, SettingsFragmentActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfoModel)
                intent.putExtra("req_name", RequestNames.LOCK_APP_LIST)
                intent.putExtra("req_tag", 23)
                requireActivity().startActivity(intent)
            }
            R.id.iv_logout -> {
                // `!!` throws if the fragment is not attached to a DashBoardActivity.
                val currentActivity = dashBoardActivity!!
                DialogUtils.showConfirmDialog(currentActivity, currentActivity.resources.getString(R.string.str_logout_warning), object : DialogCallbacks.OnDialogChoiceListener {
                    override fun onAccept(dialog: Dialog) {
                        // After the user accepts, the dialog is closed, the saved credentials are
                        // blanked, the EPG downloader flag is turned off, and only then does the
                        // logout run.
                        dialog.dismiss()
                        clearCredentials()
                        EpgDownloader.isActive = false
                        resetParentConnections()
                    }
                    override fun onReject(dialog: Dialog) { dialog.dismiss() }
                })
            }
            R.id.iv_radio -> {
                val intent = Intent(dashBoardActivity, LiveTVActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfoModel)
                intent.putExtra("media_type", "radio_streams")
                requireActivity().startActivity(intent)
            }
            R.id.iv_refresh -> {
                val intent = Intent(dashBoardActivity, SettingsFragmentActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfoModel)
                intent.putExtra("req_name", RequestNames.REFRESH)
                intent.putExtra("req_tag", 17)
                startActivity(intent)
            }
            R.id.iv_reminder_list -> {
                val intent = Intent(dashBoardActivity, RemainderListActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfoModel)
                intent.putExtra("media_type", "catch_up")
                requireActivity().startActivity(intent)
            }
            R.id.iv_search -> {
                val intent = Intent(dashBoardActivity, UniversalSearchHistoryLiveActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfoModel)
                intent.putExtra("media_type", "universal_search")
                requireActivity().startActivity(intent)
            }
            R.id.iv_setting -> {
                val currentActivity = dashBoardActivity!!
                DialogUtils.showConfirmDialog(currentActivity, currentActivity.resources.getString(R.string.str_system_setting_warning), object : DialogCallbacks.OnDialogChoiceListener {
                    override fun onAccept(dialog: Dialog) {
                        dialog.dismiss()
                        try {
                            // Opens the TV settings component when that package is installed, and
                            // otherwise the generic system settings. Any exception thrown while
                            // launching is caught and shown as a toast.
                            if (CommonMethods.isPackageInstalled(dashBoardActivity, "com.android.tv.settings")) {
                                val intent = Intent()
                                // NEW_TASK is set only on the TV settings branch.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                intent.component = ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings")
                                startActivity(intent)
                            } else {
                                val intent = Intent(Settings.ACTION_SETTINGS)
                                startActivity(intent)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(dashBoardActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
                        }
                    }
                    override fun onReject(dialog: Dialog) { dialog.dismiss() }
                })
            }
            R.id.iv_switch_account -> {
                // Runs the same steps as confirmed logout, but with no dialog.
                clearCredentials()
                EpgDownloader.isActive = false
                resetParentConnections()
            }
            R.id.iv_wifi -> {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                requireActivity().startActivity(intent)
            }
            R.id.ll_settings -> {
                UtilMethods.openSettings(remoteConfig, dashBoardActivity, connectionInfoModel)
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        Log.e(TAG, "onFocusChange:   v=$v")
        v?.let { FocusScaleListener(it, 1.7f) }
    }

    override fun onPageSelected(position: Int) {
        // Uses the pager's current item rather than the position argument; the two match once a
        // selection has finished.
        pagerAdapter?.let { currentFragment = it.getItem(contentPager.currentItem) }
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    fun resetParentConnections() {
        // Passes the host activity, the connection and the remote config to
        // CommonMethods.logoutMe; dashBoardActivity may be null here if the fragment is detached.
        CommonMethods.logoutMe(dashBoardActivity, connectionInfoModel, remoteConfig)
    }

    private fun clearCredentials() {
        // Clears the username, password and session token by setting each to an empty string.
        MyApplication.getInstance().prefManager.username = ""
        MyApplication.getInstance().prefManager.password = ""
        MyApplication.getInstance().prefManager.sessionToken = ""
    }

    fun updateConnectionInfo(connectionInfoModel: ConnectionInfoModel) {
    }

    private fun initPlayer() {
    }

    fun applyConstraints() {
        // Takes a snapshot of the constraints currently set on mainFrames' children.
        constraintSet = ConstraintSet().also { it.clone(mainFrames) }
    }

    /**
     * For example, SETTINGS selects page 2, SEARCH page 0, and HOME or any other type page 1.
     */
    fun switchPage(type: PageType) {
        Log.e(TAG, "switchPage: called ${type.name} ${System.currentTimeMillis()}")
        val item = when (type) {
            PageType.SETTINGS -> 2
            PageType.SEARCH -> 0
            else -> 1
        }
        contentPager.currentItem = item
        // Notifying after setting the item makes the adapter re-query its pages.
        contentPager.adapter?.notifyDataSetChanged()
        // This registration is what lets onPageSelected fire, so page tracking only starts after
        // the first call to switchPage.
        contentPager.addOnPageChangeListener(this)
    }

    /**
     * Only key-down events are handled. DPAD up returns whether focus moved, DPAD down always
     * returns false, and all other keys and key-up events return false so the caller can handle
     * them.
     */
    fun handleKey(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    val rv = focusHeaderRow()
                    Log.e(TAG, "onUp: focusedRowIndex  rv=$rv")
                    return rv
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> return focusFooter()
            }
        }
        return false
    }

    // Focuses the first visible header item, falling back to the switch account icon
    private fun focusHeaderRow(): Boolean {
        // Acts only when the view model's _lastTab is 0, and returns false otherwise. For example,
        // if the first header child is GONE and the second is VISIBLE, the second one gets focus
        // and its requestFocus result is returned.
        return if (viewModel._lastTab == 0) {
            val headerLL = headerLayout
            for (i in 0 until headerLL.childCount) {
                if (headerLL.getChildAt(i).visibility == View.VISIBLE) {
                    return headerLL.getChildAt(i).requestFocus()
                }
            }
            // Reached only when no header child is visible.
            switchAccountIcon.requestFocus()
        } else false
    }

    private fun focusFooter(): Boolean = false

    private fun initBilling() {
        // Registered from onBillingReady, which can only come from the connect call in
        // setupBillingManager, after billingManager has been assigned; so `!!` finds it non-null.
        billingManager!!.setPurchaseListener(object : BillingManager.PurchaseListener {
            override fun onPurchasesSuccess() {
                // Products and subscriptions are checked separately, and either list being
                // non-empty is enough. Both cases store true under the "onBillingError" key.
                if (billingManager!!.purchasedProducts.isNotEmpty()) {
                    isPurchased = true
                    MyApplication.getInstance().prefManager.setBoolean(true, "onBillingError")
                }
                if (billingManager!!.purchasedSubscriptions.isNotEmpty()) {
                    isPurchased = true
                    MyApplication.getInstance().prefManager.setBoolean(true, "onBillingError")
                }
                // Only hides the icon; a later failure clears isPurchased but does not show the
                // icon again.
                if (isPurchased) adsIcon.visibility = View.GONE
            }
            override fun onPurchasesFailed() {
                MyApplication.getInstance().prefManager.setBoolean(false, "DashboardNineteenFragonPurchasesError")
                isPurchased = false
            }
        })
    }

    private fun setupBillingManager() {
        // `also` assigns billingManager before connect runs, so callbacks triggered by connect
        // already see the field set.
        BillingManager(requireContext(), "YOUR_LICENSE_KEY", this).also { billingManager = it }.connect()
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        // Error code 5 leaves the purchase state unchanged; any other code clears isPurchased and
        // stores false under the fragment-specific key.
        if (errorCode != 5) {
            isPurchased = false
            MyApplication.getInstance().prefManager.setBoolean(false, "DashboardNineteenFragonBillingError")
        }
    }

    override fun onBillingConnected() {}
    /**
     * Purchase listening is registered only once billing reports ready; onBillingConnected alone
     * does nothing.
     */
    override fun onBillingReady() { initBilling() }
    override fun onProductDetailsLoaded(productId: String, productDetails: ProductInfo) {}
}
