// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package camera2;

import java.util.HashMap;
import java.util.Map;

public class CombinationRegistry {
    public final Map<String, Object> combinationsById = new HashMap<>();
}
