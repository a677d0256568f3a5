/* Part of the UMP consent SDK stand-in (see UserMessagingPlatform): told when a consent form closes (null: no error). */
package com.google.android.ump;

public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError formError);
}
