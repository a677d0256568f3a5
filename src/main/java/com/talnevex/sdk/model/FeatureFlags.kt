/*
 * Two boolean feature switches, both off by default, parsed from JSON with Moshi.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FeatureFlags(
    val fullReset: Boolean = false,
    val detailedTelemetry: Boolean = false,
)
