/*
 * Leanback image card that hides the stock info area and inflates its own channel layout into
 * itself. It switches between showing a channel title and a logo or plus image. Title methods
 * toggle the title view, loadImage hides the title before Glide loads the logo with a placeholder
 * thumbnail, and setImageSize gives the container and logo one size. tempViews is an optional
 * extra view that only hideTempViews reads.
 */
package app.callback

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.leanback.widget.ImageCardView
import app.databinding.CardViewBrowseChannelWoFavBinding
import com.bumptech.glide.Glide

open class ImageCardViewWoFav(context: Context) : ImageCardView(context) {

    @JvmField
    var _binding: CardViewBrowseChannelWoFavBinding? = null

    /**
     * Throws if read before initViews has stored the inflated binding; the init block fills it
     * during construction.
     */
    val binding: CardViewBrowseChannelWoFavBinding
        get() = _binding!!

    var tempViews: View? = null

    init {
        initViews()
    }

    private fun initViews() {
        val imageCardViewWoFav = this
        imageCardViewWoFav.infoVisibility = GONE
        _binding = CardViewBrowseChannelWoFavBinding.inflate(LayoutInflater.from(imageCardViewWoFav.context), imageCardViewWoFav)
    }

    fun setTitle(title: String) {
        binding.cardViewChannelTitle?.let { textView ->
            textView.visibility = VISIBLE
            textView.setText(title)
        }
    }

    fun showTitle() {
        binding.cardViewChannelTitle?.visibility = VISIBLE
    }

    fun hideTitle() {
        binding.cardViewChannelTitle?.visibility = GONE
    }

    fun clearTitle() {
        binding.cardViewChannelTitle?.setText("")
    }

    /**
     * showImageOnly and showTitleOnly set opposite states: one of the title and plus views is
     * visible while the other is gone.
     */
    fun showImageOnly() {
        binding.cardViewChannelTitle?.visibility = GONE
        binding.cardViewChannelPlus?.visibility = VISIBLE
    }

    fun showTitleOnly() {
        binding.cardViewChannelTitle?.visibility = VISIBLE
        binding.cardViewChannelPlus?.visibility = GONE
    }

    /**
     * Acts on txtShowTitle, not the cardViewChannelTitle used by setTitle; the width is fixed and
     * the height wraps the text.
     */
    fun setTitleWithWidth(title: String, width: Int) {
        binding.txtShowTitle?.let { textView ->
            textView.layoutParams.apply {
                this.width = width
                height = LayoutParams.WRAP_CONTENT
            }.also { textView.layoutParams = it }
            textView.gravity = Gravity.CENTER
        }
        binding.txtShowTitle?.let { textView ->
            textView.background = null
            textView.visibility = VISIBLE
            textView.text = title
        }
    }

    /**
     * The title is hidden first so only the logo shows; unlike ChannelCardView, no fixed drawable
     * is set, and the placeholder argument serves only as the thumbnail request.
     */
    fun loadImage(img: Any, placeholder: Any) {
        binding.cardViewChannelTitle?.visibility = GONE
        binding.cardViewChannelLogo?.let { imageView ->
            Glide.with(imageView.context).load(img).thumbnail(Glide.with(imageView.context).load(placeholder)).into(imageView)
        }
    }

    /**
     * Container and logo always receive the same width and height.
     */
    fun setImageSize(w: Int, h: Int) {
        binding.cardViewBrowseChannelContainer?.let { view ->
            view.layoutParams.apply {
                this.width = w
                this.height = h
            }.also { view.layoutParams = it }
        }
        binding.cardViewChannelLogo?.let { view ->
            view.layoutParams.apply {
                this.width = w
                this.height = h
            }.also { view.layoutParams = it }
        }
    }

    /**
     * Invisible views keep their layout space, and txtShowTitle is hidden whether or not tempViews
     * is set.
     */
    fun hideTempViews() {
        if (tempViews != null) {
            tempViews?.let { view -> view.visibility = INVISIBLE }
        }
        binding.txtShowTitle?.visibility = INVISIBLE
    }

    /**
     * Takes the plus badge off the card; showImageOnly or showTitleOnly decide what shows next.
     */
    fun clearBadge() {
        binding.cardViewChannelPlus?.visibility = GONE
    }
}
