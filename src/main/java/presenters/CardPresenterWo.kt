package presenters

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter

import app.common.DisplayHelper
import compat.ContextResources
import views.ImageCardViewWoFav

import com.bigsmoke.main.player.R
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

@StabilityInferred(parameters = 0)
class CardPresenterWo(
    var onLongClickListener: LongClickListener,
    private val isHomeOrLiveSelected: Boolean,
    private val tempView: View? = null,
    private val selectedMenu: String? = null,
    private val isHomeSelected: Boolean = false
) : Presenter() {

    companion object {
        const val TAG = "CardPresenterWO"
        const val DEFAULT_CARD_SIZE = 90 // default card size
        const val SMALL_CARD_WIDTH = 90
        const val LARGE_CARD_SIZE = 156
        const val SMALL_CARD_HEIGHT = 76
        const val LARGE_CARD_HEIGHT = 156
        const val SMALL_CARD_SIZE = 90
    }

    private var cardHeight = 0
    private var cardWidth = 0

    private lateinit var defaultBackground: Drawable
    private lateinit var selectedBackground: Drawable
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        context = parent.context

        val defaultColor = ContextResources.getColor(context, R.color.transparent)
        defaultBackground = ColorDrawable(defaultColor)

        selectedBackground =
            ContextResources.getDrawable(parent.context, R.drawable.selected_item_background_new) ?: defaultBackground

        // The anonymous subclass repaints the container whenever selection changes, so the
        // highlight follows focus (set on the next lines) without a separate listener.
        val cardView = object : ImageCardViewWoFav(parent.context) {
            override fun setSelected(selected: Boolean) {
                updateBackground(this, selected)
                super.setSelected(selected)
            }
        }
        cardView.onFocusChangeListener = View.OnFocusChangeListener { viewHolder, hasFocus ->
            cardView.isSelected = hasFocus
        }
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true

        val margin = DisplayHelper.dpToPx(parent.context, 8)

        val layoutParams = ConstraintLayout.LayoutParams(

            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The left margin is 15 raw pixels; the right margin is 8 dp converted to pixels.
        layoutParams.setMargins(15, 0, margin, 0)
        val resources = context.resources

        val innerBorderSize = resources.getDimension(R.dimen.selected_card_view_inner_border_size)
        val outerBorderSize = resources.getDimension(R.dimen.selected_card_view_outer_border_size)
        // Configure CardView
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        cardView.layoutParams = layoutParams
        cardView.setInfoVisibility(View.GONE)
        cardView.background = defaultBackground
        cardHeight = DisplayHelper.dpToPx(parent.context, getPreferredHeight())
        cardWidth = DisplayHelper.dpToPx(parent.context, LARGE_CARD_SIZE)
        // Start with the unselected background
        updateBackground(cardView, false)

        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardView = viewHolder.view as ImageCardViewWoFav

        when (item) {
            is MenuModel -> {

                // Sizes live in presenter-wide fields that applyCardData reads. Each MenuModel
                // bind overwrites the values set in onCreateViewHolder.
                cardHeight = DisplayHelper.dpToPx(context, SMALL_CARD_SIZE)
                cardWidth = DisplayHelper.dpToPx(context, LARGE_CARD_SIZE)

                // In SHOWS the width becomes a sixth of the available width. With tempView
                // measuring 1850 px that is (1850 - 250) / 6 = 266 px; without tempView it is 600
                // / 6 = 100 px.
                if (isShows()) {
                    cardWidth = getCardHeightForTv()
                }

                applyCardData(cardView, item.menuName ?: "", "", item)
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}

    private fun getPreferredHeight(): Int {
        return if (isShows())
            SMALL_CARD_HEIGHT
        else
            DEFAULT_CARD_SIZE
    }

    private fun updateBackground(cardView: ImageCardViewWoFav, selected: Boolean) {
        // Both drawables are reloaded on every call. A missing unselected drawable falls back to
        // transparent, and a missing selected one falls back to the unselected one.
        defaultBackground = ContextResources.getDrawable(context, R.drawable.unselected_item_background_new)
            ?: ColorDrawable(ContextResources.getColor(context, R.color.transparent))
        selectedBackground = ContextResources.getDrawable(context, R.drawable.selected_item_background_new)
            ?: defaultBackground

        val background = if (selected) selectedBackground else defaultBackground


        // Only the inner container gets the state drawable. The card view itself keeps the
        // transparent background set at creation.
        cardView.binding.container.background = background
    }

    private fun isShows(): Boolean {
        // True only for exactly "SHOWS"; a null or empty menu gives false.
        return !selectedMenu.isNullOrEmpty() && selectedMenu == "SHOWS"
    }


    private fun getCardWidthForGrid(): Int {
        // Integer division by 9 truncates before the 231/154 (1.5) scale. For example, 1800 px
        // gives 200, then 300.
        return (UtilMethods.getScreenWidth(context) - UtilMethods.getMarginPx(2)) / 9 * 231 / 154
    }

    interface LongClickListener {
        fun onLongClick(viewHolder: ViewHolder, item: Any)
    }

    private fun applyCardData(
        cardView: ImageCardViewWoFav,
        title: String,
        subtitle: Any,
        item: Any?,
        extraInfo: String = ""
    ) {
        cardView.setCardSize(cardWidth, cardHeight)
        cardView.clearContent()
        // An empty subtitle shows the uppercased title. Any other subtitle is used as the image
        // source and hides the title.
        if (subtitle == "") {
            cardView.setTitle(title.uppercase())
        }else{
            cardView.hideTitle()
        }
        cardView.clearBadge()
        when (title) {
            "+" -> {
                cardView.hideTitle()
                cardView.showAddIcon()
            }
            else -> {
                cardView.showMenuIcon()
                cardView.showTitleOverlay()
            }
        }
        // Menu items pass an empty subtitle, so no image is loaded for them.
        if (subtitle != ""){
            when(item){

                is LiveChannelWithEpgModel ->{
                    cardView.loadImage(subtitle, R.drawable.ic_smart_tv_svg)
                }

                is VodModel, is SeriesModel ->
                {
                    cardView.loadImage(subtitle, R.drawable.cover_vod)
                }
            }
        }

        cardView.setInfoVisibility(View.GONE)
    }

    private fun getCardHeightForTv(): Int {
        return (getAvailableWidth(context) / 6)
    }

    private fun getCardWidthUnit(): Int {
        return (UtilMethods.getScreenWidth(context) - UtilMethods.getMarginPx(2)) / 9
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. The result is
     * tempView's measured width minus 250 px, or 600 without tempView. An unmeasured view (width
     * 0) gives -250.
     */
    private fun getAvailableWidth(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

        return tempView?.let { view ->
            view.measuredWidth - 250
        } ?: 600
    }
}
