/*
 * Drives a remote service through Android Messenger IPC. Each query call binds lazily and
 * registers this client, then sends one request and suspends on a CompletableDeferred that
 * MessageHandler completes when the matching reply arrives. Replies reach a dedicated background
 * HandlerThread through mIncomingMessenger, which is attached as replyTo on every outgoing
 * message. The pending deferred fields are shared between the calling coroutine and that handler
 * thread, with one field for each request kind. When binding, sending or waiting fails, the code
 * unbinds and clears mService so that the next call binds again from scratch.
 */
package com.talnevex.sdk.service

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Process
import com.talnevex.sdk.core.State
import com.talnevex.sdk.exceptions.ContextExpiredException
import com.talnevex.sdk.exceptions.MassiveServiceConnectionException
import com.talnevex.sdk.exceptions.MassiveStartCancelledException
import com.talnevex.sdk.exceptions.MassiveStartException
import com.talnevex.sdk.exceptions.MassiveUnknownStateException
import com.talnevex.sdk.utils.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Implements IServiceController. Public suspend calls follow one order: check the context, ensure
 * the binding, then send and await a single reply.
 */
@Suppress("LongParameterList", "LargeClass", "TooManyFunctions")
class RemoteServiceController(context: Context) : IServiceController {
    /**
     * Set only in onServiceConnected after REGISTER_CLIENT was sent, and cleared by every failure
     * path, stop and disconnect. ensureServiceBinding treats non-null as an existing usable
     * binding and skips rebinding.
     */
    private var mService: Messenger? = null
    /**
     * Held weakly so the controller does not keep the context alive. Once it is collected, every
     * public call returns ContextExpiredException.
     */
    private var mContext: WeakReference<Context> = WeakReference(context)
    /**
     * Read once at construction from manifest metadata and clamped. A declared 500 becomes 1000,
     * 120000 becomes 60000, and a missing key gives 5000.
     */
    private val mBindTimeoutMs: Long = readBindTimeoutMs(context)

    // Handler thread for processing service updates
    private val mHandlerThread = HandlerThread("ServiceController", Process.THREAD_PRIORITY_BACKGROUND)
    /**
     * Assigned in init, because the handler needs the looper of a thread that has already started.
     */
    private val mIncomingMessenger: Messenger

    // Completed by MessageHandler when the service replies
    private var mPendingConnectResult: CompletableDeferred<Unit>? = null
    /**
     * Carries a Result so that a service-side failure code becomes MassiveStartException instead
     * of looking like a timeout.
     */
    private var mPendingStartResult: CompletableDeferred<Result<Unit>>? = null
    /**
     * Holds the raw state name sent by the service, or null when the service reports an error.
     */
    private var mPendingStateResult: CompletableDeferred<String?>? = null
    /**
     * Each list entry is a single-key map from a timestamp string to a usage count.
     */
    private var mPendingUsageResult: CompletableDeferred<Result<List<Map<String, Long>>>>? = null
    private var mPendingTotalUsageResult: CompletableDeferred<Result<Long>>? = null

    init {
        // The thread must start before getLooper is called, because getLooper returns null for a
        // thread that has not started.
        mHandlerThread.start()
        mIncomingMessenger = Messenger(MessageHandler(
            WeakReference(this),
            mHandlerThread.getLooper()
        ))
    }

    /**
     * A binding failure is reported as MassiveServiceConnectionException before any request is
     * sent.
     */
    override suspend fun getState(): Result<State> {
        val ctx = mContext.get() ?: return Result.failure(ContextExpiredException())
        if (!ensureServiceBinding(ctx)) return Result.failure(MassiveServiceConnectionException())
        return awaitState(ctx)
    }

    override suspend fun getUsage(): Result<List<Map<String, Long>>> {
        val ctx = mContext.get() ?: return Result.failure(ContextExpiredException())
        if (!ensureServiceBinding(ctx)) return Result.failure(MassiveServiceConnectionException())
        return awaitUsage(ctx)
    }

    override suspend fun getTotalUsage(): Result<Long> {
        val ctx = mContext.get() ?: return Result.failure(ContextExpiredException())
        if (!ensureServiceBinding(ctx)) return Result.failure(MassiveServiceConnectionException())
        return awaitTotalUsage(ctx)
    }

    /**
     * With data, FG_DATA is attached and a foreground start is used; without data, a plain
     * startService is used. Both send COMMAND=START, and failures are logged and returned rather
     * than thrown.
     */
    override fun makeBoundServiceStarted(data: ForegroundServiceData?): Result<Unit> {
        val ctx = mContext.get() ?: return Result.failure(ContextExpiredException())

        if (data != null) {
            val intent = Intent(ctx, MassiveRemoteService::class.java)
            intent.putExtra("COMMAND", "START")
            intent.putExtra("FG_DATA", data)

            val result = startForegroundServiceWithResult(ctx, intent)

            result.exceptionOrNull()?.let {
                Logger.w(TAG, "Failed to make service foreground: ${it.message}")
            }

            return result
        } else {
            val intent = Intent(ctx, MassiveRemoteService::class.java)
            intent.putExtra("COMMAND", "START")

            val result = startBackgroundServiceWithResult(ctx, intent)

            result.exceptionOrNull()?.let {
                Logger.w(TAG, "Failed to make service started: ${it.message}")
            }

            return result
        }
    }

    /**
     * Counts running services whose class name matches MassiveRemoteService. From API 26 this
     * deprecated call lists only the caller's own services.
     */
    override fun isRunning(): Result<Boolean> {
        val ctx = mContext.get() ?: return Result.failure(ContextExpiredException())
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
        return Result.success(am.getRunningServices(Integer.MAX_VALUE)
            .count { it.service.className == MassiveRemoteService::class.java.name } > 0)
    }

    /**
     * Cancelling a deferred makes its await throw CancellationException. Each await path catches
     * that and turns it into its own cancelled or failed result.
     */
    override fun cancelPending() {
        mPendingConnectResult?.cancel()
        mPendingStateResult?.cancel()
        mPendingStartResult?.cancel()
        mPendingUsageResult?.cancel()
        mPendingTotalUsageResult?.cancel()
    }

    override suspend fun start(token: String, userId: String?): Result<Unit> {
        val ctx = mContext.get() ?: return Result.failure(ContextExpiredException())
        if (!ensureServiceBinding(ctx)) return Result.failure(MassiveServiceConnectionException())
        return awaitStart(token, userId, ctx)
    }

    /**
     * Waiters are cancelled first. STOP is then sent while mService is still set, and only after
     * that is the service stopped and unbound. Stop and unbind errors are only logged, so the
     * result is always success.
     */
    override fun stop(): Result<Unit> {
        cancelPending()
        val ctx = mContext.get() ?: return Result.failure(ContextExpiredException())
        sendMessage(mService, ClientMessage.STOP)
        stopServiceWithResult(ctx, Intent(ctx, MassiveRemoteService::class.java)).let {
            it.exceptionOrNull()?.let { e ->
                Logger.d(TAG, "Failed to stop the service: $e")
            }
        }
        try {
            ctx.unbindService(mServiceConnection)
        } catch (e: Exception) {
            Logger.d(TAG, "Failed to unbind service: ${e.message}")
        }
        mService = null

        return Result.success(Unit)
    }

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth", "ReturnCount")
    private suspend fun ensureServiceBinding(ctx: Context): Boolean {
        if (mService != null) {
            Logger.d(TAG, "Service binding already exists")
            return true
        }
        // Created before bindService so that the register reply, which can only arrive after
        // onServiceConnected, always finds a deferred to complete.
        mPendingConnectResult = CompletableDeferred()
        Logger.d(TAG, "Ensure service binding")
        val bindIntent = Intent(ctx, MassiveRemoteService::class.java)
        val successfulBind = try {
            ctx.bindService(bindIntent, mServiceConnection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to bind to the service: ${e.message}")
            false
        }
        try {
            // A false bindService still calls unbindQuietly, which releases any partial connection
            // and clears mService.
            if (!successfulBind) {
                mPendingConnectResult = null
                unbindQuietly(ctx)
                return false
            }
            // Wait until the service acknowledges the client registration
            withTimeoutOrNull(mBindTimeoutMs) {
                mPendingConnectResult?.await()
            }
        } catch (e: CancellationException) {
            Logger.w(TAG, "Service binding canceled")
            mService = null
            ctx.unbindService(mServiceConnection)
            return false
        } catch (e: Exception) {
            Logger.e(TAG, "Unknown error while awaiting connection: ${e.message}")
            mService = null
            ctx.unbindService(mServiceConnection)
            return false
        } finally {
            mPendingConnectResult = null
        }
        // This can also pass when onServiceConnected set mService but the register reply had not
        // arrived before the timeout.
        if (mService == null) {
            Logger.e(TAG, "Failed to make service binding (bind timeout; registration did not complete in time)")
            ctx.unbindService(mServiceConnection)
            return false
        }
        return true
    }

    /**
     * TOKEN is always sent; USERID is added only when it is non-null.
     */
    private suspend fun awaitStart(token: String, userId: String?, ctx: Context): Result<Unit> {
        mPendingStartResult = CompletableDeferred()
        try {
            val data = Bundle()
            data.putString("TOKEN", token)
            if (userId != null) {
                data.putString("USERID", userId)
            }

            if (!sendMessage(mService, com.talnevex.sdk.service.ClientMessage.START, data)) {
                mPendingStartResult = null
                unbindQuietly(ctx)
                return Result.failure(MassiveServiceConnectionException())
            }
            // A timeout yields null and is reported as an unknown error below
            return runBlocking {
                withTimeoutOrNull(RESULT_START_TIMEOUT_MS) {
                    mPendingStartResult?.await()
                }
            }!!
        } catch (e: CancellationException) {
            Logger.d(TAG, "Massive start canceled", e)
            unbindQuietly(ctx)
            return Result.failure(MassiveStartCancelledException())
        } catch (e: Exception) {
            Logger.d(TAG, "Unknown error while awaiting Massive start: ${e.message}")
            unbindQuietly(ctx)
            return Result.failure(MassiveStartException())
        } finally {
            mPendingStartResult = null
        }
    }

    /**
     * A timeout, an error reply, a cancel or an exception all leave state as null.
     */
    private suspend fun awaitState(ctx: Context): Result<State> {
        mPendingStateResult = CompletableDeferred()
        val state = try {
            if (!sendMessage(mService, com.talnevex.sdk.service.ClientMessage.GET_STATE)) {
                mPendingStateResult = null
                unbindQuietly(ctx)
                return Result.failure(MassiveServiceConnectionException())
            }
            runBlocking {
                withTimeoutOrNull(RESULT_START_TIMEOUT_MS) {
                    mPendingStateResult?.await()
                }
            }
        } catch (e: CancellationException) {
            Logger.d(TAG, "Massive state canceled", e)
            unbindQuietly(ctx)
            null
        } catch (e: Exception) {
            Logger.d(TAG, "Unknown error while awaiting state: ${e.message}")
            unbindQuietly(ctx)
            null
        } finally {
            mPendingStateResult = null
        }
        // Only a reply string equal to a State constant name succeeds. Null or any other text
        // gives MassiveUnknownStateException.
        return State.values().find { it.name == state }
            ?.let { Result.success(it) }
            ?: Result.failure(MassiveUnknownStateException())
    }

    /**
     * A timeout gives "Failed to get usage", and an error reply gives the service's message.
     * Unlike the state path, failures keep their cause.
     */
    private suspend fun awaitUsage(ctx: Context): Result<List<Map<String, Long>>> {
        mPendingUsageResult = CompletableDeferred()
        return try {
            if (!sendMessage(mService, com.talnevex.sdk.service.ClientMessage.GET_USAGE)) {
                mPendingUsageResult = null
                unbindQuietly(ctx)
                return Result.failure(MassiveServiceConnectionException())
            }
            // The deferred already holds a Result, so a completed reply is returned as it is.
            runBlocking {
                withTimeoutOrNull(RESULT_USAGE_TIMEOUT_MS) {
                    mPendingUsageResult?.await()
                }
            } ?: Result.failure(Exception("Failed to get usage"))
        } catch (e: CancellationException) {
            Logger.d(TAG, "Get usage canceled", e)
            unbindQuietly(ctx)

            Result.failure(Exception("Get usage canceled"))
        } catch (e: Exception) {
            Logger.d(TAG, "Unknown error while awaiting usage: ${e.message}")
            unbindQuietly(ctx)
            Result.failure(e)
        } finally {
            mPendingUsageResult = null
        }
    }

    /**
     * Follows the same flow as awaitUsage, using the total-usage deferred and reply.
     */
    private suspend fun awaitTotalUsage(ctx: Context): Result<Long> {
        mPendingTotalUsageResult = CompletableDeferred()
        return try {
            if (!sendMessage(mService, com.talnevex.sdk.service.ClientMessage.GET_TOTAL_USAGE)) {
                mPendingTotalUsageResult = null
                unbindQuietly(ctx)
                return Result.failure(MassiveServiceConnectionException())
            }
            runBlocking {
                withTimeoutOrNull(RESULT_USAGE_TIMEOUT_MS) {
                    mPendingTotalUsageResult?.await()
                }
            } ?: Result.failure(Exception("Failed to get total usage"))
        } catch (e: CancellationException) {
            Logger.d(TAG, "Get total usage canceled", e)
            unbindQuietly(ctx)
            Result.failure(Exception("Get total usage canceled"))
        } catch (e: Exception) {
            Logger.d(TAG, "Unknown error while awaiting total usage: ${e.message}")
            unbindQuietly(ctx)
            Result.failure(e)
        } finally {
            mPendingTotalUsageResult = null
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun sendMessage(
        service: Messenger?,
        message: com.talnevex.sdk.service.ClientMessage,
        data: Bundle? = null
    ): Boolean {
        try {
            val msg = Message.obtain(null, message.code())
            if (data != null) {
                msg.data = data
            }
            // Message.getData creates an empty Bundle when none is set, so SENDER_ID is added to
            // every message, whether or not it carries data.
            msg.data.putString("SENDER_ID", "msv.controller")
            // The service answers through this messenger, so replies reach MessageHandler on
            // mHandlerThread.
            msg.replyTo = mIncomingMessenger

            service?.send(msg)
        } catch (e: Exception) {
            Logger.d(TAG, "Failed to send message", e)
            return false
        }

        return true
    }

    private fun startForegroundServiceWithResult(context: Context, intent: Intent): Result<Unit> {
        return try {
            // On API 26 and above a foreground start requires the started service to call
            // startForeground soon after starting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private fun startBackgroundServiceWithResult(context: Context, intent: Intent): Result<Unit> {
        return try {
            context.startService(intent)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * mService is cleared before unbinding, so the next call rebinds even if unbindService throws
     * for a connection that is not registered.
     */
    private fun unbindQuietly(ctx: Context) {
        mService = null
        try {
            ctx.unbindService(mServiceConnection)
        } catch (e: Exception) {
            Logger.d(TAG, "Failed to unbind service: ${e.message}")
        }
    }

    private fun stopServiceWithResult(context: Context, intent: Intent): Result<Unit> {
        return try {
            context.stopService(intent)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * ServiceConnection callbacks run on the main thread, while replies run on mHandlerThread.
     */
    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Logger.d(TAG, "Service connected")

            val serviceMessenger = Messenger(service)
            // mService is set only if the register request was sent. Otherwise it stays null, and
            // ensureServiceBinding ends on its timeout.
            if (sendMessage(serviceMessenger, com.talnevex.sdk.service.ClientMessage.REGISTER_CLIENT)) {
                mService = serviceMessenger
            } else {
                Logger.d(TAG, "Failed to send message to server. Probably it is dead.")
            }
        }

        override fun onServiceDisconnected(className: ComponentName) {
            Logger.d(TAG, "Service disconnected")
            mService = null
            // Only the start waiter is cancelled here. State and usage waiters end through their
            // own timeouts.
            mPendingStartResult?.cancel()
        }
    }

    /**
     * Holds the controller weakly so that queued messages do not keep it alive. A null reference
     * drops the message. For every reply kind, arg1 == 0 means success.
     */
    class MessageHandler(
        private val controller: WeakReference<RemoteServiceController>,
        looper: Looper
    ) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            val controller = controller.get() ?: return
            when {
                msg.what == ServiceMessage.REGISTER_RESULT.code() -> {
                    if (msg.arg1 == 0) {
                        Logger.d(TAG, "Client successfully registered")
                        // Wakes ensureServiceBinding's await so that it can return true.
                        controller.mPendingConnectResult?.complete(Unit)
                    } else {
                        Logger.d(TAG, "Client registration failed")
                        // Makes the binding await throw CancellationException, so
                        // ensureServiceBinding unbinds and returns false.
                        controller.mPendingConnectResult?.cancel()
                    }
                }
                msg.what == ServiceMessage.START_RESULT.code() -> {
                    Logger.d(TAG, "Received message from service: " + msg.arg1)

                    if (msg.arg1 == 0) {
                        controller.mPendingStartResult?.complete(Result.success(Unit))
                    } else {
                        Logger.e(TAG, "Failed to start Massive: ${msg.data.getString("RESULT") ?: ""}")
                        controller.mPendingStartResult?.complete(Result.failure(MassiveStartException()))
                    }
                }
                msg.what == ServiceMessage.STATE_RESULT.code() -> {
                    Logger.d(TAG, "Received message from service: " + msg.arg1)

                    if (msg.arg1 == 0) {
                        // Completes with the raw state name; matching it to a State happens in
                        // awaitState.
                        controller.mPendingStateResult?.complete(msg.data.getString("RESULT"))
                    } else {
                        val errorMessage = msg.data.getString("RESULT")
                        Logger.e(TAG, "Failed to get Massive state: ${errorMessage ?: ""}")
                        controller.mPendingStateResult?.complete(null)
                    }
                }
                msg.what == ServiceMessage.USAGE_RESULT.code() -> {
                    Logger.d(TAG, "Received usage result from service: " + msg.arg1)

                    if (msg.arg1 == 0) {
                        // A bundle holding timestamp "t1" and usage 42 becomes mapOf("t1" to 42L).
                        // A missing timestamp becomes "", a missing usage becomes 0, and a missing
                        // list gives an empty success.
                        val parcelableBundleList = msg.data.getParcelableArrayList<android.os.Bundle>("RESULT") // Retrieve the Parcelable list
                        val usageRecords = parcelableBundleList?.map { bundle ->
                            val timestamp = bundle.getString("timestamp") ?: ""
                            val usage = bundle.getLong("usage")
                            mapOf(timestamp to usage)
                        } ?: emptyList()

                        controller.mPendingUsageResult?.complete(Result.success(usageRecords))
                    } else {
                        val errorMessage = msg.data.getString("RESULT") ?: "Unknown error"
                        Logger.e(TAG, "Failed to get usage: $errorMessage")
                        controller.mPendingUsageResult?.complete(
                            Result.failure(Exception(errorMessage))
                        )
                    }
                }
                msg.what == ServiceMessage.TOTAL_USAGE_RESULT.code() -> {
                    Logger.d(TAG, "Received total usage result from service: " + msg.arg1)
                    if (msg.arg1 == 0) {
                        // Bundle.getLong returns 0 when RESULT is absent, so a success reply
                        // without a value reports a total of 0.
                        val total = msg.data.getLong("RESULT")
                        controller.mPendingTotalUsageResult?.complete(Result.success(total))
                    } else {
                        val errorMessage = msg.data.getString("RESULT") ?: "Unknown error"
                        Logger.e(TAG, "Failed to get total usage: $errorMessage")
                        controller.mPendingTotalUsageResult?.complete(
                            Result.failure(Exception(errorMessage))
                        )
                    }
                }
                else -> super.handleMessage(msg)
            }
        }
    }

    companion object {
        private const val TAG = "SC"
        /**
         * Both timeouts apply to the wait for a reply inside runBlocking, not to binding.
         */
        private const val RESULT_START_TIMEOUT_MS = 30000L
        private const val RESULT_USAGE_TIMEOUT_MS = 30000L

        /** Default bind timeout when the manifest does not declare the key. */
        const val DEFAULT_BIND_TIMEOUT_MS: Long = 5000L
        /** Upper clamp for the bind timeout. */
        const val MAX_BIND_TIMEOUT_MS: Long = 60_000L
        /** Lower clamp for the bind timeout. */
        const val MIN_BIND_TIMEOUT_MS: Long = 1_000L
        /**
         * `<meta-data android:name="com.talnevex.sdk.bind_timeout_ms" android:value="N" />`.
         * Read from `<application>`.
         */
        const val META_KEY_BIND_TIMEOUT_MS: String = "com.talnevex.sdk.bind_timeout_ms"

        /**
         * Any failure to load application metadata falls back to the default instead of failing
         * construction.
         */
        private fun readBindTimeoutMs(context: Context): Long =
            try {
                val ai = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
                readBindTimeoutMs(ai.metaData)
            } catch (e: Exception) {
                Logger.e(TAG, "Failed to read bind timeout from manifest: ${e.message}")
                DEFAULT_BIND_TIMEOUT_MS
            }

        @Suppress("TooGenericExceptionCaught", "SwallowedException")
        internal fun readBindTimeoutMs(metaData: Bundle?): Long {
            // The value is read as an Int. A missing key, a missing bundle or a value of another
            // type gives -1.
            val raw = metaData?.getInt(META_KEY_BIND_TIMEOUT_MS, -1) ?: -1
            // Non-positive values mean the key is unset, so 0 or -1 both give 5000, while 2500 is
            // passed through the clamp unchanged.
            if (raw <= 0) return DEFAULT_BIND_TIMEOUT_MS
            return raw.toLong().coerceIn(MIN_BIND_TIMEOUT_MS, MAX_BIND_TIMEOUT_MS)
        }
    }
}
