package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

/**
 * Proxy configuration.
 *
 * @param data Endpoint configuration data.
 * @param name Configuration name.
 */
@JsonClass(generateAdapter = true)
data class ProxyConfig(
    val data: ProxyData,
    val name: String,
)
