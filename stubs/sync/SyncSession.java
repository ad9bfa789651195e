// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package sync;

import java.util.Set;

public class SyncSession {
    public EntryRegistry registry;
    public Set keys;

    public void prepare() {
    }
}
