// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package caches;

import java.util.LinkedHashMap;

/** A map kept in insertion or access order, for a cache of at most maxSize entries. */
public final class CacheMap extends LinkedHashMap<Object, Object> {
    public final int maxSize;

    public CacheMap(int initialCapacity, float loadFactor, boolean accessOrder, int maxSize) {
        super(initialCapacity, loadFactor, accessOrder);
        this.maxSize = maxSize;
    }
}
