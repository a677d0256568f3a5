/*
 * Copies the notification title, text and icon from ForegroundServiceData into stored settings in
 * one blocking update.
 */
package com.talnevex.sdk.system

import com.talnevex.sdk.service.ForegroundServiceData
import kotlinx.coroutines.runBlocking

internal fun SdkDataStore.storeNotificationSettings(data: ForegroundServiceData) {
    runBlocking {
        mDataStore!!.updateData {
            // copy replaces only these three fields, so flags, ids and tokens stay as they were.
            it.copy(
                notificationTitle = data.notificationTitle,
                notificationText = data.notificationText,
                iconDrawable = data.iconDrawable
            )
        }
    }
}
