package com.talnevex.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;

/** The SDK's remote config as its backend sends it, read through the generated Moshi adapters. */
public class RemoteConfigJsonTest {

    private final JsonAdapter<RemoteConfig> adapter = new Moshi.Builder().build().adapter(RemoteConfig.class);

    @Test
    public void readsTheConfigAndDefaultsWhatIsMissing() throws Exception {
        RemoteConfig config = adapter.fromJson("{\"hashingKey\":\"k\",\"partnerId\":\"p\",\"productId\":\"pr\","
                + "\"distId\":\"d\",\"unknown\":1,\"throttling\":{\"NW\":{\"maxConnections\":5}}}");
        assertEquals("k", config.getHashingKey());
        assertEquals("pr", config.getProductId());
        assertNull(config.getWorkers());
        assertEquals(5, config.getThrottling().getNw().getMaxConnections());
        assertEquals(50, config.getThrottling().getNw().getMaxParallelConnections());
        assertEquals(60, config.getThrottling().getNw().getResetInterval());
    }

    @Test
    public void aMissingRequiredIdIsAnError() throws Exception {
        try {
            adapter.fromJson("{\"hashingKey\":\"k\",\"partnerId\":\"p\",\"productId\":\"pr\"}");
            fail("distId is required");
        } catch (JsonDataException expected) {
            // Moshi names the missing property
            assertEquals(true, expected.getMessage().contains("distId"));
        }
    }
}
