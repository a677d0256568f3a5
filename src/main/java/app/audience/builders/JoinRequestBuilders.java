/*
 * Creates a fresh JoinCustomAudienceRequest.Builder per call; callers set its fields and build it.
 */
package app.audience.builders;

import android.adservices.customaudience.JoinCustomAudienceRequest;

public final class JoinRequestBuilders {

    public static JoinCustomAudienceRequest.Builder newBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }
}
