/*
 * Builds an ArrayImmutableList over the first four slots of a five-element array and checks its
 * sub-lists. Nested views keep their offset into the shared array and compare and hash like
 * ordinary lists, and the full range returns the list itself. Out-of-range indexes and every
 * change are refused.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A read-only list and its sub-list views, which share the parent's array.
 */
@RunWith(RobolectricTestRunner.class)
public class ImmutableListTest {
    @Test
    public void subListsAreViewsEqualToOtherLists() {
        // The size 4 leaves the fifth array slot outside the list.
        ImmutableList list = new ArrayImmutableList(new Object[] {"a", "b", "c", "d", "unused"}, 4);
        ImmutableList middle = list.subList(1, 4);
        // Indices are relative to the view: middle starts at 1, so its range 1 to 3 covers array
        // slots 2 and 3, hence getStart returns 2.
        ImmutableList inner = middle.subList(1, 3);

        assertEquals(Arrays.asList("b", "c", "d"), middle);
        assertEquals(Arrays.asList("c", "d"), inner);
        assertEquals(Arrays.asList("c", "d").hashCode(), inner.hashCode());
        assertEquals(2, inner.getStart());
        assertEquals(1, middle.indexOf("c"));
        // Asking for the full range returns the same object rather than a new view.
        assertSame(list, list.subList(0, 4));
        assertTrue(list.subList(2, 2).isEmpty());
        assertEquals(List.of(), list.subList(2, 2));
    }

    @Test
    public void outOfRangeAndChangesAreRefused() {
        ImmutableList list = new ArrayImmutableList(new Object[] {"a", "b"}, 2);
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(1, 3));
        // The inner view holds one element, so get(1) fails even though the backing array has a
        // second slot.
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(0, 2).subList(0, 1).get(1));
        // listIterator accepts positions 0 to size, and 3 is past size 2.
        assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(3));
        assertThrows(UnsupportedOperationException.class, () -> list.add("c"));
        assertThrows(UnsupportedOperationException.class, () -> list.set(0, "c"));
    }
}
