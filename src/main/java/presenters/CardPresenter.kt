/*
 * Builds and binds the focusable ChannelCardView cards for a Leanback row, and only fills in
 * LiveChannelWithEpgModel items. onCreateViewHolder sets up each card's layout, focus handling and
 * starting size. onBindViewHolder sets the live-channel size, fills in the title and image through
 * bindCardView, and marks "+" cards. Selection follows focus: a focus change sets isSelected, and
 * the overridden setSelected calls updateCardBackgroundColor to repaint the card. The context,
 * drawables and pixel sizes are shared fields, so onCreateViewHolder must run before any bind or
 * helper call.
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
import app.callback.ChannelCardView
import app.databinding.CardViewBrowseLiveChannelBinding
import app.common.DisplayHelper
import com.bigsmoke.main.player.R
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

// The presenter's name for the card's container (card_view_browse_live_channel)
private val CardViewBrowseLiveChannelBinding.cardBackground get() = cardViewBrowseChannelContainer

/**
 * A CardPresenter is used to generate Views and bind Objects to them on demand.
 * It contains a ChannelCardView
 */
class CardPresenter(var onLongClickListener: OnItemLongClickListener,
                    private val isHomeOrLiveSelected: Boolean,
                    private val tempView: View? = null,
    private val selectedMenu: String? = null,private val isHomeSelected:Boolean=false) : Presenter() {

    /**
     * Sizes are in dp and are turned into pixels through DisplayHelper.dpToPx before use.
     */
    companion object {
        const val CARD_WIDTH_DP: Int = 156
        const val SELECTED_HEIGHT_DP: Int = 76
        const val HOME_HEIGHT_DP: Int = 90
        const val LIVE_HEIGHT_DP: Int = 90
        const val TAG = "CardPresenterWO"
    }

    private lateinit var mContext: Context
    private lateinit var mSelectedBackgroundColor: Drawable
    private lateinit var mDefaultBackgroundColor: Drawable
    /**
     * These pixel sizes are shared by every card this presenter makes, and the latest assignment
     * applies to all later calls.
     */
    private var cardHeight = 0
    private var cardWidth = 0
    /**
     * Gives the height in dp: 76 when the menu is exactly "SHOWS", and 90 otherwise.
     */
    private fun getCardHeight(): Int {
        return if (isShowsSelected()) SELECTED_HEIGHT_DP else HOME_HEIGHT_DP
    }
    /**
     * The equality test alone decides the result, because a null or empty menu can never equal
     * "SHOWS".
     */
    private fun isShowsSelected():Boolean{
        Log.e(TAG, "isShowsSelected:selectedMenu: $selectedMenu ", )
return !selectedMenu.isNullOrEmpty() && selectedMenu=="SHOWS"

    }
    /**
     * Casting to Activity throws if the context is not an Activity. The result comes only from
     * tempView, as its measured width minus 250 or else 600, so 1850 gives 1600.
     */
    private fun computeWidth(ctx: Context): Int {
        val displayMetrics = DisplayMetrics()
        (ctx as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = if (tempView!=null) (tempView.measuredWidth-250) else 600
        Log.e(TAG, "getWidth: measuredWidth:${tempView?.measuredWidth}")
        Log.e(TAG, "getWidth: width:$width")
        return width
    }

    /**
     * Splits the computed width into six columns, so 600 / 6 = 100 px when there is no tempView.
     */
    private fun getItemWidth(): Int {
        var noOfColumns=6


        return  computeWidth(mContext)/noOfColumns
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        val context = parent.context
        // Every view-holder creation overwrites this, and later helpers read it.
        mContext = parent.context
        mDefaultBackgroundColor = ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))
        mSelectedBackgroundColor =
            ContextCompat.getDrawable(context, R.drawable.selected_item_background_new) ?: mDefaultBackgroundColor

        // The anonymous subclass lets each selection change repaint the background before the base
        // class handles it.
        val cardView: ChannelCardView = object : ChannelCardView(context) {
            override fun setSelected(selected: Boolean) {
                Log.e("ChannelCardView", "setSelected: called $selected")
                updateCardBackgroundColor(this, selected)
                super.setSelected(selected)
            }


        }
        // Selection follows focus; setSelected refreshes the card background
        cardView.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            Log.e(TAG, "setSelected:  updateCardBackgroundColor focus change selected=$hasFocus   v=$v", )
            cardView.isSelected=hasFocus}

        cardView.setFocusable(true)
        cardView.setFocusableInTouchMode(true)

        // The end margin is 8 dp turned into pixels, while the start margin of 15 is used as raw
        // pixels.
        val marginPx = DisplayHelper.dpToPx(context, 8)
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            15, 0, marginPx, 0
        )

        val strokeWidth = mContext.resources.getDimension(R.dimen.selected_card_view_inner_border_size)
        val shadowSize = mContext.resources.getDimension(R.dimen.selected_card_view_outer_border_size)
        cardView.setFocusable(true)
        cardView.setFocusableInTouchMode(true)

        cardView.layoutParams = layoutParams
        cardView.setInfoVisibility(View.GONE)
        cardView.background = mDefaultBackgroundColor

        // This size holds only until the first bind, which replaces the height with the
        // live-channel value.
        cardHeight = DisplayHelper.dpToPx(context, getCardHeight())
        cardWidth = DisplayHelper.dpToPx(context, CARD_WIDTH_DP)
        updateCardBackgroundColor(cardView, false)

        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder, item: Any
    ) {

        Log.e(TAG, "onBindViewHolder: called:" + item.javaClass)

        // The cast relies on the view made in onCreateViewHolder. Items that are not live-channel
        // models leave the card as it was.
        val cardView = viewHolder.view as ChannelCardView
        if (item is LiveChannelWithEpgModel) {


            cardHeight = DisplayHelper.dpToPx(mContext, LIVE_HEIGHT_DP)
            cardWidth = DisplayHelper.dpToPx(mContext, CARD_WIDTH_DP)
            bindCardView(cardView, item.liveTVModel.name ?: "", item.liveTVModel.stream_icon ?: "", item)
            // A channel named "+" is flagged as the plus card, which changes the drawable set that
            // updateCardBackgroundColor picks.
            if (item.liveTVModel.name == "+") {
                cardView.setIsPlusCard(true)
            } else {
                cardView.setIsPlusCard(false)

            }
            // Repaints the card as unselected with the sizes just set, so a recycled card drops
            // its old background.
            updateCardBackgroundColor(cardView, false)

        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
    /**
     * Reloads both shared drawables on every call, based on the card's plus flag. A missing
     * unselected drawable falls back to transparent, and a missing selected one falls back to the
     * unselected drawable.
     */
    fun updateCardBackgroundColor(view: ChannelCardView, selected: Boolean) {
        Log.e(TAG, "updateCardBackgroundColor:   isPlus=${view.getIsPlusTitle()}", )
        if (view.getIsPlusTitle()){
            mDefaultBackgroundColor =
                ContextCompat.getDrawable(mContext, R.drawable.unselected_item_background)
                    ?: ColorDrawable(
                        ContextCompat.getColor(
                            mContext,
                            R.color.transparent
                        )
                    )
            mSelectedBackgroundColor =
                ContextCompat.getDrawable(mContext, R.drawable.selected_item_background)
                    ?: mDefaultBackgroundColor
        }else{
            mDefaultBackgroundColor =
                ContextCompat.getDrawable(mContext, R.drawable.unselected_item_background_new)
                    ?: ColorDrawable(
                        ContextCompat.getColor(
                            mContext,
                            R.color.transparent
                        )
                    )
            mSelectedBackgroundColor =
                ContextCompat.getDrawable(mContext, R.drawable.selected_item_background_new)
                    ?: mDefaultBackgroundColor

        }


        val backgroundToUse = if (selected) mSelectedBackgroundColor else mDefaultBackgroundColor

        view.setTitleHighlighted(selected)
        view.setImageSize(cardWidth, cardHeight)
        view.binding.cardBackground.background = backgroundToUse
    }

    /**
     * The screen width minus padding is split into nine columns and scaled by 231/154 with integer
     * division. For example, a 1920 px screen with 60 px of padding gives 1860 / 9 = 206, and 206
     * × 231 / 154 = 309.
     */
    fun getPosterHeight(): Int {
        return ((UtilMethods.getScreenWidth(mContext) - UtilMethods.getPaddingPx(2)) / 9) * 231 / 154;
    }

    /**
     * A "+" name clears the card's content. Otherwise an empty-string URL loads the placeholder
     * icon, and any other value loads the image with that icon as a fallback. Both image loads
     * happen only for live-channel items.
     */
    fun bindCardView(cardView: ChannelCardView, name: String, bgImageUrl: Any, item: Any, location: String = "") {
        cardView.setImageSize(cardWidth, cardHeight)
        Log.e(TAG, "plus >> setCardView: name=" + name)
        cardView.setTitleWithWidth(name, cardWidth)
        if (name=="+") cardView.resetContent()
        else
        if (bgImageUrl != "") {
            if (item is LiveChannelWithEpgModel) {
                cardView.loadImage(bgImageUrl, R.drawable.new_ic_tv)
            }
        } else {
            if (item is LiveChannelWithEpgModel) {
                cardView.loadImage(R.drawable.new_ic_tv, R.drawable.new_ic_tv)
            }
        }
        cardView.setInfoVisibility(View.GONE)
    }

    /**
     * Uses the same nine-column split as getPosterHeight without scaling, so 1860 / 9 = 206 px.
     */
    fun getColumnWidth(): Int {
        var noOfColumns=9
        return (UtilMethods.getScreenWidth(mContext) - UtilMethods.getPaddingPx(2)) / noOfColumns;
    }

    /**
     * Callback contract that receives the view holder and item for a long click.
     */
    interface OnItemLongClickListener {
        fun onItemLongClick(viewHolder: Presenter.ViewHolder, item: Any)
    }

}
