// Plain stand-in for the vendor native-ad SDK (not in the first commit, not served by a registry):
// keeps the screen's ad slot and ad unit it is built with; loads and shows no ads.
package com.evlador.ads.vsdk.nativeAds;

import android.content.Context;
import android.view.ViewGroup;

public class PurpleNativeAds {
    public final Context context;
    public final ViewGroup placeHolder;
    public final String adUnit;

    public PurpleNativeAds(Context context, ViewGroup placeHolder, String adUnit) {
        this.context = context;
        this.placeHolder = placeHolder;
        this.adUnit = adUnit;
    }
}
