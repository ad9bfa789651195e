/*
 * Base class for closeable detectors that share a ModelResource and run their work on a given
 * Executor. The constructor takes a reference on the resource and asks it to run PreloadTask after
 * loading, tied to the token of a fresh CancelSource. Load failures go to
 * ModelPreloadRegistrar.INSTANCE. close also runs on ON_DESTROY when the object observes a
 * Lifecycle, but it acts only on its first call: it cancels that source and submits a DeferredTask
 * for the resource to the resource's queue on the same executor.
 */
package mlkit.vision;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cancel.CancelSource;

import com.xiaomi.push.service.V_2;

import core.CompletionSource;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import model.ModelResource;

import queue.TaskQueue;

import resource.ManagedResource;

import response.ResponseSender;

import task.DeferredTask;

import util.Checks;

public abstract class MobileVisionBase implements Closeable, LifecycleObserver {
    public static final V_2 LOGGER = new V_2("MobileVisionBase", "");
    /**
     * Flips to true on the first close, so later calls do nothing.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final ModelResource resource;
    public final CancelSource taskQueue;
    public final Executor executor;

    public MobileVisionBase(ModelResource resource, Executor executor) {
        this.resource = resource;
        taskQueue = new CancelSource(27);
        this.executor = executor;

        AtomicInteger referenceCount = (AtomicInteger) resource.referenceCount;
        // close later requires this count to be positive, and this increment is the reference this
        // object holds.
        referenceCount.incrementAndGet();
        resource.callAfterLoad(executor, PreloadTask.INSTANCE, (ResponseSender) taskQueue.token)
                .addFailureListener(ModelPreloadRegistrar.INSTANCE);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public synchronized void close() {
        // getAndSet lets exactly one call through, so the cancel and the DeferredTask submission
        // each happen once per object.
        if (!closed.getAndSet(true)) {
            taskQueue.cancel();
            ManagedResource managedResource = resource;
            Executor executor = this.executor;

            AtomicInteger referenceCount = (AtomicInteger) managedResource.referenceCount;

            // Precondition: at least one reference must still be held when closing.
            Checks.checkState(referenceCount.get() > 0);

            CompletionSource completionSource = new CompletionSource();

            DeferredTask deferredTask = new DeferredTask(managedResource, completionSource, 14);

            TaskQueue queue = (TaskQueue) managedResource.queue;

            queue.submit(deferredTask, executor);
        }
    }

}
