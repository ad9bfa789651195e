// Stand-in for Firebase components internals (renamed by the shrinker; not on Maven Central): the members app/task/TaskRunner uses.
package lazy;

import java.util.HashSet;
import java.util.Set;

/** Values, which stay null until read; until then the providers wait in pendingItems. */
public class Collector {
    public Set values;
    public final Set pendingItems = new HashSet();
}
