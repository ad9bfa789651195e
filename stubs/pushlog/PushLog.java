// Stand-in for a bundled push SDK's internals (renamed; no registry serves it): the members app/camera/TaskRunnable uses.
package pushlog;

import android.util.Log;

public final class PushLog {
    private PushLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
