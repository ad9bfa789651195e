// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package focus;

import java.util.ArrayList;
import java.util.List;

public class ActivityContext {
    public final Callbacks callbacks = new Callbacks();

    /** The callbacks registered, in order. */
    public static class Callbacks {
        public final List registered = new ArrayList();

        public void register(Object callback) {
            registered.add(callback);
        }
    }
}
