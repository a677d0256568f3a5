package com.talnevex.sdk.core;

import static org.junit.Assert.assertThrows;

import com.talnevex.sdk.model.NwThrottling;
import com.talnevex.sdk.model.Throttling;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;

/** The proxy's connection limits: parallel slots come back on finish, the interval count does not. */
public class ThrottlerTest {

    @Test
    public void parallelAndIntervalLimitsHold() {
        Throttler throttler = new Throttler(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        throttler.reset(new Throttling(new NwThrottling(2, 1, 3600)));
        try {
            Throttler.NwPermission first = throttler.requestNwPermission();
            assertThrows(IllegalStateException.class, throttler::requestNwPermission);
            first.finish();
            throttler.requestNwPermission().finish();
            assertThrows(IllegalStateException.class, throttler::requestNwPermission);
        } finally {
            throttler.stop();
        }
    }
}
