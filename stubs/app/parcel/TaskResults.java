// Stand-in for Play services tasks internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package app.parcel;

import tasks.PendingTask;
import tasks.TaskContinuation;

import java.util.concurrent.Executor;

public final class TaskResults {
    private TaskResults() {
    }

    /** A task already completed with the value. */
    public static PendingTask completed(Object value) {
        return new PendingTask() {
            @Override
            public boolean isSuccessful() {
                return true;
            }

            @Override
            public Object getResult() {
                return value;
            }

            @Override
            public PendingTask continueWith(Executor executor, TaskContinuation continuation) {
                return completed(continuation.then(this));
            }
        };
    }
}
