/*
 * Walks a map from keys to value collections as one flat sequence of values, for one of two owner
 * types chosen by the constructor and recorded in kind. For kind 0 (a MultiValueMap) next yields
 * an immutable key/value entry per value; for kind 1 (GroupedValues) it yields the bare values.
 * remove deletes the last returned value, drops its key once that collection is empty and
 * decrements the owner's totalSize, keeping the count in step with the values held.
 */
package app.parcel;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import multimap.GroupedValues;

public final class MapEntryIterator implements Iterator {
    public MapEntryIterator(MultiValueMap multimap) {
        this.kind = 0;
        this.owner = multimap;
        this.outerIterator = multimap.map.entrySet().iterator();
        this.currentKey = null;
        this.currentValues = null;
        this.valueIterator = Collections.emptyIterator();
    }


    public final boolean hasNext() {
        // This relies on no stored collection being empty: an empty one makes hasNext true while
        // the following next throws NoSuchElementException.
        return this.outerIterator.hasNext() || this.valueIterator.hasNext();
    }

    public final Object next() {
        if(kind==1) {
            if (!this.valueIterator.hasNext()) {
                Map.Entry outerEntry = (Map.Entry)this.outerIterator.next();
                this.currentKey = outerEntry.getKey();
                this.currentValues = (Collection)outerEntry.getValue();
                this.valueIterator = this.currentValues.iterator();
            }

            return this.valueIterator.next();
        }

        // The next key is loaded only when the current collection is used up, and the key is kept
        // so every entry from that collection shares it.
        if (!this.valueIterator.hasNext()) {
            Map.Entry outerEntry = (Map.Entry)this.outerIterator.next();
            this.currentKey = outerEntry.getKey();
            this.currentValues = (Collection)outerEntry.getValue();
            this.valueIterator = this.currentValues.iterator();
        }

        Object k = this.currentKey;
        Object v = this.valueIterator.next();
        return new AbstractMap.SimpleImmutableEntry(k, v);
    }

    public final void remove() {
        if(kind==1) {
            this.valueIterator.remove();
            Collection values = this.currentValues;
            Objects.requireNonNull(values);
            if (((Collection)values).isEmpty()) {
                // Dropping the key keeps the rule that no key maps to an empty collection.
                this.outerIterator.remove();
            }

            --((GroupedValues)this.owner).totalSize;
            return;
        }
        this.valueIterator.remove();
        Collection values = this.currentValues;
        Objects.requireNonNull(values);
        if (((Collection)values).isEmpty()) {
            this.outerIterator.remove();
        }

        --((MultiValueMap)this.owner).totalSize;
    }

    /**
     * 0 when built from a MultiValueMap, 1 when built from GroupedValues; selects the branch taken
     * in next and remove.
     */
    public final int kind;
    /**
     * The map that owns the collections; it is cast to the type matching kind when totalSize is
     * adjusted.
     */
    public final Serializable owner;
    public final Iterator outerIterator;
    public Object currentKey;
    public Collection currentValues;
    /**
     * Starts as an empty iterator so the first call to next loads the first key.
     */
    public Iterator valueIterator;

    public MapEntryIterator(GroupedValues values) {
        this.kind = 1;

        this.owner = values;
        this.outerIterator = values.map.entrySet().iterator();
        this.currentKey = null;
        this.currentValues = null;
        this.valueIterator = Collections.emptyIterator();

    }


}
