/*
 * Network limits with defaults: 100 connections per interval, 50 in parallel, and a reset interval
 * of 60.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NwThrottling(
    val maxConnections: Int = 100,
    val maxParallelConnections: Int = 50,
    val resetInterval: Int = 60
)
