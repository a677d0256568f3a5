package com.talnevex.sdk.proxy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import okio.ByteString;

/** The SDK's tunnel frames (4-byte little-endian header: type, session id) and its private-host guard. */
public class ProxyFramesTest {

    @Test
    public void requestFrameDecodesTypeSessionAndPayload() {
        byte[] frame = DataUtilsKt.encodeMessage(WsRequestType.WsHTTPSTunnel.getValue(), (short) 0x0102, new byte[]{7, 8});
        assertArrayEquals(new byte[]{3, 0, 2, 1, 7, 8}, frame);

        WsRequest request = DataUtilsKt.decodeRequest(ByteString.of(frame));
        assertEquals(WsRequestType.WsHTTPSTunnel, request.getMessageType());
        assertEquals((short) 0x0102, request.getSessionId());
        assertEquals(6, request.getSize());
        assertArrayEquals(new byte[]{7, 8}, request.getData());
    }

    @Test
    public void shortOrUnknownFramesAreRejected() {
        assertNull(DataUtilsKt.decodeRequest(ByteString.of((byte) 1, (byte) 0, (byte) 5)));
        assertNull(DataUtilsKt.decodeRequest(ByteString.of((byte) 99, (byte) 0, (byte) 5, (byte) 0)));
        byte[] end = DataUtilsKt.encodeResponse(WsResponseType.WsResponseEnd, (short) 5, null);
        assertArrayEquals(new byte[]{2, 0, 5, 0}, end);
    }

    @Test
    public void privateAndLoopbackHostsAreBlocked() {
        HostResolver resolver = new HostResolver();
        for (String host : new String[]{"10.1.2.3", "172.16.0.1", "192.168.1.1", "127.0.0.1", "100.64.0.1", "fd00::1"}) {
            assertTrue(host, resolver.resolve(host) instanceof HostResolution.Blocked);
        }
        assertTrue(resolver.resolve("8.8.8.8") instanceof HostResolution.Allowed);
        assertTrue(resolver.resolve("172.32.0.1") instanceof HostResolution.Allowed);
    }
}
