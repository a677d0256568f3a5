/*
 * Stand-in for Google's User Messaging Platform consent SDK (not served by Maven Central): the calls
 * ConsentManager makes. There is no consent service here, so a consent request fails, ads stay
 * unrequestable, and no consent form is ever required or shown.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {

    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /** The process's one consent state. */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /** Shows the consent form only when consent is required; without a service none is, so the listener hears at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
