package com.talnevex.sdk.service

import android.content.Context
import com.talnevex.sdk.MassiveOptions

// Helper class to schedule the service workers
class ServiceWorkerHelper(private val apiToken: String, private val context: Context) {

    // Schedule the service worker to start massive client
    fun schedulePeriodicWork(options: MassiveOptions) {
        // Keeps the token so callers can schedule or cancel the single unique periodic work.
        ServiceWorker.schedulePeriodicWork(context, apiToken, options)
    }

    // Cancel the service worker
    fun cancelPeriodicWork() {
        ServiceWorker.cancelPeriodicWork(context)
    }

}
