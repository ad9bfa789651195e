// Stand-in for CameraX's completer of a pending request (not on Maven Central): its future completes with the
// value it is given (runnables/RunnableTask kinds 1 and 12); registry is its cancellation future, when it has
// one (app/events/StreamStep).
package config;

import com.google.common.util.concurrent.ListenableFuture;

public class SurfaceConfig {
    public ListenableFuture registry;

    /** Completes the request with a value. */
    public void deliver(Object value) {
        future.set(value);
    }

    /** The future this completer completes (app.parcel.TaskCreator hands it out). */
    public final com.google.common.util.concurrent.SettableFuture<Object> future =
            com.google.common.util.concurrent.SettableFuture.create();

    public void onSuccess(Object value) {
        deliver(value);
    }

    /** Fails the request. */
    public void onFailure(Throwable error) {
        future.setException(error);
    }

    public void fail(Throwable error) {
        onFailure(error);
    }
}
