/*
 * One process-wide manager posts a single ongoing notification whose body is the shared
 * NotificationViewNew's RemoteViews. To change the shown number, set it through
 * getNotificationView first, then call refreshNotification. That call reposts under the same id,
 * so the new post replaces the old one.
 */
package com.lorvaria.cleaner.widget.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.R;

/** Posts the resident notification, whose content is the one NotificationViewNew. */
public class NewNotificationManager {
    private static final String CHANNEL_ID = "resident";
    private static final int NOTIFICATION_ID = 1;
    private static final NewNotificationManager instance = new NewNotificationManager();
    private final NotificationViewNew notificationView = new NotificationViewNew();

    public static NewNotificationManager getInstance() {
        return instance;
    }

    public NotificationViewNew getNotificationView() {
        return notificationView;
    }

    public void refreshNotification() {
        Context context = CommonApp.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 and later need a channel. Creating a channel that already exists adds no
            // duplicate, so creating it on every refresh does no harm.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // setOngoing keeps the user from swiping the notification away.
        manager.notify(NOTIFICATION_ID, builder.setSmallIcon(R.drawable.ic_notify)
                .setCustomContentView(notificationView.getRemoteViews())
                .setOngoing(true)
                .build());
    }
}
