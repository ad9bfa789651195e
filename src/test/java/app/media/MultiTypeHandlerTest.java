/*
 * Builds by hand the nested Bundle layout that MultiTypeHandler(10).fromBundle reads, keyed by
 * digit strings, and checks the TrackSet it returns. The checks cover the top-level start and item
 * index, and a first group with a time, a count, per-item states and URIs. A second group, built
 * from an empty Bundle, shows the defaults its fields fall back to.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.net.Uri;
import android.os.Bundle;

import app.track.TrackInfo;
import app.track.TrackSet;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHandlerTest {

    @Test
    public void rebuildsAnAdPlaybackStateFromItsBundle() {
        Bundle group = new Bundle();
        // Group keys, as the assertions below show: 0 is the time, 1 the count, 2 the URI list and
        // 3 the per-item states.
        group.putLong("0", 5000000L);
        group.putInt("1", 2);
        group.putIntArray("3", new int[] {1, 0});
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.parse("http://127.0.0.1/ad1.mp4"));
        group.putParcelableArrayList("2", uris);
        Bundle bare = new Bundle();
        ArrayList<Bundle> groups = new ArrayList<>();
        groups.add(group);
        groups.add(bare);
        Bundle state = new Bundle();
        // State keys: 1 is the group list, 2 the start and 4 the item index; no duration is set,
        // and it reads back as -9223372036854775807.
        state.putParcelableArrayList("1", groups);
        state.putLong("2", 1000L);
        state.putInt("4", 3);

        TrackSet set = (TrackSet) new MultiTypeHandler(10).fromBundle(state);

        assertEquals(1000L, set.startUs);
        assertEquals(-9223372036854775807L, set.durationUs);
        assertEquals(3, set.itemIndex);
        assertEquals(2, set.groups.length);
        TrackInfo ad = set.groups[0];
        assertEquals(5000000L, ad.timeUs);
        assertEquals(2, ad.count);
        assertArrayEquals(new int[] {1, 0}, ad.states);
        assertEquals(Uri.parse("http://127.0.0.1/ad1.mp4"), ad.uris[0]);
        // A group from an empty Bundle gets count -1 rather than 0, and its arrays are empty
        // rather than null, so they can be read by length without null checks.
        TrackInfo empty = set.groups[1];
        assertEquals(-1, empty.count);
        assertEquals(0, empty.states.length);
        assertEquals(0, empty.uris.length);
        assertEquals(0, empty.durationsUs.length);
        assertFalse(empty.isPreloaded);
    }
}
