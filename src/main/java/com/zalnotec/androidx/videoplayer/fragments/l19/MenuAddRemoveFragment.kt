/*
 * Shows a dialog docked to the bottom end of the screen, about a third of its width, listing the
 * stored menus so each can be switched between shown and hidden. The menu rows are read from
 * AppDatabase through a BackgroundTask, and the adapter is built in onResult from the list that
 * process filled. A click flips the row's flag, redraws that row, and saveMenuShown writes the
 * change through a second BackgroundTask. When that write finishes, the activity-scoped
 * ContentBrowserViewModel is told through markMenuReady. setupTransitions picks enter and exit
 * transitions from the optional ARG_UI_STYLE argument.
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
import androidx.fragment.app.DialogFragment
import androidx.leanback.transition.TransitionHelper
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProvider
import viewmodel.ViewModelFactory
import app.databinding.MenuAddRemoveBinding
import adapters.MenuSelectionPopupAdapter
import viewmodel.ContentBrowserViewModel
import com.bigsmoke.main.player.R
import com.quavetia.networking.BackgroundTask
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

@SuppressLint("RestrictedApi")
class MenuAddRemoveFragment : DialogFragment() {
    /**
     * Set in onCreate from ARG_PARAM1 and ARG_PARAM2. Both stay null when there are no arguments
     * or a key is absent.
     */
    var param1: String? = null
    var param2: String?=null
    val NO_DIRECTION: Int = -1
    private var transitionMode: Int = 0
    private var _binding: MenuAddRemoveBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has set _binding.
     */
    val binding: MenuAddRemoveBinding
        get() = _binding!!
    /**
     * Assigned in onViewCreated. The onResult callback in saveMenuShown reads it, and clicks can
     * only arrive after the adapter exists, so it is set by then.
     */
    lateinit var mBrowserViewModel:ContentBrowserViewModel
    var gridView:VerticalGridView?=null
    var menuAdapter:MenuSelectionPopupAdapter?=null
    var themeWrapper:ContextThemeWrapper?=null
    /**
     * Captured in onCreate so later view setup and background callbacks share one context.
     */
    lateinit var mContext:Context
    companion object {
        /**
         * A null param is stored and read back as null, so onCreate then leaves the matching field
         * null.
         */
        fun newInstance(param1:String?, param2:String?):MenuAddRemoveFragment{
            val fragment = MenuAddRemoveFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1,param1)
            args.putString(ARG_PARAM2,param2)
            fragment.arguments = args
            return fragment
        }

        const val UI_STYLE_DEFAULT = 0
        const val UI_STYLE_ALTERNATE = 1
        const val UI_STYLE_COMPACT = 2
        const val ARG_UI_STYLE = "uiStyle"
        const val TAG = "MenuAddRemoveFragment"
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext=requireContext()
        if(arguments!=null){
            param1 = requireArguments().getString(ARG_PARAM1)
            param2 = requireArguments().getString(ARG_PARAM2)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is set. Here that happens before
        // DialogFragment attaches the inflated view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        val param = window!!.attributes
        param.windowAnimations = R.style.WindowsAnimation

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.e(TAG, "onCreateView: ", )
        _binding = MenuAddRemoveBinding.inflate(inflater,container,false)
        return binding.root
    }
    override fun onStart() {
        super.onStart()
        Log.e(TAG, "onStart: called", )
        val dialog = this.dialog
        if (dialog != null) {
            // The width is integer arithmetic. For example, a 1920-pixel screen gives 1920 * 35 /
            // 100 = 672 pixels, while the height fills the screen.
            val screenWidth: Int = UtilMethods.getScreenWidth(context)
            dialog.window!!.setLayout(screenWidth * 35 / 100,ViewGroup.LayoutParams.MATCH_PARENT)
            // Anchors the narrow window to the bottom end corner, so it sits as a side panel.
            val gravity = Gravity.END or Gravity.BOTTOM
            dialog.window!!.setGravity(gravity)
            val window = dialog.window!!
            val windowParams = window.attributes
            // Dims whatever lies behind the dialog to half brightness. Setting the attributes back
            // on the window applies the change.
            windowParams.dimAmount = 0.5f
            window.attributes = windowParams
            window.setWindowAnimations(R.style.WindowsAnimation)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentActivity=activity
        if (fragmentActivity!=null){
            // The view model is scoped to the activity rather than this fragment, so it is shared
            // with other fragments of the same activity.
            ViewModelProvider(
                fragmentActivity,
                ViewModelFactory.getInstance(
                    fragmentActivity
                )
            ).get(ContentBrowserViewModel::class.java)
                .let {
                    mBrowserViewModel=it
                    binding.txtTitleLabel?.text=mContext.resources.getString(R.string.select_menu)
                    gridView=view.findViewById(R.id.recycler_sf)
                    // One column turns the grid into a vertical list. Spacing values are in
                    // pixels.
                    gridView?.setNumColumns(1)
                    gridView?.horizontalSpacing=10
                    gridView?.verticalSpacing=10
                    // This list is shared by the background load, the adapter and the click
                    // handler. process fills it, and onResult is expected to run after that fill.
                    val menus=ArrayList<MenuModel>()
                    object : BackgroundTask<Void?, Void?>() {
                        override fun onResult(results: Void?) {
                            super.onResult(results)
                            // The adapter is only created once the rows are loaded, so the grid
                            // has no adapter until then.
                            menuAdapter= MenuSelectionPopupAdapter(mContext,menus) { v, position ->
                                val menuName: String = menus.get(position).menuName
                                val model=menus.get(position)
                                // Flips the flag, so a shown menu becomes hidden and a hidden one
                                // becomes shown.
                                model.isMenuShown = !model.isMenuShown
                                menus.set(position,model)
                                // Only the clicked row is rebound; the rest of the list is not
                                // redrawn.
                                menuAdapter?.notifyItemChanged(position)
                                Log.e(TAG, "onPostExecute: item clicked:"+menuName )
                                // The screen updates first, and the database write runs afterwards
                                // in the background.
                                saveMenuShown(model)
                            }
                            gridView?.adapter=menuAdapter
                        }
                        override fun process(vararg p0: Void?): Void? {
                            // The database read runs inside process, which the BackgroundTask
                            // override structure separates from the UI work in onResult.
                            menus.addAll(AppDatabase.initInstance(mContext).menuModels)
                            return null
                        }
                    }.execute2()
                }
        }
        else{
            // Reached when the fragment has no activity, for example after it has been detached.
            throw Exception("Invalid Activity")
        }
    }

    /**
     * Writes the model's current isMenuShown value to the database, then calls markMenuReady on
     * the shared view model once the write has returned.
     */
    private fun saveMenuShown(model: MenuModel){
        object :BackgroundTask<Void?,Void?>(){
            override fun onResult(results: Void?) {
                super.onResult(results)
                // Runs only after updateMenuShown in process, so anything reacting to
                // markMenuReady sees the saved state.
                mBrowserViewModel.markMenuReady()
            }
            override fun process(vararg p0: Void?): Void? {
                AppDatabase.initInstance(mContext).updateMenuShown(model)
                return null
            }
        }.execute2()
    }

    /**
     * Falls back to UI_STYLE_COMPACT when there are no arguments or no ARG_UI_STYLE key; newInstance never
     * sets that key.
     */
    private val uIStyle: Int
        private get() {
            val args = this.arguments
            return if (args == null) {
                UI_STYLE_COMPACT
            } else args.getInt(ARG_UI_STYLE, UI_STYLE_COMPACT)
        }

    // Sets the enter, shared element enter and exit transitions for the current UI style.
    fun setupTransitions() {
        Log.e(TAG, "onProvideFragmentTransitions: .......1")
        val uiStyle = uIStyle
        Log.e(TAG, "onProvideFragmentTransitions: .......2")
        // A style value other than the three constants leaves the enter and shared element
        // transitions as they were.
        when (uiStyle) {
            UI_STYLE_DEFAULT -> {
                Log.e(TAG, "onProvideFragmentTransitions: .......3")
                // Fades and slides the content in from the end edge. The background views are
                // excluded so they stay still.
                val slide = TransitionHelper.createFadeAndShortSlide(Gravity.END)
                TransitionHelper.exclude(slide, R.id.guidedstep_background, true)
                TransitionHelper.exclude(
                    slide,
                    R.id.guidedactions_sub_list_background,
                    true
                )
                enterTransition = slide
                // The shared element enter combines a fade of the sub list background with a
                // bounds change, so moved views resize smoothly.
                val overlays = TransitionHelper.createFadeTransition(Fade.IN or Fade.OUT)
                TransitionHelper.include(
                    overlays,
                    R.id.guidedactions_sub_list_background
                )
                val overlayAndContent = TransitionHelper.createChangeBounds(false)
                val sharedElementEnter = TransitionHelper.createTransitionSet(false)
                TransitionHelper.addTransition(sharedElementEnter, overlays)
                TransitionHelper.addTransition(sharedElementEnter, overlayAndContent)
                setSharedElementEnterTransition(sharedElementEnter)
            }
            UI_STYLE_ALTERNATE -> {
                Log.e(TAG, "onProvideFragmentTransitions: .......4")
                // transitionMode 0 fades the background and slides the content and action areas.
                // Any other value only slides the background view root up from the bottom.
                if (transitionMode == 0) {
                    Log.e(TAG, "onProvideFragmentTransitions: .......5")
                    val background = TransitionHelper.createFadeTransition(Fade.IN or Fade.OUT)
                    TransitionHelper.include(
                        background,
                        R.id.guidedstep_background
                    )
                    val content = TransitionHelper.createFadeAndShortSlide(Gravity.END or Gravity.START)
                    TransitionHelper.include(content, R.id.content_fragment)
                    TransitionHelper.include(content, R.id.action_fragment_root)
                    val sharedElementEnter = TransitionHelper.createTransitionSet(false)
                    TransitionHelper.addTransition(sharedElementEnter, background)
                    TransitionHelper.addTransition(sharedElementEnter, content)
                    enterTransition = sharedElementEnter
                } else {
                    Log.e(TAG, "onProvideFragmentTransitions: .......6")
                    val background_view_root = TransitionHelper.createFadeAndShortSlide(Gravity.BOTTOM)
                    TransitionHelper.include(
                        background_view_root,
                        R.id.guidedstep_background_view_root
                    )
                    val sharedElementEnter = TransitionHelper.createTransitionSet(false)
                    TransitionHelper.addTransition(sharedElementEnter, background_view_root)
                    enterTransition=sharedElementEnter
                }
                // UI_STYLE_ALTERNATE uses a plain enter transition and clears any shared element transition.
                setSharedElementEnterTransition(null)
            }
            UI_STYLE_COMPACT -> {
                Log.e(TAG, "onProvideFragmentTransitions: .......7")
                // The compact style appears with no enter animation.
                enterTransition=null
                setSharedElementEnterTransition(null)
            }
        }
        // Every style gets the same exit: a fade and short slide toward the start edge, leaving
        // the same two background views out of it.
        val slide = TransitionHelper.createFadeAndShortSlide(Gravity.START)
        TransitionHelper.exclude(slide, R.id.guidedstep_background, true)
        TransitionHelper.exclude(slide, R.id.guidedactions_sub_list_background, true)
        exitTransition = slide
        Log.e(TAG, "onProvideFragmentTransitions: .......8")
    }
}
