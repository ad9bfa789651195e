package app.parcel;

import java.util.AbstractCollection;

/**
 * Base of the read-only collections. Those backed by an array share it through internalArray,
 * getStart and getEnd.
 */
public abstract class ImmutableCollectionBase extends AbstractCollection {
    /**
     * Writes the elements into objArr from index i on and returns the next free index.
     */
    public int copyInto(int i, Object[] objArr) {
        for (Object element : this) {
            objArr[i++] = element;
        }
        return i;
    }

    /**
     * The backing array, or null when there is none.
     */
    public Object[] internalArray() {
        return null;
    }

    public int getStart() {
        throw new UnsupportedOperationException();
    }

    public int getEnd() {
        throw new UnsupportedOperationException();
    }
}
