/*
 * Leanback image card for a live channel that hides the stock info area and inflates its own
 * layout into itself. Callers can reset it to a plus-card state, set a centred title of a given
 * width, highlight that title, size the container and logo together, and load a logo through Glide
 * with a placeholder thumbnail. The binding is created during construction, so every other method
 * relies on it being present. The plus-card flag lives in the companion object, so all instances
 * share one value.
 */
package app.callback

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import androidx.leanback.widget.ImageCardView
import app.databinding.CardViewBrowseLiveChannelBinding
import com.bigsmoke.main.player.R
import com.bumptech.glide.Glide

open class ChannelCardView(context: Context) : ImageCardView(context) {

    @JvmField
    var _binding: CardViewBrowseLiveChannelBinding? = null

    /**
     * Throws if read before initViews has stored the inflated binding; the init block fills it
     * before any caller gets the card.
     */
    val binding: CardViewBrowseLiveChannelBinding
        get() = _binding!!

    init {
        initViews()
    }

    companion object {
        const val TAG = "ChannelCardView"
    }

    /**
     * Stored per card, so each ChannelCardView has its own flag.
     */
    private var isPlusCard = false

    fun getIsPlusCard(): Boolean {
        return isPlusCard
    }

    fun setIsPlusCard(isPlusCardValue: Boolean) {
        isPlusCard = isPlusCardValue
    }

    fun setTitle(title: String) {
    }

    fun initViews() {
        val channelCardView = this
        channelCardView.infoVisibility = GONE
        _binding = CardViewBrowseLiveChannelBinding.inflate(LayoutInflater.from(channelCardView.context), channelCardView)
    }

    /**
     * Returns the card to its plus state: the title and logo are hidden but keep their space, and
     * both plus views are shown.
     */
    fun resetContent() {
        binding.txtShowTitle?.visibility = INVISIBLE
        binding.txtShowTitle?.text = ""
        binding.cardViewChannelPlus?.visibility = VISIBLE
        binding.cardViewChannelPlusBg?.visibility = VISIBLE
        binding.cardViewChannelLogo?.visibility = INVISIBLE
    }

    /**
     * True when the trimmed title text begins with a plus sign.
     */
    fun getIsPlusTitle(): Boolean {
        val str = binding.txtShowTitle.text.trim().toString()
        return str.startsWith("+", ignoreCase = true)
    }

    /**
     * The given width is applied to the title's layout params while its height wraps the text. The
     * params are then set again so the view picks up the change.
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

    fun clearTitle() {
    }

    /**
     * Unhighlighting switches to the transparent colour, so the title keeps its place but cannot
     * be seen.
     */
    fun setTitleHighlighted(highlighted: Boolean) {
        if (highlighted) {
            binding.txtShowTitle?.setTextColor(context.resources.getColor(R.color.white))
        } else {
            binding.txtShowTitle?.setTextColor(context.resources.getColor(R.color.transparent))
        }
    }

    /**
     * Container and logo always get the same width and height.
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
     * The logo is made visible before loading; the fixed drawable shows until the thumbnail or the
     * image arrives.
     */
    fun loadImage(img: Any, placeholder: Any) {
        binding.cardViewChannelLogo?.visibility = VISIBLE
        binding.cardViewChannelLogo?.let { imageView ->
            Glide.with(imageView.context).load(img).thumbnail(Glide.with(imageView.context).load(placeholder)).placeholder(R.drawable.new_ic_tv).into(imageView)
        }
    }

    fun loadImageUri(uri: Uri) {
    }
}
