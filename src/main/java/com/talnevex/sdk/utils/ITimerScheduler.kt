/*
 * Contract for repeating a task at an interval after a delay.
 */
package com.talnevex.sdk.utils

/**
 * Simple interval scheduler abstraction.
 */
interface ITimerScheduler {
    fun schedule(intervalMs: Long, initialDelayMs: Long, task: () -> Unit)
    fun cancel()
    fun isScheduled(): Boolean
}
