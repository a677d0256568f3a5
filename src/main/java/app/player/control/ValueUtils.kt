package app.player.control

import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads

object ValueUtils {

    // Adjust the current value to be within a range specified with min and with value.
    // Only `maxValue` is required, if `minValue` is not set, the min value will be 0
    @JvmOverloads
    fun clampLong(value: Long, maxValue: Long, minValue: Long = 0): Long {
        var value = value
        if (value > maxValue) value = maxValue else if (value < minValue) value = minValue
        return value
    }

    @JvmOverloads
    fun clampFloat(value: Float, maxValue: Float, minValue: Float = 0f): Float {
        var value = value
        // Bounds are inclusive; NaN fails both comparisons and is returned unchanged.
        if (value > maxValue) value = maxValue else if (value < minValue) value = minValue
        return value
    }

    /**
     * Sub-second parts are dropped, and hours show only when non-zero: 3,725,000 gives "01:02:05"
     * and 65,000 gives "01:05".
     */
    fun formatTime(milliseconds: Long): String {
        if (milliseconds <= 0) return "00:00"
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds)
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60

        val formattedTime: String = if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
        return formattedTime
    }

}
