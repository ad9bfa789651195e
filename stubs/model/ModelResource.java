// Stand-in for ML Kit's model resource (not on Maven Central): runs a call once the model is
// loaded, on the resource's queue, and tells failure listeners when loading or the call fails.
package model;

import inject.FailureListener;
import queue.TaskQueue;
import resource.ManagedResource;
import response.ResponseSender;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class ModelResource extends ManagedResource {

    /** The outcome of a call made after loading. */
    public static final class LoadTask {

        private final List<FailureListener> failureListeners = new ArrayList<>();

        private Exception failure;

        public synchronized LoadTask addFailureListener(FailureListener listener) {
            if (failure != null) {
                listener.onFailure(failure);
            } else {
                failureListeners.add(listener);
            }
            return this;
        }

        synchronized void fail(Exception exception) {
            failure = exception;
            for (FailureListener listener : failureListeners) {
                listener.onFailure(exception);
            }
        }
    }

    public LoadTask callAfterLoad(Executor executor, Callable call, ResponseSender token) {
        LoadTask task = new LoadTask();
        ((TaskQueue) queue).submit(() -> {
            if (token.isCancelled()) {
                return;
            }
            try {
                load();
                call.call();
            } catch (Exception e) {
                task.fail(e);
            }
        }, executor);
        return task;
    }
}
