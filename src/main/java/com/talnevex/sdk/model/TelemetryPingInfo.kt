/*
 * Identifies the sender of a telemetry ping by five required string fields.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TelemetryPingInfo(
    val anonId: String,
    val productId: String,
    val version: String,
    val variant: String,
    val sessionId: String,
)
