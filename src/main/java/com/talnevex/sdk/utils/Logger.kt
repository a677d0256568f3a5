/*
 * Sends SDK messages to the Android log under the one fixed tag MSV. A caller's own tag goes into
 * the message text as a bracketed prefix. The info, warning and error overloads write through
 * android.util.Log. Every debug overload writes nothing; the tagged ones build the string and
 * discard it.
 */
package com.talnevex.sdk.utils

import android.util.Log

/**
 * Centralized logger for the SDK.
 *
 * Debug messages are not written to the log.
 */
class Logger {
    companion object {
        private const val TAG = "MSV"
        /**
         * For tag Net and message timeout, the text is [Net] timeout.
         */
        private fun compose(tag: String, msg: String) = "[$tag] $msg"
        fun d(msg: String) {
        }
        fun i(msg: String) {
            Log.i(TAG, msg)
        }
        fun w(msg: String) {
            Log.w(TAG, msg)
        }

        fun e(msg: String) {
            Log.e(TAG, msg)
        }


        fun d(msg: String, e: Throwable) {
        }
        fun e(msg: String, e: Throwable) {
            Log.e(TAG, msg, e)
        }


        fun i(tag: String, msg: String) {
            Log.i(TAG, compose(tag, msg))
        }
        fun w(tag: String, msg: String) {
            Log.w(TAG, compose(tag, msg))
        }

        fun d(tag: String, msg: String) {
            compose(tag, msg)
        }

        fun e(tag: String, msg: String) {
            Log.e(TAG, compose(tag, msg))
        }

        fun d(tag: String, msg: String, e: Throwable) {
            compose(tag, msg)
        }

        fun e(tag: String, msg: String, e: Throwable) {
            Log.e(TAG, compose(tag, msg), e)
        }
    }
}
