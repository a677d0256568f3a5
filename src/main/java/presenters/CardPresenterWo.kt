/*
 * Two Leanback presenters build focusable cards and size and fill them per item: CardPresenterWo
 * binds MenuModel items into ImageCardViewWoFav cards, and CardPresenterWO binds VodModel,
 * SeriesModel and episode items into VodSeriesCardView cards. In each presenter,
 * onCreateViewHolder stores the parent's context in a lateinit field that the size helpers and
 * background updates read, so it must run before any bind. Card sizes live in the presenter's
 * shared cardWidth/cardHeight fields, which every bind overwrites before its apply/bind helper
 * reads them. Focus drives selection: the focus listener sets isSelected, and the overridden
 * setSelected repaints the card's container background before the superclass runs.
 */
package presenters

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter

import app.common.DisplayHelper
import app.callback.ImageCardViewWoFav
import app.databinding.CardViewBrowseChannelWoFavBinding
import app.databinding.VodSeriesCardBinding

import com.bigsmoke.main.player.R
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import android.util.Log
import androidx.core.content.ContextCompat
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel
import app.callback.VodSeriesCardView

// The presenters' names for the cards' containers
private val CardViewBrowseChannelWoFavBinding.container get() = cardViewBrowseChannelContainer
/**
 * Same container view as above, under the name CardPresenterWO's updateBackground writes its focus
 * background to.
 */
private val VodSeriesCardBinding.contBg get() = cardViewBrowseChannelContainer

/**
 * Binds only MenuModel items; any other item type falls through the when and leaves the card as
 * created.
 */
class CardPresenterWo(
    var onLongClickListener: LongClickListener,
    private val isHomeOrLiveSelected: Boolean,
    private val tempView: View? = null,
    private val selectedMenu: String? = null,
    private val isHomeSelected: Boolean = false
) : Presenter() {

    /**
     * Sizes here are dp values that pass through DisplayHelper.dpToPx before use.
     */
    companion object {
        const val TAG = "CardPresenterWO"
        const val DEFAULT_CARD_SIZE = 90 // default card size
        const val SMALL_CARD_WIDTH = 90
        const val LARGE_CARD_SIZE = 156
        const val SMALL_CARD_HEIGHT = 76
        const val LARGE_CARD_HEIGHT = 156
        const val SMALL_CARD_SIZE = 90
    }

    /**
     * Pixel sizes shared by every card this presenter binds; each bind overwrites them before
     * applyCardData reads them.
     */
    private var cardHeight = 0
    private var cardWidth = 0

    private lateinit var defaultBackground: Drawable
    private lateinit var selectedBackground: Drawable
    /**
     * Taken from the parent in onCreateViewHolder; updateBackground and the width helpers throw
     * UninitializedPropertyAccessException if called before that.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        context = parent.context

        val defaultColor = ContextCompat.getColor(context, R.color.transparent)
        defaultBackground = ColorDrawable(defaultColor)

        selectedBackground =
            ContextCompat.getDrawable(parent.context, R.drawable.selected_item_background_new) ?: defaultBackground

        // Anonymous subclass so that every selection change, whether from focus or elsewhere,
        // repaints the background first.
        val cardView = object : ImageCardViewWoFav(parent.context) {
            override fun setSelected(selected: Boolean) {
                updateBackground(this, selected)
                super.setSelected(selected)
            }
        }
        // Gaining D-pad or touch focus sets isSelected, which reaches setSelected above and swaps
        // to the selected drawable.
        cardView.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            cardView.isSelected = hasFocus
        }
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true

        val margin = DisplayHelper.dpToPx(parent.context, 8)

        val layoutParams = ConstraintLayout.LayoutParams(

            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // setMargins takes pixels: the left 15 is raw px, while the right margin is the 8 dp
        // converted above (16 px at density 2).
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
        // Initial sizes are 76 dp tall for SHOWS, otherwise 90 dp, and 156 dp wide;
        // onBindViewHolder replaces them for menu items.
        cardHeight = DisplayHelper.dpToPx(parent.context, getPreferredHeight())
        cardWidth = DisplayHelper.dpToPx(parent.context, LARGE_CARD_SIZE)
        // Start with the unselected background
        updateBackground(cardView, false)

        return ViewHolder(cardView)
    }

    /**
     * Resizes and fills a card for a MenuModel; the card from onCreateViewHolder is always an
     * ImageCardViewWoFav, so the cast holds.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardView = viewHolder.view as ImageCardViewWoFav

        when (item) {
            is MenuModel -> {

                // Menu cards are 90 dp by 156 dp; at density 2 that is 180 px tall and 312 px
                // wide.
                cardHeight = DisplayHelper.dpToPx(context, SMALL_CARD_SIZE)
                cardWidth = DisplayHelper.dpToPx(context, LARGE_CARD_SIZE)

                // For SHOWS the width becomes a pixel value from tempView rather than a dp
                // conversion.
                if (isShows()) {
                    cardWidth = getShowsCardWidth()
                }

                // An empty subtitle makes applyCardData show the uppercased name and load no
                // image; a null name becomes an empty title.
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

    /**
     * Looks up both drawables from the context on every call; if the unselected drawable is
     * missing it falls back to a transparent colour, and a missing selected drawable falls back to
     * the unselected one. The result goes on the binding's container, not on the card view itself.
     */
    private fun updateBackground(cardView: ImageCardViewWoFav, selected: Boolean) {
        defaultBackground = ContextCompat.getDrawable(context, R.drawable.unselected_item_background_new)
            ?: ColorDrawable(ContextCompat.getColor(context, R.color.transparent))
        selectedBackground = ContextCompat.getDrawable(context, R.drawable.selected_item_background_new)
            ?: defaultBackground

        val background = if (selected) selectedBackground else defaultBackground


        cardView.binding.container.background = background
    }

    /**
     * Exact, case-sensitive match: "shows", null and "" all give false.
     */
    private fun isShows(): Boolean {
        return !selectedMenu.isNullOrEmpty() && selectedMenu == "SHOWS"
    }


    /**
     * Integer steps, e.g. a 1920 px screen with a 40 px margin: (1920 - 40) / 9 = 208, then 208 *
     * 231 / 154 = 312.
     */
    private fun getCardWidthForGrid(): Int {
        return (UtilMethods.getScreenWidth(context) - UtilMethods.getMarginPx(2)) / 9 * 231 / 154
    }

    interface LongClickListener {
        fun onItemLongClick(viewHolder: ViewHolder, item: Any)
    }

    /**
     * Reads the shared cardWidth/cardHeight, so the caller must set them first; extraInfo does not
     * change the result.
     */
    private fun applyCardData(
        cardView: ImageCardViewWoFav,
        title: String,
        subtitle: Any,
        item: Any?,
        extraInfo: String = ""
    ) {
        cardView.setImageSize(cardWidth, cardHeight)
        cardView.hideTempViews()
        // The later when on the title decides the final state: for any title but "+" it calls
        // showTitle again, so a title hidden here is shown afterwards.
        if (subtitle == "") {
            cardView.setTitle(title.uppercase())
        }else{
            cardView.hideTitle()
        }
        cardView.clearBadge()
        // A "+" card shows its image only and no text.
        when (title) {
            "+" -> {
                cardView.hideTitle()
                cardView.showImageOnly()
            }
            else -> {
                cardView.showTitle()
                cardView.showTitleOnly()
            }
        }
        // An image loads only for a non-empty subtitle and only for live-channel, VOD or series
        // items, each with its own placeholder; a MenuModel gets no image here.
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

    /**
     * With tempView measured at 1450 px: (1450 - 250) / 6 = 200 px; without tempView: 600 / 6 =
     * 100 px.
     */
    private fun getShowsCardWidth(): Int {
        return (getAvailableWidth(context) / 6)
    }

    private fun getCardWidthUnit(): Int {
        return (UtilMethods.getScreenWidth(context) - UtilMethods.getMarginPx(2)) / 9
    }

    /**
     * The context must be an Activity or the cast throws. The result depends only on tempView: its
     * measured width minus 250, or 600 when tempView is null. Before layout measuredWidth is 0,
     * giving -250.
     */
    private fun getAvailableWidth(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

        return tempView?.let { view ->
            view.measuredWidth - 250
        } ?: 600
    }
}

/**
 * Presents VOD, series and episode items; an optional FocusChangeListener hears focus gains, and
 * isEpisodeList picks which selection indicator the card shows.
 */
class CardPresenterWO(
    var onLongClickListener: ItemLongClickListener,
    private val isHomeOrLiveSelected: Boolean,
    private val tempView: View? = null,
    private val selectedMenu: String? = null,
    private val isHomeSelected: Boolean = false,
    var onFocusChangeListener: FocusChangeListener? = null,
    var isEpisodeList: Boolean = false,
) : Presenter() {

    /**
     * Both start transparent in onCreateViewHolder and are replaced on every updateBackground,
     * chosen by the card's plus-title state.
     */
    private lateinit var mDefaultBackgroundColor: Drawable
    private lateinit var mSelectedBackgroundColor: Drawable

    private lateinit var mContext: Context
    /**
     * Pixel sizes shared by all cards; each bind branch sets both before bindCardView reads them.
     */
    private var cardWidth = 0
    private var cardHeight = 0

    // Base card width in dp, narrower when the shows menu is selected
    private val defaultCardWidth: Int
        get() = if (isShowsSelected) EPISODE_CARD_HEIGHT else CARD_HEIGHT_SMALL

    /**
     * Same arithmetic as the grid unit scaled by 231/154: with a 208 px unit this returns 312.
     */
    fun getCardWidth(): Int {
        val width = (UtilMethods.getScreenWidth(mContext) - UtilMethods.getMarginPx(2)) / 9
        return width * 231 / 154;
    }

    /**
     * Requires an Activity context; returns tempView's measured width minus 250, or 600 without
     * tempView, logging both values.
     */
    private fun getWidth(context: Context?): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        var width = 600
        if (tempView != null) {
            width=(tempView.measuredWidth - 250)
        }
        Log.e(TAG, "getWidth: measuredWidth:" + tempView?.measuredWidth)
        Log.e(TAG, "getWidth: width:" + width)
        return width
    }

    /**
     * Logs on every read, and it is read on each VodModel bind.
     */
    private val isShowsSelected: Boolean
        get() {
            Log.e(TAG, "isShowsSelected:selectedMenu: $selectedMenu ")
            return !selectedMenu.isNullOrEmpty() && selectedMenu == "SHOWS"
        }

    /**
     * Sixth of getWidth: 1450 px measured gives (1450 - 250) / 6 = 200.
     */
    private val cardWidthUnit: Int
        get() {
            return getWidth(mContext) / 6;
        }

    /**
     * Screen width minus margin, divided by nine with integer division: (1920 - 40) / 9 = 208.
     */
    fun getGridCardWidth(): Int {
        return (UtilMethods.getScreenWidth(mContext) - UtilMethods.getMarginPx(2)) / 9;
    }

    /**
     * Creates one card with focus, padding and an initial background; sizes set here are
     * provisional until a bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        mContext = parent.context

        // Initialize background colors with transparency
        mDefaultBackgroundColor = ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))
        mSelectedBackgroundColor = ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))

        // Card view that refreshes its background when its selection changes
        val cardView = object : VodSeriesCardView(context) {
            override fun setSelected(selected: Boolean) {
                updateBackground(this, selected)
                super.setSelected(selected)
            }
        }.apply {
            // The listener is told only on gaining focus, and before isSelected triggers the
            // background swap.
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    this@CardPresenterWO.onFocusChangeListener?.onFocusGained()
                }
                Log.e(
                    TAG,
                    "setSelected:  updateCardBackgroundColor focus change selected=$hasFocus   v=$v"
                )
                isSelected = hasFocus
            }
            isFocusable = true
            isFocusableInTouchMode = true
        }

        DisplayHelper.dpToPx(context, 8)
        // Set layout params
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(10, 0, 0, 0)
        }

        /*** Set extra Padding For border  */
        val borderSize = mContext.resources.run {
            // The sum of the inner and outer border dimensions in px, truncated to an Int: 2.5 +
            // 3.0 = 5.5 gives 5 px of padding on each side.
            getDimension(R.dimen.selected_card_view_inner_border_size) +
                    getDimension(R.dimen.selected_card_view_outer_border_size)
        }.toInt()

        // Configure card view
        cardView.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            setLayoutParams(layoutParams)

            setInfoVisibility(View.GONE)

            // Apply default background
            background = mDefaultBackgroundColor
            setPadding(borderSize, borderSize, borderSize, borderSize)
        }

        // 76 dp wide for SHOWS, otherwise 90 dp, and 156 dp tall; every handled item type
        // overwrites both in onBindViewHolder.
        cardWidth = DisplayHelper.dpToPx(context, defaultCardWidth)
        cardHeight = DisplayHelper.dpToPx(context, SELECTED_CARD_HEIGHT)

        // Initialize card with proper background
        updateBackground(cardView, false)

        return ViewHolder(cardView)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}


    /**
     * Each branch sets sizes, fills the card, flags "+" items and repaints the unfocused
     * background, so a recycled card does not keep a previous focus look.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        Log.e(TAG, "onBindViewHolder: called:" + item.javaClass)
        val cardView = viewHolder.view as VodSeriesCardView
        when (item) {
            is VodModel -> {
                // With the example screen the card gets width 312 and height 208; under SHOWS the
                // height becomes the tempView-based unit instead.
                cardWidth = getCardWidth()
                cardHeight = getGridCardWidth()
                if (isShowsSelected) {
                    cardHeight = cardWidthUnit
                }

                bindCardView(cardView, item.name.orEmpty(), item.stream_icon.orEmpty(), item)
                Log.e(TAG, "onBindViewHolder: called  vod name:" + item.name)
                if (item.name == "+") {
                    cardView.setIsPlusCard(true)
                } else {
                    cardView.setIsPlusCard(false)
                }
                updateBackground(cardView, false)

            }

            is SeriesModel -> {
                cardWidth = getCardWidth()
                cardHeight = getGridCardWidth()
                bindCardView(cardView, item.name.orEmpty(), item.stream_icon.orEmpty(), item)
                Log.e(TAG, "onBindViewHolder: called  series name:" + item.name)
                if (item.name == "+") {
                    cardView.setIsPlusCard(true)
                } else {
                    cardView.setIsPlusCard(false)
                }
                updateBackground(cardView, false)

            }

            is SeriesInfoModel.Episodes -> {
                // Episodes subtract and add raw pixels: 312 - 130 = 182 wide and 208 + 150 = 358
                // tall.
                cardWidth = getCardWidth() - 130
                cardHeight = getGridCardWidth() + 150
                bindCardView(cardView, item.title.orEmpty(), item.movie_image.orEmpty(), item)
                Log.e(TAG, "onBindViewHolder: called  series name:" + item.name)
                Log.e(TAG, "onBindViewHolder: called  series e img:" + item.movie_image)
                if (item.name == "+") {
                    cardView.setIsPlusCard(true)
                } else {
                    cardView.setIsPlusCard(false)
                }
                updateBackground(cardView, false)

            }
        }
    }


    /**
     * setImageDimensions gets cardHeight and then cardWidth in that order, and setTitleAndWidth
     * gets cardHeight; location does not change the result.
     */
    private fun bindCardView(
        cardView: VodSeriesCardView,
        name: String,
        bgImageUrl: Any,
        item: Any,
        location: String = ""
    ) {
        cardView.apply {

            cardView.setImageDimensions(cardHeight, cardWidth)
            cardView.setTitleAndWidth(name, cardHeight)
            Log.e(TAG, "plus >> setCardView: name VodSeries=$name")
            Log.e(TAG, "plus >> setCardView: name bgImageUrl=$bgImageUrl")
            // A "+" name resets the views whatever the URL is. A non-empty URL loads with a
            // per-type placeholder. An empty URL loads the placeholder drawable itself for VOD,
            // series and episodes, while other types load nothing.
            if (name == "+") {
                resetViews()
            } else if (bgImageUrl != "") {
                when (item) {
                    is LiveChannelWithEpgModel -> loadImage(bgImageUrl, R.drawable.ic_smart_tv_svg)
                    is VodModel, is SeriesModel -> {
                        loadImage(bgImageUrl, R.drawable.ic_placeholder_port)
                    }
                    is SeriesInfoModel.Episodes -> {
                        loadImage(bgImageUrl, R.drawable.ic_placeholder)
                    }
                }
            } else {
                when (item) {
                    is VodModel, is SeriesModel -> {
                        loadImage(R.drawable.ic_placeholder_port, R.drawable.ic_placeholder_port)
                    }

                    is SeriesInfoModel.Episodes -> {
                        loadImage(R.drawable.ic_placeholder, R.drawable.ic_placeholder)
                    }
                }
            }
            setInfoVisibility(View.GONE)
        }
    }

    /**
     * Chooses a drawable pair by the card's plus-title state, then one drawable by hasFocus. It
     * also flips the text indicator, or for episode lists the card's selected state, and paints
     * contBg.
     */
    private fun updateBackground(cardView: VodSeriesCardView, hasFocus: Boolean) {
        if (cardView.getIsPlusTitle()) {
            mDefaultBackgroundColor =
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.unselected_item_background_netflix
                )
                    ?: ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))
            mSelectedBackgroundColor =
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.selected_item_background_netflix
                ) ?: mDefaultBackgroundColor
        } else {
            mDefaultBackgroundColor =
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.unselected_item_background_new_vod
                )
                    ?: ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))
            mSelectedBackgroundColor =
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.selected_item_background_new_netflix
                ) ?: mDefaultBackgroundColor
        }
        // When a drawable lookup returns null, the selected state falls back to the unselected
        // drawable, so focus shows no change.
        val backgroundToUse = if (hasFocus) mSelectedBackgroundColor else mDefaultBackgroundColor
        if (!isEpisodeList) {
            cardView.setTextSelected(hasFocus)
        } else {
            cardView.setSelectedState(hasFocus)
        }
        if (!cardView.getIsPlusTitle()){
        }


        cardView.binding.contBg.background = backgroundToUse
    }

    /**
     * Callback for long presses, given the holder and its bound item.
     */
    interface ItemLongClickListener {
        fun onItemLongClick(viewHolder: ViewHolder, item: Any)
    }

    interface FocusChangeListener {
        /**
         * Called when an item viewHolder gains focus.
         */
        fun onFocusGained()
    }

    /**
     * Of these, CARD_HEIGHT_SMALL, EPISODE_CARD_HEIGHT and SELECTED_CARD_HEIGHT are read above,
     * all as dp passed through dpToPx.
     */
    companion object {
        private const val TAG = "CardPresenterWO"
        private const val CARD_HEIGHT_PORT = 90
        private const val CARD_HEIGHT_MEDIUM = 90
        private const val CARD_HEIGHT_SMALL = 90
        private const val LARGE_CARD_WIDTH = 288
        private const val MEDIUM_CARD_WIDTH = 165
        private const val SHOWS_CARD_WIDTH = 125
        private const val MINI_CARD_WIDTH = 140
        private const val WIDE_CARD_WIDTH = 288
        private const val SELECTED_CARD_HEIGHT = 156
        private const val EPISODE_CARD_HEIGHT = 76
        private const val LIST_CARD_HEIGHT = 156
        private const val COMPACT_CARD_HEIGHT = 80
    }
}
