// Stand-in for Play services internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package tasks;

public interface TaskContinuation {
    Object then(PendingTask task);
}
