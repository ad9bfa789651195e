// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package usecase;

import android.util.Size;

import impl.CameraInfoSource;
import impl.UseCaseSettings;

public class UseCaseBase {
    public StreamSpec attachedStreamSpec;
    public UseCaseSettings currentConfig = new UseCaseSettings();

    public UseCaseSettings mergeConfigs(CameraInfoSource cameraInfo, Object extendedConfig, Object defaultConfig) {
        return currentConfig;
    }

    /** The stream a use case is attached with. */
    public static class StreamSpec {
        public Size resolution;
        public Object dynamicRange;
        public Object implementationOptions;
    }
}
