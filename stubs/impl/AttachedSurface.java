// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package impl;

import android.util.Range;
import android.util.Size;

public class AttachedSurface {
    public final SurfaceSpec surfaceSpec;
    public final int imageFormat;
    public final Size size;
    public final Object dynamicRange;
    public final Object captureTypes;
    public final Object implementationOptions;
    public final int sessionType;
    public final Range<?> frameRateRange;
    public final boolean strictFrameRate;

    public AttachedSurface(SurfaceSpec surfaceSpec, int imageFormat, Size size, Object dynamicRange,
                           Object captureTypes, Object implementationOptions, int sessionType,
                           Range<?> frameRateRange, boolean strictFrameRate) {
        this.surfaceSpec = surfaceSpec;
        this.imageFormat = imageFormat;
        this.size = size;
        this.dynamicRange = dynamicRange;
        this.captureTypes = captureTypes;
        this.implementationOptions = implementationOptions;
        this.sessionType = sessionType;
        this.frameRateRange = frameRateRange;
        this.strictFrameRate = strictFrameRate;
    }
}
