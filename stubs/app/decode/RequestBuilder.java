// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package app.decode;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import app.events.CaptureConfig;

import java.util.Map;

public final class RequestBuilder {
    private RequestBuilder() {
    }

    /** The capture request of a configuration, without target surfaces; null when none is built. */
    public static CaptureRequest build(CaptureConfig config, CameraDevice device, Map templateOverrides) throws CameraAccessException {
        return null;
    }
}
