package app.parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Allows duplicate values per key; size counts every stored value, not keys.
 */
public final class ListMultimap extends AbstractMultimap implements Serializable {
    /**
     * Transient fields are left out of default serialization.
     */
    public transient int size;
    public final transient MapStorage backingMap;

    public ListMultimap() {
        super(0);
        MapStorage preservedStorage = new MapStorage();
        // A fresh storage must start empty, or size 0 would not match it.
        if (!preservedStorage.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.backingMap = preservedStorage;
    }

    public final void clearAll() {
        MapStorage backingMap = this.backingMap;
        // Lists are emptied before the map is cleared, so any outside reference to one also sees
        // it empty.
        for (Collection collection : (Collection<Collection>) backingMap.values()) {
            collection.clear();
        }
        backingMap.clear();
        this.size = 0;
    }

    public final boolean putEntry(Object key, Object value) {
        MapStorage backingMap = this.backingMap;
        Collection collection = (Collection) backingMap.get(key);
        if (collection == null) {
            // ArrayList.add always returns true, so the assertion below does not fire for this
            // list.
            ArrayList list = new ArrayList<>(3);
            if (!list.add(value)) {
                throw new AssertionError("New Collection violated the Collection spec");
            }
            this.size++;
            backingMap.put(key, list);
            return true;
        }
        if (collection.add(value)) {
            this.size++;
            return true;
        }
        return false;
    }
}
