/*
 * Returns the current time as a ZonedDateTime, and falls back to a fixed-offset zone when
 * ZonedDateTime.now() throws DateTimeException.
 */
package app.cyneren

import org.threeten.bp.DateTimeException
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import java.util.TimeZone

object GuideClock {

    fun now(): ZonedDateTime {
        return try {
            ZonedDateTime.now()
        } catch (e: DateTimeException) {
            // Fall back to the current time with the device's default offset.
            val epochMillis = System.currentTimeMillis()
            // The offset is the default TimeZone's offset at this instant, converted from
            // milliseconds to seconds, so it includes daylight saving.
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.ofOffset(
                "",
                ZoneOffset.ofTotalSeconds(TimeZone.getDefault().getOffset(epochMillis) / 1000)
            ))
        }
    }
}
