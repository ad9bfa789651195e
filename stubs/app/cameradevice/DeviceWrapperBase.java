// Stand-in for CameraX internals (renamed by the shrinker; CameraX is not on Maven Central): the constructors app/push2/ResponseSender calls.
package app.cameradevice;

import android.hardware.camera2.CameraDevice;

/** A camera device with the parameters of its older API levels. */
public class DeviceWrapperBase {
    public final CameraDevice cameraDevice;
    public final Object params;

    public DeviceWrapperBase(CameraDevice cameraDevice, Object params) {
        this.cameraDevice = cameraDevice;
        this.params = params;
    }
}
