// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package app.parcel;

import android.content.Context;
import android.content.Intent;

public final class ReceiverUtil {
    private ReceiverUtil() {
    }

    /** Whether the package has a receiver for the action. */
    public static boolean hasReceiver(Context context, String packageName, String action) {
        Intent intent = new Intent(action).setPackage(packageName);
        return !context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty();
    }
}
