package com.talnevex.sdk.proxy

import com.talnevex.sdk.system.DeviceType

/**
 * The SDK's proxy worker. Only its [ClientInfo] is named in the tree: what a [ProxyClient] tells
 * the proxy server about this node when it connects.
 */
class ProxyWorker {
    data class ClientInfo(
        val nodeId: String,
        val deviceType: DeviceType,
        val productId: String,
        val distId: String,
        val hashedUserId: String? = null,
    )
}
