/*
 * Stores the token encrypted, blocking the caller until the update is written.
 */
package com.talnevex.sdk.system

import kotlinx.coroutines.runBlocking

internal fun SdkDataStore.storeApiToken(token: String) {
    runBlocking {
        mDataStore!!.updateData {
            // If encrypt returns null, an empty string is saved in place of the token.
            it.copy(
                apiToken = encrypt(token) ?: ""
            )
        }
    }
}
