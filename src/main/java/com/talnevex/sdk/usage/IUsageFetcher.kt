package com.talnevex.sdk.usage

import com.talnevex.sdk.model.UsageData

/**
 * Interface for fetching usage data.
 *
 * Implementations of this interface are responsible for retrieving usage data
 * from the appropriate source.
 */
interface IUsageFetcher {
    /**
     * Fetches usage data from the source.
     *
     * @return Result containing UsageData on success, or an exception on failure
     */
    fun fetchUsage(): Result<UsageData>
}
