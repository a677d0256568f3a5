/* Part of the vendor ad SDK stand-in (see AdsPlayerVast): the ad playback events a screen receives. */
package com.evlador.ads.vsdk;

public class AdsEvents {
    public interface AdsEventListener {
        void onAdBufferingOrProgress(boolean bufferingOrIsProgress);
        void onAdCompletion();
        void onAdError(String error);
        void onAdLoaded();
        void onAdPreLoaded();
    }
}
