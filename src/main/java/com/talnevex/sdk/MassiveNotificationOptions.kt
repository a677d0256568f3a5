package com.talnevex.sdk

import androidx.annotation.DrawableRes

/**
 * Options for the notification shown by the SDK.
 *
 * @property notificationTitle The title of the notification.
 * @property notificationText Details of the notification contents.
 * @property iconDrawable @[DrawableRes] representing the icon of the notification.
 */
data class MassiveNotificationOptions(
    val notificationTitle: String,
    val notificationText: String,
    @DrawableRes val iconDrawable: Int
) {
    /**
     * Initializes notification options with all required parameters.
     *
     * @param notificationTitle The title of the notification.
     * @param notificationText Details of the notification contents.
     * @param iconDrawable @[DrawableRes] representing the icon of the notification.
     */
    init {
        // isNotBlank rejects empty and whitespace-only text; require throws
        // IllegalArgumentException during construction.
        require(notificationTitle.isNotBlank())
        // The same rule applies to the text; iconDrawable is not validated.
        require(notificationText.isNotBlank())
    }
}
