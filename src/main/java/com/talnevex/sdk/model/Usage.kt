/*
 * Holds the minimum fetch interval, which defaults to 900 when not supplied.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Usage(
    val minFetchInterval: Int = 900
)
