package common;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;

/**
 * Posts a push message as a notification on the "admin_channel" channel; tapping it opens the
 * given intent.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "admin_channel";

    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Shows title and message (the message also as big text) under an id of the push message's
     * own, so different messages stand side by side and a repeated one replaces itself.
     */
    public void show(String title, String message, String timestamp, Intent intent, String imageUrl,
                     NotificationManager notificationManager, String imageUrlSmall, String imgBigIcon,
                     ModelNotifications notification) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notifications_black_24dp)
                .setContentTitle(title)
                .setContentText(message)
                .setTicker(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        notificationManager.notify(notification.getId().hashCode(), builder.build());
    }
}
