/*
 * Creates a fresh LeaveCustomAudienceRequest.Builder per call, with nothing set here, leaving it
 * for the caller to fill in.
 */
package app.audience.builders;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

public final class LeaveRequestBuilders {

    public static LeaveCustomAudienceRequest.Builder newBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }
}
