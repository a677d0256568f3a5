package com.talnevex.sdk.usage

import com.talnevex.sdk.api.ISdkApi
import com.talnevex.sdk.model.UsageData

/**
 * Fetches usage data for a specific user.
 *
 * @property api The API client for making network requests
 * @property userId The ID of the user to fetch usage for
 * @property productId The product ID for the user
 * @property distId The distribution ID for the user
 */
internal class UserUsageFetcher(
    private val api: ISdkApi, 
    private val userId: String,
    private val productId: String,
    private val distId: String
) : IUsageFetcher {
    /**
     * All three ids go to the API unchanged; nothing here checks them, so empty strings are sent
     * as given.
     */
    override fun fetchUsage(): Result<UsageData> = api.fetchUserUsage(userId, productId, distId)
}
