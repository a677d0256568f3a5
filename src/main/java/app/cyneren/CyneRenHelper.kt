package app.cyneren

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.egeniq.androidtvprogramguide.item.CyneRenItemView
import java.util.concurrent.TimeUnit
import com.egeniq.androidtvprogramguide.entity.CyneRenSchedule

object CyneRenHelper {

    const val INVALID_INDEX = -1

    var widthPerHour = 0

    @JvmStatic
    fun timeToPixels(millis: Long): Int =
        (millis * widthPerHour / TimeUnit.HOURS.toMillis(1)).toInt()

    @JvmStatic
    fun widthBetween(startMillis: Long, endMillis: Long): Int =
        timeToPixels(endMillis) - timeToPixels(startMillis)

    // Schedule that should get the focus on the next search; cleared once the search has run.
    var focusedSchedule: CyneRenSchedule<*>? = null

    fun pixelsToMillis(pixel: Int): Long =
        pixel * TimeUnit.HOURS.toMillis(1) / widthPerHour

    fun floorToUnit(timeMs: Long, timeUnit: Long): Long =
        timeMs - timeMs % timeUnit

    /**
     * Finds a focusable program to show at given time range inside given program row.
     *
     *
     * This makes sure given row can fill given space with focusable program cards.
     * A pending [focusedSchedule] takes precedence and is cleared afterwards.
     *
     * @param programRow             the program row to be searched.
     * @param focusRangeLeft         the global left edge of the view which program should be
     * fill to fit into.
     * @param focusRangeRight        the global right edge of the view which program should be
     * fill to fit into.
     * @param keepCurrentProgramFocused     whether the program that is currently on air should be
     * preferred if the row contains it.
     */
    fun findFocusableProgram(
        programRow: View,
        focusRangeLeft: Int,
        focusRangeRight: Int,
        keepCurrentProgramFocused: Boolean
    ): View? {
        ArrayList<View>().apply {
            collectFocusable(programRow, this)
            focusedSchedule?.let { focusedSchedule ->
                this.forEach { view ->
                    (view as? CyneRenItemView<*>)?.let { programView ->
                        val scheduleId = (programView.schedule)?.id
                        if (scheduleId == focusedSchedule.id) {
                            this@CyneRenHelper.focusedSchedule = null
                            return programView
                        }
                    }
                }
                // Cleared even when no view matches, so an unmatched target can't steer later
                // searches.
                this@CyneRenHelper.focusedSchedule = null
            }

            if (keepCurrentProgramFocused) {
                forEach { view ->
                    if (view is CyneRenItemView<*>) {
                        if (isLive(view)) {
                            return view
                        }
                    }
                }
            }

            var result: View? = null
            // MIN_VALUE marks that no fully contained program has been found yet.
            var maxWidth = Int.MIN_VALUE
            var maxVisibleRange = Int.MIN_VALUE
            for (i in 0 until size) {
                val view = get(i)
                val tempRect = Rect()
                view.getGlobalVisibleRect(tempRect)
                // The first program spanning the whole range wins at once, ahead of any earlier
                // candidate.
                if (tempRect.left <= focusRangeLeft && tempRect.right >= focusRangeRight) {
                    // Found a program that touches both edges of the given space.
                    return view
                } else if (tempRect.left >= focusRangeLeft && tempRect.right <= focusRangeRight) {
                    // Found a program that is fully included in the given space.
                    if (tempRect.width() > maxWidth) {
                        maxWidth = tempRect.width()
                        result = view
                    }
                } else if (maxWidth == Int.MIN_VALUE) {
                    val visibleRange: Int
                    if (tempRect.left >= focusRangeLeft) {
                        // Anchored to the left.
                        visibleRange = focusRangeRight - tempRect.left
                    } else {
                        // Anchored to the right if overlapping.
                        visibleRange = tempRect.right - focusRangeLeft
                    }

                    if (visibleRange > maxVisibleRange) {
                        maxVisibleRange = visibleRange
                        result = view
                    }
                }
            }
            return result
        }
    }

    /**
     * Depth-first: a focusable group is added before its children.
     */
    fun collectFocusable(v: View, outFocusable: ArrayList<View>) {
        if (v.isFocusable) {
            outFocusable.add(v)
        }
        if (v is ViewGroup) {
            (0 until v.childCount).forEach { i ->
                collectFocusable(v.getChildAt(i), outFocusable)
            }
        }
    }

    fun isLive(view: CyneRenItemView<*>): Boolean{
        val schedule = view.schedule
        schedule?.let {
            return it.isCurrentProgram
        }
        // A view without a schedule never counts as live.
        return false
    }

    fun isDescendantOf(
        container: ViewGroup,
        view: View?
    ): Boolean {
        if (view == null) {
            return false
        }
        // Starts at the parent, so the container is not its own descendant.
        var parent = view.parent
        while (parent != null) {
            if (parent === container) {
                return true
            }
            parent = parent.parent
        }
        return false
    }

}
