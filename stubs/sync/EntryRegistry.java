// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package sync;

import java.util.HashMap;
import java.util.Map;

public class EntryRegistry {
    public final Object lock = new Object();
    public final Map<EntryKey, Entry> entries = new HashMap<>();

    public void apply(Entry entry) {
    }
}
