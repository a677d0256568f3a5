/*
 * Plain stand-in for the vendor's VAST ad player (com.evlador ads SDK, not served by any registry).
 * No ad server can be reached: once initialised it answers every ad request with "no ad", so the
 * screen goes on with its content as it does after an ad error. Called members only.
 */
package com.evlador.ads.vsdk;

import android.content.Context;
import android.view.View;

import androidx.media3.ui.PlayerView;

import com.google.ads.interactivemedia.v3.api.AdEvent;

public class AdsPlayerVast {

    /** Player-side events of the ad SDK. */
    public interface OnPlayerEventChangeListener {
        void onPlayerEventChange();
        void pauseLivePlayer(boolean pause);
        void onAdsStatusChanged(String status);
        void onAdsLoadedJson(String json);
        void onAdsApiCall(String status);
        void onAdType(AdEvent adEvent);
        void onNaBenCompletion();
    }

    /** The SDK's log sink. */
    public interface RecordLogs {
        void receiveLogs(String logs, String level);
    }

    /** Checks the SDK needs from the device. */
    public static class VastHelper {
        public boolean webViewEnabled() {
            try {
                Class.forName("android.webkit.WebView");
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
    }

    public static final VastHelper vastHelper = new VastHelper();

    public RecordLogs recordLogs;
    public OnPlayerEventChangeListener playerListener;
    public AdsEvents.AdsEventListener adsListener;
    public boolean naBenOnly;
    public boolean paused;
    private boolean initialized;

    public void setRecordLogs(RecordLogs recordLogs) {
        this.recordLogs = recordLogs;
    }

    public void initListener(PlayerView adPlayerView, Context context, String appName, String version,
                             String packageName, View dummyView, Object listener) {
        if (listener instanceof OnPlayerEventChangeListener) playerListener = (OnPlayerEventChangeListener) listener;
        if (listener instanceof AdsEvents.AdsEventListener) adsListener = (AdsEvents.AdsEventListener) listener;
        initialized = true;
        log("initListener " + appName + " " + version + " " + packageName);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void showNaBenOnly(boolean naBenOnly) {
        this.naBenOnly = naBenOnly;
    }

    /** Asks for a banner; none is served. */
    public void playNaBen(boolean muted, String enabled, boolean autoClose, String contentType,
                          String quality, String source, String deviceInfo) {
        log("playNaBen " + source + ": no ad");
        if (playerListener != null) playerListener.onNaBenCompletion();
    }

    /** Asks for a pre-roll; none is served, which the screen hears as an ad error. */
    public void playHaNaBen(boolean muted, String enabled, String skippable, boolean autoClose,
                            String contentType, String category, String quality, String format,
                            String source, String deviceInfo) {
        log("playHaNaBen " + source + ": no ad");
        if (adsListener != null) adsListener.onAdError("no ad");
    }

    public void pauseAds() {
        paused = true;
    }

    public void resumeAds() {
        paused = false;
    }

    public void callImp() {
    }

    public void onDestroy() {
        initialized = false;
        playerListener = null;
        adsListener = null;
    }

    private void log(String message) {
        if (recordLogs != null) recordLogs.receiveLogs(message, "info");
    }

    /** Same checks as vastHelper, under the name the live screen reads. */
    public static final VastHelper webViewHelper = vastHelper;
    public boolean muted;

    public void muteAds(boolean muted) {
        this.muted = muted;
    }

    /** No ad is ever served, so none is playing. */
    public boolean isAdsPlaying() {
        return false;
    }

    public void onStop() {
        paused = true;
    }

    public void releaseAdPlayer() {
        onDestroy();
    }

    /** No pre-roll is ever served, so none is playing. */
    public boolean isHaBenPlaying() {
        return false;
    }
}
