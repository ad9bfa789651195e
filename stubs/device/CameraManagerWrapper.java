// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/task/TaskRunner uses.
package device;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/** The camera manager, its access failures as CameraException. */
public class CameraManagerWrapper {
    public final CameraManager manager;

    public CameraManagerWrapper(CameraManager manager) {
        this.manager = manager;
    }

    public String[] cameraIdList() throws CameraException {
        try {
            return manager.getCameraIdList();
        } catch (CameraAccessException e) {
            throw new CameraException(e);
        }
    }
}
