/*
 * Suspends for the pending per-entry usage maps; null when no usage request is pending.
 */
package com.talnevex.sdk.service

suspend fun RemoteServiceController.awaitUsage(): Result<List<Map<String, Long>>>? {
    return mPendingUsageResult?.await()
}
