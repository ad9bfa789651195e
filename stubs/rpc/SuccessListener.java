// Stand-in for Play services tasks internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package rpc;

/** Told a task's result when it succeeds. */
public interface SuccessListener {
    void onSuccess(Object result);
}
