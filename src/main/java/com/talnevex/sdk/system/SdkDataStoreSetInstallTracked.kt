/*
 * Sets installTracked to true, blocking the calling thread until the data store write finishes;
 * mDataStore must already be non-null or the !! throws.
 */
package com.talnevex.sdk.system

import kotlinx.coroutines.runBlocking

internal fun SdkDataStore.setInstallTracked() {
    runBlocking {
        mDataStore!!.updateData {
            it.copy(
                installTracked = true
            )
        }
    }
}
