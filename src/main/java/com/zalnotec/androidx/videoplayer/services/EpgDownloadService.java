/*
 * Downloads an XMLTV programme guide for the connection passed in the intent, parses it into
 * EPGModel rows and saves them to the app database, broadcasting status as it goes. onHandleIntent
 * picks the guide URL and calls fetchEpg, which streams and parses the XML in one BackgroundTask
 * and then saves the list in a second one started from the first task's onResult.
 * sendStatusBroadcast reports running, failed or completed. While running, a Runnable kept in the
 * static statusRunnable re-sends the status every second through the static handler until
 * completed, failed or onDestroy removes it.
 */
package com.zalnotec.androidx.videoplayer.services;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import app.helper.CommonMethods;

public class EpgDownloadService extends IntentService {

    public static final String TAG = "EpgDownloadService";
    /**
     * Static, so one handler and one repeating runnable are shared by every instance of the
     * service.
     */
    public static final Handler handler = new Handler();
    public static Runnable statusRunnable;
    /**
     * Reference to this service that the inner save task passes to AppDatabase as its context.
     */
    public EpgDownloadService service = this;
    public ConnectionInfoModel connectionInfo;
    /**
     * The caller's "from" extra, echoed in every status broadcast and used to choose that
     * broadcast's action.
     */
    public String fromAction;

    public EpgDownloadService() {
        super("EpgDownloadService");
    }

    @Override
    public void onDestroy() {
        // Stops the repeating running broadcast so it does not keep firing after the service is
        // destroyed.
        handler.removeCallbacks(statusRunnable);
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Both values are replaced on each intent; a missing connectionInfoModel extra leaves
        // connectionInfo null and nothing is fetched.
        connectionInfo = intent.getParcelableExtra("connectionInfoModel");
        fromAction = intent.getStringExtra("from");
        try {
            Log.e(TAG, "onHandleIntent: load epg");
            if (connectionInfo != null) {
                // A null type throws here and ends in the catch below without any status
                // broadcast; "portal" connections build the guide URL, and all others use their
                // stored EPG URL as given.
                if (connectionInfo.getType().equals("portal")) {
                    // Username and password are URL-encoded so characters such as & or = cannot
                    // break the query string.
                    String url = connectionInfo.getDomain_url() + "/xmltv.php?username=" + Uri.encode(connectionInfo.getUsername())
                            + "&password=" + Uri.encode(connectionInfo.getPassword());
                    UtilMethods.logDebug("fetch1231_Epg123_url_123_", url+"");
                    fetchEpg(url);
                } else {
                    fetchEpg(connectionInfo.getEpg_url());
                }
            }
        } catch (Exception e){
            Log.e(TAG, "onHandleIntent: catch:"+e.getMessage());
        }
    }

    /**
     * Creates a placeholder programme without content covering the given time span of a channel.
     */
    public final EPGModel createEmptyProgramme(ConnectionInfoModel connectionInfo, String xmlChannelId, long start, long stop) {
        // Gets no description, so the placeholder carries only the fixed title and its time span.
        EPGModel epgModel = new EPGModel();
        epgModel.setConnection_id(connectionInfo.getUid());
        epgModel.setStart_time(start);
        epgModel.setEnd_time(stop);
        epgModel.setProgramme_title("No Programme Found.");
        epgModel.setEpg_channel_id(xmlChannelId);
        return epgModel;
    }

    @SuppressLint("StaticFieldLeak")
    public final void fetchEpg(final String url) {

        BackgroundTask<Void, Void> bgTask = new BackgroundTask<Void, Void>() {
            // This fetch's own connection and list: the next intent is handled while this one may
            // still be parsing, and it sets the service's connection anew.
            final ConnectionInfoModel connectionInfo = EpgDownloadService.this.connectionInfo;
            // Stays null until parsing starts and is set back to null on failure, which onResult
            // treats as "do not save".
            ArrayList<EPGModel> epgModels = null;

            @Override
            public Void process(Void... voids) {
                HttpURLConnection urlConnection = null;
                try {
                    UtilMethods.logDebug("fetch1231_epg1234_ssssss", url+"");
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    XmlPullParser parser = factory.newPullParser();

                    URL inputUrl = new URL(url);
                    urlConnection = (HttpURLConnection) inputUrl.openConnection();
                    urlConnection.connect();
                    // The response stream is read as UTF-8 whatever the server's declared charset.
                    parser.setInput(urlConnection.getInputStream(), "UTF-8");

                    int event = parser.getEventType();

                    // Holds the most recent text event, so a closing title or desc tag takes
                    // whatever text came just before it.
                    String text = "";
                    EPGModel epgModel = null;
                    epgModels = new ArrayList<>();
                    // Sent before the loop, which starts the once-a-second repeat of "running".
                    sendStatusBroadcast("running");
                    while (event != XmlPullParser.END_DOCUMENT) {
                        String tagName = parser.getName();
                        switch (event) {
                            case XmlPullParser.START_TAG:
                                if (tagName.equalsIgnoreCase("programme")) {
                                    epgModel = new EPGModel();
                                    epgModel.setConnection_id(connectionInfo.getUid());
                                    // Start and stop are converted with CommonMethods.parseDate,
                                    // and only these converted values are compared for gaps below.
                                    epgModel.setStart_time(CommonMethods.parseDate(parser.getAttributeValue(null, "start")));
                                    epgModel.setEnd_time(CommonMethods.parseDate(parser.getAttributeValue(null, "stop")));
                                    epgModel.setEpg_channel_id(parser.getAttributeValue(null, "channel"));
                                }
                                break;

                            case XmlPullParser.TEXT:
                                text = parser.getText();
                                break;

                            case XmlPullParser.END_TAG:
                                if (tagName.equalsIgnoreCase("programme")) {
                                    if (epgModel != null) {
                                        // Fill a time gap between consecutive programmes of the same channel
                                        if (epgModels.size() > 0) {
                                            // Only the latest list entry is checked, so gaps are
                                            // filled only when programmes of a channel arrive one
                                            // after another in the feed.
                                            EPGModel lastEpgProgramme = epgModels.get(epgModels.size() - 1);
                                            if (lastEpgProgramme.getEpg_channel_id().equals(epgModel.getEpg_channel_id())) {
                                                long stop = lastEpgProgramme.getEnd_time();
                                                long start = epgModel.getStart_time();
                                                // Example: the last programme of channel X ends at
                                                // 1000 and the next one starts at 1600, so a
                                                // placeholder from 1000 to 1600 is added ahead of
                                                // it; overlapping or touching times add nothing.
                                                if (stop < start) {
                                                    epgModels.add(createEmptyProgramme(connectionInfo, lastEpgProgramme.getEpg_channel_id(), stop, start));
                                                }
                                            }
                                        }

                                        epgModels.add(epgModel);
                                        // Clearing the model makes title or desc tags outside a
                                        // programme element have no effect.
                                        epgModel = null;
                                    }

                                } else if (tagName.equalsIgnoreCase("title")) {
                                    if (epgModel != null) {
                                        epgModel.setProgramme_title(text);
                                    }

                                } else if (tagName.equalsIgnoreCase("desc")) {
                                    if (epgModel != null) {
                                        epgModel.setProgramme_desc(text);
                                    }
                                }
                                break;

                            default:
                                break;
                        }

                        event = parser.next();
                    }

                } catch (XmlPullParserException e) {
                    // Any XML or network error drops the partial list and reports "failed"; no
                    // "completed" follows because onResult then returns early.
                    UtilMethods.logDebug("epg1234_eee111", e+"");
                    e.printStackTrace();
                    epgModels = null;
                    sendStatusBroadcast("failed");
                } catch (IOException e) {
                    UtilMethods.logDebug("epg1234_eee2222", e+"");
                    e.printStackTrace();
                    epgModels = null;
                    sendStatusBroadcast("failed");
                } finally {
                    // The connection is released whether parsing finished or failed.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }

                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                // Failure was already broadcast in process, so nothing more is sent here.
                if (epgModels == null) {
                    return;
                }

                new BackgroundTask<Void, Void>() {

                    @Override
                    public Void process(Void... voids) {
                        // An empty list, such as a feed with no programme elements, skips the save
                        // but still reports "completed" below.
                        if (epgModels != null && !epgModels.isEmpty()) {
                            PlaylistRepository appDatabase = AppDatabase.initInstance(EpgDownloadService.this.service);
                            appDatabase.saveEpgList(epgModels);

                            // The list is emptied and dropped after saving so its rows are not
                            // kept in memory by this task.
                            epgModels.clear();
                            epgModels = null;
                        }

                        return null;
                    }

                    @Override
                    public void onResult(Void aVoid) {
                        super.onResult(aVoid);
                        // Sending "completed" also removes the repeating running broadcast.
                        sendStatusBroadcast("completed");
                    }

                }.execute2();
            }

        };

        bgTask.execute2();
    }

    public final void notifyEpgDownloaded() {
        UtilMethods.logDebug("fetch1231_", "Success");
        Intent intent = new Intent();
        intent.setAction("com.multiiptv.m3u.xstream.epg_downloaded");
    }

    public final void sendStatusBroadcast(final String status) {
        Log.e(TAG, "sendBroadcast: status:" + status);
        Intent statusIntent = new Intent();
        // Callers whose from value is "Livetvact" (case-insensitive) get action EPGSERVICE1; every
        // other value, or none, gets EPGSERVICE.
        if (fromAction != null && fromAction.equalsIgnoreCase("Livetvact")) {
            statusIntent.setAction("EPGSERVICE1");
        } else {
            statusIntent.setAction("EPGSERVICE");
        }
        statusIntent.putExtra("status", status);
        statusIntent.putExtra("from", fromAction);
        sendBroadcast(statusIntent);
        if (status.equalsIgnoreCase("running")) {
            // Repeat the running status every second until completed or failed
            statusRunnable = new Runnable() {
                @Override
                public void run() {
                    Intent statusIntent = new Intent();
                    if (fromAction != null && fromAction.equalsIgnoreCase("Livetvact")) {
                        statusIntent.setAction("EPGSERVICE1");
                    } else {
                        statusIntent.setAction("EPGSERVICE");
                    }
                    statusIntent.putExtra("status", status);
                    statusIntent.putExtra("from", fromAction);
                    sendBroadcast(statusIntent);
                    // Each run re-posts the runnable held in the static field, keeping the
                    // broadcast repeating once a second.
                    handler.postDelayed(statusRunnable, 1000L);
                }
            };
            handler.postDelayed(statusRunnable, 1000L);
        }

        // A final status cancels the pending repeat so "running" is not sent again after it.
        if (status.equalsIgnoreCase("completed") || status.equalsIgnoreCase("failed")) {
            handler.removeCallbacks(statusRunnable);
        }
    }

}
