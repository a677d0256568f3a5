/*
 * Receives the statistics for a session together with its session type.
 */
package com.talnevex.sdk.proxy

interface IStatsListener {
    fun onSessionStats(
        type: SessionType,
        stats: SessionStats
    )
}
