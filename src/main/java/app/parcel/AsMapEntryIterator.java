/*
 * Iterates a multimap's key-to-values entries. next keeps the entry's value collection so that
 * remove can drop the key and subtract that collection's size from totalSize.
 */
package app.parcel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Iterates the key-to-values entries of an AsMapView; remove drops the key with its values.
 */
public final class AsMapEntryIterator implements Iterator {
    private final AsMapView view;
    private final Iterator<Map.Entry> entries;
    private Collection currentValues;

    public AsMapEntryIterator(AsMapView view) {
        this.view = view;
        this.entries = view.backingMap.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = entries.next();
        currentValues = (Collection) entry.getValue();
        return entry;
    }

    @Override
    public void remove() {
        if (currentValues == null) {
            throw new IllegalStateException();
        }
        entries.remove();
        // The size is read before clear runs, because after clear it would be zero.
        view.multimap.totalSize -= currentValues.size();
        currentValues.clear();
        currentValues = null;
    }
}
