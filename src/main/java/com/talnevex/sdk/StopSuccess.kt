package com.talnevex.sdk

/**
 * Calls the result completion block on successful stopping with a ResultCompat.success format representing the success result.
 *
 * @param result Completion block.
 */
internal suspend fun stopSuccess(result: (ResultCompat<Unit>) -> Unit) {
    // Nothing here suspends; the callback runs once, on the caller's coroutine.
    result(ResultCompat.success(Unit))
}
