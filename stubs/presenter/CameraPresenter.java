// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable,
// app/task/TaskRunner and app/task2/DispatchTask use.
package presenter;

import cameracore.CameraControl;
import cameracore.CameraPresenterError;

import java.util.List;

public class CameraPresenter {
    public boolean active;
    public Object state;
    public CameraControl control;
    public Object cameraManager;
    public List cameras;
    public CameraPresenterError error;

    /** Keeps the cameras found, or the error of the search. */
    public void update(List cameras, CameraPresenterError error) {
        this.cameras = cameras;
        this.error = error;
    }
}
