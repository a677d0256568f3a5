/*
 * Runs one HTTP GET or POST through OkHttp and reports the outcome to an ApiCallback. onPreExecute
 * shows the optional progress view and calls onStart. doInBackground takes the body and headers
 * from the callback, sends the request, passes a usable body to onResponse, and records the
 * outcome in resultCode, errorCode and errorMessage. onPostExecute hides the progress view and
 * turns those three fields into onSuccess or onError, so any new outcome must set them before
 * doInBackground returns.
 */
package com.quavetia.networking;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import callbacks.ApiCallback;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.RequestBody;

/**
 * The task's result value carries no information, because doInBackground's only return statement
 * yields -1 and the outcome travels in fields instead.
 */
public class ApiRequestTask extends BackgroundTask<Object,Object> {
    public static final String TAG = "MyAsyncClass";
    public static final boolean IS_DEBUG = false;
    public final Context context;
    public final int requestType;
    public final String requestUrl;
    public final View progressView;
    public final ApiCallback callback;
    /**
     * errorCode starts at 3 and resultCode at 0, so a task whose URL check fails reports onError
     * with an empty message and code 3. The codes set below are: 2 for an unusable body or no
     * callback, 3 for no network response or body, 4 for an exception, and 5 for an empty body or
     * an unexpected status.
     */
    public int errorCode = 3, resultCode;
    public String errorMessage = "";
    public HashMap<String, String> headers;
    public RequestBody requestBody;
    public static final int REQUEST_TYPE_POST = 11111;
    public static final int REQUEST_TYPE_GET = 11011;
    public boolean skipJsonCheck = false;

    public ApiRequestTask(Context mContext, int requestType, String requestUrl,  View progress, ApiCallback callback) {
        this.context = mContext;
        this.requestType = requestType;
        this.requestUrl = requestUrl;
        this.progressView = progress;
        this.callback = callback;
    }

    /**
     * Parses with Gson into a generic Object only to see whether it throws JsonSyntaxException.
     * The parsed value is discarded, so this checks well-formedness and not the shape of the data.
     */
    public static boolean isJsonValid(String jsonInString) {
        try {
            Gson gson = new Gson();
            gson.fromJson(jsonInString, Object.class);
            return true;
        } catch(JsonSyntaxException ex) {
            Log.e(TAG, "isJSONValid: "+ex.getMessage());
            return false;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (progressView!=null){
            progressView.setVisibility(View.GONE);
        }
        if (callback != null) {
            // resultCode 1 means onResponse has already run, and 0 carries the code and message
            // set in doInBackground. Any other value gets the generic unknown message but keeps
            // the current errorCode.
            if (resultCode== 1){
                callback.onSuccess();
            }else if (resultCode==0){
                callback.onError(errorMessage,errorCode);
            }else {
                errorMessage = context.getString(R.string.str_error_unknown);
                callback.onError(errorMessage,errorCode);
            }
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (progressView!=null){
            progressView.setVisibility(View.VISIBLE);
        }
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public Object doInBackground(Object... params) {
        // Needs a non-null URL containing "http", so both http and https pass, and a request type
        // other than -1. Otherwise nothing is sent and the default resultCode and errorCode stand.
        if (requestUrl != null && requestType != -1 && requestUrl.contains("http")) {
            if (callback != null) {
                requestBody = callback.getRequestBody();
            }
            if (callback != null) {
                headers = callback.getHeaders();
            }
            Request.Builder builder = new Request.Builder();
            builder.url(requestUrl);
            // Any type other than REQUEST_TYPE_POST, including an unrecognised number, is sent as
            // GET.
            if (requestType == REQUEST_TYPE_POST) {
                builder.post(requestBody);
            } else {
                builder.get();
            }
            if (headers != null) {
                for (String key : headers.keySet()) {
                    String value = headers.get(key);
                    // Null header values are skipped rather than sent.
                    if (value != null) {
                        builder.addHeader(key, value);
                    }
                }
            }
            builder.addHeader("Connection", "keep-alive");
            Request req = builder.build();

            //build client
            List<ConnectionSpec> specs = new ArrayList<>();
            final ConnectionSpec spec;
            // Lollipop MR1 and AFTT devices get an explicit TLS 1.0-1.2 spec
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 || Build.MODEL.equals("AFTT")){
                spec = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                        .supportsTlsExtensions(true)
                        .tlsVersions(TlsVersion.TLS_1_2,TlsVersion.TLS_1_1,TlsVersion.TLS_1_0)
                        .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA)
                        .build();
            }else {
                spec = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                        .supportsTlsExtensions(true)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA)
                        .build();
            }
            specs.add(spec);
            // After the custom spec, COMPATIBLE_TLS allows fallback to OkHttp's broader TLS
            // settings, and CLEARTEXT lets plain http URLs through, which OkHttp would otherwise
            // refuse.
            specs.addAll(Arrays.asList(ConnectionSpec.COMPATIBLE_TLS,ConnectionSpec.CLEARTEXT));

            try {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                // Level NONE means the interceptor logs nothing, so raise it to see request and
                // response traffic.
                logging.setLevel(HttpLoggingInterceptor.Level.NONE);

                OkHttpClient.Builder builders = new OkHttpClient.Builder()
                        .hostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                // Each hostname check is delegated to the platform's default
                                // HttpsURLConnection verifier.
                                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                                return hv.verify(hostname, session);
                            }
                        })
                        .connectionSpecs(specs)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(1, TimeUnit.MINUTES)
                        .readTimeout(3, TimeUnit.MINUTES)
                        .addInterceptor(logging);
                // Connecting may take up to 60 seconds, writing up to 1 minute and reading up to 3
                // minutes. A timeout surfaces as an exception and ends with errorCode 4.
                OkHttpClient client = builders.build();
                Response response = client.newCall(req).execute();
                // A missing network response or body gives errorCode 3 with the unknown message.
                if (response.networkResponse() != null && response.body() != null) {
                    int responseCode = response.networkResponse().code();
                    // Both 200 and 401 are read as a normal body, so an unauthorized reply with
                    // valid JSON still reaches onResponse and ends in onSuccess.
                    if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // string() reads the whole body into memory and can only be called once.
                        String serverlistResponse = response.body().string();
                        // An empty body, for example a 200 with no content, gives errorCode 5 and
                        // the unknown message.
                        if (!serverlistResponse.equalsIgnoreCase("")) {
                            // A body Gson cannot parse gives errorCode 2, unless skipJsonCheck
                            // lets it through to onResponse.
                            if (isJsonValid(serverlistResponse) || skipJsonCheck) {
                                if (callback != null) {
                                    callback.onResponse(serverlistResponse);
                                    // resultCode is set only after onResponse returns, so an
                                    // exception thrown inside onResponse lands in the catch with
                                    // errorCode 4.
                                    resultCode = 1;
                                } else {
                                    errorCode = 2;
                                    resultCode = 0;
                                    Log.e(TAG, "doInBackground: error code:"+errorCode);
                                    errorMessage = context.getString(R.string.str_error_internal_server_error);
                                }
                            } else {
                                errorCode = 2;
                                resultCode = 0;
                                Log.e(TAG, "doInBackground: error code:"+errorCode);
                                errorMessage = context.getString(R.string.str_error_internal_server_error);
                            }
                        } else {
                            resultCode = 0;
                            errorCode = 5;
                            errorMessage = context.getString(R.string.str_error_unknown);
                        }
                    } else if (responseCode == 403) {
                        // A 403 gives errorCode 5 with the unknown message, while other statuses
                        // such as 500 give errorCode 5 with the internal server error message.
                        resultCode = 0;
                        errorCode = 5;
                        errorMessage = context.getString(R.string.str_error_unknown);
                    } else {
                        resultCode = 0;
                        errorCode = 5;
                        errorMessage = context.getString(R.string.str_error_internal_server_error);
                    }
                } else {
                    resultCode = 0;
                    errorCode = 3;
                    errorMessage = context.getString(R.string.str_error_unknown);
                }
                if (response.body() != null) {
                    // Closing releases the resources held by the response.
                    response.close();
                }
            } catch (Exception e) {
                // Any failure inside the try, such as a timeout, DNS error or TLS handshake
                // failure, becomes errorCode 4 with the internal server error message.
                Log.e(TAG, "doInBackground: catch:"+e.getMessage());
                resultCode = 0;
                errorCode = 4;
                e.printStackTrace();
                UtilMethods.log("response_eeeee",String.valueOf(e));
                Log.e(TAG, "doInBackground: error code:"+errorCode);
                if (context != null) {
                    errorMessage = context.getString(R.string.str_error_internal_server_error);
                } else {
                    // A fixed English message is used when no context was supplied.
                    errorMessage = "Internal Server Error…";
                }
            }
        }
        return -1;
    }

    /**
     * Only affects the JSON check if it is called before the task executes.
     */
    public void setSkipJsonCheck(boolean skipJsonCheck) {
        this.skipJsonCheck = skipJsonCheck;
    }
}
