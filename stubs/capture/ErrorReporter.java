// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package capture;

import cameracore.CameraPresenterError;

import java.util.List;

public class ErrorReporter {
    public Listener listener;

    /** Told of the error, or else of the result. */
    public interface Listener {
        void onError(CameraPresenterError error);

        void onResult(List result);
    }
}
