package app.parcel;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Walks a read-only list from a start position; it changes nothing.
 */
public final class ImmutableListIterator implements ListIterator {
    private final ImmutableList list;
    private final int size;
    private int position;

    /**
     * list is null only for ImmutableList's shared empty iterator when ArrayImmutableList is loaded
     * first (its EMPTY is not set yet); that iterator has nothing to return either way.
     */
    public ImmutableListIterator(ImmutableList list, int position) {
        this.list = list;
        this.size = list == null ? 0 : list.size();
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
