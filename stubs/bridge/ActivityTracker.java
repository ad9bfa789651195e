// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package bridge;

import java.util.HashMap;
import java.util.Map;

/** The lifecycle data of the activities started from messages, by message id. */
public class ActivityTracker {
    public final Map lifecycleMap = new HashMap();
}
