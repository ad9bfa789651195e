/*
 * A view over length elements of parent, starting at offset, that shares the parent's storage
 * instead of copying it. get shifts the index by offset, and getStart and getEnd give positions in
 * the shared internalArray.
 */
package app.parcel;

import com.google.common.base.Preconditions;

public final class ImmutableSubList extends ImmutableList {
    public final transient int offset;
    public final ImmutableList parent;
    public final transient int length;

    public ImmutableSubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int getEnd() {
        return parent.getStart() + offset + length;
    }

    @Override
    public final int getStart() {
        // A parent start of 2 with offset 3 gives 5, so nested views resolve to positions in the
        // same array.
        return parent.getStart() + offset;
    }

    @Override
    public final Object[] internalArray() {
        return parent.internalArray();
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
        ImmutableList immutableList = parent;
        int startIndex = fromIndex + offset;
        // The range is shifted into parent coordinates, so the new view is cut from the parent
        // rather than layered on this view.
        return immutableList.subList(startIndex, toIndex + offset);
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, length);
        int adjustedIndex = index + offset;
        return parent.get(adjustedIndex);
    }

    @Override
    public final int size() {
        return length;
    }
}
