/*
 * Builds and fills focusable Leanback cards for live channels, swapping the card background as
 * focus changes. onCreateViewHolder stores the context, loads the first background drawables and
 * wraps a ChannelCardView2 whose setSelected repaints the background; its focus listener drives
 * that selection. onBindViewHolder sets the long-click callback and the sizes, fills the card
 * through setCardViewWO, then repaints it unselected. cardWidth, itemHeight and both drawables are
 * presenter-wide fields that each call rewrites, so every card uses the values from the latest
 * call. mContext must be set by onCreateViewHolder before any bind.
 */
package presenters

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import app.callback.ChannelCardView2
import app.databinding.ChannelCardBinding
import app.common.DisplayHelper
import com.bigsmoke.main.player.R
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel

// The presenter's names for the views of ChannelCardBinding (netflix_card_view_browse_live_channel)
private val ChannelCardBinding.titleText get() = showTitle
private val ChannelCardBinding.subtitleText get() = currentEpg
private val ChannelCardBinding.detailText get() = remainingTime
private val ChannelCardBinding.categoryText get() = live

/**
 * onLongClickListener receives the view holder and item of any bound card on long-press.
 * selectedMenu only affects the icon height used at creation.
 */
class ChannelCardPresenter(
      var onLongClickListener: OnItemLongClickListener,
      val isHomeOrLiveSelected: Boolean,
      val tempView: View? = null,
      val selectedMenu: String? = null,
      val isHomeSelected: Boolean=false
    ) : Presenter() {
    /**
     * Pixel sizes shared by all cards, set in onCreateViewHolder and overwritten on each channel
     * bind. Both setCardViewWO and updateCardBackGroundColor pass them to setMainImageDimensions.
     */
    private var cardWidth = 0
    private var itemHeight = 0
    /**
     * Set in onCreateViewHolder. Using it earlier, for example through getDimension, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext : Context

    /**
     * Result is in dp; onCreateViewHolder converts it with DisplayHelper.dpToPx. Binding a channel
     * item later replaces it with 80 dp.
     */
    private fun getIconHeight(): Int {
        return if (isShowsSelected()) {
            76  // Smaller height for SHOWS category
        } else {
            90  // Default height for other categories
        }
    }
    /**
     * Null or empty input gives false; only the exact, case-sensitive "SHOWS" gives true.
     */
    private fun isShowsSelected(): Boolean {
        Log.e(TAG, "isShowsSelected:selectedMenu: $selectedMenu" + " ")
        return selectedMenu != null &&
                selectedMenu.isNotEmpty() &&
                selectedMenu == "SHOWS"
    }
    fun getDimension(id:Int): Float {
        return mContext.resources.getDimension(id)
    }
    /**
     * Shared by all cards; updateCardBackGroundColor reloads both on each call from the card's
     * plus flag, so they hold whatever the last call loaded.
     */
    private lateinit var mSelectedBackgroundColor: Drawable
    private lateinit var mDefaultBackgroundColor: Drawable

    /**
     * mContext is assigned first because the drawable loads and getDimension below read it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        this.mContext = parent.context
        mDefaultBackgroundColor = ColorDrawable(ContextCompat.getColor(this.mContext, R.color.transparent))
        // Falls back to the transparent default when the drawable can't be loaded.
        mSelectedBackgroundColor = ContextCompat.getDrawable(context, R.drawable.netflix_selected_item_background_new) ?: mDefaultBackgroundColor

        // Overriding setSelected repaints the background on every selection change, including
        // those made by the focus listener, before the base view handles it.
        var cardView = object : ChannelCardView2(context) {
            override fun setSelected(selected: Boolean) {
                Log.e("ChannelCardView", "setSelected: called $selected")
                updateCardBackGroundColor(this, selected)
                super.setSelected(selected)
            }
        }
        cardView.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            Log.e(
                TAG,
                "setSelected:  updateCardBackgroundColor focus change selected=$hasFocus" + "   v=" + v
            )
            // Gaining focus sets isSelected to true and losing it sets false, which runs the
            // overridden setSelected.
            cardView.isSelected = hasFocus
        }
        // Set the focusable properties
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true

        val marginPx = DisplayHelper.dpToPx(context, 8)
        var layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(10, 0, 0, 0) // Set margins
        val resources = mContext.resources
        // Padding is the sum of the inner and outer selected border sizes, truncated: for example,
        // 2.5 px plus 3.0 px gives 5 px on each side.
        val addedPx= (resources.getDimension(R.dimen.selected_card_view_inner_border_size)+resources.getDimension(R.dimen.selected_card_view_outer_border_size)).toInt()
        // Apply the LayoutParams to the cardView
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        cardView.setLayoutParams(layoutParams)

        cardView.setInfoVisibility(View.GONE)
        cardView.setBackground(mDefaultBackgroundColor)
        cardView.setPadding(
            addedPx,
            addedPx,
            addedPx,
            addedPx
        ) // Set padding if needed

        // 76 dp under the SHOWS menu, otherwise 90 dp; binding a channel replaces this value.
        itemHeight = DisplayHelper.dpToPx(context, getIconHeight())
        cardWidth = DisplayHelper.dpToPx(context, 210)
        // Paints the unselected background before any item is bound.
        updateCardBackGroundColor(cardView, false)

        return ViewHolder(cardView)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}


    /**
     * Items that are neither channel model get only the long-click listener; the recycled view
     * keeps its earlier content.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        Log.e(TAG, "onBindViewHolder: called:" + item.javaClass)
        val cardView = viewHolder.view as ChannelCardView2
        // Reset on each bind so a recycled view reports its current item; returning true consumes
        // the long press.
        cardView.setOnLongClickListener {
            onLongClickListener.onItemLongClick(viewHolder, item)
            true
        }
        if (item is LiveChannelWithEpgModel) {
            // Always 80 dp by 210 dp, whatever selectedMenu is.
            itemHeight = DisplayHelper.dpToPx(this.mContext,80)
            cardWidth = DisplayHelper.dpToPx(this.mContext ,210)
            // A null name or icon becomes "", and an empty icon makes setCardViewWO load the
            // bundled logo.
            val channel: String = item.liveTVModel.name?:""
            var channelIcon: String = item.liveTVModel.stream_icon ?:""
            setCardViewWO(cardView, channel, channelIcon, item)
            // A null name compares unequal, so only an exact "+" marks a plus card.
            if (item.getLiveTVModel().name.equals("+")) {
                cardView.setIsPlusCard(true)
            } else cardView.setIsPlusCard(false)

            // Runs after setCardViewWO and setIsPlusCard so the repaint uses the card's current
            // content and sizes.
            updateCardBackGroundColor(cardView, false)
        } else if (item is LiveChannelModel) {
            itemHeight = DisplayHelper.dpToPx(this.mContext, 80)
            cardWidth = DisplayHelper.dpToPx(this.mContext,210)
            val channel: String = item.name?:""
            var channelIcon: String = item.stream_icon?:""
            setCardViewWO(cardView, channel, channelIcon, item)
            if (item.name.equals("+")) {
                cardView.setIsPlusCard(true)
            } else cardView.setIsPlusCard(false)

            updateCardBackGroundColor(cardView, false)
        }
    }
    /**
     * Picks the plus or regular drawable pair from getIsPlusTitle. A missing unselected drawable
     * becomes a transparent ColorDrawable and a missing selected one reuses the unselected one. It
     * then sets the highlight, the image size and the root background.
     */
    private fun updateCardBackGroundColor(view: ChannelCardView2, selected: Boolean) {
        // Use ContextCompat to fetch colors
        Log.e(TAG, "updateCardBackgroundColor:   isPlus="+view.getIsPlusTitle())
        if (view.getIsPlusTitle()) {
            // The plus card uses its own set of backgrounds
            mDefaultBackgroundColor = ContextCompat.getDrawable(mContext, R.drawable.netflixunselected_item_background) ?: ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))
            mSelectedBackgroundColor = ContextCompat.getDrawable(mContext, R.drawable.netflix_selected_item_background) ?: mDefaultBackgroundColor
        } else {
            // Regular cards use the default drawables
            mDefaultBackgroundColor = ContextCompat.getDrawable(mContext, R.drawable.netflix_unselected_item_background_new) ?: ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))
            mSelectedBackgroundColor = ContextCompat.getDrawable(mContext, R.drawable.netflix_selected_item_background_new) ?: mDefaultBackgroundColor
        }

        // Set the background drawable based on the selection state
        val background = if (selected) mSelectedBackgroundColor else mDefaultBackgroundColor

        // Apply the background based on selection state
        view.setHighlighted(selected)
        // Reapplies the shared sizes, so a selection change on any card uses the sizes from the
        // latest bind.
        view.setMainImageDimensions(cardWidth, itemHeight)
        view.binding.root.background = background
    }

    /**
     * A title of "+" clears the four texts and the content and sets margins of 10 left and 50
     * right. Any other title sets a 10 left margin, copies the name and category from the model
     * and loads an image for channel items.
     */
    private fun setCardViewWO(
        cardView: ChannelCardView2,
        name: String,
        bgImageUrl: Any?,
        item: Any?,
        location: String = ""
    ) {
        val titleText = name
        cardView.setMainImageDimensions(cardWidth,itemHeight)
        Log.e(TAG, "plus >> setCardView: name=$titleText")
        cardView.setTitleAndWidth(titleText, cardWidth)
        // Reset for "+" item
        if (titleText == "+") {
            cardView.binding.titleText.text = ""
            cardView.binding.subtitleText.text = ""
            cardView.binding.detailText.text = ""
            cardView.binding.categoryText.text = ""

            cardView.clearContent()
            var layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(10,0,50,0) // Set margins
            cardView.setLayoutParams(layoutParams)
        }
        else {
            val defaultParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            defaultParams.setMargins(10, 0, 0, 0)
            cardView.setLayoutParams(defaultParams)
            // Extract and populate data based on object type

            when (item) {
                is LiveChannelWithEpgModel -> {
                    cardView.binding.titleText.text=item.liveTVModel.name
                    cardView.binding.categoryText.text=item.liveTVModel.category_name

                }
                is LiveChannelModel ->{
                    cardView.binding.titleText.text=item.name
                    cardView.binding.categoryText.text=item.category_name
                }
            }


            val isChannelItem = when (item) {
                is LiveChannelWithEpgModel -> true
                is LiveChannelModel -> true
                else -> {false}
            }

            // A non-empty value loads that image, with the bundled logo as the second argument. An
            // empty value loads the logo for both arguments. Other item types load nothing.
            if (bgImageUrl != "") {
                if (isChannelItem) {
                    cardView.loadImage(bgImageUrl, R.drawable.ic_smart_tv_new_logo)

                }
            } else if (isChannelItem) {
                cardView.loadImage(R.drawable.ic_smart_tv_new_logo, R.drawable.ic_smart_tv_new_logo)
            }
        }
        // The info area is hidden on every path, as at creation.
        cardView.setInfoVisibility(View.GONE)
    }

    /**
     * Implemented by the owner of the presenter. It receives the long-pressed view holder and its
     * bound item.
     */
    interface OnItemLongClickListener {
        fun onItemLongClick(viewHolder: ViewHolder, item: Any)
    }

    companion object {
        private const val TAG = "CardPresenterWO"
        private const val ITEM_WIDTH = 210
        private const val ITEM_HEIGHT = 80
        private const val DEFAULT_ICON_SIZE = 90  // Default size
        private const val SHOWS_ICON_SIZE = 76  // Smaller size for SHOWS
    }
}
