/*
 * Wraps one NwThrottling under the JSON key "NW", defaulting to NwThrottling().
 */
package com.talnevex.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Throttling(
    @Json(name = "NW")
    val nw: NwThrottling = NwThrottling(),
)
