// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package events;

import java.util.HashMap;
import java.util.Map;

public class EntryRegistry {
    public final Map<Integer, Entry> entries = new HashMap<>();
}
