/*
 * Reads OS and device details, the host app's package name and version, and a persisted anonymous
 * ID once during construction, then exposes them as read-only properties. Network state is not
 * cached: each call queries a NetworkInfo built on the system ConnectivityManager.
 */
package com.talnevex.sdk.system

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import java.util.UUID

internal class SystemInfoProvider(
    context: Context,
    dataStore: IDataStore
) {
    private val networkInfo: NetworkInfo
    val systemInfo: SystemInfo
    val packageInfo: PackageInfo
    val anonId: String

    init {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkInfo = NetworkInfo(connectivityManager)

        anonId = ensureAnonId(dataStore)

        // The leanback feature marks the device as a TV; if packageManager is null, the device
        // counts as mobile.
        val isTv = context.packageManager?.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ?: false
        val osInfo = OSInfo(Build.VERSION.RELEASE, Build.VERSION.SDK_INT)
        val deviceInfo = DeviceInfo(
            Build.MODEL,
            Build.BRAND,
            Build.DEVICE,
            Build.SUPPORTED_ABIS.joinToString(),
            if (isTv) DeviceType.TV else DeviceType.Mobile
        )
        systemInfo = SystemInfo(osInfo, deviceInfo)

        // With no packageManager, both name and version are empty strings. A failed lookup or a
        // null versionName empties only the version.
        packageInfo = context.packageManager?.run {
            val name = context.packageName ?: ""
            val version = try {
                (getPackageInfo(name, 0).versionName ?: "")
            } catch (_: Exception) {
                ""
            }

            PackageInfo(name, version)
        } ?: PackageInfo("", "")
    }

    fun getNetworkAvailable(): Boolean = networkInfo.isNetworkAvailable()

    fun getNetworkType(): NetworkType = networkInfo.getNetworkType()

    private fun ensureAnonId(dataStore: IDataStore): String {
        // A stored ID is reused. A null or blank one is replaced by a fresh random UUID, which is
        // stored before it is returned.
        synchronized(this) {
            var anonId = dataStore.getAnonId()
            if (anonId.isNullOrBlank()) {
                anonId = UUID.randomUUID().toString()
                dataStore.storeAnonId(anonId)
            }

            return anonId
        }
    }
}
