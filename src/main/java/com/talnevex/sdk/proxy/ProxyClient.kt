package com.talnevex.sdk.proxy

import com.talnevex.sdk.system.DeviceType
import com.talnevex.sdk.utils.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

internal class ProxyClient(
    val id: String,
    private val url: String,
    private val origin: String?,
    private val pingInterval: Int,
    private val clientInfo: ProxyWorker.ClientInfo,
    private val networkInfoProvider: INetworkInfoProvider,
    private val coScope: CoroutineScope,
    private val webSocketFactory: IWebSocketFactory = DefaultIWebSocketFactory(),
    private val delayHandler: suspend (Long) -> Unit = { delay(it) }
) {
  companion object {
    const val RECONNECT_MIN_MS = 1_000L
    const val RECONNECT_MAX_MS = 30_000L
    const val WS_NORMAL_CLOSURE = 1000
    const val MIN_SIZE_TO_COMPRESS = 1024L * 1024L // 1MB
    const val CLIENT_VERSION = "4"
    private const val TAG = "ProxyClient"
    private const val MSV_ORIGIN_SCHEME = "massivesdk-android"
  }

  private var reconnectDelay: Long = 0L
  private val client: OkHttpClient =
      OkHttpClient.Builder()
          .readTimeout(0, TimeUnit.MILLISECONDS)
          .pingInterval(pingInterval.toLong(), TimeUnit.SECONDS)
          .minWebSocketMessageToCompress(MIN_SIZE_TO_COMPRESS)
          .build()
  private val handler = CoroutineExceptionHandler { _, e ->
    Logger.e(TAG, "Caught exception: $e")
  }

  enum class Status {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
  }

  // There are multiple races around mutating these variables, but that's ok. The trips
  // through the delayHandler() suspension point will use a null webSocket reference to bypass any
  // attempt to reconnect, after which time they will free themselves by falling off the end of
  // their co-routine.
  @Volatile private var status = Status.DISCONNECTED
  @Volatile private var webSocket: WebSocket? = null
  // Set by connect() before the first socket is created, so the listener callbacks always find it
  // set.
  private lateinit var protocol: ProxyProtocol

  private val webSocketListener =
      object : WebSocketListener() {
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
          Logger.d(TAG, "Connection $id closed ($code): $reason")
          protocol.clearSessions()
          status = Status.DISCONNECTED
          doReconnect()
        }

        // Sessions are dropped as soon as closing starts, but reconnecting waits for onClosed.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
          Logger.d(TAG, "Connection $id closing ($code): $reason")
          protocol.clearSessions()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
          Logger.d(TAG, "Connection $id failure: ${t.message}")
          protocol.clearSessions()
          status = Status.DISCONNECTED
          // A 403 response ends the client: no reconnect is scheduled and the status stays
          // DISCONNECTED.
          if (response?.code != 403) {
            doReconnect()
          }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
          protocol.processMessage(bytes)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
          Logger.d(TAG, "Connected to server $id")
          status = Status.CONNECTED
          // Resetting to 0 makes the next backoff start again at RECONNECT_MIN_MS.
          reconnectDelay = 0L
        }
      }

  private fun doConnect() {
    val builder =
        Request.Builder()
            .url(url)
            .addHeader("X-Massive-Anon-Id", clientInfo.nodeId)
            .addHeader("X-Version", CLIENT_VERSION)
            .addHeader("X-Type", makeClientType(clientInfo.deviceType))

    val networkType = networkInfoProvider.getNetworkType().lowercase()
    builder
        .addHeader("X-Network-Type", networkType)
        .addHeader("X-Product-Id", clientInfo.productId)
        .addHeader("X-Dist-Id", clientInfo.distId)
    clientInfo.hashedUserId?.let { builder.addHeader("X-User-Id", it) }

    if (origin != null) {
      builder.addHeader("Origin", "$MSV_ORIGIN_SCHEME://$origin")
    }

    val request = builder.build()
    webSocket = webSocketFactory.create(client, request, webSocketListener)
  }

  private fun doReconnect() {
    // Client was already torn down, just bail.
    if (status != Status.DISCONNECTED || webSocket == null) {
      return
    }

    status = Status.CONNECTING
    // Doubles the previous delay, clamped to 1–30 s: from 0 it goes 1000, 2000, 4000, 8000, 16000,
    // then 30000 and stays there. Up to 10 s of random jitter is added on top.
    reconnectDelay = (reconnectDelay * 2).coerceIn(RECONNECT_MIN_MS, RECONNECT_MAX_MS)
    val randomDelay = (0..10000).random()

    coScope.launch(handler) {
      delayHandler(reconnectDelay + randomDelay)
      // Client was torn down while sleeping in delayHandler(); exit now.
      if (webSocket == null) {
        Logger.d(TAG, "Reconnect skipped for $id — close() observed during delay")
        return@launch
      }
      // Cancels the previous socket before doConnect() replaces the reference.
      webSocket?.cancel()
      doConnect()
    }
  }

  fun connect(protocol: ProxyProtocol) {
    this.protocol = protocol
    doConnect()
  }

  fun send(bytes: ByteArray): Int {
    // Returns 0 when there is no socket or OkHttp refuses to queue the message.
    return if (webSocket?.send(bytes.toByteString()) == true) bytes.size else 0
  }

  fun close(reason: String) {
    // Null the ref before close() so any in-flight reconnect in another thread closing with
    // this webSocket observes null and bails before launching the next reconnect
    // coroutine.
    val ws = webSocket
    webSocket = null
    // close() may run before connect(), while protocol is still unset.
    if (::protocol.isInitialized) {
      protocol.cleanup()
    }
    ws?.close(WS_NORMAL_CLOSURE, reason)
  }
}

fun makeClientType(deviceType: DeviceType): String = "android-${deviceType.value}"
