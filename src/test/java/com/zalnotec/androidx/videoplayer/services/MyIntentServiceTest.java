package com.zalnotec.androidx.videoplayer.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.activities.DialogMessageActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;

import java.util.List;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import android.Manifest;
import android.app.AlarmManager;
import android.content.pm.PackageManager;
import android.os.Looper;

import adapters.RecordingMultiAdapter;
import app.helper.CommonMethods;
import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveEPGFragment;
import com.zalnotec.androidx.videoplayer.fragments.RemainderListFragment;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import org.robolectric.shadows.ShadowAlarmManager;
import static org.junit.Assert.assertTrue;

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

    /**
     * A guide programme's "Add to reminders": the manifest asks for exact alarms (granted by the user in the
     * system settings the EPG opens otherwise), the reminder is stored and its alarm set for the start, the
     * reminder list shows it, and deleting it there drops the row and cancels that alarm.
     */
    @Test
    public void aReminderIsStoredListedAndDeletedWithItsAlarm() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        String[] asked = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(asked != null && Arrays.asList(asked).contains(Manifest.permission.SCHEDULE_EXACT_ALARM));
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        assertTrue(LiveEPGFragment.canScheduleExactAlarms(context));

        LiveChannelModel channel = new LiveChannelModel();
        channel.setConnection_id(3);
        channel.setStream_id("101");
        channel.setName("Stub News");
        EPGModel show = new EPGModel();
        show.setProgramme_title("Late Report");
        show.setStart_time(System.currentTimeMillis() + 3_600_000L);
        show.setEnd_time(System.currentTimeMillis() + 7_200_000L);
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setUid(3);
        CommonMethods.setReminderAlarm(context, channel, show, connection);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        waitFor(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        assertEquals(show.getStart_time(), shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
        assertTrue(shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).isService());

        RemainderListActivity list = Robolectric.buildActivity(RemainderListActivity.class,
                new Intent(context, RemainderListActivity.class).putExtra("connectionInfoModel", connection)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RemainderListFragment fragment = (RemainderListFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> fragment.todayChannels != null || fragment.tomorrowChannels != null);
        List<LiveChannelModelforsc> listed = fragment.todayChannels.isEmpty() ? fragment.tomorrowChannels : fragment.todayChannels;
        assertEquals("Late Report", listed.get(0).getProgramme_title());

        // A row is deleted through its section panel (long press, Delete, confirm → removeReminder).
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 1280, 720);
        ((RecordingMultiAdapter.RecordingPanel) fragment.recyclerView.getChildAt(0)).removeReminder(listed.get(0));
        waitFor(() -> shadowOf(alarms).peekNextScheduledAlarm() == null);
        assertEquals("the alarm is cancelled", null, shadowOf(alarms).peekNextScheduledAlarm());
        assertTrue(PlaylistRepository.initInstance(context).getLiveChannelModelsForSc().isEmpty());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
