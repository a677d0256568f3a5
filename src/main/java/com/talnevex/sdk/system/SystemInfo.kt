/*
 * Bundles OS and device details and flattens them into a nested map under the keys "os" and
 * "device".
 */
package com.talnevex.sdk.system

data class SystemInfo(
    val os: OSInfo,
    val device: DeviceInfo,
) {
    /**
     * The device type goes in as its toString text, so readers of the map get a string rather than
     * the enum.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "os" to mapOf(
                "version" to os.version,
                "sdk" to os.sdk
            ),
            "device" to mapOf(
                "model" to device.model,
                "brand" to device.brand,
                "device" to device.device,
                "abis" to device.abis,
                "type" to device.type.toString()
            )
        )
    }
}
