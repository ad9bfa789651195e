// Stand-in for the device-id (OAID) SDK bundled into the app, which no registry serves: the members app/holder/TaggedHolder uses.
package app.holder;

import android.content.Context;

public final class IdUtils {
    public static boolean isAvailable(Context context) {
        return false;
    }

    public static boolean isMiui() {
        return false;
    }
}
