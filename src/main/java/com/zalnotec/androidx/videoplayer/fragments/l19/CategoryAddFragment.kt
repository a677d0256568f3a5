/*
 * Shows a narrow dialog that lists the categories of one content type (live channels, VOD or
 * series) for a uid and saves the chosen one as that type's default. The constructor fixes the
 * uid, the content type and the connection record. onCreate captures the context, and
 * onViewCreated gets the activity-scoped ContentBrowserViewModel and loads the rows on a
 * BackgroundTask. A click runs a second task that writes the category name to preferences and the
 * connection record, then signals the view model and dismisses. mContext and mBrowserViewModel are
 * lateinit, so the click handler and saveMenu depend on onCreate and onViewCreated having run
 * first.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.transition.Fade
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.leanback.transition.TransitionHelper
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProvider
import com.bigsmoke.main.player.R
import viewmodel.ViewModelFactory
import app.common.HomeContentType
import adapters.MenuSelectionAdapter
import viewmodel.ContentBrowserViewModel
import com.quavetia.networking.BackgroundTask
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

/**
 * Silences lint's check for library-restricted APIs, such as the Leanback TransitionHelper calls
 * in onProvideFragmentTransitions.
 */
@SuppressLint("RestrictedApi")
class CategoryAddFragment : DialogFragment {
    private var param1: String? = null
    private var param2: String? = null
    var gridView: VerticalGridView? = null
    lateinit var mContext: Context
    var themeWrapper: ContextThemeWrapper? = null
    /**
     * Starts at UI_STYLE_DEFAULT and is not reassigned in this class; only the UI_STYLE_ALTERNATE
     * branch of onProvideFragmentTransitions reads it, to pick between two entrance variants.
     */
    private var uiStyle: Int = UI_STYLE_DEFAULT
    var adapter: MenuSelectionAdapter? = null
    /**
     * Key for the repository queries that load the category rows; it is 0 when the dialog is
     * recreated through the no-argument constructor.
     */
    private val uid: Long


    private lateinit var mBrowserViewModel: ContentBrowserViewModel

    private val mediaType: HomeContentType
    /**
     * The stored reference is changed in place when a category is picked and then saved whole, so
     * the object the caller passed in also gets the new default.
     */
    private val connectionInfo: ConnectionInfoModel

    constructor(uid: Long, mediaType: HomeContentType, connectionInfoModel: ConnectionInfoModel) : super() {
        this.uid = uid
        this.mediaType = mediaType
        this.connectionInfo = connectionInfoModel
    }

    /**
     * The framework recreates the dialog through this one (rotation, process restore). MENU is no
     * category type, so the recreated list stays empty.
     */
    constructor() : this(0, HomeContentType.MENU, ConnectionInfoModel())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured here because both background tasks and the repository calls use it, so it must
        // be set before the view is created.
        mContext = requireContext()
        if (arguments != null) {
            param1 = requireArguments().getString(ARG_PARAM1)
            param2 = requireArguments().getString(ARG_PARAM2)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before the dialog gets its content, which is why this
        // happens while the dialog is built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val window = dialog.window
        val wlp = window!!.attributes

        // onStart applies the same animation style again through setWindowAnimations once the
        // dialog is showing.
        wlp.windowAnimations = R.style.WindowsAnimation

        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.e(TAG, "onCreateView: ")
        // attachToRoot is false because the fragment attaches the view itself; the container only
        // supplies layout parameters.
        return inflater.inflate(R.layout.fragment_menu_add_remove, container, false)
    }

    override fun onStart() {
        super.onStart()
        Log.e(TAG, "onStart: called")

        val dialog = dialog
        dialog?.let {
            // Width is 35% of the screen, using integer math with the multiply first: 1920 × 35 =
            // 67200, / 100 = 672 px. Dividing first would lose precision on widths that are not
            // multiples of 100.
            val width = UtilMethods.getScreenWidth(context)
            it.window!!.setLayout((width * 35 / 100), ViewGroup.LayoutParams.MATCH_PARENT)
            // Anchors the full-height panel to the bottom-end corner, so it sits along the end
            // edge of the screen.
            it.window!!.setGravity(Gravity.BOTTOM or Gravity.END)
            val window = it.window!!
            val wlp = window.attributes
            wlp.dimAmount = 0.5f
            // Reassigning the attributes applies the 0.5 dim, which darkens the content behind the
            // dialog by half.
            window.attributes = wlp
            window.setWindowAnimations(R.style.WindowsAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if (activity != null) {
            // Scoped to the activity, so this is the same view model instance that the activity
            // and its other fragments get. The mark calls after a click reach them through it.
            val vm = ViewModelProvider(
                activity, ViewModelFactory.getInstance(activity)
            )[ContentBrowserViewModel::class.java]

            vm?.let {
                mBrowserViewModel = it
                val txtTitleLabel: TextView = view.findViewById(R.id.txtTitleLabel)
                txtTitleLabel.text = mContext.resources.getString(R.string.select_category)
                gridView = view.findViewById(R.id.recycler_sf)

                // One column with 10 px gaps, so the categories form a single vertical list.
                gridView?.setNumColumns(1)
                gridView?.setHorizontalSpacing(10)
                gridView?.setVerticalSpacing(10)
                // The same list object is filled in process, handed to the adapter in onResult and
                // indexed by the click handler, so a position always maps to the row that was
                // shown.
                val items: ArrayList<BaseModel> = ArrayList<BaseModel>()
                object :
                    BackgroundTask<Void?, Void?>() {
                    override fun onResult(result: Void?) {
                        super.onResult(result)
                        adapter = MenuSelectionAdapter(
                            mContext,
                            items
                        ) { v, position -> handleItemClick(items[position], position) }
                        gridView?.setAdapter(adapter)
                    }

                    override fun process(vararg params: Void?): Void? {
                        // Only CHANNEL, VOD and SHOW load rows; any other type, such as the MENU
                        // used on recreation, leaves items empty and shows an empty list.
                        if (mediaType == HomeContentType.CHANNEL) {
                            val dataList =
                                PlaylistRepository.initInstance(mContext).getLiveChannelsLive(uid)
                            items.addAll(dataList)
                        } else if (mediaType == HomeContentType.VOD) {
                            val dataList =
                                PlaylistRepository.initInstance(mContext).getVodsWithStatic(uid)
                            items.addAll(dataList)
                        } else if (mediaType == HomeContentType.SHOW) {
                            val dataList =
                                PlaylistRepository.initInstance(mContext).getSeriesWithStatic3(uid)
                            items.addAll(dataList)
                        }
                        return null
                    }
                }
                    .execute2()
            } ?: run {
                throw Exception("Invalid Activity")
            }
        } else {
            // Getting the view model needs an attached activity; without one the dialog cannot
            // work, so it fails at once.
            throw Exception("Invalid Activity")
        }
    }

    fun onProvideFragmentTransitions() {
        Log.e(TAG, "onProvideFragmentTransitions: .......1")
        var enterTransition: Any?
        Log.e(TAG, "onProvideFragmentTransitions: .......2")
        // The style comes from the ARG_UI_STYLE argument, falling back to UI_STYLE_COMPACT when
        // there are no arguments or no such key.
        when (getUiStyle()) {
            UI_STYLE_DEFAULT -> {
                Log.e(TAG, "onProvideFragmentTransitions: .......3")
                enterTransition = TransitionHelper.createFadeAndShortSlide(Gravity.END)
                // Keep the background and the actions sub-list out of the enter animation.
                TransitionHelper.exclude(
                    enterTransition, R.id.guidedstep_background, true
                )
                TransitionHelper.exclude(
                    enterTransition, R.id.guidedactions_sub_list_background, true
                )

                // Enter animation: everything else fades and slides in a short way from the end
                // edge.
                setEnterTransition(enterTransition)
                // Fade the sub-list background while animating bounds:
                val fader = TransitionHelper.createFadeTransition(Fade.IN or Fade.OUT)
                TransitionHelper.include(fader, R.id.guidedactions_sub_list_background)
                // The fade and the bounds change are added to a set built with sequential false,
                // so they run together on the shared element.
                val bounds = TransitionHelper.createChangeBounds(false)
                val set = TransitionHelper.createTransitionSet(false)
                TransitionHelper.addTransition(set, fader)
                TransitionHelper.addTransition(set, bounds)
                setSharedElementEnterTransition(set)
            }

            UI_STYLE_ALTERNATE -> {
                Log.e(TAG, "onProvideFragmentTransitions: .......4")
                // This checks the uiStyle field, not the argument read by getUiStyle, to choose
                // between the fade-plus-slide entrance and the bottom slide.
                if (uiStyle == UI_STYLE_DEFAULT) {
                    Log.e(TAG, "onProvideFragmentTransitions: .......5")
                    val fader = TransitionHelper.createFadeTransition(Fade.IN or Fade.OUT)
                    TransitionHelper.include(fader, R.id.guidedstep_background)

                    val slider = TransitionHelper.createFadeAndShortSlide(Gravity.START or Gravity.END)
                    TransitionHelper.include(slider, R.id.content_fragment)
                    TransitionHelper.include(slider, R.id.action_fragment_root)

                    // The background fade and the content slide are combined into one enter set
                    // that runs both together.
                    val replace = TransitionHelper.createTransitionSet(false)
                    TransitionHelper.addTransition(replace, fader)
                    TransitionHelper.addTransition(replace, slider)
                    setEnterTransition(replace)
                } else {
                    Log.e(TAG, "onProvideFragmentTransitions: .......6")
                    // Other entrance: the background view root slides a short way in from the
                    // bottom.
                    enterTransition = TransitionHelper.createFadeAndShortSlide(Gravity.BOTTOM)
                    TransitionHelper.include(enterTransition, R.id.guidedstep_background_view_root)

                    val set = TransitionHelper.createTransitionSet(false)
                    TransitionHelper.addTransition(set, enterTransition)
                    setEnterTransition(set)

                }
                // Neither alternate variant animates a shared element.
                setSharedElementEnterTransition(null)
            }

            UI_STYLE_COMPACT -> {
                Log.e(TAG, "onProvideFragmentTransitions: .......7")
                // Compact style clears both enter transitions, so the dialog appears with no enter
                // animation.
                setEnterTransition(null)
                setSharedElementEnterTransition(null)
            }

            else -> {}
        }

        // Exit: slide toward the start, again without the background and the actions sub-list.
        enterTransition = TransitionHelper.createFadeAndShortSlide(Gravity.START)
        // The exit transition is set for every style, including unknown values that skip all
        // branches. It reuses the enterTransition variable for a slide toward the start that
        // leaves the two backgrounds out.
        TransitionHelper.exclude(
            enterTransition, R.id.guidedstep_background, true
        )
        TransitionHelper.exclude(
            enterTransition, R.id.guidedactions_sub_list_background, true
        )
        setExitTransition(enterTransition)
        Log.e(TAG, "onProvideFragmentTransitions: .......8")
    }

    fun getUiStyle(): Int {
        val args = arguments
        // With no arguments, or arguments lacking the key, this returns 2 (UI_STYLE_COMPACT).
        return args?.getInt(ARG_UI_STYLE, UI_STYLE_COMPACT) ?: UI_STYLE_COMPACT
    }

    fun getNoStyle(): Int {
        // Returns -1, which matches none of the three UI_STYLE constants.
        return -1
    }

    /**
     * Saves the clicked category as the default for its model type in the background, then signals
     * the view model, refreshes the row and closes the dialog.
     */
    private fun handleItemClick(baseModel: BaseModel, position: Int) {
        object :
            BackgroundTask<Void?, Void?>() {
            override fun onResult(result: Void?) {
                super.onResult(result)
                // Each model type raises a different view model signal: live channel →
                // markNavReady, VOD → markPlayerReady, series → markHomeReady. Any other BaseModel
                // raises none but still refreshes and dismisses.
                when (baseModel) {
                    is LiveChannelModel -> {
                        mBrowserViewModel.markNavReady()
                    }

                    is VodModel -> {
                        mBrowserViewModel.markPlayerReady()
                    }

                    is SeriesModel -> {
                        mBrowserViewModel.markHomeReady()
                    }
                }

                // Redraws the clicked row before the dialog closes.
                adapter?.notifyItemChanged(position)

                dismiss()
            }

            override fun process(vararg params: Void?): Void? {
                // Stores the name in two places: the preference for its type and the matching
                // field of connectionInfo. The whole record is then written through the
                // repository. Other BaseModel subtypes write nothing.
                when (baseModel) {
                    is LiveChannelModel -> {
                        val name: String = baseModel.category_name

                        MyApplication.getInstance().prefManager.liveCategoryName =
                            baseModel.category_name

                        connectionInfo.defaultLiveCategoryL19 = baseModel.category_name
                        // Saves the full connection record, so the new default category is kept
                        // together with every other field of connectionInfo.
                        PlaylistRepository.initInstance(mContext)
                            .updateConnectionFull(connectionInfo)

                        Log.e(TAG, "onPostExecute: item clicked live tv:$name")
                    }

                    is VodModel -> {
                        val name: String = baseModel.category_name
                        MyApplication.getInstance().prefManager.vodCategoryName = baseModel.category_name

                        connectionInfo.defaultVodCategoryL19 = baseModel.category_name
                        PlaylistRepository.initInstance(mContext)
                            .updateConnectionFull(connectionInfo)

                        Log.e(TAG, "onPostExecute: item clicked vod :$name")
                    }

                    is SeriesModel -> {
                        val name: String = baseModel.category_name
                        MyApplication.getInstance().prefManager.seriesCategoryName =
                            baseModel.category_name

                        connectionInfo.defaultSeriesCategoryL19 = baseModel.category_name
                        PlaylistRepository.initInstance(mContext)
                            .updateConnectionFull(connectionInfo)

                        Log.e(TAG, "onPostExecute: item clicked series :$name")
                    }
                }

                return null
            }
        }.execute2()


    }

    /**
     * Saves the menu's shown state in the background, then signals markMenuReady. It uses
     * mBrowserViewModel, so it must be called only after onViewCreated has run.
     */
    fun saveMenu(menu: MenuModel) {
        object :
            BackgroundTask<Void?, Void?>() {
            override fun onResult(result: Void?) {
                super.onResult(result)
                mBrowserViewModel.markMenuReady()
            }

            override fun process(vararg params: Void?): Void? {
                PlaylistRepository.initInstance(mContext)
                    .updateMenuShown(menu)
                return null
            }
        }
            .execute2()
    }

    companion object {
        const val TAG: String = "CategoryAddFragment"
        /**
         * Argument keys read in onCreate into param1 and param2.
         */
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"

        /**
         * Slides in from the end and animates the actions sub-list background as a shared element.
         */
        const val UI_STYLE_DEFAULT: Int = 0

        /**
         * Entrance style; its enter transition depends on the entrance type.
         */
        const val UI_STYLE_ALTERNATE: Int = 1

        /**
         * No enter or shared-element transitions; used when no style is given.
         */
        const val UI_STYLE_COMPACT: Int = 2

        /**
         * Argument key for the UI style to use.
         * Valid types: [UI_STYLE_DEFAULT], [UI_STYLE_ALTERNATE],
         * [UI_STYLE_COMPACT] (default).
         */
        const val ARG_UI_STYLE: String = "uiStyle"
    }
}
