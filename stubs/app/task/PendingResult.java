// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members app/parcel/BarcodeDetector uses.
package app.task;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The outcome of a scheduled callable.
 */
public class PendingResult extends FutureTask {
    public PendingResult(Callable callable) {
        super(callable);
    }

    public boolean isSuccessful() {
        if (!isDone() || isCancelled()) {
            return false;
        }
        try {
            get();
            return true;
        } catch (InterruptedException | ExecutionException e) {
            return false;
        }
    }

    public Object getResult() {
        try {
            return get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
