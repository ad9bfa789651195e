// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package streams;

import java.util.Map;

public class StreamSpecResult {
    public final int maxFrameRate;
    public final Map<Object, Object> specs;

    public StreamSpecResult(int maxFrameRate, Map<Object, Object> specs) {
        this.maxFrameRate = maxFrameRate;
        this.specs = specs;
    }
}
