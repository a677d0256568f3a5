/*
 * One telemetry ping: a timestamp keyed "@timestamp" in JSON, the sender info and an optional
 * free-form data map.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TelemetryPingInputModel(
    @Json(name = "@timestamp") val timestamp: Long,
    val info: TelemetryPingInfo,
    val data: Map<String, Any?>?,
)
