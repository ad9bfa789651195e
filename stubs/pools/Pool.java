// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package pools;

/** A pool of at most maxPoolSize reusable instances. */
public final class Pool {
    public final Object[] pool;

    public Pool(int maxPoolSize) {
        this.pool = new Object[maxPoolSize];
    }
}
