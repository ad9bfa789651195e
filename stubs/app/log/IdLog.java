// Stand-in for the device-id (OAID) SDK bundled into the app, which no registry serves: the members app/holder/TaggedHolder uses.
package app.log;

import android.util.Log;

public final class IdLog {
    public static void debug(String message) {
        Log.d("IdLog", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("IdLog", message, error);
    }
}
