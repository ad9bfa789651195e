// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package app.events;

import java.util.HashMap;
import java.util.Map;

/** Tags of a capture request being built, by key. */
public final class MutableTags {
    public final Map values;

    public MutableTags(Map values) {
        this.values = values;
    }

    public static MutableTags create() {
        return new MutableTags(new HashMap());
    }
}
