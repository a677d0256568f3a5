package com.talnevex.sdk.proxy

import kotlinx.coroutines.CoroutineScope

internal class DefaultProxyClientFactory : ProxyClientFactory {
    override fun create(
        endpoint: String,
        token: String,
        deviceId: String?,
        port: Int,
        clientInfo: ProxyWorker.ClientInfo,
        networkInfoProvider: INetworkInfoProvider,
        scope: CoroutineScope
    ): ProxyClient {
        // Passes every argument straight to the ProxyClient constructor in the same order, adding
        // no defaults.
        return ProxyClient(endpoint, token, deviceId, port, clientInfo, networkInfoProvider, scope)
    }
}
