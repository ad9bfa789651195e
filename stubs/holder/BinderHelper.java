// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package holder;

import android.os.IBinder;

/** Wraps the binder of a bound service and lets it go. */
public final class BinderHelper {
    private BinderHelper() {
    }

    public static Object wrap(IBinder binder) {
        return binder;
    }

    public static void release(IBinder binder) {
    }
}
