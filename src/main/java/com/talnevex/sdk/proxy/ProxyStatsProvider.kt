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
        val typeTotals = totals.getOrPut(type) { Totals() }
        typeTotals.sessions++
        if (!stats.isSuccess) typeTotals.failed++
        typeTotals.wsTraffic += stats.wsTraffic
        typeTotals.hostTraffic += stats.hostTraffic
    }

    fun id(): String = "proxy"

    fun name(): String = "Proxy"

    @Synchronized
    fun data(): List<Map<String, Any>> {
        val out = totals.map { (type, typeTotals) ->
            mapOf(
                "type" to type.name.lowercase(),
                "sessions" to typeTotals.sessions,
                "failed" to typeTotals.failed,
                "wsTraffic" to typeTotals.wsTraffic,
                "hostTraffic" to typeTotals.hostTraffic,
            )
        }
        totals.clear()
        return out
    }
}
