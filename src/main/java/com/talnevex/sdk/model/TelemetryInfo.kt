/*
 * All seven strings are required; TelemetryInfoJsonAdapter reads and writes them as one JSON
 * object.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TelemetryInfo (
    val type: String,
    val name: String,
    val anonId: String,
    val productId: String,
    val version: String,
    val variant: String,
    val sessionId: String
)
