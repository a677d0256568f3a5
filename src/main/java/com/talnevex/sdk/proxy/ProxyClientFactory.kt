package com.talnevex.sdk.proxy

import kotlinx.coroutines.CoroutineScope

/**
 * Takes the ProxyClient constructor arguments except webSocketFactory and delayHandler.
 */
internal interface ProxyClientFactory {
  fun create(
      id: String,
      url: String,
      origin: String?,
      pingInterval: Int,
      clientInfo: ProxyWorker.ClientInfo,
      networkInfoProvider: INetworkInfoProvider,
      coScope: CoroutineScope
  ): ProxyClient
}
