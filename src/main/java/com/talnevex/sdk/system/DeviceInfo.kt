/*
 * Holds model, brand, device and ABI strings together with a DeviceType.
 */
package com.talnevex.sdk.system

data class DeviceInfo(
    val model: String,
    val brand: String,
    val device: String,
    val abis: String,
    val type: DeviceType
)
