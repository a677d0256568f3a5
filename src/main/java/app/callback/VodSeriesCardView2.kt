/*
 * Builds a Leanback card whose views are inflated once during construction and reached through the
 * aliases below. resetViews blanks it, the title setters and loadImage fill it, and the selection
 * and temp-view methods toggle the title's visibility, color and selected flag. Two per-card
 * fields remember the last selected or shown view so that the next call can undo it.
 */
package app.callback

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.leanback.widget.BaseCardView
import app.databinding.CardBinding
import com.bigsmoke.main.player.R
import com.bumptech.glide.Glide

// The card's names for the views of CardBinding (card_view_browse_vod_series)
private val CardBinding.coverImage get() = browseChannelContainer
private val CardBinding.posterImage get() = channelLogo
private val CardBinding.topBadge get() = channelPlus
private val CardBinding.bottomBadge get() = channelPlusBg
private val CardBinding.overlayText get() = channelTitle
private val CardBinding.titleText get() = showTitle

open class VodSeriesCardView2(context: Context) : BaseCardView(context) {

    /**
     * This is assigned in initViews during init, so binding is usable once the constructor
     * returns.
     */
    private var _binding: CardBinding? = null
    val binding: CardBinding
        get() = _binding!!

    init {
        initViews()
    }

    private fun initViews() {
        setInfoVisibility(GONE)

        _binding= CardBinding.inflate(LayoutInflater.from(context), this)
    }

    fun getIsPlusCard(): Boolean {
        return isPlusCard
    }

    fun setIsPlusCard(isPlusCardValue: Boolean) {
        isPlusCard = isPlusCardValue
    }

    fun getIsPlusTitle():Boolean{
        val text = binding.titleText.text.trim().toString()
        // Example: a title of " Series + " trims to "Series +" and yields true. ignoreCase has no
        // effect on "+".
        return text.contains("+",ignoreCase = true)
    }

     fun setTitle(title: String) {
        binding.overlayText.visibility=VISIBLE
        binding.overlayText.setText(title)
     }


    private var lastSelectedView: AppCompatTextView? = null
    /**
     * Selecting clears the previously selected view, then marks the title selected and white and
     * records it. Deselecting only clears the flag and leaves the text color unchanged.
     */
    fun setSelectedState(selected: Boolean) {
        if (selected){
            lastSelectedView?.isSelected=false
            binding.titleText.isSelected=true
            binding.titleText.setTextColor(context.resources.getColor(R.color.white))
            lastSelectedView=binding.titleText
        }else{
            lastSelectedView?.isSelected=false



        }
    }

    /**
     * This blank state empties and hides both texts, hides the poster, and shows both badges.
     */
    fun resetViews() {
        binding.titleText.visibility=INVISIBLE
        binding.titleText.text=""

        binding.overlayText.visibility=INVISIBLE
        binding.overlayText.setText("")

        binding.topBadge.visibility=VISIBLE
        binding.bottomBadge.visibility=VISIBLE

        binding.posterImage.visibility=INVISIBLE


    }
    fun hideTitle() {
        binding.overlayText.visibility=GONE
     }

    fun setSize(w: Int, h: Int){

        // The existing layout params are edited in place and then reassigned, which makes the view
        // request a new layout. Cover and poster end up the same size.
        binding.coverImage.let { imgView-> imgView.layoutParams.let {
            it.width=w
            it.height=h
            imgView.layoutParams=it
        } }
        binding.posterImage.let { imgView-> imgView.layoutParams.let {
            it.width=w
            it.height=h
            imgView.layoutParams=it
        } }
    }

    /**
     * Glide shows the placeholder as the thumbnail while loading and again as the fallback if
     * loading fails.
     */
    fun loadImage(img:Any, placeholder:Int){
        binding.overlayText.visibility=GONE
        binding.posterImage.let {imgView-> Glide.with(imgView.context)
            .load(img)
                .thumbnail(Glide.with(imgView.context).load(placeholder))
                .error(placeholder)
                .into(imgView)
        }
    }

    companion object {
        const val TAG = "VodSeriesCardView"
    }

    /**
     * Stored per card, so each VodSeriesCardView2 has its own flag.
     */
    private var isPlusCard=false;
    var tempViews:View?=null
    /**
     * This re-shows whatever view the previous call recorded, then shows the title and records it,
     * so tempViews ends up as the title.
     */
    fun showTempViews() {
        tempViews?.visibility=VISIBLE

        binding.titleText.visibility=VISIBLE
        tempViews=binding.titleText
    }

    /**
     * The title gets the given width, wrapped height and centred text, and is shown unselected.
     */
    fun setTitleWithWidth(title: String, width: Int) {
        binding.titleText.layoutParams.let {
            it.width=width
            it.height=ViewGroup.LayoutParams.WRAP_CONTENT
            binding.titleText.layoutParams=it
            binding.titleText.gravity= Gravity.CENTER
        }
        binding.titleText.apply {
            visibility=VISIBLE
            text=title
            isSelected=false

        }

    }

    fun setTextColorSelected(isSelected: Boolean) {

        if (isSelected){
            binding.titleText.setTextColor(context.resources.getColor(R.color.white))
        }else{
            // Transparent text hides the title while it keeps its space in the layout.
            binding.titleText.setTextColor(context.resources.getColor(R.color.transparent))




        }
    }

    /**
     * tempViews is kept, so a later showTempViews shows it again.
     */
    fun hideTempViews() {
        tempViews?.visibility=INVISIBLE

        binding.titleText.visibility=INVISIBLE
    }
}
