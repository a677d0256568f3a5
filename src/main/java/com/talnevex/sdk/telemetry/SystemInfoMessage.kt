/*
 * Builds an "Info"/"SysInfo" message from SystemInfo's map, with clientId replacing any existing
 * clientId key.
 */
package com.talnevex.sdk.telemetry

import com.talnevex.sdk.system.SystemInfo

class SystemInfoMessage(clientId: String, info: SystemInfo) : MessageBase("Info", "SysInfo", info.toMap() + ("clientId" to clientId)) {

}
