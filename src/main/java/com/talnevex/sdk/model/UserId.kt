/*
 * Represents a user identifier that is either an already hashed value kept in the data store or a
 * raw value hashed on demand, and the stored hash always takes precedence.
 */
package com.talnevex.sdk.model

import com.talnevex.sdk.system.IDataStore
import com.talnevex.sdk.utils.HashingUtils
import com.talnevex.sdk.utils.Logger

internal class UserId private constructor(
    private val rawUserId: String?,
    private val storedHashedUserId: String?,
) {
    fun getHashed(hashingKey: String): String? = when {
        storedHashedUserId != null -> {
            Logger.d(TAG, "Using stored hashed user ID")
            storedHashedUserId
        }
        rawUserId != null -> {
            Logger.d(TAG, "Hashing raw user ID")
            // The raw value is hashed again on every call, and nothing here saves the result.
            HashingUtils.hmacSha256(rawUserId, hashingKey)
        }
        else -> null
    }

    val isPresent: Boolean
        get() = rawUserId != null || storedHashedUserId != null

    companion object {
        private const val TAG = "UserId"

        fun create(userId: String?, dataStore: IDataStore, resetStoredUserId: Boolean = false): UserId? {
            if (resetStoredUserId) {
                Logger.d(TAG, "Resetting stored user ID")
                // The blank check below treats an empty stored string as no stored hash.
                dataStore.storeUserId("")
            }

            val storedUserId = dataStore.getUserId()
            val storedHashedUserId = if (storedUserId.isNullOrBlank()) null else storedUserId
            val rawUserId = if (userId != null && storedHashedUserId == null) userId else null
            // Returns null when neither source exists, so every created instance reports isPresent
            // as true.
            return if (rawUserId != null || storedHashedUserId != null) {
                UserId(rawUserId, storedHashedUserId)
            } else null
        }
    }
}
