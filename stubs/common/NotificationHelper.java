// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package common;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {
    public static NotificationManager notificationManager;

    private NotificationHelper() {
    }

    public static synchronized void init(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }
}
