/*
 * Looks up an enum constant by name, or null if missing or unknown.
 */
package com.talnevex.sdk.utils

inline fun <reified T : Enum<T>> enumValueOfOrNull(name: String?): T? {
    return name?.let {
        try { enumValueOf<T>(name) } catch (e: IllegalArgumentException) { null }
    }
}
