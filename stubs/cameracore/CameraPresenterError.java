// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable
// and app/task/TaskRunner use.
package cameracore;

public class CameraPresenterError extends Exception {
    public CameraPresenterError(Throwable cause) {
        super(cause);
    }
}
