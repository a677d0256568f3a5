package com.talnevex.sdk.usage

import com.talnevex.sdk.api.ISdkApi
import com.talnevex.sdk.model.UsageData

/**
 * Fetches usage data for a specific node.
 *
 * @property api The API client for making network requests
 * @property nodeId The ID of the node to fetch usage for
 */
internal class NodeUsageFetcher(private val api: ISdkApi, private val nodeId: String) : IUsageFetcher {
    /**
     * Adds no caching or retry; whatever api returns is passed back as is.
     */
    override fun fetchUsage(): Result<UsageData> = api.fetchNodeUsage(nodeId)
}
