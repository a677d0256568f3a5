/*
 * Sends telemetry messages in the background on the given coroutine scope. sendMessage checks the
 * session id, then launches a coroutine that builds the body in makeBodyData and passes the API's
 * success flag to the callback. clientInfo is shared state guarded by this object's lock, so
 * setClientInfo can run on any thread.
 */
package com.talnevex.sdk.telemetry

import com.talnevex.sdk.api.ITelemetryApi
import com.talnevex.sdk.model.TelemetryInfo
import com.talnevex.sdk.model.TelemetryInputModel
import com.talnevex.sdk.utils.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class TelemetryManager(val config: TelemetryConfig, private val telemetryApi: ITelemetryApi, private val coScope: CoroutineScope) {
    private var clientInfo: ClientInfo? = null
    /**
     * Logs any exception the try/catch in sendMessage lets through.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        Logger.e(TAG, "Caught exception: " + exception)
    }


    // Telemetry is disabled when no session id is set
    private val isEnabled: Boolean get() = config.sessionId.isNotEmpty()

    fun cleanup() {
        // Once the scope is cancelled, later sendMessage calls start no coroutine and never call
        // their callback.
        coScope.cancel(CancellationException("stop"))
    }

    /**
     * Works on a copy of message.data, so the caller's map is never changed. An "app" entry from
     * clientInfo overrides any "app" key in the payload.
     */
    private fun makeBodyData(message: MessageBase): TelemetryInputModel {
        val data = message.data.toMutableMap()

        synchronized(this) {
            clientInfo?.let {
                data += "app" to mapOf("productId" to it.productId, "distId" to it.distId)
            }
        }

        // The timestamp is taken when the coroutine runs, not when sendMessage was called.
        return TelemetryInputModel(System.currentTimeMillis(), TelemetryInfo(message.type, message.name, config.anonId, config.productId, config.version, config.variant, config.sessionId), data)
    }

    fun sendMessage(message: MessageBase, source: String, resultCb: (Boolean) -> Unit) {
        // When disabled, resultCb is never called.
        if (!isEnabled) {
            return
        }

        coScope.launch(handler) {
            try {
                val body = makeBodyData(message)
                val result = telemetryApi.sendTelemetry(source, body)
                resultCb(result.isSuccess)
            } catch (e: Exception) {
                Logger.d(TAG, "Failed to send telemetry message", e)
                resultCb(false)
            }
        }
    }

    /**
     * Takes the same lock as makeBodyData. Bodies built before this call keep the old value.
     */
    fun setClientInfo(clientInfo: ClientInfo) = synchronized(this) {
        this.clientInfo = clientInfo
    }

    companion object {
        const val TAG = "Telemetry"
    }
}
