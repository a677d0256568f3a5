/*
 * Turns each queued intent into a high-priority reminder notification for a programme that has
 * started, then opens a dialog activity carrying the same data. onHandleIntent reads the bundle
 * under "kkk", stores its connection info and uid in fields, parses the JSON channel model, and
 * hands it down the chain createReminderNotification, createNotification, showNotification,
 * postNotification. The context and notification manager set in onCreate are shared by every step,
 * and postNotification copies the connectionInfo and uid fields into the dialog intent, so
 * onHandleIntent must set them first. After the reminder is posted, the intent's action picks
 * handleFoo or handleBaz.
 */
package com.zalnotec.androidx.videoplayer.services;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.activities.DialogMessageActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import channels.ChannelFactory;

import setup.ChannelSetup;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 * <p>
 * TODO: Customize class - update intent actions and extra parameters.
 */
public class MyIntentService extends IntentService {
    // TODO: Rename actions, choose action names that describe tasks that this
    // IntentService can perform, e.g. ACTION_FETCH_NEW_ITEMS
    public static final String EXTRA_PARAM1 = "com.iptvplayer.purple.player.services.extra.PARAM1";
    public static final String TAG = "MyIntentService";
    public static final String ACTION_FOO = "com.iptvplayer.purple.player.services.action.FOO";
    public static final String EXTRA_PARAM2 = "com.iptvplayer.purple.player.services.extra.PARAM2";
    public static final String ACTION_BAZ = "com.iptvplayer.purple.player.services.action.BAZ";
    public static volatile boolean isActive = true;
    /**
     * Set in onCreate to the service itself; used as the Context for pending intents, resources,
     * sounds and the dialog launch.
     */
    public Context appContext;
    public NotificationManager notificationManager;
    public ModelNotifications notification;
    /**
     * Refilled from each handled intent; IntentService runs intents one at a time on its worker
     * thread, so this value belongs to the intent in progress.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Stays -1 until an intent is handled; Bundle.getLong gives 0 when the bundle has no "uid"
     * key.
     */
    public long uid = -1;

    public MyIntentService() {
        // The name is passed to IntentService for its worker thread.
        super("MyIntentService");
    }

    /**
     * Starts this service to perform action Foo with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    // TODO: Customize helper method
    public static void startFoo(Context context, String param1, String param2) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_FOO);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        // onHandleIntent reads the "kkk" bundle from every intent before it checks the action, so
        // callers need to add that bundle as well as these two extras.
        context.startService(intent);
    }

    /**
     * Starts this service to perform action Baz with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    // TODO: Customize helper method
    public static void startBaz(Context context, String param1, String param2) {
        // Same as startFoo except for the action, which makes onHandleIntent pick handleBaz.
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_BAZ);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Fetched once per service instance; createNotificationChannel skips registration when
        // this is null.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent is ignored and nothing is posted.
        if (intent != null) {
            Gson gson = new Gson();
            final String action = intent.getAction();

            // The bundle must be present and hold a Parcelable under "connectionInfoModel", a long
            // under "uid" and a JSON string under "tmp"; a null bundle throws on the next line.
            Bundle reminderExtras = intent.getBundleExtra("kkk");
            connectionInfo = reminderExtras.getParcelable("connectionInfoModel");
            uid = reminderExtras.getLong("uid");

            Log.e(TAG, "onHandleIntent:uid: " + uid);

            String channelJson = reminderExtras.getString("tmp");
            // Gson returns null for a null or empty string, which leads createReminderNotification
            // into its catch branch.
            LiveChannelModelforsc liveChannelModelforsc = gson.fromJson(channelJson, LiveChannelModelforsc.class);
            createReminderNotification(liveChannelModelforsc);

            // The reminder is posted before this dispatch, so it appears for any action, including
            // none.
            if (ACTION_FOO.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleFoo(param1, param2);
            } else if (ACTION_BAZ.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleBaz(param1, param2);
            }

        }
    }

    public final void handleBaz(String param1, String param2) {
        // TODO: Handle action Baz
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void showNotification(String title, String content, String timestamp, Intent intent, String image_url, NotificationManager
            notificationManager, String image_url_small, String imgbigicon, ModelNotifications notification, LiveChannelModelforsc liveChannelModelforsc) {
        // Null or empty content posts nothing and plays no sound.
        if (!TextUtils.isEmpty(content)) {
            // setFlags overwrites rather than adds, so the NEW_TASK and CLEAR_TASK flags set by
            // createNotification are replaced by these two.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent resultPendingIntent;

            // From Android 12 (API 31) a PendingIntent must state FLAG_MUTABLE or FLAG_IMMUTABLE;
            // older versions take only UPDATE_CURRENT.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Create the PendingIntent with the mutability flag set to mutable
                Log.e("MyIntentService", "newNotification if....: ");

                // Request code 0 with UPDATE_CURRENT makes each reminder reuse the same
                // PendingIntent for this target and replace its extras.
                resultPendingIntent = PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                resultPendingIntent = PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationCompat.Builder mBuilder;
            // The "admin_channel" id must match the channel registered in
            // createNotificationChannel and postNotification; on Android 8+ a notification on an
            // unregistered channel is not shown.
            mBuilder = new NotificationCompat.Builder(appContext, "admin_channel");

            Uri alarmSound = Uri.parse("android.resource://" + appContext.getPackageName() + "/raw/notification");

            // Only an empty imgbigicon posts anything; createReminderNotification passes "", so
            // the reminder path reaches this branch whenever content is non-empty.
            if (TextUtils.isEmpty(imgbigicon)) {
                int icon = R.mipmap.ic_launcher;
                postNotification(mBuilder, icon, title, content, timestamp, resultPendingIntent, alarmSound, notificationManager, image_url_small, notification, liveChannelModelforsc);
                // The sound is played separately, after posting, from raw/notification1.
                playNotificationSound();
            }
        }
    }

    @SuppressLint("WrongConstant")
    public final void createNotification(Context context, String title, String message, Intent intent,
                                    NotificationManager notificationmanager, String image, String imgbigicon,
                                    ModelNotifications notification, LiveChannelModelforsc liveChannelModelforsc) {
        Intent resultIntent = intent;
        // The caller's Intent object is changed in place, not copied.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // timestamp and image_url are passed as empty strings; the image argument travels on as
        // image_url_small.
        showNotification(title, message, "", resultIntent, "", notificationmanager, image, imgbigicon, notification, liveChannelModelforsc);
    }

    public final void createReminderNotification(LiveChannelModelforsc liveChannelModelforsc) {
        try {

            // If the model is null or building fails, the catch clears notification, so the null
            // check below posts nothing.
            notification = new ModelNotifications.Builder()
                    .withIsremainder(true)
                    .withMsg("Your Reminder Show Started")
                    .withTitle(liveChannelModelforsc.getProgramme_title())
                    .build();
        } catch (Exception e) {
            Log.e(TAG, "setMessageNotification: catch:" + e.getMessage());
            notification = null;
        }
        // The channel is registered on Android 8+ even when the notification could not be built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        if (notification != null) {
            String title = notification.getTitle();
            String message = notification.getMsg();
            String imgUrl = notification.getImgUrl();

            Context context = getApplicationContext();
            // Tapping the notification opens SplashActivity.
            createNotification(context, title, message, new Intent(getApplicationContext(), SplashActivity.class), notificationManager, imgUrl, "", notification, liveChannelModelforsc);
        }
    }

    public void playNotificationSound() {
        try {
            // Uses raw/notification1, a different resource from the raw/notification URI built in
            // showNotification.
            Uri alarmSound = Uri.parse("android.resource://" + appContext.getPackageName() + "/raw/notification1");
            // If getRingtone returns null, the NullPointerException from play is caught and
            // printed, so a missing sound does not stop the flow.
            Ringtone r = RingtoneManager.getRingtone(appContext, alarmSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Creating Notification Channel
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void createNotificationChannel() {
        // Registers "admin_channel" at high importance with white lights and vibration;
        // re-registering an existing channel only updates its name and description, and the system
        // keeps the first importance, light and vibration settings.
        String name = getString(R.string.notifications_channel_name);
        String description = getString(R.string.notifications_channel_description);

        NotificationChannel mChannel = ChannelFactory.create("admin_channel", name, NotificationManager.IMPORTANCE_HIGH);
        mChannel.setDescription(description);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.WHITE);
        mChannel.enableVibration(true);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    public final void handleFoo(String param1, String param2) {
        // TODO: Handle action Foo
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public final void postNotification(
            NotificationCompat.Builder mBuilder, int icon, String title, String content,
            String timestamp, PendingIntent resultPendingIntent, Uri alarmSound, NotificationManager
                    notificationManager, String image, ModelNotifications notification, LiveChannelModelforsc liveChannelModelforsc) {

        // Every failure here is logged and otherwise ignored. An error before notify drops both the
        // notification and the dialog, and an error after it drops only the dialog.
        try {
            // BigTextStyle lets the full content show when the notification is expanded.
            NotificationCompat.BigTextStyle inboxStyle = new NotificationCompat.BigTextStyle();
            inboxStyle.bigText(content);
            NotificationManager mNotificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // setWhen(0) sets the timestamp to the epoch; setPriority and the vibrate pattern
            // (wait 100 ms, vibrate 100 ms) act only below Android 8, where the channel settings
            // do not apply.
            mBuilder
                    .setContentTitle(title)
                    .setWhen(0)
                    .setAutoCancel(true)
                    .setTicker(title)
                    .setContentText(content)
                    .setVibrate(new long[]{100, 100})
                    .setContentIntent(resultPendingIntent)
                    .setStyle(inboxStyle)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setColor(appContext.getResources().getColor(R.color.black))
                    .setSmallIcon(R.drawable.ic_notifications_black_24dp)
                    .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), icon))
                    .setContentText(content);

            // On Android 8+ the builder's channel id is registered again here, just before notify.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build();
                String name = appContext.getString(R.string.notifications_channel_name);
                String description = appContext.getString(R.string.notifications_channel_description);
                ChannelSetup.setup();
                NotificationChannel mChannel = ChannelFactory.create("admin_channel", name, NotificationManager.IMPORTANCE_HIGH);
                mChannel.enableLights(true);
                // createReminderNotification has already registered this channel, so the system
                // keeps the white light and this red one takes effect only on a first
                // registration.
                mChannel.setLightColor(Color.RED);
                mChannel.setDescription(description);
                mChannel.enableVibration(true);
                mNotificationManager.createNotificationChannel(mChannel);
            }
            // The fixed id 100 means a new reminder replaces one still shown instead of stacking.
            mNotificationManager.notify(100, mBuilder.build());
            // The dialog gets the notification and channel as JSON strings, the connection info as
            // a Parcelable and the uid, both read from the fields set in onHandleIntent.
            Intent intent = new Intent(appContext, DialogMessageActivity.class);
            Gson gson = new Gson();

            String notificationJson = gson.toJson(notification);
            String channelJson = gson.toJson(liveChannelModelforsc);
            intent.putExtra("noti", notificationJson);
            intent.putExtra("liveChannelModelforscstr", channelJson);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("uid", uid);
            // NEW_TASK is required to start an activity from a non-activity context such as a
            // service.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "postNotification: catch:" + e.getMessage(), e);
        }
    }
}
