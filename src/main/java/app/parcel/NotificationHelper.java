/*
 * Sets up the app-update notification channel and builds the notification that DownloadService
 * shows. createChannel takes a channel from NotificationChannels, turns on its lights and badge,
 * and registers it with the NotificationManager. buildNotification fills a NotificationBuilder
 * with the icon, a length-limited title and text, and the current time, and points it at the
 * "appUpdate" channel on Android O and later.
 */
package app.parcel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import app.camera.NotificationChannels;
import app.compat.NotificationBuilder;
import app.support.ChannelCompat;
import com.azhon.appupdate.service.DownloadService;

public abstract class NotificationHelper {
    public static void createChannel(NotificationManager notificationManager) {
        ChannelCompat.prepare(null);
        com.aliyun.ams.push.a_2.l();

        NotificationChannel channel = NotificationChannels.createAppUpdateChannel();
        NotificationChannels.enableLights(channel);
        NotificationChannels.showBadge(channel);

        notificationManager.createNotificationChannel(channel);
    }

    public static NotificationBuilder buildNotification(DownloadService service, int iconResId, String title, String message) {
        String channelId = "";
        // Before Android O there are no notification channels, so the id stays an empty string
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelCompat.prepare(null);
            channelId = "appUpdate";
        }
        NotificationBuilder builder = new NotificationBuilder(service, channelId);
        builder.notification.icon = iconResId;
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.notification.when = System.currentTimeMillis();
        builder.contentText = NotificationBuilder.limitLength(message);
        builder.setFlag(16, false);
        builder.setFlag(2, true);
        return builder;
    }
}
