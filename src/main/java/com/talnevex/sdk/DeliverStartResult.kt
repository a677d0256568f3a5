/*
 * Wraps the start outcome in ResultCompat and invokes the callback directly in the calling
 * coroutine.
 */
package com.talnevex.sdk

internal suspend fun deliverStartResult(
    result: (ResultCompat<Unit>) -> Unit,
    startResult: Result<Unit>,
) {
    result(ResultCompat(startResult))
}
