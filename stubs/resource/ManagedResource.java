// Stand-in for ML Kit's shared model resource (not on Maven Central): how many detectors hold it
// and the queue its work runs on.
package resource;

import queue.TaskQueue;

import java.util.concurrent.atomic.AtomicInteger;

public class ManagedResource {

    public final Object referenceCount = new AtomicInteger(0);

    public final Object queue = new TaskQueue();

    /** Whether the resource is loaded. */
    public boolean loaded;

    /** Loads the resource when it is not loaded yet. */
    public void load() {
        loaded = true;
    }

    /** Releases the loaded resource. */
    public void release() {
        loaded = false;
    }
}
