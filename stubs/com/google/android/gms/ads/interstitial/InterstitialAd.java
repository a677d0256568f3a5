// Plain stand-in for Google Mobile Ads' interstitial type (play-services-ads is an ad service the
// registry doesn't serve); nothing loads one, so the app's field stays null.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
