// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members app/parcel/BarcodeDetector uses.
package app.parcel;

/**
 * A read-only map over an array of alternating keys and values.
 */
public final class KeyValueArrayMap {
    public final int kind;
    public final Object[] entries;

    public KeyValueArrayMap(int kind, Object[] entries) {
        this.kind = kind;
        this.entries = entries;
    }

    public boolean containsKey(Object key) {
        return get(key) != null;
    }

    public Object get(Object key) {
        for (int i = 0; i + 1 < entries.length; i += 2) {
            if (entries[i].equals(key)) {
                return entries[i + 1];
            }
        }
        return null;
    }
}
