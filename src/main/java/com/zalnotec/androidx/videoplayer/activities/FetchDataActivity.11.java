package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import app.activity.BaseActivity;
import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;

public class FetchDataActivity extends BaseActivity {
    public static boolean is247;
    public static boolean authRetry;

    // Downloads the live stream list and hands the raw response text to fetchData.
    @SuppressLint("StaticFieldLeak")
    public class FetchDataTask extends AsyncTask<String, String, Void> {

        public int errorCount = 0;
        public boolean getRequest;
        public String errorMessage = "";
        public long lastRead;

        @Override
        public Void doInBackground(String... strings) {

            if (!isCancelled()) {

                if (strings[0] != null && strings[0].contains("http")) {
                    if (getRequest) {
                        LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
                        urlParams.put("username", getLiveTvUsername(is247, getConnectionInfo(FetchDataActivity.this)));
                        urlParams.put("password", getLiveTvPassword(is247, getConnectionInfo(FetchDataActivity.this)));
                        urlParams.put("action", "get_live_streams");

                        Request.Builder request = new Request.Builder();
                        request.url(UtilMethods.buildUrl(strings[0], urlParams));
                        request.get();

                        Request asyncRequest = request.build();
                        List<ConnectionSpec> specs = new ArrayList<>();
                        specs.add(new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                                .supportsTlsExtensions(true)
                                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                                .cipherSuites(
                                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA)
                                .build());
                        specs.addAll(Arrays.asList(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));

                        OkHttpClient.Builder client1 = new OkHttpClient.Builder()
                                .hostnameVerifier(new HostnameVerifier() {
                                    @Override
                                    public boolean verify(String hostname, SSLSession sslSession) {
                                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
                                    }
                                }).connectionSpecs(specs)
                                .connectTimeout(5, TimeUnit.SECONDS)
                                .writeTimeout(3, TimeUnit.MINUTES)
                                .readTimeout(5, TimeUnit.MINUTES);


                        OkHttpClient client2 = client1.build();
                        try {
                            Response response = client2.newCall(asyncRequest).execute();

                            if (response.networkResponse() != null) {

                                int status = response.networkResponse().code();
                                if (status == 200 || status == 401) {
                                    if (response.body() != null) {
                                        InputStream inputStream = response.body().byteStream();
                                        long fileLength = response.body().contentLength();

                                        byte[] buffer = new byte[8192];
                                        long bytesRead = 0;
                                        StringBuilder stringBuilder = new StringBuilder();


                                        while ((lastRead = inputStream.read(buffer)) != -1) {
                                            bytesRead += lastRead;
                                            for (int i = 0; i < lastRead; i++) {
                                                stringBuilder.append(((char) buffer[i]));
                                            }
                                            if (fileLength != -1) {
                                                publishProgress("" + (int) (bytesRead * 100 / fileLength));
                                            } else {
                                                publishProgress("");
                                            }
                                        }
                                        String result = stringBuilder.toString();
                                        if (!result.isEmpty()) {
                                            fetchData(result);
                                            inputStream.close();
                                            errorCount = 1;
                                        } else {
                                            errorCount = 0;
                                            errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                                        }

                                    } else {
                                        errorCount = 0;
                                        errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                    }
                                } else if (status == 403 || status >= 500) {
                                    // Retry once with a freshly built client
                                    urlParams = new LinkedHashMap<>();
                                    urlParams.put("username", getLiveTvUsername(is247, getConnectionInfo(FetchDataActivity.this)));
                                    urlParams.put("password", getLiveTvPassword(is247, getConnectionInfo(FetchDataActivity.this)));
                                    urlParams.put("action", "get_live_streams");

                                    Request.Builder request1 = new Request.Builder();
                                    request1.url(UtilMethods.buildUrl(strings[0], urlParams));
                                    request1.get();

                                    Request asyncRequest1 = request1.build();
                                    Response response1 = client1.build().newCall(asyncRequest1).execute();
                                    if (response1.networkResponse() != null) {
                                        int status1 = response1.networkResponse().code();
                                        if (status1 == 200 || status1 == 401) {

                                            if (response1.body() != null) {
                                                ResponseBody responseBody = response1.body();
                                                InputStream inputStream = responseBody.byteStream();
                                                long fileLength = responseBody.contentLength();


                                                inputStream = response1.body().byteStream();
                                                fileLength = response1.body().contentLength();

                                                byte[] buffer = new byte[8192];
                                                long bytesRead = 0;
                                                StringBuilder stringBuilder = new StringBuilder();


                                                while ((lastRead = inputStream.read(buffer)) != -1) {
                                                    bytesRead += lastRead;
                                                    for (int i = 0; i < lastRead; i++) {
                                                        stringBuilder.append(((char) buffer[i]));
                                                    }
                                                    if (fileLength != -1) {
                                                        publishProgress("" + (int) (bytesRead * 100 / fileLength));
                                                    } else {
                                                        publishProgress("");
                                                    }
                                                }
                                                String result = stringBuilder.toString();
                                                if (!result.isEmpty()) {
                                                    fetchData(result);
                                                    inputStream.close();
                                                    errorCount = 1;
                                                } else {
                                                    errorCount = 0;
                                                    errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                                                }
                                            } else {
                                                errorCount = 0;
                                                errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                            }


                                        } else {
                                            errorCount = 0;
                                            errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                        }
                                    } else {
                                        errorCount = 0;
                                        errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                                    }
                                } else {
                                    errorCount = 0;
                                    errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                }


                            } else {
                                errorCount = 0;
                                errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        MultipartBody.Builder formBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("username", getLiveTvUsername(is247, getConnectionInfo(FetchDataActivity.this)))
                                .addFormDataPart("password", getLiveTvPassword(is247, getConnectionInfo(FetchDataActivity.this)))
                                .addFormDataPart("action", "get_live_streams");

                        Request.Builder request = new Request.Builder();
                        request.url(strings[0]);
                        request.post(formBody.build());

                        Request asyncRequest = request.build();
                        List<ConnectionSpec> specs = new ArrayList<>();
                        specs.add(new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                                .supportsTlsExtensions(true)
                                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                                .cipherSuites(
                                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA)
                                .build());
                        specs.addAll(Arrays.asList(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));

                        OkHttpClient.Builder client1 = new OkHttpClient.Builder()
                                .hostnameVerifier(new HostnameVerifier() {
                                    @Override
                                    public boolean verify(String hostname, SSLSession sslSession) {
                                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
                                    }
                                }).connectionSpecs(specs)
                                .connectTimeout(5, TimeUnit.SECONDS)
                                .writeTimeout(3, TimeUnit.MINUTES)
                                .readTimeout(5, TimeUnit.MINUTES);


                        OkHttpClient client2 = client1.build();
                        try {
                            Response response = client2.newCall(asyncRequest).execute();

                            if (response.networkResponse() != null) {

                                int status = response.networkResponse().code();
                                UtilMethods.logDebug("FetchDataActivity123_fetch1231_status", String.valueOf(status));
                                if (status == 200 || status == 401) {

                                    if (response.body() != null) {
                                        InputStream inputStream = response.body().byteStream();
                                        long fileLength = response.body().contentLength();

                                        UtilMethods.logDebug("FetchDataActivity123_fetch1231_lengthoffile", String.valueOf(fileLength));

                                        byte[] buffer = new byte[8192];
                                        long bytesRead = 0;
                                        StringBuilder stringBuilder = new StringBuilder();


                                        while ((lastRead = inputStream.read(buffer)) != -1) {
                                            bytesRead += lastRead;
                                            for (int i = 0; i < lastRead; i++) {
                                                stringBuilder.append(((char) buffer[i]));
                                            }
                                            if (fileLength != -1) {
                                                publishProgress("" + (int) (bytesRead * 100 / fileLength));
                                            } else {
                                                publishProgress("");
                                            }
                                        }
                                        UtilMethods.logDebug("FetchDataActivity123_fetch1231_stringBuilder", String.valueOf(stringBuilder.toString()));
                                        String result = stringBuilder.toString();
                                        if (!result.isEmpty()) {
                                            fetchData(result);
                                            inputStream.close();
                                            errorCount = 1;
                                        } else {
                                            // Empty POST response: fall back to a GET request with the credentials in the query
                                            LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
                                            urlParams.put("username", getLiveTvUsername(is247, getConnectionInfo(FetchDataActivity.this)));
                                            urlParams.put("password", getLiveTvPassword(is247, getConnectionInfo(FetchDataActivity.this)));
                                            urlParams.put("action", "get_live_streams");

                                            Request.Builder request1 = new Request.Builder();
                                            request1.url(UtilMethods.buildUrl(strings[0], urlParams));
                                            request1.get();

                                            Request asyncRequest1 = request1.build();
                                            Response response1 = client1.build().newCall(asyncRequest1).execute();

                                            if (response1.networkResponse() != null) {
                                                int status1 = response1.networkResponse().code();
                                                if (status1 == 200 || status1 == 401) {

                                                    if (response1.body() != null) {
                                                        inputStream = response1.body().byteStream();
                                                        fileLength = response1.body().contentLength();

                                                        buffer = new byte[8192];
                                                        bytesRead = 0;
                                                        stringBuilder = new StringBuilder();


                                                        while ((lastRead = inputStream.read(buffer)) != -1) {
                                                            bytesRead += lastRead;
                                                            for (int i = 0; i < lastRead; i++) {
                                                                stringBuilder.append(((char) buffer[i]));
                                                            }
                                                            if (fileLength != -1) {
                                                                publishProgress("" + (int) (bytesRead * 100 / fileLength));
                                                            } else {
                                                                publishProgress("");
                                                            }
                                                        }
                                                        result = stringBuilder.toString();
                                                        if (!result.isEmpty()) {
                                                            fetchData(result);
                                                            inputStream.close();
                                                            errorCount = 1;
                                                        } else {
                                                            errorCount = 0;
                                                            errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                                                        }
                                                    } else {
                                                        errorCount = 0;
                                                        errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                                    }
                                                } else {
                                                    errorCount = 0;
                                                    errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                                }
                                            } else {
                                                errorCount = 0;
                                                errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                                            }


                                        }

                                    } else {
                                        errorCount = 0;
                                        errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                    }
                                } else if (status == 403 || status >= 500) {
                                    // Retry as a GET request with the credentials in the query
                                    LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
                                    urlParams.put("username", getLiveTvUsername(is247, getConnectionInfo(FetchDataActivity.this)));
                                    urlParams.put("password", getLiveTvPassword(is247, getConnectionInfo(FetchDataActivity.this)));
                                    urlParams.put("action", "get_live_streams");

                                    Request.Builder request1 = new Request.Builder();
                                    request1.url(UtilMethods.buildUrl(strings[0], urlParams));
                                    request1.get();

                                    Request asyncRequest1 = request1.build();
                                    Response response1 = client1.build().newCall(asyncRequest1).execute();
                                    if (response1.networkResponse() != null) {
                                        int status1 = response1.networkResponse().code();
                                        if (status1 == 200 || status1 == 401) {

                                            if (response1.body() != null) {
                                                ResponseBody responseBody = response1.body();
                                                InputStream inputStream = responseBody.byteStream();
                                                long fileLength = responseBody.contentLength();


                                                inputStream = response1.body().byteStream();
                                                fileLength = response1.body().contentLength();

                                                byte[] buffer = new byte[8192];
                                                long bytesRead = 0;
                                                StringBuilder stringBuilder = new StringBuilder();


                                                while ((lastRead = inputStream.read(buffer)) != -1) {
                                                    bytesRead += lastRead;
                                                    for (int i = 0; i < lastRead; i++) {
                                                        stringBuilder.append(((char) buffer[i]));
                                                    }
                                                    if (fileLength != -1) {
                                                        publishProgress("" + (int) (bytesRead * 100 / fileLength));
                                                    } else {
                                                        publishProgress("");
                                                    }
                                                }
                                                String result = stringBuilder.toString();
                                                if (!result.isEmpty()) {
                                                    fetchData(result);
                                                    inputStream.close();
                                                    errorCount = 1;
                                                } else {
                                                    errorCount = 0;
                                                    errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                                                }
                                            } else {
                                                errorCount = 0;
                                                errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                            }


                                        } else {
                                            errorCount = 0;
                                            errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                        }
                                    } else {
                                        errorCount = 0;
                                        errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                                    }
                                } else {
                                    authRetry = true;
                                    errorCount = 0;
                                    errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection));
                                }


                            } else {
                                errorCount = 0;
                                errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                            }
                        } catch (Exception e) {
                            errorCount = 0;
                            e.printStackTrace();
                            UtilMethods.logDebug("FetchDataActivity123_fetch1231_eeeee", String.valueOf(e));
                            errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error));
                        }

                    }
                } else {
                    errorCount = 0;
                    errorMessage = (getActivityRef(FetchDataActivity.this).getString(R.string.str_error_invalid_url));
                }
            }

            return null;
        }


    }
}
