package com.talnevex.sdk.proxy

/**
 * What one tunneled session moved when it ended (TunneledSession's counters).
 */
data class SessionStats(
    val wsTraffic: Int,
    val hostTraffic: Int,
    val isSuccess: Boolean,
)
