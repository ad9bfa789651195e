// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members app/parcel/BarcodeDetector uses.
package app.common;

import app.task.PendingResult;

import java.util.concurrent.Callable;

/**
 * Runs callables on the background executor.
 */
public final class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public PendingResult schedule(Callable callable) {
        PendingResult result = new PendingResult(callable);
        BackgroundExecutor.INSTANCE.execute(result);
        return result;
    }
}
