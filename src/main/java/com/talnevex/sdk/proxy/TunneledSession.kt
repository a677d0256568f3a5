package com.talnevex.sdk.proxy

import com.talnevex.sdk.core.Throttler
import com.talnevex.sdk.model.ProxySessionConfig
import com.talnevex.sdk.utils.Logger
import java.io.IOException
import java.net.ConnectException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

/** One upstream connection, tunneled through a [ProxyClient] WebSocket. */
internal class TunneledSession(
    private val id: Short,
    private val config: ProxySessionConfig,
    private val permission: Throttler.NwPermission,
    private val serverConnection: ProxyClient,
    private val coScope: CoroutineScope,
    wsTraffic: Int = 0,
    hostTraffic: Int = 0,
    isSuccess: Boolean = true,
    lastActivityTime: Long = System.currentTimeMillis(),
    private val isTerminated: AtomicBoolean = AtomicBoolean(false),
    private val socketFactory: ISocketFactory = DefaultSocketFactory(),
) {
    companion object {
        /**
         * Each read forwards at most this many bytes, so one host read becomes one Ok message
         * carrying up to 2048 bytes.
         */
        private const val BUFFER_SIZE = 2048
        private const val END_OF_STREAM = -1
        private const val TAG = "TunneledSession"
    }

    /** Total bytes sent over the WebSocket. */
    @Volatile
    var wsTraffic: Int = wsTraffic
        private set

    /** Total bytes moved to and from the upstream host. */
    @Volatile
    var hostTraffic: Int = hostTraffic
        private set

    /** True until the first failure response is sent for this session. */
    @Volatile
    var isSuccess: Boolean = isSuccess
        private set

    /** Epoch millis of the last bytes moved in either direction. */
    @Volatile
    var lastActivityTime: Long = lastActivityTime
        private set

    /**
     * Set only by a successful connect; disconnect and readHost must run only after connect
     * returned true, or access throws.
     */
    private lateinit var hostConnection: Socket
    private var writerJob: Job? = null

    /**
     * Unlimited capacity lets writeHost queue without blocking; a single writer coroutine drains
     * it, so writes reach the host in arrival order.
     */
    private val writeChannel = Channel<ByteArray>(Channel.UNLIMITED)

    private fun sendFailure(type: WsResponseType = WsResponseType.WsResponseGenericFailure) {
        isSuccess = false
        wsTraffic += serverConnection.send(encodeResponse(type, id))
    }

    private fun sendSuccess() {
        wsTraffic += serverConnection.send(encodeResponse(WsResponseType.WsResponseOk, id))
    }

    private fun writeHostBlocking(data: ByteArray) {
        try {
            val outputStream = hostConnection.getOutputStream()
            outputStream.write(data)
            hostTraffic += data.size
            lastActivityTime = System.currentTimeMillis()
        } catch (e: IOException) {
            Logger.d("TunneledSession", "${serverConnection.id} session $id - Failed tunneling data to host", e)
            sendFailure(WsResponseType.WsResponseTunnelFailureUnknown)
            terminate()
        }
    }

    /** Connect to the target host. Returns true on success. */
    fun connect(address: InetAddress, port: Int): Boolean {
        Logger.d(TAG, "${serverConnection.id} session $id - Connecting to ${address.hostAddress}:$port")
        val newSocket: Socket
        try {
            newSocket = socketFactory.createSocket()
            // connectTimeout is in seconds, e.g. 10 becomes 10000 ms. The SocketException
            // subclasses below are caught first; the generic Exception handler must stay last.
            newSocket.connect(
                InetSocketAddress(address, port),
                config.connectTimeout * 1000,
            )
        } catch (e: UnknownHostException) {
            Logger.d(TAG, "${serverConnection.id} session $id - Host cannot be resolved", e)
            sendFailure(WsResponseType.WsResponseConnectFailureDns)
            return false
        } catch (e: NoRouteToHostException) {
            Logger.d(TAG, "${serverConnection.id} session $id - No route to host", e)
            sendFailure(WsResponseType.WsResponseConnectFailureRoute)
            return false
        } catch (e: PortUnreachableException) {
            Logger.d(TAG, "${serverConnection.id} session $id - Port unreachable", e)
            sendFailure(WsResponseType.WsResponseConnectFailurePort)
            return false
        } catch (e: SocketTimeoutException) {
            Logger.d(TAG, "${serverConnection.id} session $id - Connection timeout", e)
            sendFailure(WsResponseType.WsResponseConnectFailureTimeout)
            return false
        } catch (e: ConnectException) {
            Logger.d(TAG, "${serverConnection.id} session $id - Connection refused", e)
            sendFailure(WsResponseType.WsResponseConnectFailureRefused)
            return false
        } catch (e: Exception) {
            Logger.d(TAG, "${serverConnection.id} session $id - Failed establishing connection", e)
            sendFailure(WsResponseType.WsResponseConnectFailureUnknown)
            return false
        }

        hostConnection = newSocket
        // The writer starts only after hostConnection is set; data queued before this waits in the
        // channel until now.
        writerJob = coScope.launch {
            for (data in writeChannel) {
                writeHostBlocking(data)
            }
        }
        sendSuccess()
        return true
    }

    /** Close the upstream socket (the read loop then ends the session). */
    fun disconnect() {
        try {
            hostConnection.close()
        } catch (e: IOException) {
            Logger.d(TAG, "${serverConnection.id} session $id - Failed closing connection", e)
        }
    }

    /** Blocking read loop: host -> WebSocket, until EOF or an error. */
    fun readHost() {
        try {
            val buffer = ByteArray(BUFFER_SIZE)
            // readTimeout is in seconds, e.g. 30 becomes 30000 ms; zero means reads never time
            // out.
            hostConnection.soTimeout = config.readTimeout * 1000
            while (true) {
                val read = hostConnection.getInputStream().read(buffer)
                if (read == END_OF_STREAM) {
                    // Host closed the connection.
                    wsTraffic += serverConnection.send(encodeResponse(WsResponseType.WsResponseEnd, id))
                    break
                }
                hostTraffic += read
                // The buffer is reused by the next read, so only its first read bytes are copied
                // into the message.
                wsTraffic += serverConnection.send(
                    encodeResponse(WsResponseType.WsResponseOk, id, buffer.copyOfRange(0, read)),
                )
                lastActivityTime = System.currentTimeMillis()
            }
        } catch (e: SocketException) {
            // disconnect closing the socket under a blocked read throws with this message; that
            // counts as a normal close and sends no failure.
            if (e.message == "Socket closed") {
                Logger.d(TAG, "${serverConnection.id} session $id - Connection closed")
            } else {
                Logger.d(TAG, "${serverConnection.id} session $id - Host socket error", e)
                sendFailure(WsResponseType.WsResponseTunnelFailureUnknown)
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is not a SocketException, so read timeouts land here rather
            // than in the handler above.
            Logger.d(TAG, "${serverConnection.id} session $id - Read timeout", e)
            sendFailure(WsResponseType.WsResponseTunnelReadTimeout)
        } catch (e: Exception) {
            Logger.d(TAG, "${serverConnection.id} session $id - Failed tunneling data from host", e)
            sendFailure(WsResponseType.WsResponseTunnelFailureUnknown)
        } finally {
            // Runs on every exit path, so the permission is released after EOF, a close or a
            // failure.
            terminate()
        }
    }

    fun terminate() {
        // Both readHost and a failed host write call this; the flag makes cleanup run once, so
        // permission.finish is never repeated.
        if (isTerminated.compareAndSet(false, true)) {
            // Cancelling discards queued writes and ends the writer loop.
            writeChannel.cancel()
            permission.finish()
        }
    }

    /** Queue an upstream write (WebSocket -> host); drops late messages safely. */
    fun writeHost(data: ByteArray) {
        val result = writeChannel.trySend(data)
        // With unlimited capacity, trySend fails only after terminate has cancelled the channel;
        // the data is then discarded.
        if (result.isClosed) {
            Logger.d(TAG, "${serverConnection.id} session $id - writeHost dropped (channel closed)")
        }
    }
}
