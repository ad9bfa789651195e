// Stand-in for Play services tasks internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package rpc;

/** A listener registered on a task, and the lock it is called under. */
public class CallbackHolder {
    public final Object lock = new Object();
    public Object listener;
}
