// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package executor;

import java.util.concurrent.atomic.AtomicReference;

/** A posted task that runs at most once: whoever clears the reference first owns it. */
public class CancellableTask implements Runnable {
    public final AtomicReference<Object> reference = new AtomicReference<>();

    @Override
    public void run() {
    }
}
