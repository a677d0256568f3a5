/*
 * Abstracts building a TunneledSession for one session id from its config, network permission,
 * client, scope and count of acquired network threads.
 */
package com.talnevex.sdk.proxy

import com.talnevex.sdk.core.Throttler
import com.talnevex.sdk.model.ProxySessionConfig
import kotlinx.coroutines.CoroutineScope

internal interface ITunneledSessionFactory {
    fun create(
        sessionId: Short,
        config: ProxySessionConfig,
        permission: Throttler.NwPermission,
        client: ProxyClient,
        scope: CoroutineScope,
        acquiredNwThreads: Int
    ): TunneledSession
}
