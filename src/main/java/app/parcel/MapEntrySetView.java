/*
 * Entry-set view of an AsMapView: membership and size come from the owner's backing map, while
 * removals go to the underlying MultiValueMap so its totalSize stays correct. Bulk removeAll and
 * retainAll first try the generic set versions and, if those throw UnsupportedOperationException,
 * fall back to removing element by element or to retaining keys on the multimap's key set.
 */
package app.parcel;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import app.util.AppHelpers;

public final class MapEntrySetView extends BaseSet {
    @Override
    public final void clear() {
        this.owner.clear();
    }

    public MapEntrySetView(AsMapView view) {
        super(0);
        this.owner = view;
    }

    public final boolean contains(Object candidate) {
        Collection entries = this.owner.backingMap.entrySet();

        try {
            // A lookup that rejects the candidate's type or a null is reported as not contained.
            return entries.contains(candidate);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    public final boolean isEmpty() {
        return this.owner.isEmpty();
    }

    public final Iterator iterator() {
        return new AsMapEntryIterator(this.owner);
    }

    public final boolean remove(Object candidate) {
        if (!this.contains(candidate)) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry)candidate;
            Objects.requireNonNull(entry);
            Object k = entry.getKey();
            MultiValueMap m = this.owner.multimap;
            Map values = m.map;
            Object removed = null;

            try {
                // Removal is by key, so the whole collection under that key goes, not only the
                // matching value.
                removed = values.remove(k);
            } catch (ClassCastException | NullPointerException e) {
            }

            Collection collection = (Collection)removed;
            if (collection != null) {
                int c;
                c = collection.size();
                // The collection is emptied and its size subtracted; a key with 3 values lowers
                // totalSize by 3.
                collection.clear();
                m.totalSize -= c;
            }

            return true;
        }
    }

    public final boolean removeAll(Collection<?> collection) {
        try {
            // A null argument throws NullPointerException, which the catch below does not handle.
            if (collection == null) {
                throw new NullPointerException();
            } else {
                return SetUtils.removeAll(this, (Collection)collection);
            }
        } catch (UnsupportedOperationException e) {

            Iterator iterator = collection.iterator();

            boolean changed;
            // Each element goes through remove, and changed becomes true if any single removal
            // succeeded.
            for(changed = false; iterator.hasNext(); changed |= this.remove(iterator.next())) {
            }

            return changed;
        }
    }

    public final boolean retainAll(Collection<?> collection) {
        try {
            if (collection == null) {
                throw new NullPointerException();
            } else {
                return super.retainAll((Collection)collection);
            }
        } catch (UnsupportedOperationException e) {
            // Sizes the set so all elements fit under the 0.75 load factor: 2 gives 3, 6 gives
            // ceil(8.0) = 8, and sizes from 2^30 up get Integer.MAX_VALUE.
            int size = collection.size();
            int capacity;
            if (size < 3) {
                if (size < 0) {
                    String message;
                    message = AppHelpers.concatLong(size, "expectedSize cannot be negative but was: ");
                    throw new IllegalArgumentException(message);
                }

                capacity=size+1;
            } else if (size < 1073741824) {
                capacity = (int)Math.ceil((double)size / (double)0.75F);
            } else {
                capacity = Integer.MAX_VALUE;
            }

            HashSet keys = new HashSet(capacity);
            Iterator iterator = collection.iterator();

            while(iterator.hasNext()) {
                Object element;
                element = iterator.next();
                // Only entries present in the map contribute their keys, so keys of every other
                // entry are dropped by the retain below.
                if (this.contains(element) && element instanceof Map.Entry) {
                    Map.Entry entry;
                    entry = (Map.Entry)element;
                    keys.add(entry.getKey());
                }
            }

            // Retaining by key keeps each surviving key's whole collection.
            return ((BaseSet)this.owner.multimap.keySetView()).retainAll(keys);
        }
    }

    public final int size() {
        // Counts keys, not individual values.
        return this.owner.backingMap.size();
    }

    public final AsMapView owner;
}
