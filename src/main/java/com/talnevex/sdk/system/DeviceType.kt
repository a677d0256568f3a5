/*
 * Two device kinds, each carrying its lowercase string in value.
 */
package com.talnevex.sdk.system

enum class DeviceType(val value: String) {
    Mobile("mobile"), TV("tv")
}
