/*
 * Pairs an OS version string with an integer SDK level.
 */
package com.talnevex.sdk.system

data class OSInfo(
    val version: String,
    val sdk: Int
)
