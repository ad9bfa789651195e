// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package records;

import java.util.HashMap;
import java.util.Map;

public class Registry {
    public final Map<Integer, Record> entries = new HashMap<>();
}
