// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package quirks;

import java.util.HashMap;
import java.util.Map;

public final class QuirkRegistry {
    public static final QuirkRegistry INSTANCE = new QuirkRegistry();
    public final Map<Class<?>, Object> quirks = new HashMap<>();

    /** The quirk of that class this device has, or null. */
    public <T> T getQuirk(Class<T> type) {
        return type.cast(quirks.get(type));
    }
}
