/*
 * Feeds live channels and their programme lists into the program guide base fragment and forwards
 * its schedule events to an optional ScheduleListener. When the view is created, applyData takes
 * each channel separately and turns its EPG entries into schedules, with the millisecond start and
 * end fields turned into UTC instants. It then populates the guide with that one channel, sets the
 * content state, and a second later refreshes that channel. Loaded schedules go to the listener
 * first; only those with a current program are then sorted and shown.
 */
package com.zalnotec.androidx.videoplayer.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.text.Spanned
import android.text.SpannedString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.egeniq.androidtvprogramguide.CyneRenFragment
import com.egeniq.androidtvprogramguide.entity.CyneRenChannel
import com.egeniq.androidtvprogramguide.entity.CyneRenSchedule
import com.zalnotec.androidx.videoplayer.models.EPGModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import kotlin.random.Random
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * Channels and listener are kept in mutable properties, so the host can swap either one after
 * construction.
 */
class EpgFragment(
    channelArrayList: List<LiveChannelWithEpgModel>,
    scheduleListener: ScheduleListener? = null
) : CyneRenFragment<EpgFragment.SimpleProgram>() {

    companion object {
        private val TAG = EpgFragment::class.java.name
    }

    /**
     * Read only in onViewCreated, so assigning a new list later changes nothing on screen until
     * applyData is called with it.
     */
    var channels: List<LiveChannelWithEpgModel>
    private var listener: ScheduleListener?

    init {
        this.channels = channelArrayList
        this.listener = scheduleListener
    }

    /**
     * The framework recreates the guide through this one (rotation, process restore). It starts with
     * no channels; the host puts a filled guide in its place once it has loaded them again.
     */
    constructor() : this(emptyList())

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view is filled again from the same list; an
        // empty list leaves the guide unpopulated and its state unchanged.
        applyData(channels)
    }

    @SuppressLint("CheckResult")
    override fun onDateSelected(localDate: LocalDate) {

    }


    override fun onScheduleLoaded(cyneRenSchedule: CyneRenSchedule<SimpleProgram>) {
        // The listener is told before the null check, so it also receives schedules that this
        // fragment then declines to show.
        listener?.onScheduleLoaded(cyneRenSchedule)
        if (cyneRenSchedule.currentProgram == null) {
            Log.w(TAG, "Unable to open schedule: " + cyneRenSchedule.currentProgram)
            return
        }
        // Programs are sorted in place before the schedule is handed to showSchedule.
        cyneRenSchedule.sortPrograms()
        showSchedule(cyneRenSchedule.copy(channelList = cyneRenSchedule.channelList))
    }

    override fun onResetDate() {
        onDateSelected(selectedDate)
    }

    fun applyData(channelArrayList: List<LiveChannelWithEpgModel>) {


        // Each channel gets its own populateGuide call, and its index i becomes the channelPos of
        // every schedule and program built for it.
        for ((i, channelWithEpg) in channelArrayList.withIndex()) {
            Log.e(TAG, "applyData: list:" + channelWithEpg)

            val channelList: List<SimpleChannel> = listOf<SimpleChannel>(
                SimpleChannel(
                    channelWithEpg.liveTVModel.stream_id,
                    SpannedString(channelWithEpg.liveTVModel.name),
                    channelWithEpg.liveTVModel.stream_icon
                ),
            )

            val newSchedules =
                mutableMapOf<String, ArrayList<CyneRenSchedule<SimpleProgram>>>()
            channelList.forEach { channel ->
                Log.e(TAG, "applyData: " + i)
                val cyneRenScheduleList = ArrayList<CyneRenSchedule<SimpleProgram>>()
                // A null epg_list leaves an empty schedule list for the channel, which is still
                // stored under its id.
                channelWithEpg.epg_list?.forEach { model ->
                    Log.e(TAG, "applyData: " + model)
                    // Dividing by 1000 is integer division, so 1700000000999 becomes 1700000000
                    // seconds and the sub-second part is dropped.
                    val endTime = ZonedDateTime.ofInstant(
                        Instant.ofEpochSecond((model.end_time) / 1000),
                        ZoneOffset.UTC
                    )
                    val startTime = ZonedDateTime.ofInstant(
                        Instant.ofEpochSecond((model.start_time) / 1000),
                        ZoneOffset.UTC
                    )


                    cyneRenScheduleList.add(
                        createSchedule(
                            model.programme_title,
                            startTime,
                            endTime,
                            model,
                            i
                        )
                    )
                }
                // The map key is the stream_id that also became the channel's id, which links
                // these schedules to that channel.
                newSchedules[channel.id] = cyneRenScheduleList
            }
            populateGuide(channelList, newSchedules, selectedDate)
            setLoadingState(CyneRenFragment.State.Content)


            // One delayed refresh is posted per channel, so three channels queue three refreshes
            // about 1000 ms later on the current thread's looper.
            Handler().postDelayed({
                refreshGuide(channelId = channelList[0].id)
            }, 1000)
        }
    }

    override fun onScheduleUpdated(cyneRenSchedule: CyneRenSchedule<SimpleProgram>?) {
        listener?.onScheduleUpdated(cyneRenSchedule)
    }

    /**
     * Without an EPG model, the identifier falls back to -1 and the program id to an empty string;
     * rating is always true and description and metadata are always empty.
     */
    fun createSchedule(
        scheduleName: String,
        startTime: ZonedDateTime,
        endTime: ZonedDateTime,
        epgModel: EPGModel? = null,
        channelPos: Int
    ): CyneRenSchedule<SimpleProgram> {
        Log.e(TAG, "createSchedule: channelPos->" + channelPos)
        return CyneRenSchedule.create(
            identifier = epgModel?.uid?.toLong() ?: -1,
            startTime = startTime.toInstant(),
            endTime = endTime.toInstant(),
            rating = true,
            scheduleName = scheduleName,
            program = SimpleProgram(
                id = epgModel?.uid?.toString() ?: "",
                description = "",
                metadata = "",
                channelPos = channelPos
            ),
            epgModels = epgModel,
            channelPos = channelPos
        )
    }

    data class SimpleChannel(
        override val id: String,
        override val name: Spanned?,
        override val imageUrl: String?
    ) : CyneRenChannel

    /**
     * channelPos is the channel's index in the list last passed to applyData, not a value taken
     * from the EPG.
     */
    data class SimpleProgram(
        val id: String,
        val description: String,
        val metadata: String,
        val channelPos: Int
    )

    // Picks a random moment between min and max, in UTC.
    private fun spanBetween(min: ZonedDateTime, max: ZonedDateTime): ZonedDateTime {
        /**
         * Random.nextLong excludes the upper bound and throws IllegalArgumentException when max is
         * not later than min.
         */
        return ZonedDateTime.ofInstant(
            Instant.ofEpochSecond(Random.nextLong(min.toEpochSecond(), max.toEpochSecond())),
            ZoneOffset.UTC
        )
    }

    override fun shouldAutoScroll(): Boolean {
        return false
    }

    fun getListener(): ScheduleListener? {
        return listener
    }

    fun setListener(listener: ScheduleListener?) {
        this.listener = listener
    }

    /**
     * onScheduleLoaded receives the schedule before its current program is checked, and
     * onScheduleUpdated may receive null.
     */
    interface ScheduleListener {
        fun onScheduleUpdated(cyneRenSchedule: CyneRenSchedule<SimpleProgram>?)
        fun onScheduleLoaded(cyneRenSchedule: CyneRenSchedule<SimpleProgram>)
    }
}
