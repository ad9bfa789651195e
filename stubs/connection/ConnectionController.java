// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package connection;

import android.content.Context;

import holder.PerfStat;

/** Collects performance statistics and flushes them in batches. */
public class ConnectionController {
    public static long reportInterval;

    public PerfStat statsHolder;
    public Context key;

    /** The number of pending entries. */
    public int getCount() {
        return 0;
    }

    public void flush() {
    }
}
