// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package presenter;

import cameracore.CameraControl;

public class CameraPresenter {
    public boolean active;
    public CameraControl control;
}
