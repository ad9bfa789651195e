// Stand-in for the holder of the main-thread handler through which replies and events reach Flutter (bundled, not in the repository): the members app/camera/TaskRunnable and app/push2/ResponseSender use.
package eventrouting;

import android.os.Handler;
import android.os.Looper;

public class EventRouter {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
}
