/*
 * Builds a new TunneledSession on each call from the session id, config, network permission,
 * client, scope and acquired thread count, forwarding every argument unchanged and in order.
 */
package com.talnevex.sdk.proxy

import com.talnevex.sdk.core.Throttler
import com.talnevex.sdk.model.ProxySessionConfig
import kotlinx.coroutines.CoroutineScope

internal class DefaultTunneledSessionFactory : ITunneledSessionFactory {
    override fun create(
        sessionId: Short,
        config: ProxySessionConfig,
        permission: Throttler.NwPermission,
        client: ProxyClient,
        scope: CoroutineScope,
        acquiredNwThreads: Int
    ): TunneledSession {
        return TunneledSession(sessionId, config, permission, client, scope, acquiredNwThreads)
    }
}
