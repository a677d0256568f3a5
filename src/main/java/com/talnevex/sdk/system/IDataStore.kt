/*
 * Declares the persistence contract for SDK data: a traffic total read as a Flow and raised by a
 * suspend adder, plus blocking getter and setter pairs for state, install and system-info flags,
 * user and anonymous ids, API token and notification settings.
 */
package com.talnevex.sdk.system

import com.talnevex.sdk.core.State
import com.talnevex.sdk.service.ForegroundServiceData
import kotlinx.coroutines.flow.Flow

internal interface IDataStore {

    /**
     * The stored total, then each change of it (DataStore's data flow).
     */
    suspend fun getTraffic(): Flow<Long>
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
