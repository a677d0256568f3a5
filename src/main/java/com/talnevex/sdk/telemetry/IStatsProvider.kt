/*
 * Contract for a source that reports an id, a name and a key-value data map.
 */
package com.talnevex.sdk.telemetry

interface IStatsProvider {
    fun id(): String
    fun name(): String
    fun data(): Map<String, Any>
}
