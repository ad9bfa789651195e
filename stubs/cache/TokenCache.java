// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package cache;

import java.util.HashMap;
import java.util.Map;

/** A cache of tokens, cleared when the scanner closes. */
public final class TokenCache {
    public static final Map entries = new HashMap();

    private TokenCache() {
    }
}
