/*
 * Holds the three outcomes of resolving a host: an allowed address, a blocked host with its
 * address, or the lookup failure.
 */
package com.talnevex.sdk.proxy

import java.net.InetAddress
import java.net.UnknownHostException

internal sealed class HostResolution {
    data class Allowed(val address: InetAddress) : HostResolution()
    data class Blocked(val host: String, val address: InetAddress) : HostResolution()
    data class Unresolved(val cause: UnknownHostException) : HostResolution()
}
