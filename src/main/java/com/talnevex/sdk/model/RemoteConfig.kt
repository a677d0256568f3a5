/*
 * Describes the remote configuration. The identifying strings are required; description, logoUrl
 * and workers may be null or absent; throttling, telemetry, usage and featureFlags fall back to
 * default-constructed instances when missing.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RemoteConfig(
    @Json(name = "description") val description: String?,
    @Json(name = "hashingKey") val hashingKey: String,
    @Json(name = "partnerId") val partnerId: String,
    @Json(name = "productId") val productId: String,
    @Json(name = "distId") val distId: String,
    @Json(name = "logoUrl") val logoUrl: String?,
    @Json(name = "workers") val workers: Workers?,
    @Json(name = "throttling") val throttling: Throttling = Throttling(),
    @Json(name = "telemetry") val telemetry: Telemetry = Telemetry(),
    @Json(name = "usage") val usage: Usage = Usage(),
    @Json(name = "featureFlags") val featureFlags: FeatureFlags = FeatureFlags(),
)
