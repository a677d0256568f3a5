/*
 * Supplies Leanback rows with focusable text views that show each item's toString and recolor
 * their text as selection changes. onCreateViewHolder reads both colors from the parent's context
 * into shared fields, then builds a view whose setSelected override reads them through
 * updateTextColor. The color fields must be assigned before any view is selected, which
 * onCreateViewHolder ensures for the views it builds.
 */
package presenters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import app.common.DisplayHelper
import com.bigsmoke.main.player.R
import kotlin.properties.Delegates

class SelectableTextPresenter : Presenter() {
    /**
     * Reading either color before onCreateViewHolder assigns it throws IllegalStateException; each
     * new view holder reassigns both for all views.
     */
    var mSelectedDefaultColor: Int by Delegates.notNull()
    var mDefaultColor: Int by Delegates.notNull()
    /**
     * Holds only the most recently created view.
     */
    lateinit var view: TextView

    private fun updateTextColor(textView: TextView, selected: Boolean) {
        textView.setTextColor(if (selected) mSelectedDefaultColor else mDefaultColor)
    }


    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {

        val context: Context? = parent.context

        mSelectedDefaultColor = ContextCompat.getColor(context!!, R.color.ad_btn_text_color)
        mDefaultColor = ContextCompat.getColor(context, R.color.white)
        view = object : AppCompatTextView(parent.context) {

            // Recolor the text whenever the selection state changes
            override fun setSelected(selected: Boolean) {
                updateTextColor(this, selected)
                super.setSelected(selected)
            }

        }

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // An 8dp right margin spaces adjacent items horizontally.
        layoutParams.setMargins(0, 0, DisplayHelper.dpToPx(context, 8), 0)

        view.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            textSize = DisplayHelper.dpToPx(context, 10).toFloat()

            typeface = Typeface.createFromAsset(context.assets, "fonts/open_sans-light.ttf")
            // Text starts white until the first setSelected call applies a stored color.
            setTextColor(Color.WHITE)

            this.layoutParams = layoutParams
        }
        return Presenter.ViewHolder(view)
    }

    /**
     * Any item type works because only its toString is shown.
     */
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        (viewHolder.view as TextView).text = item.toString()
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {}

}
