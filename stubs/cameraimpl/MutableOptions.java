// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/FlashQuirks uses.
package cameraimpl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MutableOptions {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public static MutableOptions create() {
        return new MutableOptions();
    }

    /** Sets the option, replacing an earlier value. */
    public void insert(Object key, Object value) {
        values.put(key, value);
    }
}
