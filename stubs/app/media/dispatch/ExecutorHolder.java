// Stand-in for the push SDKs' shared executor (renamed by the shrinker), which no registry serves: the members app/worker/WorkerHandler uses.
package app.media.dispatch;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final Executor executor = Executors.newSingleThreadExecutor();

    private ExecutorHolder() {
    }
}
