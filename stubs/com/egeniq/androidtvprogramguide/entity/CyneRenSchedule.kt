/*
 * Stand-in for the program guide library's schedule (com.egeniq.androidtvprogramguide, not served
 * by any registry): one programme cell of a channel row. channelList is the row the cell is shown
 * in (shared by the row's cells), item the app's own object behind the cell.
 */
package com.egeniq.androidtvprogramguide.entity

import app.cyneren.GuideClock
import org.threeten.bp.Instant

data class CyneRenSchedule<T>(
    val id: Long,
    val startsAtMillis: Long,
    val endsAtMillis: Long,
    val isClickable: Boolean,
    val displayTitle: String?,
    val currentProgram: T?,
    val item: Any?,
    val channelPosition: Int,
    val channelList: MutableList<CyneRenSchedule<T>> = mutableListOf()
) {
    val isCurrentProgram: Boolean
        get() = GuideClock.now().toInstant().toEpochMilli().let { it in startsAtMillis until endsAtMillis }

    /** Puts the cells of this schedule's row in time order. */
    fun sortPrograms() {
        channelList.sortBy { it.startsAtMillis }
    }

    // The row holds this cell itself: identity and text stay on the cell's own fields.
    override fun equals(other: Any?): Boolean =
        other is CyneRenSchedule<*> && other.id == id && other.startsAtMillis == startsAtMillis

    override fun hashCode(): Int = id.hashCode() * 31 + startsAtMillis.hashCode()

    override fun toString(): String =
        "CyneRenSchedule(id=$id, title=$displayTitle, $startsAtMillis-$endsAtMillis, channelPosition=$channelPosition)"

    companion object {
        fun <T> create(
            identifier: Long,
            startTime: Instant,
            endTime: Instant,
            rating: Boolean,
            scheduleName: String,
            program: T?,
            epgModels: Any? = null,
            channelPos: Int = 0
        ): CyneRenSchedule<T> = CyneRenSchedule(
            identifier, startTime.toEpochMilli(), endTime.toEpochMilli(), rating, scheduleName,
            program, epgModels, channelPos
        )
    }
}
