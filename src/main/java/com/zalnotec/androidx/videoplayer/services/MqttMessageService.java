package com.zalnotec.androidx.videoplayer.services;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.NotificationidstoreModel;

import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import common.NotificationHelper;

import presenters.ServerConfig;

import com.quavetia.networking.BackgroundTask;

import broker.MqttClientHelper;

import codec.Base64Codec;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import channels.ChannelFactory;

/**
 * Long-running service that periodically rebuilds an MQTT client and subscribes to the configured
 * topic and a per-device subtopic. It turns incoming messages into notifications, skipping ids
 * already stored in the database.
 */
public class MqttMessageService extends Service {

    public static final String TAG = "MqttMessageService";
    public static final String CHANNEL_ID = "admin_channel";

    public MqttClientHelper mqttClient;
    public MqttAsyncClient mqttAsyncClient;

    public NotificationManager notificationManager;
    public ModelNotifications notification;
    public NotificationHelper notificationHelper;
    public boolean notificationShown = false;
    public Handler timerHandler = new Handler();
    public Handler reconnectHandler = new Handler();
    /**
     * Delay between a completed connect and the next queued connect attempt.
     */
    public static final long RETRY_DELAY_MS = 5000;
    public Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            // Only acts once connectClient has built both the client and its token.
            if (mqttClient != null && mqttAsyncClient!=null) {
                try {
                    mqttClient.connect(mqttAsyncClient);
                } catch (MqttException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    };
    /**
     * 5 * 60 * 1000 = 300000 ms, so a new connect runs every five minutes.
     */
    public static final long PERIOD_MS = 5 *60* 1000L;
    public Timer pollTimer = null;


    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is not supported.
        return null;
    }

    public MqttMessageService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        startPolling();

        Log.e(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops any queued reconnect so it cannot run after the service is gone.
        reconnectHandler.removeCallbacks(reconnectRunnable);
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        Log.d(TAG, "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        // START_STICKY has the system recreate the service after killing it, which runs onCreate
        // and startPolling again.
        return START_STICKY;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void createNotificationChannel() {
        String channelName = getString(R.string.notifications_channel_name);
        String channelDescription = getString(R.string.notifications_channel_description);

        NotificationChannel channel = ChannelFactory.create(CHANNEL_ID,channelName,NotificationManager.IMPORTANCE_HIGH);

        // Configure channel settings
        channel.setDescription(channelDescription);
        channel.enableLights(true);
        channel.setLightColor(Color.WHITE);
        channel.enableVibration(true);

        // Create channel with notification manager
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }



    public final void startPolling() {
        // Cancel existing and reschedule
        if (pollTimer != null) pollTimer.cancel();
        else pollTimer = new Timer();

        // Fixed-rate so connect attempts happen on a regular cadence
        pollTimer.scheduleAtFixedRate(new ConnectTask(), 0L, PERIOD_MS);
    }

    public class ConnectTask extends TimerTask {
        @Override
        public void run() {
            // Connect on the handler's thread rather than the timer thread
            timerHandler.post(() -> connectClient());
        }
    }


    public final void connectClient() {
        // This is the only place the flag is cleared. The database check in handleMessage only
        // ever sets it, and it stays set until the next poll tick.
        notificationShown = false;
        // With no broker URL configured nothing is built, and the next poll tick tries again.
        if (!ServerConfig.brokerUrl.equals("")) {
                // A fresh helper and token are built on every tick, replacing the previous
                // references.
                mqttClient = new MqttClientHelper();
                mqttAsyncClient = mqttClient.configure(getApplicationContext(),
                        ServerConfig.brokerUrl,
                        ServerConfig.username,
                        "app_startup_placeholder",
                        "app_startup_placeholder");
                mqttAsyncClient.setCallback(new MqttCallbackExtended() {
                    @Override
                    public void messageArrived(String topic, MqttMessage mqttMessage) throws Exception {
                        String message = new String(mqttMessage.getPayload());
                        handleMessage(topic,message);
                    }

                    @Override
                    public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

                    }

                    @Override
                    public void connectComplete(boolean reconnect, String serverURI) {
                        // Subscriptions are made only when the underlying connection reports
                        // connected.
                        if(mqttClient.client.isConnected()) {
                            if (ServerConfig.topic != null && !ServerConfig.topic.isEmpty()) {
                                try {
                                    // QoS 1 allows the same message to arrive more than once, so
                                    // handleMessage checks the stored ids before showing anything.
                                    mqttClient.subscribe(mqttAsyncClient,ServerConfig.topic, 1);
                                    if(MyApplication.getInstance().getPrefManager().getClientId()!=null && !MyApplication.getInstance().getPrefManager().getClientId().equals("")) {
                                        // Per-device topic. For example, topic "news" and client
                                        // id "abc" give "news/abc".
                                        String thisdeviceTopic = ServerConfig.topic + "/" + MyApplication.getInstance().getPrefManager().getClientId();
                                        mqttClient.subscribe(mqttAsyncClient,thisdeviceTopic, 1);
                                    }

                                } catch (MqttException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Removing first keeps at most one reconnect pending, however many times
                        // connectComplete fires.
                        reconnectHandler.removeCallbacks(reconnectRunnable);
                        // Schedule the next connect attempt
                        reconnectHandler.postDelayed(reconnectRunnable, RETRY_DELAY_MS);
                    }

                    @Override
                    public void connectionLost(Throwable throwable) {

                    }


                });
                // The first connect; connectComplete queues the ones after it.
                reconnectHandler.post(reconnectRunnable);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void handleMessage(@NonNull String topic, @NonNull String message) {
        try {

            // The payload is base64 of UTF-8 JSON. Its "payload" field is itself a JSON string and
            // is parsed a second time below.
            byte[] decodedBytes = Base64Codec.decode(message);
            message = new String(decodedBytes, StandardCharsets.UTF_8);

            if(message.length()>0){
                JSONObject jsonObject = new JSONObject(message);
                // A missing status becomes "", so only the literal string "true" leads to a
                // notification.
                String pushstatus = jsonObject.has("status")? jsonObject.getString("status") : "";
                if(pushstatus.equals("true")) {
                    if(jsonObject.has("payload")){
                        JSONObject jsonObjectPayload = new JSONObject( jsonObject.getString("payload"));
                        String id = jsonObjectPayload.has("id")? jsonObjectPayload.getString("id") : "";
                        String title = jsonObjectPayload.has("title")? jsonObjectPayload.getString("title") : "";
                        String msg = jsonObjectPayload.has("msg")? jsonObjectPayload.getString("msg") : "";
                        String isimage = jsonObjectPayload.has("isimage")? jsonObjectPayload.getString("isimage") : "";
                        String isvideo = jsonObjectPayload.has("isvideo")? jsonObjectPayload.getString("isvideo") : "";
                        String immurl = jsonObjectPayload.has("img_url")? jsonObjectPayload.getString("img_url") : "";
                        String vdourl = jsonObjectPayload.has("vdo_url")? jsonObjectPayload.getString("vdo_url") : "";
                        String popup = jsonObjectPayload.has("popup")? jsonObjectPayload.getString("popup") : "";
                        String ispush = jsonObjectPayload.has("push")? jsonObjectPayload.getString("push") : "";
                        String ticker = jsonObjectPayload.has("ticker")? jsonObjectPayload.getString("ticker") : "";

                        ModelNotifications.Builder notificationBuilder = new ModelNotifications.Builder()
                                .withId(id)
                                .withImgUrl(immurl)
                                .withTitle(title)
                                .withMsg(msg)
                                .withIsimage(isimage)
                                .withIsvideo(isvideo)
                                .withvdo_url(vdourl)
                                .withPopup(popup)
                                .withIspush(ispush)
                                .withTicker(ticker)
                                .withIsremainder(false);
                        notification= notificationBuilder.build();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On API 26 and above, notifications need their channel to exist before posting.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            createNotificationChannel();
        }

        if(notification!=null){

            Gson gson = new Gson();
            String notificationJson = gson.toJson(notification);

            MyApplication.getInstance().getPrefManager().saveNotificationJson(notificationJson);

            // The database lookup runs in process(), and the result is acted on in onResult().
            new BackgroundTask<Void, Void>() {
                @Override
                public Void process(Void... voids) {
                    // Ids must be numeric strings. Long.parseLong throws on anything else,
                    // including the empty default used when "id" is absent.
                    long storedId = AppDatabase.initInstance(getApplicationContext()).getNotificationId(Long.parseLong(notification.getId()));
                    // A stored id of 0 is read as "not found", so an id of 0 is never treated as
                    // already shown.
                    if(storedId == Long.parseLong(notification.getId()) && storedId != 0){
                        // Already stored, so it has been shown before
                        notificationShown = true;
                    }
                    return null;
                }

                @Override
                public void onResult(Void unused) {
                    super.onResult(unused);

                    if(!notificationShown) {
                        String title = notification.getTitle();
                        String msg = notification.getMsg();
                        String logourl = notification.getImgUrl();

                        // When isimage is "true", the image URL is used for both the small and the
                        // big icon. Otherwise the big icon is left empty.
                        if(notification.getIsimage().equals("true")) {
                            displayNotification(getApplicationContext(), title, msg, new Intent(getApplicationContext(), SplashActivity.class), notificationManager, logourl, logourl, notification);
                        }else {
                            displayNotification(getApplicationContext(), title, msg, new Intent(getApplicationContext(), SplashActivity.class), notificationManager, logourl, "", notification);
                        }
                    }
                }
            }.execute2();
        }
    }


    @SuppressLint({"WrongConstant","StaticFieldLeak"})
    public final void displayNotification(final Context context, final String title, final String message, final Intent intent, NotificationManager notificationManager,String imageUrlsmall,String imgbigicon, final ModelNotifications modelNotifications) {
        notificationHelper = new NotificationHelper(context);
        // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK
        // replaces any existing task for it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationHelper.show(title, message, "", intent,"",notificationManager,imageUrlsmall,imgbigicon,modelNotifications);

        // The id is recorded after showing, so later copies with the same id are skipped by the
        // check in handleMessage.
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                NotificationidstoreModel notificationidsTable = new NotificationidstoreModel();
                notificationidsTable.setNotificationid(Long.parseLong(modelNotifications.getId()));
                AppDatabase.initInstance(context).insertNotification(notificationidsTable);
                return null;
            }

        }.execute2();

        // Only the id "1" is written to preferences.
        if (modelNotifications.getId().equals("1")) {
            MyApplication.getInstance().getPrefManager().saveNotificationId(modelNotifications.getId());
        }
    }

}
