package com.talnevex.sdk.proxy

import com.talnevex.sdk.core.Throttler
import com.talnevex.sdk.model.ProxySessionConfig
import kotlinx.coroutines.u182au1826u1817_2

class DefaultProxyProtocolFactory : IProxyProtocolFactory {
    override fun create(
        client: ProxyClient,
        throttler: Throttler,
        listener: IStatsListener,
        config: ProxySessionConfig,
        scope: u182au1826u1817_2
    ): ProxyProtocol {
        // Builds a new ProxyProtocol on each call with the arguments unchanged; nothing is cached
        // or shared.
        return ProxyProtocol(client, throttler, listener, config, scope)
    }
}
