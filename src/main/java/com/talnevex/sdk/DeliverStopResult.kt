/*
 * Wraps the stop outcome in ResultCompat and invokes the callback directly in the calling
 * coroutine.
 */
package com.talnevex.sdk

internal suspend fun deliverStopResult(
    result: (ResultCompat<Unit>) -> Unit,
    stopResult: Result<Unit>,
) {
    result(ResultCompat(stopResult))
}
