/*
 * Suspends for the pending start result; null means no start request is pending.
 */
package com.talnevex.sdk.service

suspend fun RemoteServiceController.awaitStart(): Result<Unit>? {
    return mPendingStartResult?.await()
}
