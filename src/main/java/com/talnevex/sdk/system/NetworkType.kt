/*
 * Four connection kinds, UNKNOWN among them, visible only inside the module.
 */
package com.talnevex.sdk.system

internal enum class NetworkType {
    WIFI, CELLULAR, ETHERNET, UNKNOWN
}
