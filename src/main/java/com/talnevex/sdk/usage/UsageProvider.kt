package com.talnevex.sdk.usage

import com.talnevex.sdk.model.UsageData
import com.talnevex.sdk.utils.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Provides access to usage data with caching support.
 * 
 * @property fetcher The data source implementation
 * @property coScope Coroutine scope for async operations
 * @param minFetchIntervalMs Minimum time between fetches in milliseconds
 */
class UsageProvider(
    private val fetcher: IUsageFetcher,
    private val coScope: CoroutineScope,
    minFetchIntervalMs: Long = DEFAULT_MIN_FETCH_INTERVAL_MS
) {
    companion object {
        /**
         * 15 * 60 * 1000 = 900,000 ms, i.e. 15 minutes.
         */
        private const val DEFAULT_MIN_FETCH_INTERVAL_MS = 15 * 60 * 1000L
        private const val TAG = "UsageProvider"
    }

    @Volatile
    private var cachedUsageData: UsageData? = null
    
    @Volatile
    private var lastFetchTimestamp: Long = 0
    
    @Volatile
    private var lastFetchSuccessful: Boolean = false
    
    private val handler = CoroutineExceptionHandler { _, exception ->
        Logger.e(TAG, "Caught exception in UsageProvider: $exception")
    }
    
    @Volatile
    private var minFetchIntervalMs: Long = minFetchIntervalMs
    
    private val lock = Object()

    /**
     * Updates the minimum fetch interval.
     * @param minFetchIntervalMs New interval in milliseconds
     */
    fun updateMinFetchInterval(minFetchIntervalMs: Long) {
        synchronized(lock) {
            // Takes effect at the next getUsage check; a shorter interval can expire the current
            // cache at once.
            this.minFetchIntervalMs = minFetchIntervalMs
            Logger.d(TAG, "Updated min fetch interval to ${minFetchIntervalMs}ms")
        }
    }

    /**
     * Gets usage data asynchronously.
     * @param callback Called with Result containing either usage data or an error
     */
    fun getUsage(callback: (Result<UsageData>) -> Unit) {
        coScope.launch(handler) {
            // The fetch runs while holding lock, so only one fetch is in flight at a time; callers
            // waiting behind a successful fetch then get the cached copy.
            val result = synchronized(lock) {
                val currentTime = System.currentTimeMillis()
                val timeSinceLastFetch = currentTime - lastFetchTimestamp
                
                if (shouldUseCachedData(timeSinceLastFetch)) {
                    Logger.d(TAG, "Returning cached usage data (age: ${timeSinceLastFetch}ms)")
                    // Non-null here because shouldUseCachedData checked it under the same lock,
                    // and nothing sets it back to null.
                    Result.success(cachedUsageData!!)
                } else {
                    Logger.d(TAG, "Fetching fresh usage data (last fetch: ${timeSinceLastFetch}ms ago, " +
                            "was successful: $lastFetchSuccessful)")
                    fetchAndCacheUsage(currentTime)
                }
            }
            
            // Called outside the lock, so a slow callback does not hold up other getUsage calls.
            callback(result)
        }
    }

    /**
     * Gets total usage asynchronously.
     * @param callback Called with Result containing either total usage or an error
     */
    fun getTotalUsage(callback: (Result<Long>) -> Unit) {
        // Use the existing getUsage method and transform the result
        getUsage { usageResult ->
            callback(usageResult.map { usageData ->
                usageData.entries.fold(0L) { total, entry ->
                    // Sum all values in the entry map
                    total + entry.values.sum()
                }
            })
        }
    }

    /**
     * Fetches fresh data and updates cache.
     * @param currentTime Timestamp when the fetch was initiated
     * @return Result containing the fetched data or an error
     */
    private fun fetchAndCacheUsage(currentTime: Long): Result<UsageData> {
        val result = fetcher.fetchUsage()
        result.fold(
            onSuccess = { newData ->
                cachedUsageData = newData
                lastFetchTimestamp = currentTime
                lastFetchSuccessful = true
                Logger.d(TAG, "Successfully fetched and cached usage data")
            },
            onFailure = { error ->
                lastFetchTimestamp = currentTime
                lastFetchSuccessful = false
                Logger.e(TAG, "Failed to fetch usage data: ${error.message}", error)
            }
        )
        return result
    }
    
    /**
     * Determines if cached data should be used.
     * Uses cached data if:
     * 1. Cache exists
     * 2. Last fetch was successful
     * 3. It hasn't been too long since the last fetch
     */
    private fun shouldUseCachedData(timeSinceLastFetch: Long): Boolean {
        // Strict less-than: data exactly minFetchIntervalMs old is fetched again.
        return cachedUsageData != null && 
               lastFetchSuccessful &&
                (timeSinceLastFetch < minFetchIntervalMs)
    }
}
