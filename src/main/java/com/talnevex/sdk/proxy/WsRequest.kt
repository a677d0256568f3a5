package com.talnevex.sdk.proxy

/** A request message addressed to a tunneled session. */
data class WsRequest(
    val messageType: WsRequestType,
    val sessionId: Short,
    val size: Int,
    val data: ByteArray,
)
