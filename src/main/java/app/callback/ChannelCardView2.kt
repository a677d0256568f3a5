/*
 * Defines a leanback channel card that inflates ChannelCardBinding into itself when it is built.
 * Callers then drive it through setters. clearContent resets the title, icons and image. loadImage
 * shows the logo through Glide. setTitleAndWidth sizes and fills the title, and setHighlighted
 * switches both the highlight view and the title colour, so the title is only readable while
 * highlighted. The plus flag is plain per-card state, and getIsPlusTitle instead reads the title
 * text currently shown.
 */
package app.callback

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.BaseCardView
import bridge.EffectNoDrawBridge
import com.bigsmoke.main.player.R
import com.bumptech.glide.Glide
import app.databinding.ChannelCardBinding

// The card's names for the views of ChannelCardBinding (netflix_card_view_browse_live_channel)
private val ChannelCardBinding.cardView get() = browseChannelContainer
private val ChannelCardBinding.highlightView get() = background
private val ChannelCardBinding.imageView get() = channelLogo
private val ChannelCardBinding.titleText get() = showTitle
private val ChannelCardBinding.topLeftIcon get() = channelPlus
private val ChannelCardBinding.topRightIcon get() = channelPlusBg

open class ChannelCardView2(context: Context) : BaseCardView(context) {
    companion object {
        const val TAG = "ChannelCardView"
    }

    /**
     * Stored per card, so each ChannelCardView2 has its own flag.
     */
    private var plusCard = false

    /**
     * Assigned only in initBinding, which runs from init. binding throws if read before
     * construction finishes, and never throws afterwards.
     */
    private var _binding: ChannelCardBinding? = null
    val binding: ChannelCardBinding
        get() = _binding!!

    init {

        initBinding()
    }

    private fun initBinding() {

        // Hides BaseCardView's own info region, so only the inflated layout shows.
        infoVisibility = View.GONE


        _binding = ChannelCardBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setTitle(title: String) {

    }

    fun setMainImageDimensions(width: Int, height: Int) {
        // The edited layoutParams are assigned back so that the view requests a new layout;
        // changing the object alone would not re-measure it.
        binding.cardView?.apply {
            layoutParams.apply {
                this.width = width
                this.height = height
            }.also {
                layoutParams = it
            }
        }

        // Gets the same size as the container, so the highlight covers the whole card.
        binding.highlightView?.apply {
            layoutParams.apply {
                this.width = width
                this.height = height
            }.also {
                layoutParams = it
            }
        }

        // The image keeps its current size; the requested one is only logged
        binding.imageView?.apply {
            layoutParams.apply {
                Log.e(TAG, "setMainImageDimensions: w:$width h:$height")
            }.also {
                layoutParams = it
            }
        }
    }

    /**
     * Prepares the card for reuse: the title is emptied and hidden, and the image stays invisible
     * until loadImage shows it again.
     */
    fun clearContent() {

        binding.titleText?.visibility = View.INVISIBLE
        binding.titleText?.text = ""

        binding.topLeftIcon?.visibility = View.VISIBLE
        binding.topRightIcon?.visibility = View.VISIBLE
        binding.imageView?.visibility = View.INVISIBLE
    }

    /**
     * The title turns white when highlighted and transparent otherwise, so its text only shows on
     * the highlighted card.
     */
    fun setHighlighted(highlighted: Boolean) {
        if (highlighted) {
            binding.highlightView.visibility = View.VISIBLE
            binding.titleText?.setTextColor(context.resources.getColor(R.color.white))
        } else {
            binding.highlightView.visibility = View.INVISIBLE
            binding.titleText?.setTextColor(context.resources.getColor(R.color.transparent))
        }
    }

    fun getIsPlusCard(): Boolean {
        return plusCard
    }

    fun setIsPlusCard(plusCard: Boolean) {
        // Writes this card's flag, which changes the result of getIsPlusCard for this card only.
        this.plusCard = plusCard
    }

    /**
     * Trims, then checks for a leading "+". For example, "  +Sports" gives true, while an empty
     * title, as left by clearContent, gives false.
     */
    fun getIsPlusTitle(): Boolean {
        return binding.titleText.text.trim().toString().startsWith("+", true)
    }

    /**
     * Makes the image visible again after clearContent. Glide shows the drawable placeholder
     * first, then the thumbnail loaded from placeholder, then img.
     */
    fun loadImage(img: Any?, placeholder: Any) {
        binding.imageView?.apply {
            visibility = View.VISIBLE
            Glide.with(context)
                .load(img)
                 .thumbnail(Glide.with(context).load(placeholder))
                .placeholder(R.drawable.ic_smart_tv_new_logo)
                .into(this)
        }
    }

    /**
     * Width is in pixels; the height wraps the text and the text is centred in that width.
     */
    fun setTitleAndWidth(title: String, width: Int) {
        binding?.titleText?.apply {
            layoutParams.apply {

                this.width = width
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }.also { layoutParams = it }

            gravity = Gravity.CENTER
        }

        // Shows the given title; its colour follows setHighlighted.
        binding?.titleText?.apply {
            // Clears any background so the title has no backdrop behind it.
            background = null
            visibility = View.VISIBLE
            text = title
        }
    }

    var mEffectNoDrawBridge: EffectNoDrawBridge? = null
}
