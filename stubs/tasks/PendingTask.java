// Stand-in for Play services internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package tasks;

import java.util.concurrent.Executor;

public abstract class PendingTask {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract PendingTask continueWith(Executor executor, TaskContinuation continuation);
}
