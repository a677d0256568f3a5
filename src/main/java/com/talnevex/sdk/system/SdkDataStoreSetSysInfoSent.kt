/*
 * Sets sysInfoSent to true, blocking the caller until the update is written.
 */
package com.talnevex.sdk.system

import kotlinx.coroutines.runBlocking

internal fun SdkDataStore.setSysInfoSent() {
    runBlocking {
        mDataStore!!.updateData {
            it.copy(
                sysInfoSent = true
            )
        }
    }
}
