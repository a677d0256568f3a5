/*
 * Hands out a new TrustedBiddingData.Builder on each call, with no values set here.
 */
package app.audience.builders;

import android.adservices.customaudience.TrustedBiddingData;

public final class TrustedBiddingBuilders {

    public static TrustedBiddingData.Builder newBuilder() {
        return new TrustedBiddingData.Builder();
    }
}
