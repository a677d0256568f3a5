package com.zalnotec.androidx.videoplayer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;

import presenters.ServerConfig;

/**
 * MqttMessageService against a real MQTT broker (Debian's mosquitto) on loopback: it connects with
 * the settings Splash gives it, subscribes to the topic, and turns a pushed message into a
 * notification, once per message id.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MqttMessageServiceTest {

    private Process broker;
    private String brokerUrl;
    private ServiceController<MqttMessageService> controller;

    @Before
    public void startBroker() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        broker = new ProcessBuilder("mosquitto", "-p", String.valueOf(port)).redirectErrorStream(true).start();
        brokerUrl = "tcp://127.0.0.1:" + port;
        for (int i = 0; i < 100; i++) {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception notYet) {
                Thread.sleep(50);
            }
        }
        throw new IllegalStateException("mosquitto did not start");
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.destroy();
        }
        broker.destroy();
    }

    private static String push(String id, String title, String msg) throws Exception {
        JSONObject payload = new JSONObject().put("id", id).put("title", title).put("msg", msg).put("isimage", "false");
        JSONObject message = new JSONObject().put("status", "true").put("payload", payload.toString());
        return Base64.encodeToString(message.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static void runMainUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAPushedMessageOncePerId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ServerConfig.brokerUrl = brokerUrl;
        ServerConfig.username = "mqtt-test-client";
        ServerConfig.topic = "news";
        controller = Robolectric.buildService(MqttMessageService.class);
        MqttMessageService service = controller.create().startCommand(0, 1).get();
        runMainUntil(() -> service.mqttClient != null && service.mqttClient.client.isConnected());
        assertTrue(service.mqttClient.client.isConnected());

        MqttClient publisher = new MqttClient(brokerUrl, "publisher", new MemoryPersistence());
        publisher.connect();
        // retained, so the service gets it whenever its subscription lands
        publisher.publish("news", push("7", "Match tonight", "Kick-off at 8").getBytes(StandardCharsets.UTF_8), 1, true);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        runMainUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty()
                && AppDatabase.initInstance(context).getNotificationId(7) == 7);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Match tonight", shadowOf(notifications.get(0)).getContentTitle().toString());
        assertEquals("Kick-off at 8", shadowOf(notifications.get(0)).getContentText().toString());
        assertEquals("admin_channel", notifications.get(0).getChannelId());
        ModelNotifications saved = new Gson().fromJson(
                MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
        assertEquals("Match tonight", saved.getTitle());

        // the same id again (QoS 1 may deliver twice): stored, so not shown again
        manager.cancelAll();
        publisher.publish("news", push("7", "Match tonight again", "Kick-off at 8").getBytes(StandardCharsets.UTF_8), 1, false);
        publisher.disconnect();
        publisher.close();
        runMainUntil(() -> MyApplication.getInstance().getPrefManager().getNotificationsJson().contains("again"));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(MyApplication.getInstance().getPrefManager().getNotificationsJson().contains("again"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
