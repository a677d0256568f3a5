package com.talnevex.sdk.proxy

/**
 * Collects the stats of ended proxy sessions for the activity pings: [data] hands over, per
 * session type, what was gathered since the last call and starts afresh.
 */
class ProxyStatsProvider : IStatsListener {

    private class Totals(var sessions: Long = 0, var failed: Long = 0, var wsTraffic: Long = 0, var hostTraffic: Long = 0)

    private val totals = mutableMapOf<SessionType, Totals>()

    @Synchronized
    override fun onSessionStats(type: SessionType, stats: SessionStats) {
        val t = totals.getOrPut(type) { Totals() }
        t.sessions++
        if (!stats.isSuccess) t.failed++
        t.wsTraffic += stats.wsTraffic
        t.hostTraffic += stats.hostTraffic
    }

    fun id(): String = "proxy"

    fun name(): String = "Proxy"

    @Synchronized
    fun data(): List<Map<String, Any>> {
        val out = totals.map { (type, t) ->
            mapOf(
                "type" to type.name.lowercase(),
                "sessions" to t.sessions,
                "failed" to t.failed,
                "wsTraffic" to t.wsTraffic,
                "hostTraffic" to t.hostTraffic,
            )
        }
        totals.clear()
        return out
    }
}
