// Stand-in for Play services tasks internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package rpc;

import tasks.PendingTask;

/** Told when a task completes. */
public interface CompleteListener {
    void onComplete(PendingTask task);
}
