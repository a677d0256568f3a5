package com.talnevex.sdk.proxy

/** Response type sent back from the proxy client to the proxy server. */
enum class WsResponseType(val value: Int) {
    /** Normal response. */
    WsResponseOk(0),

    /** Unknown failure. */
    WsResponseGenericFailure(1),

    /** The host finished sending data. */
    WsResponseEnd(2),

    /** The session ID in the request cannot be found. */
    WsSessionNotFound(3),

    /** Rate limit exceeded. */
    WsResponseThrottled(4),

    /** DNS lookup for connection failed. */
    WsResponseConnectFailureDns(5),

    /** No route to the host could be found. */
    WsResponseConnectFailureRoute(6),

    /** The port was unreachable. */
    WsResponseConnectFailurePort(7),

    /** Connecting to the host timed out. */
    WsResponseConnectFailureTimeout(8),

    /** The host refused the connection. */
    WsResponseConnectFailureRefused(9),

    /** Connecting to the host failed for some other reason. */
    WsResponseConnectFailureUnknown(10),

    /** Reading from the host timed out. */
    WsResponseTunnelReadTimeout(11),

    /** Writing to the host timed out. */
    WsResponseTunnelWriteTimeout(12),

    /** Tunneling data to or from the host failed. */
    WsResponseTunnelFailureUnknown(13),

    /** The connection to a private-network address was rejected. */
    WsResponseConnectPrivateNetRejected(14),
}
