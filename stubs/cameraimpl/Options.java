// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/FlashQuirks uses.
package cameraimpl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Options {
    public final Map<Object, Object> values;

    public Options(Map<Object, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** A fixed copy of the options set so far. */
    public static Options from(MutableOptions options) {
        return new Options(options.values);
    }
}
