package com.talnevex.sdk.system

import com.talnevex.sdk.core.State
import com.talnevex.sdk.service.ForegroundServiceData
import kotlinx.coroutines.flow.StateFlow

internal interface IDataStore {

    /**
     * A StateFlow always holds a current value, so collectors get the total at once.
     */
    suspend fun getTraffic(): StateFlow<Long>
    suspend fun addTraffic(value: Long)

    fun storeState(state: State)
    fun getState(): State

    @Throws(InterruptedException::class)
    fun isInstallTracked(): Boolean
    fun setInstallTracked()

    fun isSysInfoSent(): Boolean
    fun setSysInfoSent()

    fun storeUserId(id: String)
    fun getUserId(): String

    fun storeAnonId(id: String)
    fun getAnonId(): String

    @Throws(InterruptedException::class)
    fun storeApiToken(token: String)
    fun getApiToken(): String

    fun storeNotificationSettings(data: ForegroundServiceData)
    fun getNotificationSettings(): ForegroundServiceData
}
