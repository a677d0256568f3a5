/*
 * Returns a new, empty AdData.Builder on every newBuilder call.
 */
package app.audience.builders;

import android.adservices.common.AdData;

public final class AdDataBuilders {

    public static AdData.Builder newBuilder() {
        return new AdData.Builder();
    }
}
