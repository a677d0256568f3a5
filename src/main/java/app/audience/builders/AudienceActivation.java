package app.audience.builders;

import android.adservices.customaudience.CustomAudience;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class AudienceActivation {

    /**
     * Converts the j$.time Instant to the type the builder takes and returns that builder for
     * chaining.
     */
    public static CustomAudience.Builder applyActivationTime(CustomAudience.Builder b, Instant now) {
        return b.setActivationTime(TimeConversions.convert(now));
    }
}
