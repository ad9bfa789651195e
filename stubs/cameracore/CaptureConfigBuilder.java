// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/FlashQuirks uses.
package cameracore;

import cameraimpl.CaptureSettings;
import cameraimpl.DeferredSurface;
import cameraimpl.Options;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CaptureConfigBuilder {
    public int templateType;
    public final Set<DeferredSurface> surfaces = new HashSet<>();
    private final Map<Object, Object> options = new LinkedHashMap<>();

    /** Adds the options; a later value of the same option replaces an earlier one. */
    public void addOptions(Options added) {
        options.putAll(added.values);
    }

    public CaptureSettings build() {
        return new CaptureSettings(templateType, new ArrayList<>(surfaces), new Options(options));
    }
}
