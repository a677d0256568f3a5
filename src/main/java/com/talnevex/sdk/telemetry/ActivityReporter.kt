package com.talnevex.sdk.telemetry

import com.talnevex.sdk.api.ITelemetryApi
import com.talnevex.sdk.model.TelemetryPingInfo
import com.talnevex.sdk.model.TelemetryPingInputModel
import com.talnevex.sdk.utils.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ActivityReporter(
    private var config: Config,
    private val statsManager: ActivityStatsManager,
    private val api: ITelemetryApi,
    private val coScope: CoroutineScope,
    private val delayHandler: suspend (Long) -> Unit = { delay(it) },
    // Window after the last successful send within which [stop] skips
    // sending the final ping.
    private val finalPingSkipWindowMs: Long = DEFAULT_FINAL_PING_SKIP_WINDOW_MS,
) {
    data class Config(
        val telemetry: TelemetryConfig,
        val clientInfo: ClientInfo,
        val minReconnectIntervalMs: Long,
        val maxReconnectIntervalMs: Long
    )

    companion object {
        const val TAG = "ActivityReporter"

        // 1 minute
        private const val DEFAULT_FINAL_PING_SKIP_WINDOW_MS = 1L * 60L * 1000L

        // Grace period added to the inter-ping interval when computing
        // the cap for the next reported totalTime. See `maxActiveTimeSec`.
        private const val MAX_ACTIVE_TIME_GRACE_SEC = 60L
    }

    private var job: Job? = null
    private var interval = 0L
    private var reconnecting = false

    // Timestamp of the most recent successful send. Read by [stop] to
    // decide whether a final send is still worth making.
    @Volatile
    private var lastSendCompletedMs: Long = 0L

    private val handler = CoroutineExceptionHandler { _, e ->
        Logger.e(TAG, "Caught exception: $e")
    }

    private val sendLock = ReentrantLock()

    @Synchronized
    fun updateReconnectIntervals(minReconnectIntervalMs: Long, maxReconnectIntervalMs: Long) {
        config =
            config.copy(
                minReconnectIntervalMs = minReconnectIntervalMs,
                maxReconnectIntervalMs = maxReconnectIntervalMs
            )
    }

    // Reconnect backoff. With min 5000 and max 60000, repeated failures give 5000, 10000, 20000,
    // 40000, 60000, 60000; any positive server interval ends the backoff.
    private fun determineNextInterval(interval: Long): Long {
        val minReconnectIntervalMs: Long
        val maxReconnectIntervalMs: Long
        // Snapshot both bounds under the monitor so a concurrent updateReconnectIntervals can't
        // yield a mixed pair.
        synchronized(this) {
            minReconnectIntervalMs = config.minReconnectIntervalMs
            maxReconnectIntervalMs = config.maxReconnectIntervalMs
        }
        // A server interval of 0 counts as a failure here, because send() also returns 0 on
        // failure.
        if (interval > 0) {
            reconnecting = false
            this.interval = interval
        } else if (reconnecting) {
            this.interval =
                (this.interval * 2).coerceAtMost(maxReconnectIntervalMs)
        } else {
            reconnecting = true
            this.interval = minReconnectIntervalMs
        }
        return this.interval
    }

    private fun makeEvent(): TelemetryPingInputModel {
        val telemetryInfo =
            TelemetryPingInfo(
                config.telemetry.anonId,
                config.telemetry.productId,
                config.telemetry.version,
                config.telemetry.variant,
                config.telemetry.sessionId
            )
        val app =
            mutableMapOf(
                "partnerId" to config.clientInfo.partnerId,
                "productId" to config.clientInfo.productId,
                "distId" to config.clientInfo.distId,
            )
        config.clientInfo.userId?.let { app["userId"] = it }
        val data =
            statsManager.pullStats(maxActiveTimeSec = maxActiveTimeSec()) +
                mapOf("app" to app)
        return TelemetryPingInputModel(
            timestamp = System.currentTimeMillis(),
            info = telemetryInfo,
            data = data,
        )
    }

    // Upper bound on the `totalTime` reported in a ping: the current
    // interval in seconds plus MAX_ACTIVE_TIME_GRACE_SEC. Returns `null`
    // when no interval has been assigned yet, so `pullStats` skips capping.
    private fun maxActiveTimeSec(): Long? {
        // Example: an interval of 300000 ms gives 300 + 60 = 360 s. Intervals under 1000 ms round
        // down to 0, leaving only the grace.
        val currentIntervalSec = (interval.takeIf { it > 0L } ?: return null) / 1000L
        return currentIntervalSec + MAX_ACTIVE_TIME_GRACE_SEC
    }

    // Requires sendLock. Returns ping interval in millis, or 0 on failure.
    private fun send(event: TelemetryPingInputModel): Long {
        check(sendLock.isHeldByCurrentThread) {
            "send() requires sendLock; see stop()/start() callsites"
        }
        try {
            Logger.d(TAG, "Sending activity ping")
            // Server interval arrives in seconds and is converted to millis below.
            val result = api.sendPing("sdk", event)
            result.getOrNull()?.let {
                lastSendCompletedMs = System.currentTimeMillis()
                return TimeUnit.SECONDS.toMillis(it.interval)
            }
            Logger.d(TAG, "Failed to send activity ping. Result: $result")
        } catch (e: Exception) {
            Logger.d(TAG, "Failed to send activity ping. Error: $e")
        }
        return 0
    }

    // Synchronized with start/stop.
    @Synchronized
    fun cleanup() {
        // Cancels the whole scope, not just the loop job.
        coScope.cancel(CancellationException("ActivityReporter cleanup"))
        job = null
    }

    // Synchronized with stop/cleanup.
    @Synchronized
    fun start() {
        // Repeat calls are no-ops while a loop job is held.
        if (job != null) {
            return
        }
        job = coScope.launch(handler) {
            statsManager.enable()
            while (isActive) {
                // Building the event inside the lock means stats are pulled only by whichever
                // caller actually sends them.
                val intervalMs = sendLock.withLock { send(makeEvent()) }
                val nextIntervalMs = determineNextInterval(intervalMs)
                delayHandler(nextIntervalMs)
            }
        }
    }

    // Synchronized with start/cleanup.
    //
    // Cancels the loop, then sends a final ping unless the last successful
    // send completed within the last `finalPingSkipWindowMs` ms.
    //
    // A final-send failure leaves `lastSendCompletedMs` unchanged.
    @Synchronized
    fun stop() {
        job?.run {
            job = null
            // Cancelling doesn't interrupt a blocking sendPing, so the withLock below waits for
            // any in-flight loop send, and its lastSendCompletedMs update is seen by the check.
            cancel()
        }
        sendLock.withLock {
            val sinceLastSendMs =
                System.currentTimeMillis() - lastSendCompletedMs
            if (sinceLastSendMs > finalPingSkipWindowMs) {
                send(makeEvent())
            } else {
                Logger.d(
                    TAG,
                    "Skipping final ping; loop sent ${sinceLastSendMs}ms ago"
                )
            }
            // Disabled under the lock so it can't run in the middle of a send.
            statsManager.disable()
        }
    }
}
