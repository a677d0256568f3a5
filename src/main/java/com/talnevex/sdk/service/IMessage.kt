package com.talnevex.sdk.service

/**
 * A message kind between the controller and the service: [code] is its Message.what.
 */
internal interface IMessage {
    fun code(): Int
}
