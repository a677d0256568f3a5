/*
 * Abstracts socket creation, and DefaultSocketFactory returns a plain new Socket.
 */
package com.talnevex.sdk.proxy

import java.net.Socket

interface ISocketFactory {
    fun createSocket(): Socket
}
