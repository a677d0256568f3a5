/*
 * Null-safe string cleanup and human-readable duration text.
 */
package app.callback

import java.util.concurrent.TimeUnit

fun String?.emptyIfNull(): String{
    this?.let {
        // Any string containing "null" in any case, such as "Nullable", also becomes empty.
        if (it.isEmpty()||it.contains("null", ignoreCase = true)) return ""
    }
    return this ?: ""
}


fun Long.formatDuration(): String {

    // One minute is added first. For example, 90000 ms becomes 150000 and gives "02 min", while
    // 3570000 ms reaches an hour and gives "01:00 hour(s)".
    val _duration =  this + 60000

    val formattedDuration = if (TimeUnit.MILLISECONDS.toHours(_duration) == 0L) {
        String.format("%02d min",
                TimeUnit.MILLISECONDS.toMinutes(_duration) % TimeUnit.HOURS.toMinutes(1))
    }
    else {
        String.format("%02d:%02d hour(s)",
                TimeUnit.MILLISECONDS.toHours(_duration),
                TimeUnit.MILLISECONDS.toMinutes(_duration) % TimeUnit.HOURS.toMinutes(1))
    }

    return formattedDuration
}
