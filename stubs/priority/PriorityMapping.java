// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central), which no registry serves under these names: the members app/events/StreamStep uses.
package priority;

import transport.Priority;

/** The number a priority is stored as. */
public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static int toValue(Priority priority) {
        return priority.ordinal();
    }
}
