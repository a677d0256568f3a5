package app.audience.builders;

import android.adservices.customaudience.CustomAudience;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class AudienceExpiration {

    /**
     * Converts the j$.time Instant to the type the builder takes and returns that builder for
     * chaining.
     */
    public static CustomAudience.Builder applyExpirationTime(CustomAudience.Builder b, Instant now) {
        return b.setExpirationTime(TimeConversions.convert(now));
    }
}
