/*
 * Limits network connections in two ways: a count per reset interval, and a count of connections
 * open at once, with both limits read from a Throttling config. Before a connection, callers call
 * requestNwPermission, which throws IllegalStateException once either limit is reached. When the
 * connection ends, they call finish on the returned permission. reset installs a new config and
 * starts a coroutine in the given scope that zeroes the interval count after each delay; the next
 * reset or stop cancels it. All counter changes happen under the instance lock.
 */
package com.talnevex.sdk.core

import com.talnevex.sdk.model.Throttling
import com.talnevex.sdk.utils.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class Throttler(private val coScope: CoroutineScope) {
    private val handler = CoroutineExceptionHandler { _, exception ->
        Logger.e(
            TAG,
            "Caught exception: $exception"
        )
    }

    private var job: Job? = null

    @Volatile
    private var config = Throttling()
    private var connectionsCount = 0
    private var parallelConnectionsCount = 0

    fun requestNwPermission(): NwPermission =
        synchronized(this) {
            // The interval count drops only inside the reset coroutine, so without a prior reset
            // call this limit is never cleared.
            if (connectionsCount >= config.nw.maxConnections) {
                throw IllegalStateException("Maximum interval connections reached")
            }

            if (parallelConnectionsCount >= config.nw.maxParallelConnections) {
                throw IllegalStateException("Maximum parallel connections reached")
            }

            connectionsCount++
            parallelConnectionsCount++

            NwPermission {
                // Locks the Throttler again, since finish may run on any thread. The > 0 guard
                // keeps the count from going negative if finish is called more often than
                // permissions were granted.
                synchronized(this) {
                    if (parallelConnectionsCount > 0) {
                        parallelConnectionsCount--
                    }
                }
            }
        }

    @Synchronized
    fun reset(config: Throttling) {
        this.config = config
        // For example, a resetInterval of 60 gives a delay of 60000 ms.
        val delayMillis = this.config.nw.resetInterval * 1000L

        // Cancels any earlier loop so that only one coroutine clears the counter.
        job?.cancel()
        // Periodically clears the interval connection counter
        job = coScope.launch(handler) {
            if (!isActive) {
                return@launch
            }

            delay(delayMillis)
            while (true) {
                Logger.d(TAG, "Reset throttler counters")
                synchronized(this@Throttler) {
                    // Only the interval count is cleared; parallel slots are freed only through
                    // finish.
                    connectionsCount = 0
                }

                if (!isActive) {
                    return@launch
                }

                delay(delayMillis)
            }
        }
    }

    @Synchronized
    fun stop() {
        job?.let {
            job = null
            it.cancel()
        }
    }

    class NwPermission(private val onFinish: () -> Unit) {
        fun finish() {
            onFinish()
        }
    }

    companion object {
        private const val TAG = "Throttler"
    }
}
