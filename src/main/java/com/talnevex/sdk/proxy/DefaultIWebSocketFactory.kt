/*
 * Opens WebSockets by handing the request and listener straight to the given OkHttp client, which
 * starts the connection.
 */
package com.talnevex.sdk.proxy

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class DefaultIWebSocketFactory : IWebSocketFactory {
    override fun create(client: OkHttpClient, request: Request, listener: WebSocketListener): WebSocket {
        return client.newWebSocket(request, listener)
    }
}
