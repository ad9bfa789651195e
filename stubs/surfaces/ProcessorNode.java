// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package surfaces;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProcessorNode {
    public final AtomicBoolean released = new AtomicBoolean();
    public final Executor executor;

    public ProcessorNode(Executor executor) {
        this.executor = executor;
    }

    /** Runs action on the node's executor, or onRejected when the executor refuses it. */
    public void execute(Runnable action, Runnable onRejected) {
        try {
            executor.execute(action);
        } catch (RejectedExecutionException e) {
            onRejected.run();
        }
    }
}
