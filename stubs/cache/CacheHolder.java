// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package cache;

import java.util.HashMap;
import java.util.Map;

/** A cache of the scanner's, cleared when it closes. */
public final class CacheHolder {
    public static final Map entries = new HashMap();

    private CacheHolder() {
    }
}
