package com.talnevex.sdk.service

/**
 * Class that represents a message from the client to the remote service
 */
internal enum class ClientMessage(private val code: Int) : IMessage {
    /**
     * Used to register the client callback, so the service can send messages back to the client
     */
    REGISTER_CLIENT(0),

    /**
     * Used to start an SDK command which runs in the background
     */
    START(1),

    /**
     * Used to stop the SDK command which runs in the background
     */
    STOP(2),

    /**
     * Returns the current state of the working command
     */
    GET_STATE(3),

    /**
     * Retrieves the current usage of the SDK
     */
    GET_USAGE(4),

    /**
     * Retrieves the total usage of the SDK
     */
    GET_TOTAL_USAGE(5);

    /**
     * Gets the code for the message
     */
    override fun code(): Int = code

    companion object {
        /**
         * Sender ID for all messages sent from the controller
         */
        const val MSV_MESSAGE_CONTROLLER_SENDER = "msv.controller"
    }
}
