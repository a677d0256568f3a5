/*
 * Stand-in for the program guide library's fragment (com.egeniq.androidtvprogramguide, not served
 * by any registry): a grid of channel rows, each row the channel's name and its programmes side by
 * side, as wide as they last, from the hour the earliest programme starts in; the time row above
 * shows those hours, and the rows and the time row scroll together. A focused programme is
 * reported through onScheduleUpdated, a clicked one through onScheduleLoaded; the "jump to live"
 * button calls onResetDate.
 */
package com.egeniq.androidtvprogramguide

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cyneren.CyneRenHelper
import app.databinding.CyneRenFragmentBinding
import app.databinding.CyneRenItemRowBinding
import app.databinding.CynerenChannelBinding
import app.databinding.CynerenItemTimeBinding
import com.bigsmoke.main.player.R
import com.egeniq.androidtvprogramguide.entity.CyneRenChannel
import com.egeniq.androidtvprogramguide.entity.CyneRenSchedule
import com.egeniq.androidtvprogramguide.item.CyneRenItemView
import org.threeten.bp.LocalDate
import java.util.Date
import java.util.concurrent.TimeUnit

abstract class CyneRenFragment<T> : Fragment() {

    sealed class State {
        object Loading : State()
        object Content : State()
    }

    companion object {
        private const val WIDTH_PER_HOUR_DP = 300
        private val HOUR = TimeUnit.HOURS.toMillis(1)
    }

    var selectedDate: LocalDate = LocalDate.now()
        private set

    private var binding: CyneRenFragmentBinding? = null
    private val channels = mutableListOf<CyneRenChannel>()
    private val rows = mutableMapOf<String, MutableList<CyneRenSchedule<T>>>()
    private val rowAdapter = RowAdapter()
    private val timeAdapter = TimeAdapter()

    // The hour the rows and the time row start at, the end of the latest programme, and how far
    // (px) the rows and the time row are scrolled from that hour.
    private var guideStart = Long.MAX_VALUE
    private var guideEnd = 0L
    private var scrolledBy = 0
    private var syncing = false
    private val scrollTogether = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (syncing || dx == 0) return
            syncing = true
            scrolledBy += dx
            binding?.cynerenTimeRow?.scrollBy(dx, 0)
            binding?.cynerenGrid?.let { grid ->
                for (i in 0 until grid.childCount) {
                    grid.getChildAt(i).findViewById<RecyclerView>(R.id.row)?.takeIf { it !== recyclerView }?.scrollBy(dx, 0)
                }
            }
            syncing = false
        }
    }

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
        binding.cynerenTimeRow.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.cynerenTimeRow.adapter = timeAdapter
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
        val start = guideStart
        val end = guideEnd
        for (channel in channelList) {
            val row = mutableListOf<CyneRenSchedule<T>>()
            schedules[channel.id].orEmpty().mapTo(row) { it.copy(channelList = row) }
            row.sortBy { it.startsAtMillis }
            rows[channel.id] = row
            row.firstOrNull()?.let { guideStart = minOf(guideStart, CyneRenHelper.floorToUnit(it.startsAtMillis, HOUR)) }
            guideEnd = maxOf(guideEnd, row.maxOfOrNull { it.endsAtMillis } ?: 0L)
            val index = channels.indexOfFirst { it.id == channel.id }
            if (index >= 0) {
                channels[index] = channel
                rowAdapter.notifyItemChanged(index)
            } else {
                channels.add(channel)
                rowAdapter.notifyItemInserted(channels.size - 1)
            }
        }
        // An earlier start or a later end changes every row; the time row shows the hours between.
        if (guideStart != start || guideEnd != end) rowAdapter.notifyItemRangeChanged(0, channels.size)
        timeAdapter.notifyDataSetChanged()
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

    private class RowHolder(val binding: CyneRenItemRowBinding) : RecyclerView.ViewHolder(binding.root) {
        val channel = CynerenChannelBinding.bind(binding.root.findViewById(R.id.cyneren_channel_container))
    }

    private inner class RowAdapter : RecyclerView.Adapter<RowHolder>() {
        override fun getItemCount() = channels.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(CyneRenItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)).also {
                it.binding.row.addOnScrollListener(scrollTogether)
            }

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val programs = rows[channels[position].id].orEmpty()
            holder.channel.cynerenChannelName.text = channels[position].name
            val shown = holder.binding.row.adapter as? CyneRenFragment<*>.ProgramAdapter
            if (shown?.programs === programs) {
                // The same row drawn again keeps its place and its focused programme.
                shown.notifyItemRangeChanged(0, programs.size)
                return
            }
            holder.binding.row.adapter = ProgramAdapter(programs)
            // A new row starts at the guide's start: it scrolls to where the others are.
            holder.binding.row.doOnNextLayout {
                syncing = true
                holder.binding.row.scrollBy(scrolledBy, 0)
                syncing = false
            }
            if (shouldAutoScroll()) {
                holder.binding.row.scrollToPosition(programs.indexOfFirst { it.isCurrentProgram }.coerceAtLeast(0))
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
            // A gap before the programme (from the guide's start, or from the one before it) keeps
            // the cell under its hour; one after the last reaches the guide's end, so that every
            // row is as wide and scrolls as far.
            val from = if (position == 0) guideStart else programs[position - 1].endsAtMillis
            val to = if (position == programs.size - 1) guideEnd else programs[position].endsAtMillis
            (holder.view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = CyneRenHelper.widthBetween(from, programs[position].startsAtMillis).coerceAtLeast(0)
                rightMargin = CyneRenHelper.widthBetween(programs[position].endsAtMillis, to).coerceAtLeast(0)
            }
        }
    }

    private class TimeHolder(val binding: CynerenItemTimeBinding) : RecyclerView.ViewHolder(binding.root)

    /** The hours along the top, each as wide as an hour of programmes. */
    private inner class TimeAdapter : RecyclerView.Adapter<TimeHolder>() {
        override fun getItemCount() = if (guideEnd > guideStart) ((guideEnd - guideStart + HOUR - 1) / HOUR).toInt() else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TimeHolder(CynerenItemTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
                it.root.layoutParams.width = CyneRenHelper.widthPerHour
            })

        override fun onBindViewHolder(holder: TimeHolder, position: Int) {
            holder.binding.root.text = DateFormat.getTimeFormat(holder.binding.root.context).format(Date(guideStart + position * HOUR))
        }
    }
}
