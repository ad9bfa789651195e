// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package parcel;

import stats.StatEvent;

/** The key a performance report is merged under; not known here. */
public final class StatKeyUtil {
    private StatKeyUtil() {
    }

    public static String keyOf(StatEvent event) {
        return null;
    }
}
