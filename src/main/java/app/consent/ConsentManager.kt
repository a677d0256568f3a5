package app.consent

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.OnConsentFormDismissedListener
import com.google.android.ump.UserMessagingPlatform

/**
 * Handle Google Mobile Ads SDK consent management.
 */
class ConsentManager private constructor(context: Context) {

    /**
     * Interface definition for a callback to be invoked when consent gathering is complete.
     */
    fun interface OnConsentGatheringCompleteListener {
        /**
         * A null formError means gathering ended without an error.
         */
        fun onComplete(formError: FormError?)
    }

    /**
     * Helper variable to determine if the privacy options form is required.
     */
    val isPrivacyOptionsRequired: Boolean
        get() =
            consentInformation.privacyOptionsRequirementStatus ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Helper method to determine if the app can request ads.
     */
    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    /**
     * Other members read this only when called, after construction, so its position after them is
     * harmless.
     */
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /**
     * Helper method to call the UMP SDK methods to request consent information and load/show a
     * consent form if necessary.
     */
    fun requestSyncConsentUpdate(
        activity: Activity,
        adsID: String,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener) {
        // Debug geography applies only on the listed hashed test devices, which UMP then treats as
        // being in the EEA.
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            // Check your logcat output for the hashed device ID e.g.
            // "Use new ConsentDebugSettings.Builder().addTestDeviceHashedId("ABCDEF012345")" to use
            // the debug functionality.
            .addTestDeviceHashedId("6256B510754FF49362215E818FB84EAA")
            .addTestDeviceHashedId("733F608573F773A1D755D50F11E3A83E")
            .addTestDeviceHashedId("6A714D4ADDC50508947911EB0835CB50")
            .addTestDeviceHashedId("B9FD71085E3FAE9ADF3F2ECB30DB19B3")
            .build()
        val params = ConsentRequestParameters.Builder()
            .setAdMobAppId(adsID)
            .setConsentDebugSettings(debugSettings)
            .build()
        // Exactly one callback runs: success may go on to load a form, while failure reports its
        // error straight to the listener.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { showConsentFormIfRequired(activity,onConsentGatheringCompleteListener) },
            { formError -> notifyCompleteFromRequest(onConsentGatheringCompleteListener, formError) })
    }

    /**
     * Does nothing; the privacy options form is not shown from here.
     */
    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: OnConsentFormDismissedListener
    ) {
    }


    companion object Factory {
        @Volatile private var instance: ConsentManager? = null

        private fun showConsentFormIfRequired(
            activity: Activity, onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
        ) {
            // The form is shown only when consent is required, and formError is null when no form
            // was needed or it was dismissed without error.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                notifyCompleteFromForm(onConsentGatheringCompleteListener, formError)
            }

        }
        private fun notifyCompleteFromRequest(
            onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener, formError: FormError?
        ) = onConsentGatheringCompleteListener.onComplete(formError)

        private fun notifyCompleteFromForm(
            onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener, formError: FormError?
        ) = onConsentGatheringCompleteListener.onComplete(formError)

        fun getInstance(context: Context): ConsentManager {
            // Volatile read first, then a recheck under the lock, so only one instance is ever
            // created; later contexts are ignored.
            return instance ?: synchronized(this) {
                instance ?: ConsentManager(context).also {
                    instance = it
                }
            }
        }
    }

}
