/*
 * Receives client messages on the given Looper and routes each one to the remote service. A
 * message is dropped when the service has already been garbage-collected, or when its SENDER_ID
 * data entry is not the controller sender ID. Otherwise msg.what is matched against the
 * ClientMessage codes and handed to the matching service handler.
 */
package com.talnevex.sdk.service

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.talnevex.sdk.utils.Logger
import java.lang.ref.WeakReference

@SuppressLint("HandlerLeak")
internal class MessageHandler(
    private val mService: WeakReference<MassiveRemoteService>,
    looper: Looper
) : Handler(looper) {

    companion object {
        private const val TAG = "MessageHandler"
    }

    /**
     * Validates if the message sent is valid, and should be processed
     */
    private fun validateMessageSender(msg: android.os.Message): Boolean {
        // A missing SENDER_ID key gives null, which fails the comparison, so messages without a
        // sender are rejected.
        val sender = msg.data.getString("SENDER_ID")
        return sender == ClientMessage.MSV_MESSAGE_CONTROLLER_SENDER
    }

    /**
     * Handles messages sent from the controller to the service
     */
    @SuppressLint("HandlerLeak")
    override fun handleMessage(msg: Message) {
        val service = mService.get() ?: return

        if (validateMessageSender(msg).not()) {
            Logger.d(TAG,"Invalid message sender")
            return
        }

        Logger.d(TAG,"Received message ${msg.what}")

        // process the different types of messages from the client
        when (msg.what) {
            // Registration passes msg.replyTo, the client's reply Messenger, to the service.
            ClientMessage.REGISTER_CLIENT.code() -> service.registerClient(msg.replyTo)
            ClientMessage.START.code() -> service.handleStart(msg)
            ClientMessage.STOP.code() -> service.handleStop(msg)
            ClientMessage.GET_STATE.code() -> service.handleState(msg)
            ClientMessage.GET_USAGE.code() -> service.handleUsage(msg)
            ClientMessage.GET_TOTAL_USAGE.code() -> service.handleTotalUsage(msg)
            else -> {
                Logger.e(TAG,"Unexpected message ${msg.what}")
                // Unknown codes are logged and then passed to the base Handler.
                super.handleMessage(msg)
            }
        }
    }
}
