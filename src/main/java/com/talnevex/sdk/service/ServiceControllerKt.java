package com.talnevex.sdk.service;

import options.StartOptions;

public final class ServiceControllerKt {
    // Bit 2 of the mask means the second string was omitted and defaults to null.
    public static Object start_0E7RQCE$default(IServiceController controller, String value, String optionalValue, StartOptions startOptions, int defaultMask, Object superMarker) {
        // A non-null superMarker rejects the call before optionalValue is defaulted.
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: start-0E7RQCE");
        } else {
            if ((defaultMask & 2) != 0) {
                optionalValue = null;
            }

            // Other mask bits are ignored; value and startOptions are forwarded as given.
            return controller.start_0E7RQCE(value, optionalValue, startOptions);
        }
    }
}
