/*
 * Fixed identity fields copied into every telemetry header; an empty sessionId turns sending off.
 */
package com.talnevex.sdk.telemetry

data class TelemetryConfig(val anonId: String, val productId: String, val version: String, val sessionId: String, val variant: String)
