// Stand-in for the Xiaomi push SDK's logger (no registry serves the SDK).
package logging;

import android.util.Log;

public final class ActivityLogger {
    private ActivityLogger() {
    }

    public static void log(String message) {
        Log.i("ActivityLogger", message);
    }

    public static void debug(String message) {
        Log.d("ActivityLogger", message);
    }

    public static void warn(String message) {
        Log.w("ActivityLogger", message);
    }

    public static void logThrowable(Throwable throwable) {
        Log.e("ActivityLogger", "", throwable);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e("ActivityLogger", message, throwable);
    }

    public static void info(String message) {
        Log.i("ActivityLogger", message);
    }

    public static void error(String message) {
        Log.e("ActivityLogger", message);
    }

    public static void logError(Throwable throwable) {
        Log.e("ActivityLogger", "", throwable);
    }
}
