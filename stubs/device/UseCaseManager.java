// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask,
// app/media/dispatch/MediaDispatcher and app/task/TaskRunner use.
package device;

import android.hardware.camera2.CameraDevice;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import camera2.CameraController;

public class UseCaseManager {
    public DeviceState state;
    /** The capture sessions being released, with their release futures. */
    public final Map<Object, Object> pendingCaptures = new LinkedHashMap<>();
    public int retries;
    public CameraDevice camera;
    public final CameraController.AttachState useCases = new CameraController.AttachState();

    public void tryOpen(boolean fromScheduledCameraReopen) {
    }

    /** Whether the camera resumes at once when it becomes available again (app/bridge/ControlUpdateTask). */
    public boolean pendingUpdate;

    public void refreshState(boolean fromScheduledCameraReopen) {
    }

    public void updateSession() {
    }

    public void log(String message) {
        Log.d("Camera2CameraImpl", message);
    }
}
