// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package app.parcel;

import model.NotifyContent;
import model.PushTarget;

public final class NotifyItemUtil {
    private NotifyItemUtil() {
    }

    /** The text of a notification item that its signature is made over. */
    public static String getContentString(PushTarget target) {
        return null;
    }

    /** The notification item as a notification message; the item's own fields are not kept here. */
    public static NotifyContent toNotifyContent(PushTarget target) {
        return new NotifyContent();
    }
}
