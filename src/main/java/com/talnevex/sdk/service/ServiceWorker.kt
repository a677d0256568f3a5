/*
 * Keeps an SDK client running through a daily WorkManager job. The companion's schedule call
 * stores the token, service type and optional notification settings in the work's input data under
 * one unique work name. The cancel call removes that work by the same name. On each run, doWork
 * reads those values back, rebuilds the options and initialises the client. It starts the client
 * from inside the init callback and blocks its background thread until both callbacks fire or time
 * out.
 */
package com.talnevex.sdk.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.talnevex.sdk.MassiveClient
import com.talnevex.sdk.MassiveNotificationOptions
import com.talnevex.sdk.MassiveOptions
import com.talnevex.sdk.MassiveServiceType
import com.talnevex.sdk.utils.Logger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeUnit

class ServiceWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    
    companion object {
        private const val TAG = "ServiceWorker"
        private const val WORK_NAME = "MassiveServiceWork"
        private const val KEY_API_TOKEN = "msv_api_token"
        private const val KEY_SERVICE_TYPE = "msv_service_type"
        private const val KEY_NOTIFICATION_TITLE = "msv_notification_title"
        private const val KEY_NOTIFICATION_TEXT = "msv_notification_text"
        private const val KEY_NOTIFICATION_ICON = "msv_notification_icon"
        
        /**
         * Repeat interval of the periodic work. The minute constant below is passed as the flex
         * period, so each run falls within the last 10 minutes of every 24-hour period.
         */
        private const val PERIODIC_WORK_INTERVAL_HOURS = 24L
        private const val PERIODIC_WORK_INTERVAL_MINUTES = 10L
        
        fun schedulePeriodicWork(context: Context, apiToken: String, options: MassiveOptions) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            
            // Notification keys are written only when notification options exist. Otherwise the
            // worker later falls back to empty strings and icon 0.
            val inputData = mutableMapOf<String, Any>().apply {
                put(KEY_API_TOKEN, apiToken)
                put(KEY_SERVICE_TYPE, options.serviceType.name)
                
                options.notificationOptions?.let { notificationOptions ->
                    put(KEY_NOTIFICATION_TITLE, notificationOptions.notificationTitle)
                    put(KEY_NOTIFICATION_TEXT, notificationOptions.notificationText)
                    put(KEY_NOTIFICATION_ICON, notificationOptions.iconDrawable)
                }
            }
            
            val workRequest = PeriodicWorkRequestBuilder<ServiceWorker>(
                PERIODIC_WORK_INTERVAL_HOURS, TimeUnit.HOURS,
                PERIODIC_WORK_INTERVAL_MINUTES, TimeUnit.MINUTES
            )
                .setConstraints(constraints)
                .setInputData(workDataOf(*inputData.toList().toTypedArray()))
                .build()
            
            // With UPDATE there is only ever one job under WORK_NAME. Scheduling again replaces
            // that job's request instead of adding a second job, and a run already in progress is
            // not cancelled.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    WORK_NAME,
                    ExistingPeriodicWorkPolicy.UPDATE,
                    workRequest
                )
            
            Logger.d(TAG, "Massive auto-start scheduled with ${PERIODIC_WORK_INTERVAL_HOURS}h + ${PERIODIC_WORK_INTERVAL_MINUTES}min interval")
        }
        
        /**
         * Cancels by the same unique name used when scheduling, so it stops whatever request the
         * last schedule call left in place.
         */
        fun cancelPeriodicWork(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
            Logger.d(TAG, "Massive auto-start cancelled")
        }
    }
    
    override fun doWork(): Result {
        return try {
            Logger.d(TAG, "Initializing massive client")
            
            // A missing or blank token fails this run at once, before any client call is made.
            val apiToken = inputData.getString(KEY_API_TOKEN) ?: ""
            if (apiToken.isBlank()) {
                Logger.e(TAG, "Cannot initialize MassiveClient. API token is empty")
                return Result.failure()
            }
            
            // This is called outside runBlocking but inside the try, so an unknown service type
            // name throws here and the catch below turns it into failure.
            val massiveOptions = buildMassiveOptionsFromInputData()
            
            // Block the worker thread until the client callbacks fire or time out
            runBlocking {
                val initCompleted = CompletableDeferred<Boolean>()
                val startCompleted = CompletableDeferred<Boolean>()
                
                // start is called only from inside the init callback, so startCompleted can
                // complete only after initCompleted has.
                MassiveClient.init(apiToken, applicationContext) { state ->
                    Logger.d(TAG, "MassiveClient initialized with state: $state")
                    
                    // Signal that the init callback has been called
                    initCompleted.complete(true)
                    
                    MassiveClient.start(massiveOptions) { result ->
                        if (result.isSuccess) {
                            Logger.d(TAG, "MassiveClient started successfully")
                            startCompleted.complete(true)
                        } else {
                            Logger.e(TAG, "Failed to start MassiveClient: ${result.exceptionOrNull()}")
                            startCompleted.complete(false)
                        }
                    }
                }
                
                // Wait for callbacks to complete with timeout
                withTimeoutOrNull(10000) { // 10 second timeout
                    // The two waits run one after the other, so a run can block for up to 20
                    // seconds. A timeout yields null, which is ignored. The run reaches success
                    // whether start reported true, false or nothing at all.
                    initCompleted.await()
                }
                
                withTimeoutOrNull(10000) { // 10 second timeout
                    startCompleted.await()
                }
            }
            
            Result.success()
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to initialize massive client", e)
            Result.failure()
        }
    }
    
    private fun buildMassiveOptionsFromInputData(): MassiveOptions {
        // A missing type defaults to Background. valueOf throws IllegalArgumentException for a
        // name that matches no constant.
        val serviceTypeString = inputData.getString(KEY_SERVICE_TYPE) ?: MassiveServiceType.Background.name
        val serviceType = MassiveServiceType.valueOf(serviceTypeString)
        
        // Notification settings are rebuilt only for Foreground. For example, a Background run
        // gets null even if notification keys were stored.
        val notificationOptions = if (serviceType == MassiveServiceType.Foreground) {
            val title = inputData.getString(KEY_NOTIFICATION_TITLE) ?: ""
            val text = inputData.getString(KEY_NOTIFICATION_TEXT) ?: ""
            val icon = inputData.getInt(KEY_NOTIFICATION_ICON, 0)
            
            MassiveNotificationOptions(title, text, icon)
        } else {
            null
        }
        
        return MassiveOptions(serviceType, notificationOptions)
    }
}
