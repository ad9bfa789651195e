// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package device;

public class UseCaseManager {
    public DeviceState state;

    public void tryOpen(boolean fromScheduledCameraReopen) {
    }

    /** Whether the camera resumes at once when it becomes available again (app/bridge/ControlUpdateTask). */
    public boolean pendingUpdate;

    public void refreshState(boolean fromScheduledCameraReopen) {
    }

    public void updateSession() {
    }
}
