// Stand-in for ML Kit's release step of a shared resource (not on Maven Central): drops one
// reference and releases the resource when none is left, then completes the source.
package task;

import core.CompletionSource;
import resource.ManagedResource;

import java.util.concurrent.atomic.AtomicInteger;

public final class DeferredTask implements Runnable {

    public final ManagedResource resource;

    public final CompletionSource completion;

    public final int kind;

    public DeferredTask(ManagedResource resource, CompletionSource completion, int kind) {
        this.resource = resource;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (((AtomicInteger) resource.referenceCount).decrementAndGet() == 0) {
            resource.release();
        }
        completion.setResult(null);
    }
}
