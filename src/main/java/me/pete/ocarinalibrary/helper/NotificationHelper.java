/*
 * Posts a high-priority notification that opens the given activity when tapped, on a channel
 * registered on each call on Android 8 and later. One time-derived id serves as both the pending
 * intent's request code and the notification id. Calls in different milliseconds therefore get
 * separate notifications and separate intents.
 */
package me.pete.ocarinalibrary.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public final class NotificationHelper {
    private static final String CHANNEL_ID = "ocarina_notification";

    /**
     * Posts a notification that opens the given activity when tapped. Each call posts a new one
     * rather than replacing the last.
     *
     * @param icon drawable resource for the small icon
     */
    public static void create(Context context, String title, String message, int icon, Class<?> activity) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only on Android 8 and later, and creating one whose id already exists
        // does not add a second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Notification", NotificationManager.IMPORTANCE_HIGH));
        }

        Intent intent = new Intent(context, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The low 31 bits of the clock in milliseconds, so the id is never negative. Two calls in
        // the same millisecond share an id, and the second replaces the first.
        int id = (int) (System.currentTimeMillis() & 0x7fffffff);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(id, builder.build());
    }
}
