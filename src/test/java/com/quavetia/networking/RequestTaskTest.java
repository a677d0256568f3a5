package com.quavetia.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import start.BareApplication;
import android.content.Context;
import android.os.Looper;

import com.bigsmoke.main.player.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import callbacks.ApiCallback;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** ApiRequestTask and AsyncRequestTask against a mock server on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BareApplication.class)
public class RequestTaskTest {

    private final MockWebServer server = new MockWebServer();
    private Context context;

    @Before
    public void setUp() throws IOException {
        server.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /** Records what a task reports. */
    static class Recorder implements ApiCallback {
        RequestBody body;
        HashMap<String, String> headers;
        volatile boolean started, success, done;
        volatile String response, stream, error;
        volatile int errorCode = -1;

        public void onStart() { started = true; }
        public void onSuccess() { success = true; done = true; }
        public void onResponse(String response) { this.response = response; }
        public void onStream(InputStream in) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                stream = out.toString(StandardCharsets.UTF_8.name());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        public void onError(String error, int errorCode) { this.error = error; this.errorCode = errorCode; done = true; }
        public RequestBody getRequestBody() { return body; }
        public HashMap<String, String> getHeaders() { return headers; }
    }

    private static void runUntilDone(BackgroundTask<Object, Object> task, Recorder rec) throws InterruptedException {
        task.execute2();
        long end = System.currentTimeMillis() + 20_000;
        while (!rec.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("task did not finish", rec.done);
    }

    private Recorder api(int type, String url, MockResponse reply, boolean skipJsonCheck, RequestBody body) throws Exception {
        if (reply != null) server.enqueue(reply);
        Recorder rec = new Recorder();
        rec.body = body;
        ApiRequestTask task = new ApiRequestTask(context, type, url, null, rec);
        task.setSkipJsonCheck(skipJsonCheck);
        runUntilDone(task, rec);
        return rec;
    }

    private String url() {
        return server.url("/player_api.php?action=x").toString();
    }

    @Test
    public void apiGetWithHeadersAndSuccessOn200And401() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"user_info\":{\"auth\":1}}"));
        Recorder rec = new Recorder();
        rec.headers = new HashMap<>();
        rec.headers.put("X-Token", "abc");
        rec.headers.put("X-Null", null);
        runUntilDone(new ApiRequestTask(context, ApiRequestTask.REQUEST_TYPE_GET, url(), null, rec), rec);
        RecordedRequest req = server.takeRequest();
        assertEquals("GET", req.getMethod());
        assertEquals("abc", req.getHeader("X-Token"));
        assertNull(req.getHeader("X-Null"));
        assertEquals("keep-alive", req.getHeader("Connection"));
        assertTrue(rec.started && rec.success);
        assertEquals("{\"user_info\":{\"auth\":1}}", rec.response);

        Recorder unauthorized = api(ApiRequestTask.REQUEST_TYPE_GET, url(), new MockResponse().setResponseCode(401).setBody("[]"), false, null);
        assertTrue(unauthorized.success);
        assertEquals("[]", unauthorized.response);
    }

    @Test
    public void apiPostSendsTheCallbacksForm() throws Exception {
        RequestBody form = new FormBody.Builder().add("username", "u1").add("password", "p w").build();
        Recorder rec = api(ApiRequestTask.REQUEST_TYPE_POST, url(), new MockResponse().setBody("{}"), false, form);
        RecordedRequest req = server.takeRequest();
        assertEquals("POST", req.getMethod());
        assertEquals("username=u1&password=p%20w", req.getBody().readUtf8());
        assertTrue(rec.success);
    }

    @Test
    public void apiErrors() throws Exception {
        String serverError = context.getString(R.string.str_error_internal_server_error);
        String unknown = context.getString(R.string.str_error_unknown);

        Recorder status = api(ApiRequestTask.REQUEST_TYPE_GET, url(), new MockResponse().setResponseCode(500).setBody("{}"), false, null);
        assertEquals(5, status.errorCode);
        assertEquals(serverError, status.error);
        Recorder forbidden = api(ApiRequestTask.REQUEST_TYPE_GET, url(), new MockResponse().setResponseCode(403).setBody("{}"), false, null);
        assertEquals(5, forbidden.errorCode);
        assertEquals(unknown, forbidden.error);

        Recorder empty = api(ApiRequestTask.REQUEST_TYPE_GET, url(), new MockResponse().setBody(""), false, null);
        assertEquals(5, empty.errorCode);
        assertNull(empty.response);

        Recorder badJson = api(ApiRequestTask.REQUEST_TYPE_GET, url(), new MockResponse().setBody("{not json"), false, null);
        assertEquals(2, badJson.errorCode);
        assertNull(badJson.response);
        Recorder skipped = api(ApiRequestTask.REQUEST_TYPE_GET, url(), new MockResponse().setBody("#EXTM3U\n{not json"), true, null);
        assertTrue(skipped.success);
        assertEquals("#EXTM3U\n{not json", skipped.response);

        int before = server.getRequestCount();
        Recorder noHttp = api(ApiRequestTask.REQUEST_TYPE_GET, "ftp://127.0.0.1/x", null, false, null);
        assertEquals(before, server.getRequestCount());
        assertTrue(noHttp.started);
        assertEquals(3, noHttp.errorCode);
        assertEquals("", noHttp.error);

        String deadUrl = url();
        server.shutdown();
        Recorder unreachable = api(ApiRequestTask.REQUEST_TYPE_GET, deadUrl, null, false, null);
        assertEquals(4, unreachable.errorCode);
        assertEquals(serverError, unreachable.error);
    }

    private Recorder async(int type, String url, MockResponse reply, RequestBody body) throws Exception {
        if (reply != null) server.enqueue(reply);
        Recorder rec = new Recorder();
        rec.body = body;
        runUntilDone(new AsyncRequestTask(context, type, url, null, rec), rec);
        return rec;
    }

    @Test
    public void asyncStreamsTheBodyOf200And401() throws Exception {
        Recorder get = async(AsyncRequestTask.REQUEST_TYPE_GET, url(), new MockResponse().setBody("#EXTM3U\nline"), null);
        assertEquals("GET", server.takeRequest().getMethod());
        assertTrue(get.started && get.success);
        assertEquals("#EXTM3U\nline", get.stream);

        Recorder post = async(AsyncRequestTask.REQUEST_TYPE_POST, url(),
                new MockResponse().setResponseCode(401).setBody("denied"), new FormBody.Builder().add("mac", "00:11").build());
        RecordedRequest req = server.takeRequest();
        assertEquals("POST", req.getMethod());
        assertEquals("mac=00%3A11", req.getBody().readUtf8());
        assertTrue(post.success);
        assertEquals("denied", post.stream);
    }

    @Test
    public void asyncErrors() throws Exception {
        Recorder status = async(AsyncRequestTask.REQUEST_TYPE_GET, url(), new MockResponse().setResponseCode(404), null);
        assertEquals(0, status.errorCode);
        assertEquals(context.getString(R.string.str_error_internal_server_error), status.error);
        assertNull(status.stream);

        Recorder noHttp = async(AsyncRequestTask.REQUEST_TYPE_GET, "127.0.0.1/x", null, null);
        assertEquals(3, noHttp.errorCode);
        assertEquals("N/A", noHttp.error);
        assertEquals(1, server.getRequestCount());
    }
}
