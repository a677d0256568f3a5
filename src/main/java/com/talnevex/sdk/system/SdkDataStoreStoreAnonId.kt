/*
 * Saves id into anonId, replacing any earlier value, and blocks until written.
 */
package com.talnevex.sdk.system

import kotlinx.coroutines.runBlocking

internal fun SdkDataStore.storeAnonId(id: String) {
    runBlocking {
        mDataStore!!.updateData {
            it.copy(
                anonId = id
            )
        }
    }
}
