/*
 * Measures elapsed time from System.nanoTime in a chosen unit and keeps a list of lap readings.
 * One ReentrantLock guards every field.
 */
package com.talnevex.sdk.utils

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class Stopwatch(private val resolution: TimeUnit = TimeUnit.SECONDS) {
    private val lock = ReentrantLock()

    private var startTime = 0L
    private var stopTime = 0L
    private var running = false

    private val laps: MutableList<Long> = mutableListOf()

    fun clearLaps() = lock.withLock { laps.clear() }

    fun elapsed(): Long  {
        lock.withLock {
            // While running, time is measured up to now; once stopped, up to stopTime. Before any
            // start both times are 0, giving 0.
            val diff = (if (running) System.nanoTime() else stopTime) - startTime
            return resolution.convert(diff, TimeUnit.NANOSECONDS)
        }
    }

    fun lap(): Long {
        val time = elapsed()
        lock.withLock {
            // A reading of 0, such as a 900 ms lap at SECONDS resolution, is not recorded.
            if (time > 0)
                laps.add(time)
        }
        return time
    }

    fun reset() {
        lock.withLock {
            startTime = 0L
            stopTime = 0L
            running = false
        }
    }

    /**
     * The lock is reentrant, so stop and start can take it again here.
     */
    fun restart()  = lock.withLock {
        stop()
        start()
    }

    fun start() = lock.withLock {
        startTime = System.nanoTime()
        running = true
    }

    fun stop() = lock.withLock {
        stopTime = System.nanoTime()
        running = false
    }

    fun sumLaps(): Long {
        return lock.withLock { laps.sum() }
    }
}
