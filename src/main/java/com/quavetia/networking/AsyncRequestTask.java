package com.quavetia.networking;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;

import callbacks.ApiCallback;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.TlsVersion;

/**
 * Runs one HTTP request in the background; the outcome reaches onPostExecute through resultCode (1
 * success, 0 failure), not the return value.
 */
public class AsyncRequestTask extends BackgroundTask<Object, Object> {
   public static final boolean DEBUG_ENABLED = false;
   public static final int REQUEST_TYPE_POST = 11111;
   public static final int REQUEST_TYPE_GET = 11011;
   public static final String TAG = "MyAsyncClassIS";
   public RequestBody requestBody;
   public WeakReference<Context> contextRef;
   /**
    * Failure codes set below: 0 bad status, 2 no listener, 3 null response part, 4 exception, 5
    * null body. If the request is never sent, 3 and "N/A" reach onError.
    */
   public int errorCode = 3;
   public String errorMessage = "N/A";
   public final ApiCallback listener;
   public final Context context;
   public final String requestUrl;
   public final int requestType;
   public final View progressBar;
   public int resultCode;
   public HashMap<String, String> headers;

   public AsyncRequestTask(Context context, int requestType, String requestUrl, View progressBar, ApiCallback listener) {
      this.context = context;
      this.requestType = requestType;
      this.requestUrl = requestUrl;
      this.progressBar = progressBar;
      this.listener = listener;
      contextRef = new WeakReference<>(context);
   }

   @Override
   public void onPostExecute(Object result) {
      super.onPostExecute(result);
      // All UI and callback work is skipped once the weak context has been cleared.
      if (contextRef.get() != null) {
         if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
         }

         if (listener != null) {
            if (resultCode == 1) {
               listener.onSuccess();
            } else if (resultCode == 0) {
               listener.onError(errorMessage, errorCode);
            } else {
               // Any resultCode besides 0 or 1 replaces the message with the unknown-error string.
               errorMessage = context.getString(R.string.str_error_unknown);
               listener.onError(errorMessage, errorCode);
            }
         }
      }

   }

   @Override
   public void onStart2() {
      super.onStart2();
      if (progressBar != null) {
         progressBar.setVisibility(View.VISIBLE);
      }

      if (listener != null) {
         listener.onStart();
      }

   }

   @Override
   public Integer doInBackground(Object... params) {
      String url = requestUrl;
      Integer result = -1;
      // Nothing is sent unless the URL contains "http" and the type isn't -1.
      if (url != null && requestType != -1 && url.contains("http")) {
         if (listener != null) {
            this.requestBody = this.listener.getRequestBody();
         }

         if (listener != null) {
            headers = listener.getHeaders();
         }

         Request.Builder requestBuilder = new Request.Builder();
         requestBuilder.url(this.requestUrl);
         // Only REQUEST_TYPE_POST passes requestBody to the builder; requestBody stays null without a
         // listener.
         if (requestType == REQUEST_TYPE_POST) {
            requestBuilder.post(requestBody);
         } else {
            requestBuilder.get();
         }

         if (headers != null) {
            for (String name : headers.keySet()) {
               String value = headers.get(name);
               // Headers with null values are left off the request.
               if (value != null) {
                  requestBuilder.addHeader(name, value);
               }
            }
         }

         Request request = requestBuilder.build();
         List<ConnectionSpec> connectionSpecs = new ArrayList<>();
         ConnectionSpec tlsSpec;
         // API 22 devices and the AFTT model get an explicit TLS 1.0-1.2 spec.
         if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1 && !Build.MODEL.equals("AFTT")) {
            tlsSpec = (new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)).supportsTlsExtensions(true).tlsVersions(new TlsVersion[]{TlsVersion.TLS_1_2}).cipherSuites(new CipherSuite[]{CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA}).build();
         } else {
            tlsSpec = (new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)).supportsTlsExtensions(true).tlsVersions(new TlsVersion[]{TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0}).cipherSuites(new CipherSuite[]{CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA}).build();
         }

         connectionSpecs.add(tlsSpec);
         // The stock specs follow the custom one in the list.
         connectionSpecs.addAll(Arrays.asList(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
         try {
            // Hostname checks defer to the platform default verifier used by HttpsURLConnection.
            OkHttpClient.Builder clientBuilder = (new OkHttpClient.Builder()).hostnameVerifier(new HostnameVerifier() {
               @Override
               public boolean verify(String hostname, SSLSession session) {
                  return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
               }
            }).connectionSpecs(connectionSpecs).connectTimeout(5L, TimeUnit.SECONDS);
            TimeUnit unit = TimeUnit.MINUTES;

            Response response = clientBuilder.writeTimeout(3L, unit).readTimeout(3L, unit).build().newCall(request).execute();
            if (response.networkResponse() != null && response.body() != null) {
               int statusCode = response.networkResponse().code();
               UtilMethods.logDebug("response_status", String.valueOf(statusCode));
               // Only 200 and 401 reach the body, so a 401 body still goes to onResponse and
               // counts as success.
               if (statusCode != 200 && statusCode != 401) {
                  response.close();
                  resultCode = 0;
                  errorCode = 0;
                  errorMessage = context.getString(R.string.str_error_internal_server_error);
               } else if (response.body() != null) {
                  // The listener must read the stream inside onResponse, on this background
                  // thread.
                  InputStream stream = response.body().byteStream();
                  if (listener != null) {
                     listener.onStream(stream);
                     resultCode = 1;
                  } else {
                     errorCode = 2;
                     resultCode = 0;
                     errorMessage = context.getString(R.string.str_error_internal_server_error);
                  }
               } else {
                  resultCode = 0;
                  errorCode = 5;
                  errorMessage = context.getString(R.string.str_error_unknown);
               }
               // Returning here keeps the null-response fallback below from overwriting the
               // outcome.
               return result;
            }
            if (response.body() != null) {
               response.close();
            }

            resultCode = 0;
            errorCode = 3;
            errorMessage = context.getString(R.string.str_error_unknown);
         } catch (Exception e) {
            // Any exception, including network failures, becomes code 4 with the server-error
            // message.
            resultCode = 0;
            errorCode = 4;
            e.printStackTrace();
            UtilMethods.logDebug("response_eeeee", String.valueOf(e));
            errorMessage = context.getString(R.string.str_error_internal_server_error);
         }
      }

      Log.e("MyAsyncClassIS", "doInBackground: _____________7");
      return result;
   }
}
