/*
 * Sends analytics events to App Center and, when AnalyticsManager reports itself enabled, to that
 * manager's event tracker. Most track methods follow the same path. They first pass logEvent a
 * flattened name built by joining the event name and its details with underscores. They then build
 * a property map that carries the current appFlavour and send it under the bare event name. The
 * only shared state is appFlavour, held on the single instance that getInstance returns, so
 * setAppFlavour changes the flavour for every later call.
 */
package app.common

import android.app.Activity
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import com.microsoft.appcenter.analytics.Analytics
import app.analytics.AnalyticsManager

class AnalyticsTracker {
    private val tag = AnalyticsTracker::class.java.simpleName
    /**
     * Default flavour, used until setAppFlavour replaces it.
     */
    private var appFlavour = "Purple IPTV"
    fun trackDashboard(name: String) {
        val eventName: String = EventName.DASHBOARD.nm.toString()
        // The name is joined into the App Center event name, so each distinct name shows up there
        // as its own event.
        logEvent("${eventName}_$name")

        val properties: MutableMap<String, Any> = HashMap()
        properties[ParamKey.NAME.nm] = name
        properties[ParamKey.APP_FLAVOUR.nm] = appFlavour
        // The tracker instead gets one fixed event name and carries the name as a property.
        if (AnalyticsManager.getInstance().isEnabled()) {
            AnalyticsManager.getInstance().getEventTracker().logEvent(eventName, properties)
        }
    }

    fun trackSegment(segment: String, name: String) {
        // The caller's segment string is used as the event name as given, not taken from
        // EventName.
        val eventName: String = segment
        logEvent("${eventName}_$name")

        val properties: MutableMap<String, Any> = HashMap()
        properties[ParamKey.NAME.nm] = name
        properties[ParamKey.APP_FLAVOUR.nm] = appFlavour
        if (AnalyticsManager.getInstance().isEnabled()) {

            AnalyticsManager.getInstance().getEventTracker().logEvent(eventName, properties)
        }
    }

    fun trackFragmentClick(fragment: Fragment?, name: String) {
        // Goes to App Center only, with no isEnabled check; the event name starts with the
        // fragment's class simple name.
        Analytics.trackEvent(fragment?.javaClass?.simpleName + "_Fragment_Clicked on:" + name)
    }

    fun trackActivityClick(context: Activity?, name: String) {
        Analytics.trackEvent(context?.javaClass?.simpleName + "_ACTIVITY_Clicked on:" + name)
    }



    /**
     * App Center receives only the bare event name, and all five purchase details go to the
     * tracker alone.
     */
    fun trackPurchase(isRestored: Boolean, isPurchased: Boolean, isError: Boolean, productId: String, productIDSelected: String) {
        val eventName: String = EventName.PURCHASE.nm.toString()
        logEvent(eventName)

        val properties: MutableMap<String, Any> = HashMap()
        properties[ParamKey.REMOVE_ADS_RESTORE.nm ] = isRestored
        properties[ParamKey.REMOVE_ADS_PURCHASE.nm ] = isPurchased
        properties[ParamKey.REMOVE_ADS_PURCHASE_ERROR.nm ] = isError
        properties[ParamKey.REMOVE_ADS_PURCHASE_PACK.nm ] = productId
        properties[ParamKey.REMOVE_ADS_PURCHASE_SELECTED_PACK.nm ] = productIDSelected
        properties[ParamKey.APP_FLAVOUR.nm ] = appFlavour
        if (AnalyticsManager.getInstance().isEnabled()) {
            AnalyticsManager.getInstance().getEventTracker().logEventWithValue(eventName, properties, 1, 0.0)
        }
    }


    fun trackVastAd(from: String, adsType: String, adsStatus: String) {
        val eventName = "VASTAD"
        // For example, from "player", adsType "pre" and adsStatus "loaded" give the App Center
        // event "VASTAD_player_pre_loaded", while the tracker gets "VASTAD" with those three
        // values as properties.
        logEvent("VASTAD_${from}_${adsType}_$adsStatus")

        val properties: MutableMap<String, Any> = HashMap()
        properties[ParamKey.ADS_STATUS.nm ] = adsStatus
        properties[ParamKey.ADS_TYPE.nm] = adsType
        properties[ParamKey.ADS_LOCATION.nm] = from
        properties[ParamKey.APP_FLAVOUR.nm] = appFlavour
        if (AnalyticsManager.getInstance().isEnabled()){
            AnalyticsManager.getInstance().getEventTracker().logEvent(eventName, properties)
        }
    }

    fun trackVideoStream(name: String, player: String) {
        val eventName: String = EventName.VIDEO_STREAM.nm.toString()
        logEvent("${eventName}_${name}_$player")

        val properties: MutableMap<String, Any> = HashMap()
        properties[ParamKey.TYPE.nm] = name
        properties[ParamKey.PLAYER.nm] = player
        properties[ParamKey.APP_FLAVOUR.nm] = appFlavour
        if (AnalyticsManager.getInstance().isEnabled()) {
            AnalyticsManager.getInstance().getEventTracker().logEventWithValue(eventName, properties, 1, 0.0)
        }
    }

    fun trackLogin(name: String) {
        val eventName: String = EventName.LOGIN.nm.toString()
        logEvent("${eventName}_$name")

        val properties: MutableMap<String, Any> = HashMap()
        properties[ParamKey.LOGIN_MODE.nm] = name
        properties[ParamKey.APP_FLAVOUR.nm] = appFlavour
        if (AnalyticsManager.getInstance().isEnabled()) {
            AnalyticsManager.getInstance().getEventTracker().logEvent(eventName, properties)
        }
    }

    fun trackViewClick(view: View, fragment: Fragment?) {
        // Any exception, such as Resources.NotFoundException for a view id with no resource entry,
        // is caught here, so tracking a click never throws to the caller.
        try {
            val resources: Resources? = fragment?.resources
            val id = view.id
            // With a null fragment there are no resources, and the entry name becomes empty.
            val resourceEntryName = resources?.getResourceEntryName(id) ?: ""
            trackFragmentClick(fragment, "" + resourceEntryName)
        } catch (e: Exception) {
        }
    }

    /**
     * Every App Center call in this class goes through here or calls Analytics.trackEvent
     * directly; none of them is gated by AnalyticsManager.
     */
    fun logEvent(eventName: String) {
        Analytics.trackEvent(eventName)
    }

    fun trackVideoStreamView() {
        // Screen views go only to the tracker, and nothing is sent to App Center.
        if (AnalyticsManager.getInstance().isEnabled()) {
            AnalyticsManager.getInstance().getEventTracker().logScreenView(EventName.VIDEO_STREAM.nm.toString())
        }
    }

    fun trackPurchaseView() {
        if (AnalyticsManager.getInstance().isEnabled()) {
            AnalyticsManager.getInstance().getEventTracker().logScreenView(EventName.PURCHASE.nm.toString())
        }
    }

    fun setAppFlavour(name: String) {
        this.appFlavour = name
    }

    fun trackFlavourEvent(name: String) {
        // For example, after setAppFlavour("Lite"), name "Open" becomes "Lite_Open", and the same
        // string goes to both App Center and the tracker.
        val eventName: String = "${appFlavour}_$name"
        logEvent(eventName)
        if (AnalyticsManager.getInstance().isEnabled()) {
            AnalyticsManager.getInstance().getEventTracker().logSimpleEvent(eventName)
        }

    }

    fun trackSetting(name: String) {
        val eventName: String = EventName.SETTING.nm.toString()
        logEvent("${eventName}_$name")

        val properties: MutableMap<String, Any> = HashMap()
        properties[ParamKey.NAME.nm] = name
        properties[ParamKey.APP_FLAVOUR.nm] = appFlavour
        if (AnalyticsManager.getInstance().isEnabled()) {
            AnalyticsManager.getInstance().getEventTracker().logEvent(eventName, properties)
        }
    }

    companion object {
        /**
         * Created lazily on the first getInstance call and then reused, so appFlavour set through
         * it persists for the process.
         */
        private var instance: AnalyticsTracker? = null

        fun getInstance(): AnalyticsTracker {
            if (instance == null) {
                instance = AnalyticsTracker()
            }
            return instance!!
        }
    }
}
