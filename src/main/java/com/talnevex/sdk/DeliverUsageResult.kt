/*
 * Forwards the Long usage Result to the callback unchanged, whether it succeeded or failed.
 */
package com.talnevex.sdk

internal suspend fun deliverUsageResult(
    result: (Result<Long>) -> Unit,
    usageResult: Result<Long>,
) {
    result(usageResult)
}
