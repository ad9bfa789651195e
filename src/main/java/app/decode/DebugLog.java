package app.decode;

import android.util.Log;

/**
 * Log of the biosignal API, under the caller's tag.
 */
public abstract class DebugLog {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
