// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package interop;

import cameracore.CameraControl;

public class Gate {
    public boolean active;
    public CameraControl control;
}
