// Stand-in for AndroidX AppCompat internals (Google Maven only), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package recreate;

import java.lang.reflect.Method;

/** The activity thread's stop methods found by reflection; null when not found. */
public final class StopActivityInvoker {
    public static Method stopWithReason;
    public static Method stop;

    private StopActivityInvoker() {
    }
}
