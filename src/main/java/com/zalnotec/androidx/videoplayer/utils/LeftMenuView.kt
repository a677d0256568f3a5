/*
 * A vertical side menu of seven rows (home, live TV, shows, movies, search, settings, logout) that
 * switches between an expanded state, with labels and focusable rows, and a collapsed state, with
 * blank labels and no focus. Construction inflates the rows, loads the label array and gets the
 * shared ContentBrowserViewModel from the host activity. setMenuListener must run before rows
 * react to clicks or focus; clicks go out through MenuItemClickListener. currentMenuId decides
 * which row is current: selectMenu writes it, and requestCurrentFocus, highlightCurrentMenu and
 * updateSelectedImageTint read it to move focus, tint icons and pick the selection indicator.
 * Expanding is deferred 100 ms on the main thread while collapsing is immediate, and the expanded
 * flag sits in the companion object.
 */
package com.zalnotec.androidx.videoplayer.utils

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import animations.BaseAnimator
import app.common.PageType
import app.common.AnimatorFactory
import app.databinding.MenuLayoutBinding
import com.bigsmoke.main.player.R
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import viewmodel.ContentBrowserViewModel
import viewmodel.ViewModelFactory

/**
 * Every constructor ends in setupMenuUI, so each instance needs a DashBoardActivity context and
 * has binding and the view model ready before any public method runs.
 */
class LeftMenuView : LinearLayout {
    private var mContext: Context? = null
    lateinit var binding: MenuLayoutBinding

    /**
     * Receives the MENU_* id of a clicked row; it is the only way this view reports clicks.
     */
    interface MenuItemClickListener {
        fun onMenuItemClick(menuId: Int)
    }

    /**
     * Stored by setMenuListener before any click handler is attached, which is what the !! in the
     * click handlers relies on.
     */
    private var menuItemClickListener: MenuItemClickListener? = null

    companion object {
        /**
         * Because it lives in the companion, this one flag is shared by every LeftMenuView
         * instance. It starts true, is set by setupMenuExpandedUI and showMenuWithDelay, and is
         * cleared by collapseMenu.
         */
        var menuExpanded: Boolean = true

        /**
         * Animates the view's width by writing each animated value into layoutParams.width and
         * requesting layout, so anim must yield Int values, e.g. ValueAnimator.ofInt(80, 240), or
         * the cast throws. Each call adds one more update listener to the given animator, and the
         * timing is fixed at 100 ms with acceleration.
         */
        fun startWidthAnimation(view: View, anim: ValueAnimator) {
            anim.addUpdateListener { animation ->
                val lp = view.layoutParams
                lp.width = animation.animatedValue as Int
                view.requestLayout()
            }
            anim.interpolator = AccelerateInterpolator()
            anim.duration = 100
            anim.start()
        }
        // Define menu constants
        const val MENU_HOME = 11
        /**
         * These ids go to MenuItemClickListener and into currentMenuId. requestCurrentFocus and
         * the highlight methods act only on the seven row ids, so any other id, such as
         * MENU_OTHER, gets no row.
         */
        const val MENU_LIVE_TV = 12
        const val MENU_SHOWS = 13
        const val MENU_MOVIES = 14
        const val MENU_SEARCH = 16
        const val MENU_SETTINGS = 17
        const val MENU_LOGOUT = 18

        const val MENU_OTHER = 15

        const val TAG = "LeftMenuView"
    }

    /**
     * Row that last gained focus or was clicked; only the focus and click handlers write it.
     */
    private var focusedView: View? = null
    /**
     * Row that belongs to currentMenuId. selectMenu and requestCurrentFocus keep it in step, and
     * showMenuWithDelay refocuses it when fromact is true.
     */
    private var previousFocusedView: View? = null
    /**
     * Row last clicked. Its isSelected flag is toggled by the click handlers, clearSelection and
     * highlightSelected.
     */
    private var selectedView: View? = null
    /**
     * Indicator of the current row, chosen in highlightCurrentMenu. It is null until the first
     * highlight, so the ?. calls on it do nothing before then.
     */
    private var selectedIndicatorView: View? = null

    /**
     * Icon last tinted as current. highlightCurrentMenu compares its id with the current icon to
     * skip repeat work, and updateSelectedImageTint dims it before moving on.
     */
    private var previousImageView: ImageView? = null
    /**
     * When true, highlightCurrentMenu leaves the previous icon's tint and selected state as they
     * are.
     */
    private var keepImageSelected = false

    lateinit var userSession: BaseAnimator
    private lateinit var mBrowserViewModel: ContentBrowserViewModel

    /**
     * Filled from R.array.leftMenu in setupMenuUI; empty until then.
     */
    private var menuTitles: Array<String> = arrayOf()

    /**
     * Decides which row requestCurrentFocus focuses and which icon the highlight methods tint. In
     * this class only selectMenu changes it.
     */
    private var currentMenuId = MENU_HOME // default menu id
    private var lastMenuId = MENU_HOME

    /**
     * Last page passed to selectMenu while a row was gaining focus.
     */
    private var selectedMenu = PageType.HOME

    constructor(context: Context) : super(context) {
        setupMenuUI(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupMenuUI(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupMenuUI(context)
    }

    /**
     * Sets visibility on all seven labels and refills their text from menuTitles by fixed index (0
     * home, 1 live TV, 2 shows, 3 movies, 4 search, 5 settings, 6 logout). The leftMenu array
     * therefore needs at least seven entries in that order, or the indexing throws. This is also
     * what undoes clearMenuTexts.
     */
    private fun setMenusText(visibility: Int) {
        binding.apply {
            txtLiveTvLabel.visibility = visibility
            txtShowsLabel.visibility = visibility
            txtSearchLabel.visibility = visibility
            txtMoviesLabel.visibility = visibility
            txtHomeMenuLabel.visibility = visibility
            txtLogoutLabel.visibility = visibility
            txtSettingLabel.visibility = visibility

            txtHomeMenuLabel.text = menuTitles[0]
            txtLiveTvLabel.text = menuTitles[1]
            txtShowsLabel.text = menuTitles[2]
            txtMoviesLabel.text = menuTitles[3]
            txtSearchLabel.text = menuTitles[4]
            txtSettingLabel.text = menuTitles[5]
            txtLogoutLabel.text = menuTitles[6]
        }
    }

    private fun setupMenuUI(context: Context) {
        this.mContext = context
        // Throws ClassCastException unless the view is inflated with a DashBoardActivity context.
        // Scoping the provider to the activity makes the menu get the same view model instance as
        // the rest of that activity.
        val activity = context as DashBoardActivity
        userSession = AnimatorFactory.getInstance()
        mBrowserViewModel = ViewModelProvider(activity, ViewModelFactory.getInstance(activity)).get(
            ContentBrowserViewModel::class.java
        )
        menuTitles = resources.getStringArray(R.array.leftMenu)
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER_VERTICAL
        // The two-argument inflate attaches the layout's views straight to this LinearLayout, and
        // those are the children that setChildrenFocusable and setAllFocusable walk.
        binding = MenuLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Raised by showMenuWithDelay when it refocuses the previous row, and lowered by the next
     * selectMenu call.
     */
    private var shouldRequestFocus = false

    var pendingFocus = false
    var pendingText: String? = ""
    var label: String? = null

    /**
     * Switches focusability for the seven rows by name, then for every direct child, including
     * focus in touch mode. Unlike setChildrenFocusable, it changes no backgrounds, tints or
     * current focus.
     */
    fun setAllFocusable(isFocus: Boolean){
        Log.e(TAG,"setAllFocusable: ${isFocus}")
        binding.apply {
            cllhome.isFocusable = isFocus
            cllLivetv.isFocusable = isFocus
            cllShows.isFocusable = isFocus
            cllMovies.isFocusable = isFocus
            cllSearch.isFocusable = isFocus
            cllSetting.isFocusable = isFocus
            cllSearch.isFocusable = isFocus
            cllLogout.isFocusable = isFocus
            for (i in 0 until childCount) {
                getChildAt(i).apply {
                    isFocusable = isFocus
                    isFocusableInTouchMode = isFocus
                }
            }
        }
    }

    /**
     * Stores the listener, then wires a click handler and a focus-change handler to each of the
     * seven rows. Rows do nothing on click or focus until this runs, and calling it again replaces
     * the handlers.
     */
    fun setMenuListener(listener: MenuItemClickListener) {
        this.menuItemClickListener = listener
        binding.apply {
            cllhome.setOnClickListener { onHomeClicked(it) }
            cllLogout.setOnClickListener { onLogoutClicked(it) }
            cllhome.setOnFocusChangeListener { v, hasFocus -> onHomeFocusChanged(v, hasFocus) }
            cllLogout.setOnFocusChangeListener { v, hasFocus -> onLogoutFocusChanged(v, hasFocus) }
            cllLivetv.setOnClickListener { onLiveTvClicked(it) }
            cllLivetv.setOnFocusChangeListener { v, hasFocus -> onLiveTvFocusChanged(v, hasFocus) }
            cllShows.setOnClickListener { onShowsClicked(it) }
            cllShows.setOnFocusChangeListener { v, hasFocus -> onShowsFocusChanged(v, hasFocus) }
            cllMovies.setOnClickListener { onMoviesClicked(it) }
            cllMovies.setOnFocusChangeListener { v, hasFocus -> onMoviesFocusChanged(v, hasFocus) }
            cllSearch.setOnClickListener { onSearchClicked(it) }
            cllSearch.setOnFocusChangeListener { v, hasFocus -> onSearchFocusChanged(v, hasFocus) }
            cllSetting.setOnClickListener { onSettingsClicked(it) }
            cllSetting.setOnFocusChangeListener { v, hasFocus -> onSettingsFocusChanged(v, hasFocus) }
            onListenersSet()
        }
    }

    /**
     * Tells the shared view model that the menu is ready.
     */
    fun setupExtraMenu(lifecycleOwner: LifecycleOwner) {
        mBrowserViewModel.markMenuReady()
    }

    /**
     * currentVisibility is applied to every label when the delayed block runs; View.VISIBLE (0)
     * shows them.
     */
    fun setupMenuExpandedUI(currentVisibility: Int) {
        menuExpanded = true
        // menuExpanded flips right away, but labels, focusability and focus change 100 ms later on
        // the main thread. The posted block is never cancelled. If collapseMenu runs inside that
        // window, this block does nothing when it runs.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!menuExpanded) return@postDelayed
            setMenusText(currentVisibility)
            setChildrenFocusable(true)
            requestCurrentFocus()
        }, 100)

    }

    /**
     * Hides the current indicator and unselects the clicked row, but leaves icon tints alone;
     * highlightSelected reverses both steps.
     */
    fun clearSelection() {
        selectedIndicatorView?.visibility = GONE
        selectedView?.isSelected = false
    }

    /**
     * Sets focusability on every direct child. When disabling, it also drops focus and reruns
     * highlightCurrentMenu; when enabling, it swaps in the hover background and reruns
     * updateSelectedImageTint. Those calls repeat once per child, but after the first pass
     * previousImageView already matches the current icon, so later passes change nothing visible.
     */
    fun setChildrenFocusable(status: Boolean) {
        for (i in 0 until childCount) {
            getChildAt(i).apply {
                isFocusable = status
                isFocusableInTouchMode = status
                if(!status){
                    clearFocus()
                    highlightCurrentMenu()
                }else{
                    // The drawable set on the next line replaces this color, so the hover drawable
                    // is what stays.
                    setBackgroundColor(Color.TRANSPARENT)
                    background = ContextCompat.getDrawable(context, R.drawable.drawable_menu_hover)
                    updateSelectedImageTint()
                }
            }
        }
    }

    /**
     * Moves focus to the row for currentMenuId after clearing focus on the previously recorded
     * row, then records the new row. Ids outside the seven rows do nothing. requestFocus only
     * succeeds on a focusable row, which is why both expand paths enable focus before focusing.
     */
    fun requestCurrentFocus() {
        binding.let { b ->
            when (currentMenuId) {
                MENU_HOME -> {
                    val v = b.cllhome
                    previousFocusedView?.clearFocus()
                    previousFocusedView = b.cllhome
                    v.requestFocus()
                }

                MENU_LIVE_TV -> {
                    val v = b.cllLivetv
                    previousFocusedView?.clearFocus()
                    previousFocusedView = b.cllLivetv
                    v.requestFocus()
                }

                MENU_SHOWS -> {
                    val v = b.cllShows
                    previousFocusedView?.clearFocus()
                    previousFocusedView = b.cllShows
                    v.requestFocus()
                }

                MENU_MOVIES -> {
                    val v = b.cllMovies
                    previousFocusedView?.clearFocus()
                    previousFocusedView = b.cllMovies
                    v.requestFocus()
                }

                MENU_SEARCH -> {
                    val v = b.cllSearch
                    previousFocusedView?.clearFocus()
                    previousFocusedView = b.cllSearch
                    v.requestFocus()
                }

                MENU_SETTINGS -> {
                    val v = b.cllSetting
                    previousFocusedView?.clearFocus()
                    previousFocusedView = b.cllSetting
                    v.requestFocus()
                }

                MENU_LOGOUT -> {
                    val v = b.cllLogout
                    previousFocusedView?.clearFocus()
                    previousFocusedView = b.cllLogout
                    v.requestFocus()
                }


                else -> {}
            }
        }
    }

    /**
     * Turns the recorded icon white and selected again, shows the indicator chosen by
     * highlightCurrentMenu, and marks the clicked row selected. The log only reports
     * previousFocusedView.
     */
    fun highlightSelected() {
        previousImageView?.isSelected = true
        previousImageView?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        Log.e(
            TAG,
            "highLightSelected: previousFocusedView :-> ${previousFocusedView?.id?.let {
                resources.getResourceName(
                    it
                )
            }}"
        )
        selectedIndicatorView?.visibility = VISIBLE
        selectedView?.isSelected = true
    }


    /**
     * Collapses at once. The flag is cleared first so that a pending setupMenuExpandedUI block
     * returns early. Then labels are blanked, keeping their visibility, and focus is disabled,
     * which also reruns the current-row highlight.
     */
    fun collapseMenu() {
        menuExpanded = false
        clearMenuTexts()
        setChildrenFocusable(false)

    }
    var pendingSelection = false

    /**
     * Hides the indicator and sets the flag now. After 100 ms it shows labels with
     * currentVisibility and enables focus; with fromact true it also raises shouldRequestFocus and
     * refocuses previousFocusedView. The block does not recheck menuExpanded and ends in
     * clearSelection, so the indicator and the clicked-row selection are off once the menu is
     * open.
     */
    fun showMenuWithDelay(currentVisibility: Int,fromact:Boolean) {
        selectedIndicatorView?.visibility = GONE
        menuExpanded = true
        Handler(Looper.getMainLooper()).postDelayed({
            setMenusText(currentVisibility)
            setChildrenFocusable(true)
            if(fromact){
                shouldRequestFocus = true
                // If no row has been recorded yet, the ?. call moves no focus.
                previousFocusedView?.requestFocus()
            }
            clearSelection()
        }, 100)
    }

    /**
     * Acts only when a row gains focus. It maps the page to its MENU_* id and row, rehighlights,
     * stores the page, forwards it to the view model, and reopens the menu if it is collapsed.
     * Example: PageType.MOVIES sets currentMenuId to 14 and previousFocusedView to cllMovies;
     * highlightCurrentMenu then tints civMovies white and records viewMovies as the indicator.
     */
    fun selectMenu(v: View?, hasFocus: Boolean, selectedMenu: PageType) {
        if (shouldRequestFocus) {
            shouldRequestFocus = false
        }
        if (hasFocus) {
            binding.apply {
                when (selectedMenu) {
                    PageType.HOME -> {
                        currentMenuId = MENU_HOME
                        previousFocusedView = cllhome
                    }
                    PageType.LIVE_TV -> {
                        currentMenuId = MENU_LIVE_TV
                        previousFocusedView = cllLivetv
                    }
                    PageType.SHOWS -> {
                        currentMenuId = MENU_SHOWS
                        previousFocusedView = cllShows
                    }
                    PageType.MOVIES -> {
                        currentMenuId = MENU_MOVIES
                        previousFocusedView = cllMovies
                    }
                    PageType.SEARCH -> {
                        currentMenuId = MENU_SEARCH
                        previousFocusedView = cllSearch
                    }
                    PageType.SETTINGS -> {
                        currentMenuId = MENU_SETTINGS
                        previousFocusedView = cllSetting
                    }
                    PageType.LOGOUT -> {
                        currentMenuId = MENU_LOGOUT
                        previousFocusedView = cllLogout
                    }
                    else -> {}
                }
             // For a page outside the seven cases, currentMenuId keeps its old value, so this
             // rehighlights the old row while the new page is still stored and forwarded.
             highlightCurrentMenu()
                this@LeftMenuView.selectedMenu = selectedMenu
                mBrowserViewModel.selectItemNav(selectedMenu)
                Log.e(TAG, "onMenuClick: ....2")
                if (!menuExpanded) {
                    Log.e(TAG, "onMenuClick: ....3")
                  // 0 is View.VISIBLE, so the labels come back shown; fromact false means focus is
                  // not moved.
                  showMenuWithDelay(0, false)
                }
            }
        }
    }

    fun onListenersSet() {
    }


    /**
     * Blanks every label without hiding it; setMenusText puts the titles back.
     */
    fun clearMenuTexts() {
        binding.apply {
            txtLiveTvLabel.text = ""
            txtShowsLabel.text = ""
            txtSearchLabel.text = ""
            txtMoviesLabel.text = ""
            txtSettingLabel.text = ""
            txtHomeMenuLabel.text = ""
            txtLogoutLabel.text = ""
        }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
    }

    /**
     * Hides the indicator and tints the current row's icon white. Unless that icon is already
     * previousImageView, it dims and unselects the old icon (skipped when keepImageSelected is
     * true), then records the new icon and indicator. The indicator is only stored here, and
     * highlightSelected makes it visible. On the early return it stays hidden.
     */
    @SuppressLint("NewApi")
    fun highlightCurrentMenu() {
        Log.e(
            TAG,
            "highlightCurrentSelectedMenu: currentSelected :-> $currentMenuId"
        )
        binding.apply {
            Log.e(
                TAG,
                "highlightCurrentSelectedMenu: previousFocusedImageView :-> ${previousImageView?.id?.let {
                    resources.getResourceName(
                        it
                    )
                }}"
            )
            // Hidden before the switch so that, whichever branch runs, only highlightSelected
            // shows an indicator again.
            selectedIndicatorView?.visibility = GONE
            when (currentMenuId) {
                MENU_HOME -> {
                    civhome.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                    // previousImageView is already this icon, so there is nothing to dim and
                    // nothing new to record.
                    if (previousImageView?.id == R.id.civhome) return
                    if (previousImageView != null && !keepImageSelected) {
                        previousImageView?.isSelected = false
                        previousImageView?.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.left_menu_unselected_color
                            )
                        )
                    }
                    previousImageView = civhome
                    selectedIndicatorView = viewHome
                }
                // Each remaining branch repeats the home pattern with its own icon and indicator
                // view.
                MENU_LIVE_TV -> {
                    civlivetv.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                    if (previousImageView?.id == R.id.civlivetv) return
                    if (previousImageView != null && !keepImageSelected) {
                        previousImageView?.isSelected = false
                        previousImageView?.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.left_menu_unselected_color
                            )
                        )
                    }
                    previousImageView = civlivetv
                    selectedIndicatorView = viewLiveTv
                }
                MENU_SHOWS -> {
                    civShows.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                    if (previousImageView?.id == R.id.civShows) return
                    if (previousImageView != null && !keepImageSelected) {
                        previousImageView?.isSelected = false
                        previousImageView?.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.left_menu_unselected_color
                            )
                        )
                    }
                    previousImageView = civShows
                    selectedIndicatorView = viewShow
                }
                MENU_MOVIES -> {
                    civMovies.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                    if (previousImageView?.id == R.id.civMovies) return
                    if (previousImageView != null && !keepImageSelected) {
                        previousImageView?.isSelected = false
                        previousImageView?.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.left_menu_unselected_color
                            )
                        )
                    }
                    previousImageView = civMovies
                    selectedIndicatorView = viewMovies
                }
                MENU_SEARCH -> {
                    civSearch.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                    if (previousImageView?.id == R.id.civSearch) return
                    if (previousImageView != null && !keepImageSelected) {
                        previousImageView?.isSelected = false
                        previousImageView?.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.left_menu_unselected_color
                            )
                        )
                    }
                    previousImageView = civSearch
                    selectedIndicatorView = viewSearch
                }
                MENU_SETTINGS -> {
                    civSetting.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                    if (previousImageView?.id == R.id.civSetting) return
                    if (previousImageView != null && !keepImageSelected) {
                        previousImageView?.isSelected = false
                        previousImageView?.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.left_menu_unselected_color
                            )
                        )
                    }
                    previousImageView = civSetting
                    selectedIndicatorView = viewSetting
                }
                MENU_LOGOUT -> {
                    civLogout.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                    if (previousImageView?.id == R.id.civLogout) return
                    if (previousImageView != null && !keepImageSelected) {
                        previousImageView?.isSelected = false
                        previousImageView?.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.left_menu_unselected_color
                            )
                        )
                    }
                    previousImageView = civLogout
                    selectedIndicatorView = viewLogout
                }
            }
        }
    }

    /**
     * Dims whatever icon was last recorded, then records the current row's icon and turns it
     * white. Unlike highlightCurrentMenu, it never returns early, sets no selected flags and
     * leaves the indicator alone. If the recorded icon is already the current one, it is dimmed
     * and then whitened again, so it ends white.
     */
    @SuppressLint("NewApi")
    fun updateSelectedImageTint() {
        binding.apply {
            when (currentMenuId) {
                MENU_HOME -> {
                    previousImageView?.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.left_menu_unselected_color
                        )
                    )
                    previousImageView = civhome
                    civhome.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                }

                MENU_LIVE_TV -> {
                    previousImageView?.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.left_menu_unselected_color
                        )
                    )
                    previousImageView = civlivetv
                    civlivetv.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                }

                MENU_SHOWS -> {
                    previousImageView?.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.left_menu_unselected_color
                        )
                    )
                    previousImageView = civShows
                    civShows.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                }

                MENU_MOVIES -> {
                    previousImageView?.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.left_menu_unselected_color
                        )
                    )
                    previousImageView = civMovies
                    civMovies.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                }

                MENU_SEARCH -> {
                    previousImageView?.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.left_menu_unselected_color
                        )
                    )
                    previousImageView = civSearch
                    civSearch.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                }

                MENU_SETTINGS -> {
                    previousImageView?.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.left_menu_unselected_color
                        )
                    )
                    previousImageView = civSetting
                    civSetting.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                }

                MENU_LOGOUT -> {
                    previousImageView?.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.left_menu_unselected_color
                        )
                    )
                    previousImageView = civLogout
                    civLogout.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                }
            }
        }
    }

    // click

    private fun onHomeClicked(it: View) {
        // Every click handler follows this pattern: unselect the previously clicked row, select
        // and record this one, then report its id. The listener is non-null here because
        // setMenuListener stores it before attaching these handlers.
        selectedView?.isSelected = false
        selectedView = binding.cllhome
        binding.cllhome.isSelected = true
        focusedView = binding.cllhome
        menuItemClickListener!!.onMenuItemClick(
            MENU_HOME
        )
    }

    private fun onLogoutClicked(it: View) {
        selectedView?.isSelected = false
        selectedView = binding.cllLogout
        binding.cllLogout.isSelected = true
        focusedView = binding.cllLogout
        menuItemClickListener!!.onMenuItemClick(MENU_LOGOUT)
    }

    private fun onLiveTvClicked(it: View) {
        selectedView?.isSelected = false
        selectedView = binding.cllLivetv
        binding.cllLivetv.isSelected = true
        focusedView = binding.cllLivetv
        menuItemClickListener!!.onMenuItemClick(MENU_LIVE_TV)
    }

    private fun onShowsClicked(it: View) {
        selectedView?.isSelected = false
        selectedView = binding.cllShows
        binding.cllShows.isSelected = true
        focusedView = binding.cllShows
        menuItemClickListener!!.onMenuItemClick(MENU_SHOWS)
    }

    private fun onMoviesClicked(it: View) {
        selectedView?.isSelected = false
        selectedView = binding.cllMovies
        binding.cllMovies.isSelected = true
        focusedView = binding.cllMovies
        menuItemClickListener!!.onMenuItemClick(MENU_MOVIES)
    }

    private fun onSearchClicked(it: View) {
        selectedView?.isSelected = false
        selectedView = binding.cllSearch
        binding.cllSearch.isSelected = true
        focusedView = binding.cllSearch
        menuItemClickListener!!.onMenuItemClick(MENU_SEARCH)
    }

    private fun onSettingsClicked(it: View) {
        selectedView?.isSelected = false
        selectedView = binding.cllSetting
        binding.cllSetting.isSelected = true
        focusedView = binding.cllSetting
        menuItemClickListener!!.onMenuItemClick(MENU_SETTINGS)
    }

    // focus

    private fun onHomeFocusChanged(view: View, hasFocus: Boolean) {
        // Every focus handler records the row when it gains focus and tints its icon white on gain
        // and dimmed on loss. The loss branch also dims the current row's icon when focus leaves
        // it. It stays dim until highlightCurrentMenu, updateSelectedImageTint or
        // highlightSelected whitens it again.
        if (hasFocus) {
            focusedView = binding.cllhome
        }
        binding.civhome.imageTintList = if (hasFocus) {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.left_menu_unselected_color
                )
            )
        }
    }

    private fun onLogoutFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            focusedView = binding.cllLogout
        }
        binding.civLogout.imageTintList = if (hasFocus) {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.left_menu_unselected_color
                )
            )
        }
    }

    private fun onLiveTvFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            focusedView = binding.cllLivetv
        }
        binding.civlivetv.imageTintList = if (hasFocus) {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.left_menu_unselected_color
                )
            )
        }
    }

    private fun onShowsFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            focusedView = binding.cllShows
        }
        binding.civShows.imageTintList = if (hasFocus) {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.left_menu_unselected_color
                )
            )
        }
    }

    private fun onMoviesFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            focusedView = binding.cllMovies
        }
        binding.civMovies.imageTintList = if (hasFocus) {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.left_menu_unselected_color
                )
            )
        }
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            focusedView = binding.cllSearch
        }
        binding.civSearch.imageTintList = if (hasFocus) {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.left_menu_unselected_color
                )
            )
        }
    }

    /**
     * Same as the home handler, for the settings row. None of these focus handlers change
     * currentMenuId, so moving focus alone does not change which row requestCurrentFocus targets.
     */
    private fun onSettingsFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            focusedView = binding.cllSetting
        }
        binding.civSetting.imageTintList = if (hasFocus) {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.left_menu_unselected_color
                )
            )
        }
    }
}
