/*
 * Lists the service command names; START is currently the only one.
 */
package com.talnevex.sdk.service

internal enum class CommandName {
    START
}
