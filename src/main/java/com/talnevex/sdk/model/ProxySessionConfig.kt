/*
 * Holds five integer timing settings for a proxy session; each takes its default value when
 * omitted.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProxySessionConfig(
    val connectTimeout: Int = 3,
    val readTimeout: Int = 60,
    val writeTimeout: Int = 60,
    val monitorInterval: Int = 600,
    val activityTimeout: Int = 60
)
