package com.talnevex.sdk.proxy

/**
 * The kind of a tunneled session, after the request that opened it: plain HTTP or an HTTPS tunnel.
 */
enum class SessionType {
    HTTP, HTTPS
}
