// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package camera2;

public class SessionTask {
    public final CameraController controller;
    public final boolean waitForFocus;
    public final long sessionUpdateId;

    public SessionTask(CameraController controller, boolean waitForFocus, long sessionUpdateId) {
        this.controller = controller;
        this.waitForFocus = waitForFocus;
        this.sessionUpdateId = sessionUpdateId;
    }
}
