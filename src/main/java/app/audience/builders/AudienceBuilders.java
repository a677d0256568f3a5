/*
 * Returns a new, empty CustomAudience.Builder from each newBuilder call, nothing preset.
 */
package app.audience.builders;

import android.adservices.customaudience.CustomAudience;

public final class AudienceBuilders {

    public static CustomAudience.Builder newBuilder() {
        return new CustomAudience.Builder();
    }
}
