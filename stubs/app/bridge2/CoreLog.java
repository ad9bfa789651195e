// Stand-in for push-SDK internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package app.bridge2;

import android.util.Log;

public final class CoreLog {
    private CoreLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
