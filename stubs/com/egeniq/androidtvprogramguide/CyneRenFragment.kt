/*
 * Stand-in for the program guide library's fragment (com.egeniq.androidtvprogramguide, not served
 * by any registry): a grid of channel rows, each row the channel's programmes side by side, as wide
 * as they last. A focused programme is reported through onScheduleUpdated, a clicked one through
 * onScheduleLoaded; the "jump to live" button calls onResetDate.
 */
package com.egeniq.androidtvprogramguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cyneren.CyneRenHelper
import app.databinding.CyneRenFragmentBinding
import app.databinding.CyneRenItemRowBinding
import com.egeniq.androidtvprogramguide.entity.CyneRenChannel
import com.egeniq.androidtvprogramguide.entity.CyneRenSchedule
import com.egeniq.androidtvprogramguide.item.CyneRenItemView
import org.threeten.bp.LocalDate

abstract class CyneRenFragment<T> : Fragment() {

    sealed class State {
        object Loading : State()
        object Content : State()
    }

    companion object {
        private const val WIDTH_PER_HOUR_DP = 300
    }

    var selectedDate: LocalDate = LocalDate.now()
        private set

    private var binding: CyneRenFragmentBinding? = null
    private val channels = mutableListOf<CyneRenChannel>()
    private val rows = mutableMapOf<String, MutableList<CyneRenSchedule<T>>>()
    private val rowAdapter = RowAdapter()

    abstract fun onDateSelected(localDate: LocalDate)

    abstract fun onScheduleLoaded(cyneRenSchedule: CyneRenSchedule<T>)

    abstract fun onScheduleUpdated(cyneRenSchedule: CyneRenSchedule<T>?)

    abstract fun onResetDate()

    open fun shouldAutoScroll(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        CyneRenHelper.widthPerHour = (WIDTH_PER_HOUR_DP * resources.displayMetrics.density).toInt()
        val binding = CyneRenFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.cynerenGrid.adapter = rowAdapter
        binding.cynerenJumpToLive.setOnClickListener { onResetDate() }
        setLoadingState(State.Loading)
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Adds the channels' rows (a channel already shown gets its row replaced). */
    fun populateGuide(
        channelList: List<CyneRenChannel>,
        schedules: Map<String, List<CyneRenSchedule<T>>>,
        date: LocalDate
    ) {
        selectedDate = date
        for (channel in channelList) {
            val row = mutableListOf<CyneRenSchedule<T>>()
            schedules[channel.id].orEmpty().mapTo(row) { it.copy(channelList = row) }
            row.sortBy { it.startsAtMillis }
            rows[channel.id] = row
            val index = channels.indexOfFirst { it.id == channel.id }
            if (index >= 0) {
                channels[index] = channel
                rowAdapter.notifyItemChanged(index)
            } else {
                channels.add(channel)
                rowAdapter.notifyItemInserted(channels.size - 1)
            }
        }
    }

    fun setLoadingState(state: State) {
        binding?.cynerenGrid?.visibility = if (state == State.Content) View.VISIBLE else View.INVISIBLE
    }

    /** Draws the channel's row again. */
    fun refreshGuide(channelId: String) {
        val index = channels.indexOfFirst { it.id == channelId }
        if (index >= 0) rowAdapter.notifyItemChanged(index)
    }

    /** Puts the schedule in place of the cell with its id, in the row it belongs to. */
    fun showSchedule(schedule: CyneRenSchedule<T>) {
        val row = schedule.channelList
        val index = row.indexOfFirst { it.id == schedule.id }
        if (index < 0) return
        row[index] = schedule
        rows.entries.firstOrNull { it.value === row }?.let { refreshGuide(it.key) }
    }

    private class RowHolder(val binding: CyneRenItemRowBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class RowAdapter : RecyclerView.Adapter<RowHolder>() {
        override fun getItemCount() = channels.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(CyneRenItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val programs = rows[channels[position].id].orEmpty()
            holder.binding.row.adapter = ProgramAdapter(programs)
            if (shouldAutoScroll()) {
                holder.binding.row.selectedPosition = programs.indexOfFirst { it.isCurrentProgram }.coerceAtLeast(0)
            }
        }
    }

    private class ProgramHolder<T>(val view: CyneRenItemView<T>) : RecyclerView.ViewHolder(view)

    private inner class ProgramAdapter(val programs: List<CyneRenSchedule<T>>) :
        RecyclerView.Adapter<ProgramHolder<T>>() {
        override fun getItemCount() = programs.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramHolder<T> {
            val view = CyneRenItemView<T>(parent.context)
            view.setOnClickListener { view.schedule?.takeIf { it.isClickable }?.let(::onScheduleLoaded) }
            view.onFocusChangeListener.let { background ->
                view.setOnFocusChangeListener { v, hasFocus ->
                    background?.onFocusChange(v, hasFocus)
                    if (hasFocus) onScheduleUpdated(view.schedule)
                }
            }
            return ProgramHolder(view)
        }

        override fun onBindViewHolder(holder: ProgramHolder<T>, position: Int) {
            holder.view.setValues(programs[position])
        }
    }
}
