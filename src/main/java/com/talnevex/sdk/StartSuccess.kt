package com.talnevex.sdk

/**
 * Calls the result completion block on successful starting with a ResultCompat.success representing the success result.
 *
 * @param result Completion block.
 */
internal suspend fun startSuccess(result: (ResultCompat<Unit>) -> Unit) {
    // Success carries Unit, so callers learn the outcome from isSuccess rather than from a value.
    result(ResultCompat.success(Unit))
}
