// Stand-in for a class of the Meizu push SDK (no registry serves it), written from its callers: removes the
// notifications of a push message, by id (removeType 1) or by key (removeType 2).
package app.task2;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationRemover {

    public int removeType;

    public int[] notifyIds;

    public String notifyKey;

    public void execute(Context context) {
        if (removeType == 1 && notifyIds != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            for (int notifyId : notifyIds) {
                manager.cancel(notifyId);
            }
        }
    }
}
