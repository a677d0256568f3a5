/*
 * Identity of the client app; TelemetryManager reads only productId and distId from it.
 */
package com.talnevex.sdk.telemetry

data class ClientInfo(val partnerId: String, val productId: String, val distId: String, val userId: String? = null)
