package app.parcel;

import java.util.Iterator;
import java.util.Map;

/**
 * A multimap seen as a map from each key to its values' collection; changes go through to the
 * multimap.
 */
public final class AsMapView {
    public final MultiValueMap multimap;
    public final Map backingMap;

    public AsMapView(MultiValueMap multimap, Map backingMap) {
        this.multimap = multimap;
        this.backingMap = backingMap;
    }

    public boolean isEmpty() {
        return backingMap.isEmpty();
    }

    /**
     * Drops every key of this view with its values.
     */
    public void clear() {
        Iterator entries = new AsMapEntryIterator(this);
        while (entries.hasNext()) {
            entries.next();
            entries.remove();
        }
    }
}
