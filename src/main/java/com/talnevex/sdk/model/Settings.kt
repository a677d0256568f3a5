/*
 * Holds the SDK's persisted identity, notification text, flags, state and traffic counter as a
 * Java-serializable value with empty or zero defaults. After deserialization, readResolve swaps in
 * a copy whose strings are never null.
 */
package com.talnevex.sdk.model

import com.talnevex.sdk.core.State
import java.io.Serializable

internal data class Settings(
    val apiToken: String = "",
    val userId: String = "",
    val anonId: String = "",
    val notificationTitle: String = "",
    val notificationText: String = "",
    val iconDrawable: Int = 0,
    val sysInfoSent: Boolean = false,
    val installTracked: Boolean = false,
    val state: State = State.NotInitialized,
    val trafficUsed: Long = 0
) : Serializable {

    // Deserialized strings may be null; replace them with empty ones.
    private fun readResolve(): Any {
        // Positional arguments map to the first five constructor parameters in declaration order,
        // so reordering those properties would shift which value lands where.
        return copy(
            if (apiToken == null) "" else apiToken,
            if (userId == null) "" else userId,
            if (anonId == null) "" else anonId,
            if (notificationTitle == null) "" else notificationTitle,
            if (notificationText == null) "" else notificationText
        )
    }

    companion object {
        private const val serialVersionUID: Long = 5415541933475682760L
    }
}
