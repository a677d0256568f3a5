/*
 * Stand-in for the program guide library's programme cell (com.egeniq.androidtvprogramguide, not
 * served by any registry): a focusable box as wide as the programme lasts, with its title and, while
 * it is on air, how far it has run.
 */
package com.egeniq.androidtvprogramguide.item

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.cyneren.CyneRenHelper
import app.cyneren.GuideClock
import app.databinding.CyneRenItemBinding
import com.egeniq.androidtvprogramguide.entity.CyneRenSchedule

class CyneRenItemView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = CyneRenItemBinding.inflate(LayoutInflater.from(context), this)

    var schedule: CyneRenSchedule<T>? = null
        private set

    init {
        isFocusable = true
        isClickable = true
        binding.title.setTextColor(Color.WHITE)
        setOnFocusChangeListener { _, hasFocus ->
            setBackgroundColor(if (hasFocus) Color.rgb(0x1E, 0x88, 0xE5) else Color.rgb(0x30, 0x30, 0x30))
        }
        setBackgroundColor(Color.rgb(0x30, 0x30, 0x30))
    }

    fun setValues(schedule: CyneRenSchedule<T>) {
        this.schedule = schedule
        layoutParams = (layoutParams ?: ViewGroup.MarginLayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)).also {
            it.width = CyneRenHelper.widthBetween(schedule.startsAtMillis, schedule.endsAtMillis)
        }
        binding.title.text = schedule.displayTitle
        if (schedule.isCurrentProgram) {
            val now = GuideClock.now().toInstant().toEpochMilli()
            binding.progress.visibility = VISIBLE
            binding.progress.progress =
                ((now - schedule.startsAtMillis) * 100 / (schedule.endsAtMillis - schedule.startsAtMillis)).toInt()
        } else {
            binding.progress.visibility = GONE
        }
    }
}
