/*
 * Declares the client-side operations for controlling the remote service, and each operation wraps
 * its outcome in a Result.
 */
package com.talnevex.sdk.service

import com.talnevex.sdk.core.State

internal interface IServiceController {

    fun isRunning(): Result<Boolean>

    fun stop(): Result<Boolean>

    suspend fun getState(): Result<State>

    suspend fun getUsage(): Result<List<Map<String, Long>>>

    suspend fun getTotalUsage(): Result<Long>

    /**
     * The token defaults to null, so a command can be started without one.
     */
    suspend fun start(command: String, token: String? = null): Result<Unit>

    fun makeBoundServiceStarted(data: ForegroundServiceData?): Result<Unit>

    fun cancelPending()
}
