// Stand-in for a class of the OPPO (heytap) push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package decode;

import android.util.Log;

/** The SDK's logger: writes to android.util.Log. */
public final class DecodeLogger {
    private DecodeLogger() {
    }

    public static void warn(String message) {
        Log.w("DecodeLogger", message);
    }
}
