package com.talnevex.sdk.proxy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.talnevex.sdk.core.Throttler;
import com.talnevex.sdk.model.ProxySessionConfig;
import com.talnevex.sdk.system.DeviceType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.Request;
import okhttp3.WebSocket;
import okio.ByteString;

import org.junit.Test;

/** The proxy side answering the server's frames over the client's socket. */
public class ProxyProtocolTest {

    /** What the client sent back over its WebSocket. */
    private final List<byte[]> sent = new ArrayList<>();

    private ProxyProtocol connectedProtocol() {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        WebSocket socket = new WebSocket() {
            @Override public Request request() { return null; }
            @Override public long queueSize() { return 0; }
            @Override public boolean send(String text) { return false; }
            @Override public boolean send(ByteString bytes) { sent.add(bytes.toByteArray()); return true; }
            @Override public boolean close(int code, String reason) { return true; }
            @Override public void cancel() { }
        };
        ProxyClient client = new ProxyClient("c1", "ws://127.0.0.1:1/", null, 30,
                new ProxyWorker.ClientInfo("node", DeviceType.Mobile, "product", "dist", null),
                () -> "wifi", scope, (httpClient, request, listener) -> socket, (ms, cont) -> Unit.INSTANCE);
        ProxyProtocol protocol = new ProxyProtocol(client, new Throttler(scope), (type, stats) -> { },
                new ProxySessionConfig(3, 60, 60, 600, 60), scope, new DefaultTunneledSessionFactory(), new HostResolver());
        client.connect(protocol);
        return protocol;
    }

    @Test
    public void privateTargetsAndUnknownSessionsAreRefused() {
        ProxyProtocol protocol = connectedProtocol();

        protocol.processMessage(ByteString.of(DataUtilsKt.encodeMessage(
                WsRequestType.WsHTTPConnect.getValue(), (short) 7, "192.168.0.10:443".getBytes())));
        protocol.processMessage(ByteString.of(DataUtilsKt.encodeMessage(
                WsRequestType.WsHTTPSTunnel.getValue(), (short) 9, new byte[]{1})));

        assertEquals(2, sent.size());
        assertArrayEquals(DataUtilsKt.encodeResponse(WsResponseType.WsResponseConnectPrivateNetRejected, (short) 7, null), sent.get(0));
        assertArrayEquals(DataUtilsKt.encodeResponse(WsResponseType.WsSessionNotFound, (short) 9, null), sent.get(1));
    }
}
