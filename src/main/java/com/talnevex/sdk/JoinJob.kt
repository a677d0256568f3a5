/*
 * Suspends the caller until the receiver Job completes, using kotlinx join.
 */
package com.talnevex.sdk

import kotlinx.coroutines.Job

internal suspend fun Job.joinJob() {
    join()
}
