/*
 * Shows the first size slots of an array as a read-only list; internalArray, getStart and getEnd
 * give callers that same range.
 */
package app.parcel;

/**
 * A read-only list over the first size slots of an array.
 */
public final class ArrayImmutableList extends ImmutableList {
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(new Object[0], 0);

    public final transient Object[] array;
    public final transient int size;

    public ArrayImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // The index is checked against size, not array.length, so slots past size stay out of
        // reach even when the array is longer.
        com.google.common.base.Preconditions.checkElementIndex(index, size);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object[] internalArray() {
        return array;
    }

    @Override
    public int getStart() {
        return 0;
    }

    @Override
    public int getEnd() {
        return size;
    }
}
