/*
 * Suspends for the pending state string; returns null when no state request is pending.
 */
package com.talnevex.sdk.service

suspend fun RemoteServiceController.awaitState(): String? {
    return mPendingStateResult?.await()
}
