/*
 * Read-only List base whose subclasses supply size() and get(i). Search, iteration, equality,
 * hashing and sublists are all built from those two calls, and every mutator throws
 * UnsupportedOperationException. subList returns this list, the shared empty list or an
 * ImmutableSubList view. listIterator returns an ImmutableListIterator, with one shared instance
 * for empty lists.
 */
package app.parcel;

import app.decode.IndexChecks;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollectionBase implements List, RandomAccess {
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(ArrayImmutableList.EMPTY, 0);

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes the elements into objArr starting at index i and returns the next free slot; for i =
     * 2 and three elements it fills 2 to 4 and returns 5. The caller must size the array.
     */
    @Override
    public int copyInto(int i, Object[] objArr) {
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            objArr[i + i2] = get(i2);
        }
        return i + size;
    }

    @Override
    public final boolean contains(Object obj) {
        // indexOf never matches null, so contains(null) is false.
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size != list.size()) {
                return false;
            }
            // Random-access lists are compared by index. Other lists are walked with both
            // iterators in step, and a mismatch or one side ending first gives false.
            if (list instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    if (!Objects.equals(get(i), list.get(i))) {
                        return false;
                    }
                }
                return true;
            }
            ImmutableListIterator listIter = listIterator(0);
            Iterator iterator = list.iterator();
            do {
                if (!listIter.hasNext()) {
                    return !iterator.hasNext();
                }
            } while (iterator.hasNext() && Objects.equals(listIter.next(), iterator.next()));
            return false;
        }
        return false;
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Requires 0 ≤ fromIndex ≤ toIndex ≤ size. For size 5, subList(0, 5) returns this,
        // subList(2, 2) returns the shared empty list, and subList(1, 3) returns a view with
        // offset 1 and length 2.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, fromIndex, length);
    }

    @Override
    public final ImmutableListIterator listIterator(int i) {
        int size = size();
        // i may equal size, which places the cursor after the last element.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(IndexChecks.outOfBoundsMessage(i, size, "index"));
        } else if (!isEmpty()) {
            return new ImmutableListIterator(this, i);
        } else {
            return EMPTY_ITERATOR;
        }
    }

    @Override
    public final int hashCode() {
        int size = size();
        int h31 = 1;
        for (int i = 0; i < size; i++) {
            // Uses the List hash formula h = 31h + element hash. It calls hashCode on each
            // element, so a null element throws NullPointerException.
            h31 = (h31 * 31) + get(i).hashCode();
        }
        return h31;
    }

    @Override
    public final int indexOf(Object obj) {
        int size;
        if (obj != null && (size = size()) > 0) {
            for (int i = 0; i < size; i++) {
                if (obj.equals(get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj != null) {
            // Scans from the end, so the highest matching index is returned.
            for (int size = size() - 1; size >= 0; size--) {
                if (obj.equals(get(size))) {
                    return size;
                }
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
