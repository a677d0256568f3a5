/*
 * Required timestamp (JSON key @timestamp) and info, plus an optional free-form data map.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TelemetryInputModel (
    @Json(name = "@timestamp") val timestamp: Long,
    val info: TelemetryInfo,
    val data: Map<String, Any>?,
)
