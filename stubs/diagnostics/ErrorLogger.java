// Stand-in for the vivo push SDK's logger (renamed by the shrinker), which no registry serves: the members app/worker/WorkerHandler uses.
package diagnostics;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    /** Logs the message with the exception's message appended. */
    public static void logError(Exception e, StringBuilder message, String tag) {
        message.append(e.getMessage());
        Log.e(tag, message.toString());
    }
}
