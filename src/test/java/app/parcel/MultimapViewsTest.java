/*
 * Exercises two multimap forms. ListMultimap collects values per key in insertion order, keeps a
 * running total in size, lets an entry-set iterator remove a whole key, and empties with clearAll.
 * MultiValueMap wraps a caller's map; MapEntryIterator walks it as key-value pairs and removes
 * through to that map. MapEntrySetView over AsMapView sees the map as key-to-list entries, and
 * removing one lowers totalSize by the length of its list.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import multimap.GroupedValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Multimaps keep each key's values in a list; their views iterate and remove through to them.
 */
@RunWith(RobolectricTestRunner.class)
public class MultimapViewsTest {
    @Test
    public void listMultimapGroupsValuesInItsCompactMap() {
        ListMultimap multimap = new ListMultimap();
        multimap.putEntry("a", 1);
        multimap.putEntry("a", 2);
        multimap.putEntry("b", 3);
        // size counts values, not keys: three puts under two keys give 3.
        assertEquals(3, multimap.size);
        assertEquals(Arrays.asList(1, 2), multimap.backingMap.get("a"));
        // Keys come back in the order they were first inserted.
        assertEquals(Arrays.asList("a", "b"), new ArrayList<>(multimap.backingMap.keySet()));

        Iterator entries = multimap.backingMap.entrySet().iterator();
        assertEquals(new AbstractMap.SimpleEntry<>("a", Arrays.asList(1, 2)), entries.next());
        // Removing through the backing map's entry iterator drops key a together with both of its
        // values.
        entries.remove();
        assertEquals(Arrays.asList(Arrays.asList(3)), new ArrayList<>(multimap.backingMap.values()));

        multimap.clearAll();
        assertEquals(0, multimap.size);
        assertTrue(multimap.backingMap.isEmpty());
    }

    @Test
    public void entryViewsWalkAndRemoveKeysWithTheirValues() {
        Map<String, List<Integer>> map = new LinkedHashMap<>();
        map.put("a", new ArrayList<>(Arrays.asList(1, 2)));
        map.put("b", new ArrayList<>(Arrays.asList(3)));
        MultiValueMap multimap = new MultiValueMap(map);
        // totalSize is set by hand to the three values already in the map; the removals below
        // count down from there.
        multimap.totalSize = 3;

        MapEntryIterator pairs = new MapEntryIterator(multimap);
        assertEquals(new AbstractMap.SimpleEntry<>("a", 1), pairs.next());
        assertEquals(new AbstractMap.SimpleEntry<>("a", 2), pairs.next());
        assertEquals(new AbstractMap.SimpleEntry<>("b", 3), pairs.next());
        // Removing the only value of b also drops b from the map, and totalSize falls from 3 to 2.
        pairs.remove();
        assertFalse(pairs.hasNext());
        assertEquals(2, multimap.totalSize);
        assertFalse(map.containsKey("b"));
        // Over GroupedValues the iterator yields bare values rather than entries.
        assertEquals(1, new MapEntryIterator(new GroupedValues(map)).next());

        MapEntrySetView entries = new MapEntrySetView(new AsMapView(multimap, map));
        Map.Entry a = new AbstractMap.SimpleEntry<>("a", Arrays.asList(1, 2));
        assertEquals(1, entries.size());
        assertTrue(entries.contains(a));
        // Removing entry a, whose list holds two values, takes totalSize from 2 to 0 and leaves
        // the view empty.
        assertTrue(entries.remove(a));
        assertEquals(0, multimap.totalSize);
        assertTrue(entries.isEmpty());
    }
}
