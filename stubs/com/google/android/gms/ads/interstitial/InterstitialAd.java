// Plain stand-in for Google Mobile Ads' interstitial type (play-services-ads is an ad service the
// registry doesn't serve); nothing loads one, so the app's field stays null.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    /** Shows the loaded ad over the given activity. */
    public abstract void show(Activity activity);
}
