// Stand-in for the Xiaomi push SDK's logger (no registry serves it): writes to android.util.Log.
package util;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void warn(String message, Throwable error) {
        Log.w("PushLogUtil", message, error);
    }
}
