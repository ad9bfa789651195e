// Stand-in for a class of the Honor push SDK (no registry serves it), written from its callers: its logger.
package app.push;

import android.util.Log;

public final class SdkLog {

    private SdkLog() {
    }

    public static void error(String message) {
        Log.e("PushSdk", message);
    }
}
