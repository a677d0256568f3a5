/*
 * Holds reconnect interval bounds, defaulting to 60 and 300 when absent.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Telemetry(
    val minReconnectInterval: Int = 60,
    val maxReconnectInterval: Int = 300,
)
