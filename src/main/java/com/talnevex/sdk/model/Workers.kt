/*
 * Holds an optional proxy configuration; proxy has no default value.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Workers(
    val proxy: ProxyConfig?,
)
