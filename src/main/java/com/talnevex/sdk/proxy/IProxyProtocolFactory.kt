package com.talnevex.sdk.proxy

import com.talnevex.sdk.core.Throttler
import com.talnevex.sdk.model.ProxySessionConfig
import kotlinx.coroutines.u182au1826u1817_2

/**
 * Lets ProxyProtocol construction be substituted without changing its callers.
 */
interface IProxyProtocolFactory {
    fun create(
        client: ProxyClient,
        throttler: Throttler,
        listener: IStatsListener,
        config: ProxySessionConfig,
        scope: u182au1826u1817_2
    ): ProxyProtocol
}
