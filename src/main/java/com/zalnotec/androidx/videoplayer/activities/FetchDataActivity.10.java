package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import app.BaseActivity;
import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

public class FetchDataActivity extends BaseActivity {
    public static boolean is247 = false;

    public class DownloadTask extends AsyncTask<String, String, Void> {
        public long lastRead;
        public String errorMessage = "";

        public boolean getRequest = false;
        public int resultCode = 0;

        public HashMap<String, String> categoryMap;

        public DownloadTask(HashMap<String, String> category_map, boolean isGet) {
            categoryMap = category_map;
            getRequest = isGet;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            getMessageView(FetchDataActivity.this).setText(0 + "%");
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
            getMessageView(FetchDataActivity.this).setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(String... URL) {
            if (!isCancelled()) {
                if (URL[0] != null && URL[0].contains("http")) {


                    LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
                    Request request = new Request.Builder().url(UtilMethods.buildUrl(URL[0], urlParams)).get().build();

                    List<ConnectionSpec> listOfProtocols = new ArrayList<>();
                    listOfProtocols.add(new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS).supportsTlsExtensions(true).tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0).cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA).build());
                    listOfProtocols.addAll(Arrays.asList(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));

                    /* client with the default hostname check,
                     * the connection specs above and timeouts
                     */

                    OkHttpClient mClient = new OkHttpClient.Builder().hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }
                    }).connectionSpecs(listOfProtocols).connectTimeout(5, TimeUnit.SECONDS).writeTimeout(3, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES).build();
                    try {
                        Response response = mClient.newCall(request).execute();

                        if (response.networkResponse() != null) {
                            final int responseCode = response.networkResponse().code();
                            if (responseCode == 200 || responseCode == 401) {


                                if (response.body() != null) {
                                    InputStream is = response.body().byteStream();
                                    final long fileLength = response.body().contentLength();
                                    long total = 0;
                                    int percentage = 0;
                                    final byte[] buffer = new byte[8 * 1024];
                                    StringBuilder response1 = new StringBuilder();
                                    while ((lastRead = is.read(buffer)) != -1) {
                                        total += lastRead;
                                        for (int i = 0; i < lastRead; i++) {
                                            response1.append((char) buffer[i]);
                                        }
                                        if (fileLength != -1) {
                                            percentage = (int) ((total * 100) / fileLength);
                                            publishProgress("" + percentage);
                                        } else {
                                            publishProgress("");
                                        }
                                    }
                                    String finalResponse = response1.toString();
                                    if (!finalResponse.isEmpty()) {
                                        saveResponse(finalResponse);

                                        is.close();
                                        resultCode = 1;
                                    } else {
                                        resultCode = 0;
                                        errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                                    }
                                } else {
                                    resultCode = 0;
                                    errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                                }
                            } else {
                                resultCode = 0;
                                errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.str_error_no_internet_connection);
                            }

                        } else {
                            resultCode = 0;
                            errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.str_error_internal_server_error);
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                } else {
                    resultCode = 0;
                    errorMessage = getActivityRef(FetchDataActivity.this).getString(R.string.str_error_invalid_url);
                }
            }
            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            if (!progress[0].equalsIgnoreCase("")) {
                getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                getMessageView(FetchDataActivity.this).setVisibility(View.GONE);
                if (getProgressBar(FetchDataActivity.this) != null) {
                    getProgressBar(FetchDataActivity.this).setProgress(Integer.parseInt(progress[0]));
                }
                if (getMessageView(FetchDataActivity.this) != null) {
                    try {
                        getMessageView(FetchDataActivity.this).setText(Integer.parseInt(progress[0]) + "%");
                        if (progress[0].equalsIgnoreCase("100")) {
                            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
                            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                            getMessageView(FetchDataActivity.this).setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }
                }
            } else {
                getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                getMessageView(FetchDataActivity.this).setVisibility(View.GONE);
            }
        }

        @Override
        public void onCancelled(Void result) {
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            Log.e("FetchDataActivity123_", "onPostExecute: hello.........1");
            if (!is247) {
                Log.e("FetchDataActivity123_", "onPostExecute: hello.........2");
                runPendingRefresh(FetchDataActivity.this);
            }
            if (resultCode == 0) {
                Log.e("FetchDataActivity123_", "onPostExecute: hello.........3");
                Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                forwardResult(FetchDataActivity.this, false);
            } else {
                Log.e("FetchDataActivity123_", "onPostExecute: hello.........4");
                if (!is247) {
                    Log.e("FetchDataActivity123_", "onPostExecute: hello.........5");
                    forwardRefresh(FetchDataActivity.this);
                } else runPendingUpdate(FetchDataActivity.this);
                Log.e("FetchDataActivity123_", "onPostExecute: hello.........6");
                forwardResult(FetchDataActivity.this, true);

            }

        }

        public void saveResponse(String result) {
            parseLiveTvJson(result, getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), "", "FetchDataActivity123_", categoryMap);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class FetchDataTask extends AsyncTask<String, String, Void> {
        public int errorCount = 0;
        public long lastRead;
        public String errorMessage = "";
        public HashMap<String, String> categoryMap;
        public boolean getRequest = false;


        public FetchDataTask(HashMap<String, String> category_map, boolean isGet) {
            categoryMap = category_map;
            getRequest = isGet;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            getMessageView(FetchDataActivity.this).setText(0 + "%");
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
            getMessageView(FetchDataActivity.this).setVisibility(View.GONE);
        }


    }

}
