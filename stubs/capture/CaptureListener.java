// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/task/TaskRunner uses.
package capture;

import android.hardware.camera2.TotalCaptureResult;

/** Told of a capture result; answers true when it wants no more results. */
public interface CaptureListener {
    boolean onResult(TotalCaptureResult result);
}
