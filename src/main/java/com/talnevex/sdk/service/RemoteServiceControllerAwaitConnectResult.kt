/*
 * Suspends until the pending connect result arrives; returns null when none is pending.
 */
package com.talnevex.sdk.service

suspend fun RemoteServiceController.awaitConnectResult(): Unit? {
    return mPendingConnectResult?.await()
}
