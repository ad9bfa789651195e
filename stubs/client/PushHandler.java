// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package client;

import android.os.Handler;

/** The handler the client's callbacks run on, once set. */
public final class PushHandler {
    public static Handler handler;

    private PushHandler() {
    }

    public static void post(Runnable task) {
        if (handler != null) {
            handler.post(task);
        }
    }
}
