// Stand-in for CameraX's transforming future (not on Maven Central): the function and the input it waits on.
package taskrunner;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class TransformFuture extends ListenerFuture implements Runnable {
    public final AsyncFunction function;
    public ListenableFuture task;

    public TransformFuture(AsyncFunction function, ListenableFuture task) {
        this.function = function;
        this.task = task;
    }

    @Override
    public void run() {
    }
}
