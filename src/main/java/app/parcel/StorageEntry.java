/*
 * A live view of one slot of a MapStorage: every get and set goes to the map's key and value
 * arrays at the fixed index. It shows whatever sits at that index at the time of the call.
 */
package app.parcel;

import java.util.Map;
import java.util.Objects;

/**
 * The entry at an index of a MapStorage, read and written through to it.
 */
public final class StorageEntry implements Map.Entry {
    private final MapStorage map;
    private final int index;

    public StorageEntry(MapStorage map, int index) {
        this.map = map;
        this.index = index;
    }

    @Override
    public Object getKey() {
        return map.keyArray()[index];
    }

    @Override
    public Object getValue() {
        return map.valueArray()[index];
    }

    @Override
    public Object setValue(Object value) {
        Object old = getValue();
        map.valueArray()[index] = value;
        return old;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Map.Entry && Objects.equals(getKey(), ((Map.Entry) o).getKey())
                && Objects.equals(getValue(), ((Map.Entry) o).getValue());
    }

    @Override
    public int hashCode() {
        // XOR of the key and value hashes, with null counted as 0, as the Map.Entry contract
        // requires, so it agrees with equals across entry types.
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }
}
