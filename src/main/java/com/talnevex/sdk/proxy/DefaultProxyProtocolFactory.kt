/*
 * Creates a fresh ProxyProtocol on each call, passing the client, throttler, stats listener,
 * session config and coroutine scope unchanged to its constructor.
 */
package com.talnevex.sdk.proxy

import com.talnevex.sdk.core.Throttler
import com.talnevex.sdk.model.ProxySessionConfig
import kotlinx.coroutines.CoroutineScope

internal class DefaultProxyProtocolFactory : IProxyProtocolFactory {
    override fun create(
        client: ProxyClient,
        throttler: Throttler,
        listener: IStatsListener,
        config: ProxySessionConfig,
        scope: CoroutineScope
    ): ProxyProtocol {
        return ProxyProtocol(client, throttler, listener, config, scope)
    }
}
