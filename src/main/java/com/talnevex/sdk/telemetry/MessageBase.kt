/*
 * Telemetry message with a type, a name and a payload map, which TelemetryManager copies into each
 * request body.
 */
package com.talnevex.sdk.telemetry

open class MessageBase(val type: String, val name: String, val data: Map<String, Any>) {

}
