// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package async;

import com.google.common.util.concurrent.ListenableFuture;

/** A step that answers a future of its result. */
public interface TaskCallback {
    ListenableFuture apply(Object input);
}
