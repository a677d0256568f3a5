/*
 * Lets callers ask for the current network type as a string.
 */
package com.talnevex.sdk.proxy

interface INetworkInfoProvider {
    fun getNetworkType(): String
}
