// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package camera2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurfaceCombinations {
    public final Map<Integer, Object> sizeDefinitions = new HashMap<>();

    public Object getSizeDefinition(int format) {
        return sizeDefinitions.get(format);
    }

    /** Gives each new configuration the first size it supports. */
    public Resolution resolveStreamSpecs(int cameraMode, List attachedSurfaces, Map configToSupportedSizes,
                                         boolean hasVideo, boolean hasNewUseCaseAttached, boolean strictMode) {
        Resolution resolution = new Resolution();
        for (Object entry : configToSupportedSizes.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            List sizes = (List) e.getValue();
            resolution.newSpecs.put(e.getKey(), sizes.isEmpty() ? null : sizes.get(0));
        }
        return resolution;
    }

    /** The stream specifications chosen for the new and the attached surfaces. */
    public static class Resolution {
        public final Map<Object, Object> newSpecs = new HashMap<>();
        public final Map<Object, Object> attachedSpecs = new HashMap<>();
        public int maxFrameRate = Integer.MAX_VALUE;
    }
}
