// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package impl;

import android.util.Size;

public class SurfaceSpec {
    public static final Object defaultCaptureType = "PREVIEW";
    public final int format;
    public final Size size;
    public final Object sizeDefinition;

    public SurfaceSpec(int format, Size size, Object sizeDefinition) {
        this.format = format;
        this.size = size;
        this.sizeDefinition = sizeDefinition;
    }
}
