package com.zalnotec.androidx.videoplayer.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.activities.DialogMessageActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A show reminder's alarm, handed to MyIntentService the way CommonMethods.setScheduleEpg schedules it. */
@RunWith(RobolectricTestRunner.class)
public class MyIntentServiceTest {

    @Test
    public void remindsOfTheShowAndOpensTheReminderDialog() {
        Application context = RuntimeEnvironment.getApplication();
        LiveChannelModelforsc scheduled = new LiveChannelModelforsc();
        scheduled.setName("News 24");
        scheduled.setProgramme_title("Evening News");
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setUid(3);
        connection.setFriendly_name("Home");

        Intent intent = new Intent(context, MyIntentService.class);
        Bundle bundle = new Bundle();
        bundle.putString("tmp", new Gson().toJson(scheduled));
        bundle.putLong("uid", 42);
        bundle.putParcelable("connectionInfoModel", connection);
        intent.putExtra("kkk", bundle);
        Robolectric.buildIntentService(MyIntentService.class, intent).create().handleIntent();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Evening News", shadowOf(notifications.get(0)).getContentTitle().toString());
        assertEquals("Your Reminder Show Started", shadowOf(notifications.get(0)).getContentText().toString());
        assertEquals("admin_channel", notifications.get(0).getChannelId());

        Intent dialog = shadowOf(context).getNextStartedActivity();
        assertEquals(DialogMessageActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(42, dialog.getLongExtra("uid", -1));
        assertEquals("Evening News", new Gson().fromJson(dialog.getStringExtra("liveChannelModelforscstr"),
                LiveChannelModelforsc.class).getProgramme_title());
        assertEquals(true, new Gson().fromJson(dialog.getStringExtra("noti"), ModelNotifications.class).isIsreminder());
        assertEquals("Home", ((ConnectionInfoModel) dialog.getParcelableExtra("connectionInfoModel")).getFriendly_name());
    }
}
