// Stand-in for CameraX's adapter from a completer to a future (not on Maven Central): the future a
// resolver's completer completes.
package app.parcel;

import com.google.common.util.concurrent.ListenableFuture;

import config.ConfigCallback;
import config.SurfaceConfig;

public final class TaskCreator {
    private TaskCreator() {
    }

    public static ListenableFuture create(ConfigCallback resolver) {
        SurfaceConfig completer = new SurfaceConfig();
        resolver.apply(completer);
        return completer.future;
    }
}
