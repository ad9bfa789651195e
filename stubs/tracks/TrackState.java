// Stand-in for Flutter plugin internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package tracks;

import java.util.HashMap;
import java.util.Map;

public class TrackState {
    public final Registry registry = new Registry();

    /** The entries by key. */
    public static class Registry {
        public final Map entries = new HashMap();
    }
}
