// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/FlashQuirks uses.
package interop;

import android.hardware.camera2.CaptureRequest;

import cameraimpl.Options;

public final class CameraOptions extends Options {
    public final int kind;

    public CameraOptions(Options options, int kind) {
        super(options.values);
        this.kind = kind;
    }

    /** The option key that stands for the capture request key. */
    public static Object createKey(CaptureRequest.Key<?> key) {
        return key;
    }
}
