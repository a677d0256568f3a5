/*
 * Measures active time with a stopwatch and pairs it with proxy statistics for each telemetry
 * ping. enable closes a lap and restarts timing, each pullStats closes another lap and reports the
 * summed laps before clearing them, and disable resets the stopwatch and drops any laps. Every
 * public member is synchronized on the instance, so a pull never interleaves with enable or
 * disable.
 */
package com.talnevex.sdk.telemetry

import com.talnevex.sdk.proxy.ProxyStatsProvider
import com.talnevex.sdk.utils.Logger
import com.talnevex.sdk.utils.Stopwatch
import java.util.concurrent.TimeUnit

internal class ActivityStatsManager(
    @get:Synchronized
    val statsProvider: ProxyStatsProvider,
) {
    companion object {
        const val TAG = "ActivityStatsManager"
    }

    private val stopwatch = Stopwatch(TimeUnit.SECONDS)

    @Synchronized
    fun enable() {
        stopwatch.lap()
        stopwatch.restart()
    }

    @Synchronized
    fun disable() {
        stopwatch.reset()
        stopwatch.clearLaps()
    }

    @Synchronized
    fun pullStats(maxActiveTimeSec: Long? = null): Map<String, Any> {
        val workers = mutableListOf<Any>()
        try {
            val data = statsProvider.data()
            // Empty provider data leaves the workers list empty instead of adding an entry without
            // data.
            if (data.isNotEmpty()) {
                workers.add(
                    mapOf(
                        "id" to statsProvider.id(),
                        "name" to statsProvider.name(),
                        "data" to data
                    )
                )
            }
        } catch (e: Exception) {
            // A failing provider is only logged, so totalTime is still reported.
            Logger.d(TAG, "Failed to pull activity stats: $e")
        }
        val activeTimeSec = calculateActiveTime(maxActiveTimeSec = maxActiveTimeSec)
        return mapOf("totalTime" to activeTimeSec, "workers" to workers)
    }

    // Closes the current lap and returns the active time accumulated
    // since the last pull, capped at `maxActiveTimeSec` when supplied.
    private fun calculateActiveTime(maxActiveTimeSec: Long?): Long {
        stopwatch.lap()
        stopwatch.restart()
        return stopwatch.sumLaps().let { lapSum ->
            stopwatch.clearLaps()
            // Example: lapSum 150 with a cap of 120 reports 120; the extra 30 seconds are lost
            // because the laps were already cleared.
            if (maxActiveTimeSec != null && lapSum > maxActiveTimeSec) {
                Logger.d(
                    TAG,
                    "Capping totalTime ${lapSum}s -> ${maxActiveTimeSec}s"
                )
                maxActiveTimeSec
            } else {
                lapSum
            }
        }
    }
}
