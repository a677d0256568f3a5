/*
 * Carries a foreground service notification's title, text and icon resource as a Parcelable, so it
 * can be sent in a Bundle.
 */
package com.talnevex.sdk.service

import android.os.Parcelable
import com.talnevex.sdk.MassiveNotificationOptions
import kotlinx.parcelize.Parcelize

@Parcelize
data class ForegroundServiceData(
    val notificationTitle: String,
    val notificationText: String,
    val iconDrawable: Int
) : Parcelable {
    /**
     * Copies the three notification fields directly from the options object.
     */
    constructor(options: MassiveNotificationOptions) : this(
        options.notificationTitle,
        options.notificationText,
        options.iconDrawable
    )
}
