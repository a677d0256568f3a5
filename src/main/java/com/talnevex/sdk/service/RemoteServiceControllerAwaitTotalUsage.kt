/*
 * Suspends for the pending total-usage result; null means no such request is pending.
 */
package com.talnevex.sdk.service

suspend fun RemoteServiceController.awaitTotalUsage(): Result<Long>? {
    return mPendingTotalUsageResult?.await()
}
