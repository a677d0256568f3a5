package callbacks;

import org.json.JSONException;

import java.io.InputStream;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Events of one request run by ApiRequestTask or AsyncRequestTask. onStart comes on the main
 * thread before the request; getRequestBody and getHeaders are read, and onResponse or onStream
 * called, on the background thread; onSuccess or onError ends it on the main thread.
 */
public interface ApiCallback {
    void onStart();

    void onSuccess();

    /** The whole body of a 200 or 401 reply (ApiRequestTask). */
    void onResponse(String response) throws JSONException;

    /** The body of a 200 or 401 reply as a stream, read before this returns (AsyncRequestTask). */
    void onStream(InputStream inputStream);

    void onError(String error, int errorCode);

    /** The body sent with a POST (type REQUEST_TYPE_POST). */
    RequestBody getRequestBody();

    /** Extra request headers; null values are left out. */
    HashMap<String, String> getHeaders();
}
