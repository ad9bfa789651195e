// Stand-in for Firebase's component container (not on Maven Central): looks components up by key.
package registry;

import components.ComponentKey;

import java.util.Set;

public interface ComponentLookup {

    /** All components registered under the key. */
    Set setOf(ComponentKey key);
}
