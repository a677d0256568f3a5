/*
 * Callback that reports whether initialization succeeded, or why it failed.
 */
package com.talnevex.sdk.core

internal interface InitCallback {
    fun onSuccess()
    fun onFailure(message: String)
}
