package com.talnevex.sdk.api

import com.talnevex.sdk.model.RemoteConfig
import com.talnevex.sdk.model.UsageData

/**
 * The SDK's backend: its remote config and the usage counters (OkHttpMassiveApi speaks it over HTTP).
 */
internal interface ISdkApi {
    fun fetchConfig(apiToken: String, body: Map<String, Any>): Result<RemoteConfig>
    fun fetchNodeUsage(nodeId: String): Result<UsageData>
    fun fetchUserUsage(userId: String, productId: String, distId: String): Result<UsageData>
}
