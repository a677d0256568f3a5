/*
 * Abstracts the creation of a ProxyProtocol, and DefaultProxyProtocolFactory implements it by
 * calling the constructor directly.
 */
package com.talnevex.sdk.proxy

import com.talnevex.sdk.core.Throttler
import com.talnevex.sdk.model.ProxySessionConfig
import kotlinx.coroutines.CoroutineScope

internal interface IProxyProtocolFactory {
    fun create(
        client: ProxyClient,
        throttler: Throttler,
        listener: IStatsListener,
        config: ProxySessionConfig,
        scope: CoroutineScope
    ): ProxyProtocol
}
