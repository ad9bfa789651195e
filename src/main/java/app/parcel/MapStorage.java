/*
 * Keeps a map in two parallel arrays in insertion order: slot i of keys pairs with slot i of
 * values. Lookups scan linearly, and each removal shifts the later entries down, so slots 0 to
 * size-1 stay filled. The key, entry and value views hand CollectionViewAdapter kinds 0, 1 and 2
 * over this storage.
 */
package app.parcel;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * A map kept in two parallel arrays in insertion order; its views iterate by index
 * (CollectionViewAdapter).
 */
public final class MapStorage extends AbstractMap {
    /** Marks "no entry" in lookups. */
    public static final Object SENTINEL = new Object();

    /**
     * Both arrays start with four slots and always grow together, so their lengths stay equal.
     */
    private Object[] keys = new Object[4];
    private Object[] values = new Object[4];
    private int size;

    public Object[] keyArray() {
        return keys;
    }

    public Object[] valueArray() {
        return values;
    }

    private int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            // Objects.equals lets null act as a key; each lookup costs time linear in size.
            if (java.util.Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public Object get(Object key) {
        int index = indexOf(key);
        // A null result does not tell a missing key from a key mapped to null; containsKey does.
        return index < 0 ? null : values[index];
    }

    @Override
    public Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        // When full, both arrays double: a fifth distinct key grows them from 4 to 8 slots.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size] = value;
        size++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : removeAt(index);
    }

    /**
     * Removes the entry at index; the later entries move down one place.
     */
    public Object removeAt(int index) {
        Object old = values[index];
        // For example, with size 5 and index 1, the three entries at indices 2 to 4 move to 1 to
        // 3.
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        // Nulling the freed last slot drops the stale reference to the entry that moved down.
        keys[size] = null;
        values[size] = null;
        return old;
    }

    @Override
    public void clear() {
        // Only the used slots are nulled, and the arrays keep their length for later puts.
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
    }

    @Override
    public Set keySet() {
        return new View(0);
    }

    @Override
    public Set entrySet() {
        return new View(1);
    }

    @Override
    public Collection values() {
        return new AbstractCollection() {
            @Override
            public Iterator iterator() {
                return new CollectionViewAdapter(MapStorage.this, 2);
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    private final class View extends AbstractSet {
        private final int kind;

        View(int kind) {
            this.kind = kind;
        }

        @Override
        public Iterator iterator() {
            return new CollectionViewAdapter(MapStorage.this, kind);
        }

        @Override
        public int size() {
            return size;
        }
    }
}
