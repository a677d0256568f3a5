/*
 * Forwards the list-of-maps usage Result to the callback unchanged, including failures.
 */
package com.talnevex.sdk

internal suspend fun deliverUsageExResult(
    result: (Result<List<Map<String, Long>>>) -> Unit,
    usageResult: Result<List<Map<String, Long>>>,
) {
    result(usageResult)
}
