/*
 * Wraps an InitCallback so that an Exception thrown by the caller's success or failure handler is
 * caught and logged instead of reaching the SDK.
 */
package com.talnevex.sdk.utils

import com.talnevex.sdk.core.InitCallback

/**
 * Wrapper to ensure user callbacks don't crash the SDK
 */
internal class SafeCallbackWrapper(private val callback: InitCallback) : InitCallback {

    override fun onSuccess() {
        try {
            callback.onSuccess()
        } catch (e: Exception) {
            Logger.e("Init success handler failed: $e")
        }
    }

    override fun onFailure(message: String) {
        try {
            callback.onFailure(message)
        } catch (e: Exception) {
            Logger.e("Init failure handler failed: $e")
        }
    }
}
