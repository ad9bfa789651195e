// Stand-in for Play services tasks internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package rpc;

import tasks.TaskContinuation;

/** A continuation step: the continuation and the task its result completes. */
public class ExponentialBackoff {
    public TaskContinuation continuation;
    public SettableResult result;
}
