package com.talnevex.sdk.proxy

import com.talnevex.sdk.core.Throttler
import com.talnevex.sdk.model.ProxySessionConfig
import com.talnevex.sdk.utils.Logger
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString

/**
 * Serves the frames a [ProxyClient] receives: a connect request ("host:port") opens a
 * [TunneledSession] under the frame's session id, once the [Throttler] grants a connection and the
 * host is not a private address; tunnel frames go to that session's host, an end frame closes it.
 * Each session's counters go to [listener] when it ends.
 */
internal class ProxyProtocol(
    private val client: ProxyClient,
    private val throttler: Throttler,
    private val listener: IStatsListener,
    private val config: ProxySessionConfig,
    private val scope: CoroutineScope,
    private val sessionFactory: ITunneledSessionFactory = DefaultTunneledSessionFactory(),
    private val resolver: HostResolver = HostResolver(),
) {
    private val sessions = ConcurrentHashMap<Short, TunneledSession>()

    /** Sessions whose host connection is up: only these may be disconnected (TunneledSession's rule). */
    private val connected = ConcurrentHashMap.newKeySet<TunneledSession>()

    fun processMessage(bytes: ByteString) {
        val request = decodeRequest(bytes) ?: return Logger.d(TAG, "${client.id} - undecodable frame dropped")
        when (request.messageType) {
            WsRequestType.WsHTTPConnect, WsRequestType.WsHTTPRequest -> open(request)
            WsRequestType.WsHTTPSTunnel -> sessions[request.sessionId]?.writeHost(request.data)
                ?: respond(WsResponseType.WsSessionNotFound, request.sessionId)
            WsRequestType.WsHTTPSEnd -> sessions[request.sessionId]?.let { close(it) }
                ?: respond(WsResponseType.WsSessionNotFound, request.sessionId)
        }
    }

    private fun open(request: WsRequest) {
        val target = String(request.data, Charsets.UTF_8).trim()
        val host = target.substringBeforeLast(':')
        val port = target.substringAfterLast(':', "").toIntOrNull()
        if (host.isEmpty() || port == null) {
            respond(WsResponseType.WsResponseGenericFailure, request.sessionId)
            return
        }
        val permission = try {
            throttler.requestNwPermission()
        } catch (e: IllegalStateException) {
            respond(WsResponseType.WsResponseThrottled, request.sessionId)
            return
        }
        val address = when (val resolution = resolver.resolve(host)) {
            is HostResolution.Allowed -> resolution.address
            is HostResolution.Blocked -> {
                permission.finish()
                respond(WsResponseType.WsResponseConnectPrivateNetRejected, request.sessionId)
                return
            }
            is HostResolution.Unresolved -> {
                permission.finish()
                respond(WsResponseType.WsResponseConnectFailureDns, request.sessionId)
                return
            }
        }
        val type = if (request.messageType == WsRequestType.WsHTTPConnect) SessionType.HTTPS else SessionType.HTTP
        val session = sessionFactory.create(request.sessionId, config, permission, client, scope, 0)
        sessions.put(request.sessionId, session)?.let { close(it) }
        scope.launch(Dispatchers.IO) {
            try {
                if (session.connect(address, port)) {
                    connected.add(session)
                    session.readHost()
                } else {
                    session.terminate()
                }
            } finally {
                connected.remove(session)
                sessions.remove(request.sessionId, session)
                listener.onSessionStats(type, SessionStats(session.wsTraffic, session.hostTraffic, session.isSuccess))
            }
        }
    }

    /** A connected session closes its host socket (its read loop then ends it); one still connecting just ends. */
    private fun close(session: TunneledSession) {
        if (connected.contains(session)) session.disconnect() else session.terminate()
    }

    private fun respond(type: WsResponseType, sessionId: Short) {
        client.send(encodeResponse(type, sessionId))
    }

    /** The server connection dropped: every open session's host connection is closed. */
    fun clearSessions() {
        sessions.values.forEach { close(it) }
        sessions.clear()
    }

    /** The client is closing for good. */
    fun cleanup() {
        clearSessions()
    }

    companion object {
        private const val TAG = "ProxyProtocol"
    }
}
