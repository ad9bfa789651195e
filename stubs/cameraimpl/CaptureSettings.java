// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/FlashQuirks uses.
package cameraimpl;

import java.util.List;

public final class CaptureSettings {
    public final int templateType;
    public final List<DeferredSurface> surfaces;
    public final Options options;

    public CaptureSettings(int templateType, List<DeferredSurface> surfaces, Options options) {
        this.templateType = templateType;
        this.surfaces = surfaces;
        this.options = options;
    }
}
