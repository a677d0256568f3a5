package com.talnevex.sdk.service

/**
 * Keys that can be set in the message bundle to send things
 * in the data of the message
 */
internal enum class MessageKey {
    /**
     * Key to retrieve the command from the message
     */
    COMMAND,

    /**
     * Key to retrieve the token from the message
     */
    TOKEN,

    /**
     * Key to retrieve the user id from the message
     */
    USERID,

    /**
     * Key to retrieve the foreground service data
     */
    FG_DATA,

    /**
     * Result for command key
     */
    RESULT,

    /**
     * Identifies the sender of the message.
     * Set to [ClientMessage.MSV_MESSAGE_CONTROLLER_SENDER]
     */
    SENDER_ID
}
