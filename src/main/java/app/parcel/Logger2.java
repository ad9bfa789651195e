package app.parcel;

import android.os.Build;
import android.util.Log;

/**
 * Tag-checked logging. A call that passes only a tag had its message removed when the app was
 * built: it checks the tag and logs nothing.
 */
public final class Logger2 {
    private static final int MAX_TAG_LENGTH = 23;

    /**
     * Before API 26 a log tag may be at most 23 characters; longer tags are cut there.
     */
    public static String formatTag(String tag) {
        if (Build.VERSION.SDK_INT <= 25 && tag.length() > MAX_TAG_LENGTH) {
            return tag.substring(0, MAX_TAG_LENGTH);
        }
        return tag;
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static void debug(String tag) {
        formatTag(tag);
    }

    public static void log(String tag) {
        formatTag(tag);
    }

    public static void warn(String tag, String message) {
        Log.w(formatTag(tag), message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(formatTag(tag), message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(formatTag(tag), message, error);
    }
}
