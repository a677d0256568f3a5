package com.talnevex.sdk.api

import com.talnevex.sdk.model.TelemetryInputModel
import com.talnevex.sdk.model.TelemetryPingData
import com.talnevex.sdk.model.TelemetryPingInputModel

/**
 * Where the SDK reports its activity pings and telemetry events (OkHttpMassiveApi sends them over HTTP).
 */
internal interface ITelemetryApi {
    fun sendPing(source: String, data: TelemetryPingInputModel): Result<TelemetryPingData>
    fun sendTelemetry(source: String, data: TelemetryInputModel): Result<Unit>
}
