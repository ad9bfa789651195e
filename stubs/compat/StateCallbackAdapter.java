// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package compat;

import android.hardware.camera2.CameraCaptureSession;

public class StateCallbackAdapter {
    public CameraCaptureSession.StateCallback callback;
}
