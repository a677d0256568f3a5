package com.talnevex.sdk.proxy

import java.nio.ByteBuffer
import java.nio.ByteOrder
import okio.ByteString

/**
 * Decodes a [ByteString] with a 4-byte Little Endian header (type, session id) into a [WsRequest].
 * Returns null if the payload is too short or the type is unknown.
 */
fun decodeRequest(bytes: ByteString): WsRequest? {
    // Requires the full 4-byte header; a payload of exactly 4 bytes decodes with empty data.
    if (bytes.size < 4) return null

    val buffer = ByteBuffer.wrap(bytes.toByteArray())
    // Must be set before the first read, because both header shorts are little-endian.
    buffer.order(ByteOrder.LITTLE_ENDIAN)

    val typeValue = buffer.short
    // Returns before reading the session id, so an unknown type yields null even with a valid
    // header.
    val type = WsRequestType.entries.find { it.value == typeValue.toInt() } ?: return null
    val sessionId = buffer.short

    val remainingData = ByteArray(buffer.remaining())
    buffer.get(remainingData)

    // size counts the header too: a 10-byte frame gives size 10 and 6 data bytes.
    return WsRequest(
        messageType = type,
        sessionId = sessionId,
        size = bytes.size,
        data = remainingData
    )
}

/**
 * Serializes a type value, [sessionId], and optional [data]
 * into a Little Endian byte array with a 4-byte header.
 */
fun encodeMessage(typeValue: Int, sessionId: Short, data: ByteArray? = null): ByteArray {
    val dataLen = data?.size ?: 0
    val buffer = ByteBuffer.allocate(4 + dataLen)
    buffer.order(ByteOrder.LITTLE_ENDIAN)

    // toShort keeps only the low 16 bits, so 0x10001 is written as 1.
    buffer.putShort(typeValue.toShort())
    buffer.putShort(sessionId)

    if (data != null) {
        buffer.put(data)
    }
    return buffer.array()
}

/**
 * Serializes a [WsResponseType], [sessionId], and optional [data]
 * into a Little Endian byte array with a 4-byte header.
 */
fun encodeResponse(type: WsResponseType, sessionId: Short, data: ByteArray? = null): ByteArray {
    return encodeMessage(type.value, sessionId, data)
}
