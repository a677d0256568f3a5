/*
 * Message tagged Info/Action that carries msg plus the data entries; a "msg" key in data replaces
 * msg.
 */
package com.talnevex.sdk.telemetry

class ActionMessage(msg: String, data: Map<String, Any>? = null) :
    MessageBase("Info", "Action", mapOf(
        "msg" to msg
    ) + (data ?: mapOf()))
