// Stand-in for the push SDKs' logger (no registry serves them): writes to android.util.Log.
package log;

import android.util.Log;

public final class PushLogger {

    private PushLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
