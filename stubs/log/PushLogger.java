// Stand-in for the push SDKs' logger (no registry serves them): writes to android.util.Log.
package log;

import android.content.Context;
import android.util.Log;

public final class PushLogger {

    private PushLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** The SDK's debug toasts: written to the log. */
    public static void showToast(Context context, String message) {
        Log.i("PushLogger", message);
    }

    public static void showInfoToast(Context context, String message) {
        Log.i("PushLogger", message);
    }

    public static void showDebugToast(Context context, String message) {
        Log.d("PushLogger", message);
    }
}
