/*
 * Wraps a list of string-to-long maps so that Moshi reads and writes UsageData as a bare JSON
 * array.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

data class UsageData(
    // Using a map to represent a generic JSON object
    val entries: List<Map<String, Long>> = emptyList(),
) {
    /**
     * Both methods pass the same list through unchanged.
     */
    class Adapter {
        @FromJson
        fun fromJson(entries: List<Map<String, Long>>): UsageData {
            return UsageData(entries)
        }

        @ToJson
        fun toJson(usageData: UsageData): List<Map<String, Long>> {
            return usageData.entries
        }
    }
}
