// Stand-in for AndroidX appcompat and core internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package corecompat;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerHelper {
    public static final Object LOCK = new Object();
    public static SideChannelDispatcher sideChannel;

    public final NotificationManager manager;

    public NotificationManagerHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
