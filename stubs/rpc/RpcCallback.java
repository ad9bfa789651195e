// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable and app/task2/DispatchTask use.
package rpc;

/** Completes a task once, with a result or an exception. */
public class RpcCallback {
    public Exception exception;
    public Object result;
    private boolean complete;

    public synchronized void setResult(Object result) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        this.result = result;
    }

    public synchronized void setException(Exception exception) {
        if (!trySetException(exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public synchronized boolean trySetException(Exception exception) {
        if (complete) {
            return false;
        }
        complete = true;
        this.exception = exception;
        return true;
    }
}
