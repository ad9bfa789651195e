// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package bridge;

import android.content.Context;

/** Reports the lifecycle of activities started from messages. */
public class LifecycleTask {
    public Context context;
    public ActivityTracker tracker;
}
