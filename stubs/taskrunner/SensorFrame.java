// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names:
// the resolver taskrunner/Futures wraps a pending future with, passing its outcome on to the completer.
package taskrunner;

import com.google.common.util.concurrent.ListenableFuture;

import config.ConfigCallback;
import config.SurfaceConfig;

import tasks.DirectExecutor;

public final class SensorFrame implements ConfigCallback {
    public final ListenableFuture input;
    public final int kind;

    public SensorFrame(ListenableFuture input, int kind) {
        this.input = input;
        this.kind = kind;
    }

    @Override
    public Object apply(SurfaceConfig completer) {
        // The future's outcome reaches the completer as taskrunner/Futures passes one on, with no
        // cancellation tied back to it.
        Futures.addCallbackInternal(false, input, completer, DirectExecutor.INSTANCE);
        return null;
    }
}
