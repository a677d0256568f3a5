/*
 * Carries one telemetry ping interval as a Long for Moshi JSON mapping.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TelemetryPingData(val interval: Long)
