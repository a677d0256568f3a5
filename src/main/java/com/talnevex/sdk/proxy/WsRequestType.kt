package com.talnevex.sdk.proxy

/**
 * Each value is the numeric code for its type; keep codes unique and unchanged.
 */
enum class WsRequestType(val value: Int) {
    WsHTTPRequest(1),
    WsHTTPConnect(2),
    WsHTTPSTunnel(3),
    WsHTTPSEnd(4),
}
