// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package async;

import com.google.common.util.concurrent.AbstractFuture;

/** A future already failed with the given exception; kind chooses the role. */
public final class TaskResult extends AbstractFuture<Object> {
    public final int kind;

    public TaskResult(Throwable failure, int kind) {
        this.kind = kind;
        setException(failure);
    }
}
