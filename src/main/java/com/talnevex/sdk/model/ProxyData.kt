package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

/**
 * Proxy endpoint configuration data.
 *
 * @param endpoints Endpoints as a map of names to values.
 * `pingInterval` Ping interval (optional, default is 30).
 * `origin` Origin (optional).
 * `session` Session configuration (optional).
 */
@JsonClass(generateAdapter = true)
data class ProxyData(
        val endpoints: Map<String, String>,
        val pingInterval: Int = 30,
        val origin: String?,
        val session: ProxySessionConfig?,
)
