/*
 * Computes an HMAC-SHA256 of a string under a string key, both read as UTF-8, and returns it as
 * shortened lowercase hex. It returns null if the MAC cannot be built.
 */
package com.talnevex.sdk.utils

import java.nio.charset.StandardCharsets
import java.util.Objects
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HashingUtils {
    fun hmacSha256(data: String, key: String): String? {
        return try {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8).let { Objects.requireNonNull(it) }, "HmacSHA256"))
            val hash = mac.doFinal(data.toByteArray(StandardCharsets.UTF_8))
            // Only the first 16 of the 32 digest bytes are kept, so the result is 32 hex
            // characters.
            hash.take(16).joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            // Any exception from getInstance, init or doFinal ends here, is logged and gives null.
            Logger.e("HashingUtils", "Failed to compute HMAC-SHA256: ${e.message}")
            null
        }
    }
}
