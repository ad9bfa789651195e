// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask
// and app/task/TaskRunner use.
package device;

import android.util.Log;

import camera2.CameraController;

public class UseCaseManager {
    public DeviceState state;
    public final CameraController.AttachState useCases = new CameraController.AttachState();

    public void tryOpen(boolean fromScheduledCameraReopen) {
    }

    public void updateSession() {
    }

    public void log(String message) {
        Log.d("Camera2CameraImpl", message);
    }
}
