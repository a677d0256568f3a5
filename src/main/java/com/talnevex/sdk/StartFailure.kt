package com.talnevex.sdk

import com.talnevex.sdk.exceptions.MassiveStartingException

/**
 * Calls the result completion block on failed starting with a ResultCompat.failure format representing the error result.
 *
 * @param result Completion block.
 */
internal suspend fun startFailure(result: (ResultCompat<Unit>) -> Unit) {
    // The exception is built with no arguments, so no detail of the underlying failure reaches the
    // callback.
    result(ResultCompat.failure(MassiveStartingException()))
}
