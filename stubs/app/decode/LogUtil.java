// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central), which no registry serves under these names: the members app/events/StreamStep uses.
package app.decode;

import android.util.Log;

/** The transport runtime's debug log. */
public final class LogUtil {
    private LogUtil() {
    }

    public static String tag(String tag) {
        return "TRuntime." + tag;
    }

    public static void log(String tag, String format, Object arg) {
        String logTag = tag(tag);
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, arg));
        }
    }
}
