package app.audience.builders;

import android.adservices.customaudience.CustomAudience;

import java.time.Instant;

public final class AudienceActivation {

    /**
     * Sets the java.time Instant on the builder and returns that builder for
     * chaining.
     */
    public static CustomAudience.Builder applyActivationTime(CustomAudience.Builder b, Instant now) {
        return b.setActivationTime(now);
    }
}
