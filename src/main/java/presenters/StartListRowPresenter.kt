/*
 * Row presenter for a Leanback row that gives every row header an asset font and white text, and
 * returns the first inner view of a grid child by position. createRowViewHolder replaces gridView
 * and childViews on each call, so both track the most recently created row and must be set before
 * getViewAt runs. childViews only records the grid's children, on the first call that finds any.
 * Every lookup reads the grid itself.
 */
package presenters

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.RowHeaderView
import androidx.leanback.widget.RowPresenter
import com.bigsmoke.main.player.R

class StartListRowPresenter(focusZoomFactor: Int = 1, useFocusDimmer: Boolean = false, private val offset: Float = 0f) : ListRowPresenter(focusZoomFactor, useFocusDimmer), ListRowContract {


    private lateinit var gridView: HorizontalGridView
    lateinit var childViews: MutableList<View>
    private var childViewsCaptured = false;

    /**
     * On every bind, after the base binding, the header is restyled. Any exception, such as a font
     * asset that can't be loaded, is printed, and binding goes on with the header's previous
     * style.
     */
    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(holder, item)
        try {
            val rowHeaderView =
                holder?.headerViewHolder?.view?.findViewById<RowHeaderView>(R.id.row_header)
            if (rowHeaderView != null) {
                rowHeaderView.typeface =
                    Typeface.createFromAsset(rowHeaderView.context.assets, "fonts/roboto_medium_500.ttf")

                rowHeaderView.setTextColor(rowHeaderView.context.resources.getColor(R.color.white))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onRelease() {

    }


    /**
     * The child at index is expected to be a ViewGroup. viewGroup[0] is the core-ktx get operator,
     * which throws IndexOutOfBoundsException if that child has no children. Example: getViewAt(2)
     * on a grid of four cards returns card 2's first child, cast unchecked to T.
     */
    fun <T : View> getViewAt(index: Int): T? {

        var view: View? = null
        if (gridView != null) {
            if (childViews.isEmpty()) {
                for (i in 0 until gridView.childCount) {
                    childViews.add(gridView.getChildAt(i))
                }

                // If the grid has no children yet, the flag stays false and the next call tries
                // the capture again.
                if (childViews.isNotEmpty())
                    childViewsCaptured = true;

            } else if (childViews.isNotEmpty() && childViewsCaptured) {
                // Later calls read the grid's current children; getChildAt gives null for an
                // index out of range.
                val viewGroup = gridView.getChildAt(index) as ViewGroup?
                if (viewGroup != null) {
                    view = viewGroup[0]
                }
                return view as T?
            }
        }

        if (gridView != null) {
            if (gridView.getChildAt(index) != null) {
                val viewGroup = gridView.getChildAt(index) as ViewGroup?
                if (viewGroup != null) {
                    view = viewGroup[0]
                }
            }
        }
        return view as T?
    }


    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val vh = super.createRowViewHolder(parent)
        gridView = (vh.view as ListRowView).gridView
        shadowEnabled = true
        selectEffectEnabled = false
        isKeepChildForeground = false
        // A fresh list means the next getViewAt records this row's children, not those of the
        // previous row.
        childViews = ArrayList()
        return vh
    }

}
