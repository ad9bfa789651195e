// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package common;

import android.content.Context;

public final class SpHelper {
    public final Context context;

    private SpHelper(Context context) {
        this.context = context;
    }

    public static SpHelper of(Context context) {
        return new SpHelper(context);
    }
}
