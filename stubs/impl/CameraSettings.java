// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package impl;

import java.util.HashMap;
import java.util.Map;

public class CameraSettings {
    public final Map<Object, Object> options = new HashMap<>();

    public Object retrieveOption(Object key, Object defaultValue) {
        return options.containsKey(key) ? options.get(key) : defaultValue;
    }
}
