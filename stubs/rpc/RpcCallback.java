// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package rpc;

/** Completes a task once, with a result or an exception. */
public class RpcCallback {
    public Exception exception;
    private boolean complete;

    public synchronized boolean trySetException(Exception exception) {
        if (complete) {
            return false;
        }
        complete = true;
        this.exception = exception;
        return true;
    }
}
