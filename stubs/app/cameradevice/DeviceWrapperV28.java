// Stand-in for CameraX internals (renamed by the shrinker; CameraX is not on Maven Central): the constructors app/push2/ResponseSender calls.
package app.cameradevice;

import android.hardware.camera2.CameraDevice;

/** A camera device from API level 28 on. */
public class DeviceWrapperV28 extends DeviceWrapperBase {
    public DeviceWrapperV28(CameraDevice cameraDevice, Object params) {
        super(cameraDevice, params);
    }
}
