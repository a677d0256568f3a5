/*
 * Supplies a new, unconnected java.net.Socket on every call to createSocket.
 */
package com.talnevex.sdk.proxy

import java.net.Socket

class DefaultSocketFactory : ISocketFactory {
    override fun createSocket(): Socket = Socket()
}
