// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names:
// the resolver taskrunner/Futures wraps a pending future with, passing its outcome on to the completer.
package taskrunner;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import config.ConfigCallback;
import config.SurfaceConfig;

public final class SensorFrame implements ConfigCallback {
    public final ListenableFuture input;
    public final int kind;

    public SensorFrame(ListenableFuture input, int kind) {
        this.input = input;
        this.kind = kind;
    }

    @Override
    public Object apply(SurfaceConfig completer) {
        Futures.addCallback(input, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object value) {
                completer.onSuccess(value);
            }

            @Override
            public void onFailure(Throwable error) {
                completer.onFailure(error);
            }
        }, MoreExecutors.directExecutor());
        return null;
    }
}
