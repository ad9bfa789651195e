// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate and app/events/StreamStep use.
package cameracore;

import java.util.HashMap;
import java.util.Map;

/** Tags of a capture request, by key. */
public final class Tags {
    public static final Tags empty = new Tags();

    public final Map values;

    public Tags() {
        this(new HashMap());
    }

    public Tags(Map values) {
        this.values = values;
    }
}
