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

    /** Whether the SDK's debug logging is on. */
    public static boolean debugEnabled;

    /** Logs at the level its letter names: "E", "W", "D", else info. */
    public static void log(String level, String tag, String message) {
        int priority = "E".equals(level) ? Log.ERROR : "W".equals(level) ? Log.WARN : "D".equals(level) ? Log.DEBUG : Log.INFO;
        Log.println(priority, tag, message);
    }

    public static void debug(String message) {
        Log.d("PushLogger", message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, Throwable error) {
        Log.e(tag, error.getMessage(), error);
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

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
