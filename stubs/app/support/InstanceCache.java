// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members app/parcel/IntMathUtils uses.
package app.support;

public final class InstanceCache {
    public final int kind;

    public InstanceCache(int kind) {
        this.kind = kind;
    }

    public Object get(Object key) {
        return null;
    }
}
