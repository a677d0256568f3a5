/*
 * Builds a new ProxyClient on every call, passing each argument through unchanged in the order the
 * constructor takes them.
 */
package com.talnevex.sdk.proxy

import kotlinx.coroutines.CoroutineScope

internal class DefaultProxyClientFactory : ProxyClientFactory {
    override fun create(
        id: String,
        url: String,
        origin: String?,
        pingInterval: Int,
        clientInfo: ProxyWorker.ClientInfo,
        networkInfoProvider: INetworkInfoProvider,
        coScope: CoroutineScope
    ): ProxyClient {
        return ProxyClient(id, url, origin, pingInterval, clientInfo, networkInfoProvider, coScope)
    }
}
