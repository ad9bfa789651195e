// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members app/holder/PushHelper uses.
package app.holder;

import android.content.Context;

public final class AppInfoManager {
    private AppInfoManager() {
    }

    public static Status getStatus(Context context, String packageName, boolean refresh) {
        return new Status(0);
    }

    /** An application's status, as the bits it adds to the push flags. */
    public static final class Status {
        private final int value;

        public Status(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
