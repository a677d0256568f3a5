/*
 * Fetches an XMLTV programme guide for one connection and stores its programmes through
 * PlaylistRepository, reporting each stage as a broadcast. startEpgFetch builds the list of
 * accepted dates and picks a source by connection type: most routes go to fetchEpgFromUrl, which
 * requests the guide over HTTP and parses it while it streams. A gzip URL instead goes through
 * downloadEpgFile, unzipEpgFile and parseLocalFile, each started from the previous task's
 * onResult. The steps share state through fields: the static isActive and isDownloading flags, the
 * static credentials and file name, and the instance buffers, date list and formatter. sendStatus
 * broadcasts each stage, and a status containing "completed" or "failed" clears isActive, which
 * ends any parse loop at its next event.
 */
package app.epg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import app.helper.CommonMethods;

import java.util.TimeZone;
import java.util.Objects;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

import okhttp3.logging.HttpLoggingInterceptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * A caller must run startEpgFetch first: it sets the context, connection, formatter and date list
 * that sendStatus, the placeholder builders and both parsers read.
 */
public class EpgDownloader {
    public static final String LOG_TAG = "EpgDownloaderParser";
    public Context context;
    /**
     * Bound to the main looper, so the repeating "running" broadcast from sendStatus is queued and
     * removed on the main thread.
     */
    public final static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the latest repeating status runnable so that a later completed or failed status can
     * remove it; it is static, so only one pending runnable is tracked across all instances.
     */
    public static Runnable statusRunnable;
    /**
     * Set true while a download, unzip or parse is under way; the download task's onResult, a
     * non-retry fetch onResult and the local parse's final onResult set it false. Volatile, so a
     * write made inside a task is visible to readers on other threads.
     */
    public volatile static boolean isDownloading = false;
    /**
     * Gate for both parse loops. Set true when a download, fetch or local parse starts, and set
     * false by sendStatus on a completed or failed status; clearing it stops a loop at the next
     * parser event.
     */
    public volatile static boolean isActive = false;
    /**
     * Credentials of the current provider, set by startEpgFetch and read when fetchEpgFromUrl
     * builds its form body or its query-string fallback. Static, so a later fetch on any instance
     * overwrites them.
     */
    public static String providerUsername = "", providerPassword = "";
    /**
     * Parsed programmes and their matching descriptions, kept in step index by index.
     * fetchEpgFromUrl saves them to the repository in batches and sets both to null after the
     * final save.
     */
    public ArrayList<EPGModel> epgModels = new ArrayList<>();
    public ArrayList<EPGModelDescription> epgDescriptions = new ArrayList<>();
    /**
     * programmeCount counts programmes kept because their start date is in dateList; parsedCount
     * counts every closed programme tag seen with a model in hand. Only fetchEpgFromUrl increments
     * them, and nothing here resets them.
     */
    public long programmeCount = 0;
    public long parsedCount = 0;
    /**
     * Formatted dates on which a programme may start: today first, then each day ahead, then each
     * day back, all in dateFormat's pattern and zone.
     */
    public ArrayList<String> dateList = new ArrayList<>();
    public ConnectionInfoModel connectionInfo;
    /**
     * The same formatter builds dateList and formats each programme's start time, so the two sides
     * compare as strings in one pattern and zone.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Wall-clock millis of the latest startEpgFetch call; static, so it outlives the instance, and
     * -1 until the first call.
     */
    public static long lastRequestTime = -1L;

    /**
     * Only stores the context; connection, formatter and date list stay unset until startEpgFetch.
     */
    public EpgDownloader(Context mContext) {
        this.context = mContext;
    }

    /**
     * Shared Calendar reused by saveLastUpdateDate and created on first use.
     */
    public static Calendar calendar;

    /**
     * Stores the current date in preferences as day, short month name and four-digit year in the
     * default zone. It is called when a fetch or local parse starts, so it marks an attempt, not a
     * finished parse.
     */
    public static void saveLastUpdateDate() {
        if (calendar == null)
            calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String currentDate = String.valueOf(android.text.format.DateFormat.format("dd-MMM-yyyy", calendar));
        Log.e(LOG_TAG, "onFinish: date:" + currentDate);
        MyApplication.getInstance().getPrefManager().setLastUpdateDate(currentDate);
    }

    /**
     * Last path segment of the gzip URL. The download step writes it, its onResult reads it back
     * to rebuild the path, and it is then passed on to the unzip step.
     */
    public static String downloadedFileName;

    /**
     * Streams the file at url into the app's files directory under its last path segment, then
     * hands it to extractEpgFile if no exception occurred. isFailed is a one-element array because
     * the anonymous task can change an element but cannot assign a captured local.
     */
    public final void downloadEpgFile(String url) {
        final boolean[] isFailed = {false};

        BackgroundTask<File, File> backgroundTask = new BackgroundTask<File, File>() {

            @Override
            public void onStart2() {
                super.onStart2();
                // Marks a fetch as active before any bytes are read.
                isActive = true;
            }

            @Override
            public File process(File... params) {
                try {
                    isDownloading = true;
                    URL downloadUrl = new URL(url);
                    // This connection serves only to read the content length; the bytes come from
                    // a separate openStream call on the same URL below.
                    URLConnection connection = downloadUrl.openConnection();
                    connection.connect();

                    // this will be useful so that you can show a typical 0-100% progress bar
                    int fileLength = connection.getContentLength();

                    // download the file
                    InputStream input = new BufferedInputStream(downloadUrl.openStream(), 8192);
                    // The files directory is created if it is absent; mkdir's result is not
                    // checked, so a failure would surface as an exception from the output stream.
                    String strOutDir = MyApplication.getContext().getFilesDir().getAbsolutePath();
                    File filesAll = new File(strOutDir);
                    if (!filesAll.exists()) {
                        filesAll.mkdir();
                    }

                    Uri uri = Uri.parse(downloadUrl.toString());
                    // Uri.getLastPathSegment leaves out the query, so a URL path ending in
                    // /guide.xml.gz gives the name guide.xml.gz.
                    downloadedFileName = uri.getLastPathSegment();
                    File tempFile = new File(filesAll + "/" + downloadedFileName);
                    // An earlier file of the same name is removed so the new bytes do not append
                    // to it.
                    if (tempFile.exists() && !tempFile.isDirectory()) {
                        tempFile.delete();
                    }

                    tempFile = new File(filesAll + "/" + downloadedFileName);
                    // The append flag is the file's existence; after the delete above it is
                    // normally false, so the stream starts an empty file.
                    OutputStream output = new FileOutputStream(tempFile.getAbsolutePath(), tempFile.exists());

                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // Percent from bytes read over the reported length: 512000 of 1024000
                        // gives 50. onProgress ignores the value.
                        int progress = (int) (total * 100 / fileLength);
                        onProgress("" + progress);
                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();
                    // closing streams
                    output.close();
                    input.close();
                } catch (Exception e) {
                    // Any exception, from a bad URL to a write error, marks the run failed and
                    // broadcasts a failure status, which also clears isActive.
                    Log.e("Error: ", e.getMessage());
                    isFailed[0] = true;
                    sendStatus("failed..9");
                }
                return null;
            }

            public final void onProgress(String values) {
            }

            // process returns null rather than the file, so the path is rebuilt here from the
            // files directory and the static name.
            @Override
            public void onResult(File unusedVar) {
                super.onResult(unusedVar);
                isDownloading = false;
                String strOutDir = MyApplication.getContext().getFilesDir().getAbsolutePath();
                File filesAll = new File(strOutDir);
                if (!filesAll.exists()) {
                    filesAll.mkdir();
                }
                File tempFile = new File(filesAll + "/" + downloadedFileName);
                // A failed download leaves no whole file to extract: an older or partial one stays.
                if (!isFailed[0] && tempFile.exists() && !tempFile.isDirectory()) {
                    // Goes through the static extractEpgFile, which calls unzipEpgFile on this
                    // same instance.
                    extractEpgFile(EpgDownloader.this, tempFile, strOutDir, downloadedFileName);
                }
            }
        };
        backgroundTask.execute2();
    }

    /**
     * Decompresses gzFile into the same directory under its name with every ".gz" removed, so
     * guide.xml.gz becomes guide.xml, then parses the result through runLocalParse. outFile is
     * computed once so that process and onResult use the same path.
     */
    public final void unzipEpgFile(File gzFile, String strOutDir, String downloadedFile) {
        File outFile = new File(strOutDir + "/" + downloadedFile.replace(".gz", ""));
        BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... params) {
                try {
                    isDownloading = true;
                    // createNewFile only ensures the path exists, since gunzip's FileOutputStream
                    // truncates it anyway. An IOException is printed and swallowed, so onResult
                    // still starts the parse on whatever the file holds.
                    if (!outFile.exists())
                        outFile.createNewFile();
                    gunzip(gzFile.getAbsolutePath(), outFile.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResult(Void unusedVar) {
                super.onResult(unusedVar);
                runLocalParse(EpgDownloader.this, outFile);
            }
        };
        backgroundTask.execute2();
    }

    /**
     * Builds a description that fills a gap between two programmes on one channel, with a fixed
     * title. connectionInfo must already be set, as startEpgFetch does, because its uid is read
     * here.
     */
    public EPGModelDescription createPlaceholderDescription(String epg_channel_id, long start, long endTime) {
        EPGModelDescription epgModelDescription = new EPGModelDescription();
        epgModelDescription.setConnection_id(connectionInfo.getUid());
        epgModelDescription.setStart_time(start);
        epgModelDescription.setEnd_time(endTime);
        epgModelDescription.setProgramme_title("No Programme Found.");
        epgModelDescription.setEpg_channel_id(epg_channel_id);
        return epgModelDescription;
    }

    /**
     * Model twin of createPlaceholderDescription with the same fields and title, so a placeholder
     * model and its description line up at the same index in the two buffers.
     */
    public EPGModel createPlaceholderModel(String epg_channel_id, long start, long endTime) {
        EPGModel epgModel = new EPGModel();
        epgModel.setConnection_id(connectionInfo.getUid());
        epgModel.setStart_time(start);
        epgModel.setEnd_time(endTime);
        epgModel.setProgramme_title("No Programme Found.");
        epgModel.setEpg_channel_id(epg_channel_id);
        return epgModel;
    }

    /**
     * Entry point for a fetch: builds dateList, records the connection, then picks a source by
     * connection type. Each branch starts at most one task and returns; exceptions are logged
     * without any status broadcast.
     */
    public void startEpgFetch(ConnectionInfoModel connection, Context context) {
        dateList.clear();
        // This timestamp also supplies today's date, the first entry in dateList.
        lastRequestTime = System.currentTimeMillis();
        this.context = context;

        // The formatter's pattern comes from CommonMethods and its zone from the stored
        // preference, so the accepted dates follow the user's chosen zone rather than the
        // device's.
        dateFormat = CommonMethods.getDateFormatter(context);
        dateFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));

        String current_date = dateFormat.format(lastRequestTime);
        dateList.add(current_date);
        int days_ahead = MyApplication.getInstance().getPrefManager().getEpgDaysAhead();
        int days_past = MyApplication.getInstance().getPrefManager().getEpgDaysBack();
        // Each step adds 86400000 ms, one day: with two days ahead and one back, dateList ends as
        // today, today+1, today+2, today-1.
        for (int i = 1; i <= days_ahead; i++) {
            long ahead_time = System.currentTimeMillis() + (86400000L * i);
            current_date = dateFormat.format(ahead_time);
            dateList.add(current_date);
        }
        for (int i = 1; i <= days_past; i++) {
            // Past times are computed in whole seconds and then scaled back to millis, which drops
            // the milliseconds before formatting.
            long past_time = (System.currentTimeMillis() / 1000) - (86400L * i);
            past_time *= 1000;
            current_date = dateFormat.format(past_time);
            dateList.add(current_date);
        }

        connectionInfo = connection;
        // dateList cannot be empty here because today is added first, so only the context and
        // connection checks can end the fetch at this point.
        if (this.context == null || connection == null || dateList.isEmpty()) {
            sendStatus("failed..1");
            return;
        }
        try {
            if (connectionInfo == null)
                return;
            // In code mode the server settings come from JSON in the connection's login data,
            // parsed with Gson; an exception there is printed and the method returns without a
            // status.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    ModelServerinfo servers = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (servers != null && servers.getServerInfo() != null) {
                        ServerInfo playlistServer = servers.getServerInfo();
                        if (playlistServer.getLivetv() != null && playlistServer.getLivetv().getType() != null) {
                            // A live-TV type equal to this string, ignoring case, is fetched from
                            // xmltv.php by POSTing the stored credentials with isXtream set, which
                            // enables the GET retry in fetchEpgFromUrl.
                            if (playlistServer.getLivetv().getType().equalsIgnoreCase("Xtream")) {
                                // The trailing "?" lets fetchEpgFromUrl append
                                // "username=...&password=..." directly for its GET fallback.
                                String playlisturl = playlistServer.getLivetv().getUrl() + "/xmltv.php?";
                                providerUsername = playlistServer.getLivetv().getUsername();
                                providerPassword = playlistServer.getLivetv().getPassowrd();
                                fetchEpgFromUrl(playlisturl, ApiRequestTask.REQUEST_TYPE_POST, true);
                                return;
                            }
                            String epg_url = playlistServer.getLivetv().getEpgurl();
                            if (epg_url != null && !epg_url.equalsIgnoreCase("")) {
                                // In this branch a gzip guide URL ends the fetch without
                                // requesting anything; outside code mode such URLs go to
                                // downloadEpgFile.
                                if (epg_url.contains(".gz")) {
                                    return;
                                }
                                fetchEpgFromUrl(epg_url, ApiRequestTask.REQUEST_TYPE_GET, false);
                                return;
                            } else {
                                Log.e(LOG_TAG, "startEpgService: m3u epg url is null ");
                                return;
                            }
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // getType is compared with equals, so a null type throws and is caught by the outer
            // catch, which only logs.
            if (connectionInfo.getType().equals("portal")) {
                String url;
                url = connectionInfo.getDomain_url() + "/xmltv.php?";
                providerUsername = connectionInfo.getUsername();
                providerPassword = connectionInfo.getPassword();
                UtilMethods.logEvent("fetch1231_Epg123_url_123_", String.valueOf(url));
                fetchEpgFromUrl(url, ApiRequestTask.REQUEST_TYPE_POST, true);
            } else if (connectionInfo.getType().equals("onestream") ) {
                String url;
                // This type carries its token in the query and is fetched by GET with isXtream
                // false, so none of the POST retries apply.
                url = connectionInfo.getDomain_url() + "/play/b2c/v1/xml-epg?token=" + connectionInfo.getOneStreamToken();
                providerUsername = connectionInfo.getUsername();
                providerPassword = connectionInfo.getPassword();
                UtilMethods.logEvent("fetch1231_Epg123_url_123_", String.valueOf(url));
                fetchEpgFromUrl(url, ApiRequestTask.REQUEST_TYPE_GET, false);
            } else {
                // Any other type uses the stored guide URL: one containing ".gz" anywhere is
                // downloaded and unzipped before parsing, and any other is parsed while it
                // streams.
                String epg_url = connectionInfo.getEpg_url();
                if (epg_url.contains(".gz")) {
                    downloadEpgFile(epg_url);
                } else {
                    fetchEpgFromUrl(epg_url, ApiRequestTask.REQUEST_TYPE_GET, false);
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "onHandleIntent: catch:" + e.getMessage());
        }
    }

    /**
     * Static bridge from the unzip task's onResult to parseLocalFile on the given instance.
     */
    public static void runLocalParse(EpgDownloader downloader, File outFile) {
        downloader.parseLocalFile(outFile);
    }

    /**
     * Static bridge from the download task's onResult to unzipEpgFile on the given instance.
     */
    public static void extractEpgFile(EpgDownloader downloader, File gzFile, String strOutDir, String downloadedFile) {
        downloader.unzipEpgFile(gzFile, strOutDir, downloadedFile);
    }

    /**
     * Decompresses one gzip file into newFile in 1024-byte chunks until read returns no more
     * bytes; IOExceptions go to the caller.
     */
    public static void gunzip(String gZippedFile, String newFile) throws IOException {
        FileInputStream fileInput = new FileInputStream(gZippedFile);
        GZIPInputStream gzipInput = new GZIPInputStream(fileInput);
        FileOutputStream output = new FileOutputStream(newFile);
        byte[] buffer = new byte[1024];
        int count;
        while ((count = gzipInput.read(buffer)) > 0) {
            output.write(buffer, 0, count);
        }
        output.close();
        gzipInput.close();
    }

    /**
     * Broadcasts status under the action "EPGSERVICE" with the extra "status". A "running" status,
     * in any case, also starts a rebroadcast every 1000 ms; any status containing "completed" or
     * "failed", such as "failed..4", stops it and clears isActive.
     */
    public void sendStatus(final String status) {
        Log.e(LOG_TAG, "sendBroadcast: status:" + status);
        Intent intent = new Intent();
        intent.setAction("EPGSERVICE");
        intent.putExtra("status", status);
        context.sendBroadcast(intent);
        if (status.equalsIgnoreCase("running")) {
            // The runnable reschedules itself through the static statusRunnable, so it repeats
            // until removeCallbacks is given that same reference.
            mainHandler.postDelayed(statusRunnable = new Runnable() {
                public void run() {
                    Intent intent = new Intent();
                    intent.setAction("EPGSERVICE");
                    intent.putExtra("status", status);
                    context.sendBroadcast(intent);
                    mainHandler.postDelayed(statusRunnable, 1000);
                }
            }, 1000);
        }

        if (status.contains("completed") || status.contains("failed")) {
            isActive = false;
            mainHandler.removeCallbacks(statusRunnable);
        }
    }

    /**
     * Requests the guide at url, parses it as it streams and stores the programmes for
     * connectionInfo. requestType selects a POST of form credentials or a plain GET. With isXtream
     * and POST, a 403, 404 or 405 status or a parse or I/O error sets isRetry, and onResult then
     * calls this method once more with credentials in the query, GET and isXtream false, so a
     * second retry cannot follow.
     */
    @SuppressLint("StaticFieldLeak")
    public void fetchEpgFromUrl(String url, int requestType, boolean isXtream) {
        final boolean[] isRetry = {false};
        BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {
            @Override
            public void onStart2() {
                super.onStart2();
                isActive = true;
                // The last-update date is written before the request is made.
                saveLastUpdateDate();
            }

            @Override
            public Void process(Void... params) {
                XmlPullParser parser;
                try {
                    parser = XmlPullParserFactory.newInstance().newPullParser();
                    // A url without "http" in it, including a null url, is never requested and
                    // gives a failure status.
                    if (url != null && url.contains("http")) {
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.url(url);
                        // REQUEST_TYPE_POST: credentials are posted as form data
                        if (requestType == ApiRequestTask.REQUEST_TYPE_POST) {
                            MultipartBody.Builder builder = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("username", providerUsername)
                                    .addFormDataPart("password", providerPassword);
                            MultipartBody formBody = builder.build();
                            requestBuilder.post(formBody);
                        } else {
                            requestBuilder.get();
                        }
                        Request request = requestBuilder.build();
                        // Specs are listed in order: a custom spec limited to TLS 1.0 to 1.2 and
                        // six cipher suites, then OkHttp's COMPATIBLE_TLS, then CLEARTEXT, which
                        // OkHttp requires before it will request a plain http URL.
                        List<ConnectionSpec> specs = new ArrayList<>();
                        ConnectionSpec modernTLS = ConnectionSpec.COMPATIBLE_TLS;
                        specs.add(new ConnectionSpec.Builder(modernTLS)
                                .supportsTlsExtensions(true)
                                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                                .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA)
                                .build());
                        specs.addAll(Arrays.asList(modernTLS, ConnectionSpec.CLEARTEXT));
                        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
                        // The verifier delegates to HttpsURLConnection's default verifier;
                        // connect, write and read timeouts are three minutes each, and the logging
                        // interceptor is set to log nothing.
                        OkHttpClient client = new OkHttpClient.Builder().hostnameVerifier(new HostnameVerifier() {
                                    @Override
                                    public boolean verify(String hostname, SSLSession session) {
                                        HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                                        return hv.verify(hostname, session);
                                    }
                                }).connectionSpecs(specs).connectTimeout(3, TimeUnit.MINUTES).writeTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES).addInterceptor(logging).build();
                        Response response = client.newCall(request).execute();
                        // A missing network response or body broadcasts a failure; status codes
                        // other than 200 and 401 skip parsing and reach the retry check below.
                        if (response.networkResponse() == null || response.body() == null) {
                            sendStatus("failed..5");
                        } else {
                            InputStream content;
                            int status = response.networkResponse().code();
                            Log.e(LOG_TAG, "doInBackground: status->" + status);
                            if (status == 200 || status == 401) {
                                content = response.body().byteStream();
                                // available() counts bytes readable without blocking, and zero is
                                // taken here as an empty answer.
                                boolean isEmpty = content.available() == 0;
                                // A 401, or an empty body for any type other than "playlist" and
                                // the token type, leads to a second request by GET with the
                                // credentials in the query: a url ending in "/xmltv.php?" becomes
                                // ".../xmltv.php?username=u&password=p". A url that already
                                // contains "username" is reused unchanged.
                                if (status == 401 || (isEmpty && !Objects.equals(connectionInfo.getType(), "playlist") && !Objects.equals(connectionInfo.getType(), "onestream"))) {
                                    if (!url.contains("username")) {
                                        requestBuilder.url(url + "username=" + Uri.encode(providerUsername) + "&password=" + Uri.encode(providerPassword));
                                    } else {
                                        requestBuilder.url(url);
                                    }
                                    requestBuilder.get();
                                    // The second request reuses the same specs, verifier, timeouts
                                    // and interceptor, and its body stream goes straight to the
                                    // parser.
                                    parser.setInput(new OkHttpClient.Builder().hostnameVerifier(new HostnameVerifier() {
                                        @Override
                                        public boolean verify(String hostname, SSLSession session) {
                                            HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                                            return hv.verify(hostname, session);
                                        }

                                    }).connectionSpecs(specs).connectTimeout(3, TimeUnit.MINUTES).writeTimeout(3, TimeUnit.MINUTES)
                                            .readTimeout(3, TimeUnit.MINUTES).addInterceptor(logging)
                                            .build().newCall(requestBuilder.build()).execute().body().byteStream(), "UTF-8");
                                } else {
                                    parser.setInput(content, "UTF-8");
                                }
                                int event = parser.getEventType();
                                // Fresh buffers are made and this connection's stored models and
                                // descriptions are deleted before parsing, so a parse that stops
                                // early leaves only the batches already saved.
                                epgModels = new ArrayList<>();
                                epgDescriptions = new ArrayList<>();
                                PlaylistRepository.initInstance(context).deleteEpgs(connectionInfo.getUid());
                                PlaylistRepository.initInstance(context).clearEpgDescriptionsOf(connectionInfo.getUid());
                                String text = "";
                                EPGModel epgModel = null;
                                EPGModelDescription epgModelDescription = null;
                                // "running" starts the one-second rebroadcast; the loop ends at
                                // the end of the document or when isActive drops.
                                sendStatus("running");
                                isDownloading = true;
                                while (event != XmlPullParser.END_DOCUMENT && isActive) {
                                    // getName returns null for text events, but the name is only
                                    // read in the tag cases.
                                    String name = parser.getName();
                                    switch (event) {
                                        case XmlPullParser.START_TAG:
                                            // Start and stop attributes go through
                                            // CommonMethods.parseTimestamp, and the description
                                            // copies the model's uid, times and channel so the two
                                            // entries describe one slot.
                                            if (name.equalsIgnoreCase("programme")) {
                                                epgModel = new EPGModel();
                                                epgModelDescription = new EPGModelDescription();
                                                epgModel.setConnection_id(connectionInfo.getUid());
                                                epgModel.setStart_time(CommonMethods.parseTimestamp(parser.getAttributeValue(null, "start")));
                                                epgModel.setEnd_time(CommonMethods.parseTimestamp(parser.getAttributeValue(null, "stop")));
                                                epgModel.setEpg_channel_id(parser.getAttributeValue(null, "channel"));
                                                epgModelDescription.setConnection_id(epgModel.getConnection_id());
                                                epgModelDescription.setStart_time(epgModel.getStart_time());
                                                epgModelDescription.setEnd_time(epgModel.getEnd_time());
                                                epgModelDescription.setEpg_channel_id(epgModel.getEpg_channel_id());
                                            }
                                            break;
                                        case XmlPullParser.END_TAG:
                                            if (name.equalsIgnoreCase("programme")) {
                                                if (epgModel != null) {
                                                    //Add default program if not found
                                                    if (epgModels.size() > 0) {
                                                        EPGModel lastModel = epgModels.get(epgModels.size() - 1);
                                                        if (lastModel.getEpg_channel_id().equals(epgModel.getEpg_channel_id())) {
                                                            // If the buffer's last entry is channel A ending at
                                                            // 1000 and this A programme starts at 1600, a
                                                            // placeholder model and description for 1000 to 1600
                                                            // are added before it.
                                                            if (lastModel.getEnd_time() < epgModel.getStart_time()) {
                                                                epgModels.add(createPlaceholderModel(lastModel.getEpg_channel_id(), lastModel.getEnd_time(), epgModel.getStart_time()));
                                                                epgDescriptions.add(createPlaceholderDescription(lastModel.getEpg_channel_id(), lastModel.getEnd_time(), epgModel.getStart_time()));
                                                            }
                                                        }
                                                    }

                                                    // Keeps only programmes whose formatted start date
                                                    // is in dateList: with two days ahead and one back,
                                                    // a programme starting three days ahead is dropped.
                                                    if (dateList.contains(dateFormat.format(epgModel.getStart_time()))) {
                                                        programmeCount++;
                                                        epgModels.add(epgModel);
                                                        epgDescriptions.add(epgModelDescription);
                                                        epgModel = null;
                                                        epgModelDescription = null;
                                                    }

                                                    // Counts every closed programme, whether or not the
                                                    // date filter kept it.
                                                    parsedCount++;
                                                    // When the model buffer holds exactly 5000 entries,
                                                    // both buffers are saved and cleared, so memory
                                                    // holds at most one batch.
                                                    if (epgModels.size() == 5000) {
                                                        PlaylistRepository.initInstance(context).saveEpgList(epgModels);
                                                        PlaylistRepository.initInstance(context).saveEpgDescriptionList(epgDescriptions);
                                                        epgModels.clear();
                                                        epgDescriptions.clear();
                                                    }
                                                }
                                                break;
                                            } else if (name.equalsIgnoreCase("title")) {
                                                // text holds the last text event seen, so a closing
                                                // title tag assigns that element's text to both the
                                                // model and its description.
                                                if (epgModel != null) {
                                                    epgModel.setProgramme_title(text);
                                                    epgModelDescription.setProgramme_title(text);
                                                }
                                                break;
                                            } else if (name.equalsIgnoreCase("desc")) {
                                                // The description text goes only to the description
                                                // entry, not to the model.
                                                if (epgModel != null) {
                                                    epgModelDescription.setProgramme_desc(text);
                                                }
                                                break;
                                            } else {
                                                break;
                                            }
                                        case XmlPullParser.TEXT:
                                            text = parser.getText();
                                            break;
                                    }
                                    event = parser.next();
                                }
                                // Saves the final partial batch and drops both lists; the next
                                // fetch creates new ones.
                                if (epgModels != null && !epgModels.isEmpty()) {
                                    PlaylistRepository.initInstance(context).saveEpgList(epgModels);
                                    PlaylistRepository.initInstance(context).saveEpgDescriptionList(epgDescriptions);
                                    epgModels.clear();
                                    epgModels = null;
                                    epgDescriptions.clear();
                                    epgDescriptions = null;
                                }
                                // Returning with isRetry still false lets onResult clear
                                // isDownloading and broadcast completed.
                                return null;
                            }
                            // These three codes retry only for a POST with isXtream; any other
                            // status broadcasts a failure.
                            if ((status == 403 || status == 404 || status == 405) && isXtream && requestType == ApiRequestTask.REQUEST_TYPE_POST) {
                                isRetry[0] = true;
                            } else {
                                sendStatus("failed..4");
                            }
                        }
                    } else {
                        sendStatus("failed..6");
                    }
                } catch (XmlPullParserException e) {
                    UtilMethods.logEvent("epg1234_eee111", String.valueOf(e));
                    e.printStackTrace();
                    // Parse errors retry through a GET under the same condition as the statuses
                    // above; otherwise a failure status is broadcast.
                    if (isXtream && requestType == ApiRequestTask.REQUEST_TYPE_POST) {
                        isRetry[0] = true;
                    } else {
                        sendStatus("failed..7");
                    }
                } catch (IOException e) {
                    UtilMethods.logEvent("epg1234_eee2222", String.valueOf(e));
                    e.printStackTrace();
                    if (isXtream && requestType == ApiRequestTask.REQUEST_TYPE_POST) {
                        isRetry[0] = true;
                    } else {
                        sendStatus("failed..8");
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void unusedVar) {
                super.onResult(unusedVar);
                // The retry URL appends the encoded credentials to the original url, which ends in
                // "?" on the routes that set isXtream.
                if (isRetry[0]) {
                    fetchEpgFromUrl(url + "username=" + Uri.encode(providerUsername) + "&password=" + Uri.encode(providerPassword), ApiRequestTask.REQUEST_TYPE_GET, false);
                    return;
                }
                // Reached after success or after a failure broadcast; either way it broadcasts
                // completed.
                isDownloading = false;
                sendStatus("completed");
            }
        };
        backgroundTask.execute2();
    }

    /**
     * Parses a local XMLTV file and saves each programme to the repository one at a time instead
     * of in batches; only models are stored, with the description set on the model itself. When
     * parsing ends, onResult starts a second task that saves anything left in epgModels and then
     * broadcasts completed.
     */
    @SuppressLint("StaticFieldLeak")
    public final void parseLocalFile(File outFile) {
        BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {
            @Override
            public void onStart2() {
                super.onStart2();
                isActive = true;
                saveLastUpdateDate();
            }

            @Override
            public void onResult(Void unusedVar) {
                super.onResult(unusedVar);
                // This second task saves whatever epgModels holds and, when it finishes, clears
                // isDownloading and broadcasts completed.
                BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {

                    @Override
                    public Void process(Void... params) {
                        if (epgModels != null && !epgModels.isEmpty()) {
                            PlaylistRepository.initInstance(context).saveEpgList(epgModels);
                            epgModels.clear();
                            epgModels = null;
                        }
                        return null;
                    }

                    @Override
                    public void onResult(Void unusedVar) {
                        super.onResult(unusedVar);
                        isDownloading = false;
                        sendStatus("completed");
                    }
                };
                backgroundTask.execute2();
            }

            @Override
            public Void process(Void... params) {
                XmlPullParser parser;
                String text = "";
                EPGModel epgModel = null;
                try {
                    isDownloading = true;
                    parser = XmlPullParserFactory.newInstance().newPullParser();
                    parser.setInput(new FileInputStream(outFile), "UTF-8");
                    int event = parser.getEventType();
                    epgModels = new ArrayList();
                    // Only this connection's models are deleted before parsing; descriptions are
                    // not touched on this path.
                    PlaylistRepository.initInstance(context).deleteEpgs(connectionInfo.getUid());
                    sendStatus("running");
                    while (event != XmlPullParser.END_DOCUMENT && isActive) {
                        String name = parser.getName();
                        switch (event) {
                            case XmlPullParser.START_TAG:
                                if (name.equalsIgnoreCase("programme")) {
                                    epgModel = new EPGModel();
                                    epgModel.setConnection_id(connectionInfo.getUid());
                                    epgModel.setStart_time(CommonMethods.parseTimestamp(parser.getAttributeValue(null, "start")));
                                    epgModel.setEnd_time(CommonMethods.parseTimestamp(parser.getAttributeValue(null, "stop")));
                                    epgModel.setEpg_channel_id(parser.getAttributeValue(null, "channel"));
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                if (name.equalsIgnoreCase("programme")) {
                                    if (epgModel != null) {
                                        //Add default program if not found
                                        if (PlaylistRepository.initInstance(context).getEpgModels().size() > 0) {
                                            // The gap check asks the repository: when it holds any
                                            // models, the one getEpgModel returns is compared by
                                            // channel and times, and a placeholder spanning the
                                            // gap is saved before this programme.
                                            EPGModel lastModel = PlaylistRepository.initInstance(context).getEpgModel();
                                            if (lastModel.getEpg_channel_id().equals(epgModel.getEpg_channel_id())) {
                                                if (lastModel.getEnd_time() < epgModel.getStart_time()) {
                                                    PlaylistRepository.initInstance(context).saveEpgModelList(createPlaceholderModel(lastModel.getEpg_channel_id(), lastModel.getEnd_time(), epgModel.getStart_time()));
                                                }
                                            }
                                        }

                                        // Every closed programme is saved, with no date filter and
                                        // no counter updates.
                                        PlaylistRepository.initInstance(context).saveEpgModelList(epgModel);
                                    }
                                    break;
                                } else if (name.equalsIgnoreCase("title")) {
                                    if (epgModel != null) {
                                        epgModel.setProgramme_title(text);
                                    }
                                    break;
                                } else if (name.equalsIgnoreCase("desc")) {
                                    if (epgModel != null) {
                                        epgModel.setProgramme_desc(text);
                                    }
                                    break;
                                } else {
                                    break;
                                }
                            case XmlPullParser.TEXT:
                                text = parser.getText();
                                break;
                        }
                        event = parser.next();
                    }
                } catch (XmlPullParserException e) {
                    // Parse and I/O errors broadcast a failure status, which clears isActive, and
                    // the outer onResult still runs its saving task.
                    UtilMethods.logEvent("epg1234_eee111", String.valueOf(e));
                    e.printStackTrace();
                    sendStatus("failed..2");
                } catch (IOException e) {
                    UtilMethods.logEvent("epg1234_eee2222", String.valueOf(e));
                    e.printStackTrace();
                    sendStatus("failed..3");
                }
                return null;
            }
        };
        backgroundTask.execute2();
    }

    /**
     * Leaves context null; startEpgFetch must set it before anything broadcasts.
     */
    public EpgDownloader() {}

    /** Read by the 24/7 player before it starts the P2P route: a session already connected skips it. */
    public volatile static boolean isConnected = false;
}
