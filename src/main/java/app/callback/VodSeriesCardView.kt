/*
 * Defines a leanback card for VOD or series items that inflates VodSeriesCardBinding into itself.
 * The card shows either an enlarged title (setTitle) or an image (loadImage, which hides that
 * title), plus a small title sized by setTitleAndWidth. Selection is tracked per card.
 * setSelectedState and setTextSelected handle the title's selected flag and colour, while
 * showSelectedView and hideSelectedView toggle its visibility and remember it in tempViews.
 * resetViews returns every view to its empty state for reuse.
 */
package app.callback

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.leanback.widget.BaseCardView
import com.bigsmoke.main.player.R
import com.bumptech.glide.Glide
import app.databinding.VodSeriesCardBinding

// The card's names for the views of VodSeriesCardBinding (netflix_card_view_browse_vod_series)
private val VodSeriesCardBinding.cardView get() = cardViewBrowseChannelContainer
private val VodSeriesCardBinding.enlargedTitle get() = cardViewChannelTitle
private val VodSeriesCardBinding.imageView get() = cardViewChannelLogo
private val VodSeriesCardBinding.titleText get() = txtShowTitle
private val VodSeriesCardBinding.topLeftIcon get() = cardViewChannelPlus
private val VodSeriesCardBinding.topRightIcon get() = cardViewChannelPlusBg

open class VodSeriesCardView(context: Context) : BaseCardView(context) {
    companion object {
        const val TAG = "VodSeriesCardView"
    }

    /**
     * Stored per card, so each VodSeriesCardView has its own flag.
     */
    private var plusCard = false

    /**
     * Set once in initBinding during construction; binding throws only if read before that.
     */
    private var _binding: VodSeriesCardBinding? = null
    val binding: VodSeriesCardBinding
        get() = _binding!!
    /**
     * Set by showSelectedView to this card's title view and left in place by hideSelectedView, so
     * later calls keep acting on the same view.
     */
    var tempViews: View? = null
    /**
     * Private to each card and only ever assigned this card's own title, so it never points at
     * another card's view.
     */
    private var selectedView: AppCompatTextView? = null


    init {
        initBinding()
    }

    private fun initBinding() {

        infoVisibility = View.GONE


        _binding = VodSeriesCardBinding.inflate(LayoutInflater.from(context), this)
    }


    /**
     * Shows the text in the enlarged title; loadImage and hideTitle hide it again.
     */
    fun setTitle(title: String) {
        binding?.enlargedTitle?.apply {
            visibility = View.VISIBLE
            setText(title)
        }

    }

    /**
     * Selecting sets the title's selected flag and white colour. Deselecting only clears the flag,
     * so the colour stays until setTextSelected changes it.
     */
    fun setSelectedState(selected: Boolean) {
        if (selected) {

            // Deselect the previously selected view
            selectedView?.isSelected = false

            // Select this card's title
            binding?.titleText?.isSelected = true
            binding.titleText?.setTextColor(context.resources.getColor(R.color.white))

            // Update the reference to the currently selected view
            selectedView = binding.titleText

        } else {
            // Deselect the previously selected view
            selectedView?.isSelected = false

        }
    }

    /**
     * Empties and hides both titles and hides the image; the top icons are shown.
     */
    fun resetViews() {

        binding?.titleText?.visibility = View.INVISIBLE
        binding?.titleText?.text = ""

        binding?.enlargedTitle?.visibility = View.INVISIBLE
        binding?.enlargedTitle?.setText("")

        binding?.topLeftIcon?.visibility = View.VISIBLE
        binding?.topRightIcon?.visibility = View.VISIBLE
        binding?.imageView?.visibility = View.INVISIBLE
    }

    fun hideTitle() {
        binding.enlargedTitle?.visibility = View.GONE
    }

    /**
     * Container and image get the same size. Each edited layoutParams is assigned back so that a
     * new layout is requested.
     */
    fun setImageDimensions(width: Int, height: Int) {
        binding?.cardView?.apply {
            layoutParams.apply {
                this.width = width
                this.height = height
            }.also {
                layoutParams = it
            }
        }
        binding.imageView?.apply {
            layoutParams.apply {
                this.width = width
                this.height = height
            }.also {
                layoutParams = it
            }
        }
    }

    /**
     * Hides the enlarged title so the image replaces it. The same resource id serves as both the
     * thumbnail request and the placeholder.
     */
    fun loadImage(img: Any, placeholder: Int) {
        binding.enlargedTitle?.visibility = View.GONE
        binding.imageView?.apply {

            Glide.with(context)
                .load(img)
                .thumbnail(Glide.with(context).load(placeholder))
                .placeholder(placeholder)
                .into(this)
        }
    }

    /**
     * Both branches show the title. On the first call tempViews is null, and afterwards it holds
     * this same title, so the result is the same either way.
     */
    fun showSelectedView() {
        if (tempViews == null) {
            binding?.titleText?.visibility = View.VISIBLE
        } else {
            tempViews?.visibility = View.VISIBLE
            binding?.titleText?.visibility = View.VISIBLE
        }
        tempViews = binding?.titleText
    }

    /**
     * Width is in pixels and the height wraps the text. The selected flag is cleared, so
     * setSelectedState must be called again to reselect.
     */
    fun setTitleAndWidth(title: String, width: Int) {
        binding?.titleText?.apply {
            layoutParams.apply {

                this.width = width
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }.also { layoutParams = it }

            gravity = Gravity.CENTER
        }

        binding?.titleText?.apply {
            visibility = View.VISIBLE
            text = title
            isSelected = false
        }
    }

    fun getIsPlusCard(): Boolean {
        return plusCard
    }

    fun setIsPlusCard(plusCard: Boolean) {
        this.plusCard = plusCard
    }

    /**
     * White makes the title visible and transparent hides its text, without changing its
     * visibility.
     */
    fun setTextSelected(selected: Boolean) {
        if (selected) {
            binding.titleText?.setTextColor(context.resources.getColor(R.color.white))
        } else {
            binding.titleText?.setTextColor(context.resources.getColor(R.color.transparent))
        }
    }

    /**
     * For example, " +Movies " trims to "+Movies" and gives true, while the empty title left by
     * resetViews gives false.
     */
    fun getIsPlusTitle(): Boolean {
        return binding.titleText!!.text.trim().toString().startsWith("+", true)
    }

    /**
     * Hides the title in both branches, and tempViews is kept for the next showSelectedView.
     */
    fun hideSelectedView() {

        if (tempViews == null) {
            binding?.titleText?.visibility = View.INVISIBLE
        } else {
            tempViews?.visibility = View.INVISIBLE
            binding?.titleText?.visibility = View.INVISIBLE
        }
    }




}
