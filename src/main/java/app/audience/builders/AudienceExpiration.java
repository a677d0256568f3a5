package app.audience.builders;

import android.adservices.customaudience.CustomAudience;

import java.time.Instant;

public final class AudienceExpiration {

    /**
     * Sets the java.time Instant on the builder and returns that builder for
     * chaining.
     */
    public static CustomAudience.Builder applyExpirationTime(CustomAudience.Builder b, Instant now) {
        return b.setExpirationTime(now);
    }
}
