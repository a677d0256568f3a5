/*
 * Lifecycle stages from not initialized through initialized, started and stopped; values are
 * Serializable.
 */
package com.talnevex.sdk.core

import java.io.Serializable

internal enum class State : Serializable {
    NotInitialized, Initializing, Initialized, Started, Stopped
}
