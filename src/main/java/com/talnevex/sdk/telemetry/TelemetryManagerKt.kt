/*
 * Builds the default Android config. The session id is the first four characters of anonId, or
 * "xxxx" if anonId is four characters or shorter, followed by the current millis.
 */
@file:JvmName("TelemetryManagerKt")

package com.talnevex.sdk.telemetry

fun generateSessionId(base: String): String {
    return (if (base.length > 4) base.substring(0, 4) else "xxxx") + System.currentTimeMillis()
}

fun makeTelemetryConfig(anonId: String): TelemetryConfig {
    return TelemetryConfig(anonId, "massivesdk", "1.7.0", generateSessionId(anonId), "android")
}
