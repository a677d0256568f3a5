/*
 * Leanback presenter that builds focusable cards for VodModel and SeriesModel items, sizes them
 * from the screen or host view width, and swaps the card container's background as focus changes.
 * onCreateViewHolder creates the card with a default size and a focus listener that feeds focus
 * into setSelected, which calls updateCardBackground. onBindViewHolder recomputes cardWidth and
 * cardHeight for each item, then hands them to setCardView. The size fields and drawables are
 * shared presenter state, overwritten on every bind or background update. context is assigned only
 * in onCreateViewHolder, so every helper that reads it needs that call to have run first.
 */
package presenters

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import app.callback.VodSeriesCardView2
import app.databinding.CardBinding
import app.common.DisplayHelper
import com.bigsmoke.main.player.R
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

// The presenter's name for the card's container (card_view_browse_vod_series)
private val CardBinding.mainContainer get() = browseChannelContainer

class VodSeriesCardPresenter(
    var onLongClickListener: OnItemLongClickListener,
    private val isHomeOrLiveSelected: Boolean,
    private val tempView: View? = null,
    private val selectedMenu: String? = null,
    private val isHomeSelected: Boolean = false
) : Presenter() {
    /**
     * Assigned from the parent in onCreateViewHolder; any earlier use throws because the property
     * is lateinit.
     */
    private lateinit var context: Context
    /**
     * Pixel sizes from the most recent create or bind, read by setCardView when it sizes and
     * titles the card.
     */
    private var cardWidth = 0
    private var cardHeight = 0

    companion object {
        const val TAG = "CardPresenterWO"
        const val PLUS_CARD_MIN_HEIGHT = 90
        const val SELECTED_CARD_WIDTH = 156
        const val DEFAULT_CARD_WIDTH = 156
        const val SHOWS_CARD_WIDTH = 288
        const val VOD_CARD_WIDTH = 288
        const val VOD_CARD_HEIGHT = 90
        const val COVER_CARD_HEIGHT = 165
        const val SERIES_CARD_HEIGHT = 90
        const val PLUS_CARD_WIDTH = 140
        const val SELECTED_CARD_MIN_WIDTH = 76
        const val SHOWS_CARD_MIN_HEIGHT = 125
        const val ITEM_SPACING = 80
    }


    /**
     * Returns a dp value (76 when "SHOWS" is selected, otherwise 90), which onCreateViewHolder
     * converts to pixels.
     */
    private fun getCardHeight(): Int {
        return if (isShowsSelected()) SELECTED_CARD_MIN_WIDTH else PLUS_CARD_MIN_HEIGHT
    }

    /**
     * True only when selectedMenu is exactly "SHOWS"; a null menu gives false.
     */
    private fun isShowsSelected(): Boolean {
        Log.e(TAG, "isShowsSelected:selectedMenu: $selectedMenu ")
        selectedMenu?.let {
            return it.isNotEmpty() && it == "SHOWS"
        }
        return false
    }

    /**
     * ctx must be an Activity or the cast throws. With tempView measured at 1450 px this returns
     * 1200; with no tempView it returns 600.
     */
    private fun getContainerWidth(ctx: Context): Int {
        val metrics = DisplayMetrics()
        (ctx as Activity).windowManager.defaultDisplay.getMetrics(metrics)
        val width = (tempView?.measuredWidth?.let { it - 250 } ?: 600)
        Log.e(TAG, "getWidth: measuredWidth:${tempView?.measuredWidth}")
        Log.e(TAG, "getWidth: width:$width")
        return width
    }

    /**
     * Callback that receives the holder and the bound item on a long press.
     */
    interface OnItemLongClickListener {
        fun onItemLongClick(viewHolder: ViewHolder, item: Any)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        context = parent.context
        defaultBackground = ColorDrawable(ContextCompat.getColor(context, R.color.transparent))
        selectedBackground = ColorDrawable(ContextCompat.getColor(context, R.color.transparent))
        // Overriding setSelected refreshes the background and text colour on every selection
        // change, before the superclass records it.
        val cardView: VodSeriesCardView2 = object : VodSeriesCardView2(context) {
            override fun setSelected(selected: Boolean) {
                updateCardBackground(this, selected)
                super.setSelected(selected)
            }
        }

        cardView.apply {
            // Focus is mirrored into isSelected, so gaining or losing focus reaches the
            // setSelected override.
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                Log.e(TAG, "setSelected: " + " updateCardBackgroundColor focus change selected=" + hasFocus + "   v=" + v)
                this.isSelected = hasFocus
            }
            isFocusable = true
            isFocusableInTouchMode = true
            val marginPx = DisplayHelper.dpToPx(context, 8)
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The left margin of 15 is raw pixels, while the right margin is 8 dp converted to
                // pixels.
                setMargins(15, 0, marginPx, 0)
            }
            val res = context.resources
            val innerMargin = res.getDimension(R.dimen.selected_card_view_inner_border_size)
            val outerMargin = res.getDimension(R.dimen.selected_card_view_outer_border_size)
            isFocusable = true
            isFocusableInTouchMode = true
            layoutParams = params
            setInfoVisibility(View.GONE)
            background = defaultBackground
        }.also {
            // These default sizes last only until onBindViewHolder recomputes them for a VodModel
            // or SeriesModel.
            cardHeight = DisplayHelper.dpToPx(context, getCardHeight())
            cardWidth = DisplayHelper.dpToPx(context, DEFAULT_CARD_WIDTH)
        }

        // Gives a new card its unselected background before any bind or focus.
        updateCardBackground(cardView, false)
        return ViewHolder(cardView)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        Log.e(TAG, "onBindViewHolder: called:" + item.javaClass)
        val cardView = viewHolder.view as VodSeriesCardView2

        // Only VodModel and SeriesModel are handled; any other item leaves the card showing
        // whatever it held before.
        if (item is VodModel) {
            // Height uses the ratio formula and width the ninth-of-screen formula; "SHOWS" then
            // replaces only the width with a sixth of the container.
            cardHeight = getCardWidthWithRatio()
            cardWidth = getCardWidth()
            if (isShowsSelected()) {
                cardWidth = getSelectedCardWidth()
            }
            setCardView(cardView, item.name ?: "", item.stream_icon ?: "", item)
            Log.e(TAG, "onBindViewHolder: called  vod name:" + item.name)
            // The plus flag decides which drawable pair updateCardBackground picks, so it has to
            // be set before the call below.
            if (item.name == "+") {
                cardView.setIsPlusCard(true)
            } else {
                cardView.setIsPlusCard(false)
            }
            updateCardBackground(cardView, false)
        } else if (item is SeriesModel) {
            cardHeight = getCardWidthWithRatio()
            cardWidth = getCardWidth()
            if (isShowsSelected()) {
                cardWidth = getSelectedCardWidth()
            }
            setCardView(cardView, item.name ?: "", item.stream_icon ?: "", item)
            Log.e(TAG, "onBindViewHolder: called  series name:" + item.name)
            if (item.name == "+") {
                cardView.setIsPlusCard(true)
            } else {
                cardView.setIsPlusCard(false)
            }
            updateCardBackground(cardView, false)
        }

    }

    private var defaultBackground: Drawable? = null
    private var selectedBackground: Drawable? = null
    /**
     * Reloads both drawables on each call: the plus-title pair or the VOD pair. A missing
     * unselected drawable falls back to a transparent colour, and a missing selected one falls
     * back to the unselected drawable.
     */
    fun updateCardBackground(cardView: VodSeriesCardView2, selected: Boolean) {
        if (cardView.getIsPlusTitle()) {
            defaultBackground = ContextCompat.getDrawable(context, R.drawable.unselected_item_background)
            defaultBackground = defaultBackground ?: ColorDrawable(ContextCompat.getColor(context, R.color.transparent))
            selectedBackground = ContextCompat.getDrawable(context, R.drawable.selected_item_background)
            selectedBackground = selectedBackground ?: defaultBackground
        } else {
            defaultBackground = ContextCompat.getDrawable(context, R.drawable.unselected_item_background_new_vod)
            defaultBackground = defaultBackground ?: ColorDrawable(ContextCompat.getColor(context, R.color.transparent))
            selectedBackground = ContextCompat.getDrawable(context, R.drawable.selected_item_background_new)
            selectedBackground = selectedBackground ?: defaultBackground
        }



        val drawable: Drawable? = if (selected) selectedBackground else defaultBackground
        cardView.setTextColorSelected(selected)
        if (cardView.getIsPlusTitle()) {
        }
        // The background goes on the inner container, not on the card view itself.
        cardView.binding.mainContainer.background = drawable

    }

    /**
     * Integer steps in order: with 1800 px left after margins, 1800/9 = 200, 200*231 = 46200,
     * 46200/154 = 300, so the result is about 1.5 times getCardWidth.
     */
    fun getCardWidthWithRatio(): Int {
        return (UtilMethods.getScreenWidth(context) - UtilMethods.displayMarginsValue(2)) / 9 * 231 / 154
    }

    /**
     * Sizes and titles the card first. A "+" title resets its views; otherwise a non-empty image
     * loads with a TV placeholder for live channels or a cover placeholder for VodModel and
     * SeriesModel. An empty image string leaves the image as it was.
     */
    fun setCardView(cardView: VodSeriesCardView2, type: String, bgImage: Any, item: Any?, blank: String? = "") {
        cardView.setSize(cardWidth, cardHeight)
        cardView.setTitleWithWidth(type, cardWidth)
        Log.e(TAG, "plus >> setCardView: name VodSeries=$type")
        if (type == "+") {
            cardView.resetViews()
        } else if (bgImage != "") {
            if (item is LiveChannelWithEpgModel) {
                cardView.loadImage(bgImage, R.drawable.ic_smart_tv_svg)
            } else {
                if (item is VodModel || item is SeriesModel) {
                    cardView.loadImage(bgImage, R.drawable.cover_vod)
                }
            }

        }
        cardView.setInfoVisibility(View.GONE)
    }

    /**
     * A ninth of the screen width after margins; with 1800 px left this gives 200.
     */
    fun getCardWidth(): Int {
        val card_width_vod = ((UtilMethods.getScreenWidth(context) - UtilMethods.displayMarginsValue(2))
                / 9)
        return card_width_vod
    }

    /**
     * With the container width of 1200 this gives 200; with no tempView it gives 600/6 = 100.
     */
    private fun getSelectedCardWidth(): Int {
        return getContainerWidth(context) / 6
    }
}
