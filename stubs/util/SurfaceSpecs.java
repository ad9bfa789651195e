// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package util;

import android.util.Size;

import impl.ConfigSource;
import impl.SurfaceSpec;

public final class SurfaceSpecs {
    private SurfaceSpecs() {
    }

    public static SurfaceSpec create(int format, Size size, Object sizeDefinition, int cameraMode,
                                     ConfigSource source, Object captureType) {
        return new SurfaceSpec(format, size, sizeDefinition);
    }
}
