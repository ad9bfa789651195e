/*
 * Walks a MapStorage by position: next hands the current index to getElement and then advances it,
 * and remove deletes the entry returned last.
 */
package app.parcel;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a MapStorage by index; subclasses say what each index yields.
 */
public abstract class AbstractMapView implements Iterator {
    private final MapStorage map;
    private int next;

    public AbstractMapView(MapStorage map) {
        this.map = map;
    }

    public abstract Object getElement(int index);

    @Override
    public boolean hasNext() {
        return next < map.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return getElement(next++);
    }

    @Override
    public void remove() {
        if (next == 0) {
            throw new IllegalStateException();
        }
        // Stepping back first makes removeAt drop the entry just returned; later entries shift
        // down, so the next call still finds the following one.
        map.removeAt(--next);
    }
}
