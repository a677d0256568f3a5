/*
 * Lists the result message kinds, each exposing its integer code 0–4 through IMessage.code(). The
 * companion constants give separate success and error status values.
 */
package com.talnevex.sdk.service

internal enum class ServiceMessage(private val code: Int) : IMessage {
    REGISTER_RESULT(0),
    START_RESULT(1),
    STATE_RESULT(2),
    USAGE_RESULT(3),
    TOTAL_USAGE_RESULT(4);

    override fun code(): Int {
        return code
    }

    companion object {
        const val MSG_RESULT_SUCCESS = 0

        const val MSG_RESULT_ERROR = 1
    }
}
