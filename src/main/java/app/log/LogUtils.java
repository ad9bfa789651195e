package app.log;

import android.util.Log;

/**
 * Logging of the push tracker: a level letter ("D", "I", "W", "E"), a tag and a message.
 */
public final class LogUtils {
    public static void log(String level, String tag, String message) {
        switch (level) {
            case "E":
                Log.e(tag, message);
                break;
            case "W":
                Log.w(tag, message);
                break;
            case "I":
                Log.i(tag, message);
                break;
            default:
                Log.d(tag, message);
                break;
        }
    }

    public static void error(String tag, String message) {
        log("E", tag, message);
    }
}
