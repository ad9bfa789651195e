// Stand-in for Play services tasks internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package rpc;

import java.util.concurrent.Executor;

import tasks.PendingTask;
import tasks.TaskContinuation;

/** A task completed from outside: with a value, an exception, or cancelled. */
public class SettableResult extends PendingTask {
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public void set(Object value) {
        result = value;
        complete = true;
    }

    public void setException(Exception error) {
        exception = error;
        complete = true;
    }

    public void setCanceled() {
        canceled = true;
        complete = true;
    }

    @Override
    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public Object getResult() {
        return result;
    }

    @Override
    public PendingTask continueWith(Executor executor, TaskContinuation continuation) {
        return null;
    }
}
