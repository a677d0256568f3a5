/*
 * Holds a name and a version, both as strings.
 */
package com.talnevex.sdk.system

data class PackageInfo(
    val name: String,
    val version: String
)
